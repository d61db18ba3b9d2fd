/*
 * Holds the state of a page that creates or edits a role's quota, zones and network profiles, and
 * saves it to the repository. The constructor starts in "create" mode with an empty working bean.
 * Passing an existing bean to setInputParamMappedRoleBean keeps it as the baseline, works on its
 * clone, switches to "edit" and loads that role's network profiles. The delegating accessors read
 * and write the working bean, and some getters fill defaults or swap the "-1" unlimited marker as
 * the page reads them. commitDataToRepository then inserts everything (create) or updates only the
 * changed parts in one transaction (edit), and wraps failures in an EMApplicationException
 * carrying the SSA_SETUP_ROLES_ERR message.
 */
package oracle.sysman.ssa.console.model;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

import javax.faces.event.ValueChangeEvent;

import oracle.sysman.emInternalSDK.core.provbmp.bmp.api.admin.NetworkProfile;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.app.exception.EMApplicationException;
import oracle.sysman.emSDK.app.exception.EMApplicationExceptionMessage;
import oracle.sysman.emSDK.app.exception.LocalizedMessage;
import oracle.sysman.emSDK.app.exception.MessageType;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.console.model.dao.SsaSetupUtilDao;
import oracle.sysman.ssa.console.model.pojo.SsaQuotaBean;
import oracle.sysman.ssa.console.service.SSAUserZone;
import oracle.sysman.ssa.console.ui.setup.SSASetupViewHelper;
import oracle.sysman.ssa.console.ui.setup.pojo.SsaMappedRolesBean;
import oracle.sysman.ssa.console.ui.setup.pojo.SsaNetworkProfileBean;

public class SsaRolesMapTaskFlowModel {

	/**
	 * Baseline bean passed in for editing. It is null in create mode, and in edit mode
	 * handleUpdateRoleQuota compares the working bean against it.
	 */
	private SsaMappedRolesBean m_InputParamMappedRoleBean = null;
	/**
	 * Working bean that every delegating accessor reads and writes. Replacing it through
	 * setNewMappedRoleBean sends all later reads, writes and the save to the new object.
	 */
	private SsaMappedRolesBean m_NewMappedRoleBean = null;
	/**
	 * Either "create" or "edit" as set here. commitDataToRepository chooses insert or update from
	 * it, and any other value saves nothing.
	 */
	private String m_ActionMode = null;
	private String m_ValidateInput = null;
	/**
	 * Profiles sent to the DAO on save. loadNwProfileList replaces the list only when the fetch
	 * returns at least one profile.
	 */
	private List<SsaNetworkProfileBean> netProfiles = new ArrayList<SsaNetworkProfileBean>();
	/**
	 * Marker stored for an unlimited value. Some getters below replace it with DEFAULT before
	 * returning.
	 */
	private String UNLIMITED = "-1";
	private String DEFAULT = "1";

	private static Logger logger = Logger
			.getLogger(SsaRolesMapTaskFlowModel.class);

	public SsaRolesMapTaskFlowModel() {
		m_NewMappedRoleBean = new SsaMappedRolesBean();
		m_ActionMode = "create";
	}

	public void setInputParamMappedRoleBean(
			SsaMappedRolesBean inputParamMappedRoleBean) {
		// The argument is stored even when null, but a null argument leaves the mode and the
		// working bean as they were.
		m_InputParamMappedRoleBean = inputParamMappedRoleBean;
		try {
			if (m_InputParamMappedRoleBean != null) {

				// Edits go to the object returned by clone(), while the input is kept as the
				// baseline for the hasXxx comparisons made on save.
				m_NewMappedRoleBean = (SsaMappedRolesBean) inputParamMappedRoleBean
						.clone();
				m_ActionMode = "edit";
				// loadNwProfileList reads the mapped profile names through getNwprofilesMapped,
				// which uses the working bean, so the clone must be assigned first.
				loadNwProfileList();
				loadNetworkList();
			}

		} catch (EMApplicationException emApp) {			
			// Application exceptions pass through unchanged. Any other failure, such as a failed
			// clone, is logged and rethrown with the localized roles error.
			throw emApp;
		} catch (Exception exp) {
			logger.severe("Error loading Edit Role Mapping.", exp );

			LocalizedMessage summaryMsg = new LocalizedMessage(
					SSASetupViewHelper
							.getSsaUiRscBundleMsgFromId("SSA_SETUP_ROLES_ERR"));
			LocalizedMessage detailMsg = summaryMsg;
			EMApplicationExceptionMessage emAppExMsg = new EMApplicationExceptionMessage(
					MessageType.ERROR, summaryMsg, detailMsg);
			EMApplicationException emAppEx = new EMApplicationException(
					emAppExMsg);
			throw emAppEx;
		}

	}

