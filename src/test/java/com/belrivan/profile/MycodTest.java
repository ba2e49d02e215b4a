/*
 * Checks the helpers the screens rely on through the launched activity's BA. These are mycod's
 * digit conversions both ways, its three ad ids that change only when written, and its phone text
 * size at one screen size. They also include actlist2's private path check, with the download
 * callback refusing a name that leaves the files folder.
 */
package com.belrivan.profile;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import anywheresoftware.b4a.BA;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.io.File;
import java.lang.reflect.Method;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The rules the screens rest on: mycod's digit conversions, ad-id store and phone text size, actlist2's internal-folder check. */
public class MycodTest extends AppTest {
	/**
	 * The ten digit characters that _getenglishdigit turns into 0 to 9, in this order, as the
	 * first assertion shows.
	 */
	static final String PERSIAN = "\u06f0\u06f1\u06f2\u06f3\u06f4\u06f5\u06f6\u06f7\u06f8\u06f9";

	@Test
	public void digitsConvertBothWaysAndLeaveOtherCharactersAlone() throws Exception {
		BA ba = launch().activityBA;
		assertEquals("ab 0123456789 \u0633", mycod._getenglishdigit(ba, "ab " + PERSIAN + " \u0633"));
		assertEquals("ab " + PERSIAN + " \u0633", mycod._getpersiandigit(ba, "ab 0123456789 \u0633"));
		// A round trip leaves ASCII digits and the slash unchanged.
		assertEquals("2024/05", mycod._getenglishdigit(ba, mycod._getpersiandigit(ba, "2024/05")));
		// Arabic-Indic digits are not Persian ones and stay as they are.
		assertEquals("\u0661\u0662", mycod._getenglishdigit(ba, "\u0661\u0662"));
		// A missing text is handed back and the failure kept as the last exception.
		assertNull(mycod._getpersiandigit(ba, null));
		assertTrue(main.processBA.getLastException() instanceof NullPointerException);
	}

	@Test
	public void adIdsStartAtTheirDefaultsAndKeepWhatIsWritten() throws Exception {
		BA ba = launch().activityBA;
		String[] ids = {mycod._getadmobbaner(ba), mycod._getadmobbanerfull(ba), mycod._getadmobopenadd(ba)};
		assertEquals("ca-app-pub-0000000000000000/0000000001", ids[0]);
		assertEquals("ca-app-pub-0000000000000000/0000000002", ids[1]);
		assertEquals("ca-app-pub-0000000000000000/0000000003", ids[2]);

		// Each setter must change only its own id, so the untouched ids are checked after the
		// writes.
		mycod._setadmobbaner(ba, "banner-b");
		assertEquals("banner-b", mycod._getadmobbaner(ba));
		assertEquals(ids[1], mycod._getadmobbanerfull(ba));
		mycod._setadmobbanerfull(ba, "full-b");
		mycod._setadmobopenadd(ba, "open-b");
		assertEquals("banner-b", mycod._getadmobbaner(ba));
		assertEquals("full-b", mycod._getadmobbanerfull(ba));
		assertEquals("open-b", mycod._getadmobopenadd(ba));
	}

	@Test
	// 480 x 850 dp: a diagonal of 6.1 inches.
	@Config(qualifiers = "w480dp-h850dp")
	public void aPhoneJustOverSixInchesKeepsThePhoneTextSize() throws Exception {
		BA ba = launch().activityBA;
		assertEquals(12, mycod._getsize(ba), 0.01);
	}

	@Test
	public void namesOutsideTheInternalFolderAreRefused() throws Exception {
		launch();
		// isInDirInternal is private and static, so it is reached by reflection and invoked with a
		// null receiver.
		Method inside = actlist2.class.getDeclaredMethod("isInDirInternal", String.class);
		inside.setAccessible(true);
		// The folder's own name builds a sibling such as name plus 2, which shares the folder's
		// prefix but lies outside it.
		String folder = app.getFilesDir().getCanonicalFile().getName();
		assertTrue((Boolean) inside.invoke(null, "t1_big.png"));
		// Leaving a subfolder and coming back still ends inside; the empty name and ".", which
		// name the folder itself, are refused below.
		assertTrue((Boolean) inside.invoke(null, "Venus/../t1_big.png"));
		for (String name : new String[] {"../t1_big.png", "Venus/../../t1_big.png", "../" + folder + "2/t1_big.png", "", "."})
			assertFalse(name, (Boolean) inside.invoke(null, name));

		// A downloaded picture whose name leads outside is neither written nor handed on.
		Bitmap bmp = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
		// The callback is static and takes the name and drawable directly, so a download result
		// can be driven without a network.
		actlist2._glide_onresourceready("../escaped.png", new BitmapDrawable(app.getResources(), bmp));
		assertFalse(new File(app.getFilesDir().getParentFile(), "escaped.png").exists());
		assertFalse(new File(app.getFilesDir(), "picname0").exists());
		assertNull(shadowOfApp().getNextStartedActivity());
	}
}
