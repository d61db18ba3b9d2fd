/*
 * Holds one role's quota limits, software library options, request-duration and future-reservation
 * settings, and the zones and networks mapped to it, mostly as the strings entered in the setup
 * UI. The hasQuotaUpdate, hasZonesUpdated, hasNwprofilesUpdates and hasNetworksUpdates methods
 * treat this bean as the old state and the bean passed in as the edited one, and each answers
 * whether its area changed. getSsaQuotaServiceBean turns the settings into an SsaQuotaBean, using
 * the override and unrestricted flags to choose which request values to send. equals identifies a
 * mapping by role name, quota id, zone target GUIDs and the network profile string only.
 */
package oracle.sysman.ssa.console.ui.setup.pojo;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import oracle.sysman.ssa.console.model.pojo.SsaNetworkBean;
import oracle.sysman.ssa.console.model.pojo.SsaQuotaBean;
import oracle.sysman.ssa.console.service.SSAUserZone;
import oracle.sysman.ssa.console.ui.util.SSAModelUtil;

/***
 * This pojo class holds the quota settings of a role and
 * the zones and network profiles mapped to it
 */
public class SsaMappedRolesBean implements Serializable {

	private String m_RoleName;

	/**
	 * Quota values are kept as the entered strings; nothing here parses them or checks a range.
	 */
	private String numberOfInstance;

	private String vCpus;

	private String memory;

	private String localStorage;

	private String extraStorage;

	/**
	 * Defaults to FALSE, so hasQuotaUpdate compares this flag unless a caller sets it to null.
	 */
	private Boolean saveToSwlib = Boolean.FALSE;

	private String swlibStorage;

	private Boolean communityShare = Boolean.FALSE;

	private List<SSAUserZone> zonesMapped;

	private String nwprofilesMapped;

	private String quotaId;

	private Boolean saveToSwlibOnExpiration = Boolean.FALSE;

	private Boolean instanceExpirtyIndefinite = Boolean.FALSE;

	/**
	 * Null by default, meaning unset; hasQuotaUpdate compares it with Objects.equals, so null
	 * against FALSE counts as a change, while getSsaQuotaServiceBean treats null as false.
	 */
	private Boolean futureReservationUnrestricted = null;

	/**
	 * Sent as the future reservation in place of requestFutureReservation when
	 * futureReservationUnrestricted is TRUE.
	 */
	private String requestFutureReservationUnrestricted;

	private Boolean futureReservationRestricted = null;

	private String requestFutureReservation;

	private String futureReservationUom;

	private Boolean durationUnrestricted = null;

	/**
	 * Sent as the restricted duration in place of requestRestrictedDuration when
	 * durationUnrestricted is TRUE.
	 */
	private String requestDurationUnrestricted;

	private Boolean durationRestricted = null;

	private String requestRestrictedDuration;

	private String restrictedDurationUom;

	private String requestDefaultDuration;

	private String defaultDurationUom;

	private String enableAgentPush;

	/**
	 * When false, getSsaQuotaServiceBean sends no request settings and sets the agent push flag to
	 * null.
	 */
	private boolean enableOverrideGlobalRequestSettings = false;

	private boolean networkRestricted = false;
	/**
	 * The string compared by hasNetworksUpdates; the networks list below is copied by clone but
	 * compared nowhere in this class.
	 */
	private String networksMapped;
	private List<SsaNetworkBean> networks;

	public void setRoleName(String roleName) {
		m_RoleName = roleName;
	}

	public String getRoleName() {
		return m_RoleName;
	}

	public void setNumberOfInstance(String numberOfInstance) {
		this.numberOfInstance = numberOfInstance;
	}

	public String getNumberOfInstance() {
		return numberOfInstance;
	}

	public void setVCpus(String vCpus) {
		this.vCpus = vCpus;
	}

	public String getVCpus() {
		return vCpus;
	}

	public void setMemory(String memory) {
		this.memory = memory;
	}

	public String getMemory() {
		return memory;
	}

	public void setLocalStorage(String localStorage) {
		this.localStorage = localStorage;
	}

	public String getLocalStorage() {
		return localStorage;
	}

	public void setExtraStorage(String extraStorage) {
		this.extraStorage = extraStorage;
	}

	public String getExtraStorage() {
		return extraStorage;
	}

	public void setSaveToSwlib(Boolean saveToSwlib) {
		this.saveToSwlib = saveToSwlib;
	}

	public Boolean isSaveToSwlib() {
		return saveToSwlib;
	}

