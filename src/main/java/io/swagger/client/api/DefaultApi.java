package io.swagger.client.api;

import com.dorvovo.presenter.utils.HeaderParser;

import io.swagger.client.ApiException;
import io.swagger.client.ApiInvoker;
import io.swagger.client.model.*;

import org.apache.http.Header;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's REST API. One instance serves the whole process, so the default headers set on it
 * (app key, access token) go with every later request. The base path is the setting
 * "api.basePath" (a system property), or the server on this machine when it is not set.
 */
public class DefaultApi {
  /**
   * Created lazily by getInstance and never replaced or reset, so every caller shares one basePath
   * and one invoker with its default headers.
   */
  private static DefaultApi instance;

  /**
   * Read once, when the single instance is built. Setting the system property after that has no
   * effect; only setBasePath changes the value afterwards. When the property is unset, the value
   * is the literal shown here.
   */
  String basePath = System.getProperty("api.basePath", "http://127.0.0.1:8080");
  /**
   * Fetched once, at construction. Headers added through addHeader are stored on this invoker, not
   * on DefaultApi, so they reach every request sent through it.
   */
  ApiInvoker apiInvoker = ApiInvoker.getInstance();

  /**
   * synchronized makes the null check and the creation one step, so two threads calling this first
   * at the same time still get a single instance. The lock is taken on every call, including after
   * creation.
   */
  public static synchronized DefaultApi getInstance() {
    if (instance == null) {
      instance = new DefaultApi();
    }
    return instance;
  }

  /**
   * Changes state shared by every caller of getInstance, not only the caller that sets the header.
   */
  public void addHeader(String key, String value) {
    apiInvoker.addDefaultHeader(key, value);
  }

  /**
   * Takes effect for all callers, whichever caller added the header.
   */
  public void removeHeader(String key) {
    apiInvoker.removeDefaultHeader(key);
  }

  /**
   * Takes effect on the next request from any caller, because the instance is shared. Each method
   * reads basePath when it calls invokeAPI, so a request already under way keeps the value it
   * read.
   */
  public void setBasePath(String basePath) {
    this.basePath = basePath;
  }

  public String getBasePath() {
    return basePath;
  }

  /**
   * POST /login
   * @param body request body
   * @return LoginResp
   */
  public LoginResp loginPost(MobilePhoneUserLogin body) throws ApiException {
    String path = "/login";
    // The body object goes to invokeAPI as it is; turning it into request content is left to
    // ApiInvoker. The response is returned and not stored, because this class holds no state
    // beyond basePath and the invoker.
    String response = apiInvoker.invokeAPI(basePath, path, "POST", body, null);
    // The empty type name asks deserialize for a single object of the given class, where list
    // endpoints pass "array". The cast fails with ClassCastException if a different type comes
    // back.
    return (LoginResp) ApiInvoker.deserialize(response, "", LoginResp.class);
  }

  /**
   * DELETE /login
   * @return DeleteResponse
   */
  public DeleteResponse loginDelete() throws ApiException {
    String path = "/login";
    // Neither an id nor a body is sent, so the request carries only the path, the method and
    // whatever default headers are set on the invoker.
    String response = apiInvoker.invokeAPI(basePath, path, "DELETE", null, null);
    return (DeleteResponse) ApiInvoker.deserialize(response, "", DeleteResponse.class);
  }

  /**
   * POST /users/mobile
   * @param body request body
   * @return CreateUserResponse
   */
  public CreateUserResponse usersMobilePost(MobilePhoneUserReg body) throws ApiException {
    String path = "/users/mobile";
    String response = apiInvoker.invokeAPI(basePath, path, "POST", body, null);
    return (CreateUserResponse) ApiInvoker.deserialize(response, "", CreateUserResponse.class);
  }

  /**
   * PUT /users/mobile
   * @param body request body
   * @return UpdateResponse
   */
  public UpdateResponse usersMobilePut(MobilePhoneUserReset body) throws ApiException {
    String path = "/users/mobile";
    String response = apiInvoker.invokeAPI(basePath, path, "PUT", body, null);
    return (UpdateResponse) ApiInvoker.deserialize(response, "", UpdateResponse.class);
  }

  /**
   * POST /users/sns
   * @param body request body
   * @return LoginResp
   */
  public LoginResp usersSnsPost(SnsUserRegLogin body) throws ApiException {
    String path = "/users/sns";
    String response = apiInvoker.invokeAPI(basePath, path, "POST", body, null);
    return (LoginResp) ApiInvoker.deserialize(response, "", LoginResp.class);
  }

  /**
   * PUT /users/{userId}/sns
   * @param userId path
   * @param body request body
   * @return UpdateResponse
   */
  public UpdateResponse usersUserIdSnsPut(Integer userId, SnsUserRegLogin body) throws ApiException {
    // Path ids are joined by plain string concatenation. userId 42 gives "/users/42/sns", -5 gives
    // "/users/-5/sns", and a null id gives "/users/null/sns", because Java turns a null reference
    // into the text null.
    String path = "/users/" + userId + "/sns";
    String response = apiInvoker.invokeAPI(basePath, path, "PUT", body, null);
    return (UpdateResponse) ApiInvoker.deserialize(response, "", UpdateResponse.class);
  }

  /**
   * PUT /users/{userId}/mobile
   * @param userId path
   * @param body request body
   * @return UpdateResponse
   */
  public UpdateResponse usersUserIdMobilePut(Integer userId, BindingMobilNumber body) throws ApiException {
    String path = "/users/" + userId + "/mobile";
    String response = apiInvoker.invokeAPI(basePath, path, "PUT", body, null);
    return (UpdateResponse) ApiInvoker.deserialize(response, "", UpdateResponse.class);
  }

  /**
   * POST /smsCode/reg
   * @param body request body
   * @return CreateResponse
   */
  public CreateResponse smsCodeRegPost(MobilePhoneNumber body) throws ApiException {
    String path = "/smsCode/reg";
    String response = apiInvoker.invokeAPI(basePath, path, "POST", body, null);
    return (CreateResponse) ApiInvoker.deserialize(response, "", CreateResponse.class);
  }

  /**
   * POST /smsCode/reset
   * @param body request body
   * @return CreateResponse
   */
  public CreateResponse smsCodeResetPost(MobilePhoneNumber body) throws ApiException {
    String path = "/smsCode/reset";
    String response = apiInvoker.invokeAPI(basePath, path, "POST", body, null);
    return (CreateResponse) ApiInvoker.deserialize(response, "", CreateResponse.class);
  }

  /**
   * POST /smsCode/binding
   * @param body request body
   * @return CreateResponse
   */
  public CreateResponse smsCodeBindingPost(MobilePhoneNumber body) throws ApiException {
    String path = "/smsCode/binding";
    String response = apiInvoker.invokeAPI(basePath, path, "POST", body, null);
    return (CreateResponse) ApiInvoker.deserialize(response, "", CreateResponse.class);
  }

  /**
   * POST /smsCode/verify
   * @param body request body
   * @return CreateResponse
   */
  public CreateResponse smsCodeVerifyPost(VerifySmsCode body) throws ApiException {
    String path = "/smsCode/verify";
    String response = apiInvoker.invokeAPI(basePath, path, "POST", body, null);
    return (CreateResponse) ApiInvoker.deserialize(response, "", CreateResponse.class);
  }

  /**
   * GET /users/{userId}
   * @param userId path
   * @param fields query
   * @return User
   */
  public User usersUserIdGet(Integer userId, String fields) throws ApiException {
    String path = "/users/" + userId;
    // ApiInvoker.query takes names and values in alternating order. Adding a parameter means
    // adding both its name and its value in the same position; dropping only one would pair every
    // later name with the wrong value.
    String queryString = ApiInvoker.query("fields", fields);
    // Path and query string are joined into one string before the call. invokeAPI gets no separate
    // query map, and a query string that is not empty must already be in URL form.
    String response = apiInvoker.invokeAPI(basePath, path + queryString, "GET", null, null);
    return (User) ApiInvoker.deserialize(response, "", User.class);
  }

