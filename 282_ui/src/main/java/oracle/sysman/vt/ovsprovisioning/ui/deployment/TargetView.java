/*
 * Backs a provisioning target page. It feeds the NIC-count and bootable-NIC dropdowns, edits the
 * list of MAC addresses shown in a table, imports addresses from an uploaded CSV file, and runs a
 * picker for an oracle_vm_manager target. Page data lives in a TargetPageModel looked up from
 * pageFlowScope on each call, so handlers share state only through that model and the
 * selector-params field. Table edits change the model's list first, then set the model's
 * remove-disabled flag and queue partial refreshes of the table and its toolbar. Most handlers log
 * failures and rethrow them as EMSystemException with one localized message.
 */
package oracle.sysman.vt.ovsprovisioning.ui.deployment;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

import javax.faces.application.FacesMessage;
import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.event.ActionEvent;
import javax.faces.event.ValueChangeEvent;

import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.adf.view.rich.component.rich.layout.RichToolbar;
import oracle.adf.view.rich.context.AdfFacesContext;
import oracle.adf.view.rich.event.DialogEvent;
import oracle.sysman.emInternalSDK.core.provbmp.common.rb.BmpLogRBMsg;
import oracle.sysman.emInternalSDK.vt.central.ui.tgtSelector.SelectorParams;
import oracle.sysman.emInternalSDK.vt.central.ui.tgtSelector.VTTargetSelectorTarget;
import oracle.sysman.emSDK.app.exception.EMSystemException;
import oracle.sysman.emSDK.app.exception.LocalizedMessage;
import oracle.sysman.emSDK.app.exception.MessageType;
import oracle.sysman.emSDK.util.logging.Level;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;

import org.apache.myfaces.trinidad.event.ReturnEvent;
import org.apache.myfaces.trinidad.event.SelectionEvent;
import org.apache.myfaces.trinidad.model.UploadedFile;
import org.apache.myfaces.trinidad.render.ExtendedRenderKitService;
import org.apache.myfaces.trinidad.util.Service;

public class TargetView 
{
  /**
   * Shared logger; each catch block logs under message key EM_03406 before rethrowing with the
   * localized text for that key.
   */
  private static Logger         logger                        = Logger.getLogger(TargetView.class.getName());
	/**
	 * Selector configuration written by prepareOVSManagerTargetSelector and read back through the
	 * getter; it lives as long as this bean instance.
	 */
	@SuppressWarnings("rawtypes")
	private SelectorParams ovmManagerTargetSelectorParams;
  
