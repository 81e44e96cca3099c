/*
 * Second sign-up step: collects the merchant role, name and address, an optional unique code, and
 * either ID card photos or already-known card info, then submits everything through
 * VerifyApi.regNewMerchant. initData reads hasInfo from the intent to choose between the card info
 * layout (cardUploaded = 1) and the photo upload layout. Photo taps set uploadType before
 * showBottomDialog, and onPhotoTaken later uses uploadType to route the encoded image into one of
 * three path fields and preview it with Glide. Role buttons and the two bottom dialogs set
 * hotelType and show or hide code_edittext. Submit runs validateInfo, and success shows a review
 * dialog that finishes the activity.
 */
package com.pellemex.futurehotelmerchant.ui.activity.register;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.pellemex.futurehotelmerchant.R;
import com.pellemex.futurehotelmerchant.api.VerifyApi;
import com.pellemex.futurehotelmerchant.http.ModelCallback;
import com.pellemex.futurehotelmerchant.model.ResponDataModel;
import com.pellemex.futurehotelmerchant.ui.activity.CameraBaseActvity;
import com.pellemex.futurehotelmerchant.ui.activity.login.LoginActivity;
import com.pellemex.futurehotelmerchant.util.constant.AppConstants;
import com.pellemex.futurehotelmerchant.util.image.ImageEncoder;

