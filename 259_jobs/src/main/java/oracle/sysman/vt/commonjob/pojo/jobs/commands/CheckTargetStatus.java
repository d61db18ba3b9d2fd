/*
 * Reports whether a named target of a given type exists and is up, by publishing a scalar param
 * isTargetUp for later job steps. executeVTCommand first looks the target up through
 * TargetManager. A missing target, whether returned as null or reported as a NO_SUCH_TARGET
 * exception, counts as not up rather than as a failure. Only when the target exists is its status
 * read from the database over the command's connection and compared with STATUS_UP. Each path that
 * reaches {5, 0} sets isTargetUp first.
 */
package oracle.sysman.vt.commonjob.pojo.jobs.commands;

import java.sql.SQLException;
import java.util.HashMap;

import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.tgt.targetaccess.TargetException;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;
import oracle.sysman.sdkImpl.vt.service.target.entity.VTTargetStatus;
import oracle.sysman.vt.service.target.util.VtEntityManagerUtil;

/**
 * This command checks whether the target with the given name and type exists and is up,
 * and stores the result in the scalar param isTargetUp.
 */
public class CheckTargetStatus extends AbstractVTCommand
{

	@Override
	@SuppressWarnings("rawtypes")
    protected int[] executeVTCommand(HashMap cmdParams) {

		// Both params are required; if either is absent the else branch returns {4, 1} and never
		// sets isTargetUp.
		String targetName  	     = (String)cmdParams.get("targetName");
		String targetType        = (String)cmdParams.get("targetType");
        
        if (targetName != null && targetType != null) {

            try {
        		TargetManager targetManager = TargetManager.getInstance();
        		if(targetManager == null) {
        			writeError("CheckTargetStatus: Error getting target manager.");
        	        LOGGER.error("CheckTargetStatus: Error getting target manager.");
        			return new int[]{4, 2};
        		}

        		// Stays false unless a non-null instance is found, so both the null result and the
        		// NO_SUCH_TARGET exception fall through to the not-existing branch below.
        		boolean targetExists = false;
        		try {
					TargetInstance tInst = targetManager.getTargetInstance(targetName, targetType);
	        		if(tInst == null) {
						LOGGER.info("Target Name = "+targetName+", targetType = "+targetType+" does not exist. Either it never existed or it has been deleted.");
	        			writeOutput("Target Name = "+targetName+", targetType = "+targetType+" does not exist. Either it never existed or it has been deleted.");
	        		}
	        		else { 
	        			targetExists = true;
	        		}
				} catch (TargetException e) {
					// Only NO_SUCH_TARGET is tolerated; any other lookup failure ends the command
					// with {4, 2} and no isTargetUp value.
					if(e.getCode() != TargetException.NO_SUCH_TARGET) {
	        			writeError("CheckTargetStatus: Error getting target instance.", e);
	        	        LOGGER.error("CheckTargetStatus: Error getting target manager.", e);
	        			return new int[]{4, 2};
					}
					else {
	        			writeOutput("Target Name = "+targetName+", targetType = "+targetType+" has already been deleted. "+e.getLocalizedMessage());
						LOGGER.info("Target Name = "+targetName+", targetType = "+targetType+" has already been deleted. "+e.getLocalizedMessage());
					}
				}
        		if(targetExists) {
        			writeOutput("Target Name = "+targetName+", targetType = "+targetType+" found. Getting its status ...");
					LOGGER.info("Target Name = "+targetName+", targetType = "+targetType+" found. Getting its status ...");
        			// An SQLException from this status read is caught by the outer handler and
        			// returns {4, 7}. Example: a status equal to STATUS_UP's value gives "true";
        			// any other value gives "false".
        			int targetStatus = VtEntityManagerUtil.getTargetStatus(targetName, targetType, getConnection());        
					if(VTTargetStatus.STATUS_UP.getStatusValue() == targetStatus) {
						addScalarParam("isTargetUp", "true");
						writeOutput("CheckTargetStatus: The target: "+targetName+" is Running.");
						LOGGER.info("CheckTargetStatus: The target: "+targetName+" is Running.");
					}
					else {
						addScalarParam("isTargetUp", "false");
						writeOutput("CheckTargetStatus: The target: "+targetName+" is not Running.");
						LOGGER.info("CheckTargetStatus: The target: "+targetName+" is not Running.");
					}
        		}
        		else {
        			// A missing target is published as not up, so later steps see "false" instead
        			// of an absent param.
        			addScalarParam("isTargetUp", "false");
        			writeOutput("CheckTargetStatus: The target: "+targetName+" does not exist; hence setting IS_TARGET_UP as false.");
    				LOGGER.info("CheckTargetStatus: The target: "+targetName+" does not exist; hence setting IS_TARGET_UP as false.");
        		}
        		return new int[]{5, 0};
            } catch(SQLException se) {
                 writeError("SQL error: " + se.getMessage());
                 return  (new int[] {4,7});
            } catch(Exception ee) {
                 writeError("Invalid type: " + ee.getMessage());
                 return (new int[] {4,2});
            }
		}
        else {
            writeError("Missing required parameters");
            LOGGER.error("CheckTargetStatus: Missing required parameters: targetName = "+targetName+", targetType = "+targetType);
			return (new int[] {4, 1});
		}
	}
}
