/*
 * Shows the stored user's avatar, nickname, identity and area, and handles the results of the edit
 * screens it opens. Request 1 crops the photo at cameraFile and request 2 crops the returned uri;
 * both go to O13_CutPictureActivity and come back as request 3. The cropped bytes are written to
 * headPhoto.jpg and networkTask starts at interval 1. Nickname, identity and area edits return as
 * requests 4, 5 and 6; each starts interval 3 and updates the text at once. The screen closes
 * whenever no user is stored: at creation, on resume and on message 2.
 */
package com.example.examda.module.own.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.example.examda.view.dialog.LoadingDialog;
import com.example.examda.wxapi.ShareHelper;
import com.bravoza.library.handler.ImageLoader;
import com.bravoza.library.methods.networking.MessageHandler;
import com.bravoza.library.methods.util.ToastUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;

public class O09_PersonalCenterActivity extends BaseActivity {
  ImageView avatarView;
  TextView nicknameView;
  TextView sexView;
  TextView areaView;
  TextView scoreView;
  TextView infoView;
  TextView extraView;
  /**
   * Bitmap decoded from the cropped bytes in onActivityResult.
   */
  Bitmap avatarBitmap;
  /**
   * Set only when external storage is mounted at bind time; request 1 crops from it, so it stays
   * null otherwise.
   */
  File cameraFile;
  /**
   * File returned by ShareHelper after writing the cropped bytes; it stays unset when storage is
   * not mounted.
   */
  File avatarFile;
  String pendingPath;
  /**
   * Created when a crop result arrives, just before the upload step starts.
   */
  LoadingDialog progressDialog;
  /**
   * One callback serves every networkTask step this screen starts, intervals 1 and 3.
   */
  MessageHandler asyncCallback = new PersonalCenterTask(this);

  /**
   * Opens the crop screen with a 1 by 1 proportion and waits for request 3.
   */
  private void startCropPicture(Uri uri)
  {
    Intent intent = new Intent(this.activity, O13_CutPictureActivity.class);
    intent.setData(uri);
    intent.putExtra("aspectX", 1);
    intent.putExtra("aspectY", 1);
    startActivityForResult(intent, 3);
  }

  /**
   * Fills the views from the stored user, or finishes at once when none is stored.
   */
  private void loadUserInfo()
  {
    if (this.dataManager.isUserMissing(this.activity))
    {
      finish();
    }
    else
    {
      // ImageLoader receives the user's avatar and id, the /.233/233/USERIMAGE directory,
      // avatarView and the closeeyes drawable.
      ImageLoader.getImageLoader().loadImageCache2SD(this.dataManager.getUser(this.activity).getAvatar(), this.dataManager.getUser(this.activity).getUserId(), "/.233/233/USERIMAGE", this.avatarView, 8421509, Integer.valueOf(R.drawable.closeeyes));
      this.nicknameView.setText(this.dataManager.getUser(this.activity).getNickName());
      // getShenfen 0 shows sex_0, 1 shows sex_1, and any other value shows sex_2.
      if (this.dataManager.getUser(this.activity).getShenfen() == 0)
        this.sexView.setText(R.string.setting_perfect_info_sex_0);
      else if (this.dataManager.getUser(this.activity).getShenfen() == 1)
        this.sexView.setText(R.string.setting_perfect_info_sex_1);
      else
        this.sexView.setText(R.string.setting_perfect_info_sex_2);
      this.areaView.setText(this.dataManager.getUser(this.activity).getLocation().toString());
      this.scoreView.setText(this.dataManager.getUser(this.activity).getIntegral() + "");
    }
  }

  /**
   * Looks up the views, prepares cameraFile when storage is mounted, and wires the avatar,
   * nickname, identity and area rows to their listeners.
   */
  private void bindViews()
  {
    this.avatarView = ((ImageView)findViewById(R.id.MYINFO_AVATAR1));
    this.nicknameView = ((TextView)findViewById(R.id.MYINFO_NICKNAME1));
    this.sexView = ((TextView)findViewById(R.id.MYINFO_SEX1));
    this.areaView = ((TextView)findViewById(R.id.MYINFO_AREA1));
    this.scoreView = ((TextView)findViewById(R.id.SCORE1));
    this.infoView = ((TextView)findViewById(R.id.ME_INFO_TV2));
    this.extraView = ((TextView)findViewById(R.id.ME_INFO_TV1));
    if (Environment.getExternalStorageState().equals("mounted"))
    {
      this.cameraFile = new File(Environment.getExternalStorageDirectory() + "/.233/233/USERIMAGE", "headPhoto.jpg");
      // mkdirs creates the whole directory chain so headPhoto.jpg has a parent to be written into.
      this.cameraFile.getParentFile().mkdirs();
    }
    findViewById(R.id.MYINFO_AVATAR).setOnClickListener(new AvatarClickListener(this));
    findViewById(R.id.MYINFO_NICKNAME).setOnClickListener(new OpenNicknameEditListener(this));
    findViewById(R.id.MYINFO_SEX).setOnClickListener(new OpenGenderEditListener(this));
    findViewById(R.id.MYINFO_AREA).setOnClickListener(new OpenAreaEditListener(this));
  }

