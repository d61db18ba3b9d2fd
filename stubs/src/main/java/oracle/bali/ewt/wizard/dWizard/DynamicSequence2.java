// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.bali.ewt.wizard.dWizard;

public class DynamicSequence2 extends oracle.bali.ewt.wizard.dWizard.WizardSequence2 {
    public DynamicSequence2() {}
    public void rechooseSequence() {}
}
