/*
 * Subtype of RunbookVariable that adds no fields or methods.
 */
package oracle.sysman.platform.runbooks.model.context;

import oracle.sysman.platform.runbooks.model.RunbookVariable;

public class ContextParameter extends RunbookVariable {

}
