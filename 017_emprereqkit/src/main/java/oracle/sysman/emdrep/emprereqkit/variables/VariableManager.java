/*
 * Builds, fills and resolves the prerequisite kit's variables, all kept in the static lists of
 * VariableContainer, which acts as shared state across calls. processVariablesInOrder gathers
 * externally supplied values from an emprereqkit.init file, from response-file and raw argument
 * strings, and from config_*.xml files of the chosen configuration type. processVariables maps the
 * parameters of the XML components into the component and global lists. resolveGlobalVariables and
 * resolveVariables then compute SQL_INLINE parameter sources against the repository, and
 * resolveVariables also overlays values from the getVarFromRF and getVarFromCL lists and prompts
 * on stdin for external variables that are still blank. The supported and default configuration
 * types come from emprereqkit.properties.
 */
package oracle.sysman.emdrep.emprereqkit.variables;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;
import java.util.Properties;

import oracle.sysman.emSDK.emdrep.emprereqkit.EMPKException;
import oracle.sysman.emSDK.emdrep.emprereqkit.EMPKStopException;
import oracle.sysman.emSDK.emdrep.emprereqkit.EMPrereqKitArguments;
import oracle.sysman.emdrep.emprereqkit.core.IComponent;
import oracle.sysman.emdrep.emprereqkit.core.IPrereqVariable;
import oracle.sysman.emdrep.emprereqkit.core.PrerequisiteManager;
import oracle.sysman.emdrep.emprereqkit.core.PrerequisiteXMLParser;
import oracle.sysman.emdrep.emprereqkit.core.RepositoryHandler;
import oracle.sysman.emdrep.emprereqkit.logger.EMPrereqKitLogger;
import oracle.sysman.emdrep.emprereqkit.util.EMPrereqKitUtil;
import oracle.sysman.emdrep.emprereqkit.xsd.ComponentType;
import oracle.sysman.emdrep.emprereqkit.xsd.Parameter;
import oracle.sysman.emdrep.emprereqkit.xsd.config.ConfigurationType;
import oracle.sysman.emdrep.emprereqkit.xsd.config.ConfigurationsType;
import oracle.sysman.emdrep.emprereqkit.xsd.config.ParameterType;

/**
 * This class implements the methods for processing the
 * variables, resolving variables dependency and finding
 * the value of runtime variables
 * from the user
 * The VariableManager class will manage
 * 1. storing of all the variables
 * 2. processing and mapping
 * 3. checking whether the variable is external or internal
 * 4. resolving a set of internal variables
 */

public class VariableManager implements IVariableManager
{
    // Logger class variable
    EMPrereqKitLogger logger = null;

    /**
     * Constructor for the class. Initialises
     * the logger object
     * @param lgr
     */
    public VariableManager(EMPrereqKitLogger lgr)
    {
        // The logger is kept as given, and the instance methods that log call it without a null
        // check, so a null logger makes them fail at their first log call.
        logger = lgr;
    }


    /**
     * Retrieve all the variables from the component specified.
     * @param comp component for which variables needs to be returned
     * @return All the variables listed within the specified component
     */
    public static List getVariables(ComponentType comp)
    {
      // The whole component list is scanned and filtered by an exact, case-sensitive match of the
      // variable's component name against the component id, so the result keeps container order.
      List compVariables = new ArrayList();
      Variable var;
      ListIterator listIter = VariableContainer.getVariables().listIterator();
      while(listIter.hasNext())
      {
        var = (Variable)listIter.next();
        if(var.getCompName().equals(comp.getId()))
        compVariables.add(var);
      }
      return compVariables;
    }

    /**
     * Method to get the components owning a variable
     * @param var variable for which the owner search is being performed.
     * @param comps list of components within which the search will happen.
     * @return the owner components of this variable
     */
    public static List getVariableOwner(Variable var, List comps)
    {
      // A list is returned because several components in comps may share one id; when none match,
      // the result is an empty list rather than null.
      List variableOwners = new ArrayList();
      ListIterator listIter = comps.listIterator();
      while(listIter.hasNext())
      {
        ComponentType comp = (ComponentType)listIter.next();
        if(comp.getId().equals(var.getCompName()))
        {
          variableOwners.add(comp);
        }
      }
      return variableOwners;
    }

    /**
     * This method stores all the external variables and also
     * any variables mapped from the runtime values
     */
    public void storeVariable(IPrereqVariable var, IComponent comp)
    {
      // To Be Implemented
    }

    /**
     * This method would return the value for the requested variable
     * searching from the saved variables container.
     * @param compName - Component Name of the requested variable
     * @param varName - Variable Name whose value is required
     * @return Returns the value of the requested variable
     */
    public static String getVariableValue(String compName, String varName)
    {
       // A null component name, or a variable name that is null, empty or whitespace only (see
       // isEmpty), returns null before any list is read.
       if((compName == null) || (isEmpty(varName)))
       {
         return null;
       }

       // The component-scoped list is searched first, and the first entry matching both name and
       // component wins, so an entry added earlier hides any later duplicate.
       List variables = VariableContainer.getVariables();
       ListIterator listIter = variables.listIterator();
       while(listIter.hasNext())
       {
         Variable variable = (Variable)listIter.next();

         if((variable.getName().equals(varName)) && variable.getCompName().equals(compName))
         return variable.getValue();
       }

       // The fallback matches global entries by name only and ignores compName; for example,
       // getVariableValue("db", "PORT") returns the global PORT when no PORT is stored for
       // component db.
       variables = VariableContainer.getGlobalVar();
       listIter = variables.listIterator();
       while(listIter.hasNext())
       {
         Variable variable = (Variable)listIter.next();
         if(variable.getName().equals(varName))
         {
           return variable.getValue();
         }
       }

       // Null is returned both when nothing matches and when the matching variable holds a null
       // value, so callers cannot tell these two cases apart.
       return null;

    }

