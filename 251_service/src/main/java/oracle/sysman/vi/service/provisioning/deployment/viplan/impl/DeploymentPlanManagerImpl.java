/*
 * Stores deployment plans as software library components of type Cloud, subtype Nimbula Deployment
 * Plan, with the plan text in the PLAN_XML configuration property, reads them back by URN, and
 * applies a stored plan to a Deployment. Every method except applyPlanComponentToDeployment first
 * sets the software library context and refuses to run when the library is not configured; the
 * String overload of getDeploymentPlanComponent gets this through the URN overload. Failures in
 * the library calls are logged and rethrown as ViServiceException 1001 carrying the original
 * exception.
 */
package oracle.sysman.vi.service.provisioning.deployment.viplan.impl;

import oracle.sysman.emInternalSDK.vi.service.ViServiceException;
import oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api.AbstractDeploymentManager;
import oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api.Deployment;
import oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api.DeploymentManagerFactory;
import oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api.DeploymentType;
import oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.orchestration.api.OrchestrationDeploymentManager;
import oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.viplan.api.DeploymentPlanComponent;
import oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.viplan.api.DeploymentPlanManager;
import oracle.sysman.emSDK.swlib.URN;
import oracle.sysman.emSDK.swlib.UrnException;
import oracle.sysman.emSDK.swlib.component.Component;
import oracle.sysman.emSDK.swlib.component.ComponentManager;
import oracle.sysman.emSDK.swlib.component.ComponentManagerFactory;
import oracle.sysman.emSDK.swlib.component.ComponentState;
import oracle.sysman.emSDK.swlib.component.ComponentSubtype;
import oracle.sysman.emSDK.swlib.component.ComponentType;
import oracle.sysman.emSDK.swlib.component.ConfiguredStatusType;
import oracle.sysman.emSDK.swlib.component.UploadStatusType;
import oracle.sysman.emSDK.swlib.component.properties.EntityPropertyDictionary;
import oracle.sysman.emSDK.swlib.component.properties.EntityPropertyType;
import oracle.sysman.emSDK.swlib.component.properties.PropertySetter;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.vi.service.util.ViServiceUtil;

