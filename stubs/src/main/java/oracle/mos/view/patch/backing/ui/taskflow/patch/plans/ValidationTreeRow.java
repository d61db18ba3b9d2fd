// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.mos.view.patch.backing.ui.taskflow.patch.plans;

public class ValidationTreeRow {
    public ValidationTreeRow() {}
    public ValidationTreeRow(java.lang.Object a0) {}
    public ValidationTreeRow(java.lang.String a0, java.lang.String moreDetailsHint, java.lang.String resolution_text, boolean learnMoreRendered) {}
    public ValidationTreeRow(java.lang.Object a0, java.lang.Object a1, oracle.mos.patch.model.entities.enums.PatchRequestStatus backportStatus, java.lang.Object a3, java.util.List<java.lang.String> a4, java.lang.Object a5) {}
    public void addChild(oracle.mos.view.patch.backing.ui.taskflow.patch.plans.ValidationTreeRow backportRow) {}
}
