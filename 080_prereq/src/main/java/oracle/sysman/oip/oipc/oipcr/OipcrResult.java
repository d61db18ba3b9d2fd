package oracle.sysman.oip.oipc.oipcr;

import java.util.List;

/**
 * The result of a prerequisite check. Its code is the one the installer reads from a check's raw
 * result: 1 passed, 3 not executed, 7 failed. A result made from the details of a check's
 * comparisons fails when one of them failed, else is not executed when one was not, else passes.
 */
public class OipcrResult extends OipcrIResult
{
  private static final int PASSED = 1;
  private static final int NOT_EXECUTED = 3;
  private static final int FAILED = 7;

  public static final OipcrIResult FAILED_RESULT = new OipcrResult(FAILED);
  public static final OipcrIResult NOT_EXECUTED_RESULT = new OipcrResult(NOT_EXECUTED);
  public static final OipcrIResult PASSED_RESULT = new OipcrResult(PASSED);

  private final int m_result;

  private OipcrResult(int result)
  {
    m_result = result;
  }

  public OipcrResult(List oResDetails)
  {
    int result = PASSED;
    for (Object detail : oResDetails)
    {
      int detailResult = ((OipcrResultDetails) detail).m_result.getResult();
      if (detailResult == FAILED || (detailResult == NOT_EXECUTED && result == PASSED))
        result = detailResult;
    }
    m_result = result;
  }

  /**
   * A check that could not run (the exception says why).
   */
  public static OipcrIResult getNotExecutedResult(Exception obe)
  {
    return new OipcrResult(NOT_EXECUTED);
  }

  public int getResult()
  {
    return m_result;
  }
}
