/*
 * Backs the network step of a deployment page: the targets, a subnet address and mask, the
 * selected target and table state, plus choice lists for config types, interface types, bonding
 * modes and network profiles. The no-argument constructor reads the connection, locale and user
 * from the current EM execution context and registers them with BMPContext. It then fetches the
 * network profiles from the admin manager and seeds the selected target with them. The list
 * constructor skips all of that, so the profiles, the profile list and the selected target stay
 * null there.
 */
package oracle.sysman.vt.ovsprovisioning.ui.deployment;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import javax.faces.model.SelectItem;

import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.sysman.emInternalSDK.core.provbmp.bmp.api.admin.AdminManager;
import oracle.sysman.emInternalSDK.core.provbmp.bmp.api.admin.AdminManagerFactory;
import oracle.sysman.emInternalSDK.core.provbmp.bmp.api.admin.NetworkProfile;
import oracle.sysman.emInternalSDK.core.provbmp.bmp.exception.BMPException;
import oracle.sysman.emInternalSDK.core.provbmp.common.api.BondingMode;
import oracle.sysman.emInternalSDK.core.provbmp.common.api.ConfigTypes;
import oracle.sysman.emInternalSDK.core.provbmp.common.api.InterfaceTypes;
import oracle.sysman.emInternalSDK.core.provbmp.common.context.BMPContext;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.util.logging.Level;
import oracle.sysman.emSDK.util.logging.Logger;

import org.apache.myfaces.trinidad.model.RowKeySet;

public class NetworkModel
{
  private static Logger logger = Logger.getLogger(NetworkModel.class.getName());

  private List<NetworkTargetModel> targets;

  private String subnetIp;
  private String subnetMask;
  private boolean targetTypeIsSubnet = false;
  private NetworkTargetModel selectedTarget;
  private RichTable targetTable;
  private RowKeySet selectedTargetRowKey;
  private NetworkProfile[] networkProfiles;
  private List<SelectItem> networkProfileList;
  
  private AdminManagerFactory ADMIN_FACTORY = AdminManagerFactory.getInstance();
  private AdminManager admMgr = null;
  
  public NetworkModel()
  {
    EMExecutionContext emContext = EMExecutionContext.getExecutionContext();

    try
    {
      Connection con = emContext.getConnection();    
      Locale locale  = emContext.getLocale();        
      String  user   = emContext.getEMUser();   
      
      // Called once per model, before the admin manager is requested.
      BMPContext.setContext(con, locale, user);
      admMgr = ADMIN_FACTORY.getAdminManager();
      networkProfiles = admMgr.getNetworkProfiles();
      
      networkProfileList = new ArrayList<SelectItem>();
      for (NetworkProfile t : networkProfiles)
        networkProfileList.add(new SelectItem(t, t.getName()));
      // Built from the same array, so the new target's interfaces start with the first profile
      // when any exist.
      selectedTarget = new NetworkTargetModel(networkProfiles);

    }
    catch(SQLException sqle)
    {
      // Failures are only logged, so construction still completes. Whatever was not yet assigned,
      // such as networkProfileList or selectedTarget, stays null.
      logger.log(Level.SEVERE, sqle.getMessage(), sqle);      
    }
    catch(BMPException bmpe)
    {
      logger.log(Level.SEVERE, bmpe.getMessage(), bmpe);
    }

  }

  public NetworkModel(List<NetworkTargetModel> targets)
  {
    // Only stores the given list by reference; no EM context or admin lookup happens.
    super();
    this.targets = targets;
  }

  public List<SelectItem> getNetworkInterfaceConfigurationTypes()
  {
    // Returns a fresh list on each call, in ConfigTypes declaration order. The item value is the
    // enum constant itself, whereas NetworkConfiguration's lists use the string value.
    List<SelectItem> networkInterfaceConfigTypes = new ArrayList<SelectItem>();
    List<ConfigTypes> allConfigTypes = Arrays.asList(ConfigTypes.values());
    for (ConfigTypes t : allConfigTypes)
      networkInterfaceConfigTypes.add(new SelectItem(t, t.getValue()));
    return networkInterfaceConfigTypes;
  }

  public List<SelectItem> getNetworkInterfaceTypes()
  {
    // Same pattern as the config types: a new list on each call, with the enum constant as value
    // and its string as label.
    List<SelectItem> interfaceTypes = new ArrayList<SelectItem>();
    List<InterfaceTypes> allInterfaceTypes = Arrays.asList(InterfaceTypes.values());
    for (InterfaceTypes t : allInterfaceTypes)
      interfaceTypes.add(new SelectItem(t, t.getValue()));
    return interfaceTypes;
  }

  public List<SelectItem> getBondingModes()
  {
        // Built the same way for BondingMode.
        List<SelectItem> bondingModes = new ArrayList<SelectItem>();
    List<BondingMode> allBondingModes = Arrays.asList(BondingMode.values());
    for (BondingMode t : allBondingModes)
      bondingModes.add(new SelectItem(t, t.getValue()));
    return bondingModes;
  }

  public void setTargets(List<NetworkTargetModel> targets)
  {
    this.targets = targets;
  }

  public List<NetworkTargetModel> getTargets()
  {
    return targets;
  }

  public void setSubnetIp(String subnetIp)
  {
    this.subnetIp = subnetIp;
  }

  public String getSubnetIp()
  {
    return subnetIp;
  }

  public void setSubnetMask(String subnetMask)
  {
    this.subnetMask = subnetMask;
  }

  public String getSubnetMask()
  {
    return subnetMask;
  }
  public void setSelectedTarget(NetworkTargetModel selectedTarget)
  {
    this.selectedTarget = selectedTarget;
  }

  public NetworkTargetModel getSelectedTarget()
  {
    return selectedTarget;
  }

  public void setTargetTypeIsSubnet(boolean targetTypeIsSubnet)
  {
    this.targetTypeIsSubnet = targetTypeIsSubnet;
  }

  public boolean isTargetTypeIsSubnet()
  {
    return targetTypeIsSubnet;
  }

  public void setTargetTable(RichTable targetTable)
  {
    this.targetTable = targetTable;
  }

  public RichTable getTargetTable()
  {    
    return targetTable;
  }

  public void setSelectedTargetRowKey(RowKeySet selectedTargetRowKey)
  {
    this.selectedTargetRowKey = selectedTargetRowKey;
  }

  public RowKeySet getSelectedTargetRowKey()
  {
    return selectedTargetRowKey;
  }

  public void setNetworkProfileList(List<SelectItem> networkProfileList)
  {
    this.networkProfileList = networkProfileList;
  }

  public List<SelectItem> getNetworkProfileList()
  {
    return networkProfileList;
  }
}
