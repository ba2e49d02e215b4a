/*
 * Tests actonlineback in the two modes its home entries open, and its hand-off to
 * actonlinebacksub. openList waits until the received array and the grid both hold three entries.
 * assertSub follows the started screen and checks the mode, category, name and count it was
 * handed, comparing them with the stub server's picture folder. In name mode a listed name opens
 * its pictures by search or suggestion. An unlisted one asks in a box and, when confirmed, posts
 * the name with the push token; the server's recorded requests are compared.
 */
package com.belrivan.profile;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.widget.AbsListView;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Photo-text categories and names from the server, each leading to actonlinebacksub. */
public class OnlineBackTest extends AppTest {
	/**
	 * Captions of the two home entries and four names; the first two names are on the server's
	 * list, the last two are not.
	 */
	static final String PHOTO_TEXTS = "\u0639\u06a9\u0633 \u0646\u0648\u0634\u062a\u0647 \u0647\u0627\u06cc \u0622\u0645\u0627\u062f\u0647";
	static final String NAMES = "\u0639\u06a9\u0633 \u0627\u0633\u0645 \u0647\u0627";
	static final String SARA = "\u0633\u0627\u0631\u0627", REZA = "\u0631\u0636\u0627", MARYAM = "\u0645\u0631\u06cc\u0645",
			NEGAR = "\u0646\u06af\u0627\u0631";

	/** Opens the home entry and waits for the server's list to fill the grid. */
	private actonlineback openList(String entry) throws Exception {
		text(launch(), entry).performClick();
		actonlineback ob = (actonlineback) follow();
		// The grid cells appear only after the data arrives, so both counts must reach three.
		waitUntil(() -> ob._backonlinelist.length == 3 && grid(ob).getChildCount() == 3);
		return ob;
	}

	private static AbsListView grid(actonlineback ob) {
		return ob._lvitemsticker.getObject();
	}

	/** Follows the started actonlinebacksub and checks what it was handed and shows: the category's pictures. */
	private void assertSub(String mods, int category, String name, String count) throws Exception {
		Activity started = follow();
		assertTrue(started instanceof actonlinebacksub);
		actonlinebacksub sub = (actonlinebacksub) started;
		assertEquals(mods, actonlinebacksub._mods);
		assertEquals(category, actonlinebacksub._category);
		assertEquals(name, actonlinebacksub._categoryname);
		assertEquals(count, actonlinebacksub._countpics);
		// The title must be the name followed by the count in parentheses; text() fails when no
		// shown view matches.
		text(sub, name + " (" + count + ")");

		// Empty mods means photo texts; each mode reads a different stub folder with one subfolder
		// per category id.
		File folder = new File("stubs/server/data/" + (mods.isEmpty() ? "AksNeveshteh/UserPics/" : "Profile/Names/") + category);
		String[] files = folder.list();
		Arrays.sort(files);
		// The count handed to the screen must match the files served for the category.
		assertEquals(Integer.parseInt(count), files.length);
		AbsListView grid = sub._lvitemsticker.getObject();
		waitUntil(() -> grid.getChildCount() == files.length && views(grid, ImageView.class).stream().allMatch(i -> i.getDrawable() != null));
		// Cell 1 is compared with the second file in sorted order, so the grid is expected in
		// file-name order.
		Bitmap cell = ((BitmapDrawable) views(grid.getChildAt(1), ImageView.class).get(0).getDrawable()).getBitmap();
		Bitmap served = BitmapFactory.decodeFile(new File(folder, files[1]).getPath());
		assertEquals(served.getPixel(100, 100), cell.getPixel(cell.getWidth() / 2, cell.getHeight() / 2));
	}

