/*
 * Shows a square template picture with one or two name labels over it, which the user can drag,
 * resize, recolor and restyle, then saves or shares the result as a PNG. The lifecycle methods
 * create one process-wide BA, wait for the first layout through WaitForLayout, and then raise
 * "globals" and "activity_create", which run the static underscore handlers against mostCurrent.
 * _activity_create builds the screen in a fixed order: toolbar and title, frame, name labels,
 * optional layer, controls, font box, ads. Touch, slider, color dialog and font list events then
 * change the labels through shared static fields. ResumableSub_Screenshoot renders the frame to a
 * file and can go on to share it.
 */
package com.belrivan.profile;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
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
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.BitmapDrawable;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4j.object.JavaObject;

import b4a.example.sd_ziplibrary;

import com.adivery.b4a.Adivery;
import com.adivery.b4a.AdiveryBannerAd;
import com.glide.Hitex_Glide;

import de.amberhome.materialdialogs.ColorChooserDialogBuilderWrapper;
import de.amberhome.materialdialogs.ColorChooserDialogWrapper;
import de.amberhome.materialdialogs.MaterialDialogsActivity;
import de.amberhome.objects.appcompat.ACSeekBarWrapper;
import de.amberhome.objects.appcompat.AppCompatBase;

import ir.aghajari.retrofit.Amir_ResponseBody;
import ir.aghajari.retrofit.Builder;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;

import wir.hitex.recycler.Hitex_LayoutView;

/**
 * Screen that lays one or two names over a template picture. The user can drag, resize and recolor
 * each name and change the font of both, then save or share the frame as a PNG. A hidden
 * SetPosition button sends the positions back.
 */
