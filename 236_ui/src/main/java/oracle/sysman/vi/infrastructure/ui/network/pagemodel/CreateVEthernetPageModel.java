/*
 * Backs a page for creating or editing a virtual Ethernet network on a target, with initializeData
 * as the entry call once target name and type, edit mode, vEthernet type, service-network flag and
 * selected vEthernet have been set. It checks whether the target is managed by Exalogic, builds a
 * VirtualizationContext from the execution-context connection and pooled credentials, then fills
 * the name parts, switch list, header message and editability flags. In edit mode these come from
 * the selected vEthernet; in create mode switches are fetched through the NetworkManager, keeping
 * one switch per pair. The remaining members are getters and setters the page binds to.
 */
package oracle.sysman.vi.infrastructure.ui.network.pagemodel;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import oracle.adf.view.rich.component.rich.input.RichInputText;
import oracle.sysman.emInternalSDK.vi.service.ViServiceException;
import oracle.sysman.emInternalSDK.vi.service.VirtualizationContext;
import oracle.sysman.emInternalSDK.vi.service.common.EMTarget;
import oracle.sysman.emInternalSDK.vi.service.common.ViCredential;
import oracle.sysman.emInternalSDK.vi.service.infrastructure.network.api.IbSwitch;
import oracle.sysman.emInternalSDK.vi.service.infrastructure.network.api.NetworkManager;
import oracle.sysman.emInternalSDK.vi.service.infrastructure.network.api.NetworkManagerFactory;
import oracle.sysman.emInternalSDK.vi.service.infrastructure.network.api.VEthernetType;
import oracle.sysman.emInternalSDK.vi.service.util.SdkViTargetUtil;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.vi.infrastructure.ui.UIUtils;
import oracle.sysman.vi.infrastructure.ui.network.pojo.IbSwitchBean;
import oracle.sysman.vi.infrastructure.ui.network.pojo.VEthernetSummaryBean;
import oracle.sysman.vi.infrastructure.ui.util.ViInfraUtil;
import oracle.sysman.vi.service.util.ViServiceUtil;

public class CreateVEthernetPageModel
{
	private static final Logger _logger = Logger.getLogger(CreateVEthernetPageModel.class);

	private static final String NETWORK_PAGE = "goto_networks_page";
	private static final String ROOTUSER = "/root/root";
	/**
	 * Only the exact value "edit" takes the edit branch of initializeData; any other value,
	 * including the default, takes the create branch, and a null value fails at the equals call.
	 */
	private String editMode = "create";
	private String targetName;
	private String targetType;
	private String headerMessage;
	private String infoMessage;
	private String vethernetType;
	/**
	 * midName, vnamePrefix and vnamePostfix hold the second, third and fourth "/"-separated parts
	 * of a vEthernet name, as split by getVethernetPrefixAndPostfixName.
	 */
	private String midName;
	private String vnamePrefix;
	private String vnamePostfix;
	private boolean edit;
	/**
	 * initializeData recomputes this only for Exalogic targets; otherwise it keeps whatever the
	 * setter last stored.
	 */
	private boolean EoIB;

	/**
	 * Both flags start true and initializeData only ever sets them to false, so an instance reused
	 * for a second page keeps them locked.
	 */
	private boolean customerNameEditable = true;
	private boolean svcnetEditable = true;

	private VEthernetSummaryBean selectedvEthernet;
	private List<IbSwitchBean> ibSwitchs;
	private IbSwitchBean ibSwitchSelected;

	private EMTarget nimbulaSiteTarget;
	private NetworkManager networkManager;
	private ViCredential viCred;
	private VirtualizationContext viContext;
	private Connection conn;
	/**
	 * Kept as a string; only the exact text "true" turns renderServiceNetwork on, and only when
	 * the target is Exalogic-managed.
	 */
	private String requireServiceNetwork = "false";
	private boolean renderServiceNetwork = false;
	private boolean exalogic = false;

