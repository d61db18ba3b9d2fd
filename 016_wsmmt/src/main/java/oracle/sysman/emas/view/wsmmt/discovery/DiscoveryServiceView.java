/*
 * Backing bean for the web-service discovery pages, covering registering WSIL-file, WSIL-URL and
 * UDDI sources, picking services from a source, and editing or unregistering services and sources.
 * Each handler reads the selected rows of a rich table, copies them into view-scoped model beans
 * (ServiceInfo, SourceInfo, the add-service and list-services beans) looked up by EL name, and
 * persists changes through service and source caches built by their factories. It then queues
 * partial-refresh targets and client scripts that show or hide popups. State that must survive
 * between requests lives in page-flow scope keys (edit markers, the row being edited, a reference
 * location) and in a few instance fields. Persisting calls always refresh the service cache for
 * the domain before they mutate it.
 */
package oracle.sysman.emas.view.wsmmt.discovery;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.TreeMap;

import javax.el.ELContext;
import javax.el.MethodExpression;
import javax.faces.application.FacesMessage;
import javax.faces.context.FacesContext;
import javax.faces.event.ActionEvent;
import javax.faces.event.ValueChangeEvent;
import javax.management.MBeanServerConnection;
import javax.servlet.ServletRequest;

import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.adf.view.rich.component.rich.input.RichInputFile;
import oracle.adf.view.rich.component.rich.input.RichInputText;
import oracle.adf.view.rich.component.rich.input.RichSelectBooleanCheckbox;
import oracle.adf.view.rich.component.rich.input.RichSelectBooleanRadio;
import oracle.adf.view.rich.component.rich.input.RichSelectOneRadio;
import oracle.adf.view.rich.event.DialogEvent;
import oracle.adf.view.rich.event.PopupFetchEvent;
import oracle.adf.view.rich.event.QueryEvent;
import oracle.adf.view.rich.model.QueryDescriptor;
import oracle.sysman.emSDK.app.exception.EMSystemException;
import oracle.sysman.emSDK.app.exception.LocalizedMessage;
import oracle.sysman.emSDK.app.exception.MessageType;
import oracle.sysman.emSDK.model.errPopup.ErrorPopupData;
import oracle.sysman.emSDK.model.util.EMObjectUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.LoggerWrapper;
import oracle.sysman.emSDK.view.errPopup.ErrorPopupUtil;
import oracle.sysman.emSDK.view.table.TableUtilBean;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.emSDK.view.util.RefreshBean;
import oracle.sysman.emas.model.wsmmt.discovery.DiscoveryConstants;
import oracle.sysman.emas.model.wsmmt.discovery.ServiceInfo;
import oracle.sysman.emas.model.wsmmt.discovery.SourceInfo;
import oracle.sysman.emas.model.wsmmt.discovery.beans.DiscoveryAddServiceBean;
import oracle.sysman.emas.model.wsmmt.discovery.beans.DiscoveryListServicesBean;
import oracle.sysman.emas.model.wsmmt.discovery.cache.IServiceCache;
import oracle.sysman.emas.model.wsmmt.discovery.cache.ISourceCache;
import oracle.sysman.emas.model.wsmmt.discovery.cache.ServiceCacheFactory;
import oracle.sysman.emas.model.wsmmt.discovery.cache.SourceCacheFactory;
import oracle.sysman.emas.model.wsmmt.discovery.uddi.v3.EMUDDIServiceInfo;
import oracle.sysman.emas.model.wsmmt.discovery.xml.XMLUtil;
import oracle.sysman.emas.model.wsmmt.util.Util;
import oracle.sysman.emas.rsc.wsm.WsmMsg;
import oracle.sysman.emas.sdk.wsm.common.WsmUtil;
import oracle.sysman.emas.view.wsm.TableQueryBean;

import org.apache.commons.beanutils.ConvertUtils;
import org.apache.commons.beanutils.PropertyUtils;
import org.apache.myfaces.trinidad.component.UIXCommand;
import org.apache.myfaces.trinidad.context.RequestContext;
import org.apache.myfaces.trinidad.event.DisclosureEvent;
import org.apache.myfaces.trinidad.event.LaunchEvent;
import org.apache.myfaces.trinidad.event.ReturnEvent;
import org.apache.myfaces.trinidad.event.SelectionEvent;
import org.apache.myfaces.trinidad.model.RowKeySet;
import org.apache.myfaces.trinidad.model.UploadedFile;

/**
 * Instance state is small: a clear flag exposed as a bean property, the last WSIL upload error, a
 * lazily computed permission flag, and a lazily created table filter helper. Everything else is
 * fetched from view scope or page-flow scope on each call.
 */
public class DiscoveryServiceView
{
	/**
	 * The picker, list and register tables share one component id. Whichever of these tables is
	 * rendered under that id is the one every handler using these constants reads.
	 */
	private static final String SVC_PICKER_TBL_ID		= "emT:srvlist:svtable";
	private static final String SVC_LIST_TBL_ID			= "emT:srvlist:svtable";
	private static final String SVC_REG_TBL_ID			= "emT:srvlist:svtable";
	/**
	 * Id of the UDDI services table on the register page, used instead of the shared id when the
	 * add bean is in UDDI mode.
	 */
	private static final String SVC_UDDI_REG_TBL_ID		= "emT:srvuddi:svtbudd";
	/**
	 * Page-flow key whose presence alone, with any non-null value, marks the edit popup as editing
	 * an already registered service. editServiceOKButton only tests it for null.
	 */
	private static final String REG_EDIT_KEY			= "registryedit";
	/**
	 * Page-flow key set to "true" when the row under edit came from the UDDI table, so the OK
	 * handler copies back only the name and description.
	 */
	private static final String REG_EDIT_KEY_UDDI		= "registryedituddi";
	/**
	 * Page-flow key holding a Long local id of the clicked row. Handlers that read it unbox it
	 * directly, so it must be set before they run.
	 */
	private static final String PF_EDIT_SRV_KEY			= "discovery_selectedservice_edit";
	/**
	 * Page-flow key holding the reference location string that followReference turns into a new
	 * URL source.
	 */
	private static final String PF_REF_LOC_KEY			= "refloc";
	/**
	 * Page-flow key holding the original row object that the edit popup changes, so the OK handler
	 * can write the edited values back into it.
	 */
	private static final String REG_NEW_EDIT_TEMP_SVC	= "REG_NEW_EDIT_TEMP_SVC";

	/**
	 * The list and register source tables also share one component id.
	 */
	private static final String SRC_LIST_TBL_ID			= "emT:srclist:srtable";
	private static final String SRC_REG_TBL_ID			= "emT:srclist:srtable";
	private static final String SRC_LIST_TOOLBAR_SOURCES= "emT:srclist:toolbar_sources";

	/**
	 * EL name under which this bean is registered in view scope.
	 */
	public static final String	BEAN_NAME				= "viewScope.emas_view_wsmmt_discovery_serviceview";
	/**
	 * Page-flow key for an optional EL method expression, run after a service is chosen in the
	 * picker popup.
	 */
	public static final String REGISTERED_SVC_POPUP_CALLBACK		="registered_service_popup_callback";

	// UI componets for SourceInfo bean
	private static final String REG_SRC_NAME					= "emT:addsrc_name";
	private static final String REG_SRC_WSIL_INPUTFILE			= "emT:inputfilewsil";
	private static final String REG_SRC_DESC_INPUTTEXT			= "emT:addsrc_desc";
	private static final String REG_SRC_TYPE_RADIO				= "emT:radiosrceadd1";
	private static final String REG_SRC_LOC_INPUTTEXT			= "emT:addsrc_location";
	private static final String REG_SRC_PUB_ENABLED_CHECKBOX	= "emT:publicationEnabled";
    private static final String REG_SRC_PUB_LOC_INPUTTEXT		= "emT:addsrc_publication";
	private static final String REG_SRC_SEC_LOC_INPUITTEXT		= "emT:addsrc_seclocation";
	private static final String REG_SRC_AUTH_CHECKBOX			= "emT:basicauth";
	private static final String REG_SRC_USERID_INPUTTEXT		= "emT:addsrc_userid";
	private static final String REG_SRC_PASS_INPUTTEXT			= "emT:addsrc_pass";

	/**
	 * Only this separator is stripped from uploaded file names. A name using another separator is
	 * kept whole.
	 */
	private static final String FILE_SEPARATOR					= "/";

	private static LoggerWrapper logger =
			LoggerWrapper.getLogger(DiscoveryServiceView.class);

	/**
	 * Resource bundle for the discovery messages used by most popups and table messages in this
	 * bean.
	 */
	private static String BUNDLE = "oracle.sysman.emas.rsc.wsmmt.discovery.DiscoveryServiceMsg";
	/**
	 * Separate bundle used only for the WSDL-open error popup.
	 */
	private static String WSMBUNDLE = "oracle.sysman.emas.rsc.wsm.WsmMsg";
	// variable to assist with page flow within reg dialog.
	private boolean clear = false;
	/**
	 * Set only by wsilFileSelected on failure and reset to null when the add or edit source dialog
	 * is launched. While set, the dialog's OK shows this error again instead of saving.
	 */
	private ErrorPopupData errorInWsilFile = null; //Holds any error which occurred while uploading wsil file
	/**
	 * The two flags cache the permission check so getHasOperationTargetPermission queries it at
	 * most once per bean instance.
	 */
	private boolean isOperationTargetPermissionSet = false;
	private boolean hasOperationTargetPermission = false;

	/**
	 * Building the bean also shows any SOAP-test result message carried in the request parameters.
	 */
	public DiscoveryServiceView()
	{
		initWSBeaconTestMessage();
	}

	/* Utility functions */

	private ServiceInfo getServiceInfoBean()
	{
		// Each model getter resolves its view-scope bean by EL name on every call, so all handlers
		// in the same view work on the same instance.
		return (ServiceInfo) EMObjectUtil.getEMObject("viewScope.emas_model_wsmmt_discovery_serviceinfo");
	}
	
	private EMUDDIServiceInfo getUDDIServiceInfoBean(){
		return (EMUDDIServiceInfo) EMObjectUtil.getEMObject("viewScope.emas_model_wsmmt_discovery_uddi_v3_emuddiserviceinfo");
	}

	private DiscoveryAddServiceBean getAddServiceBean()
	{
		return (DiscoveryAddServiceBean) EMObjectUtil
				.getEMObject("viewScope.emas_model_wsmmt_discovery_addservice");
	}
	
	private DiscoveryListServicesBean getListServiceBean()
	{
		return (DiscoveryListServicesBean) EMObjectUtil
				.getEMObject("viewScope.emas_model_wsmmt_discovery_listservices");
	}

	// Escapes a value for use inside a JavaScript string literal
	private static String escapeJs(String value)
	{
		if (value == null)
			return null;
		return value.replace("\\", "\\\\").replace("'", "\\'").replace("\"", "\\\"")
				.replace("\r", "\\r").replace("\n", "\\n");
	}
	
