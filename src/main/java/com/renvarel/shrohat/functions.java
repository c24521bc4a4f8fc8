/*
 * Static helpers shared by the app's activities: they clear scroll views, map color strings to
 * hex, strip HTML tags, colour search hits, restyle list dividers, estimate text height, fill a
 * list with flagged pages and prepare intents for opening content. The database methods read
 * main's _dbsql through the single mostCurrent instance. The intent methods write books'
 * _contentintent and favorites' _favoritesintent, and the content activity reads them.
 * _listmarkedpages relies on _removetags, and _setpageintents relies on _setcontentintent.
 */
package com.renvarel.shrohat;

import anywheresoftware.b4a.BA;

public class functions {
/**
 * The one instance whose module fields the static methods use to reach the database handle and the
 * shared intents.
 */
private static functions mostCurrent = new functions();
public static Object getObject() {
    throw new RuntimeException("Code module does not support this method.");
}
 public anywheresoftware.b4a.keywords.Common __c = null;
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
public static String  _clearlist(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ScrollViewWrapper _sv) throws Exception{
int _i = 0;
// Removes the views from last to first so the indexes stay valid
{
final int step2 = (int)(0-1);
final int limit2 = (int)(0);
// The loop counts down from the last index to 0; on an empty panel it starts at -1, so nothing is
// removed.
_i = (int)(_sv.getPanel().getNumberOfViews()-1) ;
for (;_i >= limit2 ;_i = _i + step2 ) {
_sv.getPanel().RemoveViewAt(_i);
 }
};
return "";
}
// Maps a color's decimal ARGB value to its HTML hex form
public static String  _convertcolors(anywheresoftware.b4a.BA _ba,String _t1) throws Exception{
String _cl = "";
// switchObjectToInt gives the index of the first listed string equal to _t1; any other text
// matches no case, so the empty _cl is returned.
switch (BA.switchObjectToInt(_t1,"-16777216","-8388608","-29696","-65281","-65536","-3355444","-16744448","-16711809","-256","-16711936","-1","-16777088","-12490271","-16711681","-16776961")) {
case 0: {
_cl = "#000000";
 break; }
case 1: {
_cl = "#800000";
 break; }
case 2: {
_cl = "#f88c00";
 break; }
case 3: {
_cl = "#f800f8";
 break; }
case 4: {
_cl = "#f80000";
 break; }
case 5: {
_cl = "#c8ccc8";
 break; }
case 6: {
_cl = "#008000";
 break; }
case 7: {
_cl = "#00fc78";
 break; }
case 8: {
_cl = "#f8fc00";
 break; }
case 9: {
_cl = "#00fc00";
 break; }
case 10: {
_cl = "#FFFFFF";
 break; }
case 11: {
_cl = "#000080";
 break; }
case 12: {
_cl = "#4068e0";
 break; }
case 13: {
_cl = "#00fcf8";
 break; }
case 14: {
_cl = "#0000f8";
 break; }
}
;
return _cl;
}
public static String  _process_globals() throws Exception{
return "";
}
// Replaces every HTML tag with a space
public static String  _removetags(anywheresoftware.b4a.BA _ba,String _html) throws Exception{
anywheresoftware.b4a.keywords.Regex.MatcherWrapper _matcher = null;
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
_matcher = new anywheresoftware.b4a.keywords.Regex.MatcherWrapper();
// The pattern runs from a '<' to the nearest '>', so "<b>hi</b>" becomes " hi "; a '<' with no
// later '>' is left as it is.
_matcher = anywheresoftware.b4a.keywords.Common.Regex.Matcher2("<[^>]*>",anywheresoftware.b4a.keywords.Common.Regex.CASE_INSENSITIVE,_html);
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
// replaceAll is called through reflection on the underlying regex Matcher, which replaces every
// match in the input at once.
_r.Target = (Object)(_matcher.getObject());
return BA.ObjectToString(_r.RunMethod2("replaceAll",BA.ObjectToString(" "),"java.lang.String"));
}
/**
 * Returns the label's text as a RichString with each occurrence of _search coloured red; the
 * caller applies it to a view.
 */
public static anywheresoftware.b4a.agraham.richstring.RichStringBuilder.RichString  _searchandhighlight(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.LabelWrapper _text,String _search) throws Exception{
anywheresoftware.b4a.agraham.richstring.RichStringBuilder.RichString _rs = null;
anywheresoftware.b4a.objects.collections.List _l = null;
String _str = "";
int _i = 0;
_rs = new anywheresoftware.b4a.agraham.richstring.RichStringBuilder.RichString();
_rs.Initialize(BA.ObjectToString(_text.getText()));
_l = new anywheresoftware.b4a.objects.collections.List();
_str = "";
_i = 0;
_str = BA.ObjectToString(_text.getText());
_l.Initialize();
// An empty search text colours nothing
if ((_search).equals("")) { 
return _rs;};
// Collects every match position; the list always ends with -1
_i = _str.indexOf(_search,(int) (0));
_l.Add((Object)(_i));
while (_i!=-1) {
_i = _str.indexOf(_search,(int) (_i+_search.length()));
_l.Add((Object)(_i));
 }
;
{
final int step10 = 1;
final int limit10 = (int) (_l.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit10 ;_i = _i + step10 ) {
// Reaching the -1 sentinel ends the colouring; each earlier entry colours the span from i to i
// plus the search length, e.g. 3 to 5.
if (_l.Get(_i).equals((Object)(-1))) { 
return _rs;};
_rs.Color(anywheresoftware.b4a.keywords.Common.Colors.Red,(int) (BA.ObjectToNumber(_l.Get(_i))),(int) (BA.ObjectToNumber(_l.Get(_i))+_search.length()));
 }
};
return _rs;
}
/**
 * Replaces the list view's divider with a solid ColorDrawable of _clr with corner radius 0, then
 * sets its height to _size pixels, both through reflection on the ListView.
 */
public static String  _setdivider(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ListViewWrapper _lv,int _clr,int _size) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd = null;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_r.Target = (Object)(_lv.getObject());
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_cd.Initialize(_clr,(int) (0));
_r.RunMethod4("setDivider",new Object[]{(Object)(_cd.getObject())},new String[]{"android.graphics.drawable.Drawable"});
_r.RunMethod2("setDividerHeight",BA.NumberToString(_size),"java.lang.int");
return "";
}
// Scales the measured text height by the ratio of a label's line height with 1.5x spacing to its default line height
public static String  _textheight(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ConcreteViewWrapper _TV,String _Text) throws Exception{
anywheresoftware.b4a.objects.StringUtils _su = null;
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
int _cnt = 0;
int _i = 0;
_su = new anywheresoftware.b4a.objects.StringUtils();
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl.Initialize(_ba,"");
_cnt = 0;
// _cnt is the height of _Text laid out with _TV's font and width; the ratio is taken from a fresh
// label that has the default text size.
_cnt = _su.MeasureMultilineTextHeight((android.widget.TextView)(_TV.getObject()),_Text);
_r.Target = (Object)(_lbl.getObject());
_i = 0;
_i = (int)(BA.ObjectToNumber(_r.RunMethod("getLineHeight")));
_r.Target = (Object)(_lbl.getObject());
// Android applies the extra 1 and the multiplier 1.5, so a default line height of 20 becomes 31
// and a measured 100 returns 155.
_r.RunMethod3("setLineSpacing",BA.NumberToString(1),"java.lang.float",BA.NumberToString(1.5),"java.lang.float");
_r.Target = (Object)(_lbl.getObject());
// The int product is divided as a double, and the result is returned as a string.
return BA.NumberToString((_cnt*(int)(BA.ObjectToNumber(_r.RunMethod("getLineHeight")))/(double)_i));
}
/**
 * Lists in _lv the pages whose column _flag ("fav" or "bookmark") is 1: the page's opening words,
 * then its book and page number, with the page id as the value.
 */
