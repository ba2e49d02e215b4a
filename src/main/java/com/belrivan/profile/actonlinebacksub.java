/*
 * Shows one category's pictures from a server in a three-column grid, as an Android activity run
 * by the B4A runtime. onCreate sets up the process-wide BA and an empty layout. WaitForLayout
 * polls until that layout has a width, then afterFirstLayout runs the globals, activity_create and
 * activity_resume events in that order. _activity_create draws the toolbar and grid and sends a
 * GET request. _getback_onnext fills _backonlinelist from the JSON reply, and the grid's adapter
 * handlers read that array by index. The static mostCurrent, _domain and _backonlinelist are the
 * shared state between these steps.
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

/**
 * Each lifecycle callback hands control to the BA runtime, either by raising a named event or by
 * running a hook. The static mostCurrent decides which instance those events act on.
 */
public class actonlinebacksub extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume, and cleared only on a real pause. The static event handlers
	 * below reach every view and activityBA through it, so they act on whichever instance is
	 * current.
	 */
	public static actonlinebacksub mostCurrent;
	static boolean afterFirstLayout;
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
     * Holds the instance that last paused without finishing. onCreate finishes it when a newer
     * instance is created, and onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    public static boolean dontPause;
    /**
     * Null means activity_keypress has not been looked up yet; after the first lookup this holds
     * the answer.
     */
    private Boolean onKeySubExist = null;
    /**
     * Same tri-state cache as onKeySubExist, here for activity_keyup.
     */
    private Boolean onKeyUpSubExist = null;
/**
 * processBA is built once per process. Later creations finish the earlier paused instance, so only
 * one instance remains.
 */
