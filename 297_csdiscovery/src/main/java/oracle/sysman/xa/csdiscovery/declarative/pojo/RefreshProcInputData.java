/*
 * Holds the inputs of a refresh procedure run: the service target name, the cell credential set
 * name, and the database host names to add and to remove. Its Builder reads the config, credential
 * and host variables from ExecutionData. Here the host variable is a map with separate add and
 * remove sub-maps, each carrying its own name list.
 */
package oracle.sysman.xa.csdiscovery.declarative.pojo;

import java.util.List;

import oracle.sysman.emSDK.core.job.procedure.configuration.MapValue;
import oracle.sysman.emSDK.core.job.procedure.configuration.Variable;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionData;
import oracle.sysman.xa.csdiscovery.ExaCSDiscConstants;
import oracle.sysman.xa.provisioning.Util;

public class RefreshProcInputData {
    private String targetName;
    /**
     * Unlike in ProcInputData, both host lists start null and hold whatever the builder sets.
     */
    private List<String> dbHostsToAdd;
    private List<String> dbHostsToRemove;
    private String cellCredSetName;

    public void setTargetName(String targetName) {
        this.targetName = targetName;
    }

    public String getTargetName() {
        return targetName;
    }

    public void setDbHostsToAdd(List<String> dbHostsToAdd) {
        this.dbHostsToAdd = dbHostsToAdd;
    }

    public List<String> getDbHostsToAdd() {
        return dbHostsToAdd;
    }

    public void setDbHostsToRemove(List<String> dbHostsToRemove) {
        this.dbHostsToRemove = dbHostsToRemove;
    }

    public List<String> getDbHostsToRemove() {
        return dbHostsToRemove;
    }

    public void setCellCredSetName(String cellCredSetName) {
        this.cellCredSetName = cellCredSetName;
    }

    public String getCellCredSetName() {
        return cellCredSetName;
    }

    public static class Builder {
        ExecutionData execData = null;

        public Builder(ExecutionData execData) {
            this.execData = execData;
        }

        /**
         * Values are cast to MapValue, so a variable holding a non-map value throws
         * ClassCastException. The two host lists are read independently from the add and remove
         * sub-maps, and nothing here compares them, so a host named in both appears in both lists.
         */
        public RefreshProcInputData build() throws ProcedureException {
            RefreshProcInputData inputData = new RefreshProcInputData();
            Variable configVar = execData.getVar(ExaCSDiscConstants.VAR_CONFIG_MAP);
            MapValue configMap = (MapValue) configVar.getValue();
            Variable credVar = execData.getVar(ExaCSDiscConstants.VAR_CRED_MAP);
            MapValue credMap = (MapValue) credVar.getValue();
            // The credential set name is stored whole; this class offers no owner and name split.
            inputData.setCellCredSetName(Util.getMapScalarPropOpt(credMap, ExaCSDiscConstants.PROP_CELL_CRED_SET));
            inputData.setTargetName(Util.getMapScalarPropOpt(configMap, ExaCSDiscConstants.PROP_TARGET_NAME));

            Variable hostVar = execData.getVar(ExaCSDiscConstants.VAR_HOST);
            MapValue hostMap = (MapValue) hostVar.getValue();
            MapValue addHostMap = Util.getMapFromMapProp(hostMap, ExaCSDiscConstants.PROP_ADD_HOST);
            MapValue removeHostMap = Util.getMapFromMapProp(hostMap, ExaCSDiscConstants.PROP_REMOVE_HOST);

            List<String> addHosts = Util.getMapListProp(addHostMap, ExaCSDiscConstants.PROP_NAME);
            List<String> removeHosts = Util.getMapListProp(removeHostMap, ExaCSDiscConstants.PROP_NAME);

            inputData.setDbHostsToAdd(addHosts);
            inputData.setDbHostsToRemove(removeHosts);

            return inputData;
        }
    }
}