    /**
     * This method goes through all the data from the XML
     * and processes the mapping
     */
    public void processVariables(List orderComps)
    {
      logger.logDebug("In variableManager ProcessVariables() Method");
      Variable var;

      // Components are mapped in the order of orderComps, and that order becomes their order in
      // the container, which decides first-match results in getVariableValue.
      ListIterator listIter = orderComps.listIterator();

      // Comp is for KIT Variables
      while(listIter.hasNext())
      {
        ComponentType comp = (ComponentType)listIter.next();
        List variableList = comp.getParameter();

        ListIterator listIter2 = variableList.listIterator();
        while(listIter2.hasNext())
        {
           Parameter parameter = (Parameter)listIter2.next();
           logger.logDebug("Mapping Parameter"+ parameter.getName() + " to VariableType");
           // Every parameter becomes a new Variable appended with no duplicate check, so calling
           // this method twice stores each parameter twice.
           var = mapParameterToVariable(parameter, comp);
           logger.logDebug("Adding Variable to the Variable Container");
           VariableContainer.addComponentVariable(var);
        }
      }

      // All KIT Component Variables mapped. Map the global variables now

      if(VariableContainer.getEmprereqKitComp() == null)
      {
        // We have no KIT Global Variables, return without mapping any
        return ;
      }

      // The kit component's own parameters go to the global list instead of the component list,
      // still tagged with the kit component's id as compName.
      listIter = VariableContainer.getEmprereqKitComp().getParameter().listIterator();
      while(listIter.hasNext())
      {
        Parameter parameter = (Parameter)listIter.next();
        logger.logDebug("Mapping Parameter"+ parameter.getName() + " to VariableType");
        var = mapParameterToVariable(parameter, VariableContainer.getEmprereqKitComp());
        logger.logDebug("Adding Variable to the Variable Container");
        VariableContainer.addGlobalVar(var);
      }

    }

    /**
     * This method resolves global variables
     * @throws EMPKException
     */
    public void resolveGlobalVariables(EMPrereqKitArguments emPrereqKitArguments)
                                throws EMPKException, EMPKStopException
    {
      logger.logDebug("In VariableManager resolveGlobalVariables() method");
      Variable variable;
      ListIterator listIter = VariableContainer.getGlobalVar().listIterator();
      while(listIter.hasNext())
      {
        variable = (Variable)listIter.next();
        // Only variables with a parameter source are computed; the rest keep whatever value they
        // already hold.
        if(variable.getParamSourceType() != null)
        {
          // Any source type other than SQL_INLINE (exact, case-sensitive) stops the run with
          // EMPKStopException; globals earlier in the list have already been given their query
          // results.
          if(!variable.getParamSourceType().getType().equals("SQL_INLINE"))
          throw new EMPKStopException("PARAM_SOURCE_TYPE_ONLY_SQLINLINE_SUPPORTED",
                                  "VariableManager", "resolveGlobalVariables", "Parameter Source Type cannot have value other  than SQL_INLINE", null);
          // The stored value becomes the first column of the query's first row, or null when the
          // query returns no rows.
          variable.setValue(executeParamSourceBody(variable, emPrereqKitArguments));
        }
      }
    }

    /**
     * This method executes the body of the DynamicParameter
     */
    public String executeParamSourceBody(Variable var, EMPrereqKitArguments emPrereqKitArguments)
                    throws EMPKException, EMPKStopException
    {
        // The query runs over the repository connection from RepositoryHandler, and the string in
        // column 1 of the first row is returned.
        logger.logDebug("In VariableManager executeParamSourceBody() method for variable = " + var.getName());

        String query = null;
        String queryResult = null;

        Statement st = null;
        ResultSet rs = null;

        // Substitution has to come first because it rewrites the body held on the variable's own
        // parameter source, and the body read next is that rewritten text; a later call on the
        // same variable therefore sees the already substituted query.
        substituteVariablesInQuery(var,logger);

        query = var.getParamSourceType().getBody();
        try
        {

           //Get DB connection
           Connection s_connection = RepositoryHandler.getConnection(emPrereqKitArguments);

           st=s_connection.createStatement();

           rs=st.executeQuery(query);
           // Only the first row is read; extra rows are ignored, and an empty result leaves
           // queryResult null.
           if(rs.next())
           {
             queryResult = rs.getString(1);
           }
       }
       catch (SQLException sqlex)
       {
           logger.logError("SQL exception : createstatement()",sqlex);
           // SQL errors are logged and wrapped as EXCEPTION_EXECUTE_QUERY, so callers receive an
           // EMPKException and never a raw SQLException.
           throw new EMPKException("EXCEPTION_EXECUTE_QUERY", "VariableManager", "executeParamSourceBody", sqlex);
       }
       catch(Exception ex)
       {
           logger.logError("Exceptoion occured", ex);
          // Any other failure, including one thrown while getting the connection, is wrapped under
          // the same EXCEPTION_EXECUTE_QUERY key.
          throw new EMPKException("EXCEPTION_EXECUTE_QUERY", "VariableManager", "executeParamSourceBody",ex);
       }

       finally
       {
           // The finally block hands the result set and the statement to RepositoryHandler to
           // close, whether the query succeeded or threw; either may still be null if an earlier
           // step failed.
           RepositoryHandler.closeResultSet(rs, logger, emPrereqKitArguments);
           RepositoryHandler.closeStatement(st, logger, emPrereqKitArguments);
       }

    logger.log("Value  of dynamic var = "+var.getName()+" is = "+queryResult);
    return queryResult;
    }

