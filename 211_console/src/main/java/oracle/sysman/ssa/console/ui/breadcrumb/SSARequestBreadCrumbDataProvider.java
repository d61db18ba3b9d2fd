/*
 * Supplies the single parent page for the request details breadcrumb and chooses it from the
 * request details bean held in view scope. A summary view leads to one home page. A detail view
 * leads to the assembly instance page, the tier instance page or another home page, depending on
 * the recorded source page.
 */
package oracle.sysman.ssa.console.ui.breadcrumb;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import oracle.adf.view.rich.context.AdfFacesContext;
import oracle.sysman.emSDK.pagemodel.EMContext;
import oracle.sysman.emSDK.pagemodel.InterPageMessageBean;
import oracle.sysman.emSDK.pagemodel.breadcrumb.EMBreadcrumbDataProvider;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.ssa.console.ui.request.details.SSARequestDetails;

/**
 * Class to provide bread crumb data for the request details page
 *
 */
public class SSARequestBreadCrumbDataProvider implements EMBreadcrumbDataProvider
{
    
    /**
     * get the parent for the request details page
     */
    @SuppressWarnings("unchecked")
    public ArrayList<Map> getParentPageTypes(Map<String, Object> ipmBean, EMContext emContext)
    {
      ArrayList<Map> parentPageType = new ArrayList<Map>();
      HashMap<String, Object> parameters = new HashMap<String, Object>();
      InterPageMessageBean ipmSingleton = InterPageMessageBean.getCurrentInstance();
      Map params = ipmSingleton.getParams();
      // The bean must already be in view scope, because its breadcrumb parameters and summary flag
      // drive the choice below.
      SSARequestDetails mBean = (SSARequestDetails) AdfUtil.resolveVariable("viewScope.ssa_iaas_requestDetails");
      AdfFacesContext fc = AdfFacesContext.getCurrentInstance();
      Map breaddcrumparam = mBean.getBreadcrumbParams();
      //get source page from bean.
      if(mBean.getSummary()!=null && !Boolean.parseBoolean(mBean.getSummary())){
                
        // Reached only when the summary flag is non-null and does not parse as true. The
        // sourcepage entry must then be present, and any value other than assembly or tier maps to
        // home_c.
        if(breaddcrumparam.get("sourcepage").equals("assembly"))
            parameters.put("pageId",    "ssa_console_assembly_instance_b");
        else if(breaddcrumparam.get("sourcepage").equals("tier"))
            parameters.put("pageId",    "ssa_console_tier_instance_b");
        else
            parameters.put("pageId",    "ssa_console_home_c");
            
      }
      else
        parameters.put("pageId",    "ssa_console_home_b");

                
      parentPageType.add(parameters);
      return parentPageType;
    }

    
    public void processLabelParameters(Map<String, Object> paramMap)
    {
    }

}
