package unnamed

/**
 * Posições em memória do player aberto, por chave (a URL do stream); PlaybackPositionSaver apaga a
 * da chave quando o player sai de cena.
 */
object PlaybackPositionStore {
    private val positions = mutableMapOf<String, Long>()

    fun clear(key: String) {
        positions.remove(key)
    }
}
