/*
 * Base for selector beans that choose a system target by name. The selector shows only the
 * target-name column. handleSelectedTargets writes the first selected name into the
 * subclass-supplied system target and into the bound name input.
 */
package oracle.sysman.si.discovery.ui.bean;

import java.util.Arrays;
import java.util.List;

import oracle.adf.view.rich.component.rich.input.RichInputText;
import oracle.sysman.emSDK.model.tgtsel.TargetSelectorTarget;
import oracle.sysman.emSDK.pagemodel.tgtsel.TargetSelectorUIBean;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.si.discovery.model.target.DiscoveredTarget;

import org.apache.myfaces.trinidad.util.ComponentReference;

/**
 * Base backing bean for selecting system targets.
 */
public abstract class SiDiscoverySystemTargetInputBean extends SiDiscoveryTargetSelectorBean{
    private ComponentReference<RichInputText> systemNameInput;
    
    /* The table column(s) the target selector will pass to TargetSelectorUIBean */
    @Override
    protected List<TargetSelectorUIBean.TABLE_COLUMN> getTableColumns() {
        return Arrays.asList(TargetSelectorUIBean.TABLE_COLUMN.TARGET_NAME);
    }

    @Override
    protected void handleSelectedTargets(TargetSelectorUIBean bean, List<TargetSelectorTarget> targets) {
        // A null or empty selection changes nothing; only the first selected target's name is
        // used.
        if ((targets != null) && (targets.size() > 0)) {
            TargetSelectorTarget target = targets.get(0);
            String newSysName = target.getTargetName();
            
            DiscoveredTarget sysTarget = getSystemTarget();
            // A null system target also skips the input update, so the field is refreshed only
            // when the model was changed.
            if (sysTarget != null) {
                sysTarget.setTargetName(newSysName);

                RichInputText input = getSystemNameInput();
                if (input != null) {
                    // Clearing the submitted value first makes the input display the new name, and
                    // addPartialTarget redraws it.
                    input.resetValue();
                    input.setValue(newSysName);
                    AdfUtil.addPartialTarget(input);
                }
            }
        }
    }

    /**
     * Subclasses return the target whose name is replaced; returning null turns a selection into a
     * no-op.
     */
    protected abstract DiscoveredTarget getSystemTarget();
    
    /** 
     * Component setters/getters
    **/
    public void setSystemNameInput(RichInputText systemInputName) {
        // A null component is ignored, keeping any earlier reference.
        if (systemInputName != null) {
            this.systemNameInput = ComponentReference.newUIComponentReference(systemInputName);
        }
    }

    public RichInputText getSystemNameInput() {
        return (this.systemNameInput == null) ? null : this.systemNameInput.getComponent();
    }
}
