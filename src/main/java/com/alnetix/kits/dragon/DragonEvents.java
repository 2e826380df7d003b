/*
 * Declares an empty listener: it has no handlers, so registering it reacts to no events.
 */
package com.alnetix.kits.dragon;

import org.bukkit.event.Listener;

public class DragonEvents implements Listener {



}
