/*
 * Creates the database schemas that the configured products need by driving the Rcu tool in silent
 * mode. validateInput must run first: it reads the work directory and loads fmwconfig.properties
 * into configProps, which execute reads throughout. If the Rcu classes cannot be loaded, execute
 * builds a classpath for the configured version and starts a new JVM running the same createSchema
 * operation, then returns that process's result. Otherwise it turns each selected product into
 * schema components, auxiliary schemas and variables, sets their passwords on one Rcu instance,
 * sets system properties for Rcu, and runs it with the shared command list.
 */
package oracle.sysman.fmw.provisioning.client.common;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import oracle.sysman.assistants.rcu.Rcu;
import oracle.sysman.fmw.provisioning.client.BaseFmwProvisioningOperation;
import oracle.sysman.fmw.provisioning.client.util.FmwProvisioningClientUtil;

/**
 * The createSchema operation is responsible for creating schemas for every
 * component needed by the product.
 *
 */
public class CreateSchema extends BaseFmwProvisioningOperation {
    /**
     * Set only by validateInput; execute builds every extraction, variable-file and relaunch path
     * from it, so it must not be called before validation.
     */
    private String workDir = null;
    /**
     * Comma-separated names passed to checkMandatoryParameters after splitting; add further
     * required parameters here separated by commas.
     */
    private final String MANDATORY_PARAMS = "workDir";

    /**
     * Validates the mandatory parameters and loads the configuration
     * properties from the work directory.
     *
     * @throws java.lang.Exception
     */
    @Override
    public void validateInput() throws Exception {
        // Runs before anything is read, so a missing workDir stops validation before the
        // properties file is opened.
        checkMandatoryParameters(FmwProvisioningClientUtil.explodeString(
                MANDATORY_PARAMS, ","));
        // The same directory is passed on with -workDir when the client relaunches itself, so the
        // child process reads the same fmwconfig.properties.
        workDir = fmwprovInput.getStringParameters().get("workDir");
        // configProps is the shared field every later lookup in execute reads, including
        // passwords, the connection string and the product list.
        configProps = loadPropertiesFromFile(workDir
                + separator
                + "fmwconfig.properties");
    }

