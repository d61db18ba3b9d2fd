/*
 * Turns a map of provisioning inputs into the ConfigData of a database-creation procedure.
 * loadData stores the config data, inputs and execution context through base-class setters. The
 * helpers then read them back through getters, so those setters have to run first.
 * setCreateDBHosts builds comma lists of host names from vpList and, for RAC types, fills a host
 * target with credentials, passwords, home locations and names. setCreateDbConfigData then copies
 * flat settings and derives the storage location and version. Progress goes out through
 * writeMessage, and secret values are logged only as asterisks.
 */
package oracle.sysman.xa.provisioning.model;

import java.io.IOException;
import java.sql.SQLException;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import oracle.sysman.emSDK.core.job.cred.exception.CredentialException;
import oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData;
import oracle.sysman.emSDK.core.job.procedure.configuration.Target;
import oracle.sysman.emSDK.core.job.procedure.configuration.TargetList;
import oracle.sysman.emSDK.core.job.procedure.exception.LockedVariableException;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionContext;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.xa.provisioning.util.DBProvisioningExadataUtil;

/**
 * Keeps no fields of its own beyond the logger; the config data, inputs and execution context it
 * works on are held by the base class and reached through its getters.
 */
public class DBProvisioningCreateDbConfigDataLoader extends DBProvisioningExadataConfigDataLoader
{

    private static final Logger s_log = Logger.getLogger(DBProvisioningCreateDbConfigDataLoader.class);

    /**
     * dpName is passed unchanged to the base class and nothing else is prepared here, so the
     * helpers have nothing to read until loadData has stored its arguments.
     */
    public DBProvisioningCreateDbConfigDataLoader(String dpName)
    {
        super(dpName);
    }

    @Override
    public void loadData(ExecutionContext executionContext,
            Map<String, Object> inputParam, ConfigData configData) throws Exception
    {
        // A null ConfigData is rejected before anything is stored, because every later step writes
        // into it; inputParam and executionContext are passed on unchecked.
        if (configData == null)
        {
            throw new Exception("Error while loading data.");
        }
        // Save objects locally into class
        setConfigData(configData);
        setInputParams(inputParam);
        setExecutionContext(executionContext);
        // Hosts must be set before the flat config data. setCreateDbConfigData writes
        // HOST_TARGET_TYPE last from the raw input when it holds one, so it overrides the "Cluster"
        // value set there and anything set earlier.
        setCreateDBHosts();
        setCreateDbConfigData();
    }

