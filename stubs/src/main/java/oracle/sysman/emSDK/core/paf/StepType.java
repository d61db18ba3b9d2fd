// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.core.paf;

public class StepType {
    public static final java.lang.Object DIRECTIVE_STEP = null;
    public static final java.lang.Object GENERIC_COMPONENT_STEP = null;
    public static final java.lang.Object JOB_STEP = null;
    public StepType() {}
}