	public void setSwlibStorage(String swlibStorage) {
		this.swlibStorage = swlibStorage;
	}

	public String getSwlibStorage() {
		return swlibStorage;
	}

	public void setCommunityShare(Boolean communityShare) {
		this.communityShare = communityShare;
	}

	public Boolean isCommunityShare() {
		return communityShare;
	}

	public void setSaveToSwlibOnExpiration(Boolean saveToSwlibOnExpiration) {
		this.saveToSwlibOnExpiration = saveToSwlibOnExpiration;
	}

	public Boolean isSaveToSwlibOnExpiration() {
		return saveToSwlibOnExpiration;
	}

	public void setInstanceExpirtyIndefinite(Boolean instanceExpirtyIndefiniteAsString) {
		this.instanceExpirtyIndefinite = instanceExpirtyIndefiniteAsString;
	}

	public Boolean isInstanceExpirtyIndefinite() {
		return instanceExpirtyIndefinite;
	}

	public void setZonesMapped(List<SSAUserZone> zonesMapped) {
		this.zonesMapped = zonesMapped;
	}

	public List<SSAUserZone> getZonesMapped() {
		return zonesMapped;
	}

	public void setNwprofilesMapped(String nwprofilesMapped) {
		this.nwprofilesMapped = nwprofilesMapped;
	}

	public String getNwprofilesMapped() {
		return nwprofilesMapped;
	}

	public void setQuotaId(String quotaId) {
		this.quotaId = quotaId;
	}

	public String getQuotaId() {
		return quotaId;
	}

	@Override
	public boolean equals(Object obj) {
		// Zones are compared by target GUID regardless of order, so zones with GUIDs [B, A] and
		// [A, B] are equal here; quota values and request settings do not take part.
		if (obj instanceof SsaMappedRolesBean) {
			SsaMappedRolesBean bean = (SsaMappedRolesBean) obj;
			if (!isStringEqual(bean.m_RoleName, this.m_RoleName)) {
				return false;
			}
			if (!isStringEqual(bean.quotaId, this.quotaId)) {
				return false;
			}

			// The GUID lists from getTargetGuids are sorted in place by isListsEqual.
			if (!isListsEqual(SSAModelUtil.getTargetGuids(bean.zonesMapped), SSAModelUtil.getTargetGuids(this.zonesMapped))) {
				return false;
			}
			if (!isStringEqual(bean.nwprofilesMapped, this.nwprofilesMapped)) {
				return false;
			}

			return true;
		}
		return false;
	}

	/**
	 * Copies field by field. The zone and network lists are shared, not copied.
	 */
	@Override
	public Object clone() throws CloneNotSupportedException {

		// Built with the constructor, not super.clone, which would throw because the class does
		// not implement Cloneable; any new field must be added to this list or copies lose it.
		SsaMappedRolesBean bean = new SsaMappedRolesBean();

		bean.m_RoleName = this.m_RoleName;
		bean.numberOfInstance = this.numberOfInstance;
		bean.vCpus = this.vCpus;
		bean.memory = this.memory;
		bean.localStorage = this.localStorage;
		bean.extraStorage = this.extraStorage;
		bean.saveToSwlib = this.saveToSwlib;
		bean.swlibStorage = this.swlibStorage;
		bean.communityShare = this.communityShare;
		bean.zonesMapped = this.zonesMapped;
		bean.nwprofilesMapped = this.nwprofilesMapped;
		bean.quotaId = this.quotaId;
		bean.saveToSwlibOnExpiration = this.saveToSwlibOnExpiration;
		bean.instanceExpirtyIndefinite = this.instanceExpirtyIndefinite;
		bean.enableOverrideGlobalRequestSettings = this.enableOverrideGlobalRequestSettings;
		bean.futureReservationUnrestricted = this.futureReservationUnrestricted;
		bean.requestFutureReservationUnrestricted = this.requestFutureReservationUnrestricted;
		bean.futureReservationRestricted = this.futureReservationRestricted;
		bean.requestFutureReservation = this.requestFutureReservation;
		bean.futureReservationUom = this.futureReservationUom;
		bean.durationUnrestricted = this.durationUnrestricted;
		bean.requestDurationUnrestricted = this.requestDurationUnrestricted;
		bean.durationRestricted = this.durationRestricted;
		bean.requestRestrictedDuration = this.requestRestrictedDuration;
		bean.restrictedDurationUom = this.restrictedDurationUom;
		bean.requestDefaultDuration = this.requestDefaultDuration;
		bean.defaultDurationUom = this.defaultDurationUom;
		bean.enableAgentPush = this.enableAgentPush;
		
		bean.networkRestricted = this.networkRestricted;
		bean.networksMapped = this.networksMapped;
		bean.networks = this.networks;

		return bean;
	}

