/*
 * Works out the prerequisite platform directory and the OUI native library directory for the
 * running machine, then runs the prerequisite engine with installer system properties pointed at
 * the given home, prerequisite and log locations. runPreReqCheck saves eight system properties and
 * overwrites six of them. It then hands control to PrereqChecker, and in its finally block reads
 * the results summary and puts each saved property back or clears it. On Linux and HP-UX the
 * directory choice also depends on the text printed by uname, read through getOutput. The result
 * is true only when the summary is absent or reports no failed checks and nothing to retry.
 */
package oracle.sysman.fmw.provisioning.prereq.exec;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Locale;

import oracle.sysman.fmw.provisioning.prereq.impl.PrereqChecker;
import oracle.sysman.fmw.provisioning.prereq.impl.PrereqListener;
import oracle.sysman.oii.oiix.OiixException;
import oracle.sysman.oii.oiix.OiixPlatform;
import oracle.sysman.oip.oipc.oipcp.OipcpIPrereqResultsSummary;

/**
 * Runs the prerequisite checks for the current platform.
 */
public class ExecutePrereqs {

  /**
   * Split on single spaces into the program and its one argument before being run; its output is
   * searched for the architecture strings x86_64 and ia64.
   */
  private final String command = "uname -a";

  /**
   * 
   * @param preReqPath - prereq location
   * @param path_upto_oui - Oracle home directory
   * @param log_dir - Prereq log directory location
   * @return -status
   * @throws OiixException
   * @throws IOException
   * @throws InterruptedException
   */
  public boolean runPreReqCheck(String preReqPath, String path_upto_oui , String log_dir ) throws OiixException, IOException, InterruptedException {
    // Both names are null when no case or os.name test matches.
    String platform_for_prereq = getPlatformDir();
    System.out.println("Platform directory = " + platform_for_prereq);
    String libDir_for_oui = getLibDir();
    PrereqChecker prereqLauncher = null;
    boolean status = false;
    // Example: path_upto_oui /oh with lib directory linux64 gives /oh/lib/linux64, and preReqPath
    // /p with platform linux64 gives /p/linux64.
    String oui_lib_dir = path_upto_oui + File.separator + "lib" + File.separator + libDir_for_oui;
    String sPrereqDir = preReqPath + File.separator + platform_for_prereq;
    // All eight values are read before any property is changed, so the finally block can put back
    // exactly what the caller had; the two bootstrap values are never overwritten here and are
    // only reapplied when they were present.
    String prereq_bootstrap_dir  = System.getProperty("PREREQ_BOOTSTRAP_DIR");
    String bootstrap_dir  = System.getProperty("BOOTSTRAP_DIR");
    String prereq_config_loc  = System.getProperty("oracle.installer.prereqConfigLoc");
    String prereq_log_dir  = System.getProperty("oracle.installer.prereqLogLoc");
    String oracle_install_scratch_path = System.getProperty("oracle.installer.scratchPath");
    String oracle_install_lib_loc  = System.getProperty("oracle.installer.library_loc");
    String oracle_install_engine_mode  = System.getProperty("oracle.install.engine.mode");
    String oracle_install_oui_loc  = System.getProperty("oracle.installer.oui_loc");
    
    
    System.setProperty("oracle.installer.oui_loc", path_upto_oui);
    System.setProperty("oracle.installer.prereqConfigLoc", sPrereqDir);
    System.setProperty("oracle.installer.prereqLogLoc", log_dir);
    System.setProperty("oracle.installer.scratchPath", log_dir);
    System.setProperty("oracle.installer.library_loc", oui_lib_dir);
    // The engine mode is forced to an empty string for the duration of the run.
    System.setProperty("oracle.install.engine.mode", "");
    
    System.out.println("Setting over");
    // The launcher is given preReqPath without the platform suffix, since getEnginePreReqLauncher
    // appends the platform directory itself; the console listener is registered before the checks
    // start so it sees every check event.
    try {
    // If this call throws, prereqLauncher stays null and the finally block skips the result.
    prereqLauncher = PrereqChecker.getEnginePreReqLauncher(preReqPath, platform_for_prereq, "oracle.installType.all", log_dir);
    prereqLauncher.addPrereqListener(new PrereqListener());
    prereqLauncher.executePrereqs();
    } finally {
      if (prereqLauncher != null) {
        // Evaluated even when the run throws, but the exception then propagates after the
        // properties are restored, so this value is returned only after a normal run.
        status = getFinalPrereqResult(prereqLauncher.getResultsSummary());
      }
      // Restore the properties that were set before the run
      if (prereq_bootstrap_dir != null) {
        System.setProperty("PREREQ_BOOTSTRAP_DIR", prereq_bootstrap_dir);
      }

      if (bootstrap_dir != null) {
        System.setProperty("BOOTSTRAP_DIR", bootstrap_dir);
      }

      // A property that was unset before the run is cleared rather than left with the value set
      // above, so later code in the same JVM sees the caller's original state.
      if (prereq_config_loc != null) {
        System.setProperty("oracle.installer.prereqConfigLoc", prereq_config_loc);
      } else {
        System.clearProperty("oracle.installer.prereqConfigLoc");
      }

      if (prereq_log_dir != null) {
        System.setProperty("oracle.installer.prereqLogLoc", prereq_log_dir);
      } else {
        System.clearProperty("oracle.installer.prereqLogLoc");
      }

      if (oracle_install_scratch_path != null) {
        System.setProperty("oracle.installer.scratchPath", oracle_install_scratch_path);
      } else {
        System.clearProperty("oracle.installer.scratchPath");
      }

      if (oracle_install_lib_loc != null) {
        System.setProperty("oracle.installer.library_loc", oracle_install_lib_loc);
      } else {
        System.clearProperty("oracle.installer.library_loc");
      }
      if (oracle_install_engine_mode != null)  {
        System.setProperty("oracle.install.engine.mode", oracle_install_engine_mode);
      } else {
        System.clearProperty("oracle.install.engine.mode");
      }
      if (oracle_install_oui_loc != null) {
        System.setProperty("oracle.installer.oui_loc", oracle_install_oui_loc);
      } else {
        System.clearProperty("oracle.installer.oui_loc");
      }
    }
    return status;
  }
  
