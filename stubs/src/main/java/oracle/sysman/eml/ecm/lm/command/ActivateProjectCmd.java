// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.eml.ecm.lm.command;

public class ActivateProjectCmd {
    public static final java.lang.Object PROJECT_ACTIVATION_JOB_TYPE = null;
    public static final java.lang.Object PROJECT_ID_PARM = null;
    public ActivateProjectCmd() {}
}
