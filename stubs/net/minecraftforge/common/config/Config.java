// Stand-in for Forge
package net.minecraftforge.common.config;
import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Config {
	String modid();
	@Retention(RetentionPolicy.RUNTIME) @Target(ElementType.FIELD)
	@interface RangeDouble { double min() default Double.MIN_VALUE; double max() default Double.MAX_VALUE; }
}
