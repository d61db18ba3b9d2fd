/*
 * Runs the object's public no-argument method, found by name, through QARetryRunner so retryable
 * test failures are retried.
 */
package oracle.sysman.emmos.mos.test.util;

import java.lang.reflect.Method;

public class QAHelper {



	public static void doTest(Object obj, String methodName)  throws Exception{
		
		QARetryRunner retryRunner = new QARetryRunner();
		final Method method = retryRunner.getMethod(obj.getClass(), methodName);
		retryRunner.run(method,obj);
	}
	

}
