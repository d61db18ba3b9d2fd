package oracle.sysman.ssa.cloudapi.iaas;

import java.util.Arrays;
import java.util.List;

import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.RestServletException;
import oracle.sysman.emInternalSDK.ssa.cloudapi.util.SoftwareLibraryExplorer;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.swlib.component.properties.PropertyGetter;
import oracle.sysman.ssa.cloudapi.logging.rb.IaasLogRBMsg;

/**
 * IaaSAssembly (OVF) deployment plan.
 *
 */
public class DeploymentPlan extends IaasServiceTemplate
{
  /** Subtype info. */
  public static final String SWLIB_SUBTYPE = "Deployment Plan";

  /** Attribute name for the plan XML. */
  public final String        XML           = "xml";

  /**
   * @param provider the owning IaaS service provider
   */
  public DeploymentPlan(IaasServiceProvider provider)
  {
    super(provider);
  }

  /**
   * @param name
   * @param id
   * @param xml
   * @param description
   */
  public DeploymentPlan(String name,
                        String id,
                        String xml,
                        String description)
  {
    // This constructor builds a plan in memory from generated XML without going through the
    // provider constructor.
    setAttribute(NAME,
                 name);
    setAttribute(CONTEXT_ID,
                 id);
    setAttribute(XML,
                 xml);
    setAttribute(DESCRIPTION,
                 description);
  }

  /*
   * (non-Javadoc)
   * @see oracle.sysman.emInternalSDK.ssa.cloudapi.CloudResource#getMediaType()
   */
  @Override
  public String getMediaType()
  {
    return IaasServiceProvider.MediaType.mDeploymentPlan.getMediaType("json");
  }

  /*
   * (non-Javadoc)
   * @see
   * oracle.sysman.ssa.cloudapi.iaas.IaasResource#getSwlibComponentSubtype()
   */
  @Override
  protected String getSwlibComponentSubtype()
  {
    return SWLIB_SUBTYPE;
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
    super.populateAttributes(context);
    List<String> attributesToPopulate = this.getAttributesToPopulate();
    // The XML is fetched only when requested, because reading it can load the full component.
    if (attributesToPopulate.contains(XML))
      setAttribute(XML,
                   getPlanXML(context));
  }

  /**
   * Reads the plan XML from the software library component.
   * 
   * @param context
   * @return the plan XML, or "" if none was found
   */
  private String getPlanXML(EMSecurityContext context) throws RestServletException
  {
    Throwable encounteredException = null;
    String xml = null;
    try
    {
      if (component == null)
      {
        component = SoftwareLibraryExplorer.GetComponent(context,
                                                         componentSummary);
      }
      PropertyGetter cpd = component.getConfigurationProperties();
      // A missing PLAN_XML property is reported as "" by the return below, not as an error.
      xml = cpd.getAsString("PLAN_XML");
    }
    catch (Throwable exception)
    {
      // postpone artifact treatment.
      encounteredException = exception;
    }

    // Report a failure to read the plan.
    if (encounteredException != null)
      addExceptionToMessages(IaasLogRBMsg.GETRBMSG("IAAS-00007",
                                                   XML,
                                                   IaasServiceProvider.MediaType.mDeploymentPlan.getMediaType("json"),
                                                   getContextId()),
                             encounteredException);

    // Finally, if nothing was found reset to "".
    if (xml == null)
      xml = "";

    return xml;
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
    // The own attribute names are built per call from the instance field XML instead of a static
    // array.
    String[] own = new String[]
    { XML };
    // Inherited names first, then "xml"; e.g. 4 inherited names give a 5-element array.
    String[] attributes = Arrays.copyOf(inherents,
                                        inherents.length + own.length);
    System.arraycopy(own,
                     0,
                     attributes,
                     inherents.length,
                     own.length);
    return attributes;
  }
}