     /**
      * Replaces each ${...} placeholder in the variable's parameter-source body with the value
      * PrerequisiteManager.replaceValue resolves for it within the variable's component, then
      * stores the rewritten body back on the parameter source.
      */
     public static void substituteVariablesInQuery(Variable var, EMPrereqKitLogger logger) throws EMPKException
    {
        logger.log("Substituting param in dynamic param = " + var.getName() + " comp = " + var.getCompName());

        String query = var.getParamSourceType().getBody();
        // The pattern runs from "${" to a closing brace without crossing another "$", so a body
        // such as "select ${A} from ${B}" yields the two placeholders separately.
        List vars = PrerequisiteManager.getFound(query, "\\$\\{[^\\$]*\\}");
        ListIterator listIter = vars.listIterator();
        while (listIter.hasNext())
        {
            String s = (String) listIter.next();
            // Spaces are removed only for the lookup: "${ PORT }" is resolved as "${PORT}", while
            // the text actually replaced is still the original "${ PORT }".
            String temp = s.replaceAll(" ", "");
            String value = PrerequisiteManager.replaceValue(temp, var.getCompName(), logger);
            // Both strings go through insertEscapeChars before the replacement because
            // String.replaceAll reads its first argument as a regular expression and gives "$" and
            // "\" special meaning in the second.
            s = PrerequisiteManager.insertEscapeChars(s);
            value = PrerequisiteManager.insertEscapeChars(value);
            // replaceAll replaces every occurrence, so a placeholder repeated in the body is
            // substituted on its first pass, and later matches from the list find nothing left to
            // change.
            query = query.replaceAll(s, value);
        }

        logger.log("substituted param query = " + query);
        // The body is written back on the shared parameter-source object, so the caller, and
        // anything else holding that object, reads the substituted query.
        var.getParamSourceType().setBody(query);
    }

    /**
     * This method resolves any interrelation between two or
     * more Internal Variables
     */
    public void resolveVariables(EMPrereqKitArguments emPrereqKitArguments)
                                throws EMPKException, EMPKStopException
    {
      logger.logDebug("In VariableManager resolveVariables() method");
      Variable variable, otherVariable;
      ListIterator listIter, listIter2;

      listIter = VariableContainer.getVariables().listIterator();
      while(listIter.hasNext())
      {
        variable = (Variable)listIter.next();
        if(variable.getParamSourceType() != null)
        {
          if(!variable.getParamSourceType().getType().equals("SQL_INLINE"))
          throw new EMPKStopException("PARAM_SOURCE_TYPE_ONLY_SQLINLINE_SUPPORTED",
                                  "VariableManager", "resolveVariables", "Parameter Source Type cannot have value other  than SQL_INLINE", null);
          // The SQL result is only the first layer of the value, and the two loops below may
          // overwrite it.
          variable.setValue(executeParamSourceBody(variable, emPrereqKitArguments));
        }

        // A getVarFromRF entry with the same component and name overrides the value; the loop does
        // not stop at a match, so the last matching entry wins.
        listIter2 = VariableContainer.getVarFromRF().listIterator();
        while(listIter2.hasNext())
        {
          otherVariable = (Variable)listIter2.next();
          if(variable.getCompName().equals(otherVariable.getCompName()))
          {
            if(variable.getName().equals(otherVariable.getName()))
            {
              variable.setValue(otherVariable.getValue());
            }
          }
        }

        // getVarFromCL entries are applied after the getVarFromRF ones and therefore take
        // precedence: with a default of 1521, an entry of 1522 in the first list and 1523 in the
        // second, the variable ends as 1523.
        listIter2 = VariableContainer.getVarFromCL().listIterator();
        while(listIter2.hasNext())
        {
          otherVariable = (Variable)listIter2.next();
          if(variable.getCompName().equals(otherVariable.getCompName()))
          {
            if(variable.getName().equals(otherVariable.getName()))
            {
              variable.setValue(otherVariable.getValue());
            }
          }
        }

        // If the variable is External and we do not have a value yet
        // defined, read the value from the user.
        if(variable.isExternal() && ((variable.getValue() == null) || (variable.getValue().trim().equals("")) ))
        {
          // An external variable whose value is null, empty or whitespace after all overlays is
          // prompted for on stdin, one variable at a time in container order.
          setVariableValueFromUser(variable, logger);
        }
     }

   }



