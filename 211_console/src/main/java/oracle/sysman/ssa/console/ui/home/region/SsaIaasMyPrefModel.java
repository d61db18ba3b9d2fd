/*
 * Holds the current user's IaaS preferences for an editing region: default zone, software library
 * component, root password and SSH public key. The constructor starts with an empty preference for
 * the user. initializeViewData runs after construction and property injection. When it gets a
 * non-empty region map, it loads the stored preference, or a new unsaved one, loads the user's
 * zones, and publishes the preference through the ValueHolder under IAAS_USER_PREF_DATA. Most
 * accessors delegate to that preference object. Load failures are logged and rethrown as
 * EMApplicationException with a localized message.
 */
package oracle.sysman.ssa.console.ui.home.region;

import java.util.List;
import java.util.Map;

import javax.annotation.PostConstruct;

import oracle.sysman.emInternalSDK.cfw.core.value.ValueHolder;
import oracle.sysman.emInternalSDK.cloud.xaas.userpreference.SsaUserPreferenceData;
import oracle.sysman.emInternalSDK.vt.service.target.EMTarget;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.app.exception.EMApplicationException;
import oracle.sysman.emSDK.app.exception.EMApplicationExceptionMessage;
import oracle.sysman.emSDK.app.exception.LocalizedMessage;
import oracle.sysman.emSDK.app.exception.MessageType;
import oracle.sysman.emSDK.core.swlib.pojo.EntitySelParam;
import oracle.sysman.emSDK.swlib.component.ComponentSummary;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.console.service.SSAHomeDataStore;
import oracle.sysman.ssa.console.service.SSARequestDataStore;
import oracle.sysman.ssa.console.service.SSAUserPreference;
import oracle.sysman.ssa.console.service.SSAUserZone;
import oracle.sysman.ssa.console.ui.util.SSAModelUtil;

public class SsaIaasMyPrefModel {

	private static String CLASS_NAME = SsaIaasMyPrefModel.class.getName();
	private static Logger logger = Logger.getLogger(SsaIaasMyPrefModel.class);

	/**
	 * Supplied through setUserPreferenceMap. When it is non-empty it must hold a ValueHolder under
	 * IAAS_USER_PREF_DATA, or initializeViewData fails.
	 */
	private Map<String, Object> inputRegionMap;

	private SSAUserPreference iaasUserPreference;
	/**
	 * Stays null until prepareEntitySelectorParam or setEntitySelParam assigns it.
	 */
	EntitySelParam entitySelParam = null;
	List<SSAUserZone> allUserZones = null;

	/**
	 * Gives accessors a non-null preference even when initializeViewData skips loading.
	 */
	public SsaIaasMyPrefModel() {
		iaasUserPreference = new SSAUserPreference(EMExecutionContext
				.getExecutionContext().getEMUser());
	}

	@PostConstruct
	public void initializeViewData() {
		SsaUserPreferenceData ssaUsrData = null;
		EMExecutionContext ctx = null;
		String user = null;

		try {
			logger.entering(CLASS_NAME, "initializeViewData()");
			// With a null or empty map nothing is loaded: the constructor's preference stays in
			// place and allUserZones remains null.
			if (inputRegionMap != null && !inputRegionMap.isEmpty()) {
				ctx = EMExecutionContext.getExecutionContext();
				user = ctx.getEMUser();

				iaasUserPreference = SSAHomeDataStore.getIaasPreferenceForUser(ctx
						.getConnection(), user);

				// If the user preference data does not exist in repository create
				// user preference object
				// No persistance would be made here
				if (iaasUserPreference == null) {
					iaasUserPreference = new SSAUserPreference(user);
				}
				loadZones();
				// A missing entry makes setValue throw NullPointerException, and a wrong type
				// throws ClassCastException; both are turned into the localized error by the catch
				// below.
				ValueHolder vh = (ValueHolder) inputRegionMap
						.get("IAAS_USER_PREF_DATA");
				vh.setValue(iaasUserPreference);
			}
		} catch (Exception exp) {
			// Any exception becomes an EMApplicationException that uses the IAAS_USER_PREF_ERR
			// text as both summary and detail.
			logger.severe("Error loading Iaas User Preference region", exp);
			LocalizedMessage summaryMsg = new LocalizedMessage(
					SSAModelUtil
							.getStringFromResourceBundle("IAAS_USER_PREF_ERR"));
			EMApplicationExceptionMessage emAppExMsg = new EMApplicationExceptionMessage(
					MessageType.ERROR, summaryMsg, summaryMsg);
			EMApplicationException emAppEx = new EMApplicationException(
					emAppExMsg);
			throw emAppEx;

		}
		// The exit is logged only on success, because the catch always rethrows.
		logger.exiting(CLASS_NAME, "initializeViewData()");
	}

