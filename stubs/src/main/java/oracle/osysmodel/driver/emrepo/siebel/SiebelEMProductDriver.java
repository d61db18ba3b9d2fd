// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.osysmodel.driver.emrepo.siebel;

public class SiebelEMProductDriver {
    public SiebelEMProductDriver() {}
    public SiebelEMProductDriver(java.sql.Connection a0) {}
    public model.SystemInstance buildConfigGraph(java.lang.String targetGuid) { return new model.SystemInstance(); }
}
