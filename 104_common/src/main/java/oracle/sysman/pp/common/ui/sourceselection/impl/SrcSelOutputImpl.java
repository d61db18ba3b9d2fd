/*
 * Holds the state that the source selection UI reads and writes: the chosen source option, one
 * details object for each source kind (software library, installed home, stage location), and
 * string flags. Both constructors call init, so every details object and the option exist from the
 * start. Each details getter recreates its object lazily if a setter cleared it.
 * getSourceSelected, getPlatform and getVersion check the option's selected value to pick which
 * details object answers. Other getters return fixed event names and script strings for the page.
 */
package oracle.sysman.pp.common.ui.sourceselection.impl;

import java.util.ArrayList;
import java.util.List;

import oracle.cabo.ui.action.FirePartialAction;
import oracle.sysman.emInternalSDK.core.provcommon.ui.selcompsftlib.bean.SrcSelOption;
import oracle.sysman.pp.common.ui.sourceselection.api.SrcSelOutput;
import oracle.sysman.pp.common.ui.sourceselection.beans.InstalledHomeDetails;
import oracle.sysman.pp.common.ui.sourceselection.beans.SoftwareLibraryDetails;
import oracle.sysman.pp.common.ui.sourceselection.beans.StageLocDetails;

/*
 Class implementation for output parameters of Source Selection bean interface.
*/
public class SrcSelOutputImpl implements SrcSelOutput
{
  private SrcSelOption srcSelOption;
  private SoftwareLibraryDetails softwareLibraryDetails;
  private InstalledHomeDetails installedHomeDetails;
  private StageLocDetails stageLocationDetails;
  /**
   * The default "false" makes getDisableTgtsDet return "true" until setSrcValuesSel changes it.
   */
  private String srcValuesSel = "false";
  private String stageLocDisabled = "true";

  /* Whether the in-context data has been set */
  private boolean inCtxtDataSet = false;

  /* List containing the list of events fired when something is returned from the pop up pages fired from the source selection UI */
  private List retFromPopupEventList = null;

  /** Determines whether to expose NG or older LOC */
  private boolean isNg = false;

  /** Determines the type of cred segment user credentials. */
  private String credSegmentType = "";

  public SrcSelOutputImpl()
  {
    isNg = false;
    // init must run in both constructors so that methods which dereference srcSelOption and the
    // details fields find objects.
    init();
  }

  public SrcSelOutputImpl(boolean isNg)
  {
    this.isNg = isNg;
    init();
  }

  private void init()
  {
    softwareLibraryDetails = new SoftwareLibraryDetails();
    installedHomeDetails = new InstalledHomeDetails();
    stageLocationDetails = new StageLocDetails();
    srcSelOption = new SrcSelOption();
    retFromPopupEventList = new ArrayList();
    // getRetFromPopUpEventList returns these three names in this order; the list is built once per
    // instance and the same object is handed out, so a caller's changes to it are seen by later
    // callers.
    retFromPopupEventList.add("retFromInstHomePage");
    retFromPopupEventList.add("returnFromCompSelect");
    retFromPopupEventList.add("selectHostStageLocReturnEvent");
  }

  /** Determines whether to expose NG or older LOC */
  public boolean isNg()
  {
    return isNg;
  }

  /** Determines and sets the type of cred segment user credentials. */
  public void setCredSegmentType(String credSegmentType)
  {
    this.credSegmentType = credSegmentType;
  }

  /** Determines the type of cred segment user credentials. */
  public String getCredSegmentType()
  {
    return credSegmentType;
  }


  public SrcSelOption getSrcSelOption()
  {
    return srcSelOption;
  }

  public SoftwareLibraryDetails getSoftwareLibraryDetails()
  {
    // Lazy recreation only applies after setSoftwareLibraryDetails(null), since init already
    // filled the field.
    if(softwareLibraryDetails == null)
    {
      softwareLibraryDetails = new SoftwareLibraryDetails();
    }
    return softwareLibraryDetails;
  }

  public InstalledHomeDetails getInstalledHomeDetails()
  {
    if(installedHomeDetails == null)
    {
      installedHomeDetails = new InstalledHomeDetails();
    }
    return installedHomeDetails;
  }

  public StageLocDetails getStageLocationDetails()
  {
    if(stageLocationDetails == null)
    {
      stageLocationDetails = new StageLocDetails();
    }
    return stageLocationDetails;
  }

  public void setSrcSelOption(SrcSelOption srcSelOption)
  {
    this.srcSelOption = srcSelOption;
  }

