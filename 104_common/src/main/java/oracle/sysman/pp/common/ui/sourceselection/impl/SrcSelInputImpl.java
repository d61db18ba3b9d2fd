package oracle.sysman.pp.common.ui.sourceselection.impl;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import oracle.sysman.emInternalSDK.core.provcommon.ui.selcompsftlib.bean.ComponentTableBean;
import oracle.sysman.emInternalSDK.core.provcommon.ui.selcompsftlib.bean.SrcSelOption;
import oracle.sysman.emSDK.core.paf.Procedure;
import oracle.sysman.pp.common.ui.insthomeselector.api.InstalledHomeDetails;
import oracle.sysman.pp.common.ui.sourceselection.api.SrcSelInput;
import oracle.sysman.pp.common.ui.targetselection.api.TargetSelParam;

/*
 Class implementation of Source Selection bean input parameters interface.
*/
public class SrcSelInputImpl implements SrcSelInput
{
  /**
  * Stores tha taxonomy details use for software library selection
  */
  private ComponentTableBean componentSelectionFilter;
  /**
  * Stores the input instantahome details if seding instanthome element by default.
  */
  private InstalledHomeDetails instHomeDetails;
  /**
  * Stores source selection option which needs to be pre selected at load up of source selection UI.
  */
  private SrcSelOption defaultSrcSelected;
  /**
  * Stores list of source selection options that needs to be rendered on UI.
  */
  private List srcOptionList;
  /** stores value whether to use relative url between bean and its branch arbitarry page */
  private boolean useRelativeUrl = false;

  /**
  * Stores the target selection params
  */
  private TargetSelParam param = null;
  /**
   * Package-private, unlike the other fields, so classes in this package can reach it directly.
   */
  Procedure procedure = null;

   List validationEvents = null;

  /**
   * Defaults to an empty string rather than null, so callers may append to it without a null
   * check.
   */
  private String returnUrl = "";

  /* Input context map */
  private Map inCtxtMap = null;
  
  /* Text to render for existing home radio button in UI, eg :  "Use Host", Use Existing Home */
  private String existingHomeText = "";

  /* Whether the DP version is lower than 10.2.0.5 */
  private boolean dpVerLessThan10205 = false;
  /* Prefix to identify entities which are unique to consumer */
  private String Prefix = "";


  private boolean dpVersionLessThan111 = false;
  /**
   * The list of validation events starts empty rather than null; setValidationEvents may still
   * replace it with null.
   */
  public SrcSelInputImpl()
  {
    validationEvents = new ArrayList();
  }

  public void setComponentSelectionFilter(ComponentTableBean bean)
  {
    this.componentSelectionFilter = bean;
  }

  public void setInstalledHomeDetails(InstalledHomeDetails instHomeDetails)
  {
    this.instHomeDetails = instHomeDetails;
  }

  public void setDefaultSrcSelected(SrcSelOption opt)
  {
    this.defaultSrcSelected = opt;
  }

  public void setSrcOptionList(List srcSelOption)
  {
    this.srcOptionList = srcSelOption;
  }

  public ComponentTableBean getComponentSelectionFilter()
  {
    return componentSelectionFilter;
  }

  public InstalledHomeDetails getInstalledHomeDetails()
  {
    return instHomeDetails;
  }

  /**
   * Not part of SrcSelInput. It creates an empty option on first use, so it never returns null.
   */
  public SrcSelOption getDefaultSrcSelected()
  {
    if(defaultSrcSelected == null)
      defaultSrcSelected = new SrcSelOption();
    return defaultSrcSelected;
  }
  /**
   * Get list of Source Selection options that needs to be rendered on the Sourc Selection bean's UI
   * @returns List of default options
   */
  public List getSrcOptionList() {
    // When no list was supplied, the three standard options are built once, in the order software
    // library, installed home, stage location. That order is the order in which the UI renders
    // them.
    if(srcOptionList == null)
    {
      srcOptionList = new ArrayList(3);
      SrcSelOption optionA = new SrcSelOption();
      optionA.setSoftwareLibOption();
      SrcSelOption optionB = new SrcSelOption();
      optionB.setInstalledHomeOption();
      SrcSelOption optionC = new SrcSelOption();
      optionC.setStageLocOption();
      srcOptionList.add(optionA);
      srcOptionList.add(optionB);
      srcOptionList.add(optionC);
    }
    return srcOptionList;
  }
  
  /**
   * Not part of the interface and ignores its argument; only setRelativeUrl changes the flag.
   */
  public void useRelativeUrl(boolean useRelUrl)
  {
    // does nothing; setRelativeUrl sets the flag
  }
  
  public boolean isRelativeUrl()
  {
    return useRelativeUrl;
  }
  
  public void setRelativeUrl(boolean useRelUrl)
  {
    this.useRelativeUrl = useRelUrl;
  }

  /**
  * Gets the target selection param
  **/
  public TargetSelParam getTargetSelParam()
  {
    return param;
  }

  /**
  *  Sets the param for the target selection
  */
   public void setTargetSelParam(TargetSelParam param)
   {
    this.param = param;
   }

  /*
   * Sets the procedure
   */
  public void setProcedure(Procedure procedure)
  {
    this.procedure = procedure;
  }

  /*
   * gets the Procedure for the pages
   */
  public Procedure getProcedure()
  {
    return this.procedure;
  }

   public List getValidationEvents()
   {
      return validationEvents;
   }

   public void setValidationEvents(List validationEvents){

    this.validationEvents = validationEvents;

  }

  public String getReturnUrl() {
    return returnUrl;
  }

  public void setReturnUrl(String returnUrl) {
    this.returnUrl = returnUrl;
  }

  /** Gets the input context map*/
  public Map getInCtxtMap()
  {
    return inCtxtMap;
  }

  /** Sets the input context map*/
  public void setInCtxtMap(Map inCtxtMap)
  {
    this.inCtxtMap = inCtxtMap;
  }

  public String getExistingHomeText()
  {
    return existingHomeText;
  }

  public void setExistingHomeText(String text)
  {
    this.existingHomeText = text;
  }
  
  /** Returns the negated flag, as a string, of whether DP is less than 10205*/
  public String getDpVersionLessThan10205()
  {
    // Returns the negation as text: a version below 10205 yields "false", otherwise "true".
    return ""+!dpVerLessThan10205;
  }

  /** Sets the flag which says whether DP is less than 10205 or not*/
  public void setDPVerLessThan10205(boolean dpVerLessThan10205)
  {
    this.dpVerLessThan10205 = dpVerLessThan10205;
  }

  /** Set the prefix to identify enities which are unique to consumer*/
 public void setPrefix(String Prefix)
 {
  this.Prefix = Prefix;
 }

 /** Returns the prefix to identify enities which are unique to consumer*/
 public String getPrefix()
 {
   return Prefix;
 }


  /** Sets the flag which determines whether the DP is lower than 11.1.1 or not*/
  public void setDPVerLessThan111(boolean dpVersionLessThan111)
  {
    this.dpVersionLessThan111 = dpVersionLessThan111;
  }
  
  /** Returns the negated flag, as a string, of whether the DP is lower than 11.1.1.*/
  public String getDpVerLessThan111()
  {
    // Also negated: a version below 11.1.1 yields "false", otherwise "true".
    return ""+!dpVersionLessThan111;
  }
}
