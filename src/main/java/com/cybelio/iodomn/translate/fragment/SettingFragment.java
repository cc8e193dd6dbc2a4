/*
 * Builds the settings screen on top of AdFragment. It names the layout to inflate. In initView it
 * fills the ad container, the title, a toggle icon and a record-number label. Taps on five views
 * are routed to viewClick. The toggle icon mirrors PersonalizedRecommend's current state both when
 * the view is built and after each tap, and it is visible for only three build channels. The view
 * fields are assigned by SettingFragment_ViewBinding, and initView relies on that binding having
 * run first.
 */
package com.cybelio.iodomn.translate.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.fanyiqi.yn.cn.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.cybelio.iodomn.translate.activity.AboutActivity;
import com.cybelio.iodomn.translate.activity.FeedbackActivity;
import com.cybelio.iodomn.translate.activity.PrivacyActivity;
import com.cybelio.iodomn.translate.ad.AdConfig;
import com.cybelio.iodomn.translate.ad.AdFragment;
import com.cybelio.iodomn.translate.ad.PersonalizedRecommend;

public class SettingFragment extends AdFragment {

    /**
     * Filled by SettingFragment_ViewBinding, which throws if the layout lacks any of these four
     * ids or a view has the wrong type.
     */
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.qib_user_notice)
    ImageView qib_user_notice;
    @BindView(R.id.fl)
    FrameLayout fl;
    @BindView(R.id.tvRecordNumber)
    TextView tvRecordNumber;

    
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting_ui;
    }
    
    @Override
    protected void initView() {
        loadAd(fl);
        topBar.setTitle("我的");
        // The icon is picked from the current PersonalizedRecommend state, so the switch matches
        // the setting each time the view is built.
        if (PersonalizedRecommend.isEnabled()) {
            qib_user_notice.setImageResource(R.mipmap.icon_set_notice_open);
        } else {
            qib_user_notice.setImageResource(R.mipmap.icon_set_notice_close);
        }

        // The personalized recommendation switch is only shown on these channels
        if ("vivo".equals(getString(R.string.channel)) || "xiaomi".equals(getString(R.string.channel)) || "baidu".equals(getString(R.string.channel))) {
            qib_user_notice.setVisibility(View.VISIBLE);
        } else {
            qib_user_notice.setVisibility(View.GONE);
        }

        // When AdConfig.recordNumber is null or empty, the label keeps whatever text the layout
        // gives it.
        if (!TextUtils.isEmpty(AdConfig.recordNumber)) {
            tvRecordNumber.setText(AdConfig.recordNumber);
        }
    }

    /**
     * One handler serves all five click targets and dispatches on the view id; an id not listed in
     * the switch does nothing.
     */
    @OnClick({R.id.feedback, R.id.policy, R.id.layoutPrivacy, R.id.layoutAbout, R.id.qib_user_notice})
    public void viewClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.feedback:
                intent = new Intent(getActivity(), FeedbackActivity.class);
                startActivity(intent);
                break;
            case R.id.policy:
                // Both privacy-related rows open PrivacyActivity and differ only in the int
                // passed: 1 for the policy row, 0 for the layoutPrivacy row.
                PrivacyActivity.start(getContext(), 1);
                break;
            case R.id.layoutPrivacy:
                PrivacyActivity.start(getContext(), 0);
                break;
            case R.id.layoutAbout:
                intent = new Intent(getActivity(), AboutActivity.class);
                startActivity(intent);
                break;
            case R.id.qib_user_notice:
                // Flips the setting: the icon changes to the new state first, then
                // PersonalizedRecommend is updated and a short toast confirms it. For example,
                // when isEnabled() is true, the icon becomes the closed one and setEnabled(false)
                // is called.
                if (PersonalizedRecommend.isEnabled()) {
                    qib_user_notice.setImageResource(R.mipmap.icon_set_notice_close);
                    PersonalizedRecommend.setEnabled(false);
                    Toast.makeText(getActivity(), "个性化推荐已关闭", Toast.LENGTH_SHORT).show();
                } else {
                    qib_user_notice.setImageResource(R.mipmap.icon_set_notice_open);
                    PersonalizedRecommend.setEnabled(true);
                    Toast.makeText(getActivity(), "个性化推荐已开启", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

}
