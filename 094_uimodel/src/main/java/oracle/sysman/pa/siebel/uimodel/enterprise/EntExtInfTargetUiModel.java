/*
 * Holds page-flow state for one target's hosts and dependent services, fetching each list from
 * TargetUtil the first time its getter runs. Call setTarget and setType before getHosts or
 * getDepSvc, since each fetch uses whatever target and type are set at that moment.
 */
package oracle.sysman.pa.siebel.uimodel.enterprise;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

import oracle.sysman.pa.siebel.model.TargetUtil;

public class EntExtInfTargetUiModel {

  private ArrayList<HashMap<String, String>> m_hosts = null;
  private String m_target = null;   
  private String m_type = null;
  private ArrayList<HashMap<String, String>> m_depSvc = null; 
  private HashSet m_delTgt = null;
  private boolean tgtSelected = false; 

  public static final String BEAN_NAME = "pageFlowScope."
					   + "pa_siebel_extIntUiModelBean";
  
    /**
   * Method to get the hosts of this target
   * @return host list
   */
  private ArrayList<HashMap<String, String>> getSiebelHosts() {
        return TargetUtil.getHostsInfo(m_target, m_type);
  
  }
  private ArrayList<HashMap<String, String>> getDependentServices() {
        return TargetUtil.getDependentServices(m_target, m_type);
  
  }

  public void setHosts(ArrayList<HashMap<String, String>> m_hosts) {
    this.m_hosts = m_hosts;
  }

  public ArrayList<HashMap<String, String>> getHosts() {
    // Only a null list triggers the fetch, so an empty result is kept and not queried again;
    // setting hosts to null forces a reload.
    if(m_hosts == null){
       m_hosts = getSiebelHosts();
    }    
    return m_hosts;
  }

  public void setTarget(String m_target) {
    this.m_target = m_target;
  }

  public String getTarget() {
    return m_target;
  }

  public void setType(String m_type) {
    this.m_type = m_type;
  }

  public String getType() {
    return m_type;
  }

  public void setDepSvc(ArrayList<HashMap<String, String>> m_depSvc) {
    this.m_depSvc = m_depSvc;
  }

  public ArrayList<HashMap<String, String>> getDepSvc() {
    // Same lazy rule as getHosts: changing target or type later does not refresh a list already
    // loaded.
    if(m_depSvc == null){
        m_depSvc = getDependentServices();
    }
    return m_depSvc;
  }

  public void setDelTgt(HashSet m_delTgt) {
    this.m_delTgt = m_delTgt;
  }

  public HashSet getDelTgt() {
    return m_delTgt;
  }

  public void setTgtSelected(boolean tgtSelected) {
    this.tgtSelected = tgtSelected;
  }

  public boolean isTgtSelected() {
    return tgtSelected;
  }
}
