package oracle.sysman.emas.mwc.soaaas.func.scaledown;

import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import oracle.sysman.emInternalSDK.sdkai.compositeapp.CompositeApplication;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.tgt.Target;
import oracle.sysman.emSDK.tgt.targetaccess.TargetException;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;
import oracle.sysman.emas.mwc.soaaas.func.CommonComputeStep;

/**
 * Final step: removes dropped servers from the composite target, releases host reservations, and
 * returns emptied hosts to the pool.
 */
public class PostProcessingStep extends CommonComputeStep
{

  @Override
  public Object execute(Object[] obj) throws ProcedureException
  {
    try
    {
      String domainName = getVariableValueAsString("DOMAIN_TARGET_NAME");
      String compositeAppName = getVariableValueAsString("ssaTargetName");
      String timeZone = Calendar.getInstance(EMExecutionContext.getExecutionContext().getLocale()).getTimeZone()
        .getID();
      ArrayList<Target> removeRelatedMembers = new ArrayList<Target>();

      populateRelatedMembers(domainName, removeRelatedMembers);

      CompositeApplication compApp = new CompositeApplication();
      // Only the remove-members list is filled; the other membership arguments are left null.
      compApp.editCompositeApplicationSystem(this.getConn(), compositeAppName, timeZone, null,
        null, null, removeRelatedMembers, null, null, null, null);
      writelnDebugMsgToJobLog("Successfully removed related members");

      List<String> hostsUsedForScaleDown = new ArrayList<String>();
      String scaleDownCountPerHostStr = getVariableValueAsString("scaleDownCountPerHost");
      // Unchecked casts; the value must have been written as a HashMap by the placement step.
      HashMap<String, Integer> scaleDownCountPerHost = (HashMap<String, Integer>)
        string2Object(scaleDownCountPerHostStr);
      String host2OracleHomeStr = getVariableValueAsString("host2OraHomeMap");
      HashMap<String, String> host2OraHomeMap = (HashMap<String, String>)
        string2Object(host2OracleHomeStr);
      for(String host : scaleDownCountPerHost.keySet()){
    	  // Throws NullPointerException when a host has no Oracle home entry, since a null count
    	  // would be unboxed.
    	  updateHostReservations(host, scaleDownCountPerHost.get(host), host2OraHomeMap.get(host));    	  
    	  hostsUsedForScaleDown.add(host);
      }
      
      //fetching hosts from domain after scale down
      List<String> hostsInDomainAfterScaleDown = getHostsFromDomain(domainName);
      // find the host which don't have installations
      List<String> hostsWithoutManagedServers = getHostsWithoutManagedServers(hostsInDomainAfterScaleDown, hostsUsedForScaleDown);
      //Update host as available in host pool
      updateHostAssocWithPool(hostsWithoutManagedServers, false);

      
    }
    catch (Exception e)
    {
      throw new ProcedureException("Exception in post processing", e);
    }
    return "";
  }

  /**
   * Populate removeRelatedMembers list with members that have to be removed from target
   * 
   * 
   * @param domainName
   * @param removeRelatedMembers
   * @throws TargetException
   */
  private void populateRelatedMembers(String domainName, ArrayList<Target> removeRelatedMembers)
    throws TargetException
  {
    TargetManager tgtManager = TargetManager.getInstance();
    // existing members of the domain
    Collection<TargetInstance> members = tgtManager.getMembers(domainName, "weblogic_domain");
   
    String compositeAppName = getVariableValueAsString("ssaTargetName");
    String compositeAppType = getVariableValueAsString("ssaTargetType");
    Collection<TargetInstance> compAppMembers = tgtManager.getMembers(compositeAppName, compositeAppType);
    
    writelnDebugMsgToJobLog("Removing related memebers: ");
    
    for (TargetInstance member : compAppMembers)
    {
      // Selects composite members that are no longer in the domain, meaning the servers stopped
      // and removed by scale-down. This relies on TargetInstance equality.
      if (member.getType().equals("weblogic_j2eeserver") && !members.contains(member))
      {
        Target memTarget = new Target();
        memTarget.setName(member.getName());
        memTarget.setType(member.getType());
        removeRelatedMembers.add(memTarget);
        writelnDebugMsgToJobLog("Member name: '" + member.getName() + "'");
      }
    }
  }

  /**
   * Inserts a host reservation row that releases the given number of instances on the host.
   * 
   * @param hostName
   * @param instanceCount
   * @param oraHomeGuid
   * @throws SQLException
   */
  private void updateHostReservations(String hostName, int instanceCount, String oraHomeGuid) throws SQLException
  {
	  // Positional VALUES depends on the exact column order of MWC_HOST_RESERVATIONS.
	  String insertStatement = "INSERT INTO MWC_HOST_RESERVATIONS VALUES (?, ?, ?, ?, 'NA', ?, 0, 0, 'Completed', ?)";
	  PreparedStatement pStmt = null;
	  try{
		  String ssaUser = getSsaUser();
		  int ssaRequestId = Integer.parseInt(getVariableValueAsString("ssaRequestId"));
		  pStmt = this.getConn().prepareStatement(insertStatement);
		  pStmt.setString(1,ssaUser);
		  pStmt.setString(2,hostName);
		  pStmt.setInt(3,ssaRequestId);
		  pStmt.setString(4,oraHomeGuid);
		  // Stored negative so the row releases instances: scaling down 2 on a host writes -2.
		  pStmt.setInt(5,(-1*instanceCount));
		  pStmt.setString(6, "");
		  pStmt.executeUpdate();
	  } finally {
		  if (pStmt != null){
			  pStmt.close();
		  }
	  }
  }
  
  /**
   * This method will fetch the all hosts on which managed server are present
   * 
   * This function is called after scale down will get completed.
   * By that it will get the list of hosts on which managed server are installed.
   * 
   * @return the hosts of the managed servers in the domain
   * @throws ProcedureException 
   */
  private List<String> getHostsFromDomain(String domainName) throws ProcedureException{
	List<String> hostsinDomainAfterScaleDown = new ArrayList<String>();
    TargetManager tgtManager;
	try {
		String host = null;
		tgtManager = TargetManager.getInstance();
	    Collection<TargetInstance> members = tgtManager.getMembers(domainName, "weblogic_domain");
	    //fetching all the managed server host from domain.
	    
	    for (TargetInstance ti : members)
	    {
	      // Matches the placement step's filter, so the admin server's host is never counted as a
	      // managed server host.
	      if (ti.getType().equals("weblogic_j2eeserver") && !"YES".equalsIgnoreCase(ti.getProperty("isAdminServer")))
	      {
	        host = ti.getHost();
	        hostsinDomainAfterScaleDown.add(host);
	      }
	    }
	    
	} catch (TargetException e) {
		throw new ProcedureException("Weblogic TargetType not found", e);
	}
	
	return hostsinDomainAfterScaleDown;
  }
  
  /**
   * Returns the scaled-down hosts that no longer run any managed server; a host listed twice in
   * the used list is added twice.
   */
  private List<String> getHostsWithoutManagedServers(List<String> hostsWithMS, List<String> hostsUsedDuringScaleDown){
	  List<String> hostsWithoutManagedServers = new ArrayList<String>();
	  //find the host with no managed server.
	  for (String host : hostsUsedDuringScaleDown){
		  if(!hostsWithMS.contains(host)){
			  hostsWithoutManagedServers.add(host);
		  }
	  }
	  
	  return hostsWithoutManagedServers;
  }
}
