package oracle.sysman.mos.patchauto.model.entities;

/**
 * Pairs a target GUID with its host name for a compute node.
 */
public class ComputeNodeTargetData
{
	private String target_guid;
	private String target_hostname;
	
	public ComputeNodeTargetData()
	{
		
	}
	public ComputeNodeTargetData(String target_guid,String target_hostname)
	{
		setTarget_guid(target_guid);
		setTarget_hostname(target_hostname);
	}
	/**
	 * @return the target_guid
	 */
	public String getTarget_guid()
	{
		return target_guid;
	}
	/**
	 * @param target_guid the target_guid to set
	 */
	public void setTarget_guid(String target_guid)
	{
		this.target_guid = target_guid;
	}
	/**
	 * @return the target_hostname
	 */
	public String getTarget_hostname()
	{
		return target_hostname;
	}
	/**
	 * @param target_hostname the target_hostname to set
	 */
	public void setTarget_hostname(String target_hostname)
	{
		this.target_hostname = target_hostname;
	}
}
