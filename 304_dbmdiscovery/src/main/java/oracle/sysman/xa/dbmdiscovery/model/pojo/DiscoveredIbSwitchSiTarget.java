/*
 * Models an IB switch found during discovery as a target that carries up to two monitoring
 * credentials: one for its ILOM access point and one for its SNMP access point. Each credential
 * comes either from a UI bean or from an EMCredential set directly, and createMonitoringCreds
 * prefers the bean. The bean setters also build a masked summary in the inherited m_credsStrRep.
 * The ILOM setter clears that summary and the SNMP setter appends to it, so the ILOM bean must be
 * set first. Static helpers decide, from a type string or from a repository query, whether a
 * target is such a switch.
 */
package oracle.sysman.xa.dbmdiscovery.model.pojo;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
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
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.util.logging.Level;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.xa.common.DbmDiscoveryTargetsCredSegmentBean;
import oracle.sysman.xa.common.TextUtil;

public class DiscoveredIbSwitchSiTarget extends DiscoveredMAPTarget
{

  /**
   * Credentials picked in the UI. When a bean yields a credential, it wins over the matching
   * EMCredential field in createMonitoringCreds.
   */
  private EMCredsSegmentBean      m_ibswitchIlomAPMonCredsSegmentBean = null;
  private EMMonitoringCredsRegionBean      m_ibswitchSnmpAPMonCredsRegionBean = null;
  /**
   * Directly set credentials, used only when the matching bean is null or yields no credential.
   */
  private EMCredential m_ibswitchIlomAPMonCred = null;
  private EMCredential m_ibswitchSnmpAPMonCred = null;

  /**
   * The (+) marks an Oracle outer join, so a target with no access point still yields one row
   * whose last two columns are null. The two binds are the type first, then the name.
   */
  private static final String IB_SWITCH_TARGET_SQL = "SELECT m.target_name, m.target_type, ap.target_name, ap.target_type FROM "
      + "mgmt_targets m, gc_access_points ap "
      + "WHERE m.target_guid=ap.parent_target_guid(+) "
      + " and m.target_type=? and m.target_name=? ";

  
  private final static Logger      m_log                                = Logger.getLogger(DiscoveredIbSwitchSiTarget.class);
  
  /**
   * Maps each access point type to the suffix returned by both getSuffixMap overloads. The map is
   * static, so every instance shares it, and it is returned directly.
   */
  private static Map<String, String> ibSwitchAPSuffix = new HashMap<String, String>() {


	{
		put("oracle_si_switch_oracle_ib", "ILOM");
		put("oracle_si_switch_oracle_ib_snmp", "SNMP");
	}
	};
  
  public DiscoveredIbSwitchSiTarget(String emdUrl, TargetInstance tgtInst, String parentTargetType, String parentTargetName, Locale locale)
  {
    super(emdUrl, tgtInst, locale);
  }
  
  
  public DiscoveredIbSwitchSiTarget(String emdUrl, TargetInstance tgtInst, Locale locale)
  {
    super(emdUrl, tgtInst, locale);
  }
  
  public String getDescription()
  {
    if(this.getTargetInst() == null)
      return "";
    return this.getTargetInst().getProperty("Description");
  }
  
  /**
   * Matches one of exactly three type strings, case-sensitively; null or any other value gives
   * false.
   */
  public static boolean isIBSwitchType(String tType)
  {
     return "oracle_si_netswitch".equals(tType) || "oracle_si_switch_oracle_ib".equals(tType) || "oracle_si_switch_oracle_ib_snmp".equals(tType);
  }
 
