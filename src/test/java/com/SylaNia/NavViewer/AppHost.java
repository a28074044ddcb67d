package com.SylaNia.NavViewer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.FileOutputStream;
import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The host's part under Robolectric: starts the app, builds each activity that it asks for, runs its main
 * looper in step with real time, draws the screen in front, hands results back and resumes the activity below
 * one that finishes.
 */
public class AppHost {

	/**
	 * These three lists run in parallel, one index per activity. The first screen has caller null
	 * and request code -1.
	 */
	private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
	private final List<Activity> callers = new ArrayList<>();
	private final List<Integer> requestCodes = new ArrayList<>();
	private Bitmap frame;
	private View frameOf;

	public static AppHost start() {
		// the host's media player plays the app's sounds (raw/alarm)
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
		AppHost host = new AppHost();
		host.launch(new Intent(Intent.ACTION_MAIN), StartActivity.class, null, -1);
		host.run(1500);
		return host;
	}

	public Activity front() {
		return stack.get(stack.size() - 1).get();
	}

	/**
	 * Runs the app for ms milliseconds of real time, and at least as long on its main looper's clock: on a busy
	 * machine a step takes longer than the 50 ms that it moves that clock, and a long press must still last.
	 */
	public void run(long ms) {
		long end = System.currentTimeMillis() + ms;
		long idled = 0;
		do {
			// Each step moves the looper clock 50 ms and sleeps 50 ms. The loop ends only when
			// both real time and the looper clock reach ms.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			idled += 50;
			follow();
			drawFrame();
			try {
				Thread.sleep(50);
			} catch (InterruptedException e) {
				// Keeps the interrupt flag set and stops running early.
				Thread.currentThread().interrupt();
				return;
			}
		} while (System.currentTimeMillis() < end || idled < ms);
	}

	/**
	 * Runs the app until the check passes, for 10 s at most, else fails as the check last did: a fed value
	 * reaches the app only when its own UDPThread takes a turn, which other apps' threads in this JVM share.
	 */
	public void waitFor(Runnable check) {
		long end = System.currentTimeMillis() + 10000;
		while (true) {
			try {
				// Only an AssertionError is retried. Any other exception fails at once.
				check.run();
				return;
			} catch (AssertionError e) {
				if (System.currentTimeMillis() >= end) {
					throw e;
				}
			}
			run(100);
		}
	}

	/** A user's tap on the front screen's view with that id name. */
	public void press(String idName) {
		Activity activity = front();
		int id = activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
		View view = activity.findViewById(id);
		// Fails by name rather than with a null click, so a wrong screen in front is plain.
		if (view == null) {
			throw new IllegalStateException(idName + " is not on " + activity.getClass().getSimpleName());
		}
		view.performClick();
		run(500);
	}

	/** Sends feed lines to the boat network stand-in (stubs/), then runs the app for a second. */
	public void feed(String... lines) throws IOException {
		byte[] data = String.join("\n", lines).getBytes(StandardCharsets.US_ASCII);
		String port = System.getenv().getOrDefault("NAVVIEWER_FEED_PORT", "10110");
		try (DatagramSocket socket = new DatagramSocket()) {
			socket.send(new DatagramPacket(data, data.length, InetAddress.getLoopbackAddress(), Integer.parseInt(port)));
		}
		run(1000);
	}

	public void back() {
		front().onBackPressed();
		run(500);
	}

	/** A PNG of the screen in front, as the display last showed it; a pop-up is drawn centred over its screen. */
	public void screenshot(String path) throws IOException {
		drawFrame();
		Bitmap bitmap = frame != null ? frame : Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
		try (FileOutputStream out = new FileOutputStream(path)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}

	/**
	 * The display's part: draws the front screen (over the one below it, for a pop-up) when one of them has
	 * changed, as the phone does a frame at a time, and keeps that picture until the next change: a meter's
	 * RoutView draws what it was handed once.
	 */
	private void drawFrame() {
		View decor = front().getWindow().getDecorView();
		// A floating window is drawn over the screen below it. A floating window alone on the
		// stack is drawn by itself.
		boolean floating = front().getWindow().isFloating() && stack.size() > 1;
		View base = floating ? stack.get(stack.size() - 2).get().getWindow().getDecorView() : decor;
		// The window is not laid out yet, so the previous frame is kept.
		if (base.getWidth() == 0 || base.getHeight() == 0) {
			return;
		}
		boolean resized = frame == null || frame.getWidth() != base.getWidth() || frame.getHeight() != base.getHeight();
		// When nothing has changed, the frame is kept as it is.
		if (!resized && decor == frameOf && !decor.isDirty() && !base.isDirty()) {
			return;
		}
		if (resized) {
			frame = Bitmap.createBitmap(base.getWidth(), base.getHeight(), Bitmap.Config.ARGB_8888);
		}
		frameOf = decor;
		Canvas canvas = new Canvas(frame);
		base.draw(canvas);
		if (floating) {
			// The pop-up is centred over the screen below it.
			canvas.translate((base.getWidth() - decor.getWidth()) / 2f, (base.getHeight() - decor.getHeight()) / 2f);
			decor.draw(canvas);
		}
	}

	private void follow() {
		ShadowActivity.IntentForResult next;
		// Each launch makes the new activity the front, so the loop then follows what that one
		// starts.
		while ((next = shadowOf(front()).getNextStartedActivityForResult()) != null) {
			// An intent without a component is logged and dropped.
			if (next.intent.getComponent() == null) {
				System.out.println("AppHost: not an app screen, left to the system: " + next.intent);
				continue;
			}
			try {
				Class<?> cls = Class.forName(next.intent.getComponent().getClassName());
				launch(next.intent, cls.asSubclass(Activity.class), front(), next.requestCode);
			} catch (ClassNotFoundException e) {
				throw new IllegalStateException(e);
			}
		}
		// Walks from the top. The last remaining activity is never removed.
		for (int i = stack.size() - 1; i >= 0 && stack.size() > 1; i--) {
			Activity activity = stack.get(i).get();
			if (!activity.isFinishing()) {
				continue;
			}
			boolean wasFront = i == stack.size() - 1;
			ActivityController<? extends Activity> finished = stack.remove(i);
			// The same index is removed from all three parallel lists.
			Activity caller = callers.remove(i);
			int requestCode = requestCodes.remove(i);
			finished.pause().stop();
			// A result goes back only to screens started for a result, which have a request code
			// of 0 or more.
			if (caller != null && requestCode >= 0) {
				shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(activity).getResultCode(),
						shadowOf(activity).getResultIntent());
			}
			if (wasFront) {
				// The activity now on top is resumed only when the front one finished.
				stack.get(stack.size() - 1).restart().start().resume();
			}
		}
	}

	private void launch(Intent intent, Class<? extends Activity> cls, Activity caller, int requestCode) {
		// A finishing front is stopped by follow when it is removed, so it is not paused and
		// stopped twice.
		if (!stack.isEmpty() && !front().isFinishing()) {
			stack.get(stack.size() - 1).pause().stop();
		}
		ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent);
		stack.add(controller);
		callers.add(caller);
		requestCodes.add(requestCode);
		// setup runs create through resume, and visible attaches the window so its views get a
		// size.
		controller.setup().visible();
	}
}
