/*
 * Checks, on the destination host, whether the directories chosen for a middleware deployment can
 * be used: permissions, emptiness, free disk space, and whether the JDK matches. validateInput
 * must run first, because it reads the workDir parameter and loads fmwconfig.properties from it.
 * execute then loads the installer jar and calls init to work out paths and required sizes. It
 * prints a directory summary and runs the checks in order: temporary log location, work directory
 * and JDK, then the middleware home and inventory when CREATE_MW_HOME is true, then the domain,
 * applications, Node Manager and transaction log directories when CREATE_DOMAIN is true. Each
 * check adds its failure messages to the shared errorList, and execute returns 1 only when that
 * list is non-empty; the per-section exit codes only decide the printed Passed or Failed lines.
 */
package oracle.sysman.fmw.provisioning.client.common;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Properties;

import oracle.sysman.fmw.provisioning.client.BaseFmwProvisioningOperation;
import oracle.sysman.fmw.provisioning.client.FmwProvisioningConstants;
import oracle.sysman.fmw.provisioning.client.util.FmwProvisioningClientUtil;

/**
 * Keeps its working state in fields: validateInput and init fill them, and the private check
 * methods read them in the order execute calls them. errorList is the one result shared by all
 * sections.
 */
public class CheckFileSystemPrereqs extends BaseFmwProvisioningOperation {

    /**
     * This string is both the comma-separated list passed to checkMandatoryParameters and the key
     * used to read the value, so it only works while it names a single parameter.
     */
    private final String MANDATORY_PARAMS = "workDir";
    private String workDir = null;
    private String mwHome = null;
    private boolean isShared = false;
    private boolean isScaleup = false;
    private String jdkLoc;
    private String toolkitDir;
    private String appsDir;
    private String domainDir;
    private boolean useExistingHome;
    private String nmHome;
    private String tLogDir;
    private String tempLogDir;
    /**
     * These sizes are compared directly with File.getFreeSpace, so they are treated as byte
     * counts. A value of zero means "unknown", and the related space check is then skipped with a
     * warning.
     */
    private long mwHomeSize, workDirSize, installMediaSize, domainDirSize;
    /**
     * Set only by checkMWDiskPrereqs, when an existing valid home has a clonelist file in workDir.
     * checkInvLoc reads it to skip inventory checks, so the middleware check must run before the
     * inventory check.
     */
    private boolean isValidMWExist = false;
    private boolean createMWH = false;
    private boolean createDomain = false;
    private boolean isAdmin = false;
    private FmwProvisioningConstants.PROFILE_TYPE sourceType = null;

    private String requiredJavaVersion = null;
    private String requiredJavaVendor = null;
    private Properties jdkInfoProps = null;
    /**
     * Every section adds user-facing failure text here. A non-empty list makes execute print the
     * list and return 1, whatever the per-section exit codes were.
     */
    private List<String> errorList = new ArrayList<String>();

    /**
     * Fails through checkMandatoryParameters if workDir is absent. It then loads
     * fmwconfig.properties from workDir and copies the home, Java and log settings plus the shared
     * and scaleup flags into fields, so it must complete before execute.
     */
    @Override
    public void validateInput() throws Exception {
        checkMandatoryParameters(FmwProvisioningClientUtil.explodeString(MANDATORY_PARAMS, ","));
        workDir = fmwprovInput.getStringParameters().get(MANDATORY_PARAMS);
        // configProps is an inherited field that every later step, including init and checkInvLoc,
        // reads from.
        configProps = loadPropertiesFromFile(workDir + separator + "fmwconfig.properties");
        
        mwHome = configProps.getProperty("MIDDLEWARE_HOME");
        requiredJavaVersion = configProps.getProperty("REQUIRED_JAVA_VERSION");
        requiredJavaVendor = configProps.getProperty("REQUIRED_JAVA_VENDOR");
        nmHome = configProps.getProperty("NODEMANAGER_HOME");
        tLogDir = configProps.getProperty("T_LOG_DIRECTORY");
        // Both flags are true only when the name appears in the boolean parameter set. isShared
        // only adds extra inventory output. isScaleup replaces the domain and applications
        // emptiness checks with a check that config.xml exists.
        isShared = fmwprovInput.getBooleanParameters().contains("shared");
        isScaleup = fmwprovInput.getBooleanParameters().contains("scaleup");
    }

