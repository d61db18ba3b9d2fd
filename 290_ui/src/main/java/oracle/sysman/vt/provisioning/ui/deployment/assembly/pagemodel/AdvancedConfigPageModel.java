/*
 * Page model for advanced configuration, built on EMObject. Both its constructor and
 * initializeData read from the current ADF page-flow scope into local variables only, so an
 * instance keeps no state of its own.
 */
package oracle.sysman.vt.provisioning.ui.deployment.assembly.pagemodel;

import java.util.Map;

import oracle.adf.view.rich.context.AdfFacesContext;
import oracle.sysman.emSDK.model.EMObject;
import oracle.sysman.emSDK.model.util.EMObjectUtil;

public class AdvancedConfigPageModel extends EMObject{

    public AdvancedConfigPageModel() {
      AdfFacesContext adfContext = AdfFacesContext.getCurrentInstance();
      Map pageFlowScope = adfContext.getPageFlowScope();
    }

    public void initializeData() {
        GeneralConfigurationPageModel genConfPageModel = (GeneralConfigurationPageModel)EMObjectUtil.getEMObject("pageFlowScope.generalConfigurationPageModelBean");
    }
}
