/*
 * Reshapes a root node's farm registry tree for Fusion Applications targets. modifyNode works only
 * on the root node. For a super mass consolidation (SMC) root, it fixes the order of the two top
 * folders and cuts each product family's arcs to non-product children. Otherwise, it links each
 * product family datakey under the tree root as an extra folder root and makes those roots sort
 * first. modifyChildren then fills folders: the two SMC folders under the tree root, or the three
 * pre-SMC folders under each folder root that modifyNode recorded, so it must run after modifyNode
 * for the same root. The folder content lists are static and built once at class load.
 */
package oracle.sysman.emfa.model.tgtctls.hlevel.em;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import oracle.sysman.emInternalSDK.sdkas.general.pojo.model.tree.AbstractRegistry;
import oracle.sysman.emInternalSDK.sdkas.general.pojo.model.tree.FolderContent;
import oracle.sysman.emInternalSDK.sdkas.general.pojo.model.tree.RegistryPlugin;
import oracle.sysman.emInternalSDK.sdkas.general.pojo.model.tree.SFolder;
import oracle.sysman.emInternalSDK.sdkas.general.pojo.model.tree.StaticFolder;
import oracle.sysman.emInternalSDK.sdkas.general.pojo.model.tree.TreeConstruction;
import oracle.sysman.emInternalSDK.sdkas.general.pojo.model.tree.TreeFactories;
import oracle.sysman.emSDK.model.tgtctls.hlevel.basic.Node;
import oracle.sysman.emSDK.model.tgtctls.hlevel.em.EMNode;
import oracle.sysman.emSDK.model.tgtctls.hlevel.em.EMTree;
import oracle.sysman.emSDK.model.tgtctls.hlevel.em.TargetControlsStandards;
import oracle.sysman.emSDK.model.tgtctls.relgraph.Arc;
import oracle.sysman.emSDK.model.tgtctls.relgraph.Graph;
import oracle.sysman.emfa.model.util.FAUtil;
import oracle.sysman.emfa.util.TargetTypes;

public class EMFA_FarmRegistryPlugin extends AbstractRegistry implements RegistryPlugin {

    /**
     * Top-level folder used only in the SMC layout, both in modifyNode's folder order and in the
     * product family folder content.
     */
    final static public StaticFolder SF_PRODUCTFAMILIES = TreeFactories
            .staticFolder("oracle.sysman.emfa.rsc.FAMsg", "TREE_FOLDER_PRODUCTFAMILIES");

    /**
     * Pre-SMC folder content, applied under each product family folder root; the static block
     * below fills it, after this initializer, because static initializers run in textual order.
     */
    private static List<FolderContent> s_preSMC_EMFA_FolderContent = new ArrayList<FolderContent>();

    /**
     * SMC folder content: targets of any type in PF_TARGET_TYPES, grouped under SF_PRODUCTFAMILIES
     * directly below the tree root.
     */
    private static List<FolderContent> s_SMC_productFamilies_FolderContent = Collections.singletonList(TreeFactories
            .folderContentBySetOfTargetTypes(SF_PRODUCTFAMILIES, TargetTypes.PF_TARGET_TYPES, true));

    /**
     * SMC folder content for fusion_apps_cluster_app targets, kept as its own list so
     * modifyChildren populates it in a second pass after product families.
     */
    private static List<FolderContent> s_SMC_fusionApplications_FolderContent = Collections
            .singletonList(TreeFactories.folderContentByTargetType(SFolder.SF_FUSIONAPPS,
                    "fusion_apps_cluster_app", true));

    /**
     * Private, so enable is the only path in this class that creates and registers an instance.
     */
    private EMFA_FarmRegistryPlugin() {
        super();
    }

    static {
        // Entries are added in the order Fusion apps, GOP, products; the GOP entry uses the custom
        // content class below with its subtree-only flag off.
        s_preSMC_EMFA_FolderContent.add(TreeFactories.folderContentByTargetType(SFolder.SF_FUSIONAPPS,
                "fusion_apps_cluster_app", true));
        s_preSMC_EMFA_FolderContent.add(new s_FolderContentGOP(SFolder.SF_GOP, false));
        s_preSMC_EMFA_FolderContent.add(TreeFactories.folderContentBySetOfTargetTypes(SFolder.SF_PRODUCTS,
                TargetTypes.getAllProductTargetTypes(), true));
    }

