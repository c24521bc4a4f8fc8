// Stand-in for B4A's IntentWrapper: an android Intent with extras.
package anywheresoftware.b4a.objects;

import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import anywheresoftware.b4a.BA;

public class IntentWrapper {
    private Intent intent;

    public Intent getObject() {
        return intent;
    }

    public void setObject(Intent intent) {
        this.intent = intent;
    }

    public boolean IsInitialized() {
        return intent != null;
    }

    public void Initialize(String action, String uri) {
        intent = new Intent(action.length() == 0 ? null : action, uri.length() == 0 ? null : Uri.parse(uri));
    }

    /** Component as "package/.class" or "package/package.class". */
    public void SetComponent(String component) {
        intent.setComponent(ComponentName.unflattenFromString(component));
    }

    public void SetType(String type) {
        intent.setType(type);
    }

    /** Puts a String, Integer, Long, Double, Float or Boolean extra as its own type; anything else as text. */
    public void PutExtra(String name, Object value) {
        Bundle b = new Bundle();
        if (value instanceof Integer) b.putInt(name, (Integer) value);
        else if (value instanceof Long) b.putLong(name, (Long) value);
        else if (value instanceof Double) b.putDouble(name, (Double) value);
        else if (value instanceof Float) b.putFloat(name, (Float) value);
        else if (value instanceof Boolean) b.putBoolean(name, (Boolean) value);
        else b.putString(name, BA.ObjectToString(value));
        intent.putExtras(b);
    }

    public Object GetExtra(String name) {
        Bundle b = intent.getExtras();
        return b == null ? null : b.get(name);
    }

    public boolean HasExtra(String name) {
        return intent.hasExtra(name);
    }

    public void WrapAsIntentChooser(String title) {
        intent = Intent.createChooser(intent, title);
    }
}
