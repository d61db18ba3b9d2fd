/*
 * Prepares a provisioned VM's operating-system accounts and directories over SSH as root, driven
 * by the current procedure target and the shared vmCommonConfig map. execute reads the target's
 * vmConfig properties and the procedure variables, then picks one of two paths. The common-role
 * path makes a dba and an oinstall group, a db user and optionally an agent user. The
 * separate-role path adds operator and ASM groups and a grid user. Each path is followed by its
 * matching ownership and permission pass. Every remote step is a shell or expect script built as a
 * string, with values wrapped by shellQuote, escapeSedText or escapeExpectString, and run through
 * SshCommand; isFirstVm, isSolarisOperatingSystem, memSizeGb and the limit values are instance
 * fields that execute sets before the helpers read them.
 */
package oracle.sysman.xa.provisioning;

import java.sql.Connection;
import java.text.MessageFormat;
import java.util.Locale;
import java.util.ResourceBundle;

import oracle.sysman.emSDK.agent.auth.TMAuthScheme;
import oracle.sysman.emSDK.agent.auth.TMSSHHostInfo;
import oracle.sysman.emSDK.agent.auth.TMSSHPasswordAuthScheme;
import oracle.sysman.emSDK.core.job.procedure.Function;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManager;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManagerFactory;
import oracle.sysman.emSDK.core.job.procedure.configuration.MapValue;
import oracle.sysman.emSDK.core.job.procedure.configuration.ScalarValue;
import oracle.sysman.emSDK.core.job.procedure.configuration.Target;
import oracle.sysman.emSDK.core.job.procedure.configuration.TargetList;
import oracle.sysman.emSDK.core.job.procedure.configuration.Variable;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionData;
import oracle.sysman.emSDK.core.util.jdk.VersionUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Logger;

/**
 * Runs as a job procedure function: execute works on the ExecutionContext's current target as the
 * VM to configure, returns null on success and throws ProcedureException on any failure.
 */
public class VmUserConfigurator implements Function {
	private static Logger mLogger = Logger.getLogger(VmUserConfigurator.class);
	private Locale locale = NLSUtil.getClientLocale();
	/**
	 * Message bundle resolved for the client locale; only the VALIDATE_PASSWORD key is read, by
	 * validatePassword.
	 */
	private ResourceBundle msgBundle = ResourceBundle.getBundle("oracle.sysman.xa.provisioning.rsc.DbmProvMsg", locale);
	/**
	 * Set in execute when osType is exactly solaris.sparc64; on Solaris useradd also gets -m, the
	 * common permission pass pre-creates the dbHome parent and gridHome, and the limits.conf
	 * update and root password reset are skipped.
	 */
	private boolean isSolarisOperatingSystem = false;
	private int nprocLimitParameter = 65536;
	private int nofileLimitParameter = 65536;
	/**
	 * Soft stack limit, written unchanged for every server version; no hard stack line is written.
	 */
	private int stackLimitParameter = 10249;
	/**
	 * Relative name, resolved against /etc/security because the built command starts with cd
	 * there.
	 */
	private String limitFile = "limits.conf";
	/**
	 * Memory size in GB as text, replaced in execute from vmCommonConfig and parsed by
	 * updateDbUserLimit to derive the memlock value.
	 */
	private String memSizeGb = "16";
	/**
	 * True only when the current target's name equals the first entry of vpList; the permission
	 * passes create the db and grid directories themselves only when it is false. Nothing shown
	 * sets it back to false.
	 */
	private boolean isFirstVm = false;

