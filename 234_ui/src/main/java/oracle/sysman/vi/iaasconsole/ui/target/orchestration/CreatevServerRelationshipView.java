/*
 * Backs the virtual-server relationship form: each handler fetches the page-flow-scoped model, and
 * the three listeners copy the chosen first server, second server and rule into it.
 * savevServerRelationship records the pair in the model and returns "exit". handleApply makes no
 * check and always returns "ok".
 */
package oracle.sysman.vi.iaasconsole.ui.target.orchestration;

import javax.faces.event.ValueChangeEvent;

import oracle.sysman.emSDK.model.util.EMObjectUtil;
import oracle.sysman.emSDK.view.util.AdfUtil;

public class CreatevServerRelationshipView
{
	/**
	 * Tries EMObjectUtil first and falls back to AdfUtil for the same pageFlowScope expression.
	 */
	protected CreatevServerRelationshipModel getModel()
	{
		CreatevServerRelationshipModel model = null; 
		
		model = (CreatevServerRelationshipModel)EMObjectUtil.getEMObject( "pageFlowScope.createvServerRelationshipModel" );

		if( model == null )
		{
			model = (CreatevServerRelationshipModel)AdfUtil.resolveVariable( "pageFlowScope.createvServerRelationshipModel" );
		}
		
		return model;
	}
	
	public void firstvServerValueChangeListener(ValueChangeEvent vce)
	{
		if( vce != null )
		{
			getModel().setFirstvServer((String)vce.getNewValue());
		}
	}
	
	public void secondvServerValueChangeListener(ValueChangeEvent vce)
	{
		if( vce != null )
		{
			getModel().setSecondvServer((String)vce.getNewValue());
		}
	}
	
	public void relationshipValueChangeListener(ValueChangeEvent vce)
	{
		if( vce != null )
		{
			// The new value is one of the label strings from getRelationships.
			getModel().setRelationship((String)vce.getNewValue());
		}
	}
	
	// action method	
	public String handleApply()
	{

		return "ok";
	}
	
	// action method
	public String savevServerRelationship()
	{
		CreatevServerRelationshipModel model = this.getModel();
		
		model.savevServerRelationship();
		
		return "exit";
	}
	
	public CreatevServerRelationshipView()
	{
		super();
	}
}
