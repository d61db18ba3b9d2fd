// Stand-in for a class of the project's own package pa.siebel.model.discovery (part 092) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.pa.siebel.model.discovery;

public class SvcDiscoveryModel {
    public SvcDiscoveryModel() {}
    public java.lang.Object createService() { return null; }
    public java.lang.Object discoverXML() { return null; }
    public void doConfiguration(oracle.sysman.pa.siebel.model.discovery.ServiceBean sBean, java.lang.String webserver) {}
    public java.lang.Object processWebserverXML() { return null; }
}
