/*
 * Adapts a Comment for JSON output. Each getter reads through to the wrapped comment, and
 * timestamps are formatted by DateUtil. A self link is built only by the three-argument
 * constructor.
 */
package oracle.sysman.platform.runbooks.rest.model;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import oracle.sysman.platform.common.rest.model.Links;
import oracle.sysman.platform.common.util.DateUtil;
import oracle.sysman.platform.runbooks.model.Comment;

@JsonPropertyOrder({ "id", "message", "createdBy", "timeCreated", "timeUpdated", "links"})
public class CommentView {

	// Kept out of the JSON. Its values reach the output through the getters instead.
	@JsonIgnore
	Comment comment;
	private Links links;	
	
	// Leaves links null, so the serialized comment carries no self link.
	public CommentView(Comment comment){
		this.comment = comment;
	}

	public CommentView(Comment comment,String runbookSessionId, long stepId) {
		this.comment = comment;
        links = new Links();
        // A stepId of zero marks a session-level comment. For example, session s1, step 7 and
        // comment c2 give /em/api/runbookSessions/s1/steps/7/comments/c2, while step 0 gives
        // /em/api/runbookSessions/s1/comments/c2.
        if(stepId !=0) {
            links.addSelfLink("/em/api/runbookSessions/"+runbookSessionId+"/steps/"+stepId+"/comments/"+comment.getId());//TODO How to construct links without hard coding
        } else {
            links.addSelfLink("/em/api/runbookSessions/"+runbookSessionId+"/comments/"+comment.getId());//TODO How to construct links without hard coding
        }
	}

	public String getId(){
		return comment.getId();
	}
	
	public String getCreatedBy(){
		return comment.getCreatedBy();
	}
	
	public String getTimeCreated(){
		return DateUtil.format(comment.getTimeCreatedMillis());
	}
	public String getTimeUpdated(){
		return DateUtil.format(comment.getTimeUpdatedMillis());
	}
	public String getMessage(){
		return comment.getMessage();
	}

	public Links getLinks() {
		return links;
	}

}