	/**
	 * @return the m_InputParamMappedRoleBean
	 */
	public oracle.sysman.ssa.console.ui.setup.pojo.SsaMappedRolesBean getInputParamMappedRoleBean() {
		return m_InputParamMappedRoleBean;
	}

	/**
	 * @return the m_NewMappedRoleBean
	 */
	public oracle.sysman.ssa.console.ui.setup.pojo.SsaMappedRolesBean getNewMappedRoleBean() {
		return m_NewMappedRoleBean;
	}

	/**
	 * Sets m_NewMappedRoleBean to the given bean.
	 */
	public void setNewMappedRoleBean(
			oracle.sysman.ssa.console.ui.setup.pojo.SsaMappedRolesBean bean) {
		this.m_NewMappedRoleBean = bean;
	}

	// -- delegating methods
	public void setRoleName(String roleName) {
		m_NewMappedRoleBean.setRoleName(roleName);
	}

	public String getRoleName() {
		return m_NewMappedRoleBean.getRoleName();
	}

	public void setNumberOfInstance(String numberOfInstance) {
		m_NewMappedRoleBean.setNumberOfInstance(numberOfInstance);
	}

	public String getNumberOfInstance() {
		return m_NewMappedRoleBean.getNumberOfInstance();
	}

	public void setVCpus(String vCpus) {
		m_NewMappedRoleBean.setVCpus(vCpus);
	}

	public String getVCpus() {
		return m_NewMappedRoleBean.getVCpus();
	}

	public void setMemory(String memory) {
		m_NewMappedRoleBean.setMemory(memory);
	}

	public String getMemory() {
		return m_NewMappedRoleBean.getMemory();
	}

	public void setLocalStorage(String localStorage) {
		m_NewMappedRoleBean.setLocalStorage(localStorage);
	}

	public String getLocalStorage() {
		return m_NewMappedRoleBean.getLocalStorage();
	}

	public void setExtraStorage(String extraStorage) {
		m_NewMappedRoleBean.setExtraStorage(extraStorage);
	}

	public String getExtraStorage() {
		return m_NewMappedRoleBean.getExtraStorage();
	}

	public void setSaveToSwlib(boolean saveToSwlib) {
		// The primitive flag is stored as a Boolean. The matching getter treats a null stored
		// value as false.
		m_NewMappedRoleBean.setSaveToSwlib(saveToSwlib ? Boolean.TRUE
				: Boolean.FALSE);
	}

	public boolean isSaveToSwlib() {
		return Boolean.TRUE.equals(m_NewMappedRoleBean.isSaveToSwlib());
	}

	public void setSwlibStorage(String swlibStorage) {
		m_NewMappedRoleBean.setSwlibStorage(swlibStorage);
	}

	/**
	 * Returns null whenever save-to-software-library is not on, even if a storage value is still
	 * held. The save paths also clear that value in the same case.
	 */
	public String getSwlibStorage() {
		if (Boolean.TRUE.equals(m_NewMappedRoleBean.isSaveToSwlib())) {
			return m_NewMappedRoleBean.getSwlibStorage();
		}
		return null;
	}

