/*
 * Shows a grid of online categories fetched from a server, each with a thumbnail and title, and
 * opens actonlinebacksub for the category the user picks. The Android lifecycle methods drive a
 * shared processBA: onCreate waits for the first layout, then afterFirstLayout builds activityBA
 * and raises the "globals" and "activity_create" events, which run _globals and _activity_create.
 * _activity_create builds the ad banner, toolbar and list, then sends a GET whose callbacks fill
 * _backonlinelist. The recycler callbacks read that array. When _mods is "Names", a search box
 * matches typed names against _listsearch, and unknown names can be sent to the server with
 * _setname.
 */
package com.belrivan.profile;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class actonlineback extends Activity implements B4AActivity{
	/**
	 * The instance that currently owns the screen. It is set in onCreate and onResume and cleared
	 * in onPause, and every static event handler below reaches its views through it.
	 */
	public static actonlineback mostCurrent;
	/**
	 * Set to true once WaitForLayout has seen a measured layout, so that repeated polls stop and
	 * the create sequence runs only once for each onCreate.
	 */
	static boolean afterFirstLayout;
	/**
	 * Passed to activity_create as its first-time flag, then cleared for good after the first
	 * create finishes.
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
     * A weak reference to an instance that was paused without finishing. The next onCreate
     * finishes it so that two copies of this screen don't stay alive.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but leaves the activity marked active and
     * keeps mostCurrent.
     */
    public static boolean dontPause;
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Hooks get the first chance at the key; a true result consumes it before any event is
        // raised.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
        // Whether an activity_keypress handler exists is looked up once and cached in the Boolean
        // field; null means it hasn't been checked yet.
        if (onKeySubExist == null)
            onKeySubExist = processBA.subExists("activity_keypress");
        if (onKeySubExist) {
            // On API 18 and later the back key is handled on a later handler pass and consumed at
            // once. Whether the activity then finishes is decided by HandleKeyDelayed after the
            // current key dispatch returns.
            if (keyCode == KeyEvent.KEYCODE_BACK && android.os.Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed hk = new HandleKeyDelayed();
                hk.kc = keyCode;
                BA.handler.post(hk);
                return true;
            }
            else {
                if (new HandleKeyDelayed().runDirectly(keyCode))
                    return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
    /**
     * Raises activity_keypress and turns its Boolean result into the key handling decision, either
     * right away or later through the handler queue.
     */
    private class HandleKeyDelayed implements Runnable {
    	int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// A null result, such as when no value comes back, counts as handled, the same as
			// true. Only an explicit false falls through.
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
			}
            // Any key other than back with a false result returns false, so onKeyDown passes it on
            // to the system.
            return false;
		}
    	
    }
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
        // The activity_keyup check is cached the same way as activity_keypress. A null or true
        // result consumes the key.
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
	public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // The window focus event is raised only when a handler exists, so without one the existence
       // check is all it costs.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
    /**
     * Routes a native menu click to the "<eventName>_click" event and passes the item title as the
     * sender. It always reports the click as consumed.
     */
    private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
    	private final String eventName;
    	public B4AMenuItemsClickListener(String eventName) {
    		this.eventName = eventName;
    	}
    	public boolean onMenuItemClick(MenuItem item) {
            processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
            return true;
    	}
    }
    @Override
	 public boolean onCreateOptionsMenu(android.view.Menu menu) {
        super.onCreateOptionsMenu(menu);
        try {
            // Enables the action bar home button through reflection, and only when an
            // activity_actionbarhomeclick handler exists. Any failure is printed and ignored, so
            // the menu is still built.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
			e.printStackTrace();
		} 
        
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		// With no items added through addMenuItem, returning false shows no options menu.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            // setShowAsAction is called through reflection and only on API 11 and later. Items
            // marked addToBar are placed in the bar when there is room.
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Event names are lowercased with BA.cul, so their case matches the lowercase names
			// the events are raised under.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		
		return true;
	}  
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // The home button is turned into the activity_actionbarhomeclick event, and every other item
    // goes to the default handling.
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
 /**
  * Menu items gathered here are turned into real menu entries only when onCreateOptionsMenu runs.
  * The list is created on first use.
  */
 public void addMenuItem(B4AMenuItem item) {
	if (menuItems == null)
		menuItems = new ArrayList<B4AMenuItem>();
	menuItems.add(item);
}
	@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
		// The first onCreate in the process builds the process-wide BA, loads the event subs and
		// records the display density. Later creations reuse them.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.belrivan.profile", "com.belrivan.profile.actonlineback");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
		}
		else if (previousOne != null) {
			// A paused instance that is still alive and is not this one is finished, so the newest
			// instance is the only one left.
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (actonlineback).");
				p.finish();
			}
		}
        // The activity stays marked as paused, and the shared activityBA reference is cleared,
        // until afterFirstLayout has built the new activityBA.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // Layout polling starts after 5 ms only when startFromActivity returns true.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);
        
	}
	/**
	 * Polls every 5 ms until the root layout has a non-zero width, then fixes its layout params to
	 * the measured size and runs afterFirstLayout once.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			// A null mostCurrent means the activity was paused before layout finished, so polling
			// stops without creating anything.
			if (mostCurrent == null)
				return;
            
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
			// The measured height and width are copied into the layout params so later sizing
			// works from these pixel values.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Finishes creation once sizes are known. It builds activityBA and the activity wrapper, runs
	 * the process and activity globals, and raises activity_create then activity_resume.
	 */
	private void afterFirstLayout() {
        // A newer instance may have taken over while layout was pending. The stale one then does
        // nothing.
        if (this != mostCurrent)
			return;
        activityBA = new BA(this, layout, processBA, "com.belrivan.profile", "com.belrivan.profile.actonlineback");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // View ids restart from zero for each new activity.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // Shell-mode runs raise extra SHELL and CREATE events and then reinitialize the activity
        // wrapper before the normal create events.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.belrivan.profile.actonlineback", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals are set before activity globals, and both are set before
        // activity_create, because the create handler reads fields that _globals initializes.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (actonlineback) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// Code run by activity_create can replace mostCurrent. In that case this instance skips
		// the resume step.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (actonlineback) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // The options menu is rebuilt on API 11 and later through reflection, so menu items added
        // during activity_create appear. Failures are only printed.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
	        try {
                android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
            } catch (Exception e) {
	            e.printStackTrace();
            } 
        }
    }

	public static Class<?> getObject() {
		return actonlineback.class;
	}
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // Pausing before afterFirstLayout has run, or pausing an instance that is no longer
        // current, raises no pause event.
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
        anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (actonlineback) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (actonlineback) Pause event (activity is not paused). **");
        // The pause event gets isFinishing() as its user-closed flag. For example, closing with
        // back passes true, while moving to another activity passes false.
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // Only instances that are not finishing are remembered, so onCreate can later finish a
        // leftover copy.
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
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // The resume event is posted instead of raised here, so it runs after onResume returns and
        // only if this instance is still current then.
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Keeps only a weak reference to its activity, so a queued message doesn't hold a destroyed
     * screen in memory.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			// The event is dropped if another instance became current, or if this one was paused,
			// between posting and running.
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (actonlineback) Resume **");
		    if (mostCurrent != null)
                processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
    @Override
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
		// Results are handed to processBA first. The hook afterwards receives only the request and
		// result codes, not the Intent.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
    /**
     * Raises the "globals" event, which runs _globals and creates this screen's view and data
     * objects.
     */
    private static void initializeGlobals() {
        processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
    }

