package oracle.sysman.pp.coherenceprov.ui.model;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * This is the model to hold the cluster information.
 */
public class CoherenceClusterInfo
{
    /**
     * Default for m_coherenceVersion until setCoherenceVersion replaces it.
     */
    private static final String COHERENCE_DEF_VERSION     = "3.6";

    /**
     * Null until the first addCurrentNode or setCurrentNodes; callers of getCurrentNodes must
     * handle null.
     */
    private List<CoherenceNodeInfo> m_currentNodes;

    /***
     * Keeps the track of position of each node from the process list.
     */
    private Map nodeProcessListIndexMap;
    /**
     * Stores name of the target
     */
    private String m_targetName;
    /**
     * Stores name of the cluster
     */
    private String m_clusterName;

    /**
     * Stores host name or address of the cluster
     */
    private String m_clusterAddress;

    /**
     * Store cluster port of the cluster
     */
    private String m_clusterPort;

    /**
     * Stores license mode of the cluster
     */
    private String m_licenseMode;

    /**
     * Store a list of WKA AddressList of the cluster
     */
    private List    m_wkaAddressList;

    /**
     * Store coherence version of the cluster
     */
    private String m_coherenceVersion                            = COHERENCE_DEF_VERSION;

    /**
     * Indicates nodes should be added to an existing cluster.
     */
    private boolean m_addToMonitoredCluster                      = true;


    /**
     * Indicates nodes should be added to a new cluster.
     */
    private boolean m_addToNewCluster                            = false;

    /**
     * Indicates whether to update the nodes or not
     */
    private boolean m_updateNodes = false;

    /**
     * Indicates whether we are using multicast address or not.
     */
    private boolean m_multicast                                  = true;

    /**
     * Indicates whether we are using WKA address or not
     */
    private boolean m_wkaAddress = false;

    public void setLicenseMode(String licenseMode)
    {
        m_licenseMode = licenseMode;
    }

    public String getLicenseMode()
    {
       return m_licenseMode;
    }

    /**
     * The map is stored by reference, so later changes made by the caller show through this
     * object.
     */
    public void setNodeProcessListIndexMap(Map indexMap)
    {
        this.nodeProcessListIndexMap = indexMap;
    }

    public Map getNodeProcessListIndexMap() {
        return nodeProcessListIndexMap;
    }

    public void setTargetName(String targetName)
    {
        m_targetName = targetName;
    }

    public String getTargetName()
    {
        return m_targetName;
    }

    public void setClusterName(String clusterName)
    {
        m_clusterName = clusterName;
    }

    public String getClusterName()
    {
        return m_clusterName;
    }

    public void setClusterAddress(String clusterAddress)
    {
        m_clusterAddress = clusterAddress;
    }

    public String getClusterAddress()
    {
        return m_clusterAddress;
    }

    public void setClusterPort(String clusterPort)
    {
        m_clusterPort = clusterPort;
    }

    public String getClusterPort()
    {
         return m_clusterPort;
    }

    /**
     * Replaces the list with an empty one, so a caller that still holds the old list from
     * getWKAAddressList keeps the old entries.
     */
    public void resetWKA()
    {
    	m_wkaAddressList = new ArrayList();
    	   	
    }
    public void addWKAAddress(String wkaAddress)
    {
        if (m_wkaAddressList == null)
        {
            m_wkaAddressList = new ArrayList();
        }
        
        if (wkaAddress != null && wkaAddress.startsWith("/"))
        {
        	wkaAddress = wkaAddress.substring(1);
        }
        
        if (!m_wkaAddressList.contains(wkaAddress))
        {
        	m_wkaAddressList.add(wkaAddress);
        }            
    }

    /**
     * Returns the live list, or null if neither resetWKA nor addWKAAddress has run yet.
     */
    public List getWKAAddressList()
    {
        return m_wkaAddressList;
    }

    public void setCoherenceVersion(String coherenceVersion)
    {
        m_coherenceVersion = coherenceVersion;
    }

    public String getCoherenceVersion()
    {
        return m_coherenceVersion;
    }