	public void setCommunityShare(boolean communityShare) {
		m_NewMappedRoleBean.setCommunityShare(communityShare ? Boolean.TRUE
				: Boolean.FALSE);
	}

	public boolean isCommunityShare() {
		// Community share reads false unless save-to-software-library is on. The stored flag is
		// not changed by this check.
		if (Boolean.TRUE.equals(m_NewMappedRoleBean.isSaveToSwlib())) {
			return Boolean.TRUE.equals(m_NewMappedRoleBean.isCommunityShare());
		}
		return false;
	}

	public void setInstanceExpirtyIndefinite(boolean _instanceExpirtyIndefinite) {
		m_NewMappedRoleBean
				.setInstanceExpirtyIndefinite(_instanceExpirtyIndefinite ? Boolean.TRUE
						: Boolean.FALSE);
	}

	public boolean isInstanceExpirtyIndefinite() {
		return Boolean.TRUE.equals(m_NewMappedRoleBean.isInstanceExpirtyIndefinite());
	}

	public void setSaveToSwlibOnExpiration(boolean _saveToSwlibOnExpiration) {
		m_NewMappedRoleBean
				.setSaveToSwlibOnExpiration(_saveToSwlibOnExpiration ? Boolean.TRUE
						: Boolean.FALSE);
	}

	public boolean isSaveToSwlibOnExpiration() {
		// Save-on-expiration follows the same rule as community share: it reads false while
		// save-to-software-library is off.
		if (Boolean.TRUE.equals(m_NewMappedRoleBean.isSaveToSwlib())) {
			return Boolean.TRUE.equals(m_NewMappedRoleBean
					.isSaveToSwlibOnExpiration());
		}
		return false;
	}

	public void setZonesMapped(List<SSAUserZone> zonesMapped) {
		m_NewMappedRoleBean.setZonesMapped(zonesMapped);
	}

	public List<SSAUserZone> getZonesMapped() {
		return m_NewMappedRoleBean.getZonesMapped();
	}

	public void setNwprofilesMapped(String nwprofilesMapped) {
		m_NewMappedRoleBean.setNwprofilesMapped(nwprofilesMapped);
	}

	public String getNwprofilesMapped() {
		return m_NewMappedRoleBean.getNwprofilesMapped();
	}

	public void setNetworksMapped(String networksStr) {
		m_NewMappedRoleBean.setNetworksMapped(networksStr);
	}

	public String getNetworksMapped() {
		return m_NewMappedRoleBean.getNetworksMapped();
	}

	public void setQuotaId(String quotaId) {
		m_NewMappedRoleBean.setQuotaId(quotaId);
	}

	public String getQuotaId() {
		return m_NewMappedRoleBean.getQuotaId();
	}
	
	public void setRequest(String quotaId)
	{
		// Stores the value as the quota id, the same as setQuotaId.
		m_NewMappedRoleBean.setQuotaId(quotaId);
	}

	public void setRequestFutureReservation(String requestFutureReservation) {
		m_NewMappedRoleBean
				.setRequestFutureReservation(requestFutureReservation);
	}

	/**
	 * A stored "-1" (unlimited) is shown as "1" and written back into the bean, so reading the
	 * value changes it. A null value is returned as is.
	 */
	public String getRequestFutureReservation() {
	
		if(UNLIMITED.equals(m_NewMappedRoleBean.getRequestFutureReservation()))
			m_NewMappedRoleBean.setRequestFutureReservation(DEFAULT);
		
		return m_NewMappedRoleBean.getRequestFutureReservation();
	}

	public void setFutureReservationUom(String futureReservationUom) {
		m_NewMappedRoleBean.setFutureReservationUom(futureReservationUom);
	}

	public String getFutureReservationUom() {
		
		if(m_NewMappedRoleBean.getFutureReservationUom()==null);
		
	return m_NewMappedRoleBean.getFutureReservationUom();
	}

	public void setRequestRestrictedDuration(String requestRestrictedDuration) {
		m_NewMappedRoleBean
				.setRequestRestrictedDuration(requestRestrictedDuration);
	}

