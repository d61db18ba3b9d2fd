/*
 * Drives the install input step of a wizard: it copies the page's form fields into an
 * InstallInputBean kept in the Steps data under "INSTALL_INPUT_BEAN", flips bean flags on button
 * and checkbox events, and checks the values when the user presses Next. Nearly every method
 * starts with getInstallInputBean. It builds the bean on first use from the source selection bean,
 * the setup bean and the deployment procedure, and on every call it re-syncs the ASM selection and
 * whether the spfile section shows. Going Next saves the fields, calls the superclass, then runs
 * the validators. Those validators share the isFieldEmpty and isBadChar fields, and if either is
 * set the forward is dropped so the page shows again with its error messages. Browse events return
 * a remote file selector URL instead of continuing the wizard.
 */
package oracle.sysman.pp.racprov.ui.ctlrs;

import java.io.IOException;
import java.sql.Connection;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.sysman.emInternalSDK.core.provcommon.ui.ProvCommonUtil;
import oracle.sysman.emInternalSDK.core.provcommon.ui.ctlrs.Steps;
import oracle.sysman.emInternalSDK.core.provcommon.util.ProvisioningUtil;
import oracle.sysman.emInternalSDK.core.uifwk.servlet.ServletUtil;
import oracle.sysman.emSDK.page.msg.InterPageMessage;
import oracle.sysman.emSDK.page.msg.MessageManager;
import oracle.sysman.emSDK.page.rfs.RfsMsgBean;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.pp.racprov.DeplProcedure;
import oracle.sysman.pp.racprov.ui.RacProvisioningHelper;
import oracle.sysman.pp.racprov.ui.RacProvisioningUtil;
import oracle.sysman.pp.racprov.ui.beans.CredentialsBean;
import oracle.sysman.pp.racprov.ui.beans.InstallInputBean;
import oracle.sysman.pp.racprov.ui.beans.SetupBean;
import oracle.sysman.pp.racprov.ui.beans.SetupShiphomeBean;
import oracle.sysman.pp.racprov.ui.beans.SourceSelectionBean;

import org.apache.log4j.Category;

/**
 * Wizard page controller that overrides the train wizard hooks for event handling, data
 * preparation and Prev, Next and Finish navigation on the install input page.
 */
public class InstallInputCtlr extends RacProvisioningTrainWizCtlr {

    private static final Category      LOGGER           = Category.getInstance(InstallInputCtlr.class);

    /**
     * Set true by any validator that finds a required value missing. Only validateEmptyField
     * resets it, so on Next that method must run before validateBackupRecoveryParams and
     * validateDbAsmExtraParams, which can only set it.
     */
    private boolean isFieldEmpty = false;
    /**
     * Set true when a value has a forbidden character, breaks the password rule, or fails a
     * password match. It is reset both in doNext and at the start of validateBadChar, before the
     * other validators add to it.
     */
    private boolean isBadChar = false;

    private static final String        EVENT_CLK_SHARED_HOME_CRS    = "sharedHomeCRS";

    private static final String        EVENT_CLK_SHARED_HOME_RAC    = "sharedHomeRAC";

    private static final String        EVENT_CLK_SHARED_HOME_ASM    = "sharedHomeASM";

    private static final String        EVENT_CLK_CREATE_DB          = "createDb";

    private static final String        EVENT_RMT_BROWSE             = "handleRfsLaunch";

    private static final String        EVENT_EDIT                   = "editStorage";

    private static final String        INITIALIZE_STAGE_SERVER_SELECTION_EVENT_KEY = "initializeStageServerSelection";

    private static final String        PROCESS_TARGETS_EVENT_KEY    = "processSelectedTargets";

    private static final String        TARGET_PROPERTY_KEY          = "targetProperty";

    private static final String        EVENT_REFRESH = "refresh";

    /**
     * Purpose names passed to the deployment procedure for newer procedures to decide whether
     * database and ASM configuration steps are enabled; older procedures use header step names
     * instead.
     */
    private static final String        dbConfigPurpose          = "dbConfig";
    
    private static final String        asmConfigPurpose         = "asmConfig";
    
    /**
     * Directive purpose that must be enabled in the deployment procedure for the ASM spfile
     * section to show.
     */
    private static final String        createAsmSPfilePurpose   = "createAsmSPfile";

    private String                     m_addBtnOnClickStr;

    private static final String        RFS_LOV_NAME_KEY         = "fileName";

