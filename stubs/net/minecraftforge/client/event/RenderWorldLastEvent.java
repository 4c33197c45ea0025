// Stand-in for Forge
package net.minecraftforge.client.event;
import net.minecraftforge.fml.common.eventhandler.Event;

public class RenderWorldLastEvent extends Event {
	private float partialTicks;
	public RenderWorldLastEvent(float partialTicks) { this.partialTicks = partialTicks; }
	public float getPartialTicks() { return partialTicks; }
}
