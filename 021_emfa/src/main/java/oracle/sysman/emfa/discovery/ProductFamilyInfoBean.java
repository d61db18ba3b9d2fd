/*
 * Carries one domain's product-family targets with a status, a message and counters that
 * FAWLDomainDiscovery fills and the UI reads. getCountSaved derives the saved count from the
 * discovered and error counts, and getDisplayName joins the family display names. A refresh flag
 * and a map of product families already in the repository travel with the bean, set by its
 * callers.
 */
package oracle.sysman.emfa.discovery;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import oracle.sysman.emInternalSDK.sdkas.general.pojo.model.discovery.DiscoveryInputOMSBeanBase;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;

/**
 * Holds the discovered product families of a domain together with the
 * discovery status and the discovery counters.
 */

public class ProductFamilyInfoBean {

    private TargetInstance m_instanceDomain;
    private List<TargetInstance> m_instanceListPF;
    private String m_domainDisplayName;
    private int m_discoveryStatus;
    private String m_discoveryStatusMsg;
    
    /**
     * Creates a fresh input bean, so getDiscoInput does not return null for a default-constructed
     * bean.
     */
    public ProductFamilyInfoBean() {
        m_discoInput = new DiscoveryInputOMSBeanBase();
        
    }
    
    /**
     * The product-family list is stored without copying, so addProductFamily later adds to the
     * caller's list.
     */
    public ProductFamilyInfoBean(TargetInstance pDomainInstance, DiscoveryInputOMSBeanBase pDIB, String pMsg,
                                  int pCountDiscTrgt,
                                 int pCountDiscTrgtLA, List<TargetInstance> pPFInstance) {
        m_instanceDomain = pDomainInstance;
        m_instanceListPF = pPFInstance ;

        m_discoInput = pDIB;
        m_discoveryStatusMsg = pMsg;
        
        m_countDiscoveredTargets = pCountDiscTrgt;
        m_countDiscoveredTargetsWithLocalAgent = pCountDiscTrgtLA;
        m_instanceListPF = pPFInstance;
    }
    
    /**
     * Also set by the two-argument setDiscoveryStatusMsg.
     */
    private boolean m_isUseCaseRefresh = false;
    private Map<String, TargetInstance> m_existPFMap;
            
    private int m_countDiscoveredTargets;
    private int m_countDiscoveredTargetsWithLocalAgent;
    /**
     * Subtracted from the discovered count in getCountSaved.
     */
    private int m_countErrorToSave;
    private DiscoveryInputOMSBeanBase m_discoInput;

    private Locale m_locale = Locale.ENGLISH;

    


    public List<TargetInstance> getProductFamilyList() {
        return m_instanceListPF;
    }

    public void setDiscoveryStatus(int pdiscoveryStatus) {
        this.m_discoveryStatus = pdiscoveryStatus;
    }

    public int getDiscoveryStatus() {
        return m_discoveryStatus;
    }

    public void setDiscoveryStatusMsg(String pdiscoveryStatusMsg) {
        this.m_discoveryStatusMsg = pdiscoveryStatusMsg;
    }
    
    /**
     * Sets the refresh flag and the message in one call; the flag says whether the product family
     * already exists in the repository.
     */
    public void setDiscoveryStatusMsg(boolean pIsPFExistInRepos, String pdiscoveryStatusMsg) {
        m_isUseCaseRefresh = pIsPFExistInRepos;
        m_discoveryStatusMsg = pdiscoveryStatusMsg;
    }

    public String getDiscoveryStatusMsg() {
        return m_discoveryStatusMsg;
    }

    public void  setCountDiscoveredTargets(int pcountDiscoveredTargets) {
        m_countDiscoveredTargets = pcountDiscoveredTargets;
    }//setCountDiscoveredTargets

    public int  getCountDiscoveredTargets() {
        return m_countDiscoveredTargets;
    }//getCountDiscoveredTargets

    public void setCountDiscoveredTargetsWithLocalAgent(int pcountDiscoveredTargetsWithLocalAgent) {
        m_countDiscoveredTargetsWithLocalAgent = pcountDiscoveredTargetsWithLocalAgent;
    }//setCountDiscoveredTargetsWithLocalAgent

    public int  getCountDiscoveredTargetsWithLocalAgent() {
        return m_countDiscoveredTargetsWithLocalAgent;
    }//getCountDiscoveredTargetsWithLocalAgent

    public void setCountErrorToSave(int pcountErrorToSave) {
        m_countErrorToSave = pcountErrorToSave;
    }//setCountErrorToSave

    public int getCountErrorToSave() {
        return m_countErrorToSave;
    }//getCountErrorToSave

    /**
     * For example, 40 discovered with 3 errors gives 37; nothing clamps the result, so more errors
     * than discovered targets gives a negative count.
     */
    public int  getCountSaved() {
        return m_countDiscoveredTargets - m_countErrorToSave;
    }//getCountSaved

    public void setDiscoInput(DiscoveryInputOMSBeanBase pdiscoInput) {
        this.m_discoInput = pdiscoInput;
    }

    public DiscoveryInputOMSBeanBase getDiscoInput() {
        return m_discoInput;
    }
    
    public String getDomainDisplayName() {
        return m_domainDisplayName;
    }
    
    public void setDomainDisplayName(String pValue) {
        m_domainDisplayName = pValue;
    }
    
    public void  addProductFamily(TargetInstance pValue) {
        // Creates the list on first use, so a default-constructed bean can collect families one at
        // a time.
        if (m_instanceListPF == null) {
            m_instanceListPF = new ArrayList<TargetInstance>();
        }
        m_instanceListPF.add(pValue);
    }
    
    /**
     * Returns null for a null or empty list; otherwise starts with the first display name.
     */
    public String getDisplayName() {
        String retu = null;
        if (m_instanceListPF == null || m_instanceListPF.isEmpty() ) {
            return retu;
        }
        retu = m_instanceListPF.get(0).getDisplayName();
        int lSize = m_instanceListPF.size();
        // Each later name is compared only with the first and appended after a comma and three
        // spaces; for example, names A, B, B give "A,   B,   B".
        if ( lSize > 1) {
            String lName = retu;
            for ( TargetInstance lInst : m_instanceListPF ) {
                if ( !lName.equals(lInst.getDisplayName())) {
                    retu += ",   " + lInst.getDisplayName();
                }
           }
        }
        return retu;
    }//getDisplayName

    public void setIsUseCaseRefresh(boolean pIsUseCaseRefresh) {
        this.m_isUseCaseRefresh = pIsUseCaseRefresh;
    }

    public boolean isUseCaseRefresh() {
        return m_isUseCaseRefresh;
    }

    public void setExistPFMap(Map<String, TargetInstance> pExistPFMap) {
        this.m_existPFMap = pExistPFMap;
    }

    public Map<String, TargetInstance> getExistPFMap() {
        return m_existPFMap;
    }
}//ProductFamilyInfoBean