    /**
     * Collects variables from external input in this order:
     * 1. emprereqkit.init file
     * 2. Component variables from the response file
     * 3. Raw component variables
     * 4. Parameters from the config_*.xml files of the configuration type
     */
    public void processVariablesInOrder(EMPrereqKitArguments emPrereqKitArguments, List prereqXmlDirList)
                    throws EMPKException, EMPKStopException
    {
      // Init-file errors are split: an EMPKException (a malformed line) is rethrown, while any
      // other exception, such as an I/O failure, is only logged as a warning, and the
      // response-file and raw steps below still run.
      try
      {
        String initFileDir = null;
        // With an XML root such as /kit/xml, the init file is looked for at
        // /kit/resources/emprereqkit.init, a sibling of the root directory.
        if(emPrereqKitArguments.getPrerequisiteXMLRootDir()!= null)
         {
         File xmlDirFile = new File(emPrereqKitArguments.getPrerequisiteXMLRootDir());
         String xmlParent = xmlDirFile.getParent(); // Parent of the root has the init file
         initFileDir = xmlParent + File.separator + "resources" + File.separator + "emprereqkit.init";
       }
       else
       {
          logger.log("XML Root Directory not provided, calculate the init file location ");
          initFileDir = EMPrereqKitUtil.getResourcePath("PREREQ_RESOURCE_PATH", emPrereqKitArguments);
          // The file name is appended to the resource path with no separator added, and a null
          // path becomes an empty string so that the File constructed below is not given null.
          initFileDir = ((initFileDir == null)?"":initFileDir + "emprereqkit.init");
       }
       logger.log(" The location of emprereqkit.init :"+ initFileDir);
       File initFile = new File(initFileDir);
       /* Start Block for config file */
       if(initFile.exists() && (initFile.length() > 0))
       {
            logger.log("Reading emprereqkit.init file from location:"+ initFileDir);
            FileInputStream fis= new FileInputStream(initFile);
            DataInputStream dis = new DataInputStream(fis);
            BufferedReader br = new BufferedReader(new InputStreamReader(dis));
            String strLine = null;
            Variable var;
            try
            {
            //Read File Line By Line
            while ((strLine = br.readLine()) != null)
            {
                // Only lines whose first character is "#" are comments; a line such as "  # note"
                // is not skipped and is parsed as an entry.
                if(strLine.startsWith("#") || strLine.trim().equals(""))
                {
                  continue;
                }

                 // The line is split at the first "=" only, so values may contain "="; for
                 // example, "URL=a=b" gives the name URL and the value a=b.
                 String[] strSplit = strLine.split("=", 2);
                 // A line with no "=" or a blank value aborts the whole load with
                 // PARAMETER_VALUE_MISSING_IN_INIT_FILE; variables from earlier lines have already
                 // been added.
                 if (strSplit.length == 1 || strSplit[1].trim().equals(""))
                 {
                   throw new EMPKException("PARAMETER_VALUE_MISSING_IN_INIT_FILE",
                                  "executeMainOperation", "EMPrereqKitManager", null);
                 }
                 // Init-file entries get no component name, are typed as non-secured strings, and
                 // are added to the global list.
                 var = new Variable();
                 var.setName(strSplit[0].trim());
                 var.setValue(strSplit[1].trim());
                 var.setSecured(false);
                 var.setType("string");
                 logger.log("Adding variable " + strSplit[0] + " to global list...");
                 VariableContainer.addGlobalVar(var);
            }
            }
            finally
            {
              // Closing the DataInputStream also closes the FileInputStream it wraps, so one close
              // in finally releases the file.
              dis.close();
            }
        }

        else
         {
          logger.log("-----"+ "emprereqkit.init file not found or is empty" + "------\n");
        }
      }
      catch(EMPKException e)
       {
        throw e;
       }
      catch(Exception e)
       {
        logger.logWarning("----> Not able to read emprereqkit.init file <----\n");
      }

      /* Response file config */
      if(emPrereqKitArguments.getComponentVarsFromRespFile() != null)
      {
        // Response-file entries whose component is "global" in any letter case go to the global
        // list; all others go to the component list.
        Variable[] var = EMPrereqKitUtil.parseComponentVariables(emPrereqKitArguments.getComponentVarsFromRespFile(), emPrereqKitArguments, prereqXmlDirList);
        for(int i=0; i < var.length; i++)
        {
          if(var[i].getCompName().equalsIgnoreCase("global"))
          {
            VariableContainer.addGlobalVar(var[i]);
          }
          else
          {
          VariableContainer.addComponentVariable(var[i]);
          }
        }
      }


     /* confline input , similar to command line input  */
     if(emPrereqKitArguments.getComponentVarsRaw() != null)
      {
        // The raw argument string is parsed and routed the same way, and its entries are appended
        // after those from the response file.
        Variable[] var = EMPrereqKitUtil.parseComponentVariables(emPrereqKitArguments.getComponentVarsRaw(), emPrereqKitArguments, prereqXmlDirList);
        for(int i=0; i < var.length; i++)
        {
          if(var[i].getCompName().equalsIgnoreCase("global"))
          {
            VariableContainer.addGlobalVar(var[i]);
          }
          else
          {
          VariableContainer.addComponentVariable(var[i]);
          }
        }
      }


      // Config File parameters also should be considerd for Component/global variables
      addConfigToGlobalVariables(emPrereqKitArguments, prereqXmlDirList);
     }

