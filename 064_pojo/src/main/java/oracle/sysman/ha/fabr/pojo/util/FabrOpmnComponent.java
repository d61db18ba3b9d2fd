/*
 * Holds no state and has only a no-argument constructor.
 */
package oracle.sysman.ha.fabr.pojo.util;

public class FabrOpmnComponent
{

  public FabrOpmnComponent()
  {
    super();
  }
  
}
