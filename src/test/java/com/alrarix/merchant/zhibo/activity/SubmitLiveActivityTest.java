/*
 * Drives SubmitLiveActivity under Robolectric and reads its presenter's SubmitLiveBean by
 * reflection, to check that the form writes the picked picture, the title and the start and end
 * times into it. Helpers click a view and then act on the newest dialog. That dialog is either a
 * source list whose item starts an activity for a result, or a date dialog followed by a time
 * dialog. Results go back through the shadow activity, and the main looper is idled so that posted
 * work runs before the asserts.
 */
package com.alrarix.merchant.zhibo.activity;

import static com.alrarix.merchant.Views.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.ListView;

import com.alrarix.merchant.MediaStoreStandIn;
import com.alrarix.merchant.Pictures;
import com.alrarix.merchant.R;
import com.alrarix.merchant.zhibo.modle.SubmitLiveBean;
import com.alrarix.merchant.zhibo.presenter.SubmitLivePresenter;
import com.bumptech.glide.request.Request;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class SubmitLiveActivityTest {

    /**
     * getDeclaredField finds only fields declared on type itself, not inherited ones;
     * setAccessible lets private fields be read.
     */
    private static Object field(Object owner, Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    private static SubmitLivePresenter presenter(SubmitLiveActivity activity) throws Exception {
        // The presenter field is declared on the activity's direct superclass, so the lookup must
        // be made there; asking SubmitLiveActivity itself would throw NoSuchFieldException.
        return (SubmitLivePresenter) field(activity, activity.getClass().getSuperclass(), "presenter");
    }

    private static SubmitLiveBean bean(SubmitLiveActivity activity) throws Exception {
        return (SubmitLiveBean) field(presenter(activity), SubmitLivePresenter.class, "bean");
    }

    /** Taps VIEW_ID, picks ITEM in the source dialog and returns the intent started for a result. */
    private static Intent pickSource(SubmitLiveActivity activity, int viewId, int item) {
        activity.findViewById(viewId).performClick();
        ListView items = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Position 0 starts an ACTION_PICK intent, as the first test asserts; the camera test uses
        // position 1.
        items.performItemClick(null, item, item);
        return shadowOf(activity).getNextStartedActivityForResult().intent;
    }

    private static void chooseTime(SubmitLiveActivity activity, int buttonId, int day, int hour) {
        activity.findViewById(buttonId).performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so month 4 appears as 05 in the text checked later.
        date.updateDate(2024, 4, day);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the date dialog's confirm run, so the time dialog it opens is the latest
        // dialog read next.
        shadowOf(Looper.getMainLooper()).idle();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(hour, 30);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void formTakesPictureTitleAndTimes() throws Exception {
        SubmitLiveActivity activity = Robolectric.buildActivity(SubmitLiveActivity.class).setup().get();
        SubmitLiveBean bean = bean(activity);

        Intent pick = pickSource(activity, R.id.pic_iv, 0);
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File file = Pictures.write(new File(activity.getCacheDir(), "live.png"), 8, 8, Color.TRANSPARENT);
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(file.getPath(), bean.getLocalPicPath());
        // Glide's request for the picked file targets the picture view (it decodes off the main thread).
        assertTrue(activity.findViewById(R.id.pic_iv).getTag() instanceof Request);

        ((EditText) activity.findViewById(R.id.title_edit)).setText("春季新品");
        assertEquals("春季新品", bean.getLiveTitle());

        chooseTime(activity, R.id.start_time_btn_tv, 6, 20);
        chooseTime(activity, R.id.end_time_btn_tv, 7, 21);
        // Each text joins the chosen day and hour with the fixed 30 minutes, with month and day
        // zero-padded.
        assertEquals("2024-05-06 20:30", text(activity, R.id.start_time_tv));
        assertEquals("2024-05-07 21:30", text(activity, R.id.end_time_tv));
        assertEquals("春季新品", text(activity, R.id.title_edit));
    }

    @Test
    public void cameraPictureIsReadFromTheFileTheCameraWasGiven() throws Exception {
        MediaStoreStandIn.install();
        SubmitLiveActivity activity = Robolectric.buildActivity(SubmitLiveActivity.class).setup().get();
        Intent camera = pickSource(activity, R.id.update_pic_tv, 1);
        // The file is written at the presenter's camera path before RESULT_OK arrives with no data
        // intent, so the bean's path can only come from that camera path.
        File file = Pictures.write(new File(Environment.getExternalStorageDirectory(), presenter(activity).getCameraPath()), 8, 8, Color.TRANSPARENT);
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, null);
        assertEquals(file.getPath(), bean(activity).getLocalPicPath());
    }
}
