/*
 * Gives UI code lookups and labels for test driver types and their test types. Driver types come
 * from the shared TestDriverManager instance, and test types from a new TestTypeManager made on
 * each call. The overloads that take an id look the type up and then delegate to the overload that
 * takes the object. One method queries the driver-type view object through an application module
 * and releases the module in a finally block. Another method reads parameter properties from a
 * custom driver type's uploaded file.
 */
package oracle.sysman.ssa.taas.ui.util;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import javax.faces.model.SelectItem;

import oracle.jbo.ViewObject;
import oracle.jbo.client.Configuration;
import oracle.sysman.ssa.taas.model.tdm.applicationModule.TestDriverAMImpl;
import oracle.sysman.ssa.taas.model.tdm.pojo.CustomTestDriverType;
import oracle.sysman.ssa.taas.model.tdm.pojo.CustomTestDriverTypeUploadedFile;
import oracle.sysman.ssa.taas.model.tdm.pojo.OftTestDriverType;
import oracle.sysman.ssa.taas.model.tdm.pojo.TestDriverManager;
import oracle.sysman.ssa.taas.model.tdm.pojo.TestDriverType;
import oracle.sysman.ssa.taas.model.tdm.service.TDMServiceHelper;
import oracle.sysman.ssa.taas.model.ttm.pojo.TestType;
import oracle.sysman.ssa.taas.model.ttm.pojo.TestTypeManager;

public class TestDriverTypeUiUtil
{
  /**
   * Looks up the type by id and delegates. If the lookup finds no type, the result is null.
   */
  public static String getTestDriverTypeUIString(long testDriverTypeId)
  {
    TestDriverManager tdMgr = TestDriverManager.getInstance();
    TestDriverType type = tdMgr.getTestDriverType(testDriverTypeId);
    
    return TestDriverTypeUiUtil.getTestDriverTypeUIString(type);
  }
  
  /**
   * The display string is just the type's name. A null type gives null.
   */
  public static String getTestDriverTypeUIString(TestDriverType tdt)
  {
    return (tdt == null ? null : tdt.getName());
  }
  
  /**
   * instanceof is false for null, so a null type counts as not custom.
   */
  public static boolean isCustom(TestDriverType tdt)
  {
    return (tdt instanceof CustomTestDriverType);
  }
  
  public static boolean isCustom(long testDriverTypeId)
  {
    TestDriverManager tdMgr = TestDriverManager.getInstance();
    TestDriverType type = tdMgr.getTestDriverType(testDriverTypeId);
    
    return TestDriverTypeUiUtil.isCustom(type);
  }
  
  /**
   * Returns the same value as getTestDriverTypeUIString, namely the type's name.
   */
  public static String getCustomSubTypeUIString(TestDriverType tdt)
  {
    return (tdt == null ? null : tdt.getName());
  }
  
  public static boolean isOFT(long testDriverTypeId)
  {
    TestDriverManager tdMgr = TestDriverManager.getInstance();
    TestDriverType type = tdMgr.getTestDriverType(testDriverTypeId);
    // Gives false when the lookup returns null, since instanceof rejects null.
    return (type instanceof OftTestDriverType);
  }
  
  public static String getCustomSubTypeUIString(long testDriverTypeId)
  {
    TestDriverManager tdMgr = TestDriverManager.getInstance();
    TestDriverType type = tdMgr.getTestDriverType(testDriverTypeId);
    
    return TestDriverTypeUiUtil.getCustomSubTypeUIString(type);
  }
  
  /**
   * Each call builds its own TestTypeManager; no manager instance is shared across calls.
   */
  public static TestType getTestType(String name)
  {
    TestTypeManager typeMgr = new TestTypeManager();
    TestType tstType = typeMgr.getTestType(name);
    return tstType;
  }
  
  public static long getTestTypeId(long testTypeDriverId)
  {
    TestDriverManager tdMgr = TestDriverManager.getInstance();
    TestDriverType type = tdMgr.getTestDriverType(testTypeDriverId);
    // Reads the id of the test type that this driver type belongs to.
    return type.getTestTypeId();
  }

  public static long getTypeId(String value)
  {
    TestDriverManager tdMgr = TestDriverManager.getInstance();
    
    // Looks the driver type up by its name string and returns its id.
    return tdMgr.getTestDriverType(value).getId();
  }

