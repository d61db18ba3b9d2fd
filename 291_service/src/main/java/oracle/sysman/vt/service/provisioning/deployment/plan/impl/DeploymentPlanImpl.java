/*
 * Represents a deployment plan loaded from a software library component, using the same property
 * keys that DeploymentPlanManagerImpl writes when it saves a request as a plan. The constructor
 * reads the display name, description and URN, the PLAN_XML configuration property, and the
 * PLAN_TYPE initial value, which becomes the RequestType. It also reads an optional source binary
 * and an optional deployment target resolved from DESTINATION_ID. A failure while resolving the
 * target only logs a warning and leaves the target null; any other failure is logged as severe and
 * rethrown. Setters let callers override the loaded values afterwards.
 */
package oracle.sysman.vt.service.provisioning.deployment.plan.impl;

import java.sql.SQLException;

import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.DeploymentTarget;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.plan.api.DeploymentPlan;
import oracle.sysman.emInternalSDK.vt.service.request.api.Request;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestType;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.swlib.URN;
import oracle.sysman.emSDK.swlib.component.Component;
import oracle.sysman.emSDK.swlib.component.properties.EntityPropertyDictionary;
import oracle.sysman.emSDK.swlib.component.properties.EntityPropertyType;
import oracle.sysman.emSDK.swlib.component.properties.PropertyGetter;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.vt.service.request.impl.RequestDAO;
import oracle.sysman.vt.service.target.util.VtEntityManagerUtil;

/**
 * implementation of {@link DeploymentPlan} in the provisioning service
 *
 */

public class DeploymentPlanImpl implements DeploymentPlan 
{
	private static Logger _logger =  Logger.getLogger(DeploymentPlanImpl.class);

	//plan template name
	private String templateName;
	private RequestType requestType;
	private String description;
	private Object swlibEntity;
	private String dataXML;
	private URN urn;
	private Request.SourceBinary sourceBinary;
    private DeploymentTarget deploymentTarget;

	/**
	 * Protected, so plans are normally created through DeploymentPlanManagerImpl.getDeploymentPlan
	 * from a component it has fetched by URN.
	 */
	protected DeploymentPlanImpl(Component component) throws Exception {
		this.templateName = component.getDisplayName();
		this.description = component.getDescription();
		this.urn = component.getUrn();
		
		try{
        PropertyGetter cpd = component.getConfigurationProperties();
        // PLAN_XML holds the request configuration serialised as XML when the plan was saved.
        dataXML = (String)cpd.getAsString("PLAN_XML");

        EntityPropertyDictionary epd = component.getEntityPropertyDictionary();
        EntityPropertyType ep = epd.getType("PLAN_TYPE"); 
        // If the dictionary returns null for PLAN_TYPE, this call throws, and the general catch
        // below logs it and rethrows, so no plan is built.
        String reqTypeStr = (String)ep.getInitialValue(); 

        requestType = RequestType.fromString(reqTypeStr);
        
        EntityPropertyType ep_bin_type = epd.getType("SOURCE_COMPONENT_TYPE");
        EntityPropertyType ep_bin_id = epd.getType("SOURCE_COMPONENT_ID");
        
        // Both source properties must exist and have non-null values; otherwise sourceBinary stays
        // null.
        if(ep_bin_type != null && ep_bin_id != null) {
            String srcBinaryType = (String)ep_bin_type.getInitialValue();
            String srcBinaryId = (String)ep_bin_id.getInitialValue();
            
            if(srcBinaryType != null && srcBinaryId != null) {
            	sourceBinary = Request.SourceBinary.getInstance(Request.SourceBinary.Type.fromString(srcBinaryType), srcBinaryId);
            }
        }
        
        EntityPropertyType dest_Id_type = epd.getType("DESTINATION_ID");
        if(dest_Id_type != null) {
            String destId = (String)dest_Id_type.getInitialValue();
            
            if(destId != null) {
                // The code expects a two-element result of target name then target type; a null
                // result or any other length leaves deploymentTarget null.
                String[] targetDetails = RequestDAO.getTargetDetails(destId);
                
                if(targetDetails != null && targetDetails.length == 2) {
                    String targetName = targetDetails[0];
                    String targetType = targetDetails[1];
                    try{
                        // The GUID stored is that of the VM manager that owns the destination,
                        // found by name under the type "oracle_vm_manager" using the execution
                        // context's connection.
                        String ovmName = VtEntityManagerUtil.getOvmManagerForTarget(targetType, targetName, EMExecutionContext.getExecutionContext().getConnection());
                        String ovmGuid = VtEntityManagerUtil.getTargetGuid(ovmName, "oracle_vm_manager", EMExecutionContext.getExecutionContext().getConnection());
                        // valueOf throws for a target type that is not a TargetType constant; the
                        // catch below absorbs that, so the plan is still created without a target.
                        deploymentTarget = new DeploymentTarget(ovmGuid, destId, DeploymentTarget.TargetType.valueOf(targetType));
                    } catch (Exception xe){
                        _logger.warning("Error while creating Deployment Target for Plan. Will be set as Null.",xe);
                    }
                }
            }
        }
		} catch (SQLException sqe){
			// A SQLException from the target lookup gets its own message and is rethrown
			// unchanged; this catch must stay before the general Exception catch to be reachable.
			_logger.severe("Error in DeploymentPlan constructor while extracting Target Details using target guid.",new Object[]{sqe.getMessage()});
			throw sqe;
		}catch (Exception e) {
		    _logger.severe("Error in DeploymentPlan constructor. Object could not be instantiated properly. Check Deployment Plan Component's properties.",new Object[]{e.getMessage()});
		    throw e;
		}
    }

	public RequestType getRequestType() {
		return requestType;
	}

	/**
	 * @param templateName the templateName to set
	 */
	public void setTemplateName(String templateName) {
		this.templateName = templateName;
	}

	/**
	 * @return the templateName
	 */
	public String getTemplateName() {
		return templateName;
	}

	/**
	 * @param requestType the requestType to set
	 */
	public void setRequestType(RequestType requestType) {
		this.requestType = requestType;
	}
	/**
	 * @param description the description to set
	 */
	public void setDescription(String description) {
		this.description = description;
	}

	/**
	 * @return the description
	 */
	public String getDescription() {
		return description;
	}

	/**
	 * @param dataXML the dataXML to set
	 */
	public void setDataXML(String dataXML) {
		this.dataXML = dataXML;
	}

	/**
	 * @return the dataXML
	 */
	public String getDataXML() {
		return dataXML;
	}

	public URN getUrn(){
		return this.urn;
	}
    
	/**
	 * Null unless both source component properties were present when the plan was loaded.
	 */
	public Request.SourceBinary getSourceBinary() {
		return sourceBinary;
	}

    public void setDeploymentTarget(DeploymentTarget deploymentTarget) {
        this.deploymentTarget = deploymentTarget;
    }

    /**
     * Null when the plan had no DESTINATION_ID or when resolving it failed during loading.
     */
    public DeploymentTarget getDeploymentTarget() {
        return deploymentTarget;
    }

}
