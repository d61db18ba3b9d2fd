/*
 * Creates one managed target for each name in the job's add-target lists and passes the targets
 * that succeed on to later job steps as new parameters. Name, UUID and optional type lists are
 * matched by position, so entry i of each list describes one target. Each target goes through a
 * name check (renamed on conflict), NYM creation, an owner change, promotion and a second owner
 * change. A failure is logged, its index recorded and any NYM already created is deleted, and the
 * loop moves on to the next target. The surviving entries are then written out as the vector
 * parameters for later steps.
 */
package oracle.sysman.vt.olvjob.pojo.jobs.commands.olv.sync;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import oracle.sysman.emInternalSDK.vt.service.target.TargetName;
import oracle.sysman.emInternalSDK.vt.service.target.VtTargetUtil;
import oracle.sysman.emSDK.core.job.CommandHelper;
import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.emd.dtd.TargetProperty;
import oracle.sysman.vt.olvintegration.pojo.api.EMOLVCommunicationServiceException;
import oracle.sysman.vt.olvjob.pojo.jobs.commands.AbstractVTOlvCommand;
import oracle.sysman.vt.olvservice.target.entity.OlvTargetManageableEntity;
import oracle.sysman.vt.olvservice.target.util.VtOlvEntityManagerUtil;

/**
 * AddOlvTargetsCmd class is used for creating targets for new OLV objects and passes the created targets on as job parameters.
 */