	public Object execute(ExecutionContext execContext, Object[] args) throws ProcedureException {
		Connection repConn = null;
		try {
			repConn = execContext.getConnection();
			// Without a repository connection or a procedure manager the method does nothing and
			// returns null; the manager is only checked, not used further.
			if (null != repConn) {
				ProcedureManager procManager = ProcedureManagerFactory.instance(repConn).getManager();
				if (null != procManager) {
					ExecutionData execData = execContext.getExecutionData();
					Target target = execContext.getCurrentTarget();
					
					String firstVpName;
					TargetList tgtList = (TargetList)execData.getTargetList("vpList");
					// The first VM is found by comparing names with element 0 of the vpList target
					// list; an empty list makes get(0) throw, which ends in the catch below.
					firstVpName = ((Target)tgtList.getValues().get(0)).getName();
					if(target.getName().equals(firstVpName)){
						isFirstVm = true;
						mLogger.info("Current vp target name " +target.getName()+ " is same as first vp target name " +firstVpName+ " in vpList.Setting isFirstVm to true");						
					}

					// Get vm host name
					MapValue vmConfigMap = (MapValue) target.getProperty("vmConfig");
					// A missing vmConfig is fatal, while a missing hostname inside it just leaves
					// vmHostName empty.
					if (vmConfigMap == null) {
						throw new ProcedureException("vmConfig property not defined");
					}
					ScalarValue vmHostNameVal = (ScalarValue) vmConfigMap.getProperty("hostname");
					String vmHostName = "";
					if (vmHostNameVal != null) {
						vmHostName = vmHostNameVal.getActualValue();
					}

					// Get vm common config data
					Variable vmCommonConfigVar = execData.getVar("vmCommonConfig");
					if (vmCommonConfigVar == null) {
						throw new ProcedureException("vmCommonConfig variable not defined");
					}
					MapValue vmCommonConfigMap = (MapValue) vmCommonConfigVar.getValue();
					memSizeGb = Util.getMapScalarProp(vmCommonConfigMap,"memSizeGb");
					String osType = Util.getMapScalarProp(vmCommonConfigMap, "osType");
					// The match is exact and case-sensitive; any other osType, null included, is
					// treated as non-Solaris.
					isSolarisOperatingSystem = "solaris.sparc64".equals(osType);
										
					// Get useSeparateRoles variable
					Variable useSeparateRolesVar = execData.getVar("useSeparateRoles");
					if (useSeparateRolesVar == null) {
						throw new ProcedureException("useSeparateRoles variable not defined");
					}
					ScalarValue useSeparateRolesVal = (ScalarValue) useSeparateRolesVar.getValue();
					String useSeparateRolesStr = useSeparateRolesVal != null ? useSeparateRolesVal.getActualValue() : "";
					boolean useSeparateRoles = false;
					// Only the exact string true selects separate roles; null, an empty string or
					// True all fall back to the common layout.
					if (useSeparateRolesStr != null && useSeparateRolesStr.equals("true")) {
						useSeparateRoles = true;
					}
					
					// SSH authentication (using default root username/password)
					TMSSHPasswordAuthScheme authScheme = new TMSSHPasswordAuthScheme();
					// This one root credential serves every remote step below; validatePassword
					// builds its own scheme the same way for the user whose password was just set.
					authScheme.setUsername("root");
					authScheme.setPassword("<ROOT_PASSWORD>");
					TMSSHHostInfo hostInfo = new TMSSHHostInfo(vmHostName);
					hostInfo.setWrapForbidden(true);
					authScheme.setSshHostInfo(hostInfo);

					// Groups and users are created before the ownership pass, since useradd -g and
					// -G and the later chown and chgrp calls by name need those accounts to exist.
					if (useSeparateRoles) {
						createSeparateUsersAndGroups(execContext, target, vmHostName, authScheme, vmCommonConfigMap);
						setFileOnwerAndPermSeparate(execContext, target, vmHostName, authScheme, vmCommonConfigMap);
					} else {
						createCommonUsersAndGroups(execContext, target, vmHostName, authScheme, vmCommonConfigMap);
						setFileOnwerAndPermCommon(execContext, target, vmHostName, authScheme, vmCommonConfigMap);
					}
					
					// Solaris targets stop here: no limits.conf update and no root password
					// change.
					if (!isSolarisOperatingSystem) 
					{
						ScalarValue serverVersionVal = (ScalarValue) vmConfigMap.getProperty("serverVersion");
						String serverVersion = "";
						if (serverVersionVal != null) {
							serverVersion = serverVersionVal.getActualValue();
						}
						// Make db user limits changes to limits.conf file
						updateDbUserLimit(execContext, target, vmHostName, authScheme, serverVersion, vmCommonConfigMap);
						
						// The root password change comes last because every earlier step logs in
						// as root with the credential held in authScheme; after passwd changes it,
						// validatePassword logs in with the new value.
						String rootPwd = Util.getMapScalarProp(vmCommonConfigMap, "rootPassword");
						setPassword(execContext, target, vmHostName, authScheme, "root", rootPwd);
					}
				}
			}
		}
		catch (Throwable ex) {
			// Any Throwable is logged, reported through Util.reportError and rethrown wrapped in
			// ProcedureException; if reporting itself fails, that second error is wrapped and
			// thrown instead and the first survives only in the log.
			mLogger.severe(ex.getMessage(), ex);
			try {
				Util.reportError(execContext, ex);
			}
			catch (Throwable ex2) {
				mLogger.severe(ex2.toString());
				throw new ProcedureException(ex2.getMessage(), ex2);
			}
			throw new ProcedureException(ex.getMessage(), ex);
		}
		return null;
	}

