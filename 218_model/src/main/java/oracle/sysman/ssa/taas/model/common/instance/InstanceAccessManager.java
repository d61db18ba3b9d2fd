package oracle.sysman.ssa.taas.model.common.instance;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.Procedure;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManager;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManagerFactory;
import oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData;
import oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfiguration;
import oracle.sysman.emSDK.core.job.procedure.configuration.ScalarValue;
import oracle.sysman.emSDK.core.job.procedure.configuration.Variable;
import oracle.sysman.emSDK.core.job.procedure.execution.ProcedureExecution;
import oracle.sysman.emSDK.core.job.procedure.execution.ProcedureExecutionInfo;
import oracle.sysman.emSDK.core.sec.userrole.EMUserRolePrincipal;
import oracle.sysman.emSDK.core.sec.userrole.EMUserRoleService;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.job.JobManager;
import oracle.sysman.emSDK.job.model.Status;
import oracle.sysman.emSDK.job.model.StepStatus;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.taas.model.common.TaasContext;
import oracle.sysman.ssa.taas.model.common.TaasPrivilege;
import oracle.sysman.ssa.taas.model.common.VTWrapper;
import oracle.sysman.ssa.taas.model.environment.EnvironmentInstance;
import oracle.sysman.ssa.taas.model.environment.EnvironmentManager;
import oracle.sysman.ssa.taas.model.exception.TaasContextException;
import oracle.sysman.ssa.taas.model.exception.TestConsoleException;
import oracle.sysman.ssa.taas.model.tdm.pojo.TestDriver;
import oracle.sysman.ssa.taas.model.tdm.pojo.TestDriverInstance;
import oracle.sysman.ssa.taas.model.tdm.pojo.TestDriverManager;
import oracle.sysman.ssa.taas.model.testconsole.common.TrialStatus;
import oracle.sysman.ssa.taas.model.testconsole.dao.TestConsoleDAO;
import oracle.sysman.ssa.taas.model.testconsole.pojo.Trial;

public class InstanceAccessManager
{

	//these query statements are used for share the taas instance to middleware_user_role
	private static final String SHARE_DELETE_ID = "delete from EM_TAAS_SHARE_INSTANCE  " +
            												  "where instance_id = ? and instance_type = ?";

	private static final String SHARE_DELETE_ROLE = " delete from EM_TAAS_SHARE_INSTANCE  " +
            												  "where instance_id = ? and instance_type = ? and user_role_name = ?";

	private static final String SHARE_INSERT = " insert into EM_TAAS_SHARE_INSTANCE(" +
													   " instance_id,instance_type,user_role_name) values (?,?,?)";

	private static final String SHARE_QURY_ID = " select * from EM_TAAS_SHARE_INSTANCE" +
            											" where instance_id = ? and instance_type = ? ";

	private static final String SHARE_QURY_USERROLE = " select * from EM_TAAS_SHARE_INSTANCE where ";

	private static final String SHARE_QURY_ENV_ID = "select sh.* from EM_TAAS_SHARE_INSTANCE sh,EM_TAAS_ENVIRONMENT env,EM_TAAS_ENV_INSTANCE inst where " +
            										"sh.instance_type =1 and sh.instance_id = inst.ENV_INSTANCE_ID and env.env_id = inst.ENV_ID and env.env_id = ? and sh.instance_id != ?";

	//Query statement to judge if Oracle VM manager has been configured
	private static final String QUERY_ORACLE_VM_MANAGER = "select count(*) OvmCnt from MGMT_TARGETS " +
            												"where target_type = 'oracle_vm_manager'";

	private static final String INSTANCE_DP = "TaasInstanceControlDP";

	private static Logger s_logger =  Logger.getLogger(InstanceAccessManager.class);


    /**
     * update share instance to database
     * @param inst
     * @param selectedUserRolesList
     * @throws Exception
     */
    public static void shareInstance(AbstractInstance inst, List<EMUserRolePrincipal> selectedUserRolesList) throws Exception
    {
    	Connection conn = getConnection();

        // The connection is fetched before the null check, so a missing context still throws even
        // when inst is null.
        if (inst == null)
        {
            return;
        }

        PreparedStatement addStmt = null;
        // Auto-commit is turned off so all inserts commit together, and the caller's setting is
        // restored in finally even if the batch fails; on failure the inserts are rolled back.
        boolean bAutoCommt = conn.getAutoCommit();
        try
        {
            conn.setAutoCommit(false);
            addStmt = conn.prepareStatement(SHARE_INSERT);

            for(EMUserRolePrincipal prin : selectedUserRolesList)
            {
         	   addStmt.setLong(1, inst.getId());
         	   addStmt.setInt(2, inst.getInstanceType().getValue());
         	   // Names are stored upper-cased with Locale.US so lookups do not depend on the
         	   // default locale.
         	   addStmt.setString(3, prin.getPrincipalName().toUpperCase(Locale.US));
         	   addStmt.addBatch();
            }
            addStmt.executeBatch();
            conn.commit();
        }
        catch (Exception e)
        {
            conn.rollback();
            throw e;
        }
        finally
        {
            conn.setAutoCommit(bAutoCommt);
            JDBCUtil.close(addStmt);
        }
    }

