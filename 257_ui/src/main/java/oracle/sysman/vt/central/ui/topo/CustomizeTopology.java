/*
 * Prunes the VM infrastructure topology graph after it has been built, so that a guest VM is not
 * drawn under both its virtual server and its virtual server pool. alterGraphStructure makes two
 * passes over the same link set. The first pass records every guest that a virtual server deploys,
 * and the second drops pool-to-guest containment links. Links are removed through the UIFactory
 * rather than from the set itself, and removeNodeLink passes the SDK Link of each EcmTopoLink to
 * that factory.
 */
package oracle.sysman.vt.central.ui.topo;

import java.util.HashSet;

import oracle.sysman.emSDK.core.ecm.model.topo.EcmTopoLink;
import oracle.sysman.emSDK.core.ecm.model.topo.EcmTopoNode;
import oracle.sysman.emSDK.core.ecm.model.topo.IEcmTopoCustomStructure;
import oracle.sysman.emSDK.core.topology.model.adfintg.Link;
import oracle.sysman.emSDK.core.topology.model.adfintg.Node;
import oracle.sysman.emSDK.core.topology.model.adfintg.UIFactory;

/**
 * UI Java implementation for VM infrastructure topology customization
 */
public class CustomizeTopology implements IEcmTopoCustomStructure
{
  public static final String TT_ORACLE_VM_SERVER__POOL = "oracle_vm_server_pool";
  public static final String TT_ORACLE_VM_SERVER       = "oracle_vm_server";
  public static final String TT_ORACLE_VM_GUEST        = "oracle_vm_guest";
  public static final String TT_HOST                   = "host";
  public static final String TT_ORACLE_HOME            = "oracle_home";

  public static final String ASSOC_APP_COMPOSITE_CONTAINS = "app_composite_contains";
  public static final String ASSOC_DEPLOYS                = "deploys";
  public static final String ASSOC_HOST_FOR               = "host_for";

  /**
   * Custom link alteration for VM Cloud infrastructure
   * If GVM has a deploys association from Virtual Server in the topology do not associate the
   * GVM to the parent virtual server pool as well
   */
  @Override
  public void alterGraphStructure(HashSet<EcmTopoLink> links, UIFactory uiFactory)
  {
    // Names of guests that are the target of a server-to-guest "deploys" link; this set must be
    // complete before any pool link is judged, which is why there are two loops.
    HashSet<String> gvmWithVSAssoc = new HashSet<String>();

    for (EcmTopoLink link : links)
    {
      EcmTopoNode source = link.getSource();
      EcmTopoNode dest = link.getDest();

      String sourceType = source.getEntityType();
      String destType = dest.getEntityType();
      HashSet<String> assocTypes = link.getAssocTypes();

      if ((TT_ORACLE_VM_SERVER.equals(sourceType)) && (TT_ORACLE_VM_GUEST.equals(destType))
          && assocTypes.contains(ASSOC_DEPLOYS))
      {
        // The guest is keyed by entity name, not by node object, so two guests sharing a name
        // count as one here.
        gvmWithVSAssoc.add(link.getDest().getEntityName());
      }
    }

    // Only pool-to-guest links carrying "app_composite_contains" are touched; links of every other
    // type pass through unchanged.
    for (EcmTopoLink link : links)
    {
      EcmTopoNode source = link.getSource();
      EcmTopoNode dest = link.getDest();

      String sourceType = source.getEntityType();
      String destType = dest.getEntityType();
      HashSet<String> assocTypes = link.getAssocTypes();

      if ((TT_ORACLE_VM_SERVER__POOL.equals(sourceType)) && (TT_ORACLE_VM_GUEST.equals(destType))
          && assocTypes.contains(ASSOC_APP_COMPOSITE_CONTAINS))
      {
        String gvmName = link.getDest().getEntityName();

        if (gvmWithVSAssoc.contains(gvmName))
        {
          // Example: server s1 deploys guest g1 and pool p1 contains g1, so g1 is in the set and
          // the p1 to g1 link is removed while the s1 to g1 link stays.
          removeNodeLink(uiFactory, link);
          continue;
        }
        else
        {
          // Reached when no server deploys the guest; the graph object is cast to Node, so any
          // other graph object type throws ClassCastException here. If the node already has a
          // parent, the pool link is dropped as well.
          Node node = (Node) dest.getGraphObject();
          if (node.getParent() != null)
          {
            removeNodeLink(uiFactory, link);
          }
        }
      }

    }
  }

  private void removeNodeLink(UIFactory uiFactory, EcmTopoLink link)
  {
    Link sdkLink = link.getLink();
    uiFactory.removeNodeLink(sdkLink);
  }
}
