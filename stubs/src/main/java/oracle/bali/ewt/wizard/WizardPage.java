// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.bali.ewt.wizard;

public class WizardPage {
    private java.lang.Object content;
    private boolean valid;
    public WizardPage() {}
    private java.lang.String pageTitle;
    public WizardPage(javax.swing.JLabel a0, java.lang.String a1, java.lang.String pagetTitle) { this.pageTitle = pagetTitle; }
    public void addValidationComponent(oracle.bali.ewt.validate.JTextValidationComponent v_swlibLocationTF) {}
    public void addWizardValidateListener(oracle.bali.ewt.wizard.WizardValidateListener a0) {}
    public java.lang.Object getContent() { return content; }
    public java.lang.String getPageTitle() { return pageTitle; }

    public oracle.bali.ewt.validate.ValidationComponent[] getValidationComponents() { return new oracle.bali.ewt.validate.ValidationComponent[0]; }
    public boolean isValid() { return valid; }
    public void removeValidationComponent(oracle.bali.ewt.validate.JTextValidationComponent v_jvmTableSpace) {}
    public void setBranching(boolean a0) {}
    public void setCanAdvance(boolean a0) {}
    public void setCanGoBack(boolean a0) {}
    public void setContent(java.lang.Object content) { this.content = content; }
    public void setValid(boolean valid) { this.valid = valid; }
    public boolean validatePage() { return false; }
}
