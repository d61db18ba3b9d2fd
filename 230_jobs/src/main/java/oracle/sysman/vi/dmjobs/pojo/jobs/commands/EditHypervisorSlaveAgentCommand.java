/*
 * Moves the failover (slave) agent of a virtual platform and of every target associated with it
 * through "managedBy". The platform and those targets are collected into one list. If a slave
 * agent exists, the children stop following the platform, the targets are deleted from that
 * agent's node, and following is restarted. If a new failover URL is given, every entity is bound
 * to that agent and created again. A single commit at the end covers both the deletions and the
 * creations.
 */
package oracle.sysman.vi.dmjobs.pojo.jobs.commands;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import oracle.sysman.emInternalSDK.vi.service.dm.util.ViDmServiceUtil;
import oracle.sysman.emInternalSDK.vi.service.dm.util.ViDmTargetUtil;
import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.vi.dmjobs.pojo.jobs.DbUtil;
import oracle.sysman.vi.dmjobs.pojo.jobs.JobUtil;

public class EditHypervisorSlaveAgentCommand extends AbstractVICommand
{

	@Override
	protected int[] executeVICommand(HashMap cmdParams)
	{
		// The parameter checks run outside the try, so they can only return { 4, 2 }.
		String hypTargetName = (String) cmdParams.get("targetName");

		if (hypTargetName == null)
		{

			writeError("Target Name cannot be null");
			LOGGER.error("Target Name cannot be null");
			return new int[] { 4, 2 };
		}
		
		writeOutput("Target name: " + hypTargetName);

		String hypTargetType = (String) cmdParams.get("targetType");

		if (hypTargetType == null)
		{

			writeError("Target Type cannot be null");
			LOGGER.error("Target Type cannot be null");
			return new int[] { 4, 2 };
		}
		
		writeOutput("Target type: " + hypTargetType);

		// The URL is optional. When it is null or empty, the existing slave agent is only removed
		// and no new one is added.
		String hypFailoverAgentUrl = (String) cmdParams.get("failover_agent_url");
		writeOutput("Failover Monitoring Agent URL: " + hypFailoverAgentUrl);
		
		EntityManager entityMgr = null;
		
		try
		{
		
			Connection conn = this.getConnection();
			
			entityMgr = EntityManager.instance();
			
			ArrayList <ManageableEntity> entities = new ArrayList<>();
			
			// The platform entity goes first, then every associated child, so later loops treat
			// all of them alike.
			ManageableEntity virtPlatformEntity = new ManageableEntity (hypTargetType, hypTargetName);
			entities.add(virtPlatformEntity);
			
			writeOutput("\nRetrieving associated targets for Oracle Virtual Platform " + hypTargetName);
			
			List <TargetInstance> associatedTargets = JobUtil.getAssociatedTargets(conn, hypTargetName, hypTargetType, "managedBy");
			
			writeOutput("Associated targets for Oracle Virtual Platform " + hypTargetName);
			
			List <ManageableEntity> associatedChildTargets = new ArrayList<>();
			
			Iterator<TargetInstance> it = associatedTargets.iterator();
			
			while (it.hasNext())
			{
				TargetInstance t = it.next();
				
				writeOutput("Targetname: " + t.getName() + " Target Type: " + t.getTypeDisplayName());
				
				// Each child entity is rebuilt from its type and name only.
				ManageableEntity me = new ManageableEntity (t.getType(), t.getName());
				associatedChildTargets.add(me);				
			}			
			
			entities.addAll(associatedChildTargets);
			
			String slaveAgentName = null;
			
			writeOutput("\nRetrieving existing slave agent for Oracle Virtual Platform " + hypTargetName + " and its associated targets");
			
			List <String> slaveAgentUrlList = ViDmTargetUtil.getSlaveAgentUrls(conn, hypTargetType, hypTargetName);
			
			if (!ViDmServiceUtil.isNullOrEmpty(slaveAgentUrlList))
			{
				// The children are passed to stopFollowing before the deletions and to
				// startFollowing after them, together with the platform entity.
				entityMgr.stopFollowing(conn, associatedChildTargets);
				
				// Only the first URL in the list is used.
				String slaveAgentUrl = slaveAgentUrlList.get(0);
				
				slaveAgentName = DbUtil.getAgentTarget(conn, slaveAgentUrl).getName();
				
				writeOutput ("\nDeleting Oracle Virtual Platform and associated targets from existing slave agent " + slaveAgentName + "\n");
				
				for (int i = 0; i < entities.size(); i++)
				{
					writeOutput ("Deleting target " + entities.get(i).getName() + " of type " + entities.get(i).getType() + " from agent " + slaveAgentName);
					// These deletions are committed together with any new entities created below,
					// or on their own when no failover URL is given.
					entityMgr.deleteNode(conn, entities.get(i), slaveAgentName);
				}
				
				entityMgr.startFollowing(conn, virtPlatformEntity, associatedChildTargets);
			}
			else
			{
				writeOutput("\nNo slave agent(s) exists for Oracle Virtual Platform and its associated targets " + hypTargetName);
			}
			
			if (!ViDmServiceUtil.isNullOrEmpty(hypFailoverAgentUrl))
			{					
				writeOutput("\nAdding new slave agent " + hypFailoverAgentUrl + " for Oracle Virtual Platform and associated targets");

				for (int i = 0; i < entities.size(); i++)
				{
					writeOutput ("Adding new slave agent " + hypFailoverAgentUrl + " for target " + entities.get(i).getName()
							+ " of type " + entities.get(i).getType());
					// These are the same objects passed to startFollowing above, including the
					// platform entity.
					entities.get(i).setAgent(hypFailoverAgentUrl);
				}
				
				ManageableEntity meArray[] = new ManageableEntity [entities.size()];
				entities.toArray(meArray);
				
				// The platform and all its children are created in one call, then committed
				// together with any earlier deletions.
				entityMgr.createEntities(conn, meArray, true);
				conn.commit();
				
				writeOutput ("\nSuccessfully added new slave agent " + hypFailoverAgentUrl + " for Oracle Virtual Platform and associated targets");
			}
			else
			{
				conn.commit();
			}
		}
		catch (Exception e)
		{
			// Any exception in the retrieval, deletion or creation steps returns { 4, 1 }.
			LOGGER.error("Error adding slave agent for Oracle Virtual Platform and associated targets [" + e.getMessage() + "]", e);
			writeError("Error adding slave agent for Oracle Virtual Platform and associated targets [" + e.getMessage() + "]" + e.getMessage());
			return new int[] { 4, 1 };
		}
		
		return new int[] { 5, 0 };
	}
}
