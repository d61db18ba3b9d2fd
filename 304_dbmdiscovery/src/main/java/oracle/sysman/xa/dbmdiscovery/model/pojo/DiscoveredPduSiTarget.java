/*
 * Holds a PDU target's HTTP and SNMP monitoring credentials, either as UI beans or as credentials
 * set directly, and turns them into the per-protocol map used for monitoring and into a masked
 * summary in the inherited m_credsStrRep. The HTTP bean setter resets that summary and the SNMP
 * bean setter appends to it, so HTTP must be applied first, as setCredsBean does. The class also
 * derives a rack location from target instance properties, links itself under a source target, and
 * saves a newly named HTTP credential once per name and type.
 */
package oracle.sysman.xa.dbmdiscovery.model.pojo;

import java.sql.Connection;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import oracle.sysman.emInternalSDK.core.assetspos.model.pojo.location.LocationDescriptor;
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

public class DiscoveredPduSiTarget extends DiscoveredSimpleTarget
{

    /**
     * A bean that holds a credential takes precedence in createMonitoringCreds over the matching
     * directly set credential below.
     */
    private EMCredsSegmentBean m_pduHttpMonCredsSegmentBean = null;

    private EMMonitoringCredsRegionBean m_pduSnmpMonCredsBean = null;

    /**
     * Credentials set directly, used only when the matching bean is absent or holds no credential.
     */
    private EMCredential m_pduHttpMonCred = null;

    private EMCredential m_pduSnmpMonCred = null;
    
    private static final Logger m_log = Logger.getLogger(DiscoveredPduSiTarget.class);

    public DiscoveredPduSiTarget(String emdUrl, TargetInstance tgtInst, Locale locale)
    {
        super(emdUrl, tgtInst, locale);
    }
    /**
     * Matches only the exact, case-sensitive type oracle_si_pdu; a null type gives false because
     * equals is called on the literal.
     */
    public static boolean isPDUType(String tType)
    {
        return "oracle_si_pdu".equals(tType);
    }

    //overriding super class method to provide credential
    @Override
    protected Map<String, EMCredential> createMonitoringCreds()
    {
        // Keys are "http" and "snmp_v1v2_v3", and a protocol with no credential is left out, so
        // the map may be empty but is never null. If reading a bean's credential throws, the error
        // is logged and the entries added so far are returned; for example, a failing SNMP bean
        // still leaves the http entry.
        Map<String, EMCredential> credMap = null;
        try
        {
            credMap = new HashMap<String, EMCredential>();
            if (m_pduHttpMonCredsSegmentBean != null && m_pduHttpMonCredsSegmentBean.getCredentialReference()!= null)
            {
                credMap.put("http", m_pduHttpMonCredsSegmentBean.getCredentialReference().getCredential());
            }else if(m_pduHttpMonCred != null)
            {
                //if bean is null but m_pduCred is not, it means it is a non-edit case and cred should be passed on
                //to all requests
                credMap.put("http", m_pduHttpMonCred);
            }
            
            if (m_pduSnmpMonCredsBean != null && m_pduSnmpMonCredsBean.getCredential() != null)
            {
                credMap.put("snmp_v1v2_v3",m_pduSnmpMonCredsBean.getCredential());
            }else if(m_pduSnmpMonCred != null)
            {
                //if bean is null but m_pduCred is not, it means it is a non-edit case and cred should be passed on
                //to all requests
                credMap.put("snmp_v1v2_v3",m_pduSnmpMonCred);
            }
        }catch(EMCredentialException credExc)
        {
            m_log.severe(credExc.getMessage(), credExc);
        }
        return credMap;
    }
    
    public void setPduHttpMonCredsSegmentBean(EMCredsSegmentBean httpCreds)
    {
        m_pduHttpMonCredsSegmentBean = httpCreds;
        m_credsStrRep = "";
        try
        {
            if (m_pduHttpMonCredsSegmentBean != null && m_pduHttpMonCredsSegmentBean.getCredentialReference() != null)
            {
                EMCredential httpCred = m_pduHttpMonCredsSegmentBean.getCredentialReference().getCredential();
                m_credsStrRep = httpCred.getTargetUsername() + "/******";
            }
        }catch(EMCredentialException exc)
        {
            m_log.severe("Exception occurred while accessing EMCredential", exc);
        }
    }

    public EMCredsSegmentBean getPduHttpMonCredsSegmentBean()
    {
        return m_pduHttpMonCredsSegmentBean;
    }
    
