/*
 * Routes many unrelated callback interfaces through one class. Each instance holds a kind number
 * and a target object, and most methods cast target to the type they need and forward to it, so a
 * method only works on an instance whose target matches. The constructors choose kind and target,
 * some from camera quirks or the platform version. On the image path, processImage dispatches by
 * pixel format either to YUV-to-JPEG encoding or to copying existing JPEG bytes, then closes the
 * camera image. Other methods report future outcomes to result callbacks, close camera sessions,
 * emit player events and react to media load results.
 */
package app.camera.jpeg;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraMetadata;
import android.os.Build;
import android.os.Handler;
import android.util.Size;

import androidx.camera.camera2.internal.compat.quirk.AeFpsRangeLegacyQuirk;
import androidx.camera.camera2.internal.compat.quirk.CaptureSessionOnClosedNotCalledQuirk;
import androidx.camera.camera2.internal.compat.quirk.TorchFlashRequiredFor3aUpdateQuirk;
import androidx.camera.core.internal.compat.quirk.IncorrectJpegMetadataQuirk;

import com.google.android.gms.internal.measurement.F1_2;
import com.google.android.gms.internal.measurement.x1_2;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.ConcurrentModificationException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;

import javax.crypto.NoSuchPaddingException;

import adapters.ChannelFlowAdapter;
import binding.Registry;
import callbacks.Callback;
import camera.CameraImage;
import camera.CameraSession;
import camera.CaptureFrame;
import camera.CodecFailure;
import camera.ImageHolder;
import camera.ImageProcessingException;
import camera.YuvEncoder;
import camera2.CameraUtil;
import camera2.Session;
import codec.EncodingException;
import completer.FutureResolver;
import completer.FutureResult;
import control.ControlState;
import coroutines.Continuation;
import crypto.KeyProvider;
import crypto.KeyStore;
import dash.DashSource;
import dash.DashTimeline;
import device.CameraDeviceApi28;
import device.CameraDeviceLegacy;
import events.EventSink;
import exif.ExifData;
import flows.StateFlow;
import functions.FlowValue;
import futures.FutureImpl;
import futures.FutureListener;
import futures.FutureTransform;
import futures.FutureWrapper;
import image.ExecutableTask;
import image.ProcessedImage;
import inject.InstanceProvider;
import listenable.AsyncTransform;
import listenable.ListenableResult;
import loader.LoadErrorAction;
import logging.MediaLog;
import app.misc.TypedHolder;
import plugin.Plugin;
import quirks.CameraQuirkSource;
import registry.SessionRegistry;
import request.ImageRequest;
import store.FlowSource;
import stream.ExifStreamSource;
import support.ImageMetadata;
import support.MapBuilder;
import support.SessionCallback;
import transform.Transformer;
import upstream.LoadListener;
import upstream.LoadResults;
import upstream.MediaLoadRequest;

public final class Dispatcher implements AsyncTransform, io.flutter.view.p_2, FutureListener, FlowSource, InstanceProvider, KeyProvider, LoadListener, FutureTransform, FutureResolver {
    // Selects which behaviour the callbacks below run for this instance
    public final int kind;
    /**
     * Receiver of the forwarded calls; its expected type depends on kind, and a non-null target of
     * another type makes the method's cast throw ClassCastException.
     */
    public final Object target;

    public Dispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    private final void discardError(Throwable error) {}

