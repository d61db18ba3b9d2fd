// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.bali.ewt.validate;

public class JTextValidationComponent {
    public JTextValidationComponent() {}
    public JTextValidationComponent(javax.swing.JTextField m_swlibLocationTF) {}
    public void addValidator(java.lang.Object a0, oracle.bali.ewt.validate.Validator emgcValidator) {}
    public void validateComponent(java.lang.Object a0) {}
}
