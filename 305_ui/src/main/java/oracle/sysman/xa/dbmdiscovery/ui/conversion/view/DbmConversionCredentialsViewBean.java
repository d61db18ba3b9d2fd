/*
 * Backs the conversion credentials page, where monitoring credentials are set for IB switches,
 * Ethernet switches, server ILOMs and PDUs. For each kind, a popup-fetch handler first picks the
 * targets: all new ones when the selection option is "all", otherwise the selected table rows. It
 * then restores the beans saved for exactly that name set, or has the page model prepare fresh
 * ones. The set method validates those beans, copies them onto the targets, records them in
 * tracking maps keyed by the name set, refreshes the table panel and hides the popup. Test methods
 * validate and place the beans the same way, prepare the targets over a repository connection and
 * call TestCredentials.
 */
package oracle.sysman.xa.dbmdiscovery.ui.conversion.view;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;

import javax.faces.event.ValueChangeEvent;

import oracle.adf.view.rich.component.rich.RichPopup;
import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.adf.view.rich.component.rich.layout.RichPanelGroupLayout;
import oracle.adf.view.rich.event.DialogEvent;
import oracle.adf.view.rich.event.PopupFetchEvent;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.ui.EMCredsSegmentBean;
import oracle.sysman.emSDK.core.sec.credstore.ui.EMMonitoringCredsRegionBean;
import oracle.sysman.emSDK.core.util.jdbc.EMConnection;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.xa.common.DbmDiscoveryTargetsCredSegmentBean;
import oracle.sysman.xa.common.TextUtil;
import oracle.sysman.xa.dbmdiscovery.model.conversion.ConversionModel;
import oracle.sysman.xa.dbmdiscovery.model.pojo.DiscoveredComputeNodeTarget;
import oracle.sysman.xa.dbmdiscovery.model.pojo.DiscoveredEthernetSwitchSiTarget;
import oracle.sysman.xa.dbmdiscovery.model.pojo.DiscoveredIbSwitchSiTarget;
import oracle.sysman.xa.dbmdiscovery.model.pojo.DiscoveredIlomSiTarget;
import oracle.sysman.xa.dbmdiscovery.model.pojo.DiscoveredPduSiTarget;
import oracle.sysman.xa.dbmdiscovery.ui.DbmdiscoveryUiUtil;
import oracle.sysman.xa.dbmdiscovery.ui.conversion.pageModel.DbmConversionPageModel;
import oracle.sysman.xa.dbmdiscovery.ui.pageModel.TestCredentials;
import oracle.sysman.xa.dbmdiscovery.util.DiscoveryUtil;

import org.apache.myfaces.trinidad.event.SelectionEvent;
import org.apache.myfaces.trinidad.model.RowKeySet;

/**
 * Backing bean class of the Conversion Credential Page
 */
public class DbmConversionCredentialsViewBean {

	/**
	 * Table to show : IbSwitch Credentials
	 *
	 */
	private RichTable m_siIbSwitchCredTable = new RichTable();
	
	/**
	 * Table to show : Ethernet Switch Credentials
	 *
	 */
	private RichTable m_siEthernetSwitchCredTable = new RichTable();
	
	/**
	 * Table to show : Ilom Credentials
	 *
	 */
	private RichTable m_siIlomCredTable = new RichTable();

	/**
	 * Table to show : Pdu Credentials
	 *
	 */
	private RichTable m_siPduCredTable = new RichTable();
	
	/**
	 * Popup using which Ib Switch Credentials could be set
	 *
	 */
	private RichPopup m_siIbSwitchPopup = new RichPopup();
	
	/**
	 * Popup using which Ethernet Switch Credentials could be set
	 *
	 */
	private RichPopup m_siEthernetSwitchPopup = new RichPopup(); 
	
	/**
	 * Popup using which Ilom Credentials could be set
	 *
	 */
	private RichPopup m_siIlomPopup = new RichPopup();
	
	/**
	 * Popup using which PDU Credentials could be set
	 *
	 */
	private RichPopup m_siPduPopup = new RichPopup();
	
	/**
	 * Layout bound through the getter and setter at the end of the class. setupIlomRestAPLsnr adds
	 * it as a partial target so that it re-renders after the REST checkbox changes.
	 */
	private RichPanelGroupLayout m_cnIlomRestAPPanelGroupLayout = new RichPanelGroupLayout();
	

	/**
	 * Holds the ResourceBundle object. Gets the appropriate name & value pairs
	 * based on user locale
	 * 
	 */
	private ResourceBundle m_msgBundle = null;

	/**
	 * The locale the message bundle was loaded for
	 */
	private Locale locale = EMExecutionContext.getExecutionContext().getLocale();

	/**
	 * Stores my Logger instance
	 */
	private static Logger m_log 	= Logger.getLogger(DbmConversionCredentialsViewBean.class);

	/**
	 * To return the Discovery UI message bundle based on the user's locale,
	 * reloading it when the locale has changed
	 * 
	 * @return {@link ResourceBundle}
	 */
	private ResourceBundle getDBMUIMsgBundle() {
		// The bundle is loaded on first use and reloaded whenever the execution context's locale
		// no longer equals the cached one. A user who switches locale therefore gets messages in
		// the new language; in every other case the cached bundle is returned as is.
		if ((m_msgBundle == null) || (!locale.equals(EMExecutionContext.getExecutionContext().getLocale()))) {
			// The locale is updated before the load, so the next comparison is made against the
			// locale the current bundle was actually loaded for.
			locale = EMExecutionContext.getExecutionContext().getLocale();
			m_msgBundle = ResourceBundle.getBundle("oracle.sysman.xa.dbmdiscovery.ui.rsc.XaDbmDiscoveryUiMsg", locale);
		}
		return m_msgBundle;
	}

	/**
	 * Selection listener for the IB switch credentials table. It keeps the page model's disable
	 * flag for the selected-rows option equal to the inverse of whether any row is selected: zero
	 * selected rows set the flag to true, and one or more set it to false. A null event, a null
	 * component or a missing page model leaves the flag unchanged.
	 */
	public void ibSwitchCredsTableRowSelListener(SelectionEvent eve) {

		if (eve != null) {
			DbmConversionPageModel dbmConversionPageModel = DbmConversionPageModel.getDbmConversionPageModel();
			
			if(dbmConversionPageModel == null) {
				return; //return from here. 
			}
			
			if (eve.getComponent() != null) {
				dbmConversionPageModel.setDisableibSwitchCredsSelectionOption(!isTableRowsSelected(eve));
			}
		}// if (eve != null)
	}
	
	
	/**
	 * Same pattern as the IB switch listener, but the flag for the server credentials selection
	 * option follows the ILOM table's selection.
	 */
	public void serverCredsTableRowSelListener(SelectionEvent eve) {

		if (eve != null) {
			DbmConversionPageModel dbmConversionPageModel = DbmConversionPageModel.getDbmConversionPageModel();
			
			if(dbmConversionPageModel == null) {
				return; //return from here. 
			}
			
			if (eve.getComponent() != null) {
				dbmConversionPageModel.setDisableServerCredsSelectionOption(!isTableRowsSelected(eve));  
			}
		}// if (eve != null)
	}

	/**
	 * Same pattern again, with the PDU table's selection driving the PDU selection-option flag.
	 */
	public void pduCredsTableRowSelListener(SelectionEvent eve) {

		if (eve != null) {
			DbmConversionPageModel dbmConversionPageModel = DbmConversionPageModel.getDbmConversionPageModel();
			
			if(dbmConversionPageModel == null) {
				return; //return from here. 
			}
			
			if (eve.getComponent() != null) {
				dbmConversionPageModel.setDisablePduCredsSelectionOption(!isTableRowsSelected(eve));
			}
		}// if (eve != null)
	}


	/**
	 * Same pattern. The Ethernet switch table's selection drives the page model flag whose setter
	 * is named for Cisco credentials.
	 */
	public void ethernetSwitchCredsTableRowSelListener(SelectionEvent eve) {

		if (eve != null) {
			DbmConversionPageModel dbmConversionPageModel = DbmConversionPageModel.getDbmConversionPageModel();
			
			if(dbmConversionPageModel == null) {
				return; //return from here. 
			}
			
			if (eve.getComponent() != null) {
				dbmConversionPageModel.setDisableCiscoCredsSelectionOption(!isTableRowsSelected(eve));
			}
		}// if (eve != null)
	}


	/**
	 * Saves IB switch credentials, and the order of steps matters. Validation comes first, so on
	 * failure an error dialog shows, the popup stays open and nothing is copied. Placement returns
	 * the target names that tracking uses as the map key. The panel refresh then shows the new
	 * values, and the popup is hidden only after all of this has run.
	 */
	public void setIBSwitchCreds() {


		boolean isCredsValid = isIBSwitchCredsAvail();

		if(isCredsValid == false) {
			return;
		}

		// Either every new IB switch, when the selection option is "all", or the rows selected in
		// the table; see getSelectedIBSwitches.
		ArrayList<DiscoveredIbSwitchSiTarget> ibswitches = getSelectedIBSwitches();

		Set<String> targetNames = placeCredsInIbSwitches(ibswitches);

		// Recorded under the name set so that ibSwitchCredsPopupLaunch can restore these same
		// beans when the popup reopens for exactly these switches.
		trackIbSwitchesCreds(targetNames);

		refreshIbSwitchesPanelCollection();

		cancelIBSwitchCredsPopup();

	}

