/*
 * Builds a full-screen player settings dialog in Jetpack Compose with three tabs: audio tracks,
 * subtitle tracks and the video resize mode. VideoOptionsDialog reads the player's current tracks
 * and remembers the chosen tab and whether the device is a TV. It passes them to a Dialog, whose
 * surface and body are drawn by dialogSurface and dialogContent. The body shows TrackList for the
 * audio and text tabs, which applies a track override on the ExoPlayer, or ResizeModeList, which
 * reports the chosen mode through onApply. A successful choice then calls onDismiss to close the
 * dialog. Each public composable keeps its own restart group, so the runtime can re-run it alone.
 */
package unnamed;

import android.app.UiModeManager;
import android.content.Context;
import android.content.res.Configuration;
import android.util.Log;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.AspectRatioKt;
import androidx.compose.material.icons.filled.AudiotrackKt;
import androidx.compose.material.icons.filled.CheckCircleKt;
import androidx.compose.material.icons.filled.FitScreenKt;
import androidx.compose.material.icons.filled.SubtitlesKt;
import androidx.compose.material.icons.filled.ZoomOutMapKt;
import androidx.compose.material3.ButtonDefaults;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusChangedModifierKt;
import androidx.compose.ui.focus.FocusState;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.DpKt;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.compose.ui.window.AndroidDialog_androidKt;
import androidx.compose.ui.window.DialogProperties;
import androidx.media3.common.C;
import androidx.media3.common.Format;
import androidx.media3.common.TrackSelectionOverride;
import androidx.media3.common.Tracks;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.AspectRatioFrameLayout;

import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import kotlin.Triple;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Static home of the dialog's composables, the lambda bodies they hand to layouts and surfaces,
 * and the restart helpers that re-run each composable with the arguments it first received.
 */
@SourceDebugExtension("SMAP\nVideoOptionsDialog.kt\nKotlin\n*S Kotlin\n*F\n+ 1 VideoOptionsDialog.kt\ncom/andromeda/player/ui/VideoOptionsDialogKt\n+ 2 Composer.kt\nandroidx/compose/runtime/ComposerKt\n+ 3 CompositionLocal.kt\nandroidx/compose/runtime/CompositionLocal\n+ 4 Dp.kt\nandroidx/compose/ui/unit/DpKt\n+ 5 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n+ 6 Box.kt\nandroidx/compose/foundation/layout/BoxKt\n+ 7 Layout.kt\nandroidx/compose/ui/layout/LayoutKt\n+ 8 Composables.kt\nandroidx/compose/runtime/ComposablesKt\n+ 9 Composer.kt\nandroidx/compose/runtime/Updater\n+ 10 SnapshotIntState.kt\nandroidx/compose/runtime/SnapshotIntStateKt__SnapshotIntStateKt\n+ 11 Column.kt\nandroidx/compose/foundation/layout/ColumnKt\n+ 12 Row.kt\nandroidx/compose/foundation/layout/RowKt\n+ 13 SnapshotState.kt\nandroidx/compose/runtime/SnapshotStateKt__SnapshotStateKt\n+ 14 LazyDsl.kt\nandroidx/compose/foundation/lazy/LazyDslKt\n*L\n1#1,258:1\n1225#2,6:259\n1225#2,6:266\n1225#2,6:272\n1225#2,6:278\n1225#2,6:287\n1225#2,6:336\n1225#2,6:342\n1225#2,6:348\n1225#2,6:506\n1225#2,6:512\n1225#2,6:518\n1225#2,6:637\n77#3:265\n149#4:284\n149#4:285\n149#4:286\n149#4:335\n149#4:354\n149#4:355\n149#4:359\n149#4:396\n149#4:469\n149#4:470\n149#4:528\n149#4:529\n149#4:574\n149#4:582\n149#4:619\n149#4:620\n149#4:646\n149#4:683\n149#4:684\n149#4:685\n774#5:293\n865#5,2:294\n71#6:296\n69#6,5:297\n74#6:330\n78#6:334\n71#6:530\n68#6,6:531\n74#6:565\n78#6:569\n79#7,6:302\n86#7,4:317\n90#7,2:327\n94#7:333\n79#7,6:367\n86#7,4:382\n90#7,2:392\n79#7,6:400\n86#7,4:415\n90#7,2:425\n94#7:431\n79#7,6:440\n86#7,4:455\n90#7,2:465\n79#7,6:477\n86#7,4:492\n90#7,2:502\n94#7:526\n79#7,6:537\n86#7,4:552\n90#7,2:562\n94#7:568\n94#7:572\n94#7:577\n79#7,6:590\n86#7,4:605\n90#7,2:615\n94#7:623\n79#7,6:654\n86#7,4:669\n90#7,2:679\n94#7:688\n368#8,9:308\n377#8:329\n378#8,2:331\n368#8,9:373\n377#8:394\n368#8,9:406\n377#8:427\n378#8,2:429\n368#8,9:446\n377#8:467\n368#8,9:483\n377#8:504\n378#8,2:524\n368#8,9:543\n377#8:564\n378#8,2:566\n378#8,2:570\n378#8,2:575\n368#8,9:596\n377#8:617\n378#8,2:621\n368#8,9:660\n377#8:681\n378#8,2:686\n4034#9,6:321\n4034#9,6:386\n4034#9,6:419\n4034#9,6:459\n4034#9,6:496\n4034#9,6:556\n4034#9,6:609\n4034#9,6:673\n78#10:356\n111#10,2:357\n86#11:360\n83#11,6:361\n89#11:395\n86#11:471\n84#11,5:472\n89#11:505\n93#11:527\n93#11:578\n99#12,3:397\n102#12:428\n106#12:432\n99#12:433\n96#12,6:434\n102#12:468\n106#12:573\n99#12:583\n96#12,6:584\n102#12:618\n106#12:624\n99#12:647\n96#12,6:648\n102#12:682\n106#12:689\n81#13:579\n107#13,2:580\n81#13:643\n107#13,2:644\n143#14,12:625\n*S KotlinDebug\n*F\n+ 1 VideoOptionsDialog.kt\ncom/andromeda/player/ui/VideoOptionsDialogKt\n*L\n48#1:259,6\n51#1:266,6\n137#1:272,6\n140#1:278,6\n169#1:287,6\n192#1:336,6\n231#1:342,6\n234#1:348,6\n95#1:506,6\n96#1:512,6\n97#1:518,6\n212#1:637,6\n50#1:265\n142#1:284\n143#1:285\n169#1:286\n192#1:335\n236#1:354\n237#1:355\n69#1:359\n72#1:396\n91#1:469\n93#1:470\n103#1:528\n105#1:529\n121#1:574\n146#1:582\n149#1:619\n150#1:620\n240#1:646\n243#1:683\n244#1:684\n253#1:685\n183#1:293\n183#1:294,2\n186#1:296\n186#1:297,5\n186#1:330\n186#1:334\n110#1:530\n110#1:531,6\n110#1:565\n110#1:569\n186#1:302,6\n186#1:317,4\n186#1:327,2\n186#1:333\n69#1:367,6\n69#1:382,4\n69#1:392,2\n71#1:400,6\n71#1:415,4\n71#1:425,2\n71#1:431\n87#1:440,6\n87#1:455,4\n87#1:465,2\n89#1:477,6\n89#1:492,4\n89#1:502,2\n89#1:526\n110#1:537,6\n110#1:552,4\n110#1:562,2\n110#1:568\n87#1:572\n69#1:577\n145#1:590,6\n145#1:605,4\n145#1:615,2\n145#1:623\n239#1:654,6\n239#1:669,4\n239#1:679,2\n239#1:688\n186#1:308,9\n186#1:329\n186#1:331,2\n69#1:373,9\n69#1:394\n71#1:406,9\n71#1:427\n71#1:429,2\n87#1:446,9\n87#1:467\n89#1:483,9\n89#1:504\n89#1:524,2\n110#1:543,9\n110#1:564\n110#1:566,2\n87#1:570,2\n69#1:575,2\n145#1:596,9\n145#1:617\n145#1:621,2\n239#1:660,9\n239#1:681\n239#1:686,2\n186#1:321,6\n69#1:386,6\n71#1:419,6\n87#1:459,6\n89#1:496,6\n110#1:556,6\n145#1:609,6\n239#1:673,6\n48#1:356\n48#1:357,2\n69#1:360\n69#1:361,6\n69#1:395\n89#1:471\n89#1:472,5\n89#1:505\n89#1:527\n69#1:578\n71#1:397,3\n71#1:428\n71#1:432\n87#1:433\n87#1:434,6\n87#1:468\n87#1:573\n145#1:583\n145#1:584,6\n145#1:618\n145#1:624\n239#1:647\n239#1:648,6\n239#1:682\n239#1:689\n137#1:579\n137#1:580,2\n231#1:643\n231#1:644,2\n170#1:625,12\n*E\n")
public final class VideoOptionsDialogKt {

