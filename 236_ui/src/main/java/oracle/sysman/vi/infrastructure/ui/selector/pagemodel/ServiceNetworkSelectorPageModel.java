/*
 * Backs a selector page that lists the service networks of one target whose type matches a
 * requested kind. regionPreTask builds a virtualization context from the current execution
 * connection, the target and its credential. It then asks the network manager for all service
 * networks and copies the matching ones into ServiceNetworkBean rows held in serviceNetworkList.
 * The page reads that list and stores the user's pick in selectedServiceNetwork. Failures caught
 * in either step are logged and shown as an error dialog, and the method still returns
 * "init_model".
 */
package oracle.sysman.vi.infrastructure.ui.selector.pagemodel;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;

import oracle.sysman.emInternalSDK.vi.service.ViServiceException;
import oracle.sysman.emInternalSDK.vi.service.VirtualizationContext;
import oracle.sysman.emInternalSDK.vi.service.common.EMTarget;
import oracle.sysman.emInternalSDK.vi.service.common.ViCredential;
import oracle.sysman.emInternalSDK.vi.service.infrastructure.network.api.NetworkManager;
import oracle.sysman.emInternalSDK.vi.service.infrastructure.network.api.NetworkManagerFactory;
import oracle.sysman.emInternalSDK.vi.service.infrastructure.network.api.ServiceNetwork;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.vi.infrastructure.ui.UIUtils;
import oracle.sysman.vi.infrastructure.ui.network.pojo.ServiceNetworkBean;
import oracle.sysman.vi.infrastructure.ui.util.ViInfraUtil;

public class ServiceNetworkSelectorPageModel {
	
    private static final Logger LOGGER = Logger
            .getLogger(ServiceNetworkSelectorPageModel.class);

	private String targetName;
	private String targetType;
	private String serviceNetworkType;
	private List<ServiceNetworkBean> serviceNetworkList;
	/**
	 * Set only through its setter; regionPreTask neither reads nor resets it.
	 */
	private ServiceNetworkBean selectedServiceNetwork;
	private NetworkManager networkManager;
    private EMTarget nimbulaSiteTarget;
    private ViCredential viCred;
    /**
     * Built in regionPreTask and used for the listing call; it is only assigned once the
     * credential lookup has succeeded.
     */
    private VirtualizationContext viContext;
    private Connection conn;

	/**
	 * Returns "init_model" on every path that ends normally. serviceNetworkType is expected as
	 * "eoib" or "ipoib"; any other value, including null, leaves the list empty because no network
	 * can match.
	 */
	public String regionPreTask(String targetName,String targetType,String serviceNetworkType){
		this.setTargetName(targetName);
		// The stored type is fixed to "oracle_nimbula_site", while the target and credential below
		// are built from the targetType argument.
		this.setTargetType("oracle_nimbula_site");
		this.setServiceNetworkType(serviceNetworkType);
        try {
            nimbulaSiteTarget = new EMTarget(targetName, targetType);

            /** get credential using target infos */
            conn = EMExecutionContext.getExecutionContext()
                    .getConnection();
            viCred = ViInfraUtil.getCredential(targetName, targetType);

            viContext = new VirtualizationContext(conn, nimbulaSiteTarget,
                    viCred);
        } catch (Exception e) {
            // A failure here is only logged and shown. The list is left empty and the listing
            // step is skipped.
            LOGGER.severe(e.getMessage(), e);
            UIUtils.showMessageDialog(null, AdfUtil.MESSAGE_TYPE.ERROR,
                    "oracle.sysman.vi.infrastructure.ui.ViInfrastructureUiMsg", "GET_ALL_SERVICENETWORK_FAILURE", "GET_ALL_SERVICENETWORK_FAILURE_DETAIL");
            // Replaced with an empty list, so a list left from an earlier call is not shown.
            this.serviceNetworkList = new ArrayList<ServiceNetworkBean>();
            return "init_model";
        }
        
        NetworkManagerFactory factory = NetworkManagerFactory.getInstance();
        try {
            // If this call throws, the list has not yet been reset and keeps whatever it held
            // before.
            this.networkManager = factory.getNetworkManager();
            this.serviceNetworkList = new ArrayList<ServiceNetworkBean>();
            // Type filtering happens in the loop below, not in this call.
            List<ServiceNetwork> svcnets = this.networkManager.getServiceNetworks(viContext, null);
            for(ServiceNetwork svcnet : svcnets) {
            	// Matching is exact and case-sensitive against the mapped spelling: with
            	// serviceNetworkType "ipoib", only networks whose type is "IPoIB" are kept. A
            	// network with a null type is skipped before equals is called.
            	if(null != svcnet.getType() && svcnet.getType().equals(transformSnType(serviceNetworkType))) {
            		ServiceNetworkBean snb = new ServiceNetworkBean();
                	snb.setName(svcnet.getName());
                	snb.setDescription(svcnet.getDescription());
                	snb.setType(svcnet.getType());
                	snb.setPkey(svcnet.getPkey());
                	snb.setProviderNodesNum(svcnet.getNumProviderNodes());
                	snb.setPkeyFromPool(svcnet.getPkeyFromPool());
                	snb.setInfranet(svcnet.getInfranet());
                	this.serviceNetworkList.add(snb);
            	}
            }
        } catch(ViServiceException e) {
            // Rows added before the failure stay in the list, so the page can show a partial
            // result.
            LOGGER.severe(e.getMessage(), e);
            UIUtils.showMessageDialog(null, AdfUtil.MESSAGE_TYPE.ERROR,
                    "oracle.sysman.vi.infrastructure.ui.ViInfrastructureUiMsg", "GET_ALL_SERVICENETWORK_FAILURE", "GET_ALL_SERVICENETWORK_FAILURE_DETAIL", new Object[]{e.getRootCauseMessage()});
        }
        return "init_model";
    }

	/** maps the lower-case service network type to the service's spelling */
	private String transformSnType(String snType){
		// The comparison is case-sensitive, so "EOIB" maps to null just like an unknown value.
		if(null != snType && snType.equals("eoib")) {
			return "EoIB";
		}
		if(null != snType && snType.equals("ipoib")) {
			return "IPoIB";
		}
		// A null result matches no network in regionPreTask's loop, which gives an empty list.
		return null;
	}
	
	public void setTargetName(String targetName){
		this.targetName=targetName;
	}
	public String getTargetName(){
		return this.targetName;
	}

	public void setTargetType(String targetType){
		this.targetType=targetType;
	}
	
	public String getTargetType(){
		return this.targetType;
	}
	
	public void setServiceNetworkType(String serviceNetworkType){
		this.serviceNetworkType=serviceNetworkType;
	}
	
	public String getServiceNetworkType(){
		return this.serviceNetworkType;
	}
	
	public void setServiceNetworkList(List<ServiceNetworkBean> serviceNetworkList){
		this.serviceNetworkList=serviceNetworkList;
	}
	
	public List<ServiceNetworkBean> getServiceNetworkList(){
		return this.serviceNetworkList;
	}
	
    /**
     * Set by the page when the user picks a row; nothing here checks that the bean is in
     * serviceNetworkList.
     */
    public void setSelectedServiceNetwork(
            ServiceNetworkBean selectedServiceNetwork) {
        this.selectedServiceNetwork = selectedServiceNetwork;
    }

    public ServiceNetworkBean getSelectedServiceNetwork() {
        return selectedServiceNetwork;
    }
}
