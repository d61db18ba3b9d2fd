// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.bali.ewt.wizard.dWizard;

public class ArraySequence extends oracle.bali.ewt.wizard.dWizard.WizardSequence2 {
    public ArraySequence() {}
    public ArraySequence(oracle.bali.ewt.wizard.WizardPage[] a0) {}
}
