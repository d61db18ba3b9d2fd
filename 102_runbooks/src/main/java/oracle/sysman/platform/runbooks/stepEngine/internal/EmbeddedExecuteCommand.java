package oracle.sysman.platform.runbooks.stepEngine.internal;

import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;

import oracle.sysman.platform.runbooks.stepEngine.model.OSCommandInput;

/**
 * Executes OS commands through the OSCommandExecutor class, which is loaded
 * and invoked by reflection.
 */
public class EmbeddedExecuteCommand {
	
	private static final String OSCMD_EXECUTOR_CLASS = "oracle.sysman.core.common.runbooks.OSCommandExecutor";
	private static final String EXECUTE_METHOD_NAME = "execute";
	
	private static volatile Method executeMethod = null;
	private static volatile Object executorInstance = null;

	/**
	 * Execute an OS command
	 * 
	 * @param osCommandInput The step input.
	 * @param maxTimeAllowedMillis time in mS for the OS command to execute.
	 * @param maxOutputSize max output length
	 * 
	 * @return Map of attributes returned by the executor
	 * 
	 * @throws Exception 
	 */
	public static Map<String, Object> execute(OSCommandInput osCommandInput, long maxTimeAllowedMillis,
			int maxOutputSize) throws Exception {
		// The two nulls fill the seventh and eighth String parameters of the reflected signature;
		// argument count and order must match the parameter types looked up in
		// initExecutorInstance, or invoke throws IllegalArgumentException.
		return (Map<String, Object>) getExecuteMethod().invoke(executorInstance, 
				osCommandInput.getTargetName(), 
				osCommandInput.getTargetTypeName(), 
				osCommandInput.getCmd(), 
				osCommandInput.getArguments(), 
				osCommandInput.getCmdInput(), 
				osCommandInput.getCredentialName(), 
				null, null,
				maxTimeAllowedMillis, 
				maxOutputSize
			);
	}
	
	private static Method getExecuteMethod() throws Exception {
		// Unsynchronized first check; the synchronized init repeats the null test so only one
		// thread loads the class and builds the instance.
		if (executeMethod == null) {
			initExecutorInstance();
		}
		return executeMethod;
	}

	private static synchronized void initExecutorInstance() throws Exception {
		if (executeMethod == null) {
			Class<?> clazz = Class.forName(OSCMD_EXECUTOR_CLASS);
			executorInstance = clazz.newInstance();
			// Lookup is by exact parameter types: three Strings, a List, four Strings, a long and
			// an int. Any change to the executor's signature makes this throw
			// NoSuchMethodException.
			Method method = clazz.getDeclaredMethod(EXECUTE_METHOD_NAME, 
					new Class[] {String.class, String.class, String.class, List.class, 
							String.class, 
							String.class, String.class, String.class,
							long.class, 
							int.class 
					});
			// Needed when the executor's execute method is not public; without it invoke throws
			// IllegalAccessException.
			method.setAccessible(true);
			executeMethod = method;
		}
	}

}