	private void updateDbUserLimit(ExecutionContext execContext, Target target, String vmHostName, TMAuthScheme authScheme, String serverVersion, MapValue vmCommonConfigMap) throws Exception {
	    if(!serverVersion.isEmpty() && VersionUtil.compareVersion(serverVersion, "12.1.2.3") >= 0){
	    	nprocLimitParameter = 400000;
	    	nofileLimitParameter = 400000;
	    }
	    
	    // With memSizeGb 32 the parse below gives 32*1024*1024*0.9 = 30198988.8, rounded to
	    // 30198989 KB.
	    long memLockinKb = Math.round(1.50994944E07); // 90% of a 16GB VM, in KB
	    try{
	    	// A non-numeric or null memSizeGb throws NumberFormatException, which is logged while
	    	// the default stays. The three multiplications run in int arithmetic before the 0.9
	    	// factor, so a value of 2048 or more wraps around.
	    	memLockinKb = Math.round(Integer.parseInt(memSizeGb)*1024*1024*0.9);
	    }catch(Exception ex){
			mLogger.severe(ex.getMessage(), ex);
	    }
	    
		String dbUserName = Util.getMapScalarProp(vmCommonConfigMap, "dbUserName");
		// The user name is sed-escaped for the append text, and the whole sed expression is then
		// shell-quoted, so each layer sees only its own escaping.
		String limitUser = escapeSedText(dbUserName);
		StringBuilder fileUpdateCmd = new StringBuilder ("cd /etc/security; ");
		
		// Sample data to be filled
		// <dbUserId soft nproc PROCESS_OR_FILES_LIMIT>
		// <dbUserId hard nproc PROCESS_OR_FILES_LIMIT>
		// <dbUserId soft nofile PROCESS_OR_FILES_LIMIT>
		// <dbUserId hard nofile PROCESS_OR_FILES_LIMIT>
		// <dbUserId soft stack STACK_SIZE_LIMIT>
	    fileUpdateCmd.append("sed -i "+shellQuote("$ a\\"+limitUser+"\tsoft\tnproc "+Integer.toString(nprocLimitParameter))+" "+limitFile+"; ");
	    // Each sed -i call appends one line after the file's last line; with user dbuser and the
	    // defaults the first adds dbuser, tab, soft, tab, nproc 65536. The commands are joined
	    // with ; and no set -e, so one failing sed does not stop the rest.
	    fileUpdateCmd.append("sed -i "+shellQuote("$ a\\"+limitUser+"\thard\tnproc "+Integer.toString(nprocLimitParameter))+" "+limitFile+"; ");
	    fileUpdateCmd.append("sed -i "+shellQuote("$ a\\"+limitUser+"\tsoft\tnofile "+Integer.toString(nofileLimitParameter))+" "+limitFile+"; ");
	    fileUpdateCmd.append("sed -i "+shellQuote("$ a\\"+limitUser+"\thard\tnofile "+Integer.toString(nofileLimitParameter))+" "+limitFile+"; ");
	    fileUpdateCmd.append("sed -i "+shellQuote("$ a\\"+limitUser+"\tsoft\tstack "+Integer.toString(stackLimitParameter))+" "+limitFile+"; ");
	    
	    // Memlock lines are added only for server version 18.1.0.0.0 and later, with the same KB
	    // value for soft and hard.
	    if(!serverVersion.isEmpty() && VersionUtil.compareVersion(serverVersion, "18.1.0.0.0") >= 0){
	    	fileUpdateCmd.append("sed -i "+shellQuote("$ a\\"+limitUser+"\tsoft\tmemlock "+Long.toString(memLockinKb))+" "+limitFile+"; ");
	    	fileUpdateCmd.append("sed -i "+shellQuote("$ a\\"+limitUser+"\thard\tmemlock "+Long.toString(memLockinKb))+" "+limitFile+"; ");
	    }
	    
	    // Refreshing sysctl.conf by below command
	    fileUpdateCmd.append("sysctl -p;");
	    // The whole chain runs as one remote command, ending with sysctl -p, with no input script
	    // passed.
	    SshCommand.execSshCommand(target.getName(), target.getType(), authScheme, fileUpdateCmd.toString(), null, execContext);
    }

	/**
	 * Common-role layout: the dba and oinstall groups, then the db user with oinstall as login
	 * group and oinstall plus dba as supplementary groups, its password set right after. An agent
	 * user with the same groups is created only when its name differs from dbUserName.
	 */
	private void createCommonUsersAndGroups(ExecutionContext execContext, Target target, String vmHostName, TMAuthScheme authScheme, MapValue vmCommonConfigMap) throws Exception {
		String dbaGroupName = Util.getMapScalarProp(vmCommonConfigMap, "dbaGroupName");
		// Names are read with getMapScalarProp and ids or homes with getMapScalarPropOpt;
		// createGroup and createUser omit -g, -u or -d when that optional value is null or empty.
		String dbaGroupId = Util.getMapScalarPropOpt(vmCommonConfigMap, "dbaGroupId");
		createGroup(execContext, target, vmHostName, authScheme, dbaGroupName, dbaGroupId);
		
		String oiGroupName = Util.getMapScalarProp(vmCommonConfigMap, "oinstallGroupName");
		String oiGroupId = Util.getMapScalarPropOpt(vmCommonConfigMap, "oinstallGroupId");
		createGroup(execContext, target, vmHostName, authScheme, oiGroupName, oiGroupId);
		
		String dbUserName = Util.getMapScalarProp(vmCommonConfigMap, "dbUserName");
		String dbUserId = Util.getMapScalarPropOpt(vmCommonConfigMap, "dbUserId");
		String dbUserHome = Util.getMapScalarPropOpt(vmCommonConfigMap, "dbUserHome");
		createUser(execContext, target, vmHostName, authScheme, dbUserName, dbUserId, dbUserHome, oiGroupName, new String[] {oiGroupName, dbaGroupName});
		String dbUserPwd = Util.getMapScalarProp(vmCommonConfigMap, "dbUserPassword");
		setPassword(execContext, target, vmHostName, authScheme, dbUserName, dbUserPwd);
		
		String agentUserName = Util.getMapScalarProp(vmCommonConfigMap, "agentUserName");
		if(!agentUserName.equals(dbUserName)){
	 		String agentUserId = Util.getMapScalarPropOpt(vmCommonConfigMap, "agentUserId");
			String agentUserHome = Util.getMapScalarPropOpt(vmCommonConfigMap, "agentUserHome");
			createUser(execContext, target, vmHostName, authScheme, agentUserName, agentUserId, agentUserHome, oiGroupName, new String[] {oiGroupName, dbaGroupName});
			String agentUserPwd = Util.getMapScalarProp(vmCommonConfigMap, "agentUserPassword");
			setPassword(execContext, target, vmHostName, authScheme, agentUserName, agentUserPwd);
		}
	}

