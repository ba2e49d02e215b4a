/*
 * Checks that the home screen routes each entry to its activity and that back shows a confirmation
 * panel. The first answer keeps the home and the second finishes it.
 */
package com.belrivan.profile;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The launcher opens the home, each entry starts its screen, and back asks before leaving. */
public class HomeTest extends AppTest {
	@Test
	public void entriesStartTheirScreensAndBackAsksBeforeLeaving() throws Exception {
		main home = launch();
		// Each row holds the entry caption, the activity it must start and the mode actonlineback
		// is handed; the last two rows open the same screen in two modes.
		String[][] entries = {{"\u0637\u0631\u062d \u0647\u0627\u06cc \u0627\u0633\u0645", "actlist2", ""},
				{"\u0642\u0627\u0628 \u0647\u0627\u06cc \u067e\u0631\u0648\u0641\u0627\u06cc\u0644", "actlist_1", ""},
				{"\u0639\u06a9\u0633 \u0646\u0648\u0634\u062a\u0647 \u0647\u0627\u06cc \u0622\u0645\u0627\u062f\u0647", "actonlineback", ""},
				{"\u0639\u06a9\u0633 \u0627\u0633\u0645 \u0647\u0627", "actonlineback", "Names"}};
		for (String[] e : entries) {
			text(home, e[0]).performClick();
			assertEquals("com.belrivan.profile." + e[1], shadowOfApp().getNextStartedActivity().getComponent().getClassName());
			if (e[1].equals("actonlineback"))
				assertEquals(e[2], actonlineback._mods);
		}

		assertFalse(home._pmsgbox.getVisible());
		// Back only shows the panel; one answer hides it and keeps the home, the other finishes
		// it.
		back(home);
		assertTrue(home._pmsgbox.getVisible());
		text(home, "\u062e\u06cc\u0631").performClick();
		assertFalse(home._pmsgbox.getVisible());
		assertFalse(home.isFinishing());
		back(home);
		text(home, "\u0628\u0644\u0647").performClick();
		assertTrue(home.isFinishing());
	}
}
