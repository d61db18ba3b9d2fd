/*
 * Backs a provisioning review page with read-only name/value rows and visibility flags drawn from
 * the shared provisioning page model. The constructor looks up that model, and the row and flag
 * methods read it through ovsBean. Row lists for target and deployment settings are rebuilt on
 * every getter call, so they mirror the current model rather than a snapshot. Table selection
 * handlers record the chosen row's name, and the popup getters then map that name to script or
 * settings text, so a selection event must come before those getters are read. Failures in the
 * constructor and the selection handlers surface as EMSystemException with message EM_03406.
 */
package oracle.sysman.vt.ovsprovisioning.ui.deployment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.adf.view.rich.event.DialogEvent;
import oracle.sysman.emInternalSDK.core.provbmp.common.api.HardDiskProfile;
import oracle.sysman.emInternalSDK.core.provbmp.common.api.TargetType;
import oracle.sysman.emInternalSDK.core.provbmp.common.rb.BmpLogRBMsg;
import oracle.sysman.emSDK.app.exception.EMSystemException;
import oracle.sysman.emSDK.app.exception.LocalizedMessage;
import oracle.sysman.emSDK.app.exception.MessageType;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Level;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;

import org.apache.myfaces.trinidad.event.SelectionEvent;

public class ReviewPageModelBean
{

  private boolean             showMACTable;
  private boolean             showIPTable;
  /**
   * Last row list built by getSubnetIP; it is returned as is when ovsBean is null, which leaves it
   * null.
   */
  private ArrayList<Map<String, String>>           subnetIP;
  /**
   * Last row list built by getDeployedConfig, or one passed to setDeployedConfig; it is returned
   * unchanged when ovsBean is null.
   */
  private ArrayList<Map<String, String>>           deployedConfig;
  private OSImageBean         osImage      = null;
  private static Logger       logger       = Logger
                                               .getLogger(ReviewPageModelBean.class
                                                   .getName());
  private OVSProvisionPageModel ovsBean      = null;
  private boolean             showRaid             = false;
  private boolean             showLV;
  private boolean             showLVG;
  private boolean             showNetwork;
  private boolean             showHDProfile;
  private boolean             showPartition;
  
  
  private String postInstallScript;
  private String bootConfigurationSelected;
  private String advancedConfigurationSelected;
  private String bootConfigurationSelectedData;
  private String	advancedConfigurationSelectedData;
  /**
   * Table that fired the most recent boot or advanced selection event; both handlers overwrite
   * this one field.
   */
  private RichTable        advOSPropertiesTable;
  /**
   * Resolved once per bean with the client locale when the bean is built; it supplies the
   * COMPONENT_NOT_SELECTED text for empty component rows.
   */
  private ResourceBundle bundle = ResourceBundle.getBundle("oracle.sysman.core.bmp.ui.CoreBmpUiMsg",
		    NLSUtil.getClientLocale());
  
  
  public ReviewPageModelBean()
  {
    try
    {
      // Both registered beans are fetched before any getter runs; a lookup failure is logged and
      // rethrown as EMSystemException carrying the localized EM_03406 text as both messages.
      this.ovsBean = (OVSProvisionPageModel) OVSUIUtil
          .getRegisteredObject("OVSProvisionPageModelBean", true);
      this.osImage = (OSImageBean) OVSUIUtil.getRegisteredObject(
          "OSImageBean", false);
    } catch (Exception e)
    {
      logger.log(Level.SEVERE, "EM_03406", e);
      String msg = OVSUIUtil.getLocalizedMessage(BmpLogRBMsg.class.getName(),
          "EM_03406", null, AdfUtil.getClientLocale());
      throw new EMSystemException(MessageType.ERROR,
          new LocalizedMessage(msg), new LocalizedMessage(msg), e);
    }
  }

  public void handleSelectionForBootTable(SelectionEvent selectionEvent){
	  try{
		    // The event's component is kept so the selected row can be read back through the
		    // stored table; a cast failure or a null row ends in the catch below.
		    setAdvOSPropertiesTable((RichTable)selectionEvent.getComponent());
		    Map<String, String> row = (Map<String, String>) getAdvOSPropertiesTable().getSelectedRowData();
		    // Only the row's name is kept; getBootConfigurationSelectedData later maps it to
		    // script text.
		    setBootConfigurationSelected(row.get("name"));
	  	}catch (Exception e){
		      logger.log(Level.SEVERE, "EM_03406", e);
		      String msg = OVSUIUtil.getLocalizedMessage(BmpLogRBMsg.class.getName(),
		          "EM_03406", null, AdfUtil.getClientLocale());
		      throw new EMSystemException(MessageType.ERROR,
		          new LocalizedMessage(msg), new LocalizedMessage(msg), e);
		    }
  }
  
