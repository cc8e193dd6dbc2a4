/*
 * A countdown timer screen whose length in minutes the user picks. Clicks on the start and setting
 * buttons only record the view and show an ad; once the ad closes, onAdClosed dispatches on that
 * view's id to open a minute picker or to toggle timing. The minutes field is shared by the
 * picker, the idle display and the countdown length, and running keeps the picker closed while a
 * countdown is active. startTiming builds a MinuteCountdown and a Timer, and stopTiming cancels
 * both and restores the full-length display.
 */
package com.cybelio.iodomn.translate.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.fanyiqi.yn.cn.R;
import com.github.gzuliyujiang.wheelpicker.a;
import com.github.gzuliyujiang.wheelpicker.b.g_2;
import com.github.gzuliyujiang.wheelview.a.c;
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.cybelio.iodomn.translate.util.MinuteCountdown;
import com.cybelio.iodomn.translate.ad.AdActivity;

import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

public class TomatoActivity extends AdActivity {
    /**
     * Built fresh on every start and cancelled in stopTiming.
     */
    private MinuteCountdown countDownTimer;
    /**
     * Must be set by onClick before onAdClosed runs, because the switch there calls getId on it.
     */
    private View clickedView;
    private Timer timer;
    private Handler handler;
    private TimerTask timerTask;
    //默认30分钟的计时器
    private int minutes = 30;
    /**
     * True from startTiming until stopTiming; it decides whether the start button starts or stops
     * and blocks the picker meanwhile.
     */
    private boolean running;

    @BindView(androidx.media.R.id.time)
    TextView tomatoView;
    @BindView(R.id.qtv_start)
    QMUIAlphaTextView qtv_start;
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tomato;
    }

    @Override
    protected void onAdClosed() {
        super.onAdClosed();
        // Posting to the top bar runs the dispatch on the main thread, after the close callback
        // has returned.
        topbar.post(new Runnable() {
            @Override
            public void run() {
                switch (clickedView.getId()) {
                    case R.id.qib_setting:
                        // Changing minutes mid-run would change the display while the countdown
                        // kept its old length.
                        if (running) {
                            Toast.makeText(mContext, "请先停止在计时", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        a dialog = new a(mActivity);
                        dialog.A().setOnNumberSelectedListener(new g_2() {
                            @Override
                            public void a(int i, Number number) {
                                // The chosen value replaces minutes and is shown at once as MM:00;
                                // the countdown only uses it on the next start.
                                minutes = number.intValue();
                                updateTimeDisplay();
                            }
                        });
                        dialog.C(new c() {
                            @Override
                            public String a(@NonNull Object o) {
                                return o + " 分钟";
                            }
                        });
                        dialog.D(5, 99, 1);
                        dialog.B(30);
                        dialog.setTitle("分钟");
                        dialog.show();
                        break;
                    case R.id.qtv_start:
                        // The one start button toggles, and running chooses the branch.
                        if (running) {
                            stopTiming();
                        } else {
                            startTiming();
                        }
                        break;
                }

            }
        });

    }

    @Override
    protected void init() {
        topbar.setTitle("番茄钟");
        topbar.addLeftBackImageButton().setOnClickListener(v -> onBackClicked(v));
        // Shows the default length, 30:00, before any timing.
        updateTimeDisplay();
    }

    @OnClick
    public void onClick(View view) {
        // The switch in onAdClosed dispatches on this view's id.
        clickedView = view;
        // The real action waits for onAdClosed.
        showAd();
    }

    private void updateTimeDisplay() {
        int minute = minutes;
        int second = 0;
        // Seconds are always zero here, so minutes 5 give "05:00", and values above 59 print as
        // they are, e.g. 99 gives "99:00".
        String timeText = String.format(Locale.CHINA, "%02d:%02d", minute, second);
        tomatoView.setText(timeText);
    }

    private void onBackClicked(View view) {
        finish();
    }


    private void startTiming() {
        running = true;
        qtv_start.setText("结束计时");
        timer = new Timer();
        // Length is in milliseconds with 1000 ms steps; 30 minutes give 30*60*1000 = 1,800,000 ms.
        countDownTimer = new MinuteCountdown(minutes * 60 * 1000, 1000) {
            @Override
            public void onFinish() {
                // A dialog that can't be dismissed by back or outside touch; its confirm action
                // calls stopTiming, which resets the display and button.
                QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(mContext);
                builder.setMessage("提示");
                builder.setTitle("计时结束")
                        .setCancelable(false)
                        .setCanceledOnTouchOutside(false)
                        .addAction("确认", new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                dialog.dismiss();
                                stopTiming();
                            }
                        }).show();
            }
        };
        //消息处理
        handler = new Handler() {
            @Override
            public void handleMessage(@NonNull Message msg) {
                super.handleMessage(msg);
            }
        };
        // Each run sends a message with what = 1 to handler, first 2000 ms after start and then
        // every 1000 ms, until timer is cancelled.
        timerTask = new TimerTask() {
            @Override
            public void run() {
                Message message = new Message();
                message.what = 1;
                handler.sendMessage(message);
            }
        };
        countDownTimer.setTextView(tomatoView);
        countDownTimer.start();
        timer.schedule(timerTask, 2000, 1000);
    }

    private void stopTiming() {
        running = false;

        // The null checks matter because onDestroy calls this even when timing never started.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (timer != null) {
            timer.cancel();
            // A cancelled java.util.Timer can't be scheduled again, so startTiming always creates
            // a new one.
            timer = null;
        }
        // Resets to the full chosen length, not to the time that remained.
        updateTimeDisplay();
        qtv_start.setText("开始计时");
    }

    @Override
    public void onDestroy() {
        // Stopping first keeps the countdown and timer from outliving the activity.
        stopTiming();
        super.onDestroy();
    }
}
