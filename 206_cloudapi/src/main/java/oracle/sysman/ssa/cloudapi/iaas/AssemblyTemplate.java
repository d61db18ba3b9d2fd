/*
 * Exposes an assembly (OVF) template from the software library as a REST resource.
 * populateAttributes fills the attributes that were asked for: the OVF text comes from a component
 * property or an .ovf attachment, the deployment plans combine one generated default per zone with
 * plans already designed in the library, and the deployment parameters depend on the zone type. A
 * POST whose content is an assembly instance is handed to AssemblyRequest to deploy the template,
 * and every other interaction goes to the superclass. The component field is loaded lazily and
 * reused by determineZoneType and getOVFDescriptor, so whichever runs first fetches it from the
 * software library. A component whose target platform is EXALOGIC maps to an exalogic zone; any
 * other component maps to a VM zone.
 */
package oracle.sysman.ssa.cloudapi.iaas;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emInternalSDK.ssa.cloudapi.CloudResource;
import oracle.sysman.emInternalSDK.ssa.cloudapi.CloudServiceProvider;
import oracle.sysman.emInternalSDK.ssa.cloudapi.CloudZone;
import oracle.sysman.emInternalSDK.ssa.cloudapi.ResourceInteraction;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.HttpConstant;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.RestHelper;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.RestResponse;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.RestServletException;
import oracle.sysman.emInternalSDK.ssa.cloudapi.util.SoftwareLibraryExplorer;
import oracle.sysman.emInternalSDK.ssa.pojo.service.SSAServiceUtil;
import oracle.sysman.emInternalSDK.vt.service.request.api.Request;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestType;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.swlib.component.Attachment;
import oracle.sysman.emSDK.swlib.component.Component;
import oracle.sysman.emSDK.swlib.component.ComponentSummary;
import oracle.sysman.emSDK.swlib.component.properties.EntityPropertyDictionary;
import oracle.sysman.emSDK.swlib.component.properties.EntityPropertyType;
import oracle.sysman.emSDK.swlib.component.properties.PropertyGetter;
import oracle.sysman.ssa.cloudapi.logging.rb.IaasLogRBMsg;

/**
 * IaaSAssembly OVF template.
 *
 */
public class AssemblyTemplate extends IaasServiceTemplate
{
  /** Subtype info. */
  public static final String SWLIB_SUBTYPE        = "Assembly";
  /** Attribute name for OVF definition. */
  private static final String Attr_definition     = "definition";

  /** Attribute name for deploy plans. */
  private static final String Attr_deploy_plans   = "deploy_plans";

  /** Attribute name for OVF descriptor. */
  private static final String Attr_ovfdescriptor  = "ovfdescriptor";

  /** Attributes that cloud resource classes need to expose. */
  private static String[]     attributes          = { Attr_definition,
                                                      Attr_deploy_plans };

  /** Attribute name for OVF definition. */
  public final String         DEFINITION          = Attr_definition;
  /** Attribute name for deploy plans. */
  public final String         DEPLOY_PLANS        = Attr_deploy_plans;
  /** Attribute name for OVF descriptor. */
  public final String         OVFDESCRIPTOR       = Attr_ovfdescriptor;

  /**
   * @param provider the owning IaaS service provider
   */
  public AssemblyTemplate(IaasServiceProvider provider)
  {
    // Later methods read the inherited provider field for zones, provider type and the creation of
    // instances and plans.
    super(provider);
  }

  /*
   * (non-Javadoc)
   * @see oracle.sysman.emInternalSDK.ssa.cloudapi.CloudResource#getMediaType()
   */
  @Override
  public String getMediaType()
  {
    // The media type of the template itself, which differs from the instance media type returned
    // by getDefaultInstanceMediaType.
    return IaasServiceProvider.MediaType.mAssemblyTemplate.getMediaType("json");
  }

  /**
   * The media type of the instances instantiated from templates of this kind.
   * 
   * @return the assembly instance media type
   */
  protected String getDefaultInstanceMediaType()
  {
    // Used for resources created from this template rather than for the template itself.
    return IaasServiceProvider.MediaType.mAssemblyInstance.getMediaType("json");
  }

  /*
   * (non-Javadoc)
   * @see
   * oracle.sysman.ssa.cloudapi.iaas.IaasResource#getSwlibComponentSubtype()
   */
  @Override
  protected String getSwlibComponentSubtype()
  {
    // The subtype under which components of this kind are found in the software library.
    return SWLIB_SUBTYPE;
  }

