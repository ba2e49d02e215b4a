/*
 * Holds one process-wide actlist_1._picname3 in a static field, which _process_globals sets to a
 * new instance.
 */
package com.belrivan.profile;

import anywheresoftware.b4a.keywords.Common;

/**
 * Keeps the frame picked in actlist_1.
 */
public class actghalb {
	private static actghalb mostCurrent = new actghalb();
    public Common __c = null;
/**
 * Null until _process_globals has run.
 */
public static com.belrivan.profile.actlist_1._picname3 _picname3 = null;
public static String _process_globals() throws Exception{
_picname3 = new com.belrivan.profile.actlist_1._picname3();
return "";
}
}
