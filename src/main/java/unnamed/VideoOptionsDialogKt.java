package unnamed;

import android.app.UiModeManager;
import android.content.Context;
import android.util.Log;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusChangedModifierKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.media3.common.Format;
import androidx.media3.common.TrackSelectionOverride;
import androidx.media3.common.Tracks;
import androidx.media3.exoplayer.ExoPlayer;

import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

@SourceDebugExtension("SMAP\nVideoOptionsDialog.kt\nKotlin\n*S Kotlin\n*F\n+ 1 VideoOptionsDialog.kt\ncom/andromeda/player/ui/VideoOptionsDialogKt\n+ 2 Composer.kt\nandroidx/compose/runtime/ComposerKt\n+ 3 CompositionLocal.kt\nandroidx/compose/runtime/CompositionLocal\n+ 4 Dp.kt\nandroidx/compose/ui/unit/DpKt\n+ 5 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n+ 6 Box.kt\nandroidx/compose/foundation/layout/BoxKt\n+ 7 Layout.kt\nandroidx/compose/ui/layout/LayoutKt\n+ 8 Composables.kt\nandroidx/compose/runtime/ComposablesKt\n+ 9 Composer.kt\nandroidx/compose/runtime/Updater\n+ 10 SnapshotIntState.kt\nandroidx/compose/runtime/SnapshotIntStateKt__SnapshotIntStateKt\n+ 11 Column.kt\nandroidx/compose/foundation/layout/ColumnKt\n+ 12 Row.kt\nandroidx/compose/foundation/layout/RowKt\n+ 13 SnapshotState.kt\nandroidx/compose/runtime/SnapshotStateKt__SnapshotStateKt\n+ 14 LazyDsl.kt\nandroidx/compose/foundation/lazy/LazyDslKt\n*L\n1#1,258:1\n1225#2,6:259\n1225#2,6:266\n1225#2,6:272\n1225#2,6:278\n1225#2,6:287\n1225#2,6:336\n1225#2,6:342\n1225#2,6:348\n1225#2,6:506\n1225#2,6:512\n1225#2,6:518\n1225#2,6:637\n77#3:265\n149#4:284\n149#4:285\n149#4:286\n149#4:335\n149#4:354\n149#4:355\n149#4:359\n149#4:396\n149#4:469\n149#4:470\n149#4:528\n149#4:529\n149#4:574\n149#4:582\n149#4:619\n149#4:620\n149#4:646\n149#4:683\n149#4:684\n149#4:685\n774#5:293\n865#5,2:294\n71#6:296\n69#6,5:297\n74#6:330\n78#6:334\n71#6:530\n68#6,6:531\n74#6:565\n78#6:569\n79#7,6:302\n86#7,4:317\n90#7,2:327\n94#7:333\n79#7,6:367\n86#7,4:382\n90#7,2:392\n79#7,6:400\n86#7,4:415\n90#7,2:425\n94#7:431\n79#7,6:440\n86#7,4:455\n90#7,2:465\n79#7,6:477\n86#7,4:492\n90#7,2:502\n94#7:526\n79#7,6:537\n86#7,4:552\n90#7,2:562\n94#7:568\n94#7:572\n94#7:577\n79#7,6:590\n86#7,4:605\n90#7,2:615\n94#7:623\n79#7,6:654\n86#7,4:669\n90#7,2:679\n94#7:688\n368#8,9:308\n377#8:329\n378#8,2:331\n368#8,9:373\n377#8:394\n368#8,9:406\n377#8:427\n378#8,2:429\n368#8,9:446\n377#8:467\n368#8,9:483\n377#8:504\n378#8,2:524\n368#8,9:543\n377#8:564\n378#8,2:566\n378#8,2:570\n378#8,2:575\n368#8,9:596\n377#8:617\n378#8,2:621\n368#8,9:660\n377#8:681\n378#8,2:686\n4034#9,6:321\n4034#9,6:386\n4034#9,6:419\n4034#9,6:459\n4034#9,6:496\n4034#9,6:556\n4034#9,6:609\n4034#9,6:673\n78#10:356\n111#10,2:357\n86#11:360\n83#11,6:361\n89#11:395\n86#11:471\n84#11,5:472\n89#11:505\n93#11:527\n93#11:578\n99#12,3:397\n102#12:428\n106#12:432\n99#12:433\n96#12,6:434\n102#12:468\n106#12:573\n99#12:583\n96#12,6:584\n102#12:618\n106#12:624\n99#12:647\n96#12,6:648\n102#12:682\n106#12:689\n81#13:579\n107#13,2:580\n81#13:643\n107#13,2:644\n143#14,12:625\n*S KotlinDebug\n*F\n+ 1 VideoOptionsDialog.kt\ncom/andromeda/player/ui/VideoOptionsDialogKt\n*L\n48#1:259,6\n51#1:266,6\n137#1:272,6\n140#1:278,6\n169#1:287,6\n192#1:336,6\n231#1:342,6\n234#1:348,6\n95#1:506,6\n96#1:512,6\n97#1:518,6\n212#1:637,6\n50#1:265\n142#1:284\n143#1:285\n169#1:286\n192#1:335\n236#1:354\n237#1:355\n69#1:359\n72#1:396\n91#1:469\n93#1:470\n103#1:528\n105#1:529\n121#1:574\n146#1:582\n149#1:619\n150#1:620\n240#1:646\n243#1:683\n244#1:684\n253#1:685\n183#1:293\n183#1:294,2\n186#1:296\n186#1:297,5\n186#1:330\n186#1:334\n110#1:530\n110#1:531,6\n110#1:565\n110#1:569\n186#1:302,6\n186#1:317,4\n186#1:327,2\n186#1:333\n69#1:367,6\n69#1:382,4\n69#1:392,2\n71#1:400,6\n71#1:415,4\n71#1:425,2\n71#1:431\n87#1:440,6\n87#1:455,4\n87#1:465,2\n89#1:477,6\n89#1:492,4\n89#1:502,2\n89#1:526\n110#1:537,6\n110#1:552,4\n110#1:562,2\n110#1:568\n87#1:572\n69#1:577\n145#1:590,6\n145#1:605,4\n145#1:615,2\n145#1:623\n239#1:654,6\n239#1:669,4\n239#1:679,2\n239#1:688\n186#1:308,9\n186#1:329\n186#1:331,2\n69#1:373,9\n69#1:394\n71#1:406,9\n71#1:427\n71#1:429,2\n87#1:446,9\n87#1:467\n89#1:483,9\n89#1:504\n89#1:524,2\n110#1:543,9\n110#1:564\n110#1:566,2\n87#1:570,2\n69#1:575,2\n145#1:596,9\n145#1:617\n145#1:621,2\n239#1:660,9\n239#1:681\n239#1:686,2\n186#1:321,6\n69#1:386,6\n71#1:419,6\n87#1:459,6\n89#1:496,6\n110#1:556,6\n145#1:609,6\n239#1:673,6\n48#1:356\n48#1:357,2\n69#1:360\n69#1:361,6\n69#1:395\n89#1:471\n89#1:472,5\n89#1:505\n89#1:527\n69#1:578\n71#1:397,3\n71#1:428\n71#1:432\n87#1:433\n87#1:434,6\n87#1:468\n87#1:573\n145#1:583\n145#1:584,6\n145#1:618\n145#1:624\n239#1:647\n239#1:648,6\n239#1:682\n239#1:689\n137#1:579\n137#1:580,2\n231#1:643\n231#1:644,2\n170#1:625,12\n*E\n")
public final class VideoOptionsDialogKt {

