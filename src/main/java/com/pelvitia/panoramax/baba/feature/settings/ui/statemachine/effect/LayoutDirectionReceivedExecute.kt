package com.pelvitia.panoramax.baba.feature.settings.ui.statemachine.effect

import com.pelvitia.panoramax.baba.feature.settings.domain.model.LayoutDirection
import com.pelvitia.panoramax.baba.feature.settings.ui.model.LayoutDirectionUiModel
import com.pelvitia.panoramax.baba.feature.settings.ui.statemachine.action.UpdateLayoutDirectionAction

import kotlinx.coroutines.flow.FlowCollector

class LayoutDirectionReceivedExecute(private val layoutDirection: LayoutDirection) {
    suspend operator fun invoke(collector: FlowCollector<List<UpdateLayoutDirectionAction>>) {
        // This when has no else branch, so a new LayoutDirection value fails compilation until it
        // is mapped here.
        val layoutDirectionUiModel = when(layoutDirection){
            LayoutDirection.LTR -> LayoutDirectionUiModel.LTR
            LayoutDirection.RTL -> LayoutDirectionUiModel.RTL
        }
        collector.emit(listOf(UpdateLayoutDirectionAction(layoutDirectionUiModel)))
    }
}
