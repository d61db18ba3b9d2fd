/*
 * Creates, updates, deletes and lists per-role database quota rows held in an ADF Business
 * Components view object. Each public operation borrows its own root application module, filters
 * the quota view by role name through findRoleConfigured, changes or reads rows, commits, and
 * releases the module in a finally block. Create and update first run validateInput, which
 * rewrites the caller's map before its values are written to the row. Create also rejects a role
 * that already has a quota, an admin role, and a name missing from the role list.
 */
package oracle.sysman.ssa.dbaas.model.common.quota;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;

import oracle.jbo.Row;
import oracle.jbo.RowSetIterator;
import oracle.jbo.ViewObject;
import oracle.jbo.client.Configuration;
import oracle.jbo.server.ViewRowImpl;
import oracle.sysman.emInternalSDK.cloud.xaas.Role;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.sec.userrole.EMUserRoleServiceException;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.common.model.util.SsaCommonUtil;
import oracle.sysman.ssa.dbaas.model.appModule.SsaDbaasModelAM;
import oracle.sysman.ssa.dbaas.model.common.quota.exception.SsaDbaasQuotaValidationException;

/** Implementation for quota operations.
*/

public class SsaDbaasQuotaOperationImpl implements SsaDbaasQuotaOperation
{
  /**
   * MEMORY and STORAGE serve both as input map keys and as the parameter names shown in error
   * messages.
   */
  private static final String MEMORY = "memory";
  private static final String STORAGE = "storage";
  /**
   * Name of the view object instance that holds the quota rows, one looked up per role name.
   */
  private static final String DBAAS_QUOTA = "SsaDbaasQuota1";

  /**
   * ATTR_ constants are view row attribute names, and the KEY_ constants below are input map keys;
   * create and update copy each KEY_ value into its matching ATTR_ attribute.
   */
  private static final String ATTR_ROLE_NAME = "RoleName";
  private static final String ATTR_NO_DB_INSTANCE = "NumOfInstances";
  private static final String ATTR_NO_SCHEMA_SERVICES = "NumOfSchemaServices";
  private static final String ATTR_NO_PDB_SERVICES = "NumOfPdbServices";
  private static final String ATTR_MEMORY = "Memory";
  private static final String ATTR_STORAGE = "Storage";

  private static final String KEY_ROLE_NAME = "role_name";
  private static final String KEY_NO_DB_INSTANCE = "databases";
  private static final String KEY_NO_SCHEMA_SERVICES = "schema_services";
  private static final String KEY_NO_PDB_SERVICES = "pluggable_databases";

  private static final String MODEL_AM = "oracle.sysman.ssa.dbaas.model.appModule.SsaDbaasModelAM";
  private static final String MODEL_AM_LOCAL = "SsaDbaasModelAMLocal";
  private static final String EMPTY_STRING = "";

  /**
   * Resolved once in the constructor, so every message uses the locale of the execution context
   * that was current when this object was built.
   */
  private ResourceBundle m_rb = null;

  private static Logger s_log = Logger.getLogger(SsaDbaasQuotaOperationImpl.class);

  public SsaDbaasQuotaOperationImpl()
  {
    Locale locale = EMExecutionContext.getExecutionContext().getLocale();

    m_rb = NLSUtil.getBundle(locale, "oracle.sysman.ssa.dbaas.model.SsaDbaasModelMsg");
  }

