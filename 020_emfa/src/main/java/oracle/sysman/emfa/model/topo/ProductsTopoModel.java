/*
 * Builds a two-tier topology view of product families: each family node holds a "products" group
 * and an "applications" group, with links from products to the application clusters that host them
 * and the deployments nested under each cluster. `initializeData` first asks `createTargetModel`
 * for a `TargetModel` of families, their members and membership edges. That model comes from one
 * SQL query against the repository or, when there is no repository, from a recursive walk of
 * `TargetManager` memberships. For each family it then creates nodes and links, and splits
 * products and clusters into connected islands. It reorders each island to cut down line
 * crossings, then re-adds the nodes to the view in that order. The context target from
 * `getTargetName`/`getTargetType` picks which families are loaded, and its node is highlighted
 * with its ancestors expanded.
 */
package oracle.sysman.emfa.model.topo;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;

import oracle.sysman.emInternalSDK.sdkas.general.pojo.app.SDKUtil;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.topology.model.adfintg.ModelImpl;
import oracle.sysman.emSDK.core.topology.model.adfintg.Node;
import oracle.sysman.emSDK.core.topology.model.adfintg.TargetActionTooltip;
import oracle.sysman.emSDK.core.topology.model.adfintg.TargetNode;
import oracle.sysman.emSDK.core.topology.model.adfintg.UIFactory;
import oracle.sysman.emSDK.core.topology.model.adfintg.UIFactoryImpl;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.model.metricPalette.v2.TargetId;
import oracle.sysman.emSDK.repoless.TargetManager;
import oracle.sysman.emSDK.repoless.TargetNotFoundException;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.tv.TVLink;
import oracle.sysman.emSDK.tv.TVNode;
import oracle.sysman.emSDK.tv.TVTargetGroupNode;
import oracle.sysman.emSDK.tv.TVTargetNode;
import oracle.sysman.emSDK.tv.TVView;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emfa.util.TargetTypes;

/**
 * Scopes everything to the context target reported by the inherited `getTargetName` and
 * `getTargetType`; both the SQL and the repository-less lookup start from that pair.
 */
public class ProductsTopoModel extends ModelImpl {

    private static Logger s_log = Logger.getLogger(ProductsTopoModel.class);

    /**
     * These three names also form the SQL IN filter in `QUERY_FRAGMENT`, so on the repository path
     * only these properties reach `TargetInfo`; reading another property through `getProperty`
     * would need it added to that list as well.
     */
    private static final String PRODUCT_SHORT_NAME_PROPERTY = "PRODUCT_SHORT_NAME";
    private static final String PRODUCTS_PROPERTY = "Products";
    private static final String SERVER_NAMES_PROPERTY = "ServerNames";

    /**
     * Needs a preceding WITH clause that defines `pft` (guid, name, type, display name of the
     * product families). It returns one row per family member and per matching property, or a
     * single row with null property columns when the member has none. The last column is the
     * cluster application containing the member, and it is non-null only for deployment members.
     * `createTargetModel` reads the eleven columns by position, so their order must stay as
     * written.
     */
    private static final String QUERY_FRAGMENT =
        " select pft.target_guid," +
        "        pft.target_name," +
        "        pft.target_type," +
        "        pft.display_name," +
        "        t.target_guid," +
        "        t.target_name," +
        "        t.target_type," +
        "        t.display_name," +
        "        p.property_name," +
        "        p.property_value," +
        "        app_containment.cluster_app_guid" +
        "   from gc_agent_assoc_instances a," +
        "        pft pft," +
        "        mgmt_targets t" +
        "   left outer join mgmt_target_properties p" +
        "     on p.target_guid = t.target_guid" +
        "    and p.property_name in ('" + SERVER_NAMES_PROPERTY + "','" + PRODUCTS_PROPERTY + "','" + PRODUCT_SHORT_NAME_PROPERTY + "')" +
        "   left outer join (select t1.target_guid as cluster_app_guid," +
        "                           t2.target_guid as deployment_guid" +
        "                      from gc_assoc_instances ai," +
        "                           mgmt_targets t1," +
        "                           mgmt_targets t2" +
        "                     where ai.assoc_type = 'app_composite_contains'" +
        "                       and t1.target_type = 'fusion_apps_cluster_app'" +
        "                       and t2.target_type = 'fusion_apps_j2ee_app'" +
        "                       and t1.target_guid = ai.source_me_guid" +
        "                       and t2.target_guid = ai.dest_me_guid) app_containment" +
        "     on app_containment.deployment_guid = t.target_guid" +
        "  where a.assoc_type = 'ProductFamily'" +
        "    and a.source_me_guid = t.target_guid" +
        "    and a.dest_me_guid = pft.target_guid ";