public void onRequestPermissionsResult(int requestCode,
    String permissions[], int[] grantResults) {
    for (int i = 0;i < permissions.length;i++) {
        // Each permission is reported with a boolean. The loop indexes grantResults by the
        // permissions length.
        Object[] o = new Object[] {permissions[i], grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED};
        processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
    }
        
}

/**
 * Calls initializeProcessGlobals on the package's main class through reflection. Any failure, such
 * as a missing class or method, is rethrown unchecked and stops creation.
 */
public static void initializeProcessGlobals() {
    try {
        Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
    } catch (Exception e) {
        throw new RuntimeException(e);
    }
}

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Mode string that callers set before starting this screen. "Names" switches to the names domain
 * and adds the search box to the toolbar.
 */
public static String _mods = "";
/**
 * Base address for the list request and for thumbnail URLs, chosen from mycod in _activity_create.
 */
public static String _domain = "";
public anywheresoftware.b4a.objects.PanelWrapper _pnltoolbar = null;
public de.amberhome.objects.appcompat.AppCompatBase _ac = null;
public wir.hitex.recycler.Hitex_LayoutView _lvitemsticker = null;
public com.glide.Hitex_Glide _glide = null;
/**
 * Banner height in pixels, used to keep the list clear of the banner. It is set to 0 when ads are
 * off.
 */
public static int _heights = 0;
/**
 * Entries parsed from the GET response. Its length is the recycler item count, and positions index
 * straight into it.
 */
public com.belrivan.profile.actonlinebacksub._backonlinelist[] _backonlinelist = null;
public static boolean _isdownloading = false;
public static int _iddown = 0;
public static int _iddownpos = 0;
public de.amberhome.materialdialogs.MaterialDialogWrapper _progressdialog = null;
/**
 * Handle passed to _retrofit.Unsubscribe when the dialog button is pressed.
 */
public Object _request = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbdownloadtmp = null;
public anywheresoftware.b4a.admobwrapper.AdViewWrapper _bannerad = null;
public anywheresoftware.b4a.objects.PanelWrapper _pn_ads = null;
public wir.hitex.recycler.Hitex_Utils _utils = null;
public anywheresoftware.b4a.objects.AutoCompleteEditTextWrapper _edittext = null;
/**
 * Search names in the same order as _backonlinelist, so an index found here also picks the
 * matching entry there.
 */
public anywheresoftware.b4a.objects.collections.List _listsearch = null;
public com.adivery.b4a.Adivery _adivery = null;
public com.adivery.b4a.AdiveryBannerAd _banner = null;
public com.belrivan.profile.main _main = null;
public com.belrivan.profile.mycod _mycod = null;
public com.belrivan.profile.actlist _actlist = null;
public com.belrivan.profile.actlist2 _actlist2 = null;
public com.belrivan.profile.actshow _actshow = null;
public com.belrivan.profile.actonlinebacksub _actonlinebacksub = null;
public com.belrivan.profile.actname _actname = null;
public com.belrivan.profile.actghalb _actghalb = null;
public com.belrivan.profile.actnameprofile _actnameprofile = null;
public com.belrivan.profile.actname1 _actname1 = null;
public com.belrivan.profile.actlist_1 _actlist_1 = null;
public com.belrivan.profile.actshare _actshare = null;
public com.belrivan.profile.firebasemessaging _firebasemessaging = null;
public com.belrivan.profile.starter _starter = null;
private Boolean onKeySubExist = null;
private Boolean onKeyUpSubExist = null;
/**
 * Builds the whole screen, then starts the GET for the category list. The ad banner goes first
 * because _heights, which it sets, decides how tall the list may be.
 */
public static String _activity_create(boolean _firsttime) throws Exception{
ir.aghajari.retrofit.Builder _rb = null;
mostCurrent._activity.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (35),(int) (35),(int) (35)));
// Creates the internal folder that _glide_onresourceready writes images into.
anywheresoftware.b4a.keywords.Common.File.MakeDir(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Venus/backonline");
_domain = mostCurrent._mycod._get_domainnameback(mostCurrent.activityBA);
if (_mods.equals("Names")) { 
_domain = mostCurrent._mycod._get_domainnameslist(mostCurrent.activityBA);};
mostCurrent._bannerad.Initialize2(mostCurrent.activityBA,"BannerAd",mostCurrent._mycod._getadmobbaner(mostCurrent.activityBA),mostCurrent._bannerad.SIZE_SMART_BANNER);
// banner height is chosen from the screen height in dp
float _screenheightscaled = (float) (anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Height/(double) anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Scale);
// Below an _activitysize of 6.5 the banner height follows the dp height: up to 400 gives 32 dip,
// 400 to 720 gives 50, and more gives 90. Otherwise it is 90. For example, 640 dp gives 50 dip,
// which is 150 px at scale 3.
if (mostCurrent._mycod._activitysize(mostCurrent.activityBA,mostCurrent._activity)<6.5) { 
if ( _screenheightscaled<=400) { 
_heights = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32));
 }else 
{ if (_screenheightscaled>400 && _screenheightscaled<=720) { 
_heights = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50));
 }else 
{ if (_screenheightscaled>720) { 
_heights = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (90));
 }}};
 }else {
_heights = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (90));
 };