	/**
	 * Input components bound from the page for the three name parts.
	 */
	private RichInputText nameComp1;
	private RichInputText nameComp2;
	private RichInputText nameComp3;

	/**
	 * 
	 * @return the state
	 */
	public String initializeData()
	{
		try {

			// The Exalogic check runs first because it decides EoIB and renderServiceNetwork,
			// which the header message and mid name below depend on.
			exalogic = SdkViTargetUtil.isManagedByExalogic(
					EMExecutionContext.getExecutionContext().getConnection(), targetName);

			if (exalogic) {

				if (vethernetType != null
						&& vethernetType.equals(VEthernetType.EOIB.getValue())) {
					EoIB = true;
				}
				else {
					EoIB = false;
				}

				if (requireServiceNetwork != null && requireServiceNetwork.equals("true")) {
					renderServiceNetwork = true;
				}
				else {
					renderServiceNetwork = false;
				}
			}

			// Target, connection and credential built here are combined into viContext, which
			// getIbSwitchProts needs in create mode.
			nimbulaSiteTarget = new EMTarget(targetName, targetType);
			conn = EMExecutionContext.getExecutionContext().getConnection();
			// Credential lookup has its own catch so the error dialog can name the target; the
			// outer catch shows the same message key without it.
			try {
				viCred = ViServiceUtil.getCredentialsFromTargetConnectionPool(targetName,
						targetType);
			}
			catch (Exception e) {
				String missCredentialMessage = UIUtils.getLocalizedMsg(
						"CREDENTIALS_EMPTY_ERROR_DETAIL", targetName);
				_logger.warning(missCredentialMessage);
				UIUtils.showMessageDialog(null, AdfUtil.MESSAGE_TYPE.ERROR,
						"oracle.sysman.vi.infrastructure.ui.ViInfrastructureUiMsg", "CREDENTIALS_EMPTY_ERROR_DETAIL",
						"CREDENTIALS_EMPTY_ERROR_DETAIL", targetName);
				// Returning null instead of "next" signals failure; the rest of the page state is
				// left unfilled.
				return null;
			}
			// This context must exist before getIbSwitchProts runs, since the switch query passes
			// it to the NetworkManager.
			viContext = new VirtualizationContext(conn, nimbulaSiteTarget, viCred);

		}
		catch (Exception e) {
			_logger.severe(e.getMessage(), e);
			UIUtils.showMessageDialog(null, AdfUtil.MESSAGE_TYPE.ERROR,
					"oracle.sysman.vi.infrastructure.ui.ViInfrastructureUiMsg",
					"CREDENTIALS_EMPTY_ERROR_DETAIL", "CREDENTIALS_EMPTY_ERROR_DETAIL");
			return null;

		}

		// From here on selectedvEthernet must be non-null in both modes, as each branch reads from
		// it.
		if (editMode.equals("edit")) {
			// The name must have at least four "/"-parts; for example "/acme/public/net1" yields
			// prefix "acme", mid "public" and postfix "net1".
			String[] vnamePreAndPro = getVethernetPrefixAndPostfixName(selectedvEthernet
					.getVEthernetName());
			vnamePrefix = vnamePreAndPro[0];
			midName = vnamePreAndPro[1];
			vnamePostfix = vnamePreAndPro[2];
			edit = true;
			// The first switch in the list is preselected; with an empty list ibSwitchSelected
			// keeps its earlier value.
			ibSwitchs = ViInfraUtil.constructSwitchPortBeanList(selectedvEthernet.getSwitchPorts());
			if (null != ibSwitchs && ibSwitchs.size() > 0) {
				ibSwitchSelected = ibSwitchs.get(0);
			}
			if (EoIB) {
				headerMessage = UIUtils.getLocalizedMsg("UPDATE_EOIB_VETHERNET");
			}
			else {
				headerMessage = UIUtils.getLocalizedMsg("UPDATE_IPOIB_VETHERNET");
			}
			// In edit mode the customer prefix always comes from the existing name, so it is
			// locked.
			customerNameEditable = false;
		}
		else { // create mode
			// Create mode replaces any earlier list with the switches freshly fetched from the
			// NetworkManager.
			ibSwitchs = new ArrayList<IbSwitchBean>();
			ibSwitchs.addAll(getIbSwitchProts());
			// A customer name of "root" clears the prefix and leaves it editable; any other name
			// becomes the locked prefix.
			if (selectedvEthernet.getCustomerName() != null) {
				vnamePrefix = selectedvEthernet.getCustomerName();
				if (!vnamePrefix.equals("root")) {
					customerNameEditable = false;
				}
				else {
					vnamePrefix = "";
				}
			}

			// A service network fixes the svcnet choice and, through its second name part, the
			// customer prefix; for example "/acme/svc/x" locks the prefix to "acme".
			if (selectedvEthernet.getSvcnet() != null) {
				svcnetEditable = false;
				String[] customerNames = getVethernetPrefixAndPostfixName(selectedvEthernet
						.getSvcnet());
				if (customerNames.length == 3) {
					customerNameEditable = false;
					vnamePrefix = customerNames[0];
				}
			}

			// For Exalogic EoIB networks the middle name part is preset to "public".
			if (exalogic && EoIB) {
				midName = "public";
			}
			if (EoIB) {
				headerMessage = UIUtils.getLocalizedMsg("CREATE_EOIB_VETHERNET");
			}
			else {
				headerMessage = UIUtils.getLocalizedMsg("CREATE_IPOIB_VETHERNET");
			}

		}
		return "next";
	}