  /*
   * (non-Javadoc)
   * @see
   * oracle.sysman.ssa.cloudapi.iaas.IaasServiceTemplate#getServiceInstances
   * (oracle.sysman.emSDK.sec.authz.EMSecurityContext)
   */
  @Override
  protected List<CloudResource> getServiceInstances(EMSecurityContext context) throws RestServletException
  {
    // Ids of deployed instances of target type oracle_assembly_instance that belong to this
    // template; with no ids the result is an empty list.
    List<String> ids = getDeployedInstances(context,
                                            "oracle_assembly_instance");
    List<CloudResource> instances = new ArrayList<CloudResource>();
    for (String id : ids)
    {
      AssemblyInstance ai = new AssemblyInstance(provider,
                                                 id);
      // The instance is switched to its reduced form before it is populated, so the listing
      // carries only the subset of attributes set by simplified().
      ai.simplified();
      ai.populateAssemblyInstanceAttributes(context);
      instances.add(ai);
    }
    return instances;
  }

  /*
   * (non-Javadoc)
   * @see
   * oracle.sysman.emInternalSDK.ssa.cloudapi.CloudResource#processRequest(javax.servlet.http.HttpServletRequest)
   */
  @Override
  public RestResponse processRequest(HttpServletRequest request) throws RestServletException
  {
    // Splits the request into HTTP method, content type and accept type, which decide whether this
    // class handles the call or the superclass does.
    ResourceInteraction ri = CloudServiceProvider.DescribeResourceInteraction(request);

    CloudServiceProvider.GetSecurityContext(request);

    // Accepted interactions.
    if (ri.getMethod() == HttpConstant.Method.POST)
    {
      // getType yields null for a content type it does not know, and such a POST skips the block
      // and goes to the superclass.
      IaasServiceProvider.MediaType mediaType = IaasServiceProvider.MediaType.getType(ri.getContentType());
      if (mediaType != null)
      {
        boolean returnRequest = false;
        // Figure out what the client wants.
        if (ri.getAcceptType() != null)
        {
          IaasServiceProvider.MediaType acceptType = IaasServiceProvider.MediaType.getType(ri.getAcceptType());
          if (acceptType == null)
          {
            // An accept type that is not recognized falls back to the content type. For example,
            // content of assembly-instance type with an unknown accept type then takes the
            // mAssemblyInstance case and is accepted.
            acceptType = mediaType;
          }

          // An accept of cloud request makes the response the request that tracks the deployment
          // (returnRequest true); an accept of assembly instance keeps returnRequest false. Any
          // other known type is rejected with a 400 and message IAAS-00086.
          switch (acceptType)
          {
            case mCloudRequest:
              returnRequest = true;
              break;
          // Same media: assembly instance.
          case mAssemblyInstance:
            break;
          default:
            throw new RestServletException(HttpConstant.Code.C400,
                                           IaasLogRBMsg.GETRBMSG("IAAS-00086",
                                                                 ri.getAcceptType(),
                                                                 ri.getMethod(),
                                                                 mediaType,
                                                                 IaasServiceProvider.MediaType.mAssemblyTemplate.getMediaType()));
          }
        }

        // Only assembly-instance content is handled here. A POST with another recognized content
        // type also falls through to super.processRequest.
        switch (mediaType)
        {
        case mAssemblyInstance:
          // The deployment is built from the resource URI stored on the request, the owning
          // provider and the JSON body of the request; the first argument is passed as null.
          return RestResponse.createResponse(AssemblyRequest.GenerateAssemblyFromDeployment(null,
                                                                               (String) request.getAttribute(HttpConstant.ATTRIBUTE_resourceURI),
                                                                               request,
                                                                               provider,
                                                                               returnRequest,
                                                                               RestHelper.getJsonObjectFromRequest(request)));
        default:
          break;
        }
      }
    }

    // The rest.
    return super.processRequest(request);
  }
  
  /*
   *  (non-Javadoc)
   *  @see oracle.sysman.emInternalSDK.ssa.cloudapi.CloudResource#interactionSupported(oracle.sysman.emSDK.sec.authz.EMSecurityContext, oracle.sysman.emInternalSDK.ssa.cloudapi.ResourceInteraction)
   */
  @Override
  protected boolean interactionSupported(EMSecurityContext context,
                                         ResourceInteraction interaction)
  {
    // Matches processRequest: a POST is supported only when the content type is an assembly
    // instance, and every other method is left to the superclass.
    if(interaction.getMethod() == HttpConstant.Method.POST)
    {
      IaasServiceProvider.MediaType mediaType = IaasServiceProvider.MediaType.getType(interaction.getContentType());
      if(mediaType == IaasServiceProvider.MediaType.mAssemblyInstance)
        return true;
      else
        return false;
    }
    else
    {
      return super.interactionSupported(context,
                                        interaction);
    }
  }

