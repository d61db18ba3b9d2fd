package oracle.sysman.pp.racprov;

import oracle.sysman.emSDK.core.paf.JobStep;

/**
 * A job step of a deployment procedure, kept with the procedure it belongs to and the purpose it
 * serves there.
 */
public class DeplJobStep
{
  private DeplProcedure proc;
  private JobStep step;
  private int purpose;

  public DeplJobStep(DeplProcedure theProc, JobStep aStep, int aPurpose)
  {
    this.proc = theProc;
    this.step = aStep;
    this.purpose = aPurpose;
  }
}
