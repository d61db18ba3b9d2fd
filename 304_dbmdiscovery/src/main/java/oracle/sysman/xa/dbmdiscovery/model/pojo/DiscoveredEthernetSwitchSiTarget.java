package oracle.sysman.xa.dbmdiscovery.model.pojo;

import java.sql.Connection;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import oracle.sysman.emSDK.core.sec.credstore.EMCredential;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialService;
import oracle.sysman.emSDK.core.sec.credstore.ui.EMCredsSegmentBean;
import oracle.sysman.emSDK.core.sec.credstore.ui.EMMonitoringCredsRegionBean;
import oracle.sysman.emSDK.core.target.AssocInstance;
import oracle.sysman.emSDK.core.util.jdbc.EMConnection;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.util.logging.Level;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.xa.common.DbmDiscoveryTargetsCredSegmentBean;
import oracle.sysman.xa.common.TextUtil;

public class DiscoveredEthernetSwitchSiTarget extends DiscoveredMAPTarget
{

	/**
	 * Cisco and Arista credentials are held in separate fields, and only the pair matching the
	 * vendor detected from the access points is read by the dispatching getters and by
	 * createMonitoringCreds.
	 */
	private EMCredsSegmentBean m_ciscoIosAPMonCredsSegmentBean = null;
	private EMMonitoringCredsRegionBean m_ciscoSnmpAPMonCredsBean = null;
	/**
	 * A credential set directly rather than through a UI bean; createMonitoringCreds uses it only
	 * when the matching bean is null or gives no credential.
	 */
	private EMCredential m_ciscoIosAPMonCred = null;
	private EMCredential m_ciscoSnmpAPMonCred = null;
	private EMCredsSegmentBean m_aristaSshAPMonCredsSegmentBean = null;
	private EMMonitoringCredsRegionBean m_aristaSnmpAPMonCredsBean = null;
	private EMCredential m_aristaSshAPMonCred = null;
	private EMCredential m_aristaSnmpAPMonCred = null;

	private static final Logger m_log = Logger.getLogger(DiscoveredEthernetSwitchSiTarget.class);

	/**
	 * parentTargetType and parentTargetName are not passed on, so this constructor builds the same
	 * object as the three-argument one.
	 */
	public DiscoveredEthernetSwitchSiTarget(String emdUrl, TargetInstance tgtInst, String parentTargetType,
			String parentTargetName, Locale locale)
	{
		super(emdUrl, tgtInst, locale);
	}

	public DiscoveredEthernetSwitchSiTarget(String emdUrl, TargetInstance tgtInst, Locale locale)
	{
		super(emdUrl, tgtInst, locale);
	}

	/**
	 * Returns an empty string instead of failing when no target instance has been attached;
	 * otherwise returns the "IPAddr" property.
	 */
	public String getIpAddr()
	{
		if (this.getTargetInst() == null)
			return "";
		else
			return (this.getTargetInst().getProperty("IPAddr"));
	}

