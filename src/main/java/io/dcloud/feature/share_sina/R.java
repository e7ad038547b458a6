package io.dcloud.feature.share_sina;

/** Automatically generated file. DO NOT MODIFY */
public final class R {
	private R() {}
	public static final class drawable {
		private drawable() {}

		public static final int retry_btn_default=0x7f0600bf;

		public static final int retry_btn_press=0x7f0600c0;

		public static final int retry_btn_selector=0x7f0600c1;

		public static final int weibosdk_common_shadow_top=0x7f060109;

		public static final int weibosdk_empty_failed=0x7f06010a;
	}
}