    /**
     * delete shared instances in the database
     * @param inst
     * @param selectedUserRolesList
     */
    public static void unShareInstance(AbstractInstance inst, List<EMUserRolePrincipal> selectedUserRolesList) throws Exception
    {
       Connection conn = getConnection();

       if (inst == null)
       {
    	   return;
       }

       PreparedStatement delStmt = null;
       try
       {
           delStmt = conn.prepareStatement(SHARE_DELETE_ROLE);
           for(EMUserRolePrincipal prin : selectedUserRolesList)
           {
        	   delStmt.setLong(1, inst.getId());
        	   delStmt.setInt(2, inst.getInstanceType().getValue());
        	   // As on insert, the name is upper-cased with Locale.US so it matches the stored
        	   // name.
        	   delStmt.setString(3, prin.getPrincipalName().toUpperCase(Locale.US));
        	   delStmt.addBatch();
           }

           delStmt.executeBatch();
       }
       finally
       {
           JDBCUtil.close(delStmt);
       }
    }

    /**
     * If the unshare request has removed the last env shared user to a environment,
     * need to remove the TAAS_ENVIRONMENT Priv to the user.
     * @param inst
     * @throws Exception
     */
    private static void removeNoShareddEnvViewPrivilege(AbstractInstance inst, List<EMUserRolePrincipal> selectedUserRolesList ) throws Exception
    {
    	//get unsharedUsers list.
    	List<String> roles = new ArrayList<String>();
        Connection conn = getConnection();
        PreparedStatement queryStmt = null;
        ResultSet rs = null;
        try
        {
        	// Only environment instances are supported; any other instance type fails the cast.
        	EnvInstance ei = (EnvInstance) inst;
        	queryStmt = conn.prepareStatement(SHARE_QURY_ENV_ID);
        	queryStmt.setInt(1, ei.getEnvironment().getID());
        	queryStmt.setLong(2, ei.getId());

        	rs = queryStmt.executeQuery();
        	while(rs.next())
        	{
        		// Roles still sharing another instance of the same environment keep their view
        		// privilege.
        		roles.add(rs.getString("user_role_name"));
        	}

        	//remove priv.
        	//get unshare userrole list.
        	List<String> grantees = new ArrayList<String>();
        	for(EMUserRolePrincipal prin : selectedUserRolesList)
        	{
        		// Matching is exact on the principal name, while grantees are upper-cased before
        		// the privilege is removed.
        		if(!roles.contains(prin.getPrincipalName()))
        		{
        			grantees.add(prin.getPrincipalName().toUpperCase(Locale.US));
        		}
        	}
        	TaasPrivilege.removeEnvironmentPrivileges(ei.getEnvironment(), "VIEW_TAAS_ENVIRONMENT", grantees);
        }
        finally
        {
            JDBCUtil.close(queryStmt);
            JDBCUtil.close(rs);
        }
    }

    /**
     * filter the user roles has environment view priv
     * @param selectedUserRolesList
     * @param inst
     * @return
     * @throws Exception
     */
    public static List<EMUserRolePrincipal> getHasViewPrivelegeUserRoleList(List<EMUserRolePrincipal> selectedUserRolesList, AbstractInstance inst ) throws Exception
    {
    	String objectGuid = null;
    	String privilegeName = null;
    	// For an instance of neither type, guid and privilege stay null and are passed on as such.
    	if(inst.getInstanceType() == InstanceType.EnvironmentInstance)
    	{
    		objectGuid = ((EnvInstance) inst).getEnvironment().getGUID();
    		privilegeName = "VIEW_TAAS_ENVIRONMENT";
    	}

    	if(inst.getInstanceType() == InstanceType.TestDriverInstance)
    	{
    		long tdId = ((TDInstance) inst).getTdInstance().getTestDriverId();
    		TestDriver td = TestDriverManager.getInstance().getTestDriver(tdId);
    		// A test driver that no longer exists yields a null guid.
    		objectGuid = (td==null ? null : td.getGUID());
    		privilegeName = "VIEW_TAAS_TD";
    	}


    	List<EMUserRolePrincipal> hasViewPririlegeUserRolesList = new ArrayList<EMUserRolePrincipal>();
        List<EMUserRolePrincipal> users = TaasPrivilege.filterObjectPrivilegeUsers(objectGuid, privilegeName, selectedUserRolesList);
        List<EMUserRolePrincipal> roles = TaasPrivilege.filterObjectPrivilegeRoles(objectGuid, privilegeName, selectedUserRolesList);

        hasViewPririlegeUserRolesList.addAll(users);
        hasViewPririlegeUserRolesList.addAll(roles);

    	return hasViewPririlegeUserRolesList ;
    }

