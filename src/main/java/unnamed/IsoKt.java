package unnamed;

@f8h("SMAP\nIso.kt\nKotlin\n*S Kotlin\n*F\n+ 1 Iso.kt\nandroidx/compose/material/icons/rounded/IsoKt\n+ 2 Icons.kt\nandroidx/compose/material/icons/IconsKt\n+ 3 Dp.kt\nandroidx/compose/ui/unit/DpKt\n+ 4 ImageVector.kt\nandroidx/compose/ui/graphics/vector/ImageVectorKt\n+ 5 Vector.kt\nandroidx/compose/ui/graphics/vector/VectorKt\n*L\n1#1,79:1\n212#2,12:80\n233#2,18:93\n253#2:130\n174#3:92\n705#4,2:111\n717#4,2:113\n719#4,11:119\n72#5,4:115\n*S KotlinDebug\n*F\n+ 1 Iso.kt\nandroidx/compose/material/icons/rounded/IsoKt\n*L\n29#1:80,12\n30#1:93,18\n30#1:130\n29#1:92\n30#1:111,2\n30#1:113,2\n30#1:119,11\n30#1:115,4\n*E\n")
public final class IsoKt {
    /**
     * Stays null until the first getIso call. There is no locking, so concurrent first calls may
     * each build an icon, and the last assignment is the one kept.
     */
    @clc
    public static d98 cachedIcon;

    @sgc
    public static final d98 getIso(@sgc d78.d rounded) {
        // The vector is built once and reused afterwards.
        d98 imageVector = cachedIcon;
        if (imageVector != null) {
            return imageVector;
        }
        // All path coordinates below lie in the 24 by 24 space given here. The outer shape spans 3
        // to 21 on both axes.
        d98.a builder = new d98.a("Rounded.Iso", it4.g(24.0f), it4.g(24.0f), 24.0f, 24.0f, 0L, 0, false, 96, null);
        int defaultColor = psj.c();
        v6h solidColor = new v6h(yp2.b.a(), null);
        int strokeCap = tuh.b.a();
        int strokeJoin = uuh.b.a();
        x5d pathBuilder = new x5d();
        pathBuilder.k(19.0f, 3.0f);
        pathBuilder.i(5.0f, 3.0f);
        pathBuilder.e(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
        pathBuilder.t(14.0f);
        pathBuilder.e(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
        pathBuilder.h(14.0f);
        pathBuilder.e(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
        pathBuilder.i(21.0f, 5.0f);
        pathBuilder.e(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f);
        pathBuilder.c();
        pathBuilder.k(6.25f, 7.5f);
        pathBuilder.i(7.5f, 7.5f);
        pathBuilder.i(7.5f, 6.25f);
        pathBuilder.e(0.0f, -0.41f, 0.34f, -0.75f, 0.75f, -0.75f);
        pathBuilder.p(0.75f, 0.34f, 0.75f, 0.75f);
        pathBuilder.i(9.0f, 7.5f);
        pathBuilder.h(1.25f);
        pathBuilder.e(0.41f, 0.0f, 0.75f, 0.34f, 0.75f, 0.75f);
        pathBuilder.p(-0.34f, 0.75f, -0.75f, 0.75f);
        pathBuilder.i(9.0f, 9.0f);
        pathBuilder.t(1.25f);
        pathBuilder.e(0.0f, 0.41f, -0.34f, 0.75f, -0.75f, 0.75f);
        pathBuilder.p(-0.75f, -0.34f, -0.75f, -0.75f);
        pathBuilder.i(7.5f, 9.0f);
        pathBuilder.i(6.25f, 9.0f);
        pathBuilder.e(-0.41f, 0.0f, -0.75f, -0.34f, -0.75f, -0.75f);
        pathBuilder.p(0.34f, -0.75f, 0.75f, -0.75f);
        pathBuilder.c();
        pathBuilder.k(18.0f, 19.0f);
        pathBuilder.i(5.0f, 19.0f);
        pathBuilder.i(19.0f, 5.0f);
        pathBuilder.t(13.0f);
        pathBuilder.e(0.0f, 0.55f, -0.45f, 1.0f, -1.0f, 1.0f);
        pathBuilder.c();
        pathBuilder.k(17.0f, 16.25f);
        pathBuilder.e(0.0f, -0.41f, -0.34f, -0.75f, -0.75f, -0.75f);
        pathBuilder.h(-3.5f);
        pathBuilder.e(-0.41f, 0.0f, -0.75f, 0.34f, -0.75f, 0.75f);
        pathBuilder.p(0.34f, 0.75f, 0.75f, 0.75f);
        pathBuilder.h(3.5f);
        pathBuilder.e(0.41f, 0.0f, 0.75f, -0.34f, 0.75f, -0.75f);
        pathBuilder.c();
        // Only the builder returned here is finished below; the builder from line 16 is not used
        // again.
        d98.a builderWithPath = d98.a.d(builder, pathBuilder.f(), defaultColor, "", solidColor, 1.0f, null, 1.0f, 1.0f, strokeCap, strokeJoin, 1.0f, 0.0f, 0.0f, 0.0f, 14336, null);
        d98 icon = builderWithPath.f();
        // Storing the icon before returning makes every later call take the early return at line
        // 13.
        cachedIcon = icon;
        return icon;
    }
}
