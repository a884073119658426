package io.swagger.client.api;

import io.swagger.client.ApiException;
import io.swagger.client.JsonUtil;
import io.swagger.client.model.ErrorInfo;

import org.apache.http.Header;

import java.util.List;

/**
 * Helpers around the API: the app key, error bodies and response headers.
 */
public class ApiToolkit {

  /**
   * The app key sent as X-Appkey: the setting "api.appKey" (a system property).
   */
  public static String getAppKey() {
    return System.getProperty("api.appKey", "dorvovo-mobile");
  }

  /**
   * The server's error object from the exception's body, its status filled from the HTTP
   * status where the body lacks it. Never null.
   */
  public static ErrorInfo deserializeErrorInfo(ApiException e) {
    ErrorInfo errorInfo = parse(e.getMessage());
    if (errorInfo == null) {
      errorInfo = new ErrorInfo();
      errorInfo.setErrorMsg(e.getMessage() != null ? e.getMessage() : "请求失败 (" + e.getCode() + ")");
    }
    if (errorInfo.getStatusCode() == null) {
      errorInfo.setStatusCode(e.getCode());
    }
    if (errorInfo.getCode() == null) {
      errorInfo.setCode(e.getCode());
    }
    return errorInfo;
  }

  /**
   * An error object from a message that may be JSON, plain text or null. Never null.
   */
  public static ErrorInfo deserializeErrorInfo(String message) {
    ErrorInfo errorInfo = parse(message);
    if (errorInfo == null) {
      errorInfo = new ErrorInfo();
      errorInfo.setErrorMsg(message != null ? message : "网络请求失败");
    }
    if (errorInfo.getStatusCode() == null) {
      errorInfo.setStatusCode(0);
    }
    if (errorInfo.getCode() == null) {
      errorInfo.setCode(0);
    }
    return errorInfo;
  }

  private static ErrorInfo parse(String json) {
    try {
      Object parsed = JsonUtil.deserializeToObject(json, ErrorInfo.class);
      return parsed instanceof ErrorInfo ? (ErrorInfo) parsed : null;
    } catch (RuntimeException e) {
      return null;
    }
  }

  /**
   * The value of the first header of that name, in any case, or null.
   */
  public static String getHeaderValue(String name, List<Header> headers) {
    if (headers != null) {
      for (Header header : headers) {
        if (header.getName().equalsIgnoreCase(name)) {
          return header.getValue();
        }
      }
    }
    return null;
  }
}
