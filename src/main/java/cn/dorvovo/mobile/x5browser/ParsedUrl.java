/*
 * Splits a URL into a lower-cased scheme and a map from lower-cased keys to URL-decoded values,
 * treating everything after "://" as an &-separated list. It can also be built empty and filled by
 * hand.
 */
package cn.dorvovo.mobile.x5browser;

import android.text.TextUtils;

import java.net.URLDecoder;
import java.util.HashMap;

public class ParsedUrl {

    private String scheme = "";
    private HashMap<String, String> params = new HashMap<>();

    private String originalUrl;

    public ParsedUrl() {
    }

    public ParsedUrl(String url) {
        parse(url);
        originalUrl = url;
    }

    public void parse(String url) {
        if (TextUtils.isEmpty(url)) return;

        // A limit of 2 keeps any later "://" in the remainder; with no separator the whole URL
        // becomes the scheme, e.g. "about:blank" gives scheme "about:blank".
        String[] splits = url.split("://", 2);
        if (splits.length < 1) return;

        this.scheme = splits[0].toLowerCase();

        if (splits.length > 1) {
            parseParams(splits[1]);
        }
    }

    private void parseParams(String paramString) {
        if (TextUtils.isEmpty(paramString)) return;

        String[] paramSplits = paramString.split("&");
        for (String s : paramSplits) {
            if (!TextUtils.isEmpty(s)) {
                // Splits on every =, so only the text up to a second = survives as the value:
                // "a=b=c" stores "b", and a bare "a" stores an empty value.
                String[] kv = s.split("=");
                if (kv.length >= 1) {
                    params.put(kv[0].toLowerCase(), kv.length == 1 ? "" : decodeValue(kv[1]));
                }
            }
        }
    }

    private String decodeValue(String value) {
        // A decoding failure leaves the empty result, so a bad escape such as "%zz" stores an
        // empty value.
        String result = "";
        try {
            result = URLDecoder.decode(value);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public String getScheme() {
        return scheme;
    }

    public void setScheme(String scheme) {
        this.scheme = scheme;
    }

    public String getParam(String key) {
        return this.params.get(key) == null ? "" : this.params.get(key);
    }

    public void putParam(String key, String value) {
        this.params.put(key, value);
    }

    public HashMap<String, String> getParams() {
        return params;
    }

    public String getOriginalUrl() {
        return originalUrl;
    }
}
