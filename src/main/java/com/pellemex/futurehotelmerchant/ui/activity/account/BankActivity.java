/*
 * Binds a bank card in two steps. The confirm button checks that holder, number and bank are
 * filled in, then asks VerifyApi to send an SMS code to the stored phone number; on success a code
 * dialog opens. Finishing the code entry calls bindBank, which sends the card as JSON to the
 * subordinate or personal bind call depending on role. Success returns the number to the caller
 * under result code 14 and closes the screen. Failure reveals the dialog's error row so another
 * code can be tried.
 */
package com.pellemex.futurehotelmerchant.ui.activity.account;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.google.gson.Gson;
import com.pellemex.futurehotelmerchant.R;
import com.pellemex.futurehotelmerchant.api.BindingApi;
import com.pellemex.futurehotelmerchant.api.VerifyApi;
import com.pellemex.futurehotelmerchant.bean.BindingBankInfo;
import com.pellemex.futurehotelmerchant.ui.activity.BaseActivity;
import com.pellemex.futurehotelmerchant.util.callback.RequestCallback;
import com.pellemex.futurehotelmerchant.util.callback.ResultCallback;
import com.pellemex.futurehotelmerchant.util.constant.AppConstants;
import com.pellemex.futurehotelmerchant.util.editText.PayPwdEditText;

import butterknife.BindView;

/**
 * 绑定银行卡：填写持卡人、卡号、开户行，短信验证后绑定到商家或员工
 */
public class BankActivity extends BaseActivity {
    @BindView(R.id.card_person_text)
    EditText card_person;
    @BindView(R.id.card_num_text)
    EditText card_number;
    @BindView(R.id.card_bank_text)
    EditText card_bank;

    /**
     * Holds the dialog currently shown, so a new one can close it and the success path can dismiss
     * it.
     */
    private Dialog verifyDialog;

    @Override
    public int getLayoutId() {
        return R.layout.add_bank_layout;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    public void bank_btn(View view) {
        switch (view.getId()) {
            case R.id.bank_back:
                finish();
                break;
            case R.id.bank_sure:
                // All three fields must be non-empty before any SMS is requested.
                if (TextUtils.isEmpty(card_person.getText()) || TextUtils.isEmpty(card_number.getText()) || TextUtils.isEmpty(card_bank.getText())) {
                    showToast("银行卡信息不能为空");
                    return;
                }
                // Each confirm tap sends a new code request and, on success, opens a fresh dialog.
                VerifyApi.sendCommSms(AppConstants.phoneNumber, 0, new ResultCallback() {
                    @Override
                    public void onSuccess(final String response) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showVerifyDialog(response);
                            }
                        });
                    }

                    @Override
                    public void onError(final String message) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showToast(message);
                            }
                        });
                    }
                });
                break;
        }
    }

    private void showVerifyDialog(final String response) {
        // 再次点击确定时先关掉上一个验证码弹窗
        if (verifyDialog != null) {
            verifyDialog.dismiss();
        }
        verifyDialog = new Dialog(this);
        final View verifyView = LayoutInflater.from(this).inflate(R.layout.item_dialog_verify_num, null);
        PayPwdEditText codeText = verifyView.findViewById(R.id.payPwdEditText);
        codeText.initStyle(R.drawable.edit_num_bg_red, 6, 0.33f, R.color.nav_text_color, R.color.nav_text_color, 20);
        codeText.setOnTextFinishListener(new PayPwdEditText.OnTextFinishListener() {
            @Override
            public void onTextFinish(String code) {
                // Any earlier error is hidden each time a code is submitted, so the error row
                // reflects only the latest attempt.
                verifyView.findViewById(R.id.linearLayout_error).setVisibility(View.GONE);
                // verifyView is passed along so a failed bind can show its error in this same
                // dialog.
                bindBank(code, verifyView);
            }
        });
        verifyDialog.setContentView(verifyView);
        verifyDialog.show();
    }

    private void bindBank(String verifyCode, final View verifyView) {
        // The card number is captured now, so the value returned to the caller is the one actually
        // submitted.
        final String number = card_number.getText().toString();
        BindingBankInfo bank = new BindingBankInfo();
        bank.setBinding_Household(card_person.getText().toString());
        bank.setBinding_Card(number);
        bank.setBinding_Name(card_bank.getText().toString());
        RequestCallback callback = new RequestCallback() {
            @Override
            public void onSuccess(String result) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The dialog is dismissed before finish so its window does not outlive the
                        // activity.
                        verifyDialog.dismiss();
                        showToast("绑定成功");
                        // Result code 14 with the "number" extra is what AccountActivity reads to
                        // show the new card.
                        setResult(14, new Intent().putExtra("number", number));
                        finish();
                    }
                });
            }

            @Override
            public void onError(final String message) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The dialog stays open so another code can be entered.
                        verifyView.findViewById(R.id.linearLayout_error).setVisibility(View.VISIBLE);
                        showToast(message);
                    }
                });
            }
        };
        // Role 69 binds the card for the subordinate using subordinateId; every other role binds
        // it for the business using businessId.
        if (AppConstants.roleId == 69) {
            BindingApi.bindSubordinateBank(new Gson().toJson(bank), AppConstants.subordinateId, AppConstants.token, verifyCode, callback);
        } else {
            BindingApi.bindPersonalBank(new Gson().toJson(bank), AppConstants.businessId, AppConstants.token, verifyCode, callback);
        }
    }
}
