package oracle.sysman.fmw.provisioning.ui.prov.view.regions;

import javax.faces.event.ActionEvent;

import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.fmw.provisioning.model.prov.bean.ConfigPlan;
import oracle.sysman.fmw.provisioning.model.prov.bean.plan.AuthenticationProvider;

import org.apache.myfaces.trinidad.event.ReturnEvent;

// -----------------------------------------------------------------------------
/**
 *  managed bean that is the home to authenticators view under
 *  advanced configuration screen.
 *
 */
// -----------------------------------------------------------------------------
public class AuthenticatorsView extends AbstractProvisioningTableView {

    /**
     * gets the entity type.
     * @return ENTITY_TYPE
     */
    @Override
    public ConfigPlan.ENTITY_TYPE getEntityType() {
	// Authenticator rows of the configuration plan.
	return ConfigPlan.ENTITY_TYPE.AUTHENTICATOR;
    }

    /**
     * add row event listener.
     */
    @Override
    public void addRow(ActionEvent ae) {
	// The parent must run first, because it sets createdEntity that is cast below; a null event
	// leaves createdEntity unchanged, and if nothing was created yet the cast value is null.
	super.addRow(ae);
	AuthenticationProvider auth = (AuthenticationProvider) createdEntity;
	auth.setPort(3060);
    }

    /**
     * event listener that is called when return event of target selector
     * is recd.
     * @param re
     */
    @Override
    public void returnFromTargetSelector(ReturnEvent re) {
	super.returnFromTargetSelector(re);
	// Refreshes the region nested inside the topology container as well, so the chosen target
	// shows beside the authenticator.
	AdfUtil.addPartialTarget("emT:dc2:adc5:idc2:pfl1");
    }
}