    /**
     * Runs each section in a fixed order and prints a heading and a Passed or Failed line for
     * each. It returns 1 if any section added to errorList, and 0 otherwise.
     */
    @Override
    public int execute() throws Exception {

        int exitCode = 0;

        // Looks for the installer jar first under oui/jlib and then under oui/modules beneath
        // EMDROOT. If neither exists, the error is recorded but the remaining checks still run;
        // checkJDK catches NoClassDefFoundError around its version comparison.
        File oraInst = new File(System.getenv("EMDROOT") + separator + "oui" + separator + "jlib" + separator + "OraInstaller.jar");
        if (oraInst.exists()) {
            loadJars(System.getenv("EMDROOT") + separator + "oui" + separator + "jlib" + separator + "OraInstaller.jar");
        } else {
            oraInst = new File(System.getenv("EMDROOT") + separator + "oui" + separator + "modules" + separator + "OraInstaller.jar");
            if (oraInst.exists()) {
                loadJars(System.getenv("EMDROOT") + separator + "oui" + separator + "modules" + separator + "OraInstaller.jar");
            } else {
                String msg = "ERROR: Unable to locate OUI libraries at " + oraInst.getParent() + ". Make sure that the libraries are present and that the user " + System.getProperty("user.name") + " has read permissions on them";
                output(null, msg);
                errorList.add(msg);
            }
        }

        // init must run before printDirSummary and the checks, because it sets jdkLoc, appsDir,
        // domainDir, tempLogDir, the create flags and every size.
        init();
        printDirSummary();

        output(null, "This module checks if the selected directory locations at destination have the required permissions. It is also checked to see if the domain related directories are empty and do not contain files from a previous deployment.");

        // Log Location Check only
        output(null, "\nChecking temporary log location...");
        // A failure here is only printed as a warning and is not added to errorList, so it changes
        // the section line but not the return value of execute.
        if (!canWriteInParentDir(tempLogDir)) {
            output(null, "WARNING: Unable to write in temporary log location: " + tempLogDir + ", make sure the user has all the required permissions.");
            exitCode = 1;
        }
        output(null, "Temporary log location check: " + (exitCode == 0 ? "Passed" : "Failed"));

        // Workdir Checks
        output(null, "\nChecking work directory...");
        // exitCode is reset at the start of each section so that each printed status reflects only
        // that section's checks.
        exitCode = 0;
        if (!canWriteInParentDir(workDir)) {
            errorList.add("Unable to write in working directory: " + workDir + ", make sure the user has all the required permissions.");
            output("Unable to write in working directory: " + workDir);
            exitCode = 1;
        }
        // If the machine is windows, the ~ character is not allowed in work directory
        if (FmwProvisioningClientUtil.isWindows() && workDir.contains("~")) {
            errorList.add("Working directory cannot contain '~' character.");
            output("Working directory cannot contain '~' character.");
            exitCode = 1;
        }

        // workDirSize stays zero when init could not find a source type, so the space check is
        // skipped and only a warning is printed.
        if (workDirSize > 0L) {
            if (!checkDirDiskSpace(workDir, workDirSize, "working")) {
                errorList.add("Work directory space prerequisites failed.");
                exitCode = 1;
            }
        } else {
            output(null, "WARNING: Work directory size is required, unable to check.");
        }
        output(null, "Work directory check: " + (exitCode == 0 ? "Passed" : "Failed"));

        // JDK home exists checking
        output(null, "\nChecking JDK Home...");
        // checkJDK returns 0 when no JAVA_HOME is configured or when the JDK information could not
        // be collected, so a skipped check still prints Passed.
        exitCode = checkJDK();
        output(null, "JDK home checks: " + (exitCode == 0 ? "Passed" : "Failed"));

        // Boolean.parseBoolean gives false for a missing CREATE_MW_HOME or for any value other
        // than "true" in any letter case, so the middleware and inventory checks run only on an
        // explicit true.
        if (createMWH) {
            exitCode = 0;
            // Check all directory names
            output(null, "\nChecking Directories names...");
            // Null entries are ignored by checkSpaceInDirNames, and only the first directory that
            // contains a space is reported. The result goes to errorList but does not change
            // exitCode.
            String dirs[] = { mwHome, workDir, toolkitDir, jdkLoc };
            String status = "";
            status = checkSpaceInDirNames(dirs);
            if (status != null) {
                output(null, "Directory " + status + "can not contain space.");
                errorList.add("Directory " + status + " can not contain spaces. Make sure there is no space in any related directory.");
                output(null, "Directories name check: Failed");
            } else {
                output(null, "Directories name check: Passed");
            }
            // Check the Middlware home
            output(null, "\nChecking Middleware Home...");
            exitCode = checkMWDiskPrereqs();
            output(null, "Middleware home checks: " + (exitCode == 0 ? "Passed" : "Failed"));

            // Inventory Location related Checks.
            output(null, "\nChecking Inventory location...");
            // Runs after checkMWDiskPrereqs because it depends on isValidMWExist, which that
            // method may set.
            exitCode = checkInvLoc();
            output(null, "Inventory location checks: " + (exitCode == 0 ? "Passed" : "Failed"));
        } else {
            output(null, "\nSkipping middleware home checks as no middleware home is required.");
        }
        // Domain, apps and Node Mnager
        if (createDomain) {
            output(null, "\nChecking domain home...");
            exitCode = checkDomainAndAppsDir();
            output(null, "Domain home checks: " + (exitCode == 0 ? "Passed" : "Failed"));
        } else {
            output(null, "\nSkipping domain and apps dir checks as no domain will be created.");
        }

        // The timestamp uses the default locale in both the formatter and the calendar.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss", Locale.getDefault());
        String timeStamp = sdf.format(Calendar.getInstance(Locale.getDefault()).getTime());
        output(null, "\n-------------------------------------------------------------");
        output(null, "Summary " + timeStamp + ": \n");

        // The overall status depends only on errorList. For example, a run whose only problem is
        // an unwritable temporary log location still ends with Succeeded and returns 0.
        if (!errorList.isEmpty()) {
            output(null, "One or more of the prereq checks have failed. See listed problems and the recommendations to fix them. Rectify the issue(s) and retry the step.");
            output(null, "Failed file system prerequisite checks:");
            for (String error : errorList) {
                output(null, "  - " + error);
            }
            output(null, "\nOverall status of file system prerequisites checks: Partially Failed.");
            output(null, "-------------------------------------------------------------");
            return 1;
        }
        output(null, "\nOverall status of file system prerequisites checks: Succeeded.");
        output(null, "-------------------------------------------------------------");
        return 0;
    }