   /**
    * This method were added to add any variables defined as part of
    * provided CONFIGURATION_TYPE or default configuration types
    */

    public void addConfigToGlobalVariables(EMPrereqKitArguments emPrereqKitArguments, List prereqXmlDirList)
            throws EMPKException
    {
        try
        {
            PrerequisiteXMLParser parser = new PrerequisiteXMLParser(logger);
            FileInputStream configFileFis;
            ConfigurationsType configRoot;

            String configTypeParameterValue = null; // Value of parameter passed throug EMPrereqKit command line argument
            // A configuration type passed in the arguments takes priority over one set in the init
            // file.
            configTypeParameterValue = emPrereqKitArguments.getConfigurationType(); //If value of config type not provided then we will use globally provided one

            // Only when no type was passed are the globals searched for CONFIGURATION_TYPE, which
            // emprereqkit.init lines can supply.
            if(configTypeParameterValue == null)
            {
              /** this will be valid for the case where emprereqkit.init file contains parameter CONFIGURATION_TYPE */
              List globalVarList = VariableContainer.getGlobalVar();
              ListIterator globalVarListIter = globalVarList.listIterator();

              Boolean validConfigType = (Boolean) false;

              while (globalVarListIter.hasNext())
              {
                Variable globalVar = (Variable) globalVarListIter.next();
                if (globalVar.getName().equals("CONFIGURATION_TYPE"))
                {
                  // The value is checked against SUPPORTED_CONFIGURATIONS in
                  // emprereqkit.properties, case-insensitively.
                  if (this.defaultConfigFoundInSupportedList(globalVar.getValue(),
                                                             emPrereqKitArguments))
                  {
                    configTypeParameterValue = globalVar.getValue();
                    logger.log("Config type found in " +
                               emPrereqKitArguments.getPrerequisiteXMLRootDir());
                    validConfigType = true;
                  }

                  if (validConfigType == false)
                  {
                    logger.logError(" ----> configuration type=" + globalVar.getValue() +
                                    " is not supported ");
                    // An unsupported type aborts with CONFIG_TYPE_NOT_SUPPORTED, which the catch
                    // below rethrows.
                    throw new EMPKException("CONFIG_TYPE_NOT_SUPPORTED", "emprerequisitemanager",
                                            "EMPrereqKitManager", null);
                  }
                  // The search stops at the first CONFIGURATION_TYPE entry, so a later duplicate
                  // is never checked or used.
                  break;
                }
              }
            }

                    // A null or empty directory list adds no configuration variables and does not
                    // look up a default type.
                    if ((prereqXmlDirList != null) && (prereqXmlDirList.size() != 0))
                    {
                        // Traverse over all directories to process
                        ListIterator itr = prereqXmlDirList.listIterator();
                        while (itr.hasNext())
                        {

                            // Directory to be processed
                            String xmlDir = (String) itr.next();

                            // The config files live in the "resources" directory
                            // two levels above the xml directory.
                            File xmlDirFile = new File(xmlDir);
                            // For an XML directory /kit/comp/xml, parentFileStr is /kit, and
                            // config files are read from /kit/resources; a path with fewer than
                            // two parent levels makes this line throw, and the generic catch then
                            // only logs it, ending the scan of every remaining directory.
                            String parentFileStr = xmlDirFile.getParentFile().getParent();


                    // If description of config provided then use that configtype otherwise use default config type
                    if(configTypeParameterValue == null)
                    configTypeParameterValue = getDefaultConfigType(emPrereqKitArguments);


                    // A default from getDefaultConfigType is fetched only while no type is set, so
                    // it is read once for the first directory and reused for the rest; its
                    // EMPKException propagates.
                    logger.log("------------> final value of CONFIG_TYPE="+configTypeParameterValue+" <-------------\n");

                            File configDirFile = new File(
                                                         parentFileStr + File.separator + "resources");
                    // The filter is case-insensitive, so a file named Config_Prod.XML is accepted
                    // as well as config_prod.xml.
                    String[] files = configDirFile.list(
                                                    new FilenameFilter()
                        {
                            public boolean accept(File dir, String name)
                            {
                                String flName = new File(name).getName().toLowerCase();
                                return flName.endsWith(
                                                      ".xml") &&
                                    flName.startsWith("config_");
                            }
                        });

                    // if no config files then just  continue....
                     if(files == null)
                     {
                      // File.list returns null when the resources directory is missing or cannot
                      // be read, and that directory is skipped.
                      logger.log("No config files present in "+configDirFile);
                      continue;
                    }

                            for (int i = 0; i < files.length; i++)
                            {
                        String configFileString = configDirFile + File.separator + files[i];
                                File configFile = new File(configFileString);
                                if (configFile.exists())
                                {
                                    logger.log("Reading config file " +
                                               files[i] + " from location:" +
                                               parentFileStr);
                                    configFileFis = new FileInputStream(configFile);

                                    String componentName = null;
                                    try
                                    {
                                      // The stream is closed in finally, so a parse failure does
                                      // not leave the file open before the exception reaches the
                                      // outer catch.
                                      configRoot = parser.parseConfigXML(configFileFis);
                                    }
                                    finally
                                    {
                                      configFileFis.close();
                                    }

                                    // A config file without a component name aborts the whole step
                                    // with COMPONENT_NAME_MISSING_IN_CONFIG_FILE.
                                    if ((configRoot.getComponentName() == null) ||
                                        (configRoot.getComponentName().equals(""))){
                                      throw new EMPKException("COMPONENT_NAME_MISSING_IN_CONFIG_FILE", "executeMainOperation",
                                                                "EMPrereqKitManager", null);
                                    }else{
                                      componentName = configRoot.getComponentName();
                                    }
                                    List configVars = configRoot.getConfiguration();

                                    ListIterator configVarsIter = configVars.listIterator();
                                    ConfigurationType configType;

                                    while (configVarsIter.hasNext())
                                    {
                                        configType =
                                                (ConfigurationType) configVarsIter.
                                                        next();
                                  // Configuration types are compared case-insensitively, and the
                                  // break below means only the first matching configuration block
                                  // in each file is used.
                                  if (configTypeParameterValue.equalsIgnoreCase(configType.getType()) )
                                        {
                                            List parameterList =
                                                    configType.getParameter();
                                            ListIterator parameterIter =
                                                    parameterList.listIterator();
                                            ParameterType param;
                                            Variable var;
                                            while (parameterIter.hasNext())
                                            {
                                                param =
                                                        (ParameterType) parameterIter.
                                                                next();
                                                var = new Variable();
                                                var.setName(param.getName());
                                                // Each parameter is scoped to the file's component
                                                // name, not to the kit's global list, despite the
                                                // method's name.
                                                var.setCompName(componentName);
                                                if ((param.getValue() == null) ||
                                                    (param.getValue().trim().
                                                             equals("")))
                                                {
                                                    // One blank parameter value aborts the step, and
                                                    // parameters from earlier files or blocks stay in
                                                    // the container.
                                                    throw new EMPKException(
                                                            "PARAMETER_VALUE_MISSING_IN_INIT_FILE",
                                                            "executeMainOperation",
                                                            "EMPrereqKitManager",
                                                            null);
                                                }
                                                var.setValue(param.getValue());
                                                var.setSecured(false);
                                                var.setType("string");
                                                VariableContainer.addComponentVariable(
                                                        var);
                                            }
                                            break;
                                        }
                                    }
                                }
                                else
                                {
                                    logger.log(files[i] +
                                               " file does not exists in location " +
                                               parentFileStr);
                                }
                            }   //for all files starting with config_
                        }   //while itr
                    }   //xmlDirList has contents

                   }
        catch (EMPKException e)
        {
            // Validation errors are rethrown, while any other exception is only logged, leaving
            // whatever variables were added before it in the container.
            throw e;
        }
        catch (Exception e)
        {
            logger.log("Not able to add config parameters to global variables" +
                       e);
        }
    }



