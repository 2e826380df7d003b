/*
 * An empty class with no fields or methods.
 */
package com.alnetix.GameManager;

public class CustomZombie 
{
}
