// Stand-in for agraham's B4A Dialogs library (anywheresoftware.b4a.agraham.dialogs): InputDialog and ColorPickerDialog as real android AlertDialogs.
// B4A's Show is modal, but nothing can answer a modal dialog under Robolectric while the caller waits: Show builds and
// shows the dialog, then takes the reply put in beforehand through the static answer(...) (consumed by the next Show),
// as a person would have typed or picked it, and dismisses the dialog. Only a test or a run by hand calls answer;
// with no answer waiting, the reply is Cancel (DialogResponse.CANCEL = -3) with empty input.
package anywheresoftware.b4a.agraham.dialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import anywheresoftware.b4a.BA;

public class InputDialog {
    // B4A's DialogResponse values are android's DialogInterface.BUTTON_* values: POSITIVE -1, NEGATIVE -2,
    // CANCEL -3 (the neutral button, which carries the cancel text).
    private static final int CANCEL = android.content.DialogInterface.BUTTON_NEUTRAL;

    private static Integer pendingResponse;
    private static String pendingInput;

    private int inputType = android.text.InputType.TYPE_CLASS_TEXT;
    private String hint = "";
    private Integer hintColor;
    private String input = "";
    private int response = CANCEL;

    /** The reply that the next Show returns: a DialogResponse value and the text typed. */
    public static synchronized void answer(int response, String input) {
        pendingResponse = response;
        pendingInput = input == null ? "" : input;
    }

    public void setInputType(int type) {
        inputType = type;
    }

    public void setHint(String text) {
        hint = text;
    }

    public void setHintColor(int color) {
        hintColor = color;
    }

    public String getInput() {
        return input;
    }

    public int getResponse() {
        return response;
    }

    /** Shows the dialog with an input box; buttons with empty text are left out. Returns the response. */
    public int Show(String message, String title, String positive, String cancel, String negative, BA ba, Bitmap icon) {
        Context ctx = dialogContext(ba);
        EditText edit = new EditText(ctx);
        edit.setInputType(inputType);
        edit.setHint(hint);
        if (hintColor != null) {
            edit.setHintTextColor(hintColor);
        }
        edit.setText(input);
        AlertDialog dialog = build(ctx, title, message, positive, cancel, negative, icon).setView(edit).create();
        dialog.show();

        Integer r;
        String typed;
        synchronized (InputDialog.class) {
            r = pendingResponse;
            typed = pendingInput;
            pendingResponse = null;
            pendingInput = null;
        }
        if (r == null) {
            response = CANCEL;
            input = "";
        } else {
            edit.setText(typed);
            response = r;
            input = edit.getText().toString();
        }
        dialog.dismiss();
        return response;
    }

    private static Context dialogContext(BA ba) {
        return ba.activity != null ? ba.activity : ba.context;
    }

    private static AlertDialog.Builder build(Context ctx, String title, String message,
            String positive, String cancel, String negative, Bitmap icon) {
        AlertDialog.Builder b = new AlertDialog.Builder(ctx).setTitle(title).setCancelable(true);
        if (message != null && message.length() > 0) {
            b.setMessage(message);
        }
        if (positive != null && positive.length() > 0) {
            b.setPositiveButton(positive, null);
        }
        if (cancel != null && cancel.length() > 0) {
            b.setNeutralButton(cancel, null);
        }
        if (negative != null && negative.length() > 0) {
            b.setNegativeButton(negative, null);
        }
        if (icon != null) {
            b.setIcon(new android.graphics.drawable.BitmapDrawable(ctx.getResources(), icon));
        }
        return b;
    }

    /** A colour picker: a swatch of the chosen colour above a row of colours to pick from. */
    public static class ColorPickerDialog {
        private static final int[] PALETTE = {Color.BLACK, Color.DKGRAY, Color.RED, 0xFF8B4513,
                0xFFFF8C00, 0xFF008000, Color.BLUE, 0xFF800080};

        private static Integer pendingResponse;
        private static int pendingRgb;

        private int rgb = Color.BLACK;
        private int response = CANCEL;

        /** The reply that the next Show returns: a DialogResponse value and the colour picked. */
        public static synchronized void answer(int response, int rgb) {
            pendingResponse = response;
            pendingRgb = rgb;
        }

        public int getRGB() {
            return rgb;
        }

        public int getResponse() {
            return response;
        }

        public int Show(String title, String positive, String cancel, String negative, BA ba, Bitmap icon) {
            Context ctx = dialogContext(ba);
            float density = ctx.getResources().getDisplayMetrics().density;
            LinearLayout root = new LinearLayout(ctx);
            root.setOrientation(LinearLayout.VERTICAL);
            View current = new View(ctx);
            current.setBackgroundColor(rgb);
            root.addView(current, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (48 * density)));
            LinearLayout row = new LinearLayout(ctx);
            row.setOrientation(LinearLayout.HORIZONTAL);
            for (int color : PALETTE) {
                View swatch = new View(ctx);
                swatch.setBackgroundColor(color);
                row.addView(swatch, new LinearLayout.LayoutParams(0, (int) (32 * density), 1f));
            }
            root.addView(row);
            AlertDialog dialog = build(ctx, title, null, positive, cancel, negative, icon).setView(root).create();
            dialog.show();

            Integer r;
            int color;
            synchronized (ColorPickerDialog.class) {
                r = pendingResponse;
                color = pendingRgb;
                pendingResponse = null;
            }
            if (r == null) {
                response = CANCEL;
            } else {
                current.setBackgroundColor(color);
                response = r;
                rgb = color;
            }
            dialog.dismiss();
            return response;
        }
    }
}
