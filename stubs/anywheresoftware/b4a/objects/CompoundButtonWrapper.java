// Stand-in for B4A's CompoundButtonWrapper: checkable buttons whose changes raise x_CheckedChange(checked).
package anywheresoftware.b4a.objects;

import android.widget.CompoundButton;
import android.widget.ToggleButton;

import anywheresoftware.b4a.BA;

public class CompoundButtonWrapper<T extends CompoundButton> extends TextViewWrapper<T> {
    @Override
    public void wire(final BA ba, final String eventName) {
        super.wire(ba, eventName);
        if (ba.subExists(eventName + "_checkedchange"))
            getObject().setOnCheckedChangeListener((button, checked) ->
                    ba.raiseEvent(button, eventName + "_checkedchange", checked));
    }

    public void setChecked(boolean checked) {
        getObject().setChecked(checked);
    }

    public static class ToggleButtonWrapper extends CompoundButtonWrapper<ToggleButton> {
    }
}
