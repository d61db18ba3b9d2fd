package oracle.sysman.ssa.taas.model.testconsole.pojo;

import java.util.HashMap;
import java.util.Map;

import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.taas.model.exception.TestConsoleException;

/**
 * Purpose : Used to instantiate different objects of Test Console
 */
public class TestConsoleFactory 
{
  /**
   * Each map is keyed by test type id: 1, 2 and 3 select the OLT, custom and OFT classes
   * respectively. A new type must be added to all four maps.
   */
  private static Map<Long, String> m_registeredManagers = new HashMap<Long, String> ();
  private static Map<Long, String> m_registeredAssets = new HashMap<Long, String> ();
  private static Map<Long, String> m_registeredTests = new HashMap<Long, String> ();
  private static Map<Long, String> m_registeredTrials = new HashMap<Long, String> ();
  
  private static final Logger _logger = Logger.getLogger (TestConsoleFactory.class);

  /**
   * Maps the asset, test, trial and manager class to the corresponding type ID.
   * When a new asset type is added this mapping has to be done here.
   */
  static
  {
    m_registeredManagers.put (1l, "oracle.sysman.ssa.taas.model.testconsole.pojo.olt.OltTestConsoleManager");
    m_registeredManagers.put (3l, "oracle.sysman.ssa.taas.model.testconsole.pojo.oft.OftTestConsoleManager");
    m_registeredManagers.put (2l, "oracle.sysman.ssa.taas.model.testconsole.pojo.custom.CustomTestConsoleManager");
    
    m_registeredAssets.put (1l, "oracle.sysman.ssa.taas.model.testconsole.pojo.olt.OltTestAsset");
    m_registeredAssets.put (3l, "oracle.sysman.ssa.taas.model.testconsole.pojo.oft.OftTestAsset");
    m_registeredAssets.put (2l, "oracle.sysman.ssa.taas.model.testconsole.pojo.custom.CustomAsset");
    
    m_registeredTests.put (1l, "oracle.sysman.ssa.taas.model.testconsole.pojo.olt.OltTest");
    m_registeredTests.put (3l, "oracle.sysman.ssa.taas.model.testconsole.pojo.oft.OftTest");
    m_registeredTests.put (2l, "oracle.sysman.ssa.taas.model.testconsole.pojo.custom.CustomTest");
    
    m_registeredTrials.put (1l, "oracle.sysman.ssa.taas.model.testconsole.pojo.olt.OltTrial");
    m_registeredTrials.put (3l, "oracle.sysman.ssa.taas.model.testconsole.pojo.oft.OftTrial");
    m_registeredTrials.put (2l, "oracle.sysman.ssa.taas.model.testconsole.pojo.custom.CustomTrial");
  }

  /**
   * Helper method to instantiate a class by its fully qualified name
   * @param clsName The class to instantiate.
   * @return Object The new instance created.
   * @throws Exception
   */
  private static Object instantiate (final String clsName) throws Exception
  {
    // Classes are loaded by name, so a renamed or moved class fails only at run time, when this
    // type is first requested.
    Class cls = Class.forName (clsName);
    
    return cls.newInstance (); // Assuming the given class name have a public no arg constructor.
  }
  
  /**
   * Create an object of the test Console Manager class for the given test type Id
   *  
   * @param testTypeId
   * @return Object of TestConsoleManager subclass
   * @throws TestConsoleException
   */
  public static TestConsoleManager createTestConsoleManagerObject (final long testTypeId) throws TestConsoleException
  {
    // An unregistered type id gives a null name. Class.forName then throws, and that surfaces as
    // TestConsoleException code 8.
    String mgrClassName = m_registeredManagers.get (testTypeId);
    
    Object mgrInstance = null;
    
    try
    {
      mgrInstance = TestConsoleFactory.instantiate (mgrClassName);
    }
    catch (Exception e)
    {
      _logger.severe ("The class required to create TestConsole Manager object is not registered",e);

      throw new TestConsoleException (8,e);
    }
    
    TestConsoleManager mgrObject = null;
    
    // A registered class that is not a TestConsoleManager gives null instead of an error, so
    // callers must check for null.
    if ( TestConsoleManager.class.isAssignableFrom (mgrInstance.getClass ()))
    {
      mgrObject =  (TestConsoleManager)mgrInstance;
    }

    return mgrObject;
  }
  
  /**
   * Create an object of the TestAsset class for a given test type ID
   *  
   * @param testTypeId
   * @return Object of TestAsset subclass
   * @throws TestConsoleException
   */
  public static TestAsset createTestAssetObject (final long testTypeId) throws TestConsoleException
  {
    String assetClassName = m_registeredAssets.get (testTypeId);
    
    Object assetInstance = null;
    
    try
    {
      assetInstance = TestConsoleFactory.instantiate (assetClassName);
    }
    catch (Exception e)
    {
      _logger.severe ("The class required to create Test Asset object is not registered",e);

      // Error codes 8 to 11 tell the four kinds of object apart: managers, assets, tests and
      // trials.
      throw new TestConsoleException (9,e);
    }
    
    TestAsset assetObject = null;
    
    // A registered class of the wrong type makes this return null; no exception is thrown.
    if ( TestAsset.class.isAssignableFrom (assetInstance.getClass ()))
    {
      assetObject =  (TestAsset)assetInstance;
    }

    return assetObject;
  }

  /**
   * Create an object of the Test class for a given test type ID
   *  
   * @param testTypeId
   * @return Object of Test subclass
   * @throws TestConsoleException
   */
  public static Test createTestObject (final long testTypeId) throws TestConsoleException
  {
    String testClassName = m_registeredTests.get (testTypeId);
    
    Object testInstance = null;
    
    try
    {
      testInstance = TestConsoleFactory.instantiate (testClassName);
    }
    catch (Exception e)
    {
      _logger.severe ("The class required to create Test object is not registered",e);

      throw new TestConsoleException (10,e);
    }
    
    Test testObject = null;
    
    // A registered class of the wrong type makes this return null; no exception is thrown.
    if ( Test.class.isAssignableFrom (testInstance.getClass ()))
    {
      testObject =  (Test)testInstance;
    }

    return testObject;
  }
  
  /**
   * Create an object of the Trial class for a given trial type ID
   *  
   * @param testTypeId
   * @return Object of Trial subclass
   * @throws TestConsoleException
   */
  public static Trial createTrialObject (final long testTypeId) throws TestConsoleException
  {
    String trialClassName = m_registeredTrials.get (testTypeId);
    
    Object trialInstance = null;
    
    try
    {
      trialInstance = TestConsoleFactory.instantiate (trialClassName);
    }
    catch (Exception e)
    {
      _logger.severe ("The class required to create Trial object is not registered",e);
      throw new TestConsoleException (11,e);
    }
    
    Trial trialObject = null;
    
    // A registered class of the wrong type makes this return null; no exception is thrown.
    if ( Trial.class.isAssignableFrom (trialInstance.getClass ()))
    {
      trialObject =  (Trial)trialInstance;
    }

    return trialObject;
  }

}
