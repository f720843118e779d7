/*
 * Models a result as one of three cases: Idle and Loading carry no data and are reached through
 * their shared INSTANCE, while Error carries a message string. Callers tell the cases apart by
 * concrete type, since the abstract base holds no state of its own. Error behaves as a value, so
 * two errors with equal messages are equal and hash alike.
 */
package com.lorriza.player;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public abstract class ResultState {
    public static final int $stable = 0;

    /**
     * The marker argument is ignored and construction simply delegates to the no-argument
     * constructor; each nested case passes null for it.
     */
    public ResultState(DefaultConstructorMarker marker) {
        this();
    }

    public ResultState() {}

    @StabilityInferred(parameters = 1)
    public static final class Error extends ResultState {
        public static final int $stable = 0;
        @NotNull
        public final String message;

        public Error(@NotNull String message) {
            super(null);
            this.message = message;
        }

        /**
         * Bit 0 of mask set means the message argument was omitted, so the existing message is
         * kept; e.g. mask 1 yields an equal copy, mask 0 uses the given message, and marker is
         * never read.
         */
        public static ResultState.Error copy$default(ResultState.Error error, String message, int mask, Object marker) {
            return error.copy((mask & 1) != 0 ? error.message : message);
        }

        @NotNull
        public final String component1() {
            return message;
        }

        @NotNull
        public final ResultState.Error copy(@NotNull String message) {
            return new ResultState.Error(message);
        }

        @NotNull
        public final String getMessage() {
            return message;
        }

        @java.lang.Override()
        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ResultState.Error)) {
                return false;
            }
            ResultState.Error error = (ResultState.Error) other;
            // Intrinsics.areEqual compares with equals and tolerates null on either side.
            if (!Intrinsics.areEqual(message, error.message)) {
                return false;
            }
            return true;
        }

        @java.lang.Override()
        public int hashCode() {
            return message.hashCode();
        }

        @java.lang.Override()
        @NotNull
        public String toString() {
            return "Error(message=" + message + ")";
        }
    }

    @StabilityInferred(parameters = 1)
    public static final class Idle extends ResultState {
        public static final int $stable = 0;
        @NotNull
        public static final ResultState.Idle INSTANCE = new ResultState.Idle();

        public Idle() {
            super(null);
        }
    }

    @StabilityInferred(parameters = 1)
    public static final class Loading extends ResultState {
        public static final int $stable = 0;
        @NotNull
        public static final ResultState.Loading INSTANCE = new ResultState.Loading();

        public Loading() {
            super(null);
        }
    }
}