    /**
     * Encodes a YUV capture into JPEG at the requested quality and rotation, cropping while
     * encoding, then reads Exif back from the new bytes and rebases the geometry on the cropped
     * image. Encoding and Exif failures both surface as ImageProcessingException with the cause
     * kept.
     */
    public static ProcessedImage buildJpegImage(ImageRequest request) throws ImageProcessingException {
        ProcessedImage processed = request.processed;
        CameraImage image = (CameraImage) processed.cameraImage;
        Rect cropRect = processed.cropRect;

        byte[] jpegBytes;
        ExifData exifData;
        try {
            jpegBytes = YuvEncoder.encode(image, cropRect, request.quality, processed.rotation);
        } catch (EncodingException e) {
            throw new ImageProcessingException("Failed to encode the image to JPEG.", e);
        }
        try {
            exifData = new ExifData(new ExifStreamSource(new ByteArrayInputStream(jpegBytes)));
        } catch (IOException e2) {
            throw new ImageProcessingException("Failed to extract Exif from YUV-generated JPEG", e2);
        }

        // Since JPEG was cropped, the effective size is the rect's size
        Size effectiveSize = new Size(cropRect.width(), cropRect.height());

        // Get the crop rect of the cropped image. Since the crop rect is encoded into the
        // JPEG bytes directly, here we just need to put in the dimension of the image to
        // build the model.
        Rect effectiveCropRect = new Rect(0, 0, cropRect.width(), cropRect.height());

        // Get the crop-rotate-scale matrix so that it can be applied on the cropped JPEG to
        // get correct output. Since crop has already applied by the cropped rect, here we
        // just need to translate the image.
        Matrix effectiveMatrix = processed.matrix;
        Matrix translation = new Matrix(effectiveMatrix);
        // Copying first leaves the request's own matrix untouched; with the crop's left at 100 and
        // top at 50 this appends a shift of (-100, -50), so points land in the cropped frame whose
        // origin is the old crop corner.
        translation.postTranslate(-cropRect.left, -cropRect.top);
        effectiveMatrix = translation;

        // The format becomes JPEG although the input was YUV; rotation and metadata carry over
        // unchanged.
        return new ProcessedImage(jpegBytes, exifData, ImageFormat.JPEG,
                effectiveSize, effectiveCropRect, processed.rotation, effectiveMatrix,
                processed.metadata);
    }

    @Override
    public void a() {}

    @Override
    public ListenableResult apply(Object value) {
        // Runs the Transformer directly and wraps whatever it returns as a ListenableResult.
        return FutureWrapper.wrap(((Transformer) this.target).apply(value));
    }

    @Override
    public Object createCipher(String keyAlias) throws NoSuchAlgorithmException, NoSuchPaddingException {
        // Asks the target KeyStore for an instance by alias with null as the second argument; the
        // checked exceptions reach the caller.
        return ((KeyStore) this.target).getInstance(keyAlias, null);
    }

    @Override
    public void onSuccess(Object result) {
        // Kinds 0 and 1 ignore the result and report null, kind 2 forwards it as a CaptureFrame,
        // and kind 3 widens an Integer to long. Kinds 6 and 18 do nothing on success, and any
        // other kind runs the target as an ExecutableTask, so such instances need that target
        // type.
        switch (kind) {
            case 0:
                ResultReporter.reportSuccess(null, (ResultCallback) this.target);
                return;
            case 1:
                ResultReporter.reportSuccess(null, (ResultCallback) this.target);
                return;
            case 2:
                ResultReporter.reportSuccess((CaptureFrame) result, (ResultCallback) this.target);
                return;
            case 3:
                ResultReporter.reportSuccess(((Integer) result).longValue(), (ResultCallback) this.target);
                return;
            case 6:
                return;
            case 18:
                return;
            default:
                ((ExecutableTask) this.target).run();
                return;
        }
    }

    @Override
    public void d() {
        CameraSession session = (CameraSession) this.target;
        // Stops the session before clearing its state value, so observers see null only after stop
        // has returned.
        session.stop();
        session.state.setValue(null);
    }

    @Override
    public Object invokeFlow(FlowValue flow, Continuation factory) {
        // Wraps the incoming flow in a ChannelFlowAdapter before handing it, with the same
        // continuation, to the target source.
        ChannelFlowAdapter adapter = new ChannelFlowAdapter(flow, null);
        return ((FlowSource) this.target).invokeFlow(adapter, factory);
    }

    @Override
    public StateFlow getFlow() {
        return ((FlowSource) this.target).getFlow();
    }

    @Override
    public Object attach(FutureResult completer) {
        FutureImpl future = (FutureImpl) this.target;
        // The check is given the condition that no completer is attached yet; the returned string
        // is a label naming this dispatcher.
        x1_2.m("The result can only set once!", future.pendingResult == null);
        future.pendingResult = completer;
        return "ListFuture[" + this + "]";
    }

    @Override
    public Object get() {
        // Supplies the context's package name; a null name becomes a NullPointerException instead
        // of a null return.
        String packageName = ((Context) ((io.flutter.plugin.editing.a_2) this.target).y).getPackageName();
        if (packageName != null) {
            return packageName;
        }
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }

