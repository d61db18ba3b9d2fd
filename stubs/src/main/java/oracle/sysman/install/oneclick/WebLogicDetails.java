// Stand-in for a class of the project's own package install.oneclick (part 079) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.install.oneclick;

public class WebLogicDetails {
    public WebLogicDetails() {}
    public static oracle.sysman.install.oneclick.WebLogicDetails getInstance() { return new oracle.sysman.install.oneclick.WebLogicDetails(); }
    public static oracle.sysman.install.oneclick.WebLogicDetails getUpgradeInstance() { return new oracle.sysman.install.oneclick.WebLogicDetails(); }
    public static oracle.sysman.install.oneclick.WebLogicDetails getUpgradeTwoSystemInstance() { return new oracle.sysman.install.oneclick.WebLogicDetails(); }
    public oracle.bali.ewt.wizard.WizardPage getWizardPage() { return new oracle.bali.ewt.wizard.WizardPage(); }
}
