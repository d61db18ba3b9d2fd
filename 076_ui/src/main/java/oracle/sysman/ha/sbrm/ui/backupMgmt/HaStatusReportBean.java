package oracle.sysman.ha.sbrm.ui.backupMgmt;

import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emo.hamanager.HAException;
import oracle.sysman.emo.hamanager.HALogger;
import oracle.sysman.emo.hamanager.jaxb.status.Status;
import oracle.sysman.emo.hamanager.jaxb.status.StatusElement;
import oracle.sysman.emo.hamanager.parser.StatusParser;
import oracle.sysman.emo.util.EMLogger;

/**
 * Status Report bean manages status report information associated with a selected table row of backup
 * status and execution data displayed on the main EM HA page.
 */
public class HaStatusReportBean 
{
    /**
     * Class used to parse Oracle EM Status XML reports produced by backup operations
     */
    private StatusParser m_statusParser = new StatusParser();
    /**
     * List of status elements to display on the on-screen status report and associated with the selected table row
     * backup status and execution details
     */
    private List<HaStatusElement> m_statusElements = new ArrayList<HaStatusElement>();
    /**
     * internal logger
     */
    private static final HALogger m_logger = new EMLogger ("oracle.sysman.ha.sbrm.ui.backupMgmt.HaBackupManagementBean.class");
    /**
     * Resource Bundle used to retrieve internationalized message text
     */
    private ResourceBundle m_resourceBundle = ResourceBundle.getBundle("oracle.sysman.ha.sbrm.ui.HaSbrmUiMsg", NLSUtil.getClientLocale());
    /**
     * internal status value
     */
    private String m_status;
    /**
     * Reference to backup management bean used to access currently selected Execution details from the main
     * backup management list UI table.
     */
    private HaBackupManagementBean m_mgmtBean = null;
    
    /**
     * Accessor method to get status elements based on current selection in backup table list
     * @return List of status elements for current selection
     */
    public List<HaStatusElement> getStatusElements() 
    {
      // The list is rebuilt only while the management bean flags a refresh; otherwise the cached
      // rows are returned, so repeated reads during one render don't reparse the XML.
      if (m_mgmtBean != null && m_mgmtBean.isRefreshStatusRegion()) 
      {
        m_statusElements.clear();    
        try 
        {
          populateStatusElements();
        } 
        catch (Exception e) 
        {
          // A parse failure is only logged; the caller gets whatever elements were added before
          // the error, and the refresh flag stays true so the next read tries again.
          m_logger.error(e.toString());
        }
      }
      return m_statusElements;
    }
  
    /**
     * Update the table with status values based on the status XML data generated when retrieving the info
     * associated with a selected table row of backup status and execution details
     */
    public void populateStatusElements() throws HAException 
    {
      if (m_mgmtBean == null || m_mgmtBean.getStatusReport() == null) 
      {
        return;
      }
      Status statusObject = null;
      statusObject = m_statusParser.getStatusObject(m_mgmtBean.getStatusReport().toString(), m_logger);        
      if (statusObject != null) 
      {
        List<StatusElement> elementObjects = statusObject.getStatusElement();
        for (StatusElement elementObject : elementObjects) 
        {
          HaStatusElement element = new HaStatusElement();

          String operation = elementObject.getElementType();
          element.setOperation(operation);

          // Only database elements get their target name shown.
          if (operation.contains("database"))
            element.setTargetName(elementObject.getTargetName());

          String output = elementObject.getOutputMessage();

          // Remove any CDATA tags from the output message so they are not shown as-is in the UI.
          if(output != null) {
            int beginStr = output.indexOf("<![CDATA[");
            if (beginStr >= 0) {
              // Keeps only the text after the first CDATA opener; for example "x<![CDATA[ok]]>"
              // becomes "ok]]>" before the closing marker is removed below.
              output = output.substring(beginStr + ("<![CDATA[").length());
            }
            int endStr = output.indexOf("]]>");
            if (endStr >= 0) {
              // Truncates at the first "]]>", so any text after it is dropped.
              output = output.substring(0, endStr);
            }
          }

          element.setStatusOutput(output);

          element.setStatus(elementObject.getStatus());

          m_statusElements.add(element);
        }        
      }      
      // Cleared only after a successful pass, so the cached list is reused until the next table
      // selection sets the flag again.
      m_mgmtBean.setRefreshStatusRegion(false);
    }
    
    /**
     * Get the number of status elements associated with the on-screen status data.  Used by
     * the UI when rendering the status XML data in a JSF table
     * @return number of rows of status elements available for rendering in the UI table
     */
    public int getRowSize() 
    {
        return m_statusElements.size();
    }
    
    /**
     * Set the backup management bean instance from which HA data from EM will be obtained
     * @param mgmtBean reference to backup management bean being used to access EM data
     */
    public void setMgmtBean(HaBackupManagementBean mgmtBean) 
    {
      this.m_mgmtBean = mgmtBean;
      if (m_mgmtBean != null) 
      {
        // A newly attached management bean forces a rebuild on the next read.
        m_mgmtBean.setRefreshStatusRegion(true);
      }
    }

    /**
     * Get the backup management bean instance from which HA data from EM will be obtained
     * @return m_mgmtBean reference to backup management bean being used to access EM data
     */
    
    public HaBackupManagementBean getMgmtBean() 
    {
      return m_mgmtBean;
    }
}
