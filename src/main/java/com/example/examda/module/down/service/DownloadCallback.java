/*
 * Updates the one DownloadMovieItem that DownloadService.startPending created this callback for,
 * keeping its state, progress text and database row current. The no-argument a() marks the item as
 * running (2) and writes it to the download table, and a(long, long) rebuilds its percentage text.
 * onDownloaded records the course, removes the item from the service's queue, runningTasks and the
 * download table, then calls startPending so a waiting item can take the freed slot. The failure
 * handler frees the slot but leaves the item queued in state 5.
 */
package com.example.examda.module.down.service;

import com.example.examda.database.NetSchoolDbHelper;
import com.example.examda.module.down.model.DownloadMovieItem;
import com.example.examda.store.UserSession;
import com.example.examda.util.FileSignatureWriter;

import java.io.File;
import java.util.List;

import net.tsz.afinal.d.a_2;

class DownloadCallback extends a_2
{

    /**
     * This is the same object that sits in service.queue and runningTasks, so state and progress
     * changes made here show up in the list that ProgressUpdater republishes.
     */
    private final DownloadMovieItem task;
    final DownloadService service;

     DownloadCallback(DownloadService downloadservice, DownloadMovieItem downloadtask)
    {
        super();
        service = downloadservice;
        task = downloadtask;
    }

    public void a()
    {
        task.setDownloadState(Integer.valueOf(2));
        // Stored rows are matched by buildKey, the same key runningTasks uses. A null or empty
        // list falls through to a direct insert.
        List<DownloadMovieItem> list = NetSchoolDbHelper.getInstance(service).getAllDownloadItems();
        if(list != null && list.size() != 0)
        {
        	list.get(list.size() - 1);
        	for(int i = 0;(i< list.size());i++){
        		if(list.get(i) == null || !list.get(i).buildKey().equals(task.buildKey())){
        			NetSchoolDbHelper.getInstance(service).insertDownloadItem(task);
        		}
        	}
        } else
        {
        	NetSchoolDbHelper.getInstance(service).insertDownloadItem(task);
        }
    }

    /**
     * Example: count 200 and current 50 give 100*50/200 = 25, so the text is "25%". A zero count
     * always yields "0%", which avoids dividing by zero.
     */
    public void a(long count, long current)
    {
        task.setProgressCount(Long.valueOf(count));
        task.setCurrentProgress(Long.valueOf(current));
        if(count != 0L)
        {
            int percent = (int) ((100L * current) / count);
            task.setPercentage((new StringBuilder()).append(percent).append("%").toString());
        } else
        {
            task.setPercentage((new StringBuilder()).append(0).append("%").toString());
        }
        // The state is set to 2 again on every progress update, so the item keeps showing as
        // downloading.
        task.setDownloadState(Integer.valueOf(2));
    }

	public void onDownloaded(File file)
    {
        task.setDownloadState(Integer.valueOf(6));
        // The course record is saved before queue cleanup, using the item's own fields.
        NetSchoolDbHelper.getInstance(service).saveCourse(task.getCourseId(), task.getCourseName(), task.getChapterName(), task.getChapterId(), task.getMyClassId(), task.getMyClassName(), task.getTeacherId(), task.getTeacherName(), task.getYearTf(), task.getOrderId(), task.getExpireDate());
        // orderId holds the file path, because startPending fills it with an absolute path when it
        // was empty. Any exception is printed and ignored, so the cleanup below still runs.
        try {
			//修改文件标识
			FileSignatureWriter.writeFallbackHeader(task.getOrderId());
		} catch (Exception e) {
			e.printStackTrace();
		}
        service.queue.remove(task);
        // The key must be removed before startPending, because startPending only starts a new item
        // while fewer than two keys are running.
        service.runningTasks.remove(task.buildKey());
        NetSchoolDbHelper.getInstance(service).deleteDownloadItem(task);
        service.startPending(null);
        UserSession.getInstance().sendMessageBroadcast(service.getApplicationContext(), 5);
    }

    /**
     * The argument is cast to File, so a non-File object would throw ClassCastException.
     */
    public void a(Object obj)
    {
        onDownloaded((File)obj);
    }

    /**
     * A failed task stays queued in state 5, which startPending does not restart. Its slot is
     * freed, and pending tasks start at once.
     */
    public void a(Throwable throwable, String message)
    {
        task.setDownloadState(Integer.valueOf(5));
        throwable.printStackTrace();
        service.runningTasks.remove(task.buildKey());
        service.startPending(null);
        // The row keeps state 5, so a later database preload (servicetype 10) lists the item as
        // paused (3).
        NetSchoolDbHelper.getInstance(service).updateDownloadItem(task);
    }
}
