package oracle.sysman.pp.coherenceprov.ui.model;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import oracle.sysman.emSDK.nav.Link;

/**
 * This is the model to hold the node information.
 */
public class CoherenceNodeInfo implements Comparable {

    /**
     * Default MBean name, restored by setUseBulkOperationsMBean(true).
     */
    private final static String BULK_OPS_MBEAN_DEF_VAL                           = "Coherence:type=BulkOperations";
    private String m_hostName;
    private boolean m_useBulkOperationsMBean                                     = true;
    private String m_bulkOpsMbean                                                = BULK_OPS_MBEAN_DEF_VAL;

    private boolean m_startNodeOnlyNoCopyingBinaries                             = false;

    private String m_nodeName;
    private String m_nodeId;
    private String m_siteName;
    private String m_rackName;
    private String m_machineName;
    private String m_roleName;
    private String m_processName;
    private String m_jmxRemotePort;
    private boolean m_isManagementNode;
    private boolean m_isPrimaryManagementNode;
    private String  m_jmxUserName;
    private String  m_jmxPassword;
    private String  m_noOfNodes;
    private String  m_coherenceHome;
    private String installDir;
    private boolean m_hostEMManaged = true;
    private String unicastAddress;
    private String unicastPort;
    private String m_wkaAddresses;
    private String jamConsoleHost;
    private String jamConsolePort;
    private Link nodeDetailsLink;
    private String nodeDisplayName;
    private String statusHA;

    /**
     *Stores the list of process Ids
     */
    private List<String> m_actualProcessIds;

    /**
     * The three homes default to "n/a" rather than null.
     */
    private String m_applicationHome                                             = "n/a";
    private String m_oracleHome                                                  = "n/a";
    private String m_javaHome                                                    = "n/a";
    private String m_startScript;

    // Indicates whether node details are saved or not
    private boolean m_nodeDetailsSaved                                           = false;
    private boolean m_selectedForUpdate                                          = false;

    /**
     * A primary management node sorts before any node that is not primary. Otherwise the order is
     * by node name, and 0 when either name is null or the argument is not a CoherenceNodeInfo.
     */
    public int compareTo(Object obj)
    {
        if(obj != null && obj instanceof CoherenceNodeInfo){
            CoherenceNodeInfo nodeInfo = (CoherenceNodeInfo) obj;

            if(this.getIsPrimaryManagementNode() != nodeInfo.getIsPrimaryManagementNode()){
                return this.getIsPrimaryManagementNode() ? -1 : 1;
            }
            else if(nodeInfo.getNodeName()!= null && this.getNodeName()!= null){
                return this.getNodeName().compareTo(nodeInfo.getNodeName());
            }
            else
                return 0;
        }
        return 0;
    }


    public void setWKAAddresses(String wkaAddresses)
    {
         m_wkaAddresses = wkaAddresses;
    }

    public String getWKAAddresses()
    {
        return m_wkaAddresses;
    }

    public void setSelectedForUpdate(boolean selectedForUpdate)
    {
        m_selectedForUpdate = selectedForUpdate;
    }

    public boolean getSelectedForUpdate()
    {
        return m_selectedForUpdate;
    }

    public void setNodeDetailsSaved(boolean nodeDetailsSaved)
    {
        m_nodeDetailsSaved = nodeDetailsSaved;
    }

    public boolean getNodeDetailsSaved()
    {
       return m_nodeDetailsSaved;
    }

    /**
     * Equality depends only on m_nodeName. This throws ClassCastException for an argument of
     * another type, and NullPointerException when this node's name is null.
     */
    @Override
    public boolean equals(Object secondObj)
    {
        CoherenceNodeInfo nodeInfo = (CoherenceNodeInfo) secondObj;
        if(m_nodeName.equals(nodeInfo.m_nodeName)){
        	return true;	
        }
        return false;
        
    }

    public void setBulkOpsMbean(String bulkOpsMbean)
    {
        m_bulkOpsMbean = bulkOpsMbean;
    }

    public String getBulkOpsMbean()
    {
        return m_bulkOpsMbean;
    }

    /**
     * Returns the hash of the node name. hashCode below gives hash-based collections the same
     * name-based hash, consistent with equals.
     */
    public int hasCode()
    {
        return m_nodeName.hashCode();
    }

