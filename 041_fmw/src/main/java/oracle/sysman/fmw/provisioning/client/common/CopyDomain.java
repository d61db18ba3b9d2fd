/*
 * Exports a WebLogic domain into a clone archive with the copyConfig script, extracts a move plan
 * from that archive with extractMovePlan, and turns the plan into properties files in the work
 * directory. validateInput must run first to load fmwconfig.properties and derive mwHome and
 * javaHome. execute uses the WLS version to decide whether 11g checks run, and those checks turn
 * the MDS and OPSS export options on or off. It runs the two scripts in order through the shared
 * command list and environment, then reads moveplan.xml with a version-specific manipulator.
 * storeAdditionalPlans adds entries supplied by per-product move-plan handlers.
 */
package oracle.sysman.fmw.provisioning.client.common;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.as.clone.cloner.component.j2ee.util.JPSJAXBParser;
import oracle.sysman.fmw.provisioning.client.BaseFmwProvisioningOperation;
import oracle.sysman.fmw.provisioning.client.api.MovePlanHandler;
import oracle.sysman.fmw.provisioning.client.util.FmwProvisioningClientUtil;
import oracle.sysman.fmw.provisioning.client.util.moveplan.MovePlan11gManipulator;
import oracle.sysman.fmw.provisioning.client.util.moveplan.MovePlanManipulator;

public class CopyDomain extends BaseFmwProvisioningOperation {
    private String        javaHome        = null;
    private String        mwHome          = null;
    private String        workDir         = null;
    private final String MANDATORY_PARAMS = "workDir";

    @Override
    public void validateInput() throws Exception {
        super.checkMandatoryParameters(FmwProvisioningClientUtil.explodeString(MANDATORY_PARAMS, ","));

        workDir = fmwprovInput.getStringParameters().get("workDir");

        configProps = loadPropertiesFromFile(workDir + separator + "fmwconfig.properties");
        mwHome = configProps.getProperty("MIDDLEWARE_HOME");

        output("Fetching WebLogic Server Home from Middleware Home: " + mwHome);
        String wlsHome = FmwProvisioningClientUtil.getWlsHomeFromMwh(mwHome);
        output("Found WebLogic Server Home: " + wlsHome);
        output("Fetching Java Home from WebLogic Server Home: " + wlsHome);
        javaHome = FmwProvisioningClientUtil.getJavaHomeFromWlsHome(wlsHome);
        output("Found Java Home: " + javaHome);
    }

