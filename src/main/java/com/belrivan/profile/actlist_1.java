/*
 * Activity that builds a toolbar, a bottom ad strip and a two-column picture grid, fetches a JSON
 * list of pictures from a server, and, when one is tapped, saves a larger copy to internal storage
 * and opens actname1. Android lifecycle callbacks forward into a process-wide BA object, which
 * raises the named handler methods further down (activity_create, getback_onnext, lvitemsticker_*,
 * bannerad_*). Creation is deferred: onCreate polls through WaitForLayout until the layout has a
 * width, then afterFirstLayout runs the globals and raises activity_create and activity_resume.
 * The handlers are static and reach views through mostCurrent, so they depend on a live current
 * instance.
 */
package com.belrivan.profile;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.admobwrapper.AdViewWrapper;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;

import com.adivery.b4a.AdiveryBannerAd;

import java.lang.ref.WeakReference;

/**
 * Static fields are shared by every instance in the process. mostCurrent points at the instance
 * that last created or resumed, and a real pause clears it.
 */
public class actlist_1 extends Activity implements B4AActivity{
	public static actlist_1 mostCurrent;
	/**
	 * Set by WaitForLayout once the first layout pass gives a non-zero width. onCreate resets it,
	 * so each new instance waits again.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create in this process has been raised, and passed to that
	 * event as its first-time flag.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Weak reference to an instance that paused without finishing. A later onCreate finishes that
     * instance so only one copy stays alive.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When set, onPause still raises activity_pause but leaves mostCurrent and the paused flag
     * unchanged.
     */
    public static boolean dontPause;
    /**
     * Cached subExists results. They stay null until the first key event, so each lookup happens
     * once per instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;

		// The process BA is built once per process. Later instances reuse it, so the handler table
		// and device scale are loaded only that first time.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.belrivan.profile", "com.belrivan.profile.actlist_1");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (actlist_1).");
				p.finish();
			}
		}
        // The activity counts as paused until afterFirstLayout raises resume. Clearing activityBA
        // stops events from reaching the old instance's views.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        // The WaitForLayout is posted with a 5 ms delay only when startFromActivity returns true.
        // Otherwise it is only handed to that helper as an argument.
        WaitForLayout wl = new WaitForLayout();
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Returns early if a newer instance has taken over. The order matters: activityBA and
	 * _activity must exist before globals creates the wrappers, and globals must run before
	 * activity_create uses them. mostCurrent is checked again after activity_create, because that
	 * handler may switch activities.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.belrivan.profile", "com.belrivan.profile.actlist_1");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Resets the shared view id counter for this instance.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // In shell mode, creation is routed through the SHELL and CREATE events and the activity
        // wrapper is rebuilt for them.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.belrivan.profile.actlist_1", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (actlist_1) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (actlist_1) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Asks the system through reflection to rebuild the options menu, so items added during
        // activity_create appear. invalidateOptionsMenu exists from API 11 on, and a failure is
        // only logged.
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
        // The menu list is created on the first add. Items keep their add order and become real
        // menu entries in onCreateOptionsMenu.
        if (menuItems == null)
            menuItems = new java.util.ArrayList<B4AMenuItem>();
        menuItems.add(item);
    }
	@Override
	 public boolean onCreateOptionsMenu(android.view.Menu menu) {
        super.onCreateOptionsMenu(menu);
        try {
            // The action-bar home button is enabled only when a handler for it exists. Reflection
            // is used for the call, and any failure is only logged.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook that returns true takes over menu creation entirely.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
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
            // Each entry raises its event name in lower case plus _click. For example, an item
            // with event name Save raises save_click.
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // A home press raises activity_actionbarhomeclick. Other items go to the default handling,
    // while menu entries built here use their own click listeners.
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
       // The focus event is raised only when a handler for it exists.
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
    /**
     * Returns the class that StartActivity uses to launch this screen. _logo_click passes it in to
     * restart.
     */
    public static Class<?> getObject() {
		return actlist_1.class;
	}
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		// On API 18 and later, back is posted to the handler and reported as consumed straight
		// away. The handler's answer is applied later in runDirectly, which may finish the
		// activity.
		if (onKeySubExist) {
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hke = new HandleKeyDelayed();
				hke.kc = keyCode;
				BA.handler.post(hke);
				return true;
			}
			else {
				// Other keys run at once. A false result lets the default key handling continue.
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
		/**
		 * A null or true result from activity_keypress consumes the key. A false result for back
		 * finishes the activity here, and a false result for any other key returns false.
		 */
		public boolean runDirectly(int keyCode) {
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
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			// Same rule as for key presses: a null or true result consumes the key-up, and false
			// falls through to the default handling.
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// setIntent makes getIntent return the new intent for code that runs later.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // Skips the pause work if creation never reached afterFirstLayout, or if this is no longer
        // the current instance.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		// Open message boxes are dismissed before activity_pause runs.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (actlist_1) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (actlist_1) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // Only a real pause clears mostCurrent. Static handlers that run after it would find it
        // null.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // An instance that pauses without finishing is remembered, so a new instance created later
        // can finish it.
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
	 * Posted from onResume for every resume after the first. It raises activity_resume only if the
	 * instance it captured is still mostCurrent, checked both before and after unpausing.
	 */
	private static class ResumeMessage implements Runnable {
		private final WeakReference<Activity> activity;
		public ResumeMessage(Activity activity) {
			this.activity = new WeakReference<Activity>(activity);
		}

		public void run() {
			actlist_1 mc = mostCurrent;
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (actlist_1) Resume **");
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
        	
            // The resume event is deferred to the handler, so it runs after onResume has returned.
            ResumeMessage rm = new ResumeMessage(mostCurrent);
            BA.handler.post(rm); 
        }	

        processBA.runHook("onresume", this, null);
	}
    
    @Override
	protected void onActivityResult(int requestCode, int resultCode, 
	      android.content.Intent data) {
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
        
        
	}
	/**
	 * Raises the globals event, which reaches _globals and allocates this instance's wrapper
	 * objects.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}

    public void onRequestPermissionsResult(int requestCode,
        String[] permissions, int[] grantResults) {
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

/**
 * Calls the static initializeProcessGlobals of the package's main class through reflection. Any
 * failure, including a missing class, becomes a RuntimeException that stops creation.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    
       
    }
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnltoolbar = null;
public de.amberhome.objects.appcompat.AppCompatBase _ac = null;
/**
 * Sent as the Check query value on the list request. _process_globals resets it.
 */
public static String _rak = "";
public wir.hitex.recycler.Hitex_LayoutView _lvitemsticker = null;
public com.glide.Hitex_Glide _glide = null;
/**
 * Sent as the Category query value. _process_globals sets it to 0.
 */
public static int _category = 0;
/**
 * Rows from the server response. Its length is the grid's item count, so the grid stays empty
 * until GetBack_OnNext fills it.
 */
public com.belrivan.profile.actlist_1._picname3[] _picname3 = null;
public anywheresoftware.b4a.admobwrapper.AdViewWrapper _bannerad = null;
/**
 * Fallback panel that sits over the banner's slot. Its tag is "1" until the first banner failure
 * and "0" after it.
 */
public anywheresoftware.b4a.objects.PanelWrapper _pn_ads = null;
public anywheresoftware.b4a.objects.PanelWrapper _pn_adsheader = null;
/**
 * Height of the ad strip in pixels, chosen in activity_create. The list height subtracts it, and
 * the banner and fallback panels are sized by it. It is zero when ads are off.
 */
public static int _heights = 0;
public anywheresoftware.b4a.admobwrapper.AdViewWrapper.InterstitialAdWrapper _iad = null;
public com.adivery.b4a.Adivery _adivery = null;
public com.adivery.b4a.AdiveryBannerAd _banner = null;
public com.belrivan.profile.main _main = null;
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
public com.belrivan.profile.actshare _actshare = null;
public com.belrivan.profile.firebasemessaging _firebasemessaging = null;
public com.belrivan.profile.starter _starter = null;
/**
 * Resets the two request parameters to their defaults.
 */
public static String _process_globals() throws Exception{
_rak = "rak";
_category = (int) (0);
return "";
}
/**
 * Creation runs as a resumable state machine so it can wait on Sleep and continue later. parent is
 * passed as null, but parent.mostCurrent and parent._heights are static fields, so reading them
 * through a null reference works in Java.
 */
public static void  _activity_create(boolean _firsttime) throws Exception{
ResumableSub_Activity_Create rsub = new ResumableSub_Activity_Create(null,_firsttime);
rsub.resume(processBA, null);
}
/**
 * Each resume call runs cases from the saved state until a case returns. break leaves the switch,
 * and the loop then dispatches on the new state.
 */
public static class ResumableSub_Activity_Create extends BA.ResumableSub {
public ResumableSub_Activity_Create(com.belrivan.profile.actlist_1 parent,boolean _firsttime) {
this.parent = parent;
this._firsttime = _firsttime;
}
com.belrivan.profile.actlist_1 parent;
boolean _firsttime;
/**
 * Screen height in dips. For example, 1920 px at scale 3 gives 640.
 */
float _screenheightscaled = 0f;
ir.aghajari.retrofit.Builder _builder = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
state = 1;
// The banner is created before its height is known. Its size is set when case 14 adds it to the
// activity.
parent.mostCurrent._activity.setColor(-394759);
parent.mostCurrent._bannerad.Initialize2(parent.mostCurrent.activityBA,"BannerAd",mycod._getadmobbaner(parent.mostCurrent.activityBA),AdViewWrapper.SIZE_SMART_BANNER);
_screenheightscaled = (float) (0);
_screenheightscaled = (float) ((Common.GetDeviceLayoutValues(parent.mostCurrent.activityBA).Height/(double)Common.GetDeviceLayoutValues(parent.mostCurrent.activityBA).Scale));
if (true) break;

case 1:
state = 14;
// When mycod's size measure is under 6.5, the height depends on the screen height. Otherwise case
// 13 always gives 90 dip.
if (mycod._activitysize(parent.mostCurrent.activityBA,parent.mostCurrent._activity)<6.5) { 
state = 3;
}else {
state = 13;
}if (true) break;

case 3:
state = 4;
if (true) break;

case 4:
// banner height depends on the scaled screen height
state = 11;
// Three bands: up to 400 gives 32 dip, above 400 up to 720 gives 50 dip, and above 720 gives 90
// dip. For example, 640 falls in the middle band.
if (_screenheightscaled <= 400.0F) {
state = 6;
}else if (_screenheightscaled > 400.0F && _screenheightscaled <= 720.0F) {
state = 8;
}else if (_screenheightscaled > 720.0F) {
state = 10;
}
if (true) break;

case 6:
state = 11;
parent._heights = Common.DipToCurrent((int) (32));
if (true) break;

case 8:
state = 11;
parent._heights = Common.DipToCurrent((int) (50));
if (true) break;

case 10:
state = 11;
parent._heights = Common.DipToCurrent((int) (90));
if (true) break;

case 11:
state = 14;
if (true) break;

case 13:
state = 14;
parent._heights = Common.DipToCurrent((int) (90));
 if (true) break;

case 14:
state = 15;
// The banner and the fallback panel share the bottom strip: its top is 100%y minus _heights, and
// it spans the full width. For example, a 2000 px tall activity with _heights 150 places both at y
// 1850. Their 50 dip elevation keeps them above the list.
parent.mostCurrent._activity.AddView((android.view.View)(parent.mostCurrent._bannerad.getObject()),Common.DipToCurrent((int) (0)),(int) (Common.PerYToCurrent((float) (100),parent.mostCurrent.activityBA)-parent._heights),Common.PerXToCurrent((float) (100),parent.mostCurrent.activityBA),parent._heights);
parent.mostCurrent._ac.SetElevation((android.view.View)(parent.mostCurrent._bannerad.getObject()),Common.DipToCurrent((int) (50)));
parent.mostCurrent._pn_ads.Initialize(parent.mostCurrent.activityBA,"Pn_Ads");
parent.mostCurrent._activity.AddView((android.view.View)(parent.mostCurrent._pn_ads.getObject()),Common.DipToCurrent((int) (0)),(int) (Common.PerYToCurrent((float) (100),parent.mostCurrent.activityBA)-parent._heights),Common.PerXToCurrent((float) (100),parent.mostCurrent.activityBA),parent._heights);
parent.mostCurrent._pn_ads.setColor(Colors.ARGB((int) (230),(int) (255),(int) (255),(int) (255)));
parent.mostCurrent._pn_ads.setVisible(false);
parent.mostCurrent._ac.SetElevation((android.view.View)(parent.mostCurrent._pn_ads.getObject()),Common.DipToCurrent((int) (50)));
// Tag "1" marks that the fallback banner has not been built yet. bannerad_failedtoreceivead
// switches it to "0".
parent.mostCurrent._pn_ads.setTag((Object)("1"));
parent.mostCurrent._pn_adsheader.Initialize(parent.mostCurrent.activityBA,"Pn_AdsHeader");
parent.mostCurrent._pn_adsheader.setColor(Colors.ARGB((int) (230),(int) (255),(int) (255),(int) (255)));
parent.mostCurrent._pn_adsheader.setVisible(true);
parent.mostCurrent._ac.SetElevation((android.view.View)(parent.mostCurrent._pn_adsheader.getObject()),Common.DipToCurrent((int) (50)));
// The toolbar is built before the list, because createlist places the list at the toolbar's bottom
// edge.
_createtoolbar();
 if (true) break;

case 15:
state = 20;
// With ads on, the banner is loaded. With ads off, _heights is set to zero so the list built next
// reaches the bottom edge.
if (main._istabligh) { 
state = 17;
}else {
state = 19;
}if (true) break;

case 17:
state = 20;
parent.mostCurrent._bannerad.LoadAd();
 if (true) break;

case 19:
state = 20;
parent._heights = (int) (0);
 if (true) break;

case 20:
state = 21;
// Runs only after _heights is final, since the list height subtracts it.
_createlist();
if (true) break;

case 21:
state = 32;
// Without a network connection, the request and the progress dialog are skipped and only the Sleep
// runs.
if (mycod._chacknet(parent.mostCurrent.activityBA)) { 
state = 23;
}if (true) break;

case 23:
state = 24;
// The request uses event name GetBack, so results arrive in _getback_onnext or _getback_onerror.
// Caching and cookies are turned off. The query carries Category, lang from the app language, and
// Check from _rak. For example, after _process_globals it reads Category=0, the language code, and
// Check=rak.
_builder = new ir.aghajari.retrofit.Builder();
_builder.Initialize(processBA).baseUrl("https://assets.materialup.com/uploads/781be3f4-fa57-47c9-8b3f-85fc54b3fdcb/");
_builder.addCache(false);
_builder.addCookie(false);
mycod._retrofit.Initialize(processBA,_builder);
mycod._retrofit.Get("GetBack",mycod._get_domainnameghalb(parent.mostCurrent.activityBA)+"/GetGhalb.php?Category="+BA.NumberToString(parent._category)+"&lang="+mycod._getapplanguage(parent.mostCurrent.activityBA)+"&Check="+parent._rak,(java.util.Map)(Common.Null));
Common.LogImpl("227918390",mycod._get_domainnameghalb(parent.mostCurrent.activityBA)+"/GetGhalb.php?lang="+mycod._getapplanguage(parent.mostCurrent.activityBA)+"&Check=rak"+parent._rak,0);
if (true) break;

case 24:
state = 31;
// The progress text is chosen by app language: en, ar, or any other code. The dialog cannot be
// cancelled and stays up until a GetBack handler or the Glide handler hides it.
if (mycod._getapplanguage(parent.mostCurrent.activityBA).equals("en")) { 
state = 26;
}else if (mycod._getapplanguage(parent.mostCurrent.activityBA).equals("ar")) { 
state = 28;
}else {
state = 30;
}if (true) break;

case 26:
state = 31;
Common.ProgressDialogShow2(parent.mostCurrent.activityBA,BA.ObjectToCharSequence("please wait..."),false);
 if (true) break;

case 28:
state = 31;
Common.ProgressDialogShow2(parent.mostCurrent.activityBA,BA.ObjectToCharSequence("\u0623\u0631\u062c\u0648 \u0627\u0644\u0625\u0646\u062a\u0638\u0627\u0631..."),false);
 if (true) break;

case 30:
state = 31;
Common.ProgressDialogShow2(parent.mostCurrent.activityBA,BA.ObjectToCharSequence("\u06a9\u0645\u06cc \u0635\u0628\u0631 \u06a9\u0646\u06cc\u062f..."),false);
 if (true) break;

case 31:
state = 32;
 if (true) break;

case 32:
// state is set to -1 first, then to 33 after Sleep has registered this sub. A resume after 2000 ms
// therefore lands in case 33 and ends. The return gives control back to the message loop.
state = -1;
Common.Sleep(parent.mostCurrent.activityBA,this,(int) (2000));
this.state = 33;
return;
case 33:
this.state = -1;
if (true) break;

            }
        }
    }
}
/**
 * Does nothing. All pause bookkeeping happens in onPause.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
// Adivery is initialized on every resume, including the first, because afterFirstLayout raises
// activity_resume right after activity_create.
mostCurrent._adivery.Initialize(mostCurrent.activityBA,mostCurrent._main._adivery_token);
mostCurrent._adivery.SetLoggingEnabled(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static String  _bannerad_adscreendismissed() throws Exception{
Common.LogImpl("228901377","screen dismissed",0);
return "";
}
public static String  _bannerad_failedtoreceivead(String _errorreason) throws Exception{
ImageViewWrapper _img = null;
Common.LogImpl("228114945","failed: "+_errorreason,0);
// After a banner failure, the list grows to fill everything below the toolbar, another banner load
// starts at once, and the fallback panel is shown.
mostCurrent._lvitemsticker.setHeight(mostCurrent._activity.getHeight()-mycod._getbotoom(mostCurrent.activityBA,(ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (android.view.View)(mostCurrent._pnltoolbar.getObject())))));
mostCurrent._bannerad.LoadAd();
// Only the first failure, with tag "1", also adds the Adivery banner and the badge, and only when
// main's ad mode is adivery. Changing the tag to "0" stops later failures from adding them again.
if (mostCurrent._pn_ads.getTag().equals((Object)("0"))) { 
mostCurrent._pn_ads.setVisible(true);
 }else {
mostCurrent._pn_ads.setVisible(true);
mostCurrent._pn_ads.setTag((Object)("0"));
if (mostCurrent._main._addmods.equals("adivery")) { 
mostCurrent._banner.Initialize2(mostCurrent.activityBA,"MyBanner",mostCurrent._main._adivery_baner,AdiveryBannerAd.SMART_BANNER);
mostCurrent._pn_ads.AddView((android.view.View)(mostCurrent._banner.getObject()),(int) (0),(int) (0),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),_heights);
_img = new ImageViewWrapper();
_img.Initialize(mostCurrent.activityBA,"");
// The badge is a 6%x square in the panel's top-left corner, and its bitmap is sampled at the
// view's size.
mostCurrent._pn_ads.AddView((android.view.View)(_img.getObject()),(int) (0),(int) (0),Common.PerXToCurrent((float) (6),mostCurrent.activityBA),Common.PerXToCurrent((float) (6),mostCurrent.activityBA));
_img.SetBackgroundImageNew((android.graphics.Bitmap)(Common.LoadBitmapSample(File.getDirAssets(),"badge.png",_img.getWidth(),_img.getHeight()).getObject()));
_img.setGravity(Gravity.FILL);
 };
 };
return "";
}
public static String  _bannerad_receivead() throws Exception{
Common.LogImpl("228835841","received",0);
// A received banner shrinks the list by _heights again and hides the fallback panel so the banner
// shows.
mostCurrent._lvitemsticker.setHeight(mostCurrent._activity.getHeight()-mycod._getbotoom(mostCurrent.activityBA,(ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (android.view.View)(mostCurrent._pnltoolbar.getObject()))))-_heights);
mostCurrent._pn_ads.setVisible(false);
mostCurrent._bannerad.setVisible(true);
return "";
}
/**
 * Builds a two-column grid that runs from the toolbar's bottom edge to _heights above the
 * activity's bottom. Item views come from the LvItemSticker callbacks below.
 */
