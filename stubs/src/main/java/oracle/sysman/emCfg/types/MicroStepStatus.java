// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emCfg.types;

public class MicroStepStatus {
    public static final java.lang.Object ACTION_ALREADY_REFERENCED = null;
    public static final java.lang.Object ACTION_NOT_FOUND = null;
    public static final java.lang.Object AGGREGATE_INACTIVE = null;
    public static final java.lang.Object AGGREGATE_NOT_AVAILABLE = null;
    public static final java.lang.Object FAILED_NOTREQUIRED = null;
    public static final java.lang.Object INACTIVE_PLUGIN = null;
    public static final java.lang.Object INACTIVE_PLUGININVOCATION = null;
    public static final java.lang.Object INVALID_TARGET = null;
    public static final java.lang.Object NOT_PERFORMED = null;
    public static final java.lang.Object PERFORMED_FAILED = null;
    public static final java.lang.Object PERFORMED_SUCCESS = null;
    public static final java.lang.Object UNSPECIFIED_ERROR = null;
    public static final java.lang.Object USE_OF_UNINITIALIZED_PARAMETER = null;
    public static final java.lang.Object WAS_ABORTED = null;
    public MicroStepStatus() {}
    public java.lang.Object getStatusBriefString() { return null; }
}
