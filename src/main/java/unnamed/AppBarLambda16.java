package unnamed;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Renders nothing. The key -162643127 must match lambda16's key in AppBarComposables.
 */
public final class AppBarLambda16 extends Lambda implements Function3 {
    public static final AppBarLambda16 INSTANCE = new AppBarLambda16();

    public AppBarLambda16() {
        super(3);
    }

    @Composable
    public final void invoke(@NotNull RowScope rowScope, @Nullable Composer $composer, int $changed) {
        // Masks bits 0 and 4 of $changed; skips only on the value 16 while the composer is
        // skipping.
        if ((($changed & 17) == 16) && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-162643127, $changed, -1, "androidx.compose.material3.ComposableSingletons$AppBarKt.lambda-16.<anonymous> (AppBar.kt:607)");
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object rowScope, Object composer, Object changed) {
        // Casts the three untyped arguments in order, then returns Unit.INSTANCE.
        invoke((RowScope) rowScope, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