	/**
	 * Separate-role layout: six groups, then the db user in oinstall, dba, dbOper, asmDbAdmin and
	 * asmOper, and the grid user in oinstall, asmAdmin, asmDbAdmin and asmOper, both with oinstall
	 * as login group. The agent user gets oinstall and dba and is created only when its name
	 * matches neither other user.
	 */
	private void createSeparateUsersAndGroups(ExecutionContext execContext, Target target, String vmHostName, TMAuthScheme authScheme, MapValue vmCommonConfigMap) throws Exception {
		String dbaGroupName = Util.getMapScalarProp(vmCommonConfigMap, "dbaGroupName");
		String dbaGroupId = Util.getMapScalarPropOpt(vmCommonConfigMap, "dbaGroupId");
		createGroup(execContext, target, vmHostName, authScheme, dbaGroupName, dbaGroupId);
		String oiGroupName = Util.getMapScalarProp(vmCommonConfigMap, "oinstallGroupName");
		String oiGroupId = Util.getMapScalarPropOpt(vmCommonConfigMap, "oinstallGroupId");
		createGroup(execContext, target, vmHostName, authScheme, oiGroupName, oiGroupId);
		
		String dbOperGroupName = Util.getMapScalarProp(vmCommonConfigMap, "dbOperGroupName");
		String dbOperGroupId = Util.getMapScalarPropOpt(vmCommonConfigMap, "dbOperGroupId");
		createGroup(execContext, target, vmHostName, authScheme, dbOperGroupName, dbOperGroupId);
		
		String asmAdminGroupName = Util.getMapScalarProp(vmCommonConfigMap, "asmAdminGroupName");
		String asmAdminGroupId = Util.getMapScalarPropOpt(vmCommonConfigMap, "asmAdminGroupId");
		createGroup(execContext, target, vmHostName, authScheme, asmAdminGroupName, asmAdminGroupId);
		
		String asmDbAdminGroupName = Util.getMapScalarProp(vmCommonConfigMap, "asmDbAdminGroupName");
		String asmDbAdminGroupId = Util.getMapScalarPropOpt(vmCommonConfigMap, "asmDbAdminGroupId");
		createGroup(execContext, target, vmHostName, authScheme, asmDbAdminGroupName, asmDbAdminGroupId);
		
		String asmOperGroupName = Util.getMapScalarProp(vmCommonConfigMap, "asmOperGroupName");
		String asmOperGroupId = Util.getMapScalarPropOpt(vmCommonConfigMap, "asmOperGroupId");
		createGroup(execContext, target, vmHostName, authScheme, asmOperGroupName, asmOperGroupId);

		String dbUserName = Util.getMapScalarProp(vmCommonConfigMap, "dbUserName");
		String dbUserId = Util.getMapScalarPropOpt(vmCommonConfigMap, "dbUserId");
		String dbUserHome = Util.getMapScalarPropOpt(vmCommonConfigMap, "dbUserHome");
		createUser(execContext, target, vmHostName, authScheme, dbUserName, dbUserId, dbUserHome, oiGroupName, new String[] {oiGroupName, dbaGroupName, dbOperGroupName, asmDbAdminGroupName, asmOperGroupName});
		String dbUserPwd = Util.getMapScalarProp(vmCommonConfigMap, "dbUserPassword");
		setPassword(execContext, target, vmHostName, authScheme, dbUserName, dbUserPwd);

		String gridUserName = Util.getMapScalarProp(vmCommonConfigMap, "gridUserName");
		String gridUserId = Util.getMapScalarPropOpt(vmCommonConfigMap, "gridUserId");
		String gridUserHome = Util.getMapScalarPropOpt(vmCommonConfigMap, "gridUserHome");
		createUser(execContext, target, vmHostName, authScheme, gridUserName, gridUserId, gridUserHome, oiGroupName, new String[] {oiGroupName, asmAdminGroupName, asmDbAdminGroupName, asmOperGroupName});
		String gridUserPwd = Util.getMapScalarProp(vmCommonConfigMap, "gridUserPassword");
		setPassword(execContext, target, vmHostName, authScheme, gridUserName, gridUserPwd);
		
		String agentUserName = Util.getMapScalarProp(vmCommonConfigMap, "agentUserName");
		if(!agentUserName.equals(dbUserName) && !agentUserName.equals(gridUserName)){
	 		String agentUserId = Util.getMapScalarPropOpt(vmCommonConfigMap, "agentUserId");
			String agentUserHome = Util.getMapScalarPropOpt(vmCommonConfigMap, "agentUserHome");
			createUser(execContext, target, vmHostName, authScheme, agentUserName, agentUserId, agentUserHome, oiGroupName, new String[] {oiGroupName, dbaGroupName});
			String agentUserPwd = Util.getMapScalarProp(vmCommonConfigMap, "agentUserPassword");
			setPassword(execContext, target, vmHostName, authScheme, agentUserName, agentUserPwd);
		}
	}

