// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.bali.ewt.validate;

public class ValidationComponent {
    public static final java.lang.Object FOCUS_CHANGE_VALIDATOR = null;
    public ValidationComponent() {}
    public java.lang.Object getComponent() { return null; }
    public oracle.bali.ewt.validate.ValidationMessageModel getValidationMessageModel() { return new oracle.bali.ewt.validate.ValidationMessageModel(); }
    public boolean isValid() { return false; }
    public void validateComponent(java.lang.Object a0) {}
}
