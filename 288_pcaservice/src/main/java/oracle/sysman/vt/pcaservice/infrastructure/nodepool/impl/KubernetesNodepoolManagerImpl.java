/*
 * Lists, looks up and removes node pools. Each method gets the integration layer's node-pool
 * manager from EMPCAIntegrationService under a fixed id, calls it, and wraps the results in this
 * package's impl classes. Lookup and removal first initialise the virtualization context and set
 * an OMS read context for the named PCA target. Listing fetches the manager without that step.
 * Communication failures are rethrown as PcaVirtualizationException, and for lookup and removal so
 * is SQLException.
 */
package oracle.sysman.vt.pcaservice.infrastructure.nodepool.impl;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import oracle.sysman.emInternalSDK.vt.pcaservice.infrastructure.PCAJobResult;
import oracle.sysman.emInternalSDK.vt.pcaservice.infrastructure.nodepool.api.KubernetesNodepoolDetail;
import oracle.sysman.emInternalSDK.vt.pcaservice.infrastructure.nodepool.api.KubernetesNodepoolManager;
import oracle.sysman.sdkImpl.vt.pcaservice.common.api.exception.PcaVirtualizationException;
import oracle.sysman.sdkImpl.vt.service.common.util.VirtualizationUtil;
import oracle.sysman.vt.pcaintegration.pojo.api.EMPCACommunicationServiceException;
import oracle.sysman.vt.pcaintegration.pojo.api.EMPCAIntegrationContext;
import oracle.sysman.vt.pcaintegration.pojo.api.EMPCAIntegrationService;
import oracle.sysman.vt.pcaintegration.pojo.beans.EMPCAJobResult;
import oracle.sysman.vt.pcaintegration.pojo.beans.nodepool.EMKubernetesNodepoolDetail;
import oracle.sysman.vt.pcaservice.infrastructure.PCAJobResultImpl;

public class KubernetesNodepoolManagerImpl implements KubernetesNodepoolManager {
	
	/**
	 * Each public method fetches the manager again and overwrites this field, so all calls on one
	 * instance share and replace it.
	 */
	private oracle.sysman.vt.pcaintegration.pojo.api.KubernetesNodepoolManager mgr = null;  
	/**
	 * Lookup key for getManagerById; each method casts the result, which assumes it is the
	 * integration-layer node-pool manager.
	 */
	private static String MANAGER_ID = "kubernetes_nodepool";
	
	public List<KubernetesNodepoolDetail> listKubernetesNodepools() throws PcaVirtualizationException {
		List<KubernetesNodepoolDetail> nodepoolList = new ArrayList<KubernetesNodepoolDetail>();
		try {
			mgr = (oracle.sysman.vt.pcaintegration.pojo.api.KubernetesNodepoolManager)
				  EMPCAIntegrationService.getInstance().getManagerById(MANAGER_ID);
			
			List<EMKubernetesNodepoolDetail> emNodepoolList = mgr.listKubernetesNodepools();
			// A null list from the manager gives an empty list, so callers never receive null
			// here.
			if (emNodepoolList != null) {
				for (EMKubernetesNodepoolDetail emNodepool : emNodepoolList) {
					nodepoolList.add(new KubernetesNodepoolDetailImpl(emNodepool));
				}
			}
			return nodepoolList;

		} catch (EMPCACommunicationServiceException e) {
			throw new PcaVirtualizationException(e);
		}
	}
	
	public KubernetesNodepoolDetail showKubernetesNodepools(String pcaName, String clusterName,
			String nodepoolName) throws PcaVirtualizationException {
		KubernetesNodepoolDetail nodepool = null;
		try
		{
			// clusterName must contain a slash, and only the second segment is sent to the
			// manager, so "pca1/clusterA" becomes "clusterA". Without a slash, values[1] throws
			// ArrayIndexOutOfBoundsException, which is not wrapped.
			String[] values = clusterName.split("/");
			String backendClusterName = values[1];
			
			// read context is set for the PCA target named pcaName
			  VirtualizationUtil.initVirtualizationContext();
			  EMPCAIntegrationContext.setOMSReadContext(pcaName,"oracle_vcamachine");
			  mgr = (oracle.sysman.vt.pcaintegration.pojo.api.KubernetesNodepoolManager)
					  EMPCAIntegrationService.getInstance().getManagerById(MANAGER_ID);
			  EMKubernetesNodepoolDetail emNodepool = mgr.showKubernetesNodepools(backendClusterName, nodepoolName);
			  
			  // A null bean from the manager is returned as null rather than wrapped.
			  if(emNodepool != null) {
				  nodepool = new KubernetesNodepoolDetailImpl(emNodepool);
			  }
			  return nodepool;
			  
		  } catch (EMPCACommunicationServiceException | SQLException e) {
			  throw new PcaVirtualizationException(e);
		  }
	}
	
	public PCAJobResult removeKubernetesNodepool(String pcaName, String clusterName, String nodepoolName)
			throws PcaVirtualizationException
	{
		PCAJobResult res = null;
		try {
			// read context is set for the PCA target named pcaName
			   VirtualizationUtil.initVirtualizationContext();
			   EMPCAIntegrationContext.setOMSReadContext(pcaName,"oracle_vcamachine");
			   mgr = (oracle.sysman.vt.pcaintegration.pojo.api.KubernetesNodepoolManager)
					   EMPCAIntegrationService.getInstance().getManagerById(MANAGER_ID);
			   // clusterName goes to the manager as given, with no splitting; a null job result is
			   // returned as null.
			   EMPCAJobResult result = mgr.removeKubernetesNodepool(clusterName, nodepoolName);
			   if (result != null) {
				   res = new PCAJobResultImpl(result);				   
			   }
			   return res;
			   
		   } catch (EMPCACommunicationServiceException | SQLException e) {
			   throw new PcaVirtualizationException(e);
		   }
	}	
}
