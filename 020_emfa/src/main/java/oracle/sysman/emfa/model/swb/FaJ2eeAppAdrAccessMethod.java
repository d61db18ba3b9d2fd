package oracle.sysman.emfa.model.swb;

import oracle.sysman.emInternalSDK.sdkas.general.pojo.fwk.swb.FmwAdrAccessMethod;
import oracle.sysman.emSDK.swb.DiagDriverContext;
import oracle.sysman.emSDK.swb.DiagException;

/**
 * An implementation of AdrAccessMethod for the FA J2EE application ADR.
 */
public class FaJ2eeAppAdrAccessMethod extends FmwAdrAccessMethod
{
  /**
   * Adds no behaviour; it only provides a type that FaJ2eeAppDriver.getAdrAccessMethod returns.
   */
  public FaJ2eeAppAdrAccessMethod(DiagDriverContext context) throws DiagException
  {
    super(context);
  }
}
