/*
 * Decides availability and navigation for Siebel menu items. getMenuItem disables the service
 * dashboard item when the current page's target has no end-user services. execute starts from the
 * inherited command result and branches on the menu item id. It either fills the parameters for
 * the old system dashboard report page, redirects straight to the service monitoring report, or
 * keeps the inherited parameters under the logical activity outcome.
 */
package oracle.sysman.pa.siebel.pageModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.faces.context.FacesContext;
import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.app.viewpublishing.NavigationUtil;
import oracle.sysman.emSDK.ip.render.util.IPReportURL;
import oracle.sysman.emSDK.pagemodel.ContextObject;
import oracle.sysman.emSDK.pagemodel.EMContext;
import oracle.sysman.emSDK.pagemodel.menu.EMMenuCommandResult;
import oracle.sysman.emSDK.pagemodel.menu.EMMenuItem;
import oracle.sysman.emSDK.pagemodel.menu.EMNavigationMenuCommand;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.pa.siebel.model.TargetUtil;

/**
 * Command that navigates from the Siebel menu items.
 */
public class SiebelMenuNavigationCommand extends EMNavigationMenuCommand
{
    private static final Logger m_log = Logger.getLogger(SiebelMenuNavigationCommand.class);

    @Override
    public EMMenuItem getMenuItem(EMContext emContext)
    {
        EMMenuItem mi = super.getMenuItem(emContext);
        ContextObject pageContext = null;
        pageContext = emContext.getPageContext();
        String targetName = pageContext.getName();
        String targetType = pageContext.getType();
        String menuID = mi.getId();

        // Only the service dashboard item is changed here; every other item keeps whatever
        // disabled state the superclass gave it.
        if (menuID != null && menuID.equals("siebel_service_dashboard"))
        {
            if (isServiceExist(targetName, targetType))
            {
                mi.setDisabled(false);
            }
            else
            {
                mi.setDisabled(true);
            }
        }
        return mi;
    }
    
    @Override
    public EMMenuCommandResult execute(EMContext emContext)
    {
        EMMenuCommandResult cmdResult = super.execute(emContext);
        Map<String, String> paramsMap = cmdResult.getParamsMap();
        // Calls the superclass version, so the service-existence check in this class's getMenuItem
        // is not repeated here.
        EMMenuItem mi = super.getMenuItem(emContext);
        
        String targetName = null;
        String targetType = null;
        ContextObject pageContext = null;
        if(null != emContext)
        {
            pageContext = emContext.getPageContext();
            if (null != pageContext)
            {
                targetName = pageContext.getName(); 
                targetType = pageContext.getType();
            }
        }

        if (mi != null)
        {
            if (paramsMap == null)
            {
                // A map is created when the inherited result has none, so the branches below can
                // fill it and set it back on the result.
                paramsMap = new HashMap<String, String>();
            }
            if (mi.getId().equals("siebel_enterprise_dashboard"))
            {
                setParamsForEntDashboard(paramsMap, targetName);
                cmdResult.setActionOutcome("navigateToLogicalActivity");
                cmdResult.setParamsMap(paramsMap);
            }
            else if (mi.getId().equals("siebel_service_dashboard"))
            {
                setParamsForSvcDashboard(emContext, targetName);
                // Navigation for this item is the redirect already sent by
                // setParamsForSvcDashboard, so the map is returned unfilled with an empty outcome.
                cmdResult.setActionOutcome("");
                cmdResult.setParamsMap(paramsMap);
            }
            else
            {
                cmdResult.setActionOutcome("navigateToLogicalActivity");
                cmdResult.setParamsMap(paramsMap);
            }
        }
        return cmdResult;
    }

    private void setParamsForEntDashboard(Map paramsMap, String targetName)
    {
        // These parameters point the logical activity navigation at the old JSP system dashboard,
        // in report mode, for the Systems context.
        paramsMap.put("sdk_navi_param_activity_type", "OLD_PAGE");        
        paramsMap.put("sdk_navi_param_oldpage_path", "/em/console/target/system/systemDashboard");        
        paramsMap.put("sdk_navi_param_page_encoding", "JSP");
        paramsMap.put("ctxType", "Systems");
        paramsMap.put("event", "report");
        // For target crm1 the title becomes crm1 System Monitoring Report.
        paramsMap.put("title", targetName + " System Monitoring Report");
    }

    private void setParamsForSvcDashboard(EMContext emContext, String targetName)
    {
        FacesContext facesContext = FacesContext.getCurrentInstance();
        ServletContext servletContext = (ServletContext) facesContext.getExternalContext().getContext();
        HttpServletRequest request = 
            (HttpServletRequest) facesContext.getExternalContext().getRequest();

        // The report is looked up by name, the target name plus Service Monitoring Report, with
        // SYSMAN as the last argument.
        String launchDBUrl = IPReportURL.getURLForName(servletContext, request,
                targetName + " Service Monitoring Report", "SYSMAN");

        try
        {
            NavigationUtil.redirectToPage(launchDBUrl);
        }
        catch (Exception ex)
        {
            // A failed redirect is only logged; execute still returns its result with the empty
            // outcome.
            m_log.severe("Unable to redirect: Nothing can be done.", ex);
        }
    }

    private boolean isServiceExist(String targetName, String targetType)
    {
        boolean serviceExist = false;
        ArrayList list = TargetUtil.getEndUserServices(targetName, targetType);
        // True when TargetUtil returns at least one end-user service for the target name and type.
        if (list.size() > 0)
        {
            serviceExist = true;
        }
        return serviceExist;
    }
}
