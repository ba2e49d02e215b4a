/*
 * A static helper module shared by the app's screens. It provides geometry helpers (bottom and
 * right edges, label heights, screen size), text styling (label and edit-text setup, fonts, and a
 * font-scale-aware text size), and conversion between Persian and ASCII digits. It stores ad unit
 * ids in internal files, falling back to defaults, and returns fixed server base addresses.
 * createmsgboxback combines most of these to build a dialog panel with an ad. It reads other
 * modules through mostCurrent, using actlist's language map and main's _istabligh flag, and
 * process_globals must create _retrofit before anything uses it.
 */
package com.belrivan.profile;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.ariagplib.ARIAlib;
import anywheresoftware.b4a.keywords.Common;

import ir.aghajari.retrofit.Retrofit;

public class mycod {
	/**
	 * The single instance through which the static methods reach other modules' state. Its module
	 * fields start as null, and getnamestring and createmsgboxback dereference _actlist and _main,
	 * so those fields must be assigned before either is called.
	 */
	private static mycod mostCurrent = new mycod();
    public Common __c = null;
/**
 * Static and shared by all callers. It stays null until _process_globals creates the Retrofit
 * instance.
 */
public static Retrofit _retrofit = null;
public com.belrivan.profile.main _main = null;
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
 * Always throws, so no caller can get an object for this module. Its members are meant to be used
 * only through the static methods.
 */
public static Object getObject() {
		throw new RuntimeException("Code module does not support this method.");
}
/**
 * Builds LayoutValues from the activity's own current width and height and the device's scale, so
 * the result reflects the activity's size rather than the whole display that _istablet measures.
 * Call it after the activity has been laid out, or the width and height may not yet be final.
 */
public static double  _activitysize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ActivityWrapper _activity) throws Exception{
anywheresoftware.b4a.keywords.LayoutValues _l = null;
_l = new anywheresoftware.b4a.keywords.LayoutValues();
_l.Height = (int) (_activity.getHeight());
_l.Width = (int) (_activity.getWidth());
_l.Scale = anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(_ba).Scale;
return _l.getApproximateScreenSize();
}
/**
 * Creates a new ARIAlib on each call and returns its connectivity test result directly. The BA
 * argument is not used.
 */
public static boolean  _chacknet(anywheresoftware.b4a.BA _ba) throws Exception{
ARIAlib _a = null;
_a = new ARIAlib();
return _a.TestInterntConnection();
}
/**
 * Builds the panel in order: a title label at the top, a medium-rectangle ad under it, and a row
 * of three button labels under the ad. Each view's position is computed from the edges of the view
 * placed before it, so the order of the AddView calls matters. The panel's height and top are only
 * fixed at the end, once the last button's bottom is known. The caller's _padmobbanerbig is
 * initialized here and left holding the ad view.
 */
