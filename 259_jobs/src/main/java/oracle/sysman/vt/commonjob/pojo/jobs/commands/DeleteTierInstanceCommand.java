/*
 * Deletes the tier instance target named by targetName and targetType through EntityManager, using
 * this job's connection. Missing parameters return {4, 1}, an SQLException returns {4, 7}, an
 * EntityException returns {4, 2}, and a completed deletion returns {5, 0}. Errors go only to the
 * job's error output.
 */
package oracle.sysman.vt.commonjob.pojo.jobs.commands;

import java.sql.SQLException;
import java.util.HashMap;

import oracle.sysman.emSDK.core.target.EntityException;
import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.core.target.ManageableEntity;

public class DeleteTierInstanceCommand extends AbstractVTCommand
{

    @Override
    protected int[] executeVTCommand(HashMap cmdParams)
    {
        String targetName = (String) cmdParams.get("targetName");
        String targetType = (String) cmdParams.get("targetType");
        // Both values are required to build the entity, and the check runs before any database
        // access.
        if ((targetName == null) || (targetType == null)) {
            writeOutput("Missing required parameters");
            LOGGER.error("PrepareTierStartStopTargetListCommand: Missing required parameters: targetName = "
                    + targetName + ", targetType = " + targetType);
            return new int[] {
                    4, 1
            };
        }
        try {
            ManageableEntity tierTarget = new ManageableEntity(targetType, targetName);
            EntityManager entityManager = EntityManager.instance();
            // The target is identified only by its type and name, so whichever entity matches that
            // pair is the one removed.
            entityManager.deleteEntity(getConnection(), tierTarget, false);
            return new int[] {
                    5, 0
            };
        }
        catch (SQLException se) {
            writeError("SQL error: " + se.getMessage());
            return new int[] {
                    4, 7
            };
        }
        catch (EntityException ee) {
            writeError("Invalid type: " + ee.getMessage());
            return new int[] {
                    4, 2
            };
        }
    }
}
