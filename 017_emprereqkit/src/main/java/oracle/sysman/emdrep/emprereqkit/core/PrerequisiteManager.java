/*
 * Resolves the ${name} placeholders in prerequisite action definitions before they run, and
 * fetches newer prerequisite XML bundles from the repository table EM_PREREQKIT_XMLS. For each
 * component, the first prerequisite set whose scenario equals the execution type is checked, and
 * the component is used only if that set is executable. Each prerequisite that the set references
 * then has its init, check, corrective, post-corrective and output action lists passed in turn
 * through compileActions, which picks a case branch and then lets compileCommand rewrite the
 * command body. Placeholder values come from VariableManager, keyed by component id. The download
 * path reads a "version:revision" line from an xmlMetaVersion file, compares it with repository
 * rows through getMaxDbXmlVersion and getMaxDbxmlRevisionNumber, and extracts the chosen zip under
 * the result location.
 */
package oracle.sysman.emdrep.emprereqkit.core;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import oracle.sysman.emSDK.emdrep.emprereqkit.EMPKException;
import oracle.sysman.emSDK.emdrep.emprereqkit.EMPrereqKitArguments;
import oracle.sysman.emdrep.emprereqkit.execute.ExecutionManager;
import oracle.sysman.emdrep.emprereqkit.logger.EMPrereqKitLogger;
import oracle.sysman.emdrep.emprereqkit.logger.IEMPrereqKitLogger;
import oracle.sysman.emdrep.emprereqkit.util.EMPrereqKitUtil;
import oracle.sysman.emdrep.emprereqkit.util.ProgressBarImpl;
import oracle.sysman.emdrep.emprereqkit.variables.VariableManager;
import oracle.sysman.emdrep.emprereqkit.xsd.Action;
import oracle.sysman.emdrep.emprereqkit.xsd.CaseVarType;
import oracle.sysman.emdrep.emprereqkit.xsd.Command;
import oracle.sysman.emdrep.emprereqkit.xsd.ComponentType;
import oracle.sysman.emdrep.emprereqkit.xsd.CorrectiveActions;
import oracle.sysman.emdrep.emprereqkit.xsd.InitActions;
import oracle.sysman.emdrep.emprereqkit.xsd.OutputActions;
import oracle.sysman.emdrep.emprereqkit.xsd.PrereqAction;
import oracle.sysman.emdrep.emprereqkit.xsd.Prerequisite;
import oracle.sysman.emdrep.emprereqkit.xsd.PrerequisiteRef;
import oracle.sysman.emdrep.emprereqkit.xsd.PrerequisiteSet;

/**
 * Has only static methods and keeps no instance state; every call works on the objects and
 * arguments passed in.
 */
public class PrerequisiteManager 
{
	/**
	 * Compiles in place every prerequisite of each selected component, changing the action objects
	 * the components hold. It uses the same set-selection rules as getTotalCompPrereqSetCount, so
	 * with the same arguments the numbers it sends to the progress bar run from 1 up to that
	 * method's total.
	 */
	public static void compilePrerequisites(EMPrereqKitArguments emPrereqKitArguments, List comps,IEMPrereqKitLogger logger, String taggedScenariosString, ProgressBarImpl progressBar, boolean useProgressBar)
		throws EMPKException
	{
		// Declared outside the component loop, so progress numbers keep rising across components
		// instead of restarting at 1 for each one.
		int _prereqCount=1;
		boolean scenarioMatched;
		logger.logDebug("In PrerequisiteManager compilePrerequisites() method");
		// A null or empty component list only logs a warning and returns, so nothing is compiled
		// and the progress bar is never touched.
		if(comps==null || comps.size()<1)
		{
			logger.logWarning("component list object is null");
			return;
		}
		ListIterator listIter=comps.listIterator();
		while(listIter.hasNext())
		{
			ComponentType comp = (ComponentType)listIter.next();
			logger.log("compiling component: "+comp.getId());
			List prereqSetList = comp.getPrerequisiteSet();
			ListIterator prereqSetListIter=prereqSetList.listIterator();
			PrerequisiteSet prereqSet=null;
			// Reset for each component, because this flag alone decides whether the component is
			// compiled.
			scenarioMatched=false;
			while(prereqSetListIter.hasNext())
			{
				prereqSet=(PrerequisiteSet)prereqSetListIter.next();
				// The scenario is trimmed and compared without regard to case, so a set scenario
				// of " Upgrade " matches an execution type of "upgrade".
				if(prereqSet.getScenario().trim().equalsIgnoreCase(emPrereqKitArguments.getExecutionType()))
				{
					if(EMPrereqKitUtil.isScenarioExecutable(taggedScenariosString,prereqSet.getRunAsUser(),emPrereqKitArguments.getDBUser(),emPrereqKitArguments,logger))
						scenarioMatched=true;
					// The loop stops at the first set whose scenario matches, even when that set
					// is not executable for the user, so later sets with the same scenario are
					// never tried.
					break;
				}
			}
			// When no scenario matches, prereqSet still holds the last set visited rather than
			// null, so this flag is what skips the component.
			if(!scenarioMatched)
			{
				logger.log("Scenario did not match for this component");
				continue;
			}
			if(prereqSet==null)
			{
				logger.log("Either none prereqset matches the scenario or scenario not executable for this component");
				continue;
			}
		
			List prereqList = prereqSet.getPrerequisiteRef();
			ListIterator listIter2 = prereqList.listIterator();
			while(listIter2.hasNext())
			{
				PrerequisiteRef prereqRef = (PrerequisiteRef)listIter2.next();    
				// The reference id is resolved against the current component's own prerequisite
				// definitions.
				Prerequisite prereq = ExecutionManager.getPrerequisite(prereqRef.getRefid(),comp);
				logger.logDebug("compiling " + prereq.getId());
				InitActions initActions = prereq.getInitActions();
				if(initActions!=null)
				{
					List actionList = initActions.getAction();
					// compileActions can remove actions from this list and rewrites command bodies
					// in place, so the prerequisite object changes and is not recompiled from its
					// original text.
					compileActions(emPrereqKitArguments, actionList ,comp.getId(),logger);
				}
				// The check actions come from the prerequisite handler, and so do the corrective,
				// post-corrective and output actions below. They are compiled in that fixed order
				// after the init actions.
				PrereqAction prereqActions = prereq.getPrerequisiteHandler().getPrereqAction();
				if(prereqActions!=null)
				{
					List actionList = prereqActions.getAction();
					compileActions(emPrereqKitArguments,actionList ,comp.getId(),logger);

				        printAllActions(prereq);
				}
				CorrectiveActions correctiveActions = prereq.getPrerequisiteHandler().getCorrectiveActions();
				if(correctiveActions!=null)
				{
					List actionList = correctiveActions.getAction();
					compileActions(emPrereqKitArguments,actionList,comp.getId(),logger);
				}
				CorrectiveActions postCorrectiveActions = prereq.getPrerequisiteHandler().getPostCorrectiveActions();
				if(postCorrectiveActions!=null)
				{
					List actionList = postCorrectiveActions.getAction();
					compileActions(emPrereqKitArguments,actionList,comp.getId(),logger);
				}
				OutputActions outputActions = prereq.getPrerequisiteHandler().getOutputActions();
				if(outputActions!=null)
				{
					List actionList = outputActions.getAction();
					compileActions(emPrereqKitArguments,actionList,comp.getId(),logger);
				}
				logger.logDebug("Compiling Prerequisite Done");

				// progressBar is used only when useProgressBar is true, so callers may pass null
				// when they turn the bar off.
				if(useProgressBar)
					progressBar.showProgress(_prereqCount++);
            		}
			logger.log("Done");
		}
	
	}

