/*
 * Holds the per-deployment values for a plan: instance name, root password, software library URN,
 * target identity, agent settings, and two nested property maps. Scalar fields go through setters.
 * The two maps have no setters, so callers fill them through the live map that each getter
 * returns. Defaults are set at construction: a fixed target type, cleanup disabled, and empty
 * maps.
 */
package oracle.sysman.vt.service.provisioning.deployment.plan.util;

import java.util.LinkedHashMap;
import java.util.Map;

public class DeploymentInput {

    private String assemblyInstanceName;
    private String rootPassword;
    private String swlibAssemblyUrn;
    private String targetGuid;    
    /**
     * Defaults to "oracle_vm_zone", so a caller that never calls setTargetType still gets this
     * type.
     */
    private String targetType = "oracle_vm_zone";
    private EMAgentInput emagentInput;
    /**
     * Keyed first by an outer name and then by property name. LinkedHashMap keeps insertion order,
     * so anything iterating the map sees properties in the order they were put. The getter hands
     * out this same instance, which is the only way to fill it.
     */
    private Map<String, Map<String, String>> productProperties = new LinkedHashMap<String, Map<String, String>>();
    /**
     * Same two-level, insertion-ordered layout as productProperties, but the inner values are
     * NICInput objects. It is filled only through the reference that getNetworkProperties returns.
     */
    private Map<String, Map<String, NICInput>> networkProperties = new LinkedHashMap<String, Map<String, NICInput>>();
    /**
     * Starts true, so cleanup is disabled unless setDisableCleanup(false) is called.
     */
    private boolean disableCleanup = true;
    
    public void setAssemblyInstanceName(String assemblyInstanceName) {
        this.assemblyInstanceName = assemblyInstanceName;
    }

    public String getAssemblyInstanceName() {
        return assemblyInstanceName;
    }

    public void setRootPassword(String rootPassword) {
        this.rootPassword = rootPassword;
    }

    public String getRootPassword() {
        return rootPassword;
    }

    public void setSwlibAssemblyUrn(String swlibAssemblyUrn) {
        this.swlibAssemblyUrn = swlibAssemblyUrn;
    }

    public String getSwlibAssemblyUrn() {
        return swlibAssemblyUrn;
    }

    public void setEmagentInput(EMAgentInput emagentInput) {
        this.emagentInput = emagentInput;
    }

    public EMAgentInput getEmagentInput() {
        return emagentInput;
    }

    public Map<String, Map<String, String>> getProductProperties() {
        return productProperties;
    }
    
    public void setTargetGuid(String targetGuid) {
        this.targetGuid = targetGuid;
    }

    public String getTargetGuid() {
        return targetGuid;
    }

    public void setTargetType(String targetType) {
        this.targetType = targetType;
    }

    public String getTargetType() {
        return targetType;
    }

    public void setDisableCleanup(boolean disableCleanup) {
        this.disableCleanup = disableCleanup;
    }

    public boolean isDisableCleanup() {
        return disableCleanup;
    }

    public Map<String, Map<String, NICInput>> getNetworkProperties() {
        return networkProperties;
    }
}