  public void handleSelectionForAdvancedTable(SelectionEvent selectionEvent){
	  try{
		    setAdvOSPropertiesTable((RichTable)selectionEvent.getComponent());
		    Map<String, String> row = (Map<String, String>) getAdvOSPropertiesTable().getSelectedRowData();
		    // The recorded name drives getAdvancedConfigurationSelected, which loads the matching
		    // settings text.
		    setAdvancedConfigurationSelected(row.get("name"));
	  	}catch (Exception e){
		      logger.log(Level.SEVERE, "EM_03406", e);
		      String msg = OVSUIUtil.getLocalizedMessage(BmpLogRBMsg.class.getName(),
		          "EM_03406", null, AdfUtil.getClientLocale());
		      throw new EMSystemException(MessageType.ERROR,
		          new LocalizedMessage(msg), new LocalizedMessage(msg), e);
		    }
  }
  
  /**
   * Copies the script text for the clicked row into the OS page model's popup string and label,
   * matching on the row's exact display name. The text comes from the getter of the same label,
   * which searches the boot or additional config table. A name outside the eight handled labels
   * leaves the popup values as they were.
   */
  public void handleLinkPopup(SelectionEvent selectionEvent){
	  try{
		  RichTable table =((RichTable)selectionEvent.getComponent());
		  Map<String, String> row = (Map<String, String>) table.getSelectedRowData();
		  // The row's name is dereferenced before the literal, so a row without a name throws and
		  // is reported through the catch as EM_03406.
		  if(row.get("name").equals("Post Install Script")){
			  ovsBean.getOsPageModel().setAdvPopString(getPostInstallScript());
			  ovsBean.getOsPageModel().setReviewPopLabel("Post Install Script");
		  }else if(row.get("name").equals("First Boot Script")){
			  ovsBean.getOsPageModel().setAdvPopString(getBootInstallScript());
			  ovsBean.getOsPageModel().setReviewPopLabel("First Boot Script");
		  }
		  else if(row.get("name").equals("Mount Point Settings")){
			  ovsBean.getOsPageModel().setAdvPopString(getMountPointSettingsScript());
			  ovsBean.getOsPageModel().setReviewPopLabel("Mount Point Settings");
		  }
		  else if(row.get("name").equals("NIS Settings")){
			  ovsBean.getOsPageModel().setAdvPopString(getNISScript());
			  ovsBean.getOsPageModel().setReviewPopLabel("NIS Settings");
		  }
		  else if(row.get("name").equals("NTP Settings")){
			  ovsBean.getOsPageModel().setAdvPopString(getNTPScript());
			  ovsBean.getOsPageModel().setReviewPopLabel("NTP Settings");
		  }else if(row.get("name").equals("Kernel Parameter Settings")){
			  ovsBean.getOsPageModel().setAdvPopString(getKernelScript());
			  ovsBean.getOsPageModel().setReviewPopLabel("Kernel Parameter Settings");
		  }else if(row.get("name").equals("Inittab Settings")){
			  ovsBean.getOsPageModel().setAdvPopString(getInitTabScript());
			  ovsBean.getOsPageModel().setReviewPopLabel("Inittab Settings");
		  }else if(row.get("name").equals("Firewall Settings")){
			  ovsBean.getOsPageModel().setAdvPopString(getFireWallScript());
			  ovsBean.getOsPageModel().setReviewPopLabel("Firewall Settings");
		  }
		      
	  	}catch (Exception e){
		      logger.log(Level.SEVERE, "EM_03406", e);
		      String msg = OVSUIUtil.getLocalizedMessage(BmpLogRBMsg.class.getName(),
		          "EM_03406", null, AdfUtil.getClientLocale());
		      throw new EMSystemException(MessageType.ERROR,
		          new LocalizedMessage(msg), new LocalizedMessage(msg), e);
		    }
  }
  
  
  
  public void setShowMACTable(boolean showMACTable)
  {
    this.showMACTable = showMACTable;
  }

