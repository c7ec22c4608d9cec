package com.melvonex.android.core;

public final class BuildConfig {
  public static final boolean debug = false;

  public static final String applicationId = "com.melvonex.android.core";

  public static final String buildType = "release";

  public static final long buildTimeMillis = 1710600113776L;

  public static final java.util.Date buildDate = new java.util.Date(buildTimeMillis);

}
