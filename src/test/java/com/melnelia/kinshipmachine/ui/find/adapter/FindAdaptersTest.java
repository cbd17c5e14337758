package com.melnelia.kinshipmachine.ui.find.adapter;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.library.activity.BaseActivity;
import com.melnelia.kinshipmachine.R;
import com.melnelia.kinshipmachine.dto.ArticleDto;
import com.melnelia.kinshipmachine.ui.find.model.ArticleComment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FindAdaptersTest {

    public static class Screen extends BaseActivity {
        @Override protected int getViewId() { return R.layout.item_problem; }
        @Override protected void onGetBundle(Bundle extras) { }
        @Override protected void init(Bundle savedInstanceState) { }
        @Override protected void initListener() { }
        @Override protected String getPageName() { return "test"; }
    }

    @Test
    public void articleRowsReportLikeAndShareWithTheirPosition() {
        Screen screen = Robolectric.buildActivity(Screen.class).setup().get();
        Gson gson = new Gson();
        List<ArticleDto.ArticleListBean> articles = asList(
                gson.fromJson("{title:'a',thumbsUpNum:'1',shareNum:'0',commentNum:'2'}", ArticleDto.ArticleListBean.class),
                gson.fromJson("{title:'b',thumbsUpNum:'5',shareNum:'3',commentNum:'0'}", ArticleDto.ArticleListBean.class));
        FindChildAdapter adapter = new FindChildAdapter(screen, articles);
        List<String> log = new ArrayList<>();
        adapter.setOnLikeClickListener(new FindChildAdapter.OnChildClickListener() {
            @Override public void onLikeClick(int position) { log.add("like " + position); }
            @Override public void onShareClick(int position) { log.add("share " + position); }
        });
        View row = adapter.getView(1, null, new FrameLayout(screen));
        assertEquals("5", ((TextView) row.findViewById(R.id.tv_like)).getText().toString());
        row.findViewById(R.id.tv_like).performClick();
        row.findViewById(R.id.tv_share).performClick();
        assertEquals(asList("like 1", "share 1"), log);
    }

    @Test
    public void aCommentShowsItsRepliesAndOffersAReply() {
        Screen screen = Robolectric.buildActivity(Screen.class).setup().get();
        ArticleComment comment = new Gson().fromJson(
                "{id:7,uname:'Ann',text:'Nice',createTime:0,children:[{uname:'Bob',text:'Yes'}]}", ArticleComment.class);
        ArticleCommentAdapter adapter = new ArticleCommentAdapter(R.layout.item_article_comment, new ArrayList<>(asList(comment)));
        List<String> log = new ArrayList<>();
        adapter.setOnItemChildClickListener((a, view, position) -> log.add(view.getId() == R.id.tv_reply ? "reply " + position : "?"));
        RecyclerView list = new RecyclerView(screen);
        list.setLayoutManager(new LinearLayoutManager(screen));
        list.setAdapter(adapter);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        BaseViewHolder holder = (BaseViewHolder) list.findViewHolderForAdapterPosition(0);
        LinearLayout replies = holder.getView(R.id.ll_reply);
        assertEquals("Bob: Yes", ((TextView) replies.getChildAt(0)).getText().toString());
        holder.getView(R.id.tv_reply).performClick();
        assertEquals(asList("reply 0"), log);
    }
}
