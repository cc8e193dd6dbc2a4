// Stand-in for pickmedialib's MediaPickerContract: picks one picture through ACTION_GET_CONTENT.
package com.quexin.pickmedialib.result.contract;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.contract.ActivityResultContract;

import com.quexin.pickmedialib.c.c;
import com.quexin.pickmedialib.d.a;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class MediaPickerContract extends ActivityResultContract<c, a> {
    private Context mContext;
    private int requestCode;

    @Override
    public Intent createIntent(Context context, c input) {
        mContext = context;
        requestCode = input.getRequestCode();
        return new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
    }

    @Override
    public a parseResult(int resultCode, Intent intent) {
        Uri uri = intent == null ? null : intent.getData();
        if (resultCode != Activity.RESULT_OK || uri == null) {
            return new a(false, null, requestCode);
        }
        if ("file".equals(uri.getScheme())) {
            return new a(true, uri.getPath(), requestCode);
        }
        // A content Uri: the picture is copied into the cache dir.
        File file = new File(mContext.getCacheDir(), "pick_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = mContext.getContentResolver().openInputStream(uri)) {
            Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
            return new a(true, file.getPath(), requestCode);
        } catch (IOException e) {
            return new a(false, null, requestCode);
        }
    }
}
