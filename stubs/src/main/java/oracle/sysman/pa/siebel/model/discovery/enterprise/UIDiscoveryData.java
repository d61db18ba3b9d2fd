// Stand-in for a class of the project's own package pa.siebel.model.discovery.enterprise (part 092) that is not in this source tree: it holds only the members this code uses and does no real work but keep the gateway host, port and location, the enterprise, the Siebel and store logins, the automatic-component choice and the locale it is made with.
package oracle.sysman.pa.siebel.model.discovery.enterprise;

public class UIDiscoveryData extends oracle.sysman.pa.siebel.model.discovery.enterprise.DiscoveryData {
    public UIDiscoveryData(java.lang.String a0, java.lang.String a1, java.lang.String a2, java.lang.String a3, java.lang.String siebelUser, java.lang.String siebelPass, java.lang.String dbUser, java.lang.String dbPass, boolean a8, java.lang.Object a9, java.util.Locale locale) {
        setGateway(a0); setPort(a1); setGtwyLoc(a2); setEntName(a3); this.siebelUser = siebelUser; this.siebelPass = siebelPass; this.dbUser = dbUser; this.dbPass = dbPass; setDiscoverAutoComp(a8); setLocale(locale);
    }
}
