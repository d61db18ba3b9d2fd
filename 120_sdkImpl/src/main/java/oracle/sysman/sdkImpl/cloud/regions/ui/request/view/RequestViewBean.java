package oracle.sysman.sdkImpl.cloud.regions.ui.request.view;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import javax.faces.event.ActionEvent;

import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.adf.view.rich.component.rich.nav.RichCommandToolbarButton;
import oracle.adf.view.rich.component.rich.output.RichPanelCollection;
import oracle.adf.view.rich.event.DialogEvent;
import oracle.adf.view.rich.event.PopupCanceledEvent;
import oracle.jbo.JboException;
import oracle.jbo.Key;
import oracle.jbo.Row;
import oracle.jbo.uicli.binding.JUCtrlHierNodeBinding;
import oracle.sysman.emInternalSDK.cloud.exception.SSADataValidationException;
import oracle.sysman.emInternalSDK.cloud.model.applicationModule.common.SdkssaServiceRequestAM;
import oracle.sysman.emInternalSDK.cloud.model.view.common.SdkssaRequestsVORow;
import oracle.sysman.emInternalSDK.cloud.rsc.LocalizableString;
import oracle.sysman.emInternalSDK.cloud.xaas.request.ExecutionStep;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.sch.Schedule;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.table.TableUtilBean;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.sdkImpl.cloud.model.param.RequestFilterParam;
import oracle.sysman.sdkImpl.cloud.regions.ui.request.model.RequestViewModelBean;
import oracle.sysman.sdkImpl.cloud.regions.ui.request.util.RequestUiUtil;
import oracle.sysman.sdkImpl.cloud.request.RequestDetails;

import org.apache.myfaces.trinidad.event.SelectionEvent;
import org.apache.myfaces.trinidad.event.SortEvent;
import org.apache.myfaces.trinidad.model.RowKeySet;
import org.apache.myfaces.trinidad.util.ComponentReference;

public class RequestViewBean
{
    private final static Logger LOGGER                            = Logger.getLogger(RequestViewBean.class);

    private ComponentReference<RichTable>                 m_tableUI;

    private ComponentReference<RichPanelCollection>       panelCollectionUI;

    private ComponentReference<RichCommandToolbarButton>  rescheduleBtn;

    private ComponentReference<RichCommandToolbarButton>  cancelBtn;

    /**
     * Shows dates like "[Jan 05, 2024 03:07:09 PM]" in the execution context locale;
     * SimpleDateFormat is not thread-safe, so this instance must not be shared across requests.
     */
    private final SimpleDateFormat                        sdf                                     = new SimpleDateFormat("[MMM dd, yyyy hh:mm:ss a]", EMExecutionContext.getExecutionContext().getLocale());

    /** Selected Request's schedule */
    private Schedule                                      m_requestSchedule                       = new Schedule();

    /** this is the step details table */
    private ComponentReference<RichTable> m_requestDetailsTable;
    
    public Schedule getRequestSchedule()
    {
        return m_requestSchedule;
    }

    // CANCEL ACTIONS

