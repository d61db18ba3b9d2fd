// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.ssa.taas.model.environment;

public class EnvironmentApplication {
    public EnvironmentApplication() {}
    public EnvironmentApplication(java.lang.String a0) {}
    public java.lang.Object getDescription() { return null; }
    public int getID() { return 0; }
    public java.lang.String getName() { return null; }
    public void setDescription(java.lang.String a0) {}
    public void setID(int a0) {}
    public void setStatus(int a0) {}
}
