package com.belrivan.profile;

import anywheresoftware.b4a.keywords.Common;

/**
 * The push messaging module. _fm gives the token actonlineback posts with a name request.
 */
public class firebasemessaging {
	private static firebasemessaging mostCurrent = new firebasemessaging();
    public Common __c = null;
public static anywheresoftware.b4a.objects.FirebaseMessagingWrapper _fm = null;
public static String _process_globals() throws Exception{
_fm = new anywheresoftware.b4a.objects.FirebaseMessagingWrapper();
return "";
}
}
