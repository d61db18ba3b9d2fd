/*
 * Public list of the four runbook operations: create, delete, patch and update.
 */
package oracle.sysman.platform.runbooks.rest.validator;

public enum ValidateOperation
{
    CREATE,
    DELETE, 
    PATCH,
    UPDATE
}