  /**
   * Used when the context target is itself a product family; the two bind parameters are the
   * context name, then its type.
   */
  private static final String PRODUCT_FAMILY_CONTEXT_QUERY =
        " with pft as " +
        "      (select target_guid, " +
        "              target_name, " +
        "              target_type, " +
        "              display_name " +
        "         from mgmt_targets " +
        "        where target_name = ? " +
        "          and target_type = ?) " +
        " " +
		QUERY_FRAGMENT;

    /**
     * Used for container contexts: the families are every target of a `fusion_apps_pf_%` type
     * reachable from the context through the flattened membership association, so several families
     * can come back.
     */
    private static final String PF_ANCESTOR_CONTEXT_QUERY =
        " with pft as " +
        "      (select t2.target_guid, " +
        "              t2.target_name, " +
        "              t2.target_type, " +
        "              t2.display_name " +
        "         from mgmt_targets t1, " +
        "              mgmt_targets t2, " +
        "              mgmt_flat_target_assoc a " +
        "        where a.source_target_guid = t1.target_guid " +
        "          and a.assoc_target_guid = t2.target_guid " +
        "          and a.is_membership = 1 " +
        "          and t1.target_name = ? " +
        "          and t1.target_type = ? " +
        "          and t2.target_type like 'fusion_apps_pf_%') " +
        " " +
        QUERY_FRAGMENT;

   /**
    * Used for any other context: the families are those the context target points to through a
    * `ProductFamily` association, i.e. the family the context target belongs to.
    */
   private static final String PF_MEMBER_CONTEXT_QUERY =
        " with pft as " +
        "      (select t2.target_guid, " +
        "              t2.target_name, " +
        "             t2.target_type, " +
        "              t2.display_name " +
        "         from mgmt_targets t1, " +
        "              mgmt_targets t2, " +
        "              gc_agent_assoc_instances a " +
        "        where a.source_me_guid = t1.target_guid " +
        "          and a.dest_me_guid = t2.target_guid " +
        "          and t1.target_name = ? " +
        "          and t1.target_type = ? " +
        "          and a.assoc_type = 'ProductFamily') " +
        " " +
        QUERY_FRAGMENT;


	/**
	 * Fixed at true for this model, with no condition or state consulted.
	 */
	public boolean getHideFlowMenu()
	{
		return true;
	}

