/*
 * Checks the feed path from end to end. Lines sent over UDP reach CDataManager, depth and speed
 * come back in whichever units are chosen, and a value that was never fed stays invalid. The depth
 * alarm setting decides whether a raised alarm is reported.
 */
package com.SylaNia.NavViewer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.SylaNia.NavViewer.common.F_ALARM;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The boat network stand-in (stubs/) feeding the app through RootActivity's UDPThread. */
@RunWith(RobolectricTestRunner.class)
public class FeedTest {

	@Test
	public void fedValuesArriveInTheChosenUnitsAndTheAlarmMaskHidesAMaskedAlarm() throws Exception {
		AppHost host = AppHost.start();
		host.press("instruction_OK");
		CDataManager dataManager = DataManagerInstenceAgent.GetInstance().GetDataManager();
		// no pop-ups here: GetAlarm is asked directly
		dataManager.GetSettingInfo().warningInfo.warningActive = false;

		host.feed("DEPTH 12.3", "SOG 6.4", "ALARM 7");
		// default units: depth in ft, speed in kn
		host.waitFor(() -> {
			assertTrue(dataManager.GetDepth().valid);
			// 12.3 m in the default feet is 12.3 / 0.3048 = 40.354.
			assertEquals(40.354, dataManager.GetDepth().data, 0.001);
			assertEquals(6.4, dataManager.GetSOG().data, 0.001);
		});

		dataManager.SetDepthUnit(0, false);
		dataManager.SetSpeedUnit(1, false);
		host.waitFor(() -> {
			assertEquals(12.3, dataManager.GetDepth().data, 0.001);
			// Unit 1 turns 6.4 kn into 6.4 × 1.852 = 11.853.
			assertEquals(11.853, dataManager.GetSOG().data, 0.001);
		});

		// never fed
		assertFalse(dataManager.GetHumidity().valid);

		dataManager.GetSettingInfo().warningInfo.depth_alarm = true;
		// The fed ALARM 7 is still pending; GetAlarm reports it only while depth_alarm is on.
		assertEquals(F_ALARM.F_ALARM_DEPTH_ALARM, dataManager.GetAlarm());
		dataManager.GetSettingInfo().warningInfo.depth_alarm = false;
		assertEquals(F_ALARM.F_ALARM_NONE, dataManager.GetAlarm());
	}
}
