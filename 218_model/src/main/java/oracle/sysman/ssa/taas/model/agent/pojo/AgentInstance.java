/*
 * Holds one agent instance's identifiers and, in inherited string properties, four GUID lists:
 * shared in, shared out, deleting and scheduled. Each list is stored as GUIDs that are each
 * followed by ";", for example "a;b;". Every edit reads the property, splits it through
 * getGuidsList, changes the list, rejoins it with getStringGuids and writes it back with
 * setProperty, so the stored text is rebuilt whole each time. getAvailableAgent combines these
 * lists with the GUIDs that getAgents looks up for the deployment request.
 */
package oracle.sysman.ssa.taas.model.agent.pojo;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import oracle.sysman.ssa.taas.model.agent.OltAgent;
import oracle.sysman.ssa.taas.model.base.PropertiesContainer;
import oracle.sysman.ssa.taas.model.common.VTWrapper;
import oracle.sysman.ssa.taas.model.exception.VTWrapperException;

import org.apache.commons.lang.StringUtils;

public class AgentInstance extends PropertiesContainer

{
	private static final String PROPERTY_CURRENT_EXEC_PROC_ID = "CURRENT_EXEC_PROC_ID";

	private static final String PROPERTY_AGENT_SHARE_IN = "SHARED_IN_GUIDS";
	private static final String PROPERTY_AGENT_SHARE_OUT ="SHARED_OUT_GUIDS";
	private static final String PROPERTY_AGENT_DELETING = "DELETING_GUIDS";
	private static final String PROPERTY_AGENT_SCHEDULED = "SCHEDULED_GUIDS";
	
	
	/**
	 * Public so that other classes can build or parse the same format; split treats it as a
	 * regular expression, in which ";" matches itself.
	 */
	public static final String PROPERTY_AGENT_GUIDS_SPLITOR = ";";

	private long agentInstanceId;
	private long requestId;
	private String assemblyInstancename;
	private String deploymentPlanUrn;
	private long testDriverInstId;
	private long usageId;
	private int status = 0;
	private Date creationDate;


	/**
	 * Asks VTWrapper for the GUIDs of the request's deployment, or returns an empty list when the
	 * request id is zero; a VTWrapperException from the lookup propagates to the caller.
	 */
	public List<String> getAgents() throws VTWrapperException {
		List<String> ls = new ArrayList<String>();
		// The long id is boxed here, so the null check below always passes and only the zero test
		// decides.
		Object req = this.getRequestId();
		if (req != null)
		{
			Long reqid = (Long)req;
			if (reqid.intValue() != 0 ){
			VTWrapper vt = new VTWrapper();
			// The lookup takes an int, so the id is narrowed to its low 32 bits.
			ls = vt.getTireTargetGuidsofAssemblyDeploymentRequest(reqid.intValue());
			}
		}
		return ls;
	}

	public long getAgentInstanceId() {
		return agentInstanceId;
	}

	public void setAgentInstanceId(long agentInstanceId) {
		this.agentInstanceId = agentInstanceId;
	}

	public long getRequestId() {
		return requestId;
	}

	public void setRequestId(long requestId) {
		this.requestId = requestId;
	}

	public String getAssemblyInstancename() {
		return assemblyInstancename;
	}

	public void setAssemblyInstancename(String assemblyInstancename) {
		this.assemblyInstancename = assemblyInstancename;
	}

	public String getDeploymentPlanUrn() {
		return deploymentPlanUrn;
	}

	public void setDeploymentPlanUrn(String deploymentPlanUrn) {
		this.deploymentPlanUrn = deploymentPlanUrn;
	}

	public long getTestDriverInstId() {
		return testDriverInstId;
	}

	public void setTestDriverInstId(long testDriverInstId) {
		this.testDriverInstId = testDriverInstId;
	}

	public long getUsageId() {
		return usageId;
	}

	public void setUsageId(long usageId) {
		this.usageId = usageId;
	}


	public void setStatus(int status) {
		this.status = status;
	}

	public int getStatus() {
		return status;
	}

	public Date getCreationDate() {
		return creationDate;
	}

	public void setCreationDate(Date creationDate) {
		this.creationDate = creationDate;
	}
	
	
    /* get Agents List  which is shared in this agent instance */
	public List<String> getShareInAgents()
	{
		List<String> ls = new ArrayList<String>();
		String guids = this.getString(PROPERTY_AGENT_SHARE_IN);
		// A property that was never set leaves the list empty.
		if(guids!=null)
		{
		getGuidsList(ls, guids);
		}
		return ls;
	}

