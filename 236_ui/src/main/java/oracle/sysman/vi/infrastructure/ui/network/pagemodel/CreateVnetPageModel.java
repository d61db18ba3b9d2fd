/*
 * Backs the page that creates or edits an EoIB or IPoIB vnet on a target. initializeData must run
 * first, after the target, edit mode and any vnet are set. It builds the credential and
 * VirtualizationContext, sets the name parts, CIDR or global IP mode, header text and create
 * button state, and loads the tenant choices. The veth drop-down is rebuilt on every read of
 * getAvailableVethItems from veths loaded once through a VethernetSelectorPageModel. The two mode
 * listeners keep cidr and globalIp opposite and mark the dependent components for partial repaint.
 */
package oracle.sysman.vi.infrastructure.ui.network.pagemodel;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;

import javax.faces.event.ValueChangeEvent;
import javax.faces.model.SelectItem;

import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.adf.view.rich.component.rich.input.RichInputNumberSpinbox;
import oracle.adf.view.rich.component.rich.input.RichInputText;
import oracle.adf.view.rich.component.rich.layout.RichPanelLabelAndMessage;
import oracle.adf.view.rich.component.rich.nav.RichCommandToolbarButton;
import oracle.sysman.emInternalSDK.vi.service.VirtualizationContext;
import oracle.sysman.emInternalSDK.vi.service.common.EMTarget;
import oracle.sysman.emInternalSDK.vi.service.common.ViCredential;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.vi.infrastructure.ui.UIUtils;
import oracle.sysman.vi.infrastructure.ui.network.pojo.VEthernetSummaryBean;
import oracle.sysman.vi.infrastructure.ui.network.pojo.VnetBean;
import oracle.sysman.vi.infrastructure.ui.selector.pagemodel.VethernetSelectorPageModel;
import oracle.sysman.vi.service.util.ViServiceUtil;

import org.apache.myfaces.trinidad.model.RowKeySetImpl;

// Page model used both for creating and for editing a vnet.
public class CreateVnetPageModel {
	/**
	 * Logger to be used for the current class (and nested ones).
	 */
	private static final Logger _logger = Logger.getLogger(CreateVnetPageModel.class);

	private static final String ROOTUSER = "/root/root";

	private String outcome = "goto_networks_page";

	// Create or edit mode
	private String pageMode;
	// Edit mode
	private String editMode = "create";

	private String targetName;
	private String targetType;

	// Create or Edit header
	private String headerMessage;

	private String infoMessage;

	/**
	 * First name part: in edit mode the tenant segment of the vnet name, in create mode the
	 * customer name when one is preset.
	 */
	private String vnamePrefix;

	/**
	 * Middle name part; edit mode replaces this default with the second segment of the existing
	 * vnet name.
	 */
	private String midName = "public";

    private String vnameSuffix;

	/**
	 * Filled by initializeData with all tenants except root for a cloud admin creating with an
	 * editable customer name, otherwise with vnamePrefix alone.
	 */
	private List<String> availableTenantNames; // for nimbula site, these
												// names are a subset of all
												// tenant names;

	private List<SelectItem> availableTenantItems;

	// is cloud administrator or not
	private boolean cloudAdmin;

	// is editing VNET or not
	private boolean edit;

	// In Edit mode, the selected VNet is passed in
	private VnetBean selectedVnet;

	// The iprange selected by user
	private String selectedIprange;

	// To know whether the iprange is selected
	private boolean iprangeSelected;

	// Selectable iprange table
	private RichTable addIprangeTable;

	private String vethernetType;

	/**
	 * Created on the first generateVethItems call; its veth list is copied into vethernets and is
	 * not reloaded on later calls.
	 */
	private VethernetSelectorPageModel vethSelectorModel = null;

	private List<VEthernetSummaryBean> vethernets;
	private List<String> availableVethNames;
	private List<SelectItem> availableVethItems;


	private EMTarget nimbulaSiteTarget;

	private ViCredential viCred;

	/**
	 * Built in initializeData; the cloud admin check and tenant lookup depend on it, so they
	 * cannot run before it exists.
	 */
	private VirtualizationContext viContext;

	private Connection conn;

	/**
	 * Cleared when a create starts with a customer name already set, which also narrows the tenant
	 * choices to that name.
	 */
	private boolean customerNameEditable = true;

	private RichInputText vnetInput;

	private RichInputText vnamePrefixComp;
	private RichInputText midNameComp;

