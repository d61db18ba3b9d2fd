/*
 * Handles a change of the OS type selection on the describe-template page. It reads the newly
 * chosen value, stores it in the page-flow-scoped DescribeTemplateCreationPageModel, and resets
 * that model's OS name to the default for the new type. It then marks the components with ids
 * soc3, soc4 and soc5 under the same parent for partial re-rendering, so their state follows the
 * new type in the same request.
 */
package oracle.sysman.vt.provisioning.ui.component.template;

import javax.faces.component.UIComponent;
import javax.faces.event.ValueChangeEvent;

import oracle.adf.view.rich.component.rich.input.RichSelectOneChoice;
import oracle.adf.view.rich.context.AdfFacesContext;
import oracle.sysman.emInternalSDK.vt.service.provisioning.component.common.elements.LinuxOperatingSystem;
import oracle.sysman.emInternalSDK.vt.service.provisioning.component.common.elements.OperatingSystemType;
import oracle.sysman.emInternalSDK.vt.service.provisioning.component.common.elements.SolarisOperatingSystem;
import oracle.sysman.emInternalSDK.vt.service.provisioning.component.common.elements.WindowsOperatingSystem;
import oracle.sysman.emSDK.model.util.EMObjectUtil;

public class DescribeTemplateCreationView {

  /**
   * Joined with PAGE_FLOW_SCOPE and "." to form the lookup expression
   * "pageFlowScope.describeTemplateCreationPageModel", so a bean must exist under that name in
   * page flow scope.
   */
  private final String DESCRIBE_TEMPLATE_PAGE_MODEL_BEAN = "describeTemplateCreationPageModel";
  private final String PAGE_FLOW_SCOPE = "pageFlowScope";

  public DescribeTemplateCreationView() {
    super();
  }

  public void handleOperatingSystemTypeSelection(ValueChangeEvent valueChangeEvent) {
    UIComponent uicomponent = (UIComponent) valueChangeEvent.getSource();
    // Events from any component other than a RichSelectOneChoice are ignored.
    if (uicomponent != null && uicomponent instanceof RichSelectOneChoice) {
      RichSelectOneChoice osTypeChoice = (RichSelectOneChoice) uicomponent;
      // The choice's value is cast to String, so the select items must carry string values.
      String osTypeValue = (String) osTypeChoice.getValue();
      DescribeTemplateCreationPageModel describeTemplateCreationPageModel =
        (DescribeTemplateCreationPageModel) EMObjectUtil.getEMObject(PAGE_FLOW_SCOPE +
                                                                     "." +
                                                                     DESCRIBE_TEMPLATE_PAGE_MODEL_BEAN);
      // Besides the field, this writes OS_TYPE into the model's input map.
      describeTemplateCreationPageModel.setOperatingSystemType(osTypeValue);
      // Each matching branch overwrites any earlier OS name with that type's default, written to
      // OS_NAME; a value matching none of the three types leaves OS_NAME as it was.
      if (osTypeValue.equalsIgnoreCase(OperatingSystemType.LINUX.toString())) {
        describeTemplateCreationPageModel.setLinuxOperatingSystem(LinuxOperatingSystem.ORACLEENTERPRISELINUX4.toString());
      }
      if (osTypeValue.equalsIgnoreCase(OperatingSystemType.WINDOWS.toString())) {
        describeTemplateCreationPageModel.setWindowsOperatingSystem(WindowsOperatingSystem.WINDOWS2000.toString());
      }
      if (osTypeValue.equalsIgnoreCase(OperatingSystemType.SOLARIS.toString())) {
        describeTemplateCreationPageModel.setSolarisOperatingSystem(SolarisOperatingSystem.SOLARIS9.toString());
      }
      UIComponent parentOfOsType = uicomponent.getParent();
      if (null != parentOfOsType) {
        // Looked up relative to the parent; an id that is not found is skipped without error.
        UIComponent linuxOs = parentOfOsType.findComponent("soc3");
        if (linuxOs != null) {
          AdfFacesContext  context = AdfFacesContext.getCurrentInstance();
          // Adds the component to the current request's partial page rendering targets, so it is
          // redrawn without a full page refresh.
          context.addPartialTarget(linuxOs);
        }
        UIComponent solarisOs = parentOfOsType.findComponent("soc4");
        if (solarisOs != null) {
          AdfFacesContext  context = AdfFacesContext.getCurrentInstance();
          context.addPartialTarget(solarisOs);
        }
        UIComponent windowsOs = parentOfOsType.findComponent("soc5");
        if (windowsOs != null) {
          AdfFacesContext  context = AdfFacesContext.getCurrentInstance();
          context.addPartialTarget(windowsOs);
        }

      }
    }
  }

}