  /*
   * (non-Javadoc)
   * @see
   * oracle.sysman.ssa.cloudapi.iaas.IaasService#populateAttributes(oracle.
   * sysman.emSDK.sec.authz.EMSecurityContext)
   */
  @Override
  public void populateAttributes(EMSecurityContext context) throws RestServletException
  {
    // The superclass fills the inherited attributes first. Each block below runs only when
    // getAttributesToPopulate names its attribute.
    super.populateAttributes(context);
    List<String> attributesToPopulate = this.getAttributesToPopulate();
    if (attributesToPopulate.contains(Attr_definition))
      setAttribute(Attr_definition,
                   getOVFDescriptor(context));
    // When both definition and ovfdescriptor are requested, the definition filled just above is
    // reused. This avoids reading the descriptor from the library twice.
    if (attributesToPopulate.contains(Attr_ovfdescriptor))
    {
      // Reuse the definition if it was already populated, otherwise read it
      // from the software library.
      String ovfDescriptor = (String) getAttributeValue(Attr_definition);
      if (ovfDescriptor == null)
        ovfDescriptor = getOVFDescriptor(context);
      setAttribute(Attr_ovfdescriptor,
                   ovfDescriptor);
    }

    // A failure here is recorded as a message instead of thrown. The remaining attributes still
    // populate, and deploy_plans is then left unset.
    if (attributesToPopulate.contains(Attr_deploy_plans))
    {
      // Ok, this is a special one, it has to retrieve any plans that have
      // already been designed as well as generate default ones.
      try
      {
        // Designed plans are fetched first but appended after the generated defaults. For example,
        // two zones and one designed plan give [default zone 1, default zone 2, designed].
        List<DeploymentPlan> existingPlans = queryDesignedDeploymentPlans(context);
        List<DeploymentPlan> plans = constructDefaultDeploymentPlans(context);
        if (plans == null)
          plans = new ArrayList<DeploymentPlan>();
        if (existingPlans != null)
          plans.addAll(existingPlans);
        setAttribute(Attr_deploy_plans,
                     plans);
      }
      catch (RestServletException exception)
      {
        addExceptionToMessages("message",
                               exception);
      }
    }

    // The deployment parameters depend on whether the template targets an exalogic or a VM zone. A
    // failure is recorded as IAAS-00007 together with the template URN.
    if (attributesToPopulate.contains(DEPLOYMENT_PARAMS))
    {
      try
      {
        IaasZone.Type zoneType = determineZoneType(context);
        addDeploymentParams(AssemblyInstance.GetDeploymentParameters(zoneType,
                                                                     context));
      }
      catch (RestServletException exception)
      {
        addExceptionToMessages(IaasLogRBMsg.GETRBMSG("IAAS-00007",
                                                     DEPLOYMENT_PARAMS,
                                                     IaasServiceProvider.MediaType.mAssemblyTemplate.getMediaType(),
                                                     componentSummary.getUrn()),
                               exception);
      }
    }
  }

  /**
   * Generates a default deployment plan for each zone of the provider.
   * 
   * @return the default deployment plans
   */
  private List<DeploymentPlan> constructDefaultDeploymentPlans(EMSecurityContext context) throws RestServletException
  {
    List<CloudZone> zones = provider.getZones(context);
    List<DeploymentPlan> plans = new ArrayList<DeploymentPlan>();
    // The virtualization context is initialized before any default plan is generated for the zones
    // below.
    IaasServiceProvider.InitVirtualizationContext();
    for (CloudZone zone : zones)
    {
      // Each zone is tried on its own. A zone whose plan cannot be generated is reported through a
      // message and skipped, and the other zones still get plans.
      try
      {
        // Get the default plan for the zone. Plan is tied to the assembly.
        String xml = SSAServiceUtil.generateDefaultAssemblyDeploymentPlan(componentSummary.getUrn(),
                                                                          provider.getType(),
                                                                          SSAServiceUtil.getCurrentUserName(),
                                                                          zone.getContextId());
        // The plan takes the zone's name and context id. Its description is message IAAS-00015
        // built from the template display name and the zone name.
        DeploymentPlan dp = new DeploymentPlan((String) zone.getAttributeValue(zone.NAME),
                                               zone.getContextId(),
                                               xml,
                                               IaasLogRBMsg.GETRBMSG("IAAS-00015",
                                                                     componentSummary.getDisplayName(),
                                                                     zone.getAttributeValue(zone.NAME)));
        plans.add(dp);
      }
      catch (Exception exception)
      {
        addExceptionToMessages(IaasLogRBMsg.GETRBMSG("IAAS-00007",
                                                     DEPLOYMENT_PARAMS,
                                                     IaasServiceProvider.MediaType.mAssemblyTemplate.getMediaType(),
                                                     componentSummary.getUrn()),
                               exception);
      }
    }
    return plans;
  }

