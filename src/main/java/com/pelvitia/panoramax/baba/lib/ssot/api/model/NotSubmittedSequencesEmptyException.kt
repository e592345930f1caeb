/*
 * Exception whose message says that no sequence is to be sent.
 */
package com.pelvitia.panoramax.baba.lib.ssot.api.model

class NotSubmittedSequencesEmptyException : Exception("No sequence is to be sent")
