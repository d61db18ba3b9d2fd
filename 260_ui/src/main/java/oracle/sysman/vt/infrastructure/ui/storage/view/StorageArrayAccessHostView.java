/*
 * Backs a storage array access-host page with an access-host table, add and edit popups, a delete
 * confirmation and a validation step before moving to the next page. All data lives in the
 * page-flow-scoped StorageArrayPageModel, which is looked up on each call; the view itself keeps
 * only the table binding. Add and edit work on a separate popup bean. A prepare method puts that
 * bean into the model, and the dialog handler validates it and then appends it or copies its
 * fields onto the selected host. Edit, delete and the confirmation message read the model's
 * current selected host, so a row must be selected first.
 */
package oracle.sysman.vt.infrastructure.ui.storage.view;

import java.util.List;

import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.adf.view.rich.event.DialogEvent;
import oracle.adf.view.rich.event.PopupFetchEvent;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.vt.infrastructure.ui.UIUtils;
import oracle.sysman.vt.infrastructure.ui.storage.model.StorageArrayPageModel;
import oracle.sysman.vt.infrastructure.ui.storage.pojo.StorageArrayAccessHostBean;

import org.apache.myfaces.trinidad.event.SelectionEvent;

public class StorageArrayAccessHostView
{
    private RichTable accessHostTable;
    private boolean   accessHostTableSelected = false;

    public StorageArrayAccessHostView()
    {
    }

    private StorageArrayPageModel getModelBean()
    {
        // The expression is resolved on every call, so every method reads the page-flow model as
        // it is at that moment rather than a cached copy.
        return (StorageArrayPageModel) AdfUtil.resolveVariable("pageFlowScope.storageArrayPageModel");
    }

    public void setAccessHostTableRowSelected(boolean selected)
    {
        this.accessHostTableSelected = selected;

    }

    public boolean isAccessHostTableRowSelected()
    {
        // The table is null until JSF calls setAccessHostTable, and in that case no row counts as
        // selected.
        if(accessHostTable != null)
        {
            if((accessHostTable.getRowCount() > 0) && (accessHostTable.getSelectedRowData() != null))
            {
                StorageArrayAccessHostBean hostbean = (StorageArrayAccessHostBean) accessHostTable
                        .getSelectedRowData();
                // Reading this flag also records the selected row in the model, so just rendering
                // it changes which host edit and delete act on.
                getModelBean().setCurrentSelectedAccessHost(hostbean);
                return true;
            }

        }
        return false;
    }

    public void handleAccessHostTableRowSelectEvent(SelectionEvent selectionEvent)
    {
        RichTable table = (RichTable) selectionEvent.getSource();
        StorageArrayAccessHostBean hostbean = (StorageArrayAccessHostBean) table.getSelectedRowData();
        getModelBean().setCurrentSelectedAccessHost(hostbean);
    }

    public void prepareAddAccessHost(PopupFetchEvent popupFetchEvent)
    {
        // A fresh blank bean is made each time the popup opens, so the add form never shows values
        // from an earlier attempt.
        StorageArrayAccessHostBean hostbean = new StorageArrayAccessHostBean();
        getModelBean().setPopupAccessHostBean(hostbean);
    }

    public void handleAddAccessHost(DialogEvent event)
    {
        // Only OK commits; any other outcome leaves the list as it is and drops the popup bean.
        if(event.getOutcome().compareTo(DialogEvent.Outcome.ok) == 0)
        {
            StorageArrayPageModel pagemodel = getModelBean();
            StorageArrayAccessHostBean hostBean = pagemodel.getPopupAccessHostBean();
            if(validateAddAccessHostBean(hostBean))
            {
                List<StorageArrayAccessHostBean> accessHostList = pagemodel.getAccessHostList();
                // The popup bean object itself is added, and the next prepare call replaces it in
                // the model with a new one.
                accessHostList.add(hostBean);
            }
        }
    }

    public boolean validateEditAccessHostBean(StorageArrayAccessHostBean hostBean)
    {
        // check for duplicates
        for(StorageArrayAccessHostBean bean : getModelBean().getAccessHostList())
        {
            // The selected host is skipped by identity, so keeping its own name passes. With hosts
            // a and b, editing a and renaming it to b fails, while keeping a passes. The popup
            // host name must not be null, or equals throws.
            if((bean != getModelBean().getCurrentSelectedAccessHost())
                    && hostBean.getHostName().equals(bean.getHostName())
                    && hostBean.getHostName().equals(bean.getHostName()))
            {
                UIUtils.showErrorMessage(null, "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg",
                        "DUPLICATE_ACCESS_HOST_ERROR_SUM", null, "DUPLICATE_ACCESS_HOST_ERROR",
                        new String[] { hostBean.getHostName() });

                return false;
            }

        }
        return true;
    }

    public boolean validateAddAccessHostBean(StorageArrayAccessHostBean hostBean)
    {
        // check for duplicates
        for(StorageArrayAccessHostBean bean : getModelBean().getAccessHostList())
        {
            // Every entry is checked with case-sensitive equals, so HostA and hosta do not count
            // as duplicates. A null popup host name throws here.
            if(hostBean.getHostName().equals(bean.getHostName()))
            {
                UIUtils.showErrorMessage(null, "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg",
                        "DUPLICATE_ACCESS_HOST_ERROR_SUM", null, "DUPLICATE_ACCESS_HOST_ERROR",
                        new String[] { hostBean.getHostName() });
                return false;
            }

        }
        return true;
    }