    /**
     * Reads vpList, a list of maps each holding a vmConfig map with a hostname, and builds two
     * comma lists from it. For RAC types it writes both lists as config values and fills a single
     * target in hostsForDBCreation for the first listed host only. For any other database type the
     * lists are built and then dropped, and no target is made.
     */
    private void setCreateDBHosts() throws IOException, SQLException,
            EMCredentialException, Exception
    {
        writeMessage("Setting Hosts for Database Creation");
        Map<String, Object> inputParams = getInputParams();
        TargetList dbHosts = getConfigData().getTargetList(
                "hostsForDBCreation");
        // vpList must be present and non-empty: a null list fails at iterator() below, and an
        // empty one fails at hosts.get(0).
        List<Map<String, Object>> hosts = (List) inputParams.get("vpList");
        Map<String, Object> vmCommonConfig = (Map<String, Object>) (getInputParams().get("vmCommonConfig"));
        String sHostsName = "";
        String sHostsNameWithoutDomain = "";
        String dbTargetType = (String) inputParams.get("DATABASE_TYPE");
        // Raw iterator with unchecked casts: every element must be a map whose vmConfig map has a
        // non-null hostname, otherwise ClassCastException or NullPointerException is thrown.
        Iterator iter = hosts.iterator();
        while (iter.hasNext())
        {
            Map<String, Object> vphost = (Map<String, Object>) iter.next();
            Map<String, Object> vmConfig = (Map<String, Object>) vphost.get("vmConfig");
            String hostName = (String) vmConfig.get("hostname");
            // Splitting on an escaped dot gives the short name, and a hostname without a dot is
            // used whole; only the short name is trimmed. Example: n1.lan and n2.lan give
            // n1.lan,n2.lan, and n1,n2, before the last commas are cut.
            String segments[] = hostName.trim().split("\\.");
            sHostsName += hostName + ",";
            sHostsNameWithoutDomain += segments[0] + ",";
        }

        // The first vpList entry stands for the whole cluster; its hostname names the one target
        // created below.
        Map<String, Object> clusterHost = hosts.get(0);
        Map<String, Object> vmConfig = (Map<String, Object>) clusterHost.get("vmConfig");
        // Both RAC spellings are matched case-insensitively; a missing DATABASE_TYPE throws
        // NullPointerException here.
        if (dbTargetType.equalsIgnoreCase("rac_database")
                || dbTargetType.equalsIgnoreCase("dbTypeRAC"))
        {
            // Cutting the last character removes the comma left by the loop; the list holds at
            // least one entry here because hosts.get(0) above succeeded.
            sHostsNameWithoutDomain = sHostsNameWithoutDomain.substring(0,
                    sHostsNameWithoutDomain.length() - 1);
            setStringValueToConfigData("RAC_NODELIST",
                    sHostsNameWithoutDomain);
            writeMessage("Set RAC_NODELIST to: " + sHostsNameWithoutDomain);
            sHostsName = sHostsName.substring(0, sHostsName.length() - 1);
            setStringValueToConfigData("RAC_HOSTLIST", sHostsName);
            writeMessage("Set RAC_HOSTLIST to: " + sHostsName);

            String hostName = (String)vmConfig.get("hostname");
            String hostType = "host";
            Target target = dbHosts.createTarget(hostName, hostType);
            // The OS credential is looked up by the name held in vmCommonConfig under crs_os_creds
            // and resolved through getNamedCredentialsRef; no credential is created here.
            String credentialName = getMapValueFromInputParam("vmCommonConfig",
                    "crs_os_creds");
            setTargetCredential(target, "dbhost_creds",
                    getNamedCredentialsRef(credentialName));
            writeMessage("Set dbhost_creds to: " + credentialName);
            // Password values and the monitoring username go onto the target unmasked, while the
            // log lines show only asterisks.
            String value = (String) inputParams.get("COMMON_DB_SYSTEM_PASSWORD");
            setTargetPropertyForStringVal(target, "DB_SYSTEM_PASSWORD", value);
            writeMessage("Set DB_SYSTEM_PASSWORD to: ******");
            value = (String) inputParams.get("COMMON_DB_SYS_PASSWORD");
            setTargetPropertyForStringVal(target, "DB_SYS_PASSWORD", value);
            writeMessage("Set DB_SYS_PASSWORD to: ******");
            value = (String) inputParams.get("COMMON_DB_MON_USERNAME");
            setTargetPropertyForStringVal(target, "DB_MON_USERNAME", value);
            writeMessage("Set DB_MON_USERNAME to: ******");
            value = (String) inputParams.get("COMMON_DB_MON_PASSWORD");
            setTargetPropertyForStringVal(target, "DB_MON_PASSWORD", value);
            writeMessage("Set DB_MON_PASSWORD to: ******");
            // vmCommonConfig is dereferenced directly here, so a missing vmCommonConfig map throws
            // NullPointerException.
            String orclHomeLoc = (String) vmCommonConfig.get("dbHome");
            String orclBaseLoc = (String) vmCommonConfig.get("dbBase");
            setTargetPropertyForStringVal(target, "ORACLE_HOME_LOC",
                orclHomeLoc);
            writeMessage("Set ORACLE_HOME_LOC to: " + orclHomeLoc);
            setTargetPropertyForStringVal(target, "ORACLE_BASE_LOC",
                orclBaseLoc);
            writeMessage("Set ORACLE_BASE_LOC to: " + orclBaseLoc);
            
            value = (String) inputParams.get("COMMON_DB_SID");
            setTargetPropertyForStringVal(target, "DB_SID", value);
            writeMessage("Set DB_SID to: " + value);
            value = (String) inputParams.get("COMMON_PDB_NAME_PREFIX");
            setTargetPropertyForStringVal(target, "PDB_NAME_PREFIX", value);

            value = (String) inputParams.get("COMMON_GLOBAL_DB_NAME");
            setTargetPropertyForStringVal(target, "GLOBAL_DB_NAME", value);

            // The global name is split at its first dot: db1.lan gives DB_NAME db1. With no dot
            // (-1) or a leading dot (0) the whole value becomes DB_NAME, and a null global name
            // throws NullPointerException here.
            int datIndex = value.indexOf('.');
            String dbName;
            String domainName;

            if (datIndex > 0)
            {
                dbName = value.substring(0, datIndex);
                domainName = value.substring(datIndex + 1);
            } else
            {
                dbName = value;
                domainName = "";
            }

            setTargetPropertyForStringVal(target, "DB_NAME", dbName);
            writeMessage("Set DB_NAME to: " + dbName);
            // IS_SECURE_HOME is fixed to N whatever the input holds.
            setTargetPropertyForStringVal(target, "IS_SECURE_HOME", "N");
            writeMessage("Set IS_SECURE_HOME to: N");
            
            // RAC_CONFIG_TYPE chooses the extra target properties. adminManaged copies the node
            // and host lists onto the target, and policyManaged adds the new server pool name and
            // cardinality. Any other value adds nothing, and a null value throws
            // NullPointerException.
            value = (String) inputParams.get("RAC_CONFIG_TYPE");

            if (value.equalsIgnoreCase("adminManaged"))
            {
                if (dbTargetType.equalsIgnoreCase("rac_database") || dbTargetType.equalsIgnoreCase("dbTypeRAC"))
                {
                    // These are the comma-trimmed lists from above, so the target and the config
                    // data carry the same strings.
                    setTargetPropertyForStringVal(target, "RAC_NODELIST",
                        sHostsNameWithoutDomain);
                    writeMessage("Set RAC_NODELIST to: " + sHostsNameWithoutDomain);
                    setTargetPropertyForStringVal(target, "RAC_HOSTLIST", sHostsName);
                    writeMessage("Set RAC_HOSTLIST to: " + sHostsName);
                }
            }
            else if (value.equalsIgnoreCase("policyManaged"))
            {
				// Pool name and cardinality are copied as strings, without checks or conversion.
				value = (String) inputParams.get("DB_NEW_SERVERPOOL_NAME");
				setTargetPropertyForStringVal(target, "NEW_SERVERPOOL_NAME", value);
				writeMessage("Set NEW_SERVERPOOL_NAME to: " + value);

				value = (String) inputParams.get("DB_NEW_SERVERPOOL_CARDINALITY");
				setTargetPropertyForStringVal(target, 
						"NEW_SERVERPOOL_CARDINALITY", value);
				writeMessage("Set NEW_SERVERPOOL_CARDINALITY to: " + value);
            }
        }
    }

