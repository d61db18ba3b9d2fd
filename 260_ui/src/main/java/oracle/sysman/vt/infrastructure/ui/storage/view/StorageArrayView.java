/*
 * Backs the storage array step of a page flow by keeping a page model bean in step with the user's
 * choices. Two value-change handlers write the chosen storage type or plugin into that bean, pick
 * which plugin choices and privilege-data settings apply, and then re-render the bound form
 * through a partial target. The bean, looked up from the page flow scope on each use, is the only
 * state the handlers share with the page. goNext runs the field checks and returns a navigation
 * outcome only when every check passes.
 */
package oracle.sysman.vt.infrastructure.ui.storage.view;

import javax.faces.event.ValueChangeEvent;
import javax.faces.model.SelectItem;

import oracle.adf.view.rich.component.rich.layout.RichPanelFormLayout;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.StoragePlugin;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.StorageServerType;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.vt.infrastructure.ui.UIUtils;
import oracle.sysman.vt.infrastructure.ui.storage.model.StorageArrayPageModel;

/**
 * 
 * A view used in the storage array configuration user interaction. 
 *
 */
public class StorageArrayView
{
    /**
     * A form component which contains some UI components. 
     */
    private RichPanelFormLayout panelForm;
    
    /**
     * Constructor without any parameter.
     */
    public StorageArrayView()
    {
        
    }
    
    /**
     * Get the page model object from the PageFlowScope.
     * 
     * @return, a StorageArrayPageModel object
     *          NULL, if not found the object.
     */
    private StorageArrayPageModel getModelBean()
    {
        // The bean is resolved again on every call rather than kept in a field, so each handler
        // works on the bean of the current page flow.
        return (StorageArrayPageModel) AdfUtil.resolveVariable("pageFlowScope.storageArrayPageModel");
    }
    
    /**
     * Event handler for the valuechange event. 
     *
     * @param -- vce, a valuechange event triggered if the storage type be changed.
     */
    public void handleStorageTypeChange(ValueChangeEvent vce)
    {
        if (vce != null)
        {
            // The new value is cast straight to StorageServerType, so a value of any other type
            // throws ClassCastException here.
            StorageServerType stype = (StorageServerType) vce.getNewValue();
            StorageArrayPageModel modelBean = getModelBean();
            modelBean.setStorageType(stype);

            // equals is called on the constant, so a null type takes neither branch; the plugin
            // list is left as it was, but the form is still refreshed.
            if (StorageServerType.FibreChannelStorageArray.equals(stype))
            {
                modelBean.setPluginSelectItems(modelBean.getFibreChannelPluginSelectItems());
                // The current selection is kept if it appears in the fibre channel list; otherwise
                // it is replaced below.
                StoragePlugin currentPlugin = modelBean.getStoragePlugin();
                StoragePlugin tmpPlugin = null;
                boolean existInPluginList = false;
                for (SelectItem fbItem : modelBean.getFibreChannelPluginSelectItems())
                {
                    tmpPlugin = (StoragePlugin)fbItem.getValue();
                    if (tmpPlugin.equals(currentPlugin))
                    {
                        existInPluginList = true;
                        break;
                    }
                }
                // When no match is found, tmpPlugin holds the value of the last item visited,
                // which is the last entry in the list. For example, with choices [A, B] and
                // current plugin C, B becomes the selection. With an empty list, tmpPlugin stays
                // null and the selection is cleared.
                if (!existInPluginList)
                {
                    modelBean.setStoragePlugin(tmpPlugin);
                    if (tmpPlugin != null)
                    {
                        modelBean.setGenericPlugin(tmpPlugin.isGenericPlugin());
                        modelBean.setDisablePrivData(tmpPlugin.isGenericPlugin());
                        // For a generic plugin the privilege-data description is not changed, so
                        // the previous text remains in the bean.
                        if (!tmpPlugin.isGenericPlugin())
                        {
                            modelBean.setPrivDataDesc(tmpPlugin.getPluginStorageServerRecordExtraInfoHelp());
                        }
                    }
                }
            }
            else if (StorageServerType.iSCSIStorageArray.equals(stype))
            {
                // Unlike the fibre channel branch, this swaps only the choice list and leaves the
                // current plugin as it is, even if it is not among the iSCSI choices.
                modelBean.setPluginSelectItems(modelBean.getIscsiPluginSelectItems());
            }

            AdfUtil.addPartialTarget(panelForm);
        }
    }

