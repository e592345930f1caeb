/*
 * Lists six publishing stages as a plain enum that carries no counts.
 */
package com.pelvitia.panoramax.baba.feature.sequence.detail.domain.model

enum class PublishStatus {
  NOT_SUBMITTED,
  WAITING,
  SENDING,
  PUBLISHED,
  FAILURE,
  WAITING_FOR_PROCESS
}
