/*
 * Builds a name-picture editor: a square white panel holding a large draggable name label over two
 * tiled copies of a second text, with seek bars, font and colour buttons and a font list that
 * slides up. Activity_Create runs as a resumable state machine that builds the toolbar, the panel
 * and the controls in that order, then builds the font list again and loads an interstitial ad.
 * Touches on the panel move the name label, and colour choices arrive through
 * DialogManager_ColorSelected. Font choices arrive through LbFont_Click, and _col1 and _fontindex
 * record which text a pending choice applies to. Saving draws the panel into a bitmap and writes a
 * PNG (Screenshoot) or a JPEG handed to actshare (_save). The lifecycle methods keep one current
 * instance in mostCurrent and turn Android callbacks into processBA events and hooks.
 */
package com.belrivan.profile;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Build;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.admobwrapper.AdViewWrapper;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.agraham.richstring.RichStringBuilder;
import anywheresoftware.b4a.ariagplib.ARIAlib;
import anywheresoftware.b4a.keywords.B4AApplication;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.AnimationWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4j.object.JavaObject;

import b4a.example.sd_ziplibrary;

import com.glide.Hitex_Glide;

import de.amberhome.materialdialogs.ColorChooserDialogBuilderWrapper;
import de.amberhome.materialdialogs.ColorChooserDialogWrapper;
import de.amberhome.materialdialogs.MaterialDialogsActivity;
import de.amberhome.objects.appcompat.ACSeekBarWrapper;
import de.amberhome.objects.appcompat.AppCompatBase;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;

import wir.hitex.recycler.Hitex_LayoutView;

public class actnameprofile extends MaterialDialogsActivity implements B4AActivity{
	/**
	 * Set in onCreate and onResume, and cleared in onPause unless dontPause is set. Every static
	 * handler below reaches its views through it, so a handler that runs while it is null fails on
	 * the first view access.
	 */
	public static actnameprofile mostCurrent;
	/**
	 * Set by WaitForLayout once the root layout has a nonzero width, and reset to false in each
	 * onCreate so every new instance waits for its own first layout.
	 */
	static boolean afterFirstLayout;
	/**
	 * Passed to activity_create as its first-time flag and cleared after the first create in the
	 * process.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun;
	BALayout layout;
	/**
	 * Created once per process by the first onCreate; it is static so the event routing outlives
	 * single activity instances.
	 */
	public static BA processBA;
    /**
     * Created in afterFirstLayout, so it is null from onCreate until the first layout; onResume
     * checks it for that reason.
     */
    BA activityBA;
    ActivityWrapper _activity;
    /**
     * Created lazily by addMenuItem; while it is null, onCreateOptionsMenu returns false and no
     * menu is shown.
     */
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Weak reference to an instance that paused without finishing; the next onCreate finishes it
     * if it is still alive and is not the new instance.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but leaves processBA unpaused and keeps
     * mostCurrent set.
     */
    public static boolean dontPause;
/**
 * Chooses the target of the next picked colour: 0 (BtColor) recolours the name in lbtext; any
 * other value (BtColor1 sets 1) recolours the tiled texts and the panel background.
 */
public static int _col1;
/**
 * Internal-storage folder whose files the font list shows; onbindviewholder builds each font path
 * from it.
 */
public static String _fontfolder = "";
/**
 * Copied from the tapped font button's tag: 0 sends the chosen typeface to lbtext, any other value
 * to lbtextzir and lbtextzirhilight.
 */
public static int _fontindex;
/**
 * Base text unit: mycod._getsize divided by 1.2. The seek bars multiply it by their value, and the
 * name label starts at 18 times it.
 */
public static float _fontsize1;
public static float _fontsize2;
/**
 * Position of lbtext at touch-down, the base that drag offsets are added to.
 */
public static float _lbleft;
public static float _lbtop;
/**
 * Name drawn large in lbtext and repeated in each font-list row.
 */
public static String _nameon = "";
/**
 * Text tiled across the background labels; Activity_Create replaces it with _nameon when it is
 * blank.
 */
public static String _nametow = "";
public static actlist_1._picname3 _picname3;
/**
 * Asks Screenshoot to share the saved picture as well; SharePic_Click sets it and BtSet_Click
 * clears it before starting.
 */
public static boolean _share;
/**
 * Touch-down coordinates that later move events measure their offset from.
 */
public static float _xs;
public static float _ys;
public Common __c = null;
public PanelWrapper _pnltoolbar = null;
public AppCompatBase _ac = null;
/**
 * Transparent view laid over the whole panel as its last child.
 */
public ImageViewWrapper _imgframe = null;
/**
 * The big name label; it is much larger than the panel so it can be dragged around inside it.
 */
public LabelWrapper _lbtext = null;
/**
 * White copies of _nametow repeated across the panel.
 */
public LabelWrapper _lbtextzir = null;
/**
 * The same tiled text at half size in semi-transparent white.
 */
public LabelWrapper _lbtextzirhilight = null;
/**
 * Square panel that forms the picture; Screenshoot and _save draw from it, so only what lies
 * inside it is saved.
 */
public PanelWrapper _imgback = null;
/**
 * Scales lbtext; seekbarsize2 scales lbtextzir.
 */
public ACSeekBarWrapper _seekbarsize = null;
public ACSeekBarWrapper _seekbarsize2 = null;
/**
 * Holds the font list; the back key hides it before it can close the activity.
 */
public PanelWrapper _ptoolsbox = null;
/**
 * Two-element array whose first item is the font folder name; _createfont stores it before
 * unpacking so UnZip1_finish knows which folder to list.
 */
public Object _tagfont = null;
/**
 * Sorted file names of the current font folder; it gives the list its item count and each row its
 * file.
 */
public List _listfont = null;
public MaterialDialogsActivity.MDManager _mng = null;
public Hitex_Glide _glide = null;
/**
 * Label at the bottom of the panel; after a colour is picked for the name it shows the colour's
 * integer value.
 */
public LabelWrapper _lbtag = null;
/**
 * Interstitial ad; it is loaded again after it opens or fails, and Screenshoot shows it only when
 * it is ready.
 */
public AdViewWrapper.InterstitialAdWrapper _iad = null;
/**
 * Moves the hint icon and the name label sideways; when it ends the icon is hidden.
 */
public AnimationWrapper _animhelp = null;
public LabelWrapper _iconhelp = null;
public main _main = null;
public mycod _mycod = null;
public actlist _actlist = null;
public actlist2 _actlist2 = null;
public actshow _actshow = null;
public actonlineback _actonlineback = null;
public actonlinebacksub _actonlinebacksub = null;
public actname _actname = null;
public actghalb _actghalb = null;
public actname1 _actname1 = null;
public actlist_1 _actlist_1 = null;
public actshare _actshare = null;
public firebasemessaging _firebasemessaging = null;
public starter _starter = null;

/**
 * State machine for Activity_Create. Path: 0 to 1, then 3 only when _nametow is blank, then 4
 * builds the UI and sleeps 100 ms. Sleep resumes at 11, which goes to 5 to pick the font folder by
 * language (7 or 9), and 10 loads the ad and ends at -1.
 */
public static class ResumableSub_Activity_Create extends BA.ResumableSub {
/**
 * _activity_create passes null as parent; the code reaches the activity through mostCurrent
 * instead.
 */
public ResumableSub_Activity_Create(actnameprofile parent,boolean _firsttime) {
this.parent = parent;
this._firsttime = _firsttime;
}
actnameprofile parent;
boolean _firsttime;

@Override
public void resume(BA ba, Object[] result) throws Exception{

        // Each case stores its successor in state before its work, so both continue and a later
        // resume after Sleep go on from the right place.
        while (true) {
            switch (state) {
                case -1:
return;

case 0:
this.state = 1;
continue;

case 1:
this.state = 4;
// Only an empty or all-space second text counts as blank.
if (actnameprofile._nametow.trim().length()<1) { 
this.state = 3;
}
continue;

case 3:
this.state = 4;
actnameprofile._nametow = actnameprofile._nameon;
continue;

case 4:
this.state = 5;
// The manager's "DialogManager" prefix makes colour-chooser results arrive as
// DialogManager_ColorSelected.
actnameprofile.mostCurrent._mng.Initialize(actnameprofile.mostCurrent.activityBA,"DialogManager");
// The order matters: _createghab places imgback below the toolbar's bottom, and _createaction
// places every control below imgback.
_createtoolbar();
_createghab((int) (1),actnameprofile._nameon,actnameprofile._nametow);
_createaction();
// The three builders have already added their views, and _createaction has built the font list
// once. The UI draws during this pause before the list is built again.
Common.Sleep(actnameprofile.mostCurrent.activityBA,this,100);
// Returning here leaves resume; Sleep calls resume again later, and state 11 carries on.
this.state = 11;
return;
case 11:
this.state = 5;
continue;

case 5:
// Only "en" uses the fonten folder; every other language, "ar" included, uses fontfa1.
if (mycod._getapplanguage(actnameprofile.mostCurrent.activityBA).equals("en")) { 
this.state = 7;
}else {
this.state = 9;
}
continue;

case 7:
this.state = 10;
// On a first run the folder already exists because the earlier call made it before unpacking, so
// this call takes the listing branch even if unpacking is not finished; UnZip1_finish rebuilds the
// list afterwards.
_createfont("fonten");
continue;

case 9:
this.state = 10;
_createfont("fontfa1");
continue;

case 10:
this.state = -1;
// The ad unit comes from mycod._getadmobbanerfull, and the "iad" prefix routes the ad's events to
// the iad_ handlers below.
actnameprofile.mostCurrent._iad.Initialize(actnameprofile.mostCurrent.activityBA,"iad",mycod._getadmobbanerfull(actnameprofile.mostCurrent.activityBA));
actnameprofile.mostCurrent._iad.LoadAd(actnameprofile.mostCurrent.activityBA);
continue;

default:
continue;
    }
}
	}
}
/**
 * Saves the picture as a PNG under belrivan/profile on external storage and adds it to the gallery.
 * When _share is set and the network check passes, it also sends the picture through a share
 * intent. It then restores the layout and may show the interstitial. Each return after Sleep
 * resumes at the state stored before it.
 */
public static class ResumableSub_Screenshoot extends BA.ResumableSub {
public ResumableSub_Screenshoot(actnameprofile parent) {
this.parent = parent;
}
actnameprofile parent;
/**
 * The panel's position before it is moved to the corner; state 14 puts it back.
 */
int _top = 0;
int _left = 0;
Reflection _obj1 = null;
Reflection _obj2 = null;
CanvasWrapper.BitmapWrapper _bmp = null;
CanvasWrapper _c = null;
Object[] _args = null;
String[] _types = null;
String _namepic = "";
File.OutputStreamWrapper _out = null;
ARIAlib _aria = null;
String _f = "";
/**
 * Loop state for deleting the files in the shared folder, kept in fields because the loop runs
 * across states 26, 9 and 27.
 */
BA.IterableList group32;
int index32;
int groupLen32;
IntentWrapper _inten = null;
String _tmpt = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

