/*
 * Adapts the integration layer's Kubernetes worker manager to the service-level
 * KubernetesWorkerManager API. Each method runs the same sequence: it initialises the
 * virtualization context, sets the OMS read context for the named PCA with target type
 * oracle_vcamachine, looks up the integration manager by MANAGER_ID, and then calls the matching
 * operation. It wraps integration beans in KubernetesWorkerImpl or PCAJobResultImpl. It turns
 * communication and SQL failures into PcaVirtualizationException with the original as cause. The
 * read context must be set before the lookup, because the lookup is made for the PCA selected
 * there.
 */
package oracle.sysman.vt.pcaservice.infrastructure.worker.impl;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import oracle.sysman.emInternalSDK.vt.pcaservice.infrastructure.PCAJobResult;
import oracle.sysman.emInternalSDK.vt.pcaservice.infrastructure.worker.api.KubernetesWorker;
import oracle.sysman.emInternalSDK.vt.pcaservice.infrastructure.worker.api.KubernetesWorkerManager;
import oracle.sysman.sdkImpl.vt.pcaservice.common.api.exception.PcaVirtualizationException;
import oracle.sysman.sdkImpl.vt.service.common.util.VirtualizationUtil;
import oracle.sysman.vt.pcaintegration.pojo.api.EMPCACommunicationServiceException;
import oracle.sysman.vt.pcaintegration.pojo.api.EMPCAIntegrationContext;
import oracle.sysman.vt.pcaintegration.pojo.api.EMPCAIntegrationService;
import oracle.sysman.vt.pcaintegration.pojo.beans.EMPCAJobResult;
import oracle.sysman.vt.pcaintegration.pojo.beans.worker.EMKubernetesWorker;
import oracle.sysman.vt.pcaservice.infrastructure.PCAJobResultImpl;

public class KubernetesWorkerManagerImpl implements KubernetesWorkerManager {

	/**
	 * Holds the integration manager from the most recent lookup. Each method reassigns this field
	 * before using it.
	 */
	private oracle.sysman.vt.pcaintegration.pojo.api.KubernetesWorkerManager mgr=null;
	/**
	 * Registry key passed to getManagerById. The returned object is cast to the integration-layer
	 * KubernetesWorkerManager.
	 */
	private static String MANAGER_ID="kubernetes_worker";

	@Override
	public List<KubernetesWorker> listKubernetesWorkers(String pcaName) throws PcaVirtualizationException {
	    // The list starts empty, so a null result from the integration layer produces an empty
	    // list, not null.
	    List<KubernetesWorker> workerList=new ArrayList<KubernetesWorker>();
	    try{
	      VirtualizationUtil.initVirtualizationContext();
	      EMPCAIntegrationContext.setOMSReadContext(pcaName,"oracle_vcamachine");
	      mgr = (oracle.sysman.vt.pcaintegration.pojo.api.KubernetesWorkerManager) EMPCAIntegrationService.getInstance().getManagerById(MANAGER_ID);
	      List<EMKubernetesWorker> emWorkerList = mgr.listKubernetesWorkers();
	      if(emWorkerList!=null){
	          for(EMKubernetesWorker emWorker : emWorkerList){
	            workerList.add(new KubernetesWorkerImpl(emWorker));
	          }
	      }
	      return workerList;
	    }catch(EMPCACommunicationServiceException | SQLException e){
	      throw new PcaVirtualizationException(e);
	    }
	}

	@Override
	public KubernetesWorker addKubernetesWorker(String clusterName, String nodepoolName, String hostname, String pcaName) throws PcaVirtualizationException {

	    // Stays null when the integration layer returns no worker, so callers must handle a null
	    // result.
	    KubernetesWorker worker=null;
		  try{
	      VirtualizationUtil.initVirtualizationContext();
	      EMPCAIntegrationContext.setOMSReadContext(pcaName,"oracle_vcamachine");
	      mgr = (oracle.sysman.vt.pcaintegration.pojo.api.KubernetesWorkerManager) EMPCAIntegrationService.getInstance().getManagerById(MANAGER_ID);
	      EMKubernetesWorker emWorker = mgr.addKubernetesWorker(clusterName,nodepoolName,hostname);
	      if(emWorker!=null){
	        worker = new KubernetesWorkerImpl(emWorker);
	      }
	      return worker;
	    }catch(EMPCACommunicationServiceException | SQLException e){
	      throw new PcaVirtualizationException(e);
	    }
	}

	@Override
	public PCAJobResult removeKubernetesWorkers(String clusterName, String nodepoolName, String hostname, String pcaName) throws PcaVirtualizationException {
	  
	    // Stays null when the integration layer returns no job result, so callers must handle a
	    // null result.
	    PCAJobResult res = null;
	    try{
	      VirtualizationUtil.initVirtualizationContext();
	      EMPCAIntegrationContext.setOMSReadContext(pcaName,"oracle_vcamachine");
	      mgr = (oracle.sysman.vt.pcaintegration.pojo.api.KubernetesWorkerManager) EMPCAIntegrationService.getInstance().getManagerById(MANAGER_ID);
	      EMPCAJobResult result = mgr.removeKubernetesWorkers(clusterName, nodepoolName,hostname);
	      if(result!=null){
	        res = new PCAJobResultImpl(result);
	      }
	      return res;
	    }catch(EMPCACommunicationServiceException | SQLException e){
	      throw new PcaVirtualizationException(e);
	    }
	}

}
