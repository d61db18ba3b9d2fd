/*
 * Submits cleanup of self-service database requests from command-line options, then prints one
 * result block for each cleanup it submitted. loadOptions reads the options and chooses between
 * two modes. If a request id, a target name or a target type is given, one worker is built for
 * that request or target. Otherwise batch mode builds a worker from the pool, owner and "all"
 * options. The worker then either prepares a metadata-only cleanup or submits a full cleanup. It
 * returns a list of '#'-separated entries, which execute formats. Any exception ends the verb with
 * 254.
 */
package oracle.sysman.ssa.dbaas.emcli.oms;

import java.io.PrintStream;
import java.util.Iterator;
import java.util.List;

import oracle.sysman.emSDK.emCLI.Command;
import oracle.sysman.emSDK.emCLI.CommandOptions;
import oracle.sysman.ssa.dbaas.model.common.cleanup.SsaRequestCleanupWorker;
import oracle.sysman.ssa.dbaas.model.common.cleanup.SsaRequestCleanupWorkerImpl;
import oracle.sysman.ssa.dbaas.model.common.cleanup.exception.CleanupNotFeasibleException;

public class DbaasCleanupRequestVerb extends SsaDbaasVerb {

	/*
	 ************************************************************************************************
	 * Cleanup request command line option keys.
	 ************************************************************************************************
	 */
	static final String CREATE_REQUEST_ID_KEY = "ids";
	/**
	 * The pool, pool type, owner and "all" options are read only in batch mode.
	 */
	static final String POOL_NAME_KEY = "pool_name";
	static final String POOL_TYPE_KEY = "pool_type";
	static final String TARGET_NAME_KEY = "target_name";
	static final String TARGET_TYPE_KEY = "target_type";
	static final String HOST_CREDS_KEY = "host_creds";
	static final String ROOT_CREDS_KEY= "root_creds";
	/**
	 * In the option spec these three keys are declared with "!", which makes them boolean flags.
	 * The remaining keys take optional string values.
	 */
	static final String DELETE_ALL_KEY="all";
	static final String OWNER_KEY="user";
	static final String REMOVE_METADATA_KEY="removeMetadataOnly";
	static final String UNPLUG_PDB="preserve_backup_of_instance";
	static final String UNPLUG_PDB_PROFILE_NAME="save_as";
	static final String UNPLUG_PDB_PROFILE_DESC="description";

	
	private String m_requestID;
	/**
	 * These keep their default null or false when the verb is not in batch mode, because
	 * loadOptions reads them only in the batch branch.
	 */
	private String m_poolName;
	private String m_poolType;

	private String m_targetName;
	private String m_targetType;
	private String m_hostCreds;
	private String m_rootCreds;
	private String m_owner;
	private boolean m_deleteAll;

	/**
	 * Set to true only when ids, target_name and target_type are all null or empty.
	 */
	private boolean m_isBatchMode;
	/**
	 * This flag selects initializeForMetaDataCleanup over submitCleanup. It also changes which
	 * status command is printed for each entry.
	 */
	private boolean m_removeMetadata;
	private boolean m_unplugpdb;
	private String m_unplugPDBProfileName;
	private String m_unplugPDBProfileDesc;

	/**
	 * Submits the cleanup of the requested service instances and prints, for each submitted
	 * cleanup, how its status can be checked.
	 * 
	 * @param command <code>Command</code> DbaasCleanupRequestVerb to execute the DBaaS cleanup request
	 * 
	 * @return <code>int</code> 0 on success, an error code otherwise
	 * 
	 * @see oracle.sysman.emSDK.emCLI.CLIVerb#execute(Command)
	 *
	 */
	@Override
	public int execute(Command command, PrintStream out, PrintStream err) {
		s_log.fine("Staring DbaasCleanupRequestVerb....");
		try {
			int retCode = super.execute(command, out, err);
			if (retCode != 0) {
				return retCode;
			}

			// Sets the mode flag and the fields read below; an option error or an over-long profile
			// name throws here and ends with 254.
			this.loadOptions(command, out, err);

			SsaRequestCleanupWorker worker = null;
			SsaRequestCleanupWorkerImpl impl;

			// The branch that is taken decides which of the three worker constructors runs.
			if (!m_isBatchMode) {

				// A non-empty ids value takes precedence, so any target name and type given with
				// it are ignored.
				if (m_requestID != null && !m_requestID.isEmpty()) {
					impl = new SsaRequestCleanupWorkerImpl (m_requestID, m_removeMetadata,m_unplugpdb,m_unplugPDBProfileName, m_unplugPDBProfileDesc);
				}
				else {
					// This branch is reached when only a target name or only a target type is
					// given. The missing value is passed as null.
					impl = new SsaRequestCleanupWorkerImpl (m_targetName, m_targetType, m_hostCreds, m_rootCreds, m_removeMetadata,m_unplugpdb,m_unplugPDBProfileName, m_unplugPDBProfileDesc);
				}
			}
			else {
				// The batch constructor takes no unplug, profile-name or description arguments, so
				// those options have no effect in batch mode.
				impl = new SsaRequestCleanupWorkerImpl(m_poolName,  m_poolType, m_owner, m_deleteAll, m_removeMetadata);
			}
			
			List<String> submissionGuids=null;
			
			if(m_removeMetadata){
				submissionGuids = impl.initializeForMetaDataCleanup();
			}
			else{
				submissionGuids = impl.submitCleanup();
			}
			out.println("\nTotal number of cleanups submitted: "+submissionGuids.size()+"\n");
			Iterator<String> iter = submissionGuids.iterator();
			int count=1;
			while(iter.hasNext()){		
				/*
				 * Each entry is '#' separated:
				 * Index 0 contains Request Id
				 * Index 1 contains submission job guid ('$' in it means the request was scheduled and has been cancelled)
				 * Index 2 contains target name
				 * Index 3 contains status
				 * */
				String[] parts=iter.next().split("#");
				// For example, the entry "R1#G1#db1#Success" prints R1 and db1 here and then a
				// status command for G1. The entry "R1#G1#db1#Failed" prints the
				// could-not-be-submitted line with R1 and G1.
				out.println("\n********************************************************************************************************************");
				out.println("Creation request ID: "+parts[0]);
				out.println("Request target name: "+parts[2]);
				// The '$' check runs before the status check, so a cancelled scheduled request
				// prints the n/a line whatever its status says.
				if (!parts[1].contains("$")){
					if (parts[3].equalsIgnoreCase("Success")) {
						if(m_removeMetadata){
							// In metadata mode the second field is passed to
							// get_cloud_service_requests as a request id, not as an instance.
							out.println("Command to check cleanup status: emcli get_cloud_service_requests -ids="+parts[1]);
						}else{
							out.println("Command to check cleanup status: emcli get_instance_status -instance="+parts[1] + " -xml -details -showJobOutput");
						}
					}else{
						out.println("Cleanup request could not be submiited for the request Id :" + parts[0] + "  " +parts[1]);
					}
				}else{
					out.println("Command to check cleanup status: n/a. This request was in scheduled state and it has been cancelled now.");
				}
				out.println("********************************************************************************************************************");
			}
			
			return 0;
		}
		catch (CleanupNotFeasibleException e) {
			e.printStackTrace();
			s_log.severe("Error occured while cleanup request operation : ", e);
			err.println("Error occured while submitting cleanup deployment procedure");
			err.println(e.getMessage());
			return 254;
		}
		catch (Exception e) {
			e.printStackTrace();
			s_log.severe("Error occured while cleanup request operation : ", e);
			err.println("Error occured while submitting cleanup deployment procedure");
			printInternalErrorMsg("CLI-20001");
			return 254;
		}

	}