        while (true) {
            switch (state) {
                case -1:
return;

case 0:
this.state = 1;
// The progress dialog stays up through saving and sharing and is hidden in state 14, which every
// path reaches.
Common.ProgressDialogShow(actnameprofile.mostCurrent.activityBA,BA.ObjectToCharSequence("\u062f\u0631 \u062d\u0627\u0644 \u0630\u062e\u06cc\u0631\u0647 \u0639\u06a9\u0633..."));
_top = actnameprofile.mostCurrent._imgback.getTop();
_left = actnameprofile.mostCurrent._imgback.getLeft();
// the panel is moved to the corner and the toolbar hidden while it is drawn
actnameprofile.mostCurrent._imgback.setTop((int) (0));
actnameprofile.mostCurrent._imgback.setLeft((int) (0));
actnameprofile.mostCurrent._pnltoolbar.setVisible(false);
// The 300 ms pause lets the moved panel and the hidden toolbar be laid out before anything is
// drawn; resume continues at state 25.
Common.Sleep(actnameprofile.mostCurrent.activityBA,this,(int) (300));
this.state = 25;
return;
case 25:
this.state = 1;
_obj1 = new Reflection();
_obj2 = new Reflection();
_bmp = new CanvasWrapper.BitmapWrapper();
_c = new CanvasWrapper();
// The activity BA's vg field is the activity's root view group, so the draw below paints the whole
// screen tree and not just the panel.
_obj1.Target = _obj1.GetActivityBA(actnameprofile.processBA);
_obj1.Target = _obj1.GetField("vg");
// The bitmap has the panel's size and the panel now sits at 0,0, so the root drawing is cut to
// exactly the panel area: at 1080 px width a 1080 by 1080 bitmap holds the top-left square.
_bmp.InitializeMutable(actnameprofile.mostCurrent._imgback.getWidth(),actnameprofile.mostCurrent._imgback.getHeight());
_c.Initialize2(_bmp.getObject());
// RunMethod4 takes parallel arrays of arguments and type names; both hold one slot for the Canvas.
_args = new Object[(int) (1)];
{
int d0 = _args.length;
for (int i0 = 0;i0 < d0;i0++) {
_args[i0] = new Object();
}
}
_types = new String[(int) (1)];
Arrays.fill(_types,"");
_obj2.Target = _c;
// The wrapper's canvas field is the real android.graphics.Canvas that draws into the bitmap.
_obj2.Target = _obj2.GetField("canvas");
_args[(int) (0)] = _obj2.Target;
_types[(int) (0)] = "android.graphics.Canvas";
_obj1.RunMethod4("draw",_args,_types);
// The name holds the current time in milliseconds, so two saves in the same millisecond get one
// name, and OpenOutput with append false overwrites the first.
_namepic = "tarhim_"+BA.NumberToString(DateTime.getNow())+".png";
_out = new File.OutputStreamWrapper();
// The folder must already exist; BtSet_Click and SharePic_Click make it before starting this.
_out = File.OpenOutput(File.getDirRootExternal()+"/belrivan/profile",_namepic,false);
try {
// PNG is lossless, so the quality value 100 has no effect on the output.
_bmp.WriteToStream(_out.getObject(),(int) (100),BA.getEnumFromString(Bitmap.CompressFormat.class,"PNG"));
} finally {
// The stream is closed even when writing throws.
_out.Close();
}
Common.ToastMessageShow(BA.ObjectToCharSequence("\u0639\u06a9\u0633 \u062f\u0631 \u0645\u0633\u06cc\u0631 belrivan/profile\n\u0628\u0627 \u0646\u0627\u0645 "+_namepic+" \u0630\u062e\u06cc\u0631\u0647 \u0634\u062f."),false);
_aria = new ARIAlib();
_aria.AddMediaToGallery(File.getDirRootExternal()+"/belrivan/profile",_namepic);
// State was set to 1 at the top of case 25, so this goes on to the share check.
continue;

case 1:
this.state = 14;
if (actnameprofile._share) { 
this.state = 3;
}
continue;

case 3:
this.state = 4;
continue;

case 4:
// Without a network connection, state 12 only shows a toast, and nothing is shared.
if (mycod._chacknet(actnameprofile.mostCurrent.activityBA)) { 
this.state = 6;
}else {
this.state = 12;
}
continue;

case 6:
this.state = 7;
// Cleared before sharing. Without a network connection the flag stays set.
actnameprofile._share = false;
continue;

case 7:
// clears the shared folder before copying the new picture into it
this.state = 10;
// Every file in starter._shared is deleted, so the folder holds only the newest picture when the
// share starts.
group32 = File.ListFiles(starter._shared);
index32 = 0;
groupLen32 = group32.getSize();
this.state = 26;
continue;

case 26:
this.state = 10;
if (index32 < groupLen32) {
this.state = 9;
_f = BA.ObjectToString(group32.Get(index32));
}
continue;

case 9:
this.state = 27;
File.Delete(starter._shared,_f);
continue;

case 27:
this.state = 26;
index32++;
continue;

case 10:
this.state = 13;
// The picture is copied into the shared folder because the share URI is built for that folder.
File.Copy(File.getDirRootExternal()+"/belrivan/profile",_namepic,starter._shared,_namepic);
_inten = new IntentWrapper();
_tmpt = "";
_inten.Initialize("android.intent.action.SEND","");
_inten.SetType("image/*");
// The stream is a content URI from _createfileprovideruri, built with the package's ".provider"
// authority.
_inten.PutExtra("android.intent.extra.STREAM",_createfileprovideruri(starter._shared,_namepic));
_inten.PutExtra("android.intent.extra.TEXT",(Object)(_tmpt));
// A plain SEND intent with an image type; the system picks the receiving app, and the text extra
// is empty.
Common.StartActivity(actnameprofile.processBA,_inten.getObject());
continue;

case 12:
this.state = 13;
Common.ToastMessageShow(BA.ObjectToCharSequence("\u062f\u0633\u062a\u0631\u0633\u06cc \u0628\u0647 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u0645\u0642\u062f\u0648\u0631 \u0646\u06cc\u0633\u062a"),true);
continue;

case 13:
this.state = 14;
continue;

case 14:
this.state = 15;
// Runs on every path, shared or not, so the panel and toolbar always return to where they were.
actnameprofile.mostCurrent._imgback.setTop(_top);
actnameprofile.mostCurrent._imgback.setLeft(_left);
actnameprofile.mostCurrent._pnltoolbar.setVisible(true);
Common.ProgressDialogHide();
continue;

case 15:
// The ad is shown only when main._istabligh is set and the ad has finished loading; otherwise the
// sub just ends.
if (main._istabligh) { 
this.state = 17;
}else {
this.state = 23;
}
continue;

case 17:
this.state = 18;
continue;

case 18:
this.state = 21;
if (actnameprofile.mostCurrent._iad.getReady()) { 
this.state = 20;
}
continue;

case 20:
this.state = 21;
actnameprofile.mostCurrent._iad.Show(actnameprofile.mostCurrent.activityBA);
continue;

case 21:
this.state = 24;
continue;

case 23:
this.state = 24;
continue;

case 24:
this.state = -1;
continue;

default:
continue;
    }
}
	}
}
/**
 * Runs initializeProcessGlobals on the package's main class through reflection; any failure, such
 * as a missing class or method, is rethrown as a RuntimeException.
 */
public static void initializeProcessGlobals() {
		try {
		        Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
			throw new RuntimeException(e);
		}
}
/**
 * Module class handed to other code, such as the unzip helper in _createfont, so that its events
 * reach the handlers here.
 */
