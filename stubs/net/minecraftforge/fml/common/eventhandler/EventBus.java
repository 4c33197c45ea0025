// Stand-in for Forge
package net.minecraftforge.fml.common.eventhandler;
import java.lang.reflect.*;
import java.util.*;

public class EventBus {
	private record Listener(Object target, Method method, SubscribeEvent info) {}
	private List<Listener> listeners = new ArrayList<>();
	public void register(Object target) {
		boolean statics = target instanceof Class;
		for (Method m : (statics ? (Class<?>) target : target.getClass()).getMethods()) {
			if (m.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(m.getModifiers()) == statics) listeners.add(new Listener(statics ? null : target, m, m.getAnnotation(SubscribeEvent.class)));
		}
		listeners.sort(Comparator.comparing(l -> l.info.priority()));
	}
	public boolean post(Event event) {
		for (Listener l : new ArrayList<>(listeners)) {
			if (!l.method.getParameterTypes()[0].isInstance(event) || event.isCanceled() && !l.info.receiveCanceled()) continue;
			try {
				l.method.invoke(l.target, event);
			} catch (ReflectiveOperationException e) {
				// Wraps even unchecked exceptions in a RuntimeException, while Forge rethrows
				// those as they are.
				throw new RuntimeException(e.getCause());
			}
		}
		return event.isCanceled();
	}
}