    /**
     * Handles the events raised by the install input page.
     * 
     * @param pageInfo
     *            the current page info
     */
    @Override
    protected PageForward handleEvent(PageInfo pageInfo)
    throws ServletException,
    IOException
    {
   
        LOGGER.debug("InstallInputCtlr.handleEvent() : called...");
        Steps steps = getSteps(pageInfo);
        // Query parameters give the gdbName value and, unless a browse event was posted, the event
        // name.
        Map params = pageInfo.getQueryParams();
        printQueryParams(pageInfo);
        isWindowsDP(pageInfo);
        PageForward pageForward = null;
        HttpServletRequest request = pageInfo.getServletRequest();
        InstallInputBean installInputBean = getInstallInputBean(pageInfo);
              
        Enumeration en = request.getParameterNames();
        String paramName;
        String paramValue;
        String event = "";
        request.getParameter("source");
        
        // The global database name from the query is stored before any event is handled, so every
        // branch below and the superclass see it.
        if(params.get("gdbName")!=null)
        {
            String gdbName = (String)params.get("gdbName");
            installInputBean.setGdbName(gdbName);
        }
        // Logs every posted parameter. Any parameter whose name contains "password" in any case,
        // such as "dbPassword" or "brCfmPassword", has its value masked.
        while (en.hasMoreElements()) {
            paramName = (String) en.nextElement();
            paramValue = request.getParameter(paramName);
            
            //debug messages, password values are masked
            LOGGER.debug("PARAM NAME =="+paramName);
            if (paramName.toLowerCase().indexOf("password") != -1)
            {
                LOGGER.debug("PARAM VALUE ==******");
            }
            else
            {
                LOGGER.debug("PARAM VALUE =="+paramValue);
            }
            
            // Only a posted "event" parameter containing "RfsLaunch" is taken from the raw
            // request; all other events come from the query parameter map below.
            if (paramName.equalsIgnoreCase("event") && 
                    paramValue.indexOf("RfsLaunch") != -1)
                {
                    event = paramValue;                    
                }
        }

        // With no browse event found, the event comes from the query map and may be null, which is
        // why the comparisons below put the constant first and the browse branch checks for null.
        if (event.indexOf("RfsLaunch") == -1)
        {
            event = (String)params.get("event");
        }

        LOGGER.debug("InstallInputCtlr.handleEvent() : Event triggered is " + event);

        /* Event handling code */
        if (EVENT_CLK_CREATE_DB.equals(event))
        {
            // Create DB toggle: first saves every form field into the bean so that what the user
            // typed survives the page being drawn again, then flips checkCreateDb.
            LOGGER.debug("InstallInputCtlr.handleEvent() : Create DB event triggered...");
            setCommonParameters(pageInfo);
            saveBackupRecoveryParams(pageInfo);
            saveDbAsmExtraParams(pageInfo);
            
            if (!installInputBean.getCheckCreateDb())
            {               
                // Turning database creation on also makes the page show the global database name
                // field.
                installInputBean.setCheckCreateDb(true);
                steps.setData("showgdbName", "true");
            }
            else
            {
                // Turning it off clears both database passwords, sets the name back to "orcl" and
                // hides the name field, so old values cannot be validated later.
                installInputBean.setCheckCreateDb(false);
                installInputBean.setDbPassword("");
                installInputBean.setConfirmPassword("");
                installInputBean.setGdbName("orcl");
                steps.setData("showgdbName", "false");
            }
            // The updated bean is written back to the steps so the next render and the superclass
            // read the new flag.
            steps.setData("INSTALL_INPUT_BEAN", installInputBean);
            
        }
        else if(event!=null && event.indexOf("RfsLaunch") != -1) 
        {
            // Browse event: the field to browse is picked by a substring of the event name, and
            // the first match wins. For example, an event containing "RacBase" browses from the
            // posted racBaseLoc value, while an event with none of the substrings falls back to
            // scratchLocation.
            LOGGER.debug("InstallInputCtlr.handleEvent() : Remote browse event triggered... Event: " + event);

            String curDir = request.getParameter("scratchLocation");
            String lovName = "scratchLocation";
            if(event.indexOf("CrsHome")!= -1)
            {
                curDir = request.getParameter("crsHomeLoc");
                lovName = "crsHomeLoc";
            }
            else if(event.indexOf("RacHome") != -1)
            {
                curDir = request.getParameter("racHomeLoc");
                lovName = "racHomeLoc";
            }
            else if(event.indexOf("RacBase") != -1)
            {
                curDir = request.getParameter("racBaseLoc");
                lovName = "racBaseLoc";
            }
            else if(event.indexOf("AsmHome") != -1)
            {
                curDir = request.getParameter("asmHomeLoc");
                lovName = "asmHomeLoc";
            }
            else if(event.indexOf("AsmBase") != -1)
            {
                curDir = request.getParameter("asmBaseLoc");
                lovName = "asmBaseLoc";
            }

            LOGGER.debug("InstallInputCtlr.handleEvent() : current base dir" + curDir);
            // The setup bean provides the host whose file system is browsed.
            SetupBean setupBean = (SetupBean)(SetupBean)steps.getData("SETUP_BEAN");
            String pageToLoad = doHandleRfsLaunch(pageInfo,
                    setupBean,
                    curDir,
                    lovName);
            // A null URL gives a null forward; otherwise control goes to the remote file selector
            // page instead of the superclass handler.
            if(pageToLoad == null)
            {
                return null;
            }
            return new PageForward(pageToLoad,true);
        }
        else if ("useDbRFClick".equals(event))
        {
            // These branches only flip a single bean flag. Unlike the create DB branch, they do
            // not copy other posted fields into the bean before the page is handled again.
            installInputBean.setUseDbResponseFile(true);
        }
        else if ("noDbRFClick".equals(event))
        {
            installInputBean.setUseDbResponseFile(false);
        }
        else if ("useAsmRFClick".equals(event))
        {
            installInputBean.setUseAsmResponseFile(true);
        }
        else if ("noAsmRFClick".equals(event))
        {
            installInputBean.setUseAsmResponseFile(false);
        }
        else if ("enableBackup".equals(event))
        {
            installInputBean.setEnableBackup(true);
        }
        else if ("disableBackup".equals(event))
        {
            installInputBean.setEnableBackup(false);
        }
        else if("fsRecoveryLoc".equals(event))
        {
            installInputBean.setFsRecoveryLoc(true);
        }
        else if("asmRecoveryLoc".equals(event))
        {
            installInputBean.setFsRecoveryLoc(false);
        }
        else if("checkCreateAsm".equals(event))
        {
            // Plain toggle of the create ASM checkbox state. getInstallInputBean may undo it later
            // when the source selection does not provision ASM.
            if(installInputBean.getCheckCreateAsm())
            {
                installInputBean.setCheckCreateAsm(false);
            }
            else
            {
                installInputBean.setCheckCreateAsm(true);
            }
        }else if("checkCreateAsmSpfileClick".equals(event))
        {
            // Plain toggle of the create ASM spfile option. getInstallInputBean forces it off
            // whenever the spfile section is hidden.
            if(installInputBean.isCheckCreateAsmSpfile())
            {
                installInputBean.setCheckCreateAsmSpfile(false);
            }
            else
            {
                installInputBean.setCheckCreateAsmSpfile(true);
            }
        }
        // Every event except a browse launch falls through to the superclass, including unmatched
        // and null events.
        return super.handleEvent(pageInfo);
    }

    /**
     * sets values to be used to initialize form fields
     * 
     * @param pageInfo
     *            the current page info
     */
    @Override
    protected PageForward prepareData(PageInfo pageInfo)
    throws IOException,
    ServletException
    {
        LOGGER.debug("InstallInputCtlr.prepareData() : called...");
        InstallInputBean installInputBean = getInstallInputBean(pageInfo);
        Steps steps = getSteps(pageInfo);
        HttpServletRequest request = pageInfo.getServletRequest();

        // A missing TARGETS_SELECTED session attribute counts as true, so the first visit in a
        // session always applies the defaults.
        HttpSession session = request.getSession();
        boolean newTargetsSelected = ((session.getAttribute("TARGETS_SELECTED")==null)?
                true:((Boolean)session.getAttribute("TARGETS_SELECTED")).booleanValue());

        // Defaults are computed again only when the bean has never had them or the session says
        // new targets were chosen; otherwise the values the user entered are kept.
        if (!installInputBean.getDefaultsSet() || newTargetsSelected)
        {
            // The source selection bean is used here without a null check, so it must already be
            // in the steps data when defaults are applied.
            Connection conn = RacProvisioningUtil.getConnection(request);
            CredentialsBean credentialsBean = (CredentialsBean)(CredentialsBean)steps.getData("CREDENTIALS_BEAN");
            SetupBean setupBean = (SetupBean)(SetupBean)steps.getData("SETUP_BEAN");
            SetupShiphomeBean setupShiphomeBean = 
                (SetupShiphomeBean)(SetupShiphomeBean)steps.getData("SETUP_SHIPHOME_BEAN");
            SourceSelectionBean srcSelBean =
                (SourceSelectionBean)(SourceSelectionBean)steps.getData("SOURCE_SELECTION_BEAN");
            // Home details are looked up for each product by its version, using the "CRS_", "RAC_"
            // and "ASM_" prefixes.
            installInputBean.setHomeDetails(conn, 
                    srcSelBean.getProductVersion("CRS_"),
                    srcSelBean.getProductVersion("RAC_"),
                    srcSelBean.getProductVersion("ASM_"));
            installInputBean.setDefaults(pageInfo,
                    credentialsBean,
                    setupBean,
                    srcSelBean);

            // The default disk string depends on the platform directory. One containing "solaris"
            // gets "/dev/rdsk/" and any other gets "/dev/raw/". Without a shiphome bean the disk
            // string is left as setDefaults left it.
            if (setupShiphomeBean != null)
            {
                String pltf = setupShiphomeBean.getPlatformDirectory();
                //solaris gets /dev/rdsk/ as default disk string, other platforms /dev/raw/
                if(pltf!=null && pltf.indexOf("solaris")!=-1)
                {
                    installInputBean.setDiskString("/dev/rdsk/");
                }
                else
                {
                    installInputBean.setDiskString("/dev/raw/");
                }
            }
            // Marks the defaults as applied and clears the session flag, so later renders keep the
            // user's edits instead of applying defaults again.
            installInputBean.setDefaultsSet(true);
            session.setAttribute("TARGETS_SELECTED",Boolean.FALSE);
        }

        // Set the bean in steps object
        request.setAttribute("INSTALL_INPUT_BEAN", installInputBean);
        // The bean is put both in the request, for the page to render, and in the steps, for the
        // other wizard steps.
        steps.setData("INSTALL_INPUT_BEAN", installInputBean);
        
        return super.prepareData(pageInfo);
    }

