/*
 * Holds the values entered for discovering an enterprise: gateway host, port and location, the
 * enterprise name, Siebel and database credentials, lists of dependent targets to add or remove,
 * and a discAutoComp flag. Setters store input exactly as given, while most text getters trim it
 * on read, so callers see the trimmed form. The two passwords are returned untouched. The
 * DiscoveryModel and SiebelDiscovery objects are created only in doInit, so getSiebelDiscModel
 * returns null until the container has run it.
 */
package oracle.sysman.pa.siebel.uimodel.discovery;

import java.util.List;
import java.util.Locale;

import javax.annotation.PostConstruct;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.model.tgtsel.TargetSelectorTarget;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.pa.siebel.model.discovery.DiscoveryModel;
import oracle.sysman.pa.siebel.model.discovery.enterprise.DiscoveryData;
import oracle.sysman.pa.siebel.model.discovery.enterprise.SiebelDiscovery;

public class EntDiscoveryUiModel {
    
    // classs variables
    public static final String BEAN_NAME = "viewScope.pa_siebel_entDiscoveryUiModelBean";

    // Gateway Port default value
    public static final String GTWY_PORT_DEFAULT = "2320";
    
    private static final Logger s_log = Logger.getLogger(EntDiscoveryUiModel.class);

    // local variables
    private String gatewayHost = null;
    /**
     * Starts at the default port, so the port reads "2320" until setGatewayPort replaces it;
     * passing null or "" there removes the default rather than restoring it.
     */
    private String gatewayPort = GTWY_PORT_DEFAULT;
    private String gatewayLocation = null;
    private String siebelEnt = null;
    private String siebelUser = null;
    private String siebelPass = null;
    private String dbUser = null;
    private String dbPass = null;
    private DiscoveryModel m_discModel = null;
    private boolean discAutoComp = false;
    private SiebelDiscovery m_siebelDiscModel = null;
    private List<TargetSelectorTarget> dependentTargets;
    private List<TargetSelectorTarget> removeDependentTargets;
    private DiscoveryData discoveryData = null;
    
    

    /*
     * This method is automatically called after the bean is constructed.
     */
    @PostConstruct
    public void doInit() {
        // Both models are built here rather than in field initializers, so they exist only after
        // the container invokes this method following construction.
        m_discModel = new DiscoveryModel();
        m_siebelDiscModel = new SiebelDiscovery();
    }
    
    /*
     * Get the context handle.
     */
    public static EMExecutionContext getContext() {
        // Static and stateless: each call asks the platform for the current execution context
        // instead of caching it in the bean, and getLocale goes through this same call.
        return EMExecutionContext.getExecutionContext();
    }

    public static Locale getLocale() {
        return getContext().getLocale();
    }

    public void setDependentTargets(List<TargetSelectorTarget> dependentTargets) {
        this.dependentTargets = dependentTargets;
    }

    public List<TargetSelectorTarget> getDependentTargets() {
        return dependentTargets;
    }

    public void setGatewayHost(String gatewayHost) {
        this.gatewayHost = gatewayHost;
    }

    /**
     * Trims only non-empty values; null and "" come back unchanged, and a blank value such as "  "
     * trims to "". Example: "  gw01 " is returned as "gw01". The location, port, enterprise,
     * Siebel user and database user getters follow the same pattern.
     */
    public String getGatewayHost() {
        if (gatewayHost != null && !gatewayHost.equals(""))
            return gatewayHost.trim();
        else
            return gatewayHost;
    }

    public void setGatewayLocation(String gatewayLocation) {
        this.gatewayLocation = gatewayLocation;
    }

    public String getGatewayLocation() {
        if (gatewayLocation != null && !gatewayLocation.equals(""))
            return gatewayLocation.trim();
        else
            return gatewayLocation;
    }

    public void setGatewayPort(String gatewayPort) {
        this.gatewayPort = gatewayPort;
    }

    public String getGatewayPort() {
        // Example: after setGatewayPort(" 2321 ") this returns "2321", while the stored field
        // keeps the spaces.
        if (gatewayPort != null && !gatewayPort.equals(""))
            return gatewayPort.trim();
        else
            return gatewayPort;
    }

    public void setSiebelEnt(String siebelEnt) {
        this.siebelEnt = siebelEnt;
    }

    public String getSiebelEnt() {
        if (siebelEnt != null && !siebelEnt.equals(""))
            return siebelEnt.trim();
        else
            return siebelEnt;
    }

    public void setSiebelUser(String siebelUser) {
        this.siebelUser = siebelUser;
    }

    public String getSiebelUser() {
        if (siebelUser != null && !siebelUser.equals(""))
            return siebelUser.trim();
        else
            return siebelUser;
    }

    public void setSiebelPass(String siebelPass) {
        this.siebelPass = siebelPass;
    }

    public String getSiebelPass() {
        // Returned exactly as stored with no trimming, so leading or trailing spaces stay part of
        // the password.
        return siebelPass;
    }

    public void setDBUser(String dbUser) {
        this.dbUser = dbUser;
    }

    public String getDBUser() {
        if (dbUser != null && !dbUser.equals(""))
            return dbUser.trim();
        else
            return dbUser;
    }

    public void setDBPass(String dbPass) {
        this.dbPass = dbPass;
    }

    public String getDBPass() {
        // Like the Siebel password, returned untrimmed.
        return dbPass;
    }

    public void setRemoveDependentTargets(List<TargetSelectorTarget> removeDependentTargets) {
        this.removeDependentTargets = removeDependentTargets;
    }

    public List<TargetSelectorTarget> getRemoveDependentTargets() {
        return removeDependentTargets;
    }

    public void setDiscoveryData(DiscoveryData discoveryData) {
        this.discoveryData = discoveryData;
    }

    public SiebelDiscovery getSiebelDiscModel() {
        return m_siebelDiscModel;
    }

    public void setDiscAutoComp(boolean discAutoComp) {
        this.discAutoComp = discAutoComp;
    }

    public boolean isDiscAutoComp() {
        return discAutoComp;
    }

}