	private void loadOptions(Command command, PrintStream out, PrintStream err) throws CleanupNotFeasibleException {
		// No option here is marked mandatory with "=s", so an empty command line passes this spec
		// and ends in batch mode.
		String optionSpec = CREATE_REQUEST_ID_KEY + ":s," + TARGET_NAME_KEY + ":s," + TARGET_TYPE_KEY + ":s,"+
				HOST_CREDS_KEY + ":s,"+ROOT_CREDS_KEY + ":s,"+POOL_NAME_KEY+":s,"+POOL_TYPE_KEY+":s,"+OWNER_KEY+":s,"+DELETE_ALL_KEY+"!,"+REMOVE_METADATA_KEY+"!,"+UNPLUG_PDB+"!,"+UNPLUG_PDB_PROFILE_NAME+":s,"+UNPLUG_PDB_PROFILE_DESC+":s";
		CommandOptions opt = new CommandOptions(optionSpec);
		// An invalid option becomes a CleanupNotFeasibleException, which makes execute print its
		// message and return 254.
		if (valOptions(command, opt, err) != 0) {
			throw new CleanupNotFeasibleException("Invalid options.");
		}

		m_requestID = opt.getStringArg(CREATE_REQUEST_ID_KEY);
		m_targetName = opt.getStringArg(TARGET_NAME_KEY);
		m_targetType = opt.getStringArg(TARGET_TYPE_KEY);
		m_hostCreds = opt.getStringArg(HOST_CREDS_KEY);
		m_rootCreds = opt.getStringArg(ROOT_CREDS_KEY);
		m_removeMetadata = opt.getBooleanArg(REMOVE_METADATA_KEY);
		m_unplugpdb=opt.getBooleanArg(UNPLUG_PDB);
		m_unplugPDBProfileName=opt.getStringArg(UNPLUG_PDB_PROFILE_NAME);
		m_unplugPDBProfileDesc=opt.getStringArg(UNPLUG_PDB_PROFILE_DESC);
		
		//check if length of profile_name is greater then 64 characters, if yes- throw exception
		if(m_unplugPDBProfileName !=null &&  !m_unplugPDBProfileName.trim().equals("") && m_unplugPDBProfileName.length() > 64 ){
			m_out.println("Profile Name " + m_unplugPDBProfileName + " exceeds 64 characters. Please enter a shorter name.");
			throw new CleanupNotFeasibleException("Profile Name " + m_unplugPDBProfileName + " exceeds 64 characters. Please enter a shorter name.");
		}
		
		// For example, "-pool_name=p" alone gives batch mode. "-target_type=x -pool_name=p" gives
		// non-batch mode, and the pool name is never read.
		if((m_requestID !=null && !m_requestID.isEmpty() ) || (m_targetName!=null && !m_targetName.isEmpty()) || 
				(m_targetType!=null && !m_targetType.isEmpty())){
			m_isBatchMode=false;
		}else{
			m_isBatchMode=true;
			m_poolName=opt.getStringArg(POOL_NAME_KEY);
			m_poolType=opt.getStringArg(POOL_TYPE_KEY);
			m_deleteAll=opt.getBooleanArg(DELETE_ALL_KEY);
			m_owner=opt.getStringArg(OWNER_KEY);
		}
	}
}
