/*
 * Runs a name-entry screen on the B4A runtime. onCreate builds the process-wide processBA once,
 * finishes an earlier paused instance, and polls through WaitForLayout until the root layout has a
 * width. afterFirstLayout then creates the per-activity BA, runs main's process globals and raises
 * globals, activity_create and activity_resume in that order. The create handler builds a toolbar,
 * one or two name fields and an OK label; tapping the label copies the trimmed names into
 * actshow's static fields, starts actshow and finishes. The static mostCurrent links the lifecycle
 * callbacks, the delayed runnables and the layout helpers, so helpers act only while an instance
 * is current.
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

public class actname extends Activity implements B4AActivity{
	/**
	 * Instance the static helpers and runnables act on; set in onCreate and onResume, and cleared
	 * in onPause unless dontPause is set, so code reading it after a pause can see null.
	 */
	public static actname mostCurrent;
	/**
	 * Becomes true once WaitForLayout has seen a non-zero width; onCreate resets it so each new
	 * instance waits for its own layout pass.
	 */
	static boolean afterFirstLayout;
	/**
	 * Passed to activity_create as its first-time flag and cleared after the first create in this
	 * process, so later instances get false.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide runtime object, built by the first onCreate and reused by later instances;
	 * every event and hook goes through it.
	 */
	public static BA processBA;
    /**
     * Per-instance runtime object bound to this activity and its layout; it stays null until
     * afterFirstLayout, which lets onResume tell a first create from a return.
     */
    BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Weak handle to an instance that paused without finishing, so the next onCreate can finish it
     * and only one instance stays alive.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but keeps processBA marked running and leaves
     * mostCurrent set.
     */
    public static boolean dontPause;
    /**
     * Cached answers to whether the key handlers exist, looked up on the first key event of this
     * instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;

		// First instance in this process: build processBA, load its event subs and hand the screen
		// density to BALayout for dip scaling.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.belrivan.profile", "com.belrivan.profile.actname");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			// A later instance finishes the remembered one, unless the handle was cleared or
			// points to this same object.
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (actname).");
				p.finish();
			}
		}
        // Stays marked paused until afterFirstLayout clears the flag after activity_create has
        // run.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // Drops the link to any earlier activity BA; afterFirstLayout sets a fresh one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        // Views are built only once the layout has a size, because the layout helpers size
        // everything from percentages of the screen width.
        WaitForLayout wl = new WaitForLayout();
        // Only when the starter helper returns true is the first poll posted here, 5 ms later.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	private void afterFirstLayout() {
        // A newer instance may have replaced this one while the poll was pending; then nothing is
        // built.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.belrivan.profile", "com.belrivan.profile.actname");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Resets the shared view id counter before this screen's views are created.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // Extra SHELL and CREATE events are raised only when the runtime reports shell mode, after
        // which the activity wrapper is rebuilt for it.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.belrivan.profile.actname", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals must exist before the globals and activity_create events, because the
        // create code reads other modules' statics such as actshow._picname1.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (actname) Create " + (isFirst ? "(first time)" : "") + " **");
        // Runs _activity_create with isFirst; the flag is cleared straight after so later
        // instances receive false.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create may have replaced this instance; the resume event is raised only while
		// this one is still current.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (actname) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On SDK 11 and later the options menu is rebuilt through reflection so items added during
        // create appear.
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
        // Items are only collected here; onCreateOptionsMenu turns them into real menu entries.
        if (menuItems == null)
            menuItems = new java.util.ArrayList<B4AMenuItem>();
        menuItems.add(item);
    }
	@Override
	 public boolean onCreateOptionsMenu(android.view.Menu menu) {
        super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled only when its click handler exists; reflection
            // errors are printed and ignored.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook that returns true has handled the menu, so the default items are skipped.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		// With no items added, returning false shows no menu.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    // Items flagged for the bar are shown there if room allows, on SDK 11 and
                    // later.
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
            }
            // The click raises the item's event name lower-cased plus _click, e.g. an event name
            // Save raises save_click.
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // The home button raises activity_actionbarhomeclick and is consumed; any other item goes to
    // the platform default.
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
       // The focus event is raised only when its handler exists.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			// The item title is passed as the event sender.
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    public static Class<?> getObject() {
		return actname.class;
	}
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        // Order is hook first, then activity_keypress if it exists, then the platform default.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On SDK 18 and later Back is posted to the handler and consumed at once, so the event
			// runs after this callback returns; any other key runs inline and falls through only
			// when the handler returns false.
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
			// A null or true result counts as consumed; false with Back finishes the activity, and
			// false with any other key lets onKeyDown fall through.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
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
		// Same rule as key down: a null or true result consumes the key, false passes it on.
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
		// The new intent replaces the current one so later getIntent calls see it.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // Nothing to pause before afterFirstLayout has built _activity, or when a newer instance
        // is current.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		// Open message boxes are dismissed before the pause event is raised.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (actname) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (actname) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // A real pause marks processBA paused and clears mostCurrent, which makes pending
        // ResumeMessage and WaitForLayout runs return early.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // Only an instance that is not finishing is remembered, for the next onCreate to finish.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}
    @Override 
	public void onDestroy() {
        super.onDestroy();
		// The remembered handle is cleared whenever any instance is destroyed.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
	private static class ResumeMessage implements Runnable {
		/**
		 * Held weakly so a pending message does not keep a finished activity alive.
		 */
		private final WeakReference<Activity> activity;
		public ResumeMessage(Activity activity) {
			this.activity = new WeakReference<Activity>(activity);
		}

		public void run() {
			actname mc = mostCurrent;
			// Skips the resume if no instance, or a different one, became current between posting
			// and running.
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (actname) Resume **");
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
        	
            // Returning to a built screen: activity_resume is posted so it runs after onResume
            // completes; during the first create, afterFirstLayout raises it instead.
            ResumeMessage rm = new ResumeMessage(mostCurrent);
            BA.handler.post(rm); 
        }	

        processBA.runHook("onresume", this, null);
	}
    
    @Override
	protected void onActivityResult(int requestCode, int resultCode, 
	      android.content.Intent data) {
        // processBA gets the full result, while the hook receives only the request and result
        // codes.
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
        
        
	}
	private static void initializeGlobals() {
		// Raises the globals event, which runs _globals to build fresh view wrappers for this
		// instance.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}

    public void onRequestPermissionsResult(int requestCode,
        String[] permissions, int[] grantResults) {
        // grantResults is indexed alongside permissions, so it must be at least as long.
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
             try {
                // Calls main.initializeProcessGlobals by reflection on the application's package;
                // any failure, such as a missing class, is rethrown unchecked and stops the
                // create.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    
       
    }
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Toolbar panel, full width and 15%x tall; the fields and OK label are placed below it.
 */
public anywheresoftware.b4a.objects.PanelWrapper _pnltoolbar = null;
/**
 * Used only to read the theme colours colorPrimary and colorPrimaryDark.
 */
public de.amberhome.objects.appcompat.AppCompatBase _ac = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtname1 = null;
/**
 * Built by _globals as an empty wrapper and initialised only for a template with two names.
 */
public anywheresoftware.b4a.objects.EditTextWrapper _txtname2 = null;
public com.belrivan.profile.main _main = null;
public com.belrivan.profile.mycod _mycod = null;
public com.belrivan.profile.actlist _actlist = null;
public com.belrivan.profile.actlist2 _actlist2 = null;
public com.belrivan.profile.actshow _actshow = null;
public com.belrivan.profile.actonlineback _actonlineback = null;
public com.belrivan.profile.actonlinebacksub _actonlinebacksub = null;
public com.belrivan.profile.actghalb _actghalb = null;
public com.belrivan.profile.actnameprofile _actnameprofile = null;
public com.belrivan.profile.actname1 _actname1 = null;
public com.belrivan.profile.actlist_1 _actlist_1 = null;
public com.belrivan.profile.actshare _actshare = null;
public com.belrivan.profile.firebasemessaging _firebasemessaging = null;
public com.belrivan.profile.starter _starter = null;
public static String _process_globals() throws Exception{
return "";
}
public static String  _globals() throws Exception{
// Fresh wrappers on each create; none is initialised until the layout helpers do so.
mostCurrent._pnltoolbar = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._ac = new de.amberhome.objects.appcompat.AppCompatBase();
mostCurrent._txtname1 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._txtname2 = new anywheresoftware.b4a.objects.EditTextWrapper();
return "";
}
/**
 * Started by actlist2 once the template's picture is saved. The second field is made only for a
 * template with two names; otherwise _txtname2 stays uninitialized.
 */
public static void  _activity_create(boolean _firsttime) throws Exception{
// Background set from a fixed packed ARGB value.
mostCurrent._activity.setColor(-394759);
// The toolbar must be built first, because both fields and the OK label read its position through
// mycod._getbotoom.
_createtoolbar("\u0646\u0627\u0645 \u062e\u0648\u062f \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f");
// Row 0 field; the returned wrapper replaces the empty one from _globals.
mostCurrent._txtname1 = _createedit("\u0646\u0627\u0645 \u0627\u0648\u0644",(int) (0));
if (actshow._picname1.NameCount==2) { 
mostCurrent._txtname2 = _createedit("\u0646\u0627\u0645 \u062f\u0648\u0645",(int) (1));
 };
_createok();
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * A name field in row _index under the toolbar; rows are 20%x apart.
 */
public static anywheresoftware.b4a.objects.EditTextWrapper  _createedit(String _hint,int _index) throws Exception{
anywheresoftware.b4a.objects.EditTextWrapper _tx = null;
// A new EditText is created on this activity and wrapped.
_tx = (anywheresoftware.b4a.objects.EditTextWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.EditTextWrapper(), new android.widget.EditText(mostCurrent.activityBA.activity));
// Left 10%x and width 80%x centre the field; the top is the mycod._getbotoom value for the toolbar
// plus (10 + 20*index)%x, so row 0 starts 10%x and row 1 30%x below it, each 14%x tall.
mostCurrent._activity.AddView((android.view.View)(_tx.getObject()),Common.PerXToCurrent((float) (10),mostCurrent.activityBA),(int) (mycod._getbotoom(mostCurrent.activityBA,(ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (android.view.View)(mostCurrent._pnltoolbar.getObject()))))+Common.PerXToCurrent((float) (10+_index*20),mostCurrent.activityBA)),Common.PerXToCurrent((float) (80),mostCurrent.activityBA),Common.PerXToCurrent((float) (14),mostCurrent.activityBA));
// Styled through mycod._settext with Gravity.CENTER, the medium font, 1.2 times mycod._getsize,
// black and RGB(153,153,153).
mycod._settext(mostCurrent.activityBA,_tx,Gravity.CENTER,mycod._tfontmedium(mostCurrent.activityBA),(float) (mycod._getsize(mostCurrent.activityBA)*1.2),Colors.Black,Colors.RGB((int) (153),(int) (153),(int) (153)));
((android.widget.EditText)(_tx.getObject())).setHint(_hint);
((android.widget.EditText)(_tx.getObject())).setSingleLine(true);
return _tx;
}
/**
 * The OK button sits under the second row, whether or not that row is shown.
 */
public static String  _createok() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lbok = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd = null;
_lbok = new anywheresoftware.b4a.objects.LabelWrapper();
// Event prefix LbOK routes the label's click to _lbok_click.
_lbok.Initialize(mostCurrent.activityBA,"LbOK");
// Left 30%x and width 40%x centre the label; its top sits 52%x below the toolbar value, clearing
// row 1, which ends at 30 + 14 = 44%x.
mostCurrent._activity.AddView((android.view.View)(_lbok.getObject()),Common.PerXToCurrent((float) (30),mostCurrent.activityBA),(int) (mycod._getbotoom(mostCurrent.activityBA,(ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (android.view.View)(mostCurrent._pnltoolbar.getObject()))))+Common.PerXToCurrent((float) (52),mostCurrent.activityBA)),Common.PerXToCurrent((float) (40),mostCurrent.activityBA),Common.PerXToCurrent((float) (12),mostCurrent.activityBA));
mycod._setlabel(mostCurrent.activityBA,_lbok,Bit.Or(Gravity.CENTER_VERTICAL,Gravity.CENTER_HORIZONTAL),mycod._tfontbold(mostCurrent.activityBA),(float) (mycod._getsize(mostCurrent.activityBA)*1.2),Colors.Black);
_lbok.setText(BA.ObjectToCharSequence("\u062a\u0627\u06cc\u06cc\u062f"));
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
// Background in the theme's colorPrimary with a 2%x corner radius.
_cd.Initialize(mostCurrent._ac.GetThemeAttribute(mostCurrent.activityBA,"colorPrimary"),Common.PerXToCurrent((float) (2),mostCurrent.activityBA));
_lbok.setBackground((android.graphics.drawable.Drawable)(_cd.getObject()));
return "";
}
/**
 * The toolbar strip in colorPrimaryDark with the title centred across it.
 */