	/**
	 * Returns true at the first difference found, comparing strings with hasValChanged and Boolean
	 * flags as described below.
	 */
	public boolean hasQuotaUpdate(SsaMappedRolesBean newBean) {

		if (hasValChanged(this.numberOfInstance, newBean.numberOfInstance)) {
			return true;
		}
		if (hasValChanged(this.vCpus, newBean.vCpus)) {
			return true;
		}
		if (hasValChanged(this.memory, newBean.memory)) {
			return true;
		}
		if (hasValChanged(this.localStorage, newBean.localStorage)) {
			return true;
		}
		if (hasValChanged(this.extraStorage, newBean.extraStorage)) {
			return true;
		}
		// Only a non-null old flag is compared: old null with new TRUE reports no change, while
		// old FALSE with new null reports one.
		if (this.saveToSwlib != null && (!this.saveToSwlib.equals(newBean.saveToSwlib))) {
			return true;
		}
		// Library storage, community share and save-on-expiration count only when the new bean
		// saves to the library; e.g. old swlibStorage "10" and new "20" with new saveToSwlib FALSE
		// report no change here.
		if (Boolean.TRUE.equals(newBean.saveToSwlib) && hasValChanged(this.swlibStorage, newBean.swlibStorage)) {
			return true;
		}

		if (Boolean.TRUE.equals(newBean.saveToSwlib) && this.communityShare != null
				&& (!this.communityShare.equals(newBean.communityShare))) {
			return true;
		}
		if (Boolean.TRUE.equals(newBean.saveToSwlib) && this.saveToSwlibOnExpiration != null
				&& (!this.saveToSwlibOnExpiration.equals(newBean.saveToSwlibOnExpiration))) {
			return true;
		}

		// Same rule as saveToSwlib: a null old value never reports a change.
		if (this.instanceExpirtyIndefinite != null && (!this.instanceExpirtyIndefinite.equals(newBean.instanceExpirtyIndefinite))) {
			return true;
		}

		// global vs local setting

		if (this.enableOverrideGlobalRequestSettings != newBean.enableOverrideGlobalRequestSettings) {
			return true;
		}

		// Future Reservation

		if (!Objects.equals(this.futureReservationUnrestricted, newBean.futureReservationUnrestricted)) {
			return true;
		}

		if (!Objects.equals(this.futureReservationRestricted, newBean.futureReservationRestricted)) {
			return true;
		}
		if (hasValChanged(this.requestFutureReservation, newBean.requestFutureReservation)) {
			return true;
		}
		if (hasValChanged(this.futureReservationUom, newBean.futureReservationUom)) {
			return true;
		}
		// Duration
		if (!Objects.equals(this.durationUnrestricted, newBean.durationUnrestricted)) {
			return true;
		}
		if (!Objects.equals(this.durationRestricted, newBean.durationRestricted)) {
			return true;
		}

		if (hasValChanged(this.requestRestrictedDuration, newBean.requestRestrictedDuration)) {
			return true;
		}
		if (hasValChanged(this.restrictedDurationUom, newBean.restrictedDurationUom)) {
			return true;
		}

		if (hasValChanged(this.requestDefaultDuration, newBean.requestDefaultDuration)) {
			return true;
		}
		if (hasValChanged(this.defaultDurationUom, newBean.defaultDurationUom)) {
			return true;
		}

		if (hasValChanged(this.enableAgentPush, newBean.enableAgentPush)) {
			return true;
		}

		return false;
	}

	/**
	 * Compares this bean's zones as the old list with the new bean's zones.
	 */
	public boolean hasZonesUpdated(SsaMappedRolesBean newBean) {
		return hasZoneValChanged(this.zonesMapped, newBean.zonesMapped);

	}

	/**
	 * The new list must not be null, as it is iterated first; if any new zone lacks a target GUID
	 * the method reports no change at all, even when other zones differ. Otherwise sorted GUID
	 * lists are compared: old [A, B] against new [B, A] is no change, old [A] against new [A, C]
	 * is a change.
	 */
	private boolean hasZoneValChanged(List<SSAUserZone> oldTargetList, List<SSAUserZone> newTargetList) {
		for (SSAUserZone zone : newTargetList) {
			if (zone.getZoneTargetGuid() == null) {
				return false;
			}
		}
		if (!isListsEqual(SSAModelUtil.getTargetGuids(oldTargetList), SSAModelUtil.getTargetGuids(newTargetList))) {
			return true;
		}
		return false;
	}
	/**
	 * Compares the profile string exactly, so null against "" counts as a change, unlike
	 * hasNetworksUpdates.
	 */
	public boolean hasNwprofilesUpdates(SsaMappedRolesBean newBean) {
		return hasValChanged(this.nwprofilesMapped, newBean.nwprofilesMapped);
		
	}

