/*
 * Loads the service networks of the site named by the current page context into beans for a table,
 * and holds the UI state around them: the selected network, its type, the delete confirmation
 * text, provider nodes and switch ports. initializeData runs after construction, builds the
 * VirtualizationContext and calls getAllServiceNetworks, which keeps the NetworkManager it obtains
 * in a field that its getter exposes. Table rows come from getServiceNetworkList, which serves the
 * filtered list after processTableFilter has run. Fetch failures are logged and shown as an error
 * dialog.
 */
package oracle.sysman.vi.infrastructure.ui.network.pagemodel;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.PostConstruct;

import oracle.adf.view.rich.event.QueryEvent;
import oracle.sysman.emInternalSDK.vi.service.ViServiceException;
import oracle.sysman.emInternalSDK.vi.service.VirtualizationContext;
import oracle.sysman.emInternalSDK.vi.service.common.EMTarget;
import oracle.sysman.emInternalSDK.vi.service.common.ViCredential;
import oracle.sysman.emInternalSDK.vi.service.infrastructure.network.api.NetworkManager;
import oracle.sysman.emInternalSDK.vi.service.infrastructure.network.api.NetworkManagerFactory;
import oracle.sysman.emInternalSDK.vi.service.infrastructure.network.api.ServiceNetwork;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.pagemodel.ContextObject;
import oracle.sysman.emSDK.pagemodel.EMContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.vi.infrastructure.ui.UIUtils;
import oracle.sysman.vi.infrastructure.ui.network.pojo.ServiceNetworkBean;
import oracle.sysman.vi.infrastructure.ui.network.pojo.SwitchPortBean;
import oracle.sysman.vi.infrastructure.ui.util.CustomQueryDescriptor;
import oracle.sysman.vi.infrastructure.ui.util.TableSearchFilter;
import oracle.sysman.vi.infrastructure.ui.util.ViInfraUtil;

public class ServiceNetworkPageModel {
	private List<ServiceNetworkBean> serviceNetworkList;
	private List<ServiceNetworkBean> filteredServiceNetworkList;
	private List<String> providerNodes;
	private List<SwitchPortBean> switchPorts;
	private ServiceNetworkBean selectedServiceNetwork;
	private String serviceNetworkType;
	private String deleteMessage;
	private String targetName;
	private String  targetType;
	private EMTarget nimbulaSiteTarget;
	private ViCredential viCred;
	private VirtualizationContext viContext;
	private Connection conn;
	private TableSearchFilter filter;
	private CustomQueryDescriptor queryDescriptor;
	private static final Logger LOGGER = Logger.getLogger(ServiceNetworkPageModel.class);

	private static final String rootAccount ="/root/root";

	private NetworkManager networkManager;

	private boolean rootUser;

	/**
	 * If obtaining the manager throws, serviceNetworkList keeps its earlier value (null on first
	 * load); if getServiceNetworks throws, the list is left as a new empty list, and the dialog
	 * carries the root cause message.
	 */
	private void getAllServiceNetworks() {
		List<SwitchPortBean> sps = new ArrayList<SwitchPortBean>();
		SwitchPortBean spb1 = new SwitchPortBean();
		spb1.setPortName("1");
		spb1.setSwitchName("switch-1");
		SwitchPortBean spb2 = new SwitchPortBean();
		spb2.setPortName("2");
		spb2.setSwitchName("switch-1");
		sps.add(spb1);
		sps.add(spb2);

		NetworkManagerFactory factory = NetworkManagerFactory.getInstance();
		try {
			networkManager = factory.getNetworkManager();
			serviceNetworkList =  new ArrayList<ServiceNetworkBean>();
			
			List<ServiceNetwork> svcnets = networkManager.getServiceNetworks(viContext, null);
			// Copies the fields one by one, so a new ServiceNetwork attribute shows in the table
			// only if it is copied here and ServiceNetworkBean has a setter for it.
			for (ServiceNetwork svcnet : svcnets) {
				ServiceNetworkBean snb = new ServiceNetworkBean();
				snb.setName(svcnet.getName());
				snb.setDescription(svcnet.getDescription());
				snb.setType(svcnet.getType());
				snb.setPkey(svcnet.getPkey());
				snb.setPkeyFromPool(svcnet.getPkeyFromPool());
				snb.setInfranet(svcnet.getInfranet());
				serviceNetworkList.add(snb);
			}
		} catch (ViServiceException e) {
			LOGGER.severe(e.getMessage(), e);
			UIUtils.showMessageDialog(null, AdfUtil.MESSAGE_TYPE.ERROR,
					"oracle.sysman.vi.infrastructure.ui.ViInfrastructureUiMsg", "GET_ALL_SERVICENETWORK_FAILURE", "GET_ALL_SERVICENETWORK_FAILURE_DETAIL", new Object[] {e.getRootCauseMessage()});
		}
		

	}

