/*
 * A job step that also carries an integer patch type, fixed at construction alongside the purpose
 * passed to DeplJobStep.
 */
package oracle.sysman.pp.racprov;

public class PatchStep extends DeplJobStep
{

  protected PatchStep(DeplProcedure theProc, oracle.sysman.emSDK.core.paf.JobStep aStep, int aPatchType, int aPurpose)
  {
    super(theProc, aStep, aPurpose);
    this.patchType = aPatchType;
  }

  public int getPatchType()
  {
    return patchType;
  }

  private int patchType;
}
