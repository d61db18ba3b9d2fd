/*
 * Implements VTOlvTarget as a plain mutable object for the UI, built either from a name, type and
 * GUID or by copying another target's own attributes. Child targets are kept in a list that is
 * sorted lazily with VTOlvTargetComparator the next time it is read after an addition. The static
 * helpers turn a list of targets into flat copies with no children, and the NLS getters turn the
 * target type and status into localized text through VtOlvCentralUiUtil on every call.
 */
package oracle.sysman.vt.olvcentral.ui.region.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.sysman.vt.olvcentral.model.home.view.VTOlvTarget;
import oracle.sysman.vt.olvcentral.model.home.view.VTOlvTargetComparator;
import oracle.sysman.vt.olvcentral.model.home.view.VTOlvTargetStatus;
import oracle.sysman.vt.olvcentral.ui.util.VtOlvCentralUiUtil;

/**
 * A simple copy of VTOlvTarget for UI consumption; copies made from another
 * target do not carry its child targets.
 */
public class SimpleVTOlvTarget implements VTOlvTarget {
    private String targetName;
    private String targetType;
    private String targetTypeNLS;
    private String targetStatusNLS;
    private String targetGuid;
    private String parentTargetName;
    private String parentTargetType;
    private String parentTargetGuid;
    /**
     * Starts empty and is never null; a copy made from another target also starts empty.
     */
    private List<VTOlvTarget> childTarget = new ArrayList<VTOlvTarget>();
    /**
     * True when childTarget may be out of order; starts true, is set by each addChildTarget and is
     * cleared after a sort.
     */
    private boolean ifSortList = true;
    private VTOlvTargetStatus targetStatus;
    /**
     * Maps each of the five OLV target type strings to its UI message key; filled once when the
     * class loads.
     */
    private static Map<String, String> targetTypeToNLSIDMap;
    static {
        targetTypeToNLSIDMap = new HashMap<String, String>();
        targetTypeToNLSIDMap.put("oracle_vt_olv_manager", "OLV_MANAGER_TARGET_TYPE");
        targetTypeToNLSIDMap.put("oracle_vt_olv_datacenter", "OLV_DATACENTER_TARGET_TYPE");
        targetTypeToNLSIDMap.put("oracle_vt_olv_cluster", "OLV_CLUSTER_TARGET_TYPE");
        targetTypeToNLSIDMap.put("oracle_vt_olv_server", "OLV_SERVER_TARGET_TYPE");
        targetTypeToNLSIDMap.put("oracle_vt_olv_guest", "OLV_GUEST_TARGET_TYPE");
    }
    private VTOlvTargetStatus vtPlatformState;

    /**
     * Status defaults to STATUS_UP; parent fields and the platform state stay null until set.
     */
    public SimpleVTOlvTarget(String targetName, String targetType, String targetGuid) {
        this.targetName = targetName;
        this.targetType = targetType;
        this.targetGuid = targetGuid;
        this.targetStatus = VTOlvTargetStatus.STATUS_UP;
    }

    public void setTargetName(String targetName) {
        this.targetName = targetName;
    }

    /**
     * @return the targetName
     */
    @Override
    public String getTargetName() {
        return targetName;
    }

    public void setTargetType(String targetType) {
        this.targetType = targetType;
    }

    /**
     * @return the targetType
     */
    @Override
    public String getTargetType() {
        return targetType;
    }

    public void setTargetGuid(String targetGuid) {
        this.targetGuid = targetGuid;
    }

    /**
     * @return the targetGuid
     */
    @Override
    public String getTargetGuid() {
        return targetGuid;
    }

    public void setParentTargetName(String parentTargetName) {
        this.parentTargetName = parentTargetName;
    }

    /**
     * @return the parentTargetName
     */
    @Override
    public String getParentTargetName() {
        return parentTargetName;
    }

    public void setParentTargetType(String parentTargetType) {
        this.parentTargetType = parentTargetType;
    }

    /**
     * @return the parentTargetType
     */
    @Override
    public String getParentTargetType() {
        return parentTargetType;
    }

    public void setParentTargetGuid(String parentTargetGuid) {
        this.parentTargetGuid = parentTargetGuid;
    }

