/*
 * Runs a named method of an integration manager by reflection and returns its outcome as a Base64
 * string of Java-serialized data. The public ten-argument entry sets a job context, the
 * eight-argument overload sets a read, write or async-write communication context and decodes the
 * Base64 parameter type names and values, and the private overload checks them, finds the method
 * and calls it on a new manager instance. The caller gets back one row with two columns, holding
 * either the return type and value or the exception type and exception. Each context is removed in
 * a finally block once the call ends.
 */
package oracle.sysman.vt.pcafetchlet.pojo;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import oracle.sysman.emSDK.agent.logging.Logger;
import oracle.sysman.emSDK.agent.logging.LoggerFactory;
import oracle.sysman.emSDK.util.jdk.Base64;
import oracle.sysman.vt.pcaintegration.pojo.api.EMPCACommunicationErrorCodes;
import oracle.sysman.vt.pcaintegration.pojo.api.EMPCACommunicationServiceException;
import oracle.sysman.vt.pcaintegration.pojo.api.EMPCAIntegrationContext;
import oracle.sysman.vt.pcaintegration.pojo.api.EMPCAIntegrationService;
import oracle.sysman.vt.pcaintegration.pojo.api.EMPCAJobInfoContext;
import oracle.sysman.vt.pcaintegration.pojo.api.IntegrationManager;
import oracle.sysman.vt.pcaintegrationcore.pojo.PCAInfrastructureManagerUtilities;

/**
 * Holds only static members, so no state carries over between calls apart from what the context
 * classes keep.
 */
public class PCADataFetchletUtil
{

    private static final Logger logger = LoggerFactory.getLogger(PCADataFetchletUtil.class);

    /**
     * Passes 5 as the short-running job timeout and otherwise behaves like the overload below.
     */
    public static Object[] executeOperation(String manager_id, String method_name, String param_types_arr, String param_values_arr, String pcaUuid,
                                            String pcaTargetName, String requestType) throws Exception
    {

        return executeOperation(manager_id, method_name, param_types_arr, param_values_arr, pcaUuid, pcaTargetName, requestType, 5);
    }

    /**
     * Returns a two-slot array from the private overload: the method's return value and its
     * declared return type. Both parameter strings are Base64 text of a serialized String[]: the
     * first holds class names and the second holds Base64 values of the parameters.
     */
    public static Object[] executeOperation(String manager_id, String method_name, String param_types_arr, String param_values_arr, String pcaUuid,
                                            String pcaTargetName, String requestType, int pcaJobShortRunningTimeout) throws Exception
    {
        Base64 base64 = new Base64();
        String[] param_types = null;
        String[] param_values = null;
        // Any requestType other than the two write modes, null included, takes the read-context
        // branch.
        if (EMPCAIntegrationContext.EMPCACommunicationMode.OMS_WRITE.toString().equals(requestType))
        {
            EMPCAIntegrationContext.setEMAgentWriteContext(pcaTargetName, pcaUuid);
        }
        else if (EMPCAIntegrationContext.EMPCACommunicationMode.OMS_WRITE_ASYNC.toString().equals(requestType))
        {
            EMPCAIntegrationContext.setEMAgentWriteContext(pcaTargetName, pcaUuid);
            // The async flag is set only after setEMAgentWriteContext, on the context that call
            // has just set up.
            EMPCAIntegrationContext.getContext().setIsAgentAsyncMode(true);
        }
        else
        {
            EMPCAIntegrationContext.setEMAgentReadContext(pcaTargetName, pcaUuid);
        }
        // set the short job timeout
        EMPCAIntegrationContext.getContext().setPcaJobShortRunningTimeout(pcaJobShortRunningTimeout);

        EMPCAIntegrationService service = EMPCAIntegrationService.getInstance();
        // The lookup happens outside the try block, and manager may be null. The private overload
        // then returns both slots null.
        IntegrationManager manager = service.getManagerById(manager_id);
        try
        {
            logger.debug(("PCAFetchletUtil base64 decode " + param_types_arr));
            param_types = null;
            // A null or empty string leaves param_types null, which later selects a method with no
            // parameters.
            if (param_types_arr != null && param_types_arr.length() > 0)
            {
                // This stream resolves only String and String[] classes, so any other class in the
                // data stops readObject with an InvalidClassException.
                ObjectInputStream in = newStringArrayInputStream(base64.decode(param_types_arr));
                Object obj = in.readObject();
                in.close();
                // A serialized null passes this check and leaves param_types null, the same result
                // as an empty input string.
                if (obj != null && !String[].class.isInstance(obj))
                {
                    throw new EMPCACommunicationServiceException(1107,
                                                                 "Error while performing the operation: The requested param_types_arr data is not an instance of String[]");
                }
                param_types = (String[]) obj;
            }
            logger.debug("PCAFetchletUtil base64 decode " + param_values_arr);
            param_values = null;
            if (param_values_arr != null && param_values_arr.length() > 0)
            {
                // The outer array uses the same String-only stream. The inner values are decoded
                // later in deSerialize with the wider parameter stream.
                ObjectInputStream in = newStringArrayInputStream(base64.decode(param_values_arr));
                Object obj = in.readObject();
                in.close();
                if (obj != null && !String[].class.isInstance(obj))
                {
                    throw new EMPCACommunicationServiceException(1108,
                                                                 "Error while performing the operation: The requested param_values_arr data is not an instance of String[]");
                }
                param_values = ((String[]) obj);
            }

            Object[] result = executeOperation(manager_id, method_name, param_types, param_values, manager);

            return result;

        }
        catch (IOException ioe)
        {
            // Also covers the InvalidClassException raised by the class filter, because that is an
            // IOException.
            throw new EMPCACommunicationServiceException(1105,
                                                         "Error while performing the operation: Error occurred while de-serializing the parameters. Check the error logs for more details.",
                                                         ioe);
        }

        catch (ClassNotFoundException cnfe)
        {
            throw new EMPCACommunicationServiceException(1105,
                                                         "Error while performing the operation: Error occurred while de-serializing the parameters. Check the error logs for more details.",
                                                         cnfe);
        }
        finally
        {
            // Runs on success and on every exception from the try block, so the next call does not
            // see this call's context.
            EMPCAIntegrationContext.removeContext();
        }

    }

