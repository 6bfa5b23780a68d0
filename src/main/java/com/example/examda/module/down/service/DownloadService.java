/*
 * Android Service that runs at most two downloads at a time from a queue of DownloadMovieItem,
 * driven by the integer "servicetype" extra read in onStart. enqueue stores new items in the
 * database and in the shared DownloadQueue list, then sends 999, which adopts that list as queue.
 * startPending scans the queue in order and starts items in state 4 or 12 while runningTasks holds
 * fewer than two keys. Each started item gets a DownloadCallback, which frees the slot and calls
 * startPending again on completion or failure. The pause, delete, clear and requeue commands
 * change states, runningTasks and database rows.
 */
package com.example.examda.module.down.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;

import com.example.examda.database.NetSchoolDbHelper;
import com.example.examda.module.down.model.DownloadMovieItem;
import com.example.examda.store.PreferenceStore;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/*
 * 下载状态：2 下载中，3 暂停，4 等待，5 失败，6 完成，12 等待中（已达同时下载上限）
 */
public class DownloadService extends Service {
	/**
	 * 任务队列
	 */
	List queue = new ArrayList();
	/**
	 * 正在执行的任务
	 */
	Map runningTasks = new HashMap();
	/**
	 * This Handler is bound to the thread that constructs the service, and it schedules
	 * progressTicker.
	 */
	Handler handler = new Handler();
	/**
	 * The ticker reposts itself every 300 ms until onDestroy removes it.
	 */
	private Runnable progressTicker = new ProgressUpdater(this);
	

	/**
	 * Every queued item becomes 3 and is saved. Running items also have getService().a() called
	 * and their key removed. startPending is not called, so no waiting item starts.
	 */
	private void pauseAll() {
		DownloadMovieItem task;
		for (Iterator iter = queue.iterator(); iter.hasNext();) {
			task = (DownloadMovieItem) iter.next();
			
			DownloadMovieItem master = (DownloadMovieItem) runningTasks
					.get(task.buildKey());
			if (master != null) {
				master.setDownloadState(Integer.valueOf(3));
				if (master.getService() != null)
					master.getService().a();
				runningTasks.remove(task.buildKey());
			}
			
			task.setDownloadState(Integer.valueOf(3));
			NetSchoolDbHelper.getInstance(this).updateDownloadItem(task);
		}
		
	}

	/**
	 * This method is static, so any Context can call it. An item whose insertDownloadItem returns
	 * false is not appended.
	 */
	public static void enqueue(Context c, List tasks) {
		List list = DownloadQueue.getInstance().getTasks();
		for (Iterator iterator = tasks.iterator(); iterator.hasNext();) {
			DownloadMovieItem item = (DownloadMovieItem) iterator.next();
			// 仅把新写入数据库的任务加入队列
			if (NetSchoolDbHelper.getInstance(c).insertDownloadItem(item)) {
				list.add(item);
			}
		}
		DownloadQueue.getInstance().setTasks(list);
		// Servicetype 999 makes onStart take this list as its queue and start waiting items.
		Intent intent = new Intent(c, com.example.examda.module.down.service.DownloadService.class);
		intent.putExtra("servicetype", 999);
		c.startService(intent);
	}
	
	/**
	 * 重新将任务加入队列
	 * @param task
	 */
	private void requeueTask(DownloadMovieItem task){
		// Items are matched by buildKey rather than identity, so the current item from
		// DownloadQueue matches even when it is a different object. The match is set to 4, saved,
		// and passed to startPending, which either starts it or, when both slots are busy, marks
		// it 12 and stores it.
		for(int i=0;i<queue.size();i++){
			if(task.buildKey().equals(((DownloadMovieItem)queue.get(i)).buildKey())){
				((DownloadMovieItem)queue.get(i)).setDownloadState(Integer.valueOf(4));
				NetSchoolDbHelper.getInstance(this).updateDownloadItem(((DownloadMovieItem)queue.get(i)));
				//进入开始下载
				this.startPending(((DownloadMovieItem)queue.get(i)));
			}
		}
	}

