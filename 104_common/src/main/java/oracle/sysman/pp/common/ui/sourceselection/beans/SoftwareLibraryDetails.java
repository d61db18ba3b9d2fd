package oracle.sysman.pp.common.ui.sourceselection.beans;

import oracle.sysman.emInternalSDK.core.provcommon.ui.selcompsftlib.bean.ComponentData;
import oracle.sysman.emInternalSDK.core.provcommon.ui.selcompsftlib.bean.ComponentTableBean;

/**
 * Class to encapsulate details of the selected software library component.
 **/
public class SoftwareLibraryDetails extends SrcBasePageDetails
{

  /**
   * The table bean and the selected component are held separately; setting one does not update the
   * other.
   */
  private ComponentTableBean cmptTblBean;
  private ComponentData cmptData;
  private String platform;
  private String version;

  /**
   * Sets the componentTableBean use for software library selection
   * @param ComponentTableBean - Component table bean.
   */
  public void setCmptTblBean(ComponentTableBean cmptTblBean)
  {
    this.cmptTblBean = cmptTblBean;
  }

  /**
   * Returns componentTableBean use for software library selection
   *@returns ComponentTableBean component table bean.
   */
  public ComponentTableBean getCmptTblBean()
  {
    return cmptTblBean;
  }

  /**
   * Sets the ComponentData from software  library
   * @param ComponentData cmptData
   */
  public void setCmptData(ComponentData cmptData)
  {
    this.cmptData = cmptData;
  }

  /**
   * Returns ComponentData from software  library
   *@returns ComponentData cmptData
   */
  public ComponentData getCmptData()
  {
    // Created lazily so callers never get null here; after a null set, the next get replaces it
    // with an empty ComponentData.
    if(cmptData == null)
    {
      cmptData = new ComponentData();
    }
    return cmptData;
  }

  /**
   * Used by the output object to report the platform when the software library option is selected.
   */
  public String getPlatform()
  {
    return this.platform;
  }

  public String getVersion()
  {
    return this.version;
  }

  public void setPlatform(String platform)
  {
    this.platform = platform;
  }

  public void setVersion(String version)
  {
    this.version = version;
  }
}
