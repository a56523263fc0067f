/*
 * Holds the binding variable ids that DataBinderMapperImpl maps back to names.
 */
package com.norvitor.benesse;

public class BR {
  public static final int _all = 0;

  public static final int event = 1;

  public static final int model = 2;
}
