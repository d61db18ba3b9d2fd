package oracle.sysman.gcagent.cxl;

public class XmlSchemaDocument {
  private String schemaName;
  private String content;

  public XmlSchemaDocument(String schemaName, String content) {
    this.schemaName = schemaName;
    this.content = content;
  }

  public String getContent() {
    return content;
  }

  public String getSchemaName() {
    return schemaName;
  }
}
