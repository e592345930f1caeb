/*
 * Publication states; NOT_SUBMITTED matches the text default of the photo table's publish_status
 * column.
 */
package com.pelvitia.panoramax.baba.lib.ssot.api.model

enum class PublishStatusDso {
    NOT_SUBMITTED,
    WAITING,
    SENDING,
    PUBLISHED,
    FAILURE,
    WAITING_FOR_PROCESS,
}