public static String  _createlist() throws Exception{
mostCurrent._lvitemsticker.Initializer(mostCurrent.activityBA,"LvItemSticker").GridView((int) (2)).Build();
mostCurrent._activity.AddView((android.view.View)(mostCurrent._lvitemsticker.getObject()),Common.PerXToCurrent((float) (0),mostCurrent.activityBA),mycod._getbotoom(mostCurrent.activityBA,(ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (android.view.View)(mostCurrent._pnltoolbar.getObject())))),mostCurrent._activity.getWidth(),(int) (mostCurrent._activity.getHeight()-mycod._getbotoom(mostCurrent.activityBA,(ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (android.view.View)(mostCurrent._pnltoolbar.getObject()))))-_heights));
mostCurrent._lvitemsticker.Show();
return "";
}
/**
 * The toolbar height is 15%x, so it scales with screen width. The title label fills the toolbar,
 * and its text depends on the app language: en, ar, or any other code.
 */
public static String  _createtoolbar() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lbl1 = null;
mostCurrent._pnltoolbar.Initialize(mostCurrent.activityBA,"PnlToolbar");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pnltoolbar.getObject()),(int) (0),(int) (0),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerXToCurrent((float) (15),mostCurrent.activityBA));
mostCurrent._pnltoolbar.setElevation((float) (Common.DipToCurrent((int) (2))));
mostCurrent._pnltoolbar.setColor(mostCurrent._ac.GetThemeAttribute(mostCurrent.activityBA,"colorPrimaryDark"));
_lbl1 = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl1.Initialize(mostCurrent.activityBA,"");
mostCurrent._pnltoolbar.AddView((android.view.View)(_lbl1.getObject()),Common.PerXToCurrent((float) (0),mostCurrent.activityBA),(int) (0),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),mostCurrent._pnltoolbar.getHeight());
mycod._setlabel(mostCurrent.activityBA,_lbl1,Bit.Or(Gravity.CENTER_VERTICAL,Gravity.CENTER_HORIZONTAL),mycod._tfontmedium(mostCurrent.activityBA),mycod._getsize(mostCurrent.activityBA),-13027015);
if (mycod._getapplanguage(mostCurrent.activityBA).equals("en")) { 
_lbl1.setText(BA.ObjectToCharSequence("Frame selection"));}
else if(mycod._getapplanguage(mostCurrent.activityBA).equals("ar")) { 
_lbl1.setText(BA.ObjectToCharSequence("\u0627\u062e\u062a\u064a\u0627\u0631 \u0627\u0644\u0625\u0637\u0627\u0631"));}
else {
_lbl1.setText(BA.ObjectToCharSequence("\u06cc\u06a9\u06cc \u0627\u0632 \u0642\u0627\u0644\u0628 \u0647\u0627\u06cc \u0632\u06cc\u0631 \u0631\u0627 \u0627\u0646\u062a\u062e\u0627\u0628 \u06a9\u0646\u06cc\u062f"));};
return "";
}
/**
 * On a request failure, this logs the message and code, hides the progress dialog, shows a message
 * box and closes the activity.
 */
