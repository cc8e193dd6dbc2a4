/*
 * Covers the mine tab, the tomato timer and the ID-photo flow: the spec list in MoreFragment, then
 * the camera, EditActivity, uCrop and saving. The local tap helper clicks and then moves the main
 * looper's clock forward by a given number of seconds, which is how timer ticks happen. edit()
 * writes a 300x400 picture and opens EditActivity on the first spec from DataSource.getModels(2),
 * the 一寸 one, so the crop and save checks start from known sizes.
 */
package com.cybelio.iodomn.translate;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.*;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.cybelio.iodomn.translate.activity.*;
import com.cybelio.iodomn.translate.ad.*;
import com.cybelio.iodomn.translate.entity.*;
import com.cybelio.iodomn.translate.fragment.MoreFragment;
import com.cybelio.iodomn.translate.util.DataSource;
import com.fanyiqi.yn.cn.R;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.yalantis.ucrop.UCropActivity;

import org.junit.Test;
import org.litepal.LitePal;
import org.robolectric.*;
import org.robolectric.shadows.*;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import javax.imageio.ImageIO;

import static android.Manifest.permission.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The mine page, the tomato clock and the ID photos. */
public class MineAndToolsTest extends AppTest {
    /**
     * TIME is the id the tomato screen uses for its countdown text, taken from the R class of
     * androidx.media.
     */
    private static final int TIME = androidx.media.R.id.time, START = R.id.qtv_start;

    @Test
    public void minePageOffersFeedbackPoliciesAboutSwitchAndRecord() {
        // The value is set before the mine page is built and reset right after, so the record
        // number shown comes from this build, and later tests see an empty one.
        AdConfig.recordNumber = "ICP备001号";
        MainActivity main = mine();
        AdConfig.recordNumber = "";
        assertEquals("ICP备001号", text(main, R.id.tvRecordNumber));
        FeedbackActivity feedback = launch(FeedbackActivity.class, open(main, R.id.feedback));
        tap(feedback, R.id.tv_submit, 0);
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        ((EditText) feedback.findViewById(R.id.et_feedback)).setText("很好用");
        tap(feedback, R.id.tv_submit, 0);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals("很好用", LitePal.where().findFirst(FeedbackModel.class).getContent());
        assertTrue(text(launch(PrivacyActivity.class, open(main, R.id.policy)), R.id.tv_content).startsWith("用户协议\n"));
        assertTrue(text(launch(PrivacyActivity.class, open(main, R.id.layoutPrivacy)), R.id.tv_content).startsWith("隐私政策\n"));
        assertEquals("V1.2", text(launch(AboutActivity.class, open(main, R.id.layoutAbout)), R.id.tvVersion));
        // Turning notices off must disable PersonalizedRecommend and show the closed icon. A
        // freshly launched mine page must show the same icon, so the choice outlives the activity.
        tap(main, R.id.qib_user_notice, 0);
        assertFalse(PersonalizedRecommend.isEnabled());
        assertEquals(R.mipmap.icon_set_notice_close, icon(main));
        assertEquals(R.mipmap.icon_set_notice_close, icon(mine()));
    }

    @Test
    public void tomatoPicksStartsCountsDownStopsAndFinishes() {
        TomatoActivity tomato = launch(TomatoActivity.class, null);
        assertEquals("30:00", text(tomato, TIME));
        tap(tomato, R.id.qib_setting, 0);
        ViewGroup content = ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        NumberPicker picker = (NumberPicker) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
        // The picker offers 95 values, and index 20 shows as 25:00.
        assertEquals(95, picker.getDisplayedValues().length);
        picker.setValue(20);
        clickInDialog("确定");
        assertEquals("25:00", text(tomato, TIME));
        // After 61 simulated seconds, the 25:00 countdown reads 23:59 and the button offers to
        // stop.
        tap(tomato, START, 61);
        assertEquals("23:59 结束计时", text(tomato, TIME) + " " + text(tomato, START));
        tap(tomato, START, 0);
        assertEquals("25:00 开始计时", text(tomato, TIME) + " " + text(tomato, START));
        // Letting the full 25 minutes pass brings up a dialog, and confirming it resets the timer
        // to 25:00.
        tap(tomato, START, 25 * 60);
        clickInDialog("确认");
        assertEquals("25:00 开始计时", text(tomato, TIME) + " " + text(tomato, START));
    }