  @Override
  protected void onMessage(Context context, int what)
  {
    // Message 2 rechecks the user and closes the screen with a toast once the user is gone.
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
  protected void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    // A resultCode of 0 is Activity.RESULT_CANCELED, so cancelled picks and crops do nothing.
    if (resultCode != 0)
    {
      // Request 1 needs no data intent, so it is handled before the null check.
      if (requestCode == 1)
        startCropPicture(Uri.fromFile(this.cameraFile));
      if (data != null)
      {
        if (requestCode == 2)
          startCropPicture(data.getData());
        if (requestCode == 3)
        {
          if (data.getExtras() != null)
          {
            this.progressDialog = new LoadingDialog(this.activity, getString(R.string.common_process), false);
            // The crop screen returns the image as a byte array under the "data" extra.
            byte[] imageBytes = data.getByteArrayExtra("data");
            // The whole array is decoded, from offset 0 for imageBytes.length bytes.
            this.avatarBitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            this.avatarBitmap.compress(Bitmap.CompressFormat.JPEG, 75, stream);
            // When storage is not mounted, a toast is shown but the upload at interval 1 still
            // starts below.
            if (Environment.getExternalStorageState().equals("mounted"))
              this.avatarFile = ShareHelper.writeBytesToFile(imageBytes, Environment.getExternalStorageDirectory() + "/.233/233/USERIMAGE/headPhoto.jpg");
            else
              ToastUtil.show(this.activity, getString(R.string.main_sdcard_state));
            this.networkTask.startPolling(1, this.asyncCallback);
          }
        }
        else if (requestCode == 4)
        {
          // Requests 4 to 6 start interval 3 first and then show the returned value locally.
          this.networkTask.startPolling(3, this.asyncCallback);
          String nickname = data.getStringExtra("nikename");
          this.nicknameView.setText(nickname + "");
        }
        else if (requestCode == 5)
        {
          this.networkTask.startPolling(3, this.asyncCallback);
          String sex = data.getStringExtra("sex");
          // Returned "1" shows sex_1, "2" shows sex_2 and anything else shows sex_0, while
          // loadUserInfo maps numbers 0, 1 and any other value.
          if (sex.equals("1"))
            this.sexView.setText(R.string.setting_perfect_info_sex_1);
          else if (sex.equals("2"))
            this.sexView.setText(R.string.setting_perfect_info_sex_2);
          else
            this.sexView.setText(R.string.setting_perfect_info_sex_0);
        }
        else if (requestCode == 6)
        {
          this.networkTask.startPolling(3, this.asyncCallback);
          String area = data.getStringExtra("area");
          this.areaView.setText(area);
        }
        // super.onActivityResult is reached only when data is non-null.
        super.onActivityResult(requestCode, resultCode, data);
      }
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_personal_center);
    showTitleText(getString(R.string.personal_center), Integer.valueOf(R.color.white_222222), Integer.valueOf(R.color.transparent));
    enableGesture(Integer.valueOf(R.drawable.take_pic_back_btn));
    ScrollView scrollView = (ScrollView)findViewById(R.id.ME_CONTENT_SCROLLVIEW);
    try
    {
      // 2 is View.OVER_SCROLL_NEVER; the call is wrapped so that an exception does not stop setup.
      scrollView.setOverScrollMode(2);
    }
    catch (Exception e)
    {
      // ignored
    }
    // bindViews must run before loadUserInfo, which writes into the views it finds.
    bindViews();
    loadUserInfo();
  }

  @Override
  protected void onResume()
  {
    super.onResume();
    // Rechecked on every resume, so a user removed elsewhere closes this screen with a toast.
    if (this.dataManager.isUserMissing(this.activity))
    {
      ToastUtil.show(this.activity, 2131099915);
      finish();
    }
  }
}