    public static void enable() {
        // Creates a new instance on every call and hands it to TreeConstruction.
        TreeConstruction
                .addPlugin_FarmRegistry_ContactRegistryOwnerBeforeUsing_PLEASE(new EMFA_FarmRegistryPlugin());
    }

    @Override
    public String getRegistryName() {
        // The fully qualified class name, the same key this class passes to addFolderRoot and
        // getFolderRootList.
        return EMFA_FarmRegistryPlugin.class.getName();
    }

    @Override
    public EMNode modifyNode(AbstractRegistry baseInstance, EMNode node) {
        // Only a parentless node that carries the PARENT_OF_BASE_FOLDERS_DATAKEY attribute is
        // changed; the same node is returned in every case.
        EMNode answer = node;
        boolean isRootNode = null == node.getParent();
        if (isRootNode) {
            EMNode rootNode = node;
            String root_target_datakey = getRootAttribute(rootNode, PARENT_OF_BASE_FOLDERS_DATAKEY);
            if (null != root_target_datakey) {
                EMTree tree = rootNode.getTree();
                Graph<String> graph = tree.getGraph();
                // Each of these starting datakeys is checked once in the loop below as a possible
                // product family.
                Set<String> knownDatakeys = getInitialDatakeys(rootNode);
                // Computed once and reused for every datakey in the loop.
                boolean isSMC = isSuperMassConsolidation(root_target_datakey);
                if (isSMC == true) {
                    /*
                     * Super Mass consolidation. Split the root into multiple
                     * product families.
                     */

                    TreeConstruction.setOnNodeRegistry_setStaticFolderArray(rootNode, rootNode.getDataKey(),
                            new StaticFolder[] { SF_PRODUCTFAMILIES, SFolder.SF_FUSIONAPPS });

                }
                for (String datakey : knownDatakeys) {
                    if (s_log.isFinestEnabled()) {
                        s_log.finest("EMFA_FamRegistryPlugin.modifyNode() considering " + datakey);
                    }
                    // target_type stays null for non-TARGET datakeys or when extraction throws;
                    // that failure is only logged at finest level.
                    String target_type = null;
                    String datakey_type = TargetControlsStandards.extractDatakeyType(datakey);
                    if ("TARGET".equals(datakey_type)) {
                        try {
                            target_type = TargetControlsStandards.extractTargetType(datakey);
                        } catch (IllegalArgumentException iae) {
                            if (s_log.isFinestEnabled()) {
                                s_log.finest("Very unexpected exception", iae);
                            }
                        }
                    }
                    if (isSMC == true) {
                        if (TargetTypes.PF_TARGET_TYPES.contains(target_type)) {
                            Set<Arc<String>> pfArcs = graph.getOutgoingArcs(datakey);
                            // Arcs are collected first and removed after the loop, so the graph is
                            // not changed while its outgoing-arc set is being iterated.
                            List<Arc<String>> arcsToRemove = new ArrayList<Arc<String>>();
                            Iterator<Arc<String>> i = pfArcs.iterator();
                            while (i.hasNext()) {
                                Arc<String> arc = i.next();
                                String childDatakey = arc.getEndNode();
                                // Keeps only arcs to product targets: a product family with one
                                // product child and one non-product child loses only the arc to
                                // the non-product child.
                                if (TargetTypes
                                        .isProductTargetType(TargetControlsStandards
                                                .extractTargetType(childDatakey)) == false) {
                                    arcsToRemove.add(arc);
                                }
                            }
                            for (Arc<String> arc : arcsToRemove) {
                                graph.removeArc(arc);
                            }
                        }
                        // In SMC mode no datakey becomes a separate folder root, so the non-SMC
                        // steps below are skipped for every key.
                        continue;
                    }
                    if (TargetTypes.PF_TARGET_TYPES.contains(target_type)) {
                        if (s_log.isFinestEnabled()) {
                            s_log.finest("EMFA_FarmRegistryPlugin.modifyNode() found a root " + datakey);
                        }
                        // Non-SMC: each product family datakey becomes a co-root, linked from the
                        // tree root by a Farm2FolderHKey arc. It gets products ordered before
                        // Fusion apps beneath it and is recorded so modifyChildren can populate
                        // it.
                        TreeConstruction.setOnNodeRegistry_setHKey(rootNode, datakey, "Farm2FolderHKey");
                        String tree_root_datakey = rootNode.getDataKey();
                        graph.addArc(new Arc<String>("Farm2FolderHKey", tree_root_datakey, datakey));
                        StaticFolder[] forceFolderOrderArray = { SFolder.SF_PRODUCTS, SFolder.SF_FUSIONAPPS };
                        TreeConstruction.setOnNodeRegistry_setStaticFolderArray(rootNode, datakey,
                                forceFolderOrderArray);
                        addFolderRoot(EMFA_FarmRegistryPlugin.class.getName(), rootNode, datakey);
                    }
                } // for (datakey:knownDatakeys)
                // This loop records no folder roots in SMC mode, so the comparator is replaced
                // only when getFolderRootList returns at least one entry.
                ArrayList<String> datakeyList = getFolderRootList(EMFA_FarmRegistryPlugin.class.getName(),
                        rootNode);
                if (false == datakeyList.isEmpty()) {
                    // Wraps the existing order rather than dropping it: recorded folder roots sort
                    // ahead of other children, and ties fall back to the old comparator.
                    Comparator<? super Node> oldComparator = rootNode.getComparator();
                    Comparator<? super Node> newComparator = new s_ForceFirstComparator(oldComparator,
                            datakeyList);
                    rootNode.setComparator(newComparator);
                }
            }
        }
        return answer;
    }

