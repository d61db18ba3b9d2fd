/*
 * Loads one deployed image by GUID and spreads its data over five page models: target, deployment
 * configuration, OS image, disk layout and network. Setting the GUID runs initializeData, which
 * binds a BMPContext and fetches the image. It then fills the target and network models according
 * to the image's target type and hands each stored configuration to OVSUIUtil to fill the OS or
 * disk model. Last, it copies the miscellaneous properties. Property sets are wrapped in a
 * "BMPType" ComponentState with the matching subtype so OVSUIUtil can read them.
 */
package oracle.sysman.vt.ovsprovisioning.ui.deployment;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import oracle.sysman.emInternalSDK.core.provbmp.bmp.exception.BMPException;
import oracle.sysman.emInternalSDK.core.provbmp.common.api.BMPTarget;
import oracle.sysman.emInternalSDK.core.provbmp.common.api.DeployedImage;
import oracle.sysman.emInternalSDK.core.provbmp.common.api.DeployedImageConfiguration;
import oracle.sysman.emInternalSDK.core.provbmp.common.api.DeployedImageManagerFactory;
import oracle.sysman.emInternalSDK.core.provbmp.common.api.MACTarget;
import oracle.sysman.emInternalSDK.core.provbmp.common.api.SubnetTarget;
import oracle.sysman.emInternalSDK.core.provbmp.common.api.TargetType;
import oracle.sysman.emInternalSDK.core.provbmp.common.context.BMPContext;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.model.EMObject;
import oracle.sysman.emSDK.swlib.component.ComponentException;
import oracle.sysman.emSDK.swlib.component.ComponentState;
import oracle.sysman.emSDK.swlib.component.ComponentSubtype;
import oracle.sysman.emSDK.swlib.component.ComponentType;
import oracle.sysman.emSDK.swlib.component.properties.PropertySetter;
import oracle.sysman.emSDK.util.logging.Level;
import oracle.sysman.emSDK.util.logging.Logger;

public class DeployedImageModel extends EMObject { 
  /**
   * The page models are created up front so their getters return objects before any load.
   * initializeData fills them in place, while the setters replace them.
   */
  TargetPageModel tgtPgModel = new TargetPageModel();
  DeploymentConfigPageModel depConfPgModel = new DeploymentConfigPageModel();
  OSImageBean osImgPgModel = new OSImageBean();
  DiskLayoutModel diskLayoutPgModel = new DiskLayoutModel();
  NetworkModel nwPgModel = new NetworkModel();
  String deployedImageGuid="";
  String dpGuid;
  DeployedImage deployedImage;
  /**
   * A MAC load sets macVisible true and a subnet load sets subnetVisible true; hostVisible changes
   * only through its setter, and initializeData never sets any flag back to false.
   */
  boolean macVisible;
  boolean hostVisible;
  boolean subnetVisible;
  static Logger logger = Logger.getLogger(DeployedImageModel.class.getName());

  public DeployedImageModel() {
  }
  
