// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.vt.ovm.integration.beans.sync;

public class GuestVM {
    public GuestVM() {}
    public java.lang.String getName() { return null; }
    public java.lang.String getParentPoolName() { return null; }
    public java.lang.String getParentServerName() { return null; }
}