public static String  _getback_onerror(String _message,int _errorcode) throws Exception{
Common.LogImpl("229229057",_message+"/"+BA.NumberToString(_errorcode),0);
Common.ProgressDialogHide();
Common.Msgbox(BA.ObjectToCharSequence("\u062e\u0637\u0627 \u062f\u0631 \u0628\u0631\u0642\u0631\u0627\u0631\u06cc \u0627\u0631\u062a\u0628\u0627\u0637"),BA.ObjectToCharSequence(""),mostCurrent.activityBA);
mostCurrent._activity.Finish();
return "";
}
/**
 * Bodies of 8 characters or fewer count as no results. For example, an empty JSON array "[]" is 2
 * characters, so it shows a message and closes the activity. Longer bodies are parsed into
 * _picname3, one entry per element, and the grid is refreshed. The dialog is hidden in both cases.
 */
public static String  _getback_onnext(ir.aghajari.retrofit.Amir_ResponseBody _response) throws Exception{
com.belrivan.profile.actlist_1._picname3 _item = null;
int _i = 0;
JSONParser _p = null;
List _l = null;
Map _m = null;
Common.LogImpl("229163521",_response.getString(),0);
if (_response.getString().length()>8) { 
_p = new JSONParser();
_p.Initialize(_response.getString());
_l = _p.NextArray();
// The array is sized to the element count and filled with blank entries, which the loop below then
// replaces one by one.
mostCurrent._picname3 = new com.belrivan.profile.actlist_1._picname3[_l.getSize()];
{
int d0 = mostCurrent._picname3.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._picname3[i0] = new com.belrivan.profile.actlist_1._picname3();
}
}
;
{
final int step12 = 1;
final int limit12 = (int) (_l.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit12 ;_i = _i + step12 ) {
_item = new com.belrivan.profile.actlist_1._picname3();
// Each element must be a JSON object, and ID and Color are converted to int. For example,
// {"ID":5,"PicName":"a","Color":0} becomes one row. The other row fields keep their Java defaults.
_m = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(_l.Get(_i)));
_item.ID = (int) (BA.ObjectToNumber(_m.Get((Object)("ID"))));
_item.PicName = BA.ObjectToString(_m.Get((Object)("PicName")));
_item.Color = (int) (BA.ObjectToNumber(_m.Get((Object)("Color"))));
mostCurrent._picname3[_i] = _item;
 }
};
mostCurrent._lvitemsticker.notifyDataSetChanged();
 }else {
Common.Msgbox(BA.ObjectToCharSequence("\u06af\u0632\u06cc\u0646\u0647 \u0627\u06cc \u0628\u0631\u0627\u06cc \u0634\u0645\u0627 \u0648\u062c\u0648\u062f \u0646\u062f\u0627\u0631\u062f"),BA.ObjectToCharSequence(""),mostCurrent.activityBA);
mostCurrent._activity.Finish();
 };