public class DeploymentPlanManagerImpl
  extends DeploymentPlanManager
{
    private static Logger LOGGER= Logger.getLogger(DeploymentPlanManagerImpl.class);

    /**
     * Builds a component state, records the deployment type in PLAN_TYPE, stores generated plan
     * text, and creates the component under the folder at entityLocation; returns the URN assigned
     * by newComponent.
     */
    public URN saveDeploymentAsSwlibComponent(String entityName, String entityLocation, String description, Deployment deployment) throws ViServiceException
    {
        // Context is set before the configured check and before any ComponentManager call; the
        // not-configured error is thrown outside the try, so it carries no cause.
        ViServiceUtil.setSwLibContext();
        if (!ViServiceUtil.checkSwlibConfigured()) {
            LOGGER.severe("Error: Swlib is not configured.", new Object[0]);
            throw new ViServiceException(1001, "Error: Swlib is not configured.", null);
        }
        try
        {
            ComponentManager compMan = ComponentManagerFactory.getInstance().getComponentManager();
            ComponentType componentType = ComponentType.fromInternalName("Cloud");
            ComponentSubtype subType = componentType.getSubtypeFromInternalName("Nimbula Deployment Plan");
            ComponentState compState = new ComponentState(componentType, subType);
            


            compState.setDisplayName(entityName);
            compState.setDescription(description);
            compState.setConfigured(ConfiguredStatusType.getComplete().getKey().toString());
            compState.setUploadStatus(UploadStatusType.getPending().getKey().toString());
            DeploymentType depType = deployment.getType();
            EntityPropertyDictionary epd = compState.getEntityPropertyDictionary();
            // setInitialValue returns the updated property type, which is stored back under the
            // same PLAN_TYPE key.
            EntityPropertyType ep = epd.getType("PLAN_TYPE");
            ep = epd.setInitialValue(ep, depType.getValue());
            epd.putType("PLAN_TYPE", ep);
            

            String planData = null;
            
            // Only orchestration deployments produce plan text here; for any other type planData
            // stays null when PLAN_XML is set below.
            if (depType.equals(DeploymentType.ORCHESTRATION_DEPLOYMENT))
            {
                // The cast relies on the factory returning an OrchestrationDeploymentManager when
                // asked for ORCHESTRATION_DEPLOYMENT.
                OrchestrationDeploymentManager orchesDepMgr = (OrchestrationDeploymentManager)DeploymentManagerFactory.getInstance().getDeploymentManager(DeploymentType.ORCHESTRATION_DEPLOYMENT);
                planData = orchesDepMgr.generatePlanXmlFromDeployment(deployment);
            }
            

            PropertySetter cpd = compState.getConfigurationProperties();
            cpd.setFromString("PLAN_XML", planData);
            compState.setConfigurationProperties(cpd);
            
            // entityLocation is an internal folder path, resolved to the URN that becomes the
            // parent of the new component.
            URN parentDirURN = compMan.getURNForInternalPath(entityLocation);
            compState.setParentUrn(parentDirURN);
            Component comp = compMan.newComponent(compState);
            URN componentURN = comp.getUrn();
            
            return componentURN;
        }
        catch (Exception e)
        {
            LOGGER.severe("Error Saving Config as Deployment Plan Swlib Component.", e);
            throw new ViServiceException(1001, "Error Saving Config as Deployment Plan Swlib Component.", null, e);
        }
    }
    
    /**
     * Same steps as the Deployment overload, but the given plan text is stored as is and no
     * PLAN_TYPE property is set.
     */
    public URN saveDeploymentAsSwlibComponent(String entityName, String entityLocation, String description, String deploymentPlan) throws ViServiceException
    {
        ViServiceUtil.setSwLibContext();
        if (!ViServiceUtil.checkSwlibConfigured()) {
            LOGGER.severe("Error: Swlib is not configured.", new Object[0]);
            throw new ViServiceException(1001, "Error: Swlib is not configured.", null);
        }
        try
        {
            ComponentManager compMan = ComponentManagerFactory.getInstance().getComponentManager();
            ComponentType componentType = ComponentType.fromInternalName("Cloud");
            ComponentSubtype subType = componentType.getSubtypeFromInternalName("Nimbula Deployment Plan");
            ComponentState compState = new ComponentState(componentType, subType);
            
            



            compState.setDisplayName(entityName);
            compState.setDescription(description);
            compState.setConfigured(ConfiguredStatusType.getComplete().getKey().toString());
            compState.setUploadStatus(UploadStatusType.getPending().getKey().toString());
            
            PropertySetter cpd = compState.getConfigurationProperties();
            cpd.setFromString("PLAN_XML", deploymentPlan);
            compState.setConfigurationProperties(cpd);
            
            URN parentDirURN = compMan.getURNForInternalPath(entityLocation);
            compState.setParentUrn(parentDirURN);
            Component comp = compMan.newComponent(compState);
            URN componentURN = comp.getUrn();
            
            return componentURN;
        }
        catch (Exception e)
        {
            LOGGER.severe("Error Saving Config as Deployment Plan Swlib Component.", e);
            throw new ViServiceException(1001, "Error Saving Config as Deployment Plan Swlib Component.", null, e);
        }
    }
    
    /**
     * Looks up the component by URN and wraps it in a DeploymentPlanComponent; returns null when
     * the manager finds none.
     */
    public DeploymentPlanComponent getDeploymentPlanComponent(URN depPlanSwlibURN) throws ViServiceException
    {
        ViServiceUtil.setSwLibContext();
        if (!ViServiceUtil.checkSwlibConfigured()) {
            LOGGER.severe("Error: Swlib is not configured.", new Object[0]);
            throw new ViServiceException(1001, "Error: Swlib is not configured.", null);
        }
        try
        {
            // The null check sits inside the try, so a missing URN reaches the caller as
            // ViServiceException 1001 wrapping the IllegalArgumentException.
            if (depPlanSwlibURN == null) {
                throw new IllegalArgumentException("Missing required method parameter: depPlanSwlibURN");
            }
            ComponentManagerFactory componentManagerFactory = ComponentManagerFactory.getInstance();
            ComponentManager manager = componentManagerFactory.getComponentManager();
            Component component = manager.getComponent(depPlanSwlibURN);
            if (null == component) {
                return null;
            }
            return new DeploymentPlanComponent(component);
        }
        catch (Exception e)
        {
            LOGGER.severe("Error retrieving Swlib Nimbula Deployment Plan Component for URN : " + depPlanSwlibURN, e);
            throw new ViServiceException(1001, "Error retrieving Swlib Nimbula Deployment Plan Component for URN : " + depPlanSwlibURN, null, e);
        }
    }
    
    /**
     * Parses the string and delegates to the URN overload; only parse errors are wrapped here,
     * while a ViServiceException from the URN overload passes through unchanged.
     */
    public DeploymentPlanComponent getDeploymentPlanComponent(String depPlanSwlibURN) throws ViServiceException
    {
        try
        {
            URN swlinURN = URN.fromString(depPlanSwlibURN);
            return getDeploymentPlanComponent(swlinURN);
        }
        catch (UrnException urne)
        {
            LOGGER.severe("Error retrieving Swlib Nimbula Deployment Plan Component for URN passed as String : " + depPlanSwlibURN, urne);
            throw new ViServiceException(1001, "Error retrieving Swlib Nimbula Deployment Plan Component for URN passed as String : " + depPlanSwlibURN, null, urne);
        }
    }
    
    /**
     * Requires the deployment to have a type equal to the plan component's type, then hands the
     * component's XML to the factory's deployment manager for that type; e.g. an
     * ORCHESTRATION_DEPLOYMENT deployment accepts only a component whose type is also
     * ORCHESTRATION_DEPLOYMENT. It does not set up or check the software library, and its type
     * errors are thrown directly with no wrapped cause.
     */
    public void applyPlanComponentToDeployment(Deployment deployment, DeploymentPlanComponent depPlanComp) throws ViServiceException
    {
        if (deployment.getType() == null)
        {
            LOGGER.severe("Error: Cannot apply Nimbula Deployment Plan Component to Deployment with Null or Empty type.", new Object[0]);


            throw new ViServiceException(1001, "Error: Cannot apply Nimbula Deployment Plan Component to Deployment with Null or Empty type.", null);
        }
        if (!deployment.getType().equals(depPlanComp.getDeploymentType()))
        {
            LOGGER.severe("Error: Cannot apply Nimbula Deployment Plan Component of type : " + depPlanComp.getDeploymentType() + " to Deployment of type : " + deployment.getType(), new Object[0]);

            throw new ViServiceException(1001, "Error: Cannot apply Nimbula Deployment Plan Component of type : " + depPlanComp.getDeploymentType() + " to Deployment of type : " + deployment.getType(), null);
        }
        String planXml = depPlanComp.getDataXML();
        

        AbstractDeploymentManager absManager = DeploymentManagerFactory.getInstance().getDeploymentManager(deployment.getType());
        

        absManager.applyPlanXmlToDeployment(planXml, deployment);
    }
}
