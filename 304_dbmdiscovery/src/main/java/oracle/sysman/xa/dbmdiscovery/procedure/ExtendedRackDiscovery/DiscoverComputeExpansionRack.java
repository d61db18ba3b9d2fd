/*
 * Discovers a compute expansion rack as a job procedure step: it reads three input maps (rack,
 * server target names, monitoring settings) from the execution data, checks them, then creates or
 * reuses a rack target and adds one server target per given rack slot. execute resolves the
 * locale, message bundle, repository connection and procedure name, echoes the raw inputs to the
 * job output, and then runs discovery. Parsing fills the instance fields (rack name, slot count
 * and one pojo per slot) that the creation loop reads afterwards, so parsing must finish with
 * status 0 before any target is built. Any non-zero status sum becomes a ProcedureException.
 */
package oracle.sysman.xa.dbmdiscovery.procedure.ExtendedRackDiscovery;

import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.Function;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManager;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManagerFactory;
import oracle.sysman.emSDK.core.job.procedure.configuration.MapValue;
import oracle.sysman.emSDK.core.job.procedure.configuration.Variable;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionData;
import oracle.sysman.emSDK.core.util.jdbc.EMConnection;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.emd.dtd.TargetProperties;
import oracle.sysman.emSDK.emd.dtd.TargetProperty;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.xa.common.DbMachineUtil;
import oracle.sysman.xa.common.TextUtil;
import oracle.sysman.xa.dbmdiscovery.model.pojo.DiscoveredRackTarget;
import oracle.sysman.xa.provisioning.Util;

public class DiscoverComputeExpansionRack implements Function{
	ExecutionContext m_ctx = null;
	EMConnection m_repConn = null;
	ResourceBundle m_msgBundle = null;
	String m_dpname = "";
	Locale m_locale;
	PrintExpansionRackDiscoveryMessages print = null;
	/**
	 * One-based counter used only to number the servers in the printed output; it grows by one per
	 * slot processed.
	 */
	private int m_serverCount = 1;
	/**
	 * One pojo per input rack slot, in the same order as the rack slot list, so index i here
	 * matches slot entry i and server entry i.
	 */
	private ArrayList<ComputeNodeServerAddTargetPojo> m_dbServerPojos;
	private String m_rackName;
	private DiscoveredRackTarget m_rackTarget;
	/**
	 * Number of slots given in the input; it bounds both the pojo-building loop and the creation
	 * loop.
	 */
	private int m_numOfRackSlots = 0;
	/**
	 * Used with matches(), so the whole slot string must be digits: "7" and "07" pass, while "-3",
	 * "+3" and "3a" fail.
	 */
	Pattern m_ensureDigitspattern = Pattern.compile("\\d+");
	
	private static final Logger m_log = Logger.getLogger(DiscoverComputeExpansionRack.class);
	
	int m_numOfTabs = 0;
	/*
	 * (non-Javadoc)
	 * @see oracle.sysman.emSDK.core.job.procedure.Function#execute(oracle.sysman.emSDK.core.job.procedure.execution.ExecutionContext, java.lang.Object[])
	 */
	public Object execute(ExecutionContext ctx, Object[] arg) throws ProcedureException{
		// The context is stored before anything else because every helper reads execution data and
		// the connection through m_ctx.
		m_ctx = ctx;
		m_locale = EMExecutionContext.getExecutionContext().getLocale();
		// The bundle and the print helper are set up before the try block, since both catch
		// handlers and every later message use m_msgBundle.
		m_msgBundle = ResourceBundle.getBundle("oracle.sysman.xa.provisioning.rsc.DbmProvMsg", m_locale);

		// Init the print class with the context.
		print = new PrintExpansionRackDiscoveryMessages("ComputeExpansionRackDiscovery", m_ctx, m_msgBundle, m_log);
		
		try {		
			// A null connection or procedure manager makes the method log and return null without
			// raising ProcedureException.
			m_repConn = (EMConnection)ctx.getConnection();
			m_log.info("1: Current job owner is "+ ctx.getJobOwner(), new Object[0]);

			EMSecurityContext.getSecurityContext();
			EMSecurityContext.getCredentialService();

			if(m_repConn == null){
				m_log.severe("Repository connection returned from context is null.", new Object[0]);
				return null;
			}
			ProcedureManager procManager = ProcedureManagerFactory.instance(m_repConn).getManager();
			if(procManager == null){
				m_log.severe("DiscoverComputeExpansionRack: Procmanager returned from context is null", new Object[0]);
				return null;
			}
			// The procedure execution name is kept in m_dpname and used only as a prefix on log
			// lines.
			m_dpname = procManager.getExecution(m_ctx.getExecutionGUID()).getName();

			// Print the inputs of this procedure
			printComputeExpansionRackInputs();

			
			// Zero means every slot was handled; any other value is a status code or a sum of
			// status codes from the server creation loop.
			int completionStatus = discoverComputeExpansionRack();
			
						
			if(completionStatus != 0){
				m_log.severe(m_dpname + ":Compute Expansion rack discovery failed with errors.", new Object[0]);
				// This ProcedureException is raised inside the try block, so the Throwable handler
				// below catches it and rethrows a new ProcedureException carrying the same
				// message.
				throw new ProcedureException(m_msgBundle.getString("COMPUTE_EXP_RACK_DISC_FAILED"));
			}
		}	catch(NullPointerException ex){
			// A NullPointerException is reported to the user only through the generic step error
			// text, while the log keeps its message and stack.
			m_log.severe(m_dpname + ":" + ex.getMessage(),ex);
			throw new ProcedureException(m_msgBundle.getString("DP_STEP_GENERIC_ERR"));
		}	catch (Throwable ex){
			// Every other failure, including a NumberFormatException from slot parsing, is
			// rethrown with its own message and the original as cause.
			m_log.severe(m_dpname + ":" + ex.getMessage(),ex);
			throw new ProcedureException(ex.getMessage(),ex);
		}	
		return null;
	}
	