// The banner sits on the bottom edge: its top is 100%y minus _heights, and it spans the full
// width.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._bannerad.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-_heights),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),_heights);
mostCurrent._ac.SetElevation((android.view.View)(mostCurrent._bannerad.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
// With ads off, no ad is loaded and _heights drops to 0. The fallback panel is then added with
// zero height, and the list reaches the bottom.
if (mostCurrent._main._istabligh) { 
mostCurrent._bannerad.LoadAd();
 }else {
_heights = (int) (0);
 };
mostCurrent._ac = new de.amberhome.objects.appcompat.AppCompatBase();
// The fallback ad panel covers the banner's area. It starts hidden, and its "1" tag marks that the
// failure handler hasn't filled it yet.
mostCurrent._pn_ads.Initialize(mostCurrent.activityBA,"Pn_Ads");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pn_ads.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-_heights),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),_heights);
mostCurrent._pn_ads.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (230),(int) (255),(int) (255),(int) (255)));
mostCurrent._pn_ads.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._ac.SetElevation((android.view.View)(mostCurrent._pn_ads.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
mostCurrent._pn_ads.setTag((Object)("1"));
// The toolbar must be added before the list, because _createlist places the list from the
// toolbar's _getbotoom value.
_createtoolbar();
_createlist();
// With a connection, a client is built with cache and cookies off, and GetBackOnline.php is
// requested with the app language. The "GetBack" tag routes the reply to _getback_onnext or
// _getback_onerror.
if (mostCurrent._mycod._chacknet(mostCurrent.activityBA)) { 
_rb = new ir.aghajari.retrofit.Builder();
_rb.Initialize(processBA).baseUrl("https://assets.materialup.com/uploads/781be3f4-fa57-47c9-8b3f-85fc54b3fdcb/");
_rb.addCache(anywheresoftware.b4a.keywords.Common.False);
_rb.addCookie(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._mycod._retrofit.Initialize(processBA,_rb);
mostCurrent._mycod._retrofit.Get("GetBack",_domain+"/GetBackOnline.php?lang="+mostCurrent._mycod._getapplanguage(mostCurrent.activityBA)+"&Check=rak",(java.util.Map)(anywheresoftware.b4a.keywords.Common.Null));
anywheresoftware.b4a.keywords.Common.LogImpl("217039412",_domain+"/GetBackOnline.php?Check=rak",0);
if (mostCurrent._mycod._getapplanguage(mostCurrent.activityBA).equals("en")) { 
// The progress dialog is not cancelable and stays until one of the GetBack callbacks hides it. Its
// text is picked by app language: "en", "ar", or any other value.
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("please wait..."),anywheresoftware.b4a.keywords.Common.False);
 }else if(mostCurrent._mycod._getapplanguage(mostCurrent.activityBA).equals("ar")) { 
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("أرجو الإنتظار..."),anywheresoftware.b4a.keywords.Common.False);
 }else {
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("کمی صبر کنید..."),anywheresoftware.b4a.keywords.Common.False);
 };
 }else {
// Without a connection only a message is shown. The screen stays open with an empty list.
if (mostCurrent._mycod._getapplanguage(mostCurrent.activityBA).equals("en")) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Error in receiving information"),BA.ObjectToCharSequence(""),mostCurrent.activityBA);
 }else if(mostCurrent._mycod._getapplanguage(mostCurrent.activityBA).equals("ar")) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("\u062e\u0637\u0623 \u0641\u064a \u062a\u0644\u0642\u064a \u0627\u0644\u0645\u0639\u0644\u0648\u0645\u0627\u062a"),BA.ObjectToCharSequence(""),mostCurrent.activityBA);
 }else {
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("خطا در برقراری ارتباط"),BA.ObjectToCharSequence(""),mostCurrent.activityBA);
 };
 };
mostCurrent._adivery.Initialize(mostCurrent.activityBA,mostCurrent._main._adivery_token);
mostCurrent._adivery.SetLoggingEnabled(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static String  _bannerad_adscreendismissed() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("217891329","screen dismissed",0);
return "";
}
public static String  _bannerad_failedtoreceivead(String _error) throws Exception{
anywheresoftware.b4a.objects.ImageViewWrapper _ads = null;
anywheresoftware.b4a.keywords.Common.LogImpl("217104897","failed: "+_error,0);
// On a failed banner, the list grows to fill everything below the toolbar, no longer leaving room
// for the banner, and another ad load is requested.
mostCurrent._lvitemsticker.setHeight((int) (mostCurrent._activity.getHeight()-mostCurrent._mycod._getbotoom(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._pnltoolbar.getObject()))))));
mostCurrent._bannerad.LoadAd();
// A "0" tag means the fallback panel is already filled, so it is only shown again. The first
// failure sets the tag, and in "adivery" mode adds that banner and a badge image 6%x square at the
// top left.
if (mostCurrent._pn_ads.getTag().equals((Object)("0"))) { 
mostCurrent._pn_ads.setVisible(anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._pn_ads.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._pn_ads.setTag((Object)("0"));
if (mostCurrent._main._addmods.equals("adivery")) { 
mostCurrent._banner.Initialize2(mostCurrent.activityBA,"MyBanner",mostCurrent._main._adivery_baner,mostCurrent._banner.SMART_BANNER);
mostCurrent._pn_ads.AddView((android.view.View)(mostCurrent._banner.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),_heights);
_ads = new anywheresoftware.b4a.objects.ImageViewWrapper();
_ads.Initialize(mostCurrent.activityBA,"");
mostCurrent._pn_ads.AddView((android.view.View)(_ads.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (6),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (6),mostCurrent.activityBA));
// The badge is decoded from assets at the image view's own width and height.
_ads.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"badge.png",_ads.getWidth(),_ads.getHeight()).getObject()));
_ads.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
 };
 };