@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;

		if (processBA == null) {
			// Built on the application context rather than this activity, so it outlives any one
			// instance and is reused by every later onCreate.
			processBA = new BA(this.getApplicationContext(), null, null, "com.belrivan.profile", "com.belrivan.profile.actonlinebacksub");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            // The device density is recorded only together with the first processBA.
            BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			// The p != this test keeps an instance from finishing itself when previousOne already
			// points at it.
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (actonlinebacksub).");
				p.finish();
			}
		}
        // Events stay blocked as paused until afterFirstLayout has built the activity wrapper.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // Drops the link to the old activity BA; afterFirstLayout sets a new one once this
        // instance's BA exists.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        // WaitForLayout builds activityBA once the layout has a width. It is posted here only when
        // startFromActivity returns true.
        WaitForLayout wl = new WaitForLayout();
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	private void afterFirstLayout() {
        // A newer instance may have become current while the layout was pending; a stale one does
        // nothing.
        if (this != mostCurrent)
			return;
		// activityBA binds views and events to this instance's layout, while processBA stays
		// shared across instances.
		activityBA = new BA(this, layout, processBA, "com.belrivan.profile", "com.belrivan.profile.actonlinebacksub");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // View ids for this activity start again from 0.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.belrivan.profile.actonlinebacksub", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Both run before activity_create, which uses the views that _globals creates.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (actonlinebacksub) Create " + (isFirst ? "(first time)" : "") + " **");
        // activity_create runs _activity_create below, which builds the toolbar and grid and
        // starts the network request.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// FirstTime is true only for the first create in the process.
		isFirst = false;
		// The create event may have paused or replaced this instance; if so, no resume is raised
		// here.
		if (this != mostCurrent)
			return;
        // Events are unblocked only after create, so activity_resume is the first event a running
        // activity receives.
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (actonlinebacksub) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        if (android.os.Build.VERSION.SDK_INT >= 11) {
             try {
                 // Invoked by reflection on API 11 and up, so the menu is rebuilt with items added
                 // during activity_create.
                 android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
             } catch (Exception e) {
                 e.printStackTrace();
             }
        }
    }
	@Override
	 public void addMenuItem(B4AMenuItem item) {
        // The list is created lazily on the first added item.
        if (menuItems == null)
            menuItems = new java.util.ArrayList<B4AMenuItem>();
        menuItems.add(item);
    }
	@Override
	 public boolean onCreateOptionsMenu(android.view.Menu menu) {
        super.onCreateOptionsMenu(menu);
        try {
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // When the hook returns true, it has taken over menu building and the B4A items are
        // skipped.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		// With no items added, returning false tells Android to show no menu.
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
            // The event name is lowercased with BA.cul, so the handler called is the lowercase
            // name plus _click.
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // This id is treated as the action bar home button and raises activity_actionbarhomeclick.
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
    // Returns true whatever the hook did, so the menu is always shown.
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
       // The event is raised only when its sub exists, which avoids a lookup miss on every focus
       // change.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			// The item's title is passed as the event sender.
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    public static Class<?> getObject() {
		return actonlinebacksub.class;
	}
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        // A hook that returns true consumes the key before any B4A event is raised.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		// The subExists result is cached on the first key press.
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and up, back is always consumed here and handled on a later message.
			// HandleKeyDelayed finishes the activity if the handler returns false.
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				// The key code is stored on the runnable so that run() can replay it later.
				HandleKeyDelayed hke = new HandleKeyDelayed();
				hke.kc = keyCode;
				BA.handler.post(hke);
				return true;
			}
			else {
				// Other keys, and back below API 18, are handled at once. A false result falls
				// through to the default Android handling.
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
			// The event result is cast to Boolean. It is null when the handler returns nothing.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// A null result (no value returned) or true means the key was consumed. False on back
			// finishes the activity.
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
        // As in onKeyDown, a hook that returns true consumes the key first.
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			// Same rule as key down: null or true consumes the key.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// setIntent makes later getIntent calls return the new intent rather than the one that
		// started the activity.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // A pause that comes before afterFirstLayout has built the wrapper raises no events.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        // With dontPause, Activity_Pause is still raised, but the activity stays marked running
        // and mostCurrent is kept.
        if (!dontPause)
            BA.LogInfo("** Activity (actonlinebacksub) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (actonlinebacksub) Pause event (activity is not paused). **");
        // Because of the earlier return, mostCurrent is this instance here. The event passes
        // whether the activity is finishing as UserClosed.
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // Only an instance that is not finishing is remembered, so that the next onCreate can
        // finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}
    @Override 
	public void onDestroy() {
        super.onDestroy();
		// Clears the reference so that a later onCreate does not try to finish a destroyed
		// instance.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
	private static class ResumeMessage implements Runnable {
		private final WeakReference<Activity> activity;
		public ResumeMessage(Activity activity) {
			this.activity = new WeakReference<Activity>(activity);
		}

		public void run() {
			// mostCurrent is read once into mc, so the check and the event both use the same
			// instance.
			actonlinebacksub mc = mostCurrent;
			// The weak reference keeps the pending message from holding the activity.
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (actonlinebacksub) Resume **");
		    if (mc != mostCurrent)
                return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
	}
    @Override
	public void onResume() {
        super.onResume();
        // Taking over as current here makes the pause checks and ResumeMessage act on this
        // instance.
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterFirstLayout)
        	
            // Posted so resume runs after onResume returns. ResumeMessage drops it if another
            // instance is current by then.
            ResumeMessage rm = new ResumeMessage(mostCurrent);
            BA.handler.post(rm); 
        }	

        processBA.runHook("onresume", this, null);
	}
    
    @Override
	protected void onActivityResult(int requestCode, int resultCode, 
	      android.content.Intent data) {
        // The BA handles the result first. The hook gets only the two codes, not the intent data.
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
        
        
	}
	private static void initializeGlobals() {
		// Raises the globals event, which runs _globals on the current instance.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}

    public void onRequestPermissionsResult(int requestCode,
        String[] permissions, int[] grantResults) {
        // Expects grantResults to have at least as many entries as permissions. For example, two
        // permissions with only the first granted raise (p1, true) and then (p2, false).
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
                // Looks up the package's main class by reflection; any failure is rethrown
                // unchecked.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    
       
    }
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * The value "Names" switches the request to the names-list domain; any other value keeps the back
 * domain.
 */
public static String _mods = "";
/**
 * Sent as the Category query parameter of the request.
 */
public static int _category = 0;
/**
 * Used only to build the toolbar title, together with _countpics.
 */
public static String _categoryname = "";
public static String _countpics = "";
/**
 * Base URL for both the request and every picture URL. _globals resets it to empty, and
 * activity_create sets it before the grid binds any cell.
 */
public static String _domain = "";
public anywheresoftware.b4a.objects.PanelWrapper _pnltoolbar = null;
public de.amberhome.objects.appcompat.AppCompatBase _ac = null;
/**
 * The grid raises LvItemSticker events, which the _lvitemsticker_ handlers below answer.
 */
public wir.hitex.recycler.Hitex_LayoutView _lvitemsticker = null;
public com.glide.Hitex_Glide _glide = null;
/**
 * Its length is the grid's item count, and each cell reads the entry at its index.
 */
public com.belrivan.profile.actonlinebacksub._backonlinelist[] _backonlinelist = null;
public com.belrivan.profile.main _main = null;
public com.belrivan.profile.mycod _mycod = null;
public com.belrivan.profile.actlist _actlist = null;
public com.belrivan.profile.actlist2 _actlist2 = null;
public com.belrivan.profile.actshow _actshow = null;
public com.belrivan.profile.actonlineback _actonlineback = null;
public com.belrivan.profile.actname _actname = null;
public com.belrivan.profile.actghalb _actghalb = null;
public com.belrivan.profile.actnameprofile _actnameprofile = null;
public com.belrivan.profile.actname1 _actname1 = null;
public com.belrivan.profile.actlist_1 _actlist_1 = null;
public com.belrivan.profile.actshare _actshare = null;
public com.belrivan.profile.firebasemessaging _firebasemessaging = null;
public com.belrivan.profile.starter _starter = null;
/**
 * actonlineback sets these four before it starts this screen.
 */
public static String _process_globals() throws Exception{
// With these defaults, the request would use the back domain and Category=0.
_mods = "";
_category = (int) (0);
_categoryname = "";
_countpics = "";
return "";
}
public static String  _globals() throws Exception{
mostCurrent._pnltoolbar = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._ac = new de.amberhome.objects.appcompat.AppCompatBase();
mostCurrent._lvitemsticker = new wir.hitex.recycler.Hitex_LayoutView();
mostCurrent._glide = new com.glide.Hitex_Glide();
// A zero-length array gives an item count of 0, so the grid stays empty until the reply arrives.
mostCurrent._backonlinelist = new com.belrivan.profile.actonlinebacksub._backonlinelist[(int) (0)];
_domain = "";
return "";
}
/**
 * The toolbar names the chosen category, with its picture count in brackets. The grid below it is
 * filled with the category's pictures by _getback_onnext.
 */
public static void  _activity_create(boolean _firsttime) throws Exception{
ir.aghajari.retrofit.Builder _rb = null;
mostCurrent._activity.setColor(-394759);
// For example, _categoryname Flowers and _countpics "12" give the title "Flowers (12)".
_createtoolbar(_categoryname+" ("+_countpics+")");
_domain = mycod._get_domainnameback(mostCurrent.activityBA);
if (_mods.equals("Names")) { 
// The domain must be chosen before the request URL below is built from it.
_domain = mycod._get_domainnameslist(mostCurrent.activityBA);};
// Runs after _createtoolbar, because the grid's top comes from the toolbar's position.
_createlist();
// If _chacknet returns false, no request is sent: only the error message is shown, and the empty
// grid stays open.
if (mycod._chacknet(mostCurrent.activityBA)) { 
_rb = new ir.aghajari.retrofit.Builder();
_rb.Initialize(processBA);
// Caching and cookies are both turned off for this request.
_rb.addCache(Common.False);
_rb.addCookie(Common.False);
// The shared mycod._retrofit is re-initialized with this builder on every create. The GetBack tag
// matches the _getback_ handlers below.
mycod._retrofit.Initialize(processBA,_rb);
mycod._retrofit.Get("GetBack",_domain+"/GetBackOnline.php?Category="+BA.NumberToString(_category)+"&lang="+mycod._getapplanguage(mostCurrent.activityBA)+"&Check=rak",(java.util.Map)(Common.Null));
if (mycod._getapplanguage(mostCurrent.activityBA).equals("en")) { 
// The dialog cannot be cancelled by the user, so it stays up until _getback_onnext or
// _getback_onerror hides it.
Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("please wait..."),Common.False);
 }else if(mycod._getapplanguage(mostCurrent.activityBA).equals("ar")) { 
Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("أرجو الإنتظار..."),Common.False);
 }else {
Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("کمی صبر کنید..."),Common.False);
 };
 }else {
_showmessage("Error in receiving information","\u062e\u0637\u0623 \u0641\u064a \u062a\u0644\u0642\u064a \u0627\u0644\u0645\u0639\u0644\u0648\u0645\u0627\u062a","خطا در برقراری ارتباط");
 };
}
/**
 * Shows the message in the app language: en, ar, else fa.
 */
