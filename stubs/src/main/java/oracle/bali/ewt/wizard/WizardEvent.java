// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.bali.ewt.wizard;

public class WizardEvent implements oracle.bali.ewt.event.Cancelable {
    public WizardEvent() {}
    public void cancel() {}
    public oracle.bali.ewt.wizard.WizardPage getPage() { return new oracle.bali.ewt.wizard.WizardPage(); }
}