	public void loadZones() {
		// Replaces the zone list that getAllUserZones and getFirstZoneInList read.
		allUserZones = SSARequestDataStore.getZonesForSSAUser();

	}

	public void prepareEntitySelectorParam() {
		try {
			// Failures are reported with the IAAS_USER_PREF_ENTITY_ERR text, kept separate from
			// the region-load error.
			entitySelParam = SSAModelUtil.prepareEntitySelectorParam();
		} catch (Exception exp) {
			logger.severe("Error loading Iaas User Preference region", exp);
			LocalizedMessage summaryMsg = new LocalizedMessage(
					SSAModelUtil
							.getStringFromResourceBundle("IAAS_USER_PREF_ENTITY_ERR"));
			EMApplicationExceptionMessage emAppExMsg = new EMApplicationExceptionMessage(
					MessageType.ERROR, summaryMsg, summaryMsg);
			EMApplicationException emAppEx = new EMApplicationException(
					emAppExMsg);
			throw emAppEx;

		}
	}

	public void processCompData(ComponentSummary seldComp) {

		// A null selection is ignored and the previous component kept. Otherwise both the
		// component and its URN are stored as the default.
		if (seldComp != null) {
			iaasUserPreference.setComponent(seldComp);
			iaasUserPreference.setDefaultSwlibComponent(seldComp.getUrn());
		}
	}

	public void processClearCompData() {

		// Clears the component and its URN together so the two never disagree.
		iaasUserPreference.setComponent(null);
		iaasUserPreference.setDefaultSwlibComponent(null);
	}

	public void processClearZoneData() {
		iaasUserPreference.setDefaultZone(null);
	}

	public void setUserPreferenceMap(Map<String, Object> userPreferenceMap) {
		inputRegionMap = userPreferenceMap;
	}

	public Map<String, Object> getUserPreferenceMap() {
		return inputRegionMap;
	}

	public SSAUserPreference getIaasUserPreference() {
		return iaasUserPreference;
	}

	public void setDefaultRootPassword(String defaultRootPassword) {
		iaasUserPreference.setDefaultRootPassword(defaultRootPassword);
	}

	public String getDefaultRootPassword() {
		return iaasUserPreference.getDefaultRootPassword();
	}

	public void setConfirmDefaultRootPassword(String confirmDefaultRootPassword) {
		iaasUserPreference
				.setConfirmDefaultRootPassword(confirmDefaultRootPassword);
	}

	public String getConfirmDefaultRootPassword() {
		return iaasUserPreference.getConfirmDefaultRootPassword();
	}

	public void setSshPublicKey(String sshPublicKey) {
		iaasUserPreference.setSshPublicKey(sshPublicKey);
	}

	public String getSshPublicKey() {
		return iaasUserPreference.getSshPublicKey();
	}

	public String getComponentName() {
		// Falls back to an empty string when no component is chosen.
		String componentName = "";
		ComponentSummary comp = iaasUserPreference.getComponent();
		if (comp != null) {
			componentName = comp.getDisplayName();
		}
		return componentName;
	}

	/**
	 * Discards its input, because the name is always derived from the stored component.
	 */
	public void setComponentName(String compName) {
	}

	public void setDefaultZone(SSAUserZone defaultZone) {
		iaasUserPreference.setDefaultZone(defaultZone);
	}

	public SSAUserZone getDefaultZone() {
		return iaasUserPreference.getDefaultZone();
	}

	public List<SSAUserZone> getAllUserZones() {
		return allUserZones;
	}

	public void setEntitySelParam(EntitySelParam entitySelParam) {
		this.entitySelParam = entitySelParam;
	}

	public EntitySelParam getEntitySelParam() {
		return entitySelParam;
	}

	public EMTarget getFirstZoneInList() {
		// Builds a target from the first zone's target type and name; returns null when zones were
		// never loaded or the list is empty.
		if (allUserZones != null && allUserZones.size() > 0) {
			return new EMTarget(allUserZones.get(0).getZoneTargetType(),
					allUserZones.get(0).getZoneName());
		}
		return null;
	}

	public String getSelectedZoneName() {
		// Falls back to an empty string when no default zone is set.
		if (getDefaultZone() != null) {
			return getDefaultZone().getZoneName();
		}
		return "";
	}

	/**
	 * Discards its input, because the name is always derived from the default zone.
	 */
	public void setSelectedZoneName(String selectedZoneName) {
	}


}
