// Stand-in for the com.tortelio panorama renderer (not served by any registry): a repeating timer on the main looper.
package com.tortelio.ios;

import android.os.Handler;
import android.os.Looper;

public final class NSTimer
{
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final long intervalMillis;
	private final Runnable target;
	private boolean valid = true;

	private final Runnable tick = new Runnable()
	{
		@Override
		public void run()
		{
			if (!valid) return;
			target.run();
			if (valid) handler.postDelayed(this, intervalMillis);
		}
	};

	private NSTimer(double seconds, Runnable target, Object userInfo)
	{
		this.intervalMillis = Math.max(1L, (long) (seconds * 1000));
		this.target = target;
	}

	/** Fires target every interval (in seconds) until invalidate() is called; userInfo is not kept. */
	public static NSTimer scheduledTimerWithTimeInterval(double seconds, Runnable target, Object userInfo)
	{
		NSTimer timer = new NSTimer(seconds, target, userInfo);
		timer.handler.postDelayed(timer.tick, timer.intervalMillis);
		return timer;
	}

	public void invalidate()
	{
		valid = false;
		handler.removeCallbacks(tick);
	}
}
