/*
 * Fetches a series' info from the Xtream API and turns its episodes into a map from a normalized
 * season key to that season's episode list. The episodes JSON can arrive as an object of
 * per-season arrays, an object of single episodes, or a flat array, and each of these shapes fills
 * the same seasonMap. Episodes without an id get a generated one. The map is then copied into a
 * TreeMap ordered by season number, with each list sorted by episode number and deduplicated by
 * id.
 */
package unnamed

import android.util.Log
import com.lorriza.player.model.XtreamEpisode
import com.lorriza.player.network.RetrofitClient
import com.google.gson.JsonElement
import kotlinx.coroutines.CoroutineScope
import java.util.TreeMap
import kotlin.coroutines.cancellation.CancellationException

/** Coleta todos os episódios da série, agrupados por temporada. */
internal class GetEpisodesContinuation(
    private val seriesId: Int,
    private val repository: XtreamRepository
) {
    suspend operator fun invoke(scope: CoroutineScope): TreeMap<String, List<XtreamEpisode>> {
        val seasonMap = mutableMapOf<String, MutableList<XtreamEpisode>>()

        try {
            Log.d("ANDROMEDA_DEBUG", "Buscando episódios para série ID: $seriesId")
            val api = repository.xtreamApi ?: throw Exception("Servidor não configurado. Verifique o DNS.")
            val response = api.getSeriesInfo(
                repository.username,
                repository.password,
                seriesId = seriesId
            )

            // If the response is an object with an "episodes" key, that value is used; otherwise
            // the whole response is treated as the episodes payload.
            var episodesElement: JsonElement? = if (response.isJsonObject && response.asJsonObject.has("episodes")) {
                response.asJsonObject.get("episodes")
            } else {
                response
            }

            Log.d("ANDROMEDA_DEBUG", "ID $seriesId: episodes element type = ${episodesElement?.javaClass?.simpleName}, isNull = ${episodesElement?.isJsonNull}")

            val safeGson = RetrofitClient.safeGson
            var generatedIdCount = 0

            /** Gera um ID quando a API não fornece um: montado a partir de
             *  seriesId+season+num, ou de um contador para itens sem número. */
            fun XtreamEpisode.withGeneratedId(seriesId: Int, defaultSeason: String = "1"): XtreamEpisode {
                if (!id.isNullOrEmpty()) return this
                // The counter is shared by every parsing path in this call and rises only when an
                // id is generated. For example, with seriesId 7, the first season "2" episode that
                // has no id and no episode_num gets "ep_7_2_1".
                generatedIdCount++
                return copy(id = "ep_${seriesId}_${season ?: defaultSeason}_${episodeNum ?: generatedIdCount}")
            }

            if (episodesElement == null || episodesElement.isJsonNull) {
                Log.w("ANDROMEDA_DEBUG", "ID $seriesId: episodes é null ou JsonNull.")
            } else if (episodesElement.isJsonObject) {
                Log.d("ANDROMEDA_DEBUG", "Analizando episódios em formato de Objeto")
                val episodesObj = episodesElement.asJsonObject
                Log.d("ANDROMEDA_DEBUG", "ID $seriesId: Chaves do objeto: ${episodesObj.keySet()}")

                val firstValue = episodesObj.entrySet().firstOrNull()?.value
                // Only the first entry decides the shape. If it is an array, every key is read as
                // a season and non-array values are skipped; otherwise every value is parsed as
                // one episode.
                val isArrayFormat = firstValue?.isJsonArray == true

                if (isArrayFormat) {
                    Log.d("ANDROMEDA_DEBUG", "ID $seriesId: Formato por Temporada (Array por chave)")
                    for (seasonKey in episodesObj.keySet()) {
                        val seasonElement = episodesObj[seasonKey]
                        if (!seasonElement.isJsonArray) continue

                        val parsedEpisodes: List<XtreamEpisode> = try {
                            safeGson.fromJson(seasonElement, SeasonEpisodesTypeToken().type)
                        } catch (e: Exception) {
                            Log.e("ANDROMEDA_DEBUG", "Erro ao parsear temporada $seasonKey: ${e.message}")
                            emptyList()
                        }
                        // Episodes in this path that have no season fall back to the raw season
                        // key in their generated id, and duplicate ids are removed within this one
                        // array.
                        val episodesInJson = parsedEpisodes.map { it.withGeneratedId(seriesId, seasonKey) }.distinctBy { it.id }

                        if (episodesInJson.isNotEmpty()) {
                            // Keeps only digits and drops leading zeros, so "S02" and "02" both
                            // become "2". A key with no nonzero digit keeps its raw form.
                            var normalizedKey = seasonKey.filter { it.isDigit() }.trimStart('0')
                            if (normalizedKey.isEmpty()) normalizedKey = seasonKey

                            seasonMap.getOrPut(normalizedKey) { mutableListOf() }.addAll(episodesInJson)
                            Log.d("ANDROMEDA_DEBUG", "Temporada $normalizedKey (original: $seasonKey): ${episodesInJson.size} episódios")
                        }
                    }
                } else {
                    Log.d("ANDROMEDA_DEBUG", "ID $seriesId: Formato Objeto Direto (FallBack)")
                    for (epKey in episodesObj.keySet()) {
                        try {
                            val ep: XtreamEpisode = safeGson.fromJson(episodesObj[epKey], SingleEpisodeTypeToken().type)
                            val gen = ep.withGeneratedId(seriesId)
                            // Same normalization, except that a missing season, or one with no
                            // nonzero digit, goes under "1".
                            val normalizedKey = gen.season?.filter { it.isDigit() }?.trimStart('0')?.ifEmpty { "1" } ?: "1"
                            seasonMap.getOrPut(normalizedKey) { mutableListOf() }.add(gen)
                        } catch (e: Exception) {
                            Log.e("ANDROMEDA_DEBUG", "Erro ao parsear episódio individual: ${e.message}")
                        }
                    }
                }
            } else if (episodesElement.isJsonArray) {
                Log.d("ANDROMEDA_DEBUG", "ID $seriesId: Formato Lista Plana (Array)")
                val episodesList: List<XtreamEpisode> = try {
                    safeGson.fromJson(episodesElement, FlatEpisodeListTypeToken().type)
                } catch (e: Exception) {
                    Log.e("ANDROMEDA_DEBUG", "Erro ao parsear lista plana: ${e.message}")
                    emptyList()
                }
                for (ep in episodesList) {
                    val gen = ep.withGeneratedId(seriesId)
                    val normalizedKey = gen.season?.filter { it.isDigit() }?.trimStart('0')?.ifEmpty { "1" } ?: "1"
                    seasonMap.getOrPut(normalizedKey) { mutableListOf() }.add(gen)
                }
            } else {
                Log.w("ANDROMEDA_DEBUG", "ID $seriesId: Formato de episódios desconhecido: ${episodesElement.javaClass.simpleName}")
            }

            fun digitsOf(s: String) = s.filter { it.isDigit() }.toIntOrNull()
            fun compareSeasonKeys(a: String, b: String): Int {
                val da = digitsOf(a); val db = digitsOf(b)
                return if (da != null && db != null) da.compareTo(db) else a.compareTo(b)
            }

            // Two season keys compare as numbers when both contain digits that fit an Int, so "2"
            // sorts before "10". Otherwise plain string order applies.
            val sortedMap = java.util.TreeMap<String, List<XtreamEpisode>>(::compareSeasonKeys)
            for ((key, list) in seasonMap) {
                // Several raw keys can normalize to the same season, so the merged list is sorted
                // by episode number and deduplicated by id again. The first occurrence after
                // sorting is kept, and empty lists are never added to the result.
                val sorted = list.sortedWith(EpisodeNumComparator()).distinctBy { it.id }
                if (sorted.isNotEmpty()) sortedMap[key] = sorted
            }

            Log.d("ANDROMEDA_DEBUG", "Sucesso ID $seriesId: ${sortedMap.values.sumOf { it.size }} episódios em ${sortedMap.size} temporadas. Chaves: ${sortedMap.keys}")
            return sortedMap

        } catch (e: CancellationException) {
            // A cancelled caller stops quietly instead of receiving an error.
            throw e
        } catch (e: Exception) {
            Log.e("ANDROMEDA_DEBUG", "Erro catastrófico ao obter episódios para ID $seriesId: ${e.message}", e)
            // The new exception carries only describeError's text, with no original cause
            // attached. It also covers the case where no server is configured, raised by the api
            // lookup above.
            throw Exception(repository.describeError(e))
        }
    }
}
