package com.bravoza.library.methods.networking;

import android.os.Message;

import com.bravoza.library.methods.cipher.DesCipher;
import com.bravoza.library.methods.cipher.RsaCipher;
import com.bravoza.library.methods.keys.DesKeyGenerator;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

class SignedRequestBuilder
  implements RequestProvider
{
  final Demo demo;

  SignedRequestBuilder(Demo paramDemo)
  {
    this.demo = paramDemo;
  }

  @Override
  public Object buildRequest()
  {
	// 测试数据
    Map localMap = new HashMap();
    localMap.put("method", "order.search");
    localMap.put("format", "json");
    localMap.put("token", "YOUR_API_TOKEN");
    localMap.put("city_id", Integer.valueOf(5));
    localMap.put("status", Integer.valueOf(2));
    localMap.put("summary", "中文测试");
    
    // 参数组合
    StringBuilder localStringBuilder = new StringBuilder();
    Iterator localIterator = localMap.entrySet().iterator();
    while (localIterator.hasNext())
    {
      Map.Entry localEntry = (Map.Entry)localIterator.next();
      localStringBuilder.append((String)localEntry.getKey() + "=" + localEntry.getValue() + "&");
    }
    
    // 去除最后的"&"符号
    String str1 = localStringBuilder.toString().substring(0, localStringBuilder.length() - 1);
    
    // 生成DES KEY
    DesKeyGenerator left = new DesKeyGenerator();
    byte[] arrayOfByte1 = left.generateKey();
    
    // "message" 加密
    DesCipher right = new DesCipher();
    String str2 = right.encrypt(str1, arrayOfByte1);
    System.out.println("encrypted=" + str2);
    
    // DES key 加密
    RsaCipher rc = new RsaCipher();
    String str3 = rc.encrypt(arrayOfByte1, this.demo.publicKey);
    System.out.println("encryptedKey=" + str3);
    
    // des key 解密 测试
    RsaCipher left1 = new RsaCipher();
    left1.decrypt(str3, this.demo.privateKey);

    // 密文解密测试
    DesCipher right1 = new DesCipher();
    RsaCipher rc1 = new RsaCipher();
    right1.decrypt(str2, rc1.decrypt(str3, this.demo.privateKey));

    String str4 = "e=" + URLEncoder.encode(str2) + "&k=" + URLEncoder.encode(str3);
	
    return str4;
  }
  
  @Override
  public void onResponse(Message paramMessage)
  {
  }
}