	/**
	 * Creates an oracle_si_rack representing the Expansion rack in the environment.
	 * @return an instance of the rack target.
	 * @throws SQLException
	 */
	private DiscoveredRackTarget createRackTarget() throws SQLException{
		// The rack target type is oracle_si_rack and its name is the rackMap.name input.
		TargetInstance rackTargetInstance = new TargetInstance("oracle_si_rack", m_rackName);
		TargetProperties rackProp = rackTargetInstance.getProperties();
		TargetProperty rackTypeProp = new TargetProperty("RackType", "EXADATA", "INSTANCE");
		rackProp.setProperty(rackTypeProp);
		// The total of 42 matches the 1 to 42 slot range enforced in ensureInputSlotsNotCollide.
		TargetProperty numSlotsInExadataRack = new TargetProperty("TotalSlots", "42", "INSTANCE");
		rackProp.setProperty(numSlotsInExadataRack);
		
		// The rack object is built locally in both branches below, so the returned instance is
		// what later server placement uses whether or not the target already existed.
		DiscoveredRackTarget rack = new DiscoveredRackTarget("", rackTargetInstance, m_locale);

		// create target if not already present.
		if(!DbMachineUtil.isTargetExists(m_rackName, "oracle_si_rack")){
			rack.promote(m_repConn);
			print.writeOutputPrintLn(MessageFormat.format(m_msgBundle.getString("EXP_RACK_DB_SERVERS_CREATED"),m_rackName));
		}else{
			print.writeOutputPrintLn(MessageFormat.format(m_msgBundle.getString("EXP_RACK_DB_SERVERS_ALREADY_EXISTS"),m_rackName));
		}
		return rack;
	}
	
	/**
	 * This method does actual discovery of the Compute Nodes in the rack.
	 * @return Discovery status code. If non-zero discovery has failed and 
	 * error shall be reported to user based on the status code.
	 * @throws Throwable 
	 */
	private int discoverComputeExpansionRack() throws Throwable{
		int completionStatus = 0;
		
		// Parse user given input and create data structures.
		int retCode = parseAndPrepareData();
		// Any non-zero code from parsing is handed straight back to execute, so no targets are
		// created when input is invalid.
		if(retCode != 0){
			// Input details are not correct. returning the same.
			return retCode;
		}
		
		// Create rack target.
		m_rackTarget = createRackTarget();
		// Exit, if rack is not created.
		if(m_rackTarget == null){
			m_log.severe(m_dpname + ": Expansion rack target creation fail.", new Object[0]);
			print.writeOutputPrintLn(m_msgBundle.getString("RACK_TGT_CREATION_FAIL"));
			return 20062;
		}
				
		// Create server targets from the inputs. Note that at this point there will not be any collision of slot
		// numbers. To ensure this, refer the ensureInputSlotsNotCollide method.
		print.resetIndent();
		// Slot collisions and missing server names were already rejected during parsing, so each
		// pass of this loop works on a distinct slot.
		print.writeOutputPrintLn(m_msgBundle.getString("EXP_RACK_DB_SERVERS_CREATION"));
		for (int index =0; index  < m_numOfRackSlots; index++ ){
			
			// Index i of the pojo list corresponds to input slot i, server name i and ILOM name i.
			ComputeNodeServerAddTargetPojo dbServerAddTargetPojo = m_dbServerPojos.get(index);
			
			print.increateOutputIndent();
			print.writeOutputPrintLn(m_serverCount + ". " + dbServerAddTargetPojo.getInputTgtIlomName());
			print.increateOutputIndent();
			
			// A new helper is created for each server; it receives the shared connection, context,
			// logger, locale and print helper.
			ComputeNodeServerAddTargetHelper addTargetHelper = new ComputeNodeServerAddTargetHelper(this.getClass().getSimpleName(), m_repConn, m_ctx, m_log, m_locale, print);
			
			// Create the server target and place it in the rack. Status 20073 does not count as a failure.
			int status = addTargetHelper.createNPlaceServerInRack(m_rackTarget,dbServerAddTargetPojo);
			// Status 20073 is left out of the sum, so it never fails the step; any other non-zero
			// status is added, and after statuses 5 and 0 and 20073 the result is 5, which execute
			// treats as failure.
			if(status != 20073){
				completionStatus += status;
			}
			// The counter and indent are reset per server so each entry prints as a numbered line
			// followed by its detail lines at a deeper indent.
			m_serverCount++;
			print.resetIndent();
		}
		print.resetIndent();
		// Every slot is attempted even after an earlier one fails, because statuses are summed
		// rather than returned early.
		return completionStatus;
	}
	