  public void createRoleQuota(HashMap<String, String> inputParams) throws SsaDbaasQuotaValidationException
  {
    s_log.info("Creating quota for role", new Object[0]);
    SsaDbaasModelAM appModule = null;

    // Runs before an application module is borrowed, so bad input fails early; it also puts "0"
    // into the caller's map for blank counts.
    validateInput(inputParams);

    String roleName = inputParams.get(KEY_ROLE_NAME);
    try
    {
      appModule = (SsaDbaasModelAM)Configuration.createRootApplicationModule(MODEL_AM, MODEL_AM_LOCAL);

      ViewObject view = findRoleConfigured(roleName, appModule);
      // Counts matches with a separate iterator that is closed at once; any nonzero count means
      // this role already has a quota row.
      RowSetIterator rowIter = view.createRowSetIterator(null);
      int rowCount = rowIter.getRowCount();
      rowIter.closeRowSetIterator();
      if (rowCount != 0)
        throw new SsaDbaasQuotaValidationException(this.m_rb.getString("DBAAS_EX_ROLE_QUOTA_EXISTS"));
      
      s_log.info("Quota for Role is not configured yet. Creating Quota.", new Object[0]);
      // The admin check comes before the membership check, so a role found in both lists gets the
      // admin message.
      if (checkAdminRole(roleName))
              throw new SsaDbaasQuotaValidationException(this.m_rb.getString("DBAAS_QUOTAS_ROLE_ADMIN"));
            if (!checkRoleValid(roleName))
        throw new SsaDbaasQuotaValidationException(this.m_rb.getString("DBAAS_QUOTAS_INVALID_ROLE"));
      ViewObject attrRow = appModule.findViewObject(DBAAS_QUOTA);

      Row quotaRow = attrRow.createRow();

      quotaRow.setAttribute(ATTR_ROLE_NAME, roleName);
      // Values are stored as the validated strings; counts left blank by the caller arrive here as
      // "0".
      quotaRow.setAttribute(ATTR_NO_DB_INSTANCE, (inputParams.get(KEY_NO_DB_INSTANCE)));
      quotaRow.setAttribute(ATTR_NO_SCHEMA_SERVICES, (inputParams.get(KEY_NO_SCHEMA_SERVICES)));
      quotaRow.setAttribute(ATTR_NO_PDB_SERVICES, (inputParams.get(KEY_NO_PDB_SERVICES)));
      quotaRow.setAttribute(ATTR_MEMORY, (inputParams.get(MEMORY)));
      quotaRow.setAttribute(ATTR_STORAGE, (inputParams.get(STORAGE)));

      // Row validation runs before insertion, so attribute-level errors surface before the row
      // joins the row set.
      quotaRow.validate();
      attrRow.insertRow(quotaRow);

      // The finally block releases the module with false on both the commit and the exception
      // path.
      appModule.getTransaction().commit();
    }
    finally
    {
      if (null != appModule)
        Configuration.releaseRootApplicationModule(appModule, false);
    }
  }

  public void updateRoleQuota(HashMap<String, String> inputParams) throws SsaDbaasQuotaValidationException
  {
    s_log.info("Updating quota for role", new Object[0]);
    SsaDbaasModelAM appModule = null;

    validateInput(inputParams);

    String roleName = inputParams.get(KEY_ROLE_NAME);

    try
    {
      appModule = (SsaDbaasModelAM)Configuration.createRootApplicationModule(MODEL_AM, MODEL_AM_LOCAL);

      ViewObject view = findRoleConfigured(roleName, appModule);
      // Only the first row of the filtered view is updated; a null first row means no quota exists
      // for this role.
      Row quotaRow = view.first();

      if (null == quotaRow)
        throw new SsaDbaasQuotaValidationException(this.m_rb.getString("DBAAS_EX_ROLE_QUOTA_NOTSETUP"));

      quotaRow.setAttribute(ATTR_NO_DB_INSTANCE, (inputParams.get(KEY_NO_DB_INSTANCE)));
      quotaRow.setAttribute(ATTR_NO_SCHEMA_SERVICES, (inputParams.get(KEY_NO_SCHEMA_SERVICES)));
      quotaRow.setAttribute(ATTR_NO_PDB_SERVICES, (inputParams.get(KEY_NO_PDB_SERVICES)));
      quotaRow.setAttribute(ATTR_MEMORY, (inputParams.get(MEMORY)));
      quotaRow.setAttribute(ATTR_STORAGE, (inputParams.get(STORAGE)));

      quotaRow.validate();
      // Makes the edited row current before the commit.
      view.setCurrentRow(quotaRow);

      appModule.getTransaction().commit();
    }
    finally
    {
      if (null != appModule)
        Configuration.releaseRootApplicationModule(appModule, false);
    }
  }