	/**
	 * Counts the prerequisites that compilePrerequisites would compile, using the same rules to
	 * pick one set per component. It returns -1 for a null or empty list and 0 when no component
	 * has an executable matching set. For example, two selected sets with 3 and 4 references give
	 * 7.
	 */
	public static int getTotalCompPrereqSetCount(EMPrereqKitArguments emPrereqKitArguments, List comps,IEMPrereqKitLogger logger, String taggedScenariosString) 
		throws EMPKException
	{
		int prereqCount=0;
		boolean scenarioMatched;

		logger.logDebug("In PrerequisiteManager getComponentPrereqSetCount() method");
		if(comps==null || comps.size()<1)
		{
			logger.logWarning("component list object is null");
			return -1;
		}
		ListIterator listIter=comps.listIterator();
		while(listIter.hasNext())
		{
			ComponentType comp = (ComponentType)listIter.next();
			List prereqSetList = comp.getPrerequisiteSet();
			ListIterator prereqSetListIter=prereqSetList.listIterator();
			PrerequisiteSet prereqSet=null;
			scenarioMatched=false;
			while(prereqSetListIter.hasNext())
			{
				prereqSet=(PrerequisiteSet)prereqSetListIter.next();
				if(prereqSet.getScenario().trim().equalsIgnoreCase(emPrereqKitArguments.getExecutionType()))
				{
					if(EMPrereqKitUtil.isScenarioExecutable(taggedScenariosString,prereqSet.getRunAsUser(),emPrereqKitArguments.getDBUser(),emPrereqKitArguments,logger))
						scenarioMatched=true;
					break;
				}
			}
			if(!scenarioMatched)
			{
				logger.log("Scenario did not match for this component");
				continue;
			}
			if(prereqSet==null)
			{
				logger.log("Either none prereqset matches the scenario or scenario not executable for this component");
				continue;
			}
		
			List prereqList = prereqSet.getPrerequisiteRef();
			// Each reference counts once, whatever number of actions it holds.
			prereqCount+= prereqList.size();
		}

		return prereqCount;
	}