    /**
     * Event handler for the valuechange event.
     * 
     * @param vce
     */
    public void handlePluginChange(ValueChangeEvent vce)
    {
        if (vce != null)
        {
            StoragePlugin sp = (StoragePlugin)vce.getNewValue();
            StorageArrayPageModel modelBean = getModelBean();
            modelBean.setStoragePlugin(sp);
            // A generic plugin marks the model as generic and disables the privilege-data input. A
            // non-generic plugin enables it and loads that plugin's help text as the description.
            if (sp.isGenericPlugin())
            {
                modelBean.setGenericPlugin(true);
                modelBean.setDisablePrivData(true);
            }
            else
            {
                modelBean.setGenericPlugin(false);
                modelBean.setDisablePrivData(false);
                modelBean.setPrivDataDesc(sp.getPluginStorageServerRecordExtraInfoHelp());
            }

            AdfUtil.addPartialTarget(panelForm);
        }
    }
    
    /**
     * Validate input data.
     * 
     * @return boolean, 
     *             True - the input data is valid.
     *             False - the input data is invalid. 
     */
    private boolean validate()
    {
        // Checks run in a fixed order and stop at the first failure, so only one error message is
        // shown at a time. The array name is required for every plugin kind.
        String arrayName = getModelBean().getStorageArrayName();
        if (UIUtils.checkIfEmpty(arrayName))
        {
            UIUtils.showErrorMessage(null,
                                     "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg",
                                     "MSG_FAILED_STORAGE_ARRAY_NAME",
                                     "MSG_FAILED_STORAGE_ARRAY_NAME");
            return false;
        }

        if (!getModelBean().isGenericPlugin())
        {
            // This is not a generic storage device, so admin host/username/password can't be empty.
            String adminHost = getModelBean().getAdminHost();
            String adminUsername = getModelBean().getAdminUsername();
            String adminPassword = getModelBean().getAdminPassword();
            if (UIUtils.checkIfEmpty(adminHost))
            {
                UIUtils.showErrorMessage(null, "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg", "ADMIN_HOST", "ADMIN_HOST_NULL");
                return false;
            }

            // The format check runs only after the emptiness check, so a blank host reports the
            // null message rather than the format message.
            if (!UIUtils.validateHostname(adminHost))
            {
                UIUtils.showErrorMessage(null,
                                         "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg",
                                         "ADMIN_HOST",
                                         "ADMIN_HOST_FORMAT");
                return false;
            }

            if (UIUtils.checkIfEmpty(adminUsername))
            {
                UIUtils.showErrorMessage(null,
                                         "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg",
                                         "ADMIN_USERNAME",
                                         "ADMIN_USERNAME_NULL");
                return false;
            }
            if (UIUtils.checkIfEmpty(adminPassword))
            {
                UIUtils.showErrorMessage(null,
                                         "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg",
                                         "ADMIN_PASSWORD",
                                         "ADMIN_PASSWORD_NULL");
                return false;
            }
        }
        
        return true;
    }
    

    /**
     * Handler for the action event triggered by the `Next` button. 
     * 
     * @return String, 
     *                  the navigation outcome, or null if the input data is invalid.
     */
    public String goNext()
    {
        // A null outcome makes JSF redisplay the current view, so the user stays on this page and
        // sees the error message.
        if (!validate())
        {
            return null;
        }

        // This outcome string must match a navigation case defined for the flow.
        return "configAccessHosts";
    }

    /**
     * Set through the component binding; this form is the component re-rendered after each storage
     * type or plugin change.
     */
    public void setPanelForm(RichPanelFormLayout panelForm)
    {
        this.panelForm = panelForm;
    }

    public RichPanelFormLayout getPanelForm()
    {
        return panelForm;
    }
}
