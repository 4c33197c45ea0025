// Stand-in for Forge
package net.minecraftforge.fml.common.event;
import java.util.*;
import java.util.function.Function;

public class FMLInterModComms {
	private static List<IMCMessage> QUEUE = new ArrayList<>();
	public static boolean sendFunctionMessage(String modId, String key, String functionClassName) { return QUEUE.add(new IMCMessage(modId, key, functionClassName)); }
	/**
	 * Takes a mod id here; Forge takes the mod instance.
	 */
	public static List<IMCMessage> fetchRuntimeMessages(String modId) {
		List<IMCMessage> mine = QUEUE.stream().filter(m -> m.receiver.equals(modId)).toList();
		QUEUE.removeAll(mine);
		return mine;
	}
	public record IMCMessage(String receiver, String key, String value) {
		public <T, V> Optional<Function<T, V>> getFunctionValue(Class<T> in, Class<V> out) {
			try {
				return Optional.of((Function<T, V>) Class.forName(value).getDeclaredConstructor().newInstance());
			} catch (ReflectiveOperationException e) {
				return Optional.empty();
			}
		}
	}
}