    @Override
    protected PageForward doFinish(PageInfo pageInfo)
    throws IOException,
    ServletException
    {
        // Finish adds nothing of its own; it only logs and delegates.
        LOGGER.debug("InstallInputCtlr.doFinish() : called...");
        PageForward pageForward = null;
        pageForward = super.doFinish(pageInfo);
        return pageForward;     
    }

    @Override
    protected PageForward doPrev(PageInfo pageInfo)
    throws IOException,
    ServletException
    {
        LOGGER.debug("InstallInputCtlr.doPrev() : called...");
        // Going back saves all fields without validating them, so values entered here, even
        // invalid ones, are still there when the user returns.
        setCommonParameters( pageInfo );
        saveBackupRecoveryParams( pageInfo );
        saveDbAsmExtraParams( pageInfo );
        return super.doPrev(pageInfo);
    }

    /**
     * saves the entered values into the install input bean and validates them
     * 
     * @param pageInfo
     *            the current page info
     */
    @Override
    protected PageForward doNext(PageInfo pageInfo)
    throws IOException,
    ServletException
    {
        LOGGER.debug("InstallInputCtlr.doNext() : called...");
        Steps steps = getSteps(pageInfo);
        HttpServletRequest request = pageInfo.getServletRequest();
        InstallInputBean installInputBean = getInstallInputBean(pageInfo);
        PageForward pageForward = null;
        // Computed once and passed to the validators, so they agree on the platform's path rules.
        boolean isWindowsDP = isWindowsDP(pageInfo);

        // Fields must be saved before validation because most checks read the bean rather than the
        // request.
        setCommonParameters( pageInfo );
        saveBackupRecoveryParams( pageInfo );
        saveDbAsmExtraParams( pageInfo );

        steps.setData("INSTALL_INPUT_BEAN", installInputBean);
        
        /*Call superclass for propagating to next page*/
        pageForward = super.doNext(pageInfo);

        // The validators run after the superclass has given a forward; any failure below replaces
        // it with null so the same page shows again with its messages. validateEmptyField runs
        // first because it is the only method that resets isFieldEmpty.
        validateEmptyField(pageInfo);
        
        isBadChar = false;
        validateBadChar(pageInfo,isWindowsDP);
        validateBackupRecoveryParams( pageInfo, isWindowsDP );

        validateDbAsmExtraParams( pageInfo, isWindowsDP );

        // Any missing field or bad character stops navigation; the path overlap and password match
        // checks run only when these pass.
        if( isBadChar || isFieldEmpty)
        {
            pageForward = null;
        }
        else
        {
            // directory overlap is only checked for non windows procedures
            if(!isWindowsDP && validatePath(pageInfo)){
                // A CRS home that overlaps another location blocks Next. This check is skipped for
                // Windows procedures because it matches with "/" separators.
                pageForward = null;
                return pageForward;
            }
            
            // Compares the raw posted values, so two masked "******" values count as equal. The
            // check runs only when a dbPassword field was posted, for example when the database
            // fields were on the page.
            String dbpassword = request.getParameter("dbPassword");
            String dbConfirmpassword = request.getParameter("confirmPassword");
            String title = "";
            String error = "";
            if (dbpassword != null && !dbpassword.equals(dbConfirmpassword))
            {
                title = "PASSWORDS_NOT_SAME";
                error = "PASSWORDS_NOT_SAME_ERROR";
                setErrorMsg(pageInfo, title, error);
                pageForward = null;
            }
        }

        return pageForward;
    }

