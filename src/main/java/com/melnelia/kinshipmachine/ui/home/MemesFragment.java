/*
 * Shows one page of animated stickers in a four-column grid and reports the tapped sticker's
 * drawable id and title to a listener. The page number comes from the arguments set by
 * getFragment: 0 fills the shared list with eight drawables, 1 with four, and any other value
 * leaves it empty. The adapter is built on that same list, which init clears and refills in place
 * before notifying it. A tap gives the adapter position, which indexes both the drawable list and
 * the title array of the current page.
 */
package com.melnelia.kinshipmachine.ui.home;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.library.activity.BaseFragment;
import com.melnelia.kinshipmachine.R;
import com.melnelia.kinshipmachine.ui.home.adapter.MemesAdapter;

import java.util.ArrayList;
import java.util.List;

public class MemesFragment extends BaseFragment {

    @BindView(R.id.rv_memes)
    RecyclerView rvMemes;
    //adapter数据全是动图
    private List<Integer> gifImg = new ArrayList<Integer>();
    /**
     * Constructed with gifImg itself, so the list is changed in place rather than reassigned.
     */
    private MemesAdapter adapter = new MemesAdapter(gifImg);

    /**
     * Titles for page 0 and page 1, aligned by position with the drawables added in init.
     */
    private String[] memesTitle = {"1", "2", "3", "4", "5", "6", "7", "8"};
    private String[] memesTitle1 = {"9", "10", "11", "12"};

    //用type区分要显示的表情组
    private int type;

    /**
     * Set by the host; taps are ignored while it is null.
     */
    private onSelect memeSelect;

    /**
     * Stores the page index under "type" for init to read back.
     */
    public static MemesFragment getFragment(int index) {
        MemesFragment memesFragment = new MemesFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", index);
        memesFragment.setArguments(bundle);
        return memesFragment;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

        // Expects the arguments set by getFragment.
        type = getArguments().getInt("type");

        gifImg.clear();
        //先清空上次的Meme
        switch (type) {
            case 0:

                //添加8张
                gifImg.add(R.drawable.ziya);
                gifImg.add(R.drawable.fadai);
                gifImg.add(R.drawable.haixiu);
                gifImg.add(R.drawable.huaji);
                gifImg.add(R.drawable.huaixiao);
                gifImg.add(R.drawable.kuqi);
                gifImg.add(R.drawable.qinqin);
                gifImg.add(R.drawable.shengqi);
                adapter.notifyDataSetChanged();
                break;
            case 1:
                //添加最后四张
                //9，10，11，12
                gifImg.add(R.drawable.songhua);
                gifImg.add(R.drawable.touxiao);
                gifImg.add(R.drawable.weixiao);
                gifImg.add(R.drawable.yihuo);
                adapter.notifyDataSetChanged();
                break;
            default:
                break;
        }

        rvMemes.setLayoutManager(new GridLayoutManager(context, 4, GridLayoutManager.VERTICAL, false));
        //设置表情间距
        rvMemes.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Offsets are in pixels: 4 on the left, top and right, and 8 at the bottom.
                outRect.set(4, 4, 4, 8);
            }
        });
        rvMemes.setAdapter(adapter);
        //点击表情后回调对应的动图和标题
        adapter.setOnSelectedListener(new MemesAdapter.onMemeSelect() {
            @Override
            public void onSelect(int index) {
                if (memeSelect != null) {
                    switch (type) {
                        case 0:
                            // Example: on page 1, position 2 yields R.drawable.weixiao with title
                            // "11".
                            memeSelect.onSelect(gifImg.get(index), memesTitle[index]);
                            break;
                        case 1:
                            memeSelect.onSelect(gifImg.get(index), memesTitle1[index]);
                            break;
                        default:
                            break;
                    }
                }
            }
        });
    }

    @Override
    protected void initListener() {
    }

    public interface onSelect {
        void onSelect(int id, String name);

    }

    public void setOnSelectedListener(onSelect memeSelect) {
        this.memeSelect = memeSelect;
    }

    @Override
    protected String getPageName() {
        return "MemesFragment";
    }

    @Override
    protected int getViewId() {
        return R.layout.fragments_memes;
    }
}
