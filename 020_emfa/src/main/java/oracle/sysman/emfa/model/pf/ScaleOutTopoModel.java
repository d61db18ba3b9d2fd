/*
 * Builds and caches a two-column topology of products and application clusters for one target,
 * plus a cached chart list, in a view-scoped bean. getTopoView reads the scaleOutProduct request
 * parameter. It rebuilds through createTopoViewScaleOut when that value differs from the stored
 * product, and otherwise returns the cached view; reset drops both caches. createTopoViewScaleOut
 * reads the target's member instances and makes one node per app cluster and one shared node per
 * product name, then links them. It groups the nodes into connected islands and reorders each
 * island, and only then attaches the nodes under the two group headers. Product and app nodes
 * carry click navigation back to the same page with a new scaleOutProduct value, which drives the
 * next rebuild.
 */
package oracle.sysman.emfa.model.pf;

import java.net.URLEncoder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;

import javax.faces.context.FacesContext;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emInternalSDK.sdkas.general.pojo.model.EMASObject;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.model.util.EMObjectUtil;
import oracle.sysman.emSDK.repoless.TargetManager;
import oracle.sysman.emSDK.tv.TVLeftClickAction;
import oracle.sysman.emSDK.tv.TVLink;
import oracle.sysman.emSDK.tv.TVNode;
import oracle.sysman.emSDK.tv.TVTargetNode;
import oracle.sysman.emSDK.tv.TVView;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.emfa.model.scaleOut.ScaleOutClusterModel;
import oracle.sysman.emfa.model.scaleOut.ScaleOutModel;

import org.apache.myfaces.trinidad.render.CoreRenderer;

/**
 * m_product is written both by no_user_initializeData and by getTopoView, so whichever of the two
 * runs last decides the title and which view the cache check compares against.
 */
public class ScaleOutTopoModel extends EMASObject
{

    /**
     * Key used by getInstance for both lookups; the viewScope prefix keeps one instance per view.
     */
    public static final String BEAN_NAME = "viewScope.emfa_model_pf_ScaleOutTopoModel";

    /**
     * Use this function to get an instance of the ScaleOutTopoModel managed
     * bean. The EM object is looked up first; if none is found, the bean
     * variable is resolved.
     * 
     * @return the ScaleOutTopoModel
     */
    public static ScaleOutTopoModel getInstance()
    {
        ScaleOutTopoModel scaleOutTopoModel = (ScaleOutTopoModel) EMObjectUtil.getEMObject(BEAN_NAME);
        // Either lookup may return null, and then null reaches the caller.
        if (scaleOutTopoModel == null)
        {
            scaleOutTopoModel = (ScaleOutTopoModel) AdfUtil.resolveVariable(BEAN_NAME);
        }
        return scaleOutTopoModel;
    }

    /**
     * Reads the product code from the request. An empty or missing code
     * clears the product; only two-letter codes are taken over.
     */
    public void no_user_initializeData()
    {
        FacesContext facesContext = FacesContext.getCurrentInstance();
        
        HttpServletRequest request = (HttpServletRequest) facesContext.getExternalContext().getRequest();
        // Values whose length is neither 0 nor 2 leave m_product unchanged; for example, a
        // three-letter value keeps whatever an earlier request stored.
        String productCode = request.getParameter("product");
        if (productCode == null || productCode.length() == 0)
        {
            m_product = null;
        }
        else if (productCode.length() == 2)
        {
            m_product = productCode;
        }
    }

    /**
     * Intentionally ignores the given product.
     */
    public void setProduct(String product)
    {
    }

    public String getProduct()
    {
        // This returns the current product code.
        return m_product;
    }
    
    
    /**
     * The title follows m_product, which getTopoView may have replaced with Family or an app_ key
     * rather than a product code.
     */
    public String getTitle()
    {
        return ProductNames.getProductName(m_product);
    }

    /**
     * Drops the cached topology view and charts.
     */
    public void reset()
    {
        // The next getTopoView and getCharts calls rebuild, because both fields are filled lazily
        // only when null.
        m_topoView = null;
        m_charts = null;
    }
    
