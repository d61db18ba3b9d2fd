package oracle.sysman.xa.csdiscovery.validation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import oracle.sysman.xa.csdiscovery.exception.ValidationException;

import org.junit.Test;

public class ValidationServiceTest
{
  private final List<String> ran = new ArrayList<String>();

  /** checks that the given custom-data key holds a non-empty value, recording an error otherwise */
  private IValidator requires(final String key)
  {
    return new IValidator()
    {
      public String getValidatorName()
      {
        return key;
      }

      public boolean validate(ValidationContext ctx)
      {
        ran.add(key);
        if (ValidationUtil.isEmpty(ctx.getCustomData(key)))
        {
          ctx.addError(key + " is empty");
          return false;
        }
        ctx.addMessage(key + " = " + ctx.getCustomData(key));
        return true;
      }
    };
  }

  /** the discovery step's chain: validators share one context, run in order and stop at the first failure */
  @Test
  public void chainStopsAtFirstFailure() throws Exception
  {
    ValidationService s = ValidationService.newInstance(Arrays.asList(requires("target"), requires("region"), requires("hosts")));
    s.getValidationContext().addCustomData("target", "service1");
    s.getValidationContext().addCustomData("region", " ");
    s.getValidationContext().addCustomData("hosts", Arrays.asList("h1"));
    s.validate();

    assertFalse(s.isPassed());
    assertEquals(Arrays.asList("target", "region"), ran);
    assertEquals(ValidationService.STATUS.PASS, s.validatorStatus.get("target"));
    assertEquals(ValidationService.STATUS.FAIL, s.validatorStatus.get("region"));
    assertFalse(s.validatorStatus.containsKey("hosts"));
    assertEquals("region is empty", s.getValidationErrors());
  }

  @Test
  public void allValidatorsRunWhenNotTerminatingAndOutputListsEveryLine() throws Exception
  {
    ValidationService s = ValidationService.newInstance(Arrays.asList(requires("target"), requires("hosts"), requires("region")), false);
    s.getValidationContext().addCustomData("region", "us-ashburn-1");
    s.getValidationContext().addCustomData("hosts", Collections.emptyList());
    s.validate();

    assertFalse(s.isPassed());
    assertEquals(3, ran.size());
    assertEquals("target is empty\nhosts is empty", s.getValidationErrors());
    assertEquals("region = us-ashburn-1", s.getValidationsMessages());
  }

  @Test
  public void passesWhenEveryValidatorPasses() throws Exception
  {
    ValidationService s = ValidationService.newInstance(Arrays.asList(requires("target")));
    s.getValidationContext().addCustomData("target", "service1");
    s.validate();
    assertTrue(s.isPassed());
  }

  @Test
  public void emptyChainIsRejected()
  {
    try
    {
      ValidationService.newInstance(Collections.<IValidator>emptyList());
      fail();
    }
    catch (ValidationException e)
    {
      assertEquals("No validators found", e.getMessage());
    }
  }
}