  /*
   * (non-Javadoc)
   * @see
   * oracle.sysman.ssa.cloudapi.iaas.IaasServiceTemplate#getTemplateZones(oracle
   * .sysman.emSDK.sec.authz.EMSecurityContext)
   */
  @Override
  protected List<CloudZone> getTemplateZones(EMSecurityContext context) throws RestServletException
  {
    // Restricts the zones to those of the template's zone type; a null type would list every zone
    // of the provider.
    IaasZone.Type zoneType = determineZoneType(context);
    if (zoneType == null)
      return provider.getZones(context);
    else
      return provider.getZones(context,
                               zoneType);
  }

  /**
   * Determines the zone type of this template. A component whose target
   * platform property is EXALOGIC maps to an exalogic zone.
   * 
   * @param context
   * @return the zone type
   * @throws RestServletException
   */
  protected IaasZone.Type determineZoneType(EMSecurityContext context) throws RestServletException
  {
    try
    {
      // The component is fetched only on the first call and kept in the field, which
      // getOVFDescriptor then reuses. The EXALOGIC check here runs only on that loading path.
      if (component == null)
      {
        component = SoftwareLibraryExplorer.GetComponent(context,
                                                         componentSummary);
        EntityPropertyDictionary dictionary = component.getEntityPropertyDictionary();
        EntityPropertyType propertyType = dictionary.getType("NAME_TargetPlatform");
        if (propertyType != null)
        {
          Object value = propertyType.getInitialValue();
          if (value != null && value.toString().equalsIgnoreCase("EXALOGIC"))
          {
            return IaasZone.Type.exalogic;
          }
        }
      }
      // Also reached when the component was already cached or was not EXALOGIC; GetZoneType
      // repeats the check and otherwise yields vm_zone.
      return GetZoneType(component);
    }
    catch (RestServletException exception)
    {
      // Propagate.
      throw exception;
    }
    catch (Throwable exception)
    {
      // A RestServletException passes through with its own status. Any other failure, including
      // one from loading the component, becomes a 500 with IAAS-00016 and this template's context
      // id.
      throw new RestServletException(HttpConstant.Code.C500,
                                     IaasLogRBMsg.GETRBMSG("IAAS-00016", getContextId()),
                                     exception);
    }
  }

  /**
   * Reads the OVF descriptor from the component property or, failing that,
   * from its ovf attachment.
   * 
   * @param context
   * @return the descriptor, or "" if none was found
   */
  private String getOVFDescriptor(EMSecurityContext context)
  {
    // Failures are held back and reported as a message, so this method never throws. Its callers
    // always receive a string, which is empty when nothing was found.
    Throwable encounteredException = null;
    String descriptor = null;
    try
    {
      if (component == null)
      {
        component = SoftwareLibraryExplorer.GetComponent(context,
                                                         componentSummary);
      }

      PropertyGetter propertyGetter = component.getConfigurationProperties();
      // The configuration property takes precedence. The attachments are searched only when the
      // property is null.
      descriptor = propertyGetter.getAsString("NAME_OVFDescriptor");
      if (descriptor == null)
      {
        Iterable<Attachment> attachments = component.getAttachments();
        if (attachments != null)
        {
          for (Attachment attachment : attachments)
          {
            // The first attachment whose file name ends with "ovf" is taken. The match is
            // case-sensitive and does not check for a dot.
            if (attachment.getFileName() != null && attachment.getFileName().endsWith("ovf"))
            {
              // This is the attachment with the OVF descriptor.
              StringWriter sw = new StringWriter();
              // The attachment bytes are decoded with HttpConstant.encoding.
              BufferedReader br = new BufferedReader(new InputStreamReader(attachment.getInputStream(),
                                                                           HttpConstant.encoding));
              try
              {
                char[] buffer = new char[1024];
                int n;
                // Copies in chunks of up to 1024 characters until read returns -1 at end of
                // stream.
                while ((n = br.read(buffer)) != -1)
                  sw.write(buffer,
                           0,
                           n);
              }
              finally
              {
                // The reader is closed even when reading fails; the failure then reaches the outer
                // catch and is reported as a message.
                br.close();
              }
              descriptor = sw.toString();
              // Only the first matching attachment is read.
              break;
            }
          }
        }
      }
    }
    catch (Throwable exception)
    {
      // postpone artifact treatment.
      encounteredException = exception;
    }

    // Report a failure to read the descriptor.
    if (encounteredException != null)
      addExceptionToMessages(IaasLogRBMsg.GETRBMSG("IAAS-00007",
                                                   Attr_definition,
                                                   IaasServiceProvider.MediaType.mAssemblyTemplate.getMediaType(),
                                                   getContextId()),
                             encounteredException);

    // Finally, if nothing was found reset to "".
    if (descriptor == null)
      descriptor = "";

    return descriptor;
  }