    /**
     * A parameter equal to m_product reuses the cache or builds with it as the selection. A
     * different parameter is stored and rebuilt, and Family gives no selection. With no parameter,
     * the cache is reused or a first unselected view is built. Example: after a build for AB, a
     * request with scaleOutProduct=app_X stores app_X and rebuilds with that app selected.
     */
    public TVView getTopoView()
    {
        FacesContext fcContext = FacesContext.getCurrentInstance();
        
        HttpServletRequest request = (HttpServletRequest) fcContext.getExternalContext().getRequest();
        String product = request.getParameter("scaleOutProduct");        
        if(product != null && product.length() != 0)
        {
            // The new value is stored before building, so a later request with the same parameter
            // takes this branch and returns the cached view without rebuilding.
            if(product.equals(m_product))
            {
                // already created;
                if(m_topoView != null)
                {
                    return m_topoView;
                }
                m_topoView = createTopoViewScaleOut(this, m_product);
                return m_topoView;
            }
            else
            {
                // re-creating
                m_product = product;
                // "Family" builds a view with no selection.
                if("Family".equals(m_product))
                {
                    m_topoView = createTopoViewScaleOut(this, null);
                }
                else
                {
                    m_topoView = createTopoViewScaleOut(this, m_product);    
                }
                
            }
        }
        else if(m_topoView != null)
        {
            // already created;
            return m_topoView;
        }
        else
        {
            // initial creating
            m_topoView = createTopoViewScaleOut(this, null);
        }
        // Reached after a rebuild for a changed parameter or after the first unselected build.
        return m_topoView;
    }
    
    /**
     * Height in pixels: 27 per row, taking the taller column with its header row counted. Example:
     * 3 product nodes and 5 app nodes give max(4, 6) = 6 rows, which is 162. A null view gives 0.
     * The view is expected to hold the products and apps group nodes that createTopoViewScaleOut
     * adds.
     */
    public static int getTopoHeight(TVView view)
    {
        if(view == null)
        {
            return 0;
        }
        TVNode products = view.getNode("products");
        TVNode apps = view.getNode("apps");
        int countProducts = countNodes(products);
        int countApps = countNodes(apps);
        int count = Math.max(countProducts, countApps);
        return count * 27;
    }
    
    /**
     * Counts the node itself plus all descendants recursively, so a leaf counts 1 and a header
     * with two leaf children counts 3.
     */
    private static int countNodes(TVNode node)
    {
        int sum = 1;
        for(TVNode n : node.getSubnodes())
        {
            sum += countNodes(n);
        }
        return sum;
    }
    
    /**
     * Goes through getTopoView with the current request, so it can build or rebuild the view as a
     * side effect.
     */
    public int getTopoHeight()
    {
        return getTopoHeight(getTopoView());
    }
    
    /**
     * Triggers the lazy chart load of getCharts if nothing is cached yet.
     */
    public boolean getHasCharts()
    {
        return !getCharts().isEmpty();
    }
    
    public List<PFChartUtil.Chart> getCharts()
    {
        
        // Charts are fetched once for this bean's target name and type and kept until reset; a
        // null result from PFChartUtil is fetched again on each call.
        if (m_charts == null)
        {
            m_charts = PFChartUtil.getCharts(
                    this.getTargetName(), this.getTargetType(), 2);
        }
        return m_charts;
    }
    
    /**
     * This field is only set and read through this pair; getTopoView reads the request parameter
     * of the same name instead.
     */
    public void setScaleOutProduct(String product)
    {
        this.m_scaleOutProduct = product;
    }
    
    public String getScaleOutProduct()
    {
        return this.m_scaleOutProduct;
    }
    
    /**
     * Small, dark, bold label markup used for the two column headers.
     */
    private static String boldText(String s)
    {
        return "<font size='-3' color='#333333'><b>" + s + "</b></font>";
    }

