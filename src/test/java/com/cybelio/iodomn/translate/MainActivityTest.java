/*
 * Taps each bottom tab from the last to the first and checks that the pager shows the page with
 * the same index; going backwards from page 0 means every tap has to change the page.
 */
package com.cybelio.iodomn.translate;

import androidx.viewpager.widget.ViewPager;

import com.cybelio.iodomn.translate.activity.MainActivity;
import com.fanyiqi.yn.cn.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class MainActivityTest extends AppTest {
    @Test
    public void startShowsFourTabsOverThePager() {
        MainActivity activity = launch(MainActivity.class, null);
        ViewPager pager = activity.findViewById(R.id.pager);
        String[] tabs = {"首页", "英语角", "工具箱", "我的"};
        for (int i = tabs.length - 1; i >= 0; i--) {
            click(withText(activity.findViewById(R.id.tab_segment), tabs[i]));
            assertEquals(i, pager.getCurrentItem());
        }
    }
}
