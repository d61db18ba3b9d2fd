/*
 * Drives the database configuration step of a single-instance database provisioning wizard. It
 * reads per-host SID, global database name and domain values, passwords, storage choice, listener
 * port and advanced file options from the request into a session page bean, validates them, and
 * writes them to the procedure's RuntimeData. handleEvent always runs updateBeanFromUI first, then
 * dispatches on the event name to storage changes, popup launches for remote file browsing and
 * software library component selection, or, on initial load, reconciles the host table and
 * disables options the targets cannot support. prepareData rebuilds the display table and may skip
 * the step; saveUserInputs validates and saves only on success. Errors and info messages travel as
 * Vectors of maps with "text", "longDesc" and "dest" keys.
 */
package oracle.sysman.pp.sidb.ui.ctlrs;

import java.io.IOException;
import java.sql.Connection;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emInternalSDK.core.provcommon.ui.ProvCommonUtil;
import oracle.sysman.emInternalSDK.core.provcommon.ui.dbcommon.dao.DbCommonDAO;
import oracle.sysman.emInternalSDK.core.provcommon.ui.rb.AnyType;
import oracle.sysman.emInternalSDK.core.provcommon.ui.selcompsftlib.bean.ComponentData;
import oracle.sysman.emInternalSDK.core.provcommon.ui.selcompsftlib.bean.ComponentTableBean;
import oracle.sysman.emInternalSDK.core.provcommon.ui.selcompsftlib.util.SelComponentUtil;
import oracle.sysman.emInternalSDK.core.uifwk.servlet.ServletUtil;
import oracle.sysman.emSDK.core.paf.RuntimeData;
import oracle.sysman.emSDK.core.util.table.GenDataObjectList;
import oracle.sysman.emSDK.page.msg.InterPageMessage;
import oracle.sysman.emSDK.page.msg.MessageManager;
import oracle.sysman.emSDK.page.rfs.RfsMsgBean;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.pp.common.dbcommon.rb.DbCommonResourceBundle;
import oracle.sysman.pp.common.ui.sourceselection.api.SrcSelOutput;
import oracle.sysman.pp.common.ui.targetselection.api.TargetSelOutput;
import oracle.sysman.pp.common.ui.targetselection.api.TargetSelParam;
import oracle.sysman.pp.common.ui.targetselection.beans.TargetDataBean;
import oracle.sysman.pp.sidb.SidbRegExEvaluator;
import oracle.sysman.pp.sidb.ui.beans.SidbBasePageBean;
import oracle.sysman.pp.sidb.ui.beans.SidbDatabaseParameterBean;
import oracle.sysman.pp.sidb.ui.beans.SidbDbConfigPageBean;
import oracle.sysman.pp.sidb.ui.beans.SidbSrcTgtSelBean;
import oracle.sysman.pp.sidb.ui.rb.SidbProvisioningRB;
import oracle.sysman.pp.sidb.util.SidbUtil;

/**
 * Page controller for the database configuration page. The beans under "sidb_db_conf_page_bean"
 * and "sidb_src_tgt_sel_page_bean" are the shared state; every handler looks them up through
 * getPageDataBean instead of holding them in fields, so the controller keeps no per-request state
 * of its own.
 */
public class SidbDbConfigPageController extends SidbBasePageHandler
{

  /**
   * Map key for a host's display text in the option maps built by getHostList and
   * getSourceHostList.
   */
  private static final String RFS_OPT_TXT = "optionTxt";

  /**
   * Map key for the host value; handleRfbLaunch reads it from the first map to choose both the
   * host to browse and the host whose credentials are used.
   */
  private static final String RFS_OPT_VAL = "optionVal";

  /**
   * Map key for the remote file browser's starting directory: an empty string for target hosts,
   * the Oracle home for the source host.
   */
  private static final String RFS_BASE_DIR = "baseDir";



  public SidbDbConfigPageController()
  {
  }

  /**
   * Tells the page which storage fields are required and shows a six-asterisk mask in place of any
   * stored password. The mask round-trips: updateBean and updateDataStorageDetails ignore a posted
   * value equal to the mask, so an untouched password field keeps the saved password.
   */
  @Override
  protected void initializeDisplay(HttpServletRequest request)
  {
    SidbDbConfigPageBean dbConfBean = (SidbDbConfigPageBean) getPageDataBean(request,
      "sidb_db_conf_page_bean" );
    if ( dbConfBean != null)
    {
      // In ASM mode only the ASM fields are flagged required and the ASMSNMP password is masked;
      // otherwise only the data file fields are flagged.
      if ( dbConfBean.isDisableFileSystem() )
      {
        request.setAttribute("asmRequiredOnly", "uiOnly" );
        if (!ProvCommonUtil.isNullOrEmpty(dbConfBean.getAsmSnmpPassword()))
        {
          request.setAttribute("asmSnmpPassword", "******");
        }
      }
      else
      {
        request.setAttribute("dfRequiredOnly", "uiOnly" );
      }
    }

    // The mask is set only when a password is stored, so an empty field stays empty and still
    // fails the empty check in validateDbPasword.
    if (!ProvCommonUtil.isNullOrEmpty(dbConfBean.getDatabasePassword()))
    {
      request.setAttribute("databasePassword", "******");
    }

    if (!ProvCommonUtil.isNullOrEmpty(dbConfBean.getConfirmDatabasePassword()))
    {
      request.setAttribute("confirmDatabasePassword", "******");
    }
  }

  /**
   * Builds the page title from a resource string, prefixed with the translated procedure name when
   * the base bean exists; e.g. procedure name P and header H give "P: H", and without a base bean
   * the header is used alone.
   */
  @Override
  protected void initializeHeader(HttpServletRequest request)
  {
    String header = ProvCommonUtil.getResourceString(request,
        SidbProvisioningRB.class , "SIDB_DB_CONF_PAGE_HDR");
    SidbBasePageBean bean = getSidbBaseBean(request );
    if (bean != null)
    {
      String name = SidbUtil.translate( request,
          DbCommonResourceBundle.class.getName(), bean.getProcedure().getName() );
      header = name + ": " + header;
    }

    request.setAttribute("header", header);
  }

  @Override
  protected void initializeHelpTopicLink(HttpServletRequest request)
  {
    // Points the page help link at this page's fixed help topic id.
    setHelpTopic(request, "paf_cs_sidb_dbc");
  }

  /**
   * Validates every input and writes to RuntimeData only when all checks pass, so a failed submit
   * leaves RuntimeData untouched. On failure the collected messages are published as one ERROR
   * list; the method returns the validation result.
   */
  @Override
  protected boolean saveUserInputs(PageInfo pageInfo)
  {
    boolean retval = false;
    HttpServletRequest request = pageInfo.getServletRequest();
    SidbDbConfigPageBean dbConfBean = (SidbDbConfigPageBean) getPageDataBean(request,
      "sidb_db_conf_page_bean");
    SidbSrcTgtSelBean srcTgtSelBean = (SidbSrcTgtSelBean) getPageDataBean(request,
        "sidb_src_tgt_sel_page_bean");

    SidbBasePageBean baseBean = getSidbBaseBean(request);
    RuntimeData rd = baseBean.getRuntimeData();

    // Every validator appends message maps to this one Vector, so errors from all checks are shown
    // together.
    Vector errVector = new Vector();

    retval = validateInputs(errVector, request, srcTgtSelBean, dbConfBean);
    if (retval)
    {
      saveToRuntimeData(srcTgtSelBean, dbConfBean, rd);
    }
    
    if (!retval) {
        setErrorMessageList(request, "ERROR", "ERROR_MSG", errVector);
    }    

    return retval;
  }

