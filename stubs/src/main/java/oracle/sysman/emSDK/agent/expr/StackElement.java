// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.agent.expr;

public class StackElement {
    public static final java.lang.Object BOOLEAN = null;
    public static final java.lang.Object COLLECTION = null;
    public static final java.lang.Object IDENTIFIER = null;
    public static final java.lang.Object NULL = null;
    public static final java.lang.Object NUMBER = null;
    public static final java.lang.Object STRING_LITERAL = null;
    public static final java.lang.Object SYSVALUE = null;
    public StackElement() {}
    public StackElement(java.lang.Object a0) {}
    public StackElement(java.lang.Object a0, java.lang.Object s) {}
    public oracle.sysman.emSDK.agent.expr.StackElement.STACK_TYPE getStackElementType() { return new oracle.sysman.emSDK.agent.expr.StackElement.STACK_TYPE(); }
    public java.lang.Object getStackElementValue() { return null; }
    public static class STACK_TYPE {
        public static final java.lang.Object BOOLEAN = null;
        public static final java.lang.Object COLLECTION = null;
        public static final java.lang.Object IDENTIFIER = null;
        public static final java.lang.Object NULL = null;
        public static final java.lang.Object NUMBER = null;
        public static final java.lang.Object STRING_LITERAL = null;
        public static final java.lang.Object SYSVALUE = null;
        public STACK_TYPE() {}
    }
}
