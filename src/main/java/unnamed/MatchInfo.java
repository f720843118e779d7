/*
 * Holds one match as three values (fixture, league and teams) that are set once in the constructor
 * and never changed. The SerializedName keys tell Gson which JSON property fills each field. The
 * accessors, copy, equals, hashCode and toString all work from these same three fields. Two
 * instances are therefore interchangeable whenever their three parts are equal.
 */
package unnamed;

import androidx.compose.runtime.internal.StabilityInferred;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 1)
public final class MatchInfo {
    public static final int $stable = 0;

    /**
     * Gson reads this field from the JSON property "fixture". The league and teams fields below
     * map to their keys the same way.
     */
    @SerializedName("fixture")
    @NotNull
    private final Fixture fixture;

    @SerializedName("league")
    @NotNull
    private final League league;

    @SerializedName("teams")
    @NotNull
    private final Teams teams;

    public MatchInfo(@NotNull Fixture fixture,
                     @NotNull League league,
                     @NotNull Teams teams) {
        this.fixture = fixture;
        this.league = league;
        this.teams = teams;
    }

    /**
     * Each set bit in mask keeps the current value from matchInfo instead of the argument passed
     * in. For example, mask 5 (bits 1 and 4) keeps the fixture and teams and takes only the new
     * league.
     */
    public static MatchInfo copy$default(MatchInfo matchInfo, Fixture fixture, League league, Teams teams, int mask, Object marker) {
        if ((mask & 1) != 0) {
            fixture = matchInfo.fixture;
        }
        if ((mask & 2) != 0) {
            league = matchInfo.league;
        }
        if ((mask & 4) != 0) {
            teams = matchInfo.teams;
        }
        return matchInfo.copy(fixture, league, teams);
    }

    @NotNull
    public final Fixture component1() {
        return this.fixture;
    }

    @NotNull
    public final League component2() {
        return this.league;
    }

    @NotNull
    public final Teams component3() {
        return this.teams;
    }

    @NotNull
    public final MatchInfo copy(@NotNull Fixture fixture, @NotNull League league, @NotNull Teams teams) {
        return new MatchInfo(fixture, league, teams);
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MatchInfo)) {
            return false;
        }
        MatchInfo matchInfo = (MatchInfo) o;
        // Compares fixture, then league, then teams, and returns false at the first pair that
        // differs.
        if (!Intrinsics.areEqual(this.fixture, matchInfo.fixture)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.league, matchInfo.league)) {
            return false;
        }
        return Intrinsics.areEqual(this.teams, matchInfo.teams);
    }

    @NotNull
    public final Fixture getFixture() {
        return this.fixture;
    }

    @NotNull
    public final League getLeague() {
        return this.league;
    }

    @NotNull
    public final Teams getTeams() {
        return this.teams;
    }

    @Override
    public int hashCode() {
        // Combines the three hashes as fixture*31*31 + league*31 + teams; for example, hashes 1, 2
        // and 3 give (1*31+2)*31+3 = 1026, and large values wrap on int overflow.
        return (((this.fixture.hashCode() * 31) + this.league.hashCode()) * 31) + this.teams.hashCode();
    }

    @Override
    @NotNull
    public String toString() {
        return "MatchInfo(fixture=" + this.fixture + ", league=" + this.league + ", teams=" + this.teams + ")";
    }
}
