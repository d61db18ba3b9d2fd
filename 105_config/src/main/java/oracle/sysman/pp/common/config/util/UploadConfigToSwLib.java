/*
 * Reads repository connection settings and a configuration folder from command-line flag/value
 * pairs, then environment variables, then JVM system properties, validates them and opens a JDBC
 * connection, all inside the constructor. The upload pass then treats each .xml file in that
 * folder as a configuration template. It parses the template, strips an "images/" prefix from
 * file-system image locations and checks software-library patch images against existing
 * components. It then adds an optional software-stage parameter and stores the template with
 * metadata under a release and platform folder path. main runs construction first, because the
 * upload methods depend on the connection and fields that the constructor fills, and ends the
 * process with exit code 0 or -1.
 */
package oracle.sysman.pp.common.config.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import oracle.jdbc.driver.OracleDriver;
import oracle.sysman.emInternalSDK.core.provcommon.util.ProvCommonComponentUtil;
import oracle.sysman.emSDK.swlib.component.Component;
import oracle.sysman.pp.common.config.api.ConfigurationManager;
import oracle.sysman.pp.common.config.api.ConfigurationManagerFactory;
import oracle.sysman.pp.common.config.api.ConfigurationTemplate;
import oracle.sysman.pp.common.config.api.ConfigurationTemplateConstants;
import oracle.sysman.pp.common.config.api.ConfigurationTemplateMetadata;
import oracle.sysman.pp.common.config.api.Image;
import oracle.sysman.pp.common.config.exception.ConfigurationException;

public class UploadConfigToSwLib 
{
    /**
     * Each key is looked up first as an environment variable name and then as a JVM system
     * property name, but only for values the matching command-line flag did not supply.
     */
    public static final String ENV_REP_HOST_KEY     = "REP_HOST";
    public static final String ENV_REP_PORT_KEY     = "REP_PORT";
    public static final String ENV_REP_SID_KEY      = "REP_SID";
    public static final String ENV_EM_USER_KEY      = "EM_USER";
    public static final String ENV_EM_PASSWD_KEY    = "EM_PASSWD";
    public static final String ENV_CONFIG_ROOT_KEY  = "CONFIG_ROOT";
    public static final String ENV_SW_STAGE_KEY    = "SW_STAGE";
    /**
     * Only the presence of this environment variable matters; any value, even an empty one, turns
     * debug output on.
     */
    public static final String ENV_DEBUG            = "DEBUG";
    
    /**
     * Subfolder of configRoot where uploadPatch looks for patch files, so "p1.zip" is looked up as
     * configRoot/patches/p1.zip.
     */
    public static final String PATCHES_FOLDER_NAME     = "patches";
    
    private String repHost;
    private String repPort;
    private String repSid;
    private String emUser;
    private String emPwd;
    private String configRoot;
    
    /**
     * Opened once by buildConnection during construction and shared by the template store and the
     * component existence check; nothing here closes it.
     */
    private Connection conn;
    
    /**
     * Optional; if it is still null after the command line, environment and properties, no stage
     * parameter is added to templates.
     */
    private String softwareStage;
    
    /**
     * Static so main can set it before the constructor runs, which makes argument parsing messages
     * visible too.
     */
    private static boolean DEBUG = false;
    
    /**
     * Main method. Accepts few inputs and tries to connect to the underlying repository; calls upload methods for config, images and patches
     * 
     * @param args
     */
    public static void main(String args[])
    {
        // Checked before construction so the debug lines written while parsing arguments are
        // printed.
        if(System.getenv(ENV_DEBUG) != null)
        {
            DEBUG  = true;
        }
        try
        {
            // Parsing, validation and connection all happen in the constructor, so either checked
            // failure lands in the catches below.
            UploadConfigToSwLib elem = new UploadConfigToSwLib(args);
            elem.uploadConfigurationsToSwLib();
            // Reached only when the upload returns; per-file parse, store and close failures are
            // caught inside it and do not change the exit code. An unchecked exception leaves main
            // without reaching either exit call.
            System.exit(0);
        }
        catch(InstantiationException t)
        {
            // Carries the validation text, for example "Mandatory input - Repository SID missing".
            System.err.println(t.getMessage());
            if(DEBUG)
            {
                t.printStackTrace();
            }
            printUsage();
        }
        catch(SQLException e)
        {
            System.err.println("Could not establish connection to the repository with inputs provided.");
            System.err.println(e.getMessage());
            if(DEBUG)
            {
                e.printStackTrace();
            }
            printUsage();
        }
        // Reached only after one of the two catch blocks has printed its message and the usage
        // text.
        System.exit(-1);
    }
    
