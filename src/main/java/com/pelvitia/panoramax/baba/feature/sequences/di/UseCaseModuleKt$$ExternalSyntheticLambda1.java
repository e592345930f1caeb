/*
 * Acts as one Function2 whose classId chooses what invoke does. ClassIds 0 and 21 to 26 treat the
 * receiver as a Koin Scope and build the sequences repository, a use case or SequencesViewModel,
 * resolving each constructor argument from that scope. Every other classId treats the receiver as
 * a ComposerImpl and the argument as the boxed changed flags, and either emits one Text or Icon,
 * mostly labelled from string resources, or skips its group when Compose allows. Case 7 also
 * builds an icon vector on first use and keeps it in a static field for later calls.
 */
package com.pelvitia.panoramax.baba.feature.sequences.di;

import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.ImageVector$Builder;
import androidx.compose.ui.graphics.vector.VectorKt;
import androidx.room.TransactorKt;

import coil.util.DrawableUtils;
import coil.util._Bitmaps;
import coil.util._FileSystems;
import coil.util._Lifecycles;

import com.pelvitia.panoramax.baba.R;
import com.pelvitia.panoramax.baba.feature.sequences.data.repository.SequencesRepositoryImpl;
import com.pelvitia.panoramax.baba.feature.sequences.domain.repository.SequencesRepository;
import com.pelvitia.panoramax.baba.feature.sequences.domain.usecase.CanSendSequencesUseCase;
import com.pelvitia.panoramax.baba.feature.sequences.domain.usecase.CreateSequenceUseCase;
import com.pelvitia.panoramax.baba.feature.sequences.domain.usecase.DeleteSequenceUseCase;
import com.pelvitia.panoramax.baba.feature.sequences.domain.usecase.ObserveSequencesUseCase;
import com.pelvitia.panoramax.baba.feature.sequences.domain.usecase.SendSequencesUseCase;
import com.pelvitia.panoramax.baba.feature.sequences.ui.SequencesViewModel;
import com.pelvitia.panoramax.baba.lib.login.api.api.LoginApi;
import com.pelvitia.panoramax.baba.lib.ssot.api.api.SendSequenceApi;
import com.pelvitia.panoramax.baba.lib.ssot.api.api.SequenceApi;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;
import kotlin.math.MathKt;

import okhttp3.Headers$Builder;

import org.koin.core.scope.Scope;

/**
 * Koin definitions and composable content lambdas, selected by classId.
 */