	/**
	 * Queries every IB switch using viContext, so initializeData must have built it first, and
	 * stores the manager in networkManager. Switches without available eports are dropped. On a
	 * ViServiceException it logs, shows an error dialog and returns what was gathered, which is
	 * empty when the query itself failed.
	 */
	private List<IbSwitchBean> getIbSwitchProts()
	{
		NetworkManagerFactory factory = NetworkManagerFactory.getInstance();
		List<IbSwitchBean> switchports = new ArrayList<IbSwitchBean>();
		try {
			networkManager = factory.getNetworkManager();
			List<IbSwitch> switchs = networkManager.getIbSwitchs(viContext, null);

			if (null != switchs && switchs.size() > 0) {
				// Holds the paired-switch values of switches already added, so the second switch
				// of a pair is skipped.
				HashSet<String> pairedSwitchesAdded = new HashSet<String>();
				for (IbSwitch ibswitch : switchs) {
					// A switch is skipped when its name without the first character equals a
					// paired value already recorded; list order decides which switch of a pair is
					// kept.
					if (!pairedSwitchesAdded.contains(ibswitch.getName().substring(1))) {
						if (null != ibswitch.getAvailableEports()
								&& ibswitch.getAvailableEports().size() > 0) {
							switchports.add(ViInfraUtil.convertIbSwitchType(ibswitch));
							// The pair is recorded only for switches actually added, so a switch
							// with no free eports does not hide its partner.
							pairedSwitchesAdded.add(ibswitch.getPairedSwitch());
						}
					}
				}
			}
		}
		catch (ViServiceException se) {
			_logger.severe(se.getMessage(), se);
			UIUtils.showMessageDialog(null, AdfUtil.MESSAGE_TYPE.ERROR,
					"oracle.sysman.vi.infrastructure.ui.ViInfrastructureUiMsg",
					"GET_ALL_IBSWITCH_FAILURE", "GET_ALL_IBSWITCH_FAILURE_DETAIL",
					se.getRootCauseMessage());
		}
		return switchports;
	}

	/**
	 * @param editMode the editMode to set
	 */
	public void setEditMode(String editMode)
	{
		this.editMode = editMode;
	}

	/**
	 * @return the editMode
	 */
	public String getEditMode()
	{
		return editMode;
	}

	/**
	 * @param targetName the targetName to set
	 */
	public void setTargetName(String targetName)
	{
		this.targetName = targetName;
	}

