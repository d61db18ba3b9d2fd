// Stand-in for a class of the project's own package install.oneclick (part 079) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.install.oneclick;

public class ExistingWebLogicDetails {
    public ExistingWebLogicDetails() {}
    public static oracle.sysman.install.oneclick.ExistingWebLogicDetails getInstance() { return new oracle.sysman.install.oneclick.ExistingWebLogicDetails(); }
    public oracle.bali.ewt.wizard.WizardPage getWizardPage() { return new oracle.bali.ewt.wizard.WizardPage(); }
    public void setValuesToMakeNonEditable(java.lang.String hostname, java.lang.String port, java.lang.String userName) {}
}
