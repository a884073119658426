package io.swagger.client;

/**
 * An API call that did not succeed: the HTTP status and the response body, which is the server's
 * error object when it sent one.
 */
public class ApiException extends Exception {
  private int code = 0;

  public ApiException(int code, String message) {
    super(message);
    this.code = code;
  }

  public int getCode() {
    return code;
  }
}