	/* Action listeners, value & selection change handlers */
	/*
	 * The service cache is refreshed for the domain of the list bean before the selected
	 * service is deregistered.
	 */
	public void unregisterService(DialogEvent dialogEvent)
	{
		RichTable tbl = (RichTable) AdfUtil.findComponent(SVC_REG_TBL_ID);
		List<ServiceInfo> lst = TableUtilBean.getSelectedRowData(tbl);

		if (lst == null || lst.size() < 1)
		{
			FacesContext ctx = FacesContext.getCurrentInstance();
			ctx.addMessage(null, getTableSelectionMessage("REGISTERED_SERVICE_HEAD_SEL_MSG"));
			return;
		}

		try
		{
			DiscoveryListServicesBean listbean = getListServiceBean();
			IServiceCache cache = new ServiceCacheFactory().getServiceCache();
			// The cache is refreshed for the list bean's domain before deregistering, so the key
			// lookup runs against current data.
			cache.refreshCache(listbean.getDomainName());

			ServiceInfo s = lst.get(0);
			String cacheKey = s.getWsdlURL()+"_"+s.getSrcGuid();
			cache.deregisterService(cacheKey);
			// Remove the service from the selected source manually instead of reloading the cache
			SourceInfo listBeanSrcInfo = listbean.getSourceInfo();
			if(listBeanSrcInfo != null){
				List<ServiceInfo> svcInfoList = listBeanSrcInfo.getServices();
				if(svcInfoList != null && svcInfoList.size() > 0){
					int index = -1;
					// Removes the first service of the selected source whose name equals the
					// unregistered one, so the list updates without reloading the whole cache.
					for(ServiceInfo svc:svcInfoList){
						if(svc.getName().equals(s.getName())){
							index = svcInfoList.indexOf(svc);
							break;
						}
					}
					if(index > -1){
						svcInfoList.remove(index);
					}
				}
			}

			// Clear table selection. If row is selected, table will keep index and attempt to re-render
			// selected row. Db selection will remove row leaving table in inconsistent state
			try
			{   
                // Any failure while clearing the selection is ignored, so it cannot undo the
                // deregistration that already succeeded.
                RowKeySet rks = tbl.getSelectedRowKeys();
                rks.removeAll();
                tbl.setSelectedRowKeys(rks);
			}
			catch (Exception e)
			{
			}

			// Refreshes the table and the buttons whose enabled state depends on the selection.
			AdfUtil.addPartialTarget(SVC_LIST_TBL_ID);
			AdfUtil.addPartialTarget("emT:srvlist:toolbar_editservice");
			AdfUtil.addPartialTarget("emT:srvlist:toolbar_unregisterservice");
			AdfUtil.addPartialTarget("emT:srvlist:wsdl");
	        AdfUtil.addPartialTarget("emT:srvlist:test");

		}
		catch (Exception ex)
		{
			// The long detail message is the bundle pattern with the exception message put in as
			// {0}. The short and title keys go to the popup constructor.
			logger.error("Error while deregistering service:" + lst.get(0) + ":", ex);
			Locale loc = NLSUtil.getClientLocale();
			ErrorPopupData error = new ErrorPopupData(BUNDLE,
					"REG_EDIT_SERVICE_ERR_TITLE",
					"REG_EDIT_SERVICE_ERR_GENERAL_SHORT", null, ex, loc);

			ResourceBundle rb = ResourceBundle.getBundle(BUNDLE, loc);
			String tmp = rb.getString("REG_EDIT_SERVICE_ERR_GENERAL_LONG");
			String msg = MessageFormat.format(tmp, new String[]
			{ex.getMessage()});
			error.setEmErrorDetailMsg(msg);
			ErrorPopupUtil.showErrorPopup(error);
		}

	}

	public void launchEditRegister(ActionEvent actionEvent)
	{
		// Copies the first selected row into the shared ServiceInfo bean, which the edit popup
		// binds to.
		RichTable tbl = (RichTable) AdfUtil.findComponent(SVC_REG_TBL_ID);
		List<ServiceInfo> lst = TableUtilBean.getSelectedRowData(tbl);

		if (lst == null || lst.size() < 1)
		{
			FacesContext ctx = FacesContext.getCurrentInstance();
			ctx.addMessage(null, getTableSelectionMessage("REGISTERED_SERVICE_HEAD_SEL_MSG"));
			return;
		}

		getServiceInfoBean().copyFrom(lst.get(0));

		// Marks the edit as one of an already registered service
		addAttributeToPFScope(REG_EDIT_KEY, "somestring");
		AdfUtil.addScript("showeditpopup()");
	}

	public void launchEditNoRegister(ActionEvent actionEvent)
	{
		// Local id of the selected service is kept in page flow scope
		long key = ((Long) getAttributeFromPFScope(PF_EDIT_SRV_KEY)).longValue();

		DiscoveryAddServiceBean bean = getAddServiceBean();
		ServiceInfo inf = bean.getServiceByLocalID(key);
		getServiceInfoBean().copyFrom(inf);

		// The row object itself is kept, so OK can copy edits back into it. Removing REG_EDIT_KEY
		// sends OK to the in-memory branch, and nothing is written to the cache.
		addAttributeToPFScope(REG_NEW_EDIT_TEMP_SVC, inf); // service info edited in place copied
															// at apply
		removeAttributeFromPFScope(REG_EDIT_KEY);
		AdfUtil.addScript("showeditpopup()");
	}

	public void editUddiServiceDetails(ActionEvent actionEvent)
	{
		// The row is found by the local id in page-flow scope, as in launchEditNoRegister.
		EMUDDIServiceInfo selected = getUDDIServiceByRowClick();

		try{
			
			 // Details are loaded from the UDDI registry before copying. A failure here leaves the
			 // popup closed and shows an error.
			 selected.fillDetails();
			 ServiceInfo info = selected.getInfo();	
			 
			//To clear the last entry in the service service Info bean, otherwise it retains the last selected service
			//Information, even when the fillDetails fails
			info.clear();
			// Clearing first means a failed or partial copy cannot leave fields from the
			// previously selected service.
			info.copyFrom(selected);
			 
			 getServiceInfoBean().copyFrom(info);
			 // The UDDI row itself, not its inner info, is stored. The OK handler casts it back to
			 // EMUDDIServiceInfo when the UDDI marker is set.
			 addAttributeToPFScope(REG_NEW_EDIT_TEMP_SVC, selected); //service info edited in place copied
			 removeAttributeFromPFScope(REG_EDIT_KEY);
			 addAttributeToPFScope(REG_EDIT_KEY_UDDI, "true");
			 AdfUtil.addScript("showeditpopup()");
			  
		}catch(Exception ex){
			ex.printStackTrace();
			logger.error("Unable to fill details of service from UDDI registry", ex);
			Locale loc = NLSUtil.getClientLocale();
			ErrorPopupData error = new ErrorPopupData(BUNDLE, "REG_FILL_DETAILS_TITLE", "REG_FILL_DETAILS_SHORT", "REG_FILL_DETAILS_LONG", ex, loc);
			ErrorPopupUtil.showErrorPopup(error);
			return;
		}
			 
	}       

	public void editServiceOKButton(DialogEvent dialogEvent)
	{
		// A null marker means the service exists only in the register page's list. A non-null
		// marker means it is already registered and the cache must be updated.
		String tmp = (String) getAttributeFromPFScope(REG_EDIT_KEY);

		// Editing from URL to New Web Services List, Work only with map and data bean,
		// does not touch Db. Service might not be there yet
		if (tmp == null)
		{ // New service to be registered. Do not touch the DB yet
			ServiceInfo inf = getServiceInfoBean();

			// Find service corresponding to edited record in array of available services
			// copy data over
			tmp = (String) getAttributeFromPFScope(REG_EDIT_KEY_UDDI);
			// UDDI rows take back only the name and description. Both the shared bean and the
			// row's inner info are then cleared.
			if(tmp != null){
				removeAttributeFromPFScope(REG_EDIT_KEY_UDDI);
				EMUDDIServiceInfo tableinf = (EMUDDIServiceInfo)getAttributeFromPFScope(REG_NEW_EDIT_TEMP_SVC);
				tableinf.setName(inf.getName());
				tableinf.setDescription(inf.getDescription());
				inf.clear();
				tableinf.getInfo().clear();
				
				AdfUtil.addPartialTarget(SVC_UDDI_REG_TBL_ID);
			}else{
				// Non-UDDI rows receive every field of the edited bean.
				ServiceInfo tableinf = (ServiceInfo) getAttributeFromPFScope(REG_NEW_EDIT_TEMP_SVC);
				tableinf.copyFrom(inf);
				AdfUtil.addPartialTarget(SVC_REG_TBL_ID);
			}
			// The temp row is dropped on both in-memory paths before the popup is hidden.
			removeAttributeFromPFScope(REG_NEW_EDIT_TEMP_SVC);
			AdfUtil.addScript("hideeditpopup()");
		}
		// Working with service that already exists on the MAS instance, need to update DB
		else
		{
			try
			{
				// While editing a service the cache needs to be refreshed before updating in the cache.
				DiscoveryListServicesBean listbean = getListServiceBean();
				IServiceCache cache = new ServiceCacheFactory().getServiceCache();
				// The cache is refreshed for the domain before updateService. The list bean then
				// reloads from the cache so the table shows the stored values.
				cache.refreshCache(listbean.getDomainName());
				List<ServiceInfo> svcLst = new ArrayList<ServiceInfo>();

				ServiceInfo inf = getServiceInfoBean();
		        cache.updateService(inf);
				
				listbean.loadCache();
				// Give hint to table to refresh
				removeAttributeFromPFScope(REG_EDIT_KEY);
				AdfUtil.addPartialTarget(SVC_LIST_TBL_ID);
				AdfUtil.addScript("hideeditpopup()");
			}
			catch (Exception ex)
			{
				logger.error("Unable to store service into registry", ex);
				Locale loc = NLSUtil.getClientLocale();
				ErrorPopupData error = new ErrorPopupData(BUNDLE,
						"REG_EDIT_SERVICE_ERR_TITLE",
						"REG_EDIT_SERVICE_ERR_GENERAL_SHORT", null, ex, loc);

				ResourceBundle rb = ResourceBundle.getBundle(BUNDLE, loc);
				String longMsgPattern = rb.getString("REG_EDIT_SERVICE_ERR_GENERAL_LONG");
				String msg =MessageFormat.format(longMsgPattern, new String[]
				{ex.getMessage()});
				error.setEmErrorDetailMsg(msg);
				ErrorPopupUtil.showErrorPopup(error);
			}
		}
	}

	/*
	 * When basic auth chechbox value is changed, value is stored into the source
	 * info bean and the credentials are reset
	 */
	public void basicAuthChanged(ValueChangeEvent event)
	{
		// The event value is unboxed directly, so a null new value would throw
		// NullPointerException.
		boolean value = (boolean) (Boolean) event.getNewValue();
		SourceInfo srcInfo = getSourceInfoBean();
		srcInfo.setBasicAuth(value);
		// Credentials are reset on every toggle, so switching auth off and on again does not bring
		// back old values.
		srcInfo.resetCredentials();
	}

	/*
	 * When publication enabled checkbox value is changed, value is stored into the
	 * source info bean and the credentials are reset
	 */
	public void publicationEnabledChanged(ValueChangeEvent event)
	{
		boolean value = (boolean) (Boolean) event.getNewValue();
		SourceInfo srcInfo = getSourceInfoBean();
		srcInfo.setPublicationEnabled(value);
		srcInfo.resetCredentials();
	}

	 /*
	  *  When the source is chosen from Radio Group - UDDI / WSIL File / WSIL URL
	  *  Update the DiscoveryAddServiceBean accordingly.
	  */

