// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.swlib.impl.component.metadata.schema;

public class QcContentSpecDef {
    public QcContentSpecDef() {}
    public java.lang.String getActionHandler() { return null; }
    public oracle.sysman.swlib.impl.component.metadata.schema.UsageTypeDef getActionHandlerType() { return new oracle.sysman.swlib.impl.component.metadata.schema.UsageTypeDef(); }
    public oracle.sysman.swlib.impl.component.metadata.schema.ContentDef getContent() { return new oracle.sysman.swlib.impl.component.metadata.schema.ContentDef(); }
    public oracle.sysman.swlib.impl.component.metadata.schema.UsageTypeDef getUsageType() { return new oracle.sysman.swlib.impl.component.metadata.schema.UsageTypeDef(); }
}