	public void cancelIBSwitchCredsPopup () {
		getSiIbSwitchPopup().hide();
	}//cancelIBSwitchCredsPopup

	/**
	 * Checks the two IB switch beans in turn: the ILOM segment bean first, then the SNMP region
	 * bean. The first one that fails shows its own error dialog and ends the check, so at most one
	 * dialog appears. When there is no page model the method returns false without any dialog.
	 */
	private boolean isIBSwitchCredsAvail() {

		DbmConversionPageModel dbmConversionPageModel = DbmConversionPageModel.getDbmConversionPageModel();

		if(dbmConversionPageModel == null) {
			return false; //return from here. 
		}


		EMCredsSegmentBean ilomAPMonCredsSegmentBean = dbmConversionPageModel.getIbswitchIlomAPMonCredsSegmentBean().getEmCredsSegmentBean();

		if(isCredsAvail(getDBMUIMsgBundle().getString("IBSWITCH_ILOM_ADMIN_CREDS"), ilomAPMonCredsSegmentBean) == false) {
			return false;
		}

		EMMonitoringCredsRegionBean snmpMonCredsRegionBean = dbmConversionPageModel.getIbswitchSnmpAPMonCredsBean();

		if(isCredsAvail(getDBMUIMsgBundle().getString("IBSWITCH_SNMP_CREDS"), snmpMonCredsRegionBean) == false) {
			return false;
		}

		return true;
	}//isIBSwitchCredsAvail

	/**
	 * A region bean counts as available when getCredential returns without throwing
	 * EMCredentialException; the returned credential is discarded. On that exception the message
	 * is shown under credTypeHeader and false is returned. Any other exception propagates to the
	 * caller.
	 */
	private boolean isCredsAvail(String credTypeHeader,  EMMonitoringCredsRegionBean  monCredsRegionBean) {
		try{
			monCredsRegionBean.getCredential();
			return true;
		} catch(EMCredentialException emce) {
			dispErrorMessage(credTypeHeader,   emce);
			return false;
		}
	}//isCredsAvail		


	/**
	 * Segment-bean overload. Availability is judged by getCredentialReference not throwing
	 * EMCredentialException, with the same error display and false result when it does throw.
	 */
	private boolean isCredsAvail(String credTypeHeader,  	EMCredsSegmentBean  emCredsSegmentBean) {

		try{
			emCredsSegmentBean.getCredentialReference();
			return true;
		} catch (EMCredentialException emce) {
			dispErrorMessage(credTypeHeader,   emce);
			return false;
		}
	}//isCredsAvail

	/**
	 * Builds a small HTML body and shows it as an information dialog: the header in bold, a line
	 * break, then the exception's localized message. For example, header H and message M give
	 * <html><body><b>H</b><br>M</body></html>.
	 */
	private void dispErrorMessage(String credTypeHeader, EMCredentialException emce ) {

		StringBuffer htmlMsgsList = new StringBuffer();;

		htmlMsgsList.append("<html><body>");

		htmlMsgsList.append("<b>" + credTypeHeader + "</b><br>");

		htmlMsgsList.append(emce.getLocalizedMessage());

		htmlMsgsList.append("</body></html>");

		AdfUtil.showMessageDialog(null, AdfUtil.MESSAGE_TYPE.INFORMATION, htmlMsgsList.toString(), null);

	}//dispErrorMessage

	/**
	 * Copies the page model's current IB switch ILOM segment bean and SNMP region bean onto each
	 * switch in the list, and collects the switches' target names. Duplicate names collapse into
	 * one entry in the HashSet. When the page model is missing, an empty set is returned and no
	 * switch is touched, so trackIbSwitchesCreds then records nothing.
	 */
	private Set<String>  placeCredsInIbSwitches(ArrayList<DiscoveredIbSwitchSiTarget> ibswitches) {

		DbmConversionPageModel dbmConversionPageModel = DbmConversionPageModel.getDbmConversionPageModel();

		Set<String>  targetNames = new HashSet<String>();


		if(dbmConversionPageModel == null) {
			return targetNames; //return from here. 
		}

		EMCredsSegmentBean ilomAPMonCredsSegmentBean = dbmConversionPageModel.getIbswitchIlomAPMonCredsSegmentBean().getEmCredsSegmentBean();

		EMMonitoringCredsRegionBean snmpMonCredsRegionBean = dbmConversionPageModel.getIbswitchSnmpAPMonCredsBean();


		for (DiscoveredIbSwitchSiTarget ibswitch : ibswitches) {
			ibswitch.setCredsBean(ilomAPMonCredsSegmentBean, snmpMonCredsRegionBean);
			targetNames.add(ibswitch.getTargetName());
		}

        return targetNames;
	}//placeCredsInIbSwitches

	/**
	 * Records the page model's current IB switch beans under the name set. The stored ILOM value
	 * is the DbmDiscoveryTargetsCredSegmentBean wrapper, not the inner EMCredsSegmentBean placed
	 * on the targets, so that the popup handler can set it back on the page model as is. Nothing
	 * is stored for an empty set, and each map is written only when the page model returns it
	 * non-null.
	 */
	private void trackIbSwitchesCreds(Set<String> targetNames) {

		DbmConversionPageModel dbmConversionPageModel = DbmConversionPageModel.getDbmConversionPageModel();

		if(dbmConversionPageModel == null) {
			return; //return from here. 
		}

		if (targetNames.size() != 0) {


			if (dbmConversionPageModel.getIbSwitchMonCredsToTrack() != null) {
				dbmConversionPageModel.getIbSwitchMonCredsToTrack().put(targetNames, dbmConversionPageModel.getIbswitchIlomAPMonCredsSegmentBean());
			}

			if (dbmConversionPageModel.getIbSwitchSnmpCredsToTrack() != null)  {
				dbmConversionPageModel.getIbSwitchSnmpCredsToTrack().put(targetNames, dbmConversionPageModel.getIbswitchSnmpAPMonCredsBean());
			}
		}
	}//trackIbSwitchesCreds

	/**
	 * Adds the IB switch panel collection, addressed by its client id, as a partial target so that
	 * it re-renders in the current request.
	 */
	private void refreshIbSwitchesPanelCollection() {
		AdfUtil.addPartialTarget("emT:ibPc");
	}

	/**
	 * Runs when the IB switch popup is fetched. It builds the name set of the switches the popup
	 * applies to and looks for a tracked entry with exactly those names. If one is found, both the
	 * ILOM and SNMP beans are put back on the page model, so the popup shows what was saved
	 * before; otherwise prepareIbSwitchCredRef sets up fresh beans. A null list skips both the
	 * lookup and the preparation.
	 */
	public void ibSwitchCredsPopupLaunch(PopupFetchEvent eve) {
		if (eve != null) {

			DbmConversionPageModel dbmConversionPageModel = DbmConversionPageModel.getDbmConversionPageModel();

			if(dbmConversionPageModel == null) {
				return; //return from here. 
			}

			String credTableSelection = dbmConversionPageModel.getIbSwitchCredSelOption();
			Set<String> targetNames = new HashSet<String>();

			Collection<DiscoveredIbSwitchSiTarget> list = null;

			// Only the literal "all" means every new IB switch from the conversion model. Any
			// other value, including null or empty, falls back to the rows selected in the table.
			if (TextUtil.isNullOrEmpty(credTableSelection) == false && 
					(new String("all").equals(credTableSelection))) {
				list = getNewIbSwitchSiTgt();
			} else {
				list = (Collection<DiscoveredIbSwitchSiTarget>) getTableSelectedRowData(m_siIbSwitchCredTable);

			}	      

			if (list != null) {
				for(DiscoveredIbSwitchSiTarget target: list) {		         
					targetNames.add(target.getTargetName());
				}

				Map<Set<String>, DbmDiscoveryTargetsCredSegmentBean> monCredsMap = dbmConversionPageModel.getIbSwitchMonCredsToTrack();
				Map<Set<String>, EMMonitoringCredsRegionBean> snmpCredsMap = dbmConversionPageModel.getIbSwitchSnmpCredsToTrack();

				boolean isMapContains = false;

				// Keys are matched by content, by comparing sizes and using containsAll, rather
				// than through a map lookup. For example, a key {sw1, sw2} matches a selection
				// {sw2, sw1} but neither {sw1} nor {sw1, sw2, sw3}. The first match wins and ends
				// the loop, and the SNMP bean is read from its own map under that same key.
				if(monCredsMap.size() > 0) {
					Set<Set<String>> keys = monCredsMap.keySet();
					Iterator<Set<String>> iter = keys.iterator();
					Set<String> key;

					while(iter.hasNext()) {
						key = iter.next();

						if(key.size() == targetNames.size() && 
								key.containsAll(targetNames)) {
							DbmDiscoveryTargetsCredSegmentBean monCredBean = monCredsMap.get(key);
							EMMonitoringCredsRegionBean snmpCredBean = snmpCredsMap.get(key);
							dbmConversionPageModel.setIbswitchIlomAPMonCredsSegmentBean(monCredBean);
							dbmConversionPageModel.setIbswitchSnmpAPMonCredsBean(snmpCredBean);
							isMapContains = true;
							break;
						}
					}
				}

				// Reached on the first opening, when the map is empty, and whenever the selection
				// differs from every tracked set.
				if (!isMapContains){
					dbmConversionPageModel.prepareIbSwitchCredRef();
				}
			}

		}// if (eve != null)
	}//ibSwitchCredsPopupLaunch

