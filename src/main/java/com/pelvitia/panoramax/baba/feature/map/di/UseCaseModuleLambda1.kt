/*
 * Holds, in one Function2, the bodies of the map and sequence-detail dependency definitions and of
 * several small composable contents, with classId choosing which body an instance runs. Definition
 * branches take a Koin Scope and a ParametersHolder, pull each constructor argument from the scope
 * by class with no qualifier and no parameters, and return the new object. Repository branches (3
 * and 16) build from API objects, use case branches build from one repository, and view model
 * branches (11 and 28) build from use cases, so all of those definitions must be registered before
 * a view model is requested. Composable branches take a Composer and change flags and return Unit.
 */
package com.pelvitia.panoramax.baba.feature.map.di

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.CloseFullscreen
import androidx.compose.material.icons.outlined.OpenInFull
import androidx.compose.material.icons.outlined.Tune
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.SavedStateHandle

import com.pelvitia.panoramax.baba.R
import com.pelvitia.panoramax.baba.feature.map.domain.repository.MapRepository
import com.pelvitia.panoramax.baba.feature.map.domain.usecase.GetPhotoUseCase
import com.pelvitia.panoramax.baba.feature.map.domain.usecase.ObserveLayersPanoramaxVisibleUseCase
import com.pelvitia.panoramax.baba.feature.map.domain.usecase.ObserveMapStyleUseCase
import com.pelvitia.panoramax.baba.feature.map.domain.usecase.ObserveSequencesUseCase
import com.pelvitia.panoramax.baba.feature.map.domain.usecase.ObserveUserIdUseCase
import com.pelvitia.panoramax.baba.feature.map.domain.usecase.ObserveUserInstanceUrlUseCase
import com.pelvitia.panoramax.baba.feature.map.domain.usecase.SetLayersPanoramaxVisibleUseCase
import com.pelvitia.panoramax.baba.feature.map.domain.usecase.SetMapStyleUseCase
import com.pelvitia.panoramax.baba.feature.map.repository.MapRepositoryImpl
import com.pelvitia.panoramax.baba.feature.map.ui.MapViewModel
import com.pelvitia.panoramax.baba.feature.sequence.detail.data.repository.SequenceDetailRepositoryImpl
import com.pelvitia.panoramax.baba.feature.sequence.detail.domain.repository.SequenceDetailRepository
import com.pelvitia.panoramax.baba.feature.sequence.detail.domain.usecase.AddPhotosUseCase
import com.pelvitia.panoramax.baba.feature.sequence.detail.domain.usecase.DeletePhotosUseCase
import com.pelvitia.panoramax.baba.feature.sequence.detail.domain.usecase.DeleteSequenceUseCase
import com.pelvitia.panoramax.baba.feature.sequence.detail.domain.usecase.ObservePhotosUseCase
import com.pelvitia.panoramax.baba.feature.sequence.detail.domain.usecase.ObserveSequenceDetailUseCase
import com.pelvitia.panoramax.baba.feature.sequence.detail.domain.usecase.SendSequenceUseCase
import com.pelvitia.panoramax.baba.feature.sequence.detail.domain.usecase.UpdatePhotoDirectionUseCase
import com.pelvitia.panoramax.baba.feature.sequence.detail.domain.usecase.UpdatePhotoLocationUseCase
import com.pelvitia.panoramax.baba.feature.sequence.detail.domain.usecase.UpdateSequenceNameUseCase
import com.pelvitia.panoramax.baba.feature.sequence.detail.ui.SequenceDetailViewModel
import com.pelvitia.panoramax.baba.lib.login.api.api.LoginApi
import com.pelvitia.panoramax.baba.lib.ssot.api.api.AccountApi
import com.pelvitia.panoramax.baba.lib.ssot.api.api.MapSettingsApi
import com.pelvitia.panoramax.baba.lib.ssot.api.api.PhotoApi
import com.pelvitia.panoramax.baba.lib.ssot.api.api.SendSequenceApi
import com.pelvitia.panoramax.baba.lib.ssot.api.api.SequenceApi

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Shared body of Koin definitions and small composable contents, selected by [classId].
 * Composable contents are compiled to take a composer and change flags, and are invoked that way.
 */