    /**
     * This function takes the parameter and component as the argument convert into stdAPI
     * object and returns that object
     */
    public static Variable mapParameterToVariable(Parameter parameter, ComponentType comp)
    {
      // The component id, name, default and type are trimmed; name and type are trimmed
      // unconditionally, so both must be non-null here.
      Variable var = new Variable();
      var.setCompName(comp.getId().trim());
      var.setName(parameter.getName().trim());
      if(parameter.getDefault() != null)
      var.setValue(parameter.getDefault().trim());
      if(parameter.getSecured() != null)
      var.setSecured((parameter.getSecured().trim()).equals("true"));
      else
      var.setSecured(false);
      var.setType(parameter.getType().trim());
      if (parameter.getParameterSource() != null )
      {
        var.setParamSourceType(parameter.getParameterSource());
      }
      return var;
    }


    /**
     * method for printing all the variables
     */
    public static void printallVariables()
    {
      // Only the component list is printed, to standard output; global variables are not included.
      ListIterator listIter = VariableContainer.getVariables().listIterator();
      System.out.println("Variables are ");
      while(listIter.hasNext())
      {
        Variable var = (Variable)listIter.next();
        var.print();
      }
    }

    /**
     * This checks all the component variables mapped and if they are matched with
     * any KIT global variables they are marked as External
     * @param var The Variable object which needs to be checked as external
     * @return boolean Returns True if this is an External variable
     */
    public static boolean checkIfExternal(Variable var)
    {
      // The kit component must already be set in VariableContainer, because it is dereferenced
      // with no null check.
      ListIterator listIter = VariableContainer.getEmprereqKitComp().getParameter().listIterator();
      while(listIter.hasNext())
      {
        Parameter parameter = (Parameter)listIter.next();
        // A variable counts as external only when a kit parameter has both the same name and the
        // same type, compared exactly.
        if(parameter.getName().equals(var.getName()))
        {
          if(parameter.getType().equals(var.getType()))
          {
            return true;
          }
        }
      }
      return false;
    }