    /**
     * Never throws for a failed operation. The error is written into the returned row instead, so
     * the metric always has its single row.
     */
    public static String[][] executeOperation(String manager_id, String method_name, String param_types_arr, String param_values_arr, String pcaUuid,
                                              String emJobName, String emJobId, String pcaTargetName, String requestType, int pcaJobShortRunningTimeout) throws Exception
    {
        // A job id and name are recorded only when a job name is given. Otherwise the context is
        // keyed by the manager id and method name.
        if(emJobName != null) {
            EMPCAJobInfoContext.setContext(emJobId, emJobName);
            
        }
        else {
            EMPCAJobInfoContext.setContextJobLess(manager_id, method_name);
        }
        // One row: [0][0] takes a class name and [0][1] takes the Base64 serialized payload.
        String[][] metric_result = new String[1][2];
        try
        {
            PCAInfrastructureManagerUtilities.logEntry();

            Object[] result = executeOperation(manager_id, method_name, param_types_arr, param_values_arr, pcaUuid, pcaTargetName, requestType,
                                               pcaJobShortRunningTimeout);
            Object resultValue = result[0];
            // Slot 1 holds the Class from Method.getReturnType, set before the invocation.
            Class<?> resultType = (Class<?>) result[1];

            // For a void method both cells stay null, since handleResult is skipped.
            if (!resultType.equals(void.class))
            {
                handleResult(resultType, resultValue, metric_result);
            }
            PCAInfrastructureManagerUtilities.logExit(true);

        }
        catch (Exception e)
        {
            PCAInfrastructureManagerUtilities.logExit(false);
            e.printStackTrace();
            EMPCACommunicationServiceException rtnException;
            // Keeps the error code of service exceptions. Any other exception is wrapped as code
            // 1100 with the original as its cause.
            if (e instanceof EMPCACommunicationServiceException)
            {
                rtnException = (EMPCACommunicationServiceException) e;
            }
            else
            {
                rtnException = new EMPCACommunicationServiceException(1100,
                                                                      "Error while performing the operation: Check the error logs for more details.",
                                                                      e);
            }
            // If serializing the exception fails, handleException throws code 1150, and that
            // exception leaves this method because it is raised inside the catch block.
            handleException(rtnException, metric_result);
        }
        finally
        {
            // Removes the job context on every path, including an exception from handleException.
            EMPCAJobInfoContext.removeContext();
        }
        return metric_result;
    }

