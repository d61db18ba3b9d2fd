package oracle.sysman.platform.emuishell.model.exception;

/**
 * The requested UI shell data does not exist, such as a target name that the repository does not
 * know (MetadataRepositoryImpl.getTargetDisplayName).
 */
public class DataNotFoundException extends Exception
{
    private static final long serialVersionUID = 1L;

    public DataNotFoundException(String message)
    {
        super(message);
    }
}
