/*
 * Builds a custom rack hierarchy inside an EMTree by adding arcs to the tree's graph and per-node
 * data to the tree's cache, and runs JDBC lookups that support that hierarchy. Folders hang off
 * the root datakey. addChildIntoFolder creates each named folder once per builder instance,
 * remembered in nameToFldrKey, and then links the target beneath it. A folder's display name comes
 * first from the root node's cache entry, keyed by its NLS id, and otherwise from the resource
 * bundle. The JDBC connection is supplied by the caller and is used by getModel and
 * lookForSourceAssociate, but this class never closes it.
 */
package oracle.sysman.si.rack.ui.intg;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Stack;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.model.tgtctls.hlevel.em.EMNode;
import oracle.sysman.emSDK.model.tgtctls.hlevel.em.EMTree;
import oracle.sysman.emSDK.model.tgtctls.hlevel.em.TargetControlsStandards;
import oracle.sysman.emSDK.model.tgtctls.relgraph.Arc;
import oracle.sysman.emSDK.model.tgtctls.relgraph.Graph;
import oracle.sysman.emSDK.util.rsc.ProxyUtil;

public class SiRackTreeBuilder {
    private static final Logger LOGGER = Logger.getLogger(SiRackTreeBuilder.class.getName());	
    /**
     * Resource bundle base name used to look up folder labels when the root cache entry has no
     * override.
     */
    private static final String SI_RACK_UI_MSG = "oracle.sysman.si.rack.ui.SiRackUiMsg";	
    private final EMNode root;
    private final String rootDatakey;
    private final EMTree tree;
    /**
     * Null when the builder is created from a root node, so getHierStackClone then returns null.
     */
    private final Stack<String> hierStack;
    private final Connection conn;
    /**
     * Maps a folder NLS id to its datakey under the root. Only folders created through
     * addChildIntoFolder are recorded; calling addChildFolder directly does not register them
     * here.
     */
    private final Map<String, String> nameToFldrKey = new HashMap<String, String>();
    
    /**
     * Derives the root datakey and tree from the node, and leaves hierStack null.
     */
    public SiRackTreeBuilder(Connection conn, EMNode root) {
        this.root = root;
        this.hierStack  =null;
        this.rootDatakey = root.getDataKey();
        this.tree = root.getTree();
        this.conn = conn;
    }

    /**
     * Leaves root null, so getRootEMNode returns null for builders created this way.
     */
    public SiRackTreeBuilder(Connection conn, String rootDatakey, EMTree tree, Stack<String> hierStack) {
        this.hierStack  = hierStack;
        this.root = null;
        this.rootDatakey = rootDatakey;
        this.tree = tree;
        this.conn = conn;
    }

    public EMTree getTree() {
        return this.tree;
    }

    public Stack<String> getHierStackClone() {
        // Returns a shallow clone, so callers can push and pop without changing the builder's
        // stack. The cast is unchecked because Stack.clone returns Object.
        return this.hierStack != null ? (Stack<String>) this.hierStack.clone() : null;
    }

    public String getRootDatakey() {
        return rootDatakey;
    }

    public EMNode getRootEMNode() {
        return root;
    }

    /**
     * For example, two calls with folder id "X" create the folder under the root and cache its key
     * on the first call, then reuse that key on the second; each call still adds its own child
     * arc. Returns the child's target datakey.
     */
    public String addChildIntoFolder(ManageableEntity child, String folderNameNlsId) {
        String fldDataKey = nameToFldrKey.get(folderNameNlsId);
        if (fldDataKey == null) {
            // Folders created here are always parented to the root datakey.
            fldDataKey = addChildFolder(getRootDatakey(), folderNameNlsId);
            this.nameToFldrKey.put(folderNameNlsId, fldDataKey);
        }
        return addChildTarget(fldDataKey, child);
    }

    public String addChildFolder(String parentId, String folderNameNlsId) {
        return addChildFolder(parentId, folderNameNlsId, null);
    }

    public String addChildTarget(String parentId, ManageableEntity child) {
        // The key depends only on type and name, so adding the same target under two parents gives
        // one key with two incoming arcs.
        String targetDatakey = TargetControlsStandards.generateTargetID(child.getType() ,child.getName());
        // Add Arc
        Graph<String> graph = getTree().getGraph();
        graph.addArc(new Arc("sirack-custom-relation", parentId, targetDatakey));
        return targetDatakey;
    }