	/**
	 * Parses the DP parameters prepares the data necessary for discovery.
	 * @return status code of execution.
	 * @throws Throwable
	 */
	private int parseAndPrepareData() throws Throwable{
		int retCode = 0;
		// Building the per-slot pojos is the only parsing step; its status code is returned
		// unchanged.
		retCode = prepareDbServerPojos();
		if(retCode != 0){
			return  retCode;
		}		
		return retCode;		
	}
	
	/**
	 * This method parses User given inputs from DP parameters and prepares one ComputeNodeServerAddTargetPojo
	 * for each rack slot.
	 * @return status code of execution.
	 * @throws Throwable
	 */
	private int prepareDbServerPojos() throws Throwable{
		int retCode = 0;

		// Rack map parameters.
		ExecutionData execData = m_ctx.getExecutionData();
		// The non-Opt readers are used for the keys this step requires (rack name, slot list,
		// server and ILOM names, SSH credential, primary agent URL and user credential), while the
		// Opt readers cover the rest.
		Variable rackVar = execData.getVar(getRackMapParamName());
		MapValue rackMap = (MapValue) rackVar.getValue();
		String inputRackName = Util.getMapScalarProp(rackMap, getRackMapNameParamName());
		String inputRemoteMon = Util.getMapScalarPropOpt(rackMap, getRemoteMonitoredParamNme());
		String inputVirtualEnv = Util.getMapScalarPropOpt(rackMap, getVirtualEnvParamName());
		ArrayList<String> inputRackSlotList = Util.getMapListProp(rackMap, getRackMapSlotParamName());
		
		// DB server target map parameters.
		Variable dbServerTargetVar = execData.getVar(getDbServerEMMapParamName());
		MapValue dbServerTargetMap = (MapValue) dbServerTargetVar.getValue();
		ArrayList<String> inputServerTgtNameList = Util.getMapListProp(dbServerTargetMap, getDbServerTgtNameParamName());
		// The display name list is optional and may be shorter than the slot list; missing or
		// empty entries fall back to the server target name below.
		ArrayList<String> inputServerTgtDisplayNameList = Util.getMapListPropOpt(dbServerTargetMap, getDbServerTgtDisplayNameParamName());
		ArrayList<String> inputServerIlomTgtNameList = Util.getMapListProp(dbServerTargetMap, getDbServerIlomTgtParamName());
				
		// DB server monitoring map parameters.
		Variable dbServerMonVar = execData.getVar(getDbServerMonMapParamname());
		MapValue dbServerMonMap = (MapValue) dbServerMonVar.getValue();
		// Monitoring settings are scalars read once and copied into every server pojo, so all
		// servers in the rack share the same agents and credentials.
		String inputTgtIlomSshMonNamedCred = Util.getMapScalarProp(dbServerMonMap, getIlomSshMonNamedCredParamName());
		String inputTgtIlomRestMonNamedCred = Util.getMapScalarPropOpt(dbServerMonMap, getIlomRestMonNamedCredParamName());
		String inputTgtPrimaryAgentUrl = Util.getMapScalarProp(dbServerMonMap, getPrimaryAgentUrlParamName());
		String inputTgtPrimaryAgentUserNamedCred = Util.getMapScalarProp(dbServerMonMap, getPrimaryAgentUserNamedCredParamName());
		String inputTgtBackupAgentUrl = Util.getMapScalarPropOpt(dbServerMonMap, getBackupAgentUrlParamName());
		String inputTgtBackupAgentUserNamedCred = Util.getMapScalarPropOpt(dbServerMonMap, getBackupAgentUserNamedCredParamName());
		String inputTgtSnmpSub = Util.getMapScalarPropOpt(dbServerMonMap, getSnmpSubParamName());
        String inputTgtServerAdminNamedCred = Util.getMapScalarPropOpt(dbServerMonMap, getServerAdminNamedCredParamName());
        String inputTgtServerSnmpNamedCred = Util.getMapScalarPropOpt(dbServerMonMap, getServerSnmpNamedCredParamName());

		//Ensure no collision of slot numbers between the input slots.
		int rackSlotsNotCollideRetCode = ensureInputSlotsNotCollide(inputRackSlotList);
		// Slot checks run first, so a bad slot is reported before any missing server name.
		if(rackSlotsNotCollideRetCode != 0){
			// Input details are not correct. returning the same.
			return rackSlotsNotCollideRetCode;
		}
		
		//Ensure that rack slot information has corresponding server information, server ilom target information.
		int rackSlotInfoAvailRetCode = ensureRackSlotTargetInfoProvided(inputRackSlotList, inputServerTgtNameList, inputServerIlomTgtNameList);
		// This check runs only after the slot list is known to be non-empty, because
		// ensureRackSlotTargetInfoProvided calls size() on it directly.
		if(rackSlotInfoAvailRetCode != 0 ){
			return rackSlotInfoAvailRetCode;
		}
		
		// Rack fields are assigned only after both checks pass, so a failed parse leaves them
		// unset for this run.
		m_rackName = inputRackName;
		m_numOfRackSlots = 0;
		if(inputRackSlotList != null){
			m_numOfRackSlots = inputRackSlotList.size();
		}
		// The slot count drives the loop; extra server or ILOM names beyond it are ignored, e.g.
		// two slots with three server names builds two pojos.
		m_dbServerPojos = new ArrayList<ComputeNodeServerAddTargetPojo>(m_numOfRackSlots);
		
		for (int index =0; index  < m_numOfRackSlots; index++ ){
			ComputeNodeServerAddTargetPojo dbServerPojo = new ComputeNodeServerAddTargetPojo();
			
			// The pojo is added before its fields are filled; if the SNMP check below fails, the
			// list is left partly built, but discovery stops on the non-zero status.
			m_dbServerPojos.add(index, dbServerPojo);
			// Rack name
			dbServerPojo.setInputTgtRackName(m_rackName);
			// Rack remote monitored
			if ("0".equals(inputRemoteMon)) {
				// Only an exact "0" turns remote monitoring off; null, empty, "1" or any other
				// text leaves it on.
				dbServerPojo.setRemoteMonitored(false);
			} else {
				dbServerPojo.setRemoteMonitored(true);
			}
			// Same rule as remote monitoring: only "0" marks the servers as non-virtual.
			if ("0".equals(inputVirtualEnv)) {
				dbServerPojo.setVirtual(false);
			} else {
				dbServerPojo.setVirtual(true);
			}
			// Rack Slot - begin
			dbServerPojo.setInputTgtRackSlotBegin(Integer.parseInt(inputRackSlotList.get(index)));
			// Server Name
			dbServerPojo.setInputTgtServerName(inputServerTgtNameList.get(index));
			// Server Display Name
			if(inputServerTgtDisplayNameList != null && inputServerTgtDisplayNameList.size() > index && !TextUtil.isNullOrEmpty(inputServerTgtDisplayNameList.get(index))){
				dbServerPojo.setInputTgtServerDisplayName(inputServerTgtDisplayNameList.get(index));
			}else {
				dbServerPojo.setInputTgtServerDisplayName(inputServerTgtNameList.get(index));
			}
			// Server ILOM target name
			dbServerPojo.setInputTgtIlomName(inputServerIlomTgtNameList.get(index));
			//Ilom SSH named cred.
			dbServerPojo.setInputTgtIlomSshMonNamedCred(inputTgtIlomSshMonNamedCred);
			// ILOM REST monitoring named cred.
			if(!TextUtil.isNullOrEmpty(inputTgtIlomRestMonNamedCred)){
				// The REST credential is set only when supplied; otherwise the pojo keeps whatever
				// default it has.
				dbServerPojo.setInputTgtIlomRestMonNamedCred(inputTgtIlomRestMonNamedCred);
			}
			// Primary agent URL
			dbServerPojo.setInputTgtPrimaryAgentUrl(inputTgtPrimaryAgentUrl);
			// Primary agent user named cred
			dbServerPojo.setInputTgtPrimaryAgentUserNamedCred(inputTgtPrimaryAgentUserNamedCred);
			// Backup agent URL
			if(!TextUtil.isNullOrEmpty(inputTgtBackupAgentUrl)){
				// Backup agent URL and its credential are checked separately, so either can be set
				// without the other.
				dbServerPojo.setInputTgtBackupAgentUrl(inputTgtBackupAgentUrl);
			}
			if(!TextUtil.isNullOrEmpty(inputTgtBackupAgentUserNamedCred)){
				dbServerPojo.setInputTgtBackupAgentUserNamedCred(inputTgtBackupAgentUserNamedCred);
			}
            // An absent or empty subscription value is skipped, leaving the pojo default
            // untouched.
            if(!TextUtil.isNullOrEmpty(inputTgtSnmpSub)){
                // Only the strings "1" and "0" are accepted; "2", "yes" or " 1" reach the error
                // branch.
                if ("1".equals(inputTgtSnmpSub) || "0".equals(inputTgtSnmpSub)){
                    dbServerPojo.setInputTgtSnmpSub(Integer.parseInt(inputTgtSnmpSub));
                    // Server admin and server SNMP credentials are copied only when the
                    // subscription is 1; with "0" they are ignored even when supplied.
                    if (dbServerPojo.getInputTgtSnmpSub() == 1)
                    {

                        if(!TextUtil.isNullOrEmpty(inputTgtServerAdminNamedCred) ){
                            dbServerPojo.setInputTgtServerAdminNamedCred(inputTgtServerAdminNamedCred);
                        }
                        if ( !TextUtil.isNullOrEmpty(inputTgtServerSnmpNamedCred) ) {
	                            dbServerPojo.
	 setInputTgtServerSnmpNamedCred(inputTgtServerSnmpNamedCred);
	                        }
                    }
                } else {
                    // The message is filled with the short key name snmpSubscription, not the
                    // map-qualified name.
                    MessageFormat mf = new MessageFormat(m_msgBundle.
                        getString("INVALID_SNMP_VAL_ERROR"));
                    String errMsg = mf.format(new String[] { getSnmpSubParamName() });
                    m_log.severe("Allowed value for SNMP Subscription argument " + getSnmpSubParamName() + " is either 0 or 1. 1 indicates SNMP subscription.",
                                 new Object[0]);
                    print.informErrorLn(errMsg);
                    // Returning here stops pojo building at the current index; since the value is
                    // the same for every slot, this happens on the first slot.
                    return 20021;
                }
            }
            
			// The host name is derived from the primary agent URL by DbMachineUtil and stored only
			// when non-empty.
			String hostName = DbMachineUtil.getEmdHostName(inputTgtPrimaryAgentUrl);
			if(!TextUtil.isNullOrEmpty(hostName))
			{
				dbServerPojo.setInputHostName(hostName);
			}
			// Promote timeout in seconds
			int promoteTimeOut = 600;
			// Every server gets the same promote timeout of 600 seconds.
			dbServerPojo.setInputTgtPromoteTimeOut(promoteTimeOut);
		}
		

		
		// Reaching here means every slot has a filled pojo and the status is 0.
		return retCode;
	}
	
