/*
 * First step of sign-up: the user asks for an SMS code for a phone number, then submits the phone,
 * the code and a password typed twice. Register_Btn handles every click. The code button calls
 * VerifyApi.sendRegSms and, on success, starts a 120-second countdown that keeps the button
 * disabled. The next-step button copies all inputs into the public fields, checks password length
 * and phone format, then calls submitRegister. That method registers through VerifyApi.regNewUser,
 * signs in with UserApi.reLogin, and opens RegisterInfoActivity. ResultCallback results are posted
 * through handler before they touch views, while ModelCallback results call showToast directly.
 */
package com.pellemex.futurehotelmerchant.ui.activity.register;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;

import com.google.gson.Gson;
import com.pellemex.futurehotelmerchant.R;
import com.pellemex.futurehotelmerchant.api.UserApi;
import com.pellemex.futurehotelmerchant.api.VerifyApi;
import com.pellemex.futurehotelmerchant.bean.UserInfo;
import com.pellemex.futurehotelmerchant.http.ModelCallback;
import com.pellemex.futurehotelmerchant.model.UserModel;
import com.pellemex.futurehotelmerchant.ui.activity.BaseActivity;
import com.pellemex.futurehotelmerchant.util.callback.ResultCallback;
import com.pellemex.futurehotelmerchant.util.validate.PhoneValidator;

public class RegisterActivity extends BaseActivity {

    /**
     * 存放手机号码
     */
    public String phone;

    /**
     * 存放密码
     */
    public String password;

    /**
     * 存放验证码
     */
    public String verificationCode;

    /**
     * 存放确认密码
     */
    public String confirmPassword;

    /**
     * 电话号码
     */
    public String registerPhone;

    @BindView(R.id.get_code_btn)
    Button get_code_btn;

    @BindView(R.id.phone_number_text)
    EditText phone_number_text;

    /**
     * 输入验证码
     */
    @BindView(R.id.verification_number_text)
    EditText verification_number_text;

    /**
     * 设置密码
     */
    @BindView(R.id.input_password_text)
    EditText input_password_text;

    /**
     * 确认密码
     */
    @BindView(R.id.confirm_password_text)
    EditText confirm_password_text;

    /**
     * 消息处理,android 主线程
     */
    Handler handler = new Handler();

    /**
     * At most one live timer is kept: it is replaced on each successful SMS send and cancelled in
     * onDestroy.
     */
    CountDownTimer countDownTimer;

    /**
     * Relies on the next_step case having filled registerPhone, verificationCode, confirmPassword
     * and password first, because they are null before that. If any of them is empty it returns
     * without a toast.
     */
    private void submitRegister() {
        if(registerPhone.length() > 0 && verificationCode.length() > 0 && confirmPassword.length() > 0 && password.length() > 0) {
            // The password is already at least six characters here, since Register_Btn checked
            // input_password_text before calling this method.
            if(confirmPassword.equals(password)) {
                UserInfo userInfo = new UserInfo();
                userInfo.setUser_Pwd(confirmPassword);
                userInfo.setPhone_Number(registerPhone);
                VerifyApi.regNewUser(new Gson().toJson(userInfo), verificationCode, new ModelCallback<UserModel>() {
                    @Override
                    public void onSuccess(UserModel model) {
                        // Signs in with the same phone and password as soon as registration
                        // succeeds. Only a successful sign-in moves on; a failure shows a toast
                        // and leaves the user on this screen.
                        UserApi.reLogin(registerPhone, confirmPassword, new ResultCallback() {
                            @Override
                            public void onSuccess(String result) {
                                Bundle extras = new Bundle();
                                // A hasInfo of 1 makes RegisterInfoActivity show the ID photo
                                // upload layout instead of existing card info.
                                extras.putInt("hasInfo",1);
                                jumpTo(RegisterInfoActivity.class,extras);
                                finish();
                            }

                            @Override
                            public void onError(final String message) {
                                // Posted through handler, which was created with the activity on
                                // the main thread, so the toast runs there.
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        showToast(message);
                                    }
                                });
                            }
                        });
                    }

                    @Override
                    public void onError(String error) {
                        showToast(error);
                    }
                });
            } else {
                showToast("两次密码不一致");
            }
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.regisetr_info_layout;
    }

    @Override
    public void initData(Bundle bundle) {

    }

    @Override
    protected void onDestroy() {
        //释放倒计时资源
        if(countDownTimer != null) {
            // Without this cancel, onTick and onFinish would keep writing to get_code_btn after
            // the activity is gone.
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    public void Register_Btn(View view){
        switch (view.getId()){
            case R.id.get_code_btn:
                phone = phone_number_text.getText().toString();
                // An invalid number only shows a toast; no SMS request is sent.
                if (!PhoneValidator.getInstance().isPhoneNumber(phone)){
                   showToast("手机号码输入有误请重新输入");
                } else {
                    // 开始请求短信
                    VerifyApi.sendRegSms(phone, new ResultCallback() {
                        @Override
                        public void onSuccess(String res) {
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    //初始化倒计时类，先停掉上一次的倒计时
                                    if (countDownTimer != null) {
                                        countDownTimer.cancel();
                                    }
                                    // Runs 120000 ms in steps of 1000 ms. The label shows whole
                                    // seconds left, so millisUntilFinished = 119000 gives
                                    // "已发送(119)". The button is disabled on each tick and enabled
                                    // again only in onFinish.
                                    countDownTimer = new CountDownTimer(120000, 1000) {
                                        @Override
                                        public void onTick(long millisUntilFinished) {
                                            get_code_btn.setEnabled(false);

                                            get_code_btn.setText("已发送("+millisUntilFinished/1000+")");
                                        }

                                        @Override
                                        public void onFinish() {
                                            get_code_btn.setEnabled(true);
                                            get_code_btn.setText("获取验证码");
                                        }
                                    }.start();
                                }
                            });
                        }

                        @Override
                        public void onError(final String message) {
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    showToast(message);
                                }
                            });
                        }
                    });
                }
                break;
            case R.id.next_step_btn:

                phone = phone_number_text.getText().toString();
                password = input_password_text.getText().toString();
                confirmPassword = confirm_password_text.getText().toString();
                // Read from the same field as phone; submitRegister uses registerPhone.
                registerPhone = phone_number_text.getText().toString();
                verificationCode = verification_number_text.getText().toString();
                // EditText.length() is the length of its text. This check runs before phone
                // validation, so a short password shows only the password toast.
                if (input_password_text.length()<6){
                    showToast("密码不低于六位");
                    return;
                }
                if (!PhoneValidator.getInstance().isPhoneNumber(registerPhone)){
                    showToast("手机号码输入有误");
                } else {
                    submitRegister();
                }
                break;
            // Opens the agreement screen without reading any input.
            case R.id.agreenment_text_layout:
                jumpTo(RegisterProtocolActivity.class);
                break;
        }
    }

}