  public void setSoftwareLibraryDetails(SoftwareLibraryDetails softwareLibraryDetails)
  {
    this.softwareLibraryDetails = softwareLibraryDetails;
  }

  public void setInstalledHomeDetails(InstalledHomeDetails installedHomeDetails)
  {
    this.installedHomeDetails = installedHomeDetails;
  }

  public void setStageLocDetails(StageLocDetails stageLocDetails)
  {
    this.stageLocationDetails = stageLocDetails;
  }

  public FirePartialAction getSrcSelOptChangeEvent()
  {
    // A new action is built on every call; it names the processSrcSelOptChangeEvent event and the
    // ids of the page parts refreshed with it.
    return new FirePartialAction("processSrcSelOptChangeEvent", true, new String [] {"srcOptSwicherId", "ErrorMsgBoxID", "tgtTableId","tgtselhdr"});
  }

  public String getSourceSelected()
  {
    // Software library is the fallback: a selected option that matches none of the three names,
    // including null, still yields "srcSelSftLibSel". srcSelOption itself must be non-null, as it
    // is dereferenced with no check.
    String ret="srcSelSftLibSel";
    if("srcSelSftLibSel".equals(srcSelOption.getSelectedOption()))
    {
      ret = "srcSelSftLibSel";
    }
    else if ("srcInstHomeSel".equals(srcSelOption.getSelectedOption()))
    {
      ret = "srcInstHomeSel";
    }
    else if ("srcStageLocSel".equals(srcSelOption.getSelectedOption()))
    {
      ret = "srcStageLocSel";
    }
    return ret;
  }

  public String getSftLibCompSelEvent()
  {
    // Script string that opens a 750 by 550 dialog which posts back the handleCompSelPopup event;
    // the next method differs only in the event name.
    return "openWindow(top, \"../../page/rfs/postBackWithEvent$event=handleCompSelPopup\", \"lovWindow\", {width:750, height:550}, true, \"dialog\", \"\")";
  }

  public String getInstHomeTgtSelEvent()
  {
    return "openWindow(top, \"../../page/rfs/postBackWithEvent$event=handleDbInstHomePopup\", \"lovWindow\", {width:750, height:550}, true, \"dialog\", \"\")";
  }

  public String getSrcValuesSel()
  {
    return srcValuesSel;
  }

  public void setSrcValuesSel(String srcValuesSel)
  {
    this.srcValuesSel = srcValuesSel;
  }

  public String getDisableTgtsDet()
  {
    boolean val = false;
    if(srcValuesSel != null)
    {
      // Boolean.valueOf is true only for "true" in any case, so "TRUE" gives "false" here, while
      // null, "" or "yes" give "true".
      val = Boolean.valueOf(srcValuesSel).booleanValue();
    }
    return ""+!val;
  }

  public void setStageLocDisabled(String stageLocDisabled)
  {
    this.stageLocDisabled = stageLocDisabled;
  }

  public String getStageLocDisabled()
  {
    return stageLocDisabled;
  }

  public String getPlatform()
  {
    String ret = null;
    // Picks the details object that matches the selected option and returns its platform, or null
    // when the option matches none. The fields are read directly, not through the lazy getters.
    if("srcSelSftLibSel".equals(srcSelOption.getSelectedOption()))
    {
      ret = this.softwareLibraryDetails.getPlatform();
    }
    else if ("srcInstHomeSel".equals(srcSelOption.getSelectedOption()))
    {
      ret = this.installedHomeDetails.getPlatform();
    }
    else if ("srcStageLocSel".equals(srcSelOption.getSelectedOption()))
    {
      ret = this.stageLocationDetails.getPlatform();
    }

    return ret;
  }

  public String getVersion()
  {
    // Same dispatch as getPlatform, returning the version from the matching details object.
    String ret = null;
    if("srcSelSftLibSel".equals(srcSelOption.getSelectedOption()))
    {
      ret = this.softwareLibraryDetails.getVersion();
    }
    else if ("srcInstHomeSel".equals(srcSelOption.getSelectedOption()))
    {
      ret = this.installedHomeDetails.getVersion();
    }
    else if ("srcStageLocSel".equals(srcSelOption.getSelectedOption()))
    {
      ret = this.stageLocationDetails.getVersion();
    }
    return ret;
  }

  public boolean isInCtxtDataSet()
  {
    return inCtxtDataSet;
  }

  public void setInCtxtData(boolean inCtxtDataSet)
  {
    this.inCtxtDataSet = inCtxtDataSet;
  }

  public List getRetFromPopUpEventList()
  {
    return retFromPopupEventList;
  }
}
