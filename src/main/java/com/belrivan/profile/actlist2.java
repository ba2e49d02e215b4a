/*
 * Shows a two-column grid of name templates fetched from a server and lets the user pick one.
 * Around the grid it builds a toolbar, a bottom banner ad with a fallback banner, a one-time
 * privacy panel and a star-rating panel. The Android lifecycle methods drive a BA runtime:
 * onCreate waits through WaitForLayout for a measured layout, then afterFirstLayout runs _globals
 * and raises activity_create. That resumable sub builds the views in a fixed order and starts a
 * Retrofit GET, whose reply lands in _getback_onnext or _getback_onerror. The grid callbacks read
 * the _picname1 and _picname2 arrays filled there, and a tap either reuses an image already in the
 * internal directory or downloads it through Glide before opening actname. Almost all state is
 * static and reached through mostCurrent, so every handler acts on whichever instance is current.
 */
package com.belrivan.profile;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.admobwrapper.AdViewWrapper;
import anywheresoftware.b4a.agraham.richstring.RichStringBuilder;
import anywheresoftware.b4a.ariagplib.AriaMarkets;
import anywheresoftware.b4a.keywords.B4AApplication;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.BitmapDrawable;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4j.object.JavaObject;

import com.adivery.b4a.Adivery;
import com.adivery.b4a.AdiveryBannerAd;
import com.glide.Hitex_Glide;

import de.amberhome.objects.appcompat.AppCompatBase;

import ir.aghajari.retrofit.Amir_ResponseBody;
import ir.aghajari.retrofit.Builder;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;

import wir.hitex.recycler.Hitex_LayoutView;

/**
 * Static fields hold process-wide state that survives recreation of the activity, while the
 * instance fields are rebuilt by _globals for each new instance once its first layout is done.
 */
public class actlist2 extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause unless dontPause is set; every generated
	 * handler below dereferences it, so those handlers only work while an instance is current.
	 */
	public static actlist2 mostCurrent;
	/**
	 * Reset to false by each onCreate and set by WaitForLayout once the root layout has a nonzero
	 * width, so a second pending WaitForLayout run returns without building the screen again.
	 */
	static boolean afterFirstLayout;
	/**
	 * Stays true until the first activity_create of the process has been raised, and is passed to
	 * that event as its FirstTime argument.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun;
	BALayout layout;
	/**
	 * Created by the first onCreate in the process and reused by every later instance; it holds
	 * the event subs that all raiseEvent calls below resolve against.
	 */
	public static BA processBA;
	/**
	 * Exists only after the first layout of this instance; onResume uses its null state to decide
	 * whether to post a resume event or leave the first resume to afterFirstLayout.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
    /**
     * Caches the subExists lookups for the key events, null until the first key press so the
     * lookup runs once per instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Set in onPause when this instance is not finishing, so the next onCreate can finish the
     * older instance; onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but keeps processBA unpaused and leaves
     * mostCurrent pointing at this instance.
     */
    public static boolean dontPause;
    public static String _nameon = "";
    public static String _nametow = "";
    /**
     * Sent as the Check query parameter of the template request; _process_globals sets it.
     */
    public static String _rak = "";
    /**
     * Sent as the Category query parameter of the template request, 0 unless set elsewhere.
     */
    public static int _category;
    /**
     * Banner height in pixels chosen by activity_create; both bottom ad slots use it for their top
     * and height, and the grid is shortened by it when a banner is shown.
     */
    public static int _heights;
    /**
     * Zero-based index of the last tapped star, 0 to 4; _lbsetrate_click treats only 4, the fifth
     * star, as a top rating.
     */
    public static int _ratepos;
    /**
     * Two font asset names: index 0 is written by _createname1 and index 1 by _createname2,
     * mirroring _orginaltyp.
     */
    public static String[] _fontstr;
    /**
     * Text size of the first name, the product of mycod._getsize and the template's FontSize
     * factor; _fontsize2 does the same for the second name.
     */
    public static float _fontsize1;
    public static float _fontsize2;

public Common __c = null;
public PanelWrapper _pnltoolbar = null;
public AppCompatBase _ac = null;
public Hitex_LayoutView _lvitemsticker = null;
public Hitex_LayoutView _lvitemsticker1 = null;
public Hitex_Glide _glide = null;
/**
 * Parallel arrays: index i of both describes the same template. Both are replaced together by
 * _getback_onnext and read by the grid callbacks.
 */
public _picname1[] _picname1 = null;
public _picname2[] _picname2 = null;
public LabelWrapper _lbttitr = null;
public AdViewWrapper _bannerad = null;
public PanelWrapper _pn_ads = null;
public PanelWrapper _pn_adsheader = null;
/**
 * Interstitial ad created in activity_create; its open and failure handlers request a new ad each
 * time.
 */
public AdViewWrapper.InterstitialAdWrapper _iad = null;
public PanelWrapper _panprivicy = null;
public AdViewWrapper _banneradbig = null;
public ImageViewWrapper _imagbaner = null;
public PanelWrapper _panrate = null;
/**
 * Five star views created by _globals and laid out by _createpanrate; each star's tag holds its
 * own index.
 */
public ImageViewWrapper[] _rate = null;
public Adivery _adivery = null;
public AdiveryBannerAd _banner = null;
/**
 * Two typefaces loaded from assets by _createname1 and _createname2 into slots 0 and 1.
 */
