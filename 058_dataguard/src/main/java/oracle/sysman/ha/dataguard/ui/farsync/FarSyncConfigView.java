/*
 * JSF backing bean for the far sync configuration page. It looks up the shared data bean and page
 * model in pageFlowScope when it is created. Field getters and setters pass straight through to
 * the data bean. Event handlers push the standby table selection into the page model, copy the
 * selected listener back after the listener dialog, and set the database or recovery area from the
 * file browser or the disk group picker, partially refreshing the affected field. The page flow
 * must have stored both scope variables before this bean is created.
 */
package oracle.sysman.ha.dataguard.ui.farsync;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.faces.component.UIComponent;

import oracle.adf.view.rich.event.DialogEvent;
import oracle.sysman.db.config.model.dbclone.beans.ListenerDataBean;
import oracle.sysman.db.dg.util.DBInfo;
import oracle.sysman.db.util.logging.Log4jLogger;
import oracle.sysman.emSDK.core.rfb.RfbHostBean;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.view.table.TableUtilBean;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.emo.config.dbconfig.DiskGroupAttributes;
import oracle.sysman.ha.dataguard.ui.DataGuardUiUtil;

import org.apache.myfaces.trinidad.event.ReturnEvent;
import org.apache.myfaces.trinidad.event.SelectionEvent;

/**
 * View class for far sync configuration page.
 * 
 */
public class FarSyncConfigView
{
  private static final Log4jLogger s_log = Log4jLogger.getInstance(FarSyncConfigView.class);

  /**
   * Both references are resolved once per instance, so later replacements in pageFlowScope are not
   * seen here.
   */
  private FarSyncDataBean dataBean       = (FarSyncDataBean) AdfUtil.resolveVariable("pageFlowScope.dataBean");
  private FarSyncConfigPageModel confPageModel = (FarSyncConfigPageModel) AdfUtil.resolveVariable("pageFlowScope.farSyncConfigPageModel");
  public FarSyncConfigView()
  {
  }

  
  public String getListenerName()
  {
    return dataBean.getListenerName();
  }

  public void setListenerName(String listenerName)
  {
    dataBean.setListenerName(listenerName);
  }

  public String getListenerPort()
  {
    return dataBean.getListenerPort();
  }

  public void setListenerPort(String listenerPort)
  {
    dataBean.setListenerPort(listenerPort);
  }
  
  public String getListenerProtocol()
  {
    return dataBean.getListenerProtocol();
  }

  public void setListenerProtocol(String listenerPort)
  {
    dataBean.setListenerProtocol(listenerPort);
  }

  public String getRecoveryArea()
  {
    return dataBean.getRecoveryArea();
  }

  public void setRecoveryArea(String recoveryArea)
  {
    this.dataBean.setRecoveryArea(recoveryArea);
  }
  
  public String getDatabaseArea()
  {
    return dataBean.getDatabaseArea();
  }

  public void setDatabaseArea(String databaseArea)
  {
    this.dataBean.setDatabaseArea(databaseArea);
  }
  
  public String getRecoveryAreaSize()
  {
    return dataBean.getRecoveryAreaSize();
  }

  public void setRecoveryAreaSize(String recoveryAreaSize)
  {
    this.dataBean.setRecoveryAreaSize(recoveryAreaSize);
  }

  public String getProcedureName()
  {
    return dataBean.getProcedureName();
  }

  public void setProcedureName(String procedureName)
  {
    dataBean.setProcedureName(procedureName);
  }

  public String getProcedureDesc()
  {
    return dataBean.getProcedureDesc();
  }

  public void setProcedureDesc(String procedureDesc)
  {
    dataBean.setProcedureDesc(procedureDesc);
  }

  public void onStandbySelection(SelectionEvent event)
  {
    List selectedList = TableUtilBean.getSelectedRowData(event);
    // An empty or null selection leaves the earlier list in the page model, so deselecting every
    // row does not clear it.
    if (selectedList != null && selectedList.size() > 0)
    {
      List<DBInfo> selectedDbs = (List<DBInfo>) selectedList;
      confPageModel.setRedoDestStandbys(selectedDbs);
      s_log.debug("FarSyncConfigView.onListenersSelection: redo destination list updated. ");
    }
  }
  
