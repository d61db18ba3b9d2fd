// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the value it is made with and gives it back, and does no other work.
package oracle.sysman.emSDK.model.tgtsel.filter;

public class TargetFilterBindVariable {
    public TargetFilterBindVariable() {}
    private java.lang.Object value;
    public TargetFilterBindVariable(java.lang.Object a0, java.lang.Object value) { this.value = value; }
    public java.lang.Object getValue() { return value; }
    public static class BindVariableType {
        public static final java.lang.Object ARRAY = null;
        public static final java.lang.Object STRING = null;
        public BindVariableType() {}
    }
}
