/*
 * Receives the CreateResponse of a tag insert. The overload also carries the RecommendTagForInsert
 * concerned.
 */
package com.dorvovo.presenter.view;

import io.swagger.client.model.CreateResponse;
import io.swagger.client.model.RecommendTagForInsert;

public interface RecommendTagInsertView extends BaseView{
    void showInsertResult(CreateResponse createResponse);
    void showInsertResult(CreateResponse createResponse, RecommendTagForInsert tagInsert);
}
