// Stand-in for ShareSDK's Platform: a share target known by name (e.g. "ShortMessage"), with the
// parameters of one share.
package cn.sharesdk.framework;

public class Platform {

	public static class ShareParams {
		private String text;
		private String imageUrl;
		private String imagePath;

		public void setText(String text) {
			this.text = text;
		}

		public String getText() {
			return text;
		}

		public void setImageUrl(String imageUrl) {
			this.imageUrl = imageUrl;
		}

		public void setImagePath(String imagePath) {
			this.imagePath = imagePath;
		}
	}

	private final String name;

	public Platform(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
