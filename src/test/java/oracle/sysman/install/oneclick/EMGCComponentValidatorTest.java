package oracle.sysman.install.oneclick;

import static org.junit.Assert.assertEquals;

import java.util.HashMap;

import javax.swing.JTextField;

import org.junit.Test;

/**
 * A wizard field's validator stores the entered (trimmed) value in the input map it was
 * made with, under the field's name.
 */
public class EMGCComponentValidatorTest
{
  @Test
  public void enteredValueReachesTheInputMap()
  {
    HashMap map = new HashMap();
    JTextField field = new JTextField();
    field.setName("ORACLE_HOSTNAME");
    new EMGCComponentValidator(1, map).validate(field, " host1.example.com ");
    assertEquals("host1.example.com", map.get("ORACLE_HOSTNAME"));
  }
}
