/*
 * Updates a composite application's membership after a Java EE application deploy or undeploy in a
 * WebLogic domain. execute reads its inputs from job variables and takes the composite name from
 * ssaTargetName or serviceName, depending on ssaTargetType. For a deploy that is not a shared
 * library, it polls the domain members up to five times, one minute apart, until a matching
 * application target appears. For an undeploy it looks only once. populateAppMembers turns the
 * WebLogic versioned name into EM form and appends each matching target to the add or remove list
 * it is given. Those lists go to editCompositeApplicationSystem, and each added target is then
 * given ownership by ssaUser.
 */
package oracle.sysman.emas.mwc.wlaas.model.func.common;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import oracle.sysman.emInternalSDK.sdkai.compositeapp.CompositeApplication;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.core.target.InvalidEntityException;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.tgt.Target;
import oracle.sysman.emSDK.tgt.targetaccess.TargetException;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;
import oracle.sysman.emas.mwc.wlaas.model.func.CommonComputeStep;

public class UpdateCompAppStep extends CommonComputeStep
{
	private final static String DEPLOY_OPN = "Deploy";

	private final static String UNDEPLOY_OPN = "Undeploy";

	@Override
	public Object execute(Object[] objects) throws ProcedureException
	{
		try
		{
			final String domainTargetName = getVariableValueAsString("domainTargetName");
			final String ssaTargetType = getVariableValueAsString("ssaTargetType");
			String compositeAppName;
			// Picks which job variable names the composite application; a null ssaTargetType
			// throws here and is reported through the catch block at the end.
			if (ssaTargetType.equalsIgnoreCase("composite_application_system"))
			{
				compositeAppName = getVariableValueAsString("ssaTargetName");
			}
			else
			{
				compositeAppName = getVariableValueAsString("serviceName");
			}
			// The domain's time-zone region is looked up before any member search, so a missing
			// domain target fails the step early.
			final String timeZone = getTimeZone(domainTargetName);
			ArrayList<Target> newAppMembers = new ArrayList<Target>();
			ArrayList<Target> removedAppMembers = new ArrayList<Target>();

			final String applicationName = getVariableValueAsString("applicationName");
			final String operation = getVariableValueAsString("operation");

			// Boolean.valueOf is true only for the text "true" in any case, so a missing or other
			// value treats the archive as a regular application.
			Boolean isDeployAsLibrary = Boolean.valueOf(getVariableValueAsString("isSharedLibrary"));
			// No need to wait for shared-libraries to get discovered and append
			// to the current list of app members.
			if (!isDeployAsLibrary && operation.equalsIgnoreCase(DEPLOY_OPN))
			{
				// populate newAppMembers and removedAppMembers
				int trialCount = 1;
				// There are at most five attempts, and each one sleeps before it looks, so the
				// first lookup comes after one minute and the worst case waits five minutes.
				// populateAppMembers only appends, so the loop stops at the first attempt that
				// finds any match.
				while ((trialCount <= 5) && newAppMembers.isEmpty())
				{
					writelnDebugMsgToJobLog("Waiting for 1 minute to ensure target discovery. Try count = " + trialCount);
					Thread.sleep(60000);
					populateAppMembers(domainTargetName, applicationName, operation, newAppMembers, removedAppMembers);
					trialCount++;
				}

				// This exception is raised inside the try, so the catch block below also passes it
				// through throwException.
				if (newAppMembers.isEmpty())
				{
					throw new ProcedureException("Error Updating Composite Application: could not get added or removed members.");
				}
				else
				{
					writelnDebugMsgToJobLog("Successfully populated composite application members.");
				}
			}
			else if (!isDeployAsLibrary && operation.equalsIgnoreCase(UNDEPLOY_OPN))
			{
				// populate removedAppMembers
				populateAppMembers(domainTargetName, applicationName, operation, newAppMembers, removedAppMembers);
			}

			// A shared library, any other operation, or an undeploy that found no members reaches
			// here with both lists empty; such runs return without touching the composite
			// application.
			if (newAppMembers.isEmpty() && removedAppMembers.isEmpty())
			{
				// nothing to update for appsystem
				return "";
			}

			// update compAppMembers
			writelnDebugMsgToJobLog("Updating composite application target");
			CompositeApplication compApp = new CompositeApplication();
			// The lists passed here are the ones populated above; the trailing arguments are
			// passed as null.
			compApp.editCompositeApplicationSystem(getConn(), compositeAppName, timeZone, newAppMembers, removedAppMembers, null, null, null, null,
					null, null);
			writelnDebugMsgToJobLog("Successfully updated composite application target");

			// Only the deploy path fills newAppMembers; the list is copied into a set to match the
			// setTargetOwnerships parameter type.
			if (!newAppMembers.isEmpty())
			{
				Set<Target> appMembersSet = new HashSet<Target>(newAppMembers);
				final String ssaUser = getVariableValueAsString("ssaUser");
				setTargetOwnerships(getConn(), appMembersSet, ssaUser);
			}
		}
		catch (Exception e)
		{
			// Every failure, including the ProcedureException thrown above and interruption of the
			// sleep, is reported here with the composite-application prefix.
			throwException("Error Updating Composite Application:" + e.getMessage(), e);
		}

		return "";
	}

