/*
 * Backs a page that manages VNICs for the manager target named in the page model. It suggests the
 * next free MAC suffix, checks a requested block against the listed VNICs, submits create,
 * create-range and delete jobs, and routes the job confirmation dialog. Page state lives in a
 * VNICManagerPageModel that is resolved from pageFlowScope on each call, while the table, popup
 * and range panel arrive as component bindings through the setters. Each job handler sets the OMS
 * read context, gets a NetworkManager from the factory, submits the job, fills the confirmation
 * dialog data and then commits the execution context's connection. handleNextEvent fills the three
 * initial MAC fields that doValidation and handleCreateVnicsJob later read.
 */
package oracle.sysman.vt.infrastructure.ui;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.faces.event.ActionEvent;

import oracle.adf.view.rich.component.rich.RichPopup;
import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.adf.view.rich.component.rich.layout.RichPanelGroupLayout;
import oracle.sysman.emInternalSDK.vt.service.VtServiceUtil;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.common.api.EMJobInfoBean;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.network.api.NetworkManager;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.network.api.NetworkManagerFactory;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.network.api.Vnic;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.app.exception.EMSystemException;
import oracle.sysman.emSDK.app.exception.LocalizedMessage;
import oracle.sysman.emSDK.app.exception.MessageType;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.table.RowKeyPropertyModel;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.sdkImpl.vt.service.common.api.exception.VirtualizationException;
import oracle.sysman.vt.central.ui.common.VtJobConfirmationData;
import oracle.sysman.vt.central.ui.util.VtCentralUiUtil;
import oracle.sysman.vt.ovm.integration.api.EMOVMCommunicationServiceException;
import oracle.sysman.vt.ovm.integration.api.EMOVMIntegrationContext;

import org.apache.myfaces.trinidad.event.ReturnEvent;
import org.apache.myfaces.trinidad.event.SelectionEvent;
import org.apache.myfaces.trinidad.model.RowKeySet;
import org.apache.myfaces.trinidad.model.SortCriterion;

public class VNICManagerView 
{

  private static final Logger  LOGGER = Logger.getLogger(VNICManagerView.class);

  /**
   * Starts true, so Delete stays off until the first row selection. handleSelectVnicEvent is the
   * only code here that clears it, and nothing here sets it back to true.
   */
  private boolean              disableDeleteVnicBtn = true;
  /**
   * Popup binding. handleCreateVnicsJob adds it as a partial target once validation has passed.
   */
  private RichPopup            vnicsDialogComponent;
  /**
   * Table binding whose selected row keys are cast to String and used as MAC addresses by
   * getSelectedVNICs and handleDeleteVNICsJob. It must be bound before either of them runs.
   */
  private RichTable            vnicTable;
  /**
   * Range panel binding, redrawn by handleCreateVnicRangeJob and resetRange.
   */
  private RichPanelGroupLayout m_macRangePanel;

  private RowKeySet getRowKeys() 
  {
    return vnicTable.getSelectedRowKeys();
  }

  private RowKeyPropertyModel getRowKeyPropertyModel() 
  {
    return (RowKeyPropertyModel) AdfUtil.resolveVariable("backingBeanScope.vnicsCollection");
  }

  /**
   * Resolved again on every call, so all handlers share page state through this one bean rather
   * than through fields of this view.
   */
  private VNICManagerPageModel getVNICManagerPageModel() 
  {
    return (VNICManagerPageModel) AdfUtil.resolveVariable("pageFlowScope.vnicManagerPageModelBean");
  }

  public void setDisableDeleteVnicBtn(boolean disableDeleteVnicBtn) 
  {
    this.disableDeleteVnicBtn = disableDeleteVnicBtn;
  }

  public boolean isDisableDeleteVnicBtn() 
  {
    return disableDeleteVnicBtn;
  }

  /**
   * Any selection event enables Delete without checking how many rows are now selected. It then
   * asks ADF to redraw the component with id t2, which is looked up from the parent of the event
   * source.
   */
  public void handleSelectVnicEvent(SelectionEvent selectionEvent) 
  {
    disableDeleteVnicBtn = false;
    AdfUtil.addPartialTarget(selectionEvent.getComponent().
        getParent().findComponent("t2"));
  }

