/*
 * Clears the owning activity's loading flag about 500 ms after start(). An interrupt only ends the
 * wait early, and the flag is cleared either way.
 */
package com.example.examda.activity;

class ClusterAddUnlockThread extends Thread {
    final ClusterAddClickListener owner;

    ClusterAddUnlockThread(ClusterAddClickListener clusterAddClickListener) {
        this.owner = clusterAddClickListener;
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
