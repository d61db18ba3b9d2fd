/*
 * Shared constants for the infrastructure UI: byte-size multipliers, display precision settings,
 * and the string keys used to pass the target name, target type, edit mode and selected network
 * objects between pages.
 */
package oracle.sysman.vi.infrastructure.ui.util;

public interface ViConstants {
	/** 
	 * minimized ui precise. 
	 */
	public static final int MINIMIZED_PRECISE = 0;

	/** 
	 * maximized ui precise. 
	 */
	public static final int MAXIMIZED_PRECISE = 2;

	/**
	 * KILO_BYTES times KILO_BYTES gives MEGA_BYTES, 1048576.
	 */
	public static final int KILO_BYTES = 1024;

	public static final int MEGA_BYTES = 1024 * 1024;

	/**
	 * The product is computed in int arithmetic as 1073741824, which still fits below
	 * Integer.MAX_VALUE, and is then widened to long.
	 */
	public static final long GIGA_BYTES = 1024 * 1024 * 1024;

	public static final long DEFAULT_STORAGE_SIZE=1;
	
	public static final String VIEW_BY_ALL = "All";
	public static final String container = "/";
	
	/**
     * The name of target on which the operations are targeted
     */
    public static final String TARGET_NAME="target";
    
    /**
     * The target type of 'targetName'
     */
    public static final String TARGET_TYPE="type";
    
    public static final String EDIT_MODE="editMode";
    
    public static final String EDIT="edit";
    
    public static final String CREATE="create";
    public static final String ADD="add";
    
    public static final String OUTCOME="outcome";
    
    public static final String SELECTED_VNET_EOIB = "selectedVnetEoib";
    
    public static final String SELECTED_VNET_IPOIB = "selectedVnetIpoib";
    
    public static final String SELECTED_VNET = "selectedVnet";
    
    public static final String SELECTED_VETHERNET = "selectedVethernet";
    
	public static final String VETHERNETTYPE = "vethernetType";
}