    private boolean isSuperMassConsolidation(String datakey) {
        String targetType = "";
        String targetName = "";

        // Hidden root datakeys carry "targetType;targetName" after the first '-'
        if (datakey.startsWith("HIDDEN_ROOT_FOR")) {
            // A key "HIDDEN_ROOT_FOR-t;n" yields "t;n" after the first '-', giving type t and name
            // n. A key with no ';' after the '-' has no tokens[1] and throws
            // ArrayIndexOutOfBoundsException.
            int index = datakey.indexOf("-");
            String key = datakey.substring(index + 1, datakey.length());
            String[] tokens = key.split(";");
            targetType = tokens[0];
            targetName = tokens[1];
        } else {
            // Any other key is parsed as a standard target datakey.
            targetType = TargetControlsStandards.extractTargetType(datakey);
            targetName = TargetControlsStandards.extractTargetName(datakey);
        }

        // The result rests entirely on FAUtil for the parsed name and type.
        boolean isSMC = FAUtil.isSMCInstancePage(targetName, targetType);

        return isSMC;
    }

    @Override
    public void modifyChildren(AbstractRegistry baseInstance, EMNode node) {
        // Recomputes the SMC check from the same root attribute, so it takes the same branch
        // modifyNode took for this root.
        boolean isRootNode = null == node.getParent();
        if (isRootNode) {
            EMNode rootNode = node;
            String rootDatakey = rootNode.getDataKey();
            String rootTargetDatakey = getRootAttribute(rootNode, PARENT_OF_BASE_FOLDERS_DATAKEY);
            if (null != rootTargetDatakey && isSuperMassConsolidation(rootTargetDatakey)) {
                // SMC: both folder groups hang directly off the tree root, product families first.
                populateFolders(rootNode, rootDatakey, s_SMC_productFamilies_FolderContent); // For
                                                                                             // Super
                                                                                             // Mass
                                                                                             // Consolidation
                populateFolders(rootNode, rootDatakey, s_SMC_fusionApplications_FolderContent); // For
                                                                                                // Super
                                                                                                // Mass
                                                                                                // Consolidation
            } else {
                // Non-SMC: the pre-SMC folders are built under each folder root modifyNode
                // recorded; if none were recorded, nothing is populated.
                ArrayList<String> coroot_list = getFolderRootList(EMFA_FarmRegistryPlugin.class.getName(),
                        rootNode);
                for (String coroot_datakey : coroot_list) {
                    populateFolders(rootNode, coroot_datakey, s_preSMC_EMFA_FolderContent);
                }
            }
        }
    }

