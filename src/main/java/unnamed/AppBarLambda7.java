package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.b;

/**
 * Renders nothing. The key -1421574347 must match lambda7's key in AppBarComposables.
 */
public final class AppBarLambda7 extends o49 implements h47 {
    public static final AppBarLambda7 INSTANCE = new AppBarLambda7();

    public AppBarLambda7() {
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
            b.o0(-1421574347, $changed, -1, "androidx.compose.material3.ComposableSingletons$AppBarKt.lambda-7.<anonymous> (AppBar.kt:325)");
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
