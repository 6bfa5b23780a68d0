/*
 * An Activity that, once created, starts a Poller. The Poller's handler calls back into
 * buildMessage for each request, which sends a SignedRequestBuilder's encrypted payload to
 * serverUrl.
 */
package com.bravoza.library.methods.networking;

import android.app.Activity;
import android.os.Bundle;
import android.os.Message;

/**
 * 加密传输
 */
public class Demo extends Activity{

	
	// server 上的公钥
	String publicKey = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDLXoPqiWVtHWob5mTQ0ApVcqhwI4/iuSdRT31D0pVCJmwzLPuZp1hUfzNoXShwJLgAeKjYaOMY64hhSPpqPqG5Yw5vrSTOKt9hBZLUzlZrrBLGI9U7Nsjxw3fTM7gOyqD0Cr/xkGC+afm8FG/vmVbVcuRhUyjyecAUW4ZsDzQm6wIDAQAB";
	private String  serverUrl = "http://192.168.1.199:60084/api";
	
	/**
	 * SignedRequestBuilder reads this to decrypt its own ciphertexts again, alongside publicKey.
	 */
	String privateKey = "YOUR_RSA_PRIVATE_KEY";
	
	
	final Message buildMessage(){
		RequestSender requestSender = new RequestSender(this);
		Message message = requestSender.sendRequest(serverUrl, 596376, new SignedRequestBuilder(this));
		return message;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Poller poller = new Poller();
		// The value 1 replaces the Poller's interval before polling starts.
		poller.startPolling(1, new DemoMessageHandler(this));
	}
	
	
	
	
	
	
}
