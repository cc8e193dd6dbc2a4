/*
 * Takes a picture, either from a live camera view or from the media picker, and hands the image
 * path to the next screen chosen by type. init reads the type, opens the camera when permissions
 * are already granted or offers a request button otherwise, binds the flash, album and back
 * buttons, and registers the picker launcher. openCamera builds a MagicCameraView2 sized to its
 * container and wires the shutter. takePhoto disables the shutter until the photo listener saves
 * the bitmap, re-enables it, calls handleResult and finishes. Picker results reach handleResult as
 * well but leave the activity open.
 */
package com.cybelio.iodomn.translate.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.opengl.GLSurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;

import com.fanyiqi.yn.cn.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.qmuiteam.qmui.widget.QMUIEmptyView;
import com.quexin.pickmedialib.c.c;
import com.quexin.pickmedialib.result.contract.MediaPickerContract;
import com.cybelio.iodomn.translate.App;
import com.cybelio.iodomn.translate.ad.AdActivity;
import com.zero.magicshow.b.a.a;
import com.zero.magicshow.core.widget.MagicCameraView2;

import com.hjq.permissions.XXPermissions;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

@SuppressLint({"all"})
public final class CameraActivity extends AdActivity {

    // Chooses the target screen in handleResult; it comes from the "TYPE" extra and defaults to 0.
    private int type;
    // Null until openCamera's posted runnable runs, so the flash and shutter code checks it first.
    private MagicCameraView2 cameraView;

