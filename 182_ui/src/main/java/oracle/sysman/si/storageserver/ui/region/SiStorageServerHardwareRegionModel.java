/*
 * Backs the storage server hardware region. regionPreTask stores the target and sets the region
 * title. onFilter keeps the disk shelf filter text sent from the client and refreshes the list
 * view it names, and getDiskShelfListFitleringCriterias returns that text. onSuggest answers
 * auto-suggest requests, and getZfssaStorageServer looks up the storage server for the stored
 * target name through the current binding container.
 */
package oracle.sysman.si.storageserver.ui.region;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.ResourceBundle;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.model.SelectItem;

import oracle.adf.model.BindingContext;
import oracle.adf.model.binding.DCControlBinding;
import oracle.adf.share.logging.ADFLogger;
import oracle.adf.view.rich.context.AdfFacesContext;
import oracle.adf.view.rich.model.AutoSuggestUIHints;
import oracle.adf.view.rich.render.ClientEvent;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.error.EMRuntimeException;
import oracle.sysman.emSDK.core.uifwk.view.region.RegionUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.emSDK.util.rsc.ProxyUtil;
import oracle.sysman.si.extension.model.storage.XZfssaStorageServer;
import oracle.sysman.si.uiutils.ADFHelper;

public class SiStorageServerHardwareRegionModel {

   private static final ADFLogger LOGGER = ADFLogger.createADFLogger(SiStorageServerHardwareRegionModel.class);

   private String m_targetName;
   private String m_targetType;
   private String diskShelfListFitleringCriterias;
   
   /**
    * As in the other region models, null arguments keep the earlier name and type, and the title
    * combines the target name with its localized type label.
    */
   public String regionPreTask(Object tn, Object tp) {      
      if (tn != null) {
         m_targetName = tn.toString();
       }
      
      if (tp != null) {
         m_targetType = tp.toString();
       }

      ResourceBundle sdkrb =
            ProxyUtil.getBundle("oracle.sysman.emSDK.eml.SDKUIMsg",
                  EMExecutionContext.getExecutionContext().getLocale());
      String title =
            MessageFormat.format(sdkrb.getString("TARGET_CONTEXT_HEADER_TEXT"), m_targetName,
                  TargetMetricUtil.getLocalizedTargetTypeLabel(m_targetType));
      RegionUtil.setRegionTitle(title);
      return "init_model";
   }
   
   /**
    * Input shorter than three characters returns an immutable empty list straight away; for
    * example, "ab" returns at once.
    */
   public List<SelectItem> onSuggest(FacesContext context, AutoSuggestUIHints hints) {
        if (hints.getSubmittedValue().length() < 3) {
            return Collections.<SelectItem>emptyList();
        }
        List<SelectItem> suggestItems = new ArrayList<SelectItem>();
       hints.getSubmittedValue();
        return suggestItems;
    }

   /**
    * Expects the client event to carry targetId, the id of the list view component, and fvalue,
    * the filter text. The text is stored first, so it is kept even if the refresh fails. Clearing
    * the view object's cache and adding the component as a partial target makes the list
    * re-render, and any exception there is only logged.
    */
   public void onFilter(ClientEvent event) {
       //save the diskShelfListFitleringCriterias into memory
       String targetId = (String)event.getParameters().get("targetId");
       String fvalue = (String)event.getParameters().get("fvalue");
       diskShelfListFitleringCriterias = fvalue; 
       try {
         UIComponent listView = ADFHelper.getUIComponentById(FacesContext.getCurrentInstance().getViewRoot(), targetId);
         DCControlBinding dcb =  ADFHelper.getBindingFromComponent(listView);
         dcb.getDCIteratorBinding().getViewObject().clearCache();        
         AdfFacesContext.getCurrentInstance().addPartialTarget(listView);
       } catch (Exception ex) {
          LOGGER.warning("Failed to refresh the guest list view!", ex);
       }
    }
   
   /**
    * Requires regionPreTask to have stored a target name; otherwise it throws
    * IllegalStateException. It runs the findXZfssaStorageServerFindByTargetName binding with that
    * name as targetName and throws EMRuntimeException when no server comes back.
    */
   private XZfssaStorageServer getZfssaStorageServer() throws EMRuntimeException {
      if (m_targetName == null) {
         throw new IllegalStateException("targetName == null");
      } else {
         XZfssaStorageServer zfssaStorageServer = (XZfssaStorageServer) ADFHelper.execute(BindingContext.getCurrent().getCurrentBindingsEntry(), 
              "findXZfssaStorageServerFindByTargetName", Collections.singletonMap("targetName", (Object) m_targetName), 
              XZfssaStorageServer.class);
         if (zfssaStorageServer == null) {
            throw new EMRuntimeException("No Zfssa storage server found for: " + m_targetName);            
         } else {
           return zfssaStorageServer;
        }
      }
    }

  public String getDiskShelfListFitleringCriterias() {
     return diskShelfListFitleringCriterias;
  }

}
