/*
 * Backs the test driver setup page: initializeData runs the setup checks, loads the driver table,
 * the driver types and result file system availability, and collects problems into the errors list
 * that hasWarning and the page treat as warnings. The type map built from TestDriverManager is
 * shared by the table load, the custom-type list and isOLTTestDriverType, so it must be filled
 * before those run. Deployment plan lookups by URN go through VTWrapper inside a TaasContext that
 * a finally block clears, and their results are cached per URN in the instance maps. selectDPType
 * records whether a TD or an Agent deployment plan is being chosen.
 */
package oracle.sysman.ssa.taas.ui.setup.td;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.faces.model.SelectItem;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.model.EMObject;
import oracle.sysman.emSDK.swlib.context.ProvisioningRequest;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.taas.model.common.SwlibProvisionContextImpl;
import oracle.sysman.ssa.taas.model.common.TaasContext;
import oracle.sysman.ssa.taas.model.common.VTWrapper;
import oracle.sysman.ssa.taas.model.rfs.RFSManager;
import oracle.sysman.ssa.taas.model.rfs.ResultFileSystem;
import oracle.sysman.ssa.taas.model.tdm.pojo.TestDriver;
import oracle.sysman.ssa.taas.model.tdm.pojo.TestDriverManager;
import oracle.sysman.ssa.taas.model.tdm.pojo.TestDriverType;
import oracle.sysman.ssa.taas.model.tdm.service.TDMServiceHelper;
import oracle.sysman.ssa.taas.model.ttm.pojo.TestType;
import oracle.sysman.ssa.taas.model.ttm.pojo.TestTypeManager;
import oracle.sysman.ssa.taas.ui.common.EntityDetailParam;
import oracle.sysman.ssa.taas.ui.util.MessageUtil;
import oracle.sysman.ssa.taas.ui.util.SwLibUtil;

import org.apache.myfaces.trinidad.model.RowKeySet;
import org.apache.myfaces.trinidad.model.RowKeySetImpl;

/**
 * View model for the test driver setup page.
 */
public class SetupTestDriverViewModel extends EMObject 
{
   /**
    * Values stored in selectDPType; TD is the default that initializeData and
    * setSelectDPType(null) restore.
    */
   static final String TD_TYPE = "TD";
   static final String AGENT_TYPE = "Agent";

   private final static Logger _logger = Logger.getLogger(SetupTestDriverViewModel.class);

  // Model
   private DriverTableModel driverTableModel;

  // Catch exceptions which should be displayed as warnings
   private List<Exception> errors = new ArrayList<Exception>();

   private boolean isSwlibConfigured = false;
   private boolean hasDeploymentPlan = false;

   private List<TestDriverType> customTestDriverTypes;

   private List<SelectItem> testDriverTypeItems = new ArrayList<SelectItem>();

   private Long dplanSelectionTime;
   private Long agentDplanSelectionTime;

   /**
    * Per-URN caches for deployment plan lookups; a null result is stored but reads back as a miss,
    * so it is fetched again on the next call.
    */
   private Map<String, String> urnVersion = new HashMap<String, String>();
   private Map<String, String> urnName = new HashMap<String, String>();
   private Map<String, Long> urnPort = new HashMap<String, Long>();
   private boolean isEditmode = false;
   private boolean rfsUsed = true;
   private boolean rfsNotUsed = false;
   private boolean rfsAvailable = true;
   private String selectDPType=TD_TYPE;
	private List<TestDriverType> testDriverTypes;
	/**
	 * Driver types keyed by id; null after refreshCustomTestDriverTypes, which sends custom-type
	 * loading and isOLTTestDriverType down their fallback paths.
	 */
	private Map<Long, TestDriverType> testDriverTypesMap;
	
	public SetupTestDriverViewModel() {
	}
	
