/*
 * Backing class for an ADF declarative component; it adds nothing to RichDeclarativeComponent.
 */
package oracle.sysman.mos.patchauto.ui;

import oracle.adf.view.rich.component.rich.fragment.RichDeclarativeComponent;

public class PlanPrivilegeComponent extends RichDeclarativeComponent {
    public PlanPrivilegeComponent() {
    }
}
