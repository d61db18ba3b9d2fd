/*
 * Backs a host services region. regionPreTask stores the target and sets a localized title in the
 * same way as the processes region. A status filter held in svcStatus chooses which services are
 * listed: a value-change event sets it, and when it is unset it defaults to STOPPED or OFFLINE
 * according to the page's isLinux and isSolaris bindings. The getRB methods supply the radio
 * choice values by the same operating-system test, and the getIs methods compare the current
 * status with specific constants.
 */
package oracle.sysman.si.host.view.region;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.ResourceBundle;

import javax.faces.context.FacesContext;
import javax.faces.event.ValueChangeEvent;
import javax.faces.model.SelectItem;

import oracle.adf.model.AttributeBinding;
import oracle.adf.model.BindingContext;
import oracle.adf.view.rich.model.AutoSuggestUIHints;
import oracle.adf.view.rich.render.ClientEvent;
import oracle.binding.BindingContainer;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.error.EMRuntimeException;
import oracle.sysman.emSDK.core.uifwk.view.region.RegionUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.emSDK.util.rsc.ProxyUtil;
import oracle.sysman.si.host.view.common.ServiceStatus;
import oracle.sysman.si.host.view.region.service.SiHostServiceLink;
import oracle.sysman.si.host.view.region.service.SiHostServiceNode;

public class SiHostServicesRegionModel
{
 
  private String targetName;
  private String targetType;
  private ServiceStatus svcStatus;



  /**
   * Throws EMRuntimeException on a null argument before storing anything; otherwise it sets the
   * region title and returns "init_model".
   */
  public String regionPreTask(Object tn, Object tp)
  {
    if ((tn == null))
    {
      throw new EMRuntimeException("tn == null");
    }
    if ((tp == null))
    {
      throw new EMRuntimeException("tp == null");
    }

    targetName = tn.toString();
    targetType = tp.toString();
    ResourceBundle sdkrb =
      ProxyUtil.getBundle("oracle.sysman.emSDK.eml.SDKUIMsg",
                          EMExecutionContext.getExecutionContext().getLocale());

    String title =
      MessageFormat.format(sdkrb.getString("TARGET_CONTEXT_HEADER_TEXT"),
                           targetName,
                           TargetMetricUtil.getLocalizedTargetTypeLabel(targetType));
    RegionUtil.setRegionTitle(title);

    return "init_model";
  }
  
  
  public void onFilter(ClientEvent event)
  {
    String fvalue = (String) event.getParameters().get("fvalue");
  }



  public List<SelectItem> onSuggest(FacesContext context,
                                    AutoSuggestUIHints hints)
  {
    if (hints.getSubmittedValue().length() < 3)
    {
      return Collections.emptyList();
    }
    return Collections.emptyList();
  }



  private static final Random random = new Random();

  public class AvailabilityPojo
  {
    private int onoff = 0;

    public AvailabilityPojo(int onOff)
    {
      onoff = onOff;
    }

    public int getOnOff()
    {
      return onoff;
    }
  }

  public List<AvailabilityPojo> getAvailabilities()
  {
    List<AvailabilityPojo> availabilities =
      new ArrayList<AvailabilityPojo>(10);
    for (int i = 0; i < 10; i++)
    {
      availabilities.add(new AvailabilityPojo(random.nextInt(2)));
    }
    return availabilities;
  }

  public List<SiHostServiceNode> getNodes()
  {
    return Collections.<SiHostServiceNode>emptyList();
  }

  public List<SiHostServiceLink> getLinks()
  {
    return Collections.<SiHostServiceLink>emptyList();
  }
  
  
  /**
   * valueOf needs the new value's text to match a constant name exactly, for example "RUNNING";
   * any other text throws IllegalArgumentException.
   */
  public void toggleSvcStatus(ValueChangeEvent vce) {
    setSvcStatus(ServiceStatus.valueOf(vce.getNewValue().toString()));
  }
  
  public void setSvcStatus(ServiceStatus svcStatus) {
    this.svcStatus = svcStatus;
  }
  
  /**
   * The default is filled in only while the field is null. The Linux check runs first, so if both
   * bindings are true the value becomes STOPPED and the Solaris check then sees a non-null value.
   * If neither binding is true, null is returned and nothing is stored, so the next call tests the
   * bindings again.
   */
  public ServiceStatus getSvcStatus() {
    if(null == svcStatus && isLinux()){
      svcStatus = ServiceStatus.STOPPED;
    }
    if(null == svcStatus && isSolaris()){
      svcStatus = ServiceStatus.OFFLINE;
    }
    return svcStatus;
  }
  
  public boolean getIsAllSvc(){
    // Both sides are enum constant names, so ignoring case still matches only the ALL constant.
    return getSvcStatus().name().equalsIgnoreCase(ServiceStatus.ALL.name());
  }
  
  public boolean getIsStoppedSvc(){
    return getSvcStatus().name().equalsIgnoreCase(ServiceStatus.STOPPED.name());
  }
  
  public boolean getIsOfflineSvc(){
    return getSvcStatus().name().equalsIgnoreCase(ServiceStatus.OFFLINE.name());
  }
  
  public String getRB1() {
    String rb1 = null;
    // The Solaris assignment runs last and overwrites, so if both bindings are true this returns
    // the OFFLINE name; if neither is true it returns null.
    if(isLinux()) rb1 = ServiceStatus.STOPPED.name();
    if(isSolaris()) rb1 = ServiceStatus.OFFLINE.name();
    return rb1;
  }
  
  /**
   * Pairs with getRB1: RUNNING on Linux and ONLINE on Solaris, with the same precedence and the
   * same null case.
   */
  public String getRB2() {
    String rb2 = null;
    if(isLinux()) rb2 = ServiceStatus.RUNNING.name();
    if(isSolaris()) rb2 = ServiceStatus.ONLINE.name();
    return rb2;
  }
  
  public String getRB3() {
    return ServiceStatus.ALL.name();
  }
  
  private boolean isLinux() {
    BindingContainer bc = getBindingContainer();
    AttributeBinding attr1 = (AttributeBinding) bc.get("isLinux");
    // A null input value counts as false rather than failing the Boolean unboxing.
    return null != attr1.getInputValue()?(Boolean)attr1.getInputValue():false;
  }
  
  private boolean isSolaris() {
    BindingContainer bc = getBindingContainer();
    AttributeBinding attr2 = (AttributeBinding) bc.get("isSolaris");
    return null != attr2.getInputValue()?(Boolean)attr2.getInputValue():false;
  }
  
  /**
   * Looks up the current binding container on every call, so each check reads the bindings of the
   * page being processed at that moment.
   */
  public BindingContainer getBindingContainer() {
    BindingContext bindingContext = BindingContext.getCurrent();    
    return bindingContext.getCurrentBindingsEntry();
  }
}
