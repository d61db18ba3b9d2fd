/*
 * View bean for the all-requests table, using the page-flow-scoped SsaXaasAllRequestsData as its
 * model. It copies the selected row's name, status and id into the model and derives the delete
 * button state and the current name from those values. On a confirmed delete dialog it checks the
 * stored status again, asks the model to process the delete, then clears the table selection and
 * repaints the pc2 container. A status that does not allow deletion hides the popup and shows an
 * error dialog instead. Only a SCHEDULED status allows deletion.
 */
package oracle.sysman.ssa.cloud.ui.admin.request;

import java.math.BigDecimal;
import java.util.List;

import javax.faces.component.UIComponent;

import oracle.adf.view.rich.component.rich.RichDialog;
import oracle.adf.view.rich.component.rich.RichPopup;
import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.adf.view.rich.event.DialogEvent;
import oracle.jbo.Row;
import oracle.jbo.uicli.binding.JUCtrlHierNodeBinding;
import oracle.sysman.emInternalSDK.cloud.request.RequestStatus;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.table.TableUtilBean;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.ssa.cloud.ui.util.SsaCloudUiUtil;

import org.apache.myfaces.trinidad.event.SelectionEvent;
import org.apache.myfaces.trinidad.model.RowKeySet;

/**
 * This class is for UI functionality of the all requests table.
 */
public class SsaXaasAllRequestsView 
{

    private static Logger s_logger = Logger.getLogger(SsaXaasAllRequestsView.class);
    /**
     * Relative id of the requests table inside the pc2 container; refreshTableData resolves it
     * from the dialog component.
     */
    private static String REQ_SUMM_TBL_ID = "pc2:resId1";
    
    public SsaXaasAllRequestsView()  
    {
      super();   
    }
    
    private SsaXaasAllRequestsData getModel()
    {
        //Get SsaXaasAllRequestsData instance from pageFlowScope
        return (SsaXaasAllRequestsData) AdfUtil.resolveVariable("pageFlowScope.allRequestsData");
    }

    /**
     * This method handles a new row selection in the Requests table.
     * It makes the selected row current and stores its name, status
     * and id in the model.
     *
     * @param se selectionEvent
     * @throws Exception if there are errors
     */
    public void handleTableSelection(SelectionEvent se)
      throws Exception
    {
      // Get the model
      Row selectedRow = null;
      SsaXaasAllRequestsData model = getModel();

      // Make the current row in RequestVO current as well
      final Class[] paramTypes = { SelectionEvent.class };
      final Object[] eventType = { se };
      final String expr = "#{bindings.SsaXaasRequest1.collectionModel.makeCurrent}";
      // makeCurrent runs first so the iterator's current row matches the table selection before
      // the row data is read.
      AdfUtil.invokeEL(expr, paramTypes, eventType);

      List selectedRows = TableUtilBean.getSelectedRowData(se);

      if (selectedRows != null && !selectedRows.isEmpty())
      {
        // Only the first selected node is used; any further selected rows are ignored.
        final JUCtrlHierNodeBinding selectedNode = (JUCtrlHierNodeBinding)selectedRows.get(0);
        selectedRow = selectedNode.getRow();
        
 
        try
        {
          String reqName = "";
          String reqStatus = "";
          Integer reqId = null;

          if (selectedRow != null)
          {
            reqName = (String)selectedRow.getAttribute("RequestName");
            reqStatus = (String)selectedRow.getAttribute("Status");
            BigDecimal numReqId = (BigDecimal)selectedRow.getAttribute("RequestId");
            
            if (numReqId != null) {
              // intValue drops any fraction and keeps only the low 32 bits of larger values, so
              // 42.9 becomes 42.
              int i = numReqId.intValue();
              reqId = Integer.valueOf(i);
            }

          }
          
          // The model keeps its previous selection unless all three values are present, so a row
          // with an empty name, an empty status or no id changes nothing.
          if ((!(reqName.equals(""))) && (!(reqStatus.equals("")))  && ((reqId) != null)) {
            model.setSelectedRow(reqName, reqStatus, reqId);
          }
        }
        catch (Exception ex)
        {
          s_logger.severe("Error occured while selecting Request from table", ex);
          // The exception is rethrown after logging so the framework still sees the failure.
          throw ex;
        }
      }
    }
  
