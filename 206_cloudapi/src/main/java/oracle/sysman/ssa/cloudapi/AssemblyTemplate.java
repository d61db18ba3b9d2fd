package oracle.sysman.ssa.cloudapi;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.StringWriter;
import java.net.URI;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.TreeMap;

import oracle.sysman.emInternalSDK.ssa.cloudapi.json.JsonMaker;
import oracle.sysman.emInternalSDK.ssa.cloudapi.json.JsonObject;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.HttpConstant;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.MessageResource;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.RestServletException;
import oracle.sysman.emInternalSDK.ssa.pojo.service.SSAServiceUtil;
import oracle.sysman.emInternalSDK.vt.service.provisioning.component.api.VtSwlibComponentType;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestType;
import oracle.sysman.emSDK.swlib.component.Attachment;
import oracle.sysman.emSDK.swlib.component.Component;
import oracle.sysman.emSDK.swlib.component.ComponentException;
import oracle.sysman.emSDK.swlib.component.ComponentManager;
import oracle.sysman.emSDK.swlib.component.ComponentSubtype;
import oracle.sysman.emSDK.swlib.component.ComponentSummary;
import oracle.sysman.emSDK.swlib.component.properties.PropertyGetter;

/**
 * Assembly-level InfrastructureTemplate resource type that conforms to the descriptions in the Self Service REST API.
 * The layout of this service template corresponds to the following hierarchy:
 * <ul>
 * <li> AssemblyTemplate()
 * <ul>
 * <li> DeploymentPlans
 * </ul>
 * </ul>
 */
