/*
 * Hosts the home screen of the app and runs its event subs. onCreate builds the process-wide
 * processBA once and posts WaitForLayout, which polls every 5 ms until the layout has a width,
 * then calls afterFirstLayout. afterFirstLayout builds activityBA, runs every module's process
 * globals once and this screen's globals, then raises activity_create and activity_resume.
 * processBA routes those and the later lifecycle and key events to the static underscore subs
 * below, which act on the instance in the static mostCurrent. The subs build a toolbar, four
 * entries that each start another screen, and an exit box that the back key toggles.
 */
package com.belrivan.profile;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;

import java.lang.ref.WeakReference;

public class main extends Activity implements B4AActivity{
	/**
	 * The instance the static subs act on. onCreate and onResume set it, and onPause clears it
	 * unless dontPause is set; the checks against this keep an older instance from acting after a
	 * newer one has taken over.
	 */
	public static main mostCurrent;
	/**
	 * Reset to false by each onCreate and set to true by WaitForLayout when it hands off, so any
	 * later run of the same poll returns at once.
	 */
	static boolean afterFirstLayout;
	/**
	 * Static, so it stays false across activity recreation within the process; it is passed to
	 * _activity_create as its first-time flag.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Created by the first onCreate in the process and reused by every later instance.
	 */
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * An instance that paused without finishing; the next onCreate finishes it if it is not the
     * new one.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but leaves the activity unpaused and
     * mostCurrent set.
     */
    public static boolean dontPause;
    /**
     * Null until the first key down, which looks up the activity_keypress sub once and caches the
     * answer.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;

		// Only the first instance in the process builds processBA. It loads the subs of this class
		// and sets the device scale from the display density, so later dip and percent conversions
		// use that density.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.belrivan.profile", "com.belrivan.profile.main");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			// An instance kept by onPause is finished here so two home screens do not stay alive
			// together.
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (main).");
				p.finish();
			}
		}
        // Events see the activity as paused until afterFirstLayout unpauses it after
        // activity_create.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // The activity BA of an older instance is dropped until afterFirstLayout stores the new
        // one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The wait is posted here, with a 5 ms delay, only when startFromActivity returns true;
        // otherwise this method does not post it.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	private void afterFirstLayout() {
        // A newer instance may have become mostCurrent while this one waited for its layout; in
        // that case it builds nothing.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.belrivan.profile", "com.belrivan.profile.main");
        
        // Stored weakly so the shared process state does not keep a finished activity alive.
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Resets the static ViewWrapper counter before any view of this instance is made.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.belrivan.profile.main", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals must run before globals, and globals before activity_create:
        // _activity_create uses the wrappers that _globals makes, and without them _createtoolbar
        // would work on null fields.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (main) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// Checked again after the create sub has run; if another instance has taken mostCurrent by
		// now, this one is not resumed.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and later the menu is rebuilt through reflection, so items added during create
        // appear.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
             try {
                 android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
             } catch (Exception e) {
                 e.printStackTrace();
             }
        }
    }
	@Override
	 public void addMenuItem(B4AMenuItem item) {
        // Items are collected here and become real menu entries only in onCreateOptionsMenu.
        if (menuItems == null)
            menuItems = new java.util.ArrayList<B4AMenuItem>();
        menuItems.add(item);
    }
	@Override
	 public boolean onCreateOptionsMenu(android.view.Menu menu) {
        super.onCreateOptionsMenu(menu);
        try {
            // The home button is enabled only when a sub exists to receive its click; a reflection
            // failure is printed, not thrown.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook that returns true takes over building the menu.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		// With no items, false is returned and no menu is shown.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
            }
            // The event name is lowercased and "_click" is appended, so an item with event "Share"
            // raises share_click.
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // The action bar home button goes to activity_actionbarhomeclick; every other item goes to the
    // framework.
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 protected void onStart() {
     super.onStart();
     processBA.runHook("onstart", this, null);
 }
 protected void onStop() {
     super.onStop();
    processBA.runHook("onstop", this, null);
 }
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // Raised only when the sub exists.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    public static Class<?> getObject() {
		return main.class;
	}
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        // A hook runs first, then the activity_keypress sub if it exists. On API 18 and later,
        // back is posted to the handler and consumed at once, because the sub's answer comes
        // later. Other keys run in place and fall through to the framework when the sub returns
        // false.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hke = new HandleKeyDelayed();
				hke.kc = keyCode;
				BA.handler.post(hke);
				return true;
			}
			else {
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			// A null or true result consumes the key. A false result for back finishes the
			// activity. Here _activity_keypress returns True for back, so back toggles the exit
			// box and never finishes.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// For any other key this module's sub returns False, so the method returns false and
			// onKeyDown passes the key to the framework.
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
				finish();
				return true;
			}
            return false;
		}
		
	}
    @Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Stored so that a later getIntent returns the newest intent.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // A null _activity means afterFirstLayout has not run, so there is nothing to pause.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		// Open message boxes are dismissed before the pause event.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (main) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // Kept only when the activity is not finishing, so that an instance recreated later can
        // finish it in onCreate.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}
    @Override 
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
	/**
	 * Posted by onResume. It resumes the activity only if the instance it holds is still
	 * mostCurrent when it runs, then raises activity_resume.
	 */
	private static class ResumeMessage implements Runnable {
		private final WeakReference<Activity> activity;
		public ResumeMessage(Activity activity) {
			this.activity = new WeakReference<Activity>(activity);
		}

