// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.install.oneclick;

public class PreviousWizardPage {
    public PreviousWizardPage() {}
    public oracle.bali.ewt.validate.ValidationComponent[] getValidationComponents() { return new oracle.bali.ewt.validate.ValidationComponent[0]; }
    public static void setValid(boolean a0) {}
}
