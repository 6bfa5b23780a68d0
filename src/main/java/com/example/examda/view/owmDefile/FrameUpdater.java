package com.example.examda.view.owmDefile;

class FrameUpdater implements Runnable 
{
	private final Integer[] bounds;
	final ZoomAnimTask owner;

	FrameUpdater(ZoomAnimTask owner, Integer[] bounds) 
	{
		this.owner = owner;
		this.bounds = bounds;
	}
	@Override
	public void run() 
	{
		// bounds must hold four values in layout order: left, top, right, bottom.
		owner.imageView.layout(bounds[0], bounds[1], bounds[2], bounds[3]);
	}
}