    /**
     * Method to get the variable value from the user.
     * This would be plain text value got from command
     * prompt or would be encrypted if its a
     * secure variable
     * @param var Variable for which the value is to be
     *        obtained.
     */
    public static void setVariableValueFromUser(Variable var, EMPrereqKitLogger logger) throws EMPKException
    {
      logger.logDebug("getting Value From user for the variable "+ var.getCompName() + "_" +var.getName());
      String value= null;
      try
      {
        // A secured variable's value is read through SecurityManager.getStdinValue, which takes
        // the prompt text; a plain variable has its prompt printed and one line read from the
        // reader that SecurityManager supplies.
        if(var.isSecured())
        {
        value = oracle.sysman.emdrep.emprereqkit.security.SecurityManager.getStdinValue("\nEnter Variable: " + var.getName() + " value: ");
        }
        else
        {
        System.out.println("\nEnter Variable: " + var.getName() + " value: ");
        BufferedReader bufread= oracle.sysman.emdrep.emprereqkit.security.SecurityManager.getStdinReader();
        // readLine returns null at end of input, and that null is then stored as the value.
        value =bufread.readLine();
        }
      }
      catch(IOException e)
      {
        logger.logError("IOException in reading/storing variable from user", e);
        throw new EMPKException("IOEXCEPTION", "VariableManager", "setVariableValueFromUser", e);
      }
      catch(Exception e)
      {
          logger.logError("Exception in reading/storing variable from user", e);
          throw new EMPKException("EXCEPTION_GET_SECURED_VARIABLE_VALUE", "VariableManager", "setVariableValueFromUser", e);
      }
      // The value is set only after a successful read; on failure the exception is thrown first,
      // so the old value is left in place.
      var.setValue(value);
    }

    public static boolean isEmpty(String str)
    {
      // Null, "" and whitespace-only strings such as "   " all count as empty.
      if (str == null || str.trim().length() <= 0)
      return true;
      else
      return false;
    }

    /**
     * Returns the supported configurations array searching in the emprereqkit.properties file
     */
   public String[] getAvailableConfigs(EMPrereqKitArguments emPrereqKitArguments)
                    throws EMPKException
    {
      logger.logInfo("Checking for the available configurations...");
      String propFilePath = null;
      String configListString = null;
      String[] availableConfigsList = null;
      logger.logInfo("Checking for the available configurations..."+ emPrereqKitArguments.getPrerequisiteXMLRootDir());

      if(emPrereqKitArguments.getPrerequisiteXMLRootDir()!= null)
      {
        File xmlDirFile = new File(emPrereqKitArguments.getPrerequisiteXMLRootDir());
        String xmlParent = xmlDirFile.getParent(); // Parent of the root has the properties directory
        // With an XML root /kit/xml, the properties file is
        // /kit/properties/emprereqkit.properties.
        propFilePath = xmlParent + File.separator + "properties" + File.separator + "emprereqkit.properties";
      }
      else
      {
        logger.log("XML Root Directory not provided, calculate the init file location ");
         propFilePath = EMPrereqKitUtil.getResourcePath("PREREQ_PROPERTY_PATH", emPrereqKitArguments);
         // As with the init file, the name is appended to the resource path with no separator
         // added, and a null path becomes an empty string.
         propFilePath = ((propFilePath == null)?"":propFilePath + "emprereqkit.properties");
      }

      logger.logInfo("Checking for emprereqkit.init file using xml location:"+ propFilePath);
      File propertiesFile = new File(propFilePath);
      if(propertiesFile.exists())
      {
            Properties props = new Properties();
            try
            {
              FileInputStream propsFis = new FileInputStream(propFilePath);
              try
              {
                // The stream is closed in finally whether or not Properties.load succeeds.
                props.load(propsFis);
              }
              finally
              {
                propsFis.close();
              }
              configListString = props.getProperty("SUPPORTED_CONFIGURATIONS");
              // A missing or blank SUPPORTED_CONFIGURATIONS key is an error rather than an empty
              // list.
              if(configListString == null || configListString.trim().equals(""))
              {
                logger.logError( " no value provided for supported configurations in properties file");
                throw  new EMPKException("SUPPORTED_CONFIGS_NOT_FOUND_IN_PROPERTIES_FILE","EMPrereqKitManager","getAvailableConfigs", null);
              }
              // Entries are split on commas and not trimmed, so "A, B" yields "A" and " B", and
              // the second entry does not match "B".
              availableConfigsList = configListString.split(",");
              logger.logInfo("emprereqkit.properties file read succesfully ");
            }
            catch (IOException e)
            {
              logger.logError( " unable to read  the  emprereqkit.properties file ");
              throw  new EMPKException("SUPPORTED_CONFIGS_NOT_FOUND_IN_PROPERTIES_FILE","EMPrereqKitManager","getDefaultConfigType", e);
            }
            logger.logInfo("-------------> SupportedConfigsValue = "+configListString+"\n");
            return availableConfigsList;
      }
      else
      {
        logger.logError( "emprereqkit properties file  does  not  exists");
        // A missing properties file is an error, so callers never receive a null array from this
        // method.
        throw  new EMPKException("SUPPORTED_CONFIGS_NOT_FOUND_IN_PROPERTIES_FILE","EMPrereqKitManager","getDefaultConfigType", null);
      }

       }

