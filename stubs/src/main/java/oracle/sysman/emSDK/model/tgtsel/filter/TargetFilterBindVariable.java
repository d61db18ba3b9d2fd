// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.model.tgtsel.filter;

public class TargetFilterBindVariable {
    public TargetFilterBindVariable() {}
    public TargetFilterBindVariable(java.lang.Object a0, java.lang.Object a1) {}
    public static class BindVariableType {
        public static final java.lang.Object ARRAY = null;
        public static final java.lang.Object STRING = null;
        public BindVariableType() {}
    }
}
