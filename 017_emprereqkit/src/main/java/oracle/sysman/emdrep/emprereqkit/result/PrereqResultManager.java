/*
 * Saves, reloads and reports prerequisite check results. Results are stored as one JAXB-marshalled
 * XML file per component under <resultLoc>/resultXMLs. Each file is written both to a per-run
 * timestamp folder and to LATEST, whose timeStamp file names that run. saveResult needs
 * manageResultDirStructure to write that file first, and the readers expect LATEST to have been
 * filled by a run or by listLastRun from the repository. getStatus and getCompiledResult turn
 * command output and action results into "pass"/"fail" statuses, and getResults and its variants
 * map parsed components to GenericPrerequisiteResult objects for display; the emprereqkit
 * component is shared through the static VariableContainer.
 */
package oracle.sysman.emdrep.emprereqkit.result;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintStream;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;

import oracle.sql.NUMBER;
import oracle.sysman.emSDK.emdrep.emprereqkit.EMPKException;
import oracle.sysman.emSDK.emdrep.emprereqkit.EMPKStopException;
import oracle.sysman.emSDK.emdrep.emprereqkit.EMPrereqKitArguments;
import oracle.sysman.emSDK.emdrep.emprereqkit.EMPrereqResourceBundleHandler;
import oracle.sysman.emSDK.emdrep.emprereqkit.GenericCorrectiveAction;
import oracle.sysman.emSDK.emdrep.emprereqkit.GenericPostCorrectiveAction;
import oracle.sysman.emSDK.emdrep.emprereqkit.GenericPrerequisiteResult;
import oracle.sysman.emdrep.emprereqkit.core.EMPrereqKitConstants;
import oracle.sysman.emdrep.emprereqkit.core.PrerequisiteXMLParser;
import oracle.sysman.emdrep.emprereqkit.core.RepositoryHandler;
import oracle.sysman.emdrep.emprereqkit.display.DisplayFactory;
import oracle.sysman.emdrep.emprereqkit.display.IDisplayFactory;
import oracle.sysman.emdrep.emprereqkit.logger.EMPrereqKitLogger;
import oracle.sysman.emdrep.emprereqkit.logger.IEMPrereqKitLogger;
import oracle.sysman.emdrep.emprereqkit.util.EMPrereqKitUtil;
import oracle.sysman.emdrep.emprereqkit.variables.VariableContainer;
import oracle.sysman.emdrep.emprereqkit.variables.VariableManager;
import oracle.sysman.emdrep.emprereqkit.xsd.Action;
import oracle.sysman.emdrep.emprereqkit.xsd.ActionImpl;
import oracle.sysman.emdrep.emprereqkit.xsd.Command;
import oracle.sysman.emdrep.emprereqkit.xsd.CompiledResult;
import oracle.sysman.emdrep.emprereqkit.xsd.ComponentType;
import oracle.sysman.emdrep.emprereqkit.xsd.CorrectiveActions;
import oracle.sysman.emdrep.emprereqkit.xsd.InitActions;
import oracle.sysman.emdrep.emprereqkit.xsd.ObjectFactory;
import oracle.sysman.emdrep.emprereqkit.xsd.PrereqAction;
import oracle.sysman.emdrep.emprereqkit.xsd.Prerequisite;
import oracle.sysman.emdrep.emprereqkit.xsd.PrerequisiteHandler;
import oracle.sysman.emdrep.emprereqkit.xsd.Result;

public class PrereqResultManager {

	/**
	 * Result-check type names. getStatus compares them to the check's type ignoring case, so
	 * "number" and "Number" also select numeric comparison.
	 */
	static final String NUMBER_TYPE = "NUMBER";
	static final String STRING_TYPE = "STRING";
	/**
	 * Matches an optional run of digits, at most one dot, then at least one digit, and is used
	 * with matches() so the whole text must fit. "12", "0.5" and ".5" match, while "5.", "-3",
	 * "1e3" and "" do not.
	 */
	static final String NUMBER_PATTERN = "[0-9]*\\.{0,1}[0-9]+";


	public void generateResult(ArrayList comps) {

	}

