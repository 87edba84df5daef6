/*
 * Shows a dialog with a custom title, a message and one confirm button as soon as it is
 * constructed. The constructor creates an AlertDialog, shows it, then swaps the window's content
 * for the custom_dialog layout and looks up the three views on that window. The setters write into
 * those views, so they only affect the layout installed here.
 */
package com.zensatro.capdplus.widget;

import android.app.AlertDialog;
import android.content.Context;
import com.zensatro.capdplus.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class CustomDialog {
    private AlertDialog dialog;

    TextView messageView;
    TextView titleView;

    Button confirmButton;


    public CustomDialog(Context context) {
        dialog = new AlertDialog.Builder(context).create();
        Window window = dialog.getWindow();
        // Transparent window background, so only the layout's own drawing shows.
        window.setBackgroundDrawable(context.getResources().getDrawable(R.color.Transparent));

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
        View mView = inflater.inflate(R.layout.custom_dialog, null);
        LinearLayout linearLayout = (LinearLayout) mView;

        dialog.setView(linearLayout);
        // The dialog is shown before setContentView so that its window is set up; the views are
        // then found on the window, not on mView.
        dialog.show();
        window.setContentView(R.layout.custom_dialog);

        titleView =(TextView)window.findViewById(R.id.title);

        messageView =(TextView)window.findViewById(R.id.message);

        confirmButton=(Button)window.findViewById(com.zensatro.capdplus.R.id.button_left);

    }

    public void dismiss() {
        dialog.dismiss();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public void setMessage(String message) {
        messageView.setText(message);
    }

    /**
     * The listener replaces any earlier one and does not dismiss the dialog itself, so call
     * dismiss() from it if the dialog should close.
     */
    public void setOnConfirmClickListener(View.OnClickListener listener) {
        confirmButton.setOnClickListener(listener);
    }

    public void setTitle(String text) {
        titleView.setText(text);
    }
}
