/*
 * Holds the inputs of a discovery procedure run: target name, region, tenancy, service type, the
 * cell credential set name, monitoring agent URLs and database host names. The nested builder
 * fills it from the procedure's ExecutionData by reading three map variables (config, credential
 * and host) under the names in ExaCSDiscConstants. The credential set name is kept whole and split
 * into owner and name on demand.
 */
package oracle.sysman.xa.csdiscovery.declarative.pojo;

import java.util.ArrayList;
import java.util.List;

import oracle.sysman.emSDK.core.job.procedure.configuration.MapValue;
import oracle.sysman.emSDK.core.job.procedure.configuration.Variable;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionData;
import oracle.sysman.xa.csdiscovery.ExaCSDiscConstants;
import oracle.sysman.xa.provisioning.Util;

public class ProcInputData {
    private String targetName;
    private String region;
    private String tenancy;
    private String serviceType;
    private String cellCredSetName;
    /**
     * These lists start empty, but build replaces both with whatever Util returns for the agent
     * and host keys.
     */
    private List<String> agents = new ArrayList<String>();
    private List<String> dbHosts = new ArrayList<String>();

    public void setTargetName(String targetName) {
        this.targetName = targetName;
    }

    public String getTargetName() {
        return targetName;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getRegion() {
        return region;
    }

    public void setTenancy(String tenancy) {
        this.tenancy = tenancy;
    }

    public String getTenancy() {
        return tenancy;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public String getServiceType() {
        return serviceType;
    }

    public void setAgents(List<String> agents) {
        this.agents = agents;
    }

    public List<String> getAgents() {
        return agents;
    }

    public void setDbHosts(List<String> dbHosts) {
        this.dbHosts = dbHosts;
    }

    public List<String> getDbHosts() {
        return dbHosts;
    }

    public void setCellCredSetName(String cellCredSet) {
        this.cellCredSetName = cellCredSet;
    }

    public String getCellCredSetName() {
        return cellCredSetName;
    }

    /**
     * Expects the set name in owner:name form and returns the text before the first colon, so
     * "OWNER1:CRED1" gives "OWNER1"; a null set name throws NullPointerException.
     */
    public String getCellCredOwner() {
        return cellCredSetName.split(":")[0];
    }

    /**
     * Returns the second colon-separated part, so "OWNER1:CRED1" gives "CRED1" and "A:B:C" gives
     * "B"; a set name with no colon throws ArrayIndexOutOfBoundsException.
     */
    public String getCellCredName() {
        return cellCredSetName.split(":")[1];
    }

    public static class ProcInputDataBuilder {
        ExecutionData execData = null;

        public ProcInputDataBuilder(ExecutionData execData) {
            this.execData = execData;
        }

        /**
         * Each variable's value is cast to MapValue, so one holding a non-map value fails with
         * ClassCastException. Scalar fields come from configMap, the credential set from credMap,
         * the agents from a list in configMap, and the hosts from the name list in the host map.
         */
        public ProcInputData build() throws ProcedureException {
            ProcInputData input = new ProcInputData();
            Variable configVar = this.execData.getVar(ExaCSDiscConstants.VAR_CONFIG_MAP);
            MapValue configMap = (MapValue) configVar.getValue();
            input.setTargetName(Util.getMapScalarPropOpt(configMap, ExaCSDiscConstants.PROP_TARGET_NAME));
            input.setRegion(Util.getMapScalarPropOpt(configMap, ExaCSDiscConstants.PROP_REGION));
            input.setTenancy(Util.getMapScalarPropOpt(configMap, ExaCSDiscConstants.PROP_TENANCY));
            input.setServiceType(Util.getMapScalarPropOpt(configMap, ExaCSDiscConstants.PROP_SERVICE_TYPE));
            Variable credVar = this.execData.getVar(ExaCSDiscConstants.VAR_CRED_MAP);
            MapValue credMap = (MapValue) credVar.getValue();
            input.setCellCredSetName(Util.getMapScalarPropOpt(credMap, ExaCSDiscConstants.PROP_CELL_CRED_SET));
            input.setAgents(Util.getMapListProp(configMap, ExaCSDiscConstants.PROP_AGENTS));
            Variable hostVar = this.execData.getVar(ExaCSDiscConstants.VAR_HOST);
            MapValue hostMap = (MapValue) hostVar.getValue();
            input.setDbHosts(Util.getMapListProp(hostMap, ExaCSDiscConstants.PROP_NAME));
            return input;
        }
    }
}