    @Override
    public int execute() throws Exception {
        String wlsVersion = configProps.getProperty("WLS_VERSION");
        String domainHome = configProps.getProperty("DOMAIN_HOME");
        String includeMetadata = configProps.getProperty("INCLUDE_METADATA");
        // The password file, archive, plan directory and temp directory all live under workDir.
        String passFile = workDir + separator + "adminPassWord.txt";
        String archiveLoc = workDir + separator + "domainArchive.jar";
        String logDir = getLogDirectory();
        String planDir = workDir + separator + "domainplan";
        String tmpDir = workDir + separator + "tmp";

        String oracleCommonLoc = mwHome + separator + "oracle_common";
        String oracleCommonBinLoc = oracleCommonLoc + separator + "bin";
        String execExtension = FmwProvisioningClientUtil.getShOrCmd();

        //check oui jar
        File oraInst = new File(System.getenv("EMDROOT") + separator + "oui" + separator + "jlib" + separator + "OraInstaller.jar");
        // cloningclient.jar and jps-api.jar from oracle_common are loaded together with
        // OraInstaller.jar before JPSJAXBParser is used below.
        if (oraInst.exists()) {
            loadJars(Arrays.asList(new String[]{oracleCommonLoc + separator + "jlib" + separator + "cloningclient.jar",
                    oracleCommonLoc + separator + "modules" + separator + "oracle.jps_11.1.1" + separator + "jps-api.jar",
                    System.getenv("EMDROOT") + separator + "oui" + separator + "jlib" + separator + "OraInstaller.jar"}));
        }
        else {
            loadJars(Arrays.asList(new String[]{oracleCommonLoc + separator + "jlib" + separator + "cloningclient.jar",
                    oracleCommonLoc + separator + "modules" + separator + "oracle.jps_11.1.1" + separator + "jps-api.jar",
                    System.getenv("EMDROOT") + separator + "oui" + separator + "modules" + separator + "OraInstaller.jar"}));
        }

        // For versions where is11g is false, both checks below are skipped, leaving passMde true
        // and exportOpss false.
        boolean is11g = !FmwProvisioningClientUtil.compareVersions(wlsVersion, "12.1.2.0.0");

        //Obtain oracle_common version, must be later than 11.1.1.6.9
        boolean passMde = true;
        if (is11g) {
            try {
                List<String> compsXml = readTextFile(oracleCommonLoc + separator + "inventory" + separator + "ContentsXML" + separator + "comps.xml");

                l1: for (String line : compsXml) {
                    if (line.contains("<COMP NAME=\"oracle.as.common.clone\" VER=")) {
                        // The version is read from fixed character positions 41 to 50 of the
                        // matching line, so it depends on that exact layout. A shorter line
                        // throws, and the catch then turns MDS export off.
                        String version = line.substring(41, 51);
                        output("oracle_common version: " + version);
                        // The MDS export option is disabled only for an 11-series version for
                        // which compareVersions("11.1.1.6.9", version) holds.
                        if (version.startsWith("11") && FmwProvisioningClientUtil.compareVersions("11.1.1.6.9", version)) {
                            passMde = false;
                        }
                        break l1;
                    }
                }
            }
            catch (Throwable t) {
                // Any throwable while reading or parsing comps.xml disables the MDS export option.
                passMde = false;
            }
        }

        //Check OPSS data
        boolean exportOpss = false;
        if (is11g) {
            try {
                JPSJAXBParser jpsParser = new JPSJAXBParser(domainHome + separator + "config" + separator + "fmwconfig" + separator + "jps-config.xml");

                output("Checking OPSS data");
                jpsParser.getSecurityStoreParams();
                // exportOpss is true when the security store is neither LDAP nor a database.
                // Below, -opssDataExport is added only when exportOpss is false.
                exportOpss = !jpsParser.isIsLDAP() && !jpsParser.isIsDB();
                output("Is OPSS in LDAP/DB? " + !exportOpss);
            }
            catch (Throwable t) {
                // Any failure while parsing jps-config.xml sets exportOpss, which leaves the OPSS
                // export option off.
                exportOpss = true;
            }
        }
        // The admin password goes into a file, and only that file's path is passed with -dap.
        writeStringToFile(configProps.getProperty("ADMIN_PASSWORD"), passFile, true);

        String copyConfigScript = "copyConfig." + execExtension;
        command.add(execExtension);
        if (FmwProvisioningClientUtil.isWindows()) {
            command.add("/c");
        }
        command.add(oracleCommonBinLoc + separator + copyConfigScript);
        command.add("-javaHome");
        command.add(javaHome);
        command.add("-al");
        command.add(archiveLoc);
        command.add("-sdl");
        command.add(domainHome);
        command.add("-smw");
        command.add(mwHome);
        command.add("-dhn");
        command.add(configProps.getProperty("ADMIN_LISTEN_ADDRESS"));
        command.add("-dpn");
        command.add(configProps.getProperty("ADMIN_LISTEN_PORT"));
        command.add("-dau");
        command.add(configProps.getProperty("ADMIN_USERNAME"));
        command.add("-dap");
        command.add(passFile);

        // Both export options take the INCLUDE_METADATA value as their argument.
        if (passMde) {
            command.add("-mdsDataExport");
            command.add(includeMetadata);
        }
        if (!exportOpss) {
            command.add("-opssDataExport");
            command.add(includeMetadata);
        }
        command.add("-ldl");
        command.add(logDir);
        command.add("-silent");
        command.add("true");
        command.add("-debug");
        command.add("true");

        // t2p.populate.server.start.arguments is set only for copyConfig. env is cleared before
        // extractMovePlan, which then gets only the temp directory.
        env.put("T2P_JAVA_OPTIONS", "-Djava.io.tmpdir=" + tmpDir + " -Dt2p.populate.server.start.arguments=true");
        resetStartTime();
        int exit = executeCommand();
        associateLogDirFilesWithJob(logDir);
        if (exit != 0) {
            // A failed copyConfig deletes the possibly partial archive before returning its exit
            // code. The logs were already attached above.
            error("The copyConfig operation has failed. Deleting partially baked archive ...");
            delete(archiveLoc);
            return exit;
        }

        // The argument list and environment were both filled for copyConfig and must be emptied
        // before extractMovePlan is assembled.
        command.clear();
        env.clear();
        String extractMovePlanScript = "extractMovePlan." + execExtension;
        command.add(execExtension);
        if (FmwProvisioningClientUtil.isWindows()) {
            command.add("/c");
        }
        command.add(oracleCommonBinLoc + separator + extractMovePlanScript);
        command.add("-javaHome");
        command.add(javaHome);
        command.add("-al");
        command.add(archiveLoc);
        command.add("-pdl");
        command.add(planDir);
        command.add("-ldl");
        command.add(logDir);
        command.add("-silent");
        command.add("true");
        command.add("-debug");
        command.add("true");

        env.put("T2P_JAVA_OPTIONS", "-Djava.io.tmpdir=" + tmpDir);
        // Unlike copyConfig, extractMovePlan's logs are not attached here, and a failure leaves
        // the archive in place.
        exit = executeCommand();
        if (exit != 0) {
            return exit;
        }
        String planLoc = planDir + separator + "moveplan.xml";
        Map<String, String> planProps = new HashMap<String, String>();

        // 11g and 12c move plans are read by different manipulators, and both add their keys into
        // planProps.
        if (is11g) {
            MovePlan11gManipulator movePlanManipulator = new MovePlan11gManipulator(this.fmwprovInput);
            movePlanManipulator.storeMovePlanProperties(planLoc, planProps);
        }
        else {
            MovePlanManipulator movePlanManipulator = new MovePlanManipulator(this.fmwprovInput);
            movePlanManipulator.storeMovePlanProperties(planLoc, planProps);
        }
        storeAdditionalPlans(planLoc, planProps);
        String propsFile = workDir + separator + "domainConfig.properties";
        // domainConfig.properties is always created, but it is written only when planProps holds
        // entries.
        createFile(propsFile);
        if(!planProps.isEmpty()) {
            writePropsToFile(planProps, propsFile);
        }
        return 0;
    }