    @Override
    public void initializeData()
    {
        // The superclass setup runs first; the layout and view settings below go onto the view it
        // provides.
        super.initializeData();
        initHierarchicalLayout(false, 2);
        TVView view = getTVView();
        view.setNodeMouseOverOption(TVView.NodeMouseOverOption.NODE_PATH_HIGHLIGHT_LINKS_AND_NODES);
        view.setZoomOutToFit(true);
        // Tiers "1" and "2" match the tiers set on the products group and the applications group,
        // placing products in the upper band and clusters below.
        view.setTieringHierarchy(new String[] { "1", "2" });
        
        UIFactory uiFactory = UIFactoryImpl.getUIFactory(this);

        // Product nodes by product short name, shared across product families
        Map<String, TargetNode> productNodeMap = new HashMap<String, TargetNode>();

        // Labels are resolved in the client locale; `RUNNING_ON_FORMAT` is a `MessageFormat`
        // pattern whose argument 0 receives the deployment's server names.
        ResourceBundle bundle =
            ResourceBundle.getBundle("oracle.sysman.emfa.rsc.EMFAMsg", NLSUtil.getClientLocale());
        String productsLabel = bundle.getString("PRODUCTS");
        String fusionAppsLabel = bundle.getString("FUSION_APPLICATIONS");
        String runningOnFormat = bundle.getString("RUNNING_ON_FORMAT");
        
        // On the repository path a SQL failure is only logged, so the model may be partial or
        // empty; with no family targets the loop below adds nothing.
        TargetModel targetModel = createTargetModel();

        // Collect the product family targets
        List<TargetInfo> pfTargets = new ArrayList<TargetInfo>();
        // Families are gathered from every product-family type the model holds, so a container
        // context with several families yields one family node per family.
        for (String targetType : targetModel.getTargetTypes()) {
            if (TargetTypes.isProductFamilyTargetType(targetType)) {
                pfTargets.addAll(targetModel.getTargets(targetType));
            }
        }
        // Need to sort product family targets by display name
        Collections.sort(pfTargets, new Comparator<TargetInfo>() {
            public int compare(TargetInfo target1, TargetInfo target2)
            {
                return target1.displayName.compareToIgnoreCase(target2.displayName);
            }
        });

        String contextTargetName = getTargetName();
        String contextTargetType = getTargetType();

        // Each pass builds a self-contained subtree under one family node; only `productNodeMap`
        // and the view itself carry state from one family to the next.
        for (TargetInfo pfTarget : pfTargets) {

            TargetNode pfNode = uiFactory.createTargetNode(pfTarget.name, pfTarget.type, null);
            pfNode.initHierarchicalLayout(2);
            // With a single family there is nothing to choose between, so its contents are shown
            // and cannot be hidden.
            if (pfTargets.size() == 1) {
                // If just one product family target, expand it and disable collapsing the node
                pfNode.setExpanded(true);
                pfNode.setCollapsible(false);
            }
            // The context-target check here and in the member loops below highlights the matching
            // node and expands every ancestor needed to show it.
            if (pfTarget.name.equals(contextTargetName) && pfTarget.type.equals(contextTargetType)) {
                pfNode.setExpanded(true);
                pfNode.setHilite(true);
            }

            // The group node is transparent, fixed open and parented to the family; empty groups
            // are removed after the members are processed.
            Node productsNode = uiFactory.createSimpleNode(uiFactory.createText(productsLabel));
            productsNode.setTier(1);
            productsNode.setParent(pfNode);
            productsNode.setExpanded(true);
            productsNode.setCollapsible(false);
            productsNode.setStyles(TVTargetGroupNode.GroupStyle.STYLE_TRANSPARENT, null, null);

            Node appsNode = uiFactory.createSimpleNode(uiFactory.createText(fusionAppsLabel));
            appsNode.setTier(2);
            appsNode.setParent(pfNode);
            appsNode.setExpanded(true);
            appsNode.setCollapsible(false);
            appsNode.setStyles(TVTargetGroupNode.GroupStyle.STYLE_TRANSPARENT, null, null);

            List<TargetNode> productNodes = new ArrayList<TargetNode>();
            List<TargetNode> appNodes = new ArrayList<TargetNode>();

            // Read twice below, products first, so that every product node for this family is in
            // `productNodeMap` before any cluster tries to link to it.
            Collection<TargetInfo> pfMembers = targetModel.getMembers(pfTarget);

            // Add the product targets
            for (TargetInfo pfMember : pfMembers) {
                if (TargetTypes.isProductTargetType(pfMember.type)) {
                    // A product without `PRODUCT_SHORT_NAME` yields a null code; `HashMap` accepts
                    // it as a key, so only the first such product gets a node.
                    String productCode = pfMember.getProperty(PRODUCT_SHORT_NAME_PROPERTY);
                    
                    // Create each product node only once
                    TargetNode productNode = productNodeMap.get(productCode);
                    if (productNode == null) {
                        productNode = uiFactory.createTargetNode(pfMember.name, pfMember.type, null);
                        productNode.setProperty("label", pfMember.displayName);
                        productNodes.add(productNode);
                        productNodeMap.put(productCode, productNode);
                        if (pfMember.name.equals(contextTargetName) && pfMember.type.equals(contextTargetType)) {
                            pfNode.setExpanded(true);
                            productNode.setHilite(true);
                        }
                    }

                }
            }

            // Add the application clusters
            for (TargetInfo pfMember : pfMembers) {
                // Only application-cluster members become nodes here; deployments are reached
                // through each cluster's own members.
                if ("fusion_apps_cluster_app".equals(pfMember.type)) {
                    String appProductsStr = pfMember.getProperty(PRODUCTS_PROPERTY);
                    String[] appProducts = null;
                    if (appProductsStr != null) {
                        // `Products` is a comma-separated list of product short names. For example
                        // "AP,GL" gives codes "AP" and "GL"; tokens are not trimmed, so " GL"
                        // would not match a node keyed "GL".
                        appProducts = appProductsStr.split(",");
                    }

                    TargetNode appNode = uiFactory.createTargetNode(pfMember.name, pfMember.type, null);
                    appNode.setProperty("label", pfMember.displayName);
                    appNodes.add(appNode);
                    if (pfMember.name.equals(contextTargetName) && pfMember.type.equals(contextTargetType)) {
                        pfNode.setExpanded(true);
                        appNode.setHilite(true);
                        appNode.setExpanded(true);
                    }

                    // Add the product-app links
                    if (appProducts != null) {
                        // Empty tokens, such as those produced by "AP,,GL", are skipped. Codes
                        // with no product node anywhere in `productNodeMap` produce no link.
                        for (String productCode : appProducts) {
                            if (!SDKUtil.isEmpty(productCode)) {
                                TargetNode productNode = productNodeMap.get(productCode);
                                if (productNode != null) {
                                    uiFactory.createLink(productNode, appNode);
                                }
                            }
                        }
                    }

                    // Add the deployments
                    List<TargetNode> deploymentNodes = new ArrayList<TargetNode>();
                    // On both model paths, deployments are recorded as members of their containing
                    // cluster rather than of the family.
                    Collection<TargetInfo> appMembers = targetModel.getMembers(pfMember);
                    for (TargetInfo appMember : appMembers) {
                        if ("fusion_apps_j2ee_app".equals(appMember.type)) {
                            TargetNode deploymentNode = uiFactory.createTargetNode(appMember.name, appMember.type, null);
                            if (appMember.name.equals(contextTargetName) && appMember.type.equals(contextTargetType)) {
                                pfNode.setExpanded(true);
                                appNode.setExpanded(true);
                                deploymentNode.setHilite(true);
                            }
                            // A missing ServerNames value leaves server null. MessageFormat then
                            // renders "null", and the server-name sort below places it last.
                            String server = appMember.getProperty(SERVER_NAMES_PROPERTY);
                            deploymentNode.setProperty("server", server);
                            // The primary label is replaced with the "running on" text, so the
                            // tooltip is set to show the target's display name instead.
                            TVTargetNode tvNode = (TVTargetNode) deploymentNode.getTVObject();
                            tvNode.setPrimaryLabel(MessageFormat.format(runningOnFormat, server));
                            TargetActionTooltip tooltip = deploymentNode.getActionTooltip();
                            tooltip.showTargetDisplayName(true);
                            deploymentNode.setActionTooltip(tooltip);
                            deploymentNodes.add(deploymentNode);
                        }
                    }

                    // Sort by server name
                    Collections.sort(deploymentNodes, new Comparator<TargetNode>() {
                        public int compare(TargetNode node1, TargetNode node2) {
                            String server1 = (String) node1.getProperty("server");
                            String server2 = (String) node2.getProperty("server");
                            if (server1 == null) {
                                return server2 == null ? 0 : 1;
                            }
                            if (server2 == null) {
                                return -1;
                            }
                            return server1.compareToIgnoreCase(server2);
                        }
                    });
                    // Parents are assigned only after sorting, so the children are added under the
                    // cluster in server-name order.
                    for (TargetNode deploymentNode : deploymentNodes) {
                        deploymentNode.setParent(appNode);
                    }
                }
            }

            // Remove the product family node if it has nothing, otherwise any empty group node
            if (productNodes.isEmpty() && appNodes.isEmpty()) {
                removeNodeLink(pfNode, true);
            } else if (productNodes.isEmpty()) {
                removeNodeLink(productsNode, true);
            } else if (appNodes.isEmpty()) {
                removeNodeLink(appsNode, true);
            }

            // Break products and application clusters into islands of connected nodes
            List<Set<String>> islandSets = new ArrayList<Set<String>>();
            // Start with the products, then the remaining application clusters
            productIslandLoop: for (TargetNode productNode : productNodes) {
                // Collect the nodes connected to this product, breadth-first
                for (Set<String> island : islandSets) {
                    if (island.contains(productNode.getTVObjectId())) {
                        continue productIslandLoop;
                    }
                }
                // A product not yet in any island starts a new one; products reached from an
                // earlier product were skipped by the labelled continue above.
                Set<String> islandSet = new HashSet<String>();
                islandSets.add(islandSet);
                islandSet.add(productNode.getTVObjectId());

                Set<String> recentNodes = new HashSet<String>();
                recentNodes.add(productNode.getTVObjectId());
                Set<String> newNodes = new HashSet<String>();
                // Each round extends the island by one link hop from the previous round's
                // frontier. For example, product P linked to cluster A, which also links product
                // Q, gives {P} then {P,A} then {P,A,Q}. The count of products plus clusters caps
                // the rounds.
                int limit = (productNodes.size() + appNodes.size());
                for (int i = 0; i < limit; i++) {
                    for (String id : recentNodes) {
                        for (TVLink link : view.getLinks()) {
                            if (id.equals(link.getSrcNode().getID())) {
                                if (!islandSet.contains(link.getDstNode().getID())) {
                                    newNodes.add(link.getDstNode().getID());
                                }
                            }
                            if (id.equals(link.getDstNode().getID())) {
                                if (!islandSet.contains(link.getSrcNode().getID())) {
                                    newNodes.add(link.getSrcNode().getID());
                                }
                            }
                        }
                    }
                    // No new IDs means the frontier found nothing outside the island, so the
                    // island is complete.
                    if (newNodes.isEmpty()) {
                        break;
                    }
                    islandSet.addAll(newNodes);
                    // The two sets swap roles: the new IDs become the next frontier and the old
                    // frontier set is cleared for reuse as the collector.
                    Set<String> temp  = recentNodes;
                    recentNodes = newNodes;
                    newNodes = temp;
                    newNodes.clear();
                }
            }

            // Runs after the product pass, so only clusters with no link to any product of this
            // family reach a new island here, usually one island per such cluster.
            appIslandLoop: for (TargetNode appNode : appNodes) {
                // Collect the nodes connected to this application cluster, breadth-first
                for (Set<String> island : islandSets) {
                    if (island.contains(appNode.getTVObjectId())) {
                        continue appIslandLoop;
                    }
                }
                Set<String> islandSet = new HashSet<String>();
                islandSets.add(islandSet);
                islandSet.add(appNode.getTVObjectId());

                Set<String> recentNodes = new HashSet<String>();
                recentNodes.add(appNode.getTVObjectId());
                Set<String> newNodes = new HashSet<String>();
                int limit = (productNodes.size() + appNodes.size());
                for (int i = 0; i < limit; i++) {
                    for (String id : recentNodes) {
                        for (TVLink link : view.getLinks()) {
                            if (id.equals(link.getSrcNode().getID())) {
                                if (!islandSet.contains(link.getDstNode().getID())) {
                                    newNodes.add(link.getDstNode().getID());
                                }
                            }
                            if (id.equals(link.getDstNode().getID())) {
                                if (!islandSet.contains(link.getSrcNode().getID())) {
                                    newNodes.add(link.getSrcNode().getID());
                                }
                            }
                        }
                    }
                    if (newNodes.isEmpty()) {
                        break;
                    }
                    islandSet.addAll(newNodes);
                    Set<String> temp  = recentNodes;
                    recentNodes = newNodes;
                    newNodes = temp;
                    newNodes.clear();
                }
            }

            // Groups one island's product and cluster nodes so that each side can be ordered on
            // its own and the islands sorted against each other.
            class Island {
                List<TargetNode> productNodes = new ArrayList<TargetNode>();
                List<TargetNode> appNodes = new ArrayList<TargetNode>();
            }

            List<Island> islands = new ArrayList<Island>();
            for (Set<String> islandSet : islandSets) {
                Island island = new Island();
                islands.add(island);
                
                for (TargetNode productNode : productNodes) {
                    if (islandSet.contains(productNode.getTVObjectId())) {
                        island.productNodes.add(productNode);
                    }
                }
                // The label sort gives a stable alphabetical starting order before the
                // crossing-reduction passes reorder the nodes.
                Collections.sort(island.productNodes, new Comparator<TargetNode>() {
                    public int compare(TargetNode node1, TargetNode node2)
                    {
                        String label1 = (String) node1.getProperty("label");
                        String label2 = (String) node2.getProperty("label");
                        return label1.compareToIgnoreCase(label2);
                    }
                });

                for (TargetNode appNode : appNodes) {
                    if (islandSet.contains(appNode.getTVObjectId())) {
                        island.appNodes.add(appNode);
                    }
                }
                Collections.sort(island.appNodes, new Comparator<TargetNode>() {
                    public int compare(TargetNode node1, TargetNode node2)
                    {
                        String label1 = (String) node1.getProperty("label");
                        String label2 = (String) node2.getProperty("label");
                        return label1.compareToIgnoreCase(label2);
                    }
                });

                // Try to reduce line crossings between products and apps
                final Map<String, Float> productPositions = new HashMap<String, Float>(island.productNodes.size());
                final Map<String, Float> appPositions = new HashMap<String, Float>(island.appNodes.size());

                String[] productIds = new String[island.productNodes.size()];
                String[] appIds = new String[island.appNodes.size()];
                // Runs ten passes of the barycenter heuristic, alternating sides. Each cluster
                // gets the average index of its linked products, then each product gets the
                // average index of its linked clusters, and each side is resorted by those
                // averages.
                for (int n = 0; n < 10; n++) {
                    // Sort apps by the average position of the products they are linked to
                    appPositions.clear();

                    // Create array of product IDs in current order
                    for (int i = 0; i < island.productNodes.size(); i++) {
                        productIds[i] = island.productNodes.get(i).getTVObjectId();
                    }

                    for (TargetNode appNode : island.appNodes) {
                        float sum = 0;
                        int count = 0;
                        for (TVLink link : view.getLinks()) {
                            if (link.getDstNode() == appNode.getTVObject()) {
                                // Index lookups use the order from the previous sort. A cluster
                                // linked to the products at indices 0 and 3 scores (0 + 3) / 2 =
                                // 1.5 and sorts between products scoring 1 and 2.
                                sum += Arrays.asList(productIds).indexOf(link.getSrcNode().getID());
                                count++;
                            }
                        }
                        // The average is keyed by view object ID so that the comparator below can
                        // look it up for either node.
                        appPositions.put(appNode.getTVObjectId(), sum / count);
                    }
                    // `Collections.sort` is stable, so clusters with equal averages keep their
                    // earlier relative order.
                    Collections.sort(island.appNodes, new Comparator<TargetNode>() {
                        public int compare(TargetNode node1, TargetNode node2) {
                            Float score1 = appPositions.get(node1.getTVObjectId());
                            Float score2 = appPositions.get(node2.getTVObjectId());
                            return score1.compareTo(score2);
                        }
                    });

                    // Sort products by the average position of the apps they are linked to
                    productPositions.clear();

                    // Create array of app IDs in current order
                    for (int i = 0; i < island.appNodes.size(); i++) {
                        appIds[i] = island.appNodes.get(i).getTVObjectId();
                    }

                    for (TargetNode productNode : island.productNodes) {
                        float sum = 0;
                        int count = 0;
                        for (TVLink link : view.getLinks()) {
                            if (link.getSrcNode() == productNode.getTVObject()) {
                                // This mirrors the cluster step: links are matched by source
                                // object identity, and the destination's index comes from the
                                // newly sorted cluster order.
                                sum += Arrays.asList(appIds).indexOf(link.getDstNode().getID());
                                count++;
                            }
                        }
                        productPositions.put(productNode.getTVObjectId(), sum / count);
                    }
                    // The product order from this sort becomes the index basis for the cluster
                    // step of the next pass.
                    Collections.sort(island.productNodes, new Comparator<TargetNode>() {
                        public int compare(TargetNode node1, TargetNode node2) {
                            Float pos1 = productPositions.get(node1.getTVObjectId());
                            Float pos2 = productPositions.get(node2.getTVObjectId());
                            return pos1.compareTo(pos2);
                        }
                    });
                }
            }

            // Sort the islands relative to each other
            Collections.sort(islands, new Comparator<Island>() {
                public int compare(Island island1, Island island2)
                {
                    // Islands with products come first, ordered by the label of their first
                    // product after the crossing passes. Islands with only clusters follow,
                    // ordered by their first cluster's label. Fully empty islands go last.
                    if (island1.productNodes.isEmpty() && island2.productNodes.isEmpty()) {
                        if (island1.appNodes.isEmpty() && island2.appNodes.isEmpty()) {
                            return 0;
                        } else if (island1.appNodes.isEmpty()) {
                            return 1;
                        } else if (island2.appNodes.isEmpty()) {
                            return -1;
                        } else {
                            String label1 = (String) island1.appNodes.get(0).getProperty("label");
                            String label2 = (String) island2.appNodes.get(0).getProperty("label");
                            return label1.compareToIgnoreCase(label2);
                        }
                    } else {
                        if (island1.productNodes.isEmpty()) {
                            return 1;
                        } else if (island2.productNodes.isEmpty()) {
                            return -1;
                        } else {
                            String label1 = (String) island1.productNodes.get(0).getProperty("label");
                            String label2 = (String) island2.productNodes.get(0).getProperty("label");
                            return label1.compareToIgnoreCase(label2);
                        }
                    }
                }
            });

            // Removing and re-adding each node sends the nodes to the view in island order,
            // products then clusters for each island. Only then are they moved under their group
            // nodes.
            try {
                
                for (Island island : islands) {
                    for (TargetNode productNode : island.productNodes) {
                        view.removeNode(productNode.getTVObjectId());
                        view.addNodeEx((TVNode)productNode.getTVObject());
                        productNode.setParent(productsNode);
                    }
                    for (TargetNode appNode : island.appNodes) {
                        view.removeNode(appNode.getTVObjectId());
                        view.addNodeEx((TVNode)appNode.getTVObject());
                        appNode.setParent(appsNode);
                    }
                }
                
            } catch (TVView.TooManyNodesInTopologyException e) {
                // Too many nodes only logs the failure; the loop continues with the next family
                // and keeps whatever this one already added.
                if (s_log.isFineEnabled()) {
                    s_log.fine("Failed to build topology model because there are too many targets", e);
                }
            }
        }

    }