public final class UseCaseModuleKt$$ExternalSyntheticLambda1
implements Function2 {
    /**
     * Set at construction and read on every invoke; it alone picks the branch, so two instances
     * with the same classId behave the same way.
     */
    public final int classId;

    /**
     * Nothing checks classId here: any value outside 0 to 28 is accepted and later runs the
     * default branch.
     */
    public UseCaseModuleKt$$ExternalSyntheticLambda1(int classId) {
        this.classId = classId;
    }

    /**
     * Receiver and argument types depend on classId: the Scope branches ignore the argument, while
     * the composer branches unbox it as Integer, so a receiver of the wrong kind fails at the cast
     * with ClassCastException and a null argument fails when unboxed.
     */
    @Override
    public final Object invoke(Object receiver, Object argument) {
        // A plain int switch in which each case returns directly, so no branch falls through into
        // the next.
        switch (this.classId) {
            case 0: {
                Scope scope = (Scope)receiver;
                // A null qualifier and null parameters ask Koin for the default
                // SequencesRepository binding; cases 22 to 25 resolve the same type in the same
                // way.
                return new ObserveSequencesUseCase((SequencesRepository)scope.resolve(Reflection.getOrCreateKotlinClass(SequencesRepository.class), null, null));
            }
            case 1: {
                ComposerImpl composer = (ComposerImpl)receiver;
                int changed = (Integer)argument;
                // The second argument is false only when the low two bits of changed equal 2:
                // changed 2 gives 2 & 3 = 2, so false, while changed 0 gives 0 and changed 3 gives
                // 3, both true. The first argument is bit 0, which is 1 for changed 3 and 0 for
                // changed 2.
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Emits a Text with only the resolved string set; every other argument is
                    // passed as zero, false or null, and the resource id is the only thing that
                    // changes between the text cases.
                    TextKt.Text_Nvy7gAk(TransactorKt.stringResource(R.string.sequence_can_not_send_sequence_text, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    // Reached when shouldExecute returns false: the composer jumps past this group
                    // and keeps what it emitted last time, so the Text is not rebuilt.
                    composer.skipToGroupEnd();
                }
                // Composable bodies return Unit.INSTANCE because Function2 must return an Object;
                // the Scope branches return the instance they build instead.
                return Unit.INSTANCE;
            }
            case 2: {
                ComposerImpl composer = (ComposerImpl)receiver;
                int changed = (Integer)argument;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // The icon carries a content description, so accessibility services read the
                    // map_bottom_sheet_close text; the vector comes from _FileSystems.getClose().
                    IconKt.Icon_ww6aTOc(_FileSystems.getClose(), TransactorKt.stringResource(R.string.map_bottom_sheet_close, composer), null, 0L, composer, 0, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                ComposerImpl composer = (ComposerImpl)receiver;
                int changed = (Integer)argument;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Same shape as case 2, but with MathKt.getDelete() and the photo-deletion
                    // description, so this icon is labelled too.
                    IconKt.Icon_ww6aTOc(MathKt.getDelete(), TransactorKt.stringResource(R.string.sequence_delete_photos_a11y, composer), null, 0L, composer, 0, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 4: {
                ComposerImpl composer = (ComposerImpl)receiver;
                int changed = (Integer)argument;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    TextKt.Text_Nvy7gAk(TransactorKt.stringResource(R.string.sequence_delete_photos_text, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 5: {
                ComposerImpl composer = (ComposerImpl)receiver;
                int changed = (Integer)argument;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Cases 4, 5 and 6 differ only in the resource id handed to stringResource.
                    TextKt.Text_Nvy7gAk(TransactorKt.stringResource(R.string.sequence_delete_sequence_title, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 6: {
                ComposerImpl composer = (ComposerImpl)receiver;
                int changed = (Integer)argument;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    TextKt.Text_Nvy7gAk(TransactorKt.stringResource(R.string.sequence_delete_sequence_text, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 7: {
                ComposerImpl composer = (ComposerImpl)receiver;
                int changed = (Integer)argument;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Outlined.CompassCalibration icon, built once and cached
                    ImageVector imageVector = _Lifecycles._compassCalibration;
                    // The cache lives in the static field _Lifecycles._compassCalibration, so it
                    // outlives this instance and is shared by every caller; the null check lets
                    // the build below run only while the field is still unset.
                    if (imageVector == null) {
                        // Default width, default height and both viewport sides are 24, so every
                        // path coordinate below lies in a 24 by 24 box with (12, 12) at its
                        // centre.
                        ImageVector$Builder vectorBuilder = new ImageVector$Builder("Outlined.CompassCalibration", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                        // forces VectorKt initialization
                        int vectorInit = VectorKt.$r8$clinit;
                        SolidColor fill = new SolidColor(Color.Black);
                        // Headers$Builder serves here as the path builder: it takes the moveTo,
                        // curve, line and close calls, and its namesAndValues is handed to addPath
                        // as the path data.
                        Headers$Builder path = new Headers$Builder(2, (byte) 0);
                        // First subpath: starting at (12, 12), each relative curve moves 5 units
                        // across and 5 up or down, through (7, 17), (12, 22) and (17, 17) and back
                        // to the start, tracing a circle of radius 5 around (12, 17).
                        path.moveTo(12.0F, 12.0F);
                        path.curveToRelative(-2.76F, 0.0F, -5.0F, 2.24F, -5.0F, 5.0F);
                        path.reflectiveCurveToRelative(2.24F, 5.0F, 5.0F, 5.0F);
                        path.reflectiveCurveToRelative(5.0F, -2.24F, 5.0F, -5.0F);
                        path.reflectiveCurveToRelative(-2.24F, -5.0F, -5.0F, -5.0F);
                        path.close();
                        // Second subpath: a circle of radius 3 around the same centre, from (12,
                        // 20) through (9, 17), (12, 14) and (15, 17); it turns the opposite way to
                        // the first, so its disc stays empty and the pair draws as a ring 2 units
                        // wide.
                        path.moveTo(12.0F, 20.0F);
                        path.curveToRelative(-1.65F, 0.0F, -3.0F, -1.35F, -3.0F, -3.0F);
                        path.reflectiveCurveToRelative(1.35F, -3.0F, 3.0F, -3.0F);
                        path.reflectiveCurveToRelative(3.0F, 1.35F, 3.0F, 3.0F);
                        path.reflectiveCurveToRelative(-1.35F, 3.0F, -3.0F, 3.0F);
                        path.close();
                        // Third subpath: an arc from (12, 3) to (2, 7.15), a line to (7, 12.15), a
                        // curve through (12, 10.07) to (17, 12.14), a line to (22, 7.14) and an
                        // arc back to (12, 3), forming a fan-shaped band above the circles.
                        path.moveTo(12.0F, 3.0F);
                        path.curveTo(8.1F, 3.0F, 4.56F, 4.59F, 2.0F, 7.15F);
                        path.lineToRelative(5.0F, 5.0F);
                        path.curveToRelative(1.28F, -1.28F, 3.05F, -2.08F, 5.0F, -2.08F);
                        path.reflectiveCurveToRelative(3.72F, 0.79F, 5.0F, 2.07F);
                        path.lineToRelative(5.0F, -5.0F);
                        path.curveTo(19.44F, 4.59F, 15.9F, 3.0F, 12.0F, 3.0F);
                        path.close();
                        // Fourth subpath: a smaller band through (12, 8.07), (7.15, 9.48), (4.94,
                        // 7.26), (12, 5) and (19.05, 7.26) back to (16.84, 9.47), lying inside the
                        // third and running the opposite way, so it cuts a hole and the fan draws
                        // as an outline.
                        path.moveTo(16.84F, 9.47F);
                        path.curveToRelative(-1.44F, -0.91F, -3.1F, -1.4F, -4.84F, -1.4F);
                        path.curveToRelative(-1.74F, 0.0F, -3.41F, 0.49F, -4.85F, 1.41F);
                        path.lineTo(4.94F, 7.26F);
                        path.curveTo(6.99F, 5.79F, 9.44F, 5.0F, 12.0F, 5.0F);
                        path.curveToRelative(2.56F, 0.0F, 5.0F, 0.79F, 7.05F, 2.26F);
                        path.lineToRelative(-2.21F, 2.21F);
                        path.close();
                        // All four subpaths go into one path with a single fill, which is why the
                        // inner, opposite-turn subpaths can cut holes in the outer ones; as
                        // separate paths, each would fill solid.
                        ImageVector$Builder.addPath_oIyEayM$default(vectorBuilder, path.namesAndValues, fill, 1.0F, null, 1.0F, 2, 1.0F);
                        imageVector = vectorBuilder.build();
                        // Stored after the build, so later runs of this case, from any instance,
                        // skip straight to the Icon call with the same vector.
                        _Lifecycles._compassCalibration = imageVector;
                    }
                    // The cached or newly built vector is drawn with the photo-direction
                    // description.
                    IconKt.Icon_ww6aTOc(imageVector, TransactorKt.stringResource(R.string.sequence_detail_photo_direction_button_a11y, composer), null, 0L, composer, 0, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 8: {
                ComposerImpl composer = (ComposerImpl)receiver;
                int changed = (Integer)argument;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    TextKt.Text_Nvy7gAk(TransactorKt.stringResource(R.string.sequence_detail_update_sequence_name_label, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 9: {
                ComposerImpl composer = (ComposerImpl)receiver;
                int changed = (Integer)argument;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    TextKt.Text_Nvy7gAk(TransactorKt.stringResource(R.string.sequence_detail_update_sequence_name_placeholder, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 10: {
                ComposerImpl composer = (ComposerImpl)receiver;
                int changed = (Integer)argument;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Unlike the other icons, this one has a null content description, so
                    // accessibility services pass over it, and its tint is the error colour read
                    // from LocalColorScheme through composer.consume.
                    IconKt.Icon_ww6aTOc(DrawableUtils.getLocationOff(), null, null, ((ColorScheme) composer.consume(ColorSchemeKt.LocalColorScheme)).error, composer, 48, 4);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 11: {
                ComposerImpl composer = (ComposerImpl)receiver;
                int changed = (Integer)argument;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    TextKt.Text_Nvy7gAk(TransactorKt.stringResource(R.string.sequence_detail_missing_location_title, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 12: {
                ComposerImpl composer = (ComposerImpl)receiver;
                int changed = (Integer)argument;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    TextKt.Text_Nvy7gAk(TransactorKt.stringResource(R.string.sequence_detail_missing_location_message, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 13: {
                ComposerImpl composer = (ComposerImpl)receiver;
                int changed = (Integer)argument;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Uses the same DrawableUtils.getLocationOff() vector as case 10, but passes
                    // no colour from the scheme and adds the common_missing_location description.
                    IconKt.Icon_ww6aTOc(DrawableUtils.getLocationOff(), TransactorKt.stringResource(R.string.common_missing_location, composer), null, 0L, composer, 0, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 14: {
                ComposerImpl composer = (ComposerImpl)receiver;
                int changed = (Integer)argument;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    TextKt.Text_Nvy7gAk(TransactorKt.stringResource(R.string.sequence_send_sequence_title, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 15: {
                ComposerImpl composer = (ComposerImpl)receiver;
                int changed = (Integer)argument;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    TextKt.Text_Nvy7gAk(TransactorKt.stringResource(R.string.sequence_send_sequence_text, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 16: {
                ComposerImpl composer = (ComposerImpl)receiver;
                int changed = (Integer)argument;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    TextKt.Text_Nvy7gAk(TransactorKt.stringResource(R.string.sequence_detail_app_bar_title, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 17: {
                ComposerImpl composer = (ComposerImpl)receiver;
                int changed = (Integer)argument;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Emits the same sequence_detail_app_bar_title text as case 16; only the
                    // classId differs.
                    TextKt.Text_Nvy7gAk(TransactorKt.stringResource(R.string.sequence_detail_app_bar_title, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 18: {
                ComposerImpl composer = (ComposerImpl)receiver;
                int changed = (Integer)argument;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    TextKt.Text_Nvy7gAk(TransactorKt.stringResource(R.string.sequence_detail_update_photo_location_dialog_title, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 19: {
                ComposerImpl composer = (ComposerImpl)receiver;
                int changed = (Integer)argument;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    TextKt.Text_Nvy7gAk(TransactorKt.stringResource(R.string.sequence_detail_update_photo_location_dialog_description, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 20: {
                ComposerImpl composer = (ComposerImpl)receiver;
                int changed = (Integer)argument;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Icon from _Bitmaps.getUploadFile(), labelled with common_upload_file_a11y.
                    IconKt.Icon_ww6aTOc(_Bitmaps.getUploadFile(), TransactorKt.stringResource(R.string.common_upload_file_a11y, composer), null, 0L, composer, 0, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 21: {
                Scope scope = (Scope)receiver;
                // Builds the repository implementation from three API clients, resolved from the
                // scope in constructor order: SequenceApi, SendSequenceApi, then LoginApi. If Koin
                // cannot resolve one of them, resolve throws and no repository is built.
                return new SequencesRepositoryImpl((SequenceApi)scope.resolve(Reflection.getOrCreateKotlinClass(SequenceApi.class), null, null), (SendSequenceApi)scope.resolve(Reflection.getOrCreateKotlinClass(SendSequenceApi.class), null, null), (LoginApi)scope.resolve(Reflection.getOrCreateKotlinClass(LoginApi.class), null, null));
            }
            case 22: {
                Scope scope = (Scope)receiver;
                // Cases 22 to 25 each wrap one SequencesRepository, resolved as in case 0, in a
                // different use case.
                return new SendSequencesUseCase((SequencesRepository)scope.resolve(Reflection.getOrCreateKotlinClass(SequencesRepository.class), null, null));
            }
            case 23: {
                Scope scope = (Scope)receiver;
                return new CanSendSequencesUseCase((SequencesRepository)scope.resolve(Reflection.getOrCreateKotlinClass(SequencesRepository.class), null, null));
            }
            case 24: {
                Scope scope = (Scope)receiver;
                return new CreateSequenceUseCase((SequencesRepository)scope.resolve(Reflection.getOrCreateKotlinClass(SequencesRepository.class), null, null));
            }
            case 25: {
                Scope scope = (Scope)receiver;
                return new DeleteSequenceUseCase((SequencesRepository)scope.resolve(Reflection.getOrCreateKotlinClass(SequencesRepository.class), null, null));
            }
            case 26: {
                Scope scope = (Scope)receiver;
                // Resolves the five use cases in the ViewModel's parameter order: observe, send,
                // create, delete, then can-send. The arguments must follow the constructor, not
                // the order of the singleOf lines in useCaseModule.
                return new SequencesViewModel((ObserveSequencesUseCase)scope.resolve(Reflection.getOrCreateKotlinClass(ObserveSequencesUseCase.class), null, null), (SendSequencesUseCase)scope.resolve(Reflection.getOrCreateKotlinClass(SendSequencesUseCase.class), null, null), (CreateSequenceUseCase)scope.resolve(Reflection.getOrCreateKotlinClass(CreateSequenceUseCase.class), null, null), (DeleteSequenceUseCase)scope.resolve(Reflection.getOrCreateKotlinClass(DeleteSequenceUseCase.class), null, null), (CanSendSequencesUseCase)scope.resolve(Reflection.getOrCreateKotlinClass(CanSendSequencesUseCase.class), null, null));
            }
            case 27: {
                ComposerImpl composer = (ComposerImpl)receiver;
                int changed = (Integer)argument;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Same skip-or-emit pattern as case 1, here with the
                    // sequences_can_not_send_sequences_empty_title id.
                    TextKt.Text_Nvy7gAk(TransactorKt.stringResource(R.string.sequences_can_not_send_sequences_empty_title, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 28: {
                ComposerImpl composer = (ComposerImpl)receiver;
                int changed = (Integer)argument;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    TextKt.Text_Nvy7gAk(TransactorKt.stringResource(R.string.sequences_can_not_send_sequences_empty_text, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Any classId not matched above, including negatives and values over 28, lands here
            // and emits sequence_delete_sequence_text, the string case 6 uses; it still expects a
            // ComposerImpl receiver and an Integer argument.
            default: {
                ComposerImpl composer = (ComposerImpl)receiver;
                int changed = (Integer)argument;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    TextKt.Text_Nvy7gAk(TransactorKt.stringResource(R.string.sequence_delete_sequence_text, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