  /**
   * Builds eight entries for the NIC count dropdown, "1" through "8". The id and label carry the
   * same text, so the selected value is the count itself.
   */
  public List<Map<String, String>> getNicsList() 
   {
      /*
       * populate the dropdown list with nic's values
       */
      
      List<Map<String, String>> nics = new ArrayList<Map<String, String>>();
      Map<String, String> nic = null;
      for (int i = 1; i <= 8; i++) 
      {
         nic = new HashMap<String, String>();
         nic.put("id", Integer.toString(i));
         nic.put("label", Integer.toString(i));
         nics.add(nic);
      }
      return nics;
   }
  
  
  
  
   /**
    * Produces one entry per NIC, named from eth0 onward and sized by the count held in the page
    * model; a count of "3" gives eth0, eth1 and eth2.
    */
   public List<Map<String, String>> getBootableNicsList()
   {
    String numberOfNics;
    try
    {  
      TargetPageModel tgtpgModel = (TargetPageModel) AdfUtil.resolveVariable("pageFlowScope.targetPageModelBean");
      numberOfNics = tgtpgModel.getNumberOfNics();
      // A model with no count yet is given "1", which yields just eth0. The value is written back
      // so the count dropdown and this list agree.
      if(numberOfNics == null)
    	{
    		numberOfNics = "1"; 
    		tgtpgModel.setNumberOfNics("1");
    	}
		  List<Map<String, String>> bootableNics = new ArrayList<Map<String, String>>();
      
      Map<String, String> bootableNic = null;
      if (numberOfNics != null)
      {
         // A count that is not a number makes parseInt throw; the catch below logs it and rethrows
         // it as EMSystemException.
         for (int i = 0; i < Integer.parseInt(numberOfNics); i++) 
        {
           bootableNic = new HashMap<String, String>();
           bootableNic.put("id", "eth" + Integer.toString(i));
           bootableNic.put("label", "eth" + Integer.toString(i));
           bootableNics.add(bootableNic);
        }
      }
      return bootableNics;
    }
    catch(Exception e)
    {
    	logger.log(Level.SEVERE, "EM_03406", e);
    	String message = OVSUIUtil.getLocalizedMessage(BmpLogRBMsg.class.getName(), "EM_03406",null , AdfUtil.getClientLocale());
    	throw new EMSystemException(MessageType.ERROR,new LocalizedMessage(message), new LocalizedMessage(message),e);
    }
    
   }
   
   
   /**
    * Appends one MacAddress to the model's list for each token read from an uploaded CSV file;
    * null tokens are skipped.
    */
   private void insertMacRecord(String macAddress)
   {
	   try
	   {
		   TargetPageModel tpm = getPageModel();
		   if(macAddress != null)
		   {
			   // Lines split on "\n" from a file with CRLF endings keep a trailing "\r" on their
			   // last field, so one is removed here: "00:11:22:33:44:55\r" becomes
			   // "00:11:22:33:44:55".
			   if (macAddress.endsWith("\r"))
				  macAddress = macAddress.substring(0, macAddress.length()-1);
			   MacAddress mac = new MacAddress(macAddress);
			   tpm.getMacAddressList().add(mac); 
		   }
	   }
	   catch(Exception e)
	   {
		   logger.log(Level.SEVERE, "EM_03406", e);
		  	String message = OVSUIUtil.getLocalizedMessage(BmpLogRBMsg.class.getName(), "EM_03406",null , AdfUtil.getClientLocale());
		  	throw new EMSystemException(MessageType.ERROR,new LocalizedMessage(message), new LocalizedMessage(message),e);
	   }
   }
   
   
   /**
    * Returns true only when the text is non-empty, no existing list entry's equals reports a
    * match, and the text splits into exactly six hex groups. Each rejection posts an error message
    * through showMessage.
    */
   private boolean validMac(String mac)
   {
	   try
	   {
		   if (mac == null || "".equals(mac))			   
		   {
			   showMessage("Invalid Entry");
			   return false;
		   }
		   TargetPageModel tpm = getPageModel();
		   List<MacAddress> macList = tpm.getMacAddressList();
		   for (MacAddress macAddress : macList)
		   {
			   if (macAddress.equals(mac))
			   {
				   showMessage("Duplicate Entry");
				   return false;
			   }
		   }
		   // StringTokenizer skips empty fields, so "00:11::22:33:44" yields five tokens and
		   // fails, while "00:1A:2B:3C:4D:5E" yields six and passes.
		   StringTokenizer st = new StringTokenizer(mac,":");
		   if (st.countTokens() != 6)
		   {
			   showMessage("Invalid Entry");
			   return false;
		   }
		   while(st.hasMoreElements())
			{
				String elem = (String)st.nextElement();
				// The pattern checks characters only, not group length, so a group of one or three
				// hex digits passes this test.
				if (!elem.matches("[0-9A-Fa-f]*"))
				{
					showMessage("Invalid Entry");
				   	return false;
				   }
			}
		   return true;
	   }
	   catch(Exception e)
	   {
		   logger.log(Level.SEVERE, "EM_03406", e);
		  	String message = OVSUIUtil.getLocalizedMessage(BmpLogRBMsg.class.getName(), "EM_03406",null , AdfUtil.getClientLocale());
		  	throw new EMSystemException(MessageType.ERROR,new LocalizedMessage(message), new LocalizedMessage(message),e);
	   }
   }
   