	/**
	 * cidr and globalIp are kept opposite by initializeData and both mode listeners.
	 */
	private boolean cidr = false;
	private boolean globalIp = true;

	private RichInputText cidrInput;
	private RichInputText maskInput;

	private String editAddIprange;
	private RowKeySetImpl iprangeRowKey;
	private String cidrIp;
	private Integer mask;

	private RichInputNumberSpinbox globalIpSpinbox;
	/**
	 * False in edit mode and whenever a create starts with a veth already chosen.
	 */
	private boolean selectVeth = true;

	/**
	 * Taken from the vnet type in initializeData; it picks the header text, the tenant lookup type
	 * and whether veths are filtered by tenant.
	 */
	private boolean eoib = true;

	/**
	 * In edit mode true only when the vnet's eth index is zero or more, and then ethIndex holds
	 * that value.
	 */
	private boolean enableEthIndex = false;

	private int ethIndex = 0;

	private RichPanelLabelAndMessage vnetCidr;

	/**
	 * Set true when an EoIB create starts and when CIDR is chosen during create, false when global
	 * IP is chosen during create or when editing.
	 */
	private boolean createBtnDisabled;

	private RichCommandToolbarButton vnetCreateBtn;

	public CreateVnetPageModel() {

	}

	/**
	 * Returns next on success and null when the context or credential cannot be built, so the page
	 * stays put after the error dialog. A failure while loading tenants only shows a dialog and
	 * still returns next.
	 */
	public String initializeData() {
		// With no vnet passed in, a blank EoIB vnet is made, so a plain create defaults to EoIB.
		if (selectedVnet == null) {
			selectedVnet = new VnetBean();
			selectedVnet.setType("EoIB");
		}

		eoib = "EoIB".equals(selectedVnet.getType());

		vethernetType = selectedVnet.getType();

		try {
			nimbulaSiteTarget = new EMTarget(targetName, targetType);
			conn = EMExecutionContext.getExecutionContext().getConnection();
			// A credential failure gets its own dialog naming the target and returns at once; the
			// outer catch covers target and connection failures.
			try
			{
				viCred = ViServiceUtil.getCredentialsFromTargetConnectionPool(targetName, targetType);
			}
			catch(Exception e)
			{
				String missCredentialMessage = UIUtils.getLocalizedMsg("CREDENTIALS_EMPTY_ERROR_DETAIL", (Object)targetName);
					_logger.warning(missCredentialMessage, new Object[] {});
					UIUtils.showMessageDialog(
						null,
						AdfUtil.MESSAGE_TYPE.ERROR,
						"oracle.sysman.vi.infrastructure.ui.ViInfrastructureUiMsg",
						"CREDENTIALS_EMPTY_ERROR_DETAIL",
						"CREDENTIALS_EMPTY_ERROR_DETAIL",
						new Object[]{targetName});
					return null;
			}
			viContext = new VirtualizationContext(conn,
					nimbulaSiteTarget, viCred);
		} catch (Exception e) {
			_logger.severe(e.getMessage(), e);
			UIUtils.showMessageDialog(
					null,
					AdfUtil.MESSAGE_TYPE.ERROR,
					"oracle.sysman.vi.infrastructure.ui.ViInfrastructureUiMsg",
					"CREDENTIALS_EMPTY_ERROR_DETAIL",
					"CREDENTIALS_EMPTY_ERROR_DETAIL");
			return null;
		}

		// Edit mode takes the name parts from the existing vnet, e.g. /t1/private/vn0 gives prefix
		// t1, middle private and suffix vn0.
		if (editMode.equals("edit")) {
			String[] vnamePreAndSuffix = getVnetPrefixAndSuffixName(selectedVnet
					.getName());
			vnamePrefix = vnamePreAndSuffix[0] ;
			midName =  vnamePreAndSuffix[1]  ;
			vnameSuffix =  vnamePreAndSuffix[2] ;
			edit = true;
			createBtnDisabled = false;

			if (eoib)
				headerMessage = UIUtils.getLocalizedMsg("UPDATE_EOIB_SUBNET");
			else
				headerMessage = UIUtils.getLocalizedMsg("UPDATE_IPOIB_SUBNET");

			if (selectedVnet.isGlobalIp()) {
				globalIp = true;
				cidr = false;
			} else {
				globalIp = false;
				cidr = true;

				cidrIp = selectedVnet.getCidr().split("/")[0];

				mask = Integer.parseInt(selectedVnet.getCidr().split("/")[1]);
			}
			enableEthIndex = (selectedVnet.getEthIndex() >= 0);
			if (enableEthIndex)
				ethIndex = selectedVnet.getEthIndex();
			selectVeth = false;
		} else {
			edit = false;
			cidr = false;

			// A preset customer name locks the tenant field and becomes the name prefix.
			if (selectedVnet.getCustomerName() != null) {
				customerNameEditable = false;
				vnamePrefix = selectedVnet.getCustomerName();
			}
			if (selectedVnet.getVethernet() != null)
				selectVeth = false;
			else
				selectVeth = true;

			// EoIB creation starts in CIDR mode with middle name public; IPoIB creation leaves
			// globalIp as it stands, true by default.
			if (selectedVnet.getType().equals("EoIB")) {
				cidr = true;
				globalIp = false;
				midName = "public";// default middle name for eoib type vnet
			}

			// Only EoIB creation starts with the create button disabled; IPoIB creation leaves the
			// flag at its current value.
			if (eoib) {
				createBtnDisabled = true;
				headerMessage = UIUtils.getLocalizedMsg("CREATE_EOIB_VNET");
			} else {
				headerMessage = UIUtils.getLocalizedMsg("CREATE_IPOIB_VNET");
			}

		}

		// Get Tenant names and selectItems
		try
		{
			String userName=viCred.getUserName();
			List<String> tenantNames = null;

			// The admin check uses the user name of the credential loaded above, so a null
			// credential lands in the catch below.
			setCloudAdmin(ViServiceUtil.isCloudAdmin(viContext, userName)); // check
																			// cloud
																			// administrator

			//there is a constraint that vnic cannot be created in root tenant.
			if (isCloudAdmin() && customerNameEditable && !edit)
			{
				// Root is removed from the full list because a vnet cannot be created in the root
				// tenant.
				tenantNames = ViServiceUtil.getAllTenantNames(viContext, eoib);
				tenantNames.remove("root");
			}
			else
			{
				// Every other case offers only the prefix, which is null in create mode when no
				// customer name was preset.
				tenantNames = new ArrayList<String>();
				tenantNames.add(vnamePrefix); // otherwise, use the vnet name prefix
			}

			availableTenantNames = new ArrayList<String>(tenantNames);
			availableTenantItems = UIUtils.buildSelectItems(availableTenantNames);
		} catch (Exception e) {
			_logger.severe(e.getMessage(), e);
			UIUtils.showMessageDialog(null, AdfUtil.MESSAGE_TYPE.ERROR,
				"oracle.sysman.vi.infrastructure.ui.ViInfrastructureUiMsg",
				"CREDENTIALS_EMPTY_ERROR_DETAIL",
				"CREDENTIALS_EMPTY_ERROR_DETAIL");
		}
		return "next";
	}

