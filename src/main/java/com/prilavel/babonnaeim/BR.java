package com.prilavel.babonnaeim;

/**
 * Data-binding field ids of this module. The layouts bind no variables, so only the id meaning
 * "every field" is defined.
 */
public class BR {
  public static final int _all = 0;
}
