/*
 * Password-login fragment: init only calls initListener, which registers no listeners.
 */
package com.rallalio.urdu.login;

import com.rallalio.mylibrary.base.BaseFragment;
import com.rallalio.urdu.databinding.FragmentPswLoginBinding;

public class PswLoginFragment extends BaseFragment<FragmentPswLoginBinding> {
    @Override
    protected void init() {
        initListener();
    }

    private void initListener(){

    }
}
