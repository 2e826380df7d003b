package com.alnetix.commands;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Describes a GameCommand; CommandManager reads it at run time.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface CommandInfo
{
	String description();
	String usage();
	/**
	 * The first alias is the one the /alnetix help list prints, so each command needs at least
	 * one.
	 */
	String[] aliases();
	boolean permissioned();
	String permission();
}
