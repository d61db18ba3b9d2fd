package oracle.sysman.vi.iaasconsole.ui.target.orchestration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.faces.model.SelectItem;

import oracle.sysman.emInternalSDK.vi.service.infrastructure.shape.api.Shape;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.vi.iaas.pojo.data.OrchesNode;
import oracle.sysman.vi.iaasconsole.ui.home.network.NetworkInfo;
import oracle.sysman.vi.iaasconsole.ui.target.common.ShapeSelection;

/**
 * This class represents the root class for all the orchestration objects
 * 
 */
public class Orchestration extends OrchesOplan
{

    /**
     * A single mutable buffer that the whole tree shares. The setter overwrites its contents
     * instead of replacing it, so holders of the reference see the change. It stays null under the
     * no-argument constructor.
     */
    private StringBuffer                    nimbulaResourceProvider    = null;
    private boolean                         siteChange;
    private String                          displayDescription;
    // This is the array list of +objects+ that holds the relationship between two oplans
    private List<OplanRelationship>         allRelationships           = new ArrayList<OplanRelationship>();
    // This is map that holds the information for the paired relationships between oplan
    private Map<String, List<String>>       oplanRelationshipMap       = new HashMap<String, List<String>>();
    // Locks the oplan relationships
    private boolean                         relationShipsLocked;
    private boolean                         showAgentConfig;
    // The shape selection for the selected site
    private ShapeSelection                  shapeSelection             = new ShapeSelection();
    // The list of oplans go here
    private List<OrchesOplan>               oplans;
    // List of Ssh Public Keys in My Preferences
    private List<SelectItem>                sshKeysInMyPref;
    // List of Host Credentials in My Preferences
    private List<SelectItem>                hostCredentialsInMyPref;
    // List of Ssh Public Keys from Oracle Compute
    private List<SelectItem>                sshKeysFromOracleCompute;
    // Access the OMS Storage Network
    private boolean                         accessOmsStorageNetwork;
    // Agent Push Network
    private List<NetworkInfo>               agentPushNetworks          = new ArrayList<NetworkInfo>();
    // Override these settings
    private boolean                         overrideSettings;

    private static Logger                   logger                     = Logger.getLogger(Orchestration.class);

    /**
     * Only this constructor creates the provider buffer. setNimbulaResourceProvider and
     * getSiteName throw on an instance built with no arguments.
     */
    public Orchestration(String name)
    {
        super(name);
        this.nimbulaResourceProvider = new StringBuffer();
    }

    public Orchestration()
    {
        super();
    }

    /**
     * Sets the description to display in the summary section
     * 
     * @param displayDescription
     */
    public void setDisplayDescription(String displayDescription)
    {
        this.displayDescription = displayDescription;
    }

    public String getDisplayDescription()
    {
        return displayDescription;
    }

    /**
     * Sets the list of all relationships among oplans in an orchestration
     * 
     * @param allRelationships
     */
    public void setAllRelationships(List<OplanRelationship> allRelationships)
    {
        this.allRelationships = allRelationships;
    }

    /**
     * Returns the list of all relationships between the oplans in an orchestration, rebuilt from the relationship map
     * 
     * @return List
     */
    public List<OplanRelationship> getAllRelationships()
    {
        // Rebuilds the flat list from the map on every call, so entries added through
        // setAllRelationships are lost on the next read.
        List<String> keyNames = new ArrayList<String>(this.getOplanRelationshipMap().keySet());

        this.allRelationships.clear();

        for (String name : keyNames)
        {
            List<String> oplanList = this.oplanRelationshipMap.get(name);

            // Keys that have a null or empty list produce no rows.
            if (oplanList != null && !oplanList.isEmpty())
            {
                for (String oplanName : oplanList)
                {
                    this.allRelationships.add(new OplanRelationship(name, oplanName));
                }
            }
        }

        return allRelationships;
    }

    public void setOplanRelationshipMap(Map<String, List<String>> oplanRelationShips)
    {
        this.oplanRelationshipMap = oplanRelationShips;
    }

    /**
     * Returns the map oplan relationships
     * 
     * @return Map
     */
    public Map<String, List<String>> getOplanRelationshipMap()
    {
        return this.oplanRelationshipMap;
    }

    public void setShowAgentConfig(boolean showAgentConfig)
    {
        this.showAgentConfig = showAgentConfig;
    }

    /**
     * Records the pair only under firstOplan, so the relation is directed. Adding the same pair
     * twice has no effect. The reverse pair becomes a separate entry.
     */
    public void addOplansRelationship(String firstOplan, String secondOplan)
    {
        List<String> oplanList = null;

        if (!this.oplanRelationshipMap.keySet().contains(firstOplan))
        {
            oplanList = new ArrayList<String>();
            oplanList.add(secondOplan);
            this.oplanRelationshipMap.put(firstOplan, oplanList);
        }
        else
        {
            oplanList = this.oplanRelationshipMap.get(firstOplan);
            if (!oplanList.contains(secondOplan))
            {
                oplanList.add(secondOplan);
            }
        }
    }

