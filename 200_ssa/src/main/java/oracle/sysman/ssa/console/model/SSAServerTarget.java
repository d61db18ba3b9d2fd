/*
 * Holds one target's identity (name, type, GUID), status string, guest VM state, parent identity
 * and Exalogic flag as an SSATarget for the console. Values arrive through a copy constructor,
 * several positional constructors or setters, with no validation. getTargetTypeDisplayString maps
 * four known target types to resource-bundle keys. Child targets are either given through
 * setChildTargets or loaded on the first getChildTargets call from the setup application module
 * and then cached in childTarget.
 */
package oracle.sysman.ssa.console.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import oracle.sysman.ssa.console.model.applicationModule.common.SsaConsoleModelAM;
import oracle.sysman.ssa.console.service.SSAServiceHelper;

public class SSAServerTarget implements SSATarget{
    private String              name;
    private String              type;
    private String              guid;
    private String              statusStr;
    private String              gvmState;
    private String              parentName;
    private String              parentType;
  private String              parentGuid;
    private boolean              isExalogic;

    /**
     * Null means not yet loaded; once getChildTargets runs it is never null again unless
     * setChildTargets puts null back.
     */
    private List<SSATargetSummary> childTarget;

    // Copies the fields of the given target.
    public SSAServerTarget(final SSATarget target) {
        // Each SSATarget getter is copied as is. Child targets are not copied, so the new object
        // loads its own on its first getChildTargets call.
        this.name = target.getTargetName();
        this.type = target.getTargetType();
        this.guid = target.getTargetGuid();
        this.statusStr = target.getStatusStr();
        this.gvmState = target.getGvmState();
        this.parentName = target.getParentName();
        this.parentType = target.getParentType();
    this.parentGuid = target.getParentGuid();
        this.isExalogic = target.isExalogic();
    }

    /**
     * Only name and type are set; the parent fields stay null and isExalogic false.
     */
    public SSAServerTarget(final String targetName, final String targetType) {
        name = targetName;
        type = targetType;
        statusStr = null;
        guid = null;
        gvmState = null;
    }
    
    public SSAServerTarget(final String targetName, final String targetType,final String targetGuid) {
        name = targetName;
        type = targetType;
        guid = targetGuid;
        statusStr = null;
        gvmState = null;
    }


    /**
     * Same as the eight-argument constructor with isExalogic false.
     */
    public SSAServerTarget(final String targetName, final String targetType, final String targetGuid, final String status, final String parentName,
                           final String parentType, final String parentGuid) {
        this(targetName, targetType, targetGuid, status, parentName, parentType, parentGuid, false);
    }

    public SSAServerTarget(final String targetName, final String targetType, final String targetGuid, final String status, final String parentName,
                           final String parentType, final String parentGuid, final boolean isExalogic) {
        // This constructor does not set gvmState, so it stays null until setGvmState.
        name = targetName;
        type = targetType;
        guid = targetGuid;
        statusStr = status;
        this.parentName = parentName;
        this.parentType = parentType;
    this.parentGuid = parentGuid;
        this.isExalogic = isExalogic;
    }

    @Override
    public String getTargetName() {
        return name;
    }

    @Override
    public String getTargetType() {
        return type;
    }

    public String getTargetTypeDisplayString() {
        final String targetType = getTargetType();
        String targetTypeDisplayKey = null;
        // equalsIgnoreCase is called on the constant, so a null type falls through every branch,
        // and "ORACLE_VM_GUEST" maps the same as "oracle_vm_guest", to SERVER_TARGET_DISPLAY_NAME.
        if ("oracle_vm_zone".equalsIgnoreCase(targetType)) {
            targetTypeDisplayKey = "ZONE_TARGET_DISPLAY_NAME";
        } else if ("oracle_assembly_instance".equalsIgnoreCase(targetType)) {
            targetTypeDisplayKey = "ASSEMBLY_INSTANCE_TARGET_DISPLAY_NAME";
        } else if ("oracle_tier_instance".equalsIgnoreCase(targetType)) {
            targetTypeDisplayKey = "TIER_INSTANCE_TARGET_DISPLAY_NAME";
        } else if ("oracle_vm_guest".equalsIgnoreCase(targetType)) {
            targetTypeDisplayKey = "SERVER_TARGET_DISPLAY_NAME";
        }
        // Any other type, including null, gives "" without a bundle lookup.
        if (targetTypeDisplayKey != null) {
            return SSAServiceHelper.getStringFromResourceBundle(targetTypeDisplayKey);
        } else {
            return "";
        }
    }

    @Override
    public String getTargetGuid() {
        return guid;
    }

    /**
     * A non-null list set here, even an empty one, stops the lazy lookup; passing null makes the
     * next getChildTargets call query the module again.
     */
    public void setChildTargets(final List<SSATargetSummary> childTargets) {
        childTarget = childTargets;
    }

    @Override
    public List<SSATargetSummary> getChildTargets() {
        SsaConsoleModelAM ssaAm = null;
        List<SSAServerTargetSummary> serTgtSummList = null;
        // The module is asked for member targets only while nothing is cached. Its
        // List<SSAServerTargetSummary> is copied element by element into a new ArrayList typed as
        // SSATargetSummary.
        if (childTarget == null) {
            ssaAm = SSAServiceHelper.getSSASetupApplicationModule();
            serTgtSummList = ssaAm.getMemberTargets(this);
            if (serTgtSummList != null && !serTgtSummList.isEmpty()) {
                childTarget = new ArrayList<SSATargetSummary>();
                for (final SSAServerTargetSummary summ : serTgtSummList) {
                    childTarget.add(summ);
                }
            }
        }
        // A null or empty member list leaves childTarget null after the lookup; the immutable
        // empty list cached here stops later calls from querying the module again.
        if (childTarget == null) {
            childTarget = Collections.emptyList();
        }
        // The cached field itself is returned, so changes a caller makes to a loaded ArrayList
        // show up on later calls.
        return childTarget;
    }
    
    @Override 
    public String getParentName() {
        return parentName;
    }

    @Override
    public String getParentType() {
        return parentType;
    }
    

  @Override
    public String getParentGuid() {
        return parentGuid;
    }

   public void setStatusStr(final String statusStr) { this.statusStr = statusStr; }

    @Override
    public String getStatusStr() {
        return statusStr;
    }

    @Override
    public String getGvmState() {
        return gvmState;
    }

    public void setGvmState(final String gvmState) {
        this.gvmState = gvmState;
    }

    public void setParentName(final String parentName) {
        this.parentName = parentName;
    }

    public void setParentType(final String parentType) {
        this.parentType = parentType;
    }

    public void setParentGuid(final String parentGuid) {
        this.parentGuid = parentGuid;
    }

    public void setIsExalogic(final boolean isExalogic) {this.isExalogic = isExalogic;}

    @Override
    public boolean isExalogic() {
        return isExalogic;
    }
}