public static String  _createmsgboxback(anywheresoftware.b4a.BA _ba,String _g_sme,anywheresoftware.b4a.objects.PanelWrapper _pmain,int _tabpadding,anywheresoftware.b4a.admobwrapper.AdViewWrapper _padmobbanerbig) throws Exception{
de.amberhome.objects.appcompat.AppCompatBase _acs = null;
anywheresoftware.b4a.objects.PanelWrapper _pbox = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _pblunk = null;
anywheresoftware.b4a.objects.AnimationWrapper _animpanelboxin = null;
anywheresoftware.b4a.objects.LabelWrapper _lbonvan = null;
anywheresoftware.b4a.objects.LabelWrapper _exitno = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _pblunkbutton = null;
anywheresoftware.b4a.objects.LabelWrapper _exitrate = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _pblunkbutton2 = null;
anywheresoftware.b4a.objects.LabelWrapper _exityes = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _pblunkbutton3 = null;
_acs = new de.amberhome.objects.appcompat.AppCompatBase();
_pbox = new anywheresoftware.b4a.objects.PanelWrapper();
_pbox.Initialize(_ba,"PBox1");
// The panel is a fixed 300dip wide, and left = 50%x − 150dip centers it horizontally. For example,
// with a 400 px wide screen at scale 1, the left edge is 200 − 150 = 50. The top (10%x) and height
// (250dip + 23%x) are provisional, because both are replaced once the content has been placed.
_pmain.AddView((android.view.View)(_pbox.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),_ba)-(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (300))/(double)2)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),_ba),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (300)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (250))+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),_ba)+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (13),_ba));
_pblunk = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_pblunk.Initialize(anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),_ba));
_pbox.setBackground((android.graphics.drawable.Drawable)(_pblunk.getObject()));
_pbox.setElevation(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3)));
_animpanelboxin = new anywheresoftware.b4a.objects.AnimationWrapper();
// Scales the panel from 0.9 to 1.1 about its centre over 200 ms, as an entry effect.
_animpanelboxin.InitializeScaleCenter(_ba,"",(float) (0.9),(float) (0.9),(float) (1.1),(float) (1.1),(android.view.View)(_pbox.getObject()));
_animpanelboxin.setDuration((long) (200));
_animpanelboxin.Start((android.view.View)(_pbox.getObject()));
_lbonvan = new anywheresoftware.b4a.objects.LabelWrapper();
_lbonvan.Initialize(_ba,"LbOnvan");
// The title spans the full panel width with a height of 13%x, so the ad below it starts at 13%x.
_pbox.AddView((android.view.View)(_lbonvan.getObject()),(int) (0),(int) (0),_pbox.getWidth(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (13),_ba));
// The bold font at 1.1 times _getsize, centered both ways, is the same styling that all three
// buttons below reuse.
_setlabel(_ba,_lbonvan,anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL),_tfontbold(_ba),(float) (_getsize(_ba)*1.1),anywheresoftware.b4a.keywords.Common.Colors.Black);
_lbonvan.setText(BA.ObjectToCharSequence(_g_sme));
// Uses the unit id from _getadmobbaner, which writes a default the first time. The ad is placed at
// the title's bottom edge with a fixed height of 250dip.
_padmobbanerbig.Initialize2(_ba,"BannerAdBig",_getadmobbaner(_ba),anywheresoftware.b4a.admobwrapper.AdViewWrapper.SIZE_IAB_MRECT);
_pbox.AddView((android.view.View)(_padmobbanerbig.getObject()),(int) (0),_getbotoom(_ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_lbonvan.getObject()))),_pbox.getWidth(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (250)));
_acs.SetElevation((android.view.View)(_padmobbanerbig.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
_exitno = new anywheresoftware.b4a.objects.LabelWrapper();
_exitno.Initialize(_ba,"ExitNo");
// Each button is (panel width − 20%x) / 3 wide, with 5%x margins and gaps. For example, with a 300
// px panel and 100%x = 400: 5%x = 20, and the width is 220 / 3 → 73. The lefts are then 20, 113
// and 206, and the last button ends at 279.
_pbox.AddView((android.view.View)(_exitno.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),_ba)),(int) (_getbotoom(_ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_padmobbanerbig.getObject())))+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),_ba)),(int) ((_pbox.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),_ba))/(double)3),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),_ba));
_setlabel(_ba,_exitno,anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL),_tfontbold(_ba),(float) (_getsize(_ba)*1.1),anywheresoftware.b4a.keywords.Common.Colors.Black);
// The caption comes from the language map through _getnamestring, using a fixed key.
_exitno.setText(BA.ObjectToCharSequence(_getnamestring(_ba,"Page1_ExitNo")));
_pblunkbutton = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_pblunkbutton.Initialize(_acs.GetThemeAttribute(_ba,"colorPrimary"),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),_ba));
_exitrate = new anywheresoftware.b4a.objects.LabelWrapper();
_exitrate.Initialize(_ba,"ExitRate");
// This middle button is placed even though it is hidden just below. Its slot still counts, so
// _exityes is positioned from its right edge and stays in the third position.
_pbox.AddView((android.view.View)(_exitrate.getObject()),_getright(_ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_exitno.getObject())))+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),_ba),_getbotoom(_ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_padmobbanerbig.getObject())))+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),_ba),(int) ((_pbox.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),_ba))/(double)3),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),_ba));
_setlabel(_ba,_exitrate,anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL),_tfontbold(_ba),(float) (_getsize(_ba)*1.1),anywheresoftware.b4a.keywords.Common.Colors.Black);
_exitrate.setText(BA.ObjectToCharSequence("نظر دادن"));
_pblunkbutton2 = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_pblunkbutton2.Initialize(_acs.GetThemeAttribute(_ba,"colorAccent"),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),_ba));
_exitrate.setVisible(anywheresoftware.b4a.keywords.Common.False);
_exityes = new anywheresoftware.b4a.objects.LabelWrapper();
_exityes.Initialize(_ba,"ExitYes");
_pbox.AddView((android.view.View)(_exityes.getObject()),_getright(_ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_exitrate.getObject())))+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),_ba),_getbotoom(_ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_padmobbanerbig.getObject())))+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),_ba),(int) ((_pbox.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),_ba))/(double)3),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),_ba));
_setlabel(_ba,_exityes,anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL),_tfontbold(_ba),(float) (_getsize(_ba)*1.1),anywheresoftware.b4a.keywords.Common.Colors.Black);
_exityes.setText(BA.ObjectToCharSequence(_getnamestring(_ba,"Page1_ExitYes")));
_pblunkbutton3 = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_pblunkbutton3.Initialize(_acs.GetThemeAttribute(_ba,"colorPrimary"),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),_ba));
// The final height is the bottom of the last button plus 2%x. This makes the panel fit its content
// whatever provisional height it was given when it was added.
_pbox.setHeight(_getbotoom(_ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_exityes.getObject())))+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),_ba));
// An ad is requested only when main's _istabligh is true. Otherwise the ad view keeps its 250dip
// slot but loads nothing.
if (mostCurrent._main._istabligh) { 
_padmobbanerbig.LoadAd();};
_pmain.setVisible(anywheresoftware.b4a.keywords.Common.False);
// center the box vertically on screen
_pbox.setTop((int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (50),_ba)-(_pbox.getHeight()/(double)2)));
return "";
}
/**
 * On the first call, the default id is stored in the internal file "AdmobBaner". Later calls
 * return that file's content until _setadmobbaner overwrites it.
 */
