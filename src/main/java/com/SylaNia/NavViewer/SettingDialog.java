/*
 * Shows a modal, square message dialog whose buttons and behaviour depend on the message ID and
 * the type set before it is shown. onCreate sizes the window to half the shorter screen side,
 * wires either an OK/Cancel pair or a single button, and registers a main-thread handler with the
 * shared data manager. Pressing OK for the sensor type switches the dialog to a wait state and
 * asks the data manager for settings. The handler later replaces the wait message with a success
 * or failure text. Closing the dialog after a result resets the import state and calls the
 * listener back.
 */
package com.SylaNia.NavViewer;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.view.WindowMetrics;
import android.widget.Button;
import android.widget.TextView;

import com.SylaNia.NavViewer.common.RESULT_IM_EX;

public class SettingDialog extends Dialog {

    /**
     * This single factor is used both as the dim level behind the dialog and as the share of the
     * shorter screen side used for its width and height.
     */
    private static final float FLOAT_POINT_FIVE = 0.5f;
    /**
     * A layout resource ID; the constructors that take one store it for setContentView in
     * onCreate.
     */
    int dialogLayout = 0;
    private int messageId = 0;
    private int type = 0;
    private int setWidth = 0;
    Button okBtn = null, cancelBtn = null, okCancelBtn = null;
    TextView settingMessage = null;
    private CDataManager mDataManager = null;

    /**
     * Dialog listener
     */
    private sensorDialogListener mListener = null;

    public interface sensorDialogListener {
        void backSensor();
    }

    public SettingDialog(Context context) {
        super(context);
        this.context = context;
    }

    public SettingDialog(Context context, int dialogLayout) {
        super(context);
        this.context = context;
        this.dialogLayout = dialogLayout;
    }

    public SettingDialog(Context context, int theme, int dialogLayout) {
        super(context, theme);
        this.context = context;
        this.dialogLayout = dialogLayout;
    }

    public SettingDialog(Context context, int theme, int dialogLayout,
            sensorDialogListener listener) {
        super(context, theme);
        this.context = context;
        this.dialogLayout = dialogLayout;
        this.mListener = listener;
    }

    /**
     * onCreate reads messageId to set the text and choose the buttons, so call this before the
     * dialog is first shown.
     */
    public void setMessageId(int messageId) {
        this.messageId = messageId;
    }

    /**
     * Compared in the OK handler against button view IDs to decide between a settings request and
     * opening a web page.
     */
    public void setType(int type) {
        this.type = type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Load the layout
        setContentView(dialogLayout);
        // Setting this to false makes the dialog close only through its buttons.
        setCancelable(false);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.dimAmount = FLOAT_POINT_FIVE;
        // Get the screen resolution to calculate the dialog size.
        DisplayMetrics metrics = new DisplayMetrics();
        int dWidth;
        int dHeight;
        // Android R and later use WindowMetrics, and older versions fall back to the deprecated
        // display metrics, which give the same width and height.
        if (Build.VERSION_CODES.R <= Build.VERSION.SDK_INT) {
            WindowMetrics windowMetrics = getWindow().getWindowManager().getCurrentWindowMetrics();
            dWidth = windowMetrics.getBounds().width();
            dHeight = windowMetrics.getBounds().height();
        } else {
            getWindow().getWindowManager().getDefaultDisplay().getMetrics(metrics);
            dWidth = metrics.widthPixels;
            dHeight = metrics.heightPixels;
        }
        // Specify the display size.
        setWidth = dWidth;
        // For example, 1920x1080 gives setWidth 1080, so the window becomes 540x540 pixels.
        if (dWidth > dHeight) {
            setWidth = dHeight;
        }
        lp.width = (int) (setWidth * FLOAT_POINT_FIVE);
        lp.height = (int) (setWidth * FLOAT_POINT_FIVE);
        getWindow().setAttributes(lp);
        // Dim the background behind the dialog
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        settingMessage = findViewById(R.id.setting_message);
        // Display the message
        settingMessage.setText(messageId);

        okBtn = findViewById(R.id.setting_ok_button);
        cancelBtn = findViewById(R.id.setting_cancel_button);
        okCancelBtn = findViewById(R.id.setting_okcancle_button);

        // These two messages need a yes/no choice. The wait and no-data messages get a single
        // button, and any other message leaves the buttons without listeners.
        if (messageId == R.string.ie_overwrite
                || messageId == R.string.settings_hp_message) {
            // OK button
            okBtn.setOnClickListener(btnClick);
            // Cancel button
            cancelBtn.setOnClickListener(btnClick);
        } else if (messageId == R.string.waitamoment || messageId == R.string.nodata) {
            setWaitamomentBtn(messageId);
        }

        // Registering the handler lets the data manager post import/export results to this dialog.
        mDataManager = DataManagerInstenceAgent.GetInstance().GetDataManager();
        if (mDataManager != null) {
            mDataManager.setSensorHandler(sensorHandler);
        }
    }

