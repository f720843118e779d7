package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * Holds three non-null parts. Equality and hashing use all three in the order fixture, league,
 * teams.
 */
@iih(parameters = 1)
public final class MatchInfo {
    public static final int $stable = 0;

    @SerializedName("fixture")
    @sgc
    private final Fixture fixture;

    @SerializedName("league")
    @sgc
    private final League league;

    @SerializedName("teams")
    @sgc
    private final Teams teams;

    public MatchInfo(@sgc Fixture fixture,
                     @sgc League league,
                     @sgc Teams teams) {
        this.fixture = fixture;
        this.league = league;
        this.teams = teams;
    }

    /**
     * Each set bit keeps the current value: 1 fixture, 2 league, 4 teams. For example, mask 5
     * keeps fixture and teams and takes the given league. The marker argument is ignored.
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

    @sgc
    public final Fixture component1() {
        return this.fixture;
    }

    @sgc
    public final League component2() {
        return this.league;
    }

    @sgc
    public final Teams component3() {
        return this.teams;
    }

    @sgc
    public final MatchInfo copy(@sgc Fixture fixture, @sgc League league, @sgc Teams teams) {
        return new MatchInfo(fixture, league, teams);
    }

    @Override // java.lang.Object
    public boolean equals(@clc Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MatchInfo)) {
            return false;
        }
        MatchInfo matchInfo = (MatchInfo) o;
        if (!go8.g(this.fixture, matchInfo.fixture)) {
            return false;
        }
        if (!go8.g(this.league, matchInfo.league)) {
            return false;
        }
        return go8.g(this.teams, matchInfo.teams);
    }

    @sgc
    public final Fixture getFixture() {
        return this.fixture;
    }

    @sgc
    public final League getLeague() {
        return this.league;
    }

    @sgc
    public final Teams getTeams() {
        return this.teams;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Computed as (fixture * 31 + league) * 31 + teams. Every field is dereferenced here, so a
        // null field makes this throw.
        return (((this.fixture.hashCode() * 31) + this.league.hashCode()) * 31) + this.teams.hashCode();
    }

    @Override // java.lang.Object
    @sgc
    public String toString() {
        Fixture fixture = this.fixture;
        League league = this.league;
        Teams teams = this.teams;
        return "MatchInfo(fixture=" + fixture + ", league=" + league + ", teams=" + teams + ")";
    }
}
