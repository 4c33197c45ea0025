// Stand-in for AE2S
package ae2.api.stacks;
public record GenericStack(AEKey what, long amount) {}