    /** for display the shared information and env/td info when view instance.
     *
     * @param inst
     * @return
     * @throws Exception
     */
    public static List<EMUserRolePrincipal> getSharedUserRole(AbstractInstance inst) throws Exception
    {
    	List<EMUserRolePrincipal> userRoleSelInputList = new ArrayList<EMUserRolePrincipal>();
    	
    	if(inst!=null)
    	{
	    	Connection conn = getConnection();
	        PreparedStatement queryStmt = null;
	        ResultSet rs = null;
	
	        try
	        {
	            queryStmt = conn.prepareStatement(SHARE_QURY_ID);
	            queryStmt.setLong(1, inst.getId());
	            queryStmt.setInt(2, inst.getInstanceType().getValue());
	            rs = queryStmt.executeQuery();
	            
	            EMSecurityContext sc =  EMSecurityContext.getSecurityContext();
		        EMUserRoleService service = sc.getUserRoleService();
		        List<EMUserRolePrincipal> allSsaPrincipalsList = service.getPrincipals(EMUserRoleService.EMPrincipalTypeFilter.USER_ROLE, null, null, null, false);
		        List<String> userroles = new ArrayList<String>();
	
	            while(rs.next())
	            {
	            	userroles.add(rs.getString("user_role_name"));
	            }

	            for(EMUserRolePrincipal prin : allSsaPrincipalsList)
	            {
	            	// Only principals that are both stored as shared and still returned by the
	            	// user-role service are included, so shares to removed principals drop out.
	            	// Stored names are upper-cased, so the principal's name is upper-cased to match.
	            	if(userroles.contains(prin.getPrincipalName().toUpperCase(Locale.US)))
	            	{
	            		userRoleSelInputList.add(prin);
	            	}
	            }
	        }
	        finally
	        {
	            JDBCUtil.close(queryStmt);
	            JDBCUtil.close(rs);
	        }
    	}

    	return userRoleSelInputList;
    }

    /**
     * get my shared instanceids.
     *
     *
     * @return
     * @throws Exception
     */
    private static List<String[]> getMySharedInstances() throws Exception
    {
    	List<String[]> insts = new ArrayList<String[]>();

    	Connection conn = getConnection();
        PreparedStatement queryStmt = null;
        ResultSet rs = null;
        try
        {
            String userrole = " user_role_name = ?";
            List<String> roles = TaasPrivilege.retriveCurrentUserRoles();

            // One extra "or user_role_name = ?" is appended per role, so placeholder 1 is the
            // current user and placeholders 2 onward are the roles in list order; with no roles
            // only the user is matched.
            for(String role : roles)
            {
                userrole = userrole + " or user_role_name =?";
            }

            queryStmt = conn.prepareStatement(SHARE_QURY_USERROLE+userrole);
            // Stored names are upper-cased on insert, so the user and roles are upper-cased here
            // with Locale.US to match.
            queryStmt.setString(1,  TaasContext.getEMUser().toUpperCase(Locale.US));

            int idx = 2;
            for(String role : roles)
            {
           	   queryStmt.setString(idx, role.toUpperCase(Locale.US));
           	   idx++;
            }

            rs = queryStmt.executeQuery();

            while(rs.next())
            {
            	InstanceType type = InstanceType.find(rs.getInt("instance_type"));
                String[] resultInfo = new String[2];
                // Each result is a pair of strings: index 0 the instance id, index 1 the instance
                // type value, parsed back with Integer.parseInt by the callers.
                resultInfo[0] = ""+rs.getInt("instance_id");
                resultInfo[1] = ""+type.getValue();
                insts.add(resultInfo);
            }
        }
        finally
        {
            JDBCUtil.close(queryStmt);
            JDBCUtil.close(rs);
        }

        return insts;
	}

