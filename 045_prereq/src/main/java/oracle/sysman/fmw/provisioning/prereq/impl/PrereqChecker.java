/*
 * Builds a prerequisite engine from a properties file in a platform-specific prerequisite
 * directory and runs the checks for each named entry point. The factory sets the session context
 * property, loads the properties and records the directory and entry points; the constructor tries
 * to take a reader lock on the install inventory. executePrereqs loads the listed Java libraries,
 * initialises the engine and logger, attaches a results writer and runs the entry points. It
 * releases the lock through endSession in its finally block.
 */
package oracle.sysman.fmw.provisioning.prereq.impl;

import java.io.File;
import java.io.IOException;
import java.util.Iterator;
import java.util.Vector;

import oracle.sysman.oii.oiic.OiicISession;
import oracle.sysman.oii.oiii.OiiiInstallAreaControl;
import oracle.sysman.oii.oiii.OiiiInstallInventory;
import oracle.sysman.oii.oiii.OiiiInventoryDoesNotExistException;
import oracle.sysman.oii.oiis.OiisVariableOwner;
import oracle.sysman.oii.oiit.OiitTargetLockNotAvailableException;
import oracle.sysman.oii.oiix.OiixException;
import oracle.sysman.oii.oiix.OiixJarClassLoader;
import oracle.sysman.oii.oiix.OiixPathOps;
import oracle.sysman.oip.oipc.oipcl.OipclPrereqLogger;
import oracle.sysman.oip.oipc.oipcp.OipcpIPrereqListener;
import oracle.sysman.oip.oipc.oipcp.OipcpPrereqChecker;
import oracle.sysman.oip.oipc.oipcp.OipcpPrereqWriter;
import oracle.sysman.oip.oipc.oipcu.OipcuPrereqProps;

/**
 * 
 * This class is used to get the Prereq Engine Launcher.
 * 
 */

public class PrereqChecker extends OipcpPrereqChecker implements OiicISession {

  /**
   * Already includes the platform suffix; jar paths and the log directory are resolved against it.
   */
  String sPrereqDir = null;
  String entryPoint = null;
  String sPrereqpropFile = null;
  /**
   * Overwritten by every call to getEnginePreReqLauncher, so it refers only to the most recent
   * checker.
   */
  private static PrereqChecker launcher = null;
  /**
   * Non-null only while the inventory reader lock is held; endSession releases the lock and resets
   * this to null.
   */
  private OiiiInstallAreaControl m_oInstallAreaControl = null;

  /**
   * Example: sPrereqDir /p and platformDir linux64 give context file
   * /p/oui/agent_prereq_context.xml and properties file /p/linux64/prerequisite.properties, and
   * the checker's directory becomes /p/linux64.
   */
  public static PrereqChecker getEnginePreReqLauncher(String sPrereqDir, String platformDir, String entryPoint , String logDir) throws OiixException {
    String contextFile = sPrereqDir + File.separator + "oui" + File.separator + "agent_prereq_context.xml";
    System.out.println("contextFile:"+contextFile);
    System.setProperty("oracle.knowledgesource.sessioncontext", contextFile);
    sPrereqDir = sPrereqDir + File.separator + platformDir;
    String sPrereqpropFile = sPrereqDir + File.separator + "prerequisite.properties";
    OipcuPrereqProps oProps = null;
    oProps = new OipcuPrereqProps(sPrereqpropFile, sPrereqDir , logDir);
    launcher = new PrereqChecker(oProps);
    launcher.setSPrereqDir(sPrereqDir);
    launcher.setEntryPoint(entryPoint);
    return launcher;
  }

  /**
   * An unavailable lock or missing inventory is caught in initInstallInventory, leaving the
   * control null rather than failing construction.
   */
  private PrereqChecker(OipcuPrereqProps oProps) {
    super(oProps);
    m_oInstallAreaControl = null;
    initInstallInventory();
  }
  