public static Class<?> getObject() {
		return actnameprofile.class;
	}
	/**
	 * Replaces the stored intent so later reads of getIntent see the new one, then passes it to
	 * the onnewintent hook.
	 */
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    /**
     * Cached once on first use so subExists is not looked up on every key event.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// A hook that returns true consumes the key before any event is raised.
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
			return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and above the back key is consumed at once and activity_keypress runs
			// later from the handler, so a finish decided there happens after this key event
			// returns.
			if (keyCode == KeyEvent.KEYCODE_BACK &&
					Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				// Other keys run synchronously so that the event's return value decides whether
				// Android also handles the key.
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
			return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			// A null result, or true, means the key was consumed.
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		if (processBA.subExists("activity_windowfocuschanged"))
			processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
	}
	/**
	 * Runs activity_keypress either directly or later from the handler queue.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// Null or true consumes the key; false on the back key finishes the activity, which is
			// how _activity_keypress returning false closes this screen.
			if (res == null || res == true) {
                return true;
            }
			else if (keyCode == KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
			}
			return false;
		}
		
	}
    @Override
    public void addMenuItem(B4AMenuItem item) {
        // Items added before the menu is built are kept here and turned into real menu items in
        // onCreateOptionsMenu.
        if (menuItems == null)
            menuItems = new ArrayList<B4AMenuItem>();
        menuItems.add(item);
    }
	@Override
	 public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The home button is enabled through reflection, and only when an
            // activity_actionbarhomeclick sub exists; errors are printed, not thrown.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar")
                    .getMethod("setHomeButtonEnabled", boolean.class)
                    .invoke(getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook returning true takes over the menu, and the stored items are not added.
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
                    // On API 11 and above, items marked addToBar go to the action bar when there
                    // is room.
                    if (bmi.addToBar) {
				        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
            // The event name is lower-cased with BA.cul so that the click raises eventname_click
            // as the subs are stored.
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}
 @Override
 public boolean onOptionsItemSelected(MenuItem item) {
    // The action-bar home button raises activity_actionbarhomeclick; other items go to their own
    // click listeners.
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(Menu menu) {
    super.onPrepareOptionsMenu(menu);
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    // Always true, so the menu is always shown after the hook has run.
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
    public void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.belrivan.profile", "com.belrivan.profile.actnameprofile");
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
            
		}
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (actnameprofile).");
				p.finish();
			}
		}
        // The activity counts as paused until afterFirstLayout raises create and resume.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // The shared reference to the old activity BA is cleared until afterFirstLayout sets the
        // new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // Layout waiting starts with a 5 ms post only when the starter helper returns true.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

    }
	/**
	 * Polls every 5 ms until the root layout has a width, then fixes its layout params to the
	 * measured size and runs afterFirstLayout once.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
            // Stops when the activity paused before its first layout.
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
	/**
	 * Builds the per-activity BA, resets view ids, runs the process and activity globals, raises
	 * activity_create and then activity_resume. The globals come first because Activity_Create
	 * uses the view wrappers they create.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.belrivan.profile", "com.belrivan.profile.actnameprofile");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			// In shell mode, SHELL is raised only on the first create and CREATE on every create,
			// and then the activity wrapper is rebuilt for the shell.
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
            processBA.raiseEvent2(null, true, "CREATE", true, "com.belrivan.profile.actnameprofile", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (actnameprofile) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// If another instance became current during activity_create, this one does not raise
		// resume.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (actnameprofile) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Rebuilds the options menu on API 11 and above so that items added during create appear.
        if (Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
    }
		@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    Intent data) {
		// The result goes to processBA first, then the hook gets the request and result codes
		// without the data.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
    private static void initializeGlobals() {
		// Raised with no arguments; it resets the per-activity globals before activity_create.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[],int[] grantResults) {
    	// permissions and grantResults are parallel arrays; each pair becomes one event with a
    	// granted flag.
    	for (int i = 0;i < permissions.length;i++) {
    		// One event is raised per permission.
    		Object[] o = new Object[] {permissions[i],grantResults[i] == PackageManager.PERMISSION_GRANTED};
    		processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
    	}
        
    }

@Override
public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
		// Open message boxes are dismissed before the pause event runs.
		Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (actnameprofile) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (actnameprofile) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }
        
        // Remembered only when not finishing, so the next onCreate can finish this instance.
        if (!activityBA.activity.isFinishing())
            previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Cleared so onCreate never finishes an activity that is already destroyed.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
@Override
	public void onResume() {
		super.onResume();
		mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
		
	}
    /**
     * Holds the activity weakly and raises resume only if that activity is still the current one
     * when the message runs.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
            actnameprofile current = mostCurrent;
			if (current == null || current != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (actnameprofile) Resume **");
		    if (current != mostCurrent)
                return;
            processBA.raiseEvent(current._activity, "activity_resume", (Object[])null);
		}
    }
    /**
     * Turns a menu click into eventname_click with the item's title as sender.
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
	/**
	 * Starts the Activity_Create state machine with a null parent; it runs until the first Sleep
	 * and then returns to the caller.
	 */
	public static void _activity_create(boolean _firsttime) throws Exception{
ResumableSub_Activity_Create rsub = new ResumableSub_Activity_Create(null,_firsttime);
rsub.resume(processBA, null);
}
public static String _activity_resume() throws Exception{
return "";
}
public static String _activity_pause(boolean _userclosed) throws Exception{
return "";
}
/**
 * Back with the font box open only hides the box and consumes the key; every other case returns
 * false, and for the back key that finishes the activity.
 */
public static boolean _activity_keypress(int _keycode) throws Exception{
if (_keycode==Common.KeyCodes.KEYCODE_BACK && mostCurrent._ptoolsbox.getVisible()) { 
mostCurrent._ptoolsbox.setVisible(false);
return true;
 };
return false;
}
public static String  _activity_permissionresult(String _permission,boolean _result) throws Exception{
// The arguments are not read and the check results are discarded, so nothing changes and nothing
// is retried.
if (mostCurrent._starter._rp.Check("android.permission.READ_EXTERNAL_STORAGE")) { 
mostCurrent._starter._rp.Check("android.permission.WRITE_EXTERNAL_STORAGE");
 };
return "";
}
/**
 * Ends the hint: the icon is hidden once the animation and its three repeats are over.
 */
public static String  _animhelp_animationend() throws Exception{
mostCurrent._iconhelp.setVisible(false);
return "";
}
/**
 * Keeps the colour's red, green and blue and swaps the alpha: 0xFF336699 with 100 gives ARGB(100,
 * 0x33, 0x66, 0x99).
 */
public static int  _adjustalpha(int _c,int _newalpha) throws Exception{
int _argb[] = null;
_argb = _getargb(_c);
return Colors.ARGB(_newalpha,_argb[(int) (1)],_argb[(int) (2)],_argb[(int) (3)]);
}
/**
 * Lists the names under an assets path through Context.getAssets().list; an empty path lists the
 * assets root.
 */
public static String[]  _assetslistfiles(String _path) throws Exception{
JavaObject _jo = null;
_jo = new JavaObject();
_jo = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _jo.InitializeContext(processBA).RunMethod("getAssets",(Object[]) Common.Null));
return (String[])(_jo.RunMethod("list",new Object[]{(Object)(_path)}));
}
/**
 * Colour target 0, the name label, then opens the chooser.
 */
public static String  _btcolor_click() throws Exception{
_col1 = (int) (0);
_cretatecolorselect();
return "";
}
/**
 * Colour target 1, the tiled texts and panel background, then opens the chooser.
 */
public static String  _btcolor1_click() throws Exception{
_col1 = (int) (1);
_cretatecolorselect();
return "";
}
/**
 * The tapped button's tag (0 or 1, set in _createaction) picks the font target, and each tap
 * toggles the font box.
 */
public static String  _btfont_click() throws Exception{
LabelWrapper _q = null;
_q = new LabelWrapper();
_q = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) Common.Sender(mostCurrent.activityBA));
_fontindex = (int)(BA.ObjectToNumber(_q.getTag()));
mostCurrent._ptoolsbox.setVisible(Common.Not(mostCurrent._ptoolsbox.getVisible()));
return "";
}
/**
 * Saves without sharing. With both storage permissions, it makes the folder and starts
 * Screenshoot; otherwise it shows a message and requests them, and the user must tap again after
 * granting.
 */
public static String  _btset_click() throws Exception{
_share = false;
if (mostCurrent._starter._rp.Check("android.permission.READ_EXTERNAL_STORAGE") && mostCurrent._starter._rp.Check("android.permission.WRITE_EXTERNAL_STORAGE")) { 
File.MakeDir(File.getDirRootExternal(),"belrivan/profile");
_screenshoot();
return "";
 };
Common.Msgbox(BA.ObjectToCharSequence("\u0644\u0637\u0641\u0627 \u0628\u0647 \u067e\u0631\u0648\u0641\u0627\u06cc\u0644 \u0633\u0627\u0632 \u0627\u062c\u0627\u0632\u0647 \u062f\u0633\u062a\u0631\u0633\u06cc \u0628\u0647 \u06af\u0627\u0644\u0631\u06cc \u0631\u0627 \u0628\u062f\u0647\u06cc\u062f."),BA.ObjectToCharSequence(""),mostCurrent.activityBA);
mostCurrent._starter._rp.CheckAndRequest(processBA,"android.permission.READ_EXTERNAL_STORAGE");
mostCurrent._starter._rp.CheckAndRequest(processBA,"android.permission.WRITE_EXTERNAL_STORAGE");
return "";
}
/**
 * Adds the controls under the panel: two seek bars with their captions, two font buttons, two
 * colour buttons, save and share buttons, a hidden position button and the font box, then builds
 * the font list.
 */
