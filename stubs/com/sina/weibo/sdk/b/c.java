// Stand-in for the Weibo SDK's com.sina.weibo.sdk.b.c (WeiboException, obfuscated name).
package com.sina.weibo.sdk.b;

/**
 * Only the no-argument constructor exists here, unlike the SDK's exception.
 */
public class c extends RuntimeException {
}
