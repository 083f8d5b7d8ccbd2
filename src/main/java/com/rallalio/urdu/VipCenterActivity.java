/*
 * Shows VIP recharge tiers in a three-column grid and lets the user pay for the selected tier
 * through Alipay or WeChat Pay. onCreate sets up views, the WeChat API and EventBus, then starts
 * three separate requests: tier config, the user's current VIP status and the enabled payment
 * methods. Their callbacks fill infoBeanList, the status labels and the visible pay options.
 * selectedIndex and payWay together decide what the pay button charges and through which channel.
 * Alipay results return through mHandler and WeChat results through a WxPaySuccess event; both
 * refresh VIP info and set isPaySuccess, which lets back navigation close the page without the
 * exit dialog.
 */
package com.rallalio.urdu;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.rallalio.mylibrary.bean.AliPayResponse;
import com.rallalio.mylibrary.bean.PayConfigResponse;
import com.rallalio.mylibrary.bean.PayResult;
import com.rallalio.mylibrary.bean.PayType;
import com.rallalio.mylibrary.bean.UserInfoResponse;
import com.rallalio.mylibrary.bean.WeChartPayResponse;
import com.rallalio.mylibrary.bean.WxPaySuccess;
import com.rallalio.mylibrary.net.observer.BaseObserver;
import com.rallalio.mylibrary.net.observer.MyObserver;
import com.rallalio.mylibrary.net.util.AppUtil;
import com.rallalio.mylibrary.util.SPUtils;
import com.rallalio.mylibrary.util.ToastUtils;
import com.rallalio.urdu.adapter.VipDetailAdapter;
import com.rallalio.urdu.dialog.NoVipTipsDialog;
import com.rallalio.urdu.net.HttpEngine;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VipCenterActivity extends AppCompatActivity {
    private RecyclerView             recycleView;
    private VipDetailAdapter         vipDetailAdapter;
    /**
     * Index into infoBeanList of the tier the pay button charges; set to 2 when the config loads
     * and changed by taps on the grid.
     */
    private int                      selectedIndex;
    private TextView                 tvPay, tvRechargeLevel, tvVipLevel, mTvExpiredTime;
    /**
     * Tier list from the config response, handed to the adapter through setList, so selection
     * flags changed here show up in the grid after a refresh.
     */
    private List<PayConfigResponse.InfoBean> infoBeanList;
    private IWXAPI   api;
    private BroadcastReceiver wxReceiver;
    private ImageView imgBack;
    private RelativeLayout aliLayout, wechatLayout;
    private TextView       aliPayMoney, wechatPayMoney;
    private ImageView aliSelected, wechatSelected;
    /**
     * Holds "ali" or "wechat"; the pay button calls aliPay only for "ali" and wechatPay for any
     * other value.
     */
    private String payWay       = "ali";
    /**
     * Set once a payment is confirmed; while it is false, both the system back and the back image
     * open the exit dialog instead of closing the page.
     */
    private boolean isPaySuccess = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip_center);
        // initView must run first because every later step and callback writes to the views and
        // the adapter it creates.
        initView();
        regToWx();
        getVipDetail();
        refreshVipInfo();
        initListener();
        getPayType();
    }

    private void initListener() {
        vipDetailAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
                // Exactly one tier stays flagged as selected, and the prices shown under both pay
                // options follow the tapped tier.
                selectedIndex = position;
                tvRechargeLevel.setText("充值: "+infoBeanList.get(selectedIndex).getName());
                for (int i = 0; i < infoBeanList.size(); i++) {
                    if (i==position) {
                        infoBeanList.get(position).setSelected(true);
                        aliPayMoney.setText("¥"+infoBeanList.get(position).getAlipay_amount());
                        wechatPayMoney.setText("¥"+infoBeanList.get(position).getWechat_amount());
                    }else {
                        infoBeanList.get(i).setSelected(false);
                    }
                }
                // A full refresh is used because the selection flags of both the old tier and the
                // new tier have changed.
                vipDetailAdapter.notifyDataSetChanged();
            }
        });

        aliLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the tick images and payWay change; the prices shown for both channels stay
                // as they are.
                payWay = "ali";
                wechatSelected.setBackgroundResource(R.mipmap.vip_unselected);
                aliSelected.setBackgroundResource(R.mipmap.vip_selected);
            }
        });

        wechatLayout.setOnClickListener((v)->{
            payWay = "wechat";
            wechatSelected.setBackgroundResource(R.mipmap.vip_selected);
            aliSelected.setBackgroundResource(R.mipmap.vip_unselected);
        });
        tvPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads payWay at tap time, so the channel last chosen by the user or forced by
                // getPayType is the one used.
                if (payWay.equals("ali")){
                    aliPay();
                }else {
                    wechatPay();
                }
            }
        });
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isPaySuccess){
                    finish();
                }else {
                    showExitTipsDialog();
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The system back follows the same rule as the back image in initListener.
        if (isPaySuccess){
            super.onBackPressed();
        }else {
            showExitTipsDialog();
        }
    }

    private void initView() {
        // Unregistered in onDestroy, so wxPaySuccess receives events for the whole life of the
        // activity.
        EventBus.getDefault().register(this);
        imgBack = findViewById(R.id.imgBack);
        aliPayMoney = findViewById(R.id.tvAliAmount);
        wechatPayMoney = findViewById(R.id.tvWechatAmount);
        aliLayout = findViewById(R.id.aliLayout);
        wechatLayout = findViewById(R.id.wechatLayout);
        wechatPayMoney = findViewById(R.id.tvWechatAmount);
        tvRechargeLevel = findViewById(R.id.tvRechargeLevel);
        aliSelected = findViewById(R.id.aliSelected);
        wechatSelected = findViewById(R.id.wechatSelected);
        tvVipLevel = findViewById(R.id.tvVipLevel);
        mTvExpiredTime = findViewById(R.id.mTvExpiredTime);
        tvPay = findViewById(R.id.tvPay);
        recycleView = findViewById(R.id.recycleView);
        vipDetailAdapter = new VipDetailAdapter();
        // Three tiers are shown per row.
        recycleView.setLayoutManager(new GridLayoutManager(this, 3));
        recycleView.setAdapter(vipDetailAdapter);
        // The default ticks match the initial payWay value of "ali".
        aliSelected.setBackgroundResource(R.mipmap.vip_selected);
        wechatSelected.setBackgroundResource(R.mipmap.vip_unselected);
        // Uses the cached VIP flag so the label is correct before refreshVipInfo returns.
        if (!SPUtils.isVip(this)) {
            tvVipLevel.setText("您还不是vip会员，没有自动续费，请放心购买");
            mTvExpiredTime.setVisibility(View.INVISIBLE);
        }


    }

    /**
     * The Handler is created during construction on the main thread and binds to that looper, so
     * handleMessage can update views even though the Alipay result is posted from a worker thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1000: // 支付完成通知
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    // Only result status "9000" counts as paid; any other status leaves
                    // isPaySuccess unchanged and shows nothing.
                    if (TextUtils.equals(payResult.getResultStatus(), "9000")) {
                        refreshVipInfo();
                        isPaySuccess = true;
                    }
            }
        }
    };

    private void getPayType() {
        HttpEngine.getPayType(new BaseObserver<List<PayType>>() {
            @Override
            public void onSuccess(List<PayType> payTypes) {
                 // Two entries mean both channels are enabled, so the current layouts and payWay
                 // are kept, and the early return skips the notifyDataSetChanged below.
                 if (payTypes.size()==2){
                     vipDetailAdapter.setHasAli(true);
                     vipDetailAdapter.setHasWx(true);
                     return;
                  }else if (payTypes.get(0).getCode().equalsIgnoreCase("alipay")){
                     //显示支付宝 隐藏微信
                     vipDetailAdapter.setHasAli(true);
                     vipDetailAdapter.setHasWx(false);
                     aliLayout.setVisibility(View.VISIBLE);
                     wechatLayout.setVisibility(View.GONE);
                     // payWay is forced here so the pay button cannot target the hidden channel.
                     payWay = "ali";
                     wechatSelected.setBackgroundResource(R.mipmap.vip_unselected);
                     aliSelected.setBackgroundResource(R.mipmap.vip_selected);
                 }else {
                     //显示微信  隐藏支付宝
                     vipDetailAdapter.setHasAli(false);
                     vipDetailAdapter.setHasWx(true);
                     aliLayout.setVisibility(View.GONE);
                     wechatLayout.setVisibility(View.VISIBLE);
                     payWay = "wechat";
                     wechatSelected.setBackgroundResource(R.mipmap.vip_selected);
                     aliSelected.setBackgroundResource(R.mipmap.vip_unselected);
                 }
                vipDetailAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(String message) {

            }
        });
    }
    private void getVipDetail() {
        HttpEngine.getPayConfig(new MyObserver<PayConfigResponse>(this) {
            @Override
            public void onFail(String message) {
                ToastUtils.show(message);
            }

            @Override
            public void onSuccess(PayConfigResponse response) {
                // A null or empty info list leaves infoBeanList unchanged, and setList below is
                // still called.
                if (response.getInfo() != null && response.getInfo().size()>0){
                    infoBeanList = response.getInfo();
                    // The third tier is the default selection and is also flagged through setShow.
                    infoBeanList.get(2).setSelected(true);
                    infoBeanList.get(2).setShow(true);
                    selectedIndex = 2;
                    aliPayMoney.setText("¥"+infoBeanList.get(selectedIndex).getAlipay_amount());
                    wechatPayMoney.setText("¥"+infoBeanList.get(selectedIndex).getWechat_amount());
                    tvRechargeLevel.setText("充值: "+infoBeanList.get(selectedIndex).getName());
                }
                vipDetailAdapter.setList(infoBeanList);
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // The receiver is registered in regToWx, which onCreate always calls, so it is registered
        // by the time this runs.
        unregisterReceiver(wxReceiver);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void wxPaySuccess(WxPaySuccess paySuccess) {
        refreshVipInfo();
        isPaySuccess = true;
    }

    private void aliPay() {
        // Sends the Alipay amount and id of the selected tier; the server reply carries the order
        // string that launchAliPay passes to the SDK.
        HttpEngine.aliPay(infoBeanList.get(selectedIndex).getAlipay_amount(),infoBeanList.get(selectedIndex).getId(), new BaseObserver<AliPayResponse>() {

            @Override
            public void onSuccess(AliPayResponse aliPayResponse) {
                launchAliPay(aliPayResponse);
            }

            @Override
            public void onFail(String message) {
                ToastUtils.show(message);
            }
        });
    }

    private void wechatPay() {
        // Sends the WeChat amount and id of the selected tier; the server reply supplies the
        // signed fields that launchWechatPay copies into the PayReq.
        HttpEngine.pay(infoBeanList.get(selectedIndex).getWechat_amount(),infoBeanList.get(selectedIndex).getId(),new BaseObserver<WeChartPayResponse>() {
            @Override
            public void onSuccess(WeChartPayResponse weChartPayResponse) {
                launchWechatPay(weChartPayResponse);
            }

            @Override
            public void onFail(String message) {
                ToastUtils.show(message);
            }
        });
    }

    private void launchAliPay(AliPayResponse aliPayResponse) {
        // PayTask.payV2 blocks until the Alipay flow ends, so it runs on a new thread, and its
        // result map is passed to mHandler with what 1000.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(VipCenterActivity.this);
                // The second argument asks the Alipay SDK to show its loading indicator while it
                // works.
                Map<String, String> result = alipay.payV2(aliPayResponse.getInfo(), true);

                Message msg = new Message();
                msg.what = 1000;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    private void launchWechatPay(WeChartPayResponse wechatPayResponse) {
        // Builds the WeChat request from the server-signed fields; packageValue is the fixed
        // "Sign=WXPay" value that the WeChat SDK expects for app payment.
        PayReq request = new PayReq();
        request.appId = "WX_APP_ID_PLACEHOLDER";
        request.partnerId = wechatPayResponse.getPartnerid();
        request.prepayId = wechatPayResponse.getPrepayid();
        request.packageValue = "Sign=WXPay";
        request.nonceStr = wechatPayResponse.getNoncestr();
        request.timeStamp = wechatPayResponse.getTimestamp();
        request.sign = wechatPayResponse.getSign();
        // This only hands off to the WeChat app; the payment outcome comes back later as a
        // WxPaySuccess event rather than here.
        api.sendReq(request);
    }


    /**
     * When is_vip is 0, shows the not-VIP text and hides the expiry date; otherwise it shows the
     * formatted due time and the server's VIP text and caches is_vip, so the check in initView
     * matches on the next visit.
     */
    private void refreshVipInfo() {
        HttpEngine.getUserInfo(new BaseObserver<UserInfoResponse>() {
            @Override
            public void onSuccess(UserInfoResponse response) {
                if (response.getIs_vip() == 0) {
                    tvVipLevel.setText("您还不是vip会员，没有自动续费，请放心购买");
                    mTvExpiredTime.setVisibility(View.INVISIBLE);
                } else {
                    mTvExpiredTime.setVisibility(View.VISIBLE);
                    mTvExpiredTime.setText("到期时间:" + AppUtil.formatTime(response.getVip_due_time()));
                    tvVipLevel.setText(response.getVip_text());
                    SPUtils.setVip(VipCenterActivity.this,response.getIs_vip());
                }
            }

            @Override
            public void onFail(String message) {
                ToastUtils.show(message);
            }
        });
    }

    private void regToWx() {
        // The third argument turns on the SDK's signature check for the WeChat app.
        api = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER", true);
        // Registers the app id with WeChat each time this broadcast action arrives.
        registerReceiver(wxReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                api.registerApp("WX_APP_ID_PLACEHOLDER");
            }
        }, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
    }

    private void showExitTipsDialog() {
        // Cancel closes the activity, while sure does nothing and leaves the user on the page.
        NoVipTipsDialog dialog = new NoVipTipsDialog();
        dialog.setDialogClickInterface(new NoVipTipsDialog.DialogClickInterface() {
            @Override
            public void cancelIsClick() {
                finish();
            }

            @Override
            public void sureIsClick() {

            }
        });
        // commitAllowingStateLoss lets the dialog be added even after the activity state is saved,
        // where a plain commit would throw.
        getSupportFragmentManager().beginTransaction().add(dialog, "dialog").commitAllowingStateLoss();
    }

}
