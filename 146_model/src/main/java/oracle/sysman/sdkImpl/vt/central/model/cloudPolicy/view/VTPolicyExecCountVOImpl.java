/*
 * Holds the filter inputs for a policy execution count query and runs it. The day window is a
 * named where-clause bind parameter. The action status and the three target name lists live in the
 * view object's variable manager, and the lists are converted to Array values first. filterVO
 * fills the day window and the lists together, but the action status changes only through
 * setpActionStatus.
 */
package oracle.sysman.sdkImpl.vt.central.model.cloudPolicy.view;

import java.util.List;

import oracle.jbo.domain.Array;
import oracle.sysman.emSDK.core.adfext.bc.EMViewObjectImpl;
import oracle.sysman.sdkImpl.vt.central.model.cloudPolicy.util.CloudPolicyUtil;

public class VTPolicyExecCountVOImpl extends EMViewObjectImpl {
	public Integer getpLastXDays() {
        return (Integer) getNamedWhereClauseParam("pLastXDays");
    }

    public void setpLastXDays(Integer value) {
        setNamedWhereClauseParam("pLastXDays", value);
    }

    /**
     * To count for a given status, call setpActionStatus before calling filterVO with execution
     * on. Alternatively, call filterVO with isExecuteQuery false, set the status, then call
     * executeQuery.
     */
    public Integer getpActionStatus() {
        return (Integer) ensureVariableManager().getVariableValue("pActionStatus");
    }

    public void setpActionStatus(Integer value) {
        ensureVariableManager().setVariableValue("pActionStatus", value);
    }

    public Array getpServerPoolNames() {
        return (Array) ensureVariableManager().getVariableValue("pServerPoolNames");
    }

    public void setpServerPoolNames(Array value) {
        ensureVariableManager().setVariableValue("pServerPoolNames", value);
    }

    public Array getpZoneNames() {
        return (Array) ensureVariableManager().getVariableValue("pZoneNames");
    }

    public void setpZoneNames(Array value) {
        ensureVariableManager().setVariableValue("pZoneNames", value);
    }

    public Array getpOVMMgrNames() {
        return (Array) ensureVariableManager().getVariableValue("pOVMMgrNames");
    }

    public void setpOVMMgrNames(Array value) {
        ensureVariableManager().setVariableValue("pOVMMgrNames", value);
    }

    /**
     * Executes the query immediately after the filter values are set.
     */
    public void filterVO(int lastXDays, List<String> serverPoolNames, List<String> zoneNames, List<String> ovmMgrNames) {
        filterVO(lastXDays, serverPoolNames, zoneNames, ovmMgrNames, true);
    }

    /**
     * lastXDays and the name lists reach the query, and a previously set
     * pActionStatus stays in force between calls.
     */
    public void filterVO(int lastXDays, List<String> serverPoolNames, List<String> zoneNames, List<String> ovmMgrNames, boolean isExecuteQuery) {
        setpLastXDays(lastXDays);
        setpServerPoolNames(CloudPolicyUtil.createArray(serverPoolNames));
        setpZoneNames(CloudPolicyUtil.createArray(zoneNames));
        setpOVMMgrNames(CloudPolicyUtil.createArray(ovmMgrNames));
        // With false, the caller runs executeQuery after making any further changes.
        if (isExecuteQuery) {
            executeQuery();
        }
    }
}