	// Escapes characters that are special inside a Tcl double-quoted string
	private static String escapeExpectString(String value) {
		if (value == null) {
			return null;
		}
		// Backslashes are doubled first so the ones added for quote, $, [, ], { and } are not
		// doubled again; an input of pa$s[1] becomes pa\$s\[1\]. Null passes through as null.
		return value.replace("\\", "\\\\").replace("\"", "\\\"").replace("$", "\\$")
				.replace("[", "\\[").replace("]", "\\]").replace("{", "\\{").replace("}", "\\}");
	}

	// Quotes a value as a single word for a POSIX shell
	private static String shellQuote(String value) {
		if (value == null) {
			return "''";
		}
		// A single quote cannot appear inside single quotes, so each is closed, emitted as an
		// escaped quote and reopened: it's becomes 'it'\''s'. Null yields the empty word ''.
		return "'" + value.replace("'", "'\\''") + "'";
	}

	// Escapes characters that are special inside the text of a sed append command
	private static String escapeSedText(String value) {
		if (value == null) {
			return null;
		}
		// Backslashes are doubled and each newline gets a preceding backslash, so sed's append
		// command keeps the value as literal text, continuing onto the next line instead of ending
		// it.
		return value.replace("\\", "\\\\").replace("\n", "\\\n");
	}

	private void setPassword(ExecutionContext execContext, Target target, String vmHostName, TMAuthScheme authScheme, String user, String password) throws Exception {
		// Escaped once, then reused for each send inside the Tcl double-quoted strings of the
		// script.
		String escapedPassword = escapeExpectString(password);
		// The script sets TERM to dumb, spawns passwd for the user and loops with exp_continue
		// over the prompt wordings listed, sending the password to each; a success message or a
		// shell prompt pattern ends it with exit, and 60 seconds without a match prints the buffer
		// and exits with status 1.
		String script = "set timeout 60\n"
				+ "set ::env(TERM) dumb;\n"
				+ "spawn -noecho passwd \""+escapeExpectString(user)+"\"\n"
				+ "expect {\n"
				+ "  -re \"Enter new password:\" {\n"
				+ "    send \""+escapedPassword+"\\r\"\n"
				+ "    exp_continue\n"
				+ "  }\n"
				+ "  -re \"New Password:\" {\n"
				+ "    send \""+escapedPassword+"\\r\"\n"
				+ "    exp_continue\n"
				+ "  }\n"
				+ "  -re \"New password:\" {\n"
				+ "    send \""+escapedPassword+"\\r\"\n"
				+ "    exp_continue\n"
				+ "  }\n"
				+ "  -re \"Re-type new password:\" {\n"
				+ "    send \""+escapedPassword+"\\r\"\n"
				+ "    exp_continue\n"
				+ "  }\n"
				+ "  -re \"Retype new password:\" {\n"
				+ "    send \""+escapedPassword+"\\r\"\n"
				+ "    exp_continue\n"
				+ "  }\n"
				+ "  -re \"Re-enter new Password:\" {\n"
				+ "    send \""+escapedPassword+"\\r\"\n"
				+ "    exp_continue\n"
				+ "  }\n"
				+ "  -re \"all authentication tokens updated successfully\" { send \"exit\" }\n"
				+ "  -re \"password successfully changed\" { send \"exit\" }\n"
				+ "  \"*~]$*\" { send \"exit\" }\n"
				+ "  \"*~]#*\" { send \"exit\" }\n"
				+ "  timeout { send_user \"timed out: $expect_out(buffer)\n\"; exit 1 }\n"
				+ "}\n";
		// The script goes to /usr/bin/expect as its input rather than on the command line;
		// validation then uses the plain password, since the SSH login needs the real value, not
		// the escaped one.
		SshCommand.execSshCommand(target.getName(), target.getType(), authScheme, "/usr/bin/expect", script, execContext, false);
		validatePassword(execContext, target, vmHostName, user, password);
	}

	/**
	 * Checks a just-set password by opening a fresh SSH session as that user, with the same host
	 * settings as the root scheme, and running /usr/bin/id; a progress line naming user and host
	 * goes to the job output first.
	 */
	private void validatePassword(ExecutionContext execContext, Target target, String vmHostName, String user, String password) throws Exception {
		TMSSHPasswordAuthScheme authScheme = new TMSSHPasswordAuthScheme();
		authScheme.setUsername(user);
		authScheme.setPassword(password);
		TMSSHHostInfo hostInfo = new TMSSHHostInfo(vmHostName);
		hostInfo.setWrapForbidden(true);
		authScheme.setSshHostInfo(hostInfo);
		execContext.writeOutput(MessageFormat.format(msgBundle.getString("VALIDATE_PASSWORD"), user, vmHostName)+"\n");
		SshCommand.execSshCommand(target.getName(), target.getType(), authScheme, "/usr/bin/id", null, execContext);
	}

