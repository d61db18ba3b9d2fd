// Stand-in for a class of the project's own package pa.siebel.model.discovery.enterprise (part 092) that is not in this source tree: it holds only the members this code uses and does no real work but keep the enterprise name it is made with.
package oracle.sysman.pa.siebel.model.discovery.enterprise;

public class UIDiscoveryData extends oracle.sysman.pa.siebel.model.discovery.enterprise.DiscoveryData {
    public UIDiscoveryData(java.lang.String a0, java.lang.String a1, java.lang.String a2, java.lang.String a3, java.lang.String a4, java.lang.String a5, java.lang.String a6, java.lang.String a7, boolean a8, java.lang.Object a9, java.util.Locale locale) { setEntName(a3); }
}
