package com.SylaNia.NavViewer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.SylaNia.NavViewer.common.FISHFINDER_INFO;
import com.SylaNia.NavViewer.common.FISHINGFINDER_DATA;
import com.SylaNia.NavViewer.common.eFishFinderBackground;
import com.SylaNia.NavViewer.fapi.Fapi_Native;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FishingActivityTest {

	@Test
	public void fedEchoScrollsOntoThePictureStaysForTheNextVisitAndFollowsGain() throws Exception {
		AppHost host = openFishFinder();
		CDataManager dataManager = DataManagerInstenceAgent.GetInstance().GetDataManager();
		FISHINGFINDER_DATA picture = dataManager.getmFishingFinderData();
		View echoView = echoView(host);
		int w = echoView.getWidth();
		int h = echoView.getHeight();
		// The column that the next fed line will fill.
		int start = picture.drawStart;

		// 20 m from 5 m: level 20 at 9.8..10 m, level 63 at 15..15.2 m, a fish at 8 m
		host.feed(echo(5, 200, 20, 420, 63), "FISH 8 2");
		// The fish at 8 m lies (8 - 5) / 20 = 15% down, so waiting for that dot to turn white
		// covers both the line and the mark.
		host.waitFor(() -> assertEquals(Color.WHITE, picture.mImageBuffPostProcessing[15 * h / 100 * w + start]));
		assertEquals((start + 1) % w, picture.drawStart);
		// Samples the middle of each 10-dot run: dot 425 for level 63 and dot 205 for level 20,
		// with dot 300 as empty water between them.
		int strong = picture.mImageBuffPostProcessing[425 * h / 840 * w + start];
		int weak = picture.mImageBuffPostProcessing[205 * h / 840 * w + start];
		int background = picture.mImageBuffPostProcessing[300 * h / 840 * w + start];
		assertNotEquals(background, strong);
		assertNotEquals(background, weak);
		assertNotEquals(weak, strong);

		host.feed(echo(5, 100, 63));
		host.waitFor(() -> assertEquals((start + 2) % w, picture.drawStart));
		// The same level at dots 100..109 in the next column gives the same colour, and the older
		// column keeps its own.
		assertEquals(strong, picture.mImageBuffPostProcessing[105 * h / 840 * w + (start + 1) % w]);
		assertEquals(strong, picture.mImageBuffPostProcessing[425 * h / 840 * w + start]);

		Bitmap before = draw(echoView);
		TextView depth = (TextView) host.front().findViewById(R.id.fishing_depth);
		// drawStart is now start + 2, so x = w - 2 maps to column start; row 425*h/840 reads about
		// 5 + 20 × 425/840 ≈ 15.1 m, in the depth unit in use.
		echoView.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN,
				w - 2, 425 * h / 840, 0));
		double expected = Fapi_Native.change_depth_double(15.0, (short) 0, (short) dataManager.GetDepthUnit());
		// The comma is swapped because %.1f follows the default locale.
		assertEquals(expected, Double.parseDouble(depth.getText().toString().split(" ")[0].replace(',', '.')), 0.5);

		host.back();
		host.press("fish_root_button");
		View echoViewAgain = echoView(host);
		// The view size matches, so the reopened screen reuses the same picture and draws it
		// identically.
		assertSame(picture, dataManager.getmFishingFinderData());
		assertTrue(draw(echoViewAgain).sameAs(before));

		View gain = host.front().findViewById(R.id.fishing_gain);
		// A press at the top of the vertical bar sets the gain to 100, as the saved settings below
		// confirm.
		gain.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 5, 0, 0));
		gain.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 5, 0, 0));
		host.run(200);
		// Level 63 is already at the cap, so it keeps its colour, while level 20 doubles to 40 and
		// changes.
		assertEquals(strong, picture.mImageBuffPostProcessing[425 * h / 840 * w + start]);
		assertNotEquals(weak, picture.mImageBuffPostProcessing[205 * h / 840 * w + start]);
		assertFalse(draw(echoViewAgain).sameAs(before));
		// A fresh manager loading the settings shows the gain was saved, not just held in memory.
		CDataManager saved = new CDataManager(host.front());
		saved.LoadSetting();
		assertEquals(100, saved.GetFishFinderInfo().gain_value);
		host.back(); // stops this screen reading the echo, which the next test's screen reads
	}

	@Test
	public void sstBackgroundShadesEmptyDotsByWaterTemperatureAndNormalDoesNot() throws Exception {
		AppHost host = openFishFinder();
		CDataManager dataManager = DataManagerInstenceAgent.GetInstance().GetDataManager();
		FISHINGFINDER_DATA picture = dataManager.getmFishingFinderData();
		FISHFINDER_INFO info = dataManager.GetFishFinderInfo();

		// With the normal background, the water temperature leaves empty dots alone; with SST
		// shading, 10 and 25 degrees give two further, distinct colours.
		int normal = backgroundAfter(host, picture, "WTEMP 10");
		info.background = eFishFinderBackground.kBackground_SSTShading.ordinal();
		int cold = backgroundAfter(host, picture, "WTEMP 10");
		int warm = backgroundAfter(host, picture, "WTEMP 25");
		info.background = eFishFinderBackground.kBackground_Normal.ordinal();
		assertEquals(normal, backgroundAfter(host, picture, "WTEMP 25"));
		assertNotEquals(normal, cold);
		assertNotEquals(normal, warm);
		assertNotEquals(cold, warm);
		host.back(); // stops this screen reading the echo, which the next test's screen reads
	}

	@Test
	public void echoLineScalesToThePictureHeightKeepingTheStrongestEcho() {
		byte[] line = new byte[840];
		line[10] = 5;
		line[422] = 5;
		line[423] = 63;
		line[424] = 5;
		int[] image = new int[3 * 300];
		// Row 3 covers dots 8..10 and row 151 covers dots 422..424, where 63 beats the two 5s; no
		// other row has an echo.
		FishingActivity.scaleLine(line, image, 1, 3, 300);
		assertEquals(5, image[3 * 3 + 1]);
		assertEquals(63, image[151 * 3 + 1]);
		assertEquals(2, Arrays.stream(image).filter(level -> level != 0).count());

		int[] tall = new int[1680];
		// With 1680 rows each dot fills two rows, so dots 10 and 422..424 give eight rows.
		FishingActivity.scaleLine(line, tall, 0, 1, 1680);
		assertEquals(5, tall[845]);
		assertEquals(63, tall[846]);
		assertEquals(63, tall[847]);
		assertEquals(5, tall[848]);
		assertEquals(8, Arrays.stream(tall).filter(level -> level != 0).count());

		// Row 150 covers dots 420..421 and shows only the background 94; in row 151, the echo at
		// 423 wins.
		Arrays.fill(line, (byte) 94);
		line[423] = 63;
		FishingActivity.scaleLine(line, image, 0, 3, 300);
		assertEquals(94, image[150 * 3]);
		assertEquals(63, image[151 * 3]);
	}

	@Test
	public void gainScalesAndClutterClearsEchoLevelsButNotBackgroundOrFishMarks() {
		FISHFINDER_INFO standard = new FISHFINDER_INFO();
		FISHFINDER_INFO gain = new FISHFINDER_INFO();
		gain.gain_value = 100;
		FISHFINDER_INFO clutter = new FISHFINDER_INFO();
		clutter.clutter_value = 50;
		FISHFINDER_INFO offset = new FISHFINDER_INFO();
		offset.gain_value = 40;
		offset.gainoffset_value = 10;

		assertNotEquals(FishingActivity.dotColor(20, standard), FishingActivity.dotColor(40, standard));
		// Gain 100 doubles 20 into 40.
		assertEquals(FishingActivity.dotColor(40, standard), FishingActivity.dotColor(20, gain));
		// 40 doubled is 80, which is capped at 63.
		assertEquals(FishingActivity.dotColor(63, standard), FishingActivity.dotColor(40, gain));
		// Gain 40 plus offset 10 equals the standard 50.
		assertEquals(FishingActivity.dotColor(20, standard), FishingActivity.dotColor(20, offset));
		// Clutter 50 clears levels below 32.
		assertEquals(FishingActivity.dotColor(0, standard), FishingActivity.dotColor(31, clutter));
		assertEquals(FishingActivity.dotColor(32, standard), FishingActivity.dotColor(32, clutter));
		// Background levels and the fish mark ignore gain and clutter.
		for (int level : new int[] { 64, 94, 124, 125 }) {
			assertEquals(FishingActivity.dotColor(level, standard), FishingActivity.dotColor(level, gain));
			assertEquals(FishingActivity.dotColor(level, standard), FishingActivity.dotColor(level, clutter));
		}
	}

	@Test
	public void fishMarksArrivingBeforeTheAppHasItsDataManagerAreDropped() {
		// Drains leftover marks so that the final check sees only this test's mark.
		EchoFishCallback.GetFishData(new LINE_FISH_INFO());     // takes any marks an earlier test left
		DataManagerInstenceAgent agent = DataManagerInstenceAgent.GetInstance();
		CDataManager running = agent.GetDataManager();
		agent.SetDataManager(null);
		try {
			EchoFishCallback.StoreFishInfo(0, (short) 0, new byte[] {0, 8, 0, 2}, (short) 0, (short) 1);
		} finally {
			agent.SetDataManager(running);
		}
		assertFalse(EchoFishCallback.GetFishData(new LINE_FISH_INFO()));
	}

	private static AppHost openFishFinder() {
		AppHost host = AppHost.start();
		host.press("instruction_OK");
		host.press("fish_root_button");
		assertEquals(FishingActivity.class, host.front().getClass());
		return host;
	}

	/** The colour of the top dot of the newest line after an empty echo line, sent after the given line. */
	private static int backgroundAfter(AppHost host, FISHINGFINDER_DATA picture, String before) throws Exception {
		int start = picture.drawStart;
		host.feed(before, echo(0));
		// Returns the top dot of the column that was just filled, once the ring has moved on.
		host.waitFor(() -> assertNotEquals(start, picture.drawStart));
		return picture.mImageBuffPostProcessing[start];
	}

	/** An ECHO line, range 20 m from shift m: level at the 10 dots from each given dot, else nothing. */
	private static String echo(int shift, int... dotLevel) {
		int[] levels = new int[840];
		for (int i = 0; i < dotLevel.length; i += 2) {
			// Each pair gives a starting dot and a level for the 10 dots from there.
			Arrays.fill(levels, dotLevel[i], dotLevel[i] + 10, dotLevel[i + 1]);
		}
		StringBuilder line = new StringBuilder("ECHO 3 20 " + shift);
		for (int level : levels) {
			line.append(' ').append(level);
		}
		return line.toString();
	}

	private static View echoView(AppHost host) {
		// FishingActivity adds its echo view at child index 0.
		return ((ViewGroup) host.front().findViewById(R.id.fishing_echo)).getChildAt(0);
	}

	private static Bitmap draw(View view) {
		Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		// Draws off screen so that pictures can be compared pixel by pixel.
		view.draw(new Canvas(bitmap));
		return bitmap;
	}
}
