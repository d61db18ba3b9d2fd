// Stand-in for a class of the project's own package pa.siebel.model.discovery.enterprise (part 092) that is not in this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.sysman.pa.siebel.model.discovery.enterprise;

public class SiebelDiscovery {
    private boolean preCheck;
    public SiebelDiscovery() {}
    public java.lang.Object discoveryCheck(oracle.jdbc.OracleConnection conn) { return null; }
    public java.lang.Object enterpriseCheck(oracle.jdbc.OracleConnection conn) { return null; }
    public java.lang.Object gatewayCheck(oracle.jdbc.OracleConnection conn) { return null; }
    public java.lang.Object getPrecheckResult() { return null; }
    public java.lang.Object hostCheck(oracle.jdbc.OracleConnection conn) throws oracle.sysman.emSDK.agent.comm.TMCommException { return null; }
    public void initialiseBean(oracle.sysman.pa.siebel.model.discovery.enterprise.DiscoveryData discoveryData) throws java.lang.IllegalAccessException {}
    public boolean isPreCheck() { return preCheck; }
    public java.lang.Object populatePrecheckResults() { return null; }
    public java.lang.Object savePrefferedCredentials(oracle.jdbc.OracleConnection conn) { return null; }
    public java.lang.Object saveTargetsToRep(oracle.jdbc.OracleConnection conn) { return null; }
    public java.lang.Object serverCheck(oracle.jdbc.OracleConnection conn) { return null; }
    public void setPreCheck(boolean a0) { this.preCheck = a0; }
    public java.lang.Object srvrmgCredentialCheck() { return null; }
}