	@PostConstruct
	public void initializeData() {
		// The filter and query descriptor are created before the try, so they exist even when
		// loading fails; failures inside the try show the generic dialog without the root cause.
		EMContext emContext = EMContext.getCurrentEMContext();
		ContextObject pageContext = emContext.getPageContext();
		targetName = pageContext.getName();
		targetType = "oracle_nimbula_site";
		filter = new TableSearchFilter();
		queryDescriptor = new CustomQueryDescriptor();
		try {
			nimbulaSiteTarget = new EMTarget(targetName,targetType);
			conn = EMExecutionContext.getExecutionContext().getConnection();
			viCred = ViInfraUtil.getCredential(targetName, targetType);
			viContext = new VirtualizationContext(conn,nimbulaSiteTarget,viCred);
			// Runs last because it reads viContext, which must already be built.
			getAllServiceNetworks();
		}
		catch(Exception e) {
			LOGGER.severe(e.getMessage(), e);
			UIUtils.showMessageDialog(null, AdfUtil.MESSAGE_TYPE.ERROR,
					"oracle.sysman.vi.infrastructure.ui.ViInfrastructureUiMsg", "GET_ALL_SERVICENETWORK_FAILURE", "GET_ALL_SERVICENETWORK_FAILURE_DETAIL");
		}
	}
	public void setServiceNetworkList(List<ServiceNetworkBean> serviceNetworkList) {
		this.serviceNetworkList = serviceNetworkList;
	}
	public List<ServiceNetworkBean> getServiceNetworkList() {
		// The first call with a loaded list makes the filtered list the same object as the full
		// list, and later calls return that reference until processTableFilter replaces it, so
		// setServiceNetworkList alone does not change what is returned.
		if (this.filteredServiceNetworkList == null) {
			this.filteredServiceNetworkList = this.serviceNetworkList;
		}
		return this.filteredServiceNetworkList;
	}
	public void setProviderNodes(List<String> providerNodes) {
		this.providerNodes = providerNodes;
	}
	public List<String> getProviderNodes() {
		return providerNodes;
	}

	public void setSelectedServiceNetwork(ServiceNetworkBean selectedServiceNetwork) {
		this.selectedServiceNetwork = selectedServiceNetwork;
	}
	public ServiceNetworkBean getSelectedServiceNetwork() {
		return selectedServiceNetwork;
	}
	public void setServiceNetworkType(String serviceNetworkType) {
		this.serviceNetworkType = serviceNetworkType;
	}
	public String getServiceNetworkType() {
		return serviceNetworkType;
	}
	public void setDeleteMessage(String deleteMessage) {
		this.deleteMessage = deleteMessage;
	}
	public String getDeleteMessage() {
		// Expects selectedServiceNetwork to be set; the localized text is rebuilt from its name on
		// every read, so a value passed to setDeleteMessage is replaced on the next call.
		deleteMessage = UIUtils.getLocalizedMsg( "DELETE_SERVICE_NETWORK_MSG", selectedServiceNetwork.getName()  );

		return deleteMessage;
	}
	public void setSwitchPorts(List<SwitchPortBean> switchPorts) {
		this.switchPorts = switchPorts;
	}
	public List<SwitchPortBean> getSwitchPorts() {
		return switchPorts;
	}

	public boolean isEoIB() {
		// Expects serviceNetworkType to be set, and the comparison with "EoIB" is case-sensitive.
		return (serviceNetworkType.equals("EoIB"));
	}

	public void setTargetName(String targetName) {
		this.targetName = targetName;
	}

	public String getTargetName() {
		return targetName;
	}

	public void setTargetType(String targetType) {
		this.targetType = targetType;
	}

	public String getTargetType() {
		return targetType;
	}

	public void setFilter(TableSearchFilter filter) {
		this.filter = filter;
	}

	public TableSearchFilter getFilter() {
		return filter;
	}

	public void setQueryDescriptor(CustomQueryDescriptor queryDescriptor) {
		this.queryDescriptor = queryDescriptor;
	}

	public CustomQueryDescriptor getQueryDescriptor() {
		return queryDescriptor;
	}

	public void processTableFilter(QueryEvent event) {
		// Always filters the full list; a null result from the filter restores the full list, so
		// the getter falls back to it.
		filteredServiceNetworkList = filter.processQuery(event, serviceNetworkList);
		if (filteredServiceNetworkList == null) {
			filteredServiceNetworkList = serviceNetworkList;
		}
	}
	public void setNetworkManager(NetworkManager networkManager) {
		this.networkManager = networkManager;
	}
	public NetworkManager getNetworkManager() {
		return networkManager;
	}
	public void setViContext(VirtualizationContext viContext) {
		this.viContext = viContext;
	}
	public VirtualizationContext getViContext() {
		return viContext;
	}
	public void setRootUser(boolean rootUser) {
		this.rootUser = rootUser;
	}
	public boolean isRootUser() {
		return rootUser;
	}
}