    public void updateState(int timestamp, boolean mode) {
        ControlState state = (ControlState) this.target;
        // A false mode leaves the control state untouched.
        if (mode) {
            state.setState(timestamp);
        }
    }

    /**
     * YUV_420_888 images are encoded to JPEG, JPEG and JPEG_R bytes are copied, and any other
     * format throws IllegalArgumentException. The finally block closes the camera image on every
     * path, including a throw; both branches hand back byte arrays, not the image's own buffers.
     */
    public Object processImage(Object input) throws Exception {
        ImageRequest request = (ImageRequest) input;
        ProcessedImage processed = request.processed;
        CameraImage image = (CameraImage) processed.cameraImage;
        ProcessedImage result;
        try {
            int format = processed.format;
            switch (format) {
                case ImageFormat.YUV_420_888:
                    result = buildJpegImage(request);
                    break;
                case ImageFormat.JPEG:
                case ImageFormat.JPEG_R:
                    result = buildImageResult(request, format);
                    break;
                default:
                    throw new IllegalArgumentException("Unexpected format: " + format);
            }
        } finally {
            image.close();
        }
        return result;
    }

    @Override
    public void onError(Throwable error) {
        // Kinds 0 and 1 report every error; kinds 2 and 3 turn a CodecFailure into a null success
        // and report any other error. Kind 18 closes the held image, and unlisted kinds drop the
        // error.
        switch (kind) {
            case 0:
            case 1:
                ResultReporter.reportError(error, (ResultCallback) this.target);
                return;
            case 2:
            case 3:
                if (error instanceof CodecFailure) {
                    ResultReporter.reportSuccess(null, (ResultCallback) this.target);
                } else {
                    ResultReporter.reportError(error, (ResultCallback) this.target);
                }
                return;
            case 6:
                // Each registered callback gets onClose, then the list is nulled under the lock,
                // so a repeat call finds nothing to notify.
                Session session = (Session) this.target;
                synchronized (session.lock) {
                    List callbackList = session.callbacks;
                    if (callbackList != null) {
                        for (SessionCallback callback : (List<SessionCallback>) callbackList) {
                            callback.onClose();
                        }
                        session.callbacks = null;
                    }
                }
                session.processor.shutdown();
                SessionRegistry registry = session.registry;
                // Close every session registered before this one
                for (Session item : registry.getSessions()) {
                    // The registry's order decides which sessions count as earlier; the loop stops
                    // at this session, so later ones stay open. If this session is not listed,
                    // every listed session is closed.
                    if (item == session) {
                        break;
                    }
                    synchronized (item.lock) {
                        List list = item.callbacks;
                        if (list != null) {
                            for (SessionCallback callback : (List<SessionCallback>) list) {
                                callback.onClose();
                            }
                            item.callbacks = null;
                        }
                    }
                    item.processor.shutdown();
                }
                // Removal comes last, under the registry lock, after the earlier sessions have
                // been shut down.
                synchronized (registry.lock) {
                    registry.sessions.remove(session);
                }

                return;
            case 18:
                ((ImageHolder) this.target).close();
                return;
            default:
                return;
        }
    }

    public void sendBufferingUpdate(long range) {
        // Emits one buffered range from 0 to range as a list holding a single pair; for range 5000
        // the values are [[0, 5000]].
        HashMap event = new HashMap();
        event.put("event", "bufferingUpdate");
        event.put("values", Collections.singletonList(Arrays.asList(new Number[]{0, range})));
        ((EventSink) this.target).success(event);
    }

    public void sendInitialized(int width, int height, long duration, int rotationCorrection) {
        HashMap event = new HashMap();
        event.put("event", "initialized");
        MapBuilder.putSize(width, event, "width", height, "height");
        event.put("duration", duration);
        // Zero adds no key, so an unrotated video sends no rotationCorrection entry.
        if (rotationCorrection != 0) {
            event.put("rotationCorrection", rotationCorrection);
        }
        ((EventSink) this.target).success(event);
    }