public static String  _createaction() throws Exception{
LabelWrapper _lbsize1 = null;
LabelWrapper _lbsize2 = null;
LabelWrapper _btfont2 = null;
LabelWrapper _btfont1 = null;
LabelWrapper _btcolor1 = null;
LabelWrapper _btcolor = null;
LabelWrapper _btset = null;
LabelWrapper _sharepic = null;
LabelWrapper _setposition = null;
ColorDrawable _clrdr = null;
mostCurrent._seekbarsize.Initialize(mostCurrent.activityBA,"SeekBarSize");
// The seek bar starts at 40%x and is 100 minus 20 minus 40, so 40%x wide, and 10%x tall, 2%x below
// the panel. At 1080 px width: left 432, width 432, height 108.
mostCurrent._activity.AddView((View)(mostCurrent._seekbarsize.getObject()),Common.PerXToCurrent((float) (40),mostCurrent.activityBA),Common.PerXToCurrent((float) (2),mostCurrent.activityBA)+mycod._getbotoom(mostCurrent.activityBA,(ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(mostCurrent._imgback.getObject())))),(int) (Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-Common.PerXToCurrent((float) (20),mostCurrent.activityBA)-Common.PerXToCurrent((float) (40),mostCurrent.activityBA)),Common.PerXToCurrent((float) (10),mostCurrent.activityBA));
// Range 0 to 30 starting at 18, which matches the name label's starting size of 18 times
// _fontsize1.
mostCurrent._seekbarsize.setMax((int) (30));
mostCurrent._seekbarsize.setValue((int) (18));
mostCurrent._seekbarsize2.Initialize(mostCurrent.activityBA,"SeekBarSize2");
mostCurrent._activity.AddView((View)(mostCurrent._seekbarsize2.getObject()),Common.PerXToCurrent((float) (40),mostCurrent.activityBA),Common.PerXToCurrent((float) (1),mostCurrent.activityBA)+mycod._getbotoom(mostCurrent.activityBA,(ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(mostCurrent._seekbarsize.getObject())))),(int) (Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-Common.PerXToCurrent((float) (20),mostCurrent.activityBA)-Common.PerXToCurrent((float) (40),mostCurrent.activityBA)),Common.PerXToCurrent((float) (10),mostCurrent.activityBA));
// Range 0 to 6 starting at 1, which matches lbtextzir's starting size of 1 times _fontsize1.
mostCurrent._seekbarsize2.setMax((int) (6));
mostCurrent._seekbarsize2.setValue((int) (1));
_lbsize1 = new LabelWrapper();
_lbsize1.Initialize(mostCurrent.activityBA,"");
// The caption fills from the seek bar's right edge to the screen edge. Its height is (50%x minus
// 7%x) / 4.8387: at 1080 px, (540 - 75) / 4.8387 is about 96 px.
mostCurrent._activity.AddView((View)(_lbsize1.getObject()),mycod._getright(mostCurrent.activityBA,(ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(mostCurrent._seekbarsize.getObject())))),mostCurrent._seekbarsize.getTop(),(int) (Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-mycod._getright(mostCurrent.activityBA,(ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(mostCurrent._seekbarsize.getObject()))))),(int) ((Common.PerXToCurrent((float) (50),mostCurrent.activityBA)-Common.PerXToCurrent((float) (7),mostCurrent.activityBA))/4.8387));
mycod._setlabel(mostCurrent.activityBA,_lbsize1,Bit.Or(Gravity.CENTER_HORIZONTAL,Gravity.CENTER_VERTICAL),mycod._tfontmedium(mostCurrent.activityBA),(float) (mycod._getsize(mostCurrent.activityBA)*1.2),Colors.Black);
_lbsize1.setText(BA.ObjectToCharSequence("\u0627\u0646\u062f\u0627\u0632\u0647 \u0645\u062a\u0646 1"));
_lbsize2 = new LabelWrapper();
_lbsize2.Initialize(mostCurrent.activityBA,"");
mostCurrent._activity.AddView((View)(_lbsize2.getObject()),mycod._getright(mostCurrent.activityBA,(ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(mostCurrent._seekbarsize2.getObject())))),mostCurrent._seekbarsize2.getTop(),(int) (Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-mycod._getright(mostCurrent.activityBA,(ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(mostCurrent._seekbarsize2.getObject()))))),(int) ((Common.PerXToCurrent((float) (50),mostCurrent.activityBA)-Common.PerXToCurrent((float) (7),mostCurrent.activityBA))/4.8387));
mycod._setlabel(mostCurrent.activityBA,_lbsize2,Bit.Or(Gravity.CENTER_HORIZONTAL,Gravity.CENTER_VERTICAL),mycod._tfontmedium(mostCurrent.activityBA),(float) (mycod._getsize(mostCurrent.activityBA)*1.2),Colors.Black);
_lbsize2.setText(BA.ObjectToCharSequence("\u0627\u0646\u062f\u0627\u0632\u0647 \u0645\u062a\u0646 2"));
_btfont2 = new LabelWrapper();
_btfont2.Initialize(mostCurrent.activityBA,"BtFont");
// Font button 2 sits at 5%x, is 16.5%x wide and 9%x tall, 2%x below the panel.
mostCurrent._activity.AddView((View)(_btfont2.getObject()),Common.PerXToCurrent((float) (5),mostCurrent.activityBA),Common.PerXToCurrent((float) (2),mostCurrent.activityBA)+mycod._getbotoom(mostCurrent.activityBA,(ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(mostCurrent._imgback.getObject())))),Common.PerXToCurrent((float) (16.5),mostCurrent.activityBA),Common.PerXToCurrent((float) (9),mostCurrent.activityBA));
_btfont2.SetBackgroundImageNew((Bitmap)(Common.LoadBitmapSample(File.getDirAssets(),"button.png",_btfont2.getWidth(),_btfont2.getHeight()).getObject()));
mycod._setlabel(mostCurrent.activityBA,_btfont2,Bit.Or(Gravity.CENTER_HORIZONTAL,Gravity.CENTER_VERTICAL),mycod._tfontmedium(mostCurrent.activityBA),(float) (mycod._getsize(mostCurrent.activityBA)*1.1),Colors.White);
_btfont2.setText(BA.ObjectToCharSequence("\u270f \u0641\u0648\u0646\u062a 2"));
// the tag tells BtFont_Click which text gets the chosen font
_btfont2.setTag((Object)(1));
_btfont1 = new LabelWrapper();
_btfont1.Initialize(mostCurrent.activityBA,"BtFont");
// Font button 1 sits 2%x right of font button 2, that is from 23.5%x.
mostCurrent._activity.AddView((View)(_btfont1.getObject()),Common.PerXToCurrent((float) (2),mostCurrent.activityBA)+mycod._getright(mostCurrent.activityBA,(ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_btfont2.getObject())))),Common.PerXToCurrent((float) (2),mostCurrent.activityBA)+mycod._getbotoom(mostCurrent.activityBA,(ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(mostCurrent._imgback.getObject())))),Common.PerXToCurrent((float) (16.5),mostCurrent.activityBA),Common.PerXToCurrent((float) (9),mostCurrent.activityBA));
_btfont1.SetBackgroundImageNew((Bitmap)(Common.LoadBitmapSample(File.getDirAssets(),"button.png",_btfont1.getWidth(),_btfont1.getHeight()).getObject()));
mycod._setlabel(mostCurrent.activityBA,_btfont1,Bit.Or(Gravity.CENTER_HORIZONTAL,Gravity.CENTER_VERTICAL),mycod._tfontmedium(mostCurrent.activityBA),(float) (mycod._getsize(mostCurrent.activityBA)*1.1),Colors.White);
_btfont1.setText(BA.ObjectToCharSequence("\u270f \u0641\u0648\u0646\u062a 1"));
_btfont1.setTag((Object)(0));
_btcolor1 = new LabelWrapper();
_btcolor1.Initialize(mostCurrent.activityBA,"BtColor1");
// The colour buttons form a second row 3%x below the font buttons, with the same left edges and
// sizes.
mostCurrent._activity.AddView((View)(_btcolor1.getObject()),Common.PerXToCurrent((float) (5),mostCurrent.activityBA),mycod._getbotoom(mostCurrent.activityBA,(ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_btfont2.getObject()))))+Common.PerXToCurrent((float) (3),mostCurrent.activityBA),Common.PerXToCurrent((float) (16.5),mostCurrent.activityBA),Common.PerXToCurrent((float) (9),mostCurrent.activityBA));
_btcolor1.SetBackgroundImageNew((Bitmap)(Common.LoadBitmapSample(File.getDirAssets(),"button.png",_btcolor1.getWidth(),_btcolor1.getHeight()).getObject()));
mycod._setlabel(mostCurrent.activityBA,_btcolor1,Bit.Or(Gravity.CENTER_HORIZONTAL,Gravity.CENTER_VERTICAL),mycod._tfontbold(mostCurrent.activityBA),(float) (mycod._getsize(mostCurrent.activityBA)*1.1),Colors.White);
_btcolor1.setText(BA.ObjectToCharSequence("\ud83c\udfa8 \u0631\u0646\u06af 2"));
_btcolor = new LabelWrapper();
_btcolor.Initialize(mostCurrent.activityBA,"BtColor");
mostCurrent._activity.AddView((View)(_btcolor.getObject()),mycod._getright(mostCurrent.activityBA,(ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_btcolor1.getObject()))))+Common.PerXToCurrent((float) (2),mostCurrent.activityBA),mycod._getbotoom(mostCurrent.activityBA,(ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_btfont2.getObject()))))+Common.PerXToCurrent((float) (3),mostCurrent.activityBA),Common.PerXToCurrent((float) (16.5),mostCurrent.activityBA),Common.PerXToCurrent((float) (9),mostCurrent.activityBA));
_btcolor.SetBackgroundImageNew((Bitmap)(Common.LoadBitmapSample(File.getDirAssets(),"button.png",_btcolor.getWidth(),_btcolor.getHeight()).getObject()));
mycod._setlabel(mostCurrent.activityBA,_btcolor,Bit.Or(Gravity.CENTER_HORIZONTAL,Gravity.CENTER_VERTICAL),mycod._tfontbold(mostCurrent.activityBA),(float) (mycod._getsize(mostCurrent.activityBA)*1.1),Colors.White);
_btcolor.setText(BA.ObjectToCharSequence("\ud83c\udfa8 \u0631\u0646\u06af 1"));
_btset = new LabelWrapper();
_btset.Initialize(mostCurrent.activityBA,"BtSet");
// The save button starts at 5%x and the share button at 52%x, each 43%x wide, so both margins are
// equal.
mostCurrent._activity.AddView((View)(_btset.getObject()),Common.PerXToCurrent((float) (5),mostCurrent.activityBA),mycod._getbotoom(mostCurrent.activityBA,(ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_btcolor.getObject()))))+Common.PerXToCurrent((float) (3),mostCurrent.activityBA),(int) (Common.PerXToCurrent((float) (50),mostCurrent.activityBA)-Common.PerXToCurrent((float) (7),mostCurrent.activityBA)),(int) ((Common.PerXToCurrent((float) (50),mostCurrent.activityBA)-Common.PerXToCurrent((float) (7),mostCurrent.activityBA))/4.8387));
_btset.SetBackgroundImageNew((Bitmap)(Common.LoadBitmapSample(File.getDirAssets(),"button.png",_btset.getWidth(),_btset.getHeight()).getObject()));
mycod._setlabel(mostCurrent.activityBA,_btset,Bit.Or(Gravity.CENTER_HORIZONTAL,Gravity.CENTER_VERTICAL),mycod._tfontmedium(mostCurrent.activityBA),(float) (mycod._getsize(mostCurrent.activityBA)*1.3),Colors.White);
_btset.setText(BA.ObjectToCharSequence("\ud83d\udcbe \u0630\u062e\u06cc\u0631\u0647 \u062f\u0631 \u06af\u0627\u0644\u0631\u06cc"));
_sharepic = new LabelWrapper();
_sharepic.Initialize(mostCurrent.activityBA,"SharePic");
mostCurrent._activity.AddView((View)(_sharepic.getObject()),Common.PerXToCurrent((float) (52),mostCurrent.activityBA),mycod._getbotoom(mostCurrent.activityBA,(ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_btcolor.getObject()))))+Common.PerXToCurrent((float) (3),mostCurrent.activityBA),(int) (Common.PerXToCurrent((float) (50),mostCurrent.activityBA)-Common.PerXToCurrent((float) (7),mostCurrent.activityBA)),(int) ((Common.PerXToCurrent((float) (50),mostCurrent.activityBA)-Common.PerXToCurrent((float) (7),mostCurrent.activityBA))/4.8387));
// The background bitmap is sampled at the save button's size, which is the same as this button's.
_sharepic.SetBackgroundImageNew((Bitmap)(Common.LoadBitmapSample(File.getDirAssets(),"button.png",_btset.getWidth(),_btset.getHeight()).getObject()));
_sharepic.setText(BA.ObjectToCharSequence("\ud83d\udcce \u0627\u0634\u062a\u0631\u0627\u06a9 \u06af\u0630\u0627\u0631\u06cc \u0639\u06a9\u0633"));
mycod._setlabel(mostCurrent.activityBA,_sharepic,Bit.Or(Gravity.CENTER_HORIZONTAL,Gravity.CENTER_VERTICAL),mycod._tfontmedium(mostCurrent.activityBA),(float) (mycod._getsize(mostCurrent.activityBA)*1.3),Colors.White);
_setposition = new LabelWrapper();
_setposition.Initialize(mostCurrent.activityBA,"SetPosition");
mostCurrent._activity.AddView((View)(_setposition.getObject()),Common.PerXToCurrent((float) (52),mostCurrent.activityBA),mycod._getbotoom(mostCurrent.activityBA,(ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_sharepic.getObject()))))+Common.PerXToCurrent((float) (2),mostCurrent.activityBA),(int) (Common.PerXToCurrent((float) (50),mostCurrent.activityBA)-Common.PerXToCurrent((float) (7),mostCurrent.activityBA)),(int) ((Common.PerXToCurrent((float) (50),mostCurrent.activityBA)-Common.PerXToCurrent((float) (7),mostCurrent.activityBA))/4.8387));
_setposition.SetBackgroundImageNew((Bitmap)(Common.LoadBitmapSample(File.getDirAssets(),"button.png",_btset.getWidth(),_btset.getHeight()).getObject()));
_setposition.setText(BA.ObjectToCharSequence("\u062a\u0646\u0638\u06cc\u0645 \u0645\u06a9\u0627\u0646"));
mycod._setlabel(mostCurrent.activityBA,_setposition,Bit.Or(Gravity.CENTER_HORIZONTAL,Gravity.CENTER_VERTICAL),mycod._tfontmedium(mostCurrent.activityBA),(float) (mycod._getsize(mostCurrent.activityBA)*1.5),Colors.White);
_setposition.setVisible(false);
mostCurrent._ptoolsbox.Initialize(mostCurrent.activityBA,"PToolsBox");
// The font box starts as a 40%x strip at the bottom, full width; _createfont later moves it under
// the toolbar and makes it 100%x tall.
mostCurrent._activity.AddView((View)(mostCurrent._ptoolsbox.getObject()),Common.PerXToCurrent((float) (0),mostCurrent.activityBA),(int) (Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-Common.PerXToCurrent((float) (40),mostCurrent.activityBA)),(int) (Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-Common.PerXToCurrent((float) (0),mostCurrent.activityBA)),Common.PerXToCurrent((float) (40),mostCurrent.activityBA));
_clrdr = new ColorDrawable();
// White fill, zero corner radius and zero border width.
_clrdr.Initialize2(Colors.White,Common.PerXToCurrent((float) (0),mostCurrent.activityBA),Common.PerXToCurrent((float) (0),mostCurrent.activityBA),(int) (-9803158));
mostCurrent._ptoolsbox.setBackground(_clrdr.getObject());
mostCurrent._ptoolsbox.setElevation(Common.DipToCurrent((int) (0)));
mostCurrent._ptoolsbox.setVisible(false);
// Builds the font list for the first time, from the same language check that Activity_Create
// repeats.
if (mycod._getapplanguage(mostCurrent.activityBA).equals("en")) { 
_createfont("fonten");
 }else {
_createfont("fontfa1");
 };