    /**
     * The folder key combines the NLS id with the parent id, so the same folder name under
     * different parents yields distinct nodes, while repeating the same parent and name yields the
     * same key.
     */
    private String addChildFolder(String parentId, String folderNameNlsId, String folderOutcome) {
        //compute folder datakey.
        String folderDatakey = TargetControlsStandards.generateDatakey("FOLDER", folderNameNlsId + ":"+ parentId);
        // Add Arc
        EMTree tree = getTree();
        Graph<String> graph = tree.getGraph();
        graph.addArc(new Arc("sirack-custom-relation", parentId, folderDatakey));

        //get cache data for folder.
        Map<String,Object> folderData = getFolderCacheData(folderDatakey);
        
        // The root's cache entry may hold override folder names keyed by NLS id.
        // getFolderCacheData creates that entry if it is missing.
        Map<String,Object> rackData = getFolderCacheData(getRootDatakey());
        Object extFolderName = rackData.get(folderNameNlsId);        
        // Any non-String value, including a missing one, falls back to the resource bundle, whose
        // getString throws MissingResourceException for an unknown key.
        String folderName = extFolderName instanceof String ? (String)extFolderName : getLocalizedFolderName(folderNameNlsId);        
        
        folderData.put("FOLDER_NAME", folderName);
        
        // NODE_OUTCOME is set only for a non-empty outcome. The public overload passes null, so it
        // never sets it.
        if (folderOutcome != null && folderOutcome.length()>0) {
            folderData.put("NODE_OUTCOME",folderOutcome);
        }
        
        return folderDatakey;
    }

    private String getLocalizedFolderName(String folderNameNlsId) {
        // Uses the current EM execution context's locale, so the call must run inside such a
        // context.
        Locale locale = EMExecutionContext.getExecutionContext().getLocale();            
        ResourceBundle bundle = ProxyUtil.getBundle(SI_RACK_UI_MSG, locale);
        return bundle.getString(folderNameNlsId);
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> getFolderCacheData(String datakey) {
        // Get-or-create: the returned map is the live cache entry, so callers' puts land directly
        // in the tree cache.
        Map<String, Map<String,Object>> cache = getTree().getCache();
        Map<String, Object> data = cache.get(datakey);
        if (data == null) {
            data = new HashMap<String,Object>();
            cache.put(datakey, data);
        }
        return data;
    }
    
    /**
     * Returns MODEL for server maps and ARCH for network switches. It returns null for a null
     * entity, any other type, no matching row, or a SQLException, which is logged.
     */
    public String getModel(ManageableEntity entity) {
        try {
            if (entity == null)
                return null;
            String query;
            switch (entity.getType()) {
                case "oracle_si_server_map":
                    query = "select MODEL from MGMT$SI_SVR_SYSUM_CONFIG where CM_TARGET_NAME=:1 and CM_TARGET_TYPE=:2";
                    return executeQuery(query, entity);
                case "oracle_si_netswitch":
                    query = "select ARCH from MGMT$SI_SWITCH_CONFIG where CM_TARGET_NAME=:1 and CM_TARGET_TYPE=:2";
                    return executeQuery(query, entity);
                default:
                    return null;
            }
        } catch (SQLException ex) {
            LOGGER.log(Level.WARNING, "failed to get model for "+entity.getName()+"@"+entity.getType(), ex);
            return null;
        }
    }
    
    /**
     * Binds the entity name as :1 and its type as :2. Only the first column of the first row is
     * read and any further rows are ignored. The statement and result set are closed by
     * try-with-resources.
     */
    private String executeQuery(String query, ManageableEntity entity) throws SQLException {
        try (PreparedStatement stmt = conn.prepareStatement(query)) {
            stmt.setString(1, entity.getName());
            stmt.setString(2, entity.getType());
            try (ResultSet resultSet = stmt.executeQuery()) {
                if (resultSet != null && resultSet.next())
                    return resultSet.getString(1);
            }
        }
        return null;
    }
    
    /**
     * Joins association instances to their source and destination entities. Returns the first
     * matching source as a new entity of sourceTargetType, or null when nothing matches or a
     * SQLException occurs, which is logged.
     */
    public ManageableEntity lookForSourceAssociate(ManageableEntity destTarget, String assocType, String sourceTargetType) {
        String query = "select SRC.ENTITY_NAME from "
                + "GC_ASSOC_INSTANCES ASSOC, "
                + "GC_MANAGEABLE_ENTITIES SRC, "
                + "GC_MANAGEABLE_ENTITIES DEST "
                + "where SRC.ENTITY_GUID=ASSOC.SOURCE_ME_GUID and "
                + "ASSOC.ASSOC_TYPE=:1 and "
                + "ASSOC.DEST_ME_GUID=DEST.ENTITY_GUID and "
                + "DEST.ENTITY_NAME=:2 and "
                + "DEST.ENTITY_TYPE=:3 and "
                + "SRC.ENTITY_TYPE=:4";
        try (PreparedStatement stmt = conn.prepareStatement(query)) {
            stmt.setString(1, assocType);
            stmt.setString(2, destTarget.getName());
            stmt.setString(3, destTarget.getType());
            stmt.setString(4, sourceTargetType);
            try (ResultSet resultSet = stmt.executeQuery()) {
                if (resultSet != null && resultSet.next())
                    return new ManageableEntity(sourceTargetType, resultSet.getString(1));
            }
        } catch (SQLException ex) {
            LOGGER.log(Level.WARNING, "associate lookup failed for dest: "+destTarget.getName()+"@"+destTarget.getType()+", assocType: "+assocType+", srcType: "+sourceTargetType, ex);
        }
        return null;
    }
}
