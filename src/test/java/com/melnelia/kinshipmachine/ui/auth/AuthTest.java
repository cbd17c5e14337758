/*
 * Robolectric tests of the forgotten-password screen: a reset succeeds only with the code the
 * server issued for the phone, and picking a country sets both the dial prefix and the country
 * name shown. The picker's result is fed back to the screen by hand.
 */
package com.melnelia.kinshipmachine.ui.auth;

import static com.melnelia.kinshipmachine.TestSupport.tap;
import static com.melnelia.kinshipmachine.TestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.library.http.Http;
import com.melnelia.kinshipmachine.R;
import com.melnelia.kinshipmachine.TestSupport;
import com.melnelia.kinshipmachine.api.AuthApi;
import com.melnelia.kinshipmachine.dto.CountryDto;
import com.melnelia.kinshipmachine.server.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AuthTest {

    @Test
    public void forgottenPasswordIsResetWithTheTextedCodeOnly() {
        String phone = "13900000201";
        TestSupport.signIn(phone);
        StandInServer server = TestSupport.server();
        ForgetPasswordActivity forget = Robolectric.buildActivity(ForgetPasswordActivity.class).setup().get();
        type(forget, R.id.et_phone, phone);
        tap(forget, R.id.btn_get_code);
        assertEquals("Code sent", ShadowToast.getTextOfLatestToast());
        type(forget, R.id.et_pwd, "newsecret");
        // Prefixing "x" gives a wrong but non-empty code, so the server's rejection toast shows
        // and the screen stays open.
        type(forget, R.id.et_code, "x" + server.code(phone));
        tap(forget, R.id.btn_finish);
        assertEquals("wrong verification code", ShadowToast.getTextOfLatestToast());
        assertFalse(forget.isFinishing());

        type(forget, R.id.et_code, server.code(phone));
        tap(forget, R.id.btn_finish);
        assertTrue(forget.isFinishing());
        // The new password is checked by logging in with it directly through AuthApi.
        TestSupport.call(Http.http.createApi(AuthApi.class).login(phone, "newsecret", "android", 2, "+86"));
    }

    @Test
    public void aPickedCountryGivesTheDialPrefix() {
        ForgetPasswordActivity forget = Robolectric.buildActivity(ForgetPasswordActivity.class).setup().get();
        tap(forget, R.id.rl_pick);
        Intent pick = shadowOf(forget).getNextStartedActivity();
        PickNewTelPrxActivity picker = Robolectric.buildActivity(PickNewTelPrxActivity.class, pick).setup().get();
        ListView list = picker.findViewById(R.id.list_view);
        int germany = 0;
        while (!((CountryDto) list.getItemAtPosition(germany)).getName().equals("Germany")) germany++;
        list.performItemClick(null, germany, 0);
        // The picker sets RESULT_OK itself on a click; Robolectric does not pass the result on, so
        // it is delivered to the forget screen explicitly.
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        shadowOf(forget).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        // Germany yields "+49" in the prefix field and its name in the country field.
        assertEquals("+49", ((TextView) forget.findViewById(R.id.tv_prx_number)).getText().toString());
        assertEquals("Germany", ((TextView) forget.findViewById(R.id.tv_country)).getText().toString());
    }
}
