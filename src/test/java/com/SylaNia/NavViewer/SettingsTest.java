/*
 * Walks the settings screens through AppHost, tapping list rows by the ids that the settings code
 * gives them with setId and checking the right-hand text, the meter page images and the row
 * visibility. Each test ends by starting the app again, or by building a fresh CDataManager, and
 * reading the values back from nav_viewer.cnf. The file tests rewrite that file's bytes at offsets
 * counted from HEADER, 88 bytes, to check an older layout and damaged values. host is set at the
 * start of each app-driven test and is used by every list helper.
 */
package com.SylaNia.NavViewer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.SylaNia.NavViewer.common.DISP_INFO;
import com.SylaNia.NavViewer.common.FISHFINDER_INFO;
import com.SylaNia.NavViewer.common.WARNING_INFO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Settings: each screen changes what it says, the meter page follows at once, and a restart keeps every choice. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

	/** Header of the settings file: signature, version, 4 app version ints, 16 reserve ints. */
	private static final int HEADER = 22 * 4;

	/**
	 * The running app of the current test, read by tap, inList, rightText and enterWindOffset.
	 */
	private AppHost host;

	@Test
	public void choicesMadeFromTheMeterPageShowThereAtOnceAndLastARestart() throws Exception {
		host = AppHost.start();
		host.press("instruction_OK");
		// The PRODUCT line adds one product, which the fish finder list is later built from.
		host.feed("DEPTH 12.3", "PRODUCT FSS-301 26 0012ABCD00000002 127.0.0.1 01.05");
		CDataManager dataManager = DataManagerInstenceAgent.GetInstance().GetDataManager();
		// Waiting here makes sure the product is known before the fish finder list is opened.
		host.waitFor(() -> assertEquals(1, dataManager.GetProducts().num));
		host.press("data_root_button");
		host.press("data_root_fishing_button");
		// An English phone starts in ft with night images, so this is the state before the change.
		host.waitFor(() -> assertTrue(pageImages().toString(), pageImages().contains("unit_nig_ft")));

		host.press("setting_button");
		host.press("main_display_btn");
		tap(6);                                   // depth unit list
		tap(0);                                   // m
		host.press("setting_top_btn");            // the title button goes up to the display list
		assertEquals("m", rightText(6));
		tap(1);                                   // day/night graphics
		tap(0);                                   // day
		host.back();
		// Day is shown on the row only after going back to the display list.
		assertEquals("Day", rightText(1));
		host.back();
		host.press("main_fish_btn");
		tap(14);                                  // background
		tap(1);                                   // SST shading
		host.back();
		tap(15);                                  // fish finder, listed from the PRODUCT line
		CompoundButton fss = (CompoundButton) inList(1);
		// The second row is the fed product, so clicking it selects it as the fish finder.
		assertEquals("FSS-3BB", fss.getText().toString());
		fss.performClick();
		host.back();
		host.back();
		host.back();                              // the settings main list, then the meter page
		assertEquals(DataViewActivity.class, host.front().getClass());
		host.waitFor(() -> {
			List<String> images = pageImages();
			assertTrue(images.toString(), images.contains("unit_day_m"));
			assertFalse(images.toString(), images.contains("unit_day_ft"));
		});

		// The restarted manager loads the saved file, so each value below was written by a screen
		// and not just held in memory.
		CDataManager restarted = restart();
		assertEquals(0, restarted.GetDepthUnit());
		assertEquals(0, restarted.GetDispInfo().grapicsStyle);
		assertEquals(1, restarted.GetFishFinderInfo().background);
		assertEquals(1, restarted.GetFishFinderInfo().fishfinder);
	}

	@Test
	public void fishFinderListIsRebuiltOnTheScreensOwnThreadOnly() throws Exception {
		host = AppHost.start();
		host.press("instruction_OK");
		host.press("root_setting_button");
		host.feed("PRODUCT FSS-301 26 0012ABCD00000002 127.0.0.1 01.05");
		// The list is a static field, read by reflection with a null target.
		Field field = SettingActivity.class.getDeclaredField("mFishFinderList");
		field.setAccessible(true);
		List<?> list = (List<?>) field.get(null);
		// Two entries once the product arrives.
		host.waitFor(() -> assertEquals(2, list.size()));
		List<?> seen = new ArrayList<>(list);
		Thread.sleep(2500);                       // the screen's thread busy: the list must stay as it read it
		assertEquals(seen.size(), list.size());
		for (int i = 0; i < seen.size(); i++) {
			assertSame(seen.get(i), list.get(i));
		}
		// Host time is run so that the work posted to the screen's thread happens.
		host.run(1500);
		assertNotSame(seen.get(1), list.get(1));  // rebuilt once the screen's thread runs again
	}

	@Test
	public void operationHomePageAndAboutOpenAndBackLeavesTheSettings() throws Exception {
		host = AppHost.start();
		host.press("instruction_OK");
		host.press("root_setting_button");
		host.press("main_about_btn");
		// The about screen shows the version as text.
		assertEquals("1.0.12.9", ((TextView) host.front().findViewById(R.id.setting_about_text)).getText().toString());
		host.back();
		host.press("main_hp_btn");
		// The home page button asks first; OK in the dialog starts a view intent for the browser.
		ShadowDialog.getLatestDialog().findViewById(R.id.setting_ok_button).performClick();
		Intent browser = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, browser.getAction());
		host.press("main_operation_btn");
		assertEquals(InstructionActivity.class, host.front().getClass());
		// From the settings screen, the instruction's OK returns to the settings and not to the
		// root menu.
		host.press("instruction_OK");
		assertEquals(SettingActivity.class, host.front().getClass());
		host.back();
		assertEquals(RootActivity.class, host.front().getClass());
	}

	@Test
	public void windOffsetTakesMinus180To180AndAnEmptyOrOutOfRangeEntryLeavesIt() throws Exception {
		host = AppHost.start();
		host.press("instruction_OK");
		host.press("root_setting_button");
		host.press("main_display_btn");
		// -180 is accepted, and 180 is shown with a plus sign.
		assertEquals("-180 deg", enterWindOffset("-180"));
		assertEquals("+180 deg", enterWindOffset("180"));
		// Empty, 200 and -181 are rejected, so the row keeps +180.
		assertEquals("+180 deg", enterWindOffset(""));
		assertEquals("+180 deg", enterWindOffset("200"));
		assertEquals("+180 deg", enterWindOffset("-181"));
		// The last accepted value, 180, is the one saved.
		assertEquals(180, restart().getWindDirOffset());
	}

	@Test
	public void warningSwitchHidesTheAlarmListAndAllOffClearsEveryAlarm() throws Exception {
		host = AppHost.start();
		host.press("instruction_OK");
		host.press("root_setting_button");
		host.press("main_warning_btn");
		assertEquals(View.VISIBLE, inList(12).getVisibility());     // depth alarm
		// Row 0 is the warnings switch; turning it off hides the alarm rows and the all-off row 5.
		tap(0);                                                      // warnings off
		assertEquals(View.GONE, inList(12).getVisibility());
		assertEquals(View.GONE, inList(5).getVisibility());          // all off
		tap(0);                                                      // on again
		assertEquals(View.VISIBLE, inList(12).getVisibility());
		tap(5);                                                      // all off
		// All off unchecks each alarm row, here the depth alarm in row 12.
		assertFalse(((CompoundButton) inList(12)).isChecked());
		CDataManager restarted = restart();
		// All off leaves the main switch on while it clears alarms that have no row on screen,
		// such as general_alaram and the case temperature error.
		assertTrue(restarted.GetWarningInfo().warningActive);
		assertFalse(restarted.GetWarningInfo().general_alaram);
		assertFalse(restarted.GetWarningInfo().inside_case_temperature_error);
	}

	@Test
	public void everyChoiceIsWrittenToTheSettingsFileAndReadBack() {
		Context context = RuntimeEnvironment.getApplication();
		CDataManager saved = new CDataManager(context);
		DISP_INFO disp = saved.GetDispInfo();
		// The fields are set on the objects the getters return, and the save writes them out.
		disp.rotationStyle = 2;
		disp.grapicsStyle = 0;
		disp.timeStyle = 1;
		disp.date = 1;
		FISHFINDER_INFO fish = saved.GetFishFinderInfo();
		fish.background = 1;
		fish.fishfinder = 2;
		WARNING_INFO warning = saved.GetWarningInfo();
		warning.warningActive = false;
		warning.vibrationWarning = false;
		warning.depth_alarm = false;
		saved.SetDepthUnit(4, false);
		saved.SetDepthInUnit(2, false);
		saved.SetSpeedUnit(2, false);
		saved.SetWspeedUnit(1, false);
		saved.SetRangeUnit(2, false);
		saved.SetTempUnit(1, false);
		saved.SetPressureUnit(1, false);
		saved.SetFlowRateUnit(1, false);
		saved.SetAzimuthRef(1, false);
		// Only this last call passes true, and reading back shows it writes every change made
		// before it.
		saved.SetWindDirOffset(-45, true);

		CDataManager loaded = new CDataManager(context);
		// A fresh manager reads the file; LoadSetting returns true when every value is valid.
		assertTrue(loaded.LoadSetting());
		// Same order as choices: display, fish finder, the ten units, azimuth reference and wind
		// offset.
		assertEquals(Arrays.asList(2, 0, 1, 1, 1, 2, 4, 2, 2, 1, 2, 1, 1, 1, 1, -45), choices(loaded));
		WARNING_INFO read = loaded.GetWarningInfo();
		// soundWarning and sst_alarm were never changed and come back true.
		assertEquals(Arrays.asList(false, true, false, false, true),
				Arrays.asList(read.warningActive, read.soundWarning, read.vibrationWarning, read.depth_alarm, read.sst_alarm));
	}

	@Test
	public void oldVersionFileIsReadAndADamagedOneChangesNothing() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		// Writing depth unit m makes the file differ from the default, so a reset to ft shows a
		// load that failed.
		new CDataManager(context).SetDepthUnit(0, true);     // default is ft (1)
		File file = new File(context.getFilesDir(), "nav_viewer.cnf");
		byte[] good = Files.readAllBytes(file.toPath());

		byte[] old = Arrays.copyOf(good, good.length - 12);  // version 1 had no gain, clutter, gain offset
		// The int at byte 4 is the version, after the 4-byte signature.
		ByteBuffer.wrap(old).putInt(4, 1);
		Files.write(file.toPath(), old);
		CDataManager fromOld = new CDataManager(context);
		assertTrue(fromOld.LoadSetting());
		// A version 1 file 12 bytes shorter, three fewer ints, still loads every unit.
		assertEquals(0, fromOld.GetDepthUnit());

		byte[] badUnit = good.clone();
		// 88 + 7 × 4 = byte 116, the eighth int after the header.
		ByteBuffer.wrap(badUnit).putInt(HEADER + 7 * 4, 9); // depth-in unit 9 does not exist
		Files.write(file.toPath(), badUnit);
		CDataManager fromBadUnit = new CDataManager(context);
		assertFalse(fromBadUnit.LoadSetting());
		// A failed load leaves depth at the default ft, so no value from the file is kept.
		assertEquals(1, fromBadUnit.GetDepthUnit());

		// 88 + 20 × 4 = 168 bytes: the units are there, but what follows is gone.
		Files.write(file.toPath(), Arrays.copyOf(good, HEADER + 20 * 4)); // cut short after the units
		CDataManager fromCut = new CDataManager(context);
		assertFalse(fromCut.LoadSetting());
		assertEquals(1, fromCut.GetDepthUnit());

		byte[] badPattern = good.clone();                   // 15 ints, 40 booleans, 6 box ints, then the patterns
		// 88 + 60 + 40 + 24 = byte 212, the first pattern int, set to 99.
		ByteBuffer.wrap(badPattern).putInt(HEADER + 15 * 4 + 40 + 6 * 4, 99);
		Files.write(file.toPath(), badPattern);
		CDataManager fromBadPattern = new CDataManager(context);
		assertFalse(fromBadPattern.LoadSetting());
		assertEquals(1, fromBadPattern.GetDepthUnit());
	}

	private static List<Integer> choices(CDataManager dm) {
		DISP_INFO disp = dm.GetDispInfo();
		FISHFINDER_INFO fish = dm.GetFishFinderInfo();
		// The order matches the expected list in everyChoiceIsWrittenToTheSettingsFileAndReadBack.
		return Arrays.asList(disp.rotationStyle, disp.grapicsStyle, disp.timeStyle, disp.date, fish.background,
				fish.fishfinder, dm.GetDepthUnit(), dm.GetDepthInUnit(), dm.GetSpeedUnit(), dm.GetWspeedUnit(),
				dm.GetRangeUnit(), dm.GetTempUnit(), dm.GetPressureUnit(), dm.GetFlowRateUnit(), dm.GetAzimuthRef(),
				dm.getWindDirOffset());
	}

	/** Types text into the wind offset dialog, presses OK and returns what the display list then shows. */
	private String enterWindOffset(String text) {
		// Row 13 opens the wind offset dialog.
		tap(13);
		Dialog dialog = ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(R.id.wind_angle)).setText(text);
		dialog.findViewById(R.id.wind_angle_ok).performClick();
		host.run(300);
		// The dialog closes whether the entry was accepted or rejected.
		assertFalse(dialog.isShowing());
		return ((TextView) inList(SettingActivity.LV1_WIND_DIR_OFFSET_TEXT_ID)).getText().toString();
	}

	private CDataManager restart() {
		// The new start loads the saved file into the manager the agent hands out.
		AppHost.start();
		return DataManagerInstenceAgent.GetInstance().GetDataManager();
	}

	/** A row of the settings list: the code numbers them itself with setId. */
	private View inList(int id) {
		// The ids are small numbers, so the search is kept inside the settings list.
		View view = host.front().findViewById(R.id.setting_list).findViewById(id);
		assertNotNull("no view " + id + " in the settings list", view);
		return view;
	}

	private void tap(int id) {
		inList(id).performClick();
		// 300 ms of host time lets the screen that the click opens come to the front.
		host.run(300);
	}

	private String rightText(int rowId) {
		// The clicked view sits in a row that also holds the right-hand text.
		View row = (View) inList(rowId).getParent();
		return ((TextView) row.findViewById(R.id.setting_display_right)).getText().toString();
	}

	/** Names of the drawables on the meter page's DrawElements. */
	private static List<String> pageImages() {
		Context context = RuntimeEnvironment.getApplication();
		List<String> names = new ArrayList<>();
		// Every split of every page is walked, so the check does not depend on page layout.
		for (PageView page : ((DataViewInterface) context).getCustomData().pageList) {
			for (SpliteData split : page.dataViewSplitList) {
				for (DrawElement element : split.getViewElementList()) {
					names.add(context.getResources().getResourceEntryName(element.getmImgId()));
				}
			}
		}
		return names;
	}
}