    public void onCancel(DialogEvent dialogEvent)
    {
        RowKeySet keys = null;
        boolean cancelled = false;
        // Check for dialog event outcome
        if (dialogEvent.getOutcome().equals(DialogEvent.Outcome.yes))
        {
            RichTable rt = getTableUI();
            keys = rt.getSelectedRowKeys();
            Iterator iter = keys.iterator();

            List<Key> selection = new ArrayList<Key>();
            while (iter.hasNext())
            {
                List<Key> selectedKey = (List<Key>) iter.next();
                // Only the first key of each selected path is sent, which assumes single-key
                // request rows.
                selection.add(selectedKey.get(0));

            }
            try
            {
                // call the delete
                if (getModel().cancel(selection).size() > 0)
                {
                    // Any keys returned by the cancel count as failure and are reported through
                    // the shared error message below.
                    throw new Exception();
                }

                cancelled = true;

                // The selection is cleared only after a successful cancel.
                keys.clear();

                // keep the same row selected
                Row selectedRow = getModel().getSelectedRow();
                // Uses the model's cached row; it is null if no row was processed, which fails
                // here after the cancel has already succeeded.
                Object id = ((SdkssaRequestsVORow) selectedRow).getRequestId();
                if ( id != null )
                {   
                    Key addedKey = new Key(new Object[] { id });
                    // Reselects by request id so the same request stays highlighted after the
                    // refresh.
                    keys.add(Collections.singletonList(addedKey));
                }
                
                //get the filter from the pageflow
                Object obj = AdfUtil.evaluateExpression("#{pageFlowScope.RequestFilterInstance}", RequestFilterParam.class);
                // A missing or mistyped filter in page flow scope is passed on as null.
                RequestFilterParam param = (obj instanceof RequestFilterParam ? (RequestFilterParam) obj : null);
                
                // reapply the filter to refresh data
                SdkssaServiceRequestAM am = RequestUiUtil.getServiceRequestApplicationModule();
                am.applyFilter(param);
                
                // Reset after refreshing so the flags and details are rebuilt from the reselected
                // row on the next render.
                getModel().reset();

                // update the UI
                resetUiComponents();
                
            }
            catch (Exception e)
            {
                LOGGER.warning("Error Cancelling", e);

                if (cancelled)
                {
                    // the cancel went through, so only refresh the view
                    getModel().reset();
                    resetUiComponents();
                }
                else
                {
                    // show error
                    RequestUiUtil.showPageLevelErrorMesaage("ERR_SUMMARY_CANCEL", "ERR_SUMMARY_CANCEL_ERROR");
                }
            }
        }
    }

    // RESCHEDULE ACTIONS