  /**
   * Looks up the named target and tells whether its access point type is an IB switch type. The
   * connection is used but not closed here, so the caller keeps ownership of it.
   */
  public static boolean isIBSwitchTarget(String targetName, String targetType, java.sql.Connection conn)
  {
    boolean isIBSwitch = false;
    java.sql.PreparedStatement stmt = null;
    java.sql.ResultSet rs = null;

    //check if the target under consideration has an ib switch access point
    try {
        stmt = conn.prepareStatement(IB_SWITCH_TARGET_SQL);
        stmt.setString(1, targetType);
        stmt.setString(2, targetName);
        rs = stmt.executeQuery();

        // Only the first row is read, so when the target has several access points just one of
        // them decides the answer. No row, or a null access point type, gives false.
        if (rs.next()) {
            final String apType = rs.getString(4);

            isIBSwitch = isIBSwitchType(apType);
        }
    } catch (SQLException e)
    {
        // A failed query is logged, and the method falls through to return false rather than
        // throwing.
        m_log.severe("Exception while checking for ibswitch target " + targetName + " " + e.getMessage());
    }
    finally
    {
        // This runs on both paths, so the statement and result set reach JDBCUtil.close even after
        // an exception.
        JDBCUtil.close(stmt, rs);
    }
    
    return isIBSwitch;
  }

  /**
   * Builds the map under the keys "ilom_creds_set" and "snmp_v1v2_v3", leaving a key out when
   * neither its bean nor its direct credential supplies one. The map is created before anything
   * can throw, so it is never null. If reading the ILOM bean throws, the SNMP step is skipped and
   * the map comes back without that entry.
   */
  @Override
  protected Map<String, EMCredential> createMonitoringCreds() 
  {
    Map<String, EMCredential> credMap = null;
    
    try
    {
      credMap = new HashMap<String, EMCredential>();

      if(m_ibswitchIlomAPMonCredsSegmentBean != null && m_ibswitchIlomAPMonCredsSegmentBean.getCredentialReference() != null)
        credMap.put("ilom_creds_set", m_ibswitchIlomAPMonCredsSegmentBean.getCredentialReference().getCredential());
      else if(m_ibswitchIlomAPMonCred != null)
          credMap.put("ilom_creds_set", m_ibswitchIlomAPMonCred);
      
      
      if(m_ibswitchSnmpAPMonCredsRegionBean != null && m_ibswitchSnmpAPMonCredsRegionBean.getCredential() != null)
          credMap.put("snmp_v1v2_v3", m_ibswitchSnmpAPMonCredsRegionBean.getCredential());
      else if(m_ibswitchSnmpAPMonCred != null)
          credMap.put("snmp_v1v2_v3", m_ibswitchSnmpAPMonCred);

    }
    catch(EMCredentialException credExc)
    {
      m_log.severe(credExc.getMessage(), credExc);
    }

    return credMap;
  }
  
  /**
   * Null arguments are skipped, so any bean already stored stays in place. Calling the ILOM setter
   * before the SNMP one keeps the SNMP text from being wiped. If only the SNMP bean is given, its
   * text is appended to whatever m_credsStrRep already holds.
   */
  public void setCredsBean(EMCredsSegmentBean ilomAPMonCredsSegmentBean, EMMonitoringCredsRegionBean snmpMonCredsRegionBean) {
      if (ilomAPMonCredsSegmentBean != null) {
          setIbswitchIlomAPMonCredsSegmentBean(ilomAPMonCredsSegmentBean);
      }

      if (snmpMonCredsRegionBean != null) {
          setIbswitchSnmpAPMonCredsRegionBean(snmpMonCredsRegionBean);
      }
  }

