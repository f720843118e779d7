/*
 * Compose UI pieces for browse screens: a category list entry, a full-screen error view with a
 * retry button, a football match card and a poster card for continue-watching items. Each public
 * composable opens a restart group and builds a dirty mask from its parameters. It skips when
 * nothing changed, otherwise it emits layout nodes directly, and at the end it registers a restart
 * lambda that re-enters through the matching update method. The three focusable pieces each
 * remember a Boolean MutableState that a remembered onFocusChanged callback writes through the
 * on…FocusChanged and set…Focused helpers; focus only changes the look when the device counts as
 * TV. Card bodies and labels are drawn by the remembered content lambdas MatchCardContent,
 * MatchTime, VerticalPosterContent and CategoryItemLabel, which receive the data and flags
 * captured by their parent. Every node that is started must be closed by a matching endNode, and
 * remembered slots are read in a fixed order on every composition.
 */
package unnamed;

import android.app.UiModeManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;

import androidx.compose.animation.core.AnimateAsStateKt;
import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.material3.ButtonDefaults;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.CardColors;
import androidx.compose.material3.CardDefaults;
import androidx.compose.material3.CardElevation;
import androidx.compose.material3.CardKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusChangedModifierKt;
import androidx.compose.ui.focus.FocusState;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.DpKt;
import androidx.compose.ui.unit.TextUnitKt;

import com.lorriza.player.model.ContinueWatchingItem;
import com.lorriza.player.model.FootballMatch;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Static composable functions and their helper callbacks. The annotation's string is data for
 * debugging tools, and nothing in this class reads it.
 */
@SourceDebugExtension("SMAP\nCommonComponents.kt\nKotlin\n*S Kotlin\n*F\n+ 1 CommonComponents.kt\ncom/andromeda/player/ui/CommonComponentsKt\n+ 2 CompositionLocal.kt\nandroidx/compose/runtime/CompositionLocal\n+ 3 Composer.kt\nandroidx/compose/runtime/ComposerKt\n+ 4 Dp.kt\nandroidx/compose/ui/unit/DpKt\n+ 5 Box.kt\nandroidx/compose/foundation/layout/BoxKt\n+ 6 Layout.kt\nandroidx/compose/ui/layout/LayoutKt\n+ 7 Composables.kt\nandroidx/compose/runtime/ComposablesKt\n+ 8 Composer.kt\nandroidx/compose/runtime/Updater\n+ 9 Column.kt\nandroidx/compose/foundation/layout/ColumnKt\n+ 10 SnapshotState.kt\nandroidx/compose/runtime/SnapshotStateKt__SnapshotStateKt\n+ 11 Row.kt\nandroidx/compose/foundation/layout/RowKt\n+ 12 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,363:1\n77#2:364\n1225#3,6:365\n1225#3,6:371\n1225#3,6:377\n1225#3,6:385\n1225#3,6:480\n1225#3,6:487\n1225#3,6:538\n1225#3,6:545\n149#4:383\n149#4:384\n149#4:426\n149#4:463\n149#4:464\n149#4:465\n149#4:466\n149#4:467\n149#4:468\n149#4:469\n149#4:470\n149#4:471\n149#4:486\n149#4:529\n149#4:530\n149#4:531\n149#4:532\n149#4:533\n149#4:544\n149#4:587\n149#4:588\n149#4:589\n149#4:597\n149#4:645\n149#4:682\n149#4:716\n149#4:721\n149#4:790\n149#4:791\n149#4:832\n149#4:833\n149#4:842\n71#5:391\n69#5,5:392\n74#5:425\n78#5:479\n71#5:602\n68#5,6:603\n74#5:637\n78#5:641\n71#5:646\n68#5,6:647\n74#5:681\n71#5:843\n69#5,5:844\n74#5:877\n78#5:881\n78#5:885\n79#6,6:397\n86#6,4:412\n90#6,2:422\n79#6,6:434\n86#6,4:449\n90#6,2:459\n94#6:474\n94#6:478\n79#6,6:500\n86#6,4:515\n90#6,2:525\n94#6:536\n79#6,6:558\n86#6,4:573\n90#6,2:583\n94#6:592\n79#6,6:609\n86#6,4:624\n90#6,2:634\n94#6:640\n79#6,6:653\n86#6,4:668\n90#6,2:678\n79#6,6:686\n86#6,4:701\n90#6,2:711\n94#6:719\n79#6,6:725\n86#6,4:740\n90#6,2:750\n79#6,6:761\n86#6,4:776\n90#6,2:786\n94#6:794\n79#6,6:803\n86#6,4:818\n90#6,2:828\n94#6:836\n94#6:840\n79#6,6:849\n86#6,4:864\n90#6,2:874\n94#6:880\n94#6:884\n368#7,9:403\n377#7:424\n368#7,9:440\n377#7:461\n378#7,2:472\n378#7,2:476\n368#7,9:506\n377#7:527\n378#7,2:534\n368#7,9:564\n377#7:585\n378#7,2:590\n368#7,9:615\n377#7:636\n378#7,2:638\n368#7,9:659\n377#7:680\n368#7,9:692\n377#7:713\n378#7,2:717\n368#7,9:731\n377#7:752\n368#7,9:767\n377#7:788\n378#7,2:792\n368#7,9:809\n377#7:830\n378#7,2:834\n378#7,2:838\n368#7,9:855\n377#7:876\n378#7,2:878\n378#7,2:882\n4034#8,6:416\n4034#8,6:453\n4034#8,6:519\n4034#8,6:577\n4034#8,6:628\n4034#8,6:672\n4034#8,6:705\n4034#8,6:744\n4034#8,6:780\n4034#8,6:822\n4034#8,6:868\n86#9:427\n83#9,6:428\n89#9:462\n93#9:475\n86#9:493\n83#9,6:494\n89#9:528\n93#9:537\n86#9:551\n83#9,6:552\n89#9:586\n93#9:593\n86#9:754\n83#9,6:755\n89#9:789\n93#9:795\n86#9:796\n83#9,6:797\n89#9:831\n93#9:837\n81#10:594\n107#10,2:595\n81#10:598\n107#10,2:599\n81#10:601\n81#10:642\n107#10,2:643\n99#11,3:683\n102#11:714\n106#11:720\n99#11,3:722\n102#11:753\n106#11:841\n1#12:715\n*S KotlinDebug\n*F\n+ 1 CommonComponents.kt\ncom/andromeda/player/ui/CommonComponentsKt\n*L\n42#1:364\n43#1:365,6\n49#1:371,6\n57#1:377,6\n84#1:385,6\n188#1:480,6\n195#1:487,6\n242#1:538,6\n248#1:545,6\n58#1:383\n64#1:384\n98#1:426\n101#1:463\n102#1:464\n115#1:465\n125#1:466\n132#1:467\n136#1:468\n140#1:469\n141#1:470\n145#1:471\n194#1:486\n201#1:529\n203#1:530\n204#1:531\n205#1:532\n218#1:533\n247#1:544\n254#1:587\n256#1:588\n257#1:589\n68#1:597\n284#1:645\n265#1:682\n280#1:716\n296#1:721\n304#1:790\n307#1:791\n324#1:832\n327#1:833\n346#1:842\n92#1:391\n92#1:392,5\n92#1:425\n92#1:479\n208#1:602\n208#1:603,6\n208#1:637\n208#1:641\n260#1:646\n260#1:647,6\n260#1:681\n341#1:843\n341#1:844,5\n341#1:877\n341#1:881\n260#1:885\n92#1:397,6\n92#1:412,4\n92#1:422,2\n96#1:434,6\n96#1:449,4\n96#1:459,2\n96#1:474\n92#1:478\n192#1:500,6\n192#1:515,4\n192#1:525,2\n192#1:536\n245#1:558,6\n245#1:573,4\n245#1:583,2\n245#1:592\n208#1:609,6\n208#1:624,4\n208#1:634,2\n208#1:640\n260#1:653,6\n260#1:668,4\n260#1:678,2\n262#1:686,6\n262#1:701,4\n262#1:711,2\n262#1:719\n293#1:725,6\n293#1:740,4\n293#1:750,2\n300#1:761,6\n300#1:776,4\n300#1:786,2\n300#1:794\n320#1:803,6\n320#1:818,4\n320#1:828,2\n320#1:836\n293#1:840\n341#1:849,6\n341#1:864,4\n341#1:874,2\n341#1:880\n260#1:884\n92#1:403,9\n92#1:424\n96#1:440,9\n96#1:461\n96#1:472,2\n92#1:476,2\n192#1:506,9\n192#1:527\n192#1:534,2\n245#1:564,9\n245#1:585\n245#1:590,2\n208#1:615,9\n208#1:636\n208#1:638,2\n260#1:659,9\n260#1:680\n262#1:692,9\n262#1:713\n262#1:717,2\n293#1:731,9\n293#1:752\n300#1:767,9\n300#1:788\n300#1:792,2\n320#1:809,9\n320#1:830\n320#1:834,2\n293#1:838,2\n341#1:855,9\n341#1:876\n341#1:878,2\n260#1:882,2\n92#1:416,6\n96#1:453,6\n192#1:519,6\n245#1:577,6\n208#1:628,6\n260#1:672,6\n262#1:705,6\n293#1:744,6\n300#1:780,6\n320#1:822,6\n341#1:868,6\n96#1:427\n96#1:428,6\n96#1:462\n96#1:475\n192#1:493\n192#1:494,6\n192#1:528\n192#1:537\n245#1:551\n245#1:552,6\n245#1:586\n245#1:593\n300#1:754\n300#1:755,6\n300#1:789\n300#1:795\n320#1:796\n320#1:797,6\n320#1:831\n320#1:837\n49#1:594\n49#1:595,2\n188#1:598\n188#1:599,2\n190#1:601\n242#1:642\n242#1:643,2\n262#1:683,3\n262#1:714\n262#1:720\n293#1:722,3\n293#1:753\n293#1:841\n*E\n")
public final class CommonComponentsKt {
    // Focus callback target for CategoryItem, kept inside a remembered lambda so one instance
    // lives for the call site. getClass() turns a null focus state into a NullPointerException.
    // Writing isFocused into the MutableState makes CategoryItem, which reads that state,
    // recompose with the new border and colour.
    public static Unit onCategoryFocusChanged(MutableState focusedState, FocusState focusState) {
        focusState.getClass();
        setCategoryFocused(focusedState, focusState.isFocused());
        return Unit.INSTANCE;
    }