	/**
	 * @return the targetName
	 */
	public String getTargetName()
	{
		return targetName;
	}

	/**
	 * @param targetType the targetType to set
	 */
	public void setTargetType(String targetType)
	{
		this.targetType = targetType;
	}

	/**
	 * @return the targetType
	 */
	public String getTargetType()
	{
		return targetType;
	}

	/**
	 * @param headerMessage the headerMessage to set
	 */
	public void setHeaderMessage(String headerMessage)
	{
		this.headerMessage = headerMessage;
	}

	/**
	 * @return the headerMessage
	 */
	public String getHeaderMessage()
	{
		return headerMessage;
	}

	/**
	 * @param infoMessage the infoMessage to set
	 */
	public void setInfoMessage(String infoMessage)
	{
		this.infoMessage = infoMessage;
	}

	/**
	 * @return the infoMessage
	 */
	public String getInfoMessage()
	{
		return infoMessage;
	}

	/**
	 * @param edit the edit to set
	 */
	public void setEdit(boolean edit)
	{
		this.edit = edit;
	}

	/**
	 * @return the edit
	 */
	public boolean isEdit()
	{
		return edit;
	}

	/**
	 * @param EoIB the EoIB to set
	 */
	public void setEoIB(boolean EoIB)
	{
		this.EoIB = EoIB;
	}

	/**
	 * @return the EoIB
	 */
	public boolean isEoIB()
	{
		return EoIB;
	}

	/**
	 * @param selectedvEthernet the selected vEthernet to set
	 */
	public void setSelectedVEthernet(VEthernetSummaryBean selectedvEthernet)
	{
		this.selectedvEthernet = selectedvEthernet;
	}

	/**
	 * @return the selected vEthernet
	 */
	public VEthernetSummaryBean getSelectedVEthernet()
	{
		return selectedvEthernet;
	}

	/**
	 * @param vethernetType the vethernetType to set
	 */
	public void setVethernetType(String vethernetType)
	{
		this.vethernetType = vethernetType;
	}

	/**
	 * @return the vethernetType
	 */
	public String getVethernetType()
	{
		return vethernetType;
	}

	/**
	 * Splits a "/"-separated vEthernet name into its second, third and fourth parts.
	 */
	private String[] getVethernetPrefixAndPostfixName(String vethernetName)
	{
		// A null name gives an array of three nulls; the text before the first "/" is discarded,
		// and a name with fewer than four parts throws ArrayIndexOutOfBoundsException.
		String[] preAndProName = new String[3];
		if (null != vethernetName) {
			String[] vname = vethernetName.split("/");
			preAndProName[0] = vname[1];
			preAndProName[1] = vname[2];
			preAndProName[2] = vname[3];
		}
		return preAndProName;
	}

	/**
	 * @param vnamePrefix the vnamePrefix to set
	 */
	public void setVnamePrefix(String vnamePrefix)
	{
		this.vnamePrefix = vnamePrefix;
	}

	/**
	 * @return the vnamePrefix
	 */
	public String getVnamePrefix()
	{
		return vnamePrefix;
	}

	/**
	 * @param vnamePostfix the vnamePostfix to set
	 */
	public void setVnamePostfix(String vnamePostfix)
	{
		this.vnamePostfix = vnamePostfix;
	}

	/**
	 * @return the vnamePostfix
	 */
	public String getVnamePostfix()
	{
		return vnamePostfix;
	}

	/**
	 * @return the midName
	 */
	public String getMidName()
	{
		return midName;
	}

	/**
	 * @param midName the midName to set
	 */
	public void setMidName(String midName)
	{
		this.midName = midName;
	}

	/**
	 * @return the customerNameEditable
	 */
	public boolean isCustomerNameEditable()
	{
		return customerNameEditable;
	}

	/**
	 * @param customerNameEditable the customerNameEditable to set
	 */
	public void setCustomerNameEditable(boolean customerNameEditable)
	{
		this.customerNameEditable = customerNameEditable;
	}

