/*
 * Drives the wizard page where the user picks storage for Grid Infrastructure and for the RAC
 * database, keeping the choices in the request's StorageBean as integer codes. handleEvent first
 * ties RAC enablement to whether the database step creates an instance. It then copies posted
 * radio values into the bean and hands off to the parent wizard. On Next, doNext turns the codes
 * into "ASM"/"FS" strings and writes them to runtime data as GI_STORAGE_TYPE and RAC_STORAGE_TYPE.
 * prepareData and the save-configuration overrides supply the save button, the help links and the
 * saving of all wizard beans.
 */
package oracle.sysman.pp.racprov.ui.eleven2.ctlrs;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.sysman.emInternalSDK.core.provcommon.ui.ProvCommonUtil;
import oracle.sysman.emInternalSDK.core.provcommon.util.PAUtil;
import oracle.sysman.emInternalSDK.core.provcommon.util.ProvisioningUtil;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.pp.racprov.ui.RacProvisioningUtil;
import oracle.sysman.pp.racprov.ui.eleven2.beans.ConfigurationBean;
import oracle.sysman.pp.racprov.ui.eleven2.beans.DbConfigBean;
import oracle.sysman.pp.racprov.ui.eleven2.beans.StorageBean;
import oracle.sysman.pp.racprov.ui.eleven2.util.RacProvisioningConfigurationUtil;

import org.apache.log4j.Category;

/**
 * Controller for deciding the type of the storage for Grid Infrastructure and Database Convergence
 *
 */

public class StorageTypeCtlr extends RAC112TrainWizardCtlr {
    Category LOGGER = Category.getInstance(StorageTypeCtlr.class);

    @Override
    protected PageForward handleEvent(PageInfo pageInfo)
            throws IOException, ServletException
    {
        LOGGER.debug("Entered handleEvent");

        HttpServletRequest request = pageInfo.getServletRequest();
        StorageBean storageBean = getStorageBean(request);
        DbConfigBean dbConfigBean = getDbConfigBean(request);

        // RAC storage only matters when the database step creates an instance; the flag set here
        // later decides whether fetchParamsToSet emits a RAC storage type at all.
        if(dbConfigBean.isCreateDbInstance()) {
            storageBean.setRacEnabled(true);
        }
        else {
            storageBean.setRacEnabled(false);
        }

        // update form unless this is a save configuration event
        String event = request.getParameter("event");

        LOGGER.debug ("Event : "+ event);

        // Posted values are copied only for a non-empty event that does not contain "aveConfig",
        // so a save event such as "saveConfigButtonClicked" leaves the bean unchanged.
        if(!ProvisioningUtil.isNullOrEmpty(event) && event.indexOf("aveConfig") == -1) {
            updateForm(pageInfo);
        }

        // Set ASM as RAC storage type when GI_STORAGE_TYPE_ASM is clicked and GI storage is ASM
        if(("GI_STORAGE_TYPE_ASM").equalsIgnoreCase(event)) {
            if(storageBean.isGiStorageTypeAsm()) {
                storageBean.setRacStorageType(1);
              }
        }
        PageForward pageForward = super.handleEvent(pageInfo);
        // The beans are exposed as request attributes after the parent handler runs, for the page
        // to render from.
        request.setAttribute("STORAGE_BEAN", storageBean);
        request.setAttribute("DB_CONFIG_BEAN", dbConfigBean);

        return pageForward;
    }

    /**
     * Copies the giStorageType and racStorageType1 parameters into the StorageBean. A missing or
     * empty parameter keeps the bean's current value, and a non-numeric one makes Integer.parseInt
     * throw NumberFormatException.
     */
    protected void updateForm(PageInfo pageInfo)
    {
        HttpServletRequest request = pageInfo.getServletRequest();
        String giStorageType = request.getParameter("giStorageType");
        String racStorageType = request.getParameter("racStorageType1");
        LOGGER.debug("Value of racStorageType1: "+racStorageType);

        StorageBean storageBean = getStorageBean(request);

        if(!ProvisioningUtil.isNullOrEmpty(giStorageType)) {
            storageBean.setGiStorageType(Integer.parseInt(giStorageType));
        }

        if(!ProvisioningUtil.isNullOrEmpty(racStorageType)) {
            storageBean.setRacStorageType(Integer.parseInt(racStorageType));
        }

    }

    @Override
    protected void initializeHelpTopicLink(HttpServletRequest request) {
        setHelpTopic(request,
                "paf_cs_rac_gi_cnt");

    }

    @Override
    protected PageForward doNext(PageInfo pageInfo)
      throws IOException, ServletException {
        // set the GI_STORAGE_TYPE and RAC_STORAGE_TYPE fields

        HttpServletRequest request = pageInfo.getServletRequest();
        // Runtime data must hold the storage strings before the parent moves the wizard on.
        Map params = fetchParamsToSet(request);
        setParamsToRuntimeData(request, params);

        return super.doNext(pageInfo);

    }