	/**
	 * Rebuilds all page state from scratch; errors is cleared first so warnings from an earlier
	 * visit do not persist.
	 */
	public void initializeData() {
		errors.clear();
		selectDPType="TD";
		isSwlibConfigured = SwLibUtil.isUploadLocationConfigured();
		setHasDeploymentPlan(SwLibUtil.verifySwlibDeploymentPlan());
		driverTableModel = new DriverTableModel();
		testDriverTypes = TestDriverManager.getInstance().listTestDriverType();
		// The map must exist before refreshDriverTableModel, which passes it to the table load,
		// and before the custom-type step, which filters a non-null map instead of querying the
		// CUSTOM test type.
		testDriverTypesMap = new HashMap<Long, TestDriverType>();
		if (testDriverTypes != null) {
			for (TestDriverType tdt : testDriverTypes) {
				testDriverTypesMap.put(tdt.getId(), tdt);
			}
		}
		refreshDriverTableModel();
		initializeCustomTestDriverTypesWithCache();
		resetRfs();
		if (!isSwlibConfigured)
			errors.add(new Exception(getMsg("TAAS_COMMON_SWLIB_STORAGE_NOT_CONFIGURED")));
		if (!hasDeploymentPlan)
			errors.add(new Exception(getMsg("TAAS_COMMON_NO_DEPLOYMENT_PLAN_CREATED")));
		// Table-model errors are added only when both setup checks pass; with no upload location,
		// for example, the page shows just the storage warning.
		if (errors.size() == 0) {
			errors.addAll(getDriverTableModel().getErrors());
		}
	}

	public void reset() {
		initializeData();
	}

	/**
	 * Sets the TAAS context for the result file system query and clears it in finally; on any
	 * exception the flags keep their previous values and the exception becomes a page warning.
	 */
	public void resetRfs() {
		try {
			TaasContext.setContext(EMExecutionContext.getExecutionContext().getConnection(), NLSUtil.getClientLocale(),
					TaasContext.getEMUser());
			List<ResultFileSystem> rfsList = RFSManager.getInstance().getAllResultFileSystems();
			// rfsUsed and rfsNotUsed are kept as opposites: one or more file systems makes rfsUsed
			// true, while an empty or null list makes rfsNotUsed true.
			rfsAvailable = (rfsList != null && rfsList.size() > 0) ? true : false;
			if (rfsAvailable) {
				rfsUsed = true;
				rfsNotUsed = false;
			} else {
				rfsUsed = false;
				rfsNotUsed = true;
			}
		} catch (Exception e) {
			errors.add(e);
		} finally {
			TaasContext.clearContext();
		}
	}

	public DriverTableModel getDriverTableModel() {
		return driverTableModel;
	}
	
	/**
	 * Drivers are listed before the provisioning context is set; the table load runs under the
	 * software library context when one exists, and clearContext runs either way, even when no
	 * context was set.
	 */
	private void refreshDriverTableModel() {
		List<TestDriver> listDrivers = TestDriverManager.getInstance().listTestDriver();
		try {
			SwlibProvisionContextImpl context = SwLibUtil.getSwlibProvisionContext();
			if (context != null) {
				ProvisioningRequest.setContext(context);
			}
			driverTableModel.load(listDrivers, testDriverTypesMap);
		} finally {
			ProvisioningRequest.clearContext();
		}
	}
  
   /**
    * Clearing the map makes the next load query the CUSTOM test type directly instead of filtering
    * cached types.
    */
   public void refreshCustomTestDriverTypes()
   {
      testDriverTypesMap = null;
      initializeCustomTestDriverTypesWithCache();
   }

   /**
    * With no map, looks up the CUSTOM test type and lists its driver types, logging a warning and
    * leaving customTestDriverTypes null if that type is missing; with a map, collects the map's
    * types whose test type name is CUSTOM.
    */
   private void initializeCustomTestDriverTypesWithCache()
   {
      if (testDriverTypesMap == null)
      {
         // Load custom type
         TestTypeManager ttm = new TestTypeManager();
         TestType customTestType = ttm.getTestType("CUSTOM");
         if (customTestType == null)
         {
            _logger.warning("cannot find custom test type.", new Object[0]);
            customTestDriverTypes = null;
            return;
         }

         customTestDriverTypes = TestDriverManager.getInstance().listTestDriverType(customTestType);
      }
      else
      {
         customTestDriverTypes = new ArrayList<TestDriverType>();

         Set<Map.Entry<Long, TestDriverType>> entrySet = testDriverTypesMap.entrySet();
         Iterator<Map.Entry<Long, TestDriverType>> itr = entrySet.iterator();

         while (itr.hasNext())
         {
            Map.Entry<Long, TestDriverType> entry = itr.next();
            TestDriverType tdt = entry.getValue();

            if ("CUSTOM".equals(tdt.getTestTypeName()))
            {
               customTestDriverTypes.add(tdt);
            }
         }
      }
   }

   /**
    * Expects customTestDriverTypes to be non-null, that is, initializeData has run and the CUSTOM
    * lookup succeeded.
    */
   public boolean getHasCustomType()
   {
      return customTestDriverTypes.size() > 0;
   }

   public List<TestDriverType> getCustomTestDriverTypes()
   {
      return customTestDriverTypes;
   }

