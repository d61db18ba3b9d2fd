/*
 * Holds the form state for placing a hardware target in a rack slot or on a PDU, seeded from the
 * context parameters in ADF page-flow scope. initModel must run first: it loads that context, the
 * facing and horizontal-position dropdown items and the starting position. The bounds, visibility
 * and maximum-occupation getters all read the shared context and branch on whether its physical
 * class is "pdu". Positions are converted between the UI and model forms through occupation, and
 * protected helpers parse facing, horizontal position and occupation out of the context's position
 * extension or hand out the metadata and assets-position services.
 */
package oracle.sysman.si.rack.ui.action;

import java.util.List;

import javax.faces.model.SelectItem;

import oracle.sysman.emInternalSDK.core.assetspos.model.pojo.location.LocationDescriptor;
import oracle.sysman.emInternalSDK.core.assetspos.model.service.AssetsPositionMgmtSF;
import oracle.sysman.emInternalSDK.core.assetspos.model.service.AssetsPositionMgmtSFImpl;
import oracle.sysman.emInternalSDK.core.hwview.model.pojo.HwViewContextParameters;
import oracle.sysman.emInternalSDK.core.hwview.model.service.HwViewTargetMetadataService;
import oracle.sysman.emInternalSDK.core.hwview.model.service.HwViewTargetMetadataServiceLocal;
import oracle.sysman.emSDK.view.util.AdfUtil;

public class TargetPlacementProperties {
	/**
	 * A PDU position ranges over 0..1, while a rack slot ranges over 1..42.
	 */
	public final static int POSITION_LOWER_BOUND_PDU = 0;
	public final static int POSITION_UPPER_BOUND_PDU = 1;
	public final static int POSITION_LOWER_BOUND_RACK_SLOT = 1;
	public final static int POSITION_UPPER_BOUND_RACK_SLOT = 42;
	
	private HwViewContextParameters context;
	/**
	 * Only read by getMaxOccupation, and only for PDUs.
	 */
	private int suggestedOccupation;
	
	// properties to set up
	private int position;
	private int occupation;
	private LocationDescriptor.Facing facing;
    private List<SelectItem> facings;
	private LocationDescriptor.HorizontalPosition horizontalPosition;
    private List<SelectItem> horizontalPositions;
    
    /**
     * Starts false and is only stored and returned here.
     */
    private boolean refreshActionParent = false;
    
	public void initModel() 
	{		
		// Must run before any getter that reads context; until then context is null and those
		// getters throw NullPointerException.
		context = getContextFromPageFlowScope();
		
		facings = ActionUtil.getFacingDropdownItems();
		horizontalPositions = ActionUtil.getHorizontalPositionDropdownItems();
		
		// Only position is seeded; occupation, facing and horizontal position keep their defaults
		// (0, null, null) until set.
		position = context.getPosition();

	}
	
    public void setPosition(int position)
    {
        this.position = position;
    }
    
    public int getPosition()
    {
        return position;
    }
	
	public void setOccupation(int occupation)
	{
		this.occupation = occupation;
	}
	
	public int getOccupation()
	{
		return occupation; 
	}
	
	public void setFacing(LocationDescriptor.Facing facing) 
	{
		this.facing = facing;
	}
	
	public LocationDescriptor.Facing getFacing() 
	{
		return facing;
	}
	
	public void setHorizontalPosition(LocationDescriptor.HorizontalPosition horizontalPosition) 
	{
		this.horizontalPosition = horizontalPosition;
	}
	
	public LocationDescriptor.HorizontalPosition getHorizontalPosition() 
	{
		return horizontalPosition;
	}
    
    public List<SelectItem> getFacings()
    {
        return facings;
    }
    
    public List<SelectItem> getHorizontalPositions()
    {
        return horizontalPositions;
    }
	
	public HwViewContextParameters getContext() {
		return context;
	}
	
    public int getSuggestedOccupation()
    {
        return suggestedOccupation;
    }
    
    public void setSuggestedOccupation(int suggestedOccupation)
    {
        this.suggestedOccupation = suggestedOccupation;
    }
    
    public void setRefreshActionParent(boolean refreshActionParent)
    {
        this.refreshActionParent = refreshActionParent;
    }
    
    public boolean isRefreshActionParent()
    {
        return refreshActionParent;
    }
	
	public long getPositionForModel() 
	{
		// Subtracts the span below the given slot: position 10 with occupation 3 gives 10 - 3 + 1
		// = 8.
		return getPosition() - getOccupation() + 1;
	}
	
	public int getPositionForUi() 
	{
		// Reverses getPositionForModel: position 8 with occupation 3 gives 8 + 3 - 1 = 10.
		return getPosition() + getOccupation() - 1;
	}
	
	public int getPositionLowerBound() 
	{
		return "pdu".equals(context.getPhysicalClass()) ? 
			 	   POSITION_LOWER_BOUND_PDU : POSITION_LOWER_BOUND_RACK_SLOT;
	}
	
	public int getPositionUpperBound() 
	{
		return "pdu".equals(context.getPhysicalClass()) ? 
			       POSITION_UPPER_BOUND_PDU : POSITION_UPPER_BOUND_RACK_SLOT;
	}
    
    public boolean isHorizontalPositionShown()
    {
    	return !"pdu".equals(getContext().getPhysicalClass());
    }
    
    public boolean isFacingShown()
    {
    	return !"pdu".equals(getContext().getPhysicalClass());
    }
	
	public boolean isOccupationShown()
	{
		return !"pdu".equals(getContext().getPhysicalClass());
	}
	
	public int getMaxOccupation() 
	{
		// For a PDU the maximum is the suggested occupation but never below 1 (suggested 0 gives
		// 1, 3 gives 3); any other class allows up to 42.
		return "pdu".equals(context.getPhysicalClass()) ? 
				   (getSuggestedOccupation() > 1 ? getSuggestedOccupation() : 1) : POSITION_UPPER_BOUND_RACK_SLOT;
	}
	
	protected HwViewContextParameters getContextFromPageFlowScope()
	{
		return HwViewContextParameters.getFromMap(AdfUtil.pageFlowScope());
	}
	
	protected HwViewTargetMetadataServiceLocal getMetadataService()
	{
		return HwViewTargetMetadataService.getInstance();
	}
	
	protected AssetsPositionMgmtSF getAssetsPosService()
	{
		return AssetsPositionMgmtSFImpl.getInstance();
	}
	
	protected LocationDescriptor.Facing extractFacingFromContext() 
	{
        String facingValue = LocationDescriptor.parsePositionExtValue(getContext().getPositionExtension(), 
        		                                                    LocationDescriptor.PositionExt.FACING);
        
        return LocationDescriptor.Facing.getValue(facingValue);
	}
	
	protected LocationDescriptor.HorizontalPosition extractHorizontalPositionFromContext() 
	{
        String hpositionValue = LocationDescriptor.parsePositionExtValue(getContext().getPositionExtension(), 
        		                                                    LocationDescriptor.PositionExt.HORIZONTAL_POSITION);
        
        return LocationDescriptor.HorizontalPosition.getValue(hpositionValue);
	}
	
	protected int extractOccupationFromContext() 
	{
        String occupationValue = LocationDescriptor.parsePositionExtValue(getContext().getPositionExtension(), 
        																  LocationDescriptor.PositionExt.OCCUPATION);
        
        // A missing occupation entry counts as one slot; a non-numeric value makes
        // Integer.parseInt throw NumberFormatException.
        return null == occupationValue ? 1 : Integer.parseInt(occupationValue);

	}
}
