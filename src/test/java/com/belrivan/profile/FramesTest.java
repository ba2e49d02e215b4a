/*
 * Drives the frames grid the way a user does, through static helpers that NameProfileTest also
 * calls with its own AppTest. openFrames taps the home entry and follows the started activity.
 * tapFrame waits for a cell and follows into actname1, and typeNames fills both fields and
 * confirms into actnameprofile. The second test points profile.server at an empty-answer server,
 * then at a stopped one, then takes the network away.
 */
package com.belrivan.profile;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.widget.GridView;
import android.widget.ImageView;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.net.InetSocketAddress;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The frames grid (actlist_1); a tapped frame is saved as pic and leads through actname1 to actnameprofile. */
public class FramesTest extends AppTest {
	/**
	 * Caption of the home entry that starts actlist_1, matched against shown text views by text().
	 */
	static final String FRAMES = "\u0642\u0627\u0628 \u0647\u0627\u06cc \u067e\u0631\u0648\u0641\u0627\u06cc\u0644";
	/**
	 * Stub server files, relative to the test's working folder: each frame has an _o picture,
	 * compared with its thumbnail, and an _s picture, compared with the saved pic.
	 */
	static final String FRAMES_DIR = "stubs/server/data/Profile/ghalb/";

	/** Opens the frames from the home, as the app does. */
	static actlist_1 openFrames(AppTest t) throws Exception {
		text(t.launch(), FRAMES).performClick();
		return (actlist_1) t.follow();
	}

	static GridView grid(actlist_1 list) {
		return (GridView) list._lvitemsticker.getObject();
	}

	/** Taps the frame at the position, waits until actname1 starts and opens it. */
	static actname1 tapFrame(AppTest t, actlist_1 list, int position) throws Exception {
		GridView grid = grid(list);
		// Cells exist only after the list has loaded; getChildAt on a missing position would hand
		// null to the click.
		t.waitUntil(() -> grid.getChildCount() > position);
		grid.performItemClick(grid.getChildAt(position), position, position);
		// Starting actname1 can take several looper turns, so the intent is only peeked here and
		// left for follow() to consume.
		t.waitUntil(() -> t.shadowOfApp().peekNextStartedActivity() != null);
		return (actname1) t.follow();
	}

	/** Types the names in actname1 and confirms; opens the actnameprofile it starts. */
	static actnameprofile typeNames(AppTest t, actname1 names, String first, String second) throws Exception {
		names._txtname1.getObject().setText(first);
		names._txtname2.getObject().setText(second);
		text(names, "\u062a\u0627\u06cc\u06cc\u062f").performClick();
		assertTrue(names.isFinishing());
		return (actnameprofile) t.follow();
	}

	@Test
	public void tappedFrameIsSavedAsPicAndTheNamesReachTheNamePicture() throws Exception {
		actlist_1 list = openFrames(this);
		GridView grid = grid(list);
		// Waiting for a drawable in every ImageView makes sure the thumbnails have arrived, not
		// just the empty cells.
		waitUntil(() -> grid.getChildCount() == 2 && views(grid, ImageView.class).stream().allMatch(v -> v.getDrawable() != null));
		assertEquals(2, grid.getAdapter().getCount());
		String[] frames = {"f1", "f2"};
		for (int i = 0; i < 2; i++) {
			Bitmap thumb = ((BitmapDrawable) views(grid.getChildAt(i), ImageView.class).get(0).getDrawable()).getBitmap();
			Bitmap served = BitmapFactory.decodeFile(FRAMES_DIR + frames[i] + "_o.png");
			// Scaling rules out a whole-bitmap comparison, so one pixel of the served file is
			// compared with the thumbnail's centre pixel.
			assertEquals(served.getPixel(100, 100), thumb.getPixel(thumb.getWidth() / 2, thumb.getHeight() / 2));
		}

		// Position 1 is the second frame, so f2 must be the recorded name and the saved picture.
		actname1 names = tapFrame(this, list, 1);
		assertEquals("f2", actghalb._picname3.PicName);
		Bitmap pic = BitmapFactory.decodeFile(new File(app.getFilesDir(), "pic").getPath());
		assertTrue(pic.sameAs(BitmapFactory.decodeFile(FRAMES_DIR + "f2_s.png")));
		assertFalse(ShadowDialog.getLatestDialog().isShowing());

		// The spaces around the first name must be trimmed, as the assertions below require.
		actnameprofile profile = typeNames(this, names, " Sara ", "Reza");
		assertEquals("Sara", actnameprofile._nameon);
		assertEquals("Reza", actnameprofile._nametow);
		assertTrue(profile == actnameprofile.mostCurrent);
	}

	@Test
	public void serverErrorsCloseTheListWithAMessageAndNoNetworkSendsNothing() throws Exception {
		// Answers every path with an empty JSON array, which the list must treat as having no
		// items; port 0 picks a free port.
		HttpServer empty = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		empty.createContext("/", ex -> {
			ex.sendResponseHeaders(200, 2);
			ex.getResponseBody().write("[]".getBytes());
			ex.close();
		});
		empty.start();
		System.setProperty("profile.server", "http://127.0.0.1:" + empty.getAddress().getPort());
		try {
			closesWithMessage(openFrames(this), "\u06af\u0632\u06cc\u0646\u0647 \u0627\u06cc \u0628\u0631\u0627\u06cc \u0634\u0645\u0627 \u0648\u062c\u0648\u062f \u0646\u062f\u0627\u0631\u062f");
		} finally {
			empty.stop(0);
		}
		// The empty server is stopped and profile.server still points at it, so this opening fails
		// to connect.
		closesWithMessage(openFrames(this), "\u062e\u0637\u0627 \u062f\u0631 \u0628\u0631\u0642\u0631\u0627\u0631\u06cc \u0627\u0631\u062a\u0628\u0627\u0637");

		System.setProperty("profile.server", "http://127.0.0.1:" + content.port());
		shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
		// Clears the dialogs recorded so far, so the null check below sees only what the offline
		// opening shows.
		ShadowDialog.reset();
		actlist_1 list = openFrames(this);
		// Nothing should happen, so there is no condition to wait for: ten rounds give 3 s of
		// looper clock and 0.5 s of real time for any stray request or dialog.
		for (int i = 0; i < 10; i++) {
			idle(300);
			Thread.sleep(50);
		}
		assertEquals(0, grid(list).getAdapter().getCount());
		assertNull(ShadowDialog.getLatestDialog());
		assertFalse(list.isFinishing());
	}

	private void closesWithMessage(Activity list, String message) throws InterruptedException {
		waitUntil(list::isFinishing);
		assertEquals(message, shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
	}
}