    /**
     * Runs in two possible passes: the first may only relaunch with a new classpath, and the
     * relaunched process reaches the schema creation below. The value returned is either the unzip
     * status, -1 for an archive without rcu.jar, the relaunched process result from
     * executeCommand, or 0 after Rcu has run.
     */
    @Override
    public int execute() throws Exception {
        // Load the Java Home Location
        String javaHome = new File(System.getProperty("java.home")).getCanonicalPath();
        // The resolved path is not stored, so only the resolution of EMDROOT takes place here.
        new File(System.getenv("EMDROOT")).getCanonicalPath();
        output("Java Home: " + javaHome);

        // Used for every 12c jar, configuration and system property path; the pre-12c path uses
        // the extracted archive instead.
        String mwHome = configProps.getProperty("MIDDLEWARE_HOME");

        // Retrieve the version to handle appropriate RCU scripts and jars
        String version = configProps.getProperty("WLS_VERSION");

        // These three flags choose among three layouts: not 12c uses the extracted archive, 12c
        // without is1221 uses versioned module folders, and is1221 uses unversioned folders, with
        // is12213 switching the JDBC jar.
        boolean is12c=is12c(version);
        boolean is1221 = FmwProvisioningClientUtil.compareVersions(version, "12.2.1.0.0");
        boolean is12213 = FmwProvisioningClientUtil.compareVersions(version, "12.2.1.3.0");

        // Make sure that all the RCU jars can be loaded
        int exit = 0;
        // Both stay null unless the relaunch branch runs; in the schema-creation pass unzipFolder
        // is recomputed before use.
        String unzipFolder = null;
        String classpath = null;

        // Constructing Rcu is only a probe: if its classes are absent from this JVM's classpath
        // the catch builds the classpath and relaunches instead of continuing.
        try {
            // Forcing a run of new Rcu() to trigger the NoClassDefFoundError
            new Rcu();
        } catch (NoClassDefFoundError e) {
            // Need to relaunch this client with the correct classpath that points to the jars needed to run RCU
            output("Loading RCU Jars. Relaunching the client with the required Jars.");
            // Before 12c the Rcu jars are taken from an archive in the work directory, unpacked
            // under workDir/extracts/rcu.
            if (!is12c) {
                unzipFolder = workDir + separator + "extracts" + separator
                        + "rcu";
                // Get the RCU installation file from the work directory
                String zipFile = workDir
                        + separator
                        + configProps.getProperty("RCU_INSTALL_FILE_NAME");
                // Create the directory under which RCU will be extracted.
                createDirectory(workDir + separator + "extracts");
                // Unzip the RCU installation file
                exit = unzipFile(zipFile, unzipFolder);
                // A non-zero unzip status is returned as the operation result, so no relaunch is
                // attempted with a partial extraction.
                if (exit != 0) {
                    return exit;
                }
                // Check if we have extracted the RCU directly into the unzip folder or if the
                // archive contained an additional top-level folder.
                if (!doesFileExist(unzipFolder + separator + "jlib"
                        + separator + "rcu.jar")) {
                    // The archive may wrap its content in one top-level folder; each direct child
                    // is tried in listing order and the first one holding jlib/rcu.jar becomes
                    // unzipFolder.
                    File unzip = new File(unzipFolder);
                    String dirContent[] = unzip.list();
                    boolean validRcu = false;
                    for (String dir : dirContent) {
                        String tempUnzipFolder = unzipFolder + separator + dir;
                        if (doesFileExist(tempUnzipFolder + separator + "jlib"
                                + separator + "rcu.jar")) {
                            validRcu = true;
                            unzipFolder = tempUnzipFolder;
                            break;
                        }
                    }
                    // Reached when neither the extraction folder nor any of its children contains
                    // jlib/rcu.jar.
                    if (!validRcu) {
                        output("Invalid archive. Could not find rcu.jar inside the extracted archive. Location: " + unzipFolder);
                        return -1;
                    }
                }
                // Get the path to the unzip RCU jar
                String rcuJar = unzipFolder + separator + "jlib" + separator + "rcu.jar";
                // Get the path to the RCU Default SchemaVersion
                String schemaVersionJar = unzipFolder + separator + "jlib"
                        + separator + "SchemaVersion.jar";
                // Get the path to the ojdl jar from the inventory Scripts
                String ojdlJar = unzipFolder + separator + "inventory" + separator
                        + "Scripts" + separator + "ext" + separator + "jlib"
                        + separator + "ojdl.jar";
                // Get the path to the ojdbc jar
                String ojdbcJar = unzipFolder + separator + "jdbc" + separator
                        + "lib" + separator + "ojdbc6.jar";
                // Get the path to the xmlparserv2 jar
                String xmlParserJar = unzipFolder + separator + "lib"
                        + separator + "xmlparserv2.jar";
                // Five jars in this order, joined by the platform classpath separator held in
                // cpSeparator.
                classpath = rcuJar + cpSeparator + schemaVersionJar + cpSeparator + ojdlJar + cpSeparator + ojdbcJar + cpSeparator + xmlParserJar;
            } else if (!is1221) {

                // The 12c layout before is1221 keeps these jars under the installed home, in
                // module folders whose names carry the module version.
                String rcuJar = mwHome + separator + "oracle_common" + separator + "jlib" + separator + "rcu.jar";
                String schemaVersionJar = mwHome + separator + "oracle_common"
                        + separator + "upgrade" + separator + "jlib"
                        + separator + "SchemaVersion.jar";
                String ojdlJar = mwHome + separator + "oracle_common"
                        + separator + "modules" + separator + "oracle.odl_12.1.3"
                        + separator + "ojdl.jar";
                String ojdbcJar = mwHome + separator + "oracle_common"
                        + separator + "modules" + separator + "oracle.jdbc_12.1.0"
                        + separator + "ojdbc6.jar";
                String xmlParserJar = mwHome + separator + "oracle_common"
                        + separator + "modules" + separator + "oracle.xdk_12.1.3"
                        + separator + "xmlparserv2.jar";
                String cieCdgJar = mwHome + separator + "oracle_common"
                        + separator + "modules" + separator + "features"
                        + separator + "cieCfg_common_rcu_lib_12.1.3.jar";
                String orapki = mwHome + separator + "oracle_common"
                        + separator + "modules" + separator + "features"
                        + separator + "orapki.lib_12.1.3.jar";
                classpath = rcuJar
                        + cpSeparator + schemaVersionJar
                        + cpSeparator + ojdlJar
                        + cpSeparator + ojdbcJar
                        + cpSeparator + xmlParserJar
                        + cpSeparator + cieCdgJar
                        + cpSeparator + orapki;
            } else {
                //12.2.1 & 12.2.1.3
                String rcuJar = mwHome + separator + "oracle_common" + separator + "jlib"
                        + separator + "rcu.jar";
                String schemaVersionJar = mwHome + separator + "oracle_common"
                        + separator + "upgrade" + separator + "jlib"
                        + separator + "SchemaVersion.jar";
                // From is1221 on the module folders carry no version in their names, so only the
                // JDBC jar file name differs between the two releases handled here.
                String ojdlJar = mwHome + separator + "oracle_common"
                        + separator + "modules" + separator
                        + "oracle.odl"
                        + separator + "ojdl.jar";
                String ojdbcJar = mwHome + separator + "oracle_common"
                        + separator + "modules" + separator
                        + "oracle.jdbc" + separator;
                // is12213 selects ojdbc8.jar; other releases in this branch use ojdbc6.jar.
                if (is12213) {
                    ojdbcJar = ojdbcJar + "ojdbc8.jar";
                } else {
                    ojdbcJar = ojdbcJar + "ojdbc6.jar";
                }
                String xmlParserJar = mwHome + separator + "oracle_common"
                        + separator + "modules" + separator
                        + "oracle.xdk" + separator + "xmlparserv2.jar";
                String cieCdgJar = mwHome + separator + "oracle_common"
                        + separator + "modules" + separator + "features"
                        + separator + "cieCfg_common_rcu_lib.jar";
                String orapki = mwHome + separator + "oracle_common"
                        + separator + "modules" + separator + "features"
                        + separator + "orapki.lib.jar";
                classpath = rcuJar
                        + cpSeparator + schemaVersionJar
                        + cpSeparator + ojdlJar
                        + cpSeparator + ojdbcJar
                        + cpSeparator + xmlParserJar
                        + cpSeparator + cieCdgJar
                        + cpSeparator + orapki;
            }
            // Given by relative name, so the new JVM resolves it against its own working
            // directory.
            classpath = classpath + cpSeparator + "em-fmw-provisioning-client.jar";
            // Setup the Java Home location and the classpath to relaunch the client with,
            // then relaunch the createSchema operation with the same work directory.
            javaHome = new File(javaHome).getParent();
            command.add(javaHome + separator + "bin" + separator + "java");
            // An extra JVM flag is added only when the helper returns one.
            String hybridFlag = FmwProvisioningClientUtil.getHybridJavaFlag();
            if (hybridFlag != null) {
                command.add(hybridFlag);
            }
            command.add("-cp");
            command.add(classpath);
            // The relaunched client is told to run createSchema again with the same workDir; in
            // that process the probe above succeeds and the schemas are created.
            command.add("oracle.sysman.fmw.provisioning.client.FmwProvisioningClient");
            command.add("createSchema");
            command.add("-workDir");
            command.add(workDir);
            // The parent process ends here with the relaunched process result and does none of the
            // schema work itself.
            return executeCommand();
        }

        // The connection string is expected in JDBC URL form; the two known thin-driver prefixes
        // are removed because the Rcu -connectString argument takes the address alone.
        String connStr = configProps.getProperty("DB_CONNECTION_STRING");

        // Strip the JDBC prefix from the connection string
        if (connStr.startsWith("jdbc:oracle:thin:@//")) {
            // The prefix with the double slash is 20 characters, so
            // "jdbc:oracle:thin:@//host:1521/svc" becomes "host:1521/svc"; the plain prefix is 18
            // characters and is checked second so the longer one wins.
            connStr = connStr.substring(20);
        } else if (connStr.startsWith("jdbc:oracle:thin:@")) {
            connStr = connStr.substring(18);
        }
        // Retrieve the Schema Prefix and List of Products
        String schemaPrefix = configProps.getProperty("SCHEMA_PREFIX");
        String products = configProps.getProperty("PRODUCTS");
        // Each entry is a product key used below to look up its _SCHEMA_LIST,
        // _AUXILIARY_SCHEMA_LIST and _SCHEMA_VARIABLES properties.
        List<String> productList = FmwProvisioningClientUtil.explodeString(products, ",");
        String logDir = null;

        // Boolean.valueOf gives false for a missing property, so both flags must be set to "true"
        // before the list is replaced.
        boolean jrfMedia = Boolean.valueOf(configProps.getProperty("JRF_MEDIA"));
        boolean addJrf = Boolean.valueOf(configProps.getProperty("ADD_JRF"));

        // With both flags the configured products are dropped and only JRF schemas are created.
        if (jrfMedia && addJrf) {
            productList.clear();
            productList.add("JRF");
        }
        // Set the log directory under which all the logs generated by RCU will be placed
        logDir = getLogDirectory();

        // Stay null for is1221, where the two XML location arguments are also left out of the
        // command.
        String compXMLLoc = null;
        String storageLoc = null;
        // Retrieve the property file path that gives information
        // of all the products and it's related schemas
        String propFile = getClientDirectory() + separator;
        Properties productProps = null;
        // In the relaunched pass unzipFolder is null again, so the pre-12c extraction path and the
        // nested-folder search are repeated here; if nothing matches, the top extraction folder is
        // used unchanged.
        if (!is12c) {
            // This recomputes the pre-12c extraction path and, as during the relaunch, moves to a
            // nested top-level folder that holds jlib/rcu.jar.
            unzipFolder = workDir + separator + "extracts" + separator + "rcu";
            if (!doesFileExist(unzipFolder + separator + "jlib"
                    + separator + "rcu.jar")) {
                String dirContent[] = new File(unzipFolder).list();
                if (dirContent != null) {
                    for (String dir : dirContent) {
                        String tempUnzipFolder = unzipFolder + separator + dir;
                        if (doesFileExist(tempUnzipFolder + separator + "jlib"
                                + separator + "rcu.jar")) {
                            unzipFolder = tempUnzipFolder;
                            break;
                        }
                    }
                }
            }
            // Before 12c both XML files come from the extracted archive; for 12c without is1221
            // they come from the installed home.
            compXMLLoc = unzipFolder + separator + "rcu"
                    + separator + "config" + separator + "ComponentInfo.xml";
            storageLoc = unzipFolder + separator + "rcu" + separator
                    + "config" + separator + "Storage.xml";
            propFile += "product_info.properties";
        } else if (!is1221) {
            compXMLLoc = mwHome + separator + "oracle_common" + separator
                    + "rcu" + separator + "config" + separator
                    + "ComponentInfo.xml";
            storageLoc = mwHome + separator + "oracle_common" + separator
                    + "rcu" + separator + "config" + separator + "Storage.xml";
            propFile += "product_info_12c.properties";
        } else if (is12213) {
            propFile += "product_info_12213.properties";
        } else {
            propFile += "product_info_1221.properties";
        }
        output("propFile: " + propFile);
        // Load the property file
        productProps = loadPropertiesFromFile(propFile);

        // Get the necessary schemas for every product selected
        Set<String> components = new HashSet<>();
        // components is a set, so a component named by several products is added once and its
        // order of use is not fixed; variables keeps first-insertion order, and a later product
        // using the same variable name replaces the value in place.
        String comps = null;
        String auxSchemaAsString = null;
        List<String> auxSchemaList = new ArrayList<>();
        Map<String, String> variables = new LinkedHashMap<>();
        for (String product : productList) {
            // Get the schemas needed by the product
            comps = productProps.getProperty(product + "_SCHEMA_LIST");
            // Entries may be plain component names or component:schema pairs; they are told apart
            // when passwords are set.
            List<String> compList = FmwProvisioningClientUtil.explodeString(comps, ",");
            // Add into the entire list of components
            components.addAll(compList);

            // Auxiliary lists are appended in product order without removing repeats; repeats that
            // end up next to each other are counted further down.
            auxSchemaAsString = productProps.getProperty(product + "_AUXILIARY_SCHEMA_LIST");
            auxSchemaList.addAll(FmwProvisioningClientUtil.explodeString(auxSchemaAsString, ","));
            output("Auxiliary Schema for product "+product+" is "+auxSchemaAsString);

            String vars = productProps.getProperty(product
                    + "_SCHEMA_VARIABLES");
            // Each entry of the form name=value is split on "="; the first piece becomes the map
            // key and the second its value.
            if (!FmwProvisioningClientUtil.isNullOrEmpty(vars)) {
                List<String> varValueList = FmwProvisioningClientUtil.explodeString(vars, ",");
                if (varValueList != null && !varValueList.isEmpty()) {
                    for (String varValue : varValueList) {
                        List<String> split = FmwProvisioningClientUtil.explodeString(varValue, "=");
                        variables.put(split.get(0), split.get(1));
                    }
                }
            }
        }
        // Get all the components needed for all the products. Create a command with all those components

        // Clear the command for relaunch
        command.clear();

        // Only the Rcu arguments are added from here on, since the list was cleared after any
        // relaunch use.
        command.add("-silent");
        command.add("-createRepository");
        if (!is1221) {
            command.add("-compInfoXMLLocation");
            command.add(compXMLLoc);
            command.add("-storageXMLLocation");
            command.add(storageLoc);
        }
        command.add("-connectString");
        command.add(connStr);
        command.add("-dbUser");
        // The DBA password is not an argument; it is handed to the Rcu instance through
        // setDBPasswordStr below.
        command.add(configProps.getProperty("DBA_USERNAME"));
        command.add("-dbRole");
        command.add(configProps.getProperty("DBA_ROLE"));
        command.add("-schemaPrefix");
        command.add(schemaPrefix);

        output("Setting system properties");
        // Rcu reads its home from system properties; before 12c it points to the extracted folder,
        // for 12c it points to oracle_common under the home, with DTD_LOCATION and ORACLE_HOME
        // added.
        if (!is12c) {
            System.setProperty("RCU_HOME", unzipFolder);
            output(null, "\tRCU_HOME=" + unzipFolder);
        } else {
            System.setProperty("RCU_HOME", mwHome + separator + "oracle_common");
            output(null, "\tRCU_HOME=" + mwHome + separator + "oracle_common");
            System.setProperty("DTD_LOCATION", mwHome + separator + "oracle_common" + separator + "rcu" + separator + "config" + separator + "ComponentInfo.dtd");
            output(null, "\tDTD_LOCATION=" + mwHome + separator + "oracle_common" + separator + "rcu" + separator + "config" + separator + "ComponentInfo.dtd");
            // NG_ORACLE_HOME is set only when is1221 holds.
            if (is1221) {
                System.setProperty("NG_ORACLE_HOME", mwHome);
                output(null, "\tNG_ORACLE_HOME=" + mwHome);
            }
            System.setProperty("ORACLE_HOME", mwHome);
            output(null, "\tORACLE_HOME=" + mwHome);
        }
        // Logging goes under the job log directory, which is later associated with the job, with
        // trace detail written to rcu.log.
        System.setProperty("RCU_LOG_LOCATION", logDir);
        output(null, "\tRCU_LOG_LOCATION=" + logDir);
        System.setProperty("RCU_TIMESTAMP_LOG_DIR", "logs");
        output(null, "\tRCU_TIMESTAMP_LOG_DIR=logs");
        System.setProperty("RCU_LOG_LEVEL", "TRACE");
        output(null, "\tRCU_LOG_LEVEL=TRACE");
        System.setProperty("RCU_LOG_NAME", "rcu.log");

        // The probe at the top succeeded in this process, so the Rcu classes are available here.
        Rcu rcu = new Rcu();
        // Setup the DB system password
        rcu.setDBPasswordStr(configProps.getProperty("DBA_PASSWORD"));
        // Setup a unique password for every schema being loaded
        output("Setting password for schemas");
        // For "COMP:SCH" the -component argument is COMP and the password key uses SCH, so with
        // prefix DEV the key is DEV_SCH_PASSWORD; a plain "COMP" gives DEV_COMP_PASSWORD.
        String schemaName = "";
        for (String comp : components) {
            if (!FmwProvisioningClientUtil.isNullOrEmpty(comp)) {
                List<String> compAsList = FmwProvisioningClientUtil.explodeString(comp, ":");
                if (compAsList.size() > 1) {
                    comp = compAsList.get(0);
                    schemaName = compAsList.get(1);
                    command.add("-component");
                    command.add(comp);
                    String passwordKey = schemaPrefix + "_" + schemaName + "_PASSWORD";
                    output(null, "\t"+comp+" Password Key: "+passwordKey);
                    rcu.setSchemaPassword(comp, configProps.getProperty(passwordKey));
                } else {
                    command.add("-component");
                    command.add(comp);
                    String passwordKey = schemaPrefix + "_" + comp + "_PASSWORD";
                    output(null, "\t"+comp+" Password Key: "+passwordKey);
                    rcu.setSchemaPassword(comp, configProps.getProperty(passwordKey));
                }
            }
        }
        // The auxiliary lists of all products are held here, in product order.
        if (auxSchemaList != null && !auxSchemaList.isEmpty()) {
            // Setup a unique password for every auxiliary schema being loaded
            output("Setting password for auxiliary schemas");
            String schemaN = "";
            int schemaNum = 1;
            // Neighbouring equal names are merged into one call whose count is how many appeared
            // in a row, capped at 5. For example [A, A, B] skips index 0 with count 2, calls for A
            // with 2, resets to 1, then calls for B with 1. Equal names that are not next to each
            // other get separate calls.
            for (int i = 0; i < auxSchemaList.size(); i++) {
                schemaN = auxSchemaList.get(i);
                if (i < auxSchemaList.size() - 1 && schemaN.equals(auxSchemaList.get(i + 1))) {
                    if (schemaNum < 5) {
                        schemaNum++;
                    }
                    continue;
                }
                String passwordKey = schemaPrefix + "_" + schemaN + "_PASSWORD";
                output(null, "\t"+schemaN);
                rcu.setAddSchemaPassword(schemaN, schemaNum, configProps.getProperty(passwordKey));
                schemaNum = 1;
            }
        }

        // The logged arguments hold the DBA user and role but no passwords, since those are given
        // through the Rcu setters.
        output("Executing RCU with following parameters:\n\t" + FmwProvisioningClientUtil.implodeList(command, " ") + "\n");
        resetStartTime();

        if (!variables.isEmpty()) {
            // Feed the schema variable values to RCU through standard input
            String rcuVarValueFile = workDir + separator + "rcuVarValue.txt";
            // Rcu reads the variable values from standard input, so System.in is swapped for the
            // file for the duration of execute and restored in finally.
            InputStream origIn = null;
            FileInputStream fs = null;
            try {
                // The values are written one per line in the order they were configured;
                // writeStringToFile replaces any file left over from an earlier run.
                writeStringToFile(FmwProvisioningClientUtil.implodeList(new ArrayList<String>(variables.values()), "\n"), rcuVarValueFile, true);
                origIn = System.in;
                fs = new FileInputStream(rcuVarValueFile);
                System.setIn(fs);
                rcu.execute(command.toArray(new String[command.size()]));
            } finally {
                // The original stream is put back even when Rcu throws, so later readers of
                // System.in in this JVM see the console again.
                if (origIn != null) {
                    System.setIn(origIn);
                }
                if (origIn != null && fs != null) {
                    fs.close();
                }
            }
        } else {
            rcu.execute(command.toArray(new String[command.size()]));
        }
        // Runs only after Rcu returns normally; an exception from execute skips it.
        associateLogDirFilesWithJob(logDir);

        // exit is still 0 here, because every branch that set it to another value has already
        // returned.
        return exit;
    }


}