  public void executePrereqs() throws OiixException, IOException {
    try {
    resetPreReqCheckStatus();
    OipcuPrereqProps oProps = getPrereqProps();
    Iterator oJavaLibs = null;
    // Each javalibs entry is a path relative to sPrereqDir and gets its own jar class loader
    // before initialize runs.
    oJavaLibs = oProps.getFilesListForProperty("javalibs");
    for(; oJavaLibs.hasNext();) {
          String sLibrary = (String)oJavaLibs.next();
          OiixJarClassLoader.createLoader(OiixPathOps.concatPath(sPrereqDir, sLibrary), true, true);          
        }                
    initialize();
    OipclPrereqLogger.initialize(sPrereqDir + File.separator + "log" + File.separator);
    OipcpPrereqWriter oWriter = new OipcpPrereqWriter(oProps);
    addPrereqListener(oWriter);
    // Entry points are separated by semicolons; one that entryPointExists rejects is skipped
    // without error, so a run in which none exists completes with no checks.
    String[] entryPointElements = entryPoint.split(";");
    System.out.println("The entry point is: " + entryPoint);
    int size = entryPointElements.length;
    int noOfValidPrereqChecks = 0;
    boolean isAtleastOneEntryPointExecuted = false;
    for(int i = 0; i < size; i ++)
    {
    if(entryPointExists(entryPointElements[i])) {
    noOfValidPrereqChecks++;
    executePrereqs(entryPointElements[i]);
     isAtleastOneEntryPointExecuted = true;
    }
    
    }
    } finally {
    // Releases the inventory reader lock, also when a check or jar loading step throws.
    endSession();
    }
    
  }

  public void resetPreReqCheckStatus() {
    if(getResultsSummary() !=null)
    getResultsSummary().resetForRetry();
  }

  /**
   * The checks are rerun only for a non-empty vector, but event 5 with the summary is sent either
   * way.
   */
  public void retryPreReqChecks(Vector vChecks) throws OiixException {
    resetPreReqCheckStatus();
    initialize();
    if (vChecks != null && vChecks.size() > 0) {
      runChecks(vChecks);
    }
    notifyPrereqEvent(5, getResultsSummary());
  }

  public void abortPreReqChecks() {
    if(getResultsSummary() !=null)
    notifyPrereqEvent(8, getResultsSummary().getChecksToRetry());
  }

  public void stopRetryPreReqChecks() {
    if(getResultsSummary() !=null)
    notifyPrereqEvent(5, getResultsSummary().getChecksToRetry());
  }

  public void setSPrereqDir(String sPrereqDir) {
    this.sPrereqDir = sPrereqDir;
  }

  public String getSPrereqDir() {
    return sPrereqDir;
  }

  public void setEntryPoint(String entryPoint) {
    this.entryPoint = entryPoint;
  }

  public String getEntryPoint() {
    return entryPoint;
  }

  public void addListener(OipcpIPrereqListener listener) {
    addPrereqListener(listener);
  }

  public OiisVariableOwner getContext() {
    return null;
  }

  /**
   * Tries again to take the lock when it is not held, for example after endSession; a lock taken
   * here stays held until endSession is called again, and null is returned if it still cannot be
   * taken.
   */
  public OiiiInstallInventory getInstallInventory() {
      if (m_oInstallAreaControl == null) {
          initInstallInventory();
      }
      if (m_oInstallAreaControl != null) {
          return m_oInstallAreaControl.getInstallInventory();
      } else {
          return null;
      }
  }
  
  private void initInstallInventory() {
      
      try {
          OiiiInstallAreaControl.initAreaControl(0);
        m_oInstallAreaControl = OiiiInstallAreaControl.getInstallAreaControl();
          m_oInstallAreaControl.grabReaderLock();      
       } catch (OiitTargetLockNotAvailableException e) {
          m_oInstallAreaControl = null;
      } catch (IOException e) {
        m_oInstallAreaControl = null;
      } catch (OiiiInventoryDoesNotExistException e) {
        m_oInstallAreaControl = null;
    }
}

  /**
   * A second call does nothing, since the control is already null.
   */
  void endSession() {
      if (m_oInstallAreaControl != null) {
      m_oInstallAreaControl.releaseReaderLock();
      }
      m_oInstallAreaControl = null;
  }
}
