package unnamed;

import kotlin.jvm.internal.SourceDebugExtension;

import unnamed.NotNull;
import org.jetbrains.annotations.Nullable;

@SourceDebugExtension({"SMAP\nRestaurant.kt\nKotlin\n*S Kotlin\n*F\n+ 1 Restaurant.kt\nandroidx/compose/material/icons/rounded/RestaurantKt\n+ 2 Icons.kt\nandroidx/compose/material/icons/IconsKt\n+ 3 Dp.kt\nandroidx/compose/ui/unit/DpKt\n+ 4 ImageVector.kt\nandroidx/compose/ui/graphics/vector/ImageVectorKt\n+ 5 Vector.kt\nandroidx/compose/ui/graphics/vector/VectorKt\n*L\n1#1,70:1\n212#2,12:71\n233#2,18:84\n253#2:121\n174#3:83\n705#4,2:102\n717#4,2:104\n719#4,11:110\n72#5,4:106\n*S KotlinDebug\n*F\n+ 1 Restaurant.kt\nandroidx/compose/material/icons/rounded/RestaurantKt\n*L\n29#1:71,12\n30#1:84,18\n30#1:121\n29#1:83\n30#1:102,2\n30#1:104,2\n30#1:110,11\n30#1:106,4\n*E\n"})
public final class RestaurantIconKt {

    // Built once on first access, then reused.
    @Nullable
    public static ImageVector cachedIcon;

    // Returns the cached vector once one exists. Otherwise it builds the icon, stores it in
    // cachedIcon and returns it, so later calls get that same instance.
    @NotNull
    public static final ImageVector getRoundedRestaurant(@NotNull Icons.Rounded $this$Restaurant) {
        ImageVector it;
        ImageVector $this$apply$iv = cachedIcon;
        if ($this$apply$iv != null) {
            return $this$apply$iv;
        }
        // The 24 dp size matches the 24 by 24 viewport, so one path unit equals one dp. Every
        // coordinate below stays within 0 to 24.
        ImageVector.Builder $this$_get_Restaurant__u24lambda_u241 = new ImageVector.Builder("Rounded.Restaurant", Dp.g(24.0f), Dp.g(24.0f), 24.0f, 24.0f, 0L, 0, false, 96, null);
        int pathFillType = VectorKt.c();
        SolidColor fill = new SolidColor(Color.Companion.a(), null);
        int strokeLinecap = StrokeCap.Companion.a();
        int strokeLinejoin = StrokeJoin.Companion.a();
        PathBuilder $this$path$iv = new PathBuilder();
        $this$path$iv.k(16.0f, 6.0f);
        $this$path$iv.t(6.0f);
        $this$path$iv.e(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
        $this$path$iv.h(1.0f);
        $this$path$iv.t(7.0f);
        $this$path$iv.e(0.0f, 0.55f, 0.45f, 1.0f, 1.0f, 1.0f);
        $this$path$iv.p(1.0f, -0.45f, 1.0f, -1.0f);
        $this$path$iv.i(21.0f, 3.13f);
        $this$path$iv.e(0.0f, -0.65f, -0.61f, -1.13f, -1.24f, -0.98f);
        $this$path$iv.d(17.6f, 2.68f, 16.0f, 4.51f, 16.0f, 6.0f);
        // Ends the first subpath. The second subpath starts fresh at (11, 9) and is not joined to
        // the first.
        $this$path$iv.close();
        $this$path$iv.k(11.0f, 9.0f);
        $this$path$iv.i(9.0f, 9.0f);
        $this$path$iv.i(9.0f, 3.0f);
        $this$path$iv.e(0.0f, -0.55f, -0.45f, -1.0f, -1.0f, -1.0f);
        $this$path$iv.p(-1.0f, 0.45f, -1.0f, 1.0f);
        $this$path$iv.t(6.0f);
        $this$path$iv.i(5.0f, 9.0f);
        $this$path$iv.i(5.0f, 3.0f);
        $this$path$iv.e(0.0f, -0.55f, -0.45f, -1.0f, -1.0f, -1.0f);
        $this$path$iv.p(-1.0f, 0.45f, -1.0f, 1.0f);
        $this$path$iv.t(6.0f);
        $this$path$iv.e(0.0f, 2.21f, 1.79f, 4.0f, 4.0f, 4.0f);
        $this$path$iv.t(8.0f);
        $this$path$iv.e(0.0f, 0.55f, 0.45f, 1.0f, 1.0f, 1.0f);
        $this$path$iv.p(1.0f, -0.45f, 1.0f, -1.0f);
        $this$path$iv.t(-8.0f);
        $this$path$iv.e(2.21f, 0.0f, 4.0f, -1.79f, 4.0f, -4.0f);
        $this$path$iv.i(13.0f, 3.0f);
        $this$path$iv.e(0.0f, -0.55f, -0.45f, -1.0f, -1.0f, -1.0f);
        $this$path$iv.p(-1.0f, 0.45f, -1.0f, 1.0f);
        $this$path$iv.t(6.0f);
        $this$path$iv.close();
        // Both subpaths are one node list and share one fill and stroke. The alpha and width
        // values are all 1.0.
        it = ((ImageVector.Builder) null).d($this$_get_Restaurant__u24lambda_u241, $this$path$iv.getNodes(), pathFillType, "", fill, 1.0f, null, 1.0f, 1.0f, strokeLinecap, strokeLinejoin, 1.0f, 0.0f, 0.0f, 0.0f, 14336, null).build();
        // Set only after build() succeeds, so the cache never holds a half-built vector.
        cachedIcon = it;
        return it;
    }
}
