/*
 * Supplies a fixed breadcrumb parent: a one-element list whose single map sets pageId to
 * "ssa_console_home_c", whatever the arguments are.
 */
package oracle.sysman.ssa.console.ui.breadcrumb;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import oracle.adf.view.rich.context.AdfFacesContext;
import oracle.sysman.emSDK.pagemodel.EMContext;
import oracle.sysman.emSDK.pagemodel.InterPageMessageBean;
import oracle.sysman.emSDK.pagemodel.breadcrumb.EMBreadcrumbDataProvider;

/**
 * This class set dynamic breadcrumb return path.
 */
public class SSARequestBreadCrumbDataProvider implements EMBreadcrumbDataProvider {

  public ArrayList<Map> getParentPageTypes(Map<String, Object> ipmBean, EMContext emContext) {

    ArrayList<Map> parentPageType = new ArrayList<Map>();
    HashMap<String, Object> parameters = new HashMap<String, Object>();

      InterPageMessageBean.getCurrentInstance().getParams();

      AdfFacesContext.getCurrentInstance();
      parameters.put("pageId","ssa_console_home_c");
      parentPageType.add(parameters);
      return parentPageType;

  }

  /**
   * Does nothing with paramMap.
   */
  public void processLabelParameters(Map<String, Object> paramMap) {

  }

}
