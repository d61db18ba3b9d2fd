/*
 * Holds the data of a node-pool removal request: the qualified pool name, the cluster name and a
 * node list. The PCA name and the parent cluster create request are not stored. They are looked up
 * again by cluster name on each call through KubeClusterUtil, so setClusterName must be called
 * before getPcaName or getParentKubeCreationRequest.
 */
package oracle.sysman.vt.pcaservice.provisioning.kubecluster.impl;

import java.util.List;

import oracle.sysman.emInternalSDK.vt.pcaservice.provisioning.kubecluster.KubeClusterCreateRequest;
import oracle.sysman.emInternalSDK.vt.pcaservice.provisioning.kubecluster.RemoveNodepoolRequestConfigData;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestMgmtException;
import oracle.sysman.vt.pcaservice.provisioning.kubecluster.util.KubeClusterUtil;
import oracle.sysman.vt.service.request.impl.RequestConfigDataImpl;
import oracle.sysman.vt.service.request.impl.ResourceUsageDetailsImpl;

/** The RemoveNodepoolRequestConfigDataImpl implements {@link RemoveNodepoolRequestConfigData}
 */
public class RemoveNodepoolRequestConfigDataImpl extends RequestConfigDataImpl implements RemoveNodepoolRequestConfigData {
   
   private String nodePoolName;
   private String clusterName;
   /**
    * Package-private and set only through setNodeList. It stays null until then.
    */
   List<String> nodeList;
   
   @Override
   public void setNodePoolName (String name)
   {
      this.nodePoolName = name;
   }
   
   public String getNodePoolName ( )
   {
      return this.nodePoolName;
   }

   public String getClusterName ( )
   {
      return this.clusterName;
   }
   
   @Override
   public void setClusterName (String name)
   {
      this.clusterName = name;
   }
   
   public List<String> getNodeList ()
   {
      return this.nodeList;
   }
   
   public void setNodeList (List<String> l)
   {
      this.nodeList = l;
   }
   
   /**
    * Gets the PCA name from parent request.
    *
    * @return the PCA name
    * @throws RequestMgmtException the request mgmt exception
    */
   public String getPcaName ( ) throws RequestMgmtException
   {
      // Reads the PCA name from the config data of the cluster's create request. This fails
      // through the parent lookup if that request cannot be found.
      return getParentKubeCreationRequest( ).getRequestConfigData( ).getPcaName( );
   }
   
   /* (non-Javadoc)
    * @see oracle.sysman.vt.service.request.impl.RequestConfigDataImpl#getResourceUsageDetails()
    */
   protected ResourceUsageDetailsImpl [] getResourceUsageDetails ()
   {
      return null;
   }

   @Override
   public KubeClusterCreateRequest getParentKubeCreationRequest () throws RequestMgmtException
   {
      // Looks the parent request up by the cluster name stored here. The result can change if the
      // cluster name is changed later.
      return KubeClusterUtil.getInitialKubeClusterCreateRequest( getClusterName( ) );
   }
}