    @Override
    public int hashCode()
    {
        return m_nodeName == null ? 0 : m_nodeName.hashCode();
    }

    public void setHostName(String hostName)
    {
        m_hostName = hostName;
    }

    public String getHostName()
    {
        return m_hostName;
    }

    public void setNodeName(String nodeName)
    {
        this.m_nodeName = nodeName;
    }

    public String getNodeName()
    {
        return m_nodeName;
    }

    public void setSiteName(String siteName)
    {
        m_siteName = siteName;
    }

    public String getSiteName()
    {
        return m_siteName;
    }

    public void setRackName(String rackName)
    {
        m_rackName = rackName;
    }

    public String getRackName()
    {
        return m_rackName;
    }

    public void setMachineName(String machineName)
    {
        m_machineName = machineName;
    }

    public String getMachineName()
    {
        return m_machineName;
    }

    public void setRoleName(String roleName)
    {
        m_roleName = roleName;
    }

    public String getRoleName()
    {
        return m_roleName;
    }

    public void setProcessName(String processName)
    {
        m_processName = processName;
    }

    public String getProcessName()
    {
        return m_processName;
    }

    public void setCoherenceHome(String coherenceHome)
    {
        m_coherenceHome = coherenceHome;
    }

    public String getCoherenceHome()
    {
        return m_coherenceHome;
    }

    public void setInstallDir(String installDir)
    {
        this.installDir = installDir;
    }

    public String getInstallDir()
    {
        return installDir;
    }

    public void setApplicationHome(String applicationHome)
    {
        m_applicationHome = applicationHome;
    }

    public String getApplicationHome()
    {
        return m_applicationHome;
    }

    public void setOracleHome(String oracleHome)
    {
        m_oracleHome = oracleHome;
    }

    public String getOracleHome()
    {
        return m_oracleHome;
    }

    public void setStartScript(String startScript)
    {
        m_startScript = startScript;
    }

    public String getStartScript()
    {
        return m_startScript;
    }

    public void setJavaHome(String javaHome)
    {
        m_javaHome = javaHome;
    }

    public String getJavaHome()
    {
        return m_javaHome;
    }

    public void setJmxRemotePort(String jmxRemotePort)
    {
        m_jmxRemotePort = jmxRemotePort;
    }

    public String getJmxRemotePort()
    {
        return m_jmxRemotePort;
    }

    /**
     * Sets boolean value for whether to start node only, no copying libraries to the host.
     * @param startNodeOnlyNoCopyingBinaries if true binaries shall not be copied to the host.
     */
    public void setStartNodeOnlyNoCopyingBinaries(boolean startNodeOnlyNoCopyingBinaries)
    {
        this.m_startNodeOnlyNoCopyingBinaries = startNodeOnlyNoCopyingBinaries;
    }

    /**
     * Gets boolean value for whether to start node only, no copying libraries to the host.
     * If true libraries shall not be copied to the host.
     */
    public boolean getStartNodeOnlyNoCopyingBinaries()
    {
        return m_startNodeOnlyNoCopyingBinaries;
    }

    /**
     * Sets boolean value whether node is a primary management node. Value is false for secondary & client nodes.
     * @param isPrimaryManagementNode if true the node is a primary management node
     */
    public void setIsPrimaryManagementNode(boolean isPrimaryManagementNode)
    {
        m_isPrimaryManagementNode = isPrimaryManagementNode;
    }

    /**
     * Gets boolean value whether node is a primary management node. Value is false for secondary & client nodes.
     * @return true if the node is a primary management node
     */
    public boolean getIsPrimaryManagementNode()
    {
        return m_isPrimaryManagementNode;
    }

    public void setIsManagementNode(boolean isManagementNode)
    {
        m_isManagementNode = isManagementNode;
    }

    public boolean getIsManagementNode()
    {
        return m_isManagementNode;
    }

    public void setJmxUserName(String jmxUserName) {
        m_jmxUserName = jmxUserName;
    }

    public String getJmxUserName() {
        return m_jmxUserName;
    }

    public void setJmxPassword(String jmxPassword) {
        m_jmxPassword = jmxPassword;
    }

    public String getJmxPassword() {
        return m_jmxPassword;
    }

