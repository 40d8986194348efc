/*
 * Hosts the send-select screen. On creation it inflates the forward layout and places a new
 * TUISendSelectFragment in its empty_view container. It also logs when a new intent arrives or the
 * activity resumes.
 */
package com.tencent.qcloud.tuikit.tuiconversation.ui.page;

import android.content.Intent;
import android.os.Bundle;

import com.tencent.qcloud.tuicore.component.activities.BaseLightActivity;
import com.tencent.qcloud.tuikit.tuiconversation.R;
import com.tencent.qcloud.tuikit.tuiconversation.util.TUIConversationLog;

public class TUISendSelectActivity extends BaseLightActivity {
    private static final String TAG = TUISendSelectActivity.class.getSimpleName();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.forward_activity);
        init();
    }

    private void init() {
        TUISendSelectFragment fragment = new TUISendSelectFragment();
        // commitAllowingStateLoss lets the replace go through even after state has been saved,
        // though that transaction may then be lost on restore.
        getSupportFragmentManager().beginTransaction().replace(R.id.empty_view, fragment).commitAllowingStateLoss();
    }


    @Override
    public void onNewIntent(Intent intent) {
        TUIConversationLog.i(TAG, "onNewIntent");
        super.onNewIntent(intent);
    }

    @Override
    public void onResume() {
        TUIConversationLog.i(TAG, "onResume");
        super.onResume();
    }
}
