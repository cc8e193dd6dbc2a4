package com.zero.magicshow.core.widget;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.view.SurfaceHolder;

import com.zero.magicshow.a.a.c;
import com.zero.magicshow.b.a.a;

// Stand-in for MagicShow's camera preview view: a GLSurfaceView with no renderer; photos come from
// the engine stand-in com.zero.magicshow.b.a.a.
public class MagicCameraView2 extends GLSurfaceView {
    private final a mEngine = new a(this);
    private c mListener;

    public MagicCameraView2(Context context) {
        super(context);
    }

    // Preview height / width; there is no preview to shape.
    public void setRatio(float ratio) {
    }

    public void setTakePhotoListener(c listener) {
        mListener = listener;
    }

    public c getTakePhotoListener() {
        return mListener;
    }

    public a getCameraEngine2() {
        return mEngine;
    }

    // No renderer means no GL thread: the surface callbacks have nothing to pass on.
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }
}
