// Stand-in for a class of the project's own package pa.siebel.model.discovery.enterprise (part 092) that is not in this source tree: it holds only the members this code uses and does no real work but keep the gateway host, port and location, the enterprise, the Siebel and store logins, the automatic-component choice and the locale it is made with.
package oracle.sysman.pa.siebel.model.discovery.enterprise;

public class UIDiscoveryData extends oracle.sysman.pa.siebel.model.discovery.enterprise.DiscoveryData {
    public UIDiscoveryData(java.lang.String gateway, java.lang.String port, java.lang.String gtwyLoc, java.lang.String entName, java.lang.String siebelUser, java.lang.String siebelPass, java.lang.String dbUser, java.lang.String dbPass, boolean discoverAutoComp, java.lang.Object a9, java.util.Locale locale) {
        setGateway(gateway); setPort(port); setGtwyLoc(gtwyLoc); setEntName(entName); this.siebelUser = siebelUser; this.siebelPass = siebelPass; this.dbUser = dbUser; this.dbPass = dbPass; setDiscoverAutoComp(discoverAutoComp); setLocale(locale);
    }
}
