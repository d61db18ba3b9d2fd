// Stand-in for a class of the project's own package emas.mwc.common.model.util (part 006) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emas.mwc.common.model.util;

public class MwcResourceManager {
    public MwcResourceManager() {}
    public MwcResourceManager(java.lang.Object a0, oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData a1) {}
    public java.util.List<oracle.sysman.emas.mwc.common.model.SelectedHostInfo> performPlacement() { return new java.util.ArrayList<>(); }
    public void performQuotaCheck() {}
    public void regDrpTargetsForScaleDown(java.util.List<java.lang.String> hosts) {}
}
