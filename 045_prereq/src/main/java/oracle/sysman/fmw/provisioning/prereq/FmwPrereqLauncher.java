package oracle.sysman.fmw.provisioning.prereq;

import java.io.File;

import oracle.sysman.fmw.provisioning.prereq.exec.ExecutePrereqs;
import oracle.sysman.fmw.provisioning.prereq.impl.JarFileNameFilter;
import oracle.sysman.fmw.provisioning.prereq.util.JarLoader;

/**
 * 
 * Entry Point to the preReq check execution.
 * You shall have to supply OUI bootstrap jars, prereq directory's bootstrap jars 
 * and prereq platform specific jar in the classpath. 
 *   
 *
 */

public class FmwPrereqLauncher {

  /**
   * Looks for jars under "jlib" first and falls back to "modules" only when "jlib" does not exist;
   * nothing checks that the fallback exists either.
   */
  private static boolean executeSysPrereqs(String oui_path , String prereq_path ,String log_dir) throws Exception {
    boolean status = true;
    String jlibDIR = oui_path + File.separator + "jlib";
    File f = new File(jlibDIR);
    if (!f.exists()) {
      jlibDIR = oui_path + File.separator + "modules";
      f = new File(jlibDIR);
    }
    // listFiles returns null when the directory is missing or unreadable, so fileList.length then
    // throws a NullPointerException, which main reports as a failed check.
    File[] fileList = f.listFiles(new JarFileNameFilter());
    String[] jFileList = new String[fileList.length];
    for (int i = 0 ; i < fileList.length ; i++) {
      jFileList[i] = fileList[i].getAbsolutePath();
    }
    System.out.println("Now trying to load jars");
    // The class name is passed so the loader can check that the listener interface is reachable; a
    // false result stops the run before any prereq is executed.
    status = JarLoader.checkAndAddJarsToSystemClassLoader(jFileList, new String[] { 
      "oracle.sysman.oip.oipc.oipcp.OipcpIPrereqListener"
    });
    
    if (!status) {
      return false;
    }
    status = new ExecutePrereqs().runPreReqCheck(prereq_path, oui_path , log_dir);
    System.out.println("\nCheck Success: " + status);
    return status;
  }

  /**
   * Entry point of Prereq execution
   * Argument list has to be Oracle Home Directory
   * Argument list has to be prereq location
   * Argument list has to be log_location 
   */
  
public static void main(String[] args) {
  // Only the first three arguments are read; extra arguments are ignored.
  if (args.length < 3) {
    System.out.println("Invalid number of arguments, pass ouipath prereqpath and logdir");
    System.exit(1);
  }
  boolean status = false;
  // Any exception leaves status false, so an error is reported and exits with code 1 just like a
  // failed check.
  try {
  status = executeSysPrereqs(args[0] , args[1] ,args[2]);
    } catch (Exception e) {
      e.printStackTrace();
    }
    if (!status) {
      System.out.println("One of the prerequsites failed ");
      System.exit(1);
    }
    System.out.println("Prereq check succeeded ");
  }
}