    /**
     * Upload Configurations - For the Linux x86_64 platform
     */
    public void uploadConfigurationsToSwLib()
    {
        // The platform folder name becomes the last segment of every template's library path built
        // in the private overload.
        uploadConfigurationsToSwLib(conn, 
                                    this.configRoot,
                                    "Linux x86_64Bit",
                                    "64 Bit Linux platforms");
        
    }
    /**
     * Upload configurations for a particular underlying platform folder ( for ex., Solaris Sparc )
     * 
     * @param conn
     * @param configRoot
     * @param platformDir
     * @param platformDesc
     */
    private void uploadConfigurationsToSwLib(Connection conn, String configRoot, String platformDir, String platformDesc)
    {
        // Values are already-open streams, one per xml file, and each is closed in the finally
        // below; HashMap iteration means files are processed in no fixed order.
        Map configurations = buildConfigXMLList(configRoot);
        Iterator ite = configurations.keySet().iterator();
        while(ite.hasNext())
        {
            String fileName = (String)ite.next();
            debug("Processing configuration template: " + fileName );
            // Removes only a trailing ".xml", so "dbm.xml" becomes the component name "dbm", while
            // "a.xml.bak" never reaches here.
            String configName = fileName.replaceFirst("\\.xml$", "");
            debug("Using component file name: " + configName );
            InputStream is = (InputStream)configurations.get(fileName);
            // A manager is fetched from the factory once per file, using the shared connection and
            // user.
            ConfigurationManager mgr = ConfigurationManagerFactory.instance().getConfigurationManager(conn, emUser);
            try
            {
                // A null template skips all the work for this file, but the finally still closes
                // its stream.
                ConfigurationTemplate ct = mgr.getConfiguration(is);
                if(ct != null)
                {
                    debug("Configuration type: " + ct.getProvisionType());
                    debug("Configuration ID: " + ct.getID());
                    debug("Configuration GUID: " + ct.getGUID());
                    debug("Configuration Desc: " + ct.getDescription());
                    debug("Configuration Release version: " + ct.getReleaseVersion());
                    // The folder path takes the template's release version, so a release of "11.2"
                    // gives ".../Database Machine Provisioning/11.2/Linux x86_64Bit".
                    ConfigurationTemplateMetadata meta = mgr.buildMetadata(configName,
                                                                  "Components/Configuration Templates/Database Machine Provisioning/" + ct.getReleaseVersion() + "/" + platformDir ,
                                                                  ct.getProvisionType(),
                                                                  "",
                                                                  "226",
                                                                  "226",
                                                                  platformDesc,
                                                                  ct.getID(),
                                                                  ct.getGUID(),
                                                                  ct.getVersion(),
                                                                  ct.getDescription());
                    Iterator<Image> images = ct.getReferencedImages().iterator();
                    while(images.hasNext())
                    {
                        Image img = images.next();
                        // Null images and file-system images are never uploaded; every other
                        // location type goes to the library branch.
                        if( img == null || ConfigurationTemplateConstants.FS_TYPE.equals(img.getLocationType())) // file system images only get their location prefix stripped
                        {
                            // Example: "images/grid.zip" becomes "grid.zip", while
                            // "other/grid.zip" or a null location is left as it is.
                            if(img != null && img.getLocationType() != null && img.getLocation() != null && img.getLocation().startsWith("images/"))
                            {
                                img.updateLocation(img.getLocation().substring("images/".length()));
                                debug("File system storage: updated image location to: " + img.getLocation());
                            }
                            
                            continue;
                        }
                        else
                        {
                            debug("Dealing with image of SWLIB type");
                            // The two type checks are independent; an image of neither type passes
                            // through unchanged.
                            if(img.getType() != null && img.getType().equals(ConfigurationTemplateConstants.PATCH_TYPE))
                            {
                                debug("Dealing with SWLIB Patch image");
                                uploadPatch(meta, img);
                            }
                            if(img.getType() != null && img.getType().equals(ConfigurationTemplateConstants.GOLDIMAGE_TYPE))
                            {
                                debug("Dealing with SWLIB Gold Image image");
                                uploadGoldImage(meta, img);
                            }
                            
                        }
                    }
                    // Runs after every image has been visited, so the stored template holds both
                    // the rewritten image locations and the stage parameter.
                    addConfigurationData(ct); // set software stage directory
                    mgr.storeConfiguration(ct, meta);
                }
            }
            catch(ConfigurationException e)
            {
                // A failure in one template is only printed under DEBUG, and the loop goes on with
                // the next file.
                debug(e);
            }
            finally
            {
                try
                {
                    // Closes the stream opened by buildConfigXMLList whether processing succeeded,
                    // failed or was skipped.
                    is.close();
                }
                catch(IOException e)
                {
                    debug(e);
                }
            }
        }
    }
    /**
     * Provide additional configuration data as system parameters for ex., Software stage directory 
     * 
     * @param ct
     */
    private void addConfigurationData(ConfigurationTemplate ct)
    {
        if(this.softwareStage != null)
        {
            // Stored as a system parameter on the template itself, so each template stored in this
            // run gets the same stage value.
            ct.setSystemParameter("SOFTWARE_STAGE_LOCATION", this.softwareStage);
            debug("setting system parameter: Software stage location: " + softwareStage);
        }
        
    }
    
