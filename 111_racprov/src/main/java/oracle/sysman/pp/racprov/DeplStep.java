package oracle.sysman.pp.racprov;

import oracle.sysman.emSDK.core.paf.Step;

public class DeplStep
{
  private String purpose;
  private DeplProcedure aProc;
  private Step aStep;

  public DeplStep(DeplProcedure aProc, Step aStep)
  {
    this.aProc = aProc;
    this.aStep = aStep;
  }

  public String getPurpose()
  {
    return purpose;
  }
}
