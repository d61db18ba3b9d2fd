/*
 * Decides from system properties whether an upgrade may go ahead: a non-local upgrade across more
 * than one cluster node fails, and every other combination passes.
 */
package oracle.sysman.install.prereq;

import oracle.sysman.oii.oiio.oiiol.OiiolTextLogger;
import oracle.sysman.oip.oipc.oipcr.OipcrIResult;
import oracle.sysman.oip.oipc.oipcr.OipcrIRulesEngine;
import oracle.sysman.oip.oipc.oipcr.OipcrResult;

public class UpgradeCheck {
	
	 /* Home. */
    private static final String ORACLE_HOME = "ORACLE_HOME";
	
	/**
	 * Checks whether an upgrade is possible with the current cluster settings.
	 */
	
	public static OipcrIResult CheckifUpgradepossible(OipcrIRulesEngine oRulesEngine,String sRefFile)
	{
		String sUpgrade = "FALSE";
		String isLocal = "FALSE";
		String clusterNodes="";
		int noOfClusterNodes = 0;
		 OiiolTextLogger.appendText("starting the prereq for checking the upgrde is possible....\n");
		 OipcrIResult oResult = OipcrResult.NOT_EXECUTED_RESULT;
		try
		{	
			// Set to failed before the properties are read, so an exception before the decision
			// still yields a failed result.
			oResult = OipcrResult.FAILED_RESULT;
			sUpgrade = System.getProperty("oracle.sysman.upgrade");
			if(sUpgrade == null || sUpgrade.trim().length() == 0)
			    sUpgrade = "FALSE";
			
			clusterNodes = System.getProperty("oracle.sysman.install.oneclick.clusternodescount");
			if(clusterNodes != null && clusterNodes.trim().length() != 0)
				noOfClusterNodes = Integer.parseInt(clusterNodes.trim());
			
			isLocal = System.getProperty("oracle.sysman.install.oneclick.local");
			if(isLocal == null || isLocal.trim().length() == 0)
			    isLocal = "FALSE";
			
			// The comparisons below are case-sensitive: only the exact text TRUE counts. For
			// example, node count 3, local unset and upgrade TRUE fails, but the same values with
			// local set to TRUE pass.
			OiiolTextLogger.appendText("Number of ClusterNodes = " + noOfClusterNodes + " isLocal =  "+ isLocal + " isUpgrade =  "+sUpgrade);
			
			// A non-local upgrade across more than one cluster node is not allowed.
			if((noOfClusterNodes > 1) && (isLocal.compareTo("TRUE") != 0)  && (sUpgrade.compareTo("TRUE") == 0))
			     oResult = OipcrResult.FAILED_RESULT;
			else
			    oResult = OipcrResult.PASSED_RESULT;
		}
		catch (Exception e)
		{
			oResult = OipcrResult.FAILED_RESULT;
			OiiolTextLogger.appendText("Exception : "+ e.getMessage());
			e.printStackTrace();
		}
				
		return oResult;
		
	}
		

}
