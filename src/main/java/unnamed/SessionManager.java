/*
 * Keeps the login session and user settings in one private SharedPreferences file and rebuilds
 * them on request. saveSession writes the server and provider values and sets is_logged_in.
 * getSessionData needs that flag before it builds a SessionData from those keys, and
 * saveProviderInfo later rewrites only the provider part. logout wipes every key except language
 * and records that a logout ran. The current profile is stored as Gson JSON, while sessionValid
 * and adultUnlocked live only in fields of this object; isAdultContent checks a name against a
 * fixed word list.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.media3.ui.AspectRatioFrameLayout;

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

@SourceDebugExtension({"SMAP\nSessionManager.kt\nKotlin\n*S Kotlin\n*F\n+ 1 SessionManager.kt\ncom/andromeda/player/data/SessionManager\n+ 2 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n*L\n1#1,151:1\n1761#2,3:152\n*S KotlinDebug\n*F\n+ 1 SessionManager.kt\ncom/andromeda/player/data/SessionManager\n*L\n135#1:152,3\n*E\n"})
@StabilityInferred(parameters = 0)

public final class SessionManager {
    public static final int $stable = 8;

    // Held only in memory, so a new SessionManager starts with false; neither logout nor
    // saveSession changes it, only setSessionValid does.
    public boolean sessionValid;

    // Adult content unlocked by the PIN. Like sessionValid it lives only in memory, for this app
    // session.
    private boolean adultUnlocked;

    @NotNull
    public final Context context;

    @NotNull
    public final SharedPreferences prefs;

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

        public SessionData(@NotNull String dns, @NotNull String playbackUrl, @NotNull String user, @NotNull String pass, @NotNull String name, @NotNull String logo, @NotNull String primary, @NotNull String secondary, int providerId, boolean isNative) {
            this.dns = dns;
            this.playbackUrl = playbackUrl;
            this.user = user;
            this.pass = pass;
            this.name = name;
            this.logo = logo;
            this.primary = primary;
            this.secondary = secondary;
            this.providerId = providerId;
            this.isNative = isNative;
        }

        /**
         * A set bit n in mask keeps the existing value of parameter n. For example, mask 768 (bits 8
         * and 9) keeps providerId and isNative and takes the other eight values from the
         * arguments.
         */
        public static SessionData copy$default(SessionData sessionData, String dns, String playbackUrl, String user, String pass, String name, String logo, String primary, String secondary, int providerId, boolean isNative, int mask, Object marker) {
            return sessionData.copy((mask & 1) != 0 ? sessionData.dns : dns, (mask & 2) != 0 ? sessionData.playbackUrl : playbackUrl, (mask & 4) != 0 ? sessionData.user : user, (mask & 8) != 0 ? sessionData.pass : pass, (mask & 16) != 0 ? sessionData.name : name, (mask & 32) != 0 ? sessionData.logo : logo, (mask & 64) != 0 ? sessionData.primary : primary, (mask & 128) != 0 ? sessionData.secondary : secondary, (mask & 256) != 0 ? sessionData.providerId : providerId, (mask & 512) != 0 ? sessionData.isNative : isNative);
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
        public final SessionData copy(@NotNull String dns, @NotNull String playbackUrl, @NotNull String user, @NotNull String pass, @NotNull String name, @NotNull String logo, @NotNull String primary, @NotNull String secondary, int providerId, boolean isNative) {
            return new SessionData(dns, playbackUrl, user, pass, name, logo, primary, secondary, providerId, isNative);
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
            // All ten fields must match; the strings are compared with null-safe equality.
            if (Intrinsics.areEqual(this.dns, sessionData.dns) && Intrinsics.areEqual(this.playbackUrl, sessionData.playbackUrl) && Intrinsics.areEqual(this.user, sessionData.user) && Intrinsics.areEqual(this.pass, sessionData.pass) && Intrinsics.areEqual(this.name, sessionData.name) && Intrinsics.areEqual(this.logo, sessionData.logo) && Intrinsics.areEqual(this.primary, sessionData.primary) && Intrinsics.areEqual(this.secondary, sessionData.secondary) && this.providerId == sessionData.providerId && this.isNative == sessionData.isNative) {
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
            // Folds the ten fields in constructor order with multiplier 31, so instances that are
            // equal under equals hash the same; int overflow simply wraps.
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
         * Only bits 2, 256 and 512 of mask pick defaults: "" for playbackUrl, -1 for providerId
         * and false for isNative; every other argument is always used. For example, mask 770
         * (2+256+512) applies all three defaults and keeps the seven given strings.
         */
        public SessionData(String dns, String playbackUrl, String user, String pass, String name, String logo, String primary, String secondary, int providerId, boolean isNative, int mask, DefaultConstructorMarker marker) {
            this(dns, (mask & 2) != 0 ? "" : playbackUrl, user, pass, name, logo, primary, secondary, (mask & 256) != 0 ? -1 : providerId, (mask & 512) != 0 ? false : isNative);
        }
    }

    public SessionManager(@NotNull Context context) {
        this.context = context;
        // The context is kept for the life of this object because getPlayerResizeMode asks it
        // whether the device is a TV.
        this.prefs = context.getSharedPreferences("user_session", Context.MODE_PRIVATE);
    }

    public final void clearCurrentProfile() {
        // Only the profile key is removed; the login keys stay, so getSessionData still returns
        // data afterwards.
        this.prefs.edit().remove("current_profile").apply();
    }

    @NotNull
    public final String getAdultPin() {
        String pin = this.prefs.getString("adult_pin", "0000");
        // Callers never get null: "0000" comes back until setAdultPin stores a PIN, and again
        // after logout clears the file.
        return pin == null ? "0000" : pin;
    }

    @NotNull
    public final Context getContext() {
        return this.context;
    }

    @NotNull
    public final String getLanguage() {
        String language = this.prefs.getString("language", "pt");
        // Falls back to "pt" the same way; logout reads this value and writes it back, so the
        // language survives a logout.
        return language == null ? "pt" : language;
    }

    @Nullable

    public final UserProfile getCurrentProfile() {
        String json = this.prefs.getString("current_profile", null);
        if (json == null) {
            return null;
        }
        try {
            // A new Gson is made per call; malformed JSON throws, is caught, and reads as no
            // profile, the same as a missing key.
            return new Gson().fromJson(json, UserProfile.class);
        } catch (Exception e) {
            return null;
        }
    }

    @Nullable

    public final SessionData getSessionData() {
        // Only saveSession sets is_logged_in, and logout clears it. So before the first
        // saveSession or after a logout this returns null, even if saveProviderInfo has written
        // provider keys.
        if (!this.prefs.getBoolean("is_logged_in", false)) {
            return null;
        }
        String dns = this.prefs.getString("dns", "");
        // Each missing string key reads as "", so the SessionData built here never holds a null
        // string.
        String empty = "";
        if (dns == null) {
            dns = empty;
        }
        String playbackUrl = this.prefs.getString("playback_url", empty);
        if (playbackUrl == null) {
            playbackUrl = empty;
        }
        String user = this.prefs.getString("user", empty);
        if (user == null) {
            user = empty;
        }
        String pass = this.prefs.getString("pass", empty);
        if (pass == null) {
            pass = empty;
        }
        String name = this.prefs.getString("name", empty);
        if (name == null) {
            name = empty;
        }
        String logo = this.prefs.getString("logo", empty);
        if (logo == null) {
            logo = empty;
        }
        String primary = this.prefs.getString("primary", empty);
        if (primary == null) {
            primary = empty;
        }
        String secondary = this.prefs.getString("secondary", empty);
        if (secondary == null) {
            secondary = empty;
        }
        // A never-stored providerId reads as -1 and isNative as false, though saveSession$default
        // writes true when its isNative argument is defaulted.
        int providerId = this.prefs.getInt("provider_id", -1);
        boolean isNative = this.prefs.getBoolean("is_native", false);
        return new SessionData(dns, playbackUrl, user, pass, name, logo, primary, secondary, providerId, isNative);
    }

    public final boolean isSessionValid() {
        return this.sessionValid;
    }

    public final boolean isSortAlphabetical() {
        return this.prefs.getBoolean("sort_alphabetical", false);
    }

    public final void logout() {
        // Read before clear, since the clear would drop the stored language.
        String language = getLanguage();
        // SharedPreferences performs clear first no matter where it sits in the chain, so the two
        // puts survive. Everything else is removed, including current_profile, adult_pin,
        // sort_alphabetical and player_resize_mode, and manual_logout true is what isManualLogout
        // reports afterwards.
        this.prefs.edit().clear().putString("language", language).putBoolean("manual_logout", true).apply();
    }

    public final void saveCurrentProfile(@NotNull UserProfile userProfile) {
        Gson gson = new Gson();
        // Overwrites any earlier profile; getCurrentProfile reads it back with the same Gson
        // mapping.
        this.prefs.edit().putString("current_profile", gson.toJson(userProfile)).apply();
    }

    public final void setAdultPin(@NotNull String pin) {
        this.prefs.edit().putString("adult_pin", pin).apply();
    }

    public final void setLanguage(@NotNull String language) {
        this.prefs.edit().putString("language", language).apply();
    }

    public final boolean isAdultUnlocked() {
        return this.adultUnlocked;
    }

    public final void setAdultUnlocked(boolean unlocked) {
        this.adultUnlocked = unlocked;
    }

    public final void setSessionValid(boolean valid) {
        // Sets only the in-memory flag; nothing in this class derives it from stored data.
        this.sessionValid = valid;
    }

    public final void setSortAlphabetical(boolean sortAlphabetical) {
        this.prefs.edit().putBoolean("sort_alphabetical", sortAlphabetical).apply();
    }

    public final boolean isAdultContent(@NotNull String name) {
        // Matching is a case-insensitive substring test, so "Hot Movies" matches "hot" and "Canal
        // 18" matches "18", and "Photos" also matches because it contains "hot".
        List blacklist = CollectionsKt.listOf(new String[]{"adult", "18", "xxx", "porn", "sexy", "hot", "sexo", "erotico", "erótico", "privacy"});
        if (Objects.nonNull(blacklist) && blacklist.isEmpty()) {
            return false;
        }
        // Stops at the first word found and returns false only after all ten miss. For example,
        // "Erótico Plus" misses "erotico", because ó differs from o, then matches "erótico".
        Iterator it = blacklist.iterator();
        while (it.hasNext()) {
            if (StringsKt.contains(name, (String) it.next(), true)) {
                return true;
            }
        }
        return false;
    }

    public final boolean isManualLogout() {
        // True after logout and false again once saveSession runs; on a fresh file the default is
        // false.
        return this.prefs.getBoolean("manual_logout", false);
    }

    public final int getPlayerResizeMode() {
        // The default is RESIZE_MODE_FIT on a TV and RESIZE_MODE_FILL otherwise. It applies only
        // until setPlayerResizeMode stores a value.
        int defaultMode = DevicePrefs.INSTANCE.isTv(this.context) ? AspectRatioFrameLayout.RESIZE_MODE_FIT : AspectRatioFrameLayout.RESIZE_MODE_FILL;
        return this.prefs.getInt("player_resize_mode", defaultMode);
    }

    public final void setPlayerResizeMode(int mode) {
        // The int is stored as given; getPlayerResizeMode returns it until logout clears the file
        // and the device-based default applies again.
        this.prefs.edit().putInt("player_resize_mode", mode).apply();
    }

    public static void saveSession$default(SessionManager sessionManager, String dns, String playbackUrl, String user, String pass, String name, String logo, String primary, String secondary, int providerId, boolean isNative, int mask, Object marker) {
        // Bits 2, 16, 32, 64 and 128 replace playbackUrl, name, logo, primary and secondary with
        // "", bit 256 gives providerId -1, and bit 512 gives isNative true. For example, mask 1010
        // defaults all seven, leaving only dns, user and pass from the caller.
        sessionManager.saveSession(dns, (mask & 2) != 0 ? "" : playbackUrl, user, pass, (mask & 16) != 0 ? "" : name, (mask & 32) != 0 ? "" : logo, (mask & 64) != 0 ? "" : primary, (mask & 128) != 0 ? "" : secondary, (mask & 256) != 0 ? -1 : providerId, (mask & 512) != 0 ? true : isNative);
    }

    public static void saveProviderInfo$default(SessionManager sessionManager, String name, String logo, String primary, String secondary, int providerId, boolean isNative, int mask, Object marker) {
        // Bit 32 marks isNative, the sixth value, as defaulted, and it becomes false here. Every
        // other argument is passed through unchanged.
        if ((mask & 32) != 0) {
            isNative = false;
        }
        sessionManager.saveProviderInfo(name, logo, primary, secondary, providerId, isNative);
    }

    // Rewrites the provider keys alone and leaves dns, playback_url, user, pass and is_logged_in
    // untouched, so what it writes shows up in getSessionData only while a saved session is logged
    // in.
    public final void saveProviderInfo(@NotNull String name, @Nullable String logo, @Nullable String primary, @Nullable String secondary, int providerId, boolean isNative) {
        SharedPreferences.Editor editor = this.prefs.edit();
        String empty = "";
        // Null logo, primary or secondary are stored as "", the same value getSessionData produces
        // for a missing key.
        if (logo == null) {
            logo = empty;
        }
        if (primary == null) {
            primary = empty;
        }
        if (secondary == null) {
            secondary = empty;
        }
        editor.putString("name", name).putString("logo", logo).putString("primary", primary).putString("secondary", secondary).putInt("provider_id", providerId).putBoolean("is_native", isNative).apply();
    }

    public final void saveSession(@NotNull String dns, @NotNull String playbackUrl, @NotNull String user, @NotNull String pass, @NotNull String name, @Nullable String logo, @Nullable String primary, @Nullable String secondary, int providerId, boolean isNative) {
        SharedPreferences.Editor editor = this.prefs.edit();
        String empty = "";
        // The same null-to-"" rule as saveProviderInfo; dns, user, pass, name and playbackUrl are
        // written as given.
        if (logo == null) {
            logo = empty;
        }
        if (primary == null) {
            primary = empty;
        }
        if (secondary == null) {
            secondary = empty;
        }
        // All keys go through one editor and one apply, so they land together. is_logged_in true
        // lets getSessionData return this data, and manual_logout false resets the flag that
        // logout set.
        editor.putString("dns", dns).putString("playback_url", playbackUrl).putString("user", user).putString("pass", pass).putString("name", name).putString("logo", logo).putString("primary", primary).putString("secondary", secondary).putInt("provider_id", providerId).putBoolean("is_native", isNative).putBoolean("is_logged_in", true).putBoolean("manual_logout", false).apply();
    }
}
