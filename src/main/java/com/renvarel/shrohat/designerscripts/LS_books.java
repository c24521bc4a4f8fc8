/*
 * Lays out a list screen after scaling all views. A background image fills the screen, and the
 * list fills everything below a top band of 9.5% of the height. A title and a back button sit in
 * that band.
 */
package com.renvarel.shrohat.designerscripts;

public class LS_books {

    public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height , float scale) {
		anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
    anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
		views.get("imgbooks").vw.setLeft((int)(0d));
views.get("imgbooks").vw.setWidth((int)((100d * width / 100d) - (0d)));
views.get("imgbooks").vw.setTop((int)(0d));
views.get("imgbooks").vw.setHeight((int)((100d * height / 100d) - (0d)));
views.get("lvbooks").vw.setLeft((int)(0d));
views.get("lvbooks").vw.setWidth((int)((100d * width / 100d) - (0d)));
views.get("lvbooks").vw.setTop((int)((0.095d * height)));
views.get("lvbooks").vw.setHeight((int)((100d * height / 100d) - (0.095d * height)));
anywheresoftware.b4a.keywords.LayoutBuilder.scaleView(views.get("lbltitle"));
views.get("lbltitle").vw.setLeft((int)(0d));
views.get("lbltitle").vw.setWidth((int)(((0.85d * width)) - (0d)));
// The title is re-scaled just before, but its top is a fixed 1.5% of the height, so its new height
// does not move it.
views.get("lbltitle").vw.setTop((int)((0.015d * height)));
views.get("btnback").vw.setWidth((int)((0.1027d * width)));
views.get("btnback").vw.setHeight((int)((0.057800000000000004d * height)));
// With width 480 the button is 49 pixels wide, and (int)(475.2 - 49) puts its left edge at 426.
views.get("btnback").vw.setLeft((int)((0.99d * width) - (views.get("btnback").vw.getWidth())));
views.get("btnback").vw.setTop((int)((0.0304d * height)));

		
    }
}
