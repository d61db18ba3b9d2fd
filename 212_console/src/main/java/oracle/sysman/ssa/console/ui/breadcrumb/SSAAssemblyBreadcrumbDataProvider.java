/*
 * Supplies the breadcrumb parent for the assembly instance page by reading the page id already
 * stored on the view-scoped assembly instance model bean. The returned list always holds one map
 * with a single pageId entry, and ipmBean and emContext are not read.
 */
package oracle.sysman.ssa.console.ui.breadcrumb;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import oracle.sysman.emSDK.pagemodel.EMContext;
import oracle.sysman.emSDK.pagemodel.breadcrumb.EMBreadcrumbDataProvider;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.ssa.console.ui.target.assembly.SSAAssemblyInstanceModelBean;

/**
 * This class set dynamic breadcrumb return path.
 */
public class SSAAssemblyBreadcrumbDataProvider implements EMBreadcrumbDataProvider {

    /**
     * Set  breadcrumb next path to be created on drilldown when coming back.
     */
    @SuppressWarnings("unchecked")
	public ArrayList<Map> getParentPageTypes(Map<String, Object> ipmBean, EMContext emContext) {
        ArrayList<Map> parentPageType = new ArrayList<Map>();
        Map<String, Object> parameters = new HashMap<String, Object>();
        // If the expression resolves to null, the getPageId call below throws
        // NullPointerException.
        SSAAssemblyInstanceModelBean mBean =
            (SSAAssemblyInstanceModelBean) AdfUtil.resolveVariable("viewScope.ssa_iaas_assemblyInstanceModel");
        String parentNode = mBean.getPageId();
        parameters.put("pageId", parentNode);
        parentPageType.add(parameters);
        return parentPageType;

    }

    public void processLabelParameters(Map<String, Object> paramMap) {

    }

}
