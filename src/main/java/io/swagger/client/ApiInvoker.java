package io.swagger.client;

import com.google.gson.JsonParseException;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpDelete;
import org.apache.http.client.methods.HttpEntityEnclosingRequestBase;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpPut;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.config.RegistryBuilder;
import org.apache.http.conn.socket.ConnectionSocketFactory;
import org.apache.http.conn.socket.PlainConnectionSocketFactory;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.impl.conn.PoolingHttpClientConnectionManager;
import org.apache.http.util.EntityUtils;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Sends the API's requests over HTTP with JSON bodies, adding the default headers to each.
 */
public class ApiInvoker {
  private static final ApiInvoker INSTANCE = new ApiInvoker();

  private final Map<String, String> defaultHeaderMap = new ConcurrentHashMap<String, String>();
  private final HttpClient client;

  private ApiInvoker() {
    // Plain HTTP sockets only: the platform's own org.apache.http.conn.ssl classes are older than
    // HttpClient 4.5's, so its default TLS socket factory can't load beside them.
    PoolingHttpClientConnectionManager connections = new PoolingHttpClientConnectionManager(
        RegistryBuilder.<ConnectionSocketFactory>create()
            .register("http", PlainConnectionSocketFactory.getSocketFactory()).build());
    connections.setDefaultMaxPerRoute(16);
    client = HttpClients.custom().setConnectionManager(connections).build();
  }

  public static ApiInvoker getInstance() {
    return INSTANCE;
  }

  public void addDefaultHeader(String name, String value) {
    defaultHeaderMap.put(name, value);
  }

  public void removeDefaultHeader(String name) {
    defaultHeaderMap.remove(name);
  }

  /**
   * The query string of the given name and value pairs, leaving out null values.
   */
  public static String query(Object... namesAndValues) {
    StringBuilder sb = new StringBuilder();
    try {
      for (int i = 0; i < namesAndValues.length; i += 2) {
        if (namesAndValues[i + 1] != null) {
          sb.append(sb.length() == 0 ? '?' : '&').append(namesAndValues[i]).append('=')
              .append(URLEncoder.encode(String.valueOf(namesAndValues[i + 1]), "UTF-8"));
        }
      }
    } catch (UnsupportedEncodingException e) {
      throw new IllegalStateException(e);
    }
    return sb.toString();
  }

  /**
   * Returns the response body; a status outside 2xx is thrown as ApiException with the body.
   * The response headers are appended to responseHeaders when it is given.
   */
  public String invokeAPI(String host, String path, String method, Object body, List<Header> responseHeaders) throws ApiException {
    String url = host + path;
    HttpRequestBase request;
    if ("GET".equals(method)) {
      request = new HttpGet(url);
    } else if ("DELETE".equals(method)) {
      request = new HttpDelete(url);
    } else {
      HttpEntityEnclosingRequestBase withBody = "PUT".equals(method) ? new HttpPut(url) : new HttpPost(url);
      if (body != null) {
        withBody.setEntity(new StringEntity(JsonUtil.serialize(body), ContentType.APPLICATION_JSON));
      }
      request = withBody;
    }
    request.setHeader("Accept", "application/json");
    for (Map.Entry<String, String> header : defaultHeaderMap.entrySet()) {
      request.setHeader(header.getKey(), header.getValue());
    }
    try {
      HttpResponse response = client.execute(request);
      if (responseHeaders != null) {
        Collections.addAll(responseHeaders, response.getAllHeaders());
      }
      HttpEntity entity = response.getEntity();
      String text = entity == null ? null : EntityUtils.toString(entity, "UTF-8");
      int code = response.getStatusLine().getStatusCode();
      if (code < 200 || code >= 300) {
        throw new ApiException(code, text);
      }
      return text;
    } catch (IOException e) {
      throw new ApiException(500, e.getMessage());
    } finally {
      request.releaseConnection();
    }
  }

  public static Object deserialize(String json, String containerType, Class cls) throws ApiException {
    try {
      if ("array".equals(containerType)) {
        return JsonUtil.deserializeToList(json, cls);
      }
      return JsonUtil.deserializeToObject(json, cls);
    } catch (JsonParseException e) {
      throw new ApiException(500, e.getMessage());
    }
  }
}