	private void createUser(ExecutionContext execContext, Target target, String vmHostName, TMAuthScheme authScheme, String userName, String userId, String userHome, String loginGroup, String[] supplGroups) throws Exception {
		// Options go in order -u, -d, -g, -G, then the name, each value shell-quoted; id 1001,
		// home /home/dbuser, login group oinstall and groups {oinstall, dba} give
		// /usr/sbin/useradd -u '1001' -d '/home/dbuser' -g 'oinstall' -G 'oinstall,dba' 'dbuser'.
		StringBuilder script = new StringBuilder ("/usr/sbin/useradd");
		if (userId != null && !userId.equals("")) {
			script.append(" -u ");
			script.append(shellQuote(userId));
		}
		if (userHome != null && !userHome.equals("")) {
			script.append(" -d ");
			script.append(shellQuote(userHome));
			// -m, which makes useradd create the home directory, is added only on Solaris and only
			// when a home is given.
			if (isSolarisOperatingSystem) {
				script.append(" -m ");
			}
		}
		script.append(" -g ");
		script.append(shellQuote(loginGroup));
		script.append(" -G ");
		StringBuilder groupList = new StringBuilder();
		// Names are joined with commas and the whole list quoted as one word, so -G gets a single
		// argument; an empty array gives -G ''.
		int idx = 0;
		for (String supplGroup : supplGroups) {
			if (idx > 0) {
				groupList.append(",");
			}
			groupList.append(supplGroup);
			idx++;
		}
		script.append(shellQuote(groupList.toString()));
		script.append(" ");
		script.append(shellQuote(userName));
		SshCommand.execSshCommand(target.getName(), target.getType(), authScheme, script.toString(), null, execContext);
	}
	
	private void createGroup(ExecutionContext execContext, Target target, String vmHostName, TMAuthScheme authScheme, String groupName, String groupId) throws Exception {
		// -g is added only when a group id is given, as in /usr/sbin/groupadd -g '1001' 'dba'; the
		// name is always quoted.
		StringBuilder script = new StringBuilder ("/usr/sbin/groupadd");
		if (groupId != null && !groupId.equals("")) {
			script.append(" -g ");
			script.append(shellQuote(groupId));
		}
		script.append(" ");
		script.append(shellQuote(groupName));
		SshCommand.execSshCommand(target.getName(), target.getType(), authScheme, script.toString(), null, execContext);
	}

