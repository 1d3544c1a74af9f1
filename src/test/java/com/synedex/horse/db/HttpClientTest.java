/*
 * Runs ECarHttpClient against a local echo server whose answer holds the request path and form
 * body. The client is pointed at that server through the horse.base.url system property. The test
 * then posts one form and idles Robolectric's main looper until a handler callback has stored a
 * body or ten seconds pass. It asserts the exact echoed JSON and that onSuccess ran on the main
 * looper, then clears the property and stops the server.
 */
package com.synedex.horse.db;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.apache.http.Header;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import android.os.Looper;

import com.loopj.android.http.BaseJsonHttpResponseHandler;
import asynchttp.ECarHttpClient;
import com.loopj.android.http.RequestParams;

import com.sun.net.httpserver.HttpServer;

@RunWith(RobolectricTestRunner.class)
public class HttpClientTest {

	/**
	 * Written by the response handler and read by the polling loop; body stays null until one of
	 * the callbacks runs.
	 */
	private String body, path;
	private Looper looper;

	@Test
	public void postsAFormAndAnswersOnTheMainLooper() throws Exception {
		// Port 0 lets the system pick a free port, which is read back below through getAddress.
		HttpServer echo = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		echo.createContext("/", exchange -> {
			byte[] in = exchange.getRequestBody().readAllBytes();
			// The body is placed raw into the JSON text, so the answer stays valid JSON only while
			// the form has no quotes or backslashes, as with "mobile=13800000001".
			String answer = "{\"path\":\"" + exchange.getRequestURI().getPath() + "\",\"form\":\""
					+ new String(in, StandardCharsets.UTF_8) + "\"}";
			byte[] out = answer.getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(200, out.length);
			try (OutputStream os = exchange.getResponseBody()) {
				os.write(out);
			}
		});
		echo.start();
		System.setProperty("horse.base.url", "http://127.0.0.1:" + echo.getAddress().getPort() + "/");
		try {
			RequestParams params = new RequestParams();
			params.put("mobile", "13800000001");
			ECarHttpClient.post("vipcreateauthcode", params, new BaseJsonHttpResponseHandler() {
				@Override
				protected Object parseResponse(String rawJsonData, boolean isFailure) {
					return null;
				}

				@Override
				public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, Object response) {
					body = rawJsonResponse;
					looper = Looper.myLooper();
				}

				@Override
				public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData,
						Object errorResponse) {
					// Failure also sets body, so the loop ends early and the equality assertion
					// then shows the failure's cause.
					body = "failed: " + throwable;
				}
			});
			long end = System.currentTimeMillis() + 10000;
			// The callback reaches the test through the main looper, so without idling here body
			// would stay null until the deadline.
			while (body == null && System.currentTimeMillis() < end) {
				shadowOf(Looper.getMainLooper()).idle();
				Thread.sleep(20);
			}
			assertEquals("{\"path\":\"/vipcreateauthcode\",\"form\":\"mobile=13800000001\"}", body);
			assertEquals(Looper.getMainLooper(), looper);
		} finally {
			// Cleared so later tests in the same JVM do not keep the stopped echo server's
			// address.
			System.clearProperty("horse.base.url");
			echo.stop(0);
		}
	}
}
