package com.belrivan.profile;

import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.RuntimePermissions;

/**
 * The starter service module: the runtime permissions, and the folder on external storage that
 * the file provider serves. The runtime calls _service_create once per process, after every
 * module's _process_globals.
 */
public class starter {
	private static starter mostCurrent = new starter();
    public Common __c = null;
public static RuntimePermissions _rp = null;
public static String _shared = "";
public static String _process_globals() throws Exception{
_rp = new RuntimePermissions();
_shared = "";
return "";
}
/**
 * Pictures are copied into _shared before they are shared, so the provider can hand out a
 * content URI for them.
 */
public static String _service_create() throws Exception{
_shared = _rp.GetSafeDirDefaultExternal("shared");
return "";
}
}