	/**
	 * Compiles each action in the list in place. If the action has a case variable and cases, the
	 * variable is resolved, and each case value, after its own placeholders are resolved, is
	 * tested as the condition "resolved-variable case-value". The first true case copies its
	 * command and result onto the action. If no case is true, the action is removed from the list.
	 * Each action that remains has its command body compiled. For example, a variable that
	 * resolves to 11.2 and a case value of ">= 11.1" give the condition text "11.2 >= 11.1".
	 */
	public static void compileActions(EMPrereqKitArguments emPrereqKitArguments, List actionList , String compName,IEMPrereqKitLogger logger) 
		throws EMPKException
	{
		ListIterator actionListIter = actionList.listIterator();
		while(actionListIter.hasNext())
		{
			Action action = (Action)actionListIter.next();
		
			if(action.getCaseVariable()!=null)
			{
				// replaceValue returns text with no ${...} unchanged, so a literal case variable
				// is kept as written.
				action.setCaseVariable(replaceValue(action.getCaseVariable() ,compName, logger));
				if(action.getCases()!=null)
				{
					List caseVarList=null;
					caseVarList = action.getCases().getCaseVar();
					// A cases element without caseVar entries stops the whole compile with
					// CASES_MISSING_SUBELEMENT, not just this action.
					if(caseVarList==null)
					{
						logger.logWarning("<cases> element has no <caseVar> subelements");
						throw new EMPKException("CASES_MISSING_SUBELEMENT","PrerequisiteManager", "compileActions",null);
					}
					int atleastOneCaseTrue=0;
					ListIterator caseVarListIter = caseVarList.listIterator();
					while(caseVarListIter.hasNext())
					{
						CaseVarType caseVar = (CaseVarType)caseVarListIter.next();
						// Rewrites the case value in place, so the next line reads the resolved
						// text.
						compileActionCase(caseVar,compName,logger);
						String begin = action.getCaseVariable();
						String end = caseVar.getValue();
						String conditionValue = begin+ " " + end;
						try
						{
							if(ConditionHandler.evaluateCondition(conditionValue,logger))
							{
								atleastOneCaseTrue = 1;
								action.setCommand(caseVar.getCommand());
								action.setResult(caseVar.getResult());
								// Clearing the cases makes a later compile of the same action skip
								// the case step and use the command chosen here.
								action.setCases(null);
								break;
							}
						}
						catch(EMPKException e)
						{
							logger.logWarning("error in evaluating  condition expression");
							// A condition that can't be evaluated stops the compile and wraps the
							// cause in ERROR_EVALUATING_EXP.
							throw new EMPKException("ERROR_EVALUATING_EXP","PrerequisiteManager", "compileActions",e);
						}
					}
					if(atleastOneCaseTrue==0)
					{
						// Removing through the iterator deletes the action from the prerequisite's
						// own list without breaking the loop, and continue skips compiling its
						// command.
						actionListIter.remove();
						continue;
					}
				}
			}
			// This is either the action's own command or the one copied from the chosen case.
			Command command = action.getCommand();
			logger.logDebug("compiling "+command.getBody());
			compileCommand(emPrereqKitArguments, command,compName, logger);
			logger.logDebug("new query: " + command.getBody());
		}
	}
	/**
	 * Replaces each ${...} in the case value with its variable value and writes the result back
	 * after each replacement. Spaces inside a placeholder are dropped before the lookup, so "${
	 * DB_VER }" looks up DB_VER, but the replaced text keeps its spaces so it still matches the
	 * value.
	 */
	public static void compileActionCase(CaseVarType caseVar,String compName,IEMPrereqKitLogger logger)
		throws EMPKException
	{
		String casebody = caseVar.getValue();
		// The pattern has no capturing group, so whole matches such as "${DB_VER}" are returned.
		// [^$]* stops a match from running across a second placeholder.
		List vars = getFound(casebody,"\\$\\{[^\\$]*\\}");
		ListIterator listIter = vars.listIterator();
		while(listIter.hasNext())
		{
			String s = (String)listIter.next();
			String temp  = s.replaceAll(" ","");
			String value = replaceValue(temp,compName,logger);
			// Both strings are escaped because replaceAll reads the first as a regex and the
			// second as a replacement, where $, { and } carry special meaning.
			s = insertEscapeChars(s);
			value = insertEscapeChars(value);
			casebody = casebody.replaceAll(s,value);
			caseVar.setValue(casebody);
		}
	}
	/**
	 * Resolves one placeholder to its value for the component. Input without ${...} is returned
	 * unchanged. Otherwise every $, { and } is removed and the rest becomes the lookup key, so
	 * "${A}" looks up A and any text around the placeholder stays in the key ("x${A}" looks up
	 * xA). A missing value raises VALUE_NOT_FOUND with the key.
	 */
	public static String replaceValue(String initialValue,String compName,IEMPrereqKitLogger logger)
		throws EMPKException
	{
		String value = initialValue;
		if(getFound(initialValue,"\\$\\{[^\\$]*\\}").size()<1)
			return value;
		// These are regex metacharacters and must be escaped in the pattern to be removed as plain
		// characters.
		initialValue = initialValue.replaceAll("\\$","");
		initialValue = initialValue.replaceAll("\\{","");
		initialValue = initialValue.replaceAll("\\}","");
		value= VariableManager.getVariableValue(compName, initialValue);
		if(value==null)
		{
			logger.logWarning("variable "+ initialValue + "value not found");
			throw new EMPKException("VALUE_NOT_FOUND","PrerequisiteManager", "replaceValue",initialValue,null);
		}
		return value;
	}
	/**
	 * Rewrites a command body in two passes, and the order matters. First, placeholders followed
	 * by a dot are taken as schema prefixes: each is resolved, checked as a repository user and
	 * put back as the value plus a dot, and a check that fails raises INVALID_SCHEMA_NAME. Second,
	 * every placeholder left becomes a "?" bind marker. For example, "select * from ${REPO}.T
	 * where c = ${C}" with REPO=ABC becomes "select * from ABC.T where c = ?". If the passes ran
	 * the other way round, schema prefixes would become "?".
	 */
	public static void compileCommand(EMPrereqKitArguments emPrereqKitArguments, Command cmd,String compName,IEMPrereqKitLogger logger)
		throws EMPKException
	{
		String query = cmd.getBody();
		// The trailing \. is part of the match, so only placeholders written directly before a dot
		// are found in this pass.
		List vars = getFound(query,"\\$\\{[^\\$]*\\}\\.");
		ListIterator listIter = vars.listIterator();
		while(listIter.hasNext())
		{
			String s = (String)listIter.next();
			String temp = s.replaceAll(" ","");
			// Spaces and the dot are stripped so that replaceValue gets a bare "${NAME}".
			temp = temp.replaceAll("\\.","");
			String value = replaceValue(temp,compName,logger);

			if(!EMPrereqKitUtil.validateRepositoryUser(value,emPrereqKitArguments))
			{
				logger.logError("schema = "+value+ "could not be vaidated");
				throw new EMPKException("INVALID_SCHEMA_NAME","PrerequisiteManager", "compileCommand",value,null);
			}

			// The dot is added back because the matched text, which is being replaced, included
			// it.
			value = value + ".";
			s = insertEscapeChars(s);
			value = insertEscapeChars(value);
			query = query.replaceAll(s,value);
			cmd.setBody(query);

		}
		 // Re-read after the first pass so that resolved schema names are not matched again as
		 // placeholders.
		 query = cmd.getBody();
                vars = getFound(query,"\\$\\{[^\\$]*\\}");
                listIter = vars.listIterator();
		while(listIter.hasNext())
                {
                        String s = (String)listIter.next();
                        String temp = s.replaceAll(" ","");
			// Each remaining placeholder becomes a literal "?". Escaping leaves "?" unchanged.
			String value="?";
			s = insertEscapeChars(s);
			value = insertEscapeChars(value);
			query = query.replaceAll(s,value);
			cmd.setBody(query);
			// Parameter values are set by each param's name, not by the order of the placeholders.
			// This happens only when at least one placeholder is left, once for each placeholder,
			// and each repeat gives the same values.
			if(cmd.getParameterList()!=null)
			{
				   ListIterator paramsIter = cmd.getParameterList().getParam().listIterator();
				   while(paramsIter.hasNext())
				   {
					   Command.ParameterListType.ParamType param = (Command.ParameterListType.ParamType)paramsIter.next();
					   String paramValue = VariableManager.getVariableValue(compName,param.getName());
					   param.setValue(paramValue);
				   }
		   }
	   }
	}
	/* returns arraylist of all instances of regex matched in str*/
	public static List getFound(String str, String regex) {
		// Returns null, not an empty list, for a null or blank string or regex. A list is returned
		// only for non-blank input, and it may be empty.
		if (isEmpty(str) || isEmpty(regex))
			return null;
		List results = new ArrayList();

		Pattern pattern = Pattern.compile(regex, Pattern.UNICODE_CASE);
		Matcher matcher = pattern.matcher(str);
		while (matcher.find()) {
			// When the regex has a capturing group, only the first group is collected. The
			// patterns used in this class have none, so whole matches are collected.
			if (matcher.groupCount() > 0){
				results.add(matcher.group(1));
			}else{
				results.add(matcher.group());
			}
		}
		return results;
	}

