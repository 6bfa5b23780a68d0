/*
 * Lets the user edit the nickname. The input is seeded with the stored nickname and the cursor is
 * placed at its end. NicknameTextWatcher follows typing, and the title's save button goes to
 * NicknameSaveClickListener. asyncCallback holds a ChangeNicknameTask for this screen's requests,
 * and message 2 closes the screen with a toast once no user is stored.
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

public class O10_ChangeNicknameActivity extends BaseActivity
{
  EditText nicknameEditText;
  LoadingDialog progressDialog;
  /**
   * Handler passed to networkTask for the nickname requests started from this screen.
   */
  MessageHandler asyncCallback = new ChangeNicknameTask(this);

  private void initNicknameInput()
  {
    this.nicknameEditText = ((EditText)findViewById(R.id.SETTING_INPUT_MYNICKNAME));
    this.nicknameEditText.setText(this.dataManager.getUser(this.activity).getNickName());
    // Selection at length puts the cursor after the last character, for example 5 for a
    // five-letter name.
    this.nicknameEditText.setSelection(this.nicknameEditText.length());
    this.nicknameEditText.addTextChangedListener(new NicknameTextWatcher(this));
  }

  @Override
  protected void onMessage(Context context, int what)
  {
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
    setContentView(R.layout.activity_my_nickname);
    showTitleText(getString(R.string.setting_change_nickname), Integer.valueOf(R.color.white_222222), Integer.valueOf(R.color.transparent));
    enableGesture(Integer.valueOf(R.drawable.take_pic_back_btn));
    setRightTextButton(new NicknameSaveClickListener(this), getString(R.string.setting_perfect_info_save), Integer.valueOf(R.color.transparent));
    // Runs after setContentView so that findViewById finds the input.
    initNicknameInput();
  }
}