return "";
}
/**
 * Returns FileProvider.getUriForFile for new File(dir, name) with authority package + ".provider";
 * FileProvider throws if the folder is not among the provider's configured paths.
 */
public static Object  _createfileprovideruri(String _dir,String _filname) throws Exception{
JavaObject _jo = null;
JavaObject _context = null;
JavaObject _file = null;
_jo = new JavaObject();
_context = new JavaObject();
_context.InitializeContext(processBA);
_jo.InitializeStatic("androidx.core.content.FileProvider");
_file = new JavaObject();
_file.InitializeNewInstance("java.io.File",new Object[]{(Object)(_dir),(Object)(_filname)});
return _jo.RunMethod("getUriForFile",new Object[]{_context.getObject(),(Object)(B4AApplication.getPackageName()+".provider"),_file.getObject()});
}
/**
 * When the font folder is missing it copies the archive in and starts unpacking; otherwise it
 * lists the folder and shows the list in the font box with a slide-up animation.
 */
public static String  _createfont(String _namef) throws Exception{
sd_ziplibrary _unzip = null;
Hitex_LayoutView _lvfont = null;
AnimationWrapper _anim1 = null;
// Any previous list is removed first, so repeated calls never stack lists.
mostCurrent._ptoolsbox.RemoveAllViews();
if (!File.IsDirectory(File.getDirInternal(),_namef)) { 
// the font archive is copied from the assets and unpacked on first use; UnZip1_finish builds the list
File.MakeDir(File.getDirInternal(),_namef);
// The asset namef.zip is copied into the new internal folder namef and unpacked there.
File.Copy(File.getDirAssets(),_namef+".zip",File.getDirInternal()+"/"+_namef,_namef+".zip");
_unzip = new sd_ziplibrary();
// The "UnZip1" prefix with this module's class routes the unpack result to UnZip1_finish.
_unzip._initialize(processBA,getObject(),"UnZip1");
mostCurrent._tagfont = (Object)(new Object[]{(Object)(_namef),(Object)("")});
// _v5 gets the archive path and the target folder.
_unzip._v5(File.Combine(File.getDirInternal()+"/"+_namef,_namef+".zip"),File.Combine(File.getDirInternal(),_namef));
 }else {
// The box now covers the screen from the toolbar's bottom, 100%x tall.
mostCurrent._ptoolsbox.setTop(mycod._getbotoom(mostCurrent.activityBA,(ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(mostCurrent._pnltoolbar.getObject())))));
mostCurrent._ptoolsbox.setHeight(Common.PerXToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._listfont.Initialize();
mostCurrent._listfont = File.ListFiles(File.getDirInternal()+"/"+_namef);
// Ascending order keeps the row numbering the same on each build.
mostCurrent._listfont.Sort(true);
Common.LogImpl("225559062","sss="+BA.NumberToString(mostCurrent._listfont.getSize()),0);
_fontfolder = _namef;
_lvfont = new Hitex_LayoutView();
// The "LvFont" prefix links the list to LvFont_GetItemCount, LvFont_OnCreateViewHolder,
// LvFont_OnBindViewHolder and LvFont_ItemClick.
_lvfont.Initializer(mostCurrent.activityBA,"LvFont").ListView().Build();
mostCurrent._ptoolsbox.AddView((View)(_lvfont.getObject()),(int) (0),(int) (0),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),mostCurrent._ptoolsbox.getHeight());
_lvfont.Show();
_anim1 = new AnimationWrapper();
// Moves from 100%y below to its place over 500 ms, so the box slides up from the bottom.
_anim1.InitializeTranslate(mostCurrent.activityBA,"",(float) (0),Common.PerYToCurrent((float) (100),mostCurrent.activityBA),(float) (0),(float) (0));
_anim1.setDuration((long) (500));
_anim1.Start((View)(mostCurrent._ptoolsbox.getObject()));
 };
return "";
}
/**
 * Builds the picture panel: a full-width square under the toolbar holding the name label, two
 * tiled text labels, a transparent top layer, the colour label and a hint icon, then starts the
 * hint animation.
 */
public static String  _createghab(int _id,String _nameon,String _nametow) throws Exception{
int _i = 0;
RichStringBuilder.RichString _rich = null;
mostCurrent._imgback.Initialize(mostCurrent.activityBA,"ImgFrame");
// Square of 100%x by 100%x with its top at the toolbar's bottom: 1080 by 1080 at 1080 px width.
mostCurrent._activity.AddView((View)(mostCurrent._imgback.getObject()),Common.PerXToCurrent((float) (0),mostCurrent.activityBA),(int) (Common.PerXToCurrent((float) (0),mostCurrent.activityBA)+mycod._getbotoom(mostCurrent.activityBA,(ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(mostCurrent._pnltoolbar.getObject()))))),(int) (Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-Common.PerXToCurrent((float) (0),mostCurrent.activityBA)),(int) (Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-Common.PerXToCurrent((float) (0),mostCurrent.activityBA)));
mostCurrent._imgback.setColor(Colors.White);
// Example: a size of 12 from mycod._getsize gives 10, so the name starts at 180.
_fontsize1 = (float) (mycod._getsize(mostCurrent.activityBA)/(double)1.2);
mostCurrent._lbtext.Initialize(mostCurrent.activityBA,"");
// lbtext spills 50%x past each edge of imgback and is its width plus 100%x, so the centred
// name can be dragged without being cut off at the panel border. At 1080 px width: left and top
// -540, size 2160 x 2160.
mostCurrent._imgback.AddView((View)(mostCurrent._lbtext.getObject()),-Common.PerXToCurrent((float) (50),mostCurrent.activityBA),-Common.PerXToCurrent((float) (50),mostCurrent.activityBA),(int) (mostCurrent._imgback.getWidth()+Common.PerXToCurrent((float) (100),mostCurrent.activityBA)),(int) (mostCurrent._imgback.getHeight()+Common.PerXToCurrent((float) (100),mostCurrent.activityBA)));
mycod._setlabel(mostCurrent.activityBA,mostCurrent._lbtext,Gravity.CENTER,(TypefaceWrapper)(AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.LoadFromAssets("IranNastaliq.ttf"))),(float) (_fontsize1*18),Colors.Black);
// the {Colhid} parts are transparent padding around the name
_rich = new RichStringBuilder.RichString();
// Color2 paints the text between each pair of markers and drops the markers from the shown string.
_rich.Initialize(BA.ObjectToCharSequence("{Colhid}{Colhid}{Col}"+_nameon+"{Col}{Colhid}{Colhid}"));
_rich.Color2(Colors.ARGB((int) (0),(int) (255),(int) (255),(int) (255)),"{Colhid}");
_rich.Color2(Colors.Black,"{Col}");
_rich.Style2((int) (1),"{BI}");
mostCurrent._lbtext.setText(BA.ObjectToCharSequence(_rich.getObject()));
mostCurrent._lbtextzirhilight.Initialize(mostCurrent.activityBA,"");
mostCurrent._imgback.AddView((View)(mostCurrent._lbtextzirhilight.getObject()),Common.PerXToCurrent((float) (0),mostCurrent.activityBA),Common.PerXToCurrent((float) (0),mostCurrent.activityBA),mostCurrent._imgback.getWidth(),mostCurrent._imgback.getHeight());
// Half the base size in white at alpha 100, under the full-size white copy added next.
mycod._setlabel(mostCurrent.activityBA,mostCurrent._lbtextzirhilight,Gravity.CENTER,mycod._tfontbold(mostCurrent.activityBA),(float) (_fontsize1/(double)2),Colors.ARGB((int) (100),(int) (255),(int) (255),(int) (255)));
// The loop runs 1501 times (i from 0 to 1500), appending _nametow and a space each time.
for (_i = 0;_i <= 1500 ;_i++) {
mostCurrent._lbtextzirhilight.setText(BA.ObjectToCharSequence(BA.ObjectToString(mostCurrent._lbtextzirhilight.getText())+_nametow+" "));
 }