	public void fileurlSelected(ValueChangeEvent valueChangeEvent) 
	{
		// Only a radio switching to true selects a mode. The false events for the other radios are
		// ignored.
		boolean value = (boolean) (Boolean) valueChangeEvent.getNewValue();

		if (!value)
		{
			// Only when value of a component is set to true does an action occur. Setting
			// any to false by code does not trigger a switch. filter any other events
			return;
		}

		// The mode is chosen by a substring of the radio's component id and tested in file, uddi,
		// url order. The url branch leaves basic auth as it was, while the file and uddi branches
		// turn it off.
		RichSelectBooleanRadio radio = (RichSelectBooleanRadio) valueChangeEvent.getSource();
		String id = radio.getId();

		DiscoveryAddServiceBean bean = getAddServiceBean();

		if (id.contains("file"))
		{
			bean.setFile(true);
			bean.setUrl(false);
			bean.setUddi(false);
			bean.setBasicAuth(false);
		}
		else if (id.contains("uddi"))
		{
			bean.setUddi(true);
			bean.setUrl(false);
			bean.setFile(false);
			bean.setBasicAuth(false);
		}
		else if (id.contains("url"))
		{
			bean.setUrl(true);
			bean.setFile(false);
			bean.setUddi(false);
		}

		// Refresh the edit fields when switching between file, UDDI and URL
		AdfUtil.addPartialTarget("emT:inputtextuddiurl");
		AdfUtil.addPartialTarget("emT:inputtexturl");
		AdfUtil.addPartialTarget("emT:basicauth");
		AdfUtil.addPartialTarget("emT:httpusername");
		AdfUtil.addPartialTarget("emT:httppassword");
		AdfUtil.addPartialTarget("emT:inputfilewsil");

	}

	/*
	 * When the value of the source type radio list changes - UDDI / WSIL File / WSIL URL -
	 * update the DiscoveryListServicesBean and the SourceInfo bean accordingly,
	 * then partially reset the Add Source page fields and the SourceInfo bean
	 * to remove traces of any edit to UI fields.
	 */

	public void sourceTypeValueChanged(ValueChangeEvent valueChangeEvent) 
	{
		// Expected values are the type codes from getTypeList: "file", "uddi" or "url".
		String value = (String) valueChangeEvent.getNewValue();

		if (value == null || value.isEmpty())
		{
			// Do not continue if a null or empty value is set.
			return;
		}

		DiscoveryListServicesBean listbean = getListServiceBean();
		SourceInfo srcInfo = getSourceInfoBean();

		// Basic auth is turned off before the branch, even when the value matches no known type.
		srcInfo.setBasicAuth(false);

		if (value.contains("file"))
		{
			listbean.setFile(true);
			listbean.setUrl(false);
			listbean.setUddi(false);
			srcInfo.setType("file");
		}
		else if (value.contains("uddi"))
		{
			listbean.setFile(false);
			listbean.setUrl(false);
			listbean.setUddi(true);
			srcInfo.setType("uddi");
		}
		else if (value.contains("url"))
		{
			listbean.setFile(false);
			listbean.setUrl(true);
			listbean.setUddi(false);
			srcInfo.setType("url");
		}

        // The UI components are reset before the bean, so the bean values re-read by the
        // components after the reset are already the cleared ones. Name, description and type are
        // kept.
        partialResetRegSourcePageFieldsForTypeChange();
        srcInfo.partialResetForTypeChange();

		AdfUtil.addPartialTarget("emT:addsrc_location");
		AdfUtil.addPartialTarget("emT:inputfilewsil");
		AdfUtil.addPartialTarget("emT:publicationEnabled");
		AdfUtil.addPartialTarget("emT:addsrc_publocation");
		AdfUtil.addPartialTarget("emT:addsrc_seclocation");
		AdfUtil.addPartialTarget("emT:basicauth");
		AdfUtil.addPartialTarget("emT:addsrc_userid");
		AdfUtil.addPartialTarget("emT:addsrc_pass");
	}

	/*
	 * Copies the stream and the name of the uploaded WSIL file to the bean in model
	 */

	public void wsilFileUploaded(ValueChangeEvent event) throws Exception 
	{
		// Stores the upload's stream and file name on the add bean for later parsing. A null
		// upload leaves the bean unchanged.
		UploadedFile file = (UploadedFile) event.getNewValue();

		if (file != null)
		{
			DiscoveryAddServiceBean bean = getAddServiceBean();
			bean.setWsilfile(file.getInputStream());
			bean.setWsillocation(file.getFilename());
		}
	}

	public void wsilFileSelected(ValueChangeEvent event) throws Exception 
	{
		Object eventValue = event.getNewValue();
		
		// The instanceof test also rejects null, so only real uploads get past this point.
		if(eventValue == null || !(eventValue instanceof UploadedFile))
			return;

        try
        {
            UploadedFile file = (UploadedFile) event.getNewValue();
   
            if (file != null)
            {
                DiscoveryListServicesBean listbean = getListServiceBean();

                //These are read from value from the page.
                SourceInfo inf = getSourceInfoBean();
                // Name and description are taken from the dialog components' current values and
                // copied into the source bean with the location.
                inf.setName(getSourceNameFromPageContext());
                inf.setDescription(getSourceDescFromPageContext());
    			
    			String filename = file.getFilename();
    			
    			ISourceCache srcCache = new SourceCacheFactory().getSourceCache();

    			// Keeps only the part after the last "/". For example, C:/dir/a.wsil becomes
    			// a.wsil. A name whose only "/" is at index 0 is kept unchanged.
    			int lastIndexOfFileSeparator = filename.lastIndexOf(FILE_SEPARATOR);
    			if(lastIndexOfFileSeparator > 0)
    				filename = filename.substring(lastIndexOfFileSeparator+1);
    			
    			// The file is checked before it is saved, so an invalid upload is never stored.
    			// The thrown exception goes to the catch below.
    			validateWsilFile(file, filename);
    			// When the list bean has no domain, the domain is derived from its target name and
    			// type.
    			String domainName = listbean.getDomainName();
				if (domainName == null || domainName.isEmpty())
					domainName = Util.getDomainName(listbean.getTargetName(),
					        listbean.getTargetType());
    			
    			srcCache.saveSourceFile(file, filename, domainName);
    			
    			listbean.setWsilfilelocation(filename);
    			if(inf != null)
    				inf.setLocation(filename);
            }
        }
        catch(Exception e){
        	logger.error("Exception occured when loading uploaded file", e);
        	Locale loc = NLSUtil.getClientLocale();
			ErrorPopupData error = new ErrorPopupData(BUNDLE, "REG_NEW_SOURCE_REGISTER_ERR_TITLE", 
					"REG_NEW_SOURCE_REGISTER_ERR_SHORT", null, e, loc);
			ResourceBundle rb = ResourceBundle.getBundle(BUNDLE, loc);
			String tmp = rb.getString("REG_NEW_SOURCE_REGISTER_ERR_LONG");
			String msg = MessageFormat.format(tmp, new String[]{e.getMessage()});
			errorInWsilFile = error;
			error.setEmErrorDetailMsg(msg);
			ErrorPopupUtil.showErrorPopup(error);
			return;
        }
	}

	/**
	 * Returns null when the name component is not on the page. The value is cast to String as is.
	 */
	private String getSourceNameFromPageContext(){
		String ret = null;
		
        RichInputText inputText = (RichInputText) AdfUtil
                .findComponent(REG_SRC_NAME);
        if (inputText != null)
        {
        	ret = (String)inputText.getValue();
		}
		
		return ret;
	}
	
	private String getSourceDescFromPageContext(){
		String ret = null;
		
        RichInputText inputText = (RichInputText) AdfUtil
                .findComponent(REG_SRC_DESC_INPUTTEXT);
        if (inputText != null)
        {
        	ret = (String)inputText.getValue();
		}
		
		return ret;
	}
	
		/*
		 * Stores the disclosure state of the references section in the add service bean
		 */
		public void refDisclosed(DisclosureEvent event)
		{
			// Stores whether the references section is expanded on the add bean, so its state
			// survives re-rendering.
			getAddServiceBean().setRefDisclosed(event.isExpanded());
		}

        /*
         * When the Service is selected from the UDDI icon in Services Table view of Register Services Page.
         * Get the Service selected from UDDI icon click event, fill its details and copy it into the UDDI service info bean.
         */
        public void showUddiServiceDetails(ActionEvent actionEvent){
        	
        	// Same lookup and detail fill as editUddiServiceDetails, but the result goes to the
        	// read-only UDDI details bean and popup.
        	EMUDDIServiceInfo selected = getUDDIServiceByRowClick();
    		
    		try{
    			
    			 selected.fillDetails();
    			 getUDDIServiceInfoBean().copyFrom(selected);
    			 AdfUtil.addScript("showUDDIServiceDetailsPopup()");
    			  
    		}catch(Exception ex){
    			ex.printStackTrace();
    			logger.error("Unable to fill details of service from UDDI registry", ex);
    			Locale loc = NLSUtil.getClientLocale();
    			ErrorPopupData error = new ErrorPopupData(BUNDLE, "REG_FILL_DETAILS_TITLE", "REG_FILL_DETAILS_SHORT", "REG_FILL_DETAILS_LONG", ex, loc);
    			ErrorPopupUtil.showErrorPopup(error);
    			return;
    		}
        	
        }
        
        private EMUDDIServiceInfo getUDDIServiceByRowClick()
        {
            EMUDDIServiceInfo ret = null;

            // Looks up the UDDI row by the Long local id that the page put in page-flow scope.
            long key = ((Long) getAttributeFromPFScope(PF_EDIT_SRV_KEY))
                    .longValue();
            DiscoveryAddServiceBean bean = getAddServiceBean();
            ret = bean.getUDDIServiceByLOcalID(key);
            return ret;
        }

        /*
         * When the Go button is clicked on the Services Page of Register Services Page.
         * Catch any exceptions. 
         * When Parsing WSIL from a file or URL move to the list of services for registration.
         */
        public void processWSIL(ActionEvent actionEvent)
        {
            boolean uddi;
            
            DiscoveryAddServiceBean bean = getAddServiceBean();
            // The mode is read before init, so the error title matches the mode the user chose
            // even if init fails partway.
            uddi = bean.isUddi();
            try
            {
                // Parsing the WSIL file/URL or querying UDDI happens inside init. Any failure
                // there goes to the localized popup below.
                bean.init();
                // Clear table selection.
                RichTable table = (RichTable) AdfUtil.findComponent(SVC_LIST_TBL_ID);
                try
                {   
                    // A stale selection from the previous result set is cleared. Failures are
                    // ignored because the table may not be rendered yet.
                    RowKeySet set = table.getSelectedRowKeys();
                    set.removeAll();
                    table.setSelectedRowKeys(set);
                }
                catch (Exception e)
                {
                }

            }
            catch (Exception ex)
            {
                logger.error("Unable to parse WSIl", ex);
                Locale loc = NLSUtil.getClientLocale();
                String title;
                String smsg;
                String lmsg;
                if (uddi)
                {
                    title = "REG_NEW_SERVICE_UDDI_PARSE_ERR_TITLE";
                    smsg = "REG_NEW_SERVICE_UDDI_PARSE_ERR_SHORT";
                    lmsg = "REG_NEW_SERVICE_UDDI_PARSE_ERR_LONG";
                }
                else
                {
                    title = "REG_NEW_SERVICE_PARSE_ERR_TITLE";
                    smsg = "REG_NEW_SERVICE_PARSE_ERR_SHORT";
                    lmsg = "REG_NEW_SERVICE_PARSE_ERR_LONG";
                }

                ErrorPopupData error = new ErrorPopupData(BUNDLE, title, smsg, null, ex,
                        loc);
                ResourceBundle rb = ResourceBundle.getBundle(BUNDLE, loc);
                String tmp = rb.getString(lmsg);
                String msg = MessageFormat.format(tmp, new String[]{ex.getMessage()});
                error.setEmErrorDetailMsg(msg);
                ErrorPopupUtil.showErrorPopup(error);
            }

        }

