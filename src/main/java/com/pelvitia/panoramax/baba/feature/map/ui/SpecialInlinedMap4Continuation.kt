/*
 * Resumes SpecialInlinedMap12.emit: the incoming result is stored first, then the label is
 * flagged, then emit runs with this object.
 */
package com.pelvitia.panoramax.baba.feature.map.ui

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class SpecialInlinedMap4Continuation(
  private val `$owner`: SpecialInlinedMap12,
  continuation: Continuation<Any?>?,
) : ContinuationImpl(continuation) {
  public var label: Int = 0

  public var result: Any? = null

  override fun invokeSuspend(`$result`: Result<Any?>): Any? {
    this.result = `$result`;
    // The sign bit is set on top of the current label, so 0 becomes Integer.MIN_VALUE and 2
    // becomes Integer.MIN_VALUE + 2.
    this.label = this.label or Integer.MIN_VALUE;
    return `$owner`.emit(null, this@SpecialInlinedMap4Continuation)
  }
}
