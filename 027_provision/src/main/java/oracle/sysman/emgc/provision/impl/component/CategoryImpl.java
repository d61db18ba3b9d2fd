/*
 * Represents a software-library folder as a component and lists what it contains. getChildren
 * takes the folder's GUID from its URN, asks the library for subfolders and fetches matching
 * library entities through getEntities. It then converts each entity into a component through the
 * library and returns folders followed by components in one array. getEntities turns the optional
 * search criteria into the filter arguments of the library's selectEntities call.
 */
package oracle.sysman.emgc.provision.impl.component;

import java.util.Date;
import java.util.List;

import oracle.sysman.emgc.provision.component.ComponentCategory;
import oracle.sysman.emgc.provision.component.ComponentException;
import oracle.sysman.emgc.provision.component.ComponentSearchCriteria;
import oracle.sysman.emgc.provision.component.Describeable;
import oracle.sysman.eml.swlib.LibraryEntity;

import org.apache.log4j.Category;

@Deprecated
public class CategoryImpl extends AbstractComponent implements ComponentCategory {

    /**
     * Used only for the debug message that getEntities writes after a filtered search.
     */
    final static Category LOGGER = Category.getInstance(CategoryImpl.class);

    public CategoryImpl(SoftwareLibraryImpl lib, CategoryURN parent, CategoryURN urn, String displayName, 
                        String description, Date created, String creator, Date lastModified,
                        String lastModifier) {
        super(lib, parent, urn, displayName, description, created, creator, lastModified, lastModifier);
    }

    public Describeable[] getChildren() throws ComponentException {
        // Passing null selects the unfiltered branch of getEntities, so only the directory
        // restricts the result.
        return getChildren(null);
    }

    public Describeable[] getChildren(ComponentSearchCriteria criteria) throws ComponentException {
        String directoryId = super.getUrn().getGuid();

        SoftwareLibraryImpl lib = super.getLibrary();

        // A null result is treated as zero subfolders below, not as an error.
        Describeable[] categories = lib.getChildCategories(directoryId);

        List entities = this.getEntities( criteria, directoryId );

        //  child categories first, followed by the components
        int catLength = (categories == null ? 0 : categories.length);
        // Example: 2 subfolders and 3 entities give size 5, with folders at indexes 0 and 1 and
        // components at indexes 2 to 4.
        int size = catLength + entities.size();
        Describeable[] children = new Describeable[size];
        if (categories != null) {
            for (int i = 0; i < catLength; ++i) {
                children[i] = categories[i];
            }
        }
        int dst = catLength;
        int src = 0;
        while (src < entities.size()) {
            // Each entity needs its own library call to become a component; if one throws, the
            // exception propagates and no array is returned.
            children[dst++] = getLibrary().getComponentFromLibraryEntity((LibraryEntity) entities.get(src));
            ++src;
        }

        return children;
    }  // getChildren

    
    private List getEntities( ComponentSearchCriteria criteria, String directoryId ) throws ComponentException
    {
        SoftwareLibraryImpl lib = super.getLibrary();
        if (criteria == null) {
            // Only the directory is given here, with -1 in the status position where the filtered
            // branch passes the converted state.
            return lib.selectEntities( null, null, null, null, null, null, null, null, -1, directoryId, null, null, null, null, null );
        }
        else {
            String maturity = null;
            if (criteria.getMaturity() != null) { 
                maturity = criteria.getMaturity().getKey().toString();
            }
            // The criteria state is converted to the library's integer status by
            // SoftwareLibraryImpl, and that integer is then used as the filter.
            int status = SoftwareLibraryImpl.getEntityStatusFromStateType(criteria.getState());

            String type = null;
            // Example: type "A" with subtype "B" gives "A:B"; a null or empty subtype leaves the
            // type alone, and that type may itself be null.
            if (criteria.getSubType() != null && criteria.getSubType().length() > 0) {
                type = criteria.getType() + ":" + criteria.getSubType();
            }
            else {
                type = criteria.getType();
            }
            List results = lib.selectEntities( null, null, type, null, null, null, null, 
                                               maturity, status, directoryId, null, 
                                               null, null, null, criteria.getRevision() );


            // The check keeps the message from being built by string concatenation when debug
            // logging is off.
            if( LOGGER.isDebugEnabled() ) {
                LOGGER.debug( "Search for components within directory, " 
                              + directoryId + ", maturity="+maturity+", status="
                              + status + ", revision=" + criteria.getRevision() 
                              + ", returned " + results.size() +" results." );
            }
            return results;
        }
    }
}
