// Stand-in for the CameraX quirk marking devices whose JPEGs carry bytes before the real image.
package androidx.camera.core.internal.compat.quirk;

public class IncorrectJpegMetadataQuirk {
}
