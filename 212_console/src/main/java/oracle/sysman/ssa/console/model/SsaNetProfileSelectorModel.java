/*
 * Backs a network-profile selector whose displayed list, netProfiles, is decided by the
 * @PostConstruct init from inputs set beforehand: the input zones, the needNetworks flag and an
 * optional exclusive include list. A non-null exclusive include list becomes netProfiles directly
 * and skips all zone checks. Otherwise, missing zones or a true needNetworks flag raise an
 * EMApplicationException with a localized message, and any other case goes on to
 * fetchNetworProfilesForZones. Loading errors there are logged and turned into an
 * EMApplicationException. Profiles are de-duplicated by URN GUID before they are stored.
 */
package oracle.sysman.ssa.console.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.annotation.PostConstruct;

import oracle.sysman.emInternalSDK.core.provbmp.bmp.api.admin.NetworkProfile;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.app.exception.EMApplicationException;
import oracle.sysman.emSDK.app.exception.EMApplicationExceptionMessage;
import oracle.sysman.emSDK.app.exception.LocalizedMessage;
import oracle.sysman.emSDK.app.exception.MessageType;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.console.model.dao.SsaSetupUtilDao;
import oracle.sysman.ssa.console.service.SSAUserZone;
import oracle.sysman.ssa.console.ui.setup.SSASetupViewHelper;
import oracle.sysman.ssa.console.ui.setup.pojo.SsaNetworkProfileBean;
import oracle.sysman.ssa.console.ui.util.SSAModelUtil;

public class SsaNetProfileSelectorModel {

	private static Logger logger = Logger
			.getLogger(SsaNetProfileSelectorModel.class);

	/**
	 * The list the selector shows, set either from exclusiveIncludeList or by the zone lookup in
	 * init.
	 */
	private List<SsaNetworkProfileBean> netProfiles;
	private List<SsaNetworkProfileBean> inputNetProfiles;
	private List<SsaNetworkProfileBean> seldNetProfiles;
	/**
	 * When non-null at init time, this list replaces the zone-based lookup entirely.
	 */
	private List<SsaNetworkProfileBean> exclusiveIncludeList;
	private List<SSAUserZone> inputZones;
	/**
	 * May be null; isDialogReadOnly treats null as false.
	 */
	private Boolean readOnly;
	/**
	 * Must be non-null before init whenever exclusiveIncludeList is null, because init unboxes it
	 * to choose the branch and the message key.
	 */
	private Boolean needNetworks;

	public void setNetProfiles(List<SsaNetworkProfileBean> netProfiles) {
		this.netProfiles = netProfiles;
	}

	public List<SsaNetworkProfileBean> getNetProfiles() {
		return this.netProfiles;
	}

	public void setInputNetProfiles(List<SsaNetworkProfileBean> inputNetProfiles) {
		this.inputNetProfiles = inputNetProfiles;
	}

	public List<SsaNetworkProfileBean> getInputNetProfiles() {
		return this.inputNetProfiles;
	}
	
	public void setInputZones(List<SSAUserZone> zones) {
		this.inputZones = zones;
	}

	public List<SSAUserZone> getInputZones() {
		return this.inputZones;
	}

	/**
	 * Runs once after the container creates and injects the bean, so the inputs it checks must
	 * already be set by then.
	 */
	@PostConstruct
	public void init() {
				
		String sumErrMsg = null;
		String detErrMsg = null;
		LocalizedMessage summExp = null;
		LocalizedMessage detExp = null;
		EMApplicationExceptionMessage emAppExMsg = null;
		EMApplicationException emAppEx = null;
		
		// With exclusiveIncludeList null: empty zones and needNetworks false throw with
		// SSA_SETUP_NW_PROF_ZONES_MISSING, while zones present and needNetworks true throw with
		// SSA_SETUP_NW_PROF_ZONES_NETWORKS_MISSING.
		if (exclusiveIncludeList == null && (SSAModelUtil.isEmpty(inputZones) || needNetworks)) {
			logger.severe("Input zones null. Zones list cannot be empty:");
			String key = needNetworks ? "SSA_SETUP_NW_PROF_ZONES_NETWORKS_MISSING"
					: "SSA_SETUP_NW_PROF_ZONES_MISSING";
			sumErrMsg = SSASetupViewHelper
					.getSsaUiRscBundleMsgFromId(key);
			// The same localized text serves as both the summary and the detail of the error.
			detErrMsg = sumErrMsg;
			summExp = new LocalizedMessage(sumErrMsg);
			detExp = new LocalizedMessage(detErrMsg);
			emAppExMsg = new EMApplicationExceptionMessage(MessageType.ERROR,
					summExp, detExp);
			emAppEx = new EMApplicationException(emAppExMsg);
			throw emAppEx;
		}
				
		// This check comes after the guard, so a non-null include list is used even when zones are
		// empty or needNetworks is true.
		if(exclusiveIncludeList != null)
		{
			netProfiles = exclusiveIncludeList;
			return;
		}		
		if(needNetworks)
		{
		}
		// fetch the NW profiles for given zones... 
		this.fetchNetworProfilesForZones();		
	}
	
