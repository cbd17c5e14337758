/*
 * Bottom popup for picking a light level from six horizontal items, where choosing item n checks
 * items 0 through n like a level bar. It dims the host window while shown and restores full
 * opacity whenever it closes. The starting level is read from Hawk under machine_light as a
 * 1-based number. Each tap reports the 0-based position to the onLightSelect listener, which must
 * be set with setListener before the user taps an item.
 */
package com.melnelia.kinshipmachine.widget;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melnelia.kinshipmachine.R;
import com.melnelia.kinshipmachine.dto.LigthtDto;
import com.melnelia.kinshipmachine.widget.Adapter.MBaseRecyclerAdapter;
import com.melnelia.kinshipmachine.widget.Adapter.MyAdapter;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.List;

public class ActionSheet implements View.OnClickListener {

    private Context context;
    private Window window;
    List<LigthtDto> list = new ArrayList<>();
    private MyAdapter adapter;

    public interface onLightSelect {
        void lightSelect(int position);
    }

    private onLightSelect select;

    private PopupWindow popupWindow;

    public ActionSheet(Activity context) {
        this.context = context;
        window = context.getWindow();
        initBottom();
    }

    private void initBottom() {
        View contentView = LayoutInflater.from(context).inflate(R.layout.item_layout, null);

        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setAnimationStyle(R.style.PopupWindow);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(false);

        // Every dismissal, including ones the PopupWindow starts itself, runs dismiss() so the
        // window alpha goes back to 1.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                dismiss();
            }
        });

        contentView.findViewById(R.id.tv_cancel).setOnClickListener(this);
        RecyclerView recyclerView = contentView.findViewById(R.id.pick_rv);
        // Six items with empty text are created, and the list size sets how many levels can be
        // picked.
        for (int i = 0; i < 6; i++) {
            list.add(new LigthtDto(""));
        }
        list.get(0).setCheck(true);
        adapter = new MyAdapter(list);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new MBaseRecyclerAdapter.OnClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                for (int i = 0; i <= position; i++) {
                    list.get(i).setCheck(true);
                }
                for (int j = position + 1; j < list.size(); j++) {
                    list.get(j).setCheck(false);
                }
                adapter.notifyDataSetChanged();
                select.lightSelect(position);
            }
        });

        // Stored levels are 1-based: a saved 3 becomes position 2 and checks the first three
        // items, while the default 1 checks only the first. A saved 0 leaves every item unchecked,
        // overriding the check set on item 0 above.
        int index = Hawk.get("machine_light", 1);
        setDefaultf(index-1);

    }

    /**
     * Checks every item up to position and unchecks the rest. position may range from -1, which
     * leaves none checked, to 5; a larger value makes list.get throw in the first loop.
     */
    public void setDefaultf( int position) {
        for (int i = 0; i <= position; i++) {
            list.get(i).setCheck(true);
        }
        for (int j = position + 1; j < list.size(); j++) {
            list.get(j).setCheck(false);
        }
        adapter.notifyDataSetChanged();
    }

    public void setListener(onLightSelect select) {
        this.select = select;
    }

    private void dismiss() {
        popupWindow.dismiss();
        setBackgroundAlpha(window, 1f);
    }

    private void setWindowAlpha() {
        setBackgroundAlpha(window, 0.5f);
    }


    private void setBackgroundAlpha(Window window, float alpha) {
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.alpha = alpha;
        window.setAttributes(layoutParams);
    }

    /**
     * Dims the host window to half opacity, then shows the popup at the bottom, raised by the
     * height in the android dimen navigation_bar_height so that it sits above on-screen navigation
     * keys.
     */
    public void showWindow(View view) {
        setWindowAlpha();
        // 获取底部虚拟按键高度
        int resourceId = context.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        int px = context.getResources().getDimensionPixelSize(resourceId);
        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, px);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
        }
    }
}