class UseCaseModuleLambda1(val classId: Int) : Function2<Any?, Any?, Any?> {
  /**
   * Each branch casts p1 and p2 to the kinds it expects, so pairing a classId with the wrong
   * argument kind fails with ClassCastException on the first cast; for example, a Composer passed
   * with classId 0 fails this way. Because classId is a val, one instance always runs the same
   * branch.
   */
  @Suppress("UNCHECKED_CAST")
  override fun invoke(p1: Any?, p2: Any?): Any? {
    // Values 0 through 28 have their own branches; any other value, such as 29 or -1, falls to
    // else and renders text.
    when (classId) {
      0 -> {
        val scope: Scope = p1 as Scope
        val parameters: ParametersHolder = p2 as ParametersHolder
        // Same construction as the first single in useCaseModule. The repository is looked up by
        // the MapRepository interface, while case 3 returns a MapRepositoryImpl.
        return ObserveSequencesUseCase(scope.get(MapRepository::class, null, null))
      }
      1 -> {
        val composer: Composer = p1 as Composer
        val changed: Int = p2 as Int
        // The lambda is cast to a plain two-argument function and called with the composer and
        // flags received in p1 and p2, which lets this Function2 instance stand in for composable
        // content.
        val content: @Composable () -> Unit = {
          Text(stringResource(R.string.login_token_error_dialog_title))
        }
        (content as (Composer, Int) -> Unit).invoke(composer, changed)
        // Returning Unit fills the Any? result for composable branches; only definition branches
        // return a built object.
        return Unit
      }
      2 -> {
        val composer: Composer = p1 as Composer
        val changed: Int = p2 as Int
        // Same pattern as case 1, with the login token error dialog's description string looked up
        // through the current composition's resources.
        val content: @Composable () -> Unit = {
          Text(stringResource(R.string.login_token_error_dialog_description))
        }
        (content as (Composer, Int) -> Unit).invoke(composer, changed)
        return Unit
      }
      3 -> {
        val scope: Scope = p1 as Scope
        val parameters: ParametersHolder = p2 as ParametersHolder
        // Arguments are positional: SequenceApi, PhotoApi, MapSettingsApi, AccountApi, then
        // LoginApi, so any edit must keep the constructor's order.
        return MapRepositoryImpl(scope.get(SequenceApi::class, null, null), scope.get(PhotoApi::class, null, null), scope.get(MapSettingsApi::class, null, null), scope.get(AccountApi::class, null, null), scope.get(LoginApi::class, null, null))
      }
      4 -> {
        val scope: Scope = p1 as Scope
        val parameters: ParametersHolder = p2 as ParametersHolder
        // Cases 4 to 10 each wrap the MapRepository from the scope and match the single
        // definitions in useCaseModule one to one.
        return GetPhotoUseCase(scope.get(MapRepository::class, null, null))
      }
      5 -> {
        val scope: Scope = p1 as Scope
        val parameters: ParametersHolder = p2 as ParametersHolder
        return ObserveMapStyleUseCase(scope.get(MapRepository::class, null, null))
      }
      6 -> {
        val scope: Scope = p1 as Scope
        val parameters: ParametersHolder = p2 as ParametersHolder
        return SetMapStyleUseCase(scope.get(MapRepository::class, null, null))
      }
      7 -> {
        val scope: Scope = p1 as Scope
        val parameters: ParametersHolder = p2 as ParametersHolder
        return ObserveUserIdUseCase(scope.get(MapRepository::class, null, null))
      }
      8 -> {
        val scope: Scope = p1 as Scope
        val parameters: ParametersHolder = p2 as ParametersHolder
        return ObserveUserInstanceUrlUseCase(scope.get(MapRepository::class, null, null))
      }
      9 -> {
        val scope: Scope = p1 as Scope
        val parameters: ParametersHolder = p2 as ParametersHolder
        return SetLayersPanoramaxVisibleUseCase(scope.get(MapRepository::class, null, null))
      }
      10 -> {
        val scope: Scope = p1 as Scope
        val parameters: ParametersHolder = p2 as ParametersHolder
        return ObserveLayersPanoramaxVisibleUseCase(scope.get(MapRepository::class, null, null))
      }
      11 -> {
        val scope: Scope = p1 as Scope
        val parameters: ParametersHolder = p2 as ParametersHolder
        // The eight use cases are passed in the same order as the named arguments in
        // useCaseModule's viewModel block: observe sequences, get photo, observe map style,
        // observe layer visibility, user id, instance URL, then the two setters.
        return MapViewModel(scope.get(ObserveSequencesUseCase::class, null, null), scope.get(GetPhotoUseCase::class, null, null), scope.get(ObserveMapStyleUseCase::class, null, null), scope.get(ObserveLayersPanoramaxVisibleUseCase::class, null, null), scope.get(ObserveUserIdUseCase::class, null, null), scope.get(ObserveUserInstanceUrlUseCase::class, null, null), scope.get(SetMapStyleUseCase::class, null, null), scope.get(SetLayersPanoramaxVisibleUseCase::class, null, null))
      }
      12 -> {
        val composer: Composer = p1 as Composer
        val changed: Int = p2 as Int
        // The null content description means the icon carries no label for accessibility services;
        // cases 13 and 14 do the same with other outlined icons.
        val content: @Composable () -> Unit = {
          Icon(Icons.Outlined.CloseFullscreen, null)
        }
        (content as (Composer, Int) -> Unit).invoke(composer, changed)
        return Unit
      }
      13 -> {
        val composer: Composer = p1 as Composer
        val changed: Int = p2 as Int
        val content: @Composable () -> Unit = {
          Icon(Icons.Outlined.OpenInFull, null)
        }
        (content as (Composer, Int) -> Unit).invoke(composer, changed)
        return Unit
      }
      14 -> {
        val composer: Composer = p1 as Composer
        val changed: Int = p2 as Int
        val content: @Composable () -> Unit = {
          Icon(Icons.Outlined.Tune, null)
        }
        (content as (Composer, Int) -> Unit).invoke(composer, changed)
        return Unit
      }
      15 -> {
        val composer: Composer = p1 as Composer
        val changed: Int = p2 as Int
        // The box has no content; the first dp value sets its width to 32 and the second sets its
        // height to 4.
        val content: @Composable () -> Unit = {
          Box(Modifier.size(32.dp, 4.dp))
        }
        (content as (Composer, Int) -> Unit).invoke(composer, changed)
        return Unit
      }
      16 -> {
        val scope: Scope = p1 as Scope
        val parameters: ParametersHolder = p2 as ParametersHolder
        // Unlike case 3, this repository takes SendSequenceApi and no AccountApi. Its positional
        // order is SequenceApi, SendSequenceApi, PhotoApi, LoginApi, then MapSettingsApi.
        return SequenceDetailRepositoryImpl(scope.get(SequenceApi::class, null, null), scope.get(SendSequenceApi::class, null, null), scope.get(PhotoApi::class, null, null), scope.get(LoginApi::class, null, null), scope.get(MapSettingsApi::class, null, null))
      }
      17 -> {
        val scope: Scope = p1 as Scope
        val parameters: ParametersHolder = p2 as ParametersHolder
        // Cases 17 to 27 each wrap the SequenceDetailRepository resolved from the scope, one use
        // case per case.
        return DeleteSequenceUseCase(scope.get(SequenceDetailRepository::class, null, null))
      }
      18 -> {
        val scope: Scope = p1 as Scope
        val parameters: ParametersHolder = p2 as ParametersHolder
        return AddPhotosUseCase(scope.get(SequenceDetailRepository::class, null, null))
      }
      19 -> {
        val scope: Scope = p1 as Scope
        val parameters: ParametersHolder = p2 as ParametersHolder
        return ObserveSequenceDetailUseCase(scope.get(SequenceDetailRepository::class, null, null))
      }
      20 -> {
        val scope: Scope = p1 as Scope
        val parameters: ParametersHolder = p2 as ParametersHolder
        return UpdateSequenceNameUseCase(scope.get(SequenceDetailRepository::class, null, null))
      }
      21 -> {
        val scope: Scope = p1 as Scope
        val parameters: ParametersHolder = p2 as ParametersHolder
        return DeletePhotosUseCase(scope.get(SequenceDetailRepository::class, null, null))
      }
      22 -> {
        val scope: Scope = p1 as Scope
        val parameters: ParametersHolder = p2 as ParametersHolder
        return SendSequenceUseCase(scope.get(SequenceDetailRepository::class, null, null))
      }
      23 -> {
        val scope: Scope = p1 as Scope
        val parameters: ParametersHolder = p2 as ParametersHolder
        return UpdatePhotoLocationUseCase(scope.get(SequenceDetailRepository::class, null, null))
      }
      24 -> {
        val scope: Scope = p1 as Scope
        val parameters: ParametersHolder = p2 as ParametersHolder
        // The name is written in full because this ObserveMapStyleUseCase has the same simple name
        // as the imported map one. It is a distinct class built on SequenceDetailRepository, so
        // Koin keys the two apart by class.
        return com.pelvitia.panoramax.baba.feature.sequence.detail.domain.usecase.ObserveMapStyleUseCase(scope.get(SequenceDetailRepository::class, null, null))
      }
      25 -> {
        val scope: Scope = p1 as Scope
        val parameters: ParametersHolder = p2 as ParametersHolder
        // Written in full for the same reason as case 24, so that it is kept apart from the map
        // feature's SetMapStyleUseCase.
        return com.pelvitia.panoramax.baba.feature.sequence.detail.domain.usecase.SetMapStyleUseCase(scope.get(SequenceDetailRepository::class, null, null))
      }
      26 -> {
        val scope: Scope = p1 as Scope
        val parameters: ParametersHolder = p2 as ParametersHolder
        return UpdatePhotoDirectionUseCase(scope.get(SequenceDetailRepository::class, null, null))
      }
      27 -> {
        val scope: Scope = p1 as Scope
        val parameters: ParametersHolder = p2 as ParametersHolder
        return ObservePhotosUseCase(scope.get(SequenceDetailRepository::class, null, null))
      }
      28 -> {
        val scope: Scope = p1 as Scope
        val parameters: ParametersHolder = p2 as ParametersHolder
        // Twelve arguments are passed, starting with a SavedStateHandle that must be resolvable in
        // the scope where the view model is created. They are followed by the eleven use cases of
        // cases 17 to 27 in constructor order, with both map style use cases named in full.
        return SequenceDetailViewModel(scope.get(SavedStateHandle::class, null, null), scope.get(ObserveSequenceDetailUseCase::class, null, null), scope.get(ObservePhotosUseCase::class, null, null), scope.get(UpdatePhotoLocationUseCase::class, null, null), scope.get(UpdatePhotoDirectionUseCase::class, null, null), scope.get(DeletePhotosUseCase::class, null, null), scope.get(DeleteSequenceUseCase::class, null, null), scope.get(SendSequenceUseCase::class, null, null), scope.get(com.pelvitia.panoramax.baba.feature.sequence.detail.domain.usecase.ObserveMapStyleUseCase::class, null, null), scope.get(com.pelvitia.panoramax.baba.feature.sequence.detail.domain.usecase.SetMapStyleUseCase::class, null, null), scope.get(AddPhotosUseCase::class, null, null), scope.get(UpdateSequenceNameUseCase::class, null, null))
      }
      else -> {
        // Any classId outside 0 to 28 lands here and shows the title string for a sequence that
        // can not be sent.
        val composer: Composer = p1 as Composer
        val changed: Int = p2 as Int
        val content: @Composable () -> Unit = {
          Text(stringResource(R.string.sequence_can_not_send_sequence_title))
        }
        (content as (Composer, Int) -> Unit).invoke(composer, changed)
        return Unit
      }
    }
  }
}
