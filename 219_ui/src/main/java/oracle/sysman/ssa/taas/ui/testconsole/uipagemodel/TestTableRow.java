/*
 * Wraps a Test for one table row, passing most getters through to it and adding values resolved
 * once in load. These are the environment display name, whether the environment is an existing
 * system, the test driver name, and flags for a custom or OFT driver type. Call load before any
 * getter, since the getters read the wrapped test. Failures during resolution are not thrown; they
 * are wrapped in a localized message, logged as a warning and returned to the caller.
 */
package oracle.sysman.ssa.taas.ui.testconsole.uipagemodel;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.taas.model.environment.EnvironmentManager;
import oracle.sysman.ssa.taas.model.tdm.pojo.CustomTestDriverType;
import oracle.sysman.ssa.taas.model.tdm.pojo.OftTestDriverType;
import oracle.sysman.ssa.taas.model.tdm.pojo.TestDriver;
import oracle.sysman.ssa.taas.model.tdm.pojo.TestDriverManager;
import oracle.sysman.ssa.taas.model.tdm.pojo.TestDriverType;
import oracle.sysman.ssa.taas.model.testconsole.pojo.Test;
import oracle.sysman.ssa.taas.ui.testconsole.util.TargetUtil;
import oracle.sysman.ssa.taas.ui.util.MessageUtil;
import oracle.sysman.ssa.taas.ui.util.TestDriverTypeUiUtil;

/**
 * Table row wrapping a test, with its environment and test driver names
 *
 */
public class TestTableRow
{
  /**
   * Null until load runs; the pass-through getters dereference it.
   */
  private Test test;
  private static final Logger _logger = Logger.getLogger(TestTableRow.class);
  private static final String TEST_INVALID_ERR_MSG = "TEST_INVALID_ERR_MSG";

  private String sEnvName;
  private String tdName;
  private boolean isExistingsystem;

  private boolean bCustom = false;
  private boolean bOft = false;


  public TestTableRow()
  {

  }

  /**
   * Returns an empty list on success, or one wrapped exception when any lookup fails. Fields set
   * before the failure keep their new values, and the rest keep their old ones.
   */
  public List<Exception> load(Test test)
  {
    long id =0;
    String name = "";
    List<Exception> errors = new ArrayList<Exception>();
    this.test = test;
    try
    {
      id = test.getEnvironmentId();
      name = test.getString("SYSTEM_GUID");
      // An environment id of 0 or less with a SYSTEM_GUID resolves the name from the target with
      // that GUID and marks an existing system. A positive id, such as 7, goes to
      // EnvironmentManager instead. A non-positive id with no GUID matches neither branch, so the
      // name and flag are left unchanged.
      if(id <= 0 && name != null)
      {
        sEnvName = TargetUtil.getTargetNamebyGuid(name);
        setExistingSystem(true);
      }
      else if(id > 0)
      {
        // The long environment id is narrowed to int for this lookup.
        sEnvName = EnvironmentManager.getInstance().getEnvByID((int)test.getEnvironmentId()).getName();
        setExistingSystem(false);
      }

      //Load driver
      oracle.jbo.domain.Number tdriverid = (oracle.jbo.domain.Number)test.getProperty("DRIVER_ID");
      // DRIVER_ID comes back as an oracle.jbo Number and is converted to long for the driver
      // lookup.
      TestDriver td = TestDriverManager.getInstance().getTestDriver(tdriverid.longValue());
      tdName = td.getName();

      TestDriverType tdt = TestDriverManager.getInstance().getTestDriverType(td.getTestDriverTypeId());
      // The flags are set only when both driver lookups succeed; on a fresh row an earlier failure
      // leaves both false.
      bCustom = ((tdt instanceof CustomTestDriverType));
      bOft = ((tdt instanceof OftTestDriverType));
    }
    catch(Exception e)
    {
      Exception error = wrapException(test.getName(), e);
      errors.add(error);
      _logger.warning(error.getLocalizedMessage(), e);
    }
    return errors;
  }

  public boolean isCustom()
  {
    return bCustom;
  }

  public boolean isOft()
  {
    return bOft;
  }

  public Test getWrappedObject()
  {
    return test;
  }

  private Exception wrapException(String testName, Exception e)
  {
    // Fills the message key with the test name, then joins it with the cause's message; the
    // original exception is kept as the cause.
    String msg1 = MessageUtil.getDefaultBundleString(TEST_INVALID_ERR_MSG, testName);
    String fullMsg = MessageUtil.getThrowableMessage(msg1, e);
    return new Exception(fullMsg, e);
  }

  public long getTestId()
  {
    return test.getTestId();
  }

  public String getTestGuid()
  {
    return test.getTestGuid();
  }
  public String getName()
  {
    return test.getName();
  }
  public long getTestDriverTypeId()
  {
    return test.getTestDriverTypeId();
  }

  public long getAssetId()
  {
    return test.getAssetId();
  }
  public String getDescription()
  {
    return test.getDescription();
  }
  public int getStatus()
  {
    return test.getStatus();
  }
  public String getOwner()
  {
    return test.getOwner();
  }
  public Date getLastModifiedDate()
  {
    return test.getLastModified();
  }
  public long getEnvironmentId()
  {
    return test.getEnvironmentId();
  }

  public String getAssetName()
  {
    return test.getTestAssetName();
  }

  public String getEnvironmentName()
  {
    return sEnvName;
  }

  public String getTestDriverName()
  {
    return tdName;
  }

  public String getTestDriverType()
  {
    // Computed on every call from the test's driver type id, independent of what load resolved.
    return TestDriverTypeUiUtil.getCustomTypeUIString(test.getTestDriverTypeId());
  }

  public void setExistingSystem(boolean isExistingsystem)
  {
    this.isExistingsystem = isExistingsystem;
  }

  public boolean isExistingSystem()
  {
    return this.isExistingsystem;
  }
}
