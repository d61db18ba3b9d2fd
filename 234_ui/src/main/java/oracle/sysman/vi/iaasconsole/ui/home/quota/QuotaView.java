/*
 * Backs a tenant quota page by picking a resource provider site, looking up the preferred
 * credential stored for that site and taking the tenant name from that credential's user name.
 * regionPreTask runs first and chooses the first provider returned by ResourceProviderService.
 * processEvent later replaces that choice when the provider combo reports a new site. Both paths
 * share selectedSite, nimbulaResourceProvider, tenantName and the credential flag. The rest of the
 * class exposes these, the bound table and the two regions as bean properties.
 */
package oracle.sysman.vi.iaasconsole.ui.home.quota;

import java.util.List;

import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.adf.view.rich.component.rich.fragment.RichRegion;
import oracle.adf.view.rich.context.AdfFacesContext;
import oracle.sysman.emInternalSDK.vi.service.common.ViCredential;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.vi.iaas.pojo.data.IaaSResourceProvider;
import oracle.sysman.vi.iaas.pojo.service.ResourceProviderService;
import oracle.sysman.vi.iaasconsole.ui.common.ResourceProviderComboEventHandler;
import oracle.sysman.vi.iaasconsole.ui.util.Utils;

public class QuotaView implements ResourceProviderComboEventHandler {

  private RichTable quota;
  private String selectedSite;
  /**
   * Holds the current site name; processEvent compares the incoming site against it before
   * replacing it.
   */
  private StringBuffer nimbulaResourceProvider;
  private Boolean siteRegistered = false;
  private Boolean prefCredentialsNotSet = false;
  private boolean siteChange = false;
  private java.util.List<ComputeResource> allQuotas = null;
  private List<oracle.sysman.emInternalSDK.vi.service.tenancy.api.Quota> quotaList; 
  private String tenantName;
  private String targetType;
  private Boolean iaasMode;
  
  private RichRegion tenantGeneral;
  private RichRegion tenantQuota;
  
  private static final Logger _logger = Logger.getLogger(QuotaView.class);
  
  /**
   * Sets a fixed target type and mode, then selects the first registered provider; with an empty
   * list siteRegistered is false and selectedSite keeps its prior value. Any exception from the
   * provider or credential lookup is only logged at fine level, so the page still renders with
   * whatever fields were set before it.
   */
  public void regionPreTask() {

    try {
      targetType = "oracle_nimbula_site";
      iaasMode = true;
      java.util.List<IaaSResourceProvider> rpList;
      rpList = ResourceProviderService.getResourceProviders();
      if(rpList.size() > 0) {
        selectedSite = rpList.get(0).getName();        
        nimbulaResourceProvider = new StringBuffer(selectedSite);
        siteRegistered = true;
      } else {
        siteRegistered = false;
      }
      ViCredential viPrefCredential = Utils.getNimbulaPreferredCredential(selectedSite);
      if(viPrefCredential != null) {
        String userName = viPrefCredential.getUserName();
        // The tenant is the second slash-separated part of the user name: for "a/b" this gives
        // "b". A name with no slash throws and lands in the catch below, leaving tenantName as it
        // was.
        tenantName = userName.split("/")[1];
        prefCredentialsNotSet = true;
      }
    }    
    catch (Exception e) {
      _logger.fine("Unable to retrive pref credentials.", e);    
    }    
    
  }

  @Override
  public void processEvent(Object payload) {

    // The payload is taken to be the new site name; siteChange is raised only when it differs,
    // ignoring case, from the provider held so far.
    selectedSite = (String)payload;
    
    if(!selectedSite.equalsIgnoreCase(nimbulaResourceProvider.toString())) {
      siteChange = true;
    }
    
    nimbulaResourceProvider = new StringBuffer(selectedSite);
    
    AdfFacesContext context = AdfFacesContext.getCurrentInstance();

    // A failed lookup is logged and then handled the same as a missing credential, which clears
    // tenantName and the flag below.
    ViCredential  viPrefCredential = null;
    try {
      viPrefCredential = Utils.getNimbulaPreferredCredential(selectedSite);
    } catch (Exception e) {
      _logger.fine("Unable to retrive pref credentials.", e); 
    }
    if(viPrefCredential != null) {
      String userName = viPrefCredential.getUserName();
      tenantName = userName.split("/")[1];
      prefCredentialsNotSet = true;
    } else {
      tenantName = null;
      prefCredentialsNotSet = false;
    }

    // Both regions are refreshed even if no credential was found, in which case tenantName is
    // cleared.
    context.addPartialTarget(tenantGeneral);
    context.addPartialTarget(tenantQuota);
    
  }
    
  public void setQuota(RichTable quota) {
    this.quota = quota;
  }

  public RichTable getQuota() {
    return quota;
  }

  public void setNimbulaResourceProvider(StringBuffer nimbulaResourceProvider) {
    this.nimbulaResourceProvider = nimbulaResourceProvider;
  }

  public StringBuffer getNimbulaResourceProvider() {
    return nimbulaResourceProvider;
  }

  public String getSelectedSite() {
    return selectedSite;
  }

  public Boolean getSiteRegistered() {
    return siteRegistered;
  }

  public void setAllQuotas(java.util.List<ComputeResource> allQuotas) {
    this.allQuotas = allQuotas;
  }

  public void setQuotaList(java.util.List<oracle.sysman.emInternalSDK.vi.service.tenancy.api.Quota> quotaList) {
    this.quotaList = quotaList;
  }

  public java.util.List<oracle.sysman.emInternalSDK.vi.service.tenancy.api.Quota> getQuotaList() {
    return quotaList;
  }

  public void setTenantName(String tenantName) {
    this.tenantName = tenantName;
  }

  public String getTenantName() {
    return tenantName;
  }

  public void setTargetType(String targetType) {
    this.targetType = targetType;
  }

  public String getTargetType() {
    return targetType;
  }

  public void setIaasMode(Boolean iaasMode) {
    this.iaasMode = iaasMode;
  }

  public Boolean getIaasMode() {
    return iaasMode;
  }

  public void setTenantGeneral(RichRegion tenantGeneral) {
    this.tenantGeneral = tenantGeneral;
  }

  public RichRegion getTenantGeneral() {
    return tenantGeneral;
  }

  public void setTenantQuota(RichRegion tenantQuota) {
    this.tenantQuota = tenantQuota;
  }

  public RichRegion getTenantQuota() {
    return tenantQuota;
  }

  public void setPrefCredentialsNotSet(Boolean prefCredentialsNotSet) {
    this.prefCredentialsNotSet = prefCredentialsNotSet;
  }

  public Boolean getPrefCredentialsNotSet() {
    return prefCredentialsNotSet;
  }
  
  
}
