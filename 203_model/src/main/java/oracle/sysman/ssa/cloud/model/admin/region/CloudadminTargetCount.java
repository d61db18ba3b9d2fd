/*
 * Holds six counters of targets by status (total, up, down, blackout, agent down and other), each
 * filled by its setter and read back by its getter. Every counter starts at 0, and nothing checks
 * that the status counts add up to the total.
 */
package oracle.sysman.ssa.cloud.model.admin.region;

public class CloudadminTargetCount 
{
	/**
	 * Values are stored as given, and no setter rejects negative numbers.
	 */
	private long m_totalTargets = 0;
    private long m_upTargets = 0;
	private long m_downTargets = 0 ;
	private long m_blackOutTargets = 0;
	private long m_agentDownTargets = 0;
	private long m_otherStatusTargets = 0;
	
	public CloudadminTargetCount()
	{
	}

	public void setTotalTargets(long totalTargets)
	{
		m_totalTargets = totalTargets;
	}
	
	public long getTotalTargets()
	{
		return m_totalTargets;
	}
	
	public void setUpTargets(long upTargets)
	{
		m_upTargets = upTargets;
	}
	
	public long getUpTargets()
	{
		return m_upTargets;
	}
	
	public void setDownTargets(long downTargets) 
	{
		m_downTargets = downTargets;
	}
	
	public long getDownTargets()
	{
		return m_downTargets;
	}
	
	public void setBlackOutTargets(long blackOutTargets) 
	{
		m_blackOutTargets = blackOutTargets;
	}
	
	public long getBlackOutTargets()
	{
		return m_blackOutTargets;
	}
	
	public void setAgentDownTargets(long agentDownTargets) 
	{
		m_agentDownTargets = agentDownTargets;
	}
	
	public long getAgentDownTargets()
	{
		return m_agentDownTargets;
	}
	
	public void setOtherStatusTargets(long otherStatusTargets)
	{
		m_otherStatusTargets = otherStatusTargets;
	}
	
	public long getOtherStatusTargets()
	{
		return m_otherStatusTargets;
	}
}
