package unnamed;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import org.jetbrains.annotations.NotNull;

// Singleton instances of empty composable lambdas.
public final class AppBarComposables {
    /**
     * One shared instance; all lambdas below are static, so they are built once per class load.
     */
    @NotNull
    public static final AppBarComposables INSTANCE = new AppBarComposables();

    /**
     * Each integer key here must equal the key that the matching AppBarLambda class passes to
     * ComposerKt.traceEventStart, or the two will no longer line up.
     */
    @NotNull
    public static Function2<Composer, Integer, Unit> lambda1 = (Function2) ComposableLambdaKt.composableLambdaInstance(-1023749866, false, AppBarLambda1.INSTANCE);
    /**
     * Three-argument form: the first argument is the RowScope receiver, which the lambda body never
     * reads.
     */
    @NotNull
    public static Function3<RowScope, Composer, Integer, Unit> lambda2 = (Function3) ComposableLambdaKt.composableLambdaInstance(-1394022792, false, AppBarLambda2.INSTANCE);
    @NotNull
    public static Function2<Composer, Integer, Unit> lambda3 = (Function2) ComposableLambdaKt.composableLambdaInstance(446723454, false, AppBarLambda3.INSTANCE);
    @NotNull
    public static Function3<RowScope, Composer, Integer, Unit> lambda4 = (Function3) ComposableLambdaKt.composableLambdaInstance(-877998884, false, AppBarLambda4.INSTANCE);
    @NotNull
    public static Function2<Composer, Integer, Unit> lambda5 = (Function2) ComposableLambdaKt.composableLambdaInstance(1103559359, false, AppBarLambda5.INSTANCE);
    @NotNull
    public static Function3<RowScope, Composer, Integer, Unit> lambda6 = (Function3) ComposableLambdaKt.composableLambdaInstance(319435933, false, AppBarLambda6.INSTANCE);
    @NotNull
    public static Function2<Composer, Integer, Unit> lambda7 = (Function2) ComposableLambdaKt.composableLambdaInstance(-1421574347, false, AppBarLambda7.INSTANCE);
    @NotNull
    public static Function3<RowScope, Composer, Integer, Unit> lambda8 = (Function3) ComposableLambdaKt.composableLambdaInstance(-915435369, false, AppBarLambda8.INSTANCE);
    @NotNull
    public static Function2<Composer, Integer, Unit> lambda9 = (Function2) ComposableLambdaKt.composableLambdaInstance(1648696171, false, AppBarLambda9.INSTANCE);
    @NotNull
    public static Function3<RowScope, Composer, Integer, Unit> lambda10 = (Function3) ComposableLambdaKt.composableLambdaInstance(-994959539, false, AppBarLambda10.INSTANCE);
    @NotNull
    public static Function2<Composer, Integer, Unit> lambda11 = (Function2) ComposableLambdaKt.composableLambdaInstance(1291062955, false, AppBarLambda11.INSTANCE);
    @NotNull
    public static Function3<RowScope, Composer, Integer, Unit> lambda12 = (Function3) ComposableLambdaKt.composableLambdaInstance(-812441331, false, AppBarLambda12.INSTANCE);
    @NotNull
    public static Function2<Composer, Integer, Unit> lambda13 = (Function2) ComposableLambdaKt.composableLambdaInstance(1044424363, false, AppBarLambda13.INSTANCE);
    @NotNull
    public static Function3<RowScope, Composer, Integer, Unit> lambda14 = (Function3) ComposableLambdaKt.composableLambdaInstance(-703422839, false, AppBarLambda14.INSTANCE);
    @NotNull
    public static Function2<Composer, Integer, Unit> lambda15 = (Function2) ComposableLambdaKt.composableLambdaInstance(1013590507, false, AppBarLambda15.INSTANCE);
    @NotNull
    public static Function3<RowScope, Composer, Integer, Unit> lambda16 = (Function3) ComposableLambdaKt.composableLambdaInstance(-162643127, false, AppBarLambda16.INSTANCE);
    /**
     * lambda17 and lambda18 differ from the other two-argument ones only by their UiComposable
     * applier annotation.
     */
    @NotNull
    public static Function2<Composer, Integer, Unit> lambda17 = (Function2) ComposableLambdaKt.composableLambdaInstance(-1148172257, false, AppBarLambda17.INSTANCE);
    @NotNull
    public static Function2<Composer, Integer, Unit> lambda18 = (Function2) ComposableLambdaKt.composableLambdaInstance(423062526, false, AppBarLambda18.INSTANCE);

	/**
	 * The getters return the current static field, so reassigning a field changes what every
	 * caller receives.
	 */
	@NotNull
	public final Function2<Composer, Integer, Unit> getLambda1() {
        return lambda1;
    }

	@NotNull
	public final Function3<RowScope, Composer, Integer, Unit> getLambda2() {
        return lambda2;
    }

	@NotNull
	public final Function2<Composer, Integer, Unit> getLambda3() {
        return lambda3;
    }

	@NotNull
	public final Function3<RowScope, Composer, Integer, Unit> getLambda4() {
        return lambda4;
    }

	@NotNull
	public final Function2<Composer, Integer, Unit> getLambda5() {
        return lambda5;
    }

	@NotNull
	public final Function3<RowScope, Composer, Integer, Unit> getLambda6() {
        return lambda6;
    }

	@NotNull
	public final Function2<Composer, Integer, Unit> getLambda7() {
        return lambda7;
    }

	@NotNull
	public final Function3<RowScope, Composer, Integer, Unit> getLambda8() {
        return lambda8;
    }

	@NotNull
	public final Function2<Composer, Integer, Unit> getLambda9() {
        return lambda9;
    }

	@NotNull
	public final Function3<RowScope, Composer, Integer, Unit> getLambda10() {
        return lambda10;
    }

	@NotNull
	public final Function2<Composer, Integer, Unit> getLambda11() {
        return lambda11;
    }

	@NotNull
	public final Function3<RowScope, Composer, Integer, Unit> getLambda12() {
        return lambda12;
    }

	@NotNull
	public final Function2<Composer, Integer, Unit> getLambda13() {
        return lambda13;
    }

	@NotNull
	public final Function3<RowScope, Composer, Integer, Unit> getLambda14() {
        return lambda14;
    }

	@NotNull
	public final Function2<Composer, Integer, Unit> getLambda15() {
        return lambda15;
    }

	@NotNull
	public final Function3<RowScope, Composer, Integer, Unit> getLambda16() {
        return lambda16;
    }

	@NotNull
	public final Function2<Composer, Integer, Unit> getLambda17() {
        return lambda17;
    }

	@NotNull
	public final Function2<Composer, Integer, Unit> getLambda18() {
        return lambda18;
    }
}
