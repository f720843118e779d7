/*
 * Holds the fixed button labels and titles of the expired-payment screen as composable lambdas,
 * built once when the class initialises so the same instances can be reused on every
 * recomposition. Each static field wraps one static content method through
 * composableLambdaInstance. The key passed there is the same number that method passes to
 * traceEventStart. Each content method either skips to its group end or emits text, icons and
 * spacers through the Composer it is given. The instance getters return whatever the matching
 * static field holds when they are called.
 */
package unnamed;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.LogoutKt;
import androidx.compose.material.icons.filled.AutorenewKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.DpKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.SourceDebugExtension;

import org.jetbrains.annotations.NotNull;

@SourceDebugExtension("SMAP\nExpiredPaymentScreen.kt\nKotlin\n*S Kotlin\n*F\n+ 1 ExpiredPaymentScreen.kt\ncom/andromeda/player/ui/ComposableSingletons$ExpiredPaymentScreenKt\n+ 2 Dp.kt\nandroidx/compose/ui/unit/DpKt\n*L\n1#1,240:1\n149#2:241\n149#2:242\n*S KotlinDebug\n*F\n+ 1 ExpiredPaymentScreen.kt\ncom/andromeda/player/ui/ComposableSingletons$ExpiredPaymentScreenKt\n*L\n112#1:241\n180#1:242\n*E\n")
public final class ExpiredPaymentScreenComposables {
    /**
     * Single shared instance through which the non-static getters below are reached; the class
     * keeps no per-instance state.
     */
    @NotNull
    public static final ExpiredPaymentScreenComposables INSTANCE = new ExpiredPaymentScreenComposables();
    /**
     * The integer key must stay identical to the one tryAgainContent passes to traceEventStart.
     * The false argument creates an untracked lambda, which fits content that captures no changing
     * values.
     */
    @NotNull
    public static Function3<RowScope, Composer, Integer, Unit> tryAgainLambda = (Function3) ComposableLambdaKt.composableLambdaInstance(-1116431799, false, (Function3<RowScope, Composer, Integer, Unit>) ExpiredPaymentScreenComposables::tryAgainContent);
    @NotNull
    public static Function3<RowScope, Composer, Integer, Unit> renewHeaderLambda = (Function3) ComposableLambdaKt.composableLambdaInstance(834327747, false, (Function3<RowScope, Composer, Integer, Unit>) ExpiredPaymentScreenComposables::renewHeaderContent);
    @NotNull
    public static Function3<RowScope, Composer, Integer, Unit> confirmPaidLambda = (Function3) ComposableLambdaKt.composableLambdaInstance(381016500, false, (Function3<RowScope, Composer, Integer, Unit>) ExpiredPaymentScreenComposables::confirmPaidContent);
    @NotNull
    public static Function3<RowScope, Composer, Integer, Unit> copyPixLambda = (Function3) ComposableLambdaKt.composableLambdaInstance(1662822710, false, (Function3<RowScope, Composer, Integer, Unit>) ExpiredPaymentScreenComposables::copyPixContent);
    @NotNull
    public static Function3<RowScope, Composer, Integer, Unit> changePlanLambda = (Function3) ComposableLambdaKt.composableLambdaInstance(1562548353, false, (Function3<RowScope, Composer, Integer, Unit>) ExpiredPaymentScreenComposables::changePlanContent);
    @NotNull
    public static Function3<RowScope, Composer, Integer, Unit> logoutLambda = (Function3) ComposableLambdaKt.composableLambdaInstance(-1646204619, false, (Function3<RowScope, Composer, Integer, Unit>) ExpiredPaymentScreenComposables::logoutContent);
    /**
     * A Function2 with no RowScope receiver, unlike the button contents, so its method checks a
     * two-bit change mask instead of one covering the receiver.
     */
    @NotNull
    public static Function2<Composer, Integer, Unit> emptyLambda = (Function2) ComposableLambdaKt.composableLambdaInstance(893583567, false, (Function2<Composer, Integer, Unit>) ExpiredPaymentScreenComposables::emptyContent);
    @NotNull
    public static Function3<RowScope, Composer, Integer, Unit> backLambda = (Function3) ComposableLambdaKt.composableLambdaInstance(-558899600, false, (Function3<RowScope, Composer, Integer, Unit>) ExpiredPaymentScreenComposables::backContent);
    @NotNull
    public static Function2<Composer, Integer, Unit> choosePlanTitleLambda = (Function2) ComposableLambdaKt.composableLambdaInstance(387284043, false, (Function2<Composer, Integer, Unit>) ExpiredPaymentScreenComposables::choosePlanTitleContent);

