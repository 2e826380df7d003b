package com.alnetix.listeners;

/**
 * Arena holds one per team; it has no members yet.
 */
public class NPC
{
}
