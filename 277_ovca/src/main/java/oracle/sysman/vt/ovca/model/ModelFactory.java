package oracle.sysman.vt.ovca.model;

import static oracle.sysman.vt.ovca.model.RackUnit.RACK_TYPE_BASE;
import static oracle.sysman.vt.ovca.model.RackUnit.RACK_TYPE_EXPANSION2;
import static oracle.sysman.vt.ovca.model.RackUnit.RACK_TYPE_EXPANSION3;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import oracle.sysman.emSDK.agent.logging.Logger;
import oracle.sysman.emSDK.agent.logging.LoggerFactory;
import oracle.sysman.vt.ovca.model.RackLayout.Row;
import oracle.sysman.vt.ovca.model.RackUnit.RackUnitCoordinate;

import org.apache.commons.beanutils.BeanUtils;

/**
 *
 * The ModelFactory creates model instances from Maps of property values
 * and builds the rack components of a rack layout.
 *
 */
public final class ModelFactory
{
  /**
   * Failures while filling a bean are logged here and never rethrown, so callers get back a bean
   * that may be only partly populated.
   */
  private static final Logger LOG = LoggerFactory.getLogger(ModelFactory.class);

  private ModelFactory()
  {
  }

  /**
   * Helper method to populate Java bean instances from Map input.
   *
   * @param bean
   *          The bean to populate
   * @param properties
   *          A Map of property values
   */
  protected static void populateProperties(Object bean, Map<String, ?> properties)
  {
    // BeanUtils matches map keys to bean setters by property name; a key with no matching setter
    // is skipped.
    try
    {
      BeanUtils.populate(bean, properties);
    }
    catch (Exception e)
    {
      LOG.warn("Failed populate properties. Bean:" + bean + " properties:" + properties, e);
    }
  }

  /**
   * Creates a Node instance using the specified mac address key and Map of properties.
   * @param mac the mac address of the node
   * @param properties the property values
   * @return the populated node instance
   */
  public static Node createNode(String mac, Map<String, String> properties)
  {
    Node node = new Node(mac);
    populateProperties(node, properties);
    return node;
  }

  /**
   * Creates a StatusDetail instance using the specified key and Map of properties.
   * @param key the status key
   * @param properties the property values
   * @return the populated status detail instance
   */
  public static StatusDetail createStatusDetail(String key, Map<String, Object> properties)
  {
    StatusDetail detail = new StatusDetail(key);
    populateProperties(detail, properties);
    return detail;
  }

  /**
   * Creates an OpusPort instance using the specified Map of properties.
   * @param properties the property values
   * @return the populated opus port instance
   */
  public static OpusPort createOpusPort(Map<String, String> properties)
  {
    OpusPort port = new OpusPort();
    populateProperties(port, properties);
    return port;
  }

  /**
   * The id becomes the unit's index, which RackLayout.setRackUnits compares against the unit spans
   * of earlier units.
   */
  public static RackUnit createRackUnit(int id, Map<String, Object> properties)
  {
    RackUnit rackUnit = new RackUnit(id);
    populateProperties(rackUnit, properties);
    return rackUnit;
  }