public static String  _showmessage(String _en,String _ar,String _fa) throws Exception{
if (mycod._getapplanguage(mostCurrent.activityBA).equals("en")) { 
// The message box is shown with an empty title.
Common.Msgbox(BA.ObjectToCharSequence(_en),BA.ObjectToCharSequence(""),mostCurrent.activityBA);
 }else if(mycod._getapplanguage(mostCurrent.activityBA).equals("ar")) { 
Common.Msgbox(BA.ObjectToCharSequence(_ar),BA.ObjectToCharSequence(""),mostCurrent.activityBA);
 }else {
Common.Msgbox(BA.ObjectToCharSequence(_fa),BA.ObjectToCharSequence(""),mostCurrent.activityBA);
 };
return "";
}
/**
 * Grid with 3 columns from the toolbar's bottom to the bottom of the screen.
 */
public static String  _createlist() throws Exception{
int _top = 0;
// Builds a three-column grid whose events use the prefix LvItemSticker.
mostCurrent._lvitemsticker.Initializer(mostCurrent.activityBA,"LvItemSticker").GridView((int) (3)).Build();
_top = mycod._getbotoom(mostCurrent.activityBA,(ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (android.view.View)(mostCurrent._pnltoolbar.getObject()))));
// Takes the full width and the height left under the toolbar. For example, a 2000 px tall activity
// with the toolbar's bottom at 216 gives a grid 1784 px tall.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._lvitemsticker.getObject()),(int) (0),_top,mostCurrent._activity.getWidth(),(int) (mostCurrent._activity.getHeight()-_top));
mostCurrent._lvitemsticker.Show();
return "";
}
public static int  _lvitemsticker_getitemcount() throws Exception{
// _globals and _getback_onnext always leave this array non-null, so the count is 0 before the
// reply.
return mostCurrent._backonlinelist.length;
}
/**
 * A 30%x square panel, inset 2%x inside the holder, with the picture over all of it.
 */
