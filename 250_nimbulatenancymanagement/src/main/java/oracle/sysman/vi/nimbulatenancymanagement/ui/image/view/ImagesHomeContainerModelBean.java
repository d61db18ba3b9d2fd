/*
 * Prepares the state for a page that holds an image list tab and a machine image tab for a Nimbula
 * target. initializeData first checks the preferred credentials and shows an error dialog if that
 * check fails or throws. It then asks whether the site is managed by Exalogic and picks which tab
 * starts disclosed. For Exalogic sites the machine image tab always opens; otherwise the tab name
 * saved in the InterPageMessageBean parameters decides, with the image list tab as the fallback.
 * imageTabClicked writes the expanded tab's name, target name and target type into those
 * parameters and then navigates, so the next initializeData call reads them back.
 */
package oracle.sysman.vi.nimbulatenancymanagement.ui.image.view;

import java.text.MessageFormat;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;

import oracle.sysman.emInternalSDK.vi.service.util.SdkViTargetUtil;
import oracle.sysman.emSDK.model.EMObject;
import oracle.sysman.emSDK.pagemodel.ContextObject;
import oracle.sysman.emSDK.pagemodel.EMContext;
import oracle.sysman.emSDK.pagemodel.InterPageMessageBean;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.vi.nimbulatenancymanagement.ui.util.ViNimbulatenancymanagementUtil;
import oracle.sysman.vi.service.util.ViServiceUtil;

import org.apache.myfaces.trinidad.event.DisclosureEvent;

public  class ImagesHomeContainerModelBean extends EMObject
{
	  private static final Logger _logger = Logger.getLogger(ImagesHomeContainerModelBean.class);
	  /**
	   * Set by initializeData; false both when validation returns false and when it throws.
	   */
	  private boolean             preferredCredentialsValid;
	  private boolean             iaasMode;
	  private boolean             exalogicNimbula;
	  /**
	   * Values returned by getNimbulaType, chosen by exalogicNimbula.
	   */
	  private static String       NIMBULA_TYPE_EXALOGIC = "exalogic";
	  private static String       NIMBULA_TYPE_NONEXALOGIC = "nonexalogic";
	  
	  /**
	   * Stored under the "disclosedTabName" parameter key and compared against it when the page
	   * chooses its open tab.
	   */
	  public static final String  imageListHomeTabName = "vi-imagelist-home";
	  public static final String  machineImageHomeTabName = "vi-machineimage-home";
	  
	  private boolean             imagelistHomeTabDisclosed = false;
	  private boolean             machineimageHomeTabDisclosed = false;

	  /**
	   * Starts as the image list tab, so it is never null unless a caller sets null.
	   */
	  private String              disclosedTabName = imageListHomeTabName;
	  
