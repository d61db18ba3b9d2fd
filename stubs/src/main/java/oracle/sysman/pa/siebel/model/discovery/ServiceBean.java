// Stand-in for a class of the project's own package pa.siebel.model.discovery (part 092) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.pa.siebel.model.discovery;

public class ServiceBean {
    public ServiceBean() {}
    public java.util.HashMap getBeacons() { return new java.util.HashMap<>(); }
    public java.util.HashMap getWebServers() { return new java.util.HashMap<>(); }
    public void setSiebelEnt(java.lang.String a0) {}
    public void setTestPassword(java.lang.String a0) {}
    public void setTestUserName(java.lang.String a0) {}
}
