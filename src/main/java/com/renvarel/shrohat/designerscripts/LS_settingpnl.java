/*
 * Sizes and positions the views of a settings panel from the screen width, height and scale, in
 * one pass that runs after a global scaling step. A header strip sits at the top; six font labels
 * are stacked under it, each with a small toggle to its right; then come three more header strips,
 * each followed by its own controls (a view spanning the full width with one centred under it, a
 * centred button, and two display-type labels with paired indicator images). Nearly every top is
 * derived from the top and height of the view above, so the statements only work in the order
 * written.
 */
package com.renvarel.shrohat.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

/**
 * Holds only this static routine and no state. Header strips panel2 to panel4 share panel1's
 * height and span 6.5% to 93.5% of the width: at width 1080 that is 0.935 * 1080 - 0.065 * 1080 =
 * 939.6, truncated to 939 wide from left 70, and each sits 1.7% of the height below the view
 * before it.
 */
public class LS_settingpnl
{
/**
 * Expects views to hold every name read below; a missing key makes get return null and the
 * following .vw access throws. Each expression 100.0/100*width*f is just f times width, cast to
 * int by truncation: with width 1080 and height 1920, panel1 becomes 972 wide and 96 high, with
 * left 540 - 486 = 54. Sizes never assigned here, such as label1's width or seekval's height, keep
 * what scaling gave them, and centring uses that size. The scale argument is used only for the 5 *
 * scale gap between font labels.
 */
public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
// Must come before scaleAll and the scaleView calls below, which scale by the rate in force when
// they run.
LayoutBuilder.setScaleRate(0.3);
// Scales every view first, so any size this routine leaves untouched comes from this step, while
// every left, top, width or height assigned afterwards replaces the scaled value.
LayoutBuilder.scaleAll(views);
// Header panel
(views.get("panel1").vw).setWidth((int)((100.0)/(double)100*width *0.9));
(views.get("panel1").vw).setHeight((int)((100.0)/(double)100*height *0.05));
(views.get("panel1").vw).setLeft((int)((100.0)/(double)100*width *0.5 -(views.get("panel1").vw).getWidth()/2));
(views.get("panel1").vw).setTop((int)(0));
(views.get("label1").vw).setLeft((int)((100.0)/(double)100*width *0.48 -(views.get("label1").vw).getWidth()/2));
(views.get("label1").vw).setHeight((views.get("panel1").vw).getHeight());
// The six font labels get a further individual scaleView pass after scaleAll; the width, height,
// left and top assigned below then replace the bounds that this pass leaves.
LayoutBuilder.scaleView(views.get("lblfont1"));
LayoutBuilder.scaleView(views.get("lblfont2"));
LayoutBuilder.scaleView(views.get("lblfont3"));
LayoutBuilder.scaleView(views.get("lblfont4"));
LayoutBuilder.scaleView(views.get("lblfont5"));
// After this, lblfont1 is half the screen wide and centred, and lblfont2 to lblfont6 copy its
// width and height; each label's top is the previous label's top plus its height plus 5 * scale.
// With height 1920 and scale 3, lblfont1's top is 0 + 96 + 32.64, truncated to 128, and lblfont2's
// is 128 + 96 + 15 = 239. Each toggle sits 1% of the width right of its label; tb1 is lowered by
// 1.5% of the height, tb2 to tb6 by 1%.
LayoutBuilder.scaleView(views.get("lblfont6"));
// Font labels stacked under the header, each 5 * scale below the previous one
(views.get("lblfont1").vw).setWidth((int)((100.0)/(double)100*width *0.5));
(views.get("lblfont2").vw).setWidth((views.get("lblfont1").vw).getWidth());
(views.get("lblfont1").vw).setLeft((int)((100.0)/(double)100*width *0.5 -(views.get("lblfont1").vw).getWidth()/2));
(views.get("lblfont2").vw).setLeft((int)((100.0)/(double)100*width *0.5 -(views.get("lblfont2").vw).getWidth()/2));
(views.get("lblfont1").vw).setHeight((int)((100.0)/(double)100*height *0.05));
(views.get("lblfont2").vw).setHeight((views.get("lblfont1").vw).getHeight());
(views.get("lblfont1").vw).setTop((int)((views.get("panel1").vw).getTop()+(views.get("panel1").vw).getHeight()+(100.0)/(double)100*height *0.017));
(views.get("lblfont2").vw).setTop((int)((views.get("lblfont1").vw).getTop()+(views.get("lblfont1").vw).getHeight()+5.0*scale));
(views.get("lblfont3").vw).setWidth((views.get("lblfont1").vw).getWidth());
(views.get("lblfont3").vw).setHeight((views.get("lblfont1").vw).getHeight());
(views.get("lblfont3").vw).setTop((int)((views.get("lblfont2").vw).getTop()+(views.get("lblfont2").vw).getHeight()+5.0*scale));
(views.get("lblfont3").vw).setLeft((int)((100.0)/(double)100*width *0.5 -(views.get("lblfont3").vw).getWidth()/2));
(views.get("lblfont4").vw).setWidth((views.get("lblfont1").vw).getWidth());
(views.get("lblfont4").vw).setHeight((views.get("lblfont1").vw).getHeight());
(views.get("lblfont4").vw).setTop((int)((views.get("lblfont3").vw).getTop()+(views.get("lblfont3").vw).getHeight()+5.0*scale));
(views.get("lblfont4").vw).setLeft((int)((100.0)/(double)100*width *0.5 -(views.get("lblfont4").vw).getWidth()/2));
(views.get("lblfont5").vw).setWidth((views.get("lblfont1").vw).getWidth());
(views.get("lblfont5").vw).setHeight((views.get("lblfont1").vw).getHeight());
(views.get("lblfont5").vw).setTop((int)((views.get("lblfont4").vw).getTop()+(views.get("lblfont4").vw).getHeight()+5.0*scale));
(views.get("lblfont5").vw).setLeft((int)((100.0)/(double)100*width *0.5 -(views.get("lblfont5").vw).getWidth()/2));
(views.get("lblfont6").vw).setWidth((views.get("lblfont1").vw).getWidth());
(views.get("lblfont6").vw).setHeight((views.get("lblfont1").vw).getHeight());
(views.get("lblfont6").vw).setTop((int)((views.get("lblfont5").vw).getTop()+(views.get("lblfont5").vw).getHeight()+5.0*scale));
(views.get("lblfont6").vw).setLeft((int)((100.0)/(double)100*width *0.5 -(views.get("lblfont6").vw).getWidth()/2));
// Toggle buttons placed to the right of each font label
(views.get("tb1").vw).setWidth((int)((100.0)/(double)100*width *0.05));
(views.get("tb1").vw).setHeight((int)((100.0)/(double)100*height *0.03));
(views.get("tb6").vw).setWidth((int)((100.0)/(double)100*width *0.05));
(views.get("tb6").vw).setHeight((int)((100.0)/(double)100*height *0.03));
(views.get("tb2").vw).setWidth((int)((100.0)/(double)100*width *0.05));
(views.get("tb3").vw).setWidth((int)((100.0)/(double)100*width *0.05));
(views.get("tb5").vw).setWidth((int)((100.0)/(double)100*width *0.05));
(views.get("tb4").vw).setWidth((int)((100.0)/(double)100*width *0.05));
(views.get("tb4").vw).setHeight((int)((100.0)/(double)100*height *0.03));
(views.get("tb2").vw).setHeight((int)((100.0)/(double)100*height *0.03));
(views.get("tb3").vw).setHeight((int)((100.0)/(double)100*height *0.03));
(views.get("tb5").vw).setHeight((int)((100.0)/(double)100*height *0.03));
(views.get("tb1").vw).setLeft((int)((views.get("lblfont1").vw).getLeft()+(views.get("lblfont1").vw).getWidth()+(100.0)/(double)100*width *0.01));
(views.get("tb1").vw).setTop((int)((views.get("lblfont1").vw).getTop()+(100.0)/(double)100*height *0.015));
(views.get("tb2").vw).setLeft((int)((views.get("lblfont2").vw).getLeft()+(views.get("lblfont2").vw).getWidth()+(100.0)/(double)100*width *0.01));
(views.get("tb3").vw).setLeft((int)((views.get("lblfont3").vw).getLeft()+(views.get("lblfont3").vw).getWidth()+(100.0)/(double)100*width *0.01));
(views.get("tb4").vw).setLeft((int)((views.get("lblfont4").vw).getLeft()+(views.get("lblfont4").vw).getWidth()+(100.0)/(double)100*width *0.01));
(views.get("tb5").vw).setLeft((int)((views.get("lblfont5").vw).getLeft()+(views.get("lblfont5").vw).getWidth()+(100.0)/(double)100*width *0.01));
(views.get("tb6").vw).setLeft((int)((views.get("lblfont6").vw).getLeft()+(views.get("lblfont6").vw).getWidth()+(100.0)/(double)100*width *0.01));
(views.get("tb2").vw).setTop((int)((views.get("lblfont2").vw).getTop()+(100.0)/(double)100*height *0.01));
(views.get("tb3").vw).setTop((int)((views.get("lblfont3").vw).getTop()+(100.0)/(double)100*height *0.01));
(views.get("tb4").vw).setTop((int)((views.get("lblfont4").vw).getTop()+(100.0)/(double)100*height *0.01));
(views.get("tb5").vw).setTop((int)((views.get("lblfont5").vw).getTop()+(100.0)/(double)100*height *0.01));
(views.get("tb6").vw).setTop((int)((views.get("lblfont6").vw).getTop()+(100.0)/(double)100*height *0.01));
// Font size section
(views.get("panel2").vw).setLeft((int)((100.0)/(double)100*width *0.065));
(views.get("panel2").vw).setWidth((int)((100.0)/(double)100*width *0.935 -(100.0)/(double)100*width *0.065));
(views.get("panel2").vw).setTop((int)((views.get("lblfont6").vw).getTop()+(views.get("lblfont6").vw).getHeight()+(100.0)/(double)100*height *0.017));
(views.get("label2").vw).setLeft((int)((100.0)/(double)100*width *0.48 -(views.get("label2").vw).getWidth()/2));
(views.get("panel2").vw).setHeight((views.get("panel1").vw).getHeight());
(views.get("label2").vw).setHeight((views.get("panel1").vw).getHeight());
(views.get("seekval").vw).setTop((int)((views.get("panel2").vw).getTop()+(views.get("panel2").vw).getHeight()+(100.0)/(double)100*height *0.017));
(views.get("seekval").vw).setLeft((int)(0));
(views.get("seekval").vw).setWidth((int)((100.0)/(double)100*width *1));
(views.get("fontsize").vw).setTop((int)((views.get("seekval").vw).getTop()+(views.get("seekval").vw).getHeight()+(100.0)/(double)100*height *0.01));
(views.get("fontsize").vw).setLeft((int)((100.0)/(double)100*width *0.5 -(views.get("fontsize").vw).getWidth()/2));
// Font color section
(views.get("panel3").vw).setLeft((int)((100.0)/(double)100*width *0.065));
(views.get("panel3").vw).setWidth((int)((100.0)/(double)100*width *0.935 -(100.0)/(double)100*width *0.065));
(views.get("panel3").vw).setTop((int)((views.get("fontsize").vw).getTop()+(views.get("fontsize").vw).getHeight()+(100.0)/(double)100*height *0.017));
(views.get("panel3").vw).setHeight((views.get("panel1").vw).getHeight());
(views.get("label3").vw).setHeight((views.get("panel1").vw).getHeight());
(views.get("label3").vw).setLeft((int)((100.0)/(double)100*width *0.48 -(views.get("label3").vw).getWidth()/2));
(views.get("btn_fontcolor").vw).setLeft((int)((100.0)/(double)100*width *0.5 -(views.get("btn_fontcolor").vw).getWidth()/2));
(views.get("btn_fontcolor").vw).setTop((int)((views.get("panel3").vw).getTop()+(views.get("panel3").vw).getHeight()+(100.0)/(double)100*height *0.017));
// Display type section
(views.get("panel4").vw).setLeft((int)((100.0)/(double)100*width *0.065));
(views.get("panel4").vw).setWidth((int)((100.0)/(double)100*width *0.935 -(100.0)/(double)100*width *0.065));
(views.get("panel4").vw).setTop((int)((views.get("btn_fontcolor").vw).getTop()+(views.get("btn_fontcolor").vw).getHeight()+(100.0)/(double)100*height *0.017));
(views.get("panel4").vw).setHeight((views.get("panel1").vw).getHeight());
(views.get("label4").vw).setHeight((views.get("panel1").vw).getHeight());
(views.get("label4").vw).setLeft((int)((100.0)/(double)100*width *0.45 -(views.get("label4").vw).getWidth()/2));
// Same two steps as the font labels: scaled individually, then given bounds below. lbldisplaytype1
// starts 1% of the height under panel4 and lbldisplaytype2 sits directly under it with no gap;
// lbldisplaytype2 copies lblfont1's height, which equals lbldisplaytype1's since both are 5% of
// the height.
LayoutBuilder.scaleView(views.get("lbldisplaytype1"));
// Below, the enabled and disabled image of each pair get identical bounds, 5% of the width by 3%
// of the height, just right of their label, and all four start hidden, so either image of a pair,
// once shown, covers the same spot. The 3 pair follows lbldisplaytype1 lowered 1.5% of the height;
// the 4 pair follows lbldisplaytype2 lowered only 1%.
LayoutBuilder.scaleView(views.get("lbldisplaytype2"));
(views.get("lbldisplaytype1").vw).setWidth((int)((100.0)/(double)100*width *0.5));
(views.get("lbldisplaytype2").vw).setWidth((views.get("lbldisplaytype1").vw).getWidth());
(views.get("lbldisplaytype1").vw).setLeft((int)((100.0)/(double)100*width *0.5 -(views.get("lbldisplaytype1").vw).getWidth()/2));
(views.get("lbldisplaytype2").vw).setLeft((int)((100.0)/(double)100*width *0.5 -(views.get("lbldisplaytype2").vw).getWidth()/2));
(views.get("lbldisplaytype1").vw).setHeight((int)((100.0)/(double)100*height *0.05));
(views.get("lbldisplaytype2").vw).setHeight((views.get("lblfont1").vw).getHeight());
(views.get("lbldisplaytype1").vw).setTop((int)((views.get("panel4").vw).getTop()+(views.get("panel4").vw).getHeight()+(100.0)/(double)100*height *0.01));
(views.get("lbldisplaytype2").vw).setTop((int)((views.get("lbldisplaytype1").vw).getTop()+(views.get("lbldisplaytype1").vw).getHeight()));
// Enabled/disabled indicators start hidden
(views.get("imgenabled3").vw).setVisible(anywheresoftware.b4a.keywords.Common.False);
(views.get("imgdisabled3").vw).setVisible(anywheresoftware.b4a.keywords.Common.False);
(views.get("imgenabled4").vw).setVisible(anywheresoftware.b4a.keywords.Common.False);
(views.get("imgdisabled4").vw).setVisible(anywheresoftware.b4a.keywords.Common.False);
(views.get("imgenabled3").vw).setWidth((int)((100.0)/(double)100*width*0.05));
(views.get("imgenabled3").vw).setHeight((int)((100.0)/(double)100*height*0.03));
(views.get("imgdisabled3").vw).setWidth((views.get("imgenabled3").vw).getWidth());
(views.get("imgdisabled3").vw).setHeight((views.get("imgenabled3").vw).getHeight());
(views.get("imgenabled4").vw).setWidth((int)((100.0)/(double)100*width*0.05));
(views.get("imgenabled4").vw).setHeight((int)((100.0)/(double)100*height*0.03));
(views.get("imgdisabled4").vw).setWidth((views.get("imgenabled4").vw).getWidth());
(views.get("imgdisabled4").vw).setHeight((views.get("imgenabled4").vw).getHeight());
(views.get("imgenabled3").vw).setLeft((int)((views.get("lbldisplaytype1").vw).getLeft()+(views.get("lbldisplaytype1").vw).getWidth()+(100.0)/(double)100*width *0.01));
(views.get("imgenabled3").vw).setTop((int)((views.get("lbldisplaytype1").vw).getTop()+(100.0)/(double)100*height *0.015));
(views.get("imgdisabled3").vw).setLeft((views.get("imgenabled3").vw).getLeft());
(views.get("imgdisabled3").vw).setTop((views.get("imgenabled3").vw).getTop());
(views.get("imgenabled4").vw).setLeft((int)((views.get("lbldisplaytype2").vw).getLeft()+(views.get("lbldisplaytype2").vw).getWidth()+(100.0)/(double)100*width *0.01));
(views.get("imgenabled4").vw).setTop((int)((views.get("lbldisplaytype2").vw).getTop()+(100.0)/(double)100*height *0.01));
(views.get("imgdisabled4").vw).setLeft((views.get("imgenabled4").vw).getLeft());
(views.get("imgdisabled4").vw).setTop((views.get("imgenabled4").vw).getTop());
}
}