	/**
	 * list instances with permission restriction
	 *
	 *
	 * @return
	 * @throws Exception
	 */
	public static List<AbstractInstance> listInstances(String name) throws Exception {

		List<AbstractInstance> ls = new ArrayList<AbstractInstance>();
		ls.addAll(listEnvironmentInstances(name));
        ls.addAll(listTestDriverInstances(name));

        return ls;
	}

	/**
	 *
	 * @param name
	 * @return InstanceType.EnvironmentInstance
	 * @throws Exception
	 */
	public static List<AbstractInstance> listEnvironmentInstances(String name) throws Exception
	{
		List<AbstractInstance> ls = new ArrayList<AbstractInstance>();
		List<String[]> insts = getMySharedInstances();

		List<EnvironmentInstance> queryList = EnvironmentManager.getInstance().listEnvInstanceByName(name);

		if(queryList!= null)
		for(EnvironmentInstance instance: queryList)
		{
            // Owners, super users and admins see every instance; others see only those shared with
            // them or one of their roles.
            if(hasViewPriv(instance.getCreatedBy())){
        		ls.add(new EnvInstance(instance));
            }
            else{
	            // Each matching share pair adds the instance once, so duplicate share rows add it
	            // more than once.
	            for(String[] ins : insts)
	            {
	            	addSharedEnvInstance(ls, instance, ins);
	            }
            }
		}

		return ls;
	}

	/**
	 * add Shared Env Instance
	 *
	 * @param ls
	 * @param instance
	 * @param ins
	 * @throws TestConsoleException
	 */
	private static void addSharedEnvInstance(List<AbstractInstance> ls, EnvironmentInstance instance, String[] ins)throws TestConsoleException
    {
    	if( Integer.parseInt(ins[0]) == instance.getID() &&
               Integer.parseInt(ins[1]) == InstanceType.EnvironmentInstance.getValue())
        {
           ls.add(new EnvInstance(instance));
        }
    }

	/**
	 *
	 * @param name
	 * @return InstanceType.EnvironmentInstance
	 * @throws Exception
	 */
	public static List<AbstractInstance> listEnvironmentInstancesByEnvName(String name) throws Exception
	{
		List<AbstractInstance> ls = new ArrayList<AbstractInstance>();
		List<String[]> insts = getMySharedInstances();

		List<EnvironmentInstance> queryList = EnvironmentManager.getInstance().listEnvInstancebyEnv(name);

		if(queryList!= null)
		for(EnvironmentInstance instance: queryList)
		{
            if(hasViewPriv(instance.getCreatedBy())){
        		ls.add(new EnvInstance(instance));
            }
            else{
	            for(String[] ins : insts)
	            {
	               if( Integer.parseInt(ins[0]) == instance.getID() &&
	                      Integer.parseInt(ins[1]) == InstanceType.EnvironmentInstance.getValue())
	               {
	                  ls.add(new EnvInstance(instance));
	               }
	           }
            }
		}

		return ls;
	}

	/**
	 * return the environment instances list that in the following Status:
	 *	InstanceStatus.Down
	 *   InstanceStatus.Ready
	 *   InstanceStatus.Starting
	 *   InstanceStatus.ReStarting
	 *   InstanceStatus.Stopping
	 *   InstanceStatus.Testing
	 *
	 *
	 * @param name the envName
	 * @return
	 * @throws Exception
	 */
	public static List<AbstractInstance> listAvailableEnvironmentInstancesByEnvName(String name) throws Exception
	{
		List<AbstractInstance> ls = null;

		List<AbstractInstance> lsAll = listEnvironmentInstancesByEnvName(name);
		ls = new ArrayList<AbstractInstance>();
		List<InstanceStatus> statuss = getAvalStatus();
		for(AbstractInstance ins: lsAll)
		{
			if(statuss.contains(ins.getInstanceStatus())){
				ls.add(ins);
			}
		}

		return ls;
	}

	/**
	 * get the available status for the instance.
	 *
	 * @return
	 */
	public static List<InstanceStatus> getAvalStatus()
	{
		List<InstanceStatus> ls = new ArrayList<InstanceStatus>();
		ls.add(InstanceStatus.Down);
		ls.add(InstanceStatus.Ready);
		ls.add(InstanceStatus.ReStarting);
		ls.add(InstanceStatus.Starting);
		ls.add(InstanceStatus.Stopping);
		ls.add(InstanceStatus.Testing);
		return ls;
	}

