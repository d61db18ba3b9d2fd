/*
 * Wraps a procedure step as a DeplStep and reports the integer purpose code given at construction
 * as a string.
 */
package oracle.sysman.pp.racprov;

import oracle.sysman.emSDK.core.paf.Step;

public class JobStep extends DeplStep
{
  JobStep(DeplProcedure aProc, Step aStep, int aPurpose)
  {
    super(aProc, aStep);
    this.purpose = aPurpose;
  }

  @Override
  public String getPurpose()
  {
    return String.valueOf(purpose);
  }

  private int purpose;

}