  /**
   * Recomputed from the target page model on every call: true when at least one MAC address is
   * listed, false when the list is empty or ovsBean is null.
   */
  public boolean getShowMACTable()
  {
    if (ovsBean != null)
    {
      TargetPageModel tgModel = ovsBean.getTgtPageModel();
      List allMacAddress = tgModel.getMacAddressList();
      if (allMacAddress.size() > 0)
      {
        return true;
      }
    }
    return false;
  }

  public void setShowIPTable(boolean showIPTable)
  {
    this.showIPTable = showIPTable;
  }

  /**
   * True only when the target model's subnet IP is neither null nor an empty string.
   */
  public boolean getShowIPTable()
  {
    if (ovsBean != null)
    {
      TargetPageModel tgModel = ovsBean.getTgtPageModel();
      if ((tgModel.getSubnetIP() != null)
          && (!tgModel.getSubnetIP().equals("")))
      {
        return true;
      }
    }
    return false;
  }

  public void setSubnetIP(Hashtable subnetIP)
  {
  }

  /**
   * Rebuilds the target rows on each call. The first row is always the target type. A SUBNET
   * target adds four rows (subnet IP, netmask, bootable NIC, NIC count), giving five in all. A MAC
   * target adds one row per address, so three addresses give four rows. Any other type yields only
   * the type row.
   */
  public List getSubnetIP()
  {
    if (ovsBean != null)
    {
      subnetIP = new ArrayList<Map<String, String>>();
      Map<String, String> map = null;
      // Every row is a two-entry map keyed name and value.
      String key = "name";
      String value = "value";

      map = new HashMap<String, String>();
      map.put(key, "Target Type");
      map.put(value, ovsBean.getTgtPageModel()
          .getProvisioningTargetType().getValue());
      subnetIP.add(map);

      if (ovsBean.getTgtPageModel().getProvisioningTargetType()
          .equals(TargetType.SUBNET))
      {
        map = new HashMap<String, String>();
        map.put(key, "SubnetIP");
        map.put(value, ovsBean.getTgtPageModel().getSubnetIP());
        subnetIP.add(map);
        map = new HashMap<String, String>();
        map.put(key, "Netmask");
        map.put(value, ovsBean.getTgtPageModel().getNetmask());
        subnetIP.add(map);
        map = new HashMap<String, String>();
        map.put(key, "Bootable Nic");
        map.put(value, ovsBean.getTgtPageModel().getBootableNic());
        subnetIP.add(map);
        map = new HashMap<String, String>();
        map.put(key, "Number Of Nics");
        // The NIC count is converted with String.valueOf so it fits the string-valued map.
        map.put(value, String.valueOf(ovsBean.getTgtPageModel()
            .getNumberOfNics()));
        subnetIP.add(map);
      } else if (ovsBean.getTgtPageModel().getProvisioningTargetType()
          .equals(TargetType.MAC))
      {
        List<MacAddress> macAddressList = ovsBean
            .getTgtPageModel().getMacAddressList();
        // Rows keep the list's order, each labelled Mac Address; an empty list leaves only the
        // type row.
        for (MacAddress mAddress : macAddressList)
        {
          map = new HashMap<String, String>();
          map.put(key, "Mac Address");
          map.put(value, mAddress.getMacAddress());
          subnetIP.add(map);
        }
      }
    }

    return subnetIP;
  }

  public void setDeployedConfig(ArrayList<Map<String, String>>  deployedConfig)
  {
    this.deployedConfig = deployedConfig;
  }

