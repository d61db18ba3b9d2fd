/*
 * Server performance report job that tags itself with report type 0. When jobs are created, it
 * adds version, server and optional component arguments before handing off to the inherited job
 * creation. Targets come from a map set beforehand, whose values are target names.
 */
package oracle.sysman.siebel.enthome.diagnostics.data;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

import oracle.sysman.emSDK.sch.Schedule;

public class ServerPerfReportJob extends BasicReportJob {

	private String component;
	private String compLogDir;
	private String siebelServer;
	HashMap internalName_targetNameMap = null;
	
	public ServerPerfReportJob(Schedule p_schedule) {
		super(p_schedule);
		reportType = "0";
	}

	public ServerPerfReportJob() {
		this(new Schedule());		
	}
	
	public String getComponent() {
		return component;
	}

	public void setComponent(String component) {
		this.component = component;
	}

	public void setCompLogDir(String compLogDir) {
		this.compLogDir = compLogDir;
	}

	public String getCompLogDir() {
		return compLogDir;
	}

	public String getSiebelServer() {
		return siebelServer;
	}

	public void setSiebelServer(String siebelServer) {
		this.siebelServer = siebelServer;
	}

	@Override
	public void createJobs() {
		addJobParameter("version_arg", "/version " + getServerVersion());
		addJobParameter("server_arg", "/s " + getSiebelServer());
		// The component and its log directory are added together, and only when the component is
		// non-null and non-empty.
		if(component!=null && !component.equals("")){
			addJobParameter("component_arg", "/c " + component);
			addJobParameter("component_logdir", "/cl " + compLogDir);
		}
		addJobParameter("cmd", "server");
		// Parameters are added first so that they are in place when the inherited job creation
		// runs.
		super.createJobs();
	}

	/**
	 * Adds each non-null value of the map from setInternalName_targetNameMap as a target. proceed
	 * becomes true only if at least one was added, so a null map or an empty map sets it false.
	 */
	public void addSiebelTarget(String serverName, String hostName, String emdUrl, String dbStorePassword) throws Exception {
		boolean l_proceed = false;
		s_log.finer("internalName_targetNameMap.size()  :" + (internalName_targetNameMap == null ? 0 : internalName_targetNameMap.size()));
		if (internalName_targetNameMap != null) {

			Collection c = internalName_targetNameMap.values();
			Iterator itr = c.iterator();
			while (itr.hasNext()) {
				String siebelServer = (String) itr.next();

				if (siebelServer != null) {
					addSiebelTarget(siebelServer);
					l_proceed = true;
				}
			}
		}
		if (l_proceed) {
			proceed = true;
		} else {
			proceed = false;
		}
	}
	
	public void setInternalName_targetNameMap(HashMap map) {
		internalName_targetNameMap = map;		
	}
}
