package oracle.sysman.gcagent.cxl;

/**
 * Streamed request that runs a SQL statement; the statement and its arguments are read through the
 * request getters it inherits.
 */
public class PerformStreamedSqlOperationRequest extends PerformStreamedOCIRestOperationRequest {
}