  public void returnFromListenerDialog(DialogEvent dialogEvent)
  {
    // Each selected listener overwrites the fields, so if several are selected, the last one in
    // list order wins.
    for (ListenerDataBean lsnr : confPageModel.getListeners())
    {
      if (lsnr.isSelected())
      {
        setListenerName(lsnr.getListenerName());
        setListenerPort(lsnr.getListenerPort());
        setListenerProtocol(lsnr.getListenerProtocol());
      }
    }
    UIComponent lsnrNameFiled = ((UIComponent) dialogEvent.getSource()).findComponent("lsnrName");
    UIComponent lsnrPortFiled = ((UIComponent) dialogEvent.getSource()).findComponent("lsnrPort");

    // The fields are looked up relative to the dialog source, and are refreshed only when both are
    // found.
    if (lsnrNameFiled != null && lsnrPortFiled != null)
    {
      AdfUtil.addPartialTarget(lsnrNameFiled);
      AdfUtil.addPartialTarget(lsnrPortFiled);
    }
  }
  
  public ArrayList<RfbHostBean> getHostListForFileBrowser()
  {
    String[] arrTargetNames = new String[]
    { dataBean.getDestHostName() };
    ArrayList<RfbHostBean> listTargets = new ArrayList<RfbHostBean>();
    // The array holds only the destination host, so exactly one browser host bean is returned,
    // with a trimmed name.
    for (int i = 0; i < arrTargetNames.length; i++)
    {
      RfbHostBean objBean = new RfbHostBean(arrTargetNames[i].trim());
      EMCredentialReference destHostCredRef = null;
      try
      {
        // If reading the credential fails, the host is still added, only without a credential
        // reference.
        destHostCredRef = dataBean.getDestHostCredRef();
      }
      catch (EMCredentialException e)
      {
        // no credential reference is attached in this case
      }
      if (destHostCredRef != null)
      {
        objBean.setCredentialReference(destHostCredRef);
      }
      listTargets.add(objBean);
    }
    return listTargets;
  }

  public String getSelectionType()
  {
    return "single";
  }

  public String getDisplayType()
  {
    return "RFS_DIRS";
  }
  
  public ArrayList<DiskGroupAttributes> getDiskGroupList()
  {
    return confPageModel.getDiskGroupList();
  }
  
  public boolean isStorageAsm(){
    // This is an exact, case-sensitive match; a storage type other than the two names makes both
    // tests false.
    return (dataBean.getStorageType().equals("ASM_STORAGE"));
  }
  
  public boolean isStorageFileSystem(){
    return (dataBean.getStorageType().equals("FILE_SYSTEM"));
  }
  
  private String getSelectedPath(ReturnEvent event)
  {
    ArrayList selFiles = (ArrayList) event.getReturnValue();
    String selPath = null;
    if (event != null)
    {
      if (selFiles != null)
      {
        // Only the first returned row is used. The parent path and name are joined with no
        // separator added, so "/u01/" and "oradata" give "/u01/oradata".
        Map oneRow = (Map) selFiles.get(0);
        String parentPath = (String) oneRow.get("path");
        String filename = (String) oneRow.get("name");
        selPath = parentPath + filename;
      }
    }
    return selPath;
  }
  
  public void returnListenerForFSDBArea(ReturnEvent event){
    String selPath = getSelectedPath(event);
    if (selPath != null)
    {
      dataBean.setDatabaseArea(selPath);
      // "it3" and "recarea" are the component ids of the database area and recovery area fields,
      // refreshed here and in the handlers below.
      DataGuardUiUtil.refreshComponentPartially(event, "it3");
    }
  }
  
  public void returnListenerForFSRecoveryArea(ReturnEvent event){
    String selPath = getSelectedPath(event);
    if (selPath != null)
    {
      dataBean.setRecoveryArea(selPath);
      DataGuardUiUtil.refreshComponentPartially(event, "recarea");
    }
  }
  
  public void returnListenerForASMDBArea(ReturnEvent event){
    // The picker returns a DiskGroupAttributes, and its disk group name becomes the area value.
    DiskGroupAttributes diskgroup = (DiskGroupAttributes) event.getReturnValue();
    if (diskgroup != null)
    {
      dataBean.setDatabaseArea(diskgroup.getDgName());
      DataGuardUiUtil.refreshComponentPartially(event, "it3");
    }
  }
  
  public void returnListenerForASMRecoveryArea(ReturnEvent event){
    DiskGroupAttributes diskgroup = (DiskGroupAttributes) event.getReturnValue();
    if (diskgroup != null)
    {
      dataBean.setRecoveryArea(diskgroup.getDgName());
      DataGuardUiUtil.refreshComponentPartially(event, "recarea");
    }
  }

}
