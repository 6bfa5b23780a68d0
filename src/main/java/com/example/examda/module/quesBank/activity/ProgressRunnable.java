/*
 * Background step for the model sheet that waits about a second when totalCount is above 40, then
 * sends message 0 to the sheet's messageHandler.
 */
package com.example.examda.module.quesBank.activity;

class ProgressRunnable implements Runnable
{
	final Q19_ModelSheet sheet;
	
	ProgressRunnable(Q19_ModelSheet sheet)
	{
		this.sheet=sheet;
	}
	
	@Override
	public void run()
	{
		try
		{
			if (sheet.totalCount>40)
				Thread.sleep(1000);
			else if (sheet.totalCount>100)
				Thread.sleep(2000);
		
			sheet.messageHandler.sendEmptyMessage(0);
		} catch (InterruptedException e)
		{
			e.printStackTrace();
		}
	}
}
