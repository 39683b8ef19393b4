package de.galnonia.money.plugin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.galnonia.money.api.MoneyFile;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.StandInServer;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Alle Tests teilen einen Server, denn MoneyFile bindet seine Datei beim ersten Aufruf
 */
class CommandsTest {

	private static final File money = new File("target/test-plugins/Money/money.yml");
	private static StandInServer server;

	@BeforeAll
	static void start() throws Exception {
		money.getParentFile().mkdirs();
		// Written before the server starts, so the plugin enables with an existing file whose one
		// entry, for Kaputt, holds a value that is no number;
		// storedBalanceThatIsNoNumberGoesBackToStart depends on it.
		Files.write(money.toPath(), (uuid("Kaputt") + ": abc\n").getBytes(StandardCharsets.UTF_8));
		server = new StandInServer(new File("target/test-plugins"));
	}

	private static String uuid(String name) {
		return Bukkit.getOfflinePlayer(name).getUniqueId().toString();
	}

	/**
	 * Both the console sender and online players print with System.out.println, player lines
	 * prefixed "[name] ", so swapping System.out captures every reply; several replies come back
	 * joined by newlines and trimmed of the last one.
	 */
	private static String run(String... lines) {
		PrintStream out = System.out;
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buffer, true));
		try {
			for(String line : lines) {
				server.line(line);
			}
		} finally {
			// Restored in finally so a failing command does not leave later output captured.
			System.setOut(out);
		}
		return new String(buffer.toByteArray()).trim();
	}

	@Test
	void enableCreatesMoneyFileAndRegistersCommands() {
		assertTrue(money.exists());
		assertEquals("Benutze /money <player>", run("/money"));
		assertEquals("§cBitte benutze /setmoney <player> <money>", run("/setmoney"));
		assertEquals("§cBitte benutze /addmoney <player> <amount>", run("/addmoney"));
		assertEquals("§cBitte benutze /removemoney <player> <amount>", run("/removemoney"));
		// The console is not a player, so pay and payall are refused before their arguments are
		// looked at.
		assertEquals("Dieser Command kann nur als Spieler ausgeführt werden", run("/pay Bob 5"));
		assertEquals("Dieser Command kann nur als Spieler ausgeführt werden", run("/payall 5"));
	}

	@Test
	void moneyShowsOwnBalance() {
		assertEquals("[Anna] §aDein Geld: 3000 Münzen", run("join Anna", "Anna /money"));
	}

	@Test
	void moneyShowsOtherPlayersBalance() {
		MoneyFile.setMoney(uuid("Bert"), 1234);
		assertEquals("[Berta] §aGeld von Bert: 1234 Münzen", run("join Berta", "Berta /money Bert"));
	}

	@Test
	void moneyOnConsoleShowsPlayersBalance() {
		assertEquals("§aDie Münzen von Olga wurden auf 70 gesetzt.\nGeld von Olga: 70 Münzen", run("/setmoney Olga 70", "/money Olga"));
	}

	@Test
	void setMoneyStoresBalance() {
		assertEquals("§aDie Münzen von Cleo wurden auf 50 gesetzt.", run("/setmoney Cleo 50"));
		assertEquals("50", YamlConfiguration.loadConfiguration(money).getString(uuid("Cleo")));
	}

	@Test
	void addMoneyRaisesBalance() {
		assertEquals("§aDie Münzen von Dora wurden um 100 erhöht.", run("/addmoney Dora 100"));
		// 3000 start plus 100 gives 3100.
		assertEquals(3100, MoneyFile.getMoney(uuid("Dora")));
	}

	@Test
	void removeMoneyLowersBalance() {
		assertEquals("§aDie Münzen von Emil wurden um 100 verringert.", run("/removemoney Emil 100"));
		assertEquals(2900, MoneyFile.getMoney(uuid("Emil")));
	}

	@Test
	void payMovesMoneyAndTellsOnlinePayee() {
		assertEquals("[Fritz] §aDem Spieler Gina wurden 500 Münzen gezahlt\n[Gina] §aDer Spieler Fritz hat dir 500 Münzen gezahlt",
				run("join Fritz", "join Gina", "Fritz /pay Gina 500"));
		// Fritz 3000 - 500 = 2500, Gina 3000 + 500 = 3500.
		assertEquals(2500, MoneyFile.getMoney(uuid("Fritz")));
		assertEquals(3500, MoneyFile.getMoney(uuid("Gina")));
	}

	@Test
	void payAllPaysEveryOtherOnlinePlayer() {
		// Copied first because quit removes from the map whose live view getOnlinePlayers returns;
		// clearing everyone leaves Ida and Jan as the only payees.
		for(Player online : new ArrayList<>(Bukkit.getOnlinePlayers())) {
			run("quit " + online.getName());
		}
		// Two payees at 100 each cost Hans 200, so 3000 becomes 2800.
		String out = run("join Hans", "join Ida", "join Jan", "Hans /payall 100");
		// Other lines may come before the payer's confirmation, so only the end is compared.
		assertTrue(out.endsWith("[Hans] §aJedem Spieler wurden 100 Münzen gezahlt"), out);
		assertEquals(2800, MoneyFile.getMoney(uuid("Hans")));
		assertEquals(3100, MoneyFile.getMoney(uuid("Ida")));
		assertEquals(3100, MoneyFile.getMoney(uuid("Jan")));
	}

	@Test
	void wrongInputIsRefused() {
		// Nora is online so payall has someone else to pay; every attempt below is refused, so
		// Lena still holds 3000 at the end.
		run("join Lena", "join Nora");
		assertEquals("[Lena] §cBenutze nur /money <player>", run("Lena /money a b"));
		assertEquals("[Lena] §cBitte benutze /pay <player> <amount>", run("Lena /pay Anna"));
		assertEquals("[Lena] §cBitte benutze /payall <amount>", run("Lena /payall"));
		// Console replies carry neither a name prefix nor a color code.
		assertEquals("Überprüfe deine Eingabe", run("/setmoney Lena abc"));
		assertEquals("[Lena] §cÜberprüfe deine Eingabe", run("Lena /pay Anna abc"));
		assertEquals("[Lena] §cÜberprüfe deine Eingabe", run("Lena /pay Anna 0"));
		assertEquals("[Lena] §cÜberprüfe deine Eingabe", run("Lena /payall -5"));
		// 3001 is one more than Lena's 3000.
		assertEquals("[Lena] §cNicht genügend Geld!", run("Lena /pay Anna 3001"));
		assertEquals("[Lena] §cNicht genügend Geld!", run("Lena /payall 3000000"));
		assertEquals("[Lena] §cDer Spieler Niemand war noch nie auf dem Server", run("Lena /pay Niemand 5"));
		assertEquals(3000, MoneyFile.getMoney(uuid("Lena")));
	}

	@Test
	void storedBalanceThatIsNoNumberGoesBackToStart() {
		// The stored "abc" is read as the start balance of 3000, and the next line shows it is
		// written back to the file as 3000.
		assertEquals("[Mia] §aGeld von Kaputt: 3000 Münzen", run("join Mia", "Mia /money Kaputt"));
		assertEquals("3000", YamlConfiguration.loadConfiguration(money).getString(uuid("Kaputt")));
	}
}