  public void initializeData(){
    try{
      // The context is bound before any manager call and is removed in the finally block whether
      // loading succeeds or fails.
      BMPContext.setContext(EMExecutionContext.getExecutionContext().getConnection(),
      EMExecutionContext.getExecutionContext().getLocale(),
      EMExecutionContext.getExecutionContext().getEMUser());
      this.deployedImage = DeployedImageManagerFactory.getInstance().getDeployedImageManager().getDeployedImageByGuid(deployedImageGuid) ;
      List<DeployedImageConfiguration> deployedImageConfigurationList;
      deployedImageConfigurationList = deployedImage.getConfiguration();
      // Targets are read as BMPTarget[] and cast to the concrete target type inside the branch for
      // that type.
      BMPTarget[] bmpTargets = deployedImage.getTargets();
      this.tgtPgModel.setDeploymentName(this.deployedImage.getName()); 
      tgtPgModel.setDeploymentDescription(this.deployedImage.getDescription());
      TargetType type = this.deployedImage.getTargetType();
      tgtPgModel.setProvisioningTargetType(type);
     // Each MAC target becomes a MacAddress row with '-' replaced by ':' (for example "AA-BB"
     // becomes "AA:BB") and a network target keyed by that converted address.
     if(this.deployedImage.getTargetType().compareTo(TargetType.MAC)==0){
        MACTarget[] macTarget = (MACTarget[]) bmpTargets;
        List<MacAddress> macAddressList = new ArrayList<MacAddress>();
        this.nwPgModel.setTargets(new ArrayList<>());
         for(int i=0;i < macTarget.length; i++)  {
          MacAddress macAddress= new MacAddress();
          macAddress.setMacAddress(macTarget[i].getMACAddress().replace('-',':'));
          macAddress.setStatus(macTarget[i].getStatus());
          macAddressList.add(macAddress);
          NetworkTargetModel networkTargetModel = new NetworkTargetModel(macAddress.getMacAddress(),new ArrayList<>());
           PropertySetter properties = macTarget[i].getProperties();
           // Wrapping the target's properties in a Network ComponentState lets OVSUIUtil copy them
           // into the network target model.
           ComponentType compType = ComponentType.fromInternalName( "BMPType");
           ComponentSubtype subType = compType.getSubtypeFromInternalName("Network");
           ComponentState compState = new ComponentState(compType, subType);
           compState.setConfigurationProperties(properties);  
           OVSUIUtil.setNetworkCompStateToNetworkTargetModel(compState, networkTargetModel);         
           this.nwPgModel.getTargets().add(networkTargetModel);         
        }
        // The first MAC target is preselected, so this branch needs at least one target.
        this.nwPgModel.setSelectedTarget(this.nwPgModel.getTargets().get(0));
        this.nwPgModel.setTargetTypeIsSubnet(false);
        this.tgtPgModel.setMacAddressList(macAddressList);
        macVisible=true;
        
      }else
        if(this.deployedImage.getTargetType().compareTo(TargetType.SUBNET)==0){
          // A subnet image uses only its first target. Its IP and mask go to both the target and
          // network models, and its properties fill one network target with an empty identifier.
          this.tgtPgModel.setSubnetIP(((SubnetTarget)this.deployedImage.getTargets()[0]).getSubnetIP());
          this.tgtPgModel.setNetmask(((SubnetTarget)this.deployedImage.getTargets()[0]).getSubnetMask());
          this.nwPgModel.setTargets(new ArrayList<>());
          this.nwPgModel.setSubnetIp(((SubnetTarget)this.deployedImage.getTargets()[0]).getSubnetIP());
          this.nwPgModel.setSubnetMask(((SubnetTarget)this.deployedImage.getTargets()[0]).getSubnetMask());
          NetworkTargetModel networkTargetModel = new NetworkTargetModel("",
              new ArrayList<>());
           PropertySetter properties = ((SubnetTarget)this.deployedImage.getTargets()[0]).getProperties(); 
           ComponentType compType = ComponentType.fromInternalName( "BMPType");
           ComponentSubtype subType = compType.getSubtypeFromInternalName("Network");
           ComponentState compState = new ComponentState(compType, subType);
           compState.setConfigurationProperties(properties);  
           OVSUIUtil.setNetworkCompStateToNetworkTargetModel(compState, networkTargetModel); 
           this.nwPgModel.getTargets().add(networkTargetModel); 
           this.nwPgModel.setSelectedTarget(this.nwPgModel.getTargets().get(0));
           this.nwPgModel.setTargetTypeIsSubnet(true);
           subnetVisible=true;
          // Only the subnet branch fills the provisioned targets list. Target types other than MAC
          // and SUBNET leave the target and network models untouched.
          tgtPgModel.setTargetsProvisioned(Arrays.asList(deployedImage.getTargetsProvisioned()));
        }
  
      // Each configuration is routed by its component type text: "Oracle Virtual Server" fills the
      // OS image bean, "Disk Layout" fills the disk layout model, and any other type is skipped.
      for (DeployedImageConfiguration dic : deployedImageConfigurationList) {
        PropertySetter ps = dic.getProperties();
        ComponentType compType;
        compType = ComponentType.fromInternalName( "BMPType" );
        if(dic.getComponentType().equals("Oracle Virtual Server")){
          ComponentSubtype subType = compType.getSubtypeFromInternalName("Oracle Virtual Server");
          ComponentState compState = new ComponentState(compType, subType);
          compState.setConfigurationProperties(ps);  
          OVSUIUtil.setOSCompStateToBean(compState, osImgPgModel);
          // Runs after the OS values are copied in, so it sees this configuration's values.
          osImgPgModel.initializeAdvTables();
        }  else   
      
      if(dic.getComponentType().equals("Disk Layout")){
        ComponentSubtype subType = compType.getSubtypeFromInternalName("Disk Layout");
        ComponentState compState = new ComponentState(compType, subType);
        compState.setConfigurationProperties(ps);  
        OVSUIUtil.setDiskCompStateToBean(compState, diskLayoutPgModel);
      }else 
      
      if(dic.getComponentType().equals("Oracle Virtual Server")) {
        ComponentSubtype subType = compType.getSubtypeFromInternalName("Oracle Virtual Server");
        ComponentState compState = new ComponentState(compType, subType);
        compState.setConfigurationProperties(ps);  
        OVSUIUtil.setOSCompStateToBean(compState, osImgPgModel);
        osImgPgModel.initializeAdvTables();
      } 
     
    }
    
    // Miscellaneous image properties go to the deployment configuration and target models; this
    // step runs only if nothing above threw.
    OVSUIUtil.setMiscellaneousPropToBean(this.deployedImage.getMiscProperties(), 
        this.depConfPgModel, tgtPgModel);
    }catch(BMPException e){
      logger.log(Level.SEVERE, e.getMessage(), e);
    }catch(ComponentException ce){
      logger.log(Level.SEVERE, ce.getMessage(), ce);
    }catch(SQLException sqle){
      logger.log(Level.SEVERE, sqle.getMessage(), sqle);
    } finally{
      BMPContext.removeContext();       
    }
  }
  
