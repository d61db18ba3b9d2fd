/*
 * Event handlers for the OS image pages, each working on the shared registered "osImageBean".
 * Selecting a row in the boot or advanced table records that row's name and help text. The
 * matching launch method copies the stored value for that name into one editing field, and the
 * matching OK handler copies the edited text back to the same field. Selection must therefore come
 * before launch, and launch before OK. The certificate handlers add an uploaded file to the HTTPS
 * certificate list, remember the certificate table on selection, and remove its selected row when
 * deletion is confirmed.
 */
package oracle.sysman.vt.ovsprovisioning.ui.deployment;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import javax.faces.component.UIComponent;
import javax.faces.event.ActionEvent;

import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.adf.view.rich.component.rich.nav.RichCommandToolbarButton;
import oracle.adf.view.rich.event.DialogEvent;
import oracle.sysman.emInternalSDK.core.provbmp.common.rb.BmpLogRBMsg;
import oracle.sysman.emSDK.app.exception.EMSystemException;
import oracle.sysman.emSDK.app.exception.LocalizedMessage;
import oracle.sysman.emSDK.app.exception.MessageType;
import oracle.sysman.emSDK.util.logging.Level;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;

import org.apache.myfaces.trinidad.event.SelectionEvent;

public class AdvOSImageViewBean {
  
  final static private String CNAME = AdvOSImageViewBean.class.getName();
  private static Logger logger = Logger.getLogger(CNAME);

  public AdvOSImageViewBean() {
    super();
  }

  /**
   * Any failure is logged and rethrown as an EMSystemException with the localized EM_03406
   * message. For example, the event may come from a component that isn't a RichTable, or the row
   * may not be a string map.
   */
  public void handleSelectionForBootTable(SelectionEvent selectionEvent) {
    try {
      OSImageBean os = (OSImageBean)OVSUIUtil.getRegisteredObject("osImageBean", true);

      // The table is stored first because the selected row is read back through the bean's copy of
      // it. The advanced table handler writes the same property, so it holds whichever table fired
      // last.
      os.setAdvOSPropertiesTable((RichTable)selectionEvent.getComponent());
      Map<String, String> row = (Map<String, String>) os.getAdvOSPropertiesTable().getSelectedRowData();
      // The row's "name" value is the key later compared with "Post Install Script" and
      // "First Boot Script"; any other name leaves the popup data untouched.
      os.setBootConfigurationSelected(row.get("name"));
      os.setHelpForBootConfigurationSelected(row.get("help"));
    }catch(Exception e){
      logger.log(Level.SEVERE, "EM_03406", e);

      String message = OVSUIUtil.getLocalizedMessage(BmpLogRBMsg.class.getName(), "EM_03406", null, AdfUtil.getClientLocale());
      throw new EMSystemException(MessageType.ERROR, new LocalizedMessage(message), new LocalizedMessage(message), e);

    }
    }
    


  /**
   * Expects a boot row to be selected already, because the stored name is compared here. Only
   * toolbar buttons trigger the copy, and any name other than the two script types leaves the
   * editing field as it was.
   */
  public void launchBootConfigurationDetailsPopup(ActionEvent event) {
    UIComponent comp = event.getComponent();
    if (comp != null && comp instanceof RichCommandToolbarButton) {
      OSImageBean osBean = (OSImageBean)OVSUIUtil.getRegisteredObject("osImageBean", true);
      if(osBean.getBootConfigurationSelected().equals("Post Install Script")){
        osBean.setBootConfigurationSelectedData(osBean.getPostSection());
      }
      else
      if(osBean.getBootConfigurationSelected().equals("First Boot Script")){
        osBean.setBootConfigurationSelectedData(osBean.getFirstBootScript());
      }
    }
  }

