package unnamed;

@f8h("SMAP\nSignLanguage.kt\nKotlin\n*S Kotlin\n*F\n+ 1 SignLanguage.kt\nandroidx/compose/material/icons/filled/SignLanguageKt\n+ 2 Icons.kt\nandroidx/compose/material/icons/IconsKt\n+ 3 Dp.kt\nandroidx/compose/ui/unit/DpKt\n+ 4 ImageVector.kt\nandroidx/compose/ui/graphics/vector/ImageVectorKt\n+ 5 Vector.kt\nandroidx/compose/ui/graphics/vector/VectorKt\n*L\n1#1,101:1\n212#2,12:102\n233#2,18:115\n253#2:152\n174#3:114\n705#4,2:133\n717#4,2:135\n719#4,11:141\n72#5,4:137\n*S KotlinDebug\n*F\n+ 1 SignLanguage.kt\nandroidx/compose/material/icons/filled/SignLanguageKt\n*L\n29#1:102,12\n30#1:115,18\n30#1:152\n29#1:114\n30#1:133,2\n30#1:135,2\n30#1:141,11\n30#1:137,4\n*E\n")
public final class FilledSignLanguageKt {
    @clc
    public static d98 cachedIcon;

    @sgc
    public static final d98 getSignLanguage(@sgc d78.b filled) {
        // The vector is built once and reused afterwards.
        d98 imageVector = cachedIcon;
        if (imageVector != null) {
            return imageVector;
        }
        // All coordinates below lie in the 24 by 24 space given here.
        d98.a builder = new d98.a("Filled.SignLanguage", it4.g(24.0f), it4.g(24.0f), 24.0f, 24.0f, 0L, 0, false, 96, null);
        int defaultColor = psj.c();
        v6h solidColor = new v6h(yp2.b.a(), null);
        int strokeCap = tuh.b.a();
        int strokeJoin = uuh.b.a();
        x5d pathBuilder = new x5d();
        // The start x of 12.49 appears again at lines 450 and 473. Change all three together, or
        // this shape's outline shifts.
        pathBuilder.k(12.49f, 13.0f);
        pathBuilder.j(-0.93f, -1.86f);
        pathBuilder.e(-0.37f, -0.74f, -0.07f, -1.64f, 0.67f, -2.01f);
        pathBuilder.i(12.49f, 9.0f);
        pathBuilder.j(5.73f, 5.46f);
        pathBuilder.e(0.5f, 0.47f, 0.78f, 1.13f, 0.78f, 1.81f);
        pathBuilder.t(5.23f);
        pathBuilder.e(0.0f, 1.38f, -1.12f, 2.5f, -2.5f, 2.5f);
        pathBuilder.h(-11.0f);
        pathBuilder.e(-0.55f, 0.0f, -1.0f, -0.45f, -1.0f, -1.0f);
        pathBuilder.e(0.0f, -0.55f, 0.45f, -1.0f, 1.0f, -1.0f);
        pathBuilder.g(10.0f);
        pathBuilder.t(-1.0f);
        pathBuilder.g(4.0f);
        pathBuilder.e(-0.55f, 0.0f, -1.0f, -0.45f, -1.0f, -1.0f);
        pathBuilder.e(0.0f, -0.55f, 0.45f, -1.0f, 1.0f, -1.0f);
        pathBuilder.h(6.0f);
        pathBuilder.t(-1.0f);
        pathBuilder.g(3.0f);
        pathBuilder.e(-0.55f, 0.0f, -1.0f, -0.45f, -1.0f, -1.0f);
        pathBuilder.e(0.0f, -0.55f, 0.45f, -1.0f, 1.0f, -1.0f);
        pathBuilder.h(7.0f);
        pathBuilder.t(-1.0f);
        pathBuilder.g(4.5f);
        pathBuilder.e(-0.55f, 0.0f, -1.0f, -0.45f, -1.0f, -1.0f);
        pathBuilder.e(0.0f, -0.55f, 0.45f, -1.0f, 1.0f, -1.0f);
        pathBuilder.g(12.49f);
        pathBuilder.c();
        // The values 11.78 and 7.12 repeat at line 480 and must stay in step with this start
        // point.
        pathBuilder.k(11.78f, 7.12f);
        pathBuilder.e(-0.84f, 0.4f, -1.17f, 0.62f, -1.63f, 1.19f);
        pathBuilder.j(-2.7f, -2.85f);
        pathBuilder.e(-0.38f, -0.4f, -0.36f, -1.03f, 0.04f, -1.41f);
        pathBuilder.e(0.4f, -0.38f, 1.03f, -0.36f, 1.41f, 0.04f);
        pathBuilder.i(11.78f, 7.12f);
        pathBuilder.c();
        // The values 9.64 and 9.21 repeat at line 488 and must stay in step with this start point.
        pathBuilder.k(9.64f, 9.21f);
        pathBuilder.d(9.41f, 9.76f, 9.35f, 10.45f, 9.44f, 11.0f);
        pathBuilder.g(8.58f);
        pathBuilder.i(6.31f, 8.61f);
        pathBuilder.d(5.93f, 8.21f, 5.94f, 7.58f, 6.35f, 7.2f);
        pathBuilder.e(0.4f, -0.38f, 1.03f, -0.36f, 1.41f, 0.04f);
        pathBuilder.i(9.64f, 9.21f);
        pathBuilder.c();
        // The values 20.33 and 13.91 end this group again at line 509, so editing either place
        // means editing both.
        pathBuilder.k(20.33f, 13.91f);
        pathBuilder.j(0.88f, -0.83f);
        pathBuilder.e(0.5f, -0.47f, 0.79f, -1.13f, 0.79f, -1.82f);
        pathBuilder.s(3.35f);
        pathBuilder.j(-0.27f, -0.1f);
        pathBuilder.e(-0.78f, -0.28f, -1.64f, 0.12f, -1.92f, 0.9f);
        pathBuilder.i(19.1f, 6.11f);
        pathBuilder.j(-5.5f, -5.8f);
        pathBuilder.e(-0.38f, -0.4f, -1.01f, -0.42f, -1.41f, -0.04f);
        pathBuilder.e(-0.4f, 0.38f, -0.42f, 1.01f, -0.04f, 1.41f);
        pathBuilder.j(3.79f, 3.99f);
        pathBuilder.j(-0.73f, 0.69f);
        pathBuilder.j(-4.82f, -5.08f);
        pathBuilder.e(-0.38f, -0.4f, -1.01f, -0.42f, -1.41f, -0.04f);
        pathBuilder.e(-0.4f, 0.38f, -0.42f, 1.01f, -0.04f, 1.41f);
        pathBuilder.j(3.78f, 3.98f);
        pathBuilder.i(15.38f, 9.0f);
        pathBuilder.j(3.61f, 3.43f);
        pathBuilder.j(0.61f, 0.58f);
        pathBuilder.d(19.89f, 13.28f, 20.13f, 13.58f, 20.33f, 13.91f);
        pathBuilder.c();
        // Only the builder returned here is finished below; the builder from line 441 is not used
        // again.
        d98.a builderWithPath = d98.a.d(builder, pathBuilder.f(), defaultColor, "", solidColor, 1.0f, null, 1.0f, 1.0f, strokeCap, strokeJoin, 1.0f, 0.0f, 0.0f, 0.0f, 14336, null);
        d98 icon = builderWithPath.f();
        // Storing the icon before returning makes every later call take the early return at line
        // 438.
        cachedIcon = icon;
        return icon;
    }
}
