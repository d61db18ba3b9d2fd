// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.vt.ovm.integration.beans.sync;

public class OvmObject {
    public OvmObject() {}
    public java.lang.String getName() { return null; }
    public java.lang.String getType() { return null; }
    public java.lang.String getUuid() { return null; }
    public void setType(java.lang.String a0) {}
    public void setUuid(java.lang.String ovmTargetUUID) {}
}
