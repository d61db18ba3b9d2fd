package oracle.sysman.vt.commonjob.pojo.jobs.commands;

import java.sql.SQLException;
import java.util.HashMap;

import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;

/**
 * This command stores the given targetName and targetType as scalar
 * variables for the following steps of the job.
 */
public class CreateTargetNameTypeVariableCommand extends AbstractAssemblyCommand
{

	@Override
	@SuppressWarnings("rawtypes")
	protected int[] executeVTCommand(HashMap cmdParams)
	{
		String targetName = (String) cmdParams.get("targetName");
		String targetType = (String) cmdParams.get("targetType");
		if (targetName != null && targetType != null) {
	            try {
	            	// get the target type label from the target type
	            	writeOutput("Preparing target: "+targetName+"("+ TargetMetricUtil.getLocalizedTargetTypeLabel(targetType) +")");
					// store the target name and target type as scalar params
		            addScalarParam("targetName", targetName);
		            addScalarParam("targetType", targetType);
	            }  catch(SQLException sqle){
                    writeOutput("Error while preparing " + targetName + "...");
                    writeError(sqle.getLocalizedMessage());
               	    LOGGER.error("CreateTargetNameTypeVariableCommand: Error adding scalar params: Error while preparing "+ targetName, sqle);
                    return (new int[] {4, 7});
                }
                return new int[] {5, 0};
		}			
		else
		{
			writeOutput("Missing required parameters");
			LOGGER.error("CreateTargetNameTypeVariableCommand: Missing required parameters: targetName = "+targetName+", targetType = "+targetType);
            return (new int[] {4, 1});
		}
	}

}
