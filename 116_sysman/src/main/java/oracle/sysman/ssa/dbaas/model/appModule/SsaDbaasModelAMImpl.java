/*
 * Answers the quota check by counting rows in the view object instance registered as
 * SsaDbaasQuota1.
 */
package oracle.sysman.ssa.dbaas.model.appModule;

import oracle.jbo.ViewObject;
import oracle.sysman.emSDK.core.adfext.bc.EMApplicationModuleImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMViewObjectImpl;

public class SsaDbaasModelAMImpl extends EMApplicationModuleImpl implements SsaDbaasModelAM
{
    @Override
    public boolean isDbaasQuotaSetupDone()
    {
        ViewObject ssaDbaasQuotaViewObj = this.getSsaDbaasQuota1();
        int quotaRowCount = ssaDbaasQuotaViewObj.getRowCount();

        // One or more quota rows means setup is done, and zero means it is not.
        return (quotaRowCount > 0);
    }

    public EMViewObjectImpl getSsaDbaasQuota1() {
        // findViewObject returns null when no instance has this name, and isDbaasQuotaSetupDone
        // would then throw on getRowCount.
        return (EMViewObjectImpl) findViewObject("SsaDbaasQuota1");
    }
}