  /**
   * Rebuilds the deployment summary on each call in a fixed order: stage server, stage directory,
   * boot server, optional DHCP server, provisioning directive, OS component and disk layout
   * component. With a DHCP server selected the list has seven rows; without one it has six.
   */
  public ArrayList<Map<String, String>> getDeployedConfig()
  {
    if (ovsBean != null)
    {
      deployedConfig = new ArrayList<Map<String, String>>();
      Map<String, String> map = null;

      String key = "name";
      String value = "value";

      map = new HashMap<String, String>();
      map.put(key, "Stage Server");
      StageUI selectedStage = ovsBean.getDeployPageModel().getSelectedStageServer();
      // An unselected stage server or stage directory shows as an empty value instead of dropping
      // the row, which keeps those rows in place.
      if (selectedStage != null )
      {
    	  
    	  map.put(value, selectedStage
    		          .getStageServer());
      }
      else
      {
    	  map.put(value, "");
      }
      
      deployedConfig.add(map);
      map = new HashMap<String, String>();
      map.put(key, "Stage Directory");
      StageUI selectedStageStorage = ovsBean.getDeployPageModel().getSelectedStageStorage();
      if (selectedStageStorage != null )
      {
          map.put(value, selectedStageStorage.getStageDir());
      }
      else
      {
    	  map.put(value, "");
    	  
      }
      deployedConfig.add(map);
      map = new HashMap<String, String>();
      map.put(key, "Boot Server");
      map.put(value, ovsBean.getDeployPageModel().getSelectedBootServer()
          .getTftpHostname());
      deployedConfig.add(map);
      // The DHCP row is left out entirely when no DHCP server is selected.
      if(null != ovsBean.getDeployPageModel().getSelectedDhcpServer()){
	      map = new HashMap<String, String>();
	      map.put(key, "DHCP Server");
	      map.put(value, ovsBean.getDeployPageModel().getSelectedDhcpServer()
	          .getDhcpHostname());
	      deployedConfig.add(map);
      }
      map = new HashMap<String, String>();
      map.put(key, "Provisioning Directive");
      map.put(value, ovsBean.getDeployPageModel()
          .getProvDirective());
      deployedConfig.add(map);
      map = new HashMap<String, String>();

      map.put(key, "OS Component");      
      // A null or empty component name falls back to the localized COMPONENT_NOT_SELECTED text;
      // the disk layout row below follows the same rule.
      if(ovsBean.getDeployPageModel().getOsComponent()!=null&& !ovsBean.getDeployPageModel().getOsComponent().equals("")){
          map.put(value, ovsBean.getDeployPageModel().getOsComponent());          
      }else{
    	  map.put(value, bundle.getString("COMPONENT_NOT_SELECTED"));
      }      	
      deployedConfig.add(map);
      
      map = new HashMap<String, String>();
      
      map.put(key, "Disk Layout Component");      
      if(ovsBean.getDeployPageModel().getDiskComponent()!=null && !ovsBean.getDeployPageModel().getDiskComponent().equals("")){
          map.put(value, ovsBean.getDeployPageModel().getDiskComponent());
      }else{
    	  map.put(value, bundle.getString("COMPONENT_NOT_SELECTED"));
      }
      
      deployedConfig.add(map);
    }
    return deployedConfig;
  }

  public void setOsImage(OSImageBean osImage)
  {
    this.osImage = osImage;
  }

  public OSImageBean getOsImage()
  {
    return osImage;
  }

  public void setShowRaid(boolean showRaid)
  {
    this.showRaid = showRaid;
  }

  /**
   * True when the disk page model lists at least one RAID configuration; isShowLV and isShowLVG
   * apply the same size check to the logical volume and volume group lists.
   */
  public boolean isShowRaid()
  {
    if (ovsBean != null)
    {
      DiskLayoutModel dlModel = ovsBean.getDiskPageModel();
      List raidList = dlModel.getRaidConfiguration();
      if (raidList.size() > 0)
      {
        return true;
      }
     
    }
    return false;
  }
  
  public boolean isShowLV()
  {
    if (ovsBean != null)
    {
      DiskLayoutModel dlModel = ovsBean.getDiskPageModel();
      List lvList = dlModel.getLogicalVolumeConfiguration();
      if (lvList.size() > 0)
      {
        return true;
      }
     
    }
    return false;
  }
  
  public boolean isShowLVG()
  {
    if (ovsBean != null)
    {
      DiskLayoutModel dlModel = ovsBean.getDiskPageModel();
      List lvgList = dlModel.getLvgConfiguration();
      if (lvgList.size() > 0)
      {
        return true;
      }
     
    }
    return false;
  }

  public void setShowLV(boolean showLV)
  {
    this.showLV = showLV;
  }

  

  public void setShowLVG(boolean showLVG)
  {
    this.showLVG = showLVG;
  }

  public void setShowNetwork(boolean showNetwork)
  {
    this.showNetwork = showNetwork;
  }

  public boolean isShowNetwork()
  {
    if (ovsBean != null)
    {
      ovsBean.getNetworkPageModel();
    }
    return true;
  }

  public void setShowHDProfile(boolean showHDProfile)
  {
    this.showHDProfile = showHDProfile;
  }

  /**
   * True when at least one hard disk profile exists, whether or not it has partitions.
   */
  public boolean isShowHDProfile()
  {
    if (ovsBean != null)
    {
      DiskLayoutModel disks = ovsBean.getDiskPageModel();
      List hardDisks = disks.getHardDiskProfile();
      if (hardDisks.size() > 0)
      {
        return true;
      }
    }
    return false;
  }

