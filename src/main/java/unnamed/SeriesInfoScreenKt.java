/*
 * Renders a series detail page with Jetpack Compose: a dimmed cover backdrop, the poster, the
 * title, release date and rating, a main action button, a favorite toggle, the synopsis and a row
 * of up to ten related series. SeriesInfoScreen is the entry point. It remembers a favorite flag
 * and the related list, then picks one of two layouts: a single scrolling LazyColumn when the
 * screen is under 900 dp wide, or a poster-beside-details row otherwise. The static methods that
 * follow are the bodies of its lambdas (poster and button content, click handlers, LazyRow item
 * builders and restart callbacks), and each receives the values it reads as arguments. The
 * favorite MutableState is the one piece of state shared between the buttons and their content,
 * and a related card click always calls onBack before onSeriesWatch.
 */
package unnamed;

import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.FavoriteBorderKt;
import androidx.compose.material.icons.filled.FavoriteKt;
import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ButtonDefaults;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.CardDefaults;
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
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.DpKt;
import androidx.compose.ui.unit.TextUnitKt;

import com.lorriza.player.model.XtreamSeries;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * All members are static. Each composable lambda in the two screens calls one of these methods
 * with the values it captured, so a remembered lambda holds only those captured values and the
 * logic lives in a named method.
 */