return "";
}
public static String  _bannerad_receivead() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("217825793","received",0);
// When an ad arrives, the list shrinks by _heights to end above the banner, and the fallback panel
// is hidden behind the real banner.
mostCurrent._lvitemsticker.setHeight((int) (mostCurrent._activity.getHeight()-mostCurrent._mycod._getbotoom(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._pnltoolbar.getObject())))))-_heights);
mostCurrent._pn_ads.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._bannerad.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static String  _createlist() throws Exception{
// A three-column grid. Its cells are built and filled by the LvItemSticker callbacks below.
mostCurrent._lvitemsticker.Initializer(mostCurrent.activityBA,"LvItemSticker").GridView((int) (3)).Build();
// The list starts at the toolbar's _getbotoom value and spans the full width. Its height is the
// activity height minus that value minus _heights, which puts it right above the banner.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._lvitemsticker.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA),(int) (mostCurrent._mycod._getbotoom(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._pnltoolbar.getObject()))))),mostCurrent._activity.getWidth(),(int) (mostCurrent._activity.getHeight()-mostCurrent._mycod._getbotoom(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._pnltoolbar.getObject())))))-_heights);
mostCurrent._lvitemsticker.Show();
return "";
}
public static String  _createtoolbar() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _savepic = null;
anywheresoftware.b4a.objects.LabelWrapper _title = null;
anywheresoftware.b4a.objects.LabelWrapper _lbsearch = null;
mostCurrent._pnltoolbar.Initialize(mostCurrent.activityBA,"PnlToolbar");
// The toolbar height is 10% of the screen width, so it scales with width, not height. For example,
// 1080 px wide gives 108 px.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pnltoolbar.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA));
mostCurrent._pnltoolbar.setElevation((float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))));
mostCurrent._pnltoolbar.setColor(mostCurrent._ac.GetThemeAttribute(mostCurrent.activityBA,"colorPrimaryDark"));
_savepic = new anywheresoftware.b4a.objects.LabelWrapper();
_savepic.Initialize(mostCurrent.activityBA,"SavePic");
// A label at the right end, 5%x wide and 1.0327 times that tall, centred vertically. At 1080 px:
// width 54, height about 55, left 1080-54-64=962, top (108-55.77)/2, about 26.
mostCurrent._pnltoolbar.AddView((android.view.View)(_savepic.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (6),mostCurrent.activityBA)),(int) ((mostCurrent._pnltoolbar.getHeight()-(1.0327*anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA)))/(double)2),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA),(int) ((1.0327*anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA))));
_title = new anywheresoftware.b4a.objects.LabelWrapper();
_title.Initialize(mostCurrent.activityBA,"SavePic");
// The title label covers the whole toolbar and is filled with text for the current app language.
mostCurrent._pnltoolbar.AddView((android.view.View)(_title.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),mostCurrent._pnltoolbar.getHeight());
mostCurrent._mycod._setlabel(mostCurrent.activityBA,_title,anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL),mostCurrent._mycod._tfontbold(mostCurrent.activityBA),mostCurrent._mycod._getsize(mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.Colors.Black);
if (mostCurrent._mycod._getapplanguage(mostCurrent.activityBA).equals("en")) { 
_title.setText(BA.ObjectToCharSequence("Created Text on photo"));
 }else {
if (mostCurrent._mycod._getapplanguage(mostCurrent.activityBA).equals("ar")) { 
_title.setText(BA.ObjectToCharSequence("نص تم إنشاؤه على الصورة"));
 }else {
_title.setText(BA.ObjectToCharSequence("عکس نوشته های آماده\ufe0f"));
 };
 };
// In "Names" mode the title is hidden. An autocomplete box starts one toolbar height from the left
// and stops 5%x before the right edge, with a square search label at the far left.
if (_mods.equals("Names")) { 
_title.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._edittext.Initialize(processBA,"EditText");
mostCurrent._pnltoolbar.AddView((android.view.View)(mostCurrent._edittext.getObject()),mostCurrent._pnltoolbar.getHeight(),(int) (0),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._pnltoolbar.getHeight()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA)),mostCurrent._pnltoolbar.getHeight());
mostCurrent._edittext.setHint("\u0627\u0633\u0645 \u0645\u0648\u0631\u062f \u0646\u0638\u0631 \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f");
mostCurrent._mycod._settext(mostCurrent.activityBA,(anywheresoftware.b4a.objects.EditTextWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.EditTextWrapper(), (android.widget.EditText)(mostCurrent._edittext.getObject()))),anywheresoftware.b4a.keywords.Common.Gravity.CENTER,mostCurrent._mycod._tfontmedium(mostCurrent.activityBA),(float) (mostCurrent._mycod._getsize(mostCurrent.activityBA)*1.2),anywheresoftware.b4a.keywords.Common.Colors.Black,anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (153),(int) (153),(int) (153)));
_lbsearch = new anywheresoftware.b4a.objects.LabelWrapper();
_lbsearch.Initialize(mostCurrent.activityBA,"LbSearch");
// The search label is the toolbar height minus 2%x on each side and is placed at (2%x, 1%x). It
// shows glyph 0xf002 in the FontAwesome typeface.
mostCurrent._pnltoolbar.AddView((android.view.View)(_lbsearch.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA),(int) (mostCurrent._pnltoolbar.getHeight()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA)),(int) (mostCurrent._pnltoolbar.getHeight()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA)));
_lbsearch.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.getFONTAWESOME());
_lbsearch.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf002))));
_lbsearch.setTextSize((float) (mostCurrent._mycod._getsize(mostCurrent.activityBA)*1.6));
_lbsearch.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (62),(int) (62),(int) (62)));
_lbsearch.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (236),(int) (236),(int) (236)));
_lbsearch.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
// _listsearch is created empty here and filled by _getback_onnext once the data arrives.
mostCurrent._listsearch.Initialize();
 };
