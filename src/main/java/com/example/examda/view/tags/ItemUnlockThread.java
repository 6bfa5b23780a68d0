/*
 * Clears the shared clickLocked flag 500 ms after TagItemClickListener sets it, which drops
 * edit-mode taps that come closer together than that.
 */
package com.example.examda.view.tags;

class ItemUnlockThread extends Thread {
    final TagItemClickListener owner;

    ItemUnlockThread(TagItemClickListener owner) {
        this.owner = owner;
    }

    @Override // java.lang.Thread, java.lang.Runnable
    public void run() {
        try {
            Thread.sleep(500L);
        } catch (InterruptedException e) {
        }
        // An interrupt only cuts the wait short; the flag is cleared either way.
        this.owner.owner.clickLocked = false;
    }
}
