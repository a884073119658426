/*
 * Immutable record of one create or delete response and the id it targeted. It has no flag saying
 * which kind it holds: exactly one response field is set, and callers test which getter returns
 * non-null.
 */
package cn.dorvovo.mobile.event;

import io.swagger.client.model.CreateResponse;
import io.swagger.client.model.DeleteResponse;

public class ResponseRecord {
    private int targetId;
    private CreateResponse createResponse;
    private DeleteResponse deleteResponse;

    /**
     * The delete response stays null here, and the create response stays null in the other
     * constructor.
     */
    public ResponseRecord(CreateResponse createResponse, int targetId) {
        this.targetId = targetId;
        this.createResponse = createResponse;
    }

    public ResponseRecord(DeleteResponse deleteResponse, int targetId) {
        this.targetId = targetId;
        this.deleteResponse = deleteResponse;
    }

    public CreateResponse getCreateResponse() {
        return createResponse;
    }

    public DeleteResponse getDeleteResponse() {
        return deleteResponse;
    }

    public int getTargetId() {
        return targetId;
    }
}
