/*
 * JPA entity for cluster targets whose entity type is oracle_si_storage_server_cluster_zfssa, the
 * rows the findAll named query selects. It reports itself as realizable and prints as
 * name@type(true). Its two node views and its resource view each build a new
 * ZfssaStrgClusterHelper over this entity and delegate to it. Nothing is cached, so every call
 * reads the member appliances again.
 */
package oracle.sysman.si.extension.model.storagecluster;

import java.util.List;
import java.util.logging.Logger;

import javax.persistence.Entity;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;

import oracle.sysman.emInternalSDK.si.target.storageserverclusterzfssa.entity.StorageServerClusterZfssa;
import oracle.sysman.si.extension.model.IRealizableTarget;
import oracle.sysman.si.extension.model.storagecluster.helpers.ZfssaStrgClusterHelper;

@Entity
@NamedQueries({ @NamedQuery(name = "XZfssaStorageServerCluster.findAll", query = "select o from Target o where o.entityType='oracle_si_storage_server_cluster_zfssa'") })

public class XZfssaStorageServerCluster
	extends StorageServerClusterZfssa
	implements IRealizableTarget
{
	private static final long                 serialVersionUID            = 1L;
	private static final Logger               logger = Logger.getLogger(XZfssaStorageServerCluster.class.getName());	
	
	// JPA needs a no-argument constructor like this one to create the entities it loads.
	protected XZfssaStorageServerCluster()
	{
		super();
	}

	@Override
	public boolean isRealizable()
	{
		return true;
	}
	
	@Override
	public String toString()
	{
		logger.finest("entering toString() to return name of cluster");
	    StringBuilder sb = new StringBuilder();
	    // For example, target name c1 with target type t gives "c1@t(true)".
	    sb.append( this.getTargetName() ).append( '@' ).append( this.getTargetType() );
	    sb.append( '(' ).append( this.isRealizable() ).append( ')' );
	    return sb.toString();
	}

	// Returns null unless the cluster has exactly two member appliances.
	public ZfssaStrgServerProperties getFirstNodeInfo()
	{
		return (new ZfssaStrgClusterHelper(this).getPeer1Info());
	}
	
	public ZfssaStrgServerProperties getSecondNodeInfo()
	{
		return (new ZfssaStrgClusterHelper(this).getPeer2Info());
	}
	
	public List<ZfssaStrgClusterResources> getClusterResources()
	{
		return (new ZfssaStrgClusterHelper(this).getClusterResources());
	}
}
