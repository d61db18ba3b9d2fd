/*
 * Wraps one cluster as a keyed data object for a view or edit page. The constructor reads from the
 * hardware layer once, taking the cluster's label and description state and a table of its nodes.
 * After that, selectValue answers page lookups by key from this cached data, and setParameter
 * writes name and description edits into the same state object. Lookups that fail during
 * construction are logged, leaving a null state or an empty node table rather than failing the
 * page.
 */
package oracle.sysman.emgc.provision.ui.model.hardware.cluster;

import java.util.Locale;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.sysman.emgc.provision.hardware.HardwareManagerFactory;
import oracle.sysman.emgc.provision.hardware.ProvisionTargetState;
import oracle.sysman.emgc.provision.hardware.cluster.Cluster;
import oracle.sysman.emgc.provision.hardware.cluster.ClusterNode;
import oracle.sysman.emgc.provision.ui.model.ProvisionContext;
import oracle.sysman.emgc.provision.ui.model.hardware.ProvisionTargetTableItem;
import oracle.sysman.emgc.provision.ui.model.search.table.ListResultDataSet;
import oracle.sysman.emgc.provision.util.LocalizedException;

public class ClusterViewEditData
  implements DataObject, Cloneable
{

  private ProvisionTargetTableItem _clusterTableItem;  
  ProvisionTargetState _provTargetState;  
  ClusterNodesTable _clusterNodesTable;

  /**
   * Keys shared by selectValue and setParameter; only NAME_KEY and DESC_KEY are writable, and the
   * others are read-only lookups.
   */
  public static final String NAME_KEY  = "clusterName";
  public static final String DESC_KEY  = "desc";  
  public static final String ASN_IMAGE_KEY = "asnImage";
  public static final String PROV_IMAGE_KEY = "provImage";
  public static final String SUITEINST_KEY = "suiteinst";
  public static final String TABLE_KEY = "table";  

  public ClusterViewEditData( Cluster cluster )
    {
    _clusterTableItem = new ProvisionTargetTableItem(cluster);        
    // Fetched once here, and later reads and writes all go through this cached object; it is null
    // if the lookup threw.
    _provTargetState  = getProvisionTargetState(cluster);
    _clusterNodesTable = getClusterNodesTable(cluster);
    }

  public ClusterViewEditData( ClusterViewEditData anotherCluster )
  {
    // Copies references rather than objects, so both instances share one state object and one node
    // table, and an edit made through either is seen by both.
    _clusterTableItem = anotherCluster._clusterTableItem;
    _provTargetState  = anotherCluster._provTargetState;
    _clusterNodesTable = anotherCluster._clusterNodesTable;    
  } 
  
  private ProvisionTargetState getProvisionTargetState(Cluster cluster)
  {
    try
      {
      return HardwareManagerFactory.getInstance().getHardwareManager()
        .getProvisionTargetIdentifiers(cluster.getUrn());        
      }
    catch( Exception err )
      {
      ProvisionContext.LOGGER.error(err);     
      }
    return null;
  }
  
  public ClusterNodesTable getClusterNodesTable()
  {
    return _clusterNodesTable;    
  }
  
  private ClusterNodesTable getClusterNodesTable(Cluster cluster)
  {

      // Built before the try so that a table, with no result data set, is still returned when the
      // node list is missing or reading it throws.
      ClusterNodesTable nodesTable = new ClusterNodesTable((ProvisionTargetTableItem[])null);
      
        try
        {
          ClusterNode[] clusterNodes = cluster.getClusterNodes();
          if(clusterNodes==null || clusterNodes.length<1)
            {
            return nodesTable;    
            }
          // One table row per node, in node order; for example, three nodes give items[0] through
          // items[2].
          ProvisionTargetTableItem[] items = new ProvisionTargetTableItem[ clusterNodes.length];
          for( int i=0; i<clusterNodes.length; i++)
          {
            items[i] = new ProvisionTargetTableItem ( clusterNodes[i] );
          }
          
          nodesTable.setResultData( new ListResultDataSet(items) ); 
        }
        catch(Exception err)
        {
          ProvisionContext.LOGGER.error(err);        
        }
     
    return nodesTable;
  }
  
  public Cluster getCluster()
  {
    // The item was built from a Cluster in the first constructor, so the cast holds for objects
    // created that way.
    return (Cluster)_clusterTableItem.getTarget();
  }

  public ProvisionTargetState getProvisiontargetState()
  {
    return _provTargetState;    
  }

  /**
   * Keys other than the name and description keys are ignored without error.
   */
  public void setParameter( String key, String value, Locale locale )
    throws LocalizedException
    {
    // Note: This will save the change to memory, and not to the repository
    if( NAME_KEY.equals(key) )
      {
      _provTargetState.setLabel( value );
      }
    else if( DESC_KEY.equals(key) )
      {
      _provTargetState.setDescription( value );
      }    
    }

  public Object selectValue(RenderingContext rc, Object key)
    {
    Object result = null;
    Locale locale = rc.getLocaleContext().getLocale();

    try
      {
      if (ClusterViewEditData.NAME_KEY.equals (key))
        {
        result = _provTargetState.getLabel();
        }
      else if (ClusterViewEditData.DESC_KEY.equals (key))
        {
        result = _provTargetState.getDescription();
        }
      else if( PROV_IMAGE_KEY.equals( key ) )
        {
        result = _clusterTableItem.getProvImagePath();
        // A missing image path shows the localized not-available label rather than an empty value.
        if ( result == null )
          {
          result = ClusterModelRsrc.LBL_NA.localize( locale );
          }
        }
      else if( ASN_IMAGE_KEY.equals( key ) )
        {
        result = _clusterTableItem.getAsnImagePath();
        if ( result == null )
          {
          result = ClusterModelRsrc.LBL_NA.localize( locale );
          }
        }      
      else if( SUITEINST_KEY.equals( key ) )
      {
        result = _clusterTableItem.getParentTargetName();
      }
      else if( TABLE_KEY.equals( key ) )
      {
        // Hands back the node table object itself, so the page works on the same instance that
        // getClusterNodesTable returns.
        result = _clusterNodesTable;
      }
      }
    catch (Exception err)
      {
      // Any failure, such as a null state after a failed lookup, is logged through the rendering
      // context, and the key then yields null.
      rc.getErrorLog().logError( err );
      }

    return result;
    }

}
