/*
 * Runs the app's home screen: a three-column grid of categories read from a local SQLite file,
 * plus a side drawer for login, VIP, agreements, customer contact and two stored on/off switches.
 * Setup happens once in initData; onResume and the EventBus login event both refresh the drawer,
 * and getUserInfo fills it from the server and stores the VIP flag that gates category access.
 * Login is offered through a bottom dialog with QQ, WeChat or phone options. Everything registered
 * in initData (the EventBus subscription and the WeChat broadcast receiver) is released in
 * onDestroy.
 */
package com.rallalio.urdu;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Vibrator;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.util.Linkify;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.core.view.GravityCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.Glide;
import com.liys.dialoglib.LDialog;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.rallalio.mylibrary.base.BaseActivity;
import com.rallalio.mylibrary.bean.AgreeMentResponse;
import com.rallalio.mylibrary.bean.CustomerServiceResponse;
import com.rallalio.mylibrary.bean.LoginResponse;
import com.rallalio.mylibrary.bean.UserInfoResponse;
import com.rallalio.mylibrary.channel.WalleChannelReader;
import com.rallalio.mylibrary.net.observer.BaseObserver;
import com.rallalio.mylibrary.net.util.AppUtil;
import com.rallalio.mylibrary.net.util.NetWorkUtil;
import com.rallalio.mylibrary.util.SPUtils;
import com.rallalio.mylibrary.util.ToastUtils;
import com.rallalio.urdu.adapter.MainAdapter;
import com.rallalio.urdu.bean.DataBean;
import com.rallalio.urdu.bean.MainBean;
import com.rallalio.urdu.databinding.ActivityMainBinding;
import com.rallalio.urdu.dialog.CustomerDialog;
import com.rallalio.urdu.dialog.NoVipTipsDialog;
import com.rallalio.urdu.dialog.UserAgreementDialog;
import com.rallalio.urdu.login.LoginActivity;
import com.rallalio.urdu.net.HttpEngine;
import com.rallalio.urdu.util.AdView;
import com.rallalio.urdu.util.AudioPlayer;
import com.rallalio.urdu.util.BuildConfigUtil;
import com.rallalio.urdu.util.ChinePlayUtil;
import com.rallalio.urdu.util.QqUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Keeps the drawer's login, VIP and switch state in sync with SPUtils, so a change made here
 * survives restarts and is read back the next time the screen starts or resumes.
 */
public class MainActivity extends BaseActivity<ActivityMainBinding> {

    /**
     * Kept as a field once showDialog builds it; only created on first launch.
     */
    private UserAgreementDialog userAgreementDialog;
    /**
     * Agreement URLs filled by getAgreementInfo; they stay null until that request succeeds, and
     * that null is what the drawer links or the first-launch dialog pass on if tapped earlier.
     */
    private String privacyPolicy;
    private String userAgreement;
    private MainAdapter mainAdapter;
    /**
     * In-memory copies of the two stored switches, seeded in initData; the click handlers flip
     * these and write them back to SPUtils.
     */
    private boolean adIsShow;
    private boolean tuiJianIsShow;
    //微信登录相关
    private IWXAPI api;
    /**
     * Held so onDestroy can unregister the same receiver instance that regToWx registered.
     */
    private BroadcastReceiver wxReceiver;

    /**
     * The order matters: initRecycleView must run before initListener, because initListener
     * attaches the item click listener to mainAdapter, which only exists once initRecycleView has
     * created it.
     */
    @Override
    protected void initData() {
        binding.leftMenu.tvVersion.setText("V24.06.17");
        Linkify.addLinks(binding.leftMenu.linkTv, Linkify.ALL);
        // Creates api here, which wxLogin later relies on.
        regToWx();
        // Paired with the unregister call in onDestroy; required for receiveLoginInfo to get
        // events.
        EventBus.getDefault().register(this);
        initRecycleView();
        initListener();
        // The switch fields are read before checkShow so the icons and the fields start from the
        // same stored values.
        adIsShow = SPUtils.isAdShow(this);
        tuiJianIsShow = SPUtils.isTuiJianShow(this);
        checkShow();
        checkMoveADIsShow();
        getCustomer();
        getAgreementInfo();
        // The agreement dialog appears only while the first-open flag is still set; it is cleared
        // only by pressing agree, so closing via cancel shows it again on the next launch.
        if (SPUtils.getIsFirstOpen(this)) {
            showDialog();
        }
        loadAd();
    }