	/**
	 * Returns null when the switch is neither Cisco nor Arista; otherwise returns a map that may
	 * be empty or only partly filled.
	 */
	@Override
	protected Map<String, EMCredential> createMonitoringCreds()
	{
		Map<String, EMCredential> credMap = null;
		if (isCiscoSwitchType())

		{
			try {
				credMap = new HashMap<String, EMCredential>();
				
				// The OS credential is stored under "cisco_creds_set", and the bean's referenced
				// credential wins over m_ciscoIosAPMonCred when both exist.
				if (m_ciscoIosAPMonCredsSegmentBean != null 
						&& m_ciscoIosAPMonCredsSegmentBean.getCredentialReference() != null)
					credMap.put("cisco_creds_set", m_ciscoIosAPMonCredsSegmentBean.getCredentialReference().getCredential());
				else if(m_ciscoIosAPMonCred != null)
					credMap.put("cisco_creds_set", m_ciscoIosAPMonCred);
				
				// Both vendors share the "snmp_v1v2_v3" key. If the first lookup throws, this step
				// is skipped and the map is still returned.
				if (m_ciscoSnmpAPMonCredsBean != null && m_ciscoSnmpAPMonCredsBean.getCredential() != null)
					credMap.put("snmp_v1v2_v3", m_ciscoSnmpAPMonCredsBean.getCredential());
				else if(m_ciscoSnmpAPMonCred != null)
					credMap.put("snmp_v1v2_v3", m_ciscoSnmpAPMonCred);
			} catch (EMCredentialException credExc) {
				m_log.severe(credExc.getMessage(), credExc);
			}
		}

		else if (isAristaSwitchType())
		{
			try {
				credMap = new HashMap<String, EMCredential>();
				if (m_aristaSshAPMonCredsSegmentBean != null && m_aristaSshAPMonCredsSegmentBean.getCredentialReference() != null)
					credMap.put("arista_creds_set", m_aristaSshAPMonCredsSegmentBean.getCredentialReference().getCredential());
				else if(m_aristaSshAPMonCred != null)
					credMap.put("arista_creds_set", m_aristaSshAPMonCred);
				if (m_aristaSnmpAPMonCredsBean != null && m_aristaSnmpAPMonCredsBean.getCredential() != null)
					credMap.put("snmp_v1v2_v3", m_aristaSnmpAPMonCredsBean.getCredential());
				else if(m_aristaSnmpAPMonCred != null)
					credMap.put("snmp_v1v2_v3", m_aristaSnmpAPMonCred);

			} catch (EMCredentialException credExc) {
				m_log.severe(credExc.getMessage(), credExc);
			}
		}
		// A null map means no vendor matched, while an empty map means a vendor matched but no
		// credential was set.
		return credMap;
	}

	/**
	 * Null arguments leave the stored beans unchanged, and nothing is stored when neither vendor's
	 * access points are present.
	 */
	public void setCredsBean(EMCredsSegmentBean osApMonCredsSegmentBean,
			EMMonitoringCredsRegionBean snmpAPMonCredsBean)
	{
		if (isCiscoSwitchType())
		{
			if (osApMonCredsSegmentBean != null)
			{
				setCiscoIosAPMonCredsSegmentBean(osApMonCredsSegmentBean);
			}
			if (snmpAPMonCredsBean != null)
			{
				setCiscoSnmpAPMonCredsBean(snmpAPMonCredsBean);
			}
		}

		else if (isAristaSwitchType())
		{
			if (osApMonCredsSegmentBean != null)
			{
				setAristaSshAPMonCredsSegmentBean(osApMonCredsSegmentBean);
			}
			if (snmpAPMonCredsBean != null)
			{
				setAristaSnmpAPMonCredsBean(snmpAPMonCredsBean);
			}
		}

	}

	/**
	 * Must run before the SNMP setter, because it resets m_credsStrRep and the SNMP setter appends
	 * to it. Calling it afterwards, or passing null, discards the SNMP part of the display string.
	 */
	public void setCiscoIosAPMonCredsSegmentBean(EMCredsSegmentBean m_ciscoIosAPMonCredsSegmentBean)
	{
		this.m_ciscoIosAPMonCredsSegmentBean = m_ciscoIosAPMonCredsSegmentBean;
		// Cleared first, so if the bean has no credential reference, or the lookup throws, the
		// string stays empty rather than keeping the previous user.
		m_credsStrRep = "";
		if (m_ciscoIosAPMonCredsSegmentBean != null)
		{
			try {

				if (m_ciscoIosAPMonCredsSegmentBean.getCredentialReference() != null)
				{
					EMCredential httpCred = m_ciscoIosAPMonCredsSegmentBean.getCredentialReference().getCredential();
					m_credsStrRep = httpCred.getTargetUsername() + "/******";
				}
			} catch (EMCredentialException exc) {
				m_log.severe("Exception occurred while accessing EMCredential", exc);
			}

		}
	}

	public void setAristaSshAPMonCredsSegmentBean(EMCredsSegmentBean sshAPMonCredsSegmentBean)
	{
		this.m_aristaSshAPMonCredsSegmentBean = sshAPMonCredsSegmentBean;
		m_credsStrRep = "";
		if (m_aristaSshAPMonCredsSegmentBean != null)
		{
			try {
				if (m_aristaSshAPMonCredsSegmentBean.getCredentialReference() != null)
				{
					EMCredential sshCred = m_aristaSshAPMonCredsSegmentBean.getCredentialReference().getCredential();
					m_credsStrRep = sshCred.getTargetUsername() + "/******";
				}
			} catch (EMCredentialException exc) {
				m_log.severe("Exception occurred while accessing EMCredential", exc);
			}
		}
	}

