/*
 * Exercises the voice-to-text screen. With recording and storage permissions granted, one tap on
 * the record button starts recording and the next stops it. The result then shows on screen and in
 * a ToTextRecordModel row with status 2, and the copy and clear buttons act on it. A row already
 * stored for the recording's file path is shown instead of a fresh result. Leaving mid-recording
 * keeps the .wav file but stores no row, and without permissions a tap opens a dialog instead.
 */
package com.cybelio.iodomn.translate;

import android.content.ClipboardManager;
import android.view.View;
import android.widget.TextView;

import com.cybelio.iodomn.translate.activity.YuyinActivity;
import com.cybelio.iodomn.translate.entity.ToTextRecordModel;
import com.fanyiqi.yn.cn.R;

import org.junit.Test;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static android.Manifest.permission.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class YuyinActivityTest extends AppTest {
    @Test
    public void recordingIsRecognisedShownStoredCopiedAndCleared() {
        // Granting both permissions up front lets the tap start recording. The last test leaves
        // them out to reach the permission dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(RECORD_AUDIO, WRITE_EXTERNAL_STORAGE);
        YuyinActivity yuyin = launch(YuyinActivity.class, null);
        TextView text = yuyin.findViewById(R.id.ed_to_text);
        View record = yuyin.findViewById(R.id.qib_record);
        click(record);
        click(record);
        String heard = "录音 1.0 秒，静音";
        assertEquals(heard, text.getText().toString());
        assertEquals(heard, LitePal.where("status = ?", "2").findFirst(ToTextRecordModel.class).getText());
        click(yuyin.findViewById(R.id.qib_copy));
        assertEquals("复制成功！", ShadowToast.getTextOfLatestToast());
        assertEquals(heard, yuyin.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText().toString());
        click(yuyin.findViewById(R.id.qib_clear));
        assertEquals("", text.getText().toString());
        // The path goes by the tap's time: every one it may take gets a stored text.
        long t = System.currentTimeMillis();
        click(record);
        // t starts just before the tap and runs up to now. So a tap that takes 2 ms stores three
        // rows, and the file name's millisecond is sure to be among them.
        for (; t <= System.currentTimeMillis(); t++) {
            ToTextRecordModel known = new ToTextRecordModel();
            known.setPath(App.getContext().getFilesDirPath() + "/record_" + t + ".wav");
            known.setStatus(2);
            known.setText("已存的文字");
            known.save();
        }
        click(record);
        assertEquals("已存的文字", text.getText().toString());
    }

    @Test
    public void leavingStopsTheRecording() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(RECORD_AUDIO, WRITE_EXTERNAL_STORAGE);
        ActivityController<YuyinActivity> yuyin = Robolectric.buildActivity(YuyinActivity.class).setup();
        click(yuyin.get().findViewById(R.id.qib_record));
        yuyin.destroy();
        // Exactly one .wav file remains in the files folder and no row exists, so destroying the
        // screen ends the recording without storing any text.
        assertEquals(1, new File(App.getContext().getFilesDirPath()).list((dir, name) -> name.endsWith(".wav")).length);
        assertNull(LitePal.where().findFirst(ToTextRecordModel.class));
    }

    @Test
    public void withoutPermissionsADialogOffersToAsk() {
        click(launch(YuyinActivity.class, null).findViewById(R.id.qib_record));
        assertNotNull(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "去授权"));
    }
}