    /**
     * Per-host variant: creates one host target in hostsForDBCreation for every vpList entry, each
     * with its own newly created database credential. It then writes RAC_NODELIST and RAC_HOSTLIST
     * to the config data for RAC types. The lists here are written with the loop's last comma
     * still on, so n1.lan and n2.lan give RAC_HOSTLIST n1.lan,n2.lan, and RAC_NODELIST n1,n2,.
     */
    private void setRACNodesConfigData() throws SQLException,
            EMCredentialException, IOException, CredentialException,
            LockedVariableException
    {
        Map<String, Object> inputParams = getInputParams();
        TargetList dbHosts = getConfigData().getTargetList(
                "hostsForDBCreation");
        List<Map<String, Object>> hosts = (List) inputParams.get("vpList");
        Map<String, Object> vmCommonConfig = (Map<String, Object>) (getInputParams().get("vmCommonConfig"));
        String sHostsName = "";
        String sHostsNameWithoutDomain = "";
        String dbTargetType = (String) inputParams.get("DATABASE_TYPE");
        Iterator iter = hosts.iterator();
        while (iter.hasNext())
        {
            Map<String, Object> vphost = (Map<String, Object>) iter.next();
            Map<String, Object> vmConfig = (Map<String, Object>) vphost.get("vmConfig");
            String hostName = ((String)vmConfig.get("hostname"));
            String hostType = "host";
            Target target = dbHosts.createTarget(hostName, hostType);
            String segments[] = hostName.trim().split("\\.");
            sHostsName += hostName + ",";
            sHostsNameWithoutDomain += segments[0] + ",";
            writeMessage("Set Host name to: " + hostName);
            writeMessage("Set Host type to: " + hostType);
            // Home and base locations come from the shared vmCommonConfig, so every host target
            // gets the same values.
            String orclHomeLoc = (String) vmCommonConfig.get("dbHome");
            String orclBaseLoc = (String) vmCommonConfig.get("dbBase");
            setTargetPropertyForStringVal(target, "ORACLE_HOME_LOC",
                orclHomeLoc);
            setTargetPropertyForStringVal(target, "ORACLE_BASE_LOC",
                    orclBaseLoc);
            writeMessage("Set Database ORACLE_HOME_LOC to: " + orclHomeLoc);
            writeMessage("Set Database ORACLE_BASE_LOC to: " + orclBaseLoc);
            // The name takes a System.nanoTime() suffix read at each pass, so the name built for
            // each host changes as that clock advances.
            String credentialName = "DATABASE_NORMAL_CREDS"
                    + System.nanoTime();
            // User name and password come from vmCommonConfig under dbUserName and dbUserPassword
            // and are the same for every host; only the credential name varies.
            String userName = getMapValueFromInputParam("vmCommonConfig",
                    "dbUserName");
            String passward = getMapValueFromInputParam("vmCommonConfig",
                    "dbUserPassword");
            EMCredentialReference credential = createDBCredentialRef(
                    credentialName, userName, passward);
            // The new credential is attached under dbhost_creds directly on the target, whereas
            // setCreateDBHosts goes through setTargetCredential with a named credential reference.
            target.addCredential("dbhost_creds", credential);
            writeMessage("Set DB Credential dbhost_creds" + credentialName);
            
            String value = (String) inputParams.get("COMMON_DB_SID");
            setTargetPropertyForStringVal(target, "DB_SID", value);
            writeMessage("Set DB_SID to: " + value);
            String value1 = (String) inputParams.get("COMMON_PDB_NAME_PREFIX");
            setTargetPropertyForStringVal(target, "PDB_NAME_PREFIX", value1);
            writeMessage("Set PDB_NAME_PREFIX to: " + value1);

            value = (String) inputParams.get("COMMON_DB_SYSTEM_PASSWORD");
            setTargetPropertyForStringVal(target, "DB_SYSTEM_PASSWORD", value);
            writeMessage("Set DB_SYSTEM_PASSWORD to: ******");

            value = (String) inputParams.get("COMMON_DB_SYS_PASSWORD");
            setTargetPropertyForStringVal(target, "DB_SYS_PASSWORD", value);
            writeMessage("Set DB_SYS_PASSWORD to: ******");
            
            value = (String) inputParams.get("COMMON_GLOBAL_DB_NAME");
            setTargetPropertyForStringVal(target, "GLOBAL_DB_NAME", value);
            
            // Same first-dot split as in setCreateDBHosts: db1.lan gives DB_NAME db1, and a value
            // without a dot is used whole.
            int datIndex = value.indexOf('.');
            String dbName;
            String domainName;

            if (datIndex > 0)
            {
                dbName = value.substring(0, datIndex);
                domainName = value.substring(datIndex + 1);
            } else
            {
                dbName = value;
                domainName = "";
            }
            setTargetPropertyForStringVal(target, "DB_NAME", dbName);
            writeMessage("Set DB_NAME to: " + dbName);
            
            // DATABASE_TYPE is copied unchanged onto each host target.
            setTargetPropertyForStringVal(target, "DATABASE_TYPE", dbTargetType);
            writeMessage("Set DATABASE_TYPE to: " + dbTargetType);

            setRACConfigData(value, target);

        }
        // The config-level lists are written once, after the loop, so they cover every host at the
        // same time.
        if (dbTargetType.equalsIgnoreCase("rac_database")
                || dbTargetType.equalsIgnoreCase("dbTypeRAC"))
        {
            setStringValueToConfigData("RAC_NODELIST",
                    sHostsNameWithoutDomain);
            setStringValueToConfigData("RAC_HOSTLIST", sHostsName);
        }

    }

