// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; an element keeps the type and value it is made with and gives them back.
package oracle.sysman.emSDK.agent.expr;

public class StackElement {
    private final oracle.sysman.emSDK.agent.expr.StackElement.STACK_TYPE type;
    private final java.lang.Object value;
    public StackElement(oracle.sysman.emSDK.agent.expr.StackElement.STACK_TYPE type) { this(type, null); }
    public StackElement(oracle.sysman.emSDK.agent.expr.StackElement.STACK_TYPE type, java.lang.Object s) { this.type = type; this.value = s; }
    public oracle.sysman.emSDK.agent.expr.StackElement.STACK_TYPE getStackElementType() { return type; }
    public java.lang.Object getStackElementValue() { return value; }
    public enum STACK_TYPE {
        BOOLEAN, COLLECTION, IDENTIFIER, NULL, NUMBER, STRING_LITERAL, SYSVALUE
    }
}
