// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.view.cnfdlg;

public interface AdvConfirmationDlgListener {
    default java.util.HashMap handleConfirmation(javax.faces.event.ActionEvent event, java.util.HashMap confirmData) { return new java.util.HashMap<>(); }
}