	  /**
	   * The order matters: the credentials come first, then Exalogic detection, then the tab
	   * choice, because the tab choice reads exalogicNimbula.
	   */
	  public void initializeData()
	  {

		// Tells a thrown validation apart from a plain false result, so only one of the two error
		// dialogs appears.
		boolean validationThrew = false;
		try
		{
			preferredCredentialsValid = ViServiceUtil.validateNimbulaCredentials(getTargetName(), getTargetType());
		}
		catch (Exception e)
		{
			preferredCredentialsValid = false;
			validationThrew = true;
			_logger.info("Provided Nimbula credentials are not valid.", new Object[] { e });
			String message = ViNimbulatenancymanagementUtil.getViNimbulaTenancyMgmtUIMsg("USER_MANAGEMENT_NIMBULA_PREFERRED_CREDS_INVALID_MSG");
			AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, message, message, true);
		}
		// After an exception only the invalid credentials dialog above is shown.
		if (!preferredCredentialsValid && !validationThrew)
		{
			String message = MessageFormat.format(ViNimbulatenancymanagementUtil.getStringFromResourceBundle("USER_MANAGEMENT_NIMBULA_PREFERRED_CREDS_MISSING_MSG"), new Object[] { getTargetName() });
			
			AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, message, message, true);
		}
		iaasMode = false;

		try 
		{
			// If this lookup throws, exalogicNimbula keeps its earlier value (false on a new
			// bean), and the non-Exalogic tab logic runs.
			exalogicNimbula = SdkViTargetUtil.isManagedByExalogic(ViNimbulatenancymanagementUtil.getConnection() , getTargetName());		
		} 
		catch (Exception e) 
		{
			_logger.warning("Exception while retrieving IsExalogic property for Nimbula Site", e);
		}

		// On Exalogic sites the stored tab name is not read, and disclosedTabName keeps whatever
		// value it already had.
		if (isExalogicNimbula() ) {
			setMachineimageHomeTabDisclosed(true);
		} else {
			checkDisclosedTabNameInIpmBean();
		}
	}

	public boolean isPreferredCredentialsValid() 
	{
		return preferredCredentialsValid;
	}

	public boolean isIaasMode() 
	{
		return iaasMode;
	}

	public boolean isExalogicNimbula() {
		return exalogicNimbula;
	}
	
	/**
	 * Exalogic sites label the tab with the templates resource key, and all other sites use the
	 * machine image key.
	 */
	public String getImageTabName(){
		String rbKey = null;
		if ( exalogicNimbula ) {
			rbKey = "VI_TEMPLATES_HOMEPAGE_TAB_NAME"; 
		} else {
			rbKey = "VI_MACHINEIMAGE_HOMEPAGE_TAB_NAME"; 
		}
		return ViNimbulatenancymanagementUtil.getStringFromResourceBundle(rbKey);
	}
	
	public String getNimbulaType() {
		String nimbulaType = null;
		if (isExalogicNimbula()) {
			nimbulaType = NIMBULA_TYPE_EXALOGIC;
		} else {
			nimbulaType = NIMBULA_TYPE_NONEXALOGIC;
		}
		return nimbulaType;
	}
	
	  /**
	   * Event Listener for Disclosure Show/Hide of image table tabs
	   * @param event
	   */
	  public void imageTabClicked(DisclosureEvent event)
	  {
		  EMContext emContext = EMContext.getCurrentEMContext();
		  ContextObject pageContext = emContext.getPageContext();
		  pageContext.getParamMap();
		  
		  UIComponent comp = event.getComponent();
		  
		  String idd = comp.getId();
			 // A component without an id is handled as the first (image list) tab.
			 if (idd == null )
			 {
				 idd = "sdi1";
			 } 
			 boolean expand = event.isExpanded();
			 // Collapse events do nothing; only an expansion stores a tab name and navigates.
			 if (expand)
			 {
				 
				 // Matching uses contains, so any id holding "sdi1" counts as the image list tab.
				 // If neither id matches, nothing is stored, but the navigation below still
				 // happens.
				 if (idd.contains("sdi1"))
				 {
					 setDisclosedTabNameToIpmBean(imageListHomeTabName);
				 }
				 else if (idd.contains("sdi2"))
				 {
					 setDisclosedTabNameToIpmBean(machineImageHomeTabName);
				 }
				 FacesContext facesContext = FacesContext.getCurrentInstance();
				 // The page reloaded through this outcome runs initializeData, which reads the tab
				 // name stored above.
				 facesContext.getApplication().getNavigationHandler().handleNavigation(facesContext, null, "goto_vi-tenancy-images");
			 }
	  }
	  
	  private void setDisclosedTabNameToIpmBean(String tabName){
		  InterPageMessageBean ipmBean = InterPageMessageBean.getCurrentInstance();
		  ipmBean.getParams().put("disclosedTabName", tabName);
		  // Target name and type are stored next to the tab name so the reloaded page stays on the
		  // same target.
		  ipmBean.getParams().put("target", getTargetName());
		  ipmBean.getParams().put("type", getTargetType());
	  }
	 
	  /*
	   * Marks the disclosed tab as open, defaulting to the image list tab
	   */
	  private void checkDisclosedTabNameInIpmBean(){
		  InterPageMessageBean ipmBean = InterPageMessageBean.getCurrentInstance();
		  // A stored value replaces the field; when nothing is stored, the field keeps its current
		  // value.
		  Object storedTabName = ipmBean.getParams().get("disclosedTabName");
		  if (storedTabName != null)
		  {
			  setDisclosedTabName(storedTabName.toString());
		  }
		  String tabName = null;
		  tabName  = getDisclosedTabName();
		  // Null or empty falls back to the image list tab and writes that back to the field.
		  if (tabName == null || tabName.isEmpty())
		  {
			  tabName = imageListHomeTabName;
			  setDisclosedTabName(tabName);
		  }
		  // An unknown tab name sets neither disclosed flag.
		  if (imageListHomeTabName.equals(tabName))
		  {
			  setImagelistHomeTabDisclosed(true);
		  }
		  else if (machineImageHomeTabName.equals(tabName))
       	  {
			  setMachineimageHomeTabDisclosed(true);
       	  }
	  }

	public void setDisclosedTabName(String disclosedTabName)
	{
		this.disclosedTabName = disclosedTabName;
	}
	
	public String getDisclosedTabName()
	{
		return this.disclosedTabName;
	}
	
	public void setImagelistHomeTabDisclosed(boolean imagelistHomeTabDisclosed)
	{
		this.imagelistHomeTabDisclosed = imagelistHomeTabDisclosed;
	}
	
	public boolean isImagelistHomeTabDisclosed()
	{
		return this.imagelistHomeTabDisclosed;
	}

	public void setMachineimageHomeTabDisclosed(boolean machineimageHomeTabDisclosed) 
	{
		this.machineimageHomeTabDisclosed = machineimageHomeTabDisclosed;
	}
	
	public boolean isMachineimageHomeTabDisclosed() 
	{
		return this.machineimageHomeTabDisclosed;
	}

}
