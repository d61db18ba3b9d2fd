/*
 * Holds the state of an enterprise precheck step: a PrecheckResult and a DiscoveryResult, both
 * created empty with the bean, and a SiebelDiscovery reference that stays null until
 * setDiscoveryData supplies one.
 */
package oracle.sysman.pa.siebel.uimodel.discovery;

import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.pa.siebel.model.discovery.enterprise.DiscoveryResult;
import oracle.sysman.pa.siebel.model.discovery.enterprise.PrecheckResult;
import oracle.sysman.pa.siebel.model.discovery.enterprise.SiebelDiscovery;

public class EnterprisePrecheckUiModel {
    
    // classs variables
    public static final String BEAN_NAME = "viewScope.pa_siebel_enterprisePrecheckUiModelBean";
    private static final Logger m_log = Logger.getLogger(EnterprisePrecheckUiModel.class);
    
    // local variables
    private PrecheckResult preCheckResult = new PrecheckResult();
    private SiebelDiscovery discoveryData = null;
    private DiscoveryResult discoveryResult = new DiscoveryResult();
    
    public void setPreCheckResult(PrecheckResult preCheckResult) {
        // Replacing the result drops the empty instance made at construction; passing null makes
        // getPreCheckResult return null.
        this.preCheckResult = preCheckResult;
    }

    public PrecheckResult getPreCheckResult() {
        return preCheckResult;
    }
    
    public void setDiscoveryData(SiebelDiscovery discoveryData) {
        this.discoveryData = discoveryData;
    }

    public SiebelDiscovery getDiscoveryData() {
        return discoveryData;
    }

}