  public void deleteRoleQuota(String roleName) throws SsaDbaasQuotaValidationException
  {
    s_log.info("Deleting quota for role", new Object[0]);
    SsaDbaasModelAM appModule = null;

    // Delete does not run validateInput; a non-empty role name is its only input check.
    if ((null == roleName) || (roleName.isEmpty()))
    {
      throw new SsaDbaasQuotaValidationException(this.m_rb.getString("DBAAS_QUOTAS_MISSING_ROLE"));
    }
    try
    {
      appModule = (SsaDbaasModelAM)Configuration.createRootApplicationModule(MODEL_AM, MODEL_AM_LOCAL);

      ViewObject view = findRoleConfigured(roleName, appModule);
      Row quotaRow = view.first();

      if (null == quotaRow)
      {
        throw new SsaDbaasQuotaValidationException(this.m_rb.getString("DBAAS_EX_ROLE_QUOTA_NOTSETUP"));
      }
      // Removes the row that first() made current, which is the first row matching the role.
      view.removeCurrentRow();

      appModule.getTransaction().commit();
    }
    finally
    {
      if (null != appModule)
        Configuration.releaseRootApplicationModule(appModule, false);
    }
  }

  /**
   * Returns role name mapped to a map of quota parameters to string values; an empty quota view
   * yields an empty map.
   */
  public HashMap<String, HashMap> getRoleQuota()
  {
    SsaDbaasModelAM appModule = null;
    HashMap<String, HashMap> roleQuotaProfileList = new HashMap<String, HashMap>();
    HashMap<SsaAbstractQuotaValidator.SsaDbaasQuotaParams, String> roleQuotaProfile = null;
    RowSetIterator rowIter = null;
    try
    {
      appModule = (SsaDbaasModelAM)Configuration.createRootApplicationModule(MODEL_AM, MODEL_AM_LOCAL);

      ViewObject view = appModule.findViewObject(DBAAS_QUOTA);
      rowIter = view.createRowSetIterator(null);

      while (rowIter.hasNext())
      {
        ViewRowImpl viewRow = (ViewRowImpl)rowIter.next();
        roleQuotaProfile = new HashMap<SsaAbstractQuotaValidator.SsaDbaasQuotaParams, String>();
        // Memory, storage and instance count are read with toString and no null guard, while
        // schema and PDB counts below fall back to "0" when null.
        roleQuotaProfile.put(SsaAbstractQuotaValidator.SsaDbaasQuotaParams.MEMORY, viewRow.getAttribute(ATTR_MEMORY).toString());
	roleQuotaProfile.put(SsaAbstractQuotaValidator.SsaDbaasQuotaParams.STORAGE, viewRow.getAttribute(ATTR_STORAGE).toString());
        roleQuotaProfile.put(SsaAbstractQuotaValidator.SsaDbaasQuotaParams.NUMBER_OF_DB_INSTANCES, viewRow.getAttribute(ATTR_NO_DB_INSTANCE).toString());
        
        Object obj = null;
        obj = viewRow.getAttribute(ATTR_NO_SCHEMA_SERVICES);
        if(null == obj)
        {
          obj = "0";
        }
        roleQuotaProfile.put(SsaAbstractQuotaValidator.SsaDbaasQuotaParams.NUMBER_OF_SCHEMA_SERVICES, obj.toString());
        obj= viewRow.getAttribute(ATTR_NO_PDB_SERVICES);
        if(null == obj)
        {
          obj = "0";
        }
        roleQuotaProfile.put(SsaAbstractQuotaValidator.SsaDbaasQuotaParams.NUMBER_OF_PLUGGABLE_DATABASES, obj.toString());

        // Keyed by role name, so a later row with the same name replaces an earlier one.
        roleQuotaProfileList.put(viewRow.getAttribute(ATTR_ROLE_NAME).toString(), roleQuotaProfile);
      }
    }
    finally
    {
      // The iterator is closed before its application module is released.
      if (null != rowIter)
        rowIter.closeRowSetIterator();
      if (null != appModule)
        Configuration.releaseRootApplicationModule(appModule, false);
    }
    return roleQuotaProfileList;
  }