public TypefaceWrapper[] _orginaltyp = null;
public main _main = null;
public mycod _mycod = null;
public actlist _actlist = null;
public actshow _actshow = null;
public actonlineback _actonlineback = null;
public actonlinebacksub _actonlinebacksub = null;
public actname _actname = null;
public actghalb _actghalb = null;
public actnameprofile _actnameprofile = null;
public actname1 _actname1 = null;
public actlist_1 _actlist_1 = null;
public actshare _actshare = null;
public firebasemessaging _firebasemessaging = null;
public starter _starter = null;

    /**
     * Per-process setup happens only on the first creation; view building is deferred until
     * WaitForLayout sees a measured layout.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
        // The first creation in the process builds processBA and loads its subs; a later creation
        // instead finishes the older instance still held by previousOne, so only one instance
        // stays alive.
        if (processBA == null) {
            processBA = new BA(this.getApplicationContext(), null, null, "com.belrivan.profile", "com.belrivan.profile.actlist2");
            processBA.loadHtSubs(this.getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        } else if (previousOne != null) {
            Activity previous = previousOne.get();
            if (previous != null && previous != this) {
                BA.LogInfo("Killing previous instance (actlist2).");
                previous.finish();
            }
        }
        // Kept paused until afterFirstLayout has raised create and resume for this instance.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // Cleared so that nothing resolves to the BA of an earlier instance before this one builds
        // its own.
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // wl is also handed to the starter helper, so the layout work can start from either path;
        // the afterFirstLayout flag makes any second run of wl return at once.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false)) {
            BA.handler.postDelayed(wl, 5);
        }
    }

    /**
     * Builds the per-instance BA and activity wrapper, runs the process globals through main and
     * then _globals, and raises activity_create followed by activity_resume; it returns early if
     * another instance has become current in the meantime.
     */
    private void afterFirstLayout() {
        if (this != mostCurrent)
            return;
        activityBA = new BA(this, layout, processBA, "com.belrivan.profile", "com.belrivan.profile.actlist2");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // View ids handed out by the wrappers restart from zero for the views this instance
        // creates.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
            if (isFirst)
                processBA.raiseEvent2(null, true, "SHELL", false);
            processBA.raiseEvent2(null, true, "CREATE", true, "com.belrivan.profile.actlist2", processBA, activityBA, _activity, Common.Density, mostCurrent);
            _activity.reinitializeForShell(activityBA, "activity");
        }
        initializeProcessGlobals();
        initializeGlobals();

        BA.LogInfo("** Activity (actlist2) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
        isFirst = false;
        // activity_create can start another screen or finish this one, and this check keeps the
        // resume event from reaching an instance that is no longer current.
        if (this != mostCurrent)
            return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (actlist2) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // The menu is rebuilt through reflection on API 11 and above, so items added during create
        // appear in it.
        if (Build.VERSION.SDK_INT >= 11) {
            try {
                Activity.class.getMethod("invalidateOptionsMenu").invoke(this, (Object[]) null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The list is created on the first call; onCreateOptionsMenu renders the items in the order
     * they were added.
     */
    @Override
    public void addMenuItem(B4AMenuItem item) {
        if (menuItems == null)
            menuItems = new ArrayList<B4AMenuItem>();
        menuItems.add(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled through reflection, and only when an
            // actionbarhomeclick sub exists.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                        getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook that returns true takes over menu creation entirely and skips the items below.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
        if (menuItems == null)
            return false;
        for (B4AMenuItem bmi : menuItems) {
            MenuItem mi = menu.add(bmi.title);
            if (bmi.drawable != null)
                mi.setIcon(bmi.drawable);
            if (Build.VERSION.SDK_INT >= 11) {
                try {
                    if (bmi.addToBar) {
                        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The event name is lowercased with BA.cul, and a click raises "<name>_click" through
            // B4AMenuItemsClickListener.
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home button is reported as activity_actionbarhomeclick instead of going to the
        // default handling.
        if (item.getItemId() == android.R.id.home) {
            processBA.raiseEvent(null, "activity_actionbarhomeclick");
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
        return true;
    }

    @Override
    protected void onStart() {
        super.onStart();
        processBA.runHook("onstart", this, null);
    }

    @Override
    protected void onStop() {
        super.onStop();
        processBA.runHook("onstop", this, null);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (processBA.subExists("activity_windowfocuschanged"))
            processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }

    public static Class<?> getObject() {
        return actlist2.class;
    }

    /**
     * Hooks run first; the keypress sub is looked up once and cached in onKeySubExist.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
        if (onKeySubExist == null)
            onKeySubExist = processBA.subExists("activity_keypress");
        if (onKeySubExist) {
            // On API 18 and above the back key is consumed at once and the keypress event runs
            // later from the handler, so the finish decision in runDirectly happens after this
            // method has returned.
            if (keyCode == KeyEvent.KEYCODE_BACK && Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed hk = new HandleKeyDelayed();
                hk.kc = keyCode;
                BA.handler.post(hk);
                return true;
            } else {
                boolean res = new HandleKeyDelayed().runDirectly(keyCode);
                if (res)
                    return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    private class HandleKeyDelayed implements Runnable {
        int kc;

        @Override
        public void run() {
            runDirectly(kc);
        }

        /**
         * A null or true result from activity_keypress consumes the key. A false result on the
         * back key finishes the activity, and any other key falls through to the default handling.
         * For example, _activity_keypress returns false for back, so back closes this screen.
         */
        public boolean runDirectly(int keyCode) {
            Boolean res = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
            if (res == null || res == true) {
                return true;
            } else if (keyCode == KeyEvent.KEYCODE_BACK) {
                finish();
                return true;
            }
            return false;
        }
    }

    /**
     * Same pattern as onKeyDown for activity_keyup: a null or true result consumes the key.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
        if (onKeyUpSubExist == null)
            onKeyUpSubExist = processBA.subExists("activity_keyup");
        if (onKeyUpSubExist) {
            Boolean res = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
            if (res == null || res == true)
                return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The new intent replaces the stored one so later getIntent calls see it before hooks run.
        this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
    }

    /**
     * Does nothing for an instance that never finished its first layout or that is no longer
     * current.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (_activity == null)
            return;
        if (this != mostCurrent)
            return;
        // Any open message box is dismissed before the pause event is raised.
        Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (actlist2) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (actlist2) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }
        // A pause that is not a finish records this instance so the next onCreate can finish it.
        if (!activityBA.activity.isFinishing())
            previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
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
        // The resume event is posted only after the first layout; for a fresh instance
        // afterFirstLayout raises the first resume itself.
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) {
            BA.handler.post(new ResumeMessage(mostCurrent));
        }
        processBA.runHook("onresume", this, null);
    }

    /**
     * Holds the instance weakly and drops the event if a different instance became current before
     * the posted message ran.
     */
    private static class ResumeMessage implements Runnable {
        private final WeakReference<Activity> activity;

        public ResumeMessage(Activity activity) {
            this.activity = new WeakReference<Activity>(activity);
        }

        @Override
        public void run() {
            actlist2 current = mostCurrent;
            if (current == null || current != activity.get())
                return;
            processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (actlist2) Resume **");
            if (current != mostCurrent)
                return;
            processBA.raiseEvent(current._activity, "activity_resume", (Object[]) null);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result goes to the runtime first so pending result callbacks get it, then to hooks
        // with only the two codes.
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
    }

    /**
     * Raising "globals" runs _globals, which gives this instance fresh view wrappers and empty
     * template arrays.
     */
    private static void initializeGlobals() {
        processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        for (int i = 0; i < permissions.length; i++) {
            // The event is raised once per permission, with true for a granted one.
            Object[] o = new Object[] {permissions[i], grantResults[i] == PackageManager.PERMISSION_GRANTED};
            processBA.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, o);
        }
    }

    /**
     * Calls initializeProcessGlobals on the package's main class by reflection; any failure is
     * rethrown unchecked and aborts the layout step.
     */
    public static void initializeProcessGlobals() {
        try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

/**
 * Sets the request defaults and the two names drawn by _createname1 and _createname2.
 */
public static String _process_globals() throws Exception{
_rak = "Orgine";
_category = 0;
_nameon = "\u0645\u062a\u06cc\u0646";
_nametow = "\u0641\u0631\u0647\u0627\u062f";
return "";
}
/**
 * Starts the create sequence as a resumable sub with a null parent; the sub reaches views only
 * through mostCurrent.
 */
public static void _activity_create(boolean _firsttime) throws Exception{
ResumableSub_Activity_Create rsub = new ResumableSub_Activity_Create(null,_firsttime);
rsub.resume(processBA, null);
}
/**
 * State machine: each case stores the next state and breaks back to the loop, and state -1 ends
 * it. The Sleep in state 25 returns with state 26 stored, and the runtime calls resume again after
 * 2000 ms.
 */
public static class ResumableSub_Activity_Create extends BA.ResumableSub {
public ResumableSub_Activity_Create(actlist2 parent,boolean _firsttime) {
this.parent = parent;
this._firsttime = _firsttime;
}
actlist2 parent;
boolean _firsttime;
float _screenheightscaled = 0f;
Builder _builder = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// The banner is created before any measuring because later steps add its view and set its
// elevation.
mostCurrent._activity.setColor(-394759);
mostCurrent._bannerad.Initialize2(mostCurrent.activityBA,"BannerAd",mycod._getadmobbaner(mostCurrent.activityBA),AdViewWrapper.SIZE_SMART_BANNER);
_screenheightscaled = 0f;
// Screen height in dips, e.g. 1920 px at scale 3.0 gives 640.
_screenheightscaled = (float) (Common.GetDeviceLayoutValues(mostCurrent.activityBA).Height/(double)Common.GetDeviceLayoutValues(mostCurrent.activityBA).Scale);
if (true) break;

case 1:
this.state = 14;
// Activities smaller than 6.5 by mycod._activitysize go through the height tiers; 6.5 and above
// always get 90 dip.
if (mycod._activitysize(mostCurrent.activityBA,mostCurrent._activity)<6.5) {
this.state = 3;
}else {
this.state = 13;
}if (true) break;

case 3:
this.state = 4;
if (true) break;

case 4:
// banner height by scaled screen height
this.state = 11;
// For example, 640 falls in the middle tier and gives 50 dip. Exactly 400 gives 32 dip, and
// exactly 720 still gives 50 dip.
if (_screenheightscaled<=400) {
this.state = 6;
}else if (_screenheightscaled>400 && _screenheightscaled<=720) {
this.state = 8;
}else if (_screenheightscaled>720) {
this.state = 10;
}
if (true) break;

case 6:
this.state = 11;
_heights = Common.DipToCurrent(32);
 if (true) break;

case 8:
this.state = 11;
_heights = Common.DipToCurrent(50);
 if (true) break;

case 10:
this.state = 11;
_heights = Common.DipToCurrent(90);
 if (true) break;

case 11:
this.state = 14;
 if (true) break;

case 13:
this.state = 14;
_heights = Common.DipToCurrent(90);
 if (true) break;

case 14:
this.state = 15;
// The banner sits flush with the bottom: on a 2000 px tall activity with _heights of 150 its top
// is 1850.
mostCurrent._activity.AddView((View)(mostCurrent._bannerad.getObject()),Common.DipToCurrent(0),(int) (Common.PerYToCurrent(100f,mostCurrent.activityBA)-_heights),Common.PerXToCurrent(100f,mostCurrent.activityBA),_heights);
mostCurrent._ac.SetElevation((View)(mostCurrent._bannerad.getObject()),Common.DipToCurrent(50));
mostCurrent._pn_ads.Initialize(mostCurrent.activityBA,"Pn_Ads");
// pn_ads covers the same rectangle as the banner as a hidden fallback slot, and its tag "1" tells
// _bannerad_failedtoreceivead that the fallback has not been built yet.
mostCurrent._activity.AddView((View)(mostCurrent._pn_ads.getObject()),Common.DipToCurrent(0),(int) (Common.PerYToCurrent(100f,mostCurrent.activityBA)-_heights),Common.PerXToCurrent(100f,mostCurrent.activityBA),_heights);
mostCurrent._pn_ads.setColor(Colors.ARGB(230,255,255,255));
mostCurrent._pn_ads.setVisible(false);
mostCurrent._ac.SetElevation((View)(mostCurrent._pn_ads.getObject()),Common.DipToCurrent(50));
mostCurrent._pn_ads.setTag("1");
mostCurrent._pn_adsheader.Initialize(mostCurrent.activityBA,"Pn_AdsHeader");
mostCurrent._pn_adsheader.setColor(Colors.ARGB(230,255,255,255));
mostCurrent._pn_adsheader.setVisible(true);
mostCurrent._ac.SetElevation((View)(mostCurrent._pn_adsheader.getObject()),Common.DipToCurrent(50));
// The toolbar must come first because _createlist places the grid under _lbttitr, which
// _createtoolbar creates.
_createtoolbar();
_createlist();
if (true) break;

case 15:
this.state = 18;
// The banner request is made only when main._istabligh is set; otherwise neither ad slot becomes
// visible through these handlers.
if (main._istabligh) {
this.state = 17;
}if (true) break;

case 17:
this.state = 18;
mostCurrent._bannerad.LoadAd();
 if (true) break;

case 18:
this.state = 21;
// Without a connection no request is sent and the grid keeps the zero-length arrays from _globals,
// so it shows no items.
if (mycod._chacknet(mostCurrent.activityBA)) {
this.state = 20;
}if (true) break;

case 20:
// Cache and cookies are turned off, and the Get named "GetBack" reports through _getback_onnext or
// _getback_onerror.
this.state = 21;
(_builder = new Builder()).Initialize(processBA).baseUrl("https://assets.materialup.com/uploads/781be3f4-fa57-47c9-8b3f-85fc54b3fdcb/");
_builder.addCache(false);
_builder.addCookie(false);
mycod._retrofit.Initialize(processBA,_builder);
// The query carries _category, _rak and the lowercased main._lang, e.g. Category=0&Check=Orgine
// with the default globals.
mycod._retrofit.Get("GetBack",mycod._get_domainnamebackonline(mostCurrent.activityBA)+"/GetBackOnline.php?Category="+BA.NumberToString(_category)+"&Check="+_rak+"&Lang="+main._lang.toLowerCase(),(java.util.Map)(Common.Null));
Common.LogImpl("28192052",mycod._get_domainnamebackonline(mostCurrent.activityBA)+"/GetBackOnline.php?Check=rak"+_rak,0);
// The non-cancelable progress dialog stays up until either GetBack callback hides it.
Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("\u06a9\u0645\u06cc \u0635\u0628\u0631 \u06a9\u0646\u06cc\u062f..."),false);
 if (true) break;

case 21:
this.state = 22;
mostCurrent._iad.Initialize(mostCurrent.activityBA,"iad",mycod._getadmobbanerfull(mostCurrent.activityBA));
mostCurrent._panprivicy.Initialize(mostCurrent.activityBA,"PanPrivicy");
// The privacy overlay covers the whole screen in translucent black at elevation 60, above the ad
// slots at 50, and starts hidden.
mostCurrent._activity.AddView((View)(mostCurrent._panprivicy.getObject()),0,0,Common.PerXToCurrent(100f,mostCurrent.activityBA),Common.PerYToCurrent(100f,mostCurrent.activityBA));
mostCurrent._panprivicy.setColor(Colors.ARGB(170,0,0,0));
mostCurrent._ac.SetElevation((View)(mostCurrent._panprivicy.getObject()),Common.DipToCurrent(60));
mostCurrent._panprivicy.setVisible(false);
 if (true) break;

case 22:
this.state = 25;
// Only the existence of the marker file is checked; writing it right after the panel is shown
// makes the privacy panel appear once per install.
if (!File.Exists(File.getDirInternal(),"IsPrivcy")) {
this.state = 24;
}if (true) break;

case 24:
this.state = 25;
_createprivicy();
File.WriteString(File.getDirInternal(),"IsPrivcy","14");
 if (true) break;

case 25:
this.state = -1;
// The rating panel is built hidden, then the sub sleeps 2000 ms and ends with nothing further to
// run.
_createpanrate();
Common.Sleep(mostCurrent.activityBA,this,2000);
this.state = 26;
return;
case 26:
this.state = -1;
 if (true) break;

            }
        }
    }
}
/**
 * Returns false for every key, so HandleKeyDelayed finishes the activity on back and passes other
 * keys to the default handling.
 */
public static boolean _activity_keypress(int _keycode) throws Exception{
// Select on the back key without any case action
BA.switchObjectToInt(_keycode,KeyCodes.KEYCODE_BACK);
return false;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
/**
 * Adivery is initialized with logging on every time the activity resumes, not only on the first
 * resume.
 */
public static String  _activity_resume() throws Exception{
Adivery.Initialize(mostCurrent.activityBA,main._adivery_token);
Adivery.SetLoggingEnabled(mostCurrent.activityBA,true);
return "";
}
public static String  _bannerad_adscreendismissed() throws Exception{
Common.LogImpl("29895937","screen dismissed",0);
return "";
}
/**
 * On a failed banner the grid is first stretched to the bottom of the screen and a new banner
 * requested. Tag "0" means the fallback was built earlier, so it is simply shown. Otherwise the
 * tag is set to "0" and, when main._addmods is "adivery", the fallback banner and its corner badge
 * are added and shown.
 */
public static String  _bannerad_failedtoreceivead(String _error) throws Exception{
ImageViewWrapper _badgeimg = null;
Common.LogImpl("29109505","failed: "+_error,0);
mostCurrent._lvitemsticker.setHeight(mostCurrent._activity.getHeight()-mycod._getbotoom(mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(mostCurrent._lbttitr.getObject()))));
mostCurrent._bannerad.LoadAd();
if (mostCurrent._pn_ads.getTag().equals("0")) {
mostCurrent._pn_ads.setVisible(true);
 }else {
mostCurrent._pn_ads.setTag("0");
if (main._addmods.equals("adivery")) {
mostCurrent._banner.Initialize2(mostCurrent.activityBA,"MyBanner",main._adivery_baner,AdiveryBannerAd.SMART_BANNER);
mostCurrent._pn_ads.AddView(mostCurrent._banner.getObject(),0,0,Common.PerXToCurrent(100f,mostCurrent.activityBA),_heights);
_badgeimg = new ImageViewWrapper();
_badgeimg.Initialize(mostCurrent.activityBA,"");
// The badge is a square 6%x on each side in the top-left corner of the fallback slot.
mostCurrent._pn_ads.AddView((View)(_badgeimg.getObject()),0,0,Common.PerXToCurrent(6f,mostCurrent.activityBA),Common.PerXToCurrent(6f,mostCurrent.activityBA));
_badgeimg.SetBackgroundImageNew((Bitmap)(Common.LoadBitmapSample(File.getDirAssets(),"badge.png",_badgeimg.getWidth(),_badgeimg.getHeight()).getObject()));
_badgeimg.setGravity(Gravity.FILL);
mostCurrent._pn_ads.setVisible(true);
 };
 };
return "";
}
/**
 * A received banner shortens the grid by _heights so it ends at the banner's top, and hides the
 * fallback slot.
 */
public static String  _bannerad_receivead() throws Exception{
Common.LogImpl("29830401","received",0);
mostCurrent._lvitemsticker.setHeight(mostCurrent._activity.getHeight()-mycod._getbotoom(mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(mostCurrent._lbttitr.getObject())))-_heights);
mostCurrent._pn_ads.setVisible(false);
mostCurrent._bannerad.setVisible(true);
return "";
}
public static String  _banneradbig_adscreendismissed() throws Exception{
Common.LogImpl("210092545","BannerAdBig dismissed",0);
return "";
}
public static String  _banneradbig_failedtoreceivead(String _error) throws Exception{
Common.LogImpl("29961473","BannerAdBig: "+_error,0);
return "";
}
public static String  _banneradbig_receivead() throws Exception{
Common.LogImpl("210027009","received BannerAdBig",0);
return "";
}
/**
 * Parses through android.graphics.Color.parseColor by reflection, e.g. "#FF0000" gives opaque red;
 * a string parseColor rejects makes the call throw.
 */
public static int  _colorfromhexstring(String _hex) throws Exception{
JavaObject _jo = null;
_jo = new JavaObject();
_jo.InitializeStatic("android.graphics.Color");
return (int)(BA.ObjectToNumber(_jo.RunMethod("parseColor",new Object[]{(Object)(_hex)})));
}
/**
 * Builds a two-column grid whose top is the bottom of _lbttitr and whose height reaches the bottom
 * of the activity; the banner handlers later shrink it by _heights.
 */
public static String  _createlist() throws Exception{
mostCurrent._lvitemsticker.Initializer(mostCurrent.activityBA,"LvItemSticker").GridView(2).Build();
mostCurrent._activity.AddView((View)(mostCurrent._lvitemsticker.getObject()),Common.PerXToCurrent(0f,mostCurrent.activityBA),mycod._getbotoom(mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(mostCurrent._lbttitr.getObject()))),mostCurrent._activity.getWidth(),mostCurrent._activity.getHeight()-mycod._getbotoom(mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(mostCurrent._lbttitr.getObject()))));
mostCurrent._lvitemsticker.Show();
return "";
}
/**
 * Places and styles the first-name label inside a template panel. All four layout values scale
 * with the panel width, so a 400 px wide panel with Left 10 puts the label 40 px from its left
 * edge.
 */
public static String  _createname1(int _i,PanelWrapper _ptmp,LabelWrapper _lbltmp) throws Exception{
int _left = 0;
int _top = 0;
int _width = 0;
int _height = 0;
int _gravity = 0;
RichStringBuilder.RichString _r = null;
// layout values are percentages of the panel width
_left = (int) (_ptmp.getWidth()*mostCurrent._picname1[_i].Left/100.0);
_top = (int) (_ptmp.getWidth()*mostCurrent._picname1[_i].top/100.0);
_width = (int) (_ptmp.getWidth()*mostCurrent._picname1[_i].wid/100.0);
_height = (int) (_ptmp.getWidth()*mostCurrent._picname1[_i].hig/100.0);
// Gravity codes 1 to 6 pick a corner, edge or center; any other value, including 0, keeps top and
// horizontal center.
_gravity = Bit.Or(Gravity.TOP,Gravity.CENTER_HORIZONTAL);
if (mostCurrent._picname1[_i].Gravity1==1) {
_gravity = Bit.Or(Gravity.TOP,Gravity.RIGHT);
 };
if (mostCurrent._picname1[_i].Gravity1==2) {
_gravity = Bit.Or(Gravity.TOP,Gravity.LEFT);
 };
if (mostCurrent._picname1[_i].Gravity1==3) {
_gravity = Bit.Or(Gravity.BOTTOM,Gravity.CENTER_HORIZONTAL);
 };
if (mostCurrent._picname1[_i].Gravity1==4) {
_gravity = Bit.Or(Gravity.BOTTOM,Gravity.LEFT);
 };
if (mostCurrent._picname1[_i].Gravity1==5) {
_gravity = Bit.Or(Gravity.BOTTOM,Gravity.RIGHT);
 };
if (mostCurrent._picname1[_i].Gravity1==6) {
_gravity = Bit.Or(Gravity.CENTER_HORIZONTAL,Gravity.CENTER_VERTICAL);
 };
// The size factor from the template multiplies the base size from mycod._getsize before the fit
// step rescales it.
_fontsize1 = mycod._getsize(mostCurrent.activityBA)*mostCurrent._picname1[_i].FontSize;
mostCurrent._orginaltyp[0] = (TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.LoadFromAssets(mostCurrent._picname1[_i].FontName));
_fontstr[0] = mostCurrent._picname1[_i].FontName;
_lbltmp.SetLayout(_left,_top,_width,_height);
mycod._setlabel(mostCurrent.activityBA,_lbltmp,_gravity,mostCurrent._orginaltyp[0],_fontsize1,_colorfromhexstring(mostCurrent._picname1[_i].Color));
// When actlist._rak is "test1" the label gets a translucent dark background that shows its box.
if (actlist._rak.equals("test1")) {
_lbltmp.setColor(Colors.ARGB(80,0,0,0));
 };
_r = new RichStringBuilder.RichString();
// The name is padded with a character on each side wrapped in {Colhid} markers, which Color2
// paints fully transparent, and the name itself takes the template color through the {Col}
// markers.
_r.Initialize(BA.ObjectToCharSequence("{Colhid}\u0622 {Colhid}{Col}"+_nameon+"{Col}{Colhid} \u0622{Colhid}"));
_r.Color2(Colors.ARGB(0,255,255,255),"{Colhid}");
_r.Color2(_colorfromhexstring(mostCurrent._picname1[_i].Color),"{Col}");
_r.Style2(1,"{BI}");
_lbltmp.setText(BA.ObjectToCharSequence(_r.getObject()));
// The text size set above is replaced by the largest size that still fits the label height.
_fittolabelsize(_lbltmp);
return "";
}
/**
 * Same steps as _createname1, using the second-name fields, slot 1 of _orginaltyp and _fontstr,
 * and _nametow; it draws its test-mode background at alpha 50 instead of 80.
 */
public static String  _createname2(int _i,PanelWrapper _ptmp,LabelWrapper _lbltmp) throws Exception{
int _left = 0;
int _top = 0;
int _width = 0;
int _height = 0;
int _gravity = 0;
RichStringBuilder.RichString _r = null;
// layout values are percentages of the panel width
_left = (int) (_ptmp.getWidth()*mostCurrent._picname2[_i].Left1/100.0);
_top = (int) (_ptmp.getWidth()*mostCurrent._picname2[_i].top1/100.0);
_width = (int) (_ptmp.getWidth()*mostCurrent._picname2[_i].wid1/100.0);
_height = (int) (_ptmp.getWidth()*mostCurrent._picname2[_i].hig1/100.0);
_gravity = Bit.Or(Gravity.TOP,Gravity.CENTER_HORIZONTAL);
if (mostCurrent._picname2[_i].Gravity2==1) {
_gravity = Bit.Or(Gravity.TOP,Gravity.RIGHT);
 };
if (mostCurrent._picname2[_i].Gravity2==2) {
_gravity = Bit.Or(Gravity.TOP,Gravity.LEFT);
 };
if (mostCurrent._picname2[_i].Gravity2==3) {
_gravity = Bit.Or(Gravity.BOTTOM,Gravity.CENTER_HORIZONTAL);
 };
if (mostCurrent._picname2[_i].Gravity2==4) {
_gravity = Bit.Or(Gravity.BOTTOM,Gravity.LEFT);
 };
if (mostCurrent._picname2[_i].Gravity2==5) {
_gravity = Bit.Or(Gravity.BOTTOM,Gravity.RIGHT);
 };
if (mostCurrent._picname2[_i].Gravity2==6) {
_gravity = Bit.Or(Gravity.CENTER_HORIZONTAL,Gravity.CENTER_VERTICAL);
 };
_fontsize2 = mycod._getsize(mostCurrent.activityBA)*mostCurrent._picname2[_i].FontSize1;
mostCurrent._orginaltyp[1] = (TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.LoadFromAssets(mostCurrent._picname2[_i].FontName1));
_fontstr[1] = mostCurrent._picname2[_i].FontName1;
_lbltmp.SetLayout(_left,_top,_width,_height);
mycod._setlabel(mostCurrent.activityBA,_lbltmp,_gravity,mostCurrent._orginaltyp[1],_fontsize2,_colorfromhexstring(mostCurrent._picname2[_i].Color1));
if (actlist._rak.equals("test1")) {
_lbltmp.setColor(Colors.ARGB(50,0,0,0));
 };
_r = new RichStringBuilder.RichString();
_r.Initialize(BA.ObjectToCharSequence("{Colhid}\u0622 {Colhid}{Col}"+_nametow+"{Col}{Colhid} \u0622{Colhid}"));
_r.Color2(Colors.ARGB(0,255,255,255),"{Colhid}");
_r.Color2(_colorfromhexstring(mostCurrent._picname2[_i].Color1),"{Col}");
_r.Style2(1,"{BI}");
_lbltmp.setText(BA.ObjectToCharSequence(_r.getObject()));
_fittolabelsize(_lbltmp);
return "";
}
/**
 * Builds the hidden full-screen rating overlay: a white rounded card holding a title, five gray
 * stars and a submit label whose click goes to _lbsetrate_click.
 */
public static String  _createpanrate() throws Exception{
PanelWrapper _pan1 = null;
ColorDrawable _cd = null;
LabelWrapper _lbtit = null;
int _t2 = 0;
int _wid = 0;
int _scrool = 0;
int _i = 0;
LabelWrapper _lbsetrate = null;
ColorDrawable _cd1 = null;
mostCurrent._panrate.Initialize(mostCurrent.activityBA,"PanRate");
mostCurrent._activity.AddView((View)(mostCurrent._panrate.getObject()),Common.PerXToCurrent(0f,mostCurrent.activityBA),Common.PerXToCurrent(0f,mostCurrent.activityBA),Common.PerXToCurrent(100f,mostCurrent.activityBA),Common.PerYToCurrent(100f,mostCurrent.activityBA));
mostCurrent._panrate.setColor(Colors.ARGB(145,0,0,0));
mostCurrent._panrate.setVisible(false);
mostCurrent._panrate.setElevation(Common.DipToCurrent(70));
_pan1 = new PanelWrapper();
_pan1.Initialize(mostCurrent.activityBA,"");
// The card starts as a 90%x square centered on the screen; its height and top are recomputed at
// the end from its content.
mostCurrent._panrate.AddView((View)(_pan1.getObject()),Common.PerXToCurrent(5f,mostCurrent.activityBA),(int) (Common.PerYToCurrent(50f,mostCurrent.activityBA)-Common.PerXToCurrent(100f,mostCurrent.activityBA)/(double)2),Common.PerXToCurrent(90f,mostCurrent.activityBA),Common.PerXToCurrent(100f,mostCurrent.activityBA));
_cd = new ColorDrawable();
_cd.Initialize(Colors.White,Common.PerXToCurrent(2f,mostCurrent.activityBA));
_pan1.setBackground(_cd.getObject());
_lbtit = new LabelWrapper();
_lbtit.Initialize(mostCurrent.activityBA,"LbTitr");
_pan1.AddView((View)(_lbtit.getObject()),0,Common.PerXToCurrent(5f,mostCurrent.activityBA),_pan1.getWidth(),Common.PerXToCurrent(13f,mostCurrent.activityBA));
_lbtit.setText(BA.ObjectToCharSequence("\u0628\u0647 \u0627\u06cc\u0646 \u0628\u0631\u0646\u0627\u0645\u0647 \u0686\u0647 \u0627\u0645\u062a\u06cc\u0627\u0632\u06cc \u0645\u06cc\u062f\u06cc\u061f \ud83d\ude4f"));
mycod._setlabel(mostCurrent.activityBA,_lbtit,Gravity.CENTER,mycod._tfontbold(mostCurrent.activityBA),(float) (mycod._getsize(mostCurrent.activityBA)*1.3),Colors.Black);
// The star row starts 5%x below the bottom of the title.
_t2 = mycod._getbotoom(mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_lbtit.getObject())))+Common.PerXToCurrent(5f,mostCurrent.activityBA);
_wid = Common.PerXToCurrent(10f,mostCurrent.activityBA);
// five stars centered in the panel
_scrool = (int) (_pan1.getWidth()/(double)2-(5*_wid+4*Common.PerXToCurrent(3f,mostCurrent.activityBA))/(double)2);
for (_i = 0; _i <= 4; _i++) {
mostCurrent._rate[_i].Initialize(mostCurrent.activityBA,"Rate");
_pan1.AddView((View)(mostCurrent._rate[_i].getObject()),_scrool,_t2,_wid,_wid);
mostCurrent._rate[_i].SetBackgroundImageNew((Bitmap)(Common.LoadBitmapSample(File.getDirAssets(),"star0.png",mostCurrent._rate[_i].getWidth(),mostCurrent._rate[_i].getHeight()).getObject()));
mostCurrent._rate[_i].setGravity(Gravity.FILL);
// The tag carries the star's index, which _rate_click reads back as the rating.
mostCurrent._rate[_i].setTag(_i);
_scrool = _scrool+_wid+Common.PerXToCurrent(3f,mostCurrent.activityBA);
 }
_ratepos = 0;
_lbsetrate = new LabelWrapper();
_lbsetrate.Initialize(mostCurrent.activityBA,"LbSetRate");
// The submit label sits 10%x below the star row and is inset 15%x on each side.
_pan1.AddView((View)(_lbsetrate.getObject()),Common.PerXToCurrent(15f,mostCurrent.activityBA),mycod._getbotoom(mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(mostCurrent._rate[0].getObject())))+Common.PerXToCurrent(10f,mostCurrent.activityBA),_pan1.getWidth()-Common.PerXToCurrent(30f,mostCurrent.activityBA),Common.PerXToCurrent(13f,mostCurrent.activityBA));
_lbsetrate.setText(BA.ObjectToCharSequence("\u062b\u0628\u062a"));
mycod._setlabel(mostCurrent.activityBA,_lbsetrate,Gravity.CENTER,mycod._tfontbold(mostCurrent.activityBA),(float) (mycod._getsize(mostCurrent.activityBA)*1.3),Colors.White);
_cd1 = new ColorDrawable();
_cd1.Initialize(-12143818,Common.PerXToCurrent(2f,mostCurrent.activityBA));
_lbsetrate.setBackground(_cd1.getObject());
// The card ends 5%x below the submit label and is then recentered vertically inside the overlay.
_pan1.setHeight(mycod._getbotoom(mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_lbsetrate.getObject())))+Common.PerXToCurrent(5f,mostCurrent.activityBA));
_pan1.setTop((int) (mostCurrent._panrate.getHeight()/(double)2-_pan1.getHeight()/(double)2));
return "";
}
/**
 * Fills the privacy overlay with a centered white card holding a title, a subtitle, a link label,
 * a thin line under the link and an OK label.
 */