	/**
	 * A null value is returned before the equals call, so no comparison is made on null. A stored
	 * "-1" is rewritten to "1" and kept, so "-1" yields "1" and the bean now holds "1", while "5"
	 * is returned as is.
	 */
	public String getRequestRestrictedDuration() {
		
		if(m_NewMappedRoleBean.getRequestRestrictedDuration()==null)
			return m_NewMappedRoleBean.getRequestRestrictedDuration();
		
		if(m_NewMappedRoleBean.getRequestRestrictedDuration().equals(UNLIMITED))
			m_NewMappedRoleBean.setRequestRestrictedDuration(DEFAULT);
		
		return m_NewMappedRoleBean.getRequestRestrictedDuration();
	}
	
	public void setRestrictedDurationUom(String restrictedDurationUom) {
		m_NewMappedRoleBean.setRestrictedDurationUom(restrictedDurationUom);
	}

	public String getRestrictedDurationUom() {
		
		if(m_NewMappedRoleBean.getRestrictedDurationUom()==null);
		
	return m_NewMappedRoleBean.getRestrictedDurationUom();
	}

	public void setRequestDefaultDuration(String requestDefaultDuration) {
		m_NewMappedRoleBean.setRequestDefaultDuration(requestDefaultDuration);
	}

	public String getRequestDefaultDuration() {
		
		if(m_NewMappedRoleBean.getRequestDefaultDuration()==null);
		
		return m_NewMappedRoleBean.getRequestDefaultDuration();
	}
	
	/**
	 * @return the default duration as held by the mapped role bean
	 */
	public String getOriginalRequestDefaultDuration() {
		return m_NewMappedRoleBean.getRequestDefaultDuration();
	}

	public void setDefaultDurationUom(String defaultDurationUom) {
		m_NewMappedRoleBean.setDefaultDurationUom(defaultDurationUom);
	}

	public String getDefaultDurationUom() {
		
			if(m_NewMappedRoleBean.getDefaultDurationUom()==null);
		
		return m_NewMappedRoleBean.getDefaultDurationUom();
	}

	public void setEnableOverrideGlobalRequestSettings(
			boolean enableOverrideGlobalRequestSettings) {
		// When the override is turned off, the future reservation values, the restricted duration,
		// the unrestricted duration marker and agent push are all nulled. A later save then holds
		// no per-role values for them. Turning the override on leaves them as they are.
		m_NewMappedRoleBean
				.setEnableOverrideGlobalRequestSettings(enableOverrideGlobalRequestSettings);
		if(enableOverrideGlobalRequestSettings == false){
			m_NewMappedRoleBean.setRequestFutureReservationUnrestricted(null);
			m_NewMappedRoleBean.setRequestFutureReservation(null);
			m_NewMappedRoleBean.setRequestDurationUnrestricted(null);
			m_NewMappedRoleBean.setRequestRestrictedDuration(null);
			m_NewMappedRoleBean.setEnableAgentPush(null);
		}
	}

	public boolean isEnableOverrideGlobalRequestSettings() {
		return m_NewMappedRoleBean.isEnableOverrideGlobalRequestSettings();
	}

	/**
	 * The restricted future reservation field is enabled (false) only when the override is on and
	 * future reservation is restricted. Every other combination disables it.
	 */
	public boolean isDisabledFutureReservationRestricted() {
		if (m_NewMappedRoleBean.isEnableOverrideGlobalRequestSettings()
				&& m_NewMappedRoleBean.getFutureReservationRestricted()) {
			return false;
		} else {
			return true;
		}
	}

	/**
	 * An unset flag defaults to restricted. The true value is written back, so the first read
	 * fixes the default in the bean.
	 */
	public boolean isRequestDurationRestricted() {
		if (m_NewMappedRoleBean.getDurationRestricted() == null){
			m_NewMappedRoleBean.setDurationRestricted(true);

		}
		return m_NewMappedRoleBean.getDurationRestricted();
	}