@SourceDebugExtension("SMAP\nSeriesInfoScreen.kt\nKotlin\n*S Kotlin\n*F\n+ 1 SeriesInfoScreen.kt\ncom/andromeda/player/ui/SeriesInfoScreenKt\n+ 2 Composer.kt\nandroidx/compose/runtime/ComposerKt\n+ 3 CompositionLocal.kt\nandroidx/compose/runtime/CompositionLocal\n+ 4 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n+ 5 Box.kt\nandroidx/compose/foundation/layout/BoxKt\n+ 6 Layout.kt\nandroidx/compose/ui/layout/LayoutKt\n+ 7 Composables.kt\nandroidx/compose/runtime/ComposablesKt\n+ 8 Composer.kt\nandroidx/compose/runtime/Updater\n+ 9 Dp.kt\nandroidx/compose/ui/unit/DpKt\n+ 10 Row.kt\nandroidx/compose/foundation/layout/RowKt\n+ 11 Column.kt\nandroidx/compose/foundation/layout/ColumnKt\n+ 12 SnapshotState.kt\nandroidx/compose/runtime/SnapshotStateKt__SnapshotStateKt\n+ 13 LazyDsl.kt\nandroidx/compose/foundation/lazy/LazyDslKt\n*L\n1#1,367:1\n1225#2,6:368\n1225#2,3:375\n1228#2,3:384\n1225#2,6:424\n1225#2,6:592\n1225#2,6:598\n1225#2,6:617\n1225#2,6:637\n1225#2,6:825\n1225#2,6:832\n1225#2,6:855\n77#3:374\n774#4:378\n865#4,2:379\n774#4:381\n865#4,2:382\n71#5:387\n68#5,6:388\n74#5:422\n78#5:635\n79#6,6:394\n86#6,4:409\n90#6,2:419\n79#6,6:439\n86#6,4:454\n90#6,2:464\n79#6,6:479\n86#6,4:494\n90#6,2:504\n79#6,6:517\n86#6,4:532\n90#6,2:542\n94#6:550\n79#6,6:560\n86#6,4:575\n90#6,2:585\n94#6:609\n94#6:626\n94#6:630\n94#6:634\n79#6,6:650\n86#6,4:665\n90#6,2:675\n94#6:684\n79#6,6:710\n86#6,4:725\n90#6,2:735\n79#6,6:750\n86#6,4:765\n90#6,2:775\n79#6,6:788\n86#6,4:803\n90#6,2:813\n94#6:820\n94#6:843\n94#6:847\n368#7,9:400\n377#7:421\n368#7,9:445\n377#7:466\n368#7,9:485\n377#7:506\n368#7,9:523\n377#7:544\n378#7,2:548\n368#7,9:566\n377#7:587\n378#7,2:607\n378#7,2:624\n378#7,2:628\n378#7,2:632\n368#7,9:656\n377#7:677\n378#7,2:682\n368#7,9:716\n377#7:737\n368#7,9:756\n377#7:777\n368#7,9:794\n377#7:815\n378#7,2:818\n378#7,2:841\n378#7,2:845\n4034#8,6:413\n4034#8,6:458\n4034#8,6:498\n4034#8,6:536\n4034#8,6:579\n4034#8,6:669\n4034#8,6:729\n4034#8,6:769\n4034#8,6:807\n149#9:423\n149#9:430\n149#9:431\n149#9:468\n149#9:469\n149#9:470\n149#9:471\n149#9:508\n149#9:546\n149#9:547\n149#9:552\n149#9:589\n149#9:590\n149#9:591\n149#9:604\n149#9:605\n149#9:606\n149#9:611\n149#9:612\n149#9:613\n149#9:614\n149#9:615\n149#9:616\n149#9:623\n149#9:636\n149#9:679\n149#9:680\n149#9:681\n149#9:689\n149#9:690\n149#9:739\n149#9:740\n149#9:741\n149#9:742\n149#9:779\n149#9:817\n149#9:822\n149#9:823\n149#9:824\n149#9:831\n149#9:838\n149#9:839\n149#9:840\n149#9:849\n149#9:850\n149#9:851\n149#9:852\n149#9:853\n149#9:854\n149#9:861\n149#9:862\n149#9:863\n99#10:432\n96#10,6:433\n102#10:467\n99#10:509\n95#10,7:510\n102#10:545\n106#10:551\n99#10:553\n96#10,6:554\n102#10:588\n106#10:610\n106#10:631\n99#10:703\n96#10,6:704\n102#10:738\n99#10:780\n95#10,7:781\n102#10:816\n106#10:821\n106#10:848\n86#11:472\n83#11,6:473\n89#11:507\n93#11:627\n86#11:643\n83#11,6:644\n89#11:678\n93#11:685\n86#11:743\n83#11,6:744\n89#11:778\n93#11:844\n81#12:686\n107#12,2:687\n143#13,12:691\n143#13,12:864\n*S KotlinDebug\n*F\n+ 1 SeriesInfoScreen.kt\ncom/andromeda/player/ui/SeriesInfoScreenKt\n*L\n39#1:368,6\n49#1:375,3\n49#1:384,3\n76#1:424,6\n255#1:592,6\n268#1:598,6\n320#1:617,6\n342#1:637,6\n121#1:825,6\n134#1:832,6\n187#1:855,6\n40#1:374\n51#1:378\n51#1:379,2\n52#1:381\n52#1:382,2\n57#1:387\n57#1:388,6\n57#1:422\n57#1:635\n57#1:394,6\n57#1:409,4\n57#1:419,2\n201#1:439,6\n201#1:454,4\n201#1:464,2\n225#1:479,6\n225#1:494,4\n225#1:504,2\n239#1:517,6\n239#1:532,4\n239#1:542,2\n239#1:550\n253#1:560,6\n253#1:575,4\n253#1:585,2\n253#1:609\n225#1:626\n201#1:630\n57#1:634\n339#1:650,6\n339#1:665,4\n339#1:675,2\n339#1:684\n78#1:710,6\n78#1:725,4\n78#1:735,2\n96#1:750,6\n96#1:765,4\n96#1:775,2\n108#1:788,6\n108#1:803,4\n108#1:813,2\n108#1:820\n96#1:843\n78#1:847\n57#1:400,9\n57#1:421\n201#1:445,9\n201#1:466\n225#1:485,9\n225#1:506\n239#1:523,9\n239#1:544\n239#1:548,2\n253#1:566,9\n253#1:587\n253#1:607,2\n225#1:624,2\n201#1:628,2\n57#1:632,2\n339#1:656,9\n339#1:677\n339#1:682,2\n78#1:716,9\n78#1:737\n96#1:756,9\n96#1:777\n108#1:794,9\n108#1:815\n108#1:818,2\n96#1:841,2\n78#1:845,2\n57#1:413,6\n201#1:458,6\n225#1:498,6\n239#1:536,6\n253#1:579,6\n339#1:669,6\n78#1:729,6\n96#1:769,6\n108#1:807,6\n75#1:423\n204#1:430\n205#1:431\n210#1:468\n212#1:469\n213#1:470\n223#1:471\n237#1:508\n242#1:546\n246#1:547\n251#1:552\n257#1:589\n258#1:590\n260#1:591\n272#1:604\n273#1:605\n274#1:606\n287#1:611\n296#1:612\n305#1:613\n315#1:614\n318#1:615\n319#1:616\n330#1:623\n341#1:636\n346#1:679\n348#1:680\n357#1:681\n146#1:689\n148#1:690\n81#1:739\n83#1:740\n84#1:741\n94#1:742\n106#1:779\n111#1:817\n118#1:822\n122#1:823\n124#1:824\n131#1:831\n138#1:838\n139#1:839\n140#1:840\n154#1:849\n163#1:850\n172#1:851\n182#1:852\n185#1:853\n186#1:854\n195#1:861\n280#1:862\n282#1:863\n201#1:432\n201#1:433,6\n201#1:467\n239#1:509\n239#1:510,7\n239#1:545\n239#1:551\n253#1:553\n253#1:554,6\n253#1:588\n253#1:610\n201#1:631\n78#1:703\n78#1:704,6\n78#1:738\n108#1:780\n108#1:781,7\n108#1:816\n108#1:821\n78#1:848\n225#1:472\n225#1:473,6\n225#1:507\n225#1:627\n339#1:643\n339#1:644,6\n339#1:678\n339#1:685\n96#1:743\n96#1:744,6\n96#1:778\n96#1:844\n39#1:686\n39#1:687,2\n188#1:691,12\n321#1:864,12\n*E\n")
public final class SeriesInfoScreenKt {
    // Content of the wide layout's outlined favorite button: a 24 dp heart icon, an 8 dp gap and a
    // 14 sp label. Icon, tint and label are all read from favoriteState, so flipping that state in
    // wideFavoriteClick recomposes this lambda. A true value shows the filled red heart and
    // REMOVER; false shows the outlined white heart and FAVORITOS. buttonScope is not used.
    public static Unit wideFavoriteButtonContent(MutableState favoriteState, RowScope buttonScope, Composer $composer,
            int $changed) {
        // Skips the body when the $changed bits report nothing relevant changed and the composer
        // allows skipping. skipToGroupEnd keeps the icon and text emitted in the previous pass in
        // place.
        if (($changed & 0x11) == 16 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            // Trace events are emitted only while a composition trace is running. The string names
            // a source location for tooling and does not affect what is drawn.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(174392235, $changed, -1,
                        "com.lorriza.player.ui.SeriesInfoScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SeriesInfoScreen.kt:275)");
            }
            // favoriteState is read three times in this body. Each read subscribes this scope to
            // the state, and all reads within one pass see the same value, so icon, tint and label
            // always agree.
            ImageVector icon = isFavorite(favoriteState) ? FavoriteKt.getFavorite(Icons.INSTANCE.getDefault())
                    : FavoriteBorderKt.getFavoriteBorder(Icons.INSTANCE.getDefault());
            long tint = isFavorite(favoriteState) ? ColorValue.PALETTE.red() : ColorValue.PALETTE.white();
            Modifier.Companion modifierCompanion = Modifier.Companion;
            // The icon gets a null content description; the text label next to it carries the
            // meaning.
            IconComposables.Icon(icon, null, Sizes.size(modifierCompanion, DpKt.getDp(24.0F)), tint, $composer, 432, 0);
            SpacerKt.Spacer(Sizes.width(modifierCompanion, DpKt.getDp(8.0F)), $composer, 6);
            TextComposables.Text(isFavorite(favoriteState) ? "REMOVER" : "FAVORITOS", null, ColorValue.PALETTE.white(),
                    TextUnitKt.getSp(14), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 3456,
                    0, 131058);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }

    // Poster inside the compact layout's 176 dp card. The cover URL is loaded to fill the card and
    // cropped to its 2:3 shape. A null series name is replaced by a fixed label, so the image
    // always has a content description.
    public static Unit compactPosterContent(XtreamSeries series, ColumnScope cardScope, Composer $composer,
            int $changed) {
        if (($changed & 0x11) == 16 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(101958565, $changed, -1,
                        "com.lorriza.player.ui.SeriesInfoScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SeriesInfoScreen.kt:85)");
            }
            String cover = series.getCover();
            String name = series.getName();
            AsyncImages.AsyncImage(cover, name == null ? "S\u00e9rie" : name,
                    Sizes.fillMaxSize(Modifier.Companion, 0.0F, 1, null), null, null, null,
                    ContentScale.Companion.getCrop(), 0.0F, null, 0, false, null, $composer, 1573248, 0, 4024);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }

    // Body of the wide main button's remembered click lambda: it hands the shown series to
    // onSeriesSelected. It does the same as compactMainActionClick; each layout keeps its own
    // method.
    public static Unit wideMainActionClick(Function1 onSeriesSelected, XtreamSeries series) {
        onSeriesSelected.invoke(series);
        return Unit.INSTANCE;
    }

    // Click body for a related card. onClick is the lambda built in relatedRowItem, which leaves
    // this page and then opens the chosen series.
    public static Unit relatedCardClick(Function0 onClick) {
        onClick.invoke();
        return Unit.INSTANCE;
    }

    // Restart callback for RelatedSeriesCard. When only the card's scope is invalidated, Compose
    // calls this with the original arguments. OR-ing 1 into $changed sets the force bit, so the
    // rerun never skips, and updateChangedFlags adjusts the per-parameter bits for a restarted
    // call. The trailing force argument is not used.
    public static Unit relatedSeriesCardRecompose(XtreamSeries series, boolean isCompact, Function0 onSeriesSelected,
            int $changed, Composer composer, int force) {
        RelatedSeriesCard(series, isCompact, onSeriesSelected, composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
        return Unit.INSTANCE;
    }

    // Restart callback for SeriesInfoScreen. It reruns the whole screen with the captured
    // arguments and the force bit set, in the same way as relatedSeriesCardRecompose. Because
    // favoriteState and the related list are remembered, they survive the rerun unless series
    // changes the related list's key.
    public static Unit seriesInfoScreenRecompose(XtreamSeries series, SeriesViewModel viewModel,
            Function1 onSeriesSelected, Function1 onSeriesWatch, Function0 onBack, int $changed, Composer composer,
            int force) {
        SeriesInfoScreen(series, viewModel, onSeriesSelected, onSeriesWatch, onBack, composer,
                RecomposeScopeImplKt.updateChangedFlags($changed | 1));
        return Unit.INSTANCE;
    }

    // Flips the favorite in two places. viewModel.toggleFavorite updates the view model, and the
    // negated value written to favoriteState recomposes the button content. The local flip does
    // not read back from the view model, so the two stay in step while every toggle goes through
    // this method or compactFavoriteClick. Example: the state is false, toggleFavorite runs, the
    // state becomes true and the label changes to REMOVER.
    public static Unit wideFavoriteClick(SeriesViewModel viewModel, XtreamSeries series, MutableState favoriteState) {
        viewModel.toggleFavorite(series);
        setFavorite(favoriteState, !isFavorite(favoriteState));
        return Unit.INSTANCE;
    }

    // The single LazyColumn item of the compact layout. It draws a header row: a 176 dp poster
    // card beside a weighted column holding the title, a date and rating row, and two full-width
    // 48 dp buttons. Below that row come the SINOPSE heading and the synopsis. Only when
    // relatedSeries is non-empty does it add the related heading and a 200 dp LazyRow of compact
    // cards. All arguments are captured by the lambda built in addSeriesDetails.
    public static Unit compactSeriesDetails(String description, List relatedSeries, Function0 onBack,
            Function1 onSeriesWatch, XtreamSeries series, Function1 onSeriesSelected, SeriesViewModel viewModel,
            MutableState favoriteState, LazyItemScope itemScope, Composer $composer, int $changed) {
        // Same skip rule as the other lambda bodies. When skipped, the whole item keeps its
        // previous nodes.
        if (($changed & 0x11) == 16 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1778371633, $changed, -1,
                        "com.lorriza.player.ui.SeriesInfoScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SeriesInfoScreen.kt:77)");
            }
            Modifier.Companion modifierCompanion = Modifier.Companion;
            Modifier headerModifier = Sizes.fillMaxWidth(modifierCompanion, 0.0F, 1, null);
            Alignment.Companion alignment = Alignment.Companion;
            Alignment.Vertical topAlignment = alignment.getTop();
            Arrangement arrangement = Arrangement.INSTANCE;
            // Row policy for the header: children are placed from the start and aligned to the
            // top, so the poster card and the details column share a top edge.
            MeasurePolicy headerPolicy = RowKt.rowMeasurePolicy(arrangement.getStart(), topAlignment, $composer, 48);
            // The steps from here to the modifier set emit one layout node by hand. The composite
            // key hash, the current CompositionLocals and the materialized modifier are captured
            // before the node opens, because they describe this node's position and context.
            int headerKeyHash = ComposablesKt.getCurrentCompositeKeyHash($composer, 0);
            CompositionLocalMap headerLocals = $composer.getCurrentCompositionLocalMap();
            Modifier headerMaterialized = ComposedModifierKt.materializeModifier($composer, headerModifier);
            ComposeUiNode.Companion node = ComposeUiNode.Companion;
            Function0<ComposeUiNode> headerFactory = node.getConstructor();
            // A UI node can only be emitted while an applier is present. invalidApplier throws
            // when there is none.
            if (!Objects.nonNull($composer.getApplier())) {
                ComposablesKt.invalidApplier();
            }
            // startReusableNode opens the node. On first composition (inserting), a new node is
            // built from the factory; otherwise the existing node is reused and only updated. Each
            // open must be matched by an endNode further down, or the node tree goes out of step
            // with the slot table.
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(headerFactory);
            } else {
                $composer.useNode();
            }
            Composer headerUpdater = LayoutUpdater.wrap($composer);
            LayoutUpdater.set(headerUpdater, headerPolicy, node.getSetMeasurePolicy());
            LayoutUpdater.set(headerUpdater, headerLocals, node.getSetResolvedCompositionLocals());
            Function2 headerKeyHashSetter = node.getSetCompositeKeyHash();
            // The key hash is pushed to the node only on insertion or when it differs from the
            // value remembered in this slot, so a reused node is not rewritten on every pass.
            if (headerUpdater.getInserting() || !Intrinsics.areEqual(headerUpdater.rememberedValue(), headerKeyHash)) {
                headerUpdater.updateRememberedValue(headerKeyHash);
                headerUpdater.apply(headerKeyHash, headerKeyHashSetter);
            }
            LayoutUpdater.set(headerUpdater, headerMaterialized, node.getSetModifier());
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            // Poster card, 176 dp wide with aspect ratio 0.6666667 (width divided by height is
            // 2/3), so it is 264 dp tall. It has 12 dp corners and 16 dp elevation. Its content
            // lambda is remembered under its own key and calls compactPosterContent with the
            // captured series.
            CardKt.Card(AspectRatios.aspectRatio(Sizes.width(modifierCompanion, DpKt.getDp(176.0F)),
                    0.6666667F, false, 2, null), RoundedShapes.of(DpKt.getDp(12.0F)), null,
                    CardStyle.INSTANCE.elevation(DpKt.getDp(16.0F), 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, $composer,
                    CardDefaults.$stable << 18 | 6, 62), null,
                    (Function3) ComposableLambdaKt.rememberComposableLambda(101958565, true,
                    (Function3<ColumnScope, Composer, Integer, Unit>) (cardScope, innerComposer,
                    innerChanged) -> compactPosterContent(series, cardScope, innerComposer, innerChanged),
                    $composer, 54), $composer, 196614, 20);
            // A 16 dp gap separates the poster from the details column.
            SpacerKt.Spacer(Sizes.width(modifierCompanion, DpKt.getDp(16.0F)), $composer, 6);
            // Weight 1 gives the details column all the width left after the 176 dp poster and the
            // 16 dp gap. Example: a 360 dp screen minus 32 dp of list padding leaves 328 dp, and
            // 328 − 192 = 136 dp for the details.
            Modifier detailsModifier = RowScopeWeight.weight(rowScope, modifierCompanion, 1.0F, false, 2, null);
            // The details column stacks its children from the top and aligns them to the start. It
            // then goes through the same open, create-or-reuse and update steps as the header row.
            MeasurePolicy detailsPolicy = ColumnKt.columnMeasurePolicy(arrangement.getTop(), alignment.getStart(),
                    $composer, 0);
            int detailsKeyHash = ComposablesKt.getCurrentCompositeKeyHash($composer, 0);
            CompositionLocalMap detailsLocals = $composer.getCurrentCompositionLocalMap();
            Modifier detailsMaterialized = ComposedModifierKt.materializeModifier($composer, detailsModifier);
            Function0<ComposeUiNode> detailsFactory = node.getConstructor();
            if (!Objects.nonNull($composer.getApplier())) {
                ComposablesKt.invalidApplier();
            }
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(detailsFactory);
            } else {
                $composer.useNode();
            }
            Composer detailsUpdater = LayoutUpdater.wrap($composer);
            LayoutUpdater.set(detailsUpdater, detailsPolicy, node.getSetMeasurePolicy());
            LayoutUpdater.set(detailsUpdater, detailsLocals, node.getSetResolvedCompositionLocals());
            Function2 detailsKeyHashSetter = node.getSetCompositeKeyHash();
            if (detailsUpdater.getInserting()
                    || !Intrinsics.areEqual(detailsUpdater.rememberedValue(), detailsKeyHash)) {
                detailsUpdater.updateRememberedValue(detailsKeyHash);
                detailsUpdater.apply(detailsKeyHash, detailsKeyHashSetter);
            }
            LayoutUpdater.set(detailsUpdater, detailsMaterialized, node.getSetModifier());
            ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
            String name = series.getName();
            String title;
            // The title is upper-cased with Locale.ROOT, so the result does not depend on the
            // device language. A null name shows a fixed upper-case fallback instead.
            if (name != null) {
                title = name.toUpperCase(Locale.ROOT);
            } else {
                title = "S\u00c9RIE";
            }
            MaterialTheme theme = MaterialTheme.INSTANCE;
            int themeStable = MaterialTheme.$stable;
            TextStyle titleStyle = theme.getTypography($composer, themeStable).getHeadlineSmall();
            ColorValue.Palette palette = ColorValue.PALETTE;
            long white = palette.white();
            FontWeight.Companion weights = FontWeight.Companion;
            // The title is bold white text in headlineSmall, limited to three lines and cut with
            // an ellipsis. This keeps a long name from pushing the buttons too far down in the
            // narrow details column.
            TextComposables.Text(title, null, white, 0L, null, weights.getBold(), null, 0L, null, null, 0L,
                    TextOverflowMode.MODES.ellipsis(), false, 3, 0, null, titleStyle, $composer, 196992, 3120, 55258);
            SpacerKt.Spacer(Sizes.height(modifierCompanion, DpKt.getDp(8.0F)), $composer, 6);
            // The date and rating row is centered vertically. Its modifier is the bare
            // Modifier.Companion, so the row wraps its content instead of filling the column.
            Alignment.Vertical metaAlignment = alignment.getCenterVertically();
            MeasurePolicy metaPolicy = RowKt.rowMeasurePolicy(arrangement.getStart(), metaAlignment, $composer, 48);
            int metaKeyHash = ComposablesKt.getCurrentCompositeKeyHash($composer, 0);
            CompositionLocalMap metaLocals = $composer.getCurrentCompositionLocalMap();
            Modifier metaMaterialized = ComposedModifierKt.materializeModifier($composer, modifierCompanion);
            Function0<ComposeUiNode> metaFactory = node.getConstructor();
            if (!Objects.nonNull($composer.getApplier())) {
                ComposablesKt.invalidApplier();
            }
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(metaFactory);
            } else {
                $composer.useNode();
            }
            Composer metaUpdater = LayoutUpdater.wrap($composer);
            LayoutUpdater.set(metaUpdater, metaPolicy, node.getSetMeasurePolicy());
            LayoutUpdater.set(metaUpdater, metaLocals, node.getSetResolvedCompositionLocals());
            Function2 metaKeyHashSetter = node.getSetCompositeKeyHash();
            if (metaUpdater.getInserting() || !Intrinsics.areEqual(metaUpdater.rememberedValue(), metaKeyHash)) {
                metaUpdater.updateRememberedValue(metaKeyHash);
                metaUpdater.apply(metaKeyHash, metaKeyHashSetter);
            }
            LayoutUpdater.set(metaUpdater, metaMaterialized, node.getSetModifier());
            CharSequence releaseDate = series.getReleaseDate();
            // The date is shown only when it is present and non-empty, followed by an 8 dp gap.
            // Each branch opens a replace group with its own key, so the composer can tell the two
            // shapes of this row apart. The empty branch still opens and closes a group.
            if (releaseDate != null && releaseDate.length() != 0) {
                $composer.startReplaceGroup(-216414789);
                String dateText = series.getReleaseDate();
                // A null from this second getter read becomes an empty string. The text is gray,
                // in labelSmall.
                TextComposables.Text(dateText == null ? "" : dateText, null, palette.gray(), 0L, null, null, null, 0L,
                        null, null, 0L, 0, false, 0, 0, null, theme.getTypography($composer, themeStable).getLabelSmall(),
                        $composer, 384, 0, 65530);
                SpacerKt.Spacer(Sizes.width(modifierCompanion, DpKt.getDp(8.0F)), $composer, 6);
                $composer.endReplaceGroup();
            } else {
                $composer.startReplaceGroup(-220993675);
                $composer.endReplaceGroup();
            }
            CharSequence rating = series.getRating();
            // The rating is shown only when non-empty, as a star followed by the rating text, in
            // yellow. Unlike the date block, both branches here share the one endReplaceGroup
            // after the if/else.
            if (rating != null && rating.length() != 0) {
                $composer.startReplaceGroup(-216100573);
                String ratingText = series.getRating();
                TextComposables.Text("\u2605 ".concat(ratingText == null ? "" : ratingText), null, palette.yellow(),
                        0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        theme.getTypography($composer, themeStable).getLabelSmall(), $composer, 384, 0, 65530);
            } else {
                $composer.startReplaceGroup(-220993675);
            }
            $composer.endReplaceGroup();
            // Closes the date and rating row. The elements that follow go into the details column
            // again.
            $composer.endNode();
            SpacerKt.Spacer(Sizes.height(modifierCompanion, DpKt.getDp(16.0F)), $composer, 6);
            // The main button spans the details column's width and is 48 dp tall, with
            // primary-colored container and 8 dp corners. Its label comes from a shared lambda in
            // SeriesInfoScreenSingletons.
            Modifier selectModifier = Sizes.height(Sizes.fillMaxWidth(modifierCompanion, 0.0F, 1, null),
                    DpKt.getDp(48.0F));
            ButtonColors selectColors = ButtonStyle.INSTANCE.colors(ColorValue.primary(theme.getColorScheme($composer, themeStable)),
                    0L, 0L, 0L, $composer, ButtonDefaults.$stable << 12, 14);
            RoundedCornerShape selectShape = RoundedShapes.of(DpKt.getDp(8.0F));
            // The click lambda is rebuilt only when onSeriesSelected compares unequal or series is
            // a different instance. Otherwise the same lambda instance reaches the Button, which
            // can then skip recomposing for an unchanged onClick.
            boolean selectChanged = $composer.changed(onSeriesSelected) | $composer.changedInstance(series);
            Object selectClick = $composer.rememberedValue();
            if (selectChanged || selectClick == Composer.Companion.getEmpty()) {
                selectClick = (Function0<Unit>) () -> compactMainActionClick(onSeriesSelected, series);
                $composer.updateRememberedValue(selectClick);
            }
            ButtonKt.Button((Function0) selectClick, selectModifier, false, selectShape, selectColors, null, null, null,
                    null, SeriesInfoScreenSingletons.INSTANCE.compactMainButtonContent(), $composer, 805306416, 484);
            SpacerKt.Spacer(Sizes.height(modifierCompanion, DpKt.getDp(8.0F)), $composer, 6);
            // Rebuilt only when viewModel or series is a different instance. favoriteState is not
            // a key, because the same remembered state object is passed on every pass.
            boolean favoriteChanged = $composer.changedInstance(viewModel) | $composer.changedInstance(series);
            Object favoriteClick = $composer.rememberedValue();
            if (favoriteChanged || favoriteClick == Composer.Companion.getEmpty()) {
                favoriteClick = (Function0<Unit>) () -> compactFavoriteClick(viewModel, series, favoriteState);
                $composer.updateRememberedValue(favoriteClick);
            }
            // The outlined favorite button sits below the main one with the same size and corners.
            // It has a 1 dp border in white copied with 0.5, and its content comes from
            // compactFavoriteButtonContent, which reads favoriteState.
            ButtonKt.OutlinedButton((Function0) favoriteClick,
                    Sizes.height(Sizes.fillMaxWidth(modifierCompanion, 0.0F, 1, null), DpKt.getDp(48.0F)), false,
                    RoundedShapes.of(DpKt.getDp(8.0F)), null, null,
                    BorderStrokes.of(DpKt.getDp(1.0F), ColorValue.copy(palette.white(), 0.5F, 0.0F, 0.0F, 0.0F, 14, null)),
                    null, null,
                    (Function3) ComposableLambdaKt.rememberComposableLambda(-1727909605, true,
                    (Function3<RowScope, Composer, Integer, Unit>) (buttonScope, innerComposer,
                    innerChanged) -> compactFavoriteButtonContent(favoriteState, buttonScope, innerComposer,
                    innerChanged), $composer, 54), $composer, 806879280, 436);
            // The first endNode closes the details column and the second closes the header row.
            // Everything after this is emitted straight into the lazy item, below the row.
            $composer.endNode();
            $composer.endNode();
            SpacerKt.Spacer(Sizes.height(modifierCompanion, DpKt.getDp(24.0F)), $composer, 6);
            TextStyle synopsisLabelStyle = theme.getTypography($composer, themeStable).getTitleMedium();
            // The SINOPSE heading is bold, in the theme's primary color and titleMedium style.
            TextComposables.Text("SINOPSE", null, ColorValue.primary(theme.getColorScheme($composer, themeStable)), 0L, null,
                    weights.getBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, synopsisLabelStyle, $composer,
                    196614, 0, 65498);
            SpacerKt.Spacer(Sizes.height(modifierCompanion, DpKt.getDp(8.0F)), $composer, 6);
            // A null description becomes an empty string. SeriesInfoScreen already swaps an empty
            // plot for its fixed text.
            String synopsis = description == null ? "" : description;
            TextStyle synopsisStyle = theme.getTypography($composer, themeStable).getBodyMedium();
            // The synopsis is white copied with 0.8, in bodyMedium with a 22 sp line height. It
            // has no line limit, so the item grows with the text.
            TextComposables.Text(synopsis, null, ColorValue.copy(palette.white(), 0.8F, 0.0F, 0.0F, 0.0F, 14, null),
                    0L, null, null, null, 0L, null, null, TextUnitKt.getSp(22), 0, false, 0, 0, null, synopsisStyle,
                    $composer, 384, 6, 64506);
            SpacerKt.Spacer(Sizes.height(modifierCompanion, DpKt.getDp(32.0F)), $composer, 6);
            // The related heading, row and trailing 32 dp gap appear only for a non-empty list. An
            // empty list still opens and closes a replace group under its own key.
            if (!relatedSeries.isEmpty()) {
                $composer.startReplaceGroup(-1042493740);
                TextStyle relatedLabelStyle = theme.getTypography($composer, themeStable).getTitleMedium();
                TextComposables.Text("VOC\u00ca TAMB\u00c9M PODE GOSTAR", null,
                        ColorValue.primary(theme.getColorScheme($composer, themeStable)), 0L, null, weights.getBold(), null, 0L, null,
                        null, 0L, 0, false, 0, 0, null, relatedLabelStyle, $composer, 196614, 0, 65498);
                SpacerKt.Spacer(Sizes.height(modifierCompanion, DpKt.getDp(12.0F)), $composer, 6);
                // Related cards are spaced 12 dp apart inside the row.
                Arrangement.HorizontalOrVertical itemSpacing = Arrangements.spacedBy(DpKt.getDp(12.0F));
                Modifier relatedModifier = Sizes.height(Sizes.fillMaxWidth(modifierCompanion, 0.0F, 1, null),
                        DpKt.getDp(200.0F));
                // The row content is rebuilt when the list is a different instance or either
                // callback compares unequal. The list is the one remembered in SeriesInfoScreen,
                // so it changes instance only when series changes.
                boolean relatedChanged = $composer.changedInstance(relatedSeries) | $composer.changed(onBack)
                        | $composer.changed(onSeriesWatch);
                Object relatedContent = $composer.rememberedValue();
                if (relatedChanged || relatedContent == Composer.Companion.getEmpty()) {
                    relatedContent = (Function1<LazyListScope, Unit>) listScope -> compactRelatedRow(relatedSeries,
                            onBack, onSeriesWatch, listScope);
                    $composer.updateRememberedValue(relatedContent);
                }
                // The row is full width and 200 dp tall, which fits a compact card: a 165 dp
                // poster, an 8 dp gap and one line of title.
                LazyDslKt.LazyRow(relatedModifier, null, null, false, itemSpacing, null, null, false,
                        (Function1) relatedContent, $composer, 24582, 238);
                SpacerKt.Spacer(Sizes.height(modifierCompanion, DpKt.getDp(32.0F)), $composer, 6);
            } else {
                $composer.startReplaceGroup(-1050594381);
            }
            $composer.endReplaceGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }

    // Poster inside a related card's Card. It uses the same crop-to-fill image and name fallback
    // for the content description as the other poster bodies.
    public static Unit relatedPosterContent(XtreamSeries series, ColumnScope cardScope, Composer $composer,
            int $changed) {
        if (($changed & 0x11) == 16 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1251045938, $changed, -1,
                        "com.lorriza.player.ui.RelatedSeriesCard.<anonymous>.<anonymous> (SeriesInfoScreen.kt:349)");
            }
            String cover = series.getCover();
            String name = series.getName();
            AsyncImages.AsyncImage(cover, name == null ? "S\u00e9rie" : name,
                    Sizes.fillMaxSize(Modifier.Companion, 0.0F, 1, null), null, null, null,
                    ContentScale.Companion.getCrop(), 0.0F, null, 0, false, null, $composer, 1573248, 0, 4024);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }

    // Adds one lazy item per related series for the wide layout. Items get a null key, so they are
    // identified by position. The content type for an index comes from WideItemContentType and is
    // null for every series, so all cards share one type. Each item is drawn through
    // WideItemContent as a large card.
    public static Unit wideRelatedRow(List relatedSeries, Function0 onBack, Function1 onSeriesWatch,
            LazyListScope listScope) {
        SeriesInfoScreenKt.WideDefaultContentType defaultContentType = SeriesInfoScreenKt.WideDefaultContentType.INSTANCE;
        listScope.items(relatedSeries.size(), null,
                new SeriesInfoScreenKt.WideItemContentType(defaultContentType, relatedSeries),
                (Function4) ComposableLambdaKt.composableLambdaInstance(-632812321, true,
                new SeriesInfoScreenKt.WideItemContent(relatedSeries, onBack, onSeriesWatch)));
        return Unit.INSTANCE;
    }

    // Compact counterpart of wideRelatedRow. It adds the same number of position-keyed items, all
    // with a null content type, but draws them through CompactItemContent as small cards.
    public static Unit compactRelatedRow(List relatedSeries, Function0 onBack, Function1 onSeriesWatch,
            LazyListScope listScope) {
        SeriesInfoScreenKt.CompactDefaultContentType defaultContentType = SeriesInfoScreenKt.CompactDefaultContentType.INSTANCE;
        listScope.items(relatedSeries.size(), null,
                new SeriesInfoScreenKt.CompactItemContentType(defaultContentType, relatedSeries),
                (Function4) ComposableLambdaKt.composableLambdaInstance(-632812321, true,
                new SeriesInfoScreenKt.CompactItemContent(relatedSeries, onBack, onSeriesWatch)));
        return Unit.INSTANCE;
    }

    // Content of the compact outlined favorite button. It works like wideFavoriteButtonContent but
    // with a 20 dp icon and a 12 sp label, to suit the narrower column. Every value shown is read
    // from favoriteState.
    public static Unit compactFavoriteButtonContent(MutableState favoriteState, RowScope buttonScope,
            Composer $composer, int $changed) {
        if (($changed & 0x11) == 16 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1727909605, $changed, -1,
                        "com.lorriza.player.ui.SeriesInfoScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SeriesInfoScreen.kt:141)");
            }
            // The three reads of favoriteState subscribe this lambda to the flag, so
            // compactFavoriteClick's write redraws icon, tint and label together.
            ImageVector icon = isFavorite(favoriteState) ? FavoriteKt.getFavorite(Icons.INSTANCE.getDefault())
                    : FavoriteBorderKt.getFavoriteBorder(Icons.INSTANCE.getDefault());
            long tint = isFavorite(favoriteState) ? ColorValue.PALETTE.red() : ColorValue.PALETTE.white();
            Modifier.Companion modifierCompanion = Modifier.Companion;
            IconComposables.Icon(icon, null, Sizes.size(modifierCompanion, DpKt.getDp(20.0F)), tint, $composer, 432, 0);
            SpacerKt.Spacer(Sizes.width(modifierCompanion, DpKt.getDp(8.0F)), $composer, 6);
            TextComposables.Text(isFavorite(favoriteState) ? "REMOVER" : "FAVORITOS", null, ColorValue.PALETTE.white(),
                    TextUnitKt.getSp(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 3456,
                    0, 131058);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }

    // LazyColumn content for the compact layout. It adds exactly one item, with default key and
    // content type, holding everything from compactSeriesDetails, so the whole page scrolls as a
    // single item. The item's lambda captures all arguments and is recreated only when
    // SeriesInfoScreen rebuilds this content lambda.
    public static Unit addSeriesDetails(String description, List relatedSeries, Function0 onBack,
            Function1 onSeriesWatch, XtreamSeries series, Function1 onSeriesSelected, SeriesViewModel viewModel,
            MutableState favoriteState, LazyListScope listScope) {
        LazyListItems.item(listScope, null, null,
                (Function3) ComposableLambdaKt.composableLambdaInstance(-1778371633, true,
                (Function3<LazyItemScope, Composer, Integer, Unit>) (itemScope, innerComposer,
                innerChanged) -> compactSeriesDetails(description, relatedSeries, onBack, onSeriesWatch, series,
                onSeriesSelected, viewModel, favoriteState, itemScope, innerComposer, innerChanged)), 3, null);
        return Unit.INSTANCE;
    }

    // The same two-step toggle as wideFavoriteClick, used by the compact layout's button. The view
    // model is updated first and the local flag then flipped from its current value.
    public static Unit compactFavoriteClick(SeriesViewModel viewModel, XtreamSeries series,
            MutableState favoriteState) {
        viewModel.toggleFavorite(series);
        setFavorite(favoriteState, !isFavorite(favoriteState));
        return Unit.INSTANCE;
    }

    // Body of the compact main button's click: passes the shown series to onSeriesSelected.
    public static Unit compactMainActionClick(Function1 onSeriesSelected, XtreamSeries series) {
        onSeriesSelected.invoke(series);
        return Unit.INSTANCE;
    }

    // Poster inside the wide layout's 280 dp card. The cover is cropped to fill it, and a null
    // name falls back to a fixed content description.
    public static Unit widePosterContent(XtreamSeries series, ColumnScope cardScope, Composer $composer,
            int $changed) {
        if (($changed & 0x11) == 16 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1244369178, $changed, -1,
                        "com.lorriza.player.ui.SeriesInfoScreen.<anonymous>.<anonymous>.<anonymous> (SeriesInfoScreen.kt:214)");
            }
            String cover = series.getCover();
            String name = series.getName();
            AsyncImages.AsyncImage(cover, name == null ? "S\u00e9rie" : name,
                    Sizes.fillMaxSize(Modifier.Companion, 0.0F, 1, null), null, null, null,
                    ContentScale.Companion.getCrop(), 0.0F, null, 0, false, null, $composer, 1573248, 0, 4024);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }

    // Related series card: a clickable column, 110 dp wide when isCompact or 140 dp otherwise. It
    // holds a full-width poster card and, after an 8 dp gap, a one-line title. A click runs
    // onSeriesSelected through a remembered lambda. It is a restartable composable: the $dirty
    // bits decide whether the body may be skipped, and the restart callback reruns it with the
    // same arguments.
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public static final void RelatedSeriesCard(@NotNull XtreamSeries series, boolean isCompact,
            @NotNull Function0<Unit> onSeriesSelected, @Nullable Composer composer, int $changed) {
        // $dirty holds one change state per parameter in three-bit slots: series in bits 1–3,
        // isCompact in bits 4–6 and onSeriesSelected in bits 7–9. A slot the caller left empty is
        // filled here by comparing with the previous value. The higher value (4, 32 or 256) means
        // changed and the lower (2, 16 or 128) means same.
        int $dirty = $changed;
        Composer $composer = composer.startRestartGroup(-149392202);
        if (($changed & 6) == 0) {
            // series is compared by instance, so an equal but newly created series object counts
            // as changed.
            $dirty |= $composer.changedInstance(series) ? 4 : 2;
        }
        if (($changed & 48) == 0) {
            // isCompact is a primitive, so it is compared by value with changed() rather than by
            // instance.
            $dirty |= $composer.changed(isCompact) ? 32 : 16;
        }
        if (($changed & 384) == 0) {
            $dirty |= $composer.changedInstance(onSeriesSelected) ? 256 : 128;
        }
        // With all three parameters the same and no force bit, the bits are 2 + 16 + 128 = 146.
        // Masking with 147 (those bits plus bit 0) gives 146, so the body is skipped if the
        // composer allows. Any changed parameter, or the force bit from a restart, makes the test
        // differ and the card redraws.
        if (($dirty & 147) != 146 || !$composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-149392202, $dirty, -1,
                        "com.lorriza.player.ui.RelatedSeriesCard (SeriesInfoScreen.kt:337)");
            }
            Modifier.Companion modifierCompanion = Modifier.Companion;
            // A compact card is narrower. The poster heights below keep a 2:3 ratio for both sizes:
            // 110 dp wide gives 165 dp tall, and 140 dp wide gives 210 dp tall.
            Modifier cardModifier = Sizes.width(modifierCompanion, DpKt.getDp(isCompact ? 110.0F : 140.0F));
            // This is true only when onSeriesSelected's slot (mask 0x380) reads 256, which means
            // changed. A new click lambda then replaces the remembered one; otherwise the stored
            // lambda is reused.
            boolean clickChanged = ($dirty & 0x380) == 256;
            Object onClick = $composer.rememberedValue();
            if (clickChanged || onClick == Composer.Companion.getEmpty()) {
                onClick = (Function0<Unit>) () -> relatedCardClick(onSeriesSelected);
                $composer.updateRememberedValue(onClick);
            }
            // The clickable covers the whole column, poster and title together. The trailing 7
            // leaves clickable's other options at their defaults.
            Modifier clickableModifier = Clickables.clickable(cardModifier, false, null, null, (Function0) onClick, 7, null);
            // The column stacks the poster card and the title from the top, aligned to the start.
            // It uses the same node open and update steps as elsewhere.
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(),
                    Alignment.Companion.getStart(), $composer, 0);
            int columnKeyHash = ComposablesKt.getCurrentCompositeKeyHash($composer, 0);
            CompositionLocalMap columnLocals = $composer.getCurrentCompositionLocalMap();
            Modifier columnMaterialized = ComposedModifierKt.materializeModifier($composer, clickableModifier);
            ComposeUiNode.Companion node = ComposeUiNode.Companion;
            Function0<ComposeUiNode> columnFactory = node.getConstructor();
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
            LayoutUpdater.set(columnUpdater, columnPolicy, node.getSetMeasurePolicy());
            LayoutUpdater.set(columnUpdater, columnLocals, node.getSetResolvedCompositionLocals());
            Function2 columnKeyHashSetter = node.getSetCompositeKeyHash();
            if (columnUpdater.getInserting() || !Intrinsics.areEqual(columnUpdater.rememberedValue(), columnKeyHash)) {
                columnUpdater.updateRememberedValue(columnKeyHash);
                columnUpdater.apply(columnKeyHash, columnKeyHashSetter);
            }
            LayoutUpdater.set(columnUpdater, columnMaterialized, node.getSetModifier());
            ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
            // The poster card fills the column's width and is 165 dp tall (compact) or 210 dp tall
            // (wide), with 8 dp corners. Its content lambda draws relatedPosterContent.
            CardKt.Card(Sizes.fillMaxWidth(Sizes.height(modifierCompanion,
                    DpKt.getDp(isCompact ? 165.0F : 210.0F)), 0.0F, 1, null), RoundedShapes.of(DpKt.getDp(8.0F)), null,
                    null, null,
                    (Function3) ComposableLambdaKt.rememberComposableLambda(-1251045938, true,
                    (Function3<ColumnScope, Composer, Integer, Unit>) (cardScope, innerComposer,
                    innerChanged) -> relatedPosterContent(series, cardScope, innerComposer, innerChanged),
                    $composer, 54), $composer, 196608, 28);
            SpacerKt.Spacer(Sizes.height(modifierCompanion, DpKt.getDp(8.0F)), $composer, 6);
            // A null name shows a fixed fallback title.
            String name = series.getName();
            String title = name == null ? "S\u00e9rie" : name;
            TextStyle titleStyle = MaterialTheme.INSTANCE.getTypography($composer, MaterialTheme.$stable).getLabelMedium();
            // The title is white labelMedium text, held to one line and cut with an ellipsis, so
            // every card in the row has the same height.
            TextComposables.Text(title, null, ColorValue.PALETTE.white(), 0L, null, null, null, 0L, null, null, 0L,
                    TextOverflowMode.MODES.ellipsis(), false, 1, 0, null, titleStyle, $composer, 384, 3120, 55290);
            // Closes the card's column node opened above.
            $composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        // endRestartGroup returns null when this scope cannot be invalidated on its own.
        // Otherwise, the lambda registered here lets Compose rerun just this card later with the
        // same arguments.
        ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope((innerComposer, innerChanged) -> relatedSeriesCardRecompose(series, isCompact,
                    onSeriesSelected, $changed, innerComposer, innerChanged));
        }
    }

    // Entry composable of the page. It remembers the favorite flag and the related list, then
    // draws a full-screen box holding the cropped cover, a black layer over it, and one of two
    // layouts chosen by screen width. The callbacks are only passed on: the main button calls
    // onSeriesSelected, and a related card calls onBack followed by onSeriesWatch.
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public static final void SeriesInfoScreen(@NotNull XtreamSeries series, @NotNull SeriesViewModel viewModel,
            @NotNull Function1<? super XtreamSeries, Unit> onSeriesSelected,
            @NotNull Function1<? super XtreamSeries, Unit> onSeriesWatch, @NotNull Function0<Unit> onBack,
            @Nullable Composer composer, int $changed) {
        // $dirty uses the same slot scheme as in RelatedSeriesCard, for five parameters: series in
        // bits 1–3, viewModel in 4–6, onSeriesSelected in 7–9, onSeriesWatch in 10–12 and onBack
        // in 13–15.
        int $dirty = $changed;
        Composer $composer = composer.startRestartGroup(-1590249318);
        if (($changed & 6) == 0) {
            $dirty |= $composer.changedInstance(series) ? 4 : 2;
        }
        if (($changed & 48) == 0) {
            $dirty |= $composer.changedInstance(viewModel) ? 32 : 16;
        }
        if (($changed & 384) == 0) {
            $dirty |= $composer.changedInstance(onSeriesSelected) ? 256 : 128;
        }
        if (($changed & 3072) == 0) {
            $dirty |= $composer.changedInstance(onSeriesWatch) ? 2048 : 1024;
        }
        if (($changed & 24576) == 0) {
            $dirty |= $composer.changedInstance(onBack) ? 16384 : 8192;
        }
        // Skip check: all five parameters the same gives 2 + 16 + 128 + 1024 + 8192 = 9362. Masked
        // with 9363 (the same bits plus the force bit), the flags must equal 9362 for the body to
        // be skipped.
        if (($dirty & 9363) != 9362 || !$composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1590249318, $dirty, -1,
                        "com.lorriza.player.ui.SeriesInfoScreen (SeriesInfoScreen.kt:37)");
            }
            // The favorite flag is remembered without keys. It is created from
            // viewModel.isFavorite(series) on first composition only, and afterwards changes only
            // through the two favorite click methods. The same MutableState object reaches every
            // button and button content below.
            Object rememberedFavorite = $composer.rememberedValue();
            Composer.Companion composerCompanion = Composer.Companion;
            if (rememberedFavorite == composerCompanion.getEmpty()) {
                rememberedFavorite = SnapshotStates.mutableStateOf(viewModel.isFavorite(series), null, 2, null);
                $composer.updateRememberedValue(rememberedFavorite);
            }
            // Below this line, a screen width of 899 dp selects the compact list and 900 dp or
            // more the wide row. Consuming LocalConfiguration makes this body recompose when the
            // configuration changes, so rotating can switch layouts.
            MutableState favoriteState = (MutableState) rememberedFavorite;
            // Narrow screens get a single scrolling list, wide screens a poster and details side by side.
            boolean compactLayout = $composer.consume(AndroidCompositionLocals_androidKt.getLocalConfiguration())
                    .screenWidthDp < 900;
            CharSequence plot = series.getPlot();
            // A null or empty plot is replaced by a fixed text that points the viewer to the
            // button above for the episodes.
            String description = plot != null && plot.length() != 0 ? series.getPlot()
                    : "Aperte o bot\u00e3o acima para ver os epis\u00f3dios dispon\u00edveis. Esta s\u00e9rie conta com temporadas completas para voc\u00ea assistir quando quiser.";
            // changed compares series by equality with the value stored last time. The related
            // list is rebuilt when a different series arrives and reused otherwise; viewModel is
            // not part of this key.
            boolean seriesChanged = $composer.changed(series);
            Object relatedValue = $composer.rememberedValue();
            if (seriesChanged || relatedValue == composerCompanion.getEmpty()) {
                // Up to ten shuffled series of the same category, without this one and without hidden categories.
                Iterable categorySeries = viewModel.getRepositoryInstance().getSeriesByCategory(series.getCategoryId());
                // The first pass drops the shown series by comparing series ids with areEqual. Two
                // null ids also count as equal, so a candidate with a null id is dropped when the
                // shown series' id is null too.
                ArrayList otherSeries = new ArrayList<>();
                for (Object element : categorySeries) {
                    if (!Intrinsics.areEqual(((XtreamSeries) element).getSeriesId(), series.getSeriesId())) {
                        otherSeries.add(element);
                    }
                }
                // The second pass keeps only series whose category the repository does not report
                // as adult for the series type. The repository is asked once per candidate.
                Collection visibleSeries = new ArrayList<>();
                int size = otherSeries.size();
                int index = 0;
                while (index < size) {
                    Object element = otherSeries.get(index);
                    index++;
                    XtreamSeries candidate = (XtreamSeries) element;
                    if (!viewModel.getRepositoryInstance().isAdultCategory(candidate.getCategoryId(), "series")) {
                        visibleSeries.add(element);
                    }
                }
                // shuffled gives a new random order and take keeps at most ten. For example, 25
                // candidates yield 10, 4 yield all 4, and none yields an empty list, which hides
                // the related section. The order stays fixed across recompositions because the
                // result is remembered.
                relatedValue = CollectionsKt.take(CollectionsKt.shuffled(visibleSeries), 10);
                $composer.updateRememberedValue(relatedValue);
            }
            List relatedSeries = (List) relatedValue;
            Modifier.Companion modifierCompanion = Modifier.Companion;
            // The root box fills the screen with a fixed background color, and its children stack
            // from the top start. It is emitted through the same node steps, and its node stays
            // open until the last endNode.
            Modifier rootModifier = Backgrounds.background(Sizes.fillMaxSize(modifierCompanion, 0.0F, 1, null),
                    ColorKt.Color(4279374354L), null, 2, null);
            Alignment.Companion alignment = Alignment.Companion;
            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(alignment.getTopStart(), false);
            int boxKeyHash = ComposablesKt.getCurrentCompositeKeyHash($composer, 0);
            CompositionLocalMap boxLocals = $composer.getCurrentCompositionLocalMap();
            Modifier boxMaterialized = ComposedModifierKt.materializeModifier($composer, rootModifier);
            ComposeUiNode.Companion node = ComposeUiNode.Companion;
            Function0<ComposeUiNode> boxFactory = node.getConstructor();
            if (!Objects.nonNull($composer.getApplier())) {
                ComposablesKt.invalidApplier();
            }
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(boxFactory);
            } else {
                $composer.useNode();
            }
            Composer boxUpdater = LayoutUpdater.wrap($composer);
            LayoutUpdater.set(boxUpdater, boxPolicy, node.getSetMeasurePolicy());
            LayoutUpdater.set(boxUpdater, boxLocals, node.getSetResolvedCompositionLocals());
            Function2 boxKeyHashSetter = node.getSetCompositeKeyHash();
            if (boxUpdater.getInserting() || !Intrinsics.areEqual(boxUpdater.rememberedValue(), boxKeyHash)) {
                boxUpdater.updateRememberedValue(boxKeyHash);
                boxUpdater.apply(boxKeyHash, boxKeyHashSetter);
            }
            LayoutUpdater.set(boxUpdater, boxMaterialized, node.getSetModifier());
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            String cover = series.getCover();
            Modifier backdropModifier = Sizes.fillMaxSize(modifierCompanion, 0.0F, 1, null);
            ContentScale backdropScale = ContentScale.Companion.getCrop();
            // The cover is drawn as a full-screen, cropped backdrop with no content description,
            // using the 0.3 factor passed here. Later children of the box draw on top of it.
            AsyncImages.AsyncImage(cover, null, backdropModifier, null, null, null, backdropScale,
                    0.3F, null, 0, false, null, $composer, 14156208, 0, 3896);
            Modifier scrimModifier = Sizes.fillMaxSize(modifierCompanion, 0.0F, 1, null);
            ColorValue.Palette palette = ColorValue.PALETTE;
            // A full-size box filled with black copied with 0.8 is laid over the backdrop, so the
            // white text and posters drawn after it sit on a dark layer.
            BoxKt.Box(Backgrounds.background(scrimModifier, ColorValue.copy(palette.black(), 0.8F, 0.0F, 0.0F, 0.0F, 14,
                    null), null, 2, null), $composer, 6);
            // Compact branch, inside its own replace group, so switching between branches on a
            // width change replaces the content cleanly.
            if (compactLayout) {
                $composer.startReplaceGroup(307395731);
                Modifier listModifier = Sizes.fillMaxSize(modifierCompanion, 0.0F, 1, null);
                // 16 dp of content padding on every side of the single scrolling item.
                PaddingValues listPadding = Paddings.PaddingValues(DpKt.getDp(16.0F));
                // The list content lambda is rebuilt when series, viewModel or relatedSeries is a
                // different instance or description compares unequal. It is also rebuilt when the
                // dirty bits mark onSeriesSelected (0x380 reads 256), onBack (0xe000 reads 16384)
                // or onSeriesWatch (0x1c00 reads 2048) as changed. favoriteState is not a key,
                // because it is the same remembered object.
                boolean listChanged = $composer.changedInstance(series) | (($dirty & 0x380) == 256)
                        | $composer.changedInstance(viewModel) | $composer.changed(description)
                        | $composer.changedInstance(relatedSeries) | (($dirty & 0xe000) == 16384)
                        | (($dirty & 0x1c00) == 2048);
                Object listContent = $composer.rememberedValue();
                if (listChanged || listContent == Composer.Companion.getEmpty()) {
                    listContent = (Function1<LazyListScope, Unit>) listScope -> addSeriesDetails(description,
                            relatedSeries, onBack, onSeriesWatch, series, onSeriesSelected, viewModel,
                            favoriteState, listScope);
                    $composer.updateRememberedValue(listContent);
                }
                // The LazyColumn fills the box. Its only item is added by addSeriesDetails.
                LazyDslKt.LazyColumn(listModifier, null, listPadding, false, null, null, null, false,
                        (Function1) listContent, $composer, 390, 250);
                $composer.endReplaceGroup();
            } else {
                // Wide branch, under a different replace group key than the compact one.
                $composer.startReplaceGroup(313918038);
                // Padding is applied twice: 64 dp on all sides, then 32 dp more on top only (mask
                // 13 leaves start, end and bottom at their defaults). That gives a 96 dp top
                // margin and 64 dp on the other sides.
                Modifier rowModifier = Paddings.padding(Paddings.padding(Sizes.fillMaxSize(modifierCompanion, 0.0F, 1,
                        null), DpKt.getDp(64.0F)), 0.0F, DpKt.getDp(32.0F), 0.0F, 0.0F, 13, null);
                // The row centers its children vertically, so the poster sits level with the
                // middle of the details column when their heights differ.
                Alignment.Vertical rowAlignment = alignment.getCenterVertically();
                Arrangement arrangement = Arrangement.INSTANCE;
                MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(arrangement.getStart(), rowAlignment, $composer, 48);
                int rowKeyHash = ComposablesKt.getCurrentCompositeKeyHash($composer, 0);
                CompositionLocalMap rowLocals = $composer.getCurrentCompositionLocalMap();
                Modifier rowMaterialized = ComposedModifierKt.materializeModifier($composer, rowModifier);
                Function0<ComposeUiNode> rowFactory = node.getConstructor();
                if (!Objects.nonNull($composer.getApplier())) {
                    ComposablesKt.invalidApplier();
                }
                $composer.startReusableNode();
                if ($composer.getInserting()) {
                    $composer.createNode(rowFactory);
                } else {
                    $composer.useNode();
                }
                Composer rowUpdater = LayoutUpdater.wrap($composer);
                LayoutUpdater.set(rowUpdater, rowPolicy, node.getSetMeasurePolicy());
                LayoutUpdater.set(rowUpdater, rowLocals, node.getSetResolvedCompositionLocals());
                Function2 rowKeyHashSetter = node.getSetCompositeKeyHash();
                if (rowUpdater.getInserting() || !Intrinsics.areEqual(rowUpdater.rememberedValue(), rowKeyHash)) {
                    rowUpdater.updateRememberedValue(rowKeyHash);
                    rowUpdater.apply(rowKeyHash, rowKeyHashSetter);
                }
                LayoutUpdater.set(rowUpdater, rowMaterialized, node.getSetModifier());
                RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
                // The poster card is 280 dp wide with a 2:3 ratio, so it is 420 dp tall. It has 12
                // dp corners and 16 dp elevation, and its content lambda draws widePosterContent.
                Modifier posterModifier = AspectRatios.aspectRatio(Sizes.width(modifierCompanion,
                        DpKt.getDp(280.0F)), 0.6666667F, false, 2, null);
                RoundedCornerShape posterShape = RoundedShapes.of(DpKt.getDp(12.0F));
                CardStyle cardStyle = CardStyle.INSTANCE;
                float posterElevation = DpKt.getDp(16.0F);
                int elevationFlags = CardDefaults.$stable << 18 | 6;
                CardKt.Card(posterModifier, posterShape, null, cardStyle.elevation(posterElevation, 0.0F, 0.0F,
                        0.0F, 0.0F, 0.0F, $composer, elevationFlags, 62), null,
                        (Function3) ComposableLambdaKt.rememberComposableLambda(1244369178, true,
                        (Function3<ColumnScope, Composer, Integer, Unit>) (cardScope, innerComposer,
                        innerChanged) -> widePosterContent(series, cardScope, innerComposer, innerChanged),
                        $composer, 54), $composer, 196614, 20);
                // A 48 dp gap separates the poster from the details.
                SpacerKt.Spacer(Sizes.width(modifierCompanion, DpKt.getDp(48.0F)), $composer, 6);
                // The details column takes the remaining width through weight 1 and scrolls
                // vertically on its own, with a scroll state remembered from position 0. The
                // poster stays fixed while the text scrolls.
                Modifier detailsModifier = Scrolls.verticalScroll(RowScopeWeight.weight(rowScope,
                        modifierCompanion, 1.0F, false, 2, null), ScrollKt.rememberScrollState(0, $composer, 0, 1),
                        false, null, false, 14, null);
                MeasurePolicy detailsPolicy = ColumnKt.columnMeasurePolicy(arrangement.getTop(), alignment.getStart(),
                        $composer, 0);
                int detailsKeyHash = ComposablesKt.getCurrentCompositeKeyHash($composer, 0);
                CompositionLocalMap detailsLocals = $composer.getCurrentCompositionLocalMap();
                Modifier detailsMaterialized = ComposedModifierKt.materializeModifier($composer, detailsModifier);
                Function0<ComposeUiNode> detailsFactory = node.getConstructor();
                if (!Objects.nonNull($composer.getApplier())) {
                    ComposablesKt.invalidApplier();
                }
                $composer.startReusableNode();
                if ($composer.getInserting()) {
                    $composer.createNode(detailsFactory);
                } else {
                    $composer.useNode();
                }
                Composer detailsUpdater = LayoutUpdater.wrap($composer);
                LayoutUpdater.set(detailsUpdater, detailsPolicy, node.getSetMeasurePolicy());
                LayoutUpdater.set(detailsUpdater, detailsLocals, node.getSetResolvedCompositionLocals());
                Function2 detailsKeyHashSetter = node.getSetCompositeKeyHash();
                if (detailsUpdater.getInserting()
                        || !Intrinsics.areEqual(detailsUpdater.rememberedValue(), detailsKeyHash)) {
                    detailsUpdater.updateRememberedValue(detailsKeyHash);
                    detailsUpdater.apply(detailsKeyHash, detailsKeyHashSetter);
                }
                LayoutUpdater.set(detailsUpdater, detailsMaterialized, node.getSetModifier());
                ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
                String name = series.getName();
                // In the wide layout the title is not upper-cased and has no line limit; a null
                // name uses a fixed fallback.
                String title = name == null ? "S\u00e9rie" : name;
                MaterialTheme theme = MaterialTheme.INSTANCE;
                int themeStable = MaterialTheme.$stable;
                // The title is bold white text in headlineLarge.
                TextStyle titleStyle = theme.getTypography($composer, themeStable).getHeadlineLarge();
                long white = palette.white();
                FontWeight.Companion weights = FontWeight.Companion;
                TextComposables.Text(title, null, white, 0L, null, weights.getBold(), null, 0L, null, null, 0L, 0, false,
                        0, 0, null, titleStyle, $composer, 196992, 0, 65498);
                SpacerKt.Spacer(Sizes.height(modifierCompanion, DpKt.getDp(12.0F)), $composer, 6);
                Alignment.Vertical metaAlignment = alignment.getCenterVertically();
                MeasurePolicy metaPolicy = RowKt.rowMeasurePolicy(arrangement.getStart(), metaAlignment, $composer,
                        48);
                int metaKeyHash = ComposablesKt.getCurrentCompositeKeyHash($composer, 0);
                CompositionLocalMap metaLocals = $composer.getCurrentCompositionLocalMap();
                Modifier metaMaterialized = ComposedModifierKt.materializeModifier($composer, modifierCompanion);
                Function0<ComposeUiNode> metaFactory = node.getConstructor();
                if (!Objects.nonNull($composer.getApplier())) {
                    ComposablesKt.invalidApplier();
                }
                $composer.startReusableNode();
                if ($composer.getInserting()) {
                    $composer.createNode(metaFactory);
                } else {
                    $composer.useNode();
                }
                Composer metaUpdater = LayoutUpdater.wrap($composer);
                LayoutUpdater.set(metaUpdater, metaPolicy, node.getSetMeasurePolicy());
                LayoutUpdater.set(metaUpdater, metaLocals, node.getSetResolvedCompositionLocals());
                Function2 metaKeyHashSetter = node.getSetCompositeKeyHash();
                if (metaUpdater.getInserting() || !Intrinsics.areEqual(metaUpdater.rememberedValue(), metaKeyHash)) {
                    metaUpdater.updateRememberedValue(metaKeyHash);
                    metaUpdater.apply(metaKeyHash, metaKeyHashSetter);
                }
                LayoutUpdater.set(metaUpdater, metaMaterialized, node.getSetModifier());
                // A fixed bold label in the primary color comes first in the meta row. The date
                // and rating follow, each preceded by a 12 dp gap only when it is shown.
                TextComposables.Text("S\u00e9rie de TV", null, ColorValue.primary(theme.getColorScheme($composer, themeStable)), 0L,
                        null, weights.getBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        theme.getTypography($composer, themeStable).getLabelMedium(), $composer, 196614, 0, 65498);
                CharSequence releaseDate = series.getReleaseDate();
                // The date block follows the same present-and-non-empty rule as in the compact
                // layout, but puts its gap before the text and uses labelMedium.
                if (releaseDate != null && releaseDate.length() != 0) {
                    $composer.startReplaceGroup(-119815874);
                    SpacerKt.Spacer(Sizes.width(modifierCompanion, DpKt.getDp(12.0F)), $composer, 6);
                    String dateText = series.getReleaseDate();
                    String shownDate = dateText == null ? "" : dateText;
                    TextComposables.Text(shownDate, null, palette.gray(), 0L, null, null, null, 0L, null, null, 0L, 0,
                            false, 0, 0, null, theme.getTypography($composer, themeStable).getLabelMedium(), $composer, 384, 0,
                            65530);
                } else {
                    $composer.startReplaceGroup(-130831104);
                }
                $composer.endReplaceGroup();
                CharSequence rating = series.getRating();
                // The rating block shows a star prefix in yellow only for a non-empty rating, and
                // both branches close through the endReplaceGroup after it.
                if (rating != null && rating.length() != 0) {
                    $composer.startReplaceGroup(-119531046);
                    SpacerKt.Spacer(Sizes.width(modifierCompanion, DpKt.getDp(12.0F)), $composer, 6);
                    String ratingText = series.getRating();
                    TextComposables.Text("\u2605 ".concat(ratingText == null ? "" : ratingText), null,
                            palette.yellow(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            theme.getTypography($composer, themeStable).getLabelMedium(), $composer, 384, 0, 65530);
                } else {
                    $composer.startReplaceGroup(-130831104);
                }
                $composer.endReplaceGroup();
                // Closes the meta row.
                $composer.endNode();
                SpacerKt.Spacer(Sizes.height(modifierCompanion, DpKt.getDp(20.0F)), $composer, 6);
                // The buttons row spans the details column and places its children from the start,
                // top-aligned.
                Modifier buttonsModifier = Sizes.fillMaxWidth(modifierCompanion, 0.0F, 1, null);
                MeasurePolicy buttonsPolicy = RowKt.rowMeasurePolicy(arrangement.getStart(), alignment.getTop(),
                        $composer, 0);
                int buttonsKeyHash = ComposablesKt.getCurrentCompositeKeyHash($composer, 0);
                CompositionLocalMap buttonsLocals = $composer.getCurrentCompositionLocalMap();
                Modifier buttonsMaterialized = ComposedModifierKt.materializeModifier($composer, buttonsModifier);
                Function0<ComposeUiNode> buttonsFactory = node.getConstructor();
                if (!Objects.nonNull($composer.getApplier())) {
                    ComposablesKt.invalidApplier();
                }
                $composer.startReusableNode();
                if ($composer.getInserting()) {
                    $composer.createNode(buttonsFactory);
                } else {
                    $composer.useNode();
                }
                Composer buttonsUpdater = LayoutUpdater.wrap($composer);
                LayoutUpdater.set(buttonsUpdater, buttonsPolicy, node.getSetMeasurePolicy());
                LayoutUpdater.set(buttonsUpdater, buttonsLocals, node.getSetResolvedCompositionLocals());
                Function2 buttonsKeyHashSetter = node.getSetCompositeKeyHash();
                if (buttonsUpdater.getInserting()
                        || !Intrinsics.areEqual(buttonsUpdater.rememberedValue(), buttonsKeyHash)) {
                    buttonsUpdater.updateRememberedValue(buttonsKeyHash);
                    buttonsUpdater.apply(buttonsKeyHash, buttonsKeyHashSetter);
                }
                LayoutUpdater.set(buttonsUpdater, buttonsMaterialized, node.getSetModifier());
                // The main button is 56 dp tall, with 12 dp padding on its end side only (mask 11
                // leaves start, top and bottom at their defaults). That padding spaces it from the
                // favorite button.
                Modifier selectModifier = Paddings.padding(Sizes.height(modifierCompanion, DpKt.getDp(56.0F)), 0.0F, 0.0F,
                        DpKt.getDp(12.0F), 0.0F, 11, null);
                ButtonColors selectColors = ButtonStyle.INSTANCE.colors(
                        ColorValue.primary(theme.getColorScheme($composer, themeStable)), 0L, 0L, 0L, $composer,
                        ButtonDefaults.$stable << 12, 14);
                RoundedCornerShape selectShape = RoundedShapes.of(DpKt.getDp(8.0F));
                // Rebuilt when the dirty slot marks onSeriesSelected as changed or when series is
                // a different instance.
                boolean selectChanged = (($dirty & 0x380) == 256) | $composer.changedInstance(series);
                Object selectClick = $composer.rememberedValue();
                if (selectChanged || selectClick == Composer.Companion.getEmpty()) {
                    selectClick = (Function0<Unit>) () -> wideMainActionClick(onSeriesSelected, series);
                    $composer.updateRememberedValue(selectClick);
                }
                ButtonKt.Button((Function0) selectClick, selectModifier, false, selectShape, selectColors, null, null,
                        null, null, SeriesInfoScreenSingletons.INSTANCE.wideMainButtonContent(), $composer, 805306416,
                        484);
                // Rebuilt when viewModel or series is a different instance. The lambda calls
                // wideFavoriteClick with the shared favoriteState.
                boolean favoriteChanged = $composer.changedInstance(viewModel) | $composer.changedInstance(series);
                Object favoriteClick = $composer.rememberedValue();
                if (favoriteChanged || favoriteClick == Composer.Companion.getEmpty()) {
                    favoriteClick = (Function0<Unit>) () -> wideFavoriteClick(viewModel, series, favoriteState);
                    $composer.updateRememberedValue(favoriteClick);
                }
                // The outlined favorite button is 56 dp tall and as wide as its content. It has a
                // 1 dp white border copied with 0.5, and its content comes from
                // wideFavoriteButtonContent.
                ButtonKt.OutlinedButton((Function0) favoriteClick, Sizes.height(modifierCompanion, DpKt.getDp(56.0F)), false,
                        RoundedShapes.of(DpKt.getDp(8.0F)), null, null,
                        BorderStrokes.of(DpKt.getDp(1.0F), ColorValue.copy(palette.white(), 0.5F, 0.0F, 0.0F, 0.0F, 14,
                        null)), null, null,
                        (Function3) ComposableLambdaKt.rememberComposableLambda(174392235, true,
                        (Function3<RowScope, Composer, Integer, Unit>) (buttonScope, innerComposer,
                        innerChanged) -> wideFavoriteButtonContent(favoriteState, buttonScope, innerComposer,
                        innerChanged), $composer, 54), $composer, 806879280, 436);
                // Closes the buttons row.
                $composer.endNode();
                SpacerKt.Spacer(Sizes.height(modifierCompanion, DpKt.getDp(32.0F)), $composer, 6);
                TextStyle synopsisLabelStyle = theme.getTypography($composer, themeStable).getTitleMedium();
                // The SINOPSE heading is bold, in the primary color and titleMedium style,
                // followed by a 12 dp gap.
                TextComposables.Text("SINOPSE", null, ColorValue.primary(theme.getColorScheme($composer, themeStable)), 0L, null,
                        weights.getBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, synopsisLabelStyle, $composer,
                        196614, 0, 65498);
                SpacerKt.Spacer(Sizes.height(modifierCompanion, DpKt.getDp(12.0F)), $composer, 6);
                // A null description becomes an empty string before it is drawn.
                String synopsis = description == null ? "" : description;
                TextStyle synopsisStyle = theme.getTypography($composer, themeStable).getBodyLarge();
                // The synopsis is white copied with 0.8, in bodyLarge with a 26 sp line height.
                // The column's scroll handles long text.
                TextComposables.Text(synopsis, null, ColorValue.copy(palette.white(), 0.8F, 0.0F, 0.0F, 0.0F, 14,
                        null), 0L, null, null, null, 0L, null, null, TextUnitKt.getSp(26), 0, false, 0, 0, null,
                        synopsisStyle, $composer, 384, 6, 64506);
                SpacerKt.Spacer(Sizes.height(modifierCompanion, DpKt.getDp(48.0F)), $composer, 6);
                // The related heading and row are shown only when the list is non-empty. Unlike
                // the compact layout, the 48 dp gap after this block is drawn in both cases.
                if (!relatedSeries.isEmpty()) {
                    $composer.startReplaceGroup(1298499270);
                    TextStyle relatedLabelStyle = theme.getTypography($composer, themeStable).getTitleLarge();
                    TextComposables.Text("VOC\u00ca TAMB\u00c9M PODE GOSTAR", null,
                            ColorValue.primary(theme.getColorScheme($composer, themeStable)), 0L, null, weights.getBold(), null, 0L,
                            null, null, 0L, 0, false, 0, 0, null, relatedLabelStyle, $composer, 196614, 0, 65498);
                    SpacerKt.Spacer(Sizes.height(modifierCompanion, DpKt.getDp(16.0F)), $composer, 6);
                    // Cards are spaced 16 dp apart inside the row.
                    Arrangement.HorizontalOrVertical itemSpacing = Arrangements.spacedBy(DpKt.getDp(16.0F));
                    // The row is 260 dp tall, which fits a wide card: a 210 dp poster, an 8 dp gap
                    // and one title line.
                    Modifier relatedModifier = Sizes.height(Sizes.fillMaxWidth(modifierCompanion, 0.0F, 1, null),
                            DpKt.getDp(260.0F));
                    // Rebuilt when the list is a different instance or when the dirty bits mark
                    // onBack or onSeriesWatch as changed.
                    boolean relatedChanged = $composer.changedInstance(relatedSeries) | (($dirty & 0xe000) == 16384)
                            | (($dirty & 0x1c00) == 2048);
                    Object relatedContent = $composer.rememberedValue();
                    if (relatedChanged || relatedContent == Composer.Companion.getEmpty()) {
                        relatedContent = (Function1<LazyListScope, Unit>) listScope -> wideRelatedRow(relatedSeries,
                                onBack, onSeriesWatch, listScope);
                        $composer.updateRememberedValue(relatedContent);
                    }
                    LazyDslKt.LazyRow(relatedModifier, null, null, false, itemSpacing, null, null, false,
                            (Function1) relatedContent, $composer, 24582, 238);
                } else {
                    $composer.startReplaceGroup(1284083588);
                }
                $composer.endReplaceGroup();
                SpacerKt.Spacer(Sizes.height(modifierCompanion, DpKt.getDp(48.0F)), $composer, 6);
                // Closes the details column and then the row. The wide replace group closes next,
                // and the root box closes at the shared endNode after the if/else.
                $composer.endNode();
                $composer.endNode();
                $composer.endReplaceGroup();
            }
            // Closes the root box opened before the branch. Both branches reach this line with
            // their own nodes already closed.
            $composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        // When this scope can be invalidated, registers seriesInfoScreenRecompose so Compose can
        // rerun the screen alone with the same arguments.
        ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope((innerComposer, innerChanged) -> seriesInfoScreenRecompose(series, viewModel,
                    onSeriesSelected, onSeriesWatch, onBack, $changed, innerComposer, innerChanged));
        }
    }

    // Reads the flag and unboxes it. The state must therefore hold a non-null Boolean; the
    // remembered state starts from a boolean and setFavorite writes only booleans, so within this
    // class it always does.
    public static final boolean isFavorite(MutableState<Boolean> favoriteState) {
        return favoriteState.getValue().booleanValue();
    }

    // Writing the state invalidates every scope that read it through isFavorite, which means the
    // favorite button content of the active layout.
    public static final void setFavorite(MutableState<Boolean> favoriteState, boolean value) {
        favoriteState.setValue(value);
    }

    // The classes that items(list) { series -> ... } makes for the two related rows: a content
    // type of null for every series, the content type read for an index, and the card drawn for an
    // index. The compact row (200 dp tall) draws the small card and the wide row (260 dp tall) the
    // large one.
    public static final class WideDefaultContentType implements Function1<Object, Object> {
        /**
         * Shared instance that returns null for every series, so all related items fall under one
         * content type and can reuse each other's compositions.
         */
        public static final WideDefaultContentType INSTANCE = new WideDefaultContentType();

        public Object invoke(Object series) {
            return null;
        }
    }

    // Maps an item index to its content type: it looks up the series at that index and passes it
    // to contentType. With WideDefaultContentType the result is always null. The index stays
    // inside relatedSeries because items was given relatedSeries.size() as the count.
    public static final class WideItemContentType implements Function1<Integer, Object> {
        private final Function1<Object, Object> contentType;
        private final List relatedSeries;

        public WideItemContentType(Function1<Object, Object> contentType, List relatedSeries) {
            this.contentType = contentType;
            this.relatedSeries = relatedSeries;
        }

        public Object invoke(Integer index) {
            return contentType.invoke(relatedSeries.get(index));
        }
    }

    // Item body for the wide row. It draws the card at the given index with isCompact set to
    // false, reading the list and the two callbacks captured here. The item scope and the changed
    // bits passed in are not used.
    public static final class WideItemContent implements Function4<LazyItemScope, Integer, Composer, Integer, Unit> {
        private final List relatedSeries;
        private final Function0 onBack;
        private final Function1 onSeriesWatch;

        public WideItemContent(List relatedSeries, Function0 onBack, Function1 onSeriesWatch) {
            this.relatedSeries = relatedSeries;
            this.onBack = onBack;
            this.onSeriesWatch = onSeriesWatch;
        }

        public Unit invoke(LazyItemScope itemScope, Integer index, Composer composer, Integer changed) {
            return relatedRowItem(relatedSeries, index, false, onBack, onSeriesWatch, composer);
        }
    }

    // Compact counterpart of WideDefaultContentType: it returns a null content type for every
    // series.
    public static final class CompactDefaultContentType implements Function1<Object, Object> {
        public static final CompactDefaultContentType INSTANCE = new CompactDefaultContentType();

        public Object invoke(Object series) {
            return null;
        }
    }

    // Compact counterpart of WideItemContentType. It looks up the series at the index and asks
    // contentType for its type, which is null with CompactDefaultContentType.
    public static final class CompactItemContentType implements Function1<Integer, Object> {
        private final Function1<Object, Object> contentType;
        private final List relatedSeries;

        public CompactItemContentType(Function1<Object, Object> contentType, List relatedSeries) {
            this.contentType = contentType;
            this.relatedSeries = relatedSeries;
        }

        public Object invoke(Integer index) {
            return contentType.invoke(relatedSeries.get(index));
        }
    }

    // Item body for the compact row. It draws the card at the given index with isCompact set to
    // true, using the captured list and callbacks; the item scope and changed bits are not used.
    public static final class CompactItemContent
            implements Function4<LazyItemScope, Integer, Composer, Integer, Unit> {
        private final List relatedSeries;
        private final Function0 onBack;
        private final Function1 onSeriesWatch;

        public CompactItemContent(List relatedSeries, Function0 onBack, Function1 onSeriesWatch) {
            this.relatedSeries = relatedSeries;
            this.onBack = onBack;
            this.onSeriesWatch = onSeriesWatch;
        }

        public Unit invoke(LazyItemScope itemScope, Integer index, Composer composer, Integer changed) {
            return relatedRowItem(relatedSeries, index, true, onBack, onSeriesWatch, composer);
        }
    }

    // One related card. Its click lambda is remembered per series and callbacks.
    static Unit relatedRowItem(List relatedSeries, int index, boolean isCompact, Function0 onBack,
            Function1 onSeriesWatch, Composer composer) {
        // The index must lie inside the list. The row was sized from this same remembered list, so
        // every index it passes does.
        XtreamSeries item = (XtreamSeries) relatedSeries.get(index);
        // The click lambda is rebuilt when the item, onBack or onSeriesWatch is a different
        // instance. Otherwise the remembered lambda is reused, so RelatedSeriesCard receives the
        // same onSeriesSelected instance and its own dirty check can report it unchanged.
        boolean clickChanged = composer.changedInstance(item) | composer.changedInstance(onBack)
                | composer.changedInstance(onSeriesWatch);
        Object onClick = composer.rememberedValue();
        if (clickChanged || onClick == Composer.Companion.getEmpty()) {
            onClick = (Function0<Unit>) () -> relatedItemClick(onBack, onSeriesWatch, item);
            composer.updateRememberedValue(onClick);
        }
        // Passing 0 as $changed leaves every slot empty, so RelatedSeriesCard compares each
        // argument itself before deciding to skip.
        RelatedSeriesCard(item, isCompact, (Function0) onClick, composer, 0);
        return Unit.INSTANCE;
    }

    // A related series replaces this page: leave it first (onBack), then open the chosen series
    // (onSeriesWatch) from the page below.
    static Unit relatedItemClick(Function0 onBack, Function1 onSeriesWatch, XtreamSeries series) {
        onBack.invoke();
        onSeriesWatch.invoke(series);
        return Unit.INSTANCE;
    }
}