public class AddOlvTargetsCmd extends AbstractVTOlvCommand
{
	@Override
	protected int[] executeVTOlvCommand(HashMap cmdParams)
	{
		try
		{
			String[] output = new String[1];

			String[] paramTargetNames = CommandHelper.getStringArrayParam(cmdParams, "add_target_name_list", output);
			// An empty name list ends the command early with the same result array as a full
			// successful run, so nothing is created or passed on.
			if(paramTargetNames.length == 0)
			{
				writeOutput("No targets to add");
				LOGGER.info("No targets to add");
				return new int[]{5, 0};
			}
			String[] paramTargetUuids = CommandHelper.getStringArrayParam(cmdParams, "add_target_uuid_list", output);
			if(paramTargetUuids.length == 0)
			{
				writeOutput("Target UUID list cannot be empty");
				LOGGER.info("Target UUID list cannot be empty");
				return new int[]{4, 2};
			}
			String[] paramTargetTypes = CommandHelper.getStringArrayParam(cmdParams, "add_target_type_list", output);
			String paramTargetType = (String)cmdParams.get("add_target_type");

			// A per-target type list takes precedence, and the single type is needed only when
			// that list is empty.
			if(paramTargetTypes.length == 0 && (paramTargetType == null || paramTargetType.isEmpty()))
			{
				writeOutput("Either Target type list or target type should be present");
				LOGGER.info("Either Target type list or target type should be present");
				return new int[]{4, 2};
			}
			String paramOlvMgrName = (String)cmdParams.get("targetName");
			if(paramOlvMgrName == null)
			{
				writeOutput("OLV Manager name cannot be null");
				LOGGER.error("OLV Manager name cannot be null");
				return new int[]{4, 2};
			}

			String paramSyncMode = (String)cmdParams.get("syncMode");
			writeOutput("Sync Mode : "+paramSyncMode);

			String owner = null;
			// In AUTO sync mode the new targets belong to the OLV manager's owner, and the command
			// stops if that owner is missing or empty; every other mode, including a null mode,
			// uses the job owner.
			if(paramSyncMode != null && paramSyncMode.equals("AUTO")) {
				owner = getTargetOwner(paramOlvMgrName, "oracle_vt_olv_manager");
				writeOutput("OLV Manager " + paramOlvMgrName + " owner is " + owner);
				if (owner == null || owner.length() <= 0) {
					writeError("OLV Manager " + paramOlvMgrName + " target owner can not be null");
					return new int[]{4, 2};
				}
			}
			else
				owner = this.getCommandManager().getJobOwner();

			// Filled by loop index, so me[i] always matches name i even when that target later
			// fails.
			OlvTargetManageableEntity[] me = new OlvTargetManageableEntity[paramTargetNames.length];

			String isSingleTargetType;
			if((paramTargetTypes == null) || paramTargetTypes.length == 0)
				isSingleTargetType = "true";
			else
				isSingleTargetType = "false";

			int i = 0;
			ArrayList<Integer> removeList =  new ArrayList();
			ArrayList<OlvTargetManageableEntity> createdEntities = new ArrayList();

			// The UUID list is read by the same index, so it must hold at least as many entries as
			// the name list.
			for(String targetName:paramTargetNames)
			{
				String targetType;
				if(isSingleTargetType.equals("true"))
				{
					targetType = paramTargetType;
				}
				else
				{
					targetType = paramTargetTypes[i];
				}
				TargetName tName = new TargetName(targetType, targetName);
				ArrayList<TargetName> targetNameList = new ArrayList<>();
				targetNameList.add(tName);

				// Checks the name in place, and the updated TargetName is read back from the list
				// afterwards.
				VtTargetUtil.areEntityNamesAvailable(targetNameList,this.getConnection());
				tName = targetNameList.get(0);
				Boolean dupName = false;
				if(tName.isIsNameAvailable() == false)
				{
					String suggestedName = tName.getSuggestedName();
					writeOutput("Name conflict: Target name " + targetName +" is renamed as " + suggestedName);
					// The suggested name replaces the requested one for creation and for the
					// output parameters, and the display name is then set from the checked
					// TargetName.
					targetName = suggestedName;
					dupName = true;
				}
				OlvTargetManageableEntity entity = new OlvTargetManageableEntity(targetType, targetName, paramTargetUuids[i]);
				if(dupName)
				{
					entity.setDisplayName(tName.getTargetName());
				}

				me[i] = entity;

				boolean isNymCreated = false;
				try
				{
					List<TargetProperty> tpList = new ArrayList();
					ArrayList<OlvTargetManageableEntity> failedList = VtOlvEntityManagerUtil.createNYMEntities(new OlvTargetManageableEntity[]{entity},tpList, paramOlvMgrName, "oracle_vt_olv_manager", getConnection());
					// Only one entity is passed in, so a failed list of size one means this target
					// failed.
					if(failedList != null && failedList.size() == 1)
					{
						throw new Exception("Failed to create NYM for target "+entity.getName() + ". Please see the oms logs for more details");
					}
					isNymCreated = true;

					VtOlvEntityManagerUtil.changeTargetOwner(getConnection(), entity.getName(), entity.getType(), owner);

					failedList = VtOlvEntityManagerUtil.promoteEntities(new OlvTargetManageableEntity[]{entity}, this.getConnection());
					if(failedList != null && failedList.size() == 1)
					{
						throw new Exception("Failed to promote target "+entity.getName() + ". Please see the oms logs for more details");
					}
					//set the owner again after promotion
					VtOlvEntityManagerUtil.changeTargetOwner(getConnection(), entity.getName(), entity.getType(), owner);

					writeOutput("Target " + entity.getName() + " of type " + entity.getType() + " has been created.");
					createdEntities.add(entity);
				}
				catch(Exception e)
				{
					if (e instanceof EMOLVCommunicationServiceException)
					{
						EMOLVCommunicationServiceException emce = (EMOLVCommunicationServiceException) e;
						writeError(emce);
						LOGGER.error(emce.getMessage(), emce);
					}
					else
					{
						writeError(e.getMessage());
						LOGGER.error(e.getMessage(), e);
					}
					// Indices are added in ascending order because i only grows, and the removal
					// loop below depends on that order.
					removeList.add(i);
					try
					{
						// Deletion runs only after the NYM was created; if creation itself failed
						// there is nothing to roll back.
						if(isNymCreated)
						{
							EntityManager entityManager = EntityManager.instance();
							entityManager.deleteEntity(getConnection(), entity, false);
						}
					}
					catch(Exception e1)
					{
						writeError(e1.getMessage());
						LOGGER.error(e1.getMessage(),e1);
					}
				}
				i++;
			}

			ArrayList<OlvTargetManageableEntity> meList = new ArrayList(Arrays.asList(me));
			ArrayList<OlvTargetManageableEntity> failedEntities = new ArrayList();

			//remove the failed objects
			if(removeList.size()>0 )
			{
				// Removes from the highest index down so earlier indices stay valid. Example: with
				// five targets where 1 and 3 failed, removing 3 and then 1 leaves 0, 2 and 4;
				// removing 1 first would shift the old element 4 into slot 3 and remove it
				// instead. As a result, failedEntities lists the failures in reverse order.
				for (i = removeList.size() - 1; i >= 0; i--)
				{
					int removeIndex = removeList.get(i);
					OlvTargetManageableEntity target = meList.remove(removeIndex);
					failedEntities.add(target);
				}
			}

			if(createdEntities.size() != 0)
			{
				writeOutput("List of created entities:" +LINE_SEPARATOR);
				printEntities(createdEntities.toArray(new OlvTargetManageableEntity[0]));
			}

			if(failedEntities.size() != 0)
			{
				writeOutput("Target creation failed for some of OLV objects. Please check the logs for more details.");
				writeOutput("List of failed entities:" +LINE_SEPARATOR);
				printEntities(failedEntities.toArray(new OlvTargetManageableEntity[0]));
			}

			ArrayList<String> nameList = new ArrayList<>();
			ArrayList<String> uuidList = new ArrayList<>();
			ArrayList<String> typeList = new ArrayList<>();

			// After the removals, meList holds only the targets that were created, in their input
			// order, and it carries any renamed names.
			for( OlvTargetManageableEntity target:meList)
			{
				nameList.add(target.getName());
				uuidList.add(target.getTargetUuid());
				typeList.add(target.getType());
			}
			addVectorParams("target_name_list", nameList);
			addVectorParams("target_uuid_list", uuidList);
			// The flag tells later steps whether to read the single target_type or the per-target
			// target_type_list, and the type list is always written.
			addScalarParam("is_single_target_type", isSingleTargetType);
			if(isSingleTargetType.equals("true"))
			{
				addScalarParam("target_type", paramTargetType);
			}
			addVectorParams("target_type_list", typeList);

			writeOutput("---End of job output---");
			return new int[]{5, 0};
		}
		catch (Exception e)
		{
			writeError(e.getMessage());
			LOGGER.error(e.getMessage(),e);
			return new int[]{4, 1};
		}
	}
}
