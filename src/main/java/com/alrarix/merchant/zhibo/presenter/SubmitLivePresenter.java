/*
 * Keeps one SubmitLiveBean as the only list element and the target of every edit, and turns the
 * adapter's typed clicks into pickers: type 0 offers gallery or camera, types 1 and 2 chain a date
 * picker into a time picker for the start or end time. Each choice is written into that bean, and
 * row 0 is then refreshed with the bean as payload. init must run before any click, because the
 * dialogs, the intents and refreshTop all use the activity and adapter it sets.
 */
package com.alrarix.merchant.zhibo.presenter;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.DatePicker;
import android.widget.TimePicker;

import com.alrarix.merchant.Hbase.CallBackListener;
import com.alrarix.merchant.R;
import com.alrarix.merchant.util.Uri2FilePath;
import com.alrarix.merchant.zhibo.activity.SubmitLiveActivity;
import com.alrarix.merchant.zhibo.adapter.SubmitLiveAdapter;
import com.alrarix.merchant.zhibo.callback.ClickItemTypeLisenter;
import com.alrarix.merchant.zhibo.modle.SubmitLiveBean;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Holds the submit-live form (element 0 of the list, a SubmitLiveBean) and answers the list's
 * clicks: the picture comes from the gallery or the camera (the result returns through
 * SubmitLiveActivity.onActivityResult to uriToPath), the start and end times from a date picker
 * followed by a time picker.
 */
public class SubmitLivePresenter implements ClickItemTypeLisenter {
    private CallBackListener listener;
    private Activity activity;
    private List datas;
    /**
     * The single form object; it is also element 0 of datas, so edits made to it reach the
     * adapter's row without replacing the list item.
     */
    private SubmitLiveBean bean;
    private SubmitLiveAdapter adapter;
    /**
     * Name of the file, under the external storage root, that the camera was asked to write.
     */
    private String cameraPath;

    public SubmitLivePresenter(CallBackListener listener) {
        this.listener = listener;
        bean = new SubmitLiveBean();
        datas = new ArrayList();
        // The form sits at position 0, which refreshTop relies on when it notifies item 0.
        datas.add(bean);
    }

    /**
     * Must run before any click: it sets activity, which every dialog and intent needs, and
     * adapter, which refreshTop notifies; without it those calls meet null fields.
     */
    public void init(Activity activity, RecyclerView recyclerView) {
        this.activity = activity;
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // The presenter passes itself as the click listener, so the adapter's rows report back
        // through onclickItem.
        adapter = new SubmitLiveAdapter(datas, this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onclickItem(int type, int position) {
        // 0 is the picture, 1 the start time and 2 the end time; any other type is ignored, and
        // position is never used.
        switch (type) {
            case 0:
                choosePicture();
                break;
            case 1:
                chooseTime(true);
                break;
            case 2:
                chooseTime(false);
                break;
        }
    }

    private void choosePicture() {
        String[] items = {activity.getString(R.string.zhibo_picture_from_gallery),
                activity.getString(R.string.zhibo_picture_from_camera)};
        new AlertDialog.Builder(activity)
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which is the index into items, so 0 is the gallery entry and 1, the only
                        // other one, the camera.
                        if (which == 0) {
                            startAlbum();
                        } else {
                            startCamera();
                        }
                    }
                })
                .show();
    }

    private void startAlbum() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        activity.startActivityForResult(intent, SubmitLiveActivity.PHOTO_REQUEST_GALLERY);
    }

    private void startCamera() {
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The quotes keep IMG literal, so the name is IMG_ followed by the date and the time to
        // the second, then .jpg; two shots taken in the same second get the same name.
        cameraPath = new SimpleDateFormat("'IMG'_yyyyMMdd_HHmmss", Locale.CHINA)
                .format(new Date(System.currentTimeMillis())) + ".jpg";
        // The camera writes the full picture to this file, but cameraPath keeps only its name, so
        // the file lies under getExternalStorageDirectory.
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                Uri.fromFile(new File(Environment.getExternalStorageDirectory(), cameraPath)));
        activity.startActivityForResult(cameraIntent, SubmitLiveActivity.PHOTO_REQUEST_CAMERA);
    }

    /**
     * Null until startCamera has run at least once; afterwards it holds the name from the latest
     * camera start.
     */
    public String getCameraPath() {
        return cameraPath;
    }

    /**
     * Keeps the picked picture's file path in the form and shows it.
     */
    public void uriToPath(Uri uri) {
        // Uri2FilePath resolves the returned uri to a file path, and that path replaces any
        // earlier picture in the form.
        bean.setLocalPicPath(Uri2FilePath.getImageAbsolutePath(activity, uri));
        refreshTop();
    }

    private void chooseTime(final boolean isStart) {
        final Calendar calendar = Calendar.getInstance();
        // A stored time of 0 means not set yet, and then the pickers open at the current moment;
        // otherwise they open at the stored value.
        long time = isStart ? bean.getStartTime() : bean.getEndTime();
        if (time != 0) {
            calendar.setTimeInMillis(time);
        }
        new DatePickerDialog(activity, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // Only the date changes here; the same calendar is shared with the time picker,
                // whose defaults are read from it right after.
                calendar.set(year, month, dayOfMonth);
                // The time picker opens only once a date is set; cancelling either dialog leaves
                // the bean unchanged.
                new TimePickerDialog(activity, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                        calendar.set(Calendar.MINUTE, minute);
                        // Seconds and milliseconds are zeroed so the stored value is a whole
                        // minute: picking 15:30 stores that date at 15:30:00.000.
                        calendar.set(Calendar.SECOND, 0);
                        calendar.set(Calendar.MILLISECOND, 0);
                        if (isStart) {
                            bean.setStartTime(calendar.getTimeInMillis());
                        } else {
                            bean.setEndTime(calendar.getTimeInMillis());
                        }
                        refreshTop();
                    }
                }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true).show();
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    /**
     * Relies on the form being at position 0 and on init having set adapter.
     */
    private void refreshTop() {
        // With a payload the top row is rebound in its own holder, so the typed title stays.
        adapter.notifyItemChanged(0, bean);
    }
}