    /**
     * Sorts nodes whose datakeys are in the given list before all others,
     * falling back to the chained comparator otherwise.
     */
    private static class s_ForceFirstComparator implements Comparator<Node> {
        /**
         * Decides every pair where both nodes, or neither node, are in the list.
         */
        private final Comparator<? super Node> m_chainedComparator;
        /**
         * Stored by reference, not copied, so later changes to the list change the ordering.
         */
        private final ArrayList<String> m_datakeyList;

        public s_ForceFirstComparator(Comparator<? super Node> chainedComparator,
                ArrayList<String> datakeyList) {
            m_chainedComparator = chainedComparator;
            m_datakeyList = datakeyList;
        }

        public int compare(Node o1, Node o2) {
            // A node that is not an EMNode counts as not in the list.
            boolean in1 = false;
            boolean in2 = false;
            if (o1 instanceof EMNode) {
                EMNode em1 = (EMNode) o1;
                String d1 = em1.getDataKey();
                in1 = m_datakeyList.contains(d1);
            }
            if (o2 instanceof EMNode) {
                EMNode em2 = (EMNode) o2;
                String d2 = em2.getDataKey();
                in2 = m_datakeyList.contains(d2);
            }
            int answer;
            // With in1 true and in2 false the result is -1, so o1 sorts first; both true or both
            // false defers to the chained comparator.
            if (in1 & (in2 == false)) {
                answer = -1;
            } else if ((in1 == false) & in2) {
                answer = 1;
            } else {
                answer = m_chainedComparator.compare(o1, o2);
            }
            return answer;
        }
    } // END: private static class s_ForceFirstComparator implements Comparator<Node>

    ////////////////////////////////////////////////////////////////

    private static class s_FolderContentGOP implements FolderContent {
        // Data ------------------------------------------------------

        private final StaticFolder m_StaticFolder;

        /**
         * Reported through getWantsSubtreeOnlySet; the static block passes false.
         */
        private final boolean m_wantsSubtreeOnlySet;

        // Constructors ----------------------------------------------

        public s_FolderContentGOP(StaticFolder staticFolder, boolean wantsSubtreeOnlySet) {
            super();
            m_StaticFolder = staticFolder;
            m_wantsSubtreeOnlySet = wantsSubtreeOnlySet;
        }

        // Logic -----------------------------------------------------

        @Override
        public StaticFolder getStaticFolder() {
            return m_StaticFolder;
        }

        @Override
        public boolean getWantsSubtreeOnlySet() {
            return m_wantsSubtreeOnlySet;
        }

        @Override
        public String toString() {
            String answer = super.toString() + " for " + m_StaticFolder + " with m_wantsSubtreeOnlySet = "
                    + m_wantsSubtreeOnlySet;
            return answer;
        }

        @Override
        public Set<String> datakeys(EMNode node, String rootOfSubtree, Set<String> knownDescendents) {
            // Returns a new set, which stays empty unless the subtree root is a fusion_apps_pf_scm
            // target.
            Set<String> answer = new HashSet<String>();
            String subtree_datakey_type = TargetControlsStandards.extractDatakeyType(rootOfSubtree);
            if ("TARGET".equals(subtree_datakey_type)) {
                String subtree_target_type = null;
                try {
                    // A malformed target datakey leaves the type null, which fails the check
                    // below.
                    subtree_target_type = TargetControlsStandards.extractTargetType(rootOfSubtree);
                } catch (IllegalArgumentException ignore) {
                }
                if ("fusion_apps_pf_scm".equals(subtree_target_type)) {
                    for (String datakey : knownDescendents) {
                        String target_type = null;
                        String datakey_type = TargetControlsStandards.extractDatakeyType(datakey);
                        if ("TARGET".equals(datakey_type)) {
                            try {
                                target_type = TargetControlsStandards.extractTargetType(datakey);
                            } catch (IllegalArgumentException ignore) {
                            }
                        }
                        // Under an SCM product family whose descendants include two
                        // oracle_gop_server targets, only the first one met in knownDescendents'
                        // iteration order is returned, because of the break.
                        if ("oracle_gop_server".equals(target_type)) {
                            answer.add(datakey);
                            break;
                        }
                    }
                }
            }
            return answer;
        }
    } // END: private static class s_FolderContentGOP implements FolderContent {

} // END: public class EMFA_FarmRegistryPlugin extends AbstractRegistry implements RegistryPlugin {