public static String  _lvitemsticker_oncreateviewholder(anywheresoftware.b4a.objects.PanelWrapper _viewholder,int _viewtype) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pn = null;
anywheresoftware.b4a.objects.ImageViewWrapper _sticker = null;
_pn = new anywheresoftware.b4a.objects.PanelWrapper();
_pn.Initialize(mostCurrent.activityBA,"Pnl");
// The panel sits at (2%x, 2%x) and is 30%x on each side, so inside the 32%x holder set on bind it
// reaches the holder's right and bottom edges.
_viewholder.AddView((android.view.View)(_pn.getObject()),Common.PerXToCurrent((float) (2),mostCurrent.activityBA),Common.PerXToCurrent((float) (2),mostCurrent.activityBA),Common.PerXToCurrent((float) (30),mostCurrent.activityBA),Common.PerXToCurrent((float) (30),mostCurrent.activityBA));
_sticker = new anywheresoftware.b4a.objects.ImageViewWrapper();
_sticker.Initialize(mostCurrent.activityBA,"");
// The image is sized from the panel's own width and height.
_pn.AddView((android.view.View)(_sticker.getObject()),(int) (0),(int) (0),_pn.getWidth(),_pn.getHeight());
return "";
}
/**
 * Each cell is 32%x square and loads _domain/Category/PicName, center-cropped.
 */
