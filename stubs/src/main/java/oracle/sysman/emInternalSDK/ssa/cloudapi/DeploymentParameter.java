// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.ssa.cloudapi;

public class DeploymentParameter {
    public DeploymentParameter() {}
    public DeploymentParameter(java.lang.String a0, java.lang.Object a1, java.lang.Object a2, boolean a3, java.lang.Object a4) {}
    public DeploymentParameter(java.lang.String a0, java.lang.Object a1, java.lang.Object a2, boolean a3, java.lang.Object a4, boolean a5) {}
    public static class Type {
        public static final java.lang.Object LIST = null;
        public static final java.lang.Object NUMBER = null;
        public static final java.lang.Object STRING = null;
        public Type() {}
    }
}
