/*
 * Shows a pushed message as a new-order alert; pressing accept pulls orderId out of the extras
 * JSON and hands it, with the raw extras, to the host activity. The host activity must implement
 * ConfirmCallback, because getActivity() is cast without a check when the button is pressed.
 */
package com.pellemex.futurehotelmerchant.ui.view;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;

import org.json.JSONObject;

/**
 * 推送订单弹窗：显示推送内容，确认后由宿主界面（ConfirmCallback）接单；订单号在 extras 的 JSON 中
 */
public class ViewDialogFragment extends DialogFragment {
    public interface ConfirmCallback {
        void onConfirm(String orderId, String extra);
    }

    /**
     * Both strings go into the arguments so they survive fragment recreation.
     */
    public static ViewDialogFragment newInstance(String message, String extras) {
        ViewDialogFragment fragment = new ViewDialogFragment();
        Bundle args = new Bundle();
        args.putString("message", message);
        args.putString("extras", extras);
        fragment.setArguments(args);
        return fragment;
    }

    public void showDialog(FragmentManager manager) {
        show(manager, "ViewDialogFragment");
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final String extras = getArguments().getString("extras");
        return new AlertDialog.Builder(getActivity())
                .setTitle("新订单")
                .setMessage(getArguments().getString("message"))
                .setPositiveButton("接单", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Starts empty so that extras which are null or not JSON still reach the
                        // callback, with an empty order id; optString also gives an empty string
                        // when the key is absent.
                        String orderId = "";
                        try {
                            orderId = new JSONObject(extras).optString("orderId");
                        } catch (Exception e) {
                            // extras without JSON carry no order id
                        }
                        ((ConfirmCallback) getActivity()).onConfirm(orderId, extras);
                    }
                })
                .setNegativeButton("取消", null)
                .create();
    }
}