		public void run() {
			main mc = mostCurrent;
			// The weak reference returns null once the activity has been collected, which also
			// ends the run.
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (main) Resume **");
		    if (mc != mostCurrent)
                return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
	}
    @Override
	public void onResume() {
        super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterFirstLayout)
        	
            ResumeMessage rm = new ResumeMessage(mostCurrent);
            BA.handler.post(rm); 
        }	

        processBA.runHook("onresume", this, null);
	}
    
    @Override
	protected void onActivityResult(int requestCode, int resultCode, 
	      android.content.Intent data) {
        // The result goes to processBA first; the hook then receives only the two codes, not the
        // data.
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
        
        
	}
	private static void initializeGlobals() {
		// Raises the globals event, which runs _globals for this instance.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}

    public void onRequestPermissionsResult(int requestCode,
        String[] permissions, int[] grantResults) {
        // permissions and grantResults are walked by the same index.
        for (int i = 0;i < permissions.length;i++) {
            Object[] o;
            // One event is raised per permission, each with its own grant flag.
            if (grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED)
                o = new Object[] {permissions[i], true};
            else
                o = new Object[] {permissions[i], false};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
            
        }
            
    }

public static void initializeProcessGlobals() {
             // Runs every module's _process_globals once per process. The other activities reach
             // this method by reflection before their own globals.
             if (main.processGlobalsRun == false) {
                // The flag is set before the calls, so a module that throws is wrapped in a
                // RuntimeException and the calls are not tried again.
                main.processGlobalsRun = true;
                try {
                    main._process_globals();
                    starter._process_globals();
                    mycod._process_globals();
                    actlist._process_globals();
                    actlist_1._process_globals();
                    actlist2._process_globals();
                    actshow._process_globals();
                    actonlineback._process_globals();
                    actonlinebacksub._process_globals();
                    actname._process_globals();
                    actghalb._process_globals();
                    actnameprofile._process_globals();
                    actname1._process_globals();
                    actshare._process_globals();
                    firebasemessaging._process_globals();
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
             }
    }

public anywheresoftware.b4a.keywords.Common __c = null;
public static boolean _istabligh = false;
public static String _addmods = "";
public static String _adivery_token = "";
public static String _adivery_baner = "";
public static String _lang = "";
/**
 * These four wrappers are made new for each instance in _globals and initialized by the create
 * subs.
 */
public anywheresoftware.b4a.objects.PanelWrapper _pnltoolbar = null;
public de.amberhome.objects.appcompat.AppCompatBase _ac = null;
public anywheresoftware.b4a.objects.PanelWrapper _pmsgbox = null;
public anywheresoftware.b4a.admobwrapper.AdViewWrapper _banneradbig = null;
public com.belrivan.profile.mycod _mycod = null;
public com.belrivan.profile.actlist _actlist = null;
public com.belrivan.profile.actlist2 _actlist2 = null;
public com.belrivan.profile.actshow _actshow = null;
public com.belrivan.profile.actonlineback _actonlineback = null;
public com.belrivan.profile.actonlinebacksub _actonlinebacksub = null;
public com.belrivan.profile.actname _actname = null;
public com.belrivan.profile.actghalb _actghalb = null;
public com.belrivan.profile.actnameprofile _actnameprofile = null;
public com.belrivan.profile.actname1 _actname1 = null;
public com.belrivan.profile.actlist_1 _actlist_1 = null;
public com.belrivan.profile.actshare _actshare = null;
public com.belrivan.profile.firebasemessaging _firebasemessaging = null;
public com.belrivan.profile.starter _starter = null;
/**
 * Process-wide settings read by every screen. _addmods names the network of the fallback banner
 * shown when the AdMob banner fails. mycod._getapplanguage does not read its BA, so processBA is
 * passed even before this activity has made it.
 */
public static String _process_globals() throws Exception{
_istabligh = true;
_addmods = "adivery";
_adivery_token = "00000000-0000-0000-0000-000000000001";
_adivery_baner = "00000000-0000-0000-0000-000000000002";
_lang = mycod._getapplanguage(processBA);
return "";
}
/**
 * Runs on every create, so a recreated activity gets fresh wrappers rather than views of the old
 * one.
 */
public static String  _globals() throws Exception{
mostCurrent._pnltoolbar = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._ac = new de.amberhome.objects.appcompat.AppCompatBase();
mostCurrent._pmsgbox = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._banneradbig = new anywheresoftware.b4a.admobwrapper.AdViewWrapper();
return "";
}
/**
 * The home: the toolbar, one entry per screen, and the exit box, built hidden over everything.
 */
public static void  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.setColor(-394759);
// The toolbar must exist before the entries, because each entry's top is measured from the
// toolbar's bottom.
_createtoolbar("\u067e\u0631\u0648\u0641\u0627\u06cc\u0644");
// The index sets the row, so 0 to 3 stack four entries downward.
_createentry("LbTemplates","\u0637\u0631\u062d \u0647\u0627\u06cc \u0627\u0633\u0645",(int) (0));
_createentry("LbFrames","\u0642\u0627\u0628 \u0647\u0627\u06cc \u067e\u0631\u0648\u0641\u0627\u06cc\u0644",(int) (1));
_createentry("LbTexts","\u0639\u06a9\u0633 \u0646\u0648\u0634\u062a\u0647 \u0647\u0627\u06cc \u0622\u0645\u0627\u062f\u0647",(int) (2));
_createentry("LbNames","\u0639\u06a9\u0633 \u0627\u0633\u0645 \u0647\u0627",(int) (3));
// The dim panel covers the whole screen above the toolbar's elevation, and its click sub keeps
// taps from reaching the entries while the box shows.
mostCurrent._pmsgbox.Initialize(mostCurrent.activityBA,"PMsgBox");
// The panel spans 100%x by 100%y from the top-left corner, which is the whole activity.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pmsgbox.getObject()),(int) (0),(int) (0),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
// An alpha of 150 out of 255 on black dims what lies beneath the panel without hiding it.
mostCurrent._pmsgbox.setColor(Colors.ARGB((int) (150),(int) (0),(int) (0),(int) (0)));
// 10 dip of elevation lifts the panel above the toolbar's 2 dip, so the toolbar is dimmed too.
mostCurrent._pmsgbox.setElevation((float) (Common.DipToCurrent((int) (10))));
// The box raises ExitNo_Click and ExitYes_Click in this module and leaves _pmsgbox hidden.
mycod._createmsgboxback(mostCurrent.activityBA,"\u0627\u0632 \u0628\u0631\u0646\u0627\u0645\u0647 \u062e\u0627\u0631\u062c \u0645\u06cc \u0634\u0648\u06cc\u062f\u061f",mostCurrent._pmsgbox,(int) (0),mostCurrent._banneradbig);
}
/**
 * Back shows the exit box, or hides it when it is showing. The key is always consumed.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) { 
// Returning True consumes back every time, so the app closes only through ExitYes_Click.
mostCurrent._pmsgbox.setVisible(Common.Not(mostCurrent._pmsgbox.getVisible()));
return Common.True;
 };
return Common.False;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * One entry of the home: a rounded label in colorPrimary, 14%x tall, rows 19%x apart starting 8%x
 * under the toolbar. Its click raises <_eventname>_Click.
 */
public static String  _createentry(String _eventname,String _text,int _index) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lb = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd = null;
_lb = new anywheresoftware.b4a.objects.LabelWrapper();
_lb.Initialize(mostCurrent.activityBA,_eventname);
// Worked example for index 2: top is the toolbar bottom plus PerX(8 + 2*19 = 46). Each entry is
// 80%x wide starting at 10%x, so it is centred, and 14%x tall, which leaves 5%x between rows.
mostCurrent._activity.AddView((android.view.View)(_lb.getObject()),Common.PerXToCurrent((float) (10),mostCurrent.activityBA),(int) (mycod._getbotoom(mostCurrent.activityBA,(ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (android.view.View)(mostCurrent._pnltoolbar.getObject()))))+Common.PerXToCurrent((float) (8+_index*19),mostCurrent.activityBA)),Common.PerXToCurrent((float) (80),mostCurrent.activityBA),Common.PerXToCurrent((float) (14),mostCurrent.activityBA));
mycod._setlabel(mostCurrent.activityBA,_lb,Bit.Or(Gravity.CENTER_VERTICAL,Gravity.CENTER_HORIZONTAL),mycod._tfontbold(mostCurrent.activityBA),(float) (mycod._getsize(mostCurrent.activityBA)*1.2),Colors.Black);
_lb.setText(BA.ObjectToCharSequence(_text));
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
// colorPrimary is read from the theme, and the 2%x value gives the corner radius.
_cd.Initialize(mostCurrent._ac.GetThemeAttribute(mostCurrent.activityBA,"colorPrimary"),Common.PerXToCurrent((float) (2),mostCurrent.activityBA));
_lb.setBackground((android.graphics.drawable.Drawable)(_cd.getObject()));
return "";
}
/**
 * The toolbar strip in colorPrimaryDark with the title centred across it.
 */
