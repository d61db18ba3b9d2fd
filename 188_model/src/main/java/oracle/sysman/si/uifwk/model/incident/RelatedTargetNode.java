/*
 * Holds one level of a related-targets tree: entities keyed by GUID plus an ordered list of child
 * nodes. Iterating a node walks its children, not its entities.
 */
package oracle.sysman.si.uifwk.model.incident;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import oracle.sysman.emInternalSDK.core.model.target.ManageableEntity;

/**
 *
 * This class handle a tree like structure that is used to support incident selected/related targets
 *
 */
public class RelatedTargetNode implements Iterable{


    /**
     * The TreeMap keeps entities in GUID order, and an entity with an already present GUID
     * replaces the earlier one.
     */
    private final Map<String,ManageableEntity> entityNodes = new TreeMap<String,ManageableEntity>();
    private List<RelatedTargetNode> children = new LinkedList<RelatedTargetNode>();

    public RelatedTargetNode (ManageableEntity mEntity) {
        addEntity(mEntity);
    }

    /**
     * A null entity is ignored, so new RelatedTargetNode(null) yields an empty node.
     */
    public void addEntity(ManageableEntity mEntity) {
        if (mEntity != null)
            entityNodes.put(mEntity.getEntityGuid(),mEntity);
    }

    public Map<String,ManageableEntity> getEntities()
    {
        // Returns the live map, so callers' changes alter this node.
        return entityNodes;
    }

    public boolean isLeaf() {
        // A node holding entities but no children still counts as a leaf.
        if(children.isEmpty()){
            return true;
        }
        return false;
    }

    public void add(RelatedTargetNode newNode) {
        children.add(newNode);
    }

    public List<RelatedTargetNode> getChildren() {
        return children;
    }
    public void addChildren(List<RelatedTargetNode> childrenList) {
        children.addAll(childrenList);
    }

    public Iterator iterator() {
        return children.iterator();
    }

}