	// Clear fields and reset page
	public void processClear(ActionEvent actionEvent)
	{
		// Sets the clear flag on the add bean, not on this view's own clear field.
		getAddServiceBean().setClear(true);
	}

	/**
	 * Returns a navigation outcome. Null keeps the user on the page, which happens when the table
	 * is missing, nothing is selected, or saving fails.
	 */
	public String registerServices()
	{
		String ret = null;
		DiscoveryAddServiceBean add = null;
		
        List<ServiceInfo> srvs = null; // list of selected services to register

		Locale loc = NLSUtil.getClientLocale();
		ResourceBundle rb = ResourceBundle.getBundle(BUNDLE, loc);

		String domainName = null;

		add = getAddServiceBean();
        // The domain comes from the add bean's target and is stamped on every service that is
        // saved.
        domainName = Util.getDomainName(add.getTargetName(), add.getTargetType());
		SourceInfo srcTmp=add.getSourceInfo();

		if (add.isUddi())
		{
			// Get selected services from UDDI table
			RichTable table = (RichTable) AdfUtil.findComponent(SVC_UDDI_REG_TBL_ID);

			if (table == null)
			{ // Page not loaded yet return
				return ret; // returns without leaving page due to table being not available
			}

			List<EMUDDIServiceInfo> tmps = TableUtilBean.getSelectedRowData(table);

			// A selection whose first entry is null is also treated as empty.
			if (tmps == null || tmps.size() < 1 || tmps.get(0) == null)
			{
				FacesContext ctx = FacesContext.getCurrentInstance();
				ctx.addMessage(null, getTableSelectionMessage("REG_NEW_SERVICE_REGISTER_TABLE_SELECT_MSG"));

				return ret;
			}

			srvs = new ArrayList<ServiceInfo>();

			for (EMUDDIServiceInfo tmp : tmps)
			{
                // Details are fetched only for rows that do not have them yet. The first failure
                // aborts the whole registration, so nothing is saved.
                if (!tmp.isDetailsLoaded())
                {
                    try
                    {
                        tmp.fillDetails();
                    }
                    catch(Exception ex)
                    {
                        ex.printStackTrace();
                        logger.error("Unable to fill details of service from UDDI registry", ex);
                        ErrorPopupData error = new ErrorPopupData(BUNDLE, "REG_FILL_DETAILS_TITLE", "REG_FILL_DETAILS_SHORT", "REG_FILL_DETAILS_LONG", ex, loc);
                        ErrorPopupUtil.showErrorPopup(error);
                        return null;
                    }
                }

                // Each UDDI row is copied into a new ServiceInfo, so the table rows are not the
                // objects passed to the cache.
                ServiceInfo si = new ServiceInfo();
				si.copyFrom(tmp);
				if (srcTmp != null){
					si.setSourceInfo(srcTmp);
			     	si.setSrcGuid(srcTmp.getSrcGuid());
			    	si.setDomainName(domainName);
				}
				srvs.add(si);
			}
		}
		else
		{
			// In WSIL mode the selected row objects themselves are stamped with the source and
			// domain, and then saved.
			RichTable table = (RichTable) AdfUtil.findComponent(SVC_REG_TBL_ID);

			if (table == null)
			{
				return ret; // returns without leaving page due to table being not available
			}

			// Get selected services to register
			srvs = TableUtilBean.getSelectedRowData(table);

			if (srvs == null || srvs.size() < 1)
			{
				FacesContext ctx = FacesContext.getCurrentInstance();
				ctx.addMessage(null, getTableSelectionMessage("REG_NEW_SERVICE_REGISTER_TABLE_SELECT_MSG"));
				return ret;
			}
            // Without a current source the services are saved as they are, with no source GUID or
            // domain assigned here.
            if (srcTmp != null)
			{
                for (ServiceInfo svc : srvs)
				{
                    svc.setSourceInfo(srcTmp);
                    svc.setSrcGuid(srcTmp.getSrcGuid());
                    svc.setDomainName(domainName);
				}
			}
		}

		try
		{
			// Initialize cache and store bean values into db
            IServiceCache cache = new ServiceCacheFactory().getServiceCache();
			// The cache is refreshed for the domain before saveServices, following the same
			// refresh-then-mutate order as the other handlers.
			cache.refreshCache(domainName);
			cache.saveServices(srvs, add.getSourceInfo());
			String message = rb.getString("REG_NEW_SERVICE_SUCCESS_MSG");
			AdfUtil.passMessage(AdfUtil.MESSAGE_TYPE.CONFIRMATION, message, null, true);

		}
		catch (Exception ex)
		{
			logger.error("Unable to register services", ex);
			ErrorPopupData error = new ErrorPopupData(BUNDLE,
					"REG_NEW_SERVICE_REGISTER_ERR_TITLE",
					"REG_NEW_SERVICE_REGISTER_ERR_SHORT", null, ex, loc);

			String tmp = rb.getString("REG_NEW_SERVICE_REGISTER_ERR_LONG");
			String msg = MessageFormat.format(tmp, new String[]
			{ex.getMessage()});
			error.setEmErrorDetailMsg(msg);
			ErrorPopupUtil.showErrorPopup(error);
			return ret; // fails
		}

		// Refresh the page and clear table selections before leaving page.
		RefreshBean.refreshPage();
		clearTableSelections(SVC_LIST_TBL_ID);
		clearTableSelections(SVC_UDDI_REG_TBL_ID);

		ret = "goto_as/wsmmt/discovery/servicesList"; // move on to newly registered
														// services
		return ret;
	}

	/**
	 * Turns a reference found in a parsed WSIL into a new URL source, then reparses from it. It
	 * returns the register outcome on success and null on any failure.
	 */
	public String followReference()
	{
		String ret = null;

		try
		{
			DiscoveryAddServiceBean bean = getAddServiceBean();

			String ref = (String) getAttributeFromPFScope(PF_REF_LOC_KEY);

			// reset variable on current page to ensure into 1st step
			bean.setClear(true);

			ISourceCache cache = bean.getSrcCache();

			bean.setWsillocation(ref);
			String srcname = "";
			String description = "";
			String userid = "";
			String pass = "";
			boolean auth = false;
			String targetName = bean.getTargetName();
			String targetType = bean.getTargetType();
			String domainName = Util.getDomainName(targetName, targetType);

			MBeanServerConnection mbcon = null;
			// A server connection is used only outside repository mode. Otherwise the source calls
			// get null.
			if(!WsmUtil.isRepositoryMode())
				mbcon = bean.getMasConn();

			// Create a new source record for the reference and save it to the
			// source cache
			if (ref != null)
			{
				SourceInfo tmp = bean.getSourceInfo();

				// The new source inherits from the current one: its name made unique with a
				// numeric suffix, its description with the default suffix, and its credentials. A
				// non-empty user id forces basic auth on.
				if (tmp != null)
				{
					srcname = getUniqueSrcName(tmp.getName(), cache);
					description = tmp.getDescription()+DiscoveryConstants.NEW_DEFAULT_SOURCE_DESC_SUFFIX;
					userid = tmp.getUserid();
					pass = tmp.getPassword();
					auth = tmp.isBasicAuth();

					if (!auth && (userid != null && !userid.isEmpty()))
					{
						auth = true;
					}
				}
				else
				{
					// With no current source, names are built from a fixed base, for example
					// NewWSILSource_1.
					srcname = getUniqueSrcName("NewWSILSource", cache);
					description = DiscoveryConstants.NEW_DEFAULT_SOURCE_DESC_SUFFIX;
				}

				// The new source is of type "url" and its location is the reference itself.
				SourceInfo srcNew = new SourceInfo(srcname, description, "url",
						ref, "", 0);
				srcNew.setDomainName(domainName);
				if (auth)
				{
					srcNew.setBasicAuth(true);
					srcNew.setUserid(userid);
					srcNew.setPassword(pass);
				}
				bean.setSourceInfo(srcNew);

				List<SourceInfo> tmplist = new ArrayList<SourceInfo>();
				tmplist.add(srcNew);

				// Add source to cache
				cache.saveSources(tmplist, mbcon);
			}

			// Re-instanciate cache to refresh in-memory data structures
			ISourceCache srcCache = new SourceCacheFactory().getSourceCache();
			srcCache.refreshCache(domainName, targetName, targetType, mbcon);
			SourceInfo srcinf = srcCache.getSourceByName(srcname);

			bean.setSrcCache(srcCache);
			bean.setSourceInfo(srcinf);

			// init parses the new source. Table selections are cleared before navigating.
			bean.init();

			// Clear selection of service tables.
			clearTableSelections(SVC_LIST_TBL_ID);
			clearTableSelections(SVC_UDDI_REG_TBL_ID);

			// Move on to selection of service page.
			ret = "goto_as/wsmmt/discovery/register";

		}
		catch (Exception ex)
		{
			logger.error(ex);
			Locale loc = NLSUtil.getClientLocale();
			ErrorPopupData error = new ErrorPopupData(BUNDLE,
					"REG_NEW_SERVICE_PARSE_ERR_TITLE",
					"REG_NEW_SERVICE_PARSE_ERR_SHORT", null, ex, loc);
			ResourceBundle rb = ResourceBundle.getBundle(BUNDLE, loc);
			String tmp = rb.getString("REG_NEW_SERVICE_PARSE_ERR_LONG");
			String msg = MessageFormat.format(tmp, new String[]
			{ex.getMessage()});
			error.setEmErrorDetailMsg(msg);
			ErrorPopupUtil.showErrorPopup(error);
		}

		return ret;
	}

	// Hides the registered service popup
	public void returnFromDialogCancel(ActionEvent actionEvent)
	{
		// Only hides the popup. The shared ServiceInfo bean keeps whatever it held.
		AdfUtil.addScript("hideRegisteredServicePopup();");
	}

	// Saving the results of select button when edit is used
	public void returnFromDialogSelect(ActionEvent actionEvent)
	{
		RichTable table = (RichTable) AdfUtil.findComponent(SVC_PICKER_TBL_ID);

		if (table == null)
		{
			return;
		}

		// Takes the first selected row, copies it into the shared bean, and closes the popup
		// before running any callback.
		List<ServiceInfo> srvs = TableUtilBean.getSelectedRowData(table);

		if (srvs == null || srvs.size() < 1)
		{
			FacesContext ctx = FacesContext.getCurrentInstance();
			ctx.addMessage(null, getTableSelectionMessage("REGISTERED_SERVICE_HEAD_SEL_MSG"));
			return;
		}

		ServiceInfo inf = srvs.get(0);
		getServiceInfoBean().copyFrom(inf);
		returnFromDialogCancel(actionEvent);

        try
        {
            /* call the callback if set */
            String callback = (String)RequestContext.getCurrentInstance().getPageFlowScope().get(REGISTERED_SVC_POPUP_CALLBACK);
            if (callback != null) {
                // Bare expressions are wrapped. For example, bean.onPick becomes #{bean.onPick}.
                // The method is invoked with no arguments and an expected String result.
                if(!callback.trim().startsWith("#{"))
                    callback = "#{"+callback+"}";
                FacesContext context = FacesContext.getCurrentInstance();
                ELContext eLContext = context.getELContext();
                MethodExpression method =
                    context.getApplication().getExpressionFactory().createMethodExpression(eLContext, callback, String.class, new Class[] { });
                method.invoke(eLContext, new Object[] { });
            }
        }
        catch(Exception ex)
        {
            // A failing callback is only logged. The selection already copied stays in place.
            logger.warn("Exception while invoking callback from registered services", ex);
        }
	}

