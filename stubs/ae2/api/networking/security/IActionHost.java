// Stand-in for AE2S
package ae2.api.networking.security;

public interface IActionHost {
}