public static String  _getadmobbaner(anywheresoftware.b4a.BA _ba) throws Exception{
// the stored unit id wins; otherwise the default is stored and returned
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"AdmobBaner")) {
return anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"AdmobBaner");
 }else {
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"AdmobBaner","ca-app-pub-0000000000000000/0000000001");
return "ca-app-pub-0000000000000000/0000000001";
 }
}
/**
 * Follows the same read-or-store-default pattern as _getadmobbaner, using the file
 * "AdmobBanerFull", which _setadmobbanerfull replaces.
 */
public static String  _getadmobbanerfull(anywheresoftware.b4a.BA _ba) throws Exception{
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"AdmobBanerFull")) {
return anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"AdmobBanerFull");
 }else {
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"AdmobBanerFull","ca-app-pub-0000000000000000/0000000002");
return "ca-app-pub-0000000000000000/0000000002";
 }
}
/**
 * Follows the same read-or-store-default pattern, using the file "AdmobOpenAdd", which
 * _setadmobopenadd replaces.
 */
public static String  _getadmobopenadd(anywheresoftware.b4a.BA _ba) throws Exception{
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"AdmobOpenAdd")) {
return anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"AdmobOpenAdd");
 }else {
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"AdmobOpenAdd","ca-app-pub-0000000000000000/0000000003");
return "ca-app-pub-0000000000000000/0000000003";
 }
}
/**
 * Returns the bottom edge in the parent's coordinates, which is used to stack views vertically.
 * For example, top 52 and height 250 give 302.
 */
public static int  _getbotoom(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ConcreteViewWrapper _mview) throws Exception{
return (int) (_mview.getTop()+_mview.getHeight());
}
/**
 * Replaces each Extended Arabic-Indic digit with its ASCII digit and leaves other characters as
 * they are, so "۱۲۳" becomes "123". A null input throws NullPointerException.
 */
public static String  _getenglishdigit(anywheresoftware.b4a.BA _ba,String _sme) throws Exception{
return _sme.replace("۰",BA.NumberToString(0)).replace("۱",BA.NumberToString(1)).replace("۲",BA.NumberToString(2)).replace("۳",BA.NumberToString(3)).replace("۴",BA.NumberToString(4)).replace("۵",BA.NumberToString(5)).replace("۶",BA.NumberToString(6)).replace("۷",BA.NumberToString(7)).replace("۸",BA.NumberToString(8)).replace("۹",BA.NumberToString(9));
}
/**
 * Measures the label's current text with its own font and width, then adds 20% and truncates. For
 * example, a measured 50 px gives 60. The label needs its final width first, because that width
 * decides the line wrapping.
 */