    // Restart entry for MatchCard, called by the recompose scope with the arguments captured at
    // the last run. OR-ing 1 into the original flags sets the low force bit, so the re-entered
    // MatchCard does not skip only because the caller's flags still say the values are unchanged.
    public static Unit updateMatchCard(FootballMatch footballMatch, long accentColor, boolean isTv, Function0 onClick, int changed, Composer composer, int force) {
        MatchCard(footballMatch, accentColor, isTv, onClick, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    // Content of the kick-off time badge inside the match card header, run as a remembered
    // composable lambda by the badge Surface.
    public static Unit MatchTime(FootballMatch footballMatch, Composer composer, int changed) {
        // Skips only when the low two flag bits read exactly 2 (no change reported, force bit
        // clear) and the composer currently allows skipping. Any other combination redraws the
        // time text.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Tracing hooks run only while a trace is being recorded, and each traceEventStart
            // must be paired with the traceEventEnd below.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(842706894, changed, -1, "com.lorriza.player.ui.MatchCard.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (CommonComponents.kt:281)");
            }
            String time = footballMatch.getTime();
            // The text gets 6dp and 2dp of padding so the badge's coloured shape shows around it.
            Modifier timeModifier = Paddings.padding(Modifier.Companion, DpKt.getDp(6.0f), DpKt.getDp(2.0f));
            TextStyle timeStyle = MaterialTheme.INSTANCE.getTypography(composer, MaterialTheme.$stable).getLabelSmall();
            long timeColor = ColorValue.PALETTE.white();
            FontWeight.Companion fontWeight = FontWeight.Companion;
            // Draws the match time with the theme's labelSmall style in the palette white and
            // black weight. The integer arguments at the end are Compose flag masks for changed
            // and defaulted parameters.
            TextComposables.Text(time, timeModifier, timeColor, 0L, null, fontWeight.getBlack(), null, 0L, null, null, 0L, 0, false, 0, 0, null, timeStyle, composer, 197040, 0, 65496);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }

    // Body of a match card, placed in the Card's column scope. It emits one Box that fills the
    // card, with three children: a header row (league name and time badge), a teams row (home
    // column, the text VS, away column) and, only when a channel is present, a strip aligned to
    // the bottom. The focused and isTv flags come from MatchCard, so focus changes and TV sizing
    // reach this body only through those arguments.
    public static Unit MatchCardContent(final FootballMatch footballMatch, long accentColor, boolean focused, boolean isTv, ColumnScope columnScope, Composer composer, int changed) {
        // Null check on the scope receiver; a null scope throws before anything is emitted.
        columnScope.getClass();
        // Skips when bit 16 is set and the low force bit is clear, that is when the masked value
        // is exactly 16, and the composer allows skipping.
        if ((changed & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-692250871, changed, -1, "com.lorriza.player.ui.MatchCard.<anonymous>.<anonymous> (CommonComponents.kt:259)");
            }
            Modifier.Companion modifierCompanion = Modifier.Companion;
            Modifier boxModifier = Sizes.fillMaxSize(modifierCompanion, 0.0f, 1, null);
            Alignment.Companion alignment = Alignment.Companion;
            // A top-start Box measure policy with no minimum-size propagation; children that do
            // not align themselves stack from the top-left corner.
            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(alignment.getTopStart(), false);
            int boxKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap boxLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier boxMaterialized = ComposedModifierKt.materializeModifier(composer, boxModifier);
            ComposeUiNode.Companion node = ComposeUiNode.Companion;
            Function0<ComposeUiNode> boxFactory = node.getConstructor();
            // Emitting a node needs a composer with an applier; otherwise invalidApplier reports
            // the error before any node is touched.
            if (!Objects.nonNull(composer.getApplier())) {
                ComposablesKt.invalidApplier();
            }
            // On first composition (inserting) a fresh layout node is created from the factory. On
            // later compositions the node already at this position is reused, so the node
            // structure must be identical on every run.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(boxFactory);
            } else {
                composer.useNode();
            }
            Composer boxUpdater = LayoutUpdater.wrap(composer);
            LayoutUpdater.set(boxUpdater, boxPolicy, node.getSetMeasurePolicy());
            LayoutUpdater.set(boxUpdater, boxLocalMap, node.getSetResolvedCompositionLocals());
            Function2 setBoxKeyHash = node.getSetCompositeKeyHash();
            // The composite key hash is pushed to the node only when the node is new or the
            // remembered hash differs, which avoids rewriting an unchanged value on every
            // recomposition.
            if (boxUpdater.getInserting() || !Intrinsics.areEqual(boxUpdater.rememberedValue(), Integer.valueOf(boxKeyHash))) {
                boxUpdater.updateRememberedValue(Integer.valueOf(boxKeyHash));
                boxUpdater.apply(Integer.valueOf(boxKeyHash), setBoxKeyHash);
            }
            LayoutUpdater.set(boxUpdater, boxMaterialized, node.getSetModifier());
            // The box scope is held for the channel strip, which uses align to pin itself to the
            // bottom of this Box.
            BoxScope boxScope = BoxScopeInstance.INSTANCE;
            // Header row spans the card width with 12dp and 8dp of padding around its contents.
            Modifier headerModifier = Paddings.padding(Sizes.fillMaxWidth(modifierCompanion, 0.0f, 1, null), DpKt.getDp(12.0f), DpKt.getDp(8.0f));
            Arrangement arrangement = Arrangement.INSTANCE;
            // SpaceBetween puts the league text at the start and the time badge at the end, both
            // centred vertically.
            MeasurePolicy headerPolicy = RowKt.rowMeasurePolicy(arrangement.getSpaceBetween(), alignment.getCenterVertically(), composer, 54);
            int headerKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap headerLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier headerMaterialized = ComposedModifierKt.materializeModifier(composer, headerModifier);
            Function0<ComposeUiNode> headerFactory = node.getConstructor();
            if (!Objects.nonNull(composer.getApplier())) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(headerFactory);
            } else {
                composer.useNode();
            }
            Composer headerUpdater = LayoutUpdater.wrap(composer);
            LayoutUpdater.set(headerUpdater, headerPolicy, node.getSetMeasurePolicy());
            LayoutUpdater.set(headerUpdater, headerLocalMap, node.getSetResolvedCompositionLocals());
            Function2 setHeaderKeyHash = node.getSetCompositeKeyHash();
            if (headerUpdater.getInserting() || !Intrinsics.areEqual(headerUpdater.rememberedValue(), Integer.valueOf(headerKeyHash))) {
                headerUpdater.updateRememberedValue(Integer.valueOf(headerKeyHash));
                headerUpdater.apply(Integer.valueOf(headerKeyHash), setHeaderKeyHash);
            }
            LayoutUpdater.set(headerUpdater, headerMaterialized, node.getSetModifier());
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            String league = footballMatch.getLeague();
            // When the shortened name comes back with fewer characters than the league name, "..."
            // is added. take keeps the first 15 characters, so a 20-character league
            // shows as 15 characters plus "...", 18 in all, and a league of 15 characters or fewer
            // is shown unchanged.
            String shortLeague = StringsKt.take(league, 15);
            if (shortLeague.length() < league.length()) {
                shortLeague = shortLeague + "...";
            }
            MaterialTheme theme = MaterialTheme.INSTANCE;
            int themeStable = MaterialTheme.$stable;
            TextStyle leagueStyle = theme.getTypography(composer, themeStable).getLabelSmall();
            // The league text uses the caller's accent colour at 0.8 alpha. The mask 14 leaves the
            // other colour components at their defaults.
            long leagueColor = ColorValue.copy(accentColor, 0.8f, 0.0f, 0.0f, 0.0f, 14, null);
            FontWeight.Companion fontWeight = FontWeight.Companion;
            FontWeight leagueWeight = fontWeight.getBold();
            // Weight 1 lets the league text take all width left after the badge, so the badge
            // keeps its natural width whatever the league name's length.
            TextComposables.Text(shortLeague, RowScopeWeight.weight(rowScope, modifierCompanion, 1.0f, false, 2, null), leagueColor, 0L, null, leagueWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, leagueStyle, composer, 196608, 0, 65496);
            // The time badge takes the accent colour only while the card is focused on TV.
            // Otherwise it uses the neutral colour from ColorValue.PALETTE.darkGray().
            long badgeColor = focused ? accentColor : ColorValue.PALETTE.darkGray();
            // The time badge is a Surface with 4dp rounded corners. Its content lambda is
            // remembered under the same key as MatchTime's trace key and captures footballMatch,
            // so it always shows the time of the match passed in.
            SurfaceComposables.Surface(null, RoundedShapes.of(DpKt.getDp(4.0f)), badgeColor, 0L, 0.0f, 0.0f, null, (Function2) ComposableLambdaKt.rememberComposableLambda(842706894, true, new Function2() {
                public final Object invoke(Object innerComposer, Object innerChanged) {
                    return CommonComponentsKt.MatchTime(footballMatch, (Composer) innerComposer, ((Integer) innerChanged).intValue());
                }
            }, composer, 54), composer, 12582912, 121);
            // Closes the header row node, so the next node becomes the Box's second child instead
            // of a third child of the header.
            composer.endNode();
            // The teams row fills the remaining box area, with vertical padding of 16dp and 24dp
            // so it clears the header and the channel strip.
            Modifier teamsModifier = Paddings.padding(Sizes.fillMaxSize(modifierCompanion, 0.0f, 1, null), 0.0f, DpKt.getDp(16.0f), 0.0f, DpKt.getDp(24.0f), 5, null);
            // SpaceEvenly spreads home column, VS and away column across the row, all centred
            // vertically.
            MeasurePolicy teamsPolicy = RowKt.rowMeasurePolicy(arrangement.getSpaceEvenly(), alignment.getCenterVertically(), composer, 54);
            int teamsKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap teamsLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier teamsMaterialized = ComposedModifierKt.materializeModifier(composer, teamsModifier);
            Function0<ComposeUiNode> teamsFactory = node.getConstructor();
            if (!Objects.nonNull(composer.getApplier())) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(teamsFactory);
            } else {
                composer.useNode();
            }
            Composer teamsUpdater = LayoutUpdater.wrap(composer);
            LayoutUpdater.set(teamsUpdater, teamsPolicy, node.getSetMeasurePolicy());
            LayoutUpdater.set(teamsUpdater, teamsLocalMap, node.getSetResolvedCompositionLocals());
            Function2 setTeamsKeyHash = node.getSetCompositeKeyHash();
            if (teamsUpdater.getInserting() || !Intrinsics.areEqual(teamsUpdater.rememberedValue(), Integer.valueOf(teamsKeyHash))) {
                teamsUpdater.updateRememberedValue(Integer.valueOf(teamsKeyHash));
                teamsUpdater.apply(Integer.valueOf(teamsKeyHash), setTeamsKeyHash);
            }
            LayoutUpdater.set(teamsUpdater, teamsMaterialized, node.getSetModifier());
            Alignment.Horizontal homeAlignment = alignment.getCenterHorizontally();
            // Home and away columns each get weight 1, so they share the leftover width equally
            // and VS keeps only its natural width between them.
            Modifier homeModifier = RowScopeWeight.weight(rowScope, modifierCompanion, 1.0f, false, 2, null);
            MeasurePolicy homePolicy = ColumnKt.columnMeasurePolicy(arrangement.getTop(), homeAlignment, composer, 48);
            int homeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap homeLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier homeMaterialized = ComposedModifierKt.materializeModifier(composer, homeModifier);
            Function0<ComposeUiNode> homeFactory = node.getConstructor();
            if (!Objects.nonNull(composer.getApplier())) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(homeFactory);
            } else {
                composer.useNode();
            }
            Composer homeUpdater = LayoutUpdater.wrap(composer);
            LayoutUpdater.set(homeUpdater, homePolicy, node.getSetMeasurePolicy());
            LayoutUpdater.set(homeUpdater, homeLocalMap, node.getSetResolvedCompositionLocals());
            Function2 setHomeKeyHash = node.getSetCompositeKeyHash();
            if (homeUpdater.getInserting() || !Intrinsics.areEqual(homeUpdater.rememberedValue(), Integer.valueOf(homeKeyHash))) {
                homeUpdater.updateRememberedValue(Integer.valueOf(homeKeyHash));
                homeUpdater.apply(Integer.valueOf(homeKeyHash), setHomeKeyHash);
            }
            LayoutUpdater.set(homeUpdater, homeMaterialized, node.getSetModifier());
            ColumnScopeInstance columnScopeInstance = ColumnScopeInstance.INSTANCE;
            String homeLogo = footballMatch.getHomeLogo();
            // Team logos are 44dp square on TV and 36dp otherwise, which matches the taller TV
            // card.
            Modifier homeLogoModifier = Sizes.size(modifierCompanion, isTv ? DpKt.getDp(44.0f) : DpKt.getDp(36.0f));
            ContentScale.Companion contentScale = ContentScale.Companion;
            // The home logo is loaded from the match's logo value with no content description, and
            // scale Fit keeps the whole logo visible inside the square.
            AsyncImages.AsyncImage(homeLogo, null, homeLogoModifier, null, null, null, contentScale.getFit(), 0.0f, null, 0, false, null, composer, 1572912, 0, 4024);
            // A 4dp gap separates the logo from the team name.
            SpacerKt.Spacer(Sizes.height(modifierCompanion, DpKt.getDp(4.0f)), composer, 6);
            String homeTeam = footballMatch.getHomeTeam();
            long homeFontSize = TextUnitKt.getSp(11);
            ColorValue.Palette colors = ColorValue.PALETTE;
            long homeColor = colors.white();
            FontWeight homeWeight = fontWeight.getBold();
            MarqueeMode.Modes marqueeMode = MarqueeMode.MODES;
            // Team names are 11sp, bold and white. The maxLines value of 1 together with
            // basicMarquee makes a long name scroll sideways instead of wrapping.
            TextComposables.Text(homeTeam, Marquees.basicMarquee(modifierCompanion, 0, marqueeMode.immediately(), 0, 0, null, 0.0f, 61, null), homeColor, homeFontSize, null, homeWeight, null, 0L, null, null, 0L, 0, false, 1, 0, null, null, composer, 200064, 3072, 122832);
            // Closes the home column, so the VS text is emitted as a direct child of the teams
            // row.
            composer.endNode();
            FontWeight versusWeight = fontWeight.getBlack();
            // The separator is fixed text at 12sp in black weight, using the palette gray at half
            // alpha.
            TextComposables.Text("VS", null, ColorValue.copy(colors.gray(), 0.5f, 0.0f, 0.0f, 0.0f, 14, null), TextUnitKt.getSp(12), null, versusWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 200070, 0, 131026);
            Alignment.Horizontal awayAlignment = alignment.getCenterHorizontally();
            Modifier awayModifier = RowScopeWeight.weight(rowScope, modifierCompanion, 1.0f, false, 2, null);
            MeasurePolicy awayPolicy = ColumnKt.columnMeasurePolicy(arrangement.getTop(), awayAlignment, composer, 48);
            int awayKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap awayLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier awayMaterialized = ComposedModifierKt.materializeModifier(composer, awayModifier);
            Function0<ComposeUiNode> awayFactory = node.getConstructor();
            if (!Objects.nonNull(composer.getApplier())) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(awayFactory);
            } else {
                composer.useNode();
            }
            Composer awayUpdater = LayoutUpdater.wrap(composer);
            LayoutUpdater.set(awayUpdater, awayPolicy, node.getSetMeasurePolicy());
            LayoutUpdater.set(awayUpdater, awayLocalMap, node.getSetResolvedCompositionLocals());
            Function2 setAwayKeyHash = node.getSetCompositeKeyHash();
            if (awayUpdater.getInserting() || !Intrinsics.areEqual(awayUpdater.rememberedValue(), Integer.valueOf(awayKeyHash))) {
                awayUpdater.updateRememberedValue(Integer.valueOf(awayKeyHash));
                awayUpdater.apply(Integer.valueOf(awayKeyHash), setAwayKeyHash);
            }
            LayoutUpdater.set(awayUpdater, awayMaterialized, node.getSetModifier());
            // The away side is built exactly like the home side, with logo, 4dp gap and a
            // single-line scrolling name, so both halves line up.
            AsyncImages.AsyncImage(footballMatch.getAwayLogo(), null, Sizes.size(modifierCompanion, isTv ? DpKt.getDp(44.0f) : DpKt.getDp(36.0f)), null, null, null, contentScale.getFit(), 0.0f, null, 0, false, null, composer, 1572912, 0, 4024);
            SpacerKt.Spacer(Sizes.height(modifierCompanion, DpKt.getDp(4.0f)), composer, 6);
            String awayTeam = footballMatch.getAwayTeam();
            long awayFontSize = TextUnitKt.getSp(11);
            long awayColor = colors.white();
            FontWeight awayWeight = fontWeight.getBold();
            TextComposables.Text(awayTeam, Marquees.basicMarquee(modifierCompanion, 0, marqueeMode.immediately(), 0, 0, null, 0.0f, 61, null), awayColor, awayFontSize, null, awayWeight, null, 0L, null, null, 0L, 0, false, 1, 0, null, null, composer, 200064, 3072, 122832);
            // The first endNode closes the away column and the second closes the teams row.
            // Dropping either would nest the channel strip in the wrong parent.
            composer.endNode();
            composer.endNode();
            CharSequence channel = footballMatch.getChannel();
            // Both branches open a replace group with different keys and share the endReplaceGroup
            // below. The empty-channel branch emits nothing, so switching between having and not
            // having a channel replaces the group instead of misaligning later slots.
            if (channel == null || channel.length() == 0) {
                composer.startReplaceGroup(-780162541);
            } else {
                composer.startReplaceGroup(-766694777);
                // The channel strip is full width and aligned to the bottom centre of the Box,
                // over a black background at 0.4 alpha with 4dp vertical padding, so it overlays
                // the lower edge of the card.
                Modifier channelModifier = Paddings.padding(Backgrounds.background(boxScope.align(Sizes.fillMaxWidth(modifierCompanion, 0.0f, 1, null), alignment.getBottomCenter()), ColorValue.copy(colors.black(), 0.4f, 0.0f, 0.0f, 0.0f, 14, null), null, 2, null), 0.0f, DpKt.getDp(4.0f), 1, null);
                MeasurePolicy channelPolicy = BoxKt.maybeCachedBoxMeasurePolicy(alignment.getCenter(), false);
                int channelKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                CompositionLocalMap channelLocalMap = composer.getCurrentCompositionLocalMap();
                Modifier channelMaterialized = ComposedModifierKt.materializeModifier(composer, channelModifier);
                Function0<ComposeUiNode> channelFactory = node.getConstructor();
                if (!Objects.nonNull(composer.getApplier())) {
                    ComposablesKt.invalidApplier();
                }
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(channelFactory);
                } else {
                    composer.useNode();
                }
                Composer channelUpdater = LayoutUpdater.wrap(composer);
                LayoutUpdater.set(channelUpdater, channelPolicy, node.getSetMeasurePolicy());
                LayoutUpdater.set(channelUpdater, channelLocalMap, node.getSetResolvedCompositionLocals());
                Function2 setChannelKeyHash = node.getSetCompositeKeyHash();
                if (channelUpdater.getInserting() || !Intrinsics.areEqual(channelUpdater.rememberedValue(), Integer.valueOf(channelKeyHash))) {
                    channelUpdater.updateRememberedValue(Integer.valueOf(channelKeyHash));
                    channelUpdater.apply(Integer.valueOf(channelKeyHash), setChannelKeyHash);
                }
                LayoutUpdater.set(channelUpdater, channelMaterialized, node.getSetModifier());
                String channelName = footballMatch.getChannel();
                // The channel is read again here, and a null value becomes an empty string so the
                // Text call always gets a non-null value.
                String channelText = channelName == null ? "" : channelName;
                TextStyle channelStyle = theme.getTypography(composer, themeStable).getLabelSmall();
                long channelColor = ColorValue.copy(colors.white(), 0.9f, 0.0f, 0.0f, 0.0f, 14, null);
                long channelFontSize = TextUnitKt.getSp(10);
                // The channel name is drawn at 10sp in white at 0.9 alpha with the labelSmall
                // style, on one line with a marquee, so long names scroll within the strip.
                TextComposables.Text(channelText, Marquees.basicMarquee(modifierCompanion, 0, marqueeMode.immediately(), 0, 0, null, 0.0f, 61, null), channelColor, channelFontSize, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, channelStyle, composer, 3456, 3072, 57328);
                composer.endNode();
            }
            // Ends whichever replace group the channel check opened. The outer endNode that
            // follows closes the Box that holds the whole body.
            composer.endReplaceGroup();
            composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }

    // Restart entry for VerticalPosterCard. It re-invokes the card with the arguments captured at
    // the last run and with the force bit set in the original flags.
    public static Unit updateVerticalPosterCard(ContinueWatchingItem continueWatchingItem, long accentColor, boolean isTv, Function0 onClick, int changed, Composer composer, int force) {
        VerticalPosterCard(continueWatchingItem, accentColor, isTv, onClick, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    // Restart entry for CategoryItem. The defaults mask is passed through as it was, so an omitted
    // modifier is again replaced by the default one on restart.
    public static Unit updateCategoryItem(String title, boolean selected, Modifier modifier, Function0 onClick, int changed, int defaults, Composer composer, int force) {
        CategoryItem(title, selected, modifier, onClick, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    // Restart entry for ErrorStateView. It re-invokes the view with the same message and click
    // handler and with the force bit set.
    public static Unit updateErrorStateView(String message, Function0 onClick, int changed, Composer composer, int force) {
        ErrorStateView(message, onClick, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    // Focus callback target for MatchCard. It stores the current focus flag in the card's
    // remembered state, which triggers recomposition of the border and of the badge colour.
    public static Unit onMatchFocusChanged(MutableState focusedState, FocusState focusState) {
        focusState.getClass();
        setMatchFocused(focusedState, focusState.isFocused());
        return Unit.INSTANCE;
    }

    // Focus callback target for VerticalPosterCard. Writing the flag changes the border, elevation
    // and caption style on the next composition.
    public static Unit onPosterFocusChanged(MutableState focusedState, FocusState focusState) {
        focusState.getClass();
        setPosterFocused(focusedState, focusState.isFocused());
        return Unit.INSTANCE;
    }

    // Body of a poster card: one Box filling the card that shows the item's icon, with the item's
    // name as its content description.
    public static Unit VerticalPosterContent(ContinueWatchingItem continueWatchingItem, ColumnScope columnScope, Composer composer, int changed) {
        columnScope.getClass();
        // Same skip rule as the match card body: bit 16 set, low force bit clear, and a composer
        // that allows skipping.
        if ((changed & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(799359942, changed, -1, "com.lorriza.player.ui.VerticalPosterCard.<anonymous>.<anonymous> (CommonComponents.kt:207)");
            }
            Modifier.Companion modifierCompanion = Modifier.Companion;
            Modifier boxModifier = Sizes.fillMaxSize(modifierCompanion, 0.0f, 1, null);
            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            int boxKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap boxLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier boxMaterialized = ComposedModifierKt.materializeModifier(composer, boxModifier);
            ComposeUiNode.Companion node = ComposeUiNode.Companion;
            Function0<ComposeUiNode> boxFactory = node.getConstructor();
            if (!Objects.nonNull(composer.getApplier())) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(boxFactory);
            } else {
                composer.useNode();
            }
            Composer boxUpdater = LayoutUpdater.wrap(composer);
            LayoutUpdater.set(boxUpdater, boxPolicy, node.getSetMeasurePolicy());
            LayoutUpdater.set(boxUpdater, boxLocalMap, node.getSetResolvedCompositionLocals());
            Function2 setBoxKeyHash = node.getSetCompositeKeyHash();
            if (boxUpdater.getInserting() || !Intrinsics.areEqual(boxUpdater.rememberedValue(), Integer.valueOf(boxKeyHash))) {
                boxUpdater.updateRememberedValue(Integer.valueOf(boxKeyHash));
                boxUpdater.apply(Integer.valueOf(boxKeyHash), setBoxKeyHash);
            }
            LayoutUpdater.set(boxUpdater, boxMaterialized, node.getSetModifier());
            BoxScopeInstance boxScopeInstance = BoxScopeInstance.INSTANCE;
            // Crop scales the image to cover the whole card and cuts off whatever overflows, so
            // posters of any aspect ratio fill the fixed card size.
            AsyncImages.AsyncImage(continueWatchingItem.getIcon(), continueWatchingItem.getName(), Sizes.fillMaxSize(modifierCompanion, 0.0f, 1, null), null, null, null, ContentScale.Companion.getCrop(), 0.0f, null, 0, false, null, composer, 1573248, 0, 4024);
            // Closes the Box; the card itself is closed by VerticalPosterCard after the Card call
            // returns.
            composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }

    // Text of a category entry. It is white and bold when the entry is focused on TV or selected,
    // and gray with normal weight otherwise. For example, a selected but unfocused entry gets
    // white and bold, and an unselected unfocused one gets gray and normal.
    public static Unit CategoryItemLabel(boolean focused, boolean selected, String title, Composer composer, int changed) {
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-47240618, changed, -1, "com.lorriza.player.ui.CategoryItem.<anonymous> (CommonComponents.kt:65)");
            }
            // Padding of 8dp and 10dp sets the touch and focus target size around the label.
            Modifier labelModifier = Paddings.padding(Modifier.Companion, DpKt.getDp(8.0f), DpKt.getDp(10.0f));
            TextStyle labelStyle = MaterialTheme.INSTANCE.getTypography(composer, MaterialTheme.$stable).getBodyMedium();
            long labelColor = (focused || selected) ? ColorValue.PALETTE.white() : ColorValue.PALETTE.gray();
            FontWeight.Companion fontWeight = FontWeight.Companion;
            // The title is limited to one line with ellipsis overflow, so a long category name
            // ends in an ellipsis instead of wrapping.
            TextComposables.Text(title, labelModifier, labelColor, 0L, null, (selected || focused) ? fontWeight.getBold() : fontWeight.getNormal(), null, 0L, null, null, 0L, TextOverflowMode.MODES.ellipsis(), false, 1, 0, null, labelStyle, composer, 48, 3120, 55256);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }

    // A full-width clickable category entry. Its container colour, border and label style depend
    // on whether it is selected and whether it has focus on a device treated as TV. TV detection,
    // the focus state and the focus callback are each remembered once per call site, in that slot
    // order.
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public static final void CategoryItem(@NotNull final String title, final boolean selected, @Nullable Modifier modifier, @NotNull final Function0<Unit> onClick, @Nullable Composer composer, final int changed, final int defaults) {
        // Both required arguments are null-checked up front; a null title or click handler throws
        // before the restart group opens.
        title.getClass();
        onClick.getClass();
        Composer groupComposer = composer.startRestartGroup(-761955583);
        // The dirty mask holds one slot per parameter. A slot is set to 4 when the composer sees a
        // new value and to 2 when the value is the same, and each comparison runs only when the
        // caller's flags leave that slot undecided.
        int dirty = changed;
        if ((changed & 6) == 0) {
            dirty |= groupComposer.changed(title) ? 4 : 2;
        }
        if ((changed & 48) == 0) {
            dirty |= groupComposer.changed(selected) ? 32 : 16;
        }
        // Bit 4 of the defaults mask means the modifier argument was omitted. Its slot is then
        // marked with 384 (both bits) so it never forces recomposition by itself.
        int modifierDefault = defaults & 4;
        if (modifierDefault != 0) {
            dirty |= 384;
        } else if ((changed & 384) == 0) {
            dirty |= groupComposer.changed(modifier) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= groupComposer.changedInstance(onClick) ? 2048 : 1024;
        }
        // Skips only when every slot reads unchanged and the low force bit is clear. With title 2,
        // selected 16, modifier 128 and onClick 1024 the masked value is 1170; any changed slot,
        // such as selected flipping to 32, breaks the match and the entry is redrawn.
        if ((dirty & 1171) == 1170 && groupComposer.getSkipping()) {
            groupComposer.skipToGroupEnd();
        } else {
            // The default modifier is applied only on the redraw path, after the skip check has
            // used the flag bits.
            if (modifierDefault != 0) {
                modifier = Modifier.Companion;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-761955583, dirty, -1, "com.lorriza.player.ui.CategoryItem (CommonComponents.kt:40)");
            }
            // The Android Context from the composition locals is needed for the UI mode and
            // package manager checks.
            final Context context = groupComposer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            Object rememberedTvMode = groupComposer.rememberedValue();
            boolean focusedOnTv = false;
            Composer.Companion composerCompanion = Composer.Companion;
            // TV detection runs once per call site, on first composition, and the Boolean is kept
            // in the first remembered slot. Later recompositions reuse it without asking the
            // system services again.
            if (rememberedTvMode == composerCompanion.getEmpty()) {
                // Television UI mode, leanback devices and devices without a touchscreen count as TV
                Object systemService = context.getSystemService(Context.UI_MODE_SERVICE);
                // getClass() turns a missing UI mode service into a NullPointerException before
                // the cast.
                systemService.getClass();
                rememberedTvMode = Boolean.valueOf(((UiModeManager) systemService).getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION || context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_LEANBACK) || !context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_TOUCHSCREEN));
                groupComposer.updateRememberedValue(rememberedTvMode);
            }
            final boolean isTv = ((Boolean) rememberedTvMode).booleanValue();
            // The second remembered slot holds the focus state, starting as false, so the entry
            // appears unfocused until the first focus event arrives.
            Object rememberedState = groupComposer.rememberedValue();
            if (rememberedState == composerCompanion.getEmpty()) {
                rememberedState = SnapshotStates.mutableStateOf(Boolean.FALSE, null, 2, null);
                groupComposer.updateRememberedValue(rememberedState);
            }
            final MutableState focusedState = (MutableState) rememberedState;
            // Focus counts only on TV; on touch devices focus events still update the state but
            // never change the look.
            if (isCategoryFocused(focusedState) && isTv) {
                focusedOnTv = true;
            }
            long containerColor = ColorValue.primary(MaterialTheme.INSTANCE.getColorScheme(groupComposer, MaterialTheme.$stable));
            Modifier fillWidthModifier = Sizes.fillMaxWidth(modifier, 0.0f, 1, null);
            // The third remembered slot holds the focus callback. It captures the remembered state
            // object, so the one lambda created on first composition keeps writing to the right
            // state.
            Object rememberedCallback = groupComposer.rememberedValue();
            if (rememberedCallback == composerCompanion.getEmpty()) {
                rememberedCallback = new Function1() {
                    public final Object invoke(Object focusState) {
                        return CommonComponentsKt.onCategoryFocusChanged(focusedState, (FocusState) focusState);
                    }
                };
                groupComposer.updateRememberedValue(rememberedCallback);
            }
            Modifier focusModifier = FocusChangedModifierKt.onFocusChanged(fillWidthModifier, (Function1) rememberedCallback);
            // The 8dp rounded shape is shared by the container colour and by the focus border.
            RoundedCornerShape shape = RoundedShapes.of(DpKt.getDp(8.0f));
            // When the item is focused on TV it keeps the full theme container colour. Otherwise a
            // selected item gets that colour at 0.3 alpha, and an unselected item gets the
            // separate colour from ColorValue.PALETTE.transparent().
            if (!focusedOnTv) {
                containerColor = selected ? ColorValue.copy(containerColor, 0.3f, 0.0f, 0.0f, 0.0f, 14, null) : ColorValue.PALETTE.transparent();
            }
            // The focus flag is copied into a final local so the label lambda can capture it.
            final boolean labelFocused = focusedOnTv;
            // A 2dp white border is drawn only when the entry is focused on TV. The value (dirty
            // >> 9) & 14 moves onClick's slot into the Surface's first parameter slot; for example
            // a changed onClick at 2048 becomes 4.
            SurfaceComposables.Surface(onClick, focusModifier, false, shape, containerColor, 0L, 0.0f, 0.0f, focusedOnTv ? BorderStrokes.of(DpKt.getDp(2.0f), ColorValue.PALETTE.white()) : null, null, (Function2) ComposableLambdaKt.rememberComposableLambda(-47240618, true, new Function2() {
                public final Object invoke(Object innerComposer, Object innerChanged) {
                    return CommonComponentsKt.CategoryItemLabel(labelFocused, selected, title, (Composer) innerComposer, ((Integer) innerChanged).intValue());
                }
            }, groupComposer, 54), groupComposer, (dirty >> 9) & 14, 6, 740);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // endRestartGroup returns a scope only when this composition read observable state.
        // Registering updateScope lets Compose later re-run the entry on its own with the original
        // arguments and flags.
        ScopeUpdateScope scope = groupComposer.endRestartGroup();
        if (scope != null) {
            // The modifier is captured after any default substitution. The restart path still
            // passes the original defaults mask, which reapplies the default on the next run.
            final Modifier finalModifier = modifier;
            scope.updateScope(new Function2() {
                public final Object invoke(Object innerComposer, Object innerChanged) {
                    return CommonComponentsKt.updateCategoryItem(title, selected, finalModifier, onClick, changed, defaults, (Composer) innerComposer, ((Integer) innerChanged).intValue());
                }
            });
        }
    }

    // Reads the focus state's Boolean; unboxing throws if the state holds null.
    public static final boolean isCategoryFocused(MutableState<Boolean> focusedState) {
        return focusedState.getValue().booleanValue();
    }

    // Writes the focus flag. Any composition that read the state through isCategoryFocused is
    // invalidated by the write.
    public static final void setCategoryFocused(MutableState<Boolean> focusedState, boolean focused) {
        focusedState.setValue(focused);
    }

    // Centred full-screen error view: a round icon, a fixed headline, the message (or a generic
    // replacement for it) and a wide retry button that calls onClick. The shown text is computed
    // from the message and remembered, and is recomputed only when the message changes.
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public static final void ErrorStateView(@NotNull final String message, @NotNull final Function0<Unit> onClick, @Nullable Composer composer, final int changed) {
        message.getClass();
        onClick.getClass();
        Composer groupComposer = composer.startRestartGroup(1763172625);
        int dirty = changed;
        if ((changed & 6) == 0) {
            dirty |= groupComposer.changed(message) ? 4 : 2;
        }
        if ((changed & 48) == 0) {
            dirty |= groupComposer.changedInstance(onClick) ? 32 : 16;
        }
        // Skips when the message slot (2) and the onClick slot (16) both read unchanged and the
        // force bit is clear, giving exactly 18 under the mask 19.
        if ((dirty & 19) == 18 && groupComposer.getSkipping()) {
            groupComposer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1763172625, dirty, -1, "com.lorriza.player.ui.ErrorStateView (CommonComponents.kt:81)");
            }
            // True only when the message slot reports a changed value (4). In that case the
            // remembered display text is recomputed even though a cached value exists.
            boolean messageChanged = (dirty & 14) == 4;
            Object rememberedMessage = groupComposer.rememberedValue();
            if (messageChanged || rememberedMessage == Composer.Companion.getEmpty()) {
                // Messages that expose server addresses or playlist paths are replaced by a generic text
                if (!StringsKt.contains(message, "http://", false) && !StringsKt.contains(message, "https://", false) && !StringsKt.contains(message, ".php", false) && !StringsKt.contains(message, ".m3u", false)) {
                    rememberedMessage = message;
                } else {
                    // The replacement is a fixed Portuguese sentence; it is cached in the same
                    // slot as a passed-through message would be.
                    rememberedMessage = "Ocorreu um problema ao conectar com o servidor. O conteúdo pode estar temporariamente indisponível ou sua conexão caiu.";
                }
                groupComposer.updateRememberedValue(rememberedMessage);
            }
            String displayMessage = (String) rememberedMessage;
            Modifier.Companion modifierCompanion = Modifier.Companion;
            Modifier boxModifier = Sizes.fillMaxSize(modifierCompanion, 0.0f, 1, null);
            Alignment.Companion alignment = Alignment.Companion;
            // The outer Box fills the screen and centres its single child, the column.
            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(alignment.getCenter(), false);
            int boxKeyHash = ComposablesKt.getCurrentCompositeKeyHash(groupComposer, 0);
            CompositionLocalMap boxLocalMap = groupComposer.getCurrentCompositionLocalMap();
            Modifier boxMaterialized = ComposedModifierKt.materializeModifier(groupComposer, boxModifier);
            ComposeUiNode.Companion node = ComposeUiNode.Companion;
            Function0<ComposeUiNode> boxFactory = node.getConstructor();
            if (!Objects.nonNull(groupComposer.getApplier())) {
                ComposablesKt.invalidApplier();
            }
            groupComposer.startReusableNode();
            if (groupComposer.getInserting()) {
                groupComposer.createNode(boxFactory);
            } else {
                groupComposer.useNode();
            }
            Composer boxUpdater = LayoutUpdater.wrap(groupComposer);
            LayoutUpdater.set(boxUpdater, boxPolicy, node.getSetMeasurePolicy());
            LayoutUpdater.set(boxUpdater, boxLocalMap, node.getSetResolvedCompositionLocals());
            Function2 setBoxKeyHash = node.getSetCompositeKeyHash();
            if (boxUpdater.getInserting() || !Intrinsics.areEqual(boxUpdater.rememberedValue(), Integer.valueOf(boxKeyHash))) {
                boxUpdater.updateRememberedValue(Integer.valueOf(boxKeyHash));
                boxUpdater.apply(Integer.valueOf(boxKeyHash), setBoxKeyHash);
            }
            LayoutUpdater.set(boxUpdater, boxMaterialized, node.getSetModifier());
            BoxScopeInstance boxScopeInstance = BoxScopeInstance.INSTANCE;
            Alignment.Horizontal centerHorizontally = alignment.getCenterHorizontally();
            // The column has 32dp padding on every side and centres its children horizontally.
            Modifier columnModifier = Paddings.padding(modifierCompanion, DpKt.getDp(32.0f));
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), centerHorizontally, groupComposer, 48);
            int columnKeyHash = ComposablesKt.getCurrentCompositeKeyHash(groupComposer, 0);
            CompositionLocalMap columnLocalMap = groupComposer.getCurrentCompositionLocalMap();
            Modifier columnMaterialized = ComposedModifierKt.materializeModifier(groupComposer, columnModifier);
            Function0<ComposeUiNode> columnFactory = node.getConstructor();
            if (!Objects.nonNull(groupComposer.getApplier())) {
                ComposablesKt.invalidApplier();
            }
            groupComposer.startReusableNode();
            if (groupComposer.getInserting()) {
                groupComposer.createNode(columnFactory);
            } else {
                groupComposer.useNode();
            }
            Composer columnUpdater = LayoutUpdater.wrap(groupComposer);
            LayoutUpdater.set(columnUpdater, columnPolicy, node.getSetMeasurePolicy());
            LayoutUpdater.set(columnUpdater, columnLocalMap, node.getSetResolvedCompositionLocals());
            Function2 setColumnKeyHash = node.getSetCompositeKeyHash();
            if (columnUpdater.getInserting() || !Intrinsics.areEqual(columnUpdater.rememberedValue(), Integer.valueOf(columnKeyHash))) {
                columnUpdater.updateRememberedValue(Integer.valueOf(columnKeyHash));
                columnUpdater.apply(Integer.valueOf(columnKeyHash), setColumnKeyHash);
            }
            LayoutUpdater.set(columnUpdater, columnMaterialized, node.getSetModifier());
            ColumnScopeInstance columnScopeInstance = ColumnScopeInstance.INSTANCE;
            // A 100dp square with 50dp corners is a circle. Its background is the palette red at
            // 0.1 alpha, and its content lambda comes from CommonComponentsSingletons.
            Modifier iconModifier = Sizes.size(modifierCompanion, DpKt.getDp(100.0f));
            RoundedCornerShape iconShape = RoundedShapes.of(DpKt.getDp(50.0f));
            ColorValue.Palette colors = ColorValue.PALETTE;
            long iconBackground = ColorValue.copy(colors.red(), 0.1f, 0.0f, 0.0f, 0.0f, 14, null);
            CommonComponentsSingletons singletons = CommonComponentsSingletons.INSTANCE;
            SurfaceComposables.Surface(iconModifier, iconShape, iconBackground, 0L, 0.0f, 0.0f, null, singletons.getIconContent(), groupComposer, 12583302, 120);
            // Spacers of 32dp, 12dp and 48dp separate icon, headline, message and button in that
            // order.
            SpacerKt.Spacer(Sizes.height(modifierCompanion, DpKt.getDp(32.0f)), groupComposer, 6);
            MaterialTheme theme = MaterialTheme.INSTANCE;
            int themeStable = MaterialTheme.$stable;
            TextStyle titleStyle = theme.getTypography(groupComposer, themeStable).getHeadlineSmall();
            long titleColor = colors.white();
            FontWeight titleWeight = FontWeight.Companion.getBold();
            TextAlignMode.Modes textAlign = TextAlignMode.MODES;
            // The headline is fixed Portuguese text, centred, bold and white, in the theme's
            // headlineSmall style.
            TextComposables.Text("Ops! Algo deu errado", null, titleColor, 0L, null, titleWeight, null, 0L, null, TextAlignMode.box(textAlign.center()), 0L, 0, false, 0, 0, null, titleStyle, groupComposer, 196998, 0, 64986);
            SpacerKt.Spacer(Sizes.height(modifierCompanion, DpKt.getDp(12.0f)), groupComposer, 6);
            TextStyle messageStyle = theme.getTypography(groupComposer, themeStable).getBodyMedium();
            long messageColor = colors.gray();
            int centerAlign = textAlign.center();
            // The message is capped at 450dp wide and uses a 22sp line height, so long messages
            // wrap into a readable centred block on wide screens.
            Modifier messageModifier = Sizes.widthIn(modifierCompanion, 0.0f, DpKt.getDp(450.0f), 1, null);
            long lineHeight = TextUnitKt.getSp(22);
            TextComposables.Text(displayMessage, messageModifier, messageColor, 0L, null, null, null, 0L, null, TextAlignMode.box(centerAlign), lineHeight, 0, false, 0, 0, null, messageStyle, groupComposer, 432, 6, 63992);
            SpacerKt.Spacer(Sizes.height(modifierCompanion, DpKt.getDp(48.0f)), groupComposer, 6);
            // The retry button is 240dp wide and 56dp tall, with 12dp corners, the theme's primary
            // colour and 8dp default elevation. onClick is passed through unchanged.
            Modifier buttonModifier = Sizes.width(Sizes.height(modifierCompanion, DpKt.getDp(56.0f)), DpKt.getDp(240.0f));
            RoundedCornerShape buttonShape = RoundedShapes.of(DpKt.getDp(12.0f));
            ButtonStyle buttonDefaults = ButtonStyle.INSTANCE;
            long buttonColor = ColorValue.primary(theme.getColorScheme(groupComposer, themeStable));
            int buttonDefaultsStable = ButtonDefaults.$stable;
            // The value (dirty >> 3) & 14 moves onClick's slot into the button's first parameter
            // slot; for example a changed onClick at 32 becomes 4.
            ButtonKt.Button(onClick, buttonModifier, false, buttonShape, buttonDefaults.colors(buttonColor, 0L, 0L, 0L, groupComposer, buttonDefaultsStable << 12, 14), buttonDefaults.elevation(DpKt.getDp(8.0f), 0.0f, 0.0f, 0.0f, 0.0f, groupComposer, buttonDefaultsStable << 15 | 6, 30), null, null, null, singletons.getButtonContent(), groupComposer, ((dirty >> 3) & 14) | 805306416, 452);
            // Two endNode calls close the column and then the Box, in the reverse order of their
            // creation.
            groupComposer.endNode();
            groupComposer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope scope = groupComposer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new Function2() {
                public final Object invoke(Object innerComposer, Object innerChanged) {
                    return CommonComponentsKt.updateErrorStateView(message, onClick, changed, (Composer) innerComposer, ((Integer) innerChanged).intValue());
                }
            });
        }
    }

    // A clickable match card: an outer column sized for TV or touch, holding a Card with a
    // focus-dependent border whose body is drawn by MatchCardContent. Focus is tracked in a
    // remembered state written by a remembered onFocusChanged callback, and it counts only when
    // isTv is true.
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public static final void MatchCard(@NotNull final FootballMatch footballMatch, final long accentColor, final boolean isTv, @NotNull final Function0<Unit> onClick, @Nullable Composer composer, final int changed) {
        footballMatch.getClass();
        onClick.getClass();
        Composer groupComposer = composer.startRestartGroup(1461689246);
        int dirty = changed;
        if ((changed & 6) == 0) {
            dirty |= groupComposer.changed(footballMatch) ? 4 : 2;
        }
        if ((changed & 48) == 0) {
            dirty |= groupComposer.changed(accentColor) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= groupComposer.changed(isTv) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= groupComposer.changedInstance(onClick) ? 2048 : 1024;
        }
        // Skips when the slots for match (2), accent colour (16), isTv (128) and onClick (1024)
        // all read unchanged and the force bit is clear, making 1170 under the mask 1171.
        if ((dirty & 1171) == 1170 && groupComposer.getSkipping()) {
            groupComposer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1461689246, dirty, -1, "com.lorriza.player.ui.MatchCard (CommonComponents.kt:240)");
            }
            // The first remembered slot holds the focus state, starting as false, so a new card
            // appears unfocused.
            Object rememberedState = groupComposer.rememberedValue();
            Composer.Companion composerCompanion = Composer.Companion;
            if (rememberedState == composerCompanion.getEmpty()) {
                rememberedState = SnapshotStates.mutableStateOf(Boolean.FALSE, null, 2, null);
                groupComposer.updateRememberedValue(rememberedState);
            }
            final MutableState focusedState = (MutableState) rememberedState;
            // With isTv false the card never shows focus styling, whatever the state holds.
            final boolean focused = isMatchFocused(focusedState) && isTv;
            Modifier.Companion modifierCompanion = Modifier.Companion;
            // Card width is 220dp on TV and 190dp otherwise.
            Modifier widthModifier = Sizes.width(modifierCompanion, DpKt.getDp(isTv ? 220.0f : 190.0f));
            // The second remembered slot holds the focus callback. It is created once and captures
            // the remembered state, so later focus events keep writing to the same object.
            Object rememberedCallback = groupComposer.rememberedValue();
            if (rememberedCallback == composerCompanion.getEmpty()) {
                rememberedCallback = new Function1() {
                    public final Object invoke(Object focusState) {
                        return CommonComponentsKt.onMatchFocusChanged(focusedState, (FocusState) focusState);
                    }
                };
                groupComposer.updateRememberedValue(rememberedCallback);
            }
            Modifier focusModifier = FocusChangedModifierKt.onFocusChanged(widthModifier, (Function1) rememberedCallback);
            Alignment.Horizontal centerHorizontally = Alignment.Companion.getCenterHorizontally();
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), centerHorizontally, groupComposer, 48);
            int columnKeyHash = ComposablesKt.getCurrentCompositeKeyHash(groupComposer, 0);
            CompositionLocalMap columnLocalMap = groupComposer.getCurrentCompositionLocalMap();
            // The focus modifier is materialized onto the outer column node, so focus events are
            // reported for the column that wraps the card.
            Modifier columnMaterialized = ComposedModifierKt.materializeModifier(groupComposer, focusModifier);
            ComposeUiNode.Companion node = ComposeUiNode.Companion;
            Function0<ComposeUiNode> columnFactory = node.getConstructor();
            if (!Objects.nonNull(groupComposer.getApplier())) {
                ComposablesKt.invalidApplier();
            }
            groupComposer.startReusableNode();
            if (groupComposer.getInserting()) {
                groupComposer.createNode(columnFactory);
            } else {
                groupComposer.useNode();
            }
            Composer columnUpdater = LayoutUpdater.wrap(groupComposer);
            LayoutUpdater.set(columnUpdater, columnPolicy, node.getSetMeasurePolicy());
            LayoutUpdater.set(columnUpdater, columnLocalMap, node.getSetResolvedCompositionLocals());
            Function2 setColumnKeyHash = node.getSetCompositeKeyHash();
            if (columnUpdater.getInserting() || !Intrinsics.areEqual(columnUpdater.rememberedValue(), Integer.valueOf(columnKeyHash))) {
                columnUpdater.updateRememberedValue(Integer.valueOf(columnKeyHash));
                columnUpdater.apply(Integer.valueOf(columnKeyHash), setColumnKeyHash);
            }
            LayoutUpdater.set(columnUpdater, columnMaterialized, node.getSetModifier());
            ColumnScopeInstance columnScopeInstance = ColumnScopeInstance.INSTANCE;
            // The card fills the column width, at 140dp tall on TV and 120dp otherwise.
            Modifier cardModifier = Sizes.fillMaxWidth(Sizes.height(modifierCompanion, DpKt.getDp(isTv ? 140.0f : 120.0f)), 0.0f, 1, null);
            RoundedCornerShape shape = RoundedShapes.of(DpKt.getDp(12.0f));
            float borderWidth;
            long borderColor;
            // When focused the card gets a 3dp white border; otherwise it gets a 1dp border in
            // white at 0.1 alpha, so the card edge stays visible.
            if (focused) {
                borderWidth = DpKt.getDp(3.0f);
                borderColor = ColorValue.PALETTE.white();
            } else {
                borderWidth = DpKt.getDp(1.0f);
                borderColor = ColorValue.copy(ColorValue.PALETTE.white(), 0.1f, 0.0f, 0.0f, 0.0f, 14, null);
            }
            BorderStroke border = BorderStrokes.of(borderWidth, borderColor);
            // The container uses a fixed packed colour constant instead of a theme colour, with
            // the other card colours left at their defaults.
            CardColors cardColors = CardStyle.INSTANCE.colors(ColorKt.Color(4279900698L), 0L, 0L, 0L, groupComposer, CardDefaults.$stable << 12 | 6, 14);
            // The body lambda captures focused and isTv as they are at this composition, so a
            // focus change recomposes MatchCard and passes fresh values to MatchCardContent.
            CardKt.Card(onClick, cardModifier, false, shape, cardColors, null, border, null, (Function3) ComposableLambdaKt.rememberComposableLambda(-692250871, true, new Function3() {
                public final Object invoke(Object scope, Object innerComposer, Object innerChanged) {
                    return CommonComponentsKt.MatchCardContent(footballMatch, accentColor, focused, isTv, (ColumnScope) scope, (Composer) innerComposer, ((Integer) innerChanged).intValue());
                }
            }, groupComposer, 54), groupComposer, ((dirty >> 9) & 14) | 100663296, 164);
            // Closes the outer column that was opened with the focus modifier.
            groupComposer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope scope = groupComposer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new Function2() {
                public final Object invoke(Object innerComposer, Object innerChanged) {
                    return CommonComponentsKt.updateMatchCard(footballMatch, accentColor, isTv, onClick, changed, (Composer) innerComposer, ((Integer) innerChanged).intValue());
                }
            });
        }
    }

    // Reads the match card's focus flag; unboxing throws if the state holds null.
    public static final boolean isMatchFocused(MutableState<Boolean> focusedState) {
        return focusedState.getValue().booleanValue();
    }

    // Stores the match card's focus flag and invalidates compositions that read it.
    public static final void setMatchFocused(MutableState<Boolean> focusedState, boolean focused) {
        focusedState.setValue(focused);
    }

    // A poster card for a continue-watching item: a column holding a Card with a cropped image,
    // and the item's name below it. Border, elevation and caption style follow focus, and focus
    // counts only when isTv is true.
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public static final void VerticalPosterCard(@NotNull final ContinueWatchingItem continueWatchingItem, final long accentColor, final boolean isTv, @NotNull final Function0<Unit> onClick, @Nullable Composer composer, final int changed) {
        continueWatchingItem.getClass();
        onClick.getClass();
        Composer groupComposer = composer.startRestartGroup(895352411);
        int dirty = changed;
        if ((changed & 6) == 0) {
            dirty |= groupComposer.changed(continueWatchingItem) ? 4 : 2;
        }
        if ((changed & 384) == 0) {
            dirty |= groupComposer.changed(isTv) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= groupComposer.changedInstance(onClick) ? 2048 : 1024;
        }
        // Skips when the item (2), isTv (128) and onClick (1024) slots read unchanged and the
        // force bit is clear, making 1154 under the mask 1155.
        if ((dirty & 1155) == 1154 && groupComposer.getSkipping()) {
            groupComposer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(895352411, dirty, -1, "com.lorriza.player.ui.VerticalPosterCard (CommonComponents.kt:186)");
            }
            // The first remembered slot holds the focus state, starting as false.
            Object rememberedState = groupComposer.rememberedValue();
            Composer.Companion composerCompanion = Composer.Companion;
            if (rememberedState == composerCompanion.getEmpty()) {
                rememberedState = SnapshotStates.mutableStateOf(Boolean.FALSE, null, 2, null);
                groupComposer.updateRememberedValue(rememberedState);
            }
            final MutableState focusedState = (MutableState) rememberedState;
            boolean focused = isPosterFocused(focusedState) && isTv;
            AnimateAsStateKt.animateFloatAsState(focused ? 1.05f : 1.0f, null, 0.0f, null, null, groupComposer, 0, 30);
            Modifier.Companion modifierCompanion = Modifier.Companion;
            // Poster width is 160dp on TV and 120dp otherwise.
            Modifier widthModifier = Sizes.width(modifierCompanion, DpKt.getDp(isTv ? 160.0f : 120.0f));
            // The remembered focus callback captures the remembered state, so the single lambda
            // keeps updating the same object.
            Object rememberedCallback = groupComposer.rememberedValue();
            if (rememberedCallback == composerCompanion.getEmpty()) {
                rememberedCallback = new Function1() {
                    public final Object invoke(Object focusState) {
                        return CommonComponentsKt.onPosterFocusChanged(focusedState, (FocusState) focusState);
                    }
                };
                groupComposer.updateRememberedValue(rememberedCallback);
            }
            Modifier focusModifier = FocusChangedModifierKt.onFocusChanged(widthModifier, (Function1) rememberedCallback);
            Alignment.Horizontal centerHorizontally = Alignment.Companion.getCenterHorizontally();
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), centerHorizontally, groupComposer, 48);
            int columnKeyHash = ComposablesKt.getCurrentCompositeKeyHash(groupComposer, 0);
            CompositionLocalMap columnLocalMap = groupComposer.getCurrentCompositionLocalMap();
            Modifier columnMaterialized = ComposedModifierKt.materializeModifier(groupComposer, focusModifier);
            ComposeUiNode.Companion node = ComposeUiNode.Companion;
            Function0<ComposeUiNode> columnFactory = node.getConstructor();
            if (!Objects.nonNull(groupComposer.getApplier())) {
                ComposablesKt.invalidApplier();
            }
            groupComposer.startReusableNode();
            if (groupComposer.getInserting()) {
                groupComposer.createNode(columnFactory);
            } else {
                groupComposer.useNode();
            }
            Composer columnUpdater = LayoutUpdater.wrap(groupComposer);
            LayoutUpdater.set(columnUpdater, columnPolicy, node.getSetMeasurePolicy());
            LayoutUpdater.set(columnUpdater, columnLocalMap, node.getSetResolvedCompositionLocals());
            Function2 setColumnKeyHash = node.getSetCompositeKeyHash();
            if (columnUpdater.getInserting() || !Intrinsics.areEqual(columnUpdater.rememberedValue(), Integer.valueOf(columnKeyHash))) {
                columnUpdater.updateRememberedValue(Integer.valueOf(columnKeyHash));
                columnUpdater.apply(Integer.valueOf(columnKeyHash), setColumnKeyHash);
            }
            LayoutUpdater.set(columnUpdater, columnMaterialized, node.getSetModifier());
            ColumnScopeInstance columnScopeInstance = ColumnScopeInstance.INSTANCE;
            // Card height is 240dp on TV and 180dp otherwise, which with the widths gives a tall
            // poster shape in both modes.
            Modifier cardModifier = Sizes.fillMaxWidth(Sizes.height(modifierCompanion, DpKt.getDp(isTv ? 240.0f : 180.0f)), 0.0f, 1, null);
            float focusedElevation = 12.0f;
            RoundedCornerShape shape = RoundedShapes.of(DpKt.getDp(12.0f));
            float borderWidth;
            long borderColor;
            // Focused posters get a 3dp white border, and others get a 1dp white border at 0.1
            // alpha.
            if (focused) {
                borderWidth = DpKt.getDp(3.0f);
                borderColor = ColorValue.PALETTE.white();
            } else {
                borderWidth = DpKt.getDp(1.0f);
                borderColor = ColorValue.copy(ColorValue.PALETTE.white(), 0.1f, 0.0f, 0.0f, 0.0f, 14, null);
            }
            BorderStroke border = BorderStrokes.of(borderWidth, borderColor);
            CardStyle cardDefaults = CardStyle.INSTANCE;
            // Elevation rises to 12dp while focused and stays at 2dp otherwise, which lifts the
            // focused poster above its neighbours.
            float elevation = DpKt.getDp(focused ? focusedElevation : 2.0f);
            int cardDefaultsStable = CardDefaults.$stable;
            CardElevation cardElevation = cardDefaults.elevation(elevation, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, groupComposer, cardDefaultsStable << 18, 62);
            // The container uses a fixed packed colour constant. The body lambda captures only the
            // item, so focus changes reach the image only through this card's own recomposition.
            CardKt.Card(onClick, cardModifier, false, shape, cardDefaults.colors(ColorKt.Color(4280163870L), 0L, 0L, 0L, groupComposer, cardDefaultsStable << 12 | 6, 14), cardElevation, border, null, (Function3) ComposableLambdaKt.rememberComposableLambda(799359942, true, new Function3() {
                public final Object invoke(Object scope, Object innerComposer, Object innerChanged) {
                    return CommonComponentsKt.VerticalPosterContent(continueWatchingItem, (ColumnScope) scope, (Composer) innerComposer, ((Integer) innerChanged).intValue());
                }
            }, groupComposer, 54), groupComposer, ((dirty >> 9) & 14) | 100663296, 132);
            // An 8dp gap puts the caption under the card inside the same column.
            SpacerKt.Spacer(Sizes.height(modifierCompanion, DpKt.getDp(8.0f)), groupComposer, 6);
            String name = continueWatchingItem.getName();
            TextStyle nameStyle = MaterialTheme.INSTANCE.getTypography(groupComposer, MaterialTheme.$stable).getBodyMedium();
            ColorValue.Palette colors = ColorValue.PALETTE;
            // The caption is white and bold when focused, and gray with medium weight otherwise.
            // It is 13sp, on one line, with a marquee so long names scroll.
            long nameColor = focused ? colors.white() : colors.gray();
            FontWeight nameWeight = focused ? FontWeight.Companion.getBold() : FontWeight.Companion.getMedium();
            long nameFontSize = TextUnitKt.getSp(13);
            TextComposables.Text(name, Marquees.basicMarquee(modifierCompanion, 0, MarqueeMode.MODES.immediately(), 0, 0, null, 0.0f, 61, null), nameColor, nameFontSize, null, nameWeight, null, 0L, null, null, 0L, 0, false, 1, 0, null, nameStyle, groupComposer, 3072, 3072, 57296);
            // Closes the outer column; the Card's own node is closed inside CardKt.Card.
            groupComposer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope scope = groupComposer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new Function2() {
                public final Object invoke(Object innerComposer, Object innerChanged) {
                    return CommonComponentsKt.updateVerticalPosterCard(continueWatchingItem, accentColor, isTv, onClick, changed, (Composer) innerComposer, ((Integer) innerChanged).intValue());
                }
            });
        }
    }

    // Reads the poster's focus flag; unboxing throws if the state holds null.
    public static final boolean isPosterFocused(MutableState<Boolean> focusedState) {
        return focusedState.getValue().booleanValue();
    }

    // Stores the poster's focus flag and invalidates compositions that read it.
    public static final void setPosterFocused(MutableState<Boolean> focusedState, boolean focused) {
        focusedState.setValue(focused);
    }

    // Unboxes the current value of a Float state; a null value throws.
    public static final float floatStateValue(State<Float> state) {
        return state.getValue().floatValue();
    }
}