  /**
   * Checks every host row, then the passwords, storage, advanced options and listener port,
   * without stopping at the first failure so the user sees every error at once. Row errors are
   * stored on each row bean for inline display and also gathered into comma-terminated host lists,
   * one per error kind, each of which becomes a single summary message.
   */
  private boolean validateInputs(Vector errVector,
                                 HttpServletRequest request,
                                 SidbSrcTgtSelBean srcTgtSelBean,
                                 SidbDbConfigPageBean dbConfBean)
  {
    boolean retval = true;

    List dbList = dbConfBean.getDbParamsList();
    SidbDatabaseParameterBean paramBean = null;

    // Each of these lists accumulates "host," entries and is passed through getTrimmedList before
    // being formatted into its summary message.
    String emptySidList = "";
    String tooLongSidList = "";
    String invalidSidList = "";
    String emptyGdnList = "";
    String emptyDomainList = "";
    // GDNs already seen in this submit, with the GDN as both key and value, used to spot the same
    // name on two rows.
    Map gdnMap = new HashMap();
    String duplicateGdnList ="";
    String invalidGdnList ="";
    String invalidDomainList ="";
    // Global database names already known to the repository; if the lookup throws, the list stays
    // empty and only repeats within this submit are caught.
    Connection conn = ProvCommonUtil.getConnection(request);
    String existingGDName = "";
    List existingGDNList = new ArrayList();
    DbCommonDAO gdncheck = new DbCommonDAO();
    try{
    	existingGDNList = gdncheck.getExistingGlobalDBNameList(conn);
    }
    catch(Exception e){
    	
    }

    // 0. Validate db sid, gdn and domain
    for (int i = 0; i < dbList.size(); i++)
    {
      // Error messages set on the row bean here are shown by updateTable, which copies them into
      // the table row and then clears them.
      paramBean = (SidbDatabaseParameterBean) dbList.get(i);

      // check db sid 
      if (ProvCommonUtil.isNullOrEmpty(paramBean.getDbSid()))
      {
        // An empty SID skips the length and character checks for that row.
        emptySidList += paramBean.getHostName() + ",";
        
        paramBean.setDbSidErrMsg(SidbUtil.getSidbResourceString(request,
              "DBPARAM_TABLE_DBSID_ERR_MSG"));
        retval = false;
      }
      else {    	
        // A SID longer than 8 characters is reported as too long but still runs through the
        // character checks, so e.g. "ORCLDB_12" (9 characters, with '_') puts the host in both the
        // too-long and invalid lists, and the invalid message overwrites the row message.
        if(paramBean.getDbSid().length() > 8) {
       	tooLongSidList += paramBean.getHostName() + ",";
       	
       	paramBean.setDbSidErrMsg(SidbUtil.getSidbResourceString(request,
                "DBPARAM_TABLE_DBSID_TOOLONG_ERR_MSG"));
        retval = false;
        }
        // Copies the first character into an int so Character.isDigit and isLetter test it as a
        // code point; the SID is non-empty here, so substring(0,1) always yields one character.
        char[] CharSidName=paramBean.getDbSid().substring(0,1).toCharArray();
        int[] firstCharSidName=new int[CharSidName.length];
    	for(int k=0;k<CharSidName.length;k++)
    	{
    		 firstCharSidName[k]=(int)CharSidName[k];
    	}
        // SID must begin with a letter and must not contain ',', '_', ' ' or '.'
      	if (!ProvCommonUtil.isValidInput(paramBean.getDbSid()) ||
      		((Character.isDigit(firstCharSidName[0]) ||!Character.isLetter(firstCharSidName[0])) || (paramBean.getDbSid().indexOf(",") != -1) || 
      		(paramBean.getDbSid().indexOf("_") != -1) || (paramBean.getDbSid().indexOf(" ") != -1) || (paramBean.getDbSid().indexOf(".") != -1)))
        {
            // e.g. "1orcl" fails on its leading digit and "orcl.1" on its '.', while "orcl1" meets
            // the first-character and forbidden-character rules.
            invalidSidList += paramBean.getHostName() + ",";
        	paramBean.setDbSidErrMsg(SidbUtil.getSidbResourceString(request,
                  "DBPARAM_TABLE_DBSID_INVALID_ERR_MSG"));
            retval = false;        	
        }
      }

      // GDNs are checked when the procedure version is set and is not 10.2.0.5.0; an empty version
      // or 10.2.0.5.0 checks the domain name instead. The same version test guards the listener
      // port in saveToRuntimeData, handleEvent and updateBeanFromUI.
      if (!ProvCommonUtil.isNullOrEmpty(srcTgtSelBean.getDpVersion()) &&
      	!srcTgtSelBean.getDpVersion().equals("10.2.0.5.0"))
      {
      // check global db name
      if (ProvCommonUtil.isNullOrEmpty(paramBean.getGlobalDatabaseName()))
      {
        // An empty GDN skips the character, existing and duplicate checks for that row.
        emptyGdnList += paramBean.getHostName() + ",";
        
        paramBean.setDbGdnErrMsg(SidbUtil.getSidbResourceString(request,
                                  "DBPARAM_TABLE_DBGDN_ERR_MSG"));
        retval = false;
      }
      else {
      	// Same first-character extraction as for the SID; the GDN is non-empty in this branch.
      	char[] CharDbName=paramBean.getGlobalDatabaseName().substring(0,1).toCharArray();
        int[] firstCharDbName=new int[CharDbName.length];
     	for(int k=0;k<CharDbName.length;k++)
     	{
     		 firstCharDbName[k]=(int)CharDbName[k];
     	}
     	// Global database name must begin with a letter, must not contain ',', '_' or ' '
     	// and must not end with '.'
      	if (ProvCommonUtil.isValidInput(paramBean.getGlobalDatabaseName()) &&
      		!Character.isDigit(firstCharDbName[0]) && Character.isLetter(firstCharDbName[0]) && 
      		(paramBean.getGlobalDatabaseName().indexOf(",") == -1) && 
      		(paramBean.getGlobalDatabaseName().indexOf("_") == -1) && (paramBean.getGlobalDatabaseName().indexOf(" ") == -1)
      		&& !paramBean.getGlobalDatabaseName().endsWith("."))
      	{
    	  // A name already in the repository is reported once and then removed from the local
    	  // list, so a later row with the same name falls through to the duplicate check. Example:
    	  // rows A and B both use "sales", which already exists; A is reported as existing and
    	  // "sales" enters gdnMap, then B finds it in gdnMap and is reported as a duplicate.
    	  if(existingGDNList.contains(paramBean.getGlobalDatabaseName()))
    	  {
    		// Unlike the other lists, this one collects the database names rather than the host
    		// names.
    		existingGDName +=  paramBean.getGlobalDatabaseName()+",";
    		paramBean.setDbGdnErrMsg(SidbUtil.getSidbResourceString(request,
                    "DBPARAM_TABLE_GDN_UNQ"));
    		existingGDNList.remove(paramBean.getGlobalDatabaseName());
    		retval = false;
    	  }
          // The map stores only non-empty names, so a non-empty lookup means an earlier row in
          // this submit used the same GDN; the first row with a given name is never flagged here.
          if (!ProvCommonUtil.isNullOrEmpty(((String) gdnMap.get(paramBean.getGlobalDatabaseName()))))
          {
            // Return error message, failing condition.
        	duplicateGdnList += paramBean.getHostName() + ",";
        	paramBean.setDbGdnErrMsg(SidbUtil.getSidbResourceString(request,
                    "DBPARAM_TABLE_GDN_UNQ"));
            retval = false;
          }
          else
          {
            // add gdn to the map. Use gdn as the key and value for quick lookup.
            gdnMap.put(paramBean.getGlobalDatabaseName(), paramBean.getGlobalDatabaseName());
          }
      	}
      	else
      	{
            // e.g. "sales." fails for its trailing '.', "2sales" for its leading digit and
            // "sales_db" for its '_'; unlike the SID, a GDN may contain '.' inside.
            invalidGdnList += paramBean.getHostName() + ",";
            paramBean.setDbGdnErrMsg(SidbUtil.getSidbResourceString(request,
            		"DBPARAM_TABLE_GDN_INVALID_ERR_MSG"));
            retval = false;
      	}
      }
      }
      else // Load DB Setup
      {
        // check domain name
        if (ProvCommonUtil.isNullOrEmpty(paramBean.getDomainName()))
        {
          // In this branch only the domain is checked; GDN values are neither required nor
          // validated.
          emptyDomainList += paramBean.getHostName() + ",";
        
          paramBean.setDomainNameErrMsg(SidbUtil.getSidbResourceString(request,
                                    "DBPARAM_TABLE_DOMAIN_ERR_MSG"));
          retval = false;
        }
        else {
        	// Domain name must not contain ',', '_' or ' ' and must not end with '.'
        	if (!ProvCommonUtil.isValidInput(paramBean.getDomainName()) ||
        		(paramBean.getDomainName().indexOf(",") != -1) || 
        		(paramBean.getDomainName().indexOf("_") != -1) || (paramBean.getDomainName().indexOf(" ") != -1)
        		||paramBean.getDomainName().endsWith("."))
        	{
                // e.g. "example.com" meets these rules while "example.com." and "my domain" fail;
                // unlike the SID and GDN, a domain may start with a digit.
                invalidDomainList += paramBean.getHostName() + ",";
                paramBean.setDomainNameErrMsg(SidbUtil.getSidbResourceString(request,
                		"DBPARAM_TABLE_DOMAIN_INVALID_ERR_MSG"));
                retval = false;
        	}        	
        }
      }
    } // end for

    // 1. Collect the per-host table errors
    if (!ProvCommonUtil.isNullOrEmpty(emptySidList))
    {
      // Summary messages are added in a fixed order: empty, too-long and invalid SIDs, empty and
      // invalid GDNs, empty and invalid domains, then existing and duplicate GDNs.
      emptySidList = ProvCommonUtil.getTrimmedList(emptySidList);
      addToErrorList(request, errVector,
    		  "DBPARAM_TABLE_DBSID_DET_ERR_MSG", emptySidList);
    }
    
    if (!ProvCommonUtil.isNullOrEmpty(tooLongSidList))
    {
        
      tooLongSidList = ProvCommonUtil.getTrimmedList(tooLongSidList);
      addToErrorList(request, errVector,
    		  "DBPARAM_TABLE_DBSID_DET_TOOLONG_ERR_MSG", tooLongSidList);
    }
    
    if (!ProvCommonUtil.isNullOrEmpty(invalidSidList))
    {
        
      invalidSidList = ProvCommonUtil.getTrimmedList(invalidSidList);
      addToErrorList(request, errVector,
    		  "DBPARAM_TABLE_DBSID_DET_INVALID_ERR_MSG", invalidSidList);
    }


    if (!ProvCommonUtil.isNullOrEmpty(emptyGdnList))
    {
      emptyGdnList = ProvCommonUtil.getTrimmedList(emptyGdnList);
      addToErrorList(request, errVector,
          "DBPARAM_TABLE_DBGDN_DET_ERR_MSG", emptyGdnList);
    }
    if (!ProvCommonUtil.isNullOrEmpty(invalidGdnList))
    {       
      invalidGdnList = ProvCommonUtil.getTrimmedList(invalidGdnList);
      addToErrorList(request, errVector,
          "DBPARAM_TABLE_GDN_DET_INVALID_ERR_MSG", invalidGdnList);
    }
    if (!ProvCommonUtil.isNullOrEmpty(emptyDomainList))
    {
      emptyDomainList = ProvCommonUtil.getTrimmedList(emptyDomainList);
      addToErrorList(request, errVector,
          "DBPARAM_TABLE_DOMAIN_DET_ERR_MSG", emptyDomainList);
    }
    if (!ProvCommonUtil.isNullOrEmpty(invalidDomainList))
    {
       
      invalidDomainList = ProvCommonUtil.getTrimmedList(invalidDomainList);
      addToErrorList(request, errVector,
          "DBPARAM_TABLE_DOMAIN_DET_INVALID_ERR_MSG", invalidDomainList);
    }
    if (!ProvCommonUtil.isNullOrEmpty(existingGDName))
    {
     
      existingGDName = ProvCommonUtil.getTrimmedList(existingGDName);
      addToErrorList(request, errVector,
    		  "DBPARAM_TABLE_GDN_EXISTING_DET_ERR_MSG" , existingGDName);
    }	
    if (!ProvCommonUtil.isNullOrEmpty(duplicateGdnList))
    {
       
      duplicateGdnList = ProvCommonUtil.getTrimmedList(duplicateGdnList);
      addToErrorList(request, errVector,
          "DBPARAM_TABLE_GDN_UNQ_DET_ERR_MSG", duplicateGdnList);
    }

    // 2. Check db password
   	if (!validateDbPasword(request, errVector, dbConfBean))
    {
      // Each of these four validators reports through addErrorMessage, which also sets field-level
      // request attributes, and returns false on failure; all four always run.
      retval = false;
    }
    
    if (!validateStorageOptions(request, errVector, dbConfBean))
    {
      retval = false;
    }

    if (!validateAdvancedParams(request, errVector, dbConfBean))
    {
      retval = false;
    }
    
    if(!validateListenerPort(request, errVector, dbConfBean))
    {
    	retval = false;
    }    
    return retval;
  }

