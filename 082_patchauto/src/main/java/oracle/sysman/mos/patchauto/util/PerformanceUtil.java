/*
 * Logs at fine level how many milliseconds have passed since a start time the caller recorded,
 * tagged with the given class and method names.
 */
package oracle.sysman.mos.patchauto.util;

import oracle.sysman.emSDK.util.logging.Logger;

public class PerformanceUtil
{
    private static final Logger LOGGER = Logger.getLogger(PerformanceUtil.class);

    public static void printPerformanceMetric(String ClassName, String MethodName, long startTime)
    {
        long endTime = System.currentTimeMillis();
        // startTime must come from System.currentTimeMillis(); for example, a start of 1000 and an
        // end of 1250 logs 250.
        long totalTime = endTime - startTime;
        StringBuilder PerfLogBuffer = new StringBuilder();

        PerfLogBuffer.append("PLAN-PERFORMANCE: <");
        PerfLogBuffer.append(ClassName);
        PerfLogBuffer.append("> Time at ");
        PerfLogBuffer.append(MethodName);
        PerfLogBuffer.append(" (in Milliseconds): ");
        PerfLogBuffer.append(totalTime);
        
         // The message is built even when fine logging is off.
         if (LOGGER.isFineEnabled())
         {
         LOGGER.fine(PerfLogBuffer.toString());
         }
        
    }
}
