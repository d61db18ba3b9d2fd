package oracle.sysman.ssa.taas.controller.prereqs;

public class TaasQuotaCheck extends TaasPrereq
{
  public TaasQuotaCheck()
  {
    displayName = "Quota availability";
  }
  
  /**
   * No quota is checked here, so this always passes.
   */
  @Override
  protected void runPrereq() throws TaasPrereqException
  {
    //The quota is not checked, the prereq always passes.
    setResult("Passed");
  }
}
