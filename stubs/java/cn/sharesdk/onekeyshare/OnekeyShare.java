// Stand-in for ShareSDK's OnekeyShare: keeps what is to be shared; show(Context) runs the
// customize callback for the chosen platform, records the result in lastShown and shows the text in
// a Toast. No share service is reached.
package cn.sharesdk.onekeyshare;

import android.content.Context;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;

public class OnekeyShare {

	/** The last share shown, or null. */
	public static OnekeyShare lastShown;

	private int notificationIcon;
	private String notificationTitle;
	private String title;
	private String titleUrl;
	private String text;
	private String url;
	private String filePath;
	private String site;
	private String siteUrl;
	private String venueName;
	private String venueDescription;
	private boolean silent;
	private OnekeyShareTheme theme = OnekeyShareTheme.CLASSIC;
	private String platform;
	private boolean dialogMode;
	private boolean ssoDisabled;
	private ShareContentCustomizeCallback customizeCallback;
	private Platform.ShareParams sharedParams;

	public void setNotification(int icon, String title) {
		notificationIcon = icon;
		notificationTitle = title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getTitle() {
		return title;
	}

	public void setTitleUrl(String titleUrl) {
		this.titleUrl = titleUrl;
	}

	public void setText(String text) {
		this.text = text;
	}

	public String getText() {
		return text;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setFilePath(String filePath) {
		this.filePath = filePath;
	}

	public void setSite(String site) {
		this.site = site;
	}

	public void setSiteUrl(String siteUrl) {
		this.siteUrl = siteUrl;
	}

	public void setVenueName(String venueName) {
		this.venueName = venueName;
	}

	public void setVenueDescription(String venueDescription) {
		this.venueDescription = venueDescription;
	}

	public void setSilent(boolean silent) {
		this.silent = silent;
	}

	public void setTheme(OnekeyShareTheme theme) {
		this.theme = theme;
	}

	/** Shares to this platform only, instead of offering all of them. */
	public void setPlatform(String platform) {
		this.platform = platform;
	}

	public void setDialogMode() {
		dialogMode = true;
	}

	public void disableSSOWhenAuthorize() {
		ssoDisabled = true;
	}

	public void setShareContentCustomizeCallback(ShareContentCustomizeCallback callback) {
		customizeCallback = callback;
	}

	/** The parameters that show() shared (after the customize callback), or null before it. */
	public Platform.ShareParams getSharedParams() {
		return sharedParams;
	}

	public void show(Context context) {
		Platform.ShareParams params = new Platform.ShareParams();
		params.setText(text);
		params.setImagePath(filePath);
		if (platform != null && customizeCallback != null) {
			customizeCallback.onShare(new Platform(platform), params);
		}
		sharedParams = params;
		lastShown = this;
		Toast.makeText(context, params.getText(), Toast.LENGTH_LONG).show();
	}
}