   /**
    * Removes the table's selected row from the model list. The table and toolbar are found among
    * the children of the clicked component's grandparent, so the page layout must keep them there.
    */
   public String deleteFromMacTable(ActionEvent event)
   {
	   try
	   {
		   TargetPageModel tpm = getPageModel();
		   List<UIComponent> components = event.getComponent().getParent().getParent().getChildren();
		   RichTable macTable = null;
		   RichToolbar toolbar = null;
		   if (components != null)
		   {
			   for (UIComponent comp : components)
			   {
				   if (comp instanceof RichTable)
					   macTable = (RichTable)comp;
				   if (comp instanceof RichToolbar)
                   toolbar = (RichToolbar)comp;
			   }
		   }
		   
		   // Without a table among those children nothing is removed; returning null keeps the
		   // current view.
		   if (macTable == null)
			   return null;
		   
		   if (macTable.getSelectedRowData() != null)
		   {
			   MacAddress mac = (MacAddress)macTable.getSelectedRowData();
		   
			   if (tpm.getMacAddressList().contains(mac))
				   tpm.getMacAddressList().remove(mac);
			   // The partial refresh redraws the table without the removed row. If no row is
			   // selected afterwards, the remove button is disabled and the toolbar is refreshed
			   // too.
			   partialRefresh(macTable);
			   if (macTable.getSelectedRowData() == null)
			   {
				   tpm.setMacRemoveDisabled(true);
				   partialRefresh(toolbar);
			   }
			   
		   }
		   return null;
		   
		   
	   }
	   catch(Exception e)
	   {
		   logger.log(Level.SEVERE, "EM_03406", e);
		   	String message = OVSUIUtil.getLocalizedMessage(BmpLogRBMsg.class.getName(), "EM_03406",null , AdfUtil.getClientLocale());
		   	throw new EMSystemException(MessageType.ERROR,new LocalizedMessage(message), new LocalizedMessage(message),e);
	   }
	   
   }
	   
   
   private TargetPageModel getPageModel()
   {
	   return (TargetPageModel)AdfUtil.resolveVariable("pageFlowScope.targetPageModelBean");
   }
   
   /**
    * Stores the new upload in the model for the dialog's OK handler and keeps the previous value
    * alongside it.
    */
   public void changeMacAddressFile(ValueChangeEvent event)
   {
	   try
	   {
		   UploadedFile uploadedFile = (UploadedFile)event.getNewValue();
		   getPageModel().setMacAddressFile(uploadedFile);
		   getPageModel().setOldMacAddressFile((UploadedFile)event.getOldValue());
	   }
	   catch(Exception e)
	   {
		   logger.log(Level.SEVERE, "EM_03406", e);
		   	String message = OVSUIUtil.getLocalizedMessage(BmpLogRBMsg.class.getName(), "EM_03406",null , AdfUtil.getClientLocale());
		   	throw new EMSystemException(MessageType.ERROR,new LocalizedMessage(message), new LocalizedMessage(message),e);
	   }
			   
   }
   