	/**
	 * Saves server ILOM credentials. After validation, the beans are placed on the ILOMs and on
	 * their parent compute nodes, and the page model syncs the compute node credentials for the
	 * same list. The ILOM, compute node admin and agent beans are then each recorded under the
	 * same name set, which serverCredsPopupLaunch later searches in its lookup maps.
	 */
	public void setServerCreds() {


		boolean isCredsValid = isServerCredsAvail();

		if(isCredsValid == false) {
			return;
		}

		ArrayList<DiscoveredIlomSiTarget> serverIloms = getSelectedServerIloms();

		Set<String> targetNames = placeCredsInServerIloms(serverIloms);


		DbmConversionPageModel dbmConversionPageModel = DbmConversionPageModel.getDbmConversionPageModel();
		if(dbmConversionPageModel==null){
			return;
		}	
		
		// Runs after placement, so the sync sees the ILOM beans already set on each ILOM and its
		// compute node.
		dbmConversionPageModel.syncComputeNodeCredentials(serverIloms);

		trackServerIlomCreds(targetNames);
		
		trackComputeNodeAdminCreds(targetNames);
		
		trackComputeNodeAgentCreds(targetNames);

		refreshServerIlomPanelCollection();

		cancelServerCredsPopup();
	}//setServerCreds

	/**
	 * Validates the ILOM segment bean, and the REST segment bean only when the page model's REST
	 * option is on. The first failure shows its dialog and returns false; a missing page model
	 * returns false without a dialog.
	 */
	private boolean isServerCredsAvail() {

		DbmConversionPageModel dbmConversionPageModel = DbmConversionPageModel.getDbmConversionPageModel();

		if(dbmConversionPageModel == null) {
			return false; //return from here. 
		}


		EMCredsSegmentBean serverIlomAPMonCredsSegmentBean = dbmConversionPageModel.getServerIlomAPMonCredsSegmentBean().getEmCredsSegmentBean();

		if(isCredsAvail(getDBMUIMsgBundle().getString("SERVER_ILOM_CREDS"), serverIlomAPMonCredsSegmentBean) == false) {
			return false;
		}

		if(dbmConversionPageModel.isSetupIlomRestAP()) {
			EMCredsSegmentBean serverIlomRestAPMonCredsSegmentBean = dbmConversionPageModel.getServerIlomRestAPMonCredsSegmentBean().getEmCredsSegmentBean();

			if(isCredsAvail(getDBMUIMsgBundle().getString("COMPUTE_NODE_SERVER_ILOM_REST_CREDS"), serverIlomRestAPMonCredsSegmentBean) == false) {
				return false;
			}
		}

		return true;
	}//isServerCredsAvail

	public void cancelServerCredsPopup () {
		m_siIlomPopup.hide();
	}//cancelServerCredsPopup

	/**
	 * For each ILOM, the parent compute node gets the ILOM bean, plus the REST bean when that
	 * compute node has REST set up. The ILOM then takes the ILOM bean and copies the compute
	 * node's REST flag; when that flag is true, it is set again with both beans. The REST choice
	 * therefore follows each compute node's own flag, not the page model flag checked during
	 * validation.
	 */
	private Set<String>  placeCredsInServerIloms(ArrayList<DiscoveredIlomSiTarget> servers) {

		Set<String>  targetNames = new HashSet<String>();


		DbmConversionPageModel dbmConversionPageModel = DbmConversionPageModel.getDbmConversionPageModel();

		if(dbmConversionPageModel == null) {
			return targetNames; //return from here. 
		}


		EMCredsSegmentBean serverIlomAPMonCredsSegmentBean = dbmConversionPageModel.getServerIlomAPMonCredsSegmentBean().getEmCredsSegmentBean();
		// Read before the loop even when no target uses REST, so the page model must hold a REST
		// bean wrapper whenever this runs.
		EMCredsSegmentBean serverIlomRestAPMonCredsSegmentBean = dbmConversionPageModel.getServerIlomRestAPMonCredsSegmentBean().getEmCredsSegmentBean();


		for (DiscoveredIlomSiTarget ilomTarget : servers) {
			DiscoveredComputeNodeTarget cn = ilomTarget.getParentComputeNodeTgt();
			if(cn.isSetupIlomRestAP()) {
				cn.setServerIlomAPMonCredsSegmentBean(serverIlomAPMonCredsSegmentBean, serverIlomRestAPMonCredsSegmentBean);
			} else {
				cn.setServerIlomAPMonCredsSegmentBean(serverIlomAPMonCredsSegmentBean);
			}
			
			targetNames.add(ilomTarget.getTargetName());

			ilomTarget.setServerIlomAPMonCredsSegmentBean(serverIlomAPMonCredsSegmentBean);
			ilomTarget.setSetupIlomRestAP(cn.isSetupIlomRestAP());
			if(ilomTarget.isSetupIlomRestAP()){
				ilomTarget.setServerIlomAPMonCredsSegmentBean(serverIlomAPMonCredsSegmentBean,serverIlomRestAPMonCredsSegmentBean);
			}
			
		}

		return targetNames;
	}//placeCredsInServerIloms

	/**
	 * Nothing is recorded when the name set is empty, for example when the page model was missing
	 * during placement.
	 */
	private void trackServerIlomCreds(Set<String> targetNames) {

		DbmConversionPageModel dbmConversionPageModel = DbmConversionPageModel.getDbmConversionPageModel();

		if(dbmConversionPageModel == null) {
			return; //return from here. 
		}

		// The ILOM segment bean is tracked here, and the REST bean is put into the REST tracking
		// map when the REST option is on, so checkAndPrepareIlomRestAPCreds can restore it.
		if (targetNames.size() > 0) {


			if (dbmConversionPageModel.getServerIlomAPMonCredsSegmentBean() != null) {
				dbmConversionPageModel.getIlomCredsToTrack().put(targetNames, dbmConversionPageModel.getServerIlomAPMonCredsSegmentBean());
			}

			if (dbmConversionPageModel.isSetupIlomRestAP() && dbmConversionPageModel.getServerIlomRestAPMonCredsSegmentBean() != null) {
				dbmConversionPageModel.getIlomRestAPCredsToTrack().put(targetNames, dbmConversionPageModel.getServerIlomRestAPMonCredsSegmentBean());
			}
		}
	}//trackServerIlomCreds

	/**
	 * Records the page model's compute node admin bean under the name set, so that
	 * checkAndPrepareComputeNodeAdminCreds can restore it. Nothing is recorded for an empty set or
	 * a null bean.
	 */
	private void trackComputeNodeAdminCreds(Set<String> targetNames) {

		DbmConversionPageModel dbmConversionPageModel = DbmConversionPageModel.getDbmConversionPageModel();

		if(dbmConversionPageModel == null) {
			return; //return from here. 
		}

		if (targetNames.size() > 0) {

			if (dbmConversionPageModel.getComputeNodeAdminCredsBean() != null) {
				dbmConversionPageModel.getCnAdminCredsToTrack().put(targetNames, dbmConversionPageModel.getComputeNodeAdminCredsBean());
			}
		}
	}//trackComputeNodeAdminCreds

	/**
	 * Records the agent segment bean under the name set, so that
	 * checkAndPrepareComputeNodeAgentCreds can restore it. Nothing is recorded for an empty set or
	 * a null bean.
	 */
	private void trackComputeNodeAgentCreds(Set<String> targetNames) {

		DbmConversionPageModel dbmConversionPageModel = DbmConversionPageModel.getDbmConversionPageModel();

		if(dbmConversionPageModel == null) {
			return; //return from here. 
		}

		if (targetNames.size() > 0) {

			if (dbmConversionPageModel.getAgentTargetCredsSegmentBean() != null) {
				dbmConversionPageModel.getCnAgentCredsToTrack().put(targetNames, dbmConversionPageModel.getAgentTargetCredsSegmentBean());
			}
		}
	}//trackComputeNodeAgentCreds

	/**
	 * Adds the ILOM panel collection, by client id, as a partial target so that it re-renders in
	 * the current request.
	 */
	private void refreshServerIlomPanelCollection() {
		AdfUtil.addPartialTarget("emT:ilomPc");          
	}
	
	/**
	 * Stores the SNMP subscription checkbox on the conversion model. testServerIlomCreds reads
	 * this flag to decide whether the compute node SNMP, admin and agent tests run. The new value
	 * is unboxed, so it must be a non-null Boolean.
	 */
	public void setupComputeNodeSNMPLsnr(ValueChangeEvent ve) {
		if (ve != null) {
			boolean checkBoxValue = (Boolean) ve.getNewValue();
			oracle.sysman.xa.dbmdiscovery.model.conversion.ConversionModel model = getModel();
			model.setSelectComputeNodeSNMPSubscription(checkBoxValue);
		}
	}
	
