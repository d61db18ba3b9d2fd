package oracle.sysman.pp.common.ui.sourceselection.beans;

/**
 *  SrcSelBasePage class to expose values which needs to be used by extenal util classes
 **/
public abstract class SrcBasePageDetails
{
  /**
   * Each source option reports its platform and version through these, so the output object can
   * query whichever option is active.
   */
  public abstract String getPlatform();

  public abstract String getVersion();
}