public static String  _createprivicy() throws Exception{
PanelWrapper _pan = null;
ColorDrawable _cd = null;
LabelWrapper _lbtit = null;
LabelWrapper _lbsub = null;
LabelWrapper _lblik = null;
LabelWrapper _lbkhat = null;
LabelWrapper _lbok = null;
// Clearing first means a rebuild never stacks a second card on the first.
mostCurrent._panprivicy.RemoveAllViews();
mostCurrent._panprivicy.setVisible(true);
_pan = new PanelWrapper();
_pan.Initialize(mostCurrent.activityBA,"pan");
// The 10%x height is a placeholder; the final height is set from the OK label's bottom once
// everything is laid out.
mostCurrent._panprivicy.AddView((View)(_pan.getObject()),0,0,Common.PerXToCurrent(80f,mostCurrent.activityBA),Common.PerXToCurrent(10f,mostCurrent.activityBA));
_cd = new ColorDrawable();
_cd.Initialize(Colors.White,Common.PerXToCurrent(3f,mostCurrent.activityBA));
_pan.setBackground(_cd.getObject());
_lbtit = new LabelWrapper();
_lbtit.Initialize(mostCurrent.activityBA,"LbTitr");
_pan.AddView((View)(_lbtit.getObject()),0,0,_pan.getWidth(),Common.PerXToCurrent(13f,mostCurrent.activityBA));
_lbtit.setText(BA.ObjectToCharSequence("\u0633\u06cc\u0627\u0633\u062a \u0647\u0627\u06cc \u062d\u0631\u06cc\u0645 \u062e\u0635\u0648\u0635\u06cc"));
mycod._setlabel(mostCurrent.activityBA,_lbtit,Gravity.CENTER,mycod._tfontbold(mostCurrent.activityBA),(float) (mycod._getsize(mostCurrent.activityBA)*1.1),Colors.Black);
_lbsub = new LabelWrapper();
_lbsub.Initialize(mostCurrent.activityBA,"LbSubTitr");
_pan.AddView((View)(_lbsub.getObject()),Common.PerXToCurrent(5f,mostCurrent.activityBA),mycod._getbotoom(mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_lbtit.getObject()))),_pan.getWidth()-Common.PerXToCurrent(10f,mostCurrent.activityBA),Common.PerXToCurrent(13f,mostCurrent.activityBA));
_lbsub.setText(BA.ObjectToCharSequence("\u0628\u0627 \u0627\u0633\u062a\u0641\u0627\u062f\u0647 \u0627\u0632 \u0627\u06cc\u0646 \u0628\u0631\u0646\u0627\u0645\u0647 \u0634\u0631\u0627\u06cc\u0637 \u0648 \u0642\u0648\u0627\u0646\u06cc\u0646 \u0645\u0631\u0628\u0648\u0637 \u0628\u0647 \u0633\u06cc\u0627\u0633\u062a \u0647\u0627\u06cc \u062d\u0631\u06cc\u0645 \u062e\u0635\u0648\u0635\u06cc \u0631\u0627 \u0645\u06cc \u067e\u0630\u06cc\u0631\u06cc\u062f"));
mycod._setlabel(mostCurrent.activityBA,_lbsub,Gravity.CENTER,mycod._tfontbold(mostCurrent.activityBA),(float) (mycod._getsize(mostCurrent.activityBA)/1.1),-14211289);
// The subtitle is resized to the height of its wrapped text, so the labels below it move with its
// length.
_lbsub.setHeight(mycod._gethightlabel(mostCurrent.activityBA,_lbsub));
_lblik = new LabelWrapper();
_lblik.Initialize(mostCurrent.activityBA,"LbLink");
_pan.AddView((View)(_lblik.getObject()),0,mycod._getbotoom(mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_lbsub.getObject())))+Common.PerXToCurrent(5f,mostCurrent.activityBA),_pan.getWidth(),Common.PerXToCurrent(13f,mostCurrent.activityBA));
_lblik.setText(BA.ObjectToCharSequence("\u0628\u0631\u0627\u06cc \u0646\u0645\u0627\u06cc\u0634 \u06a9\u0627\u0645\u0644 \u0642\u0648\u0627\u0646\u06cc\u0646 \u0627\u06cc\u0646\u062c\u0627 \u06a9\u0644\u06cc\u06a9 \u06a9\u0646\u06cc\u062f"));
mycod._setlabel(mostCurrent.activityBA,_lblik,Gravity.CENTER,mycod._tfontbold(mostCurrent.activityBA),(float) (mycod._getsize(mostCurrent.activityBA)/1.1),Colors.Blue);
_lbkhat = new LabelWrapper();
_lbkhat.Initialize(mostCurrent.activityBA,"LbKhat");
_pan.AddView((View)(_lbkhat.getObject()),Common.PerXToCurrent(5f,mostCurrent.activityBA),mycod._getbotoom(mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_lblik.getObject())))-Common.PerXToCurrent(2f,mostCurrent.activityBA),_pan.getWidth()-Common.PerXToCurrent(10f,mostCurrent.activityBA),Common.PerXToCurrent(0.3f,mostCurrent.activityBA));
_lbkhat.setColor(Colors.Blue);
_lbok = new LabelWrapper();
_lbok.Initialize(mostCurrent.activityBA,"LbOK");
_pan.AddView((View)(_lbok.getObject()),0,mycod._getbotoom(mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_lblik.getObject())))+Common.PerXToCurrent(3f,mostCurrent.activityBA),_pan.getWidth(),Common.PerXToCurrent(13f,mostCurrent.activityBA));
_lbok.setText(BA.ObjectToCharSequence("\u0628\u0633\u06cc\u0627\u0631 \u062e\u0628"));
mycod._setlabel(mostCurrent.activityBA,_lbok,Gravity.CENTER,mycod._tfontbold(mostCurrent.activityBA),(float) (mycod._getsize(mostCurrent.activityBA)*1.1),Colors.Black);
_lbok.setColor(-1579033);
// The card is then centered on both axes: at 50%x horizontally and half of 100%y vertically.
_pan.setHeight(mycod._getbotoom(mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_lbok.getObject()))));
_pan.setLeft((int) (Common.PerXToCurrent(50f,mostCurrent.activityBA)-_pan.getWidth()/(double)2));
_pan.setTop((int) (Common.PerYToCurrent(100f,mostCurrent.activityBA)/(double)2-_pan.getHeight()/(double)2));
return "";
}
/**
 * Builds the top toolbar with a centered logo, then the title label below it that _createlist and
 * the banner handlers measure from.
 */