	private void deleteTask(DownloadMovieItem task, boolean del) {

		// Passing auto as true means the running download is detached without saving its state or
		// starting another item.
		pauseTask(task, true);
        String path = task.getOrderId();
        // An empty or "null" orderId falls back to videoRoad/<buildKey>.mp4, the same path
        // startPending would assign.
        if(task.getOrderId()==null||task.getOrderId().equals("null")||TextUtils.isEmpty(task.getOrderId())){
        	path = new PreferenceStore(this).getVideoRoad()+"/"+task.buildKey()+".mp4";
        }
		
		File file = new File(path);
		if (file != null && file.delete()) {
			if (task.getService() != null)
				task.getService().a();
			queue.remove(task);
			runningTasks.remove(task.buildKey());
		}
		else{
			// If the file could not be deleted (for example, it does not exist), the item is still
			// dropped from the queue and its row is removed.
			queue.remove(task);
			NetSchoolDbHelper.getInstance(this).deleteDownloadItem(task);
			return;
		}
		// After a successful file delete, the row is removed only when del is false, and onStart
		// case 8 always passes false.
		if (!del) {
			NetSchoolDbHelper.getInstance(this).deleteDownloadItem(task);
		}
	}

	/**
	 * All queued tasks not already running become waiting (4) and are saved first, so
	 * startPending can pick them up until two are running.
	 */
	private void requeueAll() {
		for (int i = 0; i < queue.size(); i++) {
			if (runningTasks.containsKey(((DownloadMovieItem) queue.get(i)).buildKey())) {
				continue;
			}
			((DownloadMovieItem) queue.get(i)).setDownloadState(Integer.valueOf(4));
			NetSchoolDbHelper.getInstance(this).updateDownloadItem(((DownloadMovieItem) queue.get(i)));
		}
		startPending(null);
	}

	/**
	 * 开始下载等待中的任务
	 * @param task 达到同时下载上限时需标记为等待的任务，可为null
	 */
	final void startPending(DownloadMovieItem task) {
		int i = queue.size();
		int j = 0;
		// Items are scanned in queue order. Example: with three waiting items and none running,
		// the first two start; the third stays 4 when task is null.
		for (j = 0; j < i; j++) {

			// 判断最新添加的或者重新加入队列的
			if (((DownloadMovieItem) queue.get(j)).getDownloadState() == 4
					|| ((DownloadMovieItem) queue.get(j)).getDownloadState() == 12) {
				if (runningTasks.size() < 2) {
					// 同一时间下载量为2
					DownloadMovieItem k = (DownloadMovieItem) queue.get(j);
					// Filling orderId with the absolute path here means the callback, deleteTask
					// and clearAll can all use it directly as the file path.
					if(k.getOrderId()==null||k.getOrderId().equals("null")||TextUtils.isEmpty(k.getOrderId())){
						k.setOrderId(new File(new PreferenceStore(this).getVideoRoad(), k.buildKey()+".mp4").getAbsolutePath());	
					}
					
					k.setDownloadState(Integer.valueOf(2));
					// 用于判断视频是否下载进入运行
					runningTasks.put(k.buildKey(), k);

					// 开始下载
					k.setService(new DownloadTask().download(k.getDownloadUrl(),
							k.getOrderId(), new DownloadCallback(this, k)));
				} else {
					// 运行量已达上限
					if (task != null) {
						// At the limit it is the passed task, not the queue item being scanned,
						// that gets state 12. It is inserted, or updated when the insert returns
						// false.
						task.setDownloadState(Integer.valueOf(12));
						boolean flag = NetSchoolDbHelper.getInstance(this)
								.insertDownloadItem(task);
						if (!flag) {
							NetSchoolDbHelper.getInstance(this).updateDownloadItem(task);
						}
					}
				}
			}
		}
	}

	/**
	 * This only acts on an item whose key is in runningTasks; a waiting item is left alone. With
	 * auto false, state 3 is saved and the freed slot goes to the next waiting item.
	 */
	private void pauseTask(DownloadMovieItem task, boolean auto) {
		DownloadMovieItem master = (DownloadMovieItem) runningTasks.get(task
				.buildKey());
		if (master != null) {
			master.setDownloadState(Integer.valueOf(3));
			if (master.getService() != null)
				master.getService().a();
			runningTasks.remove(task.buildKey());
			if (!auto) {
				NetSchoolDbHelper.getInstance(this).updateDownloadItem(master);
				startPending(null);
			}
		}
	}

