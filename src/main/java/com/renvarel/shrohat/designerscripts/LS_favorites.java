/*
 * Lays out the favorites screen after scaling all views. A background image fills the screen, and
 * an inset list fills the screen below 9.8% of the height. A title label and a back button sit in
 * the top band above it.
 */
package com.renvarel.shrohat.designerscripts;

public class LS_favorites {

    public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height , float scale) {
		anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
    anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
		views.get("imgfavorites").vw.setLeft((int)(0d));
views.get("imgfavorites").vw.setWidth((int)((100d * width / 100d) - (0d)));
views.get("imgfavorites").vw.setTop((int)(0d));
views.get("imgfavorites").vw.setHeight((int)((100d * height / 100d) - (0d)));
// The list is inset 1% of the width on each side. With width 480 its left is 4 and its width is
// (int)(475.2 - 4.8) = 470.
views.get("lvfavorites").vw.setLeft((int)((0.01d * width)));
views.get("lvfavorites").vw.setWidth((int)((0.99d * width) - (0.01d * width)));
views.get("lvfavorites").vw.setTop((int)((0.098d * height)));
views.get("lvfavorites").vw.setHeight((int)((100d * height / 100d) - (0.098d * height)));
anywheresoftware.b4a.keywords.LayoutBuilder.scaleView(views.get("lbltitle"));
views.get("lbltitle").vw.setLeft((int)(0d));
views.get("lbltitle").vw.setWidth((int)(((0.85d * width)) - (0d)));
// The title is re-scaled just before, and its height centres it on the line at 5% of the height;
// height 800 and label height 30 give top 40 - 15 = 25.
views.get("lbltitle").vw.setTop((int)((0.05d * height) - (views.get("lbltitle").vw.getHeight() / 2)));
views.get("btnback").vw.setWidth((int)((0.1027d * width)));
views.get("btnback").vw.setHeight((int)((0.057800000000000004d * height)));
views.get("btnback").vw.setLeft((int)((0.99d * width) - (views.get("btnback").vw.getWidth())));
views.get("btnback").vw.setTop((int)((0.0304d * height)));

		
    }
}
