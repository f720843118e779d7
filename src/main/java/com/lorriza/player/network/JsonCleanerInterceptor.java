/*
 * OkHttp interceptor that rewrites successful JSON responses into text a parser is more likely to
 * accept. It lets the request go through first, reads the whole body into a string, uses
 * cleanJsonMinimal for URLs containing get_series_info and cleanJsonString for the rest, and
 * rebuilds the response around the new body with the original media type. Responses from the
 * service's own backend, license and device paths pass through unchanged, except device plans.
 * Both cleaners trim to the span between the outer brackets and return their input on any
 * exception.
 */
package com.lorriza.player.network;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;
import kotlin.text.Regex;
import kotlin.jvm.internal.SourceDebugExtension;
import androidx.compose.runtime.internal.StabilityInferred;
import kotlin.text.StringsKt;

@SourceDebugExtension("SMAP\nJsonCleanerInterceptor.kt\nKotlin\n*S Kotlin\n*F\n+ 1 JsonCleanerInterceptor.kt\ncom/andromeda/player/network/JsonCleanerInterceptor\n+ 2 _Strings.kt\nkotlin/text/StringsKt___StringsKt\n*L\n1#1,171:1\n158#2,6:172\n158#2,6:178\n*S KotlinDebug\n*F\n+ 1 JsonCleanerInterceptor.kt\ncom/andromeda/player/network/JsonCleanerInterceptor\n*L\n90#1:172,6\n114#1:178,6\n*E\n")
@StabilityInferred(parameters = 1)
public final class JsonCleanerInterceptor implements Interceptor {
    public static final int $stable = 0;

    public JsonCleanerInterceptor() {
        super();
    }

    /**
     * Strips a leading byte order mark and cuts the text to the span from the first '{' or '[' to
     * the last '}' or ']'; it never appends characters. For example "abc{\"a\":1}xyz" becomes
     * "{\"a\":1}". If no opener exists, or the last closer comes before it, the text is returned
     * untrimmed.
     */
    private final String cleanJsonMinimal(String json) {
        String cleaned = json;
        if (json.length() == 0) {
            return json;
        }
        try {
            int start = 0;
            if (StringsKt.startsWith(json, "\uFEFF", false)) {
                cleaned = json.substring(1);
            }
            String text = StringsKt.contains(cleaned, "", false)
                    || StringsKt.contains(cleaned, "", false)
                    ? StringsKt.replace(StringsKt.replace(cleaned, "", "", false), "", "", false)
                    : cleaned;
            // Index of the first '{' or '[', or -1
            int length = text.length();
            while (true) {
                if (start >= length) {
                    start = -1;
                    break;
                }
                char c = text.charAt(start);
                if (c == '{' || c == '[') {
                    break;
                }
                start++;
            }
            // Scanning backward from the last index gives the position of the last '}' or ']', or
            // -1 when there is none.
            int end = StringsKt.lastIndexOfAny(text, new char[]{'}', ']'}, StringsKt.getLastIndex(text), false);
            // start < end rules out input like "]x{", where the only closer precedes the opener.
            if (start != -1 && end != -1 && start < end) {
                return text.substring(start, end + 1);
            }
            return text;
        } catch (Exception e) {
            return json;
        }
    }