    /**
     * Reads paths and raw sizes from configProps, then derives the required work directory and
     * middleware home sizes from the source type. For example, GOLD_IMAGE with MW_SIZE 1000 gives
     * workDirSize 2000, then 2400 after the 20% margin, and mwHomeSize 1200.
     */
    private void init() throws IOException {

        jdkLoc = configProps.getProperty("JAVA_HOME");
        // This field is derived from workDir but is only used in the directory-name check;
        // executeJdkInfoTool uses a local variable of the same name set to the parent of workDir.
        toolkitDir = workDir + separator + "toolkit";
        useExistingHome = false;
        appsDir = configProps.getProperty("APPLICATIONS_HOME");
        domainDir = configProps.getProperty("DOMAIN_HOME");
        // The temporary log check runs against the parent of the log directory, not the log
        // directory itself.
        tempLogDir = new File(getLogDirectory()).getParent();
        String sizeStr = null;
        createMWH = Boolean.parseBoolean(configProps.getProperty("CREATE_MW_HOME"));
        createDomain = Boolean.parseBoolean(configProps.getProperty("CREATE_DOMAIN"));

        sizeStr = configProps.getProperty("DOMAIN_SIZE");
        // An empty or missing size becomes 0. A non-numeric value makes Long.parseLong throw
        // NumberFormatException, which is not caught here and ends execute.
        domainDirSize = (sizeStr != null && !sizeStr.isEmpty()) ? Long.parseLong(sizeStr) : 0L;

        sizeStr = configProps.getProperty("MW_SIZE");
        mwHomeSize = (sizeStr != null && !sizeStr.isEmpty()) ? Long.parseLong(sizeStr) : 0L;

        sizeStr = configProps.getProperty("INSTALL_MEDIA_SIZE");
        installMediaSize = (sizeStr != null && !sizeStr.isEmpty()) ? Long.parseLong(sizeStr) : 0L;

        // Find current source type
        try {
            // getSourceType is inherited and receives the three raw sizes. If it throws,
            // sourceType stays null, no size is derived, and both the work directory and
            // middleware home space checks are skipped.
            sourceType = getSourceType(installMediaSize, mwHomeSize, domainDirSize);
        } catch (Exception e) {
            output(e.getMessage());
            output(null, "WARNING: Unable to determine Source type. Size checks will be skipped.");
        }

        // Calculate required work directory size
        if (sourceType != null) {
            switch (sourceType) {
                case INSTALL_MEDIA:
                    workDirSize = installMediaSize;
                    // For install media, mwHomeSize is replaced by the media size, so the later
                    // middleware base space check uses the media size plus its margin.
                    mwHomeSize = installMediaSize; // To use after in calculation with MW Base
                    break;
                case GOLD_IMAGE:
                    workDirSize = 2 * mwHomeSize;
                    break;
                case DOMAIN:
                    // workDirSize starts at the field default of 0, so the DOMAIN case adds up the
                    // needed parts. For example, with both flags set, mw 500 and domain 100, the
                    // result is 1200, and 1440 after the margin.
                    if (createMWH)
                        workDirSize += 2 * mwHomeSize;
                    if (createDomain)
                        workDirSize += 2 * domainDirSize;
                    break;
                case BITLESS_DOMAIN:
                    workDirSize = 2 * domainDirSize;
                    break;
                case EXISTING_OH:
                    // An existing Oracle home needs only a flat 1048576 bytes in the work
                    // directory before the margin.
                    workDirSize = 1048576L; // 1 mb
                    break;
            }
            // Adds a 20% margin, truncated by the cast to long. For example, 1001 becomes 1001 +
            // 200 = 1201.
            long extraSpace = (long) (workDirSize * .2);
            workDirSize += extraSpace;
            // The margin is applied only to a positive size, and checkMWDiskPrereqs runs its space
            // check only when mwHomeSize is positive.
            if (mwHomeSize > 0) {
                extraSpace = (long) (mwHomeSize * .2);
                mwHomeSize += extraSpace;
            }
        }
    }

    /**
     * Returns the first non-null directory containing a space character, or null when none does.
     * Callers treat null as passing.
     */
    private String checkSpaceInDirNames(String[] dirs) {
        for (String dir : dirs) {
            if (dir != null && dir.contains(" "))
                return dir;
        }

        return null;
    }