Common.ProgressDialogHide();
return "";
}
/**
 * The picture arrives as a BitmapDrawable and is written as a quality-100 PNG into internal
 * storage, under the name in _kod. With append false, any existing file of that name is replaced.
 * The stream is closed even if writing fails. After that, the dialog is hidden and actname1 starts
 * with _mods set to 0.
 */
public static String  _glide_onresourceready(Object _kod,Object _resource) throws Exception{
anywheresoftware.b4a.objects.drawable.BitmapDrawable _drw = null;
String _filename = "";
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp = null;
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _fos = null;
_drw = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_drw.setObject((android.graphics.drawable.BitmapDrawable)(_resource));
_filename = BA.ObjectToString(_kod);
_bmp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_bmp.setObject((android.graphics.Bitmap)(_drw.getBitmap()));
_fos = File.OpenOutput(File.getDirInternal(),_filename,false);
try {
_bmp.WriteToStream((java.io.OutputStream)(_fos.getObject()),(int) (100),BA.getEnumFromString(Bitmap.CompressFormat.class,"PNG"));
} finally {
_fos.Close();
}
Common.ProgressDialogHide();
mostCurrent._actname1._mods = (int) (0);
Common.StartActivity(processBA,(Object)(mostCurrent._actname1.getObject()));
return "";
}
/**
 * Allocates this instance's wrappers. It runs from afterFirstLayout before activity_create, so the
 * create code finds them non-null. _picname3 starts empty, which gives the grid zero items.
 */
