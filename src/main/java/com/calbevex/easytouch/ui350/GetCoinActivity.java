/*
 * Screen offering two ways to earn coins. The share row calls WXEntryActivity.start2 with 1 and
 * the comment row calls ShopCommentActivity.start. onCreate titles the bottom bar and routes its
 * buttons and both rows to onClick. The bar ids all close the screen with a fade.
 */
package com.calbevex.easytouch.ui350;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.calbevex.assistivetouch.thirdshare.ShopCommentActivity;
import com.calbevex.assistivetouch.ui.SuiCustomBottomBar;
import com.calbevex.assistivetouch.wxapi.WXEntryActivity;
import com.calbevex.simpletools.common.BaseActivity;
import com.calbevex.assistivetouch.R;

public class GetCoinActivity extends BaseActivity implements View.OnClickListener {
    private static final String tag = GetCoinActivity.class.getSimpleName();
    private SuiCustomBottomBar bottomBar;
    private Handler handler = new Handler();

    @Override
    public void finish() {
        super.finish();
        // overridePendingTransition has to follow super.finish so the fade applies to this
        // screen's exit.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.BTN_bottom_back:
            case R.id.Bottom_bar:
            // The bar's own id is listed alongside the two generic bottom-bar ids, so tapping any
            // of the three closes the screen.
            case R.id.bottom_bar_get_coin:
                finish();
                break;
            case R.id.lay_share_get_coin:
                WXEntryActivity.start2(this,1);
                break;
            case R.id.lay_comment_get_coin:
                ShopCommentActivity.start(this);
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_coin);
        bottomBar = (SuiCustomBottomBar) findViewById(R.id.bottom_bar_get_coin);
        bottomBar.setTitle(R.string.str_get_coin);
        bottomBar.setButtonsClickListener(this);
        findViewById(R.id.lay_share_get_coin).setOnClickListener(this);
        findViewById(R.id.lay_comment_get_coin).setOnClickListener(this);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
