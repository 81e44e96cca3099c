/*
 * Builds a confirm/cancel alert from the message and confirm label that newInstance stores in the
 * fragment arguments, and reports the pressed button to optional callbacks. Both callbacks receive
 * the fragment tag and the message text, so one listener can tell several dialogs apart. The
 * callbacks live only in fields, not in the arguments, so a fragment recreated by the system
 * starts with none until they are set again.
 */
package com.pellemex.futurehotelmerchant.ui.view;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;

/**
 * 提示弹窗：一段提示、确认按钮和取消按钮
 */
public class TipsDialogFragment extends DialogFragment {
    public interface ConfirmCallback {
        void onConfirm(String tag, String result);
    }

    public interface CancelCallback {
        void onCancel(String tag, String result);
    }

    private ConfirmCallback confirmCallback;
    private CancelCallback cancelCallback;

    /**
     * Values go into the arguments Bundle rather than fields so that onCreateDialog can still read
     * them after the system recreates the fragment.
     */
    public static TipsDialogFragment newInstance(String message, String confirmText) {
        TipsDialogFragment fragment = new TipsDialogFragment();
        Bundle args = new Bundle();
        args.putString("message", message);
        args.putString("confirm", confirmText);
        fragment.setArguments(args);
        return fragment;
    }

    public void setConfirmCallback(ConfirmCallback confirmCallback) {
        this.confirmCallback = confirmCallback;
    }

    public void setCancelCallback(CancelCallback cancelCallback) {
        this.cancelCallback = cancelCallback;
    }

    public void showDialog(FragmentManager manager) {
        // The tag is always this fixed string, and it is what getTag() later passes to the
        // callbacks.
        show(manager, "TipsDialogFragment");
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Held as a final local so both button listeners can pass the same message text back.
        final String message = getArguments().getString("message");
        return new AlertDialog.Builder(getActivity())
                .setMessage(message)
                .setPositiveButton(getArguments().getString("confirm"), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // With no callback set, the button only closes the dialog.
                        if (confirmCallback != null) confirmCallback.onConfirm(getTag(), message);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The cancel callback fires only from this button, not when the dialog is
                        // dismissed in other ways.
                        if (cancelCallback != null) cancelCallback.onCancel(getTag(), message);
                    }
                })
                .create();
    }
}