return "";
}
/**
 * Closes the progress dialog and cancels the pending request held in _request.
 */
public static String  _dialog_buttonpressed(de.amberhome.materialdialogs.MaterialDialogWrapper _dialog,String _buttontext) throws Exception{
mostCurrent._progressdialog.Dismiss();
mostCurrent._mycod._retrofit.Unsubscribe(mostCurrent._request);
return "";
}
public static void  _edittext_itemclick(String _value) throws Exception{
// The sub is created with a null parent. Fields read through parent.mostCurrent are static, so
// they resolve without an instance.
ResumableSub_EditText_ItemClick rsub = new ResumableSub_EditText_ItemClick(null,_value);
rsub.resume(processBA, null);
}
/**
 * A state machine that can pause at the message box. resume runs states until it reaches a WaitFor
 * or state -1, and the runtime calls it again with the box result.
 */
public static class ResumableSub_EditText_ItemClick extends BA.ResumableSub {
public ResumableSub_EditText_ItemClick(com.belrivan.profile.actonlineback parent,String _value) {
this.parent = parent;
this._value = _value;
}
com.belrivan.profile.actonlineback parent;
String _value;
anywheresoftware.b4a.objects.IME _ime = null;
int _i = 0;
int _category = 0;
String _msg = "";
String _titr = "";
int _result = 0;

@Override
public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
state = 1;
_ime = new anywheresoftware.b4a.objects.IME();
_ime.Initialize("ime");
_ime.HideKeyboard(mostCurrent.activityBA);
anywheresoftware.b4a.keywords.Common.LogImpl("218087940","EditText_ItemClick",0);
// Looks for the chosen text in _listsearch. IndexOf returns -1 when the text is missing and the
// first index when it appears more than once.
_i = mostCurrent._listsearch.IndexOf((Object)(_value));
 if (true) break;

case 1:
state = 10;
if (_i>=0) { 
state = 3;
}else {
state = 5;
}if (true) break;

case 3:
state = 10;
// Category is parsed as a double and cut to int. For example, "12" gives 12 and "3.7" gives 3, and
// a non-numeric value throws.
_category = (int)(Double.parseDouble(mostCurrent._backonlinelist[_i].Category));
// The target screen's fields are filled before StartActivity, because it reads them on creation.
parent.mostCurrent._actonlinebacksub._mods = _mods;
parent.mostCurrent._actonlinebacksub._category = _category;
parent.mostCurrent._actonlinebacksub._categoryname = parent.mostCurrent._backonlinelist[_i].CategoryFa;
parent.mostCurrent._actonlinebacksub._countpics = parent.mostCurrent._backonlinelist[_i].CountPic;
anywheresoftware.b4a.keywords.Common.StartActivity(parent.processBA,(Object)(parent.mostCurrent._actonlinebacksub.getObject()));
 if (true) break;

case 5:
state = 6;
_msg = "اسم وارد شده وجود ندارد.در صورت تمایل, دکمه درخواست را بزنید تا در اولین فرصت نام مورد نظر به لیست اضافه شود";
_titr = "سپاس";
// An unknown name opens an asynchronous box with a positive button and a negative one. WaitFor
// then saves the state as 11 and returns until msgbox_result fires.
anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence(_msg),BA.ObjectToCharSequence(_titr),"درخواست اسم","","برگشت",(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null))),processBA,anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 11;
return;
case 11:
this.state = 6;
// On resume, the first element of result holds the DialogResponse code of the pressed button.
_result = (Integer) result[0];
;
 if (true) break;

case 6:
this.state = 9;
// Only the positive button sends the name to the server. Any other response ends the sub.
if (_result==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
this.state = 8;
}if (true) break;

case 8:
this.state = 9;
_setname(_value);
 if (true) break;

case 9:
this.state = 10;
;
 if (true) break;

case 10:
this.state = -1;
;
if (true) break;
}
}
}
}
/**
 * The failed list request logs the URL and error code, hides the progress dialog, shows a message
 * in the app language and closes the screen.
 */
public static String  _getback_onerror(String _url,int _error) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("218481153",_url+"/"+BA.NumberToString(_error),0);
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
if (mostCurrent._mycod._getapplanguage(mostCurrent.activityBA).equals("en")) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Error in receiving information"),BA.ObjectToCharSequence(""),mostCurrent.activityBA);
 }else if(mostCurrent._mycod._getapplanguage(mostCurrent.activityBA).equals("ar")) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("\u062e\u0637\u0623 \u0641\u064a \u062a\u0644\u0642\u064a \u0627\u0644\u0645\u0639\u0644\u0648\u0645\u0627\u062a"),BA.ObjectToCharSequence(""),mostCurrent.activityBA);
 }else {
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("خطا در برقراری ارتباط"),BA.ObjectToCharSequence(""),mostCurrent.activityBA);
 };
