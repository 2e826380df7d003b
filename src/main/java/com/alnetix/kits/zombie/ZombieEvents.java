/*
 * Empty Bukkit Listener with no handler methods, so registering it reacts to no events.
 */
package com.alnetix.kits.zombie;

import org.bukkit.event.Listener;

public class ZombieEvents implements Listener {
}
