/*
 * Lets the user pick one of three identity values shown as check icons: 0 shows secretIcon, 1
 * shows maleIcon, and any other value shows femaleIcon. The stored value from getShenfen seeds
 * genderValue, and the three row listeners change it through selectGender. The title's save button
 * is wired to GenderSaveClickListener, asyncCallback holds a SetGenderTask, and message 2 closes
 * the screen once no user is stored.
 */
package com.example.examda.module.own.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.example.examda.view.dialog.LoadingDialog;
import com.bravoza.library.methods.networking.MessageHandler;
import com.bravoza.library.methods.util.ToastUtil;

public class O11_SetGenderActivity extends BaseActivity
{
  TextView titleView;
  TextView hintView;
  ImageView maleIcon;
  ImageView femaleIcon;
  ImageView secretIcon;
  /**
   * Current selection, written by loadGender and by every updateGenderIcons call.
   */
  int genderValue;
  LoadingDialog progressDialog;
  MessageHandler asyncCallback = new SetGenderTask(this);

  /**
   * Leaves exactly one icon visible; for example, 2 or any value besides 0 and 1 shows femaleIcon.
   * INVISIBLE keeps the hidden icons' layout space, so the rows do not shift.
   */
  void updateGenderIcons(int gender)
  {
    this.genderValue = gender;
    if (this.genderValue == 0)
    {
      this.maleIcon.setVisibility(View.INVISIBLE);
      this.femaleIcon.setVisibility(View.INVISIBLE);
      this.secretIcon.setVisibility(View.VISIBLE);
    }
    else if (this.genderValue == 1)
    {
      this.maleIcon.setVisibility(View.VISIBLE);
      this.femaleIcon.setVisibility(View.INVISIBLE);
      this.secretIcon.setVisibility(View.INVISIBLE);
    }
    else
    {
      this.maleIcon.setVisibility(View.INVISIBLE);
      this.femaleIcon.setVisibility(View.VISIBLE);
      this.secretIcon.setVisibility(View.INVISIBLE);
    }
  }

  // lets the gender row listeners update the selection
  static void selectGender(O11_SetGenderActivity activity, int gender)
  {
    activity.updateGenderIcons(gender);
  }

  private void loadGender()
  {
    // Seeds the selection from the stored user, so a user with value 1 opens with maleIcon
    // showing.
    this.genderValue = this.dataManager.getUser(this.activity).getShenfen();
    updateGenderIcons(this.genderValue);
  }

  private void bindViews()
  {
    this.titleView = ((TextView)findViewById(R.id.TITLE_TV));
    this.hintView = ((TextView)findViewById(R.id.HINT_TV));
    this.maleIcon = ((ImageView)findViewById(R.id.IMG_MAIL));
    this.femaleIcon = ((ImageView)findViewById(R.id.IMG_FEMAIL));
    this.secretIcon = ((ImageView)findViewById(R.id.IMG_SECREC));
    findViewById(R.id.LL_MAIL).setOnClickListener(new SetGenderMaleListener(this));
    findViewById(R.id.LL_FEMAIL).setOnClickListener(new SetGenderFemaleListener(this));
    findViewById(R.id.LL_SECREC).setOnClickListener(new SetGenderUnspecifiedListener(this));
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
    setContentView(R.layout.activity_my_sex);
    showTitleText(getString(R.string.setting_perfect_info_sex), Integer.valueOf(R.color.white_222222), Integer.valueOf(R.color.transparent));
    enableGesture(Integer.valueOf(R.drawable.take_pic_back_btn));
    setRightTextButton(new GenderSaveClickListener(this), getString(R.string.setting_perfect_info_save), Integer.valueOf(R.color.transparent));
    // bindViews must run before loadGender, because updateGenderIcons touches all three icons.
    bindViews();
    loadGender();
  }
}
