// Stand-in for Forge
package net.minecraftforge.client.event;
import net.minecraftforge.fml.common.eventhandler.Event;

public class ModelRegistryEvent extends Event {}
