package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.lorriza.player.model.UserProfile;
import com.google.gson.Gson;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;
import kotlin.text.StringsKt;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Wraps the "user_session" preferences file. It stores login and provider fields, the current
 * profile as JSON, the language, the PIN, and sort and player settings.
 */
@SourceDebugExtension({"SMAP\nSessionManager.kt\nKotlin\n*S Kotlin\n*F\n+ 1 SessionManager.kt\ncom/andromeda/player/data/SessionManager\n+ 2 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n*L\n1#1,151:1\n1761#2,3:152\n*S KotlinDebug\n*F\n+ 1 SessionManager.kt\ncom/andromeda/player/data/SessionManager\n*L\n135#1:152,3\n*E\n"})
@StabilityInferred(parameters = 0)

public final class SessionManager {
    public static final int $stable = 8;

    // Kept only in memory and never written to prefs. It starts false in every new SessionManager.
    public boolean sessionValid;

    // Adult content unlocked by the PIN. Like sessionValid it lives only in memory, for this app
    // session.
    private boolean adultUnlocked;

    @NotNull
    public final Context context;

    @NotNull
    public final SharedPreferences prefs;

    // A read-only snapshot of the stored session fields. equals and hashCode cover all ten fields.
    @StabilityInferred(parameters = 1)
    public static final class SessionData {
        public static final int $stable = 0;

        @NotNull
        public final String dns;

        @NotNull
        public final String pass;

        @NotNull
        public final String playbackUrl;

        @NotNull
        public final String primary;
        public final int providerId;

        @NotNull
        public final String secondary;

        @NotNull
        public final String user;

        @NotNull
        public final String name;
        public final boolean isNative;

        @NotNull
        public final String logo;

        public SessionData(@NotNull String dns2, @NotNull String playbackUrl2, @NotNull String user2, @NotNull String pass2, @NotNull String name2, @NotNull String logo2, @NotNull String primary2, @NotNull String secondary2, int providerId2, boolean isNative2) {
            this.dns = dns2;
            this.playbackUrl = playbackUrl2;
            this.user = user2;
            this.pass = pass2;
            this.name = name2;
            this.logo = logo2;
            this.primary = primary2;
            this.secondary = secondary2;
            this.providerId = providerId2;
            this.isNative = isNative2;
        }

        /**
         * A set bit n in i2 keeps the existing value of parameter n. For example, mask 768 (bits 8
         * and 9) keeps providerId and isNative and takes the other eight values from the
         * arguments.
         */
        public static SessionData copy$default(SessionData sessionData, String str, String str2, String str3, String str4, String str5, String str6, String str7, String str8, int i, boolean z, int i2, Object obj) {
            int i3 = i2;
            return sessionData.copy((i3 & 1) != 0 ? sessionData.dns : str, (i3 & 2) != 0 ? sessionData.playbackUrl : str2, (i3 & 4) != 0 ? sessionData.user : str3, (i3 & 8) != 0 ? sessionData.pass : str4, (i3 & 16) != 0 ? sessionData.name : str5, (i3 & 32) != 0 ? sessionData.logo : str6, (i3 & 64) != 0 ? sessionData.primary : str7, (i3 & 128) != 0 ? sessionData.secondary : str8, (i3 & 256) != 0 ? sessionData.providerId : i, (i3 & 512) != 0 ? sessionData.isNative : z);
        }

        @NotNull
        public final String component1() {
            return this.dns;
        }

        public final boolean component10() {
            return this.isNative;
        }

        @NotNull
        public final String component2() {
            return this.playbackUrl;
        }

        @NotNull
        public final String component3() {
            return this.user;
        }

        @NotNull
        public final String component4() {
            return this.pass;
        }

        @NotNull
        public final String component5() {
            return this.name;
        }

        @NotNull
        public final String component6() {
            return this.logo;
        }

        @NotNull
        public final String component7() {
            return this.primary;
        }

        @NotNull
        public final String component8() {
            return this.secondary;
        }

        public final int component9() {
            return this.providerId;
        }

