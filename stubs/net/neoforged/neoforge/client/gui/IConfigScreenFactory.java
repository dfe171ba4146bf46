// Stand-in for NeoForge's IConfigScreenFactory.
package net.neoforged.neoforge.client.gui;

import net.neoforged.fml.ModContainer;

public interface IConfigScreenFactory {
    /**
     * Takes and returns Object here; NeoForge's takes a parent Screen and returns a Screen.
     */
    Object createScreen(ModContainer container, Object modListScreen);
}
