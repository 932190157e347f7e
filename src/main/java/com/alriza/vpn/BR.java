package com.alriza.vpn;

/**
 * Ids of the bindable variables, as the Impl classes use them in setVariable and
 * notifyPropertyChanged.
 */
public class BR {
  public static final int _all = 0;

  public static final int item = 1;

  public static final int model = 2;

  public static final int viewModel = 3;
}