  /**
   * Runs the empty and character checks on both the password and its confirmation, reporting each
   * failure separately, and compares the two only when all four checks passed, so a mismatch
   * message never hides a missing or rejected value.
   */
  private boolean validateDbPasword(HttpServletRequest request, Vector errList,
    SidbDbConfigPageBean dbConfBean )
  {
    boolean retval = true;
    String dbPassword = dbConfBean.getDatabasePassword();
    String confDbPassword = dbConfBean.getConfirmDatabasePassword();

    // Check for null or empty password
    if (ProvCommonUtil.isNullOrEmpty(dbPassword))
    {
      addErrorMessage(request, errList, "DBPARAM_TABLE_DBPWD_ERR_MSG",
        "SIDB_DB_CONFIG_DETAILS_HDR",
        "dbPassword", "dbPwdErrMsg",
        "dbPwdErrMsgType" );
      retval = false;
    }
    
    //Doing special char validation
    if (!ProvCommonUtil.isValidInput(dbPassword))
    {
      addErrorMessage(request, errList, "DBPARAM_TABLE_DBPWD_INV_ERR_MSG",
        "SIDB_DB_CONFIG_DETAILS_HDR",
        "dbPassword", "dbPwdErrMsg",
        "dbPwdErrMsgType" );
      retval = false;
    }

    // Check for null or empty password for confirmPassword
    if (ProvCommonUtil.isNullOrEmpty(confDbPassword))
    {
      addErrorMessage(request, errList, "DBPARAM_TABLE_DBCONF_PWD_ERR_MSG",
        "SIDB_DB_CONFIG_DETAILS_HDR",
        "confirmDbPassword",
        "dbConfPwdErrMsg",
        "dbConfPwdErrMsgType");
      retval = false;
    }
    //Doing special char validation
    if (!ProvCommonUtil.isValidInput(confDbPassword))
    {
      addErrorMessage(request, errList, "DBPARAM_TABLE_DBCONF_PWD_INV_ERR_MSG",
        "SIDB_DB_CONFIG_DETAILS_HDR",
        "confirmDbPassword",
        "dbConfPwdErrMsg",
        "dbConfPwdErrMsgType");
      retval = false;
    }

    // Check if dbPassword and confirm dbPassword are same
    if (retval && !dbPassword.equals(confDbPassword))
    {
      // Reached only when both values are present and accepted, so dbPassword is non-null for the
      // equals call; the mismatch is reported on the confirmation field.
      addErrorMessage(request, errList, "DBPARAM_TABLE_DBPWD_MISMATCH_ERR_MSG",
        "SIDB_DB_CONFIG_DETAILS_HDR",
        "confirmDbPassword",
        "dbConfPwdErrMsg",
        "dbConfPwdErrMsgType" );
      retval = false;
    }

    return retval;
  } // validateDbPasword


  /**
   * Validates whichever branch isDisableAsmOption selects: the data file location for file system
   * storage, or the disk group name and ASMSNMP password for ASM. All messages carry the storage
   * option section header.
   */
  private boolean validateStorageOptions(HttpServletRequest request, Vector errVector, 
    SidbDbConfigPageBean dbConfBean)
  {
    boolean retval = true;
    // storage options fields
    String val = null;

    if (dbConfBean.isDisableAsmOption())
    {
      // File system options is selected
      val = dbConfBean.getDataFileLocation();
      if (ProvCommonUtil.isNullOrEmpty(val))
      {
        addErrorMessage(request, errVector,
          "DBPARAM_TABLE_DATA_FILE_LOC_ERR_MSG",
          "DBPARAM_DB_STORAGE_OPTION_HDR",
          "dataFileLoc",
          "dataFileLocMsg",
          "dataFileLocMsgType");
        retval = false;
      }
      else
      {
    	  // A location fails if isValidInput rejects it, if it starts with a digit or if it
    	  // contains a space; e.g. "/u01/my data" fails for its space and "9data" for its leading
    	  // digit.
    	  if (!ProvCommonUtil.isValidInput( val ) || Character.isDigit(val.charAt(0)) || (val.indexOf(" ") != -1))
    	  {
    	        addErrorMessage(request, errVector,
    	                "DBPARAM_TABLE_DATA_FILE_LOC_INV_ERR_MSG", 
    	                "DBPARAM_DB_STORAGE_OPTION_HDR",
    	                "dataFileLoc",
    	                "dataFileLocMsg",
    	                "dataFileLocMsgType" );
    	        retval = false;   		  
    	  }
      }
    }
    else
    {
      // ASM storage option
      val = dbConfBean.getDiskGroupName();
      if (ProvCommonUtil.isNullOrEmpty(val))
      {
        addErrorMessage(request, errVector,
          "DBPARAM_ASM_DISK_GROUP_NAME_EMPTY_ERR_MSG",
          "DBPARAM_DB_STORAGE_OPTION_HDR",
          "diskGroupName",
          "diskGroupNameMsg",
          "diskGroupNameMsgType");
        retval = false;
      }
      else{
    	  //Disk group must begin with alphabetic character and must not exceed 30 characters
    	  if ((!ProvCommonUtil.isValidInput( val )) || (Character.isDigit((int)val.charAt(0))) ||
    		  (!Character.isLetter((int)val.charAt(0))) || (val.indexOf(",") != -1) 
    		  || (val.indexOf(" ") != -1) || (val.indexOf(".") != -1) || (val.length()>30))
    	  {
    		 
    	        // e.g. "DATA" meets the first-character, forbidden-character and length rules,
    	        // "1DATA" fails its first character, "DATA.1" its '.', and a 31-character name the
    	        // 30-character limit.
    	        addErrorMessage(request, errVector,
    	                "DBPARAM_ASM_DISK_GROUP_NAME_INV_ERR_MSG",
    	                "DBPARAM_DB_STORAGE_OPTION_HDR",
    	                "diskGroupName",
    	                "diskGroupNameMsg",
    	                "diskGroupNameMsgType");
    	        retval = false;        		  
    	  }
      }
      
      val = dbConfBean.getAsmSnmpPassword();
      if (ProvCommonUtil.isNullOrEmpty(val))
      {
        // The ASMSNMP password error uses the diskGroupName anchor as its dest, while its inline
        // message attributes are its own.
        addErrorMessage(request, errVector,
          "DBPARAM_ASMSNMP_PWD_EMPTY_ERR_MSG",
          "DBPARAM_DB_STORAGE_OPTION_HDR",
          "diskGroupName",
          "asmSnmpPwdErrMsg",
          "asmSnmpPwdErrMsgType");
        retval = false;
      }
    }
    
    return retval;
  } // validateStorageOptions


  /**
   * Validates the advance database parameters
   */
  private boolean validateAdvancedParams(HttpServletRequest request, Vector errMap, 
    SidbDbConfigPageBean dbConfBean )
  {
    // Checks the response and template file options only when their checkbox value is "on"; any
    // other value, including the "" and "off" written by the checkbox handlers, skips the check.
    // The dropdown value is read without a null check, so it must be set whenever a checkbox is
    // on.
    boolean retval = true;
    String selVal = null;

    // response file options
    String selOpt = dbConfBean.getUseRespFileOpt();
    if (!ProvCommonUtil.isNullOrEmpty(selOpt) && selOpt.equals( "on" ))
    {
      selVal = dbConfBean.getRespfileOptSelected();
      // At most one branch fires: the software library source needs a selected component and the
      // destination host source needs a file location. validateInputNullOrEmpty is given an empty
      // value here, and a false result from it lowers retval.
      if (selVal.equals("DBPARAM_RESP_SRC_SFTLIB") &&
        dbConfBean.getRespComponent() == null)
      {
        if (!SidbUtil.validateInputNullOrEmpty(errMap, "", "DB_RESP_FILE_HDR",
          "DBPARAM_RESP_SFTLIB_CMPT_ERR_MSG",
          "respComponentNameMsg", "respComponentNameMsgType",
          request, false, "DBPARAM_RESP_SFTLIB_CMPT_ERR_MSG", "respFileCompName" ))
        {
          retval = false;
        }
      }
      else if (selVal.equals("DBPARAM_RESP_SRC_DEST_HOST") &&
        ProvCommonUtil.isNullOrEmpty(dbConfBean.getRespFileLocation()))
      {
        if (!SidbUtil.validateInputNullOrEmpty(errMap, "",
          "DB_RESP_FILE_HDR",
          "DBPARAM_RESP_DEST_HOST_ERR_MSG",
          "resFileInstHomeLocErrMsg", "resFileInstHomeLocErrMsgType",
          request, false, "DBPARAM_RESP_SFTLIB_CMPT_ERR_MSG", "respFileDestHost" ))
        {
          retval = false;
        }
      }
    }

    // template file options
    selOpt = dbConfBean.getUseTmplFileOpt();
    if (!ProvCommonUtil.isNullOrEmpty(selOpt) && selOpt.equals( "on" ))
    {
      selVal = dbConfBean.getTmplFileOptSelected();
      // Template options add a third source, the installation home on the source host; the
      // install-home and destination-host branches both test the same tmplFilelocation field.
      if (selVal.equals("DBPARAM_TMPL_SRC_SFTLIB") &&
        dbConfBean.getTmplComponent() == null)
      {
        if (!SidbUtil.validateInputNullOrEmpty(errMap, "",
          "DB_TMPL_FILE_HDR",
          "DBPARAM_TMPL_SFTLIB_CMPT_ERR_MSG",
          "tmplComponentNameErrMsg", "tmplComponentNameMsgType",
          request, false, "DBPARAM_TMPL_SFTLIB_CMPT_ERR_MSG", "tmplFileCompName" ))
        {
          retval = false;
        }
      }
      else if (selVal.equals("DBPARAM_TMPL_SRC_INST_HOME") &&
        ProvCommonUtil.isNullOrEmpty(dbConfBean.getTmplFilelocation()))
      {
        if (!SidbUtil.validateInputNullOrEmpty(errMap, "",
          "DB_TMPL_FILE_HDR",
          "DBPARAM_TMPL_INST_HOME_ERR_MSG",
          "tmplFileInstHomeLocErrMsg", "tmplFileInstHomeLocErrMsgType",
          request, false, "DBPARAM_TMPL_INST_HOME_ERR_MSG", "tmplFileSrcHost" ))
        {
          retval = false;
        }
      }
      else if (selVal.equals("DBPARAM_TMPL_SRC_DEST_HOST") &&
        ProvCommonUtil.isNullOrEmpty(dbConfBean.getTmplFilelocation()))
      {
        if (!SidbUtil.validateInputNullOrEmpty(errMap, "",
          "DB_TMPL_FILE_HDR",
          "DBPARAM_TMPL_DEST_HOST_ERR_MSG",
          "tmplFileDestHomeLocMsg", "tmplFileDestHomeLocMsgType",
          request, false, "DBPARAM_TMPL_INST_HOME_ERR_MSG", "tmplFileDestHost" ))
        {
          retval = false;
        }
      }
    }

    return retval;
  } // validateAdvancedParams

