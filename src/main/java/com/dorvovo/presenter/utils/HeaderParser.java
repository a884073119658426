package com.dorvovo.presenter.utils;

import io.swagger.client.api.ApiToolkit;
import io.swagger.client.model.ResponseNext;
import io.swagger.client.model.ResponseWithLinker;

import org.apache.http.Header;

import java.util.List;

/**
 * Reads the paging state the server sends with a list: the next page's cursor ("Next-Flag"),
 * skip ("Next-Skip") and page size ("Next-Limit"), and the list's size ("Total"). The server
 * sends the next-page headers only while a next page exists.
 */
public class HeaderParser {

  /**
   * The next page, or null at the end of the list.
   */
  public static ResponseNext parse(List<Header> headers) {
    String flag = ApiToolkit.getHeaderValue("Next-Flag", headers);
    if (flag == null) {
      return null;
    }
    ResponseNext next = new ResponseNext();
    // The cursor is parsed as a long; a non-numeric value throws NumberFormatException, which is
    // not caught.
    next.setFlag(Long.valueOf(flag));
    next.setSkip(intValue("Next-Skip", headers));
    next.setLimit(intValue("Next-Limit", headers));
    next.setTotal(intValue("Total", headers));
    return next;
  }

  public static ResponseNext parseNext(List<Header> headers) {
    return parse(headers);
  }

  /**
   * The paging state alone, without a body; its linker is null at the end of the list.
   */
  public static ResponseWithLinker parseHeaders(List<Header> headers) {
    return new ResponseWithLinker(null, parse(headers));
  }

  private static int intValue(String name, List<Header> headers) {
    String value = ApiToolkit.getHeaderValue(name, headers);
    // An absent header reads as 0, e.g. no Total header gives total 0; a non-numeric one throws.
    return value == null ? 0 : Integer.parseInt(value);
  }
}
