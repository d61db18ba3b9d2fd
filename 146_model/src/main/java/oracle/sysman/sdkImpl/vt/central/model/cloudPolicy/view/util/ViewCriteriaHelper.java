/*
 * Turns target name lists into view criteria on a view object, so only rows for the given server
 * pools, zones or managers are returned. Each non-empty list fills its own named criteria with one
 * row per name, and null or empty lists are skipped.
 */
package oracle.sysman.sdkImpl.vt.central.model.cloudPolicy.view.util;

import java.util.List;

import oracle.jbo.ViewCriteria;
import oracle.jbo.ViewCriteriaRow;
import oracle.sysman.emSDK.core.adfext.bc.EMViewObjectImpl;

public class ViewCriteriaHelper {

    public static void ApplyTargetNameViewCriterias(EMViewObjectImpl vo, List<String> serverPoolNames, List<String> zoneNames, List<String> ovmMgrNames) {
        if (serverPoolNames != null && serverPoolNames.size() > 0) {
            ViewCriteria vc = vo.getViewCriteria("ServerPoolVOCriteria");
            // clear drops rows left from an earlier call so old names do not linger. Each name
            // then becomes its own criteria row, and rows in one criteria are combined with OR by
            // default.
            vc.clear();
            for (String s : serverPoolNames) {
                ViewCriteriaRow vcr = vc.createViewCriteriaRow();
                vcr.setAttribute("PvspTargetName", s);
                vc.add(vcr);
            }
            // This is applied without append, so it replaces any criteria already applied; the
            // zone and manager criteria below are appended to it. When the pool list is null or
            // empty this step is skipped, and those appends build on whatever was applied before.
            vo.applyViewCriteria(vc);
        }
        if (zoneNames != null && zoneNames.size() > 0) {
            ViewCriteria vc = vo.getViewCriteria("ZoneVOCriteria");
            vc.clear();
            for (String s : zoneNames) {
                ViewCriteriaRow vcr = vc.createViewCriteriaRow();
                vcr.setAttribute("PzoneTargetName", s);
                vc.add(vcr);
            }
            vo.applyViewCriteria(vc, true);
        }
        if (ovmMgrNames != null && ovmMgrNames.size() > 0) {
            ViewCriteria vc = vo.getViewCriteria("OvmMgrVOCriteria");
            vc.clear();
            for (String s : ovmMgrNames) {
                ViewCriteriaRow vcr = vc.createViewCriteriaRow();
                vcr.setAttribute("PovmManagerTargetName", s);
                vc.add(vcr);
            }
            vo.applyViewCriteria(vc, true);
        }
    }
}