  /**
   * Validates that the listener port, if given, is a number between 1024 and 65535.
   */
  private boolean validateListenerPort(HttpServletRequest request, Vector errMap, 
		    SidbDbConfigPageBean dbConfBean )
  {
	boolean retval = true;
	
	String listener_port = dbConfBean.getListenerPort();
	// An empty port skips the check, so the listener port is optional.
	if (!ProvCommonUtil.isNullOrEmpty(listener_port))
	{
		try
		{
			// e.g. "1521" passes, "80" fails the 1024 lower bound, "70000" the 65535 upper bound,
			// and "abc" fails parsing; both kinds of failure produce the same message.
			int port_value = Integer.parseInt(listener_port);
			if(port_value < 1024 || port_value > 65535)
			{
				addErrorMessage(request, errMap,
						"SIDB_LISTENER_PORT_INVALID_ERR_MSG", 
			            "LISTENER_PORT_HDR",
			            "ListenerPort",
			            "listenerPortErrMsg",
			            "listenerPortErrMsgType");
			       retval = false;
			}
		}
		catch(NumberFormatException e)
		{
			addErrorMessage(request, errMap,
					"SIDB_LISTENER_PORT_INVALID_ERR_MSG", 
		            "LISTENER_PORT_HDR",
		            "ListenerPort",
		            "listenerPortErrMsg",
		            "listenerPortErrMsgType");
		       retval = false;
			
		}		
    }
    return retval;
  }

  /**
   * Builds a table-level summary entry: text is the configuration details header, longDesc is the
   * resource message with its first placeholder filled by the host list, and dest anchors the
   * database parameter table. Nothing is set on the request, so inline markers come only from the
   * row beans.
   */
  private void addToErrorList(HttpServletRequest request, 
		  Vector errList, 
			  String errMsg, String hostlist )
  {
    Map errorMap = new HashMap();
    errorMap.put( "text", SidbUtil.getSidbResourceString(request,
      "SIDB_DB_CONFIG_DETAILS_HDR") );
    // e.g. a pattern "... {0}" with host list "h1,h2" gives "... h1,h2".
    errorMap.put( "longDesc", MessageFormat.format(SidbUtil.getSidbResourceString(request, 
    		errMsg), (Object[]) new String[] { hostlist }) );
    errorMap.put( "dest", "#sidbDbParamTableID" );
    errList.add( errorMap );

  }
  
  /**
   * Reports one field error in two places: a Vector entry whose dest is "#" plus fieldId, and
   * request attributes fieldErrMsg (the message) and fieldErrMsgType ("error") for the inline
   * marker. The header and message are resource keys looked up through SidbUtil.
   */
  private void addErrorMessage(
                               HttpServletRequest request, 
                               Vector errList, 
                               String errMsg, 
                               String txtHdr, 
                               String fieldId, 
                               String fieldErrMsg, 
                               String fieldErrMsgType )
  {
    Map errorMap = new HashMap();
    errorMap.put( "text", SidbUtil.getSidbResourceString(request, 
      txtHdr) );
    String errMsgVal = SidbUtil.getSidbResourceString(request, errMsg);
    errorMap.put( "longDesc", errMsgVal );
    errorMap.put( "dest", "#" + fieldId );
    request.setAttribute( fieldErrMsg, errMsgVal );
    request.setAttribute( fieldErrMsgType, "error" );
    errList.add( errorMap );
  }

  private void saveToRuntimeData(
                                 SidbSrcTgtSelBean tgtSelBean, 
                                 SidbDbConfigPageBean dbConfBean, 
                                 RuntimeData rd )
  {
    // saveAdvancedParamsToRuntimeData first blanks all advanced keys before writing; the other
    // savers each write their own keys.
    saveDBConfigParams(tgtSelBean, dbConfBean, rd);
    saveDatabaseStorageDetails(dbConfBean, tgtSelBean, rd);
    saveAdvancedParamsToRuntimeData(dbConfBean, tgtSelBean, rd);
    // The listener port is written only for versions other than 10.2.0.5.0, as an empty string
    // when none was given so a value from an earlier save does not survive.
    if (!ProvCommonUtil.isNullOrEmpty(tgtSelBean.getDpVersion()) &&
        	!tgtSelBean.getDpVersion().equals("10.2.0.5.0"))
    {
      if(!ProvCommonUtil.isNullOrEmpty(dbConfBean.getListenerPort()))
      {
    	  rd.set("LISTENER_PORT", dbConfBean.getListenerPort());
      }
      else
    	  rd.set("LISTENER_PORT", "");
    }
  }

  /**
   * Joins the rows' SIDs and either their GDNs or domains into parallel comma-separated lists in
   * table order, e.g. rows (h1, orcl1, a.com) and (h2, orcl2, b.com) give "orcl1,orcl2" and
   * "a.com,b.com". A comma follows every entry but the last, so an empty value still holds its
   * slot, e.g. ",b.com".
   */
  private void saveDBConfigParams(SidbSrcTgtSelBean tgtSelBean, SidbDbConfigPageBean dbConfBean,
    RuntimeData rd)
  {
    String sidList = "";
    String sidVal = "";
    String domainOrGdnList = "";
    String domainOrGdnVal = "";
    SidbDatabaseParameterBean paramBean = null;

    List destList = dbConfBean.getDbParamsList();

    for (int i = 0; i < destList.size(); i++)
    {
      paramBean = (SidbDatabaseParameterBean) destList.get(i);
      if (dbConfBean.isRenderGlobalDatabaseName())
      {
        domainOrGdnVal = paramBean.getGlobalDatabaseName();
      }
      else
      {
        // A missing domain becomes "" so the list keeps one slot per host.
        domainOrGdnVal = ProvCommonUtil.isNullOrEmpty(paramBean.getDomainName()) ? "" : paramBean
          .getDomainName();
      }

      sidVal = paramBean.getDbSid();

      if (i < (destList.size() - 1))
      {
        sidList += sidVal + ",";
        domainOrGdnList += domainOrGdnVal + ",";
      }
      else
      {
        domainOrGdnList += domainOrGdnVal;
        sidList += sidVal;
      }

    }
    
    // A single password applies to every host.
    rd.set("DBPASSWORDS", dbConfBean.getDatabasePassword());
    rd.set("DB_SIDS", sidList);
    // The values were chosen by isRenderGlobalDatabaseName while the key is chosen by
    // isRenderDomainName; together these two flags decide which list lands under which key.
    if (dbConfBean.isRenderDomainName())
    {
      rd.set("DOMAIN_NAME", domainOrGdnList);
    }
    else
    {
      rd.set("DB_GLOBAL_DATABASE_NAME_LIST", domainOrGdnList);
    }
  }

  private void saveDatabaseStorageDetails(
                                          SidbDbConfigPageBean dbConfBean, 
                                          SidbSrcTgtSelBean srcTgtSelBean, 
                                          RuntimeData rd )
  {
    String dataFileLocList = "";
    String dataFileLocVal = "";

    // Writes the chosen storage option and blanks the other option's keys, so RuntimeData holds
    // values for one option only.
    if (dbConfBean.isDisableAsmOption())
    {
      TargetSelParam tgtSelParam = srcTgtSelBean.getTgtSelParamBean();
      List destTgtList = tgtSelParam.getTargetSelOutput().getTargetSelDetails().getTgtDataList();
      TargetDataBean tgtDataBean = null;

      List destList = dbConfBean.getDbParamsList();

      for (int i = 0; i < destList.size(); i++)
      {

        // File system storage option
        tgtDataBean = (TargetDataBean) destTgtList.get(i);
        dataFileLocVal = SidbRegExEvaluator.resolveRegEx(tgtDataBean, dbConfBean
          .getDataFileLocation());

        if (i < (destList.size() - 1))
        {
          dataFileLocList += dataFileLocVal + ",";
        }
        else
        {
          dataFileLocList += dataFileLocVal;
        }
      }

      // ORADATA_LOCS receives the location as entered on the page, and both ASM keys are cleared.
      rd.set("ORADATA_LOCS", dbConfBean.getDataFileLocation());
      rd.set("DISK_GROUP_NAME", "");
      rd.set("ASMSNMP_PASSWORD", "");
    }
    else
    {
      // ASM storage option
      rd.set("DISK_GROUP_NAME", dbConfBean.getDiskGroupName());
      rd.set("ASMSNMP_PASSWORD", dbConfBean.getAsmSnmpPassword());
      rd.set("ORADATA_LOCS", "");
    }
  }

  private void saveAdvancedParamsToRuntimeData(
                                               SidbDbConfigPageBean dbConfBean, 
                                               SidbSrcTgtSelBean srcTgtSelBean, 
                                               RuntimeData rd )
  {
    // Set all advanced task parameters to empty.
    SidbUtil.setEmtpyValuesForAdvParams(rd);

    if (!ProvCommonUtil.isNullOrEmpty(dbConfBean.getAdditionalDBCAParams()))
    {
      // Additional DBCA parameters are written only when non-empty; otherwise the blank set above
      // stays.
      rd.set("ADDITIONAL_DBCA_PARAMS", dbConfBean.getAdditionalDBCAParams());
    }

    setResponseFileOptDetails(rd, dbConfBean);
    setTemplateFileOptDetails(rd, dbConfBean, srcTgtSelBean);
  }

  private void setResponseFileOptDetails(RuntimeData rd, SidbDbConfigPageBean dbConfBean)
  {
    // Writes the response file type and details only when the checkbox is "on" and the chosen
    // source has its data: a component for the software library source, a location for the
    // destination host source. Otherwise the keys keep the empty values set by
    // saveAdvancedParamsToRuntimeData.
    String selOpt = dbConfBean.getUseRespFileOpt();
    String selVal = null;

    if (!ProvCommonUtil.isNullOrEmpty(selOpt) && selOpt.equals( "on" ))
    {
      selVal = dbConfBean.getRespfileOptSelected();
      if (selVal.equals("DBPARAM_RESP_SRC_SFTLIB") &&
        dbConfBean.getRespComponent() != null)
      {
        rd.set("RESPONSE_FILE_OPT_TYPE",
          "DBPARAM_RESP_SRC_SFTLIB");
        rd.set("RESPONSE_FILE_SFTLIB_CMPT_LOC",
          dbConfBean.getRespComponent().getComponentLocation());
        rd.set("RESPONSE_FILE_SFTLIB_CMPT_FILE_NAME",
          dbConfBean.getRespComponent().getFileName());
      }
      else if (selVal.equals("DBPARAM_RESP_SRC_DEST_HOST") &&
        !ProvCommonUtil.isNullOrEmpty(dbConfBean.getRespFileLocation()))
      {
        rd.set("RESPONSE_FILE_OPT_TYPE",
          "DBPARAM_RESP_SRC_DEST_HOST");
        rd.set("RESPONSE_FILE_DEST_HOME_FILE_LOC",
          dbConfBean.getRespFileLocation());
      }
    }
  } // setResponseFileOptDetails

