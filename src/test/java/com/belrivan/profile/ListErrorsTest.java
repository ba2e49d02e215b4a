/*
 * Runs the shared error paths of the list screens on actlist2. With no network it must stay open,
 * silent and empty. An empty answer and a failed connection must each close it with its own
 * message. No waiting dialog may be left showing. The stub server is restarted on a temporary data
 * folder to serve the empty list.
 */
package com.belrivan.profile;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.GridView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Files;
import java.nio.file.Path;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The error paths the list screens share, run on actlist2 (actlist_1 and actonlineback differ only in wording). */
public class ListErrorsTest extends AppTest {
	private actlist2 templates(main home) throws Exception {
		text(home, "\u0637\u0631\u062d \u0647\u0627\u06cc \u0627\u0633\u0645").performClick();
		return (actlist2) follow();
	}

	/**
	 * A waiting dialog is any ProgressDialog among those shown in this test that is still showing.
	 */
	private static boolean waiting() {
		return ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof ProgressDialog && d.isShowing());
	}

	@Test
	public void noNetworkSendsNothingAndServerFailuresCloseTheList() throws Exception {
		main home = launch();
		ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo network = cm.getActiveNetworkInfo();
		shadowOf(cm).setActiveNetworkInfo(null);
		actlist2 offline = templates(home);
		// With no condition to wait for, the looper gets 1.5 s of clock and other threads 0.6 s of
		// real time before the checks.
		for (int i = 0; i < 30; i++) {
			idle(50);
			Thread.sleep(20);
		}
		assertEquals(0, ((GridView) offline._lvitemsticker.getObject()).getCount());
		assertNull(ShadowDialog.getLatestDialog());
		assertFalse(offline.isFinishing());

		shadowOf(cm).setActiveNetworkInfo(network);
		// A data folder holding an empty templates.json; profile.data is cleared right after start
		// so later servers use their default data.
		Path empty = Files.createDirectories(app.getCacheDir().toPath().resolve("data"));
		Files.write(empty.resolve("templates.json"), "[]".getBytes());
		content.stop();
		System.setProperty("profile.data", empty.toString());
		content = server.ContentServer.start(0);
		System.clearProperty("profile.data");
		System.setProperty("profile.server", "http://127.0.0.1:" + content.port());
		actlist2 none = templates(home);
		waitUntil(none::isFinishing);
		assertEquals("\u06af\u0632\u06cc\u0646\u0647 \u0627\u06cc \u0628\u0631\u0627\u06cc \u0634\u0645\u0627 \u0648\u062c\u0648\u062f \u0646\u062f\u0627\u0631\u062f", dialogMessage());
		assertFalse(waiting());

		// The server is stopped but the address is unchanged, so the next request fails to
		// connect.
		content.stop();
		actlist2 down = templates(home);
		waitUntil(down::isFinishing);
		assertEquals("\u062e\u0637\u0627 \u062f\u0631 \u0628\u0631\u0642\u0631\u0627\u0631\u06cc \u0627\u0631\u062a\u0628\u0627\u0637", dialogMessage());
		assertFalse(waiting());
	}
}