	/**
	 * This method ensures that there is no collision between each of the slots defined by the user for this rack.
	 * @param inputRackSlotList list of slots as given from the user.
	 * @return Returns 0 on success. Returns 20061 if there is any collision in slots.
	 * @throws SQLException
	 */
	private int ensureInputSlotsNotCollide(ArrayList<String> inputRackSlotList) throws SQLException{
		// Returns at the first bad entry, so only one problem is reported per run.
		int success = 0;
		// Holds the parsed slot numbers seen so far; a failed add means a duplicate.
		Set<Integer> slots = new HashSet<Integer>();
			
		int numOfSlots = 0;
		// A null or empty slot list gives 20058 with the full parameter name in the message.
		if(inputRackSlotList == null || inputRackSlotList.size() == 0){
			print.writeOutputPrintLn(MessageFormat.format(m_msgBundle.getString("RACK_SLOT_INFORMATION_NOT_PROVIDED"),getRackMapSlotFullParamName()));
			return 20058;
		}else{
			numOfSlots = inputRackSlotList.size();
		}
		
		//Comparing input server slots to ensure no collision between input slot numbers.
		for(int index =0; index < numOfSlots; index++)   
		{ 
			// An empty entry also gives 20058, with the index in the name, e.g.
			// rackMap.rackSlot.2.
			if(TextUtil.isNullOrEmpty(inputRackSlotList.get(index)))
			{
				print.writeOutputPrintLn(MessageFormat.format(m_msgBundle.getString("RACK_SLOT_INFORMATION_MISSING"),getRackMapSlotFullParamName() + "." + index)); 
				return 20058;
			}
			//Check if rack slot is digit
			Matcher m = m_ensureDigitspattern.matcher(inputRackSlotList.get(index));
			// A non-digit entry gives 20059; the digit check runs before parsing, so parseInt only
			// sees digit strings here.
			if(m != null && !m.matches())
			{
				print.writeOutputPrintLn(MessageFormat.format(m_msgBundle.getString("COMPUTE_RACK_SLOT_SUPPORTED_VALUE"), getRackMapSlotFullParamName() + "." + index));
				return 20059;
			}
			//Check if out of boundary for a rack 1 <= slot <= 42
			if(Integer.parseInt(inputRackSlotList.get(index)) <1 || Integer.parseInt(inputRackSlotList.get(index)) > 42){
				// A digit string outside 1 to 42 gives 20060, e.g. "0" or "43"; a digit string
				// beyond int range makes parseInt throw instead, which execute wraps in a
				// ProcedureException.
				print.writeOutputPrintLn(MessageFormat.format(m_msgBundle.getString("COMPUTE_RACK_SLOT_SUPPORTED_VALUE"), getRackMapSlotFullParamName() + "." + index));
				return 20060;
			}
			// Duplicates are compared as integers, so "7" and "07" collide: for ["3", "07", "7"]
			// the third add fails and 20061 is returned.
			if (!slots.add(Integer.parseInt(inputRackSlotList.get(index)))) { 
				print.writeOutputPrintLn(m_msgBundle.getString("RACK_SLOTS_COLLISSION_DB_SERVERS"));
				return 20061;
			} 
		}				
		// Zero means every entry is a distinct digit string within 1 to 42.
		return success;
	}
	
