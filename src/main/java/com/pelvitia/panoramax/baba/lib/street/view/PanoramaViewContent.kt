/*
 * Bridges a PLManager into Compose by driving the Composer by hand. In mode 0 it keeps a view
 * factory in the composer's remembered slot. AndroidView calls that factory to build a
 * RelativeLayout, which becomes the manager's view container, then runs the manager's onCreate and
 * installs a touch listener. The listener turns raw MotionEvents into drag state: down and
 * pointer-down call touchesBegan, and moves push the manager's end point (and its start point too,
 * without accelerated scrolling). Up then decides between starting inertia, marking a scroll or
 * clearing the points, all by writing mStartPoint, mEndPoint and the mIsValid* fields directly.
 * Any other mode hands the same manager and composer to PanoramaLifecycle.
 */
package com.pelvitia.panoramax.baba.lib.street.view

import android.content.Context
import android.view.MotionEvent
import android.widget.RelativeLayout
import androidx.compose.runtime.Composer
import androidx.compose.ui.viewinterop.AndroidView
import com.tortelio.PLManager
import com.tortelio.computation.PLMath
import com.tortelio.enumerations.PLTouchEventType
import com.tortelio.ios.NSTimer
import com.pelvitia.panoramax.baba.lib.street.view.component.arrows.ArrowsNode
import timber.log.Timber

/**
 * Called like a composable lambda with the caller's composer and a changed bitmask. Each instance
 * serves one mode, so a screen that needs both the view and the lifecycle creates two instances.
 */
