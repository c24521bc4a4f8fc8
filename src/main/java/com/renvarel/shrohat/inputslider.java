/*
 * A slider control made of a blue bar panel holding a yellow pointer panel, added to an activity
 * or a panel. _initialize must run first; it builds the views, fixes the orientation from the
 * width and height it is given, and sets the pointer's travel. Touches on the bar turn into a
 * 0-to-1 position in _ptrpos, which _moveptr applies to the pointer before raising _ValueChanged
 * and _PosChanged on the callback object under the caller's event prefix. The value reported is
 * the position times _maxval, and lifting the finger raises _Released.
 */
package com.renvarel.shrohat;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

import java.lang.reflect.Method;
import java.util.HashMap;

public class inputslider extends B4AClass.ImplB4AClass implements BA.SubDelegator{

    /**
     * Shared by all instances; the first instance's innerInitialize fills it.
     */
    private static HashMap<String, Method> htSubs;
    public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Fraction of the travel, from 0 to 1 when set by touch; _setpos and _setvalue store whatever they
 * are given.
 */
public double _ptrpos = 0;
public boolean _barbgorient = false;
public int _maxval = 0;
/**
 * Pixels the pointer can move: the bar's length minus the pointer's along the slide axis.
 */
public int _maxmove = 0;
public anywheresoftware.b4a.objects.PanelWrapper _barbg = null;
public anywheresoftware.b4a.objects.PanelWrapper _ptr = null;
public String _isname = "";
/**
 * _isname is the event prefix and _cf the object whose subs receive the events.
 */
public Object _cf = null;
public String _version = "";
public com.renvarel.shrohat.main _main = null;
public com.renvarel.shrohat.books _books = null;
public com.renvarel.shrohat.content _content = null;
public com.renvarel.shrohat.search _search = null;
public com.renvarel.shrohat.settings _settings = null;
public com.renvarel.shrohat.about _about = null;
public com.renvarel.shrohat.bookmarks _bookmarks = null;
public com.renvarel.shrohat.favorites _favorites = null;
public com.renvarel.shrohat.searchfull _searchfull = null;
public com.renvarel.shrohat.menu _menu = null;
public com.renvarel.shrohat.functions _functions = null;

// Creates the class's BA on first use and runs Class_Globals
private void innerInitialize(BA _ba) throws Exception {
// Builds ba only once per instance; the sub table is loaded from the class the first time any
// instance is built.
if (ba == null) {
ba = new BA(_ba, this, htSubs, "com.renvarel.shrohat.inputslider");
if (htSubs == null) {
ba.loadHtSubs(this.getClass());
htSubs = ba.htSubs;
}
}
if (BA.isShellModeRuntimeCheck(ba)) {
this.getClass().getMethod("_class_globals", com.renvarel.shrohat.inputslider.class).invoke(this, new Object[] {null});
} else {
ba.raiseEvent2(null, true, "class_globals", false);
}
}
// Action 0 = down, 1 = up, 2 = move
public String  _barbg_touch(int _action,float _x,float _y) throws Exception{
if (_action==0) { 
if (_barbgorient) { 
// Example for a horizontal bar 200 wide with _maxmove 150, touched at x 50: (200-50)*150/200 is
// 112.5, which lies within 0 to 150, so the position is 0.75.
_moveptr(anywheresoftware.b4a.keywords.Common.Min(anywheresoftware.b4a.keywords.Common.Max((double) (0),_y*((double)_maxmove/(double)_barbg.getHeight())),_maxmove)/(double)_maxmove);
 }else {
_moveptr(anywheresoftware.b4a.keywords.Common.Min(anywheresoftware.b4a.keywords.Common.Max((double) (0),(_barbg.getWidth()-_x)*((double)_maxmove/(double)_barbg.getWidth())),_maxmove)/(double)_maxmove);
 };
 };
if (_action==1) { 
// The release event goes out only if the callback defines the sub; the pointer does not move on
// release.
if (anywheresoftware.b4a.keywords.Common.SubExists(ba,_cf,_isname+"_Released")) { 
anywheresoftware.b4a.keywords.Common.CallSubNew2(ba,_cf,_isname+"_Released",(Object)(_getvalue()));
return "";
 };
 };
if (_action==2) { 
if (_barbgorient) { 
_moveptr(anywheresoftware.b4a.keywords.Common.Min(anywheresoftware.b4a.keywords.Common.Max((double) (0),_y*((double)_maxmove/(double)_barbg.getHeight())),_maxmove)/(double)_maxmove);
 }else {
_moveptr(anywheresoftware.b4a.keywords.Common.Min(anywheresoftware.b4a.keywords.Common.Max((double) (0),(_barbg.getWidth()-_x)*((double)_maxmove/(double)_barbg.getWidth())),_maxmove)/(double)_maxmove);
 };
 };
return "";
}
public String  _class_globals() throws Exception{
_ptrpos = 0;
_barbgorient = false;
_maxval = 0;
_maxmove = 0;
_barbg = new anywheresoftware.b4a.objects.PanelWrapper();
_ptr = new anywheresoftware.b4a.objects.PanelWrapper();
_isname = "";
_cf = new Object();
_version = "";
return "";
}
public float  _getpos() throws Exception{
return (float) (_ptrpos);
}
public float  _getvalue() throws Exception{
return (float) (_ptrpos*_maxval);
}
public String  _getversion() throws Exception{
return _version;
}
public boolean  _initialize(anywheresoftware.b4a.BA _ba,Object _callback,String _eventname,Object _parent,int _left,int _top,int _width,int _height) throws Exception{
innerInitialize(_ba);
_version = "1.01";
_isname = _eventname;
_cf = _callback;
// The BarBG event prefix routes the bar's touches to _barbg_touch.
_barbg.Initialize(ba,"BarBG");
_ptr.Initialize(ba,"Ptr");
_barbg.setColor(anywheresoftware.b4a.keywords.Common.Colors.Blue);
_ptr.setColor(anywheresoftware.b4a.keywords.Common.Colors.Yellow);
// A bar taller than wide slides vertically
if (_width>=_height) { 
_barbgorient = anywheresoftware.b4a.keywords.Common.False;
 }else {
_barbgorient = anywheresoftware.b4a.keywords.Common.True;
 };
// The parent may be an activity or a panel
if (_parent instanceof BALayout) {
anywheresoftware.b4a.objects.ActivityWrapper _aw = new anywheresoftware.b4a.objects.ActivityWrapper();
_aw.setObject((BALayout)(_parent));
_aw.AddView((android.view.View)(_barbg.getObject()),_left,_top,_width,_height);
 }else 
{
if (_parent instanceof android.view.ViewGroup) {
anywheresoftware.b4a.objects.PanelWrapper _pw = new anywheresoftware.b4a.objects.PanelWrapper();
_pw.setObject((android.view.ViewGroup)(_parent));
_pw.AddView((android.view.View)(_barbg.getObject()),_left,_top,_width,_height);
}else {
// Any other parent leaves the bar unattached, and false tells the caller so.
anywheresoftware.b4a.keywords.Common.Log("Invalid Parent, Must be Activity or Panel");
return anywheresoftware.b4a.keywords.Common.False;};};
if (_barbgorient) { 
// A vertical pointer is a square as wide as the bar; a horizontal one is a square as tall as the
// bar less half a percent of the screen height, in both cases placed 1dip from the top.
_barbg.AddView((android.view.View)(_ptr.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent(1),_barbg.getWidth(),_barbg.getWidth());
 }else {
_barbg.AddView((android.view.View)(_ptr.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent(1),_barbg.getHeight()-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (.5),ba),_barbg.getHeight()-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (.5),ba));
 };
_ptrpos = (double) (0);
if (_barbgorient) { 
_setmaxmovev();
// _maxval starts equal to the travel, so values read as pixels until _setmaxval changes them.
_maxval = _maxmove;
 }else {
_setmaxmoveh();
_maxval = _maxmove;
 };
return anywheresoftware.b4a.keywords.Common.True;
}
// A horizontal pointer moves right to left as the position grows
public String  _moveptr(double _pos) throws Exception{
_ptrpos = _pos;
if (_barbgorient) { 
// With _maxmove 150 and a position of 0.5, the pointer's top goes to 75.
_ptr.setTop((int) (_maxmove*_pos));
 }else {
_ptr.setLeft((int) (_maxmove-(_maxmove*_pos)));
 };
// Both events are raised on every call, even when the position has not changed.
if (anywheresoftware.b4a.keywords.Common.SubExists(ba,_cf,_isname+"_ValueChanged")) { 
anywheresoftware.b4a.keywords.Common.CallSubNew2(ba,_cf,_isname+"_ValueChanged",(Object)(_getvalue()));
 };
if (anywheresoftware.b4a.keywords.Common.SubExists(ba,_cf,_isname+"_PosChanged")) { 
anywheresoftware.b4a.keywords.Common.CallSubNew2(ba,_cf,_isname+"_PosChanged",(Object)(_ptrpos));
 };
return "";
}
public String  _setbackgroundimage(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _i) throws Exception{
_barbg.SetBackgroundImage((android.graphics.Bitmap)(_i.getObject()));
return "";
}
// -1 leaves a dimension unchanged
public String  _setbarbgsize(int _l,int _t,int _w,int _h) throws Exception{
if (_l!=-1) { 
_barbg.setLeft(_l);};
if (_t!=-1) { 
_barbg.setTop(_t);};
if (_w!=-1) { 
_barbg.setWidth(_w);
// Only a change along the slide axis recomputes the travel; _maxval keeps its old value.
if (_barbgorient==anywheresoftware.b4a.keywords.Common.False) { 
_setmaxmoveh();};
 };
if (_h!=-1) { 
_barbg.setHeight(_h);
if (_barbgorient==anywheresoftware.b4a.keywords.Common.True) { 
_setmaxmovev();};
 };
return "";
}
public String  _setmaxmoveh() throws Exception{
_maxmove = (int) (_barbg.getWidth()-_ptr.getWidth());
return "";
}
public String  _setmaxmovev() throws Exception{
_maxmove = (int) (_barbg.getHeight()-_ptr.getHeight());
return "";
}
public String  _setmaxval(int _v) throws Exception{
_maxval = _v;
return "";
}
public String  _setpointerimage(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _i) throws Exception{
_ptr.SetBackgroundImage((android.graphics.Bitmap)(_i.getObject()));
return "";
}
public String  _setpos(double _p) throws Exception{
_ptrpos = _p;
_moveptr(_p);
return "";
}
// -1 leaves a dimension unchanged
public String  _setptrsize(int _l,int _t,int _w,int _h) throws Exception{
if (_l!=-1) { 
_ptr.setLeft(_l);};
if (_t!=-1) { 
_ptr.setTop(_t);};
if (_w!=-1) { 
_ptr.setWidth(_w);
if (_barbgorient==anywheresoftware.b4a.keywords.Common.False) { 
_setmaxmoveh();};
 };
if (_h!=-1) { 
_ptr.setHeight(_h);
if (_barbgorient==anywheresoftware.b4a.keywords.Common.True) { 
_setmaxmovev();};
 };
return "";
}
public String  _setvalue(double _v) throws Exception{
// With _maxval 100, a value of 25 gives a position of 0.25.
_ptrpos = _v/(double)_maxval;
_moveptr(_ptrpos);
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// The sender is recorded, and returning SubNotFound leaves the BA to look the sub up in htSubs.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