public static int  _gethightlabel(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.LabelWrapper _lb) throws Exception{
anywheresoftware.b4a.objects.StringUtils _su = null;
_su = new anywheresoftware.b4a.objects.StringUtils();
return (int) ((_su.MeasureMultilineTextHeight((android.widget.TextView)(_lb.getObject()),BA.ObjectToCharSequence(_lb.getText()))*1.2));
}
public static int  _gethightlabelorgin(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.LabelWrapper _lb) throws Exception{
anywheresoftware.b4a.objects.StringUtils _su = null;
_su = new anywheresoftware.b4a.objects.StringUtils();
// This is the same measurement with no extra margin.
return _su.MeasureMultilineTextHeight((android.widget.TextView)(_lb.getObject()),BA.ObjectToCharSequence(_lb.getText()));
}
/**
 * Looks the key up in actlist's _listlang map and converts the result to a String. This requires
 * _actlist to be assigned and its map filled before the call.
 */
public static String  _getnamestring(anywheresoftware.b4a.BA _ba,String _datboj) throws Exception{
return BA.ObjectToString(mostCurrent._actlist._listlang.Get((Object)(_datboj)));
}
/**
 * Performs the reverse of _getenglishdigit, so "105" becomes "۱۰۵". If anything in the chain
 * throws, the exception is recorded on the process BA and the input is returned unchanged.
 */
public static String  _getpersiandigit(anywheresoftware.b4a.BA _ba,String _sme) throws Exception{
try { 
return _sme.replace(BA.NumberToString(0),"۰").replace(BA.NumberToString(1),"۱").replace(BA.NumberToString(2),"۲").replace(BA.NumberToString(3),"۳").replace(BA.NumberToString(4),"۴").replace(BA.NumberToString(5),"۵").replace(BA.NumberToString(6),"۶").replace(BA.NumberToString(7),"۷").replace(BA.NumberToString(8),"۸").replace(BA.NumberToString(9),"۹");
 } 
       catch (Exception e) {
			(_ba.processBA != null ? _ba.processBA : _ba).setLastException(e);
			return _sme;
 }
}
/**
 * Returns the right edge in the parent's coordinates, which is used to place views side by side.
 * For example, left 20 and width 73 give 93.
 */
public static int  _getright(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ConcreteViewWrapper _mview) throws Exception{
return (int) (_mview.getLeft()+_mview.getWidth());
}
/**
 * Reads android.os.Build.VERSION.SDK_INT through reflection and converts it to int.
 */
public static int  _getsdkversion(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4j.object.JavaObject _javajob = null;
_javajob = new anywheresoftware.b4j.object.JavaObject();
return (int) (BA.ObjectToNumber(_javajob.InitializeStatic("android.os.Build$VERSION").GetField("SDK_INT")));
}
/**
 * For example, a phone with a user font scale of 1.3 gets 12 / 1.3 ≈ 9.23, and a tablet at scale
 * 1.0 gets 20.
 */
public static float  _getsize(anywheresoftware.b4a.BA _ba) throws Exception{
// base text size divided by the user's font scale so text keeps its size
return (float) ((_istablet(_ba)?20:12)/(double)new anywheresoftware.b4a.objects.Accessibility.Accessibility2().GetUserFontScale());
}
/**
 * Uses the whole device's layout values, not an activity's. The comparison is inclusive, so
 * exactly 7.0 counts as a tablet, and that choice decides _getsize's base value.
 */
public static boolean  _istablet(anywheresoftware.b4a.BA _ba) throws Exception{
// The approximate diagonal in inches is compared as it is: a 6.1 inch phone is not a tablet.
return anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(_ba).getApproximateScreenSize()>=7;
}
/**
 * Creates the shared Retrofit instance. It must run before any code reads _retrofit, which is null
 * until then.
 */
public static String  _process_globals() throws Exception{
_retrofit = new ir.aghajari.retrofit.Retrofit();
return "";
}
/**
 * Calls setImeOptions on the underlying Android EditText through reflection. _newinp is passed
 * unchanged, so the caller supplies the EditorInfo option flags.
 */