	public boolean isSelectButtonDisabled()
	{
		// Starts disabled. Any exception, such as a missing table, leaves the button disabled.
		boolean ret = true;

		try
		{
			RichTable table = (RichTable) AdfUtil.findComponent(SVC_PICKER_TBL_ID);
			List<ServiceInfo> srvs = TableUtilBean.getSelectedRowData(table);

			if (srvs != null && srvs.size() > 0)
			{
				ret = false;
			}
		}
		catch (Exception e)
		{
		}

		return ret;
	}

	public void pickerServiceSelected(SelectionEvent event)
	{
		AdfUtil.addPartialTarget("emT:pickerselect");
	}

	public void launchPicker(ActionEvent event)
	{
		// Fires a LaunchEvent through the EL method bound to the command's "launchListener"
		// attribute, then opens the popup. The attribute must be present, since the expression is
		// invoked without a null check.
		UIXCommand link = (UIXCommand) event.getSource();
		LaunchEvent launchevent = new LaunchEvent(link, FacesContext.getCurrentInstance().getViewRoot());

		MethodExpression o = (MethodExpression) link.getAttributes().get("launchListener");
		o.invoke(FacesContext.getCurrentInstance().getELContext(),
				new Object[]
				{launchevent});

		AdfUtil.addScript("showRegisteredServicePopup()");
	}

	private FacesMessage getTableSelectionMessage(String key)
	{
		// Builds an error-severity message whose summary is the localized text for the key, with
		// no detail.
		LocalizedMessage sum = new LocalizedMessage(BUNDLE, key, null);
		return new FacesMessage(FacesMessage.SEVERITY_ERROR, sum.toString(), null);
	}

	/**
	 * All three helpers work on the page-flow scope of the current request context, which lasts
	 * across requests of the same flow.
	 */
	private Object getAttributeFromPFScope(String key)
	{
		Object ret = null;
		RequestContext af = RequestContext.getCurrentInstance();
		ret = af.getPageFlowScope().get(key);
		return ret;
	}

	private void removeAttributeFromPFScope(String key)
	{
		RequestContext af = RequestContext.getCurrentInstance();
		af.getPageFlowScope().remove(key);
	}

	private void addAttributeToPFScope(String key, Object value)
	{
		RequestContext af = RequestContext.getCurrentInstance();
		af.getPageFlowScope().put(key, value);
	}

	// Launch service wizard from table
	public void serviceLauncherReturn(ReturnEvent returnEvent)
	{
		// The returned WSDL URL is stored on the bean and also pushed into the client component by
		// script, escaped for the JavaScript string.
		String service = (String) returnEvent.getReturnValue();
		getServiceInfoBean().setWsdlURL(service);
		AdfUtil.addScript("AdfPage.PAGE.findComponent(\"emT:wsdl\").setValue(\"" + escapeJs(service) +"\");");
	}

	/*
	 * Service list actions are disabled unless a source is selected and a row of
	 * the services table is selected.
	 */
	public boolean isServiceListDisabled()
	{
		// Disabled unless a source is current, a row is selected, and that source has services.
		boolean ret = true;
		SourceInfo selectedSrcInfo = getListServiceBean().getSourceInfo();
		if( selectedSrcInfo != null)
			ret = !isTableRowSelected(SVC_LIST_TBL_ID, selectedSrcInfo.getServices());
		 
		return ret;
	}

	/*
	 * When the row is selected in Services Table of Registered Services Page
	 * copy it to the service info bean and refresh the toolbar buttons,
	 * WSDL & Test buttons
	 */
	public void serviceListSelected(SelectionEvent event)
	{
		// Copies the first selected row into the shared ServiceInfo bean, then repaints the
		// controls that act on it.
		RichTable tbl = (RichTable) AdfUtil.findComponent(SVC_LIST_TBL_ID);
		List<ServiceInfo> lst = TableUtilBean.getSelectedRowData(tbl);

		if (lst == null || lst.size() < 1)
			return;

		ServiceInfo inf = getServiceInfoBean();

		inf.copyFrom(lst.get(0));

		AdfUtil.addPartialTarget("emT:srvlist:toolbar_editservice");
		AdfUtil.addPartialTarget("emT:srvlist:toolbar_unregisterservice");
		AdfUtil.addPartialTarget("emT:srvlist:wsdl");
		AdfUtil.addPartialTarget("emT:srvlist:test");
		AdfUtil.addPartialTarget("emT:srvlist:create_soap_test");
	}

	public boolean isRegisterUDDIServiceListDisabled()
	{

		// Enabled only when a UDDI row is selected and the UDDI list is not empty.
		boolean ret = !isTableRowSelected(SVC_UDDI_REG_TBL_ID, getAddServiceBean()
				.getUddiServices());

		return ret;
	}

	public boolean isRegisterServiceListDisabled()
	{
		boolean ret = true;
		DiscoveryAddServiceBean add = getAddServiceBean();
        // Checks the table that matches the add bean's current mode.
        if (add.isUddi())
            ret = !isTableRowSelected(SVC_UDDI_REG_TBL_ID, getAddServiceBean()
                    .getUddiServices());
        else
            ret = !isTableRowSelected(SVC_LIST_TBL_ID, getAddServiceBean()
                    .getServices());

		return ret;
	}

	public void registerServiceListSelected(SelectionEvent event)
	{
		AdfUtil.addPartialTarget("emT:srvlist:toolbar_registerservice_wsil");
	}

	public void registerUDDIServiceListSelected(SelectionEvent event)
	{
		AdfUtil.addPartialTarget("emT:srvuddi:toolbar_registerservice_uddi");
	}

	/* Check if a table row is selected and the data is not empty */
	private boolean isTableRowSelected(String tablename, List data)
	{
		// True only when the first selected row is non-null and the backing list is non-empty. Any
		// exception, such as a missing table, gives false.
		boolean ret = false;

		try
		{
			RichTable table = (RichTable) AdfUtil.findComponent(tablename);
			List selObj = TableUtilBean.getSelectedRowData(table);

			if (selObj != null && selObj.size() > 0 && selObj.get(0) != null)
			{
				if (data != null && data.size() > 0)
					ret = true;
			}
		}
		catch (Exception e)
		{

		}

		return ret;
	}

	/* getters and setters */

	public void setClear(boolean param)
	{
		clear = param;
	}

	public boolean isClear()
	{
		return clear;
	}

	// Utility Functions
	private SourceInfo getSourceInfoBean()
	{
		return (SourceInfo) EMObjectUtil.getEMObject("viewScope.emas_model_wsmmt_discovery_sourceinfo");
	}

	/*
	 * Source list actions are disabled unless a named source is selected and a row
	 * of the sources table is selected.
	 */
	public boolean isSourceListDisabled()
	{
		// Also requires the current source to have a non-empty name, so a cleared source keeps the
		// actions disabled.
		boolean ret = true;
		SourceInfo src = getListServiceBean().getSourceInfo();
		if(src != null && (src.getName() != null && !src.getName().isEmpty()))
			ret = !isTableRowSelected(SRC_LIST_TBL_ID, getListServiceBean().getSources());

		return ret;
	}

	/*
	 * When user selects a line in the registered sources table, copy data from the
	 * selected row to the model and refresh the toolbar
	 */
	public void sourceListSelected(SelectionEvent event)
	{
		// Copies the selected row into the dialog's source bean. The list bean then takes that
		// bean as its current source and updates its type flags and locations.
		SourceInfo inf = getSourceInfoBean();

		inf.copyFrom(getSelectedSourceInfo());
		setListServicesBeanSourceInfoTypeAndLocation(inf);

		AdfUtil.addPartialTarget(SRC_LIST_TOOLBAR_SOURCES);
		AdfUtil.addPartialTarget("emT:serviceList-panel_header");
	}

	/* Setup state for adding a new source */
	public void launchAddSourceRegister(ActionEvent actionEvent)
	{
		// Clears any earlier upload error so a new dialog is not blocked by it.
		errorInWsilFile = null; //Intialize the error
        // Clear selected row and the add page fields.
		clearTableSelections(SRC_LIST_TBL_ID);
		clearInputFileSelection("emT:inputfilewsil");

        SourceInfo srcInf = getSourceInfoBean();
        if (srcInf != null)
        {
            getSourceInfoBean().clear();

            // The components are reset as well as the bean, so the components read the cleared
            // values and not values left from earlier submits.
            resetRegSourcePageFields();
            // The "add" mode tells addEditSourceInfo to save a new source, and gives the dialog
            // its new-source title.
            srcInf.setPageAccessMode("add"); // add mode
        }
        // launch popup dialog
        AdfUtil.addPartialTarget("emT:sourceadddialog");
        AdfUtil.addScript("showaddsrcpopup()"); // source popup
										// registration
	}

	/*
	 * Setup state for editing information on a source selected in the sources table
	 */
    public void launchEditSourceRegister(ActionEvent actionEvent)
    {
		errorInWsilFile = null; //Intialize the error

        // copy data of the selected row to source model
        RichTable tbl = (RichTable) AdfUtil.findComponent(SRC_LIST_TBL_ID);

        List<SourceInfo> lst = TableUtilBean.getSelectedRowData(tbl);

        if ((lst == null) || (lst.size() < 1))
        {
            FacesContext ctx = FacesContext.getCurrentInstance();
            ctx.addMessage(null, getTableSelectionMessage("REGISTERED_SOURCE_HEAD_SEL_MSG"));

            return;
        }

        // Only one item should have been selected
        if (lst.size() > 1)
        {
            return;
        }

		SourceInfo tmpsrc = lst.get(0);
        SourceInfo srcinfo = getSourceInfoBean();
        srcinfo.copyFrom(tmpsrc);

        srcinfo.setPageAccessMode("edit"); // edit mode

        // For file sources the file input is reset, so no earlier upload stays selected in the
        // dialog.
        if(tmpsrc.getType().equals("file"))
            clearInputFileSelection("emT:inputfilewsil");

        // launch popup dialog
		AdfUtil.addPartialTarget("emT:sourceadddialog");
        AdfUtil.addScript("showaddsrcpopup()"); // source popup
    }

