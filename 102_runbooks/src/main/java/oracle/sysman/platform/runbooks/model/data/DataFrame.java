package oracle.sysman.platform.runbooks.model.data;

/**
 * The data a step produced, carried by StepOutput.
 */
public class DataFrame {
}