  /**
   * PUT /users/{userId}
   * @param userId path
   * @param body request body
   * @return UpdateResponse
   */
  public UpdateResponse usersUserIdPut(Integer userId, UserUpdate body) throws ApiException {
    String path = "/users/" + userId;
    String response = apiInvoker.invokeAPI(basePath, path, "PUT", body, null);
    return (UpdateResponse) ApiInvoker.deserialize(response, "", UpdateResponse.class);
  }

  /**
   * GET /files/image/uploadToken
   * @return UploadToken
   */
  public UploadToken filesImageUploadTokenGet() throws ApiException {
    String path = "/files/image/uploadToken";
    String response = apiInvoker.invokeAPI(basePath, path, "GET", null, null);
    return (UploadToken) ApiInvoker.deserialize(response, "", UploadToken.class);
  }

  /**
   * GET /categories
   * @param keyword query
   * @param fields query
   * @param selected query
   * @return List&lt;Category&gt;
   */
  public List<Category> categoriesGet(String keyword, String fields, Boolean selected) throws ApiException {
    String path = "/categories";
    // "array" asks deserialize for a list of Category. The cast to List<Category> is unchecked, so
    // an element of the wrong type fails only where it is used, not here.
    String queryString = ApiInvoker.query("keyword", keyword, "fields", fields, "selected", selected);
    String response = apiInvoker.invokeAPI(basePath, path + queryString, "GET", null, null);
    return (List<Category>) ApiInvoker.deserialize(response, "array", Category.class);
  }

  /**
   * GET /categories/{categoryId}/subCategories
   * @param categoryId path
   * @param page query
   * @param pageSize query
   * @param fields query
   * @return List&lt;SubCategory&gt;
   */
  public List<SubCategory> categoriesCategoryIdSubCategoriesGet(Integer categoryId, Integer page, Integer pageSize, String fields) throws ApiException {
    String path = "/categories/" + categoryId + "/subCategories";
    String queryString = ApiInvoker.query("page", page, "pageSize", pageSize, "fields", fields);
    String response = apiInvoker.invokeAPI(basePath, path + queryString, "GET", null, null);
    return (List<SubCategory>) ApiInvoker.deserialize(response, "array", SubCategory.class);
  }

  /**
   * GET /categories/{categoryId}/shows
   * @param categoryId path
   * @param isPublished query
   * @param skip query
   * @param limit query
   * @param fields query
   * @param keyword query
   * @param orderBy query
   * @return List&lt;Show&gt;
   */
  public List<Show> categoriesCategoryIdShowsGet(Integer categoryId, Boolean isPublished, Integer skip, Integer limit, String fields, String keyword, String orderBy) throws ApiException {
    String path = "/categories/" + categoryId + "/shows";
    String queryString = ApiInvoker.query("isPublished", isPublished, "skip", skip, "limit", limit, "fields", fields, "keyword", keyword, "orderBy", orderBy);
    String response = apiInvoker.invokeAPI(basePath, path + queryString, "GET", null, null);
    return (List<Show>) ApiInvoker.deserialize(response, "array", Show.class);
  }

  /**
   * GET /categories/{categoryId}/videos/lastest
   * @param categoryId path
   * @param pageSize query
   * @param page query
   * @return List&lt;ListItem&gt;
   */
  public List<ListItem> categoriesCategoryIdVideosLastestGet(Integer categoryId, Integer pageSize, Integer page) throws ApiException {
    // The segment lastest is sent exactly as written. Respelling it changes the URL that is
    // requested.
    String path = "/categories/" + categoryId + "/videos/lastest";
    String queryString = ApiInvoker.query("pageSize", pageSize, "page", page);
    String response = apiInvoker.invokeAPI(basePath, path + queryString, "GET", null, null);
    return (List<ListItem>) ApiInvoker.deserialize(response, "array", ListItem.class);
  }

  /**
   * GET /subCategories/{subCategoryId}/shows
   * @param subCategoryId path
   * @param isPublished query
   * @param page query
   * @param pageSize query
   * @param fields query
   * @param keyword query
   * @param orderBy query
   * @return List&lt;Show&gt;
   */
  public List<Show> subCategoriesSubCategoryIdShowsGet(Integer subCategoryId, Boolean isPublished, Integer page, Integer pageSize, String fields, String keyword, String orderBy) throws ApiException {
    String path = "/subCategories/" + subCategoryId + "/shows";
    String queryString = ApiInvoker.query("isPublished", isPublished, "page", page, "pageSize", pageSize, "fields", fields, "keyword", keyword, "orderBy", orderBy);
    String response = apiInvoker.invokeAPI(basePath, path + queryString, "GET", null, null);
    return (List<Show>) ApiInvoker.deserialize(response, "array", Show.class);
  }

  /**
   * GET /shows/{showId}
   * @param showId path
   * @param isPublished query
   * @param fields query
   * @param include query
   * @return Show
   */
  public Show showsShowIdGet(Integer showId, Boolean isPublished, String fields, String include) throws ApiException {
    String path = "/shows/" + showId;
    String queryString = ApiInvoker.query("isPublished", isPublished, "fields", fields, "include", include);
    String response = apiInvoker.invokeAPI(basePath, path + queryString, "GET", null, null);
    return (Show) ApiInvoker.deserialize(response, "", Show.class);
  }

  /**
   * GET /shows/{showId}/videos
   * @param showId path
   * @param isPublished query
   * @param ascending query
   * @param skip query
   * @param limit query
   * @param fields query
   * @param include query
   * @return List&lt;Video&gt;
   */
  public List<Video> showsShowIdVideosGet(Integer showId, Boolean isPublished, Boolean ascending, Integer skip, Integer limit, String fields, String include) throws ApiException {
    String path = "/shows/" + showId + "/videos";
    String queryString = ApiInvoker.query("isPublished", isPublished, "ascending", ascending, "skip", skip, "limit", limit, "fields", fields, "include", include);
    String response = apiInvoker.invokeAPI(basePath, path + queryString, "GET", null, null);
    return (List<Video>) ApiInvoker.deserialize(response, "array", Video.class);
  }

  /**
   * GET /shows/{showId}/videos2
   * @param showId path
   * @param isPublished query
   * @param keyword query
   * @param ascending query
   * @param flag query
   * @param limit query
   * @param fields query
   * @param include query
   * @param headers filled with the response headers
   * @return List&lt;Video&gt;
   */
  public List<Video> showsShowIdVideos2Get(Integer showId, Boolean isPublished, String keyword, Boolean ascending, Long flag, Integer limit, String fields, String include, List<Header> headers) throws ApiException {
    String path = "/shows/" + showId + "/videos2";
    String queryString = ApiInvoker.query("isPublished", isPublished, "keyword", keyword, "ascending", ascending, "flag", flag, "limit", limit, "fields", fields, "include", include);
    // The caller's list is passed straight through. The caller owns it and reads it after this
    // method returns. This method never reads it itself.
    String response = apiInvoker.invokeAPI(basePath, path + queryString, "GET", null, headers);
    return (List<Video>) ApiInvoker.deserialize(response, "array", Video.class);
  }

  /**
   * GET /shows/{showId}/videos/count
   * @param showId path
   * @param isPublished query
   * @return CountResponse
   */
  public CountResponse showsShowIdVideosCountGet(Integer showId, Boolean isPublished) throws ApiException {
    String path = "/shows/" + showId + "/videos/count";
    String queryString = ApiInvoker.query("isPublished", isPublished);
    String response = apiInvoker.invokeAPI(basePath, path + queryString, "GET", null, null);
    return (CountResponse) ApiInvoker.deserialize(response, "", CountResponse.class);
  }

