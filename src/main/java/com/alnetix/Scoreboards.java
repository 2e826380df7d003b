/*
 * Declares an empty public class with no fields or methods.
 */
package com.alnetix;

public class Scoreboards {

}
