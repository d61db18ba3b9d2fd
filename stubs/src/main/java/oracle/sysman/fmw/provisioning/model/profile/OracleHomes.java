// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.fmw.provisioning.model.profile;

public class OracleHomes {
    public OracleHomes() {}
    public java.lang.Object get(int a0) { return null; }
    public boolean isEmpty() { return false; }
}