  /**
   * GET /videos/{videoId}
   * @param videoId path
   * @param fields query
   * @param include query
   * @param keyword query
   * @param isPublished query
   * @return Video
   */
  public Video videosVideoIdGet(Integer videoId, String fields, String include, String keyword, Boolean isPublished) throws ApiException {
    String path = "/videos/" + videoId;
    String queryString = ApiInvoker.query("fields", fields, "include", include, "keyword", keyword, "isPublished", isPublished);
    String response = apiInvoker.invokeAPI(basePath, path + queryString, "GET", null, null);
    return (Video) ApiInvoker.deserialize(response, "", Video.class);
  }

  /**
   * GET /videos/{videoId}/videosInShow
   * @param videoId path
   * @param fields query
   * @param include query
   * @param headers filled with the response headers
   * @return List&lt;Video&gt;
   */
  public List<Video> videosVideoIdVideosInShowGet(Integer videoId, String fields, String include, List<Header> headers) throws ApiException {
    String path = "/videos/" + videoId + "/videosInShow";
    String queryString = ApiInvoker.query("fields", fields, "include", include);
    // The caller's list gets this response's headers; when no headers are wanted, other methods
    // pass null instead of a list.
    String response = apiInvoker.invokeAPI(basePath, path + queryString, "GET", null, headers);
    return (List<Video>) ApiInvoker.deserialize(response, "array", Video.class);
  }

  /**
   * GET /videos/{videoId}/recommendVideos
   * @param videoId path
   * @param include query
   * @param isPublished query
   * @param skip query
   * @param limit query
   * @param fields query
   * @param keyword query
   * @param headers filled with the response headers
   * @return List&lt;Video&gt;
   */
  public List<Video> videosVideoIdRecommendVideosGet(Integer videoId, String include, Boolean isPublished, Integer skip, Integer limit, String fields, String keyword, List<Header> headers) throws ApiException {
    String path = "/videos/" + videoId + "/recommendVideos";
    String queryString = ApiInvoker.query("include", include, "isPublished", isPublished, "skip", skip, "limit", limit, "fields", fields, "keyword", keyword);
    String response = apiInvoker.invokeAPI(basePath, path + queryString, "GET", null, headers);
    return (List<Video>) ApiInvoker.deserialize(response, "array", Video.class);
  }

  /**
   * GET /videos/lastest
   * @param limit query
   * @param flag query
   * @param headers filled with the response headers
   * @return List&lt;ListItem&gt;
   */
  public List<ListItem> videosLastestGet(Integer limit, Long flag, List<Header> headers) throws ApiException {
    // The segment lastest is sent as written, like the per-category route above.
    String path = "/videos/lastest";
    String queryString = ApiInvoker.query("limit", limit, "flag", flag);
    String response = apiInvoker.invokeAPI(basePath, path + queryString, "GET", null, headers);
    return (List<ListItem>) ApiInvoker.deserialize(response, "array", ListItem.class);
  }

  /**
   * GET /videoSegments
   * @param videoId query
   * @return SegmentMsg
   */
  public SegmentMsg videoSegmentsGet(Integer videoId) throws ApiException {
    String path = "/videoSegments";
    String queryString = ApiInvoker.query("videoId", videoId);
    String response = apiInvoker.invokeAPI(basePath, path + queryString, "GET", null, null);
    return (SegmentMsg) ApiInvoker.deserialize(response, "", SegmentMsg.class);
  }

  /**
   * GET /albums
   * @param page query
   * @param pageSize query
   * @param fields query
   * @param include query
   * @param isPublished query
   * @return List&lt;Album&gt;
   */
  public List<Album> albumsGet(Integer page, Integer pageSize, String fields, String include, Boolean isPublished) throws ApiException {
    String path = "/albums";
    String queryString = ApiInvoker.query("page", page, "pageSize", pageSize, "fields", fields, "include", include, "isPublished", isPublished);
    String response = apiInvoker.invokeAPI(basePath, path + queryString, "GET", null, null);
    return (List<Album>) ApiInvoker.deserialize(response, "array", Album.class);
  }

  /**
   * GET /albums/{albumId}
   * @param albumId path
   * @param fields query
   * @param include query
   * @param isPublished query
   * @return Album
   */
  public Album albumsAlbumIdGet(Integer albumId, String fields, String include, Boolean isPublished) throws ApiException {
    String path = "/albums/" + albumId;
    String queryString = ApiInvoker.query("fields", fields, "include", include, "isPublished", isPublished);
    String response = apiInvoker.invokeAPI(basePath, path + queryString, "GET", null, null);
    return (Album) ApiInvoker.deserialize(response, "", Album.class);
  }

  /**
   * GET /albums/{albumId}/videos
   * @param albumId path
   * @param isPublished query
   * @param page query
   * @param pageSize query
   * @param fields query
   * @param include query
   * @return List&lt;Video&gt;
   */
  public List<Video> albumsAlbumIdVideosGet(Integer albumId, Boolean isPublished, Integer page, Integer pageSize, String fields, String include) throws ApiException {
    String path = "/albums/" + albumId + "/videos";
    String queryString = ApiInvoker.query("isPublished", isPublished, "page", page, "pageSize", pageSize, "fields", fields, "include", include);
    String response = apiInvoker.invokeAPI(basePath, path + queryString, "GET", null, null);
    return (List<Video>) ApiInvoker.deserialize(response, "array", Video.class);
  }

  /**
   * GET /banners/{bannerId}/ads
   * @param bannerId path
   * @param fields query
   * @param isPublished query
   * @return List&lt;Ads&gt;
   */
  public List<Ads> bannersBannerIdAdsGet(Integer bannerId, String fields, Boolean isPublished) throws ApiException {
    String path = "/banners/" + bannerId + "/ads";
    String queryString = ApiInvoker.query("fields", fields, "isPublished", isPublished);
    String response = apiInvoker.invokeAPI(basePath, path + queryString, "GET", null, null);
    return (List<Ads>) ApiInvoker.deserialize(response, "array", Ads.class);
  }

  /**
   * GET /showboxes
   * @param skip query
   * @param limit query
   * @param fields query
   * @param include query
   * @param isPublished query
   * @param refresh query
   * @return List&lt;Showbox&gt;
   */
  public List<Showbox> showboxesGet(Integer skip, Integer limit, String fields, String include, Boolean isPublished, Boolean refresh) throws ApiException {
    String path = "/showboxes";
    String queryString = ApiInvoker.query("skip", skip, "limit", limit, "fields", fields, "include", include, "isPublished", isPublished, "refresh", refresh);
    String response = apiInvoker.invokeAPI(basePath, path + queryString, "GET", null, null);
    return (List<Showbox>) ApiInvoker.deserialize(response, "array", Showbox.class);
  }

  /**
   * GET /showboxes/{showboxId}
   * @param showboxId path
   * @param fields query
   * @param isPublished query
   * @return Showbox
   */
  public Showbox showboxesShowboxIdGet(Integer showboxId, String fields, Boolean isPublished) throws ApiException {
    String path = "/showboxes/" + showboxId;
    String queryString = ApiInvoker.query("fields", fields, "isPublished", isPublished);
    String response = apiInvoker.invokeAPI(basePath, path + queryString, "GET", null, null);
    return (Showbox) ApiInvoker.deserialize(response, "", Showbox.class);
  }

  /**
   * GET /showboxes/{showboxId}/shows
   * @param showboxId path
   * @param isPublished query
   * @param skip query
   * @param limit query
   * @param fields query
   * @param include query
   * @return List&lt;Show&gt;
   */
  public List<Show> showboxesShowboxIdShowsGet(Integer showboxId, Boolean isPublished, Integer skip, Integer limit, String fields, String include) throws ApiException {
    String path = "/showboxes/" + showboxId + "/shows";
    String queryString = ApiInvoker.query("isPublished", isPublished, "skip", skip, "limit", limit, "fields", fields, "include", include);
    String response = apiInvoker.invokeAPI(basePath, path + queryString, "GET", null, null);
    return (List<Show>) ApiInvoker.deserialize(response, "array", Show.class);
  }

