/*
 * Integer ids of the layouts' binding variables, which setVariable matches; _all signals that
 * every property changed.
 */
package isha.app.ui;

/** Ids of the layouts' variables, as the data-binding compiler numbers them: 0 is every variable. */
public class BR {
  public static final int _all = 0;

  public static final int viewModel = 1;

  public static final int item = 2;

  public static final int model = 3;

  public static final int programId = 4;

  public static final int serverUrl = 5;
}
