// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.view.util;

public class ValueExpression {
    public ValueExpression() {}
    public void setValue(java.lang.Object a0, java.lang.Object state) {}
}
