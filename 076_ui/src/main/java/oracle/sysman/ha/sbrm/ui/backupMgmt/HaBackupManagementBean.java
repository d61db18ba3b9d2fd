package oracle.sysman.ha.sbrm.ui.backupMgmt;

import java.util.ArrayList;
import java.util.List;

import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.jbo.Key;
import oracle.jbo.Row;
import oracle.jbo.domain.ClobDomain;
import oracle.jbo.domain.Raw;
import oracle.jbo.uicli.binding.JUCtrlHierNodeBinding;
import oracle.sysman.emSDK.pagemodel.ContextObject;
import oracle.sysman.emSDK.pagemodel.EMContext;
import oracle.sysman.emSDK.sec.authz.EMAuthzService;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.emo.hamanager.HALogger;
import oracle.sysman.emo.util.EMLogger;
import oracle.sysman.ha.sbrm.ui.util.HaUiUtil;

import org.apache.myfaces.trinidad.event.SelectionEvent;
import org.apache.myfaces.trinidad.model.RowKeySet;

/**
 * EM Backup Management UI bean.  Manages backup data associated with backup calatog rows selected from on-screen table and 
 * presented to the user via on-screen display.
 *
 */
public class HaBackupManagementBean {

    /**
     * URL to navigate to upon exit from this page
     */
    private String m_returnURL;
    /**
     * Flag set if user has selected a table row of backup data causing on-screen backup data to refresh
     */
    private boolean m_refreshStatusRegion = true;
    /**
     * Selected table row Backup Status data from UI display
     */
    private ClobDomain m_statusReport = null;
    /**
     * Flag set if user has given View paremission on selected table row of backup data
     */
    private boolean m_checkView = true;
    /**
     * Flag set if user has given Delete paremission on selected table row of backup data
     */
    private boolean m_checkDelete = true;
    
    /**
     * Internal access to selected backups report guid
     */
    private Raw m_reportGuid = null;
    /**
     * Internal access to selected backup report procedure name
     */
    private String m_procedureName = null;
    /**
     * Logger
     */
    private static final HALogger m_logger = new EMLogger ("oracle.sysman.ha.sbrm.ui.backupMgmt.HaBackupManagementBean.class"); 

    public HaBackupManagementBean()
    {
    }

    /**
     * Set the URL associated with returning to a landing page
     * @param returnURL URL associated with user exit for this page
     */
    public void setReturnURL (String returnURL) 
    {
        this.m_returnURL = returnURL;
    }

    /**
     * Get the URL associated with returning to a landing page
     * @return URL associated with user exit for this page
     */
    public String getReturnURL () 
    {
        return m_returnURL;
    }

    /**
     * Set the flag indicating if this region needs to be refreshed
     * @param val value of refresh status region flag
     */
    public void setRefreshStatusRegion(boolean val)
    {
        m_refreshStatusRegion = val;
    }

    /**
     * Get the flag indicating if this region needs to be refreshed;
     * initially set to true;
     * @return flag indicating state of whether this region needs to be refreshed
     */
    public boolean isRefreshStatusRegion()
    {
        return m_refreshStatusRegion;
    }

    /**
     * Event handler for row selection changes done by the user on the UI table of HA backups.
     * Updates displayed information about the HA Backups being displayed and rendered on the screen
     * @param selectionEvent
     */
    public void onTableNodeSelection(SelectionEvent selectionEvent) 
    {
      // The collection model's makeCurrent runs first so the binding's current row matches the
      // clicked row before the selected row data is read below.
      HaUiUtil.resolveMethodExpression("#{bindings.HABackupList1.collectionModel.makeCurrent}", 
                                       null, 
                                       new Class[]{ SelectionEvent.class }, 
                                       new Object[]{ selectionEvent });
                                       
      RichTable tableObject = (RichTable)selectionEvent.getSource();
      Row row = null;
      Object data = tableObject.getSelectedRowData();

      // The selected row data is expected to be a hierarchy node binding; any other type fails
      // this cast with a ClassCastException.
      JUCtrlHierNodeBinding rowData = (JUCtrlHierNodeBinding)data;
      row = rowData.getRow();
         
      
      Object statusObj = row.getAttribute("StatusReport");
      setStatusReport((ClobDomain)statusObj);
 
      Object reportGuidObj = row.getAttribute("ReportGuid");
      // ReportGuid must be present on the row; a null value here throws before permissions are
      // evaluated.
      String reportGuid = ((Raw)reportGuidObj).stringValue();
      Object procedureNameObj = row.getAttribute("ProcedureName");
      String procedureName = (String)procedureNameObj;
      
      // Permissions are recomputed for every selection, so the view and delete flags always
      // describe the most recently clicked row.
      enableStatusReportPermission(reportGuid, procedureName);

      // Remove all from displayed selection in UI table
      RowKeySet selRowKeySet = tableObject.getSelectedRowKeys();
      // Clearing first leaves exactly one selected key, the row just made current, so the table
      // never shows a stale multi-row selection.
      selRowKeySet.removeAll();
      List selectionKeyList=new ArrayList();
      // add current item to displayed selection in UI table
      Key selRowKey = row.getKey();
      m_logger.debug("The Selected row key value is : " + selRowKey.toString());
      selectionKeyList.add(selRowKey);
      // The key is wrapped in a list because a row key set entry here is a key path, and this path
      // has a single element.
      selRowKeySet.add(selectionKeyList);
      // set the status region to be refreshed
      setRefreshStatusRegion(true);
      // refresh the components whose data changes with the table selection
      AdfUtil.addPartialTarget("emT:r1:pt1:pc1:ctb1");
      // Both partial targets are client ids that depend on the page's component nesting; renaming
      // or moving those components makes these refreshes silently miss.
      AdfUtil.addPartialTarget("emT:r1:pt1:pc1:t1");
    }



