package oracle.sysman.platform.runbooks.model.registry;

/**
 * The registration that step engines, step types, queries, transforms and visualizations extend.
 */
public class Registration extends BaseRegistration {
}
