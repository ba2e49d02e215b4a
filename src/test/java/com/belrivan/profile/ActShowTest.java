/*
 * Robolectric tests that walk from the launcher through the template grid and the name form into
 * actshow, then check each editor action against the template JSON from a local server. openShow
 * returns the opened editor. template re-reads the server's list on every call, so places can be
 * compared before and after a post. The other helpers make touches, pick rows in dialogs, read
 * span colours and list archive entries. The first test depends on its order: the save comes
 * before the share, because the folder count goes from one file to two, and the position post
 * comes last so it records the dragged and resized places.
 */
package com.belrivan.profile;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;
import java.util.TreeSet;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import anywheresoftware.b4a.objects.LabelWrapper;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The editor actshow, reached from the templates grid through actname; its permission and back-key rules. */
public class ActShowTest extends AppTest {
	private static final String TEMPLATES = "\u0637\u0631\u062d \u0647\u0627\u06cc \u0627\u0633\u0645";
	private static final String OK = "\u062a\u0627\u06cc\u06cc\u062f";
	private static final String COLOR1 = "\ud83c\udfa8 \u0631\u0646\u06af 1";
	private static final String COLOR2 = "\ud83c\udfa8 \u0631\u0646\u06af 2";
	private static final String FONT = "\u270f \u0627\u0646\u062a\u062e\u0627\u0628 \u0641\u0648\u0646\u062a";
	private static final String SAVE = "\ud83d\udcbe \u0630\u062e\u06cc\u0631\u0647 \u062f\u0631 \u06af\u0627\u0644\u0631\u06cc";
	private static final String SHARE = "\ud83d\udcce \u0627\u0634\u062a\u0631\u0627\u06a9 \u06af\u0630\u0627\u0631\u06cc \u0639\u06a9\u0633";
	private static final String PLACE = "\u062a\u0646\u0638\u06cc\u0645 \u0645\u06a9\u0627\u0646";

	@Test
	public void namesArePlacedMovedStyledSavedSharedAndTheirPlacesPosted() throws Exception {
		// Template 1 asks for two names, so two strings fill the two fields that openShow expects.
		actshow show = openShow(1, "Ali", "Sara");
		int w = show._imgframe.getWidth();
		JSONObject t = template(1);
		// Each template value is a percentage of the frame width, and assertPlace converts it to
		// pixels.
		assertPlace(show._lbname1, w, t.getInt("Left"), t.getInt("top"), t.getInt("wid"), t.getInt("hig"));
		assertPlace(show._lbname2, w, t.getInt("Left1"), t.getInt("top1"), t.getInt("wid1"), t.getInt("hig1"));
		assertTrue(show._lbname1.getText().contains("Ali") && show._lbname2.getText().contains("Sara"));
		// This pins the template's code 3, which must come out as bottom plus horizontal centre on
		// the second name.
		assertEquals(3, t.getInt("Gravity1"));
		assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, show._lbname2.getObject().getGravity());

		// a drag moves the name under the finger; a touch outside both names moves nothing
		LabelWrapper n1 = show._lbname1, n2 = show._lbname2;
		int left = n1.getLeft(), top = n1.getTop();
		// The touch starts 5 pixels inside the first name, so that name takes the 30 by 20 offset.
		drag(show._imgframe.getObject(), n1.getLeft() + 5, n1.getTop() + 5, 30, 20);
		assertEquals(left + 30, n1.getLeft());
		assertEquals(top + 20, n1.getTop());
		// This touch starts near the frame's bottom-left corner, which is taken to lie outside
		// both names. The first name keeps its dragged place and the second keeps its template
		// place.
		drag(show._imgframe.getObject(), 2, w - 2, 40, -40);
		assertEquals(left + 30, n1.getLeft());
		assertEquals(t.getInt("Left1") * w / 100, n2.getLeft());

