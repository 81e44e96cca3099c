/*
 * Lets the signed-in user change their password: the save button reads three fields, checks them
 * in a fixed order, and only then sends the update through UserApi. The old password is checked
 * locally by running it through PasswordEncoder and comparing the result with
 * AppConstants.userPwd, so that value has to be in encoded form for a correct entry to match. On
 * success the callback saves phone, new password and role id to SPUtils under "user", replaces
 * AppConstants.userPwd with the value the server returned, and closes the screen. Server errors
 * are shown as a toast.
 */
package com.pellemex.futurehotelmerchant.ui.activity.login;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.google.gson.Gson;
import com.blankj.utilcode.util.SPUtils;
import com.pellemex.futurehotelmerchant.R;
import com.pellemex.futurehotelmerchant.api.UserApi;
import com.pellemex.futurehotelmerchant.bean.UserInfo;
import com.pellemex.futurehotelmerchant.http.ModelCallback;
import com.pellemex.futurehotelmerchant.model.UserInfoModel;
import com.pellemex.futurehotelmerchant.ui.activity.BaseActivity;
import com.pellemex.futurehotelmerchant.util.constant.AppConstants;
import com.pellemex.futurehotelmerchant.util.helper.PasswordEncoder;

public class UpdateActivity extends BaseActivity {

    /**
     * 消息处理,android 主线程
     */
    private Handler handler = new Handler();

    @BindView(R.id.old_password_text)
    EditText old_password_text;

    @BindView(R.id.new_password_text)
    EditText new_password_text;

    @BindView(R.id.confirm_password_text)
    EditText cofim_password_text;

    /**
     * These hold the values read at save time; they are fields so that the success callback, which
     * runs after Update_Btn has returned, can still read confirmPassword.
     */
    String oldPassword;

    String newPassword;

    String confirmPassword;

    @Override
    public int getLayoutId() {
        return R.layout.update_password_layout;
    }

    @Override
    public void initData(Bundle bundle) {

    }

    /**
     * Dispatches on the clicked view id. The back id only finishes; the save id runs the checks,
     * each of which shows one toast and returns at the first failure.
     */
    public void Update_Btn(View view){
        switch (view.getId()){
            case R.id.update_password_back:
                finish();
                break;
            case R.id.update_save_btn:
                oldPassword = old_password_text.getText().toString();
                newPassword = new_password_text.getText().toString();
                confirmPassword = cofim_password_text.getText().toString();
                // The length check runs before the emptiness checks, so an empty new password
                // shows the six-character message rather than the "empty" one; for example "abc"
                // has length 3 < 6 and stops here.
                if (newPassword.length()<6){
                    showToast("密码不低于六位");
                    return;
                }
                if (TextUtils.isEmpty(oldPassword)){
                    showToast("旧密码不能为空");
                    return;
                }
                if (TextUtils.isEmpty(newPassword)){
                    showToast("新密码不能为空");
                    return;
                }
                if (TextUtils.isEmpty(confirmPassword)){
                    showToast("确认密码不能为空");
                    return;
                }
                if (!PasswordEncoder.encode(oldPassword).equals(AppConstants.userPwd)){
                    showToast("旧密码不正确");
                    return;
                }
                if (!newPassword.equals(confirmPassword)){
                    showToast("两次密码不一致");
                    return;
                }
                UserInfo userInfo = new UserInfo();
                userInfo.setUser_Id(AppConstants.userId);
                // By this point confirmPassword equals newPassword because of the check just
                // above, so either value could be used.
                userInfo.setUser_Pwd(confirmPassword);
                userInfo.setAssociation_Code(AppConstants.associationCode);
                String param = new Gson().toJson(userInfo);
                UserApi.updateUserInfo(param, AppConstants.token, new ModelCallback<UserInfoModel>() {
                    @Override
                    public void onSuccess(UserInfoModel model) {
                        // Stored as a single comma-joined string in the order phone, password,
                        // role id.
                        SPUtils.getInstance().put("user",model.data.phone_Number+","+confirmPassword+","+model.data.role_Id);
                        AppConstants.userPwd = model.data.user_Pwd;
                        finish();
                    }

                    @Override
                    public void onError(String error) {
                        showToast(error);
                    }
                });
                break;
        }
    }

}