   /**
    * Appends a MacAddress built from an empty string, which the table shows as a blank row to type
    * into. It then refreshes the grandparent container so the new row appears.
    */
   public void insertEmptyMacRecord(ActionEvent event)
   {
	   TargetPageModel tpm = getPageModel();
	   MacAddress mac = new MacAddress("");
	   tpm.getMacAddressList().add(mac);
	   partialRefresh(event.getComponent().getParent().getParent());
	   List<UIComponent> components = event.getComponent().getParent().getParent().getChildren();
	   RichTable macTable = null;
	   RichToolbar toolbar = null;
	   if (components != null)
	   {
		   for (UIComponent comp : components)
		   {
			   if (comp instanceof RichTable)
				   macTable = (RichTable)comp;
			   if (comp instanceof RichToolbar)
                   toolbar = (RichToolbar)comp;
		   }
	   }
	   // The remove button is enabled only if the table already has a selected row; the toolbar is
	   // refreshed to show the change.
	   if (macTable.getSelectedRowData() != null)
	   {
		   tpm.setMacRemoveDisabled(false);
		   partialRefresh(toolbar);
	   }
   }
   /**
    * Imports MAC addresses from the uploaded file when the dialog closes with OK and a file is
    * set; any other outcome leaves the list as it is.
    */
   public void addMacFileEntriesToTable(DialogEvent event)
   {
        String data;   
        try
        {  
            if (event.getOutcome().compareTo(DialogEvent.Outcome.ok)==0 && getPageModel().getMacAddressFile() !=null)
            {  
                String fileName = getPageModel().getMacAddressFile().getFilename();
                // The suffix test is case-sensitive, so "macs.CSV" is rejected with the NOT_CSV
                // message.
                if (fileName != null && fileName.endsWith(".csv"))
                { 
                    data = "";
                    InputStream is = getPageModel().getMacAddressFile().getInputStream();           
                    if (is != null)    
                   {     
                    // The stream is read to its end and closed afterwards; a file with no bytes
                    // counts as empty.
                    try
                    {
                    // Reads in 4096-byte chunks; a 10000-byte file takes three reads (4096, 4096
                    // and 1808 bytes) before read returns -1.
                    byte[] b = new byte[4096];
                    ByteArrayOutputStream bos = new ByteArrayOutputStream();
                    int n;
                    while ((n = is.read(b)) != -1)
                        bos.write(b, 0, n);
                    if (bos.size()  > 0)
                    {  
                        // Bytes are decoded with the platform default charset. The text is split
                        // into lines on "\n" and each line into fields on ",", so "a,b\nc" inserts
                        // a, b and c in that order.
                        data=new String(bos.toByteArray());
                        StringTokenizer st = new StringTokenizer(data,"\n");
                        while(st.hasMoreElements()) 
                        {  
                            StringTokenizer st1 = new StringTokenizer((String)st.nextElement(),",");
                            while (st1.hasMoreElements())
                            { 
                                insertMacRecord((String)st1.nextElement());
                            }
                        }
                     }
                    else
                    {
                       OVSUIUtil.showMessage(OVSUIUtil.getLocalizedMessage(
                    		   "INPUT_FILE_EMPTY", new String[] {
         						""}, AdfUtil.getClientLocale()));     
                            
                    }
                    }
                    finally
                    {
                        is.close();
                    }
                   }
                  else
                  {
                	  OVSUIUtil.showMessage(OVSUIUtil.getLocalizedMessage(
                    		   "FILE_NOT_SELECTED", new String[] {
         						""}, AdfUtil.getClientLocale()));      
                  }
                }
                else
                { 
                    OVSUIUtil.showMessage(OVSUIUtil.getLocalizedMessage(
              		   "NOT_CSV", new String[] {
   						""}, AdfUtil.getClientLocale()));             
                }
               // The upload is disposed after each branch, including non-CSV and empty files, so a
               // second OK needs a fresh upload.
               getPageModel().getMacAddressFile().dispose();
             }
        }
        catch(IOException ioe)
        {
            // Only IOException from reading or closing the stream is caught here; an
            // EMSystemException raised by insertMacRecord passes up unchanged.
            logger.log(Level.SEVERE, "EM_03406", ioe);
            String message = OVSUIUtil.getLocalizedMessage(BmpLogRBMsg.class.getName(), "EM_03406",null , AdfUtil.getClientLocale());
            throw new EMSystemException(MessageType.ERROR,new LocalizedMessage(message), new LocalizedMessage(message),ioe);
       
        }
    }
   
   public void validateMacFile(FacesContext facesContext, UIComponent uIComponent, Object object)
   {
   }
   
   /**
    * Queues the JavaScript text with the render kit so it runs in the browser when the current
    * response is delivered.
    */
   public void addScript(String script)
   {
	   FacesContext fcxt = FacesContext.getCurrentInstance();
	   
	    Service.getRenderKitService(fcxt,
	                    ExtendedRenderKitService.class).addScript(fcxt, script);  
   }
   
   public String showDialog()
   {
	   return null;
   }
   
   public String addMacFileEntriesToTable()
   {
       try
       {
           Object o = getPageModel().getInputFile().getValue();
           UploadedFile file = getPageModel().getMacAddressFile();
           UploadedFile oldfile = getPageModel().getOldMacAddressFile();
           return null;
       }
       catch(Exception e)
       {
           logger.log(Level.SEVERE, "EM_03406", e);
           String message = OVSUIUtil.getLocalizedMessage(BmpLogRBMsg.class.getName(), "EM_03406",null , AdfUtil.getClientLocale());
           throw new EMSystemException(MessageType.ERROR,new LocalizedMessage(message), new LocalizedMessage(message),e);
       }
   }
   
	
	/**
	 * Sets up the target picker before it opens: no top target, only targets of type
	 * oracle_vm_manager are returned, and at most one can be selected.
	 */
	@SuppressWarnings("unchecked")
	public void prepareOVSManagerTargetSelector(ActionEvent ae)
    {
        SelectorParams selectorParam = new SelectorParams();
        selectorParam.setTopTargetName(null);
        selectorParam.setTopTargetType(null);
        List<String> returnedTypes = new ArrayList<String>();
        returnedTypes.add("oracle_vm_manager");		// the specific target type
        selectorParam.setReturnTargetType(returnedTypes);		//the specific Target type you want to chose
        selectorParam.setSingleSelect(true);			//allow single selection
        setOvmManagerTargetSelectorParams(selectorParam);
    }



