// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.ssa.request;

public class BaseInstanceType {
    public BaseInstanceType() {}
    public int getCpuCount() { return 0; }
    public java.lang.String getDescription() { return null; }
    public java.lang.Object getId() { return null; }
    public java.lang.String getLocalStorage() { return null; }
    public int getMemory() { return 0; }
    public java.lang.String getName() { return null; }
}
