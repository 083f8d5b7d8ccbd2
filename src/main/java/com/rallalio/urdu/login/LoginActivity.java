/*
 * Hosts the login screen through a view-binding base activity whose data-setup hook does nothing
 * here.
 */
package com.rallalio.urdu.login;

import androidx.navigation.NavController;

import com.rallalio.mylibrary.base.BaseActivity;
import com.rallalio.urdu.databinding.ActivityLoginBinding;

public class LoginActivity extends BaseActivity<ActivityLoginBinding> {
    private NavController navController;

    @Override
    protected void initData() {
    }
}
