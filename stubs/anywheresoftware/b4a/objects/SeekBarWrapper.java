// Stand-in for B4A's SeekBarWrapper: a SeekBar whose changes raise x_ValueChanged(value, userChanged).
package anywheresoftware.b4a.objects;

import android.widget.SeekBar;

import anywheresoftware.b4a.BA;

public class SeekBarWrapper extends ViewWrapper<SeekBar> {

    @Override
    public void wire(final BA ba, final String eventName) {
        super.wire(ba, eventName);
        if (ba.subExists(eventName + "_valuechanged"))
            getObject().setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                    ba.raiseEvent(bar, eventName + "_valuechanged", progress, fromUser);
                }

                public void onStartTrackingTouch(SeekBar bar) {
                }

                public void onStopTrackingTouch(SeekBar bar) {
                }
            });
    }

    public int getValue() {
        return getObject().getProgress();
    }

    public void setValue(int value) {
        getObject().setProgress(value);
    }

    public void setMax(int max) {
        getObject().setMax(max);
    }
}