    /**
     * Like cleanJsonMinimal, but also tries to close JSON that was cut off partway. It trims to
     * the first opener and the last closer, or keeps everything from the opener when no closer is
     * found after it, then appends a missing ']' or '}'. Text with no '{' or '[' comes back with
     * only its byte order mark removed.
     */
    private final String cleanJsonString(String json) {
        if (json.length() == 0) {
            return json;
        }
        try {
            String cleaned;
            if (StringsKt.startsWith(json, "\uFEFF", false)) {
                cleaned = json.substring(1);
            } else {
                cleaned = json;
            }
            // Index of the first '{' or '[', or -1
            int length = cleaned.length();
            int start = 0;
            while (true) {
                if (start >= length) {
                    start = -1;
                    break;
                }
                char c = cleaned.charAt(start);
                if (c == '{' || c == '[') {
                    break;
                }
                start++;
            }
            int end = StringsKt.lastIndexOfAny(cleaned, new char[]{'}', ']'}, StringsKt.getLastIndex(cleaned), false);
            // Without an opening bracket there is nothing to trim or repair.
            if (start == -1) {
                return cleaned;
            }
            // With no closer after start, the whole tail is kept so the repair below can close it;
            // e.g. "x[1,2" becomes "[1,2".
            String text = end != -1 && start < end ? cleaned.substring(start, end + 1) : cleaned.substring(start);
            // Close a truncated array or object
            if (StringsKt.startsWith(text, "[", false) && !StringsKt.endsWith(text, "]", false)) {
                // For an array, text ending in '}' just gets ']' appended; otherwise it is cut
                // after the last '}' if there is one and then closed, e.g. "[1,2" has no '}' and
                // becomes "[1,2]".
                if (StringsKt.endsWith(text, "}", false)) {
                    text = text + "]";
                } else {
                    int lastBrace = StringsKt.lastIndexOf(text, '}', StringsKt.getLastIndex(text), false);
                    if (lastBrace != -1) {
                        text = text.substring(0, lastBrace + 1) + "]";
                    } else {
                        text = text + "]";
                    }
                }
            } else if (StringsKt.startsWith(text, "{", false)
                    && !StringsKt.endsWith(text, "}", false)) {
                // For an object, a '"' after the last ':' is cut away together with everything
                // after it before '}' is appended; e.g. "{\"a\":1" has its last quote at 3 and
                // colon at 4, so nothing is cut and it becomes "{\"a\":1}".
                int lastQuote = StringsKt.lastIndexOf(text, '"', StringsKt.getLastIndex(text), false);
                if (lastQuote > StringsKt.lastIndexOf(text, ':', StringsKt.getLastIndex(text), false)) {
                    text = text.substring(0, lastQuote);
                }
                text = text + "}";
            }
            String result = StringsKt.contains(text, "", false) ? new Regex("").replace(text, "") : text;
            if (!StringsKt.contains(result, "", false) && !StringsKt.contains(result, "", false)
                    && !StringsKt.contains(result, "", false)) {
                return result;
            }
            return StringsKt.replace(StringsKt.replace(StringsKt.replace(result, "", "", false), "",
                    "", false), "", "", false);
        } catch (Exception e) {}
        // Any exception returns the untouched input.
        return json;
    }

    @java.lang.Override()
    @NotNull
    public Response intercept(@NotNull Interceptor.Chain chain) throws IOException {
        // Routing below uses this original request URL.
        Request request = chain.request();
        String url = request.url().toString();
        Response response = chain.proceed(request);
        // Own backend responses are left untouched, except for the plans endpoint
        if (!StringsKt.contains(url, "service-backend.example", false)
                && !StringsKt.contains(url, "api/license", false)
                && !StringsKt.contains(url, "api/device", false)
                || StringsKt.contains(url, "api/device/plans", false)) {
            // Only successful responses with a body are rewritten; error responses are returned as
            // received.
            if (response.isSuccessful()) {
                ResponseBody body = response.body();
                if (body != null) {
                    MediaType type = body.contentType();
                    String contentType;
                    if (type == null || (contentType = type.toString()) == null) {
                        contentType = "";
                    }
                    String bodyString;
                    try {
                        // string() reads the whole body into memory and consumes it, which is why
                        // a new body has to be built below.
                        bodyString = body.string();
                    } catch (Exception e) {
                        Log.e("JSON_CLEANER", "Erro ao ler stream de resposta: " + e.getMessage());
                        return response;
                    }
                    if (bodyString.length() == 0) {
                        return response;
                    }
                    // Series info responses get only trimming, without the bracket repair.
                    boolean isSeriesInfo = StringsKt.contains(url, "get_series_info", false);
                    // Responses that are not JSON skip cleaning but still get a rebuilt body
                    // holding the same text.
                    if (StringsKt.contains(contentType, "application/json", false)) {
                        try {
                            if (!(StringsKt.contains(url, "service-backend.example", false)
                                    || StringsKt.contains(url, "api/device", false))
                                    || StringsKt.contains(url, "api/device/plans", false)) {
                                if (isSeriesInfo) {
                                    bodyString = cleanJsonMinimal(bodyString);
                                } else {
                                    bodyString = cleanJsonString(bodyString);
                                }
                            }
                        } catch (Exception e) {
                            // Cleaning errors are only logged; the body string from before
                            // cleaning is still used.
                            Log.e("JSON_CLEANER", "Erro durante limpeza do JSON", e);
                        }
                    }
                    // The new body keeps the original MediaType, which stays null when the server
                    // sent no content type.
                    ResponseBody newBody = ResponseBody.Companion.create(bodyString, type);
                    return response.newBuilder().body(newBody).build();
                }
            }
            return response;
        }
        return response;
    }
}