	/**
	 *
	 * @return InstanceType.TestDriverInstance
	 * @throws Exception
	 */
	public static List<AbstractInstance> listTestDriverInstances(String name) throws Exception
	{
		List<AbstractInstance> ls = new ArrayList<AbstractInstance>();
		List<String[]> insts = getMySharedInstances();

		List<TestDriverInstance> queryList = TestDriverManager.getInstance().listTestDriverInstance();
		for(TestDriverInstance instance: queryList)
		{
			// A null name lists all; otherwise the name must contain it as a substring,
			// case-sensitively. Instances whose test driver is gone are skipped.
			if(name != null && instance.getName().indexOf(name) == -1) continue;
			if(TestDriverManager.getInstance().getTestDriver(instance.getTestDriverId())==null) continue;

			if(hasViewPriv(instance.getCreatedBy())){
        		ls.add(new TDInstance(instance));
			}
            else{
	            for(String[] ins : insts)
	            {
	            	addSharedTestDriverInstance(ls, instance, ins);
	            }
            }
		}

		return ls;
	}

	/**
	 * whether the current user is the owner, a super user or an admin user.
	 *
	 * @return
	 */
	private static boolean hasViewPriv(String owner) throws Exception
	{
		TaasContext.getContext();
		// Owner comparison ignores case because stored owner names and the EM user may differ in
		// case.
		boolean ret = TaasContext.getEMUser().equalsIgnoreCase(owner) ||
				      EMSecurityContext.getSecurityContext().isSuperUser() || TaasPrivilege.isAdminUser();
		return ret;
	}

	/**
	 * return the test driver instances list that in the following Status:
	 * InstanceStatus.Down
	 * InstanceStatus.Ready
	 * InstanceStatus.Starting
	 * InstanceStatus.ReStarting
	 * InstanceStatus.Stopping
	 * InstanceStatus.Testing
	 *
	 *
	 * @param name the test driver name.
	 * @return
	 * @throws Exception
	 */
	public static List<AbstractInstance> listAvailableTestDriverInstancesByTestDriver(String name) throws Exception
	{
		List<AbstractInstance> ls = null;

		List<AbstractInstance> lsAll = listTestDriverInstancesByTestDriver(name);
		ls = new ArrayList<AbstractInstance>();
		List<InstanceStatus> statuss = getAvalStatus();
		for(AbstractInstance ins: lsAll)
		{
			if(statuss.contains(ins.getInstanceStatus())){
				ls.add(ins);
			}
		}

		return ls;
	}

	/**
	 * add Shared Test Driver Instance
	 *
	 * @param ls
	 * @param instance
	 * @param ins
	 * @throws TestConsoleException
	 */
	private static void addSharedTestDriverInstance(List<AbstractInstance> ls, TestDriverInstance instance, String[] ins)throws TestConsoleException
    {
    	if(Integer.parseInt(ins[0]) == instance.getId() &&
    			Integer.parseInt(ins[1]) == InstanceType.TestDriverInstance.getValue() )
        {
           ls.add(new TDInstance(instance));
        }
    }

	/**
	 *
	 * @param name
	 * @return InstanceType.TestDriverInstance
	 * @throws Exception
	 */
	public static List<AbstractInstance> listTestDriverInstancesByTestDriver(String name) throws Exception
	{
		List<AbstractInstance> ls = new ArrayList<AbstractInstance>();
		List<String[]> insts = getMySharedInstances();

		List<TestDriverInstance> queryList = TestDriverManager.getInstance().listTestDriverInstance(name);
		for(TestDriverInstance instance: queryList)
		{
            if(hasViewPriv(instance.getCreatedBy())){
        		ls.add(new TDInstance(instance));
            }
            else{
	            for(String[] ins : insts)
	            {
	           	   addSharedTestDriverInstance(ls, instance, ins);
	            }
	        }
		}

		return ls;
	}