mostCurrent._lbtextzir.Initialize(mostCurrent.activityBA,"");
mostCurrent._imgback.AddView((View)(mostCurrent._lbtextzir.getObject()),Common.PerXToCurrent((float) (0),mostCurrent.activityBA),Common.PerXToCurrent((float) (0),mostCurrent.activityBA),mostCurrent._imgback.getWidth(),mostCurrent._imgback.getHeight());
mycod._setlabel(mostCurrent.activityBA,mostCurrent._lbtextzir,Gravity.CENTER,mycod._tfontbold(mostCurrent.activityBA),_fontsize1,Colors.White);
for (_i = 0;_i <= 1500 ;_i++) {
mostCurrent._lbtextzir.setText(BA.ObjectToCharSequence(BA.ObjectToString(mostCurrent._lbtextzir.getText())+_nametow+" "));
 }
// imgframe is added last over the whole panel and left transparent. Touches pass through it to
// imgback, whose "ImgFrame" prefix raises ImgFrame_Touch.
mostCurrent._imgframe.Initialize(mostCurrent.activityBA,"ImgFrame");
mostCurrent._imgback.AddView((View)(mostCurrent._imgframe.getObject()),Common.PerXToCurrent((float) (0),mostCurrent.activityBA),Common.PerXToCurrent((float) (0),mostCurrent.activityBA),mostCurrent._imgback.getWidth(),mostCurrent._imgback.getHeight());
mostCurrent._imgframe.setColor(Colors.Transparent);
mostCurrent._lbtag.Initialize(mostCurrent.activityBA,"LbTag");
// A 5%x tall strip along the bottom of the panel, starting 2%x from the left.
mostCurrent._imgback.AddView((View)(mostCurrent._lbtag.getObject()),Common.PerXToCurrent((float) (2),mostCurrent.activityBA),(int) (mostCurrent._imgback.getHeight()-Common.PerXToCurrent((float) (5),mostCurrent.activityBA)),mostCurrent._imgback.getWidth(),Common.PerXToCurrent((float) (5),mostCurrent.activityBA));
mycod._setlabel(mostCurrent.activityBA,mostCurrent._lbtag,Gravity.LEFT,mycod._tfontbold(mostCurrent.activityBA),(float) (mycod._getsize(mostCurrent.activityBA)/(double)1.7),Colors.Black);
mostCurrent._lbtag.setText(BA.ObjectToCharSequence("Insta: @example_account"));
mostCurrent._iconhelp.Initialize(mostCurrent.activityBA,"");
// The icon's left is 7%x left of the name label's centre and its top is at that centre. With the
// label at -540 and 2160 wide, at 1080 px, the left is 540 - 75 = 465.
mostCurrent._imgback.AddView((View)(mostCurrent._iconhelp.getObject()),(int) (mostCurrent._lbtext.getLeft()+mostCurrent._lbtext.getWidth()/(double)2-Common.PerXToCurrent((float) (7),mostCurrent.activityBA)),(int) (mostCurrent._lbtext.getTop()+mostCurrent._lbtext.getHeight()/(double)2),Common.PerXToCurrent((float) (15),mostCurrent.activityBA),Common.PerXToCurrent((float) (15),mostCurrent.activityBA));
mostCurrent._iconhelp.SetBackgroundImageNew((Bitmap)(Common.LoadBitmapSample(File.getDirAssets(),"click.png",mostCurrent._iconhelp.getWidth(),mostCurrent._iconhelp.getHeight()).getObject()));
// Slides 20%x to the right over 700 ms and back again three times; the same animation runs on the
// icon and the name label.
mostCurrent._animhelp.InitializeTranslate(mostCurrent.activityBA,"animHelp",(float) (0),(float) (0),Common.PerXToCurrent((float) (20),mostCurrent.activityBA),(float) (0));
mostCurrent._animhelp.setDuration((long) (700));
mostCurrent._animhelp.setRepeatCount((int) (3));
// 2 = reverse repeat mode
mostCurrent._animhelp.setRepeatMode((int) (2));
mostCurrent._animhelp.Start((View)(mostCurrent._iconhelp.getObject()));
mostCurrent._animhelp.Start((View)(mostCurrent._lbtext.getObject()));
return "";
}
/**
 * Paints the activity background, makes an internal folder, and adds the toolbar with an icon
 * label and a title chosen by language.
 */
public static String  _createtoolbar() throws Exception{
LabelWrapper _lbicon = null;
LabelWrapper _lbtitle = null;
mostCurrent._activity.setColor((int) (-394759));
// This internal folder is created on every build of the toolbar. _save makes an external folder of
// the same name.
File.MakeDir(File.getDirInternal(),"Venus/backonline");
mostCurrent._pnltoolbar.Initialize(mostCurrent.activityBA,"PnlToolbar");
// The toolbar is 0.1%x tall, 1 px at 1080 px width, and the panel is placed from its bottom.
mostCurrent._activity.AddView((View)(mostCurrent._pnltoolbar.getObject()),(int) (0),(int) (0),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerXToCurrent((float) (0.1),mostCurrent.activityBA));
mostCurrent._pnltoolbar.setElevation(Common.DipToCurrent((int) (2)));
// The toolbar colour comes from the theme's colorPrimaryDark attribute.
mostCurrent._pnltoolbar.setColor(mostCurrent._ac.GetThemeAttribute(mostCurrent.activityBA,"colorPrimaryDark"));
_lbicon = new LabelWrapper();
_lbicon.Initialize(mostCurrent.activityBA,"");
mostCurrent._pnltoolbar.AddView((View)(_lbicon.getObject()),(int) (Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-Common.PerXToCurrent((float) (0),mostCurrent.activityBA)-Common.PerXToCurrent((float) (6),mostCurrent.activityBA)),(int) ((mostCurrent._pnltoolbar.getHeight()-Common.PerXToCurrent((float) (5),mostCurrent.activityBA)*1.0327)/2.0),Common.PerXToCurrent((float) (5),mostCurrent.activityBA),(int) (Common.PerXToCurrent((float) (5),mostCurrent.activityBA)*1.0327));
_lbtitle = new LabelWrapper();
_lbtitle.Initialize(mostCurrent.activityBA,"");
mostCurrent._pnltoolbar.AddView((View)(_lbtitle.getObject()),Common.PerXToCurrent((float) (0),mostCurrent.activityBA),(int) (0),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),mostCurrent._pnltoolbar.getHeight());
mycod._setlabel(mostCurrent.activityBA,_lbtitle,Bit.Or(Gravity.CENTER_VERTICAL,Gravity.CENTER_HORIZONTAL),mycod._tfontbold(mostCurrent.activityBA),mycod._getsize(mostCurrent.activityBA),(int) (-13027015));
// "en" and "ar" get their own titles; any other language gets the default one.
if (mycod._getapplanguage(mostCurrent.activityBA).equals("en")) { 
_lbtitle.setText(BA.ObjectToCharSequence("Your image is ready"));
 }else if(mycod._getapplanguage(mostCurrent.activityBA).equals("ar")) { 
_lbtitle.setText(BA.ObjectToCharSequence("\u0635\u0648\u0631\u062a\u0643 \u062c\u0627\u0647\u0632\u0629"));
 }else {
_lbtitle.setText(BA.ObjectToCharSequence("\u0627\u0633\u0645 \u0634\u06a9\u0644\u06cc \u0634\u0645\u0627 \u0622\u0645\u0627\u062f\u0647 \u0634\u062f"));
 };
return "";
}
/**
 * Opens the colour chooser; the pick comes back through the dialog manager's
 * DialogManager_ColorSelected.
 */
public static String  _cretatecolorselect() throws Exception{
ColorChooserDialogBuilderWrapper _dialogcolor = null;
_dialogcolor = new ColorChooserDialogBuilderWrapper();
_dialogcolor.Initialize(mostCurrent.activityBA);
_dialogcolor.DynamicButtonColor(false);
_dialogcolor.DoneButtonRes("done");
_dialogcolor.CancelButtonRes("cancel");
_dialogcolor.BackButtonRes("back");
_dialogcolor.CustomButtonRes("custom");
_dialogcolor.Show();
return "";
}
/**
 * Applies a picked colour to the target in _col1; any failure is logged and swallowed, so a bad
 * pick leaves the views as they were.
 */
