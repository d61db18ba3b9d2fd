/*
 * Supports a packaging step that collects AWR database targets, heap dumps and diagnostic
 * snapshots, and keeps all of that state on the shared train bean rather than on the view.
 * prepareDbSelector sets up a single-select target selector limited to Oracle databases. returnDb
 * reads the selector bean back from the dialog's ReturnEvent through returnTarget and
 * toTargetInstance, then adds the database unless one with the same name is already listed. The
 * table selection listeners turn the selected rows into enable flags or the snapshot list.
 * getHostList builds the remote file browser host entry from the bean's server host, heap dump
 * location and host credentials.
 */
package oracle.sysman.emfa.view.swb;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.faces.event.ActionEvent;

import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.sysman.emInternalSDK.sdkas.general.pojo.model.offlinediag.DiagnosticCollectionInstance;
import oracle.sysman.emSDK.core.rfb.RfbHostBean;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.model.tgtsel.TargetSelectorTarget;
import oracle.sysman.emSDK.pagemodel.tgtsel.TargetSelectorUIBean;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;
import oracle.sysman.emSDK.util.logging.Level;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.tgtsel.TargetSelectorUtils;
import oracle.sysman.emfa.model.swb.DbAwrInfo;
import oracle.sysman.emfa.model.swb.HeapDumpFileInfo;

import org.apache.myfaces.trinidad.component.UIXCommand;
import org.apache.myfaces.trinidad.context.RequestContext;
import org.apache.myfaces.trinidad.event.ReturnEvent;
import org.apache.myfaces.trinidad.event.SelectionEvent;
import org.apache.myfaces.trinidad.model.RowKeySet;

public class FaPackagingDumpsView {
  
  public static final String BEAN_NAME = "emfa_view_swb_fa_packaging_dumps";
  
  private static final Logger s_log = Logger.getLogger(FaPackagingDumpsView.class);
  
  /**
   * Every list, selection and button flag this view reads or changes lives on this bean, taken
   * once when the view is constructed.
   */
  private FaIncidentPackagingTrainBean trainBean = FaIncidentPackagingTrainBean.getInstance();
  
  public FaPackagingDumpsView() {
  }
  
  /**
   * Returns a new empty list on every call.
   */
  public List getFiles() {
    return new ArrayList();
  }
  
  public void prepareDbSelector(ActionEvent ae) {
    
    // A fresh selector bean is built on each action, so no settings from an earlier selection
    // carry over.
    TargetSelectorUIBean targetSelectorUIBean = new TargetSelectorUIBean();

    List<String> tgtSelTypes = new ArrayList<String>();
    UIXCommand source = (UIXCommand)ae.getSource();
    tgtSelTypes.add("oracle_database");
    
    targetSelectorUIBean.setSingleSelect(true);
    targetSelectorUIBean.getSearchBean().setTargetTypes(tgtSelTypes);
    targetSelectorUIBean.getSearchBean().setTargetTypesToChooseFrom(tgtSelTypes);
    // Passes the configured bean to TargetSelectorUtils, which takes the selector parameters from
    // it.
    TargetSelectorUtils.setTargetSelectorParameters(targetSelectorUIBean);
    
  }
  
  public void returnDb(ReturnEvent e) {
    
    RequestContext adfContext = RequestContext.getCurrentInstance();
    // The component "emT:t11a" is added as a partial target before the return value is checked, so
    // it is refreshed even when no database comes back.
    adfContext.addPartialTarget(FaIncidentPackagingTrainBean.getUiComponent("emT:t11a"));
    
    // Null when the dialog returned no selector bean, no target was chosen, or the target lookup
    // failed; in each case nothing is added.
    TargetInstance dbInstance = returnTarget(e, null);
    if (dbInstance != null) {
      String dbName = dbInstance.getName();
      // Duplicates are detected by target name only; choosing "db1" when "db1" is already listed
      // leaves a single entry.
      boolean exists = false;
      for (DbAwrInfo awr : trainBean.getAwrDatabases()) {
        if (awr.getTargetName().equals(dbName)) {
          exists = true;
          break;
        }
      }
      if (!exists) {
        String host = dbInstance.getProperty("MachineName");
        String port = dbInstance.getProperty("Port");
        String sid = dbInstance.getProperty("SID");
        // Host, port and SID come from the target instance's MachineName, Port and SID properties,
        // and the last constructor argument is passed as null.
        DbAwrInfo awrInfo = new DbAwrInfo(dbName, dbInstance.getType(), host, port, sid, null);
        trainBean.addAwrDb(awrInfo);
      }
    }    
  }
  
  /**
   * Removes the first AWR entry whose target name equals the selected database target name; if no
   * entry matches, the list is left unchanged.
   */
  public void removeDb() {
    String selectedDb = trainBean.getSelectedDbTarget();
    DbAwrInfo selectedDbAwr = null;
    for (DbAwrInfo dbAwr : trainBean.getAwrDatabases()) {
      if (dbAwr.getTargetName().equals(selectedDb)) {
        selectedDbAwr = dbAwr;
        break;
      }
    }
    if (selectedDbAwr != null) {
      trainBean.removeAwrDb(selectedDbAwr);
    }
    
  }
  
