/*
 * Serializable holder for the values needed to activate one project: its id, owner, schedule, job
 * id, name and an activation status. The full constructor sends every argument through its setter.
 * This means the project id is handled the same way whether it arrives there or through a later
 * setProjectId call.
 */
package oracle.sysman.sdkImpl.core.lm.model.applicationModule;

import java.io.Serializable;

import oracle.sysman.emSDK.sch.Schedule;

/**
 * Class to hold data needed to activate projects.
 * */
public class ActivateProjectBean implements Serializable
{
	private oracle.jbo.domain.Number projectId;
	private String owner;
	private Schedule schedule = null;
	private String jobId = null;
	private String projectName = null;
	/**
	 * Stays at -1 unless the full constructor or setActivateStatus assigns another value.
	 */
	private int activateStatus = -1;
	
	public ActivateProjectBean()
	{
		
	}
	
	public ActivateProjectBean(String     projectName,
			oracle.jbo.domain.Number projectId, 
			String                   owner, 
			Schedule schedule,
			String                   jobId, int activateStatus)
	{
		this.setProjectId(projectId);
		this.setOwner(owner);
		this.setSchedule(schedule);
		this.setJobId(jobId);
		this.setProjectName(projectName);
		this.setActivateStatus(activateStatus);
	}

	public void setProjectId(oracle.jbo.domain.Number projectId)
	{
		// Keeps a newly constructed Number built from the argument rather than the caller's own
		// object.
		this.projectId = new oracle.jbo.domain.Number(projectId);
	}

	/**
	 * Returns a primitive long, so projectId must have been set first, through the full
	 * constructor or setProjectId. Otherwise longValue is called on null and throws
	 * NullPointerException.
	 */
	public long getProjectId()
	{
		return projectId.longValue();
	}
	
	public void setSchedule(Schedule schedule)
	{
		this.schedule = schedule;
	}
	
	public Schedule getSchedule()
	{
		return this.schedule;
	}
	
	public void setJobId(String jobId)
	{
		this.jobId = jobId;
	}

	public String getJobId()
	{
		return jobId;
	}
	
	public void setProjectName(String projectName)
	{
		this.projectName = projectName;
	}

	public String getProjectName()
	{
		return this.projectName;
	}

	public void setActivateStatus(int activateStatus)
	{
		this.activateStatus = activateStatus;
	}

	public int getActivateStatus()
	{
		return activateStatus;
	}

	public void setOwner(String owner)
	{
		this.owner = owner;
	}

	public String getOwner()
	{
		return owner;
	}

}