  private ViewObject findRoleConfigured(String roleName, SsaDbaasModelAM appModule)
  {
    ViewObject view = appModule.findViewObject(DBAAS_QUOTA);
    // The filter uses a bind variable, so the role name is never spliced into the SQL text; the
    // clause and parameter are redefined on every call.
    view.setWhereClause("ROLE_NAME = :RoleName");
    view.defineNamedWhereClauseParam("RoleName", null, null);
    view.setNamedWhereClauseParam("RoleName", roleName);

    // The query runs before returning, so callers see only rows for this role.
    view.executeQuery();
    return view;
  }

  private boolean checkRoleValid(String roleName) throws SsaDbaasQuotaValidationException
  {
    s_log.info("Checking if role is valid", new Object[0]);
    
    try
    {
      // Matches on the default display name, ignoring case, so "ssa_user" matches "SSA_USER".
      List<Role> allRoles = SsaCommonUtil.getSSARoles();
      for (Role role : allRoles)
      {
        if (roleName.equalsIgnoreCase(role.getDisplayName().getDefault()))
          return true;
      }
    } catch (EMUserRoleServiceException e) {
      // A lookup failure becomes a validation exception with a fixed message; the cause is not
      // attached.
      throw new SsaDbaasQuotaValidationException(this.m_rb.getString("DBAAS_QUOTAS_ROLE_CHECK_FAILED"));
    }
    return false;
  }
  
/**
 * Same matching as checkRoleValid, but against the admin role list.
 */
private boolean checkAdminRole(String roleName) throws SsaDbaasQuotaValidationException
  {
    s_log.info("Checking if role provided is admin role", new Object[0]);
    
    try
    {
      List<Role> allRoles = SsaCommonUtil.getSSAAdminRoles();
      for (Role role : allRoles)
      {
        if (roleName.equalsIgnoreCase(role.getDisplayName().getDefault()))
          return true;
      }
    } catch (EMUserRoleServiceException e) {
      throw new SsaDbaasQuotaValidationException(this.m_rb.getString("DBAAS_QUOTAS_ROLE_CHECK_FAILED"));
    }
    return false;
  }

