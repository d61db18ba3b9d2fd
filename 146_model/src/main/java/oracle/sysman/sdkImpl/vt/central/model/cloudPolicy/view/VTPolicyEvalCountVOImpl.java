/*
 * Holds the filter inputs for a policy evaluation count query and runs it. The day window is
 * passed as a named where-clause bind parameter. The server pool, zone and manager name lists are
 * converted to Array values and stored in the view object's variable manager. filterVO sets all
 * four in one pass and, unless told otherwise, re-executes the query so the rows reflect the new
 * filter.
 */
package oracle.sysman.sdkImpl.vt.central.model.cloudPolicy.view;

import java.util.List;

import oracle.jbo.domain.Array;
import oracle.sysman.emSDK.core.adfext.bc.EMViewObjectImpl;
import oracle.sysman.sdkImpl.vt.central.model.cloudPolicy.util.CloudPolicyUtil;

public class VTPolicyEvalCountVOImpl extends EMViewObjectImpl {

    public Integer getpLastXDays() {
        return (Integer) getNamedWhereClauseParam("pLastXDays");
    }

    public void setpLastXDays(Integer value) {
        setNamedWhereClauseParam("pLastXDays", value);
    }

    public Array getpServerPoolNames() {
        // ensureVariableManager returns the view object's variable manager and creates it on first
        // use, so these getters and setters work before any other variable access.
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
     * Always executes the query right after the filter values are set.
     */
    public void filterVO(int lastXDays, List<String> serverPoolNames, List<String> zoneNames, List<String> ovmMgrNames) {
        filterVO(lastXDays, serverPoolNames, zoneNames, ovmMgrNames, true);
    }

    /**
     * The day window and the three name lists are applied here, and
     * nothing checks lastXDays for zero or negative values.
     */
    public void filterVO(int lastXDays, List<String> serverPoolNames, List<String> zoneNames, List<String> ovmMgrNames, boolean isExecuteQuery) {
        setpLastXDays(lastXDays);
        setpServerPoolNames(CloudPolicyUtil.createArray(serverPoolNames));
        setpZoneNames(CloudPolicyUtil.createArray(zoneNames));
        setpOVMMgrNames(CloudPolicyUtil.createArray(ovmMgrNames));
        // Passing false lets a caller change more bind values first and then run executeQuery once
        // itself.
        if (isExecuteQuery) {
            executeQuery();
        }
    }
}
