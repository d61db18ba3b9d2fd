// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emgc.provision.impl.assignment;

public class AssignmentURN extends oracle.sysman.emgc.provision.URN {
    public AssignmentURN() throws oracle.sysman.emgc.provision.UrnException { super((java.lang.String[]) null); }
    public java.lang.String getGuid() { return null; }
}
