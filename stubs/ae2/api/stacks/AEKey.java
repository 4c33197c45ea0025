// Stand-in for AE2S
package ae2.api.stacks;
public abstract class AEKey {}