    /**
     * Builds an app cluster node whose key and label are the same string, kept expanded and
     * non-collapsible so any subnodes stay visible.
     */
    private static TVTargetNode createTopoNode(String key, String targetType)
    {
        TVTargetNode topoNode = new TVTargetNode(key);
        topoNode.setNodeType(targetType);
        
        topoNode.setPrimaryLabel(key);
        topoNode.setSubnodesExpanded(true);
        topoNode.setNeverCollapseGroup(true);


        return topoNode;
    }
    /**
     * Every link runs from a product node to an app node; the island walk and the reorder passes
     * rely on that direction.
     */
    private static TVLink createTopoLink(TVNode src, TVNode dst)
    {
        TVLink link = new TVLink();
        link.setArrow(0);
        link.setSrcNode(src);
        link.setDstNode(dst);
        return link;
    }
    
    /**
     * One connected group of product and app nodes; after the reorder passes, each list holds its
     * nodes in display order.
     */
    private static class Island
    {
        List<TVNode> productNodes = new ArrayList<TVNode>();
        List<TVNode> appNodes = new ArrayList<TVNode>();
    }
    
    private static String linkText(String s)
    {
        return "<font size='-3' color='#003399'>" + s + "</font>";
    }    
    
    /**
     * Must run after the primary label is set, because it wraps the existing label in link markup.
     * The node gets a fresh map holding only navigateToUrl and a new left-click action. The path
     * is turned into an action URI through the current FacesContext, so this needs a live JSF
     * request.
     */
    private static void addClickNavigation(
            TVTargetNode topoNode, String navTarget)
    {
        topoNode.setPrimaryLabel(linkText(topoNode.getPrimaryLabel()));

        TVLeftClickAction lcAction = new TVLeftClickAction();
        lcAction.setActionType(1);
        HashMap<String, String> clientParameters = new HashMap<String, String>();
        navTarget = CoreRenderer.toActionUri(FacesContext.getCurrentInstance(), navTarget);
        clientParameters.put("navigateToUrl", navTarget);
        topoNode.setClientParameters(clientParameters);
        topoNode.setLeftClickAction(lcAction);
    }    
    
    /**
     * Product nodes are marked text-only, unlike the app nodes made by createTopoNode.
     */
    private static TVTargetNode createTopoTextNode(String key)
    {
        TVTargetNode topoNode = new TVTargetNode(key);
        topoNode.setPrimaryLabel(key);        
        topoNode.setTextOnly(true);
        return topoNode;
    }
    
