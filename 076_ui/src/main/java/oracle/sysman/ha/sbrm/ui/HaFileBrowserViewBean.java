/*
 * Backs a page on which the user picks one of the repository's 'osb_server' targets, sees the
 * hosts tied to it, and collects files chosen in a file browser into a table of backup paths.
 * getAllOSBTargetNames and getOSBHosts each query the repository once and cache the result.
 * setOSBTargetName clears the host cache when the name changes, so the next getOSBHosts call runs
 * the query again. getOSBHosts also pushes the host list, and any chosen credential, into the
 * injected HaFileBrowserBean, so that bean and m_hostCreds must be set before a target name is.
 */
package oracle.sysman.ha.sbrm.ui;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.ResourceBundle;

import javax.faces.event.ActionEvent;
import javax.faces.model.SelectItem;

import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.jdbc.OraclePreparedStatement;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.sec.credstore.ui.EMCredsSegmentBean;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.emo.hamanager.HALogger;
import oracle.sysman.emo.util.EMLogger;

import org.apache.myfaces.trinidad.event.ReturnEvent;
import org.apache.myfaces.trinidad.model.RowKeySet;

public class HaFileBrowserViewBean {
  /**
   * Bind variable 1 is the chosen target's name. Its guid is matched to admin-target rows of
   * mgmt$osb_admin_client_db that have a client host, and the query returns the distinct names of
   * the targets those rows point to.
   */
  public static final String GET_OSB_HOST = "select distinct target_name from mgmt_targets where target_guid in " +
  "(select ob.ob_target_guid from mgmt_targets t, mgmt$osb_admin_client_db ob " + 
  "where t.target_name = ? and t.target_guid = ob.ob_admin_target_guid and ob.ob_client_host is not null)";
 
  public static final String GET_OSB_TARGET_NAMES = "select target_name from mgmt_targets where target_type = 'osb_server'";
  private ResourceBundle m_resourceBundle =
    ResourceBundle.getBundle ("oracle.sysman.ha.sbrm.ui.HaSbrmUiMsg", NLSUtil.getClientLocale ());
  private HaFileBrowserBean m_fileBrowserBean;
  private String[] m_selectedOSBHosts;
  /**
   * Null means not yet loaded for the current target name. An empty list means it was loaded and
   * found no hosts, or the query failed.
   */
  private ArrayList<SelectItem> m_OSBHosts = null;
  private EMCredsSegmentBean   m_hostCreds = null;
  /**
   * Rows of the host path table. delete removes from this list by the table's row index, so row
   * keys are taken to be positions in this list.
   */
  private ArrayList<HaHostPath> m_backupPaths = new ArrayList();
  private String  m_OSBTargetName;
  private ArrayList<SelectItem> m_allOSBTargetNames = null;
  /**
   * isShowOHBackup can set this to true but never sets it back to false; only the setter can.
   */
  private boolean m_showOHBackup;
  private static final HALogger m_logger =
    new EMLogger ("oracle.sysman.ha.sbrm.ui.backupWizard.BackupWizardTrainBean.class");

  public void setFileBrowserBean (HaFileBrowserBean fileBrowserBean) {
    m_fileBrowserBean = fileBrowserBean;
  }

  public HaFileBrowserBean getFileBrowserBean () {
    return m_fileBrowserBean;
  }


  /**
   * Each returned entry is a Map with keys host, path, name and isDirectory. Its path is the
   * parent directory and becomes the parent of the new HaHostPath. A null return value leaves the
   * list unchanged.
   */
  public void returnListener (ReturnEvent event) {
    String finalVal = "";
    ArrayList selFiles = (ArrayList) event.getReturnValue ();
    if (selFiles == null) return;
    for (int i=0;i<selFiles.size();i++) {
      HaHostPath hostPath=new HaHostPath();
      Map oneRow = (Map)selFiles.get(i);
      hostPath.setHost((String)oneRow.get("host"));
      Boolean isDir = (Boolean)oneRow.get("isDirectory");
      String parentPath = (String)oneRow.get("path");
      String filename = (String)oneRow.get("name");
      String type = isDir.equals(Boolean.TRUE) ? "dir" : "file";
      hostPath.setParent(parentPath);
      hostPath.setName(filename); 
      if (!m_backupPaths.contains(hostPath))
        m_backupPaths.add(hostPath);
    }
  }

  public String getOSBTargetName () {
    return m_OSBTargetName;
  }

  /**
   * Objects.equals handles null on either side. Setting the same name keeps the cached hosts,
   * while a different name forces a new query on the next getOSBHosts call.
   */
  public void setOSBTargetName (String osbName) {
    if (!Objects.equals(osbName, m_OSBTargetName))
      m_OSBHosts = null;
    m_OSBTargetName = osbName;
  }

  public void delete (ActionEvent event) {
    // Row keys of this table are cast to Integer below, so the table must use list positions as
    // its row keys.
    RichTable table = (RichTable)AdfUtil.findComponent("emT:pc1:hostPathTable");
    RowKeySet rks = table.getSelectedRowKeys();
    Iterator iterator = rks.iterator();
    List<Integer> indices = new ArrayList<Integer>();
    while (iterator.hasNext()){
      indices.add((Integer)iterator.next());
    }
    // sorted ascending, so each earlier removal shifts the remaining rows down by one
    Collections.sort(indices);
    iterator = indices.iterator();
    int count = 0;
    while (iterator.hasNext()){
      int index = ((Integer)iterator.next()).intValue();
      // For selected rows 1 and 3, row 1 is removed first and old row 3 moves to 2, so 3 - 1 = 2
      // is removed next.
      index -= count;
      m_backupPaths.remove(index);
      count ++;
    }
  }

