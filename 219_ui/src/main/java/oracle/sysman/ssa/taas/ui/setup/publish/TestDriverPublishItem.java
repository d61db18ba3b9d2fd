/*
 * Adapts a TestDriver to the common published-item shape so the setup page can list it beside
 * environments and test assets. The constructor stores the driver in the inherited obj field, and
 * getWrapped returns it unchanged. SetupPublishViewModel relies on that object for its instanceof
 * checks, which choose the test-driver privilege calls. The data getters return null when obj is
 * null. Application and tag always return null.
 */
package oracle.sysman.ssa.taas.ui.setup.publish;

import java.util.Date;
import java.util.List;

import oracle.sysman.ssa.taas.model.tdm.pojo.TestDriver;
import oracle.sysman.ssa.taas.ui.util.MessageUtil;

/**
 * A wrapper of a Test Driver item for allowing it to be displayed
 * together with others similar items.
 *
 */
public class TestDriverPublishItem extends AbstractPublishItem{

  /**
   * Property name matched against the driver id when looking for tests that use this driver.
   */
  private static final String TEST_DRIVER_ID = "DRIVER_ID";

  private static final String TAAS_SETUPPAGE_ASSETS_ENVIRONMENTS_COL_TYPE_TD_VALUE = "TAAS_SETUPPAGE_ASSETS_ENVIRONMENTS_COL_TYPE_TD_VALUE";

  private static final String TAAS_SETUPPAGE_ASSETS_ENVIRONMENTS_DELETED_TD = "TAAS_SETUPPAGE_ASSETS_ENVIRONMENTS_DELETED_TD";
  
  public static final String TEST_DRIVER_DETAILED_PART_DISPLAY_TYPE = "deploymentplan";

  public TestDriverPublishItem(TestDriver td) {
    obj = td;
  }
  
  @Override
  public Object getWrapped()
  {
    return obj;
  }

  @Override
  public String getName()
  {
    String name = null;
    if (obj != null) {
      name = ((TestDriver) obj).getName();
    }
    return name;
  }

  @Override
  public String getType()
  {
    String type = null;
    if (obj != null) {
      type = MessageUtil.getDefaultBundleString(TAAS_SETUPPAGE_ASSETS_ENVIRONMENTS_COL_TYPE_TD_VALUE);
    }
    return type;
  }

  @Override
  public String getDetailedPartType()
  {
    return TEST_DRIVER_DETAILED_PART_DISPLAY_TYPE;
  }


  @Override
  public String getApplication() {
    return null;
  }

  @Override
  public String getTag() {
    return null;
  }

  @Override
  public String getCreatedBy()
  {
    String createdBy = null;
    if (obj != null) {
      createdBy = ((TestDriver) obj).getCreatedBy();
    }
    return createdBy;
  }

  @Override
  public Date getLastModified() {
    Date lastModified = null;
    if (obj != null) {
      // Last-modified is filled from the driver's creation date, so it never changes after the
      // driver is created.
      lastModified = ((TestDriver) obj).getCreationDate();
    }
    return lastModified;
  }

  @Override
  public String getDescription() {
    String description = null;
    if (obj != null) {
      description = ((TestDriver) obj).getDescription();
    }
    return description;
  }

  @Override
  public String getDelConfirmMsgResourceId() {
    return TAAS_SETUPPAGE_ASSETS_ENVIRONMENTS_DELETED_TD;
  }
  
  @Override
  public boolean isUsedByTest(List<String> roles) throws Exception {
    if( obj == null )
    {
      return false;
    }
    
    long tdId = ((TestDriver)obj).getId();
    // Unlike test assets, drivers are checked through the property-based helper, keyed on
    // DRIVER_ID with this driver's id and the given roles.
    return isTestExistingFromPropertyVO(TEST_DRIVER_ID, tdId, roles);
  }
}
