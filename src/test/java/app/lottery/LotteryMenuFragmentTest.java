/*
 * Opens the menu tab of a fresh MainActivity and checks what its buttons start. The email button
 * must start a chooser wrapping a send intent with a fixed recipient, subject and text, or show a
 * toast when no app can take it. The link buttons must start view intents, and the message view
 * must scroll.
 */
package app.lottery;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.method.ScrollingMovementMethod;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LotteryMenuFragmentTest {
    private MainActivity activity;

    @Before
    public void showMenu() {
        activity = LotteryFragmentTest.start();
        activity.findViewById(R.id.tab_menu).performClick();
        LotteryFragmentTest.idle();
    }

    private Intent click(int button) {
        activity.findViewById(button).performClick();
        // Returns the next activity start that Robolectric recorded after the click, or null if
        // there was none.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void emailButtonOffersAnEmailToTheDevelopers() {
        Intent chooser = click(R.id.email);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Send email with", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, email.getAction());
        assertArrayEquals(new String[] {"devteam@mail.example"}, email.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("Lottery Numbers", email.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Hello,\n\n", email.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void withNoEmailAppTheButtonSaysSo() {
        // With activity checking on, starting an intent that no activity resolves fails, and the
        // email button must turn that failure into the toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        click(R.id.email);
        assertEquals("No email app is installed.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void linkButtonsOpenTheirAddresses() {
        // The two arrays pair up by index, so their orders must match.
        int[] buttons = {R.id.blog, R.id.follow, R.id.link_one, R.id.link_two, R.id.link_three};
        String[] addresses = {"http://devteam.example", "https://twitter.com/intent/follow?screen_name=devteam",
            "https://lottery.example/results", "https://lottery.example/odds", "https://lottery.example/stores"};
        for (int i = 0; i < buttons.length; i++) {
            Intent view = click(buttons[i]);
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals(addresses[i], view.getDataString());
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // measures the text as drawn
    public void longMessageScrolls() {
        TextView message = activity.findViewById(R.id.message);
        assertTrue(message.getMovementMethod() instanceof ScrollingMovementMethod);
        // canScrollVertically(1) is true only when text reaches below the visible area, which
        // depends on the text being measured as drawn.
        assertTrue(message.canScrollVertically(1));
    }
}
