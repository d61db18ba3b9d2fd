/*
 * Prints a diagnostic report of host memory, environment variables and JVM system properties. When
 * a memoryRequirements value exceeds the free physical memory reading, it also prints a warning.
 * Memory figures come from calling the platform OperatingSystemMXBean getters reflectively. All
 * three sections go through printSection, which sorts keys and masks values that look like
 * passwords.
 */
package oracle.sysman.fmw.provisioning.client.common;

import java.lang.management.ManagementFactory;
import java.lang.management.OperatingSystemMXBean;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import oracle.sysman.fmw.provisioning.client.BaseFmwProvisioningOperation;
import oracle.sysman.fmw.provisioning.client.util.FmwProvisioningClientUtil;

public class PrintSystemState extends BaseFmwProvisioningOperation
{
  /**
   * Required bytes parsed from memoryRequirements. The default of zero skips the requirement
   * check.
   */
  private long memReqs = 0;
  /**
   * Holds the value from getFreePhysicalMemorySize, which is the figure compared with memReqs. It
   * stays zero if that getter fails.
   */
  private long totalMemory = 0;
    
  /**
   * Calls execute without validateInput, so memReqs stays zero and no requirement line is printed.
   */
  public static void main(String[] args)
  {
    PrintSystemState pss = new PrintSystemState();
    pss.execute();
  }

 @Override
 public void validateInput()
 {
    String memReqParam = fmwprovInput.getStringParameters().get("memoryRequirements");
    // Long.parseLong throws NumberFormatException on non-numeric text, so validation fails rather
    // than using a default.
    if ( memReqParam != null )
	memReqs = Long.parseLong(memReqParam);
 }

 @Override
 public int execute()
  {


    Map<String, String> props = new HashMap<String, String>();

    OperatingSystemMXBean operatingSystemMXBean = ManagementFactory.getOperatingSystemMXBean();

    // Getters are those of the runtime's public management interface, which has the physical memory
    // and swap sizes (on newer runtimes as its default methods, not in the bean's own class).
    for (Method method : com.sun.management.OperatingSystemMXBean.class.getMethods()) {
      method.setAccessible(true);
      String name = method.getName();
      if (name.startsWith("get") && Modifier.isPublic(method.getModifiers())) {
        try {

         // A getter whose result is not a Long throws ClassCastException here, and a null result
         // fails on unboxing. The empty catch skips these along with any failed invocation.
         long value = (Long) method.invoke(operatingSystemMXBean);


                if (name.equals("getTotalPhysicalMemorySize")) {
                    props.put("Total Physical Memory", FmwProvisioningClientUtil.humanReadableByteCount(value));
                    
                } else if (name.equals("getFreePhysicalMemorySize")) {
                    props.put("Free Physical Memory", FmwProvisioningClientUtil.humanReadableByteCount(value));
                    totalMemory = value;
                } else if (name.equals("getCommittedVirtualMemorySize")) {
                    props.put("Committed Virtual Memory", FmwProvisioningClientUtil.humanReadableByteCount(value));
                } else if (name.equals("getTotalSwapSpaceSize")) {
                    props.put("Total Swap Size", FmwProvisioningClientUtil.humanReadableByteCount(value));
                } else if (name.equals("getFreeSwapSpaceSize")) {
                    props.put("Free Swap Size", FmwProvisioningClientUtil.humanReadableByteCount(value));
                }
            } catch (Throwable e) { }
	    }
	}

	printSection("Memory State", props, null, ": ");

    // For example, memoryRequirements=8589934592 on a host reporting 4294967296 free bytes prints
    // the requirement and then the warning.
    if (memReqs > 0) {
        output(null, "  Minimum Memory Requirement: "+FmwProvisioningClientUtil.humanReadableByteCount(memReqs));
        if (totalMemory < memReqs){
            output(null, "\n"+
                         "  !!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!"+"\n"+
                         "  WARNING: This host does not meet the recommended minimum memory requirements.");
        }
    }

    printSection("Environment Variables", System.getenv(), null, "=");
    printSection("System Properties", null, System.getProperties(), "=");

    return 0;
  }

  /**
   * The separator parameter hides the inherited separator field. Here it is the text placed
   * between key and value, such as ": " or "=".
   */
  private void printSection(String header, Map<String, String> props, Properties properties, String separator)
  {
    // Either source may be null, and the banner is printed only when at least one of them has
    // entries.
    if ( (props != null && !props.isEmpty()) || (properties != null && !properties.stringPropertyNames().isEmpty()) )
    {
      output(null, "\n=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=");
      output(null, "\t\t" + header);
      output(null, "=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=");
    }

    if (props != null && !props.isEmpty())
    {
      String[] keys = props.keySet().toArray(new String[props.keySet().size()]);
      Arrays.sort(keys);
      for (String key : keys)
      {
        // Values whose key contains "pass" or "pwd" in any case, such as WLS_ADMIN_PASSWORD or
        // db_pwd, are printed as ******.
        String property = !key.toLowerCase().contains("pass") && !key.toLowerCase().contains("pwd") ?
            props.get(key) :
            "******";
        output(null, "  " + key + separator + property);
      }
    }
    if (properties != null && !properties.stringPropertyNames().isEmpty())
    {
      String[] keys = properties.stringPropertyNames().toArray(new String[properties.stringPropertyNames().size()]);
      Arrays.sort(keys);
      for (String key : keys)
      {
        String property = !key.toLowerCase().contains("pass") && !key.toLowerCase().contains("pwd") ?
            properties.getProperty(key) :
            "******";
        output(null, "  " + key + separator + property);
      }
    }
  }

}
