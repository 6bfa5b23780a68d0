/*
 * Lets the user browse folders and pick one. It starts from the path saved in PreferenceStore and
 * lists the entries that DirectoryFilter accepts. The back button moves up a level, the import
 * button opens an input dialog, and the delete button saves the current path and then shows a
 * confirmation. fileNames and fileAdapter share one list: loadFileList refills it and notifies the
 * adapter, so it must run after currentPath changes.
 */
package com.example.examda.module.own.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.example.examda.store.PreferenceStore;
import com.example.examda.view.dialog.ConfirmDialog2;
import com.example.examda.view.dialog.InputDialog;

import java.io.File;
import java.util.ArrayList;

public class O08_DownloadWaypointActivity extends BaseActivity implements View.OnClickListener {
	TextView pathText;
	String currentPath;
	InputDialog filePicker = new InputDialog();
	private FolderListAdapter fileAdapter;
	private Button backButton ;
	private ListView fileList ;
	private Button importButton;
	private Button deleteButton;

	private View.OnClickListener importClickListener = new CreateFolderClickListener(this);

	private ArrayList fileNames = new ArrayList<String>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 设置布局文件
		setContentView(R.layout.o08_download_waypoint_activity);
		// 设置标题状态
		showTextStatus(R.string.o08_title_status,
				R.color.o05_title_background_skin,
				R.color.o05_title_text_skin);
		// 设置侧滑手势
		enableGesture(R.drawable.shadow);
		// 读取保存的路径
		PreferenceStore ps = new PreferenceStore(activity);
		currentPath = ps.getVideoRoad();
		// loadFileList runs before initViews, while fileAdapter is still null, so the names fill
		// the field list that initViews then hands to the new adapter.
		loadFileList();
		initViews();
	}


	private void initViews(){

		pathText = (TextView) findViewById(R.id.path_text);
		backButton = (Button)findViewById(R.id.back_button);
		fileList = (ListView) findViewById(R.id.file_list);
		importButton = (Button)findViewById(R.id.import_button);
		deleteButton = (Button)findViewById(R.id.delete_button);

		backButton.setOnClickListener(this);
		importButton.setOnClickListener(this);
		deleteButton.setOnClickListener(this);

		// Two leading spaces pad the label; the back handler builds it the same way.
		pathText.setText("  "+getString(R.string.o08_current_path)+currentPath);


		fileAdapter = new FolderListAdapter(this,this,fileNames);

		fileList.setAdapter(fileAdapter);

		try {
			fileList.setOverScrollMode(View.OVER_SCROLL_NEVER);
		} catch (Exception e) {
		}


		// 通知数据集变化
		fileAdapter.notifyDataSetChanged();

	}

	/**
	 * 刷新文件（夹）列表
	 */
	final void loadFileList() {

		// 获取路径中经过筛选的文件
		File[] files = new File(currentPath).listFiles(new DirectoryFilter(this));

		// Once an adapter exists its own list is taken over, so the clear and refill below change
		// the adapter's data in place before setItems.
		if (fileAdapter != null)
			this.fileNames = fileAdapter.getItems();

		fileNames.clear();
		// listFiles returns null when the path is not a readable directory, which leaves the list
		// empty.
		if (files != null)
			// 遍历文件列表
			for (File f : files)
				// 文件名称
				fileNames.add(f.getName());

		if (fileAdapter != null) {
			fileAdapter.setItems(fileNames);
			fileAdapter.notifyDataSetChanged();
		}
	}


	/**
	 * 按钮点击事件
	 *
	 * @param v 点击的视图，可用view.getId()获取到viewId
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.back_button:
				// 返回上一层文件夹
				File newPath = new File(currentPath);
				// At a root such as "/" there is no parent, so the list is not reloaded; otherwise
				// the label and the list both follow the parent.
				if ( newPath.getParentFile()!= null) {
					currentPath = "" + newPath.getParentFile();
					pathText.setText("  " + getString(R.string.o08_current_path) + currentPath);

					loadFileList();
				}else{
					currentPath = newPath.getPath();
				}
				break;
			case R.id.import_button:
				// 创建文件夹
				InputDialog.createInputDialog(this, importClickListener);
				break;

			case R.id.delete_button:
				// 保存当前路径
				PreferenceStore ps2 = new PreferenceStore(activity);
				// The path is saved before the dialog is shown, so it is stored whatever the user
				// does with the dialog.
				ps2.saveVideoRoad(currentPath);

				ConfirmDialog2.show(activity, R.string.popup_mark,
						getString(R.string.o08_ok_add_video_files),
						R.string.popup_cancel_confirm,
						null);


				break;
			default:
				break;

		}
	}

}
