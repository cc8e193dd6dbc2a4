// Stand-in for uCrop's crop screen: shows the picture; "完成" trims 10% from each side, writes the
// result to the destination file and returns its Uri.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class UCropActivity extends Activity {
    public static final int ALL = 3;

    private Bitmap mBitmap;
    private Uri mOutput;
    private Bitmap.CompressFormat mFormat;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Uri input = intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI);
        mOutput = intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        String format = intent.getStringExtra(UCrop.EXTRA_COMPRESSION_FORMAT);
        mFormat = format == null ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.valueOf(format);
        // Only file paths load here; uCrop also reads content and remote Uris.
        mBitmap = input == null ? null : BitmapFactory.decodeFile(input.getPath());

        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        ImageView imageView = new ImageView(this);
        imageView.setImageBitmap(mBitmap);
        layout.addView(imageView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        Button done = new Button(this);
        done.setText("完成");
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                crop();
            }
        });
        layout.addView(done);
        setContentView(layout);
    }

    private void crop() {
        if (mBitmap == null || mOutput == null) {
            // Failures end as RESULT_CANCELED here, where uCrop returns UCrop.RESULT_ERROR with
            // the error.
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        int x = mBitmap.getWidth() / 10;
        int y = mBitmap.getHeight() / 10;
        Bitmap cropped = Bitmap.createBitmap(mBitmap, x, y, mBitmap.getWidth() - 2 * x, mBitmap.getHeight() - 2 * y);
        try (OutputStream out = new FileOutputStream(mOutput.getPath())) {
            // Quality is fixed at 100; uCrop takes it from its options, 90 by default.
            cropped.compress(mFormat, 100, out);
            setResult(RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, mOutput));
        } catch (IOException e) {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
