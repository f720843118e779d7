package unnamed;

import androidx.compose.ui.Modifier;

/**
 * Implementers supply only u. The nested helpers are deprecated and forward to ghb or fhb.
 */
public interface xpc extends Modifier.c {

    public final class a {
        @Deprecated
        public static <R> R c(@sgc xpc drawModifierNode, R r, @sgc h47<? super R, ? super Modifier.c, ? extends R> function2) {
            return (R) ghb.c(drawModifierNode, r, function2);
        }

        @Deprecated
        public static <R> R d(@sgc xpc drawModifierNode, R r, @sgc h47<? super Modifier.c, ? super R, ? extends R> function2) {
            return (R) ghb.d(drawModifierNode, r, function2);
        }

        @Deprecated
        @sgc
        public static Modifier e(@sgc xpc drawModifierNode, @sgc Modifier modifier) {
            return fhb.a(drawModifierNode, modifier);
        }

        @Deprecated
        public static boolean a(@sgc xpc drawModifierNode, @sgc t37<? super Modifier.c, Boolean> callback) {
            return ghb.a(drawModifierNode, callback);
        }

        @Deprecated
        public static boolean b(@sgc xpc drawModifierNode, @sgc t37<? super Modifier.c, Boolean> callback) {
            return ghb.b(drawModifierNode, callback);
        }
    }

    void u(@sgc f89 drawScope);
}