	/**
	 * Ensures that there is corresponding target information provided by the user against each of rack Slot. 
	 * @param inputRackSlotList
	 * @param inputServerTgtNameList
	 * @param inputServerIlomTgtNameList
	 * @return Returns 0 on success else returns a non-zero error status code.
	 * @throws SQLException
	 */
	private int ensureRackSlotTargetInfoProvided(ArrayList<String> inputRackSlotList, ArrayList<String> inputServerTgtNameList, ArrayList<String> inputServerIlomTgtNameList) throws SQLException{
		// Precondition: the slot list is non-null and non-empty, which the slot check already
		// ensured before this is called.
		int infoAvailable = 0;
		
		int numOfSlotsInfo = inputRackSlotList.size();
		
		// The name list must have at least as many entries as there are slots; a longer list
		// passes, e.g. two slots with three names.
		if(inputServerTgtNameList == null || inputServerTgtNameList.size() == 0 || numOfSlotsInfo > inputServerTgtNameList.size()){
			print.writeOutputPrintLn(MessageFormat.format(m_msgBundle.getString("DB_SERVER_NAME_DETAILS_NOT_PROVIDED"), getDbServerTgtNameFullParamName()));
			return 20063;
		}
		// Same size rule for ILOM target names, reported with 20064.
		if(inputServerIlomTgtNameList == null || inputServerIlomTgtNameList.size() == 0 || numOfSlotsInfo > inputServerIlomTgtNameList.size()){
			print.writeOutputPrintLn(MessageFormat.format(m_msgBundle.getString("DB_SERVER_ILOM_NAME_DETAILS_NOT_PROVIDED"), getDbServerIlomTgtFullParamName()));
			return 20064;
		}

		// Only the first numOfSlotsInfo entries are checked, matching the entries the pojo loop
		// later reads.
		for(int index =0; index < numOfSlotsInfo ; index++){
			String emServerFqdnName = inputServerTgtNameList.get(index);
			String emServerIlomFqdnName = inputServerIlomTgtNameList.get(index);
			
			// Server name is checked before ILOM name at each index, so a row missing both reports
			// 20063.
			if(TextUtil.isNullOrEmpty(emServerFqdnName)){
				print.missingManadatoryInput(getDbServerTgtNameFullParamName() + "." + index);
				return 20063;
			}
			if(TextUtil.isNullOrEmpty(emServerIlomFqdnName)){
				print.missingManadatoryInput(getDbServerIlomTgtFullParamName() + "." + index);
				return 20064;
			}
		}
		return infoAvailable;
	}
	