    public void unregisterSource(DialogEvent dialogEvent)
    {
        RichTable tbl = (RichTable) AdfUtil.findComponent(SRC_LIST_TBL_ID);
        List<SourceInfo> lst = TableUtilBean.getSelectedRowData(tbl);

        if ((lst == null) || (lst.size() < 1))
        {
            FacesContext ctx = FacesContext.getCurrentInstance();
            ctx.addMessage(null, getTableSelectionMessage("REGISTERED_SOURCE_HEAD_SEL_MSG"));
            return;
        }

        DiscoveryListServicesBean listBean = getListServiceBean();
        // The source removed is the list bean's current source. The table selection is only
        // checked for being non-empty.
        SourceInfo src = listBean.getSourceInfo();
		MBeanServerConnection mbcon = null;

        if(!WsmUtil.isRepositoryMode())
            mbcon = listBean.getMasConn();
        try
        {
        	// Thrown here so the missing-source case is reported through the same error popup.
        	if(src == null)
                throw new Exception("SourceInfo object was not selected for deletion.");
        	
    		List<ServiceInfo> svclist = new ArrayList<ServiceInfo>();
        	svclist = src.getServices();
			// Deregister the services associated with the source before
			// deregistering the source itself.
            if (svclist != null && svclist.size() > 0)
            {
            	// Services of the source are deregistered first, with the same URL_GUID keys as
            	// unregisterService, and then the in-memory list is emptied.
            	IServiceCache svccache = new ServiceCacheFactory().getServiceCache();
            	svccache.refreshCache(listBean.getDomainName());
            	for (ServiceInfo svc : svclist)
            	{
					String cacheKey = svc.getWsdlURL() + "_" + svc.getSrcGuid();
					svccache.deregisterService(cacheKey);
            	}
				svclist.clear();
			}
            ISourceCache cache = new SourceCacheFactory().getSourceCache();
            cache.deregisterSource(src, mbcon);

            List<SourceInfo> listBeansrcInfoList = listBean.getSources();

            int index = -1;
            // Removes the first list entry whose GUID equals the deleted source's GUID. Entries
            // with a null GUID never match. On a match the current source is cleared.
            for(SourceInfo srcinf:listBeansrcInfoList){
            	if(srcinf.getSrcGuid() != null && src.getSrcGuid() != null && srcinf.getSrcGuid().equals(src.getSrcGuid())){
            		index = listBeansrcInfoList.indexOf(srcinf);
            		break;
            	}
            }
            if(index > -1){
            	listBeansrcInfoList.remove(index);
               	listBean.setSourceInfo(null);
            }

            // Clear table selection. If row is selected, table will keep index and attempt to re-render
            // selected row. Db selection will remove row leaving table in inconsistent state
            try
            { 
                RowKeySet rks = tbl.getSelectedRowKeys();
                rks.removeAll();
                tbl.setSelectedRowKeys(rks);

            }
            catch (Exception ex)
            {
                // Unlike the service case, a failure to clear the selection is logged here, but it
                // still does not abort.
                logger.error("Error clearing table selection while deregistering source:" + src.getName() + ":", ex);
            }

            AdfUtil.addPartialTarget(SRC_LIST_TBL_ID);
            AdfUtil.addPartialTarget("emT:srclist:toolbar_editsource");
            AdfUtil.addPartialTarget("emT:srclist:toolbar_unregistersource");
            AdfUtil.addPartialTarget("emT:serviceList-panel_header");
			AdfUtil.addPartialTarget(SVC_REG_TBL_ID);
			AdfUtil.addPartialTarget("emT:srvlist:toolbar_editservice");
			AdfUtil.addPartialTarget("emT:srvlist:toolbar_unregisterservice");
            AdfUtil.addPartialTarget("emT:sourceadddialog");
        }
        catch(Exception ex)
        {
            logger.error("Error while deregistering source:" + (src != null ? src.getName() : null) + ":", ex);
            Locale loc = NLSUtil.getClientLocale();
            ErrorPopupData error = new ErrorPopupData(BUNDLE, "REG_EDIT_SOURCE_ERR_TITLE", "REG_EDIT_SOURCE_ERR_GENERAL_SHORT", null,
                    ex, loc);
            ResourceBundle rb = ResourceBundle.getBundle(BUNDLE, loc);
            String tmp = rb.getString("REG_EDIT_SOURCE_ERR_GENERAL_LONG");
            String msg = MessageFormat.format(tmp, new String[] { ex.getMessage() });
            error.setEmErrorDetailMsg(msg);
            ErrorPopupUtil.showErrorPopup(error);
        }
    }

    public void addSourceInfoActionListener(DialogEvent event)
    {
		// A failed upload blocks saving. The stored error is shown again and the dialog is not
		// hidden.
		if (errorInWsilFile != null) {
            ErrorPopupUtil.showErrorPopup(errorInWsilFile);
            return;
		}
		addEditSourceInfo();
    }

    private void addEditSourceInfo()
    {
        try
        {
            // The source info bean holds the values entered in the add/edit source page.
            ISourceCache cache = new SourceCacheFactory().getSourceCache();
            List<SourceInfo> lst = new ArrayList<SourceInfo>();
            DiscoveryListServicesBean listBean = getListServiceBean();
            SourceInfo inf = getSourceInfoBean();
            // A missing domain is taken from the list bean, and fixDomainNameIfNull then gets a
            // final chance to set it.
            if (inf.getDomainName() == null)
			{
                inf.setDomainName(listBean.getDomainName());
            }
            inf.fixDomainNameIfNull();
            
			MBeanServerConnection mbcon = null;
			if (!WsmUtil.isRepositoryMode())
                mbcon = inf.getMasConn();
			
            // In "add" mode the source is saved and a clone is appended to the list bean, so later
            // dialog edits do not change the listed row.
            if (inf.getPageAccessMode().equals("add"))
            {
                lst.add(inf);
				cache.saveSources(lst, mbcon);

                SourceInfo infClone = inf.clone();
                listBean.getSources().add(infClone); //After successful addition to the cache, this is added explictly to the bean.
                setListServicesBeanSourceInfoTypeAndLocation(infClone);
            }
            else
            {
                // userid and password should be nulled if not in basic auth
                resetsourceInfoFields(inf);
				cache.updateSource(inf, mbcon);
                setListServicesBeanSourceInfoTypeAndLocation(inf);
            }

			AdfUtil.addPartialTarget(SRC_LIST_TBL_ID);
			AdfUtil.addPartialTarget(SRC_LIST_TOOLBAR_SOURCES);
			// Close pop-up
            AdfUtil.addScript("hideaddsrcpopup()"); // source popup registration
        }
        catch (Exception ex)
        {
            logger.error("Unable to store source into registry", ex);
            Locale loc = NLSUtil.getClientLocale();
            ErrorPopupData error = new ErrorPopupData(BUNDLE,
                    "REG_NEW_SOURCE_REGISTER_ERR_TITLE",
                    "REG_NEW_SOURCE_REGISTER_ERR_SHORT", null, ex, loc);
            ResourceBundle rb = ResourceBundle.getBundle(BUNDLE, loc);
            String tmp = rb.getString("REG_NEW_SOURCE_REGISTER_ERR_LONG");
            String msg = MessageFormat.format(tmp, new String[] { ex.getMessage() });
            error.setEmErrorDetailMsg(msg);
            ErrorPopupUtil.showErrorPopup(error);
            return;
        }
    }

    public boolean isSourceInfoInEditMode()
	{
		boolean ret = false;
		SourceInfo inf = getSourceInfoBean();
		// True only in "edit" mode for a source that already has services.
		if (inf.getPageAccessMode().equals("edit") && inf.getServices() != null
				&& inf.getServices().size() > 0)
		{
			ret = true;
		}

		return ret;
	}

	// Returns map of information to present to users
	public Map<String, String> getTypeList()
	{
		// A TreeMap orders the options by their localized label, so the radio order depends on the
		// client locale. The values are the type codes that sourceTypeValueChanged reads.
		Map<String, String> ret = new TreeMap<String, String>();
		Locale loc = NLSUtil.getClientLocale();
		ResourceBundle rb = ResourceBundle.getBundle(BUNDLE, loc);

		ret.put(rb.getString("REG_NEW_SERVICE_URL_IMP_OPTION"), "url");
		ret.put(rb.getString("REG_NEW_SERVICE_FILE_IMP_OPTION"), "file");
		ret.put(rb.getString("REG_NEW_SERVICE_UDDIv3"), "uddi");

		return ret;
	}

    // Set the available source information into the list (DiscoveryListServicesBean) bean.
    private void setListServicesBeanSourceInfoTypeAndLocation(SourceInfo inf)
    {
		if (inf == null)
		{
			return;
		}

		DiscoveryListServicesBean listsvcbean = getListServiceBean();
		
		// Update the matching source in the list bean, keeping its services
        List<SourceInfo> sources = listsvcbean.getSources();
        // The first entry matching by GUID or by name gives its service list to inf and then takes
        // inf's fields, so the listed row keeps its services.
        for (SourceInfo src : sources)
        {
            if ((src != null && src.getSrcGuid().equals(inf.getSrcGuid()))
                    || (src != null && src.getName().equals(inf.getName())))
            {
                inf.setServices(src.getServices());
				src.copyFrom(inf);
				break;
			}
		}
		listsvcbean.setSourceInfo(inf);

		// Any type other than "file" or "url" is handled as UDDI. Only the location field for the
		// active type is set, and the other two are nulled.
		if (inf.getType().equals("file"))
		{
			listsvcbean.setFile(true);
			listsvcbean.setUrl(false);
			listsvcbean.setUddi(false);
			listsvcbean.setWsillocation(null);
			listsvcbean.setUddilocation(null);
			listsvcbean.setWsilfilelocation(inf.getLocation());
		}
		else if (inf.getType().equals("url"))
		{
			listsvcbean.setUrl(true);
			listsvcbean.setUddi(false);
			listsvcbean.setFile(false);
			listsvcbean.setWsillocation(inf.getLocation());
			listsvcbean.setUddilocation(null);
			listsvcbean.setWsilfilelocation(null);
		}
		else
		{
			listsvcbean.setUddi(true);
			listsvcbean.setUrl(false);
			listsvcbean.setFile(false);
			listsvcbean.setWsillocation(null);
			listsvcbean.setUddilocation(inf.getLocation());
			listsvcbean.setWsilfilelocation(null);
		}
	}

	private void resetsourceInfoFields(SourceInfo inf)
	{
		// For a file source, publication location, secloc, userid and pass are not used
		if (inf.getType().equals("file"))
		{
			inf.setPubLocation(null);
			inf.setSecLocation(null);
			inf.setUserid(null);
			inf.setPassword(null);
		}

		// When URl is selected, reset UDDI only fields
		else if (inf.getType().equals("url"))
        {
            inf.setPubLocation(null);
            inf.setSecLocation(null);

            // If user did not select http auth, credentials should not be saved.
            if (!inf.isBasicAuth())
            {
                inf.setUserid(null);
                inf.setPassword(null);
            }
        }
    }

    /**
     * resetValue drops a component's submitted local value, so it shows the model value again on
     * the next render. A component missing from the page is skipped.
     */
    private void resetRegSourcePageFields()
    {
        RichInputText inputtext;

        inputtext = (RichInputText) AdfUtil.findComponent(REG_SRC_NAME);
        if (inputtext != null)
        {
            inputtext.resetValue();
        }

        RichInputFile inputfile = (RichInputFile) AdfUtil.findComponent(REG_SRC_WSIL_INPUTFILE);
        if (inputfile != null)
        {
            inputfile.resetValue();
        }

		inputtext = (RichInputText) AdfUtil.findComponent(REG_SRC_DESC_INPUTTEXT);
		if (inputtext != null)
		{
			inputtext.resetValue();
		}

		// switch back to default radio
		RichSelectOneRadio radio = (RichSelectOneRadio) AdfUtil.findComponent(REG_SRC_TYPE_RADIO);
		if (radio != null)
		{
			radio.resetValue();
		}

		inputtext = (RichInputText) AdfUtil.findComponent(REG_SRC_LOC_INPUTTEXT);
		if (inputtext != null)
		{
			inputtext.resetValue();
		}

		RichSelectBooleanCheckbox boolcheckbox = (RichSelectBooleanCheckbox) AdfUtil
				.findComponent(REG_SRC_PUB_ENABLED_CHECKBOX);
		if (boolcheckbox != null)
		{
			boolcheckbox.resetValue();
		}

		inputtext = (RichInputText) AdfUtil.findComponent(REG_SRC_PUB_LOC_INPUTTEXT);
		if (inputtext != null)
		{
			inputtext.resetValue();
		}

		inputtext = (RichInputText) AdfUtil.findComponent(REG_SRC_SEC_LOC_INPUITTEXT);
		if (inputtext != null)
		{
			inputtext.resetValue();
		}

		boolcheckbox = (RichSelectBooleanCheckbox) AdfUtil.findComponent(REG_SRC_AUTH_CHECKBOX);
		if (boolcheckbox != null)
		{
			boolcheckbox.resetValue();
		}

		inputtext = (RichInputText) AdfUtil.findComponent(REG_SRC_USERID_INPUTTEXT);
		if (inputtext != null)
		{
			inputtext.resetValue();
		}

		inputtext = (RichInputText) AdfUtil.findComponent(REG_SRC_PASS_INPUTTEXT);
		if (inputtext != null)
		{
			inputtext.resetValue();
		}
	}

