/*
 * Prepares the data model behind the OS image screens from a region input map that is shared with
 * SWLibUIHandler. When initializeData runs after construction, it either adopts an OSImageBean
 * already stored in the map under OSBEANKEY or publishes its own bean there, so both sides work on
 * one instance. If the map carries a component state, the saved configuration properties are
 * copied into that bean, and the mode parameter sets the view and edit flags that the screens
 * read. The region input map must be set before initializeData runs; otherwise the method returns
 * and the bean keeps its defaults.
 */
package oracle.sysman.vt.ovsprovisioning.ui.component;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.annotation.PostConstruct;

import oracle.sysman.emInternalSDK.core.provbmp.common.api.OperatingSystemUser;
import oracle.sysman.emInternalSDK.core.provbmp.common.rb.BmpLogRBMsg;
import oracle.sysman.emSDK.app.exception.EMApplicationException;
import oracle.sysman.emSDK.app.exception.EMSystemException;
import oracle.sysman.emSDK.app.exception.LocalizedMessage;
import oracle.sysman.emSDK.app.exception.MessageType;
import oracle.sysman.emSDK.core.swlib.pojo.Constants;
import oracle.sysman.emSDK.swlib.component.ComponentException;
import oracle.sysman.emSDK.swlib.component.ComponentState;
import oracle.sysman.emSDK.swlib.component.properties.PropertyException;
import oracle.sysman.emSDK.swlib.component.properties.PropertyGetter;
import oracle.sysman.emSDK.util.logging.Level;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.vt.ovsprovisioning.ui.deployment.OSImageBean;
import oracle.sysman.vt.ovsprovisioning.ui.deployment.OVSUIUtil;

/**
 * This Bean deals with the initialisation of the ADF screens
 *
 */

public class OsWrapperModelBean {

	private static Logger logger = Logger.getLogger(OsWrapperModelBean.class
			.getName());

	/** This is the actual bean used in ADF screens.
	 */
	private OSImageBean osImageBean = new OSImageBean();

	/**
	 * Parameters of the enclosing region; the OSImageBean stored in this map under OSBEANKEY is
	 * the one SWLibUIHandler later reads and saves.
	 */
	private Map regionInputParam;

	/**
	 * Both flags start false and are only turned on by initializeData; nothing in this class sets
	 * them back to false.
	 */
	private Boolean viewMode = false;
	private Boolean editMode = false;

	/**
	 * Key under which the shared OSImageBean is kept in the region input map; SWLibUIHandler looks
	 * the bean up with this same key.
	 */
	public static final String OSBEANKEY = "osImageBean";


	@PostConstruct
	public void initializeData()
	{

		try {
			// Without the map there is nothing to adopt or restore, so the default OSImageBean and
			// the false mode flags are kept.
			if (regionInputParam == null) {
				return;
			}



			if (regionInputParam.containsKey(OSBEANKEY)) {
				// reuse the OSImageBean already present in the region input
				OSImageBean tempBean = (OSImageBean) regionInputParam
						.get(OSBEANKEY);
				// A null entry under the key is ignored and the bean created here is kept, but in
				// that case it is not put back into the map.
				if (tempBean != null)
					osImageBean = tempBean;
			}
			else {
				// Publishing this bean lets the save handler find it later under the same key.
				regionInputParam.put(OSBEANKEY, osImageBean);
			}

			// Restoring runs after the bean is chosen, so the saved values land in the instance
			// that is shared through the map.
			if (regionInputParam.containsKey(Constants.COMP_STATE_PARAM)) {
				ComponentState compState = (ComponentState) regionInputParam
						.get(Constants.COMP_STATE_PARAM);
				setCompStateToBean(compState);
			}


			if (regionInputParam.containsKey(Constants.MODE_PARAM)) {
				String mode = (String) regionInputParam
						.get(Constants.MODE_PARAM);

				// The review key only has to be present, whatever its value or the mode string;
				// for example, mode EDIT_MODE together with that key sets both flags to true.
				if (Constants.VIEW_MODE.equals(mode) || regionInputParam.containsKey(Constants.CREATE_REVIEW_MODE)) {
					viewMode = true;
				}
				if (Constants.EDIT_MODE.equals(mode)) {
					editMode = true;
				}
			}

		}
		catch (Exception e)			{
			// Any failure, including the EMSystemException raised by setCompStateToBean, is logged
			// under EM_03406 and rethrown as a new EMSystemException with the localized text.
			logger.log(Level.SEVERE, "EM_03406", e);
			String message = OVSUIUtil.getLocalizedMessage(BmpLogRBMsg.class.getName(),
					"EM_03406", null, AdfUtil.getClientLocale());
			throw new EMSystemException(MessageType.ERROR, new LocalizedMessage(message),
					new LocalizedMessage(message), e);
		}



	}

	public void setOsImageBean(OSImageBean osImageBean) {
		this.osImageBean = osImageBean;
	}

	public OSImageBean getOsImageBean() {
		return osImageBean;
	}

	public void setRegionInputParam(Map regionInputParam) {
		this.regionInputParam = regionInputParam;
	}

	public Map getRegionInputParam() {
		return regionInputParam;
	}

