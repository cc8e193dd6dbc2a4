// Stand-in for MagicShow's camera preview view: a GL view with no renderer, as MagicImageView;
// photos come from the engine stand-in com.zero.magicshow.b.a.a.
package com.zero.magicshow.core.widget;

import android.content.Context;

import com.zero.magicshow.a.a.c;
import com.zero.magicshow.b.a.a;

public class MagicCameraView2 extends MagicImageView {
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
}