	/**
	 * Puts a backslash before each backslash, $, { and }, so the text can be used both as a
	 * replaceAll pattern and as its replacement. For example, "${A}" becomes "\$\{A\}", which as a
	 * pattern matches the literal "${A}" and as a replacement gives "${A}" back.
	 */
	public static String insertEscapeChars(String s){
		// Backslashes must be doubled first, or the backslashes added by the later steps would be
		// doubled again.
		s=s.replaceAll("\\\\","\\\\\\\\");
		s=s.replaceAll("\\$","\\\\\\$");
		s=s.replaceAll("\\{","\\\\\\{");
		s=s.replaceAll("\\}","\\\\\\}");
		return s;
	}

	/**
	 * Check for emptiness of a Trimmed String.
	 * 
	 * @param String
	 * 
	 * @return  boolean
	 */
	public static boolean isEmpty(String str){
		// Whitespace-only text counts as empty because the check is made after trimming.
		if (str == null || str.trim().length() <= 0){
			return true;
		}
		return false;
	}

	/**
	 * Doubles each single quote so the value can sit inside a quoted SQL literal; O'X is written
	 * as 'O''X'.
	 */
	private static String toSqlLiteral(String value){
		return value.replace("'", "''");
	}

	public static void printAllActions(Prerequisite prereq)
        {
              ListIterator listIter = prereq.getPrerequisiteHandler().getPrereqAction().getAction().listIterator();
                while(listIter.hasNext())
                {
                        Action action = (Action)listIter.next();
                }
        }