  private void validateInput(HashMap<String, String> inputParams) throws SsaDbaasQuotaValidationException
  {
    s_log.info("validating input parameters for quota", new Object[0]);
    // A null or empty role name fails before any number is checked.
    if ((null == inputParams.get(KEY_ROLE_NAME)) || (inputParams.get(KEY_ROLE_NAME).isEmpty()))
    {
      throw new SsaDbaasQuotaValidationException(this.m_rb.getString("DBAAS_QUOTAS_MISSING_ROLE"));
    }

    //Validate Memory and storage
    validateNumber(inputParams.get(MEMORY), MEMORY);
    // Memory and storage are required, because a null value makes validateNumber throw.
    validateNumber(inputParams.get(STORAGE), STORAGE);

    //validate DB Instances
    if ((null == inputParams.get(KEY_NO_DB_INSTANCE)) || ("0".equalsIgnoreCase(inputParams.get(KEY_NO_DB_INSTANCE))) || ("".equalsIgnoreCase(inputParams.get(KEY_NO_DB_INSTANCE))))
    {
      // Null, "" and "0" all become "0" in the caller's map; any other value must be a positive
      // integer, so "-1" or "2.5" fails and "3.0" passes.
      inputParams.put(KEY_NO_DB_INSTANCE, "0");
    }
    else
    {
      validateNumber(inputParams.get(KEY_NO_DB_INSTANCE), KEY_NO_DB_INSTANCE);
    }
    
    //validate Schema Services
    if ((null == inputParams.get(KEY_NO_SCHEMA_SERVICES)) || ("0".equalsIgnoreCase(inputParams.get(KEY_NO_SCHEMA_SERVICES))) || ("".equalsIgnoreCase(inputParams.get(KEY_NO_SCHEMA_SERVICES))))
    {
      inputParams.put(KEY_NO_SCHEMA_SERVICES, "0");
    }
    else
    {
      validateNumber(inputParams.get(KEY_NO_SCHEMA_SERVICES), KEY_NO_SCHEMA_SERVICES);
    }
    
    //validate PDB services
    if ((null == inputParams.get(KEY_NO_PDB_SERVICES)) || ("0".equalsIgnoreCase(inputParams.get(KEY_NO_PDB_SERVICES))) || ("".equalsIgnoreCase(inputParams.get(KEY_NO_PDB_SERVICES))))
    {
      inputParams.put(KEY_NO_PDB_SERVICES, "0");
    }
    else
    {
      validateNumber(inputParams.get(KEY_NO_PDB_SERVICES), KEY_NO_PDB_SERVICES);
    }
    
    //check that quota contains vlaid combinations
    if (("0".equalsIgnoreCase(inputParams.get(KEY_NO_DB_INSTANCE))) && 
        ("0".equalsIgnoreCase(inputParams.get(KEY_NO_SCHEMA_SERVICES))) && 
        ("0".equalsIgnoreCase(inputParams.get(KEY_NO_PDB_SERVICES))))
    {
      // At least one count must be nonzero; for example databases "0", schema services missing and
      // pluggable databases "" ends here. A value such as "00" fails earlier, because it parses to
      // zero.
      throw new SsaDbaasQuotaValidationException(this.m_rb.getString("DBAAS_QUOTAS_INVALID_QUOTA_SET"));
    }
  }

  /**
   * Every failure, including NumberFormatException for "abc" and the NullPointerException from a
   * null value, is caught and rethrown with the same message, so callers cannot tell the causes
   * apart. When it returns, the result is always true.
   */
  private boolean validateNumber(Object object, String paramName) throws SsaDbaasQuotaValidationException
  {
    try
    {
      BigDecimal bd = getBigDecimal(object);
      if (!isPosInt(bd))
        throw new SsaDbaasQuotaValidationException(this.m_rb.getString("DBAAS_QUOTAS_POSTIVEINT_EXPECTED")+" for parameter "+paramName);
    }
    catch (Exception exception)
    {
      throw new SsaDbaasQuotaValidationException(this.m_rb.getString("DBAAS_QUOTAS_POSTIVEINT_EXPECTED")+" for parameter "+paramName);
    }
    return true;
  }

  /**
   * Returns null for null input; text that is not numeric makes the BigDecimal constructor throw
   * NumberFormatException.
   */
  private BigDecimal getBigDecimal(Object value)
  {
    BigDecimal ret = null;
    if (value != null)
    {
      ret = new BigDecimal(value.toString());
    }
    return ret;
  }

  /**
   * signum of at least 1 excludes zero, so "0" fails while "1" passes.
   */
  private boolean isPosInt(BigDecimal bd)
  {
    return (isIntegerValue(bd)) && (bd.signum() >= 1);
  }

  private boolean isIntegerValue(BigDecimal bd)
  {
    // Stripping trailing zeros makes "5.00" scale 0 and so whole, "5.5" stays scale 1 and is
    // rejected, and "1E+2" has scale -2 and counts as whole.
    return bd.stripTrailingZeros().scale() <= 0;
  }
}