    private void validateBackupRecoveryParams( final PageInfo pageInfo, boolean isWindows ) {
        // Checks the backup and recovery fields. Messages pile up, so every failing field reports
        // its own error in one pass.
        InstallInputBean installInputBean = getInstallInputBean(pageInfo);
        String title = null;
        String error = null;
        String badCharacterList=null;
        String validation_result=null;
        RacProvisioningHelper racProvisioningHelper = new RacProvisioningHelper();

        // Backup fields are checked only when backup is on and a database is being created;
        // otherwise they are ignored whatever they hold.
        if(installInputBean.getEnableBackup() && installInputBean.getCheckCreateDb())
        {
            // A recovery location is required and checked only for a file system recovery area;
            // choosing the ASM recovery location skips both checks.
            if(installInputBean.isFsRecoveryLoc())
            {
                // check if recovery location is filled
                if(installInputBean.getRecoveryLoc() == null || installInputBean.getRecoveryLoc().equals(""))
                {
                    title = "EMPTY_FIELD";
                    error = "RECOVERY_LOC_EMPTY_ERROR";
                    setErrorMsg(pageInfo,title,error);
                    isFieldEmpty = true;
                }
                else
                {
                    // check for bad entry in this
                    badCharacterList = "!@%^&*()+=|`~[{]};'\",<>?#$ ";
                    // On non-Windows procedures a backslash or colon is also forbidden. For
                    // example, "C:\app\recovery" passes for a Windows procedure but fails
                    // elsewhere.
                    if(!isWindows)
                    {
                        badCharacterList += "\\:";
                    }
                    validation_result = racProvisioningHelper.validateForBadCharacter(installInputBean.getRecoveryLoc(),badCharacterList);
                    // Only a result of "FAILURE", in any case, counts as a bad value; any other
                    // string returned by the helper is accepted.
                    if(validation_result.equalsIgnoreCase("FAILURE"))
                    {
                        title = "BAD_CHAR_ENTRY_IN_INSTALL_LOC";
                        error = "BAD_CHAR_ENTRY_IN_RECOVERY_LOC_ERROR";
                        setErrorMsg(pageInfo,title,error);
                        isBadChar = true;
                    }
                }
            }
    
            //Ensure that backup username and password have been entered if user has enabled it
            if(installInputBean.getBrUsername() == null || installInputBean.getBrUsername().equals(""))
            {
                // The backup username and password are checked separately, so both errors can
                // appear together.
                title = "EMPTY_FIELD";
                error = "BACKUP_USERNAME_EMPTY_ERROR";
                setErrorMsg(pageInfo,title,error);
                isFieldEmpty = true;
            }
    
            if(installInputBean.getBrPassword() == null || installInputBean.getBrPassword().equals(""))
            {
                title = "EMPTY_FIELD";
                error = "BACKUP_PASSWORD_EMPTY_ERROR";
                setErrorMsg(pageInfo,title,error);
                isFieldEmpty = true;
            }    
        }
    }
    private void validateDbAsmExtraParams( final PageInfo pageInfo, boolean isWindows ) {
        // Checks the optional database and ASM files, ASM passwords, disk string and spfile
        // location; the ASM checks run only when ASM is being created.
        InstallInputBean installInputBean = getInstallInputBean(pageInfo);
        String title = null;
        String error = null;
        String badCharacterList=null;
        String asmDiskStringbadCharacterList=null;
        String validation_result=null;
        RacProvisioningHelper racProvisioningHelper = new RacProvisioningHelper();
        // The disk string list is the same as the general list except that it allows "*", so a
        // pattern such as "/dev/raw/raw*" passes the disk string check while the same text in a
        // file field would fail.
        badCharacterList = "!@%^&*()+=|`~[{]};'\",<>?#$ ";
        asmDiskStringbadCharacterList = "!@%^&()+=|`~[{]};'\",<>?#$ ";
        if(!isWindows)
        {
            badCharacterList += "\\:";
            asmDiskStringbadCharacterList += "\\:";
        }

        //check for bad entry in db template file
        if (installInputBean.getCheckCreateDb())
        {
            // A database template file is optional: it is checked for bad characters only when one
            // was entered.
            if ((installInputBean.getDbTemplateFile() != null) && !"".equals(installInputBean.getDbTemplateFile()))
            {
                validation_result = racProvisioningHelper.validateForBadCharacter(installInputBean.getDbTemplateFile(),badCharacterList);
                if(validation_result.equalsIgnoreCase("FAILURE"))
                {
                    title = "BAD_CHAR_ENTRY_IN_INSTALL_LOC";
                    error = "BAD_CHAR_ENTRY_IN_DB_TEMPLATE_FILE_ERROR";
                    setErrorMsg(pageInfo,title,error);
                    isBadChar = true;
                }
            }
            
            // A database response file location is required only when the user picked the response
            // file option.
            if(installInputBean.isUseDbResponseFile())
            {
                //Check if Db ResponseFile Location is filled in
                if(installInputBean.getDbResponseFileLoc() == null || installInputBean.getDbResponseFileLoc().equals(""))
                {
                    title = "EMPTY_FIELD";
                    error = "DB_RESPONSE_FILE_EMPTY_ERROR";
                    setErrorMsg(pageInfo,title,error);
                    isFieldEmpty = true;
                }
                else
                {
                    // check for bad entry in this
                    validation_result = racProvisioningHelper.validateForBadCharacter(installInputBean.getDbResponseFileLoc(),badCharacterList);
                    if(validation_result.equalsIgnoreCase("FAILURE"))
                    {
                        title = "BAD_CHAR_ENTRY_IN_INSTALL_LOC";
                        error = "BAD_CHAR_ENTRY_IN_DB_RESPONSE_FILE_ERROR";
                        setErrorMsg(pageInfo,title,error);
                        isBadChar = true;
                    }
                }
            }
        }
        
       //Check for asm response file options
        if(installInputBean.getCheckCreateAsm())
        {
            // The same required-then-character rule applies to the ASM response file location when
            // that option is chosen.
            if(installInputBean.isUseAsmResponseFile())
            {
                if(installInputBean.getAsmResponseFileLoc() == null || installInputBean.getAsmResponseFileLoc().equals(""))
                {
                    title = "EMPTY_FIELD";
                    error = "ASM_RESPONSE_FILE_EMPTY_ERROR";
                    setErrorMsg(pageInfo,title,error);
                    isFieldEmpty = true;
                }
                else
                {
                    // check for bad entry in this
                    validation_result = racProvisioningHelper.validateForBadCharacter(installInputBean.getAsmResponseFileLoc(),badCharacterList);
                    if(validation_result.equalsIgnoreCase("FAILURE"))
                    {
                        title = "BAD_CHAR_ENTRY_IN_INSTALL_LOC";
                        error = "BAD_CHAR_ENTRY_IN_ASM_RESPONSE_FILE_ERROR";
                        setErrorMsg(pageInfo,title,error);
                        isBadChar = true;
                    }
                    
                }
            }

            //Ensure that asm passwords are entered
            String asmPassword = installInputBean.getAsmPassword();        
            String asmCfmPassword = installInputBean.getAsmCfmPassword();
            
            // A password passes only if its trimmed form is 5 to 30 characters of letters, digits
            // and underscores with at least one digit. For example, "asm_01" passes, while
            // "abcdef" (no digit), "ab1" (too short) and "pass-1" (hyphen) fail.
            String pattern = "[a-zA-Z0-9_]*[0-9]+[a-zA-Z0-9_]*";
            // A null ASM password gets this format error rather than an empty field error, and it
            // is counted as a bad character.
            if (asmPassword == null || asmPassword.trim().length() < 5 || asmPassword.trim().length() > 30 || !asmPassword.trim().matches(pattern))
            {
                title = "INVALID_ASM_PASSWORD_TITLE";
                error = "INVALID_ASM_PASSWORD_ERROR";
                setErrorMsg(pageInfo,title,error);
                isBadChar = true;
            }
    
            // An empty confirmation is reported as a missing field, separately from the format and
            // match errors.
            if(asmCfmPassword == null || asmCfmPassword.equals(""))
            {
                title = "EMPTY_FIELD";
                error = "ASM_CONFIRM_PASSWORD_EMPTY_ERROR";
                setErrorMsg(pageInfo,title,error);
                isFieldEmpty = true;
            }

            // The match check compares untrimmed values, while the format check trims. For
            // example, "asm01 " and "asm01" both pass the format check but are reported as not
            // matching.
            if (asmPassword != null && !asmPassword.equals(asmCfmPassword))
            {
                title = "INVALID_ASM_PASSWORD_TITLE";
                error = "ASM_PASSWORDS_NOT_SAME_ERROR";
                setErrorMsg(pageInfo,title,error);
                isBadChar = true;
            }

            //check for bad entry in asm template file
            if ((installInputBean.getAsmTemplateFile() != null) && !"".equals(installInputBean.getAsmTemplateFile()))
            {
                // The ASM template file, like the database one, is checked only when given.
                validation_result = racProvisioningHelper.validateForBadCharacter(installInputBean.getAsmTemplateFile(),badCharacterList);
                if(validation_result.equalsIgnoreCase("FAILURE"))
                {
                    title = "BAD_CHAR_ENTRY_IN_INSTALL_LOC";
                    error = "BAD_CHAR_ENTRY_IN_ASM_TEMPLATE_FILE_ERROR";
                    setErrorMsg(pageInfo,title,error);
                    isBadChar = true;
                }
            }

            // no ASM Disk String if this is a dp for windows client
            if (!isWindowsDP(pageInfo)) 
            {
                //check if asm disk string is filled in
                if(installInputBean.getDiskString() == null || installInputBean.getDiskString().equals(""))
                {
                    // The disk string is required and checked only for non-Windows procedures,
                    // using the list that allows "*".
                    title = "EMPTY_FIELD";
                    error = "ASM_DISK_STRING_EMPTY_ERROR";
                    setErrorMsg(pageInfo,title,error);
                    isFieldEmpty = true;
                }
                else
                {
                    // check for bad entry in this
                    validation_result = racProvisioningHelper.validateForBadCharacter(installInputBean.getDiskString(),asmDiskStringbadCharacterList);
                    if(validation_result.equalsIgnoreCase("FAILURE"))
                    {
                        title = "BAD_CHAR_ENTRY_IN_INSTALL_LOC";
                        error = "BAD_CHAR_ENTRY_IN_ASM_DISK_STRING_ERROR";
                        setErrorMsg(pageInfo,title,error);
                        isBadChar = true;
                    }
                }
                
                // check for asm spfile if the option is checked
                if(installInputBean.isCheckCreateAsmSpfile())
                {
                    // The spfile location is required only when its option is ticked.
                    // getInstallInputBean unticks the option and clears the path whenever the
                    // section is hidden, so a hidden section never raises this error.
                    if(installInputBean.getAsmSpfileLoc() == null || "".equals( installInputBean.getAsmSpfileLoc() ) )
                    {
                        title = "EMPTY_FIELD";
                        error = "ASM_SPFILE_EMPTY_ERROR";
                        setErrorMsg(pageInfo,title,error);
                        isFieldEmpty = true;
                    }
                    else
                    {
                        validation_result = racProvisioningHelper.validateForBadCharacter( installInputBean.getAsmSpfileLoc(), badCharacterList );
                        if( validation_result.equalsIgnoreCase( "FAILURE" ) )
                        {
                            title = "BAD_CHAR_ENTRY_IN_INSTALL_LOC";
                            error = "BAD_CHAR_ENTRY_IN_ASM_SPFILE_ERROR";
                            setErrorMsg(pageInfo,title,error);
                            isBadChar = true;
                        }
                    }
                }
            }
        }    
     }
    /**
     * returns the install input bean from the steps, creating and
     * initializing it when it does not exist yet */
    private InstallInputBean getInstallInputBean(PageInfo pageInfo)
    {
        // Called by almost every method, so its side effects run many times per request: after the
        // first call it re-syncs the ASM flags and spfile visibility each time.
        final HttpServletRequest info = pageInfo.getServletRequest();
        Steps steps = this.getSteps(pageInfo);

        // The bean lives in the steps data for the whole wizard; null means this step is being
        // reached for the first time.
        InstallInputBean bean = (InstallInputBean)steps.getData( "INSTALL_INPUT_BEAN" );
        /* To get the Asm selected/not used by creating/getting Bean*/   
        SourceSelectionBean srcSelBean = (SourceSelectionBean)
        (SourceSelectionBean)steps.getData("SOURCE_SELECTION_BEAN");
        DeplProcedure dp = getDeplProcedure(pageInfo);
        
        if (bean == null)
        {
            Connection conn = RacProvisioningUtil.getConnection(info);
                  
            if(srcSelBean != null)
            {
                // The ASM selection comes from the source selection bean; without that bean ASM
                // starts unselected.
                bean = new InstallInputBean( info ,isWindowsDP(pageInfo),srcSelBean.getProvAsm());
            }
            else
            {
                bean = new InstallInputBean( info ,isWindowsDP(pageInfo),false);
            }
            bean.setTableName("StorageTable");
            if(srcSelBean != null)
            {
                bean.setHomeDetails(conn,srcSelBean.getProductVersion("CRS_"),srcSelBean.getProductVersion("RAC_"),srcSelBean.getProductVersion("ASM_"));  
            }
            
            // The setup bean is used further down without a null check, so it must be in the steps
            // whenever the install input bean is first created.
            SetupBean mySetupBean = (SetupBean)(SetupBean)steps.getData("SETUP_BEAN");
            //sets the dp_db_disabled flag using DP entries
            if( dp != null )
            {
                boolean createDB = true;
                boolean createASM = true;
                // Older procedures are checked by header step names and newer ones by purpose;
                // both branches overwrite the initial true values.
                boolean isDp10205 = isDP10205OrHigher(pageInfo);
                if (!isDp10205)
                {
                    LOGGER.debug("Pre 10205 DP, setting createDB and createASM to true");
                    createDB = dp.isComponentStepEnabled("DIR_HDR_DB_CONFIG");
                    createASM = dp.isComponentStepEnabled("DIR_HDR_ASM_CONFIG");
                }
                else
                {
                    createDB = dp.isComponentStepEnabledWithPurpose(dbConfigPurpose);
                    createASM = dp.isComponentStepEnabledWithPurpose(asmConfigPurpose);
                }

                // Even with the database configuration step enabled, no database is created for a
                // software-only procedure.
                if (createDB)
                {
                    createDB = !isSoftwareOnly(pageInfo);
                }

                bean.setCheckCreateDb(createDB);
                // Hides the global database name field whenever database creation starts off.
                if (!createDB)
                    steps.setData("showgdbName", "false");
 
                // The disabled flags are the inverse of the procedure's step settings, so the page
                // can grey out sections the procedure does not support.
                bean.setDpDbDisabled(!createDB);
                bean.setDpAsmDisabled(!createASM);
                // Create ASM starts ticked only when the procedure enables ASM configuration and
                // the source selection provisions ASM.
                bean.setCheckCreateAsm(createASM && srcSelBean != null && srcSelBean.getProvAsm());
            } 
            // The cluster name is worked out from the public node list of the setup bean.
            bean.setCRSName(conn,mySetupBean.getPubNodeList());

        }
        else
        {
            // On later calls the ASM selection follows the source selection. If it provisions no
            // ASM, create ASM is forced off on every call. If it changes to provisioning ASM,
            // create ASM is ticked. If it stays on, the user's own toggle is kept.
            if(null!=srcSelBean)
            {
                boolean bSrcSelBean = srcSelBean.getProvAsm();
                if(!bSrcSelBean || (bSrcSelBean != bean.getAsmSelected()))
                {
                    bean.setAsmSelected(bSrcSelBean);
                    bean.setCheckCreateAsm(bSrcSelBean);                    
                }
            }
        }

        // The spfile section is shown only when the procedure has the spfile directive, ASM is
        // selected and the procedure is not for Windows.
        if(dp != null && dp.isDirectiveStepEnabledWithPurpose( createAsmSPfilePurpose ) && bean.getAsmSelected() && !(isWindowsDP(pageInfo)))
        {
            // enable the section
            bean.setCreateAsmSpfileVisable( true );
        }else
        {
            // disable the section
            bean.setCreateAsmSpfileVisable( false );
            // Hiding the section also unticks the option and empties the path, so stale spfile
            // values never reach validation or later steps.
            bean.setCheckCreateAsmSpfile( false );
            bean.setAsmSpfileLoc("");
        }
                
        // finally store the bean back in step
        steps.setData( "INSTALL_INPUT_BEAN", bean );
        // The bean returned is the same object stored in the steps, so later setter calls on it
        // change the stored state directly.
        return bean;

    }

