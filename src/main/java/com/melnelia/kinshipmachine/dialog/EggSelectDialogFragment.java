/*
 * Wraps a PopupWindow at the bottom of the screen that lets the user either type and send text or
 * hold a button to record voice, and reports each action through EggSelectClicked. init builds the
 * popup once in the constructor. showWindow dims the host activity's window and shows the popup,
 * and every close path goes through dismiss, which restores full opacity. An icon toggles between
 * text mode (state 0) and voice mode (state 1). The voice button tracks a press gesture and
 * decides on release whether the recording is completed or cancelled.
 */
package com.melnelia.kinshipmachine.dialog;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.library.activity.BaseActivity;
import com.library.utils.CheckUtil;
import com.library.utils.KeyBoardUtils;
import com.melnelia.kinshipmachine.R;

public class EggSelectDialogFragment {

    private PopupWindow popupWindow;
    private BaseActivity context;
    private Window window;
    private boolean isShowSoft = false;
    /**
     * 0 means the text field and send button are visible, and 1 means the hold-to-record button is
     * visible.
     */
    private int state = 0;

    private EggSelectClicked clicked;
    EditText tvSend;
    ImageView ivVoice;
    Button btnSend;
    Button btnVoice;
    /**
     * Last vertical touch position on the voice button, relative to the button's top edge. It is
     * reset to 0 after each gesture.
     */
    float y;

    public EggSelectDialogFragment(BaseActivity context) {
        this.context = context;
        // The activity's window is kept so its alpha can be lowered while the popup is showing and
        // restored afterwards.
        this.window = context.getWindow();
        init();
    }

    private void init() {
        View popupWindowView = LayoutInflater.from(context).inflate(R.layout.dialog_select_egg, null);
        // Full width, with height following the content.
        popupWindow = new PopupWindow(popupWindowView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setAnimationStyle(R.style.PopupWindow);
        Bitmap bmpWindow = BitmapFactory.decodeResource(context.getResources(), R.color.white);
        BitmapDrawable ld = new BitmapDrawable(context.getResources(), bmpWindow);
        popupWindow.setBackgroundDrawable(ld);
        popupWindow.setOutsideTouchable(true);
        // Focusable lets the text field take keyboard input. Together with outside-touchable,
        // touches outside the popup and the back key close it.
        popupWindow.setFocusable(true);
        tvSend = popupWindowView.findViewById(R.id.tv_send);
        ivVoice = popupWindowView.findViewById(R.id.iv_voice);
        btnSend = popupWindowView.findViewById(R.id.btn_send);
        btnVoice = popupWindowView.findViewById(R.id.btn_voice);
        state = 0;
        tvSend.requestFocus();
        // With resize mode, the popup moves up with the keyboard and is not covered by it.
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Routes every close, including outside touches and back presses, through dismiss
                // so the host window's alpha goes back to 1.
                dismiss();
            }
        });
        tvSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isShowSoft = true;
            }
        });
        ivVoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Switching to voice mode hides the text field and send button and calls
                // closeKeybord. Switching back reverses this and calls openKeybord on the text
                // field.
                if (state == 0) {
                    btnSend.setVisibility(View.GONE);
                    ivVoice.setImageResource(R.mipmap.d_ic_31);
                    tvSend.setVisibility(View.GONE);
                    btnVoice.setVisibility(View.VISIBLE);
                    state = 1;
                    KeyBoardUtils.closeKeybord(context,tvSend);
                } else {
                    btnSend.setVisibility(View.VISIBLE);
                    ivVoice.setImageResource(R.mipmap.d8_yuyin);
                    tvSend.setVisibility(View.VISIBLE);
                    btnVoice.setVisibility(View.GONE);
                    state = 0;
                    KeyBoardUtils.openKeybord(context,tvSend);
                }
            }
        });

        btnVoice.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true below consumes the whole gesture, so this listener keeps getting
                // the move, up and cancel events after the down.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        clicked.voiceStart();
                        btnVoice.setAlpha(0.5f);
                        btnVoice.setText(R.string.slide_cancel_recording);
                        break;
                    case MotionEvent.ACTION_UP:
                        // getY is relative to the button, so a negative value means the finger was
                        // last seen above the button's top edge. A drag ending at y = -40 cancels,
                        // while a release with no move keeps y at 0 and completes the recording.
                        if (y < 0) {
                            clicked.voiceCancel();
                            y = 0;
                            btnVoice.setAlpha(1f);
                            btnVoice.setText(R.string.long_press_to_record);
                        } else {
                            clicked.voiceClick();
                            y = 0;
                            btnVoice.setAlpha(1f);
                            btnVoice.setText(R.string.long_press_to_record);
                        }
                        break;
                    // The system took over the gesture, so the recording is cancelled whatever y
                    // was.
                    case MotionEvent.ACTION_CANCEL:
                        clicked.voiceCancel();
                        y = 0;
                        btnVoice.setAlpha(1f);
                        btnVoice.setText(R.string.long_press_to_record);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        y = event.getY();
                        break;
                }
                return true;
            }
        });

        btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Text that CheckUtil.isNull rejects is not sent, and a message is shown instead.
                // The popup stays open after a successful send as well.
                if (CheckUtil.isNull(tvSend.getText().toString())) {
                    BaseActivity.showMessage(context.getString(R.string.conten_not_empty));
                    return;
                }
                clicked.sendClick(tvSend.getText().toString());
            }
        });
    }

    public boolean isShowing() {
        return popupWindow.isShowing();
    }

    public void showWindow(View parent) {
        setWindowAlpha();
        // The system dimension for the navigation bar height is looked up by name, and its pixel
        // size becomes the upward offset so the popup sits just above that bar.
        int resourceId = context.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        int height = context.getResources().getDimensionPixelSize(resourceId);
        popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, height);
    }

    public void dismiss() {
        popupWindow.dismiss();
        // The popup is closed before the window is restored, so the host window returns to full
        // opacity as the popup goes.
        setBackgroundAlpha(window, 1f);
    }

    /**
     * The alpha attribute makes the whole activity window translucent: 0.5 while the popup is
     * shown, 1 after it closes.
     */
    private void setBackgroundAlpha(Window window, float alpha) {
        WindowManager.LayoutParams params = window.getAttributes();
        params.alpha = alpha;
        window.setAttributes(params);
    }

    private void setWindowAlpha() {
        setBackgroundAlpha(window, 0.5f);
    }

    public void setOnEggClickListener(EggSelectClicked clicked) {
        this.clicked = clicked;
    }

    public interface EggSelectClicked {
        void sendClick(String value);

        void voiceCancel();

        void voiceClick();

        void voiceStart();
    }

}
