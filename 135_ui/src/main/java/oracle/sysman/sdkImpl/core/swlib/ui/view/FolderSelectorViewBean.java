/*
 * Handles the folder tree-table and its create and delete actions, keeping every piece of state in
 * the page-flow-scoped FolderSelectorPageModel and holding no fields itself. Selecting a row
 * stores the node in the model and queues partial refreshes of the toolbar, a nearby component and
 * an optional caller-supplied id. It can then publish a contextual event carrying the folder URN.
 * Deleting first opens a confirmation dialog, and handleConfirmation deletes through the model
 * only when the yes button fired. Create, cancel and clear-selection each delegate to the same
 * model.
 */
package oracle.sysman.sdkImpl.core.swlib.ui.view;

import java.util.Locale;

import javax.faces.component.NamingContainer;
import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.event.ActionEvent;

import oracle.adf.model.BindingContext;
import oracle.adf.model.binding.DCBindingContainer;
import oracle.adf.model.events.EventProducer;
import oracle.adf.view.rich.component.rich.data.RichTreeTable;
import oracle.adf.view.rich.component.rich.fragment.RichRegion;
import oracle.adf.view.rich.component.rich.output.RichPanelCollection;
import oracle.adf.view.rich.event.DialogEvent;
import oracle.sysman.emSDK.core.swlib.pojo.FolderSelParam;
import oracle.sysman.emSDK.model.cnfdlg.ConfirmationData;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.view.cnfdlg.ConfirmationDlgListener;
import oracle.sysman.emSDK.view.cnfdlg.util.ConfirmationDlgUtil;
import oracle.sysman.emSDK.view.table.TableUtilBean;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.sdkImpl.core.swlib.ui.common.SWLibUtil;
import oracle.sysman.sdkImpl.core.swlib.ui.pagemodel.FolderSelectorPageModel;

import org.apache.myfaces.trinidad.event.SelectionEvent;

/**
 * Registered as the dialog listener by EL name in handleDeleteAction, under page-flow scope inside
 * a region and backing-bean scope otherwise.
 */
public class FolderSelectorViewBean implements ConfirmationDlgListener
{
    /**
     * Selects the passed event/ treenode as the selected folder
     * Also, dispatches contextual event corresponding to the selected folder key
     * @param event
     */
    public void handleFolderSelectEvent(SelectionEvent event)
    {
        FolderSelectorPageModel pm   = getPageModel();
        // The clicked row goes into the page model before any refresh is queued or any event is
        // sent.
        pm.setSelectedFolderNode(TableUtilBean.getSelectedRowData(event));

        RichTreeTable folderTbl = (RichTreeTable)event.getComponent();
        UIComponent   comp      = folderTbl.getParent();
        // The toolbar is looked up only when the tree table sits directly in a panel collection;
        // the instanceof test also rules out null.
        if (comp !=  null && comp instanceof RichPanelCollection)
        {
            UIComponent  rb = comp.findComponent("fdToolBar");
            AdfUtil.addPartialTarget(rb);
        }
        // Climbs one more level, so "pfit0" is searched from the table's grandparent.
        comp = comp.getParent();
        UIComponent itcomp = comp.findComponent("pfit0");
        if (itcomp != null)
            AdfUtil.addPartialTarget(itcomp);
        // Optional id of a component outside the selector that also has to be redrawn; null means
        // there is nothing extra to refresh.
        String idtoppr = pm.getIDToBEPPR();
        if (idtoppr != null)
        {
            //Find the parent naming container.
            while (comp != null && !(comp instanceof NamingContainer))
                comp = comp.getParent();
            if (comp != null)
            {
                // findComponent resolves a relative id within the caller's nearest naming
                // container, so starting one level above that container looks the id up in the
                // next outer naming scope.
                comp = comp.getParent();
                if (comp != null)
                {
                    comp = comp.findComponent(idtoppr);
                    AdfUtil.addPartialTarget(comp);
                }
            }
        }
        FolderSelParam fsp = pm.getFolderSelParam();
        // Events go out only when a parameter object exists and enables them, and the payload is
        // the selected folder's URN.
        if (fsp != null && fsp.isContextualEventsEnabled())
            dispatchContextualEvent(pm.getSelectedFolder().getUrn(),
                                    "SDK_CORE_SWLIB_FOLDERROWSELECTED_EVT");
    }

    /**
     * Returns the page model bean
     * @return FolderSelectorPageModel
     */
    private FolderSelectorPageModel getPageModel()
    {
        // The EL name must match the name under which the task flow stores the page model.
        String pageModelName = "pageFlowScope.core_swlib_folder_sel_pageModel";
        return (FolderSelectorPageModel)AdfUtil.resolveVariable(pageModelName);
    }

    /**
     * Dispatches the contextual event mentioned in the parameter with the
     * passed payload data
     * @param payLoad: payload data of the contextural event
     * @param eventname: contextual event name
     */
    private void dispatchContextualEvent(Object payLoad, String eventname)
    {
            // Looks up the event binding by name in the current binding container, queues it with
            // the payload, and then processes the queue at once rather than leaving it for later
            // in the request.
            DCBindingContainer bc = ((DCBindingContainer)BindingContext.getCurrent().getCurrentBindingsEntry());
            EventProducer actionBnd =  (EventProducer)bc.get(eventname);
            bc.getEventDispatcher().queueEvent(actionBnd, payLoad);
            bc.getEventDispatcher().processContextualEvents();
    }