import me.drakeet.materialdialog.MaterialDialog;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterInfoActivity extends CameraBaseActvity {

    /**
     * Values: 0 means nothing pending, 1 ID front, 2 ID reverse, 3 business license. It must be
     * set before showBottomDialog because onPhotoTaken reads it when the photo comes back.
     */
    private int uploadType = 0;

    // 酒店类型 8 个人 7 总酒店 69 子酒店 36 总经销商 110 子经销商
    private int hotelType;
    // 保存酒店名称
    private String hotelName;
    // 获取营业证图片
    private String businessLicensePath;
    // 获取身份证正面图片
    private String idCardFrontPath;
    // 获取身份证反面图片
    private String idCardReversePath;

    /**
     * 1 means card info is already present, so validateInfo skips the photo checks; 0 means both
     * ID sides must be uploaded. The value is also sent with regNewMerchant.
     */
    private int cardUploaded = 0;

    private int hasInfo;//1：显示身份证图片上传布局，0：显示卡片信息

    private String cardName;

    private String cardNum;

    private String uniqueCode; //唯一标识码

    private String address; //酒店地址

    @BindView(R.id.chain_hotel)
    TextView chain_hotel;

    @BindView(R.id.personal_hotel)
    TextView personal_hotel;

    @BindView(R.id.dealer_hotel)
    TextView dealer_hotel;

    @BindView(R.id.card_image_front_layout)
    LinearLayout card_image_front_layout;

    @BindView(R.id.card_image_reverse_layout)
    LinearLayout card_image_reverse_layout;

    @BindView(R.id.business_license_layout)
    LinearLayout business_license_layout;

    @BindView(R.id.id_card_image_front)
    ImageView id_card_image_front;

    @BindView(R.id.id_card_image_reverse)
    ImageView id_card_image_reverse;

    @BindView(R.id.business_license_image)
    ImageView business_license_image;

    @BindView(R.id.card_layout)
    LinearLayout card_layout;

    @BindView(R.id.card_info_layout)
    LinearLayout card_info_layout;

    @BindView(R.id.card_name)
    TextView card_name;

    @BindView(R.id.card_num)
    TextView card_num;

    @BindView(R.id.name_edittext)
    EditText name_edittext;

    @BindView(R.id.code_edittext)
    EditText code_edittext;

    @BindView(R.id.address_edittext)
    EditText address_edittext;

    private Dialog dialog;

    private MaterialDialog materialDialog;


    @Override
    public int getLayoutId() {
        return R.layout.perfect_commit_info_layout;
    }

    @Override
    public void initData(Bundle bundle) {
        Bundle extras = getIntent().getExtras();
        // Bundle.getInt returns 0 when the key is absent, which selects the card info branch. Any
        // value other than 0 or 1 changes neither layout.
        hasInfo = extras.getInt("hasInfo");
        switch (hasInfo){
            case 0:
                // 不显示身份证拍照布局,显示个人信息
                card_info_layout.setVisibility(View.VISIBLE);
                card_layout.setVisibility(View.GONE);
                cardName = extras.getString("cardName");
                cardNum = extras.getString("cardNum");
                card_name.setText(cardName);
                // cardNum must not be null here, because maskCardNum iterates over it.
                card_num.setText(maskCardNum(cardNum));
                cardUploaded = 1;
                break;
            case 1:
                // 显示拍照布局,不显示个人信息
                card_info_layout.setVisibility(View.GONE);
                card_layout.setVisibility(View.VISIBLE);
                break;
        }

    }

    public void perfect_info_onClick(View view){
        switch (view.getId()){
            // Goes to LoginActivity instead of back to the previous screen.
            case R.id.perfect_back:
                jumpTo(LoginActivity.class);
                finish();
                break;
            case R.id.chain_hotel:
                // Choosing this button only highlights it; hotelType is set by the choice made in
                // the chain dialog. If that dialog is cancelled, hotelType keeps its previous
                // value, which is 0 if nothing was chosen and is then rejected by validateInfo.
                resetHotelTypeButtons();
                chain_hotel.setBackground(getResources().getDrawable(R.drawable.nav_button_border));
                chain_hotel.setTextColor(getResources().getColor(R.color.button_fill_color));
                showChainDialog();
                break;
            case R.id.personal_hotel:
                resetHotelTypeButtons();
                personal_hotel.setBackground(getResources().getDrawable(R.drawable.nav_button_border));
                personal_hotel.setTextColor(getResources().getColor(R.color.button_fill_color));
                // The personal role needs no unique code, so its input is hidden.
                code_edittext.setVisibility(View.GONE);
                hotelType = 8;
                break;
            case R.id.dealer_hotel:
                resetHotelTypeButtons();
                dealer_hotel.setBackground(getResources().getDrawable(R.drawable.nav_button_border));
                dealer_hotel.setTextColor(getResources().getColor(R.color.button_fill_color));
                showDealerDialog();
                break;
            case R.id.again_upload:
                 //重新上传
                card_info_layout.setVisibility(View.GONE);
                card_layout.setVisibility(View.VISIBLE);
                cardUploaded = 0;
                break;
            case R.id.id_card_image_front_layout:
                uploadType = 1;
                showBottomDialog();
                break;
            case R.id.id_card_image_reverse_layout:
                uploadType = 2;
                showBottomDialog();
                break;
            case R.id.business_license_image_layout:
                uploadType = 3;
                showBottomDialog();
                break;
            case R.id.commit_btn:
                // The inputs are copied into fields so that validateInfo can check them.
                hotelName = name_edittext.getText().toString();

                uniqueCode = code_edittext.getText().toString();

                address = address_edittext.getText().toString();

                if (!validateInfo()) {
                    break;
                }

                JSONObject businessInfo = new JSONObject();
                try {
                    businessInfo.put("name", hotelName);
                    businessInfo.put("address", address);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // The loading dialog is dismissed in both callbacks below.
                showLoadingDialog();

                // uniqueCode is sent for every role, with whatever text the field holds;
                // validateInfo requires it only for roles 69 and 110. businessLicensePath is not
                // checked by validateInfo, so it is null here if no license photo was taken.
                VerifyApi.regNewMerchant(AppConstants.userId, businessInfo.toString(), businessLicensePath, hotelType, idCardFrontPath, idCardReversePath, uniqueCode, cardUploaded, AppConstants.token, new ModelCallback<ResponDataModel>() {
                    @Override
                    public void onSuccess(ResponDataModel model) {
                        dismissLoadingDialog();
                        showReviewDialog();
                    }

                    @Override
                    public void onError(String error) {
                        showToast(error);
                        dismissLoadingDialog();
                    }
                });
                break;
        }
    }

    /**
     * Shows one toast and returns false at the first failure, in this order: role, name, address,
     * unique code, ID photos. For example, with hotelType 69, name and address filled and the code
     * empty, it stops with "唯一标识码不能为空".
     */
    private boolean validateInfo() {
        if(hotelType == 0){
            showToast("请选择酒店角色");
            return false;
        }
        if(TextUtils.isEmpty(hotelName)){
            showToast("酒店名称不能为空");
            return false;
        }
        if(TextUtils.isEmpty(address)){
            showToast("酒店地址不能为空");
            return false;
        }
        if(hotelType == 69){
            // 子酒店需要唯一标识码
            if(TextUtils.isEmpty(uniqueCode)){
                showToast("唯一标识码不能为空");
                return false;
            }
        } else if(hotelType == 110){
            // 子经销商需要唯一标识码
            if(TextUtils.isEmpty(uniqueCode)){
                showToast("唯一标识码不能为空");
                return false;
            }
        }
        if(cardUploaded == 0){
            // 需要上传身份证正反面的话
            if(TextUtils.isEmpty(idCardFrontPath)){
                showToast("请上传身份证正面");
                return false;
            }
            if(TextUtils.isEmpty(idCardReversePath)){
                showToast("请上传身份证反面");
                return false;
            }
        }
        return true;
    }

    /**
     * Puts all three role buttons into the unselected style, so only the button highlighted
     * afterwards looks chosen.
     */
    private void resetHotelTypeButtons(){
        personal_hotel.setBackground(getResources().getDrawable(R.drawable.btn_gray_border));
        personal_hotel.setTextColor(getResources().getColor(R.color.nav_text_color));
        chain_hotel.setBackground(getResources().getDrawable(R.drawable.btn_gray_border));
        chain_hotel.setTextColor(getResources().getColor(R.color.nav_text_color));
        dealer_hotel.setBackground(getResources().getDrawable(R.drawable.btn_gray_border));
        dealer_hotel.setTextColor(getResources().getColor(R.color.nav_text_color));
    }

    /**
     * Touching outside does not close this dialog; only know_btn does, and that button also
     * finishes the activity.
     */
    public void showReviewDialog() {
        materialDialog = new MaterialDialog(this);
        View reviewInfoState = LayoutInflater.from(this).inflate(R.layout.review_info_state, null);
        reviewInfoState.findViewById(R.id.know_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                materialDialog.dismiss();
                finish();
            }
        });
        materialDialog.setCanceledOnTouchOutside(false);
        materialDialog.setContentView(reviewInfoState).show();
    }

    /**
     * Reuses the bottom_dialog layout and relabels its two buttons: the first sets role 110 and
     * shows the code field, the second sets 36 and hides it. Each call replaces the dialog field
     * with a new Dialog.
     */
    protected void showDealerDialog() {
        dialog = new Dialog(this, R.style.BottomDialog);
        LinearLayout root = (LinearLayout) LayoutInflater.from(this).inflate(
                R.layout.bottom_dialog, null);
        Button btnFromChooseImg = root.findViewById(R.id.btn_choose_img);
        btnFromChooseImg.setText("子经销商");
        btnFromChooseImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hotelType = 110;
                code_edittext.setVisibility(View.VISIBLE);
                dialog.dismiss();
            }
        });

        Button btnFromOpenCamera = root.findViewById(R.id.btn_open_camera);
        btnFromOpenCamera.setText("总经销商");
        btnFromOpenCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hotelType = 36;
                code_edittext.setVisibility(View.GONE);
                dialog.dismiss();
            }
        });

        root.findViewById(R.id.btn_cancel).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
        dialog.setContentView(root);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();

        lp.x = 0;
        lp.y = 0;
        // Full screen width and the content's measured height, with gravity set to bottom, make
        // the dialog a full-width sheet along the bottom edge.
        lp.width = getResources().getDisplayMetrics().widthPixels;
        root.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        lp.height = root.getMeasuredHeight();
        lp.alpha = 9.0f;
        dialogWindow.setAttributes(lp);
        dialog.show();
    }

    /**
     * Same layout and sizing as showDealerDialog: the first button sets role 69 and shows the code
     * field, the second sets 7 and hides it.
     */
    protected void showChainDialog() {
        dialog = new Dialog(this, R.style.BottomDialog);
        LinearLayout root = (LinearLayout) LayoutInflater.from(this).inflate(
                R.layout.bottom_dialog, null);
        Button btnFromChooseImg = root.findViewById(R.id.btn_choose_img);
        btnFromChooseImg.setText("子酒店");
        btnFromChooseImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hotelType = 69;
                code_edittext.setVisibility(View.VISIBLE);
                dialog.dismiss();
            }
        });

        Button btnFromOpenCamera = root.findViewById(R.id.btn_open_camera);
        btnFromOpenCamera.setText("总酒店");
        btnFromOpenCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hotelType = 7;
                code_edittext.setVisibility(View.GONE);
                dialog.dismiss();
            }
        });

        root.findViewById(R.id.btn_cancel).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
        dialog.setContentView(root);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();

        lp.x = 0;
        lp.y = 0;
        lp.width = getResources().getDisplayMetrics().widthPixels;
        root.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        lp.height = root.getMeasuredHeight();
        lp.alpha = 9.0f;
        dialogWindow.setAttributes(lp);
        dialog.show();
    }

    /**
     * The field stores the ImageEncoder result, while the preview is loaded by Glide from the
     * original file path and the placeholder layout is hidden. When uploadType is 0 nothing
     * changes. The method always returns null.
     */
    @Override
    public String onPhotoTaken(String path) {
        switch (uploadType){
            case 1:
                // 正面图片
                idCardFrontPath = ImageEncoder.encode(path);
                id_card_image_front.setVisibility(View.VISIBLE);
                card_image_front_layout.setVisibility(View.GONE);
                Glide.with(this).load(path).into(id_card_image_front);
                break;
            case 2:
                // 反面图片
                idCardReversePath = ImageEncoder.encode(path);
                id_card_image_reverse.setVisibility(View.VISIBLE);
                card_image_reverse_layout.setVisibility(View.GONE);
                Glide.with(this).load(path).into(id_card_image_reverse);
                break;
            case 3:
                // 执照图片
                businessLicensePath = ImageEncoder.encode(path);
                business_license_image.setVisibility(View.VISIBLE);
                business_license_layout.setVisibility(View.GONE);
                Glide.with(this).load(path).into(business_license_image);
                break;
        }
        return null;
    }

    /**
     * 将卡号第5至14位替换为*
     */
    @NonNull
    private String maskCardNum(String cardNum) {
        // Copies cardNum one character at a time and puts '*' at indices 4 to 13. For example,
        // "123456789012345678" becomes "1234**********5678". Strings of four characters or fewer
        // come back unchanged.
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < cardNum.length(); i++) {
            char c = cardNum.charAt(i);
            if (i > 3 && i < 14) {
                sb.append('*');
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }
}