    public void setNoOfNodes(String noOfNodes)
    {
        m_noOfNodes = noOfNodes;
    }

    public String getNoOfNodes()
    {
        return m_noOfNodes;
    }

    /**
     * Sets boolean value whether to call the bulk operations MBean to control the node
     * @param useBulkOperationsMBean if true use the bulk operations MBean
     * for starting and stopping nodes
     */
    public void setUseBulkOperationsMBean(boolean useBulkOperationsMBean)
    {
        // The flag also resets the MBean name, so any custom value given to setBulkOpsMbean is
        // lost: it becomes the default when true and "n/a" when false. Call setBulkOpsMbean
        // afterwards to keep a custom name.
        m_useBulkOperationsMBean = useBulkOperationsMBean;
        if (useBulkOperationsMBean)
        {
            m_bulkOpsMbean = BULK_OPS_MBEAN_DEF_VAL;
        }
         else
        {
            m_bulkOpsMbean = "n/a";
        }

    }

    /**
     * Gets boolean value whether to call the bulk operations MBean to control the node
     * @return true if the bulk operations MBean is used
     * for starting and stopping nodes
     */
    public boolean getUseBulkOperationsMBean()
    {
        return m_useBulkOperationsMBean;
    }

    /**
     * Sets node Id.
     * @param nodeId the id of the node
     */
    public void setNodeId(String nodeId)
    {
        m_nodeId = nodeId;
    }

     /**
     * Gets node Id.
     * @return the id of the node
     */
    public String getNodeId()
    {
        return m_nodeId;
    }

    public void setHostEMManaged(boolean emManaged)
    {
        m_hostEMManaged = emManaged;
    }

    public boolean getHostEMManaged()
    {
        return m_hostEMManaged;
    }

    /**
     * Stores actual Process Id from process list.
     * @param processId
     */

    public void addActualProcessId(String processId){
         // The list is created on first use; ids are appended in order and duplicates are kept.
         if(m_actualProcessIds == null)
         {
             m_actualProcessIds = new ArrayList<String>();
         }
        m_actualProcessIds.add(processId);
    }

     /**
     * Gets actual Process Ids as a quoted, comma separated string.
     * @return the process ids, or an empty string if none are stored
     */

    public String getActualProcessIds()
    {
        // When there are no ids, an empty string is returned without quotes. Otherwise the whole
        // list is wrapped in one pair of quotes, with no spaces, e.g. ids 12 and 34 give "12,34"
        // including the quote characters.
        StringBuffer buffer = new StringBuffer();
        if(m_actualProcessIds == null)
        {
            return buffer.toString();
        }

        boolean comma = false;
        buffer.append("\"");
        Iterator<String> itr = m_actualProcessIds.iterator();
        while(itr.hasNext()){
            if(comma){
                buffer.append(",");
            }
            buffer.append(itr.next());
            comma = true;
        }

        buffer.append("\"");

        return buffer.toString();
    }

    public void setJamConsoleHost(String jamConsoleHost){
      this.jamConsoleHost = jamConsoleHost;
    }

    public String getJamConsoleHost(){
        return jamConsoleHost;
    }

    public void setJamConsolePort(String jamConsolePort){
        this.jamConsolePort = jamConsolePort;
    }

    public String getJamConsolePort(){
        return jamConsolePort;
    }

    public void setUnicastAddress(String unicastAddress){
        this.unicastAddress = unicastAddress;
    }

    public String getUnicastAddress(){
        return this.unicastAddress;
    }

    public void setUnicastPort(String unicastPort){
        this.unicastPort = unicastPort;
    }

    public String getUnicastPort(){
        return this.unicastPort;
    }

    public void setNodeDetailsLink(Link nodeDetailsLink){
        this.nodeDetailsLink = nodeDetailsLink;
    }

    public Link getNodeDetailsLink(){
        return this.nodeDetailsLink;
    }

    public void setNodeDisplayName(String nodeDisplayName){
        this.nodeDisplayName = nodeDisplayName;
    }

    public String getNodeDisplayName(){
        return this.nodeDisplayName;
    }

    public void setStatusHA(String statusHA){
        this.statusHA = statusHA;
    }

    public String getStatusHA(){
        return this.statusHA;
    }

}
