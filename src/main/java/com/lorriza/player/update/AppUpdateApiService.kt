package com.lorriza.player.update

import retrofit2.http.GET

/** Servidor de atualização: a configuração do app, com success e android_config. */
interface AppUpdateApiService {
    /**
     * Gson decodes an untyped map's JSON numbers as Double, so a version code 12 arrives as 12.0.
     */
    @GET("api/app/config")
    suspend fun getAppConfig(): Map<String, Any>
}
