// Stand-in for Minecraft
package net.minecraft.util;
public class ActionResult<T> {
	private EnumActionResult type;
	private T result;
	public ActionResult(EnumActionResult type, T result) { this.type = type; this.result = result; }
}
