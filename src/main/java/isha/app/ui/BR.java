package isha.app.ui;

/** Ids of the layouts' variables, as the data-binding compiler numbers them: 0 is every variable. */
public class BR {
  public static final int _all = 0;

  public static final int viewModel = 1;
}
