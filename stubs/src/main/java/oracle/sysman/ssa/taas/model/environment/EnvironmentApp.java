// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.ssa.taas.model.environment;

public class EnvironmentApp {
    public EnvironmentApp() {}
    public int getID() { return 0; }
    public java.lang.String getName() { return null; }
}
