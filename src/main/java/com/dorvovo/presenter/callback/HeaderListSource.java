package com.dorvovo.presenter.callback;

import com.dorvovo.presenter.common.Callback;

import java.util.List;

import org.apache.http.Header;

/**
 * Loads a list for a show, sending the given HTTP headers with the request.
 */
public interface HeaderListSource {

    void load(String generatedTags,
              int showId,
              int displayMode,
              Callback callback,
              List<Header> headers);
}
