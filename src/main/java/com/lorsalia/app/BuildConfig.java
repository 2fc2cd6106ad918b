package com.lorsalia.app;

/** What the Android build generates for the app: a release build of the prod flavor. */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String FLAVOR = "prod";
}
