/*
 * Lists the value types a property can be declared with in JetPropertyMetadata.
 */
package oracle.sysman.platform.runbooks.stepEngine.model;

public enum JetPropertyType {
    STRING,
    BOOLEAN,
    INTEGER,
    LONG,
    ISO_DATE,
    FLOAT,
    DOUBLE;
}