    /**
     * Renders the plain retry label inside a button row; buttonScope exists only to match the
     * RowScope receiver shape and is never read.
     */
    public static Unit tryAgainContent(RowScope buttonScope, Composer $composer, int $changed) {
        // When the composer allows skipping and the masked change bits show nothing forcing a
        // redraw, the previous output is kept and skipToGroupEnd moves the composer past this
        // group so the slot table stays aligned.
        if (($changed & 17) == 16 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            // Trace start and end are each guarded by the same check, so they stay paired whether
            // or not tracing is active.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1116431799, $changed, -1, "com.lorriza.player.ui.ComposableSingletons$ExpiredPaymentScreenKt.lambda$-1116431799.<anonymous> (ExpiredPaymentScreen.kt:99)");
            }
            // The last mask is 131070, or 0x1FFFE: bit 0 is clear for the supplied text and bits 1
            // to 16 are set for the sixteen arguments left at their defaults.
            TextComposables.Text("Tentar Novamente", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 6, 0, 131070);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }

    public static Unit renewHeaderContent(RowScope buttonScope, Composer $composer, int $changed) {
        if (($changed & 17) == 16 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(834327747, $changed, -1, "com.lorriza.player.ui.ComposableSingletons$ExpiredPaymentScreenKt.lambda$834327747.<anonymous> (ExpiredPaymentScreen.kt:110)");
            }
            // Icon, an 8 dp spacer and the bold label are emitted in this order inside the row, so
            // the spacer alone sets the icon-to-text gap.
            IconComposables.Icon(AutorenewKt.getAutorenew(Icons.INSTANCE.getDefault()), null, null, 0L, $composer, 48, 12);
            SpacerKt.Spacer(Sizes.width(Modifier.Companion, DpKt.getDp(8.0f)), $composer, 6);
            // 131038 is 131070 minus 32: bit 5 is cleared because the sixth argument, the bold
            // weight, is supplied.
            TextComposables.Text("ESCOLHER PLANO E RENOVAR", null, 0L, 0L, null, FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 196614, 0, 131038);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }

    public static Unit confirmPaidContent(RowScope buttonScope, Composer $composer, int $changed) {
        if (($changed & 17) == 16 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(381016500, $changed, -1, "com.lorriza.player.ui.ComposableSingletons$ExpiredPaymentScreenKt.lambda$381016500.<anonymous> (ExpiredPaymentScreen.kt:154)");
            }
            // Uses the same bold-only mask as the renew header label.
            TextComposables.Text("JÁ PAGUEI, CONFIRMAR AGORA", null, 0L, 0L, null, FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 196614, 0, 131038);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }

    public static Unit copyPixContent(RowScope buttonScope, Composer $composer, int $changed) {
        if (($changed & 17) == 16 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1662822710, $changed, -1, "com.lorriza.player.ui.ComposableSingletons$ExpiredPaymentScreenKt.lambda$1662822710.<anonymous> (ExpiredPaymentScreen.kt:163)");
            }
            // 131066 is 131070 minus 4, clearing bit 2 because the third argument, the palette
            // white colour, is supplied.
            TextComposables.Text("COPIAR CÓDIGO PIX", null, ColorValue.PALETTE.white(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 390, 0, 131066);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }

    public static Unit changePlanContent(RowScope buttonScope, Composer $composer, int $changed) {
        if (($changed & 17) == 16 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1562548353, $changed, -1, "com.lorriza.player.ui.ComposableSingletons$ExpiredPaymentScreenKt.lambda$1562548353.<anonymous> (ExpiredPaymentScreen.kt:167)");
            }
            // Same mask as the copy label, since only the text and the gray colour are supplied.
            TextComposables.Text("Trocar Plano", null, ColorValue.PALETTE.gray(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 390, 0, 131066);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }

