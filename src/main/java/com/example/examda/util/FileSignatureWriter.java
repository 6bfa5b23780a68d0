/*
 * Overwrites the first ten bytes of a file with one of three fixed headers and leaves the rest of
 * its content as it was. writeHeader picks the header from the edition string, and
 * writeFallbackHeader always writes the third. Both open the file in "rwd" mode, which creates it
 * if absent and writes content synchronously. Any checked exception is thrown on unchanged through
 * rethrow.
 */
package com.example.examda.util;

import java.io.RandomAccessFile;

/**
 * 在文件开头写入文件标识.
 */
public class FileSignatureWriter
{
	public static byte[]  primaryHeader;
	public static final byte[] secondaryHeader={0,0,0,0x1c,0x66,0x74,0x79,0x70,0x4D,0x34};
	public static final byte[] fallbackHeader={7,0x38,0x6a,0x65,0x6e,0x34,0x4d,0x70,0x79,0x74};
	
	static
	{
		// The first three bytes stay zero from array initialisation, and only the last seven are
		// set.
		primaryHeader=new byte[10];
		primaryHeader[3]=0x18;
		primaryHeader[4]=0x66;
		primaryHeader[5]=0x74;
		primaryHeader[6]=0x79;
		primaryHeader[7]=0x70;
		primaryHeader[8]=0x6D;
		primaryHeader[9]=0x70;
	}

	public static void writeHeader(String audioFile,String source,String currentEdition)
	{
		RandomAccessFile out=null;
		try
		{
			out = new RandomAccessFile(audioFile, "rwd");
			out.seek(0);
			// Only the exact string "2" selects secondaryHeader, and any other edition gets
			// primaryHeader. A null edition throws NullPointerException, which is rethrown.
			if(!currentEdition.equals("2"))
				out.write(primaryHeader, 0, primaryHeader.length);
			else
				out.write(secondaryHeader, 0, secondaryHeader.length);
		}
		catch(Exception e){throw rethrow(e);}
		finally
		{
			try
			{
				// Failures while closing are rethrown too, and such an exception replaces one
				// already propagating from the write.
				if(out!=null)
					out.close();
			}
			catch(Exception ex){throw rethrow(ex);}
		}
	}
	
	public static void writeFallbackHeader(String audioFile)
	{
		RandomAccessFile out=null;
		try
		{
			out = new RandomAccessFile(audioFile, "rwd");
			out.seek(0);
			out.write(fallbackHeader, 0, fallbackHeader.length);
		}
		catch(Exception e){throw rethrow(e);}
		finally
		{
			try
			{
				if(out!=null)
					out.close();
			}
			catch(Exception ex){throw rethrow(ex);}
		}
	}
	
	// 原样抛出受检异常，无需在方法签名中声明
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
	{
		// The cast to T is erased, so the original throwable is thrown as it is. Callers write
		// "throw rethrow(e)" only so the compiler sees the method end, and the return is never
		// reached.
		throw (T) thrown;
	}
}
