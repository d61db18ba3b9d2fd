/*
 * Builds, once per JVM, three shared lists of Oracle home locations from the OUI install
 * inventory: every home, homes holding an OMS top-level component under either of two names, and
 * homes holding an agent component. The single instance is created during class initialisation,
 * and its constructor opens an inventory session and walks each home's top-level components. The
 * static getters then return the lists that walk filled. Failures during the walk are swallowed,
 * leaving the lists as far as they got.
 */
package oracle.sysman.install.prereq;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import oracle.sysman.oii.oiii.OiiiCompInstallID;
import oracle.sysman.oii.oiii.OiiiInstallAreaControl;
import oracle.sysman.oii.oiii.OiiiInstallInventory;
import oracle.sysman.oii.oiii.OiiiOracleHomeInfo;
import oracle.sysman.oii.oiii.OiiiVersion;
import oracle.sysman.oii.oiio.oiiol.OiiolTextLogger;
import oracle.sysman.oii.oiip.oiipg.OiipgBootstrap;

/**
 * Collects the Oracle homes in the inventory, including those holding OMS and agent components.
 */
public class OracleInventory 
{
  //==========
  //  Fields
  //==========

  private OiiiInstallAreaControl areaControl;
  private OiiiInstallInventory   inventory;

  private static final OiiiVersion newVersion = new OiiiVersion("10.2.0.0.0");
  private static final OiiiVersion omsMinVersion = new OiiiVersion("10.1.0.2.0");
  private static final OiiiVersion agentMinVersion = new OiiiVersion("10.1.0.2.0");

  private static final String agentName = "oracle.sysman.top.agent";
  private static List agents = new Vector();

  private static final String omsName = "oracle.sysman.top.oms";
  private static final String oldOmsName = "oracle.sysman.console.oms";
  private static List omses = new Vector();

  private static List allHomes = new Vector();

  /**
   * Created eagerly when the class is initialised, so any static getter triggers the inventory
   * scan; it must stay declared after the list fields, because static initialisers run in text
   * order and init adds to those lists.
   */
  private static OracleInventory oracleInventory = new OracleInventory();

  public static OracleInventory getInstance()
  {
    return oracleInventory;
  }

  /**
   * Any exception from init is caught; its stack trace is printed only when the machine is not
   * reported clean, so on a clean machine a failed scan silently leaves the lists empty or partly
   * filled.
   */
  private OracleInventory()
  {
    try {
      init();
    }
    // catch any exception and don't throw it - just log and move on.
    catch (Exception problem)
    {
      if ( isClean() == false )
      {
        problem.printStackTrace();
      }
    }
  }


  
  private void init()
      throws Exception
  {
    // Initialise an installation inventory object
    if ( initInventorySession() )
    {
      
      // Get info for each Oracle Home in the inventory
      List homesInfo = inventory.getHomes();
      Iterator i = homesInfo.iterator();
      
      while (i.hasNext())
      {
        OiiiOracleHomeInfo info = (OiiiOracleHomeInfo)i.next();
        
        // Each home is recorded before its components are inspected, so allHomes includes homes
        // with neither OMS nor agent components.
        allHomes.add( info.getLocation() );

        // Process TOP components
        processHomeLocation( info, omsName, omsMinVersion, omses );
        // A home holding both the new and the old OMS component is added to omses twice, once per
        // matching name.
        processHomeLocation( info, oldOmsName, omsMinVersion, omses );
        processHomeLocation( info, agentName, agentMinVersion, agents );
      }
    }

    // Reached only when no exception was thrown above.
    OiiolTextLogger.setEnabled( true );
  }


  /**
   * Returns the shared static list itself, not a copy, so changes by one caller are seen by every
   * other caller.
   */
  public static List getOmsHomes()
  {
    return omses;
  }

  public static List getAgentHomes()
  {
    return agents;
  }

  public static List getAllHomes()
  {
    return allHomes;
  }

  /**
   * Initialise a session with the OUI inventory
   * @return true if successful.
   */
  private boolean initInventorySession() 
      throws IOException
  {
    try
    {
      int     areaFlags = 1;

      // Initialise Install Area control
      OiiiInstallAreaControl.initAreaControl(areaFlags);

      this.areaControl = OiiiInstallAreaControl.getInstallAreaControl();

      if (this.areaControl == null) 
      {
        throw new IOException("Failed to obtain access to Inventory areaControl");
      }

      // Get the InstallInventory object
      this.inventory = areaControl.getInstallInventory();

      return true;
    }  
    catch (Exception e)
    {
      // Any failure, including the null areaControl above, is rethrown as an IOException carrying
      // only the original message, so the cause's type and stack trace are dropped.
      String error = e.getMessage();
      throw new IOException(error);
    }
  }

  /**
   * Asks the installer bootstrap whether this machine is clean; within this class it only decides
   * whether init failures are printed.
   */
  public boolean isClean()
  {
    return (new OiipgBootstrap()).isCleanMachine();
  }

  /**
   * Appends the home's location to output once for each top-level component in that home whose
   * name equals targetName, ignoring case; components are fetched from the inventory by the home's
   * index, so initInventorySession must have set inventory first.
   */
  private void processHomeLocation( OiiiOracleHomeInfo info, String targetName, OiiiVersion minVersion, List output )
  {
    String componentHome = info.getLocation();
    int idx = info.getIndex();

    List comps = inventory.getTopLevelComps(idx);

    Iterator i = comps.iterator();

    while (i.hasNext())
    {
      OiiiCompInstallID component = (OiiiCompInstallID)i.next();
      String componentName = component.getName();
      OiiiVersion version = component.getVersion();
      version = component.getReplaceVersion();
      // Got the component ?
      if ( componentName.equalsIgnoreCase( targetName ) )
      {
          output.add( componentHome );
      }
    }
    
  }
}
