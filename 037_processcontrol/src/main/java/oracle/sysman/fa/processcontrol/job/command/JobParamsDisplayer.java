/*
 * Writes every job parameter to the job output as readable name = value text. Parameter names are
 * visited in sorted order. The display_params parameter is parsed as a semicolon-separated list of
 * name=value pairs, String[] values are listed with 1-based numbers, and plain String values are
 * shown on one line. The whole text goes out in a single info message, and the command always
 * reports status 5 with exit code 0.
 */
package oracle.sysman.fa.processcontrol.job.command;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import oracle.sysman.emSDK.job.CommandManager;
import oracle.sysman.emSDK.util.logging.Logger;

public class JobParamsDisplayer extends PCSJobCommandExecutor
{

  /** Logger to log messages. */
  private static final Logger s_log = Logger.getLogger(JobParamsDisplayer.class);
  private static final String DISPLAY_PARAMS = "display_params";
  private static final String NEW_LINE = "\n";
  private static final String PARAMS_SEPARATOR = ";";
  
  /** Execute the Job Command. */
  public int[] executeJobCommand( String commandName,HashMap commandParameters,CommandManager manager)
  {
    s_log.info("JobParamsDisplayer: IN executeCommand");

    /* Following variables are for dealing with parameters */
    String currentParamName = null;
    Object currentParamValue = null;
    String[] currentMultiValue = null;
      
      
    StringBuffer buf = new StringBuffer();
    // The TreeSet sorts names in natural String order, so output order does not depend on HashMap
    // iteration order; the cast below requires every key to be a String.
    Set sortedKeys = new TreeSet(commandParameters.keySet());
    Iterator iter = sortedKeys.iterator();
    while(iter.hasNext())
     {
       
      currentParamName = (String)iter.next();
      // Values that are neither String nor String[] produce no output.
      currentParamValue = commandParameters.get( currentParamName );
      // Check if the parameter holds the name=value list to display
      if(currentParamName.equals(DISPLAY_PARAMS))
          {
              displayScalarParamValues((String)currentParamValue, buf);
          }
      // Check if the parameter is a multi value or a single value
      else if(currentParamValue instanceof String[])
       {
         currentMultiValue = (String[])currentParamValue;
         displayVectorParamValues(buf, currentParamName, currentMultiValue);    
       }
      else if(currentParamValue instanceof String) 
       {
          displayScalar(buf, currentParamName, (String)currentParamValue);
       }
     }
         
    writeInfoMessage(buf.toString());
    //Return success
    return new int[] {5, 0};
  }
  
  /**
   * Line breaks are removed before splitting, so "a=1;\nb = 2;c" gives the pairs "a=1", "b = 2"
   * and "c". The first two display as "a = 1" and "b = 2", while "c" has no '=' and is skipped. A
   * null value is treated as empty and shows nothing.
   */
  void displayScalarParamValues(String curParamValue, StringBuffer buf)
  { 
      if(curParamValue == null)
         curParamValue = "";
      else
      {
        curParamValue = curParamValue.replaceAll( NEW_LINE, "");
        curParamValue = curParamValue.replaceAll("\r","");
      }
      List<String> nameValues =  Arrays.asList(curParamValue.split(PARAMS_SEPARATOR));
      String[] nameValueArr = null;
      String param = "";
      String value = "";
        
      for(String nameValuePair : nameValues)
      {
        // Only the text between the first and any second '=' is kept as the value, so "k=x=y"
        // shows "k = x".
        nameValueArr = nameValuePair.split("=");
        param = nameValueArr[0].trim();
        if(nameValueArr.length > 1)
        {
          value = nameValueArr[1].trim();
          displayScalar(buf, param, value);
        }
      } // done iterating
  } 
  
  /**
   * Each entry starts and ends with a newline, so consecutive entries are separated by a blank
   * line.
   */
  void displayScalar(StringBuffer buf, String name, String scalar)
  {
      buf.append(NEW_LINE);
      buf.append(name + " = " + scalar);
      buf.append(NEW_LINE);
  }
  
  /**
   * For example, name "hosts" with {"h1","h2"} appends "\nhosts = \n1. h1\n2. h2\n\n"; a null
   * array prints "hosts = <NULL>" between the newlines instead.
   */
  void displayVectorParamValues(StringBuffer buf, String currentParamName, String[] currentMultiValue)
  {
        buf.append(NEW_LINE);
        
         // Check if the value is null
         if(currentMultiValue == null)
           buf.append(currentParamName +  " = <NULL>");
         else
          {
            buf.append(currentParamName + " = ");
            buf.append(NEW_LINE);          
            // Append all the values to the buffer
            for(int j = 0; j < currentMultiValue.length; j++)
             {
              buf.append((j+1) + ". " + currentMultiValue[j]);
              buf.append(NEW_LINE);
             }
          }
        
        buf.append(NEW_LINE);
  }
} // eof JobParamsDisplayer