    /**
     * An existing home must be readable, writable and executable, and either empty or a recognised
     * home. A recognised home with a clonelist file returns 0 at once. Otherwise the parent (base)
     * directory must exist and be writable, or be creatable, and it must have mwHomeSize free
     * bytes. The early returns skip the base and space checks entirely.
     */
    private int checkMWDiskPrereqs() throws IOException {
        File mwHomeP = new File(mwHome);
        File mwBaseP = mwHomeP.getParentFile();
        int exitCode = 0;
        // Middleware read permissions check
        if (mwHomeP.exists()) {
            output(null, "Checking permissions for existing Middleware home directory: " + mwHome);
            if (!mwHomeP.canRead() || !mwHomeP.canExecute() || ! mwHomeP.canWrite()) {
                output(null, "User doesn't have read, write or execute permission to the Middleware home directory: " + mwHome);
                errorList.add("User doesn't have read, write or execute permission to the Middleware home directory: " + mwHome + ", specify a valid Middleware home directory.");
                return 1;
            }
            output(null, "Read, Write and Execute permissions for the Middleware home directory are correct.");
            // Check for existence of weblogic registry file
            if (mwHomeP.list() == null || mwHomeP.list().length == 0) {
                output(null, "Middleware home is empty. Check Passed.");
            } else {
                output(null, "Middleware home is not empty. Verifying that it is a valid home.");
                // A home is accepted as valid if it has registry.xml, or failing that
                // wlserver/server/lib/weblogic.jar.
                File regFileP = new File(mwHome + separator + "registry.xml");
                if (!regFileP.exists()) {
                    output(null, "Registry file: " + regFileP.toString() + ", not found, searching for reference weblogic jar file.");
                    // Only the existence of weblogic.jar is checked, not its version
                    File wlJar = new File(mwHome + separator + "wlserver" + separator + "server" + separator + "lib" + separator + "weblogic.jar");
                    if (!wlJar.exists()) {
                        output(null, "Weblogic reference file: " + wlJar.toString() + ", not found.");
                        output(null, "The Middleware home directory: " + mwHome + " is not valid. Space requirement checks will be skipped.");
                        errorList.add("Middleware home directory: " + mwHome + " is invalid, specify either a non existing directory or the correct location where the Middleware home exists.");
                        return 1;
                    }
                    
                    // For 12c, there is no registry.xml so we need a better way for that
                    output(null, "Found weblogic server home at " + mwHome + separator + "wlserver, but, registry.xml was not found. Though registry.xml was not found, this could be fmw12c middleware, hence, continuing the run ...");
                } else {
                    output(null, "Middleware home registry.xml file exists.");
                }
                output(null, "The Middleware home is valid. Space requirement checks will now be executed based on the existence of clonelist file.");
                // When the clonelist file exists, isValidMWExist is set and the method returns 0,
                // which skips the base and space checks here and the inventory checks later.
                File cloneListFileP = new File(workDir + separator + "clonelist");
                output(null, "Checking for existence of file " + cloneListFileP);
                if (cloneListFileP.exists()) {
                    output(null, "Clone list file exists, hence space checks will be skipped.");
                    isValidMWExist = true;
                    return 0;
                }
                output(null, "File doesn't exist, continuing with space checks.");
            }
        } else if (useExistingHome) {
            output(null, "'Use Existing Middleware Home' is specified however, a valid Middleware Home doesn't exist at the specified location.");
            errorList.add("'Use Existing Middleware Home' is specified however, a valid Middleware Home doesn't exist at the specified location.");
            exitCode = 1;
        } else {
            output(null, "A new middleware home will be created: " + mwHome);
        }

        // MW-Base checks
        // Check for write 
        if (!mwBaseP.exists()) {
            output(null, "Checking Middleware Base permissions: " + mwBaseP.getPath());
            if (canWriteInParentDir(mwBaseP.getPath())) {
                mwBaseP.setReadable(true);
                mwBaseP.setWritable(true);
                mwBaseP.setExecutable(true);
                // mkdirs also creates any missing intermediate directories and returns false if
                // creation fails.
                if (mwBaseP.mkdirs())
                    output(null, "Creating Middleware Base:" + mwBaseP.getPath());
                else {
                    output(null, "Error creating Middleware Base: " + mwBaseP.getPath());
                    errorList.add("Error creating Middleware Base: " + mwBaseP.getPath());
                    exitCode = 1;
                }
            } else {
                output(null, "User does not have enough permissions to create Middleware base: " + mwBaseP.getPath());
                errorList.add("User does not have write permissions to create Middleware base: " + mwBaseP.getPath() + ", make sure the user has all the required permissions.");
                exitCode = 1;
            }
        } else {
            if (!mwBaseP.canWrite()) {
                output(null, "Unable to write in Middleware base directory: " + mwBaseP.getPath());
                errorList.add("Unable to write in Middleware base directory: " + mwBaseP.getPath() + ", make sure the user has all the required permissions for this directory.");
                exitCode = 1;
            } else {
                output(null, "Middlware Base directory exists and user has write permissions. Check Passed");
            }
        }

        // Disk space checks
        output(null, "Checking Disk space requirements for source type: " + (sourceType != null ? sourceType.getName() : "unknown"));
        // Free space is measured from the base directory, which exists or was just created by this
        // point. checkDirDiskSpace would otherwise walk up to the nearest existing ancestor.
        if (sourceType != null && mwHomeSize > 0) {
            if (!checkDirDiskSpace(mwBaseP.toString(), mwHomeSize, "Middleware Home")) {
                errorList.add("Middleware home space checks failed, make user the system has enough free space.");
                exitCode = 1;
            }
        } else {
            output(null, "WARNING: Middleware home size is required, unable to check.");
        }
        return exitCode;
    }