    /**
     * Upload Gold Image to SW Lib
     * 
     * @param meta
     * @param img
     */
    private void uploadGoldImage(ConfigurationTemplateMetadata meta, Image img)
    {
        
    }
    
    /**
     * Check whether a patch component exists in Sw Lib; if not, point the image at its component folder
     * 
     * @param meta
     * @param img
     */
    private void uploadPatch(ConfigurationTemplateMetadata meta, Image img)
    {
        // Decided by the library lookup below; a lookup error counts as "required".
        boolean imgUploadReqd = false;
        if(img != null && meta != null)
        {
            String imgLoc = img.getLocation();
            debug("Patch location:" + imgLoc);
            String imageLocLessExtn = imgLoc; // By default
            // Cuts at the last dot anywhere in the location: "p123/p123.zip" gives "p123/p123",
            // and "v1.2/p123" with no extension gives "v1".
            if(imgLoc.indexOf(".") != -1)
            {
                imageLocLessExtn = imgLoc.substring(0,imgLoc.lastIndexOf("."));
            }
            debug("Image location without the extenstion: " + imageLocLessExtn);
            // With no forward slash the default folder is used, so "p123.zip" gives
            // "Components/Oracle Software Updates/Database Machine Provisioning/p123".
            String patchComponentPath = "Components/Oracle Software Updates/Database Machine Provisioning/" + imageLocLessExtn;
            // Only forward slashes are tested here; backslashes are converted afterwards, so
            // "a\b.zip" takes the default prefix and ends as ".../Database Machine
            // Provisioning/a/b".
            if(imageLocLessExtn.indexOf("/") != -1)
            {
                patchComponentPath = "Components/" + imageLocLessExtn;
            }
            patchComponentPath = patchComponentPath.replace("\\", "/");
            debug("Image component path in sw lib: " + patchComponentPath);
            // Both prefixes contain a slash, so the split always works: "Components/x/p123" gives
            // folder "Components/x" and name "p123".
            String patchFolderPath = patchComponentPath.substring(0, patchComponentPath.lastIndexOf("/"));
            String componentName = patchComponentPath.substring(patchComponentPath.lastIndexOf("/")+1);
            debug("Image component parent folder: " + patchFolderPath);
            debug("Image component name: " + componentName);
            
            try
            {
               // Any exception from the lookup, not just a missing component, leads to the
               // location rewrite below.
               Component component = ProvCommonComponentUtil.checkIfCompExist(conn, patchFolderPath, componentName, emUser);
               if(component != null)
               {
                   debug("Component already exists for : " + patchComponentPath);
                   imgUploadReqd = false;
               }
               else
               {
                   debug("Component does not exist for : " + patchComponentPath);
                   imgUploadReqd = true;
               }
            }
            catch (Exception e)
            {
                debug("Exception: "+e.getMessage()+" during SW Lib hit to check if component exists");
                debug(e);
                imgUploadReqd = true;
            }
            
            
            // If the patch component already exists, the image reference is left unchanged
            if(imgUploadReqd)   //Need to upload only if required
            {
                debug("Patch image upload required to location: " + patchComponentPath);
                // Built from the original image location, including the extension, for example
                // configRoot/patches/p123.zip.
                String patchFileLoc = this.configRoot + File.separator + PATCHES_FOLDER_NAME + File.separator + imgLoc;
                try
                {
                    // The file is only opened and closed; a missing file is logged under DEBUG and
                    // the location is still rewritten below.
                    new FileInputStream(new File(patchFileLoc)).close();
                }
                catch (FileNotFoundException e)
                {
                    debug("Exception: "+e.getMessage()+" during File Input stream creation, file does not exist");
                    debug(e);
                }
                catch (IOException e)
                {
                    debug(e);
                }
                // The image is pointed at the component's parent folder, not at the component path
                // itself.
                img.updateLocation(patchFolderPath);
            }
        }
        
    }
    

    
    /**
     * Build list of xml files contained in the root folder
     * 
     * @param configRoot
     * @return
     */
    private Map buildConfigXMLList(String configRoot)
    {
        // Maps a bare file name to an open FileInputStream; the caller owns every stream and
        // closes each after use.
        Map configXMLList = new HashMap();
        if(configRoot != null)
        {
            File configDir = new File(configRoot);
            debug("List of xml files in the config root: " + configDir.listFiles());
            // listFiles is called again for the bound and for each element; validateInputs has
            // already confirmed configRoot is a readable directory, so the call returns an array
            // here.
            for(int i = 0; i < configDir.listFiles().length; i++)
            {
                File currFile = configDir.listFiles()[i];
                // The suffix test is case-sensitive, so "CONF.XML" is skipped along with all
                // subdirectories.
                if( currFile.isDirectory() || ! currFile.getAbsolutePath().endsWith(".xml"))
                {
                    debug("Not processing file: "+currFile.getAbsolutePath());
                    continue;
                }
                String fileName = currFile.getName();
                debug("Adding to the list: configuration xml of name: " + fileName);
                try
                {
                    // Names are unique within one directory, so no entry overwrites another; a
                    // file that cannot be opened is simply left out.
                    configXMLList.put(fileName, new FileInputStream(currFile));
                }
                catch(FileNotFoundException e)
                {
                    debug(e);
                    debug("Not processing file: "+currFile.getAbsolutePath());
                }
            }
        }
        return configXMLList;
    }
    
