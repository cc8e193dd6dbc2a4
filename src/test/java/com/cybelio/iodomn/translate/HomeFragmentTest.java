/*
 * Drives the home tab of MainActivity against answers from ServiceStub: the language pickers,
 * swap, translate, copy, the voice button and the stored translation counter. Each test starts
 * from a freshly launched MainActivity. pick opens a LanguageDialog and taps an entry by its
 * title, and translate types text and polls until tv_translate changes.
 */
package com.cybelio.iodomn.translate;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.cybelio.iodomn.translate.activity.MainActivity;
import com.cybelio.iodomn.translate.activity.TranslateVoiceActivity;
import com.fanyiqi.yn.cn.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeFragmentTest extends AppTest {
    private MainActivity activity;

    @Before
    public void open() {
        activity = launch(MainActivity.class, null);
    }

    private TextView view(int id) {
        return activity.findViewById(id);
    }

    private void tap(int id) {
        click(activity.findViewById(id));
    }

    private String text(int id) {
        return view(id).getText().toString();
    }

    /** Opens the picker behind id and taps the language with this title. */
    private void pick(int id, String title) {
        click(view(id));
        // The ListView that LanguageDialog sets as its content is the first child of
        // android.R.id.content. A title that isn't in the list causes no tap at all.
        ListView list = (ListView) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        for (int i = 0; i < list.getCount(); i++) {
            if (title.equals(list.getItemAtPosition(i))) {
                list.performItemClick(null, i, i);
            }
        }
        idle();
    }

    /** Types text, taps translate and returns tv_translate once it changes (or after the wait). */
    private String translate(String text) throws InterruptedException {
        String before = text(R.id.tv_translate);
        view(R.id.et_translate).setText(text);
        tap(R.id.qib_translate);
        // If the text never changes, waitFor gives up after about 15 s and the unchanged text is
        // returned; this is how a request that sends nothing shows up in the tests.
        waitFor(() -> !before.equals(text(R.id.tv_translate)));
        return text(R.id.tv_translate);
    }

    @Test
    public void translatesTypedTextBetweenPickedLanguages() throws Exception {
        // With the input empty, tapping translate only shows a toast. The three picks then end on
        // 英语 to 中文.
        tap(R.id.qib_translate);
        assertEquals("请输入翻译文本", ShadowToast.getTextOfLatestToast());
        pick(R.id.qtv_language2, "日语");
        pick(R.id.qtv_language1, "英语");
        pick(R.id.qtv_language2, "中文");
        assertEquals("谢谢", translate("thank you"));
    }

    @Test
    public void swapTurnsTitlesAndCodesRound() throws Exception {
        // The translation of hello to 你好 checks that the language codes moved along with the shown
        // titles.
        tap(R.id.qib_switch);
        assertEquals("英语", text(R.id.qtv_language1));
        assertEquals("中文", text(R.id.qtv_language2));
        assertEquals("你好", translate("hello"));
    }

    @Test
    public void copyPutsTheShownTranslationOnTheClipboard() throws Exception {
        // Copying before any translation only shows a toast; after a translation, the clip holds
        // the shown translation.
        tap(R.id.qib_copy);
        assertEquals("没有可以复制的内容", ShadowToast.getTextOfLatestToast());
        translate("谢谢");
        tap(R.id.qib_copy);
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("thank you", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void voiceButtonOpensVoiceTranslationWhichRecordsRecognisesAndTranslates() throws Exception {
        tap(R.id.qib_voice);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(TranslateVoiceActivity.class.getName(), intent.getComponent().getClassName());
        // RECORD_AUDIO is granted before launching so the record button can work. Two clicks start
        // and stop a recording, and then both the recognised text and its translation are checked.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        TranslateVoiceActivity voice = launch(TranslateVoiceActivity.class, intent);
        click(voice.findViewById(R.id.qib_record));
        click(voice.findViewById(R.id.qib_record));
        TextView out = voice.findViewById(R.id.tv_translate);
        waitFor(() -> out.length() > 0);
        assertEquals("录音 1.0 秒，静音", ((TextView) voice.findViewById(R.id.tv_text)).getText().toString());
        assertEquals("录音 1.0秒, 静音", out.getText().toString());
    }

    @Test
    public void pickersRefuseTheSameLanguageOnBothSides() throws Exception {
        // The right side shows 英语 by default, so picking 英语 on the left is refused: the dialog
        // stays open and the old title stays. The final translation shows the pair is unchanged.
        pick(R.id.qtv_language1, "英语");
        assertRefused(R.id.qtv_language1, "中文");
        pick(R.id.qtv_language2, "中文");
        assertRefused(R.id.qtv_language2, "英语");
        assertEquals("hello", translate("你好"));
    }

    private void assertRefused(int id, String title) {
        assertEquals("请选择不同语言进行翻译！", ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(title, text(id));
        // The toast is cleared so the next assertRefused can't pass on this old toast.
        ShadowToast.reset();
    }

    @Test
    public void timesCounterCountsUpAndAtThirtyClearsAndSendsNothing() throws Exception {
        SharedPreferences sp = activity.getSharedPreferences("sp", Context.MODE_PRIVATE);
        // Trace: 29 becomes 30 after one translation. At 30, the next call clears the key and
        // leaves tv_translate at hello. The call after that translates again and leaves the
        // counter at 2.
        sp.edit().putInt("times", 29).commit();
        assertEquals("hello", translate("你好"));
        assertEquals(30, sp.getInt("times", 0));
        assertEquals("hello", translate("谢谢"));
        assertFalse(sp.contains("times"));
        assertEquals("thank you", translate("谢谢"));
        assertEquals(2, sp.getInt("times", 0));
    }
}
