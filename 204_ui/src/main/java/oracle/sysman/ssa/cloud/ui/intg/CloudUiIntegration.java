/*
 * Declares an empty public class with no fields or methods.
 */
package oracle.sysman.ssa.cloud.ui.intg;

public class CloudUiIntegration
{
}