public static String  _lvitemsticker_onbindviewholder(anywheresoftware.b4a.objects.PanelWrapper _viewholder,int _index) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pn = null;
anywheresoftware.b4a.objects.ImageViewWrapper _sticker = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd = null;
// The holder size is set again on every bind, so recycled holders keep the 32%x square; three of
// them span 96%x.
_viewholder.setWidth(Common.PerXToCurrent((float) (32),mostCurrent.activityBA));
_viewholder.setHeight(Common.PerXToCurrent((float) (32),mostCurrent.activityBA));
// GetView(0) here is the panel added in _lvitemsticker_oncreateviewholder, and its own GetView(0)
// is the image. Binding depends on that child order.
_pn = (anywheresoftware.b4a.objects.PanelWrapper)(AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_viewholder.GetView((int) (0)).getObject())));
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
// Background in the theme's colorPrimaryDark with corners rounded by 1.5%x.
_cd.Initialize(mostCurrent._ac.GetThemeAttribute(mostCurrent.activityBA,"colorPrimaryDark"),Common.PerXToCurrent((float) (1.5),mostCurrent.activityBA));
_pn.setBackground(_cd.getObject());
_pn.setElevation((float) (Common.DipToCurrent((int) (4))));
_sticker = (anywheresoftware.b4a.objects.ImageViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ImageViewWrapper(), (android.widget.ImageView)(_pn.GetView((int) (0)).getObject())));
mostCurrent._glide.Load2(mostCurrent.activityBA,_domain+"/"+mostCurrent._backonlinelist[_index].Category+"/"+mostCurrent._backonlinelist[_index].PicName).Apply(mostCurrent._glide.getRequestOptions().CenterCrop()).Into(_sticker);
return "";
}
/**
 * Hides the progress dialog, shows a message in the app language and closes the activity.
 */
public static String  _getback_onerror(String _url,int _error) throws Exception{
// Logs the failed URL and the error code joined by a slash.
Common.LogImpl("218481153",_url+"/"+BA.NumberToString(_error),0);
Common.ProgressDialogHide();
_showmessage("Error in receiving information","\u062e\u0637\u0623 \u0641\u064a \u062a\u0644\u0642\u064a \u0627\u0644\u0645\u0639\u0644\u0648\u0645\u0627\u062a","خطا در برقراری ارتباط");
// The activity is closed after the message, so the user returns to the previous screen.
mostCurrent._activity.Finish();
return "";
}
/**
 * A body of 8 characters or fewer counts as empty: a message is shown and the activity closes. A
 * longer body is a JSON array of the category's pictures.
 */
