/*
 * Maps UI keys to Portuguese text.
 */
package unnamed

/** Textos da interface por chave; o app fala português. */
object LocalizedStrings {
    private val portuguese = mapOf(
        "profile" to "Meu Perfil",
        "searching" to "Buscando...",
        "epg_guide" to "Guia de Programação",
        "retry" to "Tentar novamente",
        "series" to "Séries",
        "no_content_found" to "Nenhum conteúdo encontrado"
    )

    /**
     * The repository argument is ignored; an unknown key comes back as itself, so a missing entry
     * shows the key on screen.
     */
    @Suppress("UNUSED_PARAMETER")
    fun get(key: String, repository: XtreamRepository?): String = portuguese[key] ?: key
}
