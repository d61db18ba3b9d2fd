/*
 * Supplies the breadcrumb parent for the tier instance page. It reads the page id from the
 * view-scoped tier instance model bean and returns it as the pageId of one map in a one-element
 * list.
 */
package oracle.sysman.ssa.console.ui.breadcrumb;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import oracle.sysman.emSDK.pagemodel.EMContext;
import oracle.sysman.emSDK.pagemodel.breadcrumb.EMBreadcrumbDataProvider;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.ssa.console.ui.target.tier.SSATierInstanceModelBean;

public class SSATierBreadcrumbDataProvider implements EMBreadcrumbDataProvider {

  public ArrayList<Map> getParentPageTypes(Map<String, Object> ipmBean, EMContext emContext) {

    ArrayList<Map> parentPageType = new ArrayList<Map>();
    HashMap<String, Object> parameters = new HashMap<String, Object>();
    // If this resolves to null, the getPageId call below throws NullPointerException.
    SSATierInstanceModelBean mBean =
        (SSATierInstanceModelBean) AdfUtil.resolveVariable("viewScope.ssa_iaas_tierInstanceModel");
    String parentNode = mBean.getPageId();
    parameters.put("pageId", parentNode);

    parentPageType.add(parameters);
    return parentPageType;

  }

  public void processLabelParameters(Map<String, Object> paramMap) {

  }

}