		// the first size slider, moved by the user to its end, doubles the template's size; a change from code does nothing
		SeekBar bar = show._seekbarsize.getObject();
		int width = n1.getWidth(), height = n1.getHeight();
		// The drag goes from the bar's middle by its full width, past the end, so progress stops
		// at 20. The expected size is twice _fontsize1, converted from sp to pixels with a
		// tolerance of half a pixel.
		drag(bar, bar.getWidth() / 2f, bar.getHeight() / 2f, bar.getWidth(), 0);
		assertEquals(20, bar.getProgress());
		float size = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, actshow._fontsize1 * 2, app.getResources().getDisplayMetrics());
		assertEquals(size, n1.getObject().getTextSize(), 0.5f);
		assertTrue(n1.getWidth() != width && n1.getHeight() != height);
		// This change comes from code, not touch, so the text size must stay at the doubled value.
		bar.setProgress(5);
		assertEquals(size, n1.getObject().getTextSize(), 0.5f);

		// each colour button sends the colour picked in the chooser to its own name
		assertEquals(pickColour(show, COLOR1, 3), nameColour(n1, "Ali"));
		assertEquals(pickColour(show, COLOR2, 8), nameColour(n2, "Sara"));
		assertNotEquals(nameColour(n1, "Ali"), nameColour(n2, "Sara"));

		// the font list holds the fonts of the archive; a tapped font applies to both names and closes the box
		assertEquals(zipEntries("fontfa1.zip"), new TreeSet<>(show._listfont.getObject()));
		text(show, FONT).performClick();
		idle(600);
		assertTrue(show._ptoolsbox.getVisible());
		List<ListView> lists = views(show._ptoolsbox.getObject(), ListView.class);
		TextView row = null;
		// The last ListView in the tools box is the font list. Its rows are numbered from 1, so
		// "2- " is index 1 of _listfont, as checked below.
		for (TextView v : views(lists.get(lists.size() - 1), TextView.class))
			if (v.getText().toString().startsWith("2- "))
				row = v;
		row.performClick();
		// The row's tag holds the Typeface as its first element, and both names must use that same
		// object.
		Object[] tag = (Object[]) row.getTag();
		assertSame(tag[0], n1.getObject().getTypeface());
		assertSame(tag[0], n2.getObject().getTypeface());
		assertEquals(show._listfont.Get(1), actshow._fontstr[0]);
		assertFalse(show._ptoolsbox.getVisible());

		// BtSet saves the picture as a PNG under belrivan/profile and puts the frame back
		File folder = new File(Environment.getExternalStorageDirectory(), "belrivan/profile");
		int frameTop = show._imgframe.getTop();
		text(show, SAVE).performClick();
		idle(500);
		// Exactly one file is expected, so the folder must start empty before this save.
		File[] saved = folder.listFiles();
		assertEquals(1, saved.length);
		assertTrue(saved[0].getName().endsWith(".png"));
		Bitmap png = BitmapFactory.decodeFile(saved[0].getPath());
		assertEquals(w, png.getWidth());
		// The picname0 file in internal storage holds the file name of the background picture.
		Bitmap picture = BitmapFactory.decodeFile(new File(app.getFilesDir(), readInternal("picname0")).getPath());
		// The centre and top-middle pixels of the PNG must equal those of the background, so the
		// picture is drawn unshifted at the frame's width.
		assertEquals(picture.getPixel(picture.getWidth() / 2, picture.getHeight() / 2), png.getPixel(w / 2, w / 2));
		assertEquals(picture.getPixel(picture.getWidth() / 2, 0), png.getPixel(w / 2, 0));
		// This counts pixels inside the first name's box that match its colour. Any match shows
		// the name was painted into the PNG.
		int red = 0;
		for (int x = n1.getLeft(); x < n1.getLeft() + n1.getWidth(); x++)
			for (int y = n1.getTop(); y < n1.getTop() + n1.getHeight(); y++)
				red += png.getPixel(x, y) == nameColour(n1, "Ali") ? 1 : 0;
		assertTrue(red > 0);
		assertTrue(ShadowToast.getTextOfLatestToast().contains("belrivan/profile"));
		assertEquals(frameTop, show._imgframe.getTop());
		assertTrue(show._pnltoolbar.getVisible());

		// SharePic saves too and sends the copy through the provider to an app that takes pictures
		ComponentName target = new ComponentName("com.example.share", "com.example.share.Share");
		IntentFilter filter = new IntentFilter(Intent.ACTION_SEND, "image/*");
		filter.addCategory(Intent.CATEGORY_DEFAULT);
		shadowOf(app.getPackageManager()).addActivityIfNotPresent(target);
		shadowOf(app.getPackageManager()).addIntentFilterForActivity(target, filter);
		text(show, SHARE).performClick();
		idle(500);
		Intent send = shadowOfApp().getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, send.getAction());
		Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
		assertEquals("content", uri.getScheme());
		assertEquals("com.belrivan.profile.provider", uri.getAuthority());
		byte[] shared;
		// Reading through the content resolver proves the URI is served by the provider, not just
		// formed.
		try (InputStream in = app.getContentResolver().openInputStream(uri)) {
			shared = in.readAllBytes();
		}
		// The shared bytes equal the saved file named by _namepic. Sharing adds a second file, so
		// the count is 2.
		assertArrayEquals(Files.readAllBytes(new File(folder, actshow._namepic).toPath()), shared);
		assertEquals(2, folder.listFiles().length);

		// SetPosition posts the places as percentages of the frame, and the server's next list gives them
		byText(show, PLACE).performClick();
		// The test waits for the confirmation toast, because the post to the server finishes
		// asynchronously.
		waitUntil(() -> "\u062b\u0628\u062a \u0634\u062f".equals(ShadowToast.getTextOfLatestToast()));
		JSONObject moved = template(1);
		// Places go back as integer percentages. For example, a left edge of 137 on a 720-pixel
		// frame gives 13700 / 720 = 19.
		assertEquals(n1.getLeft() * 100 / w, moved.getInt("Left"));
		assertEquals(n1.getTop() * 100 / w, moved.getInt("top"));
		assertEquals(n1.getWidth() * 100 / w, moved.getInt("wid"));
		assertEquals(n1.getHeight() * 100 / w, moved.getInt("hig"));
		assertEquals(n2.getLeft() * 100 / w, moved.getInt("Left1"));
		assertEquals(n2.getTop() * 100 / w, moved.getInt("top1"));
	}

	@Test
	public void refusedStorageAsksAndBackClosesTheFontBoxFirst() throws Exception {
		// Template 0 takes one name, so the second label is never initialized and its slider stays
		// hidden.
		actshow show = openShow(0, "Ali");
		int w = show._imgframe.getWidth();
		JSONObject t = template(0);
		assertPlace(show._lbname1, w, t.getInt("Left"), t.getInt("top"), t.getInt("wid"), t.getInt("hig"));
		assertFalse(show._lbname2.IsInitialized());
		assertFalse(show._seekbarsize2.getVisible());

		shadowOf(app).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
		text(show, SAVE).performClick();
		idle(100);
		// With both permissions denied, the save shows an explanation dialog instead of writing
		// anything.
		AlertDialog box = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertTrue(box.isShowing());
		assertTrue(shadowOf(box).getMessage().toString().contains("\u0627\u062c\u0627\u0632\u0647"));
		box.dismiss();
		// both are asked for, in one request: Android cancels a second request made while one is open
		List<String> asked = new java.util.ArrayList<>();
		// This drains every started activity and gathers the permission names from each request.
		// Two separate requests would show up as extra entries here.
		for (Intent i; (i = shadowOfApp().getNextStartedActivity()) != null; )
			asked.addAll(Arrays.asList(i.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")));
		String[] both = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
		assertEquals(Arrays.asList(both), asked);
		assertArrayEquals(both, shadowOf(show).getLastRequestedPermission().requestedPermissions);
		// The refused save must not create the output folder.
		assertFalse(new File(Environment.getExternalStorageDirectory(), "belrivan/profile").exists());

		text(show, FONT).performClick();
		assertTrue(show._ptoolsbox.getVisible());
		// The first back press hides the font box and keeps the activity open; only the second one
		// finishes it.
		back(show);
		assertFalse(show._ptoolsbox.getVisible());
		assertFalse(show.isFinishing());
		back(show);
		assertTrue(show.isFinishing());
	}

	/** From the launcher: the templates entry, a tap on the template, the names typed in actname, OK. */
	private actshow openShow(int position, String... names) throws Exception {
		text(launch(), TEMPLATES).performClick();
		follow();
		AbsListView grid = actlist2.mostCurrent._lvitemsticker.getObject();
		// The server's list holds three templates, and the grid must show all of them before a row
		// can be tapped.
		waitUntil(() -> grid.getAdapter().getCount() == 3);
		grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
		waitUntil(() -> shadowOfApp().peekNextStartedActivity() != null);
		actname name = (actname) follow();
		List<EditText> fields = views(name.getWindow().getDecorView(), EditText.class);
		// The template chooses how many name fields actname shows, so the caller's name count must
		// match.
		assertEquals(names.length, fields.size());
		for (int i = 0; i < names.length; i++)
			fields.get(i).setText(names[i]);
		text(name, OK).performClick();
		actshow show = (actshow) follow();
		// The editor is treated as ready once the copied font archive is gone from the files
		// folder.
		waitUntil(() -> !new File(app.getFilesDir(), "fontfa1/fontfa1.zip").exists());
		idle(100);
		return show;
	}

	/** The template with this index in the server's current list. */
	private JSONObject template(int index) throws Exception {
		// Each call fetches the list anew, so a read after the position post sees the stored
		// values.
		URL url = new URL("http://127.0.0.1:" + content.port() + "/Profile/GetBackOnline.php?Category=0&Check=&Lang=fa");
		try (InputStream in = url.openStream()) {
			return new JSONArray(new String(in.readAllBytes(), "UTF-8")).getJSONObject(index);
		}
	}

	private static void assertPlace(LabelWrapper name, int frame, int left, int top, int wid, int hig) {
		// Integer division truncates. For example, a left of 15 on a 725-pixel frame gives 10875 /
		// 100 = 108.
		assertArrayEquals(new int[] {left * frame / 100, top * frame / 100, wid * frame / 100, hig * frame / 100},
				new int[] {name.getLeft(), name.getTop(), name.getWidth(), name.getHeight()});
	}

	private void drag(View v, float x, float y, float dx, float dy) {
		// Down, one move by the full offset, and up, 10 ms apart, make a single drag gesture. The
		// short idle lets the view settle before the caller measures it.
		v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
		v.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, x + dx, y + dy, 0));
		v.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
		idle(50);
	}

	/** Opens the colour chooser with the button and picks the given row; returns that row's colour. */
	private int pickColour(actshow show, String button, int row) {
		text(show, button).performClick();
		idle(100);
		// The chooser is the latest alert dialog. Its list adapter's items are the colours as
		// Integers, which is why getItem is cast below.
		ListView list = ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getListView();
		list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
		idle(100);
		return (Integer) list.getAdapter().getItem(row);
	}

	private static int nameColour(LabelWrapper label, String name) {
		Spanned text = (Spanned) label.getObject().getText();
		int at = text.toString().indexOf(name);
		// This takes the foreground spans that cover the name and returns the colour of the last
		// one.
		ForegroundColorSpan[] spans = text.getSpans(at, at + name.length(), ForegroundColorSpan.class);
		return spans[spans.length - 1].getForegroundColor();
	}

	private TreeSet<String> zipEntries(String asset) throws Exception {
		TreeSet<String> names = new TreeSet<>();
		try (ZipInputStream zip = new ZipInputStream(app.getAssets().open(asset))) {
			// Every entry name is collected, including any directory entries, to match the font
			// list exactly.
			for (ZipEntry e; (e = zip.getNextEntry()) != null; )
				names.add(e.getName());
		}
		return names;
	}

	private String readInternal(String name) throws Exception {
		// The file's bytes are decoded as UTF-8 and returned whole, without trimming.
		return new String(Files.readAllBytes(Paths.get(app.getFilesDir().getPath(), name)), "UTF-8");
	}

	private static TextView byText(actshow show, String text) {
		// An exact text match is needed, unlike a partial one. If no view matches, the test fails
		// with the missing text.
		for (TextView v : views(show.getWindow().getDecorView(), TextView.class))
			if (v.getText().toString().equals(text))
				return v;
		throw new AssertionError("no view shows " + text);
	}
}
