/*
 * Backs a storage volume page by tracking the selected resource provider site, whether any
 * provider is registered, and whether that site's preferred credential exists and validates. The
 * constructor opens on the first registered provider and checks its credential without showing
 * dialogs. processEvent runs when the provider combo changes: it repeats the check with error
 * dialogs, retargets the page model and re-renders the bound detail item. The page model is looked
 * up only when setStorageVolumeItems runs, so processEvent retargets it only after that binding is
 * set. The format field chooses list or table rendering, and both need a registered site.
 */
package oracle.sysman.vi.iaasconsole.ui.home.storage;

import java.sql.SQLException;
import java.util.List;

import oracle.adf.view.rich.component.rich.layout.RichShowDetailItem;
import oracle.adf.view.rich.context.AdfFacesContext;
import oracle.sysman.emInternalSDK.cfw.core.CfwException;
import oracle.sysman.emInternalSDK.vi.service.ViServiceException;
import oracle.sysman.emInternalSDK.vi.service.common.ViCredential;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.vi.iaas.pojo.Util;
import oracle.sysman.vi.iaas.pojo.data.IaaSResourceProvider;
import oracle.sysman.vi.iaas.pojo.service.ResourceProviderService;
import oracle.sysman.vi.iaasconsole.ui.common.ResourceProviderComboEventHandler;
import oracle.sysman.vi.iaasconsole.ui.util.Utils;
import oracle.sysman.vi.infrastructure.ui.storage.pagemodel.StorageVolumePageModel;

public class MyStorageView implements ResourceProviderComboEventHandler {
		
	public static final String LIST_FORMAT = "list";
	public static final String TABLE_FORMAT = "table";
	public static final String SCROLL_LAYOUT = "scroll";
	public static final String VERTICAL_LAYOUT = "vertical";
	
	private static final Logger _logger = Logger.getLogger(MyStorageView.class);
	
	/**
	 * Site name the page shows; null until a provider is found or an event arrives.
	 */
	private String selectedSite;	
	private String format = LIST_FORMAT;
	/**
	 * Holds the same name as selectedSite; checkCredentialSetAndValid reads it, so it must be set
	 * before that call.
	 */
	private StringBuffer nimbulaResourceProvider;
	/**
	 * Set true by the constructor when at least one provider exists; processEvent never changes
	 * it.
	 */
	private boolean siteRegistered = false;
	private boolean preferredCredentialsValid = false;
	private StorageVolumePageModel pageModel;
	private RichShowDetailItem storageVolumeItems;
	
	// Constructor for testing
	public MyStorageView(boolean uiTest) {	
	}
	
	/**
	 * Opens on the first provider returned, so with providers [A, B] the page starts on A. With an
	 * empty list, or when the lookup throws, the fields keep their defaults and both render
	 * methods return false.
	 */
	public MyStorageView() {
		try {
			List<IaaSResourceProvider> providers = ResourceProviderService.getResourceProviders();
			if (providers.size() > 0) {
				selectedSite = providers.get(0).getName();
				nimbulaResourceProvider = new StringBuffer(selectedSite);
				siteRegistered = true;
				// Passing false shows no dialog while the bean is being built; failures are only
				// logged.
				preferredCredentialsValid = checkCredentialSetAndValid(false);
			}
		} catch (SQLException e) {
			_logger.severe("Faild to get Resource Provider.", e);
		} catch (CfwException e) {
			_logger.severe("Faild to get Resource Provider.", e);
		} 		
	}
	

