package oracle.sysman.emdrep.emprereqkit.rsc;

/**
 * Base interface in the resource loader hierarchy
 */
public interface IResourceLoader
{
}