public static String  _createtoolbar(String _title) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lbl1 = null;
mostCurrent._pnltoolbar.Initialize(mostCurrent.activityBA,"PnlToolbar");
// The strip is full width and 15%x tall, a percentage of the width so it scales with the entries.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pnltoolbar.getObject()),(int) (0),(int) (0),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerXToCurrent((float) (15),mostCurrent.activityBA));
mostCurrent._pnltoolbar.setElevation((float) (Common.DipToCurrent((int) (2))));
mostCurrent._pnltoolbar.setColor(mostCurrent._ac.GetThemeAttribute(mostCurrent.activityBA,"colorPrimaryDark"));
_lbl1 = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl1.Initialize(mostCurrent.activityBA,"");
// The title label spans the whole strip, so the two centring gravities place the title in the
// middle of it.
mostCurrent._pnltoolbar.AddView((android.view.View)(_lbl1.getObject()),(int) (0),(int) (0),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),mostCurrent._pnltoolbar.getHeight());
mycod._setlabel(mostCurrent.activityBA,_lbl1,Bit.Or(Gravity.CENTER_VERTICAL,Gravity.CENTER_HORIZONTAL),mycod._tfontmedium(mostCurrent.activityBA),mycod._getsize(mostCurrent.activityBA),-13027015);
_lbl1.setText(BA.ObjectToCharSequence(_title));
return "";
}
public static String  _exitno_click() throws Exception{
// Only hides the box; the activity stays open.
mostCurrent._pmsgbox.setVisible(Common.False);
return "";
}
public static String  _exityes_click() throws Exception{
// Finishing makes isFinishing true in onPause, so previousOne is not set to this instance.
mostCurrent._activity.Finish();
return "";
}
public static String  _lbframes_click() throws Exception{
Common.StartActivity(processBA,(Object)(mostCurrent._actlist_1.getObject()));
return "";
}
/**
 * "Names" makes actonlineback list the names instead of the photo-text categories.
 */
public static String  _lbnames_click() throws Exception{
// Set before StartActivity so actonlineback reads "Names" when it builds its list.
mostCurrent._actonlineback._mods = "Names";
Common.StartActivity(processBA,(Object)(mostCurrent._actonlineback.getObject()));
return "";
}
public static String  _lbtemplates_click() throws Exception{
Common.StartActivity(processBA,(Object)(mostCurrent._actlist2.getObject()));
return "";
}
public static String  _lbtexts_click() throws Exception{
// Cleared so that a visit after "Names" goes back to the default listing.
mostCurrent._actonlineback._mods = "";
Common.StartActivity(processBA,(Object)(mostCurrent._actonlineback.getObject()));
return "";
}
/**
 * Empty, yet the panel's click is consumed by this sub rather than passed to the views beneath it.
 */
public static String  _pmsgbox_click() throws Exception{
return "";
}
	/**
	 * Retries every 5 ms until the layout has a width. It then pins the layout's size to the
	 * measured one and hands off once to afterFirstLayout.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
			// A width of 0 means the first layout pass has not happened yet.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
}
