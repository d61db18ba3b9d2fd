/*
 * Finishes a scale-up request: it marks the request completed, then adds to the composite
 * application every WebLogic server or application target of the domain that is not yet a member.
 * populateRelatedMembers fills two caller-supplied lists in place, and execute passes them to
 * editCompositeApplicationSystem as the related and key members. Server targets go into both
 * lists, and application targets go into the related list only. Each added target is also assigned
 * to the self-service user. Any exception, including one from the status update, is rethrown
 * through throwException with a fixed message.
 */
package oracle.sysman.emas.mwc.wlaas.model.func.scaleup;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import oracle.sysman.emInternalSDK.sdkai.compositeapp.CompositeApplication;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.tgt.Target;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;
import oracle.sysman.emas.mwc.wlaas.model.func.CommonComputeStep;

import org.apache.commons.lang.StringUtils;

/**
 * Scale up process final step. Marks the request completed and adds the scaled up
 * targets to the composite application.
 * 
 */
public class PostProcessingStep extends CommonComputeStep
{

    @Override
    public Object execute(Object[] params) throws ProcedureException
    {
        try
        {
           writelnDebugMsgToJobLog("Updating request status to completed");
           updateRequestStatus2Completed();
            
           String domainName = getVariableValueAsString("DOMAIN_TARGET_NAME");
       	   String compositeAppName = getVariableValueAsString("ssaTargetName");
           // Calendar.getInstance(Locale) uses the JVM's default time zone, so this ID is that
           // default zone; the locale only affects calendar rules, not the zone.
           String timeZone = Calendar.getInstance(EMExecutionContext.getExecutionContext().getLocale())
	 					 .getTimeZone().getID();
           
           // Both lists start empty and are filled by populateRelatedMembers; a server target is
           // added to both lists as the same object.
           ArrayList<Target> newRelatedMembers = new ArrayList<Target>();
           ArrayList<Target> newKeyMembers = new ArrayList<Target>();
           
           populateRelatedMembers(domainName, newRelatedMembers, newKeyMembers);
           
           writelnDebugMsgToJobLog("Begin editing composite application");
           
           CompositeApplication compApp = new CompositeApplication();
           // Add the new related and key members to the composite app
           compApp.editCompositeApplicationSystem(getConn(),compositeAppName,timeZone, null,
                                           null, newRelatedMembers, null, newKeyMembers,
                                           null, null, null, "ANY");
           writelnDebugMsgToJobLog("Successful in editing composite application");
        }
        catch (Exception e)
        {
        	// The text carries no detail from the failure; the original exception is passed only
        	// as the cause.
        	throwException("Error in Scaleup Post Processing.", e);
        }
        return "";
    }

	/**
	 * Appends to the two given lists rather than returning them. Membership is checked by target
	 * name only, so a domain member whose name is already in the composite application is skipped
	 * whatever its type.
	 */
	private void populateRelatedMembers(String domainName, List<Target> newRelatedMembers,
										List<Target> newKeyMembers) throws Exception
	{
		
       List<ExtendedTarget> domainMembers = getDomainMembers(domainName);

       String ssaUser = getSsaUser();

       String compositeAppName = getVariableValueAsString("ssaTargetName");
       String compositeAppType = getVariableValueAsString("ssaTargetType");
       TargetManager tgtManager = TargetManager.getInstance();
       // A null result is treated as an empty membership, and then every qualifying domain member
       // is added.
       Collection<TargetInstance> compAppMembers = tgtManager.getMembers(compositeAppName, 
                                                                         compositeAppType);
       Set<String> compAppMembersSet = new HashSet<String>();
       if (compAppMembers != null)
       {
           for (Iterator<TargetInstance> iterator = compAppMembers.iterator(); iterator.hasNext();)
           {
               TargetInstance ti = iterator.next();
               compAppMembersSet.add(ti.getName());
           }
       }
       writelnDebugMsgToJobLog("Current composite application members: \n" 
               + StringUtils.join(compAppMembersSet, "\n") + "\n");
       writelnSeparatorMsgToJobLog();
       writelnDebugMsgToJobLog("Adding new members to composite application and " 
               + "assigning the target ownership to " + ssaUser);
       writelnSeparatorMsgToJobLog();

       // Iterate all domain members
       for (ExtendedTarget domainMember : domainMembers)
       {
           String domainMemName = domainMember.getName();
           String domainMemType = domainMember.getType();
           // Only WebLogic server and application targets that are not yet
           // members of the composite application are added
           if (!compAppMembersSet.contains(domainMemName)
                   && ("weblogic_j2eeserver".equals(domainMemType) || "j2ee_application".equals(domainMemType)))
           {
               Target memTarget = new Target();
               memTarget.setName(domainMemName);
               memTarget.setType(domainMemType);
               
               newRelatedMembers.add(memTarget);
               // If a new weblogic server was added then also add it to key members.
               if("weblogic_j2eeserver".equals(domainMemType))
               {
                   newKeyMembers.add(memTarget);
               }
               
               // The GUID is looked up from the type and name so that ownership can be set on the
               // repository entity. Ownership is set per target here, before execute edits the
               // composite application, so it stays set even if that edit later fails.
               ManageableEntity me = new ManageableEntity(domainMemType, domainMemName);
               String tgtGuid = EntityManager.instance().getEntityGuid(getConn(), me);
               setTargetOwnership(getConn(), tgtGuid, ssaUser);
               writelnDebugMsgToJobLog("Target Name= " + domainMemName + " Type= " + domainMemType);
           }
       }
       writelnSeparatorMsgToJobLog();
	}
}
