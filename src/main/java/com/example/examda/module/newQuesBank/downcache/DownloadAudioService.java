/*
 * Runs audio downloads in response to an integer "servicetype" extra delivered to onStart. Items
 * live in downloads, and the ones transferring are also kept in runningTasks, keyed by item key.
 * scheduleDownload starts waiting items (status 4 or 12) while fewer than three are running, each
 * through a DownloadTask whose DownloadCallback writes progress, completion (6) and failure (5)
 * back into these collections and the database. Pause, resume, delete and bulk commands change
 * statuses, save them through AudioDownloadDb, and mostly call scheduleDownload again to fill
 * freed slots. DownloadSyncTask copies the list reference into DownloadQueue every 300 ms.
 */
package com.example.examda.module.newQuesBank.downcache;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;

import com.example.examda.store.PreferenceStore;
import com.example.examda.module.down.service.DownloadTask;
import com.example.examda.module.quesBank.model.DownloadItem;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 音频下载服务
 */
public class DownloadAudioService extends Service {
	/**
	 * Also used by DownloadCallback as its log tag.
	 */
	String logTag = "DownloadAudioService";
	/**
	 * After a sync or command 10 or 999, DownloadQueue refers to this same list object, so changes
	 * made through either are seen by both.
	 */
	List downloads = new ArrayList();
	/**
	 * Its size is the running count that scheduleDownload caps at three.
	 */
	Map runningTasks = new HashMap();
	/**
	 * Bound to the thread that creates the service, so syncTask runs there.
	 */
	Handler handler = new Handler();
	private Runnable syncTask = new DownloadSyncTask(this);

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onDestroy() {
		// Stops the 300 ms sync loop; running DownloadTasks are not cancelled here.
		this.handler.removeCallbacks(this.syncTask);
		super.onDestroy();
	}

	/**
	 * For each item this deletes its database row, cancels its task through a(), and deletes its
	 * file when the name holds a real path. It then empties the in-memory list, the running map
	 * and the queue's list.
	 */
	private void clearAllDownloads() {
		for (int index = 0; index < this.downloads.size(); index++) {
			AudioDownloadDb.getInstance(this).deleteByExamId((int) ((DownloadItem) this.downloads.get(index))
					.getPaperId());
			if (((DownloadItem) this.downloads.get(index)).getTask() != null) {
				((DownloadItem) this.downloads.get(index)).getTask().a();
			}
			if ((((DownloadItem) this.downloads.get(index)).getName() != null)
					&& (!((DownloadItem) this.downloads.get(index)).getName().equals("null"))
					&& (!TextUtils.isEmpty(((DownloadItem) this.downloads.get(index)).getName()))) {
				new File(((DownloadItem) this.downloads.get(index)).getName()).delete();
			}
		}
		this.downloads.clear();
		this.runningTasks.clear();
		DownloadQueue.getInstance().getItems().clear();
	}

	/**
	 * 启动等待中（状态4、12）的下载，同时最多3个；已满时把传入项标为排队（12）并保存
	 */
	final void scheduleDownload(DownloadItem pDownloadItem) {
		// The length is read once, so items appended during this pass are not visited.
		int len = downloads.size();
		for (int idx = 0; idx < len; idx++) {

			if ((((DownloadItem) downloads.get(idx)).getStatus() == 4)
					|| (((DownloadItem) downloads.get(idx)).getStatus() == 12)) {
				// With three running, the remaining waiting items stay as they are; e.g. five
				// items at status 4 start the first three and leave two at 4.
				if (runningTasks.size() < 3) {
					DownloadItem localDownloadItem = (DownloadItem) downloads.get(idx);
					if ((localDownloadItem.getName() == null) || (localDownloadItem.getName().equals("null"))
							|| (TextUtils.isEmpty(localDownloadItem.getName()))) {
						// Default target is the audio directory plus the item key with ".mp3".
						File localFile = new File(new PreferenceStore(this).getAudioRoad(),
								localDownloadItem.getKey() + ".mp3");
						localDownloadItem.setName(localFile.getAbsolutePath());
					}
					// Marked running and entered into the map before the transfer begins, so the
					// size check counts it at once.
					localDownloadItem.setStatus(2);
					runningTasks.put(localDownloadItem.getKey(), localDownloadItem);
					localDownloadItem.setTask(new DownloadTask().download(localDownloadItem.getDescription(),
							localDownloadItem.getName(),
							new DownloadCallback(this, localDownloadItem)));
				} else if (pDownloadItem != null && !runningTasks.containsKey(pDownloadItem.getKey())) {
					// Runs for each waiting item met while the slots are full, so the passed item
					// can be saved more than once in one pass.
					pDownloadItem.setStatus(12);
					// insertDownload returns false when a row with this examId exists; the update
					// then stores the queued status.
					if (!AudioDownloadDb.getInstance(this).insertDownload(pDownloadItem)) {
						AudioDownloadDb.getInstance(this).updateDownload(pDownloadItem);
					}
				}
			}
		}
	}

