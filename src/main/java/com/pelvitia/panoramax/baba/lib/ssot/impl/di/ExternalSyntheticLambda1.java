/*
 * Chooses, by classId, one of many two-argument bodies of three kinds. Factory branches treat the
 * first argument as a Koin Scope and ignore the second. Each resolves its dependencies by class,
 * with a qualifier only in case 17, and returns what it builds or, in case 18, reads from a
 * delegated property. Composable branches take a composer and Int change flags, emit a bold padded
 * label, a plain text or an icon, and return Unit. Icon branches build their vector once and keep
 * it in a static field that later calls read back. Case 19 clears the text of a map symbol layer.
 */
package com.pelvitia.panoramax.baba.lib.ssot.impl.di;

import android.content.Context;

import androidx.camera.core.Logger;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.TextKt;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.Modifier$Companion;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.ImageVector$Builder;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.DpKt;
import androidx.core.app.NotificationManagerCompat;
import androidx.datastore.core.DataStore;
import androidx.room.TransactorKt;
import androidx.work.WorkManager;
import androidx.work.WorkerParameters;

import coil.util.DrawableUtils;
import coil.util._FileSystems;

import com.tortelio.PLObjectBase;
import com.pelvitia.panoramax.baba.R;
import com.pelvitia.panoramax.baba.api.ClientProvider$metaCatalogProvider$1;
import com.pelvitia.panoramax.baba.api.ClientProvider$userInstanceClientProvider$1;
import com.pelvitia.panoramax.baba.feature.settings.domain.usecase.GetLogsUseCase;
import com.pelvitia.panoramax.baba.feature.settings.ui.LogViewModel;
import com.pelvitia.panoramax.baba.lib.login.impl.api.LoginApiImpl;
import com.pelvitia.panoramax.baba.lib.login.impl.datastore.LoginDataStore;
import com.pelvitia.panoramax.baba.lib.map.impl.component.symbol.SymbolNode;
import com.pelvitia.panoramax.baba.lib.remote.api.webservice.AccountWebService;
import com.pelvitia.panoramax.baba.lib.remote.api.webservice.MetaCatalogGeoVisioCollectionWebService;
import com.pelvitia.panoramax.baba.lib.remote.api.webservice.UserInstanceGeoVisioCollectionWebService;
import com.pelvitia.panoramax.baba.lib.remote.impl.webservice.AccountWebServiceImpl;
import com.pelvitia.panoramax.baba.lib.remote.impl.webservice.MetaCatalogGeoVisioCollectionWebServiceImpl;
import com.pelvitia.panoramax.baba.lib.remote.impl.webservice.UserInstanceGeoVisioCollectionWebServiceImpl;
import com.pelvitia.panoramax.baba.lib.ssot.api.api.PhotoApi;
import com.pelvitia.panoramax.baba.lib.ssot.api.api.SettingsApi;
import com.pelvitia.panoramax.baba.lib.ssot.impl.api.AccountApiImpl;
import com.pelvitia.panoramax.baba.lib.ssot.impl.api.MapSettingsApiImpl;
import com.pelvitia.panoramax.baba.lib.ssot.impl.api.PhotoApiImpl;
import com.pelvitia.panoramax.baba.lib.ssot.impl.api.SendSequenceApiImpl;
import com.pelvitia.panoramax.baba.lib.ssot.impl.api.SequenceApiImpl;
import com.pelvitia.panoramax.baba.lib.ssot.impl.api.SettingsApiImpl;
import com.pelvitia.panoramax.baba.lib.ssot.impl.background.sendsequence.SendSequenceBackground;
import com.pelvitia.panoramax.baba.lib.ssot.impl.background.sendsequence.SendSequenceBackgroundImpl;
import com.pelvitia.panoramax.baba.lib.ssot.impl.background.sendsequence.SendSequenceTask;
import com.pelvitia.panoramax.baba.lib.ssot.impl.datastore.AccountDataStore;
import com.pelvitia.panoramax.baba.lib.ssot.impl.datastore.MapSettingsDataStore;
import com.pelvitia.panoramax.baba.lib.ssot.impl.datastore.SettingsDataStore;
import com.pelvitia.panoramax.baba.lib.ssot.impl.db.dao.PhotoDao_Impl;
import com.pelvitia.panoramax.baba.lib.ssot.impl.db.dao.RemoteKeyDao_Impl;
import com.pelvitia.panoramax.baba.lib.ssot.impl.db.dao.RemoteSequenceDao_Impl;
import com.pelvitia.panoramax.baba.lib.ssot.impl.db.dao.SequenceDao_Impl;
import com.pelvitia.panoramax.baba.lib.ssot.impl.service.ApplicationService;
import com.pelvitia.panoramax.baba.lib.ssot.impl.service.FileSystemService;
import com.pelvitia.panoramax.baba.lib.ssot.impl.worker.SendSequenceWorker;

import kotlin.Unit;
import kotlin.enums.EnumEntriesKt;
import kotlin.io.ByteStreamsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.scheduling.DefaultIoScheduler;

import okhttp3.Headers$Builder;