	/**
	 * Stores the ASR subscription checkbox on the conversion model, unboxing the event's Boolean;
	 * nothing in this class reads the flag back.
	 */
	public void setupComputeNodeASRLsnr(ValueChangeEvent ve) {
		if (ve != null) {
			boolean checkBoxValue = (Boolean) ve.getNewValue();
			oracle.sysman.xa.dbmdiscovery.model.conversion.ConversionModel model = getModel();
			model.setSetupComputeNodeASRSubscription(checkBoxValue);
		}
	}

	/**
	 * Runs when the server ILOM popup is fetched. The conversion model's SNMPv3 flag is recomputed
	 * from the current selection: three ILOMs where only one parent compute node supports SNMPv3
	 * give true, and none gives false. Four beans (ILOM, REST, agent, admin) are then each either
	 * restored from their own tracking map or freshly prepared, independently of one another.
	 */
	public void serverCredsPopupLaunch(PopupFetchEvent eve) {
		if (eve != null) {

			DbmConversionPageModel dbmConversionPageModel = DbmConversionPageModel.getDbmConversionPageModel();

			if(dbmConversionPageModel == null) {
				return; //return from here. 
			}
			
			oracle.sysman.xa.dbmdiscovery.model.conversion.ConversionModel convModel = getModel();
			// The flag is reset before the loop so that a value left from an earlier opening does
			// not carry over. It also stays false when the list is null.
			convModel.setSupportSNMPV3OnComputeNode(false);

			String credTableSelection = dbmConversionPageModel.getServerCredSelOption();
			Set<String> targetNames = new HashSet<String>();

			Collection<DiscoveredIlomSiTarget> list = null;

			if (TextUtil.isNullOrEmpty(credTableSelection) == false && 
					(new String("all").equals(credTableSelection))) {
				list = getNewIlomSiTgt();
			} else {
				list = (Collection<DiscoveredIlomSiTarget>) getTableSelectedRowData(m_siIlomCredTable);

			}	      

			if (list != null) {
				for(DiscoveredIlomSiTarget target: list) {		         
					targetNames.add(target.getTargetName());
					DiscoveredComputeNodeTarget cp = target.getParentComputeNodeTgt();
					if(cp.isIsSupportSNMPV3() == true){
						convModel.setSupportSNMPV3OnComputeNode(true);
					}
				}
				

				checkAndPrepareIlomCreds(targetNames);

				checkAndPrepareIlomRestAPCreds(targetNames);
				
				checkAndPrepareComputeNodeAgentCreds(targetNames);

				checkAndPrepareComputeNodeAdminCreds(targetNames);				
			}

		}// if (eve != null)
	}//ServerCredsPopupLaunch

	/**
	 * Only an OK outcome saves the credentials. A null event or any other outcome returns without
	 * doing anything, including not hiding the popup.
	 */
	public void serverCredsPopupListener(DialogEvent ev) {
		if (ev == null || !ev.getOutcome().equals(DialogEvent.Outcome.ok)) {
			return; // return from here.
		} else {
			setServerCreds();
		}

	}//serverCredsPopupListener

	/**
	 * Saves PDU credentials in the same order as the IB switch flow: validate the HTTP segment and
	 * SNMP region beans, copy them onto the selected PDUs, track them under the name set, refresh
	 * the PDU panel and hide the popup.
	 */
	public void setPduCreds() {


		boolean isPduCreds = isPduCredsAvail();

		if(isPduCreds == false) {
			return;
		}

		ArrayList<DiscoveredPduSiTarget> pdus = getSelectedPdus();

		Set<String> targetNames = placeCredsInPdus(pdus);

		trackpduCreds(targetNames);

		refreshPduPanelCollection();

		cancelPduCredsPopup();
	}//setPduCreds

	public void cancelPduCredsPopup () {
		m_siPduPopup.hide();
	}//cancelPduCredsPopup

	/**
	 * Checks the HTTP segment bean first and the SNMP region bean second. The first failure shows
	 * its dialog and returns false.
	 */
	private boolean isPduCredsAvail() {

		DbmConversionPageModel dbmConversionPageModel = DbmConversionPageModel.getDbmConversionPageModel();

		if(dbmConversionPageModel == null) {
			return false; //return from here. 
		}


		EMCredsSegmentBean pduHttpMonCredsSegmentBean = dbmConversionPageModel.getPduHttpMonCredsSegmentBean().getEmCredsSegmentBean();

		if(isCredsAvail(getDBMUIMsgBundle().getString("PDU_HTTP_CREDS"), pduHttpMonCredsSegmentBean) == false) {
			return false;
		}

		EMMonitoringCredsRegionBean pduSnmpMonCredsBean = dbmConversionPageModel.getPduSnmpMonCredsBean();

		if(isCredsAvail(getDBMUIMsgBundle().getString("PDU_SNMP_CREDS"), pduSnmpMonCredsBean) == false) {
			return false;
		}

		return true;
	}//isPduCredsAvail

	/**
	 * Copies the page model's PDU HTTP segment bean and SNMP region bean onto each PDU and returns
	 * the set of PDU target names. The set is empty when the page model is missing.
	 */
	private Set<String>  placeCredsInPdus(ArrayList<DiscoveredPduSiTarget> pdus) {

		Set<String>  targetNames = new HashSet<String>();


		DbmConversionPageModel dbmConversionPageModel = DbmConversionPageModel.getDbmConversionPageModel();

		if(dbmConversionPageModel == null) {
			return targetNames; //return from here. 
		}


		EMCredsSegmentBean pduHttpMonCredsSegmentBean = dbmConversionPageModel.getPduHttpMonCredsSegmentBean().getEmCredsSegmentBean();

		EMMonitoringCredsRegionBean pduSnmpMonCredsBean = dbmConversionPageModel.getPduSnmpMonCredsBean();


		for (DiscoveredPduSiTarget pdu : pdus) {
			pdu.setCredsBean(pduHttpMonCredsSegmentBean, pduSnmpMonCredsBean);
			targetNames.add(pdu.getTargetName());
		}

        return targetNames;
	}//placeCredsInPdus

	private void refreshPduPanelCollection() {
		AdfUtil.addPartialTarget("emT:pduPc");           
	}

	/**
	 * Records the PDU HTTP wrapper bean and the SNMP bean under the name set, so that
	 * pduCredsPopupLaunch can restore both. Nothing is recorded for an empty set, and a null bean
	 * is skipped.
	 */
	private void trackpduCreds(Set<String> targetNames) {

		DbmConversionPageModel dbmConversionPageModel = DbmConversionPageModel.getDbmConversionPageModel();

		if(dbmConversionPageModel == null) {
			return; //return from here. 
		}

		if (targetNames.size() != 0) {


			if (dbmConversionPageModel.getPduHttpMonCredsSegmentBean() != null) {
				dbmConversionPageModel.getPduCredsToTrack().put(targetNames, dbmConversionPageModel.getPduHttpMonCredsSegmentBean());
			}

			if (dbmConversionPageModel.getPduSnmpMonCredsBean() != null) {
				dbmConversionPageModel.getPduSnmpCredsToTrack().put(targetNames, dbmConversionPageModel.getPduSnmpMonCredsBean());
			}

		}
	}//trackpduCreds

	/**
	 * Runs when the PDU popup is fetched. It restores the HTTP and SNMP beans tracked for exactly
	 * the chosen PDU names, matched by content, or else calls preparePduCredRef. A null list skips
	 * both the lookup and the preparation.
	 */
	public void pduCredsPopupLaunch(PopupFetchEvent eve) {
		if (eve != null) {

			DbmConversionPageModel dbmConversionPageModel = DbmConversionPageModel.getDbmConversionPageModel();

			if(dbmConversionPageModel == null) {
				return; //return from here. 
			}

			String credTableSelection = dbmConversionPageModel.getPduCredsSelOption();
			Set<String> targetNames = new HashSet<String>();

			Collection<DiscoveredPduSiTarget> list = null;

			if (TextUtil.isNullOrEmpty(credTableSelection) == false && 
					(new String("all").equals(credTableSelection))) {
				list = getNewPduSiTgt();
			} else {
				list = (Collection<DiscoveredPduSiTarget>) getTableSelectedRowData(m_siPduCredTable);

			}	      

			if (list != null) {
				for(DiscoveredPduSiTarget target: list) {		         
					targetNames.add(target.getTargetName());
				}

				Map<Set<String>, DbmDiscoveryTargetsCredSegmentBean> map = dbmConversionPageModel.getPduCredsToTrack();
				Map<Set<String>, EMMonitoringCredsRegionBean> snmpCredsMap = dbmConversionPageModel.getPduSnmpCredsToTrack();

				boolean isMapContains = false;

				if(map.size() > 0) {
					Set<Set<String>> keys = map.keySet();
					Iterator<Set<String>> iter = keys.iterator();
					Set<String> key;

					while(iter.hasNext()) {
						key = iter.next();

						if(key.size() == targetNames.size() && 
								key.containsAll(targetNames)) {

							DbmDiscoveryTargetsCredSegmentBean credBean = map.get(key);
							EMMonitoringCredsRegionBean snmpCredBean = snmpCredsMap.get(key);
							dbmConversionPageModel.setPduHttpMonCredsSegmentBean(credBean);
							dbmConversionPageModel.setPduSnmpMonCredsBean(snmpCredBean);
							isMapContains = true;
							break;
						}
					}

				}

				if (!isMapContains) {
					dbmConversionPageModel.preparePduCredRef();
				}
			}

		}// if (eve != null)
	}//pduCredsPopupLaunch

