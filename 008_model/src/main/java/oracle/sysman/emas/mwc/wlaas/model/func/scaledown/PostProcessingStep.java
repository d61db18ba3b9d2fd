package oracle.sysman.emas.mwc.wlaas.model.func.scaledown;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import oracle.sysman.emInternalSDK.sdkai.compositeapp.CompositeApplication;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.tgt.Target;
import oracle.sysman.emSDK.tgt.targetaccess.TargetException;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;
import oracle.sysman.emas.mwc.wlaas.model.func.CommonComputeStep;

import org.apache.commons.lang.StringUtils;

public class PostProcessingStep extends CommonComputeStep
{

  /**
   * Overridden method to implement business logic of the step
   * 
   */
  public Object execute(Object[] params) throws ProcedureException
  {
    try
    {
      String domainName = getVariableValueAsString("DOMAIN_TARGET_NAME");
      String compositeAppName = getVariableValueAsString("ssaTargetName");
      // The time zone comes from the execution context's locale and is passed to the composite
      // application edit.
      String timeZone = Calendar.getInstance(EMExecutionContext.getExecutionContext().getLocale()).getTimeZone().getID();

      /* List of all the Members which needs to be removed from the Composite Application */
      ArrayList<Target> removeRelatedMembers = new ArrayList<Target>();
      // Members must be collected before the edit call, which removes them from the composite
      // application in a single request.
      populateRelatedMembers(domainName, removeRelatedMembers);

      /* Call the API to deassociate the members from the Composite Application */
      CompositeApplication compApp = new CompositeApplication();
      compApp.editCompositeApplicationSystem(getConn(), compositeAppName, timeZone, null, null, null, removeRelatedMembers,
          null, null, null, null, "ANY");
      writelnDebugMsgToJobLog("Successfully removed related members");

      /* Collect the hosts used during scale down */
      Set<String> hostsUsedForScaleDown = new HashSet<String>();
      String scaleDownCountPerHostStr = getVariableValueAsString("scaleDownCountPerHost");
      // scaleDownCountPerHost holds a serialized HashMap from host to count; its keys are the
      // hosts that lost servers.
      HashMap<String, Integer> scaleDownCountPerHost = (HashMap<String, Integer>) string2Object(scaleDownCountPerHostStr);
      // The request is marked completed before the host pool update, so a later failure in this
      // method still leaves it completed.
      updateRequestStatus2Completed();

      for (String host : scaleDownCountPerHost.keySet())
        hostsUsedForScaleDown.add(host);

      // get all the hosts of the domain's managed servers after scaledown
      Set<String> hostsInDomainAfterScaleDown = getHostsFromDomain(domainName);
      // Only hosts that lost servers are considered; a host that never had servers removed is
      // never disassociated here.
      Set<String> hostsWithoutManagedServers = getHostsWithoutManagedServers(hostsInDomainAfterScaleDown, hostsUsedForScaleDown);

      // Hosts with no managed servers left are dissociated from the pool. For example, if servers
      // were removed on A and B and B still runs one, only A is dissociated.
      updateHostAssocWithPool(hostsWithoutManagedServers, false);
    }// try
    catch (Exception e)
    {
      throwException("Exception in post processing", e);
    }
    return "";
  }

  /**
   * Populates the related members to deleted from the Composite Applications
   * 
   * @param domainName
   * @param removeRelatedMembers
   * @throws TargetException
   * @throws SQLException
   */
  private void populateRelatedMembers(String domainName, List<Target> removeRelatedMembers) throws TargetException, SQLException
  {
    TargetManager tgtManager = TargetManager.getInstance();

    // Get the domain members
    Collection<ExtendedTarget> domainMembers = getDomainMembers(domainName);

    Set<String> domainMembersSet = new HashSet<String>();
    // A null member list is treated as empty, so every matching composite member counts as
    // removed.
    if (domainMembers != null)
    {
      for (ExtendedTarget target : domainMembers)
      {
        domainMembersSet.add(target.getName());
      }
    }

    writelnDebugMsgToJobLog("Current domain members: \n" + StringUtils.join(domainMembersSet, "\n") + "\n");

    writelnSeparatorMsgToJobLog();

    // Get the current composite application members
    String compositeAppName = getVariableValueAsString("ssaTargetName");
    String compositeAppType = getVariableValueAsString("ssaTargetType");

    Collection<TargetInstance> compAppMembers = tgtManager.getMembers(compositeAppName, compositeAppType);
    writelnDebugMsgToJobLog("Removing related memebers: ");
    // Filter the members to get only those which needs to be deleted
    for (TargetInstance compAppMember : compAppMembers)
    {
      // A member still present in the domain is kept; only members that left the domain are
      // candidates for removal.
      if (!domainMembersSet.contains(compAppMember.getName()))
      {
        // The admin server is never removed, and only managed servers and applications are
        // removed; other member types stay in the composite application.
        if (("weblogic_j2eeserver".equals(compAppMember.getType()) && !isAdminServer(compAppMember.getName()))
            || ("j2ee_application".equals(compAppMember.getType())))
        {
          /* It's a managed server or an application */
          Target memTarget = new Target();
          memTarget.setName(compAppMember.getName());
          memTarget.setType(compAppMember.getType());
          removeRelatedMembers.add(memTarget);

          writelnDebugMsgToJobLog("Member name: " + compAppMember.getName());
        }
      }
    }

    writelnSeparatorMsgToJobLog();
  }

  /**
   * Returns list of hosts used in the domain on which managed servers are running.
   * 
   * @param domainName
   * @return
   * @throws ProcedureException
   */
  private Set<String> getHostsFromDomain(String domainName) throws ProcedureException
  {
    Set<String> hostsinDomainAfterScaleDown = new HashSet<String>();
    try
    {
      String host = null;
      List<ExtendedTarget> domainMembers = getDomainMembers(domainName);
      // Unlike populateRelatedMembers, a null list here is not handled and ends up as a
      // ProcedureException.
      for (ExtendedTarget member : domainMembers)
      {
        // Only managed server hosts count; a host running just the admin server is treated as
        // having no managed servers.
        if (member.getType().equals("weblogic_j2eeserver") && !isAdminServer(member.getName()))
        {
          host = member.getHost();
          hostsinDomainAfterScaleDown.add(host);
        }
      }
    }
    catch (Exception e)
    {
      throw new ProcedureException("Error while getting domain members", e);
    }
    return hostsinDomainAfterScaleDown;
  }

  /**
   * Returns the hosts used during scale down that no longer run any managed server.
   */
  private Set<String> getHostsWithoutManagedServers(Set<String> hostsWithMS, Set<String> hostsUsedDuringScaleDown)
  {
    Set<String> hostsWithoutManagedServers = new HashSet<String>();

    for (String host : hostsUsedDuringScaleDown)
    {
      if (!hostsWithMS.contains(host))
      {
        hostsWithoutManagedServers.add(host);
      }
    }
    return hostsWithoutManagedServers;
  }

}
