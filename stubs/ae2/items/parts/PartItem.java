// Stand-in for AE2S
package ae2.items.parts;
import java.util.function.Function;
import ae2.api.parts.*;
import net.minecraft.item.Item;

public class PartItem<T> extends Item implements IPartItem<T> {
	private Function<IPartItem<T>, T> factory;
	public PartItem(Class<T> partClass, Function<IPartItem<T>, T> factory) { this.factory = factory; }
	public T createPart() { return factory.apply(this); }
}
