/*
 * Checks that the first start shows the instruction screen and that its OK writes nav_viewer.cnf
 * and opens the root menu. A second AppHost.start, with the file now there, opens the root menu
 * straight away.
 */
package com.SylaNia.NavViewer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void firstStartShowsInstructionThenRootMenuAndLaterStartsGoStraightToIt() {
		File settings = new File(RuntimeEnvironment.getApplication().getFilesDir(), "nav_viewer.cnf");
		// No settings file exists before the first start.
		assertFalse(settings.exists());

		AppHost host = AppHost.start();
		assertEquals(InstructionActivity.class, host.front().getClass());

		host.press("instruction_OK");
		// OK writes the settings file, and this is what later starts look for.
		assertTrue(settings.exists());
		assertRootMenu(host.front());

		AppHost restarted = AppHost.start();
		assertRootMenu(restarted.front());
	}

	/**
	 * The root menu is known by its class and by three of its buttons.
	 */
	private static void assertRootMenu(Activity activity) {
		assertEquals(RootActivity.class, activity.getClass());
		assertNotNull(activity.findViewById(R.id.data_root_button));
		assertNotNull(activity.findViewById(R.id.fish_root_button));
		assertNotNull(activity.findViewById(R.id.root_setting_button));
	}
}
