// Stand-in for the com.tortelio panorama renderer (not served by any registry): the panorama view's manager. It holds
// the panorama, its renderer state, the touch and inertia state the project's touch handler reads and writes, and the
// listener; it dispatches a tap on a hotspot to that hotspot. It draws nothing.
package com.tortelio;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.tortelio.enumerations.PLTouchEventType;
import com.tortelio.hotspots.PLIHotspot;
import com.tortelio.ios.NSTimer;
import com.tortelio.structs.PLPoint;

import java.util.ArrayList;
import java.util.List;

public class PLManager
{
	private final Context context;
	private ViewGroup viewContainer;
	private PLRenderer renderer;
	private GestureDetector gestureDetector;
	private PLPanoramaBase panorama;

	public Object mListener;

	public boolean mIsRendererCreated;
	public boolean mIsValidForTransition;
	public boolean mIsValidForSensorialRotation;
	public boolean mIsValidForFov;
	public boolean mIsValidForTouch;
	public boolean mIsValidForScrolling;
	public boolean mIsValidForInertia;
	public boolean mIsScrollingEnabled = true;
	public boolean mIsInertiaEnabled = true;
	public boolean mIsAcceleratedTouchScrollingEnabled;

	public PLPoint mStartPoint = new PLPoint(0.0f, 0.0f);
	public PLPoint mEndPoint = new PLPoint(0.0f, 0.0f);
	public float mMinDistanceToEnableDrawing = 8.0f;
	public float mMinDistanceToEnableScrolling = 50.0f;
	public float mInertiaInterval = 3.0f;
	public float mInertiaStepValue = 1.0f;
	public NSTimer mInertiaTimer;

	public PLManager(Context context)
	{
		this.context = context;
	}

	/** The manager that was given this view container, or null. */
	public static PLManager of(View viewContainer)
	{
		Object tag = viewContainer.getTag();
		return tag instanceof PLManager ? (PLManager) tag : null;
	}

	public ViewGroup getViewContainer()
	{
		return viewContainer;
	}

	public void setViewContainer(ViewGroup viewContainer)
	{
		this.viewContainer = viewContainer;
		viewContainer.setTag(this);
	}

	public void onCreate()
	{
		if (viewContainer == null) throw new IllegalStateException("The view container must be set before onCreate");
		renderer = new PLRenderer(this);
		gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener());
		renderer.start();
		mIsRendererCreated = true;
	}

	public void onResume()
	{
		if (renderer != null) renderer.start();
	}

	public void onPause()
	{
		stopInertia();
		if (renderer != null) renderer.stop();
	}

	public void onDestroy()
	{
		onPause();
		mIsRendererCreated = false;
		renderer = null;
	}

	public PLRenderer getRenderer()
	{
		return renderer;
	}

	public GestureDetector getGestureDetector()
	{
		return gestureDetector;
	}

	public PLPanoramaBase getPanorama()
	{
		return panorama;
	}

	public void setPanorama(PLPanoramaBase panorama)
	{
		if (this.panorama != null) this.panorama.setInternalView(null);
		this.panorama = panorama;
		if (panorama != null) panorama.setInternalView(this);
	}

	public PLCamera getCamera()
	{
		return panorama == null ? null : panorama.getCamera();
	}

	public Object getListener()
	{
		return mListener;
	}

	public void setListener(Object listener)
	{
		mListener = listener;
	}

	public boolean isLocked()
	{
		// This stub always answers false, and there is no way to lock it. The real manager reports
		// the lock state that was set on it.
		return false;
	}

	public boolean isValidForCameraAnimation()
	{
		// This stub always answers false, so callers never treat a camera animation as possible.
		// The real manager answers from its own state.
		return false;
	}

	/** The positions of the event's first count pointers. */
	public List<PLPoint> getTouches(MotionEvent event, int count)
	{
		List<PLPoint> touches = new ArrayList<>();
		for (int i = 0; i < Math.min(count, event.getPointerCount()); i++) touches.add(new PLPoint(event.getX(i), event.getY(i)));
		return touches;
	}

	public static PLPoint getLocationOfFirstTouch(List<PLPoint> touches)
	{
		return touches.isEmpty() ? new PLPoint(0.0f, 0.0f) : new PLPoint(touches.get(0).x, touches.get(0).y);
	}

	public boolean isTouchInView(List<PLPoint> touches)
	{
		if (viewContainer == null || touches.isEmpty()) return false;
		for (PLPoint touch : touches)
		{
			if (touch.x < 0 || touch.y < 0 || touch.x >= viewContainer.getWidth() || touch.y >= viewContainer.getHeight()) return false;
		}
		return true;
	}

	/** A touch starts a drag from its first point and stops any inertia. */
	public void touchesBegan(List<PLPoint> touches)
	{
		if (touches.isEmpty() || !isTouchInView(touches)) return;
		stopInertia();
		mIsValidForTouch = true;
		mIsValidForScrolling = false;
		mStartPoint.setValues(touches.get(0));
		mEndPoint.setValues(touches.get(0));
	}

	/** The stand-in has no default action (double tap, pinch): it never takes the touch. */
	public boolean executeDefaultAction(List<PLPoint> touches, PLTouchEventType eventType)
	{
		return false;
	}

	/** One inertia step: the camera turns by part of what is left of the drag, until it is spent. */
	public void onInertia()
	{
		PLCamera camera = getCamera();
		float dx = mEndPoint.x - mStartPoint.x;
		float dy = mEndPoint.y - mStartPoint.y;
		if (camera == null || !mIsValidForInertia || Math.hypot(dx, dy) < 1.0f)
		{
			stopInertia();
			return;
		}
		float part = Math.min(1.0f, 0.1f * mInertiaStepValue);
		camera.rotateBy(dx * part, dy * part, viewContainer == null ? 0 : viewContainer.getHeight());
		mStartPoint.x += dx * part;
		mStartPoint.y += dy * part;
	}

	/** There are no sensors here: nothing to re-base. */
	public void updateInitialSensorialRotation()
	{
	}

	/** Taps the panorama's hotspot with this identifier; returns whether it took the tap. */
	public boolean touchHotspot(long identifier)
	{
		if (panorama == null || renderer == null || !renderer.isRunning()) return false;
		for (PLIHotspot hotspot : new ArrayList<>(panorama.getHotspots()))
		{
			if (hotspot.getIdentifier() == identifier)
			{
				boolean touched = hotspot.touchDown(panorama);
				hotspot.touchOut();
				return touched;
			}
		}
		return false;
	}

	private void stopInertia()
	{
		if (mInertiaTimer != null) mInertiaTimer.invalidate();
		mInertiaTimer = null;
		if (mIsValidForInertia)
		{
			mIsValidForInertia = false;
			mIsValidForScrolling = false;
			mIsValidForTouch = false;
			mStartPoint.x = mStartPoint.y = mEndPoint.x = mEndPoint.y = 0.0f;
		}
	}
}