	// Function call for internal delivery to download the latest prereq resources for a given upgradeversion from the repository
  public static String dnldLatestxmls(EMPrereqKitArguments emPrereqKitArguments, String xmlLocation, String containerId, Properties emprereqProperties, String version) throws EMPKException
  {
      
    // The logger from the arguments is cast to the concrete EMPrereqKitLogger, because
    // getXMLMetaVersion needs that type.
    EMPrereqKitLogger logger =(EMPrereqKitLogger)emPrereqKitArguments.getLogger();
    String xmlDownloadLoc = null;
    String extractPath = null;
    String containerid = null;
    String query = null;     
    String emPrereqVer = null;
    // A null container id falls back to "platform", which is used both in the extraction path and
    // in the query.
    if(containerId == null)
    	containerid = "platform";
    else
    	containerid = containerId;
    // A null location returns null before anything is logged or read.
    if(xmlLocation == null)
    	return null;
    logger.log("In download latest xmls method: xmlLoc provided = " + xmlLocation);
    try
    {
    	if(emprereqProperties != null)
    	{
		emPrereqVer = emprereqProperties.getProperty("EMPREREQKIT_VERSION");
	 	if(emPrereqVer == null || emPrereqVer.trim().equals(""))
    		{
      			emPrereqVer = "0.0.0.0";
    		}
    	}
    	String xmlMetaVerPath  = xmlLocation + File.separator + "xmlMetaVersion";
      logger.logDebug("xmlMetaVerPath:"+xmlMetaVerPath);
      //get the xmlMetVersion from file system that has been already downloaded.
      //File from filesystem
      String fsversion = getXMLMetaVersion(xmlMetaVerPath, logger);
      // For non-platform containers, a missing file is read as meta version 0.0.0.0.0 at revision
      // 0. For the platform container, a missing file skips the block below, so null is returned
      // and nothing is downloaded.
      if((!containerid.equalsIgnoreCase("platform")) && fsversion == null)
      {
      	fsversion = "0.0.0.0.0:0";
      }
      if(fsversion != null)
      {
      	// The file line has the form "metaVersion:revision". For example, "13.1.0.0.0:5" gives
      	// version 13.1.0.0.0 and revision 5, and a line with no colon gives revision -1.
      	String _fsversion[] = fsversion.split(":");
      	logger.logDebug("File system ---- xmlMetaVer version : revision number = "+fsversion);
      	String revisionNumber = "-1";
      	if(_fsversion.length > 1)
      		revisionNumber = _fsversion[1];

	// The caller's upgrade version is compared with the version on disk, and only a newer upgrade
	// version leads to a download.
	EMPrereqKitConstants.COMPARISON_RESULT result = EMPrereqKitUtil.compareVersion(version, _fsversion[0]);
        if(result == EMPrereqKitConstants.COMPARISON_RESULT.LESSER )
        {
		logger.log("Upgrade  version provided = ("+version +") is less than the xml meta version("+_fsversion[0]+") on file system");
        	return null;
        }
        else if(result == EMPrereqKitConstants.COMPARISON_RESULT.EQUAL )
        {
        	logger.log("Upgrade  version provided matches with the xml meta version on file system");
        	return null;
        }
        else
        {
        	logger.log("Upgrade  version provided = ("+version +") is greater than the xml meta version("+_fsversion[0]+") on file system");
		// Reset to -1 because the file's revision belongs to an older meta version, so any
		// revision stored for the newer version counts as newer.
		revisionNumber="-1";
                String minDbVersion = version;
                //get the max REVISION_NO for minversion prereq XMLS
                String maxDbXmlRevisionNumber = getMaxDbxmlRevisionNumber(emPrereqKitArguments,emPrereqVer, containerid, _fsversion[0],minDbVersion, revisionNumber);//_fsversion for xmlmetaversion
		logger.logDebug("Maximum revision number for XML in DB:"+maxDbXmlRevisionNumber+" Version :"+minDbVersion);
		logger.logDebug("file system  revision number for XML :"+revisionNumber);
		// "-1" comes back unchanged when no row exists for that version or when the upgrade is not
		// certified.
		if(maxDbXmlRevisionNumber.equals("-1"))
       		{
                	logger.log("xmls of upgradeVersion = "+minDbVersion+" not found in db " );
                        return null;
                }
                else if(maxDbXmlRevisionNumber.equals(revisionNumber))
                {
			logger.log("maxDbXmlRevisionNumber = fsRevisionNum :  download not required");
                        return null;
                   }
      					logger.logDebug("DB has the latest xmls for "+containerid+" and they are compatible with current version of EMPrereqkit, downloading them...");
      					// For example, a result location R, container platform, version 13.5 and
      					// revision 3 give R/platform/13.5_3/install/requisites/.
      					extractPath = emPrereqKitArguments.getPrereqResultLoc() + File.separator + containerid + File.separator + minDbVersion + "_"+ maxDbXmlRevisionNumber + File.separator + "install" + File.separator + "requisites" + File.separator;
                                        // All three values are quoted through toSqlLiteral and
                                        // select the single zip for this version, container and
                                        // revision.
                                        query = "select XMLS_ZIP from "+ emPrereqKitArguments.getReposUser()+ ".EM_PREREQKIT_XMLS where XML_RELEASE_META_VERSION='"+toSqlLiteral(minDbVersion.trim())+"' and container_id = '"+toSqlLiteral(containerid)+"' and revision_no = '"+toSqlLiteral(maxDbXmlRevisionNumber)+"'";
						logger.logDebug("Downloading the prereq resources to  :"+extractPath);
						// The returned location is this subfolder of the extraction path, not the
						// extraction path itself.
						xmlDownloadLoc = extractPath + File.separator + "list"+File.separator + "prerequisitexmls" + File.separator;
						File extractDir = new File(extractPath);
						// mkdirs creates any missing parent folders, because the container and
						// version folders may not exist yet.
						if(!extractDir.exists())
							extractDir.mkdirs();
						// The query and target folder are handed to the utility, which writes the
						// selected zip data under extractDir.
						EMPrereqKitUtil.getExtractBLOB(query, extractDir,emPrereqKitArguments);
						logger.logDebug("prereqResourceLoc after the xml download for :" + containerid + " is :" + xmlDownloadLoc);
      }
      }    
    }
    catch(Exception e){
		 logger.logWarning("xmlMeta version is not found from DB, the reason could be it's the first deployment."+e);
		 throw new EMPKException("UNKNOWN_EXCEPTION_DOWNLOADING_XMLS","PrerequisiteManager", "dnldLatestxmls",e);
    }
	// Null unless a download was attempted; every early exit above returns null.
	return xmlDownloadLoc;
  } 
  