	private void fetchNetworProfilesForZones() {
        EMExecutionContext ctx = null;
        SsaSetupUtilDao dao = null;
        String sumErrMsg = null;
        String detErrMsg = null;
        LocalizedMessage summExp = null;
        LocalizedMessage detExp = null;
        EMApplicationExceptionMessage emAppExMsg = null;
        EMApplicationException emAppEx = null;
        List<NetworkProfile> profiles = null;
        SsaNetworkProfileBean profileBean = null;
        try {
            ctx = EMExecutionContext.getExecutionContext();
            dao = new SsaSetupUtilDao(ctx.getConnection());
            // profiles is created only when needNetworks is true, and otherwise stays null.
            if(needNetworks)
            {
            	profiles = new ArrayList<NetworkProfile>();
            }

            // With null or empty profiles, netProfiles keeps whatever value it had before this
            // call.
            if ((profiles != null) && !profiles.isEmpty()) {
                final List<SsaNetworkProfileBean> tempProfiles = new ArrayList<SsaNetworkProfileBean>();
                for (final NetworkProfile profile : profiles) {
                    profileBean = new SsaNetworkProfileBean(profile);
                    tempProfiles.add(profileBean);
                }
                netProfiles = getDistinctNetworkProfiles(tempProfiles);
            }
        } catch (final Exception exp) {
            logger.severe("Error while loading Network profiles for given zones:" , exp);
            sumErrMsg = SSASetupViewHelper.getSsaUiRscBundleMsgFromId("SSA_SETUP_ROLES_ERR_DETAIL");
            detErrMsg = sumErrMsg;
            summExp = new LocalizedMessage(sumErrMsg);
            detExp = new LocalizedMessage(detErrMsg);
            emAppExMsg = new EMApplicationExceptionMessage(MessageType.ERROR, summExp, detExp);
            emAppEx = new EMApplicationException(emAppExMsg);
            throw emAppEx;
        }
    } 

	public void setSeldNetProfiles(List<SsaNetworkProfileBean> profiles) {
		seldNetProfiles = profiles;
	}

	public List<SsaNetworkProfileBean> getSeldNetProfiles() {
		return seldNetProfiles;
	}

	public void setReadOnly(Boolean readOnly) {
		this.readOnly = readOnly;
	}

	public Boolean getReadOnly() {
		return this.readOnly;
	}

	/**
	 * Maps a null readOnly to false, so the dialog is editable unless readOnly was explicitly set
	 * to true.
	 */
	public boolean isDialogReadOnly() {
		if (readOnly != null)
			return readOnly.booleanValue();
		return false;
	}

	public void setExclusiveIncludeList(
			List<SsaNetworkProfileBean> exclusiveIncludeList) {
		this.exclusiveIncludeList = exclusiveIncludeList;
	}

	public List<SsaNetworkProfileBean> getExclusiveIncludeList() {
		return this.exclusiveIncludeList;
	}

	public void setNeedNetworks(Boolean needNetworks) {
		this.needNetworks = needNetworks;
	}

	public Boolean getNeedNetworks() {
		return this.needNetworks;
	}
	
	/**
	 * Keys each profile by its URN GUID, so a later duplicate replaces an earlier one: GUIDs g1,
	 * g2, g1 give two entries, keeping the second g1 bean. HashMap keeps no order, so the result
	 * can come back in a different order than the input, and a null input gives an empty list.
	 */
	private List<SsaNetworkProfileBean> getDistinctNetworkProfiles(
			final List<SsaNetworkProfileBean> applicableNetworkProfiles) {
		HashMap<String, SsaNetworkProfileBean> map = new HashMap<String, SsaNetworkProfileBean>();
		
		if(applicableNetworkProfiles != null)
		{
			for(SsaNetworkProfileBean profile: applicableNetworkProfiles)
			{
				map.put(profile.getUrn().getGuid(), profile);
			}
		}		
		return new ArrayList<SsaNetworkProfileBean>(map.values());
	}
}