    /**
     * Opens Confirmation dialog confirming to delete the selected folder
     * @param event
     */
    public void handleDeleteAction(ActionEvent event)
    {
        FolderSelectorPageModel pm = getPageModel();
        Locale   locale  = NLSUtil.getClientLocale();
        // The bundle keys set up the dialog, and the question text is then replaced by the same
        // message formatted with the folder's display name as its argument.
        ConfirmationData data = new ConfirmationData(AdfUtil.MESSAGE_TYPE.CONFIRMATION,
                                                     SWLibUtil.SDK_SWLIB_UI_BUNDLE,
                                                     "DELETE_FOLDER_QUES1",
                                                     "DELETE_FOLDER_POST_QUES_ID",
                                                     locale);
        Object []args = { pm.getSelectedFolder().getDisplayName() };
        String cm = SWLibUtil.getFormattedString(SWLibUtil.SDK_SWLIB_UI_BUNDLE,
                                                 "DELETE_FOLDER_QUES1",
                                                 args, NLSUtil.getClientLocale());
        data.setQuestionText(cm);
        UIComponent comp = event.getComponent();
        String regionId = null;
        boolean isRegion = false;
        // Walks up the ancestors, and the first RichRegion wins. If its client id is "r1", the
        // popup id becomes "r1:confirmPopup" and the listener is resolved from page-flow scope.
        while (comp.getParent() != null)
        {
           comp = comp.getParent();
           if (comp instanceof RichRegion)
           {
                regionId = comp.getClientId(FacesContext.getCurrentInstance());
                data.setCompleteId(regionId + ":confirmPopup");

                ConfirmationDlgUtil.
                showConfirmationDlg(data,
                                    "pageFlowScope.core_swlib_folder_sel_viewBean");
                isRegion = true;
                break;
           }
        }
        // With no region above the button, the popup has a plain id and the listener comes from
        // backing-bean scope.
        if(!isRegion)
        {
           data.setCompleteId("confirmPopup");
           ConfirmationDlgUtil.showConfirmationDlg(data,"backingBeanScope.core_swlib_folder_sel_viewBean");
        }
    }

    /**
     * Handles the delete folder
     * @param event: Indicates whether to confirm delete or not
     */
    public void handleConfirmation(ActionEvent event)
    {
        FolderSelectorPageModel pm = getPageModel();
        UIComponent             comp = event.getComponent();
        // Only the button with id "sdk_cnf_yes_id" deletes anything; any other button returns
        // without changes.
        if (event.getComponent().getId().equals("sdk_cnf_yes_id"))
        {
            // deleteFolder returns the message that is shown inline in the
            // "emT:inlineMsgParentLayout" area.
            String inlineMsg = pm.deleteFolder();
            AdfUtil.showMessageDialog(null, AdfUtil.MESSAGE_TYPE.CONFIRMATION, null,
                                      inlineMsg,
                                      false, "emT:inlineMsgParentLayout");
            // Both lookups start from the button's parent, and the panel collection is found by
            // searching upward with getPCCompId.
            comp    = comp.getParent();
            UIComponent itcomp = comp.findComponent("pfit0");
            if (itcomp != null)
                AdfUtil.addPartialTarget(itcomp);
            AdfUtil.addPartialTarget(getPCCompId(comp));
        }
    }

    /**
     * Creates a folder
     * @param event
     */
    public void handleCreateAction(DialogEvent event)
    {
        FolderSelectorPageModel pm = getPageModel();
        // The message returned by createFolder is shown inline in the same way as after a delete.
        String                  inlineMsg = pm.createFolder();
        
        AdfUtil.showMessageDialog(null, AdfUtil.MESSAGE_TYPE.CONFIRMATION, null,
                                  inlineMsg, false,
                                  "emT:inlineMsgParentLayout");
        // "pc1" is resolved from the dialog's naming scope, and its parent is refreshed so the
        // whole collection area is redrawn.
        UIComponent source  = (UIComponent)event.getSource();
        UIComponent comp    = source.findComponent("pc1");
        comp                = comp.getParent();
        AdfUtil.addPartialTarget(comp);
    }

    /**
     * Reset the modified/ entered fields
     * @param event
     */
    public void handleCancelAction(ActionEvent event)
    {
        FolderSelectorPageModel pm = getPageModel();
        // Clears the new-folder inputs so the next create dialog starts empty.
        pm.setNewFolderDesc(null);
        pm.setNewFolderName(null);
    }

    /**
     * Returns the Panelcollection component found from the passed component
     * or one of its ancestors
     * @param comp
     * @return the panel collection component, or null if none is found
     */
    private UIComponent  getPCCompId(UIComponent comp)
    {
        UIComponent  pccomp = null;
        // Each ancestor searches its own naming scope for "pc1", and the first match stops the
        // climb; if the loop reaches the root without a match, the result is null.
        while (comp != null)
        {
            pccomp = comp.findComponent("pc1");
            if (pccomp != null)
                break;
            comp = comp.getParent();
        }
        return pccomp;
    }

    /**
     * Reset the selection as null
     * @param event
     */
    public void processCancel(ActionEvent event)
    {
        // Clears the selection held in the page model.
        getPageModel().setSelection(null);
    }


}