	/**
	 * @return the svcnetEditable
	 */
	public boolean isSvcnetEditable()
	{
		return svcnetEditable;
	}

	/**
	 * @param svcnetEditable the svcnetEditable to set
	 */
	public void setSvcnetEditable(boolean svcnetEditable)
	{
		this.svcnetEditable = svcnetEditable;
	}

	/**
	 * @param viContext the viContext to set
	 */
	public void setViContext(VirtualizationContext viContext)
	{
		// Replacing the context changes which connection, target and credential the next switch
		// lookup uses.
		this.viContext = viContext;
	}

	/**
	 * @return the viContext
	 */
	public VirtualizationContext getViContext()
	{
		return viContext;
	}

	/**
	 * @param viCred the viCred to set
	 */
	public void setViCred(ViCredential viCred)
	{
		this.viCred = viCred;
	}

	/**
	 * @return the viCred
	 */
	public ViCredential getViCred()
	{
		return viCred;
	}

	/**
	 * @param requireServiceNetwork the requireServiceNetwork to set
	 */
	public void setRequireServiceNetwork(String requireServiceNetwork)
	{
		this.requireServiceNetwork = requireServiceNetwork;
	}

	/**
	 * @return the requireServiceNetwork
	 */
	public String isRequireServiceNetwork()
	{
		// Returns the raw string, not a boolean, despite the "is" prefix.
		return requireServiceNetwork;
	}

	/**
	 * @param renderServiceNetwork the renderServiceNetwork to set
	 */
	public void setRenderServiceNetwork(boolean renderServiceNetwork)
	{
		this.renderServiceNetwork = renderServiceNetwork;
	}

	/**
	 * @return the renderServiceNetwork
	 */
	public boolean isRenderServiceNetwork()
	{
		// Set by initializeData from requireServiceNetwork for Exalogic targets only.
		return renderServiceNetwork;
	}

	/**
	 * @param exalogic the exalogic to set
	 */
	public void setExalogic(boolean exalogic)
	{
		this.exalogic = exalogic;
	}

	/**
	 * @return the exalogic
	 */
	public boolean isExalogic()
	{
		return exalogic;
	}

	/**
	 * @param nameComp1 the nameComp1 to set
	 */
	public void setNameComp1(RichInputText nameComp1)
	{
		this.nameComp1 = nameComp1;
	}

	/**
	 * @return the nameComp1
	 */
	public RichInputText getNameComp1()
	{
		return nameComp1;
	}

	/**
	 * @param nameComp2 the nameComp2 to set
	 */
	public void setNameComp2(RichInputText nameComp2)
	{
		this.nameComp2 = nameComp2;
	}

	/**
	 * @return the nameComp2
	 */
	public RichInputText getNameComp2()
	{
		return nameComp2;
	}

	/**
	 * @param nameComp3 the nameComp3 to set
	 */
	public void setNameComp3(RichInputText nameComp3)
	{
		this.nameComp3 = nameComp3;
	}

	/**
	 * @return the nameComp3
	 */
	public RichInputText getNameComp3()
	{
		return nameComp3;
	}

	/**
	 * @return the ibSwitchs
	 */
	public List<IbSwitchBean> getIbSwitchs()
	{
		// Null until initializeData has run one of its branches.
		return ibSwitchs;
	}

	/**
	 * @param ibSwitchs the ibSwitchs to set
	 */
	public void setIbSwitchs(List<IbSwitchBean> ibSwitchs)
	{
		this.ibSwitchs = ibSwitchs;
	}

	/**
	 * @return the ibSwitchSelected
	 */
	public IbSwitchBean getIbSwitchSelected()
	{
		return ibSwitchSelected;
	}

	/**
	 * @param ibSwitchSelected the ibSwitchSelected to set
	 */
	public void setIbSwitchSelected(IbSwitchBean ibSwitchSelected)
	{
		// initializeData sets this only in edit mode; in create mode it comes from the page.
		this.ibSwitchSelected = ibSwitchSelected;
	}

}
