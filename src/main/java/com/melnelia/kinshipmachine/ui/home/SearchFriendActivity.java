/*
 * Provides the screen for finding a user by phone number and sending them a friend request. The
 * search icon validates the typed text, calls the server's search with the `type` read from the
 * launch bundle, and puts the single returned `SearchDto` into the shared `mData` list that the
 * adapter displays. The adapter's detail listener sends an apply request for the chosen item.
 * Emptying the search box hides the result list until the next search.
 */
package com.melnelia.kinshipmachine.ui.home;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.library.activity.BaseActivity;
import com.library.dto.EmptyDto;
import com.library.http.Http;
import com.library.http.RequestCallBack;
import com.library.utils.CheckUtil;
import com.library.widget.NListView;
import com.melnelia.kinshipmachine.R;
import com.melnelia.kinshipmachine.api.MachineApi;
import com.melnelia.kinshipmachine.dto.SearchDto;
import com.melnelia.kinshipmachine.ui.home.adapter.SearchFriendAdapter;
import com.melnelia.kinshipmachine.utils.OfflineUtil;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.List;

public class SearchFriendActivity extends BaseActivity {
    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.list_view)
    NListView mListView;
    @BindView(R.id.tv_content)
    TextView mTvContent;


    private int pageSize = 20;
    private SearchFriendAdapter mAdapter;
    /**
     * Backing list shared with `mAdapter`, which gets this same instance. A search replaces its
     * contents in place, so `notifyDataSetChanged` is enough to refresh the list.
     */
    private List<SearchDto> mData = new ArrayList<>();

    private String mPhoneNumber;
    /**
     * Set from the launch bundle in `onGetBundle`. It picks the heading text and is sent with
     * every search request.
     */
    private int type;
    private Bundle mBundle;

    @Override
    protected void init(Bundle savedInstanceState) {
        // The adapter must exist before `initListener` runs, because that method registers the
        // detail listener on it.
        mAdapter = new SearchFriendAdapter(context, mData);
        mListView.setAdapter(mAdapter);
        mListView.setDividerHeight(25);
    }

    @Override
    protected String getPageName() {
        return "搜索并添加好友";
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_search_friend;
    }

    @Override
    protected void initListener() {
        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only hides the list; the previous result stays in `mData` until the next
                // successful search replaces it.
                if (CheckUtil.isNull(mEtSearch.getText().toString())) {
                    mListView.setVisibility(View.INVISIBLE);
                }
            }
        });

        // Sends the tapped item's `destUid`, its list position and its own type to the apply
        // endpoint. Success shows the added message; failure passes the code and message to
        // `OfflineUtil`.
        mAdapter.setOnViewDetailListener((item, pos) -> {
            Http.http.createApi(MachineApi.class)
                    .apply(item.getDestUid(), pos, item.getType())
                    .compose(context.applySchedulers())
                    .subscribe(new RequestCallBack<EmptyDto>() {
                        @Override
                        public void success(EmptyDto data) {
                            dismissLoadingDialog();
                            showMessage(getString(R.string.add_succeed));
                        }

                        @Override
                        public void fail(int code, String msg) {
                            dismissLoadingDialog();
                            OfflineUtil.dealOffline(context, msg, code);
                        }
                    });
        });
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        // `Bundle.getInt` returns 0 when the key is missing, so any value other than 1, including
        // an absent key, shows the plain add-friend heading.
        type = bundle.getInt("type");

        if (type == 1) {
            mTvContent.setText(getString(R.string.add_new_firend));
        }else {
            mTvContent.setText(getString(R.string.add_friend));
        }
    }

    @OnClick({R.id.iv_search, R.id.tv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_search:
                mPhoneNumber = mEtSearch.getText().toString();

                if (CheckUtil.isNull(mPhoneNumber)) {
                    showMessage(context.getResources().getString(R.string.search_content_can_not_to_be_null));
                    return;
                }

                // Compares against the phone number stored in Hawk under "phone". The match is
                // exact, so text that differs only by spaces is not caught here.
                if (mPhoneNumber.equals(Hawk.get("phone").toString())) {
                    showMessage(getString(R.string.search_number_is_local));
                    return;
                }

                searchFriend(mPhoneNumber);

                break;
            case R.id.tv_back:
                onBackPressed();
                break;
        }
    }

    /**
     * The parameter shadows the field of the same name; the request uses the value passed in.
     */
    private void searchFriend(String mPhoneNumber) {
        showLoadingDialog();
        Http.http.createApi(MachineApi.class)
                .searchFriend(mPhoneNumber, type)
                .compose(context.applySchedulers())
                .subscribe(new RequestCallBack<SearchDto>() {
                    @Override
                    public void success(SearchDto data) {
                        dismissLoadingDialog();

                        // A null result leaves the list, its contents and the tip layout as they
                        // were.
                        if (null != data) {
                            // Clearing before adding keeps at most one entry, since the search
                            // returns a single match.
                            mData.clear();
                            mData.add(data);
                            mAdapter.notifyDataSetChanged();

                            // A `destUid` of -1 marks "no such user". The entry is still stored,
                            // but the empty tip is shown and the list is hidden.
                            if (data.getDestUid() == -1) {
                                tipLayout.showEmpty();
                                mListView.setVisibility(View.INVISIBLE);
                            } else {
                                tipLayout.showContent();
                                mListView.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                    @Override
                    public void fail(int code, String msg) {
                        dismissLoadingDialog();
                        // Any failure shows the empty state, the same as a not-found result,
                        // before `OfflineUtil` handles the code.
                        tipLayout.showEmpty();
                        mListView.setVisibility(View.INVISIBLE);
                        OfflineUtil.dealOffline(context, msg, code);
                    }
                });
    }
}