    /**
     * Checks the decoded names and values against each other, resolves the method and invokes it.
     * If manager is null, both result slots are returned as null.
     */
    private static Object[] executeOperation(String manager_id, String method_name, String[] param_types, String[] param_values, IntegrationManager manager) throws Exception
    {
        Object[] result = new Object[2];
        try
        {
            if (manager != null)
            {
                Class<? extends IntegrationManager> managerCls = manager.getClass();

                // De-serialize the parameters
                if ((param_types != null && param_types.length != 0 || param_values != null && param_values.length != 0)
                    && ((param_types == null ? 0 : param_types.length) != (param_values == null ? 0 : param_values.length)))
                {
                    // Throws when the two counts differ and either is non-zero. For example, 2
                    // type names and 1 value give "param_types(2 values) ... param_values(1
                    // values)" with code 1104. Null and empty count as 0, so both missing passes.
                    throw new EMPCACommunicationServiceException(1104,
                                                                 EMPCACommunicationErrorCodes.messageFormatWithParams("Error while performing the operation: Inconsistent param_types({0} values) data and param_values({1} values) data received.",
                                                                                                                      new Object[] { (param_types == null ? 0
                                                                                                                                               : param_types.length),
                                                                                                                      (param_values == null ? 0
                                                                                                                                            : param_values.length) }));
                }

                Class<?>[] paramTypesCls = null;
                if (param_types != null && param_types.length > 0)
                {
                    paramTypesCls = getClasses(param_types);
                }
                Object[] deserialiedParams = null;

                if (param_values != null && param_values.length > 0)
                {
                    // Each element is decoded on its own, so index i of the values matches index i
                    // of the type names.
                    deserialiedParams = deSerialize(param_values);
                }
                // deserialiedParams is non-null here, because the count check above forces as many
                // values as type names.
                if ((paramTypesCls != null && paramTypesCls.length != 0))
                {
                    for (int i = 0; i < paramTypesCls.length; i++)
                    {
                        // A null value is accepted for any parameter type. A non-null value must
                        // be an instance of the named class, so a subclass instance passes.
                        if ((deserialiedParams[i] != null && !paramTypesCls[i].isInstance(deserialiedParams[i])))
                        {
                            Object[] errParams = new Object[] { getParamsSignature(deserialiedParams), getClassSignature(paramTypesCls) };
                            throw new EMPCACommunicationServiceException(1106,
                                                                         EMPCACommunicationErrorCodes.messageFormatWithParams("Error while performing the operation: Received params of types ({0}) are not compatible with the expected param types ({1}).",
                                                                                                                              errParams));
                        }
                    }
                }
                // Find and execute the method
                Method method = getMethod(manager_id, managerCls, method_name, paramTypesCls);

                // The return type is taken from the Method, not from the value, so a method
                // returning Object that returns null still reports java.lang.Object.
                result[1] = method.getReturnType();
                try
                {
                    // Only the class of the looked-up manager is used. Each call builds a fresh
                    // instance through the public no-argument constructor, so no instance state is
                    // shared with the registered manager.
                    IntegrationManager managerInstance = (IntegrationManager) (managerCls.newInstance());
                    // When there are no parameters, deserialiedParams is null, which Method.invoke
                    // accepts for a method with no parameters.
                    result[0] = method.invoke(managerInstance, deserialiedParams);
                }
                catch (InvocationTargetException ite)
                {
                    // Service exceptions thrown by the manager pass through with their own codes.
                    // Any other cause is logged and wrapped as code 1100.
                    if (ite.getTargetException() instanceof EMPCACommunicationServiceException)
                    // EMPCACommunicationServiceExceptions will be thrown by us - so
                    // catch and classify these separately from general exceptions
                    {
                        throw (EMPCACommunicationServiceException) ite.getTargetException();
                    }
                    else
                    {
                        logger.warn(ite.getTargetException().getMessage(), ite.getTargetException());
                        throw new EMPCACommunicationServiceException(1100,
                                                                     "Error while performing the operation: Check the error logs for more details.",
                                                                     ite.getTargetException());
                    }
                }
                catch (Exception e)
                {
                    // Catches failures from newInstance and invoke other than the target's own
                    // exception, such as access or argument errors. A service exception rethrown
                    // in the catch above is not caught here.
                    logger.warn(e.getMessage(), e);
                    throw new EMPCACommunicationServiceException(1100,
                                                                 "Error while performing the operation: Check the error logs for more details.",
                                                                 e);
                }
            }
            return result;
        }
        catch (Exception e)
        {
            // Rethrows unchanged, so the exceptions above reach the caller as they are.
            throw e;
        }
    }