public static String  _createtoolbar() throws Exception{
int _ti = 0;
LabelWrapper _lblogo = null;
double _logowidth = 0;
mostCurrent._pnltoolbar.Initialize(mostCurrent.activityBA,"PnlToolbar");
mostCurrent._activity.AddView((View)(mostCurrent._pnltoolbar.getObject()),0,0,Common.PerXToCurrent(100f,mostCurrent.activityBA),Common.PerXToCurrent(15f,mostCurrent.activityBA));
mostCurrent._pnltoolbar.setElevation(Common.DipToCurrent(2));
mostCurrent._pnltoolbar.setColor(mostCurrent._ac.GetThemeAttribute(mostCurrent.activityBA,"colorPrimaryDark"));
// The logo height is the toolbar height less 9%x: with a 15%x toolbar it is 6%x. The width is 6 ×
// 4.027 ≈ 24.16%x, so the left edge is 50 − 12.08 = 37.92%x.
_ti = mostCurrent._pnltoolbar.getHeight()-Common.PerXToCurrent(9f,mostCurrent.activityBA);
_lblogo = new LabelWrapper();
_lblogo.Initialize(mostCurrent.activityBA,"Logo");
// logo image aspect ratio
_logowidth = _ti*4.027;
mostCurrent._pnltoolbar.AddView((View)(_lblogo.getObject()),(int) (Common.PerXToCurrent(50f,mostCurrent.activityBA)-_logowidth/2.0),Common.PerXToCurrent(4.5f,mostCurrent.activityBA),(int) (_logowidth),_ti);
_lblogo.SetBackgroundImageNew((Bitmap)(Common.LoadBitmapSample(File.getDirAssets(),"logowids.png",_lblogo.getWidth(),_lblogo.getHeight()).getObject()));
_lblogo.setGravity(Gravity.FILL);
mostCurrent._lbttitr.Initialize(mostCurrent.activityBA,"");
// The title label starts 0.3%x below the toolbar and is 10%x tall.
mostCurrent._activity.AddView((View)(mostCurrent._lbttitr.getObject()),Common.PerXToCurrent(0f,mostCurrent.activityBA),mycod._getbotoom(mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(mostCurrent._pnltoolbar.getObject())))+Common.PerXToCurrent(0.3f,mostCurrent.activityBA),Common.PerXToCurrent(100f,mostCurrent.activityBA),Common.PerXToCurrent(10f,mostCurrent.activityBA));
mycod._setlabel(mostCurrent.activityBA,mostCurrent._lbttitr,Bit.Or(Gravity.CENTER_VERTICAL,Gravity.CENTER_HORIZONTAL),mycod._tfontmedium(mostCurrent.activityBA),mycod._getsize(mostCurrent.activityBA),-13027015);
mostCurrent._lbttitr.setText(BA.ObjectToCharSequence("\u06cc\u06a9\u06cc \u0627\u0632 \u0642\u0627\u0644\u0628 \u0647\u0627\u06cc \u0632\u06cc\u0631 \u0631\u0627 \u0627\u0646\u062a\u062e\u0627\u0628 \u06a9\u0646\u06cc\u062f"));
mostCurrent._lbttitr.setColor(Colors.White);
mostCurrent._ac.SetElevation((View)(mostCurrent._lbttitr.getObject()),Common.DipToCurrent(2));
return "";
}
/**
 * Searches text sizes from 1 upward. For a 100 px tall label where size 23 measures 98 px and size
 * 24 measures 104 px, the loop stops at 24 and steps back to 23. A size that measures exactly 100
 * px is kept as is. If no size up to 1000 fills the height, the size stays at 1000.
 */
