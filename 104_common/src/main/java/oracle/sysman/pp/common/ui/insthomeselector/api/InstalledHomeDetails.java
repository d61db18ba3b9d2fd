/*
 * Groups one selection's input and output objects with a settable return URL.
 */
package oracle.sysman.pp.common.ui.insthomeselector.api;

public interface InstalledHomeDetails
{
  public InstHomeInput getInstalledHomeInput();

  public InstHomeOutput getInstalledHomeOutput();

  public String getReturnURL();

  public void setReturnURL(String returnURL);
}