  /**
   * Looks up the deployment plans already designed for this assembly.
   * 
   * @return the designed deployment plans
   */
  private List<DeploymentPlan> queryDesignedDeploymentPlans(EMSecurityContext context) throws RestServletException
  {
    // Searches the Virtualization category for Deployment Plan components whose source is a
    // software-library component of this template's URN and whose plan type is assembly
    // deployment.
    Map<String, String> entityProperties = new HashMap<String, String>();
    entityProperties.put("SOURCE_COMPONENT_TYPE",
                         Request.SourceBinary.Type.TYPE_SWLIB.toString());
    entityProperties.put("PLAN_TYPE",
                         RequestType.ASSEMBLY_DEPLOYMENT.getValue());
    entityProperties.put("SOURCE_COMPONENT_ID",
                         componentSummary.getUrn().toString());
    ComponentSummary[] result = SoftwareLibraryExplorer.SearchComponentSummaries(context,
                                                                                 "Virtualization",
                                                                                 DeploymentPlan.SWLIB_SUBTYPE,
                                                                                 entityProperties);
    List<DeploymentPlan> plans = new ArrayList<DeploymentPlan>();

    // Each search hit becomes its own plan resource. It is reduced to the flat form and populated
    // on its own, which may read each plan's XML from the library.
    for (int i = 0; i < result.length; i++)
    {
      DeploymentPlan plan = new DeploymentPlan(provider);
      plan.setComponentSummary(result[i]);
      plan.simplified(); // Flat hierarchy.
      plan.populateAttributes(context);

      plans.add(plan);
    }
    return plans;
  }

  /*
   * (non-Javadoc)
   * @see
   * oracle.sysman.emInternalSDK.ssa.cloudapi.CloudResource#getAttributes()
   */
  @Override
  protected String[] getAttributes()
  {
    String[] inherents = super.getAttributes();
    if (inherents == null)
      inherents = new String[0];
    String[] own = AssemblyTemplate.attributes;
    // Appends this class's attributes after the inherited ones. For example, inherited [a, b]
    // gives [a, b, definition, deploy_plans]; a null inherited list counts as empty.
    String[] attributes = Arrays.copyOf(inherents, inherents.length + own.length);
    System.arraycopy(own, 0, attributes, inherents.length, own.length);
    return attributes;
  }

  /**
   * Determines the zone type of a component. A component whose target
   * platform property is EXALOGIC maps to an exalogic zone, anything else to
   * a VM zone.
   * 
   * @param component
   * @return the zone type
   * @throws RestServletException 
   */
  public static IaasZone.Type GetZoneType(Component component) throws RestServletException
  {
    try
    {
      // A null component skips the property lookup and yields vm_zone.
      if (component != null)
      {
        EntityPropertyDictionary dictionary = component.getEntityPropertyDictionary();
        EntityPropertyType propertyType = dictionary.getType("NAME_TargetPlatform");
        if (propertyType != null)
        {
          // The initial value of the property decides the type: EXALOGIC in any letter case gives
          // exalogic, and any other value or a missing property gives vm_zone.
          Object value = propertyType.getInitialValue();
          if (value != null && value.toString().equalsIgnoreCase("EXALOGIC"))
          {
            return IaasZone.Type.exalogic;
          }
        }
      }
      return IaasZone.Type.vm_zone;
    }
    catch (Throwable exception)
    {
      // Any failure while reading the property dictionary becomes a 500 with IAAS-00016 and the
      // component URN.
      throw new RestServletException(HttpConstant.Code.C500, IaasLogRBMsg.GETRBMSG("IAAS-00016", component.getUrn()), exception);
    }
  }
}