    /**
     * Build connection 
     * @throws SQLException
     */
    private void buildConnection() throws SQLException
    {
        // Registers the driver with DriverManager before building the thin-driver URL.
        DriverManager.registerDriver(new OracleDriver());
        // host:port:SID form, for example host "dbhost", port "1521" and SID "orcl" give
        // "jdbc:oracle:thin:@dbhost:1521:orcl".
        String connectStr = "jdbc:oracle:thin:@"+repHost+":"+repPort+":"+repSid;
        debug("Connect string = " + connectStr);
        // Failures surface as SQLException, which main reports as a connection problem.
        conn = DriverManager.getConnection(connectStr, emUser, emPwd);
    }
    
    /**
     * Print usage/help document
     */
    
    public static void printUsage()
    {
        // Goes to stdout, while the messages printed by main before it go to stderr.
        System.out.println("\nUsage\n\tjava -cp oracle.sysman.pp.common.config.util.UploadConfigToSwLib -repHost <repos host> " +
        		                            "-repPort <repos port> -repSid <repos sid> -emUser <em user> -emPwd <em user password> " +
        		                            "-configRoot <configurations root> [-softwareStage <Software stage directory>]");
    }
    
    /**
     * Object constructor ; processes input arguments to the main method, validates inputs and builds repos connection
     * 
     * @param args
     * @throws InstantiationException
     * @throws SQLException
     */
    public UploadConfigToSwLib(String[] args) throws InstantiationException, SQLException
    {
        // Arguments are read as flag/value pairs; an unrecognised flag silently consumes the value
        // after it.
        if(args.length > 0)
        {
            for(int i=0; i < args.length; i++)
            {
                String key = args[i];
                // A flag in the last position has no value, for example ["-repHost"] throws "Value
                // missing for argument: -repHost".
                if(i + 1 >= args.length)
                {
                    throw new InstantiationException("Value missing for argument: " + key);
                }
                // The pre-increment moves the loop index onto the value, so the loop's own
                // increment lands on the next flag.
                String value = args[++i];
                debug("Processing argument key: " + key );
                // The password value is masked here and in the branch below, while other values
                // are echoed.
                debug("Processing argument value: " + ("-emPwd".equals(key) ? "********" : value));
                if("-repHost".equals(key))
                {
                    this.repHost = value;
                    debug("Repository host input recieved: " + value);
                }
                else if("-repPort".equals(key))
                {
                    this.repPort = value;
                    debug("Repository port input recieved: " + value);
                }
                else if("-repSid".equals(key))
                {
                    this.repSid = value;
                    debug("Repository SID input recieved: " + value);
                }
                else if("-emUser".equals(key))
                {
                    this.emUser = value;
                    debug("EM Username input recieved: " + value);
                }
                else if("-emPwd".equals(key))
                {
                    this.emPwd = value;
                    debug("EM User password input recieved");
                }
                else if("-configRoot".equals(key))
                {
                    this.configRoot = value;
                    debug("Configurations root input recieved: " + value);
                }
                else if("-softwareStage".equals(key))
                {
                    this.softwareStage = value;
                    debug("Software stage directory input recieved: " + value);
                }
            }
        }
        // check if not yet initialized, then build from environment variables
        if(this.repHost == null)
        {
            // Environment variables fill only fields that are still null, so a command-line flag
            // takes precedence over them.
            this.repHost = System.getenv(ENV_REP_HOST_KEY);
        }
        if(this.repPort == null)
        {
            this.repPort = System.getenv(ENV_REP_PORT_KEY);
        }
        if(this.repSid == null)
        {
            this.repSid = System.getenv(ENV_REP_SID_KEY);
        }
        if(this.emUser == null)
        {
            this.emUser = System.getenv(ENV_EM_USER_KEY);
        }
        if(this.emPwd == null)
        {
            this.emPwd = System.getenv(ENV_EM_PASSWD_KEY);
        }
        if(this.configRoot == null)
        {
            this.configRoot = System.getenv(ENV_CONFIG_ROOT_KEY);
        }
        if(this.softwareStage == null)
        {
            this.softwareStage = System.getenv(ENV_SW_STAGE_KEY);
        }
        // check if not initialized yet from command line args or environment variables, then build from VM params
        if(this.repHost == null)
        {
            // System properties are the last fallback and are consulted only when neither a flag
            // nor an environment variable gave a value.
            this.repHost = System.getProperty(ENV_REP_HOST_KEY);
        }
        if(this.repPort == null)
        {
            this.repPort = System.getProperty(ENV_REP_PORT_KEY);
        }
        if(this.repSid == null)
        {
            this.repSid = System.getProperty(ENV_REP_SID_KEY);
        }
        if(this.emUser == null)
        {
            this.emUser = System.getProperty(ENV_EM_USER_KEY);
        }
        if(this.emPwd == null)
        {
            this.emPwd = System.getProperty(ENV_EM_PASSWD_KEY);
        }
        if(this.configRoot == null)
        {
            this.configRoot = System.getProperty(ENV_CONFIG_ROOT_KEY);
        }
        if(this.softwareStage == null)
        {
            this.softwareStage = System.getProperty(ENV_SW_STAGE_KEY);
        }
        // Check all input validations
        validateInputs();
        debug("Validations passed");
        // The connection is attempted only after every required input passed validation.
        buildConnection();
        debug("Connection creation passed");
    }
    /**
     * Validate the inputs
     *  
     * @throws InstantiationException
     */
    private void validateInputs() throws InstantiationException
    {
        // Checks run in a fixed order, so only the first missing input is reported per run.
        if(this.repHost == null)
        {
            throw new InstantiationException( "Mandatory input - Repository hostname missing");
        }
        if(this.repPort == null)
        {
            throw new InstantiationException( "Mandatory input - Repository port missing" );
        }
        if(this.repSid == null)
        {
            throw new InstantiationException( "Mandatory input - Repository SID missing" );
        }
        if(this.emUser == null)
        {
            throw new InstantiationException( "Mandatory input - Repository username missing" );
        }
        if(this.emPwd == null)
        {
            throw new InstantiationException( "Mandatory input - Repository user password missing" );
        }
        if(this.configRoot == null)
        {
            throw new InstantiationException( "Mandatory input - Configuration directory missing");
        }
        // The existence, type and readability checks let the directory listing in
        // buildConfigXMLList return an array.
        File configRootF = new File(this.configRoot);
        if(! configRootF.exists())
        {
            throw new InstantiationException( "Configuration directory: " + this.configRoot + " does not exist");
        }
        if(!configRootF.isDirectory())
        {
            throw new InstantiationException( "Configuration directory: " + this.configRoot + " is not a directory");
        }
        if(! configRootF.canRead() )
        {
            throw new InstantiationException( "Configuration directory: " + this.configRoot + " is not readable");
        }

        
    }
    private void error(String message)
    {
        // Prints to stderr whatever the DEBUG setting, unlike the debug helpers below.
        System.err.println("[ERROR] - " + message);
    }
    private void debug(String message)
    {
        // When DEBUG is off, nothing is printed; when it is on, output goes to stdout with a
        // "[DEBUG] - " prefix.
        if(DEBUG)
        {
           System.out.println("[DEBUG] - " + message);
        }
    }
    private void debug(Exception e)
    {
        if(DEBUG)
        {
            // Prints the stack trace only when DEBUG is on, so the exceptions swallowed by callers
            // are otherwise invisible.
            e.printStackTrace();
        }
    }
}
