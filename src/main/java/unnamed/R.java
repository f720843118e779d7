package unnamed;

public final class R {

    public static final class attr {
        public static int a = 2130968623;
        public static int b = 2130969075;
        public static int c = 2130969077;
        public static int d = 2130969078;
        public static int e = 2130969080;
        public static int f = 2130969081;
        public static int g = 2130969082;
        public static int h = 2130969083;
        public static int i = 2130969085;
        public static int j = 2130969086;
        public static int k = 2130969087;
        public static int l = 2130969782;
    }

    public static final class color {
        public static int a = 2131100405;
        public static int b = 2131100406;
        public static int c = 2131100418;
        public static int d = 2131100420;
    }

    public static final class dimen {
        public static int a = 2131165270;
        public static int b = 2131165271;
        public static int c = 2131165272;
        public static int d = 2131165273;
        public static int e = 2131165274;
        public static int f = 2131165275;
        public static int g = 2131165276;
        public static int h = 2131165999;
        public static int i = 2131166000;
        public static int j = 2131166001;
        public static int k = 2131166002;
        public static int l = 2131166003;
        public static int m = 2131166004;
        public static int n = 2131166005;
        public static int o = 2131166006;
        public static int p = 2131166007;
        public static int q = 2131166008;
        public static int r = 2131166009;
        public static int s = 2131166010;
        public static int t = 2131166011;
        public static int u = 2131166012;
        public static int v = 2131166013;
    }

    public static final class drawable {
        public static int a = 2131231091;
        public static int b = 2131231092;
        public static int c = 2131231093;
        public static int d = 2131231094;
        public static int e = 2131231095;
        public static int f = 2131231096;
        public static int g = 2131231097;
        public static int h = 2131231098;
        public static int i = 2131231100;
        public static int j = 2131231101;
        public static int k = 2131231102;
        public static int l = 2131231103;
    }

    public static final class id {
        public static int A = 2131361833;
        public static int B = 2131361834;
        public static int C = 2131361835;
        public static int D = 2131361836;
        public static int E = 2131361837;
        public static int F = 2131361838;
        public static int G = 2131361839;
        public static int H = 2131361848;
        public static int I = 2131361850;
        public static int J = 2131361851;
        public static int K = 2131361857;
        public static int L = 2131361858;
        public static int M = 2131361870;
        public static int N = 2131361879;
        public static int O = 2131361894;
        public static int P = 2131361928;
        public static int Q = 2131362025;
        public static int R = 2131362043;
        public static int S = 2131362044;
        public static int T = 2131362050;
        public static int U = 2131362055;
        public static int V = 2131362064;
        public static int W = 2131362065;
        public static int X = 2131362141;
        public static int Y = 2131362142;
        public static int Z = 2131362143;
        public static int a = 2131361807;
        public static int a0 = 2131362144;
        public static int b = 2131361808;
        public static int b0 = 2131362189;
        public static int c = 2131361809;
        public static int c0 = 2131362190;
        public static int d = 2131361810;
        public static int d0 = 2131362252;
        public static int e = 2131361811;
        public static int e0 = 2131362253;
        public static int f = 2131361812;
        public static int f0 = 2131362254;
        public static int g = 2131361813;
        public static int g0 = 2131362255;
        public static int h = 2131361814;
        public static int h0 = 2131362259;
        public static int i = 2131361815;
        public static int i0 = 2131362261;
        public static int j = 2131361816;
        public static int j0 = 2131362262;
        public static int k = 2131361817;
        public static int k0 = 2131362263;
        public static int l = 2131361818;
        public static int l0 = 2131362265;
        public static int m = 2131361819;
        public static int m0 = 2131362266;
        public static int n = 2131361820;
        public static int n0 = 2131362282;
        public static int o = 2131361821;
        public static int o0 = 2131362283;
        public static int p = 2131361822;
        public static int q = 2131361823;
        public static int r = 2131361824;
        public static int s = 2131361825;
        public static int t = 2131361826;
        public static int u = 2131361827;
        public static int v = 2131361828;
        public static int w = 2131361829;
        public static int x = 2131361830;
        public static int y = 2131361831;
        public static int z = 2131361832;
    }

    public static final class layout {
        public static int a = 2131427398;
    }

    public static final class mipmap {
        public static int a = 2131558428;
        public static int b = 2131558516;
        public static int c = 2131558517;
        public static int d = 2131558524;
        public static int e = 2131558525;
        public static int f = 2131558529;
        public static int g = 2131558530;
    }

    public static final class raw {
        public static int a = 2131820858;
    }

    public static final class string {
        public static int a = 2131886568;
        public static int b = 2131886569;
        public static int c = 2131886571;
        public static int d = 2131886574;
        public static int e = 2131886576;
        public static int f = 2131886938;
        public static int g = 2131886939;
    }

    public static final class styleable {
        public static int[] a = {16843173, 16843551, 16844359, 2130968623, 2130969181};
        public static int b = 0;
        public static int c = 1;
        public static int d = 2;
        public static int e = 3;
        public static int f = 4;
        public static int[] g = {2130969077, 2130969078, 2130969079, 2130969080, 2130969081, 2130969082, 2130969083, 2130969084};
        public static int h = 0;
        public static int i = 1;
        public static int j = 2;
        public static int k = 3;
        public static int l = 4;
        public static int m = 5;
        public static int n = 6;
        public static int o = 7;
        public static int[] p = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969075, 2130969085, 2130969086, 2130969087, 2130969782};
        public static int q = 0;
        public static int r = 1;
        public static int s = 2;
        public static int t = 3;
        public static int u = 4;
        public static int v = 5;
        public static int w = 6;
        public static int x = 7;
        public static int y = 8;
        public static int z = 9;
        public static int[] A = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
        public static int B = 0;
        public static int C = 1;
        public static int D = 2;
        public static int E = 3;
        public static int F = 4;
        public static int G = 5;
        public static int H = 6;
        public static int I = 7;
        public static int J = 8;
        public static int K = 9;
        public static int L = 10;
        public static int M = 11;
        public static int[] N = {16843173, 16844052};
        public static int O = 0;
        public static int P = 1;
    }
}
