// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.bali.ewt.validate;

public class JTextValidationHandler {
    public JTextValidationHandler() {}
    public void registerComponent(oracle.bali.ewt.validate.JTextValidationComponent v_swlibLocationTF) {}
}