	/**
	 * Null-safe inequality: two nulls are unchanged, null against "" is changed, and the
	 * comparison is exact, so "4" against " 4" is changed.
	 */
	private boolean hasValChanged(String oldStr, String newStr) {
		boolean changed = false;
		if (oldStr != null && newStr == null) {
			changed = true;
		} else if (oldStr == null && newStr != null) {
			changed = true;
		} else if (oldStr != null && (!oldStr.equals(newStr))) {
			changed = true;
		}

		return changed;
	}

	/**
	 * Return back a prepoulated SsaQuotaBean
	 * 
	 * @return The SsaQuotaBean resulting from the above entered data
	 */
	public SsaQuotaBean getSsaQuotaServiceBean() {
		SsaQuotaBean bean = new SsaQuotaBean();

		bean.setRoleName(this.m_RoleName);
		bean.setQuotaId(this.quotaId);
		bean.setNumberOfInstance(this.numberOfInstance);
		bean.setVCpus(this.vCpus);
		bean.setMemory(this.memory);
		bean.setLocalStorage(this.localStorage);
		bean.setExtraStorage(this.extraStorage);
		// Library storage is copied whether or not saveToSwlib is set.
		bean.setSwlibStorage(this.swlibStorage);

		// Without the override none of the request settings below are set on the result.
		if (this.enableOverrideGlobalRequestSettings) {
			// A null futureReservationUnrestricted or durationUnrestricted flag counts as false.
			if (Boolean.TRUE.equals(this.futureReservationUnrestricted)) {
				// E.g. flag TRUE, requestFutureReservationUnrestricted "x" and
				// requestFutureReservation "5" send "x"; a null or FALSE flag sends "5".
				bean.setRequestFutureReservation(this.requestFutureReservationUnrestricted);
			} else {
				bean.setRequestFutureReservation(this.requestFutureReservation);
			}
			// The unit comes from futureReservationUom in both branches.
			bean.setFutureReservationUom(this.futureReservationUom);
			if (Boolean.TRUE.equals(this.durationUnrestricted)) {
				bean.setRequestRestrictedDuration(this.requestDurationUnrestricted);
			} else {
				bean.setRequestRestrictedDuration(this.requestRestrictedDuration);
			}
			bean.setRestrictedDurationUom(this.restrictedDurationUom);
			bean.setEnableAgentPushFlag(this.enableAgentPush);
			bean.setDefaultDurationLength(this.requestDefaultDuration);
			bean.setDefaultDurationUom(this.defaultDurationUom);
		} else {
			bean.setEnableAgentPushFlag(null);
		}

		// Null flags are sent as false.
		bean.setSaveToSwlib(Boolean.TRUE.equals(this.saveToSwlib));
		bean.setCommunityShare(Boolean.TRUE.equals(this.communityShare));
		bean.setSaveToSwlibOnExpiration(Boolean.TRUE.equals(this.saveToSwlibOnExpiration));
		bean.setInstanceExpirtyIndefinite(Boolean.TRUE.equals(this.instanceExpirtyIndefinite));

		return bean;
	}

	/**
	 * Two nulls are equal and one null is not; sizes are checked before sorting. Both lists are
	 * sorted in place, so the caller's lists change order, and duplicates matter: [A, A, B]
	 * against [A, B, B] is unequal. A null element makes Collections.sort throw
	 * NullPointerException.
	 */
	private boolean isListsEqual(List<String> list1, List<String> list2) {
		if (list1 == null && list2 == null) {
			return true;
		} else if (list1 == null && list2 != null) {
			return false;
		} else if (list1 != null && list2 == null) {
			return false;
		} else {
			if (list1 != null && list2 != null) {
				if (list1.size() != list2.size()) {
					return false;
				}
				Collections.sort(list1);
				Collections.sort(list2);
				if (list1.equals(list2)) {
					return true;
				}
			}
		}

		return false;
	}