	/**
	 * For each queued item, this deletes its row, calls getService().a() when one is set, and
	 * deletes the file at orderId when that is set. It then empties queue, runningTasks and the
	 * shared list.
	 */
	private void clearAll() {
		for (int i = 0; i < queue.size(); i++) {
			NetSchoolDbHelper.getInstance(this).deleteDownloadItem(((DownloadMovieItem) queue.get(i)));
			if (((DownloadMovieItem)queue.get(i)).getService()!=null) {
				((DownloadMovieItem)queue.get(i)).getService().a();
			}
			if(((DownloadMovieItem)queue.get(i)).getOrderId() != null
					&& !((DownloadMovieItem)queue.get(i)).getOrderId().equals("null")
					&& !TextUtils.isEmpty(((DownloadMovieItem)queue.get(i)).getOrderId())){
				File file = new File(((DownloadMovieItem)queue.get(i)).getOrderId());
				file.delete();
			}
		}
		queue.clear();
		runningTasks.clear();
		DownloadQueue.getInstance().getTasks().clear();
	}

	@Override
	public IBinder onBind(Intent intent) {
		// Binding is not supported, so commands arrive only through startService intents.
		return null;
	}

	@Override
	public void onDestroy() {
		// The ticker is removed here so it stops reposting itself once the service is destroyed.
		handler.removeCallbacks(progressTicker);
		super.onDestroy();
	}

	@Override
	@SuppressWarnings("deprecation")
	public void onStart(Intent intent, int startId) {
		super.onStart(intent, startId);
		// A null intent does nothing.
		if (intent != null) {
			int serviceType = intent.getIntExtra("servicetype", -1);
			// The video directory is created before any command runs, so default file paths have a
			// parent directory.
			File videoSdDir = new File(new PreferenceStore(this).getVideoRoad());
			if (!videoSdDir.exists()) {
				videoSdDir.mkdirs();
			}
			switch (serviceType) {
			case 999:
				// 添加下载任务
				queue = DownloadQueue.getInstance().getTasks();
				this.startPending(null);
				this.handler.postDelayed(progressTicker, 300);
				break;
			case 11:
				// 暂停全部
				pauseAll();
				break;
			case 14:
				// 开始全部
				requeueAll();
				break;
			case 9:
				// 清空列表
				clearAll();
				break;
			case 8:
				// 删除选中项
				List<DownloadMovieItem> realQueue = new ArrayList();
				// Iterating over a copy lets deleteTask remove entries from queue, which may be
				// this very list, without a ConcurrentModificationException.
				realQueue.addAll(DownloadQueue.getInstance().getTasks());
				for (Iterator<DownloadMovieItem> iterator = realQueue.iterator(); iterator.hasNext();) {
					DownloadMovieItem task = iterator.next();
					if (task.isEditState()) {
						deleteTask(task, false);
					}
				}
				break;
			case 3:
				// 暂停当前下载
				DownloadMovieItem task1 = DownloadQueue.getInstance()
						.getCurrent();
				if (task1 != null) {
					pauseTask(task1, false);
				}
				break;
			case 10:
				// 预加载数据库中下载数据
				if (queue != null && queue.size() > 0) {
					break;
				}
				queue = NetSchoolDbHelper.getInstance(this).getAllDownloadItems();
				if (queue != null && queue.size() != 0) {
					// Only the in-memory objects change and the rows keep their stored state.
					// Example: a row stored as 2 or 5 is listed as 3.
					for (int i = 0; i < queue.size(); i++) {
						// A lesson queued just now (P01 sends 10 before its enqueue) stays waiting.
						if (((DownloadMovieItem) queue.get(i)).getDownloadState() != 6 && ((DownloadMovieItem) queue.get(i)).getDownloadState() != 4) {
							((DownloadMovieItem) queue.get(i)).setDownloadState(Integer.valueOf(3));
						}
					}
				}
				// From here on, the shared list and queue are the same object.
				DownloadQueue.getInstance().setTasks(queue);
				break;
			case 7:
				// 重新加入队列
				DownloadMovieItem task2 = DownloadQueue.getInstance()
						.getCurrent();
				if (task2 != null) {
					requeueTask(task2);
				}
				break;
			case 99:
				// The item arrives deserialized, so it is a new object. startPending starts it
				// only if its state is 4 or 12 and a slot is free. When both slots are busy and
				// some queued item is waiting, it is marked 12 and stored.
				DownloadMovieItem movie = (DownloadMovieItem) intent
						.getSerializableExtra("downloadurl");
				queue.add(movie);
				startPending(movie);
				// Each 999 or 99 command posts another ticker.
				this.handler.postDelayed(progressTicker, 300);
				break;
			default:
				break;
			}
		}
	}
}
