/*
 * Drives the template screen actlist2 through the base test's launch, follow, waitUntil and idle
 * helpers, and every test begins with templates(). That helper clicks a home-screen entry, takes
 * the activity it starts and waits until the grid has three children. The tests then read
 * actlist2's fields, the grid's views and files in the app's files directory, and follow the
 * activities started from a tapped cell through actname to actshow, whose name fields are static.
 */
package com.belrivan.profile;

import android.graphics.Bitmap;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;

import org.junit.Test;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The template grid (actlist2), a tapped template through actname to actshow, the ad fallback. */
public class TemplatesTest extends AppTest {
	/** Opens the templates from the home's first entry and waits for the server's list. */
	private actlist2 templates() throws Exception {
		text(launch(), "\u0637\u0631\u062d \u0647\u0627\u06cc \u0627\u0633\u0645").performClick();
		actlist2 a = (actlist2) follow();
		// The tests below index cells 0 and 1 and count three ImageViews, so they all rely on the
		// list holding exactly three entries.
		waitUntil(() -> grid(a).getChildCount() == 3);
		return a;
	}

	private static GridView grid(actlist2 a) {
		return (GridView) a._lvitemsticker.getObject();
	}

	private void tap(actlist2 a, int position) {
		// getChildAt(position) only matches the adapter position because all three cells are laid
		// out; the same number is also passed as the item id.
		grid(a).performItemClick(grid(a).getChildAt(position), position, position);
		idle(50);
	}

	@Test
	public void gridHoldsTheTemplatesPrivacyShowsOnceLogoRestarts() throws Exception {
		actlist2 a = templates();
		assertEquals(3, grid(a).getCount());
		assertEquals("t2.png", a._picname1[1].PicName);
		assertEquals("#FFFFFF", a._picname2[1].Color1);
		List<ImageView> pictures = views(grid(a), ImageView.class);
		assertEquals(3, pictures.size());
		waitUntil(() -> pictures.stream().allMatch(i -> i.getDrawable() != null));

		assertTrue(a._panprivicy.getVisible());
		// The IsPrivcy file already exists while the panel is shown, and the restarted screen
		// below keeps the panel hidden.
		assertTrue(new File(app.getFilesDir(), "IsPrivcy").exists());
		text(a, "\u0628\u0633\u06cc\u0627\u0631 \u062e\u0628").performClick();
		assertFalse(a._panprivicy.getVisible());

		// The toolbar's first child finishes this screen and starts a new actlist2, which follow()
		// returns.
		a._pnltoolbar.getObject().getChildAt(0).performClick();
		assertTrue(a.isFinishing());
		actlist2 again = (actlist2) follow();
		waitUntil(() -> grid(again).getChildCount() == 3);
		assertFalse(again._panprivicy.getVisible());
	}

	@Test
	public void tappedTemplateIsDownloadedAndItsNamesReachActshow() throws Exception {
		actlist2 a = templates();
		tap(a, 1);
		// Entry 1 has no stored original, so the saving dialog must show; the next test stores
		// t1_big.png first and expects the dialog not to show.
		assertEquals(saving, dialogMessage());
		File original = new File(app.getFilesDir(), "t2_big.png");
		waitUntil(original::exists);
		waitUntil(() -> shadowOfApp().peekNextStartedActivity() != null);
		// The list names the picture t2.png at position 1; both the stored original and the name
		// written to picname0 are t2_big.png.
		assertEquals("t2_big.png", read("picname0"));
		actname names = (actname) follow();
		List<EditText> fields = views(names.getWindow().getDecorView(), EditText.class);
		assertEquals(2, fields.size());
		fields.get(0).setText("Mina");
		fields.get(1).setText("Omid");
		text(names, "\u062a\u0627\u06cc\u06cc\u062f").performClick();
		actshow show = (actshow) follow();
		assertEquals("Mina", actshow._nameon);
		assertEquals("Omid", actshow._nametow);
		assertTrue(show._lbname1.getText().contains("Mina"));
		assertTrue(show._lbname2.getText().contains("Omid"));
	}

	@Test
	public void storedOriginalIsReusedAndOneNameTemplateAsksOnce() throws Exception {
		actlist2 a = templates();
		java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
		Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
		byte[] stored = png.toByteArray();
		Files.write(new File(app.getFilesDir(), "t1_big.png").toPath(), stored);
		tap(a, 0);
		assertEquals("t1_big.png", read("picname0"));
		assertNotEquals(saving, dialogMessage());
		actname names = (actname) follow();
		// Identical bytes show that the pre-stored 40x40 PNG was not overwritten.
		assertArrayEquals(stored, Files.readAllBytes(new File(app.getFilesDir(), "t1_big.png").toPath()));
		List<EditText> fields = views(names.getWindow().getDecorView(), EditText.class);
		assertEquals(1, fields.size());
		fields.get(0).setText("Sara");
		text(names, "\u062a\u0627\u06cc\u06cc\u062f").performClick();
		actshow show = (actshow) follow();
		assertTrue(show._lbname1.getText().contains("Sara"));
		// With a single name field, actshow never initializes its second label.
		assertFalse(show._lbname2.IsInitialized());
	}

	@Test
	public void bannerFailureShowsTheFallbackPanel() throws Exception {
		actlist2 a = templates();
		idle(150);
		assertTrue(a._pn_ads.getVisible());
		assertEquals(2, a._pn_ads.getObject().getChildCount());
		assertNotNull(a._banner.getObject());
		assertEquals(a._banner.getObject(), a._pn_ads.getObject().getChildAt(0));
		idle(300);
		// After further idling the panel still holds two children, so nothing more is added to it.
		assertEquals(2, a._pn_ads.getObject().getChildCount());
	}

	static final String saving = "\u062f\u0631 \u062d\u0627\u0644 \u0630\u062e\u06cc\u0631\u0647...";

	private String read(String name) throws Exception {
		return new String(Files.readAllBytes(new File(app.getFilesDir(), name).toPath()), "UTF-8");
	}
}