	/**
	 * Null-safe string equality: true for two nulls or equal strings, false otherwise.
	 */
	private boolean isStringEqual(String str1, String str2) {
		if (str1 == null && str2 == null) {
			return true;
		} else if (str1 == null && str2 != null) {
			return false;
		} else if (str1 != null && str2 == null) {
			return false;
		} else if (str1 != null && str2 != null) {
			if (str1.equals(str2)) {
				return true;
			}
		}
		return false;
	}

	public void setRequestFutureReservation(String requestFutureReservation) {
		this.requestFutureReservation = requestFutureReservation;
	}

	public String getRequestFutureReservation() {
		return requestFutureReservation;
	}

	public void setFutureReservationUom(String futureReservationUom) {
		this.futureReservationUom = futureReservationUom;
	}

	public String getFutureReservationUom() {
		return futureReservationUom;
	}

	public void setRequestRestrictedDuration(String requestRestrictedDuration) {
		this.requestRestrictedDuration = requestRestrictedDuration;
	}

	public String getRequestRestrictedDuration() {
		return requestRestrictedDuration;
	}

	public void setRestrictedDurationUom(String restrictedDurationUom) {
		this.restrictedDurationUom = restrictedDurationUom;
	}

	public String getRestrictedDurationUom() {
		return restrictedDurationUom;
	}

	public void setEnableAgentPush(String enableAgentPush) {
		this.enableAgentPush = enableAgentPush;
	}

	public String getEnableAgentPush() {
		return enableAgentPush;
	}

	public void setRequestFutureReservationUnrestricted(String requestFutureReservationUnrestricted) {
		this.requestFutureReservationUnrestricted = requestFutureReservationUnrestricted;
	}

	public String getRequestFutureReservationUnrestricted() {
		return requestFutureReservationUnrestricted;
	}

	public void setRequestDurationUnrestricted(String requestDurationUnrestricted) {
		this.requestDurationUnrestricted = requestDurationUnrestricted;
	}

	public String getRequestDurationUnrestricted() {
		return requestDurationUnrestricted;
	}

	public void setFutureReservationUnrestricted(Boolean futureReservationUnrestricted) {
		this.futureReservationUnrestricted = futureReservationUnrestricted;
	}

	public Boolean getFutureReservationUnRestricted() {
		return futureReservationUnrestricted;
	}

	public void setFutureReservationRestricted(Boolean futureReservationRestricted) {
		this.futureReservationRestricted = futureReservationRestricted;
	}

	public Boolean getFutureReservationRestricted() {
		return futureReservationRestricted;
	}

	public void setDurationUnrestricted(Boolean durationUnrestricted) {
		this.durationUnrestricted = durationUnrestricted;
	}

	public Boolean getDurationUnrestricted() {
		return durationUnrestricted;
	}

	public void setDurationRestricted(Boolean durationRestricted) {
		this.durationRestricted = durationRestricted;
	}

	public Boolean getDurationRestricted() {
		return durationRestricted;
	}

	public void setEnableOverrideGlobalRequestSettings(boolean enableOverrideGlobalRequestSettings) {
		this.enableOverrideGlobalRequestSettings = enableOverrideGlobalRequestSettings;
	}

	public boolean isEnableOverrideGlobalRequestSettings() {
		return enableOverrideGlobalRequestSettings;
	}

	public void setRequestDefaultDuration(String requestDefaultDuration) {
		this.requestDefaultDuration = requestDefaultDuration;
	}

	public String getRequestDefaultDuration() {
		return requestDefaultDuration;
	}

	public void setDefaultDurationUom(String defaultDurationUom) {
		this.defaultDurationUom = defaultDurationUom;
	}

	public String getDefaultDurationUom() {
		return defaultDurationUom;
	}

	public void setNetworkRestricted(boolean restrict) {
		this.networkRestricted = restrict;
	}

	public boolean isNetworkRestricted() {
		return this.networkRestricted;
	}

	public void setNetworksMapped(String networksStr) {
		this.networksMapped= networksStr;
		
	}
	public String getNetworksMapped() {
		return networksMapped;
	}
	public List<SsaNetworkBean> getNetworks() { return networks; }
	public void setNetworks(List<SsaNetworkBean> networks) { this.networks = networks; }

	/**
	 * Null and empty strings are treated alike: old "" with new null reports no change, old null
	 * with new "n1" reports one, and old "n1" with new "" reports one.
	 */
	public boolean hasNetworksUpdates(SsaMappedRolesBean newone) {
		if(this.networksMapped != null && ! this.networksMapped.isEmpty()) {
			return !(this.networksMapped.equals(newone.networksMapped));
		} else if(newone.networksMapped != null && ! newone.networksMapped.isEmpty()) {
			return true;
		}
		return false;
	}

}