	public EMCredsSegmentBean getCiscoIosAPMonCredsSegmentBean()
	{
		return m_ciscoIosAPMonCredsSegmentBean;
	}

	public void setCiscoSnmpAPMonCredsBean(EMMonitoringCredsRegionBean m_ciscoSnmpAPMonCredsBean)
	{
		this.m_ciscoSnmpAPMonCredsBean = m_ciscoSnmpAPMonCredsBean;
		if (m_ciscoSnmpAPMonCredsBean != null)
		{
			try {
				EMCredential cred = m_ciscoSnmpAPMonCredsBean.getCredential();
				if (cred != null)
				{
					if (!TextUtil.isNullOrEmpty(m_credsStrRep))
					{
						m_credsStrRep += ", ";
					}
					if ("SNMPV1Creds".equalsIgnoreCase(cred.getCredTypeName()))
					{
						m_credsStrRep += "******";
					}
					else
					{
						m_credsStrRep += cred.getTargetUsername() + "/******";
					}
				}
			} catch (EMCredentialException exc) {
				m_log.logp(Level.SEVERE, this.getClass().getName(), "setCiscoSnmpAPMonCredsBean",
						"Exception while accessing credential", exc);
			}
		}
	}

	/**
	 * Same display-string rules as the Cisco SNMP setter, and it must likewise follow
	 * setAristaSshAPMonCredsSegmentBean.
	 */
	public void setAristaSnmpAPMonCredsBean(EMMonitoringCredsRegionBean aristaSnmpAPMonCredsBean)
	{
		this.m_aristaSnmpAPMonCredsBean = aristaSnmpAPMonCredsBean;
		if (m_aristaSnmpAPMonCredsBean != null)
		{
			try {
				EMCredential cred = m_aristaSnmpAPMonCredsBean.getCredential();
				if (cred != null)
				{
					if (!TextUtil.isNullOrEmpty(m_credsStrRep))
					{
						m_credsStrRep += ", ";
					}
					if ("SNMPV1Creds".equalsIgnoreCase(cred.getCredTypeName()))
					{
						m_credsStrRep += "******";
					}
					else
					{
						m_credsStrRep += cred.getTargetUsername() + "/******";
					}
				}
			} catch (EMCredentialException exc) {
				m_log.logp(Level.SEVERE, this.getClass().getName(), "setAristaSnmpAPMonCredsBean",
						"Exception while accessing credential", exc);
			}
		}

	}

	/**
	 * Any type that is not an Arista access-point key, including unknown types, falls back to the
	 * Cisco suffix map.
	 */
	@Override
	public Map<String, String> getSuffixMap(String accessPointType)
	{

		if (aristaAPSuffix.containsKey(accessPointType))
		{
			return aristaAPSuffix;
		}
		else
		{
			return ciscoAPSuffix;
		}

	}

	/**
	 * Without an access-point type there is nothing to choose by, so the Cisco suffixes are
	 * returned.
	 */
	@Override
	public Map<String, String> getSuffixMap()
	{
		return ciscoAPSuffix;

	}

	/**
	 * Static and shared by every instance. Each map is an anonymous HashMap subclass filled in its
	 * instance initializer.
	 */
	private static Map<String, String> ciscoAPSuffix = new HashMap<String, String>()
	{
		{
			put("oracle_si_switch_cisco_ios", "IOS");
			put("oracle_si_switch_cisco_ios_snmp", "SNMP");
		}
	};

	private static Map<String, String> aristaAPSuffix = new HashMap<String, String>()
	{
		{
			put("oracle_si_switch_arista_ssh", "SSH");
			put("oracle_si_switch_arista_snmp", "SNMP");
		}
	};

	/**
	 * Unlike the instance check, this also accepts "oracle_si_netswitch". A null tType throws
	 * NullPointerException.
	 */
	public static boolean isCiscoSwitchType(String tType)
	{
		return (tType.equals("oracle_si_netswitch") || tType.equals("oracle_si_switch_cisco_ios")
				|| tType.equals("oracle_si_switch_cisco_ios_snmp"));
	}