  /**
   * GET /showbox/{showboxId}/videos
   * @param showboxId path
   * @param isPublished query
   * @param keyword query
   * @param skip query
   * @param limit query
   * @param fields query
   * @param include query
   * @param headers filled with the response headers
   * @return List&lt;Video&gt;
   */
  public List<Video> showboxShowboxIdVideosGet(Integer showboxId, Boolean isPublished, String keyword, Integer skip, Integer limit, String fields, String include, List<Header> headers) throws ApiException {
    // This route begins with /showbox/ in the singular, unlike the /showboxes/ routes above.
    // Unifying the spelling would change the URL.
    String path = "/showbox/" + showboxId + "/videos";
    String queryString = ApiInvoker.query("isPublished", isPublished, "keyword", keyword, "skip", skip, "limit", limit, "fields", fields, "include", include);
    String response = apiInvoker.invokeAPI(basePath, path + queryString, "GET", null, headers);
    return (List<Video>) ApiInvoker.deserialize(response, "array", Video.class);
  }

  /**
   * GET /search/videos
   * @param isPublished query
   * @param skip query
   * @param limit query
   * @param fields query
   * @param include query
   * @param orderBy query
   * @param exact query
   * @param categoryId query
   * @param showId query
   * @param query query
   * @param headers filled with the response headers
   * @return List&lt;Video&gt;
   */
  public List<Video> searchVideosGet(Boolean isPublished, Integer skip, Integer limit, String fields, String include, String orderBy, Boolean exact, Integer categoryId, Integer showId, String query, List<Header> headers) throws ApiException {
    String path = "/search/videos";
    // The parameter named query supplies the value for the "query" name. It does not clash with
    // ApiInvoker.query, because that method is always called through the class name.
    String queryString = ApiInvoker.query("isPublished", isPublished, "skip", skip, "limit", limit, "fields", fields, "include", include, "orderBy", orderBy, "exact", exact, "categoryId", categoryId, "showId", showId, "query", query);
    String response = apiInvoker.invokeAPI(basePath, path + queryString, "GET", null, headers);
    return (List<Video>) ApiInvoker.deserialize(response, "array", Video.class);
  }

  /**
   * GET /searchQuery/videos
   * @param q query
   * @param include query
   * @param isPublished query
   * @param encoded query
   * @param skip query
   * @param limit query
   * @param fields query
   * @param orderBy query
   * @param headers filled with the response headers
   * @return List&lt;Video&gt;
   */
  public List<Video> searchQueryVideosGet(String q, String include, Boolean isPublished, Boolean encoded, Integer skip, Integer limit, String fields, String orderBy, List<Header> headers) throws ApiException {
    String path = "/searchQuery/videos";
    // encoded is sent as its own flag next to q. This method does not encode or decode q itself.
    String queryString = ApiInvoker.query("q", q, "include", include, "isPublished", isPublished, "encoded", encoded, "skip", skip, "limit", limit, "fields", fields, "orderBy", orderBy);
    String response = apiInvoker.invokeAPI(basePath, path + queryString, "GET", null, headers);
    return (List<Video>) ApiInvoker.deserialize(response, "array", Video.class);
  }

  /**
   * GET /search/shows
   * @param skip query
   * @param limit query
   * @param fields query
   * @param include query
   * @param orderBy query
   * @param exact query
   * @param isPublished query
   * @param withVideos query
   * @param query query
   * @param headers filled with the response headers
   * @return List&lt;Show&gt;
   */
  public List<Show> searchShowsGet(Integer skip, Integer limit, String fields, String include, String orderBy, Boolean exact, Boolean isPublished, Boolean withVideos, String query, List<Header> headers) throws ApiException {
    String path = "/search/shows";
    String queryString = ApiInvoker.query("skip", skip, "limit", limit, "fields", fields, "include", include, "orderBy", orderBy, "exact", exact, "isPublished", isPublished, "withVideos", withVideos, "query", query);
    String response = apiInvoker.invokeAPI(basePath, path + queryString, "GET", null, headers);
    return (List<Show>) ApiInvoker.deserialize(response, "array", Show.class);
  }

  /**
   * GET /recommendTags
   * @param userId query
   * @param ids query
   * @param isPublished query
   * @param include query
   * @param fields query
   * @return List&lt;RecommendTag&gt;
   */
  public List<RecommendTag> recommendTagsGet(Integer userId, String ids, Boolean isPublished, String include, String fields) throws ApiException {
    String path = "/recommendTags";
    String queryString = ApiInvoker.query("userId", userId, "ids", ids, "isPublished", isPublished, "include", include, "fields", fields);
    String response = apiInvoker.invokeAPI(basePath, path + queryString, "GET", null, null);
    return (List<RecommendTag>) ApiInvoker.deserialize(response, "array", RecommendTag.class);
  }

  /**
   * GET /topics
   * @param skip query
   * @param limit query
   * @param fields query
   * @param include query
   * @param topicListId query
   * @param isPublished query
   * @return List&lt;Topic&gt;
   */
  public List<Topic> topicsGet(Integer skip, Integer limit, String fields, String include, Integer topicListId, Boolean isPublished) throws ApiException {
    String path = "/topics";
    String queryString = ApiInvoker.query("skip", skip, "limit", limit, "fields", fields, "include", include, "topicListId", topicListId, "isPublished", isPublished);
    String response = apiInvoker.invokeAPI(basePath, path + queryString, "GET", null, null);
    return (List<Topic>) ApiInvoker.deserialize(response, "array", Topic.class);
  }

  /**
   * GET /topics/{topicId}
   * @param topicId path
   * @param fields query
   * @param include query
   * @param isPublished query
   * @return Topic
   */
  public Topic topicsTopicIdGet(Integer topicId, String fields, String include, Boolean isPublished) throws ApiException {
    String path = "/topics/" + topicId;
    String queryString = ApiInvoker.query("fields", fields, "include", include, "isPublished", isPublished);
    String response = apiInvoker.invokeAPI(basePath, path + queryString, "GET", null, null);
    return (Topic) ApiInvoker.deserialize(response, "", Topic.class);
  }

  /**
   * GET /topicComments
   * @param flag query
   * @param skip query
   * @param limit query
   * @param fields query
   * @param ascending query
   * @param topicId query
   * @param toCommentId query
   * @param userId query
   * @param rawVideoId query
   * @return ResponseWithLinker&lt;List&lt;TopicComment&gt;&gt;
   */
  public ResponseWithLinker<List<TopicComment>> topicCommentsGet(Long flag, Integer skip, Integer limit, String fields, Boolean ascending, Integer topicId, Integer toCommentId, Integer userId, Integer rawVideoId) throws ApiException {
    String path = "/topicComments";
    // flag is a Long, so a value beyond the int range goes into the query string unchanged.
    String queryString = ApiInvoker.query("flag", flag, "skip", skip, "limit", limit, "fields", fields, "ascending", ascending, "topicId", topicId, "toCommentId", toCommentId, "userId", userId, "rawVideoId", rawVideoId);
    // A new list is made for every call, so headers from one response never mix with another's. It
    // has to exist before invokeAPI runs, because it is passed in as the list that receives the
    // response headers, and it is read only after that call returns.
    List<Header> linkHeaders = new ArrayList<Header>();
    // Order matters here: HeaderParser.parse reads the headers only after invokeAPI has returned.
    // If invokeAPI throws, the ApiException propagates, nothing is parsed and no
    // ResponseWithLinker is built.
    String response = apiInvoker.invokeAPI(basePath, path + queryString, "GET", null, linkHeaders);
    List<TopicComment> list = (List<TopicComment>) ApiInvoker.deserialize(response, "array", TopicComment.class);
    // The decoded list and the parsed headers are returned together, so the caller needs no header
    // list of its own to read the link data. If the response carried no headers, parse is given an
    // empty list.
    return new ResponseWithLinker<List<TopicComment>>(list, HeaderParser.parse(linkHeaders));
  }

