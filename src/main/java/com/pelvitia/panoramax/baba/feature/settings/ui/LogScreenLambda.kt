/*
 * Runs one of many small suspend handlers for the map, sequence detail, sequences, settings and
 * log screens, chosen by the integer id fixed at construction. Most handlers treat the invoke
 * argument as a FlowCollector and emit a list of state-machine actions, sometimes after calling a
 * callback carried by an effect. Others send an effect to a view model's state machine, call a
 * view-model function, emit a settings event or copy text to the clipboard. The two constructor
 * fields hold whatever a given id needs and are cast back inside its branch, so the id and the
 * objects passed must match or a ClassCastException is thrown. Id 14 builds an id-13 instance
 * itself, which links the confirm-delete effect to the sequences view model's delete function.
 */
package com.pelvitia.panoramax.baba.feature.settings.ui

import android.content.ClipData
import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.Clipboard
import androidx.compose.ui.text.AnnotatedString
import com.pelvitia.panoramax.baba.feature.camera.ui.statemachine.effect.OnStopSequenceEffect
import com.pelvitia.panoramax.baba.feature.map.ui.MapEvent
import com.pelvitia.panoramax.baba.feature.map.ui.statemachine.action.UpdateLocationTrackingAction
import com.pelvitia.panoramax.baba.feature.map.ui.statemachine.action.UpdateUserIdAction
import com.pelvitia.panoramax.baba.feature.map.ui.statemachine.action.UpdateUserInstanceUrlAction
import com.pelvitia.panoramax.baba.feature.map.ui.statemachine.effect.OnRecenterUserLocationEffect
import com.pelvitia.panoramax.baba.feature.map.ui.statemachine.effect.OnUserIdReceivedEffect
import com.pelvitia.panoramax.baba.feature.sequence.detail.ui.SequenceDetailDialogState
import com.pelvitia.panoramax.baba.feature.sequence.detail.ui.SequenceDetailUiState
import com.pelvitia.panoramax.baba.feature.sequence.detail.ui.SequenceDetailViewModel
import com.pelvitia.panoramax.baba.feature.sequence.detail.ui.model.MapStyleUiModel
import com.pelvitia.panoramax.baba.feature.sequence.detail.ui.statemachine.action.AddPhotoSelectedAction
import com.pelvitia.panoramax.baba.feature.sequence.detail.ui.statemachine.action.SequenceDetailAction
import com.pelvitia.panoramax.baba.feature.sequence.detail.ui.statemachine.action.UpdateDialogStateAction
import com.pelvitia.panoramax.baba.feature.sequence.detail.ui.statemachine.action.UpdateMapStyleAction
import com.pelvitia.panoramax.baba.feature.sequence.detail.ui.statemachine.action.UpdateSelectionMultipleAction
import com.pelvitia.panoramax.baba.feature.sequence.detail.ui.statemachine.effect.OnDirectionClickEffect
import com.pelvitia.panoramax.baba.feature.sequence.detail.ui.statemachine.effect.OnMapStyleChangedConfirmEffect
import com.pelvitia.panoramax.baba.feature.sequence.detail.ui.statemachine.effect.OnPhotoDeleteEffect
import com.pelvitia.panoramax.baba.feature.sequence.detail.ui.statemachine.effect.OnPhotoLongClickEffect
import com.pelvitia.panoramax.baba.feature.sequence.detail.ui.statemachine.effect.OnPhotoPickedEffect as SequenceDetailOnPhotoPickedEffect
import com.pelvitia.panoramax.baba.feature.sequence.detail.ui.statemachine.effect.OnUpdatePhotoDirectionEffect
import com.pelvitia.panoramax.baba.feature.sequence.detail.ui.statemachine.effect.OnUpdatePhotoLocationEffect
import com.pelvitia.panoramax.baba.feature.sequences.ui.SequencesDialogState
import com.pelvitia.panoramax.baba.feature.sequences.ui.SequencesViewModel
import com.pelvitia.panoramax.baba.feature.sequences.ui.model.SequenceUiModel
import com.pelvitia.panoramax.baba.feature.sequences.ui.statemachine.action.UpdateCanSendAction
import com.pelvitia.panoramax.baba.feature.sequences.ui.statemachine.action.UpdateDialogStateAction as SequencesUpdateDialogStateAction
import com.pelvitia.panoramax.baba.feature.sequences.ui.statemachine.effect.OnConfirmDeleteSequenceClickEffect
import com.pelvitia.panoramax.baba.feature.sequences.ui.statemachine.effect.OnDeleteSequenceClickEffect
import com.pelvitia.panoramax.baba.feature.sequences.ui.statemachine.effect.OnPhotoPickedEffect
import com.pelvitia.panoramax.baba.feature.settings.domain.model.LayoutDirection
import com.pelvitia.panoramax.baba.feature.settings.ui.model.InstanceUiModel
import com.pelvitia.panoramax.baba.feature.settings.ui.model.LayoutDirectionUiModel
import com.pelvitia.panoramax.baba.feature.settings.ui.statemachine.action.UpdateInstanceAction
import com.pelvitia.panoramax.baba.feature.settings.ui.statemachine.action.UpdateKeepCameraZoomEnabledAction
import com.pelvitia.panoramax.baba.feature.settings.ui.statemachine.action.UpdateLayoutDirectionAction
import com.pelvitia.panoramax.baba.feature.settings.ui.statemachine.effect.OnForumClickEffect
import com.pelvitia.panoramax.baba.feature.settings.ui.statemachine.effect.OnIssueBugClickEffect
import com.pelvitia.panoramax.baba.feature.settings.ui.statemachine.effect.OnIssueFeatureClickEffect
import com.pelvitia.panoramax.baba.feature.settings.ui.statemachine.effect.OnSendOnlyWifiReceivedEffect
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collectLatest