	public static boolean isAristaSwitchType(String tType)
	{
		
		return tType.equals("oracle_si_switch_arista_ssh") || tType.equals("oracle_si_switch_arista_snmp");
	}
	
	/**
	 * Looks only at access-point keys, so it returns false until m_accessPointTargets is
	 * populated.
	 */
	public boolean isAristaSwitchType()
	{
		if (m_accessPointTargets != null)
		{
			return (m_accessPointTargets.keySet().contains("oracle_si_switch_arista_ssh")
					|| m_accessPointTargets.keySet().contains("oracle_si_switch_arista_snmp"));
		}
		return false;
	}
	
	/**
	 * Evaluated before the Arista check by every dispatching method, so Cisco keys take precedence
	 * when both vendors' keys are present.
	 */
	public boolean isCiscoSwitchType()
	{
		
		if (m_accessPointTargets != null)
		{
			return (m_accessPointTargets.keySet().contains("oracle_si_switch_cisco_ios")
					|| m_accessPointTargets.keySet().contains("oracle_si_switch_cisco_ios_snmp"));
		}
		return false;
	}
	public EMMonitoringCredsRegionBean getCiscoSnmpAPMonCredsBean()
	{
		return m_ciscoSnmpAPMonCredsBean;
	}
	/**
	 * The switch is the destination and sourceTarget the source of an "app_composite_contains"
	 * association.
	 */
	@Override
	public void createAssoc(EMConnection repConn, DiscoveredTarget sourceTarget)
	{
		AssocInstance assoc = new AssocInstance();

		assoc.setDestination(this.getManageableEntity());
		assoc.setSource(sourceTarget.getManageableEntity());
		assoc.setAssocType("app_composite_contains");

		this.saveAssoc(repConn, assoc);
	}
	
	/**
	 * savedCredNames is shared across calls and updated here, so a credential name is saved at
	 * most once per target type. Only the OS/SSH segment bean is considered.
	 */
	public void saveCreds(Connection con,EMCredentialService emcs, Set<String> savedCredNames) {
        if (isCiscoSwitchType()) {
            // The dedup key is the new credential name, an underscore, and the target type. For
            // example, "swcred" on a target of type T gives "swcred_T", and later switches of type
            // T reusing "swcred" skip the save.
            if (m_ciscoIosAPMonCredsSegmentBean != null && m_ciscoIosAPMonCredsSegmentBean.isSaveCredSelected()
                    && !TextUtil.isNullOrEmpty(m_ciscoIosAPMonCredsSegmentBean.getNewcredname())
                    && !savedCredNames.contains(m_ciscoIosAPMonCredsSegmentBean.getNewcredname() + "_" + getTargetType())) {
                DbmDiscoveryTargetsCredSegmentBean.saveCreds(con, emcs, m_ciscoIosAPMonCredsSegmentBean,
                        getTargetType());
                savedCredNames.add(m_ciscoIosAPMonCredsSegmentBean.getNewcredname() + "_" + getTargetType());
            }
        } else if (isAristaSwitchType()) {
            if (m_aristaSshAPMonCredsSegmentBean != null
                    && m_aristaSshAPMonCredsSegmentBean.isSaveCredSelected()
                    && !TextUtil.isNullOrEmpty(m_aristaSshAPMonCredsSegmentBean.getNewcredname())
                    && !savedCredNames.contains(m_aristaSshAPMonCredsSegmentBean.getNewcredname() + "_" + getTargetType())) {
                DbmDiscoveryTargetsCredSegmentBean.saveCreds(con, emcs, m_aristaSshAPMonCredsSegmentBean,
                        getTargetType());
                savedCredNames.add(m_aristaSshAPMonCredsSegmentBean.getNewcredname() + "_" + getTargetType());
            }
        }
    }
	
