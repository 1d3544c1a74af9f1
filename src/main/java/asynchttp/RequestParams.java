package asynchttp;

import java.util.Map;

/**
 * 请求参数，即 loopj 的 RequestParams（表单参数，UTF-8）
 */
public class RequestParams extends com.loopj.android.http.RequestParams {

	private static final long serialVersionUID = 1L;

	public RequestParams() {
		super();
	}

	public RequestParams(Map<String, String> source) {
		super(source);
	}
}