    /**
     * Chooses target-type settings by comparing dbType case-insensitively with TARGET_TYPE_SI or
     * TARGET_TYPE_RAC. Any other value writes nothing, and null throws NullPointerException. Each
     * branch writes both to the shared config data and to tgt, so for repeated calls the
     * config-level values hold whatever the last call wrote.
     */
    private void setRACConfigData(String dbType, Target tgt)
            throws LockedVariableException, IOException
    {
        if (dbType.equalsIgnoreCase("TARGET_TYPE_SI"))
        {
            setStringValueToConfigData("NEW_EM_TARGET_TYPE",
                    "oracle_database");
            writeMessage("Set NEW_EM_TARGET_TYPE to: oracle_database");
            setStringValueToConfigData("PUB_VAR_DB_TARGET_TYPE",
                    "oracle_database");
            writeMessage("Set PUB_VAR_DB_TARGET_TYPE to: oracle_database");
            setTargetPropertyForStringVal(tgt, "PUB_VAR_DB_TARGET_TYPE",
                    "oracle_database");
            writeMessage("Set PUB_VAR_DB_TARGET_TYPE to: oracle_database");
        } else if (dbType.equalsIgnoreCase("TARGET_TYPE_RAC"))
        {
            setStringValueToConfigData("NEW_EM_TARGET_TYPE", "rac_database");
            writeMessage("Set NEW_EM_TARGET_TYPE to: rac_database");
            setStringValueToConfigData("PUB_VAR_DB_TARGET_TYPE",
                    "rac_database");
            writeMessage("Set PUB_VAR_DB_TARGET_TYPE to: rac_database");
            // Only the RAC branch sets HOST_TARGET_TYPE to Cluster, the same value
            // setCreateDbConfigData writes for RAC database types.
            setStringValueToConfigData("HOST_TARGET_TYPE", "Cluster");
            writeMessage("Set HOST_TARGET_TYPE to: Cluster");
            setTargetPropertyForStringVal(tgt, "PUB_VAR_DB_TARGET_TYPE",
                    "rac_database");
            writeMessage("Set PUB_VAR_DB_TARGET_TYPE to: rac_database");
			// Server pool name, cardinalities and new pool cardinality are set to empty strings,
			// so the target carries these keys without values.
			setTargetPropertyForStringVal(tgt, "RAC_SERVER_POOLS", "");

			setTargetPropertyForStringVal(tgt, "RAC_SERVER_POOL_CARDINALITIES",
					"");

			setTargetPropertyForStringVal(tgt, "NEW_SERVERPOOL_CARDINALITY",
					"");
        }
    }

