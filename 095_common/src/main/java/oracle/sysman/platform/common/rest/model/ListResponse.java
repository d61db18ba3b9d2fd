/*
 * Wraps one page of list results with a count, an optional total and navigation links.
 * Construction trims the items to the limit and notes whether more existed. Then, given an offset
 * and a request, it works out previous, next and self offsets and turns them into links. Items are
 * set up before links because the next link relies on the more-items flag.
 */
package oracle.sysman.platform.common.rest.model;

import com.fasterxml.jackson.annotation.JsonIgnore;

import java.net.URISyntaxException;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.ws.rs.core.UriBuilder;

import oracle.sysman.platform.common.log.Logger;
import oracle.sysman.platform.common.log.LoggerFactory;
import oracle.sysman.platform.common.rest.util.UriUtil;
import oracle.sysman.platform.common.util.StringUtil;

public class ListResponse<T> {

    private static final Logger log = LoggerFactory.getLogger(ListResponse.class);

    public static final String QUERY_PARAM_PAGE = "page";

    /**
     * Size of the trimmed list, not of the list passed in.
     */
    private int count;

    /**
     * Stays null unless setTotal is called.
     */
    private Integer total;

    private Links links;

    private List<T> items;

    @JsonIgnore
    private int limit;

    /**
     * True only when more than limit items were passed and limit is positive; it decides whether
     * addPaginationInfo makes a next link.
     */
    @JsonIgnore
    private boolean hasMoreItems;

    /**
     * Example: 26 items, limit 25 and offset 50 keep 25 items and give a previous offset of 25 and
     * a next offset of 75.
     */
    public ListResponse(List<T> items, int limit, int currentOffset, HttpServletRequest request)
            throws URISyntaxException {
        initItemsAndLimit(items, limit);
        addPaginationInfo(currentOffset, request);
    }

    public ListResponse(List<T> items, int limit) {
        initItemsAndLimit(items, limit);
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public Integer getTotal() {
        return total;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    public Links getLinks() {
        return links;
    }

    public void setLinks(Links links) {
        this.links = links;
    }

    public List<T> getItems() {
        return items;
    }

    public void setItems(List<T> items) {
        this.items = items;
    }

    private void initItemsAndLimit(List<T> items, int limit) {
        this.limit = limit;
        hasMoreItems = items != null && items.size() > limit && limit > 0;

        int numberOfItems;
        // A null list becomes an empty one, so count starts at 0 and items is empty.
        if (items == null) {
            numberOfItems = 0;
            items = Collections.emptyList();
        } else {
            numberOfItems = items.size();
        }

        // subList is a view backed by the caller's list; a limit of 0 leaves an empty list.
        if (numberOfItems > limit && numberOfItems != 0) {
            this.items = items.subList(0, limit);
        } else {
            this.items = items;
        }

        if (numberOfItems == 0) {
            this.count = 0;
        } else {
            this.count = this.items.size();
        }
    }

    /**
     * Returns without links if request or currentPage is null. Page values are offsets passed
     * through StringUtil.base64Encode; "0" means the first page and adds no page parameter.
     */
    public void addLinks(String prevPage, String nextPage, String currentPage, HttpServletRequest request)
            throws URISyntaxException {
        if (request == null || currentPage == null) {
            // can't do much more here for now
            return;
        }

        Links links = new Links();

        // take 'request' URI and remove page=
        // then make building next/prev simple since we'll have a base without page included

        UriBuilder uriBuilder = UriBuilder.fromUri("");
        if (request.getParameterMap() != null) {
            request.getParameterMap().forEach((key, value) -> {
                if (!QUERY_PARAM_PAGE.equals(key)) {
                    // value is an array of strings; braces are percent-encoded so they are not read as templates
                    uriBuilder.queryParam(key, Arrays.stream(value)
                            .map(v -> v.replace("{", "%7B").replace("}", "%7D")).toArray());
                }
            });
        }

        if (nextPage != null) {
            // Cloning keeps the next and previous page parameters out of the shared base that is
            // later used for the self link.
            UriBuilder nextUriBuilder = uriBuilder.clone();
            // Do not send excess page if nextPage is first page
            if (!"0".equals(nextPage)) {
                nextUriBuilder.queryParam(QUERY_PARAM_PAGE, StringUtil.base64Encode(nextPage));
            }
            // The built string is just the query part, or empty when no parameter remains, and
            // getRelativeURI puts it after the request path.
            links.addNextLink(UriUtil.getRelativeURI(request, nextUriBuilder.build().toString()));
        }
        if (prevPage != null) {
            UriBuilder prevUriBuilder = uriBuilder.clone();
            // Do not send excess page if prevPage is first page
            if (!"0".equals(prevPage)) {
                prevUriBuilder.queryParam(QUERY_PARAM_PAGE, StringUtil.base64Encode(prevPage));
            }
            links.addPrevLink(UriUtil.getRelativeURI(request, prevUriBuilder.build().toString()));
        }
        if (!"0".equals(currentPage)) {
            uriBuilder.queryParam(QUERY_PARAM_PAGE, StringUtil.base64Encode(currentPage));
        }
        links.addSelfLink(UriUtil.getRelativeURI(request, uriBuilder.build().toString()));

        // Links added earlier through addLink stay; generated entries replace any of the same
        // name.
        if (this.links == null) {
            this.links = links;
        } else {
            this.links.putAll(links);
        }
    }

    /**
     * Does nothing if name or href is null; the Links map is created on first use.
     */
    public void addLink(String linkName, String href, String text, boolean deprecated) {
        if (linkName != null && href != null) {
            if (this.links == null) {
                this.links = new Links();
            }
            this.links.addLink(linkName, href, text, deprecated);
        }
    }

    private void addPaginationInfo(int currentOffset, HttpServletRequest request)
            throws URISyntaxException {
        if (currentOffset < 0) {
            throw new IllegalArgumentException("currentOffset can not be negative");
        }
        String currentPage = "" + currentOffset;
        String prevPage = null;
        String nextPage = null;

        // Steps back one limit, stopping at zero: offset 10 with limit 25 gives 0, so the previous
        // link carries no page parameter.
        if (currentOffset > 0) {
            int nbr = currentOffset - limit;
            if (nbr < 0) {
                nbr = 0;
            }
            prevPage = "" + nbr;
        }

        if (hasMoreItems) {
            int nbr = currentOffset + limit;
            nextPage = "" + nbr;
        }

        addLinks(prevPage, nextPage, currentPage, request);
    }
}
