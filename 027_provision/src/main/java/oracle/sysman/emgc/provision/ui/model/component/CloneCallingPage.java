/*
 * Handles OK and Cancel on the clone source selection page. Both actions find the calling page
 * context through the provision context, clear its level-N page, and forward back to that page.
 * onOk first reads the selected row index from the "cloneHomesTbl:selected" query parameter and
 * takes that row from the selection context's current table. When the caller is a StepContext or
 * ComponentPageContext, it copies the row's values into the known configuration properties and
 * looks up the ARU platform id for the container GUID. It then sets the home location, host name,
 * exclude list and work directory parameters on the calling page before forwarding.
 */
package oracle.sysman.emgc.provision.ui.model.component;

import java.io.File;
import java.util.Enumeration;
import java.util.Map;

import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.KeyedDataObject;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emgc.provision.component.properties.PropertyDictionary;
import oracle.sysman.emgc.provision.component.properties.PropertySetter;
import oracle.sysman.emgc.provision.ui.model.AbstractPageContext;
import oracle.sysman.emgc.provision.ui.model.CallingPage;
import oracle.sysman.emgc.provision.ui.model.PageMessageData;
import oracle.sysman.emgc.provision.ui.model.ProvisionContext;
import oracle.sysman.emgc.provision.util.LocalizedException;
import oracle.sysman.eml.ecm.cloneHome.ExFilesXMLUtil;
import oracle.sysman.eml.ecm.cloneHome.repaccess.CloneHomeSql;

/*
 * The <code>CloneCallingPage</code> class handles the selection of a clone source.
 * The page forwards the values that are required for Source Host, Work Directory,
 * Source home and excluded files.
 */
public class CloneCallingPage implements CallingPage
{

