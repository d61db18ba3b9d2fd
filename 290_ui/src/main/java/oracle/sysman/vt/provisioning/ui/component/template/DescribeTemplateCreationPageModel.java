/*
 * Backs the describe-template page. It reads the component state and mode from the region input
 * map, fills the name, description, OS type, OS name and virtualization type from the component's
 * configuration properties, and falls back to fixed defaults where those are blank.
 * setRegionInputParam must supply the map before initializeProps runs and before any OS or
 * virtualization setter is called, because those setters write each choice back into that map
 * under OS_TYPE, OS_NAME and VT_TYPE, the same keys DescribeTemplateActionHandler reads from its
 * input map. The name and description setters also write through to the component state. The six
 * is...Mode... getters combine view mode with the selected OS type to decide what the page shows.
 */
package oracle.sysman.vt.provisioning.ui.component.template;

import java.util.List;
import java.util.Map;

import javax.annotation.PostConstruct;
import javax.faces.model.SelectItem;

import oracle.sysman.emInternalSDK.vt.service.provisioning.component.common.elements.LinuxOperatingSystem;
import oracle.sysman.emInternalSDK.vt.service.provisioning.component.common.elements.OperatingSystemType;
import oracle.sysman.emInternalSDK.vt.service.provisioning.component.common.elements.SolarisOperatingSystem;
import oracle.sysman.emInternalSDK.vt.service.provisioning.component.common.elements.VirtualizationType;
import oracle.sysman.emInternalSDK.vt.service.provisioning.component.common.elements.WindowsOperatingSystem;
import oracle.sysman.emSDK.core.swlib.pojo.Constants;
import oracle.sysman.emSDK.model.EMObject;
import oracle.sysman.emSDK.swlib.component.ComponentState;
import oracle.sysman.emSDK.swlib.component.properties.PropertySetter;
import oracle.sysman.emSDK.util.logging.Level;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.vt.provisioning.ui.component.common.VtProvisioningUtil;

public class DescribeTemplateCreationPageModel extends EMObject {

  private static Logger logger = Logger.getLogger(DescribeTemplateCreationPageModel.class.getName());
	/**
	 * Shared with the setters below, which put their values into it; it stays null until
	 * setRegionInputParam is called.
	 */
	private Map m_inputMap = null;
	private String m_entityName;
	private String m_entityDesc;
	/**
	 * Null until initializeProps runs; while null, setEntityName and setEntityDesc only update
	 * their local fields.
	 */
	private ComponentState m_compState = null;
	private String m_mode;
	private String m_operatingSystemType;
	private String m_operatingSystemName;
	private String m_virtualizationType;
	private String m_linuxOperatingSystem;
	private String m_windowsOperatingSystem;
	private String m_solarisOperatingSystem;
	private boolean m_viewMode;
	
