// Stand-in for TUIKit TUICore's BaseLightActivity (TUIKit is not served): the base of its screens.
package com.tencent.qcloud.tuicore.component.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.tencent.qcloud.tuicore.TUILogin;

public class BaseLightActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TUILogin.setAppContext(this);
    }
}
