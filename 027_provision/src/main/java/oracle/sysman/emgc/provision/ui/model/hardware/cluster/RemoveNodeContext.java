/*
 * Backs the page that removes selected nodes from a cluster. It wraps the cluster in a
 * ClusterViewEditData whose node table allows multiple selection, exposes that data and the
 * localization bundle to the page by key, and supplies Cancel and OK buttons. OK reads the
 * selected rows, removes those nodes from a freshly loaded copy of the cluster, and submits a
 * cluster provisioning assignment with the remove-node subtype. Both buttons clear the level-one
 * page and return to the selected subtab.
 */
package oracle.sysman.emgc.provision.ui.model.hardware.cluster;

import java.util.Locale;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.ArrayDataSet;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emgc.provision.URN;
import oracle.sysman.emgc.provision.assignment.AssignmentManager;
import oracle.sysman.emgc.provision.assignment.AssignmentManagerFactory;
import oracle.sysman.emgc.provision.assignment.ProvisioningAssignmentState;
import oracle.sysman.emgc.provision.assignment.ProvisioningAssignmentSubtype;
import oracle.sysman.emgc.provision.assignment.ProvisioningAssignmentType;
import oracle.sysman.emgc.provision.context.ProvisioningRequest;
import oracle.sysman.emgc.provision.hardware.HardwareManagerFactory;
import oracle.sysman.emgc.provision.hardware.cluster.Cluster;
import oracle.sysman.emgc.provision.ui.model.AbstractPageButton;
import oracle.sysman.emgc.provision.ui.model.AbstractPageContext;
import oracle.sysman.emgc.provision.ui.model.CreateEditViewType;
import oracle.sysman.emgc.provision.ui.model.PageButton;
import oracle.sysman.emgc.provision.ui.model.PageMessageData;
import oracle.sysman.emgc.provision.ui.model.ProvisionContext;
import oracle.sysman.emgc.provision.ui.model.ResourceDataObject;
import oracle.sysman.emgc.provision.ui.model.hardware.ProvisionTargetTableItem;
import oracle.sysman.emgc.provision.util.LocalizedException;

