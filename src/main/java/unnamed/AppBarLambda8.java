package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.b;

/**
 * Renders nothing. The key -915435369 must match lambda8's key in AppBarComposables.
 */
public final class AppBarLambda8 extends o49 implements j47 {
    public static final AppBarLambda8 INSTANCE = new AppBarLambda8();

    public AppBarLambda8() {
        super(3);
    }

    @f03
    public final void invoke(@sgc oif $this$AppLargeTopBar, @clc Composer $composer, int $changed) {
        // Masks bits 0 and 4 of $changed; skips only on the value 16 while the composer is
        // skipping.
        if ((($changed & 17) == 16) && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
            return;
        }
        if (b.b0()) {
            b.o0(-915435369, $changed, -1, "androidx.compose.material3.ComposableSingletons$AppBarKt.lambda-8.<anonymous> (AppBar.kt:326)");
        }
        if (b.b0()) {
            b.n0();
        }
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        // Casts the three untyped arguments in order, then returns rlj.a.
        invoke((oif) p1, (Composer) p2, ((Number) p3).intValue());
        return rlj.a;
    }
}