	/**
	 * Marshals each ComponentType in comps twice, to resultXMLs/LATEST/<id>.xml and to
	 * resultXMLs/<timestamp>/<id>.xml, overwriting existing files. A file failure is logged and
	 * rethrown as EMPKException keyed FILE_NOT_FOUND or IOEXCEPTION_IN_SAVING_RESULTS. A JAXB
	 * failure is rethrown as JAXBEXCEPTION_IN_SAVING_RESULTS without logging.
	 */
	public static void saveResult(List comps, IEMPrereqKitLogger logger,
			EMPrereqKitArguments emPrereqKitArguments) throws EMPKException {
		ListIterator listIter = comps.listIterator();
		try {
			// The context is built from the generated package name, so the one marshaller can
			// write any component type from that package.
			JAXBContext jaxbContext = JAXBContext
					.newInstance("oracle.sysman.emdrep.emprereqkit.xsd");
			Marshaller marshaller = jaxbContext.createMarshaller();
			marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT,
					new Boolean(true));
			String resultDir=emPrereqKitArguments.getPrereqResultLoc();
			// With no location given, the default is <working dir>/prerequisiteResults, created
			// with mkdir (last level only). Its absolute path is stored back in the arguments so
			// later steps of this run use the same place.
			if(resultDir==null){
				resultDir=System.getProperty("user.dir")+File.separator+"prerequisiteResults";
				File file = new File(resultDir);
				if(!file.exists()){
					file.mkdir();
				}
				resultDir=new File(resultDir).getAbsolutePath();
				// Callers that build paths from this value, such as readLATESTResults, see this
				// trailing separator. Removing it would change the paths they build.
				emPrereqKitArguments.setPrereqResultLoc(resultDir+File.separator);
				resultDir=emPrereqKitArguments.getPrereqResultLoc();
			}
			// A caller-supplied location is created here if missing. mkdir does not create missing
			// parents, but manageResultDirStructure below uses mkdirs for resultXMLs.
			createDirIfNotPresent(resultDir);
			// With the default location the stored value already ends in a separator, so this path
			// has two in a row; java.io.File collapses them into one.
			String xmlDir=emPrereqKitArguments.getPrereqResultLoc()+File.separator+"resultXMLs";
			manageResultDirStructure(xmlDir, logger, emPrereqKitArguments.getTimeStamp());
			File latest = new File(xmlDir+File.separator+"LATEST");
			File timeStampfile = new File(latest+File.separator+"timeStamp");
			// manageResultDirStructure has just written this file, so its first line is the run's
			// timestamp, without a trailing newline.
			BufferedReader in = new BufferedReader(new FileReader(timeStampfile));
			String timeStamp;
			try {
				timeStamp = in.readLine();
			} finally {
				in.close();
			}
			// This normally names the same folder manageResultDirStructure created from
			// emPrereqKitArguments.getTimeStamp().
			File timeStampDir = new File(xmlDir+File.separator+timeStamp);
			while (listIter.hasNext()) {
				ComponentType component = (ComponentType) listIter.next();
				// Set before either marshal call so both copies record the execution type of this
				// run.
				component.setLastRunScenario(emPrereqKitArguments.getExecutionType());
				// The false flag truncates any file left by an earlier run with the same component
				// id.
				FileOutputStream latestOut = new FileOutputStream(latest
						+ File.separator + component.getId() + ".xml", false);
				try {
					marshaller.marshal(component, latestOut);
				} finally {
					latestOut.close();
				}
				FileOutputStream timeStampOut = new FileOutputStream(timeStampDir
						+ File.separator + component.getId() + ".xml", false);
				try {
					marshaller.marshal(component, timeStampOut);
				} finally {
					timeStampOut.close();
				}
			}
		} catch (FileNotFoundException e) {
			// FileNotFoundException is caught before its superclass IOException so a missing file
			// gets its own message key.
			logger.logError("result xml not found",e);
			throw new EMPKException("FILE_NOT_FOUND",
					"PrereqResultManager", "saveResult",e
					);
		} catch (IOException e) {
			logger.logError("result xmls not saved due to IO Exception",e);
			throw new EMPKException("IOEXCEPTION_IN_SAVING_RESULTS",
					"PrereqResultManager", "saveResult",
					e);
		} catch (JAXBException e) {
			throw new EMPKException("JAXBEXCEPTION_IN_SAVING_RESULTS",
					"PrereqResultManager", "saveResult",
					e);
		}

	}

	/**
	 * Passes the arguments on to RepositoryHandler.saveResultXMLsAsLOB and does nothing else
	 * itself.
	 */
	public static void storeInDB(EMPrereqKitArguments emPrereqKitArguments) throws EMPKException {
		RepositoryHandler.saveResultXMLsAsLOB(
				emPrereqKitArguments);
	}

	public static ArrayList getResult(List list) {
		return null;
	}

	/**
	 * Checks one command's output against its result check and returns "pass", "fail" or
	 * "NOTKnown". A null output returns "fail" at once without touching the database. Otherwise
	 * clusterDB runs a repository query on every call and picks between checking the whole output
	 * as one value or line by line. Exceptions raised inside the check are logged and wrapped in
	 * EMPKException with key EXCEPTION_EMPREREQKIT.
	 */
	public static String getStatus(Result result, Command cmd,
			IEMPrereqKitLogger logger,
			EMPrereqKitArguments emPrereqKitArguments) throws EMPKException {


		if (result.getOutput() == null) {
			return "fail";
		} else {
			try {
				if (!clusterDB(logger, emPrereqKitArguments)){
					String dataType = cmd.getResultCheck().getType();
					// Example: output " 42 " against value "40" with op GT. Both trimmed texts
					// match NUMBER_PATTERN, 42 compares above 40, and the result is "pass". An
					// output of "42 MB" fails the pattern and gives "fail".
					if (NUMBER_TYPE.equalsIgnoreCase(dataType)) {
						Pattern p = Pattern.compile(NUMBER_PATTERN);
						Matcher m1 = p.matcher(result.getOutput().trim());
						Matcher m2 = p.matcher(cmd.getResultCheck()
								.getValue().trim());

						if (m1.matches() && m2.matches()) {
							// The NUMBER is built from the trimmed output, the same text that was
							// matched against the pattern.
							NUMBER val1 = new NUMBER(result.getOutput().trim());
							NUMBER val2 = new NUMBER(cmd.getResultCheck()
									.getValue());
							// The operator is trimmed before use. An operator compareNumber does
							// not know makes it return false, which here gives "fail".
							if (compareNumber(val1, val2, cmd.getResultCheck()
									.getOP().trim())) {
								return "pass";
							} else {
								return "fail";
							}
						} else {
							logger
							.logWarning("Data Type is defined as number, however value contains the non numeric value");
							logger.logWarning("Setting the check status as failed");
							return "fail";
						}

					} else if (STRING_TYPE.equalsIgnoreCase(dataType)) {
						// The output is not trimmed in the string case, so surrounding whitespace
						// counts: output " ok" with EQ "ok" gives "fail".
						String val1 = result.getOutput();
						String val2 = cmd.getResultCheck().getValue();
						if (compareString(val1, val2, cmd.getResultCheck()
								.getOP().trim())) {
							return "pass";
						} else {
							return "fail";
						}
					} else {
						// Any type other than NUMBER or STRING returns "NOTKnown" at once, without
						// comparing.
						logger
						.logWarning("Data Type in ResultCheck does not match, Only NUMBER and STRING  are supported");
						return "NOTKnown";
					}

				} else {
					// On a cluster the output is split into one line per instance. Every line is
					// checked, and the first failing line gives "fail". For output "5\n0" with
					// GT 1, the line 0 gives "fail".
					String resultValuesInst[] = result.getOutput().split("\n");
					// Becomes "pass" after the first passing line. A later line with an
					// unsupported type leaves the value unchanged.
					String status = "NOTKnown";
					for (int i = 0; i < resultValuesInst.length; i++) { //check status with each line
						String dataType = cmd.getResultCheck().getType();
						if (NUMBER_TYPE.equalsIgnoreCase(dataType)) {
							Pattern p = Pattern.compile(NUMBER_PATTERN);
							// Each line is trimmed, so a "\r" left by "\r\n" line endings does not
							// stop the numeric match. The STRING branch below compares lines
							// untrimmed.
							Matcher m1 = p
							.matcher(resultValuesInst[i].trim());
							Matcher m2 = p.matcher(cmd.getResultCheck()
									.getValue().trim());

							if (m1.matches() && m2.matches()) {
								NUMBER val1 = new NUMBER(resultValuesInst[i].trim());
								NUMBER val2 = new NUMBER(cmd
										.getResultCheck().getValue());
								if (compareNumber(val1, val2, cmd
										.getResultCheck().getOP().trim())) {
									status = "pass";
								} else {
									return "fail";
								}
							} else {
								logger
								.logWarning("Data Type is defined as number, however value contains the non numeric value");
								logger.logWarning("Setting the check status as failed");
								return "fail";
							}

						} else if (STRING_TYPE.equalsIgnoreCase(dataType)) {
							String val1 = resultValuesInst[i];
							String val2 = cmd.getResultCheck().getValue();
							if (compareString(val1, val2, cmd
									.getResultCheck().getOP().trim())) {
								status = "pass";
							} else {
								return "fail";
							}
						} else {
							// Unlike the single-value branch, an unsupported type only logs here
							// and the loop moves on to the next line.
							logger
							.logWarning("Data Type in ResultCheck does not match, Only NUMBER and STRING are supported");

						}


					}
					// This is reached when no line failed. The status stays "NOTKnown" if every
					// line had an unsupported type, or if the output contained no lines to check.
					return status;
				}
			} catch (Exception ex) {
				// Reached for failures such as the cluster query or a NUMBER construction error;
				// no status is returned in that case.
				logger.logError("Exception occured while checking the status");
				throw new EMPKException("EXCEPTION_EMPREREQKIT",
						"PrereqResultManager", "getStatus", ex);
			}
		}
	}
	
	
	
	/**
	 * Asks the repository whether it runs as a cluster database. A connection is obtained from
	 * RepositoryHandler on each call and a single PL/SQL block is executed. An SQL failure is
	 * logged as a warning and rethrown as EMPKException with key EXCEPTION_EXECUTE_QUERY.
	 */
	public static boolean clusterDB(
			IEMPrereqKitLogger logger,
			EMPrereqKitArguments emPrereqKitArguments) throws EMPKException {

		CallableStatement cstmt=null;
		Connection conn=null;
		int clusterDBCheckStatus=0;
		try {
			conn=RepositoryHandler.getConnection(emPrereqKitArguments);
			// The CASE turns the PL/SQL BOOLEAN from dbms_utility.is_cluster_database into 1 or 0
			// so it can be read through an INTEGER out parameter.
			String query = "begin ? := case when dbms_utility.is_cluster_database then 1 else 0 end; end;";
			cstmt = conn.prepareCall(query);

			cstmt.registerOutParameter(1, Types.INTEGER);
			cstmt.execute();
			clusterDBCheckStatus = cstmt.getInt(1);
			// Closing here and again in the finally block is harmless, because closing an already
			// closed JDBC statement has no effect.
			cstmt.close();
		} catch (SQLException e) {
			logger.logWarning("Not able to detect if it is cluster db: "+e.getMessage());
			throw new EMPKException(   "EXCEPTION_EXECUTE_QUERY" ,
					"PrereqResultManager",
					"clusterDB", 
					null);
		}
		finally
		{
			try
			{
				if(cstmt!=null)
					cstmt.close();
			}
			catch(SQLException e)
			{
				logger.log("Not able to close connection or callable statement");
			}
		}

		logger.log("Cluster DB Check status(0 = Not Clustered , 1 = Clustered):"+clusterDBCheckStatus);
		
		// Only the value 1 counts as clustered; 0 and anything else mean a single-instance
		// database.
		return (clusterDBCheckStatus==1);
	}

	/**
	 * Rolls a list of actions into one status. An action with no result returns "Not Executed" at
	 * once, the first action whose status is "fail" in any case gives "fail", and otherwise the
	 * result is "pass". Order matters: [pass, fail, no result] gives "fail" and [pass, no result,
	 * fail] gives "Not Executed". An empty list gives "pass".
	 */
	public static CompiledResult getCompiledResult(List actionList) {
		ListIterator listIter = actionList.listIterator();
		ObjectFactory objFactory = new ObjectFactory();
		CompiledResult compiledResult = objFactory.createCompiledResult();
		String temp = "pass";
		while (listIter.hasNext()) {
			Action action = (Action) listIter.next();
			if (action.getResult() == null) {
				compiledResult.setStatus("Not Executed");
				return compiledResult;
			}
			if (action.getResult().getStatus().equalsIgnoreCase(
					"fail")) {
				temp = "fail";
				break;
			}
		}
		compiledResult.setStatus(temp);
		return compiledResult;
	}

	/**
	 * A null path is ignored. mkdir creates only the last path element and its boolean result is
	 * not checked, so when the parent is missing nothing is created and no error is raised here.
	 */
	public static void createDirIfNotPresent(String dir) {

		if (dir == null) {
			return;
		}
		File file = new File(dir);
		if (!file.exists()) {
			file.mkdir();
		}
	}

	/**
	 * Ensures baseDir/<timeStamp> and baseDir/LATEST exist and that LATEST/timeStamp contains
	 * timeStamp. A null baseDir throws EMPKException RESULT_DIR_PASSED_IS_NULL. When the timestamp
	 * folder is new, an existing LATEST is deleted first so no files from the previous run remain.
	 * A repeat call with the same timestamp keeps LATEST's contents. The timeStamp file is
	 * rewritten on every call.
	 */
	public static void manageResultDirStructure(String baseDir,
			IEMPrereqKitLogger logger,String timeStamp) throws EMPKException {

		if (baseDir == null) {
			logger.logWarning("Passing Null parameter to the manageResultDirStructure");
			throw new EMPKException("RESULT_DIR_PASSED_IS_NULL",
					"PrereqResultManager", "manageResultDirStructure", null);
		}
		File dir = new File(baseDir);
		if (!dir.exists()) {
			dir.mkdirs();
		}
		
		File timeStampDir = new File(baseDir+File.separator+timeStamp);
		File latest = new File(baseDir+File.separator+"LATEST");
		File timeStampfile = new File(latest+File.separator+"timeStamp");
		boolean LATESTDirPresent = false;
		File prereqResultRootDir = new File(baseDir);
		// The listing is scanned for a directory named exactly LATEST; a plain file with that name
		// does not set the flag.
		File [] filesinResultDir  = prereqResultRootDir.listFiles();
		for(int i=0; i<filesinResultDir.length; i++){
			 if (filesinResultDir[i].isDirectory() && filesinResultDir[i].getName().equals("LATEST")){
				 LATESTDirPresent = true;
			 }
		}
			
		if(!timeStampDir.exists()){
			timeStampDir.mkdirs();
			if(LATESTDirPresent){
				EMPrereqKitUtil.deleteDirectory(latest);
			}

		}	
			// Creates LATEST after the deletion above, or on first use.
			if(!latest.exists()){
				latest.mkdirs();
				
			}
			try {
				// The false flag overwrites the file. The timestamp is written without a newline;
				// saveResult reads it back with readLine.
				BufferedWriter out = new BufferedWriter(new FileWriter(timeStampfile, false));
				out.write(timeStamp);
				out.close();
			} catch (IOException e) {
				logger.logError("Error in writing timeStamp file",e);
				throw new EMPKException("IOEXCEPTION_IN_WRITE_TIMESTAMP",
						"PrereqResultManager", "maangeResultDirStructure", e);
			}
	}
	
	/**
	 * Writes a zip at targetLocation/targetName holding one entry with sourcefile's bytes, copied
	 * in 2048-byte chunks. The entry name is sourcefile's full path text as given, not only its
	 * file name. The arguments' logger must be an EMPrereqKitLogger because of the cast. Failures
	 * are logged and rethrown as EMPKException keyed FILE_NOT_FOUND, SECURITY_EXCEPTION or
	 * IOEXCEPTION_CREATE_ZIP.
	 */
	public static void createZIP(File sourcefile,String targetName,String targetLocation,EMPrereqKitArguments emPrereqKitArguments) throws EMPKException {

		int BUFFER =2048;
		EMPrereqKitLogger logger = (EMPrereqKitLogger) emPrereqKitArguments.getLogger();
	    try {
	       BufferedInputStream origin = null;
	       FileOutputStream dest = new FileOutputStream(targetLocation+ File.separator+targetName);
	       ZipOutputStream out = new ZipOutputStream(new BufferedOutputStream(
	          dest));
	       try {
	    
	       byte data[] = new byte[BUFFER];

	          // The source is opened inside the try so the finally still closes the zip stream
	          // when the source is missing. The FileNotFoundException then reaches the outer
	          // catch.
	          FileInputStream fi = new FileInputStream(sourcefile.toString());
	          origin = new BufferedInputStream(fi, BUFFER);

	          ZipEntry entry = new ZipEntry(sourcefile.toString());
	          out.putNextEntry(entry);
	          int count;

	          // read returns up to BUFFER bytes; only count bytes are written, so a short last
	          // chunk is copied without padding.
	          while ((count = origin.read(data, 0, 
	            BUFFER)) != -1) {
	             out.write(data, 0, count);
	          }
	       } finally {
	          if (origin != null) {
	             origin.close();
	          }

	          // Closing the ZipOutputStream finishes the archive and closes the underlying file
	          // stream through the buffered wrapper.
	          out.close();
	       }
	    } catch (FileNotFoundException e) {
			logger.logError("Exception in creating zip",e);
			throw new EMPKException("FILE_NOT_FOUND",
					"PrereqResultManager", "createZIP",
					e);
		}
	     catch(java.lang.SecurityException e){
		  logger.logError("Security Exception in creating zip",e);
			throw new EMPKException(
				"SECURITY_EXCEPTION",
						"PrereqResultManager",
						"createZIP", e.toString(),e);
		}
	    catch (IOException e) {
	    	logger.logError("IO Exception in creating zip",e);
			throw new EMPKException("IOEXCEPTION_CREATE_ZIP",
					"PrereqResultManager", "createZIP",
					e);
		}

	} 
	
	
	/**
	 * Logs one line per prerequisite for the action group that matches execMode: init actions,
	 * prereq action, corrective or post-corrective actions. A compiled status of exactly "pass"
	 * logs a pass line. Exactly "fail" logs a fail line with the error strings of the group's
	 * actions. A missing group or compiled result, or any other status such as "Not Executed",
	 * logs nothing for that prerequisite.
	 */
	public static void logResultSummary(List resultComps, EMPrereqKitConstants.PREREQ_EXEC_MODE execMode,
			IEMPrereqKitLogger logger) {

		logger.log("------------------------------------------Results--------------------------------");
		ListIterator listIter = resultComps.listIterator();
		while (listIter.hasNext()) {
			ComponentType comp = (ComponentType) listIter.next();
			List prereqList = comp.getPrerequisite();
			ListIterator listIter2 = prereqList.listIterator();
			while (listIter2.hasNext()) {
				// Reset for each prerequisite so error texts do not carry over between
				// prerequisites.
				String errorstr = "";
				
				Prerequisite prereq = (Prerequisite) listIter2.next();
				// Read for every mode but used only by the PREREQ, CORRECTIVE and POST_CORRECTIVE
				// branches.
				PrerequisiteHandler prerequisiteHandler = prereq.getPrerequisiteHandler();
				List actionsList = null;

				// The four mode checks are separate ifs, but execMode equals at most one of them,
				// so at most one branch sets actionsList.
				if (execMode.equals(EMPrereqKitConstants.PREREQ_EXEC_MODE.INIT)) {
					if (prereq.getInitActions() != null) {
						InitActions initActions = prereq.getInitActions();
						if (initActions.getCompiledResult() != null) {
							if (initActions.getCompiledResult().getStatus()
									.equals("pass")) {
								logger.log("Prerequisite " + prereq.getId()
										+ " pass");
							}
							if (initActions.getCompiledResult().getStatus()
									.equals("fail")) {
								actionsList = initActions.getAction();
							}
						}
					}
				}

				if (execMode.equals(EMPrereqKitConstants.PREREQ_EXEC_MODE.PREREQ)) {
					if (prerequisiteHandler.getPrereqAction() != null) {
						PrereqAction prereqAction = prerequisiteHandler.getPrereqAction();
						if (prereqAction.getCompiledResult() != null) {
							if (prereqAction
									.getCompiledResult()
									.getStatus()
									.equals("pass")) {
								logger.log("prerequisite " + prereq.getId()
										+ " pass");
							}
							if (prereqAction
									.getCompiledResult()
									.getStatus()
									.equals("fail")) {
								actionsList = prereqAction.getAction();
								
							}

						}
					}
				}
				if (execMode.equals(EMPrereqKitConstants.PREREQ_EXEC_MODE.CORRECTIVE)) {
					CorrectiveActions correctiveActions = prerequisiteHandler.getCorrectiveActions();
					if (correctiveActions != null) {
						if (correctiveActions.getCompiledResult() != null) {
							if (correctiveActions
									.getCompiledResult()
									.getStatus()
									.equals("pass")) {
								logger.log("prerequisite  " + prereq.getId()
										+ " pass");
							}
							if (correctiveActions
									.getCompiledResult()
									.getStatus()
									.equals("fail")) {
								actionsList = correctiveActions.getAction();
								
							}

						}
					}
				}
				if (execMode
						.equals(EMPrereqKitConstants.PREREQ_EXEC_MODE.POST_CORRECTIVE)) {
					// Post-corrective actions share the CorrectiveActions type, so the same checks
					// apply as in the corrective branch.
					CorrectiveActions postCorrectiveActions = prerequisiteHandler.getPostCorrectiveActions();
					if (postCorrectiveActions != null) {
						if (postCorrectiveActions.getCompiledResult() != null) {
							if (postCorrectiveActions
									.getCompiledResult()
									.getStatus()
									.equals("pass")) {
								logger.log("prerequisite  " + prereq.getId()
										+ " pass");
							}
							if (postCorrectiveActions
									.getCompiledResult()
									.getStatus()
									.equals("fail")) {
								actionsList = postCorrectiveActions.getAction();
	
							}

						}
					}
				}
				if (actionsList != null) {
					ListIterator listIter3 = actionsList.listIterator();
					while (listIter3.hasNext()) {
						Action action = (Action) listIter3.next();
						Result result = action.getResult();
						if (result == null) {
							// Actions that never ran have no result and add nothing to the error
							// text.
							continue;
						}
						// Example: two actions with error strings "E1" and "E2" give "E1 , E2 , ",
						// with the separator after each entry.
						errorstr = errorstr.concat(result.getErrorstr() + " , ");
					}
					logger.log("prerequisite " + prereq.getId()
							+ " Fail" + "\tError " + errorstr);
				}

			}
		}
		logger
				.log("-------------------------------------------------------------------------------");
	}

	/**
	 * 
	 * @param zipDir zip directory
	 * @param zos ZipOutputStream instance
	 * @throws EMPKException
	 */
	public static void zipDir(File zipDir, ZipOutputStream zos) throws EMPKException {
		// Adds all files under zipDir to zos, then ends the last entry and closes zos, which
		// finishes the archive; zos cannot be used after this call. Any I/O failure, including one
		// while closing, is rethrown as EMPKException with an empty key.
		try {
			zipDirEntries(zipDir, zos);
			zos.closeEntry();
			zos.close();
		} catch (IOException e) {
			throw new EMPKException("", "PrereqResultManager",
					"zipDir", e.toString(),e);
		}
	}

	/**
	 * Adds the files of zipDir and its subdirectories to zos, leaving zos open.
	 */
	private static void zipDirEntries(File zipDir, ZipOutputStream zos) throws IOException {
		// list() gives bare names, so each is joined with zipDir again to form a usable path.
		String[] dirList = zipDir.list();
		byte[] readBuffer = new byte[2156];
		int bytesIn = 0;
		for (int i = 0; i < dirList.length; i++) {
			File f = new File(zipDir, dirList[i]);
			if (f.isDirectory()) {
				// The recursion uses the subdirectory's path inside zipDir.
				File file = new File(zipDir, f.getName());
				zipDirEntries(file, zos);
			} else {
				FileInputStream fis = new FileInputStream(f);
				// Only the bare file name is used, so the archive is flat: dir/sub/x.xml is stored
				// as "x.xml".
				ZipEntry anEntry = new ZipEntry(f.getName());
				// putNextEntry closes the previous entry itself, so entries need no explicit close
				// inside the loop.
				zos.putNextEntry(anEntry);
				while ((bytesIn = fis.read(readBuffer)) != -1) {
					zos.write(readBuffer, 0, bytesIn);
				}
				fis.close();
			}
		}
	}

	/**
	 * Makes sure resultXMLs/LATEST under the result location holds result XMLs, pulling them from
	 * the repository when it does not. The latest run's timestamp is read from the database. The
	 * zipped results stored for that PREREQ_START_TIME are extracted into resultXMLs/<timestamp>,
	 * and that folder is copied into LATEST. Without a result location it only logs a warning and
	 * returns.
	 */
	public static void listLastRun(EMPrereqKitArguments emPrereqKitArguments) throws EMPKException, EMPKStopException {
		IEMPrereqKitLogger logger = (IEMPrereqKitLogger) emPrereqKitArguments.getLogger();
		logger.log("In listLastRun ");
		if (emPrereqKitArguments.getPrereqResultLoc() == null) {
			logger.logWarning("Prereq result location is not mentioned, exiting");
			return;
		}
		File xmlDir = new File(emPrereqKitArguments.getPrereqResultLoc()
				+ File.separator + "resultXMLs");
		if (!xmlDir.exists()) {
			// mkdir creates resultXMLs only; a result location that does not exist is not created
			// here.
			xmlDir.mkdir();
		}
		File latest = new File(xmlDir + File.separator + "LATEST");
		boolean extractfromDB;
		if (!latest.exists()) {
			extractfromDB = true;
		} else {
			String files[] = latest.list();
			extractfromDB = true;
			// One ".xml" file is enough to skip the database. A LATEST holding only the timeStamp
			// file counts as empty.
			for (int i = 0; i < files.length; i++) {
				if (files[i].endsWith(".xml")) {
					extractfromDB = false;
				}
			}
		}
		logger.log("extractfromDB : " + extractfromDB);
		if (extractfromDB) {
			String timestamp = EMPrereqKitUtil
					.readLatestTimeStampfromDB(emPrereqKitArguments);

			
			File timestampdir = new File(xmlDir+File.separator+timestamp);
			// Any existing copy for that timestamp is deleted so extraction starts from an empty
			// folder. If the folder is still there afterwards, the method returns instead of
			// mixing old and new files.
			if(timestampdir.exists()) {
				EMPrereqKitUtil.deleteDirectory(timestampdir);				
			}
			if(timestampdir.exists()) {
				logger.log("Result directory is already present on the file System");
				return;
			} else {
				timestampdir.mkdir();
			}			
			String reposUser = emPrereqKitArguments.getReposUser();
						
			// When the repository user fails validation nothing is extracted, but the empty
			// timestamp folder is still copied into LATEST below.
			if(EMPrereqKitUtil.validateRepositoryUser(reposUser, emPrereqKitArguments)){
				
				// Selects the zipped results column of the row whose PREREQ_START_TIME equals the
				// timestamp, written as a quoted string literal, from the table in the repository
				// user's schema.
				String query = "select RESULTXMLSASZIP" + " from "	+ reposUser
				+ ".EM_PREREQ_KIT_RESULT where "
				+" PREREQ_START_TIME = "  
				+"'"
				+timestamp+"'";
				
				EMPrereqKitUtil.getExtractBLOB(query, timestampdir, emPrereqKitArguments);
			}
			
			if (!latest.exists()) {
				latest.mkdir();
			}
			try {
				// A copy failure is only logged, so LATEST may be empty or partial afterwards
				// while the extracted timestamp folder is kept.
				EMPrereqKitUtil.copyDirectory(timestampdir, latest);
			} catch (IOException e) {
				logger.logWarning("Unable to copy the results to LATEST folder");
				
			}
			
		}		
	
		
	}

	/**
	 * Deletes every row of <reposUser>.EM_PREREQ_KIT_RESULT and commits, but only when the user
	 * passes validation and a matching table is found. The outcome is printed to standard output
	 * as well as logged. SQL failures become EMPKException UNKNOWN_EXCEPTION_QUERY_DB.
	 */
	public static void purgeResultsInDB(EMPrereqKitArguments emPrereqKitArguments) throws EMPKException {
		

		EMPrereqKitLogger logger = (EMPrereqKitLogger) emPrereqKitArguments.getLogger();
		String reposUser = emPrereqKitArguments.getReposUser();
		if(EMPrereqKitUtil.validateRepositoryUser(reposUser,emPrereqKitArguments)) {
			
			// The owner is upper-cased to match the data dictionary's stored form of unquoted
			// names. The LIKE pattern accepts any table name containing EM_PREREQ_KIT_RESULT.
			String check_query = "select object_name" +
			" from all_objects" +
			" where object_name like '%EM_PREREQ_KIT_RESULT%' and " +
					"object_type='TABLE' and owner" +
			"='"+reposUser.toUpperCase()+"'";
			
		
			// Delete and commit are wrapped in one anonymous block so a single executeUpdate call
			// runs both.
			String purgeQuery = "BEGIN " +
			"DELETE " + reposUser+".EM_PREREQ_KIT_RESULT; " +
					"COMMIT; END;";
			
			logger.log("Purging the results in DB ");
			Connection conn=null;
			try {
				conn = RepositoryHandler.getConnection(emPrereqKitArguments);
				Statement stmt=conn.createStatement();		
				try {
				ResultSet rsCheck = stmt.executeQuery(check_query);
			
				if(rsCheck.next()) 
				{
				int rs = RepositoryHandler.executeUpdate(purgeQuery, emPrereqKitArguments);	
				// Only a negative count is treated as failure. A purge that deletes zero rows
				// still reports success.
				if ((rs ) < 0)
					throw new EMPKException("NOT_ABLE_TO_PURGE", "PrereqResultManager", "purgeResultsInDB", null);
				System.out.println("*********Purging successful***********\n");
				logger.log("*********Purging successful***********\n");	
				} else
				{
					System.out.println("Purging not possible : no results in the repository to purge.\n");
					logger.logInfo("Unable to purge, EM_PREREQ_KIT_RESULT table does not exists in db");
					}
				} finally {
					stmt.close();
				}
			
			} catch (SQLException e) {
				logger.logError("Exception in Querying the DB",e);
				throw new EMPKException("UNKNOWN_EXCEPTION_QUERY_DB",
						"PrereqResultManager", "purgeResultsInDB", e);
			}
			
		}	
	}

	public static void showResults(
			EMPrereqKitArguments emPrereqKitArguments) throws EMPKException, EMPKStopException {
		
		// Passing null makes the three-argument form build the list through getResults.
		showResults(null,emPrereqKitArguments);
		
	}

	public static void showResults(List prereqResultList,
			EMPrereqKitArguments emPrereqKitArguments) throws EMPKException, EMPKStopException {
		// getResults returns null when the options call for no result reading, and that value is
		// what the display then receives.
		if (prereqResultList == null) {
			prereqResultList = getResults(null,emPrereqKitArguments);
		}
		IDisplayFactory displayFactory=DisplayFactory.
		getDisplayFactory(EMPrereqKitConstants.DISPLAY_TYPE.COMMAND_LINE,
				emPrereqKitArguments);
		displayFactory.display(prereqResultList);
	
	}

	public static void showResults(List prereqResultList,
			EMPrereqKitArguments emPrereqKitArguments, PrintStream out, PrintStream err) throws EMPKException, EMPKStopException {
		// Same as the two-argument form, except the display writes to the given output and error
		// streams.
		if (prereqResultList == null) {
			prereqResultList = getResults(null,emPrereqKitArguments);
		}
		IDisplayFactory displayFactory=DisplayFactory.
		getDisplayFactory(EMPrereqKitConstants.DISPLAY_TYPE.COMMAND_LINE,
				emPrereqKitArguments);
		displayFactory.display(prereqResultList, out, err);
	
	}
	
	public static void showLogLocation(
			EMPrereqKitArguments emPrereqKitArguments, PrintStream out, PrintStream err) throws EMPKException, EMPKStopException
	{
		String logLoc=null;
		// The log location is shown only when it is set, exists and is writable; otherwise nothing
		// is printed.
		if (emPrereqKitArguments.getLogLocation()!=null && (new File(emPrereqKitArguments.getLogLocation()).exists()) && (new File(emPrereqKitArguments.getLogLocation()).canWrite()))
		{
			IDisplayFactory displayFactory=DisplayFactory.
			getDisplayFactory(EMPrereqKitConstants.DISPLAY_TYPE.COMMAND_LINE,
					emPrereqKitArguments);
			displayFactory.displayLogLoc(out, err);
		}
	}

	public static List getResults(EMPrereqKitArguments emPrereqKitArguments) throws EMPKException, EMPKStopException {
		// A null component list makes the full form read results from disk as the options decide.
		return getResults(null,emPrereqKitArguments);
	}

	public static List getResults(List comps,
			EMPrereqKitArguments emPrereqKitArguments) throws EMPKException, EMPKStopException {
		// Builds one GenericPrerequisiteResult for each prerequisite that has a compiled result.
		// With a non-null comps, that list is used as is. When prerequisite listing is requested
		// and the EM_PREREQS_E table exists, each built result is also inserted there through
		// addPrereqToList.
		IEMPrereqKitLogger logger=(IEMPrereqKitLogger) emPrereqKitArguments.getLogger();
		logger.logDebug("Inside get Result#################");
		Connection conn=null;
		boolean isTableExist = false;
		try
		{
			conn=RepositoryHandler.getConnection(emPrereqKitArguments);
		}
		catch(Exception e)
		{
			// A connection failure is only logged. With a null connection, isPrereqListingNeeded
			// catches the resulting exception and returns false, so no rows are inserted.
			logger.logWarning("Not Avaible to create connection #################");
		}
		isTableExist = isPrereqListingNeeded(emPrereqKitArguments, logger,
				conn);
		String query=null;
		if(isTableExist)
		{
			 String owner = findTableOwner("EM_PREREQS_E",logger,conn);
			 // The five placeholders take the execution type, prerequisite name, prereq SQL,
			 // severity and corrective SQL, bound in that order by addPrereqToList.
			 query = "INSERT INTO "+owner+".EM_PREREQS_E VALUES (?,?,?,?,?)";
		}
		List results = new ArrayList<GenericPrerequisiteResult>();
		if (comps == null) {
			
			// A non-blank previous-run name reads that run from the searchResult area instead of
			// LATEST.
			if (emPrereqKitArguments.getListPrevResult() != null
					&& !emPrereqKitArguments.getListPrevResult().trim()
							.equals("")) { // option given to display results
				// of a previous run
				comps = readPrevRunResults(logger,emPrereqKitArguments);
			} else { // standard option to show results

				// The first matching condition decides. For example, showing corrective actions
				// reads LATEST only in state "DonePrereqs", and showing post-corrective actions
				// only in state "DoneCorrectiveActions".
				boolean readResultRequired = false;
				if (emPrereqKitArguments.isUseHistoryTrue()) {
					readResultRequired = true;
				} else if (emPrereqKitArguments.isShowCorrectiveActionsTrue()
						&& "DonePrereqs"
								.equals(emPrereqKitArguments.getCurrentState())) {

					readResultRequired = true;

				} else if (emPrereqKitArguments
						.isShowPostCorrectiveActionsTrue()
						&& "DoneCorrectiveActions"
								.equals(emPrereqKitArguments.getCurrentState())) {
					readResultRequired = true;
				} else if (emPrereqKitArguments.isListTrue()) {
					readResultRequired = true;
				} else if (emPrereqKitArguments.isRunPrerequisitesTrue()
						&& emPrereqKitArguments.isOverwriteStateFileTrue()) {
					readResultRequired = true;
				} else {
					// Any other option combination returns null before a result list is built.
					return null;
				}

				logger.logDebug("Read Result ========================>"
						+ readResultRequired);
				if (readResultRequired) {
					comps = readLATESTResults(logger,emPrereqKitArguments);
				}
			}
		}
		ListIterator listIter1 = comps.listIterator();
		while (listIter1.hasNext()) {
			ComponentType comp = (ComponentType) listIter1.next();
			List PrerequisiteList = comp.getPrerequisite();
			ListIterator listIter2 = PrerequisiteList.listIterator();
			while (listIter2.hasNext()) {
				Prerequisite prerequisite = (Prerequisite) listIter2.next();
				// Prerequisites without a compiled result did not run and are left out of the
				// list.
				if (prerequisite.getCompiledResult() == null) {
					continue;
				}
				GenericPrerequisiteResult pr = new GenericPrerequisiteResult();
				pr.setName(prerequisite.getId());
				// The detailed name and detailed recommendation fall back to the plain id and
				// recommendation when no detailed value is set.
				if(prerequisite.getDetailedId() !=  null) {
					pr.setDetailedName(prerequisite.getDetailedId());
				} else {
					pr.setDetailedName(prerequisite.getId());
				}
				pr.setStatus(prerequisite.getCompiledResult().getStatus());
				pr.setRecommendation(prerequisite.getRecommendation());
				if(prerequisite.getDetailedRecommendationId() != null) {
					pr.setDetailedRecommendation(prerequisite.getDetailedRecommendationId());
				} else {
					pr.setDetailedRecommendation(prerequisite.getRecommendation());
				}
				// Values substituted into the recommendation texts
				List<String> recParamList = new ArrayList<String>();
				List<String> detRecParamList = new ArrayList<String>();
				
				// With no recommendation params both lists stay empty but are still attached to
				// the result.
				if (prerequisite.getRecommendationParams() != null){
					prepareRecommendationParamValList(comp, prerequisite.getRecommendationParams(),
							logger, recParamList, detRecParamList);				
				}
				pr.setRecommendationParamList(recParamList);
				pr.setDetailedRecommendationParamList(detRecParamList);				
				
				// Both the error string and the error code are taken from the error number id.
				pr.setErrStr(prerequisite.getErrorNumId());
				pr.setErrorCode(prerequisite.getErrorNumId());
				// A type of "FATAL" in any case is reported with error type "ERROR", while the
				// severity keeps the original type text.
				if(prerequisite.getType().equalsIgnoreCase("FATAL")){
					pr.setErrType("ERROR");
				}
				else{
				pr.setErrType(prerequisite.getType());
				}
				pr.setSeverity(prerequisite.getType());

				// Each corrective action's command body becomes the generic action's SQL, and its
				// status is copied only if the action has a result. "NE" marks a group with no
				// compiled result.
				if (prerequisite.getPrerequisiteHandler()
						.getCorrectiveActions() != null) {
					GenericCorrectiveAction genericCorrectiveAction = new GenericCorrectiveAction();
					List correctiveActionList = new ArrayList<oracle.sysman.emSDK.emdrep.emprereqkit.Action>();
					ListIterator listIter3 = prerequisite.getPrerequisiteHandler()
							.getCorrectiveActions().getAction().listIterator();
					while (listIter3.hasNext()) {
						Action action = (Action) listIter3.next();
						oracle.sysman.emSDK.emdrep.emprereqkit.Action genericAction = new oracle.sysman.emSDK.emdrep.emprereqkit.Action();
						genericAction.setSql(action.getCommand().getBody());
						genericAction.setId(action.getId());
						if (action.getResult() != null)
							genericAction.setStatus(action.getResult()
									.getStatus());
						correctiveActionList.add(genericAction);
					}
					genericCorrectiveAction.setActions(correctiveActionList);
					if (prerequisite.getPrerequisiteHandler()
							.getCorrectiveActions().getCompiledResult() != null) {
						genericCorrectiveAction.setCompiledStatus(prerequisite
								.getPrerequisiteHandler().getCorrectiveActions()
								.getCompiledResult().getStatus());
					} else {
						genericCorrectiveAction
								.setCompiledStatus("NE");
					}
					pr.setCorrectiveAction(genericCorrectiveAction);
				}
				// Built the same way as the corrective group, from the post-corrective actions.
				if (prerequisite.getPrerequisiteHandler()
						.getPostCorrectiveActions() != null) {
					GenericPostCorrectiveAction genericPostCorrectiveAction = new GenericPostCorrectiveAction();
					List postCorrectiveActionList = new ArrayList<oracle.sysman.emSDK.emdrep.emprereqkit.Action>();
					ListIterator listIter3 = prerequisite.getPrerequisiteHandler()
							.getPostCorrectiveActions().getAction()
							.listIterator();
					while (listIter3.hasNext()) {
						Action action = (Action) listIter3.next();
						oracle.sysman.emSDK.emdrep.emprereqkit.Action genericAction = new oracle.sysman.emSDK.emdrep.emprereqkit.Action();
						genericAction.setSql(action.getCommand().getBody());
						genericAction.setId(action.getId());
						if (action.getResult() != null)
							genericAction.setStatus(action.getResult()
									.getStatus());
						postCorrectiveActionList.add(genericAction);
					}
					genericPostCorrectiveAction.setActions(postCorrectiveActionList);
					if (prerequisite.getPrerequisiteHandler()
							.getPostCorrectiveActions().getCompiledResult() != null) {
						genericPostCorrectiveAction.setCompiledStatus(prerequisite
								.getPrerequisiteHandler()
								.getPostCorrectiveActions().getCompiledResult()
								.getStatus());
					} else {
						genericPostCorrectiveAction
								.setCompiledStatus("NE");
					}
					pr.setPostCorrectiveAction(genericPostCorrectiveAction);
				}

				// Resource bundle used to look up the messages
				EMPrereqResourceBundleHandler rbh = new EMPrereqResourceBundleHandler();
				// A blank class name counts as absent and selects the default bundle class with an
				// empty extensions string. The resource directory comes from the arguments in both
				// cases.
				if (prerequisite.getResourceBundleHandler() != null && 
						prerequisite.getResourceBundleHandler().getClassName() != null &&
						!prerequisite.getResourceBundleHandler().getClassName().trim().equals("")) {					
					logger.logDebug("Resource Bundle:"+prerequisite.getResourceBundleHandler().getClassName());
					rbh.setResourceBundleClass(prerequisite
							.getResourceBundleHandler().getClassName());
					rbh.setResourceBundleJarStr(prerequisite
							.getResourceBundleHandler().getExtensions());
					rbh.setResourceBundleJarPath(emPrereqKitArguments
							.getResourceDir());

				} else {
					logger.logDebug("Resource Bundle: Default");
					rbh.setResourceBundleClass("oracle.sysman.emdrep.emprereqkit.resources.EMPrereqKitResourceBundleMsg");
					rbh.setResourceBundleJarStr("");
					rbh.setResourceBundleJarPath(emPrereqKitArguments
							.getResourceDir());
				}

				pr.setResourceBundleHandler(rbh);
				results.add(pr);
				// The insert runs after the result is added to the list, and its failures are only
				// logged, so the returned list does not depend on it.
				if(isTableExist)
					addPrereqToList(prerequisite, logger, pr, conn, query,emPrereqKitArguments);
			}
		}
		return results;
	}

	/**
	 * Returns the owner from the first dba_tables row for EM_PREREQS_E. It returns "" when there
	 * is no row or the query throws, for example without access to dba_tables.
	 */
	private static String findTableOwner(String tableName,IEMPrereqKitLogger logger,Connection conn) {
		ResultSet owners=null;
		Statement stmt = null;
		try {
			stmt = conn.createStatement();
			owners = stmt.executeQuery("select owner from dba_tables where table_name='EM_PREREQS_E'");
			// The loop returns on its first row, so it acts as a single if; the finally block
			// still closes the result set and statement.
			while(owners.next())
			{
				return owners.getString(1);
			}
			return "";
		}
		catch (Exception e)
		{
			logger.logWarning(e.getMessage());
		}
		finally
		{
			try
			{
				if(owners!=null)
					owners.close();
				if(stmt!=null)
					stmt.close();
			}
			catch(Exception e)
			{
				logger.logWarning("Database connection did not close #################");
			}
		}
		return "";
	}

	/**
	 * Returns true only when the show-prereqs option is set and dba_tables has at least one row
	 * for EM_PREREQS_E. Any failure, including a null connection, is logged and gives false.
	 */
	private static boolean isPrereqListingNeeded(
			EMPrereqKitArguments emPrereqKitArguments,
			IEMPrereqKitLogger logger, Connection conn) {
		boolean isTableExist = false;
		if(emPrereqKitArguments.isShowPrereqsTrue())
		{
			ResultSet owners=null;
			Statement stmt = null;
			try
			{
				stmt = conn.createStatement();
				owners = stmt.executeQuery("select owner from dba_tables where table_name='EM_PREREQS_E'");
				while(owners.next())
					isTableExist = true;
			} catch (Exception e) {
				logger.logWarning(e.getMessage());
			}
			finally
			{
				try
				{
					if(owners!=null)
						owners.close();
					if(stmt!=null)
						stmt.close();
				}
				catch(Exception e)
				{
					logger.logWarning("Database connection did not close #################");
				}
			}
		}
		return isTableExist;
	}

	/**
	 * Inserts one row describing pr using query. The row holds the execution type, the
	 * prerequisite name, the command body of the first prereq action, the severity and the SQL of
	 * the first corrective action. "None" is used when either action is absent. Errors are only
	 * logged.
	 */
	private static void addPrereqToList(Prerequisite prerequisite,
			IEMPrereqKitLogger logger, GenericPrerequisiteResult pr, Connection conn,String query,EMPrereqKitArguments emPrereqKitArguments) {
		PreparedStatement ps=null;
		try{
			// Auto-commit is switched off on the connection shared with getResults. The finally
			// block commits after each call, even when preparing or executing the insert failed.
			conn.setAutoCommit(false);
			String prerequisites_sql = "None";
			 if(prerequisite!=null && prerequisite.getPrerequisiteHandler()!=null &&
				prerequisite.getPrerequisiteHandler().getPrereqAction()!=null &&	 
				prerequisite.getPrerequisiteHandler().getPrereqAction().getAction()!=null)
			{
				 ActionImpl act = (ActionImpl)prerequisite.getPrerequisiteHandler().getPrereqAction().getAction().get(0);
				 prerequisites_sql=act.getCommand().getBody();
			}
			GenericPrerequisiteResult prereqResult = pr;
			String correctiveAction= "None";
			if(prereqResult!=null && prereqResult.getCorrectiveAction()!=null && prereqResult.getCorrectiveAction().getActions()!=null)
			{
				oracle.sysman.emSDK.emdrep.emprereqkit.Action action = (oracle.sysman.emSDK.emdrep.emprereqkit.Action)prereqResult.getCorrectiveAction().getActions().get(0);
				correctiveAction = action.getSql();
			}
			ps = conn.prepareStatement(query);
					ps.setString(1, emPrereqKitArguments.getExecutionType());
					ps.setString(2, prereqResult.getName());
					ps.setString(3, prerequisites_sql);
					ps.setString(4, prereqResult.getSeverity());
					ps.setString(5, correctiveAction);
					ps.execute();
		}
		catch (Exception e)
		{
			logger.logWarning(e.getMessage());
		}
		finally
		{
			try
			{
				if(conn!=null)
					conn.commit();
				if(ps!=null)
					ps.close();
			}
			catch(Exception e)
			{
				logger.logWarning("Database connection did not close #################");
			}
		}
		
	}

	/**
	 * Keeps the components named in the run-only-for option, a comma-separated list of
	 * "id|version" pairs. For example, "a|1.0, b|2.0" keeps id "a" at version "1.0" and id "b" at
	 * version "2.0". Output order follows the option rather than comps, and a pair listed twice
	 * adds its component twice. Each pair must contain "|", and the option must be set.
	 */
	public static List filterComponents(List comps,IEMPrereqKitLogger logger,
			EMPrereqKitArguments emPrereqKitArguments) {
		List filteredComponents=new ArrayList();
		
		String [] runOnlyCompIdVersions=emPrereqKitArguments.getRunOnlyFor().split(",");
		
		
		for(int i=0;i<runOnlyCompIdVersions.length;i++){
			String [] compIdVersion=runOnlyCompIdVersions[i].trim().split("\\|");
			String compId=compIdVersion[0];
			String compVersion=compIdVersion[1];
			
			ListIterator listIter=comps.listIterator();	
			boolean componentFound=false;
			while(listIter.hasNext()){
				ComponentType component = (ComponentType)listIter.next();
				// The option's id and version are trimmed, but the component's own values are
				// compared exactly, including case.
				if(compId.trim().equals(component.getId()) && compVersion.trim().equals(component.getVersion())) {
					filteredComponents.add(component);
					componentFound=true;
				}
			}
			if(!componentFound)
				logger.logWarning(""+compId+" not found in prerequisite xml root directory");
			
		}
		return filteredComponents;
	}

	
   public static List getCAResults(EMPrereqKitArguments emPrereqKitArguments) throws EMPKException, EMPKStopException {
	   // Reads LATEST and builds one entry for each prerequisite that has corrective actions,
	   // named "Corrective actions for <id>". Its status is the group's compiled status, or "Not
	   // Executed" when there is none. Only the name, status and resource bundle are filled.
	   IEMPrereqKitLogger logger=(IEMPrereqKitLogger) emPrereqKitArguments.getLogger();
		List results = new ArrayList<GenericPrerequisiteResult>();
		List comps=readLATESTResults(logger, emPrereqKitArguments);	
		ListIterator listIter1 = comps.listIterator();
		while (listIter1.hasNext()) {
			ComponentType comp = (ComponentType) listIter1
					.next();
			List PrerequisiteList = comp.getPrerequisite();
			ListIterator listIter2 = PrerequisiteList
					.listIterator();
			while (listIter2.hasNext()) {
				Prerequisite prerequisite = (Prerequisite) listIter2.next();
				if(prerequisite.getPrerequisiteHandler() == null || prerequisite.getPrerequisiteHandler().getCorrectiveActions() == null){
					continue;
				}
				GenericPrerequisiteResult pr = new GenericPrerequisiteResult();
				pr.setName("Corrective actions for " + prerequisite.getId());
				if (prerequisite.getPrerequisiteHandler()
						.getCorrectiveActions().getCompiledResult() == null) {
					pr.setStatus("Not Executed");
				} else {
					pr.setStatus(prerequisite.getPrerequisiteHandler()
							.getCorrectiveActions().getCompiledResult().getStatus());
				}

				// Resource bundle used to look up the messages
				EMPrereqResourceBundleHandler rbh = new EMPrereqResourceBundleHandler();
				// Same bundle rule as getResults: a blank class name falls back to the default
				// bundle.
				if(prerequisite.getResourceBundleHandler()!=null &&
						prerequisite.getResourceBundleHandler().getClassName()!=null &&
						!prerequisite.getResourceBundleHandler().getClassName().trim().equals("")) {
					rbh.setResourceBundleClass(prerequisite
							.getResourceBundleHandler().getClassName());
					rbh.setResourceBundleJarStr(prerequisite
							.getResourceBundleHandler().getExtensions());
					rbh.setResourceBundleJarPath(emPrereqKitArguments.getResourceDir());
				} else {
					rbh.setResourceBundleClass("oracle.sysman.emdrep.emprereqkit.resources.EMPrereqKitResourceBundleMsg");
					rbh.setResourceBundleJarStr("");
					rbh.setResourceBundleJarPath(emPrereqKitArguments.getResourceDir());
				}

				pr.setResourceBundleHandler(rbh);
				results.add(pr);
			}
		}
		return results;
	}

 /**
  * Parses every ".xml" file in <resultLoc>/resultXMLs/LATEST. The location may or may not end
  * with a separator. The emprereqkit component is stored in VariableContainer
  * rather than returned, and afterwards it is reloaded from EMPrereqKit.xml under the XML root
  * directory.
  */
 public static List readLATESTResults(IEMPrereqKitLogger logger,EMPrereqKitArguments emPrereqKitArguments)
			throws EMPKException,EMPKStopException {
		// Components are collected in list() order, which java.io.File does not sort, so the
		// returned order is not fixed.
		logger.logDebug("UnMarshalling the XMLs in \"LATEST\" folder");
		List comps=new ArrayList();
	    File dir = new File(emPrereqKitArguments.getPrereqResultLoc()+ File.separator+ "resultXMLs" + File.separator+ "LATEST");
		// For a missing folder list() gives null, but the exists check below throws
		// EMPKStopException before files is read.
		String files[] = dir.list();
	    if(!dir.exists()) {
	    	 throw new EMPKStopException(
					"PREREQRESULT_LOCATION_DOES_NOT_EXISTS", 
							"PrereqResultManager", "readLATESTResults", 
							"PrereqResult directory does not exist.\n Either PrereqResult Location is not " +
	                    	"proper or the kit has not been run with  -runPrerequisites option", null);
	    }
		// An existing but empty LATEST throws. A LATEST holding only non-XML files, such as
		// timeStamp, passes this check and returns an empty list after a warning.
		if(files.length==0) {
			throw new EMPKException(
					"NO_XMLS_FOUND_IN", "EMPrereqKitManager", "getComponents", "LATEST",
					null);
		}
				logger.logDebug("number of prereqXMLS found : "+ files.length);
				ComponentType comp = null;
		        PrerequisiteXMLParser parser = new PrerequisiteXMLParser(logger);
		        
		    	for (int i = 0; i < files.length; i++) {
			    	if (files[i].endsWith(".xml")) {
			    		logger.logDebug("parsing " + files[i]);
						try {
				    		FileInputStream prerequisiteXMLfis = new FileInputStream(
				    				dir.getAbsolutePath()+ File.separator + files[i]);
				    		comp = parser.parse(prerequisiteXMLfis);
				    		if(comp.getId().trim().equals("emprereqkit")){
				    			VariableContainer.setEmprereqKitComp(comp);
				    		}else {
				    			comps.add(comp);
				    			logger.logDebug("parsing file completed");
				    		}							
						} catch (FileNotFoundException e) {
							logger.logError(e.getMessage(), e);
							throw new EMPKException(
									"FILE_NOT_FOUND", 
									"EMPrereqKitManager", "getComponents", 
									e);
						} 
			    	}	
		        }
		    	if (comps.size() < 1) {
		    		logger.logWarning("No Components found to execute ");
		    	}
		    	addEMPrereqKitXMLComp(logger, emPrereqKitArguments);
		        logger.logDebug("done");
		    	return comps;
		    	
		    }
 
 
 /**
  * Load EM PrereqKit xml
  * @param logger
  * @param emPrereqKitArguments
  */
 public static void addEMPrereqKitXMLComp(IEMPrereqKitLogger logger, EMPrereqKitArguments emPrereqKitArguments) {
	
	// Parses <xmlRootDir>/prerequisitexmls/EMPrereqKit.xml and stores the component in
	// VariableContainer only when its id trims to "emprereqkit". This replaces any such component
	// taken from the result files. Read or parse failures are logged as warnings and the stored
	// component is left as it was.
	try {
		FileInputStream prerequisiteXMLfis = new FileInputStream(
				emPrereqKitArguments.getPrerequisiteXMLRootDir()+File.separator+
				"prerequisitexmls"+File.separator+"EMPrereqKit.xml");
		
		PrerequisiteXMLParser parser = new PrerequisiteXMLParser(logger);
		ComponentType comp = parser.parse(prerequisiteXMLfis);
		if(comp.getId().trim().equals("emprereqkit")){
			VariableContainer.setEmprereqKitComp(comp);
		}
		
	} catch (IOException e) {
		logger.logWarning("Exception occured in addding EMPREREQKIT component"+
				e.toString());
	} catch (EMPKException e) {
		logger.logWarning("Exception occured in addding EMPREREQKIT component"+
				e.toString());
	} 
}
public static List getPCAResults(EMPrereqKitArguments emPrereqKitArguments) throws EMPKException, EMPKStopException {
	   // Reads LATEST and builds one entry for each prerequisite with post-corrective actions,
	   // named "post-corrective actions for <id>". Its status is the group's compiled status, or
	   // "Not Executed" when there is none.
	   IEMPrereqKitLogger logger=(IEMPrereqKitLogger) emPrereqKitArguments.getLogger();
		List results = new ArrayList<GenericPrerequisiteResult>();
		List comps=readLATESTResults(logger, emPrereqKitArguments);	
		ListIterator listIter1 = comps.listIterator();
		while (listIter1.hasNext()) {
			ComponentType comp = (ComponentType) listIter1
					.next();
			List PrerequisiteList = comp.getPrerequisite();
			ListIterator listIter2 = PrerequisiteList
					.listIterator();
			while (listIter2.hasNext()) {
				Prerequisite prerequisite = (Prerequisite) listIter2.next();
				if(prerequisite.getPrerequisiteHandler() == null || prerequisite.getPrerequisiteHandler().getPostCorrectiveActions() == null){
					continue;
				}
				GenericPrerequisiteResult pr = new GenericPrerequisiteResult();
				pr.setName("post-corrective actions for " + prerequisite.getId());
				if (prerequisite.getPrerequisiteHandler()
						.getPostCorrectiveActions().getCompiledResult() == null) {
					pr.setStatus("Not Executed");
				} else {
					pr.setStatus(prerequisite.getPrerequisiteHandler()
							.getPostCorrectiveActions().getCompiledResult()
							.getStatus());
				}

				// Resource bundle used to look up the messages
				EMPrereqResourceBundleHandler rbh = new EMPrereqResourceBundleHandler();
				// Only the presence of a handler is tested here, so its class name is passed
				// through as is, even when blank, instead of being replaced by the default bundle.
				if(prerequisite.getResourceBundleHandler()!=null) {
					rbh.setResourceBundleClass(prerequisite
							.getResourceBundleHandler().getClassName());
					rbh.setResourceBundleJarStr(prerequisite
							.getResourceBundleHandler().getExtensions());
					rbh.setResourceBundleJarPath(emPrereqKitArguments.getResourceDir());
				} else {
					rbh.setResourceBundleClass("oracle.sysman.emdrep.emprereqkit.resources.EMPrereqKitResourceBundleMsg");
					rbh.setResourceBundleJarStr("");
					rbh.setResourceBundleJarPath(emPrereqKitArguments.getResourceDir());
				}

				pr.setResourceBundleHandler(rbh);
				results.add(pr);
			}
		}
		return results;
	}

	/**
	 * Compares with compareToIgnoreCase, which orders character by character, not by numeric
	 * value: "10" LT "9" is true because '1' sorts before '9'. EQ, NE, GT, GTE, LT and LTE are
	 * accepted in any case. A null argument or any other operator gives false.
	 */
	public static boolean compareString(String val1, String val2, String op) {
		boolean result = false;
		if (val1 != null && val2 != null && op != null) {
			int compResult = val1.compareToIgnoreCase(val2);
			if (op.equalsIgnoreCase("EQ")) {
				if (compResult == 0)
					result = true;
			} else if (op.equalsIgnoreCase("NE")) {
				if (compResult != 0)
					result = true;
			} else if (op.equalsIgnoreCase("GT")) {
				if (compResult > 0)
					result = true;
			} else if (op.equalsIgnoreCase("GTE")) {
				if (compResult == 0
						|| compResult > 0)
					result = true;
			} else if (op.equalsIgnoreCase("LT")) {
				if (compResult < 0)
					result = true;
			} else if (op.equalsIgnoreCase("LTE")) {
				if (compResult == 0
						|| compResult < 0)
					result = true;
			}
		}
		return result;
	}

	/**
	 * Takes the same operators as compareString but compares Oracle NUMBER values numerically, so
	 * 10 GT 9 is true. A null argument or an unknown operator gives false.
	 */
	public static boolean compareNumber(NUMBER val1, NUMBER val2, String op) {
		boolean result = false;
		if (val1 != null && val2 != null && op != null) {
			int compResult = val1.compareTo(val2);
			if (op.equalsIgnoreCase("EQ")) {
				if (compResult == 0)
					result = true;
			} else if (op.equalsIgnoreCase("NE")) {
				if (compResult != 0)
					result = true;
			} else if (op.equalsIgnoreCase("GT")) {
				if (compResult > 0)
					result = true;
			} else if (op.equalsIgnoreCase("GTE")) {
				if (compResult == 0
						|| compResult > 0) {
					result = true;
				}
			} else if (op.equalsIgnoreCase("LT")) {
				if (compResult < 0)
					result = true;
			} else if (op.equalsIgnoreCase("LTE")) {
				if (compResult == 0
						|| compResult < 0)
					result = true;
			}
		}
		return result;

	}
	
	
	
	/**
	 * Splits a spec of names into a short and a detailed part. Each name is looked up with
	 * VariableManager for comp's id, and the value is appended to the matching output list, with
	 * "" for a name that has no value. The whole spec is upper-cased first, so names are looked up
	 * in upper case. Exceptions are logged and keep any values already added.
	 */
	public static void prepareRecommendationParamValList(ComponentType comp,
			String recommendationParams, IEMPrereqKitLogger logger, List<String> recoParamList, List<String> detailedRecoParamList)
	{				
		if (recommendationParams != null && !recommendationParams.trim().equals(""))
		{
			String reco = "";
			String detReco = "";
			try 
			{
				String tmpStr = recommendationParams.toUpperCase();			
				// "|" separates the short and the detailed part (i.e., SHORT: param1, param2 | DETAILED: param1, param2, param3)
				
				int s = (tmpStr.indexOf("SHORT")>=0 ? tmpStr.indexOf("SHORT") : 0);
				// Without "SHORT" the short part starts at index 0. Without "|" the short part
				// runs to the end and the detailed part is empty.
				int e = (tmpStr.indexOf("|")>=0 ? tmpStr.indexOf("|"): tmpStr.length());
				if (e >= 0 && s >= 0)
					reco = tmpStr.substring(s, e);
				if (e >= 0)
					detReco = tmpStr.substring(e, tmpStr.length());
					
				// Example: "short: x | detailed: y, z" becomes "SHORT: X | DETAILED: Y, Z". The
				// short part "SHORT: X " reduces to " X ", and the detailed part "| DETAILED: Y,
				// Z" reduces to " Y, Z".
				reco = reco.replaceAll("SHORT", "");
				reco = reco.replaceAll(":","");	
				reco = reco.replaceAll("\\|","");
				detReco = detReco.replaceAll("DETAILED","");
				detReco = detReco.replaceAll(":","");
				detReco = detReco.replaceAll("\\|","");
				
				logger.logInfo("Recommendation params:" + reco);
				// Blank pieces, such as those left by a trailing comma, are skipped, and each name
				// is trimmed before lookup.
				String[] arrRec = reco.split(",");					
				for(String t1:arrRec){
					if (t1 != null && !t1.trim().equals("")) {
						String paramVal = VariableManager.getVariableValue(
								comp.getId(), t1.trim());
						logger.logInfo("Recommendation param name:"+t1+" value:" + paramVal);
						paramVal = paramVal == null ? "":paramVal;
					    recoParamList.add(paramVal);					
					}
				}
				
				logger.logInfo("Detailed Recommendation params:" + detReco);
				String[] arrDRec = detReco.split(",");
				for(String t2:arrDRec){
					if (t2 != null && !t2.trim().equals("")) {
						String detParamVal = VariableManager.getVariableValue(
								comp.getId(), t2.trim());
						logger.logInfo("Detailed Recommendation param name:"+t2+" value:" + detParamVal);
						detParamVal = detParamVal == null ? "":detParamVal;
						detailedRecoParamList.add(detParamVal);					
					}
				}
			}
			catch(Exception e)
			{
				logger.logWarning("Exception occured while preparing RecommendationParamList"+
						e.toString());
			}										
		}
	}
	public static List readPrevRunResults(IEMPrereqKitLogger logger,EMPrereqKitArguments emPrereqKitArguments)
			throws EMPKException,EMPKStopException {
		// Parses result XMLs the same way as readLATESTResults, but from
		// <resultLoc>/searchResult/resultXMLs/<listPrevResult>, and checks that the folder exists
		// before listing it.
		String prevRunContext=emPrereqKitArguments.getListPrevResult();
		logger.logDebug("UnMarshalling the XMLs in "+prevRunContext+" folder");
		List comps=new ArrayList();
	    File dir = new File(emPrereqKitArguments.getPrereqResultLoc()+File.separator+"searchResult"+ File.separator +"resultXMLs"+File.separator+prevRunContext);
	    if(!dir.exists()) {
	    	logger.logDebug("Could not read the files from ");
	    	 throw new EMPKStopException(
					"PREREQRESULT_LOCATION_DOES_NOT_EXISTS", 
							"PrereqResultManager", "readPrevRunResults", 
							"PrereqResult directory does not exist.\n Either PrereqResult Location is not " +
	                    	"proper or the kit has not been run with  -runPrerequisites option", null);
	    }
		String files[] = dir.list();
		// An existing but empty folder throws with the same key and detail used for LATEST.
		if(files.length==0) {
			throw new EMPKException(
					"NO_XMLS_FOUND_IN", "EMPrereqKitManager", "getComponents", "LATEST",
					null);
		}
			
		logger.logDebug("number of prereqXMLS found : "+ files.length);
		ComponentType comp = null;
        PrerequisiteXMLParser parser = new PrerequisiteXMLParser(logger);
        
    	for (int i = 0; i < files.length; i++) {
	    	if (files[i].endsWith(".xml")) {
	    		logger.logDebug("parsing " + files[i]);
				try {
		    		FileInputStream prerequisiteXMLfis = new FileInputStream(
		    				dir.getAbsolutePath()+ File.separator + files[i]);
		    		comp = parser.parse(prerequisiteXMLfis);
		    		if(comp.getId().trim().equals("emprereqkit")){
		    			VariableContainer.setEmprereqKitComp(comp);
		    		}else {
		    			comps.add(comp);
		    			logger.logDebug("parsing file completed");
		    		}							
				} catch (FileNotFoundException e) {
					logger.logError(e.getMessage(), e);
					throw new EMPKException(
							"FILE_NOT_FOUND", 
							"EMPrereqKitManager", "getComponents", 
							e);
				} 
	    	}	
        }
    	if (comps.size() < 1) {
    		logger.logWarning("No Components found to execute ");
    	}
    	addEMPrereqKitXMLComp(logger, emPrereqKitArguments);
        logger.logDebug("done");
    	return comps;
    	
    }
}