	/**
	 * for update the instance status between "doing, done, not available".
	 *
	 * @param insts
	 * @throws Exception
	 */
	public static List<AbstractInstance> refreshInstance(List<AbstractInstance> insts) throws Exception
	{
		List<AbstractInstance>newlist = new ArrayList<AbstractInstance>();
		for(AbstractInstance inst : insts)
		{
			// Reload first so deletion and status checks see current data; deleted instances are
			// skipped and never returned.
			inst.reload();

			if(inst.isDeleted()){
				continue;
			}
			newlist.add(inst);
			//wait job execution complete.
			if((InstanceStatus.isTransientStatus(inst.getInstanceStatus()) &&
					isJobDone(inst.getExeProcGuid())) || !InstanceStatus.isTransientStatus(inst.getInstanceStatus())){

				VTWrapper vt = new VTWrapper();

				//for target not exists.
				if(!vt.isAssemblyInstanceAvailable((int)inst.getRequest()))
				{
					if(inst.getInstanceStatus() != InstanceStatus.Scheduled)
					{
						inst.updateStatus(InstanceStatus.Retired);
						newlist.remove(inst); //for retired status Taas Instance, we want to hide them.

						continue;
					}
					else
					{
						//since it is scheduled, check the procedure execution of the submission;
						//if it is missing, failed or aborted, then retire the instance
						String submissionID = inst.getExeProcGuid();
						// A scheduled instance has no assembly yet, so its submission decides: no
						// execution, or one that failed or was aborted, retires it; otherwise it
						// stays listed unchanged.
						ProcedureManager manager = ProcedureManagerFactory.instance(EMExecutionContext.getExecutionContext().getConnection()).getManager();
						ProcedureExecution pe=null;
						pe = manager.getExecutionBySubmissionID(submissionID);
						if( pe == null || (pe.getStatus() == Status.FAILED || pe.getStatus() == Status.ABORTED) )
						{
							inst.updateStatus(InstanceStatus.Retired);
							newlist.remove(inst); //for retired status Taas Instance, we want to hide them.
						}
						else
							continue;
					}
				}
				//for startup error.
				else if(vt.isAssemblyInstanceDown((int)inst.getRequest()))
				{
					// A down assembly marks the instance Down unless it is being deleted, so a
					// delete in progress keeps its Deleting status.
					if(inst.getInstanceStatus()!= InstanceStatus.Deleting) //startup
					{
						inst.updateStatus(InstanceStatus.Down);
					}

					continue;
				}
				else if(vt.isAssemblyInstanceUp((int)inst.getRequest()))
				{
					// if last status is testing, then set status to testing and return.
					if(inst.getLastStatus() == InstanceStatus.Testing)
					{
						inst.updateStatus(inst.getLastStatus());
						continue;
					}
					//only instances that were down, not available or starting become ready.
					if(inst.getInstanceStatus()!=InstanceStatus.Down && inst.getInstanceStatus()!= InstanceStatus.NotAvailable
							&& inst.getInstanceStatus()!= InstanceStatus.Starting && inst.getInstanceStatus()!= InstanceStatus.ReStarting){
						continue;
					}

					inst.updateStatus(InstanceStatus.Ready);
				}
			}
		}

		return newlist;
	}

	/**
	 *
	 * @param jobExecId
	 * @return
	 * @throws Exception
	 */
	private static boolean isJobDone(String jobExecId) throws Exception
	{
		if(jobExecId == null || jobExecId.isEmpty())
			return true;

		JobManager jobMan = JobManager.instance();
		boolean done = false;


		// The id may hold several executions joined by ";"; each is checked in turn and done stays
		// true once any one of them sets it, so it is never reset to false.
		String[] ids = jobExecId.split(";");

		for(int i=0; i<ids.length; i++)
		{
			List<oracle.sysman.emSDK.job.model.StepStatus> steps = jobMan.getStepStatus(EMExecutionContext.getExecutionContext().getConnection(), ids[i]);

			StepStatus main = null;
			main = getMainStep(steps);

			if(main!=null)
			{
				// COMPLETED, COMPLETED_WITH_ERRORS and FAILED all end the wait; any other main
				// step status leaves done unchanged for this id.
				if(main.getStatus().equals(Status.COMPLETED) ||
						main.getStatus().equals(Status.COMPLETED_WITH_ERRORS))
					done = true;
				else if(main.getStatus().equals(Status.FAILED))
					done = true;
			}
			else
			{
				// the steps is null then done.
				if(steps==null || steps.size()==0)
					done = true;
				//the job is also treated as done when its last step ended more than 15 minutes ago.
				StepStatus laststep = null;
				long lasttime = 0;
				// When steps is null, done is set just above but this loop still dereferences it,
				// so a null list ends in an exception rather than a result.
				for(StepStatus step: steps)
				{
					// the step.getEndTime() maybe return null.
					if(step.getEndTime()!=null && step.getEndTime().getTime() > lasttime)
					{
						laststep = step;
						lasttime = step.getEndTime().getTime();
					}
				}
				// A job with no main step counts as done once its latest recorded step end time is
				// more than 15 minutes (900000 ms) old; steps without an end time are ignored, and
				// if none has one this rule never applies.
				if(laststep!= null && ((new Date()).getTime() - laststep.getEndTime().getTime()) > 15*60*1000){
					done = true;
				}
			}
		}

		return done;
	}