  /**
   *
   * Sets the template file options details.
   */
  private void setTemplateFileOptDetails(
                                         RuntimeData rd, 
                                         SidbDbConfigPageBean dbConfBean, 
                                         SidbSrcTgtSelBean srcTgtSelBean )
  {
    // Same rule as for response files, with a third source, the installation home on the source
    // host, which also records the file name.
    String selOpt = dbConfBean.getUseTmplFileOpt();
    String selVal = null;

    if (!ProvCommonUtil.isNullOrEmpty(selOpt) && selOpt.equals( "on" ))
    {
      selVal = dbConfBean.getTmplFileOptSelected();
      if (selVal.equals("DBPARAM_TMPL_SRC_SFTLIB") &&
        dbConfBean.getTmplComponent() != null)
      {
        rd.set("TEMPLATE_FILE_OPT_TYPE",
          "DBPARAM_TMPL_SRC_SFTLIB");
        rd.set("TEMPLATE_FILE_SFTLIB_CMPT_LOC",
          dbConfBean.getTmplComponent().getComponentLocation());
        rd.set("TEMPLATE_FILE_SFTLIB_CMPT_FILE_NAME",
          dbConfBean.getTmplComponent().getFileName());
      }
      else if (selVal.equals("DBPARAM_TMPL_SRC_INST_HOME") &&
        !ProvCommonUtil.isNullOrEmpty(dbConfBean.getTmplFilelocation()))
      {
        rd.set("TEMPLATE_FILE_OPT_TYPE",
          "DBPARAM_TMPL_SRC_INST_HOME");
        rd.set("TEMPLATE_FILE_SRC_HOME_FILE_LOC",
          dbConfBean.getTmplFilelocation());

        // extract file name from file path. Set other details
        SrcSelOutput srcSelOutput = srcTgtSelBean.getSrcSelParamBean().getSrcSelOutputParam();

        String srcPltform = srcSelOutput.getPlatform();
        boolean isWin = false;
        // In case platform has value "win", check for "win" else, it is *nix
        if(srcPltform != null && srcPltform.toLowerCase().indexOf("win") >= 0)
            isWin = true;

        String filename = SidbUtil.extractFileNameFromPath(dbConfBean.getTmplFilelocation(),
          isWin);
        rd.set("TEMPLATE_FILE_SRC_HOME_FILE_NAME", ProvCommonUtil.NVL(filename));
      }
      else if (selVal.equals("DBPARAM_TMPL_SRC_DEST_HOST") &&
        !ProvCommonUtil.isNullOrEmpty(dbConfBean.getTmplFilelocation()))
      {
        rd.set("TEMPLATE_FILE_OPT_TYPE",
          "DBPARAM_TMPL_SRC_DEST_HOST");
        rd.set("TEMPLATE_FILE_DEST_HOME_FILE_LOC",
          dbConfBean.getTmplFilelocation());
      }
    }
  } // setTemplateFileOptDetails

  /**
   * Runs before rendering: skips this wizard step unless starter database creation was chosen on
   * the source and target page, rebuilds the table rows from the row beans, and loads the response
   * and template file lists. dbConfBean must already exist in scope for the table and list calls.
   */
  @Override
  protected PageForward prepareData(PageInfo pageInfo) throws ServletException, IOException
  {
    HttpServletRequest request = pageInfo.getServletRequest();

    SidbDbConfigPageBean dbConfBean = (SidbDbConfigPageBean) getPageDataBean(request,
      "sidb_db_conf_page_bean");
    SidbSrcTgtSelBean srcTgtSelBean = (SidbSrcTgtSelBean) getPageDataBean(request,
      "sidb_src_tgt_sel_page_bean");

    // 1. Skip this train step unless starter database creation is selected.
    if (dbConfBean != null && srcTgtSelBean != null)
    {
      String value = srcTgtSelBean.getStarterDbSelVal();
      // Any value other than "on" ignoring case, null included, skips the step.
      if (value == null || !value.equalsIgnoreCase("on"))
      {
        getTrainBean(pageInfo).skip();
      }
    }

    // Table Data
    updateTable(request, dbConfBean);

    // 2. Load the response file list
    dbConfBean.loadResponseAndTmplFileList(request);

    // Base preparation runs last, once the bean and table are up to date.
    return super.prepareData(pageInfo);
  }

  /**
   * Copies posted values into the beans before anything else, so every event handler and later
   * validator sees the latest input. The event name comes from getEventToHandle, falling back to
   * the "event" request parameter.
   */
  @Override
  protected PageForward handleEvent(PageInfo pageInfo) throws IOException, ServletException
  {
    String retUrl = null;
    HttpServletRequest request = pageInfo.getServletRequest();

    // Update bean and prepare data
    updateBeanFromUI(pageInfo);

    // Determine event to be handled
    String eventName = ProvCommonUtil.getEventToHandle(pageInfo, this.getClass());

    if (ProvCommonUtil.isNullOrEmpty(eventName))
    {
      eventName = request.getParameter("event");
    }

    SidbSrcTgtSelBean srcTgtSelBean = (SidbSrcTgtSelBean) getPageDataBean(request,
      "sidb_src_tgt_sel_page_bean");
    SidbDbConfigPageBean dbConfBean = (SidbDbConfigPageBean) getPageDataBean(request,
      "sidb_db_conf_page_bean");
    String source = request.getParameter("source");

    // Two separate if-chains follow: the first handles the storage change and the data file and
    // disk group popups, the second handles disclosure, checkbox, dropdown and component selection
    // events. An event handled by the first chain is also tested against the second but matches
    // none of its names. Popup events return a redirect at once when a URL was built; otherwise
    // control reaches super.handleEvent.
    if (!ProvCommonUtil.isNullOrEmpty(eventName))
    {
      if (eventName.equalsIgnoreCase("storageOptChangeEvent"))
      {
        // Event handling for Storage option change
        handleStorageTypeChangeEvent(pageInfo, dbConfBean);
      }
      else if (eventName.equalsIgnoreCase("dataFileLocEvent"))
      {
        retUrl = handleRfbLaunchForDataFileLoc(pageInfo);
        if (!ProvCommonUtil.isNullOrEmpty(retUrl))
        {
          return new PageForward(retUrl, true);
        }
      }      
      else if (eventName.equalsIgnoreCase("diskGroupNameEvent"))
      {
    	  retUrl = handleRfbLaunchForDiskGroupName(pageInfo);
          if (!ProvCommonUtil.isNullOrEmpty(retUrl))
            {
              return new PageForward(retUrl, true);
            }
       }

      // Hide and show count only when the source parameter names the advanced parameters header,
      // so the same event names from another disclosure section are ignored.
      if (source != null && source.equalsIgnoreCase("advDbParamHdr") &&
        (eventName.equals("hide") || eventName.equals("show")))
      {
        // Event handling for hide or show Advance parameters
        handleDiscloseAdvParam(eventName, dbConfBean);
      }
      else if (eventName.equalsIgnoreCase("useRespFileSelEvent"))
      {
        // Event handling for response file checkbox
        handleUseRespFileSelEvent(pageInfo, dbConfBean);
      }
      else if (eventName.equalsIgnoreCase("useTmplFileSelEvent"))
      {
        // Event handling for Template file checkbox
        handleUseTmplFileSelEvent(pageInfo, dbConfBean);
      }
      else if (eventName.equalsIgnoreCase("respFileChangeEvent"))
      {
        // Event handling for response file dropdown
        handleRespFileChangeEvent(pageInfo, dbConfBean);
      }
      else if (eventName.equalsIgnoreCase("tmplFileChangeEvent"))
      {
        // Event handling for template file dropdown
        handleTmplFileChangeEvent(pageInfo, dbConfBean);
      }
      else if (eventName.equalsIgnoreCase("respFileSftLibEvent") ||
        eventName.equalsIgnoreCase("tmplFileSftLibEvent"))
      {
        // Event handling for SDS launch for selecting sftlib component as Response file and template file.
        boolean isResp = eventName.equalsIgnoreCase("respFileSftLibEvent");
        // The callback event set in the selector, retRespFileSftLibEvent or
        // retTmplFileSftLibEvent, brings control back into the branch below.
        retUrl = handleRespTmplSftLibLaunch(pageInfo, isResp);
        if (!ProvCommonUtil.isNullOrEmpty(retUrl))
        {
          return new PageForward(retUrl, true);
        }
      }
      else if (eventName.equalsIgnoreCase("retRespFileSftLibEvent") ||
        eventName.equalsIgnoreCase("retTmplFileSftLibEvent"))
      {
        // Event handling for SDS return from selecting sftlib component as Response file and template file.
        boolean isResp = eventName.equalsIgnoreCase("retRespFileSftLibEvent");
        handleReturnFromCompSelector(pageInfo, dbConfBean, isResp);
      }
      else if (eventName.equalsIgnoreCase("respFileInstHomeEvent") ||
        eventName.equalsIgnoreCase("tmplFileInstHomeEvent"))
      {
        // Event handling for RFS launch for selecting Response file as Installation Home location 
        // and template file as Source Host and destination host
        boolean isResp = eventName.equalsIgnoreCase("respFileInstHomeEvent");
        // The LOV names used for these popups, respFileDestHost, tmplFileDestHost and
        // tmplFileSrcHost, are the same parameter names setAdvancedParameters reads.
        retUrl = handleRspTmplRfbLaunch(pageInfo, isResp);
        if (!ProvCommonUtil.isNullOrEmpty(retUrl))
        {
          return new PageForward(retUrl, true);
        }
      }      
    }

    else
    {
      // With no event the request is an initial load or refresh: disable flags are recomputed for
      // versions other than 10.2.0.5.0 and the host rows are reconciled with the current targets.
      if (!ProvCommonUtil.isNullOrEmpty(srcTgtSelBean.getDpVersion()) &&
         		!srcTgtSelBean.getDpVersion().equals("10.2.0.5.0"))
      {
    	  // Determine whether the ASM storage option and the listener port field are disabled
          setDisableBindingForDBPage(request, dbConfBean);
          
      }
    	
      // Initial page load/refresh
      verifyTableData(pageInfo);
      
    }
    

    // Every path that does not redirect ends in the base handler's event processing.
    return super.handleEvent(pageInfo);
  }

