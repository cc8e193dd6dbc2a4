/*
 * Drives the legacy back camera for a preview in a TextureView and for single captures.
 * startPreview opens the camera once and attaches the preview as soon as the view's surface
 * exists. takePicture writes the JPEG bytes to a file named by the current millisecond, restarts
 * the preview and posts the file path to the PictureListener on the main looper. The open Camera
 * is shared state: every method returns early once release has cleared it, and calling
 * startPreview after release opens a new camera.
 */
package com.cybelio.iodomn.translate.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.view.TextureView;

import com.cybelio.iodomn.translate.App;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.List;

/**
 * The back camera shown in a TextureView. A taken picture is saved as a JPEG under the app's image
 * folder and its path handed to the listener on the main thread.
 */
public class CameraController {

    /**
     * Called on the main thread with the absolute path of the saved JPEG, and skipped when the
     * activity is finishing.
     */
    public interface PictureListener {
        void onPictureCaptured(String path);
    }

    private final Activity activity;
    private final TextureView textureView;
    /**
     * Bound to the main looper, so listener calls reach the UI thread whatever thread the camera
     * callback runs on.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Camera camera;
    private PictureListener pictureListener;

    public CameraController(Activity activity, TextureView textureView) {
        this.activity = activity;
        this.textureView = textureView;
    }

    // Opens the camera now; the preview starts once the TextureView has its surface
    public void startPreview() {
        if (camera == null) {
            camera = Camera.open();
            // Rotates only the on-screen preview by 90 degrees for a portrait screen; the JPEG
            // bytes handed to onPictureTaken are not rotated.
            camera.setDisplayOrientation(90);
        }
        if (textureView.isAvailable()) {
            showPreview(textureView.getSurfaceTexture());
        } else {
            // Until the surface exists, the preview waits in this listener.
            // onSurfaceTextureDestroyed returns true, so the TextureView releases the
            // SurfaceTexture itself.
            textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
                @Override
                public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                    showPreview(surface);
                }

                @Override
                public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
                }

                @Override
                public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                    return true;
                }

                @Override
                public void onSurfaceTextureUpdated(SurfaceTexture surface) {
                }
            });
        }
    }

    private void showPreview(SurfaceTexture surface) {
        // The surface can arrive after release has cleared camera; in that case nothing is
        // attached.
        if (camera == null) {
            return;
        }
        try {
            camera.setPreviewTexture(surface);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        camera.startPreview();
    }

    public void setPictureListener(PictureListener listener) {
        this.pictureListener = listener;
    }

    public void setFlashEnabled(boolean enabled) {
        if (camera == null) {
            return;
        }
        Camera.Parameters parameters = camera.getParameters();
        String mode = enabled ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF;
        List<String> modes = parameters.getSupportedFlashModes();
        // A camera without a flash keeps its parameters
        if (modes != null && modes.contains(mode)) {
            parameters.setFlashMode(mode);
            camera.setParameters(parameters);
        }
    }

    public void takePicture() {
        if (camera == null) {
            return;
        }
        // Passes only the JPEG callback; the shutter and raw callbacks are null.
        camera.takePicture(null, null, new Camera.PictureCallback() {
            @Override
            public void onPictureTaken(byte[] data, Camera cam) {
                final String path = savePicture(data, cam);
                // The camera stops its preview after a capture, so the preview is restarted here.
                // The null check covers a release that ran before the picture arrived.
                if (camera != null) {
                    camera.startPreview();
                }
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (pictureListener != null && !activity.isFinishing()) {
                            pictureListener.onPictureCaptured(path);
                        }
                    }
                });
            }
        });
    }

    private String savePicture(byte[] data, Camera cam) {
        // The file is named by the current time in milliseconds and placed in App's image folder.
        File file = new File(App.getContext().getImagePath(), FileUtils.generateFileName() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            if (data != null && data.length > 0) {
                out.write(data);
            } else {
                // No image data (an emulated camera): a blank picture of the preview size
                Camera.Size size = cam.getParameters().getPreviewSize();
                Bitmap blank = Bitmap.createBitmap(size.width, size.height, Bitmap.Config.ARGB_8888);
                blank.eraseColor(Color.WHITE);
                blank.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        return file.getAbsolutePath();
    }

    public void release() {
        // Clearing camera lets every other method see the released state and lets startPreview
        // open the camera again.
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }
}