public static String  _listmarkedpages(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ListViewWrapper _lv,String _flag) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cur = null;
String _txt = "";
int _i = 0;
_cur = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
// _flag is pasted into the SQL as a column name, so it must name a column of bookpage; ordering by
// book and then page keeps each book's pages together.
_cur.setObject(mostCurrent._main._dbsql.ExecQuery("SELECT bookpage.id, bookpage._page, bookpage._text, books.title FROM bookpage JOIN books ON books.id = bookpage.bookId WHERE bookpage."+_flag+" = 1 ORDER BY bookpage.bookId, bookpage._page"));
{
final int step1 = 1;
final int limit1 = (int) (_cur.getRowCount()-1);
// With zero rows the limit is -1 and nothing is added.
for (_i = (int) (0) ; (step1 > 0 && _i <= limit1) || (step1 < 0 && _i >= limit1); _i = ((int)(0 + _i + step1)) ) {
_cur.setPosition(_i);
// These replace calls remove the two-character text sequences backslash-r and backslash-n; the
// line breaks inside the page text are left in place.
_txt = _removetags(_ba,_cur.GetString("_text")).replace("\\r","").replace("\\n","").trim();
// A 75-character text keeps its first 60 characters plus "...", for 63 in all.
if (_txt.length()>60) { 
_txt = _txt.substring((int) (0),(int) (60))+"...";
 };
// The second line is the title, a fixed literal and the page number; the page id is the item's
// value, which the list returns when the item is clicked.
_lv.AddTwoLines2(BA.ObjectToCharSequence(_txt),BA.ObjectToCharSequence(_cur.GetString("title")+" - \u0627\u0644\u0635\u0641\u062d\u0629 "+_cur.GetString("_page")),(Object)(_cur.GetInt("id")));
 }
};
_cur.Close();
return "";
}
/**
 * Points books' _contentintent, which content reads, at book _bookid with its title.
 */
