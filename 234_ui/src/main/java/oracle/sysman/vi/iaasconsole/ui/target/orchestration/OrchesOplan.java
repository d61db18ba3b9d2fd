/*
 * Models an oplan node of the orchestration tree: it holds the settings the UI edits for a group
 * of virtual machines (high availability, networks and a shared configuration) and moves through
 * its child nodes. Child nodes are other oplans or OrchesVirServer nodes, which extend this class,
 * so validate and getOplan can cast and recurse through them. The VM relationship map and list are
 * rebuilt on each read from the current children, totalvServerCount and deployVmOnDifNode, and
 * getAllvServersRelationships rebuilds the map first.
 */
package oracle.sysman.vi.iaasconsole.ui.target.orchestration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.sysman.vi.iaas.pojo.data.OrchesNode;
import oracle.sysman.vi.iaasconsole.ui.target.vserver.VserverConfiguration;
import oracle.sysman.vi.iaasconsole.ui.util.Utils;

public class OrchesOplan extends OrchesNode
{

    private String                                 displayName;
    // The list of oplan's vservers relations
    private List<VserverRelationship>              allvServersRelationships = new ArrayList<VserverRelationship>();
    // Relationships between vservers, keyed by vserver display name
    private Map<String, Map<String, String>>       vServerRelationshipMap   = new HashMap<String, Map<String, String>>();
    // The selected relationship from the relations list
    private String                                 selectedvServerRelationship;
    // The total number of selected vservers for the oplan
    private int                                    totalvServerCount;
    // The title of the high availability panel
    private String                                 highAvailability;
    // Are the VMs deployed on different nodes?
    private boolean                                deployVmOnDifNode;
    // Locks the deploy on different node setting
    private boolean                                deployVmOnDifNodeLocked;
    // The selected service network for the vservers
    private String                                 serviceNetwork;
    // The selected tenant network for the vservers
    private String                                 tenantNetwork;
    // Indicates the selected network tab
    private String                                 networksSelection;
    // Locks the high availability panel settings
    private boolean                                highAvailabilityLocked;
    // Configuration shared by the oplan's vservers
    private VserverConfiguration                   commonConfiguration;

    /**
     * Builds an oplan with UI defaults: one vserver, VMs on different nodes, the tenant network
     * tab selected, and the SSH key and host credential choices set to the 'my preferences'
     * resource strings.
     */
    public OrchesOplan(String name, String displayName)
    {
        super(name);

        this.displayName = displayName;

        this.commonConfiguration = new VserverConfiguration();
        this.commonConfiguration.setVserverCount(1);

        // Starts at 1 to match the shared configuration's vserver count, so the relationship map
        // holds no pairs until the count is raised.
        this.totalvServerCount = 1;
        this.highAvailability = Utils.getResourceString("ORCHESTRATION_OPLAN_HIGH_AVAILABILITY_DEFAULT");
        this.deployVmOnDifNode = true;
        this.networksSelection = Utils.getResourceString("TENANT_NETWORKS");
        this.serviceNetwork = Utils.getResourceString("SERVICE_NETWORKS");
        this.tenantNetwork = Utils.getResourceString("TENANT_NETWORKS");

        this.commonConfiguration.setAttachedNetworks(new ArrayList<>());
        this.commonConfiguration.setOracleSshKeySelection(Utils.getResourceString("SSH_USE_MY_PREFERENCES"));
        this.commonConfiguration.setRootSshKeySelection(Utils.getResourceString("SSH_USE_MY_PREFERENCES"));
        this.commonConfiguration.setOracleUserHostCredSelection(Utils.getResourceString("ORACLE_USER_HOST_CREDENTIAL_USE_MY_PREFERENCES"));
        this.commonConfiguration.setRootUserHostCredSelection(Utils.getResourceString("ORACLE_USER_HOST_CREDENTIAL_USE_MY_PREFERENCES"));
    }

