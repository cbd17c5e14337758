package com.melnelia.kinshipmachine.ui.home;

import static com.melnelia.kinshipmachine.TestSupport.next;
import static com.melnelia.kinshipmachine.TestSupport.started;
import static com.melnelia.kinshipmachine.TestSupport.open;
import static com.melnelia.kinshipmachine.TestSupport.row;
import static com.melnelia.kinshipmachine.TestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.library.http.Http;
import com.melnelia.kinshipmachine.R;
import com.melnelia.kinshipmachine.TestSupport;
import com.melnelia.kinshipmachine.api.MachineApi;
import com.melnelia.kinshipmachine.api.PersonCenterApi;
import com.melnelia.kinshipmachine.dto.CountryDto;
import com.melnelia.kinshipmachine.dto.MeDto;
import com.melnelia.kinshipmachine.ui.auth.CommonInputActivity;
import com.melnelia.kinshipmachine.ui.auth.ProcotolActivity;
import com.melnelia.kinshipmachine.widget.wheelpicker.MyDatePicker;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** The user's own page (from the chat tab's avatar), the edits of their info, and suggestions. */
@RunWith(RobolectricTestRunner.class)
public class MineInfoTest {

    /**
     * A fresh API proxy per call, made after the test has signed in.
     */
    private static PersonCenterApi api() {
        return Http.http.createApi(PersonCenterApi.class);
    }

    @Test
    public void theUsersPageShowsTheirInfoAndOpensItsRows() {
        TestSupport.signIn("13600000011");
        TestSupport.call(api().updateUserName("Anna"));
        TestSupport.call(api().updateSex(1));
        TestSupport.call(Http.http.createApi(MachineApi.class).saveSteps(321));
        MineInfoActivity mine = open(MineInfoActivity.class);
        assertEquals("Anna", mine.mTvName.getText().toString());
        assertEquals("13600000011", mine.mTvPhoneNumber.getText().toString());
        assertEquals("321", mine.mTvStepNumber.getText().toString());
        // Sex 1 shows the girl icon, compared by the resource the drawable was created from.
        assertEquals(R.mipmap.b_ic_girl, shadowOf(mine.mIvSex.getDrawable()).getCreatedFromResId());
        // rows and screens are parallel arrays: tapping rows[i] must start screens[i].
        int[] rows = {R.id.ll_me, R.id.rl_step, R.id.rl_myCode, R.id.rl_comment, R.id.rl_sys_msg, R.id.rl_interphone};
        Class<?>[] screens = {PersonInfoActivity.class, StepActivity.class, CodeActivity.class,
                SuggestActivity.class, ProcotolActivity.class, SettingActivity.class};
        for (int i = 0; i < rows.length; i++) {
            tap(mine.findViewById(rows[i]));
            started(mine, screens[i]);
        }
    }

    @Test
    public void systemMessagesListTheNoticesAndATitleOpensItsPage() {
        TestSupport.signIn("13600000014");
        MineInfoActivity mine = open(MineInfoActivity.class);
        tap(mine.findViewById(R.id.rl_sys_msg));
        ProcotolActivity notices = next(mine, ProcotolActivity.class);
        ListView list = notices.findViewById(R.id.list_view);
        assertEquals(1, list.getAdapter().getCount());
        tap(row(list, 0).findViewById(R.id.tv_title));
        NotificationDetailActivity detail = next(notices, NotificationDetailActivity.class);
        assertEquals("Welcome", detail.tvTitle.getText().toString());
        // The detail page loads the notice's page from the API's base URL.
        assertEquals(Http.baseUrl + "files/article-1.html", shadowOf(detail.webView).getLastLoadedUrl());
    }

    @Test
    public void nameSexBirthdayAndPlaceAreSavedAndTheUsersPageShowsThemAfter() {
        TestSupport.signIn("13600000012");
        MineInfoActivity mine = open(MineInfoActivity.class);
        tap(mine.findViewById(R.id.ll_me));
        PersonInfoActivity info = next(mine, PersonInfoActivity.class);

        tap(info.findViewById(R.id.rl_name));
        Intent rename = started(info, CommonInputActivity.class);
        // flag 300 is the name-edit mode of the shared input screen.
        assertEquals(300, rename.getIntExtra("flag", 0));
        Activity input = open(CommonInputActivity.class, rename);
        ((EditText) input.findViewById(R.id.et_content)).setText("Anna");
        tap(input.findViewById(R.id.btn_bind));
        // Robolectric does not return results between activities, so the input screen's result is
        // handed back to the caller by hand.
        shadowOf(info).receiveResult(rename, shadowOf(input).getResultCode(), shadowOf(input).getResultIntent());
        assertEquals("Anna", info.mTvName.getText().toString());

        tap(info.findViewById(R.id.rl_sex));
        // The middle button of the sex dialog picks female, saved as 1 per the server check below.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_middle));
        assertEquals(info.getString(R.string.female), info.mTvSex.getText().toString());

        tap(info.findViewById(R.id.rl_birthday));
        Dialog dialog = ShadowDialog.getLatestDialog();
        MyDatePicker picker = dialog.findViewById(R.id.datepicker_layout);
        // Month 5 shows as "05": the birthday text is zero padded as year-month-day.
        picker.setYear(1950);
        picker.setMonth(5);
        picker.setDay(12);
        tap(dialog.findViewById(R.id.bg_Refush));
        assertEquals("1950-05-12", info.mTvBirthday.getText().toString());

        tap(info.findViewById(R.id.rl_dist));
        // Confirming without scrolling picks the first region in the picker.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        // the first region offered, a one-city province: the province and its only city
        String place = "北京市 北京市";
        assertEquals(place, info.mTvDist.getText().toString());

        MeDto.UserInfoBean saved = TestSupport.call(api().userInfo()).getUserInfo();
        // One joined string, so a failure shows every saved field at once.
        assertEquals("Anna 1 1950-05-12 " + place, saved.getUserName() + " " + saved.getSex() + " "
                + saved.getBirthday() + " " + saved.getLocation());
        tap(info.findViewById(R.id.tv_back));
        // Going back makes the user's page show the new name and sex without reopening it.
        assertEquals("Anna", mine.mTvName.getText().toString());
        assertEquals(R.mipmap.b_ic_girl, shadowOf(mine.mIvSex.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void aSuggestionIsSentWithThePickedKindOfContact() {
        TestSupport.signIn("13600000013");
        SuggestActivity suggest = open(SuggestActivity.class);
        tap(suggest.contactTypeLa);
        // Choosing telephone as the contact kind, sent as contactType 2.
        tap(ShadowDialog.getLatestDialog(), suggest.getString(R.string.feedback_tel));
        tap(suggest.phoneCodeView);
        Intent pick = shadowOf(suggest).getNextStartedActivity();
        // The country picker's result is supplied directly; the sent contact is then its code
        // "+49", a space and the typed number.
        shadowOf(suggest).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("country", new CountryDto("Germany", "+49")));
        suggest.mEtSuggest.setText("A louder ring, please");
        suggest.contentValue.setText("1512345");
        tap(suggest.mBtnSend);
        assertTrue(suggest.isFinishing());
        List<JsonObject> sent = TestSupport.server().feedback();
        // Only the newest feedback is checked, since others may already be stored on the shared
        // server.
        JsonObject last = sent.get(sent.size() - 1);
        assertEquals("A louder ring, please|2|+49 1512345", last.get("content").getAsString() + "|"
                + last.get("contactType").getAsString() + "|" + last.get("contact").getAsString());
    }
}
