/*
 * Holds no state or behavior for the VM import review step.
 */
package oracle.sysman.vt.provisioning.ui.deployment.pagemodel.importvm;

public class ImportVMReviewPageModel
{
}