    /**
     * Runs on every return to this screen (for example after LoginActivity or VipCenterActivity),
     * so a login or VIP change made elsewhere is picked up by re-fetching user info.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (SPUtils.isLogin(this)) {
            binding.leftMenu.tvUserName.setText(SPUtils.getUserName(this));
            // While logged in the login row is made unclickable and the logout row shown; the else
            // branch reverses both and restores the launcher icon as avatar.
            binding.leftMenu.loginLayout.setClickable(false);
            binding.leftMenu.loginOutLayout.setVisibility(View.VISIBLE);
            getUserInfo();
        } else {
            binding.leftMenu.tvUserName.setText("未登录");
            binding.leftMenu.loginLayout.setClickable(true);
            binding.leftMenu.loginOutLayout.setVisibility(View.INVISIBLE);
            Glide.with(this).load(R.mipmap.ic_launcher).into(binding.leftMenu.userIcon);
        }
    }


    /**
     * Maps each stored switch to its icon: true shows slide_close, false shows slide_open. The tap
     * handlers in initListener use the same mapping.
     */
    private void checkShow() {
        if (SPUtils.isAdShow(this)) {
            binding.leftMenu.imgSlide.setImageResource(R.mipmap.slide_close);
        } else {
            binding.leftMenu.imgSlide.setImageResource(R.mipmap.slide_open);
        }

        if (SPUtils.isTuiJianShow(this)) {
            binding.leftMenu.tuiJianSlide.setImageResource(R.mipmap.slide_close);
        } else {
            binding.leftMenu.tuiJianSlide.setImageResource(R.mipmap.slide_open);
        }

    }

    /**
     * Controls which drawer entries exist at all: the remove-ad entry depends on
     * BuildConfigUtil.isShowTime, and the tuiJian row appears only when the channel read by
     * WalleChannelReader matches the literal here, ignoring case.
     */
    private void checkMoveADIsShow() {
        if (BuildConfigUtil.isShowTime()) {//显示去除广告入口
            binding.leftMenu.vipRemoveAd.setVisibility(View.VISIBLE);
        } else {//隐藏去除广告入口
            binding.leftMenu.vipRemoveAd.setVisibility(View.GONE);
        }

        if ("vivo".equalsIgnoreCase(WalleChannelReader.getChannel(this))) {
            binding.leftMenu.tuiJianLayout.setVisibility(View.VISIBLE);
        } else {
            binding.leftMenu.tuiJianLayout.setVisibility(View.GONE);
        }
    }