	/**
	 * Copies the picked manager's name into the page model. A null or empty return leaves the
	 * model untouched, while a null first entry sets the name to null.
	 */
	public void returnFromOVSManagerTargetSelector(ReturnEvent returnEvent)
    {
		TargetPageModel tgtpgModel = (TargetPageModel) AdfUtil.resolveVariable("pageFlowScope.targetPageModelBean");
    	@SuppressWarnings("unchecked")
		List<VTTargetSelectorTarget> list = (List<VTTargetSelectorTarget>) returnEvent.getReturnValue();
        String ovmManagerName = null;
        if (list != null && list.size() > 0)
        {
            VTTargetSelectorTarget tgtInstance = list.get(0);//only one target is allowed in the selector, so take the first target from the list
            if (tgtInstance != null)
            {
            	ovmManagerName = tgtInstance.getTargetName();        
            }
            tgtpgModel.setOvmManagerName(ovmManagerName);
        }
    }



	@SuppressWarnings("rawtypes")
	public void setOvmManagerTargetSelectorParams(
			SelectorParams ovmManagerTargetSelectorParams) {
		this.ovmManagerTargetSelectorParams = ovmManagerTargetSelectorParams;
	}

	@SuppressWarnings("rawtypes")
	public SelectorParams getOvmManagerTargetSelectorParams() {
		return ovmManagerTargetSelectorParams;
	}
	/**
	 * Posts an error-severity message with a null client id, which makes it a global message; the
	 * text goes in the detail, with a null summary.
	 */
	private void showMessage(String msg)
	{
		FacesMessage  message = null;
		FacesContext facesContext = FacesContext.getCurrentInstance();
		
			message = new FacesMessage(FacesMessage.SEVERITY_ERROR, null , msg);
		facesContext.addMessage(null,message);
	}
	/**
	 * Keeps the remove button's disabled flag in step with the table selection, then refreshes the
	 * first toolbar among the table's siblings.
	 */
	public void macAddressRowSelected(SelectionEvent selectionEvent)
	{
	   try
	   {
		   TargetPageModel tpm = getPageModel();
		   tpm.setMacRemoveDisabled(false);
		   RichTable macTable = (RichTable)selectionEvent.getComponent();
		   if (macTable.getSelectedRowData() != null)
		   {
			   tpm.setMacRemoveDisabled(false);
		   }
		   else
		   {
			   // With no selected row, the selection keys are cleared as well so the table state
			   // and the disabled button match.
			   tpm.setMacRemoveDisabled(true);
			   macTable.setSelectedRowKeys(null);
		   }
		   List<UIComponent> components = macTable.getParent().getChildren();
		   for (UIComponent comp : components)
		   {
			   if (comp instanceof  RichToolbar )
			   {
				   partialRefresh(comp);
				   break;
			   }
		   }
		   
	   }
	   catch(Exception e)
	   {
		  logger.log(Level.SEVERE, "EM_03406", e);
		  String message = OVSUIUtil.getLocalizedMessage(BmpLogRBMsg.class.getName(), "EM_03406",null , AdfUtil.getClientLocale());
		  throw new EMSystemException(MessageType.ERROR,new LocalizedMessage(message), new LocalizedMessage(message),e);
	   }
	}
	/**
	 * Registers the component as a partial target so only it is re-rendered in the current
	 * request.
	 */
	private void partialRefresh(UIComponent uicomponent)
	{
		AdfFacesContext facesContext = AdfFacesContext.getCurrentInstance();
		facesContext.addPartialTarget(uicomponent);
	}
   
}
