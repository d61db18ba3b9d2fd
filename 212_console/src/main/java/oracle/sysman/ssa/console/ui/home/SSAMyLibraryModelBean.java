/*
 * Holds the library page's options, copied from the inter-page message bean after construction: a
 * multi-select flag kept as a string and a list of published assembly URNs.
 */
package oracle.sysman.ssa.console.ui.home;

import java.util.List;

import javax.annotation.PostConstruct;

import oracle.sysman.emSDK.pagemodel.InterPageMessageBean;

public class SSAMyLibraryModelBean {



  public SSAMyLibraryModelBean() {
    super();
    
      }
  
  /**
   * Overwrites both fields from the message bean parameters, so a missing isMultiSelectEnabled
   * entry replaces the "false" default with null.
   */
  @PostConstruct
  public void initializeMyServersPageData()
  {
    InterPageMessageBean ipmBean = InterPageMessageBean.getCurrentInstance();
        
    
    setIsMultiSelectEnabled((String)ipmBean.getParams().get("isMultiSelectEnabled"));
    setUrnsOfAssembliesPublished((List)ipmBean.getParams().get("urnsOfAssembliesPublished"));    
    
  }
  
    private String isMultiSelectEnabled = "false";
    private List urnsOfAssembliesPublished = null;

  public void setUrnsOfAssembliesPublished(List urnsOfAssembliesPublished) {
    this.urnsOfAssembliesPublished = urnsOfAssembliesPublished;
  }

  public List getUrnsOfAssembliesPublished() {
    return urnsOfAssembliesPublished;
  }

  public void setIsMultiSelectEnabled(String isMultiSelectEnabled) {
    this.isMultiSelectEnabled = isMultiSelectEnabled;
  }

  public String getIsMultiSelectEnabled() {
    return isMultiSelectEnabled;
  }
}
