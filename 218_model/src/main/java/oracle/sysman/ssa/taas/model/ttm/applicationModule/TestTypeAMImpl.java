/*
 * Exposes this module's test type view object, its properties view object and the view link
 * between them, each looked up by instance name and cast to its implementation class.
 */
package oracle.sysman.ssa.taas.model.ttm.applicationModule;

import oracle.jbo.server.ViewLinkImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMApplicationModuleImpl;
import oracle.sysman.ssa.taas.model.ttm.view.TestTypePropsVOImpl;
import oracle.sysman.ssa.taas.model.ttm.view.TestTypeVOImpl;

public class TestTypeAMImpl extends EMApplicationModuleImpl
{		
				
	/**This is the default constructor (do not remove).
	 */
	public TestTypeAMImpl()
	{
	}
	
	public TestTypeVOImpl getTestTypeVO()
	{
		return (TestTypeVOImpl) findViewObject("TestTypeVO");
	}
		
	public TestTypePropsVOImpl getTestTypePropsVO()
	{
		return (TestTypePropsVOImpl) findViewObject("TestTypePropsVO");
	}
	public ViewLinkImpl getTestTypePropsViewLink()
	{
		// The name must match the view link instance declared for this module.
		return (ViewLinkImpl) findViewLink("TestTypePropsViewLink");
	}
}