    /**
     * @return the parentTargetGuid
     */
    @Override
    public String getParentTargetGuid() {
        return parentTargetGuid;
    }

    /**
     * Appends without checking for duplicates and marks the list for re-sorting on the next
     * getChildTarget.
     */
    public void addChildTarget(VTOlvTarget childTarget) {
        this.childTarget.add(childTarget);
        ifSortList = true;
    }

    /**
     * @return the childTarget, sorted lazily after changes
     */
    @Override
    public List<VTOlvTarget> getChildTarget() {
        // Sorts the internal list in place and returns it, not a copy; children added directly to
        // the returned list are not re-sorted until addChildTarget runs again.
        if (ifSortList) {
            Collections.sort(childTarget, new VTOlvTargetComparator());
            ifSortList = false;
        }
        return childTarget;
    }

    public void setTargetStatus(VTOlvTargetStatus vtTargetStatus) {
        targetStatus = vtTargetStatus;
    }

    /**
     * @return the targetStatus
     */
    @Override
    public VTOlvTargetStatus getTargetStatus() {
        return targetStatus;
    }

    /**
     * Copies the target's own attributes, skipping its child targets.
     * @param target
     */
    public SimpleVTOlvTarget(VTOlvTarget target) {
        // Each value goes through the setters; the children of the source are not copied, so
        // getChildTarget on the copy returns an empty list until children are added.
        this.setTargetName(target.getTargetName());
        this.setTargetType(target.getTargetType());
        this.setTargetGuid(target.getTargetGuid());
        this.setTargetStatus(target.getTargetStatus());
        this.setParentTargetGuid(target.getParentTargetGuid());
        this.setParentTargetName(target.getParentTargetName());
        this.setParentTargetType(target.getParentTargetType());
        this.setVtPlatformState(target.getVtPlatformState());
    }

    /**
     * Copy without member
     * @param targets
     * @return the copies, or null if targets is null
     */
    public static List<VTOlvTarget> copyTargetsWithoutMember(List<VTOlvTarget> targets) {
        // Returns null for a null list and an empty list for an empty one; each element becomes a
        // new SimpleVTOlvTarget in the same order, without children.
        List<VTOlvTarget> newTargets = null;
        if (targets != null) {
            newTargets = new ArrayList<VTOlvTarget>();
            for (VTOlvTarget child : targets) {
                newTargets.add(new SimpleVTOlvTarget(child));
            }
        }
        return newTargets;
    }

    /**
     * Copy the direct child targets
     * @param target
     */
    public static List<VTOlvTarget> copyChildTarget(VTOlvTarget target) {
        // When target is a SimpleVTOlvTarget, getChildTarget sorts first, so the copies come back
        // in comparator order.
        return copyTargetsWithoutMember(target.getChildTarget());
    }

    public void setTargetTypeNLS(String targetTypeNLS) {
        this.targetTypeNLS = targetTypeNLS;
    }

    public String getTargetTypeNLS() {
        // A type outside the five mapped ones gives a null key here.
        String nlsKey = targetTypeToNLSIDMap.get(this.getTargetType());
        return VtOlvCentralUiUtil.getVtOlvCentralUIMsg(nlsKey);
    }

    public void setTargetStatusNLS(String targetStatusNLS) {
        this.targetStatusNLS = targetStatusNLS;
    }

    public String getTargetStatusNLS() {
        // The status name is the lookup key in the model's message bundle, resolved for the
        // current user's locale; this needs a non-null target status.
        final String MODEL_RESOURCE_BUNDLE_NAME =
                "oracle.sysman.vt.olvcentral.model.VtOlvcentralModelMsg";
        return VtOlvCentralUiUtil.getRscMsg(VtOlvCentralUiUtil.getCurrentUserLocale(),
                                            MODEL_RESOURCE_BUNDLE_NAME,
                                            this.getTargetStatus().getStatusName());
    }

    /**
     * @param vtPlatformState the vtPlatformState to set
     */
    public void setVtPlatformState(VTOlvTargetStatus vtPlatformState) {
        this.vtPlatformState = vtPlatformState;
    }

    /**
     * @return the vtPlatformState
     */
    @Override
    public VTOlvTargetStatus getVtPlatformState() {
        return vtPlatformState;
    }
}