  public void setTgtPgModel(TargetPageModel tgtPgModel) {
    this.tgtPgModel = tgtPgModel;
  }

  public TargetPageModel getTgtPgModel() {
   
    return tgtPgModel;
  }

  public void setDepConfPgModel(DeploymentConfigPageModel depConfPgModel) {
    this.depConfPgModel = depConfPgModel;
  }

  public DeploymentConfigPageModel getDepConfPgModel() {
    
    return depConfPgModel;
  }

  public void setOsImgPgModel(OSImageBean osImgPgModel) {
    this.osImgPgModel = osImgPgModel;
  }

  public OSImageBean getOsImgPgModel() {
    
    return osImgPgModel;
  }

  public void setDiskLayoutPgModel(DiskLayoutModel diskLayoutPgModel) {
    this.diskLayoutPgModel = diskLayoutPgModel;
  }

  public DiskLayoutModel getDiskLayoutPgModel() {
    
    return diskLayoutPgModel;
  }
  
  public void setNwPgModel(NetworkModel nwPgModel) {
    this.nwPgModel = nwPgModel;
  }

  public NetworkModel getNwPgModel() {
    
    return nwPgModel;
  }
  private void validateConfiguredStatus(){
    
  }

  public void setDeployedImage(DeployedImage deployedImage) {
    this.deployedImage = deployedImage;
  }

  public DeployedImage getDeployedImage() {
    return deployedImage;
  }

  public void setMacVisible(boolean macVisible) {
    this.macVisible = macVisible;
  }

  public boolean isMacVisible() {
    return macVisible;
  }

  public void setHostVisible(boolean hostVisible) {
    this.hostVisible = hostVisible;
  }

  public boolean isHostVisible() {
    return hostVisible;
  }

  public void setSubnetVisible(boolean subnetVisible) {
    this.subnetVisible = subnetVisible;
  }

  public boolean isSubnetVisible() {
    return subnetVisible;
  }
  
  /**
   * Every call triggers a full reload from the backend, even when the GUID is unchanged.
   */
  public void setDeployedImageGuid(String deployedImageGuid) {
    this.deployedImageGuid = deployedImageGuid;
    initializeData();
  }

  public String getDeployedImageGuid() {
    return deployedImageGuid;
  }
}
