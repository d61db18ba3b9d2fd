package oracle.sysman.pp.common.ui.insthomeselector.impl;

import oracle.sysman.pp.common.ui.insthomeselector.api.InstHomeInput;
import oracle.sysman.pp.common.ui.insthomeselector.api.InstHomeOutput;
import oracle.sysman.pp.common.ui.insthomeselector.api.InstalledHomeDetails;

/**
 * A concrete implementation of {@link InstalledHomeDetails} interface.
 */
public class InstalledHomeDetailsImpl implements InstalledHomeDetails
{
  

 /**
  * Both holders are created once in the constructor and returned as the same instances each time,
  * so callers share and change this object's state.
  */
 private InstHomeInputImpl instHomeInput = null;  
  private InstHomeOutputImpl instHomeOutput = null;
  /** 
   * The returnURL of the installed home selector.
   */
  private String returnURL;

  /**
   * Constructs an InstalledHomeDetailsImpl object.
   */
  public InstalledHomeDetailsImpl()
  {
    instHomeInput = new InstHomeInputImpl();
    instHomeOutput = new InstHomeOutputImpl();


  }


  /* (non-Javadoc)
   * @see oracle.sysman.pp.common.ui.insthomeselector.api.InstalledHomeDetails#getInstalledHomeInput()
   */
  public InstHomeInput getInstalledHomeInput()
  {
    // Returns the live input object, so changes made through it are seen by later readers.
    return instHomeInput;
  }

  /* (non-Javadoc)
   * @see oracle.sysman.pp.common.ui.insthomeselector.api.InstalledHomeDetails#getInstalledHomeOutput()
   */
  public InstHomeOutput getInstalledHomeOutput()
  {
    return instHomeOutput;
  }

  /* (non-Javadoc)
   * @see oracle.sysman.pp.common.ui.insthomeselector.api.InstalledHomeDetails#getReturnURL()
   */
  public String getReturnURL()
  {
    return returnURL;
  }

  /* (non-Javadoc)
   * @see oracle.sysman.pp.common.ui.insthomeselector.api.InstalledHomeDetails#setReturnURL(java.lang.String)
   */
  public void setReturnURL(String obj)
  {
   // Stored as given; null is accepted and later returned unchanged.
   returnURL = obj;

  }
 

}
