/*
 * Reruns a test body until it succeeds or seven attempts are used up. Failures arrive wrapped in
 * InvocationTargetException, and QAExceptionAnalyzer decides whether the underlying exception is
 * retryable. Non-retryable exceptions are rethrown unwrapped at once, and each retry first waits 3
 * seconds times the attempt number. The Method overload wraps a reflective no-argument call in an
 * IQARunnable and feeds it to the same loop.
 */
package oracle.sysman.emmos.mos.test.util;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import oracle.sysman.test.core.mos.util.IQARunnable;
import oracle.sysman.test.core.mos.util.QAExceptionAnalyzer;

/**
 * Convenient method to add MOS Test base retry to the code
 *
 */

public class QARetryRunner {

    private static final int MAX_RETRY = 7;
    /**
     * Base delay in milliseconds: attempt 1 waits 3000 ms and attempt 6 waits 18000 ms. The last
     * attempt never sleeps.
     */
    private static final long TIMEOUT = 3000;

    private static QAExceptionAnalyzer analyzer = new QAExceptionAnalyzer();

    public void run(IQARunnable runnable) throws Exception {

        Boolean retry = false;

        for (int i = 1; i <= MAX_RETRY; i++) {

            try {

                runnable.runTestCase();
                break;

            } catch (InvocationTargetException e) {

                // A wrapped Error or other non-Exception Throwable ends the loop at once,
                // rewrapped in a plain Exception.
                if (e.getTargetException() instanceof Exception) {

                    Exception target = (Exception) e.getTargetException();

                    retry = analyzer.analyze(target);
                    if (retry) {
                        // retry logic
                        System.out.println("Warning:Retry: " + i + " with Exception:message:" + target.getMessage());
                        // When the final attempt fails with a retryable exception the original
                        // exception is rethrown unwrapped.
                        if (i == MAX_RETRY )
                            throw target;

                        try {

                            // increment timeout for each retry
                            Thread.sleep(TIMEOUT * i);

                        } catch (InterruptedException ignore) {
                        }

                    } else {

                        throw target;
                    }
                } else {

                    // nothing can be done about an error
                    throw new Exception( e.getCause() );
                }
            }
        }

    }

    public void run(final Method method, final Object classObj ) throws Exception {
        IQARunnable runnable = new IQARunnable() {

            @Override
            public void runTestCase() throws Exception {

                method.invoke(classObj, (Object[]) null);

            }
        };

        run(runnable);

    }

    public Method getMethod(Class clazz, String methodName) throws Exception{
        // A null parameter-type array means no parameters, so only public no-argument methods are
        // found.
        return clazz.getMethod(methodName, (Class[]) null);
    }


}
