package com.dorvovo.presenter.callback;

import com.dorvovo.presenter.common.Callback;

/**
 * The Boolean flag is passed with the tags.
 */
public interface FlagSource {
    void load(String tags,
              Boolean generatedTags,
              Callback callback);
}