  /**
   * Does nothing when no heap dump is selected.
   */
  public void removeHeapDump() {
    HeapDumpFileInfo selectedHeapDump = trainBean.getSelectedHeapDump();
    if (selectedHeapDump != null) trainBean.removeHeapDumpFile(selectedHeapDump);
  }
  
  public ArrayList getHostList() {
    // The host list always holds exactly one entry, the server host name, trimmed before use.
    String[] arrTargetNames = new String[]{trainBean.getServerHostName()};
  
    ArrayList listTargets = new ArrayList();
    for(int i=0; i<arrTargetNames.length; i++)
    {
      RfbHostBean objBean=new RfbHostBean(arrTargetNames[i].trim());
      // A starting path is set only when a heap dump location is known, and browsing is not
      // restricted to that path either way.
      if (trainBean.getHeapDumpLocation() != null)
        objBean.setStartingPath(trainBean.getHeapDumpLocation());
      objBean.setRestrictToStartingPath(false); 
      EMCredentialReference ref = null;
      // If the credential lookup throws, the error is logged and the host bean is still added,
      // without a credential reference.
      try {
        ref = trainBean.getHostCredsSegmentBean().getCredentialReference();
        objBean.setCredentialReference(ref);
      } catch (EMCredentialException ce) {
        s_log.log(Level.SEVERE, "Error in getHostList", ce);
      }

      listTargets.add(objBean);
    }
    return listTargets;
  }
  
  /**
   * The remove heap dump button is enabled only while at least one row is selected.
   */
  public void heapDumpTableListener(SelectionEvent selAdfEvent) {
    List lSelection = getSelectedObjects(selAdfEvent);
    if (lSelection != null && !lSelection.isEmpty()) {
      trainBean.setRemoveHeapDumpButtonEnabled(true);
    }
    else {
      trainBean.setRemoveHeapDumpButtonEnabled(false);
    }
  }
  
  /**
   * The whole current selection replaces the snapshot list, so clearing the selection stores an
   * empty list.
   */
  public void diagSnapshotsTableListener(SelectionEvent selAdfEvent) {
    List<DiagnosticCollectionInstance> lSelections = getSelectedObjects(selAdfEvent);
    trainBean.setSelectedSnapshots(lSelections);
  }
  
  /**
   * The remove database button is enabled only while at least one row is selected.
   */
  public void awrDbTableListener(SelectionEvent selAdfEvent) {
    List lSelection = getSelectedObjects(selAdfEvent);
    if (lSelection != null && !lSelection.isEmpty()) {
      trainBean.setRemoveDbEnabled(true);
    }
    else {
      trainBean.setRemoveDbEnabled(false);
    }
  }
  
  public String getSelectionType() {
    return "single";
  }

  public String getDisplayType() {
    return "RFS_ALL";
  }

  public boolean isShowTree()
  {
    return false;
  }
  
  /**
   * Only the first selected target is used, since the selector was set to single select.
   */
  public static TargetInstance returnTarget(ReturnEvent e, String pComp) {
    TargetSelectorUIBean ret = (TargetSelectorUIBean)e.getReturnValue();
    if (ret == null)
      return null;
    List<TargetSelectorTarget> tgtList = ret.getSelectedTargets();
    if(tgtList == null || tgtList.isEmpty())
      return null;

    boolean tgtChanged = false;
    TargetSelectorTarget tgt = tgtList.get(0);
    return toTargetInstance(tgt);
  }
  
  /**
   * Looks the target up by name and type in TargetManager; a null target or any lookup exception
   * (which is logged) yields null.
   */
  public static TargetInstance toTargetInstance(TargetSelectorTarget tgt) {
    TargetInstance retu = null;
    try {
      if(tgt != null) {
        TargetManager manager = TargetManager.getInstance();
        retu = manager.getTargetInstance(tgt.getTargetName(), tgt.getTargetType());
      }
    } catch (Exception e) {
      s_log.severe("Error", e);
    }
    return retu;
  }
  
  /**
   * For each non-null selected row key, makes that key the table's current row and reads its row
   * data, so the table is left positioned on the last selected row. Never returns null: no table
   * or no selection gives an empty list.
   */
  private static List getSelectedObjects(SelectionEvent selAdfEvent) {
    List retu = new ArrayList();
    RichTable table = (RichTable) selAdfEvent.getComponent();
    if(table!=null) {
      RowKeySet rowKeySet = table.getSelectedRowKeys();
      if(rowKeySet!=null){
        Iterator it = rowKeySet.iterator();
        while (it.hasNext()) {
          Object rowKey = it.next();
          if(rowKey!=null) {
            table.setRowKey(rowKey);
            Object lPF = table.getRowData();
            retu.add(lPF);
          }
        }
      }
    }
    return retu;
  }

}
