/*
 * Backs the storage-location tables, with one RichTable per storage kind bound through the
 * setters. A row selection stores the selected locations in the page-flow-scoped page model. It
 * then clears the selection in all five tables held by the backing-bean-scoped instance. Last, it
 * enables and refreshes the OK buttons of the upload view bean. dispatchContextualEvent queues a
 * named event binding with a payload and processes it at once.
 */
package oracle.sysman.sdkImpl.core.swlib.ui.view;

import oracle.adf.model.BindingContext;
import oracle.adf.model.binding.DCBindingContainer;
import oracle.adf.model.events.EventProducer;
import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.adf.view.rich.component.rich.nav.RichCommandButton;
import oracle.sysman.emSDK.view.table.TableUtilBean;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.sdkImpl.core.swlib.ui.pagemodel.StorageSelectorPageModel;

import org.apache.myfaces.trinidad.event.SelectionEvent;

public class StorageSelectorViewBean
{
    /**
     * Default Constructor
     */
    public StorageSelectorViewBean()
    {
        super();
    }
    /**
     * Each table field stays null until the page binds that table, and the handlers skip any table
     * that is null.
     */
    private RichTable m_storageSelectorOMS;

    private RichTable m_storageSelectorWagent;

    private RichTable m_storageSelectorHttp;

    private RichTable m_storageSelectorNfs;

    private RichTable m_storageSelectorEagent;

    /**
     * EL name of the UploadFilesViewBean whose OK buttons are re-enabled after a selection.
     */
    private String m_pgViewName = "core_swlib_upload_view";

    public void handleSelectedLocations(SelectionEvent event)
    {
        // The locations are stored before the tables' selection keys are cleared below.
        getPageModel().setSelectedLocations(TableUtilBean.getSelectedRowData(event));
        handleValueChangeContextualEvent("SDK_CORE_SWLIB_STORAGE_LOCATION_ROWSELECTED_EVT");
    }

    public void dispatchContextualEvent(Object payLoad, String eventname)
    {
            // Finds the event binding by name in the current binding container, queues it with the
            // payload, and processes the queue right away.
            DCBindingContainer bc = ((DCBindingContainer)BindingContext.getCurrent().getCurrentBindingsEntry());
            EventProducer actionBnd =  (EventProducer)bc.get(eventname);
            bc.getEventDispatcher().queueEvent(actionBnd, payLoad);
            bc.getEventDispatcher().processContextualEvents();
    }

    public void handleValueChangeContextualEvent(Object payLoad)
    {
        // The table bindings are read from the instance registered under backingBeanScope, which
        // may not be this object.
        StorageSelectorViewBean ssvb = (StorageSelectorViewBean)AdfUtil.
                                                                resolveVariable("backingBeanScope.storage_selector_viewBean");
        RichTable tbEagent = null;
        RichTable tbOms = ssvb.getStorageSelectorOMS();
        // Each table is cleared only if it is bound and has a selection key set, so a storage kind
        // the page does not show is simply skipped.
        if(tbOms != null && tbOms.getSelectedRowKeys() != null)
            tbOms.getSelectedRowKeys().clear();
        RichTable tbWagent = ssvb.getStorageSelectorWagent();
        if(tbWagent != null && tbWagent.getSelectedRowKeys() != null)
            tbWagent.getSelectedRowKeys().clear();
        RichTable tbHttp = ssvb.getStorageSelectorHttp();
        if(tbHttp != null && tbHttp.getSelectedRowKeys() != null)
            tbHttp.getSelectedRowKeys().clear();
        RichTable tbNfs = ssvb.getStorageSelectorNfs();
        if(tbNfs != null && tbNfs.getSelectedRowKeys() != null)
            tbNfs.getSelectedRowKeys().clear();
        tbEagent = ssvb.getStorageSelectorEagent();
        if(tbEagent != null && tbEagent.getSelectedRowKeys() != null)
            tbEagent.getSelectedRowKeys().clear();

        // get the upload view binding item.
        UploadFilesViewBean ub = (UploadFilesViewBean)AdfUtil.resolveVariable(m_pgViewName);
        // The OK and OK-refresh buttons are each enabled and redrawn only if the upload view bean
        // holds them.
        RichCommandButton comp = ub.getOkBtn();
        if( comp != null )
        {
            comp.setDisabled(false);
            AdfUtil.addPartialTarget(comp);
        }
        comp = ub.getOkRfrBtn();
        if( comp != null )
        {
            comp.setDisabled(false);
            AdfUtil.addPartialTarget(comp);
        }
    }

    /**
     * Returns the page model bean
     * @return StorageSelectorPageModel
     */
    public StorageSelectorPageModel getPageModel()
    {
        // The EL name must match the name under which the page flow stores the page model.
        return (StorageSelectorPageModel)AdfUtil.resolveVariable("pageFlowScope.storage_selector_pageModel");
    }

    public void setStorageSelectorOMS(RichTable storageSelectorOMS)
    {
        this.m_storageSelectorOMS = storageSelectorOMS;
    }

    public RichTable getStorageSelectorOMS()
    {
        return m_storageSelectorOMS;
    }

    public void setStorageSelectorWagent(RichTable storageSelectorWagent)
    {
        this.m_storageSelectorWagent = storageSelectorWagent;
    }

    public RichTable getStorageSelectorWagent()
    {
        return m_storageSelectorWagent;
    }

    public void setStorageSelectorHttp(RichTable storageSelectorHttp)
    {
        this.m_storageSelectorHttp = storageSelectorHttp;
    }

    public RichTable getStorageSelectorHttp()
    {
        return m_storageSelectorHttp;
    }

    public void setStorageSelectorNfs(RichTable storageSelectorNfs)
    {
        this.m_storageSelectorNfs = storageSelectorNfs;
    }

    public RichTable getStorageSelectorNfs()
    {
        return m_storageSelectorNfs;
    }

    public void setStorageSelectorEagent(RichTable storageSelectorEagent)
    {
        this.m_storageSelectorEagent = storageSelectorEagent;
    }

    public RichTable getStorageSelectorEagent()
    {
        return m_storageSelectorEagent;
    }
}
