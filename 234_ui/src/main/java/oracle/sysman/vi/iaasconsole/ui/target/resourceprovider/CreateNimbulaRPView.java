/*
 * Empty public class with no fields, methods or state.
 */
package oracle.sysman.vi.iaasconsole.ui.target.resourceprovider;

public class CreateNimbulaRPView
{
}
