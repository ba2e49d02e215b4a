package com.belrivan.profile;

import android.Manifest;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Arrays;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * actnameprofile, reached through the frames and actname1: the name over the second name's pattern, drag,
 * sizes, the two colour targets, fonts, save and share.
 */
public class NameProfileTest extends AppTest {
	/**
	 * Captions of the two font buttons; pickFont shows the first one sets the name's font and the
	 * second the pattern's.
	 */
	static final String FONT1 = "\u270f \u0641\u0648\u0646\u062a 1", FONT2 = "\u270f \u0641\u0648\u0646\u062a 2";
	static final String SAVE = "\ud83d\udcbe \u0630\u062e\u06cc\u0631\u0647 \u062f\u0631 \u06af\u0627\u0644\u0631\u06cc";
	static final String SHARE = "\ud83d\udcce \u0627\u0634\u062a\u0631\u0627\u06a9 \u06af\u0630\u0627\u0631\u06cc \u0639\u06a9\u0633";
	/**
	 * Folder on external storage where pictures are saved; both tests count its files.
	 */
	final File saved = new File(Environment.getExternalStorageDirectory(), "belrivan/profile");

	/** Opens actnameprofile through the frames and actname1, and waits for the font archive and the hint. */
	private actnameprofile open(String first, String second) throws Exception {
		actlist_1 list = FramesTest.openFrames(this);
		actnameprofile np = FramesTest.typeNames(this, FramesTest.tapFrame(this, list, 0), first, second);
		// Fonts are ready once the fontfa1 folder exists and its zip has been removed, which is
		// polled instead of a fixed delay.
		waitUntil(() -> new File(app.getFilesDir(), "fontfa1").isDirectory() && !new File(app.getFilesDir(), "fontfa1/fontfa1.zip").exists());
		// A device draws the screen as it shows it, which starts the hint's animation (over after 2.8 s).
		View root = np.getWindow().getDecorView();
		root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
		idle(3000);
		return np;
	}