    /**
     * Edit Access Host
     * @param popupFetchEvent
     */
    public void prepareEditAccessHost(PopupFetchEvent popupFetchEvent)
    {
        // A host must already be selected, or the getter chain below throws a
        // NullPointerException.
        StorageArrayAccessHostBean hostbean = new StorageArrayAccessHostBean();
        // Editing result doesn't reflect to the old bean until click OK.
        hostbean.setHostName(getModelBean().getCurrentSelectedAccessHost().getHostName());
        hostbean.setPassword(getModelBean().getCurrentSelectedAccessHost().getPassword());
        hostbean.setPort(getModelBean().getCurrentSelectedAccessHost().getPort());
        hostbean.setUserName(getModelBean().getCurrentSelectedAccessHost().getUserName());

        getModelBean().setPopupAccessHostBean(hostbean);
    }

    public void handleEditAccessHost(DialogEvent event)
    {
        if(event.getOutcome().compareTo(DialogEvent.Outcome.ok) == 0)
        {
            StorageArrayPageModel pagemodel = getModelBean();
            StorageArrayAccessHostBean hostBean = pagemodel.getPopupAccessHostBean();
            if(validateEditAccessHostBean(hostBean))
            {
                // Fields are copied onto the existing object instead of replacing the list entry,
                // so the entry keeps its place and any other reference to it sees the change.
                StorageArrayAccessHostBean oldBean = pagemodel.getCurrentSelectedAccessHost();
                oldBean.setHostName(hostBean.getHostName());
                oldBean.setPassword(hostBean.getPassword());
                oldBean.setUserName(hostBean.getUserName());
                oldBean.setPort(hostBean.getPort());
            }
        }
    }

    public void handleDeleteAccessHostConfirmationDialog(DialogEvent actionEvent)
    {
        if(actionEvent.getOutcome().compareTo(DialogEvent.Outcome.yes) == 0)
        {
            StorageArrayAccessHostBean hostBean = getModelBean().getCurrentSelectedAccessHost();
            List<StorageArrayAccessHostBean> accessHostList = getModelBean().getAccessHostList();
            // List.remove drops the first element equal to the selected host, and if none matches
            // the list is left unchanged.
            accessHostList.remove(hostBean);
        }
    }

    public String getDeleteAccessHostConfirmMsg()
    {
        // The host name is inserted into the localized warning, so a host must be selected before
        // the dialog renders.
        String[] params = new String[] { getModelBean().getCurrentSelectedAccessHost().getHostName() };
        return UIUtils.getLocalizedString("oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg",
                "DELETE_ACCESS_HOST_WARNING", params, null);
    }

    public boolean validate()
    {
        // Multipath mode needs at least one table row. Otherwise the single access host field must
        // be filled, and with CHAP the username and password must be too. Only null and "" count
        // as empty, so a value of only spaces passes.
        if(getModelBean().isMultipath())
        {
            if(getModelBean().getAccessHostList().isEmpty())
            {
                UIUtils.showErrorMessage(null, "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg",
                        "EMPTY_ACCESS_HOST_ERROR", "EMPTY_ACCESS_HOST_ERROR");
                return false;
            }
        }
        else
        {
            if((getModelBean().getAccessHost() == null) || "".equals(getModelBean().getAccessHost()))
            {
                UIUtils.showErrorMessage(null, "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg",
                        "EMPTY_ACCESS_HOST_ERROR", "EMPTY_ACCESS_HOST_ERROR");
                return false;
            }
            if(getModelBean().isEnableChap())
            {
                if((getModelBean().getAccessUsername() == null)
                        || "".equals(getModelBean().getAccessUsername()))
                {
                    // Each failed check shows one message and returns at once, so a call reports
                    // at most one error.
                    UIUtils.showErrorMessage(null, "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg",
                            "EMPTY_ACCESS_HOST_USERNAME_SUM", null, "EMPTY_ACCESS_HOST_USERNAME",
                            new String[] { getModelBean().getAccessHost() });
                    return false;
                }
                if((getModelBean().getAccessPassword() == null)
                        || "".equals(getModelBean().getAccessPassword()))
                {
                    UIUtils.showErrorMessage(null, "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg",
                            "EMPTY_ACCESS_HOST_PASSWORD_SUM", null, "EMPTY_ACCESS_HOST_PASSWORD",
                            new String[] { getModelBean().getAccessHost() });
                    return false;
                }
            }
        }
        return true;
    }

    public String goNext()
    {
        if(!validate())
        {
            // A null outcome keeps the user on the current page.
            return null;
        }
        // check storage name whether need to be input
        if(getModelBean().isStorageNameRequired())
        {
            // Known storage names are loaded only when a storage name will be asked for on a later
            // page.
            getModelBean().initialKnownStorageNames();
        }

        // This is the JSF navigation outcome that leads to the admin server selection step.
        return "selectAdminServers";

    }

    public void setAccessHostTable(RichTable accessHostTable)
    {
        this.accessHostTable = accessHostTable;
    }

    public RichTable getAccessHostTable()
    {
        return accessHostTable;
    }
}