    @Override
    public LoadErrorAction onLoadError(MediaLoadRequest request, IOException loadError, int errorCount) {
        // Every load error is logged, the timeline is marked stale, and the default action is
        // returned whatever the error count.
        DashSource dash = (DashSource) this.target;
        DashTimeline timeline = dash.timeline;
        MediaLog.logError("DashMediaSource", "Failed to resolve time offset.", loadError);
        timeline.setStale(true);
        return LoadResults.DEFAULT;
    }

    /**
     * Copies the JPEG plane into a new array and returns it with the request's existing Exif,
     * size, crop, rotation, matrix and metadata under the given format; requireNonNull throws when
     * Exif is absent. When the target holds the incorrect-metadata quirk, the bytes are scanned
     * first and may be trimmed.
     */
    public ProcessedImage buildImageResult(ImageRequest request, int format) {
        ProcessedImage processed = request.processed;
        CameraImage cameraImage = (CameraImage) processed.cameraImage;
        IncorrectJpegMetadataQuirk quirk = (IncorrectJpegMetadataQuirk) ((TypedHolder) this.target).delegate;
        int start = 0;
        byte[] jpegBytes;
        if (quirk != null) {
            ByteBuffer buffer = cameraImage.getPlanes()[0].getBuffer();
            // The whole capacity is copied after the rewind, so the array can run past the valid
            // data that ends at limit.
            int capacity = buffer.capacity();
            jpegBytes = new byte[capacity];
            ((Buffer) buffer).rewind();
            buffer.get(jpegBytes);
            // Walk the JPEG segments up to the start-of-scan marker. If the walk breaks off,
            // look for a later start-of-image marker and drop the bytes before it.
            int segment = 2;
            while (true) {
                // A marker needs four readable bytes: 0xFF, its type and a two-byte big-endian
                // length; anything else ends the walk as broken.
                if (segment + 4 <= capacity && jpegBytes[segment] == (byte) 0xFF) {
                    // Reaching the start-of-scan marker leaves start at 0, so the bytes are only
                    // trimmed to the buffer limit.
                    if (jpegBytes[segment + 1] != (byte) 0xDA) {
                        // A segment FF E1 00 10 at offset 2 has length 16 and moves the walk to 2
                        // + 16 + 2 = 20.
                        segment += (((jpegBytes[segment + 2] & 0xff) << 8) | (jpegBytes[segment + 3] & 0xff)) + 2;
                        continue;
                    }
                } else {
                    start = -1;
                    // The search starts at index 2 so the start-of-image marker at offset 0 is not
                    // found again; the first later 0xFF 0xD8 pair becomes the new start.
                    for (int i = 2; i + 1 < capacity; i++) {
                        if (jpegBytes[i] == (byte) 0xFF && jpegBytes[i + 1] == (byte) 0xD8) {
                            start = i;
                            break;
                        }
                    }
                    // With no later marker, the array is returned as copied, untrimmed.
                    if (start == -1) {
                        break;
                    }
                }
                // Keeps bytes from start up to the buffer limit, dropping both the leading bytes
                // and any tail beyond limit.
                jpegBytes = Arrays.copyOfRange(jpegBytes, start, buffer.limit());
                break;
            }
        } else {
            // Without the quirk no scan runs and the full capacity is kept.
            ByteBuffer buffer = cameraImage.getPlanes()[0].getBuffer();
            jpegBytes = new byte[buffer.capacity()];
            ((Buffer) buffer).rewind();
            buffer.get(jpegBytes);
        }
        ExifData exifData = processed.exif;
        Objects.requireNonNull(exifData);
        Size size = processed.size;
        Matrix matrix = processed.matrix;
        ImageMetadata metadata = processed.metadata;
        Rect cropRect = processed.cropRect;
        int rotation = processed.rotation;
        return new ProcessedImage(jpegBytes, exifData, format, size, cropRect, rotation, matrix, metadata);
    }

    @Override
    public void onLoadCompleted(MediaLoadRequest request, long elapsedRealtimeMs, long loadDurationMs) {
        DashSource dash = (DashSource) this.target;
        IOException exception = null;
        boolean logEnabled;
        synchronized (MediaLog.lock) {
            logEnabled = MediaLog.enabled;
        }
        if (!logEnabled) {
            exception = new IOException(new ConcurrentModificationException());
            DashTimeline timeline = dash.timeline;
            MediaLog.logError("DashMediaSource", "Failed to resolve time offset.", exception);
            timeline.setStale(true);
        } else {
            dash.refresh();
        }
    }

