/*
 * Drives /party through its replies: create, invite, accept, list, remove and delete, each refused
 * when the player has no party or is not its creator. An invite starts a scheduled task that
 * reminds the invited player and ends the invite after 30 seconds. Both tests check that the
 * pending task count returns to its starting value once the invite is accepted or has run out.
 */
package com.alnetix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class PartyTest extends PluginTest
{
	private static final String NOT_IN_PARTY = "§cYou are not in a party!";
	private static final String LEADER_ONLY = "§cOnly the party creator can use this command!";

	@Test
	public void partyCreateInviteAcceptListRemoveDeleteWithRefusals()
	{
		run("join A", "join B", "join C");
		assertEquals(Arrays.asList("[A] §cWrong arg. you mush do the next args: <create,remove,delete,invite,accept,list>"), run("A /party"));
		// Every subcommand but create is refused before A has a party.
		for (String refused : new String[] {"list", "invite B", "remove B", "delete"})
		{
			assertEquals(Arrays.asList("[A] " + NOT_IN_PARTY), run("A /party " + refused));
		}
		assertEquals(Arrays.asList("[A] §aYou create a new party sucessfull."), run("A /party create"));
		assertEquals(Arrays.asList("[A] §cYou cant create a party because you are already in a party."), run("A /party create"));
		assertEquals(Arrays.asList("[A] §c/party invite <playername>"), run("A /party invite"));
		assertEquals(Arrays.asList("[A] §cThis player is not online!"), run("A /party invite Nobody"));

		// Taken before the invite, so the check after the accept shows that the invite's task is
		// gone.
		int tasks = pendingTasks();
		// The tick lets the invite's messages go out.
		List<String> out = run("A /party invite B", "tick");
		assertTrue(out.contains("[A] §aYou send to §6B§a a party invite!"));
		assertTrue(out.contains("[B] §ayou got a party invite from §6A§a for accept do /party accept A"));
		// B names C, who has no party.
		assertEquals(Arrays.asList("[B] §cThe target player dont have a party"), run("B /party accept C"));
		assertEquals(Arrays.asList("[C] §cYou dont get a party invite from this player!"), run("C /party accept A"));
		assertEquals(Arrays.asList("[B] §aYou joined to §6A's §aparty!"), run("B /party accept A"));
		assertTrue(run("tick 20").contains("[A] §6B §ahas joined to the party!"));
		assertEquals(tasks, pendingTasks());
		// The creator is listed after the member, with each name followed by a comma.
		assertEquals(Arrays.asList("[A] §e-----+-----", "[A] §bParty creator: §eA", "[A] §cParty Members: §7B,A,", "[A] §e-----+-----"),
				run("A /party list"));

		// B is a member but not the creator, so these are refused.
		for (String refused : new String[] {"invite C", "remove A", "delete"})
		{
			assertEquals(Arrays.asList("[B] " + LEADER_ONLY), run("B /party " + refused));
		}
		assertEquals(Arrays.asList("[A] §cThis player dont exists in the party!"), run("A /party remove C"));
		assertEquals(Arrays.asList("[A] §aYou removed §6B §afrom the party"), run("A /party remove B"));
		assertEquals(Arrays.asList("[B] " + NOT_IN_PARTY), run("B /party list"));
		assertEquals(Arrays.asList("[A] §aYou delete the party sucessfully!"), run("A /party delete"));
		assertEquals(Arrays.asList("[A] " + NOT_IN_PARTY), run("A /party list"));
	}

	@Test
	public void inviteRemindsAt15And3To1AndExpiresAfter30Seconds()
	{
		run("join D", "join E", "D /party create");
		int tasks = pendingTasks();
		run("D /party invite E");
		// The 600 ticks are the 30 seconds; the reminders at 15, 3, 2 and 1 seconds left all come
		// within them, but the expiry comes one tick later.
		List<String> out = run("tick 600");
		assertTrue(out.contains("[E] §aYou have only more §615§a second to accept the party invite."));
		for (int s = 3; s >= 1; s--)
		{
			assertTrue(out.contains("[E] §aYou have only more §6" + s + "§a second to accept the party invite."));
		}
		assertFalse(out.contains("[D] §cE has dont accepted the party request."));

		out = run("tick");
		assertTrue(out.contains("[D] §cE has dont accepted the party request."));
		assertTrue(out.contains("[E] §cyou are dont accepted the party request."));
		assertEquals(tasks, pendingTasks());
		assertEquals(Arrays.asList("[E] §cYou dont get a party invite from this player!"), run("E /party accept D"));
	}
}