  //Function call for CP to download the latest prereq resources for a given upgradeversion from the repository
  public static String dnldLatestxmls(EMPrereqKitArguments emPrereqKitArguments, String xmlLocation, String containerId, Properties emprereqProperties) throws EMPKException
  {
      
    // Same flow as the method above, but with no upgrade version supplied. The target version is
    // the highest certified and compatible repository version, and the download is skipped only
    // when both the meta version and the revision equal those on disk.
    EMPrereqKitLogger logger =(EMPrereqKitLogger)emPrereqKitArguments.getLogger();
    String xmlDownloadLoc = null;
    String version = null;
    String extractPath = null;
    String containerid = null;
    String query = null;     
    String emPrereqVer = null;
    if(containerId == null)
    	containerid = "platform";
    else
    	containerid = containerId;
    if(xmlLocation == null)
    	return null;
    logger.log("In download latest xmls method: xmlLoc provided = " + xmlLocation);
    try
    {
    	if(emprereqProperties != null)
    	{
		emPrereqVer = emprereqProperties.getProperty("EMPREREQKIT_VERSION");
	 	if(emPrereqVer == null || emPrereqVer.trim().equals(""))
  		{
      			emPrereqVer = "0.0.0.0";
   		}
    	}
    	String xmlMetaVerPath  = xmlLocation + File.separator + "xmlMetaVersion";
      logger.logDebug("xmlMetaVerPath:"+xmlMetaVerPath);
      //get the xmlMetVersion from file system that has been already downloaded.
      //File from filesystem
      String fsversion = getXMLMetaVersion(xmlMetaVerPath, logger);
      // As above, only non-platform containers get a default when the file is missing, so the
      // platform container returns null at once.
      if((!containerid.equalsIgnoreCase("platform")) && fsversion == null)
      {
      	fsversion = "0.0.0.0.0:0";
      }
      if(fsversion != null)
      {
      	String _fsversion[] = fsversion.split(":");
      	logger.logDebug("File system ---- xmlMetaVer version : revision number = "+fsversion);

		// The file's revision is kept here, unlike in the method above, and passed as the starting
		// maximum for the revision search.
		String revisionNumber = "-1";
		if(_fsversion.length > 1)
			revisionNumber = _fsversion[1];

	// get the highest certified and compatible version in the database for the xmlMetaVer
        version = getMaxDbXmlVersion(emPrereqKitArguments,emPrereqVer, containerid, _fsversion[0]); //_fsversion for xmlmetaversion
        if(version == null || version.equals("0.0.0.0"))
        {
		logger.logWarning("There are no  xmls available in the repository database");
        	return null;
        }
        //get the max REVISION_NO for minversion prereq XMLS
        String maxDbXmlRevisionNumber = getMaxDbxmlRevisionNumber(emPrereqKitArguments,emPrereqVer, containerid, _fsversion[0],version, revisionNumber);//_fsversion for xmlmetaversion
	 logger.logDebug("Maximum revision number for XML in DB:"+maxDbXmlRevisionNumber+" Version :"+version);
	 logger.logDebug("file system  revision number for XML :"+revisionNumber);
         if(maxDbXmlRevisionNumber.equals("-1"))
         {
                   logger.log("xmls of upgradeVersion = "+version+" not found in db " );
                   return null;
                 }
         else if( EMPrereqKitUtil.compareVersion(_fsversion[0],version) == EMPrereqKitConstants.COMPARISON_RESULT.EQUAL  && EMPrereqKitUtil.compareVersion(maxDbXmlRevisionNumber,revisionNumber) == EMPrereqKitConstants.COMPARISON_RESULT.EQUAL )
                      {
                         logger.log("XMLMetaVersion = upgradeVersion and maxDbXmlRevisionNumber = fsRevisionNum : download not required");
                         return null;
                    }
      					logger.logDebug("DB has the latest xmls for "+containerid+" and they are compatible with current version of EMPrereqkit, downloading them...");
      					// The folder name joins the chosen repository version and revision, so
      					// each bundle is extracted into its own folder.
      					extractPath = emPrereqKitArguments.getPrereqResultLoc() + File.separator + containerid + File.separator + version + "_"+ maxDbXmlRevisionNumber + File.separator + "install" + File.separator + "requisites" + File.separator;
                                        query = "select XMLS_ZIP from "+ emPrereqKitArguments.getReposUser()+ ".EM_PREREQKIT_XMLS where XML_RELEASE_META_VERSION='"+toSqlLiteral(version.trim())+"' and container_id = '"+toSqlLiteral(containerid)+"' and revision_no = '"+toSqlLiteral(maxDbXmlRevisionNumber)+"'";
						logger.logDebug("Downloading the prereq resources to  :"+extractPath);
						xmlDownloadLoc = extractPath + File.separator + "list"+File.separator + "prerequisitexmls" + File.separator;
						File extractDir = new File(extractPath);
						if(!extractDir.exists())
							extractDir.mkdirs();
						EMPrereqKitUtil.getExtractBLOB(query, extractDir,emPrereqKitArguments);
						logger.logDebug("prereqResourceLoc after the xml download for :" + containerid + " is :" + xmlDownloadLoc);
      }    
    }
    catch(Exception e){
		 logger.logWarning("xmlMeta version is not found from DB, the reason could be it's the first deployment."+e);
		 throw new EMPKException("UNKNOWN_EXCEPTION_DOWNLOADING_XMLS","PrerequisiteManager", "dnldLatestxmls",e);
    }
	// Null unless a download was attempted; every early exit above returns null.
	return xmlDownloadLoc;
  }
  
  // Get the xmlversion of the latest prereq xml bundle from the DB.
  public static  String getdbxmlVersion(EMPrereqKitArguments emPrereqKitArguments) throws EMPKException
  {
      String reposUser = emPrereqKitArguments.getReposUser();
      String version = "0.0.0.0";
      if(EMPrereqKitUtil.validateRepositoryUser(reposUser,emPrereqKitArguments))
      {
         // Checks in the catalog view that the table exists for this owner before querying it. The
         // owner name is uppercased before the comparison.
         String check_query = "select table_name from all_tables where table_name like '%EM_PREREQKIT_XMLS%' and owner='"+reposUser.toUpperCase()+"'";
         String query = "select XML_RELEASE_META_VERSION from "+reposUser+ ".EM_PREREQKIT_XMLS";
    		 EMPrereqKitLogger logger =(EMPrereqKitLogger)emPrereqKitArguments.getLogger();
         Connection conn  = null;
         Statement stmt  = null;
         ResultSet rs = null;
   		try
      		{
         conn = RepositoryHandler.getConnection(emPrereqKitArguments);
        			 stmt = conn.createStatement();
    				
    				 rs = stmt.executeQuery(check_query);
    				 if (rs.next())
                 {
      					// Reusing the statement closes the table check's result set, as JDBC does
      					// when a statement runs a new query.
      					rs = stmt.executeQuery(query);
    			  	
        			while(rs.next())
        			{
        				
        					 version = rs.getString(1);
      					 
      				}
        			
 			}
          }
           catch(SQLException e)
              {
                   logger.logWarning("xmlMeta version is not found from DB, the reason could be it's the first deployment." );
                   throw new EMPKException("UNKNOWN_EXCEPTION_DOWNLOADING_XMLS","PrerequisiteManager", "getdbxmlVersion",e);
              }
              finally
              {
                   // The result set and statement are closed on every path, and a failure to close
                   // is only logged.
                   try
                   {
                        if(rs != null)
                             rs.close();
                   }
                   catch(Exception ex)
                   {
                        logger.logWarning("Unable to close the resultset."); 
                   }
                   try
                   {
                        if(stmt != null)
                             stmt.close();
                   }
                   catch(Exception ex)
                   {
                        logger.logWarning("Unable to close the statement."); 
                   }
              }
         }
      return version;
  }
  