    /**
     * selectedProduct may be null for no selection, a product code, or app_ followed by an app
     * display name. Matches mark the app, the product and the link between them selected. Product
     * and app nodes are attached only at the end. An exception inside the try is only logged, so
     * the view is then returned with the two headers and any links already added, but no product
     * or app nodes.
     */
    public static TVView createTopoViewScaleOut(EMASObject emasObject, String selectedProduct)
    {
        Date start = new Date();
        TVView tvView = new TVView();
        tvView.setDispSmallTopology(true);
        tvView.setLayout(1);
        
        tvView.setFlow(2);
        tvView.setDisplayTiering(false);
        tvView.setBetweenLevelSpacing(30);

        // A missing bundle or key throws here, outside the try, so the failure reaches the caller
        // instead of being logged.
        ResourceBundle rsc = ResourceBundle.getBundle("oracle.sysman.emfa.rsc.EMFAMsg", NLSUtil.getClientLocale());
        
        TVTargetNode products = new TVTargetNode("products");
        products.setTextOnly(true);
        products.setSubnodesExpanded(true);
        products.setPrimaryLabel(boldText(rsc.getString("PRODUCTS")));
        products.setGroupStyle("GROUP_CONTAINER_TRANSPARENT");
        products.setNeverCollapseGroup(true);
        tvView.addNode(products);
        
        TVTargetNode apps = new TVTargetNode("apps");
        apps.setTextOnly(true);
        apps.setPrimaryLabel(boldText(rsc.getString("FUSION_APPLICATIONS")));
        apps.setSubnodesExpanded(true);
        apps.setGroupStyle("GROUP_CONTAINER_TRANSPARENT");
        apps.setNeverCollapseGroup(true);
        tvView.addNode(apps);
        
        // The lists keep nodes in creation order. productNodeMap keys product nodes by display
        // name, so every app listing a product links to one shared node. Two codes with the same
        // name share a node, and its click URL uses the first code seen.
        List<TVNode> appNodes = new ArrayList<TVNode>();
        List<TVNode> productNodes = new ArrayList<TVNode>();
        Map<String, TVTargetNode> productNodeMap = new HashMap<String, TVTargetNode>();

        // The caller's target name and type are both the key for the member lookup and part of
        // every click URL.
        String pfId = emasObject.getTargetName();
        String pfType = emasObject.getTargetType();

        TargetManager.getInstance();

        try
        {
           
            // The lookup goes through the shared member cache of ScaleOutModel; only members of
            // type fusion_apps_cluster_app become nodes.
            Collection<TargetInstance> members = ScaleOutClusterModel.getMemberInstances(emasObject.getConnection(), pfId, pfType, ScaleOutModel.getMemberCache());

            for (TargetInstance member : members)
            {
                
                if("fusion_apps_cluster_app".equals(member.getType()))
                {
                    String appName = member.getDisplayName();

                    // One node per member, so two members with the same display name give two
                    // nodes with the same label.
                    TVTargetNode appNode = createTopoNode(appName, "fusion_apps_cluster_app");
                    
                    appNodes.add(appNode);
                    // An app is selected when selectedProduct is app_ plus its display name, e.g.
                    // app_Payroll, even if it lists no products.
                    if(selectedProduct != null && selectedProduct.equals("app_" + appName))
                    {
                        appNode.setSelected(true);
                    }
                    
                    String productsValue = member.getProperty("Products");
                    // "Products" is a comma-separated list of product codes. Blank entries are
                    // skipped. A null property is treated as an empty list.
                    String[] appProducts = productsValue == null ? new String[0] : productsValue.split(",");
                    
                    for(String productCode : appProducts)
                    {
                        // Example: " AB, ,CD" gives AB and CD after trimming.
                        productCode = productCode.trim();
                        if(productCode.length() == 0)
                        {
                            continue;
                        }
                        // Products are grouped by the display name from ProductNames, not by code.
                        String productName = ProductNames.getProductName(productCode);
                        TVTargetNode productNode = productNodeMap.get(productName);

                        if (productNode == null)
                        {
                            productNode = createTopoTextNode(productName);
                            productNodes.add(productNode);
                            productNodeMap.put(productName, productNode);
                            // The product's link carries its own code as scaleOutProduct, so
                            // clicking it rebuilds the view with that product selected.
                            addClickNavigation(
                                    productNode,
                                    "/fa-scaleOut-scaleOut?target=" + URLEncoder.encode(pfId, "UTF-8") + "&type=" + pfType
                                            + "&product=dd&scaleOutProduct=" + productCode);   
                            // Checked only when the node is created; the check after the link
                            // covers later apps that select the same product.
                            if(selectedProduct != null && (selectedProduct.equals(productCode) || selectedProduct.equals("app_" + appName)))
                            {
                                productNode.setSelected(true);
                            }
                            
                        }

                        
                        // Each listed product gives one link, so an app that lists a code twice
                        // gets two links to the same product node.
                        TVLink link = createTopoLink(productNode, appNode);
                        
                        tvView.addLink(link);
                        
                        // The app takes its click action at its first product, so apps with no
                        // products get no navigation.
                        if(appNode.getLeftClickAction() == null)
                        {
                            
                            addClickNavigation(
                                    appNode,
                                    "/fa-scaleOut-scaleOut?target=" + URLEncoder.encode(pfId, "UTF-8") + "&type=" + pfType
                                            + "&product=dd&scaleOutProduct=" + URLEncoder.encode("app_" + appName, "UTF-8"));
                        }
                        
                        // Selecting a product code marks every app that lists it, along with their
                        // links; selecting app_ plus a name marks that app, all its products and
                        // their links.
                        if(selectedProduct != null && (selectedProduct.equals(productCode) || selectedProduct.equals("app_" + appName)))
                        {
                            link.setSelected(true);
                            appNode.setSelected(true);
                            productNode.setSelected(true);
                        
                            List<TVNode> deploymentNodes = new ArrayList<TVNode>();
                            Collection<TargetInstance> deployementInstances = ScaleOutClusterModel.getMemberInstances(emasObject.getConnection(),
                                    member.getName(), member.getType(), ScaleOutModel.getMemberCache());
                            for(TargetInstance instance : deployementInstances)
                            {
                            }
                    
                            Collections.sort(deploymentNodes, new Comparator<TVNode>(){

                                public int compare(TVNode node0, TVNode node1)
                                {
                                    return node0.getID().compareTo(node1.getID());
                                }
                                
                            });
        
                            for (TVNode deploymentNode : deploymentNodes)
                            {
                                tvView.addNode(deploymentNode);
                                appNode.addSubnode(deploymentNode);
                            }
                        }   // end if selected                        
                        
                    }   // end of for(String productCode : appProducts)
                }     
            }   // end of for (TargetInstance member : members)
            
            // Group the product and app nodes into connected islands
            List<Set<String>> islands = new ArrayList<Set<String>>();
            
            // Breadth-first walk over links from each product not yet in an island. nodes holds
            // the current frontier and foundNodes the next one; after each level they are swapped
            // and the spare set is cleared. maxDepth, the total node count, bounds the levels.
            // Example: links P1–A1, P2–A1 and P2–A2 give the island {P1, A1, P2, A2} after three
            // levels.
            nextProduct: for(TVNode productNode : productNodes)
            {
                for(Set<String> previousIsland : islands)
                {
                    if(previousIsland.contains(productNode.getID()))
                    {
                        // A product reached from an earlier product already sits in that island,
                        // so it starts no new one.
                        continue nextProduct;
                    }
                }
                Set<String> island = new HashSet<String>();
                islands.add(island);
                island.add(productNode.getID());
                Set<String> nodes = new HashSet<String>();
                nodes.add(productNode.getID());
                Set<String> foundNodes = new HashSet<String>();
                int maxDepth = productNodes.size() + appNodes.size();
                
                for(int i = 0;i < maxDepth;i++)
                {
                    for(String node : nodes)
                    {
                        for(TVLink link : tvView.getLinks())
                        {
                            if(node.equals(link.getSrcNode().getID()) &&
                                ! island.contains(link.getDstNode().getID()))
                            {
                                foundNodes.add(link.getDstNode().getID());
                            }
                            if(node.equals(link.getDstNode().getID()) &&
                                    ! island.contains(link.getSrcNode().getID()))
                            {
                                foundNodes.add(link.getSrcNode().getID());
                            }
                        }
                    }
                    // An empty next frontier means the island is complete.
                    if(foundNodes.isEmpty())
                    {
                        break;
                    }
                    island.addAll(foundNodes);
                    Set<String> temp = nodes;
                    nodes = foundNodes;
                    foundNodes = temp;
                    foundNodes.clear();
                }
            }
            
            // Apps linked to no product fall into no island, so they are never attached to the
            // view.
            List<Island> groupedIslands = new ArrayList<Island>();
            
            for(Set<String> islandIds : islands)
            {
                Island island = new Island();
                groupedIslands.add(island);
                
                for(TVNode pn : productNodes)
                {
                    if(islandIds.contains(pn.getID()))
                    {
                        island.productNodes.add(pn);
                    }
                }
                // Sorting by ID first gives the reorder passes a deterministic start.
                Collections.sort(island.productNodes, new Comparator<TVNode>(){

                    public int compare(TVNode node0, TVNode node1)
                    {
                        return node0.getID().compareTo(node1.getID());
                    }
                    
                });

                for(TVNode an : appNodes)
                {
                    if(islandIds.contains(an.getID()))
                    {
                        island.appNodes.add(an);
                    }
                }
                Collections.sort(island.appNodes, new Comparator<TVNode>(){

                    public int compare(TVNode node0, TVNode node1)
                    {
                        return node0.getID().compareTo(node1.getID());
                    }
                    
                });

                // These maps are captured by the comparators below, so each pass clears and
                // refills them rather than replacing them.
                Map<String, Float> productPositions = new HashMap<String, Float>(island.productNodes.size());
                Map<String, Float> appPositions = new HashMap<String, Float>(island.appNodes.size());
                

                // Reorder both columns by the average position of their linked nodes
                for(int pass = 0;pass < 10;pass++)
                {

                
                    // Each product scores the mean index of its linked apps in the current app
                    // order, and sorting by that score moves products next to their apps. Example:
                    // links to apps at indices 0 and 3 score 1.5. The apps are then scored the
                    // same way against the new product order, and ten such passes run.
                    productPositions.clear();
                    for(TVNode productNode : island.productNodes)
                    {
                        float position = 0;
                        int count = 0;
                        for(TVLink link : tvView.getLinks())
                        {
                            if(link.getSrcNode() != productNode)
                            {
                                continue;
                            }
                            // Every linked app is in the same island, so indexOf is never -1 here.
                            position += island.appNodes.indexOf(link.getDstNode());
                            count++;
                        }
                        // count is at least 1, because every product node was created together
                        // with a link.
                        productPositions.put(productNode.getID(), position/count);
                    }
                    
                    Collections.sort(island.productNodes, new Comparator<TVNode>(){

                        public int compare(TVNode node0, TVNode node1)
                        {
                            Float score0 = productPositions.get(node0.getID());
                            Float score1 = productPositions.get(node1.getID());
                            return score0.compareTo(score1);
                        }
                        
                    });
                    
                    
                    appPositions.clear();
                    for(TVNode appNode : island.appNodes)
                    {
                        float position = 0;
                        int count = 0;
                        for(TVLink link : tvView.getLinks())
                        {
                            if(link.getDstNode() != appNode)
                            {
                                continue;
                            }
                            position += island.productNodes.indexOf(link.getSrcNode());
                            count++;
                        }
                        // Every app in an island was reached through a link, so count is at least
                        // 1 here too.
                        appPositions.put(appNode.getID(), position/count);
                    }
                    
                    Collections.sort(island.appNodes, new Comparator<TVNode>(){

                        public int compare(TVNode node0, TVNode node1)
                        {
                            Float score0 = appPositions.get(node0.getID());
                            Float score1 = appPositions.get(node1.getID());
                            return score0.compareTo(score1);
                        }
                        
                    });
                }
            }
            
            // Islands are ordered by the ID of their first app after the passes; every island has
            // an app, because each one starts from a product that has a link.
            Collections.sort(groupedIslands, new Comparator<Island>(){

                public int compare(Island i0, Island i1)
                {
                    return i0.appNodes.get(0).getID().compareTo(i1.appNodes.get(0).getID());
                }
                
            });
            
            // Nodes are attached only now, island by island, so both columns list nodes in island
            // order.
            for(Island island: groupedIslands)
            {
                for(TVNode pn : island.productNodes)
                {
                    pn.getCritical();
                    products.addSubnode(pn);
                    tvView.addNode(pn);
                }
                for(TVNode an : island.appNodes)
                {
                    an.getCritical();
                    apps.addSubnode(an);
                    tvView.addNode(an);
                }                
            }            
            
        }
        catch (Exception e)
        {
            if (s_log.isFinerEnabled())
            {
                s_log.finer("Got exception while creating topology", e);
            }
        }
        
        // The build time is logged at fine level on every call, including failed ones.
        Date end = new Date();
        s_log.fine ("  createTopoViewScaleOut(" + selectedProduct + ")take : "
                        + (end.getTime() - start.getTime()) + "ms, "
                        + "time is " + end.toString() );

        return tvView;
    }    
    
    private static final Logger s_log = Logger.getLogger(ScaleOutTopoModel.class);
    
    /**
     * Product code or selection key. It is set from the product parameter by
     * no_user_initializeData and from scaleOutProduct by getTopoView, and read by getTitle and by
     * the cache check.
     */
    private String m_product;
    
    private String m_scaleOutProduct;
    
    /**
     * Cached view for m_product; cleared by reset.
     */
    private TVView m_topoView;
    
    /**
     * Cached chart list; null means it has not been loaded yet.
     */
    private List<PFChartUtil.Chart> m_charts;
    
}
