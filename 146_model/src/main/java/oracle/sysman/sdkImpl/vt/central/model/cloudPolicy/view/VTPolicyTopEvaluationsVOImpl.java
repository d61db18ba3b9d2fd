/*
 * Filters a top-N policy evaluations query by day window, row limit and target names, then runs
 * it. The window and limit are named bind parameters with fallback defaults. The names are applied
 * as view criteria through ViewCriteriaHelper rather than as bind arrays.
 */
package oracle.sysman.sdkImpl.vt.central.model.cloudPolicy.view;

import java.util.List;

import oracle.sysman.emSDK.core.adfext.bc.EMViewObjectImpl;
import oracle.sysman.sdkImpl.vt.central.model.cloudPolicy.view.util.ViewCriteriaHelper;

public class VTPolicyTopEvaluationsVOImpl extends EMViewObjectImpl {

    public Integer getpTopCount() {
        return (Integer) getNamedWhereClauseParam("pTopCount");
    }

    public void setpTopCount(Integer value) {
        setNamedWhereClauseParam("pTopCount", value);
    }

    public Integer getpLastXDays() {
        return (Integer) getNamedWhereClauseParam("pLastXDays");
    }

    public void setpLastXDays(Integer value) {
        setNamedWhereClauseParam("pLastXDays", value);
    }

    public void filterVO(int lastXDays, List<String> serverPoolNames, List<String> zoneNames, List<String> ovmMgrNames, int topCount) {
        filterVO(lastXDays, serverPoolNames, zoneNames, ovmMgrNames, topCount, true);
    }

    public void filterVO(int lastXDays, List<String> serverPoolNames, List<String> zoneNames, List<String> ovmMgrNames, int topCount, boolean isExecuteQuery) {
        // Inputs of zero or less fall back to defaults. For example, filterVO(0, null, null, null,
        // 5) sets a 7-day window and a limit of 5, and because all lists are null no criteria are
        // applied.
        if (lastXDays > 0) {
            setpLastXDays(lastXDays);
        } else {
            setpLastXDays(7);
        }

        if (topCount > 0) {
            setpTopCount(topCount);
        } else {
            setpTopCount(3);
        }
        ViewCriteriaHelper.ApplyTargetNameViewCriterias(this, serverPoolNames, zoneNames, ovmMgrNames);
        if (isExecuteQuery) {
            executeQuery();
        }
    }
}