  /**
   * POST /topicComments
   * @param body request body
   * @return CreateResponse
   */
  public CreateResponse topicCommentsPost(TopicCommentInsert body) throws ApiException {
    String path = "/topicComments";
    String response = apiInvoker.invokeAPI(basePath, path, "POST", body, null);
    return (CreateResponse) ApiInvoker.deserialize(response, "", CreateResponse.class);
  }

  /**
   * GET /topicComments/{topicCommentId}
   * @param topicCommentId path
   * @param fields query
   * @param ascending query
   * @return TopicComment
   */
  public TopicComment topicCommentsTopicCommentIdGet(Integer topicCommentId, String fields, Boolean ascending) throws ApiException {
    String path = "/topicComments/" + topicCommentId;
    String queryString = ApiInvoker.query("fields", fields, "ascending", ascending);
    String response = apiInvoker.invokeAPI(basePath, path + queryString, "GET", null, null);
    return (TopicComment) ApiInvoker.deserialize(response, "", TopicComment.class);
  }

  /**
   * DELETE /topicComments/{topicCommentId}
   * @param topicCommentId path
   * @return DeleteResponse
   */
  public DeleteResponse topicCommentsTopicCommentIdDelete(Integer topicCommentId) throws ApiException {
    String path = "/topicComments/" + topicCommentId;
    String response = apiInvoker.invokeAPI(basePath, path, "DELETE", null, null);
    return (DeleteResponse) ApiInvoker.deserialize(response, "", DeleteResponse.class);
  }

  /**
   * GET /topicComments/count
   * @param topicId query
   * @param userId query
   * @param pageNum query
   * @param pageSize query
   * @return CountResponse
   */
  public CountResponse topicCommentsCountGet(Integer topicId, Integer userId, Integer pageNum, Integer pageSize) throws ApiException {
    String path = "/topicComments/count";
    // This count takes pageNum, not page, as the name of its page parameter, unlike the list
    // endpoints. Each name is sent exactly as written.
    String queryString = ApiInvoker.query("topicId", topicId, "userId", userId, "pageNum", pageNum, "pageSize", pageSize);
    String response = apiInvoker.invokeAPI(basePath, path + queryString, "GET", null, null);
    return (CountResponse) ApiInvoker.deserialize(response, "", CountResponse.class);
  }

  /**
   * GET /topicComments/hot
   * @param topicId query
   * @param fields query
   * @param ascending query
   * @return List&lt;TopicComment&gt;
   */
  public List<TopicComment> topicCommentsHotGet(Integer topicId, String fields, Boolean ascending) throws ApiException {
    String path = "/topicComments/hot";
    String queryString = ApiInvoker.query("topicId", topicId, "fields", fields, "ascending", ascending);
    String response = apiInvoker.invokeAPI(basePath, path + queryString, "GET", null, null);
    return (List<TopicComment>) ApiInvoker.deserialize(response, "array", TopicComment.class);
  }

  /**
   * GET /topicComments/limited
   * @param topicId query
   * @param fields query
   * @return List&lt;TopicComment&gt;
   */
  public List<TopicComment> topicCommentsLimitedGet(Integer topicId, String fields) throws ApiException {
    String path = "/topicComments/limited";
    String queryString = ApiInvoker.query("topicId", topicId, "fields", fields);
    String response = apiInvoker.invokeAPI(basePath, path + queryString, "GET", null, null);
    return (List<TopicComment>) ApiInvoker.deserialize(response, "array", TopicComment.class);
  }

  /**
   * GET /topicComments/star
   * @param topicId query
   * @param fields query
   * @param ascending query
   * @return List&lt;TopicComment&gt;
   */
  public List<TopicComment> topicCommentsStarGet(Integer topicId, String fields, Boolean ascending) throws ApiException {
    String path = "/topicComments/star";
    String queryString = ApiInvoker.query("topicId", topicId, "fields", fields, "ascending", ascending);
    String response = apiInvoker.invokeAPI(basePath, path + queryString, "GET", null, null);
    return (List<TopicComment>) ApiInvoker.deserialize(response, "array", TopicComment.class);
  }

  /**
   * GET /videoComments
   * @param flag query
   * @param skip query
   * @param limit query
   * @param fields query
   * @param ascending query
   * @param videoId query
   * @param startSecond query
   * @param endSecond query
   * @param userId query
   * @return ResponseWithLinker&lt;List&lt;VideoComment&gt;&gt;
   */
  public ResponseWithLinker<List<VideoComment>> videoCommentsGet(Long flag, Integer skip, Integer limit, String fields, Boolean ascending, Integer videoId, Integer startSecond, Integer endSecond, Integer userId) throws ApiException {
    String path = "/videoComments";
    // startSecond and endSecond are sent as given. Their order and range are not checked here.
    String queryString = ApiInvoker.query("flag", flag, "skip", skip, "limit", limit, "fields", fields, "ascending", ascending, "videoId", videoId, "startSecond", startSecond, "endSecond", endSecond, "userId", userId);
    // Same pattern as topicCommentsGet: a fresh list per call, passed to invokeAPI, and parsed
    // only after invokeAPI returns.
    List<Header> linkHeaders = new ArrayList<Header>();
    String response = apiInvoker.invokeAPI(basePath, path + queryString, "GET", null, linkHeaders);
    List<VideoComment> list = (List<VideoComment>) ApiInvoker.deserialize(response, "array", VideoComment.class);
    return new ResponseWithLinker<List<VideoComment>>(list, HeaderParser.parse(linkHeaders));
  }

  /**
   * POST /videoComments
   * @param body request body
   * @return CreateResponse
   */
  public CreateResponse videoCommentsPost(VideoCommentInsert body) throws ApiException {
    String path = "/videoComments";
    String response = apiInvoker.invokeAPI(basePath, path, "POST", body, null);
    return (CreateResponse) ApiInvoker.deserialize(response, "", CreateResponse.class);
  }

  /**
   * GET /videoComments/{videoCommentId}
   * @param videoCommentId path
   * @param fields query
   * @param ascending query
   * @return VideoComment
   */
  public VideoComment videoCommentsVideoCommentIdGet(Integer videoCommentId, String fields, Boolean ascending) throws ApiException {
    String path = "/videoComments/" + videoCommentId;
    String queryString = ApiInvoker.query("fields", fields, "ascending", ascending);
    String response = apiInvoker.invokeAPI(basePath, path + queryString, "GET", null, null);
    return (VideoComment) ApiInvoker.deserialize(response, "", VideoComment.class);
  }

  /**
   * DELETE /videoComments/{videoCommentId}
   * @param videoCommentId path
   * @return DeleteResponse
   */
  public DeleteResponse videoCommentsVideoCommentIdDelete(Integer videoCommentId) throws ApiException {
    String path = "/videoComments/" + videoCommentId;
    String response = apiInvoker.invokeAPI(basePath, path, "DELETE", null, null);
    return (DeleteResponse) ApiInvoker.deserialize(response, "", DeleteResponse.class);
  }

  /**
   * GET /videoComments/count
   * @param videoId query
   * @param startSecond query
   * @param endSecond query
   * @param type query
   * @return CountResponse
   */
  public CountResponse videoCommentsCountGet(Integer videoId, Integer startSecond, Integer endSecond, Integer type) throws ApiException {
    String path = "/videoComments/count";
    // type is an Integer and is sent as a number in the query string. No check on its range is
    // made here.
    String queryString = ApiInvoker.query("videoId", videoId, "startSecond", startSecond, "endSecond", endSecond, "type", type);
    String response = apiInvoker.invokeAPI(basePath, path + queryString, "GET", null, null);
    return (CountResponse) ApiInvoker.deserialize(response, "", CountResponse.class);
  }

