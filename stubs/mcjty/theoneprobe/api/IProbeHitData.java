// Stand-in for The One Probe
package mcjty.theoneprobe.api;
import net.minecraft.util.math.BlockPos;

public interface IProbeHitData {
	BlockPos getPos();
}