  public void setShowPartition(boolean showPartition)
  {
    this.showPartition = showPartition;
  }

  /**
   * Scans the hard disk profiles and returns true at the first one with a non-empty partition
   * list; no profiles, or profiles all without partitions, give false.
   */
  public boolean isShowPartition()
  {
	    if (ovsBean != null)
	    {
	      DiskLayoutModel disks = ovsBean.getDiskPageModel();
	      List<HardDiskProfile> hardDisks = disks.getHardDiskProfile();
	      HardDiskProfile hProfile;
	      for (Iterator it = hardDisks.iterator(); it.hasNext(); ) 
	    	{
	    		hProfile=(HardDiskProfile)it.next();
	    		if(hProfile.getPartitionConfiguration().size()>0)
	    		{
	    			return true;
	    		}
	    	}
	    }
	   return false;
  }
  
  public void setPostInstallScript(String postInstallScript) {
	    this.postInstallScript = postInstallScript;
	}
	
   /**
    * Searches the boot config table in order for the first row named Post Install Script and
    * returns its value, or an empty string if no row matches. getBootInstallScript does the same
    * for First Boot Script.
    */
   public String getPostInstallScript() {
		ArrayList listOfMaps= ovsBean.getOsPageModel().getBootConfigTable();

	    for (int i=0;i< listOfMaps.size();i++){
	    	Map<String, String> map = (Map<String, String>) listOfMaps.get(i);
	    	String key = map.get("name");
	    	if (key.equals("Post Install Script")){
	    		return map.get("value");
	    	}
	    }
		return "";
		}
   public String getBootInstallScript() {
		ArrayList listOfMaps= ovsBean.getOsPageModel().getBootConfigTable();

	    for (int i=0;i< listOfMaps.size();i++){
	    	Map<String, String> map = (Map<String, String>) listOfMaps.get(i);
	    	String key = map.get("name");
	    	if (key.equals("First Boot Script")){
	    		return map.get("value");
	    	}
	    }
		return "";
		}
   /**
    * This getter and the four below search the additional config table rather than the boot config
    * table, each for its own label, and return an empty string when the label is absent.
    */
   public String getMountPointSettingsScript() {
		ArrayList listOfMaps= ovsBean.getOsPageModel().getAddConfigTable();

	    for (int i=0;i< listOfMaps.size();i++){
	    	Map<String, String> map = (Map<String, String>) listOfMaps.get(i);
	    	String key = map.get("name");
	    	if (key.equals("Mount Point Settings")){
	    		return map.get("value");
	    	}
	    }
		return "";
		}
   public String getNISScript() {
		ArrayList listOfMaps= ovsBean.getOsPageModel().getAddConfigTable();

	    for (int i=0;i< listOfMaps.size();i++){
	    	Map<String, String> map = (Map<String, String>) listOfMaps.get(i);
	    	String key = map.get("name");
	    	if (key.equals("NIS Settings")){
	    		return map.get("value");
	    	}
	    }
		return "";
		}
public String getNTPScript() {
		ArrayList listOfMaps= ovsBean.getOsPageModel().getAddConfigTable();

	    for (int i=0;i< listOfMaps.size();i++){
	    	Map<String, String> map = (Map<String, String>) listOfMaps.get(i);
	    	String key = map.get("name");
	    	if (key.equals("NTP Settings")){
	    		return map.get("value");
	    	}
	    }
		return "";
		}
public String getKernelScript() {
	ArrayList listOfMaps= ovsBean.getOsPageModel().getAddConfigTable();

    for (int i=0;i< listOfMaps.size();i++){
    	Map<String, String> map = (Map<String, String>) listOfMaps.get(i);
    	String key = map.get("name");
    	if (key.equals("Kernel Parameter Settings")){
    		return map.get("value");
    	}
    }
	return "";
	}
public String getInitTabScript() {
	ArrayList listOfMaps= ovsBean.getOsPageModel().getAddConfigTable();

    for (int i=0;i< listOfMaps.size();i++){
    	Map<String, String> map = (Map<String, String>) listOfMaps.get(i);
    	String key = map.get("name");
    	if (key.equals("Inittab Settings")){
    		return map.get("value");
    	}
    }
	return "";
	}
public String getFireWallScript() {
	ArrayList listOfMaps= ovsBean.getOsPageModel().getAddConfigTable();

    for (int i=0;i< listOfMaps.size();i++){
    	Map<String, String> map = (Map<String, String>) listOfMaps.get(i);
    	String key = map.get("name");
    	if (key.equals("Firewall Settings")){
    		return map.get("value");
    	}
    }
	return "";
	}
   public void handleOKPopupForBootConfiguration(DialogEvent dialogEvent){
	   
   }
   