    // trackType is a media3 track type (1 = audio, 3 = text)
    @Composable
    @ComposeApplier(applier = "androidx.compose.ui.UiComposable")
    public static final void TrackList(@NotNull Tracks tracks, int trackType, @NotNull Function0<Unit> onDismiss,
            @NotNull ExoPlayer player, @Nullable Composer composer, int changed) {
        int dirty = changed;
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
        // Skip only when no recompose is forced (bit 0 clear) and each of the four parameters is
        // known to be unchanged. Each parameter gets three bits, and the value 2 in a slot means
        // "same". So 2 + 16 + 128 + 1024 = 1170, tested under the mask 0x493.
        if ((dirty & 0x493) == 1170 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1683338419, dirty, -1,
                        "com.lorriza.player.ui.TrackList (VideoOptionsDialog.kt:181)");
            }
            // Tracks come from the value passed in; it is read once when VideoOptionsDialog
            // composes, not re-read here.
            ImmutableList<Tracks.Group> groups = tracks.getGroups();
            List matchingGroups = new ArrayList<>();
            int size = groups.size();
            boolean fallbackChanged = false;
            int index = 0;
            // Keeps only groups of the requested type, in player order. An empty result shows the
            // "not available" message instead of a list.
            while (index < size) {
                Object group = groups.get(index);
                index++;
                if (((Tracks.Group) group).getType() == trackType) {
                    matchingGroups.add(group);
                }
            }
            if (matchingGroups.isEmpty()) {
                restartComposer.startReplaceGroup(296898764);
                Modifier modifier = SizeKt.f(Modifier.Companion, 0.0F, 1, null);
                MeasurePolicy measurePolicy = Layouts.boxMeasurePolicy(Alignment.companion.i(), false);
                int keyHash = ComposeHelper.getCurrentCompositeKeyHash(restartComposer, 0);
                CompositionLocalMap currentCompositionLocalMap = restartComposer.getCurrentCompositionLocalMap();
                Modifier materializedModifier = ComposedModifierKt.n(restartComposer, modifier);
                ComposeUiNode.Companion nodeFactory = ComposeUiNode.Companion;
                Function0<ComposeUiNode> constructor = nodeFactory.a();
                if (!Objects.nonNull(restartComposer.getApplier())) {
                    ComposeHelper.invalidApplier();
                }
                restartComposer.startReusableNode();
                if (restartComposer.getInserting()) {
                    restartComposer.createNode(constructor);
                } else {
                    restartComposer.useNode();
                }
                Composer updater = Updater.b(restartComposer);
                Updater.j(updater, measurePolicy, nodeFactory.f());
                Updater.j(updater, currentCompositionLocalMap, nodeFactory.h());
                Function2 setKeyHash = nodeFactory.b();
                if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), keyHash)) {
                    updater.updateRememberedValue(keyHash);
                    updater.apply(keyHash, setKeyHash);
                }
                Updater.j(updater, materializedModifier, nodeFactory.g());
                BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
                TextKt.c("Op\u00e7\u00e3o n\u00e3o dispon\u00edvel no v\u00eddeo", null, Color.Companion.i(), TextUnitKt.m(20), null, null,
                        null, 0L, null, null, 0L, 0, false, 0, 0, null, null, restartComposer, 3462, 0, 131058);
                restartComposer.endNode();
                restartComposer.endReplaceGroup();
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                scope = restartComposer.endRestartGroup();
                if (scope != null) {
                    // The empty branch registers its own restart lambda and returns, so the
                    // endRestartGroup below never runs twice for one startRestartGroup.
                    restart = (Function2<Composer, Integer, Unit>) (nextComposer, force) -> recomposeEmptyTrackList(tracks,
                            trackType, onDismiss, player, changed, nextComposer, force);
                    scope.updateScope(restart);
                    return;
                }
                return;
            }
            // This empty replace group gives the non-empty path a group of its own, matching the
            // group opened by the empty-list branch, so switching between the two keeps the slot
            // table aligned.
            restartComposer.startReplaceGroup(289204719);
            restartComposer.endReplaceGroup();
            Arrangement.HorizontalOrVertical spacing = Arrangement.INSTANCE.z(Dp.g(8.0F));
            // The cached list builder is rebuilt when the filtered groups, the trackType bit, the
            // player or the onDismiss bit changes. fallbackChanged is never set, so the last term
            // depends on the onDismiss bit alone.
            boolean invalid = restartComposer.changedInstance(matchingGroups) | (dirty & 0x70) == 32
                    | restartComposer.changedInstance(player)
                    | ((dirty & 0x380) == 256 ? true : fallbackChanged);
            Object content = restartComposer.rememberedValue();
            if (invalid || content == Composer.Companion.getEmpty()) {
                content = (Function1<LazyListScope, Unit>) listScope -> trackListItems(matchingGroups, trackType, player,
                        onDismiss, listScope);
                restartComposer.updateRememberedValue(content);
            }
            LazyDslKt.b(null, null, null, false, spacing, null, null, false, (Function1) content, restartComposer, 24576, 239);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        scope = restartComposer.endRestartGroup();
        if (scope == null) {
            return;
        }
        restart = (Function2<Composer, Integer, Unit>) (nextComposer, force) -> recomposeTrackList(tracks, trackType,
                onDismiss, player, changed, nextComposer, force);
        scope.updateScope(restart);
    }

    @Composable
    @ComposeApplier(applier = "androidx.compose.ui.UiComposable")
    public static final void VideoOptionsDialog(@NotNull ExoPlayer player, int resizeMode,
            @NotNull Function1<? super Integer, Unit> onApply, @NotNull Function0<Unit> onDismiss,
            @Nullable Composer composer, int changed) {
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
            Tracks currentTracks = player.getCurrentTracks();
            Object tabState = restartComposer.rememberedValue();
            Composer.Companion composerCompanion = Composer.Companion;
            // The selected category is remembered with 0 (audio) as its start, so it survives
            // recomposition but resets when the dialog leaves composition.
            if (tabState == composerCompanion.getEmpty()) {
                tabState = RetryCounterHelper.create(0);
                restartComposer.updateRememberedValue(tabState);
            }
            RetryCounter selectedCategory = (RetryCounter) tabState;
            Context context = restartComposer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            Object isTvValue = restartComposer.rememberedValue();
            if (isTvValue == composerCompanion.getEmpty()) {
                // The TV check runs once and is remembered, so a later UI-mode change is not
                // picked up while this composition lives.
                Object systemService = context.getSystemService("uimode");
                // 4 == Configuration.UI_MODE_TYPE_TELEVISION
                isTvValue = ((UiModeManager) systemService).getCurrentModeType() == 4;
                restartComposer.updateRememberedValue(isTvValue);
            }
            boolean isTv = (Boolean) isTvValue;
            // dirty >> 9 & 0xe moves onDismiss's bits (slot 3, bits 10-12) into slot 0 of the
            // dialog call. 0x1b0 marks the properties and content arguments as static.
            DialogKt.a(onDismiss, new DialogProperties(true, true, false),
                    (Function2) ComposableLambdaKt.e(802644593, true,
                    (Function2<Composer, Integer, Unit>) (contentComposer, flags) -> dialogSurface(isTv, onDismiss,
                    selectedCategory, currentTracks, player, resizeMode, onApply, contentComposer, flags),
                    restartComposer, 54), restartComposer, dirty >> 9 & 0xe | 0x1b0, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((nextComposer, force) -> recomposeVideoOptionsDialog(player, resizeMode, onApply,
                    onDismiss, changed, nextComposer, force));
        }
    }

    // Category: 0 = audio, 1 = subtitles, 2 = screen
    public static final int getSelectedCategory(RetryCounter state) {
        return state.getValue();
    }

    public static final void setSelectedCategory(RetryCounter state, int category) {
        state.setValue(category);
    }

    // Emits one items block per matching group, with group.length rows each. Rows are not keyed,
    // so identity follows position.
    public static Unit trackListItems(List groups, int trackType, ExoPlayer player, Function0 onDismiss,
            LazyListScope listScope) {
        for (Tracks.Group group : (List<Tracks.Group>) groups) {
            LazyListScopeDefaults.items(listScope, group.length, null, null,
                    ComposableLambdaKt.c(-329985772, true,
                    (Function4<LazyItemScope, Integer, Composer, Integer, Unit>) (itemScope, trackIndex, itemComposer,
                    flags) -> trackItemContent(group, trackType, player, onDismiss, itemScope, trackIndex, itemComposer,
                    flags)), 6, null);
        }
        return Unit.INSTANCE;
    }

    public static Unit optionItemContent(boolean selected, ImageVector icon, String text, MutableValue focused,
            Composer composer, int changed) {
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(507611654, changed, -1,
                        "com.lorriza.player.ui.OptionItem.<anonymous> (VideoOptionsDialog.kt:238)");
            }
            Modifier.Companion modifierCompanion = Modifier.Companion;
            Modifier modifier = SizeKt.h(PaddingKt.k(modifierCompanion, Dp.g(20.0F)), 0.0F, 1, null);
            Alignment.Vertical verticalAlignment = Alignment.companion.q();
            MeasurePolicy measurePolicy = RowKt.e(Arrangement.INSTANCE.p(), verticalAlignment, composer, 48);
            int keyHash = ComposeHelper.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier materializedModifier = ComposedModifierKt.n(composer, modifier);
            ComposeUiNode.Companion nodeFactory = ComposeUiNode.Companion;
            Function0<ComposeUiNode> constructor = nodeFactory.a();
            if (!Objects.nonNull(composer.getApplier())) {
                ComposeHelper.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Composer updater = Updater.b(composer);
            Updater.j(updater, measurePolicy, nodeFactory.f());
            Updater.j(updater, currentCompositionLocalMap, nodeFactory.h());
            Function2 setKeyHash = nodeFactory.b();
            if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), keyHash)) {
                updater.updateRememberedValue(keyHash);
                updater.apply(keyHash, setKeyHash);
            }
            Updater.j(updater, materializedModifier, nodeFactory.g());
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            Color.Companion colors = Color.Companion;
            long iconTint = selected ? colors.k() : colors.w();
            IconHelper.icon(icon, null, SizeKt.w(modifierCompanion, Dp.g(30.0F)), iconTint, composer, 432, 0);
            SpacerHelper.spacer(SizeKt.B(modifierCompanion, Dp.g(20.0F)), composer, 6);
            Color.Companion textColors = Color.Companion;
            long textColor = textColors.w();
            // Text is bold when the option is selected or focused.
            MaterialTone weight = !selected && !isOptionFocused(focused) ? MaterialTone.Companion.normal()
                    : MaterialTone.Companion.bold();
            long fontSize = TextUnitKt.m(22);
            TextKt.c(text, RowScopeDefaults.weight(rowScope, modifierCompanion, 1.0F, false, 2, null), textColor,
                    fontSize, null, weight, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, null, composer, 3456, 0, 131024);
            // The trailing check icon appears only for the selected option. The else branch opens
            // an empty group so both paths stay balanced.
            if (selected) {
                composer.startReplaceGroup(1378107332);
                ImageVector selectedIcon = SelectedIcon.get(IconSet.INSTANCE.defaults());
                long selectedTint = textColors.k();
                IconHelper.icon(selectedIcon, null, SizeKt.w(modifierCompanion, Dp.g(32.0F)), selectedTint, composer,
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

    public static Unit categoryFocusChanged(MutableValue focused, FocusState focusState) {
        setCategoryFocused(focused, focusState.b());
        return Unit.INSTANCE;
    }

    public static Unit selectAudioCategory(RetryCounter selectedCategory) {
        setSelectedCategory(selectedCategory, 0);
        return Unit.INSTANCE;
    }

    public static Unit dialogContent(boolean isTv, Function0 onDismiss, RetryCounter selectedCategory, Tracks tracks,
            ExoPlayer player, int resizeMode, Function1 onApply, Composer composer, int changed) {
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(471897974, changed, -1,
                        "com.lorriza.player.ui.VideoOptionsDialog.<anonymous>.<anonymous> (VideoOptionsDialog.kt:68)");
            }
            Modifier.Companion modifierCompanion = Modifier.Companion;
            Modifier modifier = PaddingKt.k(SizeKt.f(modifierCompanion, 0.0F,
                    1, null), isTv ? Dp.g(32.0F) : Dp.g(16.0F));
            Arrangement arrangement = Arrangement.INSTANCE;
            Arrangement.Vertical verticalArrangement = arrangement.r();
            Alignment.Companion alignment = Alignment.companion;
            MeasurePolicy columnPolicy = ColumnKt.b(verticalArrangement, alignment.u(), composer, 0);
            int columnKeyHash = ComposeHelper.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap columnLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier columnModifier = ComposedModifierKt.n(composer, modifier);
            ComposeUiNode.Companion nodeFactory = ComposeUiNode.Companion;
            Function0<ComposeUiNode> columnConstructor = nodeFactory.a();
            if (!Objects.nonNull(composer.getApplier())) {
                ComposeHelper.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(columnConstructor);
            } else {
                composer.useNode();
            }
            Composer columnUpdater = Updater.b(composer);
            Updater.j(columnUpdater, columnPolicy, nodeFactory.f());
            Updater.j(columnUpdater, columnLocalMap, nodeFactory.h());
            Function2 columnSetKeyHash = nodeFactory.b();
            if (columnUpdater.getInserting() || !Intrinsics.areEqual(columnUpdater.rememberedValue(), columnKeyHash)) {
                columnUpdater.updateRememberedValue(columnKeyHash);
                columnUpdater.apply(columnKeyHash, columnSetKeyHash);
            }
            Updater.j(columnUpdater, columnModifier, nodeFactory.g());
            ColumnScope columnScope = ColumnScopeInstance.INSTANCE;
            Modifier headerModifier = PaddingKt.o(SizeKt.h(modifierCompanion, 0.0F,
                    1, null), 0.0F, 0.0F, 0.0F, Dp.g(24.0F), 7, null);
            MeasurePolicy headerPolicy = RowKt.e(arrangement.l(), alignment.q(), composer, 54);
            int headerKeyHash = ComposeHelper.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap headerLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier headerMaterialized = ComposedModifierKt.n(composer, headerModifier);
            Function0<ComposeUiNode> headerConstructor = nodeFactory.a();
            if (!Objects.nonNull(composer.getApplier())) {
                ComposeHelper.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(headerConstructor);
            } else {
                composer.useNode();
            }
            Composer headerUpdater = Updater.b(composer);
            Updater.j(headerUpdater, headerPolicy, nodeFactory.f());
            Updater.j(headerUpdater, headerLocalMap, nodeFactory.h());
            Function2 headerSetKeyHash = nodeFactory.b();
            if (headerUpdater.getInserting() || !Intrinsics.areEqual(headerUpdater.rememberedValue(), headerKeyHash)) {
                headerUpdater.updateRememberedValue(headerKeyHash);
                headerUpdater.apply(headerKeyHash, headerSetKeyHash);
            }
            Updater.j(headerUpdater, headerMaterialized, nodeFactory.g());
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            Color.Companion colors = Color.Companion;
            TextKt.c("CONFIGURA\u00c7\u00d5ES DO PLAYER", null, colors.w(), TextUnitKt.m(24), null,
                    MaterialTone.Companion.bold(), null, 0L, null, null,
                    0L, 0, false, 0, 0, null, null, composer, 200070, 0, 131026);
            VideoOptionsDialogLambdas lambdas = VideoOptionsDialogLambdas.INSTANCE;
            ResizeModeSwitch.iconButton(onDismiss, null, false, null, null, lambdas.closeIconContent(), composer,
                    196608, 30);
            composer.endNode();
            Modifier bodyModifier = SizeKt.h(ColumnScopeDefaults.weight(columnScope, modifierCompanion, 1.0F, false, 2,
                    null), 0.0F, 1, null);
            MeasurePolicy bodyPolicy = RowKt.e(arrangement.p(), alignment.w(), composer, 0);
            int bodyKeyHash = ComposeHelper.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap bodyLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier bodyMaterialized = ComposedModifierKt.n(composer, bodyModifier);
            Function0<ComposeUiNode> bodyConstructor = nodeFactory.a();
            if (!Objects.nonNull(composer.getApplier())) {
                ComposeHelper.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(bodyConstructor);
            } else {
                composer.useNode();
            }
            Composer bodyUpdater = Updater.b(composer);
            Updater.j(bodyUpdater, bodyPolicy, nodeFactory.f());
            Updater.j(bodyUpdater, bodyLocalMap, nodeFactory.h());
            Function2 bodySetKeyHash = nodeFactory.b();
            if (bodyUpdater.getInserting() || !Intrinsics.areEqual(bodyUpdater.rememberedValue(), bodyKeyHash)) {
                bodyUpdater.updateRememberedValue(bodyKeyHash);
                bodyUpdater.apply(bodyKeyHash, bodySetKeyHash);
            }
            Updater.j(bodyUpdater, bodyMaterialized, nodeFactory.g());
            // The category column is 200 dp wide on TV and 160 dp elsewhere.
            Modifier tabsModifier = SizeKt.d(SizeKt.B(modifierCompanion,
                    Dp.g(isTv ? 200.0F : 160.0F)), 0.0F, 1, null);
            MeasurePolicy tabsPolicy = ColumnKt.b(arrangement.z(Dp.g(12.0F)), alignment.u(), composer, 6);
            int tabsKeyHash = ComposeHelper.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap tabsLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier tabsMaterialized = ComposedModifierKt.n(composer, tabsModifier);
            Function0<ComposeUiNode> tabsConstructor = nodeFactory.a();
            if (!Objects.nonNull(composer.getApplier())) {
                ComposeHelper.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(tabsConstructor);
            } else {
                composer.useNode();
            }
            Composer tabsUpdater = Updater.b(composer);
            Updater.j(tabsUpdater, tabsPolicy, nodeFactory.f());
            Updater.j(tabsUpdater, tabsLocalMap, nodeFactory.h());
            Function2 tabsSetKeyHash = nodeFactory.b();
            if (tabsUpdater.getInserting() || !Intrinsics.areEqual(tabsUpdater.rememberedValue(), tabsKeyHash)) {
                tabsUpdater.updateRememberedValue(tabsKeyHash);
                tabsUpdater.apply(tabsKeyHash, tabsSetKeyHash);
            }
            Updater.j(tabsUpdater, tabsMaterialized, nodeFactory.g());
            IconSet iconSet = IconSet.INSTANCE;
            ImageVector audioIcon = IconHelperPainter.get(iconSet.defaults());
            boolean audioSelected = getSelectedCategory(selectedCategory) == 0;
            // Remembered without keys. That holds only because selectedCategory is itself
            // remembered and never replaced.
            Object selectAudio = composer.rememberedValue();
            Composer.Companion composerCompanion = Composer.Companion;
            if (selectAudio == composerCompanion.getEmpty()) {
                selectAudio = (Function0<Unit>) () -> selectAudioCategory(selectedCategory);
                composer.updateRememberedValue(selectAudio);
            }
            CategoryItem("\u00c1UDIO", audioIcon, audioSelected, (Function0) selectAudio, composer, 3078);
            ImageVector subtitleIcon = PainterHelper.get(iconSet.defaults());
            boolean subtitleSelected = getSelectedCategory(selectedCategory) == 1;
            Object selectSubtitle = composer.rememberedValue();
            if (selectSubtitle == composerCompanion.getEmpty()) {
                selectSubtitle = (Function0<Unit>) () -> selectSubtitleCategory(selectedCategory);
                composer.updateRememberedValue(selectSubtitle);
            }
            CategoryItem("LEGENDAS", subtitleIcon, subtitleSelected, (Function0) selectSubtitle, composer, 3078);
            ImageVector screenIcon = PainterHelper2.get(iconSet.defaults());
            boolean screenSelected = getSelectedCategory(selectedCategory) == 2;
            Object selectScreen = composer.rememberedValue();
            if (selectScreen == composerCompanion.getEmpty()) {
                selectScreen = (Function0<Unit>) () -> selectScreenCategory(selectedCategory);
                composer.updateRememberedValue(selectScreen);
            }
            CategoryItem("TELA", screenIcon, screenSelected, (Function0) selectScreen, composer, 3078);
            composer.endNode();
            Layouts.divider(BackgroundKt.d(SizeKt.B(SizeKt.d(PaddingKt.m(modifierCompanion,
                    Dp.g(24.0F), 0.0F, 2, null), 0.0F, 1, null), Dp.g(1.0F)),
                    Color.w(colors.w(), 0.2F, 0.0F, 0.0F, 0.0F, 14, null), null, 2, null), composer, 6);
            Modifier contentModifier = SizeKt.d(RowScopeDefaults.weight(rowScope, modifierCompanion, 1.0F, false, 2,
                    null), 0.0F, 1, null);
            MeasurePolicy contentPolicy = Layouts.boxMeasurePolicy(alignment.C(), false);
            int contentKeyHash = ComposeHelper.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap contentLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier contentMaterialized = ComposedModifierKt.n(composer, contentModifier);
            Function0<ComposeUiNode> contentConstructor = nodeFactory.a();
            if (!Objects.nonNull(composer.getApplier())) {
                ComposeHelper.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(contentConstructor);
            } else {
                composer.useNode();
            }
            Composer contentUpdater = Updater.b(composer);
            Updater.j(contentUpdater, contentPolicy, nodeFactory.f());
            Updater.j(contentUpdater, contentLocalMap, nodeFactory.h());
            Function2 contentSetKeyHash = nodeFactory.b();
            if (contentUpdater.getInserting() || !Intrinsics.areEqual(contentUpdater.rememberedValue(), contentKeyHash)) {
                contentUpdater.updateRememberedValue(contentKeyHash);
                contentUpdater.apply(contentKeyHash, contentSetKeyHash);
            }
            Updater.j(contentUpdater, contentMaterialized, nodeFactory.g());
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            int category = getSelectedCategory(selectedCategory);
            // Any category other than 0, 1 or 2 falls through to an empty group and shows nothing.
            if (category != 0) {
                if (category != 1) {
                    if (category != 2) {
                        composer.startReplaceGroup(-472397346);
                        composer.endReplaceGroup();
                        Unit result = Unit.INSTANCE;
                    } else {
                        composer.startReplaceGroup(123469284);
                        ResizeModeList(resizeMode, onApply, onDismiss, composer, 0);
                        composer.endReplaceGroup();
                        Unit result = Unit.INSTANCE;
                    }
                } else {
                    composer.startReplaceGroup(123466427);
                    // 3 selects text tracks. The flag 48 tells TrackList the trackType argument is
                    // static.
                    TrackList(tracks, 3, onDismiss, player, composer, 48);
                    composer.endReplaceGroup();
                    Unit result = Unit.INSTANCE;
                }
            } else {
                composer.startReplaceGroup(123463548);
                // 1 selects audio tracks. The flag 48 tells TrackList the trackType argument is
                // static.
                TrackList(tracks, 1, onDismiss, player, composer, 48);
                composer.endReplaceGroup();
                Unit result = Unit.INSTANCE;
            }
            composer.endNode();
            composer.endNode();
            // On TV an extra close button is added below the body. Elsewhere an empty group keeps
            // the structure matching.
            if (isTv) {
                composer.startReplaceGroup(-296322915);
                SpacerHelper.spacer(SizeKt.i(modifierCompanion, Dp.g(16.0F)), composer, 6);
                ButtonKt.a(onDismiss, columnScope.align(modifierCompanion, alignment.s()), false, null,
                        ButtonDefaults.INSTANCE.b(MaterialTheme.INSTANCE.a(composer, MaterialTheme.b_3).u0(), 0L, 0L,
                        0L, composer, ButtonDefaults.o << 12, 14), null, null,
                        null, null, lambdas.closeButtonContent(), composer, 805306368, 492);
            } else {
                composer.startReplaceGroup(-301538634);
            }
            composer.endReplaceGroup();
            composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }

    // Replaces any existing override for this group's track type with the chosen track. The dialog
    // closes only if the parameters were applied. On an exception the error is logged and the
    // dialog stays open.
    public static Unit applyTrackOverride(ExoPlayer player, Tracks.Group group, int trackIndex, Function0 onDismiss) {
        try {
            player.setTrackSelectionParameters(player.getTrackSelectionParameters().buildUpon()
                    .setOverrideForType(new TrackSelectionOverride(group.getMediaTrackGroup(), trackIndex)).build());
            onDismiss.invoke();
        } catch (Exception e) {
            Log.e("PLAYER_SETTINGS", "Erro ao aplicar override de track", e);
        }
        return Unit.INSTANCE;
    }

    public static Unit recomposeTrackList(Tracks tracks, int trackType, Function0 onDismiss, ExoPlayer player,
            int changed, Composer composer, int force) {
        // OR-ing 1 sets bit 0, which defeats the skip test, so the restarted call always
        // recomposes.
        TrackList(tracks, trackType, onDismiss, player, composer, ChangedFlags.update(changed | 1));
        return Unit.INSTANCE;
    }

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
            Modifier modifier = PaddingKt.k(modifierCompanion, Dp.g(16.0F));
            Alignment.Vertical verticalAlignment = Alignment.companion.q();
            MeasurePolicy measurePolicy = RowKt.e(Arrangement.INSTANCE.p(), verticalAlignment, composer, 48);
            int keyHash = ComposeHelper.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier materializedModifier = ComposedModifierKt.n(composer, modifier);
            ComposeUiNode.Companion nodeFactory = ComposeUiNode.Companion;
            Function0<ComposeUiNode> constructor = nodeFactory.a();
            if (!Objects.nonNull(composer.getApplier())) {
                ComposeHelper.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Composer updater = Updater.b(composer);
            Updater.j(updater, measurePolicy, nodeFactory.f());
            Updater.j(updater, currentCompositionLocalMap, nodeFactory.h());
            Function2 setKeyHash = nodeFactory.b();
            if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), keyHash)) {
                updater.updateRememberedValue(keyHash);
                updater.apply(keyHash, setKeyHash);
            }
            Updater.j(updater, materializedModifier, nodeFactory.g());
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            Color.Companion colors = Color.Companion;
            long iconTint = colors.w();
            IconHelper.icon(icon, null, SizeKt.w(modifierCompanion, Dp.g(28.0F)), iconTint, composer, 3504, 0);
            SpacerHelper.spacer(SizeKt.B(modifierCompanion, Dp.g(16.0F)), composer, 6);
            long textColor = colors.w();
            MaterialTone.Companion tones = MaterialTone.Companion;
            MaterialTone weight = selected ? tones.bold() : tones.normal();
            TextKt.c(text, null, textColor, TextUnitKt.m(18), null, weight, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, null, composer, 3456, 0, 131026);
            composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }

    public static Unit resizeModeListItems(List modes, int currentMode, Function1 onApply, Function0 onDismiss,
            LazyListScope listScope) {
        VideoOptionsDialogKt$NullContentType nullContentType = VideoOptionsDialogKt$NullContentType.INSTANCE;
        // One row per mode, with positional identity and a content type drawn from the modes list.
        listScope.items(modes.size(), null, new VideoOptionsDialogKt$ItemContentType(nullContentType, modes),
                (Function4) ComposableLambdaKt.c(-632812321, true,
                new VideoOptionsDialogKt$ResizeModeItem(modes, currentMode, onApply, onDismiss)));
        return Unit.INSTANCE;
    }

    public static Unit recomposeEmptyTrackList(Tracks tracks, int trackType, Function0 onDismiss, ExoPlayer player,
            int changed, Composer composer, int force) {
        TrackList(tracks, trackType, onDismiss, player, composer, ChangedFlags.update(changed | 1));
        return Unit.INSTANCE;
    }

    public static Unit recomposeVideoOptionsDialog(ExoPlayer player, int resizeMode, Function1 onApply,
            Function0 onDismiss, int changed, Composer composer, int force) {
        VideoOptionsDialog(player, resizeMode, onApply, onDismiss, composer, ChangedFlags.update(changed | 1));
        return Unit.INSTANCE;
    }

    public static Unit trackItemContent(Tracks.Group group, int trackType, ExoPlayer player, Function0 onDismiss,
            LazyItemScope itemScope, int trackIndex, Composer composer, int changed) {
        // trackIndex arrives per row and is checked here. The skip test needs bit 0 clear and the
        // trackIndex slot equal to 16 ("same"): 0x91 masked equals 144.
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
            try {
                Format trackFormat = group.getTrackFormat(trackIndex);
                boolean trackSelected = group.isTrackSelected(trackIndex);
                String label = trackFormat.label;
                // Label falls back to the language, then to a fixed placeholder, so the title is
                // never null.
                if (label == null) {
                    label = trackFormat.language;
                    if (label == null) {
                        label = "Desconhecido";
                    }
                }
                // Locale.ROOT keeps upper-casing independent of the device locale.
                String upperLabel = label.toUpperCase(Locale.ROOT);
                trackInfo = new Triple<>(upperLabel, trackSelected, Boolean.TRUE);
            } catch (Exception e) {
                Log.e("PLAYER_SETTINGS", "Erro ao buscar info da track", e);
                Boolean notAvailable;
                // A lookup failure marks the row invalid, and it is then not drawn at all.
                trackInfo = new Triple<>("", notAvailable = Boolean.FALSE, notAvailable);
            }
            if ((Boolean) trackInfo.getThird()) {
                composer.startReplaceGroup(574678323);
                String title = (String) trackInfo.getFirst();
                // Audio rows use one icon; every other trackType uses the subtitle icon.
                ImageVector icon = trackType == 1 ? IconHelperPainter.get(IconSet.INSTANCE.defaults())
                        : PainterHelper.get(IconSet.INSTANCE.defaults());
                boolean selected = (Boolean) trackInfo.getSecond();
                // The click handler is rebuilt when the player, group, trackIndex bit or onDismiss
                // changes, so a reused row never applies another track.
                boolean invalid = composer.changedInstance(player) | composer.changedInstance(group)
                        | (changed & 0x70) == 32 | composer.changed(onDismiss);
                Object onClick = composer.rememberedValue();
                if (invalid || onClick == Composer.Companion.getEmpty()) {
                    onClick = (Function0<Unit>) () -> applyTrackOverride(player, group, trackIndex, onDismiss);
                    composer.updateRememberedValue(onClick);
                }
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

    public static Unit recomposeOptionItem(String text, ImageVector icon, boolean selected, Function0 onClick,
            int changed, Composer composer, int force) {
        OptionItem(text, icon, selected, onClick, composer, ChangedFlags.update(changed | 1));
        return Unit.INSTANCE;
    }

    public static Unit optionFocusChanged(MutableValue focused, FocusState focusState) {
        setOptionFocused(focused, focusState.b());
        return Unit.INSTANCE;
    }

    public static Unit dialogSurface(boolean isTv, Function0 onDismiss, RetryCounter selectedCategory, Tracks tracks,
            ExoPlayer player, int resizeMode, Function1 onApply, Composer composer, int changed) {
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(802644593, changed, -1,
                        "com.lorriza.player.ui.VideoOptionsDialog.<anonymous> (VideoOptionsDialog.kt:64)");
            }
            SurfaceKt.a(SizeKt.f(Modifier.Companion, 0.0F, 1, null), null,
                    Color.w(Color.Companion.a(), 0.85F, 0.0F, 0.0F, 0.0F, 14, null), 0L, 0.0F, 0.0F, null,
                    (Function2) ComposableLambdaKt.e(471897974, true,
                    (Function2<Composer, Integer, Unit>) (contentComposer, flags) -> dialogContent(isTv, onDismiss,
                    selectedCategory, tracks, player, resizeMode, onApply, contentComposer, flags), composer, 54),
                    composer, 12583302, 122);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }

    public static Unit selectSubtitleCategory(RetryCounter selectedCategory) {
        setSelectedCategory(selectedCategory, 1);
        return Unit.INSTANCE;
    }

    public static Unit selectScreenCategory(RetryCounter selectedCategory) {
        setSelectedCategory(selectedCategory, 2);
        return Unit.INSTANCE;
    }

    public static Unit recomposeResizeModeList(int currentMode, Function1 onApply, Function0 onDismiss, int changed,
            Composer composer, int force) {
        ResizeModeList(currentMode, onApply, onDismiss, composer, ChangedFlags.update(changed | 1));
        return Unit.INSTANCE;
    }

    public static Unit recomposeCategoryItem(String text, ImageVector icon, boolean selected, Function0 onClick,
            int changed, Composer composer, int force) {
        CategoryItem(text, icon, selected, onClick, composer, ChangedFlags.update(changed | 1));
        return Unit.INSTANCE;
    }

    @Composable
    @ComposeApplier(applier = "androidx.compose.ui.UiComposable")
    public static final void CategoryItem(@NotNull String text, @NotNull ImageVector icon, boolean selected,
            @NotNull Function0<Unit> onClick, @Nullable Composer composer, int changed) {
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
            Object focusedValue = restartComposer.rememberedValue();
            Composer.Companion composerCompanion = Composer.Companion;
            Object empty = composerCompanion.getEmpty();
            BorderStroke border = null;
            if (focusedValue == empty) {
                // Each item remembers its own focus flag, starting false, updated from
                // onFocusChanged.
                focusedValue = SnapshotStateHelper.mutableStateOf(Boolean.FALSE, null, 2, null);
                restartComposer.updateRememberedValue(focusedValue);
            }
            MutableValue focused = (MutableValue) focusedValue;
            Modifier modifier = SizeKt.h(Modifier.Companion, 0.0F, 1, null);
            Object onFocusChanged = restartComposer.rememberedValue();
            if (onFocusChanged == composerCompanion.getEmpty()) {
                onFocusChanged = (Function1<FocusState, Unit>) focusState -> categoryFocusChanged(focused, focusState);
                restartComposer.updateRememberedValue(onFocusChanged);
            }
            Modifier focusModifier = FocusChangedModifierKt.onFocusChanged(modifier, (Function1) onFocusChanged);
            long background;
            // Highlighted background when the item is focused or selected. Transparent otherwise.
            if (!isCategoryFocused(focused) && !selected) {
                restartComposer.startReplaceGroup(-1336807107);
                restartComposer.endReplaceGroup();
                background = Color.Companion.s();
            } else {
                restartComposer.startReplaceGroup(-1336807719);
                background = MaterialTheme.INSTANCE.a(restartComposer, MaterialTheme.b_3).u0();
                restartComposer.endReplaceGroup();
            }
            // The white 2 dp border appears only while focused, independent of selection.
            SurfaceKt.d(onClick, focusModifier, false, ShapesHelper.rounded(Dp.g(12.0F)), background, 0L, 0.0F, 0.0F,
                    isCategoryFocused(focused) ? BorderStrokeHelper.create(Dp.g(2.0F), Color.Companion.w()) : border,
                    null,
                    (Function2) ComposableLambdaKt.e(-1329554467, true,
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

    public static final boolean isCategoryFocused(MutableValue<Boolean> focused) {
        return focused.getValue().booleanValue();
    }

    public static final void setCategoryFocused(MutableValue<Boolean> focused, boolean isFocused) {
        focused.setValue(isFocused);
    }

    @Composable
    @ComposeApplier(applier = "androidx.compose.ui.UiComposable")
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
            Object focusedValue = restartComposer.rememberedValue();
            Composer.Companion composerCompanion = Composer.Companion;
            Object empty = composerCompanion.getEmpty();
            BorderStroke border = null;
            if (focusedValue == empty) {
                focusedValue = SnapshotStateHelper.mutableStateOf(Boolean.FALSE, null, 2, null);
                restartComposer.updateRememberedValue(focusedValue);
            }
            MutableValue focused = (MutableValue) focusedValue;
            Modifier modifier = SizeKt.h(Modifier.Companion, 0.0F, 1, null);
            Object onFocusChanged = restartComposer.rememberedValue();
            if (onFocusChanged == composerCompanion.getEmpty()) {
                onFocusChanged = (Function1<FocusState, Unit>) focusState -> optionFocusChanged(focused, focusState);
                restartComposer.updateRememberedValue(onFocusChanged);
            }
            Modifier focusModifier = FocusChangedModifierKt.onFocusChanged(modifier, (Function1) onFocusChanged);
            long background;
            // Focus takes priority over selection for the background. A plain item is transparent.
            if (isOptionFocused(focused)) {
                restartComposer.startReplaceGroup(-706760947);
                background = Color.w(MaterialTheme.INSTANCE.a(restartComposer, MaterialTheme.b_3).u0(), 0.7F, 0.0F,
                        0.0F, 0.0F, 14, null);
                restartComposer.endReplaceGroup();
            } else if (selected) {
                restartComposer.startReplaceGroup(-706759283);
                restartComposer.endReplaceGroup();
                background = Color.w(Color.Companion.w(), 0.1F, 0.0F, 0.0F, 0.0F, 14, null);
            } else {
                restartComposer.startReplaceGroup(-706758330);
                restartComposer.endReplaceGroup();
                background = Color.Companion.s();
            }
            RoundedCornerShape shape = ShapesHelper.rounded(Dp.g(8.0F));
            float borderWidth;
            long borderColor;
            // Focused items get a 2 dp solid border, selected ones a 1 dp translucent border, and
            // others none.
            if (isOptionFocused(focused)) {
                borderWidth = Dp.g(2.0F);
                borderColor = Color.Companion.w();
                border = BorderStrokeHelper.create(borderWidth, borderColor);
            } else if (selected) {
                borderWidth = Dp.g(1.0F);
                borderColor = Color.w(Color.Companion.w(), 0.3F, 0.0F, 0.0F, 0.0F, 14, null);
                border = BorderStrokeHelper.create(borderWidth, borderColor);
            }
            SurfaceKt.d(onClick, focusModifier, false, shape, background, 0L, 0.0F, 0.0F, border, null,
                    (Function2) ComposableLambdaKt.e(507611654, true,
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

    public static final boolean isOptionFocused(MutableValue<Boolean> focused) {
        return focused.getValue().booleanValue();
    }

    public static final void setOptionFocused(MutableValue<Boolean> focused, boolean isFocused) {
        focused.setValue(isFocused);
    }

    // Modes follow AspectRatioFrameLayout: 0 = fit, 3 = fill, 4 = zoom
    @Composable
    @ComposeApplier(applier = "androidx.compose.ui.UiComposable")
    public static final void ResizeModeList(int currentMode, @NotNull Function1<? super Integer, Unit> onApply,
            @NotNull Function0<Unit> onDismiss, @Nullable Composer composer, int changed) {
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
        // Three parameters here, so the skip value is 2 + 16 + 128 = 146 under mask 0x93.
        if ((dirty & 0x93) == 146 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-349067455, dirty, -1,
                        "com.lorriza.player.ui.ResizeModeList (VideoOptionsDialog.kt:161)");
            }
            IconSet iconSet;
            // The list is built anew on every composition, so the remembered builder is also keyed
            // on changed(modes).
            List modes = CollectionsKt.listOf(new Triple[]{
                    new Triple<>(0, "Original (Ajustar)", FitIcon.get((iconSet = IconSet.INSTANCE).defaults())),
                    new Triple<>(3, "Esticar (Preencher)", PainterHelper2.get(iconSet.defaults())),
                    new Triple<>(4, "Zoom (Sem Bordas)", ZoomIcon.get(iconSet.defaults()))});
            Arrangement.HorizontalOrVertical spacing = Arrangement.INSTANCE.z(Dp.g(8.0F));
            // Rebuilt when currentMode, the modes list, onApply or onDismiss changes, so row
            // highlighting tracks the current mode.
            boolean invalid = (dirty & 0xe) == 4 | restartComposer.changed(modes) | (dirty & 0x70) == 32
                    | (dirty & 0x380) == 256;
            Object content = restartComposer.rememberedValue();
            if (invalid || content == Composer.Companion.getEmpty()) {
                content = (Function1<LazyListScope, Unit>) listScope -> resizeModeListItems(modes, currentMode, onApply,
                        onDismiss, listScope);
                restartComposer.updateRememberedValue(content);
            }
            LazyDslKt.b(null, null, null, false, spacing, null, null, false, (Function1) content, restartComposer, 24576, 239);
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
}
