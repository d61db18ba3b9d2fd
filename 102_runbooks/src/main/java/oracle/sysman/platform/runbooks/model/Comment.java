package oracle.sysman.platform.runbooks.model;

/**
 * Has no fields or methods, so it serializes as an empty object.
 */
public class Comment
{
}
