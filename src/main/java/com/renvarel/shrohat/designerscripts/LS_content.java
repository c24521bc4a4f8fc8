/*
 * Lays out a reading screen after scaling all views. It places a background image, a top band
 * panel with a title and two stacked buttons, and a web view for the text. A side menu panel holds
 * a column of equal square buttons, and a paging strip sits along the bottom 4% of the height.
 * Many views copy size or position from views placed earlier, so the order of the lines matters.
 */
package com.renvarel.shrohat.designerscripts;

public class LS_content {

    public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height , float scale) {
		anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
    anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
		views.get("imgcontent").vw.setLeft((int)(0d));
views.get("imgcontent").vw.setWidth((int)((100d * width / 100d) - (0d)));
views.get("imgcontent").vw.setTop((int)(0d));
views.get("imgcontent").vw.setHeight((int)((100d * height / 100d) - (0d)));
// The band covers 85% of the width, from 0.5% to 9.5% of the height, and the title below copies
// its top and height.
views.get("tpanel").vw.setLeft((int)(0d));
views.get("tpanel").vw.setWidth((int)(((0.85d * width)) - (0d)));
views.get("tpanel").vw.setTop((int)((0.005d * height)));
views.get("tpanel").vw.setHeight((int)((0.09d * height)));
anywheresoftware.b4a.keywords.LayoutBuilder.scaleView(views.get("lbltitle"));
// The title is 1.41 times the width wide, and its left edge is minus that width, so its right edge
// lands at x = 0. With width 480, left is (int)(-676.8) = -676 and width is 676.
views.get("lbltitle").vw.setLeft((int)((0d - (1.41d * width))));
views.get("lbltitle").vw.setTop((int)(views.get("tpanel").vw.getTop()));
views.get("lbltitle").vw.setWidth((int)((1.41d * width)));
views.get("lbltitle").vw.setHeight((int)(views.get("tpanel").vw.getHeight()));
// The web view runs from x = 1 to 99% of the width. Vertically it fills the gap between the 9.5%
// top band and the paging strip that starts at 96%.
views.get("wvcontent").vw.setLeft((int)(1));
views.get("wvcontent").vw.setWidth((int)((0.99d * width) - (1)));
views.get("wvcontent").vw.setTop((int)((0.095d * height)));
views.get("wvcontent").vw.setHeight((int)((0.96d * height) - (0.095d * height)));
views.get("btnshowmenupanel").vw.setWidth((int)((0.1027d * width)));
views.get("btnshowmenupanel").vw.setHeight((int)((0.057800000000000004d * height)));
views.get("btnshowmenupanel").vw.setLeft((int)((0.99d * width) - (views.get("btnshowmenupanel").vw.getWidth())));
views.get("btnshowmenupanel").vw.setTop((int)((0.03d * height)));
// Copying the size and top, and setting the left edge to left + width - own width, puts this
// button exactly over btnshowmenupanel, because the two widths are equal. btnshowmenupanel must be
// placed first.
views.get("btnsettings2").vw.setWidth((int)(views.get("btnshowmenupanel").vw.getWidth()));
views.get("btnsettings2").vw.setHeight((int)(views.get("btnshowmenupanel").vw.getHeight()));
views.get("btnsettings2").vw.setLeft((int)(views.get("btnshowmenupanel").vw.getLeft()+ views.get("btnshowmenupanel").vw.getWidth() - views.get("btnsettings2").vw.getWidth()));
views.get("btnsettings2").vw.setTop((int)(views.get("btnshowmenupanel").vw.getTop()));
// The panel starts at 90% of the width and is 11.25% wide, so it reaches 1.25% of the width past
// the right edge. It is centred vertically: with height 800 it is 512 high at top 400 - 256 = 144.
views.get("menupanel").vw.setLeft((int)((0.9d * width)));
views.get("menupanel").vw.setWidth((int)((0.1125d * width)));
views.get("menupanel").vw.setHeight((int)((0.64d * height)));
views.get("menupanel").vw.setTop((int)((0.5d * height) - (views.get("menupanel").vw.getHeight() / 2)));
// Every menu button copies btnprev's left edge of 1% of the width, so this line must come before
// the copies.
views.get("btnprev").vw.setLeft((int)((0.01d * width)));
views.get("btnnext").vw.setLeft((int)(views.get("btnprev").vw.getLeft()));
views.get("btnsearch").vw.setLeft((int)(views.get("btnprev").vw.getLeft()));
views.get("btnlist").vw.setLeft((int)(views.get("btnprev").vw.getLeft()));
views.get("btnhome").vw.setLeft((int)(views.get("btnprev").vw.getLeft()));
views.get("btnaddfav").vw.setLeft((int)(views.get("btnprev").vw.getLeft()));
views.get("btndelfav").vw.setLeft((int)(views.get("btnprev").vw.getLeft()));
views.get("btnshare").vw.setLeft((int)(views.get("btnprev").vw.getLeft()));
views.get("btnsettings").vw.setLeft((int)(views.get("btnprev").vw.getLeft()));
views.get("btnaddbook").vw.setLeft((int)(views.get("btnprev").vw.getLeft()));
views.get("btndelbook").vw.setLeft((int)(views.get("btnprev").vw.getLeft()));
// The buttons stack at steps of 7% of the height: home 1%, list 8%, next 15%, prev 22%, search
// 29%, settings 36%, addfav and delfav both 43%, share 50%, and addbook and delbook both 57%. Each
// top adds to the previous truncated int, so the pixels can drift slightly from these fractions.
views.get("btnhome").vw.setTop((int)((0.01d * height)));
views.get("btnlist").vw.setTop((int)((0.08d * height)));
views.get("btnnext").vw.setTop((int)(views.get("btnlist").vw.getTop()+ (0.07d * height)));
views.get("btnprev").vw.setTop((int)(views.get("btnnext").vw.getTop()+ (0.07d * height)));
views.get("btnsearch").vw.setTop((int)(views.get("btnprev").vw.getTop()+ (0.07d * height)));
views.get("btnsettings").vw.setTop((int)(views.get("btnsearch").vw.getTop()+ (0.07d * height)));
views.get("btnaddfav").vw.setTop((int)(views.get("btnsettings").vw.getTop()+ (0.07d * height)));
views.get("btndelfav").vw.setTop((int)(views.get("btnsettings").vw.getTop()+ (0.07d * height)));
views.get("btnshare").vw.setTop((int)(views.get("btndelfav").vw.getTop()+ (0.07d * height)));
views.get("btnaddbook").vw.setTop((int)(views.get("btnshare").vw.getTop()+ (0.07d * height)));
views.get("btndelbook").vw.setTop((int)(views.get("btnaddbook").vw.getTop()));
// Every button copies addfav's width of 9% of the screen width; width 480 gives (int)43.2 = 43.
views.get("btnaddfav").vw.setWidth((int)((0.09d * width)));
views.get("btndelfav").vw.setWidth((int)(views.get("btnaddfav").vw.getWidth()));
views.get("btnhome").vw.setWidth((int)(views.get("btnaddfav").vw.getWidth()));
views.get("btnsearch").vw.setWidth((int)(views.get("btnaddfav").vw.getWidth()));
views.get("btnlist").vw.setWidth((int)(views.get("btnaddfav").vw.getWidth()));
views.get("btnnext").vw.setWidth((int)(views.get("btnaddfav").vw.getWidth()));
views.get("btnprev").vw.setWidth((int)(views.get("btnaddfav").vw.getWidth()));
views.get("btnshare").vw.setWidth((int)(views.get("btnaddfav").vw.getWidth()));
views.get("btnsettings").vw.setWidth((int)(views.get("btnaddfav").vw.getWidth()));
views.get("btndelbook").vw.setWidth((int)(views.get("btnaddfav").vw.getWidth()));
views.get("btnaddbook").vw.setWidth((int)(views.get("btnaddfav").vw.getWidth()));
// The height is also taken from the width, not the height, so every menu button is square, for
// example 43 by 43.
views.get("btnaddfav").vw.setHeight((int)((0.09d * width)));
views.get("btndelfav").vw.setHeight((int)(views.get("btnaddfav").vw.getHeight()));
views.get("btnhome").vw.setHeight((int)(views.get("btnaddfav").vw.getHeight()));
views.get("btnnext").vw.setHeight((int)(views.get("btnaddfav").vw.getHeight()));
views.get("btnprev").vw.setHeight((int)(views.get("btnaddfav").vw.getHeight()));
views.get("btnlist").vw.setHeight((int)(views.get("btnaddfav").vw.getHeight()));
views.get("btnsearch").vw.setHeight((int)(views.get("btnaddfav").vw.getHeight()));
views.get("btnshare").vw.setHeight((int)(views.get("btnaddfav").vw.getHeight()));
views.get("btnsettings").vw.setHeight((int)(views.get("btnaddfav").vw.getHeight()));
views.get("btnaddbook").vw.setHeight((int)(views.get("btnaddfav").vw.getHeight()));
views.get("btndelbook").vw.setHeight((int)(views.get("btnaddfav").vw.getHeight()));
// lblpnum is re-scaled before it is placed; the strip below covers the screen from 96% of the
// height to the bottom.
anywheresoftware.b4a.keywords.LayoutBuilder.scaleView(views.get("lblpnum"));
views.get("pnlpaging").vw.setLeft((int)(0d));
views.get("pnlpaging").vw.setWidth((int)((100d * width / 100d) - (0d)));
views.get("pnlpaging").vw.setTop((int)((0.96d * height)));
views.get("pnlpaging").vw.setHeight((int)((100d * height / 100d) - (0.96d * height)));
// The label is 15% of the width wide, starts at top 0 and is 4% of the height tall, the same as
// the strip.
views.get("lblpnum").vw.setLeft((int)(0d));
views.get("lblpnum").vw.setWidth((int)((0.15d * width)));
views.get("lblpnum").vw.setTop((int)(0d));
views.get("lblpnum").vw.setHeight((int)((0.04d * height) - (0d)));

		
    }
}
