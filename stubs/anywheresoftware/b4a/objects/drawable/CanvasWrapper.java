// Stand-in for B4A's core CanvasWrapper (anywheresoftware.b4a.objects.drawable): only its BitmapWrapper, a holder of an android.graphics.Bitmap.
package anywheresoftware.b4a.objects.drawable;

import android.graphics.Bitmap;

public class CanvasWrapper {

    public static class BitmapWrapper {
        private Bitmap bitmap;

        public Bitmap getObject() {
            return bitmap;
        }

        public void setObject(Bitmap b) {
            bitmap = b;
        }

        public boolean IsInitialized() {
            return bitmap != null;
        }

        public int getWidth() {
            return bitmap.getWidth();
        }

        public int getHeight() {
            return bitmap.getHeight();
        }
    }
}