public static String  _globals() throws Exception{
mostCurrent._pnltoolbar = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._ac = new de.amberhome.objects.appcompat.AppCompatBase();
mostCurrent._lvitemsticker = new wir.hitex.recycler.Hitex_LayoutView();
mostCurrent._glide = new com.glide.Hitex_Glide();
mostCurrent._picname3 = new com.belrivan.profile.actlist_1._picname3[(int) (0)];
{
int d0 = mostCurrent._picname3.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._picname3[i0] = new com.belrivan.profile.actlist_1._picname3();
}
}
;
mostCurrent._bannerad = new anywheresoftware.b4a.admobwrapper.AdViewWrapper();
_heights = (int) (0);
mostCurrent._pn_ads = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pn_adsheader = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._iad = new anywheresoftware.b4a.admobwrapper.AdViewWrapper.InterstitialAdWrapper();
mostCurrent._adivery = new com.adivery.b4a.Adivery();
mostCurrent._banner = new com.adivery.b4a.AdiveryBannerAd();
return "";
}
/**
 * The interstitial wrapper's events only log.
 */
public static String  _iad_failedtoreceivead(String _errorreason) throws Exception{
Common.LogImpl("228049409","failed iad_: "+_errorreason,0);
return "";
}
public static String  _iad_receivead() throws Exception{
Common.LogImpl("227983873","received IAd",0);
return "";
}
/**
 * Restarts this screen by finishing the current instance and starting a fresh one.
 */
