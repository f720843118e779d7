package unnamed;

@SourceDebugExtension("SMAP\nFilePresent.kt\nKotlin\n*S Kotlin\n*F\n+ 1 FilePresent.kt\nandroidx/compose/material/icons/outlined/FilePresentKt\n+ 2 Icons.kt\nandroidx/compose/material/icons/IconsKt\n+ 3 Dp.kt\nandroidx/compose/ui/unit/DpKt\n+ 4 ImageVector.kt\nandroidx/compose/ui/graphics/vector/ImageVectorKt\n+ 5 Vector.kt\nandroidx/compose/ui/graphics/vector/VectorKt\n*L\n1#1,77:1\n212#2,12:78\n233#2,18:91\n253#2:128\n174#3:90\n705#4,2:109\n717#4,2:111\n719#4,11:117\n72#5,4:113\n*S KotlinDebug\n*F\n+ 1 FilePresent.kt\nandroidx/compose/material/icons/outlined/FilePresentKt\n*L\n29#1:78,12\n30#1:91,18\n30#1:128\n29#1:90\n30#1:109,2\n30#1:111,2\n30#1:117,11\n30#1:113,4\n*E\n")
public final class FilePresentIconKt {

    // Built on first access, then reused
    @Nullable
    public static ImageVector filePresentIcon;

    /**
     * Later calls return the cached vector. The receiver is never read.
     */
    @NotNull
    public static final ImageVector buildFilePresentIcon(@NotNull Icons.Outlined $this$FilePresent) {
        ImageVector imageVector = filePresentIcon;
        if (imageVector != null) {
            return imageVector;
        }
        // The false flag means this outlined icon does not mirror in right-to-left layouts.
        ImageVector.Builder builder = new ImageVector.Builder("Outlined.FilePresent", DpKt.g(24.0f), DpKt.g(24.0f), 24.0f, 24.0f, 0L, 0, false, 96, null);
        int fillType = VectorKt.c();
        SolidColor solidColor = new SolidColor(Color.Companion.a(), null);
        int strokeCap = StrokeCap.Companion.a();
        int strokeJoin = StrokeJoin.Companion.a();
        PathBuilder pathBuilder = new PathBuilder();
        // The page outline spans x 4–20 and y 2–22, with the top-right corner cut from (14,2) to
        // (20,8). The g and s calls take absolute x and y; the h and t calls are offsets.
        pathBuilder.k(14.0f, 2.0f);
        pathBuilder.g(6.0f);
        pathBuilder.d(4.9f, 2.0f, 4.0f, 2.9f, 4.0f, 4.0f);
        pathBuilder.t(16.0f);
        pathBuilder.e(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
        pathBuilder.h(12.0f);
        pathBuilder.e(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
        pathBuilder.s(8.0f);
        pathBuilder.i(14.0f, 2.0f);
        pathBuilder.c();
        // The inner outline sits two units in, at x 6–18 and y 4–20, with its cut corner at
        // (14,4)–(18,8). It runs opposite to the outer one, so the page stays hollow.
        pathBuilder.k(18.0f, 20.0f);
        pathBuilder.g(6.0f);
        pathBuilder.s(4.0f);
        pathBuilder.h(8.0f);
        pathBuilder.t(4.0f);
        pathBuilder.h(4.0f);
        pathBuilder.s(20.0f);
        pathBuilder.c();
        // A paperclip: a rounded loop spanning x 8–16 and y 7–19, with a 1-unit-wide inner rail
        // between x 10 and 11.
        pathBuilder.k(12.0f, 17.0f);
        pathBuilder.i(12.0f, 17.0f);
        pathBuilder.e(-1.1f, 0.0f, -2.0f, -0.9f, -2.0f, -2.0f);
        pathBuilder.j(0.0f, -5.5f);
        pathBuilder.d(10.0f, 9.22f, 10.22f, 9.0f, 10.5f, 9.0f);
        pathBuilder.h(0.0f);
        pathBuilder.d(10.78f, 9.0f, 11.0f, 9.22f, 11.0f, 9.5f);
        pathBuilder.s(15.0f);
        pathBuilder.h(2.0f);
        pathBuilder.s(9.5f);
        pathBuilder.d(13.0f, 8.12f, 11.88f, 7.0f, 10.5f, 7.0f);
        pathBuilder.h(0.0f);
        pathBuilder.d(9.12f, 7.0f, 8.0f, 8.12f, 8.0f, 9.5f);
        pathBuilder.i(8.0f, 15.0f);
        pathBuilder.e(0.0f, 2.21f, 1.79f, 4.0f, 4.0f, 4.0f);
        pathBuilder.h(0.0f);
        pathBuilder.e(2.21f, 0.0f, 4.0f, -1.79f, 4.0f, -4.0f);
        pathBuilder.t(-4.0f);
        pathBuilder.h(-2.0f);
        pathBuilder.t(4.0f);
        pathBuilder.d(14.0f, 16.1f, 13.1f, 17.0f, 12.0f, 17.0f);
        pathBuilder.c();
        ImageVector icon = ImageVector.Builder.d(builder, pathBuilder.f(), fillType, "", solidColor, 1.0f, null, 1.0f, 1.0f, strokeCap, strokeJoin, 1.0f, 0.0f, 0.0f, 0.0f, 14336, null).f();
        filePresentIcon = icon;
        return icon;
    }
}
