/*
 * Builds ConversationAdapter rows by hand, creating and binding one ViewHolder per position with a
 * plain FrameLayout as parent, so each row can be inspected directly. It checks the avatar's side
 * for a sent and a received voice message, the length label and the unread dot. It also checks
 * that clicks reach the onSpeakClick callback: onRight for sent, onLeft for received. The received
 * message is marked played before the callback sees it.
 */
package com.melnelia.kinshipmachine.ui.home.adapter;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.melnelia.kinshipmachine.dto.ConversationParentDto.ConversationDto;
import com.melnelia.kinshipmachine.dto.ConversationParentDto.ConversationDto.MessageType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ConversationAdapterTest {

    @Test
    public void sentGoRightReceivedLeftAndATappedReceivedVoiceTurnsPlayed() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The third argument is the voice length, shown with a trailing quote mark, as the "4\""
        // check on the received row shows.
        ConversationDto sent = new ConversationDto("http://host/v/1.amr", 102, "3", "2024-05-01 10:00", MessageType.Send);
        ConversationDto received = new ConversationDto("http://host/v/2.amr", 102, "4", "2024-05-01 10:01", MessageType.Receive);
        ConversationAdapter adapter = new ConversationAdapter(activity, asList(sent, received));
        List<String> log = new ArrayList<>();
        adapter.setSpeakClick(new ConversationAdapter.onSpeakClick() {
            @Override
            public void onLeft(String url, ImageView view, ConversationDto dto) {
                log.add("left " + url + " played " + dto.isPlayed());
            }

            @Override
            public void onRight(String url, ImageView view) {
                log.add("right " + url);
            }
        });
        FrameLayout parent = new FrameLayout(activity);
        ConversationAdapter.ViewHolder[] rows = new ConversationAdapter.ViewHolder[2];
        // getItemViewType picks a layout per message direction, so each holder must be created
        // with its own position's type before binding.
        for (int i = 0; i < 2; i++) {
            rows[i] = adapter.onCreateViewHolder(parent, adapter.getItemViewType(i));
            adapter.onBindViewHolder(rows[i], i);
        }
        LinearLayout line = (LinearLayout) rows[0].ivAvatar.getParent();
        // In the sent row the avatar is the last child of its line, putting it at the end. In the
        // received row it is the first child.
        assertEquals(line.getChildCount() - 1, line.indexOfChild(rows[0].ivAvatar));
        assertEquals(0, ((LinearLayout) rows[1].ivAvatar.getParent()).indexOfChild(rows[1].ivAvatar));
        assertEquals("4\"", rows[1].tvLength.getText().toString());
        assertEquals(View.VISIBLE, rows[1].vUnread.getVisibility());
        assertEquals(View.GONE, rows[0].vUnread.getVisibility());

        rows[0].llVoice.performClick();
        rows[1].llVoice.performClick();
        // The received entry reads played true, so the played mark is set before onLeft runs.
        assertEquals(asList("right http://host/v/1.amr", "left http://host/v/2.amr played true"), log);
        assertEquals(View.GONE, rows[1].vUnread.getVisibility());
        // The stored copy, still unplayed, is the same message, so the played mark replaces it.
        assertTrue(received.equals(new ConversationDto("http://host/v/2.amr", 102, "4", "2024-05-01 10:01", MessageType.Receive)));
    }
}
