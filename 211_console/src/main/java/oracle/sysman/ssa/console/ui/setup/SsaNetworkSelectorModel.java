/*
 * Supplies the network list for a network selector page. initialize runs after the setters and
 * picks the source. A caller-supplied exclusiveIncludeList is used directly. Otherwise the Oracle
 * VM zones among inputZones are reduced to names, and their networks are fetched through
 * SsaSetupUtilDao. Any failure is logged and rethrown as EMApplicationException. readOnly,
 * inputNetworks and selectedNetworks are kept for the page and are not read by initialize.
 */
package oracle.sysman.ssa.console.ui.setup;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.PostConstruct;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.app.exception.EMApplicationException;
import oracle.sysman.emSDK.app.exception.EMApplicationExceptionMessage;
import oracle.sysman.emSDK.app.exception.LocalizedMessage;
import oracle.sysman.emSDK.app.exception.MessageType;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.console.model.dao.SsaSetupUtilDao;
import oracle.sysman.ssa.console.model.pojo.SsaNetworkBean;
import oracle.sysman.ssa.console.service.SSAUserZone;
import oracle.sysman.ssa.console.ui.util.SSAModelUtil;

/**
 * Model class for Network selector page.
 */
public class SsaNetworkSelectorModel
{
	private static Logger logger = Logger.getLogger(SsaNetworkSelectorModel.class);
	
	/**
	 * Never null, because setReadOnly maps null to false.
	 */
	private Boolean readOnly = Boolean.FALSE;
	private List<SsaNetworkBean> inputNetworks = null;
	private List<SsaNetworkBean> selectedNetworks = null;
	private List<SSAUserZone> inputZones;
	private List<SsaNetworkBean> networks;
	
	//To support multi-selector
	private List<SsaNetworkBean> exclusiveIncludeList = null;
	
	public void setInputZones(List<SSAUserZone> zones){
		this.inputZones = zones;
	}
	
	@PostConstruct
	public void initialize() {

		try {

			// Any non-null list, even an empty one, selects this branch and skips the database.
			if(exclusiveIncludeList != null){
				// No need to fetch from DB in multi-selector mode
				this.networks=exclusiveIncludeList;
				return;

			}else{
				EMExecutionContext ctx = EMExecutionContext.getExecutionContext();
				// The DAO uses the execution context's connection.
				final SsaSetupUtilDao dao = new SsaSetupUtilDao(ctx.getConnection());

				// Zones that are not Oracle VM zones are dropped before their names are used for
				// the network lookup.
				List<SSAUserZone> onlyOracleVMZoneTargets = SSAModelUtil.getOnlyOracleVMZoneTargets(inputZones); 
				List<String> zones = SSAModelUtil.getZoneNameList(onlyOracleVMZoneTargets);
				
				this.networks=dao.fetchNetworksForGivenZones(zones);
			}

		} catch(Exception exp ) {

			logger.severe("Error while loading Network for given zones.",exp);

			// The summary and detail both use the same resource message.
			String sumErrMsg = SSASetupViewHelper.getSsaUiRscBundleMsgFromId("SSA_SETUP_ROLES_ERR_DETAIL");

			// Just re-add the Summary Error message, if there's no better Detailed Error Message..
			String detErrMsg = sumErrMsg;

			LocalizedMessage summExp = new LocalizedMessage(sumErrMsg);
			LocalizedMessage detExp  = new LocalizedMessage(detErrMsg);

			EMApplicationExceptionMessage emAppExMsg = new EMApplicationExceptionMessage(
					MessageType.ERROR, summExp, detExp);
			EMApplicationException emAppEx = new EMApplicationException(emAppExMsg);
			throw (emAppEx);
		}
	}

	/**
	 * Returns the same field as getReadOnly.
	 */
	public Boolean isReadOnly() {
		return readOnly;
	}

	public Boolean getReadOnly() {
		return readOnly;
	}

	public void setReadOnly(Boolean readOnly) {

		if ( readOnly == null ) {
			this.readOnly = false;
		} else {
			this.readOnly = readOnly;
		}
	}
	
	/**
	 * Gets the Input Networks
	 * @return the inputNetworks
	 */
	public List<SsaNetworkBean> getInputNetworks() {
		return inputNetworks;
	}

	/**
	 * Sets the Input Networks
	 * @param inputNetworks the inputNetworks to set
	 */
	public void setInputNetworks(List<SsaNetworkBean> inputNetworks) {
		this.inputNetworks = inputNetworks;
	}
	
	/**
	 * Gets the Selected Networks
	 * @return the selectedNetworks
	 */
	public List<SsaNetworkBean> getSelectedNetworks() {
		return selectedNetworks;
	}
		
	/**
	 * Sets the Selected Networks
	 * @param selectedNetworks the selectedNetworks to set
	 */
	public void setSelectedNetworks(List<SsaNetworkBean> selectedNetworks) {
		this.selectedNetworks = selectedNetworks;
	}
	
	public void setExclusiveIncludeList(List<SsaNetworkBean> exclusiveIncludeList){
			this.exclusiveIncludeList = exclusiveIncludeList;
	}

	public List<SsaNetworkBean> getExclusiveIncludeList(){
		return exclusiveIncludeList;
	}

	/**
	 * Accepts only an ArrayList, though getNetworks returns a List and initialize may store any
	 * List.
	 */
	public void setNetworks(ArrayList<SsaNetworkBean> networks) {
		this.networks = networks;
	}

	public List<SsaNetworkBean> getNetworks() {
		return networks;
	}
}
