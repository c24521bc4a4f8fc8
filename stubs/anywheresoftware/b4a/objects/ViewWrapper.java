// Stand-in for B4A's ViewWrapper: the base of the view wrappers; position and size live in the layout params.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

@SuppressWarnings("deprecation")
public class ViewWrapper<T extends View> {
    public static int lastId;
    private T object;

    public T getObject() {
        return object;
    }

    public void setObject(T object) {
        this.object = object;
    }

    public boolean IsInitialized() {
        return object != null;
    }

    /** Creates the view and wires its events to the subs eventName_click etc. */
    public void Initialize(BA ba, String eventName) {
        setObject(createView(ba.context));
        wire(ba, eventName.toLowerCase(BA.cul));
    }

    @SuppressWarnings("unchecked")
    protected T createView(Context context) {
        return (T) new View(context);
    }

    /** Sets a listener for each event sub of the module that exists. */
    public void wire(final BA ba, final String eventName) {
        // Only the _click and _touch subs are wired here, while B4A views also raise _longclick.
        if (ba.subExists(eventName + "_click"))
            object.setOnClickListener(v -> ba.raiseEvent(v, eventName + "_click"));
        if (ba.subExists(eventName + "_touch"))
            object.setOnTouchListener((View v, MotionEvent e) -> {
                ba.raiseEvent(v, eventName + "_touch", e.getAction(), e.getX(), e.getY());
                return true;
            });
    }

    private AbsoluteLayout.LayoutParams params() {
        ViewGroup.LayoutParams lp = object.getLayoutParams();
        if (lp instanceof AbsoluteLayout.LayoutParams)
            return (AbsoluteLayout.LayoutParams) lp;
        AbsoluteLayout.LayoutParams a = lp == null ? new BALayout.LayoutParams(0, 0, 0, 0)
                : new BALayout.LayoutParams(0, 0, lp.width, lp.height);
        if (lp == null)
            object.setLayoutParams(a);
        return a;
    }

    private void apply(ViewGroup.LayoutParams a) {
        ViewGroup.LayoutParams lp = object.getLayoutParams();
        if (lp != null && lp != a) {
            lp.width = a.width;
            lp.height = a.height;
        }
        object.requestLayout();
    }

    public int getLeft() {
        return params().x;
    }

    public void setLeft(int left) {
        AbsoluteLayout.LayoutParams p = params();
        p.x = left;
        apply(p);
    }

    public int getTop() {
        return params().y;
    }

    public void setTop(int top) {
        AbsoluteLayout.LayoutParams p = params();
        p.y = top;
        apply(p);
    }

    public int getWidth() {
        int w = params().width;
        return w >= 0 ? w : object.getWidth();
    }

    public void setWidth(int width) {
        AbsoluteLayout.LayoutParams p = params();
        p.width = width;
        apply(p);
    }

    public int getHeight() {
        int h = params().height;
        return h >= 0 ? h : object.getHeight();
    }

    public void setHeight(int height) {
        AbsoluteLayout.LayoutParams p = params();
        p.height = height;
        apply(p);
    }

    public boolean getVisible() {
        return object.getVisibility() == View.VISIBLE;
    }

    public void setVisible(boolean visible) {
        object.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setEnabled(boolean enabled) {
        object.setEnabled(enabled);
    }

    public void setColor(int color) {
        object.setBackgroundColor(color);
    }

    public void setBackground(Drawable drawable) {
        object.setBackground(drawable);
    }

    public void SetBackgroundImage(Bitmap bitmap) {
        object.setBackground(new android.graphics.drawable.BitmapDrawable(object.getResources(), bitmap));
    }

    public Object getTag() {
        return object.getTag();
    }

    public void setTag(Object tag) {
        object.setTag(tag);
    }

    public void BringToFront() {
        object.bringToFront();
    }
}
