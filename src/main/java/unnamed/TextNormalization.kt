package unnamed

import java.text.Normalizer

/** Minúsculas, sem acentos e sem espaços nas pontas: "São Paulo " vira "sao paulo". */
fun String.normalizeText(): String =
    Normalizer.normalize(this, Normalizer.Form.NFD).replace(Regex("\\p{Mn}+"), "").lowercase().trim()