  public ArrayList<SelectItem> getOSBHosts () {
   
    if (m_OSBHosts != null) return m_OSBHosts;

    String osbTargetName = getOSBTargetName();
    // Without a target name nothing is cached, so the query runs as soon as a name is set.
    if (osbTargetName == null || osbTargetName.length() == 0)
      return m_OSBHosts;

    OraclePreparedStatement stmt = null;
    // The list is cached before the query runs. After an SQLException the empty list stays cached,
    // and the query is not retried until the target name changes.
    m_OSBHosts = new ArrayList<SelectItem>();

    ResultSet rs = null;
    EMExecutionContext exeContext =
      EMExecutionContext.getExecutionContext ();
    try {
      Connection repConn = exeContext.getConnection ();
      stmt =
        (OraclePreparedStatement) repConn.prepareStatement (GET_OSB_HOST);
      stmt.setString (1, osbTargetName);
      rs = stmt.executeQuery ();
      while (rs.next ()) {
        String host = rs.getString (1);
        if(host==null || host.length() == 0)
          continue;
          m_OSBHosts.add (new SelectItem (host));
      }
    } catch (SQLException e) {
      m_logger.error (e.getMessage ());
    } finally {
        JDBCUtil.close (stmt, rs);
    }
    
    // This runs even when the query failed, handing the browser an empty host list.
    m_fileBrowserBean.setHosts(m_OSBHosts);
    
    try {
      EMCredentialReference credref = m_hostCreds.getCredentialReference();
      // A reference of type CRED_REF_TYPE_SET is not passed on. For any other non-null reference,
      // the whole credential bean goes to the file browser.
      if(credref !=null && credref.getCredReferenceType() != EMCredentialReference.CredReferenceType.CRED_REF_TYPE_SET)
        // user chose credential , use it in the filebrowser
        m_fileBrowserBean.setCredentialSegmentBean(m_hostCreds);
      } catch (EMCredentialException e) {
        m_logger.error (e.getMessage ());
    }
    return m_OSBHosts;
  }

  public ArrayList<SelectItem> getAllOSBTargetNames () {
   
    // Loaded once per bean; unlike the host list, this cache is never cleared.
    if (m_allOSBTargetNames != null) return m_allOSBTargetNames;

    OraclePreparedStatement stmt = null;
    m_allOSBTargetNames = new ArrayList<SelectItem>();
    ResultSet rs = null;
    EMExecutionContext exeContext =
      EMExecutionContext.getExecutionContext ();
    try {
      Connection repConn = exeContext.getConnection ();
      stmt =
        (OraclePreparedStatement) repConn.prepareStatement (GET_OSB_TARGET_NAMES);
      rs = stmt.executeQuery ();
      // The NO_SELECTION entry is added only once, ahead of the first non-empty name. A query with
      // no usable rows yields an empty list with no placeholder.
      boolean addDefSel = true;
      while (rs.next ()) {
        String target = rs.getString (1);
        if(target==null || target.length() == 0)
          continue;
        if (addDefSel) m_allOSBTargetNames.add (new SelectItem(m_resourceBundle.getString("NO_SELECTION")));
        addDefSel = false;
        m_allOSBTargetNames.add (new SelectItem(target));
      }
    } catch (SQLException e) {
        m_logger.error (e.getMessage ());
    } finally {
        JDBCUtil.close (stmt, rs);
    }
    return m_allOSBTargetNames;
  }

  public void setBackupPaths (ArrayList<HaHostPath> m_backupPaths) {
    this.m_backupPaths = m_backupPaths;
  }

  public ArrayList<HaHostPath> getBackupPaths () {
    return m_backupPaths;
  }

  public int getPathRowSize () {
    if (m_backupPaths != null)
      return m_backupPaths.size();
    else
      return 0;
  }

  /**
   * Calling getOSBHosts loads the host list if needed, so the answer depends on the current target
   * name.
   */
  public boolean getShowHost () {
    getOSBHosts();
    if (m_OSBHosts == null || m_OSBHosts.size()==0)
      return false;
    else
      return true;
  }
  
  public void setShowOHBackup (boolean showOHBackup) {
    m_showOHBackup = showOHBackup;
  }

  /**
   * Any non-empty target list turns the flag on, and such a list always begins with the
   * NO_SELECTION item. The lookup is cached, so the two calls query at most once.
   */
  public boolean isShowOHBackup () {
    if (getAllOSBTargetNames() != null && getAllOSBTargetNames().size() != 0)
      m_showOHBackup = true;
    return m_showOHBackup;
  }


  /**
   * The count includes the NO_SELECTION entry, so one real target gives 2.
   */
  public int getOSBTargetNameCount () {    
    if (getAllOSBTargetNames() != null )
      return getAllOSBTargetNames().size();
    else
      return 0;
  }
  
  public void setHostCreds (EMCredsSegmentBean m_hostCreds) {
    this.m_hostCreds = m_hostCreds;
  }

  public EMCredsSegmentBean getHostCreds () {
    return m_hostCreds;
  }
}