	/**
	 * Copies each saved configuration property into the matching OSImageBean field, using the same
	 * property names that SWLibUIHandler.setBeanToCompState writes.
	 */
	private void setCompStateToBean(ComponentState compState) {
		try {
			PropertyGetter ps = compState.getConfigurationProperties();

			osImageBean.setTimeZoneSelected(ps.getAsString("OVS_TimeZone"));

			// The root and agent confirmation fields are filled from the same property as the
			// password, so the form opens with both entries matching.
			osImageBean.setRootPassword(ps.getAsString("OVS_RootPassword"));
			osImageBean.setConfirmRootPassword(ps.getAsString("OVS_RootPassword"));
			if( osImageBean.getRootPassword() != null && !osImageBean.getRootPassword().equals(osImageBean.getConfirmRootPassword()))
			{
				String message = OVSUIUtil.getLocalizedMessage(BmpLogRBMsg.class.getName(),
						"EM_03408", null, AdfUtil.getClientLocale());
				throw new EMApplicationException(MessageType.ERROR, new LocalizedMessage(message),
						new LocalizedMessage(message));
			}
			osImageBean.setOvmAgentPassword(ps.getAsString("OVS_OVM_AGENT_PASSWORD"));
			osImageBean.setConfirmOvmAgentPassword(ps.getAsString("OVS_OVM_AGENT_PASSWORD"));

			// Each user map becomes a new OperatingSystemUser whose confirm password is copied
			// from the password; a null list raises a NullPointerException that ends in the
			// general handler below.
			List<Map> osUserList = (List<Map>)ps.get("OVS_OSUSERLIST");
			ArrayList<OperatingSystemUser> osUserBeanList = new ArrayList<OperatingSystemUser>();
			for( Map osUser: osUserList)
			{
				OperatingSystemUser user = new OperatingSystemUser();
				user.setUsername((String)osUser.get("OVS_USERNAME"));
				user.setPassword((String)osUser.get("OVS_PASSWORD"));
				user.setConfirmPassword((String)osUser.get("OVS_PASSWORD"));
				user.setPrimaryGroup((String)osUser.get("OVS_PRIMARYGROUP"));

				user.setAdditionalGroups((String)osUser.get("OVS_ADDITIONALGROUPS"));
				user.setSudoOptionSelected((String)osUser.get("OVS_SUDO"));

				osUserBeanList.add(user);
			}
			osImageBean.setOsUsers(osUserBeanList);

			osImageBean.setFirewall(ps.getAsString("OVS_FIREWALL"));
			osImageBean.setPostSection(ps.getAsString("OVS_POST_SECTION"));
			// The memory is stored as text; for example "2048" becomes 2048, while a missing or
			// non-numeric value throws NumberFormatException, which the last handler turns into
			// EMSystemException.
			osImageBean.setDom0Memory(Integer.parseInt(ps.getAsString("OVS_DOM0_MEMORY")));
			osImageBean.setAcpiSelected(ps.getAsString("OVS_ACPI"));
			List<Map> httpsCertificateList = (List<Map>)ps.get("OVS_HTTPS_CERTIFICATES_LIST");

			List<OSImageBean.HttpCertificate> certList = new ArrayList<OSImageBean.HttpCertificate>();
			for(Map httpsCertificateMap:httpsCertificateList){
				OSImageBean.HttpCertificate httpsCertificate = osImageBean.new HttpCertificate();
				httpsCertificate.setName((String)httpsCertificateMap.get("OVS_HTTPCERTIFICATE_NAME"));
				httpsCertificate.setValue((String)httpsCertificateMap.get("OVS_HTTPCERTIFICATE_VALUE"));
				// Only certificates with a non-null value are kept; one whose value is null is
				// dropped from the list.
				if(httpsCertificate.getValue() != null || ("".equals(httpsCertificate.getValue())))
				{
					certList.add(httpsCertificate);
				}
			}

			osImageBean.setHttpsCertificates(certList);

			osImageBean.setFirstBootScript(ps.getAsString("OVS_FIRST_BOOT_SECTION"));

		}
		catch (ComponentException ce) {
			// Component and property errors only log and show a dialog, so the bean keeps the
			// fields set before the failure and initializeData goes on to set the mode flags.
			logger.log(Level.SEVERE, "EM_03351", ce);
			String message = OVSUIUtil.getLocalizedMessage(BmpLogRBMsg.class.getName(),
					"EM_03351", null, AdfUtil.getClientLocale());
			AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, message, message);
		}
		catch (PropertyException pe) {
			logger.log(Level.SEVERE, "EM_03351", pe);
			String message = OVSUIUtil.getLocalizedMessage(BmpLogRBMsg.class.getName(),
					"EM_03351", null, AdfUtil.getClientLocale());
			AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, message, message);
		}
		catch (Exception e) {
			logger.log(Level.SEVERE, "EM_03406", e);
			String message = OVSUIUtil.getLocalizedMessage(BmpLogRBMsg.class.getName(),
					"EM_03406", null, AdfUtil.getClientLocale());
			throw new EMSystemException(MessageType.ERROR, new LocalizedMessage(message),
					new LocalizedMessage(message), e);
		}
	}


	/**
	 * @param viewMode the viewMode to set
	 */
	public void setViewMode(Boolean viewMode) {
		this.viewMode = viewMode;
	}

	/**
	 * @return the viewMode
	 */
	public Boolean getViewMode() {
		return viewMode;
	}

	/**
	 * @param editMode the editMode to set
	 */
	public void setEditMode(Boolean editMode) {
		this.editMode = editMode;
	}

	/**
	 * @return the editMode
	 */
	public Boolean getEditMode() {
		return editMode;
	}



}