  /* 
   * Disables the ASM storage option if any target host has no 11gR2 ASM, and disables
   * the listener port field if all target hosts have SIHA and the source version is 11.2.
   * Shows an info message for each disabled option.
   */
  private void setDisableBindingForDBPage(HttpServletRequest request, SidbDbConfigPageBean dbConfBean)
  {
	// If either repository lookup throws, the host lists stay empty, so every host counts as
	// lacking ASM and SIHA: ASM storage is disabled and the listener port stays enabled.
	Connection conn = ProvCommonUtil.getConnection(request);
    // Reads the source and target bean straight from the session rather than through
    // getPageDataBean.
    SidbSrcTgtSelBean srcTgtSelBean = (SidbSrcTgtSelBean) request.getSession().
        getAttribute("sidb_src_tgt_sel_page_bean");
    SrcSelOutput srcSelOutput = srcTgtSelBean.getSrcSelParamBean().getSrcSelOutputParam();
    String Product_Version = srcSelOutput.getVersion();
    
    TargetSelOutput tgtSelOutput = srcTgtSelBean.getTgtSelParamBean().
            getTargetSelOutput();
    String hostNotHavingSiha = "";
    String hostNotHavingASM = "";
    List asmhostList = new ArrayList();
    List sihahostList = new ArrayList();
    DbCommonDAO asmcheck = new DbCommonDAO();
    try{
    	sihahostList = asmcheck.getSihaTargetHosts(conn);
    	asmhostList = asmcheck.get11gR2ASMHosts(conn);
    }
    catch(Exception e){
    	
    }
    List arlDataList = tgtSelOutput.getTargetSelDetails().getTgtDataList();
    TargetDataBean bean = null;
    for (int i = 0; i < arlDataList.size(); i++)
    {
       bean = (TargetDataBean) arlDataList.get(i);
       // Host names are matched by exact string equality against the lookup lists.
       if (!asmhostList.contains(bean.getHostName()))
       {
    	   hostNotHavingASM += bean.getHostName() + ",";
       }
       if (!sihahostList.contains(bean.getHostName()))
       {
    	   hostNotHavingSiha += bean.getHostName() + ",";
       }
    }
    
  // for all the host --> if any ONE host not having ASM, disable ASM option
    if (ProvCommonUtil.isNullOrEmpty(hostNotHavingASM)) {
      dbConfBean.setDisableAsmStorageOption(false);
    }
    else {
      // Drops the trailing comma; e.g. targets h1 and h2 with only h1 in the ASM list give "h2",
      // which fills the ASM message placeholder.
      hostNotHavingASM = hostNotHavingASM.substring(0,(hostNotHavingASM.length()-1));
      dbConfBean.setDisableAsmStorageOption(true);
    }
    // disable listener port if every host has SIHA and the source version is 11.2
    if(ProvCommonUtil.isNullOrEmpty(hostNotHavingSiha) && (Product_Version.startsWith("11.2")))
    {
    	// e.g. every target in the SIHA list and a source version starting with "11.2" disable the
    	// port; one host missing from the list, or any other version, keeps it enabled.
    	dbConfBean.setDisableListenerPort(true);   
    }
    else{
    	dbConfBean.setDisableListenerPort(false);
    }
    
    Vector infoList = new Vector();
    
    // display message for ASM and listener port
    if (dbConfBean.isDisableAsmStorageOption() || dbConfBean.isDisableListenerPort())
    {
      // Messages are collected only when something is disabled; each becomes an untitled info
      // entry with no anchor, and all are published together as one INFO list.
      List msgList = new ArrayList();

      if (dbConfBean.isDisableAsmStorageOption())
      {
        msgList.add(MessageFormat.format(SidbUtil.getResourceString(request, 
        		SidbProvisioningRB.class,
        	    "DISABLE_ASM_STORAGE_MSG"), 
            (Object[]) new String[] {hostNotHavingASM}) );
      }

      if (dbConfBean.isDisableListenerPort())
      {
    	msgList.add(SidbUtil.getResourceString(request, 
        		SidbProvisioningRB.class,
        		"DISABLE_LISTENER_PORT_MSG"));
       
      }
      
      for (int i=0; i < msgList.size(); i++)
      {
        addValMsg(request, infoList,"", (String)msgList.get(i),null);
      }
      setInfoMessageList(request, "INFO", "DISABLE_INFO", infoList);
    }    
  }

  /**
   * Handles disclosing advanced options(hide or show).
   *
   * @param event
   * @param dbConfBean
   */
  private void handleDiscloseAdvParam(String event, SidbDbConfigPageBean dbConfBean)
  {
    // The disclosure state is stored as the string "false" or "true"; any other event leaves it
    // unchanged.
    if ("hide".equals(event))
    {
      dbConfBean.setDiscloseAdvSecHdr(Boolean.FALSE.toString());
    }
    else if ("show".equals(event))
    {
      dbConfBean.setDiscloseAdvSecHdr(Boolean.TRUE.toString());
    }
  }

  /**
   * @param pageInfo
   * @param dbConfBean
   *
   * Handles use response file checkbox selection.
   */
  private void handleUseRespFileSelEvent(PageInfo pageInfo, SidbDbConfigPageBean dbConfBean)
  {
    // A checked box posts "on"; anything else clears the option to "" and hides its fields.
    // Validation and saving test only for "on".
    String prop = ProvCommonUtil.getQueryParamAsString(pageInfo,
      "useResponseFile");

    if (!ProvCommonUtil.isNullOrEmpty(prop) && prop.equals( "on" ))
    {
      dbConfBean.setUseRespFileOpt("on");
      dbConfBean.setRenderRespFileOpt("true");
    }
    else
    {
      dbConfBean.setUseRespFileOpt("");
      dbConfBean.setRenderRespFileOpt("false");
    }
  }

  /**
   * @param pageInfo
   * @param dbConfBean
   *
   * Handles use template file checkbox selection
   */
  private void handleUseTmplFileSelEvent(PageInfo pageInfo, SidbDbConfigPageBean dbConfBean)
  {
    // Unchecked writes "off" rather than the "" used for the response checkbox; both read as off
    // because only "on" is tested.
    String prop = ProvCommonUtil.getQueryParamAsString(pageInfo,
      "useTemplateFile");

    if (!ProvCommonUtil.isNullOrEmpty(prop) && prop.equals( "on" ))
    {
      dbConfBean.setUseTmplFileOpt("on");
      dbConfBean.setRenderTmplFileOpt("true");
    }
    else
    {
      dbConfBean.setUseTmplFileOpt("off");
      dbConfBean.setRenderTmplFileOpt("false");
    }
  }

  /**
   * @param pageInfo
   * @param dbConfBean
   *
   * Handles response file dropdown selection.
   */
  private void handleRespFileChangeEvent(PageInfo pageInfo, SidbDbConfigPageBean dbConfBean)
  {
    String prop = ProvCommonUtil.getProperty(pageInfo,
      "respFileOptions");

    // An empty dropdown value leaves the previous selection in place.
    if (!ProvCommonUtil.isNullOrEmpty(prop))
    {
      dbConfBean.setRespfileOptSelected(prop);
    }
  }

  /**
   * Handles template file dropdown selection.
   */
  private void handleTmplFileChangeEvent(PageInfo pageInfo, SidbDbConfigPageBean dbConfBean)
  {
    String prop = ProvCommonUtil.getProperty(pageInfo,
      "tmplFileOptions");

    // Same rule as for the response file dropdown: an empty value keeps the previous template
    // source.
    if (!ProvCommonUtil.isNullOrEmpty(prop))
    {
      dbConfBean.setTmplFileOptSelected(prop);
    }
  }

  @Override
  protected PageForward intializePage(HttpServletRequest request, ServletContext context)
  {
    // Returns null; this controller does its setup in handleEvent and prepareData.
    return null;
  }

  /**
   * Rebuilds the display table from the row beans: one row per non-null bean with NVL-wrapped
   * values, plus each error message with its type set to "error". Messages are cleared from the
   * bean once copied, so each row error appears in only one rebuild.
   */
  private void updateTable(HttpServletRequest request, SidbDbConfigPageBean dbConfBean)
  {
	DictionaryData row = null;
    SidbDatabaseParameterBean paramBean = null;
    List dbParamList = dbConfBean.getDbParamsList();
    SidbSrcTgtSelBean srcTgtSelBean = (SidbSrcTgtSelBean) getPageDataBean(request,
      "sidb_src_tgt_sel_page_bean");
    GenDataObjectList dbParamTable = dbConfBean.getDbParamTable();
    TargetSelParam tgtSelParam = srcTgtSelBean.getTgtSelParamBean();
    tgtSelParam.getTargetSelOutput().getTargetSelDetails().getTgtDataList();

    // Cleared first so repeated calls within a request do not duplicate rows.
    dbParamTable.clear();

    if (dbParamList != null && dbParamList.size() > 0)
    {
      for (int i = 0; i < dbParamList.size(); i++)
      {
        paramBean = (SidbDatabaseParameterBean) dbParamList.get(i);
        if (paramBean != null)
        {
          row = new DictionaryData();
          row.put("DBPARAM_TABLE_COLUMN_HOST", paramBean.getHostName());
          row.put("DBPARAM_TABLE_COLUMN_SID", ProvCommonUtil.NVL(paramBean.getDbSid()));
          row.put("DBPARAM_TABLE_COLUMN_GDN", ProvCommonUtil.NVL(paramBean
            .getGlobalDatabaseName()));
          row
            .put("DBPARAM_TABLE_COLUMN_DOMAIN", ProvCommonUtil.NVL(paramBean
              .getDomainName()));

          if (!ProvCommonUtil.isNullOrEmpty(paramBean.getDbSidErrMsg()))
          {
            row.put("DBSID_MSG", paramBean.getDbSidErrMsg());
            row.put("DBSID_MSG_TYPE", "error");
          }
          if (!ProvCommonUtil.isNullOrEmpty(paramBean.getDomainNameErrMsg()))
          {
            row.put("DOMAIN_MSG", paramBean.getDomainNameErrMsg());
            row.put("DOMAIN_TYPE", "error");
          }
          if (!ProvCommonUtil.isNullOrEmpty(paramBean.getDbGdnErrMsg()))
          {
            row.put("GDN_MSG", paramBean.getDbGdnErrMsg());
            row.put("GDN_TYPE", "error");
          }
          dbParamTable.addItem(row);
          paramBean.clearMessages();
        }
      }
    }
  }

