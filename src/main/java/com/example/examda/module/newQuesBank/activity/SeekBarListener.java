package com.example.examda.module.newQuesBank.activity;

import android.os.Message;
import android.widget.SeekBar;

class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final NQ09_ExamModeActivity activity;
    
    SeekBarListener(NQ09_ExamModeActivity activity2) {
        this.activity = activity2;
    }
    
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress,
            boolean fromUser) {
        
    }
    
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        
    }
    
    /**
     * Seeking happens only when the finger is lifted, not on every progress change. The position
     * goes to playHandler as what 2.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        Message message = Message.obtain(activity.playHandler);
        message.what = 2;
        message.obj = Integer.valueOf(activity.progressBar.getProgress());
        message.sendToTarget();
    }
}