    private void initListener() {
        binding.leftMenu.zhuxiaozhanghao.setOnClickListener(view -> showReleaseDialog());

        // Gating rule: if isShowTime is false every category opens; if true, position 0 always
        // opens, and any other position needs a login and then VIP, showing the login dialog or
        // the no-VIP dialog otherwise.
        mainAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (!BuildConfigUtil.isShowTime()) {
                SessionDetailActivity.goToSessionDetailActivity(this, mainAdapter.getItem(position).getMainId(), mainAdapter.getItem(position).getName());
            } else {
                if (position == 0) {
                    SessionDetailActivity.goToSessionDetailActivity(this, mainAdapter.getItem(position).getMainId(), mainAdapter.getItem(position).getName());
                } else {
                    if (!SPUtils.isLogin(this)) {
                        //未登录
                        login();
                        return;
                    }
                    if (SPUtils.isVip(this)) {
                        SessionDetailActivity.goToSessionDetailActivity(this, mainAdapter.getItem(position).getMainId(), mainAdapter.getItem(position).getName());
                    } else {
                        showNoVipDialog();
                    }
                }
            }
        });

        binding.mainLayout.collectTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainActivity.this, CollectActivity.class));
            }
        });

        binding.mainLayout.menuImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.getRoot().openDrawer(binding.leftMenu.getRoot());
            }
        });
        // Both agreement rows check connectivity first, since the H5 page needs the network; with
        // no connection only a toast is shown.
        binding.leftMenu.agreementLayout.setOnClickListener(view -> {
            if (!NetWorkUtil.currentNetConn(this)) {
                ToastUtils.show("请确认网络连接");
                return;
            }
            H5Activity.startH5Activity(this, "用户协议", userAgreement);
        });
        binding.leftMenu.privacyLayout.setOnClickListener(view -> {
            if (!NetWorkUtil.currentNetConn(this)) {
                ToastUtils.show("请确认网络连接");
                return;
            }
            H5Activity.startH5Activity(this, "隐私协议", privacyPolicy);
        });
        // Vibrates for 200 ms on every tap, even with no text. The copy uses substring(3) to drop
        // the "QQ:" prefix that getCustomer and getUserInfo prepend, so "QQ:123456" copies as
        // "123456".
        binding.leftMenu.customerLayout.setOnClickListener(view -> {
            Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
            vibrator.vibrate(200);
            String content = binding.leftMenu.customerTv.getText().toString();
            if (!TextUtils.isEmpty(content)) {
                AppUtil.copyTxt(this, content.substring(3, content.length()));
                Toast.makeText(this, "复制成功", Toast.LENGTH_LONG).show();
            }
        });
        // loginLayout is made unclickable while logged in (onResume, receiveLoginInfo), so this
        // only fires when logged out.
        binding.leftMenu.loginLayout.setOnClickListener(view -> login());
        binding.leftMenu.loginOutLayout.setOnClickListener(view -> showLoginOutDialog());
        binding.leftMenu.vipLayout.setOnClickListener(view -> {
            if (!SPUtils.isLogin(this)) {
                //未登录
                login();
                return;
            }
            startActivity(new Intent(this, VipCenterActivity.class));
        });
        // Visible only when isShowTime is true, per checkMoveADIsShow.
        binding.leftMenu.vipRemoveAd.setOnClickListener(view -> {
            if (SPUtils.isLogin(this)) {
                //已登录
                startActivity(new Intent(MainActivity.this, VipCenterActivity.class));
            } else {
                //未登录
                login();
            }
        });
        // A logged-out tap opens the login dialog instead of changing anything.
        binding.leftMenu.imgSlide.setOnClickListener(view -> {
            if (!SPUtils.isLogin(this)) {
                //未登录
                login();
                return;
            }
            // Only VIP users may toggle the ad switch; others are sent to the VIP center. The
            // field starts from the stored value, so each tap flips what was stored.
            if (SPUtils.isVip(this)) {
                if (adIsShow) {
                    binding.leftMenu.imgSlide.setImageResource(R.mipmap.slide_open);
                    adIsShow = false;
                } else {
                    binding.leftMenu.imgSlide.setImageResource(R.mipmap.slide_close);
                    adIsShow = true;
                }
                SPUtils.setAdShow(this, adIsShow);
            } else {
                startActivity(new Intent(MainActivity.this, VipCenterActivity.class));
            }
        });
        // Same login check as the ad switch, after which each tap flips the stored value.
        binding.leftMenu.tuiJianSlide.setOnClickListener(view -> {
            if (!SPUtils.isLogin(this)) {
                //未登录
                login();
                return;
            }
            // Unlike the ad switch, this one needs only a login. The field also starts from the
            // stored value.
            if (tuiJianIsShow) {
                binding.leftMenu.tuiJianSlide.setImageResource(R.mipmap.slide_open);
                tuiJianIsShow = false;
            } else {
                binding.leftMenu.tuiJianSlide.setImageResource(R.mipmap.slide_close);
                tuiJianIsShow = true;
            }
            SPUtils.setTuiJianShow(this, tuiJianIsShow);
        });
    }

    /**
     * A fragment dialog added with commitAllowingStateLoss, so it can be shown even after the
     * activity state has been saved. Confirming opens the VIP center but does not dismiss the
     * dialog.
     */
    private void showNoVipDialog() {
        NoVipTipsDialog vipTipsDialog = new NoVipTipsDialog();
        vipTipsDialog.setTipsContent("开通会员才可以学习哦！！！");
        vipTipsDialog.setCancelText("取消");
        vipTipsDialog.setSureText("开通会员");
        vipTipsDialog.setDialogClickInterface(new NoVipTipsDialog.DialogClickInterface() {
            @Override
            public void cancelIsClick() {
                vipTipsDialog.dismissAllowingStateLoss();
            }

            @Override
            public void sureIsClick() {
                startActivity(new Intent(MainActivity.this, VipCenterActivity.class));
            }
        });
        getSupportFragmentManager().beginTransaction().add(vipTipsDialog, "dialog").commitAllowingStateLoss();

    }

    /**
     * Fills the customer-service text on startup for all users; for logged-in users getUserInfo
     * later overwrites it with its own customer_service value.
     */
    private void getCustomer() {
        HttpEngine.getCustomerService(new BaseObserver<CustomerServiceResponse>() {
            @Override
            public void onFail(String msg) {
                ToastUtils.show(msg);
            }

            @Override
            public void onSuccess(CustomerServiceResponse info) {
                // An empty reply leaves the previous text, which keeps the customer row's copy
                // action a no-op.
                if (!TextUtils.isEmpty(info.getInfo())) {
                    binding.leftMenu.customerTv.setText("QQ:" + info.getInfo());
                }
            }
        });
    }

    /**
     * Builds the category grid with the banner as header and the translate entry as footer;
     * queryMain runs synchronously here, so the list is filled before initData continues.
     */
    private void initRecycleView() {
        mainAdapter = new MainAdapter();
        // Three columns per row.
        binding.mainLayout.recycleView.setLayoutManager(new GridLayoutManager(this, 3));
        binding.mainLayout.recycleView.setAdapter(mainAdapter);
        mainAdapter.addHeaderView(getBannerView());
        mainAdapter.addFooterView(getTranslateView());

        mainAdapter.setList(queryMain());
    }


    /**
     * Failures only show a toast; the agreement fields then stay null.
     */
    private void getAgreementInfo() {
        HttpEngine.getAgreementInfo(new BaseObserver<AgreeMentResponse>() {
            @Override
            public void onFail(String msg) {
                ToastUtils.show(msg);
            }

            @Override
            public void onSuccess(AgreeMentResponse agreeMentResponse) {
                privacyPolicy = agreeMentResponse.getPrivacy_policy();
                userAgreement = agreeMentResponse.getUser_agreement();
            }
        });
    }

    /**
     * Builds the first-launch agreement text piece by piece so each document title can carry its
     * own click and color spans.
     */
    private void showDialog() {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append("　本产品尊重并保护所有使用本产品的用户的个人信息及个人隐私。\n");
        builder.append("　我们承诺：")
                .append("我们回严格按照《网络安全法》，《信息网络传播保护条例》等保护您的个人信息。在未征得您事先许可的情况下，本产品不会将这些信息对外透漏或向第三方提供。\n");
        builder.append("为保障我们的APP正常功能使用，我们将会申请：存储权限，摄像头权限，相册权限。\n");
        builder.append("　在使用本产品之前，请您阅读本产品的");
        // The start index is taken before the title is appended and the end index after it, so the
        // span covers exactly the title; if the builder holds N characters, the six-character
        // title gets the span [N, N+6).
        int startIndex = builder.length();
        builder.append("《用户协议》");
        int endIndex = builder.length();
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (!NetWorkUtil.currentNetConn(MainActivity.this)) {
                    ToastUtils.show("请确认网络连接");
                    return;
                }
                H5Activity.startH5Activity(MainActivity.this, "用户协议", userAgreement);
            }
        }, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // EXCLUSIVE_EXCLUSIVE keeps the next appended text, such as the following connector
        // character, out of the colored and clickable range.
        builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.app_color)), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append("和");
        int startIndex2 = builder.length();
        builder.append("《隐私协议》");
        int endIndex2 = builder.length();
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (!NetWorkUtil.currentNetConn(MainActivity.this)) {
                    ToastUtils.show("请确认网络连接");
                    return;
                }
                H5Activity.startH5Activity(MainActivity.this, "隐私协议", privacyPolicy);
            }
        }, startIndex2, endIndex2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.app_color)), startIndex2, endIndex2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append("，点击“同意”表示您已同意我们按照本协议来收集，存储，使用，共享和保护您的个人信息。");
        // Cancel closes this activity; agree only clears the first-open flag, which is what stops
        // the dialog from returning.
        userAgreementDialog = new UserAgreementDialog(builder, new UserAgreementDialog.OnClickListener() {
            @Override
            public void cancelClick() {
                finish();
            }

            @Override
            public void sureClick() {
                SPUtils.setIsFirstOpen(MainActivity.this, false);
            }
        });
        getSupportFragmentManager().beginTransaction().add(userAgreementDialog, "dialog").commitAllowingStateLoss();
    }

    private View getBannerView() {
        // Inflated with the RecyclerView as parent but not attached, so its layout params come
        // from that parent while the adapter attaches it as the header.
        return LayoutInflater.from(this).inflate(R.layout.main_banner, binding.mainLayout.recycleView, false);
    }

    private View getTranslateView() {
        View view = LayoutInflater.from(this).inflate(R.layout.home_translate_view, binding.mainLayout.recycleView, false);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainActivity.this, TranslateActivity.class));
            }
        });
        return view;
    }

    private static final String DB_NAME = "learnurdu.sqlite";

    /**
     * Opens a new handle to the bundled database on each call and closes it in finally. Because
     * openOrCreateDatabase creates an empty file if none exists, a missing file makes the query
     * fail; the exception is printed and an empty list is returned.
     */
    public List<MainBean> queryMain() {
        String path = getDatabasePath(DB_NAME).getAbsolutePath();
        SQLiteDatabase database = SQLiteDatabase.openOrCreateDatabase(path, null);
        List<MainBean> mainList = new ArrayList<>();
        try {
            // The index reads below depend on the selected column order.
            Cursor cus = database.rawQuery("select cateId,chinese from cate", null);
            while (cus.moveToNext()) {
                String mainId = cus.getString(0);
                String name = cus.getString(1);
                mainList.add(new MainBean(mainId, name));
            }
            cus.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            database.close();
        }
        return mainList;
    }

    /**
     * The id array is bound to the single placeholder, so it must hold exactly one element; a
     * count mismatch throws inside the try and yields an empty list. Each row's four columns go to
     * DataBean in select order.
     */
    public List<DataBean> queryData(String[] id) {
        String path = getDatabasePath(DB_NAME).getAbsolutePath();
        SQLiteDatabase database = SQLiteDatabase.openOrCreateDatabase(path, null);
        List<DataBean> dataList = new ArrayList<>();
        try {
            Cursor cus = database.rawQuery("select persian,audio,pinyin,chinese from korean where cateId=?", id);
            while (cus.moveToNext()) {
                String persian = cus.getString(0);
                String audio = cus.getString(1);
                String pinyin = cus.getString(2);
                String chinese = cus.getString(3);
                dataList.add(new DataBean(persian, audio, pinyin, chinese));
            }
            cus.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            database.close();
        }
        return dataList;
    }

    /**
     * Confirming dismisses the dialog and then runs loginOut, which clears stored user data and
     * resets the drawer.
     */
    private void showLoginOutDialog() {
        CustomerDialog customerDialog = new CustomerDialog();
        customerDialog.setContent("确认退出登陆?");
        customerDialog.setCancelName("取消");
        customerDialog.setSureName("确认");
        customerDialog.setDialogClickListener(new CustomerDialog.DialogClickListener() {
            @Override
            public void cancelClick() {
                customerDialog.dismissAllowingStateLoss();
            }

            @Override
            public void sureClick() {
                customerDialog.dismissAllowingStateLoss();
                loginOut();
            }
        });
        customerDialog.show(getSupportFragmentManager(), "loginOut");
    }

    /**
     * Uses the same dialog type and tag as the logout dialog, and confirming also runs loginOut,
     * then shows a toast.
     */
    private void showReleaseDialog() {
        CustomerDialog customerDialog = new CustomerDialog();
        customerDialog.setContent("确认注销账号?");
        customerDialog.setCancelName("取消");
        customerDialog.setSureName("确认");
        customerDialog.setDialogClickListener(new CustomerDialog.DialogClickListener() {
            @Override
            public void cancelClick() {
                customerDialog.dismissAllowingStateLoss();
            }

            @Override
            public void sureClick() {
                customerDialog.dismissAllowingStateLoss();
                loginOut();
                ToastUtils.show("注销成功");
            }
        });
        customerDialog.show(getSupportFragmentManager(), "loginOut");
    }

    /**
     * Forwards results to QqUtils so the QQ login started from the login dialog can complete.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        QqUtils.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    private void loadAd() {
        // The ad is attached to the window's decor view rather than a view in this layout.
        AdView.loadDialogAd(this, (ViewGroup) getWindow().getDecorView());
    }

    /**
     * Holds the login dialog so its click handler can dismiss it; the handler's own parameter
     * named dialog shadows this field, which is why it uses MainActivity.this.dialog.
     */
    LDialog dialog;

    /**
     * Creates the WeChat API object and registers a receiver that registers the app again each
     * time the refresh broadcast arrives. The receiver is stored in wxReceiver as it is
     * registered.
     */
    public void regToWx() {
        //通过WXAPIFactory工厂，获取IWXAPI的实例
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);

        //建议动态监听微信启动广播进行注册到微信
        registerReceiver(wxReceiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {

                // 将该app注册到微信
                api.registerApp("YOUR_WX_APP_ID");
            }
        }, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
    }

    /**
     * Builds a bottom-anchored dialog from login_dialog and listens only to the three given ids.
     * Each option starts its login path and then closes the dialog; the field is assigned inside
     * the same expression before show, so it is set by the time any click arrives.
     */
    private void login() {
        (dialog = LDialog.newInstance(this, R.layout.login_dialog)
                .setGravity(Gravity.BOTTOM)
                .setOnClickListener(new LDialog.DialogOnClickListener() {
                    @Override
                    public void onClick(View view, LDialog dialog) {
                        switch (view.getId()) {
                            case R.id.qqLogin:
                                QqUtils.getInstance().login(MainActivity.this);
                                MainActivity.this.dialog.dismiss();
                                break;
                            case R.id.wxLogin:
                                wxLogin();
                                MainActivity.this.dialog.dismiss();
                                break;
                            case R.id.phoneLogin:
                                startActivity(new Intent(MainActivity.this, LoginActivity.class));
                                MainActivity.this.dialog.dismiss();
                                break;
                            default:
                                break;
                        }
                    }
                }, R.id.wxLogin, R.id.phoneLogin, R.id.qqLogin)).show();
    }

    //微信登录
    public void wxLogin() {
        // Without the WeChat client installed only a toast is shown and no request is sent.
        if (!api.isWXAppInstalled()) {
            Toast.makeText(this, "您还未安装微信客户端！", Toast.LENGTH_LONG).show();
            return;
        }
        // Sends an authorization request with the userinfo scope; the reply is not handled in this
        // activity.
        final SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo_test";
        api.sendReq(req);
    }

    /**
     * Delivered on the main thread because it touches views. It does not set the user name; that
     * comes from getUserInfo once its request succeeds.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveLoginInfo(LoginResponse loginResponse) {
        ToastUtils.show("登陆成功");
        binding.leftMenu.loginLayout.setClickable(false);
        binding.leftMenu.loginOutLayout.setVisibility(View.VISIBLE);
        getUserInfo();
    }

    /**
     * Failures are ignored silently, so the drawer keeps whatever it last showed.
     */
    private void getUserInfo() {
        HttpEngine.getUserInfo(new BaseObserver<UserInfoResponse>() {

            @Override
            public void onFail(String msg) {
            }

            @Override
            public void onSuccess(UserInfoResponse userInfoResponse) {
                binding.leftMenu.tvUserName.setText(userInfoResponse.getUsername());
                SPUtils.setUserName(MainActivity.this, userInfoResponse.getUsername());
                // The VIP value is stored as received, and any non-zero value is treated as VIP
                // here; the item click gate reads it back via SPUtils.isVip.
                SPUtils.setVip(MainActivity.this, userInfoResponse.getIs_vip());
                if (userInfoResponse.getIs_vip() != 0) {
                    //vip
                    if (userInfoResponse.getVip_due_time_text() == null || TextUtils.isEmpty(userInfoResponse.getVip_due_time_text())) {
                    } else {
                        binding.leftMenu.tvExpiredTime.setVisibility(View.VISIBLE);
                        // Visibility is decided by the due-time text, but the shown date is
                        // formatted from the separate due-time value.
                        binding.leftMenu.tvExpiredTime.setText(AppUtil.formatTime(userInfoResponse.getVip_due_time()) + "到期");
                    }
                } else {
                    //非vip
                    binding.leftMenu.tvExpiredTime.setVisibility(View.INVISIBLE);
                }
                // Overwrites the customer text from getCustomer with the "QQ:" prefix the copy
                // handler expects.
                binding.leftMenu.customerTv.setText("QQ:" + userInfoResponse.getCustomer_service());
                if (!TextUtils.isEmpty(userInfoResponse.getAvatar())) {
                    Glide.with(MainActivity.this).load(userInfoResponse.getAvatar()).into(binding.leftMenu.userIcon);
                } else {
                    //使用默认的
                }
            }
        });
    }

    /**
     * Clears only local data and restores the logged-out drawer state, including hiding the expiry
     * line that getUserInfo may have shown.
     */
    private void loginOut() {
        SPUtils.clearUser(this);
        binding.leftMenu.tvUserName.setText("未登录");
        binding.leftMenu.loginLayout.setClickable(true);
        binding.leftMenu.loginOutLayout.setVisibility(View.INVISIBLE);
        binding.leftMenu.tvExpiredTime.setVisibility(View.INVISIBLE);
        Glide.with(this).load(R.mipmap.ic_launcher).into(binding.leftMenu.userIcon);
    }

    /**
     * Time of the last back press that showed the exit hint; 0 means the first press always shows
     * it.
     */
    private long firstTime = 0;

    /**
     * An open drawer is closed first. Otherwise two presses within 2000 ms exit: with firstTime
     * 10000, a press at 11500 gives 1500 and finishes, while one at 12500 gives 2500 and only
     * shows the hint again.
     */
    @Override
    public void onBackPressed() {
        if (binding.getRoot().isDrawerOpen(binding.leftMenu.getRoot())) {
            binding.getRoot().closeDrawer(GravityCompat.START);//关闭抽屉
        } else {
            long secondTime = System.currentTimeMillis();
            if (secondTime - firstTime > 2000) {
                //如果两次按键时间间隔大于2秒，则不退出
                Toast.makeText(this, getString(R.string.exit_hint), Toast.LENGTH_SHORT).show();
                firstTime = secondTime;//更新firstTime
            } else {
                //两次按键小于2秒时，退出应用
                finish();
            }
        }

    }

    /**
     * Releases in reverse of initData's setup. The synthesizer release is wrapped so any failure
     * there is swallowed and the EventBus, receiver and player cleanup below still run.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            if (ChinePlayUtil.synthesizer != null) {
                ChinePlayUtil.synthesizer.release();
            }
        } catch (Exception e) {

        }
        EventBus.getDefault().unregister(this);
        unregisterReceiver(wxReceiver);
        AudioPlayer.getPlayer().release();
    }

}