  /**
   *
   * Update bean data from UI
   */
  private void updateBeanFromUI(PageInfo pageInfo)
  {
    // Creates the page bean when missing and stores it in request and session, then copies table
    // rows, passwords, storage fields and advanced fields from the request. The listener port is
    // copied only for versions other than 10.2.0.5.0 and only when the parameter was posted, so a
    // page without the field keeps the stored port.
    HttpServletRequest request = pageInfo.getServletRequest();
    SidbDbConfigPageBean dbConfBean = (SidbDbConfigPageBean) getPageDataBean(request,
      "sidb_db_conf_page_bean");
    ProvCommonUtil.printMap(pageInfo.getQueryParams(), true);

    // If bean is null then create bean from scratch and store it in scope.
    if (dbConfBean == null)
    {
      dbConfBean = new SidbDbConfigPageBean(request);
      setToRequestAndSession(pageInfo, "sidb_db_conf_page_bean", dbConfBean);
    }

    updateBean(request, dbConfBean);
    // updateTable runs right after updateBean so the table reflects the values posted in this same
    // request.
    updateTable(request, dbConfBean);

    updateDataStorageDetails(request, dbConfBean);

    setAdvancedParameters(request, dbConfBean);
    
    SidbSrcTgtSelBean sidbSrcTgtBean = (SidbSrcTgtSelBean) getPageDataBean
      ( request, "sidb_src_tgt_sel_page_bean" );
    
    String value;
    if (!ProvCommonUtil.isNullOrEmpty(sidbSrcTgtBean.getDpVersion()) &&
		!sidbSrcTgtBean.getDpVersion().equals("10.2.0.5.0"))
    {
    	value = request.getParameter("LISTENER_PORT");
	    if (request.getParameterMap().containsKey("LISTENER_PORT"))
	    {
	        dbConfBean.setListenerPort(value);
	    }
    }
  }
  /**
   * Copies advanced fields only when non-empty, so blanking a field on the page does not clear a
   * stored value. Both template host parameters write the same location; when both are posted the
   * destination host value wins because it is read last.
   */
  private void setAdvancedParameters(HttpServletRequest request, SidbDbConfigPageBean dbConfBean)
  {
    String value;

    // additional dbca parameter
    value = request.getParameter("ADD_DBCA_PARAMS");
    if (!ProvCommonUtil.isNullOrEmpty(value))
    {
      dbConfBean.setAdditionalDBCAParams(value);
    }

    // response file fields
    value = request.getParameter("respFileDestHost");

    if (!ProvCommonUtil.isNullOrEmpty(value))
    {
      dbConfBean.setRespFileLocation(value);
    }

    // Template file fields
    value = request.getParameter("tmplFileSrcHost");
    if (!ProvCommonUtil.isNullOrEmpty(value))
    {
      dbConfBean.setTmplFilelocation(value);
    }

    value = request.getParameter("tmplFileDestHost");
    if (!ProvCommonUtil.isNullOrEmpty(value))
    {
      dbConfBean.setTmplFilelocation(value);
    }
  }

  /**
   * Reads row i from parameters named "sidbDbParamTable:<column>:<i>", e.g.
   * "sidbDbParamTable:DBPARAM_TABLE_COLUMN_SID:0" for the first SID, trimming each value. The
   * posted table length drives the loop, so it must not exceed the row bean list; with no length
   * parameter no rows are read.
   */
  private void updateBean(HttpServletRequest request, SidbDbConfigPageBean dbConfBean)
  {
    String value = null;
    SidbDatabaseParameterBean paramBean = null;

    List tgtList = dbConfBean.getDbParamsList();
    String lengthParam = "sidbDbParamTable:length";
    String lengthStr = request.getParameter(lengthParam);
    int length = 0;
    if (lengthStr != null)
    {
      length = Integer.parseInt(lengthStr);
    }

    // get values from each row
    for (int i = 0; i < length; i++)
    {
      paramBean = (SidbDatabaseParameterBean) tgtList.get(i);

      value = ProvCommonUtil.NVL(request.getParameter("sidbDbParamTable:"
        + "DBPARAM_TABLE_COLUMN_SID" + ":" + i));
        paramBean.setDbSid(value.trim());

        value = ProvCommonUtil.NVL(request.getParameter("sidbDbParamTable:"
        + "DBPARAM_TABLE_COLUMN_GDN" + ":" + i));
        paramBean.setGlobalDatabaseName(value.trim());

        value = ProvCommonUtil.NVL(request.getParameter("sidbDbParamTable:"
        + "DBPARAM_TABLE_COLUMN_DOMAIN" + ":" + i));
        paramBean.setDomainName(value.trim());
    }

    // The password is replaced only when the field was posted and its value is not the mask
    // written by initializeDisplay, so an untouched masked field keeps the stored password; this
    // mask comparison ignores case, and passwords are not trimmed.
    value = ProvCommonUtil.NVL(request.getParameter("dbPassword"));
    if (!value.equalsIgnoreCase("******") &&
      request.getParameterMap().containsKey("dbPassword"))
    {
      dbConfBean.setDatabasePassword(value);
    }

    value = ProvCommonUtil.NVL(request.getParameter("confirmDbPassword"));
    if (!value.equalsIgnoreCase("******") &&
      request.getParameterMap().containsKey("confirmDbPassword"))
    {
      dbConfBean.setConfirmDatabasePassword(value);
    }
  }

  /* Update UI bean value with data storage details. */
  private void updateDataStorageDetails(HttpServletRequest request, SidbDbConfigPageBean dbConfBean)
  {
    // Which fields are read depends on isDisableFileSystem, set by handleStorageTypeChangeEvent:
    // file system mode reads the data file location, ASM mode reads the disk group name and
    // ASMSNMP password. Each is copied only when its parameter was posted.
    String dataFileLocation = null;
    String diskGroupName = null;
    String asmSnmpPassword = null;

    // Get data storage detail fields
    if (!dbConfBean.isDisableFileSystem())
    {
      // File system options
      dataFileLocation = ProvCommonUtil.NVL(request.getParameter("dataFileLoc"));
      if (request.getParameterMap().containsKey("dataFileLoc"))
      {
        dbConfBean.setDataFileLocation(dataFileLocation.trim());
      }
    }
    else
    {
      // ASM options
      diskGroupName = ProvCommonUtil.NVL(request.getParameter("diskGroupName"));
      if (request.getParameterMap().containsKey("diskGroupName"))
      {
        dbConfBean.setDiskGroupName(diskGroupName.trim());
      }

      asmSnmpPassword = ProvCommonUtil.NVL(request.getParameter("asmSNMPPassword"));
      // As with the database password, the mask leaves the stored ASMSNMP password unchanged; here
      // the comparison is case-sensitive.
      if (!asmSnmpPassword.equals("******") &&
        request.getParameterMap().containsKey("asmSNMPPassword"))
      {
        dbConfBean.setAsmSnmpPassword(asmSnmpPassword);
      }
    }
  }

  /**
   * Launches the SDS for selecting the response or template file from the sftlib.
   */
  private String handleRespTmplSftLibLaunch(PageInfo pageInfo, boolean isResp)
  {
    // Configures a component selector limited to the generic component subtype under a fixed
    // software library folder, returning to this page with a callback event that handleEvent
    // routes to handleReturnFromCompSelector. The response and template variants differ only in
    // header, folder, table id and callback event.
    HttpServletRequest request = pageInfo.getServletRequest();
    ComponentTableBean cmpBean = new ComponentTableBean(request);

    String hdr = null;
    String sftLibFileLoc = null;
    String tableId = null;
    String callBackEvent = null;

    // Subtype
    ArrayList list = new ArrayList();
    list.add(ProvCommonUtil.getResourceString(request, SidbProvisioningRB.class ,
      "SIDB_SRC_SEL_COMP_GENERIC_COMP"));

    cmpBean.setReturnURL("sidb/sidbDbConf");

    if (isResp)
    {
      // Response file browser
      hdr = "SIDB_RESP_FILE_SEL_COMP_SEL_POPUP_HDR";
      sftLibFileLoc = "Components/Oracle Components/RAC Provisioning/Database Response File";
      tableId = "sidb_resp_sel_comp_table";
      callBackEvent = "retRespFileSftLibEvent";
    }
    else
    {
      // Template file selector
      hdr = "SIDB_TMPL_FILE_SEL_COMP_SEL_POPUP_HDR";
      sftLibFileLoc = "Components/Oracle Components/RAC Provisioning/Database Template File";
      tableId = "sidb_tmpl_sel_comp_table";
      callBackEvent = "retTmplFileSftLibEvent";
    }

    cmpBean.setCallBackEvent(callBackEvent);

    cmpBean.setHeader(ProvCommonUtil.getResourceString(request, SidbProvisioningRB.class ,hdr));

    cmpBean.setAuthorSrchCriteriaRender(false);
    cmpBean.setProductNameSrchCriteriaRender(false);
    cmpBean.setMaturitySrchCriteriaRender(false);

    cmpBean.setVendorColumn(true);
    cmpBean.setRevisionDisabled(true);
    cmpBean.setAllProductsType(true);

    cmpBean.setShiphomeCompPath(sftLibFileLoc);

    cmpBean.setComponentMaturityColumn(false);
    cmpBean.setComponentProductNameColumn(false);
    cmpBean.setComponentTypeColumn(false);

    // Revision, version check, base version and status settings fix the selector's filtering; the
    // status is set to ready and its control disabled so the user cannot change it.
    cmpBean.setRevision("LATEST_MATCHING");
    cmpBean.setDisplayTipText("false");
    cmpBean.setDisableVersionCheck(true);
    cmpBean.setComponentBaseVersion("10.2.0.1");

    cmpBean.setSubtypeIncludeList(list);

    cmpBean.setSubTypeChoice(AnyType.getAny().getKey().toString());

    cmpBean.setStatusToReady();

    cmpBean.setStatusDisabled(true);

    cmpBean.setTableID(tableId);

    // get page url
    String strRetURL = SelComponentUtil.getSelCompURL(cmpBean, request);

    return strRetURL;
  }

  /*
   * Handles SDS return for selecting response and template file from the sftlib.
   */
  private void handleReturnFromCompSelector(PageInfo pageInfo, SidbDbConfigPageBean dbConfBean,
    boolean isRespFile)
  {
    // Stores the selected component in the response or template slot; a null result leaves the
    // previous selection, so the software library validation keeps failing until a component is
    // chosen.
    ComponentData cmpData = null;
    HttpServletRequest request = pageInfo.getServletRequest();

    cmpData = SelComponentUtil.getComponentData(request);

    if (cmpData != null)
    {
      if (isRespFile)
      {
        // Response file component
        dbConfBean.setRespComponent(cmpData);
      }
      else
      {
        // Template file component
        dbConfBean.setTmplComponent(cmpData);
      }
    }
  }

  private String handleRfbLaunchForDataFileLoc(PageInfo pageInfo)
  {
    // Browses for the data file location on the first target host; the LOV name "dataFileLoc"
    // matches the parameter updateDataStorageDetails reads.
    HttpServletRequest request = pageInfo.getServletRequest();

    String lovName = null;
    List hostList = null;

    SidbSrcTgtSelBean srcTgtSelBean= (SidbSrcTgtSelBean)getPageDataBean(request,
      "sidb_src_tgt_sel_page_bean");
    TargetSelParam tgtSelParam = srcTgtSelBean.getTgtSelParamBean();
    lovName = "dataFileLoc";

    hostList = getHostList(tgtSelParam.getTargetSelOutput().getTargetSelDetails().getTgtDataList());

    // Launch RFS
    return handleRfbLaunch(request, hostList, lovName);
  }