    // Registered in init; the album button launches it only when it is non-null.
    private ActivityResultLauncher<c> launcher;
    private HashMap _$_findViewCache;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_camera;
    }

    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    protected void init() {
        type = getIntent().getIntExtra("TYPE", 0);
        // The camera opens directly only when isGranted passes for CAMERA and for either storage
        // permission. Otherwise the empty view offers the request route, which asks only for
        // CAMERA and WRITE_EXTERNAL_STORAGE.
        if (XXPermissions.isGranted(mActivity, "android.permission.CAMERA") && (XXPermissions.isGranted(mActivity, "android.permission.MANAGE_EXTERNAL_STORAGE") || XXPermissions.isGranted(mActivity, "android.permission.WRITE_EXTERNAL_STORAGE"))) {
            openCamera();
        } else {
            ((QMUIEmptyView) _$_findCachedViewById(R.id.empty_view)).show(false, "未授予相机权限及储存权限", "", "去授权", new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    Activity activity = CameraActivity.this.mActivity;
                    Intrinsics.checkNotNullExpressionValue(activity, "mActivity");
                    // The request route's b() callback opens the camera, while a() defers to
                    // a_3.a.
                    com.quexin.pickmedialib.e.b.a.a(activity, "用于打开相机拍摄图片进行翻译", new com.quexin.pickmedialib.e.b.a.a_2() {
                        @Override
                        public void a() {
                            com.quexin.pickmedialib.e.b.a.a_2.a_3.a(this);
                        }

                        @Override
                        public void b() {
                            CameraActivity.this.openCamera();
                        }
                    }, "android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE");
                }
            });
        }
        bindClicks();
        ((QMUIAlphaImageButton) _$_findCachedViewById(R.id.qib_back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                CameraActivity.this.goBack();
            }
        });
        // AndroidX requires result launchers to be registered before the activity is started. A
        // picker result is used only when its d() is true, and then its b() goes to handleResult.
        launcher = registerForActivityResult(new MediaPickerContract(), new ActivityResultCallback<com.quexin.pickmedialib.d.a>() {
            @Override
            public final void onActivityResult(com.quexin.pickmedialib.d.a result) {
                if (result.d()) {
                    CameraActivity.this.handleResult(result.b());
                }
            }
        });
    }

    // Hides the empty view and builds the camera inside a post on the root layout, so the
    // container has been laid out and its size is known when the ratio is set. The shutter
    // listener is set only here, so before the camera opens the shutter has no click handler from
    // this class.
    public final void openCamera() {
        ((QMUIEmptyView) _$_findCachedViewById(R.id.empty_view)).hide();
        ((FrameLayout) _$_findCachedViewById(R.id.fl_root)).post(new Runnable() {
            @Override
            public final void run() {
                ((FrameLayout) CameraActivity.this._$_findCachedViewById(R.id.fl_camera)).removeAllViews();
                // The container was just cleared, so a second openCamera call replaces the old
                // camera view instead of stacking another.
                CameraActivity.this.cameraView = new MagicCameraView2(CameraActivity.this);
                GLSurfaceView surfaceView = CameraActivity.this.cameraView;
                if (surfaceView != null) {
                    surfaceView.setZOrderOnTop(false);
                }
                if (CameraActivity.this.cameraView != null) {
                    MagicCameraView2 ratioView = CameraActivity.this.cameraView;
                    FrameLayout frameLayout = (FrameLayout) CameraActivity.this._$_findCachedViewById(R.id.fl_camera);
                    Intrinsics.checkNotNullExpressionValue(frameLayout, "fl_camera");
                    float height = (float) frameLayout.getHeight();
                    FrameLayout frameLayout2 = (FrameLayout) CameraActivity.this._$_findCachedViewById(R.id.fl_camera);
                    Intrinsics.checkNotNullExpressionValue(frameLayout2, "fl_camera");
                    // The ratio is the container's height over its width: a 1600 by 900 container
                    // gives about 1.78.
                    ratioView.setRatio(height / ((float) frameLayout2.getWidth()));
                }
                MagicCameraView2 listenerView = CameraActivity.this.cameraView;
                if (listenerView != null) {
                    listenerView.setTakePhotoListener(new com.zero.magicshow.a.a.c() {
                        @Override
                        public void a(Bitmap bitmap) {
                            CameraActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public final void run() {
                                    ImageButton imageButton = (QMUIAlphaImageButton) CameraActivity.this._$_findCachedViewById(R.id.qib_flash);
                                    Intrinsics.checkNotNullExpressionValue(imageButton, "qib_flash");
                                    imageButton.setSelected(false);
                                    ((QMUIAlphaImageButton) CameraActivity.this._$_findCachedViewById(R.id.qib_flash)).setImageResource(R.mipmap.ic_camera_flash_off);
                                }
                            });
                            CameraActivity cameraActivity = CameraActivity.this;
                            App app = App.getContext();
                            Intrinsics.checkNotNullExpressionValue(app, "App.getContext()");
                            // The bitmap is written under App's image path, and the returned path
                            // is what the next screen receives.
                            final String savePath = com.quexin.pickmedialib.b.c(cameraActivity, bitmap, app.getImagePath());
                            CameraActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public final void run() {
                                    ImageButton imageButton = (QMUIAlphaImageButton) CameraActivity.this._$_findCachedViewById(R.id.qib_take_photo);
                                    Intrinsics.checkNotNullExpressionValue(imageButton, "qib_take_photo");
                                    // Re-enabling undoes takePhoto's setClickable(false); the
                                    // activity then finishes, so every shot leaves the camera
                                    // screen.
                                    imageButton.setClickable(true);
                                    CameraActivity cameraActivity = CameraActivity.this;
                                    Intrinsics.checkNotNullExpressionValue(savePath, "savePath");
                                    cameraActivity.handleResult(savePath);
                                    CameraActivity.this.finish();
                                }
                            });
                        }
                    });
                }
                ((FrameLayout) CameraActivity.this._$_findCachedViewById(R.id.fl_camera)).addView(CameraActivity.this.cameraView);
            }
        });
        ((QMUIAlphaImageButton) _$_findCachedViewById(R.id.qib_take_photo)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                CameraActivity.this.takePhoto();
            }
        });
    }

    private final void bindClicks() {
        ((QMUIAlphaImageButton) _$_findCachedViewById(R.id.qib_flash)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                CameraActivity.this.toggleFlash();
            }
        });
        ((QMUIAlphaTextView) _$_findCachedViewById(R.id.tv_album)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Copied into a local so that the null check and the launch use the same value.
                ActivityResultLauncher<c> launcher = CameraActivity.this.launcher;
                if (launcher != null) {
                    // A fresh pick model is made for each click and has G() called on it before
                    // launch.
                    c pickModel = new c();
                    pickModel.G();
                    launcher.launch(pickModel);
                }
            }
        });
    }

    // Passes the opposite of the button's selected state to the engine's t() and stores its return
    // as the new selected state; with no camera view or engine, the button ends unselected.
    // Selected shows ic_camera_flash, unselected shows ic_camera_flash_f.
    private final void toggleFlash() {
        ImageButton imageButton = (QMUIAlphaImageButton) _$_findCachedViewById(R.id.qib_flash);
        Intrinsics.checkNotNullExpressionValue(imageButton, "qib_flash");
        boolean flashOn;
        MagicCameraView2 magicCameraView2 = this.cameraView;

        if (magicCameraView2 != null) {
            a cameraEngine2 = magicCameraView2.getCameraEngine2();
            if (cameraEngine2 != null) {
                ImageButton imageButton2 = (QMUIAlphaImageButton) _$_findCachedViewById(R.id.qib_flash);
                Intrinsics.checkNotNullExpressionValue(imageButton2, "qib_flash");
                flashOn = cameraEngine2.t(!imageButton2.isSelected());
            } else {
                flashOn = false;
            }
        } else {
            flashOn = false;
        }
        imageButton.setSelected(flashOn);
        ImageButton imageButton3 = (QMUIAlphaImageButton) _$_findCachedViewById(R.id.qib_flash);
        Intrinsics.checkNotNullExpressionValue(imageButton3, "qib_flash");
        ((QMUIAlphaImageButton) _$_findCachedViewById(R.id.qib_flash)).setImageResource(imageButton3.isSelected() ? R.mipmap.ic_camera_flash : R.mipmap.ic_camera_flash_f);
    }

    // Disables the shutter first so repeated taps cannot fire again mid-capture; re-enabling
    // happens only in the photo listener set up in openCamera.
    private final void takePhoto() {
        ImageButton imageButton = (QMUIAlphaImageButton) _$_findCachedViewById(R.id.qib_take_photo);
        Intrinsics.checkNotNullExpressionValue(imageButton, "qib_take_photo");
        imageButton.setClickable(false);
        MagicCameraView2 magicCameraView2 = this.cameraView;
        if (magicCameraView2 != null) {
            com.zero.magicshow.b.a.a cameraEngine2 = magicCameraView2.getCameraEngine2();
            if (cameraEngine2 != null) {
                cameraEngine2.u();
            }
        }
    }

    // Type 0 opens DistinguishActivity with the path as "PicturePath", type 6 opens
    // TranslatePictureActivity from "en" to "zh", and any other value, say 3, opens
    // RecognitionActivity titled "识别". Both the shutter and the album picker end here.
    private final void handleResult(String str) {
        int i = this.type;
        if (i == 0) {
            Intent intent = new Intent(mActivity, DistinguishActivity.class);
            intent.putExtra("PicturePath", str);
            startActivity(intent);
        } else if (i != 6) {
            RecognitionActivity.companion.start(mActivity, "识别", str);
        } else {
            TranslatePictureActivity.companion.start(mActivity, str, "en", "zh");
        }
    }
}