  /**
   * Mirrors the launch method: the edited text goes to whichever field the stored name maps to.
   */
  public void handleOKPopupForBootConfiguration(DialogEvent dialogEvent) {
    OSImageBean osBean = (OSImageBean)OVSUIUtil.getRegisteredObject("osImageBean", true);
    if(osBean.getBootConfigurationSelected().equals("Post Install Script")){
      osBean.setPostSection(osBean.getBootConfigurationSelectedData());
    }
    else
    if(osBean.getBootConfigurationSelected().equals("First Boot Script")){
      osBean.setFirstBootScript(osBean.getBootConfigurationSelectedData());
    }
  }

  /**
   * Same pattern as the boot table handler, but it records the advanced setting's name and help
   * text; errors are logged and rethrown the same way.
   */
  public void handleSelectionForAdvancedTable(SelectionEvent selectionEvent) {
    try {
      OSImageBean os = (OSImageBean)OVSUIUtil.getRegisteredObject("osImageBean", true);

      os.setAdvOSPropertiesTable((RichTable)selectionEvent.getComponent());
      Map<String, String> row = (Map<String, String>) os.getAdvOSPropertiesTable().getSelectedRowData();
      os.setAdvancedConfigurationSelected(row.get("name"));
      os.setHelpForAdvancedConfigurationSelected(row.get("help"));
    }catch(Exception e){
      logger.log(Level.SEVERE, "EM_03406", e);

      String message = OVSUIUtil.getLocalizedMessage(BmpLogRBMsg.class.getName(), "EM_03406", null, AdfUtil.getClientLocale());
      throw new EMSystemException(MessageType.ERROR, new LocalizedMessage(message), new LocalizedMessage(message), e);

    }
  }

  /**
   * Seven names map to bean values. For example, a "Mount Point Settings" row copies getNFS() into
   * the editing field, and an "Inittab Settings" row copies getInitab(). Any other name leaves the
   * field unchanged.
   */
  public void launchAdvancedConfigurationDetailsPopup(ActionEvent event) {
    UIComponent comp = event.getComponent();
    if (comp != null && comp instanceof RichCommandToolbarButton) {
      
      OSImageBean osBean = (OSImageBean)OVSUIUtil.getRegisteredObject("osImageBean", true);
      if(osBean.getAdvancedConfigurationSelected().equals("Mount Point Settings")){
        osBean.setAdvancedConfigurationSelectedData(osBean.getNFS());
      }
      else
      if(osBean.getAdvancedConfigurationSelected().equals("NIS Settings")){
        osBean.setAdvancedConfigurationSelectedData(osBean.getNIS());
      }
      else
      if(osBean.getAdvancedConfigurationSelected().equals("NTP Settings")){
        osBean.setAdvancedConfigurationSelectedData(osBean.getNTP());
      }
      else
      if(osBean.getAdvancedConfigurationSelected().equals("Hosts File")){
        osBean.setAdvancedConfigurationSelectedData(osBean.getHostsFile());
      }else
      if(osBean.getAdvancedConfigurationSelected().equals("Kernel Parameter Settings")){
        osBean.setAdvancedConfigurationSelectedData(osBean.getKernelParams());
      }else
      if(osBean.getAdvancedConfigurationSelected().equals("Inittab Settings")){
        osBean.setAdvancedConfigurationSelectedData(osBean.getInitab());
      }else
      if(osBean.getAdvancedConfigurationSelected().equals("Firewall Settings")){
        osBean.setAdvancedConfigurationSelectedData(osBean.getFirewall());
      }
    }
  }

