package asynchttp;

/**
 * 服务器应答处理，即 loopj 的 BaseJsonHttpResponseHandler：
 * onSuccess/onFailure 在创建它的线程（界面的主线程）上回调
 */
public abstract class BaseJsonHttpResponseHandler<JSON_TYPE> extends
		com.loopj.android.http.BaseJsonHttpResponseHandler<JSON_TYPE> {

	public BaseJsonHttpResponseHandler() {
		super();
	}
}
