package oracle.sysman.si.uifwk.model.incident;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.persistence.EntityManager;
import javax.persistence.TypedQuery;

import oracle.sysman.emInternalSDK.core.model.target.ManageableEntity;
import oracle.sysman.emInternalSDK.core.model.target.Target;
import oracle.sysman.si.extension.model.network.XNetworkDataLink;
import oracle.sysman.si.extension.model.network.XNetworkInterface;
import oracle.sysman.si.extension.model.network.XNetworkPort;

public class RelatedNetworkTargets extends RelatedTargets {

    public RelatedNetworkTargets(IncidentRelatedTargets repository) {
        super(repository);
    }

    @Override
    public void getRelatedTargets(RelatedTargetNode targetsTree, Target target) {
        // Ports, interfaces and data links are appended to the target's node in that order.
        RelatedTargetNode currentNode = repository.addNode(targetsTree, target);
        //add all target's ports, interfaces and data links
        for (XNetworkPort networkPort : target.getTCListByType(XNetworkPort.class)) {
            repository.appendToNode(currentNode, networkPort);
        }
        for (XNetworkInterface networkPort : target.getTCListByType(XNetworkInterface.class)) {
            repository.appendToNode(currentNode, networkPort);
        }
        for (XNetworkDataLink dataLink : target.getTCListByType(XNetworkDataLink.class)) {
            repository.appendToNode(currentNode, dataLink);
        }
    }

    /**
     * Walks the tree recursively and collects only entities that are targets, keyed by GUID. A
     * GUID seen again replaces the earlier entry.
     */
    void getAllTargets(RelatedTargetNode tree, Map<String, Target> r) {
        Map<String, ManageableEntity> targetsItems = tree.getEntities();
        for (String targetGUID : targetsItems.keySet()) {
            ManageableEntity xTarget = targetsItems.get(targetGUID);
            if (xTarget.isTarget()) {
                r.put(targetGUID, (Target) xTarget);
            }
        }
        for (RelatedTargetNode xNode : tree.getChildren()) {
            getAllTargets(xNode, r);
        }
    }


    /**
     * Read the network topology data: the network ports of the targets passed as parameter with their
     * 'connects_through' peers, followed by the network interfaces of these targets
     *
     * @param targets targets for which the ports connections will be returned
     * @return a list of row composed of:
     * - component: the port or interface
     * - peerComponent: peer port, or null
     * - peerTarget: target of the peer component, or null
     */

    private List<Object[]> readNetworkTopology(Set<Target> targets) {
        EntityManager em = repository.getEntityManager();
        // The LEFT JOINs keep ports with no connects_through association or no port peer, giving
        // rows whose peer port and peer target are null. The underscores are escaped so LIKE
        // matches them literally rather than as any single character.
        TypedQuery<Object[]> q = em.createQuery("SELECT p,pp,peer" +
                " FROM XNetworkPort p" +
                " LEFT JOIN p.associationWhereSource a ON a.assocType='connects_through'" +
                " LEFT JOIN a.dest pp ON pp.entityType  LIKE 'oracle\\_si\\_network\\_port\\_%' ESCAPE '\\'" +
                " LEFT JOIN pp.parentMe peer" +
                " WHERE p.parentMe IN :parents AND p.entityType  LIKE 'oracle\\_si\\_network\\_port\\_%' ESCAPE '\\'", Object[].class);
        q.setParameter("parents", targets);
        List<Object[]> data = new ArrayList<>(q.getResultList());

        //add the network interfaces, without peers
        q = em.createQuery("SELECT p,null,null FROM XNetworkInterface p" +
                " WHERE p.parentMe IN :parents AND p.entityType  LIKE 'oracle\\_si\\_network\\_interface\\_%' ESCAPE '\\'", Object[].class);
        q.setParameter("parents", targets);
        data.addAll(q.getResultList());

        return data;
    }


    /*
    For the components of the given target, add them to the node together with their peer targets and peer components.
    For switches, only ports connected to another switch are kept.
    */
    private void addNetworkTopology(RelatedTargetNode rtn, Target target, List<Object[]> data) {
        Map<String, RelatedTargetNode> peers = new HashMap<>();
        boolean isSwitch = "oracle_si_netswitch".equals(target.getEntityType());
        for (Object[] r : data) {
            ManageableEntity component = (ManageableEntity) r[0];
            ManageableEntity peerComponent = (ManageableEntity) r[1];
            ManageableEntity peerTarget = (ManageableEntity) r[2];
            // Rows cover the components of every target, so only those whose parent is this very
            // target instance are kept. The check compares references, not GUIDs.
            if (component.getParentMe() != target) {
                continue;
            }
            if (isSwitch) {
                //For switches only ports linked to other switches are processed
                if (peerTarget == null || peerTarget == target ||
                        !"oracle_si_netswitch".equals(peerTarget.getEntityType()) ||
                        !(component instanceof XNetworkPort)) {
                    continue;
                }
            }
            repository.appendToNode(rtn, component);
            // Components without a peer target are still appended above and end here.
            if (peerTarget == null) {
                continue;
            }
            // Peer nodes are keyed by the peer target's GUID, so several ports that lead to the
            // same target share one peer node under rtn.
            RelatedTargetNode pNode = peers.get(peerTarget.getEntityGuid());
            if (pNode == null) {
                pNode = repository.addTarget(rtn, peerTarget, true);
                peers.put(peerTarget.getEntityGuid(), pNode);
            }
            // A peer target may come with no peer component; the peer node is created either way.
            if (peerComponent != null) {
                repository.addTarget(pNode, peerComponent, false);
            }
        }
    }

    private void getLinkedTargets(RelatedTargetNode inNodes, RelatedTargetNode outTargetNodes, List<Object[]> data) {
        RelatedTargetNode workTargetNode = outTargetNodes;
        for (RelatedTargetNode xNode : inNodes.getChildren()) {
            workTargetNode = outTargetNodes;
            Map<String, ManageableEntity> targetsItems = xNode.getEntities();
            boolean isFirstTarget = true;
            for (String targetGUID : targetsItems.keySet()) {
                ManageableEntity xTarget = targetsItems.get(targetGUID);
                // The node returned here holds the later entities of the same child node and is
                // the parent for the recursion below. It is reset for each child of inNodes. Only
                // the first entity of each child node is passed true.
                workTargetNode = repository.addTarget(workTargetNode, xTarget, isFirstTarget);
                if (xTarget instanceof Target) {
                    // add the peer targets: list nodes for each peer
                    addNetworkTopology(workTargetNode, (Target) xTarget, data);
                }
                isFirstTarget = false;
            }
            getLinkedTargets(xNode, workTargetNode, data);
        }
    }

    @Override
    public void getFilteredTargets(RelatedTargetNode clientTargets, RelatedTargetNode sourceTargets) {
        Map<String, Target> allTargets = new LinkedHashMap<>();
        getAllTargets(clientTargets, allTargets);
        // The topology is read once for all collected targets rather than per target. The
        // LinkedHashMap drops duplicate GUIDs and keeps the tree's order.
        List<Object[]> topology = readNetworkTopology(new LinkedHashSet<>(allTargets.values()));
        getLinkedTargets(clientTargets, sourceTargets, topology);
    }

}
