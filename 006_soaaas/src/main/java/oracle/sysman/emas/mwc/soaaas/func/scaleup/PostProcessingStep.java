/*
 * Marks the scale-up request completed, then adds to the composite application each WebLogic
 * managed server of the domain that is not an admin server and not already a member, making the
 * self-service user owner of each one added. execute reads the domain and composite application
 * names from job variables. populateRelatedMembers fills a shared list, which is passed in two
 * argument positions of editCompositeApplicationSystem. Any failure is wrapped in a
 * ProcedureException.
 */
package oracle.sysman.emas.mwc.soaaas.func.scaleup;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;

import oracle.sysman.emInternalSDK.sdkai.compositeapp.CompositeApplication;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.tgt.Target;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;
import oracle.sysman.emas.mwc.soaaas.func.CommonComputeStep;

public class PostProcessingStep extends CommonComputeStep {

	@Override
	public Object execute(final Object[] params) throws ProcedureException {

		try {
			writelnDebugMsgToJobLog("Updating request status to completed");
			// The status is set before the composite application is edited, so a failure in the
			// later steps does not undo it.
			updateRequestStatus2Completed();
			String domainName = getVariableValueAsString("DOMAIN_TARGET_NAME");
			String compositeAppName = getVariableValueAsString("ssaTargetName");
			// Calendar.getInstance(Locale) takes the JVM default time zone; the locale does not
			// choose the zone, so this is the default zone's ID.
			String timeZone = Calendar
					.getInstance(EMExecutionContext.getExecutionContext().getLocale()).getTimeZone().getID();

			ArrayList<Target> newRelatedMembers = new ArrayList<Target>();
			populateRelatedMembers(domainName, newRelatedMembers);
			String availability = "ANY";

			writelnDebugMsgToJobLog("Begin editing composite application");
			CompositeApplication compApp = new CompositeApplication();
			compApp.editCompositeApplicationSystem(getConn(), compositeAppName, timeZone, null, null, newRelatedMembers, null,
					newRelatedMembers, null, null, null, availability);
			writelnDebugMsgToJobLog("Successful in editing composite application");
		} catch (Exception e) {
			throw new ProcedureException("Error preparing Java EE App DP", e);
		}
		return "";
	}

	/**
	 * Appends to newRelatedMembers a Target for each qualifying server, and changes ownership of
	 * each one as a side effect, so an exception partway leaves earlier owners changed.
	 */
	private void populateRelatedMembers(String domainName, ArrayList<Target> newRelatedMembers) throws Exception {
		TargetManager tgtManager = TargetManager.getInstance();
		Collection<TargetInstance> members = tgtManager.getMembers(domainName,
				"weblogic_domain");
		String ssaUser = getSsaUser();
		String compositeAppName = getVariableValueAsString("ssaTargetName");
		String compositeAppType = getVariableValueAsString("ssaTargetType");
		Collection<TargetInstance> compAppMembers = tgtManager.getMembers(compositeAppName, compositeAppType);
		for (TargetInstance member : members) {
			if (member.getType().equals("weblogic_j2eeserver")) {
				String isAdminServer = member.getProperty("isAdminServer");
				// A server already in the composite application is skipped, so running the step
				// again adds no duplicates; contains depends on TargetInstance equality.
				if (!isAdminServer.equalsIgnoreCase("YES") && !(compAppMembers.contains(member))) {
					Target memTarget = new Target();
					memTarget.setName(member.getName());
					memTarget.setType(member.getType());
					newRelatedMembers.add(memTarget);
					// make the ssa user owner of this managed server
					ManageableEntity me = new ManageableEntity(member.getType(), member.getName());
					// The GUID is looked up from the type and name so that ownership can be set on
					// the entity itself.
					String tgtGuid = EntityManager.instance().getEntityGuid(getConn(), me);
					setTargetOwnership(getConn(), tgtGuid, ssaUser);
					writelnDebugMsgToJobLog("Adding new member to composite application: '" + member.getName() + "'");
				}
			}
		}

	}

}