	@Override
	public void processEvent(Object eventPayload) {
		// The payload must be a String site name; a null payload makes the StringBuffer
		// constructor throw.
		selectedSite = (String) eventPayload;
		nimbulaResourceProvider = new StringBuffer(selectedSite);
		
		// Check if credentials are set and valid
		preferredCredentialsValid = checkCredentialSetAndValid(true);
		if (this.pageModel != null) {
			// pageModel is null until setStorageVolumeItems has cached it.
			pageModel.changeTargetName(selectedSite);
		}
		if (this.storageVolumeItems != null) {
			AdfFacesContext adfFacesContext = AdfFacesContext.getCurrentInstance();
			// Adding the item as a partial target re-renders it for the new site.
			adfFacesContext.addPartialTarget(this.storageVolumeItems);
		}		
	}
	
/**
 * Returns true only when a preferred credential is found and Utils.validateCredential accepts it.
 * A missing credential, a lookup exception or a ViServiceException during validation all give
 * false. Error dialogs appear only when showMessage is true, and nimbulaResourceProvider must be
 * non-null.
 */
private boolean checkCredentialSetAndValid(boolean showMessage) {
		
		boolean credSetAndValid = false;
		
		// Check for null creds		
		ViCredential prefCred = null;
		try {
			prefCred = Util.getNimbulaPreferredCredential(nimbulaResourceProvider.toString());           	
        } catch (Exception e) {
            // Any lookup exception leaves prefCred null and is reported as a credential that is
            // not set.
            _logger.info("Failed to get preferred credential", new Object [] {e});
        }
		if (prefCred == null) {
			String message = oracle.sysman.vi.iaasconsole.ui.target.vserver.Util.getStringFromResourceBundle(
    				"ORCHESTRATION_NOT_SET_ERROR");
			if (showMessage) {
				AdfUtil.showMessageDialog(
	    				AdfUtil.MESSAGE_TYPE.ERROR, 
	    				message, 
	    				message, 
	    				true);
			}
			_logger.info(message);
		} else {
			// Check if valid
			try {
				credSetAndValid = Utils.validateCredential(nimbulaResourceProvider.toString());
				if (!credSetAndValid) {
					String message = oracle.sysman.vi.iaasconsole.ui.target.vserver.Util.getStringFromResourceBundle(
							"INVALID_NIMBULA_SITE_CREDENTIALS");
					if (showMessage) {
						AdfUtil.showMessageDialog(
								AdfUtil.MESSAGE_TYPE.ERROR, 
								message, 
								message, 
								true);
					}
					_logger.info(message);					
				}
			} catch (ViServiceException e) {
				_logger.severe("Unable to validate preferred credential. Check the provided user name and password.", e);
			} 
		}
	return credSetAndValid;
}
	
	public void setSelectedSite(String selectedSite) {	
		this.selectedSite = selectedSite;			
	}
	
	public String getSelectedSite() {	
		return this.selectedSite;			
	}
	
	public void setFormat(String format) {	
		this.format = format;			
	}
	
	public String getFormat() {	
		return this.format;			
	}
	
	public void switchToList() {	
		this.format = LIST_FORMAT;
	}
	
	public void switchToTable() {	
		this.format = TABLE_FORMAT;
	}
	
	public boolean isTableFormat() {
		return TABLE_FORMAT.equals(format);
	}
	
	public boolean isListFormat() {
		return LIST_FORMAT.equals(format);
	}	

	/**
	 * Any value other than "list", including an unrecognized one, gives the vertical layout.
	 */
	public String getLayout() {
		if (isListFormat()) {
			return SCROLL_LAYOUT;
		} else {
			return VERTICAL_LAYOUT;
		}
	}
	
	public boolean isRenderTable() {
		return isTableFormat() && siteRegistered;
	}

	public boolean isRenderList() {
		return isListFormat() && siteRegistered;
	}
	
	/**
	 * Caches the first successful lookup; after a failure it returns null and tries again on the
	 * next call.
	 */
	private StorageVolumePageModel getStorageVolumePageModel() {
		if (pageModel == null) {
			try {
				pageModel = 
					   (StorageVolumePageModel)AdfUtil.resolveVariable(
					       "pageFlowScope.storageVolumePageModelBean");
			} catch (Exception e) {
				_logger.severe("Failed to get StorageVolumePageModel.", e);
			}
		}
      return pageModel;
  }
	
	public void setStorageVolumeItems(RichShowDetailItem storageVolumeItems) {
		// Called for its side effect of caching the page model, which lets processEvent retarget
		// it.
		getStorageVolumePageModel();
		this.storageVolumeItems = storageVolumeItems;
	}
	
	public RichShowDetailItem getStorageVolumeItems() {
		return this.storageVolumeItems;
	}


	public void setNimbulaResourceProvider(StringBuffer nimbulaResourceProvider) {
		this.nimbulaResourceProvider = nimbulaResourceProvider;
	}


	public StringBuffer getNimbulaResourceProvider() {
		return nimbulaResourceProvider;
	}


	public void setSiteRegistered(boolean siteRegistered) {
		this.siteRegistered = siteRegistered;
	}


	public boolean isSiteRegistered() {
		return siteRegistered;
	}


	public void setPreferredCredentialsValid(boolean preferredCredentialsValid) {
		this.preferredCredentialsValid = preferredCredentialsValid;
	}


	public boolean isPreferredCredentialsValid() {
		return preferredCredentialsValid;
	}
}
