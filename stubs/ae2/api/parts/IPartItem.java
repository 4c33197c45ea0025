// Stand-in for AE2S
package ae2.api.parts;
public interface IPartItem<P> {
}