    /**
     * Gets extra plan files and extra properties for the given plan from the move-plan handlers of
     * the PRODUCTS list. They are recorded in planProps as ADDITIONAL_PLANS and
     * ADDITIONAL_PROPERTIES_FILE, and each key is added only when something was collected for it.
     */
    private void storeAdditionalPlans(String planLoc, Map<String, String> planProps) throws Exception {
        List<String> products = FmwProvisioningClientUtil.explodeString(configProps.getProperty("PRODUCTS"), ",");
        Map<String, String> properties = new HashMap<String, String>();

        Map<String, MovePlanHandler> handlers = getMovePlanHandlers(products);
        if ((handlers != null) && (!handlers.isEmpty())) {
            // The set removes duplicate plan paths returned by several handlers. Its iteration
            // order, and so the entry order below, is not fixed.
            Set<String> extraPlans = new HashSet<String>();
            for (MovePlanHandler handler : handlers.values()) {
                List<String> paths;
                Map<String, String> props;
                paths = handler.additionalPlansToBeUploaded(planLoc);
                props = handler.movePlanProperties(planLoc);
                if (paths != null) {
                    extraPlans.addAll(paths);
                }
                if (props != null) {
                    // For the same key, a property merged from a later handler replaces the
                    // earlier handler's value.
                    properties.putAll(props);
                }
            }
            if ((extraPlans != null) && (!extraPlans.isEmpty())) {
                List<String> planEntries = new ArrayList<String>(extraPlans.size());
                for (String plan : extraPlans) {
                    File planFile = new File(plan);
                    // Each entry has the form name=absolute path with forward slashes. For
                    // example, C:\w\plan.xml gives plan.xml=C:/w/plan.xml, and entries are joined
                    // with commas.
                    planEntries.add(planFile.getName() + "=" + planFile.getAbsolutePath().replace("\\", "/"));
                }
                planProps.put("ADDITIONAL_PLANS", FmwProvisioningClientUtil.implodeList(planEntries, ","));
            }
            if ((properties != null) && (!properties.isEmpty())) {
                // Extra properties go into their own file, and only that file's path, with forward
                // slashes, is stored in planProps.
                String propsFile = workDir + separator + "additionalConfig.properties";
                writePropsToFile(properties, propsFile);
                planProps.put("ADDITIONAL_PROPERTIES_FILE", propsFile.replace("\\", "/"));
            }
        }
    }
}