    @Test
    public void tomatoLengthCannotChangeWhileRunning() {
        TomatoActivity tomato = launch(TomatoActivity.class, null);
        tap(tomato, START, 0);
        // The settings tap is refused while the timer runs. The 60 seconds idled after it show
        // that the countdown keeps going, down to 29:00.
        tap(tomato, R.id.qib_setting, 60);
        assertEquals("请先停止在计时", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals("29:00", text(tomato, TIME));
    }

    @Test
    public void specTapAsksForPermissionsOrTakesThePicture() {
        FragmentActivity host = host();
        RecyclerView list = host.findViewById(R.id.recycler_more);
        // Only storage is granted at first, so tapping a spec opens the permission dialog, and its
        // button asks for CAMERA first.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(MANAGE_EXTERNAL_STORAGE);
        click(list.getChildAt(0));
        clickInDialog("去授权");
        assertEquals(CAMERA, shadowOf(host).getLastRequestedPermission().requestedPermissions[0]);
        grant();
        click(list.getChildAt(0));
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals("一寸", spec(next).getName());
        PhotographActivity1 camera = launch(PhotographActivity1.class, next);
        // The shutter saves a file and hands its path and the spec, 295 px wide, to EditActivity.
        tap(camera, R.id.qib_shutter, 0);
        next = shadowOf(camera).getNextStartedActivity();
        assertEquals(EditActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(new File(next.getStringExtra("path")).isFile());
        assertEquals(295, spec(next).getElectronicWidth());
    }

    @Test
    public void editShowsSizesCropsAndSavesAtTheSpecSize() throws Exception {
        EditActivity edit = edit();
        String sizes = "";
        for (int id : new int[]{R.id.tv_top, R.id.tv_left, R.id.tv_bottom, R.id.tv_right}) {
            sizes += text(edit, id);
        }
        // The labels are joined in top, left, bottom, right order: pixel width and height, then
        // millimetre width and height.
        assertEquals("295px413px25mm35mm", sizes);
        tap(edit, R.id.qib_gesture, 0);
        Intent crop = shadowOf(edit).getNextStartedActivityForResult().intent;
        UCropActivity cropper = launch(UCropActivity.class, crop);
        click(withText(cropper.getWindow().getDecorView(), "完成"));
        // uCrop's result is passed back to EditActivity by hand. The preview of the 300x400 source
        // then becomes 240 px wide.
        shadowOf(edit).receiveResult(crop, Activity.RESULT_OK, shadowOf(cropper).getResultIntent());
        waitFor(() -> width(edit) == 240);
        assertEquals(240, width(edit));
        tap(edit, R.id.qib_save, 0);
        clickInDialog("PNG");
        waitFor(edit::isFinishing);
        // Saving as PNG finishes the activity. The first file in the save folder must be 295x413,
        // the spec size, whatever the crop.
        BufferedImage saved = ImageIO.read(new File(App.getContext().getSavePath()).listFiles()[0]);
        assertEquals("295x413", saved.getWidth() + "x" + saved.getHeight());
    }

    @Test
    public void adHooksRunOnlyAfterTheAd() throws Exception {
        // With permissions granted, building the MoreFragment host starts no activity, and opening
        // EditActivity shows no QMUIDialog.
        grant();
        assertNull(shadowOf(host()).getNextStartedActivity());
        edit();
        assertFalse(ShadowDialog.getLatestDialog() instanceof QMUIDialog);
    }

    private static MainActivity mine() {
        MainActivity main = launch(MainActivity.class, null);
        click(withText(main.findViewById(R.id.tab_segment), "我的"));
        return main;
    }

    private static Intent open(Activity from, int id) {
        tap(from, id, 0);
        return shadowOf(from).getNextStartedActivity();
    }

    /**
     * idleFor moves the main looper's clock forward and runs anything posted within that many
     * seconds; a value of 0 only drains what is already due.
     */
    private static void tap(Activity activity, int id, long thenSeconds) {
        click(activity.findViewById(id));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(thenSeconds));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static int icon(Activity main) {
        // Compares the resource id the drawable was created from, not its pixels.
        return shadowOf(((ImageView) main.findViewById(R.id.qib_user_notice)).getDrawable()).getCreatedFromResId();
    }

    private static FragmentActivity host() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // MoreFragment is built with argument 2, the same value edit() passes to
        // DataSource.getModels.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, MoreFragment.Companion.newInstance(2)).commitNow();
        idle();
        return host;
    }

    private static void grant() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(CAMERA, MANAGE_EXTERNAL_STORAGE);
    }

    /** EditActivity for the 一寸 spec (295x413 px) on a 300x400 picture, its preview shown. */
    private static EditActivity edit() throws Exception {
        grant();
        File file = new File(App.getContext().getImagePath(), "a.png");
        // A black 300x400 RGB picture is written as a.png in the app's image folder; its 300 px
        // width is what the crop later trims to 240.
        ImageIO.write(new BufferedImage(300, 400, BufferedImage.TYPE_INT_RGB), "png", file);
        EditActivity edit = launch(EditActivity.class, new Intent(App.getContext(), EditActivity.class).putExtra("path",
                file.getPath()).putExtra("Type", 0).putExtra("IdPhotoModel", DataSource.getModels(2).get(0)));
        // Returns once a preview bitmap is shown; width() reads 0 until then.
        waitFor(() -> width(edit) > 0);
        return edit;
    }

    private static IdPhotoModel spec(Intent intent) {
        return intent.getParcelableExtra("IdPhotoModel");
    }

    private static int width(Activity edit) {
        BitmapDrawable preview = (BitmapDrawable) ((ImageView) edit.findViewById(R.id.image_view)).getDrawable();
        return preview == null ? 0 : preview.getBitmap().getWidth();
    }
}
