package exif;

import android.graphics.RectF;

public class ExifUtil {
    public static RectF bounds;
}
