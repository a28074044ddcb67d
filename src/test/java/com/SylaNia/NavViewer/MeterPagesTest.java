/*
 * Drives the app through AppHost, feeds it text lines such as "DEPTH 12.3", and checks what each
 * meter split draws by turning its DrawElements into a string with describe. shown and data reach
 * the pages through the application object, so they need a DataViewActivity in front. The tests
 * share the process-wide data manager from DataManagerInstenceAgent. A second AppHost.start loads
 * the settings the first one saved, which is how the custom boxes are checked after a restart.
 */
package com.SylaNia.NavViewer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.SylaNia.NavViewer.AbstractBaseMeter.PatternType;
import com.SylaNia.NavViewer.common.GRAPH_VALUE_DATA;
import com.SylaNia.NavViewer.common.eMeterPattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.Arrays;
import java.util.List;

/**
 * The meter pages with the boat network stand-in. The stand-in keeps each key's latest value for the whole JVM,
 * so ATEMP, HUMID and AWIND are never fed here: they stand for values the boat never sent.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MeterPagesTest {

	@Test
	public void everyCategoryShowsTheFedValuesAndRefreshesWhileOpen() throws Exception {
		AppHost host = AppHost.start();
		// The first start opens the instruction screen; OK leads on to the root menu.
		host.press("instruction_OK");
		host.press("data_root_button");
		// Fed before any category is opened, so every page has values as soon as it appears.
		host.feed("DEPTH 12.3", "SOG 6.4", "STW 5.9", "WTEMP 18.6", "HDG 87.5", "COG 92.0",
				"ENGINE 0 1850 0.85 4.2 82.0 18.5", "ENGINE 1 1820 0.80 4.1 84.5 17.9");

		// The expected string reads as SOG 6.4 kn, then 12.3 m shown as 40.4 ft, then 18.6 °C
		// shown as 65.5 °F, then the needle and centre images.
		host.press("data_root_fishing_button");
		// default units of an English phone: ft, kn, degF; night graphics
		host.waitFor(() -> assertEquals(
				"[base_fishing_pattern1_nig][unit_nig_kn][unit_nig_ft][unit_nig_fahrenheit]6.440.465.5[needle][center]",
				shown(host, 0, 0)));
		host.feed("DEPTH 20.0");
		// waitFor retries until the open page redraws; 20.0 m becomes 65.6 ft, right after the
		// unchanged 6.4 kn.
		host.waitFor(() -> assertTrue(shown(host, 0, 0), shown(host, 0, 0).contains("6.465.6")));
		host.back();

		host.press("data_root_sailing_button");
		// apparent wind never fed: dashes; STW fed
		host.waitFor(() -> assertTrue(shown(host, 0, 1), shown(host, 0, 1).endsWith("---°---.-5.9[needle][center]")));
		host.back();

		host.press("data_root_engine_button");
		// two engines fed: the overview with both and one page each
		host.waitFor(() -> {
			// Both fed figures, 1850 and 1820, must appear on the overview, preceded by 1 and 2.
			assertTrue(shown(host, 0, 0), shown(host, 0, 0).contains("11850.0") && shown(host, 0, 0).contains("21820.0"));
			assertTrue(shown(host, 0, 1), shown(host, 0, 1).endsWith("4.91"));
			assertTrue(shown(host, 1, 0), shown(host, 1, 0).endsWith("4.72"));
		});
		// The second engine's page holds a single meter split.
		assertEquals(1, data(host).pageList.get(1).dataViewSplitList.size());
		host.back();

		// These categories are only checked to open a meter page and to go back.
		for (String category : new String[] {"data_root_hull_button", "data_root_navigation_button",
				"data_root_out_boat_button"}) {
			host.press(category);
			assertEquals(DataViewActivity.class, host.front().getClass());
			host.back();
		}
		host.press("data_root_navigation_button");
		// Split 0 of the second navigation page shows COG 92 followed by SOG 6.4.
		host.waitFor(() -> assertTrue(shown(host, 1, 0), shown(host, 1, 0).contains("92°6.4")));
		// ship_button returns to the category menu without going back a step.
		host.press("ship_button");
		assertEquals(DataRootActivity.class, host.front().getClass());

		// Style 0 is day graphics; it is set directly on the shared display info, so the next page
		// opened uses day images without any save.
		DataManagerInstenceAgent.GetInstance().GetDataManager().GetDispInfo().grapicsStyle = 0;
		host.press("data_root_fishing_button");
		assertTrue(shown(host, 0, 0), shown(host, 0, 0).startsWith("[base_fishing_pattern1_day][unit_day_kn][unit_day_ft]"));
		host.press("home_button");
		assertEquals(RootActivity.class, host.front().getClass());
	}

	@Test
	public void customBoxesChosenInSelectActivityAreShownAndSurviveARestart() throws Exception {
		AppHost host = AppHost.start();
		host.press("instruction_OK");
		host.press("data_root_button");
		host.press("data_root_custom_button");
		assertEquals(DataViewActivity.class, host.front().getClass());
		// An empty custom box draws no elements, so describe returns an empty string.
		assertEquals("", shown(host, 0, 0));

		// A quarter of the way down the screen lies split 0, and a long press there opens
		// SelectActivity for it.
		longPress(host, 0.25f);
		assertEquals(SelectActivity.class, host.front().getClass());
		host.press("select_right_button");
		host.press("select_ok_button");
		// Three quarters down hits split 1.
		longPress(host, 0.75f);
		host.press("select_left_button");
		host.press("select_ok_button");
		assertEquals(DataViewActivity.class, host.front().getClass());
		assertTrue(shown(host, 0, 0), shown(host, 0, 0).startsWith("[base_fishing_pattern2_nig]"));
		assertTrue(shown(host, 0, 1), shown(host, 0, 1).startsWith("[base_fishing_pattern1_nig]"));
		assertEquals(eMeterPattern.kMeterPattern_Fishing2,
				DataManagerInstenceAgent.GetInstance().GetDataManager().GetBoxInfo().typesOfCustom[0]);

		// No instruction_OK on this start: the settings file already exists, so the app opens
		// straight to the root menu.
		AppHost restarted = AppHost.start();
		restarted.press("data_root_button");
		restarted.press("data_root_custom_button");
		assertTrue(shown(restarted, 0, 0), shown(restarted, 0, 0).startsWith("[base_fishing_pattern2_nig]"));
		assertTrue(shown(restarted, 0, 1), shown(restarted, 0, 1).startsWith("[base_fishing_pattern1_nig]"));
		// Page 1 was never set, so it stays empty after the reload.
		assertEquals("", shown(restarted, 1, 0));
	}

	@Test
	public void unitsRangeLimitsAndInvalidValues() throws Exception {
		AppHost host = AppHost.start();
		host.press("instruction_OK");
		CDataManager manager = DataManagerInstenceAgent.GetInstance().GetDataManager();
		String[] depthUnits = {"m", "ft", "fa", "hr", "pb"};
		// Unit index 0 to 4 must show the unit image with the matching suffix, so the array order
		// is the unit numbering.
		for (int unit = 0; unit < depthUnits.length; unit++) {
			manager.SetDepthUnit(unit, false);
			assertMeterShows(host, PatternType.FISHING1, "[unit_day_" + depthUnits[unit] + "]");
		}
		// Back to m and the first temperature unit, so the range checks below read in raw fed
		// values.
		manager.SetDepthUnit(0, false);
		manager.SetTempUnit(0, false);

		host.feed("DEPTH 10000.5", "WTEMP 100.2");
		// Over range, the meters show an asterisk and the largest value: 9999.9 for depth and 99.9
		// for temperature.
		assertMeterShows(host, PatternType.FISHING1, "*9999.9*99.9");
		host.feed("DEPTH -1.0", "WTEMP -10.3");
		// A negative depth shows as 0.0, while -10.3 °C shows a minus, the asterisk and 9.9.
		assertMeterShows(host, PatternType.FISHING1, "0.0-*9.9");
		host.feed("HDG 359.8");
		assertMeterShows(host, PatternType.FISHING2, "0°");

		// values the boat never sent
		assertMeterShows(host, PatternType.OUT_BOAT2, "---.----.-");
		assertMeterShows(host, PatternType.SAILING2, "---°---.-");

		// a lost speed sensor: dashes, and the needle rests at 0 kn instead of the last speed
		host.feed("SOG 30.0");
		assertMeterShows(host, PatternType.FISHING1, "30.0");
		// A key with no value marks the speed as lost.
		host.feed("SOG");
		host.waitFor(() -> {
			// The meter is taken from MeterViews, so no meter page has to be in front; describe
			// only needs an activity to resolve resource names.
			SpliteData split = MeterViews.getInstance().getDrawDataView(PatternType.FISHING1, true);
			String shown = describe(host.front(), split);
			assertTrue(shown, shown.contains("]---.-"));
			for (DrawElement element : split.getViewElementList()) {
				if (element.getmImgId() == R.drawable.needle) {
					// -120 degrees is where the needle lies for 0 kn.
					assertEquals(-120.0, element.getmDegree(), 0.001);
				}
			}
		});
	}

	@Test
	public void waterTemperatureGraphDropsOnlyItsExpiredSamples() {
		// A manager of its own with no AppHost, so only the graph list it is given is checked.
		CDataManager manager = new CDataManager(RuntimeEnvironment.getApplication());
		manager.SetTempUnit(0, false);
		long now = System.currentTimeMillis();
		GRAPH_VALUE_DATA expired = new GRAPH_VALUE_DATA();
		// value[0] holds the sample time: this one is 1 s past the record window, while the next
		// one is 5 s old.
		expired.value[0] = now - CDataManager.WTMP_RECORD_MS - 1000;
		GRAPH_VALUE_DATA recent = new GRAPH_VALUE_DATA();
		recent.value[0] = now - 5000;
		manager.GetArrWTMPData().addAll(Arrays.asList(expired, recent));

		manager.UpdateMeterPatternDatas(now);
		List<GRAPH_VALUE_DATA> graph = manager.GetArrWTMPData();
		// Two entries with recent first means the expired sample is gone and one entry now follows
		// recent.
		assertEquals(2, graph.size());
		assertSame(recent, graph.get(0));
	}

	/** What the split shows: digits and signs as characters, every other drawable as [name]. */
	private static String describe(Activity activity, SpliteData split) {
		StringBuilder shown = new StringBuilder();
		for (DrawElement element : split.getViewElementList()) {
			String name = activity.getResources().getResourceEntryName(element.getmImgId());
			// A digit image name ends in its digit, e.g. meter_nig_6 appends '6'.
			if (name.matches("meter_(day|nig)_[0-9]")) {
				shown.append(name.charAt(name.length() - 1));
			} else if (name.matches("(meter|unit)_(day|nig)_(dot|minus|asterisk|centigrade)")) {
				// The centigrade image becomes '°', so headings such as 92° use the same sign.
				shown.append(name.endsWith("dot") ? '.' : name.endsWith("minus") ? '-' : name.endsWith("asterisk") ? '*' : '°');
			} else {
				// Units, backgrounds, needle and centre appear by name in brackets, which is why
				// page strings start with the pattern and unit images.
				shown.append('[').append(name).append(']');
			}
		}
		return shown.toString();
	}

	private static PageData data(AppHost host) {
		// The application object implements DataViewInterface and holds the pages that the meter
		// screen draws.
		return ((DataViewInterface) host.front().getApplicationContext()).getCustomData();
	}

	private static String shown(AppHost host, int page, int split) {
		// Checked first, so being on the wrong screen fails by class and not inside data.
		assertEquals(DataViewActivity.class, host.front().getClass());
		return describe(host.front(), data(host).pageList.get(page).dataViewSplitList.get(split));
	}

	/** Waits for the meter of that pattern to show the part. */
	private static void assertMeterShows(AppHost host, PatternType pattern, String part) {
		host.waitFor(() -> {
			// The meter is read from MeterViews, the same source that the lost-speed check
			// inspects.
			String shown = describe(host.front(), MeterViews.getInstance().getDrawDataView(pattern, true));
			assertTrue(shown, shown.contains(part));
		});
	}

	/** A finger held on the screen at that fraction of its height. */
	private static void longPress(AppHost host, float heightFraction) {
		Activity activity = host.front();
		// The touch lands at x = 100 and y = height × fraction; on an 800 px screen, 0.25 gives y
		// = 200.
		float y = activity.getResources().getDisplayMetrics().heightPixels * heightFraction;
		long down = SystemClock.uptimeMillis();
		activity.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 100, y, 0));
		// The finger is held for 1500 ms of host time, long enough to count as a long press,
		// before it is lifted.
		host.run(1500);
		activity.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 100, y, 0));
		// This lets the screen the press opens come to the front before the next step.
		host.run(1000);
	}
}
