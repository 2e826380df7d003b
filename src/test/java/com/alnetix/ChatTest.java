/*
 * Checks where chat goes. Hub chat reaches hub players, lobby chat reaches only that arena's
 * players, and in a game team chat reaches only the sender's team.
 */
package com.alnetix;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;

public class ChatTest extends PluginTest
{
	@Test
	public void chatReachesTheHubTheLobbyOrTheTeam()
	{
		setUpArena();
		joinArena("P1");
		joinArena("P2");
		run("join Hub");
		assertEquals(Arrays.asList("[Admin] Hub: hello", "[Hub] Hub: hello"), run("Hub say hello"));
		assertEquals(Arrays.asList("[P1] P1 - ready", "[P2] P1 - ready"), run("P1 say ready"));

		joinArena("P3");
		joinArena("P4");
		// P1 and P4 both pick red (slot 0) before the start.
		run("P1 hold 0", "P1 right", "P4 hold 0", "P4 right", "tick 600");
		assertEquals(Arrays.asList("[P1] §c[RED] P1: attack", "[P4] §c[RED] P1: attack"), run("P1 say attack"));
	}
}
