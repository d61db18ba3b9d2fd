/*
 * Supplies the breadcrumb parent for the server details page, using the page id held on the
 * view-scoped server details model bean. It returns that id as the pageId of one map in a
 * one-element list.
 */
package oracle.sysman.ssa.console.ui.breadcrumb;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import oracle.sysman.emSDK.pagemodel.EMContext;
import oracle.sysman.emSDK.pagemodel.breadcrumb.EMBreadcrumbDataProvider;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.ssa.console.ui.home.SSAServerDetailsModelBean;

/**
 * This class set dynamic breadcrumb return path.
 */
public class SSAServerBreadcrumbDataProvider implements EMBreadcrumbDataProvider {

  public ArrayList<Map> getParentPageTypes(Map<String, Object> ipmBean, EMContext emContext) {

    ArrayList<Map> parentPageType = new ArrayList<Map>();
    HashMap<String, Object> parameters = new HashMap<String, Object>();
    // getPageId throws NullPointerException if the expression resolves to null.
    SSAServerDetailsModelBean mBean =
        (SSAServerDetailsModelBean) AdfUtil.resolveVariable("viewScope.ssa_iaas_serverDetailsModel");
    String parentNode = mBean.getPageId();
    parameters.put("pageId", parentNode);
    parentPageType.add(parameters);
    return parentPageType;

  }

  public void processLabelParameters(Map<String, Object> paramMap) {

  }

}
