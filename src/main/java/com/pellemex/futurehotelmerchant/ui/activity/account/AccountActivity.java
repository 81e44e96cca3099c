/*
 * Shows and manages the user's payout accounts. onStart loads the binding info for the current
 * role, parses it into one of two models and redraws the three rows. Tapping an empty row opens
 * the matching add screen, and the number it returns is shown at once through onActivityResult.
 * The bank row can also be unbound, which triggers a reload from the server.
 */
package com.pellemex.futurehotelmerchant.ui.activity.account;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.pellemex.futurehotelmerchant.R;
import com.pellemex.futurehotelmerchant.api.BindingApi;
import com.pellemex.futurehotelmerchant.model.PersonalBindingModel;
import com.pellemex.futurehotelmerchant.model.SubordinateBindingModel;
import com.pellemex.futurehotelmerchant.ui.activity.BaseActivity;
import com.pellemex.futurehotelmerchant.util.callback.RequestCallback;
import com.pellemex.futurehotelmerchant.util.constant.AppConstants;

/**
 * 资金账户：已绑定的微信、支付宝、银行卡（打码显示），未绑定的可添加，银行卡可解绑
 */
public class AccountActivity extends BaseActivity {
    private String weChat;
    private String alipay;
    private String bankCard;
    /**
     * Server id of the bound card, 0 when none; it is passed to the unbind request.
     */
    private int bankBindingId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_account;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    /**
     * Loading here rather than in initData refreshes the rows each time the screen becomes visible
     * again, including on return from an add screen.
     */
    @Override
    protected void onStart() {
        super.onStart();
        loadAccounts();
    }

    private void loadAccounts() {
        // Both callbacks switch to the UI thread before touching fields or views.
        BindingApi.getBindingInfo(AppConstants.userId, AppConstants.roleId, AppConstants.token, new RequestCallback() {
            @Override
            public void onSuccess(final String response) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Responses for role 69 are parsed with the subordinate model and all
                        // others with the personal one; both branches read the same fields.
                        if (AppConstants.roleId == 69) {
                            SubordinateBindingModel model = new Gson().fromJson(response, SubordinateBindingModel.class);
                            weChat = model.data.info.weChat;
                            alipay = model.data.info.alipay;
                            // A bankcard value of 0 means no card is bound. The card text then
                            // becomes null and the id 0, and data.bank is not read.
                            bankCard = model.data.info.bankcard == 0 ? null : model.data.bank.binding_Card;
                            bankBindingId = model.data.info.bankcard == 0 ? 0 : model.data.bank.binding_Id;
                        } else {
                            PersonalBindingModel model = new Gson().fromJson(response, PersonalBindingModel.class);
                            weChat = model.data.info.weChat;
                            alipay = model.data.info.alipay;
                            bankCard = model.data.info.bankcard == 0 ? null : model.data.bank.binding_Card;
                            bankBindingId = model.data.info.bankcard == 0 ? 0 : model.data.bank.binding_Id;
                        }
                        showAccounts();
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
    }

    private void showAccounts() {
        ((TextView) findViewById(R.id.txt_account_wx)).setText(TextUtils.isEmpty(weChat) ? "添加微信账户" : ReflectActivity.maskAccount(weChat));
        ((TextView) findViewById(R.id.txt_account_zfb)).setText(TextUtils.isEmpty(alipay) ? "添加支付宝账户" : ReflectActivity.maskAccount(alipay));
        ((TextView) findViewById(R.id.txt_account_bank)).setText(TextUtils.isEmpty(bankCard) ? "添加银行卡" : ReflectActivity.maskBankCard(bankCard));
        // The unbind control is shown only when a card number is present.
        findViewById(R.id.account_unbind_bank).setVisibility(TextUtils.isEmpty(bankCard) ? View.GONE : View.VISIBLE);
    }

    public void account_btn(View view) {
        switch (view.getId()) {
            case R.id.account_back:
                finish();
                break;
            case R.id.account_wx_layout:
                // A row acts only when its account is empty; a bound account is just displayed.
                // Request codes 1, 2 and 3 are passed, but the returned value is matched by result
                // code below.
                if (TextUtils.isEmpty(weChat)) jumpForResult(WeixinActivity.class, null, 1);
                break;
            case R.id.account_zfb_layout:
                if (TextUtils.isEmpty(alipay)) jumpForResult(ZhiFuBaoActivity.class, null, 2);
                break;
            case R.id.account_bank_layout:
                if (TextUtils.isEmpty(bankCard)) jumpForResult(BankActivity.class, null, 3);
                break;
            case R.id.account_unbind_bank:
                // The unbind request uses subordinateId for role 69 and businessId otherwise,
                // together with the stored bankBindingId.
                int id = AppConstants.roleId == 69 ? AppConstants.subordinateId : AppConstants.businessId;
                BindingApi.relieveBank(bankBindingId, AppConstants.roleId, id, AppConstants.token, new RequestCallback() {
                    @Override
                    public void onSuccess(String result) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showToast("解绑成功");
                                // Reloading after success redraws the rows from the server's
                                // current binding info, which drives whether the bank row and
                                // unbind control show a card.
                                loadAccounts();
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A return without data, such as backing out of an add screen, changes nothing and skips
        // the redraw.
        if (data == null) return;
        String number = data.getStringExtra("number");
        // The account type comes from the result code set by the child screen, not from the
        // request code: 12 for weChat, 13 for alipay and 14 for the bank card. Code 14 is set by
        // BankActivity after a successful bind. Any other code only redraws the rows.
        switch (resultCode) {
            case 12:
                weChat = number;
                break;
            case 13:
                alipay = number;
                break;
            case 14:
                bankCard = number;
                break;
        }
        showAccounts();
    }
}
