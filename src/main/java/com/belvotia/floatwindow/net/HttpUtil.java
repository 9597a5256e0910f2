/*
 * Sends one blocking form POST with Commons HttpClient and returns the body as it is, whatever the
 * status code. The connection is released in finally even when sending or reading throws, and any
 * IOException goes to the caller.
 */
package com.belvotia.floatwindow.net;

import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.NameValuePair;
import org.apache.commons.httpclient.methods.PostMethod;

import java.io.IOException;

public class HttpUtil {
	/** Posts the pairs to url as a UTF-8 form and returns the reply's body. */
	public static String getData(String url, NameValuePair[] pairs) throws IOException {
		PostMethod post = new PostMethod(url);
		post.getParams().setContentCharset("UTF-8");
		post.setRequestBody(pairs);
		try {
			new HttpClient().executeMethod(post);
			return post.getResponseBodyAsString();
		} finally {
			post.releaseConnection();
		}
	}
}