    /**
     * Builds an ObjectInputStream that resolves only String and String[] by class name. It is used
     * for the two outer String[] parameters.
     */
    private static ObjectInputStream newStringArrayInputStream(byte[] data) throws IOException
    {
        return new ObjectInputStream(new ByteArrayInputStream(data))
        {
            @Override
            protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException
            {
                String name = desc.getName();
                // Compares against Class.getName, so the array is matched by its JVM name
                // "[Ljava.lang.String;".
                if (!String[].class.getName().equals(name) && !String.class.getName().equals(name))
                {
                    throw new InvalidClassException(name, "Unexpected class in parameter data");
                }
                return super.resolveClass(desc);
            }
        };
    }

    // The managers take texts and the cluster and node pool beans, whose lists and maps are the JDK's.
    private static ObjectInputStream newParameterInputStream(byte[] data) throws IOException
    {
        // Accepts String, String[], anything under java.util., and the integration beans package.
        // Every other class, and every proxy class, is rejected.
        return new ObjectInputStream(new ByteArrayInputStream(data))
        {
            @Override
            protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException
            {
                String name = desc.getName();
                // The checks are prefix matches on the class name, so nested packages under
                // java.util. and under the beans package are accepted too.
                if (!String[].class.getName().equals(name) && !String.class.getName().equals(name) && !name.startsWith("java.util.")
                    && !name.startsWith("oracle.sysman.vt.pcaintegration.pojo.beans."))
                {
                    throw new InvalidClassException(name, "Unexpected class in parameter data");
                }
                return super.resolveClass(desc);
            }

            @Override
            protected Class<?> resolveProxyClass(String[] interfaces) throws IOException, ClassNotFoundException
            {
                // Refuses every dynamic proxy descriptor whatever its interfaces are, because
                // resolveClass alone does not see proxy classes.
                throw new InvalidClassException("Unexpected proxy class in parameter data");
            }
        };
    }

    /**
     * Records the exception's class name, not the class of the original cause, so callers always
     * see EMPCACommunicationServiceException in [0][0].
     */
    private static void handleException(EMPCACommunicationServiceException exception, String[][] metric_result) throws EMPCACommunicationServiceException
    {
        metric_result[0][0] = EMPCACommunicationServiceException.class.getName();
        metric_result[0][1] = serializeResult(exception);
    }

    /**
     * Records the declared return type name and the serialized value in the single result row.
     */
    private static void handleResult(Class<?> rtnType, Object result, String[][] metric_result) throws EMPCACommunicationServiceException
    {
        metric_result[0][0] = rtnType.getName();
        metric_result[0][1] = serializeResult(result);
    }

    /**
     * Java-serializes the object, then Base64-encodes the bytes. A non-serializable result, or any
     * other failure, becomes code 1150.
     */
    private static String serializeResult(Object result) throws EMPCACommunicationServiceException
    {
        Base64 base64 = new Base64();
        String str = null;
        try
        {
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(stream);
            // A null result serializes as a null reference and still yields a non-null Base64
            // string.
            out.writeObject(result);
            str = base64.encode(stream.toByteArray());
            logger.debug("PCAFetchletUtil base64 encode result = " + str);
            out.close();
            stream.close();
            return str;
        }
        catch (Exception e)
        {
            throw new EMPCACommunicationServiceException(1150,
                                                         "Error while preparing the metric response. Check the agent logs for details.",
                                                         e);
        }

    }

    /**
     * Builds text for error messages. For example, "run" with String and Map gives
     * "run(java.lang.String,java.util.Map)", and null types give "run()".
     */
    private static String getMethodSignature(String method_name, Class<?>[] paramTypesCls)
    {
        String paramsSignatureStr = getClassSignature(paramTypesCls);
        return method_name + "(" + paramsSignatureStr + ")";
    }

    /**
     * Despite the parameter name, this lists the runtime classes of the values. For example, {"a",
     * null} gives "java.lang.String,null".
     */
    private static String getParamsSignature(Object[] paramTypesCls)
    {
        String paramsSignatureStr = "";
        if (paramTypesCls != null)
        {
            StringBuffer paramsSignature = new StringBuffer();
            for (int i = 0; i < paramTypesCls.length; i++)
            {
                paramsSignature.append(paramTypesCls[i] == null ? "null" : paramTypesCls[i].getClass().getName());
                paramsSignature.append(",");
            }
            // An empty array leaves the buffer empty, so no comma is removed and the result is "".
            if (paramsSignature.length() > 0)
            {
                paramsSignature.deleteCharAt(paramsSignature.length() - 1);
            }
            paramsSignatureStr = paramsSignature.toString();
        }
        return paramsSignatureStr;

    }