   /* 
    * This method get the context from the Previous Page, Iterate through user selected
    * row and set the next page properties with these values The ComponentData
    * object contains the Step properties
    * @see oracle.sysman.emgc.provision.ui.model.CallingPage#onOk(oracle.sysman.emgc.provision.ui.model.AbstractPageContext, oracle.sysman.emSDK.svlt.PageInfo)
    */
   @Override
   public PageForward onOk(AbstractPageContext page, PageInfo pageInfo)
         throws LocalizedException
   {
      // The calling page is the context that opened this chooser; it owns the parameters set below
      // and is the forward target.
      AbstractPageContext stepCtx = getCallingPage(page, pageInfo);
      if (null == stepCtx)
         throw new NullPointerException("stepCtx");

      // The cast requires the page to be the clone source selection context, whose current table
      // holds the rows.
      SelectCloneSourceContext ctx = (SelectCloneSourceContext) page;

      Map queryParams = pageInfo.getQueryParams();
      // With no query parameters, null is returned before any forward is built or the level page
      // is cleared.
      if (null == queryParams)
         return null;

      //Form the page info, to pass the data to the next page.
      ProvisionContext pctx = ProvisionContext.getProvisionContext(pageInfo);

      PageForward nextPage = new PageForward(stepCtx.getPage(), true);
      String sSelected = (String) queryParams.get("cloneHomesTbl:selected");

      int nSelected = -1;
      if (sSelected != null)
      {

         try
         {
            // A selection value that is not an integer is logged and rethrown as a
            // LocalizedException.
            nSelected = Integer.parseInt(sSelected);
         }
         catch (Exception e)
         {

            ProvisionContext.LOGGER.error(e);
            throw new LocalizedException(e);
         }
         DataObjectList dol = ctx.getCurTableDOL();
         KeyedDataObject selectedDO = (KeyedDataObject) dol.getItem(nSelected);
         String container_guid = null;
         String aru_platform_id = null;
         // Properties are copied only for these two context types; any other calling page still
         // receives the parameters set after this block.
         if ((stepCtx instanceof StepContext) || (stepCtx instanceof ComponentPageContext))
         {
            ComponentData compData = null;
            if (stepCtx instanceof StepContext)
            {
               compData = ((StepContext) stepCtx).getComponentData();
            }
            else
            {
               compData = ((ComponentPageContext) stepCtx).getComponentData();
            }

            PropertySetter props = compData.getConfigurationProperties();

            for (Enumeration theEnum = selectedDO.keys(null); theEnum.hasMoreElements();)
            {
               String sKey = (String) theEnum.nextElement();
               String sValue = (String) selectedDO.selectValue(null, sKey);
               // Null or empty values become a single space before they are stored.
               if (sValue == null || sValue.equals(""))
               {
                  sValue = " ";
               }
               PropertyDictionary pd = props.getPropertyDictionary();
               // Only keys the property dictionary declares a type for are stored; other row
               // columns are skipped.
               if (pd.getType(sKey) != null)
               {
                  props.set(sKey, sValue);
               }
               if ("containerguid".equals(sKey))
               {
                  container_guid = sValue;
                  try
                  {
                     // The container GUID is used to look up the host's ARU platform id, stored as
                     // "aruid"; a failure is shown as a page message and logged, and the loop
                     // continues.
                     aru_platform_id = CloneHomeSql.getHost_Platform_ARUId(pctx.getConnection(),
                           container_guid);
                     props.set("aruid", aru_platform_id);
                  }
                  catch (Exception se)
                  {
                     pctx.setMessage(new PageMessageData(new LocalizedException(se)));
                     ProvisionContext.LOGGER.error(se.getMessage(), se);
                  }
               }

            }
         }
         //for excludeFiles property
         String sHomeLoc = (String) selectedDO.selectValue(null, "locHome");
         String productIntName = (String) selectedDO.selectValue(null, "productInternalNames");
         String S_EX_FILES_XML = System.getProperty("ORACLE_HOME", null) + File.separator
               + "clone" + File.separator + "excludefiles.xml";
         String S_EX_FILES_XSD = System.getProperty("ORACLE_HOME", null) + File.separator
               + "clone" + File.separator + "excludefiles.xsd";
         ExFilesXMLUtil xmlUtil = ExFilesXMLUtil.getInstance(S_EX_FILES_XML, S_EX_FILES_XSD);
         // The exclude list comes from the excludefiles.xml and excludefiles.xsd files under
         // ORACLE_HOME/clone, chosen by the row's product internal names.
         String exFiles = xmlUtil.getExcludeFiles(productIntName);

         //set home location, host name and excludes parameters

         int idx = sHomeLoc.indexOf(" (");
         // Cuts the home location at the first " (": "/u01/app/home1 (db home)" becomes
         // "/u01/app/home1"; without that marker the whole string is kept.
         idx = (idx == -1 ? sHomeLoc.length() : idx);
         sHomeLoc = sHomeLoc.substring(0, idx);

         stepCtx.setParameter("NAME_HomeLocation", sHomeLoc, null);
         stepCtx.setParameter("NAME_Hostname", (String) selectedDO.selectValue(null, "host"),
               null);
         stepCtx.setParameter("NAME_Excludes", exFiles, null);
         String sourcePlatform = (String) selectedDO.selectValue(null, "platform");
         // A case-insensitive check for "windows" in the platform name picks C:\temp; any other
         // platform gets /tmp.
         if (sourcePlatform.toUpperCase().indexOf("windows".toUpperCase()) == -1)
            stepCtx.setParameter("NAME_WorkDir", "/tmp", null);
         else
            stepCtx.setParameter("NAME_WorkDir", "C:\\temp", null);
         // The forward property carries the raw locHome value, not the trimmed one.
         nextPage.setForwardProperty("locHome", (String) selectedDO.selectValue(null,
               "locHome"));

      }

      //Clear the Level Page from the Page Context
      stepCtx.clearLevelNPage();

      return nextPage;

   }

   /*
    * Handles cancellation by returning to the calling page.
    */
   @Override
   public PageForward onCancel(AbstractPageContext page, PageInfo pageInfo)
         throws LocalizedException
   {
      // Cancel sets no parameters; it only clears the level page and returns to the caller.
      AbstractPageContext pageCtx = getCallingPage(page, pageInfo);
      if (null == pageCtx)
         throw new NullPointerException("stepCtx");

      //Clear the level in the page context
      pageCtx.clearLevelNPage();

      return new PageForward(pageCtx.getPage(), true);
   }

   /**
    * Looks up the calling page that the provision context recorded for the given page.
    */
   private static final AbstractPageContext getCallingPage(AbstractPageContext page,
         PageInfo pageInfo)
   {
      ProvisionContext ctx = ProvisionContext.getProvisionContext(pageInfo);
      return ctx.getCallingPage(page);
   }

}