  /**
   * Builds one component per layout row. The first pass fills rows from placed nodes; the second
   * pass adds every row still without one. Only nodes whose rack number matches rackType are
   * taken: 1 for base, 2 for expansion2, 3 for expansion3. The result is a ConcurrentHashMap, so
   * its iteration order carries no rack order; use layout.getRows() for order.
   */
  public static Map<Row, RackComponent> createRackComponents(RackLayout layout, Map<String, Node> nodes, Map<String, RackUnitCoordinate> hostnameToRu, String rackType)
  {
    Map<Row, RackComponent> rackComponents = new ConcurrentHashMap<Row, RackComponent>();
    Set<String> processedMac = new HashSet<String>();

    // first pass - process the nodes placed in this rack
    Iterator<String> iter = nodes.keySet().iterator();
    while (iter.hasNext())
    {
      Node node = nodes.get(iter.next());
      // Marking the linked node's mac as processed means a main node and its ilom produce a single
      // component, whichever of the two is iterated first.
      if (processedMac.contains(node.getMac()))
      {
        // already seen this mac, e.g. ilom as part of the link
        // so skip to the next one
        continue;
      }
      Node linkedNode = nodes.get(node.getLink());
      // A node with no coordinate keeps -1/-1 and is skipped, as is a node placed in a different
      // rack.
      RackUnitCoordinate coord = hostnameToRu.get(node.getHostname());
      Integer ruIdx = -1;
      Integer rackNumber = -1;
      if (coord!=null)
      {
        ruIdx = coord.getRowNum();
        rackNumber = coord.getRackNum();
      }
      if (ruIdx!=null && ruIdx!=-1 && ((rackNumber == 1 && rackType.equals(RACK_TYPE_BASE)) || (rackNumber == 2 && rackType.equals(RACK_TYPE_EXPANSION2)) || (rackNumber == 3 && rackType.equals(RACK_TYPE_EXPANSION3))))
      {
        // A row number outside every layout row gives a null row; such a node is skipped, since
        // ConcurrentHashMap does not accept a null key.
        Row row = layout.getRowForRackUnit(ruIdx);
        if (row == null)
        {
          continue;
        }
        RackComponent component = new RackComponent(row);
        component.setEmptyRow(false);
        // Without a link the component is still marked not empty, but it gets no nodes and its
        // rack number stays 0. A later node that maps to the same row replaces this component.
        if (linkedNode != null)
        {
          // there could be no link for a not-in-use rack node

          // according to the data, either one could be the ilom
          component.setIlom(node.getType().contains("ilom") ? node : linkedNode);
          component.setMainNode(!node.getType().contains("ilom") ? node : linkedNode);
          processedMac.add(linkedNode.getMac());
          component.setRackNum(rackNumber);
        }
        rackComponents.put(row, component);
        processedMac.add(node.getMac());
      }
    }

    // second pass - process items into rack components

    Set<String> noNodeTypes = new HashSet<String>();
    // Rows of these types never carry a node, so they are not shown as empty. For example, in an
    // x8-2 base a "filler" row gets emptyRow false, while a "compute" row with no node gets true.
    // getRackType() must be non-null.
    if (layout.getRackType().equalsIgnoreCase("x8-2_base"))
    {
      noNodeTypes.add(RackUnit.TYPE_ZFS_STORAGE);
      noNodeTypes.add(RackUnit.TYPE_CISCO);
      noNodeTypes.add(RackUnit.TYPE_CISCO_DATA_SWITCH);
      noNodeTypes.add(RackUnit.TYPE_FILLER);

    }
    else
    {
      noNodeTypes.add(RackUnit.TYPE_STORAGE);
      noNodeTypes.add(RackUnit.TYPE_XSIGO);
      noNodeTypes.add(RackUnit.TYPE_IBSWITCH);
      noNodeTypes.add(RackUnit.TYPE_OPUS);
      noNodeTypes.add(RackUnit.TYPE_OPUSW);
    }

    for (Row row : layout.getRows())
    {
      // now the remaining items
      if (!rackComponents.containsKey(row))
      {
        RackComponent component = new RackComponent(row);
        component.setEmptyRow(! noNodeTypes.contains(row.getType()));
        // Rows from the first pass take their rack number from the coordinate; rows added here
        // take it from the rack unit.
        component.setRackNum(row.getRackNum());

        rackComponents.put(row, component);
      }
    }
    
    return rackComponents;
  }

  /**
   * Creates an OVCAVersion instance using the specified Map of properties.
   * @param properties the property values
   * @return the populated version instance
   */
  public static OVCAVersion createOVCAVersion(Map<String, String> properties)
  {
    OVCAVersion ovcaVersion = new OVCAVersion();
    populateProperties(ovcaVersion, properties);
    return ovcaVersion;
  }
}