  /**
   * Clears the criteria and then puts the same list back, so the second call changes the criteria
   * from empty instead of passing the list the model already holds.
   */
  public void reSort() 
  {
    RowKeyPropertyModel rkpm = getRowKeyPropertyModel();
    List<SortCriterion> sortList = rkpm.getSortCriteria();
    rkpm.setSortCriteria(null);
    rkpm.setSortCriteria(sortList);
  }

  /**
   * Computes the suggested first address of a new block as three hex fields (octets four to six),
   * one past the greatest existing MAC, and shows an error if no suggestion can be made. A failure
   * to set the read context is reported and logged, but the lookup still runs.
   */
  public void handleNextEvent(ActionEvent actionEvent) 
  {
    VNICManagerPageModel vnicManagerPageModel = getVNICManagerPageModel();

    try 
    {
      EMOVMIntegrationContext.setOMSReadContext(getVNICManagerPageModel().getOvmMgrName(), "oracle_vm_manager");
    } 
    catch (EMOVMCommunicationServiceException scex) 
    {
      UIUtils.showErrorMessage(null,"oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg","MSG_ERROR_SUMMARY","MSG_ERROR_MSG");
      LOGGER.severe(scex.getMessage(), scex);
    }
    NetworkManagerFactory factory = NetworkManagerFactory.getInstance();
    NetworkManager nwManager = null;
    nwManager = factory.getNetworkManager();

    List<Vnic> vnics = null;
    try 
    {
      vnics = nwManager.getAllVnics();
      // With no VNICs at all, the suggestion starts at 00:00:00.
      if ((null == vnics) || (vnics.isEmpty() == true)) 
      {
        vnicManagerPageModel.setInitialMACAddressField4("00");
        vnicManagerPageModel.setInitialMACAddressField5("00");
        vnicManagerPageModel.setInitialMACAddressField6("00");
      } 
      else 
      {
        int size = vnics.size();
        // The maximum is found by case-insensitive string comparison, so it is the
        // lexicographically greatest address, not a parsed numeric value.
        String max = vnics.get(0).getMacAddress();
        for (int i = 1; i < size; i++) 
        {
          String cur = vnics.get(i).getMacAddress();
          if (max.compareToIgnoreCase(cur) < 0) 
          {
            max = cur;
          }
        }
        // Expects at least six colon-separated parts. Fewer parts would make mac[5] throw
        // ArrayIndexOutOfBoundsException, which is not caught here.
        String[] mac = max.split(":");
        if (mac[5].compareToIgnoreCase("ff") != 0) 
        {
          // Last octet not ff: keep octets four and five and add one to the last. For example, a
          // maximum of 00:21:f6:00:12:0a gives 00, 12 and 0b.
          vnicManagerPageModel.setInitialMACAddressField4(mac[3]);
          vnicManagerPageModel.setInitialMACAddressField5(mac[4]);
          int h = Integer.parseInt(mac[5], 16) + 1;
          // Values above 15 already have two hex digits. Smaller ones get a leading zero, so 11
          // becomes "0b" rather than "b". toHexString always produces lowercase digits.
          if (h > 15)
          {
             vnicManagerPageModel.setInitialMACAddressField6(Integer.toHexString(h));
          }
          else 
          {
             vnicManagerPageModel.setInitialMACAddressField6("0"+Integer.toHexString(h));           
          }
        } 
        else if (mac[4].compareToIgnoreCase("ff") != 0) 
        {
          // Last octet is ff: carry into octet five and reset the last octet. For example,
          // 00:12:ff gives 00, 13 and 00.
          vnicManagerPageModel.setInitialMACAddressField4(mac[3]);
          int h = Integer.parseInt(mac[4], 16) + 1;
          if (h > 15)
          {
             vnicManagerPageModel.setInitialMACAddressField5(Integer.toHexString(h));
          }
          else 
          {
             vnicManagerPageModel.setInitialMACAddressField5("0"+Integer.toHexString(h));
          }
          vnicManagerPageModel.setInitialMACAddressField6("00");
        } 
        else if (mac[3].compareToIgnoreCase("ff") != 0) 
        {
          // Octets five and six are both ff: carry into octet four and reset the other two. For
          // example, 0a:ff:ff gives 0b, 00 and 00.
          int h = Integer.parseInt(mac[3], 16) + 1;
          if (h > 15)
          {
             vnicManagerPageModel.setInitialMACAddressField4(Integer.toHexString(h));
          }
          else 
          {
             vnicManagerPageModel.setInitialMACAddressField4("0"+Integer.toHexString(h));
          }
          vnicManagerPageModel.setInitialMACAddressField5("00");
          vnicManagerPageModel.setInitialMACAddressField6("00");
        }
        else
        {
          // All three low octets are ff, so no higher suffix exists. The model's fields are left
          // as they were.
          UIUtils.showErrorMessage(null,"oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg","MSG_ERROR_SUMMARY","MSG_ERROR_MSG");
        }
      }
    } 
    catch (VirtualizationException ex) 
    {
      UIUtils.showErrorMessage(null,"oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg","MSG_ERROR_SUMMARY","MSG_ERROR_MSG");
      LOGGER.severe(ex.getMessage(), ex);
    }
    // Redraws pgl1 whether or not a suggestion was made, so any error state is shown too.
    AdfUtil.addPartialTarget(actionEvent.getComponent().getParent().
        findComponent("pgl1"));
  }
  
