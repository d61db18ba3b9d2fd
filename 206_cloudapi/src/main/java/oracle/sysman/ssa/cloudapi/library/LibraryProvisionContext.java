package oracle.sysman.ssa.cloudapi.library;

import java.sql.Connection;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.Locale;
import java.util.ResourceBundle;

import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.HttpConstant;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.RestServletException;
import oracle.sysman.emInternalSDK.vt.service.provisioning.component.api.VtSwlibComponentType;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.swlib.component.ComponentException;
import oracle.sysman.emSDK.swlib.component.ComponentState;
import oracle.sysman.emSDK.swlib.component.ComponentSubtype;
import oracle.sysman.emSDK.swlib.component.ComponentType;
import oracle.sysman.emSDK.swlib.context.ProvisionContext;

/**
 * ProvisionContext used by cloud library cloud service
 * 
 */
public class LibraryProvisionContext implements ProvisionContext
{

	// Component type for Virtualization objects
	public final static String VTComponentType = "Virtualization";
	// Attachment name of OVF descriptor
	public final static String ATTACHMENT_OVFNAME = "descriptor.ovf";
  // Property name / key for storing OVF file name in attachment
  public final static String PROPERTY_OVFNAME = "NAME_OVFDescriptor";
  // Component subtype for deployment plans
  public final static String DeploymentPlanSubtype = "Deployment Plan";
  // Component type string for Cloud
  public final static String Cloud_Type = "Cloud";
  // Component subtype string for Shared Cloud (aka Nimbula Assembly)
  public final static String NimbulaAssembly_Subtype = "Nimbula Assembly";

  // Property name / key for storing target platform in the repository
  public final static String PROPERTY_PLATFORM = "NAME_TargetPlatform";
  
	/**
	 * Logged in user name
	 */
	private String userName = null;
	
	/**
	 * The database connection
	 */
	private Connection connection = null;
	
	/**
	 * Throws 500 when no repository connection can be obtained; the user name is read first, so a
	 * null context fails with NullPointerException before that.
	 */
	public LibraryProvisionContext(EMSecurityContext context)throws RestServletException {
		userName = context.getEMUser();
		try{
			// The connection comes from a static accessor, not from the given context object.
			connection = EMSecurityContext.getConnection();
		}
		catch (SQLException e){
			ResourceBundle bundle = ResourceBundle.getBundle("oracle.sysman.sdkImpl.ssa.logging.rb.SSALogRBMsg", Locale.getDefault());
			String errMsg = bundle.getString("EM-03625-02");
			String msg = MessageFormat.format(bundle.getString("EM-03625"), new Object[]{errMsg});
			throw new RestServletException(HttpConstant.Code.C500, msg, e);
		}
	}

	@Override
	public Connection getRepositoryConnection() {
		return connection;
	}

	@Override
	public String getCallerUsername() {
		return userName;
	}

	@Override
	public void setRollbackOnly() {
		// No-op
		
	}
	
	/**
	 * Get Component type fro the string type specified
	 * @param componentType component type string
	 * @return ComponentType
	 * @throws ComponentException 
	 */
	static ComponentType getComponentType(String componentType) throws ComponentException {
	    if (componentType == null)
	      return null;
	    try
	    {
	      ComponentType type = ComponentType.fromInternalName(componentType);
	      return type;
	    }
	    catch (IllegalArgumentException exception){
       throw new ComponentException(exception);
      }
	}
	
	/**
	 * Get ComponentSubtype for component type and subtype string specified
	 * @param componentType component type string
	 * @param componentSubtype component subtype string
	 * @return ComponentSubtype
	 * @throws ComponentException
	 */
	static ComponentSubtype getComponentSubtype(String componentType, String componentSubtype) throws ComponentException
	{
		// Both strings are required; if either is null, null is returned without checking the
		// type.
		if (componentType == null || componentSubtype == null)
			return null;
		
	    ComponentType type = getComponentType(componentType);
	    try {
	      ComponentSubtype subType = null;
	      if (componentSubtype != null) {
	        subType = type.getSubtypeFromInternalName(componentSubtype);
	      }
	      return subType;
	    }
	    catch (IllegalArgumentException exception){
	      throw new ComponentException(exception);
	    }
	}
	
	/**
	 * Generate ComponentState from the type and subtype info specified
	 * @param componentType component type object
	 * @param componentSubtype Component subtype object
	 * @return ComponentState
	 * @throws ComponentException
	 */
	static ComponentState generateComponentState(Object componentType , Object componentSubtype) throws ComponentException
	{
	    String componentTypeName = null;
	    String componentSubtypeName = null;
	    
	    if (componentSubtype != null){
	      VtSwlibComponentType vtType = VtSwlibComponentType.fromValue(componentSubtype.toString());
	      if (vtType != null) {
	        componentTypeName = VTComponentType;
	        componentSubtypeName = vtType.getValue();
	      }
	    }
	    if ((componentTypeName == null) && (componentType != null))
	      componentTypeName = componentType.toString();
	    if ((componentSubtypeName == null) && (componentSubtype != null))
	      componentSubtypeName = componentSubtype.toString();

	    if (componentTypeName == null){
	      return null;
	    }

	    // Unlike getComponentType, an unknown name here is not wrapped, so
	    // IllegalArgumentException reaches the caller.
	    ComponentType type = ComponentType.fromInternalName(componentTypeName);
	    ComponentSubtype subType = null;
	    if (componentSubtypeName != null) {
	      subType = type.getSubtypeFromInternalName(componentSubtypeName);
	    }

	    ComponentState componentState = null;
	    // A state without a subtype is built when the subtype is absent or unknown to the type.
	    if (subType == null) {
	      componentState = new ComponentState(type);
	    }
	    else {
	      componentState = new ComponentState(type, subType);
	    }
	    return componentState;
	}
}
