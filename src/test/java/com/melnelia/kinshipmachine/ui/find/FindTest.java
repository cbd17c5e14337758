/*
 * Robolectric tests of the discovery tab and the screens it opens. Host is a bare BaseActivity
 * into which FindNewFragment is added, and page reaches the ListView of one of the fragment's
 * child pages by index: 0 lists community articles under a banner row, 1 lists common questions.
 * Tests check list contents, that likes, shares, comments and replies reach the server through
 * DiscoverApi, and which activity each row click starts, read from the host's started intents.
 */
package com.melnelia.kinshipmachine.ui.find;

import static com.melnelia.kinshipmachine.TestSupport.call;
import static com.melnelia.kinshipmachine.TestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.library.activity.BaseActivity;
import com.library.http.Http;
import com.melnelia.kinshipmachine.R;
import com.melnelia.kinshipmachine.TestSupport;
import com.melnelia.kinshipmachine.api.DiscoverApi;
import com.melnelia.kinshipmachine.dto.ArticleDto;
import com.melnelia.kinshipmachine.ui.find.model.ArticleComment;
import com.youth.banner.Banner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FindTest {

    /** Hosts the Find tab as MainActivity does. */
    public static class Host extends BaseActivity {
        /**
         * The layout only satisfies BaseActivity; the fragment is placed in android.R.id.content,
         * not in this layout.
         */
        @Override protected int getViewId() { return R.layout.activity_procotol; }
        @Override protected void onGetBundle(Bundle extras) { }
        @Override protected void init(Bundle savedInstanceState) { }
        @Override protected void initListener() { }
        @Override protected String getPageName() { return "test"; }
    }

    private static Host host(FindNewFragment find) {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        // commitNow attaches the fragment at once, and idling the main looper then runs the work
        // it posted, so the child pages exist before page reads them.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, find).commitNow();
        ShadowLooper.idleMainLooper();
        return host;
    }

    private static ListView page(FindNewFragment find, int index) {
        // getView is null until a child page's view is created, so this is called only after host
        // has idled the looper.
        return find.getChildFragmentManager().getFragments().get(index).getView().findViewById(R.id.listView);
    }

    @Test
    public void communityShowsBannerAndArticlesWhichCanBeLikedSharedAndOpened() {
        TestSupport.signIn("13900000101");
        FindNewFragment find = new FindNewFragment();
        Host host = host(find);
        ListView list = page(find, 0);
        assertEquals(2, ((Banner) list.findViewById(R.id.banner)).getRealCount());
        // Row 0 is the banner, so the list holds one extra row before the two articles and the
        // first article sits at position 1.
        assertEquals(1 + 2, list.getCount());
        ArticleDto.ArticleListBean first = (ArticleDto.ArticleListBean) list.getItemAtPosition(1);
        assertEquals("Keeping in touch every day", first.getTitle());

        // A row view is built straight from the adapter, since tapping it only needs its click
        // handlers, not a laid-out list.
        View row = list.getAdapter().getView(1, null, list);
        tap(row.findViewById(R.id.tv_like));
        assertEquals("Liked", ShadowToast.getTextOfLatestToast());
        tap(row.findViewById(R.id.tv_share));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_share));
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(host).getNextStartedActivity().getAction());
        // The article is fetched again from the server to show the like and share were stored; the
        // in-memory bean's share count is checked as updated too.
        ArticleDto.ArticleListBean saved = call(Http.http.createApi(DiscoverApi.class).getArticleList(4, 1)).getArticleList().get(0);
        assertEquals("1", saved.getThumbsUpNum());
        assertEquals("1", saved.getShareNum());
        assertEquals("1", first.getShareNum());

        // If the banner row started an activity, the next started intent read below would be the
        // wrong one.
        list.performItemClick(null, 0, 0); // the banner row opens nothing
        list.performItemClick(row, 1, 0);
        Intent detail = shadowOf(host).getNextStartedActivity();
        assertEquals(FindDetailsNewActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(first.getArticleId(), ((ArticleDto.ArticleListBean) detail.getSerializableExtra("Dto")).getArticleId());
    }

    @Test
    public void anArticleTakesCommentsRepliesAndALike() {
        TestSupport.signIn("13900000102");
        DiscoverApi api = Http.http.createApi(DiscoverApi.class);
        ArticleDto.ArticleListBean article = call(api.getArticleList(4, 1)).getArticleList().get(1);
        FindDetailsNewActivity detail = Robolectric.buildActivity(FindDetailsNewActivity.class,
                new Intent().putExtra("Dto", article)).setup().get();
        WebView web = detail.findViewById(R.id.web_view);
        assertEquals(article.getLink(), shadowOf(web).getLastLoadedUrl());
        // Robolectric's WebView loads nothing, so the client's page-finished callback is run by
        // hand.
        shadowOf(web).getWebViewClient().onPageFinished(web, article.getLink());

        tap(detail.findViewById(R.id.comment_ly));
        sure("Nice read");
        assertEquals("1 comments", ((TextView) detail.findViewById(R.id.tv_comment_count)).getText().toString());
        RecyclerView comments = detail.findViewById(R.id.rv_list);
        // Without a measure and layout the RecyclerView has no view holders and
        // findViewHolderForAdapterPosition returns null; the pair is repeated after the reply so
        // row 0 is rebound with it.
        comments.measure(0, 0);
        comments.layout(0, 0, 1000, 2000);
        tap(((BaseViewHolder) comments.findViewHolderForAdapterPosition(0)).getView(R.id.tv_reply));
        sure("Thanks");
        comments.measure(0, 0);
        comments.layout(0, 0, 1000, 2000);
        LinearLayout replies = ((BaseViewHolder) comments.findViewHolderForAdapterPosition(0)).getView(R.id.ll_reply);
        // Only the end of the reply line is checked, since the text before the colon is not fixed
        // by the test.
        assertTrue(((TextView) replies.getChildAt(0)).getText().toString().endsWith(": Thanks"));

        tap(detail.findViewById(R.id.like_ly));
        assertTrue(detail.findViewById(R.id.tv_like).isSelected());
        // The server's comment list proves the comment and its reply were stored, and the
        // article's like count is read back as "1".
        List<ArticleComment> saved = call(api.getCommentList(article.getArticleId(), 1));
        assertEquals("Nice read", saved.get(0).text);
        assertEquals("Thanks", saved.get(0).replyList.get(0).text);
        assertEquals("1", call(api.getArticleList(4, 1)).getArticleList().get(1).getThumbsUpNum());
    }

    /** Types into the open comment dialog and sends it. */
    private static void sure(String text) {
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_value)).setText(text);
        // Both lookups reach the same dialog, the latest one opened by the tap made before sure
        // was called.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
    }

    @Test
    public void aCommonQuestionOpensItsPage() {
        TestSupport.signIn("13900000103");
        FindNewFragment find = new FindNewFragment();
        Host host = host(find);
        ListView list = page(find, 1);
        // As on the community page, one extra row comes before the two questions, so row 1 is the
        // first question.
        assertEquals(1 + 2, list.getCount());
        list.performItemClick(null, 1, 0);
        Intent intent = shadowOf(host).getNextStartedActivity();
        ProblemDetailActivity question = Robolectric.buildActivity(ProblemDetailActivity.class, intent).setup().get();
        assertEquals("How do I bind a family phone?", ((TextView) question.findViewById(R.id.tv_title)).getText().toString());
        // Only the end of the loaded URL is compared, so the rest of the address does not matter.
        assertTrue(shadowOf((WebView) question.findViewById(R.id.web_view)).getLastLoadedUrl().endsWith("article-3.html"));
    }
}
