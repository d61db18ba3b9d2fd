/*
 * Backs the plan-relationship form: each handler fetches the page-flow-scoped model afresh, and
 * the value-change listeners copy the two selected plan names into it. handleApply checks a
 * proposed link from the first plan to the second without changing anything. When the names are
 * equal, or the link would close a cycle, it shows a popup and returns an empty outcome; otherwise
 * it returns "ok". saveOplanRelationship records the link in the model and returns "exit".
 */
package oracle.sysman.vi.iaasconsole.ui.target.orchestration;

import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

import javax.faces.context.FacesContext;
import javax.faces.event.ValueChangeEvent;

import oracle.adf.view.rich.component.rich.RichPopup;
import oracle.sysman.emSDK.model.util.EMObjectUtil;
import oracle.sysman.emSDK.view.util.AdfUtil;

public class CreateOplanRelationshipView
{

	/**
	 * Reads the model from pageFlowScope through EMObjectUtil and, if that yields null, resolves
	 * the same expression through AdfUtil.
	 */
	protected CreateOplanRelationshipModel getModel()
	{
		CreateOplanRelationshipModel model = null; 
		
		model = (CreateOplanRelationshipModel)EMObjectUtil.getEMObject( "pageFlowScope.createOplanRelationshipModel" );

		if( model == null )
		{
			model = (CreateOplanRelationshipModel)AdfUtil.resolveVariable( "pageFlowScope.createOplanRelationshipModel" );
		}
		
		return model;
	}
	
	public void firstOplanValueChangeListener(ValueChangeEvent vce)
	{
		if( vce != null )
		{
			// The cast relies on the list's values being the String names built by getOplanList.
			getModel().setCurrentFirstOplan((String)vce.getNewValue());
		}
	}
	
	public void secondOplanValueChangeListener(ValueChangeEvent vce)
	{
		if( vce != null )
		{
			getModel().setCurrentSecondOplan((String)vce.getNewValue());
		}
	}
	
	// action method	
	public String handleApply()
	{
		CreateOplanRelationshipModel myModel = this.getModel();
		FacesContext context = FacesContext.getCurrentInstance();

	    java.lang.String firstOplan = myModel.getCurrentFirstOplan();
	    java.lang.String secondOplan = myModel.getCurrentSecondOplan();
	    
	    // Both choices start as the first plan's name, so a form left untouched ends here with the
	    // "popcon" popup.
	    if( firstOplan.equals(secondOplan) )
	    {
	    	RichPopup popup = (RichPopup) context.getViewRoot().findComponent("popcon");
	    	if( popup != null )
	    	{
		    	RichPopup.PopupHints hints = new RichPopup.PopupHints(); 
		    	popup.show(hints);
	    	}
	    	
		    return "";
	    }
	    
	    Map<String, List<String>> oplanRelationshipMap = myModel.getOplanRelationshipMap();
	    // search the dependencies of the second oplan to check whether the new relationship would create a cycle
	    String searchedOplan = secondOplan;
	    // Despite its name, the list is used as a stack: the iterator's add inserts before the
	    // cursor, and previous plus remove take back the last name inserted, so the walk is
	    // depth-first.
	    LinkedList<String> queue = new LinkedList<String>();
	    queue.add(searchedOplan);
	    // Pops the starting name at once, which leaves an empty list with the cursor at 0.
	    ListIterator<String> it = queue.listIterator();
	    searchedOplan = it.next();
	    it.remove();
	    while( true )
	    {
	    	// A null or empty map has no links to follow, so the loop ends on its first pass and
	    	// the link is accepted.
	    	if( oplanRelationshipMap != null && !oplanRelationshipMap.isEmpty() )
	    	{
	    		if( oplanRelationshipMap.get(searchedOplan) != null && !oplanRelationshipMap.get(searchedOplan).isEmpty())
	    		{
	    			for(String oplan:oplanRelationshipMap.get(searchedOplan))
	    			{
	    				// Reaching the first plan from the second means the new link would form a
	    				// cycle. Example: with map {B:[C], C:[A]}, first A and second B, B yields
	    				// C, C yields A, and popcon1 is shown.
	    				if(oplan.equals(firstOplan))
	    				{
			    			RichPopup popup = (RichPopup) context.getViewRoot().findComponent("popcon1");
			    			if( popup != null )
			    			{
				    			RichPopup.PopupHints hints = new RichPopup.PopupHints(); 
				    			popup.show(hints);
			    			}
			    			
						    return "";
	    				}
	    				
	    				it.add(oplan);
	    			}
	    		}
	    	}
	    	
	    	// An empty stack means every reachable name was checked without meeting the first
	    	// plan.
	    	if( !it.hasPrevious() )
	    	{
	    		break;
	    	}
	    	searchedOplan = it.previous();
	    	it.remove();
	    }
	    
	    return "ok";
	}
	
	// action method
	public String saveOplanRelationship()
	{
		CreateOplanRelationshipModel model = this.getModel();
		
		// No validation is done here; the model appends the second name under the first and skips
		// it if it is already present.
		model.saveOplanRelationship();
		
		return "exit";
	}
	
	public CreateOplanRelationshipView()
	{
		super();
	}
}
