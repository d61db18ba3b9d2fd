/*
 * Deletes Enterprise Manager targets, either one target named by a uuid and a job-level type or a
 * batch named by GUIDs, and returns an int pair as the result. The uuid path goes through
 * checkAndDeleteTarget, which maps the job type to one or more EM target types, resolves each name
 * from the uuid and deletes each match. The GUID path makes up to three passes. Each pass resolves
 * every GUID to an entity and hands the batch to deleteEntities. The loop stops when a pass
 * deletes without a SQLException or finds nothing to delete.
 */
package oracle.sysman.vi.nimbulajobs.pojo.jobs.commands.sync;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import oracle.sysman.emInternalSDK.vi.service.util.SdkViTargetUtil;
import oracle.sysman.emSDK.core.target.EntityException;
import oracle.sysman.emSDK.core.target.InsufficientPrivilegesException;
import oracle.sysman.emSDK.core.target.InvalidEntityException;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.vi.nimbulajobs.pojo.jobs.commands.AbstractViCommand;
import oracle.sysman.vi.service.util.ViServiceUtil;

public class DeleteEmTargetCmd extends AbstractViCommand
{

	@Override
	protected int[] executeViCommand(HashMap cmdParams)
	{
		String deleteTargetUuid = (String) cmdParams.get("delete_target_uuid");
		String deleteTargetType = (String) cmdParams.get("delete_target_type");
		// A missing key leaves the array null, and the GUID branch is then skipped.
		String[] deleteTargetGuids = cmdParams.get("delete_target_guids") == null ? null : (String[]) cmdParams.get("delete_target_guids");

		// The uuid takes precedence: when both a uuid and GUIDs are passed, only the single-target
		// path runs and the GUIDs are ignored.
		if (!ViServiceUtil.isEmptyString(deleteTargetUuid))
		{
			// delete single target
			writeOutput("Begin deleting target...\n");

			writeOutput("Target Type: " + deleteTargetType);
			writeOutput("Target UUID: " + deleteTargetUuid);

			writeOutput("Executing...");

			// All four exception types are handled alike, with the same message and the pair
			// {4,4}.
			try
			{

				checkAndDeleteTarget(deleteTargetType, deleteTargetUuid);
			}
			catch (SQLException e)
			{
				writeError("Error while deleting target of type " + deleteTargetType + " with uuid " + deleteTargetUuid, e);
				return new int[] { 4, 4 };
			}
			catch (InvalidEntityException e)
			{
				writeError("Error while deleting target of type " + deleteTargetType + " with uuid " + deleteTargetUuid, e);
				return new int[] { 4, 4 };
			}
			catch (InsufficientPrivilegesException e)
			{
				writeError("Error while deleting target of type " + deleteTargetType + " with uuid " + deleteTargetUuid, e);
				return new int[] { 4, 4 };
			}
			catch (EntityException e)
			{
				writeError("Error while deleting target of type " + deleteTargetType + " with uuid " + deleteTargetUuid, e);
				return new int[] { 4, 4 };
			}

			writeOutput("Target was deleted successfully!\n");

			// Also reached when no entity matched the uuid, because checkAndDeleteTarget only
			// writes a "not found" line for a miss and does not throw.
			return new int[] { 5, 0 };

		}
		else if (deleteTargetGuids != null && deleteTargetGuids.length > 0)
		{

			// delete targets by GUID

			List<ManageableEntity> entitiesToDelete = new ArrayList<ManageableEntity>();

			ManageableEntity target = null;

			writeOutput("Begin deleting targets (" + deleteTargetGuids.length + ")");

			int j = 0;
			int i = 0;
			boolean success = false;

			// The pre-increment numbers the passes 1, 2 and 3. For example, if deleteEntities
			// throws on passes 1 and 2 and returns on pass 3, success is set and {5,0} is
			// returned. If it throws on all three, j reaches 4, the loop ends and {4,4} is
			// returned.
			while (!success && ++j <= 3)
			{
				writeOutput("Try " + j);
				// Without clearing, entities fetched in an earlier failed pass would be added
				// again and sent twice in the next batch.
				entitiesToDelete.clear();
				for (String deleteTargetGuid : deleteTargetGuids)
				{

					writeOutput("Processing (" + ++i + "/" + deleteTargetGuids.length + ") " + deleteTargetGuid);

					try
					{
						// Each pass fetches every GUID again into the list, which is emptied at
						// the start of each pass.
						target = SdkViTargetUtil.getTargetByGuid(deleteTargetGuid);
						// A GUID that resolves to nothing is logged as an error but does not fail
						// the command; it is simply left out of the batch.
						if (target == null)
						{
							writeOutput("Skipping target " + deleteTargetGuid + ", as target doesn't exists");
							writeError("Failed to fetch target by GUID " + deleteTargetGuid + " from EM Repository.");
						}
						else
						{
							entitiesToDelete.add(target);
							writeOutput(target.getType() + ":" + target.getName());
						}
						continue;
					}
					catch (Exception e)
					{
						writeError("An Error occurred while fetching target by GUID " + deleteTargetGuid + " from EM Repository.", e);
						// Any exception while fetching ends the whole command at once with {4,7},
						// with no further retry passes.
						return new int[] { 4, 7 };
					}
				}

				if (entitiesToDelete.size() > 0)
				{
					writeOutput("Deleting " + entitiesToDelete.size() + " entities");
					try
					{
						// success is set only when deleteEntities returns normally; a SQLException
						// leaves it false, so the loop tries again with a fresh fetch.
						deleteEntities(entitiesToDelete);
						success = true;
					}
					catch (SQLException e)
					{
						writeError("An Error occurred while deleting entities", e);
					}
					writeOutput("Targets was deleted successfully!\n");
				}
				else
				{
					// When no GUID resolved to a target, there is nothing to delete, so the pass
					// counts as successful and the command returns {5,0}.
					success = true;
				}
			}

			if (!success)
			{
				return new int[] { 4, 4 };
			}

			return new int[] { 5, 0 };
		}
		else
		{
			// raise error
			writeError("No target UUID(or GUID array) passed.");
			// Returned when the uuid is empty and the GUID array is null or has length zero.
			return new int[] { 4, 2 };
		}
	}