	@Test
	public void photoTextCategoriesShowAndATappedOneOpensItsPictures() throws Exception {
		actonlineback ob = openList(PHOTO_TEXTS);
		AbsListView grid = grid(ob);
		List<String> shown = new ArrayList<>();
		for (TextView t : views(grid, TextView.class))
			shown.add(t.getText().toString());
		// Category titles in grid order, as the stub server lists them.
		assertEquals(List.of("\u0639\u0627\u0634\u0642\u0627\u0646\u0647", "\u062f\u0648\u0633\u062a\u06cc", "\u0637\u0628\u06cc\u0639\u062a"), shown);

		waitUntil(() -> views(grid, ImageView.class).stream().allMatch(i -> i.getDrawable() != null));
		// Position 1 is the second category, expected to have id 7 and two pictures.
		grid.performItemClick(grid.getChildAt(1), 1, 1);
		assertSub("", 7, "\u062f\u0648\u0633\u062a\u06cc", "2");
	}

	@Test
	public void aListedNameOpensItsPicturesAndAnUnlistedOneIsRequestedWithThePushToken() throws Exception {
		actonlineback ob = openList(NAMES);
		AutoCompleteTextView field = ob._edittext.getObject();
		TextView search = text(ob, "\uf002");

		field.setText(SARA);
		search.performClick();
		assertSub("Names", 7, SARA, "3");

		// Two letters of a listed name must narrow the suggestions to one, and picking it opens
		// that name as a search does.
		field.setText(REZA.substring(0, 2));
		waitUntil(() -> field.getAdapter().getCount() == 1);
		field.showDropDown();
		idle(100);
		ListView drop = shadowOfApp().getLatestListPopupWindow().getListView();
		drop.performItemClick(drop.getChildAt(0), 0, 0);
		assertSub("Names", 9, REZA, "2");

		field.setText(MARYAM);
		search.performClick();
		// The negative answer closes the box without starting a screen or sending a request.
		answer(DialogInterface.BUTTON_NEGATIVE, "\u0628\u0631\u06af\u0634\u062a");
		assertNull(shadowOfApp().getNextStartedActivity());
		for (String name : new String[] {MARYAM, NEGAR}) {
			field.setText(name);
			search.performClick();
			answer(DialogInterface.BUTTON_POSITIVE, "\u062f\u0631\u062e\u0648\u0627\u0633\u062a \u0627\u0633\u0645");
		}
		// Requests go out on another thread, so the server's record is polled until both names
		// arrive, in the order asked.
		waitUntil(() -> content.nameRequests().size() == 2);
		List<Map<String, String>> asked = content.nameRequests();
		String token = firebasemessaging._fm.getToken();
		// An empty token would make the match below pass without proving the token was sent.
		assertFalse(token.isEmpty());
		assertEquals(Map.of("Name", MARYAM, "PushID", token), asked.get(0));
		assertEquals(Map.of("Name", NEGAR, "PushID", token), asked.get(1));
		waitUntil(() -> "\u062f\u0631\u062e\u0648\u0627\u0633\u062a \u0634\u0645\u0627 \u062b\u0628\u062a \u0634\u062f".equals(ShadowToast.getTextOfLatestToast()));

		// No network: the request is not sent, a message says so.
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		field.setText(MARYAM);
		search.performClick();
		answer(DialogInterface.BUTTON_POSITIVE, "\u062f\u0631\u062e\u0648\u0627\u0633\u062a \u0627\u0633\u0645");
		assertEquals("\u062e\u0637\u0627 \u062f\u0631 \u0628\u0631\u0642\u0631\u0627\u0631\u06cc \u0627\u0631\u062a\u0628\u0627\u0637",
				shadowOf((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		// Nothing to wait for, so a short real pause and looper run give any stray request time
		// before the count is checked.
		Thread.sleep(300);
		idle(100);
		assertEquals(2, content.nameRequests().size());
	}

	/** Presses the given button of the box that asks about an unlisted name. */
	private void answer(int which, String caption) {
		// The box appears through the looper, so it runs first; checking the caption makes sure
		// the right button is pressed.
		idle(50);
		AlertDialog box = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(box.isShowing());
		assertEquals(caption, box.getButton(which).getText().toString());
		box.getButton(which).performClick();
		idle(50);
	}
}