  /**
   * GET /videoComments/hot
   * @param videoId query
   * @param fields query
   * @param ascending query
   * @return List&lt;VideoComment&gt;
   */
  public List<VideoComment> videoCommentsHotGet(Integer videoId, String fields, Boolean ascending) throws ApiException {
    String path = "/videoComments/hot";
    String queryString = ApiInvoker.query("videoId", videoId, "fields", fields, "ascending", ascending);
    String response = apiInvoker.invokeAPI(basePath, path + queryString, "GET", null, null);
    return (List<VideoComment>) ApiInvoker.deserialize(response, "array", VideoComment.class);
  }

  /**
   * GET /videoComments/limited
   * @param videoId query
   * @param fields query
   * @return List&lt;VideoComment&gt;
   */
  public List<VideoComment> videoCommentsLimitedGet(Integer videoId, String fields) throws ApiException {
    String path = "/videoComments/limited";
    String queryString = ApiInvoker.query("videoId", videoId, "fields", fields);
    String response = apiInvoker.invokeAPI(basePath, path + queryString, "GET", null, null);
    return (List<VideoComment>) ApiInvoker.deserialize(response, "array", VideoComment.class);
  }

  /**
   * GET /videoComments/star
   * @param videoId query
   * @param fields query
   * @param ascending query
   * @return List&lt;VideoComment&gt;
   */
  public List<VideoComment> videoCommentsStarGet(Integer videoId, String fields, Boolean ascending) throws ApiException {
    String path = "/videoComments/star";
    String queryString = ApiInvoker.query("videoId", videoId, "fields", fields, "ascending", ascending);
    String response = apiInvoker.invokeAPI(basePath, path + queryString, "GET", null, null);
    return (List<VideoComment>) ApiInvoker.deserialize(response, "array", VideoComment.class);
  }

  /**
   * GET /users/{userId}/feeds
   * @param userId path
   * @param flag query
   * @param limit query
   * @param headers filled with the response headers
   * @return List&lt;ListItem&gt;
   */
  public List<ListItem> usersUserIdFeedsGet(Integer userId, Long flag, Integer limit, List<Header> headers) throws ApiException {
    String path = "/users/" + userId + "/feeds";
    String queryString = ApiInvoker.query("flag", flag, "limit", limit);
    String response = apiInvoker.invokeAPI(basePath, path + queryString, "GET", null, headers);
    return (List<ListItem>) ApiInvoker.deserialize(response, "array", ListItem.class);
  }

  /**
   * GET /users/{userId}/feeds/lastInfo
   * @param userId path
   * @return FeedLastInfo
   */
  public FeedLastInfo usersUserIdFeedsLastInfoGet(Integer userId) throws ApiException {
    String path = "/users/" + userId + "/feeds/lastInfo";
    String response = apiInvoker.invokeAPI(basePath, path, "GET", null, null);
    return (FeedLastInfo) ApiInvoker.deserialize(response, "", FeedLastInfo.class);
  }

  /**
   * GET /users/{userId}/flow/recommend
   * @param userId path
   * @param flag query
   * @param limit query
   * @param fields query
   * @return ResponseWithLinker&lt;List&lt;RecommendItem&gt;&gt;
   */
  public ResponseWithLinker<List<RecommendItem>> usersUserIdFlowRecommendGet(Integer userId, Long flag, Integer limit, String fields) throws ApiException {
    String path = "/users/" + userId + "/flow/recommend";
    String queryString = ApiInvoker.query("flag", flag, "limit", limit, "fields", fields);
    // Same pattern as topicCommentsGet: the list is created here, passed to invokeAPI, and read
    // only once the request has returned without an exception.
    List<Header> linkHeaders = new ArrayList<Header>();
    String response = apiInvoker.invokeAPI(basePath, path + queryString, "GET", null, linkHeaders);
    List<RecommendItem> list = (List<RecommendItem>) ApiInvoker.deserialize(response, "array", RecommendItem.class);
    return new ResponseWithLinker<List<RecommendItem>>(list, HeaderParser.parse(linkHeaders));
  }

  /**
   * GET /users/{userId}/flow/recommend2
   * @param userId path
   * @param latest query
   * @param flag query
   * @param limit query
   * @param fields query
   * @param headers filled with the response headers
   * @return List&lt;RecommendItem&gt;
   */
  public List<RecommendItem> usersUserIdFlowRecommend2Get(Integer userId, Boolean latest, Long flag, Integer limit, String fields, List<Header> headers) throws ApiException {
    String path = "/users/" + userId + "/flow/recommend2";
    String queryString = ApiInvoker.query("latest", latest, "flag", flag, "limit", limit, "fields", fields);
    String response = apiInvoker.invokeAPI(basePath, path + queryString, "GET", null, headers);
    return (List<RecommendItem>) ApiInvoker.deserialize(response, "array", RecommendItem.class);
  }

  /**
   * GET /users/{userId}/flow/recommend2/lastInfo
   * @param userId path
   * @return RecommendFlowLastInfo
   */
  public RecommendFlowLastInfo usersUserIdFlowRecommend2LastInfoGet(Integer userId) throws ApiException {
    String path = "/users/" + userId + "/flow/recommend2/lastInfo";
    String response = apiInvoker.invokeAPI(basePath, path, "GET", null, null);
    return (RecommendFlowLastInfo) ApiInvoker.deserialize(response, "", RecommendFlowLastInfo.class);
  }

  /**
   * GET /users/{userId}/indexPage
   * @param userId path
   * @return List&lt;IndexPageSeg&gt;
   */
  public List<IndexPageSeg> usersUserIdIndexPageGet(Integer userId) throws ApiException {
    String path = "/users/" + userId + "/indexPage";
    String response = apiInvoker.invokeAPI(basePath, path, "GET", null, null);
    // No query string and no headers list: the response is decoded as a list of IndexPageSeg and
    // nothing else is kept.
    return (List<IndexPageSeg>) ApiInvoker.deserialize(response, "array", IndexPageSeg.class);
  }

  /**
   * GET /users/{userId}/followShows
   * @param userId path
   * @param isPublished query
   * @param fields query
   * @param include query
   * @param skip query
   * @param limit query
   * @return List&lt;Show&gt;
   */
  public List<Show> usersUserIdFollowShowsGet(Integer userId, Boolean isPublished, String fields, String include, Integer skip, Integer limit) throws ApiException {
    String path = "/users/" + userId + "/followShows";
    String queryString = ApiInvoker.query("isPublished", isPublished, "fields", fields, "include", include, "skip", skip, "limit", limit);
    String response = apiInvoker.invokeAPI(basePath, path + queryString, "GET", null, null);
    return (List<Show>) ApiInvoker.deserialize(response, "array", Show.class);
  }

  /**
   * POST /users/{userId}/followShows/{showId}
   * @param userId path
   * @param showId path
   * @param fields query
   * @param include query
   * @return CreateResponse
   */
  public CreateResponse usersUserIdFollowShowsShowIdPost(Integer userId, Integer showId, String fields, String include) throws ApiException {
    // Both ids are concatenated into the path; userId 7 and showId 12 give
    // "/users/7/followShows/12".
    String path = "/users/" + userId + "/followShows/" + showId;
    String queryString = ApiInvoker.query("fields", fields, "include", include);
    // Only the query string carries options here; the POST sends a null body.
    String response = apiInvoker.invokeAPI(basePath, path + queryString, "POST", null, null);
    return (CreateResponse) ApiInvoker.deserialize(response, "", CreateResponse.class);
  }

  /**
   * DELETE /users/{userId}/followShows/{showId}
   * @param userId path
   * @param showId path
   * @return DeleteResponse
   */
  public DeleteResponse usersUserIdFollowShowsShowIdDelete(Integer userId, Integer showId) throws ApiException {
    String path = "/users/" + userId + "/followShows/" + showId;
    String response = apiInvoker.invokeAPI(basePath, path, "DELETE", null, null);
    return (DeleteResponse) ApiInvoker.deserialize(response, "", DeleteResponse.class);
  }

