// Stand-in for Minecraft's client; the signed-in user is the system user.
package net.minecraft.client;

public class Minecraft {
    public static Minecraft getInstance() { return new Minecraft(); }
    public User getUser() { return new User(System.getProperty("user.name")); }

    public record User(String getName) {
    }
}