    public static Unit logoutContent(RowScope buttonScope, Composer $composer, int $changed) {
        if (($changed & 17) == 16 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1646204619, $changed, -1, "com.lorriza.player.ui.ComposableSingletons$ExpiredPaymentScreenKt.lambda$-1646204619.<anonymous> (ExpiredPaymentScreen.kt:178)");
            }
            // The icon comes from the auto-mirrored set, so it can flip in right-to-left layouts.
            ImageVector logoutIcon = LogoutKt.getLogout(Icons.AutoMirrored.Filled.INSTANCE);
            // Icon and label each build red at 0.7 alpha with their own identical copy call, so a
            // tint change must be made in both places to keep them matching.
            IconComposables.Icon(logoutIcon, null, null, ColorValue.copy(ColorValue.PALETTE.red(), 0.7f, 0.0f, 0.0f, 0.0f, 14, null), $composer, 3120, 4);
            SpacerKt.Spacer(Sizes.width(Modifier.Companion, DpKt.getDp(8.0f)), $composer, 6);
            // Mask 131066 again, because the only non-default argument is the tinted colour.
            TextComposables.Text("SAIR DA CONTA", null, ColorValue.copy(ColorValue.PALETTE.red(), 0.7f, 0.0f, 0.0f, 0.0f, 14, null), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 390, 0, 131066);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Emits no UI at all apart from the optional trace calls. With no receiver, skipping is
     * decided by mask 3 equalling 2 instead of mask 17 equalling 16.
     */
    public static Unit emptyContent(Composer $composer, int $changed) {
        if (($changed & 3) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(893583567, $changed, -1, "com.lorriza.player.ui.ComposableSingletons$ExpiredPaymentScreenKt.lambda$893583567.<anonymous> (ExpiredPaymentScreen.kt:230)");
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Gray label built exactly like the change-plan content, differing only in its text and key.
     */
    public static Unit backContent(RowScope buttonScope, Composer $composer, int $changed) {
        if (($changed & 17) == 16 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-558899600, $changed, -1, "com.lorriza.player.ui.ComposableSingletons$ExpiredPaymentScreenKt.lambda$-558899600.<anonymous> (ExpiredPaymentScreen.kt:233)");
            }
            TextComposables.Text("Voltar", null, ColorValue.PALETTE.gray(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 390, 0, 131066);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Title content with no row receiver; it uses the two-bit skip test, and its white text uses
     * the colour-only mask 131066.
     */
    public static Unit choosePlanTitleContent(Composer $composer, int $changed) {
        if (($changed & 3) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(387284043, $changed, -1, "com.lorriza.player.ui.ComposableSingletons$ExpiredPaymentScreenKt.lambda$387284043.<anonymous> (ExpiredPaymentScreen.kt:196)");
            }
            TextComposables.Text("Escolha seu Plano", null, ColorValue.PALETTE.white(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 390, 0, 131066);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Each getter reads its static field at call time, so it returns whatever lambda that field
     * currently holds.
     */
    @NotNull
    public final Function3<RowScope, Composer, Integer, Unit> getTryAgainLambda() {
        return tryAgainLambda;
    }

    @NotNull
    public final Function3<RowScope, Composer, Integer, Unit> getLogoutLambda() {
        return logoutLambda;
    }

    @NotNull
    public final Function3<RowScope, Composer, Integer, Unit> getBackLambda() {
        return backLambda;
    }

    @NotNull
    public final Function3<RowScope, Composer, Integer, Unit> getChangePlanLambda() {
        return changePlanLambda;
    }

    @NotNull
    public final Function3<RowScope, Composer, Integer, Unit> getCopyPixLambda() {
        return copyPixLambda;
    }

    @NotNull
    public final Function3<RowScope, Composer, Integer, Unit> getConfirmPaidLambda() {
        return confirmPaidLambda;
    }

    @NotNull
    public final Function2<Composer, Integer, Unit> getChoosePlanTitleLambda() {
        return choosePlanTitleLambda;
    }

    @NotNull
    public final Function3<RowScope, Composer, Integer, Unit> getRenewHeaderLambda() {
        return renewHeaderLambda;
    }

    @NotNull
    public final Function2<Composer, Integer, Unit> getEmptyLambda() {
        return emptyLambda;
    }
}
