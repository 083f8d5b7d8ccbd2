/*
 * Shows the launch screen for three seconds, then opens MainActivity and closes itself; an
 * instance that is not the root of its task closes at once.
 */
package com.rallalio.urdu;

import android.content.Intent;
import android.view.View;

import com.rallalio.mylibrary.base.BaseActivity;
import com.rallalio.urdu.databinding.ActivitySplashBinding;

public class SplashActivity extends BaseActivity<ActivitySplashBinding> {

    @Override
    protected void initData() {
        // An instance started on top of an existing task finishes without scheduling the main
        // screen.
        if (!isTaskRoot()) {
            finish();
            return;
        }
        findViewById(R.id.logoLayout).setVisibility(View.GONE);
        binding.splashLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Back during the delay has finished the splash; the main screen then stays shut.
                if (!isFinishing()) {
                    startMain();
                }
            }
        }, 3000);
    }

    private void startMain() {
        // Finishing after the start keeps the splash out of the back stack, so Back from the main
        // screen does not return to it.
        startActivity(new Intent(SplashActivity.this, MainActivity.class));
        finish();
    }
}