public static String  _logo_click() throws Exception{
mostCurrent._activity.Finish();
Common.StartActivity(processBA,getObject());
return "";
}
/**
 * The item count is the array length, so the grid shows nothing until GetBack_OnNext replaces the
 * empty array.
 */
public static int  _lvitemsticker_getitemcount() throws Exception{
return mostCurrent._picname3.length;
}
/**
 * Stores the tapped row in actghalb, then asks Glide for the _s.png variant at 800 by 800 under
 * event Glide, so _glide_onresourceready continues the flow. The saving dialog stays up until that
 * handler hides it.
 */
public static String  _lvitemsticker_itemclick(anywheresoftware.b4a.objects.PanelWrapper _item,int _position) throws Exception{
Common.LogImpl("229556737",BA.NumberToString(_position),0);
mostCurrent._actghalb._picname3 = mostCurrent._picname3[_position];
mostCurrent._glide.Load2(mostCurrent.activityBA,mycod._get_domainnameghalb(mostCurrent.activityBA)+"/"+mostCurrent._picname3[_position].PicName+"_s.png").Apply(mostCurrent._glide.getRequestOptions().Override((int) (800),(int) (800))).Into2(processBA,"Glide","pic");
Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence("\u062f\u0631 \u062d\u0627\u0644 \u0630\u062e\u06cc\u0631\u0647..."));
return "";
}
/**
 * Binds a recycled holder. Its first child is the panel made in oncreateviewholder, and that
 * panel's first child is the image view, so both indexes depend on that creation order. The _o.png
 * variant is loaded and fitted inside.
 */