  private String handleRspTmplRfbLaunch(PageInfo pageInfo, boolean isRespFile)
  {
    HttpServletRequest request = pageInfo.getServletRequest();

    String lovName = null;
    List hostList = null;

    SidbSrcTgtSelBean srcTgtSelBean= (SidbSrcTgtSelBean) getPageDataBean(request,
      "sidb_src_tgt_sel_page_bean");
    SidbDbConfigPageBean dbConfBean= (SidbDbConfigPageBean) getPageDataBean(request,
      "sidb_db_conf_page_bean");
    TargetSelParam tgtSelParam = srcTgtSelBean.getTgtSelParamBean();
    String tmplVal = dbConfBean.getTmplFileOptSelected();
    lovName = isRespFile?"respFileDestHost":
      "tmplFileDestHost";

    // Target hosts are used for the response file and for the template destination host option;
    // any other template option browses the source host starting in its Oracle home, e.g. the
    // install-home option gives LOV "tmplFileSrcHost".
    if (tmplVal.equalsIgnoreCase("DBPARAM_TMPL_SRC_DEST_HOST") ||
      isRespFile)
    {
      // Get list of target hosts
      hostList = getHostList(tgtSelParam.getTargetSelOutput().getTargetSelDetails().getTgtDataList());
    }
    else
    {
      // Get source host
      hostList = getSourceHostList(srcTgtSelBean);
      lovName = "tmplFileSrcHost";
    }

    // Launch RFS
    return handleRfbLaunch(request, hostList, lovName);
  }

  /**
   *
   * Invokes the remote file selector service
   */
  private String handleRfbLaunch(HttpServletRequest request, List hostList, String lovName)
  {
    // Get RFS popup url
    HashMap propsMap = new HashMap();
    HashMap eventsMap = new HashMap();

    Map hostMap = null;

    // Only the first host in hostList is used, so it must hold at least one entry; its value picks
    // both the browsed host and the host whose preferred credentials are used.
    hostMap = (Map) hostList.get(0);

    // Host to browse
    String ibdHost = (String) hostMap.get(RFS_OPT_VAL);

    propsMap.put("target", ibdHost);
    propsMap.put("type", "host");
    eventsMap.put("event", "launch");

    // target and type go into the remote file selector URL along with a launch event.
    String rfsPageURL = URLUtil.getURL(ServletUtil.getServletContextPath(request,
        "page/rfs/remoteFileSelector"), propsMap, eventsMap);

    RfsMsgBean rfsMsgData = new RfsMsgBean();
    rfsMsgData.setLovName(lovName);
    rfsMsgData.setUseHostPrefCredsOfHostTgt(true);
    rfsMsgData.setHostName(ibdHost);
    rfsMsgData.setCacheKey("SidbDbConfigPageControllerDBConf");
    // Cached credentials are turned off, so the host's preferred credentials apply on each launch.
    rfsMsgData.setUseCachedCreds(false);
    // The browser starts in the map's base directory: empty for target hosts, the Oracle home for
    // the source host.
    rfsMsgData.setCurDir(ProvCommonUtil.NVL((String) hostMap.get(RFS_BASE_DIR)));

    MessageManager mm = MessageManager.getInstance(request.getSession());
    InterPageMessage ipm = new InterPageMessage();
    ipm.setBody(rfsMsgData);
    // The RfsMsgBean travels as an inter-page message attached to the URL through the session's
    // MessageManager.
    rfsPageURL = mm.appendToURL(rfsPageURL, ipm);

    return rfsPageURL;
  }

  /**
   * Turns target beans into option maps in target order, with the host name as both text and value
   * and no base directory.
   */
  private List getHostList(List hostList)
  {
    List allHosts = new ArrayList();

    for (int i = 0; i < hostList.size(); i++)
    {
      Map host = new HashMap();
      TargetDataBean t = (TargetDataBean) hostList.get(i);

      host.put(RFS_OPT_TXT, t.getHostName());
      host.put(RFS_OPT_VAL, t.getHostName());
      host.put(RFS_BASE_DIR, "");

      allHosts.add(host);
    }
    return allHosts;
  }

  private List getSourceHostList(SidbSrcTgtSelBean srcTgtSelBean)
  {
    // Returns a one-entry list for the reference host of the installed source home, with that
    // home's Oracle home as base directory.
    List allHosts = new ArrayList();
    Map host = null;
    SrcSelOutput srcSelOutput = srcTgtSelBean.getSrcSelParamBean().getSrcSelOutputParam();

    host = new HashMap();
    host.put(RFS_OPT_TXT, srcSelOutput.getInstalledHomeDetails().getRefHostName());
    host.put(RFS_OPT_VAL, srcSelOutput.getInstalledHomeDetails().getRefHostName());
    host.put(RFS_BASE_DIR, srcSelOutput.getInstalledHomeDetails().getOracleHome());
    allHosts.add(host);
    return allHosts;
  }

  /**
   * Handles storage option change event. Enable or disable UI fields based on storage type
   * selection.
   *
   * @param pageInfo
   * @param dbConfBean
   */
  private void handleStorageTypeChangeEvent(PageInfo pageInfo, SidbDbConfigPageBean dbConfBean)
  {
    // Switching option clears the other option's values: file system drops the disk group and
    // ASMSNMP password, ASM drops the data file location. An unknown or empty value changes
    // nothing.
    String val = ProvCommonUtil.getQueryParamAsString(pageInfo,
      "storageOption" );

    if (!ProvCommonUtil.isNullOrEmpty(val))
    {
      if (val.equals("DBPARAM_FILE_SYSTEM_OPT"))
      {
        dbConfBean.setStorageOptionType(val);
        dbConfBean.setDisableFileSystem(false);
        dbConfBean.setDiskGroupName(null);
        dbConfBean.setAsmSnmpPassword(null);
      }
      else if (val.equals("DBPARAM_ASM_OPT"))
      {
        dbConfBean.setStorageOptionType(val);
        dbConfBean.setDisableFileSystem(true);
        dbConfBean.setDataFileLocation(null);
      }

    }
  }

  private void verifyTableData(PageInfo pageInfo)
  {
    // Reconciles the row beans with the current target list: the new list follows target order,
    // reuses the existing bean for a host already present, creates one through addRowData for a
    // new host, and drops beans for hosts no longer targeted. With a null or empty target list the
    // old rows are kept.
    HttpServletRequest request = pageInfo.getServletRequest();

    SidbDbConfigPageBean dbConfBean = (SidbDbConfigPageBean) getPageDataBean(request,
      "sidb_db_conf_page_bean");
    SidbSrcTgtSelBean srcTgtSelBean = (SidbSrcTgtSelBean) getPageDataBean(request,
      "sidb_src_tgt_sel_page_bean");

    List dbParamList = dbConfBean.getDbParamsList();
    TargetSelParam tgtSelParam = srcTgtSelBean.getTgtSelParamBean();
    TargetDataBean tgtData = null;
    SidbDatabaseParameterBean dbParamBean = null;
    List newDbParamList = null;

    String hostName = null;
    boolean hostPresent = false;

    List tgtDataList = tgtSelParam.getTargetSelOutput().getTargetSelDetails().getTgtDataList();

    if (tgtDataList != null && tgtDataList.size() > 0)
    {
      newDbParamList = new ArrayList();
      // iterate through target data list, if no data exist for a particular target.
      for (int i = 0; i < tgtDataList.size(); i++)
      {
        tgtData = (TargetDataBean) tgtDataList.get(i);
        hostName = tgtData.getHostName();
        hostPresent = false;

        // check if host already present in the dbparam list
        for (int j = 0; j < dbParamList.size(); j++)
        {
          dbParamBean = (SidbDatabaseParameterBean) dbParamList.get(j);
          if (hostName.equals(dbParamBean.getHostName()))
          {
            hostPresent = true;
            break;
          }
        }

        // hostPresent is needed because dbParamBean still holds the last bean scanned when no
        // match was found.
        if (hostPresent && dbParamBean != null)
        {
          newDbParamList.add(dbParamBean);
        }
        else
        {
          // if host not present create a new param bean
          dbParamBean = new SidbDatabaseParameterBean();
          // The last argument is true only for the first row of the new list.
          dbConfBean.addRowData(tgtData, dbParamBean, newDbParamList.size() == 0);
          newDbParamList.add(dbParamBean);
        }
      }

      dbConfBean.setDbParamsList(newDbParamList);
    }

    // Installation home field is enabled only if install home is selected in source selection page
    dbConfBean.setDisableInstHome("true");
    // Installation home fields are disabled by default and enabled only when the source page
    // selected "srcInstHomeSel".
    SrcSelOutput srcSelOutput = srcTgtSelBean.getSrcSelParamBean().getSrcSelOutputParam();
    if ("srcInstHomeSel".equals(srcSelOutput.getSourceSelected()))
    {
      dbConfBean.setDisableInstHome("false");
    }
  }
  
  private String handleRfbLaunchForDiskGroupName(PageInfo pageInfo)
  {
	  // Builds the disk group popup URL and hands the popup the page bean and the host list from
	  // the PUB_NODELIST_ALIAS_VALUE runtime key through an inter-page message.
	  HttpServletRequest request = pageInfo.getServletRequest();
      
      SidbBasePageBean baseBean = (SidbBasePageBean)getPageDataBean(request, 
              "sidb_base_page_bean");
      RuntimeData rd = baseBean.getRuntimeData();
      
      String hostnames = (String)rd.get("PUB_NODELIST_ALIAS_VALUE");
      SidbDbConfigPageBean dbConfBean = (SidbDbConfigPageBean) getPageDataBean(request,
        		"sidb_db_conf_page_bean");
    
      HashMap map = new HashMap();
      map.put("sidb_db_conf_page_bean", dbConfBean);
      map.put( "HOST_LIST", hostnames );
      LOGGER.debug("HOST_LIST:HOST_LISThostlist " + hostnames);
      InterPageMessage ipm = new InterPageMessage();
      ipm.setBody(map);
  
      MessageManager msgMgr = MessageManager.getInstance(request);
      String pageName = "sidb/sidbDiskGroupNamePopup";
      Map props = new HashMap();
    
      String cPath = ProvCommonUtil.getConsolePath(request);
      // Console path prefix plus the popup page URL, which carries no properties of its own.
      String popupURL = cPath + URLUtil.getURL(pageName, props);
      popupURL = msgMgr.appendToURL(popupURL, ipm);
      return popupURL;
   }
  
  /**
   * Info entries share the text/longDesc/dest map shape used for errors; dest is added only when a
   * field id is given.
   */
  private void addValMsg(HttpServletRequest request, Vector msgList, String title, String msg, String uiFieldID) {
      Map msgMap = new HashMap();
      msgMap.put( "text", title );
      msgMap.put( "longDesc", msg );
      if (uiFieldID != null)
      {
        msgMap.put("dest", "#" + uiFieldID);
      }
      msgList.add( msgMap );
    }
}