   /**
    * This method returns default config type searching in the the property file
    */
    public String getDefaultConfigType(EMPrereqKitArguments emPrereqKitArguments) throws EMPKException
    {
      logger.logInfo("Checking for the default configuration type...");

      String propFilePath = null;
        if(emPrereqKitArguments.getPrerequisiteXMLRootDir()!= null)
        {
         File xmlDirFile = new File(emPrereqKitArguments.getPrerequisiteXMLRootDir());
         String xmlParent = xmlDirFile.getParent(); // Parent of the root has the properties directory
         propFilePath = xmlParent + File.separator + "properties" + File.separator + "emprereqkit.properties";
        }
       else
       {
          logger.log("XML Root Directory not provided, calculate the init file location ");
          propFilePath = EMPrereqKitUtil.getResourcePath("PREREQ_PROPERTY_PATH", emPrereqKitArguments);
          propFilePath = ((propFilePath == null)?"":propFilePath + "emprereqkit.properties");
      }
      logger.logInfo("Checking for emprereqkit.init file using xml location:"+ propFilePath);
      String defaultConfig = null;
      File propertiesFile = new File(propFilePath);
      logger.logInfo("Checking for emprereqkit.init file in location:"+ propertiesFile);
      if(propertiesFile.exists())
      {
          Properties props = new Properties();
          try
          {
            FileInputStream propsFis = new FileInputStream(propFilePath);
            try
            {
              props.load(propsFis);
            }
            finally
            {
              propsFis.close();
            }
            // DEFAULT_CONFIGURATION_TYPE must be present, non-blank and listed in
            // SUPPORTED_CONFIGURATIONS; the check below reads the same file a second time through
            // getAvailableConfigs.
            defaultConfig = props.getProperty("DEFAULT_CONFIGURATION_TYPE");
            if(defaultConfig == null || defaultConfig.trim().equals(""))
            {
              logger.logError( " no  value provided for default configuration in properties file");
              throw  new EMPKException("DEFAULT_CONFIG_NOT_FOUND_IN_PROPERTIES_FILE","EMPrereqKitManager","getDefaultConfigType", null);
            }
            // A default that is not in the supported list is rejected with
            // DEFAULT_CONFIG_VALUE_NOT_SUPPORTED.
            if (!defaultConfigFoundInSupportedList(defaultConfig, emPrereqKitArguments))
                    {
                        throw new EMPKException("DEFAULT_CONFIG_VALUE_NOT_SUPPORTED",
                                                "EMPrereqKitManager",
                                                "getDefaultConfigType", null);
                    }
            logger.logInfo("emprereqkit.properties file read succesfully ");
          }
          catch (IOException e)
          {
            logger.logError( " unable to read  the  emprereqkit.properties file ");
            throw  new EMPKException("DEFAULT_CONFIG_NOT_FOUND_IN_PROPERTIES_FILE","EMPrereqKitManager","getDefaultConfigType", e);

          }
          logger.logInfo("-------------> defaultConfigTypeValue = "+defaultConfig+"\n");
         return defaultConfig;
      }
      else
      {
        logger.logInfo( " emprereqkit properties file  does  not  exists");
        throw  new EMPKException("DEFAULT_CONFIG_NOT_FOUND_IN_PROPERTIES_FILE","EMPrereqKitManager","getDefaultConfigType", null);
      }
    }
    /**
    * This method returns if provided default config found in supported list or not
    */

    public boolean defaultConfigFoundInSupportedList(String defaultConfig, EMPrereqKitArguments emPrereqKitArguments) throws EMPKException
    {
      logger.logInfo("Check if default configuration:"+ defaultConfig +" is in the supported configuration list...");
      String[] availableConfigsList = null;
      String errorMsg = "";
      // The properties file is read again on every call, and any failure of that read is thrown as
      // EMPKException and is not reported as false.
      availableConfigsList = this.getAvailableConfigs(emPrereqKitArguments);
           boolean foundMatch = false;
           for(int j= 0 ;  j < availableConfigsList.length; j++)
           {
             // Matching is case-insensitive and stops at the first hit: "prod" matches a supported
             // entry "PROD".
             if(availableConfigsList[j].equalsIgnoreCase(defaultConfig))
             {
               foundMatch = true;
               break;
             }
           }
           if(foundMatch == false)
           {
             // On a mismatch, the supported values are logged, joined by spaces, before false is
             // returned.
             logger.logError("config value="+defaultConfig+" not supported: only these values are supported -\n");
             for(int j= 0 ;  j < availableConfigsList.length; j++)
             {
               errorMsg += availableConfigsList[j]+ " ";
             }
             logger.logError("--------"+errorMsg+"---------");
             return foundMatch;
           }
           return foundMatch;
      }
     public boolean isConfigTypeFoundInSupportedList(String configType, EMPrereqKitArguments emPrereqKitArguments) throws EMPKException
     {
       // A null type counts as supported, so the properties file is read only when a type is
       // given.
       if(configType == null)
       return true;
       return defaultConfigFoundInSupportedList(configType, emPrereqKitArguments);
    }
}
