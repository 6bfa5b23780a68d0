/*
 * Encodes a bitmap as PNG into a byte array, optionally recycling the source bitmap afterwards.
 */
package com.example.examda.util;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

public class BitmapCompressor
{
	private final int maxBitmapPixels = 2764800; // 1440*1920

	public byte[] compressToPngBytes(Bitmap bitmap, boolean shouldRecycleOld)
	{
		if(bitmap==null)
		{
			// A null bitmap gives null, not an empty array.
			return null;
		}
		ByteArrayOutputStream pngOutputStream = new ByteArrayOutputStream();
		// PNG is lossless, so the quality argument of 100 has no effect on the output.
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, pngOutputStream);
		// Recycling comes after compress has written the pixels into the stream, so the returned
		// bytes stay valid. The bitmap must not be used afterwards.
		if(shouldRecycleOld)
		{
			bitmap.recycle();
		}
		byte[] pngBytes = pngOutputStream.toByteArray();
		try
		{
			pngOutputStream.close();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		return pngBytes;
	}

}