	/**
	 * 停止下载
	 */
	private void pauseDownload(DownloadItem paramDownloadItem, boolean paramBoolean) {
		// Acts only on items in runningTasks; waiting, queued or failed items are left unchanged.
		// With paramBoolean true, saving and rescheduling are skipped; deleteDownload uses this
		// because it removes the item next.
		DownloadItem localDownloadItem = (DownloadItem) this.runningTasks.get(paramDownloadItem.getKey());
		if (localDownloadItem != null) {
			localDownloadItem.setStatus(3);
			if (localDownloadItem.getTask() != null) {
				localDownloadItem.getTask().a();
			}
			this.runningTasks.remove(paramDownloadItem.getKey());
			if (!paramBoolean) {
				AudioDownloadDb.getInstance(this).updateDownload(localDownloadItem);
				// The freed slot is offered to waiting items.
				scheduleDownload(null);
			}
		}
	}

	/**
	 * Every item not finished (6) ends up with status 3 in memory and in the DB. No queued item is
	 * started afterwards.
	 */
	private void pauseAll() {
		Iterator localIterator = this.downloads.iterator();
		while (localIterator.hasNext()) {
			DownloadItem localDownloadItem = (DownloadItem) localIterator
					.next();
			// Running tasks are cancelled and unregistered before statuses change, so no callback
			// finds a slot free to restart from.
			DownloadItem localDownloadItem1 = (DownloadItem) this.runningTasks.get(localDownloadItem.getKey());
			if (localDownloadItem1 != null) {
				localDownloadItem1.setStatus(3);
				if (localDownloadItem1.getTask() != null) {
					localDownloadItem1.getTask().a();
				}
				this.runningTasks.remove(localDownloadItem.getKey());
			}
			if (localDownloadItem.getStatus() == 6) {
				continue;
			}
			localDownloadItem.setStatus(3);
			AudioDownloadDb.getInstance(this).updateDownload(localDownloadItem);
		}
	}

	/**
	 * 重继下载
	 */
	private void requeueDownload(DownloadItem pDownloadItem) {
		for (int idx = 0; idx < this.downloads.size(); idx++) {
			// Each item with a matching key is set to 4, saved, then passed to scheduleDownload,
			// which starts it if a slot is free or marks it 12 otherwise.
			if (pDownloadItem.getKey().equals(((DownloadItem) this.downloads.get(idx)).getKey())) {
				((DownloadItem) this.downloads.get(idx)).setStatus(4);
				AudioDownloadDb.getInstance(this).updateDownload((DownloadItem) this.downloads.get(idx));
				scheduleDownload((DownloadItem) this.downloads.get(idx));
			}
		}
	}

	private void deleteDownload(DownloadItem paramDownloadItem, boolean paramBoolean) {
		// Paused without saving or rescheduling, since the item is about to be removed.
		pauseDownload(paramDownloadItem, true);
		String str = paramDownloadItem.getName();
		if ((paramDownloadItem.getName() == null) || (paramDownloadItem.getName().equals("null"))
				|| (TextUtils.isEmpty(paramDownloadItem.getName()))) {
			// Same default path as the one scheduleDownload gives an unnamed item.
			str = new PreferenceStore(this).getAudioRoad()
					+ "/" + paramDownloadItem.getKey() + ".mp3";
		}
		File localFile = new File(str);
		// When the file cannot be deleted, e.g. it was never created, the item and its row are
		// removed regardless of paramBoolean. The item is not removed from runningTasks on this
		// branch.
		if ((localFile == null) || (!localFile.delete())) {
			this.downloads.remove(paramDownloadItem);
			AudioDownloadDb.getInstance(this).deleteByExamId((int) paramDownloadItem.getPaperId());
			return;
		}
		if (paramDownloadItem.getTask() != null) {
			paramDownloadItem.getTask().a();
		}
		// Reached only after the file was deleted; the row is kept when paramBoolean is true.
		this.downloads.remove(paramDownloadItem);
		this.runningTasks.remove(paramDownloadItem.getKey());
		if (!paramBoolean) {
			AudioDownloadDb.getInstance(this).deleteByExamId((int) paramDownloadItem.getPaperId());
		}
	}

