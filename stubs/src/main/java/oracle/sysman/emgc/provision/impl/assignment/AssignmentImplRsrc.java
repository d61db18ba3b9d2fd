// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emgc.provision.impl.assignment;

public class AssignmentImplRsrc extends oracle.sysman.emgc.provision.util.ResourceKey {
    public static final oracle.sysman.emgc.provision.util.ResourceKey ASSIGNMENT_ALREADY_MODIFIED_BY_OTHER_USER = new oracle.sysman.emgc.provision.util.ResourceKey();
    public static final oracle.sysman.emgc.provision.util.ResourceKey CLASS_CAST_EXCEPTION = new oracle.sysman.emgc.provision.util.ResourceKey();
    public static final oracle.sysman.emgc.provision.util.ResourceKey ERROR_WHILE_GETTING_HOSTNAME = new oracle.sysman.emgc.provision.util.ResourceKey();
    public static final oracle.sysman.emgc.provision.util.ResourceKey INTERNAL_ERROR = new oracle.sysman.emgc.provision.util.ResourceKey();
    public static final oracle.sysman.emgc.provision.util.ResourceKey INVALID_ASSIGNMENT_SUBTYPE = new oracle.sysman.emgc.provision.util.ResourceKey();
    public static final oracle.sysman.emgc.provision.util.ResourceKey INVALID_ASSIGNMENT_TYPE = new oracle.sysman.emgc.provision.util.ResourceKey();
    public static final oracle.sysman.emgc.provision.util.ResourceKey INVALID_PARAMETER = new oracle.sysman.emgc.provision.util.ResourceKey();
    public static final oracle.sysman.emgc.provision.util.ResourceKey NO_CHILD_ASSIGNMENT_FOUND_FOR_SUITE = new oracle.sysman.emgc.provision.util.ResourceKey();
    public static final oracle.sysman.emgc.provision.util.ResourceKey NO_TARGET_FOUND = new oracle.sysman.emgc.provision.util.ResourceKey();
    public static final oracle.sysman.emgc.provision.util.ResourceKey NO_TARGET_FOUND_FOR_NEW_ASSIGNMENT = new oracle.sysman.emgc.provision.util.ResourceKey();
    public static final oracle.sysman.emgc.provision.util.ResourceKey NO_TARGET_FOUND_FOR_UPDATE_ASSIGNMENT = new oracle.sysman.emgc.provision.util.ResourceKey();
    public static final oracle.sysman.emgc.provision.util.ResourceKey TARGETS_NOT_IN_VALID_STATE_FOR_CANCEL_ASSIGNMENT = new oracle.sysman.emgc.provision.util.ResourceKey();
    public static final oracle.sysman.emgc.provision.util.ResourceKey TARGETS_NOT_IN_VALID_STATE_FOR_DELETE_ASSIGNMENT = new oracle.sysman.emgc.provision.util.ResourceKey();
    public static final oracle.sysman.emgc.provision.util.ResourceKey TARGETS_NOT_IN_VALID_STATE_FOR_NEW_ASSIGNMENT = new oracle.sysman.emgc.provision.util.ResourceKey();
    public static final oracle.sysman.emgc.provision.util.ResourceKey TARGETS_NOT_IN_VALID_STATE_FOR_PROVISIONING = new oracle.sysman.emgc.provision.util.ResourceKey();
    public static final oracle.sysman.emgc.provision.util.ResourceKey TARGETS_NOT_IN_VALID_STATE_FOR_UPDATE_ASSIGNMENT = new oracle.sysman.emgc.provision.util.ResourceKey();
    public static final oracle.sysman.emgc.provision.util.ResourceKey UNABLE_TO_SCHEDULE_STAGE_JOB = new oracle.sysman.emgc.provision.util.ResourceKey();
    public AssignmentImplRsrc() {}
}
