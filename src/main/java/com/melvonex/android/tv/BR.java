/*
 * Holds the integer ids that data binding uses to name layout variables when it sets values or
 * notifies changes by id.
 */
package com.melvonex.android.tv;

/**
 * Ids of the data-binding variables of the app's layouts.
 */
public class BR {
  /**
   * 0 is the catch-all id: notifying it refreshes every bound property at once.
   */
  public static final int _all = 0;

  public static final int payInfoButton = 1;

  public static final int buySubscriptionItem = 2;

  public static final int clickListener = 3;

  public static final int description = 4;

  public static final int info = 5;

  public static final int enabled = 6;

  public static final int number = 7;

  public static final int purchaseWay = 8;

  public static final int searchHistory = 9;

  public static final int step = 10;

  public static final int steps = 11;

  public static final int subscriptionItem = 12;
}