public static String  _fittolabelsize(LabelWrapper _lbl) throws Exception{
StringUtils _su = null;
int _i1 = 0;
_su = new StringUtils();
if (_lbl.getText().equals("")) {
return "";};
// grow the text size until it no longer fits the label height
for (_i1 = 1; _i1 <= 1000; _i1++) {
_lbl.setTextSize(_i1);
if (_su.MeasureMultilineTextHeight(_lbl.getObject(),BA.ObjectToCharSequence(_lbl.getText()))==_lbl.getHeight()) {
break;
 };
if (_su.MeasureMultilineTextHeight(_lbl.getObject(),BA.ObjectToCharSequence(_lbl.getText()))>_lbl.getHeight()) {
_lbl.setTextSize(_i1-1);
break;
 };
 }
return "";
}
/**
 * Any request error logs the message and code, hides the progress dialog, shows an error box and
 * finishes the activity.
 */
public static String  _getback_onerror(String _msg,int _code) throws Exception{
Common.LogImpl("210420225",_msg+"/"+BA.NumberToString(_code),0);
Common.ProgressDialogHide();
Common.Msgbox(BA.ObjectToCharSequence("\u062e\u0637\u0627 \u062f\u0631 \u0628\u0631\u0642\u0631\u0627\u0631\u06cc \u0627\u0631\u062a\u0628\u0627\u0637"),BA.ObjectToCharSequence(""),mostCurrent.activityBA);
mostCurrent._activity.Finish();
return "";
}
/**
 * Fills the template arrays from the JSON reply and refreshes the grid.
 */
