/*
 * Shows a start screen for half a second, then opens MainActivity when a saved user token is
 * present or LoginActivity otherwise, and closes itself. A launch that is not the task root
 * finishes at once, and key presses are swallowed during the wait.
 */
package com.hj.carplay.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.hj.carplay.application.AppConfig;
import com.hj.carplay.utils.SpUtils;

//启动页
public class SlashActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Exits when other activities already sit below it in the task, so the routing below runs
        // only at the bottom of a task.
        if (!isTaskRoot()) {
            finish();
            return;
        }
        new Handler().postDelayed(() -> {
            // TextUtils.isEmpty treats both null and "" as empty, so either counts as having no
            // token.
            if (!TextUtils.isEmpty(SpUtils.getString(AppConfig.USER_TOKEN))) {
                startActivity(new Intent(SlashActivity.this, MainActivity.class));
            } else {
                startActivity(new Intent(SlashActivity.this, LoginActivity.class));
            }
            finish();
        }, 500);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes every key, Back included, so the delayed routing cannot be
        // skipped by a key press.
        return true;
    }
}
