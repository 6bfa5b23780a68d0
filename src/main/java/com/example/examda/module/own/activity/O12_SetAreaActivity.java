/*
 * Lets the user edit the area text. The input is filled with the stored location, the cursor is
 * put at its end, and the save button is bound to AreaSaveClickListener. asyncCallback holds a
 * SetAreaTask for this screen's requests, and message 2 closes the screen with a toast once no
 * user is stored.
 */
package com.example.examda.module.own.activity;

import android.content.Context;
import android.os.Bundle;
import android.widget.EditText;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.example.examda.view.dialog.LoadingDialog;
import com.bravoza.library.methods.networking.MessageHandler;
import com.bravoza.library.methods.util.ToastUtil;

public class O12_SetAreaActivity extends BaseActivity
{
  EditText areaEditText;
  LoadingDialog progressDialog;
  MessageHandler asyncCallback = new SetAreaTask(this);

  @Override
  protected void onMessage(Context context, int what)
  {
    // Message 2 is the same user check the other profile screens run.
    switch (what)
    {
    case 2:
      if (this.dataManager.isUserMissing(this.activity))
      {
        ToastUtil.show(this.activity, 2131099915);
        finish();
      }
      break;
    default:
      break;
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_my_area);
    showTitleText(getString(R.string.setting_perfect_info_area), Integer.valueOf(R.color.white_222222), Integer.valueOf(R.color.transparent));
    enableGesture(Integer.valueOf(R.drawable.take_pic_back_btn));
    this.areaEditText = ((EditText)findViewById(R.id.SETTING_INPUT_MYAREA));
    // The input is seeded from the stored user's location when the screen opens.
    this.areaEditText.setText(this.dataManager.getUser(this.activity).getLocation());
    // Selection at length puts the cursor after the last character.
    this.areaEditText.setSelection(this.areaEditText.length());
    setRightTextButton(new AreaSaveClickListener(this), getString(R.string.setting_perfect_info_save), Integer.valueOf(R.color.transparent));
  }
}
