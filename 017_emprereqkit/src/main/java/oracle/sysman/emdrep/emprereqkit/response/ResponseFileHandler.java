/*
 * Reads a response file of key=value lines and turns each recognized key into both a setter call
 * on the shared arguments object and command-line style tokens in a returned list. The file's path
 * comes from that same arguments object. getAllVariables reduces the file to whitespace-free,
 * non-comment lines. processArguments splits each line at the first '=', drops entries without a
 * value, strips a leading quote, then matches the key case-insensitively. Boolean keys add their
 * flag only when the value is "true", other keys add flag and value, and directory keys get a
 * trailing separator; read failures surface as EMPKException.
 */
package oracle.sysman.emdrep.emprereqkit.response;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;
import java.util.ResourceBundle;

import oracle.sysman.emSDK.emdrep.emprereqkit.EMPKException;
import oracle.sysman.emSDK.emdrep.emprereqkit.EMPrereqKitArguments;
import oracle.sysman.emdrep.emprereqkit.core.IPrereqVariable;
import oracle.sysman.emdrep.emprereqkit.resources.EMPrereqKitResourceBundleMsg;
import oracle.sysman.emdrep.emprereqkit.security.ISecurityManager;
import oracle.sysman.emdrep.emprereqkit.variables.IVariableManager;

/**
 * The arguments object passed in is mutated directly by processArguments, so callers see parsed
 * values there as well as in the returned token list.
 */
public class ResponseFileHandler implements IResponseFileHandler
{
    /**
     * Set once by the constructor; a responseFile key read later updates the arguments object but
     * not this field.
     */
    private String                      m_filePath     = null;
    private EMPrereqKitArguments        emPrereqKitArguments = null;
    /**
     * Loaded at construction; its only use here is the message printed when the result directory
     * cannot be created.
     */
    private ResourceBundle              resourceBundle = ResourceBundle.getBundle(
                                                               EMPrereqKitResourceBundleMsg.class.getName());
    
    /**
     * Rejects a null response file location up front, so processArguments always has a path to
     * open.
     */
    public ResponseFileHandler(EMPrereqKitArguments emPrereqKitArguments) throws EMPKException
    {
        this.emPrereqKitArguments = emPrereqKitArguments;
        m_filePath = emPrereqKitArguments.getResponseFileLoc();
        if (m_filePath == null) {
          throw new EMPKException("Reponse File Location is not mentioned");  
        } 
    }
      
    /**
     * Strips every whitespace character, not just the ends, so "  logLoc = /tmp/a b" becomes
     * "logLoc=/tmp/ab", and values cannot hold spaces. Lines are kept in file order, duplicates
     * included. The caller owns the reader and must close it.
     */
    public static List getAllVariables(FileReader fis) throws EMPKException{
        try {
        BufferedReader br = new BufferedReader(fis);
        String line = br.readLine();
        List variables = new ArrayList();
        while(line != null){
            line = line.replaceAll("\\s", "");
            // The comment test runs after whitespace removal, so an indented "   # note" becomes
            // "#note" and is dropped. Blank lines become empty strings and are skipped.
            if ((!line.startsWith("#")) && !line.isEmpty() && !line.trim().equals("") && !line.trim().equals("\n")) {
              variables.add(line); 
            }
          line = br.readLine();
        }
        return variables;
        } catch (IOException e) {
        System.out.println("Exception in reading response file variables");
        e.printStackTrace(System.err);
        throw new EMPKException("IOEXCEPTION_IN_GETTING_VARIABLES","ResponseFileHandler","getAllVariables", e);
        }
    }
      
    public boolean isResponseFileOK(ISecurityManager securityManager)
    {
        return false;
    }

    public void storeVariables(IVariableManager vm, IPrereqVariable resp)
    {

    }
    