    /**
     * Set the backup status report data in XML format
     * @param statusReport input report XML data
     */
    public void setStatusReport(ClobDomain statusReport) 
    {
        m_statusReport = statusReport;
    }

    /**
     * Get the backup status report data in XML format that is bound to the selected table row data in
     * rendered UI table.
     * @return backup status report data
     */
    public ClobDomain getStatusReport() 
    {
      return m_statusReport;
    }
    
    /**
     * Get the active state of the Backup Status region on the rendered main page. Used to enable/disable
     * the region on initial page generation prior to the user selecting a table row in the main backup table.
     * After any table row selection event, the region becomes rendered and visible.
     * @return boolean indicating if region is active on the rendered page.
     */
    public boolean isRegionActive() 
    {
        // Always true, so the region is rendered even before any row has been selected.
        return true;
    }
    
    /**
     * Set permissions based on information from selected table row of backup report data.  Inspect the
     * permissions associated with view and delete of the backup in order to adjust rendered UI page
     * to enable/disable appropriate information and controls.
     * @param guid backup guid associated with selected table row of backup data
     * @param configName configuration name (database instance name) associated with selected table row of backup data
     */
    private void enableStatusReportPermission(String guid, String configName)
    {
        EMContext context = EMContext.getCurrentEMContext();
        if (context == null)
        {
            // Without a current EM context the view and delete flags keep their previous values,
            // which start as true.
            return;
        }
        ContextObject obj = context.getPageContext();
        String origName = obj.getName();
        String origType = obj.getType();
        // The page context is temporarily pointed at the selected report so the permission checks
        // below are evaluated against that report rather than the page's target.
        obj.setName(guid);
        obj.setType(configName);

        EMSecurityContext sc = EMSecurityContext.getSecurityContext();
        // The returned service is not used; only the call itself happens here.
        sc.getEMAuthzService();

        boolean viewPerm = EMAuthzService.checkEMPermission("SBRM_BACKUP_REPORT", "VIEW_BACKUP_REPORT");
        setCheckView(viewPerm);


        // Delete rights are checked through the FULL_BACKUP_REPORT privilege, not a separate
        // delete privilege.
        boolean deletePerm = EMAuthzService.checkEMPermission("SBRM_BACKUP_REPORT", "FULL_BACKUP_REPORT");
        setCheckDelete(deletePerm);
        
        // Restores the page context; an exception thrown by the checks above would skip this and
        // leave the context pointing at the report.
        obj.setName(origName);
        obj.setType(origType);
    }    

    /**
     * Set View permission granted on selected table row backup data.  Used to enable/disable display of certain
     * data on main page and to enable/disable certain controls rendered on main page
     * @param val value of flag indicating if View permission is on picked backup report row
     */
    public void setCheckView(boolean val) 
    {
        m_checkView = val;
    }

    /**
     * Get View permission granted on selected table row backup data.  Used to enable/disable display of certain
     * data on main page and to enable/disable certain controls rendered on main page
     * @return flag indcidating whether View permission has been woranted on selected table row
     */
    public boolean isCheckView() 
    {
        return m_checkView;
    }

    /**
     * Set Delete permission granted on selected table row backup data.  Used to enable/disable display of certain
     * data on main page and to enable/disable certain controls rendered on main page
     * @param val flag indicating whether delete permission is granted for selected table row of backups
     */
    public void setCheckDelete(boolean val) 
    {
        m_checkDelete = val;
    }

    /**
     * Get Delete permission granted on selected table row backup data.  Used to enable/disable display of certain
     * data on main page and to enable/disable certain controls rendered on main page
     * @return flag indicating whether delete permission is granted for selected table row
     */
    public boolean isCheckDelete() 
    {
        return m_checkDelete;
    }
    
    /**
     * Set the backup guid data for selected table row of backup report data 
     * displayed on the main page and to enable/disable certain controls rendered on the main page.  
     * @param reportGuid guid associated with selected backup table row data
     */
    public void setReportGuid(Raw reportGuid) 
    {
      m_reportGuid = reportGuid;
      // Permissions are evaluated only once both values are known, so the procedure name must be
      // set before the guid for this setter to trigger the check.
      if ( reportGuid != null && m_procedureName != null )
      {
        // Uses toString here, while the table selection path uses stringValue for the same guid.
        enableStatusReportPermission(reportGuid.toString(), m_procedureName);
      }
    }

    /**
     * Get the backup guid data for selected table row of backup report data 
     * displayed on the main page and to enable/disable certain controls rendered on the main page.  
     * @return guid associated with selected backup table row data
     */
    public Raw getReportGuid() 
    {
        return m_reportGuid;
    }
    
    /**
     * Set the backup procedure name for selected table row of backup report data 
     * displayed on the main page and to enable/disable certain controls rendered on the main page.  
     * @param procedureName procedure name associated with selected backup table row data
     */
    public void setProcedureName(String procedureName)
    {
        m_procedureName = procedureName;
    }

    /**
     * Get the backup procedure name for selected table row of backup report data 
     * displayed on the main page and to enable/disable certain controls rendered on the main page.  
     * @return procedure name associated with selected backup table row data
     */
    public String getProcedureName()
    {
        return m_procedureName;
    }
}