    /**
     * Turns the dialog into a single-button state. The label is "yes" for the no-data message and
     * "cancel" for the wait message.
     */
    private void setWaitamomentBtn(int id) {
        if (id == R.string.nodata) {
            okCancelBtn.setText(R.string.Common_yes);
        } else {
            okCancelBtn.setText(R.string.common_cancel);
        }
        okCancelBtn.setVisibility(View.VISIBLE);
        okBtn.setVisibility(View.GONE);
        cancelBtn.setVisibility(View.GONE);

        okCancelBtn.setOnClickListener(btnClick);
    }

    /**
     * Button press
     */
    View.OnClickListener btnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.setting_ok_button) {
                // The button that opened the dialog, stored through setType, decides what OK does.
                if (type == R.id.main_sensor_btn) {
                    // Send the Iw information acquisition request instruction.
                    settingMessage.setText(R.string.waitamoment);
                    setWaitamomentBtn(R.string.waitamoment);
                    // The socket status is marked as disconnected before the settings request goes
                    // out.
                    CDataManager.SetSocketConnectedStatus(false);
                    if (mDataManager != null) {
                        mDataManager.RequestIwSettingGet();
                    }
                } else if (type == R.id.main_hp_btn) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("http://www.chartplotter-home.example"));
                    // If no app can handle the view intent, the exception is swallowed and the
                    // dialog still closes.
                    try {
                        context.startActivity(intent);
                    } catch (ActivityNotFoundException exception) {

                    }
                    dismiss();
                }
            } else if (id == R.id.setting_okcancle_button || id == R.id.setting_cancel_button) {
                // Import/export result is shown
                if (settingMessage.getText()
                        .equals(context.getString(R.string.ie_success))
                        || settingMessage.getText().equals(context.getString(R.string.ie_failure))) {
                    // The result is detected by comparing the shown text with the success and
                    // failure strings; only then is the setting state reset and the listener told
                    // to go back.
                    mDataManager.SetNoTztSetting(-1);
                    mListener.backSensor();
                }
                // Close dialog
                dismiss();
            }
        }
    };

    /**
     * Dialog Context
     */
    Context context;

    // Shows the import/export result
    public Handler sensorHandler = new Handler(Looper.getMainLooper()) {
        // Every message triggers a poll of the data manager's stored result; the message contents
        // themselves are ignored.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (mDataManager == null) {
                return;
            }
            switch (mDataManager.GetResultImportExport()) {
                case kResultOkTzt2IOS:
                case kResultOkIOS2Tzt:
                    // Resetting to kResultNone makes any later message fall through to default, so
                    // the same result is not handled twice.
                    mDataManager.SetResultImportExport(RESULT_IM_EX.kResultNone);
                    mDataManager.SetNoTztSetting(-1);
                    settingMessage.setText(R.string.ie_success);
                    okCancelBtn.setText(R.string.Common_yes);
                    break;
                case kResultNgTzt2IOS:
                case kResultNgIOS2Tzt:
                    mDataManager.SetResultImportExport(RESULT_IM_EX.kResultNone);
                    mDataManager.SetNoTztSetting(-1);
                    settingMessage.setText(R.string.ie_failure);
                    okCancelBtn.setText(R.string.Common_yes);
                    break;
                default:
                    break;
            }
        }
    };
}