	/**
	 * Rebuilds the veth names and items. The service network comes from the vnet's veth in edit
	 * mode or from the vnet itself in create mode; when known it is written back and only veths on
	 * it are listed, otherwise veths of the vnet type are listed.
	 */
	private void generateVethItems() {
		if (vethSelectorModel == null) {
			vethSelectorModel = new VethernetSelectorPageModel();
			vethSelectorModel.regionPreTask(targetName, targetType, false,
					vethernetType);
			vethernets = vethSelectorModel.getVethernetList();
		}

		// Get the veth names by service network and type.
		availableVethNames = new ArrayList<String>();

		String svcnetName = null;
		if (isEdit())
			svcnetName = getSvcNetByVethernetName(selectedVnet, vethernets);
		else
			svcnetName = selectedVnet.getServiceNetwork();

		if (null != svcnetName && !svcnetName.equals("")) {

			selectedVnet.setServiceNetwork(svcnetName);
			// In create mode the first listed veth becomes the default unless the vnet's current
			// veth is already in the list.
			availableVethNames = getVethernetsBySvcNetName(selectedVnet,
					vethernets);
			// Set default select value
			if (!isEdit() && availableVethNames.size() > 0
					&& !availableVethNames.contains(selectedVnet.getVethernet()))
				selectedVnet.setVethernet(availableVethNames.get(0));
		}
		else
		{
			for (VEthernetSummaryBean veth : vethernets)
			{
				// The match ignores case, so a veth typed eoib still matches an EoIB vnet.
				if (vethernetType.equalsIgnoreCase(veth.getVEthernetType())) // filter vethernets on vnet type
				{
					String ethernetName = veth.getVEthernetName();
					 if (!eoib)                                      //for ipoib vnet, must use veth of the same tenant,
					 {                                               // that is , /nimbula_tenant_name/.... for veth
					 	if (ethernetName == null)                    // for eoib vnet, no such constraint.
							continue;
						// For IPoIB the tenant is the first path segment: /t1/veth3 gives
						// slashIndex 3 and tenant t1. Names with no second slash (-1) or an empty
						// tenant (//x gives 1) are skipped.
						int slashIndex = ethernetName.indexOf("/", 1);
						if (slashIndex < 2)
							continue;
						String tenantName = ethernetName.substring(1, slashIndex);
						// A null prefix lets veths of any tenant through.
						if (vnamePrefix != null && !vnamePrefix.equals(tenantName))
							continue;
					 }
					 availableVethNames.add(veth.getVEthernetName());
				}
			}

		}

		availableVethItems = UIUtils.buildSelectItems(availableVethNames);
	}

