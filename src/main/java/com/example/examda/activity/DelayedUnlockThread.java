/*
 * Clears the loading flag of the listener's activity about 500 ms after start(). An interrupt only
 * ends the sleep early, and the flag is still cleared.
 */
package com.example.examda.activity;

class DelayedUnlockThread extends Thread {
    final ClusterSelectClickListener owner;

    DelayedUnlockThread(ClusterSelectClickListener clusterSelectClickListener) {
        this.owner = clusterSelectClickListener;
    }

    @Override // java.lang.Thread, java.lang.Runnable
    public void run() {
        try {
            Thread.sleep(500);
        } catch (InterruptedException e) {
        }
        this.owner.activity.loading = false;
    }
}