public static String  _getback_onnext(ir.aghajari.retrofit.Amir_ResponseBody _body) throws Exception{
anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
anywheresoftware.b4a.objects.collections.List _item = null;
anywheresoftware.b4a.objects.collections.Map _m = null;
int _i = 0;
Common.LogImpl("218415617",_body.getString(),0);
// For example, a body of "[]" has length 2 and takes the empty branch.
if (_body.getString().length()>8) { 
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_parser.Initialize(_body.getString());
_item = _parser.NextArray();
// The array is sized to the JSON array, so item i of the grid matches element i of the reply.
mostCurrent._backonlinelist = new com.belrivan.profile.actonlinebacksub._backonlinelist[_item.getSize()];
{
final int step30 = 1;
final int limit30 = (int) (_item.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit30 ;_i = _i + step30 ) {
// Each element of the JSON array is read as a map of field names.
_m = (anywheresoftware.b4a.objects.collections.Map)(AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_item.Get(_i))));
mostCurrent._backonlinelist[_i] = new com.belrivan.profile.actonlinebacksub._backonlinelist();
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
// Tells the grid to redraw, so it reads the new count and binds every cell again.
mostCurrent._lvitemsticker.notifyDataSetChanged();
 }else {
_showmessage("There is no option for you","لا يوجد خيار لك","گزینه ای برای شما وجود ندارد");
mostCurrent._activity.Finish();
 };
// Runs in both branches, so the dialog from _activity_create always closes once a reply arrives.
Common.ProgressDialogHide();
return "";
}
/**
 * Nothing is done on pause; the fetched list stays in _backonlinelist.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
/**
 * Nothing is done on resume, so the grid is not refetched.
 */
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * The toolbar strip in colorPrimaryDark with the title centred across it.
 */
public static String  _createtoolbar(String _title) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lbl1 = null;
mostCurrent._pnltoolbar.Initialize(mostCurrent.activityBA,"PnlToolbar");
// The toolbar is 100%x wide and 15%x tall, at the top left of the activity.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pnltoolbar.getObject()),(int) (0),(int) (0),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerXToCurrent((float) (15),mostCurrent.activityBA));
mostCurrent._pnltoolbar.setElevation((float) (Common.DipToCurrent((int) (2))));
mostCurrent._pnltoolbar.setColor(mostCurrent._ac.GetThemeAttribute(mostCurrent.activityBA,"colorPrimaryDark"));
_lbl1 = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl1.Initialize(mostCurrent.activityBA,"");
// The label covers the whole toolbar, using the toolbar's height as set by the AddView call above.
mostCurrent._pnltoolbar.AddView((android.view.View)(_lbl1.getObject()),(int) (0),(int) (0),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),mostCurrent._pnltoolbar.getHeight());
// Bit.Or joins the two gravity flags, so the text is centred both vertically and horizontally. The
// font and text size come from mycod.
mycod._setlabel(mostCurrent.activityBA,_lbl1,Bit.Or(Gravity.CENTER_VERTICAL,Gravity.CENTER_HORIZONTAL),mycod._tfontmedium(mostCurrent.activityBA),mycod._getsize(mostCurrent.activityBA),-13027015);
_lbl1.setText(BA.ObjectToCharSequence(_title));
return "";
}
/**
 * One category or name as the server lists it, or one picture of a category. Every field is the string the JSON gives.
 */
public static class _backonlinelist{
public boolean IsInitialized;
public String Category;
public String CategoryEn;
public String CategoryFa;
public String ID;
public String PicName;
public String UserName;
public String Count;
public String CountPic;
/**
 * _getback_onnext does not call this method; it assigns every field directly, so IsInitialized
 * stays false for those items.
 */
public void Initialize() {
IsInitialized = true;
Category = "";
CategoryEn = "";
CategoryFa = "";
ID = "";
PicName = "";
UserName = "";
Count = "";
CountPic = "";
}
@Override
		public String toString() {
			// BA.TypeToString renders the fields as text for logging.
			return BA.TypeToString(this, false);
		}}
	static class WaitForLayout implements Runnable {
		public void run() {
			// Runs once per creation, since afterFirstLayout is reset in onCreate.
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
			// A width of 0 means the layout has not been measured yet, so it retries every 5 ms.
			if (mostCurrent.layout.getWidth() == 0) {
				// For example, a layout that takes 12 ms to measure is checked about three times
				// before afterFirstLayout runs.
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Pins the layout params to the measured size, so later layout passes keep these
			// dimensions.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
}
