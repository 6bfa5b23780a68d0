/*
 * A process-wide singleton that holds the download list shared with DownloadAudioService, plus a
 * current task that the service's pause and cancel actions read. setTasks stores the caller's list
 * object as it is, so after that call the queue and the service work on one list.
 */
package com.example.examda.module.quesBank.down;

import com.example.examda.module.quesBank.model.DownloadItem;

import java.util.ArrayList;
import java.util.List;

public class DownloadQueue
{

    private static DownloadQueue instance = null;
    /**
     * Starts as an empty list, so callers can add items before any setTasks call.
     */
    private List tasks = new ArrayList();
    private DownloadItem currentTask;

    public static DownloadQueue getInstance()
    {
        if ( instance == null )
        {
            instance = new DownloadQueue();
        }
        return instance;
    }

    public void addTask(DownloadItem task)
    {
        this.tasks.add(task);
    }

    public void setTasks(List tasks)
    {
        this.tasks = tasks;
    }

    public List getTasks()
    {
        return this.tasks;
    }

    public DownloadItem getCurrentTask()
    {
        return this.currentTask;
    }
}