public static String  _getback_onnext(Amir_ResponseBody _response) throws Exception{
JSONParser _json = null;
List _mylist = null;
Map _mymap = null;
int _i = 0;
Common.LogImpl("210354689",_response.getString(),0);
// Replies of eight characters or fewer count as no templates, e.g. "[]" has length 2, and lead to
// a message and finishing the activity.
if (_response.getString().length()>8) {
_json = new JSONParser();
_json.Initialize(_response.getString());
_mylist = _json.NextArray();
// Both arrays are replaced with fresh ones sized to the reply, so earlier templates never mix with
// new ones.
mostCurrent._picname1 = new _picname1[_mylist.getSize()];
for (_i = 0; _i < mostCurrent._picname1.length; _i++) {
mostCurrent._picname1[_i] = new _picname1();
 }
mostCurrent._picname2 = new _picname2[_mylist.getSize()];
for (_i = 0; _i < mostCurrent._picname2.length; _i++) {
mostCurrent._picname2[_i] = new _picname2();
 }
for (_i = 0; _i < _mylist.getSize(); _i++) {
_mymap = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(_mylist.Get(_i)));
mostCurrent._picname1[_i].ID = (int) (BA.ObjectToNumber(_mymap.Get("ID")));
mostCurrent._picname1[_i].PicName = BA.ObjectToString(_mymap.Get("PicName"));
mostCurrent._picname1[_i].Left = (int) (BA.ObjectToNumber(_mymap.Get("Left")));
mostCurrent._picname1[_i].top = (int) (BA.ObjectToNumber(_mymap.Get("top")));
mostCurrent._picname1[_i].wid = (int) (BA.ObjectToNumber(_mymap.Get("wid")));
mostCurrent._picname1[_i].hig = (int) (BA.ObjectToNumber(_mymap.Get("hig")));
mostCurrent._picname1[_i].FontName = BA.ObjectToString(_mymap.Get("FontName"));
mostCurrent._picname1[_i].FontSize = (float) (BA.ObjectToNumber(_mymap.Get("FontSize")));
// The first-name gravity comes from the key "Gravity", while the second name reads "Gravity1" into
// Gravity2 below; the other second-name fields use keys ending in 1.
mostCurrent._picname1[_i].Gravity1 = (int) (BA.ObjectToNumber(_mymap.Get("Gravity")));
mostCurrent._picname1[_i].Color = BA.ObjectToString(_mymap.Get("Color"));
mostCurrent._picname1[_i].PicOriginal = BA.ObjectToString(_mymap.Get("PicOriginal"));
mostCurrent._picname1[_i].PicLayer = BA.ObjectToString(_mymap.Get("PicLayer"));
mostCurrent._picname1[_i].NameCount = (int) (BA.ObjectToNumber(_mymap.Get("NameCount")));
mostCurrent._picname2[_i].ID = (int) (BA.ObjectToNumber(_mymap.Get("ID")));
mostCurrent._picname2[_i].PicName = BA.ObjectToString(_mymap.Get("PicName"));
mostCurrent._picname2[_i].Left1 = (int) (BA.ObjectToNumber(_mymap.Get("Left1")));
mostCurrent._picname2[_i].top1 = (int) (BA.ObjectToNumber(_mymap.Get("top1")));
mostCurrent._picname2[_i].wid1 = (int) (BA.ObjectToNumber(_mymap.Get("wid1")));
mostCurrent._picname2[_i].hig1 = (int) (BA.ObjectToNumber(_mymap.Get("hig1")));
mostCurrent._picname2[_i].FontName1 = BA.ObjectToString(_mymap.Get("FontName1"));
mostCurrent._picname2[_i].FontSize1 = (float) (BA.ObjectToNumber(_mymap.Get("FontSize1")));
mostCurrent._picname2[_i].Gravity2 = (int) (BA.ObjectToNumber(_mymap.Get("Gravity1")));
mostCurrent._picname2[_i].Color1 = BA.ObjectToString(_mymap.Get("Color1"));
mostCurrent._picname2[_i].PicOriginal = BA.ObjectToString(_mymap.Get("PicOriginal"));
mostCurrent._picname2[_i].PicLayer = BA.ObjectToString(_mymap.Get("PicLayer"));
mostCurrent._picname2[_i].NameCount = (int) (BA.ObjectToNumber(_mymap.Get("NameCount")));
 }
// The grid rereads its count from _picname1.length after this call.
mostCurrent._lvitemsticker.notifyDataSetChanged();
 }else {
Common.Msgbox(BA.ObjectToCharSequence("\u06af\u0632\u06cc\u0646\u0647 \u0627\u06cc \u0628\u0631\u0627\u06cc \u0634\u0645\u0627 \u0648\u062c\u0648\u062f \u0646\u062f\u0627\u0631\u062f"),BA.ObjectToCharSequence(""),mostCurrent.activityBA);
mostCurrent._activity.Finish();
 };
// The progress dialog is hidden in both branches, after Finish in the empty case.
Common.ProgressDialogHide();
return "";
}
/**
 * The model is the PicOriginal name that _lvitemsticker_itemclick passed to Into2, and it becomes
 * the file name in the internal directory. A name that would resolve outside that directory ends
 * the dialog without saving anything.
 */
public static String  _glide_onresourceready(Object _model,Object _resource) throws Exception{
BitmapDrawable _drawable = null;
String _filename = "";
CanvasWrapper.BitmapWrapper _bmp = null;
File.OutputStreamWrapper _out = null;
_drawable = (BitmapDrawable) AbsObjectWrapper.ConvertToWrapper(new BitmapDrawable(), (android.graphics.drawable.BitmapDrawable)(_resource));
_filename = BA.ObjectToString(_model);
if (!isInDirInternal(_filename)) {
Common.ProgressDialogHide();
return "";
 };
_bmp = (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), _drawable.getBitmap());
// The bitmap is written as PNG at quality 100; the stream is closed in the finally block even when
// the write throws.
_out = File.OpenOutput(File.getDirInternal(),_filename,false);
try {
_bmp.WriteToStream(_out.getObject(),100,BA.getEnumFromString(Bitmap.CompressFormat.class,"PNG"));
} finally {
_out.Close();
}
// The saved file's name is recorded under picname0 before actname starts, the same as the cached
// path in _lvitemsticker_itemclick.
File.WriteString(File.getDirInternal(),"picname0",_filename);
Common.ProgressDialogHide();
Common.StartActivity(processBA,actname.getObject());
return "";
}
/**
 * Runs on each new instance before activity_create and gives it fresh wrappers, empty template
 * arrays, five stars and two font slots.
 */
public static String _globals() throws Exception{
int _i = 0;
mostCurrent._pnltoolbar = new PanelWrapper();
mostCurrent._ac = new AppCompatBase();
mostCurrent._lvitemsticker = new Hitex_LayoutView();
mostCurrent._lvitemsticker1 = new Hitex_LayoutView();
mostCurrent._glide = new Hitex_Glide();
// Zero-length arrays make the grid count zero until a reply arrives.
mostCurrent._picname1 = new _picname1[0];
for (_i = 0; _i < mostCurrent._picname1.length; _i++) {
mostCurrent._picname1[_i] = new _picname1();
}
mostCurrent._picname2 = new _picname2[0];
for (_i = 0; _i < mostCurrent._picname2.length; _i++) {
mostCurrent._picname2[_i] = new _picname2();
}
mostCurrent._lbttitr = new LabelWrapper();
mostCurrent._bannerad = new AdViewWrapper();
_heights = 0;
mostCurrent._pn_ads = new PanelWrapper();
mostCurrent._pn_adsheader = new PanelWrapper();
mostCurrent._iad = new AdViewWrapper.InterstitialAdWrapper();
mostCurrent._panprivicy = new PanelWrapper();
mostCurrent._banneradbig = new AdViewWrapper();
mostCurrent._imagbaner = new ImageViewWrapper();
mostCurrent._panrate = new PanelWrapper();
// Exactly five stars, matching the 0 to 4 loops in _createpanrate and _rate_click.
mostCurrent._rate = new ImageViewWrapper[5];
for (_i = 0; _i < mostCurrent._rate.length; _i++) {
mostCurrent._rate[_i] = new ImageViewWrapper();
}
_ratepos = 0;
mostCurrent._adivery = new Adivery();
mostCurrent._banner = new AdiveryBannerAd();
mostCurrent._orginaltyp = new TypefaceWrapper[2];
for (_i = 0; _i < mostCurrent._orginaltyp.length; _i++) {
mostCurrent._orginaltyp[_i] = new TypefaceWrapper();
}
_fontstr = new String[2];
Arrays.fill(_fontstr,"");
_fontsize1 = 0f;
_fontsize2 = 0f;
return "";
}
/**
 * Opening an interstitial immediately requests the next one, and a failure retries right away.
 */