  /**
   * This Method returns the prereq platform directory name for the current platform id
   * @return
   * @throws IOException
   * @throws InterruptedException
   */
  private String getPlatformDir() throws IOException, InterruptedException {

    // Stays null for any platform id that reaches the default branch.
    String platform_dir = null;
    
      // case labels are OiixPlatform platform ids
      switch (OiixPlatform.getCurrentPlatform()) {
      case 610:
        platform_dir = "aix";
        break;
      case 212:
        platform_dir = "aix_ppc64";
        break;
      case 2:
        platform_dir = "hpunix";
        break;
      case 59:
        platform_dir = "hpunix_parisc64";
        break;
      case 173:
        platform_dir = "intelsolaris32"; 
        break;
      case 23:
        platform_dir = "solaris_sparc64"; 
        break;
      // The directory stays linux if running uname throws (the stack trace is printed) or if the
      // output lacks x86_64, compared after English lowercasing; only output containing it selects
      // linux64.
      case 46:{
          platform_dir = "linux"; 
          String temp = null;
          try {
              temp = getOutput(command.split(" "));
          } catch (Exception e) {
              e.printStackTrace();
          }
          if ((temp != null) && (temp.toLowerCase(Locale.ENGLISH).indexOf("x86_64") != -1)) {
              platform_dir = "linux64";
          } else {
              platform_dir = "linux";
          }
          break;
      }
      case 226:
        platform_dir = "linux64";
        break;
      case 227:
        platform_dir = "linuxppc64";
        break;
      case 211:
        platform_dir = "linuxS390_31";
        break;
      case 249:
          platform_dir = "linux_ppc64";
          break;
      case 421:
        platform_dir = "mac_osx";
        break;
      // Several ids share one directory: three map to win here and two to win64.
      case 50:
        platform_dir = "win";
        break;
      case 912:
        platform_dir = "win";
        break;
      case 615:
        platform_dir = "win";
        break;
      case 233:
        platform_dir = "win64";
        break;
      case 601:
          platform_dir = "win32_alpha";
          break;
      case 208:
        platform_dir = "win64";
        break;
      case 21:
          platform_dir = "NetWare_411";
          break;
      case 10021:
          platform_dir = "NetWare_500";
          break;
      case 110:
          platform_dir = "ia64";
          break;
      case 197:
        platform_dir = "hpia64";
        break;
      case 214:
          platform_dir = "linux_ia64";
          break;
      case 87:
        platform_dir = "decunix"; 
        break;
      case 162:
          platform_dir = "DG_UX";
          break;       
      case 90:
          platform_dir = "Hitachi_UX";
          break;
      case 168: 
          platform_dir = "Iris";
          break;
      case 30: 
          platform_dir = "IBM_MVS";
          break;
      case 888:
          platform_dir = "NCOS";
          break;
      case 111:
          platform_dir = "nec";
          break;
      case 913:
          platform_dir = "openVMS";
          break;
      case 198: 
          platform_dir = "sequent";
          break; 
      case 467: 
          platform_dir = "SINIX_Y";
          break;
      case 295:
          platform_dir = "ReliantUNIX_M";
          break;
      case 918:
          platform_dir = "unixware";
          break;
      case 453: 
        platform_dir = "solaris";
        break;
      default:
        break;
      }
    
    return platform_dir;

  }

/**
 * This method returns the OUI library directory name for the current operating system
 * @return
 * @throws IOException
 * @throws InterruptedException
 */
private String getLibDir() throws IOException, InterruptedException {
    String osName = System.getProperty("os.name");
    String libDir = null;
    // Matching is a case-sensitive substring test on os.name, taken in this order; a name matching
    // none of the branches leaves libDir null.
    if (osName.indexOf("Windows") != -1) {
    	// Platform id 233 selects win64; 912 and every other id on Windows select win32.
    	int platId = OiixPlatform.getCurrentPlatform();
    	if (platId == 912) {
    		libDir = "win32";
    	} else if (platId == 233) {
    		libDir = "win64";
    	} else {
    		libDir = "win32";
    	}
    } else if (osName.indexOf("Linux") != -1) {
        String temp = null;
        // Unlike getPlatformDir, a failure to run uname is not caught here and propagates out of
        // runPreReqCheck before any system property is changed.
        temp = getOutput(command.split(" "));
        if ((temp != null) && (temp.toLowerCase(Locale.ENGLISH).indexOf("x86_64") != -1)) {
            libDir = "linux64";
        } else {
            libDir = "linux";
        }
    } else if (osName.indexOf("HP-UX") != -1) {
        String temp = null;
        temp = getOutput(command.split(" "));
        if ((temp != null) && (temp.toLowerCase(Locale.ENGLISH).indexOf("ia64") != -1)) {
            libDir = "hpia64";
        } else {
            libDir = "hpunix";
        }
    } else if (osName.indexOf("AIX") != -1) {
        libDir = "aix";
    } else if (osName.indexOf("Solaris") != -1) {
        libDir = "solaris";
    } else if (osName.indexOf("SunOS") != -1) {
        libDir = "solaris";
    }
    return libDir;
}

/**
 * Runs the command with the inherited environment and working directory, waits for it to exit,
 * then collects the lines the reader reports as ready; if nothing is ready the result is the empty
 * string, not null.
 */
private String getOutput(String[] commandArray) throws IOException, InterruptedException {
	 Runtime runtime = Runtime.getRuntime();
	Process process = runtime.exec(commandArray, null, null);
     BufferedReader outputReader =  new BufferedReader(new InputStreamReader(process.getInputStream(), "utf-8"));
     try {
     process.waitFor();
     StringBuffer buffer = new StringBuffer();
     // The first line is appended without a separator so only later lines get a leading newline,
     // e.g. two lines a and b become a, newline, b, with no trailing newline.
     if (outputReader.ready()) {
       buffer.append(outputReader.readLine());
       while (outputReader.ready()) {
         buffer.append('\n' + outputReader.readLine());
       }
     }
     return buffer.toString();
     } finally {
       outputReader.close();
       process.getErrorStream().close();
       process.getOutputStream().close();
     }
  }
  /**
   *
   * This private method gets the Final Prereq result from
   * PrereqCheck reference.
   * @param oipcpIPrereqResultsSummary the results summary
   * @return the final PrereqCheck result (true if successful and false otherwise)
   */
private boolean getFinalPrereqResult(OipcpIPrereqResultsSummary oipcpIPrereqResultsSummary) {

  // A missing summary is treated as success.
  if (oipcpIPrereqResultsSummary == null) {
    return true;
  }

  int prereqFailedCount = oipcpIPrereqResultsSummary.getFailedCount();
  // Any check awaiting retry fails the run regardless of the failed count: failed 0 with one retry
  // gives false, failed 0 with none gives true, failed 2 with none gives false.
  int retryCount = oipcpIPrereqResultsSummary.getChecksToRetry().size();
  if (retryCount != 0) {
    return false;
  }
  return (prereqFailedCount == 0);
}

}