  /**
   * Lists every driver type of the named test type as JSF SelectItems, with the id as value and
   * the name as label, kept in the order the manager returns them. For example, a type with id 7
   * named "X" becomes SelectItem(7, "X").
   */
  public static ArrayList<SelectItem> getTdTypeList(String type) throws Exception
  {
    TestTypeManager typeMgr = new TestTypeManager();
    TestType tstType = typeMgr.getTestType(type);

    TestDriverManager tdMgr = TestDriverManager.getInstance();
    List<TestDriverType> ret = tdMgr.listTestDriverType(tstType);

    ArrayList<SelectItem> tdTypeList = new ArrayList<SelectItem>();
    for (TestDriverType objParam : ret)
    {
      tdTypeList.add(new SelectItem(objParam.getId(), objParam.getName()));
    }
    
    return tdTypeList;
  }

  public static boolean isTestDriverTypeExists(String testTypeName)
  {
    TestDriverAMImpl am = null;
    try
    {
      am = TDMServiceHelper.getTestDriverApplicationModule();
      ViewObject primaryVO = am.getTestDriverTypeVO();
      // Filters driver types by the name of their joined test type, using a bind variable instead
      // of putting the name into the SQL text.
      primaryVO.setWhereClause("TestTypeEO.TEST_TYPE_NAME = :testTypeName");
      // The named bind variable must be defined before it can be given a value. It is defined here
      // without a default or a type list.
      primaryVO.defineNamedWhereClauseParam("testTypeName", null, null);
      primaryVO.setNamedWhereClauseParam("testTypeName", testTypeName);
      primaryVO.executeQuery();

      // True if the query returns at least one row. The result is read before the finally block
      // releases the module.
      return primaryVO.hasNext();
    }
    finally
    {
      if (am != null)
      {
        // Passing false returns the module to its pool without removing it.
        Configuration.releaseRootApplicationModule(am, false);;
      }
    }
  }
  
  /**
   * Returns a driver id only when the test type has exactly one driver type. An empty list, a null
   * list or several types give -1; for example, two types give -1.
   */
  public static long getUniqueTestDriverIdForType(long typeId)
  {
    TestTypeManager typeMgr = new TestTypeManager();
    TestType tstType = typeMgr.getTestType(typeId);

    TestDriverManager tdMgr = TestDriverManager.getInstance();
    List<TestDriverType> ret = tdMgr.listTestDriverType(tstType);
    
    if (ret != null && ret.size() == 1)
    {
      return ret.get(0).getId();
    }
    
    return -1;
  }
  
  public static String getCustomTypeUIString(TestDriverType tdt)
  {
    // A custom type gets the CUSTOM label. Any other value, including null, gets the OLT label.
    String uiName = TestDriverTypeUiUtil.isCustom(tdt) ? MessageUtil.getDefaultBundleString("TAAS_COMMON_TEST_DRIVER_TYPE_CUSTOM") :  MessageUtil.getDefaultBundleString("TAAS_COMMON_TEST_DRIVER_TYPE_OLT");
    return uiName;
  }
  
  public static String getCustomTypeUIString(long testDriverTypeId)
  {
    TestDriverManager tdMgr = TestDriverManager.getInstance();
    TestDriverType type = tdMgr.getTestDriverType(testDriverTypeId);
    
    TestTypeManager typeMgr = new TestTypeManager();
    TestType tstType = typeMgr.getTestType(type.getTestTypeId());
    
    // The message key is built by appending the test type's name to a fixed prefix. For example, a
    // test type named "X" reads key TAAS_COMMON_TEST_DRIVER_TYPE_X.
    String uiName = MessageUtil.getDefaultBundleString("TAAS_COMMON_TEST_DRIVER_TYPE_"+tstType.getName());
    return uiName;
  }

  /**
   * Returns an empty Properties object when the type is not custom, has no uploaded properties
   * file, or that file gives no stream. A load failure is thrown to the caller after the stream
   * has been closed.
   */
  public static Properties getPropertiesFromTestDriverType(long typeid) throws Exception
  {
    Properties paramProps = new Properties();
    TestDriverManager tdMgr = TestDriverManager.getInstance();

    TestDriverType type = tdMgr.getTestDriverType(typeid);
    if (type instanceof CustomTestDriverType)
    {
      CustomTestDriverTypeUploadedFile propFile = ((CustomTestDriverType) type).getCustomPropsFile();
      if (propFile != null)
      {
        InputStream is = propFile.getInputStream();
        if(is != null)
        {
        try
        {
          // Properties.load on an InputStream parses key=value lines as ISO 8859-1 text.
          paramProps.load(is);
        }
        finally
        {
          if(is != null)
          {
            try
            {
              // A failure while closing is ignored, so it cannot replace the result of the load or
              // the exception it threw.
              is.close();
            }
            catch (Exception e)
            {
              // Ignore if close fails
            }
          }
        }
      }
      }
    }

    return paramProps;
  }
}
