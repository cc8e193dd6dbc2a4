/*
 * Camera screen for one ID-photo spec. init reads the spec, wires a CameraController to the
 * texture view and starts the preview. The picture listener then passes the saved photo path and
 * the spec to EditActivity and closes this screen. onDestroy releases the camera.
 */
package com.cybelio.iodomn.translate.activity;

import android.view.TextureView;

import com.fanyiqi.yn.cn.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.cybelio.iodomn.translate.ad.AdActivity;
import com.cybelio.iodomn.translate.entity.IdPhotoModel;
import com.cybelio.iodomn.translate.util.CameraController;

/**
 * Takes the picture for the ID-photo spec under the "IdPhotoModel" extra and hands it to
 * EditActivity.
 */
public class PhotographActivity1 extends AdActivity {
    private CameraController camera;
    private IdPhotoModel model;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_photograph1;
    }

    @Override
    protected void init() {
        // Without a spec the screen closes before the camera is created, which is why onDestroy
        // checks camera for null.
        model = getIntent().getParcelableExtra("IdPhotoModel");
        if (model == null) {
            finish();
            return;
        }
        QMUITopBarLayout topBar = findViewById(R.id.topBar);
        topBar.setTitle(model.getName());
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        camera = new CameraController(this, (TextureView) findViewById(R.id.texture_view));
        camera.setPictureListener(path -> {
            // The path comes from the controller and 0 is passed on unchanged, and finishing means
            // Back from the editor skips this screen.
            EditActivity.Companion.start(mActivity, path, 0, model);
            finish();
        });
        // The preview starts before the shutter is wired, so a tap always finds an open camera.
        camera.startPreview();
        findViewById(R.id.qib_shutter).setOnClickListener(v -> camera.takePicture());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (camera != null) {
            // Clearing the field after release keeps a second onDestroy pass from releasing the
            // camera twice.
            camera.release();
            camera = null;
        }
    }
}
