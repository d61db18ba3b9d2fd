package oracle.sysman.platform.events.rest.model;

import java.net.URISyntaxException;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.platform.common.rest.model.ListResponse;

/**
 * Container for List of issueResources. Issue Type available for reference.
 *
 * @param <T> incidentResource or problemResource depending on the kind of  response
 */
public class IssueSummaryCollection<T> extends ListResponse<T> {
    private String issueType;

    /**
     * Creates a IssueSummaryCollection that contains the given list of elements with pagination support
     *
     * @param items the list of elements
     * @param limit the max number of elements per page
     * @param currentOffset the actual index of the first element in the list
     * @param request the HttpServletRequest object
	 * @param issueType  issueType
     *
     * @throws URISyntaxException when a valid URI cannot be created
     *                            
     */
    public IssueSummaryCollection(final List<T> items, final int limit, final int currentOffset,
            final HttpServletRequest request, final String issueType) throws URISyntaxException {
		// Pagination and links come from the superclass, which may throw URISyntaxException while
		// building URIs from the request.
		super(items, limit, currentOffset, request);
		this.issueType = issueType;
	}
    /**
     * Return  issue type
     */
	
	public String getIssueType() {
		return issueType;
	}
	

}