    public void onReschedule(DialogEvent dialogEvent)
    {
        // Check for dialog event outcome
        if (dialogEvent.getOutcome().equals(DialogEvent.Outcome.ok))
        {
            try
            {
                // do reschedule
                getModel().reschedule(m_requestSchedule);
                
                RichTable rt = getTableUI();
                RowKeySet rks = rt.getSelectedRowKeys();
                rks.clear();

                // keep the same row selected
                Row selectedRow = getModel().getSelectedRow();
                // Same reselect-by-id as after a cancel, so the request stays selected after the
                // refresh.
                Object id = ((SdkssaRequestsVORow) selectedRow).getRequestId();
                if (id != null)
                {
                    Key addedKey = new Key(new Object[] { id });
                    rks.add(Collections.singletonList(addedKey));
                }
                
                // get the filter from the pageflow
                Object obj = AdfUtil.evaluateExpression("#{pageFlowScope.RequestFilterInstance}", RequestFilterParam.class);
                RequestFilterParam param = (obj instanceof RequestFilterParam ? (RequestFilterParam) obj : null);

                // reapply the filter to refresh data
                SdkssaServiceRequestAM am = RequestUiUtil.getServiceRequestApplicationModule();
                am.applyFilter(param);

                getModel().reset();

                // update the UI
                resetUiComponents();

            }
            catch (SSADataValidationException ve)
            {
                // show error
                String errMsg = ((LocalizableString) ve.getOLocalizableMessageList().get(0)).getLocalizedString();
                LOGGER.warning(errMsg, ve);
                AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, errMsg, null);
            }
            catch (JboException je)
            {
                // show error
                String errMsg = je.getLocalizedMessage();
                LOGGER.warning(errMsg, je);
                RequestUiUtil.showPageLevelErrorMesaage("UNKNOWN_ERR_RESCHEDULE", "UNKNOWN_ERR_RESCHEDULE_MSG");
            }
            catch (Exception e)
            {
                LOGGER.warning("Error Rescheduling", e);

                // show error
                RequestUiUtil.showPageLevelErrorMesaage("UNKNOWN_ERR_RESCHEDULE", "UNKNOWN_ERR_RESCHEDULE_MSG");
            }
        }
    }

    /** refresh the table and the action buttons */
    private void resetUiComponents() {
        // Partial targets make the table and both buttons re-render, and re-evaluate their
        // disabled state.
        AdfUtil.addPartialTarget(getTableUI());
        AdfUtil.addPartialTarget(getCancelBtn());
        AdfUtil.addPartialTarget(getRescheduleBtn());
    }

    public void handleRequestSelection(SelectionEvent se)
    {
        Row selectedRow = null;

        // perform the makeCurrent
        Class<?>[] paramTypes = new Class[] { SelectionEvent.class };
        Object[] eventType = new Object[] { se };
        String expr = "#{bindings.SdkssaRequests11.collectionModel.makeCurrent}";
        // Makes the clicked row current in the iterator before reading it, so bindings and the
        // model agree.
        AdfUtil.invokeEL(expr, paramTypes, eventType);

        // get the selected row from the event
        List selectedRows = TableUtilBean.getSelectedRowData(se);

        if (selectedRows != null && !selectedRows.isEmpty())
        {
            JUCtrlHierNodeBinding selectedNode = (JUCtrlHierNodeBinding) selectedRows.get(0);
            selectedRow = selectedNode.getRow();
            
            //Process the selected row
            getModel().processSelectedRow(selectedRow);
            
            // the selection is changed, and so is the request step details
            getModel().resetDetails();
        }
    }
    
    /**
     * returns the request details 
     */
    public RequestDetails getRequestDetails()
    {
        // get the selected row incase the selection has change but there has been no event (ie filter)
        if (getModel().getSelectedRow() == null)
        {
            Row selectedRow = getSelectedRowFromTable();
            getModel().processSelectedRow(selectedRow);
        }
        
        return getModel().getRequestDetails();
    }

    /**
     *  get the selected row from the selection set
     * @return the selected row or null 
     */
    private Row getSelectedRowFromTable()
    {
        // Takes only the first selected row; the result may be null when nothing is selected.
        List selectedRows = TableUtilBean.getSelectedRowData(getTableUI());
        Row selectedRow = null;
        
        if (selectedRows != null && !selectedRows.isEmpty())
        {
            JUCtrlHierNodeBinding selectedNode = (JUCtrlHierNodeBinding) selectedRows.get(0);
            selectedRow = selectedNode.getRow();
        }
        return selectedRow;
    }
    
    
    public boolean isCancelDisabled()
    {
        // when the filter change and row is reset we can sometimes get here before the event
        // we also need to reset it if it has removed
        if ( getModel().getSelectedRow() == null )
        {
           Row selectedRow = getSelectedRowFromTable();
           getModel().processSelectedRow(selectedRow);
        }
        
        return !getModel().isCancelable();
    }

    public boolean isRescheduleDisabled()
    {
        // when the filter change and row is reset we can sometimes get here before the event
        // we also need to reset it if it has removed
        if ( getModel().getSelectedRow() == null )
        {
           Row selectedRow = getSelectedRowFromTable();
           getModel().processSelectedRow(selectedRow);
        }
        
        return !getModel().isReschedulable();
    }

    public String getConfirmCancelTitle()
    {
        // The inner string is translated first and then substituted as the outer message's
        // argument.
        return RequestUiUtil.getNLSString("SETUP_OBJECT_CANCEL_TITLE", RequestUiUtil.getNLSString("REQUEST_REQUEST"));
    }

    public String getConfirmCancelMessage()
    {
        return RequestUiUtil.getNLSString("SETUP_OBJECT_CANCEL_CONFIRM", RequestUiUtil.getNLSString("REQUEST_REQUEST_LOWERCASE"));
    }

    public String getRescheduleTitle()
    {
        return RequestUiUtil.getNLSString("SETUP_OBJECT_RESCHEDULE_TITLE", RequestUiUtil.getNLSString("REQUEST_REQUEST"));
    }

    public void setTableUI(RichTable tableUI)
    {
        // Holds the component through a ComponentReference rather than as a direct field.
        m_tableUI = ComponentReference.newUIComponentReference(tableUI);
    }

    public RichTable getTableUI()
    {
        return m_tableUI == null ? null : m_tableUI.getComponent();
    }

    public void setPanelCollectionUI(RichPanelCollection panelCollectionUI)
    {
        this.panelCollectionUI = ComponentReference.newUIComponentReference(panelCollectionUI);
    }

    public RichPanelCollection getPanelCollectionUI()
    {
        return panelCollectionUI == null ? null : panelCollectionUI.getComponent();
    }

    private RequestViewModelBean getModel()
    {
        // The model lives in page flow scope, so it keeps state across requests while this bean
        // only reads it.
        return (RequestViewModelBean) AdfUtil.resolveVariable("pageFlowScope.RequestsRegionViewModel");
    }

    public void setCancelBtn(RichCommandToolbarButton cancelButton)
    {
        this.cancelBtn = ComponentReference.newUIComponentReference(cancelButton);
    }

    public RichCommandToolbarButton getCancelBtn()
    {
        return cancelBtn == null ? null : cancelBtn.getComponent();
    }

    public void setRescheduleBtn(RichCommandToolbarButton rescheduleBtn)
    {
        this.rescheduleBtn = ComponentReference.newUIComponentReference(rescheduleBtn);
    }

    public RichCommandToolbarButton getRescheduleBtn()
    {
        return rescheduleBtn == null ? null : rescheduleBtn.getComponent();
    }

    public void onSelection(SelectionEvent se)
    {
    }

    
    

    
    /*==================================================================================================
     * Step dialog methods
     * =================================================================================================
     */

    /**
     * gets the log of the selected step, NO_ROW_SELECTED if the request has steps but none
     * is selected, or NO_DATA if no step is associated with the request.
     */
    public String getStepDetails()
    {
        String details = null;
        RichTable reqDetTable = getRequestDetailsTable();
        if (reqDetTable != null)
        {
            
            List<ExecutionStep> selectedSteps = TableUtilBean.getSelectedRowData(reqDetTable);
            
            if (selectedSteps != null && !selectedSteps.isEmpty() && null != selectedSteps.get(0))
            {
                details = selectedSteps.get(0).getStepLog();
            }
        }
        
        if (details == null )
        {
            RequestDetails requestDetails = getRequestDetails();
            if ( requestDetails != null && requestDetails.getExecutionSteps() != null && 
                    !requestDetails.getExecutionSteps().isEmpty() )
            {
                // Steps exist but none is selected; the steps come from getRequestDetails, which
                // may fetch them.
                details = RequestUiUtil.getNLSString("NO_ROW_SELECTED");
            }
            else
            {
                // Also used when no row is selected, since the details are then null.
                details = RequestUiUtil.getNLSString("NO_DATA");
            }
        }
        
        
        return details;
    }
    
    /*==================================================================================================
     * Request Details popup UI code
     * =================================================================================================
     */
    public void setRequestDetailsTable(RichTable requestDetailsTable)
    {
        this.m_requestDetailsTable = ComponentReference.newUIComponentReference(requestDetailsTable);
    }

    public RichTable getRequestDetailsTable()
    {
        return m_requestDetailsTable == null ? null : m_requestDetailsTable.getComponent();
    }

    public void onDetailsPopupCancel(PopupCanceledEvent popupCanceledEvent)
    {
        resetDetailTableUi(); 
        getModel().resetDetails();
        resetUiComponents();
    }
    
    /** resets the detail table ui, selected rows to they are consistent with data */
    private void resetDetailTableUi()
    {
        RichTable rt = getRequestDetailsTable();
        if (rt != null)
        {
            RowKeySet keys = rt.getSelectedRowKeys();
            if (keys != null)
                keys.clear();
        }
    }
    
    /**
     * The splitter position based on some reasonable size limits 
     * @return an integer no greater than the max
     */
    public int getSplitterPosition()
    {
        // Base height 65 plus 15 per step, capped at 202: 3 steps give 110, 10 steps give 215 and
        // are capped to 202.
        int position = 65;
        int maxPosition = 202;
        // false means use only the cached details, without fetching them
        boolean fetchIfNull = false;
        // Uses only cached details so layout never triggers the heavyweight fetch.
        RequestDetails details = getModel().getRequestDetails(fetchIfNull);

        if (details != null && details.getExecutionSteps() != null)
        {
            // add some height for each step
            position += (details.getExecutionSteps().size() * 15);
        }

        return position > maxPosition ? maxPosition : position;
    }

    public void onRefreshDetailClick(ActionEvent actionEvent)
    {
        // reset all detail state 
        getModel().resetDetails();         
    }
    
    public void sortListener(SortEvent sortEvent) 
    {
        // sort causes reset of the view 
        getModel().reset();   
        
        RichTable rt = getTableUI();
        if (rt != null)
        {
            RowKeySet rst = rt.getSelectedRowKeys();
            if (rst != null)
            {
                rst.clear();
            }
        }
    }

}