public class RemoveNodeContext 
extends AbstractPageContext
  implements ClusterOperationContext
{
  
  private static final AssignmentManagerFactory ASN_FACTORY = AssignmentManagerFactory.getInstance();  
  private static final String FORM_NAME = "dummyForm";
  private static final String DATA_OBJ_KEY = "data";
  static final String LOCALIZE_KEY = "localize";
  static final ResourceDataObject RESOURCE_BUNDLE = new ResourceDataObject( ClusterModelRsrc.LOCALIZER );

  private Cluster _cluster;
  ClusterViewEditData _data;

  /**
   * Buttons are handed to the base class in this order, Cancel then OK.
   */
  private static PageButton[] PAGE_BUTTON = new PageButton[]
    {
    new CancelButton(),
    new OKButton()
    };

  public RemoveNodeContext( Cluster cluster )    
    {
    super( FORM_NAME, CreateEditViewType.VIEW, ClusterModelRsrc.LBL_REM_NODE_TITLE, PAGE_BUTTON);
    _cluster = cluster;
    _data = new ClusterViewEditData( cluster );
    // Multi-select lets the user pick several nodes, which OK later reads through
    // getSelectedItems.
    _data.getClusterNodesTable().setMultiSelect(Boolean.TRUE);
    }

  public RemoveNodeContext( RemoveNodeContext anotherCluster )
    {
    super( anotherCluster );
    _cluster = anotherCluster._cluster;
    // Shares the same data object, so a clone keeps the node table together with its current
    // selection.
    _data = anotherCluster._data;
    }

  public Object clone()
    {
    return new RemoveNodeContext( this );
    }
  
  public String getPage()
    {
    return _consolePath + "/" + "provision/hardware/cluster/remove_node";
    }
  
  public Cluster getCluster()
    {
    return _cluster;
    }

  public ClusterNodesTable getClusterNodesTable()
    {
    return _data.getClusterNodesTable();
    }

  public Object selectValue( RenderingContext context, Object valueSelector )
  {    
    Object result = null;
    context.getLocaleContext().getLocale();
    try
      {            
      // "data" exposes the cluster view data and "localize" the shared resource bundle; all other
      // keys go to the base page context.
      if( DATA_OBJ_KEY.equals( valueSelector ) )
        {                
          result = _data;
        }
      else if( LOCALIZE_KEY.equals( valueSelector ))
        {
        result = RESOURCE_BUNDLE;
        }
      else
        {
          result = super.selectValue(context,valueSelector);
         }  
      }
    catch (Exception ex)
      {
      context.getErrorLog().logError( ex );
      }
    return result;    
  }
  
  private static class OKButton extends AbstractPageButton
  {
    private OKButton()
    {
      super( ClusterModelRsrc.LBL_OK, ClusterModelRsrc.LBL_OK_DESC );
    }

    public PageForward handleClickEvent( AbstractPageContext pageContext, PageInfo pageInfo )
    throws LocalizedException
    {
      ProvisionContext ctx = ProvisionContext.getProvisionContext(pageInfo);
      RemoveNodeContext remCtx = (RemoveNodeContext)pageContext;
      ArrayDataSet selectedHwServers = remCtx.getClusterNodesTable().getSelectedItems();
      // At least one node must be selected; otherwise the user gets a localized error and nothing
      // is changed.
      if(selectedHwServers==null || selectedHwServers.getLength()<1)
      {
        throw new LocalizedException(ClusterModelRsrc.MSG_REM_NODE_NO_HW );        
      }
      
      // Collects one URN per selected row in selection order; for example, two selected nodes give
      // a two-element array.
      URN[]selectedHWUrns = new URN[selectedHwServers.getLength()];
      for( int i=0; i<selectedHwServers.getLength(); i++)
      {
        selectedHWUrns[i] = ((ProvisionTargetTableItem)selectedHwServers.getItem(i)).getTarget().getUrn();        
      }
      
      // The cluster is loaded again by URN rather than taken from the context, so the removal acts
      // on the object the hardware manager returns at click time.
      Cluster cluster = (Cluster) HardwareManagerFactory.getInstance().getHardwareManager().getProvisionTarget( remCtx.getCluster().getUrn() );
      try
      {
        cluster.removeClusterNodes( selectedHWUrns );
        
        AssignmentManager asnMgr = ASN_FACTORY.getAssignmentManager();
        URN imageUrn = cluster.getImageUrn();
        // No assignment can be created without an image URN; this error is thrown inside the try,
        // so it also reaches the rollback below.
        if (imageUrn == null)
        {
          Locale locale = NLSUtil.getClientLocale( pageInfo.getServletRequest() );
          ProvisionContext.LOGGER.error( 
              "RemoveNodeContext.OKButton Cluster Image URN is null!!" );
          throw new LocalizedException( ClusterModelRsrc.ERR_INTERNAL, 
              new Object[]{ getText( pageContext, locale ) } );
        }
        
        // then create an assignment and submit
        ProvisioningAssignmentState asnState = asnMgr.newProvisioningAssignmentState(imageUrn, 
            ProvisioningAssignmentType.CLUSTER);
        
        // set the subtype to remove node
        asnState.setAssignmentSubtype(ProvisioningAssignmentSubtype.REMOVE_NODE);
        
        // set the provisioning target
        asnState.setProvisioningTargets(new URN[] {cluster.getUrn()});
        
        // The assignment targets the whole cluster rather than the removed nodes, and the editor
        // held by the provision context is refreshed only after submission.
        asnMgr.newProvisioningAssignment(asnState);
        ClusterEditor clusterEditor = (ClusterEditor)ctx.getSearch(); 
        clusterEditor.refresh();        
      }
      catch(Exception err)
      {
        // Any failure during or after node removal marks the whole request rollback-only and
        // surfaces as a LocalizedException, wrapping any other exception type.
        ProvisioningRequest.setRollbackOnly();
        if(err instanceof LocalizedException)
        {
          throw (LocalizedException)err;
        }
        else
        {
          throw new LocalizedException(err);
        }
      }      
      // Reached only when removal and submission both succeed; the confirmation message names the
      // remove-node operation.
      PageMessageData msgData =
        new PageMessageData(
            PageMessageData.CONFIRMAITON,
            ClusterModelRsrc.MSG_OPERATION_SUC,
            new Object[]{ClusterModelRsrc.LBL_REMOVE_NODE});
      ctx.setMessage( msgData );
      ctx.clearLevelOnePage();
      return ctx.getSelectedSubtabPage();
    }
          
  }
  
  private static class CancelButton extends AbstractPageButton
  {
    private CancelButton()
    {
      super( ClusterModelRsrc.LBL_CANCEL, ClusterModelRsrc.LBL_CANCEL_DESC );
    }

    public PageForward handleClickEvent( AbstractPageContext pageContext, PageInfo pageInfo )
    throws LocalizedException
    {
      ProvisionContext ctx = ProvisionContext.getProvisionContext(pageInfo);
      // Cancel makes no changes and returns to the same place that OK returns to on success.
      ctx.clearLevelOnePage();
      return ctx.getSelectedSubtabPage();
    }
  }
  
}
