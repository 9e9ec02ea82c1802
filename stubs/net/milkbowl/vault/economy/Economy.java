// Stand-in for Vault's Economy and an economy plug-in: balances in memory, opened at -Dbalance (0).
package net.milkbowl.vault.economy;

import java.util.HashMap;
import java.util.Map;

public class Economy {
	private final Map<String, Double> balances = new HashMap<>();

	public boolean hasAccount(String name) {
		return balances.containsKey(name);
	}

	public void createPlayerAccount(String name) {
		balances.put(name, Double.parseDouble(System.getProperty("balance", "0")));
	}

	public double getBalance(String name) {
		return balances.get(name);
	}

	public void withdrawPlayer(String name, double amount) {
		balances.put(name, getBalance(name) - amount);
	}
}