public class actshow extends MaterialDialogsActivity implements B4AActivity {
    /**
     * Picks which label the color dialog recolors: 0 means _lbname1, any other value means
     * _lbname2. It is set by the two color buttons just before the dialog opens.
     */
    public static int _col1;
    /**
     * Internal folder whose unpacked font files fill the font list. The bind handler builds each
     * font path from this folder and a _listfont entry.
     */
    public static String _fontfolder = "";
    /**
     * Base text size of the first name (the device size times the template FontSize). The slider
     * always scales from this value, not from the current size, so value 10 brings the label back
     * to it. It is also the FontSize1 that SetPosition sends.
     */
    public static float _fontsize1;
    public static float _fontsize2;
    /**
     * Font file names for label 0 and label 1. The slider handlers compare them with a few fixed
     * names to choose the width and height factors they apply after measuring.
     */
    public static String[] _fontstr;
    /**
     * Banner height in pixels, chosen from the screen height in _activity_create. The banner and
     * its fallback panel are both placed this far above the bottom edge, with this height.
     */
    public static int _heights;
    /**
     * Label left and top at touch-down. A move adds the finger's offset from _xs/_ys to these
     * values, so the label keeps its offset under the finger.
     */
    public static float _lbleft;
    public static float _lbtop;
    /**
     * Number (1 or 2) of the label last touched. Only the touch handler sets it.
     */
    public static int _namenumber;
    /**
     * Text of the first name. It is placed between the markers of the rich string and also used as
     * preview text in every font list row.
     */
    public static String _nameon = "";
    public static String _namepic = "";
    public static String _nametow = "";
    /**
     * Template record for the first name. It holds the position and size as percentages of the
     * frame width, plus gravity code, font name, hex color, name count, layer name and ID.
     * _picname2 holds the same data for the second name.
     */
    public static actlist2._picname1 _picname1;
    public static actlist2._picname2 _picname2;
    public static int _pos;
    /**
     * False when saving and true when sharing. The screenshot routine reads it after it has
     * written the PNG, to decide whether to go on and share.
     */
    public static boolean _share;
    /**
     * Touch-down coordinates inside the frame. The move branch measures from them.
     */
    public static float _xs;
    public static float _ys;
    /**
     * Set once WaitForLayout has seen a non-zero layout width. onCreate clears it, so each new
     * instance waits for its own layout before the create event is raised.
     */
    static boolean afterFirstLayout;
    /**
     * When true, onPause still raises activity_pause but keeps mostCurrent and does not mark the
     * process BA as paused.
     */
    public static boolean dontPause;
    public static final boolean fullScreen = false;
    public static final boolean includeTitle = true;
    /**
     * True until the first activity_create has been raised in this process. Its value is passed to
     * that handler as firstTime.
     */
    static boolean isFirst = true;
    /**
     * Instance that every static handler works on. onCreate and onResume set it; onPause clears it
     * unless dontPause is set. The stale-instance checks compare against it.
     */
    public static actshow mostCurrent;
    /**
     * Weak reference to an instance that paused without finishing. If another instance is created
     * later, onCreate finishes that older one.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Created in the first onCreate of the process and kept across instances. All events are
     * raised through it, so handlers survive a rotation or recreation.
     */
    public static BA processBA;
    private static boolean processGlobalsRun;
    ActivityWrapper _activity;
    BA activityBA;
    BALayout layout;
    ArrayList<B4AMenuItem> menuItems;
    /**
     * Cached lookup of whether activity_keypress exists. It stays null until the first key press,
     * and the lookup is done only once.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    public Common __c = null;
    /**
     * Panel that holds the template as its background and the name labels and layer as children.
     * Its width is the unit for every stored position and size.
     */
    public PanelWrapper _imgframe = null;
    public ImageViewWrapper _imglayer = null;
    public LabelWrapper _lbname1 = null;
    public LabelWrapper _lbname2 = null;
    /**
     * Last label touched, set to _lbname1 when the names are first built.
     */
    public LabelWrapper _lbtag = null;
    public PanelWrapper _pnltoolbar = null;
    public AppCompatBase _ac = null;
    public LabelWrapper _lbttitr = null;
    public Hitex_Glide _glide = null;
    public AdViewWrapper _bannerad = null;
    public PanelWrapper _pn_ads = null;
    public ACSeekBarWrapper _seekbarsize = null;
    public ACSeekBarWrapper _seekbarsize2 = null;
    public AnimationWrapper _animhelp = null;
    public LabelWrapper _iconhelp = null;
    public LabelWrapper _iconselected = null;
    /**
     * Started with a 100 ms interval in _activity_create and disabled in _activity_pause.
     */
    public Timer _timer = null;
    public AdViewWrapper.InterstitialAdWrapper _iad = null;
    public PanelWrapper _ptoolsbox = null;
    /**
     * Two-element array {folder name, ""} stored before an unzip starts. _unzip1_finish reads
     * element 0 to know which folder to list.
     */
    public Object _tagfont = null;
    /**
     * Sorted file names of the current font folder. Its size is the font list's item count, and
     * each entry becomes a path in the bind handler.
     */
    public List _listfont = null;
    public MaterialDialogsActivity.MDManager _mng = null;
    /**
     * Typefaces now used by label 0 and label 1. The slider handlers measure the text with these,
     * so a font choice has to update them as well as the labels.
     */
    public TypefaceWrapper[] _orginaltyp = null;
    public Adivery _adivery = null;
    public AdiveryBannerAd _banner = null;
    public main _main = null;
    public mycod _mycod = null;
    public actlist _actlist = null;
    public actlist2 _actlist2 = null;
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

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
        // First instance in the process: create the shared BA, load its handler table and set the
        // layout scale from the display density.
        if (processBA == null) {
            processBA = new BA(this.getApplicationContext(), null, null, "com.belrivan.profile", "com.belrivan.profile.actshow");
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
        } else if (previousOne != null) {
            Activity p = previousOne.get();
            if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (actshow).");
                p.finish();
            }
        }
        // Treated as paused until afterFirstLayout raises create and resume, so events that arrive
        // before then are not delivered to a screen that does not exist yet.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // The old activity BA is dropped here and replaced in afterFirstLayout once the new layout
        // exists.
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        afterFirstLayout = false;
        // The layout-wait runnable is handed to the starter helper. When the call returns true, it
        // is also posted here after 5 ms.
        WaitForLayout wl = new WaitForLayout();
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
            BA.handler.postDelayed(wl, 5L);
    }

    /**
     * Runs once the layout has a size. It builds the activity BA, raises "globals" (which
     * recreates the view wrappers), then activity_create, then the resume steps.
     */
    private void afterFirstLayout() {
        // A newer instance may have replaced this one while the layout was pending; in that case
        // nothing is built.
        if (this != mostCurrent)
            return;
        activityBA = new BA(this, layout, processBA, "com.belrivan.profile", "com.belrivan.profile.actshow");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // View ids restart from 0 for each new activity layout.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // Shell mode only: extra SHELL and CREATE events are raised and the activity wrapper is
        // set up again for the shell.
        if (BA.isShellModeRuntimeCheck(processBA)) {
            if (isFirst)
                processBA.raiseEvent2(null, true, "SHELL", false);
            processBA.raiseEvent2(null, true, "CREATE", true, "com.belrivan.profile.actshow", processBA, activityBA,
                    _activity, Common.Density, mostCurrent);
            _activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals must be set up before the per-activity globals and the create handler
        // read them.
        initializeProcessGlobals();
        initializeGlobals();

        BA.LogInfo("** Activity (actshow) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
        isFirst = false;
        // If mostCurrent changed while activity_create ran, the resume steps below are skipped for
        // this stale instance.
        if (this != mostCurrent)
            return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (actshow) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Called by reflection on API 11 and above, so the menu is rebuilt with any items that
        // activity_create added.
        if (Build.VERSION.SDK_INT >= 11) {
            try {
                Activity.class.getMethod("invalidateOptionsMenu").invoke(this, (Object[]) null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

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
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                        getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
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
            // Each entry raises "<event name in lower case>_click" through the listener below.
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home button raises activity_actionbarhomeclick instead of the default action.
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
        return actshow.class;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
        if (onKeySubExist == null)
            onKeySubExist = processBA.subExists("activity_keypress");
        if (onKeySubExist) {
            if (keyCode == KeyEvent.KEYCODE_BACK && Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed hk = new HandleKeyDelayed();
                hk.kc = keyCode;
                BA.handler.post(hk);
                return true;
            }
            if (new HandleKeyDelayed().runDirectly(keyCode))
                return true;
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
            Boolean res = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
            if (res == null || res == true)
                return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stored so that later calls to getIntent see the newest intent.
        this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
    }

    @Override
    public void onPause() {
        super.onPause();
        if (_activity == null)
            return;
        if (this != mostCurrent)
            return;
        // Any open message box is dismissed before the pause handler runs.
        Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (actshow) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (actshow) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // Kept only when the activity is not finishing, so a finishing instance is never finished
        // a second time from onCreate.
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
        // Resume is raised through a posted ResumeMessage, which checks again that this instance
        // is still current before raising it.
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
            ResumeMessage rm = new ResumeMessage(mostCurrent);
            BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results go to the BA first, which delivers them to whatever started the other activity.
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
    }

    /**
     * Raises "globals", which runs _globals and gives this instance fresh view wrappers and reset
     * fields.
     */
    private static void initializeGlobals() {
        processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // A permission is reported as granted only when its result equals PERMISSION_GRANTED; any
        // other code is reported as false.
        for (int i = 0; i < permissions.length; i++) {
            // One activity_permissionresult event is raised per permission, in order.
            Object[] o = new Object[] {permissions[i], grantResults[i] == PackageManager.PERMISSION_GRANTED};
            processBA.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, o);
        }
    }

    /**
     * Runs main's process-globals set-up by reflection, finding the class by package name. Any
     * failure is rethrown unchecked and stops creation.
     */
    public static void initializeProcessGlobals() {
        try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals")
                    .invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static String _activity_create(boolean firstTime) throws Exception {
        // Order matters here. The frame is placed under the title label that _createtoolbar
        // creates, and the name labels read the frame's width, so the frame must be added first.
        mostCurrent._activity.setColor(-394759);
        mostCurrent._mng.Initialize(mostCurrent.activityBA, "DialogManager");
        _createtoolbar();
        mostCurrent._imgframe.Initialize(mostCurrent.activityBA, "ImgFrame");
        // The frame is square: its width and height are both the full screen width. On a
        // 1080-px-wide screen it is 1080 × 1080, placed right below the title.
        mostCurrent._activity.AddView(mostCurrent._imgframe.getObject(),
                Common.PerXToCurrent(0.0F, mostCurrent.activityBA),
                mycod._getbotoom(mostCurrent.activityBA,
                        (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                                (View) mostCurrent._lbttitr.getObject()))
                        + Common.PerXToCurrent(0.0F, mostCurrent.activityBA),
                Common.PerXToCurrent(100.0F, mostCurrent.activityBA)
                        - Common.PerXToCurrent(0.0F, mostCurrent.activityBA),
                Common.PerXToCurrent(100.0F, mostCurrent.activityBA)
                        - Common.PerXToCurrent(0.0F, mostCurrent.activityBA));
        BitmapDrawable bd = new BitmapDrawable();
        // The template bitmap is loaded from the internal folder. Its file name is read from the
        // internal file "picname0".
        bd.Initialize(Common.LoadBitmap(File.getDirInternal(), File.ReadString(File.getDirInternal(), "picname0"))
                .getObject());
        // FILL stretches the bitmap over the whole frame.
        bd.setGravity(Gravity.FILL);
        mostCurrent._imgframe.setBackground(bd.getObject());
        _createname1();
        // The second label is built only when the template has exactly two names. Otherwise
        // _lbname2 stays uninitialized, which the touch, font and position code checks with
        // IsInitialized.
        if (_picname1.NameCount == 2) {
            _createname2();
        }
        // A layer is loaded only when the layer name is longer than 2 characters. Its image view
        // covers the whole frame and is added after the labels, so it is drawn over them.
        if (_picname1.PicLayer.length() > 2) {
            mostCurrent._imglayer.Initialize(mostCurrent.activityBA, "ImgLayer");
            mostCurrent._imgframe.AddView(mostCurrent._imglayer.getObject(), 0, 0,
                    mostCurrent._imgframe.getWidth(), mostCurrent._imgframe.getHeight());
            // random query parameter bypasses cached copies of the layer image
            mostCurrent._glide.Load2(mostCurrent.activityBA,
                            mycod._get_domainnamebackonline(mostCurrent.activityBA) + "/layer/" + _picname1.PicLayer
                                    + "?s=" + BA.NumberToString(Common.Rnd(1111, 9999)))
                    .Apply(mostCurrent._glide.getRequestOptions().FitCenter())
                    .Into(mostCurrent._imglayer);
        }
        // The font box is also filled here: fonten when the app language is "en", fontfa1
        // otherwise.
        _createaction();
        if (mycod._getapplanguage(mostCurrent.activityBA).equals("en")) {
            _createfont("fonten");
        } else {
            _createfont("fontfa1");
        }
        // scr is the layout height in dip. For example, 1920 px at scale 3 gives 640, which falls
        // in the 400–720 band and gives a 50-dip banner. Screens whose activity size is 6.5 or
        // more always get 90 dip.
        double layoutHeight = Common.GetDeviceLayoutValues(mostCurrent.activityBA).Height;
        double layoutScale = Common.GetDeviceLayoutValues(mostCurrent.activityBA).Scale;
        float scr = (float) (layoutHeight / layoutScale);
        if (mycod._activitysize(mostCurrent.activityBA, mostCurrent._activity) < 6.5) {
            if (scr <= 400.0F) {
                _heights = Common.DipToCurrent(32);
            } else if (scr > 400.0F && scr <= 720.0F) {
                _heights = Common.DipToCurrent(50);
            } else if (scr > 720.0F) {
                _heights = Common.DipToCurrent(90);
            }
        } else {
            _heights = Common.DipToCurrent(90);
        }
        // The banner and the fallback panel get the same rectangle along the bottom edge. The
        // panel is raised 50 dip in elevation, so when it is shown it covers the banner.
        mostCurrent._bannerad.Initialize2(mostCurrent.activityBA, "BannerAd",
                mycod._getadmobbaner(mostCurrent.activityBA), AdViewWrapper.SIZE_SMART_BANNER);
        mostCurrent._activity.AddView(mostCurrent._bannerad.getObject(), Common.DipToCurrent(0),
                Common.PerYToCurrent(100.0F, mostCurrent.activityBA) - _heights,
                Common.PerXToCurrent(100.0F, mostCurrent.activityBA), _heights);
        mostCurrent._pn_ads.Initialize(mostCurrent.activityBA, "Pn_Ads");
        mostCurrent._activity.AddView(mostCurrent._pn_ads.getObject(), Common.DipToCurrent(0),
                Common.PerYToCurrent(100.0F, mostCurrent.activityBA) - _heights,
                Common.PerXToCurrent(100.0F, mostCurrent.activityBA), _heights);
        mostCurrent._pn_ads.setColor(Colors.ARGB(230, 255, 255, 255));
        mostCurrent._pn_ads.setVisible(false);
        mostCurrent._ac.SetElevation(mostCurrent._pn_ads.getObject(), Common.DipToCurrent(50));
        // Tag "1" means the fallback banner has not been built yet. The first failed banner load
        // builds it and changes the tag to "0".
        mostCurrent._pn_ads.setTag("1");
        mostCurrent._timer.Initialize(processBA, "Timer", 100L);
        // The interstitial is requested now so it can be ready when the screenshot routine offers
        // it at the end.
        mostCurrent._iad.Initialize(mostCurrent.activityBA, "iad", mycod._getadmobbanerfull(mostCurrent.activityBA));
        mostCurrent._iad.LoadAd(mostCurrent.activityBA);
        return "";
    }

    public static boolean _activity_keypress(int keyCode) throws Exception {
        // back key closes the open font box
        if (keyCode == KeyEvent.KEYCODE_BACK && mostCurrent._ptoolsbox.getVisible()) {
            mostCurrent._ptoolsbox.setVisible(false);
            return true;
        }
        return false;
    }

    public static String _activity_pause(boolean userClosed) throws Exception {
        mostCurrent._timer.setEnabled(false);
        return "";
    }

    /**
     * The second ad library is set up again on every resume, with logging on.
     */
    public static String _activity_resume() throws Exception {
        Adivery.Initialize(mostCurrent.activityBA, main._adivery_token);
        Adivery.SetLoggingEnabled(mostCurrent.activityBA, true);
        return "";
    }

    public static String _animhelp_animationend() throws Exception {
        // Runs when the drag hint animation ends; only the hand icon is hidden, and the name label
        // stays.
        mostCurrent._iconhelp.setVisible(false);
        return "";
    }

    public static String[] _assetslistfiles(String folderName) throws Exception {
        // Calls getAssets().list(folderName) through JavaObject and returns the names of the
        // entries in that asset folder.
        JavaObject jo = new JavaObject();
        return (String[]) ((JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(),
                jo.InitializeContext(processBA).RunMethod("getAssets", (Object[]) Common.Null)))
                .RunMethod("list", new Object[] {folderName});
    }

    public static String _bannerad_adscreendismissed() throws Exception {
        Common.LogImpl("212582913", "screen dismissed", 0);
        return "";
    }

    public static String _bannerad_failedtoreceivead(String errorCode) throws Exception {
        // Each failure requests a new banner and shows the fallback panel. The second banner and
        // its corner badge are added only on the first failure, and only when main._addmods equals
        // "adivery"; later failures just show the panel.
        Common.LogImpl("211796481", "failed: " + errorCode, 0);
        mostCurrent._bannerad.LoadAd();
        if (mostCurrent._pn_ads.getTag().equals("0")) {
            mostCurrent._pn_ads.setVisible(true);
        } else {
            mostCurrent._pn_ads.setVisible(true);
            mostCurrent._pn_ads.setTag("0");
            if (main._addmods.equals("adivery")) {
                mostCurrent._banner.Initialize2(mostCurrent.activityBA, "MyBanner", main._adivery_baner,
                        AdiveryBannerAd.SMART_BANNER);
                mostCurrent._pn_ads.AddView(mostCurrent._banner.getObject(), 0, 0,
                        Common.PerXToCurrent(100.0F, mostCurrent.activityBA), _heights);
                ImageViewWrapper badge = new ImageViewWrapper();
                badge.Initialize(mostCurrent.activityBA, "");
                mostCurrent._pn_ads.AddView(badge.getObject(), 0, 0,
                        Common.PerXToCurrent(6.0F, mostCurrent.activityBA),
                        Common.PerXToCurrent(6.0F, mostCurrent.activityBA));
                badge.SetBackgroundImageNew(Common.LoadBitmapSample(File.getDirAssets(), "badge.png",
                        badge.getWidth(), badge.getHeight()).getObject());
                badge.setGravity(Gravity.FILL);
            }
        }
        return "";
    }

    public static String _bannerad_receivead() throws Exception {
        // A received banner hides the fallback panel again.
        Common.LogImpl("212517377", "received", 0);
        mostCurrent._pn_ads.setVisible(false);
        mostCurrent._bannerad.setVisible(true);
        return "";
    }

    public static String _btcolor_click() throws Exception {
        // Makes the next color choice apply to the first name.
        _col1 = 0;
        _cretatecolorselect();
        return "";
    }

    public static String _btcolor1_click() throws Exception {
        // Makes the next color choice apply to the second name.
        _col1 = 1;
        _cretatecolorselect();
        return "";
    }

    public static String _btfont_click() throws Exception {
        // Shows or hides the font box.
        mostCurrent._ptoolsbox.setVisible(Common.Not(mostCurrent._ptoolsbox.getVisible()));
        return "";
    }

    public static String _btset_click() throws Exception {
        // Save without sharing. Both storage permissions must already be granted. Otherwise a
        // message is shown and the permissions are requested, and because the permission-result
        // handler does nothing, the user has to tap again after granting.
        _share = false;
        if (starter._rp.Check("android.permission.READ_EXTERNAL_STORAGE")
                && starter._rp.Check("android.permission.WRITE_EXTERNAL_STORAGE")) {
            File.MakeDir(File.getDirRootExternal(), "belrivan/profile");
            _screenshoot();
        } else {
            Common.Msgbox(BA.ObjectToCharSequence("\u0644\u0637\u0641\u0627 \u0628\u0647 \u067e\u0631\u0648\u0641\u0627\u06cc\u0644 \u0633\u0627\u0632 \u0627\u062c\u0627\u0632\u0647 \u062f\u0633\u062a\u0631\u0633\u06cc \u0628\u0647 \u06af\u0627\u0644\u0631\u06cc \u0631\u0627 \u0628\u062f\u0647\u06cc\u062f."),
                    BA.ObjectToCharSequence(""), mostCurrent.activityBA);
            starter._rp.CheckAndRequest(processBA, "android.permission.READ_EXTERNAL_STORAGE");
            starter._rp.CheckAndRequest(processBA, "android.permission.WRITE_EXTERNAL_STORAGE");
        }
        return "";
    }

    public static int _colorfromhexstring(String hex) throws Exception {
        // Uses android.graphics.Color.parseColor, which accepts "#RRGGBB" or "#AARRGGBB" (and a
        // few color names) and throws IllegalArgumentException for anything else.
        JavaObject oColor = new JavaObject();
        oColor.InitializeStatic("android.graphics.Color");
        return (int) BA.ObjectToNumber(oColor.RunMethod("parseColor", new Object[] {hex}));
    }

    public static String _createaction() throws Exception {
        // The two sliders sit 40% of the width from the left and are 40% wide (100 − 20 − 40) and
        // 10% high. On a 1080-px screen that is left 432, width 432, height 108. The first sits 2%
        // below the frame, and the second 1% below the first.
        mostCurrent._seekbarsize.Initialize(mostCurrent.activityBA, "SeekBarSize");
        mostCurrent._activity.AddView(mostCurrent._seekbarsize.getObject(),
                Common.PerXToCurrent(40.0F, mostCurrent.activityBA),
                Common.PerXToCurrent(2.0F, mostCurrent.activityBA)
                        + mycod._getbotoom(mostCurrent.activityBA,
                                (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                                        (View) mostCurrent._imgframe.getObject())),
                Common.PerXToCurrent(100.0F, mostCurrent.activityBA)
                        - Common.PerXToCurrent(20.0F, mostCurrent.activityBA)
                        - Common.PerXToCurrent(40.0F, mostCurrent.activityBA),
                Common.PerXToCurrent(10.0F, mostCurrent.activityBA));
        // Range 0–20 starting at 10, so the middle position is the unscaled size; see the slider
        // handlers.
        mostCurrent._seekbarsize.setMax(20);
        mostCurrent._seekbarsize.setValue(10);
        mostCurrent._seekbarsize2.Initialize(mostCurrent.activityBA, "SeekBarSize2");
        mostCurrent._activity.AddView(mostCurrent._seekbarsize2.getObject(),
                Common.PerXToCurrent(40.0F, mostCurrent.activityBA),
                mycod._getbotoom(mostCurrent.activityBA,
                        (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                                (View) mostCurrent._seekbarsize.getObject()))
                        + Common.PerXToCurrent(1.0F, mostCurrent.activityBA),
                Common.PerXToCurrent(100.0F, mostCurrent.activityBA)
                        - Common.PerXToCurrent(20.0F, mostCurrent.activityBA)
                        - Common.PerXToCurrent(40.0F, mostCurrent.activityBA),
                Common.PerXToCurrent(10.0F, mostCurrent.activityBA));
        mostCurrent._seekbarsize2.setMax(20);
        mostCurrent._seekbarsize2.setValue(10);

        // Caption for the first slider. It fills the gap from the slider's right edge to the
        // screen edge, about the last 20% of the width. Its height is 43% of the width divided by
        // the same divisor the save, share and position buttons use.
        LabelWrapper lb1 = new LabelWrapper();
        lb1.Initialize(mostCurrent.activityBA, "");
        mostCurrent._activity.AddView(lb1.getObject(),
                mycod._getright(mostCurrent.activityBA,
                        (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                                (View) mostCurrent._seekbarsize.getObject())),
                mostCurrent._seekbarsize.getTop(),
                Common.PerXToCurrent(100.0F, mostCurrent.activityBA)
                        - mycod._getright(mostCurrent.activityBA,
                                (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                                        (View) mostCurrent._seekbarsize.getObject())),
                (int) ((double) (Common.PerXToCurrent(50.0F, mostCurrent.activityBA)
                        - Common.PerXToCurrent(7.0F, mostCurrent.activityBA)) / 4.8387));
        mycod._setlabel(mostCurrent.activityBA, lb1, Bit.Or(Gravity.CENTER_HORIZONTAL, Gravity.CENTER_VERTICAL),
                mycod._tfontmedium(mostCurrent.activityBA), (float) (mycod._getsize(mostCurrent.activityBA) * 1.2),
                Colors.Black);
        lb1.setText(BA.ObjectToCharSequence("\u0627\u0646\u062f\u0627\u0632\u0647 \u0645\u062a\u0646 1"));

        LabelWrapper lb2 = new LabelWrapper();
        lb2.Initialize(mostCurrent.activityBA, "");
        mostCurrent._activity.AddView(lb2.getObject(),
                mycod._getright(mostCurrent.activityBA,
                        (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                                (View) mostCurrent._seekbarsize2.getObject())),
                mostCurrent._seekbarsize2.getTop(),
                Common.PerXToCurrent(100.0F, mostCurrent.activityBA)
                        - mycod._getright(mostCurrent.activityBA,
                                (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                                        (View) mostCurrent._seekbarsize2.getObject())),
                (int) ((double) (Common.PerXToCurrent(50.0F, mostCurrent.activityBA)
                        - Common.PerXToCurrent(7.0F, mostCurrent.activityBA)) / 4.8387));
        mycod._setlabel(mostCurrent.activityBA, lb2, Bit.Or(Gravity.CENTER_HORIZONTAL, Gravity.CENTER_VERTICAL),
                mycod._tfontmedium(mostCurrent.activityBA), (float) (mycod._getsize(mostCurrent.activityBA) * 1.2),
                Colors.Black);
        lb2.setText(BA.ObjectToCharSequence("\u0627\u0646\u062f\u0627\u0632\u0647 \u0645\u062a\u0646 2"));

        // Font button in the left column, 2% under the frame. Its caption depends on the app
        // language: "en", "ar", or the default text.
        LabelWrapper btfont = new LabelWrapper();
        btfont.Initialize(mostCurrent.activityBA, "BtFont");
        mostCurrent._activity.AddView(btfont.getObject(),
                Common.PerXToCurrent(5.0F, mostCurrent.activityBA),
                mycod._getbotoom(mostCurrent.activityBA,
                        (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                                (View) mostCurrent._imgframe.getObject()))
                        + Common.PerXToCurrent(2.0F, mostCurrent.activityBA),
                Common.PerXToCurrent(35.0F, mostCurrent.activityBA),
                Common.PerXToCurrent(9.0F, mostCurrent.activityBA));
        btfont.SetBackgroundImageNew(Common.LoadBitmapSample(File.getDirAssets(), "button.png", btfont.getWidth(),
                btfont.getHeight()).getObject());
        mycod._setlabel(mostCurrent.activityBA, btfont, Bit.Or(Gravity.CENTER_HORIZONTAL, Gravity.CENTER_VERTICAL),
                mycod._tfontmedium(mostCurrent.activityBA), (float) (mycod._getsize(mostCurrent.activityBA) * 1.2),
                Colors.White);
        if (mycod._getapplanguage(mostCurrent.activityBA).equals("en")) {
            btfont.setText(BA.ObjectToCharSequence("Font selection"));
        } else if (mycod._getapplanguage(mostCurrent.activityBA).equals("ar")) {
            btfont.setText(BA.ObjectToCharSequence("\u0627\u062e\u062a\u064a\u0627\u0631 \u0627\u0644\u062e\u0637"));
        } else {
            btfont.setText(BA.ObjectToCharSequence("\u270f \u0627\u0646\u062a\u062e\u0627\u0628 \u0641\u0648\u0646\u062a"));
        }

        // The two color buttons share one row under the font button, each 16.5% wide. BtColor1
        // sits at 5% and BtColor sits 2% to the right of it.
        LabelWrapper btcolor1 = new LabelWrapper();
        btcolor1.Initialize(mostCurrent.activityBA, "BtColor1");
        mostCurrent._activity.AddView(btcolor1.getObject(),
                Common.PerXToCurrent(5.0F, mostCurrent.activityBA),
                mycod._getbotoom(mostCurrent.activityBA,
                        (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                                (View) btfont.getObject()))
                        + Common.PerXToCurrent(3.0F, mostCurrent.activityBA),
                Common.PerXToCurrent(16.5F, mostCurrent.activityBA),
                Common.PerXToCurrent(9.0F, mostCurrent.activityBA));
        btcolor1.SetBackgroundImageNew(Common.LoadBitmapSample(File.getDirAssets(), "button.png", btcolor1.getWidth(),
                btcolor1.getHeight()).getObject());
        mycod._setlabel(mostCurrent.activityBA, btcolor1, Bit.Or(Gravity.CENTER_HORIZONTAL, Gravity.CENTER_VERTICAL),
                mycod._tfontbold(mostCurrent.activityBA), (float) (mycod._getsize(mostCurrent.activityBA) * 1.1),
                Colors.White);
        btcolor1.setText(BA.ObjectToCharSequence("\ud83c\udfa8 \u0631\u0646\u06af 2"));

        LabelWrapper btcolor = new LabelWrapper();
        btcolor.Initialize(mostCurrent.activityBA, "BtColor");
        mostCurrent._activity.AddView(btcolor.getObject(),
                mycod._getright(mostCurrent.activityBA,
                        (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                                (View) btcolor1.getObject()))
                        + Common.PerXToCurrent(2.0F, mostCurrent.activityBA),
                mycod._getbotoom(mostCurrent.activityBA,
                        (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                                (View) btfont.getObject()))
                        + Common.PerXToCurrent(3.0F, mostCurrent.activityBA),
                Common.PerXToCurrent(16.5F, mostCurrent.activityBA),
                Common.PerXToCurrent(9.0F, mostCurrent.activityBA));
        btcolor.SetBackgroundImageNew(Common.LoadBitmapSample(File.getDirAssets(), "button.png", btcolor.getWidth(),
                btcolor.getHeight()).getObject());
        mycod._setlabel(mostCurrent.activityBA, btcolor, Bit.Or(Gravity.CENTER_HORIZONTAL, Gravity.CENTER_VERTICAL),
                mycod._tfontbold(mostCurrent.activityBA), (float) (mycod._getsize(mostCurrent.activityBA) * 1.1),
                Colors.White);
        btcolor.setText(BA.ObjectToCharSequence("\ud83c\udfa8 \u0631\u0646\u06af 1"));

        // Save and share sit side by side, starting at 5% and 52%, each 43% wide, under the color
        // row.
        LabelWrapper btset = new LabelWrapper();
        btset.Initialize(mostCurrent.activityBA, "BtSet");
        mostCurrent._activity.AddView(btset.getObject(),
                Common.PerXToCurrent(5.0F, mostCurrent.activityBA),
                mycod._getbotoom(mostCurrent.activityBA,
                        (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                                (View) btcolor.getObject()))
                        + Common.PerXToCurrent(3.0F, mostCurrent.activityBA),
                Common.PerXToCurrent(50.0F, mostCurrent.activityBA)
                        - Common.PerXToCurrent(7.0F, mostCurrent.activityBA),
                (int) ((double) (Common.PerXToCurrent(50.0F, mostCurrent.activityBA)
                        - Common.PerXToCurrent(7.0F, mostCurrent.activityBA)) / 4.8387));
        btset.SetBackgroundImageNew(Common.LoadBitmapSample(File.getDirAssets(), "button.png", btset.getWidth(),
                btset.getHeight()).getObject());
        mycod._setlabel(mostCurrent.activityBA, btset, Bit.Or(Gravity.CENTER_HORIZONTAL, Gravity.CENTER_VERTICAL),
                mycod._tfontmedium(mostCurrent.activityBA), (float) (mycod._getsize(mostCurrent.activityBA) * 1.3),
                Colors.White);
        btset.setText(BA.ObjectToCharSequence("\ud83d\udcbe \u0630\u062e\u06cc\u0631\u0647 \u062f\u0631 \u06af\u0627\u0644\u0631\u06cc"));

        LabelWrapper sharepic = new LabelWrapper();
        sharepic.Initialize(mostCurrent.activityBA, "SharePic");
        mostCurrent._activity.AddView(sharepic.getObject(),
                Common.PerXToCurrent(52.0F, mostCurrent.activityBA),
                mycod._getbotoom(mostCurrent.activityBA,
                        (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                                (View) btcolor.getObject()))
                        + Common.PerXToCurrent(3.0F, mostCurrent.activityBA),
                Common.PerXToCurrent(50.0F, mostCurrent.activityBA)
                        - Common.PerXToCurrent(7.0F, mostCurrent.activityBA),
                (int) ((double) (Common.PerXToCurrent(50.0F, mostCurrent.activityBA)
                        - Common.PerXToCurrent(7.0F, mostCurrent.activityBA)) / 4.8387));
        // The share button takes its background size from the save button, which has the same
        // dimensions.
        sharepic.SetBackgroundImageNew(Common.LoadBitmapSample(File.getDirAssets(), "button.png", btset.getWidth(),
                btset.getHeight()).getObject());
        sharepic.setText(BA.ObjectToCharSequence("\ud83d\udcce \u0627\u0634\u062a\u0631\u0627\u06a9 \u06af\u0630\u0627\u0631\u06cc \u0639\u06a9\u0633"));
        mycod._setlabel(mostCurrent.activityBA, sharepic, Bit.Or(Gravity.CENTER_HORIZONTAL, Gravity.CENTER_VERTICAL),
                mycod._tfontmedium(mostCurrent.activityBA), (float) (mycod._getsize(mostCurrent.activityBA) * 1.3),
                Colors.White);

        // Position upload button under the share button. It is created hidden, and nothing shown
        // here makes it visible.
        LabelWrapper setposition = new LabelWrapper();
        setposition.Initialize(mostCurrent.activityBA, "SetPosition");
        mostCurrent._activity.AddView(setposition.getObject(),
                Common.PerXToCurrent(52.0F, mostCurrent.activityBA),
                mycod._getbotoom(mostCurrent.activityBA,
                        (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                                (View) sharepic.getObject()))
                        + Common.PerXToCurrent(2.0F, mostCurrent.activityBA),
                Common.PerXToCurrent(50.0F, mostCurrent.activityBA)
                        - Common.PerXToCurrent(7.0F, mostCurrent.activityBA),
                (int) ((double) (Common.PerXToCurrent(50.0F, mostCurrent.activityBA)
                        - Common.PerXToCurrent(7.0F, mostCurrent.activityBA)) / 4.8387));
        setposition.SetBackgroundImageNew(Common.LoadBitmapSample(File.getDirAssets(), "button.png", btset.getWidth(),
                btset.getHeight()).getObject());
        setposition.setText(BA.ObjectToCharSequence("\u062a\u0646\u0638\u06cc\u0645 \u0645\u06a9\u0627\u0646"));
        mycod._setlabel(mostCurrent.activityBA, setposition, Bit.Or(Gravity.CENTER_HORIZONTAL, Gravity.CENTER_VERTICAL),
                mycod._tfontmedium(mostCurrent.activityBA), (float) (mycod._getsize(mostCurrent.activityBA) * 1.5),
                Colors.White);
        setposition.setVisible(false);

        // Single-name templates hide the second slider, its caption and the second color button.
        // The remaining color button is then widened to the font button's 35% and given its own
        // caption.
        if (_picname1.NameCount == 1) {
            mostCurrent._seekbarsize2.setVisible(false);
            lb2.setVisible(false);
            btcolor1.setVisible(false);
            btcolor.setLeft(Common.PerXToCurrent(5.0F, mostCurrent.activityBA));
            btcolor.setWidth(Common.PerXToCurrent(35.0F, mostCurrent.activityBA));
            btcolor.setText(BA.ObjectToCharSequence("\ud83c\udfa8 \u0631\u0646\u06af \u0645\u062a\u0646"));
        }
        mostCurrent._ptoolsbox.Initialize(mostCurrent.activityBA, "PToolsBox");
        // The font box is first placed at the bottom, 40% of the width high. _createfont later
        // moves it under the title and makes it taller.
        mostCurrent._activity.AddView(mostCurrent._ptoolsbox.getObject(),
                Common.PerXToCurrent(0.0F, mostCurrent.activityBA),
                Common.PerYToCurrent(100.0F, mostCurrent.activityBA)
                        - Common.PerXToCurrent(40.0F, mostCurrent.activityBA),
                Common.PerXToCurrent(100.0F, mostCurrent.activityBA)
                        - Common.PerXToCurrent(0.0F, mostCurrent.activityBA),
                Common.PerXToCurrent(40.0F, mostCurrent.activityBA));
        ColorDrawable clrdr = new ColorDrawable();
        // Plain white background with zero corner radius and zero border width.
        clrdr.Initialize2(Colors.White, Common.PerXToCurrent(0.0F, mostCurrent.activityBA),
                Common.PerXToCurrent(0.0F, mostCurrent.activityBA), -9803158);
        mostCurrent._ptoolsbox.setBackground(clrdr.getObject());
        mostCurrent._ptoolsbox.setElevation(Common.DipToCurrent(0));
        mostCurrent._ptoolsbox.setVisible(false);
        if (mycod._getapplanguage(mostCurrent.activityBA).equals("en")) {
            _createfont("fonten");
        } else {
            _createfont("fontfa1");
        }
        return "";
    }

    public static Object _createfileprovideruri(String dir, String fileName) throws Exception {
        // The returned content Uri lets the share target read the PNG. getUriForFile throws unless
        // a provider with authority "<package>.provider" is declared and its paths cover the
        // directory.
        JavaObject jo = new JavaObject();
        JavaObject context = new JavaObject();
        context.InitializeContext(processBA);
        jo.InitializeStatic("androidx.core.content.FileProvider");
        JavaObject file = new JavaObject();
        file.InitializeNewInstance("java.io.File", new Object[] {dir, fileName});
        return jo.RunMethod("getUriForFile", new Object[] {context.getObject(),
                B4AApplication.getPackageName() + ".provider", file.getObject()});
    }

    /**
     * Any earlier list is removed first. If the font folder does not exist yet, the zipped fonts
     * are copied from the assets into it and unpacked asynchronously, and _unzip1_finish then
     * builds the list. If it exists, the list is built here at once.
     */
    public static String _createfont(String fname) throws Exception {
        mostCurrent._ptoolsbox.RemoveAllViews();
        if (!File.IsDirectory(File.getDirInternal(), fname)) {
            // fonts are shipped zipped in the assets and unpacked on first use
            File.MakeDir(File.getDirInternal(), fname);
            // The zip is copied into the new folder itself. _unzip1_finish deletes it from there
            // once unpacking ends.
            File.Copy(File.getDirAssets(), fname + ".zip", File.getDirInternal() + "/" + fname, fname + ".zip");
            sd_ziplibrary unzip1 = new sd_ziplibrary();
            unzip1._initialize(processBA, getObject(), "UnZip1");
            mostCurrent._tagfont = new Object[] {fname, ""};
            unzip1._v5(File.Combine(File.getDirInternal() + "/" + fname, fname + ".zip"),
                    File.Combine(File.getDirInternal(), fname));
        } else {
            // The box is moved up to just under the title and made as tall as the screen width.
            mostCurrent._ptoolsbox.setTop(mycod._getbotoom(mostCurrent.activityBA,
                    (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                            (View) mostCurrent._lbttitr.getObject())));
            mostCurrent._ptoolsbox.setHeight(Common.PerXToCurrent(100.0F, mostCurrent.activityBA));
            mostCurrent._listfont.Initialize();
            mostCurrent._listfont = File.ListFiles(File.getDirInternal() + "/" + fname);
            mostCurrent._listfont.Sort(true);
            Common.LogImpl("212714006", "sss=" + BA.NumberToString(mostCurrent._listfont.getSize()), 0);
            _fontfolder = fname;
            Hitex_LayoutView lvfont = new Hitex_LayoutView();
            // The "LvFont" prefix connects the list to the _lvfont_* handlers for item count, row
            // creation and binding.
            lvfont.Initializer(mostCurrent.activityBA, "LvFont").ListView().Build();
            mostCurrent._ptoolsbox.AddView(lvfont.getObject(), 0, 0,
                    Common.PerXToCurrent(100.0F, mostCurrent.activityBA),
                    mostCurrent._ptoolsbox.getHeight());
            lvfont.Show();
            AnimationWrapper c = new AnimationWrapper();
            // The box slides up from a full screen height below its place, over 500 ms.
            c.InitializeTranslate(mostCurrent.activityBA, "", 0.0F,
                    Common.PerYToCurrent(100.0F, mostCurrent.activityBA), 0.0F, 0.0F);
            c.setDuration(500L);
            c.Start(mostCurrent._ptoolsbox.getObject());
        }
        return "";
    }

    public static String _createname1() throws Exception {
        // All four values are percentages of the frame width, top and height included, which works
        // because the frame is square. With width 1000 and Left 10, top 60, wid 80, hig 15, the
        // label sits at (100, 600) and is 800 × 150.
        int l = (int) (mostCurrent._imgframe.getWidth() * _picname1.Left / 100.0);
        int t = (int) (mostCurrent._imgframe.getWidth() * _picname1.top / 100.0);
        int w = (int) (mostCurrent._imgframe.getWidth() * _picname1.wid / 100.0);
        int h = (int) (mostCurrent._imgframe.getWidth() * _picname1.hig / 100.0);
        // Gravity codes: 1 top-right, 2 top-left, 3 bottom-center, 4 bottom-left, 5 bottom-right,
        // 6 centered. 0 or any other value keeps top-center.
        Object gr = Bit.Or(Gravity.TOP, Gravity.CENTER_HORIZONTAL);
        if (_picname1.Gravity1 == 1) {
            gr = Bit.Or(Gravity.TOP, Gravity.RIGHT);
        }
        if (_picname1.Gravity1 == 2) {
            gr = Bit.Or(Gravity.TOP, Gravity.LEFT);
        }
        if (_picname1.Gravity1 == 3) {
            gr = Bit.Or(Gravity.BOTTOM, Gravity.CENTER_HORIZONTAL);
        }
        if (_picname1.Gravity1 == 4) {
            gr = Bit.Or(Gravity.BOTTOM, Gravity.LEFT);
        }
        if (_picname1.Gravity1 == 5) {
            gr = Bit.Or(Gravity.BOTTOM, Gravity.RIGHT);
        }
        if (_picname1.Gravity1 == 6) {
            gr = Bit.Or(Gravity.CENTER_HORIZONTAL, Gravity.CENTER_VERTICAL);
        }
        // Scales the template's FontSize by the device text size from mycod. This is the base size
        // the first slider works from.
        _fontsize1 = mycod._getsize(mostCurrent.activityBA) * _picname1.FontSize;
        // The typeface and its file name are stored so the slider handlers measure with the same
        // font the label shows.
        mostCurrent._orginaltyp[0] = (TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(),
                TypefaceWrapper.LoadFromAssets(_picname1.FontName));
        _fontstr[0] = _picname1.FontName;
        mostCurrent._lbname1.Initialize(mostCurrent.activityBA, "");
        mostCurrent._imgframe.AddView(mostCurrent._lbname1.getObject(), l, t, w, h);
        mycod._setlabel(mostCurrent.activityBA, mostCurrent._lbname1, (int) BA.ObjectToNumber(gr),
                mostCurrent._orginaltyp[0], _fontsize1, _colorfromhexstring(_picname1.Color));
        // When actlist._rak equals "test1", the label gets a translucent dark background that
        // shows its rectangle.
        if (actlist._rak.equals("test1")) {
            mostCurrent._lbname1.setColor(Colors.ARGB(80, 0, 0, 0));
        }
        // the name is framed by transparent padding characters
        RichStringBuilder.RichString rs = new RichStringBuilder.RichString();
        // The padding characters between the {Colhid} markers are colored fully transparent below,
        // so they take up space without being seen. The name between the {Col} markers gets the template color.
        rs.Initialize(BA.ObjectToCharSequence("{Colhid}\u0622 {Colhid}{Col}" + _nameon
                + "{Col}{Colhid} \u0622{Colhid}"));
        rs.Color2(Colors.ARGB(0, 255, 255, 255), "{Colhid}");
        rs.Color2(_colorfromhexstring(_picname1.Color), "{Col}");
        rs.Style2(1, "{BI}");
        mostCurrent._lbname1.setText(BA.ObjectToCharSequence(rs.getObject()));
        // Text size is then set to fill the label height; the template size set above is only the
        // starting style.
        _fittolabelsize(mostCurrent._lbname1);
        mostCurrent._lbtag = mostCurrent._lbname1;
        // The hand icon is 15% of the width square. Its left edge is 7% of the width left of the
        // label's center and its top is at the label's vertical center.
        mostCurrent._iconhelp.Initialize(mostCurrent.activityBA, "");
        mostCurrent._imgframe.AddView(mostCurrent._iconhelp.getObject(),
                (int) (mostCurrent._lbname1.getLeft() + mostCurrent._lbname1.getWidth() / 2.0
                        - Common.PerXToCurrent(7.0F, mostCurrent.activityBA)),
                (int) (mostCurrent._lbname1.getTop() + mostCurrent._lbname1.getHeight() / 2.0),
                Common.PerXToCurrent(15.0F, mostCurrent.activityBA),
                Common.PerXToCurrent(15.0F, mostCurrent.activityBA));
        mostCurrent._iconhelp.SetBackgroundImageNew(Common.LoadBitmapSample(File.getDirAssets(), "click.png",
                mostCurrent._iconhelp.getWidth(), mostCurrent._iconhelp.getHeight()).getObject());
        // Moves 20% of the width to the right in 1 s. Repeat count 3 with repeat mode 2 (reverse)
        // gives four runs there and back. The same animation is started on both the icon and the
        // label.
        mostCurrent._animhelp.InitializeTranslate(mostCurrent.activityBA, "animHelp", 0.0F, 0.0F,
                Common.PerXToCurrent(20.0F, mostCurrent.activityBA), 0.0F);
        mostCurrent._animhelp.setDuration(1000L);
        mostCurrent._animhelp.setRepeatCount(3);
        mostCurrent._animhelp.setRepeatMode(2);
        mostCurrent._animhelp.Start(mostCurrent._iconhelp.getObject());
        mostCurrent._animhelp.Start(mostCurrent._lbname1.getObject());
        return "";
    }

    public static String _createname2() throws Exception {
        // Same steps as _createname1, using the second template's fields. No hint icon is added
        // for this label.
        int l = (int) (mostCurrent._imgframe.getWidth() * _picname2.Left1 / 100.0);
        int t = (int) (mostCurrent._imgframe.getWidth() * _picname2.top1 / 100.0);
        int w = (int) (mostCurrent._imgframe.getWidth() * _picname2.wid1 / 100.0);
        int h = (int) (mostCurrent._imgframe.getWidth() * _picname2.hig1 / 100.0);
        Object gr = Bit.Or(Gravity.TOP, Gravity.CENTER_HORIZONTAL);
        if (_picname2.Gravity2 == 1) {
            gr = Bit.Or(Gravity.TOP, Gravity.RIGHT);
        }
        if (_picname2.Gravity2 == 2) {
            gr = Bit.Or(Gravity.TOP, Gravity.LEFT);
        }
        if (_picname2.Gravity2 == 3) {
            gr = Bit.Or(Gravity.BOTTOM, Gravity.CENTER_HORIZONTAL);
        }
        if (_picname2.Gravity2 == 4) {
            gr = Bit.Or(Gravity.BOTTOM, Gravity.LEFT);
        }
        if (_picname2.Gravity2 == 5) {
            gr = Bit.Or(Gravity.BOTTOM, Gravity.RIGHT);
        }
        if (_picname2.Gravity2 == 6) {
            gr = Bit.Or(Gravity.CENTER_HORIZONTAL, Gravity.CENTER_VERTICAL);
        }
        _fontsize2 = mycod._getsize(mostCurrent.activityBA) * _picname2.FontSize1;
        mostCurrent._orginaltyp[1] = (TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(),
                TypefaceWrapper.LoadFromAssets(_picname2.FontName1));
        _fontstr[1] = _picname2.FontName1;
        mostCurrent._lbname2.Initialize(mostCurrent.activityBA, "");
        mostCurrent._imgframe.AddView(mostCurrent._lbname2.getObject(), l, t, w, h);
        mycod._setlabel(mostCurrent.activityBA, mostCurrent._lbname2, (int) BA.ObjectToNumber(gr),
                mostCurrent._orginaltyp[1], _fontsize2, _colorfromhexstring(_picname2.Color1));
        // Under "test1" the second label gets a lighter debug background (alpha 50, against 80 for
        // the first).
        if (actlist._rak.equals("test1")) {
            mostCurrent._lbname2.setColor(Colors.ARGB(50, 0, 0, 0));
        }
        RichStringBuilder.RichString rs = new RichStringBuilder.RichString();
        rs.Initialize(BA.ObjectToCharSequence("{Colhid}\u0622 {Colhid}{Col}" + _nametow
                + "{Col}{Colhid} \u0622{Colhid}"));
        rs.Color2(Colors.ARGB(0, 255, 255, 255), "{Colhid}");
        rs.Color2(_colorfromhexstring(_picname2.Color1), "{Col}");
        rs.Style2(1, "{BI}");
        mostCurrent._lbname2.setText(BA.ObjectToCharSequence(rs.getObject()));
        _fittolabelsize(mostCurrent._lbname2);
        return "";
    }

    public static String _createtoolbar() throws Exception {
        // A strip 0.1% of the screen width high, colored with the theme's colorPrimaryDark.
        mostCurrent._pnltoolbar.Initialize(mostCurrent.activityBA, "PnlToolbar");
        mostCurrent._activity.AddView(mostCurrent._pnltoolbar.getObject(), 0, 0,
                Common.PerXToCurrent(100.0F, mostCurrent.activityBA),
                Common.PerXToCurrent(0.1F, mostCurrent.activityBA));
        mostCurrent._pnltoolbar.setElevation(Common.DipToCurrent(2));
        mostCurrent._pnltoolbar.setColor(mostCurrent._ac.GetThemeAttribute(mostCurrent.activityBA,
                "colorPrimaryDark"));
        int h = mostCurrent._pnltoolbar.getHeight() - Common.PerXToCurrent(9.0F, mostCurrent.activityBA);
        LabelWrapper lblogo = new LabelWrapper();
        lblogo.Initialize(mostCurrent.activityBA, "SavePic");
        // The logo is h × 4.027 wide, centered on the screen's middle, 4.5% of the width from the
        // top of the toolbar.
        double logoWidth = h * 4.027;
        mostCurrent._pnltoolbar.AddView(lblogo.getObject(),
                (int) (Common.PerXToCurrent(50.0F, mostCurrent.activityBA) - logoWidth / 2.0),
                Common.PerXToCurrent(4.5F, mostCurrent.activityBA), (int) logoWidth, h);
        lblogo.SetBackgroundImageNew(Common.LoadBitmapSample(File.getDirAssets(), "logowids.png",
                lblogo.getWidth(), lblogo.getHeight()).getObject());
        lblogo.setGravity(Gravity.FILL);
        mostCurrent._lbttitr.Initialize(mostCurrent.activityBA, "");
        // Title row 0.3% under the toolbar and 10% of the width high. The frame, the font box and
        // the list are placed under its bottom edge.
        mostCurrent._activity.AddView(mostCurrent._lbttitr.getObject(),
                Common.PerXToCurrent(0.0F, mostCurrent.activityBA),
                mycod._getbotoom(mostCurrent.activityBA,
                        (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                                (View) mostCurrent._pnltoolbar.getObject()))
                        + Common.PerXToCurrent(0.3F, mostCurrent.activityBA),
                Common.PerXToCurrent(100.0F, mostCurrent.activityBA),
                Common.PerXToCurrent(10.0F, mostCurrent.activityBA));
        mycod._setlabel(mostCurrent.activityBA, mostCurrent._lbttitr,
                Bit.Or(Gravity.CENTER_VERTICAL, Gravity.CENTER_HORIZONTAL),
                mycod._tfontmedium(mostCurrent.activityBA), mycod._getsize(mostCurrent.activityBA), -13027015);
        mostCurrent._lbttitr.setText(BA.ObjectToCharSequence("\u0628\u0627 \u06a9\u0634\u06cc\u062f\u0646 \u0627\u0646\u06af\u0634\u062a \u0631\u0648\u06cc \u0627\u0633\u0645 \u0647\u0627 \u0645\u06cc\u062a\u0648\u0627\u0646\u06cc\u062f \u0622\u0646\u0647\u0627 \u0631\u0627 \u062c\u0627\u0628\u062c\u0627 \u06a9\u0646\u06cc\u062f"));
        mostCurrent._lbttitr.setColor(Colors.White);
        mostCurrent._ac.SetElevation(mostCurrent._lbttitr.getObject(), Common.DipToCurrent(2));
        return "";
    }

    public static String _cretatecolorselect() throws Exception {
        // The dialog's result arrives at _dialogmanager_colorselected, through the MDManager set
        // up with the "DialogManager" prefix in _activity_create.
        ColorChooserDialogBuilderWrapper builder = new ColorChooserDialogBuilderWrapper();
        builder.Initialize(mostCurrent.activityBA);
        builder.DynamicButtonColor(false);
        builder.DoneButtonRes("done");
        builder.CancelButtonRes("cancel");
        builder.BackButtonRes("back");
        builder.CustomButtonRes("custom");
        builder.Show();
        return "";
    }

    public static String _dialogmanager_colorselected(ColorChooserDialogWrapper dialog, int color) throws Exception {
        // Rebuilds the chosen label's rich string with the picked color. The padding stays
        // transparent, and the size is not refitted because the text is unchanged. Any exception
        // is logged and not rethrown.
        Common.LogImpl("214221313", BA.NumberToString(color), 0);
        try {
            if (_col1 == 0) {
                RichStringBuilder.RichString rs = new RichStringBuilder.RichString();
                rs.Initialize(BA.ObjectToCharSequence("{Colhid}\u0622 {Colhid}{Col}" + _nameon
                        + "{Col}{Colhid} \u0622{Colhid}"));
                rs.Color2(Colors.ARGB(0, 255, 255, 255), "{Colhid}");
                rs.Color2(color, "{Col}");
                rs.Style2(1, "{BI}");
                mostCurrent._lbname1.setText(BA.ObjectToCharSequence(rs.getObject()));
            } else {
                RichStringBuilder.RichString rs = new RichStringBuilder.RichString();
                rs.Initialize(BA.ObjectToCharSequence("{Colhid}\u0622 {Colhid}{Col}" + _nametow
                        + "{Col}{Colhid} \u0622{Colhid}"));
                rs.Color2(Colors.ARGB(0, 255, 255, 255), "{Colhid}");
                rs.Color2(color, "{Col}");
                rs.Style2(1, "{BI}");
                mostCurrent._lbname2.setText(BA.ObjectToCharSequence(rs.getObject()));
            }
        } catch (Exception e) {
            processBA.setLastException(e);
            Common.LogImpl("214221332", BA.ObjectToString(Common.LastException(mostCurrent.activityBA)), 0);
        }
        return "";
    }

    public static String _fittolabelsize(LabelWrapper label) throws Exception {
        // Tries sizes 1 to 1000 and stops at the first size whose measured text height equals the
        // label height. If the height is passed instead, it steps back one size. For a 150-px
        // label where size 41 measures 148 and 42 measures 153, the result is 41. Empty text is
        // left as it is.
        StringUtils su = new StringUtils();
        if (!label.getText().equals("")) {
            // grow the text size until the text fills the label height
            for (int size = 1; size <= 1000; size++) {
                label.setTextSize(size);
                if (su.MeasureMultilineTextHeight(label.getObject(), BA.ObjectToCharSequence(label.getText()))
                        == label.getHeight()) {
                    return "";
                }
                if (su.MeasureMultilineTextHeight(label.getObject(), BA.ObjectToCharSequence(label.getText()))
                        > label.getHeight()) {
                    label.setTextSize(size - 1);
                    return "";
                }
            }
            // Reached only when no size up to 1000 fills the label, leaving size 1000.
            return "";
        }
        return "";
    }

    public static String _globals() throws Exception {
        // Runs through the "globals" event for every new instance, before activity_create. It
        // gives fresh view wrappers and resets the screen state. The names and templates set in
        // _process_globals are not touched here.
        mostCurrent._imgframe = new PanelWrapper();
        mostCurrent._imglayer = new ImageViewWrapper();
        mostCurrent._lbname1 = new LabelWrapper();
        mostCurrent._lbname2 = new LabelWrapper();
        mostCurrent._lbtag = new LabelWrapper();
        mostCurrent._pnltoolbar = new PanelWrapper();
        mostCurrent._ac = new AppCompatBase();
        mostCurrent._lbttitr = new LabelWrapper();
        mostCurrent._glide = new Hitex_Glide();
        _namepic = "";
        _share = false;
        mostCurrent._bannerad = new AdViewWrapper();
        _heights = 0;
        mostCurrent._pn_ads = new PanelWrapper();
        _fontsize1 = 0.0F;
        _fontsize2 = 0.0F;
        mostCurrent._seekbarsize = new ACSeekBarWrapper();
        mostCurrent._seekbarsize2 = new ACSeekBarWrapper();
        mostCurrent._animhelp = new AnimationWrapper();
        mostCurrent._iconhelp = new LabelWrapper();
        mostCurrent._iconselected = new LabelWrapper();
        mostCurrent._timer = new Timer();
        _pos = 0;
        mostCurrent._iad = new AdViewWrapper.InterstitialAdWrapper();
        _namenumber = 1;
        _xs = 0.0F;
        _ys = 0.0F;
        _lbtop = 0.0F;
        _lbleft = 0.0F;
        mostCurrent._ptoolsbox = new PanelWrapper();
        mostCurrent._tagfont = new Object();
        mostCurrent._listfont = new List();
        _fontfolder = "";
        mostCurrent._mng = new MaterialDialogsActivity.MDManager();
        _col1 = 0;
        // Two slots (label 0 and label 1). Each starts as an empty wrapper and _fontstr starts
        // with empty strings, so the name comparisons in the slider handlers never see null.
        mostCurrent._orginaltyp = new TypefaceWrapper[2];
        for (int i = 0; i < mostCurrent._orginaltyp.length; i++) {
            mostCurrent._orginaltyp[i] = new TypefaceWrapper();
        }
        _fontstr = new String[2];
        Arrays.fill(_fontstr, "");
        mostCurrent._adivery = new Adivery();
        mostCurrent._banner = new AdiveryBannerAd();
        return "";
    }

    public static String _iad_adopened() throws Exception {
        // A new interstitial is requested as soon as one opens, so another can be ready for the
        // next save.
        Common.LogImpl("211730945", "iad_AdOpened", 0);
        mostCurrent._iad.LoadAd(mostCurrent.activityBA);
        return "";
    }

    public static String _iad_failedtoreceivead(String errorCode) throws Exception {
        // A failed interstitial load is retried at once.
        Common.LogImpl("211665409", "failed iad_: " + errorCode, 0);
        mostCurrent._iad.LoadAd(mostCurrent.activityBA);
        return "";
    }

    public static String _iad_receivead() throws Exception {
        Common.LogImpl("211599873", "received IAd", 0);
        return "";
    }

    public static String _imgframe_touch(int action, float x, float y) throws Exception {
        // action 0 = down, 2 = move: drag the touched name label
        if (x > mostCurrent._lbname1.getLeft()
                && x < mostCurrent._lbname1.getLeft() + mostCurrent._lbname1.getWidth()
                && y > mostCurrent._lbname1.getTop()
                && y < mostCurrent._lbname1.getTop() + mostCurrent._lbname1.getHeight()) {
            if (action == 0) {
                _ys = y;
                _xs = x;
                _lbtop = mostCurrent._lbname1.getTop();
                _lbleft = mostCurrent._lbname1.getLeft();
            }
            if (action == 2) {
                // New position = position at touch-down + finger offset. With the label at (100,
                // 250) and touch-down at (200, 300), a move to (230, 340) puts the label at (130,
                // 290).
                mostCurrent._lbname1.setTop((int) (_lbtop + (y - _ys)));
                mostCurrent._lbname1.setLeft((int) (_lbleft + (x - _xs)));
            }
            mostCurrent._lbtag = mostCurrent._lbname1;
            _namenumber = 1;
        } else if (mostCurrent._lbname2.IsInitialized() && x > mostCurrent._lbname2.getLeft()
                && x < mostCurrent._lbname2.getLeft() + mostCurrent._lbname2.getWidth()
                && y > mostCurrent._lbname2.getTop()
                && y < mostCurrent._lbname2.getTop() + mostCurrent._lbname2.getHeight()) {
            if (action == 0) {
                _ys = y;
                _xs = x;
                _lbtop = mostCurrent._lbname2.getTop();
                _lbleft = mostCurrent._lbname2.getLeft();
            }
            if (action == 2) {
                mostCurrent._lbname2.setTop((int) (_lbtop + (y - _ys)));
                mostCurrent._lbname2.setLeft((int) (_lbleft + (x - _xs)));
            }
            mostCurrent._lbtag = mostCurrent._lbname2;
            _namenumber = 2;
        }
        return "";
    }

    public static String _lbfont_click() throws Exception {
        // The tag was set in the bind handler: element 0 is the Typeface and element 1 is the font
        // file name. The chosen font goes to both labels, each is refitted, and the box closes.
        LabelWrapper sender = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                (TextView) Common.Sender(mostCurrent.activityBA));
        Object[] tag = (Object[]) sender.getTag();
        mostCurrent._lbname1.setTypeface((Typeface) tag[0]);
        _fittolabelsize(mostCurrent._lbname1);
        if (mostCurrent._lbname2.IsInitialized()) {
            mostCurrent._lbname2.setTypeface((Typeface) tag[0]);
            _fittolabelsize(mostCurrent._lbname2);
        }
        // Both slots get the new file name and typeface, so the slider factors and measurements
        // follow the chosen font.
        _fontstr[0] = BA.ObjectToString(tag[1]);
        _fontstr[1] = BA.ObjectToString(tag[1]);
        mostCurrent._orginaltyp[0] = (TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(),
                (Typeface) tag[0]);
        mostCurrent._orginaltyp[1] = (TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(),
                (Typeface) tag[0]);
        mostCurrent._ptoolsbox.setVisible(false);
        return "";
    }

    public static TypefaceWrapper _loadtypefacefrompath(String path) throws Exception {
        // Loads a font file through Typeface.createFromFile.
        JavaObject jo = new JavaObject();
        jo.InitializeStatic("android.graphics.Typeface");
        return (TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(),
                (Typeface) jo.RunMethod("createFromFile", new Object[] {path}));
    }

    public static int _lvfont_getitemcount() throws Exception {
        // Row count for the font list: one row per file in the font folder.
        return mostCurrent._listfont.getSize();
    }

    /**
     * Only logs the position. Choosing a font is handled by the row label's LbFont click.
     */
    public static String _lvfont_itemclick(PanelWrapper parent, int position) throws Exception {
        Common.LogImpl("212976129", BA.NumberToString(position), 0);
        return "";
    }

    public static String _lvfont_onbindviewholder(PanelWrapper parent, int position) throws Exception {
        // The typeface is loaded from its file on every bind. The row shows "<position + 1>- "
        // followed by the first name, for example "1- …" for position 0.
        parent.setWidth(mostCurrent._ptoolsbox.getWidth());
        LabelWrapper lb = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                (TextView) parent.GetView(0).getObject());
        TypefaceWrapper typeface = _loadtypefacefrompath(File.getDirInternal() + "/" + _fontfolder + "/"
                + BA.ObjectToString(mostCurrent._listfont.Get(position)));
        mycod._setlabel(mostCurrent.activityBA, lb, Gravity.CENTER, typeface,
                (float) (mycod._getsize(mostCurrent.activityBA) * 1.4), Colors.Black);
        lb.setText(BA.ObjectToCharSequence(BA.NumberToString(position + 1) + "- " + _nameon));
        // Row height = measured label height + 5% of the width. The divider is moved to 1% of the
        // width above the label's bottom.
        lb.setHeight(mycod._gethightlabel(mostCurrent.activityBA, lb)
                + Common.PerXToCurrent(5.0F, mostCurrent.activityBA));
        // Typeface and file name are stored for _lbfont_click.
        lb.setTag(new Object[] {typeface.getObject(), mostCurrent._listfont.Get(position)});
        parent.setHeight(lb.getHeight());
        LabelWrapper line = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                (TextView) parent.GetView(1).getObject());
        line.setTop(mycod._getbotoom(mostCurrent.activityBA,
                (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                        (View) lb.getObject())) - Common.PerXToCurrent(1.0F, mostCurrent.activityBA));
        return "";
    }

    public static String _lvfont_oncreateviewholder(PanelWrapper parent, int viewType) throws Exception {
        // View 0 is the clickable font label and view 1 is the divider. The bind handler relies on
        // this order through GetView(0) and GetView(1).
        LabelWrapper lb = new LabelWrapper();
        lb.Initialize(mostCurrent.activityBA, "LbFont");
        parent.AddView(lb.getObject(), 0, 0, Common.PerXToCurrent(100.0F, mostCurrent.activityBA),
                Common.PerXToCurrent(5.0F, mostCurrent.activityBA));
        LabelWrapper line = new LabelWrapper();
        line.Initialize(mostCurrent.activityBA, "");
        // Divider 0.5% of the width high, 1% of the width above the label's bottom.
        parent.AddView(line.getObject(), 0,
                mycod._getbotoom(mostCurrent.activityBA,
                        (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                                (View) lb.getObject())) - Common.PerXToCurrent(1.0F, mostCurrent.activityBA),
                Common.PerXToCurrent(100.0F, mostCurrent.activityBA),
                Common.PerXToCurrent(0.5F, mostCurrent.activityBA));
        line.setColor(-3947581);
        return "";
    }

    public static String _mybanner_ad_loaded() throws Exception {
        Common.LogImpl("211862017", "Banner loaded", 0);
        return "";
    }

    public static String _mybanner_adclicked() throws Exception {
        Common.LogImpl("211927553", "Banner clicked", 0);
        return "";
    }

    public static String _mybanner_adloadfailed() throws Exception {
        Common.LogImpl("211993089", "Banner load failed", 0);
        return "";
    }

    public static String _mybanner_adshowfailed() throws Exception {
        Common.LogImpl("212058625", "Banner show failed", 0);
        return "";
    }

    public static String _myinterstitital_adclicked() throws Exception {
        Common.LogImpl("212189697", "Interstitial clicked", 0);
        return "";
    }

    public static String _myinterstitital_adclosed() throws Exception {
        Common.LogImpl("212386305", "Interstitial closed", 0);
        return "";
    }

    public static String _myinterstitital_adloaded() throws Exception {
        Common.LogImpl("212124161", "Interstitial loaded", 0);
        return "";
    }

    public static String _myinterstitital_adloadfailed() throws Exception {
        Common.LogImpl("212255233", "Interstitial load failed", 0);
        return "";
    }

    public static String _myinterstitital_adshowfailed() throws Exception {
        Common.LogImpl("212320769", "Interstitial show failed", 0);
        return "";
    }

    public static String _myinterstitital_adshown() throws Exception {
        Common.LogImpl("212451841", "Interstitial shown", 0);
        return "";
    }

    public static String _process_globals() throws Exception {
        // Runs once per process: default text for both names and empty template records.
        _nameon = "\u0631\u062e\u0633\u0627\u0631\u0647";
        _nametow = "\u0645\u062d\u0645\u062f \u0631\u0636\u0627";
        _picname1 = new actlist2._picname1();
        _picname2 = new actlist2._picname2();
        return "";
    }

    public static void _screenshoot() throws Exception {
        // Starts the save/share routine. The call returns after the first Sleep, and the rest runs
        // later on the handler queue.
        ResumableSub_Screenshoot rsub = new ResumableSub_Screenshoot(null);
        rsub.resume(processBA, null);
    }

    public static String _seekbarsize_valuechanged(int value, boolean userChanged) throws Exception {
        // fz = (value − 10) / 10 + 1: value 5 gives 0.5, 10 gives 1.0 and 20 gives 2.0. Value 0 is
        // ignored, so the size never becomes 0. With a base size of 30, value 15 gives a size of
        // 45.
        if (userChanged && value > 0) {
            double fz = (value - 10) / 10.0 + 1.0;
            Common.LogImpl("213828099", BA.NumberToString(fz), 0);
            // Width and height factors by font: bmahsa.ttf 1.4/2.0, irannastaliq.ttf 1.6/1.6,
            // DastNevis.otf 1.4/1.3, any other font 1.4/1.6.
            float widthFactor = 1.6F;
            float heightFactor;
            if (_fontstr[0].equals("bmahsa.ttf")) {
                heightFactor = 2.0F;
                widthFactor = 1.4F;
            } else if (_fontstr[0].equals("irannastaliq.ttf")) {
                heightFactor = 1.6F;
            } else {
                heightFactor = _fontstr[0].equals("DastNevis.otf") ? 1.3F : 1.6F;
                widthFactor = 1.4F;
            }
            float size = (float) (_fontsize1 * fz);
            mostCurrent._lbname1.setTextSize(size);
            CanvasWrapper cv = new CanvasWrapper();
            cv.Initialize(mostCurrent._lbname1.getObject());
            // The label is resized to the measured text times the factors. The measured text
            // includes the transparent padding characters, so they add to the size.
            mostCurrent._lbname1.setWidth((int) (cv.MeasureStringWidth(mostCurrent._lbname1.getText(),
                    mostCurrent._orginaltyp[0].getObject(), size) * widthFactor));
            mostCurrent._lbname1.setHeight((int) (cv.MeasureStringHeight(mostCurrent._lbname1.getText(),
                    mostCurrent._orginaltyp[0].getObject(), size) * heightFactor));
        }
        return "";
    }

    public static String _seekbarsize2_valuechanged(int value, boolean userChanged) throws Exception {
        if (userChanged && value > 0) {
            double fz = (value - 10) / 10.0 + 1.0;
            Common.LogImpl("213893636", BA.NumberToString(fz), 0);
            // Acts only for two-name templates; otherwise the slider has nothing to resize.
            if (_picname1.NameCount == 2) {
                float widthFactor = 1.6F;
                float heightFactor;
                if (_fontstr[1].equals("bmahsa.ttf")) {
                    heightFactor = 2.0F;
                    widthFactor = 1.4F;
                } else if (_fontstr[1].equals("irannastaliq.ttf")) {
                    heightFactor = 1.6F;
                } else {
                    heightFactor = _fontstr[1].equals("DastNevis.otf") ? 1.3F : 1.6F;
                    widthFactor = 1.4F;
                }
                float size = (float) (_fontsize2 * fz);
                mostCurrent._lbname2.setTextSize(size);
                CanvasWrapper cv = new CanvasWrapper();
                cv.Initialize(mostCurrent._lbname2.getObject());
                mostCurrent._lbname2.setWidth((int) (cv.MeasureStringWidth(mostCurrent._lbname2.getText(),
                        mostCurrent._orginaltyp[1].getObject(), size) * widthFactor));
                mostCurrent._lbname2.setHeight((int) (cv.MeasureStringHeight(mostCurrent._lbname2.getText(),
                        mostCurrent._orginaltyp[1].getObject(), size) * heightFactor));
            }
        }
        return "";
    }

    public static String _setlabeltextsize(LabelWrapper label, String text, float desiredTextSize, float minTextSize,
            String fontName, int color) throws Exception {
        StringUtils u = new StringUtils();
        label.setTypeface(TypefaceWrapper.LoadFromAssets(fontName));
        label.setTextSize(desiredTextSize);
        label.setTextColor(color);
        int textHeight = u.MeasureMultilineTextHeight(label.getObject(), BA.ObjectToCharSequence(text));
        while (textHeight > label.getHeight() && desiredTextSize > minTextSize) {
            desiredTextSize -= 1.0F;
            label.setTextSize(desiredTextSize);
            textHeight = u.MeasureMultilineTextHeight(label.getObject(), BA.ObjectToCharSequence(text));
        }
        return "";
    }

    public static String _setposition_click() throws Exception {
        // These template positions in pixels are only written to the log for comparison with the
        // values below.
        int left1 = (int) (mostCurrent._imgframe.getWidth() * _picname1.Left / 100.0);
        int top1 = (int) (mostCurrent._imgframe.getWidth() * _picname1.top / 100.0);
        int wid1 = (int) (mostCurrent._imgframe.getWidth() * _picname1.wid / 100.0);
        int hig1 = (int) (mostCurrent._imgframe.getWidth() * _picname1.hig / 100.0);
        Common.LogImpl("213434885", "left=" + BA.NumberToString(left1), 0);
        Common.LogImpl("213434886", "top=" + BA.NumberToString(top1), 0);
        Common.LogImpl("213434887", "wid=" + BA.NumberToString(wid1), 0);
        Common.LogImpl("213434888", "hig=" + BA.NumberToString(hig1), 0);
        Common.LogImpl("213434889", "/", 0);
        // positions are stored as percentages of the frame width
        int ll = (int) (mostCurrent._lbname1.getLeft() * 100 / (double) mostCurrent._imgframe.getWidth());
        int tt = (int) (mostCurrent._lbname1.getTop() * 100 / (double) mostCurrent._imgframe.getWidth());
        int ww = (int) (mostCurrent._lbname1.getWidth() * 100 / (double) mostCurrent._imgframe.getWidth());
        int hh = (int) (mostCurrent._lbname1.getHeight() * 100 / (double) mostCurrent._imgframe.getWidth());
        Common.LogImpl("213434896", "left=" + BA.NumberToString(ll), 0);
        Common.LogImpl("213434897", "top=" + BA.NumberToString(tt), 0);
        Common.LogImpl("213434898", "wid=" + BA.NumberToString(ww), 0);
        Common.LogImpl("213434899", "hig=" + BA.NumberToString(hh), 0);
        int left11 = (int) (mostCurrent._imgframe.getWidth() * _picname2.Left1 / 100.0);
        int top11 = (int) (mostCurrent._imgframe.getWidth() * _picname2.top1 / 100.0);
        int wid11 = (int) (mostCurrent._imgframe.getWidth() * _picname2.wid1 / 100.0);
        int hig11 = (int) (mostCurrent._imgframe.getWidth() * _picname2.hig1 / 100.0);
        // The Left1…hig1 values come from the second label when it has been built.
        if (mostCurrent._lbname2.IsInitialized()) {
            left11 = (int) (mostCurrent._lbname2.getLeft() * 100 / (double) mostCurrent._imgframe.getWidth());
            top11 = (int) (mostCurrent._lbname2.getTop() * 100 / (double) mostCurrent._imgframe.getWidth());
            wid11 = (int) (mostCurrent._lbname2.getWidth() * 100 / (double) mostCurrent._imgframe.getWidth());
            hig11 = (int) (mostCurrent._lbname2.getHeight() * 100 / (double) mostCurrent._imgframe.getWidth());
        }
        // Keys match the template field names. ID identifies the template, and FontSize1 is the
        // first label's base size, not the slider-scaled one.
        Map m = new Map();
        m.Initialize();
        m.Put("Left", ll);
        m.Put("top", tt);
        m.Put("wid", ww);
        m.Put("hig", hh);
        m.Put("Left1", left11);
        m.Put("top1", top11);
        m.Put("wid1", wid11);
        m.Put("hig1", hig11);
        m.Put("ID", _picname1.ID);
        m.Put("FontSize1", _fontsize1);
        Builder ret = new Builder();
        ret.Initialize(processBA)
                .baseUrl("https://assets.materialup.com/uploads/781be3f4-fa57-47c9-8b3f-85fc54b3fdcb/");
        ret.addCache(false);
        ret.addCookie(false);
        mycod._retrofit.Initialize(processBA, ret);
        // The response arrives in SetPosition_OnNext, a failure in SetPosition_OnError; both hide the
        // progress dialog.
        mycod._retrofit.Post("SetPosition", mycod._get_domainnamebackonline(mostCurrent.activityBA) + "/SetPosition.php",
                (java.util.Map) m.getObject());
        // The wait dialog cannot be cancelled; only the response or error handler closes it.
        Common.ProgressDialogShow2(mostCurrent.activityBA,
                BA.ObjectToCharSequence("\u06a9\u0645\u06cc \u0635\u0628\u0631 \u06a9\u0646\u06cc\u062f..."), false);
        return "";
    }

    public static String _setposition_onnext(Amir_ResponseBody response) throws Exception {
        Common.LogImpl("213500417", response.getString(), 0);
        // The success toast appears only when the trimmed response body is exactly "ok". The
        // dialog is hidden in every case.
        if (response.getString().trim().equals("ok")) {
            Common.ToastMessageShow(BA.ObjectToCharSequence("\u062b\u0628\u062a \u0634\u062f"), true);
        }
        Common.ProgressDialogHide();
        return "";
    }

    public static String _setposition_onerror(String _msg, int _code) throws Exception {
        // Failures only close the wait dialog; nothing is shown to the user.
        Common.ProgressDialogHide();
        return "";
    }

    public static String _sharepic_click() throws Exception {
        // Same steps as saving, but the screenshot routine then goes on to share the file.
        _share = true;
        if (starter._rp.Check("android.permission.READ_EXTERNAL_STORAGE")
                && starter._rp.Check("android.permission.WRITE_EXTERNAL_STORAGE")) {
            File.MakeDir(File.getDirRootExternal(), "belrivan/profile");
            _screenshoot();
        } else {
            Common.Msgbox(BA.ObjectToCharSequence("\u0644\u0637\u0641\u0627 \u0628\u0647 \u067e\u0631\u0648\u0641\u0627\u06cc\u0644 \u0633\u0627\u0632 \u0627\u062c\u0627\u0632\u0647 \u062f\u0633\u062a\u0631\u0633\u06cc \u0628\u0647 \u06af\u0627\u0644\u0631\u06cc \u0631\u0627 \u0628\u062f\u0647\u06cc\u062f."),
                    BA.ObjectToCharSequence(""), mostCurrent.activityBA);
            starter._rp.CheckAndRequest(processBA, "android.permission.READ_EXTERNAL_STORAGE");
            starter._rp.CheckAndRequest(processBA, "android.permission.WRITE_EXTERNAL_STORAGE");
        }
        return "";
    }

    /**
     * tag[0] is the folder name stored by _createfont. The zip is deleted whatever success says,
     * and the list shows whatever was unpacked.
     */
    public static String _unzip1_finish(boolean success) throws Exception {
        Common.LogImpl("213041665", "UnZip1_finish", 0);
        Object[] tag = (Object[]) mostCurrent._tagfont;
        Common.ProgressDialogHide();
        File.Delete(File.getDirInternal() + "/" + BA.ObjectToString(tag[0]), BA.ObjectToString(tag[0]) + ".zip");
        // Builds and slides in the font list in the same way as the second branch of _createfont.
        mostCurrent._ptoolsbox.setTop(mycod._getbotoom(mostCurrent.activityBA,
                (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                        (View) mostCurrent._lbttitr.getObject())));
        mostCurrent._ptoolsbox.setHeight(Common.PerXToCurrent(100.0F, mostCurrent.activityBA));
        mostCurrent._listfont.Initialize();
        mostCurrent._listfont = File.ListFiles(File.getDirInternal() + "/" + BA.ObjectToString(tag[0]));
        Common.LogImpl("213041674", "sss=" + BA.NumberToString(mostCurrent._listfont.getSize()), 0);
        mostCurrent._listfont.Sort(true);
        _fontfolder = BA.ObjectToString(tag[0]);
        Hitex_LayoutView lvfont = new Hitex_LayoutView();
        lvfont.Initializer(mostCurrent.activityBA, "LvFont").ListView().Build();
        mostCurrent._ptoolsbox.AddView(lvfont.getObject(), 0, 0,
                Common.PerXToCurrent(100.0F, mostCurrent.activityBA),
                mostCurrent._ptoolsbox.getHeight());
        lvfont.Show();
        AnimationWrapper c = new AnimationWrapper();
        c.InitializeTranslate(mostCurrent.activityBA, "", 0.0F,
                Common.PerYToCurrent(100.0F, mostCurrent.activityBA), 0.0F, 0.0F);
        c.setDuration(500L);
        c.Start(mostCurrent._ptoolsbox.getObject());
        return "";
    }

    public String getApplicationPublicSourceDir(String pkg) {
        // Returns the APK path of an installed package, or "" after logging when the package is
        // not found.
        try {
            return BA.applicationContext.getPackageManager().getApplicationInfo(pkg, 0).publicSourceDir;
        } catch (PackageManager.NameNotFoundException e) {
            BA.Log("Not found");
            return "";
        }
    }

    /**
     * Does nothing, so a save or share attempt has to be repeated once the permissions are
     * granted.
     */
    public static String _activity_permissionresult(String permission, boolean result) throws Exception {
        return "";
    }

    /**
     * Save and share run as a state machine so they can pause for Sleep. Fields keep the locals
     * between resumes. The path is: 0, then sleep, then 25 (render and save), then 1. When sharing
     * it goes through 4, then 7, 26/9/27 (clear the folder), then 10 (send), then 14 (restore).
     * Without sharing it goes from 1 straight to 14. It then goes to 15 (interstitial) and ends at
     * 24 and −1.
     */
    public static class ResumableSub_Screenshoot extends BA.ResumableSub {
        BA.IterableList sharedFiles;
        int sharedFilesCount;
        int sharedIndex;
        int _top = 0;
        int _left = 0;
        Reflection _obj1 = null;
        Reflection _obj2 = null;
        CanvasWrapper.BitmapWrapper _bmp = null;
        CanvasWrapper _c = null;
        Object[] _args = null;
        String[] _types = null;
        File.OutputStreamWrapper _out = null;
        ARIAlib _aria = null;
        String _f = "";
        IntentWrapper _inten = null;
        String _tmpt = "";
        actshow parent;

        /**
         * Created with a null parent; every step works through mostCurrent and the static fields.
         */
        public ResumableSub_Screenshoot(actshow parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        state = 1;
                        Common.ProgressDialogShow(mostCurrent.activityBA,
                                BA.ObjectToCharSequence("\u062f\u0631 \u062d\u0627\u0644 \u0630\u062e\u06cc\u0631\u0647 \u0639\u06a9\u0633..."));
                        // The frame is moved to (0, 0) and the toolbar and title are hidden before
                        // the capture. The 300 ms Sleep lets the new layout apply before drawing.
                        _top = mostCurrent._imgframe.getTop();
                        _left = mostCurrent._imgframe.getLeft();
                        mostCurrent._imgframe.setTop(0);
                        mostCurrent._imgframe.setLeft(0);
                        mostCurrent._pnltoolbar.setVisible(false);
                        mostCurrent._lbttitr.setVisible(false);
                        Common.Sleep(mostCurrent.activityBA, this, 300);
                        state = 25;
                        return;
                    case 1:
                        state = 14;
                        if (_share) {
                            state = 3;
                        }
                        continue;
                    case 3:
                        state = 4;
                        continue;
                    case 4:
                        state = 13;
                        // Sharing needs network access; without it a toast is shown and the
                        // sharing steps are skipped.
                        if (mycod._chacknet(mostCurrent.activityBA)) {
                            state = 6;
                            continue;
                        }
                        state = 12;
                        continue;
                    case 6:
                        state = 7;
                        _share = false;
                        continue;
                    case 7:
                        // clear old files from the shared folder
                        state = 10;
                        // Steps 26, 9 and 27 loop over this list, deleting each file from the
                        // shared folder before the new PNG is copied in.
                        sharedFiles = File.ListFiles(starter._shared);
                        sharedIndex = 0;
                        sharedFilesCount = sharedFiles.getSize();
                        state = 26;
                        continue;
                    case 9:
                        state = 27;
                        File.Delete(starter._shared, _f);
                        continue;
                    case 10:
                        state = 13;
                        File.Copy(File.getDirRootExternal() + "/belrivan/profile", _namepic, starter._shared, _namepic);
                        _inten = new IntentWrapper();
                        _tmpt = "";
                        _inten.Initialize("android.intent.action.SEND", "");
                        _inten.SetType("image/*");
                        _inten.PutExtra("android.intent.extra.STREAM",
                                _createfileprovideruri(starter._shared, _namepic));
                        _inten.PutExtra("android.intent.extra.TEXT", _tmpt);
                        Common.StartActivity(processBA, _inten.getObject());
                        continue;
                    case 12:
                        state = 13;
                        Common.ToastMessageShow(BA.ObjectToCharSequence("\u062f\u0633\u062a\u0631\u0633\u06cc \u0628\u0647 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u0645\u0642\u062f\u0648\u0631 \u0646\u06cc\u0633\u062a"),
                                true);
                        continue;
                    case 13:
                        state = 14;
                        continue;
                    case 14:
                        state = 15;
                        // The frame position, toolbar and title are restored, and the wait dialog
                        // is closed, whether or not the share ran.
                        mostCurrent._imgframe.setTop(_top);
                        mostCurrent._imgframe.setLeft(_left);
                        mostCurrent._pnltoolbar.setVisible(true);
                        mostCurrent._lbttitr.setVisible(true);
                        Common.ProgressDialogHide();
                        continue;
                    case 15:
                        state = 24;
                        // The interstitial is shown only when main._istabligh is true and an ad
                        // has loaded.
                        if (main._istabligh) {
                            state = 17;
                            continue;
                        }
                        state = 23;
                        continue;
                    case 17:
                        state = 18;
                        continue;
                    case 18:
                        state = 21;
                        if (mostCurrent._iad.getReady()) {
                            state = 20;
                        }
                        continue;
                    case 20:
                        state = 21;
                        mostCurrent._iad.Show(mostCurrent.activityBA);
                        continue;
                    case 21:
                        state = 24;
                        continue;
                    case 23:
                        state = 24;
                        continue;
                    case 24:
                        state = -1;
                        continue;
                    case 25:
                        // draw the frame into a bitmap and save it as png
                        state = 1;
                        // Takes the activity BA's "vg" field (the activity layout) by reflection
                        // and calls its draw(Canvas) on a bitmap the size of the frame. With the
                        // frame moved to (0, 0), the bitmap holds exactly the frame's area.
                        _obj1 = new Reflection();
                        _obj2 = new Reflection();
                        _bmp = new CanvasWrapper.BitmapWrapper();
                        _c = new CanvasWrapper();
                        _obj1.Target = _obj1.GetActivityBA(processBA);
                        _obj1.Target = _obj1.GetField("vg");
                        _bmp.InitializeMutable(mostCurrent._imgframe.getWidth(), mostCurrent._imgframe.getHeight());
                        _c.Initialize2(_bmp.getObject());
                        _args = new Object[1];
                        for (int i = 0; i < _args.length; i++) {
                            _args[i] = new Object();
                        }
                        _types = new String[1];
                        Arrays.fill(_types, "");
                        _obj2.Target = _c;
                        _obj2.Target = _obj2.GetField("canvas");
                        _args[0] = _obj2.Target;
                        _types[0] = "android.graphics.Canvas";
                        _obj1.RunMethod4("draw", _args, _types);
                        // The file name holds the current time in milliseconds, so each save
                        // within a different millisecond gets a new file.
                        _namepic = "tarhim_" + BA.NumberToString(DateTime.getNow()) + ".png";
                        _out = new File.OutputStreamWrapper();
                        _out = File.OpenOutput(File.getDirRootExternal() + "/belrivan/profile", _namepic, false);
                        try {
                            // PNG is lossless, so the quality argument of 100 has no effect on the
                            // output.
                            _bmp.WriteToStream(_out.getObject(), 100,
                                    BA.getEnumFromString(Bitmap.CompressFormat.class, "PNG"));
                        } finally {
                            _out.Close();
                        }
                        Common.ToastMessageShow(BA.ObjectToCharSequence("\u0639\u06a9\u0633 \u062f\u0631 \u0645\u0633\u06cc\u0631 belrivan/profile\n\u0628\u0627 \u0646\u0627\u0645 "
                                + _namepic + " \u0630\u062e\u06cc\u0631\u0647 \u0634\u062f."), false);
                        _aria = new ARIAlib();
                        // Adds the saved file to the media gallery right after writing it.
                        _aria.AddMediaToGallery(File.getDirRootExternal() + "/belrivan/profile", _namepic);
                        continue;
                    case 26:
                        state = 10;
                        // When every shared file has been deleted, the loop continues to step 10.
                        if (sharedIndex < sharedFilesCount) {
                            state = 9;
                            _f = BA.ObjectToString(sharedFiles.Get(sharedIndex));
                        }
                        continue;
                    case 27:
                        state = 26;
                        sharedIndex++;
                        continue;
                    default:
                        continue;
                }
            }
        }
    }

    /**
     * Posted from onResume. It raises activity_resume only if the instance it was made for is
     * still mostCurrent, both before and after it marks the BA as not paused.
     */
    private static class ResumeMessage implements Runnable {
        private final WeakReference<Activity> activity;

        public ResumeMessage(Activity activity) {
            this.activity = new WeakReference<Activity>(activity);
        }

        @Override
        public void run() {
            actshow current = mostCurrent;
            if (current != null && current == activity.get()) {
                processBA.setActivityPaused(false);
                BA.LogInfo("** Activity (actshow) Resume **");
                if (current != mostCurrent)
                    return;
                processBA.raiseEvent(current._activity, "activity_resume", (Object[]) null);
            }
        }
    }

    private class HandleKeyDelayed implements Runnable {
        int kc;

        @Override
        public void run() {
            runDirectly(kc);
        }

        /**
         * A handler result of null or true consumes the key. False on Back finishes the activity,
         * and any other key is passed back to onKeyDown.
         */
        public boolean runDirectly(int keyCode) {
            Boolean res = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
            if (res == null || res == true)
                return true;
            else if (keyCode == KeyEvent.KEYCODE_BACK) {
                finish();
                return true;
            }
            return false;
        }
    }

    private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
        private final String eventName;

        public B4AMenuItemsClickListener(String eventName) {
            this.eventName = eventName;
        }

        @Override
        public boolean onMenuItemClick(MenuItem item) {
            // The raised event gets the item's title as the sender.
            processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
            return true;
        }
    }

    static class WaitForLayout implements Runnable {
        @Override
        public void run() {
            // Polls every 5 ms until the layout has a width. It then fixes the layout parameters
            // to the measured pixel size and runs afterFirstLayout once per instance.
            if (afterFirstLayout)
                return;
            if (mostCurrent == null)
                return;

            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5L);
                return;
            }
            mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
            mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
            afterFirstLayout = true;
            mostCurrent.afterFirstLayout();
        }
    }
}
