package com.alnetix;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class TeamChoiceTest extends PluginTest
{
	@Test
	public void woolSelectsItsTeam()
	{
		setUpArena();
		joinArena("P1");
		assertTrue(run("P1 hold 1", "P1 right").contains("[P1] §1You selected the blue team!"));
		// The sidebar is checked one second (20 ticks) after the pick.
		assertTrue(run("tick 20", "show P1").contains("[show] sidebar-line 5 §fSelected team: §ablue"));
	}
}