	/**
	 * Returns null when there are no access points, no vendor matches, or the vendor's main key
	 * ("cisco_ios" or "arista_ssh") is absent.
	 */
	public Set<DiscoveredAccessPoint> getMainAccessPoints() {
        Set<DiscoveredAccessPoint> mainAccessPoint = null;
        
        if (getAccessPointTargets() != null 
                && getAccessPointTargets().size() != 0) {
            if (isCiscoSwitchType()) {
                mainAccessPoint = getAccessPointTargets().get("oracle_si_switch_cisco_ios");
            }
            else if (isAristaSwitchType()) {
                mainAccessPoint = getAccessPointTargets().get("oracle_si_switch_arista_ssh");
            }
        }
        
        return mainAccessPoint;
    }
	
	/**
	 * Same null rules as getMainAccessPoints, using the vendor's SNMP access-point key instead.
	 */
	public Set<DiscoveredAccessPoint> getSnmpAccessPoints() {
        Set<DiscoveredAccessPoint> snmpAccessPoint = null;
        
        if (getAccessPointTargets() != null 
                && getAccessPointTargets().size() != 0) {
            if (isCiscoSwitchType()) {
                snmpAccessPoint = getAccessPointTargets().get("oracle_si_switch_cisco_ios_snmp");
            }
            else if (isAristaSwitchType()) {
                snmpAccessPoint = getAccessPointTargets().get("oracle_si_switch_arista_snmp");
            }
        }
        
        return snmpAccessPoint;
    }
	
	/**
	 * Returns the OS (Cisco IOS) or SSH (Arista) bean for the detected vendor, or null when
	 * neither vendor's access points are present.
	 */
	public EMCredsSegmentBean getOsApCredsSegmentBean(){
		if(isCiscoSwitchType()){
			return m_ciscoIosAPMonCredsSegmentBean;
		}else if(isAristaSwitchType()){
			return m_aristaSshAPMonCredsSegmentBean;
		}
		return null;
	}
	
	public EMMonitoringCredsRegionBean getSnmpApMonCredsBean(){
		if(isCiscoSwitchType()){
			return m_ciscoSnmpAPMonCredsBean;
		}else if(isAristaSwitchType()){
			return m_aristaSnmpAPMonCredsBean;
		}
		return null;
	}
	
	/**
	 * The vendor is resolved the same way as in getOsApCredsSegmentBean, but this returns the
	 * directly set credential rather than the bean.
	 */
	public EMCredential getmOsAPMonCred() {
		if(isCiscoSwitchType()){
			return m_ciscoIosAPMonCred;
		}else if(isAristaSwitchType()){
			return m_aristaSshAPMonCred;
		}
		return null;
	}
	
	public EMCredential getSnmpSpMonCred(){
		if(isCiscoSwitchType()){
			return m_ciscoSnmpAPMonCred;
		}else if(isAristaSwitchType()){
			return m_aristaSnmpAPMonCred;
		}
		return null;
	}

	public void setCiscoIosAPMonCred(EMCredential m_ciscoIosAPMonCred) {
		this.m_ciscoIosAPMonCred = m_ciscoIosAPMonCred;
	}

	public EMCredential getCiscoIosAPMonCred() {
		return m_ciscoIosAPMonCred;
	}

	public void setCiscoSnmpAPMonCred(EMCredential m_ciscoSnmpAPMonCred) {
		this.m_ciscoSnmpAPMonCred = m_ciscoSnmpAPMonCred;
	}

	public EMCredential getCiscoSnmpAPMonCred() {
		return m_ciscoSnmpAPMonCred;
	}

	public EMCredsSegmentBean getAristaSshAPMonCredsSegmentBean() {
		return m_aristaSshAPMonCredsSegmentBean;
	}

	public EMMonitoringCredsRegionBean getAristaSnmpAPMonCredsBean() {
		return m_aristaSnmpAPMonCredsBean;
	}

	public void setAristaSshAPMonCred(EMCredential m_aristaSshAPMonCred) {
		this.m_aristaSshAPMonCred = m_aristaSshAPMonCred;
	}

	public EMCredential getAristaSshAPMonCred() {
		return m_aristaSshAPMonCred;
	}

	public void setAristaSnmpAPMonCred(EMCredential m_aristaSnmpAPMonCred) {
		this.m_aristaSnmpAPMonCred = m_aristaSnmpAPMonCred;
	}

	public EMCredential getAristaSnmpAPMonCred() {
		return m_aristaSnmpAPMonCred;
	}
}