    /**
     * Sets common parameters
     */
    private void setCommonParameters(PageInfo pageInfo)
    {
        Steps steps = getSteps(pageInfo);
        HttpServletRequest request = pageInfo.getServletRequest();
        InstallInputBean installInputBean = getInstallInputBean(pageInfo);

        // The cluster name is updated only when its field is editable and was posted; otherwise
        // the computed name is kept.
        String uiValue = request.getParameter("clusterName");
        if (!installInputBean.getClusterNameFieldDisabled() && uiValue != null) {
            installInputBean.setClusterName(request.getParameter("clusterName"));
        }
        if (request.getParameter("gdbName") != null) {
            installInputBean.setGdbName(request.getParameter("gdbName"));
        }
        
        String dbpassword = request.getParameter("dbPassword");
        String dbConfirmpassword = request.getParameter("confirmPassword");

        // "******" is the masked value sent back to the page, so receiving it means the password
        // was not changed and the stored value is kept. A missing parameter also leaves it as it
        // is.
        if(dbpassword != null && !dbpassword.equals("******")){
            installInputBean.setDbPassword(dbpassword);
        }

        if(dbConfirmpassword != null && !dbConfirmpassword.equals("******")){
            installInputBean.setConfirmPassword(dbConfirmpassword);
        }

        // These location setters take the posted value as is, so a parameter missing from the post
        // sets the bean value to null.
        installInputBean.setScratchLocation(request.getParameter("scratchLocation"));
        installInputBean.setCrsHomeLocation(request.getParameter("crsHomeLoc"));

        installInputBean.setOraHomeLocation(request.getParameter("racHomeLoc"));
        installInputBean.setRacBaseLocation(request.getParameter("racBaseLoc"));
        installInputBean.setOracleBase(request.getParameter("oracleBase"));
        
        // ASM home and base are copied only when ASM homes are configured; otherwise the bean
        // keeps its earlier values.
        if(installInputBean.getConfigureAsmHomes())
        {
            installInputBean.setAsmBaseLocation(request.getParameter("asmBaseLoc"));
            installInputBean.setAsmHomeLocation(request.getParameter("asmHomeLoc"));
        }
        
        installInputBean.setAdditionalParams(request.getParameter("addParams"));

        /* inventory location is derived from the RAC base location */
        String temp_orabase_loc = installInputBean.getRacBaseLocation();
        String inv_loc = "";
        // The inventory location is the RAC base plus the platform's separator and "oraInventory".
        // For example, "/u01/app/oracle" becomes "/u01/app/oracle/oraInventory", "C:\app" becomes
        // "C:\app\oraInventory" on Windows, and a blank base becomes "".
        if(temp_orabase_loc != null && temp_orabase_loc.trim().length()!=0)
        {
            boolean windowsDP = isWindowsDP(pageInfo);
            inv_loc = temp_orabase_loc + ((windowsDP) ? "\\oraInventory" : "/oraInventory" );
        }
        installInputBean.setInventoryLoc( inv_loc );
        
        String _sharedHomeCRS = request.getParameter("sharedHomeCRS");
        // A ticked checkbox posts "on"; an unticked one is not posted at all, which gives false.
        installInputBean.setSharedHomeCRS(_sharedHomeCRS != null && _sharedHomeCRS.equalsIgnoreCase("on"));
        
        String _sharedHomeRAC = request.getParameter("sharedHomeRAC");
        installInputBean.setSharedHomeRAC(_sharedHomeRAC != null && _sharedHomeRAC.equalsIgnoreCase("on"));
        
        String _sharedHomeASM = request.getParameter("sharedHomeASM");
        installInputBean.setSharedHomeASM(_sharedHomeASM != null && _sharedHomeASM.equalsIgnoreCase("on"));
        
        // save the bean back in steps
        steps.setData("INSTALL_INPUT_BEAN", installInputBean);

    }