import org.koin.core.qualifier.StringQualifier;
import org.koin.core.scope.Scope;
import org.maplibre.android.maps.Style;
import org.maplibre.android.style.layers.Layer;
import org.maplibre.android.style.layers.LayoutPropertyValue;
import org.maplibre.android.style.layers.SymbolLayer;

/**
 * Implements Function2 so one class can stand in for a Koin definition, a composable content body
 * or a map callback. Callers must pass the argument types that the branch for this classId casts
 * to, because no branch checks them first.
 */
public final class ExternalSyntheticLambda1 implements Function2 {
    // Selects which of the merged lambdas this instance runs.
    public final int classId;

    /**
     * Accepts any int. Every value outside 0 to 28, negative ones included, reaches the default
     * branch and yields a SendSequenceWorker.
     */
    public ExternalSyntheticLambda1(int classId) {
        this.classId = classId;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // Both are read on every call before the switch, even by branches that use neither.
        // companion is the empty Modifier that the label branches pad, and unit is the value
        // returned by each composable branch and by case 19.
        Modifier$Companion companion = Modifier$Companion.$$INSTANCE;
        Unit unit = Unit.INSTANCE;
        switch (this.classId) {
            case 0: {
                // Builds PhotoApiImpl from two DAOs, both web services and the file-system
                // service. resolve with a null qualifier and null parameters asks for the
                // unqualified definition of each class, and Koin throws if one has none.
                // DefaultIoScheduler.INSTANCE is the scheduler behind Dispatchers.IO, the
                // dispatcher ApiModule passes. It is handed in directly, so no Koin definition can
                // replace it.
                Scope scope = (Scope) first;
                return new PhotoApiImpl(
                        (PhotoDao_Impl) scope.resolve(Reflection.getOrCreateKotlinClass(PhotoDao_Impl.class), null, null),
                        (SequenceDao_Impl) scope.resolve(Reflection.getOrCreateKotlinClass(SequenceDao_Impl.class), null, null),
                        (UserInstanceGeoVisioCollectionWebService) scope.resolve(Reflection.getOrCreateKotlinClass(UserInstanceGeoVisioCollectionWebService.class), null, null),
                        (MetaCatalogGeoVisioCollectionWebService) scope.resolve(Reflection.getOrCreateKotlinClass(MetaCatalogGeoVisioCollectionWebService.class), null, null),
                        (FileSystemService) scope.resolve(Reflection.getOrCreateKotlinClass(FileSystemService.class), null, null),
                        DefaultIoScheduler.INSTANCE);
            }
            case 1: {
                // LogViewModel receives its GetLogsUseCase from the same scope. Like every factory
                // branch, this one ignores the second argument.
                Scope scope = (Scope) first;
                return new LogViewModel((GetLogsUseCase) scope.resolve(Reflection.getOrCreateKotlinClass(GetLogsUseCase.class), null, null));
            }
            case 2: {
                ComposerImpl composer = (ComposerImpl) first;
                int changed = (Integer) second;
                // Passes the low bit of changed, and whether its two low bits differ from 2. With
                // changed = 2 the boolean is false (2 & 3 == 2); with changed = 0 or 3 it is true.
                // When shouldExecute returns false, the body does not run and skipToGroupEnd steps
                // over the group, keeping what the previous composition emitted. Every composable
                // branch below repeats this same check.
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // The title comes from a string resource read through the composer. Every
                    // other argument stays at its default and the style is null, so Text falls
                    // back to the ambient LocalTextStyle.
                    TextKt.Text_Nvy7gAk(TransactorKt.stringResource(R.string.settings_contact_help_topbar, composer),
                            null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 3: {
                ComposerImpl composer = (ComposerImpl) first;
                int changed = (Integer) second;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Reads the cached vector from a static field. Only an execution that finds it
                    // null builds the path, and it stores the built vector back, so later
                    // executions reuse that one instance instead of rebuilding the path on each
                    // recomposition.
                    ImageVector icon = TransactorKt._forum;
                    if (icon == null) {
                        // Both the default size and the viewport are 24 by 24, so path coordinates
                        // map one to one onto the drawn icon.
                        ImageVector$Builder builder = new ImageVector$Builder("Filled.Forum", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        SolidColor color = new SolidColor(Color.Black);
                        Headers$Builder path = new Headers$Builder(2, (byte) 0);
                        // Relative commands move from the current point. From (21,6),
                        // horizontalLineToRelative(-2) reaches (19,6), verticalLineToRelative(9)
                        // reaches (19,15), and lineTo(6,15) is absolute. Each close ends a
                        // subpath, so the next moveTo starts a separate shape.
                        path.moveTo(21.0f, 6.0f);
                        path.horizontalLineToRelative(-2.0f);
                        path.verticalLineToRelative(9.0f);
                        path.lineTo(6.0f, 15.0f);
                        path.verticalLineToRelative(2.0f);
                        path.curveToRelative(0.0f, 0.55f, 0.45f, 1.0f, 1.0f, 1.0f);
                        path.horizontalLineToRelative(11.0f);
                        path.lineToRelative(4.0f, 4.0f);
                        path.lineTo(22.0f, 7.0f);
                        path.curveToRelative(0.0f, -0.55f, -0.45f, -1.0f, -1.0f, -1.0f);
                        path.close();
                        path.moveTo(17.0f, 12.0f);
                        path.lineTo(17.0f, 3.0f);
                        path.curveToRelative(0.0f, -0.55f, -0.45f, -1.0f, -1.0f, -1.0f);
                        path.lineTo(3.0f, 2.0f);
                        path.curveToRelative(-0.55f, 0.0f, -1.0f, 0.45f, -1.0f, 1.0f);
                        path.verticalLineToRelative(14.0f);
                        path.lineToRelative(4.0f, -4.0f);
                        path.horizontalLineToRelative(10.0f);
                        path.curveToRelative(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f);
                        path.close();
                        // Hands the collected path nodes to the builder as one filled path in the
                        // solid colour. Only build produces the ImageVector, which is why the
                        // cache holds the built result rather than the builder.
                        ImageVector$Builder.addPath_oIyEayM$default(builder, path.namesAndValues, color, 1.0f, null, 1.0f, 2, 1.0f);
                        icon = builder.build();
                        TransactorKt._forum = icon;
                    }
                    // The content description is null, so accessibility services get no label for
                    // this icon.
                    IconKt.Icon_ww6aTOc(icon, null, null, 0L, composer, 48, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 4: {
                ComposerImpl composer = (ComposerImpl) first;
                int changed = (Integer) second;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Pads the label 12 dp on every side of the empty Modifier. The text comes
                    // from a string resource, and FontWeight.Bold overrides the weight of the
                    // titleMedium style passed alongside it.
                    Modifier modifier = SpacerKt.padding_3ABfNKs(companion, 12);
                    String text = TransactorKt.stringResource(R.string.settings_forum, composer);
                    // consume reads the nearest LocalTypography provider, so a different theme
                    // around this content changes the style without any change here.
                    TextStyle titleMedium = ((Typography) composer.consume(TypographyKt.LocalTypography)).titleMedium;
                    TextKt.Text_Nvy7gAk(text, modifier, 0L, 0L, FontWeight.Bold, 0L, null, 0L, 0, false, 0, 0,
                            titleMedium, composer, 1572912, 0, 131004);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 5: {
                ComposerImpl composer = (ComposerImpl) first;
                int changed = (Integer) second;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Same build-once cache as case 3, kept in a separate static field, so each
                    // icon holds its own instance and neither overwrites the other.
                    ImageVector icon = Logger._editNote;
                    if (icon == null) {
                        ImageVector$Builder builder = new ImageVector$Builder("Filled.EditNote", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        SolidColor color = new SolidColor(Color.Black);
                        Headers$Builder path = new Headers$Builder(2, (byte) 0);
                        path.moveTo(3.0f, 10.0f);
                        path.horizontalLineToRelative(11.0f);
                        path.verticalLineToRelative(2.0f);
                        path.horizontalLineTo(3.0f);
                        path.verticalLineTo(10.0f);
                        path.close();
                        path.moveTo(3.0f, 8.0f);
                        path.horizontalLineToRelative(11.0f);
                        path.verticalLineTo(6.0f);
                        path.horizontalLineTo(3.0f);
                        path.verticalLineTo(8.0f);
                        path.close();
                        path.moveTo(3.0f, 16.0f);
                        path.horizontalLineToRelative(7.0f);
                        path.verticalLineToRelative(-2.0f);
                        path.horizontalLineTo(3.0f);
                        path.verticalLineTo(16.0f);
                        path.close();
                        // Starting at (18.01,12.87), lineToRelative(0.71,-0.71) reaches
                        // (18.72,12.16), and the curve ends 1.41 to the right at (20.13,12.16).
                        // lineToRelative(0.71,0.71) then gives (20.84,12.87), and the next curve
                        // ends at (20.84,14.28). lineToRelative(-0.71,0.71) reaches (20.13,14.99)
                        // before lineTo returns to the start.
                        path.moveTo(18.01f, 12.87f);
                        path.lineToRelative(0.71f, -0.71f);
                        path.curveToRelative(0.39f, -0.39f, 1.02f, -0.39f, 1.41f, 0.0f);
                        path.lineToRelative(0.71f, 0.71f);
                        path.curveToRelative(0.39f, 0.39f, 0.39f, 1.02f, 0.0f, 1.41f);
                        path.lineToRelative(-0.71f, 0.71f);
                        path.lineTo(18.01f, 12.87f);
                        path.close();
                        path.moveTo(17.3f, 13.58f);
                        path.lineToRelative(-5.3f, 5.3f);
                        path.verticalLineTo(21.0f);
                        path.horizontalLineToRelative(2.12f);
                        path.lineToRelative(5.3f, -5.3f);
                        path.lineTo(17.3f, 13.58f);
                        path.close();
                        ImageVector$Builder.addPath_oIyEayM$default(builder, path.namesAndValues, color, 1.0f, null, 1.0f, 2, 1.0f);
                        icon = builder.build();
                        Logger._editNote = icon;
                    }
                    IconKt.Icon_ww6aTOc(icon, null, null, 0L, composer, 48, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Same label layout as case 4. Only the string resource differs.
            case 6: {
                ComposerImpl composer = (ComposerImpl) first;
                int changed = (Integer) second;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    Modifier modifier = SpacerKt.padding_3ABfNKs(companion, 12);
                    String text = TransactorKt.stringResource(R.string.settings_issue_feature, composer);
                    TextStyle titleMedium = ((Typography) composer.consume(TypographyKt.LocalTypography)).titleMedium;
                    TextKt.Text_Nvy7gAk(text, modifier, 0L, 0L, FontWeight.Bold, 0L, null, 0L, 0, false, 0, 0,
                            titleMedium, composer, 1572912, 0, 131004);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 7: {
                ComposerImpl composer = (ComposerImpl) first;
                int changed = (Integer) second;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Built once and cached like the other icons, here in its own static field.
                    ImageVector icon = _FileSystems._bugReport;
                    if (icon == null) {
                        ImageVector$Builder builder = new ImageVector$Builder("Filled.BugReport", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        SolidColor color = new SolidColor(Color.Black);
                        Headers$Builder path = new Headers$Builder(2, (byte) 0);
                        path.moveTo(20.0f, 8.0f);
                        path.horizontalLineToRelative(-2.81f);
                        path.curveToRelative(-0.45f, -0.78f, -1.07f, -1.45f, -1.82f, -1.96f);
                        path.lineTo(17.0f, 4.41f);
                        path.lineTo(15.59f, 3.0f);
                        path.lineToRelative(-2.17f, 2.17f);
                        path.curveTo(12.96f, 5.06f, 12.49f, 5.0f, 12.0f, 5.0f);
                        path.curveToRelative(-0.49f, 0.0f, -0.96f, 0.06f, -1.41f, 0.17f);
                        path.lineTo(8.41f, 3.0f);
                        path.lineTo(7.0f, 4.41f);
                        path.lineToRelative(1.62f, 1.63f);
                        path.curveTo(7.88f, 6.55f, 7.26f, 7.22f, 6.81f, 8.0f);
                        path.lineTo(4.0f, 8.0f);
                        path.verticalLineToRelative(2.0f);
                        path.horizontalLineToRelative(2.09f);
                        path.curveToRelative(-0.05f, 0.33f, -0.09f, 0.66f, -0.09f, 1.0f);
                        path.verticalLineToRelative(1.0f);
                        path.lineTo(4.0f, 12.0f);
                        path.verticalLineToRelative(2.0f);
                        path.horizontalLineToRelative(2.0f);
                        path.verticalLineToRelative(1.0f);
                        path.curveToRelative(0.0f, 0.34f, 0.04f, 0.67f, 0.09f, 1.0f);
                        path.lineTo(4.0f, 16.0f);
                        path.verticalLineToRelative(2.0f);
                        path.horizontalLineToRelative(2.81f);
                        path.curveToRelative(1.04f, 1.79f, 2.97f, 3.0f, 5.19f, 3.0f);
                        // The first control point is the previous curve's second control point
                        // mirrored about the current point. The curve before it runs from
                        // (6.81,18) and ends at (12,21) with a second control point of (9.78,21),
                        // so the mirrored point is (14.22,21). This curve then ends at (17.19,18).
                        path.reflectiveCurveToRelative(4.15f, -1.21f, 5.19f, -3.0f);
                        path.lineTo(20.0f, 18.0f);
                        path.verticalLineToRelative(-2.0f);
                        path.horizontalLineToRelative(-2.09f);
                        path.curveToRelative(0.05f, -0.33f, 0.09f, -0.66f, 0.09f, -1.0f);
                        path.verticalLineToRelative(-1.0f);
                        path.horizontalLineToRelative(2.0f);
                        path.verticalLineToRelative(-2.0f);
                        path.horizontalLineToRelative(-2.0f);
                        path.verticalLineToRelative(-1.0f);
                        path.curveToRelative(0.0f, -0.34f, -0.04f, -0.67f, -0.09f, -1.0f);
                        path.lineTo(20.0f, 10.0f);
                        path.lineTo(20.0f, 8.0f);
                        path.close();
                        path.moveTo(14.0f, 16.0f);
                        path.horizontalLineToRelative(-4.0f);
                        path.verticalLineToRelative(-2.0f);
                        path.horizontalLineToRelative(4.0f);
                        path.verticalLineToRelative(2.0f);
                        path.close();
                        path.moveTo(14.0f, 12.0f);
                        path.horizontalLineToRelative(-4.0f);
                        path.verticalLineToRelative(-2.0f);
                        path.horizontalLineToRelative(4.0f);
                        path.verticalLineToRelative(2.0f);
                        path.close();
                        ImageVector$Builder.addPath_oIyEayM$default(builder, path.namesAndValues, color, 1.0f, null, 1.0f, 2, 1.0f);
                        icon = builder.build();
                        _FileSystems._bugReport = icon;
                    }
                    IconKt.Icon_ww6aTOc(icon, null, null, 0L, composer, 48, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Same label layout as case 4, with a different string resource.
            case 8: {
                ComposerImpl composer = (ComposerImpl) first;
                int changed = (Integer) second;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    Modifier modifier = SpacerKt.padding_3ABfNKs(companion, 12);
                    String text = TransactorKt.stringResource(R.string.settings_issue_bug, composer);
                    TextStyle titleMedium = ((Typography) composer.consume(TypographyKt.LocalTypography)).titleMedium;
                    TextKt.Text_Nvy7gAk(text, modifier, 0L, 0L, FontWeight.Bold, 0L, null, 0L, 0, false, 0, 0,
                            titleMedium, composer, 1572912, 0, 131004);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 9: {
                ComposerImpl composer = (ComposerImpl) first;
                int changed = (Integer) second;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    ImageVector icon = DpKt._Overview;
                    if (icon == null) {
                        float size = 24;
                        // Unlike the other icons, the viewport is 960 by 960 while the default
                        // size is 24. Every coordinate is therefore scaled by 24/960 = 1/40: the
                        // last subpath's start at (720,920) is drawn at (18,23).
                        ImageVector$Builder builder = new ImageVector$Builder("Overview", size, size, 960.0f, 960.0f, 0L, 0, false, 224);
                        SolidColor color = new SolidColor(ColorKt.Color(4278190080L));
                        Headers$Builder path = new Headers$Builder(2, (byte) 0);
                        // As the first command, moveToRelative starts from the origin, so it lands
                        // on (787,815) just as moveTo would.
                        path.moveToRelative(787.0f, 815.0f);
                        path.lineToRelative(28.0f, -28.0f);
                        path.lineToRelative(-75.0f, -75.0f);
                        path.verticalLineToRelative(-112.0f);
                        path.horizontalLineToRelative(-40.0f);
                        path.verticalLineToRelative(128.0f);
                        path.lineToRelative(87.0f, 87.0f);
                        path.close();
                        path.moveTo(200.0f, 840.0f);
                        // From (200,840), quadToRelative(-33,0,-56.5,-23.5) has its control point
                        // at (167,840) and ends at (143.5,816.5). reflectiveQuadTo(120,760)
                        // mirrors that control point about the end, giving (120,793) as its own
                        // control point.
                        path.quadToRelative(-33.0f, 0.0f, -56.5f, -23.5f);
                        path.reflectiveQuadTo(120.0f, 760.0f);
                        path.verticalLineToRelative(-560.0f);
                        path.quadToRelative(0.0f, -33.0f, 23.5f, -56.5f);
                        path.reflectiveQuadTo(200.0f, 120.0f);
                        path.horizontalLineToRelative(560.0f);
                        path.quadToRelative(33.0f, 0.0f, 56.5f, 23.5f);
                        path.reflectiveQuadTo(840.0f, 200.0f);
                        path.verticalLineToRelative(268.0f);
                        path.quadToRelative(-19.0f, -9.0f, -39.0f, -15.5f);
                        path.reflectiveQuadToRelative(-41.0f, -9.5f);
                        path.verticalLineToRelative(-243.0f);
                        path.lineTo(200.0f, 200.0f);
                        path.verticalLineToRelative(560.0f);
                        path.horizontalLineToRelative(242.0f);
                        path.quadToRelative(3.0f, 22.0f, 9.5f, 42.0f);
                        path.reflectiveQuadToRelative(15.5f, 38.0f);
                        path.lineTo(200.0f, 840.0f);
                        path.close();
                        path.moveTo(200.0f, 720.0f);
                        path.verticalLineToRelative(40.0f);
                        path.verticalLineToRelative(-560.0f);
                        path.verticalLineToRelative(243.0f);
                        path.verticalLineToRelative(-3.0f);
                        path.verticalLineToRelative(280.0f);
                        path.close();
                        path.moveTo(280.0f, 680.0f);
                        path.horizontalLineToRelative(163.0f);
                        path.quadToRelative(3.0f, -21.0f, 9.5f, -41.0f);
                        path.reflectiveQuadToRelative(14.5f, -39.0f);
                        path.lineTo(280.0f, 600.0f);
                        path.verticalLineToRelative(80.0f);
                        path.close();
                        path.moveTo(280.0f, 520.0f);
                        path.horizontalLineToRelative(244.0f);
                        path.quadToRelative(32.0f, -30.0f, 71.5f, -50.0f);
                        path.reflectiveQuadToRelative(84.5f, -27.0f);
                        path.verticalLineToRelative(-3.0f);
                        path.lineTo(280.0f, 440.0f);
                        path.verticalLineToRelative(80.0f);
                        path.close();
                        path.moveTo(280.0f, 360.0f);
                        path.horizontalLineToRelative(400.0f);
                        path.verticalLineToRelative(-80.0f);
                        path.lineTo(280.0f, 280.0f);
                        path.verticalLineToRelative(80.0f);
                        path.close();
                        path.moveTo(720.0f, 920.0f);
                        path.quadToRelative(-83.0f, 0.0f, -141.5f, -58.5f);
                        path.reflectiveQuadTo(520.0f, 720.0f);
                        path.quadToRelative(0.0f, -83.0f, 58.5f, -141.5f);
                        path.reflectiveQuadTo(720.0f, 520.0f);
                        path.quadToRelative(83.0f, 0.0f, 141.5f, 58.5f);
                        path.reflectiveQuadTo(920.0f, 720.0f);
                        path.quadToRelative(0.0f, 83.0f, -58.5f, 141.5f);
                        path.reflectiveQuadTo(720.0f, 920.0f);
                        path.close();
                        ImageVector$Builder.addPath_oIyEayM$default(builder, path.namesAndValues, color, 1.0f, null, 0.0f, 0, 4.0f);
                        icon = builder.build();
                        DpKt._Overview = icon;
                    }
                    IconKt.Icon_ww6aTOc(icon, null, null, 0L, composer, 48, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Same label layout as case 4, with a different string resource.
            case 10: {
                ComposerImpl composer = (ComposerImpl) first;
                int changed = (Integer) second;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    Modifier modifier = SpacerKt.padding_3ABfNKs(companion, 12);
                    String text = TransactorKt.stringResource(R.string.settings_log, composer);
                    TextStyle titleMedium = ((Typography) composer.consume(TypographyKt.LocalTypography)).titleMedium;
                    TextKt.Text_Nvy7gAk(text, modifier, 0L, 0L, FontWeight.Bold, 0L, null, 0L, 0, false, 0, 0,
                            titleMedium, composer, 1572912, 0, 131004);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 11: {
                ComposerImpl composer = (ComposerImpl) first;
                int changed = (Integer) second;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    ImageVector icon = DrawableUtils._contentCopy;
                    if (icon == null) {
                        ImageVector$Builder builder = new ImageVector$Builder("Outlined.ContentCopy", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        SolidColor color = new SolidColor(Color.Black);
                        Headers$Builder path = new Headers$Builder(2, (byte) 0);
                        // moveTo(16,1) and lineTo(4,1) draw along the top edge.
                        // curveToRelative(-1.1,0,-2,0.9,-2,2) rounds the corner down to (2,3), and
                        // verticalLineToRelative(14) runs down to (2,17).
                        path.moveTo(16.0f, 1.0f);
                        path.lineTo(4.0f, 1.0f);
                        path.curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
                        path.verticalLineToRelative(14.0f);
                        path.horizontalLineToRelative(2.0f);
                        path.lineTo(4.0f, 3.0f);
                        path.horizontalLineToRelative(12.0f);
                        path.lineTo(16.0f, 1.0f);
                        path.close();
                        path.moveTo(19.0f, 5.0f);
                        path.lineTo(8.0f, 5.0f);
                        path.curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
                        path.verticalLineToRelative(14.0f);
                        path.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
                        path.horizontalLineToRelative(11.0f);
                        path.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                        path.lineTo(21.0f, 7.0f);
                        path.curveToRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f);
                        path.close();
                        path.moveTo(19.0f, 21.0f);
                        path.lineTo(8.0f, 21.0f);
                        path.lineTo(8.0f, 7.0f);
                        path.horizontalLineToRelative(11.0f);
                        path.verticalLineToRelative(14.0f);
                        path.close();
                        ImageVector$Builder.addPath_oIyEayM$default(builder, path.namesAndValues, color, 1.0f, null, 1.0f, 2, 1.0f);
                        icon = builder.build();
                        DrawableUtils._contentCopy = icon;
                    }
                    // Unlike the icons in cases 3 to 9, this one gets a content description from a
                    // string resource, so accessibility services announce it.
                    IconKt.Icon_ww6aTOc(icon,
                            TransactorKt.stringResource(R.string.common_back_navigation_button_a11y, composer), null,
                            0L, composer, 0, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Plain title text with default arguments and null style, the same shape as case 2.
            case 12: {
                ComposerImpl composer = (ComposerImpl) first;
                int changed = (Integer) second;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    TextKt.Text_Nvy7gAk(TransactorKt.stringResource(R.string.settings_log_topbar, composer), null, 0L,
                            0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Emits a plain string-resource text with no modifier and the ambient text style. Case
            // 14 does the same with another string.
            case 13: {
                ComposerImpl composer = (ComposerImpl) first;
                int changed = (Integer) second;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    TextKt.Text_Nvy7gAk(TransactorKt.stringResource(R.string.login_dialog_logout_title, composer), null,
                            0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 14: {
                ComposerImpl composer = (ComposerImpl) first;
                int changed = (Integer) second;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    TextKt.Text_Nvy7gAk(TransactorKt.stringResource(R.string.login_dialog_logout_text, composer), null,
                            0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 15: {
                ComposerImpl composer = (ComposerImpl) first;
                int changed = (Integer) second;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    ImageVector icon = PLObjectBase._contactSupport;
                    if (icon == null) {
                        // The true flag, which the other 24-unit icons pass as false, is the
                        // builder's autoMirror argument. It makes Compose flip this icon
                        // horizontally in right-to-left layouts.
                        ImageVector$Builder builder = new ImageVector$Builder("AutoMirrored.Filled.ContactSupport",
                                24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, true, 96);
                        SolidColor color = new SolidColor(Color.Black);
                        Headers$Builder path = new Headers$Builder(2, (byte) 0);
                        path.moveTo(11.5f, 2.0f);
                        path.curveTo(6.81f, 2.0f, 3.0f, 5.81f, 3.0f, 10.5f);
                        // After curveTo ends at (3,10.5) with its second control point at
                        // (3,5.81), the mirrored first control point here is (3,15.19). The curve
                        // ends at (11.5,19).
                        path.reflectiveCurveTo(6.81f, 19.0f, 11.5f, 19.0f);
                        path.horizontalLineToRelative(0.5f);
                        path.verticalLineToRelative(3.0f);
                        path.curveToRelative(4.86f, -2.34f, 8.0f, -7.0f, 8.0f, -11.5f);
                        path.curveTo(20.0f, 5.81f, 16.19f, 2.0f, 11.5f, 2.0f);
                        path.close();
                        path.moveTo(12.5f, 16.5f);
                        path.horizontalLineToRelative(-2.0f);
                        path.verticalLineToRelative(-2.0f);
                        path.horizontalLineToRelative(2.0f);
                        path.verticalLineToRelative(2.0f);
                        path.close();
                        path.moveTo(12.5f, 13.0f);
                        path.horizontalLineToRelative(-2.0f);
                        path.curveToRelative(0.0f, -3.25f, 3.0f, -3.0f, 3.0f, -5.0f);
                        path.curveToRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f);
                        path.reflectiveCurveToRelative(-2.0f, 0.9f, -2.0f, 2.0f);
                        path.horizontalLineToRelative(-2.0f);
                        path.curveToRelative(0.0f, -2.21f, 1.79f, -4.0f, 4.0f, -4.0f);
                        path.reflectiveCurveToRelative(4.0f, 1.79f, 4.0f, 4.0f);
                        path.curveToRelative(0.0f, 2.5f, -3.0f, 2.75f, -3.0f, 5.0f);
                        path.close();
                        ImageVector$Builder.addPath_oIyEayM$default(builder, path.namesAndValues, color, 1.0f, null, 1.0f, 2, 1.0f);
                        icon = builder.build();
                        PLObjectBase._contactSupport = icon;
                    }
                    // The content description comes from a string resource, so this icon is
                    // announced rather than treated as decorative.
                    IconKt.Icon_ww6aTOc(icon,
                            TransactorKt.stringResource(R.string.settings_contact_help_a11y, composer), null, 0L,
                            composer, 0, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 16: {
                Scope scope = (Scope) first;
                // LoginApiImpl takes only the LoginDataStore. That store is resolved without a
                // qualifier, so it must be registered under its own class.
                return new LoginApiImpl((LoginDataStore) scope.resolve(Reflection.getOrCreateKotlinClass(LoginDataStore.class), null, null));
            }
            case 17: {
                Scope scope = (Scope) first;
                // Koin matches the DataStore by class and by this string qualifier together. A
                // DataStore definition registered without the name, or under a different one, does
                // not satisfy this lookup.
                StringQualifier qualifier = ByteStreamsKt.named("LoginDataStore");
                return new LoginDataStore((DataStore) scope.resolve(Reflection.getOrCreateKotlinClass(DataStore.class), null, qualifier));
            }
            case 18: {
                Scope scope = (Scope) first;
                // Gets the Android Context held by the scope. The delegate below is read against
                // it.
                Context context = EnumEntriesKt.androidContext(scope);
                // Reads a Kotlin delegated extension property from Java by calling the delegate's
                // getValue with the receiver and the property metadata stored at index 0. The
                // result is returned without a cast.
                return com.pelvitia.panoramax.baba.lib.login.impl.di.DataStoreModule_androidKt.dataStore$delegate.getValue(context,
                        com.pelvitia.panoramax.baba.lib.login.impl.di.DataStoreModule_androidKt.$$delegatedProperties[0]);
            }
            case 19: {
                SymbolNode node = (SymbolNode) first;
                // getStyle gives null until a style is set on the map, and then nothing is
                // changed.
                Style style = node.map.getStyle();
                // getLayerAs finds the layer by the node's id. A layer of another type under that
                // id would fail the SymbolLayer cast.
                Layer layer = style != null ? (SymbolLayer) style.getLayerAs(node.getLayerId()) : null;
                if (layer != null) {
                    // Sets the layer's text-field layout property to null. The layer itself is
                    // kept; only this one property is changed.
                    layer.setProperties(new LayoutPropertyValue("text-field", null));
                }
                return unit;
            }
            case 20: {
                Scope scope = (Scope) first;
                // Cases 20 and 22 resolve the same provider class. Both web services therefore
                // receive whatever the single definition for that class yields.
                return new UserInstanceGeoVisioCollectionWebServiceImpl((ClientProvider$userInstanceClientProvider$1) scope.resolve(Reflection.getOrCreateKotlinClass(ClientProvider$userInstanceClientProvider$1.class), null, null));
            }
            case 21: {
                Scope scope = (Scope) first;
                // Uses the meta-catalog provider class rather than the user-instance one that
                // cases 20 and 22 resolve.
                return new MetaCatalogGeoVisioCollectionWebServiceImpl(9, (ClientProvider$metaCatalogProvider$1) scope.resolve(Reflection.getOrCreateKotlinClass(ClientProvider$metaCatalogProvider$1.class), null, null));
            }
            case 22: {
                Scope scope = (Scope) first;
                return new AccountWebServiceImpl((ClientProvider$userInstanceClientProvider$1) scope.resolve(Reflection.getOrCreateKotlinClass(ClientProvider$userInstanceClientProvider$1.class), null, null));
            }
            case 23: {
                Scope scope = (Scope) first;
                // The ten resolves mirror the ten get() calls in ApiModule and run left to right
                // in argument order, starting with PhotoApi. PhotoApi is looked up by interface,
                // so the PhotoApiImpl built in case 0 reaches it only if it is registered under
                // that type. The IO scheduler is passed directly, as in case 0.
                return new SequenceApiImpl(
                        (PhotoApi) scope.resolve(Reflection.getOrCreateKotlinClass(PhotoApi.class), null, null),
                        (SequenceDao_Impl) scope.resolve(Reflection.getOrCreateKotlinClass(SequenceDao_Impl.class), null, null),
                        (RemoteSequenceDao_Impl) scope.resolve(Reflection.getOrCreateKotlinClass(RemoteSequenceDao_Impl.class), null, null),
                        (RemoteKeyDao_Impl) scope.resolve(Reflection.getOrCreateKotlinClass(RemoteKeyDao_Impl.class), null, null),
                        (PhotoDao_Impl) scope.resolve(Reflection.getOrCreateKotlinClass(PhotoDao_Impl.class), null, null),
                        (UserInstanceGeoVisioCollectionWebService) scope.resolve(Reflection.getOrCreateKotlinClass(UserInstanceGeoVisioCollectionWebService.class), null, null),
                        (MetaCatalogGeoVisioCollectionWebService) scope.resolve(Reflection.getOrCreateKotlinClass(MetaCatalogGeoVisioCollectionWebService.class), null, null),
                        (FileSystemService) scope.resolve(Reflection.getOrCreateKotlinClass(FileSystemService.class), null, null),
                        (ApplicationService) scope.resolve(Reflection.getOrCreateKotlinClass(ApplicationService.class), null, null),
                        (AccountDataStore) scope.resolve(Reflection.getOrCreateKotlinClass(AccountDataStore.class), null, null),
                        DefaultIoScheduler.INSTANCE);
            }
            case 24: {
                Scope scope = (Scope) first;
                // SendSequenceBackground is resolved by its interface type. The
                // SendSequenceBackgroundImpl built in case 28 reaches this branch only if it is
                // registered under that type.
                return new SendSequenceApiImpl(
                        (SequenceDao_Impl) scope.resolve(Reflection.getOrCreateKotlinClass(SequenceDao_Impl.class), null, null),
                        (SendSequenceBackground) scope.resolve(Reflection.getOrCreateKotlinClass(SendSequenceBackground.class), null, null));
            }
            case 25: {
                Scope scope = (Scope) first;
                // Single dependency, resolved without a qualifier like the others.
                return new MapSettingsApiImpl((MapSettingsDataStore) scope.resolve(Reflection.getOrCreateKotlinClass(MapSettingsDataStore.class), null, null));
            }
            case 26: {
                Scope scope = (Scope) first;
                // SettingsApiImpl is the class that case 28 asks for through the SettingsApi
                // interface. It only satisfies that lookup if it is registered under the
                // interface.
                return new SettingsApiImpl(
                        (SettingsDataStore) scope.resolve(Reflection.getOrCreateKotlinClass(SettingsDataStore.class), null, null),
                        (FileSystemService) scope.resolve(Reflection.getOrCreateKotlinClass(FileSystemService.class), null, null));
            }
            case 27: {
                Scope scope = (Scope) first;
                // AccountApiImpl pairs the account web service, which case 22 can build, with the
                // account data store. Both are resolved by class with no qualifier.
                return new AccountApiImpl(
                        (AccountWebService) scope.resolve(Reflection.getOrCreateKotlinClass(AccountWebService.class), null, null),
                        (AccountDataStore) scope.resolve(Reflection.getOrCreateKotlinClass(AccountDataStore.class), null, null));
            }
            case 28: {
                Scope scope = (Scope) first;
                // Resolves WorkManager, SettingsApi and the sequence DAO in that order.
                // SettingsApi is found by interface, as in case 616's PhotoApi lookup.
                return new SendSequenceBackgroundImpl(
                        (WorkManager) scope.resolve(Reflection.getOrCreateKotlinClass(WorkManager.class), null, null),
                        (SettingsApi) scope.resolve(Reflection.getOrCreateKotlinClass(SettingsApi.class), null, null),
                        (SequenceDao_Impl) scope.resolve(Reflection.getOrCreateKotlinClass(SequenceDao_Impl.class), null, null));
            }
            default: {
                // Reached by every classId outside 0 to 28. WorkerParameters is resolved with no
                // parameters, so it comes from whatever definition the scope holds for that class;
                // nothing in this branch supplies one per call.
                Scope scope = (Scope) first;
                SendSequenceTask task = (SendSequenceTask) scope.resolve(Reflection.getOrCreateKotlinClass(SendSequenceTask.class), null, null);
                Context context = EnumEntriesKt.androidContext(scope);
                WorkerParameters parameters = (WorkerParameters) scope.resolve(Reflection.getOrCreateKotlinClass(WorkerParameters.class), null, null);
                NotificationManagerCompat notificationManager = (NotificationManagerCompat) scope.resolve(Reflection.getOrCreateKotlinClass(NotificationManagerCompat.class), null, null);
                // The arguments follow the constructor's order: task, context, parameters, then
                // the notification manager.
                return new SendSequenceWorker(task, context, parameters, notificationManager);
            }
        }
    }
}
