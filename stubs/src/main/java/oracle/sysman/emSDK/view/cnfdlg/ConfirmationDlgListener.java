// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.view.cnfdlg;

public interface ConfirmationDlgListener {
    default java.lang.String doNext() { return null; }
    default int getCurrentStep() { return 0; }
    default void handleConfirmation(javax.faces.event.ActionEvent event) {}
}