public static String  _lvitemsticker_onbindviewholder(anywheresoftware.b4a.objects.PanelWrapper _holder,int _index) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _p = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd = null;
anywheresoftware.b4a.objects.ImageViewWrapper _iv = null;
_holder.setWidth(Common.PerXToCurrent((float) (50),mostCurrent.activityBA));
_holder.setHeight(Common.PerXToCurrent((float) (50),mostCurrent.activityBA));
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_p.setObject((android.view.ViewGroup)(_holder.GetView((int) (0)).getObject()));
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_cd.Initialize(mostCurrent._ac.GetThemeAttribute(mostCurrent.activityBA,"colorPrimaryDark"),Common.PerXToCurrent((float) (0),mostCurrent.activityBA));
_p.setBackground((android.graphics.drawable.Drawable)(_cd.getObject()));
_p.setElevation((float) (Common.DipToCurrent((int) (5))));
_iv = new anywheresoftware.b4a.objects.ImageViewWrapper();
_iv.setObject((android.widget.ImageView)(_p.GetView((int) (0)).getObject()));
mostCurrent._glide.Load2(mostCurrent.activityBA,mycod._get_domainnameghalb(mostCurrent.activityBA)+"/"+mostCurrent._picname3[_index].PicName+"_o.png?s=1").Apply(mostCurrent._glide.getRequestOptions().FitCenter()).Into(_iv);
return "";
}
/**
 * Builds a cell: a 48%x square panel inset by 2%x inside a 50%x cell, holding an image view inset
 * by 1%x on each side. On a 1080 px wide screen, the panel is roughly 518 px at about a 21 px
 * offset.
 */