    /**
     * Save new parameters if user has changed them in UI
     * @param pageInfo
     */
    private void saveBackupRecoveryParams(PageInfo pageInfo)
    {
        HttpServletRequest request = pageInfo.getServletRequest();
        InstallInputBean installInputBean = getInstallInputBean(pageInfo);
        
        String recoveryLoc = request.getParameter("recoveryLoc");
        // The recovery location and backup username are always overwritten, even with null when
        // the field is not on the page.
        installInputBean.setRecoveryLoc( recoveryLoc );

        String brUsername = request.getParameter("brUsername");
        installInputBean.setBrUsername( brUsername );

        String brPassword = request.getParameter("brPassword");
        // Backup passwords follow the same masking rule as the database passwords: "******" or a
        // missing value keeps the stored one.
        if(brPassword != null && !brPassword.equals("******")){
            installInputBean.setBrPassword( brPassword );
        }

        String brCfmPassword = request.getParameter("brCfmPassword");
        if(brCfmPassword != null && !brCfmPassword.equals("******")){
            installInputBean.setBrCfmPassword( brCfmPassword );
        }

    }

    /**
     * Save new parameters if user has changed them in UI
     * @param pageInfo
     */
    private void saveDbAsmExtraParams(PageInfo pageInfo)
    {
        HttpServletRequest request = pageInfo.getServletRequest();
        InstallInputBean installInputBean = getInstallInputBean(pageInfo);

        String responseFileLoc = request.getParameter("dbResponseFileLoc");
        // Response files, templates, extra parameters and disk string are saved exactly as posted,
        // without trimming, and become null when the field is not posted. A null disk string
        // replaces the platform default that prepareData set.
        installInputBean.setDbResponseFileLoc( responseFileLoc );

        responseFileLoc = request.getParameter("asmResponseFileLoc");
        installInputBean.setAsmResponseFileLoc( responseFileLoc );

        String dbTemplateFile = request.getParameter( "dbTemplateFile" );
        installInputBean.setDbTemplateFile( dbTemplateFile );

        String asmTemplateFile = request.getParameter( "asmTemplateFile" );
        installInputBean.setAsmTemplateFile( asmTemplateFile );

        String addAsmParams = request.getParameter( "addAsmParams" );
        installInputBean.setAddAsmParams( addAsmParams );

        String addDbParams = request.getParameter( "addDbParams" );
        installInputBean.setAddDbParams( addDbParams );

        String diskString = request.getParameter("asmDiskString");
        installInputBean.setDiskString( diskString );
        
        String asmSpfile = request.getParameter( "asmSpfileFileLoc" );
        // The spfile path is trimmed and a missing one becomes "", so a path of only spaces is
        // caught as empty by validation.
        asmSpfile = null==asmSpfile ? "" : asmSpfile.trim();
        installInputBean.setAsmSpfileLoc( asmSpfile );
        
        String asmPassword = request.getParameter("asmPassword");
        // ASM passwords keep their stored value when posted masked as "******" or not posted.
        if(asmPassword != null && !asmPassword.equals("******")){
            installInputBean.setAsmPassword(asmPassword);
        }

        String asmCfmPassword = request.getParameter("asmCfmPassword");
        if(asmCfmPassword != null && !asmCfmPassword.equals("******")){
            installInputBean.setAsmCfmPassword(asmCfmPassword);
        }
    }
    /**
     * Validates that required fields are not empty    
     * 
     */