	/**
	 * Same as the full reset but without name, description and the type radio, so a type change
	 * keeps what identifies the source and the new choice.
	 */
	private void partialResetRegSourcePageFieldsForTypeChange()
	{
		RichInputText inputtext;

		RichInputFile inputfile = (RichInputFile) AdfUtil.findComponent(REG_SRC_WSIL_INPUTFILE);
		if (inputfile != null)
		{
			inputfile.resetValue();
		}

		inputtext = (RichInputText) AdfUtil.findComponent(REG_SRC_LOC_INPUTTEXT);
		if (inputtext != null)
		{
			inputtext.resetValue();
		}

		RichSelectBooleanCheckbox boolcheckbox = (RichSelectBooleanCheckbox) AdfUtil
				.findComponent(REG_SRC_PUB_ENABLED_CHECKBOX);
		if (boolcheckbox != null)
		{
			boolcheckbox.resetValue();
		}

		inputtext = (RichInputText) AdfUtil.findComponent(REG_SRC_PUB_LOC_INPUTTEXT);
		if (inputtext != null)
		{
			inputtext.resetValue();
		}

		inputtext = (RichInputText) AdfUtil.findComponent(REG_SRC_SEC_LOC_INPUITTEXT);
		if (inputtext != null)
		{
			inputtext.resetValue();
		}

		boolcheckbox = (RichSelectBooleanCheckbox) AdfUtil.findComponent(REG_SRC_AUTH_CHECKBOX);
		if (boolcheckbox != null)
		{
			boolcheckbox.resetValue();
		}

		inputtext = (RichInputText) AdfUtil.findComponent(REG_SRC_USERID_INPUTTEXT);
		if (inputtext != null)
		{
			inputtext.resetValue();
		}

		inputtext = (RichInputText) AdfUtil.findComponent(REG_SRC_PASS_INPUTTEXT);
		if (inputtext != null)
		{
			inputtext.resetValue();
		}
    }

    /**
     * Any failure, including a missing table, is ignored. This lets callers clear tables that may
     * not be on the current page.
     */
    private void clearTableSelections(String compid)
    {
        // Clear table selection. If row is selected, table will keep index and attempt to re-render
        // selected row. Db selection will remove row leaving table in inconsistent state
        RichTable table = (RichTable) AdfUtil.findComponent(compid);
        try
        {
            RowKeySet set = table.getSelectedRowKeys();
            set.removeAll();
            table.setSelectedRowKeys(set);
        }
        catch (Exception e)
        {
        }
    }
    
    private void clearInputFileSelection(String compid)
    {
        RichInputFile inputfile = (RichInputFile) AdfUtil
                .findComponent(compid);
        try
        {
            inputfile.resetValue();
        }
        catch (Exception e)
        {
        }
    }

	// go to the register services page for the selected source
	public String addWebservices()
	{
		// Returns the register outcome only when exactly one source row is selected and, for UDDI
		// sources, a proxy is configured. Otherwise it returns null and stays.
		String ret = null;
		DiscoveryListServicesBean lstbean = getListServiceBean();
		SourceInfo srcBean = lstbean.getSourceInfo();
		
		//If there is no proxy set and if UDDI needs to be registered, need to stop the request here
        FacesContext ctx = FacesContext.getCurrentInstance();
		try {
			if (srcBean.getType().equals("uddi") && !Util.isProxySet(lstbean.getConnection())) {
				ctx.addMessage(null, getTableSelectionMessage("REGISTERED_SOURCE_NO_PROXY_FOR_UDDI_MSG"));
				return ret;
			}
		} catch (SQLException sqe) {
			logger.error(sqe);
			// A database failure during the proxy check is raised as a system exception and not
			// shown as a table message.
			throw new EMSystemException(MessageType.ERROR, new LocalizedMessage(sqe.getLocalizedMessage()), new LocalizedMessage(null));
		}

		RichTable tbl = (RichTable) AdfUtil.findComponent(SRC_LIST_TBL_ID);
		List<SourceInfo> lst = TableUtilBean.getSelectedRowData(tbl);
		if ((lst == null) || (lst.size() < 1))
		{
			ctx.addMessage(null, getTableSelectionMessage("REGISTERED_SOURCE_HEAD_SEL_MSG"));
			return ret;
		}
		if (lst.size() > 1)
		{
			return ret;
		}
		// Select first element to work with
		srcBean.copyFrom(lst.get(0));
		try
		{
			clearTableSelections(SRC_LIST_TBL_ID);
			ret = "goto_as/wsmmt/discovery/register";
		}
		catch (Exception ex)
		{
			logger.error(ex);
            throw new EMSystemException(MessageType.ERROR, new LocalizedMessage(ex.getLocalizedMessage()), new LocalizedMessage(null));
        }

        return ret;
    }

    /* utility functions */
    private int getRandom()
	{
		// Seeded with the current time, it returns a value from 0 to 9998.
		Random rand = new Random(System.currentTimeMillis());
		int num = rand.nextInt(9999);

		return num;
	}

	public String getSourceInfoPageTitle()
	{
		Locale loc = NLSUtil.getClientLocale();
		ResourceBundle rb = ResourceBundle.getBundle(BUNDLE, loc);
		SourceInfo inf = getSourceInfoBean();

		String ret;

		// The "edit" mode gives the edit title. Anything else, including "add", gives the
		// new-source title.
		if (inf != null && inf.getPageAccessMode().equals("edit"))
		{
			ret = rb.getString("REG_EDIT_SOURCE_TITLE");
		}
		else
		{
			ret = rb.getString("REG_NEW_SOURCE_TITLE");
		}
		return ret;
	}

	public String getDeleteSourceMsg()
	{
		// The source name goes into {0} of the delete confirmation pattern. getDeleteServiceMsg
		// does the same with the service name.
		return getLocalizedMessage("REGISTERED_SOURCE_DELETE_MSG", getSourceInfoBean().getName());
	}
	
    public String getDeleteServiceMsg()
    {
    	return getLocalizedMessage("REGISTERED_SERVICE_DELETE_MSG", getServiceInfoBean().getName());
    }
    
    public void openWsdl() {
    	String s = null;
    	String wsdl = getWsdl();
    	wsdl = (wsdl.toLowerCase().endsWith("?wsdl"))? wsdl : wsdl + "?wsdl";
    	try {
    		// The URL is escaped because it is placed inside a single-quoted JavaScript string.
    		s = "window.open('" + escapeJs(wsdl) + "','WSDL','location=yes,scrollbars=1,resizable=1,toolbar=1');";
    		AdfUtil.addScript(s);
    	} catch (Exception e) {
    		logger.error(e.getMessage(), e);
    		Locale loc = NLSUtil.getClientLocale();
    		ErrorPopupData error = 
    			new ErrorPopupData(WSMBUNDLE, 
                		"OPEN_WSDL_ERR_TITLE", 
                		"NOT_ABLE_TO_GET_APP_DATA", 
                		"NOT_ABLE_TO_GET_APP_DATA_LONG", e,
                		loc);
    		ErrorPopupUtil.showErrorPopup(error);
    	}
    }
    
    public String getWsdl() {
    	// Returns an empty string when no service bean exists, otherwise the bean's URL as stored.
    	String w = "";
    	ServiceInfo svc = getServiceInfoBean();
    	if (svc != null) {
    		w = svc.getWsdlURL();
    	}
    	return w;
    }
    
    private String getLocalizedMessage(String discoveryMsgId, Object objectName)
    {
        Locale loc = NLSUtil.getClientLocale();
        ResourceBundle rb = ResourceBundle.getBundle(BUNDLE, loc);
        // The message text is looked up first, then objectName is put into {0}.
        String tmp = rb.getString(discoveryMsgId);

        String localizedmsg;
        if (discoveryMsgId != null)
        {
            localizedmsg = MessageFormat.format(tmp, objectName);
        }
        else
        {
            localizedmsg = new String(tmp);
        }
        return localizedmsg;
    }

    public String getSelectedWSName()
    {
        String r = "";
        ServiceInfo svc = getServiceInfoBean();
        if (svc != null)
        {
            r = svc.getName();
        }
        return r;
    }

    public SourceInfo getSelectedSourceInfo()
    {
        // Returns the first selected source row, or null when nothing is selected.
        RichTable tbl = (RichTable) AdfUtil.findComponent(SRC_LIST_TBL_ID);
        List<SourceInfo> lst = TableUtilBean.getSelectedRowData(tbl);

        if (lst == null || lst.size() < 1)
            return null;

        return lst.get(0);
    }

    /*
     * this method returns a unique source name that should be used for a newly
     * added source based on the default WSIL parsing. If the source name
     * is xyz, this method returns the first of xyz_1, xyz_2, etc that does not
     * exist in the cache
     */
    private String getUniqueSrcName(String srcname, ISourceCache cache)
            throws Exception
    {
        // Tries srcname_1, srcname_2 and so on, returning the first name the cache does not know.
        // If Src_1 exists and Src_2 does not, the result is Src_2. The _0 form is never checked.
        int i = 0;
        String sep = "_";
        String ret = srcname + sep + i;
        boolean uniquenameNotFound = true;

        while (uniquenameNotFound)
        {
            if (i < 9999)
            {
                i++;
                ret = srcname + sep + i;
            }
            else
            {
                // After 9999 tries, random suffixes from getRandom are tried until one is free.
                ret = srcname + sep + getRandom(); // get random number
            }

            // check if the name exists
            if (cache.getSourceByName(ret) == null)
            {
                uniquenameNotFound = true;
                break;
            }
        }

        return ret;
    }
    
    /*
     * Filters the UDDI services of the Register Services Page by the service name
     * and service key search strings.
     */
    public void uddiServiceSearchActionListener(QueryEvent event) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        RichInputText comp=null;
        
        // The two search fields sit in different naming containers, so their ids differ in prefix.
        comp = (RichInputText) AdfUtil.findComponent("emT:uddi-reg-servicename-search-string-inputText");
        String uddiServiceNameSearchString = (String) comp.getValue();
        
        comp = (RichInputText) AdfUtil.findComponent("emT:uddiSrch:uddi-reg-servicekey-search-string-inputText");
        String uddiServiceKeySearchString = (String) comp.getValue();
        
        DiscoveryAddServiceBean model = (DiscoveryAddServiceBean) EMObjectUtil.getEMObject("viewScope.emas_model_wsmmt_discovery_addservice");
        
        // The filter map uses the keys "name" and "serviceKey". The model does the filtering, and
        // the table is then repainted.
        map.put("name", uddiServiceNameSearchString);
        map.put("serviceKey", uddiServiceKeySearchString);
        
        model.doFilterUddiServices(map);
        
