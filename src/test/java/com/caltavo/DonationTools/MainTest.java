/*
 * Tests the donationtools command by dispatching lines through the stub server and reading back
 * what senders print to standard output. Each test starts from a freshly enabled plugin with no
 * config file, and the class itself serves as a sender lacking every permission.
 */
package com.caltavo.DonationTools;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.Files;
import org.bukkit.command.CommandSender;
import org.junit.*;

public class MainTest implements CommandSender {

    File config = new File("plugins/DonationTools/config.yml");
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    Main main;

    @Before
    public void enable() {
        config.delete();
        // Stub senders print with System.out.println, so capturing standard output turns their
        // messages into text the tests can compare.
        System.setOut(new PrintStream(out));
        main = new Main();
        main.onEnable();
    }

    @After
    public void delete() {
        config.delete();
    }

    String send(String line) {
        out.reset();
        main.getServer().dispatchCommand(main.getServer(), line);
        return out.toString();
    }

    public void sendMessage(String message) {
        System.out.println(message);
    }

    public boolean hasPermission(String permission) {
        return false;
    }

    @Test
    public void donation() {
        // No lp command is registered on the stub server, so when the plugin dispatches it, the
        // server prints Unknown command.
        assertEquals("\u00a76Steve \u00a7ahas donated for \u00a76VIP\u00a7a!\nUnknown command: lp user Steve parent set VIP\n",
                send("donationtools Steve VIP"));
    }

    @Test
    public void help() {
        String help = send("donationtools");
        assertTrue(help.contains("reload"));
        assertEquals(help, send("donationtools Steve"));
    }

    @Test
    public void reload() throws IOException {
        // The file is written after enable, so these messages appear only once the reload
        // subcommand rereads it.
        Files.writeString(config.toPath(), "reload: [a]\nhelp: [b]");
        assertEquals("a\n", send("donationtools reload"));
        assertEquals("b\n", send("donationtools"));
    }

    @Test
    public void noPermission() {
        main.getServer().dispatchCommand(this, "donationtools Steve VIP");
        assertEquals("\u00a7cYou do not have permission.\n", out.toString());
    }

    @Test
    public void configWritten() throws IOException {
        assertTrue(Files.readString(config.toPath()).contains("%rank%"));
        // Deleting the file first proves that onDisable writes it again.
        config.delete();
        main.onDisable();
        assertTrue(config.exists());
    }
}
