/*
 * Adjusts the target navigation tree for virtual platform targets. modifyNode sets the custom
 * relation as the hierarchy key of a virtual platform node, and modifyChildren reads that node's
 * children through the "default-context" relation in the tree graph and links each virtual server
 * child back to the platform with an arc of the same custom relation. Both methods stop early on a
 * null node and leave every other target type as it is. The hkey and the new arcs both use the
 * shared relation constant, so the two sides name the same relation.
 */
package oracle.sysman.si.virtplatform.ui.intg;

import java.util.Set;

import oracle.adf.share.logging.ADFLogger;
import oracle.sysman.emSDK.model.tgtctls.hlevel.em.EMNode;
import oracle.sysman.emSDK.model.tgtctls.hlevel.em.EMRegistry;
import oracle.sysman.emSDK.model.tgtctls.hlevel.em.EMTree;
import oracle.sysman.emSDK.model.tgtctls.hlevel.em.TargetControlsStandards;
import oracle.sysman.emSDK.model.tgtctls.relgraph.Arc;
import oracle.sysman.emSDK.model.tgtctls.relgraph.Graph;

/**
 * <B>Class Description :</B><BR>
 * Updates the navigation tree when the target is a virtual platform.  
 */
public class SiVirtPlatformRegistry implements EMRegistry
{
    // Logger.
    private static final ADFLogger LOGGER =
        ADFLogger.createADFLogger( SiVirtPlatformRegistry.class );
    
    /**
     * Relation name used both as the hierarchy key set on platform nodes and as the label of the
     * arcs added from a platform to its virtual servers; it is also the relation passed when this
     * registry is registered.
     */
    public static final String SIVIRTPLATFORM_CUSTOM_RELATION = "virtplatform-custom-relation";

    @Override
    public EMNode modifyNode( EMNode node )
    {
        if ( node == null )
        {
            return null;
        }
        
        // The type is parsed out of the node's data key; a node of any other type is returned with
        // its hkey unchanged.
        String targetType = TargetControlsStandards.extractTargetType( node.getDataKey() );
        // Always update the hkey in case of virtual platform
        LOGGER.fine( "TNT modifyNode on target type:" + targetType );
        if ( "oracle_si_virtual_platform_map".equals( targetType ) )
        {
            LOGGER.fine( "setHKey " + SIVIRTPLATFORM_CUSTOM_RELATION + " on target type:" + targetType );
            node.setHKey( SIVIRTPLATFORM_CUSTOM_RELATION );
        }
        
        return node;
    }

    @Override
    public void modifyChildren( EMNode node )
    {
        if ( node == null )
        {
            return;
        }

        String dataKey = node.getDataKey();
        String targetType = TargetControlsStandards.extractTargetType( dataKey );
        
        LOGGER.fine( "TNT modifyChildren on target type:" + targetType );
        if ( "oracle_si_virtual_platform_map".equals( targetType ) )
        {
            EMTree tree = node.getTree();
            // Only children reachable through the "default-context" relation are considered; each
            // child is a data key, from which type and name are parsed below.
            Set<String> children = tree.getGraph().getChildNodes( dataKey,
                                                                  "default-context" );
            for ( String child : children )
            {
                String childTargetType = TargetControlsStandards.extractTargetType( child );
                String childTargetName = TargetControlsStandards.extractTargetName( child );
                LOGGER.fine( "TNT modifyChildren - child target:" + childTargetName + "@"
                             + childTargetType );

                // Handle only virtual server child targets
                if( "oracle_si_virtual_server_map".equals( childTargetType ) )
                {
                    // Children of other types are skipped; this method only adds arcs and never
                    // removes the existing default-context ones.
                    addChildTarget( tree, dataKey, childTargetType, childTargetName );
                }
            }
        }

    }


    // Helpers

    /**
     * Link a target to its parent in the tree graph with the custom relation.
     * 
     * @param tree
     * @param parentId
     * @param targetType
     * @param targetName
     * @return Generated target Datakey.
     */
    private String addChildTarget( EMTree tree, String parentId, String targetType, String targetName )
    {
        // The child's data key is rebuilt from its type and name, so the arc's end node is in the
        // same form that generateTargetID produces.
        String targetDatakey = TargetControlsStandards.generateTargetID( targetType,
                                                                         targetName );
        Graph<String> graph = tree.getGraph();
        // The arc runs from parent to child, so after this call the child hangs under the platform
        // through both the default-context relation and the custom one.
        graph.addArc( new Arc( SIVIRTPLATFORM_CUSTOM_RELATION,
                               parentId,
                               targetDatakey ) );

        return targetDatakey;
    }

}
