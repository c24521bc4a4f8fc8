/*
 * Sizes and places the views of one screen from the width and height passed in. LS_general scales
 * all views first and then sets their bounds: a full-screen background image, a web view under a
 * top band of 9.5% of the height, a title label and a back button.
 */
package com.renvarel.shrohat.designerscripts;

public class LS_about {

    public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height , float scale) {
		anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
    anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
		views.get("imgabout").vw.setLeft((int)(0d));
views.get("imgabout").vw.setWidth((int)((100d * width / 100d) - (0d)));
views.get("imgabout").vw.setTop((int)(0d));
views.get("imgabout").vw.setHeight((int)((100d * height / 100d) - (0d)));
views.get("wvabout").vw.setLeft((int)(0d));
views.get("wvabout").vw.setWidth((int)((100d * width / 100d) - (0d)));
views.get("wvabout").vw.setTop((int)((0.095d * height)));
views.get("wvabout").vw.setHeight((int)((100d * height / 100d) - (0.095d * height)));
anywheresoftware.b4a.keywords.LayoutBuilder.scaleView(views.get("lbltitle"));
views.get("lbltitle").vw.setLeft((int)(0d));
views.get("lbltitle").vw.setWidth((int)(((0.85d * width)) - (0d)));
// The title is re-scaled alone just before, and its height centres it on the line at 7% of the
// height; height 1000 with a 40 pixel label gives top 70 - 20 = 50.
views.get("lbltitle").vw.setTop((int)((0.07d * height) - (views.get("lbltitle").vw.getHeight() / 2)));
views.get("btnback").vw.setWidth((int)((0.1027d * width)));
views.get("btnback").vw.setHeight((int)((0.057800000000000004d * height)));
// Width is set first because the left edge is 99% of the width minus that width; width 480 gives a
// 49 pixel button at left 426.
views.get("btnback").vw.setLeft((int)((0.99d * width) - (views.get("btnback").vw.getWidth())));
views.get("btnback").vw.setTop((int)((0.0304d * height)));

		
    }
}
