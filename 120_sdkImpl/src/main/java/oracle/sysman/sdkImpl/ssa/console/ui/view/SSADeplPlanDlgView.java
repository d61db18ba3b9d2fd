/*
 * Empty class with only a no-argument constructor; it holds no state.
 */
package oracle.sysman.sdkImpl.ssa.console.ui.view;

public class SSADeplPlanDlgView {
    public SSADeplPlanDlgView() {
    }
}
