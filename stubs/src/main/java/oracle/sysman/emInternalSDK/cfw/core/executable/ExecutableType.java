// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.cfw.core.executable;

public class ExecutableType {
    public static final java.lang.Object DP = new oracle.sysman.emInternalSDK.cfw.core.executable.ExecutableType();
    public static final java.lang.Object JOB = new oracle.sysman.emInternalSDK.cfw.core.executable.ExecutableType();
    public ExecutableType() {}
}
