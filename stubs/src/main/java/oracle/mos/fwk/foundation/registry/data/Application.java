// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.mos.fwk.foundation.registry.data;

public class Application {
    public Application() {}
    public java.lang.Object getDefaultAppEnv() { return null; }
    public boolean isDevMode() { return false; }
}
