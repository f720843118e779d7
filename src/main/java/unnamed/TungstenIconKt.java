package unnamed;

import kotlin.jvm.internal.SourceDebugExtension;

import unnamed.NotNull;
import org.jetbrains.annotations.Nullable;

@SourceDebugExtension({"SMAP\nTungsten.kt\nKotlin\n*S Kotlin\n*F\n+ 1 Tungsten.kt\nandroidx/compose/material/icons/sharp/TungstenKt\n+ 2 Icons.kt\nandroidx/compose/material/icons/IconsKt\n+ 3 Dp.kt\nandroidx/compose/ui/unit/DpKt\n+ 4 ImageVector.kt\nandroidx/compose/ui/graphics/vector/ImageVectorKt\n+ 5 Vector.kt\nandroidx/compose/ui/graphics/vector/VectorKt\n*L\n1#1,88:1\n212#2,12:89\n233#2,18:102\n253#2:139\n233#2,18:140\n253#2:177\n233#2,18:178\n253#2:215\n233#2,18:216\n253#2:253\n233#2,18:254\n253#2:291\n233#2,18:292\n253#2:329\n174#3:101\n705#4,2:120\n717#4,2:122\n719#4,11:128\n705#4,2:158\n717#4,2:160\n719#4,11:166\n705#4,2:196\n717#4,2:198\n719#4,11:204\n705#4,2:234\n717#4,2:236\n719#4,11:242\n705#4,2:272\n717#4,2:274\n719#4,11:280\n705#4,2:310\n717#4,2:312\n719#4,11:318\n72#5,4:124\n72#5,4:162\n72#5,4:200\n72#5,4:238\n72#5,4:276\n72#5,4:314\n*S KotlinDebug\n*F\n+ 1 Tungsten.kt\nandroidx/compose/material/icons/sharp/TungstenKt\n*L\n29#1:89,12\n30#1:102,18\n30#1:139\n37#1:140,18\n37#1:177\n44#1:178,18\n44#1:215\n51#1:216,18\n51#1:253\n58#1:254,18\n58#1:291\n65#1:292,18\n65#1:329\n29#1:101\n30#1:120,2\n30#1:122,2\n30#1:128,11\n37#1:158,2\n37#1:160,2\n37#1:166,11\n44#1:196,2\n44#1:198,2\n44#1:204,11\n51#1:234,2\n51#1:236,2\n51#1:242,11\n58#1:272,2\n58#1:274,2\n58#1:280,11\n65#1:310,2\n65#1:312,2\n65#1:318,11\n30#1:124,4\n37#1:162,4\n44#1:200,4\n51#1:238,4\n58#1:276,4\n65#1:314,4\n*E\n"})
public final class TungstenIconKt {

    // Built once on first access, then reused.
    @Nullable
    public static ImageVector cachedIcon;

