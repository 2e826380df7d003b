package com.alnetix;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;

public class LeaveLobbyTest extends PluginTest
{
	@Test
	public void bedTakesThePlayerBackToTheHubWithTheHubItems()
	{
		setUpArena();
		joinArena("L1");
		List<String> l1 = run("L1 hold 8", "L1 right", "show L1");
		assertTrue(l1.contains("[show] location world 0.0 64.0 0.0"));
		assertTrue(l1.contains("[show] slot 0 DIAMOND_AXE x1 \"§aPlay §7(Right Click)\""));
		assertTrue(l1.contains("[show] slot 1 SKULL_ITEM:3 x1 \"§aMy Stats §7(Right Click)\""));
		assertTrue(l1.contains("[show] slot 7 EMERALD x1 \"§aShop §7(Right Click)\""));
		assertFalse(l1.stream().anyMatch(l -> l.startsWith("[show] slot 8 ")));
		assertTrue(run("L1 hold 0", "L1 right", "show L1").contains("[show] open-slot-lore 10 \"§b§l--------------------\" \"§ePlayers: §b0§e/§b4\" \"§eState: §alobby\" \"§b§l--------------------\""));
	}
}