	@Test
	public void nameOverPatternDragSizesColoursFontsSaveAndShare() throws Exception {
		actnameprofile np = open("Sara", "Reza");
		TextView name = np._lbtext.getObject(), pattern = np._lbtextzir.getObject(), hilight = np._lbtextzirhilight.getObject();
		assertEquals("Sara", name.getText().toString());
		// The pattern repeats the second name 1501 times, each followed by a space, and the
		// highlight copy holds the same text.
		assertEquals("Reza ".repeat(1501), pattern.getText().toString());
		assertEquals("Reza ".repeat(1501), hilight.getText().toString());

		View panel = np._imgback.getObject();
		// Dragging on the panel moves the name by the finger's offset, here 40 right and 70 down.
		int left = np._lbtext.getLeft(), top = np._lbtext.getTop();
		touch(panel, MotionEvent.ACTION_DOWN, panel.getWidth() / 2f, panel.getHeight() / 2f);
		touch(panel, MotionEvent.ACTION_MOVE, panel.getWidth() / 2f + 40, panel.getHeight() / 2f + 70);
		assertEquals(left + 40, np._lbtext.getLeft());
		assertEquals(top + 70, np._lbtext.getTop());

		float nameSize = name.getTextSize(), patternSize = pattern.getTextSize();
		// The name size scales by value/18, so 18 leaves it unchanged: a value of 27 turns a 36 px
		// name into 54 px.
		int value = slide(np._seekbarsize.getObject(), 0.75f);
		assertTrue(value > 18);
		assertEquals(nameSize * value / 18, name.getTextSize(), 0.5f);
		// The pattern size is multiplied by the value itself, so halfway must give more than 1 to
		// grow it.
		value = slide(np._seekbarsize2.getObject(), 0.5f);
		assertTrue(value > 1);
		assertEquals(patternSize * value, pattern.getTextSize(), 0.5f);

		// Row 3 is expected to be red: it colours a span over the name only and stores the
		// colour's int in _lbtag.
		pickColour(np, "\ud83c\udfa8 \u0631\u0646\u06af 1", 3);
		Spanned rich = (Spanned) name.getText();
		int at = rich.toString().indexOf("Sara");
		assertEquals(Color.RED, rich.getSpans(at, at + 4, ForegroundColorSpan.class)[0].getForegroundColor());
		assertEquals(String.valueOf(Color.RED), np._lbtag.getObject().getText().toString());
		pickColour(np, "\ud83c\udfa8 \u0631\u0646\u06af 2", 8);
		assertEquals(Color.BLUE, pattern.getCurrentTextColor());
		// The highlight copy takes the second colour at alpha 100; the panel background takes it
		// fully opaque.
		assertEquals(Color.argb(100, 0, 0, 255), hilight.getCurrentTextColor());
		assertEquals(Color.BLUE, ((ColorDrawable) panel.getBackground()).getColor());

		String[] fonts = new File(app.getFilesDir(), "fontfa1").list();
		Arrays.sort(fonts);
		// Sorted because File.list gives no defined order.
		assertArrayEquals(new String[] {"DastNevis.otf", "bmahsa.ttf", "irannastaliq.ttf"}, fonts);
		// Row 2 goes to the name and row 0 to the pattern, and the highlight copy must follow the
		// pattern.
		pickFont(np, FONT1, 2, name);
		pickFont(np, FONT2, 0, pattern);
		assertEquals(pattern.getTypeface(), hilight.getTypeface());

		text(np, SAVE).performClick();
		idle(400);
		File[] pngs = saved.listFiles();
		assertEquals(1, pngs.length);
		assertTrue(ShadowToast.getTextOfLatestToast().contains("belrivan/profile") && ShadowToast.getTextOfLatestToast().contains(pngs[0].getName()));
		Bitmap png = BitmapFactory.decodeFile(pngs[0].getPath());
		Bitmap drawn = Bitmap.createBitmap(panel.getWidth(), panel.getHeight(), Bitmap.Config.ARGB_8888);
		panel.draw(new Canvas(drawn));
		// The saved PNG must equal a fresh drawing of the panel pixel for pixel, so nothing
		// outside the panel is in the picture.
		assertTrue(png.sameAs(drawn));
		// After saving, the toolbar must be visible and the panel placed directly under it.
		assertEquals(np._pnltoolbar.getHeight(), panel.getTop());
		assertTrue(np._pnltoolbar.getVisible());

		// A fake activity that accepts ACTION_SEND of images, so the share intent has somewhere to
		// resolve.
		ComponentName target = new ComponentName("org.example.share", "org.example.share.Send");
		IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
		filter.addCategory(Intent.CATEGORY_DEFAULT);
		filter.addDataType("image/*");
		shadowOf(app.getPackageManager()).addActivityIfNotPresent(target);
		shadowOf(app.getPackageManager()).addIntentFilterForActivity(target, filter);
		// A stale file in the shared folder; afterwards only the new picture may be left there.
		Files.write(new File(starter._shared, "old.png").toPath(), new byte[] {1});
		text(np, SHARE).performClick();
		idle(400);
		Intent send = shadowOfApp().getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, send.getAction());
		Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
		assertEquals("com.belrivan.profile.provider", uri.getAuthority());
		// The URI's last segment names a file in the save folder, so sharing also saves, and the
		// provider must serve the same bytes.
		File shared = new File(saved, uri.getLastPathSegment());
		assertTrue(shared.exists());
		assertArrayEquals(new String[] {shared.getName()}, new File(starter._shared).list());
		try (InputStream in = app.getContentResolver().openInputStream(uri)) {
			assertArrayEquals(Files.readAllBytes(shared.toPath()), in.readAllBytes());
		}
		assertFalse(actnameprofile._share);
	}

	@Test
	public void blankSecondNameBackWithFontBoxNoNetworkAndRefusedStorage() throws Exception {
		actnameprofile np = open("Sara", "  ");
		// A blank second name makes the pattern repeat the first name.
		assertEquals("Sara ".repeat(1501), np._lbtextzir.getObject().getText().toString());

		text(np, FONT1).performClick();
		assertTrue(np._ptoolsbox.getVisible());
		back(np);
		assertFalse(np._ptoolsbox.getVisible());
		assertFalse(np.isFinishing());

		shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
		text(np, SHARE).performClick();
		idle(400);
		// Offline, sharing still leaves one picture in the save folder, but only a toast follows
		// and no intent starts.
		assertEquals(1, saved.list().length);
		assertEquals("\u062f\u0633\u062a\u0631\u0633\u06cc \u0628\u0647 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u0645\u0642\u062f\u0648\u0631 \u0646\u06cc\u0633\u062a", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOfApp().getNextStartedActivity());

		shadowOf(app).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
		text(np, SAVE).performClick();
		idle(400);
		// With storage refused, no new file appears, a message box shows and both storage
		// permissions are requested.
		assertEquals(1, saved.list().length);
		assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().startsWith("\u0644\u0637\u0641\u0627"));
		assertArrayEquals(new String[] {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
				shadowOf(np).getLastRequestedPermission().requestedPermissions);

		// With no box open, back finishes the screen.
		back(np);
		assertTrue(np.isFinishing());
	}

	private void touch(View v, int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		v.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
	}

	/** Taps the seek bar at the given fraction of its track, as a user would, and returns its new value. */
	private int slide(SeekBar bar, float fraction) {
		// The point on the track between the paddings: with 10 px padding each side of a 200 px
		// bar, 0.75 gives 10 + 0.75 × 180 = 145.
		float x = bar.getPaddingLeft() + fraction * (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight());
		touch(bar, MotionEvent.ACTION_DOWN, x, bar.getHeight() / 2f);
		touch(bar, MotionEvent.ACTION_UP, x, bar.getHeight() / 2f);
		return bar.getProgress();
	}

	private void pickColour(actnameprofile np, String button, int row) {
		text(np, button).performClick();
		// The colour button opens a list dialog whose row is picked by index.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(row);
		idle(50);
	}

	/** Opens the font box with the button, taps the row and checks the font reached the target. */
	private void pickFont(actnameprofile np, String button, int row, TextView target) {
		text(np, button).performClick();
		idle(100);
		assertTrue(np._ptoolsbox.getObject().isShown());
		java.util.List<ListView> lists = views(np._ptoolsbox.getObject(), ListView.class);
		// The font list is taken as the last ListView under the box, so any other list there must
		// come before it.
		ListView list = lists.get(lists.size() - 1);
		assertEquals(3, list.getAdapter().getCount());
		TextView label = views(list.getChildAt(row), TextView.class).get(0);
		// Each row shows its number and the first name, so row 0 reads "1- Sara".
		assertEquals((row + 1) + "- Sara", label.getText().toString());
		label.performClick();
		// The row's tag holds the typeface as its first element; the click must apply that same
		// object and close the box.
		assertEquals(((Object[]) label.getTag())[0], target.getTypeface());
		assertFalse(np._ptoolsbox.getVisible());
	}
}