  // Get the max DB of prereq xml bundle from the DB for the matching xmlmeta version
  public static  String getMaxDbXmlVersion(EMPrereqKitArguments emPrereqKitArguments,String emPrereqVer, String containerId, String fsversion) throws EMPKException
  {
      String reposUser = emPrereqKitArguments.getReposUser();
      String version = "0.0.0.0";
      String intermedVersion = "0.0.0.0";
      Connection conn  = null;
      Statement stmt  = null;
      ResultSet rs = null;
      String compVer = null;
      String upgradeCertificationList = null;
      
      if(EMPrereqKitUtil.validateRepositoryUser(reposUser,emPrereqKitArguments))
      {
         String check_query = "select table_name from all_tables where table_name like '%EM_PREREQKIT_XMLS%' and owner='"+reposUser.toUpperCase()+"'";
         String query = "SELECT COMPATIBLE_VERSION, UPGRADE_CERTIFICATION_LIST, XML_RELEASE_META_VERSION FROM "+reposUser+ ".EM_PREREQKIT_XMLS WHERE CONTAINER_ID = ?"; // release meta version for the curresponding container ID

    		 EMPrereqKitLogger logger =(EMPrereqKitLogger)emPrereqKitArguments.getLogger();
         try
      		{
						 conn = RepositoryHandler.getConnection(emPrereqKitArguments);
        			 stmt = conn.createStatement();
    				 rs = stmt.executeQuery(check_query);
    				 if (rs.next())
                 {
      					// The check statement is closed here because stmt is about to point at the
      					// prepared statement.
      					stmt.close();
      					PreparedStatement pstmt = conn.prepareStatement(query);
      					// Assigning pstmt to stmt lets the finally block close the prepared
      					// statement. The plain Statement used for check_query is closed above.
      					stmt = pstmt;
      					// The container id is bound as a parameter, not joined into the SQL text.
      					pstmt.setString(1, containerId);
      					rs = pstmt.executeQuery();
    			  	
        			while(rs.next())
        			{
						compVer =  rs.getString(1);
						upgradeCertificationList = rs.getString(2);
        				version = rs.getString(3);
						if(EMPrereqKitUtil.isUpgradeCertified(emPrereqKitArguments, upgradeCertificationList, fsversion, version))
						{
							logger.log("Upgrade Version not provided .... upgrade from xmlMetaVersion = " + fsversion+" to upgradeVersion = "+version+" is CERTIFIED\n");
							// Any result other than LESSER means the kit version is at least the
							// row's compatible version.
							if(EMPrereqKitUtil.compareVersion(emPrereqVer, compVer) != EMPrereqKitConstants.COMPARISON_RESULT.LESSER)
							{
								logger.logDebug(" XMLs in DB ( compatibility_version= "+compVer+" ) are COMPATIBLE with emprereqkit Version:"+emPrereqVer+"\n");
								if(EMPrereqKitUtil.compareVersion(version, fsversion) == EMPrereqKitConstants.COMPARISON_RESULT.GREATER)
								{
									logger.logDebug("Upgrade Version not provided .... repository database conatins XMLs in DB ( version= "+version+" ) as compare to File System\n");
									// Keeps the running maximum, so the order of the rows doesn't
									// change the result.
									if(EMPrereqKitUtil.compareVersion(version, intermedVersion) == EMPrereqKitConstants.COMPARISON_RESULT.GREATER)						
										intermedVersion = version;
								}
								else
									logger.logDebug(" XMLs in DB ( version= "+version+" ) are not the latest XMLs as compare to File System\n");
							}									
							else
								logger.logDebug(" XMLs in DB ( compatibility_version= "+compVer+" ) are not COMPATIBLE with emprereqkit Version:"+emPrereqVer+"\n");
						}
						else
							logger.log("Upgrade Version not provided .... upgrade from xmlMetaVersion = " + fsversion+" to upgradeVersion = "+version+" is not CERTIFIED\n");
        			}
 				}
     	 	}
     	 	catch(SQLException e){
     	 		logger.logWarning("xmlMeta version is not found from DB, the reason could be it's the first deployment." );
     			throw new EMPKException("UNKNOWN_EXCEPTION_DOWNLOADING_XMLS","PrerequisiteManager", "getMaxDbXmlVersion",e);
     		}
     		finally
     		{
     			try
    			{
    				rs.close();
    			}
    			catch(Exception ex)
    			{
    				logger.logWarning("Unable to close the resultset."); 
    			}
    			try
    			{
    				stmt.close();
    			}
    			catch(Exception ex)
    			{
    				logger.logWarning("Unable to close the statement."); 
    			}
    		}
      }
      if(intermedVersion != null)
  		return intermedVersion;
  		  	
      else
      	return "0.0.0.0";
  }
  