    /**
     * Copies flat settings from the input map into the config data, mostly under the same key.
     * DB_FILE_LOC and FLASH_REC_AREA come from the first disk group instead. CPU_COUNT comes from
     * vmCommonConfig under numCpu. DATABASE_VERSION comes from vmCommonConfig under dbVersion,
     * passed through DBProvisioningExadataUtil.validateVersion.
     */
    private void setCreateDbConfigData() throws Exception
    {
        Map<String, Object> inputParams = getInputParams();
        Map<String, Object> vmCommonConfig = (Map<String, Object>) (getInputParams().get("vmCommonConfig"));
        writeMessage("Setting Create Database ConfigData...");
        Map diskGps = (Map) getInputParams().get("diskGroupMap");
        // diskGroupMap must hold a names list, and each name must be a String, or this throws
        // NullPointerException or ClassCastException.
        Iterator iter = ((List) diskGps.get("names")).iterator();
        String diskGroup = "";
        while (iter.hasNext())
        {
            diskGroup += (String) iter.next() + ",";
        }

        // Join, cut and split leave the first name: DATA and RECO give DATA,RECO, then DATA,RECO,
        // then DATA. An empty names list leaves an empty string, and substring(0, -1) throws
        // StringIndexOutOfBoundsException.
        String storageName = diskGroup.substring(0, diskGroup.length() - 1);
        String segments[] = storageName.trim().split(",");
        setStringValueToConfigData("DB_FILE_LOC", segments[0]);
        writeMessage("Set DB_FILE_LOC to: " + segments[0]);
        // The recovery area reuses the first disk group; the later names are joined but written
        // nowhere.
        setStringValueToConfigData("FLASH_REC_AREA", segments[0]);
        writeMessage("Set FLASH_REC_AREA to: " + segments[0]);

        String dbType = (String) inputParams.get("DATABASE_TYPE");
        setStringValueToConfigData("DATABASE_TYPE", dbType);
        writeMessage("Set DATABASE_TYPE to: " + dbType);
        // "Cluster" set here lasts only until HOST_TARGET_TYPE is overwritten below from the input
        // map, when the input map holds a value for it.
        if (dbType.equalsIgnoreCase("rac_database")
                || dbType.equalsIgnoreCase("dbTypeRAC"))
        {
            setStringValueToConfigData("HOST_TARGET_TYPE", "Cluster");
            writeMessage("Set HOST_TARGET_TYPE to: Cluster");
        }

        // From here each key is read with a String cast; a value of another type throws
        // ClassCastException, and a missing key passes null on to setStringValueToConfigData.
        String value = null;
        
        value = (String)inputParams.get("createInitialDatabase");
        setStringValueToConfigData("createInitialDatabase", value);
        writeMessage("Set createInitialDatabase to: " + value);
        
        value = (String) inputParams.get("COMMON_DB_SID");
        setStringValueToConfigData("COMMON_DB_SID", value);
        writeMessage("Set COMMON_DB_SID to: " + value);
        
        value = (String) inputParams.get("NO_OF_PDBS");
        setStringValueToConfigData("NO_OF_PDBS", value);
        writeMessage("Set NO_OF_PDBS to: " + value);
        
        value = (String) inputParams.get("COMMON_PDB_NAME_PREFIX");
        setStringValueToConfigData("COMMON_PDB_NAME_PREFIX", value);
        writeMessage("Set COMMON_PDB_NAME_PREFIX to: " + value);
        
        value = (String) inputParams.get("PDB_ADMIN_USERNAME");
        setStringValueToConfigData("PDB_ADMIN_USERNAME", value);
        writeMessage("Set PDB_ADMIN_USERNAME to: " + value);
        
        value = (String) inputParams.get("COMMON_DB_MON_USERNAME");
        setStringValueToConfigData("COMMON_DB_MON_USERNAME", value);
        // The monitoring username is masked in the log like the passwords, though the config value
        // is stored as given.
        writeMessage("Set COMMON_DB_MON_USERNAME to: ******");
        
        value = (String) inputParams.get("COMMON_DB_MON_PASSWORD");
        setStringValueToConfigData("COMMON_DB_MON_PASSWORD", value);
        writeMessage("Set COMMON_DB_MON_PASSWORD to: ******");
        
        value = (String) inputParams.get("RAC_CONFIG_TYPE");
        setStringValueToConfigData("RAC_CONFIG_TYPE", value);
        writeMessage("Set RAC_CONFIG_TYPE to: " + value);
        
        value = (String) inputParams.get("PDB_ADMIN_PASSWORD");
        setStringValueToConfigData("PDB_ADMIN_PASSWORD", value);
        writeMessage("Set PDB_ADMIN_PASSWORD to: ******");
        
        value = (String) inputParams.get("HOST_TARGET_TYPE");
        setStringValueToConfigData("HOST_TARGET_TYPE", value);
        writeMessage("Set HOST_TARGET_TYPE to: " + value);
        
        value = (String) inputParams.get("IS_CREATE_DEFAULT_PDBS");
        setStringValueToConfigData("IS_CREATE_DEFAULT_PDBS", value);
        writeMessage("Set IS_CREATE_DEFAULT_PDBS to: " + value);
        
        value = (String) inputParams.get("FILE_LOC_SAME_AS_TEMPLATE");
        setStringValueToConfigData("FILE_LOC_SAME_AS_TEMPLATE", value);
        writeMessage("Set FILE_LOC_SAME_AS_TEMPLATE to: " + value);
        
        value = (String) inputParams.get("EMBEDDED_MODE");
        setStringValueToConfigData("EMBEDDED_MODE", value);
        writeMessage("Set EMBEDDED_MODE to: " + value);
        
        value = (String) inputParams.get("DB_TEMPLATE_IN_SWLIB");
        setStringValueToConfigData("DB_TEMPLATE_IN_SWLIB", value);
        writeMessage("Set DB_TEMPLATE_IN_SWLIB to: " + value);
        
        value = (String) inputParams.get("USE_OMF");
        setStringValueToConfigData("USE_OMF", value);
        writeMessage("Set USE_OMF to: " + value);
        
        String templateName = (String) inputParams.get("DB_TEMPLATE");
        setStringValueToConfigData("DB_TEMPLATE", templateName);
        writeMessage("Set DB_TEMPLATE to: " + templateName);
        
        value = (String) inputParams.get("DB_STORAGE_TYPE");
        setStringValueToConfigData("DB_STORAGE_TYPE", value);
        writeMessage("Set DB_STORAGE_TYPE to: " + value);
        
        value = (String) inputParams.get("DB_SOFTWARE_INSTALLED");
        setStringValueToConfigData("DB_SOFTWARE_INSTALLED", value);
        writeMessage("Set DB_SOFTWARE_INSTALLED to: " + value);
        
        value = (String) inputParams.get("COMMON_DB_SYSTEM_PASSWORD");
        setStringValueToConfigData("COMMON_DB_SYSTEM_PASSWORD", value);
        writeMessage("Set COMMON_DB_SYSTEM_PASSWORD to: ******");
        
        value = (String) inputParams.get("DB_CONSOLIDATE");
        setStringValueToConfigData("DB_CONSOLIDATE", value);
        writeMessage("Set DB_CONSOLIDATE to: " + value);
        
        value = (String) inputParams.get("DB_ADMIN_PASSWORD_SAME");
        setStringValueToConfigData("DB_ADMIN_PASSWORD_SAME", value);
        writeMessage("Set DB_ADMIN_PASSWORD_SAME to: " + value);
        
        value = (String) inputParams.get("COMMON_GLOBAL_DB_NAME");
        setStringValueToConfigData("COMMON_GLOBAL_DB_NAME", value);
        writeMessage("Set COMMON_GLOBAL_DB_NAME to: " + value);
        
        value = (String) inputParams.get("COMMON_DB_SYS_PASSWORD");
        setStringValueToConfigData("COMMON_DB_SYS_PASSWORD", value);
        writeMessage("Set COMMON_DB_SYS_PASSWORD to: ******");
        
        value = (String) inputParams.get("REC_STORAGE_TYPE_SAME_AS_DB_FILES");
        setStringValueToConfigData("REC_STORAGE_TYPE_SAME_AS_DB_FILES", value);
        writeMessage("Set REC_STORAGE_TYPE_SAME_AS_DB_FILES to: " + value);
        
        value = (String) inputParams.get("ARCHIVE_LOG_MODE");
        setStringValueToConfigData("ARCHIVE_LOG_MODE", value);
        writeMessage("Set ARCHIVE_LOG_MODE to: " + value);
        
        value = (String) inputParams.get("BLOCK_SIZE");
        setStringValueToConfigData("BLOCK_SIZE", value);
        writeMessage("Set BLOCK_SIZE to: " + value);
        
        value = (String) inputParams.get("CONNECTION_MODE");
        setStringValueToConfigData("CONNECTION_MODE", value);
        writeMessage("Set CONNECTION_MODE to: " + value);
        
        // CPU_COUNT is the one copied key whose source has a different name and lives in
        // vmCommonConfig, not in the top-level input map.
        value = (String) vmCommonConfig.get("numCpu");
        setStringValueToConfigData("CPU_COUNT", value);
        writeMessage("Set CPU_COUNT to: " + value);
        
        value = (String) inputParams.get("TOTAL_MEMORY");
        setStringValueToConfigData("TOTAL_MEMORY", value);
        writeMessage("Set TOTAL_MEMORY to: " + value);
        
        value = (String) inputParams.get("PROCESSES");
        setStringValueToConfigData("PROCESSES", value);
        writeMessage("Set PROCESSES to: " + value);
        
        value = (String) inputParams.get("NUM_OF_SERVERS");
        setStringValueToConfigData("NUM_OF_SERVERS", value);
        writeMessage("Set NUM_OF_SERVERS to: " + value);
        
        value = (String) inputParams.get("NATIONAL_CHARSET");
        setStringValueToConfigData("NATIONAL_CHARSET", value);
        writeMessage("Set NATIONAL_CHARSET to: " + value);
        
        value = (String) inputParams.get("DATABASE_CHARSET");
        setStringValueToConfigData("DATABASE_CHARSET", value);
        writeMessage("Set DATABASE_CHARSET to: " + value);
        
        value = (String) inputParams.get("MEMORY_PERCENT");
        setStringValueToConfigData("MEMORY_PERCENT", value);
        writeMessage("Set MEMORY_PERCENT to: " + value);
        
        value = (String) inputParams.get("MEMORY_MANAGEMENT_TYPE");
        setStringValueToConfigData("MEMORY_MANAGEMENT_TYPE", value);
        writeMessage("Set MEMORY_MANAGEMENT_TYPE to: " + value);
        
        value = (String) inputParams.get("FLASH_REC_AREA_SIZE");
        setStringValueToConfigData("FLASH_REC_AREA_SIZE", value);
        writeMessage("Set FLASH_REC_AREA_SIZE to: " + value);
        
        value = (String) inputParams.get("DB_TEMPLATE_STAGE");
        setStringValueToConfigData("DB_TEMPLATE_STAGE", value);
        writeMessage("Set DB_TEMPLATE_STAGE to: " + value);
        
        value = (String) inputParams.get("JOB_NEED_CONFIG_OPS");
        setStringValueToConfigData("JOB_NEED_CONFIG_OPS", value);
        writeMessage("Set JOB_NEED_CONFIG_OPS to: " + value);
        
        value = (String) inputParams.get("JOB_NEED_PREREQ");
        setStringValueToConfigData("JOB_NEED_PREREQ", value);
        writeMessage("Set JOB_NEED_PREREQ to: " + value);
        
        value = (String) inputParams.get("PGA_MEMORY");
        setStringValueToConfigData("PGA_MEMORY", value);
        writeMessage("Set PGA_MEMORY to: " + value);
        
        value = (String) inputParams.get("SGA_MEMORY");
        setStringValueToConfigData("SGA_MEMORY", value);
        writeMessage("Set SGA_MEMORY to: " + value);
        
        value = (String) inputParams.get("TOTAL_HOST_MEMORY");
        setStringValueToConfigData("TOTAL_HOST_MEMORY", value);
        writeMessage("Set TOTAL_HOST_MEMORY to: " + value);
        
        value = (String) inputParams.get("MEM_MGMT_TYPICAL");
        setStringValueToConfigData("MEM_MGMT_TYPICAL", value);
        writeMessage("Set MEM_MGMT_TYPICAL to: " + value);
        
        value = getMapValueFromInputParam("vmCommonConfig", "dbVersion");
        // The value returned by validateVersion, not the raw dbVersion, is what gets stored and
        // logged.
        String version = DBProvisioningExadataUtil.validateVersion(value);
        setStringValueToConfigData("DATABASE_VERSION", version);
        writeMessage("Set DATABASE_VERSION to: " + version);
        
        // CLUSTERNAME is copied whatever DATABASE_TYPE holds; nothing here checks the type for it.
        value = (String) inputParams.get("CLUSTERNAME");
        setStringValueToConfigData("CLUSTERNAME", value);
        writeMessage("Set CLUSTERNAME to: " + value);
    }

}