	/**
	 * Saves Ethernet switch credentials in the same order as the IB switch flow: validate, place,
	 * track, refresh the Ethernet switch panel, then hide the popup.
	 */
	public void setEthernetSwitchCreds() {


		boolean isCredsValid = isEthernetSwitchCredsAvail();

		if(isCredsValid == false) {
			return;
		}

		ArrayList<DiscoveredEthernetSwitchSiTarget> ciscoSwitches = getSelectedEthernetSwitches();

		Set<String> targetNames = placeCredsInEthernetSwitches(ciscoSwitches);

		trackEthernetSwitchesCreds(targetNames);

		refreshEthernetSwitchesPanelCollection();

		cancelEthernetSwitchCredsPopup();

	}//setEthernetSwitchCreds

	public void cancelEthernetSwitchCredsPopup () {
		m_siEthernetSwitchPopup.hide();
	}//cancelEthernetSwitchCredsPopup


	/**
	 * Checks the Ethernet switch monitoring segment bean and then its SNMP region bean, stopping
	 * at the first failure. The message keys used for the dialog headers are named for Cisco.
	 */
	private boolean isEthernetSwitchCredsAvail() {

		DbmConversionPageModel dbmConversionPageModel = DbmConversionPageModel.getDbmConversionPageModel();

		if(dbmConversionPageModel == null) {
			return false; //return from here. 
		}


		EMCredsSegmentBean ciscoIosAPMonCredsSegmentBean = dbmConversionPageModel.getCiscoIosAPMonCredsSegmentBean().getEmCredsSegmentBean();

		if(isCredsAvail(getDBMUIMsgBundle().getString("CISCO_SWITCH_MON_CREDS"), ciscoIosAPMonCredsSegmentBean) == false) {
			return false;
		}

		EMMonitoringCredsRegionBean ciscoSnmpAPMonCredsBean = dbmConversionPageModel.getCiscoSnmpAPMonCredsBean();

		if(isCredsAvail(getDBMUIMsgBundle().getString("CISCO_SWITCH_SNMP_CREDS"), ciscoSnmpAPMonCredsBean) == false) {
			return false;
		}

		return true;
	}//isEthernetSwitchCredsAvail

	/**
	 * Copies the page model's Ethernet switch monitoring segment bean and SNMP region bean onto
	 * each switch and collects the switch names. The set is empty when the page model is missing.
	 */
	private Set<String> placeCredsInEthernetSwitches(ArrayList<DiscoveredEthernetSwitchSiTarget> ciscoSwitches) {

		DbmConversionPageModel dbmConversionPageModel = DbmConversionPageModel.getDbmConversionPageModel();

		Set<String> targetNames = new HashSet<String>();
		
		if(dbmConversionPageModel == null) {
			return targetNames; //return from here. 
		}

		EMCredsSegmentBean ciscoIosAPMonCredsSegmentBean = dbmConversionPageModel.getCiscoIosAPMonCredsSegmentBean().getEmCredsSegmentBean();

		EMMonitoringCredsRegionBean ciscoSnmpAPMonCredsBean = dbmConversionPageModel.getCiscoSnmpAPMonCredsBean();


		for (DiscoveredEthernetSwitchSiTarget ciscoSwitch : ciscoSwitches) {
			ciscoSwitch.setCredsBean(ciscoIosAPMonCredsSegmentBean, ciscoSnmpAPMonCredsBean);
			targetNames.add(ciscoSwitch.getTargetName());
		}

		return targetNames;
	}//placeCredsInEthernetSwitches

	/**
	 * Records both Ethernet switch beans under the name set, for ethernetSwitchCredsPopupLaunch to
	 * restore. Nothing is recorded for an empty set, and a null bean is skipped.
	 */
	private void trackEthernetSwitchesCreds(Set<String> targetNames) {

		DbmConversionPageModel dbmConversionPageModel = DbmConversionPageModel.getDbmConversionPageModel();

		if(dbmConversionPageModel == null) {
			return; //return from here. 
		}

		if (targetNames.size() > 0) {


			if (dbmConversionPageModel.getCiscoIosAPMonCredsSegmentBean() != null) {
				dbmConversionPageModel.getEthernetSwitchCredsToTrack().put(targetNames, dbmConversionPageModel.getCiscoIosAPMonCredsSegmentBean());
			}

			if (dbmConversionPageModel.getCiscoSnmpAPMonCredsBean() != null) {
				dbmConversionPageModel.getEthernetSwitchSnmpCredsToTrack().put(targetNames, dbmConversionPageModel.getCiscoSnmpAPMonCredsBean());
			}
		}
	}//trackEthernetSwitchesCreds

	private void refreshEthernetSwitchesPanelCollection() {
		AdfUtil.addPartialTarget("emT:ethPc");          
	}


	/**
	 * Runs when the Ethernet switch popup is fetched. It restores the monitoring and SNMP beans
	 * tracked for exactly the chosen switch names, or else calls prepareCiscoSwitchCredRef. A null
	 * list skips both the lookup and the preparation.
	 */
	public void ethernetSwitchCredsPopupLaunch(PopupFetchEvent eve) {
		if (eve != null) {

			DbmConversionPageModel dbmConversionPageModel = DbmConversionPageModel.getDbmConversionPageModel();

			if(dbmConversionPageModel == null) {
				return; //return from here. 
			}

			String credTableSelection = dbmConversionPageModel.getCiscoCredsSelOption();
			Set<String> targetNames = new HashSet<String>();

			Collection<DiscoveredEthernetSwitchSiTarget> list = null;

			if (TextUtil.isNullOrEmpty(credTableSelection) == false && 
					(new String("all").equals(credTableSelection))) {
				list = getNewEthernetSwitchSiTgt();
			} else {
				list = (Collection<DiscoveredEthernetSwitchSiTarget>) getTableSelectedRowData(m_siEthernetSwitchCredTable);

			}	      

			if (list != null) {
				for(DiscoveredEthernetSwitchSiTarget target: list) {		         
					targetNames.add(target.getTargetName());
				}

				Map<Set<String>, DbmDiscoveryTargetsCredSegmentBean> map = dbmConversionPageModel.getEthernetSwitchCredsToTrack();
				Map<Set<String>, EMMonitoringCredsRegionBean> snmpCredsMap = dbmConversionPageModel.getEthernetSwitchSnmpCredsToTrack();

				boolean isMapContains = false;

				if(map.size() > 0) {
					Set<Set<String>> keys = map.keySet();
					Iterator<Set<String>> iter = keys.iterator();
					Set<String> key;

					while(iter.hasNext()) {
						key = iter.next();

						if(key.size() == targetNames.size() && 
								key.containsAll(targetNames)) {

							DbmDiscoveryTargetsCredSegmentBean credBean = map.get(key);
							EMMonitoringCredsRegionBean snmpCredBean = snmpCredsMap.get(key);
							dbmConversionPageModel.setCiscoIosAPMonCredsSegmentBean(credBean);
							dbmConversionPageModel.setCiscoSnmpAPMonCredsBean(snmpCredBean);
							isMapContains = true;
							break;
						}
					}

				}

				if (!isMapContains) {
					dbmConversionPageModel.prepareCiscoSwitchCredRef();
				}
			}

		}// if (eve != null)
	}//ethernetSwitchCredsPopupLaunch


	/**
	 * Component bindings for the four tables. The selection helpers read selected row keys through
	 * these fields, so binding a table to null makes the matching getSelected method return null.
	 */
	public void setSiIbSwitchCredTable(RichTable m_siIbSwitchCredTable) {
		this.m_siIbSwitchCredTable = m_siIbSwitchCredTable;
	}

	public RichTable getSiIbSwitchCredTable() {
		return m_siIbSwitchCredTable;
	}

	public void setSiEthernetSwitchCredTable(RichTable m_siEthernetSwitchCredTable) {
		this.m_siEthernetSwitchCredTable = m_siEthernetSwitchCredTable;
	}

	public RichTable getSiEthernetSwitchCredTable() {
		return m_siEthernetSwitchCredTable;
	}

	public void setSiIlomCredTable(RichTable m_siIlomCredTable) {
		this.m_siIlomCredTable = m_siIlomCredTable;
	}


	public RichTable getSiIlomCredTable() {
		return m_siIlomCredTable;
	}

	public void setSiPduCredTable(RichTable m_siPduCredTable) {
		this.m_siPduCredTable = m_siPduCredTable;
	}

	public RichTable getSiPduCredTable() {
		return m_siPduCredTable;
	}



	/**
	 * To return new ibSwitch target in discovery wizard for which credentials
	 * has to be provided
	 * 
	 * @return ArrayList of DiscoveredIbSwitchSiTarget
	 */
	private ArrayList<DiscoveredIbSwitchSiTarget> getNewIbSwitchSiTgt() {
		oracle.sysman.xa.dbmdiscovery.model.conversion.ConversionModel model = getModel();
		return model.getSelectedNewIbSwitches();
	}


