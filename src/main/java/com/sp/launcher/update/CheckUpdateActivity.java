/*
 * Shows a dialog-style screen in one of two modes, chosen by the launching intent. In notice mode
 * it shows a push notice read from shared preferences. In update mode it either shows a stored
 * update log right away with an update button, or shows a checking tip and waits for a result on
 * its ResultReceiver. The receiver then fills the text and shows the market and web buttons. The
 * click listeners in this package hold this activity and finish it after they act, and the
 * destroyed flag makes results that arrive late be dropped.
 */
package com.sp.launcher.update;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.sp.launcher.R;

public class CheckUpdateActivity extends Activity {
    private final String logTag = "hi_CheckUpdateActivity";

    private TextView titleView;
    TextView contentView;
    Button closeButton;
    Button webButton;
    Button marketButton;
    private ResultReceiver resultReceiver;
    /**
     * Set in onDestroy and read by the receiver, so a result that arrives after the activity is
     * gone touches no views.
     */
    boolean destroyed = false;

    public CheckUpdateActivity() {
        // The no-argument Handler binds to the looper of the thread that constructs the activity,
        // so onReceiveResult runs there; the views it uses are only assigned in onCreate, so a
        // result must arrive after onCreate.
        resultReceiver = new ResultReceiver(new Handler()) {
            @Override
            protected void onReceiveResult(int resultCode, Bundle resultData) {
                if (!destroyed) {
                    // 1: check failed, 0: result available, anything else just closes
                    if (resultCode == 1) {
                        Toast.makeText(CheckUpdateActivity.this, R.string.check_update_failure, Toast.LENGTH_SHORT).show();
                        finish();
                    } else if (resultCode == 0) {
                        // Missing string keys come back as null, and a missing is_latest reads as
                        // false, which takes the update branch.
                        String changeLog = resultData.getString("change_log");
                        String url = resultData.getString("http_url");
                        String marketUrl = resultData.getString("market_url");
                        boolean isLatest = resultData.getBoolean("is_latest");
                        // The latest flag wins: no buttons are shown here, even if URLs were sent.
                        if (isLatest) {
                            contentView.setText(R.string.tip_latest_update);
                        } else {
                            if (changeLog != null) {
                                contentView.setText(Html.fromHtml(changeLog));
                                // Hiding close only when a change log exists leaves the market and
                                // web buttons as the way out; with no log, close stays visible.
                                closeButton.setVisibility(View.GONE);
                            }
                            // Each button appears only when its own URL is non-empty; for example,
                            // market_url set and http_url empty shows only the update button.
                            if (!TextUtils.isEmpty(marketUrl)) {
                                marketButton.setVisibility(View.VISIBLE);
                                marketButton.setText(R.string.update_now);
                                marketButton.setOnClickListener(new MarketClickListener(CheckUpdateActivity.this, marketUrl));

                            }
                            if (!TextUtils.isEmpty(url)) {
                                webButton.setVisibility(View.VISIBLE);
                                webButton.setText(R.string.try_again);
                                webButton.setOnClickListener(new WebClickListener(CheckUpdateActivity.this, url));
                            }
                        }
                    } else {
                        finish();
                    }
                }
            }
        };
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_check_update);
        titleView=(TextView)findViewById(R.id.updatetitle);
        contentView=(TextView)findViewById(R.id.updatepanel);
        closeButton=(Button)findViewById(R.id.close_button);
        webButton=(Button)findViewById(R.id.http_button);
        marketButton=(Button)findViewById(R.id.market_button);


        final Intent intent = getIntent();
        // Notice mode: the text is notice_show_msg, which NoticeHandler writes before it shows a
        // notice, and closing counts down notice_show_times through NoticeCloseClickListener.
        if (intent.getBooleanExtra("extra_push_message", false)) {
            SharedPreferences sp = AppPreferences.getInstance(this).getPreferences();
            String noticeMessage = sp.getString("notice_show_msg", "");
            titleView.setText(R.string.notice);
            contentView.setText(noticeMessage);
            closeButton.setOnClickListener(new NoticeCloseClickListener(this, sp));
        } else {
            titleView.setText(R.string.check_update);
            contentView.setText(R.string.tip_checking_update);
            closeButton.setOnClickListener(new FinishClickListener(this));
            //如果要求直接展示，且升级日志存在，则直接展示
            final boolean direct = intent.getBooleanExtra("EXTRA_UPDATE_LOG_DIRECT", false);
            // The log is read once to test that it exists and again to show it, so a missing log
            // falls to the else branch even when direct display was asked for.
            if (direct && AppPreferences.getInstance(this).getPreferences().getString("pref_update_log", null) != null){
                String updateLog = AppPreferences.getInstance(this).getPreferences().getString("pref_update_log", null);
                contentView.setText(Html.fromHtml(updateLog));
                closeButton.setVisibility(View.GONE);
                marketButton.setVisibility(View.VISIBLE);
                marketButton.setText(R.string.update_now);
                // Unlike the receiver path, which passes the sent URL to MarketClickListener, this
                // button opens the market with no URL.
                marketButton.setOnClickListener(new ExitClickListener(this));
            }else{
                intent.getBooleanExtra("use_cache", false);
            }
        }
    }

    @Override
    public void onDestroy() {
        // Marks the activity as gone for the receiver's check before the rest of teardown.
        destroyed = true;
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with the resume call below, so the analytics agent sees when the screen leaves
        // the foreground.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }


}