public static String  _lvitemsticker_oncreateviewholder(anywheresoftware.b4a.objects.PanelWrapper _holder,int _type) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _p = null;
anywheresoftware.b4a.objects.ImageViewWrapper _iv = null;
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_p.Initialize(mostCurrent.activityBA,"Pnl");
_holder.AddView((android.view.View)(_p.getObject()),Common.PerXToCurrent((float) (2),mostCurrent.activityBA),Common.PerXToCurrent((float) (2),mostCurrent.activityBA),Common.PerXToCurrent((float) (48),mostCurrent.activityBA),Common.PerXToCurrent((float) (48),mostCurrent.activityBA));
_iv = new anywheresoftware.b4a.objects.ImageViewWrapper();
_iv.Initialize(mostCurrent.activityBA,"");
_p.AddView((android.view.View)(_iv.getObject()),Common.PerXToCurrent((float) (1),mostCurrent.activityBA),Common.PerXToCurrent((float) (1),mostCurrent.activityBA),(int) (_p.getWidth()-Common.PerXToCurrent((float) (2),mostCurrent.activityBA)),(int) (_p.getHeight()-Common.PerXToCurrent((float) (2),mostCurrent.activityBA)));
return "";
}
public static String  _mybanner_ad_loaded() throws Exception{
Common.LogImpl("228180481","Banner loaded",0);
// When the Adivery banner loads, the list is shrunk by _heights again, after the full-height
// resize done on the banner failure.
mostCurrent._lvitemsticker.setHeight(mostCurrent._activity.getHeight()-mycod._getbotoom(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._pnltoolbar.getObject()))))-_heights);
return "";
}
/**
 * The Adivery banner and interstitial events below only log.
 */
public static String  _mybanner_adclicked() throws Exception{
Common.LogImpl("228246017","Banner clicked",0);
return "";
}
public static String  _mybanner_adloadfailed() throws Exception{
Common.LogImpl("228311553","Banner load failed",0);
return "";
}
public static String  _mybanner_adshowfailed() throws Exception{
Common.LogImpl("228377089","Banner show failed",0);
return "";
}
public static String  _myinterstitital_adclicked() throws Exception{
Common.LogImpl("228508161","Interstitial clicked",0);
return "";
}
public static String  _myinterstitital_adclosed() throws Exception{
Common.LogImpl("228704769","Interstitial closed",0);
return "";
}
public static String  _myinterstitital_adloaded() throws Exception{
Common.LogImpl("228442625","Interstitial loaded",0);
return "";
}
public static String  _myinterstitital_adloadfailed() throws Exception{
Common.LogImpl("228573697","Interstitial load failed",0);
return "";
}
public static String  _myinterstitital_adshowfailed() throws Exception{
Common.LogImpl("228639233","Interstitial show failed",0);
return "";
}
public static String  _myinterstitital_adshown() throws Exception{
Common.LogImpl("228770305","Interstitial shown",0);
return "";
}
/**
 * Row type for one picture. GetBack_OnNext sets only ID, PicName and Color, and a tap passes the
 * whole row to actghalb.
 */
public static class _picname3{
public boolean IsInitialized;
public int ID;
public String PicName;
public int Color;
public String CategoryName;
public int Category;
public int COUNT;
/**
 * Sets every field to its default and marks the row initialized. Rows built in GetBack_OnNext do
 * not go through this call.
 */
public void Initialize() {
IsInitialized = true;
ID = 0;
PicName = "";
Color = 0;
CategoryName = "";
Category = 0;
COUNT = 0;
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
	/**
	 * Polls every 5 ms until the layout has a width, and stops if no instance is current. It then
	 * fixes the layout params to the measured width and height and runs afterFirstLayout once.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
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
