/*
 * Creates a composite application target for a newly built WebLogic domain service. execute reads
 * serviceName and domainTargetName and looks up the domain's time-zone region.
 * populateAppAndRelatedMembers then polls the domain members until the count of non-admin managed
 * servers equals initialNumberOfManagedServers. It sorts members into application, related and key
 * lists, which createCompositeApplication receives. Each exception type is passed through
 * throwException with a prefix naming that type.
 */
package oracle.sysman.emas.mwc.wlaas.model.func.outerdp;

import java.lang.reflect.InvocationTargetException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import oracle.sysman.emInternalSDK.sdkai.compositeapp.CompositeApplication;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.tgt.Target;
import oracle.sysman.emSDK.tgt.targetaccess.TargetException;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;
import oracle.sysman.emas.mwc.wlaas.model.func.CommonComputeStep;

public class CreateCompositeApplicationStep extends CommonComputeStep
{

	@Override
	public Object execute(Object[] args) throws ProcedureException
	{
		try
		{
			String compositeAppName = getVariableValueAsString("serviceName");
			String domainName = getVariableValueAsString("domainTargetName");
			ArrayList<Target> appMembers = new ArrayList<Target>();
			ArrayList<Target> relatedMembers = new ArrayList<Target>();
			ArrayList<Target> keyMembers = new ArrayList<Target>();

			String timeZone = getTimeZone(domainName);

			writelnDebugMsgToJobLog("domainTargetName: " + domainName);
			writelnDebugMsgToJobLog("serviceName: " + compositeAppName);
			writelnDebugMsgToJobLog("timeZone: " + timeZone);

			writelnDebugMsgToJobLog("Populating composite application members");
			populateAppAndRelatedMembers(domainName, appMembers, relatedMembers, keyMembers);
			writelnDebugMsgToJobLog("Successfully populated composite application members");

			writelnDebugMsgToJobLog("Creating composite application target");
			CompositeApplication compApp = new CompositeApplication();
			// The member lists hold only the result of the last discovery attempt; null and "ANY"
			// are passed as given.
			compApp.createCompositeApplication(getConn(), compositeAppName, timeZone, appMembers, relatedMembers, keyMembers, null, "ANY");
			writelnDebugMsgToJobLog("Successfully created composite application target");
		}
		catch (InterruptedException e)
		{
			throwException("InterruptedException while Creating Composite Application:" + e.getMessage(), e);
		}
		catch (TargetException e)
		{
			throwException("TargetException while Creating Composite Application:" + e.getMessage(), e);
		}
		catch (ClassNotFoundException e)
		{
			throwException("ClassNotFoundException while Creating Composite Application:" + e.getMessage(), e);
		}
		catch (InvocationTargetException e)
		{
			throwException("InvocationTargetException while Creating Composite Application:" + e.getMessage(), e);
		}
		catch (IllegalAccessException e)
		{
			throwException("IllegalAccessException while Creating Composite Application:" + e.getMessage(), e);
		}
		catch (InstantiationException e)
		{
			throwException("InstantiationException while Creating Composite Application:" + e.getMessage(), e);
		}
		catch (Exception e)
		{
			throwException("Internal Error while Creating Composite Application:" + e.getMessage(), e);
		}

		return "";
	}

	private String getTimeZone(String targetName) throws TargetException
	{
		TargetManager tgtManager = TargetManager.getInstance();
		TargetInstance tgtInstance = tgtManager.getTargetInstance(targetName, "weblogic_domain");
		return tgtInstance.getTZRegion();
	}

	/**
	 * Each attempt clears all three lists and rebuilds them, so entries from earlier attempts
	 * never accumulate; the domain itself is always the first related member.
	 */
	private void populateAppAndRelatedMembers(String domainName, List<Target> appMembers, List<Target> relatedMembers, List<Target> keyMembers)
			throws SQLException, InterruptedException, ProcedureException
	{
		int numOfServersRequested = getNumberOfServers();
		int numOfServersDiscovered = 0;
		int loopControlVarable = 0;

		do
		{
			// Sleeps before every attempt, including the first, so the first lookup comes after
			// ten seconds; up to 18 attempts means up to 180 seconds of sleeping.
			Thread.sleep(10000);// Sleep 10 Sec

			appMembers.clear();
			relatedMembers.clear();
			keyMembers.clear();
			loopControlVarable++;
			// adding domain as a related member
			Target domainTarget = new Target();
			domainTarget.setName(domainName);
			domainTarget.setType("weblogic_domain");
			relatedMembers.add(domainTarget);

			writelnDebugMsgToJobLog("Discovering Domain Targets. Attempt: " + loopControlVarable);
			numOfServersDiscovered = 0;
			List<ExtendedTarget> members = getDomainMembers(domainName);
			for (ExtendedTarget member : members)
			{
				Target memTarget = new Target();
				memTarget.setName(member.getName());
				memTarget.setType(member.getType());
				if ("j2ee_application".equals(member.getType())
						|| "j2ee_application_cluster".equals(member.getType()))
				{
					writelnDebugMsgToJobLog("Adding " + member.getName() + " to application members.");
					appMembers.add(memTarget);
				}
				else
				{
					writelnDebugMsgToJobLog("Adding " + member.getName() + " to related members.");
					relatedMembers.add(memTarget);

					// Every non-application member is related; only weblogic_j2eeserver members
					// rejected by isAdminServer also become key members, and only those count
					// toward the requested total.
					if (member.getType().equals("weblogic_j2eeserver") && !isAdminServer(member.getName()))
					{
						writelnDebugMsgToJobLog("Adding " + member.getName() + " to key members.");
						keyMembers.add(memTarget);
						numOfServersDiscovered++;
					}
				}
			}
		}
		while (numOfServersDiscovered != numOfServersRequested && loopControlVarable < 18);

		// The loop requires exact equality, so finding more servers than requested also fails. For
		// example, if 2 are requested and 3 are found, all 18 attempts run and this exception is
		// thrown.
		if (numOfServersDiscovered != numOfServersRequested)
		{
			throw new ProcedureException("Failed to discover domain members and stopping instance creation");
		}
	}

	/**
	 * Falls back to one server when isNullOrEmpty accepts the variable; non-numeric text makes
	 * parseInt throw.
	 */
	private int getNumberOfServers()
	{
		String initialNumberOfManagedServers = getVariableValueAsString("initialNumberOfManagedServers");
		int numberOfServers;
		if (!isNullOrEmpty(initialNumberOfManagedServers))
		{
			numberOfServers = Integer.parseInt(initialNumberOfManagedServers);
		}
		else
		{
			numberOfServers = 1;
		}

		return numberOfServers;
	}

}
