/*
 * Drives the note screens end to end against the LitePal database. The list opens the editor, and
 * the editor saves or deletes WzbjModel notes. Each save or delete must keep the DateModel row of
 * the note's date in step with it. Saving sets that date's wz flag to 1 and leaves ly and sx
 * alone. Removing a date's last note clears wz, and the row is dropped only when ly and sx are
 * both 0. Helpers launch screens through AppTest and read rows straight from the database.
 */
package com.cybelio.iodomn.translate;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.cybelio.iodomn.translate.activity.AddRecordActivity;
import com.cybelio.iodomn.translate.activity.WordRecordActivity;
import com.cybelio.iodomn.translate.entity.DateModel;
import com.cybelio.iodomn.translate.entity.WzbjModel;
import com.cybelio.iodomn.translate.util.DateFormatter;
import com.fanyiqi.yn.cn.R;

import org.junit.Test;
import org.litepal.LitePal;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class WordRecordTest extends AppTest {
    /**
     * Uses the same yyyy/MM/dd form as the fixed dates below, so rows for today and for 2020/01/01
     * are matched by plain string equality in the date query.
     */
    private static final String TODAY = DateFormatter.format("yyyy/MM/dd");

    @Test
    public void notesAreAddedListedEditedAndDeleted() {
        WordRecordActivity list = launch(WordRecordActivity.class, null);
        click(withText(list.findViewById(R.id.topBar), "添加"));
        AddRecordActivity add = next(list);
        save(add, "", "苹果");
        // Each empty field is refused with its own toast, and neither attempt stores a note.
        assertEquals("标题不能为空", ShadowToast.getTextOfLatestToast());
        save(add, "apple", "");
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
        assertTrue(notes().isEmpty());
        save(add, "apple", "苹果");
        assertDate(TODAY, 1, 0, 0);
        // A new list is launched so that its rows are read after the save.
        list = launch(WordRecordActivity.class, null);
        // The tap goes to the row that holds the title's TextView, which opens the editor with
        // that note.
        click((View) withText(list.findViewById(R.id.list), "apple").getParent());
        AddRecordActivity edit = next(list);
        assertEquals("苹果", ((EditText) edit.findViewById(R.id.ed_content)).getText().toString());
        save(edit, "apple", "苹果树");
        assertEquals("苹果树", notes().get(0).getContent());
        delete(notes().get(0).getId());
        assertTrue(notes().isEmpty());
        assertDate(TODAY);
    }

    @Test
    public void saveKeepsAnExistingDateRowsOtherFlags() {
        new DateModel(TODAY, 0, 1, 1).save();
        save(launch(AddRecordActivity.class, null), "pear", "梨");
        assertDate(TODAY, 1, 1, 1);
    }

    @Test
    public void editingTheLastNoteOfAnEarlierDayClearsThatDay() {
        new DateModel("2020/01/01", 1, 0, 0).save();
        save(launch(AddRecordActivity.class, new Intent().putExtra("id", note("2020/01/01"))), "pear", "梨");
        assertDate("2020/01/01");
        assertDate(TODAY, 1, 0, 0);
    }

    @Test
    public void deleteKeepsAFlaggedOrStillUsedDateRow() {
        // day + 1 concatenates to "2020/01/01". The three dates cover a row kept by ly, a row kept
        // by sx, and a row whose date still has a note.
        String day = "2020/01/0";
        new DateModel(day + 1, 1, 1, 0).save();
        new DateModel(day + 2, 1, 0, 1).save();
        new DateModel(day + 3, 1, 0, 0).save();
        delete(note(day + 1));
        delete(note(day + 2));
        // This second note on date 3 is never deleted, so deleting the other note leaves the date
        // in use and its row at 1,0,0.
        note(day + 3);
        delete(note(day + 3));
        assertDate(day + 1, 0, 1, 0);
        assertDate(day + 2, 0, 0, 1);
        assertDate(day + 3, 1, 0, 0);
    }

    /**
     * getNextStartedActivity hands over the intent the screen just started, extras included, and
     * removes it from the queue, so each call sees a newer start.
     */
    private static AddRecordActivity next(Activity from) {
        return launch(AddRecordActivity.class, shadowOf(from).getNextStartedActivity());
    }

    private static void save(Activity add, String title, String content) {
        ((EditText) add.findViewById(R.id.ed_to_text)).setText(title);
        ((EditText) add.findViewById(R.id.ed_content)).setText(content);
        click(add.findViewById(R.id.tv_save));
    }

    private static void delete(long id) {
        Activity edit = launch(AddRecordActivity.class, new Intent().putExtra("id", id));
        click(withText(edit.findViewById(R.id.top_bar), "删除"));
        clickInDialog("确定");
    }

    /**
     * Inserts a bare note that holds only a date, bypassing the editor so the date rows stay as
     * the test set them. LitePal sets the id during save.
     */
    private static long note(String date) {
        WzbjModel note = new WzbjModel();
        note.setDate(date);
        note.save();
        return note.getId();
    }

    private static List<WzbjModel> notes() {
        return LitePal.where().find(WzbjModel.class);
    }

    // wz, ly, sx of the date's one row, or none
    private static void assertDate(String date, int... flags) {
        List<DateModel> rows = LitePal.where("date = ?", date).find(DateModel.class);
        // Three flags expect exactly one row and no flags expect none, so assertDate(TODAY) passes
        // only once today's row is gone.
        assertEquals(flags.length / 3, rows.size());
        for (DateModel row : rows) {
            assertArrayEquals(flags, new int[]{row.getWz(), row.getLy(), row.getSx()});
        }
    }
}
