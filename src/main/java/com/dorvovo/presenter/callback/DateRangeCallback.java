package com.dorvovo.presenter.callback;

import com.dorvovo.presenter.common.Callback;

import java.util.Date;

/**
 * Loads entries from startTime using a start offset and limit, with string filters passed through.
 */
public interface DateRangeCallback {

    void load(Date startTime,
              int start,
              int limit,
              String type,
              String key,
              String value,
              String extra,
              Callback callback);
}
