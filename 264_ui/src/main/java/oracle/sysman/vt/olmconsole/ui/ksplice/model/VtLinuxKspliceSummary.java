/*
 * Carries four host counts for a compliance summary: the total, compliant, non-compliant and
 * compliance-unknown hosts. Each is an independent int that defaults to 0, and nothing here keeps
 * the three category counts adding up to the total.
 */
package oracle.sysman.vt.olmconsole.ui.ksplice.model;

public class VtLinuxKspliceSummary {

	private int m_totalHosts = 0;
	private int m_numOfCompliantHosts = 0;
	private int m_numofNonComlinatHosts = 0;
	private int m_numOfComplianceUnknownHosts = 0;
	
	public void setTotalHosts(int totalHosts){
		m_totalHosts = totalHosts;
	}
	
	public int getTotalHosts(){
		return m_totalHosts;
	}
		
	public void setNumOfCompliantHosts(int numOfCompliantHosts){
		m_numOfCompliantHosts = numOfCompliantHosts;
	}
	
	public int getNumOfCompliantHosts(){
		return m_numOfCompliantHosts;
	}
	
	public void setNumofNonComlinatHosts(int numofNonComlinatHosts){
		m_numofNonComlinatHosts = numofNonComlinatHosts;
	}
	
	public int getNumofNonComlinatHosts(){
		return m_numofNonComlinatHosts;
	}
	
	public void setNumOfComplianceUnknownHosts(int numOfComplianceUnknownHosts){
		m_numOfComplianceUnknownHosts = numOfComplianceUnknownHosts;
	}
	
	public int getNumOfComplianceUnknownHosts(){
		return m_numOfComplianceUnknownHosts;
	}
}
