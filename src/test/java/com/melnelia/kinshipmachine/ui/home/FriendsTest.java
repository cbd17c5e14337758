package com.melnelia.kinshipmachine.ui.home;

import static com.melnelia.kinshipmachine.TestSupport.next;
import static com.melnelia.kinshipmachine.TestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Fragment;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.library.http.Http;
import com.melnelia.kinshipmachine.R;
import com.melnelia.kinshipmachine.TestSupport;
import com.melnelia.kinshipmachine.api.MachineApi;
import com.melnelia.kinshipmachine.api.PersonCenterApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Friends: a family phone's details and remark, finding a user and asking to be friends, and
 * agreeing to such a request; a number nobody has.
 */
@RunWith(RobolectricTestRunner.class)
public class FriendsTest {

    @Test
    public void detailsShowTheFamilyPhoneAndARemarkReplacesItsName() {
        TestSupport.signInWithPhone("13700000021", "K-DEV-21");
        // The family phone's server id, passed as destUid with type 2 so the details screen shows
        // that device.
        long phoneId = TestSupport.server().device("K-DEV-21").get("id").getAsLong();
        Intent intent = new Intent().putExtra("destUid", phoneId).putExtra("type", 2);
        DetailInfoActivity details = Robolectric.buildActivity(DetailInfoActivity.class, intent).setup().get();
        tap(details.rlRemark);
        // The remark dialog is a framework Fragment added under the empty tag, so it is found on
        // the platform fragment manager, not the support one.
        View dialog = ((Fragment) details.getFragmentManager().findFragmentByTag("")).getView();
        ((EditText) dialog.findViewById(R.id.et_remark)).setText("Grandpa");
        tap(dialog.findViewById(R.id.tv_confirm));
        // After confirming, the remark replaces the shown name.
        assertEquals("Grandpa", details.mTvName.getText().toString());
        assertEquals(details.getString(R.string.setting_succeed), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aUserFindsAnotherAndAsksThenTheOtherAgrees() {
        String anna = "13700000022", ben = "13700000023";
        // Ben must exist before Anna can find him; Anna signs in last so the rename and the
        // request are made as her.
        TestSupport.signIn(ben);
        TestSupport.signIn(anna);
        TestSupport.call(Http.http.createApi(PersonCenterApi.class).updateUserName("Anna"));
        SearchFriendActivity search = Robolectric.buildActivity(SearchFriendActivity.class,
                new Intent().putExtra("type", 1)).setup().get();
        search.mEtSearch.setText(ben);
        tap(search.findViewById(R.id.iv_search));
        // getView builds the first row directly, with no layout pass needed.
        View found = search.mListView.getAdapter().getView(0, null, search.mListView);
        assertEquals(ben, ((TextView) found.findViewById(R.id.tv_phone_number)).getText().toString());
        ((EditText) found.findViewById(R.id.et_verify_info)).setText("It's Anna");
        // In the search row btn_agree sends the request with the verify text typed above.
        tap(found.findViewById(R.id.btn_agree));
        assertEquals(search.getString(R.string.add_succeed), ShadowToast.getTextOfLatestToast());

        // Switching to Ben so the request list is his incoming one.
        TestSupport.signIn(ben);
        NewFriendActivity requests = Robolectric.buildActivity(NewFriendActivity.class,
                new Intent().putExtra("tag", 1).putExtra("type", 1)).setup().get();
        View request = requests.mListView.getAdapter().getView(0, null, requests.mListView);
        assertEquals("It's Anna", ((TextView) request.findViewById(R.id.tv_req_des)).getText().toString());
        // The agree button shows only on a request not yet answered.
        assertEquals(View.VISIBLE, request.findViewById(R.id.btn_agree).getVisibility());
        tap(request.findViewById(R.id.btn_agree));
        AgreeActivity agree = next(requests, AgreeActivity.class);
        tap(agree.mBtnAgree);
        assertTrue(agree.isFinishing());
        // After Ben agrees, Anna is the first entry in Ben's friend list.
        assertEquals(anna, TestSupport.call(Http.http.createApi(MachineApi.class).interphone()).getFriendList().get(0).getPhone());
    }

    @Test
    public void searchingAnUnregisteredNumberShowsNoOne() {
        TestSupport.signIn("13700000024");
        SearchFriendActivity search = Robolectric.buildActivity(SearchFriendActivity.class,
                new Intent().putExtra("type", 1)).setup().get();
        search.mEtSearch.setText("13700000099");
        tap(search.findViewById(R.id.iv_search));
        search.mListView.measure(0, 0); // the layout pass that draws the rows
        // With no match the list is hidden and the empty tip shows lib_empty.
        assertEquals(View.INVISIBLE, search.mListView.getVisibility());
        assertEquals(search.getString(R.string.lib_empty), TestSupport.text(search, R.id.tip_text));
    }
}