	/**
	 * To return new ILOM target in discovery wizard for which credentials
	 * has to be provided
	 *
	 * @return ArrayList of DiscoveredIlomSiTarget
	 */
	private ArrayList<DiscoveredIlomSiTarget> getNewIlomSiTgt() {
		oracle.sysman.xa.dbmdiscovery.model.conversion.ConversionModel model = getModel();
		return model.getSelectedNewIloms();
	}

	/**
	 * To return new Pdu target in discovery wizard for which credentials
	 * has to be provided
	 * 
	 * @return ArrayList of DiscoveredPduSiTarget
	 */
	private ArrayList<DiscoveredPduSiTarget> getNewPduSiTgt() {
		oracle.sysman.xa.dbmdiscovery.model.conversion.ConversionModel model = getModel();
		return model.getSelectedNewPdus();
	}

	/**
	 * To return new ciscoSwitch target in discovery wizard for which credentials
	 * has to be provided
	 * 
	 * @return ArrayList of DiscoveredEthernetSwitchSiTarget
	 */
	private ArrayList<DiscoveredEthernetSwitchSiTarget> getNewEthernetSwitchSiTgt() {
		oracle.sysman.xa.dbmdiscovery.model.conversion.ConversionModel model = getModel();
		return model.getSelectedNewEthernetSwitches();
	}

	/**
	 * To return ConversionModel from ELContext
	 * 
	 * @return ConversionModel
	 */
	private ConversionModel getModel() {
		// Resolved anew on every call rather than cached, so it always returns what pageFlowScope
		// currently holds under conversionModel.
		return (ConversionModel)DbmdiscoveryUiUtil.resolveExpression("#{pageFlowScope.conversionModel}");
	}

	/**
	 * @param eve
	 * @return true if the table of the event has selected rows
	 */
	public boolean isTableRowsSelected(final SelectionEvent eve) {
		// The event's component is cast to RichTable, so this suits only table selection events. A
		// null or empty set of selected keys counts as no selection.
		RichTable t= (RichTable)eve.getComponent();
		if(t.getSelectedRowKeys() != null && t.getSelectedRowKeys().size() > 0)
			return true;
		return false;
	}
	
	/**
	 * @param rt
	 * @return row data of the selected rows, or null if no table is given
	 */
	public ArrayList getTableSelectedRowData(RichTable rt) {
		// Returns null only for a null table; otherwise the list has one row-data object per
		// selected key and is empty when nothing is selected. Setting each row key moves the
		// table's current row, so after the loop the table points at the last selected row.
		ArrayList selectedTargets = null;
		if(rt != null) {
			selectedTargets = new ArrayList(0);
			RowKeySet selectedRows = rt.getSelectedRowKeys();
			Iterator i = selectedRows.iterator();

			while(i.hasNext()){
				Object rowKey = i.next();
				rt.setRowKey(rowKey);
				selectedTargets.add(rt.getRowData());
			}
		}
		return selectedTargets;
	}

	/**
	 *Get selected ciscoSwitches in iWannaIt table
	 * 
	 * @return ArrayList of DiscoveredEthernetSwitchSiTarget
	 */
	private ArrayList<DiscoveredEthernetSwitchSiTarget> getSelectedEthernetSwitches() {
		// Returns null only when the table binding is null, and an empty list when the page model
		// is missing. With option "all", the list is the conversion model's new Ethernet switches
		// and the table is ignored. Otherwise rows are read key by key, which also moves the
		// table's current row.
		if(m_siEthernetSwitchCredTable != null) {   
			ArrayList<DiscoveredEthernetSwitchSiTarget> selectedEthernetSwitches = new ArrayList<DiscoveredEthernetSwitchSiTarget>(0);

			DbmConversionPageModel dbmConversionPageModel = DbmConversionPageModel.getDbmConversionPageModel();

			if(dbmConversionPageModel == null) {
				return selectedEthernetSwitches; //return from here. 
			}
			
			String credTableSelection = dbmConversionPageModel.getCiscoCredsSelOption();

			if(TextUtil.isNullOrEmpty(credTableSelection) == false && 
					(new String("all").equals(credTableSelection))) {
				selectedEthernetSwitches = getNewEthernetSwitchSiTgt();
			} else {
				RowKeySet selectedRows = m_siEthernetSwitchCredTable.getSelectedRowKeys();
				Iterator i = selectedRows.iterator();

				while(i.hasNext()){
					Object rowKey = i.next();
					m_siEthernetSwitchCredTable.setRowKey(rowKey);
					DiscoveredEthernetSwitchSiTarget currentFile = (DiscoveredEthernetSwitchSiTarget)m_siEthernetSwitchCredTable.getRowData();
					selectedEthernetSwitches.add(currentFile);
				}
			}

			return  selectedEthernetSwitches;
		}//if(m_siEthernetSwitchCredTable != null)

		return null;
	}//getSelectedEthernetSwitches

	/**
	 * Test flow. It runs the same validation as saving, records the selection on the page model,
	 * places the beans on the switches and prepares them over a repository connection, then runs
	 * TestCredentials. Unlike setEthernetSwitchCreds, it neither tracks the beans nor hides the
	 * popup.
	 */
	public void testEthernetSwitchCreds() {
		boolean isCredsValid = isEthernetSwitchCredsAvail();

		if(isCredsValid == false) {
			return;
		}

		DbmConversionPageModel dbmConversionPageModel = DbmConversionPageModel.getDbmConversionPageModel();

		if(dbmConversionPageModel == null) {
			return; //return from here. 
		}

		ArrayList<DiscoveredEthernetSwitchSiTarget> currentSelectedCiscoSwitches = getSelectedEthernetSwitches();

		dbmConversionPageModel.setCurrentSelectedCiscoSwitchesToValidateCreds(currentSelectedCiscoSwitches);

		placeCredsInEthernetSwitches(currentSelectedCiscoSwitches);

		placeCredsInEthernetSwitchAPs(currentSelectedCiscoSwitches);
		
		TestCredentials.testEthernetSwitchCreds(DiscoveryUtil.WizardType.DBM_DISCOVERY, true, currentSelectedCiscoSwitches);
	}//testEthernetSwitchCreds

	/**
	 * Fetches the repository connection from the execution context and calls prepareForPromotion
	 * on each switch with it. On SQLException the error is logged and no switch is prepared, yet
	 * the caller still goes on to the test.
	 */
	private void placeCredsInEthernetSwitchAPs(ArrayList<DiscoveredEthernetSwitchSiTarget> ciscoSwitches) {

		DbmConversionPageModel dbmConversionPageModel = DbmConversionPageModel.getDbmConversionPageModel();

		if(dbmConversionPageModel == null) {
			return ; //return from here. 
		}

		EMConnection repConn = null;

		try {
			repConn = (EMConnection) EMExecutionContext.getExecutionContext().getConnection();
		} catch (SQLException sqle) {
			m_log.severe("Exception occurred while fetching EMConnection", sqle);
			return;
		}

		for (DiscoveredEthernetSwitchSiTarget ciscoSwitch : ciscoSwitches) {
			ciscoSwitch.prepareForPromotion(repConn);
		}
	}//placeCredsInEthernetSwitchAPs

	/**
	 *Get selected IbSwitches in iWannaIt table
	 * 
	 * @return ArrayList of DiscoveredIbSwitchSiTarget
	 */
	private ArrayList<DiscoveredIbSwitchSiTarget> getSelectedIBSwitches() {
		// Same selection rules as the Ethernet helper, applied to the IB switch table and the IB
		// switch selection option. Returns null only for a null table binding.
		if(m_siIbSwitchCredTable != null) {   
			ArrayList<DiscoveredIbSwitchSiTarget> selectedIbSwitches = new ArrayList<DiscoveredIbSwitchSiTarget>(0);
			
			DbmConversionPageModel dbmConversionPageModel = DbmConversionPageModel.getDbmConversionPageModel();

			if(dbmConversionPageModel == null) {
				return selectedIbSwitches; //return from here. 
			}
			
			String credTableSelection = dbmConversionPageModel.getIbSwitchCredSelOption();

			if(TextUtil.isNullOrEmpty(credTableSelection) == false && 
					(new String("all").equals(credTableSelection))) {
				selectedIbSwitches = getNewIbSwitchSiTgt();
			} else {
				RowKeySet selectedRows = m_siIbSwitchCredTable.getSelectedRowKeys();
				Iterator i = selectedRows.iterator();

				while(i.hasNext()){
					Object rowKey = i.next();
					m_siIbSwitchCredTable.setRowKey(rowKey);
					DiscoveredIbSwitchSiTarget currentFile = (DiscoveredIbSwitchSiTarget)m_siIbSwitchCredTable.getRowData();
					selectedIbSwitches.add(currentFile);
				}
			}

			return  selectedIbSwitches;
		}//if(m_siIbSwitchCredTable != null)

		return null;
	}//getSelectedIbSwitches



