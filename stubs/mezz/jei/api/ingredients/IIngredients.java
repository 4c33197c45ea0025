// Stand-in for JEI
package mezz.jei.api.ingredients;
import java.util.*;

public class IIngredients {
	private Map<Class<?>, List<List<?>>> inputs = new HashMap<>(), outputs = new HashMap<>();
	public <T> void setInputs(Class<? extends T> type, List<T> input) { inputs.put(type, new ArrayList<>(input.stream().map(List::of).toList())); }
	public <T> void setOutputs(Class<? extends T> type, List<T> output) { outputs.put(type, new ArrayList<>(output.stream().map(List::of).toList())); }
	public <T> List<List<T>> getInputs(Class<? extends T> type) { return (List<List<T>>) (List<?>) inputs.getOrDefault(type, List.of()); }
	public <T> List<List<T>> getOutputs(Class<? extends T> type) { return (List<List<T>>) (List<?>) outputs.getOrDefault(type, List.of()); }
}