	/**
	 * targetType must be non-null, since it is compared with equals. A type not matched by any
	 * branch adds no entity, so nothing is deleted and the method returns without error.
	 */
	private void checkAndDeleteTarget(String targetType, String targetUuid) throws SQLException, InvalidEntityException, InsufficientPrivilegesException,
			EntityException
	{

		// iterate over all target types and identify entity
		List<ManageableEntity> entities = new ArrayList<ManageableEntity>();
		String targetName = null;

		if (targetType.equals("oracle_nimbula_cluster"))
		{
			// Clusters are looked up by the Subnet property, while every other branch matches the
			// uuid against NimbulaID.
			targetName = getTargetName("oracle_nimbula_cluster", "Subnet", targetUuid);
			if (targetName != null)
			{
				entities.add(new ManageableEntity("oracle_nimbula_cluster", targetName));
			}
			else
			{
				writeOutput("Target of type oracle_nimbula_cluster with uuid " + targetUuid + " not found");
			}
		}
		else if (targetType.equals("node"))
		{
			// A node maps to two EM targets, the server and its virtual platform, each looked up
			// separately by the same uuid. Either, both or neither may be added.
			targetName = getTargetName("oracle_si_server", "NimbulaID", targetUuid);
			if (targetName != null)
			{
				entities.add(new ManageableEntity("oracle_si_server", targetName));
			}
			else
			{
				writeOutput("Target of type oracle_nimbula_cluster with uuid " + targetUuid + " not found");
			}
			
			targetName = getTargetName("oracle_si_virtual_platform", "NimbulaID", targetUuid);
			if (targetName != null)
			{
				entities.add(new ManageableEntity("oracle_si_virtual_platform", targetName));
			}
			else
			{
				writeOutput("Target of type oracle_nimbula_cluster with uuid " + targetUuid + " not found");
			}
			
		}
		else if (targetType.equals("ilom"))
		{
			targetName = getTargetName("oracle_si_server", "NimbulaID", targetUuid);
			// The ilom is named "<server>_ap", as it is created, so a missing server means no ilom.
			if (targetName != null)
			{
				entities.add(new ManageableEntity("oracle_si_server_ilom", targetName + "_ap"));
			}
			else
			{
				writeOutput("Target of type oracle_si_server with uuid " + targetUuid + " not found");
			}
		}
		else if (targetType.equals("instance"))
		{
			targetName = getTargetName("oracle_si_virtual_server", "NimbulaID", targetUuid);
			if (targetName != null)
			{
				entities.add(new ManageableEntity("oracle_si_virtual_server", targetName));
			}
			else
			{
				writeOutput("Target of type oracle_nimbula_cluster with uuid " + targetUuid + " not found");
			}
		}
		else if (targetType.equals("oracle_nimbula_orchestration"))
		{
			targetName = getTargetName("oracle_nimbula_orchestration", "NimbulaID", targetUuid);
			if (targetName != null)
			{
				entities.add(new ManageableEntity("oracle_nimbula_orchestration", targetName));
			}
			else
			{
				writeOutput("Target of type oracle_nimbula_orchestration with uuid " + targetUuid + " not found");
			}
		}

		// Entities are deleted in the order they were added, so for a node the server goes before
		// the virtual platform. An exception from deleteTarget stops the loop and propagates to
		// the caller, and any later entities are not deleted.
		for (ManageableEntity entity : entities)
		{
			writeOutput("Deleting target " + entity.getType() + ":" + entity.getName() + " with uuid: " + targetUuid);

			deleteTarget(entity.getName(), entity.getType());
		}
	}

}
