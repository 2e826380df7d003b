/*
 * Declares a Bukkit Listener class that registers no event handlers.
 */
package com.alnetix.kits.skeleton;

import org.bukkit.event.Listener;

public class SkeletonEvents implements Listener{
}
