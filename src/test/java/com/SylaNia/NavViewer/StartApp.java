package com.SylaNia.NavViewer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: runs the app under Robolectric as its host for launch.seconds, pressing the views named in
 * launch.press (comma separated id names) one after another, then writes a PNG of the screen in front.
 * Not part of the default test set: mvn test -Dtest=StartApp -Dlaunch.seconds=10 -Dlaunch.press=data_root_button
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

	@Test
	public void start() throws Exception {
		AppHost host = AppHost.start();
		// An empty property splits into one empty string, which is skipped. Trimming allows ids
		// written as "a, b".
		for (String id : System.getProperty("launch.press", "").split(",")) {
			if (!id.isEmpty()) {
				host.press(id.trim());
			}
		}
		// The run starts after all presses, 5 s by default.
		host.run(Long.parseLong(System.getProperty("launch.seconds", "5")) * 1000);
		String png = System.getProperty("launch.png", "target/screen.png");
		host.screenshot(png);
		System.out.println("StartApp: " + host.front().getClass().getSimpleName() + " in front, written to " + png);
	}
}
