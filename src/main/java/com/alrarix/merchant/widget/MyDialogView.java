/*
 * A confirmation popup shown over a fragment's activity. The constructor inflates the layout,
 * wraps it in a focusable PopupWindow and connects the cancel and confirm labels to optional
 * listener callbacks. Callers set the texts and listeners, then call show. The activity window is
 * faded at construction, and dismiss restores it.
 */
package com.alrarix.merchant.widget;

import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alrarix.merchant.R;

public class MyDialogView {
        private Fragment fragment;
        private String title;
        private String confirm;
        private String cancel;
        private TextView mConfirmTv;
        private TextView mCancelTv;
        private TextView mTitleTv;
        private PopupWindow popupWindow;
        private OnCancelButtonClick onCancelButtonClick;
        private OnConfirmButtonClick onConfirmButtonClick;
        private View customView;


    /**
     * The fragment must already be attached to an activity, because init reads that activity's
     * window straight away. The fade therefore starts here, before show is called.
     */
    public  MyDialogView(Fragment fragment){
        this.fragment=fragment;
        init();
    }

    /**
     * The setters write directly into the inflated views, which exist as soon as the constructor
     * returns.
     */
    public void setTitle(String title){
        mTitleTv.setText(title);
    }
    public void setConfirm(String confirm){
        mConfirmTv.setText(confirm);
    }

    public void setCancel(String cancel){
        mCancelTv.setText(cancel);
    }

    private void init(){
         // The layout is inflated with no parent, so the popup is the view's only container.
         customView = fragment.getLayoutInflater().inflate(R.layout.fragment_information_exit_popuwindow, null, false);
         popupWindow = new PopupWindow(customView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        final WindowManager.LayoutParams lp =  fragment.getActivity().getWindow().getAttributes();
        // Sets the whole activity window to 40% opacity while the popup is in use; dismiss sets it
        // back to 1.
        lp.alpha = 0.4f;  //0.0-1.0
        fragment.getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        fragment.getActivity().getWindow().setAttributes(lp);
        // A transparent background, together with the focusable and outside-touchable flags, lets
        // a tap outside the popup or the back key close it.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener(){
            @Override
            public void onDismiss(){
               // Every dismissal, including outside taps, goes through dismiss so the window
               // opacity is restored.
               dismiss();
            }
        });
        mTitleTv=(TextView)customView.findViewById(R.id.fragment_information_exit_title_tv);


        mCancelTv=(TextView)customView.findViewById(R.id.fragment_information_exit_cancle_tv);
        // A click only notifies the listener and does not close the popup; the listener must call
        // dismiss if closing is wanted.
        mCancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCancelButtonClick != null)
                {
                    onCancelButtonClick.onCancel();
                }
            }
        });

        mConfirmTv=(TextView)customView.findViewById(R.id.fragment_information_exit_confirm_tv);
        mConfirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onConfirmButtonClick != null)
                {
                    onConfirmButtonClick.onConfirm();
                }
            }
        });
    }

    public void show(){
        // Gravity.CENTER with zero offsets places the popup in the middle of the screen.
        popupWindow.showAtLocation(customView, Gravity.CENTER, 0, 0);
    }
   public void  dismiss(){
       final WindowManager.LayoutParams lp = fragment.getActivity().getWindow().getAttributes();
       lp.alpha = 1f;  //0.0-1.0
       fragment.getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
       fragment.getActivity().getWindow().setAttributes(lp);
        popupWindow.dismiss();
    }

    public void setOnCancelButtonClick(OnCancelButtonClick onCancelButtonClick)
    {
        this.onCancelButtonClick = onCancelButtonClick;
    }

    public void setOnConfirmButtonClick(OnConfirmButtonClick onConfirmButtonClick)
    {
        this.onConfirmButtonClick = onConfirmButtonClick;
    }

    public interface OnCancelButtonClick
    {
        void onCancel();
    }

    public interface OnConfirmButtonClick
    {
        void onConfirm();
    }
}