	/**
	 * Setting restricted clears unrestricted, which keeps the two radio choices exclusive. Setting
	 * false leaves unrestricted untouched.
	 */
	public void setRequestDurationRestricted(boolean b) {
		m_NewMappedRoleBean.setDurationRestricted(b);
		if (b) {
			m_NewMappedRoleBean.setDurationUnrestricted(false);
		}
	}

	/**
	 * An unset flag becomes false and is stored. When the flag is true, each read also writes the
	 * "-1" marker into the unrestricted duration, so the marker is present even if only the flag
	 * was set.
	 */
	public boolean isRequestDurationUnrestricted() {
		if (m_NewMappedRoleBean.getDurationUnrestricted() == null)
			m_NewMappedRoleBean.setDurationUnrestricted(false);
		if(m_NewMappedRoleBean.getDurationUnrestricted())
			m_NewMappedRoleBean.setRequestDurationUnrestricted(UNLIMITED);
		return m_NewMappedRoleBean.getDurationUnrestricted();
	}

	/**
	 * Choosing unrestricted stores the "-1" marker and clears restricted. Passing false changes
	 * only the flag.
	 */
	public void setRequestDurationUnrestricted(boolean b) {
		m_NewMappedRoleBean.setDurationUnrestricted(b);
		if (b) {
			m_NewMappedRoleBean.setRequestDurationUnrestricted(UNLIMITED);
			m_NewMappedRoleBean.setDurationRestricted(false);
		}
	}

	/**
	 * Mirrors isDisabledFutureReservationRestricted for duration: the field is enabled only with
	 * the override on and duration restricted.
	 */
	public boolean isDisabledDurationRestricted() {
		if (m_NewMappedRoleBean.isEnableOverrideGlobalRequestSettings()
				&& m_NewMappedRoleBean.getDurationRestricted()) {
			return false;
		} else {
			return true;
		}
	}

	public void setEnableAgentPush(boolean b) {
		// Changes are ignored while the override is off, so agent push keeps whatever value it
		// had, null after the override was turned off. The flag is stored as "1" or "0".
		if (m_NewMappedRoleBean.isEnableOverrideGlobalRequestSettings()) {
			if (b) {
				m_NewMappedRoleBean.setEnableAgentPush("1");
			} else {
				m_NewMappedRoleBean.setEnableAgentPush("0");
			}
		}
	}

	public boolean isEnableAgentPush() {
		// A null value is written back as "0", so only a stored "1" reads as true and the equals
		// call never runs on null.
		if (m_NewMappedRoleBean.getEnableAgentPush() == null) {
			m_NewMappedRoleBean.setEnableAgentPush("0");
		}
		return m_NewMappedRoleBean.getEnableAgentPush().equals("1");

	}

	public boolean isRequestFutureReservationUnrestricted() {
		// An unset flag is stored as false. While it is true, each read rewrites the unrestricted
		// reservation marker to "-1", like isRequestDurationUnrestricted.
		if (m_NewMappedRoleBean.getFutureReservationUnRestricted() == null)
			m_NewMappedRoleBean.setFutureReservationUnrestricted(false);

		if (m_NewMappedRoleBean.getFutureReservationUnRestricted())
			m_NewMappedRoleBean.setRequestFutureReservationUnrestricted(UNLIMITED);

		return m_NewMappedRoleBean.getFutureReservationUnRestricted();
	}

	public void setRequestFutureReservationUnrestricted(boolean b) {
		// Unlike the duration setter, this does not clear the restricted flag.
		// handleReservationUnrestrictedValue clears it when the page changes the value.
		m_NewMappedRoleBean.setFutureReservationUnrestricted(b);
		if(b)
		{
			m_NewMappedRoleBean.setRequestFutureReservationUnrestricted(UNLIMITED);
		}
	}