    public OrchesOplan(String name)
    {
        this(name, name);
    }

    /**
     * Apart from an empty shared configuration, every field keeps its Java default here:
     * displayName and the network strings are null, deployVmOnDifNode is false and
     * totalvServerCount is 0.
     */
    public OrchesOplan()
    {
        super();
        this.commonConfiguration = new VserverConfiguration();
    }

    /**
     * Returns true only if every descendant validates; this level adds no check of its own, so a
     * node with a null or empty child list is valid.
     */
    public boolean validate()
    {
        boolean valid = true;
        List<OrchesNode> children = this.getChildren();

        if (children != null)
        {
            for (OrchesNode node : children)
            {
                // Each child must be an OrchesOplan or a subclass, or the cast throws
                // ClassCastException; &= still calls validate on the children after one fails.
                valid &= ((OrchesOplan) node).validate();
            }
        }

        return valid;
    }

    /**
     * Follows a tree row key down to a node: keys holds one child index per level, and keys.get(0)
     * belongs to the level above this node. For example, root.getOplan(0, [0, 2, 1]) moves to
     * level 1 and takes child 2, which moves to level 2 and takes its child 1, which reaches level
     * 3 and returns itself. Returns null if a node on the path has no child list.
     */
    public OrchesOplan getOplan(int currentLevel, ArrayList keys)
    {
        currentLevel++;
        if (currentLevel >= keys.size())
        {
            return this;
        }

        List<OrchesNode> children = this.getChildren();

        if (children == null)
        {
            return null;
        }

        int key = (Integer) keys.get(currentLevel);
        OrchesOplan oplan = (OrchesOplan) children.get(key);

        // Passes the already incremented level so that the child reads the next key.
        return (oplan != null ? oplan.getOplan(currentLevel, keys) : null);

    }

    /**
     * Returns the virtual machines that are children of this oplan, rebuilt from the current child nodes
     * 
     * @return List
     */
    public List<OrchesVirServer> getVms()
    {
        List<OrchesVirServer> allVms = new ArrayList<OrchesVirServer>();
        List<OrchesNode> allNodes = this.getChildren();

        if (allNodes != null)
        {
            for (OrchesNode node : allNodes)
            {
                // Every child is cast to OrchesVirServer, so an oplan whose children are nested
                // oplans throws ClassCastException here. A new list is built on each call.
                allVms.add((OrchesVirServer) node);
            }
        }

        return allVms;
    }

    /* Getters & Setters */

    public void setDisplayName(String displayName)
    {
        this.displayName = displayName;
    }

    public String getDisplayName()
    {
        return displayName;
    }

    public void setAllvServersRelationships(List<VserverRelationship> allvServersRelationships)
    {
        this.allvServersRelationships = allvServersRelationships;
    }

    /**
     * Flattens the rebuilt relationship map into one VserverRelationship per pair: first VM,
     * second VM and relationship text. The stored list is cleared and refilled in place, so a list
     * given to the setter is overwritten, and a caller holding the returned list sees it change on
     * the next call.
     */
    public List<VserverRelationship> getAllvServersRelationships()
    {
        // Calls the getter rather than reading the field, so the map is regenerated from the
        // current VMs before it is copied.
        List<String> keyNames = new ArrayList<String>(this.getVServerRelationshipMap().keySet());

        this.allvServersRelationships.clear();

        for (String name : keyNames)
        {
            Map<String, String> node = new HashMap<String, String>();
            node = vServerRelationshipMap.get(name);

            for (String item : node.keySet())
            {
                allvServersRelationships.add(new VserverRelationship(name, item, node.get(item)));
            }
        }

        return allvServersRelationships;
    }

    public void setSelectedvServerRelationship(String selectedvServerRelationship)
    {
        this.selectedvServerRelationship = selectedvServerRelationship;
    }

    public String getSelectedvServerRelationship()
    {
        return selectedvServerRelationship;
    }