	/**
	 * Splits the separated guid string and adds the non-empty guids to the list.
	 */
    private void getGuidsList(List<String> ls, String guids) {
		// Empty pieces are skipped, so "a;;b;" yields [a, b]; split itself already drops the
		// trailing empty piece.
		String [] ids = guids.split(PROPERTY_AGENT_GUIDS_SPLITOR);
		for (int i = 0 ; i <ids.length;i++)
		{
			if(!ids[i].isEmpty())
			{
			ls.add(ids[i]);
			}
		}
	}

	/**
	 * get agents which is shared out from this instance
	 * @return
	 */
	public List<String> getShareOutAgents()
	{

		List<String> ls = new ArrayList<String>();
		String guids = this.getString(PROPERTY_AGENT_SHARE_OUT);
		if(guids!=null)
		{
		getGuidsList(ls, guids);
		}
		return ls;
	}
	
	/**
	 * get agents which is share to this instance, but not be actually acquired or deployed
	 */
	public List<String> getScheduledAgents()
	{

	List<String> ls = new ArrayList<String>();
	String guids = this.getString(PROPERTY_AGENT_SCHEDULED);
	if(guids!=null)
	{
	    getGuidsList(ls, guids);
	}
	return ls;
	}
	
	/**
	 * Removes only the first occurrence of the GUID from the scheduled list; when the property has
	 * never been set, nothing is written.
	 */
	public void acquireScheduledAgent(String guid)
	{
		List<String> ls = new ArrayList<String>();
		String guids = this.getString(PROPERTY_AGENT_SCHEDULED);
		if(guids!=null)
		{
		getGuidsList(ls, guids);
		ls.remove(guid);
		String sb = getStringGuids(ls);
		setProperty(PROPERTY_AGENT_SCHEDULED, sb);
		}

	}

	/**
	 * Appends without checking for duplicates, so adding "x" twice stores "x;x;", and one
	 * acquireScheduledAgent call then leaves a single "x".
	 */
	public void addScheduledAgent(String guid)
	{
		List<String> ls = new ArrayList<String>();
		String guids = this.getString(PROPERTY_AGENT_SCHEDULED);
		if(guids!=null)
		{
		getGuidsList(ls, guids);
		}
		ls.add(guid);
		String sb = getStringGuids(ls);
		setProperty(PROPERTY_AGENT_SCHEDULED, sb);
		
	
	}

	/**
	 * @param agents
	 */
	public void setShareOut(List<OltAgent> agents) {
		// Replaces the whole shared-out list and drops agents whose GUID is null; an empty agent
		// list stores an empty string.
		String sb = getGuids(agents);
		setProperty(PROPERTY_AGENT_SHARE_OUT, sb);
	}

	/**
	 * @param agents
	 */
	public void setShareIn(List<OltAgent> agents) {
		String sb = getGuids(agents);
		setProperty(PROPERTY_AGENT_SHARE_IN, sb);
	}



	/**
	 * @param agents
	 */
	public void addShareOut(List<OltAgent> agents) {
		// Keeps the existing order and appends only GUIDs not yet present, so [a] merged with
		// agents a and b stores "a;b;".
		List<String> existing = this.getShareOutAgents();
		for(OltAgent agent : agents){
		if (!existing.contains(agent.getGuid()))
			existing.add(agent.getGuid());
		}
		setProperty(PROPERTY_AGENT_SHARE_OUT, this.getStringGuids(existing));
	}

	/**
	 * @param agents
	 */
	public void removeShareOut(List<OltAgent> agents) {
		// Each matching GUID loses one occurrence; GUIDs that are not in the list are ignored.
		List<String> existing = this.getShareOutAgents();
		for(OltAgent agent : agents){
		if (existing.contains(agent.getGuid()))
			existing.remove(agent.getGuid());
		}
		setProperty(PROPERTY_AGENT_SHARE_OUT, this.getStringGuids(existing));
	}

	/**
	 * @param agents
	 */
	public void addShareIn(List<OltAgent> agents) {
		List<String> existing = this.getShareInAgents();
		for(OltAgent agent : agents){
		if (!existing.contains(agent.getGuid()))
			existing.add(agent.getGuid());
		}
		setProperty(PROPERTY_AGENT_SHARE_IN, this.getStringGuids(existing));
	}

