/*
 * Shows a bottom-anchored sheet of tappable text rows with a title and a separate cancel button,
 * all built in code. The constructors store the texts and convert the dp sizes to pixels once.
 * onCreate sizes the window and the root ConstraintLayout, then makeView builds a backed content
 * block holding the title, separator lines and one row per item, with the cancel button below it.
 * Views are chained top to bottom by ids drawn from the layoutId counter. Tapping a row reports
 * its index and dismisses the sheet; tapping cancel only dismisses it.
 */
package com.melnelia.kinshipmachine.dialog.adapter;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.constraintlayout.widget.Constraints;

import com.melnelia.kinshipmachine.R;
import com.garderio.qmlkit.Dialog.GActionSheet;
import com.garderio.qmlkit.Tools.GDisplay;

/**
 * 底部弹出视图
 */

public class QMLActionSheet extends Dialog {

    /**
     * Defaults used by the one-argument constructor. The font sizes and padding below start in dp
     * and are replaced by pixel values in makeInit.
     */
    private String title = "ActionSheet";//标题
    private int titleTextColor = Color.parseColor("#666666");//标题文字颜色
    private float titleFontSize = 13;//标题文字的大小
    private String[] items = {"百度地图","高德地图","谷歌地图"};//Item 列表
    private int itemTextColor = Color.parseColor("#333333");//Item 文字颜色
    private float itemFontSize = 17;//Item 文字大小
    private float itemPadding = 15;//Item 边距
    private int lineColor = Color.parseColor("#DEDEDE");//分隔线颜色
    private String cancle = "Cancle";//取消按钮内容
    private int cancleTextColor = Color.parseColor("#FE613E");
    private float cancleFontSize = 17;

    private TextView titleView;
    private TextView cancelView;
    ConstraintLayout view;
    private ConstraintLayout contentView;
    private GActionSheet.OnItemClickListener onItemClickListener;
    /**
     * Running view id counter. makeView assigns ids from it and increments it as it adds views, so
     * each view can be constrained to the id of the view above it.
     */
    private int layoutId = 0x00100033;


    public interface OnItemClickListener {
        //Item点击事件回调
        void itemClick(int index);
    }

    /**
     * 构造方法
     * @param context - 上下文
     */
    public QMLActionSheet(@NonNull Context context) {
        super(context, R.style.normalDialog);
        // Runs after the field defaults are in place, so the default dp sizes are the ones
        // converted.
        makeInit(context);
    }

    /**
     * 构造方法
     * @param context - 上下文
     */
    public QMLActionSheet(@NonNull Context context,
                          String title, String[] items, String cancle) {
        super(context, R.style.normalDialog);
        // The texts are assigned before makeInit, which only touches sizes, so the caller's title,
        // items and cancel text are used as given.
        this.title = title;
        this.items = items;
        this.cancle = cancle;
        makeInit(context);
    }

    /**
     * 初始化一些信息,大小转换
     */
    void makeInit(@NonNull Context context) {
        // Must run once per instance: a second call would scale the already converted pixel values
        // again. The results are later passed with COMPLEX_UNIT_PX, so they are not scaled again
        // there.
        titleFontSize = GDisplay.dip2px(context,titleFontSize);
        itemFontSize = GDisplay.dip2px(context,itemFontSize);
        cancleFontSize = GDisplay.dip2px(context,cancleFontSize);
        itemPadding = GDisplay.dip2px(context,itemPadding);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With both flags off, the sheet closes only when a row or the cancel button is tapped.
        setCancelable(false);//返回键无效
        setCanceledOnTouchOutside(false);//点击外部无效
        //配置Window
        Window dialogWindow = this.getWindow();
        // The window is full width, sized to its content and pinned to the bottom; the side inset
        // comes from the root view's width below.
        dialogWindow.setGravity(Gravity.BOTTOM);//出现位置
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;//宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;//高度
        dialogWindow.setAttributes(lp);
        //创建Dialog的布局
        view = new ConstraintLayout(getContext());
        // The root leaves a 30 dp margin on each side. If dip2px gives 90 px on a 1080 px wide
        // screen, the root is 1080 - 2 × 90 = 900 px wide.
        int screenWidth = GDisplay.getScreenWidth(getContext());
        int margin = GDisplay.dip2px(getContext(),30);
        ConstraintLayout.LayoutParams params =
                new Constraints.LayoutParams(screenWidth-margin*2,
                        ConstraintLayout.LayoutParams.WRAP_CONTENT);
        params.leftToLeft = ConstraintSet.PARENT_ID;
        params.rightToRight = ConstraintSet.PARENT_ID;
        params.bottomToBottom = ConstraintSet.PARENT_ID;

        setContentView(view,params);
        // makeView adds its views into the root view, so it must run after the root is created and
        // set as content.
        makeView();
    }