public static String  _dialogmanager_colorselected(ColorChooserDialogWrapper _dialog,int _value) throws Exception{
RichStringBuilder.RichString _rich = null;
Common.LogImpl("225231361",BA.NumberToString(_value),0);
try {
// Target 0 rebuilds the name's rich text in the new colour, because the colour lives inside the
// spans, and shows the colour's integer value in lbtag.
if (_col1==0) { 
_rich = new RichStringBuilder.RichString();
_rich.Initialize(BA.ObjectToCharSequence("{Colhid}\u0622 {Colhid}{Col}"+_nameon+"{Col}{Colhid} \u0622{Colhid}"));
_rich.Color2(Colors.ARGB((int) (0),(int) (255),(int) (255),(int) (255)),"{Colhid}");
_rich.Color2(_value,"{Col}");
_rich.Style2((int) (1),"{BI}");
mostCurrent._lbtext.setText(BA.ObjectToCharSequence(_rich.getObject()));
mostCurrent._lbtag.setText(BA.ObjectToCharSequence(_value));
 }else {
// The highlight copy gets the same colour at alpha 100, and the panel background takes the full
// colour.
mostCurrent._lbtextzir.setTextColor(_value);
mostCurrent._lbtextzirhilight.setTextColor(_adjustalpha(_value,(int) (100)));
mostCurrent._imgback.setColor(_value);
 };
 } 
       catch (Exception e11) {
			processBA.setLastException(e11);
Common.LogImpl("225231377",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
/**
 * Splits a colour into [alpha, red, green, blue], each 0 to 255. The unsigned shift keeps alpha
 * positive for negative ints: 0x80FF8000 gives [128, 255, 128, 0].
 */
public static int[]  _getargb(int _c) throws Exception{
int _argb[] = null;
_argb = new int[(int) (4)];
_argb[0] = Bit.UnsignedShiftRight(Bit.And(_c,0xff000000),(int) (24));
_argb[1] = Bit.UnsignedShiftRight(Bit.And(_c,0xff0000),(int) (16));
_argb[2] = Bit.UnsignedShiftRight(Bit.And(_c,0xff00),(int) (8));
_argb[3] = Bit.And(_c,0xff);
return _argb;
}
/**
 * Gives each view wrapper a fresh object and resets the shared numbers, so each new activity
 * instance starts from empty wrappers and zeroed state.
 */
public static String  _globals() throws Exception{
mostCurrent._pnltoolbar = new PanelWrapper();
mostCurrent._ac = new AppCompatBase();
mostCurrent._imgframe = new ImageViewWrapper();
mostCurrent._lbtext = new LabelWrapper();
mostCurrent._lbtextzir = new LabelWrapper();
mostCurrent._lbtextzirhilight = new LabelWrapper();
mostCurrent._imgback = new PanelWrapper();
mostCurrent._seekbarsize = new ACSeekBarWrapper();
mostCurrent._seekbarsize2 = new ACSeekBarWrapper();
_fontsize1 = 0f;
_fontsize2 = 0f;
mostCurrent._ptoolsbox = new PanelWrapper();
mostCurrent._tagfont = new Object();
mostCurrent._listfont = new List();
_fontfolder = "";
mostCurrent._mng = new MaterialDialogsActivity.MDManager();
_col1 = (int) (0);
_fontindex = 0;
mostCurrent._glide = new Hitex_Glide();
mostCurrent._lbtag = new LabelWrapper();
_xs = 0f;
_ys = 0f;
_lbtop = 0f;
_lbleft = 0f;
_share = false;
mostCurrent._iad = new AdViewWrapper.InterstitialAdWrapper();
mostCurrent._animhelp = new AnimationWrapper();
mostCurrent._iconhelp = new LabelWrapper();
return "";
}
/**
 * Loads the next ad as soon as one opens, so one is ready for the next save.
 */
public static String  _iad_adopened() throws Exception{
Common.LogImpl("224182785","iad_AdOpened",0);
mostCurrent._iad.LoadAd(mostCurrent.activityBA);
return "";
}
/**
 * Tries again after any load failure.
 */
public static String  _iad_failedtoreceivead(String _error) throws Exception{
Common.LogImpl("224117249","failed iad_: "+_error,0);
mostCurrent._iad.LoadAd(mostCurrent.activityBA);
return "";
}
public static String  _iad_receivead() throws Exception{
Common.LogImpl("224051713","received IAd",0);
return "";
}
/**
 * action 0 is touch-down and 2 is move, the Android MotionEvent codes. Example: down at (500, 600)
 * with the label at left and top -540, then a move to (560, 650) puts the label at left -480 and
 * top -490.
 */
public static String  _imgframe_touch(int _action,float _x,float _y) throws Exception{
// drags lbtext while the touch is inside it
if (_x>mostCurrent._lbtext.getLeft() && _x<mostCurrent._lbtext.getLeft()+mostCurrent._lbtext.getWidth() && _y>mostCurrent._lbtext.getTop() && _y<mostCurrent._lbtext.getTop()+mostCurrent._lbtext.getHeight()) { 
// The down event records the start point and the label position; without it, moves would use the
// previous drag's base.
if (_action==0) { 
_ys = _y;
_xs = _x;
_lbtop = (float) (mostCurrent._lbtext.getTop());
_lbleft = (float) (mostCurrent._lbtext.getLeft());
 };
if (_action==2) { 
mostCurrent._lbtext.setTop((int) (_lbtop+(_y-_ys)));
mostCurrent._lbtext.setLeft((int) (_lbleft+(_x-_xs)));
 };
 };
return "";
}
/**
 * The row label's tag holds the typeface and the file name; _fontindex chooses the texts that get
 * it, and then the box closes.
 */
public static String  _lbfont_click() throws Exception{
LabelWrapper _q = null;
Object _str[] = null;
_q = new LabelWrapper();
_q = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) Common.Sender(mostCurrent.activityBA));
_str = (Object[])(_q.getTag());
if (_fontindex==0) { 
mostCurrent._lbtext.setTypeface((Typeface)(_str[(int) (0)]));
 }else {
mostCurrent._lbtextzir.setTypeface((Typeface)(_str[(int) (0)]));
mostCurrent._lbtextzirhilight.setTypeface((Typeface)(_str[(int) (0)]));
 };
mostCurrent._ptoolsbox.setVisible(false);
return "";
}
/**
 * Builds a Typeface from a font file through Typeface.createFromFile and wraps it.
 */
public static TypefaceWrapper  _loadtypefacefrompath(String _fullpath) throws Exception{
JavaObject _jo = null;
_jo = new JavaObject();
_jo.InitializeStatic("android.graphics.Typeface");
return (TypefaceWrapper)(AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), (Typeface)(_jo.RunMethod("createFromFile",new Object[]{(Object)(_fullpath)}))));
}
/**
 * The list shows one row per file in _listfont.
 */
public static int  _lvfont_getitemcount() throws Exception{
return mostCurrent._listfont.getSize();
}
/**
 * Only logs the index; the font is applied by LbFont_Click on the row label.
 */
public static String  _lvfont_itemclick(PanelWrapper _p,int _index) throws Exception{
Common.LogImpl("225821185",BA.NumberToString(_index),0);
return "";
}
/**
 * Fills a row: loads the font file for this index, writes "n- name" in it, sizes the row to the
 * text plus 5%x, and moves the separator to 1%x above the label's bottom. Index 0 shows "1- "
 * followed by _nameon.
 */
public static String  _lvfont_onbindviewholder(PanelWrapper _vh,int _index) throws Exception{
LabelWrapper _l = null;
LabelWrapper _l1 = null;
TypefaceWrapper _tff = null;
_vh.setWidth(mostCurrent._ptoolsbox.getWidth());
_l = new LabelWrapper();
_l = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) _vh.GetView((int) (0)).getObject());
_tff = new TypefaceWrapper();
// The typeface is read from the file again on every bind.
_tff = _loadtypefacefrompath(File.getDirInternal()+"/"+_fontfolder+"/"+BA.ObjectToString(mostCurrent._listfont.Get(_index)));
mycod._setlabel(mostCurrent.activityBA,_l,Gravity.CENTER,_tff,(float) (mycod._getsize(mostCurrent.activityBA)*1.4),Colors.Black);
_l.setText(BA.ObjectToCharSequence(BA.NumberToString((_index+1))+"- "+_nameon));
_l.setHeight((int) (mycod._gethightlabel(mostCurrent.activityBA,_l)+Common.PerXToCurrent((float) (5),mostCurrent.activityBA)));
// LbFont_Click reads the typeface from the tag
_l.setTag((Object)(new Object[]{_tff.getObject(),mostCurrent._listfont.Get(_index)}));
_vh.setHeight(_l.getHeight());
_l1 = new LabelWrapper();
_l1 = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) _vh.GetView((int) (1)).getObject());
_l1.setTop((int) (mycod._getbotoom(mostCurrent.activityBA,(ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_l.getObject()))))-Common.PerXToCurrent((float) (1),mostCurrent.activityBA)));
return "";
}
/**
 * Each row gets a label with the "LbFont" prefix, for clicks, and a 0.5%x grey separator line;
 * bind sets their final sizes.
 */
public static String  _lvfont_oncreateviewholder(PanelWrapper _vh,int _viewtype) throws Exception{
LabelWrapper _l = null;
LabelWrapper _l1 = null;
_l = new LabelWrapper();
_l.Initialize(mostCurrent.activityBA,"LbFont");
_vh.AddView((View)(_l.getObject()),(int) (0),(int) (0),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerXToCurrent((float) (5),mostCurrent.activityBA));
_l1 = new LabelWrapper();
_l1.Initialize(mostCurrent.activityBA,"");
_vh.AddView((View)(_l1.getObject()),(int) (0),(int) (mycod._getbotoom(mostCurrent.activityBA,(ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_l.getObject()))))-Common.PerXToCurrent((float) (1),mostCurrent.activityBA)),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerXToCurrent((float) (0.5),mostCurrent.activityBA));
_l1.setColor((int) (0xffc3c3c3));
return "";
}
/**
 * Default texts for the two names, used until other code sets them.
 */
public static String  _process_globals() throws Exception{
_nameon = "\u06a9\u06cc\u0648\u0627\u0646";
_nametow = "\u0645\u062d\u0645\u062f \u0631\u0636\u0627";
_picname3 = new actlist_1._picname3();
return "";
}
/**
 * Writes the panel as a JPEG into the external Venus folder and opens actshare with the file name
 * and size.
 */
