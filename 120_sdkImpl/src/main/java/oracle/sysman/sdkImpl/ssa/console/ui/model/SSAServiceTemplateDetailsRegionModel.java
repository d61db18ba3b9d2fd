/*
 * Reuses the service template detail model; setting the guid calls the inherited onLoadMethodCall.
 */
package oracle.sysman.sdkImpl.ssa.console.ui.model;

public class SSAServiceTemplateDetailsRegionModel extends SSAServiceTemplateDetailsModel
{
	@Override
	public void setInputServiceTemplateGuid(final String inputServiceTemplateGuid)
	{
		super.onLoadMethodCall(inputServiceTemplateGuid);
	}
}
