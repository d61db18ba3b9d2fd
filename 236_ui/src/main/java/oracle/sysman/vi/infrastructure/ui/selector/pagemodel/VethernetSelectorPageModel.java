/*
 * Backs a selector page that lists the virtual Ethernets of one target, optionally only those not
 * used by any Vnet and optionally only those of one type. regionPreTask builds a virtualization
 * context from the execution connection, the target and a credential taken from the target
 * connection pool. It then fetches the VEthernets, plus the Vnets in the unused case, filters
 * them, and copies each kept entry into a VEthernetSummaryBean row in vethernetList.
 * getUnUsedVethernets performs the unused check by comparing names. The page reads the list and
 * keeps the user's choice in selectedVethernet.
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
import oracle.sysman.emInternalSDK.vi.service.infrastructure.network.api.VEthernet;
import oracle.sysman.emInternalSDK.vi.service.infrastructure.network.api.VEthernetType;
import oracle.sysman.emInternalSDK.vi.service.infrastructure.network.api.Vnet;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.vi.infrastructure.ui.UIUtils;
import oracle.sysman.vi.infrastructure.ui.network.pojo.VEthernetSummaryBean;
import oracle.sysman.vi.service.util.ViServiceUtil;

public class VethernetSelectorPageModel {

	private static final Logger LOGGER = Logger
			.getLogger(VethernetSelectorPageModel.class);
	private String targetName;
	private String targetType;
	private String networkType;
	private boolean unUsed;
	private List<VEthernetSummaryBean> vethernetList;
	private VEthernetSummaryBean selectedVethernet;
	private NetworkManager networkManager;
	private EMTarget nimbulaSiteTarget;
	private ViCredential viCred;
	private VirtualizationContext viContext;
	private Connection conn;

	/**
	 * Returns null only when no credential can be read, which ends the request; otherwise it
	 * returns "init_model". A null networkType turns type filtering off.
	 */
	public String regionPreTask(String targetName, String targetType,
			Boolean unUsed, String networkType) {
		this.setTargetName(targetName);
		// The stored type is fixed to "oracle_nimbula_site", while the target and credential below
		// use the targetType argument.
		this.setTargetType("oracle_nimbula_site");
		// The Boolean argument is unboxed into a primitive here, so unUsed must not be null.
		this.setUnUsed(unUsed);
		this.setNetworkType(networkType);
		try {
			nimbulaSiteTarget = new EMTarget(targetName, targetType);

			/** get credential using target infos */
			conn = EMExecutionContext.getExecutionContext().getConnection();

			// The nested try separates a missing credential, which aborts with a null result, from
			// other setup failures, which the outer block catches.
			try {
				/** Try to fetch credential from the target connection pool */
				viCred = ViServiceUtil.getCredentialsFromTargetConnectionPool(
						targetName, targetType);
			} catch (Exception e) {
				// The target name is passed as the message argument, so the warning names the
				// target whose credential is missing.
				String missCredentialMessage = UIUtils.getLocalizedMsg(
						"CREDENTIALS_EMPTY_ERROR_DETAIL",
						targetName);
				LOGGER.warning(missCredentialMessage);
				UIUtils.showMessageDialog(
						null,
						AdfUtil.MESSAGE_TYPE.ERROR,
						"oracle.sysman.vi.infrastructure.ui.ViInfrastructureUiMsg",
						"CREDENTIALS_EMPTY_ERROR_DETAIL",
						"CREDENTIALS_EMPTY_ERROR_DETAIL",
						new Object[] { targetName });
				/**
				 * ends processing of this request by returning a null viewId
				 */
				return null;
			}

			viContext = new VirtualizationContext(conn, nimbulaSiteTarget,
					viCred);
		} catch (Exception e) {
			LOGGER.severe(e.getMessage(), e);
			UIUtils.showMessageDialog(
					null,
					AdfUtil.MESSAGE_TYPE.ERROR,
					"oracle.sysman.vi.infrastructure.ui.ViInfrastructureUiMsg",
					"GET_ALL_SERVICENETWORK_FAILURE",
					"GET_ALL_SERVICENETWORK_FAILURE_DETAIL");
			// Replaced with an empty list, so a list from an earlier call is not shown.
			this.vethernetList = new ArrayList<VEthernetSummaryBean>();
			return "init_model";
		}

		NetworkManagerFactory factory = NetworkManagerFactory.getInstance();
		try {
			this.networkManager = factory.getNetworkManager();
			this.vethernetList = new ArrayList<VEthernetSummaryBean>();
			// Fetches all VEthernets; the type filter runs in the loop further down.
			List<VEthernet> nets = this.networkManager.getVEthernets(viContext,
					null);
			List<VEthernet> temp = null;
			// In unused mode the Vnets are fetched as well, and only EoIB and IPoIB VEthernets
			// that no Vnet references remain. When there are no Vnets at all, that result is
			// empty.
			if (unUsed) {
				List<Vnet> vnets = this.networkManager.getVnets(viContext, null);
				List<VEthernet> unUsedVethernets = this.getUnUsedVethernets(
						nets, vnets);
				temp = unUsedVethernets;
			} else {
				temp = nets;
			}
			if (null != temp && temp.size() > 0) {
				for (VEthernet vEth : temp) {
					// The type comparison ignores case, so networkType "ipoib" keeps entries typed
					// "IPoIB" as well as "ipoib".
					if (networkType != null && !vEth.getType().toLowerCase().equals(networkType.toLowerCase())) {
						continue;
					}
					VEthernetSummaryBean vBean = new VEthernetSummaryBean();
					vBean.setVEthernetName(vEth.getName());
					vBean.setVEthernetType(vEth.getType());
					vBean.setVEthernetDescription(vEth.getDescription());
					vBean.setSvcnet(vEth.getSvcnet());
					vBean.setVEthernetVlanID(vEth.getVlanID());
					this.vethernetList.add(vBean);
				}
			}

		} catch (ViServiceException se) {
			// Rows already added before the failure stay in the list.
			LOGGER.severe(se.getMessage(), se);
			UIUtils.showMessageDialog(
					null,
					AdfUtil.MESSAGE_TYPE.ERROR,
					"oracle.sysman.vi.infrastructure.ui.ViInfrastructureUiMsg",
					"GET_ALL_VETHERNETS_FAILURE",
					"GET_ALL_VETHERNETS_FAILURE_DETAIL",
					new Object[] { se.getRootCauseMessage() });
		}
		return "init_model";
	}

	/**
	 * Keeps each EoIB or IPoIB VEthernet whose name equals no Vnet's getVethernet value, comparing
	 * case-sensitively. Example: nets A (EoIB), B (IPoIB) and C (another type), with one Vnet
	 * referencing B. A matches no Vnet and is added, B matches and is dropped, and C is skipped by
	 * the type check, so the result is [A].
	 */
	private List<VEthernet> getUnUsedVethernets(List<VEthernet> nets,
			List<Vnet> vnets) {
		List<VEthernet> unUsedVnet = new ArrayList<VEthernet>();
		// If either list is null or empty, nothing is added, so an empty Vnet list yields no
		// unused VEthernets rather than all of them.
		if (null != nets && null != vnets && nets.size() > 0
				&& vnets.size() > 0) {
			for (VEthernet net : nets) {
				if (net.getType().equals(VEthernetType.EOIB.getValue())
						|| net.getType().equals(VEthernetType.IPOIB.getValue())) {
					int index = 0;
					// Walks the Vnets in order. A name match breaks out without adding, and the
					// VEthernet is added only once the last Vnet also fails to match.
					while (index < vnets.size()) {
						if (!net.getName().equals(
								vnets.get(index).getVethernet())) {
							if (index == vnets.size() - 1) {
								unUsedVnet.add(net);
								break;
							}
							index++;
						} else
							break;
					}
				}
			}
		}
		return unUsedVnet;
	}

	public void setTargetName(String targetName) {
		this.targetName = targetName;
	}

	public String getTargetName() {
		return this.targetName;
	}

	public void setTargetType(String targetType) {
		this.targetType = targetType;
	}

	public String getTargetType() {
		return this.targetType;
	}

	public void setUnUsed(boolean unUsed) {
		this.unUsed = unUsed;
	}

	public boolean isUnUsed() {
		return unUsed;
	}

	public void setVethernetList(List<VEthernetSummaryBean> vethernetList) {
		this.vethernetList = vethernetList;
	}

	public List<VEthernetSummaryBean> getVethernetList() {
		return this.vethernetList;
	}

	/**
	 * Set by the page on selection; there is no check that the bean belongs to vethernetList.
	 */
	public void setSelectedVethernet(VEthernetSummaryBean selectedVethernet) {
		this.selectedVethernet = selectedVethernet;
	}

	public VEthernetSummaryBean getSelectedVethernet() {
		return selectedVethernet;
	}

	public void setNetworkType(String networkType) {
		this.networkType = networkType;
	}

	public String getNetworkType() {
		return networkType;
	}
}
