// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.vt.ovm.integration.beans.assembly;

public class EMAssembly {
    public EMAssembly() {}
    public java.lang.String getDescription() { return null; }
    public java.lang.String getName() { return null; }
    public java.lang.Object getOvfData() { return null; }
    public java.lang.String getUuid() { return null; }
}
