/*
 * Renders a modal update dialog from an UpdateInfo, an UpdateState and the installed version
 * string, and wires two callbacks to its buttons. UpdateDialog works out whether the dialog may be
 * dismissed, caches a dismiss handler that goes through dismissIfAllowed, and hands
 * UpdateDialogContent to the platform Dialog as its body. The content draws a card with an icon, a
 * title, a pair of VersionChip calls for the old and new versions, an optional mandatory badge and
 * changelog, and then one action area picked by the runtime type of updateState. Each composable
 * keeps per-parameter change bits so that an unchanged call can be skipped, and registers a
 * restart lambda that re-enters it with the same arguments.
 */
package unnamed;

import androidx.compose.animation.core.AnimateAsStateKt;
import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.SystemUpdateKt;
import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ButtonDefaults;
import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.DpKt;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.compose.ui.window.AndroidDialog_androidKt;
import androidx.compose.ui.window.DialogProperties;

import java.util.Objects;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@SourceDebugExtension({"SMAP\nUpdateDialog.kt\nKotlin\n*S Kotlin\n*F\n+ 1 UpdateDialog.kt\ncom/andromeda/player/update/UpdateDialogKt\n+ 2 Composer.kt\nandroidx/compose/runtime/ComposerKt\n+ 3 Dp.kt\nandroidx/compose/ui/unit/DpKt\n+ 4 Column.kt\nandroidx/compose/foundation/layout/ColumnKt\n+ 5 Layout.kt\nandroidx/compose/ui/layout/LayoutKt\n+ 6 Composables.kt\nandroidx/compose/runtime/ComposablesKt\n+ 7 Composer.kt\nandroidx/compose/runtime/Updater\n+ 8 SnapshotState.kt\nandroidx/compose/runtime/SnapshotStateKt__SnapshotStateKt\n+ 9 Box.kt\nandroidx/compose/foundation/layout/BoxKt\n+ 10 Row.kt\nandroidx/compose/foundation/layout/RowKt\n*L\n1#1,282:1\n1225#2,6:283\n1225#2,6:663\n149#3:289\n149#3:290\n149#3:332\n149#3:333\n149#3:334\n149#3:335\n149#3:336\n149#3:410\n149#3:411\n149#3:447\n149#3:452\n149#3:453\n149#3:454\n149#3:496\n149#3:497\n149#3:498\n149#3:499\n149#3:500\n149#3:501\n149#3:574\n149#3:583\n149#3:584\n149#3:620\n149#3:621\n149#3:662\n149#3:669\n149#3:670\n149#3:675\n149#3:713\n149#3:714\n149#3:750\n149#3:751\n86#4:291\n83#4,6:292\n89#4:326\n93#4:330\n86#4:373\n82#4,7:374\n89#4:409\n86#4:538\n83#4,6:539\n89#4:573\n93#4:578\n86#4:626\n83#4,6:627\n89#4:661\n93#4:674\n86#4:676\n82#4,7:677\n89#4:712\n93#4:759\n93#4:763\n79#5,6:298\n86#5,4:313\n90#5,2:323\n94#5:329\n79#5,6:344\n86#5,4:359\n90#5,2:369\n79#5,6:381\n86#5,4:396\n90#5,2:406\n79#5,6:418\n86#5,4:433\n90#5,2:443\n94#5:450\n79#5,6:463\n86#5,4:478\n90#5,2:488\n94#5:494\n79#5,6:509\n86#5,4:524\n90#5,2:534\n79#5,6:545\n86#5,4:560\n90#5,2:570\n94#5:577\n94#5:581\n79#5,6:591\n86#5,4:606\n90#5,2:616\n94#5:624\n79#5,6:633\n86#5,4:648\n90#5,2:658\n94#5:673\n79#5,6:684\n86#5,4:699\n90#5,2:709\n79#5,6:721\n86#5,4:736\n90#5,2:746\n94#5:754\n94#5:758\n94#5:762\n94#5:766\n368#6,9:304\n377#6:325\n378#6,2:327\n368#6,9:350\n377#6:371\n368#6,9:387\n377#6:408\n368#6,9:424\n377#6:445\n378#6,2:448\n368#6,9:469\n377#6:490\n378#6,2:492\n368#6,9:515\n377#6:536\n368#6,9:551\n377#6:572\n378#6,2:575\n378#6,2:579\n368#6,9:597\n377#6:618\n378#6,2:622\n368#6,9:639\n377#6:660\n378#6,2:671\n368#6,9:690\n377#6:711\n368#6,9:727\n377#6:748\n378#6,2:752\n378#6,2:756\n378#6,2:760\n378#6,2:764\n4034#7,6:317\n4034#7,6:363\n4034#7,6:400\n4034#7,6:437\n4034#7,6:482\n4034#7,6:528\n4034#7,6:564\n4034#7,6:610\n4034#7,6:652\n4034#7,6:703\n4034#7,6:740\n81#8:331\n71#9:337\n68#9,6:338\n74#9:372\n71#9:412\n69#9,5:413\n74#9:446\n78#9:451\n71#9:502\n68#9,6:503\n74#9:537\n78#9:582\n78#9:767\n99#10:455\n95#10,7:456\n102#10:491\n106#10:495\n99#10:585\n97#10,5:586\n102#10:619\n106#10:625\n99#10:715\n97#10,5:716\n102#10:749\n106#10:755\n*S KotlinDebug\n*F\n+ 1 UpdateDialog.kt\ncom/andromeda/player/update/UpdateDialogKt\n*L\n42#1:283,6\n206#1:663,6\n275#1:289\n276#1:290\n51#1:332\n53#1:333\n60#1:334\n62#1:335\n64#1:336\n72#1:410\n77#1:411\n85#1:447\n89#1:452\n99#1:453\n103#1:454\n113#1:496\n116#1:497\n130#1:498\n134#1:499\n135#1:500\n136#1:501\n145#1:574\n156#1:583\n163#1:584\n170#1:620\n181#1:621\n204#1:662\n209#1:669\n210#1:670\n222#1:675\n236#1:713\n239#1:714\n246#1:750\n255#1:751\n272#1:291\n272#1:292,6\n272#1:326\n272#1:330\n66#1:373\n66#1:374,7\n66#1:409\n138#1:538\n138#1:539,6\n138#1:573\n138#1:578\n194#1:626\n194#1:627,6\n194#1:661\n194#1:674\n229#1:676\n229#1:677,7\n229#1:712\n229#1:759\n66#1:763\n272#1:298,6\n272#1:313,4\n272#1:323,2\n272#1:329\n49#1:344,6\n49#1:359,4\n49#1:369,2\n66#1:381,6\n66#1:396,4\n66#1:406,2\n70#1:418,6\n70#1:433,4\n70#1:443,2\n70#1:450\n102#1:463,6\n102#1:478,4\n102#1:488,2\n102#1:494\n131#1:509,6\n131#1:524,4\n131#1:534,2\n138#1:545,6\n138#1:560,4\n138#1:570,2\n138#1:577\n131#1:581\n161#1:591,6\n161#1:606,4\n161#1:616,2\n161#1:624\n194#1:633,6\n194#1:648,4\n194#1:658,2\n194#1:673\n229#1:684,6\n229#1:699,4\n229#1:709,2\n237#1:721,6\n237#1:736,4\n237#1:746,2\n237#1:754\n229#1:758\n66#1:762\n49#1:766\n272#1:304,9\n272#1:325\n272#1:327,2\n49#1:350,9\n49#1:371\n66#1:387,9\n66#1:408\n70#1:424,9\n70#1:445\n70#1:448,2\n102#1:469,9\n102#1:490\n102#1:492,2\n131#1:515,9\n131#1:536\n138#1:551,9\n138#1:572\n138#1:575,2\n131#1:579,2\n161#1:597,9\n161#1:618\n161#1:622,2\n194#1:639,9\n194#1:660\n194#1:671,2\n229#1:690,9\n229#1:711\n237#1:727,9\n237#1:748\n237#1:752,2\n229#1:756,2\n66#1:760,2\n49#1:764,2\n272#1:317,6\n49#1:363,6\n66#1:400,6\n70#1:437,6\n102#1:482,6\n131#1:528,6\n138#1:564,6\n161#1:610,6\n194#1:652,6\n229#1:703,6\n237#1:740,6\n189#1:331\n49#1:337\n49#1:338,6\n49#1:372\n70#1:412\n70#1:413,5\n70#1:446\n70#1:451\n131#1:502\n131#1:503,6\n131#1:537\n131#1:582\n49#1:767\n102#1:455\n102#1:456,7\n102#1:491\n102#1:495\n161#1:585\n161#1:586,5\n161#1:619\n161#1:625\n237#1:715\n237#1:716,5\n237#1:749\n237#1:755\n*E\n"})
public final class UpdateDialogKt {
    // Entry point for the dialog; all five arguments must be non-null. $changed carries a
    // three-bit slot per parameter from the caller, and $dirty merges those slots with the
    // composer's own comparisons so the body runs only when something differs or a rerun is
    // forced. onUpdate drives every primary button (update, install and retry), so the caller must
    // tell those actions apart by updateState, not by which button fired.
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public static final void UpdateDialog(@NotNull UpdateInfo updateInfo, @NotNull UpdateState updateState, @NotNull String currentVersion, @NotNull Function0<Unit> onUpdate, @NotNull Function0<Unit> onDismiss, @Nullable Composer $composer, int $changed) {
        // Per-parameter change flags in argument order: each slot gets its "changed" value (4, 32,
        // 256, 2048, 16384) or its "same" value (2, 16, 128, 1024, 8192).
        int $dirty;
        boolean dismissable;
        // getClass on a null argument throws NullPointerException here, before any composition
        // group is opened, so a null never reaches the composer.
        updateInfo.getClass();
        updateState.getClass();
        currentVersion.getClass();
        onUpdate.getClass();
        onDismiss.getClass();
        // Opens the restart group that endRestartGroup closes further down, on both the running
        // path and the skipping path; the fixed key identifies this group in the composition.
        Composer restartComposer = $composer.startRestartGroup(341163981);
        // A slot the caller already filled (either masked bit set) is taken as is; only an empty
        // slot makes the composer compare updateInfo with the value it stored on the last pass,
        // writing 4 when it differs and 2 when it is equal.
        if (($changed & 6) != 0) {
            $dirty = $changed;
        } else {
            $dirty = $changed | (restartComposer.changed(updateInfo) ? 4 : 2);
        }
        // Same test for updateState in the next slot; changed compares with equals, so an equal
        // but new state object counts as unchanged.
        if (($changed & 48) == 0) {
            $dirty |= restartComposer.changed(updateState) ? 32 : 16;
        }
        if (($changed & 384) == 0) {
            $dirty |= restartComposer.changed(currentVersion) ? 256 : 128;
        }
        // Lambdas go through changedInstance, a reference comparison, so a caller that allocates a
        // new onUpdate on each recomposition marks this slot as changed every time.
        if (($changed & 3072) == 0) {
            $dirty |= restartComposer.changedInstance(onUpdate) ? 2048 : 1024;
        }
        if (($changed & 24576) == 0) {
            $dirty |= restartComposer.changedInstance(onDismiss) ? 16384 : 8192;
        }
        // Skip test worked out: 9362 is 2 + 16 + 128 + 1024 + 8192, the "same" value of all five
        // slots, and the mask 9363 adds bit 0. The body is skipped only when every argument
        // reports unchanged, bit 0 is clear and the composer allows skipping. If onDismiss alone
        // reports 16384, the masked value loses 8192, becomes 1170, differs from 9362, and the
        // body runs.
        if (($dirty & 9363) != 9362 || !restartComposer.getSkipping()) {
            // The trace start and end are paired: both run only while a trace is in progress,
            // around the whole body.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(341163981, $dirty, -1, "com.lorriza.player.update.UpdateDialog (UpdateDialog.kt:37)");
            }
            // The dialog may only be dismissed when the update is optional and no download is running
            if (updateInfo.isMandatory()) {
                dismissable = false;
            } else {
                dismissable = !(updateState instanceof UpdateState.Downloading);
            }
            // 57344 masks the onDismiss slot, and 16384 in it means onDismiss changed. Using |
            // rather than || makes changed(dismissable) run on every pass, so the composer reads
            // and updates the slot for dismissable in the same order whether or not onDismiss
            // already forced a rebuild.
            boolean invalid = ($dirty & 57344) == 16384 | restartComposer.changed(dismissable);
            // The handler lives in the composition: it is rebuilt only on the first pass, marked
            // by the Empty sentinel, or when onDismiss or dismissable changed, so Dialog sees the
            // same instance across ordinary recompositions.
            Object rememberedDismiss = restartComposer.rememberedValue();
            if (invalid || rememberedDismiss == Composer.Companion.getEmpty()) {
                // Captures the flag in a final local; the cached handler keeps the value it was
                // built with, which is why a change of dismissable must invalidate it.
                boolean canDismiss = dismissable;
                rememberedDismiss = (Function0<Unit>) () -> dismissIfAllowed(canDismiss, onDismiss);
                restartComposer.updateRememberedValue(rememberedDismiss);
            }
            Function0 onDismissRequest = (Function0) rememberedDismiss;
            // The first two flags follow dismissable, so for a mandatory update or during a
            // download the back-press and outside-tap paths are turned off, and dismissIfAllowed
            // still drops any request that arrives anyway.
            DialogProperties dialogProperties = new DialogProperties(dismissable, dismissable, false);
            // Wraps UpdateDialogContent in a composable lambda held by the composer under a fixed
            // key, passing along all five arguments; Dialog invokes it with its own composer and
            // change flags.
            Function2 composableLambda = (Function2) ComposableLambdaKt.rememberComposableLambda(-1757541212, true,
                    (Function2<Composer, Integer, Unit>) (contentComposer, contentChanged) -> UpdateDialogContent(updateInfo, updateState, onUpdate, currentVersion, onDismiss, contentComposer, contentChanged),
                    restartComposer, 54);
            // The dialog only routes dismiss requests through onDismissRequest; whether anything
            // closes is decided by dismissIfAllowed and the properties above.
            AndroidDialog_androidKt.Dialog(onDismissRequest, dialogProperties, composableLambda, restartComposer, 384, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Skipping path: nothing inside the group runs again, so the previous dialog, its
            // properties and the cached handler stay as they were.
            restartComposer.skipToGroupEnd();
        }
        // A scope comes back only when the body has to be rerunnable; the lambda given to it
        // replays this call with the arguments of this pass and the original $changed, through
        // UpdateDialogRestart.
        ScopeUpdateScope endRestartGroup = restartComposer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope((composer, force) -> UpdateDialogRestart(updateInfo, updateState, currentVersion, onUpdate, onDismiss, $changed, composer, force));
        }
    }

    // Body of the dialog, run inside the Dialog window. It emits a fixed tree: a card Box holding
    // one centered column, and in that column an icon halo, a title, the version row, an optional
    // badge, an optional changelog and one action area chosen by updateState. Each layout node
    // follows the same order: measure policy, composition locals, key hash, modifier, then
    // children and endNode. The number of endNode calls in every branch must match the nodes that
    // branch opened.
    public static Unit UpdateDialogContent(UpdateInfo updateInfo, UpdateState updateState, Function0 onUpdate, String currentVersion, Function0 onDismiss, Composer $composer, int $changed) {
        // The low two bits of $changed read 2 when nothing upstream changed, so the whole card
        // can be skipped.
        if (($changed & 3) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1757541212, $changed, -1, "com.lorriza.player.update.UpdateDialog.<anonymous> (UpdateDialog.kt:48)");
            }
            // The empty Modifier is the base of every chain below; a chain applies outside-in, so
            // the order of calls decides which effect covers which area.
            Modifier.Companion baseModifier = Modifier.Companion;
            // Width is capped at 480 dp before the 90 percent fill is taken. When the dialog
            // offers 400 dp the card is 360 dp wide; when it offers 1000 dp the cap cuts that to
            // 480 and the card is 432 dp. The clip then rounds the corners to 20 dp.
            Modifier clippedModifier = ClipKt.clip(SizeKt.fillMaxWidth(Sizes.widthIn(baseModifier, 0.0F, DpKt.getDp(480.0F), 1, null), 0.9F), RoundedShapes.of(DpKt.getDp(20.0F)));
            Brush.Companion brushCompanion = Brush.Companion;
            // From the outside in, the card stacks the clip, a vertical gradient fill, a 1 dp
            // horizontal gradient border with the same 20 dp rounding, and 24 dp of inner padding.
            // Because the padding comes last, the fill and the border cover the padded area too.
            Modifier cardModifier = Paddings.padding(Borders.border(Backgrounds.background(clippedModifier,
                    Gradients
                    .verticalGradient(brushCompanion, CollectionsKt.listOf(new Color[]{ColorValue.box(ColorKt.Color(4279900718L)), ColorValue.box(ColorKt.Color(4279176986L))}), 0.0F, 0.0F, 0, 14,
                    null), null, 0.0F, 6, null), DpKt.getDp(1.0F),
                    Gradients
                    .horizontalGradient(brushCompanion, CollectionsKt.listOf(new Color[]{ColorValue.box(ColorKt.Color(4284182261L)), ColorValue.box(ColorKt.Color(4288430837L))}), 0.0F, 0.0F, 0, 14,
                    null), RoundedShapes.of(DpKt.getDp(20.0F))), DpKt.getDp(24.0F));
            Alignment.Companion alignment = Alignment.Companion;
            // Card Box anchors its children at the top start; its only child is the main column,
            // which centers its own content.
            MeasurePolicy cardPolicy = BoxKt.maybeCachedBoxMeasurePolicy(alignment.getTopStart(), false);
            int cardKeyHash = ComposablesKt.getCurrentCompositeKeyHash($composer, 0);
            CompositionLocalMap cardLocalMap = $composer.getCurrentCompositionLocalMap();
            Modifier cardMaterialized = ComposedModifierKt.materializeModifier($composer, cardModifier);
            ComposeUiNode.Companion uiNode = ComposeUiNode.Companion;
            Function0<ComposeUiNode> cardFactory = uiNode.getConstructor();
            // A node is emitted only against a present applier; when getApplier gives null,
            // invalidApplier is called before the node is started.
            if (!Objects.nonNull($composer.getApplier())) {
                ComposablesKt.invalidApplier();
            }
            // Inserting means this position is new in the composition, so a fresh node comes from
            // the factory; on later passes the node already at this position is reused and only
            // updated.
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(cardFactory);
            } else {
                $composer.useNode();
            }
            // The updater writes the policy, locals and modifier into the node. The key hash is
            // stored as a remembered value, so it is applied again only on insert or when the hash
            // at this position has changed.
            Composer cardUpdater = LayoutUpdater.wrap($composer);
            LayoutUpdater.set(cardUpdater, cardPolicy, uiNode.getSetMeasurePolicy());
            LayoutUpdater.set(cardUpdater, cardLocalMap, uiNode.getSetResolvedCompositionLocals());
            Function2 setCardKeyHash = uiNode.getSetCompositeKeyHash();
            if (cardUpdater.getInserting() || !Intrinsics.areEqual(cardUpdater.rememberedValue(), cardKeyHash)) {
                cardUpdater.updateRememberedValue(cardKeyHash);
                cardUpdater.apply(cardKeyHash, setCardKeyHash);
            }
            LayoutUpdater.set(cardUpdater, cardMaterialized, uiNode.getSetModifier());
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            Alignment.Horizontal centerHorizontally = alignment.getCenterHorizontally();
            Arrangement arrangement = Arrangement.INSTANCE;
            // Main column stacks from the top and centers every child horizontally; its own
            // modifier is empty, so its width follows the card's padded content.
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(arrangement.getTop(), centerHorizontally, $composer, 48);
            int columnKeyHash = ComposablesKt.getCurrentCompositeKeyHash($composer, 0);
            CompositionLocalMap columnLocalMap = $composer.getCurrentCompositionLocalMap();
            Modifier columnMaterialized = ComposedModifierKt.materializeModifier($composer, baseModifier);
            Function0<ComposeUiNode> columnFactory = uiNode.getConstructor();
            if (!Objects.nonNull($composer.getApplier())) {
                ComposablesKt.invalidApplier();
            }
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(columnFactory);
            } else {
                $composer.useNode();
            }
            Composer columnUpdater = LayoutUpdater.wrap($composer);
            LayoutUpdater.set(columnUpdater, columnPolicy, uiNode.getSetMeasurePolicy());
            LayoutUpdater.set(columnUpdater, columnLocalMap, uiNode.getSetResolvedCompositionLocals());
            Function2 setColumnKeyHash = uiNode.getSetCompositeKeyHash();
            if (columnUpdater.getInserting() || !Intrinsics.areEqual(columnUpdater.rememberedValue(), columnKeyHash)) {
                columnUpdater.updateRememberedValue(columnKeyHash);
                columnUpdater.apply(columnKeyHash, setColumnKeyHash);
            }
            LayoutUpdater.set(columnUpdater, columnMaterialized, uiNode.getSetModifier());
            ColumnScopeInstance columnScopeInstance = ColumnScopeInstance.INSTANCE;
            // A 64 dp square with 32 dp corners, which is half the side, so the radial glow draws
            // as a circle behind the icon.
            Modifier haloSize = Sizes.size(baseModifier, DpKt.getDp(64.0F));
            Color iconGlow = ColorValue.box(ColorKt.Color(1146842869));
            // Palette colors come from one shared PALETTE object; the glow fades from iconGlow at
            // the center to transparent at the edge.
            ColorValue.Palette palette = ColorValue.PALETTE;
            Modifier haloModifier = Backgrounds.background(haloSize,
                    Gradients.radialGradient(brushCompanion, CollectionsKt.listOf(new Color[]{iconGlow, ColorValue.box(palette.transparent())}), 0L, 0.0F, 0, 14, null),
                    RoundedShapes.of(DpKt.getDp(32.0F)), 0.0F, 4, null);
            // Center alignment places the 36 dp icon in the middle of the 64 dp halo, leaving (64
            // - 36) / 2 = 14 dp on each side.
            MeasurePolicy haloPolicy = BoxKt.maybeCachedBoxMeasurePolicy(alignment.getCenter(), false);
            int haloKeyHash = ComposablesKt.getCurrentCompositeKeyHash($composer, 0);
            CompositionLocalMap haloLocalMap = $composer.getCurrentCompositionLocalMap();
            Modifier haloMaterialized = ComposedModifierKt.materializeModifier($composer, haloModifier);
            Function0<ComposeUiNode> haloFactory = uiNode.getConstructor();
            if (!Objects.nonNull($composer.getApplier())) {
                ComposablesKt.invalidApplier();
            }
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(haloFactory);
            } else {
                $composer.useNode();
            }
            Composer haloUpdater = LayoutUpdater.wrap($composer);
            LayoutUpdater.set(haloUpdater, haloPolicy, uiNode.getSetMeasurePolicy());
            LayoutUpdater.set(haloUpdater, haloLocalMap, uiNode.getSetResolvedCompositionLocals());
            Function2 setHaloKeyHash = uiNode.getSetCompositeKeyHash();
            if (haloUpdater.getInserting() || !Intrinsics.areEqual(haloUpdater.rememberedValue(), haloKeyHash)) {
                haloUpdater.updateRememberedValue(haloKeyHash);
                haloUpdater.apply(haloKeyHash, setHaloKeyHash);
            }
            LayoutUpdater.set(haloUpdater, haloMaterialized, uiNode.getSetModifier());
            ImageVector iconVector = SystemUpdateKt.getSystemUpdate(Icons.INSTANCE.getDefault());
            long iconTint = ColorKt.Color(4284182261L);
            // No content description is passed, so the icon is treated as decorative and has no
            // label for accessibility services.
            IconComposables.Icon(iconVector, null, Sizes.size(baseModifier, DpKt.getDp(36.0F)), iconTint, $composer, 3504, 0);
            // Closes the halo Box; the spacer and the title that follow go back into the main
            // column.
            $composer.endNode();
            SpacerKt.Spacer(Sizes.height(baseModifier, DpKt.getDp(16.0F)), $composer, 6);
            // Font weights and text alignments are read from their shared companions once and
            // reused by the later Text calls in this function.
            FontWeight.Companion fontWeights = FontWeight.Companion;
            FontWeight titleWeight = fontWeights.getBold();
            long titleSize = TextUnitKt.getSp(18);
            long titleColor = palette.white();
            TextAlignMode.Modes textAligns = TextAlignMode.MODES;
            // The title is a fixed string, bold, 18 sp, white and centered across the column.
            TextComposables.Text("Nova Atualização Disponível", null, titleColor, titleSize, null, titleWeight, null, 0L, null, TextAlignMode.box(textAligns.center()),
                    0L, 0, false, 0, 0, null, null, $composer, 200070, 0, 130514);
            SpacerKt.Spacer(Sizes.height(baseModifier, DpKt.getDp(8.0F)), $composer, 6);
            // Row of two chips and an arrow, 12 dp apart and centered vertically, so the two-line
            // chips and the one-line arrow line up on their middles.
            MeasurePolicy versionsPolicy = RowKt.rowMeasurePolicy(Arrangements.spacedBy(DpKt.getDp(12.0F)), alignment.getCenterVertically(), $composer, 54);
            int versionsKeyHash = ComposablesKt.getCurrentCompositeKeyHash($composer, 0);
            CompositionLocalMap versionsLocalMap = $composer.getCurrentCompositionLocalMap();
            Modifier versionsMaterialized = ComposedModifierKt.materializeModifier($composer, baseModifier);
            Function0<ComposeUiNode> versionsFactory = uiNode.getConstructor();
            if (!Objects.nonNull($composer.getApplier())) {
                ComposablesKt.invalidApplier();
            }
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(versionsFactory);
            } else {
                $composer.useNode();
            }
            Composer versionsUpdater = LayoutUpdater.wrap($composer);
            LayoutUpdater.set(versionsUpdater, versionsPolicy, uiNode.getSetMeasurePolicy());
            LayoutUpdater.set(versionsUpdater, versionsLocalMap, uiNode.getSetResolvedCompositionLocals());
            Function2 setVersionsKeyHash = uiNode.getSetCompositeKeyHash();
            if (versionsUpdater.getInserting() || !Intrinsics.areEqual(versionsUpdater.rememberedValue(), versionsKeyHash)) {
                versionsUpdater.updateRememberedValue(versionsKeyHash);
                versionsUpdater.apply(versionsKeyHash, setVersionsKeyHash);
            }
            LayoutUpdater.set(versionsUpdater, versionsMaterialized, uiNode.getSetModifier());
            RowScopeInstance rowScopeInstance = RowScopeInstance.INSTANCE;
            // Both chips get 390, which is 6 + 384: the label and color slots come pre-filled, so
            // VersionChip compares only the version string and can skip when it is unchanged. The
            // strings are shown as given; nothing here compares the two versions.
            VersionChip("Atual", currentVersion, ColorKt.Color(4283782485L), $composer, 390);
            long arrowColor = ColorKt.Color(4284182261L);
            FontWeight arrowWeight = fontWeights.getBold();
            TextComposables.Text("→", null, arrowColor, TextUnitKt.getSp(18), null, arrowWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    $composer, 200070, 0, 131026);
            VersionChip("Nova", updateInfo.getLatestVersion(), ColorKt.Color(4284182261L), $composer, 390);
            // Closes the version row.
            $composer.endNode();
            // A mandatory update adds a badge under the versions, and its content comes from
            // UpdateDialogSingletons.
            if (updateInfo.isMandatory()) {
                $composer.startReplaceGroup(940686423);
                SpacerKt.Spacer(Sizes.height(baseModifier, DpKt.getDp(8.0F)), $composer, 6);
                long mandatoryColor = ColorKt.Color(4292030255L);
                // The badge Surface has 4 dp corners and a fixed color; its size comes from its
                // content, since no modifier is passed.
                SurfaceComposables.Surface(null, RoundedShapes.of(DpKt.getDp(4.0F)), mandatoryColor, 0L, 0.0F, 0.0F, null, UpdateDialogSingletons.INSTANCE.getMandatoryBadge(), $composer, 12583296, 121);
            } else {
                // The other branch opens an empty group, so start and end stay paired on both
                // paths and a change of isMandatory swaps this group instead of shifting the slots
                // after it.
                $composer.startReplaceGroup(936458178);
            }
            $composer.endReplaceGroup();
            // The changelog section appears only for a non-empty string; an empty changelog leaves
            // nothing, not even the 16 dp spacer.
            if (updateInfo.getChangelog().length() > 0) {
                $composer.startReplaceGroup(941416070);
                SpacerKt.Spacer(Sizes.height(baseModifier, DpKt.getDp(16.0F)), $composer, 6);
                // Full width, at most 120 dp tall, a translucent fill with 8 dp corners, then 12
                // dp of padding inside. The scrolling column therefore gets at most 120 - 2 × 12 =
                // 96 dp of height, and longer text scrolls instead of growing the box.
                Modifier changelogModifier = Paddings.padding(Backgrounds.background(Sizes.heightIn(Sizes.fillMaxWidth(baseModifier,
                        0.0F, 1, null), 0.0F, DpKt.getDp(120.0F), 1, null), ColorKt.Color(587202559), RoundedShapes.of(DpKt.getDp(8.0F))),
                        DpKt.getDp(12.0F));
                // Outer changelog Box anchors its single child, the scrolling column, at the top
                // start.
                MeasurePolicy changelogBoxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(alignment.getTopStart(), false);
                int changelogBoxKeyHash = ComposablesKt.getCurrentCompositeKeyHash($composer, 0);
                CompositionLocalMap changelogBoxLocalMap = $composer.getCurrentCompositionLocalMap();
                Modifier changelogBoxMaterialized = ComposedModifierKt.materializeModifier($composer, changelogModifier);
                Function0<ComposeUiNode> changelogBoxFactory = uiNode.getConstructor();
                if (!Objects.nonNull($composer.getApplier())) {
                    ComposablesKt.invalidApplier();
                }
                $composer.startReusableNode();
                if ($composer.getInserting()) {
                    $composer.createNode(changelogBoxFactory);
                } else {
                    $composer.useNode();
                }
                Composer changelogBoxUpdater = LayoutUpdater.wrap($composer);
                LayoutUpdater.set(changelogBoxUpdater, changelogBoxPolicy, uiNode.getSetMeasurePolicy());
                LayoutUpdater.set(changelogBoxUpdater, changelogBoxLocalMap, uiNode.getSetResolvedCompositionLocals());
                Function2 setChangelogBoxKeyHash = uiNode.getSetCompositeKeyHash();
                if (changelogBoxUpdater.getInserting() || !Intrinsics.areEqual(changelogBoxUpdater.rememberedValue(), changelogBoxKeyHash)) {
                    changelogBoxUpdater.updateRememberedValue(changelogBoxKeyHash);
                    changelogBoxUpdater.apply(changelogBoxKeyHash, setChangelogBoxKeyHash);
                }
                LayoutUpdater.set(changelogBoxUpdater, changelogBoxMaterialized, uiNode.getSetModifier());
                // The scroll state starts at offset 0 and keeps its position across recompositions
                // while this branch stays in the composition; leaving the branch and coming back
                // starts again at the top.
                Modifier changelogScroll = Scrolls.verticalScroll(baseModifier,
                        ScrollKt.rememberScrollState(0, $composer, 0, 1), false, null, false, 14, null);
                // Changelog column aligns its heading and body to the start edge, unlike the
                // centered main column.
                MeasurePolicy changelogPolicy = ColumnKt.columnMeasurePolicy(arrangement.getTop(), alignment.getStart(), $composer, 0);
                int changelogKeyHash = ComposablesKt.getCurrentCompositeKeyHash($composer, 0);
                CompositionLocalMap changelogLocalMap = $composer.getCurrentCompositionLocalMap();
                Modifier changelogMaterialized = ComposedModifierKt.materializeModifier($composer, changelogScroll);
                Function0<ComposeUiNode> changelogFactory = uiNode.getConstructor();
                if (!Objects.nonNull($composer.getApplier())) {
                    ComposablesKt.invalidApplier();
                }
                $composer.startReusableNode();
                if ($composer.getInserting()) {
                    $composer.createNode(changelogFactory);
                } else {
                    $composer.useNode();
                }
                Composer changelogUpdater = LayoutUpdater.wrap($composer);
                LayoutUpdater.set(changelogUpdater, changelogPolicy, uiNode.getSetMeasurePolicy());
                LayoutUpdater.set(changelogUpdater, changelogLocalMap, uiNode.getSetResolvedCompositionLocals());
                Function2 setChangelogKeyHash = uiNode.getSetCompositeKeyHash();
                if (changelogUpdater.getInserting() || !Intrinsics.areEqual(changelogUpdater.rememberedValue(), changelogKeyHash)) {
                    changelogUpdater.updateRememberedValue(changelogKeyHash);
                    changelogUpdater.apply(changelogKeyHash, setChangelogKeyHash);
                }
                LayoutUpdater.set(changelogUpdater, changelogMaterialized, uiNode.getSetModifier());
                TextComposables.Text("O que h\u00e1 de novo:", null, ColorKt.Color(4288430837L), TextUnitKt.getSp(11), null, fontWeights.getSemiBold(), null, 0L, null, null,
                        0L, 0, false, 0, 0, null, null, $composer, 200070, 0, 131026);
                SpacerKt.Spacer(Sizes.height(baseModifier, DpKt.getDp(4.0F)), $composer, 6);
                // The changelog text is shown as given at 12 sp with an 18 sp line height, so
                // wrapped and broken lines keep even spacing.
                TextComposables.Text(updateInfo.getChangelog(), null, ColorKt.Color(3439329279L), TextUnitKt.getSp(12), null, null, null, 0L, null, null, TextUnitKt.getSp(18), 0,
                        false, 0, 0, null, null, $composer, 3456, 6, 130034);
                // Two endNode calls close the scrolling column and then its 120 dp box.
                $composer.endNode();
                $composer.endNode();
            } else {
                $composer.startReplaceGroup(936458178);
            }
            $composer.endReplaceGroup();
            // The 20 dp gap before the actions is emitted in every state, so even the empty final
            // branch leaves this gap at the bottom of the card.
            SpacerKt.Spacer(Sizes.height(baseModifier, DpKt.getDp(20.0F)), $composer, 6);
            // Actions are picked by instanceof in this order. Each branch opens a replace group
            // with its own key, so a change of state such as Available to Downloading drops the
            // old controls and their remembered values instead of reusing them.
            if (updateState instanceof UpdateState.Available) {
                $composer.startReplaceGroup(942781930);
                // Full-width row with its buttons 12 dp apart. Both buttons take weight 1: with
                // the later button present, a 312 dp row gives each (312 - 12) / 2 = 150 dp, and
                // without it the update button fills the row.
                Modifier actionsModifier = Sizes.fillMaxWidth(baseModifier, 0.0F, 1, null);
                MeasurePolicy actionsPolicy = RowKt.rowMeasurePolicy(Arrangements.spacedBy(DpKt.getDp(12.0F)), alignment.getTop(), $composer, 6);
                int actionsKeyHash = ComposablesKt.getCurrentCompositeKeyHash($composer, 0);
                CompositionLocalMap actionsLocalMap = $composer.getCurrentCompositionLocalMap();
                Modifier actionsMaterialized = ComposedModifierKt.materializeModifier($composer, actionsModifier);
                Function0<ComposeUiNode> actionsFactory = uiNode.getConstructor();
                if (!Objects.nonNull($composer.getApplier())) {
                    ComposablesKt.invalidApplier();
                }
                $composer.startReusableNode();
                if ($composer.getInserting()) {
                    $composer.createNode(actionsFactory);
                } else {
                    $composer.useNode();
                }
                Composer actionsUpdater = LayoutUpdater.wrap($composer);
                LayoutUpdater.set(actionsUpdater, actionsPolicy, uiNode.getSetMeasurePolicy());
                LayoutUpdater.set(actionsUpdater, actionsLocalMap, uiNode.getSetResolvedCompositionLocals());
                Function2 setActionsKeyHash = uiNode.getSetCompositeKeyHash();
                if (actionsUpdater.getInserting() || !Intrinsics.areEqual(actionsUpdater.rememberedValue(), actionsKeyHash)) {
                    actionsUpdater.updateRememberedValue(actionsKeyHash);
                    actionsUpdater.apply(actionsKeyHash, setActionsKeyHash);
                }
                LayoutUpdater.set(actionsUpdater, actionsMaterialized, uiNode.getSetModifier());
                // The later button exists only for optional updates and calls onDismiss directly;
                // dismissable is already true in this branch, because the update is optional and
                // the state is Available, not Downloading.
                if (!updateInfo.isMandatory()) {
                    $composer.startReplaceGroup(-1323195202);
                    ButtonKt.OutlinedButton(onDismiss, RowScopeWeight.weight(rowScopeInstance, baseModifier, 1.0F, false, 2, null), false, null,
                            ButtonStyle.INSTANCE.outlinedColors(0L, ColorKt.Color(4287137928L), 0L, 0L, $composer, ButtonDefaults.$stable << 12 | 0x30, 13), null,
                            BorderStrokes.of(DpKt.getDp(1.0F), ColorKt.Color(4282664004L)), null, null, UpdateDialogSingletons.INSTANCE.getLaterButtonContent(), $composer, 806879232, 428);
                } else {
                    $composer.startReplaceGroup(-1329748602);
                }
                $composer.endReplaceGroup();
                // The update button takes weight 1 whether or not the later button is present, so
                // its width depends only on how many weighted children the row has.
                Modifier updateModifier = RowScopeWeight.weight(rowScopeInstance, baseModifier, 1.0F, false, 2, null);
                ButtonColors updateColors = ButtonStyle.INSTANCE.colors(ColorKt.Color(4284182261L), 0L, 0L, 0L, $composer, ButtonDefaults.$stable << 12 | 6, 14);
                // Both the update button and its content are supplied here: onUpdate runs on tap,
                // and the label comes from UpdateDialogSingletons.
                ButtonKt.Button(onUpdate, updateModifier, false, RoundedShapes.of(DpKt.getDp(10.0F)), updateColors, null, null, null, null, UpdateDialogSingletons.INSTANCE.getUpdateButtonContent(), $composer,
                        805306368, 484);
                $composer.endNode();
                // Closes the Available replace group after its row node has been ended.
                $composer.endReplaceGroup();
            } else if (updateState instanceof UpdateState.Downloading) {
                // Progress is read as a percentage: 45 becomes 0.45 for the bar, and each change
                // is eased over 300 ms so a jump between reports slides instead of snapping. The
                // label string names the animation for inspection tools.
                $composer.startReplaceGroup(944222345);
                UpdateState.Downloading downloading = (UpdateState.Downloading) updateState;
                State<Float> animatedProgress = AnimateAsStateKt.animateFloatAsState(downloading.getProgress() / 100.0F, AnimationSpecs.tween(300, 0, null, 6, null), 0.0F, "download_progress", null,
                        $composer, 3120, 20);
                Modifier progressModifier = Sizes.fillMaxWidth(baseModifier, 0.0F, 1, null);
                Alignment.Horizontal progressAlignment = alignment.getCenterHorizontally();
                // Progress column centers the percentage text over the bar and fills the card
                // width.
                MeasurePolicy progressPolicy = ColumnKt.columnMeasurePolicy(arrangement.getTop(), progressAlignment, $composer, 48);
                int progressKeyHash = ComposablesKt.getCurrentCompositeKeyHash($composer, 0);
                CompositionLocalMap progressLocalMap = $composer.getCurrentCompositionLocalMap();
                Modifier progressMaterialized = ComposedModifierKt.materializeModifier($composer, progressModifier);
                Function0<ComposeUiNode> progressFactory = uiNode.getConstructor();
                if (!Objects.nonNull($composer.getApplier())) {
                    ComposablesKt.invalidApplier();
                }
                $composer.startReusableNode();
                if ($composer.getInserting()) {
                    $composer.createNode(progressFactory);
                } else {
                    $composer.useNode();
                }
                Composer progressUpdater = LayoutUpdater.wrap($composer);
                LayoutUpdater.set(progressUpdater, progressPolicy, uiNode.getSetMeasurePolicy());
                LayoutUpdater.set(progressUpdater, progressLocalMap, uiNode.getSetResolvedCompositionLocals());
                Function2 setProgressKeyHash = uiNode.getSetCompositeKeyHash();
                if (progressUpdater.getInserting() || !Intrinsics.areEqual(progressUpdater.rememberedValue(), progressKeyHash)) {
                    progressUpdater.updateRememberedValue(progressKeyHash);
                    progressUpdater.apply(progressKeyHash, setProgressKeyHash);
                }
                LayoutUpdater.set(progressUpdater, progressMaterialized, uiNode.getSetModifier());
                // The text shows the raw progress value, not the animated one, so the number can
                // run ahead of the bar while the bar catches up.
                TextComposables.Text("Baixando... " + downloading.getProgress() + "%", null, ColorKt.Color(4284182261L), TextUnitKt.getSp(13), null, fontWeights.getMedium(), null, 0L, null,
                        null, 0L, 0, false, 0, 0, null, null, $composer, 200064, 0, 131026);
                SpacerKt.Spacer(Sizes.height(baseModifier, DpKt.getDp(10.0F)), $composer, 6);
                // The progress lambda is cached and rebuilt only when the State object itself
                // changes. The value is read only where the indicator invokes the lambda, not in
                // this function's body.
                boolean progressChanged = $composer.changed(animatedProgress);
                Object rememberedProgress = $composer.rememberedValue();
                if (progressChanged || rememberedProgress == Composer.Companion.getEmpty()) {
                    rememberedProgress = (Function0<Float>) () -> currentProgress(animatedProgress);
                    $composer.updateRememberedValue(rememberedProgress);
                }
                // 8 dp tall and full width, clipped to 4 dp corners, which is half the height, so
                // both ends are fully rounded.
                ProgressIndicators.LinearProgressIndicator((Function0) rememberedProgress,
                        ClipKt.clip(Sizes.height(Sizes.fillMaxWidth(baseModifier, 0.0F,
                        1, null), DpKt.getDp(8.0F)), RoundedShapes.of(DpKt.getDp(4.0F))), ColorKt.Color(4284182261L), ColorKt.Color(4281545557L), 0, 0.0F,
                        null, $composer, 3456, 112);
                // Closes the progress column.
                $composer.endNode();
                $composer.endReplaceGroup();
            } else if (updateState instanceof UpdateState.Completed) {
                // A single full-width install button that reuses onUpdate. There is no later
                // button here even for an optional update, so leaving relies on back press or an
                // outside tap, which dismissable allows in this state.
                $composer.startReplaceGroup(945637774);
                Modifier installModifier = Sizes.fillMaxWidth(baseModifier, 0.0F, 1, null);
                ButtonColors installColors = ButtonStyle.INSTANCE.colors(ColorKt.Color(4281896508L), 0L, 0L, 0L, $composer, ButtonDefaults.$stable << 12 | 6, 14);
                ButtonKt.Button(onUpdate, installModifier, false, RoundedShapes.of(DpKt.getDp(10.0F)), installColors, null, null, null, null, UpdateDialogSingletons.INSTANCE.getInstallButtonContent(), $composer,
                        805306416, 484);
                $composer.endReplaceGroup();
            } else if (updateState instanceof UpdateState.Error) {
                // Error: the message from UpdateState.Error is shown centered, then a row holds an
                // optional cancel button and a retry button, laid out like the Available row.
                $composer.startReplaceGroup(946190845);
                Alignment.Horizontal errorAlignment = alignment.getCenterHorizontally();
                MeasurePolicy errorPolicy = ColumnKt.columnMeasurePolicy(arrangement.getTop(), errorAlignment, $composer, 48);
                int errorKeyHash = ComposablesKt.getCurrentCompositeKeyHash($composer, 0);
                CompositionLocalMap errorLocalMap = $composer.getCurrentCompositionLocalMap();
                Modifier errorMaterialized = ComposedModifierKt.materializeModifier($composer, baseModifier);
                Function0<ComposeUiNode> errorFactory = uiNode.getConstructor();
                if (!Objects.nonNull($composer.getApplier())) {
                    ComposablesKt.invalidApplier();
                }
                $composer.startReusableNode();
                if ($composer.getInserting()) {
                    $composer.createNode(errorFactory);
                } else {
                    $composer.useNode();
                }
                Composer errorUpdater = LayoutUpdater.wrap($composer);
                LayoutUpdater.set(errorUpdater, errorPolicy, uiNode.getSetMeasurePolicy());
                LayoutUpdater.set(errorUpdater, errorLocalMap, uiNode.getSetResolvedCompositionLocals());
                Function2 setErrorKeyHash = uiNode.getSetCompositeKeyHash();
                if (errorUpdater.getInserting() || !Intrinsics.areEqual(errorUpdater.rememberedValue(), errorKeyHash)) {
                    errorUpdater.updateRememberedValue(errorKeyHash);
                    errorUpdater.apply(errorKeyHash, setErrorKeyHash);
                }
                LayoutUpdater.set(errorUpdater, errorMaterialized, uiNode.getSetModifier());
                // The message goes straight to Text, so whatever text the Error state carries is
                // what the user reads.
                TextComposables.Text(((UpdateState.Error) updateState).getMessage(), null, ColorKt.Color(4293874512L), TextUnitKt.getSp(12), null, null, null, 0L, null,
                        TextAlignMode.box(textAligns.center()), 0L, 0, false, 0, 0, null, null, $composer, 3456, 0, 130546);
                SpacerKt.Spacer(Sizes.height(baseModifier, DpKt.getDp(12.0F)), $composer, 6);
                Modifier retryRowModifier = Sizes.fillMaxWidth(baseModifier, 0.0F, 1, null);
                // Retry row: same 12 dp spacing and weight-1 split as the Available row, so one
                // button fills the row and two buttons share it.
                MeasurePolicy retryRowPolicy = RowKt.rowMeasurePolicy(Arrangements.spacedBy(DpKt.getDp(12.0F)), alignment.getTop(), $composer, 6);
                int retryRowKeyHash = ComposablesKt.getCurrentCompositeKeyHash($composer, 0);
                CompositionLocalMap retryRowLocalMap = $composer.getCurrentCompositionLocalMap();
                Modifier retryRowMaterialized = ComposedModifierKt.materializeModifier($composer, retryRowModifier);
                Function0<ComposeUiNode> retryRowFactory = uiNode.getConstructor();
                if (!Objects.nonNull($composer.getApplier())) {
                    ComposablesKt.invalidApplier();
                }
                $composer.startReusableNode();
                if ($composer.getInserting()) {
                    $composer.createNode(retryRowFactory);
                } else {
                    $composer.useNode();
                }
                Composer retryRowUpdater = LayoutUpdater.wrap($composer);
                LayoutUpdater.set(retryRowUpdater, retryRowPolicy, uiNode.getSetMeasurePolicy());
                LayoutUpdater.set(retryRowUpdater, retryRowLocalMap, uiNode.getSetResolvedCompositionLocals());
                Function2 setRetryRowKeyHash = uiNode.getSetCompositeKeyHash();
                if (retryRowUpdater.getInserting() || !Intrinsics.areEqual(retryRowUpdater.rememberedValue(), retryRowKeyHash)) {
                    retryRowUpdater.updateRememberedValue(retryRowKeyHash);
                    retryRowUpdater.apply(retryRowKeyHash, setRetryRowKeyHash);
                }
                LayoutUpdater.set(retryRowUpdater, retryRowMaterialized, uiNode.getSetModifier());
                // Cancel appears only for optional updates; after a failed mandatory update, retry
                // is the only button and the dialog cannot be dismissed.
                if (!updateInfo.isMandatory()) {
                    $composer.startReplaceGroup(-1486509219);
                    ButtonKt.OutlinedButton(onDismiss, RowScopeWeight.weight(rowScopeInstance, baseModifier, 1.0F, false, 2, null), false, null,
                            ButtonStyle.INSTANCE.outlinedColors(0L, ColorKt.Color(4287137928L), 0L, 0L, $composer, ButtonDefaults.$stable << 12 | 0x30, 13), null,
                            BorderStrokes.of(DpKt.getDp(1.0F), ColorKt.Color(4282664004L)), null, null, UpdateDialogSingletons.INSTANCE.getCancelButtonContent(), $composer, 806879232, 428);
                } else {
                    $composer.startReplaceGroup(-1496916663);
                }
                $composer.endReplaceGroup();
                Modifier retryModifier = RowScopeWeight.weight(rowScopeInstance, baseModifier, 1.0F, false, 2, null);
                ButtonColors retryColors = ButtonStyle.INSTANCE.colors(ColorKt.Color(4284182261L), 0L, 0L, 0L, $composer, ButtonDefaults.$stable << 12 | 6, 14);
                // Retry calls onUpdate as well and shares the styling of the update button in the
                // Available state.
                ButtonKt.Button(onUpdate, retryModifier, false, RoundedShapes.of(DpKt.getDp(10.0F)), retryColors, null, null, null, null, UpdateDialogSingletons.INSTANCE.getRetryButtonContent(), $composer,
                        805306368, 484);
                // Two endNode calls close the retry row and then the error column.
                $composer.endNode();
                $composer.endNode();
                $composer.endReplaceGroup();
            } else {
                // Any other state gets an empty group, so only the spacer above remains in the
                // action area.
                $composer.startReplaceGroup(948009088);
                $composer.endReplaceGroup();
            }
            // Closes the main column and then the card Box, the two nodes opened at the top of
            // this function.
            $composer.endNode();
            $composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // Returns Unit because this function serves as the body of a composable lambda with a Unit
        // result.
        return Unit.INSTANCE;
    }

    // Unboxes the current Float held by a State; reading getValue inside a snapshot-aware scope
    // subscribes that scope to later changes.
    public static final float readFloatValue(State<Float> state) {
        return state.getValue().floatValue();
    }

    // Gate for every dismiss request from the Dialog: when dismissable is false the request is
    // dropped and onDismiss is not called; otherwise onDismiss runs once per request.
    public static Unit dismissIfAllowed(boolean dismissable, Function0 onDismiss) {
        if (!dismissable) {
            return Unit.INSTANCE;
        }
        onDismiss.invoke();
        return Unit.INSTANCE;
    }

    // Called from the progress indicator's lambda, so each call reads the animated value at that
    // moment rather than one captured earlier.
    public static float currentProgress(State state) {
        return readFloatValue(state);
    }

    // Re-enters UpdateDialog from its restart scope with the arguments captured on the last run.
    // With bit 0 set, the skip test cannot match 9362, so a restart always runs the body; the
    // flags pass through updateChangedFlags before the call.
    public static Unit UpdateDialogRestart(UpdateInfo updateInfo, UpdateState updateState, String currentVersion, Function0 onUpdate, Function0 onDismiss, int $changed, Composer composer, int force) {
        UpdateDialog(updateInfo, updateState, currentVersion, onUpdate, onDismiss, composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
        return Unit.INSTANCE;
    }

    // Small chip with a label above a value, tinted from color. It uses the same slot scheme as
    // UpdateDialog: label in bits 1 to 3, value in bits 4 to 6 and color in bits 7 to 9.
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public static final void VersionChip(String label, String value, long color, Composer $composer, int $changed) {
        // Starts from the caller's flags; the comparisons below fill only the slots the caller
        // left empty.
        int dirty = $changed;
        Composer restartComposer = $composer.startRestartGroup(827659508);
        if (($changed & 6) == 0) {
            dirty = (restartComposer.changed(label) ? 4 : 2) | $changed;
        }
        if (($changed & 48) == 0) {
            dirty |= restartComposer.changed(value) ? 32 : 16;
        }
        if (($changed & 384) == 0) {
            // Color is a primitive long, so changed compares it by value.
            dirty |= restartComposer.changed(color) ? 256 : 128;
        }
        // 147 is 1 + 2 + 16 + 128, and 146 drops bit 0. With the 390 both callers pass, the label
        // slot masks to 2 and the color slot to 128, so an unchanged value adds 16 to give 146 and
        // the chip skips; a changed value gives 32 and the chip runs.
        if ((dirty & 147) != 146 || !restartComposer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(827659508, dirty, -1, "com.lorriza.player.update.VersionChip (UpdateDialog.kt:270)");
            }
            Alignment.Horizontal centerHorizontally = Alignment.Companion.getCenterHorizontally();
            // The background is color at alpha 0.15 with 8 dp corners, then 12 dp horizontal and 6
            // dp vertical padding inside it.
            Modifier chipModifier = Paddings.padding(Backgrounds.background(Modifier.Companion, ColorValue.copy(color, 0.15F, 0.0F, 0.0F, 0.0F, 14, null), RoundedShapes.of(DpKt.getDp(8.0F))), DpKt.getDp(12.0F), DpKt.getDp(6.0F));
            // The chip column stacks from the top and centers both lines, so a short label sits
            // centered over a longer version string.
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), centerHorizontally, restartComposer, 48);
            int keyHash = ComposablesKt.getCurrentCompositeKeyHash(restartComposer, 0);
            CompositionLocalMap currentMap = restartComposer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(restartComposer, chipModifier);
            ComposeUiNode.Companion companion = ComposeUiNode.Companion;
            Function0<ComposeUiNode> factory = companion.getConstructor();
            if (!Objects.nonNull(restartComposer.getApplier())) {
                ComposablesKt.invalidApplier();
            }
            restartComposer.startReusableNode();
            if (restartComposer.getInserting()) {
                restartComposer.createNode(factory);
            } else {
                restartComposer.useNode();
            }
            Composer updater = LayoutUpdater.wrap(restartComposer);
            LayoutUpdater.set(updater, columnPolicy, companion.getSetMeasurePolicy());
            LayoutUpdater.set(updater, currentMap, companion.getSetResolvedCompositionLocals());
            Function2 setKeyHash = companion.getSetCompositeKeyHash();
            if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), keyHash)) {
                updater.updateRememberedValue(keyHash);
                updater.apply(keyHash, setKeyHash);
            }
            LayoutUpdater.set(updater, materialized, companion.getSetModifier());
            ColumnScopeInstance columnScopeInstance = ColumnScopeInstance.INSTANCE;
            long labelSize = TextUnitKt.getSp(10);
            FontWeight.Companion fontWeights = FontWeight.Companion;
            // dirty & 14 forwards the label slot into Text's first slot, and dirty & 0x380
            // forwards the color slot, which already sits where Text keeps its color parameter, so
            // Text can skip on the same comparisons the chip made.
            TextComposables.Text(label, null, color, labelSize, null, fontWeights.getSemiBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, restartComposer,
                    dirty & 14 | 0x30c00 | dirty & 0x380, 0, 131026);
            // dirty >> 3 moves the value slot from bits 4 to 6 down to bits 1 to 3, the slot of
            // Text's first parameter; the value is always white at 14 sp, whatever color is.
            TextComposables.Text(value, null, ColorValue.PALETTE.white(), TextUnitKt.getSp(14), null, fontWeights.getBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    restartComposer, dirty >> 3 & 14 | 0x30d80, 0, 131026);
            // Closes the chip column.
            restartComposer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            restartComposer.skipToGroupEnd();
        }
        // As in UpdateDialog, a returned scope receives a lambda that replays the chip with this
        // pass's label, value, color and the original flags.
        ScopeUpdateScope endRestartGroup = restartComposer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope((composer, force) -> VersionChipRestart(label, value, color, $changed, composer, force));
        }
    }

    // Same replay as UpdateDialogRestart, for the chip: the captured label, value and color are
    // passed again with bit 0 added, so the rerun cannot take the skip path.
    public static Unit VersionChipRestart(String label, String value, long color, int $changed, Composer composer, int force) {
        VersionChip(label, value, color, composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
        return Unit.INSTANCE;
    }

}
