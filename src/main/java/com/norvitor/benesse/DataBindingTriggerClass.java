/*
 * Declares an empty public class with no fields or methods.
 */
package com.norvitor.benesse;

public class DataBindingTriggerClass {
}