	/**
	 * Marks every item not finished (6) waiting (4); a single scheduling pass then starts up to
	 * three.
	 */
	private void suspendAll() {
		for (int i = 0; i < this.downloads.size(); i++) {
			if (((DownloadItem) this.downloads.get(i)).getStatus() == 6) {
				continue;
			}
			((DownloadItem) this.downloads.get(i)).setStatus(4);
			AudioDownloadDb.getInstance(this).updateDownload((DownloadItem) this.downloads.get(i));
		}
		// Items beyond the three slots stay at 4 until a later completion or failure calls
		// scheduleDownload again.
		scheduleDownload(null);
	}

	@Override
	public void onStart(Intent intent, int paramInt) {
		super.onStart(intent, paramInt);
		if (intent != null) {
			// A missing extra gives -1, which falls to the default branch and does nothing.
			int i = intent.getIntExtra("servicetype", -1);
			// The audio directory is created before any command runs, so downloads have a place to
			// write.
			File localFile = new File(new PreferenceStore(this).getAudioRoad());
			if (!localFile.exists()) {
				localFile.mkdirs();
			}
			switch (i) {
				case 99:
					DownloadItem localDownloadItem2 = (DownloadItem) intent
							.getSerializableExtra("downloadurl");
					this.downloads.add(localDownloadItem2);
					scheduleDownload(localDownloadItem2);
					// Starts the 300 ms loop that publishes the list to DownloadQueue.
					this.handler.postDelayed(this.syncTask, 300L);
					break;
				case 3:// 暂停
					// Acts on whatever DownloadQueue reports as current; nothing happens when that
					// is null.
					DownloadItem pauseItem = DownloadQueue.getInstance().getCurrent();
					if (pauseItem != null) {
						pauseDownload(pauseItem, false);
					}
					break;
				case 11:// 全部暂停
					pauseAll();
					break;
				case 7:
					DownloadItem startItem = DownloadQueue.getInstance().getCurrent();
					if (startItem != null) {
						requeueDownload(startItem);
					}
					break;
				case 8:// 删除
					// Iterates over a copy because deleteDownload removes from downloads, which
					// can be the same list as the queue's.
					ArrayList<DownloadItem> tmpList = new ArrayList();
					tmpList.addAll(DownloadQueue.getInstance().getItems());
					for (DownloadItem selectedItem : tmpList) {
						if (selectedItem.isSelected()) {
							deleteDownload(selectedItem, false);
						}
					}
					break;
				case 9:// 删除所有
					clearAllDownloads();
					break;
				case 10:
					// Loads from the database only when nothing is in memory, so an active
					// session's state is kept.
					if ((this.downloads == null) || (this.downloads.size() <= 0)) {
						this.downloads = AudioDownloadDb.getInstance(this).getAllDownloads();
						if (this.downloads != null && this.downloads.size() != 0) {
							for (int i2 = 0; i2 < this.downloads.size(); i2++) {
								// 未完成（6）的一律置为暂停（3）
								if (((DownloadItem) this.downloads.get(i2)).getStatus() != 6) {
									((DownloadItem) this.downloads.get(i2)).setStatus(3);
								}

							}
						}
						// The queue receives the list even when the database is empty.
						DownloadQueue.getInstance().setItems(this.downloads);
					}
					break;
				case 999:// 强制下载
					// Adopts the queue's list as its own, so both refer to one list from here on.
					this.downloads = DownloadQueue.getInstance().getItems();
					scheduleDownload(null);
					this.handler.postDelayed(this.syncTask, 300L);
					break;
				case 14:// 全部等待
					suspendAll();
					break;
				default:
					break;
			}
		}
	}
}