public static String  _setcontentintent(anywheresoftware.b4a.BA _ba,int _bookid,String _title) throws Exception{
// Re-initializing starts a fresh intent, so extras from an earlier call do not carry over.
mostCurrent._books._contentintent.Initialize("","");
// The package/.class form names the content activity explicitly.
mostCurrent._books._contentintent.SetComponent("com.renvarel.shrohat/.content");
mostCurrent._books._contentintent.PutExtra("bookId",(Object)(_bookid));
mostCurrent._books._contentintent.PutExtra("contentTitle",(Object)(_title));
return "";
}
/**
 * Points books' _contentintent at the book of page _id and favorites' _favoritesintent at the page,
 * as each list does before it opens the page in content.
 */
public static String  _setpageintents(anywheresoftware.b4a.BA _ba,int _id) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cur = null;
_cur = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_cur.setObject(mostCurrent._main._dbsql.ExecQuery2("SELECT bookpage.bookId, books.title FROM bookpage JOIN books ON books.id = bookpage.bookId WHERE bookpage.id = ?",new String[]{BA.NumberToString(_id)}));
// Reads only the first row the query returns.
_cur.setPosition((int) (0));
_setcontentintent(_ba,_cur.GetInt("bookId"),_cur.GetString("title"));
_cur.Close();
// The favorites intent is reset and carries only the page id.
mostCurrent._favorites._favoritesintent.Initialize("","");
mostCurrent._favorites._favoritesintent.PutExtra("contentId",(Object)(_id));
return "";
}
// Returns a URL for an asset, using the unpacked copy when virtual assets are in use
public static String  _webviewassetfile(anywheresoftware.b4a.BA _ba,String _fileName) throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
_jo = new anywheresoftware.b4j.object.JavaObject();
// Binds to the File class statically so its static field can be read.
_jo.InitializeStatic("anywheresoftware.b4a.objects.streams.File");
// A null folder means assets are read from the package, so the URL uses the lowercased name under
// android_asset.
if (_jo.GetField("virtualAssetsFolder")== null) { 
return ("file:///android_asset/"+_fileName.toLowerCase());
 }else {
return ("file://"+anywheresoftware.b4a.keywords.Common.File.Combine(BA.ObjectToString(_jo.GetField("virtualAssetsFolder")),BA.ObjectToString(_jo.RunMethod("getUnpackedVirtualAssetFile",new Object[]{_fileName}))));
 }
}
}
