/*
 * Keeps the state of a service template selector. initServiceTemplateDlgCall sets the filter and
 * returns the navigation outcome, and the search text accessors read and write the template name
 * on that filter. The row the user picks is stored for the caller. The template view object is
 * looked up from the service template AM each time it is requested.
 */
package oracle.sysman.sdkImpl.ssa.console.ui.model;

import java.util.Locale;

import oracle.jbo.ApplicationModule;
import oracle.jbo.ViewObject;
import oracle.sysman.emInternalSDK.cloud.model.view.common.SdkssaServiceTemplatesVORow;
import oracle.sysman.emInternalSDK.ssa.pojo.service.ServiceTemplateFilterParam;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.sdkImpl.ssa.console.ui.util.SSAConsolePublicUiUtil;

public class SSAServiceTemplateSelectorModel
{
	private ServiceTemplateFilterParam inputFilterParam;
	private SdkssaServiceTemplatesVORow selectedServiceTemplateVoRow;
	private Locale locale = null;
	private static Logger logger = Logger.getLogger(SSAServiceTemplateSelectorModel.class);

	/*-----------------------------------------------------------+
	| Creates a new instance of SSAServiceTemplateSelectorModel  |
	+-----------------------------------------------------------*/
	public SSAServiceTemplateSelectorModel()
	{

	}

	/*------------------------------------------------------------------------+
	| Stores the filter and returns the navigation outcome that opens the     |
	| service template selector.                                              |
	+------------------------------------------------------------------------*/
	public String initServiceTemplateDlgCall(final ServiceTemplateFilterParam inputFilterParam)
	{
		/*For basic case when no filters are applied*/
		if (inputFilterParam == null) {
			// Creating a filter here means setServiceNameSearchTxt has a non-null filter to write
			// to after this call.
			this.inputFilterParam = new ServiceTemplateFilterParam();
		}
		else {
			this.inputFilterParam = inputFilterParam;
		}
		return "gotoinitServiceTemplateSelector";
	}

	public ViewObject getServiceTemplateVO()
	{
		// Looked up on each call rather than cached, so it always reflects the AM's current view
		// object.
		final ApplicationModule am = SSAConsolePublicUiUtil.getSdkssaServiceTemplateAM();
		return am.findViewObject("SdkssaServiceTemplates1");
	}

	public void setServiceNameSearchTxt(final String serviceName)
	{
		// Blank or whitespace-only text clears the name to null; other text is trimmed, so "  db
		// " becomes "db". A filter must already be set, through initServiceTemplateDlgCall or a
		// non-null setInputFilterParam.
		if (serviceName != null && !serviceName.trim().isEmpty()) {
			this.inputFilterParam.setServiceTemplateName(serviceName.trim());
		}
		else {
			this.inputFilterParam.setServiceTemplateName(null);
		}
	}

	public String getServiceNameSearchTxt()
	{
		// Returns an empty string only when no filter has been set; otherwise it returns whatever
		// name the filter holds.
		if (this.inputFilterParam != null) {
			return this.inputFilterParam.getServiceTemplateName();
		}
		return "";
	}

	public void setInputFilterParam(final ServiceTemplateFilterParam filterParam)
	{
		// Stores the value as given, including null, unlike initServiceTemplateDlgCall, which
		// replaces null with an empty filter.
		this.inputFilterParam = filterParam;
	}

	public ServiceTemplateFilterParam getInputFilterParam()
	{
		return this.inputFilterParam;
	}

	public void setSelectedServiceTemplateVoRow(final SdkssaServiceTemplatesVORow selectedServiceTemplateVoRow)
	{
		this.selectedServiceTemplateVoRow = selectedServiceTemplateVoRow;
	}

	public SdkssaServiceTemplatesVORow getSelectedServiceTemplateVoRow()
	{
		return this.selectedServiceTemplateVoRow;
	}
}
