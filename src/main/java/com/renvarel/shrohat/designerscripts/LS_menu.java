/*
 * Lays out the menu screen after scaling all views. A background image fills the screen, and a
 * scroll view is centred horizontally. A row of four equal square buttons sits at 86% of the
 * height, and a wide button is centred near the bottom. Three of the round buttons copy btnabout's
 * size and top, so btnabout is placed first.
 */
package com.renvarel.shrohat.designerscripts;

public class LS_menu {

    public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height , float scale) {
		anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
    anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
		anywheresoftware.b4a.keywords.LayoutBuilder.scaleView(views.get("lbltest"));
views.get("imgmenu").vw.setLeft((int)(0d));
views.get("imgmenu").vw.setWidth((int)((100d * width / 100d) - (0d)));
views.get("imgmenu").vw.setTop((int)(0d));
views.get("imgmenu").vw.setHeight((int)((100d * height / 100d) - (0d)));
views.get("svgroups").vw.setWidth((int)((0.775d * width)));
// The left edge is half the screen width minus half the view's width, so the width must be set
// first. With width 480 the view is 372 wide at left 240 - 186 = 54.
views.get("svgroups").vw.setLeft((int)((100d * width / 100d) * 50d / 100d - views.get("svgroups").vw.getWidth()/ 2 ));
views.get("svgroups").vw.setTop((int)((0.27d * height)));
// The scroll view spans from 27% to 66.4% of the height.
views.get("svgroups").vw.setHeight((int)((0.664d * height) - (0.27d * height)));
views.get("btnabout").vw.setWidth((int)((0.0805d * width)));
// The height copies the width, which makes the button square: 0.0805 of 480 gives (int)38.64 = 38
// by 38.
views.get("btnabout").vw.setHeight((int)(views.get("btnabout").vw.getWidth()));
views.get("btnabout").vw.setTop((int)((0.86d * height)));
// Each button in the row is centred on its own fraction of the width: bookmarks at 20%, about at
// 40%, favorites at 60% and search at 80%. With width 480 and a 38 pixel button, about's left is
// 192 - 19 = 173.
views.get("btnabout").vw.setLeft((int)((0.4d * width) - (views.get("btnabout").vw.getWidth() /2)));
views.get("btnfavorites").vw.setWidth((int)(views.get("btnabout").vw.getWidth()));
views.get("btnfavorites").vw.setHeight((int)(views.get("btnabout").vw.getWidth()));
views.get("btnfavorites").vw.setTop((int)(views.get("btnabout").vw.getTop()));
// The height uses btnabout's width, not its height, so this button stays square to match.
views.get("btnfavorites").vw.setLeft((int)((0.6d * width) - (views.get("btnfavorites").vw.getWidth() /2)));
views.get("btnbookmarks").vw.setWidth((int)(views.get("btnabout").vw.getWidth()));
views.get("btnbookmarks").vw.setHeight((int)(views.get("btnabout").vw.getWidth()));
views.get("btnbookmarks").vw.setTop((int)(views.get("btnabout").vw.getTop()));
views.get("btnbookmarks").vw.setLeft((int)((0.2d * width) - (views.get("btnbookmarks").vw.getWidth() /2)));
views.get("btnsearch").vw.setWidth((int)(views.get("btnabout").vw.getWidth()));
views.get("btnsearch").vw.setHeight((int)(views.get("btnabout").vw.getWidth()));
views.get("btnsearch").vw.setTop((int)(views.get("btnabout").vw.getTop()));
views.get("btnsearch").vw.setLeft((int)((0.8d * width) - (views.get("btnsearch").vw.getWidth() /2)));
views.get("btnwebsite").vw.setWidth((int)((0.5125d * width)));
views.get("btnwebsite").vw.setHeight((int)((0.0335d * height)));
views.get("btnwebsite").vw.setTop((int)((0.94d * height)));
// The button is centred horizontally the same way as the scroll view. It is half the width wide,
// 3.35% of the height tall and starts at 94% of the height.
views.get("btnwebsite").vw.setLeft((int)((100d * width / 100d) * 50d / 100d - views.get("btnwebsite").vw.getWidth()/ 2 ));

		
    }
}
