/*
 * Checks the chat tab of MainActivity. home() builds the main activity, selects the home tab and
 * returns its HomeFragment, keeping the controller for tearDown. The first test makes the user and
 * a second account friends through the API, and seeds a stored conversation with two unread
 * messages. It then checks the rows, counts and extras of the chat each row opens. The second test
 * follows the avatar and each entry of the add menu to the screen it starts, reading the intents
 * Robolectric records.
 */
package com.melnelia.kinshipmachine.ui.home;

import static com.melnelia.kinshipmachine.TestSupport.next;
import static com.melnelia.kinshipmachine.TestSupport.started;
import static com.melnelia.kinshipmachine.TestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.library.http.Http;
import com.melnelia.kinshipmachine.R;
import com.melnelia.kinshipmachine.TestSupport;
import com.melnelia.kinshipmachine.api.MachineApi;
import com.melnelia.kinshipmachine.dto.ConversationParentDto;
import com.melnelia.kinshipmachine.dto.FriendListDto;
import com.melnelia.kinshipmachine.ui.MainActivity;
import com.melnelia.kinshipmachine.ui.auth.ScanActivity;
import com.orhanobut.hawk.Hawk;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The chat tab: the family phone and friends with their unread counts, and its add menu. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {

    /**
     * Set by home(); null when a test never opened the main screen, so tearDown skips it.
     */
    private ActivityController<MainActivity> main;

    @After
    public void tearDown() {
        if (main != null) main.pause().stop().destroy();
    }

    private HomeFragment home() {
        main = TestSupport.main(new Intent());
        tap(main.get().findViewById(R.id.rb_home));
        // The fragment is looked up by its class name, the tag it is added under when the tab is
        // shown.
        return (HomeFragment) main.get().getSupportFragmentManager().findFragmentByTag(HomeFragment.class.getName());
    }

    @Test
    public void theListShowsThePhoneAndAFriendWithUnreadCountsAndARowOpensItsChat() {
        String anna = "13600000001", ben = "13600000002";
        String benTopic = TestSupport.signIn(ben).getTopic();
        String me = TestSupport.signInWithPhone(anna, "J-DEV-1").getTopic();
        MachineApi api = Http.http.createApi(MachineApi.class);
        // Anna applies to Ben using the destUid found by searching his number; Ben agrees the same
        // way, then Anna is signed back in for the screen.
        TestSupport.call(api.apply(TestSupport.call(api.searchFriend(ben, 1)).getDestUid(), "", 1));
        TestSupport.signIn(ben);
        TestSupport.call(api.agreeApply(TestSupport.call(api.searchFriend(anna, 1)).getDestUid(), "", 1));
        TestSupport.signIn(anna);
        String phone = TestSupport.server().device("J-DEV-1").get("topic").getAsString();
        // A stored conversation with 2 unread messages under the phone + "-" + me key, read when
        // the list loads.
        ConversationParentDto chat = new ConversationParentDto();
        chat.setNotRead(2);
        chat.setLaseTime("2024-05-01 09:30");
        Hawk.put(phone + "-" + me, chat);
        // Audio recording permission is granted before any row is tapped.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);

        ListView list = home().mListView;
        // Two rows: the family phone first, then Ben.
        assertEquals(2, list.getCount());
        // The phone row's count comes from the seeded notRead of 2.
        assertEquals(2, ((FriendListDto.FriendListBean) list.getItemAtPosition(0)).getMsgNum());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("2024-05-01 09:30", ((TextView) row.findViewById(R.id.tv_time)).getText().toString());
        tap(row.findViewById(R.id.ll_layout));
        Intent open = started(main.get(), ConversationActivity.class);
        assertEquals(phone, open.getStringExtra("token"));
        // jump 2, the same extra ChatTest passes when opening a chat with the phone.
        assertEquals(2, open.getIntExtra("jump", 0));
        assertEquals(phone, Hawk.get("friendTopic"));
        // Opening the chat clears the stored unread count to 0.
        assertEquals(0, ((ConversationParentDto) Hawk.get(phone + "-" + me)).getNotRead());

        tap(list.getAdapter().getView(1, null, list).findViewById(R.id.ll_layout));
        open = started(main.get(), ConversationActivity.class);
        // A friend's row passes the friend's number as "phone" and stores the friend's topic as
        // friendTopic.
        assertEquals(ben, open.getStringExtra("phone"));
        assertEquals(benTopic, Hawk.get("friendTopic"));
    }

    @Test
    public void theAvatarOpensTheUsersPageAndTheAddMenuFindsAndListsFriends() {
        TestSupport.signIn("13600000003");
        HomeFragment home = home();
        MainActivity activity = main.get();
        tap(home.mIvAvatar);
        started(activity, MineInfoActivity.class);
        tap(home.mTvAdd);
        tap(ShadowDialog.getLatestDialog(), activity.getString(R.string.add_friend));
        // The menu's add-friend entry opens the search with type 2; the search reached through
        // AddFriendActivity below uses type 1.
        assertEquals(2, started(activity, SearchFriendActivity.class).getIntExtra("type", 0));
        tap(home.mTvAdd);
        tap(ShadowDialog.getLatestDialog(), activity.getString(R.string.new_friend));
        Intent requests = started(activity, NewFriendActivity.class);
        assertEquals(1, requests.getIntExtra("tag", 0));
        assertEquals(1, requests.getIntExtra("type", 0));
        tap(home.mTvAdd);
        tap(ShadowDialog.getLatestDialog(), activity.getString(R.string.add_new_firend));

        // Adding a friend for the user: by scanning their code, showing one's own, or by number.
        AddFriendActivity add = next(activity, AddFriendActivity.class);
        tap(add.findViewById(R.id.tv_search));
        assertEquals(1, started(add, SearchFriendActivity.class).getIntExtra("type", 0));
        tap(add.mTvCode);
        started(add, CodeActivity.class);
        // Camera permission is granted just before the scan entry is tapped.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        tap(add.mTvScan);
        // mFlag 100 is the flag the scanner is started with from this screen.
        assertEquals(100, started(add, ScanActivity.class).getIntExtra("mFlag", 0));
    }
}
