/*
 * Exercises the plan list reached from the Mine tab: adding plans with and without a picture,
 * opening and deleting one, and opening plans after a delete. Each test starts from a fresh
 * MainActivity and keeps the PlanActivity controller, pausing it before another screen starts and
 * resuming it after that screen finishes, which reruns onResume and reloads the list. stored reads
 * the saved list straight from SPUtils to check what the screens wrote.
 */
package com.tk.exchangerate;

import static com.tk.exchangerate.Screens.follow;
import static com.tk.exchangerate.Screens.item;
import static com.tk.exchangerate.Screens.tap;
import static com.tk.exchangerate.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.tk.exchangerate.activity.AddActivity;
import com.tk.exchangerate.activity.DetailActivity;
import com.tk.exchangerate.activity.MainActivity;
import com.tk.exchangerate.activity.PlanActivity;
import com.tk.exchangerate.utils.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class PlanTest {

    /**
     * The controller is kept instead of the activity so pause and resume can drive the list's
     * lifecycle by hand.
     */
    private ActivityController<? extends Activity> plans;

    @Before
    public void openPlansFromMine() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main, R.id.llBookStorePageTab);
        tap(main, R.id.plan);
        plans = follow(main);
        assertTrue(plans.get() instanceof PlanActivity);
    }

    /**
     * Uses the same key and type as PlanActivity, so it sees exactly what the list loads.
     */
    private List<PlanBean> stored() {
        return SPUtils.getDataList(plans.get(), "plan", new TypeToken<List<PlanBean>>() {
        }.getType());
    }

    /**
     * Opens AddActivity from the list, as the add button does.
     */
    private Activity openAdd() throws Exception {
        // Pausing first makes the later resume match a real return to the list.
        plans.pause();
        tap(plans.get(), R.id.add);
        Activity add = follow(plans.get()).get();
        assertTrue(add instanceof AddActivity);
        return add;
    }

    private void save(Activity add, String content) {
        ((EditText) add.findViewById(R.id.edit)).setText(content);
        tap(add, R.id.save);
        assertTrue(add.isFinishing());
        // Resuming reloads the list from preferences, so the saved plan appears.
        plans.resume();
    }

    /**
     * Picks a picture through the add screen's picker and answers it with a file's Uri.
     */
    private File pickPicture(Activity add) throws Exception {
        // The picked picture is a real file in the add screen's cache dir; its three bytes are not
        // checked by any assertion.
        File picture = new File(add.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(new byte[]{1, 2, 3});
        }
        tap(add, R.id.addRl);
        // The picker must be started for a result as a get-content request for any image type.
        ShadowActivity.IntentForResult pick = shadowOf(add).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        assertEquals("image/*", pick.intent.getType());
        // Delivers RESULT_OK with the file's Uri as data to the add screen, as a picker would on
        // return.
        shadowOf(add).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(picture)));
        return picture;
    }

    /**
     * Opens the plan at position from the list, as a tap on it does.
     */
    private Activity openDetail(int position) throws Exception {
        plans.pause();
        // Clicking the laid-out row fires the list's item click, which starts DetailActivity with
        // that plan's index.
        item(plans.get(), position).performClick();
        Activity detail = follow(plans.get()).get();
        assertTrue(detail instanceof DetailActivity);
        return detail;
    }

    @Test
    public void addTwoPlansTheSecondWithAPicture() throws Exception {
        // Before any save the list is empty, so nodata is shown.
        assertTrue(plans.get().findViewById(R.id.nodata).isShown());

        Activity add = openAdd();
        // Saving with an empty text shows a prompt toast, keeps the screen open and stores
        // nothing.
        tap(add, R.id.save);
        assertEquals("請輸入你的理財計劃", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
        assertTrue(stored().isEmpty());
        save(add, "存錢");

        add = openAdd();
        File picture = pickPicture(add);
        assertTrue(add.findViewById(R.id.img).isShown());
        save(add, "買基金");

        // The expected time is today as yyyy-MM-dd in GMT+08, so this passes only when the add
        // screen records the date in that form and zone.
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        day.setTimeZone(TimeZone.getTimeZone("GMT+08"));
        String today = day.format(new Date());
        assertFalse(plans.get().findViewById(R.id.nodata).isShown());
        assertEquals("存錢", text(item(plans.get(), 0), R.id.content));
        assertEquals("買基金", text(item(plans.get(), 1), R.id.content));
        assertEquals(today, text(item(plans.get(), 1), R.id.time));
        List<PlanBean> stored = stored();
        // A plan saved without a picture stores an empty path, not null; the second keeps the
        // picked file's path.
        assertEquals("", stored.get(0).getImgPath());
        assertEquals(picture.getPath(), stored.get(1).getImgPath());
        assertEquals(1, stored.get(1).getIndex());
    }

    @Test
    public void openTheSecondPlanThenDeleteIt() throws Exception {
        save(openAdd(), "存錢");
        Activity add = openAdd();
        pickPicture(add);
        save(add, "買基金");

        Activity detail = openDetail(0);
        // A plan with no picture opens with its image view hidden.
        assertFalse(detail.findViewById(R.id.img).isShown());
        tap(detail, R.id.back);
        // Back finished the detail screen, so resuming reloads the list before the next open.
        plans.resume();

        detail = openDetail(1);
        View screen = detail.getWindow().getDecorView();
        assertEquals("買基金", text(screen, R.id.content));
        // The detail screen shows the time string exactly as stored.
        assertEquals(stored().get(1).getTime(), text(screen, R.id.time));
        assertTrue(detail.findViewById(R.id.img).isShown());

        tap(detail, R.id.delete);
        assertTrue(detail.isFinishing());
        plans.resume();
        RecyclerView recycler = plans.get().findViewById(R.id.recycler);
        // After the delete and the reload only the first plan remains, now at position 0.
        assertEquals(1, recycler.getAdapter().getItemCount());
        assertEquals("存錢", text(item(plans.get(), 0), R.id.content));
    }

    /**
     * Deleting the first of two plans and then adding a third shifts positions; each row must
     * still open its own plan, which relies on the index the list sends.
     */
    @Test
    public void aPlanAddedAfterADeleteOpensAsItself() throws Exception {
        save(openAdd(), "存錢");
        save(openAdd(), "買基金");
        Activity detail = openDetail(0);
        tap(detail, R.id.delete);
        plans.resume();
        save(openAdd(), "買保險");

        String[] shown = {"買基金", "買保險"};
        // Opens each remaining row in turn, checking its text, going back and reloading the list
        // before the next row.
        for (int position = 0; position < shown.length; position++) {
            detail = openDetail(position);
            assertEquals(shown[position], text(detail.getWindow().getDecorView(), R.id.content));
            tap(detail, R.id.back);
            plans.resume();
        }
    }
}