	/**
	 * Runs once after the bean is constructed and its properties are injected; with no input map
	 * it only logs EM-02953 and leaves every field unset.
	 */
	@PostConstruct
	public void initializeProps() {
		if (m_inputMap != null) { 
		  m_compState = (ComponentState)m_inputMap.get(Constants.COMP_STATE_PARAM);
		  m_mode = (String)m_inputMap.get(Constants.MODE_PARAM);
		  m_entityName = m_compState.getDisplayName();
		  m_entityDesc = m_compState.getDescription();

      // Read-only when the mode is VIEW_MODE or when the CREATE_REVIEW_MODE key holds any non-null
      // value, whatever the mode; for example, a create flow with a review flag set becomes
      // read-only.
      if (m_mode.equals(Constants.VIEW_MODE) || m_inputMap.get(Constants.CREATE_REVIEW_MODE) != null) {
         setViewMode(true);
      }
      else
         setViewMode(false);

      // Any exception while reading properties is logged as EM-02952 and swallowed, so fields set
      // before the failure keep their values and the rest stay unset.
      try {

        PropertySetter propertySetter = m_compState.getConfigurationProperties();

        // With no property setter, the OS and virtualization fields all stay null and nothing is
        // written to the input map.
        if (null != propertySetter) {

          // A null or empty OS type goes to the else branch, which selects Linux with the
          // ORACLEENTERPRISELINUX4 name.
          String osType = propertySetter.getAsString("OS_TYPE");
          if (null != osType && !"".equals(osType)) {
            setOperatingSystemType(osType);
            // Compared case-insensitively with the enum's toString; a stored type that matches
            // none of the three keeps its value but sets no OS name field and writes no OS_NAME.
            if (osType.equalsIgnoreCase(OperatingSystemType.LINUX.toString())) {
              String osName = propertySetter.getAsString("OS_NAME");
              if (null != osName && !"".equals(osName)) {
                // The stored name is used as given, without checking it against the
                // LinuxOperatingSystem values.
                setLinuxOperatingSystem(osName);
              } else {
                setLinuxOperatingSystem(LinuxOperatingSystem.ORACLEENTERPRISELINUX4.toString());
              }
            }
            if (osType.equalsIgnoreCase(OperatingSystemType.WINDOWS.toString())) {
              String osName = propertySetter.getAsString("OS_NAME");
              if (null != osName && !"".equals(osName)) {
                setWindowsOperatingSystem(osName);
              } else {
                setWindowsOperatingSystem(WindowsOperatingSystem.WINDOWS2000.toString());
              }
            }
            if (osType.equalsIgnoreCase(OperatingSystemType.SOLARIS.toString())) {
              String osName = propertySetter.getAsString("OS_NAME");
              if (null != osName && !"".equals(osName)) {
                setSolarisOperatingSystem(osName);
              } else {
                setSolarisOperatingSystem(SolarisOperatingSystem.SOLARIS9.toString());
              }
            }
          } else {
            setOperatingSystemType(OperatingSystemType.LINUX.toString());
            setLinuxOperatingSystem(LinuxOperatingSystem.ORACLEENTERPRISELINUX4.toString());
          }

          // A null or empty virtualization type defaults to PARAVIRTUALIZED.
          String vtType = propertySetter.getAsString("VT_TYPE");
          if (null != vtType && !"".equals(vtType)) {
            setVirtualizationType(vtType);
          } else {
            setVirtualizationType(VirtualizationType.PARAVIRTUALIZED.toString());
          }

        }

      } catch (Exception ce) {
        logger.log(Level.SEVERE, "EM-02952", new Object []{});
      }

		} else {
			logger.log(Level.SEVERE, "EM-02953", new Object []{});
		}
	}
	
	/**
	 * Updates both the bound field and, once initializeProps has set it, the component state's
	 * display name.
	 */
	public void setEntityName(String entityName) {
		this.m_entityName = entityName;
		if (null != m_compState) {
		  m_compState.setDisplayName(entityName);
		}
	}
	
	public String getEntityName() {
		return m_entityName;
	}
	
	public void setEntityDesc(String entityDesc) {
		this.m_entityDesc = entityDesc;
		if (null != m_compState) {
		  m_compState.setDescription(entityDesc);
		}
	}
	
	public String getEntityDesc() {
		return m_entityDesc;
	}
		
	/**
	 * Must be called before initializeProps and before any setter that puts into m_inputMap.
	 */
	public void setRegionInputParam(Map inputMap) {
		this.m_inputMap = inputMap;
	}
	  
  public void setOperatingSystemType(String operatingSystemType) {
    this.m_operatingSystemType = operatingSystemType;
    m_inputMap.put("OS_TYPE" , operatingSystemType);
  }

  public String getOperatingSystemType() {
    return m_operatingSystemType;
  }

  /**
   * Unlike the other OS setters, this one only stores the field and writes nothing to the input
   * map.
   */
  public void setOperatingSystemName(String operatingSystemName) {
    this.m_operatingSystemName = operatingSystemName;
  }

  public String getOperatingSystemName() {
    return m_operatingSystemName;
  }

  public void setVirtualizationType(String virtualizationType) {
    this.m_virtualizationType = virtualizationType;
    m_inputMap.put("VT_TYPE" , virtualizationType);
  }

