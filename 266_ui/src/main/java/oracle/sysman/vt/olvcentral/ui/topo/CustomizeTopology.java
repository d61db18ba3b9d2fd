/*
 * Prunes cluster-to-guest links from an OLV topology graph. A first pass over the links records
 * the names of guests that a server deploys. A second pass removes each cluster-to-guest
 * app_composite_contains link whose guest is in that set or whose graph node already has a parent.
 * The first pass must finish before the second, since the set decides the removals.
 */
package oracle.sysman.vt.olvcentral.ui.topo;

import java.util.HashSet;

import oracle.sysman.emSDK.core.ecm.model.topo.EcmTopoLink;
import oracle.sysman.emSDK.core.ecm.model.topo.EcmTopoNode;
import oracle.sysman.emSDK.core.ecm.model.topo.IEcmTopoCustomStructure;
import oracle.sysman.emSDK.core.topology.model.adfintg.Link;
import oracle.sysman.emSDK.core.topology.model.adfintg.Node;
import oracle.sysman.emSDK.core.topology.model.adfintg.UIFactory;

public class CustomizeTopology implements IEcmTopoCustomStructure
{

  public void alterGraphStructure( HashSet<EcmTopoLink> links, UIFactory uiFactory )
  {
    // Keyed by entity name only, so guests that share a name are treated alike.
    HashSet<String> gvmWithVSAssoc = new HashSet<String>();

    for ( EcmTopoLink link : links )
    {
      EcmTopoNode source = link.getSource();
      EcmTopoNode dest = link.getDest();      
      String sourceType = source.getEntityType();
      String destType = dest.getEntityType();
      HashSet<String> assocTypes = link.getAssocTypes();

      if ( "oracle_vt_olv_server".equals( sourceType ) && "oracle_vt_olv_guest".equals( destType )
          && assocTypes.contains( "deploys" ) )
      {
        gvmWithVSAssoc.add( link.getDest().getEntityName() );
      }
    }

    for ( EcmTopoLink link : links )
    {
      EcmTopoNode source = link.getSource();
      EcmTopoNode dest = link.getDest();
      String sourceType = source.getEntityType();
      String destType = dest.getEntityType();
      HashSet<String> assocTypes = link.getAssocTypes();

      if ( "oracle_vt_olv_cluster".equals( sourceType ) && "oracle_vt_olv_guest".equals( destType )
          && assocTypes.contains( "app_composite_contains" ) )
      {
        String gvmName = link.getDest().getEntityName();

        // For example, guest g1 with both a server deploys link and a cluster contains link keeps
        // only the server link. A guest with only the cluster link keeps it unless its node
        // already has a parent.
        if ( gvmWithVSAssoc.contains( gvmName ) )
        {
          removeNodeLink( uiFactory, link );
        }
        else
        {
          Node node = (Node) dest.getGraphObject();

          if ( node.getParent() != null )
            removeNodeLink( uiFactory, link );
        }
      }
    }
  }

  /**
   * A failure removing one link is printed and swallowed, so the remaining links are still
   * processed.
   */
  private void removeNodeLink( UIFactory uiFactory, EcmTopoLink link )
  {
    Link sdkLink = link.getLink();
    try
    {
      uiFactory.removeNodeLink( sdkLink );
    }
    catch ( Exception e )
    {
      e.printStackTrace();
    }
  }
}
