/*
 * Chooses the navigation outcome for a host target's home page. It uses newOutcome only for
 * targets whose type metadata version is above 4.4 and whose OS property is Linux or SunOS, and
 * oldOutcome otherwise. When the target is found, it also sets up the FACES URL generator for the
 * target type, using the chosen outcome's page name.
 */
package oracle.sysman.si.host.view.intg;

import java.util.List;
import java.util.Map;

import javax.persistence.EntityManager;

import oracle.adf.share.logging.ADFLogger;
import oracle.sysman.emInternalSDK.core.model.PersistenceManager;
import oracle.sysman.emInternalSDK.core.model.target.Target;
import oracle.sysman.emInternalSDK.core.model.target.TargetProperty;
import oracle.sysman.emSDK.app.viewpublishing.OutcomePreparer;
import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.intg.URLGenerator;
import oracle.sysman.si.extension.repository.SiAbstractRepository;

public class HostPageOutcomePreparer implements OutcomePreparer
{
  private static final ADFLogger LOGGER = ADFLogger.createADFLogger(HostPageOutcomePreparer.class);
  /**
   * Strict lower bound: a version must be greater than 4.4, so exactly 4.4 still counts as old.
   */
  private static final double TYPE_META_VER_LIMIT = 4.4;

  private final String oldOutcome;

  private final String newOutcome;

  public HostPageOutcomePreparer(String oldOutcome, String newOutcome)
  {
    if (oldOutcome == null)
    {
      throw new IllegalArgumentException("oldOutcome == null");
    }
    if (newOutcome == null)
    {
      throw new IllegalArgumentException("newOutcome == null");
    }
    this.oldOutcome = oldOutcome;
    this.newOutcome = newOutcome;
  }

  /**
   * Returns null when the "target" or "type" parameter is absent. Returns oldOutcome without
   * touching URL generators when no such target exists in the repository.
   */
  public String getOutcome(Map params)
  {
    if (params == null)
    {
      throw new IllegalArgumentException("params == null");
    }
    String targetName = (String) params.get("target");
    String targetType = (String) params.get("type");
    if (targetName == null || targetType == null)
    {
      return null;
    }
    String outcome = oldOutcome;
    EntityManager em = null;
    Target target = null;
    LOGGER.fine("Compute outcome for: " + targetName + " (" + targetType + ")...");
    // The abstract repository is instantiated through an empty anonymous subclass only to reach
    // its getTarget lookup.
    SiAbstractRepository repository = new SiAbstractRepository(PersistenceManager.getEntityManager())
    {
    };
    target = repository.getTarget(targetName, targetType);
    if (target != null)
    {
      outcome = getOutcomeForHost(target);
      // Side effect: the URL generator registered for this target type is reconfigured on every
      // call that finds a target.
      computeURL(outcome, targetType);
    }
    LOGGER.fine("... computed outcome: " + outcome + " - " + targetName + "(" + targetType + ") - " + target);
    return outcome;
  }

  private String getOutcomeForHost(Target target)
  {
    String outcome = oldOutcome;
    String type_meta_ver = target.getTypeMetaVer();
    if (isNewAgent(type_meta_ver))
    {
      String osType = getOsType(target);
      if (osType != null && (osType.equalsIgnoreCase("Linux") || osType.equalsIgnoreCase("SunOS")))
      {
        outcome = newOutcome;
      }
    }
    return outcome;
  }

  /**
   * Reuses the generator already registered for the type, or creates one and registers it. It then
   * sets the FACES servlet, request-parameter encoding, the "target" and "type" properties, and a
   * page name made by dropping the outcome's first five characters; for example,
   * "goto_si-host-home" becomes "si-host-home".
   */
  private void computeURL(String outcome, String targetType)
  {
    IntegrationManager im = IntegrationManager.getInstance();
    if (im == null)
    {
      return;
    }
    URLGenerator tug = im.getTargetURLGenerator(targetType);
    URLGenerator facesUG = null;
    if (tug != null && tug instanceof URLGenerator)
    {
      facesUG = tug;
    }
    else
    {
      facesUG = new URLGenerator();
      im.setTargetURLGenerator(targetType, facesUG);
    }
    String pageName = outcome.substring(5);
    facesUG.setServletName("FACES");
    facesUG.setEncodeType("REQUEST_PARAMETER");
    facesUG.setPageName(pageName);
    String[] properties = new String[2];
    properties[0] = "target";
    properties[1] = "type";
    facesUG.setProperties(properties);

  }

  /**
   * Returns the value of the first property whose name equals "OS" ignoring case, or null if there
   * is none.
   */
  private String getOsType(Target target)
  {
    List<TargetProperty> targetProps = target.getTargetProperties();
    String targetOS = null;
    for (TargetProperty tp : targetProps)
    {
      if (tp.getPropertyName().equalsIgnoreCase("OS"))
      {
        targetOS = tp.getPropertyValue();
        break;
      }
    }
    return targetOS;
  }

  private boolean isNewAgent(String type_meta_ver)
  {
    if (type_meta_ver == null)
    {
      return false;
    }
    double ver = 0;
    try
    {
      ver = Double.parseDouble(type_meta_ver);
      return ver > TYPE_META_VER_LIMIT;
    }
    catch (NumberFormatException e)
    {
      //ignore this exception
    }
    return false;
  }
}