	/**
	 * Ownership pass for the common layout: the db user with the oinstall group owns the cell
	 * network config, the agent tree's top directory, the database base and the grid home. Each
	 * script starts with set -e so its first failing command stops it, and each runs as a separate
	 * SSH call.
	 */
	private void setFileOnwerAndPermCommon(ExecutionContext execContext, Target target, String vmHostName, TMAuthScheme authScheme, MapValue vmCommonConfigMap) throws Exception {

		// Get dbUserName, oinstallGroupName, dbBase, dbHome, dbOraPath, gridHome
		String dbUserName = Util.getMapScalarProp(vmCommonConfigMap, "dbUserName");
		String oiGroupName = Util.getMapScalarProp(vmCommonConfigMap, "oinstallGroupName");
		String dbBase = Util.getMapScalarProp(vmCommonConfigMap, "dbBase");
		String dbHome = Util.getMapScalarProp(vmCommonConfigMap, "dbHome");
		String dbOraPath = Util.getMapScalarProp(vmCommonConfigMap, "dbOraPath");
		String gridHome = Util.getMapScalarProp(vmCommonConfigMap, "gridHome");
		String dbVersion = Util.getMapScalarProp(vmCommonConfigMap, "dbVersion");
		String gridVersion = Util.getMapScalarProp(vmCommonConfigMap, "gridVersion");

		// Set cell config privileges
		String cellConfigScript = new StringBuilder()
			.append("set -e; ")
			.append("/bin/chown -R ").append(shellQuote(dbUserName)).append(" ").append("/etc/oracle/cell/network-config").append("; ")
			.append("/bin/chgrp ").append(shellQuote(oiGroupName)).append(" ").append("/etc/oracle/cell").append("; ")
			.append("/bin/chgrp -R ").append(shellQuote(oiGroupName)).append(" ").append("/etc/oracle/cell/network-config").append("; ")
			.append("/bin/chmod 755 ").append("/etc/oracle/cell/network-config").append("; ")
			.append("/bin/chmod 644 ").append("/etc/oracle/cell/network-config").append("/*; ")
			.append("/bin/chmod 755 /etc/ssh; ").toString();
		// The network-config tree goes to the db user and oinstall group, the directory at 755 and
		// its entries at 644, and /etc/ssh is set to 755.
		SshCommand.execSshCommand(target.getName(), target.getType(), authScheme, cellConfigScript, null, execContext);

		// Create agent directory
		String agentBase = Util.getMapScalarProp(vmCommonConfigMap, "agentBase");
		// if agentBase is full deployment + agent path then remove agent folder
		//e.g /u01/home/oracle/12.1.0.1.PS120503/instances/ABC then we need
		//just /u01 directory.
		if(agentBase.lastIndexOf("/") > 0) {
			// For the example path, the last component is dropped, leaving
			// /u01/home/oracle/12.1.0.1.PS120503/instances for mkdir -p. A path like /u01 has its
			// only slash at index 0 and is left as is.
			agentBase = agentBase.substring(0, agentBase.lastIndexOf("/"));
		}
		String agentDirScript = "set -e; /bin/mkdir -p "+shellQuote(agentBase)+"; ";
		String[] agentBasePath = agentBase.split("/");
		// Splitting an absolute path yields an empty first element, so index 1 is the top-level
		// directory that gets the recursive chown and chmod; a relative path such as u01 splits
		// into one element and gets neither.
		if (agentBasePath.length > 1 && !agentBasePath[1].isEmpty()) {
			String dir = "/"+agentBasePath[1];
			agentDirScript += "/bin/chown -R "+shellQuote(dbUserName+":"+oiGroupName)+" "+shellQuote(dir)+"; ";
			agentDirScript += "/bin/chmod -R 775 "+shellQuote(dir)+"; ";
		}
		SshCommand.execSshCommand(target.getName(), target.getType(), authScheme, agentDirScript, null, execContext);


		// Create db directories on VMs other than the first one
		if (!isFirstVm && VersionUtil.compareVersion(dbVersion, "18.0.0.0.0") >= 0) {
			// On VMs other than the first, for dbVersion 18.0.0.0.0 and later, these directories
			// are created before dbScript, whose chown -R and chgrp -R would stop the set -e
			// script on a missing path.
			String dbDirScript = "set -e; " + "/bin/mkdir -p " + shellQuote(dbBase) + "; " + "/bin/mkdir -p " + shellQuote(dbOraPath) + "; "
					+ "/bin/mkdir -p " + shellQuote(dbHome) + ";";
			SshCommand.execSshCommand(target.getName(), target.getType(), authScheme, dbDirScript, null, execContext);
		}

		// Assign privileges to dbBase, dbHome, dbOraPath
		// Set db folder privileges - /u02/app/oracle, /u02/app/oracle/product, /u02/app/oracle/product/11.2.0.4/dbhome_1
		String[] dbHomePath = dbHome.split("/");
		// dbBase gets the db user as owner and dbOraPath the oinstall group, both recursively,
		// before the loop adds mode changes.
		String dbScript = "set -e; /bin/chown -R "+shellQuote(dbUserName)+" "+shellQuote(dbBase)+"; /bin/chgrp -R "
				+shellQuote(oiGroupName)+" "+shellQuote(dbOraPath)+"; ";
		StringBuilder curPath = new StringBuilder ("");
		for (int idx=1; idx<dbHomePath.length-1; idx++) {
			String curDir = dbHomePath[idx];
			if (idx > 0) {
				curPath.append("/");
			}
			curPath.append(curDir);
			dbScript += "/bin/chmod 775 "+shellQuote(curPath.toString())+"; ";
		}
		if(this.isSolarisOperatingSystem) {
			// On Solaris, dbHome's parent and gridHome are created first in a call without set -e;
			// with a one-component dbHome curPath stays empty and only gridHome is passed.
			StringBuilder cmdSB = new StringBuilder("/bin/mkdir -p ");
			if (curPath.length() > 0) {
				cmdSB.append(shellQuote(curPath.toString()));
			}
			cmdSB.append(" ");
			cmdSB.append(shellQuote(gridHome));
			SshCommand.execSshCommand(target.getName(), target.getType(), authScheme, cmdSB.toString(), null, execContext);
		}
		SshCommand.execSshCommand(target.getName(), target.getType(), authScheme, dbScript, null, execContext);

		// Assign privileges to gridHome (recursive)
		// Set grid folder privileges - /u01/app/oracle/product/11.2.0.4/gridhome_1 - 755
		String gridScript = "set -e; /bin/chmod 755 "+shellQuote(gridHome+"/..")+"; " 
				+ "/bin/chown -R "+shellQuote(dbUserName+":"+oiGroupName)+" "+shellQuote(gridHome);

		// Create grid home directory on VMs other than the first one
		if (!isFirstVm && VersionUtil.compareVersion(gridVersion, "12.2.0.0.0") >= 0) {
			// For gridVersion 12.2.0.0.0 and later, VMs other than the first create gridHome
			// before gridScript runs, because both its gridHome/.. path and its chown -R need the
			// directory under set -e.
			String gridDirScript = "set -e; "
					+ "/bin/mkdir -p " + shellQuote(gridHome) + ";";
			SshCommand.execSshCommand(target.getName(), target.getType(), authScheme, gridDirScript, null, execContext);
		}
		// gridScript sets gridHome's parent to 755 and gives the whole grid home to the db user
		// and oinstall group.
		SshCommand.execSshCommand(target.getName(), target.getType(), authScheme, gridScript, null, execContext);
	}