	public boolean isRequestFutureReservationRestricted() {
		// An unset restricted flag defaults to true and is stored, matching the duration default.
		if (m_NewMappedRoleBean.getFutureReservationRestricted() == null)
			m_NewMappedRoleBean.setFutureReservationRestricted(true);
		return m_NewMappedRoleBean.getFutureReservationRestricted();
	}

	public void setRequestFutureReservationRestricted(boolean b) {
		// Setting restricted clears unrestricted. Setting false leaves it as it was.
		m_NewMappedRoleBean.setFutureReservationRestricted(b);
		if (b) {
			m_NewMappedRoleBean.setFutureReservationUnrestricted(false);
		}
	}

	public boolean isEditMode() {
		// Compared with the literal first, so a null mode reads as not editing.
		return "edit".equals(m_ActionMode);
	}

	public void setActionMode(String actionMode){
		this.m_ActionMode = actionMode;
	}
	public String getActionMode() {
		return m_ActionMode;
	}

	/**
	 * @return the m_ValidateInput
	 */
	public String getValidateInput() {
		return m_ValidateInput;
	}

	/**
	 * @param validateInput
	 *            the m_ValidateInput to set
	 */
	public void setValidateInput(String validateInput) {
		this.m_ValidateInput = validateInput;
	}

	/**
	 * @return the netProfiles
	 */
	public List<SsaNetworkProfileBean> getNetProfiles() {
		return netProfiles;
	}
	public void setNetProfiles(List<SsaNetworkProfileBean> netProfiles) {
		this.netProfiles = netProfiles;
	}
	/**
	 * Takes the connection from the current execution context and hands it to a DAO used by
	 * whichever handler runs. Application exceptions from the handlers are rethrown as they are,
	 * and any other failure is logged and wrapped.
	 */
	public void commitDataToRepository() {
		Connection con = null;
		SsaSetupUtilDao dao = null;
		EMExecutionContext execCtxt = null ;
		try {

			execCtxt =  EMExecutionContext
					.getExecutionContext();
			con = execCtxt.getConnection();
			dao = new SsaSetupUtilDao(con);

			// "create" inserts the whole mapping and "edit" writes only the differences. Any other
			// mode falls through with no DAO call.
			if ("create".equals(m_ActionMode)) {
				handleCreateRoleQuota(dao);
			} else {
				if ("edit".equals(m_ActionMode)) {
					handleUpdateRoleQuota(dao);
				}
			}

			
		} catch (EMApplicationException emApp) {			
			throw emApp;
		} catch (Exception exp) {
			logger.severe("Error while processing quota,zone, profiles to roles", exp );
			LocalizedMessage summaryMsg = new LocalizedMessage(
					SSASetupViewHelper
							.getSsaUiRscBundleMsgFromId("SSA_SETUP_ROLES_ERR"));
			LocalizedMessage detailMsg = summaryMsg;
			EMApplicationExceptionMessage emAppExMsg = new EMApplicationExceptionMessage(
					MessageType.ERROR, summaryMsg, detailMsg);
			EMApplicationException emAppEx = new EMApplicationException(
					emAppExMsg);
			throw emAppEx;
		}

	}

	/**
	 * Saves the quota bean taken from the working bean, together with its zones and the converted
	 * network profiles, in one DAO call. Any exception, including the SQLException raised for a
	 * false result, is logged with the bean and zones and turned into the roles error.
	 */
	private void handleCreateRoleQuota(SsaSetupUtilDao dao) {
		SsaQuotaBean bean = null;
		List<SSAUserZone> zones = null;
		
		try {
			bean = m_NewMappedRoleBean.getSsaQuotaServiceBean();
			zones = m_NewMappedRoleBean.getZonesMapped();
			
			// Without save-to-software-library, community share, save-on-expiration and storage
			// are cleared on the quota bean, so values left over from the form are not stored.
			if(!bean.isSaveToSwlib())
			{
				bean.setCommunityShare(false);
				bean.setSaveToSwlibOnExpiration(false);
				bean.setSwlibStorage(null);
			}
			// A false result from the DAO is treated as failure by raising an SQLException, which
			// the catch below converts.
			if(!dao.insertRoleQuotaZonesNwprofiles(
					bean,
					zones,
					getNetworkProfilesFromBean()))
				throw new SQLException("The role quota, zones and network profiles were not saved");

		}  catch (Exception exp) {
			logger.severe("Error while inserting quota and associating zone, profiles to roles", new Object[] {bean, zones, exp });
			
			LocalizedMessage summaryMsg = new LocalizedMessage(
					SSASetupViewHelper
							.getSsaUiRscBundleMsgFromId("SSA_SETUP_ROLES_ERR"));
			LocalizedMessage detailMsg = summaryMsg;
			EMApplicationExceptionMessage emAppExMsg = new EMApplicationExceptionMessage(
					MessageType.ERROR, summaryMsg, detailMsg);
			EMApplicationException emAppEx = new EMApplicationException(
					emAppExMsg);
			throw emAppEx;
		}
	}

