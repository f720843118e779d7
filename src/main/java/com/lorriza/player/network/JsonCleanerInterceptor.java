package com.lorriza.player.network;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import unnamed.NotNull;
import unnamed.Regex;
import unnamed.SourceDebugExtension;
import unnamed.StabilityInferred;
import unnamed.StringTrimmer;
import unnamed.TextStringsKt;

@SourceDebugExtension("SMAP\nJsonCleanerInterceptor.kt\nKotlin\n*S Kotlin\n*F\n+ 1 JsonCleanerInterceptor.kt\ncom/andromeda/player/network/JsonCleanerInterceptor\n+ 2 _Strings.kt\nkotlin/text/StringsKt___StringsKt\n*L\n1#1,171:1\n158#2,6:172\n158#2,6:178\n*S KotlinDebug\n*F\n+ 1 JsonCleanerInterceptor.kt\ncom/andromeda/player/network/JsonCleanerInterceptor\n*L\n90#1:172,6\n114#1:178,6\n*E\n")
@StabilityInferred(parameters = 1)
public final class JsonCleanerInterceptor implements Interceptor {
    public static final int $stable = 0;

    public JsonCleanerInterceptor() {
        super();
    }

    private final String cleanJsonMinimal(String json) {
        String cleaned = json;
        if (json.length() == 0) {
            return json;
        }
        try {
            int start = 0;
            if (StringTrimmer.startsWith(json, "", false, 2, null)) {
                cleaned = json.substring(1);
            }
            String text = TextStringsKt.contains(cleaned, "", false, 2, null)
                    || TextStringsKt.contains(cleaned, "", false, 2, null)
                    ? StringTrimmer.replace(StringTrimmer.replace(cleaned, "", "", false, 4, null), "", "", false, 4,
                            null)
                    : cleaned;
            // Index of the first '{' or '[', or -1
            int length = text.length();
            while (true) {
                if (start >= length) {
                    start = -1;
                    break;
                }
                char charAt = text.charAt(start);
                if (charAt == '{' || charAt == '[') {
                    break;
                }
                start++;
            }
            int end = TextStringsKt.lastIndexOfAny(text, new char[]{}, 0, false, 6, null);
            if (start != -1 && end != -1 && start < end) {
                return text.substring(start, end + 1);
            }
            return text;
        } catch (Exception e) {
            return json;
        }
    }

    private final String cleanJsonString(String json) {
        if (json.length() == 0) {
            return json;
        }
        try {
            String cleaned;
            if (StringTrimmer.startsWith(json, "", false, 2, null)) {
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
                char charAt = cleaned.charAt(start);
                if (charAt == '{' || charAt == '[') {
                    break;
                }
                start++;
            }
            int end = TextStringsKt.lastIndexOfAny(cleaned, new char[]{}, 0, false, 6, null);
            if (start == -1) {
                return cleaned;
            }
            String text = end != -1 && start < end ? cleaned.substring(start, end + 1) : cleaned.substring(start);
            // Close a truncated array or object
            if (StringTrimmer.startsWith(text, "[", false, 2, null) && !StringTrimmer.endsWith(text, "]", false, 2, null)) {
                if (StringTrimmer.endsWith(text, "}", false, 2, null)) {
                    text = text + "]";
                } else {
                    int lastBrace = TextStringsKt.lastIndexOf(text, '}', 0, false, 6, null);
                    if (lastBrace != -1) {
                        text = text.substring(0, lastBrace + 1) + "]";
                    } else {
                        text = text + "]";
                    }
                }
            } else if (StringTrimmer.startsWith(text, "{", false, 2, null)
                    && !StringTrimmer.endsWith(text, "}", false, 2, null)) {
                int lastQuote = TextStringsKt.lastIndexOf(text, '"', 0, false, 6, null);
                if (lastQuote > TextStringsKt.lastIndexOf(text, ':', 0, false, 6, null)) {
                    text = text.substring(0, lastQuote);
                }
                text = text + "}";
            }
            String result = TextStringsKt.contains(text, "", false, 2, null) ? new Regex("").replace(text, "") : text;
            if (!TextStringsKt.contains(result, "", false, 2, null) && !TextStringsKt.contains(result, "", false, 2, null)
                    && !TextStringsKt.contains(result, "", false, 2, null)) {
                return result;
            }
            json = StringTrimmer.replace(StringTrimmer.replace(StringTrimmer.replace(result, "", "", false, 4, null), "",
                    "", false, 4, null), "", "", false, 4, null);
            return json;
        } catch (Exception e) {}
        return json;
    }

    @java.lang.Override()
    @NotNull
    public Response intercept(@NotNull Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        String url = request.url().toString();
        Response response = chain.proceed(request);
        // Own backend responses are left untouched, except for the plans endpoint
        if (!TextStringsKt.contains(url, "service-backend.example", false, 2, null)
                && !TextStringsKt.contains(url, "api/license", false, 2, null)
                && !TextStringsKt.contains(url, "api/device", false, 2, null)
                || TextStringsKt.contains(url, "api/device/plans", false, 2, null)) {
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
                        bodyString = body.string();
                    } catch (Exception e) {
                        Log.e("JSON_CLEANER", "Erro ao ler stream de resposta: " + e.getMessage());
                        return response;
                    }
                    if (bodyString.length() == 0) {
                        return response;
                    }
                    boolean isSeriesInfo = TextStringsKt.contains(url, "get_series_info", false, 2, null);
                    if (TextStringsKt.contains(contentType, "application/json", false, 2, null)) {
                        try {
                            if (!(TextStringsKt.contains(url, "service-backend.example", false, 2, null)
                                    || TextStringsKt.contains(url, "api/device", false, 2, null))
                                    || TextStringsKt.contains(url, "api/device/plans", false, 2, null)) {
                                if (isSeriesInfo) {
                                    bodyString = cleanJsonMinimal(bodyString);
                                } else {
                                    bodyString = cleanJsonString(bodyString);
                                }
                            }
                        } catch (Exception e) {
                            Log.e("JSON_CLEANER", "Erro durante limpeza do JSON", e);
                        }
                    }
                    ResponseBody newBody = ResponseBody.Companion.create(bodyString, type);
                    return response.newBuilder().body(newBody).build();
                }
            }
            return response;
        }
        return response;
    }
}