mostCurrent._activity.Finish();
return "";
}
public static String  _getback_onnext(ir.aghajari.retrofit.Amir_ResponseBody _body) throws Exception{
anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
anywheresoftware.b4a.objects.collections.List _item = null;
int _i = 0;
anywheresoftware.b4a.objects.collections.Map _m = null;
int _k = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("218415617",_body.getString(),0);
// A body of 8 characters or fewer, such as "[]" or "null", counts as no data. The user is told
// there is nothing to show and the screen closes.
if (_body.getString().length()>8) { 
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_parser.Initialize(_body.getString());
_item = new anywheresoftware.b4a.objects.collections.List();
// The body must be a JSON array of objects. The array is sized to it, and each slot gets an empty
// entry before its fields are copied in.
_item = _parser.NextArray();
mostCurrent._backonlinelist = new com.belrivan.profile.actonlinebacksub._backonlinelist[_item.getSize()];
{
int d0 = mostCurrent._backonlinelist.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._backonlinelist[i0] = new com.belrivan.profile.actonlinebacksub._backonlinelist();
}
}
;
_m = new anywheresoftware.b4a.objects.collections.Map();
{
final int step30 = 1;
final int limit30 = (int) (_item.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit30 ;_i = _i + step30 ) {
// Each map's values become strings, by key. A missing key gives whatever ObjectToString makes of
// the null that Map.Get returns.
_m = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_item.Get(_i))));
mostCurrent._backonlinelist[_i].Category = BA.ObjectToString(_m.Get((Object)("Category")));
mostCurrent._backonlinelist[_i].CategoryEn = BA.ObjectToString(_m.Get((Object)("CategoryEn")));
mostCurrent._backonlinelist[_i].CategoryFa = BA.ObjectToString(_m.Get((Object)("CategoryFa")));
mostCurrent._backonlinelist[_i].ID = BA.ObjectToString(_m.Get((Object)("ID")));
mostCurrent._backonlinelist[_i].PicName = BA.ObjectToString(_m.Get((Object)("PicName")));
mostCurrent._backonlinelist[_i].UserName = BA.ObjectToString(_m.Get((Object)("UserName")));
mostCurrent._backonlinelist[_i].Count = BA.ObjectToString(_m.Get((Object)("Count")));
mostCurrent._backonlinelist[_i].CountPic = BA.ObjectToString(_m.Get((Object)("CountPic")));
 }
};
// The recycler rereads _lvitemsticker_getitemcount, which now returns the new array length.
mostCurrent._lvitemsticker.notifyDataSetChanged();
// In "Names" mode every CategoryFa is appended to _listsearch in array order and handed to the
// autocomplete box, which keeps search indexes in step with list positions.
if (_mods.equals("Names")) { 
{
final int step45 = 1;
final int limit45 = (int) (mostCurrent._backonlinelist.length-1);
_k = (int) (0) ;
for (;_k <= limit45 ;_k = _k + step45 ) {
mostCurrent._listsearch.Add((Object)(mostCurrent._backonlinelist[_k].CategoryFa));
 }
};
anywheresoftware.b4a.keywords.Common.LogImpl("218415640",BA.NumberToString(mostCurrent._listsearch.getSize()),0);
mostCurrent._edittext.SetItems2(processBA,mostCurrent._listsearch,mostCurrent._mycod._tfontmedium(mostCurrent.activityBA).getObject(),anywheresoftware.b4a.keywords.Common.Gravity.CENTER,(float) (mostCurrent._mycod._getsize(mostCurrent.activityBA)*1.2),anywheresoftware.b4a.keywords.Common.Colors.Black);
 };
 }else {
if (mostCurrent._mycod._getapplanguage(mostCurrent.activityBA).equals("en")) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("There is no option for you"),BA.ObjectToCharSequence(""),mostCurrent.activityBA);
 }else if(mostCurrent._mycod._getapplanguage(mostCurrent.activityBA).equals("ar")) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("لا يوجد خيار لك"),BA.ObjectToCharSequence(""),mostCurrent.activityBA);
 }else {
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("گزینه ای برای شما وجود ندارد"),BA.ObjectToCharSequence(""),mostCurrent.activityBA);
 };
mostCurrent._activity.Finish();
 };
// The progress dialog is hidden on both the data path and the no-data path.
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
return "";
}
/**
 * Saves a loaded image as a PNG at quality 100 under Venus/backonline, named by the request
 * object's string form. The finally block closes the stream even when writing fails.
 */
public static String  _glide_onresourceready(Object _requestt,Object _resource) throws Exception{
anywheresoftware.b4a.objects.drawable.BitmapDrawable _bd = null;
String _stritemid = "";
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bc = null;
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _outputstream = null;
_bd = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_bd = (anywheresoftware.b4a.objects.drawable.BitmapDrawable)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.BitmapDrawable(), (android.graphics.drawable.BitmapDrawable)(_resource)));
_stritemid = BA.ObjectToString(_requestt);
_bc = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_bc = (anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), _bd.getBitmap()));
_outputstream = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
_outputstream = anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Venus/backonline/"+_stritemid,anywheresoftware.b4a.keywords.Common.False);
try {
_bc.WriteToStream((java.io.OutputStream)(_outputstream.getObject()),(int) (100),BA.getEnumFromString(android.graphics.Bitmap.CompressFormat.class,"PNG"));
} finally {
_outputstream.Close();
}
return "";
}
/**
 * Runs through the "globals" event before activity_create and replaces all per-screen objects.
 * _backonlinelist becomes empty, so the grid shows zero items until data arrives.
 */