	/**
	 * IB switch test flow: validate, record the selection on the page model, place the beans,
	 * prepare each switch over a repository connection, then test. No tracking and no popup hide
	 * happen here.
	 */
	public void testIBSwitchCreds() {
		boolean isCredsValid = isIBSwitchCredsAvail();


		if(isCredsValid == false) {
			return;
		}

		DbmConversionPageModel dbmConversionPageModel = DbmConversionPageModel.getDbmConversionPageModel();

		if(dbmConversionPageModel == null) {
			return; //return from here. 
		}
		
		ArrayList<DiscoveredIbSwitchSiTarget> currentSelectedIBSwitches = getSelectedIBSwitches();

		dbmConversionPageModel.setCurrentSelectedIbSwitchesToValidateCreds(currentSelectedIBSwitches);

		placeCredsInIbSwitches(currentSelectedIBSwitches);

		placeCredsInIbSwitchAPs(currentSelectedIBSwitches);

		TestCredentials.testIBSwitchCreds(DiscoveryUtil.WizardType.DBM_DISCOVERY, true, currentSelectedIBSwitches);
	}//testIBSwitchCreds

	/**
	 * Prepares each IB switch for promotion with the execution context's repository connection. A
	 * connection failure is logged and leaves all switches unprepared.
	 */
	private void placeCredsInIbSwitchAPs(ArrayList<DiscoveredIbSwitchSiTarget> ibSwitches) {
		DbmConversionPageModel dbmConversionPageModel = DbmConversionPageModel.getDbmConversionPageModel();

		if(dbmConversionPageModel == null) {
			return; //return from here. 
		}

		EMConnection repConn = null;

		try {
			repConn = (EMConnection) EMExecutionContext.getExecutionContext().getConnection();
		} catch (SQLException sqle) {
			m_log.severe("Exception occurred while fetching EMConnection", sqle);
			return;
		}

		for (DiscoveredIbSwitchSiTarget ibSwitch : ibSwitches) {
			ibSwitch.prepareForPromotion(repConn);
		}
	}//placeCredsInIbSwitchAPs

	/**
	 *Get selected Pdus in iWannaIt table
	 * 
	 * @return ArrayList of DiscoveredPduSiTarget
	 */
	private ArrayList<DiscoveredPduSiTarget> getSelectedPdus() {
		// Same selection rules, applied to the PDU table and the PDU selection option. Returns
		// null only for a null table binding.
		if(m_siPduCredTable != null) {   
			ArrayList<DiscoveredPduSiTarget> selectedPdus = new ArrayList<DiscoveredPduSiTarget>(0);

			DbmConversionPageModel dbmConversionPageModel = DbmConversionPageModel.getDbmConversionPageModel();

			if(dbmConversionPageModel == null) {
				return selectedPdus; //return from here. 
			}

			String credTableSelection = dbmConversionPageModel.getPduCredsSelOption();

			if(TextUtil.isNullOrEmpty(credTableSelection) == false && 
					(new String("all").equals(credTableSelection))) {
				selectedPdus = getNewPduSiTgt();
			} else {
				RowKeySet selectedRows = m_siPduCredTable.getSelectedRowKeys();
				Iterator i = selectedRows.iterator();

				while(i.hasNext()){
					Object rowKey = i.next();
					m_siPduCredTable.setRowKey(rowKey);
					DiscoveredPduSiTarget currentFile = (DiscoveredPduSiTarget)m_siPduCredTable.getRowData();
					selectedPdus.add(currentFile);
				}
			}

			return  selectedPdus;
		}//if(m_siPduCredTable != null)

		return null;
	}///getSelectedPdus

	/**
	 * PDU test flow: validate, record the selection on the page model, place the beans, prepare
	 * each PDU over a repository connection, then test. No tracking and no popup hide happen here.
	 */
	public void testPduCreds() {
		boolean isCredsValid = isPduCredsAvail();


		if(isCredsValid == false) {
			return;
		}

		DbmConversionPageModel dbmConversionPageModel = DbmConversionPageModel.getDbmConversionPageModel();

		if(dbmConversionPageModel == null) {
			return; //return from here. 
		}
		
		ArrayList<DiscoveredPduSiTarget> currentSelectedPdus = getSelectedPdus();

		dbmConversionPageModel.setCurrentSelectedPdusToValidateCreds(currentSelectedPdus);

		placeCredsInPdus(currentSelectedPdus);

		placeCredsInPduAPs(currentSelectedPdus);
		
		TestCredentials.testPduCreds(DiscoveryUtil.WizardType.DBM_DISCOVERY, true, currentSelectedPdus);
	}//testPduCreds

	/**
	 * Prepares each PDU for promotion with the execution context's repository connection. A
	 * connection failure is logged and leaves all PDUs unprepared.
	 */
	private void placeCredsInPduAPs(ArrayList<DiscoveredPduSiTarget> pdus) {
		DbmConversionPageModel dbmConversionPageModel = DbmConversionPageModel.getDbmConversionPageModel();

		if(dbmConversionPageModel == null) {
			return; //return from here. 
		}

		EMConnection repConn = null;

		try {
			repConn = (EMConnection) EMExecutionContext.getExecutionContext().getConnection();
		} catch (SQLException sqle) {
			m_log.severe("Exception occurred while fetching EMConnection", sqle);
			return;
		}

		for (DiscoveredPduSiTarget pdu : pdus) {
			pdu.prepareForPromotion(repConn);
		}
	}//placeCredsInPduAPs


	/**
	 *Get selected server targets in iWannaIt table
	 * 
	 * @return ArrayList of DiscoveredIlomSiTarget
	 */
	private ArrayList<DiscoveredIlomSiTarget> getSelectedServerIloms() {
		// Same selection rules, applied to the ILOM table and the server selection option. Returns
		// null only for a null table binding.
		if(m_siIlomCredTable != null) {   
			ArrayList<DiscoveredIlomSiTarget> selectedServerIloms = new ArrayList<DiscoveredIlomSiTarget>(0);
			
			DbmConversionPageModel dbmConversionPageModel = DbmConversionPageModel.getDbmConversionPageModel();

			if(dbmConversionPageModel == null) {
				return selectedServerIloms; //return from here. 
			}
			
			String credTableSelection = dbmConversionPageModel.getServerCredSelOption();

			if(TextUtil.isNullOrEmpty(credTableSelection) == false && 
					(new String("all").equals(credTableSelection))) {
				selectedServerIloms = getNewIlomSiTgt();
			} else {
				RowKeySet selectedRows = m_siIlomCredTable.getSelectedRowKeys();
				Iterator i = selectedRows.iterator();

				while(i.hasNext()){
					Object rowKey = i.next();
					m_siIlomCredTable.setRowKey(rowKey);
					DiscoveredIlomSiTarget serverIlom = (DiscoveredIlomSiTarget)m_siIlomCredTable.getRowData();
					selectedServerIloms.add(serverIlom);
				}
			}

			return  selectedServerIloms;
		}//if(m_siIlomCredTable != null)

		return null;
	}//getSelectedServerIloms

	/**
	 * Server test flow. Beans are placed and compute node credentials are synced before the parent
	 * compute nodes are prepared, so preparation sees the new beans. The ILOM test always runs on
	 * those compute nodes. Further tests depend on flags read in the lines below.
	 */
	public void testServerIlomCreds() {
		boolean isCredsValid = isServerCredsAvail();


		if(isCredsValid == false) {
			return;
		}

		DbmConversionPageModel dbmConversionPageModel = DbmConversionPageModel.getDbmConversionPageModel();

		if(dbmConversionPageModel == null) {
			return; //return from here. 
		}

		ArrayList<DiscoveredIlomSiTarget> currentSelectedServerIloms = getSelectedServerIloms();

		dbmConversionPageModel.setCurrentSelectedIlomsToValidateCreds(currentSelectedServerIloms);

		placeCredsInServerIloms(currentSelectedServerIloms);
		
		dbmConversionPageModel.syncComputeNodeCredentials(currentSelectedServerIloms);

		ArrayList<DiscoveredComputeNodeTarget> servers = placeCredsInServerIlomAPs(currentSelectedServerIloms);
		
		TestCredentials.testServerIlomCreds(DiscoveryUtil.WizardType.DBM_DISCOVERY, true, servers);
		
		oracle.sysman.xa.dbmdiscovery.model.conversion.ConversionModel convModel = getModel();
		// The REST test needs both the conversion model's REST support and the page model's REST
		// option. Either one being off skips it.
		if(convModel.isIlomRestSupport() && dbmConversionPageModel.isSetupIlomRestAP()) {
			TestCredentials.testServerIlomRestCreds(DiscoveryUtil.WizardType.DBM_DISCOVERY, true, servers);
		}
		
		// The subscription checkbox gates three tests: SNMP, compute node admin and agent. The
		// admin test receives the inner segment bean of the agent wrapper, while the agent test
		// receives the wrapper itself.
		if(getModel().isSelectComputeNodeSNMPSubscription()){
			TestCredentials.testComputeNodeSNMPMonCred_conv(true, servers,getModel().isVirtualDbm());
			
			TestCredentials.testComputeNodeAdminCred_conv(true, servers, dbmConversionPageModel.getAgentTargetCredsSegmentBean().getEmCredsSegmentBean(),getModel().isVirtualDbm());
			
			TestCredentials.testAgentCreds_conv(true, getModel().getAgentTargets(), dbmConversionPageModel.getAgentTargetCredsSegmentBean());
		}

	}//testServerIlomCreds