    private TargetModel createTargetModel()
    {
        // With no repository available, the model comes from the `TargetManager` membership walk
        // instead of SQL.
        if (EMServletUtil.isEMRepositoryless()) {
            return createTargetModelRepoless();
        }
        TargetModel targetModel = new TargetModel();

        String contextTargetName = getTargetName();
        String contextTargetType = getTargetType();
        String query;
        // The query is chosen by context type. A family context loads itself; instance, farm and
        // domain contexts load every family beneath them; any other type loads the family its
        // target belongs to.
        if (TargetTypes.isProductFamilyTargetType(contextTargetType)) {
            query = PRODUCT_FAMILY_CONTEXT_QUERY;
        } else if ("fusion_apps_instance".equals(contextTargetType) ||
                   "oracle_ias_farm".equals(contextTargetType) ||
                   "weblogic_domain".equals(contextTargetType)) {
            query = PF_ANCESTOR_CONTEXT_QUERY;
        } else {
            query = PF_MEMBER_CONTEXT_QUERY;
        }

        // Rows repeat the family and target columns once per property, so both maps are keyed by
        // GUID. Each target is created once, and its properties collect across its rows.
        Map<String, TargetInfo> targetGuidMap = new HashMap<String, TargetInfo>();
        Map<String, String> parentGuidMap = new HashMap<String, String>();

        Connection conn = null;
        PreparedStatement stmt = null;
        ResultSet result = null;
        try {
            conn = EMExecutionContext.getExecutionContext().getConnection();
            stmt = conn.prepareStatement(query);
            stmt.setString(1, contextTargetName);
            stmt.setString(2, contextTargetType);
            result = stmt.executeQuery();
            // Columns are read in the `QUERY_FRAGMENT` select order through the counter `i`, from
            // 1 to 11.
            while (result.next()) {
                int i = 1;
                String pfGuid = result.getString(i++);
                String pfName = result.getString(i++);
                String pfType = result.getString(i++);
                String pfDisplayName = result.getString(i++);
                String targetGuid = result.getString(i++);
                String targetName = result.getString(i++);
                String targetType = result.getString(i++);
                String displayName = result.getString(i++);
                String propName = result.getString(i++);
                String propVal = result.getString(i++);
                String parentGuid = result.getString(i++);

                // Family targets are added to the model like any other target; `initializeData`
                // picks them out by type through `getTargetTypes`.
                TargetInfo pfTarget = targetGuidMap.get(pfGuid);
                if (pfTarget == null) {
                    pfTarget = new TargetInfo(pfName, pfType, pfDisplayName);
                    targetGuidMap.put(pfGuid, pfTarget);
                    targetModel.addTarget(pfTarget);
                }

                TargetInfo target = targetGuidMap.get(targetGuid);
                if (target == null) {
                    target = new TargetInfo(targetName, targetType, displayName);
                    targetGuidMap.put(targetGuid, target);
                    targetModel.addTarget(target);
                }

                // A null property name comes from the outer join when a target has none of the
                // listed properties; such a row still registers the target.
                if (propName != null) {
                    target.setProperty(propName, propVal);
                }
                // A deployment inside a cluster is parented to that cluster; every other member is
                // parented to its family GUID. Later rows for the same target overwrite the entry
                // with the same value.
                if (parentGuid != null) {
                    parentGuidMap.put(targetGuid, parentGuid);
                } else if (pfGuid != null) {
                    parentGuidMap.put(targetGuid, pfGuid);
                }
            }

        } catch (SQLException e) {
            // An SQL error is only logged at fine level; the targets and parents read before it
            // still go into the returned model.
            if (s_log.isFineEnabled()) {
                s_log.fine("Error querying for topology targets", e);
            }
        } finally {
            // The connection, statement and result set are closed even after a failure.
            JDBCUtil.close(conn, stmt, result);
        }

        // Memberships are linked only after every row is read, because a cluster's own row may
        // come after the rows of its deployments.
        for (Map.Entry<String, String> entry : parentGuidMap.entrySet()) {
            String memberGuid = entry.getKey();
            String parentGuid = entry.getValue();
            TargetInfo member = targetGuidMap.get(memberGuid);
            TargetInfo parent = targetGuidMap.get(parentGuid);
            // A parent GUID with no row of its own, such as a cluster not associated with the
            // family, leaves that member out of every membership.
            if (member != null && parent != null) {
                targetModel.addMembership(parent, member);
            }
        }

        return targetModel;
    }

