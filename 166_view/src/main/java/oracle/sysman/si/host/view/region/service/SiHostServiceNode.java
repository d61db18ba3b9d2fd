/*
 * Immutable service node with an integer id and a label; a null label throws NullPointerException,
 * and the id is not checked.
 */
package oracle.sysman.si.host.view.region.service;

import java.util.Objects;

public class SiHostServiceNode
{
  private final int id;
  
  private final String label;

  public SiHostServiceNode(int id, String label)
  {
    super();
    this.id=id;
    this.label=Objects.requireNonNull(label,"label == null");
  }

  public int getId()
  {
    return id;
  }

  public String getLabel()
  {
    return label;
  }
}
