/*
 * Command-line tool that reads an OLV Manager request from standard input, checks the required
 * fields, and runs the request through OLVDataFetchletUtil.executeOperation in OMS_WRITE_ASYNC
 * mode. Input lines must come in a fixed order: URL, username, password, manager id, method name,
 * a marked block of parameter types, a marked block of parameter values, and then the manager
 * UUID. Job lines are printed to standard output, either from an OLVBean result or from a thrown
 * EMOLVCommunicationServiceException. A failure ends the process with that exception's error code,
 * or with 1 for any other exception.
 */
package oracle.sysman.vt.olvfetchlet.pojo;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import oracle.sysman.vt.olvintegration.pojo.api.EMOLVCommunicationErrorCodes;
import oracle.sysman.vt.olvintegration.pojo.api.EMOLVCommunicationServiceException;
import oracle.sysman.vt.olvintegration.pojo.api.EMOLVIntegrationContext;
import oracle.sysman.vt.olvintegration.pojo.beans.OLVBean;

import org.apache.log4j.PropertyConfigurator;

public class AsyncOLVWrapper {
  /**
   * Marker lines that frame the two parameter blocks. The block readers drop the start markers and
   * stop at the end markers, so no marker ends up in the returned text.
   */
  private static final String PARAM_TYPES_START = "PARAM_TYPES_START";

  private static final String PARAM_TYPES_END = "PARAM_TYPES_END";

  private static final String PARAM_VALUES_START = "PARAM_VALUES_START";

  private static final String PARAM_VALUES_END = "PARAM_VALUES_END";

  public AsyncOLVWrapper() {

  }

  /**
   * @param args
   *          Not used. The inputs are read from standard input: OLV Manager URL,
   *          username, password, Manager ID, Method Name, param types,
   *          param values and OLV Manager UUID
   */

  public static void main(String[] args) {
    initLogging(false);
    BufferedReader reader = null;
    try {
      // Inputs are read through a pipe and not through the command line
      reader = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
      // readLine returns null once input runs out, so a short input leaves the later fields null
      // and they fail validation below.
      String olvUrl = reader.readLine();
      String olvUsername = reader.readLine();
      String olvPassword = reader.readLine();
      String managerId = reader.readLine();
      String methodName = reader.readLine();
      // Each block reader consumes lines up to its end marker, so the values block and the UUID
      // line are read only after the types block is complete.
      String paramTypes = getParamTypes(reader);
      String paramValues = getParamValues(reader);
      String olvUuid = reader.readLine();
      // Every failing field is collected first so that one exception names them all, for example
      // [OLV Username, Method Name].
      List<String> invalidInputs = new ArrayList<String>();

      if (!validateInput("OLV Manager URL", olvUrl))
        invalidInputs.add("OLV Manager URL");
      if (!validateInput("OLV Username", olvUsername))
        invalidInputs.add("OLV Username");
      if (!validateInput("OLV Password", olvPassword))
        invalidInputs.add("OLV Password");
      if (!validateInput("Manager ID", managerId))
        invalidInputs.add("Manager ID");
      if (!validateInput("Method Name", methodName))
        invalidInputs.add("Method Name");
      if (invalidInputs.size() > 0) {
        // Error code 1048 becomes the process exit status through the first catch clause below.
        throw new EMOLVCommunicationServiceException(
            1048,
            EMOLVCommunicationErrorCodes.messageFormatWithParams("Error: Invalid value for parameter {0}",
                new String[] { invalidInputs.toString() }));
      }
      System.out.println("OLV Manager URL = <sensitive value not to be displayed>");
      System.out.println("OLV Manager Username = <sensitive value not to be displayed>");
      System.out.println("OLV Manager Password = <sensitive value not to be displayed>");
      System.out.println("OLV Manager UUID = <sensitive value not to be displayed>");
      System.out.println("Manager ID = " + managerId);
      System.out.println("Method Name = " + methodName);
    
      System.out.println("Param Types = <sensitive value not to be displayed>");
      System.out.println("paramValues = <sensitive value not to be displayed>");
      System.out.println();
      String requestType = EMOLVIntegrationContext.EMOLVCommunicationMode.OMS_WRITE_ASYNC.toString();
      String olvTargetName = "OLV_MANAGER";
      Object[] result = OLVDataFetchletUtil.executeOperation(managerId, methodName, paramTypes, paramValues,
          olvUrl, olvUuid, olvUsername, olvPassword, olvTargetName, requestType);
      // Only the first element of the result is inspected, and job lines are printed only when it
      // is an OLVBean.
      Object resultValue = result[0];
	  if(resultValue instanceof OLVBean){
		OLVBean bean = (OLVBean)resultValue;
		List<String> jobs = bean.getJobs();
		for (String job : jobs) {
			System.out.println(job);
		}
	  }
      System.out.println("Operation has been completed successfully");
    } catch (EMOLVCommunicationServiceException emcse) {
      // Jobs carried by the exception are printed on standard output before the failure message
      // goes to standard error.
      List<String> jobs = emcse.getJobs();
      for (String job : jobs) {
        System.out.println(job);
      }
      System.err.println("Operation failed ");
      emcse.printStackTrace(System.err);
      // The exit status is the exception's error code; any other exception exits with 1.
      System.exit(emcse.getErrorCode());
    } catch (Exception ex) {
      System.err.println("Operation failed ");
      ex.printStackTrace(System.err);
      System.exit(1);
    }
  }

  private static boolean validateInput(String name, String value) {
    // Null or empty is invalid; a line of only spaces passes.
    if (value == null || value.length() == 0) {
      return false;
    }
    return true;
  }

  /**
   * Sets the log4j root category to DEBUG or INFO from the flag; main always passes false, so the
   * level is INFO.
   */
  public static void initLogging(final boolean debugMode)
  {
    final Properties logProp = new Properties();

    if (debugMode) {
      logProp.put("log4j.rootCategory", "DEBUG");
    }
    else {
      logProp.put("log4j.rootCategory", "INFO");
    }
    PropertyConfigurator.configure(logProp);
  }

  private static String getParamTypes(BufferedReader reader) throws IOException {
    StringBuffer sBuf = new StringBuffer();
    String str = null;
    // Appends each line other than the start marker, plus a newline, until the end marker. For
    // example, the lines PARAM_TYPES_START, a, b, PARAM_TYPES_END give "a\nb\n". If input ends
    // before the end marker, readLine returns null, equals throws NullPointerException, and main
    // exits with 1.
    while (!(str = reader.readLine()).equals(PARAM_TYPES_END)) {
      // start marker lines are skipped
      if (str.equals(PARAM_TYPES_START)) {
        continue;
      }
      sBuf.append(str);
      sBuf.append("\n");
    }
    return sBuf.toString();
  }

  private static String getParamValues(BufferedReader reader) throws IOException {
    StringBuffer sBuf = new StringBuffer();
    String str = null;
    // Same framing as getParamTypes, using the PARAM_VALUES markers; values come back joined by
    // newlines in input order.
    while (!(str = reader.readLine()).equals(PARAM_VALUES_END)) {
      // start marker lines are skipped
      if (str.equals(PARAM_VALUES_START)) {
        continue;
      }
      sBuf.append(str);
      sBuf.append("\n");
    }
    return sBuf.toString();
  }
}
