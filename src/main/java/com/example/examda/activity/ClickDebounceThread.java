package com.example.examda.activity;

// Clears the activity's busy flag after a short delay so clicks are accepted again.
class ClickDebounceThread extends Thread {

    final ClusterClickListener parent;

    ClickDebounceThread(ClusterClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        try {
            // This is a 500 ms window. An interrupt only shortens it; the flag is still cleared.
            Thread.sleep(500);
        } catch (InterruptedException e) {
        }
        parent.activity.loading = false;
    }
}
