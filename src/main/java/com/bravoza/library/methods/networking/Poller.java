/*
 * Each startPolling call starts one poll run. onStart fires first, then a PollThread starts with a
 * shared ResultGuard and Timer, and that same Timer schedules a TimeoutTask 30000 ms later.
 */
package com.bravoza.library.methods.networking;

import java.util.Timer;

public class Poller
  {
    private int interval;
    private final int timeoutMillis = 30000;
    /**
     * Set to true on construction and on each start, and to false by stop(). It is package-visible
     * so the classes handed this Poller can read it.
     */
    boolean running;
    
    public Poller()
    {
      this.interval = 1;
      this.running = true;
    }

    public int getInterval()
    {
      return this.interval;
    }

    public void setInterval(int i)
    {
      this.interval = i;
    }

    public void startPolling(int paramInt, MessageHandler handler) {
		this.running = true;
		this.interval = paramInt;
		
		// 开始Poller，通知回调函数做一些onStart()
	    handler.onStart();
	    
	    ResultGuard resultGuard = new ResultGuard(this, handler);
	    Timer timer = new Timer();
	    
	    PollThread pollThread = new PollThread(this, handler, resultGuard, timer);
	    pollThread.start();
	    try{
	    	timer.schedule(new TimeoutTask(this, resultGuard, timer), 30000L);
	    }catch(Exception e){
	    	
	    }
    }
    
    public void stop(){
    	this.running = false;
    }
}