  /**
   * Handles the value returned from the job confirmation dialog. Only an "OK" action switches the
   * outcome to exitToLogical; any other action navigates with whatever outcome the data already
   * holds.
   */
  public void jobConfirmationDialogListener(ReturnEvent returnEvent) 
  {
    try 
    {
      VtJobConfirmationData jobData = (VtJobConfirmationData) returnEvent.
          getReturnValue();

      if ("OK".equals(jobData.getDialogAction())) 
      {
        jobData.setReturnOutcome("exitToLogical");
      }
      VtCentralUiUtil.navigateFromVtJobConfirmationDialog(returnEvent);
    } 
    catch (Exception ex) 
    {
      // Any failure, including a null or non-VtJobConfirmationData return value, is logged and
      // shown as an error dialog instead of navigating.
      LOGGER.severe("Unexpected Error!", ex);
      AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR,
                                VtCentralUiUtil.getVtCentralUIRsc(),
                                "VT_JOB_CONFIRM_NAV_ERROR_SUMM",
                                "VT_JOB_CONFIRM_NAV_ERROR_DET");
    }
  }
 
  /**
   * Treats the requested block as the numbers start to start + numOfMACs - 1 and rejects it if any
   * listed VNIC's last three octets fall inside that range. The first three octets are not
   * compared. numOfMACs must be decimal text, or Integer.parseInt throws.
   */
  public boolean doValidation() 
  {
    VNICManagerPageModel vnicManagerPageModel = getVNICManagerPageModel();
    int numOfMACs =    Integer.parseInt(vnicManagerPageModel.getNumOfMACs());

    List<VNICSummaryBean> vnicList = vnicManagerPageModel.getVnicList();

    // The three hex fields are joined and read as one base-16 number. For example, "00", "12" and
    // "fe" give 0x0012fe = 4862, so with 3 MACs the block covers 4862 to 4864.
    Integer vnicAdded =  Integer.parseInt(vnicManagerPageModel.getInitialMACAddressField4() +
                                          vnicManagerPageModel.getInitialMACAddressField5() + 
                                          vnicManagerPageModel.getInitialMACAddressField6(),
                                          16);
    for(VNICSummaryBean vnic:vnicList)
    {
      Integer vnicListMem = Integer.parseInt(vnic.getVirtualNetworkMacAddress().split(":")[3] +                                                     vnic.getVirtualNetworkMacAddress().split(":")[4] +                                                              vnic.getVirtualNetworkMacAddress().split(":")[5],
                                             16);
      // An existing address ending 00:12:ff (4863) lies in that block. Its full address is named
      // in the error, and the check stops at this first hit.
      if ((vnicListMem >= vnicAdded ) && 
          (vnicListMem <= vnicAdded + numOfMACs -1 ))
      {
        UIUtils.showErrorMessage(null,"oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg","MSG_SUMMARY_CREATE_MAC_ADDRESS",null, "MSG_MAC_ADDRESS_ALREADY_EXIST", new String[] { vnic.getVirtualNetworkMacAddress() });
        return false;

      }

    }

    return true;
  } 

  /**
   * Validates the block, then submits a job that creates numOfMACs VNICs starting at the three
   * initial fields.
   */
  public String handleCreateVnicsJob() 
  {
    VNICManagerPageModel vnicManagerPageModel = getVNICManagerPageModel();
    int numOfMACs =    Integer.parseInt(vnicManagerPageModel.getNumOfMACs());

    // A null outcome keeps the user on the page with the validation message shown.
    if (!doValidation())
    {
      return null;
    }
    
    AdfUtil.addPartialTarget(vnicsDialogComponent);
    try 
    {
      EMOVMIntegrationContext.setOMSReadContext(vnicManagerPageModel.getOvmMgrName(), "oracle_vm_manager");
    } 
    catch (EMOVMCommunicationServiceException scex) 
    {
      UIUtils.showErrorMessage(null,"oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg","MSG_ERROR_SUMMARY","MSG_ERROR_MSG");
      LOGGER.severe(scex.getMessage(), scex);
    }
    NetworkManagerFactory factory = NetworkManagerFactory.getInstance();
    NetworkManager nwManager = null;
    nwManager = factory.getNetworkManager();
   
    try 
    {
      // The job receives only octets four to six and the count; this code sends no prefix octets.
      EMJobInfoBean jobInfoBean =
      nwManager.submitCreateVnicsJob(vnicManagerPageModel.getOvmMgrName(),vnicManagerPageModel.getInitialMACAddressField4(),
                                          vnicManagerPageModel.getInitialMACAddressField5(),vnicManagerPageModel.getInitialMACAddressField6(),
                                          numOfMACs);
      UIUtils.setupVtJobConfirmationDialogData(vnicManagerPageModel.getOvmMgrName(),"oracle_vm_manager",
                                               jobInfoBean,"CREATE_VNICS_JOB_HAS_BEEN_SUBMITTED_SUCCESS");
      // The commit runs after the job is submitted and the dialog data is set. A failed commit is
      // rolled back and rethrown.
      Connection conn = null;
      try 
      {        
        conn = EMExecutionContext.getExecutionContext().getConnection();
        conn.commit();      
      }
      catch(Exception ex)
      {
        if (null != conn)
        {
          try 
          { 
            conn.rollback();
          } 
          catch (Exception e) 
          {
            LOGGER.severe(e.getMessage(), e);
          }
        }
        throw ex;
      }
      // The "dialog:" prefix makes ADF open the job confirmation view as a dialog.
      return "dialog:goto_vt-job-confirm";
    } 
    catch (Exception ex) 
    {
      // Reached by any failure in submission, dialog setup or commit, including a rethrown commit
      // failure. A rollback is attempted on the current connection, and the cause is thrown
      // wrapped in EMSystemException.
      LocalizedMessage msg = new LocalizedMessage("An error was encountered while attempting to delete network, Please see log for detail.");
      EMSystemException ese = new EMSystemException(MessageType.ERROR,msg,msg,ex);
      LOGGER.warning(msg.getBundleKey(), ex);      
      Connection conn = null;
      try 
      {
        conn = EMExecutionContext.getExecutionContext().getConnection();        
        if (null != conn)
        {
          try 
          {
            conn.rollback();
          } 
          catch (Exception exe) 
          {
            LOGGER.severe(exe.getMessage(), exe);
          }
        }
      } 
      catch (Exception ce) 
      {
        LOGGER.severe(ce.getMessage(), ce);
      }
      throw ese;
    }
    
  }

  /**
   * Submits a job that sets a VNIC range from the six first-octet fields and the three
   * second-octet fields. No overlap check is made here.
   */
  public String handleCreateVnicRangeJob()
  {

    VNICManagerPageModel vnicManagerPageModel = getVNICManagerPageModel();

    // The prefix keeps a trailing colon while start and end do not. For example, 00, 21 and f6
    // give "00:21:f6:", and a start of 00, 00 and 01 gives "00:00:01".
    String oui = vnicManagerPageModel.getFirstOctetOneValue() + ":" +
                 vnicManagerPageModel.getFirstOctetTwoValue() + ":" +
                 vnicManagerPageModel.getFirstOctetThreeValue() + ":";
    String start = vnicManagerPageModel.getFirstOctetFourValue() + ":" +
                   vnicManagerPageModel.getFirstOctetFiveValue() + ":" +
                   vnicManagerPageModel.getFirstOctetSixValue();
    String end = vnicManagerPageModel.getSecondOctetFourValue() + ":" +
                 vnicManagerPageModel.getSecondOctetFiveValue() + ":" +
                 vnicManagerPageModel.getSecondOctetSixValue();

    AdfUtil.addPartialTarget(m_macRangePanel);
    try 
    {
      EMOVMIntegrationContext.setOMSReadContext(vnicManagerPageModel.getOvmMgrName(),"oracle_vm_manager");
    } 
    catch (EMOVMCommunicationServiceException scex) 
    {
      UIUtils.showErrorMessage(null,"oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg","MSG_ERROR_SUMMARY","MSG_ERROR_MSG");
      LOGGER.severe(scex.getMessage(), scex);
    }
    NetworkManagerFactory factory = NetworkManagerFactory.getInstance();
    NetworkManager nwManager = null;
    nwManager = factory.getNetworkManager();

    try 
    {
      EMJobInfoBean jobInfoBean =
      nwManager.submitCreateVnicRangeJob(vnicManagerPageModel.getOvmMgrName(),oui, start,end);
      UIUtils.setupVtJobConfirmationDialogData(vnicManagerPageModel.getOvmMgrName(),"oracle_vm_manager",
                                               jobInfoBean,"CREATE_VNIC_RANGES_JOB_HAS_BEEN_SUBMITTED_SUCCESS");
      // Same commit, rollback and rethrow sequence as in handleCreateVnicsJob. Any failure ends up
      // wrapped by the catch below.
      Connection conn = null;
      try 
      {
        conn = EMExecutionContext.getExecutionContext().getConnection();
        conn.commit();      
      }
      catch(Exception ex)
      {
        if (null != conn)
        {
          try 
          { 
            conn.rollback();
          } 
          catch (Exception e) 
          {
            LOGGER.severe(e.getMessage(), e);
          }
        }
        throw ex;
      }


      return "dialog:goto_vt-job-confirm";      
    } 
    catch (Exception ex) 
    {
      LocalizedMessage msg = new LocalizedMessage("An error was encountered while attempting to setting VNIC Range, Please see log for detail.");
      EMSystemException ese = new EMSystemException(MessageType.ERROR,msg,msg,ex);
      LOGGER.warning(msg.getBundleKey(), ex);      
      Connection conn = null;
      try 
      {
        conn = EMExecutionContext.getExecutionContext().getConnection();        
        if (null != conn)
        {
          try 
          {
            conn.rollback();
          } 
          catch (Exception exe) 
          {
            LOGGER.severe(exe.getMessage(), exe);
          }
        }
      } 
      catch (Exception ce) 
      {
        LOGGER.severe(ce.getMessage(), ce);
      }
      throw ese;
    }

  }

  /**
   * Deletes the selected VNICs in one job. The whole request is refused if any selected MAC is
   * found to be in use, and null is returned when nothing is selected.
   */
  public String handleDeleteVNICsJob() 
  {
    VNICManagerPageModel vnicManagerPageModel = getVNICManagerPageModel();
    RowKeySet rks = getRowKeys();
    List<String> macs = new ArrayList<String>();
    try 
    {
      EMOVMIntegrationContext.setOMSReadContext(vnicManagerPageModel.getOvmMgrName(),"oracle_vm_manager");
    } 
    catch (EMOVMCommunicationServiceException scex) 
    {
      UIUtils.showErrorMessage(null,"oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg","MSG_ERROR_SUMMARY","MSG_ERROR_MSG");
      LOGGER.severe(scex.getMessage(), scex);
    }
    NetworkManagerFactory factory = NetworkManagerFactory.getInstance();
    NetworkManager nwManager = null;
    nwManager = factory.getNetworkManager();
    // With an empty selection no job is submitted and the method falls through to return null.
    if (rks.size() >= 1) 
    {
      Iterator rksIter = rks.iterator();
      while (rksIter.hasNext()) 
      {
        String mac = (String) rksIter.next();
        try
        {
          // The in-use check runs only when the plugin version compares at or above 12.1.0.2.0,
          // because && skips checkVnicUsedByAddress otherwise.
          if (   (VtServiceUtil.compareAgentVtPluginVersion(vnicManagerPageModel.getOvmMgrName(),"oracle_vm_manager","12.1.0.2.0") >= 0)
              && (nwManager.checkVnicUsedByAddress(mac)== true) )
          {
            UIUtils.showErrorMessage(null,"oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg","VNICS",null, "VNIC_DELETE_FAILURE", null);
            // One in-use MAC cancels the delete for all selected rows, not only that one.
            return null;
          }
        }
        catch(Exception ex)
        {
          // If the version or usage check throws, the failure is logged and the MAC is still added
          // for deletion.
          LocalizedMessage msg = new LocalizedMessage("An error was encountered while attempting to delete vnic, Please see log for detail.");                                          
          LOGGER.warning(msg.getBundleKey(), ex);
        }  
        macs.add(mac);
      }
      try 
      {
        // Commit, rollback and wrapping below follow the same pattern as the two create handlers.
        EMJobInfoBean jobInfoBean =
        nwManager.submitDeleteVnicsJob(vnicManagerPageModel.getOvmMgrName(), macs);
        UIUtils.setupVtJobConfirmationDialogData(vnicManagerPageModel.getOvmMgrName(),"oracle_vm_manager",
                                                 jobInfoBean,"DELETE_VNICS_JOB_HAS_BEEN_SUBMITTED_SUCCESS");
        Connection conn = null;
        try 
        {        
          conn = EMExecutionContext.getExecutionContext().getConnection();
          conn.commit();      
        }
        catch(Exception ex)
        {
          if (null !=conn )
          {
            try 
            { 
              conn.rollback();
            } 
            catch (Exception e) 
            {
               LOGGER.severe(e.getMessage(), e);         
            }
          }
          throw ex;
        }

        return "dialog:goto_vt-job-confirm";
      } 
      catch (Exception ex) 
      {
        LocalizedMessage msg = new LocalizedMessage("An error was encountered while attempting to delete network, Please see log for detail.");                                        
        EMSystemException ese = new EMSystemException(MessageType.ERROR,msg,msg,ex);
        LOGGER.warning(msg.getBundleKey(), ex);
        Connection conn = null;
        try 
        {
          conn = EMExecutionContext.getExecutionContext().getConnection();           
          if (null != conn)
          {
            try 
            {
              conn.rollback();
            } 
            catch (Exception exe) 
            {
             LOGGER.severe(exe.getMessage(), exe);
            }
          }
        } 
        catch (Exception ce) 
        {
          LOGGER.severe(ce.getMessage(), ce);
        }
        throw ese;
      }
    }
    return null;
  }

  

  public void setVnicsDialogComponent(RichPopup vnicsDialogComponent) 
  {
    this.vnicsDialogComponent = vnicsDialogComponent;
  }

  public RichPopup getVnicsDialogComponent() 
  {
    return vnicsDialogComponent;
  }

  public void setVnicTable(RichTable vnicTable) 
  {
    this.vnicTable = vnicTable;
  }

  public RichTable getVnicTable() 
  {
    return vnicTable;
  }

  public void setMacRangePanel(RichPanelGroupLayout m_macRangePanel) 
  {
    this.m_macRangePanel = m_macRangePanel;
  }

  public RichPanelGroupLayout getMacRangePanel() 
  {
    return m_macRangePanel;
  }

  /**
   * Joins the selected row keys with ", " for display. For example, two keys a and b give "a, b",
   * and no selection gives an empty string.
   */
  public String getSelectedVNICs() 
  {
    RowKeySet rks = getRowKeys();
    StringBuffer macs = new StringBuffer();
    if (rks.size() >= 1) 
    {
      Iterator rksIter = rks.iterator();
      while (rksIter.hasNext()) 
      {
        String mac = (String) rksIter.next();
        macs.append(mac);
        if (rksIter.hasNext())
        {
          macs.append(", ");
        }
      }
    }
    return macs.toString();
  }

  /**
   * Reads the model's stored prefix, start and end and passes them back through setMacRanges, then
   * redraws the range panel.
   */
  public void resetRange() 
  {
    VNICManagerPageModel vnicManagerPageModel = getVNICManagerPageModel();
    String oui = vnicManagerPageModel.getOui();
    String start = vnicManagerPageModel.getStart();
    String end = vnicManagerPageModel.getEnd();
    vnicManagerPageModel.setMacRanges(oui, start, end);
    refreshRangeComponents();
  }

  private void refreshRangeComponents() 
  {
    AdfUtil.addPartialTarget(m_macRangePanel);
  }

}