	/**
	 * Returns the parent compute node of each ILOM, one entry per ILOM in list order, without
	 * removing duplicates; each entry is prepared with the repository connection. If the
	 * connection cannot be fetched, an empty list is returned and the tests that follow run on no
	 * compute nodes.
	 */
	private ArrayList<DiscoveredComputeNodeTarget>  placeCredsInServerIlomAPs(ArrayList<DiscoveredIlomSiTarget> serverIloms) {

		ArrayList<DiscoveredComputeNodeTarget> servers = new ArrayList<DiscoveredComputeNodeTarget>();

		EMConnection repConn = null;

		try {
			repConn = (EMConnection) EMExecutionContext.getExecutionContext().getConnection();
		} catch (SQLException sqle) {
			m_log.severe("Exception occurred while fetching EMConnection", sqle);
			return servers;
		}

		for (DiscoveredIlomSiTarget ilom : serverIloms) {
			DiscoveredComputeNodeTarget server = ilom.getParentComputeNodeTgt();
			servers.add(server);
			server.prepareForPromotion(repConn);
		}

		return servers;
	}//placeCredsInServerIlomAPs

	public void setSiIbSwitchPopup(RichPopup m_siIbSwitchPopup) {
		this.m_siIbSwitchPopup = m_siIbSwitchPopup;
	}

	public RichPopup getSiIbSwitchPopup() {
		return m_siIbSwitchPopup;
	}

	public void setSiEthernetSwitchPopup(RichPopup m_siEthernetSwitchPopup) {
		this.m_siEthernetSwitchPopup = m_siEthernetSwitchPopup;
	}

	public RichPopup getSiEthernetSwitchPopup() {
		return m_siEthernetSwitchPopup;
	}

	public void setSiIlomPopup(RichPopup m_siIlomPopup) {
		this.m_siIlomPopup = m_siIlomPopup;
	}

	public RichPopup getSiIlomPopup() {
		return m_siIlomPopup;
	}

	public void setSiPduPopup(RichPopup m_siPduPopup) {
		this.m_siPduPopup = m_siPduPopup;
	}

	public RichPopup getSiPduPopup() {
		return m_siPduPopup;
	}

	/**
	 * Restores the ILOM bean tracked for exactly these names, matched by size and containsAll,
	 * onto the page model. If no key matches, prepareServerIlomCredRef is called; that includes
	 * the case of an empty map.
	 */
	private void checkAndPrepareIlomCreds(Set<String> targetNames) {

		DbmConversionPageModel dbmConversionPageModel = DbmConversionPageModel.getDbmConversionPageModel();

		if(dbmConversionPageModel == null) {
			return; //return from here. 
		}

		Map<Set<String>, DbmDiscoveryTargetsCredSegmentBean> map = dbmConversionPageModel.getIlomCredsToTrack();

		boolean isMapContains = false;

		if(map.size() > 0) {
			Set<Set<String>> keys = map.keySet();
			Iterator<Set<String>> iter = keys.iterator();
			Set<String> key;

			while(iter.hasNext()) {
				key = iter.next();

				if(key.size() == targetNames.size() && 
						key.containsAll(targetNames)) {

					DbmDiscoveryTargetsCredSegmentBean credBean = map.get(key);
					dbmConversionPageModel.setServerIlomAPMonCredsSegmentBean(credBean);
					isMapContains = true;
					break;
				}
			}
		}

		if (isMapContains == false) {
			dbmConversionPageModel.prepareServerIlomCredRef();
		}
	}//checkAndPrepareIlomCreds

	/**
	 * Same lookup against the admin tracking map. A match restores the compute node admin bean;
	 * otherwise prepareComputeNodeAdminCreds is called.
	 */
	private void checkAndPrepareComputeNodeAdminCreds(Set<String> targetNames) {

		DbmConversionPageModel dbmConversionPageModel = DbmConversionPageModel.getDbmConversionPageModel();

		if(dbmConversionPageModel == null) {
			return; //return from here. 
		}

		Map<Set<String>, DbmDiscoveryTargetsCredSegmentBean> map = dbmConversionPageModel.getCnAdminCredsToTrack();

		boolean isMapContains = false;

		if(map.size() > 0) {
			Set<Set<String>> keys = map.keySet();
			Iterator<Set<String>> iter = keys.iterator();
			Set<String> key;

			while(iter.hasNext()) {
				key = iter.next();

				if(key.size() == targetNames.size() && 
						key.containsAll(targetNames)) {

					DbmDiscoveryTargetsCredSegmentBean credBean = map.get(key);
					dbmConversionPageModel.setComputeNodeAdminCredsBean(credBean);
					isMapContains = true;
					break;
				}
			}
		}

		if (isMapContains == false) {
			dbmConversionPageModel.prepareComputeNodeAdminCreds();
		}
	}//checkAndPrepareComputeNodeAdminCreds

	/**
	 * Same lookup against the agent tracking map. A match restores the agent segment bean;
	 * otherwise prepareAgentCredsSegmentBean is called.
	 */
	private void checkAndPrepareComputeNodeAgentCreds(Set<String> targetNames) {

		DbmConversionPageModel dbmConversionPageModel = DbmConversionPageModel.getDbmConversionPageModel();

		if(dbmConversionPageModel == null) {
			return; //return from here. 
		}

		Map<Set<String>, DbmDiscoveryTargetsCredSegmentBean> map = dbmConversionPageModel.getCnAgentCredsToTrack();

		boolean isMapContains = false;

		if(map.size() > 0) {
			Set<Set<String>> keys = map.keySet();
			Iterator<Set<String>> iter = keys.iterator();
			Set<String> key;

			while(iter.hasNext()) {
				key = iter.next();

				if(key.size() == targetNames.size() && 
						key.containsAll(targetNames)) {

					DbmDiscoveryTargetsCredSegmentBean credBean = map.get(key);
					dbmConversionPageModel.setAgentTargetCredsSegmentBean(credBean);
					isMapContains = true;
					break;
				}
			}
		}

		if (isMapContains == false) {
			dbmConversionPageModel.prepareAgentCredsSegmentBean();
		}
	}//checkAndPrepareComputeNodeAgentCreds
	
	/**
	 * Same lookup against the REST tracking map. Because trackServerIlomCreds only writes that map
	 * when the REST option is on, a selection saved without REST gets a freshly prepared REST bean
	 * here.
	 */
	private void checkAndPrepareIlomRestAPCreds(Set<String> targetNames) {

		DbmConversionPageModel dbmConversionPageModel = DbmConversionPageModel.getDbmConversionPageModel();

		if(dbmConversionPageModel == null) {
			return; //return from here. 
		}

		Map<Set<String>, DbmDiscoveryTargetsCredSegmentBean> map = dbmConversionPageModel.getIlomRestAPCredsToTrack();

		boolean isMapContains = false;

		if(map.size() > 0) {
			Set<Set<String>> keys = map.keySet();
			Iterator<Set<String>> iter = keys.iterator();
			Set<String> key;

			while(iter.hasNext()) {
				key = iter.next();

				if(key.size() == targetNames.size() && 
						key.containsAll(targetNames)) {

					DbmDiscoveryTargetsCredSegmentBean credBean = map.get(key);
					dbmConversionPageModel.setServerIlomRestAPMonCredsSegmentBean(credBean);
					isMapContains = true;
					break;
				}
			}
		}

		if (!isMapContains) {
			dbmConversionPageModel.prepareServerIlomRestCredRef();
		}
	}//checkAndPrepareIlomRestAPCreds
	
	/**
	 * Applies the REST checkbox to the page model and then to the parent compute node of each
	 * currently selected ILOM. placeCredsInServerIloms later reads the compute nodes' flags, so a
	 * later save or test follows this choice. The panel layout is refreshed so the page shows the
	 * new state. The new value is unboxed, so it must be a non-null Boolean.
	 */
	public void setupIlomRestAPLsnr(ValueChangeEvent ve) {
		if (ve != null) {
			boolean checkBoxValue = (Boolean) ve.getNewValue();
			DbmConversionPageModel dbmConversionPageModel = DbmConversionPageModel.getDbmConversionPageModel();
			dbmConversionPageModel.setSetupIlomRestAP(checkBoxValue);
			ArrayList<DiscoveredIlomSiTarget> serverIloms = getSelectedServerIloms();
			if(serverIloms != null) {
				for (DiscoveredIlomSiTarget ilom : serverIloms) {
					ilom.getParentComputeNodeTgt().setSetupIlomRestAP(checkBoxValue);
				}
			}
			
			AdfUtil.addPartialTarget(m_cnIlomRestAPPanelGroupLayout);
		}
	}//setupIlomRestAPLsnr

	public void setCnIlomRestAPPanelGroupLayout(RichPanelGroupLayout m_cnIlomRestAPPanelGroupLayout) {
		this.m_cnIlomRestAPPanelGroupLayout = m_cnIlomRestAPPanelGroupLayout;
	}

	public RichPanelGroupLayout getCnIlomRestAPPanelGroupLayout() {
		return m_cnIlomRestAPPanelGroupLayout;
	}
}