    // trackType is a media3 track type (C.TRACK_TYPE_AUDIO or C.TRACK_TYPE_TEXT)
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public static final void TrackList(@NotNull Tracks tracks, int trackType, @NotNull Function0<Unit> onDismiss,
            @NotNull ExoPlayer player, @Nullable Composer composer, int changed) {
        // dirty starts as the caller's changed mask. For each of the four parameters the caller
        // left undecided, it gains a code in that parameter's bit group: 2, 16, 128 or 1024 when
        // the value matches the last composition, and double that when it differs.
        int dirty = changed;
        // The integer key names this composable's restart group and must stay fixed between
        // compositions so stored slot values line up. Every path through the method closes the
        // group with endRestartGroup.
        Composer restartComposer = composer.startRestartGroup(1683338419);
        if ((changed & 6) == 0) {
            dirty = (restartComposer.changedInstance(tracks) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= restartComposer.changed(trackType) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= restartComposer.changedInstance(onDismiss) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= restartComposer.changedInstance(player) ? 2048 : 1024;
        }
        ScopeUpdateScope scope;
        Function2 restart;
        // 1170 is 2 + 16 + 128 + 1024, so the body is skipped only when all four parameters report
        // unchanged, the low force bit is clear and the composer allows skipping.
        if ((dirty & 0x493) == 1170 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
        } else {
            // Tracing calls run only while a composition trace is being recorded; the string
            // labels this function in that trace.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1683338419, dirty, -1,
                        "com.lorriza.player.ui.TrackList (VideoOptionsDialog.kt:181)");
            }
            // Keeps, in their original order, only the groups whose type equals trackType. For
            // example, with groups of types audio, video, audio and trackType set to audio,
            // matchingGroups holds the first and third groups.
            ImmutableList<Tracks.Group> groups = tracks.getGroups();
            List matchingGroups = new ArrayList<>();
            int size = groups.size();
            int index = 0;
            while (index < size) {
                Object group = groups.get(index);
                index++;
                if (((Tracks.Group) group).getType() == trackType) {
                    matchingGroups.add(group);
                }
            }
            // With no matching group the tab shows a centered gray message instead of a list. It
            // then closes the restart group and returns early, so the list code below never runs
            // for an empty result.
            if (matchingGroups.isEmpty()) {
                restartComposer.startReplaceGroup(296898764);
                // The box fills the content area and centers its single child, the message text.
                Modifier modifier = Sizes.fillMaxSize(Modifier.Companion, 0.0F, 1, null);
                MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
                int keyHash = ComposablesKt.getCurrentCompositeKeyHash(restartComposer, 0);
                CompositionLocalMap currentCompositionLocalMap = restartComposer.getCurrentCompositionLocalMap();
                Modifier materializedModifier = ComposedModifierKt.materializeModifier(restartComposer, modifier);
                ComposeUiNode.Companion nodeFactory = ComposeUiNode.Companion;
                Function0<ComposeUiNode> constructor = nodeFactory.getConstructor();
                // This node sequence repeats for every layout in the file. It checks the applier,
                // creates a node on first insertion or reuses the existing one, then pushes the
                // measure policy, composition locals, key hash and modifier into it. The key hash
                // is written only on insertion or when it differs from the remembered one.
                if (!Objects.nonNull(restartComposer.getApplier())) {
                    ComposablesKt.invalidApplier();
                }
                restartComposer.startReusableNode();
                if (restartComposer.getInserting()) {
                    restartComposer.createNode(constructor);
                } else {
                    restartComposer.useNode();
                }
                Composer updater = LayoutUpdater.wrap(restartComposer);
                LayoutUpdater.set(updater, measurePolicy, nodeFactory.getSetMeasurePolicy());
                LayoutUpdater.set(updater, currentCompositionLocalMap, nodeFactory.getSetResolvedCompositionLocals());
                Function2 setKeyHash = nodeFactory.getSetCompositeKeyHash();
                if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), keyHash)) {
                    updater.updateRememberedValue(keyHash);
                    updater.apply(keyHash, setKeyHash);
                }
                LayoutUpdater.set(updater, materializedModifier, nodeFactory.getSetModifier());
                BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
                // Fixed message in gray at 20sp; the mask leaves style, overflow and line settings
                // at their defaults.
                TextComposables.Text("Op\u00e7\u00e3o n\u00e3o dispon\u00edvel no v\u00eddeo", null, ColorValue.PALETTE.gray(), TextUnitKt.getSp(20), null, null,
                        null, 0L, null, null, 0L, 0, false, 0, 0, null, null, restartComposer, 3462, 0, 131058);
                // endNode and endReplaceGroup close, in reverse order of opening, the box node and
                // the replace group of this branch.
                restartComposer.endNode();
                restartComposer.endReplaceGroup();
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                // The installed lambda re-calls TrackList with the same arguments when the runtime
                // needs to recompose this scope alone.
                scope = restartComposer.endRestartGroup();
                if (scope != null) {
                    restart = (Function2<Composer, Integer, Unit>) (nextComposer, force) -> recomposeEmptyTrackList(tracks,
                            trackType, onDismiss, player, changed, nextComposer, force);
                    scope.updateScope(restart);
                    return;
                }
                return;
            }
            // An empty replace group with its own key keeps this branch's group structure distinct
            // from the empty-message branch. Switching between the two branches therefore replaces
            // content instead of reusing the other branch's slots.
            restartComposer.startReplaceGroup(289204719);
            restartComposer.endReplaceGroup();
            // Rows in the list are separated by 8dp.
            Arrangement.HorizontalOrVertical spacing = Arrangements.spacedBy(DpKt.getDp(8.0F));
            // The cached list builder is rebuilt when the filtered groups, the trackType bit, the
            // player or the onDismiss bit changes.
            boolean invalid = restartComposer.changedInstance(matchingGroups) | (dirty & 0x70) == 32
                    | restartComposer.changedInstance(player)
                    | (dirty & 0x380) == 256;
            // A new items builder is created and stored only when the condition above is true or
            // nothing is stored yet. Otherwise the builder from the previous composition is
            // reused.
            Object content = restartComposer.rememberedValue();
            if (invalid || content == Composer.Companion.getEmpty()) {
                content = (Function1<LazyListScope, Unit>) listScope -> trackListItems(matchingGroups, trackType, player,
                        onDismiss, listScope);
                restartComposer.updateRememberedValue(content);
            }
            // LazyColumn calls the builder to declare one block of rows per matching group; its
            // other parameters keep their defaults.
            LazyDslKt.LazyColumn(null, null, null, false, spacing, null, null, false, (Function1) content, restartComposer, 24576, 239);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // Reached after either the skip path or the list path; the empty-message path has already
        // closed the group and returned.
        scope = restartComposer.endRestartGroup();
        if (scope == null) {
            return;
        }
        restart = (Function2<Composer, Integer, Unit>) (nextComposer, force) -> recomposeTrackList(tracks, trackType,
                onDismiss, player, changed, nextComposer, force);
        scope.updateScope(restart);
    }

    // Entry point that shows the settings dialog for player. resizeMode is the mode currently in
    // use and marks the selected row on the screen tab. onApply receives a newly chosen mode, and
    // onDismiss closes the dialog, including after any successful choice.
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public static final void VideoOptionsDialog(@NotNull ExoPlayer player, int resizeMode,
            @NotNull Function1<? super Integer, Unit> onApply, @NotNull Function0<Unit> onDismiss,
            @Nullable Composer composer, int changed) {
        // Same per-parameter change codes as TrackList, with player, resizeMode, onApply and
        // onDismiss in the four groups in that order.
        int dirty = changed;
        Composer restartComposer = composer.startRestartGroup(-1838149912);
        if ((changed & 6) == 0) {
            dirty = (restartComposer.changedInstance(player) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= restartComposer.changed(resizeMode) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= restartComposer.changedInstance(onApply) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= restartComposer.changedInstance(onDismiss) ? 2048 : 1024;
        }
        if ((dirty & 0x493) == 1170 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1838149912, dirty, -1,
                        "com.lorriza.player.ui.VideoOptionsDialog (VideoOptionsDialog.kt:45)");
            }
            // Tracks are read from the player each time this body runs and are not remembered, so
            // the lists show the groups present at that composition.
            Tracks currentTracks = player.getCurrentTracks();
            // The tab index lives in a MutableIntState that is created once and afterwards read
            // back from the slot table. Because it starts at 0, the dialog opens on the audio tab.
            Object tabState = restartComposer.rememberedValue();
            Composer.Companion composerCompanion = Composer.Companion;
            if (tabState == composerCompanion.getEmpty()) {
                tabState = SnapshotIntStateKt.mutableIntStateOf(0);
                restartComposer.updateRememberedValue(tabState);
            }
            MutableIntState selectedCategory = (MutableIntState) tabState;
            // Reading LocalContext through consume ties this composition to that local.
            Context context = restartComposer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            // The TV check runs only on first composition, and its Boolean is remembered. On TV
            // the layout uses 32dp instead of 16dp padding and a 200dp instead of 160dp tab
            // column, and it adds a close button at the bottom.
            Object isTvValue = restartComposer.rememberedValue();
            if (isTvValue == composerCompanion.getEmpty()) {
                Object systemService = context.getSystemService(Context.UI_MODE_SERVICE);
                // The system service is cast to UiModeManager, and its mode type is compared with
                // the television constant.
                isTvValue = ((UiModeManager) systemService).getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION;
                restartComposer.updateRememberedValue(isTvValue);
            }
            boolean isTv = (Boolean) isTvValue;
            // The properties enable back-press and outside-click dismissal and turn off the
            // platform default width, so the surface can fill the window. dirty >> 9 & 0xe moves
            // onDismiss's change code into Dialog's first slot; for example, 2048 becomes 4. 0x1b0
            // is 48 + 384, which marks the other two arguments as static.
            AndroidDialog_androidKt.Dialog(onDismiss, new DialogProperties(true, true, false),
                    (Function2) ComposableLambdaKt.rememberComposableLambda(802644593, true,
                    (Function2<Composer, Integer, Unit>) (contentComposer, flags) -> dialogSurface(isTv, onDismiss,
                    selectedCategory, currentTracks, player, resizeMode, onApply, contentComposer, flags),
                    restartComposer, 54), restartComposer, dirty >> 9 & 0xe | 0x1b0, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // Registers the restart lambda so the runtime can recompose the dialog alone with the same
        // arguments.
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((nextComposer, force) -> recomposeVideoOptionsDialog(player, resizeMode, onApply,
                    onDismiss, changed, nextComposer, force));
        }
    }

    // Category: 0 = audio, 1 = subtitles, 2 = screen
    public static final int getSelectedCategory(MutableIntState state) {
        return state.getValue();
    }

    // Writing the state invalidates each scope that read the index, so the tab highlights and the
    // content box recompose with the new tab.
    public static final void setSelectedCategory(MutableIntState state, int category) {
        state.setValue(category);
    }

    // Declares the rows for TrackList: for each group, group.length items whose index is the
    // track's position inside that group. For example, two audio groups of 1 and 2 tracks give
    // three rows with indices 0, 0 and 1. Key and content type stay at their defaults, so rows are
    // identified by position.
    public static Unit trackListItems(List groups, int trackType, ExoPlayer player, Function0 onDismiss,
            LazyListScope listScope) {
        for (Tracks.Group group : (List<Tracks.Group>) groups) {
            // Each block's row lambda captures its own group, so a row's click targets the group
            // it was declared for.
            LazyListItems.items(listScope, group.length, null, null,
                    (Function4) ComposableLambdaKt.composableLambdaInstance(-329985772, true,
                    (Function4<LazyItemScope, Integer, Composer, Integer, Unit>) (itemScope, trackIndex, itemComposer,
                    flags) -> trackItemContent(group, trackType, player, onDismiss, itemScope, trackIndex, itemComposer,
                    flags)), 6, null);
        }
        return Unit.INSTANCE;
    }

    // Draws the inside of an option row. It shows a 30dp leading icon, a 20dp gap, the label
    // taking the remaining width through weight 1, and a 32dp check icon when selected.
    public static Unit optionItemContent(boolean selected, ImageVector icon, String text, MutableState focused,
            Composer composer, int changed) {
        // (changed & 3) == 2 means the caller reported no change and no forced run, so the content
        // may be skipped.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(507611654, changed, -1,
                        "com.lorriza.player.ui.OptionItem.<anonymous> (VideoOptionsDialog.kt:238)");
            }
            Modifier.Companion modifierCompanion = Modifier.Companion;
            // The row fills the width, has 20dp padding on every side and centers its children
            // vertically.
            Modifier modifier = Sizes.fillMaxWidth(Paddings.padding(modifierCompanion, DpKt.getDp(20.0F)), 0.0F, 1, null);
            Alignment.Vertical verticalAlignment = Alignment.Companion.getCenterVertically();
            MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), verticalAlignment, composer, 48);
            int keyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier materializedModifier = ComposedModifierKt.materializeModifier(composer, modifier);
            ComposeUiNode.Companion nodeFactory = ComposeUiNode.Companion;
            Function0<ComposeUiNode> constructor = nodeFactory.getConstructor();
            if (!Objects.nonNull(composer.getApplier())) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Composer updater = LayoutUpdater.wrap(composer);
            LayoutUpdater.set(updater, measurePolicy, nodeFactory.getSetMeasurePolicy());
            LayoutUpdater.set(updater, currentCompositionLocalMap, nodeFactory.getSetResolvedCompositionLocals());
            Function2 setKeyHash = nodeFactory.getSetCompositeKeyHash();
            if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), keyHash)) {
                updater.updateRememberedValue(keyHash);
                updater.apply(keyHash, setKeyHash);
            }
            LayoutUpdater.set(updater, materializedModifier, nodeFactory.getSetModifier());
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            ColorValue.Palette colors = ColorValue.PALETTE;
            // The leading icon is green for the selected row and white otherwise.
            long iconTint = selected ? colors.green() : colors.white();
            IconComposables.Icon(icon, null, Sizes.size(modifierCompanion, DpKt.getDp(30.0F)), iconTint, composer, 432, 0);
            SpacerKt.Spacer(Sizes.width(modifierCompanion, DpKt.getDp(20.0F)), composer, 6);
            long textColor = colors.white();
            // The label is bold when the row is selected or focused, and only an unselected,
            // unfocused row uses normal weight. focused is the state owned by the enclosing
            // OptionItem, so this content recomposes when focus moves.
            FontWeight weight = !selected && !isOptionFocused(focused) ? FontWeight.Companion.getNormal()
                    : FontWeight.Companion.getBold();
            long fontSize = TextUnitKt.getSp(22);
            TextComposables.Text(text, RowScopeWeight.weight(rowScope, modifierCompanion, 1.0F, false, 2, null), textColor,
                    fontSize, null, weight, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, null, composer, 3456, 0, 131024);
            // The check icon appears only for the selected row. The two replace groups with
            // different keys keep the selected and unselected layouts apart in the slot table.
            if (selected) {
                composer.startReplaceGroup(1378107332);
                ImageVector selectedIcon = CheckCircleKt.getCheckCircle(Icons.INSTANCE.getDefault());
                long selectedTint = colors.green();
                IconComposables.Icon(selectedIcon, null, Sizes.size(modifierCompanion, DpKt.getDp(32.0F)), selectedTint, composer,
                        3504, 0);
            } else {
                composer.startReplaceGroup(1367234392);
            }
            composer.endReplaceGroup();
            composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }

    // Runs on each focus change of a category tab and copies the focus flag into the tab's
    // remembered state, which drives its background and border.
    public static Unit categoryFocusChanged(MutableState focused, FocusState focusState) {
        setCategoryFocused(focused, focusState.isFocused());
        return Unit.INSTANCE;
    }

    // Click action for the audio tab; it only stores 0, and the content box switches on the next
    // recomposition.
    public static Unit selectAudioCategory(MutableIntState selectedCategory) {
        setSelectedCategory(selectedCategory, 0);
        return Unit.INSTANCE;
    }

    // Lays out the dialog body as a column. The column holds a header row with the title and a
    // close icon, then a body row that takes the remaining height, and on TV a close button at the
    // bottom end.
    public static Unit dialogContent(boolean isTv, Function0 onDismiss, MutableIntState selectedCategory, Tracks tracks,
            ExoPlayer player, int resizeMode, Function1 onApply, Composer composer, int changed) {
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(471897974, changed, -1,
                        "com.lorriza.player.ui.VideoOptionsDialog.<anonymous>.<anonymous> (VideoOptionsDialog.kt:68)");
            }
            Modifier.Companion modifierCompanion = Modifier.Companion;
            // The body fills the surface, inset 32dp on TV and 16dp elsewhere.
            Modifier modifier = Paddings.padding(Sizes.fillMaxSize(modifierCompanion, 0.0F,
                    1, null), isTv ? DpKt.getDp(32.0F) : DpKt.getDp(16.0F));
            Arrangement arrangement = Arrangement.INSTANCE;
            Arrangement.Vertical verticalArrangement = arrangement.getTop();
            Alignment.Companion alignment = Alignment.Companion;
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(verticalArrangement, alignment.getStart(), composer, 0);
            int columnKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap columnLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier columnModifier = ComposedModifierKt.materializeModifier(composer, modifier);
            ComposeUiNode.Companion nodeFactory = ComposeUiNode.Companion;
            Function0<ComposeUiNode> columnConstructor = nodeFactory.getConstructor();
            if (!Objects.nonNull(composer.getApplier())) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(columnConstructor);
            } else {
                composer.useNode();
            }
            Composer columnUpdater = LayoutUpdater.wrap(composer);
            LayoutUpdater.set(columnUpdater, columnPolicy, nodeFactory.getSetMeasurePolicy());
            LayoutUpdater.set(columnUpdater, columnLocalMap, nodeFactory.getSetResolvedCompositionLocals());
            Function2 columnSetKeyHash = nodeFactory.getSetCompositeKeyHash();
            if (columnUpdater.getInserting() || !Intrinsics.areEqual(columnUpdater.rememberedValue(), columnKeyHash)) {
                columnUpdater.updateRememberedValue(columnKeyHash);
                columnUpdater.apply(columnKeyHash, columnSetKeyHash);
            }
            LayoutUpdater.set(columnUpdater, columnModifier, nodeFactory.getSetModifier());
            ColumnScope columnScope = ColumnScopeInstance.INSTANCE;
            // Only the bottom padding is given, which leaves 24dp between the header and the body
            // row.
            Modifier headerModifier = Paddings.padding(Sizes.fillMaxWidth(modifierCompanion, 0.0F,
                    1, null), 0.0F, 0.0F, 0.0F, DpKt.getDp(24.0F), 7, null);
            // SpaceBetween pushes the title to the start and the close icon to the end of the
            // header.
            MeasurePolicy headerPolicy = RowKt.rowMeasurePolicy(arrangement.getSpaceBetween(), alignment.getCenterVertically(), composer, 54);
            int headerKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap headerLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier headerMaterialized = ComposedModifierKt.materializeModifier(composer, headerModifier);
            Function0<ComposeUiNode> headerConstructor = nodeFactory.getConstructor();
            if (!Objects.nonNull(composer.getApplier())) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(headerConstructor);
            } else {
                composer.useNode();
            }
            Composer headerUpdater = LayoutUpdater.wrap(composer);
            LayoutUpdater.set(headerUpdater, headerPolicy, nodeFactory.getSetMeasurePolicy());
            LayoutUpdater.set(headerUpdater, headerLocalMap, nodeFactory.getSetResolvedCompositionLocals());
            Function2 headerSetKeyHash = nodeFactory.getSetCompositeKeyHash();
            if (headerUpdater.getInserting() || !Intrinsics.areEqual(headerUpdater.rememberedValue(), headerKeyHash)) {
                headerUpdater.updateRememberedValue(headerKeyHash);
                headerUpdater.apply(headerKeyHash, headerSetKeyHash);
            }
            LayoutUpdater.set(headerUpdater, headerMaterialized, nodeFactory.getSetModifier());
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            ColorValue.Palette colors = ColorValue.PALETTE;
            // Bold 24sp white heading text.
            TextComposables.Text("CONFIGURA\u00c7\u00d5ES DO PLAYER", null, colors.white(), TextUnitKt.getSp(24), null,
                    FontWeight.Companion.getBold(), null, 0L, null, null,
                    0L, 0, false, 0, 0, null, null, composer, 200070, 0, 131026);
            VideoOptionsDialogLambdas lambdas = VideoOptionsDialogLambdas.INSTANCE;
            // The icon button closes the dialog without applying anything.
            IconButtonKt.IconButton(onDismiss, null, false, null, null, lambdas.closeIconContent(), composer,
                    196608, 30);
            // Closes the header row so the body row starts as the next child of the column.
            composer.endNode();
            // Weight 1 gives the body row all the column height left after the header and, on TV,
            // the bottom button.
            Modifier bodyModifier = Sizes.fillMaxWidth(ColumnScopeWeight.weight(columnScope, modifierCompanion, 1.0F, false, 2,
                    null), 0.0F, 1, null);
            MeasurePolicy bodyPolicy = RowKt.rowMeasurePolicy(arrangement.getStart(), alignment.getTop(), composer, 0);
            int bodyKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap bodyLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier bodyMaterialized = ComposedModifierKt.materializeModifier(composer, bodyModifier);
            Function0<ComposeUiNode> bodyConstructor = nodeFactory.getConstructor();
            if (!Objects.nonNull(composer.getApplier())) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(bodyConstructor);
            } else {
                composer.useNode();
            }
            Composer bodyUpdater = LayoutUpdater.wrap(composer);
            LayoutUpdater.set(bodyUpdater, bodyPolicy, nodeFactory.getSetMeasurePolicy());
            LayoutUpdater.set(bodyUpdater, bodyLocalMap, nodeFactory.getSetResolvedCompositionLocals());
            Function2 bodySetKeyHash = nodeFactory.getSetCompositeKeyHash();
            if (bodyUpdater.getInserting() || !Intrinsics.areEqual(bodyUpdater.rememberedValue(), bodyKeyHash)) {
                bodyUpdater.updateRememberedValue(bodyKeyHash);
                bodyUpdater.apply(bodyKeyHash, bodySetKeyHash);
            }
            LayoutUpdater.set(bodyUpdater, bodyMaterialized, nodeFactory.getSetModifier());
            // The tab column has a fixed width of 200dp on TV and 160dp otherwise, fills the row's
            // height and spaces its three tabs 12dp apart.
            Modifier tabsModifier = Sizes.fillMaxHeight(Sizes.width(modifierCompanion,
                    DpKt.getDp(isTv ? 200.0F : 160.0F)), 0.0F, 1, null);
            MeasurePolicy tabsPolicy = ColumnKt.columnMeasurePolicy(Arrangements.spacedBy(DpKt.getDp(12.0F)), alignment.getStart(), composer, 6);
            int tabsKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap tabsLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier tabsMaterialized = ComposedModifierKt.materializeModifier(composer, tabsModifier);
            Function0<ComposeUiNode> tabsConstructor = nodeFactory.getConstructor();
            if (!Objects.nonNull(composer.getApplier())) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(tabsConstructor);
            } else {
                composer.useNode();
            }
            Composer tabsUpdater = LayoutUpdater.wrap(composer);
            LayoutUpdater.set(tabsUpdater, tabsPolicy, nodeFactory.getSetMeasurePolicy());
            LayoutUpdater.set(tabsUpdater, tabsLocalMap, nodeFactory.getSetResolvedCompositionLocals());
            Function2 tabsSetKeyHash = nodeFactory.getSetCompositeKeyHash();
            if (tabsUpdater.getInserting() || !Intrinsics.areEqual(tabsUpdater.rememberedValue(), tabsKeyHash)) {
                tabsUpdater.updateRememberedValue(tabsKeyHash);
                tabsUpdater.apply(tabsKeyHash, tabsSetKeyHash);
            }
            LayoutUpdater.set(tabsUpdater, tabsMaterialized, nodeFactory.getSetModifier());
            Icons iconSet = Icons.INSTANCE;
            ImageVector audioIcon = AudiotrackKt.getAudiotrack(iconSet.getDefault());
            // Each tab counts as selected when the stored index equals its number.
            boolean audioSelected = getSelectedCategory(selectedCategory) == 0;
            // The three click lambdas are remembered once without keys. They capture
            // selectedCategory, which is itself remembered once in VideoOptionsDialog, so the
            // stored lambdas keep writing to the state the content box reads.
            Object selectAudio = composer.rememberedValue();
            Composer.Companion composerCompanion = Composer.Companion;
            if (selectAudio == composerCompanion.getEmpty()) {
                selectAudio = (Function0<Unit>) () -> selectAudioCategory(selectedCategory);
                composer.updateRememberedValue(selectAudio);
            }
            // 3078 is 6 + 3072, which marks CategoryItem's text and onClick arguments as static
            // while icon and selected are still compared.
            CategoryItem("\u00c1UDIO", audioIcon, audioSelected, (Function0) selectAudio, composer, 3078);
            ImageVector subtitleIcon = SubtitlesKt.getSubtitles(iconSet.getDefault());
            boolean subtitleSelected = getSelectedCategory(selectedCategory) == 1;
            Object selectSubtitle = composer.rememberedValue();
            if (selectSubtitle == composerCompanion.getEmpty()) {
                selectSubtitle = (Function0<Unit>) () -> selectSubtitleCategory(selectedCategory);
                composer.updateRememberedValue(selectSubtitle);
            }
            CategoryItem("LEGENDAS", subtitleIcon, subtitleSelected, (Function0) selectSubtitle, composer, 3078);
            ImageVector screenIcon = AspectRatioKt.getAspectRatio(iconSet.getDefault());
            boolean screenSelected = getSelectedCategory(selectedCategory) == 2;
            Object selectScreen = composer.rememberedValue();
            if (selectScreen == composerCompanion.getEmpty()) {
                selectScreen = (Function0<Unit>) () -> selectScreenCategory(selectedCategory);
                composer.updateRememberedValue(selectScreen);
            }
            CategoryItem("TELA", screenIcon, screenSelected, (Function0) selectScreen, composer, 3078);
            // Ends the tab column; the divider and the content box follow as later children of the
            // body row.
            composer.endNode();
            // A 1dp vertical divider in white at 20% alpha, with 24dp of horizontal space on each
            // side and the full row height.
            BoxKt.Box(Backgrounds.background(Sizes.width(Sizes.fillMaxHeight(Paddings.padding(modifierCompanion,
                    DpKt.getDp(24.0F), 0.0F, 2, null), 0.0F, 1, null), DpKt.getDp(1.0F)),
                    ColorValue.copy(colors.white(), 0.2F, 0.0F, 0.0F, 0.0F, 14, null), null, 2, null), composer, 6);
            // The content box takes the rest of the body row's width and its full height, with its
            // child placed at the top start.
            Modifier contentModifier = Sizes.fillMaxHeight(RowScopeWeight.weight(rowScope, modifierCompanion, 1.0F, false, 2,
                    null), 0.0F, 1, null);
            MeasurePolicy contentPolicy = BoxKt.maybeCachedBoxMeasurePolicy(alignment.getTopStart(), false);
            int contentKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap contentLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier contentMaterialized = ComposedModifierKt.materializeModifier(composer, contentModifier);
            Function0<ComposeUiNode> contentConstructor = nodeFactory.getConstructor();
            if (!Objects.nonNull(composer.getApplier())) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(contentConstructor);
            } else {
                composer.useNode();
            }
            Composer contentUpdater = LayoutUpdater.wrap(composer);
            LayoutUpdater.set(contentUpdater, contentPolicy, nodeFactory.getSetMeasurePolicy());
            LayoutUpdater.set(contentUpdater, contentLocalMap, nodeFactory.getSetResolvedCompositionLocals());
            Function2 contentSetKeyHash = nodeFactory.getSetCompositeKeyHash();
            if (contentUpdater.getInserting() || !Intrinsics.areEqual(contentUpdater.rememberedValue(), contentKeyHash)) {
                contentUpdater.updateRememberedValue(contentKeyHash);
                contentUpdater.apply(contentKeyHash, contentSetKeyHash);
            }
            LayoutUpdater.set(contentUpdater, contentMaterialized, nodeFactory.getSetModifier());
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            // Each index value opens its own replace group, so switching tabs swaps the content
            // instead of reusing another tab's slots. A value outside 0 to 2 opens an empty group
            // and leaves the box blank.
            int category = getSelectedCategory(selectedCategory);
            if (category != 0) {
                if (category != 1) {
                    if (category != 2) {
                        composer.startReplaceGroup(-472397346);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(123469284);
                        // Flags of 0 make ResizeModeList compare all three arguments itself.
                        ResizeModeList(resizeMode, onApply, onDismiss, composer, 0);
                        composer.endReplaceGroup();
                    }
                } else {
                    composer.startReplaceGroup(123466427);
                    // The flag 48 tells TrackList the trackType argument is static.
                    TrackList(tracks, C.TRACK_TYPE_TEXT, onDismiss, player, composer, 48);
                    composer.endReplaceGroup();
                }
            } else {
                composer.startReplaceGroup(123463548);
                // The flag 48 tells TrackList the trackType argument is static.
                TrackList(tracks, C.TRACK_TYPE_AUDIO, onDismiss, player, composer, 48);
                composer.endReplaceGroup();
            }
            // Closes the content box and then the body row.
            composer.endNode();
            composer.endNode();
            // On TV a 16dp gap and an end-aligned close button follow the body, while other
            // devices rely on the header icon alone.
            if (isTv) {
                composer.startReplaceGroup(-296322915);
                SpacerKt.Spacer(Sizes.height(modifierCompanion, DpKt.getDp(16.0F)), composer, 6);
                // The button's container color is the theme's primary color, and its content comes
                // from the shared lambda holder.
                ButtonKt.Button(onDismiss, columnScope.align(modifierCompanion, alignment.getEnd()), false, null,
                        ButtonStyle.INSTANCE.colors(ColorValue.primary(MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable)), 0L, 0L,
                        0L, composer, ButtonDefaults.$stable << 12, 14), null, null,
                        null, null, lambdas.closeButtonContent(), composer, 805306368, 492);
            } else {
                composer.startReplaceGroup(-301538634);
            }
            composer.endReplaceGroup();
            // Closes the outer column opened at the top of this body.
            composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }

    // Forces the player onto one track of the group. It copies the current selection parameters
    // and sets an override for the group's media track group at trackIndex, which replaces any
    // earlier override of the same track type. It then applies the new parameters.
    public static Unit applyTrackOverride(ExoPlayer player, Tracks.Group group, int trackIndex, Function0 onDismiss) {
        try {
            player.setTrackSelectionParameters(player.getTrackSelectionParameters().buildUpon()
                    .setOverrideForType(new TrackSelectionOverride(group.getMediaTrackGroup(), trackIndex)).build());
            // onDismiss runs only after the parameters were set without an exception. A failure is
            // logged under PLAYER_SETTINGS, and the dialog stays open.
            onDismiss.invoke();
        } catch (Exception e) {
            Log.e("PLAYER_SETTINGS", "Erro ao aplicar override de track", e);
        }
        return Unit.INSTANCE;
    }

    // Restart entry for TrackList with its captured arguments. changed | 1 sets the low force bit,
    // so the masked dirty value cannot equal 1170 and the body runs.
    public static Unit recomposeTrackList(Tracks tracks, int trackType, Function0 onDismiss, ExoPlayer player,
            int changed, Composer composer, int force) {
        TrackList(tracks, trackType, onDismiss, player, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    // Inside of a category tab: a 28dp white icon, a 16dp gap and an 18sp white label. The label
    // is bold only when the tab is selected, because focus changes just the surrounding surface.
    public static Unit categoryItemContent(ImageVector icon, boolean selected, String text, Composer composer,
            int changed) {
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1329554467, changed, -1,
                        "com.lorriza.player.ui.CategoryItem.<anonymous> (VideoOptionsDialog.kt:144)");
            }
            Modifier.Companion modifierCompanion = Modifier.Companion;
            // 16dp padding surrounds the tab's icon and label, which are centered vertically in a
            // row.
            Modifier modifier = Paddings.padding(modifierCompanion, DpKt.getDp(16.0F));
            Alignment.Vertical verticalAlignment = Alignment.Companion.getCenterVertically();
            MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), verticalAlignment, composer, 48);
            int keyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier materializedModifier = ComposedModifierKt.materializeModifier(composer, modifier);
            ComposeUiNode.Companion nodeFactory = ComposeUiNode.Companion;
            Function0<ComposeUiNode> constructor = nodeFactory.getConstructor();
            if (!Objects.nonNull(composer.getApplier())) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Composer updater = LayoutUpdater.wrap(composer);
            LayoutUpdater.set(updater, measurePolicy, nodeFactory.getSetMeasurePolicy());
            LayoutUpdater.set(updater, currentCompositionLocalMap, nodeFactory.getSetResolvedCompositionLocals());
            Function2 setKeyHash = nodeFactory.getSetCompositeKeyHash();
            if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), keyHash)) {
                updater.updateRememberedValue(keyHash);
                updater.apply(keyHash, setKeyHash);
            }
            LayoutUpdater.set(updater, materializedModifier, nodeFactory.getSetModifier());
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            ColorValue.Palette colors = ColorValue.PALETTE;
            long iconTint = colors.white();
            IconComposables.Icon(icon, null, Sizes.size(modifierCompanion, DpKt.getDp(28.0F)), iconTint, composer, 3504, 0);
            SpacerKt.Spacer(Sizes.width(modifierCompanion, DpKt.getDp(16.0F)), composer, 6);
            long textColor = colors.white();
            FontWeight.Companion weights = FontWeight.Companion;
            FontWeight weight = selected ? weights.getBold() : weights.getNormal();
            TextComposables.Text(text, null, textColor, TextUnitKt.getSp(18), null, weight, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, null, composer, 3456, 0, 131026);
            composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }

    // Declares one row per entry of modes, each with a null content type. ResizeModeItem draws the
    // row for an index using the mode in use and both callbacks.
    public static Unit resizeModeListItems(List modes, int currentMode, Function1 onApply, Function0 onDismiss,
            LazyListScope listScope) {
        VideoOptionsDialogKt.NullContentType nullContentType = VideoOptionsDialogKt.NullContentType.INSTANCE;
        listScope.items(modes.size(), null, new VideoOptionsDialogKt.ItemContentType(nullContentType, modes),
                (Function4) ComposableLambdaKt.composableLambdaInstance(-632812321, true,
                new VideoOptionsDialogKt.ResizeModeItem(modes, currentMode, onApply, onDismiss)));
        return Unit.INSTANCE;
    }

    // Restart entry installed by the empty-message path. It makes the same call as
    // recomposeTrackList, so a re-run checks again whether groups of this type exist.
    public static Unit recomposeEmptyTrackList(Tracks tracks, int trackType, Function0 onDismiss, ExoPlayer player,
            int changed, Composer composer, int force) {
        TrackList(tracks, trackType, onDismiss, player, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    // Restart entry for VideoOptionsDialog, with the force bit set as in the other restart
    // helpers.
    public static Unit recomposeVideoOptionsDialog(ExoPlayer player, int resizeMode, Function1 onApply,
            Function0 onDismiss, int changed, Composer composer, int force) {
        VideoOptionsDialog(player, resizeMode, onApply, onDismiss, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    // Draws one track row, where trackIndex is the position inside group. Only trackIndex gets a
    // change code here; the masked value 144 means it is unchanged, bit 128 is set and the force
    // bit is clear, and only then may the row be skipped.
    public static Unit trackItemContent(Tracks.Group group, int trackType, ExoPlayer player, Function0 onDismiss,
            LazyItemScope itemScope, int trackIndex, Composer composer, int changed) {
        if ((changed & 0x30) == 0) {
            changed = (composer.changed(trackIndex) ? 32 : 16) | changed;
        }
        if ((changed & 0x91) == 144 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-329985772, changed, -1,
                        "com.lorriza.player.ui.TrackList.<anonymous>.<anonymous>.<anonymous> (VideoOptionsDialog.kt:196)");
            }
            // (label, selected, valid)
            Triple trackInfo;
            // Reading the format or selection can throw for a bad index. The catch turns that into
            // an invalid entry, so the row is left empty instead of failing the whole list.
            try {
                Format trackFormat = group.getTrackFormat(trackIndex);
                boolean trackSelected = group.isTrackSelected(trackIndex);
                // Label fallback order is the format's label, then its language, then a fixed
                // placeholder. For example, a track with no label and language pt shows PT.
                String label = trackFormat.label;
                if (label == null) {
                    label = trackFormat.language;
                    if (label == null) {
                        label = "Desconhecido";
                    }
                }
                // Locale.ROOT keeps the upper-casing independent of the device language.
                String upperLabel = label.toUpperCase(Locale.ROOT);
                trackInfo = new Triple<>(upperLabel, trackSelected, Boolean.TRUE);
            } catch (Exception e) {
                Log.e("PLAYER_SETTINGS", "Erro ao buscar info da track", e);
                // An invalid entry holds an empty label and false flags; only its third value is
                // checked below.
                trackInfo = new Triple<>("", Boolean.FALSE, Boolean.FALSE);
            }
            // Only valid entries draw an OptionItem. An invalid one opens an empty group, so that
            // row shows nothing.
            if ((Boolean) trackInfo.getThird()) {
                composer.startReplaceGroup(574678323);
                String title = (String) trackInfo.getFirst();
                // Audio rows get the audiotrack icon; any other type, here text, gets the
                // subtitles icon.
                ImageVector icon = trackType == C.TRACK_TYPE_AUDIO ? AudiotrackKt.getAudiotrack(Icons.INSTANCE.getDefault())
                        : SubtitlesKt.getSubtitles(Icons.INSTANCE.getDefault());
                boolean selected = (Boolean) trackInfo.getSecond();
                // The click action is rebuilt when the player, the group, the trackIndex code or
                // onDismiss changes, so a reused row does not keep a click bound to another track.
                boolean invalid = composer.changedInstance(player) | composer.changedInstance(group)
                        | (changed & 0x70) == 32 | composer.changed(onDismiss);
                Object onClick = composer.rememberedValue();
                if (invalid || onClick == Composer.Companion.getEmpty()) {
                    onClick = (Function0<Unit>) () -> applyTrackOverride(player, group, trackIndex, onDismiss);
                    composer.updateRememberedValue(onClick);
                }
                // Flags of 0 make OptionItem compare each argument itself.
                OptionItem(title, icon, selected, (Function0) onClick, composer, 0);
            } else {
                composer.startReplaceGroup(565956814);
            }
            composer.endReplaceGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }

    // Restart entry for OptionItem with its captured arguments and the force bit set.
    public static Unit recomposeOptionItem(String text, ImageVector icon, boolean selected, Function0 onClick,
            int changed, Composer composer, int force) {
        OptionItem(text, icon, selected, onClick, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    // Copies the option row's focus flag into its remembered state, which sets its background,
    // border and label weight.
    public static Unit optionFocusChanged(MutableState focused, FocusState focusState) {
        setOptionFocused(focused, focusState.isFocused());
        return Unit.INSTANCE;
    }

    // Dialog content: a surface that fills the window in black at 85% alpha and whose content
    // lambda calls dialogContent with the same captured values.
    public static Unit dialogSurface(boolean isTv, Function0 onDismiss, MutableIntState selectedCategory, Tracks tracks,
            ExoPlayer player, int resizeMode, Function1 onApply, Composer composer, int changed) {
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(802644593, changed, -1,
                        "com.lorriza.player.ui.VideoOptionsDialog.<anonymous> (VideoOptionsDialog.kt:64)");
            }
            // Mask 14 in the color copy overrides only the alpha; the other channels keep the
            // source color's values.
            SurfaceComposables.Surface(Sizes.fillMaxSize(Modifier.Companion, 0.0F, 1, null), null,
                    ColorValue.copy(ColorValue.PALETTE.black(), 0.85F, 0.0F, 0.0F, 0.0F, 14, null), 0L, 0.0F, 0.0F, null,
                    (Function2) ComposableLambdaKt.rememberComposableLambda(471897974, true,
                    (Function2<Composer, Integer, Unit>) (contentComposer, flags) -> dialogContent(isTv, onDismiss,
                    selectedCategory, tracks, player, resizeMode, onApply, contentComposer, flags), composer, 54),
                    composer, 12583302, 122);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }

    // Click action for the subtitles tab; it stores 1.
    public static Unit selectSubtitleCategory(MutableIntState selectedCategory) {
        setSelectedCategory(selectedCategory, 1);
        return Unit.INSTANCE;
    }

    // Click action for the screen tab; it stores 2.
    public static Unit selectScreenCategory(MutableIntState selectedCategory) {
        setSelectedCategory(selectedCategory, 2);
        return Unit.INSTANCE;
    }

    // Restart entry for ResizeModeList with its captured arguments and the force bit set.
    public static Unit recomposeResizeModeList(int currentMode, Function1 onApply, Function0 onDismiss, int changed,
            Composer composer, int force) {
        ResizeModeList(currentMode, onApply, onDismiss, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    // Restart entry for CategoryItem with its captured arguments and the force bit set.
    public static Unit recomposeCategoryItem(String text, ImageVector icon, boolean selected, Function0 onClick,
            int changed, Composer composer, int force) {
        CategoryItem(text, icon, selected, onClick, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    // One tab in the left column: a clickable rounded surface showing icon and text, highlighted
    // when selected or focused. Its focus flag is local to this call site, so each tab tracks
    // focus separately.
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public static final void CategoryItem(@NotNull String text, @NotNull ImageVector icon, boolean selected,
            @NotNull Function0<Unit> onClick, @Nullable Composer composer, int changed) {
        // Change codes for text, icon, selected and onClick. The first three are compared by
        // equality, and onClick is compared by instance.
        int dirty = changed;
        Composer restartComposer = composer.startRestartGroup(-224854510);
        if ((changed & 6) == 0) {
            dirty = (restartComposer.changed(text) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= restartComposer.changed(icon) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= restartComposer.changed(selected) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= restartComposer.changedInstance(onClick) ? 2048 : 1024;
        }
        if ((dirty & 0x493) == 1170 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-224854510, dirty, -1,
                        "com.lorriza.player.ui.CategoryItem (VideoOptionsDialog.kt:135)");
            }
            // The focus flag starts false and is kept across recompositions. The listener below is
            // also remembered once and captures this same state object, so the two stay paired.
            Object focusedValue = restartComposer.rememberedValue();
            Composer.Companion composerCompanion = Composer.Companion;
            if (focusedValue == composerCompanion.getEmpty()) {
                focusedValue = SnapshotStates.mutableStateOf(Boolean.FALSE, null, 2, null);
                restartComposer.updateRememberedValue(focusedValue);
            }
            MutableState focused = (MutableState) focusedValue;
            Modifier modifier = Sizes.fillMaxWidth(Modifier.Companion, 0.0F, 1, null);
            Object onFocusChanged = restartComposer.rememberedValue();
            if (onFocusChanged == composerCompanion.getEmpty()) {
                onFocusChanged = (Function1<FocusState, Unit>) focusState -> categoryFocusChanged(focused, focusState);
                restartComposer.updateRememberedValue(onFocusChanged);
            }
            Modifier focusModifier = FocusChangedModifierKt.onFocusChanged(modifier, (Function1) onFocusChanged);
            long background;
            // The background is transparent when the tab is neither focused nor selected and the
            // theme's primary color otherwise. A focused, unselected tab therefore differs from a
            // selected one only by its border.
            if (!isCategoryFocused(focused) && !selected) {
                restartComposer.startReplaceGroup(-1336807107);
                restartComposer.endReplaceGroup();
                background = ColorValue.PALETTE.transparent();
            } else {
                restartComposer.startReplaceGroup(-1336807719);
                background = ColorValue.primary(MaterialTheme.INSTANCE.getColorScheme(restartComposer, MaterialTheme.$stable));
                restartComposer.endReplaceGroup();
            }
            // Corners are rounded by 12dp, and a 2dp white border appears only while the tab is
            // focused. dirty >> 9 & 0xe passes onClick's change code into Surface's first slot;
            // for example, 1024 becomes 2.
            SurfaceComposables.Surface(onClick, focusModifier, false, RoundedShapes.of(DpKt.getDp(12.0F)), background, 0L, 0.0F, 0.0F,
                    isCategoryFocused(focused) ? BorderStrokes.of(DpKt.getDp(2.0F), ColorValue.PALETTE.white()) : null,
                    null,
                    (Function2) ComposableLambdaKt.rememberComposableLambda(-1329554467, true,
                    (Function2<Composer, Integer, Unit>) (contentComposer, flags) -> categoryItemContent(icon, selected,
                    text, contentComposer, flags), restartComposer, 54),
                    restartComposer, dirty >> 9 & 0xe, 6, 740);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((nextComposer, force) -> recomposeCategoryItem(text, icon, selected, onClick, changed,
                    nextComposer, force));
        }
    }

    // Reads the tab's focus flag; reading it during composition subscribes that scope to later
    // focus changes.
    public static final boolean isCategoryFocused(MutableState<Boolean> focused) {
        return focused.getValue().booleanValue();
    }

    public static final void setCategoryFocused(MutableState<Boolean> focused, boolean isFocused) {
        focused.setValue(isFocused);
    }

    // One selectable row used by both track lists and the resize list. onClick performs the
    // choice, and the row shows selection and focus through its background, border, icon tint and
    // text weight.
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public static final void OptionItem(@NotNull String text, @NotNull ImageVector icon, boolean selected,
            @NotNull Function0<Unit> onClick, @Nullable Composer composer, int changed) {
        int dirty = changed;
        Composer restartComposer = composer.startRestartGroup(-1413024389);
        if ((changed & 6) == 0) {
            dirty = (restartComposer.changed(text) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= restartComposer.changed(icon) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= restartComposer.changed(selected) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= restartComposer.changedInstance(onClick) ? 2048 : 1024;
        }
        if ((dirty & 0x493) == 1170 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1413024389, dirty, -1,
                        "com.lorriza.player.ui.OptionItem (VideoOptionsDialog.kt:229)");
            }
            // As in CategoryItem, the focus flag and its listener are created once and stay paired
            // for this row.
            Object focusedValue = restartComposer.rememberedValue();
            Composer.Companion composerCompanion = Composer.Companion;
            BorderStroke border = null;
            if (focusedValue == composerCompanion.getEmpty()) {
                focusedValue = SnapshotStates.mutableStateOf(Boolean.FALSE, null, 2, null);
                restartComposer.updateRememberedValue(focusedValue);
            }
            MutableState focused = (MutableState) focusedValue;
            Modifier modifier = Sizes.fillMaxWidth(Modifier.Companion, 0.0F, 1, null);
            Object onFocusChanged = restartComposer.rememberedValue();
            if (onFocusChanged == composerCompanion.getEmpty()) {
                onFocusChanged = (Function1<FocusState, Unit>) focusState -> optionFocusChanged(focused, focusState);
                restartComposer.updateRememberedValue(onFocusChanged);
            }
            Modifier focusModifier = FocusChangedModifierKt.onFocusChanged(modifier, (Function1) onFocusChanged);
            long background;
            // Background priority puts focus first, with primary at 70% alpha, then selection,
            // with white at 10%, and otherwise transparent. So a row that is both focused and
            // selected shows the focus color.
            if (isOptionFocused(focused)) {
                restartComposer.startReplaceGroup(-706760947);
                background = ColorValue.copy(ColorValue.primary(MaterialTheme.INSTANCE.getColorScheme(restartComposer, MaterialTheme.$stable)), 0.7F, 0.0F,
                        0.0F, 0.0F, 14, null);
                restartComposer.endReplaceGroup();
            } else if (selected) {
                restartComposer.startReplaceGroup(-706759283);
                restartComposer.endReplaceGroup();
                background = ColorValue.copy(ColorValue.PALETTE.white(), 0.1F, 0.0F, 0.0F, 0.0F, 14, null);
            } else {
                restartComposer.startReplaceGroup(-706758330);
                restartComposer.endReplaceGroup();
                background = ColorValue.PALETTE.transparent();
            }
            RoundedCornerShape shape = RoundedShapes.of(DpKt.getDp(8.0F));
            float borderWidth;
            long borderColor;
            // The border follows the same priority: 2dp white when focused, 1dp white at 30% when
            // only selected, and null otherwise, so the surface draws no border.
            if (isOptionFocused(focused)) {
                borderWidth = DpKt.getDp(2.0F);
                borderColor = ColorValue.PALETTE.white();
                border = BorderStrokes.of(borderWidth, borderColor);
            } else if (selected) {
                borderWidth = DpKt.getDp(1.0F);
                borderColor = ColorValue.copy(ColorValue.PALETTE.white(), 0.3F, 0.0F, 0.0F, 0.0F, 14, null);
                border = BorderStrokes.of(borderWidth, borderColor);
            }
            // Corners are rounded by 8dp, and onClick's change code is passed on to Surface as in
            // CategoryItem.
            SurfaceComposables.Surface(onClick, focusModifier, false, shape, background, 0L, 0.0F, 0.0F, border, null,
                    (Function2) ComposableLambdaKt.rememberComposableLambda(507611654, true,
                    (Function2<Composer, Integer, Unit>) (contentComposer, flags) -> optionItemContent(selected, icon,
                    text, focused, contentComposer, flags), restartComposer, 54),
                    restartComposer, dirty >> 9 & 0xe, 6, 740);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((nextComposer, force) -> recomposeOptionItem(text, icon, selected, onClick, changed,
                    nextComposer, force));
        }
    }

    // Reads the option's focus flag. optionItemContent reads it too, so the label weight follows
    // focus.
    public static final boolean isOptionFocused(MutableState<Boolean> focused) {
        return focused.getValue().booleanValue();
    }

    public static final void setOptionFocused(MutableState<Boolean> focused, boolean isFocused) {
        focused.setValue(isFocused);
    }

    // Modes follow AspectRatioFrameLayout: 0 = fit, 3 = fill, 4 = zoom
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public static final void ResizeModeList(int currentMode, @NotNull Function1<? super Integer, Unit> onApply,
            @NotNull Function0<Unit> onDismiss, @Nullable Composer composer, int changed) {
        // Change codes for currentMode, onApply and onDismiss. With three parameters the skip test
        // below uses mask 0x93 and 146, which is 2 + 16 + 128.
        int dirty = changed;
        Composer restartComposer = composer.startRestartGroup(-349067455);
        if ((changed & 6) == 0) {
            dirty = (restartComposer.changed(currentMode) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= restartComposer.changedInstance(onApply) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= restartComposer.changedInstance(onDismiss) ? 256 : 128;
        }
        if ((dirty & 0x93) == 146 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-349067455, dirty, -1,
                        "com.lorriza.player.ui.ResizeModeList (VideoOptionsDialog.kt:161)");
            }
            Icons iconSet = Icons.INSTANCE;
            // The three modes are built as mode constant, label and icon each time the body runs,
            // and their list order is the row order.
            List modes = CollectionsKt.listOf(new Triple[]{
                    new Triple<>(AspectRatioFrameLayout.RESIZE_MODE_FIT, "Original (Ajustar)", FitScreenKt.getFitScreen(iconSet.getDefault())),
                    new Triple<>(AspectRatioFrameLayout.RESIZE_MODE_FILL, "Esticar (Preencher)", AspectRatioKt.getAspectRatio(iconSet.getDefault())),
                    new Triple<>(AspectRatioFrameLayout.RESIZE_MODE_ZOOM, "Zoom (Sem Bordas)", ZoomOutMapKt.getZoomOutMap(iconSet.getDefault()))});
            Arrangement.HorizontalOrVertical spacing = Arrangements.spacedBy(DpKt.getDp(8.0F));
            // The builder is replaced when currentMode, the modes list, onApply or onDismiss
            // changes. A new currentMode matters because the builder captures it to mark the
            // selected row.
            boolean invalid = (dirty & 0xe) == 4 | restartComposer.changed(modes) | (dirty & 0x70) == 32
                    | (dirty & 0x380) == 256;
            Object content = restartComposer.rememberedValue();
            if (invalid || content == Composer.Companion.getEmpty()) {
                content = (Function1<LazyListScope, Unit>) listScope -> resizeModeListItems(modes, currentMode, onApply,
                        onDismiss, listScope);
                restartComposer.updateRememberedValue(content);
            }
            // The same list setup as TrackList: 8dp spacing between rows and the cached builder.
            LazyDslKt.LazyColumn(null, null, null, false, spacing, null, null, false, (Function1) content, restartComposer, 24576, 239);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((nextComposer, force) -> recomposeResizeModeList(currentMode, onApply, onDismiss, changed,
                    nextComposer, force));
        }
    }

    // The classes that items(modes) { mode -> ... } makes for the resize list: a content type of
    // null for every mode, the content type read for an index, and the row drawn for an index.
    public static final class NullContentType implements Function1<Object, Object> {
        /**
         * A single shared instance whose invoke ignores its argument and returns null.
         */
        public static final NullContentType INSTANCE = new NullContentType();

        public Object invoke(Object mode) {
            return null;
        }
    }

    // Maps a row index to its mode and passes that mode to contentType. With NullContentType every
    // row therefore reports null.
    public static final class ItemContentType implements Function1<Integer, Object> {
        private final Function1<Object, Object> contentType;
        private final List modes;

        public ItemContentType(Function1<Object, Object> contentType, List modes) {
            this.contentType = contentType;
            this.modes = modes;
        }

        public Object invoke(Integer index) {
            return contentType.invoke(modes.get(index));
        }
    }

    // One row of the resize list: (mode, label, icon). Choosing it applies the mode and closes
    // the dialog.
    public static final class ResizeModeItem implements Function4<LazyItemScope, Integer, Composer, Integer, Unit> {
        /**
         * Captured row data: the modes list, the mode in use and the two callbacks.
         */
        private final List modes;
        private final int currentMode;
        private final Function1 onApply;
        private final Function0 onDismiss;

        public ResizeModeItem(List modes, int currentMode, Function1 onApply, Function0 onDismiss) {
            this.modes = modes;
            this.currentMode = currentMode;
            this.onApply = onApply;
            this.onDismiss = onDismiss;
        }

        /**
         * Draws the row for index from its mode constant, label and icon. The row is selected when
         * currentMode equals the mode; for example, currentMode 4 selects the third row. Its click
         * action is remembered and rebuilt when the mode or either callback changes.
         */
        public Unit invoke(LazyItemScope itemScope, Integer index, Composer composer, Integer changed) {
            Triple mode = (Triple) modes.get(index);
            int value = (Integer) mode.getFirst();
            boolean clickChanged = composer.changed(value) | composer.changedInstance(onApply)
                    | composer.changedInstance(onDismiss);
            Object onClick = composer.rememberedValue();
            if (clickChanged || onClick == Composer.Companion.getEmpty()) {
                onClick = (Function0<Unit>) () -> applyResizeMode(onApply, onDismiss, value);
                composer.updateRememberedValue(onClick);
            }
            // Flags of 0 make OptionItem compare each argument itself.
            OptionItem((String) mode.getSecond(), (ImageVector) mode.getThird(), currentMode == value,
                    (Function0) onClick, composer, 0);
            return Unit.INSTANCE;
        }
    }

    // Reports the mode first and closes the dialog second, so the caller has the new mode before
    // onDismiss runs.
    public static Unit applyResizeMode(Function1 onApply, Function0 onDismiss, int mode) {
        onApply.invoke(mode);
        onDismiss.invoke();
        return Unit.INSTANCE;
    }
}