/**
 * Suspend block shared by several screens; [id] selects the block to run.
 * Blocks run by a flow builder get their [FlowCollector] as the argument of [invoke],
 * blocks taking a string get it the same way.
 */
class LogScreenLambda(private val id: Int, val logViewModel: Any?, val goBack: Any?) :
	suspend (Any?) -> Unit {

	/**
	 * Leaves logViewModel null, so it only suits ids whose branch reads goBack and the invoke
	 * argument but never logViewModel, such as 13 or 22.
	 */
	constructor(id: Int, goBack: Any?) : this(id, null, goBack)

	/**
	 * Casts to generic types such as List<Uri> or FlowCollector<Any?> cannot check element types
	 * at runtime, so a wrong element type fails only later, where an element is used.
	 */
	@Suppress("UNCHECKED_CAST")
	override suspend fun invoke(receiver: Any?) {
		// Any id outside 0 to 28 falls into the else branch rather than failing at once, and then
		// fails on its cast if goBack is not the expected effect.
		when (this.id) {
			0 -> {
				val viewModel: LogViewModel = this.logViewModel as LogViewModel
				val closeScreen: Function0<Unit> = this.goBack as Function0<Unit>
				// Suspends for as long as the event flow keeps collecting, and calls closeScreen
				// for every event whatever its value.
				viewModel.event.collectLatest { closeScreen() }
			}

			1 -> {
				val `$this$collect`: FlowCollector<Any?> = receiver as FlowCollector<Any?>
				val onGranted: OnRecenterUserLocationEffect = this.goBack as OnRecenterUserLocationEffect
				// The permission request goes out through the effect's onEvent before the action
				// that turns on location tracking is emitted.
				onGranted.onEvent.invoke(MapEvent.AskForPermission)
				`$this$collect`.emit(listOf(UpdateLocationTrackingAction(true)))
			}

			2 -> {
				val `$this$collect`: FlowCollector<Any?> = receiver as FlowCollector<Any?>
				val userId: OnUserIdReceivedEffect = this.goBack as OnUserIdReceivedEffect
				// As in most branches here, each emission is a list, so one effect can produce
				// zero, one or several actions at once.
				`$this$collect`.emit(listOf(UpdateUserIdAction(userId.userId)))
			}

			3 -> {
				val `$this$collect`: FlowCollector<Any?> = receiver as FlowCollector<Any?>
				val userInstanceUrl: OnUserIdReceivedEffect = this.goBack as OnUserIdReceivedEffect
				`$this$collect`.emit(listOf(UpdateUserInstanceUrlAction(userInstanceUrl.userId)))
			}

			4 -> {
				val viewModel: SequenceDetailViewModel = this.logViewModel as SequenceDetailViewModel
				val uris: List<Uri> = this.goBack as List<Uri>
				// The function reference lets the effect handler call addPhotos later with the
				// picked uris instead of this branch calling it directly.
				viewModel.stateMachine.send(
					SequenceDetailOnPhotoPickedEffect(
						uris,
						viewModel.addPhotos::invoke
					)
				)
			}

			5 -> {
				val `$this$collect`: FlowCollector<Any?> = receiver as FlowCollector<Any?>
				val uiState: SequenceDetailUiState = this.goBack as SequenceDetailUiState
				// Error and Loading states emit nothing, so the collector gets no action and no
				// dialog opens.
				when (uiState) {
					is SequenceDetailUiState.Error -> Unit

					is SequenceDetailUiState.Loading -> Unit

					is SequenceDetailUiState.Loaded -> {
						// Chooses the dialog by comparing the selection with the sequence size.
						// For example, 5 photos with 5 selected opens DeleteSequence, while 3 of 5
						// selected opens DeletePhotos.
						if (uiState.sequence.totalPhotos == uiState.photoIdsSelected.size) {
							`$this$collect`.emit(
								listOf(UpdateDialogStateAction(SequenceDetailDialogState.DeleteSequence))
							)
						} else {
							`$this$collect`.emit(
								listOf(UpdateDialogStateAction(SequenceDetailDialogState.DeletePhotos))
							)
						}
					}
				}
			}

			6 -> {
				val `$this$collect`: FlowCollector<Any?> = receiver as FlowCollector<Any?>
				val effect: OnDirectionClickEffect = this.goBack as OnDirectionClickEffect
				// The dialog state carries the photo id, direction and position so the direction
				// dialog opens with the photo's current values.
				`$this$collect`.emit(
					listOf(
						UpdateDialogStateAction(
							SequenceDetailDialogState.Direction(effect.photoId, effect.direction, effect.latLng)
						)
					)
				)
			}

			7 -> {
				val `$this$collect`: FlowCollector<Any?> = receiver as FlowCollector<Any?>
				val effect: OnMapStyleChangedConfirmEffect = this.goBack as OnMapStyleChangedConfirmEffect
				// Closed is emitted before the map style callback runs, so the dialog is dismissed
				// even if that callback later suspends for a long time.
				`$this$collect`.emit(listOf(UpdateDialogStateAction(SequenceDetailDialogState.Closed)))
				effect.mapStyleChanged.invoke(effect.mapStyle)
			}

			8 -> {
				val `$this$collect`: FlowCollector<Any?> = receiver as FlowCollector<Any?>
				val mapStyle: MapStyleUiModel =
					(this.goBack as OnStopSequenceEffect).stopRecording as MapStyleUiModel
				`$this$collect`.emit(listOf(UpdateMapStyleAction(mapStyle)))
			}

			9 -> {
				val `$this$collect`: FlowCollector<Any?> = receiver as FlowCollector<Any?>
				val effect: OnPhotoDeleteEffect = this.goBack as OnPhotoDeleteEffect
				// Both actions travel in one list, in this order, so the photo is already selected
				// by the time the DeletePhotos dialog state is applied.
				`$this$collect`.emit(
					listOf<SequenceDetailAction>(
						AddPhotoSelectedAction(effect.photoId),
						UpdateDialogStateAction(SequenceDetailDialogState.DeletePhotos)
					)
				)
			}

			10 -> {
				val `$this$collect`: FlowCollector<Any?> = receiver as FlowCollector<Any?>
				val effect: OnPhotoLongClickEffect = this.goBack as OnPhotoLongClickEffect
				// Long press switches to multiple selection and makes the pressed photo its first
				// selected item.
				`$this$collect`.emit(
					listOf<SequenceDetailAction>(
						UpdateSelectionMultipleAction(true),
						AddPhotoSelectedAction(effect.photoId)
					)
				)
			}

			11 -> {
				val `$this$collect`: FlowCollector<Any?> = receiver as FlowCollector<Any?>
				val effect: OnUpdatePhotoDirectionEffect = this.goBack as OnUpdatePhotoDirectionEffect
				// The update callback runs before the dialog closes. If it throws, Closed is never
				// emitted and the dialog stays open.
				effect.updatePhotoDirection.invoke(effect.photoId, effect.direction)
				`$this$collect`.emit(listOf(UpdateDialogStateAction(SequenceDetailDialogState.Closed)))
			}

			12 -> {
				val `$this$collect`: FlowCollector<Any?> = receiver as FlowCollector<Any?>
				val effect: OnUpdatePhotoLocationEffect = this.goBack as OnUpdatePhotoLocationEffect
				// Same order as id 11: update the location first, then close the dialog.
				effect.updatePhotoLocation.invoke(effect.photoId, effect.latLng)
				`$this$collect`.emit(listOf(UpdateDialogStateAction(SequenceDetailDialogState.Closed)))
			}

			13 -> {
				val sequenceId: String = receiver as String
				val viewModel: SequencesViewModel = this.goBack as SequencesViewModel
				// Unlike id 14, the sequence id arrives as the invoke argument and the view model
				// sits in goBack.
				viewModel.deleteSequence.invoke(sequenceId)
			}

			14 -> {
				val viewModel: SequencesViewModel = this.logViewModel as SequencesViewModel
				val sequenceId: String = this.goBack as String
				// The id-13 instance passed here becomes the effect's onDeleteSequence, so id 18
				// calling it with a sequence id ends in viewModel.deleteSequence.
				viewModel.stateMachine.send(
					OnConfirmDeleteSequenceClickEffect(sequenceId, LogScreenLambda(13, viewModel))
				)
			}

			15 -> {
				val viewModel: SequencesViewModel = this.logViewModel as SequencesViewModel
				val uris: List<Uri> = this.goBack as List<Uri>
				// createSequence is passed as a function reference. Id 20 later invokes the
				// effect's callback with the same uris and then emits an empty list.
				viewModel.stateMachine.send(
					OnPhotoPickedEffect(uris, viewModel.createSequence::invoke)
				)
			}

			16 -> {
				val viewModel: SequencesViewModel = this.logViewModel as SequencesViewModel
				val sequence: SequenceUiModel = this.goBack as SequenceUiModel
				// Only sends the effect. Id 19 turns it into the DeleteSequence dialog state
				// carrying the chosen sequence.
				viewModel.stateMachine.send(OnDeleteSequenceClickEffect(sequence))
			}

			17 -> {
				val `$this$collect`: FlowCollector<Any?> = receiver as FlowCollector<Any?>
				val canSend: OnSendOnlyWifiReceivedEffect = this.goBack as OnSendOnlyWifiReceivedEffect
				// The effect's enabled flag is forwarded unchanged as the can-send value.
				`$this$collect`.emit(listOf(UpdateCanSendAction(canSend.enabled)))
			}

			18 -> {
				val `$this$collect`: FlowCollector<Any?> = receiver as FlowCollector<Any?>
				val effect: OnConfirmDeleteSequenceClickEffect = this.goBack as OnConfirmDeleteSequenceClickEffect
				// Deleting is emitted before the delete callback runs and Closed after it returns,
				// so the dialog shows progress for the duration of the call. If the call throws,
				// Closed is not emitted.
				`$this$collect`.emit(listOf(SequencesUpdateDialogStateAction(SequencesDialogState.Deleting)))
				effect.onDeleteSequence.invoke(effect.sequenceId)
				`$this$collect`.emit(listOf(SequencesUpdateDialogStateAction(SequencesDialogState.Closed)))
			}

			19 -> {
				val `$this$collect`: FlowCollector<Any?> = receiver as FlowCollector<Any?>
				val effect: OnDeleteSequenceClickEffect = this.goBack as OnDeleteSequenceClickEffect
				`$this$collect`.emit(
					listOf(
						SequencesUpdateDialogStateAction(
							SequencesDialogState.DeleteSequence(effect.sequence)
						)
					)
				)
			}

			20 -> {
				val `$this$collect`: FlowCollector<Any?> = receiver as FlowCollector<Any?>
				val effect: OnPhotoPickedEffect = this.goBack as OnPhotoPickedEffect
				effect.onUploadFile.invoke(effect.uris)
				// Emits an empty list, so the collector still receives an emission but no action
				// is applied.
				`$this$collect`.emit(emptyList<Any>())
			}

			21 -> {
				val model: LayoutDirectionUiModel = this.goBack as LayoutDirectionUiModel
				val viewModel: SettingsViewModel = this.logViewModel as SettingsViewModel
				// Maps the UI model to the domain enum. The exhaustive when stops compiling if
				// either enum gains a value that is not mapped here.
				viewModel.updateLayoutDirection.invoke(
					when (model) {
						LayoutDirectionUiModel.LTR -> LayoutDirection.LTR
						LayoutDirectionUiModel.RTL -> LayoutDirection.RTL
					}
				)
			}

			22 -> {
				val url: String = receiver as String
				val viewModel: SettingsViewModel = this.goBack as SettingsViewModel
				// The invoke argument is the url to open, and the view model is read from goBack.
				viewModel._event.emit(SettingsEvent.OpenBrowser(url))
			}

			23 -> {
				val selectedText: MutableState<AnnotatedString> =
					this.goBack as MutableState<AnnotatedString>
				val clipboard: Clipboard = this.logViewModel as Clipboard
				// ClipData.newPlainText takes a label first and the text second. The
				// AnnotatedString is passed as a CharSequence, and the value is read at call time,
				// so whatever text is currently selected is copied.
				clipboard.nativeClipboard.setPrimaryClip(
					ClipData.newPlainText(
						"text/plain",
						selectedText.value
					)
				)
			}

			24 -> {
				val `$this$collect`: FlowCollector<Any?> = receiver as FlowCollector<Any?>
				val effect: OnForumClickEffect = this.goBack as OnForumClickEffect
				// Opens the forum page through the effect's open callback, then emits an empty
				// list because no state changes.
				effect.open.invoke("https://forum.geocommuns.fr")
				`$this$collect`.emit(emptyList<Any>())
			}

			25 -> {
				val `$this$collect`: FlowCollector<Any?> = receiver as FlowCollector<Any?>
				val instanceUiModel: InstanceUiModel =
					(this.goBack as OnStopSequenceEffect).stopRecording as InstanceUiModel
				// Wraps the instance read from the effect in an UpdateInstanceAction for the
				// settings state machine.
				`$this$collect`.emit(listOf(UpdateInstanceAction(instanceUiModel)))
			}

			26 -> {
				val `$this$collect`: FlowCollector<Any?> = receiver as FlowCollector<Any?>
				val effect: OnIssueBugClickEffect = this.goBack as OnIssueBugClickEffect
				// Opens the bug-report form through the effect's callback, and the empty list
				// leaves the settings state unchanged.
				effect.open.invoke("https://issues.example/app/-/issues/new?issuable_template=bug#")
				`$this$collect`.emit(emptyList<Any>())
			}

			27 -> {
				val `$this$collect`: FlowCollector<Any?> = receiver as FlowCollector<Any?>
				val effect: OnIssueFeatureClickEffect = this.goBack as OnIssueFeatureClickEffect
				// Same as id 26, but opens the feature-request form instead.
				effect.open.invoke("https://issues.example/app/-/issues/new?issuable_template=feature#")
				`$this$collect`.emit(emptyList<Any>())
			}

			28 -> {
				val `$this$collect`: FlowCollector<Any?> = receiver as FlowCollector<Any?>
				val keepZoom: OnSendOnlyWifiReceivedEffect = this.goBack as OnSendOnlyWifiReceivedEffect
				// Forwards the effect's enabled flag as the keep-camera-zoom setting.
				`$this$collect`.emit(listOf(UpdateKeepCameraZoomEnabledAction(keepZoom.enabled)))
			}

			else -> {
				val `$this$collect`: FlowCollector<Any?> = receiver as FlowCollector<Any?>
				val layoutDirection: LayoutDirection =
					(this.goBack as OnStopSequenceEffect).stopRecording as LayoutDirection
				// Inverse of the mapping in id 21: turns the domain layout direction back into the
				// UI model before emitting it.
				`$this$collect`.emit(
					listOf(
						UpdateLayoutDirectionAction(
							when (layoutDirection) {
								LayoutDirection.LTR -> LayoutDirectionUiModel.LTR
								LayoutDirection.RTL -> LayoutDirectionUiModel.RTL
							}
						)
					)
				)
			}
		}
	}
}
