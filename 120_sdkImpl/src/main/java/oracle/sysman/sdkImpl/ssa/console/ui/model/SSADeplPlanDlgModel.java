/*
 * Declares an empty public class with no fields or methods.
 */
package oracle.sysman.sdkImpl.ssa.console.ui.model;

public class SSADeplPlanDlgModel
{
}
