/*
 * Reads the target name, the target type and the desired is_exalogic value, looks up the target's
 * agent EMD URL, and returns success without changes when that agent's VT plugin is older than
 * 12.1.0.3. Otherwise it reads the stored property and, if its boolean value differs from the
 * parameter, saves only is_exalogic through EntityManager. A missing parameter or URL returns {4,
 * 2}, and any exception returns {4, 1}.
 */
package oracle.sysman.vt.commonjob.pojo.jobs.commands.ovm.sync;

import java.util.HashMap;

import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.emd.dtd.TargetProperty;
import oracle.sysman.vt.commonjob.pojo.jobs.DbUtil;
import oracle.sysman.vt.commonjob.pojo.jobs.commands.AbstractVTCommand;
import oracle.sysman.vt.service.target.util.VtEntityManagerUtil;

/**
 * Checks the is_exalogic property of an OVM target and updates it when it
 * differs from the job parameter.
 */
public class CheckAndUpdatePropertyCmd extends AbstractVTCommand
{
  @Override
  protected int[] executeVTCommand(HashMap cmdParams)
  {
    try
    {
      String paramTargetName = (String) cmdParams.get("targetName");
      if (paramTargetName == null)
      {
        writeOutput("Target name cannot be null");
        LOGGER.error("Target name cannot be null");
        return new int[]
        { 4, 2 };
      }
      String paramTargetType = (String) cmdParams.get("targetType");
      if (paramTargetType == null)
      {
        writeOutput("Target type cannot be null");
        LOGGER.error("Target type cannot be null");
        return new int[]
        { 4, 2 };
      }

      String paramIsExalogic = (String) cmdParams
          .get(SyncConstants.PARAM_IS_EXALOGIC);
      if (paramIsExalogic == null)
      {
        writeError("Target property is_exalogic cannot be null");
        LOGGER.error("Target property is_exalogic cannot be null");
        return new int[]
        { 4, 2 };
      }

      String emdUrl = DbUtil.getEmdUrl(this.getConnection(), paramTargetName,
          paramTargetType);
      // A target with no resolvable agent URL is rejected as a parameter error rather than being
      // skipped.
      if (emdUrl == null)
      {
        writeError("Emdurl connot be null");
        LOGGER.error("Emdurl connot be null");
        return new int[]
        { 4, 2 };
      }

      // verify agent VT plugin version is 12.1.0.3 and up
      if (!VtEntityManagerUtil.isAgentVtPluginVersion121030plus(emdUrl))
      {
        writeOutput("Agent VT plugin version is not 12.1.0.3+. No need to update target"
            + " property is_exalogic");
        return new int[]
        { 5, 0 };
      }

      Boolean isExalogicPropUpdated = false;
      // Get actual value of property is_exalogic
      String propIsExalogic = VtEntityManagerUtil.getOVMTargetProperty(this
          .getConnection(), "is_exalogic", paramTargetName,
          paramTargetType);

      // Both sides go through Boolean.parseBoolean, so null and any text other than a
      // case-insensitive "true" count as false. A parameter of "TRUE" against a stored null
      // triggers an update, while "no" against null does not.
      if (Boolean.parseBoolean(paramIsExalogic) != Boolean
          .parseBoolean(propIsExalogic))
      {
        ManageableEntity entity = new ManageableEntity(paramTargetType,
            paramTargetName);
        EntityManager entityManager = EntityManager.instance();

        // A new entity carrying only is_exalogic is flagged as propagating and then saved, so no
        // other property is written.
        entity.setProperties(new TargetProperty[]
        { new TargetProperty("is_exalogic",
            paramIsExalogic) });
        entity.setIsPropagating(true);
        entityManager.saveProperties(this.getConnection(),
            new ManageableEntity[]
            { entity });
        isExalogicPropUpdated = true;
      }

      if (isExalogicPropUpdated)
      {
        writeOutput("Target property is_exalogic has been updated as "
            + paramIsExalogic + ". (old value=" + propIsExalogic + ")");
      }
      else
      {
        writeOutput("No need to update target property is_exalogic."
            + "(current value=" + propIsExalogic + ")");
      }
      return new int[]
      { 5, 0 };
    }
    catch (Exception e)
    {
      // Failures from the lookups or from saveProperties all end here and are reported as {4, 1}.
      LOGGER.error(e.getMessage(), e);
      writeError(e);
      return new int[]
      { 4, 1 };
    }

  }
}
