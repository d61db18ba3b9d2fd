// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.job.model;

public class JobEngineConstants {
    public JobEngineConstants() {}
    public static oracle.sysman.emSDK.job.model.Status getStatus(int nsCode) { return null; }
    public static class ValueType {
        public static final java.lang.Object LIST = null;
        public static final java.lang.Object SCALAR = null;
        public ValueType() {}
    }
}