	/**
	 * Resolves the target as a weblogic_domain and returns its time-zone region string.
	 */
	private String getTimeZone(String targetName) throws TargetException
	{
		TargetManager tgtManager = TargetManager.getInstance();
		TargetInstance tgtInstance = tgtManager.getTargetInstance(targetName, "weblogic_domain");
		return tgtInstance.getTZRegion();
	}

	/**
	 * Appends to the caller's lists rather than clearing them. Matching targets go to
	 * newAppMembers for Deploy and to removedAppMembers for Undeploy; any other operation adds
	 * nothing.
	 */
	private void populateAppMembers(final String domainTargetName, final String applicationName, final String operation,
			ArrayList<Target> newAppMembers, ArrayList<Target> removedAppMembers) throws TargetException, SQLException
	{
		String internalAppNameWithVersion = applicationName;

		// Convert name#archiveVersion[#planVersion] into
		// name(archiveVersion[,planVersion]) as used in EM target names
		int index = applicationName.lastIndexOf('#');
		int length = 0;
		if (index != -1)
		{
			length = applicationName.length();
			StringBuffer strBuff = new StringBuffer();
			String first = applicationName.substring(0, index);
			// Example: "myapp#1.0#p2" splits at its last '#' into first "myapp#1.0" and "p2", and
			// a second split gives "myapp(1.0,p2)"; "myapp#1.0" gives "myapp(1.0)"; a name with no
			// '#' is kept unchanged.
			String archiveVersion = applicationName.substring(index + 1, length);

			index = first.lastIndexOf('#');

			if (index != -1)
			{
				length = first.length();
				String second = first.substring(0, index);
				// When there are two '#' segments, the last one is the plan version, so the
				// archive version is taken from the earlier segment.
				String planVersion = archiveVersion;
				archiveVersion = first.substring(index + 1, length);
				strBuff.append(second).append("(").append(archiveVersion).append(",").append(planVersion).append(")");
			}
			else
			{
				strBuff.append(first).append("(").append(archiveVersion).append(")");
			}

			internalAppNameWithVersion = strBuff.toString();
		}

		// Get all the domain members to figure out the application members
		List<ExtendedTarget> members = getDomainMembers(domainTargetName);

		// Only j2ee_application and j2ee_application_cluster members are considered; their names
		// are reduced by getUniversalAppNameFromEMTargetName before the exact comparison.
		for (ExtendedTarget member : members)
		{
			if ("j2ee_application".equals(member.getType()) || "j2ee_application_cluster".equals(member
					.getType()))
			{
				if (getUniversalAppNameFromEMTargetName(member.getName()).equals(internalAppNameWithVersion))
				{
					Target memTarget = new Target();
					memTarget.setName(member.getName());
					memTarget.setType(member.getType());

					if (operation.equalsIgnoreCase(DEPLOY_OPN))
					{
						newAppMembers.add(memTarget);
						writelnDebugMsgToJobLog("Adding " + member.getName() + " to application members");
					}
					else if (operation.equalsIgnoreCase(UNDEPLOY_OPN))
					{
						removedAppMembers.add(memTarget);
						writelnDebugMsgToJobLog("Removing " + member.getName() + " from application members");
					}
				}
			}
		}
	}

	/**
	 * For each target it resolves the entity GUID from its type and name, then assigns ownership
	 * of that GUID to ssaUser one target at a time.
	 */
	private void setTargetOwnerships(Connection conn, Set<Target> newAppMembers, final String ssaUser) throws SQLException,
			InvalidEntityException
	{
		for (Target appTarget : newAppMembers)
		{
			ManageableEntity me = new ManageableEntity(appTarget.getType(), appTarget.getName());
			String tgtGuid = EntityManager.instance().getEntityGuid(getConn(), me);
			writelnDebugMsgToJobLog("Assigning the application target " + appTarget.getName() + " ownership to " + ssaUser);
			setTargetOwnership(conn, tgtGuid, ssaUser);
		}
	}

	/**
	 * Takes the name from getNameFromEMTargetName and, when it ends in ")", drops everything from
	 * the last '('. For example, "x(y)" gives "x", and a name without a closing parenthesis is
	 * returned unchanged.
	 */
	private String getUniversalAppNameFromEMTargetName(String appName)
	{

		String name = getNameFromEMTargetName(appName);

		if (name.endsWith(")"))
		{
			int idx = name.lastIndexOf('(');
			name = name.substring(0, idx);
		}

		return name;
	}

}
