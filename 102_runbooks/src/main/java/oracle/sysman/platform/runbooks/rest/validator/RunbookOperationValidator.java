/*
 * Lists the four operations a runbook request can perform and gives a validate entry point that
 * reads the current user's privileges from a fixed list of three names.
 */
package oracle.sysman.platform.runbooks.rest.validator;

import java.util.Arrays;
import java.util.List;

public class RunbookOperationValidator
{
    enum Operation
    {
        CREATE,
        DELETE,
        PATCH,
        UPDATE
    }

    public void validate(Operation operation)
    {
        // Privileges are fetched but not yet checked against the operation.
        List<String> privilages = this.getCurrentUserProvileges();
    }

    private List<String> getCurrentUserProvileges()
    {
        String privileges[] = {"admin", "author", "user"};
        return Arrays.asList(privileges);
    }
}