	/**
	 * get the Main step for specified taas instance job.
	 *
	 * @param steps
	 * @return
	 */
	public static StepStatus getMainStep(List<StepStatus> steps)
	{
		StepStatus main = null;

		// A null list throws here; the first step whose name, with spaces removed, matches one of
		// the three names case-insensitively wins, and null is returned when none matches.
		for(StepStatus step: steps)
		{
			String stepname = step.getName();
			if(stepname != null)
				stepname = stepname.replace(" ", "");

			if("refreshTargetCollection".equalsIgnoreCase(stepname) ||
					"deleteAssembly".equalsIgnoreCase(stepname) ||
						"stopGuestVM".equalsIgnoreCase(stepname) )
			{
				main = step;
				break;
			}
		}

		return main;
	}

	/**
	 * whether the current user is the owner of the instance, a super user or an admin user.
	 *
	 * @return
	 */
	public static boolean hasStartPriv(AbstractInstance inst)
	{
		boolean ret = false;
		try {
			if(EMSecurityContext.getSecurityContext().getEMUser().equalsIgnoreCase(inst.getOwner()) ||
					EMSecurityContext.getSecurityContext().isSuperUser() || TaasPrivilege.isAdminUser())
			{
				ret = true;
			}
		} catch (Exception ex) {
			s_logger.severe("hasStartPriv",ex);
		}
		return ret;
	}

	/**
	 *
	 * @param owner
	 * @return
	 */
	public static boolean hasOperationPrivilege(String owner)
	{
		boolean ret = false;
		try {
			if(EMSecurityContext.getSecurityContext().getEMUser().equalsIgnoreCase(owner) ||
					EMSecurityContext.getSecurityContext().isSuperUser() || TaasPrivilege.isAdminUser())
			{
				ret = true;
			}
		} catch (Exception ex) {
			s_logger.severe("hasStartPriv",ex);
		}
		return ret;
	}

	/**
	 * Stop, restart, delete and share all share the start rule: owner, super user or admin.
	 */
	public static boolean hasStopPriv(AbstractInstance inst)
	{
		return hasStartPriv(inst);
	}

	public static boolean hasRestartPriv(AbstractInstance inst)
	{
		return hasStartPriv(inst);
	}

	public static boolean hasDeletePriv(AbstractInstance inst)
	{
		return hasStartPriv(inst);
	}

	public static boolean hasSharePriv(AbstractInstance inst)
	{
		return hasStartPriv(inst);
	}

	/**
	 * Judge it the Oracle VM Manager has been configured
	 * @return
	 */
	public static boolean hasOvmConfigured()
	{
		PreparedStatement stmt = null;
		ResultSet rs = null;
		boolean ret = true;
		try {
			Connection conn = getConnection();
			stmt = conn.prepareStatement(QUERY_ORACLE_VM_MANAGER);
			rs = stmt.executeQuery();
			// COUNT(*) always returns one row; any error is logged and treated as not configured.
			rs.next();
			int count = rs.getInt(1);
			if (count <= 0) {
				ret = false;
			}
		} catch (Exception e) {
			s_logger.severe("hasOvmConfigured", e);
			ret = false;
		} finally {
			JDBCUtil.close(stmt, rs);
		}

		return ret;
	}



	/**
	 * 	whether the instance is  already exists.
	 *
	 * @return
	 */
	public static boolean isInstanceNameExists(String name)
	{
		boolean isExists=false;
		try {
			TestConsoleDAO tcDao = new TestConsoleDAO();

			// The checks run in order and stop at the first hit: environment instances, test
			// driver instances, assembly instances, then scheduled trials by lower-cased name.
			// Errors are logged and report the name as free.
			isExists = (tcDao.getEnvironmnetInstanceCountByName(name)>0);
			if(!isExists)
				isExists = (tcDao.getTestDriverInstanceCountByName(name)>0);

			//also query VT for the name.
			if(!isExists)
			{
				VTWrapper vt = new VTWrapper();
				isExists= vt.isAssemblyInstanceExist( name );
			}

			//also check scheduled trials with the name.
			if(!isExists)
			{
				isExists=(tcDao.getScheduledTrialCount(name.toLowerCase(Locale.US))>0);
			}
		}
		catch(Exception e)
		{
			s_logger.severe("isInstanceNameExists",e);
		}

		return isExists;
	}


    /**
     * start instance
     * @param inst
     * @return
     * @throws Exception
     */
    public static String startInstance(AbstractInstance inst) throws Exception
    {
    	return doInstanceCommand(inst ,INSTANCE_DP, InstanceOperator.START);
    }