	/**
	 * Prints inputs of the procedure.
	 * @throws Throwable
	 */
	private void printComputeExpansionRackInputs() throws Throwable{
		// Reads the same keys as prepareDbServerPojos but only through Opt readers, since this
		// runs before validation and only prints.
		ExecutionData execData = m_ctx.getExecutionData();
		Variable rackVar = execData.getVar(getRackMapParamName());
		MapValue rackMap = (MapValue) rackVar.getValue();
		String inputRackName = Util.getMapScalarPropOpt(rackMap, getRackMapNameParamName());
		String inputRemoteMon = Util.getMapScalarPropOpt(rackMap, getRemoteMonitoredParamNme());
		String inputVirtualEnv = Util.getMapScalarPropOpt(rackMap, getVirtualEnvParamName());
		ArrayList<String> inputRackSlotList = Util.getMapListPropOpt(rackMap, getRackMapSlotParamName());
		
		Variable dbServerTargetVar = execData.getVar(getDbServerEMMapParamName());
		MapValue dbServerTargetMap = (MapValue) dbServerTargetVar.getValue();
		ArrayList<String> inputServerTgtNameList = Util.getMapListPropOpt(dbServerTargetMap, getDbServerTgtNameParamName());
		ArrayList<String> inputServerTgtDisplayNameList = Util.getMapListPropOpt(dbServerTargetMap, getDbServerTgtDisplayNameParamName());
		ArrayList<String> inputServerIlomTgtNameList = Util.getMapListPropOpt(dbServerTargetMap, getDbServerIlomTgtParamName());
		
		Variable dbServerMonVar = execData.getVar(getDbServerMonMapParamname());
		MapValue dbServerMonMap = (MapValue) dbServerMonVar.getValue();
		String inputTgtIlomSshMonNamedCred = Util.getMapScalarPropOpt(dbServerMonMap, getIlomSshMonNamedCredParamName());
		String inputTgtIlomRestMonNamedCred = Util.getMapScalarPropOpt(dbServerMonMap, getIlomRestMonNamedCredParamName());
		String inputTgtPrimaryAgentUrl = Util.getMapScalarPropOpt(dbServerMonMap, getPrimaryAgentUrlParamName());
		String inputTgtPrimaryAgentUserNamedCred = Util.getMapScalarPropOpt(dbServerMonMap, getPrimaryAgentUserNamedCredParamName());
		String inputTgtBackupAgentUrl = Util.getMapScalarPropOpt(dbServerMonMap, getBackupAgentUrlParamName());
		String inputTgtBackupAgentUserNamedCred = Util.getMapScalarPropOpt(dbServerMonMap, getBackupAgentUserNamedCredParamName());
		String inputTgtSnmpSub = Util.getMapScalarPropOpt(dbServerMonMap, getSnmpSubParamName());
        String inputTgtServerAdminNamedCred = Util.getMapScalarPropOpt(dbServerMonMap, getServerAdminNamedCredParamName());
        String inputTgtServerSnmpNamedCred = Util.getMapScalarPropOpt(dbServerMonMap, getServerSnmpNamedCredParamName());			
		
		
		int numOfSlots = 0;
		int numOfServers = 0;
		int numOfServersDisplayNames = 0;
		int numOfServerIloms = 0;
		if(inputRackSlotList != null){
			numOfSlots = inputRackSlotList.size();
		}
		if(inputServerTgtNameList != null){
			numOfServers = inputServerTgtNameList.size();
		}
		if(inputServerTgtDisplayNameList != null){
			numOfServersDisplayNames= inputServerTgtDisplayNameList.size();
		}
		if(inputServerIlomTgtNameList != null){
			numOfServerIloms= inputServerIlomTgtNameList.size();
		}
		
		// Rows are printed up to the longest of the four lists so mismatched lengths stay visible;
		// with 2 slots, 3 names, 0 display names and 2 ILOMs, three rows print and row 2 shows
		// only the name.
		int maxIndex = Math.max(Math.max(numOfSlots, numOfServers), Math.max(numOfServersDisplayNames,numOfServerIloms));
		
		// Output is framed by divider lines with the values indented one level between them.
		print.writeOutputPrintLn(m_msgBundle.getString("EXP_RACK_DISC_INPUT_FILE_CONTENTS"));
		print.writeOutputPrintLn("------------------------------------------------------------------------------");
		print.increateOutputIndent();
		
		if(!TextUtil.isNullOrEmpty(inputRackName)){
			print.writeOutputPrintLn(getRackMapNameFullParamName() + "=" + inputRackName);
		}
		if(!TextUtil.isNullOrEmpty(inputRemoteMon)){
			print.writeOutputPrintLn(getRemoteMonitoredFullParamNme() + "=" + inputRemoteMon);
		}
		if(!TextUtil.isNullOrEmpty(inputVirtualEnv)){
			print.writeOutputPrintLn(getVirtualEnvFullParamName() + "=" + inputVirtualEnv);
		}
		// Each list value is printed only while its index is within that list's size, so shorter
		// lists simply drop out of later rows.
		for (int index = 0; index < maxIndex; index++){
			if(index < numOfSlots){
				print.writeOutputPrintLn(getRackMapSlotFullParamName() + "." + index + "=" + inputRackSlotList.get(index));
			}
			if(index < numOfServers){
				print.writeOutputPrintLn(getDbServerTgtNameFullParamName() + "." + index + "=" + inputServerTgtNameList.get(index));
			}
			if(index < numOfServersDisplayNames){
				print.writeOutputPrintLn(getDbServerTgtDisplayNameFullParamName() + "." + index + "=" + inputServerTgtDisplayNameList.get(index));
			}
			if(index <numOfServerIloms){
				print.writeOutputPrintLn(getDbServerIlomTgtFullParamName() + "." + index + "=" + inputServerIlomTgtNameList.get(index));
			}
		}
		// Scalar settings print only when non-empty; credential entries print the named credential
		// name as given in the input.
		if(!TextUtil.isNullOrEmpty(inputTgtIlomSshMonNamedCred)){
			print.writeOutputPrintLn(getIlomSshMonNamedCredFullParamName() + "=" + inputTgtIlomSshMonNamedCred);
		}
		if(!TextUtil.isNullOrEmpty(inputTgtIlomRestMonNamedCred)){
			print.writeOutputPrintLn(getIlomRestMonNamedCredFullParamName() + "=" + inputTgtIlomRestMonNamedCred);
		}
		if(!TextUtil.isNullOrEmpty(inputTgtPrimaryAgentUrl)){
			print.writeOutputPrintLn(getPrimaryAgentUrlFullParamName() + "=" + inputTgtPrimaryAgentUrl);
		}
		if(!TextUtil.isNullOrEmpty(inputTgtPrimaryAgentUserNamedCred)){
			print.writeOutputPrintLn(getPrimaryAgentUserNamedCredFullParamName() + "=" + inputTgtPrimaryAgentUserNamedCred);
		}
		if(!TextUtil.isNullOrEmpty(inputTgtBackupAgentUrl)){
			print.writeOutputPrintLn(getBackupAgentUrlFullParamName() + "=" + inputTgtBackupAgentUrl);
		}
		if(!TextUtil.isNullOrEmpty(inputTgtBackupAgentUserNamedCred)){
			print.writeOutputPrintLn(getBackupAgentUserNamedCredFullParamName() + "=" + inputTgtBackupAgentUserNamedCred);
		}
		if(!TextUtil.isNullOrEmpty(inputTgtSnmpSub)){
			print.writeOutputPrintLn(getSnmpSubFullParamName() + "=" + inputTgtSnmpSub);
		}
		if(!TextUtil.isNullOrEmpty(inputTgtServerAdminNamedCred)){
			print.writeOutputPrintLn(getServerAdminNamedCredFullParamName() + "=" + inputTgtServerAdminNamedCred);
		}
		if(!TextUtil.isNullOrEmpty(inputTgtServerSnmpNamedCred)){
			print.writeOutputPrintLn(getServerSnmpNamedCredFullParamName() + "=" + inputTgtServerSnmpNamedCred);
		}
		// Indent is lowered back to where it started before the closing divider so later output is
		// not shifted.
		print.decreaseOutputIndent();
		print.writeOutputPrintLn("------------------------------------------------------------------------------");
		print.printDoubleLine();
	}