        @NotNull
        public final SessionData copy(@NotNull String str, @NotNull String str2, @NotNull String str3, @NotNull String str4, @NotNull String str5, @NotNull String str6, @NotNull String str7, @NotNull String str8, int i, boolean z) {
            return new SessionData(str, str2, str3, str4, str5, str6, str7, str8, i, z);
        }

        @Override
        public boolean equals(@Nullable Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof SessionData)) {
                return false;
            }
            SessionData sessionData = (SessionData) obj;
            if (Intrinsics.areEqual((Object) this.dns, (Object) sessionData.dns) && Intrinsics.areEqual((Object) this.playbackUrl, (Object) sessionData.playbackUrl) && Intrinsics.areEqual((Object) this.user, (Object) sessionData.user) && Intrinsics.areEqual((Object) this.pass, (Object) sessionData.pass) && Intrinsics.areEqual((Object) this.name, (Object) sessionData.name) && Intrinsics.areEqual((Object) this.logo, (Object) sessionData.logo) && Intrinsics.areEqual((Object) this.primary, (Object) sessionData.primary) && Intrinsics.areEqual((Object) this.secondary, (Object) sessionData.secondary) && this.providerId == sessionData.providerId && this.isNative == sessionData.isNative) {
                return true;
            }
            return false;
        }

        @NotNull
        public final String getDns() {
            return this.dns;
        }

        @NotNull
        public final String getLogo() {
            return this.logo;
        }

        @NotNull
        public final String getName() {
            return this.name;
        }

        @NotNull
        public final String getPass() {
            return this.pass;
        }

        @NotNull
        public final String getPlaybackUrl() {
            return this.playbackUrl;
        }

        @NotNull
        public final String getPrimary() {
            return this.primary;
        }

        public final int getProviderId() {
            return this.providerId;
        }

        @NotNull
        public final String getSecondary() {
            return this.secondary;
        }

        @NotNull
        public final String getUser() {
            return this.user;
        }

        @Override
        public int hashCode() {
            // The usual multiply-by-31 chain over all ten fields. An int overflow just wraps
            // around.
            return ((((((((this.dns.hashCode() * 31 + this.playbackUrl.hashCode()) * 31 + this.user.hashCode()) * 31 + this.pass.hashCode()) * 31 + this.name.hashCode()) * 31 + this.logo.hashCode()) * 31 + this.primary.hashCode()) * 31 + this.secondary.hashCode()) * 31 + this.providerId) * 31 + Boolean.hashCode(this.isNative);
        }

        public final boolean isNative() {
            return this.isNative;
        }

        @Override
        @NotNull
        public String toString() {
            return "SessionData(dns=" + this.dns + ", playbackUrl=" + this.playbackUrl + ", user=" + this.user + ", pass=" + this.pass + ", name=" + this.name + ", logo=" + this.logo + ", primary=" + this.primary + ", secondary=" + this.secondary + ", providerId=" + this.providerId + ", isNative=" + this.isNative + ')';
        }

        /**
         * Only bits 2, 256 and 512 are honoured, and they default to "", -1 and false. The other
         * arguments are always used as given.
         */
        public SessionData(String str, String str2, String str3, String str4, String str5, String str6, String str7, String str8, int i, boolean z, int i2, DefaultConstructorMarker defaultConstructorMarker) {
            this(str, (i2 & 2) != 0 ? "" : str2, str3, str4, str5, str6, str7, str8, (i2 & 256) != 0 ? -1 : i, (i2 & 512) != 0 ? false : z);
        }
    }

    // Mode 0 is Context.MODE_PRIVATE.
    public SessionManager(@NotNull Context context2) {
        this.context = context2;
        SharedPreferences prefs2 = context2.getSharedPreferences("user_session", 0);
        this.prefs = prefs2;
    }

    public final void clearCurrentProfile() {
        this.prefs.edit().remove("current_profile").apply();
    }

    @NotNull
    public final String getAdultPin() {
        // getString gives the default when the key is absent. The extra null check covers a null
        // stored under the key, so callers always get a non-null PIN.
        String string = this.prefs.getString("adult_pin", "0000");
        return string == null ? "0000" : string;
    }

    @NotNull
    public final Context getContext() {
        return this.context;
    }

    @NotNull
    public final String getLanguage() {
        // Same fallback as the PIN: "pt" is returned whether the key is absent or holds null.
        String string = this.prefs.getString("language", "pt");
        return string == null ? "pt" : string;
    }

    @Nullable

    public final UserProfile getCurrentProfile() {
        // Returns null both when no profile was saved and when the stored JSON fails to parse. Any
        // exception from Gson is swallowed here.
        String json = this.prefs.getString("current_profile", null);
        if (json == null) {
            return null;
        }
        try {
            return (UserProfile) new Gson().fromJson(json, UserProfile.class);
        } catch (Exception e) {
            return null;
        }
    }

    @Nullable

    public final SessionData getSessionData() {
        // is_logged_in is set true only by saveSession, and logout's clear removes it. Without it,
        // this returns null even if provider fields are stored.
        if (!this.prefs.getBoolean("is_logged_in", false)) {
            return null;
        }
        String string = this.prefs.getString("dns", "");
        String str = "";
        if (string == null) {
            string = str;
        }
        String string2 = this.prefs.getString("playback_url", str);
        if (string2 == null) {
            string2 = str;
        }
        String string3 = this.prefs.getString("user", str);
        if (string3 == null) {
            string3 = str;
        }
        String string4 = this.prefs.getString("pass", str);
        if (string4 == null) {
            string4 = str;
        }
        String string5 = this.prefs.getString("name", str);
        if (string5 == null) {
            string5 = str;
        }
        String string6 = this.prefs.getString("logo", str);
        if (string6 == null) {
            string6 = str;
        }
        String string7 = this.prefs.getString("primary", str);
        if (string7 == null) {
            string7 = str;
        }
        // The shared "" variable itself becomes the secondary value unless a non-null string is
        // stored.
        String string8 = this.prefs.getString("secondary", str);
        if (string8 != null) {
            str = string8;
        }
        // -1 means no provider id was saved. This matches the default in saveSession$default.
        int i = this.prefs.getInt("provider_id", -1);
        boolean z = this.prefs.getBoolean("is_native", false);
        SessionData sessionData = new SessionData(string, string2, string3, string4, string5, string6, string7, str, i, z);
        return sessionData;
    }

    public final boolean isSessionValid() {
        return this.sessionValid;
    }

    public final boolean isSortAlphabetical() {
        return this.prefs.getBoolean("sort_alphabetical", false);
    }

    public final void logout() {
        // Read before clearing so the chosen language survives logout.
        String language = getLanguage();
        // The editor applies clear() before the puts, whatever the call order. So logout keeps
        // only the language and manual_logout=true, and wipes the session, profile, PIN, sort and
        // resize settings.
        this.prefs.edit().clear().putString("language", language).putBoolean("manual_logout", true).apply();
    }

    public final void saveCurrentProfile(@NotNull UserProfile userProfile) {
        Gson gson = new Gson();
        // Stored as Gson JSON. getCurrentProfile reads it back and returns null if it cannot be
        // parsed.
        this.prefs.edit().putString("current_profile", gson.toJson((Object) userProfile)).apply();
    }

    public final void setAdultPin(@NotNull String str) {
        this.prefs.edit().putString("adult_pin", str).apply();
    }

    public final void setLanguage(@NotNull String str) {
        this.prefs.edit().putString("language", str).apply();
    }

    public final boolean isAdultUnlocked() {
        return this.adultUnlocked;
    }

    public final void setAdultUnlocked(boolean z) {
        this.adultUnlocked = z;
    }

    public final void setSessionValid(boolean z) {
        this.sessionValid = z;
    }

    public final void setSortAlphabetical(boolean z) {
        this.prefs.edit().putBoolean("sort_alphabetical", z).apply();
    }

    public final boolean isAdultContent(@NotNull String str) {
        // Each term is tested as a case-insensitive substring. "Hotel" matches "hot" and "2018"
        // matches "18", so broad titles return true.
        List blacklist = CollectionsKt.listOf(new String[]{"adult", "18", "xxx", "porn", "sexy", "hot", "sexo", "erotico", "erótico", "privacy"});
        if (Objects.nonNull(blacklist) && blacklist.isEmpty()) {
            return false;
        }
        Iterator it = blacklist.iterator();
        while (it.hasNext()) {
            if (StringsKt.contains((CharSequence) str, (CharSequence) (String) it.next(), true)) {
                return true;
            }
        }
        return false;
    }

    public final boolean isManualLogout() {
        return this.prefs.getBoolean("manual_logout", false);
    }

    public final int getPlayerResizeMode() {
        // The default is 0 on a TV and 3 otherwise. It applies only until setPlayerResizeMode
        // stores a value.
        int defaultMode = DevicePrefs.INSTANCE.isTv(this.context) ? 0 : 3;
        return this.prefs.getInt("player_resize_mode", defaultMode);
    }

    public final void setPlayerResizeMode(int mode) {
        this.prefs.edit().putInt("player_resize_mode", mode).apply();
    }

    // Defaults for unset bits: empty strings for playbackUrl, name, logo, primary and secondary,
    // -1 for providerId, and true for isNative. SessionData and saveProviderInfo use false for
    // isNative instead.
    public static void saveSession$default(SessionManager sessionManager, String str, String str2, String str3, String str4, String str5, String str6, String str7, String str8, int i, boolean z, int i2, Object obj) {
        String str9 = str2;
        String str10 = str5;
        String str11 = str6;
        String str12 = str7;
        String str13 = str8;
        sessionManager.saveSession(str, (i2 & 2) != 0 ? "" : str9, str3, str4, (i2 & 16) != 0 ? "" : str10, (i2 & 32) != 0 ? "" : str11, (i2 & 64) != 0 ? "" : str12, (i2 & 128) != 0 ? "" : str13, (i2 & 256) != 0 ? -1 : i, (i2 & 512) != 0 ? true : z);
    }

    // Only bit 32 has a default, which sets isNative to false. Every other argument must be
    // passed.
    public static void saveProviderInfo$default(SessionManager sessionManager, String str, String str2, String str3, String str4, int i, boolean z, int i2, Object obj) {
        if ((i2 & 32) != 0) {
            z = false;
        }
        sessionManager.saveProviderInfo(str, str2, str3, str4, i, z);
    }

    // Writes only provider fields and leaves is_logged_in alone. So getSessionData stays null
    // until saveSession has run. Null logo or colors are stored as "".
    public final void saveProviderInfo(@NotNull String str, @Nullable String str2, @Nullable String str3, @Nullable String str4, int i, boolean z) {
        SharedPreferences.Editor $this$saveProviderInfo_u24lambda_u243 = this.prefs.edit();
        String str5 = "";
        if (str2 == null) {
            str2 = str5;
        }
        if (str3 == null) {
            str3 = str5;
        }
        if (str4 != null) {
            str5 = str4;
        }
        $this$saveProviderInfo_u24lambda_u243.putString("name", str).putString("logo", str2).putString("primary", str3).putString("secondary", str5).putInt("provider_id", i).putBoolean("is_native", z).apply();
    }

    public final void saveSession(@NotNull String str, @NotNull String str2, @NotNull String str3, @NotNull String str4, @NotNull String str5, @Nullable String str6, @Nullable String str7, @Nullable String str8, int i, boolean z) {
        SharedPreferences.Editor $this$saveSession_u24lambda_u242 = this.prefs.edit();
        String str9 = "";
        if (str6 == null) {
            str6 = str9;
        }
        if (str7 == null) {
            str7 = str9;
        }
        if (str8 != null) {
            str9 = str8;
        }
        // One apply() writes every key together, so a reader never sees part of a session. It also
        // marks the user logged in and resets manual_logout to false.
        $this$saveSession_u24lambda_u242.putString("dns", str).putString("playback_url", str2).putString("user", str3).putString("pass", str4).putString("name", str5).putString("logo", str6).putString("primary", str7).putString("secondary", str9).putInt("provider_id", i).putBoolean("is_native", z).putBoolean("is_logged_in", true).putBoolean("manual_logout", false).apply();
    }
}
