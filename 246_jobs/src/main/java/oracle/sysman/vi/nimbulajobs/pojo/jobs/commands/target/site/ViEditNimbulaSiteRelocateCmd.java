/*
 * Moves monitoring of a Nimbula site target from its current agent to the agent behind a given
 * URL. It checks the target name, type and agent URL, then fetches the target instance and strips
 * two volatile properties from it. Next it resolves the source agent (the one monitoring the site
 * now) and the destination agent through a repository connection. It calls relocateTargetCreate
 * only when the two agents differ. Missing parameters return {4,2}, a failed relocation or a
 * general exception returns {4,4}, a SQLException returns {4,7}, and all other paths return {5,0}.
 */
package oracle.sysman.vi.nimbulajobs.pojo.jobs.commands.target.site;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Vector;

import oracle.sysman.emInternalSDK.vi.service.util.SdkViServiceUtil;
import oracle.sysman.emInternalSDK.vi.service.util.SdkViTargetUtil;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.target.TargetRelocate;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.emd.dtd.TargetProperties;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;
import oracle.sysman.vi.nimbulajobs.pojo.jobs.commands.AbstractViCommand;

public class ViEditNimbulaSiteRelocateCmd  extends AbstractViCommand{

	
	 @Override
	 protected int[] executeViCommand(HashMap cmdParams)
	 {
		Connection conn = null;
		try
		{
			// Each required parameter is checked in turn, and the first one that fails returns
			// {4,2} before any repository work is done.
			String targetName = (String) cmdParams.get("target_name");
			if(!SdkViServiceUtil.isValid(targetName)) {
				writeError("Target Name should not be null or empty.");
				LOGGER.error("Target Name should not be null or empty.");
				return new int[]
						{4,
							2};
			}
			writeOutput("Target Name: " + targetName);
			LOGGER.info("Target Name: " + targetName);

			String targetType = (String) cmdParams.get("target_type");
			if(!SdkViServiceUtil.isValid(targetType)) {
				writeError("Target type should not be null or empty.");
				LOGGER.error("Target type should not be null or empty.");
				return new int[]
							{4,
								2};
			}
			writeOutput("Target Type: " + targetType);
			LOGGER.info("Target Type: " + targetType);

			String emdUrl = (String) cmdParams.get("agent_url");
			if(!SdkViServiceUtil.isValid(emdUrl)) {
				writeError("Agent URL should not be null or empty.");
				LOGGER.error("Agent URL should not be null or empty.");
				return new int[]
							{4,
								2};
			}
			
			String failoverEmdUrl = "";
			// The value is read only when the key is present; otherwise it stays as the empty
			// string.
			if(cmdParams.containsKey("slave_agent_url")) {
				failoverEmdUrl =  (String) cmdParams.get("slave_agent_url");
			}
			
			writeOutput("Agent URL: " + emdUrl);
			LOGGER.info("Agent URL: " + emdUrl);

			TargetManager targetManager = TargetManager.getInstance();
			TargetInstance tInst = targetManager.getTargetInstance(targetName,targetType);
			
			//Remove properties if it already exists, the properties below are ever changing
			//and hence this check is done
			TargetProperties tprop = tInst.getProperties();
			tprop.removeProperty("DirectorVersion");
			tprop.removeProperty("TokenID");
			// The trimmed properties are written back before the instance goes into the relocation
			// array, so the relocation carries neither DirectorVersion nor TokenID.
			tInst.setProperties(tprop);

			TargetRelocate relocate = new TargetRelocate();
			Locale loc = Locale.getDefault();
			TargetInstance[] t = new TargetInstance[1];
			t[0] = tInst;
			
			conn = EMExecutionContext.getExecutionContext().getConnection();

			// The source agent is looked up with the fixed type oracle_nimbula_site rather than
			// the target_type parameter. The destination agent is resolved from the agent URL.
			String srcagent = SdkViTargetUtil.getMonitoringAgent(conn, targetName, "oracle_nimbula_site");
			String destAgent = SdkViTargetUtil.getAgentTargetName(conn, emdUrl);

			// When no monitoring agent is found, nothing is relocated and the command still
			// returns {5,0}.
			if(srcagent != null){
				if(!srcagent.equals(destAgent)){
					Vector errMsg = relocate.relocateTargetCreate(conn,t,false,"SYSMAN",srcagent,destAgent,loc);

					// A null vector means success. Otherwise each element is a String[], and its
					// element at index 3 is appended with no separator; entries "A" and "B" yield
					// "AB".
					if(errMsg==null){
						writeOutput("Relocation succeeded");
					}
					else{
						StringBuilder errorMsg = new StringBuilder();
						Iterator it =  errMsg.iterator();
						while(it.hasNext()){
							String[] msg = (String[])it.next();
							errorMsg.append(msg[3]);
						}
						// A failed relocation is reported as an error and returns {4,4}.
						writeError("Relocation Failed : " +errorMsg.toString() );
						LOGGER.error("Relocation Failed : " +errorMsg.toString() );
						return new int[]
									{4,
										4};
					}
				}
				else {
					// Equal agents are not treated as an error; only a note is written, and the
					// command returns {5,0}.
					writeOutput("Can't relocate since the source agent and the destination agent are same.");
				}
			}

		}
		catch (SQLException sqe) {
			writeError("SQL Exception");
			LOGGER.error("SQL Exception"+sqe.getMessage());
			return new int[]
						{4,
							7};
		}
		catch (Exception e) {
			writeError("Exception");
			LOGGER.error("Exception" +e.getMessage());
			return new int[]
						{4,
							4};
		}

		return new int[]
		{5,0};
	 }
}