    /**
     * Each entry is checked against every key by separate if blocks, so an unknown key is silently
     * ignored. A key repeated in the file calls its setter again each time, and its tokens are
     * appended once per occurrence.
     */
    public ArrayList<String> processArguments() throws EMPKException
    {
        ArrayList<String> responseFileArgs = new ArrayList<String>();
        try{
        FileReader fis = new FileReader(m_filePath);      
        List variables;
        try {
          variables = getAllVariables(fis);
        } finally {
          try {
            fis.close();
          } catch (IOException e) {
            e.printStackTrace(System.err);
          }
        }
       
        String[] var = null;
        ListIterator listIter = variables.listIterator();
       
        while(listIter.hasNext()){
          // Limit 2 splits only at the first '=', so "connectString=a=b" yields key
          // "connectString" and value "a=b".
          var = ((String)listIter.next()).split("=", 2);
          // "key=" gives ["key",""] and "key" gives ["key"]. Both are skipped, so later code can
          // safely index var[1] and its first character.
          if (var.length < 2 || var[1].isEmpty()) {
            continue;
          }
          // strip surrounding quotes from the value
          if(var[1].charAt(0) == '\"'){
          // Removes the first and last character whenever the value starts with a quote, so
          // "\"abc\"" becomes "abc".
          var[1] = var[1].substring(1, var[1].length()-1);
        }
        // help only adds a token; it never touches the arguments object.
        if(var[0].equalsIgnoreCase("help")){
          if(var[1].equalsIgnoreCase("true")){
            responseFileArgs.add("-help");
          }
        }
        if(var[0].equalsIgnoreCase("executionType")){
          emPrereqKitArguments.setExecutionType(var[1]);
          responseFileArgs.add("-executionType");
          responseFileArgs.add(var[1]);
        }
        if(var[0].equalsIgnoreCase("scenarioName")){
          emPrereqKitArguments.setExecutionType(var[1]);
          responseFileArgs.add("-scenarioName");
          responseFileArgs.add(var[1]);
        }
       
        if(var[0].equalsIgnoreCase("configurationType")){
          emPrereqKitArguments.setConfigurationType(var[1]);
          responseFileArgs.add("-configurationType");
          responseFileArgs.add(var[1]);
        }
        if(var[0].equalsIgnoreCase("export")){
          emPrereqKitArguments.setExport(var[1]);
          responseFileArgs.add("-export");
          responseFileArgs.add(var[1]);
        }
        if(var[0].equalsIgnoreCase("prereqResultLoc")){
        // Appends the platform separator unless already present, so on Unix "/tmp/res" becomes
        // "/tmp/res/" and "/tmp/res/" is left as is.
        if(!var[1].endsWith(File.separator)) {
        var[1] = var[1].concat(File.separator);
        }
          emPrereqKitArguments.setPrereqResultLoc(var[1]);
          responseFileArgs.add("-prereqResultLoc");
          responseFileArgs.add(var[1]);
        }
        if(var[0].equalsIgnoreCase("logLoc")){
          if(!var[1].endsWith(File.separator)) {
          var[1] = var[1].concat(File.separator);
        }
          emPrereqKitArguments.setLogLocation(var[1]);
          responseFileArgs.add("-logLoc");
          responseFileArgs.add(var[1]);
        }
        // Any value other than a case-insensitive "true", for example "yes", sets false and adds
        // no token. The other boolean keys below follow the same pattern.
        if(var[0].equalsIgnoreCase("runPrerequisites")){
          if(var[1].equalsIgnoreCase("true")){
            emPrereqKitArguments.setRunPrerequisites(true);
            responseFileArgs.add("-runPrerequisites");
        }
          else
          {
            emPrereqKitArguments.setRunPrerequisites(false);
          }
        
        }
        if(var[0].equalsIgnoreCase("runOnlyFor")){
          emPrereqKitArguments.setRunOnlyFor(var[1]);
          responseFileArgs.add("-runOnlyFor");
          responseFileArgs.add(var[1]);
        }
        if(var[0].equalsIgnoreCase("useHistory")){
          if(var[1].equalsIgnoreCase("true")){
          emPrereqKitArguments.setUseHistory(true);
          responseFileArgs.add("-useHistory");
          }
          else
          {
            emPrereqKitArguments.setUseHistory(false);
          }
        }
        // Records the named path in the arguments object only; this loop keeps reading the file it
        // already opened.
        if(var[0].equalsIgnoreCase("responseFile")){
          emPrereqKitArguments.setResponseFileLoc(var[1]);
          responseFileArgs.add("-responseFile");
          responseFileArgs.add(var[1]);
        }
        if (var[0].equalsIgnoreCase("contextName")) {
          emPrereqKitArguments.setContext(var[1]);
          responseFileArgs.add("-contextName");
          responseFileArgs.add(var[1]);
        }
      
        if(var[0].equalsIgnoreCase("prerequisiteXMLRootDir")){
        if(!var[1].endsWith(File.separator)) {
        var[1] = var[1].concat(File.separator);
        }
        emPrereqKitArguments.setPrerequisiteXMLRootDir(var[1]);
        responseFileArgs.add("-prerequisiteXMLRootDir");
        responseFileArgs.add(var[1]);
        }  
        // prereqResultLoc also reaches this block. Here the directory is created, with any missing
        // parents, when it does not exist, and the path and its tokens are recorded once more.
        if(var[0].equalsIgnoreCase("prereqResultLoc")){
          if(!var[1].endsWith(File.separator)) {
            var[1] = var[1].concat(File.separator);
            }
            File prereqResultFile = new File(var[1]);
            if (!prereqResultFile.exists()) {
              // When mkdirs returns false, for example for lack of permission, the localized
              // message is printed and an exception is thrown, which the outer catch then wraps.
              if (!prereqResultFile.mkdirs()) {
                System.out.println(this.resourceBundle.getString("PREREQRESULT_LOCATION_DOES_NOT_EXISTS"));
                throw new EMPKException("PREREQRESULT_LOCATION_DOES_NOT_EXISTS","CommandLineHandler","processArguments",null);
              }
            }
            emPrereqKitArguments.setPrereqResultLoc(var[1]);
            responseFileArgs.add("-prereqResultLoc");
            responseFileArgs.add(var[1]);
        }
        if(var[0].equalsIgnoreCase("runCorrectiveActions")){
          if(var[1].equalsIgnoreCase("true")){
            emPrereqKitArguments.setRunCorrectiveActions(true);
            responseFileArgs.add("-runCorrectiveActions");
        }
          else {
            emPrereqKitArguments.setRunCorrectiveActions(false);
          }
        }
        if(var[0].equalsIgnoreCase("runPostCorrectiveActions")){
          if(var[1].equalsIgnoreCase("true")){
            emPrereqKitArguments.setRunPostCorrectiveActions(true);
            responseFileArgs.add("-runPostCorrectiveActions");
        }
          else {
            emPrereqKitArguments.setRunPostCorrectiveActions(false);
          }
        }
        if (var[0].equalsIgnoreCase("showPrereqs")) {
          if (var[1].equalsIgnoreCase("true")) {
            emPrereqKitArguments.setShowPrereqs(true);
            responseFileArgs.add("-showPrereqs");
          }
          else {
            emPrereqKitArguments.setShowPrereqs(false);
          }
        }
        // Unlike most boolean keys, a true value here adds both the flag and the value "true".
        if(var[0].equalsIgnoreCase("logInDB")){
          if(var[1].equalsIgnoreCase("true")){
            emPrereqKitArguments.setLogInDB(true);
            responseFileArgs.add("-logInDB");
            responseFileArgs.add(var[1]);
        }
          else {
            emPrereqKitArguments.setLogInDB(false);
          }
        }
        if(var[0].equalsIgnoreCase("stopExecOnFirstError")){
          if(var[1].equalsIgnoreCase("true")){
            emPrereqKitArguments.setStopExecOnFirstError(true);
            responseFileArgs.add("-stopExecOnFirstError");
        }
          else {
            emPrereqKitArguments.setStopExecOnFirstError(false);
          }
        }
        if(var[0].equalsIgnoreCase("list")){
          if(var[1].equalsIgnoreCase("true")){
            emPrereqKitArguments.setList(true);
            responseFileArgs.add("-list");
        }
          else {
            emPrereqKitArguments.setList(false);
          }
        }
        if (var[0].equalsIgnoreCase("showCorrectiveActions")) {
          if (var[1].equalsIgnoreCase("true")) {
            emPrereqKitArguments.setShowCorrectiveActions(true);
            responseFileArgs.add("-showCorrectiveActions");
          }
          else {
            emPrereqKitArguments.setShowCorrectiveActions(false);
          }
        }
      
        if (var[0].equalsIgnoreCase("showPostCorrectiveActions")) {
          if (var[1].equalsIgnoreCase("true")) {
            emPrereqKitArguments.setShowPostCorrectiveActions(true);
            responseFileArgs.add("-showPostCorrectiveActions");
          }
          else {
            emPrereqKitArguments.setShowPostCorrectiveActions(false);
          }
        }
      
        if (var[0].equalsIgnoreCase("purge")) {
          if (var[1].equalsIgnoreCase("true")){
            emPrereqKitArguments.setPurge(true);
            responseFileArgs.add("-purge");
          }
          else {
            emPrereqKitArguments.setPurge(false);
          }
        }
      
        if(var[0].equalsIgnoreCase("upgradeVersion")){
          emPrereqKitArguments.setUpgradeVersion(var[1]);
          responseFileArgs.add("-upgradeVersion");
          responseFileArgs.add(var[1]);
        }
      
        if (var[0].equalsIgnoreCase("loggerConfigFile")) {
          emPrereqKitArguments.setLoggerConfigFile(var[1]);
          responseFileArgs.add("-loggerConfigFile");
          responseFileArgs.add(var[1]);
        }
      
        if (var[0].equalsIgnoreCase("dbHost")) {
          emPrereqKitArguments.setDBHost(var[1]);
          responseFileArgs.add("-dbHost");
          responseFileArgs.add(var[1]);
        }
      
        if (var[0].equalsIgnoreCase("dbPort")) {
          emPrereqKitArguments.setDBPort(var[1]);
          responseFileArgs.add("-dbPort");
          responseFileArgs.add(var[1]);
        }
      
        if (var[0].equalsIgnoreCase("dbSid")) {
          emPrereqKitArguments.setDBSid(var[1]);
          responseFileArgs.add("-dbSid");
          responseFileArgs.add(var[1]);
        }
      
        if (var[0].equalsIgnoreCase("connectString")) {
          emPrereqKitArguments.setConnectString(var[1]);
          responseFileArgs.add("-connectString");
          responseFileArgs.add(var[1]);
        }
      
        if (var[0].equalsIgnoreCase("dbRole")) {
          emPrereqKitArguments.setDBRole(var[1]);
          responseFileArgs.add("-dbRole");
          responseFileArgs.add(var[1]);
        }
      
        if (var[0].equalsIgnoreCase("dbUser")) {
          emPrereqKitArguments.setDBUser(var[1]);
          responseFileArgs.add("-dbUser");
          responseFileArgs.add(var[1]);
        }
      
        if (var[0].equalsIgnoreCase("dbPassword")) {
          emPrereqKitArguments.setDBPassword(var[1]);
          responseFileArgs.add("-dbPassword");
          responseFileArgs.add(var[1]);
        }
      
        if (var[0].equalsIgnoreCase("reposUser")) {
          emPrereqKitArguments.setReposUser(var[1]);
          responseFileArgs.add("-reposUser");
          responseFileArgs.add(var[1]);
        }
        if( var[0].equalsIgnoreCase("componentVariables")){
          emPrereqKitArguments.setComponentVarsFromRespFile(var[1]);
          responseFileArgs.add("-componentVariables");
          responseFileArgs.add(var[1]);
        }
        if(var[0].equalsIgnoreCase("resourceDir")){
        emPrereqKitArguments.setResourceDir(var[1]);
        responseFileArgs.add("-resourceDir");
        responseFileArgs.add(var[1]);
        }
        // As with logInDB, a true value adds the flag followed by "true".
        if(var[0].equalsIgnoreCase("disableXmlValidation")){
          if(var[1].equalsIgnoreCase("true")){
          emPrereqKitArguments.setDisableXmlValidation(true);
          responseFileArgs.add("-disableXmlValidation");
          responseFileArgs.add(var[1]);
          }
        else
        {
          emPrereqKitArguments.setDisableXmlValidation(false);
        }
        }
        if(var[0].equalsIgnoreCase("prerequisiteResourceLocs")){
          emPrereqKitArguments.setPrerequisiteResourceLocs(var[1]);
          responseFileArgs.add("-prerequisiteResourceLocs");
          responseFileArgs.add(var[1]);
        }
        } 
        }
        catch(FileNotFoundException e){
          System.out.println("response File Not Found");
          throw new EMPKException("FILE_NOT_FOUND", "ResponseFileHandler","processArguments", e);
        } catch(EMPKException e) {
          System.out.println("Exception in ResponseFileHandler");
          throw new EMPKException("NOT_ABLE_TO_PROCESS_RSP_ARGS", "ResponseFileHandler","processArguments", e);
        }
        // Tokens come out in file order, each flag immediately followed by its value where it has
        // one, e.g. ["-logLoc","/tmp/logs/","-useHistory"].
        return responseFileArgs;

    }

}
