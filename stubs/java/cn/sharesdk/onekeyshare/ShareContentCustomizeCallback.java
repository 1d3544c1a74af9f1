// Stand-in for ShareSDK's ShareContentCustomizeCallback: lets the app change the parameters per
// platform before sharing.
package cn.sharesdk.onekeyshare;

import cn.sharesdk.framework.Platform;

public interface ShareContentCustomizeCallback {
	void onShare(Platform platform, Platform.ShareParams paramsToShare);
}