@OptIn(androidx.compose.runtime.InternalComposeApi::class)
class PanoramaViewContent(
  private val manager: PLManager,
  private val mode: Int = 0,
) : kotlin.jvm.functions.Function2<androidx.compose.runtime.Composer, Int, kotlin.Unit> {
  override operator fun invoke(
    composer: Composer,
    changed: Int,
  ) {
    // Mode 0 hosts the panorama view; any other mode runs PanoramaLifecycle for the same manager
    // instead.
    when (mode) {
      0 -> {
        // The body is skipped only when the composer allows it and the changed flags report no
        // change.
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
          // changedInstance compares by identity with the manager seen at the last run and records
          // the current one. Only a different PLManager object counts as changed, not one that is
          // merely equal.
          val managerChanged = composer.changedInstance(manager)
          var factory = composer.rememberedValue()
          // The factory is rebuilt only when the manager instance changes or nothing is remembered
          // yet. Otherwise the stored lambda is reused.
          if (managerChanged || factory === Composer.Empty) {
            // The factory closes over this manager, so rebuilding it for a new manager keeps the
            // container and the touch listener pointed at the right instance.
            factory = {
              context: Context ->
              (
                RelativeLayout(context).also {
                  // Each call of the factory replaces the manager's viewContainer with a fresh
                  // RelativeLayout, and the container is set before onCreate is called.
                  viewContainer ->
                  manager.viewContainer = viewContainer
                  // A failing onCreate is only logged. The container and its touch listener are
                  // still returned, so AndroidView always gets a view.
                  try {
                    manager.onCreate()
                  } catch (t: Throwable) {
                    Timber.e(t)
                  }
                  // Returning false leaves the event unconsumed. That happens until the renderer
                  // exists, while it is stopped, and during a transition.
                  viewContainer.setOnTouchListener { _, event ->
                    if (!manager.mIsRendererCreated) {
                      // A refused ACTION_DOWN leaves the gesture unclaimed, so the later events of
                      // that gesture may never reach this listener.
                      return@setOnTouchListener false
                    }
                    // Once mIsRendererCreated is true, renderer and gestureDetector are read with
                    // !!, so both are expected to be set by then.
                    val renderer = manager.renderer!!
                    if (!renderer.isRunning || manager.mIsValidForTransition) {
                      return@setOnTouchListener false
                    }
                    val gesture = manager.gestureDetector!!
                    // The gesture detector sees every event first. If it consumes the event, none
                    // of the manual touch handling below runs.
                    if (gesture.onTouchEvent(event)) {
                      return@setOnTouchListener true
                    }
                    // ACTION_MASK drops the pointer index bits, so secondary-pointer events match
                    // the POINTER_DOWN and POINTER_UP cases below.
                    when (event.action and MotionEvent.ACTION_MASK) {
                      MotionEvent.ACTION_DOWN -> {
                        manager.touchesBegan(manager.getTouches(event, 1))
                        // Consuming the down event claims the gesture, so the MOVE and UP events
                        // that follow come to this listener.
                        true
                      }
                      // A primary or secondary pointer lifting both end the drag the same way.
                      MotionEvent.ACTION_UP,
                      MotionEvent.ACTION_POINTER_UP,
                      -> {
                        val touches = manager.getTouches(event, 1)
                        // When locked, animating, transitioning or outside the view, the drag is
                        // not applied, but mIsValidForTouch is still cleared.
                        if (!manager.isLocked() && !manager.isValidForCameraAnimation && !manager.mIsValidForTransition && manager.isTouchInView(
                            touches,
                          )
                        ) {
                          // This is a local copy, so the inertia branch can skip the re-basing
                          // below without changing the manager's own flag.
                          var sensorialRotation = manager.mIsValidForSensorialRotation
                          // A field-of-view gesture has just ended, so the points are cleared and
                          // no scroll or inertia starts from it.
                          if (manager.mIsValidForFov) {
                            manager.mIsValidForTouch = false
                            manager.mIsValidForFov = false
                            manager.mStartPoint!!.x = 0f
                            manager.mStartPoint!!.y = 0f
                            manager.mEndPoint!!.x = 0f
                            manager.mEndPoint!!.y = 0f
                          } else if (!manager.executeDefaultAction(
                              touches,
                              PLTouchEventType.PLTouchEventTypeEnded,
                            )
                          ) {
                            // This runs only when executeDefaultAction did not handle the release.
                            // When it did, the points and flags are left alone and only the
                            // sensorial re-basing below may still run.
                            val pointAt = PLManager.getLocationOfFirstTouch(touches)
                            // A release closer than mMinDistanceToEnableDrawing snaps the end back
                            // onto the start, so small jitter counts as no movement.
                            if (PLMath.distanceBetweenPoints(
                                manager.mStartPoint,
                                pointAt,
                              ) >= manager.mMinDistanceToEnableDrawing
                            ) {
                              manager.mEndPoint!!.x = pointAt.x
                              manager.mEndPoint!!.y = pointAt.y
                            } else {
                              manager.mEndPoint!!.setValues(manager.mStartPoint)
                            }
                            if (manager.mIsScrollingEnabled) {
                              // After a snap the start-to-end distance is 0. A jittery release
                              // therefore fails this test unless mMinDistanceToEnableScrolling is
                              // 0 or less, and it lands in the clearing branch.
                              if (PLMath.distanceBetweenPoints(
                                  manager.mStartPoint,
                                  manager.mEndPoint,
                                ) >= manager.mMinDistanceToEnableScrolling
                              ) {
                                if (manager.mIsInertiaEnabled) {
                                  manager.mIsValidForScrolling = true
                                  // A new inertia timer starts only if none is already active, so
                                  // repeated releases do not stack timers.
                                  if (!manager.isLocked() && !manager.mIsValidForInertia && !manager.mIsValidForTransition) {
                                    manager.mIsValidForInertia = true
                                    // The interval is mInertiaInterval divided by the drag length.
                                    // With mInertiaInterval 1 and a 200 px drag it is 0.005, which
                                    // is below the floor, so the step becomes 2 and the period
                                    // 0.01.
                                    var interval =
                                      manager.mInertiaInterval / PLMath.distanceBetweenPoints(
                                        manager.mStartPoint,
                                        manager.mEndPoint,
                                      )
                                    // The interval shrinks as the drag gets longer. It is floored
                                    // at 0.01, and the step grows to make up the difference. For
                                    // example, an interval of 0.002 gives a step of 5 and a 0.01
                                    // timer period.
                                    if (interval < 0.01f) {
                                      manager.mInertiaStepValue = 0.01f / interval
                                      interval = 0.01f
                                    } else {
                                      manager.mInertiaStepValue = 1f
                                    }
                                    // The timer is kept in mInertiaTimer and calls
                                    // manager.onInertia; the start and end points are not cleared
                                    // here.
                                    manager.mInertiaTimer =
                                      NSTimer.scheduledTimerWithTimeInterval(
                                        interval.toDouble(),
                                        {
                                          manager.onInertia()
                                        },
                                        null,
                                      )
                                  }
                                  // Inertia keeps the touch points and skips the sensorial rotation update
                                  sensorialRotation = false
                                } else {
                                  // Without inertia the touch ends at once, but the start and end
                                  // points are kept, unlike in the short-drag branch below.
                                  manager.mIsValidForScrolling = true
                                  manager.mIsValidForTouch = false
                                }
                              } else {
                                // A drag shorter than mMinDistanceToEnableScrolling ends the touch
                                // with both points reset to the origin.
                                manager.mIsValidForTouch = false
                                manager.mStartPoint!!.x = 0f
                                manager.mStartPoint!!.y = 0f
                                manager.mEndPoint!!.x = 0f
                                manager.mEndPoint!!.y = 0f
                              }
                            } else {
                              // With scrolling disabled, every release ends the touch and resets
                              // both points.
                              manager.mIsValidForTouch = false
                              manager.mStartPoint!!.x = 0f
                              manager.mStartPoint!!.y = 0f
                              manager.mEndPoint!!.x = 0f
                              manager.mEndPoint!!.y = 0f
                            }
                          }
                          // Sensorial rotation is re-based only when the release did not hand off
                          // to inertia.
                          if (sensorialRotation) {
                            manager.updateInitialSensorialRotation()
                          }
                        } else {
                          // A rejected release clears only mIsValidForTouch; the start and end
                          // points keep their last values.
                          manager.mIsValidForTouch = false
                        }
                        true
                      }
                      MotionEvent.ACTION_MOVE -> {
                        val touches = manager.getTouches(event, 1)
                        // When mListener is set, it is treated as the ArrowsNode, and its camera's
                        // yaw and pitch drive the arrows hotspot.
                        val listener = manager.mListener
                        if (listener != null) {
                          val arrow = listener as ArrowsNode
                          // The arrows hotspot follows the camera on every move, before the lock
                          // and view checks, so it updates even when the drag itself is ignored.
                          arrow.plManager.getCamera()?.mRotation?.let {
                            arrow.arrowsHotspot.move(it.yaw, it.pitch)
                          }
                        }
                        // These are the same four checks as on release. A locked or animating
                        // camera ignores the drag, but the event is still reported as consumed.
                        if (!manager.isLocked() && !manager.isValidForCameraAnimation &&
                          !manager.mIsValidForTransition &&
                          manager.isTouchInView(touches)
                        ) {
                          // With accelerated scrolling the start stays where the finger went down,
                          // so the start-to-end distance keeps growing through the drag.
                          if (!manager.mIsAcceleratedTouchScrollingEnabled) {
                            // Without accelerated scrolling, the start is moved to the last end on
                            // every move, so each step scrolls by that move's delta rather than
                            // the distance from touch-down.
                            manager.mStartPoint!!.setValues(manager.mEndPoint)
                          }
                          if (!manager.executeDefaultAction(
                              touches,
                              PLTouchEventType.PLTouchEventTypeMoved,
                            )
                          ) {
                            // The end follows the first touch. If executeDefaultAction handled the
                            // move, the end point stays where it was.
                            manager.mEndPoint!!.setValues(PLManager.getLocationOfFirstTouch(touches))
                          }
                        }
                        true
                      }
                      // A second finger going down restarts the touch just as the first finger
                      // does.
                      MotionEvent.ACTION_POINTER_DOWN -> {
                        manager.touchesBegan(manager.getTouches(event, 1))
                        true
                      }
                      else -> false
                    }
                  }
                }
              )
            }
            // Because it is kept in the slot, the same lambda instance is handed to AndroidView on
            // every recomposition until the manager changes.
            composer.updateRememberedValue(factory)
          }
          // The remembered value comes back untyped, hence the cast to the factory type.
          @Suppress("UNCHECKED_CAST")
          AndroidView(factory as (Context) -> RelativeLayout, null, null, composer, 0, 6)
        } else {
          // A skipped run keeps the AndroidView from the previous composition in place, and
          // nothing in this group is rebuilt.
          composer.skipToGroupEnd()
        }
      }
      else -> {
        // The lifecycle side gets the same manager and composer, and shares nothing else with the
        // view branch.
        com.pelvitia.panoramax.baba.lib.street.view.PanoramaLifecycle(
          manager,
          composer,
          1,
        )
      }
    }
  }
}