    public void setPduSnmpMonCredsBean(EMMonitoringCredsRegionBean bean)
    {
        m_pduSnmpMonCredsBean = bean;
        try
        {
            if (m_pduSnmpMonCredsBean != null && m_pduSnmpMonCredsBean.getCredential() != null)
            {                
                EMCredential cred = m_pduSnmpMonCredsBean.getCredential();
                //SNMP v1 credentials have no user name, so only the masked value is shown
                if (!TextUtil.isNullOrEmpty(m_credsStrRep))
                {
                    m_credsStrRep = m_credsStrRep + ", ";
                }
                if ("SNMPV1Creds".equalsIgnoreCase(cred.getCredTypeName()))
                {
                  m_credsStrRep = m_credsStrRep + "******";
                }else
                {
                    m_credsStrRep = m_credsStrRep + cred.getTargetUsername() + "/******";
                }
            }
        }catch(EMCredentialException exc)
        {
            m_log.logp(Level.SEVERE, this.getClass().getName(), "setPduSnmpMonCredsBean", "Exception occurred while fetching credential",
                exc);
        }
    }

    public EMMonitoringCredsRegionBean getPduSnmpMonCredsBean()
    {
        return m_pduSnmpMonCredsBean;
    }
    public void setCredsBean(EMCredsSegmentBean httpBean, EMMonitoringCredsRegionBean snmpBean)
    {
        setPduHttpMonCredsSegmentBean(httpBean);
        setPduSnmpMonCredsBean(snmpBean);
    }
    /**
     * Builds the descriptor once and caches it. For example, RackBeginPosition "12" and RackHeight
     * "2" give class "pdu", position 12 and "occupation=2;facing=full;horizontal-position=full". A
     * non-numeric position is logged and the cache stays null, so parsing is tried again on the
     * next call.
     */
    @Override
    public LocationDescriptor getRackLocationDesc()
    {
        if(m_rackLocationDesc == null && getTargetInst() != null)
        {
            //rpos
            String num = getTargetInst().getProperty("RackBeginPosition");
            //rheight
            String hgt = getTargetInst().getProperty("RackHeight");
            if(num != null)
            {
                try
                {
                    m_rackLocationDesc =new LocationDescriptor("pdu",Integer.parseInt(num),
                        new String("occupation="+hgt+";facing=full;horizontal-position=full"));
                }
                catch (NumberFormatException e)
                {
                    m_log.severe("Exception while parsing rackBeginPosition "+num+" for target "+
                                    this.getTargetName()+":"+this.getTargetType(), new Object [] {});
                }
            }
        }
        return m_rackLocationDesc;
    }

    /**
     * The source target is recorded as containing this PDU.
     */
    @Override
    public void createAssoc(EMConnection repConn,DiscoveredTarget sourceTarget)
    {
        AssocInstance assoc = new AssocInstance();
        assoc.setDestination(getManageableEntity());
        assoc.setSource(sourceTarget.getManageableEntity());
        assoc.setAssocType("app_composite_contains");
        saveAssoc(repConn, assoc);
    }
    /**
     * Only the HTTP segment bean is considered. It is saved when the user chose to save it, gave a
     * non-empty name, and savedCreds has no entry for that name and type. Passing one set for
     * several targets therefore saves, for example, "pduCred" once for oracle_si_pdu.
     */
    public void saveCreds(Connection con, EMCredentialService emcs, Set<String> savedCreds)
    {
        // The duplicate check and the entry added afterwards both use "name_type" as the key.
        if(m_pduHttpMonCredsSegmentBean != null && m_pduHttpMonCredsSegmentBean.isSaveCredSelected()
            && !TextUtil.isNullOrEmpty(m_pduHttpMonCredsSegmentBean.getNewcredname())
            && !savedCreds.contains(m_pduHttpMonCredsSegmentBean.getNewcredname()+"_"+this.getTargetType()))
        {
            DbmDiscoveryTargetsCredSegmentBean.saveCreds(con, emcs, m_pduHttpMonCredsSegmentBean,
                getTargetType());
            savedCreds.add(m_pduHttpMonCredsSegmentBean.getNewcredname()+"_"+this.getTargetType());
        }
    }
    /**
     * Returns "" without a target instance, otherwise the AgentHost property, which may itself be
     * null.
     */
    public String getPduHost()
    {
        if (getTargetInst() == null)
        {
            return "";
        }else
        {
            return getTargetInst().getProperty("AgentHost");
        }
    }
    /**
     * Unlike the bean setters, this leaves m_credsStrRep unchanged.
     */
    public void setPduHttpMonCred(EMCredential pduHttpMonCred)
    {
        this.m_pduHttpMonCred = pduHttpMonCred;
    }
    public EMCredential getPduHttpMonCred()
    {
        return m_pduHttpMonCred;
    }
    public void setPduSnmpMonCred(EMCredential pduSnmpMonCred)
    {
        this.m_pduSnmpMonCred = pduSnmpMonCred;
    }
    public EMCredential getPduSnmpMonCred()
    {
        return m_pduSnmpMonCred;
    }
}