  /**
   * POST /users/{userId}/interestCategories/{categoryId}
   * @param userId path
   * @param categoryId path
   * @return CreateResponse
   */
  public CreateResponse usersUserIdInterestCategoriesCategoryIdPost(Integer userId, Integer categoryId) throws ApiException {
    String path = "/users/" + userId + "/interestCategories/" + categoryId;
    // The two path ids make up the whole request; the POST sends no body and no query string.
    String response = apiInvoker.invokeAPI(basePath, path, "POST", null, null);
    return (CreateResponse) ApiInvoker.deserialize(response, "", CreateResponse.class);
  }

  /**
   * DELETE /users/{userId}/interestCategories/{categoryId}
   * @param userId path
   * @param categoryId path
   * @return DeleteResponse
   */
  public DeleteResponse usersUserIdInterestCategoriesCategoryIdDelete(Integer userId, Integer categoryId) throws ApiException {
    String path = "/users/" + userId + "/interestCategories/" + categoryId;
    String response = apiInvoker.invokeAPI(basePath, path, "DELETE", null, null);
    return (DeleteResponse) ApiInvoker.deserialize(response, "", DeleteResponse.class);
  }

  /**
   * GET /users/{userId}/likeVideos
   * @param userId path
   * @param isPublished query
   * @param skip query
   * @param limit query
   * @param fields query
   * @param include query
   * @param headers filled with the response headers
   * @return List&lt;Video&gt;
   */
  public List<Video> usersUserIdLikeVideosGet(Integer userId, Boolean isPublished, Integer skip, Integer limit, String fields, String include, List<Header> headers) throws ApiException {
    String path = "/users/" + userId + "/likeVideos";
    String queryString = ApiInvoker.query("isPublished", isPublished, "skip", skip, "limit", limit, "fields", fields, "include", include);
    String response = apiInvoker.invokeAPI(basePath, path + queryString, "GET", null, headers);
    return (List<Video>) ApiInvoker.deserialize(response, "array", Video.class);
  }

  /**
   * POST /users/{userId}/likeVideos/{videoId}
   * @param userId path
   * @param videoId path
   * @return CreateResponse
   */
  public CreateResponse usersUserIdLikeVideosVideoIdPost(Integer userId, Integer videoId) throws ApiException {
    String path = "/users/" + userId + "/likeVideos/" + videoId;
    String response = apiInvoker.invokeAPI(basePath, path, "POST", null, null);
    return (CreateResponse) ApiInvoker.deserialize(response, "", CreateResponse.class);
  }

  /**
   * DELETE /users/{userId}/likeVideos/{videoId}
   * @param userId path
   * @param videoId path
   * @return DeleteResponse
   */
  public DeleteResponse usersUserIdLikeVideosVideoIdDelete(Integer userId, Integer videoId) throws ApiException {
    String path = "/users/" + userId + "/likeVideos/" + videoId;
    String response = apiInvoker.invokeAPI(basePath, path, "DELETE", null, null);
    return (DeleteResponse) ApiInvoker.deserialize(response, "", DeleteResponse.class);
  }

  /**
   * POST /users/{userId}/likeVideoComments/{videoCommentId}
   * @param userId path
   * @param videoCommentId path
   * @return CreateResponse
   */
  public CreateResponse usersUserIdLikeVideoCommentsVideoCommentIdPost(Integer userId, Integer videoCommentId) throws ApiException {
    String path = "/users/" + userId + "/likeVideoComments/" + videoCommentId;
    String response = apiInvoker.invokeAPI(basePath, path, "POST", null, null);
    return (CreateResponse) ApiInvoker.deserialize(response, "", CreateResponse.class);
  }

  /**
   * DELETE /users/{userId}/likeVideoComments/{videoCommentId}
   * @param userId path
   * @param videoCommentId path
   * @return DeleteResponse
   */
  public DeleteResponse usersUserIdLikeVideoCommentsVideoCommentIdDelete(Integer userId, Integer videoCommentId) throws ApiException {
    String path = "/users/" + userId + "/likeVideoComments/" + videoCommentId;
    String response = apiInvoker.invokeAPI(basePath, path, "DELETE", null, null);
    return (DeleteResponse) ApiInvoker.deserialize(response, "", DeleteResponse.class);
  }

  /**
   * POST /users/{userId}/likeTopics/{topicId}
   * @param userId path
   * @param topicId path
   * @return CreateResponse
   */
  public CreateResponse usersUserIdLikeTopicsTopicIdPost(Integer userId, Integer topicId) throws ApiException {
    String path = "/users/" + userId + "/likeTopics/" + topicId;
    String response = apiInvoker.invokeAPI(basePath, path, "POST", null, null);
    return (CreateResponse) ApiInvoker.deserialize(response, "", CreateResponse.class);
  }

  /**
   * DELETE /users/{userId}/likeTopics/{topicId}
   * @param userId path
   * @param topicId path
   * @return DeleteResponse
   */
  public DeleteResponse usersUserIdLikeTopicsTopicIdDelete(Integer userId, Integer topicId) throws ApiException {
    String path = "/users/" + userId + "/likeTopics/" + topicId;
    String response = apiInvoker.invokeAPI(basePath, path, "DELETE", null, null);
    return (DeleteResponse) ApiInvoker.deserialize(response, "", DeleteResponse.class);
  }

  /**
   * POST /users/{userId}/likeTopicComments/{topicCommentId}
   * @param userId path
   * @param topicCommentId path
   * @return CreateResponse
   */
  public CreateResponse usersUserIdLikeTopicCommentsTopicCommentIdPost(Integer userId, Integer topicCommentId) throws ApiException {
    String path = "/users/" + userId + "/likeTopicComments/" + topicCommentId;
    String response = apiInvoker.invokeAPI(basePath, path, "POST", null, null);
    return (CreateResponse) ApiInvoker.deserialize(response, "", CreateResponse.class);
  }

  /**
   * DELETE /users/{userId}/likeTopicComments/{topicCommentId}
   * @param userId path
   * @param topicCommentId path
   * @return DeleteResponse
   */
  public DeleteResponse usersUserIdLikeTopicCommentsTopicCommentIdDelete(Integer userId, Integer topicCommentId) throws ApiException {
    String path = "/users/" + userId + "/likeTopicComments/" + topicCommentId;
    String response = apiInvoker.invokeAPI(basePath, path, "DELETE", null, null);
    return (DeleteResponse) ApiInvoker.deserialize(response, "", DeleteResponse.class);
  }

  /**
   * POST /users/{userId}/reportTopicComments/{topicCommentId}
   * @param userId path
   * @param topicCommentId path
   * @return CreateResponse
   */
  public CreateResponse usersUserIdReportTopicCommentsTopicCommentIdPost(Integer userId, Integer topicCommentId) throws ApiException {
    String path = "/users/" + userId + "/reportTopicComments/" + topicCommentId;
    String response = apiInvoker.invokeAPI(basePath, path, "POST", null, null);
    return (CreateResponse) ApiInvoker.deserialize(response, "", CreateResponse.class);
  }

  /**
   * POST /users/{userId}/reportVideoComments/{videoCommentId}
   * @param userId path
   * @param videoCommentId path
   * @return CreateResponse
   */
  public CreateResponse usersUserIdReportVideoCommentsVideoCommentIdPost(Integer userId, Integer videoCommentId) throws ApiException {
    String path = "/users/" + userId + "/reportVideoComments/" + videoCommentId;
    String response = apiInvoker.invokeAPI(basePath, path, "POST", null, null);
    return (CreateResponse) ApiInvoker.deserialize(response, "", CreateResponse.class);
  }