	/**
	 * Returns the service network of the last veth whose name equals the vnet's veth and whose
	 * service network is non-empty; null when none matches or either input is null or empty.
	 */
	private String getSvcNetByVethernetName(VnetBean vnet,
			List<VEthernetSummaryBean> veths) {
		String svcNetname = null;

		if (null != vnet && null != veths && veths.size() > 0) {
			for (VEthernetSummaryBean veth : veths) {
				if (null != veth.getSvcnet() && veth.getSvcnet().length() > 0
						&& vnet.getVethernet().equals(veth.getVEthernetName())) {
					svcNetname = veth.getSvcnet();
				}
			}
		}

		return svcNetname;
	}

	/**
	 * Collects, in input order, the names of every veth whose non-empty service network equals the
	 * vnet's; an empty list for null or empty input.
	 */
	private List<String> getVethernetsBySvcNetName(VnetBean vnet,
			List<VEthernetSummaryBean> veths) {
		List<String> vEthernets = new ArrayList<String>();

		if (null != vnet && null != veths && veths.size() > 0) {
			for (VEthernetSummaryBean veth : veths) {
				if (null != veth.getSvcnet() && veth.getSvcnet().length() > 0
						&& vnet.getServiceNetwork().equals(veth.getSvcnet())) {
					vEthernets.add(veth.getVEthernetName());
				}
			}
		}

		return vEthernets;
	}

	// value is /tenant/public-or-private/vnetname
	private String[] getVnetPrefixAndSuffixName(String vnetName){
		// Splitting /t1/public/vn0 on slash yields an empty first element, so indexes 1 to 3 hold
		// tenant, middle part and suffix; a null name gives three nulls.
		String[] preAndSuffixName = new String[3];
		if(null!=vnetName){
			String[] vname = vnetName.split("/");
			preAndSuffixName[0]=vname[1];//tenant
			preAndSuffixName[1]=vname[2];//public or private
			preAndSuffixName[2]=vname[3];//such as ipoib0
		}
		return preAndSuffixName;
	}
	public void setEditMode(String editMode) {
		this.editMode = editMode;

	}