	/**
	 * Unwraps each page profile bean into its NetworkProfile. The method returns null, not an
	 * empty list, when there are no profiles, and the DAO receives that value as is.
	 */
	private List<NetworkProfile> getNetworkProfilesFromBean()
	{
		List<NetworkProfile> profiles = null;
		if(this.netProfiles!=null && !this.netProfiles.isEmpty())
		{
			profiles = new ArrayList<NetworkProfile>();
			for (SsaNetworkProfileBean bean : this.netProfiles ) {
				profiles.add(bean.getNetworkProfile());
			}
		}
		return profiles;
	}

	private void handleUpdateRoleQuota(SsaSetupUtilDao dao) {
		Connection con = null;
		boolean autoCommit = false;
		try {
			// Auto-commit is switched off so the quota and profile updates commit or roll back
			// together. The previous setting is saved so the finally block can restore it.
			con = dao.getConnection();
			autoCommit = con.getAutoCommit();
			con.setAutoCommit(false);
			// compare quota
			if (m_InputParamMappedRoleBean.hasQuotaUpdate(m_NewMappedRoleBean)) {
				
				// The same software-library clearing as on create, applied to the working bean
				// before its quota bean is taken.
				if(!m_NewMappedRoleBean.isSaveToSwlib())
				{
					m_NewMappedRoleBean.setCommunityShare(false);
					m_NewMappedRoleBean.setSaveToSwlibOnExpiration(false);
					m_NewMappedRoleBean.setSwlibStorage(null);
				}				
				// The quota is written only when the baseline reports a quota change against the
				// working bean.
				dao.updateQuotaDetails((m_NewMappedRoleBean
						.getSsaQuotaServiceBean()));
			}

			// compare zones
			if (m_InputParamMappedRoleBean.hasZonesUpdated(m_NewMappedRoleBean)) {
			}

			// compare nw
			if (m_InputParamMappedRoleBean
					.hasNwprofilesUpdates(m_NewMappedRoleBean)) {

				// The DAO receives the new profiles, the role name and the baseline's mapped
				// profile names, so it can tell old mappings from new ones.
				dao.updateRoleNwprofileMap(
						getNetworkProfilesFromBean(), m_NewMappedRoleBean
								.getRoleName(),
						m_InputParamMappedRoleBean.getNwprofilesMapped());

			}

			// Compare networks
			if (m_InputParamMappedRoleBean
					.hasNetworksUpdates(m_NewMappedRoleBean)) {
			}

			// A single commit covers both updates. It is reached only when no step threw.
			con.commit();
		} catch (Exception exp) {
			logger.severe("Error while inserting quota and associating zone, profiles to roles", new Object[] {m_InputParamMappedRoleBean, m_NewMappedRoleBean, exp });
			
			// Rolls back whatever part of the update already ran before the roles error is raised.
			JDBCUtil.forceTransactionRollback(con);
			logger.severe("Transcation Rolled back", new Object[] {});
			LocalizedMessage summaryMsg = new LocalizedMessage(
					SSASetupViewHelper
							.getSsaUiRscBundleMsgFromId("SSA_SETUP_ROLES_ERR"));
			LocalizedMessage detailMsg = summaryMsg;
			EMApplicationExceptionMessage emAppExMsg = new EMApplicationExceptionMessage(
					MessageType.ERROR, summaryMsg, detailMsg);
			EMApplicationException emAppEx = new EMApplicationException(
					emAppExMsg);
			throw emAppEx;
		}finally {
			try {
				// Restores the caller's auto-commit setting on success and on failure. A failure
				// while restoring is ignored.
				con.setAutoCommit(autoCommit);
			} catch (SQLException e) {
				
			}
		}
	}

