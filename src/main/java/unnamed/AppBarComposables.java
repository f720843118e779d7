package unnamed;

import androidx.compose.runtime.Composer;

// Singleton instances of empty composable lambdas.
public final class AppBarComposables {
    /**
     * One shared instance; all lambdas below are static, so they are built once per class load.
     */
    @sgc
    public static final AppBarComposables INSTANCE = new AppBarComposables();

    /**
     * Each integer key here must equal the key that the matching AppBarLambda class passes to
     * b.o0, or the two will no longer line up.
     */
    @sgc
    public static h47<Composer, Integer, rlj> lambda1 = (h47<Composer, Integer, rlj>) (h47) k03.c(-1023749866, false, AppBarLambda1.INSTANCE);
    /**
     * Three-argument form: the first argument is the oif receiver, which the lambda body never
     * reads.
     */
    @sgc
    public static j47<oif, Composer, Integer, rlj> lambda2 = (j47<oif, Composer, Integer, rlj>) (j47) k03.c(-1394022792, false, AppBarLambda2.INSTANCE);
    @sgc
    public static h47<Composer, Integer, rlj> lambda3 = (h47<Composer, Integer, rlj>) (h47) k03.c(446723454, false, AppBarLambda3.INSTANCE);
    @sgc
    public static j47<oif, Composer, Integer, rlj> lambda4 = (j47<oif, Composer, Integer, rlj>) (j47) k03.c(-877998884, false, AppBarLambda4.INSTANCE);
    @sgc
    public static h47<Composer, Integer, rlj> lambda5 = (h47<Composer, Integer, rlj>) (h47) k03.c(1103559359, false, AppBarLambda5.INSTANCE);
    @sgc
    public static j47<oif, Composer, Integer, rlj> lambda6 = (j47<oif, Composer, Integer, rlj>) (j47) k03.c(319435933, false, AppBarLambda6.INSTANCE);
    @sgc
    public static h47<Composer, Integer, rlj> lambda7 = (h47<Composer, Integer, rlj>) (h47) k03.c(-1421574347, false, AppBarLambda7.INSTANCE);
    @sgc
    public static j47<oif, Composer, Integer, rlj> lambda8 = (j47<oif, Composer, Integer, rlj>) (j47) k03.c(-915435369, false, AppBarLambda8.INSTANCE);
    @sgc
    public static h47<Composer, Integer, rlj> lambda9 = (h47<Composer, Integer, rlj>) (h47) k03.c(1648696171, false, AppBarLambda9.INSTANCE);
    @sgc
    public static j47<oif, Composer, Integer, rlj> lambda10 = (j47<oif, Composer, Integer, rlj>) (j47) k03.c(-994959539, false, AppBarLambda10.INSTANCE);
    @sgc
    public static h47<Composer, Integer, rlj> lambda11 = (h47<Composer, Integer, rlj>) (h47) k03.c(1291062955, false, AppBarLambda11.INSTANCE);
    @sgc
    public static j47<oif, Composer, Integer, rlj> lambda12 = (j47<oif, Composer, Integer, rlj>) (j47) k03.c(-812441331, false, AppBarLambda12.INSTANCE);
    @sgc
    public static h47<Composer, Integer, rlj> lambda13 = (h47<Composer, Integer, rlj>) (h47) k03.c(1044424363, false, AppBarLambda13.INSTANCE);
    @sgc
    public static j47<oif, Composer, Integer, rlj> lambda14 = (j47<oif, Composer, Integer, rlj>) (j47) k03.c(-703422839, false, AppBarLambda14.INSTANCE);
    @sgc
    public static h47<Composer, Integer, rlj> lambda15 = (h47<Composer, Integer, rlj>) (h47) k03.c(1013590507, false, AppBarLambda15.INSTANCE);
    @sgc
    public static j47<oif, Composer, Integer, rlj> lambda16 = (j47<oif, Composer, Integer, rlj>) (j47) k03.c(-162643127, false, AppBarLambda16.INSTANCE);
    /**
     * lambda17 and lambda18 differ from the other two-argument ones only by their UiComposable
     * applier annotation.
     */
    @sgc
    public static h47<Composer, Integer, rlj> lambda17 = (h47<Composer, Integer, rlj>) (h47) k03.c(-1148172257, false, AppBarLambda17.INSTANCE);
    @sgc
    public static h47<Composer, Integer, rlj> lambda18 = (h47<Composer, Integer, rlj>) (h47) k03.c(423062526, false, AppBarLambda18.INSTANCE);

	/**
	 * The getters return the current static field, so reassigning a field changes what every
	 * caller receives.
	 */
	@sgc
	public final h47<Composer, Integer, rlj> getLambda1() {
        return lambda1;
    }

	@sgc
	public final j47<oif, Composer, Integer, rlj> getLambda2() {
        return lambda2;
    }

	@sgc
	public final h47<Composer, Integer, rlj> getLambda3() {
        return lambda3;
    }

	@sgc
	public final j47<oif, Composer, Integer, rlj> getLambda4() {
        return lambda4;
    }

	@sgc
	public final h47<Composer, Integer, rlj> getLambda5() {
        return lambda5;
    }

	@sgc
	public final j47<oif, Composer, Integer, rlj> getLambda6() {
        return lambda6;
    }

	@sgc
	public final h47<Composer, Integer, rlj> getLambda7() {
        return lambda7;
    }

	@sgc
	public final j47<oif, Composer, Integer, rlj> getLambda8() {
        return lambda8;
    }

	@sgc
	public final h47<Composer, Integer, rlj> getLambda9() {
        return lambda9;
    }

	@sgc
	public final j47<oif, Composer, Integer, rlj> getLambda10() {
        return lambda10;
    }

	@sgc
	public final h47<Composer, Integer, rlj> getLambda11() {
        return lambda11;
    }

	@sgc
	public final j47<oif, Composer, Integer, rlj> getLambda12() {
        return lambda12;
    }

	@sgc
	public final h47<Composer, Integer, rlj> getLambda13() {
        return lambda13;
    }

	@sgc
	public final j47<oif, Composer, Integer, rlj> getLambda14() {
        return lambda14;
    }

	@sgc
	public final h47<Composer, Integer, rlj> getLambda15() {
        return lambda15;
    }

	@sgc
	public final j47<oif, Composer, Integer, rlj> getLambda16() {
        return lambda16;
    }

	@sgc
	public final h47<Composer, Integer, rlj> getLambda17() {
        return lambda17;
    }

	@sgc
	public final h47<Composer, Integer, rlj> getLambda18() {
        return lambda18;
    }
}
