/*
 * Sends the app's form POSTs through one shared AsyncHttpClient. Both overloads build the URL by
 * appending the transaction name to a base address, then hand the params and the JSON response
 * handler to the library, which calls back asynchronously.
 */
package asynchttp;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.BaseJsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.synedex.horse.config.Constant;

/**
 * 与服务器通信：把表单参数 POST 到 服务器地址 + 交易名（transname）
 * 服务器地址取 Java 系统属性 horse.base.url，没有时用 Constant.BASE_URL
 */
public class ECarHttpClient {

	/**
	 * 20 seconds, in milliseconds, as setTimeout expects.
	 */
	private static final int TIMEOUT = 20 * 1000;

	private static AsyncHttpClient client = new AsyncHttpClient();

	static {
		client.setTimeout(TIMEOUT);
	}

	private static String getAbsoluteUrl(String transname) {
		// The property is read on every call, so setting horse.base.url at runtime redirects later
		// requests. The name is appended with no separator, so the base must carry any trailing
		// slash.
		return System.getProperty("horse.base.url", Constant.BASE_URL) + transname;
	}

	public static void post(String transname, RequestParams params,
			BaseJsonHttpResponseHandler<?> responseHandler) {
		client.post(getAbsoluteUrl(transname), params, responseHandler);
	}

	public static void post(Context context, String transname,
			RequestParams params, BaseJsonHttpResponseHandler<?> responseHandler) {
		// Passing a Context lets the library group the request under it, so requests can later be
		// cancelled by context.
		client.post(context, getAbsoluteUrl(transname), params, responseHandler);
	}
}