    private TargetModel createTargetModelRepoless()
    {
        TargetModel targetModel = new TargetModel();

        String contextTargetName = getTargetName();
        String contextTargetType = getTargetType();
        TargetManager targetManager = TargetManager.getInstance();
        
        Set<TargetId> pfTargetIds = null;
        
        // For these two container types, every product family among the direct members is
        // collected; other types fall to the branches below.
        if ("fusion_apps_instance".equals(contextTargetType) ||
                "weblogic_domain".equals(contextTargetType)) {
            pfTargetIds = new HashSet<TargetId>();
            try {
                Collection<TargetInstance> members = targetManager.getMembers(contextTargetName, contextTargetType);
                for (TargetInstance member : members) {
                    if (TargetTypes.isProductFamilyTargetType(member.getType())) {
                        pfTargetIds.add(new TargetId(member.getType(), member.getName()));
                        // Every product family member is taken, as the repository query returns
                        // all of them.
                    }
                }
            } catch (TargetNotFoundException e) {
                if (s_log.isFineEnabled()) {
                    s_log.fine("Failed to get target members", e);
                }
            }
        } else if (TargetTypes.isProductFamilyTargetType(contextTargetType))  {
            // A family context uses only itself, so the result has exactly one family.
            pfTargetIds = Collections.singleton(new TargetId(contextTargetType, contextTargetName));
        } else {
            try {
                Collection<TargetInstance> composites = targetManager.getComposites(contextTargetName, contextTargetType);
                for (TargetInstance composite : composites) {
                    if (TargetTypes.isProductFamilyTargetType(composite.getType())) {
                        // Only the first product-family composite found is used; the loop stops
                        // there.
                        pfTargetIds = Collections.singleton(new TargetId(composite.getType(), composite.getName()));
                        break;
                    }
                }
            } catch (TargetNotFoundException e) {
                if (s_log.isFineEnabled()) {
                    s_log.fine("Failed to find product family for target", e);
                }
            }
        }
            
        // With no family found, or after a lookup failed and was logged, an empty model is
        // returned and the view shows no family nodes.
        if (pfTargetIds == null || pfTargetIds.isEmpty()) {
            return targetModel;
        }

        try {
            // A missing target ends the whole loop, so any families after it are not added, but
            // those already added stay in the model.
            for (TargetId pfTargetId : pfTargetIds) {
                TargetInstance pfTarget = targetManager.getTargetInfo(pfTargetId.getTargetName(), pfTargetId.getTargetType());
                TargetInfo pfTargetInfo = new TargetInfo(pfTarget.getName(), pfTarget.getType(), pfTarget.getDisplayName());
                targetModel.addTarget(pfTargetInfo);
                addTargets(targetModel, targetManager, pfTargetInfo);
            }
        } catch (TargetNotFoundException e) {
            if (s_log.isFineEnabled()) {
                s_log.fine("Target not found while creating topology", e);
            }
        }

        return targetModel;
    }

    /**
     * Adds every member of `parentInfo`, records the membership, then recurses into that member.
     * Families, clusters and deployments end up linked to their direct parent, and the recursion
     * ends where `getMembers` returns nothing.
     */
    private static void addTargets(TargetModel targetModel, TargetManager targetManager, TargetInfo parentInfo)
            throws TargetNotFoundException
    {
        // A `TargetNotFoundException` from any level of the recursion propagates to
        // `createTargetModelRepoless`, ending the walk for all remaining families.
        Collection<TargetInstance> targets = targetManager.getMembers(parentInfo.name, parentInfo.type);
        for (TargetInstance target : targets) {
            TargetInfo targetInfo = new TargetInfo(target);
            targetModel.addTarget(targetInfo);
            if (parentInfo != null) {
                targetModel.addMembership(parentInfo, targetInfo);
            }
            addTargets(targetModel, targetManager, targetInfo);
        }
    }

}
