// Stand-in for AE2S
package ae2.api.crafting;
import java.util.List;
import ae2.api.stacks.GenericStack;

public interface IPatternDetails {
	List<GenericStack> getOutputs();
}
