package oracle.sysman.vt.provisioning.ui.deployment.assembly.view;

/**
 * Empty view class whose no-argument constructor only calls the superclass constructor.
 */
public class GeneralProductConfigPageView {
    public GeneralProductConfigPageView() {
        super();
    }
}
