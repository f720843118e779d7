package unnamed;

@SourceDebugExtension("SMAP\nDvr.kt\nKotlin\n*S Kotlin\n*F\n+ 1 Dvr.kt\nandroidx/compose/material/icons/automirrored/filled/DvrKt\n+ 2 Icons.kt\nandroidx/compose/material/icons/IconsKt\n+ 3 Dp.kt\nandroidx/compose/ui/unit/DpKt\n+ 4 ImageVector.kt\nandroidx/compose/ui/graphics/vector/ImageVectorKt\n+ 5 Vector.kt\nandroidx/compose/ui/graphics/vector/VectorKt\n*L\n1#1,81:1\n223#2:82\n216#2,3:83\n219#2,4:87\n233#2,18:91\n253#2:128\n174#3:86\n705#4,2:109\n717#4,2:111\n719#4,11:117\n72#5,4:113\n*S KotlinDebug\n*F\n+ 1 Dvr.kt\nandroidx/compose/material/icons/automirrored/filled/DvrKt\n*L\n29#1:82\n29#1:83,3\n29#1:87,4\n30#1:91,18\n30#1:128\n29#1:86\n30#1:109,2\n30#1:111,2\n30#1:117,11\n30#1:113,4\n*E\n")
public final class DvrIconKt {

    // Built on first access, then reused
    @Nullable
    public static ImageVector dvrIcon;

    /**
     * Later calls return the cached vector instead of rebuilding it. The receiver only attaches
     * the function to the icon set and is never read.
     */
    @NotNull
    public static final ImageVector buildDvrIcon(@NotNull Icons.AutoMirrored.Filled $this$Dvr) {
        ImageVector imageVector = dvrIcon;
        if (imageVector != null) {
            return imageVector;
        }
        // A 24 dp size over a 24-unit viewport, so one path unit equals one dp. The true flag
        // marks the icon to mirror in right-to-left layouts.
        ImageVector.Builder builder = new ImageVector.Builder("AutoMirrored.Filled.Dvr", DpKt.g(24.0f), DpKt.g(24.0f), 24.0f, 24.0f, 0L, 0, true, 96, null);
        int fillType = VectorKt.c();
        SolidColor solidColor = new SolidColor(Color.Companion.a(), null);
        int strokeCap = StrokeCap.Companion.a();
        int strokeJoin = StrokeJoin.Companion.a();
        PathBuilder pathBuilder = new PathBuilder();
        // The outer frame spans x 1–23 and y 3–19 with 2-unit rounded corners, plus a stand from x
        // 8 to 16 reaching down to y 21.
        pathBuilder.k(21.0f, 3.0f);
        pathBuilder.i(3.0f, 3.0f);
        pathBuilder.e(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
        pathBuilder.t(12.0f);
        pathBuilder.e(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
        pathBuilder.h(5.0f);
        pathBuilder.t(2.0f);
        pathBuilder.h(8.0f);
        pathBuilder.t(-2.0f);
        pathBuilder.h(5.0f);
        pathBuilder.e(1.1f, 0.0f, 1.99f, -0.9f, 1.99f, -2.0f);
        pathBuilder.i(23.0f, 5.0f);
        pathBuilder.e(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f);
        pathBuilder.c();
        // The screen area spans x 3–21 and y 5–17. It is traced in the opposite direction to the
        // frame, so it stays a hole under either fill rule.
        pathBuilder.k(21.0f, 17.0f);
        pathBuilder.i(3.0f, 17.0f);
        pathBuilder.i(3.0f, 5.0f);
        pathBuilder.h(18.0f);
        pathBuilder.t(12.0f);
        pathBuilder.c();
        // Two bars at x 8–19 and two dots at x 5–7, each 2 units tall, starting at y 8 and y 12.
        pathBuilder.k(19.0f, 8.0f);
        pathBuilder.i(8.0f, 8.0f);
        pathBuilder.t(2.0f);
        pathBuilder.h(11.0f);
        pathBuilder.i(19.0f, 8.0f);
        pathBuilder.c();
        pathBuilder.k(19.0f, 12.0f);
        pathBuilder.i(8.0f, 12.0f);
        pathBuilder.t(2.0f);
        pathBuilder.h(11.0f);
        pathBuilder.t(-2.0f);
        pathBuilder.c();
        pathBuilder.k(7.0f, 8.0f);
        pathBuilder.i(5.0f, 8.0f);
        pathBuilder.t(2.0f);
        pathBuilder.h(2.0f);
        pathBuilder.i(7.0f, 8.0f);
        pathBuilder.c();
        pathBuilder.k(7.0f, 12.0f);
        pathBuilder.i(5.0f, 12.0f);
        pathBuilder.t(2.0f);
        pathBuilder.h(2.0f);
        pathBuilder.t(-2.0f);
        pathBuilder.c();
        ImageVector icon = ImageVector.Builder.d(builder, pathBuilder.f(), fillType, "", solidColor, 1.0f, null, 1.0f, 1.0f, strokeCap, strokeJoin, 1.0f, 0.0f, 0.0f, 0.0f, 14336, null).f();
        dvrIcon = icon;
        return icon;
    }
}