    // Adds six separate paths to one builder, each with its own fill and stroke values. It calls
    // build() once after the last path and caches the result, so later calls return the same
    // instance.
    @NotNull
    public static final ImageVector getSharpTungsten(@NotNull Icons.Sharp $this$Tungsten) {
        ImageVector it;
        ImageVector $this$apply$iv = cachedIcon;
        if ($this$apply$iv != null) {
            return $this$apply$iv;
        }
        // The 24 dp size matches the 24 by 24 viewport, so path units map one to one onto dp.
        ImageVector.Builder $this$_get_Tungsten__u24lambda_u241 = new ImageVector.Builder("Sharp.Tungsten", Dp.g(24.0f), Dp.g(24.0f), 24.0f, 24.0f, 0L, 0, false, 96, null);
        int pathFillType = VectorKt.c();
        // The companions are read once and reused for all six paths.
        Color.Companion colorCompanion = Color.Companion;
        SolidColor fill = new SolidColor(colorCompanion.a(), null);
        StrokeCap.Companion strokeCapCompanion = StrokeCap.Companion;
        int strokeLinecap = strokeCapCompanion.a();
        StrokeJoin.Companion strokeJoinCompanion = StrokeJoin.Companion;
        int strokeLinejoin = strokeJoinCompanion.a();
        PathBuilder pathBuilder = new PathBuilder();
        pathBuilder.k(11.0f, 19.0f);
        pathBuilder.h(2.0f);
        pathBuilder.t(3.0f);
        pathBuilder.h(-2.0f);
        pathBuilder.close();
        ((ImageVector.Builder) null).d($this$_get_Tungsten__u24lambda_u241, pathBuilder.getNodes(), pathFillType, "", fill, 1.0f, null, 1.0f, 1.0f, strokeLinecap, strokeLinejoin, 1.0f, 0.0f, 0.0f, 0.0f, 14336, null);
        // Each path gets its own fill, cap and join values, even though they come from the same
        // companions as the first path.
        int pathFillType2 = VectorKt.c();
        SolidColor fill2 = new SolidColor(colorCompanion.a(), null);
        int strokeLinecap2 = strokeCapCompanion.a();
        int strokeLinejoin2 = strokeJoinCompanion.a();
        PathBuilder pathBuilder2 = new PathBuilder();
        pathBuilder2.k(2.0f, 11.0f);
        pathBuilder2.h(3.0f);
        pathBuilder2.t(2.0f);
        pathBuilder2.h(-3.0f);
        pathBuilder2.close();
        ((ImageVector.Builder) null).d($this$_get_Tungsten__u24lambda_u241, pathBuilder2.getNodes(), pathFillType2, "", fill2, 1.0f, null, 1.0f, 1.0f, strokeLinecap2, strokeLinejoin2, 1.0f, 0.0f, 0.0f, 0.0f, 14336, null);
        int pathFillType3 = VectorKt.c();
        SolidColor fill3 = new SolidColor(colorCompanion.a(), null);
        int strokeLinecap3 = strokeCapCompanion.a();
        int strokeLinejoin3 = strokeJoinCompanion.a();
        PathBuilder pathBuilder3 = new PathBuilder();
        pathBuilder3.k(19.0f, 11.0f);
        pathBuilder3.h(3.0f);
        pathBuilder3.t(2.0f);
        pathBuilder3.h(-3.0f);
        pathBuilder3.close();
        ((ImageVector.Builder) null).d($this$_get_Tungsten__u24lambda_u241, pathBuilder3.getNodes(), pathFillType3, "", fill3, 1.0f, null, 1.0f, 1.0f, strokeLinecap3, strokeLinejoin3, 1.0f, 0.0f, 0.0f, 0.0f, 14336, null);
        int pathFillType4 = VectorKt.c();
        SolidColor fill4 = new SolidColor(colorCompanion.a(), null);
        int strokeLinecap4 = strokeCapCompanion.a();
        int strokeLinejoin4 = strokeJoinCompanion.a();
        PathBuilder pathBuilder4 = new PathBuilder();
        pathBuilder4.k(15.894f, 17.801f);
        pathBuilder4.j(1.407f, -1.407f);
        pathBuilder4.j(2.121f, 2.121f);
        pathBuilder4.j(-1.407f, 1.407f);
        pathBuilder4.close();
        ((ImageVector.Builder) null).d($this$_get_Tungsten__u24lambda_u241, pathBuilder4.getNodes(), pathFillType4, "", fill4, 1.0f, null, 1.0f, 1.0f, strokeLinecap4, strokeLinejoin4, 1.0f, 0.0f, 0.0f, 0.0f, 14336, null);
        int pathFillType5 = VectorKt.c();
        SolidColor fill5 = new SolidColor(colorCompanion.a(), null);
        int strokeLinecap5 = strokeCapCompanion.a();
        int strokeLinejoin5 = strokeJoinCompanion.a();
        PathBuilder pathBuilder5 = new PathBuilder();
        pathBuilder5.k(4.584f, 18.509f);
        pathBuilder5.j(2.121f, -2.121f);
        pathBuilder5.j(1.407f, 1.407f);
        pathBuilder5.j(-2.121f, 2.121f);
        pathBuilder5.close();
        ((ImageVector.Builder) null).d($this$_get_Tungsten__u24lambda_u241, pathBuilder5.getNodes(), pathFillType5, "", fill5, 1.0f, null, 1.0f, 1.0f, strokeLinecap5, strokeLinejoin5, 1.0f, 0.0f, 0.0f, 0.0f, 14336, null);
        int pathFillType6 = VectorKt.c();
        SolidColor fill6 = new SolidColor(colorCompanion.a(), null);
        int strokeLinecap6 = strokeCapCompanion.a();
        int strokeLinejoin6 = strokeJoinCompanion.a();
        PathBuilder pathBuilder6 = new PathBuilder();
        // This path has two subpaths. Both are closed before its node list is handed to the
        // builder.
        pathBuilder6.k(15.0f, 8.02f);
        pathBuilder6.s(3.0f);
        pathBuilder6.g(9.0f);
        pathBuilder6.t(5.02f);
        pathBuilder6.d(7.79f, 8.94f, 7.0f, 10.37f, 7.0f, 12.0f);
        pathBuilder6.e(0.0f, 2.76f, 2.24f, 5.0f, 5.0f, 5.0f);
        pathBuilder6.p(5.0f, -2.24f, 5.0f, -5.0f);
        pathBuilder6.d(17.0f, 10.37f, 16.21f, 8.94f, 15.0f, 8.02f);
        pathBuilder6.close();
        // Starts a new subpath at (11, 5), separate from the one closed above.
        pathBuilder6.k(11.0f, 5.0f);
        pathBuilder6.h(2.0f);
        pathBuilder6.t(2.1f);
        pathBuilder6.d(12.68f, 7.04f, 12.34f, 7.0f, 12.0f, 7.0f);
        pathBuilder6.p(-0.68f, 0.04f, -1.0f, 0.1f);
        pathBuilder6.s(5.0f);
        pathBuilder6.close();
        // build() runs only here, after all six paths were added. Only its result is cached.
        it = ((ImageVector.Builder) null).d($this$_get_Tungsten__u24lambda_u241, pathBuilder6.getNodes(), pathFillType6, "", fill6, 1.0f, null, 1.0f, 1.0f, strokeLinecap6, strokeLinejoin6, 1.0f, 0.0f, 0.0f, 0.0f, 14336, null).build();
        cachedIcon = it;
        return it;
    }
}
