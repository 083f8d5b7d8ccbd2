/*
 * Runs phone-number login with an SMS code. init starts an asynchronous fetch of the agreement
 * page URLs, builds the consent sentence with two tappable links that open those URLs in
 * H5Activity, and registers the click listeners. Requesting a code checks for an 11-character
 * number, calls HttpEngine.getCode, and on success starts a 60-second countdown shown on the same
 * button. Login needs a phone number, a code and the selected agreement box. On success it stores
 * the session through SPUtils, posts a LoginResponse on EventBus, and finishes the host activity.
 */
package com.rallalio.urdu.login;

import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.rallalio.mylibrary.base.BaseFragment;
import com.rallalio.mylibrary.bean.AgreeMentResponse;
import com.rallalio.mylibrary.bean.LoginResponse;
import com.rallalio.mylibrary.net.observer.BaseObserver;
import com.rallalio.mylibrary.net.observer.MyObserver;
import com.rallalio.mylibrary.net.util.NetWorkUtil;
import com.rallalio.mylibrary.util.SPUtils;
import com.rallalio.mylibrary.util.ToastUtils;
import com.rallalio.urdu.H5Activity;
import com.rallalio.urdu.R;
import com.rallalio.urdu.bean.PhoneLoginResponse;
import com.rallalio.urdu.databinding.FragmentPhoneLoginBinding;
import com.rallalio.urdu.net.HttpEngine;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class PhoneLoginFragment extends BaseFragment<FragmentPhoneLoginBinding> {
    /**
     * Both URL fields start null and are set only by a successful getAgreementInfo response. The
     * links read them when tapped, not when the text is built.
     */
    private String privacyPolicy;
    private String userAgreement;
    /**
     * Holds at most one live countdown. startCountDown replaces it, and onDestroyView cancels it
     * so it stops updating the button once the view is gone.
     */
    private CountDownTimer timer;

    @Override
    protected void init() {
        // The request is asynchronous, so it can run before initAgreeMent. The links pick up the
        // URLs at tap time, whenever the response arrives.
        getAgreementInfo();
        initAgreeMent();
        initListener();
    }

     /**
      * Each successful code request starts a new 60-second timer in place of the running one; the
      * button is not disabled during the countdown.
      */
     final void startCountDown() {  //开始倒计时60s
        // Cancelling the old timer first keeps two timers from both writing to the button label.
        if (timer != null) {
            timer.cancel();
        }
        // The timer runs 60,000 ms and ticks every 1,000 ms. onTick shows whole seconds by integer
        // division: 59,400 ms left gives 59.
        timer = new CountDownTimer(60 * 1000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                binding.getCodeTv.setText("还剩" + (millisUntilFinished / 1000) + "秒");
            }

            @Override
            public void onFinish() {
                // When the countdown ends, the button gets its request label back.
                binding.getCodeTv.setText("获取!!!");
            }
        };
        timer.start();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (timer != null) {
            timer.cancel();
        }
    }

    private void initAgreeMent() {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append("我已阅读并同意");
        builder.append(getString(R.string.app_name));
        // Taking the length before and after the append makes the span range cover exactly the six
        // characters of 《用户协议》, whatever the app name's length.
        int start1 = builder.length();
        builder.append("《用户协议》");
        int end1 = builder.length();

        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // Checks connectivity before opening the page, so the user gets a toast instead of
                // an empty web view.
                if (!NetWorkUtil.currentNetConn(requireActivity())) {
                    ToastUtils.show("请确认网络连接");
                    return;
                }
                H5Activity.startH5Activity(requireActivity(), "用户协议", userAgreement);
            }
        }, start1, end1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Paints the same range in app_color as the clickable span.
        builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.app_color)), start1, end1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append("和");
        int start2 = builder.length();
        builder.append("《隐私协议》");
        int end2 = builder.length();
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                if (!NetWorkUtil.currentNetConn(requireActivity())) {
                    ToastUtils.show("请确认网络连接");
                    return;
                }
                H5Activity.startH5Activity(requireActivity(), "隐私协议", privacyPolicy);
            }
        }, start2, end2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.app_color)), start2, end2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.userTipsTv.setText(builder);
        // Without LinkMovementMethod the TextView does not send taps to the ClickableSpans, so the
        // links would do nothing.
        binding.userTipsTv.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void getAgreementInfo() {
        HttpEngine.getAgreementInfo(new BaseObserver<AgreeMentResponse>() {
            @Override
            public void onSuccess(AgreeMentResponse response) {
                privacyPolicy = response.getPrivacy_policy();
                userAgreement = response.getUser_agreement();
            }

            // A failure is ignored. Both URL fields then stay null for the life of the fragment.
            @Override
            public void onFail(String e) {

            }
        });
    }

    private void initListener() {
        // The agreement box is tracked by its selected state, flipped by hand, and the login check
        // reads isSelected.
        binding.agreeCheck.setOnClickListener(view -> binding.agreeCheck.setSelected(!binding.agreeCheck.isSelected()));
        binding.getCodeTv.setOnClickListener(view -> {
            if (TextUtils.isEmpty(binding.phoneEdit.getText())) {
                ToastUtils.show("请输入手机号");
                return;
            }
            // The only format rule is exactly 11 characters. Digits are not checked here, and the
            // login button does not repeat this check.
            if (binding.phoneEdit.getText().toString().length() != 11) {
                ToastUtils.show("请输入正确手机号");
                return;
            }
            HttpEngine.getCode(binding.phoneEdit.getText().toString(), new MyObserver<List<Object>>(requireActivity()) {
                @Override
                public void onSuccess(List<Object> response) {
                    ToastUtils.show("发送成功");
                    // The countdown starts only after the server confirms the SMS was sent, so a
                    // failed request leaves the button as it was.
                    startCountDown();
                }

                @Override
                public void onFail(String e) {
                    ToastUtils.show(e);
                }
            });
        });
        binding.loginTv.setOnClickListener(view -> {
            if (TextUtils.isEmpty(binding.phoneEdit.getText().toString())) {
                ToastUtils.show("请输入手机号");
                return;
            }
            if (TextUtils.isEmpty(binding.codeEdit.getText().toString())) {
                ToastUtils.show("请输入验证码");
                return;
            }
            // The agreement is required for login but not for requesting a code.
            if (!binding.agreeCheck.isSelected()) {
                ToastUtils.show("请同意相关用户协议");
                return;
            }
            HttpEngine.phoneLogin(binding.phoneEdit.getText().toString(), binding.codeEdit.getText().toString(), new MyObserver<PhoneLoginResponse>(requireActivity()) {
                @Override
                public void onSuccess(PhoneLoginResponse response) {
                    ToastUtils.show("登陆成功");
                    saveLoginUser(response);
                    // An empty LoginResponse is posted as a signal to EventBus subscribers. It
                    // happens after saveLoginUser, so they can read the stored session, and then
                    // the host activity closes.
                    EventBus.getDefault().post(new LoginResponse());
                    requireActivity().finish();
                }

                @Override
                public void onFail(String e) {
                    ToastUtils.show(e);
                }
            });
        });
    }
    //保存用户信息
    private void saveLoginUser(PhoneLoginResponse loginResponse) {
        // Writes the login flag, token, user id and VIP flag. loginResponse.getClient() must be
        // non-null or this throws before the event is posted.
        SPUtils.setHasLogin(requireActivity(), true);
        SPUtils.setAccessToken(requireActivity(), loginResponse.getAccess_token());
        SPUtils.setUid(requireActivity(), loginResponse.getClient().getId());
        SPUtils.setVip(requireActivity(), loginResponse.getClient().getIs_vip());
    }
}
