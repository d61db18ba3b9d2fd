// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; ValueType has the scalar and list kinds of a job variable's value; the rest does no real work.
package oracle.sysman.emSDK.job.model;

public class JobEngineConstants {
    public JobEngineConstants() {}
    public static oracle.sysman.emSDK.job.model.Status getStatus(int nsCode) { return null; }
    /** The kinds of a job variable's value. */
    public enum ValueType { SCALAR, LIST }
}