public static String  _save() throws Exception{
String _namepic = "";
CanvasWrapper.BitmapWrapper _bmp = null;
File.OutputStreamWrapper _out = null;
mostCurrent._imgback.setTop((int) (0));
// Name: "Pic_", then the time in milliseconds, then a random number from 1112 up to 9998, since
// Rnd leaves out its upper bound, then ".jpg".
_namepic = "Pic_"+BA.NumberToString(DateTime.getNow())+BA.NumberToString(Common.Rnd((int) (1112),(int) (9999)))+".jpg";
_bmp = new CanvasWrapper.BitmapWrapper();
_bmp = _viewasbitmap((ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(mostCurrent._imgback.getObject()))));
_out = new File.OutputStreamWrapper();
// Making Venus/backonline also makes the Venus folder that the file is written to.
File.MakeDir(File.getDirRootExternal(),"Venus/backonline");
_out = File.OpenOutput(File.getDirRootExternal()+"/Venus",_namepic,false);
try {
_bmp.WriteToStream(_out.getObject(),(int) (100),BA.getEnumFromString(Bitmap.CompressFormat.class,"JPEG"));
} finally {
_out.Close();
}
// actshare reads these statics when it starts, so they are set before StartActivity.
actshare._imgwide = _bmp.getWidth();
actshare._imghigth = _bmp.getHeight();
actshare._names = _namepic;
actshare._show = true;
Common.StartActivity(processBA,actshare.getObject());
Common.ProgressDialogHide();
// Puts the panel back under the toolbar.
mostCurrent._imgback.setTop((int) (mycod._getbotoom(mostCurrent.activityBA,(ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(mostCurrent._pnltoolbar.getObject()))))));
return "";
}
/**
 * With both storage permissions it runs _save and then shows a progress dialog in the app
 * language; otherwise it shows a message in that language and requests both permissions.
 */
public static String  _savepic_click() throws Exception{
if (mostCurrent._starter._rp.Check("android.permission.READ_EXTERNAL_STORAGE") && mostCurrent._starter._rp.Check("android.permission.WRITE_EXTERNAL_STORAGE")) { 
_save();
if (mycod._getapplanguage(mostCurrent.activityBA).equals("en")) { 
Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("please wait..."),false);
 }else if(mycod._getapplanguage(mostCurrent.activityBA).equals("ar")) { 
Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("\u0623\u0631\u062c\u0648 \u0627\u0644\u0625\u0646\u062a\u0638\u0627\u0631..."),false);
 }else {
Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("\u06a9\u0645\u06cc \u0635\u0628\u0631 \u06a9\u0646\u06cc\u062f..."),false);
 };
return "";
 };
if (mycod._getapplanguage(mostCurrent.activityBA).equals("en")) { 
Common.Msgbox(BA.ObjectToCharSequence("Please allow Gallery access to save the file"),BA.ObjectToCharSequence(""),mostCurrent.activityBA);
 }else if(mycod._getapplanguage(mostCurrent.activityBA).equals("ar")) { 
Common.Msgbox(BA.ObjectToCharSequence("\u064a\u0631\u062c\u0649 \u0627\u0644\u0633\u0645\u0627\u062d \u0644\u0644\u0645\u0639\u0631\u0636 \u0628\u0627\u0644\u0648\u0635\u0648\u0644 \u0644\u062d\u0641\u0638 \u0627\u0644\u0645\u0644\u0641"),BA.ObjectToCharSequence(""),mostCurrent.activityBA);
 }else {
Common.Msgbox(BA.ObjectToCharSequence("\u0644\u0637\u0641\u0627 \u0628\u0631\u0627\u06cc \u0627\u062f\u0627\u0645\u0647 \u06a9\u0627\u0631 \u0628\u0647 \u0639\u06a9\u0633 \u0646\u0648\u0634\u062a\u0647 \u0633\u0627\u0632 \u0627\u062c\u0627\u0632\u0647 \u062f\u0633\u062a\u0631\u0633\u06cc \u0628\u0647 \u06af\u0627\u0644\u0631\u06cc \u0631\u0627 \u0628\u062f\u0647\u06cc\u062f."),BA.ObjectToCharSequence(""),mostCurrent.activityBA);
 };
mostCurrent._starter._rp.CheckAndRequest(processBA,"android.permission.READ_EXTERNAL_STORAGE");
mostCurrent._starter._rp.CheckAndRequest(processBA,"android.permission.WRITE_EXTERNAL_STORAGE");
return "";
}
/**
 * Starts the Screenshoot state machine; it runs until its first Sleep and then returns to the
 * caller.
 */
public static void  _screenshoot() throws Exception{
ResumableSub_Screenshoot rsub = new ResumableSub_Screenshoot(null);
rsub.resume(processBA, null);
}
/**
 * Reacts only to the user's changes, and value 0 is skipped so the text never gets size 0. Value
 * 24 with a base of 10 gives a size of 240.
 */
public static String  _seekbarsize_valuechanged(int _value,boolean _userchanged) throws Exception{
if (_userchanged) { 
if (_value>0) { 
Common.LogImpl("225427970",BA.NumberToString(_value),0);
mostCurrent._lbtext.setTextSize((float) (_fontsize1*_value));
 };
 };
return "";
}
/**
 * Same rule for the tiled white text; the highlight copy keeps its own size.
 */
public static String  _seekbarsize2_valuechanged(int _value,boolean _userchanged) throws Exception{
if (_userchanged) { 
if (_value>0) { 
Common.LogImpl("225493506",BA.NumberToString(_value),0);
mostCurrent._lbtextzir.setTextSize((float) (_fontsize1*_value));
 };
 };
return "";
}
/**
 * Same as BtSet_Click but with _share set, so Screenshoot also sends the picture.
 */
public static String  _sharepic_click() throws Exception{
_share = true;
if (mostCurrent._starter._rp.Check("android.permission.READ_EXTERNAL_STORAGE") && mostCurrent._starter._rp.Check("android.permission.WRITE_EXTERNAL_STORAGE")) { 
File.MakeDir(File.getDirRootExternal(),"belrivan/profile");
_screenshoot();
return "";
 };
Common.Msgbox(BA.ObjectToCharSequence("\u0644\u0637\u0641\u0627 \u0628\u0647 \u067e\u0631\u0648\u0641\u0627\u06cc\u0644 \u0633\u0627\u0632 \u0627\u062c\u0627\u0632\u0647 \u062f\u0633\u062a\u0631\u0633\u06cc \u0628\u0647 \u06af\u0627\u0644\u0631\u06cc \u0631\u0627 \u0628\u062f\u0647\u06cc\u062f."),BA.ObjectToCharSequence(""),mostCurrent.activityBA);
mostCurrent._starter._rp.CheckAndRequest(processBA,"android.permission.READ_EXTERNAL_STORAGE");
mostCurrent._starter._rp.CheckAndRequest(processBA,"android.permission.WRITE_EXTERNAL_STORAGE");
return "";
}
/**
 * Runs when unpacking ends: deletes the archive and lists the unpacked fonts in the font box, as
 * the listing branch of _createfont does.
 */
public static String  _unzip1_finish(boolean _success) throws Exception{
Object[] _s = null;
Hitex_LayoutView _lvfont = null;
AnimationWrapper _anim1 = null;
Common.LogImpl("225886721","UnZip1_finish",0);
// tagfont holds the font folder name set by createfont
_s = (Object[])(mostCurrent._tagfont);
Common.ProgressDialogHide();
// The archive sits inside the folder it was unpacked into, so it is deleted from there before the
// folder is listed.
File.Delete(File.getDirInternal()+"/"+BA.ObjectToString(_s[(int) (0)]),BA.ObjectToString(_s[(int) (0)])+".zip");
// A list that _createfont built while the archive was unpacking is replaced, not covered.
mostCurrent._ptoolsbox.RemoveAllViews();
mostCurrent._ptoolsbox.setTop((int) (mycod._getbotoom(mostCurrent.activityBA,(ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(mostCurrent._pnltoolbar.getObject()))))));
mostCurrent._ptoolsbox.setHeight(Common.PerXToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._listfont.Initialize();
mostCurrent._listfont = File.ListFiles(File.getDirInternal()+"/"+BA.ObjectToString(_s[(int) (0)]));
Common.LogImpl("225886730","sss="+BA.NumberToString(mostCurrent._listfont.getSize()),0);
mostCurrent._listfont.Sort(true);
_fontfolder = BA.ObjectToString(_s[(int) (0)]);
_lvfont = new Hitex_LayoutView();
_lvfont.Initializer(mostCurrent.activityBA,"LvFont").ListView().Build();
mostCurrent._ptoolsbox.AddView((View)(_lvfont.getObject()),(int) (0),(int) (0),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),mostCurrent._ptoolsbox.getHeight());
_lvfont.Show();
_anim1 = new AnimationWrapper();
_anim1.InitializeTranslate(mostCurrent.activityBA,"",(float) (0),Common.PerYToCurrent((float) (100),mostCurrent.activityBA),(float) (0),(float) (0));
_anim1.setDuration((long) (500));
_anim1.Start((View)(mostCurrent._ptoolsbox.getObject()));
return "";
}
/**
 * Draws one view into a new bitmap of the view's own size, so a 1080 by 1080 panel gives a 1080 by
 * 1080 bitmap whatever its position on screen.
 */
public static CanvasWrapper.BitmapWrapper  _viewasbitmap(ConcreteViewWrapper _v) throws Exception{
CanvasWrapper.BitmapWrapper _bmp = null;
CanvasWrapper _c = null;
Object[] _args = null;
String[] _types = null;
Reflection _r = null;
_bmp = new CanvasWrapper.BitmapWrapper();
_c = new CanvasWrapper();
_bmp.InitializeMutable(_v.getWidth(),_v.getHeight());
_c.Initialize2(_bmp.getObject());
_args = new Object[(int) (1)];
for (int i0 = 0;i0 < 1;i0++) {
_args[i0] = new Object();
}
_types = new String[(int) (1)];
Arrays.fill(_types,"");
// draws the view onto the bitmap's canvas through View.draw(Canvas)
_r = new Reflection();
_r.Target = _c;
_args[(int) (0)] = _r.GetField("canvas");
_types[(int) (0)] = "android.graphics.Canvas";
_r.Target = _v.getObject();
_r.RunMethod4("draw",_args,_types);
return _bmp;
}
/**
 * Returns the APK path of the named package, or logs "Not found" and returns an empty string.
 */
public String getApplicationPublicSourceDir(String packageName) {
    try {
        return BA.applicationContext.getPackageManager().getApplicationInfo(packageName, 0).publicSourceDir;
    } catch (PackageManager.NameNotFoundException e) {
        BA.Log("Not found");
        return "";
    }
}
}
