package com.melvonex.android.tv;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.melvonex.android.tv";

  public static final String BUILD_TYPE = "release";

  public static final int VERSION_CODE = 40212232;

  public static final String VERSION_NAME = "2.6.0";

  /** False for this app: the sister app's branding (search orb colours, action icons) stays off. */
  public static final boolean IS_NARENGI_APP = false;
}
