/*
 * Builds and shows a choice dialog from the q11_examload layout with a title, a message and two
 * labelled options. Each option is wired with its own listener through DismissClickListener, and
 * the close icon is wired with null. The shown dialog is returned so the caller can dismiss it
 * early.
 */
package com.example.examda.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.example.examda.R;

public class DialogUtil {

    /**
     * 选择对话框：标题、内容和左右两个选项，建好即显示。 Each option closes the dialog and then runs
     * its listener; the close icon only closes it.
     */
    public static Dialog showChoiceDialog(Context context, String title, String message,
                                          String leftText, String rightText,
                                          View.OnClickListener leftListener,
                                          View.OnClickListener rightListener) {
        // Inflating with a null parent drops the root element's layout_ attributes, and
        // setContentView then sizes the view.
        View view = LayoutInflater.from(context).inflate(R.layout.q11_examload, null);
        Dialog dialog = new Dialog(context, R.style.CommDialogStyle);
        dialog.setContentView(view);
        ((TextView) view.findViewById(R.id.q11_dialog_title)).setText(title);
        ((TextView) view.findViewById(R.id.q11_dialog_tv)).setText(message);
        TextView leftButton = (TextView) view.findViewById(R.id.q11_dialog_but_l);
        leftButton.setText(leftText);
        leftButton.setOnClickListener(new DismissClickListener(dialog, leftListener));
        TextView rightButton = (TextView) view.findViewById(R.id.q11_dialog_but_r);
        rightButton.setText(rightText);
        rightButton.setOnClickListener(new DismissClickListener(dialog, rightListener));
        view.findViewById(R.id.q11_image_btn_off).setOnClickListener(
                new DismissClickListener(dialog, null));
        // Nothing here changes outside-touch cancelling, so that follows the dialog's default for
        // its style.
        dialog.show();
        return dialog;
    }
}
