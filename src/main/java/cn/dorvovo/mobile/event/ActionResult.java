/*
 * Records the outcome of one create or delete call together with the id it targeted. Each
 * constructor fills exactly one response field and sets the created flag to match, so readers
 * check isCreated before taking a response.
 */
package cn.dorvovo.mobile.event;

import io.swagger.client.model.CreateResponse;
import io.swagger.client.model.DeleteResponse;

public class ActionResult {
    /**
     * Zero until setPosition is called; no constructor sets it.
     */
    private int position;
    private boolean created;
    private int targetId;
    private CreateResponse createResponse;
    private DeleteResponse deleteResponse;

    /**
     * Leaves deleteResponse null, so a caller with created true reads getCreateResponse.
     */
    public ActionResult(CreateResponse createResponse, int targetId) {
        this.created = true;
        this.createResponse = createResponse;
        this.targetId = targetId;
    }

    /**
     * Leaves createResponse null; created false points callers to getDeleteResponse.
     */
    public ActionResult(DeleteResponse deleteResponse, int targetId) {
        this.created = false;
        this.deleteResponse = deleteResponse;
        this.targetId = targetId;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }

    public boolean isCreated() {
        return created;
    }

    /**
     * Changing this alone does not swap which response field is filled.
     */
    public void setCreated(boolean create) {
        this.created = create;
    }

    public int getTargetId() {
        return targetId;
    }

    public void setTargetId(int targetId) {
        this.targetId = targetId;
    }

    public CreateResponse getCreateResponse() {
        return createResponse;
    }

    public void setCreateResponse(CreateResponse createResponse) {
        this.createResponse = createResponse;
    }

    public DeleteResponse getDeleteResponse() {
        return deleteResponse;
    }

    public void setDeleteResponse(DeleteResponse deleteResponse) {
        this.deleteResponse = deleteResponse;
    }
}