public class 
       AssemblyTemplate 
         extends ServiceTemplate
{

  /**
   * The String for the content type exported for this object in the HTTP Header.
   * @return The AssemblyTemplate media type.
   */
  @Override
  public String getContentType()
  {
    return CloudMediaType.AssemblyTemplate.getMediaType();
  }


//---------------------------------------------------------------------------
//---------------------------------------------------------------------------
//                  L I F E C Y C L E  M E T H O D S
//---------------------------------------------------------------------------
//---------------------------------------------------------------------------

  AssemblyTemplate(URI base, URI request, HttpConstant.Method method) throws RestServletException
  {
    super ( base, request, method );
  }

  /**
   * Instantiate an AssemblyTemplate instance, using the SummaryComponent obtained from some
   * previous context.
   * 
   * @param summary The SummaryComponent that identifies this object.
   * @param manager The ComponentManager handling all objects of this type, to obtain access to the
   *         full Component record
   * @param simplify true if this abstraction should hide certain relationship contents.
   */
  protected AssemblyTemplate(ComponentSummary  summary, ComponentManager  manager, boolean simplify)
      throws ComponentException, RestServletException
  {
    super ( summary, manager, simplify );
  }
  
  /**
   * Using the component reference previously set in the class variable, instantiate all the
   * attributes in this Assembly Template resource.
   * 
   * @param simplify causing content needed only by the full profile to be elided
   * @throws RestServletException
   */
  @Override
  protected void populateAttributes(boolean simplify) throws RestServletException
  {
    // The superclass fills common attributes first; the component checks below rely on whatever it
    // has set.
    super.populateAttributes (simplify);
    if (this.component==null)
    {  // Without a component there is nothing to populate; report an internal error:
      ResourceBundle    ssaBundle  = ResourceBundle.getBundle ( "oracle.sysman.sdkImpl.ssa.logging.rb.SSALogRBMsg" );
      String  errMsg  = ssaBundle.getString ( "EM-03625-31" );
      String  msg  = MessageFormat.format ( ssaBundle.getString ( "EM-03625" ), errMsg  );
      throw new RestServletException(HttpConstant.Code.C500, msg );
    }
    ComponentSubtype subtype = this.component.getSubtype();
    // The subtype internal name must match the ASSEMBLY value, ignoring case; a null subtype is
    // treated as a wrong type and gives 400.
    if (subtype!=null && subtype.getInternalName().equalsIgnoreCase(VtSwlibComponentType.ASSEMBLY.getValue()))
    {  // Apparent success:
      // Simplified views skip reading the descriptor, which can require streaming an attachment.
      if (simplify)
        return;
      try
      {
        String  definition            = this.getOVFDescriptor(this.component);
        // A null descriptor leaves the definition attribute absent rather than storing null.
        if (definition!=null)
          this.attributeToValue.put ( Attr.definition, definition );
      }
      catch(Exception exception)
      {
        ResourceBundle    ssaBundle  = ResourceBundle.getBundle ( "oracle.sysman.sdkImpl.ssa.logging.rb.SSALogRBMsg" );
        String  msg  = MessageFormat.format ( ssaBundle.getString ( "EM-03626" ), 
            exception.getMessage() );
        // A descriptor failure only downgrades a READY state to UNKNOWN; an earlier worse state
        // and its messages are left alone.
        if (this.resourceState!=null && this.resourceState.getState()==ResourceState.State.READY)
        {
          this.resourceState.setState( ResourceState.State.UNKNOWN);
          this.resourceState.addMessage (  MessageResource.generateSingleMessageFromException(exception, msg) );
        }
      }
    }
    else
    {
      ResourceBundle    ssaBundle  = ResourceBundle.getBundle ( "oracle.sysman.sdkImpl.ssa.logging.rb.SSALogRBMsg" );
      String  errMsg  = MessageFormat.format ( ssaBundle.getString ( "EM-03625-126" ),
          getContentType(), VtSwlibComponentType.ASSEMBLY.getValue() );
      String  msg  = MessageFormat.format ( ssaBundle.getString ( "EM-03625" ), errMsg  );
      throw new RestServletException(HttpConstant.Code.C400, msg );
    }
    return;
  }

//---------------------------------------------------------------------------
//---------------------------------------------------------------------------
//                  A T T R I B U T E  A C C E S S 
//---------------------------------------------------------------------------
//---------------------------------------------------------------------------

  /**
   * Generate the default deploy plan for each user zone, plus the persisted
   * assembly deployment plans.
   */
  @Override
  protected void populateDeploymentPlans( )
  {
    List<JsonObject> deploymentPlans  = new ArrayList<>();
    try
    {
      // One default plan is built per user zone; a null zone list adds none.
      List<Zone>  zones  = Zone.getUserZones();
      if (zones!=null)
      { // We have a list of zones that must be advised:
        for (Zone zone: zones)
        {
          String  xml  = SSAServiceUtil.generateDefaultAssemblyDeploymentPlan (
              this.component.getUrn(),
              "SSA",
              SSAServiceUtil.getCurrentUserName(), zone.getID() );
          Map<String,String> defaultPlan = new TreeMap<>();
          // The id and the name are the same generated label, for example "<DEFAULT_PLAN zone1>"
          // for a zone named zone1.
          defaultPlan.put (
                DeployPlan_Attr.id.toString(),
            "<DEFAULT_PLAN "+zone.getName()+">");
          defaultPlan.put (
                DeployPlan_Attr.name.toString(),
            "<DEFAULT_PLAN "+zone.getName()+">");
          defaultPlan.put (
                DeployPlan_Attr.plan_description.toString(),
            "This is the default deployment plan for Zone '"+zone.getName()+"'");
          defaultPlan.put (
                DeployPlan_Attr.xml.toString(),
            xml);
          deploymentPlans.add ( JsonMaker.constructJsonObject(defaultPlan) );
        }
      }
    }
    catch (Exception exception)
    {
      // Any failure stops the default plans partway, keeping those already added, and is recorded
      // only if a resource state exists.
      if (this.resourceState!=null)
      {
        ResourceBundle    ssaBundle  = ResourceBundle.getBundle ( "oracle.sysman.sdkImpl.ssa.logging.rb.SSALogRBMsg" );
        String msg  = MessageFormat.format ( ssaBundle.getString ( "EM-03626-1" ), 
            this.getUriAttribute(), exception.getMessage() 
            );
        this.resourceState.addMessage(MessageResource.generateSingleMessageFromException(exception, msg));
      }
    }
    // Also query the database for other persisted plans related to this assembly template:
    queryDeploymentPlans ( deploymentPlans,RequestType.ASSEMBLY_DEPLOYMENT );
    if (deploymentPlans!=null)
      this.attributeToValue.put ( Attr.deploy_plans, deploymentPlans );
  }

//---------------------------------------------------------------------------
//---------------------------------------------------------------------------
//                  U T I L I T I E S 
//---------------------------------------------------------------------------
//---------------------------------------------------------------------------
 
  /**
   * Get the Open Virtualization Format descriptor from a component reference.
   * 
   * @param component The ComponentObject to query.
   * @return The OVF descriptor, or null if none is found.
   * @throws Exception 
   */
  private String getOVFDescriptor(Component  component) throws Exception
  {
    String  descriptor  = null;
    Exception  encounteredException  = null;
    PropertyGetter propertyGetter      = component.getConfigurationProperties();
    // A configuration property takes precedence over any attachment.
    descriptor            = propertyGetter.getAsString("NAME_OVFDescriptor");
    if (descriptor==null)
    { // Try an attachment:
      Iterable<Attachment> attachments = component.getAttachments();
      if (attachments!=null)
      {
        // Read the first attachment named as the OVF descriptor file.
        Iterator<Attachment> iterator  = attachments.iterator();
        while (iterator.hasNext())
        {
          Attachment  attachment = iterator.next();
          // Only an exact, case-sensitive "descriptor.ovf" name matches, and only the first match
          // is read.
          if (attachment.getFileName()!=null
            && attachment.getFileName().equals("descriptor.ovf"))
          {
            StringWriter sw = new StringWriter();
            BufferedReader  br  = 
                new BufferedReader(new InputStreamReader( attachment.getInputStream(), HttpConstant.encoding));
            try
            {
              char[] buffer  = new char[1024];
              int n;
              while ((n=br.read (buffer))!=-1)
              {
                sw.write ( buffer, 0, n );
              }
            }
            finally
            {
              // Closed on every path, including when an exception during read propagates.
              br.close ();
            }
            descriptor  = sw.toString ();
            break;
          }
            
        }
      }
    }
    return descriptor;
  }

}