	public String getEditMode() {
		return editMode;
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

	public void setHeaderMessage(String headerMessage) {
		this.headerMessage = headerMessage;
	}

	public String getHeaderMessage() {
		return headerMessage;
	}

	public void setInfoMessage(String infoMessage) {
		this.infoMessage = infoMessage;
	}

	public String getInfoMessage() {
		return infoMessage;
	}

	public void setVnamePrefix(String vnamePrefix) {
		this.vnamePrefix = vnamePrefix;
	}

	public String getVnamePrefix() {
		return vnamePrefix;
	}

	public void setEdit(boolean edit) {
		this.edit = edit;
	}

	public boolean isEdit() {
		return edit;
	}

	public void setSelectedVnet(VnetBean selectedVnet) {
		this.selectedVnet = selectedVnet;
	}

	public VnetBean getSelectedVnet() {
		return selectedVnet;
	}

	public void setAddIprangeTable(RichTable addIprangeTable) {
		this.addIprangeTable = addIprangeTable;
	}

	public RichTable getAddIprangeTable() {
		return addIprangeTable;
	}

	public void setIprangeSelected(boolean iprangeSelected) {
		this.iprangeSelected = iprangeSelected;
	}

	public boolean isIprangeSelected() {
		return iprangeSelected;
	}

	public void setSelectedIprange(String selectedIprange) {
		this.selectedIprange = selectedIprange;
	}

	public String getSelectedIprange() {
		return selectedIprange;
	}

	public void setVnetInput(RichInputText vnetInput) {
		this.vnetInput = vnetInput;
	}

	public RichInputText getVnetInput() {
		return vnetInput;
	}

	public void setVethernetType(String vethernetType) {
		this.vethernetType = vethernetType;
	}

	public String getVethernetType() {
		return vethernetType;
	}

	public void setVnameSuffix(String vnameSuffix) {
		this.vnameSuffix = vnameSuffix;
	}

	public String getVnameSuffix() {
		return vnameSuffix;
	}

	public void setMidName(String midName) {
		this.midName = midName;
	}

	public String getMidName() {
		return midName;
	}

	public void setCustomerNameEditable(boolean customerNameEditable) {
		this.customerNameEditable = customerNameEditable;
	}

	public boolean isCustomerNameEditable() {
		return customerNameEditable;
	}

	public void setVnamePrefixComp(RichInputText vnamePrefixComp) {
		this.vnamePrefixComp = vnamePrefixComp;
	}

	public RichInputText getVnamePrefixComp() {
		return vnamePrefixComp;
	}

	public void setMidNameComp(RichInputText midNameComp) {
		this.midNameComp = midNameComp;
	}

	public RichInputText getMidNameComp() {
		return midNameComp;
	}

	/**
	 * Cloud admins always see the veth field; other users see it only when it is required.
	 */
	public boolean isRenderVethernet() {
		return cloudAdmin || isRequireVethernet();
	}
//veth is required when editing a vnet or when creating an eoib vnet.
	public boolean isRequireVethernet() {
		return edit || selectedVnet.getType().equals("EoIB");
	}

	public void setOutcome(String outcome) {
		this.outcome = outcome;
	}

	public String getOutcome() {

		return outcome;
	}

	public void setPageMode(String pageMode) {
		this.pageMode = pageMode;
	}

	public String getPageMode() {
		return pageMode;
	}

	public void setViContext(VirtualizationContext viContext) {
		this.viContext = viContext;
	}

	public VirtualizationContext getViContext() {
		return viContext;
	}

	public void setViCred(ViCredential viCred) {
		this.viCred = viCred;
	}

	public ViCredential getViCred() {
		return viCred;
	}

	/**
	 * Shown on every create; on edit only for a vnet without a global IP, matching the mode
	 * initializeData chose.
	 */
	public boolean isRenderedCIDR() {
		if (!edit)
			return true;
		if (selectedVnet.isGlobalIp())
			return false;
		else
			return true;
	}

	public void setCidr(boolean cidr) {
		this.cidr = cidr;
	}

	public boolean isCidr() {
		return cidr;
	}

	public void setGlobalIp(boolean globalIp) {
		this.globalIp = globalIp;
	}

	public boolean isGlobalIp() {
		return globalIp;
	}

	/**
	 * Every change repaints the CIDR, mask, spinbox and CIDR panel so their rendering follows the
	 * new mode. Turning CIDR on during create also disables and repaints the create button.
	 */
	public void cidrModeListener(ValueChangeEvent valueChangeEvent) {
		Boolean newValue = (Boolean) valueChangeEvent.getNewValue();

		cidr = newValue;
		globalIp = !newValue;

		AdfUtil.addPartialTarget(cidrInput);
		AdfUtil.addPartialTarget(globalIpSpinbox);
		AdfUtil.addPartialTarget(maskInput);
		AdfUtil.addPartialTarget(vnetCidr);
		if(!isEdit() && cidr){
			createBtnDisabled = true;
			AdfUtil.addPartialTarget(vnetCreateBtn);
		}
	}

	/**
	 * Mirrors cidrModeListener without repainting the CIDR panel; choosing global IP during create
	 * enables and repaints the create button.
	 */
	public void globalIpModeListener(ValueChangeEvent valueChangeEvent) {
		Boolean newValue = (Boolean) valueChangeEvent.getNewValue();

		globalIp = newValue;
		cidr = !newValue;

		AdfUtil.addPartialTarget(cidrInput);
		AdfUtil.addPartialTarget(globalIpSpinbox);
		AdfUtil.addPartialTarget(maskInput);

		if(!isEdit() && globalIp)
		{
			createBtnDisabled = false;
			AdfUtil.addPartialTarget(vnetCreateBtn);
		}
	}

	public void setCidrInput(RichInputText cidrInput) {
		this.cidrInput = cidrInput;
	}

	public RichInputText getCidrInput() {
		return cidrInput;
	}

	public void setEditAddIprange(String editAddIprange) {
		this.editAddIprange = editAddIprange;
	}

	public String getEditAddIprange() {
		return editAddIprange;
	}

	public void setIprangeRowKey(RowKeySetImpl iprangeRowKey) {
		this.iprangeRowKey = iprangeRowKey;
	}

	public RowKeySetImpl getIprangeRowKey() {
		return iprangeRowKey;
	}

	public void setMaskInput(RichInputText maskInput) {
		this.maskInput = maskInput;
	}

	public RichInputText getMaskInput() {
		return maskInput;
	}

	public void setCidrIp(String cidrIp) {
		this.cidrIp = cidrIp;
	}

	public String getCidrIp() {
		return cidrIp;
	}

	public void setMask(Integer mask) {
		this.mask = mask;
	}

	public Integer getMask() {
		return mask;
	}

	public Boolean getUnUsedVethernetFlag() {
		return false;
	}

	public void setGlobalIpSpinbox(RichInputNumberSpinbox globalIpSpinbox) {
		this.globalIpSpinbox = globalIpSpinbox;
	}

	public RichInputNumberSpinbox getGlobalIpSpinbox() {
		return globalIpSpinbox;
	}

	public void setSelectVeth(boolean selectVeth) {
		this.selectVeth = selectVeth;
	}

	public boolean isSelectVeth() {
		return selectVeth;
	}

	/**
	 * On create true only for IPoIB, on edit true only when the vnet uses a global IP, so an EoIB
	 * create never shows the spinbox.
	 */
	public boolean isRenderGlobalIp() {

		if (!edit) {
			if (selectedVnet.getType().equals("IPoIB"))
				return true;
		} else {
			if (selectedVnet.isGlobalIp())
				return true;
		}

		return false;
	}

	public void setEnableEthIndex(boolean enableEthIndex) {
		this.enableEthIndex = enableEthIndex;
	}

	public boolean isEnableEthIndex() {
		return enableEthIndex;
	}

	public void setEthIndex(int ethIndex) {
		this.ethIndex = ethIndex;
	}

	public int getEthIndex() {
		return ethIndex;
	}

	public void setCloudAdmin(boolean cloudAdmin) {
		this.cloudAdmin = cloudAdmin;
	}

	public boolean isCloudAdmin() {
		return cloudAdmin;
	}

	public void setAvailableTenantNames(List<String> availableTenantNames) {
		this.availableTenantNames = availableTenantNames;
	}

	public List<String> getAvailableTenantNames() {
		return availableTenantNames;
	}

	public void setAvailableTenantItems(List<SelectItem> availableTenantItems) {
		this.availableTenantItems = availableTenantItems;
	}

	public List<SelectItem> getAvailableTenantItems() {
		return availableTenantItems;
	}

	public void setVnetCidr(RichPanelLabelAndMessage vnetCidr) {
		this.vnetCidr = vnetCidr;
	}

	public RichPanelLabelAndMessage getVnetCidr() {
		return vnetCidr;
	}

	public void setAvailableVethItems(List<SelectItem> availableVethItems) {
		this.availableVethItems = availableVethItems;
	}

	/**
	 * Each read recomputes the list from selectedVnet, so a changed service network or prefix
	 * shows on the next render while the veth data stays as first loaded.
	 */
	public List<SelectItem> getAvailableVethItems() {
		generateVethItems();
		return availableVethItems;
	}

	public void setVethernets(List<VEthernetSummaryBean> vethernets) {
		this.vethernets = vethernets;
	}

	public List<VEthernetSummaryBean> getVethernets() {
		return vethernets;
	}

	public void setCreateBtnDisabled(boolean createBtnDisabled) {
		this.createBtnDisabled = createBtnDisabled;
	}

	public boolean isCreateBtnDisabled() {
		return createBtnDisabled;
	}

	public void setVnetCreateBtn(RichCommandToolbarButton vnetCreateBtn) {
		this.vnetCreateBtn = vnetCreateBtn;
	}

	public RichCommandToolbarButton getVnetCreateBtn() {
		return vnetCreateBtn;
	}

}