    /**
     * Same joining as getParamsSignature, but it uses the Class names themselves, for example
     * {String.class, null} gives "java.lang.String,null".
     */
    private static String getClassSignature(Class<?>[] paramTypesCls)
    {
        String paramsSignatureStr = "";
        if (paramTypesCls != null)
        {
            StringBuffer paramsSignature = new StringBuffer();
            for (int i = 0; i < paramTypesCls.length; i++)
            {
                paramsSignature.append(paramTypesCls[i] == null ? "null" : paramTypesCls[i].getName());
                paramsSignature.append(",");
            }
            if (paramsSignature.length() > 0)
            {
                paramsSignature.deleteCharAt(paramsSignature.length() - 1);
            }
            paramsSignatureStr = paramsSignature.toString();
        }
        return paramsSignatureStr;

    }

    private static Method getMethod(String managerId, Class<? extends IntegrationManager> manager, String method_name, Class<?>[] paramTypesCls)
                                                                                                                                                 throws EMPCACommunicationServiceException
    {
        try
        {
            // Class.getMethod finds only public methods, inherited ones included. A null type
            // array is treated as no parameters.
            return manager.getMethod(method_name, paramTypesCls);
        }
        catch (NoSuchMethodException nsme)
        {
            Object[] params = new Object[] { getMethodSignature(method_name, paramTypesCls), managerId };
            // Code 1102 message names the method signature and the manager id that were asked for.
            throw new EMPCACommunicationServiceException(1102,
                                                         EMPCACommunicationErrorCodes.messageFormatWithParams("Error while performing the operation: The requested method {0} is not available for the manager-id {1}.",
                                                                                                              params));
        }

    }

    /**
     * Returns null for null input and an empty array for an empty one. Each name must be a fully
     * qualified class name.
     */
    private static Class<?>[] getClasses(String[] param_types) throws EMPCACommunicationServiceException
    {
        Class<?>[] paramTypesCls = null;
        if (param_types != null)
        {
            paramTypesCls = new Class[param_types.length];
            for (int i = 0; i < param_types.length; i++)
            {
                try
                {
                    // Class.forName does not resolve primitive names such as "int", so a parameter
                    // of primitive type cannot be named here and gives code 1103.
                    paramTypesCls[i] = Class.forName(param_types[i]);
                }
                catch (ClassNotFoundException e)
                {
                    throw new EMPCACommunicationServiceException(1103,
                                                                 EMPCACommunicationErrorCodes.messageFormatWithParams("Error while performing the operation: The requested operation refers to an unknown class definition [{0}] as method parameters.",
                                                                                                                      new Object[] { param_types[i] }));
                }
            }

        }
        return paramTypesCls;

    }

    /**
     * Returns null when there are no values. Otherwise element i holds the object decoded from
     * value i, or null if that value encoded null.
     */
    private static Object[] deSerialize(String[] param_values) throws EMPCACommunicationServiceException
    {
        Base64 base64 = new Base64();
        Object[] rtnVal = null;

        if (param_values != null && param_values.length != 0)
        {
            rtnVal = new Object[param_values.length];
            for (int i = 0; i < param_values.length; i++)
            {

                String val = param_values[i];

                try
                {
                    logger.debug(("PCAFetchletUtil base64 decode " + val));
                    // Each value is Base64-decoded and then read with the parameter stream's class
                    // filter.
                    ObjectInputStream in = newParameterInputStream(base64.decode(val));
                    Object obj = in.readObject();
                    rtnVal[i] = obj;
                    in.close();
                }
                catch (IOException ioe)
                {
                    // Any decode or class-filter failure for one value stops the whole call with
                    // code 1105. No partial array is returned.
                    throw new EMPCACommunicationServiceException(1105,
                                                                 "Error while performing the operation: Error occurred while de-serializing the parameters. Check the error logs for more details.",
                                                                 ioe);
                }

                catch (ClassNotFoundException cnfe)
                {
                    throw new EMPCACommunicationServiceException(1105,
                                                                 "Error while performing the operation: Error occurred while de-serializing the parameters. Check the error logs for more details.",
                                                                 cnfe);
                }
            }
        }

        return rtnVal;
    }
}
