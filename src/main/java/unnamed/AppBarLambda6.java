package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.b;

/**
 * Renders nothing. The key 319435933 must match lambda6's key in AppBarComposables.
 */
public final class AppBarLambda6 extends o49 implements j47 {
    public static final AppBarLambda6 INSTANCE = new AppBarLambda6();

    public AppBarLambda6() {
        super(3);
    }

    @f03
    public final void invoke(@sgc oif $this$AppMediumTopBar, @clc Composer $composer, int $changed) {
        // Masks bits 0 and 4 of $changed; skips only on the value 16 while the composer is
        // skipping.
        if ((($changed & 17) == 16) && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
            return;
        }
        if (b.b0()) {
            b.o0(319435933, $changed, -1, "androidx.compose.material3.ComposableSingletons$AppBarKt.lambda-6.<anonymous> (AppBar.kt:268)");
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