  /**
   * Uses the same name-to-field mapping as the launch method, though the checks run in a different
   * order, so an edit returns to the field it was loaded from.
   */
  public void handleOKPopupForAdvancedConfiguration(DialogEvent dialogEvent) {
    OSImageBean osBean = (OSImageBean)OVSUIUtil.getRegisteredObject("osImageBean", true);
    if(osBean.getAdvancedConfigurationSelected().equals("Mount Point Settings")){
      osBean.setNFS(osBean.getAdvancedConfigurationSelectedData());
    }
    else
    if(osBean.getAdvancedConfigurationSelected().equals("NIS Settings")){
      osBean.setNIS(osBean.getAdvancedConfigurationSelectedData());
    }
    else
    if(osBean.getAdvancedConfigurationSelected().equals("NTP Settings")){
      osBean.setNTP(osBean.getAdvancedConfigurationSelectedData());
    }
    else
    if(osBean.getAdvancedConfigurationSelected().equals("Inittab Settings")){
      osBean.setInitab(osBean.getAdvancedConfigurationSelectedData());
    }else
    if(osBean.getAdvancedConfigurationSelected().equals("Hosts File")){
      osBean.setHostsFile(osBean.getAdvancedConfigurationSelectedData());
    }else
    if(osBean.getAdvancedConfigurationSelected().equals("Kernel Parameter Settings")){
      osBean.setKernelParams(osBean.getAdvancedConfigurationSelectedData());
    }else
    if(osBean.getAdvancedConfigurationSelected().equals("Firewall Settings")){
      osBean.setFirewall(osBean.getAdvancedConfigurationSelectedData());
    }
  }
  
  // Reads the uploaded certificate file and adds it to the bean's HTTPS certificate list.
  public void uploadHTTPSCertificate(DialogEvent dialogEvent){
    // Any outcome other than OK skips the upload.
    if(dialogEvent.getOutcome().compareTo(DialogEvent.Outcome.ok)==0){
      OSImageBean os = (OSImageBean)OVSUIUtil.getRegisteredObject("osImageBean", true);
      // The certificate is an inner instance tied to this bean and is named after the uploaded
      // file.
      OSImageBean.HttpCertificate hc = os.new HttpCertificate();
      hc.setName(os.getHttpCertificate().getFilename());
      String data="";
      InputStream is = null;
      try {
        is = os.getHttpCertificate().getInputStream();
        // The stream is read until its end so the whole upload is kept; an empty stream stores "".
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        // Each read takes up to 4096 bytes, so a 10,000-byte file needs at least three reads
        // before read returns -1.
        byte[] buf = new byte[4096];
        int n;
        while((n = is.read(buf)) != -1){
          bos.write(buf, 0, n);
        }
        // Bytes are decoded with the platform default charset.
        if(bos.size()>0){
          data=new String(bos.toByteArray());
        }
        hc.setValue(data);
        os.getHttpsCertificates().add(hc);
        // Clearing the upload field means the next upload starts with no file held over.
        os.setHttpCertificate(null);
      }catch(IOException ioe){
        // If reading fails, the certificate is never added.
        logger.log(Level.SEVERE, "EM_03406", ioe);

        String message = OVSUIUtil.getLocalizedMessage(BmpLogRBMsg.class.getName(), "EM_03406", null, AdfUtil.getClientLocale());
        throw new EMSystemException(MessageType.ERROR, new LocalizedMessage(message), new LocalizedMessage(message), ioe);

      }finally{
        // The stream is closed on success and on failure; a failed close is only logged, so it
        // never propagates out of the finally block.
        if(is != null){
          try {
            is.close();
          }catch(IOException closeEx){
            logger.log(Level.SEVERE, "EM_03406", closeEx);
          }
        }
      }
    }
  }
  /**
   * On OK, removes the row object selected in the table that selectHTTPSCertificate stored, so
   * that handler must have run first.
   */
  public void deleteHTTPSCertificate(DialogEvent dialogEvent){
    if(dialogEvent.getOutcome().compareTo(DialogEvent.Outcome.ok)==0){
      OSImageBean os = (OSImageBean)OVSUIUtil.getRegisteredObject("osImageBean", true);
      os.getHttpsCertificates().remove(os.getHttpsCertificateTable().getSelectedRowData());
    }
  }

  /**
   * Keeps the table so deleteHTTPSCertificate can read its selected row later.
   */
  public void selectHTTPSCertificate(SelectionEvent selectionEvent) {
    OSImageBean os = (OSImageBean)OVSUIUtil.getRegisteredObject("osImageBean", true);
    os.setHttpsCertificateTable((RichTable)selectionEvent.getComponent());
  }
}