public static String  _iad_adopened() throws Exception{
Common.LogImpl("29043969","iad_AdOpened",0);
mostCurrent._iad.LoadAd(mostCurrent.activityBA);
return "";
}
public static String  _iad_failedtoreceivead(String _error) throws Exception{
Common.LogImpl("28978433","failed iad_: "+_error,0);
mostCurrent._iad.LoadAd(mostCurrent.activityBA);
return "";
}
public static String  _iad_receivead() throws Exception{
Common.LogImpl("28912897","received IAd",0);
return "";
}
/**
 * Opens the privacy policy page through a VIEW intent.
 */
public static String  _lblink_click() throws Exception{
IntentWrapper _in = null;
_in = new IntentWrapper();
_in.Initialize("android.intent.action.VIEW","http://profile-app.example/privacy_policydoa.html");
Common.StartActivity(processBA,_in.getObject());
return "";
}
/**
 * Only hides the overlay; the marker file was already written when the panel was shown.
 */
public static String  _lbok_click() throws Exception{
mostCurrent._panprivicy.setVisible(false);
return "";
}
/**
 * A rating of one to four stars, _ratepos 0 to 3, just finishes the activity: tapping the third
 * star gives 2 and closes the screen. Only the fifth star, index 4, replaces the rating card with
 * a store prompt and two buttons.
 */
public static String  _lbsetrate_click() throws Exception{
String _surestr = "";
PanelWrapper _pan = null;
ColorDrawable _cd = null;
LabelWrapper _lbtit = null;
LabelWrapper _lbratetomarket = null;
ColorDrawable _cd1 = null;
LabelWrapper _lbsetexite = null;
ColorDrawable _cd2 = null;
Common.LogImpl("28388609",BA.NumberToString(_ratepos),0);
if (_ratepos<4) {
mostCurrent._activity.Finish();
 }else {
// The store name in the prompt depends on whether the version name starts with "google", the same
// prefix that _ratetomarket_click checks.
if (B4AApplication.getVersionName().startsWith("google")) {
_surestr = "\u06af\u0648\u06af\u0644 \u067e\u0644\u06cc";
 }else {
_surestr = "\u0628\u0627\u0632\u0627\u0631";
 };
mostCurrent._panrate.RemoveAllViews();
_pan = new PanelWrapper();
_pan.Initialize(mostCurrent.activityBA,"");
mostCurrent._panrate.AddView((View)(_pan.getObject()),Common.PerXToCurrent(5f,mostCurrent.activityBA),(int) (Common.PerYToCurrent(50f,mostCurrent.activityBA)-Common.PerXToCurrent(100f,mostCurrent.activityBA)/(double)2),Common.PerXToCurrent(90f,mostCurrent.activityBA),Common.PerXToCurrent(100f,mostCurrent.activityBA));
_cd = new ColorDrawable();
_cd.Initialize(Colors.White,Common.PerXToCurrent(2f,mostCurrent.activityBA));
_pan.setBackground(_cd.getObject());
_lbtit = new LabelWrapper();
_lbtit.Initialize(mostCurrent.activityBA,"LbTitr");
_pan.AddView((View)(_lbtit.getObject()),Common.PerXToCurrent(5f,mostCurrent.activityBA),Common.PerXToCurrent(5f,mostCurrent.activityBA),_pan.getWidth()-Common.PerXToCurrent(10f,mostCurrent.activityBA),Common.PerXToCurrent(15f,mostCurrent.activityBA));
_lbtit.setText(BA.ObjectToCharSequence("\u0645\u0645\u0646\u0648\u0646 \u0645\u06cc\u0634\u0645 \u0627\u06cc\u0646 \u0646\u0638\u0631 \u0631\u0648 \u062a\u0648\u06cc "+_surestr+" \u0647\u0645 \u062b\u0628\u062a \u06a9\u0646\u06cc \ud83d\ude0d"));
mycod._setlabel(mostCurrent.activityBA,_lbtit,Gravity.CENTER,mycod._tfontbold(mostCurrent.activityBA),(float) (mycod._getsize(mostCurrent.activityBA)*1.3),Colors.Black);
_lbratetomarket = new LabelWrapper();
_lbratetomarket.Initialize(mostCurrent.activityBA,"RateToMarket");
_pan.AddView((View)(_lbratetomarket.getObject()),Common.PerXToCurrent(15f,mostCurrent.activityBA),Common.PerXToCurrent(10f,mostCurrent.activityBA)+mycod._getbotoom(mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_lbtit.getObject()))),_pan.getWidth()-Common.PerXToCurrent(30f,mostCurrent.activityBA),Common.PerXToCurrent(13f,mostCurrent.activityBA));
_lbratetomarket.setText(BA.ObjectToCharSequence("\u062b\u0628\u062a \u062f\u0631 "+_surestr+" \ud83d\ude0d"));
mycod._setlabel(mostCurrent.activityBA,_lbratetomarket,Gravity.CENTER,mycod._tfontbold(mostCurrent.activityBA),(float) (mycod._getsize(mostCurrent.activityBA)*1.3),Colors.White);
_cd1 = new ColorDrawable();
_cd1.Initialize(-12143818,Common.PerXToCurrent(2f,mostCurrent.activityBA));
_lbratetomarket.setBackground(_cd1.getObject());
_lbsetexite = new LabelWrapper();
_lbsetexite.Initialize(mostCurrent.activityBA,"SetExite");
_pan.AddView((View)(_lbsetexite.getObject()),Common.PerXToCurrent(15f,mostCurrent.activityBA),Common.PerXToCurrent(3f,mostCurrent.activityBA)+mycod._getbotoom(mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_lbratetomarket.getObject()))),_pan.getWidth()-Common.PerXToCurrent(30f,mostCurrent.activityBA),Common.PerXToCurrent(13f,mostCurrent.activityBA));
_lbsetexite.setText(BA.ObjectToCharSequence("\u062e\u0631\u0648\u062c \u0627\u0632 \u0628\u0631\u0646\u0627\u0645\u0647"));
mycod._setlabel(mostCurrent.activityBA,_lbsetexite,Gravity.CENTER,mycod._tfontbold(mostCurrent.activityBA),(float) (mycod._getsize(mostCurrent.activityBA)*1.3),Colors.White);
_cd2 = new ColorDrawable();
_cd2.Initialize(-2278106,Common.PerXToCurrent(2f,mostCurrent.activityBA));
_lbsetexite.setBackground(_cd2.getObject());
_pan.setHeight(mycod._getbotoom(mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_lbsetexite.getObject())))+Common.PerXToCurrent(5f,mostCurrent.activityBA));
// The new card is sized to its content and centered vertically, like the rating card it replaces.
_pan.setTop((int) (mostCurrent._panrate.getHeight()/(double)2-_pan.getHeight()/(double)2));
 };
return "";
}
/**
 * Finishes this instance and starts a fresh one of the same activity, which builds everything
 * again and sends a new request.
 */
public static String  _logo_click() throws Exception{
mostCurrent._activity.Finish();
Common.StartActivity(processBA,getObject());
return "";
}
/**
 * The grid has one cell per template, so it shows nothing until _getback_onnext fills the arrays.
 */
public static int  _lvitemsticker_getitemcount() throws Exception{
return mostCurrent._picname1.length;
}
/**
 * Logs the position and ignores templates whose PicOriginal would resolve outside the internal
 * directory. Otherwise the file is reused when it already exists there, or downloaded first.
 */
public static String  _lvitemsticker_itemclick(PanelWrapper _item,int _position) throws Exception{
Common.LogImpl("211010049",BA.NumberToString(_position),0);
if (!isInDirInternal(mostCurrent._picname1[_position].PicOriginal)) {
return "";
 };
if (File.Exists(File.getDirInternal(),mostCurrent._picname1[_position].PicOriginal)) {
File.WriteString(File.getDirInternal(),"picname0",mostCurrent._picname1[_position].PicOriginal);
// actshow receives the chosen pair of name layouts before actname starts; the download path sets
// them too, before the image arrives.
actshow._picname1 = mostCurrent._picname1[_position];
actshow._picname2 = mostCurrent._picname2[_position];
Common.StartActivity(processBA,actname.getObject());
 }else {
actshow._picname1 = mostCurrent._picname1[_position];
actshow._picname2 = mostCurrent._picname2[_position];
// random query value bypasses the cache
mostCurrent._glide.Load2(mostCurrent.activityBA,mycod._get_domainnamebackonline(mostCurrent.activityBA)+"/"+mostCurrent._picname1[_position].PicOriginal+"?s="+BA.NumberToString(Common.Rnd(1111,9999))).Apply(mostCurrent._glide.getRequestOptions().Override(800,800)).Into2(processBA,"Glide",mostCurrent._picname1[_position].PicOriginal);
Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence("\u062f\u0631 \u062d\u0627\u0644 \u0630\u062e\u06cc\u0631\u0647..."));
 };
return "";
}
/**
 * Makes each cell a 50%x square and relies on the layout from _lvitemsticker_oncreateviewholder:
 * child 0 is the card panel and its child 0 is the image. The card gets a rounded background in
 * the theme's colorPrimaryDark, and the thumbnail named by PicName is loaded with fit-center
 * scaling.
 */
public static String  _lvitemsticker_onbindviewholder(PanelWrapper _vh,int _position) throws Exception{
PanelWrapper _pan = null;
ColorDrawable _cd = null;
ImageViewWrapper _im = null;
_vh.setWidth(Common.PerXToCurrent(50f,mostCurrent.activityBA));
_vh.setHeight(Common.PerXToCurrent(50f,mostCurrent.activityBA));
_pan = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(_vh.GetView(0).getObject()));
_cd = new ColorDrawable();
_cd.Initialize(mostCurrent._ac.GetThemeAttribute(mostCurrent.activityBA,"colorPrimaryDark"),Common.PerXToCurrent(1.5f,mostCurrent.activityBA));
_pan.setBackground(_cd.getObject());
_pan.setElevation(Common.DipToCurrent(1));
_im = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(), (ImageView)(_pan.GetView(0).getObject()));
mostCurrent._glide.Load2(mostCurrent.activityBA,mycod._get_domainnamebackonline(mostCurrent.activityBA)+"/"+mostCurrent._picname1[_position].PicName+"?d=1").Apply(mostCurrent._glide.getRequestOptions().FitCenter()).Into(_im);
return "";
}
/**
 * Builds the view tree that bind expects: a 48%x card offset 2%x inside the holder, with an image
 * inset 1%x on every side.
 */
