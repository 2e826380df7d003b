/*
 * Declares an empty class with no fields or methods.
 */
package com.alnetix.invs;

public class selectkit
{
}