    /**
     * Sets whether to add nodes to an existing cluster.
     * @param addToMonitoredCluster true to add nodes to an existing cluster
     */
    public void setAddToMonitoredCluster(boolean addToMonitoredCluster)
    {
         m_addToMonitoredCluster = addToMonitoredCluster;
    }

    /**
     * Returns boolean value indicating whether nodes should be added to an exsiting cluster.
     */
    public boolean getAddToMonitoredCluster()
    {
         return m_addToMonitoredCluster;
    }

    /**
     * Sets boolean value to add nodes to new cluster.
     * @param addToNewCluster
     */
    public void setAddToNewCluster(boolean addToNewCluster)
    {
        m_addToNewCluster = addToNewCluster;
    }

    /**
     * Returns boolean value to add nodes to a new cluster.
     */
    public boolean getAddToNewCluster()
    {
        return m_addToNewCluster;
    }

    /**
     * Sets boolean value to update nodes in a cluster.
     * @param updateNodes
     */
    public void setUpdateNodes(boolean updateNodes)
    {
        this.m_updateNodes = updateNodes;
    }

    /**
     * Returns boolean value for updating nodes in a cluster
     */
    public boolean getUpdateNodes()
    {
        return m_updateNodes;
    }
    /**
     * Sets boolean value for address type - multicast
     * @param multicast
     */
    public void setMultiCast(boolean multicast)
    {
         m_multicast = multicast;
    }

    /**
     * Returns boolean value for multicast address.
     */
    public boolean getMultiCast()
    {
         return m_multicast;
    }
    /**
     * Sets boolean value for address type - WKA.
     * @param wkaAddress
     */
    public void setWKAAddress(boolean wkaAddress)
    {
        m_wkaAddress = wkaAddress;
    }
    /**
     * Returns boolean value for WKA address.
     */
    public boolean getWKAAddress(){
        return m_wkaAddress;
    }

    /**
     * Empty list of currently selected nodes.
     */
    public void resetCurrentNodeList()
    {
        // Drops the list entirely rather than emptying it, so getCurrentNodes returns null
        // afterwards.
        m_currentNodes = null;
    }

    /**
     * Only clears the update flag on each node; the nodes themselves stay in the list. Does
     * nothing if there is no list.
     */
    public void resetCurrentSelection()
    {
        if (m_currentNodes == null)
        {
            return;
        }

        Iterator<CoherenceNodeInfo> itr = m_currentNodes.iterator();

        while (itr.hasNext())
        {
            CoherenceNodeInfo nodeInfo = itr.next();
            nodeInfo.setSelectedForUpdate(false);
        }
    }
    /**
     * Adds selected node to current node list.
     * @param currentNode a node which is already added to this cluster
     */
    public void addCurrentNode(CoherenceNodeInfo currentNode)
    {
        if (m_currentNodes == null)
        {
            m_currentNodes = new ArrayList<CoherenceNodeInfo>();
        }
        // No duplicate check is made, so the same node can be added more than once.
        m_currentNodes.add(currentNode);
    }

    /**
     * Returns the nodes selected for Update operation.
     */
    public  List<CoherenceNodeInfo> getNodesSelectedForUpdate()
    {
        // Always returns a new list, which is empty when there are no current nodes, so callers
        // never get null here.
        List<CoherenceNodeInfo> updatableNodes = new ArrayList<CoherenceNodeInfo>();

        if (m_currentNodes == null)
        {
            return updatableNodes;
        }

        Iterator<CoherenceNodeInfo> itr = m_currentNodes.iterator();

        while (itr.hasNext())
        {
            CoherenceNodeInfo nodeInfo = itr.next();
            if (nodeInfo.getSelectedForUpdate())
            {
                updatableNodes.add(nodeInfo);
            }
         }
        return updatableNodes;
    }

    public void setCurrentNodes(List<CoherenceNodeInfo> currentNodes)
    {
        this.m_currentNodes = currentNodes;
    }

    public List<CoherenceNodeInfo> getCurrentNodes()
    {
        return this.m_currentNodes;
    }

}