public static String  _lvitemsticker_oncreateviewholder(PanelWrapper _vh,int _vtype) throws Exception{
PanelWrapper _pn = null;
ImageViewWrapper _im = null;
_pn = new PanelWrapper();
_pn.Initialize(mostCurrent.activityBA,"Pnl");
_vh.AddView((View)(_pn.getObject()),Common.PerXToCurrent(2f,mostCurrent.activityBA),Common.PerXToCurrent(2f,mostCurrent.activityBA),Common.PerXToCurrent(48f,mostCurrent.activityBA),Common.PerXToCurrent(48f,mostCurrent.activityBA));
_im = new ImageViewWrapper();
_im.Initialize(mostCurrent.activityBA,"");
_pn.AddView((View)(_im.getObject()),Common.PerXToCurrent(1f,mostCurrent.activityBA),Common.PerXToCurrent(1f,mostCurrent.activityBA),_pn.getWidth()-Common.PerXToCurrent(2f,mostCurrent.activityBA),_pn.getHeight()-Common.PerXToCurrent(2f,mostCurrent.activityBA));
return "";
}
/**
 * Shortens the grid by _heights when the fallback banner loads, as _bannerad_receivead does for
 * the main banner.
 */
public static String  _mybanner_ad_loaded() throws Exception{
Common.LogImpl("29175041","Banner loaded",0);
mostCurrent._lvitemsticker.setHeight(mostCurrent._activity.getHeight()-mycod._getbotoom(mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(mostCurrent._lbttitr.getObject())))-_heights);
return "";
}
public static String  _mybanner_adclicked() throws Exception{
Common.LogImpl("29240577","Banner clicked",0);
return "";
}
public static String  _mybanner_adloadfailed() throws Exception{
Common.LogImpl("29306113","Banner load failed",0);
return "";
}
public static String  _mybanner_adshowfailed() throws Exception{
Common.LogImpl("29371649","Banner show failed",0);
return "";
}
public static String  _myinterstitital_adclicked() throws Exception{
Common.LogImpl("29502721","Interstitial clicked",0);
return "";
}
public static String  _myinterstitital_adclosed() throws Exception{
Common.LogImpl("29699329","Interstitial closed",0);
return "";
}
public static String  _myinterstitital_adloaded() throws Exception{
Common.LogImpl("29437185","Interstitial loaded",0);
return "";
}
public static String  _myinterstitital_adloadfailed() throws Exception{
Common.LogImpl("29568257","Interstitial load failed",0);
return "";
}
public static String  _myinterstitital_adshowfailed() throws Exception{
Common.LogImpl("29633793","Interstitial show failed",0);
return "";
}
public static String  _myinterstitital_adshown() throws Exception{
Common.LogImpl("29764865","Interstitial shown",0);
return "";
}
public static String  _panprivicy_click() throws Exception{
return "";
}
public static String  _panrate1_click() throws Exception{
return "";
}
/**
 * The sender is the tapped star, and its tag becomes _ratepos. Stars up to and including it get
 * the filled image and the rest the empty one, e.g. a tag of 2 fills the first three.
 */
public static String  _rate_click() throws Exception{
ImageViewWrapper _r1 = null;
int _i = 0;
_r1 = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(), (ImageView)(Common.Sender(mostCurrent.activityBA)));
_ratepos = (int) (BA.ObjectToNumber(_r1.getTag()));
for (_i = 0; _i <= 4; _i++) {
if (_i<=_ratepos) {
mostCurrent._rate[_i].SetBackgroundImageNew((Bitmap)(Common.LoadBitmapSample(File.getDirAssets(),"star1.png",mostCurrent._rate[_i].getWidth(),mostCurrent._rate[_i].getHeight()).getObject()));
 }else {
mostCurrent._rate[_i].SetBackgroundImageNew((Bitmap)(Common.LoadBitmapSample(File.getDirAssets(),"star0.png",mostCurrent._rate[_i].getWidth(),mostCurrent._rate[_i].getHeight()).getObject()));
 };
 }
return "";
}
/**
 * The version name prefix picks the store. "google" opens a market intent bound to the Play Store
 * app, falling back to the browser page if starting it throws; "iranapps" opens a browser page;
 * "myket" and any other prefix use AriaMarkets helpers. Every path then hides the rating overlay
 * and finishes.
 */
public static String  _ratetomarket_click() throws Exception{
String _url = "";
IntentWrapper _intent2 = null;
JavaObject _javaobjectforfix_intent = null;
AriaMarkets _m = null;
if (B4AApplication.getVersionName().startsWith("google")) {
try {
Common.LogImpl("28454147","Goole",0);
_url = "market://details?id="+B4AApplication.getPackageName();
_intent2 = new IntentWrapper();
_intent2.Initialize("android.intent.action.VIEW",_url);
_javaobjectforfix_intent = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _intent2.getObject());
_javaobjectforfix_intent.RunMethod("setPackage",new Object[]{(Object)("com.android.vending")});
Common.StartActivity(processBA,_intent2.getObject());
 }
       catch (Exception e) {
			processBA.setLastException(e);
Common.StartActivity(processBA,Phone.PhoneIntents.OpenBrowser("https://play.google.com/store/apps/details?id="+B4AApplication.getPackageName()));
 };
 }else if (B4AApplication.getVersionName().startsWith("iranapps")) {
Common.StartActivity(processBA,Phone.PhoneIntents.OpenBrowser("http://iranapps.ir/app/"+B4AApplication.getPackageName()+"?a=comment&r=5"));
 }else if (B4AApplication.getVersionName().startsWith("myket")) {
_m = new AriaMarkets();
_m.Myket_SafheNazarDehi(B4AApplication.getPackageName());
 }else {
_m = new AriaMarkets();
_m.Cafebazaar_SafheNazar(B4AApplication.getPackageName());
 };
mostCurrent._panrate.setVisible(false);
mostCurrent._activity.Finish();
return "";
}
public static String  _setexite_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
/**
 * Resolves both paths canonically and accepts a name only if it ends up strictly below the
 * internal directory. For example "a.png" passes and "../a.png" fails. An empty name resolves to
 * the directory itself, which lacks the trailing separator and fails. It throws IOException if
 * canonicalization fails.
 */
private static boolean isInDirInternal(String name) throws java.io.IOException {
java.io.File base = new java.io.File(File.getDirInternal()).getCanonicalFile();
java.io.File target = new java.io.File(base, name).getCanonicalFile();
return target.getPath().startsWith(base.getPath() + java.io.File.separator);
}

/**
 * Placement and style of one template's first name, plus its image file names. _getback_onnext
 * fills it field by field from the server keys; CategoryName, Category and COUNT are set only by
 * Initialize.
 */
public static class _picname1{
public boolean IsInitialized;
public int ID;
public String PicName;
public int Left;
public int top;
public int wid;
public int hig;
public String FontName;
public float FontSize;
public int Gravity1;
public String Color;
public String PicOriginal;
public String PicLayer;
public int NameCount;
public String CategoryName;
public int Category;
public int COUNT;

/**
 * Sets every field to its zero or empty value and marks the instance initialized.
 */
public void Initialize() {
IsInitialized = true;
ID = 0;
PicName = "";
Left = 0;
top = 0;
wid = 0;
hig = 0;
FontName = "";
FontSize = 0f;
Gravity1 = 0;
Color = "";
PicOriginal = "";
PicLayer = "";
NameCount = 0;
CategoryName = "";
Category = 0;
COUNT = 0;
}
@Override
 public String toString() {
  // Uses BA.TypeToString to list the fields for logging.
  return BA.TypeToString(this, false);
}
}
/**
 * Placement and style of the same template's second name; the layout fields carry a 1 suffix and
 * are read from keys ending in 1.
 */
public static class _picname2{
public boolean IsInitialized;
public int ID;
public String PicName;
public int Left1;
public int top1;
public int wid1;
public int hig1;
public String FontName1;
public float FontSize1;
public int Gravity2;
public String Color1;
public String PicOriginal;
public String PicLayer;
public int NameCount;
public String CategoryName;
public int Category;
public int COUNT;

public void Initialize() {
IsInitialized = true;
ID = 0;
PicName = "";
Left1 = 0;
top1 = 0;
wid1 = 0;
hig1 = 0;
FontName1 = "";
FontSize1 = 0f;
Gravity2 = 0;
Color1 = "";
PicOriginal = "";
PicLayer = "";
NameCount = 0;
CategoryName = "";
Category = 0;
COUNT = 0;
}
@Override
 public String toString() {
  return BA.TypeToString(this, false);
}
}

    /**
     * Turns a native menu click into the item's "<name>_click" event, raised from the UI thread.
     */
    private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
        private final String eventName;

        public B4AMenuItemsClickListener(String eventName) {
            this.eventName = eventName;
        }

        @Override
        public boolean onMenuItemClick(MenuItem item) {
            processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
            return true;
        }
    }

    /**
     * Polls every 5 ms until the root layout has a nonzero width. It then fixes the layout params
     * to the measured size, sets the flag and runs afterFirstLayout once; it stops early if the
     * flag is already set or no instance is current.
     */
    static class WaitForLayout implements Runnable {
        @Override
        public void run() {
            if (afterFirstLayout)
                return;
            if (mostCurrent == null)
                return;
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
            // The measured height and width are copied into the layout params, so the root layout
            // keeps the size that the percent-based layout below was computed from.
            mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
            mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
            afterFirstLayout = true;
            mostCurrent.afterFirstLayout();
        }
    }
}