  private boolean isAnyRowSelected(final String status) 
  {
    // If the status is empty/null, then nothing is selected
    if ((status == null) || (status.isEmpty())) {
            return false;
          }
    return true;
  }


  /**
   * True only when a status is stored and that status is SCHEDULED; once processDeleteRequest
   * nulls the status, this returns false.
   */
  public boolean isDeleteButtonEnabled()
  {
    SsaXaasAllRequestsData modelBean = getModel();
    String status = modelBean.getReqStatus();
    
    boolean rowSelected = isAnyRowSelected(status);
    if (rowSelected) {
      if (isRequestDeleteAllowed(status))
        return true;
    }
    
    return false;
  }


  /**
   * Maps a null or empty name to an empty string.
   */
  public String getCurrentReqName()
  {
    String reqName = getModel().getReqName();

    if ((reqName != null) && (! reqName.isEmpty()))
      return reqName;
    return "";
  }

  /**
   * Only SCHEDULED is accepted, and a null status is never deletable.
   */
  private boolean isRequestDeleteAllowed(final String status)
  {
    RequestStatus myStatus = null;
    if (status != null) {
      myStatus = RequestStatus.valueOf(status);

      if (RequestStatus.SCHEDULED.equals(myStatus)) {
        return true;
      }
    }

    return false;
  }
  /**
   * This method refreshes the data in table.
   * @param dialogEvent
   */
  private void refreshTableData(DialogEvent dialogEvent)
  {
    UIComponent comp = dialogEvent.getComponent();
    // Find the component containing the requests table
    UIComponent pageComponent = comp.findComponent("pc2");
    RichTable rt = (RichTable)(comp.findComponent(REQ_SUMM_TBL_ID));
    RowKeySet rks = rt.getSelectedRowKeys();

    if (rks != null) {
      // Clearing the row keys and setting them back leaves the table with no selection after the
      // delete.
      rks.clear();
      rt.setSelectedRowKeys(rks);
    }

    AdfUtil.addPartialTarget(pageComponent);

  }
  /**
   * This method delete the selected request.
   * @param dialogEvent
   * @throws Exception
   */
  public void onDelete(DialogEvent dialogEvent)
    throws Exception
  {
    String summaryMsg = "";
    String reqName = "";
    Integer reqId = null;
    String reqStatus = "";

    // Any outcome other than yes leaves the model and the table untouched.
    if (dialogEvent.getOutcome().equals(DialogEvent.Outcome.yes))
    {
      try
      {
        // Get the current selected Request name/status and invoke delete request.
        SsaXaasAllRequestsData model = getModel();
        
        reqName = model.getReqName();
        reqStatus = model.getReqStatus();
        reqId = model.getReqId();
        
        // An incomplete selection ends the handler without a message.
        if ((reqName.equals("")) || (reqStatus.equals("")) || ((reqId) == null))
        {
          return;
        }
        
        // The status is checked here as well as in isDeleteButtonEnabled, so a status that is not
        // SCHEDULED goes to the error branch.
        if (isRequestDeleteAllowed(reqStatus))
        {
          model.processDeleteRequest();
          refreshTableData(dialogEvent);
          return;

        } else {
          summaryMsg = SsaCloudUiUtil.getResourceString("SSA_ADMIN_DELETE_ERR");
          RichDialog comp = (RichDialog)dialogEvent.getComponent();
          // The dialog's parent is its popup; the popup is hidden before the error message is
          // shown.
          RichPopup popup = (RichPopup)comp.getParent();
          if (popup != null)
            popup.hide();
          AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, summaryMsg, summaryMsg, false);
          
          return;
        }
      }
      catch (Exception exp)
      {
        s_logger.severe("Error occured while deleting Request", exp);
        summaryMsg = SsaCloudUiUtil.getResourceString("SSA_ADMIN_DELETE_ERR_MSG");
        
        AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, summaryMsg, summaryMsg, false);
        // The exception is rethrown to the caller after the error dialog is shown.
        throw exp;
      }
    }   
  }

  public boolean isShowRequestNameLink()
  {
    return getModel().isShowRequestNameLink();
  }
        
}
