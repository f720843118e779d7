package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.b;

/**
 * Renders nothing. The key 1103559359 must match lambda5's key in AppBarComposables.
 */
public final class AppBarLambda5 extends o49 implements h47 {
    public static final AppBarLambda5 INSTANCE = new AppBarLambda5();

    public AppBarLambda5() {
        super(2);
    }

    @f03
    public final void invoke(@clc Composer $composer, int $changed) {
        // Skips only when the low two bits of $changed equal 2 and the composer allows skipping.
        if ((($changed & 3) == 2) && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
            return;
        }
        if (b.b0()) {
            b.o0(1103559359, $changed, -1, "androidx.compose.material3.ComposableSingletons$AppBarKt.lambda-5.<anonymous> (AppBar.kt:267)");
        }
        if (b.b0()) {
            b.n0();
        }
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        // Unboxes the Integer and returns rlj.a to satisfy the generic h47 signature.
        invoke((Composer) p1, ((Number) p2).intValue());
        return rlj.a;
    }
}