  public void setIbswitchIlomAPMonCredsSegmentBean(EMCredsSegmentBean m_ibswitchIlomAPMonCredsSegmentBean)
  {
	this.m_ibswitchIlomAPMonCredsSegmentBean = m_ibswitchIlomAPMonCredsSegmentBean;
	// Clearing here starts a fresh summary, which is why this setter must run before the SNMP one.
	this.m_credsStrRep = "";

	if(m_ibswitchIlomAPMonCredsSegmentBean != null)
	  {
	    try
	    {
	      if(m_ibswitchIlomAPMonCredsSegmentBean.getCredentialReference() != null)
	      {
		EMCredential ilomCred = this.m_ibswitchIlomAPMonCredsSegmentBean.getCredentialReference().getCredential();
		this.m_credsStrRep = ilomCred.getTargetUsername() + "/******";
	      }
	    }
	    catch(EMCredentialException exc)
	    {
	      m_log.severe("Exception occurred while accessing EMCredential", exc);
	    }
	  }  
  }

public EMCredsSegmentBean getIbswitchIlomAPMonCredsSegmentBean() {
    return m_ibswitchIlomAPMonCredsSegmentBean;
}

public void setIbswitchSnmpAPMonCredsRegionBean(EMMonitoringCredsRegionBean m_ibswitchSnmpAPMonCredsRegionBean) {
    this.m_ibswitchSnmpAPMonCredsRegionBean = m_ibswitchSnmpAPMonCredsRegionBean;

    if (m_ibswitchSnmpAPMonCredsRegionBean != null) {
        try {
            EMCredential cred = this.m_ibswitchSnmpAPMonCredsRegionBean.getCredential();
            if (cred != null) {
                if (!TextUtil.isNullOrEmpty(m_credsStrRep))
                    m_credsStrRep += ", ";
                                
                if ("SNMPV1Creds".equalsIgnoreCase(cred.getCredTypeName())) {
                    m_credsStrRep += "******";
                } else {
                    m_credsStrRep += cred.getTargetUsername() + "/******";
                }
            }
        } catch (EMCredentialException exc) {
            m_log.logp(Level.SEVERE, this.getClass().getName(), "setIbswitchSnmpAPMonCredsBean", "Exception occurred while trying to fetching SNMP credential", exc);
        }
    }
}

public EMMonitoringCredsRegionBean getIbswitchSnmpAPMonCredsRegionBean() {
    return m_ibswitchSnmpAPMonCredsRegionBean;
}

  /**
   * The access point type is not consulted; every type gets the same suffix map.
   */
  @Override
  public Map<String, String> getSuffixMap(String accessPointType)
  {
    return getSuffixMap();
  }


  @Override
  public Map<String, String> getSuffixMap()
  {
    return ibSwitchAPSuffix;
  }

  /**
   * Links this switch as the destination under the source target with the app_composite_contains
   * type, whatever the source target's type is.
   */
  @Override
  public void createAssoc(EMConnection repConn, DiscoveredTarget sourceTarget)
  {
    AssocInstance assoc = new AssocInstance();
    assoc.setDestination(this.getManageableEntity());
    assoc.setSource(sourceTarget.getManageableEntity());
    assoc.setAssocType("app_composite_contains");
    saveAssoc(repConn, assoc);
  }


    /**
     * Saves only when the user asked to save and gave a new name not seen before. The recorded
     * name has the target type appended, as in "name_oracle_si_switch_oracle_ib", and the contains
     * check looks for that same form.
     */
    public void saveCreds(Connection con, EMCredentialService emcs, Set<String> savedCredNames)
    {

     // The contains check runs only after the first two tests pass, so savedCredNames is read only
     // for a selected, named bean. Only the ILOM bean is saved here; the SNMP bean is not.
     if (m_ibswitchIlomAPMonCredsSegmentBean != null && m_ibswitchIlomAPMonCredsSegmentBean.isSaveCredSelected()
             && !TextUtil.isNullOrEmpty(m_ibswitchIlomAPMonCredsSegmentBean.getNewcredname())
              && !(savedCredNames.contains(m_ibswitchIlomAPMonCredsSegmentBean.getNewcredname()+"_"+getTargetType())))
     {
         DbmDiscoveryTargetsCredSegmentBean.saveCreds(con, emcs, m_ibswitchIlomAPMonCredsSegmentBean, getTargetType());
         // Recording the name after saving makes any later target of the same type with the same
         // new name skip the save while it shares this set.
         savedCredNames.add(m_ibswitchIlomAPMonCredsSegmentBean.getNewcredname()+"_"+getTargetType());
     }
   }

  public void setIbswitchIlomAPMonCred(EMCredential m_ibswitchIlomAPMonCred) {
      this.m_ibswitchIlomAPMonCred = m_ibswitchIlomAPMonCred;
  }

  public EMCredential getIbswitchIlomAPMonCred() {
      return m_ibswitchIlomAPMonCred;
  }

  public void setIbswitchSnmpAPMonCred(EMCredential m_ibswitchSnmpAPMonCred) {
      this.m_ibswitchSnmpAPMonCred = m_ibswitchSnmpAPMonCred;
  }

  public EMCredential getIbswitchSnmpAPMonCred() {
      return m_ibswitchSnmpAPMonCred;
  }

}