    public boolean isShowAgentConfig()
    {
        return showAgentConfig;
    }

    /**
     * Sets the shapes for the selected nimbula site
     * 
     * @param shapes The drop down list items for the shapes of the site
     */
    public void setShapes(List<SelectItem> shapes)
    {
        this.shapeSelection.setShapes(shapes);
    }

    /**
     * Returns all possible shapes for the site
     * 
     * @return List
     */
    public List<SelectItem> getShapes()
    {
        return this.shapeSelection.getShapes();
    }

    /**
     * Sets the list of all the oplans for the orchestration
     * 
     * @param oplans
     */
    public void setOplans(List<OrchesOplan> oplans)
    {
        this.oplans = oplans;
    }

    /**
     * Returns the list of oplan objects in the orchestration, rebuilt from the child nodes
     * 
     * @return List
     */
    public List<OrchesOplan> getOplans()
    {
        // Replaces the field on every call, so a list set with setOplans is overwritten. Every
        // child must be an OrchesOplan.
        this.oplans = new ArrayList<OrchesOplan>();
        List<OrchesNode> allNodes = this.getChildren();

        if (allNodes != null)
        {
            for (OrchesNode node : allNodes)
            {
                oplans.add((OrchesOplan) node);
            }
        }

        return oplans;
    }

    /**
     * Sets the selected nimbula site and initializes the shape selection for it
     * 
     * @param nimbulaResourceProviderName
     */
    public void setNimbulaResourceProvider(StringBuffer nimbulaResourceProviderName)
    {
        // Reads the argument before clearing the buffer. If the argument is the same buffer as the
        // field, clearing first would leave rsName empty.
        String rsName = nimbulaResourceProviderName.toString();
        this.nimbulaResourceProvider.setLength(0);
        this.nimbulaResourceProvider.append(rsName);
        // Re-initializes the shapes for the new site, so shapes and the shapes map reflect that
        // site afterwards.
        this.shapeSelection.initialize(rsName, "false");
    }

    public StringBuffer getNimbulaResourceProvider()
    {
        return this.nimbulaResourceProvider;
    }

    public String getSiteName()
    {
        return this.nimbulaResourceProvider.toString();
    }

    public void setSiteChange(boolean siteChange)
    {
        this.siteChange = siteChange;
    }

    public boolean isSiteChange()
    {
        return siteChange;
    }

    public void setSshKeysInMyPref(List<SelectItem> sshKeysInMyPref)
    {
        this.sshKeysInMyPref = sshKeysInMyPref;
    }

    public List<SelectItem> getSshKeysInMyPref()
    {
        return sshKeysInMyPref;
    }

    public void setRelationShipsLocked(boolean relationShipsLocked)
    {
        this.relationShipsLocked = relationShipsLocked;
    }

    public boolean isRelationShipsLocked()
    {
        return relationShipsLocked;
    }

    public void setHostCredentialsInMyPref(List<SelectItem> hostCredentialsInMyPref)
    {
        this.hostCredentialsInMyPref = hostCredentialsInMyPref;
    }

    public List<SelectItem> getHostCredentialsInMyPref()
    {
        return hostCredentialsInMyPref;
    }

    public void setAccessOmsStorageNetwork(boolean accessOmsStorageNetwork)
    {
        this.accessOmsStorageNetwork = accessOmsStorageNetwork;
    }

    public boolean isAccessOmsStorageNetwork()
    {
        return accessOmsStorageNetwork;
    }

    public void setAgentPushNetworks(List<NetworkInfo> agentPushNetworks)
    {
        this.agentPushNetworks = agentPushNetworks;
    }

    public List<NetworkInfo> getAgentPushNetworks()
    {
        return agentPushNetworks;
    }

    public void setSshKeysFromOracleCompute(List<SelectItem> sshKeysFromOracleCompute)
    {
        this.sshKeysFromOracleCompute = sshKeysFromOracleCompute;
    }

    public List<SelectItem> getSshKeysFromOracleCompute()
    {
        return sshKeysFromOracleCompute;
    }

    public void setOverrideSettings(boolean overrideSettings)
    {
        this.overrideSettings = overrideSettings;
    }

    public boolean isOverrideSettings()
    {
        return overrideSettings;
    }

    public void setShapeSelection(ShapeSelection shapeSelection)
    {
        this.shapeSelection = shapeSelection;
    }

    public ShapeSelection getShapeSelection()
    {
        return shapeSelection;
    }

    public void setShapesMap(Map<String, Shape> shapesMap)
    {
        this.shapeSelection.setShapesMap(shapesMap);
    }

    public Map<String, Shape> getShapesMap()
    {
        return this.shapeSelection.getShapesMap();
    }

}