   public void handleOKPopupForAdvancedConfiguration(DialogEvent dialogEvent){
	   OVSProvisionPageModel provBean = (OVSProvisionPageModel) OVSUIUtil
       .getRegisteredObject("OVSProvisionPageModelBean", true);
   }
   
   public void setBootConfigurationSelected(String bootConfigurationSelected) {
		this.bootConfigurationSelected = bootConfigurationSelected;
	}
	
	public String getBootConfigurationSelected() {
		return bootConfigurationSelected;
	}

	
	public void setAdvancedConfigurationSelected(
			String advancedConfigurationSelected) {
		this.advancedConfigurationSelected = advancedConfigurationSelected;
	}

	
	/**
	 * Reading this getter also refreshes advancedConfigurationSelectedData from the OS page model
	 * for six recognized labels, so getAdvancedConfigurationSelectedData is current only after
	 * this getter has run. Because the literal comes first in each equals, a null or unknown
	 * selection leaves the data untouched. Mount Point Settings maps to the model's NFS value.
	 */
	public String getAdvancedConfigurationSelected() {
	OVSProvisionPageModel provModel = (OVSProvisionPageModel) OVSUIUtil
	.getRegisteredObject("OVSProvisionPageModelBean", true);
		if("Mount Point Settings".equals(advancedConfigurationSelected)){
			setAdvancedConfigurationSelectedData(provModel.getOsPageModel().getNFS());
		 }
		else if("NIS Settings".equals(advancedConfigurationSelected)){
			setAdvancedConfigurationSelectedData(provModel.getOsPageModel().getNIS());
		}else if("NTP Settings".equals(advancedConfigurationSelected)){
			setAdvancedConfigurationSelectedData(provModel.getOsPageModel().getNTP());
		}else if("Kernel Parameter Settings".equals(advancedConfigurationSelected)){
			setAdvancedConfigurationSelectedData(provModel.getOsPageModel().getKernelParams());
		}else if("Inittab Settings".equals(advancedConfigurationSelected)){
			setAdvancedConfigurationSelectedData(provModel.getOsPageModel().getInitab());
		}else if("Firewall Settings".equals(advancedConfigurationSelected)){
			setAdvancedConfigurationSelectedData(provModel.getOsPageModel().getFirewall());
		}
		return advancedConfigurationSelected;
	}

	public void setBootConfigurationSelectedData(String bootConfigurationSelectedData) {
		this.bootConfigurationSelectedData = bootConfigurationSelectedData;
	}
	
	/**
	 * Throws NullPointerException when no boot row has been selected yet. Only "Post Install Script"
	 * and "First Boot Script" refresh the data; these are the same labels used by
	 * handleLinkPopup.
	 */
	public String getBootConfigurationSelectedData() {
	OVSProvisionPageModel provModel = (OVSProvisionPageModel) OVSUIUtil
	.getRegisteredObject("OVSProvisionPageModelBean", true);
		// Each branch pulls fresh text from the OS page model, so the stored data follows edits
		// made after the selection.
		if(getBootConfigurationSelected().equals("Post Install Script")){
			setBootConfigurationSelectedData(provModel.getOsPageModel().getPostSection());
		}
		else if(getBootConfigurationSelected().equals("First Boot Script")){
			setBootConfigurationSelectedData(provModel.getOsPageModel().getFirstBootScript());
		}
		
		// For any other name, the previously stored data is returned unchanged.
		return bootConfigurationSelectedData;
	}
	public void setAdvancedConfigurationSelectedData(String advancedConfigurationSelectedData) {
		this.advancedConfigurationSelectedData = advancedConfigurationSelectedData;
	}
	
	/**
	 * Returns whatever getAdvancedConfigurationSelected last stored, or null before any recognized
	 * selection.
	 */
	public String getAdvancedConfigurationSelectedData() {
	return advancedConfigurationSelectedData;
	}

	public void setAdvOSPropertiesTable(RichTable advOSPropertiesTable) {
		this.advOSPropertiesTable = advOSPropertiesTable;
	}

	public RichTable getAdvOSPropertiesTable() {
		return advOSPropertiesTable;
	}
}
