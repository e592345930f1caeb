/*
 * Plain enum of sequence publish states; its values carry no photo counts.
 */
package com.pelvitia.panoramax.baba.feature.sequences.domain.model

enum class PublishStatus {
    NOT_SUBMITTED,
    WAITING,
    SENDING,
    PUBLISHED,
    FAILURE,
    WAITING_FOR_PROCESS
}
