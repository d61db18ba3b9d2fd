/*
 * Holds one row of the schemas region: a schema name with its table count and the count of its
 * other objects. SchemasRgnModel fills one in per schema, and each setter replaces a single value.
 */
package oracle.sysman.ssa.dbaas.model.sch.region;

public class SchemaRow
{

  private String m_schemaName;
  private int m_numTables;
  private int m_numObjects;

  public SchemaRow(String schemaName, int numTables, int numObjects)
  {
    this.m_schemaName = schemaName;
    this.m_numTables = numTables;
    this.m_numObjects = numObjects;
  }

  public void setSchemaName(String schemaName)
  {
    this.m_schemaName = schemaName;
  }

  public String getSchemaName()
  {
    return m_schemaName;
  }

  public void setNumTables(int numTables)
  {
    this.m_numTables = numTables;
  }

  public int getNumTables()
  {
    return m_numTables;
  }

  public void setNumObjects(int numObjects)
  {
    this.m_numObjects = numObjects;
  }

  public int getNumObjects()
  {
    return m_numObjects;
  }
}
