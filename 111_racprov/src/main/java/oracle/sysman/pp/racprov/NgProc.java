package oracle.sysman.pp.racprov;

import oracle.sysman.emSDK.core.job.NLSedString;

public class NgProc
{
  private NLSedString displayName;

  public NLSedString getDisplayName()
  {
    return displayName;
  }
}
