/*
 * Applies the same filtering as the top evaluations view to a query over failed policy executions.
 * The day window and row limit are named bind parameters and the target names become view
 * criteria; the query is then executed unless the caller opts out.
 */
package oracle.sysman.sdkImpl.vt.central.model.cloudPolicy.view;

import java.util.List;

import oracle.sysman.emSDK.core.adfext.bc.EMViewObjectImpl;
import oracle.sysman.sdkImpl.vt.central.model.cloudPolicy.view.util.ViewCriteriaHelper;

public class VTPolicyTopFailedExecutionsVOImpl extends EMViewObjectImpl {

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
        // A window of zero or less becomes 7 days, so -2 gives 7 while 14 stays 14.
        if (lastXDays > 0) {
            setpLastXDays(lastXDays);
        } else {
            setpLastXDays(7);
        }

        // Likewise, a limit of zero or less becomes 3.
        if (topCount > 0) {
            setpTopCount(topCount);
        } else {
            setpTopCount(3);
        }

        // The criteria go on after the bind parameters, so a single executeQuery sees both.
        ViewCriteriaHelper.ApplyTargetNameViewCriterias(this, serverPoolNames, zoneNames, ovmMgrNames);
        if (isExecuteQuery) {
            executeQuery();
        }
    }
}