  /**
   * Returns the highest REVISION_NO for the container and version that is greater than the
   * maxRevisionNumber passed in, or returns that value unchanged. For example, starting at "-1"
   * with rows 7 and 5, row 7 becomes the maximum and row 5 returns "7". Starting at "7" with the
   * same rows, "7" comes back. With no rows, the passed value is returned.
   */
  public static  String getMaxDbxmlRevisionNumber(EMPrereqKitArguments emPrereqKitArguments,String emPrereqVer, String containerId, String xmlMetaVersion, String version, String maxRevisionNumber) throws EMPKException
  {
	  	String reposUser=emPrereqKitArguments.getReposUser();
	  	
		if(EMPrereqKitUtil.validateRepositoryUser(reposUser,emPrereqKitArguments))
		{
			String query ="select REVISION_NO,COMPATIBLE_VERSION,UPGRADE_CERTIFICATION_LIST from "+reposUser+".EM_PREREQKIT_XMLS where CONTAINER_ID = ? and XML_RELEASE_META_VERSION= ? ORDER BY CAST(REVISION_NO AS INT) desc";
		    String check_query = "select table_name from all_tables where table_name like '%EM_PREREQKIT_XMLS%' and owner='"+reposUser.toUpperCase()+"'";
		    EMPrereqKitLogger logger =(EMPrereqKitLogger)emPrereqKitArguments.getLogger();
		    Connection conn  = null;
		    PreparedStatement stmt  = null;
		    ResultSet rs = null;
			String compVer = null;
			String upgradeCertificationList = null;
		    try
		    {
				conn = RepositoryHandler.getConnection(emPrereqKitArguments);
				stmt= conn.prepareStatement(query);
				// Container id and version are trimmed before binding, so stray spaces do not stop
				// a match.
				stmt.setString(1, containerId.trim());
				stmt.setString(2,version.trim());
				rs = stmt.executeQuery();
				while (rs.next())
				{
				 String prereqRevisionNumber = null;
				 prereqRevisionNumber = rs.getString(1);
                 compVer = rs.getString(2);
				upgradeCertificationList = rs.getString(3);
				
				// The certification and compatibility checks run only when an upgrade version was
				// given in the arguments.
				if(emPrereqKitArguments.getUpgradeVersion() != null)
				{
					if(!EMPrereqKitUtil.isUpgradeCertified(emPrereqKitArguments, upgradeCertificationList, xmlMetaVersion, version))
					{
						 logger.logWarning("Upgrade Version provided .... upgrade from xmlMetaVersion = " + xmlMetaVersion+" to upgradeVersion = "+version+" is NOT CERTIFIED\n");
						 // An uncertified upgrade returns the starting value at once, so callers
						 // starting at "-1" see "-1".
						 return maxRevisionNumber;
					}
					logger.log("Upgrade Version provided .... upgrade from xmlMetaVersion = " + xmlMetaVersion+" to upgradeVersion = "+version+" is CERTIFIED\n");
					// An incompatible row is only logged as a warning and can still be chosen.
					if(EMPrereqKitUtil.compareVersion(emPrereqVer, compVer) != EMPrereqKitConstants.COMPARISON_RESULT.LESSER)
						logger.logDebug(" XMLs in DB ( compatibility_version= "+compVer+" ) are COMPATIBLE with emprereqkit Version:"+emPrereqVer+"\n");
					else
					{
						logger.logWarning(" XMLs in DB ( compatibility_version= "+compVer+" ) are NOT COMPATIBLE with emprereqkit Version:"+emPrereqVer+"\n");
					}
				}
                // Revision numbers are compared as integers here, matching the query's CAST to
                // INT. Rows arrive in descending numeric order, so the first row that is not
                // greater than maxRevisionNumber ends the scan.
                if(Long.parseLong(prereqRevisionNumber.trim()) <= Long.parseLong(maxRevisionNumber.trim()))
                {	
                	logger.logDebug("MAXREVISIONNUMBER : "+maxRevisionNumber);
                	return maxRevisionNumber;
                }
                else
                {
                	// Holds the largest revision seen so far; the next lower row then ends the
                	// scan.
                	maxRevisionNumber = prereqRevisionNumber;
                	logger.logDebug("MAXREVISIONNUMBER : "+maxRevisionNumber);
                }
            }
            // Reached when the rows run out before one at or below the running maximum, including
            // when there are no rows.
            logger.logDebug("Maximum revision number in DB for : "+containerId+" is : "+maxRevisionNumber);
        }
                   catch(SQLException e){
                        logger.logWarning("xmlMeta version is not found from DB, the reason could be it's the first deployment.");
                        throw new EMPKException("UNKNOWN_EXCEPTION_DOWNLOADING_XMLS","PrerequisiteManager", "getdbxmlVersionList",e);
                    }
		    finally
		    {
		    	try
		    	{
		    		rs.close();
		    	}
		    	catch(Exception ex)
		    	{
		    		logger.logWarning("Unable to close the resultset."); 
		    	}
		    	try
		    	{
		    		stmt.close();
		    	}
		    	catch(Exception ex)
		    	{
		    		logger.logWarning("Unable to close the statement."); 
		    	}
		    }
		}
		// Also returned unchanged when the repository user fails validation, because no query is
		// run then.
		return maxRevisionNumber;
  }
  
  //Reads the precreqxmlmetaversion file from FILESYSTEM
   public static String getXMLMetaVersion(String filePath,EMPrereqKitLogger logger)
   {
    // Returns the trimmed first line of the file, or null when the file is missing, unreadable or
    // empty.
    String metaVer = null;
    try{
      File xmlMetaVersionfile = new File(filePath);
      logger.logDebug("xmlMetaVersionfile.exists(): " + xmlMetaVersionfile.exists());
      // A missing file gives null without an exception, and callers treat null as having no local
      // bundle.
      if(xmlMetaVersionfile.exists())
      {
        FileReader fr = new FileReader(xmlMetaVersionfile);
        BufferedReader bufRead = new BufferedReader(fr);
        // Only the first line is read. An empty file makes readLine return null, and the resulting
        // exception is caught, giving null. The reader is closed afterwards.
        try
        {
          metaVer  = bufRead.readLine().trim();
        }
        finally
        {
          bufRead.close();
        }
      }
     }
     catch(Exception ex)
     {
      // Any read failure leads to the same null as a missing file, so callers can't tell the two
      // apart.
      metaVer = null;
     }
     return metaVer;
  }
}