   /**
    * Builds a fresh list on each call; each item's value is the type id as text (id 42 gives "42")
    * and its label is the type name.
    */
   public List<SelectItem> getCustomTypeItems()
   {
      List<SelectItem> items = new ArrayList<SelectItem>();

      for (TestDriverType tdt : customTestDriverTypes)
      {
         SelectItem item = new SelectItem(Long.toString(tdt.getId()), tdt.getName());
         items.add(item);
      }

      return items;
   }

   /**
    * True when the table model is missing or empty, or when either the table model or the page has
    * collected errors.
    */
   public boolean hasWarning()
   {
      return ((getDriverTableModel() == null)
            || (getDriverTableModel().getRowCount() == 0)
            || (getDriverTableModel().getErrors().size() > 0)
            || (errors.size() > 0));
   }
   
   private EntityDetailParam entityDetailParam;

   public void setEntityDetailParam(EntityDetailParam entityDetailParam)
   {
      this.entityDetailParam = entityDetailParam;
   }

   public EntityDetailParam getEntityDetailParam()
   {
      return entityDetailParam;
   }

   /**
    * Starts empty and is replaced wholesale by setSelectedRowKeys.
    */
   private RowKeySet selectedRowKeys = new RowKeySetImpl();   

   /**
    * Rebuilt on every read so the table shows exactly one selected row, the model's current row
    * index; keys passed to setSelectedRowKeys are cleared here on the next read.
    */
   public RowKeySet getSelectedRowKeys()
   {
      int i = driverTableModel.getRowIndex();

      selectedRowKeys.clear();
      selectedRowKeys.add(i);
      return selectedRowKeys;
   }

   public void setSelectedRowKeys(RowKeySet keys)
   {
      selectedRowKeys = keys;
   }

   public List<Exception> getErrors()
   {
      return errors;
   }

   private String getMsg(String key)
   {
      return MessageUtil.getDefaultBundleString(key);
   }

   public boolean getHasDeploymentPlan()
   {
      return hasDeploymentPlan;
   }

   public void setHasDeploymentPlan(boolean hasDeploymentPlan)
   {
      this.hasDeploymentPlan = hasDeploymentPlan;
   }

   /**
    * Returns null for a null or empty URN; otherwise returns the cached OATS_VERSION property or
    * reads it from the deployment plan. Lookup failures are logged and yield null, and the context
    * is cleared in finally even on a cache hit.
    */
   public String getOltVersion(String urn)
   {
      String ret = null;

      if ((urn == null) || (urn.equals(""))) 
      {
         return ret;
      }

      try
      {
         if (urnVersion.get(urn) != null) 
         {
            ret = urnVersion.get(urn);
         }
         else
         {
            TaasContext.setContext(EMExecutionContext.getExecutionContext().getConnection(), EMExecutionContext.getExecutionContext().getLocale());
            VTWrapper vt = new VTWrapper();
            ret = vt.getDeploymentplanProperty(urn, "custom:agent:OATS_VERSION");
            urnVersion.put(urn, ret);
         }

      }
      catch (Exception se)
      {        
         _logger.warning("Get Deploymentplan Property Exception occured ", se);
      }
      finally
      {
         TaasContext.clearContext();
      }

      return ret;
   }

   /**
    * Reads the same OATS_VERSION property and shares the urnVersion cache with getOltVersion, so
    * either call can satisfy the other's later lookups.
    */
   public String getOftVersion(String urn)
   {
      String ret = null;

      if ((urn == null) || (urn.equals(""))) 
      {
         return ret;
      }

      try
      {
         if (urnVersion.get(urn) != null)
         {
            ret = urnVersion.get(urn);
         }
         else
         {
            TaasContext.setContext(EMExecutionContext.getExecutionContext().getConnection(),
                                   EMExecutionContext.getExecutionContext().getLocale());
            VTWrapper vt = new VTWrapper();
            ret = vt.getDeploymentplanProperty(urn, "custom:agent:OATS_VERSION");
            urnVersion.put(urn, ret);
         }
      }
      catch (Exception se)
      {        
         _logger.warning("Get Deploymentplan Property Exception occured ", se);
      }
      finally
      {
         TaasContext.clearContext();
      }

      return ret;
   }

