// Stand-in for AE2S
package ae2.api.parts;
import net.minecraft.tileentity.TileEntity;

public interface IPartHost {
	TileEntity getTileEntity();
}
