/*
 * Siebel view of the deployment options map built by the option processor, exposing the named
 * options the deployment reads. Most getters return the raw string stored under a key, or null
 * when the key is absent. The stage location falls back to a default, the rolling and pre-deploy
 * checks compare strings case-insensitively, and the credential mode is parsed from XML with any
 * failure returning null.
 */
package oracle.sysman.pa.siebel.patch.dpIntg;

import java.util.Map;

import oracle.sysman.emInternalSDK.core.patch.common.CredentialsOptionValue;
import oracle.sysman.emInternalSDK.core.patch.common.Option;
import oracle.sysman.emInternalSDK.core.patch.common.PCHelper;
import oracle.sysman.emInternalSDK.core.patch.dpIntg.OptionData;

public class SiebelOptionData extends OptionData {

    private Option cloneNPatchOption;
    private Option deplProcOption;

    public SiebelOptionData(Map<String, String> deploymentOptions,
                                OperationType operationType) {
        super(deploymentOptions, operationType);
    }

    public String getStageLocation() {
        // A missing StageLocation falls back to the default stage location, but an empty string is
        // returned unchanged.
        String value = getOptions().get("StageLocation");
        
        if (value == null)
            value = PCHelper.getDefaultStageLocation();
        
        return value;
    }
    
    public String getOPatchOptions() {
        return getOptions().get("AdvancedOPatchOptions");
    }
    
    /**
     * Returns the raw StagePatches string, not a boolean, so callers must parse it themselves.
     */
    public String isStageEnabled() {
        return getOptions().get("StagePatches");
    }

    public String isStageLocationShared() {
        return getOptions().get("isStageLocationShared");
    }
    
    public boolean isRolling() {
        // True only for "Rolling" in any letter case; a missing option means not rolling.
        return "Rolling".equalsIgnoreCase(getOptions().get("PatchingMode"));
    }
    
    public boolean isPreDeployed() {
        // Only "true" in any letter case counts, so values such as "yes" or a missing option give
        // false.
        return "true".equalsIgnoreCase(getOptions().get("preDeployStatus"));
    }
    
    /**
     * Parses the TargetCredentialsMode XML into a mode per target; any exception while parsing is
     * swallowed, and null is returned.
     */
    public Map<String, CredentialsOptionValue.CredentialMode> getCredsModeOption() {
        Map<String, CredentialsOptionValue.CredentialMode> credsModeOption = null;
        String credsModeXML = getOptions().get("TargetCredentialsMode");        
        try {
            CredentialsOptionValue credsOptionValue = new CredentialsOptionValue(credsModeXML);
            credsModeOption = credsOptionValue.getTargetCredsMode();
        } catch (Exception e) {
            ;
        }
        return credsModeOption;
    }
}
