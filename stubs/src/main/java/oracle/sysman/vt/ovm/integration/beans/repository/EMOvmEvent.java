// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.vt.ovm.integration.beans.repository;

public class EMOvmEvent extends oracle.sysman.vt.ovm.integration.beans.repository.EMRepositoryElement {
    public EMOvmEvent() {}
    public java.lang.String getSeverity() { return null; }
    public java.lang.String getSummary() { return null; }
    public java.lang.String getTimestamp() { return null; }
    public java.lang.String getType() { return null; }
}
