// Stand-in for a class of the project's own package sdkImpl.cfw.service.ui.view (part 124) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.sdkImpl.cfw.service.ui.view;

public class CfwBaseViewBean {
    public CfwBaseViewBean() {}
    public void actionListener(javax.faces.event.ActionEvent ae) {}
    public void actionReturnListener(java.lang.Object a0) {}
    public void dialogListener(oracle.adf.view.rich.event.DialogEvent dialogEvent) {}
    public void navigateToRequestPage(java.lang.Object a0) {}
    public void popupCancelListener(oracle.adf.view.rich.event.PopupCanceledEvent popupCancelEvent) {}
}