	/**
	 * @param agents
	 */
	public void removeShareIn(List<OltAgent> agents) {
		List<String> existing = this.getShareInAgents();
		for(OltAgent agent : agents){
		if (existing.contains(agent.getGuid()))
			existing.remove(agent.getGuid());
		}
		setProperty(PROPERTY_AGENT_SHARE_IN, this.getStringGuids(existing));
	}


	/**
	 * Joins the non-null guids of the agents, each followed by the separator.
	 */
	public static String getGuids(List<OltAgent> agents) {
		// Builds the text by concatenation: agents with GUIDs a, null and b give "a;b;", and an
		// empty list gives "".
		String sb="";
		for(OltAgent agent:agents)
		{
			if(agent.getGuid()!=null)
				sb = sb+agent.getGuid()+AgentInstance.PROPERTY_AGENT_GUIDS_SPLITOR;
		}
		return sb;
	}

	/**
	 * Joins the guids, each followed by the separator; empty string for none.
	 */
	public static String getStringGuids(List<String> guids) {
		// Null or empty input yields "", which getGuidsList reads back as no GUIDs.
		if(guids==null||guids.size()==0)
			return "";
		// [a, b] becomes "a;b;", and the trailing separator matches the format getGuids produces.
		return StringUtils.join(guids.iterator(),AgentInstance.PROPERTY_AGENT_GUIDS_SPLITOR)+AgentInstance.PROPERTY_AGENT_GUIDS_SPLITOR;
	}

	/**
	 * @param guid
	 */
	public void removeShareOut(String guid) {
		List<String> existing = this.getShareOutAgents();
		// List.remove(Object) drops only the first occurrence, so a duplicated GUID stays in the
		// list once.
		if (existing.contains(guid))
			existing.remove(guid);
		setProperty(PROPERTY_AGENT_SHARE_OUT, this.getStringGuids(existing));
	}

	/**
	 * @param guid
	 */
	public void removeShareIn(String guid) {
		List<String> existing = this.getShareInAgents();
		if (existing.contains(guid))
			existing.remove(guid);
		setProperty(PROPERTY_AGENT_SHARE_IN, this.getStringGuids(existing));
	}

	/**
	 * Two instances are equal exactly when their agentInstanceId values match, whatever their
	 * properties or other fields hold.
	 */
	@Override
	public boolean equals(Object obj)
	{
		if(obj == null)
			return false;
		if(!(obj instanceof AgentInstance))
			return false;
		AgentInstance ai2 = (AgentInstance)obj;
		return ai2.agentInstanceId == this.agentInstanceId;
	}
	/**
	 * get Agents list which is deleting
	 * @return
	 */
	public List<String> getDeletingAgents() {
		List<String> ls = new ArrayList<String>();
		String guids = this.getString(AgentInstance.PROPERTY_AGENT_DELETING);
		if (guids != null)
			this.getGuidsList(ls, guids);
		return ls;
	}

	/**
	 * remove deleting marked agent
	 * @param guid
	 */
	public void removeDeletingAgent(String guid) {
		List<String> existing = this.getDeletingAgents();
		if (existing.contains(guid))
			existing.remove(guid);
		setProperty(PROPERTY_AGENT_DELETING, this.getStringGuids(existing));

	}

	/**
	 * mark an agents is deleting now.
	 * @param guid
	 */
	public void addDeletingAgent(String guid) {
		List<String> existing = this.getDeletingAgents();
		// Unlike addScheduledAgent, this skips a GUID that is already marked, so no duplicates are
		// stored.
		if (!existing.contains(guid))
			existing.add(guid);
		setProperty(PROPERTY_AGENT_DELETING, this.getStringGuids(existing));

	}

	/**
	 * get available agents of this instance: all agents of this instance plus the
	 * agents shared in to this instance, without the shared out and deleting agents.
	 * @return
	 * @throws Exception
	 */
	public Set<String> getAvailableAgent() throws Exception{
		// The union comes before both removals, so a GUID that is both shared in and shared out,
		// or both owned and deleting, is left out; for example, own {a, b}, in {c}, out {b} and
		// deleting {c} give {a}.
		List<String> oringal = this.getAgents();
		List<String> sharein = this.getShareInAgents();
		List<String> shareout = this.getShareOutAgents();
		List<String> deleting = this.getDeletingAgents();
		// The set drops duplicates and does not keep any order.
		Set<String> all = new HashSet<String>(oringal);
		all.addAll(sharein);
		all.removeAll(shareout);
		all.removeAll(deleting);
		return all;
	}

}
