/*
 * Removes a target and its child targets. The name and type are validated, the children are
 * fetched through ViNimbulaservicePojoUtil and each is deleted, and then the parent itself is
 * deleted. Any exception ends the job with {4, 1}; children already removed before the failure
 * stay removed.
 */
package oracle.sysman.vi.nimbulajobs.pojo.jobs.commands;

import java.util.HashMap;
import java.util.List;

import oracle.sysman.emInternalSDK.vi.service.util.SdkViServiceUtil;
import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.vi.nimbulaservice.pojo.util.ViNimbulaservicePojoUtil;

@SuppressWarnings("rawtypes")
public class ViRemoveNimbulaTargetCmd extends AbstractViCommand {

  @SuppressWarnings("unchecked")
  @Override
  protected int[] executeViCommand(HashMap cmdParams) {
    try {
      // Get target name from input argument and validate
      String deleteTargetName = (String) cmdParams.get("target_name");

      // A blank name or type returns {4, 2} before any deletion.
      if (!SdkViServiceUtil.isValid(new String[] {deleteTargetName})) {
        writeError("Target Name should not be null or empty.");
        LOGGER.error("Target Name should not be null or empty.");
        return new int[] {4, 2};
      }
      writeOutput("Target Name: " + deleteTargetName);
      LOGGER.info("Target Name: " + deleteTargetName);

      // Get target type from input argument and validate
      String deleteTargetType = (String) cmdParams.get("target_type");
      if (!SdkViServiceUtil.isValid(new String[] {deleteTargetType})) {
        writeError("Target type should not be null or empty.");
        LOGGER.error("Target type should not be null or empty.");
        return new int[] {4, 2};
      }
      writeOutput("Target Type: " + deleteTargetType);
      LOGGER.info("Target Type: " + deleteTargetType);
      
      //Get the targets that are children of this vi target
      List<ManageableEntity> entities = ViNimbulaservicePojoUtil.getChildManageableEntitysFromParentTarget(deleteTargetName, deleteTargetType);
      
      writeOutput("Begin removing...");      
      // A null or empty child list skips straight to deleting the parent.
      if (null != entities && entities.size() > 0) {
          for (ManageableEntity entity : entities) {
            writeOutput("Removing the child target: " + entity.getName() + "(" + entity.getType() + ")");
            EntityManager em = EntityManager.instance();
            // Each child is deleted with the flag false, the same flag used for the parent below.
            em.deleteEntity(getConnection(), entity, false);
          }
      }
      
      //Delete the parent VI target itself
      ManageableEntity parent_entity = new ManageableEntity(deleteTargetType, deleteTargetName);
      EntityManager p_em = EntityManager.instance();
      writeOutput("Removing the parent target: " + parent_entity.getName() + "(" + parent_entity.getType() + ")");
      // The parent is deleted only after every child call has returned without throwing.
      p_em.deleteEntity(getConnection(), parent_entity, false);

      writeOutput("Completed successfully!");
      return new int[] {5, 0};
    } catch (Exception e) {
      // Only the plain message goes to the job output; the exception detail goes to the log alone.
      writeError("An Exception occurred");
      LOGGER.error("An Exception occurred", e);
      return new int[] {4, 1};
    }
  }
}
