package com.SylaNia.NavViewer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Vibrator;
import android.widget.TextView;

import com.SylaNia.NavViewer.common.F_ALARM;
import com.SylaNia.NavViewer.common.WARNING_INFO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Alarms from the boat network. One test method: every RootActivity starts a UDPThread that watches alarms for
 * good, so a second app in this JVM would pop up alarms of its own.
 */
@RunWith(RobolectricTestRunner.class)
public class AlarmTest {

	@Test
	public void alarmPopsUpSoundsIsAcknowledgedAndFollowsTheWarningSettings() throws Exception {
		List<MediaPlayer> players = new ArrayList<>();
		// Collects every player the app creates, so players counts the alarm sounds started.
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
		AppHost host = AppHost.start();
		// Closes the instruction screen so the root is in front.
		host.press("instruction_OK");
		Activity root = host.front();
		CDataManager dataManager = DataManagerInstenceAgent.GetInstance().GetDataManager();

		// the job: a depth alarm pops up over the front screen with its text, looping sound and vibration
		raise("ALARM 7");
		assertPopUp(host, 7);
		assertEquals(1, players.size());
		assertTrue(players.get(0).isPlaying() && players.get(0).isLooping());
		Vibrator vibrator = (Vibrator) RuntimeEnvironment.getApplication().getSystemService(Context.VIBRATOR_SERVICE);
		assertEquals(1000, shadowOf(vibrator).getMilliseconds());
		// OK stops the sound, acknowledges the alarm to the library and closes the pop-up
		host.press("alarm_confirm");
		assertSame(root, host.front());
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(players.get(0)).getState());
		assertEquals(F_ALARM.F_ALARM_NONE, dataManager.GetAlarm());
		// Runs 1.5 s to show that an acknowledged alarm does not pop up again by itself.
		host.run(1500);
		assertSame("no pop-up again until the alarm is raised anew", root, host.front());

		// every alarm: its event number gives its own text, OK acknowledges that same alarm, and the
		// acknowledgement lets the next one (7 raised anew among them) pop up
		for (int n = 1; n < F_ALARM.F_ALARM_MAX.ordinal(); n++) {
			raise("ALARM " + n);
			assertPopUp(host, n);
			host.press("alarm_confirm");
			assertSame(root, host.front());
			assertEquals(F_ALARM.values()[n] + " acknowledged", F_ALARM.F_ALARM_NONE, dataManager.GetAlarm());
		}

		// the warning settings: an alarm type switched off opens nothing, the others still do
		WARNING_INFO info = dataManager.GetWarningInfo();
		// Changes the very object GetWarningInfo returned and relies on the app reading that same
		// object, so nothing is saved.
		info.depth_alarm = false;
		raise("ALARM 7");
		assertEquals(F_ALARM.F_ALARM_NONE, dataManager.GetAlarm());
		host.run(1500);
		assertSame("depth alarm switched off", root, host.front());
		raise("ALARM 2");
		assertPopUp(host, 2);
		host.press("alarm_confirm");
		// warnings switched off open nothing
		info.depth_alarm = true;
		info.warningActive = false;
		raise("ALARM 7");
		host.run(1500);
		assertSame("warnings switched off", root, host.front());

		// the back key closes the pop-up and stops its sound too
		info.warningActive = true;
		// Not raised again: the alarm 7 sent while warnings were off pops up once they are back
		// on.
		assertPopUp(host, 7);
		MediaPlayer sound = players.get(players.size() - 1);
		assertTrue(sound.isPlaying());
		host.back();
		assertSame(root, host.front());
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(sound).getState());
	}

	/** Sends a line to the boat network stand-in. */
	private static void raise(String line) throws IOException {
		byte[] data = line.getBytes(StandardCharsets.US_ASCII);
		// The same port and default as AppHost.feed, so both reach the same feed.
		int port = Integer.parseInt(System.getenv().getOrDefault("NAVVIEWER_FEED_PORT", "10110"));
		try (DatagramSocket socket = new DatagramSocket()) {
			socket.send(new DatagramPacket(data, data.length, InetAddress.getLoopbackAddress(), port));
		}
	}

	/** Waits for the pop-up of F_ALARM ordinal n, showing alert_message_n. */
	private static void assertPopUp(AppHost host, int n) {
		// Waits, because a raised alarm reaches the app only through its UDPThread.
		host.waitFor(() -> assertEquals(F_ALARM.values()[n] + " pops up", AlarmActivity.class, host.front().getClass()));
		Activity alarm = host.front();
		// Each alarm's text is the string resource named alert_message_n.
		int text = alarm.getResources().getIdentifier("alert_message_" + n, "string", alarm.getPackageName());
		assertEquals(alarm.getString(text), ((TextView) alarm.findViewById(R.id.alarm_content)).getText().toString());
	}
}
