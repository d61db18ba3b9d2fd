// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.bali.ewt.wizard.dWizard;

public class WizardSequence2 {
    public WizardSequence2() {}
    public void setSequenceIndex(int a0) {}
}
