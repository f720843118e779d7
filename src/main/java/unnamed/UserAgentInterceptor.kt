package unnamed

import okhttp3.Interceptor
import okhttp3.Response

// ─────────────────────────────────────────────────────────────
// Interceptor que aplica o User-Agent do app em todas as requisições.
// ─────────────────────────────────────────────────────────────
class UserAgentInterceptor : Interceptor {
    /**
     * header() replaces any User-Agent already present instead of adding a second one, so every
     * request from httpClient carries exactly this value.
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        val newRequest = chain.request().newBuilder()
            .header("User-Agent", "Andromeda Player Pro/1.0.58")
            .build()
        return chain.proceed(newRequest)
    }
}
