/*
 * Shows the picture at the intent's uri in a ClipImageLayout for cropping, with the proportion
 * taken from the aspectY and aspectX extras. The confirm button goes to CropConfirmListener. If
 * the bitmap cannot be loaded, the screen finishes and asks for garbage collection.
 */
package com.example.examda.module.own.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.bravoza.library.view.clippic.ClipImageLayout;

public class O13_CutPictureActivity extends BaseActivity
{
  ClipImageLayout clipLayout;

  private void loadPictureBitmap()
  {
    try
    {
      Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), getIntent().getData());
      this.clipLayout.setImageBitmap(bitmap);
    }
    catch (Exception e)
    {
      // Any load failure, such as an unreadable uri, closes the screen before the collector and
      // finalizers are run.
      finish();
      System.gc();
      System.runFinalization();
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_my_info_cut);
    showTitleText(getString(R.string.setting_clip_pic), Integer.valueOf(R.color.white_222222), Integer.valueOf(R.color.transparent));
    enableGesture(Integer.valueOf(R.drawable.take_pic_back_btn));
    // Gesture handling is switched off after enableGesture has set its drawable.
    setGestureEnabled(false);
    this.clipLayout = ((ClipImageLayout)findViewById(R.id.clipImageLayout));
    // The arguments go aspectY first, then aspectX; O09 passes 1 and 1, which gives a square.
    this.clipLayout.setProportion(getIntent().getExtras().getInt("aspectY"), getIntent().getExtras().getInt("aspectX"));
    findViewById(R.id.SETTING_SURE_CUT).setOnClickListener(new CropConfirmListener(this));
    loadPictureBitmap();
  }
}
