/*
 * Tests the camera, album and picture screens that turn an image into recognised or translated
 * text. picture() draws text on a white PNG, and the recognition tests expect that text back. The
 * magicshow.picture system property points the camera view at such a file and is cleared after
 * every test. Routes are checked by reading the component of each started intent, and toolbox()
 * stores the tools page in page, which choose() then taps.
 */
package com.cybelio.iodomn.translate;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.*;
import android.widget.*;

import androidx.fragment.app.*;
import androidx.recyclerview.widget.RecyclerView;

import com.cybelio.iodomn.translate.activity.*;
import com.cybelio.iodomn.translate.fragment.*;
import com.fanyiqi.yn.cn.R;
import com.zero.magicshow.core.widget.MagicCameraView2;

import org.junit.*;
import org.robolectric.*;
import org.robolectric.shadows.*;

import java.awt.*;
import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import static android.Manifest.permission.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class PictureScreensTest extends AppTest {
    private View page;

    private static String picture(String text) throws Exception {
        // The canvas is 480x120 and white, with bold 48 pt black sans-serif text whose baseline
        // starts at x 20, y 80. An empty string gives a blank picture with nothing to recognise.
        BufferedImage image = new BufferedImage(480, 120, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 480, 120);
        g.setColor(Color.BLACK);
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 48));
        g.drawString(text, 20, 80);
        File file = File.createTempFile("pic", ".png");
        ImageIO.write(image, "png", file);
        return file.getPath();
    }

    private static Intent next(Activity activity, Class<?> expected) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static void pickPicture(Activity activity, String path) {
        // The same album request is read twice. The plain queue checks the GET_CONTENT action, and
        // the for-result queue gives the request that receiveResult answers with a file Uri.
        assertEquals(Intent.ACTION_GET_CONTENT, shadowOf(activity).getNextStartedActivity().getAction());
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File(path))));
        idle();
    }

    private static void grant() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(CAMERA, WRITE_EXTERNAL_STORAGE, MANAGE_EXTERNAL_STORAGE);
    }

    private static <T extends Activity> T launchType(Class<T> cls, int type) {
        return launch(cls, new Intent().putExtra("TYPE", type));
    }

    private MainActivity toolbox() {
        MainActivity main = launch(MainActivity.class, null);
        click(withText(main.findViewById(R.id.tab_segment), "工具箱"));
        // The tools page is the view of the TranslateFragment found among the activity's
        // fragments; if several match, the last one wins.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof TranslateFragment) {
                page = fragment.requireView();
            }
        }
        return main;
    }

    private void choose(int position, String choice) {
        click(((RecyclerView) page.findViewById(R.id.list)).findViewHolderForAdapterPosition(position).itemView);
        // The option is tapped without idling, so a test can tap another button before the
        // choice's queued work runs.
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), choice).performClick();
    }

    private static void assertRecognised(Activity activity) throws Exception {
        TextView result = activity.findViewById(R.id.tv_result);
        // Waits for recognition to fill tv_result, then expects the drawn HELLO WORLD and a shown
        // picture.
        waitFor(() -> result.length() > 0);
        assertEquals("HELLO WORLD", result.getText().toString());
        assertNotNull(((ImageView) activity.findViewById(R.id.iv_picture)).getDrawable());
    }

    @After
    public void noPicture() {
        // Cleared so a later test's camera doesn't pick up this test's picture.
        System.clearProperty("magicshow.picture");
    }

    @Test
    public void tab2ShutterTranslatesThePictureAndExports() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new Tab2Fragment()).commitNow();
        click(host.findViewById(R.id.camera));
        Intent intent = next(host, CameraActivity.class);
        // The Tab2Fragment camera button opens CameraActivity with TYPE 6, which later routes to
        // TranslatePictureActivity from English to Chinese.
        assertEquals(6, intent.getIntExtra("TYPE", 0));
        grant();
        System.setProperty("magicshow.picture", picture("GOOD MORNING"));
        CameraActivity camera = launch(CameraActivity.class, intent);
        click(camera.findViewById(R.id.qib_take_photo));
        intent = next(camera, TranslatePictureActivity.class);
        assertEquals("en>zh", intent.getStringExtra("languageFrom") + ">" + intent.getStringExtra("languageTo"));
        TranslatePictureActivity shown = launch(TranslatePictureActivity.class, intent);
        View export = shown.findViewById(R.id.qib_export);
        // Export becomes visible once the picture is translated; tapping it must leave exactly one
        // file in the save folder.
        waitFor(() -> export.getVisibility() == View.VISIBLE);
        assertNotNull(((ImageView) shown.findViewById(R.id.photo_view)).getDrawable());
        click(export);
        waitFor(() -> "图片导出成功~".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, new File(App.getContext().getSavePath()).list().length);
    }

    @Test
    public void translatePictureErrorsShowAndClose() throws Exception {
        TranslatePictureActivity activity = launch(TranslatePictureActivity.class, new Intent()
                .putExtra("picturePath", picture("")).putExtra("languageFrom", "en").putExtra("languageTo", "zh"));
        // A blank picture yields no text, so the screen shows a toast and finishes. With no intent
        // at all, it finishes with a parameter error.
        waitFor(activity::isFinishing);
        assertEquals("未识别到文字", ShadowToast.getTextOfLatestToast());
        assertTrue(launch(TranslatePictureActivity.class, null).isFinishing());
        assertEquals("翻译参数错误！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cameraAsksPermissionsThenPreviewsAndFlashes() {
        CameraActivity activity = launchType(CameraActivity.class, 0);
        View empty = activity.findViewById(R.id.empty_view);
        assertEquals(View.VISIBLE, empty.getVisibility());
        grant();
        // After the grant, the permission button hides the empty view and places a
        // MagicCameraView2 first in fl_camera. The flash button toggles its selected state.
        click(withText(empty, "去授权"));
        assertEquals(View.GONE, empty.getVisibility());
        assertTrue(((ViewGroup) activity.findViewById(R.id.fl_camera)).getChildAt(0) instanceof MagicCameraView2);
        View flash = activity.findViewById(R.id.qib_flash);
        click(flash);
        assertTrue(flash.isSelected());
        click(flash);
        assertFalse(flash.isSelected());
    }

    @Test
    public void photographAsksPermissionsElseFlashesAndShoots() {
        // Without permissions the screen shows the 去授权 button. Once they are granted, a new launch
        // shows the preview, and the shutter hands a saved file to DistinguishActivity.
        assertNotNull(withText(launchType(PhotographActivity.class, 0).findViewById(R.id.empty_view), "去授权"));
        grant();
        PhotographActivity activity = launchType(PhotographActivity.class, 0);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.texture_view).getVisibility());
        View flash = activity.findViewById(R.id.qib_flash);
        click(flash);
        assertTrue(flash.isSelected());
        click(activity.findViewById(R.id.qib_shutter));
        assertTrue(new File(next(activity, DistinguishActivity.class).getStringExtra("PicturePath")).isFile());
    }

    @Test
    public void picturesRouteByType() throws Exception {
        grant();
        // TYPE maps to a target: 0 to DistinguishActivity, 6 to TranslatePictureActivity and 3 to
        // RecognitionActivity. This holds both for an album pick in CameraActivity and for the
        // shutter in PhotographActivity.
        int[] types = {0, 6, 3};
        Class<?>[] routes = {DistinguishActivity.class, TranslatePictureActivity.class, RecognitionActivity.class};
        for (int i = 0; i < 3; i++) {
            CameraActivity camera = launchType(CameraActivity.class, types[i]);
            click(camera.findViewById(R.id.tv_album));
            pickPicture(camera, picture("BOOK"));
            next(camera, routes[i]);
            PhotographActivity photograph = launchType(PhotographActivity.class, types[i]);
            click(photograph.findViewById(R.id.qib_shutter));
            next(photograph, routes[i]);
        }
    }

    @Test
    public void photographSwapsButNotFromAuto() {
        PhotographActivity activity = launch(PhotographActivity.class, null);
        TextView from = activity.findViewById(R.id.qtv_language1);
        TextView to = activity.findViewById(R.id.qtv_language2);
        // A swap while the source is 自动检测 leaves the pair as it is. After position 2 is tapped in
        // each label's list, the next swap is expected to give 日语>英语.
        click(activity.findViewById(R.id.qib_swap));
        assertEquals("自动检测>英语", from.getText() + ">" + to.getText());
        for (TextView label : new TextView[]{from, to}) {
            click(label);
            ViewGroup list = ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
            ((ListView) list.getChildAt(0)).performItemClick(null, 2, 0);
            idle();
        }
        click(activity.findViewById(R.id.qib_swap));
        assertEquals("日语>英语", from.getText() + ">" + to.getText());
    }

    @Test
    public void toolAsksAlbumOrCameraAndRoutes() throws Exception {
        MainActivity main = toolbox();
        choose(2, "拍照");
        idle();
        // Tool position 2 with 拍照 opens CameraActivity with TYPE 2.
        assertEquals(2, next(main, CameraActivity.class).getIntExtra("TYPE", -1));
        // The loop runs for positions 0 and 5 only: an album pick from tool 0 goes to
        // DistinguishActivity, and from tool 5 to RecognitionActivity.
        for (int i = 0; i < 6; i += 5) {
            choose(i, "相册");
            idle();
            pickPicture(main, picture("CAT"));
            next(main, i == 0 ? DistinguishActivity.class : RecognitionActivity.class);
        }
    }

    @Test
    public void buttonWinsOverPendingTool() {
        MainActivity main = toolbox();
        choose(1, "拍照");
        // The button is clicked before the looper runs the pending tool choice, and only the
        // button's screen starts. The final null shows that neither tool choice started anything.
        page.findViewById(R.id.voice).performClick();
        idle();
        next(main, YuyinActivity.class);
        choose(1, "相册");
        page.findViewById(R.id.wordRecord).performClick();
        idle();
        next(main, WordRecordActivity.class);
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void distinguishShowsPictureAndText() throws Exception {
        // DistinguishActivity reads its picture from the PicturePath extra.
        assertRecognised(launch(DistinguishActivity.class, new Intent().putExtra("PicturePath", picture("HELLO WORLD"))));
    }

    @Test
    public void recognitionShowsTitlePictureAndText() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // start() builds the intent from a title and a picture path; the title must appear in the
        // top bar before the text is checked.
        RecognitionActivity.Companion.start(host, "票据识别", picture("HELLO WORLD"));
        RecognitionActivity activity = launch(RecognitionActivity.class, next(host, RecognitionActivity.class));
        assertNotNull(withText(activity.findViewById(R.id.topBar), "票据识别"));
        assertRecognised(activity);
    }
}
