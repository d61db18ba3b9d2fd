package oracle.sysman.vt.ovm.integration.beans.serverpool;

import java.util.ArrayList;
import java.util.List;
import oracle.sysman.vt.ovm.integration.beans.gvm.EMGuestVM;

public class VMAntiAffinityGroup
{
  private String description;
  private String displayName;
  private List<String> participatingVMNames;
  private String uuid;
  private List<EMGuestVM> virtualMachines = new ArrayList<>();
  private boolean exist;

  public String getDescription()
  {
    return description;
  }

  public String getDisplayName()
  {
    return displayName;
  }

  public List<String> getParticipatingVMNames()
  {
    return participatingVMNames;
  }

  public String getUuid()
  {
    return uuid;
  }

  public List<EMGuestVM> getVirtualMachines()
  {
    return virtualMachines;
  }

  public boolean isExist()
  {
    return exist;
  }

  public void setDescription(String description)
  {
    this.description = description;
  }

  public void setDisplayName(String displayName)
  {
    this.displayName = displayName;
  }

  public void setExist(boolean exist)
  {
    this.exist = exist;
  }

  public void setParticipatingVMNames(List<String> participatingVMNames)
  {
    this.participatingVMNames = participatingVMNames;
  }

  public void setUuid(String uuid)
  {
    this.uuid = uuid;
  }
}
