/*
 * Builds an encrypted request body. Fixed parameters are joined into a query string and encrypted
 * under a freshly generated key. That key is then encrypted with the Demo's publicKey, and both
 * ciphertexts are returned as URL-encoded e and k fields, after checking decryption with the
 * Demo's privateKey.
 */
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

  SignedRequestBuilder(Demo demo)
  {
    this.demo = demo;
  }

  @Override
  public Object buildRequest()
  {
	// 测试数据
    Map params = new HashMap();
    params.put("method", "order.search");
    params.put("format", "json");
    params.put("token", "YOUR_API_TOKEN");
    params.put("city_id", Integer.valueOf(5));
    params.put("status", Integer.valueOf(2));
    params.put("summary", "中文测试");
    
    // 参数组合
    StringBuilder argsBuilder = new StringBuilder();
    // HashMap iteration order is unspecified, so fields appear in no fixed or sorted order, e.g.
    // format=json&status=2&... in any order.
    Iterator entries = params.entrySet().iterator();
    while (entries.hasNext())
    {
      Map.Entry entry = (Map.Entry)entries.next();
      argsBuilder.append(entry.getKey() + "=" + entry.getValue() + "&");
    }
    
    // 去除最后的"&"符号
    String argsSortString = argsBuilder.toString().substring(0, argsBuilder.length() - 1);
    
    // 生成DES KEY
    DesKeyGenerator keyGenerator = new DesKeyGenerator();
    // A new key is made per call, so each request's e uses its own key, carried in k.
    byte[] desKey = keyGenerator.generateKey();
    
    // "message" 加密
    DesCipher desCipher = new DesCipher();
    String encrypted = desCipher.encrypt(argsSortString, desKey);
    System.out.println("encrypted=" + encrypted);
    
    // DES key 加密
    RsaCipher rsaCipher = new RsaCipher();
    String encryptedKey = rsaCipher.encrypt(desKey, this.demo.publicKey);
    System.out.println("encryptedKey=" + encryptedKey);
    
    // des key 解密 测试
    RsaCipher keyCheckCipher = new RsaCipher();
    keyCheckCipher.decrypt(encryptedKey, this.demo.privateKey);

    // 密文解密测试
    DesCipher messageCheckCipher = new DesCipher();
    RsaCipher messageKeyCipher = new RsaCipher();
    messageCheckCipher.decrypt(encrypted, messageKeyCipher.decrypt(encryptedKey, this.demo.privateKey));

    // URL-encoding stops any '&' or '=' inside the ciphertexts from splitting the e and k pairs.
    return "e=" + URLEncoder.encode(encrypted) + "&k=" + URLEncoder.encode(encryptedKey);
  }
  
  @Override
  public void onResponse(Message message)
  {
  }
}