    /**
     * Returns 1 only when a middleware home is being created and the JDK version fails the 1.6
     * comparison. A vendor or version mismatch against the profile and a non-64-bit JVM on an
     * x86_64 Linux host are added to errorList without changing the return value.
     */
    private int checkJDK() throws Exception {
        int exitCode = 0;
        if (FmwProvisioningClientUtil.isNullOrEmpty(jdkLoc)) {
           //this check is not needed if  JAVA_HOME is not provided
            output(null,"No need to verify JDK Home Location. Proceeding further.");
            return exitCode;
        }
        // On success this fills jdkInfoProps with the JavaVendor, JavaVersion and JvmArch values
        // read below.
        boolean jdkInfoFetched = executeJdkInfoTool();
        if (!jdkInfoFetched) {
            output(null, "\nWARNING: Java checks are being skipped.");
            return exitCode;
        }

        String vendor = jdkInfoProps.getProperty("JavaVendor");
        String version=jdkInfoProps.getProperty("JavaVersion");
        
        if (version==null || version.isEmpty()) {
            output(null, "Unable to determine Java version, checks will be skipped.");
            return 0;
        }
        
        // Underscores become dots so a version such as 1.8.0_281 splits into numeric parts. The
        // major version is the first two parts, e.g. "1.8"; a version with a single part uses
        // that part alone.
        version = version.replace('_', '.');
        // Check for java related specific version enabled for the profile or gold image
        String[] jVers = version.split("\\.");
        String localMajorVersion = jVers.length > 1 ? jVers[0] + "." + jVers[1] : jVers[0];

        if (!FmwProvisioningClientUtil.isNullOrEmpty(requiredJavaVendor)) {
            output(null, "\nThis Profile requires a specific Java vendor and version: " + requiredJavaVendor + " (" + requiredJavaVersion+")");
            requiredJavaVersion = requiredJavaVersion.replace('_', '.');
            String jReqVers[] = requiredJavaVersion.split("\\.");
            // The required version is cut to its first two parts in the same way as the local one.
            // For example, a required 1.8.0_202 gives "1.8".
            String reqJavaMajorVersion = jReqVers[0] + "." + jReqVers[1];
            output(null, "Required java vendor is '" + requiredJavaVendor + "', provided java vendor is '" + vendor+"'");
            output(null, "Required minimum java version is '" + reqJavaMajorVersion + "', provided java version is '" + localMajorVersion+"'");
            // To pass, the vendors must be equal apart from letter case and surrounding
            // whitespace, and the two major version strings must be exactly equal. For example,
            // local 1.8.0_281 and required 1.8.0_202 both reduce to "1.8" and pass, while 11.0.2
            // gives "11.0" and does not match.
            if (requiredJavaVendor.trim().equalsIgnoreCase(vendor.trim()) && (localMajorVersion.equals(reqJavaMajorVersion))) {
                output(null, "Java vendor and version check: Passed.");
            } else {
                String msg = "WARNING: The Java version entered " + version + " does not match the version at source " + requiredJavaVersion + ". Resubmit the Deployment Procedure after ensuring that the Java used at destination is from the same vendor and has the same major version as the source.";
                output(null, msg);
                errorList.add(msg);
                output(null, "Java vendor and version check: Failed.");
            }
        }

        if (createMWH) {
            // check 64bit or not on 64 bit agent on linux
            String JvmArch = jdkInfoProps.getProperty("JvmArch");
            if (FmwProvisioningClientUtil.isLinux()) {
                // executeCommand uses the inherited command list and outputFile field, so both are
                // set just before the call. uname output lands in commands/osOutput.out under
                // workDir.
                outputFile = workDir + separator + "commands" + separator + "osOutput.out";
                command.clear();
                command.add("uname");
                command.add("-a");
                executeCommand();
                printFile(outputFile);

                List<String> out = readTextFile(outputFile);
                // Only the first output line is examined. With empty output the default keeps the
                // host treated as x86_64, so an empty uname result never fails the check by
                // itself.
                String s = "x86_64"; // Default to 64 bit. There are cases where uname returns an empty list. If that is the case, do not fail prereqs.

                if (out == null || out.isEmpty()) {
                    output(null, "The uname -a command resulted in an empty output, defaulting to 64-bit.");
                } else
                    s = out.get(0);

                if (s.contains("x86_64")) {
                    // The JVM passes when its JvmArch value reported by JdkInfo contains "64". A
                    // failure goes to errorList only.
                    if (!JvmArch.contains("64")) {
                        output(null, "Java command is not 64-bit, make sure 64-bit Java is installed on 64-bit agent.");
                        errorList.add("Java command is not 64-bit, make sure 64-bit Java is installed on 64-bit agent.");
                    }
                }
            }

            // Check the minimum version of supported java
            try {
                // A false result from compareVersions against "1.6" is reported as a version below
                // 1.6 and is the only path that sets exitCode to 1 in this method.
                boolean javaCheck = FmwProvisioningClientUtil.compareVersions(version, "1.6");
                if (!javaCheck) {
                    output(null, "Java 1.6 or higher is required for this middleware home. Check Failed");
                    errorList.add("Java 1.6 or higher is required for this middleware home. Check Failed");
                    exitCode = 1;
                } else {
                    output(null,"Java 1.6 or higher is required. Provided Java version is "+localMajorVersion+". Check Passed");
                }

            } catch (java.lang.NoClassDefFoundError e) {
                output(null, "ERROR: Unable to locate OUI libraries. Make sure the libraries are present and that the user has read permissions on them. Java version check is skipped.");
            }

        }
        output(null, "For details on supported Java versions, refer to the certifications identified on My Oracle Support.");

        return exitCode;
    }