    /**
     * stop instance
     * @param inst
     * @return
     * @throws Exception
     */
    public static String stopInstance(AbstractInstance inst) throws Exception
    {
    	return doInstanceCommand(inst ,INSTANCE_DP, InstanceOperator.STOP);
    }

    /**
     * restart instance
     * @param inst
     * @return
     * @throws Exception
     */
    public static String restartInstance(AbstractInstance inst) throws Exception
    {
    	return doInstanceCommand(inst ,INSTANCE_DP, InstanceOperator.RESTART);
    }

    /**
     * delete instance
     * @param inst
     * @return
     * @throws Exception
     */
    public static String deleteInstance(AbstractInstance inst) throws Exception
    {
    	return doInstanceCommand(inst ,INSTANCE_DP, InstanceOperator.DELETE);
    }

    /**
     * Do instance command(START,STOP,RESTART,DELETE)
     * @param inst
     * @param dpName
     * @param action
     * @return
     * @throws Exception
     */
    private static String doInstanceCommand(AbstractInstance inst, String dpName, InstanceOperator action) throws Exception
    {

    	// The instance-side action runs before the job is submitted, so if it throws no job is
    	// submitted.
    	AbstractInstanceCommand tia = AbstractInstanceCommand.createAction(action);
    	tia.doAction(inst);

    	//Job for the instance command.
    	ProcedureManager manager = ProcedureManagerFactory.instance(EMExecutionContext.getExecutionContext().getConnection()).getManager();
		Procedure proc = manager.getLatestProcedureByName(dpName);
		ProcedureConfiguration config = manager.createProcedureConfiguration(proc);

		ConfigData configData = config.getConfigData();
		@SuppressWarnings("unchecked")
		Variable<ScalarValue> var = configData.getVar("instanceId");
		// Configuration variables absent from the procedure are skipped rather than failing.
		if(null != var && null != var.getValue())
		{
			var.getValue().setActualValue(inst.getId()+"");
		}
		var = configData.getVar("instanceType");
		if(null != var && null != var.getValue())
		{
			var.getValue().setActualValue(inst.getInstanceType().getValue()+"");
		}
		var = configData.getVar("instanceControl");
		if(null != var && null != var.getValue())
		{
			var.getValue().setActualValue(action+"");
		}

		Date now = new Date();
		// The submission name ends in a seconds-precision time stamp, e.g.
		// START_Instance_2020-01-31_14:05:09.
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd_HH:mm:ss",Locale.US);
		String date = formatter.format(now);
		String procExecId = manager.submitProcedure("CLOUD_ENGINE_USER", config, action.toString()+"_Instance_"+date);
		List<ProcedureExecutionInfo> exeList = manager.getExecutionInfosBySubmissionID(procExecId);

		// The GUID of the first execution of the submission is returned, not the submission id; an
		// empty execution list throws.
		procExecId = exeList.get(0).getGUID();

		return procExecId;
    }

    /**
	 * get db connection from the TaasContext.
	 * @return
	 * @throws Exception
	 */
	private static Connection getConnection() throws Exception
	{
		Connection conn = null;

		// Any failure reading the context is reported as context not set, and a null connection as
		// a set error.
		try{
			conn = TaasContext.getContext().getConnection();
		}catch(Exception ex){
			throw new TaasContextException("EXCEPTION_CONTEXT_NOT_SET");
		}

		if(conn==null){
			throw new TaasContextException("EXCEPTION_CONTEXT_SET_ERROR");
		}

		return conn;
	}

	/**
	 * Check if has schedule/prepare trial with the name<br>
	 * @param List<Trial>  trialList
	 * @param String  name
	 * @return boolean
	 */
	private static boolean hasSchedulePreparingTrial(List<Trial> trialList,String name){
		boolean isExists=false;
		if(trialList!= null && trialList.size()>0){
			for(Trial trial:trialList){
				// A trial matches when the name equals its environment or test driver instance
				// name, and counts only while scheduling, scheduled or preparing.
				if(name.equals(trial.getEnvInstanceName())||name.equals(trial.getTdInstanceName())){
					TrialStatus ts = TrialStatus.fromIntValue(trial.getStatus());
					if(TrialStatus.SCHEDULING.equals(ts) ||TrialStatus.SCHEDULED.equals(ts) ||TrialStatus.PREPARING.equals(ts)){
						isExists=true;
						break;
					}
				}
			}
		}
		return isExists;
	}

}