	/**
	 * Map names and key names below are joined with a dot by the full-name getters, e.g.
	 * rackMap.rackSlot, and messages add ".index" for list entries.
	 */
	private String getRackMapParamName(){
		return "rackMap";
	}
	
	private String getDbServerEMMapParamName(){
		return "dbServerEMMap";
	}
	
	private String getDbServerMonMapParamname(){
		return "dbServerMonitoringMap";
	}
	
	/**
	 * Full names are used only in printed messages so the user can find the exact input key.
	 */
	private String getRackMapNameFullParamName(){
		return (getRackMapParamName() + "." + getRackMapNameParamName());
	}
	
	private String getRackMapSlotFullParamName(){
		return (getRackMapParamName() + "." + getRackMapSlotParamName());
	}
	
	private String getVirtualEnvFullParamName(){
		return (getRackMapParamName() + "." + getVirtualEnvParamName());
	}
	
	private String getRemoteMonitoredFullParamNme(){
		return (getRackMapParamName() + "." + getRemoteMonitoredParamNme());
	}
	
	private String getDbServerTgtNameFullParamName(){
		return (getDbServerEMMapParamName() + "." + getDbServerTgtNameParamName());
	}
	
	private String getDbServerTgtDisplayNameFullParamName(){
		return (getDbServerEMMapParamName() + "." + getDbServerTgtDisplayNameParamName());
	}
	
