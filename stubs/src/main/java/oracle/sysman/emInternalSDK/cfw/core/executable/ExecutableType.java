// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; the executable types (deployment procedure, job), each answering its name as its type.
package oracle.sysman.emInternalSDK.cfw.core.executable;

public enum ExecutableType {
    DP, JOB;
    public java.lang.String getType() { return name(); }
}
