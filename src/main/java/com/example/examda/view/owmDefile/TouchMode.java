/*
 * Gesture states ZdpImageView tracks: idle, one-finger drag, two-finger pinch.
 */
package com.example.examda.view.owmDefile;

enum TouchMode 
{
	NONE, DRAG, ZOOM
}
