/*
 * Holds one process-wide download list and a current item, reached through getInstance. setItems
 * replaces the list reference without copying, so after a sync the queue and the service share one
 * list object.
 */
package com.example.examda.module.newQuesBank.downcache;

import com.example.examda.module.quesBank.model.DownloadItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 音频下载队列
 */
public class DownloadQueue {
	private static DownloadQueue instance = null;
	/**
	 * An empty list until setItems is called.
	 */
	private List items = new ArrayList();
	private DownloadItem current;

	public static DownloadQueue getInstance() {
		if (instance == null) {
			instance = new DownloadQueue();
		}
		return instance;
	}

	public void setItems(List pItems) {
		this.items = pItems;
	}

	public List getItems() {
		return items;
	}

	public DownloadItem getCurrent() {
		return current;
	}
}
