/*
 * User performance report job, tagged with report type 1. The request-based constructor also loads
 * the message bundle and the logged-in user name from the request. Before jobs are created,
 * addSiebelTarget adds each non-null target name from the map set through
 * setInternalName_targetNameMap and sets proceed to whether any was added. createJobs then adds
 * version, user and command arguments ahead of the inherited job creation.
 */
package oracle.sysman.siebel.enthome.diagnostics.data;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.sch.Schedule;
import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.siebel.SiebelConstants;
import oracle.sysman.siebel.rsc.SiebelMsg;

import org.apache.log4j.Category;

public class UserPerfReportJob extends BasicReportJob implements SiebelConstants {

  private static final  Category s_log    = Category.getInstance(UserPerfReportJob.class);
  private static final  String QUOTE = "\"";
	
  private String   userName;
  private String   emUser;
  HttpServletRequest request = null;
  ResourceBundle bundle = null;
  HashMap  internalName_targetNameMap = null;
  boolean serverListObtained = false;

  /**
   * No request is given here, so bundle and emUser stay null.
   */
  public UserPerfReportJob() {
	  super(new Schedule());
	  reportType = "1";
	}

  public UserPerfReportJob(HttpServletRequest request, Schedule schedule){
    super(schedule);
    this.request = request;
    reportType = "1";
    bundle = NLSUtil.getBundle(SiebelMsg.class.getName(), request);
    emUser = LoginUtil.getUserName(request);
  }
	
	public void setInternalName_targetNameMap(HashMap map){
		internalName_targetNameMap = map;
	}

	public void addSiebelTarget() throws Exception {
	  boolean l_proceed = false;
	  s_log.debug("internalName_targetNameMap.size()  :" + (internalName_targetNameMap == null ? 0 : internalName_targetNameMap.size()));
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
	
	/**
	 * Reverse lookup: returns the first internal name whose mapped target name equals serverName,
	 * or null if the map is unset or nothing matches. For example, with a map {a=srv1, b=srv2},
	 * srv2 gives b.
	 */
	private String getInternalName(String serverName){
		if(internalName_targetNameMap != null){
			Iterator iter = internalName_targetNameMap.keySet().iterator();
			while(iter.hasNext()){
				String internalName = (String) iter.next();
				String targetName = (String) internalName_targetNameMap.get(internalName);
				if(targetName.equals(serverName)){
					return internalName;
				}
			}
		}
		return null;
	}

	@Override
	public void createJobs() {
		addJobParameter("version_arg", "/version " + getServerVersion());
		// setUserName has to run before createJobs for the /user argument to carry a name.
		addJobParameter("user_arg","/user "+userName);
		addJobParameter("cmd", "user");
		super.createJobs();
	}

  public void setUserName(String userName) {
    this.userName = userName;
  }
}