  /**
   * GET /users/{userId}/delayVideos
   * @param userId path
   * @param skip query
   * @param limit query
   * @param fields query
   * @param include query
   * @param headers filled with the response headers
   * @return List&lt;ListItem&gt;
   */
  public List<ListItem> usersUserIdDelayVideosGet(Integer userId, Integer skip, Integer limit, String fields, String include, List<Header> headers) throws ApiException {
    String path = "/users/" + userId + "/delayVideos";
    String queryString = ApiInvoker.query("skip", skip, "limit", limit, "fields", fields, "include", include);
    String response = apiInvoker.invokeAPI(basePath, path + queryString, "GET", null, headers);
    return (List<ListItem>) ApiInvoker.deserialize(response, "array", ListItem.class);
  }

  /**
   * DELETE /users/{userId}/delayVideos
   * @param userId path
   * @return DeleteResponse
   */
  public DeleteResponse usersUserIdDelayVideosDelete(Integer userId) throws ApiException {
    String path = "/users/" + userId + "/delayVideos";
    // With no video id and no query, this one request targets the whole delayVideos collection of
    // the user. usersUserIdDelayVideosVideoIdDelete removes a single entry.
    String response = apiInvoker.invokeAPI(basePath, path, "DELETE", null, null);
    return (DeleteResponse) ApiInvoker.deserialize(response, "", DeleteResponse.class);
  }

  /**
   * POST /users/{userId}/delayVideos/{videoId}
   * @param userId path
   * @param videoId path
   * @return CreateResponse
   */
  public CreateResponse usersUserIdDelayVideosVideoIdPost(Integer userId, Integer videoId) throws ApiException {
    String path = "/users/" + userId + "/delayVideos/" + videoId;
    String response = apiInvoker.invokeAPI(basePath, path, "POST", null, null);
    return (CreateResponse) ApiInvoker.deserialize(response, "", CreateResponse.class);
  }

  /**
   * DELETE /users/{userId}/delayVideos/{videoId}
   * @param userId path
   * @param videoId path
   * @return DeleteResponse
   */
  public DeleteResponse usersUserIdDelayVideosVideoIdDelete(Integer userId, Integer videoId) throws ApiException {
    String path = "/users/" + userId + "/delayVideos/" + videoId;
    String response = apiInvoker.invokeAPI(basePath, path, "DELETE", null, null);
    return (DeleteResponse) ApiInvoker.deserialize(response, "", DeleteResponse.class);
  }

  /**
   * GET /users/{userId}/recentVideos
   * @param userId path
   * @param skip query
   * @param limit query
   * @param fields query
   * @param include query
   * @param headers filled with the response headers
   * @return List&lt;ListItem&gt;
   */
  public List<ListItem> usersUserIdRecentVideosGet(Integer userId, Integer skip, Integer limit, String fields, String include, List<Header> headers) throws ApiException {
    String path = "/users/" + userId + "/recentVideos";
    String queryString = ApiInvoker.query("skip", skip, "limit", limit, "fields", fields, "include", include);
    String response = apiInvoker.invokeAPI(basePath, path + queryString, "GET", null, headers);
    return (List<ListItem>) ApiInvoker.deserialize(response, "array", ListItem.class);
  }

  /**
   * DELETE /users/{userId}/recentVideos
   * @param userId path
   * @return DeleteResponse
   */
  public DeleteResponse usersUserIdRecentVideosDelete(Integer userId) throws ApiException {
    String path = "/users/" + userId + "/recentVideos";
    // As with delayVideos, this targets the whole recentVideos collection; the per-video form adds
    // the id to the path.
    String response = apiInvoker.invokeAPI(basePath, path, "DELETE", null, null);
    return (DeleteResponse) ApiInvoker.deserialize(response, "", DeleteResponse.class);
  }

  /**
   * DELETE /users/{userId}/recentVideos/{videoId}
   * @param userId path
   * @param videoId path
   * @return DeleteResponse
   */
  public DeleteResponse usersUserIdRecentVideosVideoIdDelete(Integer userId, Integer videoId) throws ApiException {
    String path = "/users/" + userId + "/recentVideos/" + videoId;
    String response = apiInvoker.invokeAPI(basePath, path, "DELETE", null, null);
    return (DeleteResponse) ApiInvoker.deserialize(response, "", DeleteResponse.class);
  }

  /**
   * GET /users/{userId}/messages/like
   * @param userId path
   * @param flag query
   * @param limit query
   * @param fields query
   * @param headers filled with the response headers
   * @return List&lt;LikeMessage&gt;
   */
  public List<LikeMessage> usersUserIdMessagesLikeGet(Integer userId, Long flag, Integer limit, String fields, List<Header> headers) throws ApiException {
    String path = "/users/" + userId + "/messages/like";
    String queryString = ApiInvoker.query("flag", flag, "limit", limit, "fields", fields);
    String response = apiInvoker.invokeAPI(basePath, path + queryString, "GET", null, headers);
    return (List<LikeMessage>) ApiInvoker.deserialize(response, "array", LikeMessage.class);
  }

  /**
   * GET /users/{userId}/messages/reply
   * @param userId path
   * @param flag query
   * @param limit query
   * @param fields query
   * @param headers filled with the response headers
   * @return List&lt;ReplyMessage&gt;
   */
  public List<ReplyMessage> usersUserIdMessagesReplyGet(Integer userId, Long flag, Integer limit, String fields, List<Header> headers) throws ApiException {
    String path = "/users/" + userId + "/messages/reply";
    String queryString = ApiInvoker.query("flag", flag, "limit", limit, "fields", fields);
    String response = apiInvoker.invokeAPI(basePath, path + queryString, "GET", null, headers);
    return (List<ReplyMessage>) ApiInvoker.deserialize(response, "array", ReplyMessage.class);
  }

  /**
   * GET /users/{userId}/messages/system
   * @param userId path
   * @param flag query
   * @param limit query
   * @param fields query
   * @param headers filled with the response headers
   * @return List&lt;SystemMessage&gt;
   */
  public List<SystemMessage> usersUserIdMessagesSystemGet(Integer userId, Long flag, Integer limit, String fields, List<Header> headers) throws ApiException {
    String path = "/users/" + userId + "/messages/system";
    String queryString = ApiInvoker.query("flag", flag, "limit", limit, "fields", fields);
    String response = apiInvoker.invokeAPI(basePath, path + queryString, "GET", null, headers);
    return (List<SystemMessage>) ApiInvoker.deserialize(response, "array", SystemMessage.class);
  }

  /**
   * GET /users/{userId}/messages/unreadCount
   * @param userId path
   * @return MessageUnreadCountInfo
   */
  public MessageUnreadCountInfo usersUserIdMessagesUnreadCountGet(Integer userId) throws ApiException {
    String path = "/users/" + userId + "/messages/unreadCount";
    String response = apiInvoker.invokeAPI(basePath, path, "GET", null, null);
    return (MessageUnreadCountInfo) ApiInvoker.deserialize(response, "", MessageUnreadCountInfo.class);
  }

  /**
   * POST /users/{userId}/recommendTags
   * @param userId path
   * @param body request body
   * @return CreateResponse
   */
  public CreateResponse usersUserIdRecommendTagsPost(Integer userId, RecommendTagUserInsert body) throws ApiException {
    String path = "/users/" + userId + "/recommendTags";
    // The user id goes in the path and the body carries the tags, so both must be given for the
    // request to target the right user.
    String response = apiInvoker.invokeAPI(basePath, path, "POST", body, null);
    return (CreateResponse) ApiInvoker.deserialize(response, "", CreateResponse.class);
  }

  /**
   * GET /users/{userId}/recommendTags/status
   * @param userId path
   * @return UserRecommendTagStatus
   */
  public UserRecommendTagStatus usersUserIdRecommendTagsStatusGet(Integer userId) throws ApiException {
    String path = "/users/" + userId + "/recommendTags/status";
    String response = apiInvoker.invokeAPI(basePath, path, "GET", null, null);
    return (UserRecommendTagStatus) ApiInvoker.deserialize(response, "", UserRecommendTagStatus.class);
  }
}