    private void validateEmptyField(PageInfo pageInfo)
    {
        HttpServletRequest request = pageInfo.getServletRequest();
        InstallInputBean installInputBean = getInstallInputBean(pageInfo);

        // Resets the shared flag that the later validators only set, so errors from an earlier
        // Next do not carry over.
        isFieldEmpty = false;
        String title = "";
        String error = "";

        //check if cluster name is not empty
        String crsName = request.getParameter("clusterName");
        // The cluster name is read from the request, not the bean, and is required only when its
        // field is editable.
        if (!installInputBean.getClusterNameFieldDisabled() && (crsName == null || crsName.equals("")))
        {
            isFieldEmpty = true;
            title = "CRS_NAME_MANDATORY";
            error = "CRS_NAME_MANDATORY_ERROR";
            setErrorMsg(pageInfo,title,error);
        }
        
        //CRS Home Location cannot be null
        if(installInputBean.getCrsHomeLocation() == null || installInputBean.getCrsHomeLocation().equals("") )
        {
            // Home and base locations are read from the bean, which setCommonParameters has just
            // filled from the request.
            isFieldEmpty = true;
            title = "CRS_HOME_LOC_MANDATORY";
            error = "CRS_HOME_LOC_MANDATORY_ERROR";
            setErrorMsg(pageInfo,title,error);
        }
        
        //RAC Home Location cannot be null
        if(installInputBean.getOraHomeLocation() == null || installInputBean.getOraHomeLocation().equals(""))
        {
            isFieldEmpty = true;
            title = "RAC_HOME_LOC_MANDATORY";
            error = "RAC_HOME_LOC_MANDATORY_ERROR";
            setErrorMsg(pageInfo,title,error);
        }
        
        //RAC Base Location cannot be null
        if(installInputBean.getRacBaseLocation() == null || installInputBean.getRacBaseLocation().equals("") )
        {
            isFieldEmpty = true;
            title = "RAC_BASE_LOC_MANDATORY";
            error = "RAC_BASE_LOC_MANDATORY_ERROR";
            setErrorMsg(pageInfo,title,error);
        }
        
        // ASM home and base are required only when ASM homes are configured.
        if(installInputBean.getConfigureAsmHomes())
        {
            //asm Home Location cannot be null
            if(installInputBean.getAsmHomeLocation() == null || installInputBean.getAsmHomeLocation().equals("") )
            {
                isFieldEmpty = true;
                title = "ASM_HOME_LOC_MANDATORY";
                error = "ASM_HOME_LOC_MANDATORY_ERROR";
                setErrorMsg(pageInfo,title,error);
            }
            
            //Asm Base Location cannot be null
            if(installInputBean.getAsmBaseLocation() == null || installInputBean.getAsmBaseLocation().equals("") )
            {
                isFieldEmpty = true;
                title = "ASM_BASE_LOC_MANDATORY";
                error = "ASM_BASE_LOC_MANDATORY_ERROR";
                setErrorMsg(pageInfo,title,error);
            }
        }

        // check if globalDb name has been entered if option selected
        if( request.getParameter("gdbName") !=null && request.getParameter("gdbName").equals("") )
        { 
            // The global name and both database passwords count as empty only when posted as "". A
            // field missing from the post, such as when the database section is not shown, is not
            // reported.
            isFieldEmpty = true;
            title = "GLOBAL_DB_NAME_MANDATORY";
            error = "GLOBAL_DB_NAME_MANDATORY_ERROR";
            setErrorMsg(pageInfo,title,error);
        }//check if globalDb password has been entered if option selected
        if( request.getParameter("dbPassword") != null && request.getParameter("dbPassword").equals(""))
        {
            isFieldEmpty = true;
            title = "DB_PASSWORD_MANDATORY";        
            error = "DB_PASSWORD_MANDATORY_ERROR";
            setErrorMsg(pageInfo,title,error);
        }
        // check if globalDb confirm password has been entered if option selected
        if( request.getParameter("confirmPassword") != null && request.getParameter("confirmPassword").equals(""))
        {
            isFieldEmpty = true;
            title = "CONFIRM_PASSWORD_MANDATORY";        
            error = "CFM_PASSWORD_CANNOT_BE_EMPTY";
            setErrorMsg(pageInfo,title,error);
        }
        
        // The scratch location is always required and is read straight from the request, so a
        // missing parameter is also an error.
        if(request.getParameter("scratchLocation") == null || request.getParameter("scratchLocation").equals("") )
        {
            isFieldEmpty = true;
            title = "SCRATCH_LOC_MANDATORY";
            error = "SCRATCH_LOC_MANDATORY_ERROR";
            setErrorMsg(pageInfo,title,error);          
        }


    }