	private String getDbServerIlomTgtFullParamName(){
		return (getDbServerEMMapParamName() + "." + getDbServerIlomTgtParamName());
	}
	
	private String getIlomSshMonNamedCredFullParamName(){
		return (getDbServerMonMapParamname() + "." + getIlomSshMonNamedCredParamName());
	}
	
	private String getIlomRestMonNamedCredFullParamName(){
		return (getDbServerMonMapParamname() + "." + getIlomRestMonNamedCredParamName());
	}
	
	private String getPrimaryAgentUrlFullParamName(){
		return (getDbServerMonMapParamname() + "." + getPrimaryAgentUrlParamName());
	}
	
	private String getPrimaryAgentUserNamedCredFullParamName(){
		return (getDbServerMonMapParamname() + "." + getPrimaryAgentUserNamedCredParamName());
	}
	
	private String getBackupAgentUrlFullParamName(){
		return (getDbServerMonMapParamname() + "." + getBackupAgentUrlParamName());
	}
	
	private String getBackupAgentUserNamedCredFullParamName(){
		return (getDbServerMonMapParamname() + "." + getBackupAgentUserNamedCredParamName());
	}
	
	private String getSnmpSubFullParamName(){
		return (getDbServerMonMapParamname() + "." + getSnmpSubParamName());
	}
	
	private String getServerAdminNamedCredFullParamName(){
		return (getDbServerMonMapParamname() + "." + getServerAdminNamedCredParamName());
	}
	
	private String getServerSnmpNamedCredFullParamName(){
		return (getDbServerMonMapParamname() + "." + getServerSnmpNamedCredParamName());
	}
	
	//=====Internal Param names======
	private String getRackMapNameParamName(){
		// Short key names are used to look values up inside each input map.
		return "name";
	}
	
	private String getRackMapSlotParamName(){
		return "rackSlot";
	}
	
	private String getDbServerTgtNameParamName(){
		return "serverTargetName";
	}
	
	private String getDbServerTgtDisplayNameParamName(){
		return "serverTargetDisplayName";
	}
	
	private String getDbServerIlomTgtParamName(){
		return "serverIlomTargetName";
	}
	
	private String getIlomSshMonNamedCredParamName(){
		return "ilomSshMonitorNamedCred";
	}
	
	private String getIlomRestMonNamedCredParamName(){
		return "ilomRestMonitorNamedCred";
	}
	
	private String getPrimaryAgentUrlParamName(){
		return "primaryAgentUrl";
	}
	
	private String getPrimaryAgentUserNamedCredParamName(){
		return "primaryAgentUserNamedCred";
	}
	
	private String getBackupAgentUrlParamName(){
		return "backupAgentUrl";
	}
	
	private String getBackupAgentUserNamedCredParamName(){
		return "backupAgentUserNamedCred";
	}
	
	private String getSnmpSubParamName(){
		return "snmpSubscription";
	}
	
	private String getVirtualEnvParamName(){
		return "virtualEnv";
	}
	
	private String getRemoteMonitoredParamNme(){
		return "remoteMonitored";
	}
	
	private String getServerAdminNamedCredParamName(){
		return "serverAdminNamedCred";
	}
	
	private String getServerSnmpNamedCredParamName(){
		return "serverSnmpNamedCred";
	}
}