    /**
     * Skipped when an existing valid home was found or on Windows. Otherwise the inventory pointer
     * is taken from the default location, or failing that from oraInst.loc under EMDROOT. The
     * inventory_loc directory it names must then be usable, or creatable.
     */
    private int checkInvLoc() throws IOException {
        if (!isValidMWExist) {
            if (FmwProvisioningClientUtil.isWindows()) {
                output(null, "This is a windows machine. Skipping inventory check.");
            } else {
                String oraInstLoc = FmwProvisioningClientUtil.getDefaultOraInstLoc();
                if (oraInstLoc == null) {
                    output(null, "Central inventory pointer location is not present at the default location '"+oraInstLoc+"'.");
                     // try  inventory from the agent home
                    oraInstLoc = System.getenv("EMDROOT") + separator + "oraInst.loc";
                    output(null, "Agent inventory pointer location '" + oraInstLoc + "'.");
                    File f = new File(oraInstLoc);
                    if (!f.exists()) {
                        oraInstLoc = null;
                        output(null, "Inventory pointer location (oraInst.loc) not found. Skipping inventory checks ...");
                    }
                }
                if(oraInstLoc != null){
                    output(null, "Inventory file located: " + oraInstLoc);
                    // oraInst.loc is read as a Java properties file, and only its inventory_loc
                    // key is used.
                    Properties invProps = loadPropertiesFromFile(oraInstLoc);
                    String dir = invProps.getProperty("inventory_loc");
                    if(FmwProvisioningClientUtil.isNullOrEmpty(dir)){
                        output(null, "Inventory location is not found in /etc/oraInst.loc");
                        output(null, "Check oraInst.loc file and give a valid inventory location.");
                        return 1;
                    }
                    // A shared deployment only adds explanatory output; the same directory checks
                    // follow.
                    if(isShared){
                        output(null, "\n==================================================");
                        output(null, "\tShared Oracle Home Deployment");
                        output(null, "==================================================");
                        output(null, "You have selected a shared Oracle Home deployment on the following hosts: "+configProps.getProperty("PROV_HOSTS"));
                        output(null, "The central inventory location detected on "+configProps.getProperty("CURRENT_PROVISIONING_HOST")+": '"+dir+"'");
                        output(null, "Oracle recommends that the Oracle Home is registered in a local inventory for each host.");
                        output(null, "The newly deployed Oracle Home will be attached to the inventory at '"+dir+"' location on each host.\n");
                    }
                    output(null, "Checking inventory location: " + dir);
                    File dirP = new File(dir);
                    // A missing inventory directory is created, and a failed creation fails the
                    // check.
                    if (!dirP.exists()) {
                        // mkdirs creates any missing parent directories too, and the permission
                        // setters run only after creation succeeds.
                        if (!dirP.mkdirs()) {
                            output(null, "Unable to create the inventory location: " + dir + ". Check failed.");
                            errorList.add("Unable to create the inventory location: " + dir + ", make sure the user has write permissions to its parent directory.");
                            return 1;
                        }
                        dirP.setExecutable(true);
                        dirP.setReadable(true);
                        dirP.setWritable(true);
                        output(null, "Creating the inventory location: " + dir + ". Setting r/w/x permissions.");
                    } else {
                        if (!dirP.canWrite() || !dirP.canRead() || !dirP.canExecute()) {
                            output(null, "Current user doesn't have right permissions to inventory location" + dir + ". Chekc failed.");
                            errorList.add("Current user doesn't have right permissions to inventory location" + dir + ", make sure it has /r/w/x permissions for both owner and group users.");
                            return 1;
                        }
                        output(null, "Current user has r/w/x permissions to inventory location " + dir + ". Check passed.");
                    }
                }
            }
        } else {
            output(null, "Skipping Inventory checks. The middleware home is valid.");
        }

        return 0;
    }

