/*
 * Drives the Mine tab of MainActivity under Robolectric: each row starts its own screen, the clean
 * row only shows a toast, feedback needs text before it closes, and the two text screens show
 * their headings and close on back. openMine gives every test a fresh MainActivity with the Mine
 * tab already selected, and the Screens helpers tap, idle the looper and follow started intents.
 */
package com.tk.exchangerate;

import static com.tk.exchangerate.Screens.follow;
import static com.tk.exchangerate.Screens.tap;
import static com.tk.exchangerate.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import com.tk.exchangerate.activity.FeedbackActivity;
import com.tk.exchangerate.activity.MainActivity;
import com.tk.exchangerate.activity.PlanActivity;
import com.tk.exchangerate.activity.PrivacyActivity;
import com.tk.exchangerate.activity.UserPrivacyActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MineTest {

    private MainActivity main;

    @Before
    public void openMine() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main, R.id.llBookStorePageTab);
    }

    /**
     * tap idles the looper, then follow builds and sets up the activity the click started; each
     * call uses up the next started intent.
     */
    private Activity open(int row) throws Exception {
        tap(main, row);
        return follow(main).get();
    }

    @Test
    public void eachRowStartsItsScreenAndCleanShowsItsToast() throws Exception {
        // The four rows are opened in turn on the same main activity, each follow taking the
        // intent its own tap just started.
        assertTrue(open(R.id.plan) instanceof PlanActivity);
        assertTrue(open(R.id.feed) instanceof FeedbackActivity);
        assertTrue(open(R.id.privacy) instanceof PrivacyActivity);
        assertTrue(open(R.id.user_privacy) instanceof UserPrivacyActivity);

        tap(main, R.id.clean);
        assertEquals("清理缓存成功", ShadowToast.getTextOfLatestToast());
        // null here means clean started nothing, since follow already took the four earlier
        // intents.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void feedbackIsRefusedWhenEmptyAndTakenWithText() throws Exception {
        Activity feedback = open(R.id.feed);
        tap(feedback, R.id.commit);
        // An empty commit leaves the screen open, so isFinishing stays false.
        assertFalse(feedback.isFinishing());
        assertEquals("請輸入你的反饋", ShadowToast.getTextOfLatestToast());

        ((EditText) feedback.findViewById(R.id.edit)).setText("多些貨幣");
        tap(feedback, R.id.commit);
        assertEquals("感謝你的反饋", ShadowToast.getTextOfLatestToast());
        // A non-empty text makes commit thank the user and call finish.
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void privacyAndAgreementShowTheirTextsAndGoBack() throws Exception {
        Activity privacy = open(R.id.privacy);
        // Both text screens use the id privacy_txt, each in its own layout, so the same lookup
        // reads either one.
        assertTrue(text(privacy.getWindow().getDecorView(), R.id.privacy_txt).startsWith("隱私政策"));
        tap(privacy, R.id.back);
        assertTrue(privacy.isFinishing());

        Activity agreement = open(R.id.user_privacy);
        assertTrue(text(agreement.getWindow().getDecorView(), R.id.privacy_txt).startsWith("用戶協議"));
        tap(agreement, R.id.back);
        assertTrue(agreement.isFinishing());
    }
}
