/*
 * Tests the family phone's stored-number screens. Each test signs in with a bound phone and drives
 * PhoneNumberSaveActivity, AddPhoneActivity and ContactEditActivity by taps. It then reads the
 * server's contact list through MachineApi to confirm what was saved. The list screen stays open
 * under the add and edit screens, so its list view is checked afterwards to show it refreshed.
 * setUp calls grant before each test.
 */
package com.melnelia.kinshipmachine.ui.mine;

import static com.melnelia.kinshipmachine.TestSupport.*;
import static com.melnelia.kinshipmachine.ui.mine.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.library.http.Http;
import com.melnelia.kinshipmachine.R;
import com.melnelia.kinshipmachine.TestSupport;
import com.melnelia.kinshipmachine.api.MachineApi;
import com.melnelia.kinshipmachine.dto.ContactListDto;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The family phone's stored numbers: PhoneNumberSave, AddPhone, ContactEdit. */
@RunWith(RobolectricTestRunner.class)
public class ContactsTest {

    @Before
    public void setUp() {
        grant();
    }

    /**
     * Reads the contacts straight from the server, independent of any screen.
     */
    private static List<ContactListDto.ContactListBean> contacts() {
        return TestSupport.call(Http.http.createApi(MachineApi.class).getContactList()).getContactList();
    }

    @Test
    public void aContactWithARecordedNameIsSavedAndListed() throws Exception {
        TestSupport.signInWithPhone("13700000101", "M1-CONTACT-1");
        PhoneNumberSaveActivity list = open(PhoneNumberSaveActivity.class);
        tap(list, R.id.btn_add);
        AddPhoneActivity add = next(list, AddPhoneActivity.class);
        ((EditText) add.findViewById(R.id.et_phone)).setText("13911112222");
        tap(add, R.id.ll_record_name);
        // recorded is given the screen's recorder field by name and 3200. The saved duration of 3
        // shows that value comes back as whole seconds.
        recorded(add, "mAudioRecoderUtils", 3200);
        // Releasing the record button ends the recording. The dialog's save button then keeps it
        // for the contact.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_record)
                .dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_save));
        tap(add, R.id.btn_add);

        assertTrue(add.isFinishing());
        ContactListDto.ContactListBean saved = contacts().get(0);
        assertEquals("13911112222", saved.getPhone());
        assertEquals(3, saved.getDuration());
        // The raw field holds the uploaded recording's location, hence the http prefix check.
        assertTrue(saved.getRaw().startsWith("http"));
        ListView rows = list.findViewById(R.id.bottom_list_view);
        // The list screen, still open, has refreshed to one row.
        assertEquals(1, rows.getAdapter().getCount());
    }

    @Test
    public void aContactIsEditedThenDeleted() {
        TestSupport.signInWithPhone("13700000102", "M1-CONTACT-2");
        PhoneNumberSaveActivity list = open(PhoneNumberSaveActivity.class);
        tap(list, R.id.btn_add);
        AddPhoneActivity add = next(list, AddPhoneActivity.class);
        ((EditText) add.findViewById(R.id.et_phone)).setText("13911113333");
        ((EditText) add.findViewById(R.id.et_name)).setText("Grandson");
        tap(add, R.id.btn_add);
        ListView rows = list.findViewById(R.id.bottom_list_view);
        // Tapping the row opens the edit screen, which is filled in with the stored name.
        tap(row(rows, 0));
        ContactEditActivity edit = next(list, ContactEditActivity.class);
        assertEquals("Grandson", ((TextView) edit.findViewById(R.id.et_name)).getText().toString());
        ((EditText) edit.findViewById(R.id.et_name)).setText("Tom");
        tap(edit, R.id.btn_confirm);
        assertEquals("Tom", contacts().get(0).getName());

        // The same row reopened leads to the delete button, which must empty both the server's
        // list and the adapter.
        tap(row(rows, 0));
        edit = next(list, ContactEditActivity.class);
        tap(edit, R.id.btn_delete);
        assertTrue(contacts().isEmpty());
        assertEquals(0, rows.getAdapter().getCount());
    }

    @Test
    public void aContactWithoutANumberIsRefused() {
        TestSupport.signInWithPhone("13700000103", "M1-CONTACT-3");
        AddPhoneActivity add = open(AddPhoneActivity.class);
        ((EditText) add.findViewById(R.id.et_name)).setText("Tom");
        // With a name but no number, the add is refused by a toast. The screen stays open and
        // nothing reaches the server.
        tap(add, R.id.btn_add);
        assertEquals(add.getString(R.string.please_input_phone_number), ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
        assertTrue(contacts().isEmpty());
    }
}