    /**
     * The next getVServerRelationshipMap call clears and regenerates a map set here, so its
     * entries do not last.
     */
    public void setVServerRelationshipMap(Map<String, Map<String, String>> vServerRelationshipMap)
    {
        this.vServerRelationshipMap = vServerRelationshipMap;
    }

    /**
     * Records one relationship for each pair i < j among the first totalvServerCount child VMs,
     * keyed by the first VM's display name. With A, B and C it stores A -> {B, C} and B -> {C},
     * and C gets no key. A count of 0 or 1 stores nothing. At least totalvServerCount children
     * must exist or vmList.get throws IndexOutOfBoundsException.
     */
    private void generateVmRelationshipMap(String relationship)
    {
        List<OrchesVirServer> vmList = this.getVms();

        for (int i = 0; i < totalvServerCount; i++)
        {
            for (int j = i + 1; j < totalvServerCount; j++)
            {
                if (!this.vServerRelationshipMap.keySet().contains(vmList.get(i).getDisplayName()))
                {
                    this.vServerRelationshipMap.put(vmList.get(i).getDisplayName(), new HashMap<String, String>());
                }
                this.vServerRelationshipMap.get(vmList.get(i).getDisplayName()).put(vmList.get(j).getDisplayName(), relationship);
            }
        }
    }

    /**
     * Clears the map and rebuilds it on every call, using one relationship text for all pairs as
     * chosen by deployVmOnDifNode. The texts are fixed English literals, not resource strings.
     */
    public Map<String, Map<String, String>> getVServerRelationshipMap()
    {
        this.vServerRelationshipMap.clear();

        if (deployVmOnDifNode)
        {
            generateVmRelationshipMap("Deploy on different node");
        }
        else
        {
            generateVmRelationshipMap("Deploy on the same node");
        }

        return vServerRelationshipMap;
    }

    public void setHighAvailability(String highAvailability)
    {
        this.highAvailability = highAvailability;
    }

    public String getHighAvailability()
    {
        return highAvailability;
    }

    /**
     * Sets how many child VMs the relationship map pairs up; the value is not checked against the
     * number of children.
     */
    public void setTotalvServerCount(int totalvServerCount)
    {
        this.totalvServerCount = totalvServerCount;
    }

    public int getTotalvServerCount()
    {
        return totalvServerCount;
    }

    public void setDeployVmOnDifNode(boolean deployVmOnDifNode)
    {
        this.deployVmOnDifNode = deployVmOnDifNode;
    }

    public boolean isDeployVmOnDifNode()
    {
        return deployVmOnDifNode;
    }

    public void setServiceNetwork(String serviceNetwork)
    {
        this.serviceNetwork = serviceNetwork;
    }

    public String getServiceNetwork()
    {
        return serviceNetwork;
    }

    public void setTenantNetwork(String tenantNetwork)
    {
        this.tenantNetwork = tenantNetwork;
    }

    public String getTenantNetwork()
    {
        return tenantNetwork;
    }

    public void setNetworksSelection(String networksSelection)
    {
        this.networksSelection = networksSelection;
    }

    public String getNetworksSelection()
    {
        return networksSelection;
    }

    public void setDeployVmOnDifNodeLocked(boolean deployVmOnDifNodeLocked)
    {
        this.deployVmOnDifNodeLocked = deployVmOnDifNodeLocked;
    }

    public boolean isDeployVmOnDifNodeLocked()
    {
        return deployVmOnDifNodeLocked;
    }

    public void setHighAvailabilityLocked(boolean highAvailabilityLocked)
    {
        this.highAvailabilityLocked = highAvailabilityLocked;
    }

    public boolean isHighAvailabilityLocked()
    {
        return highAvailabilityLocked;
    }

    public void setCommonConfiguration(VserverConfiguration commonConfiguration)
    {
        this.commonConfiguration = commonConfiguration;
    }

    public VserverConfiguration getCommonConfiguration()
    {
        return commonConfiguration;
    }

}
