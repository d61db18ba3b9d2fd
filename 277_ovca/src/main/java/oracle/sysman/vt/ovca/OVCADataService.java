/*
 * Provides one shared access point for rack and appliance data. It passes every request to the
 * client from getClient, which may block while the first connection is still being made. The base
 * layout, hostname-to-rack-unit map, UUID and version are cached after the first non-null result.
 * Node data, provisioning state, product and expansion layouts are fetched again on every call.
 * Rack components are built from fresh node data and a fresh hostname map, matched to the layout
 * chosen by rack type. The list form orders those components by the layout's rows, bottom to top.
 */
package oracle.sysman.vt.ovca;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import oracle.sysman.emSDK.agent.logging.Logger;
import oracle.sysman.emSDK.agent.logging.LoggerFactory;
import oracle.sysman.vt.ovca.client.OVCAClientHolder;
import oracle.sysman.vt.ovca.model.ModelFactory;
import oracle.sysman.vt.ovca.model.Node;
import oracle.sysman.vt.ovca.model.OVCAVersion;
import oracle.sysman.vt.ovca.model.RackComponent;
import oracle.sysman.vt.ovca.model.RackLayout;
import oracle.sysman.vt.ovca.model.RackUnit;

public final class OVCADataService extends OVCAClientHolder {
    private static final Logger LOG = LoggerFactory.getLogger(OVCADataService.class);

    /**
     * Built eagerly when the class loads, so loading the class also runs the holder constructor,
     * which starts client creation on its own thread.
     */
    private static final OVCADataService INSTANCE = new OVCADataService();
    private String m_uuid;

    private RackLayout m_baseLayout;

    private Map<String, RackUnit.RackUnitCoordinate> m_hostnameToRuMap;

    private ScheduledExecutorService m_scheduler = Executors.newScheduledThreadPool(1);
    private volatile Map<RackLayout.Row, RackComponent> m_currentRackComponentMap;
    private volatile long m_lastRackComponentUpdateTime;

    private String m_version;
    private volatile OVCAVersion m_ovcaVersion;

    private OVCADataService() {
    }

    public static OVCADataService getInstance() {
        return INSTANCE;
    }

    public RackLayout getBaseLayout() {
        // A null result from the client is not cached, so the next call asks the client again.
        if (null == m_baseLayout) {
            m_baseLayout = getClient().loadRackLayout();
        }
        return m_baseLayout;
    }

    public RackLayout getExpansionLayout(String rackType) {
        // Not cached: every call, including those made by the component methods, loads the layout
        // from the client.
        return getClient().loadExpansionRackLayout(rackType);
    }

    public Map<String, RackUnit.RackUnitCoordinate> getHostnameToRuMap() {
        // Cached copy used only by callers of this getter; loadRackComponents reads the map from
        // the client directly.
        if (null == m_hostnameToRuMap) {
            m_hostnameToRuMap = getClient().loadHostnameToRuMap();
        }
        return m_hostnameToRuMap;
    }

    public String getUUID() {
        if (null == m_uuid) {
            m_uuid = getClient().getUUID();
        }
        return m_uuid;
    }

    /**
     * Will refresh the component map from the client
     *
     * @return newly populated rackComponent Map
     */
    public synchronized Map<RackLayout.Row, RackComponent> loadRackComponents(String rackType) {
        // Both maps are reloaded on each call, so the components reflect current node state and
        // not the cached hostname map.
        Map<String, Node> nodeMap = getClient().loadNodeData();
        Map<String, RackUnit.RackUnitCoordinate> hostnameToRu = getClient().loadHostnameToRuMap();
        Map<RackLayout.Row, RackComponent> components = null;
        // Only the exact string "base" selects the cached base layout; any other value is passed
        // on as an expansion layout name. A null rackType throws NullPointerException here.
        if (rackType.equals("base")) {
            components = ModelFactory.createRackComponents(getBaseLayout(), nodeMap, hostnameToRu, rackType);
        }

        else {

            components = ModelFactory.createRackComponents(getExpansionLayout(rackType), nodeMap, hostnameToRu, rackType);

        }

        return components;
    }

    public OVCAVersion getOVCAVersion() {
        // Held in a volatile field, so a version loaded on one thread is seen by others; as with
        // the other caches, a null is loaded again next time.
        if (null == m_ovcaVersion) {
            m_ovcaVersion = getClient().getOVCAVersion();
        }
        return m_ovcaVersion;
    }

    public Map<String, Node> getNodeData() {
        return getClient().loadNodeData();
    }

    /**
     * 
     * @return whether any nodes are currently provisioning.
     */
    public Boolean areNodesProvisioning() {
        return getClient().areNodesProvisioning();
    }

    public synchronized String getProductOnRack() {
        try {
            return getClient().getProductOnRack();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Will always return the most up to date values..may be slow
     */
    public synchronized Map<RackLayout.Row, RackComponent> getCurrentRackComponents(String rackType) {

        // No stored map is used; this rebuilds the components from the client on every call.
        return loadRackComponents(rackType);
    }

    /**
     * @return ordered list, respecting bottom-to-top ordering
     */
    public synchronized List<RackComponent> getCurrentRackComponentsAsList(String rackType) {

        List<RackComponent> components = new ArrayList<RackComponent>();
        Map<RackLayout.Row, RackComponent> componentMap = getCurrentRackComponents(rackType);
        // An empty map returns early, so no layout is loaded in that case.
        if (componentMap.isEmpty()) {
            return components;
        }

        List<RackLayout.Row> rows = null;
        if (rackType.equals("base")) {
            rows = getBaseLayout().getRows();
        }

        else {

            // A second client call for the same expansion layout that loadRackComponents already
            // fetched.
            rows = getExpansionLayout(rackType).getRows();
        }

        // for bottom-to-top the rows should be iterated over in reverse
        for (int i = rows.size() - 1; i >= 0; i--) {
            RackLayout.Row row = rows.get(i);
            // A row with no entry in the map adds null at that position.
            components.add(componentMap.get(row));
        }

        return components;
    }

    public synchronized long getLastRackComponentUpdateTime() {
        return m_lastRackComponentUpdateTime;
    }
}
