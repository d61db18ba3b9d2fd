/*
 * Runs one asynchronous write operation as a standalone process. After a fixed pause it reads five
 * inputs from standard input in this order: a manager ID, a method name, a marker-delimited block
 * of parameter types, a marker-delimited block of parameter values and a PCA UUID. It checks the
 * first two and passes everything to PCADataFetchletUtil.executeOperation in OMS_WRITE_ASYNC mode
 * against the oracle_vcamachine target. Job lines and a success or failure message are printed,
 * and on failure the exit status carries the error code.
 */
package oracle.sysman.vt.pcafetchlet.pojo;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import oracle.sysman.vt.pcaintegration.pojo.api.EMPCACommunicationErrorCodes;
import oracle.sysman.vt.pcaintegration.pojo.api.EMPCACommunicationServiceException;
import oracle.sysman.vt.pcaintegration.pojo.api.EMPCAIntegrationContext;
import oracle.sysman.vt.pcaintegration.pojo.beans.PCABean;

import org.apache.log4j.PropertyConfigurator;

public class AsyncPCAWrapper
{

    /**
     * Marker lines that frame the two multi-line parameter blocks on standard input: the readers
     * below skip the start markers and stop at the end markers.
     */
    private static final String PARAM_TYPES_START = "PARAM_TYPES_START";
    private static final String PARAM_TYPES_END   = "PARAM_TYPES_END";
    private static final String PARAM_VALUES_START = "PARAM_VALUES_START";
    private static final String PARAM_VALUES_END   = "PARAM_VALUES_END";

    public static void main(String[] args)
    {
        initLogging(false);

        BufferedReader reader = null;

        try {
            try {
                // Waits 100 seconds before reading standard input; an interruption or any other
                // exception from the sleep is swallowed, so reading still follows.
                Thread.sleep(100_000L);
            }
            catch (Exception ignoreExc) {}

            reader = new BufferedReader(new InputStreamReader ( System.in, "UTF-8"));

            String managerId             = reader.readLine();
            String methodName            = reader.readLine();
            String paramTypes            = getParamTypes(reader);
            String paramValues           = getParamValues(reader);
            // The UUID is read but not validated, so an empty line is passed on unchanged.
            String pcaUuid               = reader.readLine();

            List<String> invalidInputs = new ArrayList<>();

            if(!validateInput(managerId)){
                invalidInputs.add("Manager ID");
            }
            if(!validateInput(methodName)){
                invalidInputs.add("Method Name");
            }

            // Both missing fields are reported together, e.g. "[Manager ID, Method Name]", with
            // error code 1048, which the catch below turns into the exit status.
            if(invalidInputs.size() > 0){
                throw new EMPCACommunicationServiceException(1048, EMPCACommunicationErrorCodes.messageFormatWithParams("Error: Invalid value for parameter {0}", new String[] {invalidInputs.toString()}));
            }

            // The UUID and both parameter blocks are masked in this echo; only the manager ID and
            // method name are printed verbatim.
            System.out.println("PCA UUID = <sensitive value not to be displayed>");
            System.out.println("Manager ID = " + managerId);
            System.out.println("Method Name = " + methodName);
            System.out.println("Param Types = <sensitive value not to be displayed>");
            System.out.println("paramValues = <sensitive value not to be displayed>");
            System.out.println();

            String requestType   = EMPCAIntegrationContext.EMPCACommunicationMode.OMS_WRITE_ASYNC.toString();
            String pcaTargetName = "oracle_vcamachine";

            Object[] result = PCADataFetchletUtil.executeOperation( managerId, methodName, paramTypes, paramValues, pcaUuid, pcaTargetName, requestType );
            // Only the first element of the result is inspected, and job lines are printed only
            // when it is a PCABean.
            Object resultValue = result[0];
            if( resultValue instanceof PCABean ){
                PCABean bean = (PCABean) resultValue;
                List<String> jobs = bean.getJobs();
                for (String job : jobs) {
                    System.out.println(job);
                }
            }
            System.out.println("Operation has been completed successfully");

        }
        catch (EMPCACommunicationServiceException emcse) {
            // Job lines carried by the exception are printed to standard output before the failure
            // message, as on the success path.
            List<String> jobs = emcse.getJobs();
            for(String job : jobs){
                System.out.println(job);
            }
            System.err.println("Operation failed ");
            emcse.printStackTrace(System.err);
            // The service's error code becomes the process exit status; any other exception exits
            // with 1.
            System.exit(emcse.getErrorCode());
        }
        catch (Exception ex) {
            System.err.println("Operation failed ");
            ex.printStackTrace(System.err);
            System.exit(1);
        }
    }

    /**
     * True only for a non-null, non-empty string; a whitespace-only value still counts as valid.
     */
    private static boolean validateInput(String value){
        boolean isValid = false;

        if(value != null && value.length() != 0){
            isValid = true;
        }

        return isValid;
    }

    /**
     * Initialize logger.
     */
    public static void initLogging(boolean debugMode)
    {
        Properties logProp = new Properties();
        if (debugMode) {
            logProp.put("log4j.rootCategory", "DEBUG");
        }
        else {
            logProp.put("log4j.rootCategory", "INFO");
        }
        PropertyConfigurator.configure(logProp);
    }

    /**
     * Collects lines until PARAM_TYPES_END, dropping any PARAM_TYPES_START line and appending a
     * newline after each kept line, so the lines "A" and "B" become "A\nB\n"; an empty block
     * yields "".
     */
    private static String getParamTypes( BufferedReader reader ) throws IOException {
        StringBuffer sBuf = new StringBuffer();
        while(true){
            String str = reader.readLine();
            if ( str.equals( PARAM_TYPES_START ) ) {
                continue;
            } else if ( str.equals( PARAM_TYPES_END ) ) {
                break;
            } else {
                sBuf.append( str );
                sBuf.append( "\n" );
            }
        }
        return sBuf.toString();
    }

    /**
     * Uses the same scheme as getParamTypes with the PARAM_VALUES markers; it must run after
     * getParamTypes because both consume the same reader in sequence.
     */
    private static String getParamValues( BufferedReader reader ) throws IOException {
        StringBuffer sBuf = new StringBuffer();
        while(true){
            String str = reader.readLine();
            if ( str.equals( PARAM_VALUES_START ) ) {
                continue;
            } else if ( str.equals( PARAM_VALUES_END ) ) {
                break;
            } else {
                sBuf.append( str );
                sBuf.append( "\n" );
            }
        }
        return sBuf.toString();
    }
}
