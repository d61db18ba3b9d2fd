// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.cloud.xaas;

public interface Renderer<T> {
    default void render(oracle.sysman.emInternalSDK.cloud.xaas.Renderable r, java.io.PrintStream out, java.util.Locale locale) throws java.lang.Exception {}
}