    /**
     * Has two main branches. An existing domain home must be usable, and either empty or, on
     * scale-up, hold config/config.xml. A missing domain home must have a writable existing
     * ancestor. The applications directory is checked in each branch, and the domain space, Node
     * Manager home and transaction log directory are checked after both.
     */
    private int checkDomainAndAppsDir() throws IOException {
        File domainDirP = new File(domainDir);
        File appsDirP = null;
        if (!FmwProvisioningClientUtil.isNullOrEmpty(appsDir))
            appsDirP = new File(appsDir);
        int exitCode = 0;

        output(null, "Checking Domain home: " + domainDir);
        if (domainDirP.exists()) {
            if (!domainDirP.canWrite() || !domainDirP.canRead() || !domainDirP.canExecute()) {
                output(null, "User doesn't have read, write or wxecute permissions to domain home: " + domainDir);
                errorList.add("User doesn't have read, write or execute permissions to domain home: " + domainDir + ", specify a valid domain home directory.");
                exitCode = 1;
            } else {
                output(null, "Read, Write and Execute permissions for the domain home are correct. ");
                // A fresh deployment needs an empty domain home, while a scale-up needs an
                // existing domain identified by its config/config.xml file.
                if (!isScaleup) {
                    if (domainDirP.list().length == 0)
                        output(null, "Domain home is empty. Check Passed.");
                    else {
                        output(null, "Domain home is not empty. Check Failed");
                        errorList.add("Domain home is not empty. Provide an empty or new directory location.");
                        exitCode = 1;
                    }
                } else {
                    File configFile = new File(domainDir + separator + "config" + separator + "config.xml");
                    if (!configFile.exists()) {
                        output(null, "Domain Configuration file not found in expected location: " + configFile.toString());
                        output(null, "Domain home " + domainDir + " is not a valid domain home.");
                        errorList.add("Provided existing domain home " + domainDir + " is not a valid domain home. Provide a valid, empty or a non-existing domain home location.");
                        exitCode = 1;
                    } else {
                        output(null, "Domain Configuration file found: " + configFile.toString());
                        output(null, "Domain home " + domainDir + " exists and is valid. Check Passed.");
                    }
                }
            }

            if (!FmwProvisioningClientUtil.isNullOrEmpty(appsDir)) {
                output(null, "Checking application directory: " + appsDir);
                // 2. Apps Dir check
                if (appsDirP.exists()) {
                    if (!appsDirP.canWrite() || !appsDirP.canRead() || !appsDirP.canExecute()) {
                        output(null, "Current user doesn't have right permissions to applications location " + appsDir);
                        errorList.add("Current user doesn't have right permissions to applications location " + appsDir + ", make sure it has /r/w/x permissions for both owner and group users.");
                        exitCode = 1;
                    } else {
                        output(null, "Applications directory " + appsDir + " exists and user has the required permissions. Check Passed.");
                        if (!isScaleup) {
                            if (appsDirP.list().length == 0)
                                output(null, "Applications directory is empty. Check Passed.");
                            else {
                                output(null, "Applications directory is not empty. Check Failed.");
                                errorList.add("Applications directory is not empty. Provide an empty or new directory location.");
                                exitCode = 1;
                            }
                        }
                    }
                } else {
                    // If a missing applications directory cannot be created, that is only printed
                    // and does not change exitCode or errorList.
                    if (!canWriteInParentDir(appsDir)) {
                        output(null, "Current user doesn't have right permissions to create applications location " + appsDir + ", make sure it has /r/w/x permissions for both owner and group users.");
                    } else
                        output(null, "Current user has right permissions to create applications location " + appsDir + ". Check Passed.");
                }
            } else {
                output(null, "Applications location not provided, skipping checks.");
            }
        } else {
            if (!canWriteInParentDir(domainDir)) {
                output(null, "Domain home cannot be created.");
                errorList.add("Domain home cannot be created, make sure the user has write permissions to its parent directory.");
                exitCode = 1;
            } else {
                output(null, "User has required permissions to create Domain home '" + domainDir + "'. Check Passed.");
            }
            if (!FmwProvisioningClientUtil.isNullOrEmpty(appsDir)) {
                output(null, "Checking application directory: " + appsDir);
                // When the domain home is missing, an applications path that exists as a non-empty
                // directory fails. Any other case, including a path that does not exist, then
                // needs a writable existing ancestor.
                if (appsDirP.exists() && appsDirP.isDirectory() && appsDirP.list().length > 0) {
                    output(null, "The Application directory location is non empty.");
                    errorList.add("The Application directory location is non empty. Provide any empty directory location.");
                    exitCode = 1;
                } else {
                    output(null, "Application directory '" + appsDir + "' is empty. Check Passed.");
                    if (!canWriteInParentDir(appsDir)) {
                        output(null, "Application directory cannot be created.");
                        errorList.add("Application directory cannot be created, make sure the user has write permissions to its parent directory. ");
                        exitCode = 1;
                    } else {
                        output(null, "User has required permissions to create Application directory '" + appsDir + ". Check Passed.");
                    }
                }
            } else {
                output(null, "Applications location not provided, skipping checks.");
            }

        }

        // The space check starts at domainDir, and checkDirDiskSpace walks up to the nearest
        // existing ancestor when the domain home is not yet created.
        if (domainDirSize > 0) {
            if (!checkDirDiskSpace(domainDir, domainDirSize, "Domain")) {
                output(null, "Domain directory space check: Failed.");
                errorList.add("Domain directory space prereq failed. Make sure the system has enough free disk space.");
                exitCode = 1;
            } else {
                output(null,"Domain directory space checks: Passed.");
            }
        } else {
            output(null, "WARNING: Domain directory size is required, unable to check.");
        }

        // Runs only when NODEMANAGER_HOME is set. An existing Node Manager home must be empty, and
        // a missing one needs a writable existing ancestor.
        if (nmHome != null) {
            output(null, "\nChecking Node Manager home...");
            File nmHomeP = new File(nmHome);
            // 3. Node Manager home checks
            if (nmHomeP.exists()) {
                if (nmHomeP.list().length > 0) {
                    output(null, "Node Manager home is not empty. Check Failed.");
                    errorList.add("Node Manager home is not empty. Provide an empty directory location.");
                    exitCode = 1;
                } else {
                    output(null, "Node Manager home is empty. Check Passed.");
                }
            } else {
                if (!canWriteInParentDir(nmHome)) {
                    output(null, "Unable to write in Node Manager Home directory: " + nmHome);
                    errorList.add("Unable to write in Node Manager Home directory: " + nmHome + ", make sure the user has all the required permissions for this directory.");
                    exitCode = 1;
                } else
                    output(null, "User has required permissions to Node Manager Home directory: " + nmHome + ". Check Passed.");
            }
        }

        // A transaction log location that cannot be written is only a warning and adds nothing to
        // errorList.
        if (tLogDir != null) {
            output(null, "\nChecking Transaction Log directory: " + tLogDir);
            if (!canWriteInParentDir(tLogDir)) {
                output(null, "WARNING: Unable to write in Transaction Log directory, make sure the user has all the required permissions for this directory.");
            } else {
                output(null, "User has required permissions to Transaction Log directory. Check Passed.");
            }
        }

        return exitCode;
    }

    /**
     * Walks up from dir to the nearest existing ancestor and compares that location's free space
     * with reqSpace. For example, if /u01/mw/new is missing but /u01/mw exists, the free space of
     * /u01/mw is used. dirName only shapes the message, for example " the Domain".
     */
    private boolean checkDirDiskSpace(String dir, long reqSpace, String dirName) throws IOException {
        String dirLabel = dirName != null ? " the " + dirName : "";

        File dirP = new File(dir);
        while (!dirP.exists()) {
            dirP = dirP.getParentFile();
        }
        // File.getFreeSpace reports unallocated bytes on the partition holding the path, so any
        // existing directory on the same partition gives the same answer.
        long availSpace = dirP.getFreeSpace();
        if (availSpace < reqSpace) {
            output(null, "Required space for" + dirLabel + " directory " + dir + " is " + FmwProvisioningClientUtil.humanReadableByteCount(reqSpace) + " but  only " + FmwProvisioningClientUtil.humanReadableByteCount(availSpace) + " is available. Check failed.");
            return false;
        } else {
            output(null, "Required space for" + dirLabel + " directory " + dir + " is " + FmwProvisioningClientUtil.humanReadableByteCount(reqSpace) + " and available space is " + FmwProvisioningClientUtil.humanReadableByteCount(availSpace) + ". Check passed.");
            return true;
        }
    }