    /**
     * Checks that the CRS home does not lie inside the RAC base, RAC home
     * or scratch location; returns true when an overlap was found. */
    private boolean validatePath(PageInfo pageInfo)
    {
        // Checks whether the CRS home lies inside another location; only that direction is
        // checked, not the reverse.
        HttpServletRequest request = pageInfo.getServletRequest();
        InstallInputBean installInputBean = getInstallInputBean(pageInfo);
        
        String title ="";
        String error="";
        int num = 0;
        //crs home location path should not overlap with racbase scratch and rachome
        String crsHomeLocation = null;
        // A trailing "/" is added so prefixes match whole directory names. For example,
        // "/u01/app/crs" becomes "/u01/app/crs/" and overlaps with base "/u01/app/", but a base of
        // "/u01/ap" gives "/u01/ap/", which is not a prefix.
        if(!ProvCommonUtil.isNullOrEmpty(installInputBean.getCrsHomeLocation())) {
            crsHomeLocation = installInputBean.getCrsHomeLocation();
            if(!crsHomeLocation.trim().endsWith("/"))
                crsHomeLocation=crsHomeLocation+"/";
        }
        
        //rac base location
        if(!ProvCommonUtil.isNullOrEmpty(installInputBean.getRacBaseLocation()) && crsHomeLocation != null) {
            String racBaseLocation = installInputBean.getRacBaseLocation();
            if (racBaseLocation!=null && !racBaseLocation.trim().endsWith("/")) {
                racBaseLocation = racBaseLocation+"/";
            }
            // Equal paths also count as an overlap, since a string starts with itself.
            if(crsHomeLocation.startsWith(racBaseLocation)) {
                num++;
                title = "RAC_BASE_LOC_DIRECTORY_OVERLAP";
                error = "RAC_BASE_LOC_DIRECTORY_OVERLAP_ERROR";
                setErrorMsg(pageInfo,title,error);
            }
        }
         // check if crs home and rac home are overlapping
        if(!ProvCommonUtil.isNullOrEmpty(installInputBean.getOraHomeLocation()) && crsHomeLocation !=null)
        {
            String oraHomeLocation = installInputBean.getOraHomeLocation();
            if(oraHomeLocation!=null && !oraHomeLocation.trim().endsWith("/"))
                oraHomeLocation=oraHomeLocation+"/";
            if(crsHomeLocation.startsWith(oraHomeLocation)) {
                num++;
                title = "RAC_HOME_LOC_DIRECTORY_OVERLAP";
                error = "RAC_HOME_LOC_DIRECTORY_OVERLAP_ERROR";
                setErrorMsg(pageInfo,title,error);
            }
        }
        // The scratch location is taken from the request, as validateEmptyField does, while the
        // other paths come from the bean.
        if(!ProvCommonUtil.isNullOrEmpty(request.getParameter("scratchLocation")) && crsHomeLocation != null ) {
            String scratchLocation = request.getParameter("scratchLocation");
            if(scratchLocation!=null && !scratchLocation.trim().endsWith("/"))
                scratchLocation= scratchLocation+"/";
            if(crsHomeLocation.startsWith(scratchLocation)) {
                num++;
                title = "SCRATCH_LOC_DIRECTORY_OVERLAP";
                error = "SCRATCH_LOC_DIRECTORY_OVERLAP_ERROR";
                setErrorMsg(pageInfo,title,error);
            }
        }
                
        // Each overlap adds its own message and increments the count; any count above zero blocks
        // Next.
        if(num>0) {
            return true;
        }
        else {
            return false;
        }
        
    }

    
    private void validateBadChar(PageInfo pageInfo,boolean isWindows)
    {

        HttpServletRequest request = pageInfo.getServletRequest();
        InstallInputBean installInputBean = getInstallInputBean(pageInfo);

        // Starts a fresh pass for this validator; the backup and ASM validators that follow in
        // doNext only set the flag.
        isBadChar = false;
        String clusterName = request.getParameter("clusterName");
        String gdbName = request.getParameter("gdbName");
        String dbPassword = request.getParameter("dbPassword");
        // A masked database password is replaced by the stored bean value passed through
        // ProvisioningUtil.decrypt, so the format rule checks the real password and not the mask.
        if("******".equals(dbPassword))
        {
            dbPassword = ProvisioningUtil.decrypt(installInputBean.getDbPassword());
        }

        String scratchLocation = request.getParameter("scratchLocation");
        RacProvisioningHelper racProvisioningHelper = new RacProvisioningHelper();
        String validation_result; 
        String title = "";
        String error = "";
        // for cluster name
        String badCharacterList = ".!@%^&*()+=\\|`~[{]};:'\",<>/?#$ ";
        // The cluster name list also forbids dots, slashes, backslashes and colons. For example,
        // "rac.cluster" fails, while "raccluster1" passes.
        if (!installInputBean.getClusterNameFieldDisabled())
        {
            validation_result = racProvisioningHelper.validateForBadCharacter(clusterName,badCharacterList);
            if(validation_result.equalsIgnoreCase("FAILURE"))
            {
                title = "BAD_CHAR_ENTRY_IN_CLUSTER_NAME";
                error = "BAD_CHAR_ENTRY_IN_CLUSTER_NAME_ERROR";
                setErrorMsg(pageInfo,title,error);
                isBadChar = true;
            }
        }
        // for gdbName
  
        badCharacterList = "!@%^&*()+=\\|`~[{]};:'\",<>/?#_$ ";
        // The database name list forbids underscores but allows dots. For example, "orcl.example"
        // passes, while "my_db" fails. Both this check and the password rule run only when a
        // gdbName was posted.
        if(gdbName != null)
        {
            validation_result = racProvisioningHelper.validateForBadCharacter(gdbName,badCharacterList);
            if(validation_result.equalsIgnoreCase("FAILURE"))
            {
                title = "BAD_CHAR_ENTRY_IN_GDB_NAME";
                error = "BAD_CHAR_ENTRY_IN_GDB_NAME_ERROR";
                setErrorMsg(pageInfo,title,error);
                isBadChar = true;
            }

            String pattern = "[a-zA-Z0-9_]*[0-9]+[a-zA-Z0-9_]*";
            // Same password rule as for ASM: 5 to 30 trimmed characters of letters, digits and
            // underscores with at least one digit.
            if (dbPassword == null || dbPassword.trim().length() < 5 || dbPassword.trim().length() > 30 || !dbPassword.trim().matches(pattern))
            {
                title = "INVALID_PASSWORD_TITLE";
                error = "INVALID_PASSWORD_ERROR";
                setErrorMsg(pageInfo,title,error);
                isBadChar = true;
            }
        }

      // for scratch Location
        badCharacterList = "!@%^&*()+=|`~[{]};'\",<>?#$ ";
        // Location fields on non-Windows procedures also reject backslash and colon; Windows paths
        // need both.
        if(!isWindows)
        {
            badCharacterList += "\\:";
        }
        validation_result = racProvisioningHelper.validateForBadCharacter(scratchLocation,badCharacterList);
        if(validation_result.equalsIgnoreCase("FAILURE"))
        {
            title = "BAD_CHAR_ENTRY_IN_INSTALL_LOC";
            error = "BAD_CHAR_ENTRY_IN_SCRATCH_LOC_ERROR";
            setErrorMsg(pageInfo,title,error);
            isBadChar = true;
        }

        // for crs home location
        validation_result = racProvisioningHelper.validateForBadCharacter(installInputBean.getCrsHomeLocation(),badCharacterList);
        if(validation_result.equalsIgnoreCase("FAILURE"))
        {
            title = "BAD_CHAR_ENTRY_IN_INSTALL_LOC";
            error = "BAD_CHAR_ENTRY_IN_CRS_HOME_LOC_ERROR";
            setErrorMsg(pageInfo,title,error);
            isBadChar = true;
        }
        // for rac home location
        validation_result = racProvisioningHelper.validateForBadCharacter(installInputBean.getOraHomeLocation(),badCharacterList);
        if(validation_result.equalsIgnoreCase("FAILURE"))
        {
            title = "BAD_CHAR_ENTRY_IN_INSTALL_LOC";
            error = "BAD_CHAR_ENTRY_IN_RAC_HOME_LOC_ERROR";
            setErrorMsg(pageInfo,title,error);
            isBadChar = true;
        }
        // for rac Base
        validation_result = racProvisioningHelper.validateForBadCharacter(installInputBean.getRacBaseLocation(),badCharacterList);
        if(validation_result.equalsIgnoreCase("FAILURE"))
        {
            title = "BAD_CHAR_ENTRY_IN_INSTALL_LOC";
            error = "BAD_CHAR_ENTRY_IN_RAC_BASE_LOC_ERROR";
            setErrorMsg(pageInfo,title,error);
            isBadChar = true;
        }
        if(installInputBean.getConfigureAsmHomes())
        {
            //for asm home location
            validation_result = racProvisioningHelper.validateForBadCharacter(installInputBean.getAsmHomeLocation(),badCharacterList);
            if(validation_result.equalsIgnoreCase("FAILURE"))
            {
                title = "BAD_CHAR_ENTRY_IN_INSTALL_LOC";
                error = "BAD_CHAR_ENTRY_IN_ASM_HOME_LOC_ERROR";
                setErrorMsg(pageInfo,title,error);
                isBadChar = true;
            }
            //      for asm Base        
            validation_result = racProvisioningHelper.validateForBadCharacter(installInputBean.getAsmBaseLocation(),badCharacterList);
            if(validation_result.equalsIgnoreCase("FAILURE"))
            {
                title = "BAD_CHAR_ENTRY_IN_INSTALL_LOC";
                error = "BAD_CHAR_ENTRY_IN_ASM_BASE_LOC_ERROR";
                setErrorMsg(pageInfo,title,error);
                isBadChar = true;
            }
        }
        // For Windows procedures the scratch location stored in the bean has its forward slashes
        // turned into backslashes. For example, "C:/temp/stage" becomes "C:\temp\stage".
        if(isWindows) 
        {
            //change the base directory path to windows style
            String baseLoc = scratchLocation.replaceAll("/", "\\\\");
            installInputBean.setScratchLocation(baseLoc);
        }
    }

    
    /* Builds the remote file selector URL for browsing directories on the first public node */
    private static String doHandleRfsLaunch(PageInfo pageInfo,SetupBean setupBean,String curDir,String lovName)
    {
        HttpServletRequest request = pageInfo.getServletRequest();
        HashMap pageProps = (HashMap)pageInfo.getProperties();
        HashMap propsMap      = new HashMap();
        HashMap eventsMap      = new HashMap();
        // Browsing always happens on the setup bean's first public node, which is passed as a
        // target of type host.
        String targetName = setupBean.getFirstPubNode();
        propsMap.put("target",targetName);
        propsMap.put("type","host");

        //and event/launch
        eventsMap.put("event","launch");

        // The selector URL carries the target and type properties plus event=launch, so the
        // selector opens directly.
        String rfsPageURL = URLUtil.getURL(ServletUtil.getServletContextPath(request,"page/rfs/remoteFileSelector"),propsMap,eventsMap);
        //set the rfsmsgdata
        RfsMsgBean rfsMsgData = new RfsMsgBean();
        // The message tells the selector which field gets the chosen path, that it should list
        // only directories starting at curDir, and that it should use the host's preferred
        // credentials rather than cached ones.
        rfsMsgData.setLovName(lovName);
        rfsMsgData.setUseHostPrefCredsOfHostTgt(true);
        rfsMsgData.setHostName(targetName);
        rfsMsgData.setCacheKey("InstallInputCtlr");
        rfsMsgData.setUseCachedCreds(false);
        rfsMsgData.setFetchFileType("RFS_DIRS");
        rfsMsgData.setCurDir(curDir);
        //stash into session
        MessageManager mm =  MessageManager.getInstance(request.getSession());
        InterPageMessage ipm = new InterPageMessage();
        ipm.setBody(rfsMsgData);
        rfsPageURL = mm.appendToURL(rfsPageURL,ipm);
        
        return rfsPageURL;
    }

    @Override
    protected void initializeHelpTopicLink(HttpServletRequest request)
    {
        // Links this page's help to the RAC install inputs topic.
        setHelpTopic(request,"paf_cs_rac_install_inputs");        
    }
}