	/**
	 * Ownership pass for the separate layout: the same cell, agent and db directory steps as the
	 * common pass, except that dbHome's ancestors get 755 instead of 775, there is no Solaris
	 * pre-creation, and the grid home, grid base and grid home parent belong to the grid user with
	 * the oinstall group.
	 */
	private void setFileOnwerAndPermSeparate(ExecutionContext execContext, Target target, String vmHostName, TMAuthScheme authScheme, MapValue vmCommonConfigMap) throws Exception {

		// Get dbUserName, gridUserName, oinstallGroupName, dbBase, dbHome, dbOraPath, gridBase, gridHome
		String dbUserName = Util.getMapScalarProp(vmCommonConfigMap, "dbUserName");
		String gridUserName = Util.getMapScalarProp(vmCommonConfigMap, "gridUserName");
		String oiGroupName = Util.getMapScalarProp(vmCommonConfigMap, "oinstallGroupName");
		String dbBase = Util.getMapScalarProp(vmCommonConfigMap, "dbBase");
		String dbHome = Util.getMapScalarProp(vmCommonConfigMap, "dbHome");
		String dbOraPath = Util.getMapScalarProp(vmCommonConfigMap, "dbOraPath");
		String gridBase = Util.getMapScalarProp(vmCommonConfigMap, "gridBase");
		String gridHome = Util.getMapScalarProp(vmCommonConfigMap, "gridHome");
		String dbVersion = Util.getMapScalarProp(vmCommonConfigMap, "dbVersion");
		String gridVersion = Util.getMapScalarProp(vmCommonConfigMap, "gridVersion");

		// Set cell config privileges
		String cellConfigScript = new StringBuilder()
			.append("set -e; ")
			.append("/bin/chown -R ").append(shellQuote(dbUserName)).append(" ").append("/etc/oracle/cell/network-config").append("; ")
			.append("/bin/chgrp ").append(shellQuote(oiGroupName)).append(" ").append("/etc/oracle/cell").append("; ")
			.append("/bin/chgrp -R ").append(shellQuote(oiGroupName)).append(" ").append("/etc/oracle/cell/network-config").append("; ")
			.append("/bin/chmod 755 ").append("/etc/oracle/cell/network-config").append("; ")
			.append("/bin/chmod 644 ").append("/etc/oracle/cell/network-config").append("/*; ")
			.append("/bin/chmod 755 /etc/ssh; ").toString();
		SshCommand.execSshCommand(target.getName(), target.getType(), authScheme, cellConfigScript, null, execContext);

		// Create agent directory
		String agentBase = Util.getMapScalarProp(vmCommonConfigMap, "agentBase");
		// if agentBase is full deployment + agent path then remove agent folder
		//e.g /u01/home/oracle/12.1.0.1.PS120503/instances/ABC then we need
		//just /u01 directory.
		if(agentBase.lastIndexOf("/") > 0) {
			agentBase = agentBase.substring(0, agentBase.lastIndexOf("/"));
		}
		String agentDirScript = "set -e; /bin/mkdir -p "+shellQuote(agentBase)+"; ";
		String[] agentBasePath = agentBase.split("/");
		if (agentBasePath.length > 1 && !agentBasePath[1].isEmpty()) {
			String dir = "/"+agentBasePath[1];
			agentDirScript += "/bin/chown -R "+shellQuote(dbUserName+":"+oiGroupName)+" "+shellQuote(dir)+"; ";
			agentDirScript += "/bin/chmod -R 775 "+shellQuote(dir)+"; ";
		}
		SshCommand.execSshCommand(target.getName(), target.getType(), authScheme, agentDirScript, null, execContext);


		// Create db directories on VMs other than the first one
		if (!isFirstVm && VersionUtil.compareVersion(dbVersion, "18.0.0.0.0") >= 0) {
			String dbDirScript = "set -e; " + "/bin/mkdir -p " + shellQuote(dbBase) + "; " + "/bin/mkdir -p " + shellQuote(dbOraPath) + "; "
					+ "/bin/mkdir -p " + shellQuote(dbHome) + ";";
			SshCommand.execSshCommand(target.getName(), target.getType(), authScheme, dbDirScript, null, execContext);
		}

		// Assign privileges to dbBase, dbHome, dbOraPath
		// Set db folder privileges - /u02/app/oracle, /u02/app/oracle/product, /u02/app/oracle/product/11.2.0.4/dbhome_1
		String[] dbHomePath = dbHome.split("/");
		String dbScript = "set -e; /bin/chown -R "+shellQuote(dbUserName)+" "+shellQuote(dbBase)+"; /bin/chgrp -R "
				+shellQuote(oiGroupName)+" "+shellQuote(dbOraPath)+"; ";
		StringBuilder curPath = new StringBuilder ("");
		for (int idx=1; idx<dbHomePath.length-1; idx++) {
			String curDir = dbHomePath[idx];
			if (idx > 0) {
				curPath.append("/");
			}
			curPath.append(curDir);
			// Same ancestor walk as the common pass, with mode 755 for each parent of dbHome.
			dbScript += "/bin/chmod 755 "+shellQuote(curPath.toString())+"; ";
		}
		SshCommand.execSshCommand(target.getName(), target.getType(), authScheme, dbScript, null, execContext);

		// Assign privileges to gridBase, gridHome (recursive)
		// Set grid folder privileges - /u01/app/11.2.0.4/grid - 755
		String gridOwner = shellQuote(gridUserName+":"+oiGroupName);
		// The grid home is chowned recursively first, then gridBase is created with mode 755 if
		// missing and chowned without -R, then gridHome's parent is set to 755.
		String gridScript = "set -e; /bin/chown -R "+gridOwner+" "+shellQuote(gridHome)+"; "
				+ "/bin/mkdir -p -m 755 "+shellQuote(gridBase)+"; /bin/chown "+gridOwner+" "+shellQuote(gridBase)+"; "
				+ "/bin/chmod 755 "+shellQuote(gridHome+"/..")+"; ";

		// Create grid home directory on VMs other than the first one
		if (!isFirstVm && VersionUtil.compareVersion(gridVersion, "12.2.0.0.0") >= 0) {
			// As in the common pass, the directory must exist before gridScript's chown -R runs
			// under set -e.
			String gridDirScript = "set -e; "
					+ "/bin/mkdir -p " + shellQuote(gridHome) + ";";
			SshCommand.execSshCommand(target.getName(), target.getType(), authScheme, gridDirScript, null, execContext);
		}
		SshCommand.execSshCommand(target.getName(), target.getType(), authScheme, gridScript, null, execContext);
	}
}
