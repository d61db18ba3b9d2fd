package oracle.sysman.oip.oipc.oipcr;

/**
 * One comparison of a prerequisite check: the actual and expected values shown for it and its
 * result.
 */
public class OipcrResultDetails
{
  final OipcrIResult m_result;

  public OipcrResultDetails(String sActualValue, String sExpectedValueString, OipcrIResult oRes)
  {
    m_result = oRes;
  }
}