        AdfUtil.addPartialTarget(SVC_UDDI_REG_TBL_ID
                );
    }

    private void validateWsilFile(UploadedFile file, String filename) throws Exception
    {
        // The extension test ignores case, so A.WSIL passes. Any other extension is rejected
        // before the content is read.
        boolean validWsilFileExtension = filename.toLowerCase().endsWith(
                ".wsil");
        String errMsg = null;

        if (validWsilFileExtension)
        {
            try {
                // This call will either return true if valid wsil content,
                // or throw exception if invalid content.
                if (isWsilFileContentValid(file))
                    return;
            } catch (Exception e) {
                errMsg = Util.getDiscoveryServiceMsg("REG_INVALID_WSIL_FILE_ERR");
            // A parse failure becomes one exception: the localized invalid-file text, a colon,
            // then the parser's message.
            throw new Exception(errMsg+": "+e.getLocalizedMessage());
            }
        }
        else
        {
            errMsg = Util.getDiscoveryServiceMsg("REG_INVALID_WSIL_FILE_ERR");

            throw new Exception(errMsg);
        }
    }

    /*
     * Parses the file contents as XML; throws an exception if they cannot be parsed
     */
    private boolean isWsilFileContentValid(UploadedFile file)
        throws Exception
    {
        BufferedReader source_file;

            // The upload is read as UTF-8 and parsed as XML, and the reader is closed even when
            // parsing fails. The method returns true or throws.
            source_file = new BufferedReader(
                    new InputStreamReader(file.getInputStream(), "UTF-8"));
            try {
                XMLUtil.create_doc_from_reader(source_file);
            } finally {
                source_file.close();
            }
            return true;
    }
    
	public boolean isUddiPublicationEnabled()
    {
        boolean ret = false;

        SourceInfo src = getListServiceBean().getSourceInfo();
        // Requires the source actions to be enabled and the current source to have publication on.
        if (!isSourceListDisabled() && src != null && src.isPublicationEnabled())
        {
            ret = true;
        }
        return ret;
    }
    
    /**
     * Checks the request parameters and shows the web-service test
     * confirmation or error message according to those parameters
     */
    private void initWSBeaconTestMessage() {
    	// Runs only when displayConfirmation is "true" and messageType is present. Type 1 shows
    	// the created message, type 2 the added-to-service message with two arguments, and any
    	// other type an error.
    	try
    	{
    		FacesContext fContext = FacesContext.getCurrentInstance();
    		ServletRequest sRequest = (ServletRequest) fContext
    				.getExternalContext().getRequest();
    		String displayConfirmation = sRequest
    				.getParameter("displayConfirmation");
    		String messageType = sRequest.getParameter("messageType");

    		String soapTestName = sRequest.getParameter("soapTestName");
    		String serviceName = sRequest.getParameter("serviceName");
    		if (displayConfirmation != null
    				&& displayConfirmation.equals("true") && messageType != null) {
    			if(Integer.parseInt(messageType) == 1){
    				String serviceMsg = Util.getMsg("CREATE_SOAP_TEST_SUCCESS");
    				serviceMsg = MessageFormat.format(serviceMsg, 
    						new String[]{soapTestName});
    				AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.CONFIRMATION, 
        					serviceMsg, 
        					serviceMsg, 
        					false);
    			} else if(Integer.parseInt(messageType) == 2){
    				String serviceMsg = Util.getMsg("CREATE_SOAP_TEST_ADD_SUCCESS");
    				serviceMsg = MessageFormat.format(serviceMsg, 
    						new String[]{soapTestName, serviceName});
    				AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.CONFIRMATION, 
        					serviceMsg, 
        					serviceMsg, 
        					false);
    			} else{
    				String serviceMsg;
    				// A blank test name gives the parse-error text from the WS test bundle in
    				// place of the failure pattern.
    				if(null == soapTestName || soapTestName.trim().length() == 0) {
    					Locale loc = NLSUtil.getClientLocale();
    	    			ResourceBundle rb = ResourceBundle.getBundle("oracle.sysman.emas.rsc.wsmgt.WSTestMsg", loc);
    	    			serviceMsg = rb.getString("WS_TEST_PARSEERR_SHORT");
                    }
    				else {
    					serviceMsg = Util.getMsg("CREATE_SOAP_TEST_FAILURE");
    					serviceMsg = MessageFormat.format(serviceMsg, 
    							new String[]{soapTestName});
    					// Type 4 joins the failure and already-exists texts with a space through
    					// the "{0} {1}" pattern.
    					if(messageType != null && Integer.parseInt(messageType) == 4) {
    						String serviceMsg2 = Util.getMsg("CREATE_SOAP_TEST_ALREADY_EXIST_FAILURE");
    						serviceMsg = MessageFormat.format("{0} {1}", 
    								new String[]{serviceMsg, serviceMsg2});
    					}
    				}
    				AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, 
        					serviceMsg, 
        					serviceMsg, 
        					false);
    			}
    		}
    	}
    	catch(Exception ex)
    	{
    	}
    }
    
    public void servicesPopup_fetchListener(PopupFetchEvent popupFetchEvent) 
    {
        // The list bean's data is initialized each time the services popup fetches its content.
        getListServiceBean().initializeData();
    }
	
	public boolean getHasOperationTargetPermission()
	{
		// Checked once per bean instance and then cached, so later permission changes are not seen
		// during the same view.
		if(!isOperationTargetPermissionSet)
		{
			hasOperationTargetPermission = Util.hasTargetPermission("OPERATOR_TARGET");
			isOperationTargetPermissionSet = true;
		}
		return hasOperationTargetPermission;
	}
    
    /**
     * Created on first use and reused, so the query descriptor and filter state stay the same
     * across requests of the view.
     */
    private ServiceTableQueryBean _queryBean = null;
    protected ServiceTableQueryBean getTableQueryBean()
    {
        if (_queryBean == null)
            _queryBean = new ServiceTableQueryBean();
        return _queryBean;
    }
    
    public QueryDescriptor getQueryDescriptor()
    {
        return getTableQueryBean().getQueryDescriptor();
    }
    
    /**
     * The add bean's full UDDI or WSIL list is kept, and only the filtered list is replaced. The
     * table container matching the mode is repainted.
     */
    public void processTableFilter(QueryEvent event)
    {
        try
        {
            List collModel, newList;
            collModel = newList = null;
            Set<String> exactSearchColumns = getExactSearchColumns();
            DiscoveryAddServiceBean add = getAddServiceBean();
            
            if (add.isUddi()){
                collModel = add.getUddiServices();
                newList = getTableQueryBean().processTableFilter(event, collModel, exactSearchColumns);
                add.setFilteredUddiServices(newList);
                AdfUtil.addPartialTarget("emT:srvuddi");
            } else{
                collModel = add.getServices();
                newList = getTableQueryBean().processTableFilter(event, collModel, exactSearchColumns);
                add.setFilteredServices(newList);
                AdfUtil.addPartialTarget("emT:srvlist"); 
            }
        }
        catch (Exception e)
        {
            // Filter errors are logged as warnings, and the previous filtered list stays.
            logger.warn(e.getMessage(),e);
        }
    }
    
    /**
     * Same filtering for the registered-services list of the list bean.
     */
    public void processListTableFilter(QueryEvent event)
    {
        try
        {
            List collModel, newList;
            collModel = newList = null;
            Set<String> exactSearchColumns = getExactSearchColumns();
            DiscoveryListServicesBean model = getListServiceBean();
            

            collModel = model.getServices();
            newList = getTableQueryBean().processTableFilter(event, collModel, exactSearchColumns);
            model.setFilteredServices(newList);
            AdfUtil.addPartialTarget("emT:srvlist"); 
        }
        catch (Exception e)
        {
            logger.warn(e.getMessage(),e);
        }
    }

    private Set<String> getExactSearchColumns()
    {
        // No column is listed for exact matching.
        return Collections.emptySet();
    }

    /**
     * Row filter for both service tables. Rows that are not service objects always pass.
     */
    private class ServiceTableQueryBean extends TableQueryBean
    {
        public boolean showRow(Object rowObj, String property, String criteria, boolean isCaseSensitive, boolean isExactSearch)
        {
        	if(rowObj instanceof EMUDDIServiceInfo || rowObj instanceof ServiceInfo){
	            try
	            {
	                // Empty criteria match every row. A property whose converted value is null
	                // hides the row.
	                if(criteria == null || criteria.length() == 0)
	                    return true;
	                
	                Object propertyValue = null;
	                
	                if(rowObj instanceof EMUDDIServiceInfo){
	                                	
	                    // The column value is read by bean property name and converted to a
	                    // string.
	                    propertyValue = PropertyUtils.getProperty((EMUDDIServiceInfo)rowObj, property);
	                }else if(rowObj instanceof ServiceInfo){
	                	
	                	propertyValue = PropertyUtils.getProperty((ServiceInfo)rowObj, property);
	                }
	
		            String cellValue = ConvertUtils.convert(propertyValue);
		            if(cellValue == null)
		                return false;
		            
		            // Without case sensitivity both sides are lowered before comparing.
		            if(!isCaseSensitive)
		            {
		                criteria = criteria.toLowerCase();
		                cellValue = cellValue.toLowerCase();
		            }
		            if(isExactSearch)
		            {
		                // A leading "!" negates the test. In substring mode, "!foo" keeps rows
		                // whose value does not contain "foo". In exact mode it keeps rows whose
		                // value is not equal to "foo".
		                if(criteria.startsWith("!"))
		                    return !cellValue.equals(criteria.substring(1));
		                if(cellValue.equals(criteria))
		                    return true;
		            } else
		            {
		                if(criteria.startsWith("!"))
		                    return !cellValue.contains(criteria.substring(1));
		                if(cellValue.contains(criteria))
		                    return true;
		            }
		            return false;
	            }
	            catch(Exception e)
	            {   
	                // Any failure, such as an unknown property name, keeps the row visible.
	                return true;
	            }
        	}else{
        		return true;
        	}
        }
    }
    
    /**
     * Counts the filtered list against the full list of the current mode. With 3 of 10 shown, the
     * pattern gets {0}=3 and {1}=10. A missing list counts as 0.
     */
    public String getShowingRowsString(){
    	int count = 0;
        int totalCount = 0;
        DiscoveryAddServiceBean add = getAddServiceBean();
        
    	try{
    		
    		if(add.isUddi()){
    			if(add.getFilteredUddiServices() != null){
    				count = add.getFilteredUddiServices().size(); 
    			}
    			
    			if(add.getUddiServices() != null){
    				totalCount = add.getUddiServices().size();
    			}
    		}else{
    	
    			if(add.getFilteredServices() != null){
    				count = add.getFilteredServices().size();
    			}

    			if(add.getServices() != null){
    				totalCount = add.getServices().size();
    			}
    		}
    		
    	}catch(Exception e){
            // Errors are logged, and the counts reached so far are still formatted.
            logger.error(e.getMessage(),e);
        }

    	ResourceBundle wsmBundle = ResourceBundle.getBundle(WsmMsg.class.getName(), AdfUtil.getClientLocale());
        String msg = wsmBundle.getString("SHOW_TABLE_ROWCOUNT_STATUS");
        return MessageFormat.format(msg, count, totalCount);
    }

    /**
     * Same row-count text for the list bean's registered services.
     */
    public String getShowingListRowsString(){
        int count = 0;
        int totalCount = 0;
        DiscoveryListServicesBean model = getListServiceBean();
        
        try{
                    if(model.getFilteredServices() != null){
                count = model.getFilteredServices().size();
            }

            if(model.getServices() != null){
                totalCount = model.getServices().size();
            }
        
        }catch(Exception e){
            logger.error(e.getMessage(),e);
        }

        ResourceBundle wsmBundle = ResourceBundle.getBundle(WsmMsg.class.getName(), AdfUtil.getClientLocale());
        String msg = wsmBundle.getString("SHOW_TABLE_ROWCOUNT_STATUS");
        return MessageFormat.format(msg, count, totalCount);
    }
}