public static String  _globals() throws Exception{
mostCurrent._pnltoolbar = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._ac = new de.amberhome.objects.appcompat.AppCompatBase();
mostCurrent._lvitemsticker = new wir.hitex.recycler.Hitex_LayoutView();
mostCurrent._glide = new com.glide.Hitex_Glide();
mostCurrent._backonlinelist = new com.belrivan.profile.actonlinebacksub._backonlinelist[(int) (0)];
{
int d0 = mostCurrent._backonlinelist.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._backonlinelist[i0] = new com.belrivan.profile.actonlinebacksub._backonlinelist();
}
}
;
_isdownloading = false;
_iddown = 0;
_iddownpos = 0;
mostCurrent._progressdialog = new de.amberhome.materialdialogs.MaterialDialogWrapper();
mostCurrent._request = new Object();
mostCurrent._lbdownloadtmp = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._bannerad = new anywheresoftware.b4a.admobwrapper.AdViewWrapper();
_heights = 0;
mostCurrent._pn_ads = new anywheresoftware.b4a.objects.PanelWrapper();
_domain = "";
mostCurrent._utils = new wir.hitex.recycler.Hitex_Utils();
mostCurrent._edittext = new anywheresoftware.b4a.objects.AutoCompleteEditTextWrapper();
mostCurrent._listsearch = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._adivery = new com.adivery.b4a.Adivery();
mostCurrent._banner = new com.adivery.b4a.AdiveryBannerAd();
return "";
}
public static void  _lbsearch_click() throws Exception{
// Same flow as the item-click sub, except the name is the autocomplete box's current text, read
// when the search label is tapped.
ResumableSub_LbSearch_Click rsub = new ResumableSub_LbSearch_Click(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_LbSearch_Click extends BA.ResumableSub {
public ResumableSub_LbSearch_Click(com.belrivan.profile.actonlineback parent) {
this.parent = parent;
}
com.belrivan.profile.actonlineback parent;
anywheresoftware.b4a.objects.IME _ime = null;
int _i = 0;
int _category = 0;
String _msg = "";
String _titr = "";
int _result = 0;

@Override
public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
state = 1;
_ime = new anywheresoftware.b4a.objects.IME();
_ime.Initialize("ime");
_ime.HideKeyboard(mostCurrent.activityBA);
anywheresoftware.b4a.keywords.Common.LogImpl("218022404","LbSearch_Click",0);
// An exact-match lookup of the typed text. Any difference in spelling or spacing gives -1 and
// leads to the request-name box.
_i = mostCurrent._listsearch.IndexOf((Object)(mostCurrent._edittext.getText()));
 if (true) break;

case 1:
state = 10;
if (_i>=0) { 
state = 3;
}else {
state = 5;
}if (true) break;

case 3:
state = 10;
_category = (int)(Double.parseDouble(mostCurrent._backonlinelist[_i].Category));
parent.mostCurrent._actonlinebacksub._mods = _mods;
parent.mostCurrent._actonlinebacksub._category = _category;
parent.mostCurrent._actonlinebacksub._categoryname = parent.mostCurrent._backonlinelist[_i].CategoryFa;
parent.mostCurrent._actonlinebacksub._countpics = parent.mostCurrent._backonlinelist[_i].CountPic;
anywheresoftware.b4a.keywords.Common.StartActivity(parent.processBA,(Object)(parent.mostCurrent._actonlinebacksub.getObject()));
 if (true) break;

case 5:
state = 6;
_msg = "اسم وارد شده وجود ندارد.در صورت تمایل, دکمه درخواست را بزنید تا در اولین فرصت نام مورد نظر به لیست اضافه شود";
_titr = "سپاس";
anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence(_msg),BA.ObjectToCharSequence(_titr),"درخواست اسم","","برگشت",(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null))),processBA,anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 11;
return;
case 11:
this.state = 6;
_result = (Integer) result[0];
;
 if (true) break;

case 6:
this.state = 9;
if (_result==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
this.state = 8;
}if (true) break;

case 8:
this.state = 9;
// The name sent to the server is read from the box again at this point, after the dialog closes,
// so it reflects any edit made in between.
_setname(mostCurrent._edittext.getText());
 if (true) break;

case 9:
this.state = 10;
;
 if (true) break;

case 10:
this.state = -1;
;
if (true) break;
}
}
}
}
public static int  _lvitemsticker_getitemcount() throws Exception{
// The grid's item count equals the number of entries in _backonlinelist.
return mostCurrent._backonlinelist.length;
}
public static String  _lvitemsticker_itemclick(anywheresoftware.b4a.objects.PanelWrapper _cell,int _position) throws Exception{
int _category = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("218808833",BA.NumberToString(_position),0);
// The category comes from the cell tag set in _lvitemsticker_onbindviewholder. The name and
// picture count come from the array at the clicked position.
_category = (int) (BA.ObjectToNumber(_cell.getTag()));
mostCurrent._actonlinebacksub._mods = _mods;
mostCurrent._actonlinebacksub._category = _category;
mostCurrent._actonlinebacksub._categoryname = mostCurrent._backonlinelist[_position].CategoryFa;
mostCurrent._actonlinebacksub._countpics = mostCurrent._backonlinelist[_position].CountPic;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._actonlinebacksub.getObject()));
return "";
}
public static String  _lvitemsticker_onbindviewholder(anywheresoftware.b4a.objects.PanelWrapper _viewholder,int _index) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pn = null;
anywheresoftware.b4a.objects.ImageViewWrapper _sticker = null;
anywheresoftware.b4a.objects.LabelWrapper _lbltitle = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd = null;
// Each cell is 32%x wide and 34%x tall, so three fit across a row. For example, at 1080 px a cell
// is about 345 by 367.
_viewholder.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (32),mostCurrent.activityBA));
_viewholder.setHeight(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (34),mostCurrent.activityBA));
_pn = new anywheresoftware.b4a.objects.PanelWrapper();
// Child 0 of the cell is the panel, and inside it child 0 is the image and child 1 the label. This
// follows the order in which _lvitemsticker_oncreateviewholder adds them.
_pn = (anywheresoftware.b4a.objects.PanelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_viewholder.GetView((int) (0)).getObject())));
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
// The card background uses the theme's colorPrimaryDark with a corner radius of 1.5%x.
_cd.Initialize(mostCurrent._ac.GetThemeAttribute(mostCurrent.activityBA,"colorPrimaryDark"),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1.5),mostCurrent.activityBA));
_pn.setBackground(_cd.getObject());
_pn.setElevation((float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4))));
_sticker = new anywheresoftware.b4a.objects.ImageViewWrapper();
_sticker = (anywheresoftware.b4a.objects.ImageViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ImageViewWrapper(), (android.widget.ImageView)(_pn.GetView((int) (0)).getObject())));
// The thumbnail URL is _domain/Category/PicName, centre-cropped into the image view.
mostCurrent._glide.Load2(mostCurrent.activityBA,_domain+"/"+mostCurrent._backonlinelist[_index].Category+"/"+mostCurrent._backonlinelist[_index].PicName).Apply(mostCurrent._glide.getRequestOptions().CenterCrop()).Into(_sticker);
_lbltitle = new anywheresoftware.b4a.objects.LabelWrapper();
_lbltitle = (anywheresoftware.b4a.objects.LabelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_pn.GetView((int) (1)).getObject())));
_lbltitle.setText(BA.ObjectToCharSequence(mostCurrent._mycod._getpersiandigit(mostCurrent.activityBA,mostCurrent._backonlinelist[_index].CategoryFa)));
// The Category string is stored on the cell so the click handler can read it without looking the
// entry up again.
_viewholder.setTag((Object)(mostCurrent._backonlinelist[_index].Category));
return "";
}
public static String  _lvitemsticker_oncreateviewholder(anywheresoftware.b4a.objects.PanelWrapper _viewholder,int _viewtype) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pn = null;
anywheresoftware.b4a.objects.ImageViewWrapper _sticker = null;
anywheresoftware.b4a.objects.LabelWrapper _lbltitle = null;
_pn = new anywheresoftware.b4a.objects.PanelWrapper();
_pn.Initialize(mostCurrent.activityBA,"Pnl");
// The card panel is 30%x square, inset 2%x from the cell's top left. At 1080 px that is 324 px at
// offset 21.
_viewholder.AddView((android.view.View)(_pn.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA));
_sticker = new anywheresoftware.b4a.objects.ImageViewWrapper();
_sticker.Initialize(mostCurrent.activityBA,"");
// The image spans the card's full width and is 20%x tall.
_pn.AddView((android.view.View)(_sticker.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA),(int) (_pn.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA));
_lbltitle = new anywheresoftware.b4a.objects.LabelWrapper();
_lbltitle.Initialize(mostCurrent.activityBA,"");
// The title label runs from the image's _getbotoom value to the bottom of the card, inset 2%x on
// each side.
_pn.AddView((android.view.View)(_lbltitle.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),(int) (mostCurrent._mycod._getbotoom(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_sticker.getObject()))))),(int) (_pn.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA)),(int) (_pn.getHeight()-mostCurrent._mycod._getbotoom(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_sticker.getObject()))))));
mostCurrent._mycod._setlabel(mostCurrent.activityBA,_lbltitle,anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL),mostCurrent._mycod._tfontbold(mostCurrent.activityBA),(float) (mostCurrent._mycod._getsize(mostCurrent.activityBA)*1.1),anywheresoftware.b4a.keywords.Common.Colors.Black);
return "";
}
public static String  _mybanner_ad_loaded() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("217170433","Banner loaded",0);
// When the alternate banner loads, the list ends _heights above the bottom again.
mostCurrent._lvitemsticker.setHeight((int) (mostCurrent._activity.getHeight()-mostCurrent._mycod._getbotoom(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._pnltoolbar.getObject())))))-_heights);
return "";
}
public static String  _mybanner_adclicked() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("217235969","Banner clicked",0);
return "";
}
public static String  _mybanner_adloadfailed() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("217301505","Banner load failed",0);
return "";
}
public static String  _mybanner_adshowfailed() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("217367041","Banner show failed",0);
return "";
}
public static String  _myinterstitital_adclicked() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("217498113","Interstitial clicked",0);
return "";
}
public static String  _myinterstitital_adclosed() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("217694721","Interstitial closed",0);
return "";
}
public static String  _myinterstitital_adloaded() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("217432577","Interstitial loaded",0);
return "";
}
public static String  _myinterstitital_adloadfailed() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("217563649","Interstitial load failed",0);
return "";
}
public static String  _myinterstitital_adshowfailed() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("217629185","Interstitial show failed",0);
return "";
}
public static String  _myinterstitital_adshown() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("217760257","Interstitial shown",0);
return "";
}
public static String  _process_globals() throws Exception{
// Clears the mode string, so "Names" mode holds only while a caller has set _mods since this last
// ran.
_mods = "";
return "";
}
/**
 * With a connection, POSTs the name and the messaging token to SetName.php under mycod's
 * _get_domainnamebackonline. The "SetName" tag sends the reply to the two handlers below. A
 * cancelable progress dialog is shown meanwhile.
 */
