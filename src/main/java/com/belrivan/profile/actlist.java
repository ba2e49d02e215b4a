package com.belrivan.profile;

import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.Map;

/**
 * Holds the captions mycod._getnamestring reads, in the app language, and _rak, which shades the
 * name labels of actlist2 and actshow when it is "test1".
 */
public class actlist {
	private static actlist mostCurrent = new actlist();
    public Common __c = null;
public static String _rak = "";
public static Map _listlang = null;
/**
 * main._process_globals has already set main._lang. English is used for "en", Persian otherwise.
 */
public static String _process_globals() throws Exception{
_rak = "";
_listlang = new Map();
_listlang.Initialize();
if (main._lang.equals("en")) { 
_listlang.Put((Object)("Page1_ExitNo"),(Object)("No"));
_listlang.Put((Object)("Page1_ExitYes"),(Object)("Yes"));
 }else {
_listlang.Put((Object)("Page1_ExitNo"),(Object)("\u062e\u06cc\u0631"));
_listlang.Put((Object)("Page1_ExitYes"),(Object)("\u0628\u0644\u0647"));
 };
return "";
}
}