    /**
     * 创建内容布局
     */
    private void makeView() {
        Context context = getContext();
        // The content block is created and added to the root only on the first build; later builds
        // reuse it and only clear its children.
        if (contentView == null){
            contentView = new ConstraintLayout(context);
            // Takes the first counter value; the cancel button is later constrained below this id.
            contentView.setId(layoutId);
            Drawable drawable = context.getResources()
                    .getDrawable(R.drawable.bg_action_sheet);
            contentView.setBackground(drawable);
            ConstraintLayout.LayoutParams params =
                    new ConstraintLayout.LayoutParams(
                            ConstraintLayout.LayoutParams.MATCH_PARENT,
                            ConstraintLayout.LayoutParams.WRAP_CONTENT);
            params.leftToLeft = ConstraintSet.PARENT_ID;
            params.rightToRight = ConstraintSet.PARENT_ID;
            params.topToTop = ConstraintSet.PARENT_ID;
            view.addView(contentView,params);
            layoutId++;
        }
        // Drops the title, lines and rows from any earlier build before they are created again.
        contentView.removeAllViews();
        //标题
        titleView = new TextView(context);
        titleView.setText(title);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX,titleFontSize);//单位为px
        titleView.setTextColor(titleTextColor);
        titleView.setId(layoutId);
        titleView.setGravity(Gravity.CENTER);
        titleView.setPadding(0,(int) itemPadding,0,(int) itemPadding);
        ConstraintLayout.LayoutParams params =
                new Constraints.LayoutParams(
                        ConstraintLayout.LayoutParams.MATCH_PARENT,
                        ConstraintLayout.LayoutParams.WRAP_CONTENT);
        params.leftToLeft = ConstraintSet.PARENT_ID;
        params.rightToRight = ConstraintSet.PARENT_ID;
        params.topToTop = ConstraintSet.PARENT_ID;
        // A 10 dp side margin is shared by the title and every item row, while the separator lines
        // span the full width.
        int margin = GDisplay.dip2px(context,10);
        params.setMargins(margin,0,margin,0);
        contentView.addView(titleView,params);
        layoutId++;
        //分隔线
        View line = new View(context);
        // The title separator takes the counter value without incrementing it afterwards, so the
        // first row's own increment lands on the id just after it.
        line.setId(layoutId);
        line.setBackgroundColor(lineColor);
        params =
                new Constraints.LayoutParams(
                        ConstraintLayout.LayoutParams.MATCH_PARENT,1);
        params.leftToLeft = ConstraintSet.PARENT_ID;
        params.rightToRight = ConstraintSet.PARENT_ID;
        params.topToBottom = titleView.getId();
        contentView.addView(line,params);

        // Each pass gives the row the next counter value and places it below layoutId - 1, the
        // separator added just before it. With start value s: content s, title s+1, first line
        // s+2, row 0 s+3 below s+2, its line s+4, row 1 s+5 below s+4.
        for (int i=0;i<items.length;i++){
            layoutId++;
            TextView textView = new TextView(context);
            textView.setText(items[i]);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,itemFontSize);
            textView.setTextColor(itemTextColor);
            textView.setId(layoutId);
            textView.setGravity(Gravity.CENTER);
            textView.setPadding(0,(int) itemPadding,0,(int) itemPadding);
            params =
                    new Constraints.LayoutParams(
                            ConstraintLayout.LayoutParams.MATCH_PARENT,
                            ConstraintLayout.LayoutParams.WRAP_CONTENT);
            params.leftToLeft = ConstraintSet.PARENT_ID;
            params.rightToRight = ConstraintSet.PARENT_ID;
            params.topToBottom = layoutId-1;
            params.setMargins(margin,0,margin,0);
            contentView.addView(textView,params);

            //点击事件
            final int finalI = i;
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at tap time; without one, a tap only dismisses the
                    // sheet.
                    if (onItemClickListener != null){
                        onItemClickListener.itemClick(finalI);
                    }
                    dismiss();
                }
            });
            //分隔线
            if (i<items.length-1){
                layoutId++;
                line = new View(context);
                line.setId(layoutId);
                line.setBackgroundColor(lineColor);
                params =
                        new Constraints.LayoutParams(
                                ConstraintLayout.LayoutParams.MATCH_PARENT,1);
                params.leftToLeft = ConstraintSet.PARENT_ID;
                params.rightToRight = ConstraintSet.PARENT_ID;
                params.topToBottom = textView.getId();
                contentView.addView(line,params);
            }
        }
        //取消按钮
        cancelView = new TextView(context);
        // Cancel uses the same background drawable as the content block, but it sits in the root
        // view, not inside the block.
        Drawable drawable = context.getResources()
                .getDrawable(R.drawable.bg_action_sheet);
        cancelView.setBackground(drawable);
        cancelView.setText(cancle);
        cancelView.setTextSize(TypedValue.COMPLEX_UNIT_PX,cancleFontSize);
        cancelView.setTextColor(cancleTextColor);
        cancelView.setId(layoutId);
        cancelView.setGravity(Gravity.CENTER);
        cancelView.setPadding(0,(int) itemPadding,0,(int) itemPadding);
        params =
                new Constraints.LayoutParams(
                        ConstraintLayout.LayoutParams.MATCH_PARENT,
                        ConstraintLayout.LayoutParams.WRAP_CONTENT);
        params.leftToLeft = ConstraintSet.PARENT_ID;
        params.rightToRight = ConstraintSet.PARENT_ID;
        // Sits below the content block and above the root's bottom edge, with the item padding as
        // its top and bottom margins.
        params.topToBottom = contentView.getId();
        params.bottomToBottom = ConstraintSet.PARENT_ID;
        params.setMargins(0,(int) itemPadding,0,(int) itemPadding);
        view.addView(cancelView,params);
        //点击事件
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    /**
     * Item点击事件回调
     */
    public void setOnItemClickListener(GActionSheet.OnItemClickListener onItemClickListener) {
        // May be set before or after the sheet is shown, because rows read the field only when
        // tapped.
        this.onItemClickListener = onItemClickListener;
    }

}