    /**
     * Maps the bean's integer codes to the strings written to runtime data: code 1 is "ASM" and
     * any other value is "FS". For example, gi 1 and rac 2 with RAC enabled give GI_STORAGE_TYPE
     * "ASM" and RAC_STORAGE_TYPE "FS". With RAC disabled, RAC_STORAGE_TYPE stays the empty string.
     */
    private Map fetchParamsToSet(HttpServletRequest request)
    {
        Map params = new HashMap();
        StorageBean storageBean = getStorageBean(request);
        int giStorageType = storageBean.getGiStorageType();
        int racStorageType = storageBean.getRacStorageType();
        String giStorage = "";
        String racStorage = "";

        if(giStorageType == 1) {
            giStorage = "ASM";
        }
        else {
            giStorage = "FS";
        }

        if(storageBean.isRacEnabled()) {
            if(racStorageType == 1) {
                racStorage = "ASM";
            }
            else {
                racStorage = "FS";
                }
        }
        params.put("GI_STORAGE_TYPE", giStorage);
        params.put("RAC_STORAGE_TYPE", racStorage);
        LOGGER.debug("Set GI_STORAGE_TYPE to "+giStorage+ " RAC_STORAGE_TYPE to "+racStorage);
        return params;
    }

    @Override
    protected PageForward prepareData(PageInfo pageInfo)
            throws IOException, ServletException {
        HttpServletRequest request = pageInfo.getServletRequest();
        // Non-super users get no save button. Super users get a JavaScript call that opens a 500
        // by 400 dialog posting back the saveConfigButtonClicked event, which handleEvent does not
        // treat as a form update.
        if (!RacProvisioningUtil.isSuperUser(request))
        {
            // Only the super user gets the save configuration button.
            request.setAttribute("saveButtonRendered", "false");
            LOGGER.debug("The login user is not the super admin.");
        }
        else
        {
            String consolePath = ProvCommonUtil.getConsolePath(request);
            String thisUrl = consolePath +
                  "page/rfs/postBackWithEvent$event=" +
                  "saveConfigButtonClicked";
            String saveConfigPopupLink = "openWindow(window,'" + thisUrl
                + "','lovWindow', {width:500, height:400}, true, 'dialog', '');";
            request.setAttribute("saveConfigPopupLaunchStr", saveConfigPopupLink);
            request.setAttribute("saveButtonRendered", "true");
            LOGGER.debug("Adding save config popup launch link: " + saveConfigPopupLink);
        }

        // Turns on the procedure help panel for the storage options topic.
        request.setAttribute("showProcHelp","true");
        request
                .setAttribute("procHelpTopicLink",
                        PAUtil
                                .getHelpTopicLink("paf_rac_gi_cn_about_strg_opts"));


        return super.prepareData(pageInfo);
    }


    @Override
    protected PageForward handleSaveConfigPopupLaunch(HttpServletRequest request)
    {
        // This call is potentially from other handlers to launch the save screen. Need to set necessary proc
        // specifics here.
        LOGGER.debug("Entered saveconfigpopuplaunch");
        ConfigurationBean configBean = getConfigurationBean(request);
        // The return URL is this page's handler path, as bound in RACProvIntegration, so the save
        // popup comes back here.
        configBean.setReturnURL("racprov/eleven2/StorageType");
        return super.handleSaveConfigPopupLaunch(request);
    }


    @Override
    protected boolean saveConfiguration(PageInfo pageInfo)
    {
        HttpServletRequest request = pageInfo.getServletRequest();
        // The configuration bean is looked up first in the request, then in the session; if
        // neither has it, the save is reported as failed and no message is set.
        ConfigurationBean configBean = (ConfigurationBean)request.getAttribute("CONFIGURATION_BEAN");
        if(configBean == null)
        {
            HttpSession session = request.getSession();
            configBean = (ConfigurationBean)session.getAttribute("CONFIGURATION_BEAN");
        }
        if(configBean == null)
        {
            return false;
        }
        // Call the util save method with all of the beans
        boolean success = RacProvisioningConfigurationUtil.saveConfiguration( configBean ,
                getSourceTgtPageBean(request),
                getCredsBean(request),
                getClusterConfigBean(request),
                getDbConfigBean(request),
                getStorageBean(request),
                request);
        // Shows an info or error message, named by title and body keys, and returns the same
        // outcome to the caller.
        if(success)
        {
            setInfoMsg(pageInfo, "CONFIG_COMPONENT_SAVE_SUCCESS_TITLE", "CONFIG_COMPONENT_SAVE_SUCCESS_MSG");
        }
        else
        {
            // Save failed, put the error title and message
            setErrorMsg(pageInfo, "CONFIG_COMPONENT_SAVE_ERROR_TITLE", "CONFIG_COMPONENT_SAVE_ERROR_MSG");
        }
        return success;
    }
}
