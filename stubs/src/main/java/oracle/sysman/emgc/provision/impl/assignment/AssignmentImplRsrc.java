// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emgc.provision.impl.assignment;

public class AssignmentImplRsrc {
    public static final oracle.sysman.emgc.provision.util.ResourceKey ASSIGNMENT_ALREADY_MODIFIED_BY_OTHER_USER = new oracle.sysman.emgc.provision.util.ResourceKey();
    public static final oracle.sysman.emgc.provision.util.ResourceKey CLASS_CAST_EXCEPTION = new oracle.sysman.emgc.provision.util.ResourceKey();
    public static final java.lang.Exception ERROR_WHILE_GETTING_HOSTNAME = null;
    public static final java.lang.Exception INTERNAL_ERROR = null;
    public static final java.lang.Exception INVALID_ASSIGNMENT_SUBTYPE = null;
    public static final java.lang.Exception INVALID_ASSIGNMENT_TYPE = null;
    public static final oracle.sysman.emgc.provision.util.ResourceKey INVALID_PARAMETER = new oracle.sysman.emgc.provision.util.ResourceKey();
    public static final java.lang.Exception NO_CHILD_ASSIGNMENT_FOUND_FOR_SUITE = null;
    public static final java.lang.Exception NO_TARGET_FOUND = null;
    public static final java.lang.Exception NO_TARGET_FOUND_FOR_NEW_ASSIGNMENT = null;
    public static final java.lang.Exception NO_TARGET_FOUND_FOR_UPDATE_ASSIGNMENT = null;
    public static final java.lang.Exception TARGETS_NOT_IN_VALID_STATE_FOR_CANCEL_ASSIGNMENT = null;
    public static final java.lang.Exception TARGETS_NOT_IN_VALID_STATE_FOR_DELETE_ASSIGNMENT = null;
    public static final java.lang.Exception TARGETS_NOT_IN_VALID_STATE_FOR_NEW_ASSIGNMENT = null;
    public static final java.lang.Exception TARGETS_NOT_IN_VALID_STATE_FOR_PROVISIONING = null;
    public static final java.lang.Exception TARGETS_NOT_IN_VALID_STATE_FOR_UPDATE_ASSIGNMENT = null;
    public static final java.lang.Exception UNABLE_TO_SCHEDULE_STAGE_JOB = null;
    public AssignmentImplRsrc() {}
}
