/*
 * Runs audio downloads as a service whose onStart intents pick an action through the "servicetype"
 * extra: load, add, pause, cancel, delete or clear. taskList holds the known DownloadItems,
 * activeTasks maps item keys to the items now downloading, and DownloadDatabase keeps each item's
 * status and progress. startPending starts items with status 4 or 12 while fewer than three are
 * active and gives each one a DownloadCallback, which updates the item and calls startPending
 * again when a slot frees. A DownloadPoller posted on the handler copies the reference to taskList
 * into the DownloadQueue singleton every 300 ms until onDestroy removes it.
 */
package com.example.examda.module.quesBank.down;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;

import com.example.examda.module.down.service.DownloadTask;
import com.example.examda.module.quesBank.model.DownloadItem;
import com.example.examda.store.PreferenceStore;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DownloadAudioService extends Service 
{

    /**
     * DownloadCallback uses this tag for its log calls.
     */
    String TAG = "DownloadAudioService";
    List taskList = new ArrayList();
    /**
     * Keyed by getKey(); its size is the count that startPending holds below three.
     */
    Map activeTasks = new HashMap();
    Handler handler = new Handler();
    private Runnable pollRunnable = new DownloadPoller(this);

    /**
     * The name is checked against the text "null" as well as empty, because updateTask stores
     * String.valueOf(name), so a null name returns from queryAll as "null".
     */
    private void clearAll()
    {
        for ( int i = 0; i < this.taskList.size(); i++ )
        {
        	// The paper id is narrowed to int because deleteByExamId takes an int.
        	DownloadDatabase.getInstance(this).deleteByExamId((int)((DownloadItem)this.taskList.get(i)).getPaperId());
        	if ( ((DownloadItem)taskList.get(i)).getTask() != null )
            {
        		((DownloadItem)taskList.get(i)).getTask().a();
            }
        	if(((DownloadItem)taskList.get(i)).getName() != null && !((DownloadItem)taskList.get(i)).getName().equals("null") && !TextUtils.isEmpty(((DownloadItem)taskList.get(i)).getName())){
        		File file =new File(((DownloadItem)taskList.get(i)).getName());
        		file.delete();   //删除本地文件
        		
        	}
        }
        this.taskList.clear();
        this.activeTasks.clear();
        // When the queue holds the same list object as taskList, this list is already empty.
        DownloadQueue.getInstance().getTasks().clear();
    }

	/**
	 * Makes one pass with the size read before the loop. Once three items are active, each further
	 * item with status 4 or 12 sets waitItem to 12 and saves it, inserting or else updating. So
	 * waitItem is marked only when some eligible item is met after the slots are full, and with a
	 * null waitItem such items are left unchanged.
	 */
	final void startPending(DownloadItem waitItem) {
		int count = this.taskList.size();
        for ( int i = 0; i < count; i++ )
        {
            // 只处理状态为4或12的任务
            if ( ((DownloadItem)this.taskList.get(i)).getStatus() != 4 && ((DownloadItem)this.taskList.get(i)).getStatus() != 12 )
            continue;
            if ( this.activeTasks.size() < 3 )
            {
            	DownloadItem item = ((DownloadItem)this.taskList.get(i));
            	if(item.getName() == null || item.getName().equals("null") || TextUtils.isEmpty(item.getName())){
            		// An unset name gets the default path <audio dir>/<key>.mp3, the same path
            		// deleteTask builds, so a later delete finds the file.
            		item.setName(new File(new PreferenceStore(this).getAudioRoad(),new StringBuilder(String.valueOf(item.getKey())).append(".mp3").toString()).getAbsolutePath());
        		}
            	item.setStatus(2);
                this.activeTasks.put(item.getKey(), item);
                DownloadTask task = new DownloadTask();
                // The item keeps the returned task so clearAll, cancelTask, cancelAll and
                // deleteTask can call a() on it.
                item.setTask(task.download(item.getDescription(), item.getName(),new DownloadCallback(this,item)));
            }
            else if ( waitItem != null )
            {
                waitItem.setStatus(12);
                // insertIfAbsent returns false when a row with this paper id already exists, and
                // the row is then updated instead.
                if(!DownloadDatabase.getInstance(this).insertIfAbsent(waitItem)){
                	DownloadDatabase.getInstance(this).updateTask(waitItem);
                }
            }
        }
    }

    /**
     * Acts only when the item's key is active: it sets status 3, calls a() on the task and frees
     * the slot. When startNew is false it also saves the status and calls startPending(null) to
     * fill the slot. When it is true, pauseTask and deleteTask do their own saving afterwards.
     */
    private void cancelTask(DownloadItem item, boolean startNew) {
        // The lookup is by key, so the object changed is the one held in activeTasks, even when
        // the caller passes a different object with the same key, such as the queue's current
        // task.
        DownloadItem it = (DownloadItem)this.activeTasks.get(item.getKey());
        if ( it != null )
        {
        	it.setStatus(3);
        	if ( it.getTask() != null )
            {
        		it.getTask().a();
            }
            this.activeTasks.remove(item.getKey());
            if ( !startNew )
            {
                DownloadDatabase.getInstance(this).updateTask(it);
                this.startPending(null);
            }
        }
    }

    /**
     * Every item not finished (6) gets status 3 and is saved, and active downloads are stopped. No
     * pending item is started afterwards.
     */
    private void cancelAll()
    {
        for ( Object obj : this.taskList )
        {
            DownloadItem item = (DownloadItem)obj;
            DownloadItem it = (DownloadItem)this.activeTasks.get(item.getKey());

            if ( it != null )
            {
            	it.setStatus(3);
            	if ( it.getTask() != null )
                {
            		it.getTask().a();
                }
                this.activeTasks.remove(item.getKey());
            }
            // A finished item still loses its activeTasks entry above, but keeps status 6 and is
            // not saved again.
            if ( item.getStatus() == 6 )
            {
                continue;
            }
            item.setStatus(3);
            DownloadDatabase.getInstance(this).updateTask(item);
        }
    }

    public IBinder onBind(Intent paramIntent)
    {
        return null;
    }

    public void onDestroy()
    {
        // This removes every pending run of the poller, so it stops reposting itself. The entries
        // in activeTasks are not touched here.
        this.handler.removeCallbacks(this.pollRunnable);
        super.onDestroy();
    }

    /**
     * Matches items by key. For each match it frees the slot without saving, then sets status 4,
     * saves it, and calls startPending with that item as waitItem.
     */
    private void pauseTask(DownloadItem pTask)
    {
        for ( int i = 0; i < this.taskList.size(); i++ )
        {
            if ( pTask.getKey().equals(((DownloadItem)this.taskList.get(i)).getKey()) )
            {
                this.cancelTask((DownloadItem)this.taskList.get(i), true);
                ((DownloadItem)this.taskList.get(i)).setStatus(4);
                DownloadDatabase.getInstance(this).updateTask((DownloadItem)this.taskList.get(i));
                this.startPending((DownloadItem)this.taskList.get(i));
            }
        }
    }

    /**
     * Cancels the item without saving, then deletes its local file. The item leaves taskList
     * whether or not the delete succeeds. When shouldDb is false the database row is dropped in
     * both branches; when it is true the row is kept only if the file was deleted. Case 8 passes
     * false.
     */
    private void deleteTask(DownloadItem item, boolean shouldDb){
    	this.cancelTask(item, true);
        String localPath = item.getName();
        if(item.getName() == null || item.getName().equals("null") || TextUtils.isEmpty(item.getName())){
        	PreferenceStore ps = new PreferenceStore(this);
        	// This is the same default path startPending gives an item with no name.
        	localPath =  ps.getAudioRoad()+"/"+item.getKey()+".mp3";
		}
        File file = new File(localPath);
        // File.delete returns false when the file does not exist, for example when the download
        // never wrote one.
        if ( file != null && file.delete() )
        {
            if ( item.getTask() != null )
            {
                item.getTask().a();
            }
            taskList.remove(item);
            this.activeTasks.remove(item.getKey());
            if ( !shouldDb )
            {
            	DownloadDatabase.getInstance(this).deleteByExamId((int)item.getPaperId());
            }
        }
        else {
        	taskList.remove(item);
        	DownloadDatabase.getInstance(this).deleteByExamId((int)item.getPaperId());
        }
    }

    /**
     * Every item not finished (6) is set to 4 and saved, then startPending fills any free slots.
     */
    private void pauseAll()
    {
        for ( int i = 0; i < this.taskList.size(); i++ )
        {
            if ( ((DownloadItem)this.taskList.get(i)).getStatus() == 6 )
            {
                continue;
            }
            ((DownloadItem)this.taskList.get(i)).setStatus(4);
            DownloadDatabase.getInstance(this).updateTask((DownloadItem)this.taskList.get(i));
        }
        this.startPending(null);
    }

    @SuppressWarnings("unchecked")
	public void onStart(Intent paramIntent, int paramInt)
    {
        super.onStart(paramIntent, paramInt);
        // A null intent carries no action, so nothing runs, not even the creation of the audio
        // directory.
        if ( paramIntent == null )
        {
            return;
        }
        // A missing extra gives -1, which matches no case.
        int Type = paramIntent.getIntExtra("servicetype", -1);
        PreferenceStore ps = new PreferenceStore(this);
        
        // The audio directory is created on each start, before any action, so downloads to the
        // default paths have somewhere to write.
        File file = new File(ps.getAudioRoad());
        if(!file.exists()){
        	file.mkdirs();
        }
        switch ( Type )
        {
            case 9://删除所有任务 
                this.clearAll();
                break;

            case 8://删除选中的任务
            {
                List selected = new ArrayList();
                // The loop runs over a copy because deleteTask removes from taskList, which can be
                // this same list object after case 999 or a poller run. Removing while iterating
                // the original would throw ConcurrentModificationException.
                selected.addAll(DownloadQueue.getInstance().getTasks());
                for ( Object obj : selected )
                {
                    DownloadItem item = (DownloadItem)obj;
                    if ( item.isSelected() )
                    {
                        this.deleteTask(item, false);
                    }
                }
                break;
            }

            case 7://暂停正在执行的任务
            	DownloadItem current = DownloadQueue.getInstance().getCurrentTask();
                if ( current != null )
                {
                    this.pauseTask(current);
                }
                break;
            case 3://取消当前任务
            	DownloadItem cancel = DownloadQueue.getInstance().getCurrentTask();
                if ( cancel != null )
                {
                    this.cancelTask(cancel, false);
                }
                break;

            case 11://取消所有任务 
                this.cancelAll();
                break;
            case 14://暂停所有任务 
              this.pauseAll();
                break;

            case 10://从数据库加载任务
                // Loads only when taskList is empty, so an in-memory list is not replaced by
                // stored rows.
                if ( this.taskList != null && this.taskList.size() > 0 )
                {
                    break;
                }
                this.taskList = DownloadDatabase.getInstance(this).queryAll();
                if (taskList != null && taskList.size() != 0) {
					for (int i = 0; i < taskList.size(); i++) {
						// Every unfinished row comes back as status 3, which startPending skips,
						// so nothing resumes just from loading.
						if (((DownloadItem) taskList.get(i)).getStatus() != 6) {
							((DownloadItem) taskList.get(i))
									.setStatus(3);
						}
					}
				}

                // The queue now holds the same list object, so later changes to taskList show
                // through it directly.
                DownloadQueue.getInstance().setTasks(this.taskList);
                break;

            case 999://从队列加载任务并开始下载
                // The reverse of case 10: the service adopts the queue's list object.
                this.taskList = DownloadQueue.getInstance().getTasks();
                this.startPending(null);
                this.handler.postDelayed(this.pollRunnable, 300L);
                break;
            case 99://添加任务
                // Expects a Serializable DownloadItem under the "downloadurl" extra.
                DownloadItem addTask = (DownloadItem)paramIntent.getSerializableExtra("downloadurl");
                this.taskList.add(addTask);
                this.startPending(addTask);

                // There is no break here, so control falls into default, which only breaks.
                this.handler.postDelayed(this.pollRunnable, 300L);
            default:
                break;

        }
    }
}