    public void saveImagePickerResult(String errorType, String errorMessage, ArrayList paths) {
        // Writes only non-null values, so a null argument leaves any earlier stored value for that
        // key in place. Paths are stored as a set, so duplicates collapse and order is lost, and
        // apply() writes to disk in the background.
        SharedPreferences.Editor editor = ((Activity) this.target).getSharedPreferences(
                "flutter_image_picker_shared_preference", Context.MODE_PRIVATE).edit();
        if (paths != null) {
            editor.putStringSet("flutter_image_picker_image_path", new HashSet(paths));
        }
        if (errorType != null) {
            editor.putString("flutter_image_picker_error_code", errorType);
        }
        if (errorMessage != null) {
            editor.putString("flutter_image_picker_error_message", errorMessage);
        }
        editor.apply();
    }

    public boolean shouldUseFlashTorch() {
        // Without the quirk the answer is false. With it, on API 28 and up the torch is skipped
        // only when the lookup returns CONTROL_AE_MODE_ON_EXTERNAL_FLASH; below API 28 that mode
        // is not available, so the torch is always used.
        TorchFlashRequiredFor3aUpdateQuirk quirk =
                (TorchFlashRequiredFor3aUpdateQuirk) this.target;
        boolean useTorch = false;
        if (quirk != null) {
            boolean flashAvailable = false;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                if (CameraUtil.find(quirk.a, CameraMetadata.CONTROL_AE_MODE_ON_EXTERNAL_FLASH)
                        == CameraMetadata.CONTROL_AE_MODE_ON_EXTERNAL_FLASH) {
                    flashAvailable = true;
                }
            } else {
                flashAvailable = false;
            }
            useTorch = !flashAvailable;
        }
        F1_2.g("UseFlashModeTorchFor3aUpdate", "shouldUseFlashModeTorch: " + useTorch);
        return useTorch;
    }

    @Override
    public void onLoadCanceled(MediaLoadRequest request, long elapsedRealtimeMs, long loadDurationMs, boolean errorShown) {
    }

    /**
     * Sets kind 27 and the target before registering this instance, wrapped in a Callback with
     * argument 1, so the registry never sees a dispatcher with unset fields.
     */
    public Dispatcher(Registry context, Plugin node) {
        this.kind = 27;
        this.target = node;
        context.addCallback(new Callback(this, 1));
    }

    /**
     * Kind equals the quirk type. Types 13 and 15 store whatever getQuirk returns for their quirk,
     * type 22 wraps the source in a TypedHolder, and any other value stores a field of the AE FPS
     * range quirk, or null without that quirk.
     */
    public Dispatcher(CameraQuirkSource cameraQuirks, int quirkType) {
        this.kind = quirkType;
        switch (quirkType) {
            case 13:
                target = cameraQuirks.getQuirk(CaptureSessionOnClosedNotCalledQuirk.class);
                break;
            case 15:
                this.target = cameraQuirks.getQuirk(TorchFlashRequiredFor3aUpdateQuirk.class);
                break;
            case 22:
                this.target = new TypedHolder(cameraQuirks);
                break;
            default:
                AeFpsRangeLegacyQuirk quirk = (AeFpsRangeLegacyQuirk) cameraQuirks.getQuirk(AeFpsRangeLegacyQuirk.class);
                if (quirk == null) {
                    this.target = null;
                } else {
                    this.target = quirk.a;
                }
                break;
        }
    }

    /**
     * Uses kind 9. On API 28 and later the device must be non-null and goes into the API 28
     * wrapper; older versions use the legacy wrapper built with the handler.
     */
    public Dispatcher(CameraDevice cameraDevice, Handler handler) {
        this.kind = 9;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            this.target = new CameraDeviceApi28(Objects.requireNonNull(cameraDevice), null);
        } else {
            this.target = new CameraDeviceLegacy(cameraDevice,
                    new io.flutter.plugin.editing.a_2(handler, 11));
        }
    }

    public Dispatcher() {
        // Uses kind 20 with a fresh ControlState built from 0.
        this.kind = 20;
        this.target = new ControlState(0);
    }
}
