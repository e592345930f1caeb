/*
 * A flat set of publish states a status pill can display, with no photo counts.
 */
package com.pelvitia.panoramax.baba.core.ui.model

/**
 * A publish state as the status pill shows it.
 */
enum class PublishStatusUiModel {
    NOT_SUBMITTED,
    WAITING,
    SENDING,
    PUBLISHED,
    FAILURE,
    WAITING_FOR_PROCESS,
}