public static String  _createtoolbar(String _title) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lbl1 = null;
// Event prefix PnlToolbar; the panel spans the full width at 0,0.
mostCurrent._pnltoolbar.Initialize(mostCurrent.activityBA,"PnlToolbar");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pnltoolbar.getObject()),(int) (0),(int) (0),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerXToCurrent((float) (15),mostCurrent.activityBA));
// 2 dip elevation, converted to pixels.
mostCurrent._pnltoolbar.setElevation((float) (Common.DipToCurrent((int) (2))));
mostCurrent._pnltoolbar.setColor(mostCurrent._ac.GetThemeAttribute(mostCurrent.activityBA,"colorPrimaryDark"));
_lbl1 = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl1.Initialize(mostCurrent.activityBA,"");
// The title label spans the panel and takes the panel's height.
mostCurrent._pnltoolbar.AddView((android.view.View)(_lbl1.getObject()),(int) (0),(int) (0),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),mostCurrent._pnltoolbar.getHeight());
// Centred both ways with the medium font at the base mycod._getsize, in a fixed colour.
mycod._setlabel(mostCurrent.activityBA,_lbl1,Bit.Or(Gravity.CENTER_VERTICAL,Gravity.CENTER_HORIZONTAL),mycod._tfontmedium(mostCurrent.activityBA),mycod._getsize(mostCurrent.activityBA),-13027015);
_lbl1.setText(BA.ObjectToCharSequence(_title));
return "";
}
/**
 * Hands the typed names to actshow, opens it and closes this screen.
 */
public static String  _lbok_click() throws Exception{
String _name1 = "";
// Trimmed, so surrounding spaces are dropped and an empty field gives an empty name.
_name1 = ((android.widget.EditText)(mostCurrent._txtname1.getObject())).getText().toString().trim();
actshow._nameon = _name1;
// With a single field actshow._nametow is not assigned and keeps whatever value it held before.
if (mostCurrent._txtname2.IsInitialized()) { 
actshow._nametow = ((android.widget.EditText)(mostCurrent._txtname2.getObject())).getText().toString().trim();
 };
// actshow is started, then this screen finishes so Back from actshow does not return here.
Common.StartActivity(processBA,(Object)(mostCurrent._actshow.getObject()));
mostCurrent._activity.Finish();
return "";
}
	static class WaitForLayout implements Runnable {
		public void run() {
			// Only the first run after a layout pass proceeds; once set, later posts do nothing.
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
			// A width of 0 means no layout pass yet, so the poll repeats in 5 ms.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Pins the layout params to the measured size before any views are added.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			// Builds the screen on the current instance, which afterFirstLayout checks again.
			mostCurrent.afterFirstLayout();
		}
	}
}