public static String  _setname(String _value) throws Exception{
anywheresoftware.b4a.objects.collections.Map _params = null;
ir.aghajari.retrofit.Builder _rb = null;
if (mostCurrent._mycod._chacknet(mostCurrent.activityBA)) { 
_params = new anywheresoftware.b4a.objects.collections.Map();
_params.Initialize();
_params.Put((Object)("Name"),(Object)(_value));
_params.Put((Object)("PushID"),(Object)(mostCurrent._firebasemessaging._fm.getToken()));
_rb = new ir.aghajari.retrofit.Builder();
_rb.Initialize(processBA).baseUrl("https://assets.materialup.com/uploads/781be3f4-fa57-47c9-8b3f-85fc54b3fdcb/");
_rb.addCache(anywheresoftware.b4a.keywords.Common.False);
_rb.addCookie(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._mycod._retrofit.Initialize(processBA,_rb);
mostCurrent._mycod._retrofit.Post("SetName",mostCurrent._mycod._get_domainnamebackonline(mostCurrent.activityBA)+"/SetName.php",(java.util.Map)(_params.getObject()));
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("کمی صبر کنید..."),anywheresoftware.b4a.keywords.Common.True);
 }else {
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("خطا در برقراری ارتباط"),BA.ObjectToCharSequence(""),mostCurrent.activityBA);
 };
return "";
}
public static String  _setname_onerror(String _url,int _error) throws Exception{
// A failed request only hides the progress dialog. The user gets no message.
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
return "";
}
public static String  _setname_onnext(ir.aghajari.retrofit.Amir_ResponseBody _body) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("218219009",_body.getString(),0);
// A successful request shows a long toast, then hides the progress dialog.
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("درخواست شما ثبت شد"),anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
public static void  _msgbox_result(int _result) throws Exception{
}
}