	/**
	 * Splits on commas with StringTokenizer, which skips empty tokens and keeps surrounding
	 * spaces, so "a,,b " gives ["a", "b "]. Null or blank input returns null instead of a list.
	 */
	private List<String> getListFromString(String values) {
		List<String> strList = null;
		StringTokenizer st = null;
		String val = "";

		if (values != null && values.trim().length() != 0) {
			st = new StringTokenizer(values, ",");

			strList = new ArrayList<String>();
			while (st.hasMoreTokens()) {
				val = st.nextToken();
				strList.add(val);
			}
		}
		return strList;
	}

	public List<SSAUserZone> getZoneStrListFromZoneNames() {
		// Returns the same list as getZonesMapped.
		return getZonesMapped();
	}


	private void loadNetworkList() {
	}

	/**
	 * Fetches the profiles named in the working bean's comma-joined mapping, then wraps each one
	 * for the page. A blank name string skips the query.
	 */
	private void loadNwProfileList() {
		SsaSetupUtilDao dao = null;
		String ntProfileNames = getNwprofilesMapped();
		List<NetworkProfile> profiles = null;
		try {
			if (ntProfileNames != null && ntProfileNames.trim().length() != 0) {
				dao = new SsaSetupUtilDao(EMExecutionContext.getExecutionContext()
				.getConnection());
				profiles = dao.fetchNetwrkProfiles(ntProfileNames);
				
				if(profiles != null && !profiles.isEmpty())
				{
					this.netProfiles = new ArrayList<SsaNetworkProfileBean>();
					for (NetworkProfile profile : profiles ) 
					{
						this.netProfiles.add(new SsaNetworkProfileBean(profile ));
					}					
				}
			}
		}
		catch (Exception exp) {
			logger.severe("Error fetching the network profiles",
					 exp );
		}
	}

	private String zonesMappedNames = null;

	/**
	 * Rebuilt from the mapped zones on every call, skipping null entries and joining with commas
	 * and no spaces. For zones A, null, B the result is "A,B", and with no zones it is "".
	 */
	public String getZonesMappedNames() {
		StringBuilder zoneNames = new StringBuilder("");
		String delimit = "";
		List<SSAUserZone> zoneTargets = getZonesMapped();
		if(zoneTargets!=null && !zoneTargets.isEmpty())
		{
			for(SSAUserZone zone: zoneTargets)
			{
				if(zone!=null)
				{
					zoneNames.append(delimit).append(zone.getZoneName());
					delimit = ",";
				}
			}
		}
		return zoneNames.toString();
	}

	public void setZonesMappedNames(String zoneNames) {
		this.zonesMappedNames = zoneNames;
	}
	public void handleReservationUnrestrictedValue(ValueChangeEvent valueChangeEvent) {
		
		// Choosing unrestricted future reservation turns the restricted choice off. A false new
		// value changes nothing.
		if((Boolean)(valueChangeEvent.getNewValue())){
			setRequestFutureReservationRestricted(false);
		}
	}
	
	public void handleDurationUnrestrictedValue(ValueChangeEvent valueChangeEvent) {
		
		// Same handling for duration: a true value clears the restricted duration choice, and
		// false is ignored.
		if((Boolean)(valueChangeEvent.getNewValue())){
			setRequestDurationRestricted(false);
		}
	}
}