   /**
    * Follows the same cache-then-fetch steps as the version lookups, but caches in urnName and
    * returns the plan's name.
    */
   public String getDeploymentPlanName(String urn)
   {
      String ret = null;

      if ((urn == null) || (urn.equals(""))) 
      {
         return ret;
      }

      try
      {
         if (urnName.get(urn) != null)
         {
            ret = urnName.get(urn);
         }
         else
         {
            TaasContext.setContext(EMExecutionContext.getExecutionContext().getConnection(),
                                   EMExecutionContext.getExecutionContext().getLocale());
            VTWrapper vt = new VTWrapper();
            ret = vt.getDeploymentPlanName(urn);
            urnName.put(urn, ret);
         }
      }
      catch (Exception se)
      {        
         _logger.warning("Get Deploymentplan Property Exception occured ", se);
      }
      finally
      {
         TaasContext.clearContext();
      }
      return ret;
   }

   /**
    * True only when the selected deployment plan type is Agent; the setter maps false back to TD.
    */
   public boolean isSelectAgentDeployment()
   {
      return AGENT_TYPE.equals(selectDPType);
   }

   public void setSelectAgentDeployment(boolean selectAgentDeployment)
   {
      if (selectAgentDeployment) {
         selectDPType=AGENT_TYPE;
      } else {
         selectDPType=TD_TYPE;
      }
   }

// Getters and Setters
   public boolean isEditmode()
   {
      return isEditmode;
   }

   public void setEditmode(boolean editmode)
   {
      isEditmode = editmode;
   }

   public void setRfsUsed(boolean rfsUsed)
   {
      this.rfsUsed = rfsUsed;
   }

   public boolean isRfsUsed()
   {
      return rfsUsed;
   }

   public void setRfsNotUsed(boolean rfsNotUsed)
   {
      this.rfsNotUsed = rfsNotUsed;
   }

   public boolean isRfsNotUsed()
   {
      return rfsNotUsed;
   }

   public void setRfsAvailable(boolean rfsAvailable)
   {
      this.rfsAvailable = rfsAvailable;
   }

   public boolean isRfsAvailable()
   {
      return rfsAvailable;
   }

   public String getSelectDPType()
   {
      return selectDPType;
   }

   /**
    * A null argument is replaced with TD, so selectDPType is never null after this call.
    */
   public void setSelectDPType(String selectDPType)
   {
      if (selectDPType == null) {
         selectDPType=TD_TYPE;
      }
      this.selectDPType = selectDPType;
   }

   /**
    * Caches only ports whose property parses as a long: "8088" is stored and returned as 8088,
    * while a missing or non-numeric value such as "abc" is not cached and is looked up again next
    * time.
    */
   long getAgentPort(String urn)
   {
      Long ret = null;

      try
      {
         if (urnPort.get(urn) != null)
         {
            ret = urnPort.get(urn);
         }
         else
         {
            try
            {
               // The inner finally clears the context before the outer catch logs any failure.
               TaasContext.setContext(EMExecutionContext.getExecutionContext().getConnection(),
                                      EMExecutionContext.getExecutionContext().getLocale());

               VTWrapper vt = new VTWrapper();
               String portProp = vt.getDeploymentplanProperty(urn, "custom:agent:ORACLE_OATS_AGENTMGR_PORT");

               if ((portProp != null) && (isNumber(portProp)))
               {
                  ret = Long.valueOf(portProp);
                  urnPort.put(urn, ret);
               }
            }
            finally
            {
               TaasContext.clearContext();
            }
         }
      }
      catch (Exception se)
      {
         _logger.warning("Get Deploymentplan Property Exception occured ", se);
      }

      return ret;
   }  
   
 
   /**
    * Accepts anything Long.valueOf parses: "12" and "-3" pass, while "1.5", "" and values beyond
    * the long range fail.
    */
   private boolean isNumber(String value)
   {
      try
      {
         Long tmp = Long.valueOf(value);
      }
      catch (Exception e)
      {
         return false;
      }
      return true;
   }

   /**
    * A null driver counts as not OLT.
    */
   public boolean isOLTTestDriverType(TestDriver td) {
	   if (td == null) {
		   return false;
	   }
	   long tdtId = td.getTestDriverTypeId();
	   return isOLTTestDriverType(tdtId);
   }
   
   /**
    * With the type map loaded, a type is OLT when its name is OLT, and an unknown id gives false;
    * with no map, the id is compared against the OLT type id from TDMServiceHelper.
    */
   public boolean isOLTTestDriverType(long testDriverTypeId) {
	   if (testDriverTypesMap == null) {
		   return TDMServiceHelper.getOLTTestDriverTypeId() == testDriverTypeId;
	   }
	   TestDriverType tdt = testDriverTypesMap.get(testDriverTypeId);
	   if (tdt == null) {
		   return false;
	   }
	   return "OLT".equals(tdt.getName());
   }
}