  public String getVirtualizationType() {
    return m_virtualizationType;
  }

  /**
   * Each call builds a new list from all OperatingSystemType values.
   */
  public List<SelectItem> getOperatingSystemTypes() {
    return VtProvisioningUtil.createSelectitems(OperatingSystemType.values());
  }

  public List<SelectItem> getVirtualizationTypes() {
    return VtProvisioningUtil.createSelectitems(VirtualizationType.values());
  }

  /**
   * The Windows and Solaris setters also write OS_NAME, so whichever of the three is called last
   * decides the value in the map.
   */
  public void setLinuxOperatingSystem(String linuxOperatingSystem) {
    this.m_linuxOperatingSystem = linuxOperatingSystem;
    m_inputMap.put("OS_NAME" , linuxOperatingSystem);
  }

  public String getLinuxOperatingSystem() {
    return m_linuxOperatingSystem;
  }

  public void setWindowsOperatingSystem(String windowsOperatingSystem) {
    this.m_windowsOperatingSystem = windowsOperatingSystem;
    m_inputMap.put("OS_NAME" , windowsOperatingSystem);
  }

  public String getWindowsOperatingSystem() {
    return m_windowsOperatingSystem;
  }

  public void setSolarisOperatingSystem(String solarisOperatingSystem) {
    this.m_solarisOperatingSystem = solarisOperatingSystem;
    m_inputMap.put("OS_NAME" , solarisOperatingSystem);
  }

  public String getSolarisOperatingSystem() {
    return m_solarisOperatingSystem;
  }

  public List<SelectItem> getLinuxOperatingSystems() {
    return VtProvisioningUtil.createSelectitems(LinuxOperatingSystem.values());
  }

  public List<SelectItem> getWindowsOperatingSystems() {
    return VtProvisioningUtil.createSelectitems(WindowsOperatingSystem.values());
  }

  public List<SelectItem> getSolarisOperatingSystems() {
    return VtProvisioningUtil.createSelectitems(SolarisOperatingSystem.values());
  }

  /**
   * These getters differ only in the mode flag passed, negated here and in the next two, and in
   * the OS type constant compared with the current selection.
   */
  public boolean isOperatingSystemTypeLinuxAndModeIsNotView() {
    return VtProvisioningUtil.displayOperatingSystemTypeDropDown(!isViewMode(), getOperatingSystemType(),
        OperatingSystemType.LINUX.toString());
  }

  public boolean isOperatingSystemTypeWindowsAndModeIsNotView() {
    return VtProvisioningUtil.displayOperatingSystemTypeDropDown(!isViewMode(), getOperatingSystemType(),
        OperatingSystemType.WINDOWS.toString());
  }

  public boolean isOperatingSystemTypeSolarisAndModeIsNotView() {
    return VtProvisioningUtil.displayOperatingSystemTypeDropDown(!isViewMode(), getOperatingSystemType(),
        OperatingSystemType.SOLARIS.toString());
  }

  /**
   * The view-mode group passes isViewMode() unchanged, alongside the same OS type constants.
   */
  public boolean isOperatingSystemTypeLinuxAndModeIsView() {
    return VtProvisioningUtil.displayOperatingSystemTypeDropDown(isViewMode(), getOperatingSystemType(),
        OperatingSystemType.LINUX.toString());
  }

  public boolean isOperatingSystemTypeWindowsAndModeIsView() {
    return VtProvisioningUtil.displayOperatingSystemTypeDropDown(isViewMode(), getOperatingSystemType(),
        OperatingSystemType.WINDOWS.toString());
  }

  public boolean isOperatingSystemTypeSolarisAndModeIsView() {
    return VtProvisioningUtil.displayOperatingSystemTypeDropDown(isViewMode(), getOperatingSystemType(),
        OperatingSystemType.SOLARIS.toString());
  }

  /**
   * Set from initializeProps; unlike the OS and virtualization values, it is not written into the
   * input map.
   */
  public void setViewMode(boolean viewMode) {
    this.m_viewMode = viewMode;
  }

  public boolean isViewMode() {
    return m_viewMode;
  }
}