public static String  _searchableedittext(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.EditTextWrapper _mtexts,int _newinp) throws Exception{
anywheresoftware.b4j.object.JavaObject _jo_edittext = null;
_jo_edittext = new anywheresoftware.b4j.object.JavaObject();
_jo_edittext = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _mtexts.getObject());
_jo_edittext.RunMethod("setImeOptions",new Object[]{(Object)(_newinp)});
return "";
}
/**
 * Overwrites the file that _getadmobbaner reads, so the next call returns this value instead of
 * the default.
 */
public static String  _setadmobbaner(anywheresoftware.b4a.BA _ba,String _mdata) throws Exception{
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"AdmobBaner",_mdata);
return "";
}
public static String  _setadmobbanerfull(anywheresoftware.b4a.BA _ba,String _mdata) throws Exception{
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"AdmobBanerFull",_mdata);
return "";
}
public static String  _setadmobopenadd(anywheresoftware.b4a.BA _ba,String _mdata) throws Exception{
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"AdmobOpenAdd",_mdata);
return "";
}
/**
 * Applies gravity, typeface, text size and colour to an existing label, with the size in the units
 * that setTextSize takes. Callers usually pass _getsize or a multiple of it.
 */
public static String  _setlabel(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.LabelWrapper _lb,int _gravite,anywheresoftware.b4a.keywords.constants.TypefaceWrapper _ty,float _size,int _fontcolore) throws Exception{
_lb.setGravity(_gravite);
_lb.setTypeface(_ty.getObject());
_lb.setTextSize(_size);
_lb.setTextColor(_fontcolore);
return "";
}
/**
 * Works like _setlabel but for an edit text, and also sets the hint colour.
 */
public static String  _settext(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.EditTextWrapper _tx,int _gravite,anywheresoftware.b4a.keywords.constants.TypefaceWrapper _ty,float _size,int _fontcolore,int _hintfontcolore) throws Exception{
_tx.setGravity(_gravite);
_tx.setTextSize(_size);
_tx.setTextColor(_fontcolore);
_tx.setHintColor(_hintfontcolore);
_tx.setTypeface(_ty.getObject());
return "";
}
/**
 * Shows a short-duration toast with the given text.
 */
public static String  _showtoast(anywheresoftware.b4a.BA _ba,String _metn,anywheresoftware.b4a.objects.ActivityWrapper _activity) throws Exception{
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(_metn),anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Loads the bold font from the assets on every call and wraps it. createmsgboxback calls this once
 * per label, so each label gets its own freshly loaded typeface.
 */
public static anywheresoftware.b4a.keywords.constants.TypefaceWrapper  _tfontbold(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.keywords.constants.TypefaceWrapper _tmp = null;
_tmp = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
_tmp = (anywheresoftware.b4a.keywords.constants.TypefaceWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("Vazir-Bold-FD.ttf"));
return _tmp;
}
/**
 * Loads the medium-weight font from the assets the same way _tfontbold does.
 */
public static anywheresoftware.b4a.keywords.constants.TypefaceWrapper  _tfontmedium(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.keywords.constants.TypefaceWrapper _tmp = null;
_tmp = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
_tmp = (anywheresoftware.b4a.keywords.constants.TypefaceWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("Vazir-Medium-FD.ttf"));
return _tmp;
}
/**
 * The base addresses in this getter and the ones below are fixed in code, unlike the ad ids, which
 * can be replaced at runtime through the stored files.
 */
public static String  _get_domainname(anywheresoftware.b4a.BA _ba) throws Exception{
return "http://app.example:81/adcode";
}
public static String  _get_domainnameadmobe(anywheresoftware.b4a.BA _ba) throws Exception{
return "http://app.example:81/adcode";
}
public static String  _get_domainnameback(anywheresoftware.b4a.BA _ba) throws Exception{
return "http://app.example:81/AksNeveshteh/UserPics";
}
public static String  _get_domainnamebackonline(anywheresoftware.b4a.BA _ba) throws Exception{
return "http://app.example:81/Profile";
}
public static String  _get_domainnameghalb(anywheresoftware.b4a.BA _ba) throws Exception{
return "http://app.example:81/Profile/ghalb";
}
public static String  _get_domainnameslist(anywheresoftware.b4a.BA _ba) throws Exception{
return "http://app.example:81/Profile/Names";
}
/**
 * Always returns the fixed language code "fa".
 */
public static String  _getapplanguage(anywheresoftware.b4a.BA _ba) throws Exception{
return "fa";
}
}