    /**
     * A null path fails the check, so a location that is not configured counts as not writable.
     */
    private boolean canWriteInParentDir(String dir) {
        if (dir == null)
            return false;
        return canWriteInParentDir(new File(dir));
    }

    /**
     * Passes when the nearest existing path, which may be dir itself, is both readable and
     * writable. It does not test execute permission or whether intermediate directories can
     * actually be created.
     */
    private boolean canWriteInParentDir(File dir) {
        if (dir == null)
            return false;
        File parent = getExistingParent(dir);
        if (parent != null) {
            if (parent.canWrite() && parent.canRead())
                return true;
        }
        return false;
    }

    /**
     * Returns dirP itself if it exists, otherwise the closest existing ancestor, or null when none
     * of the path's parents exist.
     */
    private File getExistingParent(File dirP) {
        File parent = dirP;
        while (parent != null && !parent.exists())
            parent = parent.getParentFile();
        return parent;
    }

    /**
     * Prints only the locations that are set. When no transaction log directory is given but a
     * domain home is, it prints the servers folder under the domain as the location that will be
     * used.
     */
    private void printDirSummary() {
        output(null, "\n------------------------------------------------------------------------");
        output(null, "The following directory locations are assigned for this deployment:");
        output(null, "  - Working directory: " + workDir);
        output(null, "  - Temporary log location: " + tempLogDir);
        if (!FmwProvisioningClientUtil.isNullOrEmpty(jdkLoc))
            output(null, "  - JDK location: " + jdkLoc);
        if (!FmwProvisioningClientUtil.isNullOrEmpty(mwHome))
            output(null, "  - Middleware Home: " + mwHome);
        if (!FmwProvisioningClientUtil.isNullOrEmpty(domainDir))
            output(null, "  - Domain Home: " + domainDir);
        if (!FmwProvisioningClientUtil.isNullOrEmpty(appsDir))
            output(null, "  - Applications directory: " + appsDir);
        if (!FmwProvisioningClientUtil.isNullOrEmpty(nmHome))
            output(null, "  - Node Manager Home: " + nmHome);
        if (!FmwProvisioningClientUtil.isNullOrEmpty(tLogDir)) {
            output(null, "  - Transaction Log Directory: " + tLogDir);
        } else {
            if (!FmwProvisioningClientUtil.isNullOrEmpty(domainDir)) {
                output(null, "  - Transaction Log Directory was not provided by the user, it will be defaulted to "+domainDir+"/servers");
            }
        }

        output(null, "------------------------------------------------------------------------\n");
    }

    /**
     * Finds JdkInfo.java in the parent of workDir and compiles it with the target JDK's javac. It
     * runs the class with that JDK's java, using the same parent directory as classpath, and loads
     * the resulting properties into jdkInfoProps. It returns false, skipping the Java checks, if
     * the source or either command is missing, compilation fails or no properties were loaded.
     */
    private boolean executeJdkInfoTool() throws Exception {
        String toolkitDir = new File(workDir).getParent();
        String jdkInfoFile = toolkitDir + separator + "JdkInfo.java";
        File jdkInfo = new File(jdkInfoFile);
        output(null, "Fetching JdkInfo utility file: " + jdkInfoFile);
        if (jdkInfo.exists()) {
            // On Windows the .exe suffix is added so the existence checks find the real
            // executables.
            String javaCmd = jdkLoc + separator + "bin" + separator + "java";
            String javacCmd = jdkLoc + separator + "bin" + separator + "javac";
            if (FmwProvisioningClientUtil.isWindows()) {
                javaCmd += ".exe";
                javacCmd += ".exe";
            }
            File java = new File(javaCmd);
            File javac = new File(javacCmd);
            if (!java.exists() || !javac.exists()) {
                output(null, "Unable to locate required java commands at specified location: " + javacCmd);
                return false;
            }
            // Compilation
            outputFile = null;
            command.clear();
            command.add(javacCmd);
            command.add(jdkInfoFile);
            int exitCode = executeCommand();
            if (exitCode != 0) {
                output(null, "WARNING: Unable to compile required file.");
                return false;
            }

            // Execution
            outputFile = workDir + separator + "commands" + separator + "javaInfoOutput.properties";
            command.clear();
            command.add(javaCmd);
            // The flag from getHybridJavaFlag is added before the classpath only when it is
            // non-null.
            String hybrid = FmwProvisioningClientUtil.getHybridJavaFlag();
            if (hybrid != null)
                command.add(hybrid);
            command.add("-cp");
            command.add(toolkitDir);
            command.add("JdkInfo");
            // The run's exit code is not checked; success is judged by whether the output
            // properties file exists and loads.
            exitCode = executeCommand();

            printFile(outputFile);
            if (doesFileExist(outputFile)) {
                jdkInfoProps = loadPropertiesFromFile(outputFile);
            }
            // Cleanup
            outputFile = null;
            command.clear();

            if (jdkInfoProps == null) {
                output(null, "WARNING: Unable to get required jdk properties.");
                return false;
            }
        } else {
            output(null, "WARNING: Unable to locate JdkInfo utility file.");
            return false;
        }

        return true;
    }
}
