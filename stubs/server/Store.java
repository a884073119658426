// Stand-in of the app's REST server, for running and testing the app on this machine.
// This file: the in-memory store, seeded from seed.json, with all per-user state.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.swagger.client.model.TopicItem;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;

/**
 * All data of the stand-in server. Not thread-safe by itself: the server runs every handler
 * while holding this object's lock.
 */
final class Store {
  static final long HOUR = 3600_000L;

  // ---- rows --------------------------------------------------------------------------------

  static final class CategoryRow {
    int id;
    String name;
    final List<Integer> subs = new ArrayList<Integer>();
  }

  static final class SubCategoryRow {
    int id;
    int categoryId;
    String name;
  }

  static final class ShowRow {
    int id;
    String name;
    String desc;
    String source;
    final List<Integer> subs = new ArrayList<Integer>();
    /** Its videos, oldest first. */
    final List<Integer> videos = new ArrayList<Integer>();
  }

  static final class VideoRow {
    int id;
    int showId;
    String name;
    String source;
    int timeLength;
    int likedCount;
    /** Publish time, epoch ms. */
    long flag;
  }

  static final class AlbumRow {
    int id;
    String name;
    String desc;
    String editor;
    final List<Integer> videos = new ArrayList<Integer>();
  }

  static final class ShowboxRow {
    int id;
    String name;
    boolean recommended;
    final List<Integer> shows = new ArrayList<Integer>();
  }

  static final class IndexSegRow {
    String title;
    String action;
    Integer actionId;
    String keywords;
    int size;
  }

  static final class TagRow {
    int id;
    String name;
    Integer categoryId;
  }

  static final class TopicRow {
    int id;
    int listId;
    String title;
    String desc;
    int editorId;
    int likedCount;
    long updatedAt;
    final List<TopicItem> items = new ArrayList<TopicItem>();
  }

  static final class FlowRow {
    int id;
    String type;
    int refId;
    long flag;
    String reason;
  }

  static final class UserRow {
    int id;
    String phone;
    String password;
    String nickname;
    Integer gender;
    Long birthday;
    Integer avatarImageId;
    String wechat;
    String weibo;
    long createdAt;
    /** Id to the time it happened. */
    final Map<Integer, Long> follows = new HashMap<Integer, Long>();
    final Map<Integer, Long> likedVideos = new HashMap<Integer, Long>();
    final Map<Integer, Long> delays = new HashMap<Integer, Long>();
    final Map<Integer, Long> recents = new HashMap<Integer, Long>();
    final Set<Integer> likedTopics = new HashSet<Integer>();
    final Set<Integer> likedTopicComments = new HashSet<Integer>();
    final Set<Integer> likedVideoComments = new HashSet<Integer>();
    final Set<Integer> interests = new LinkedHashSet<Integer>();
    final Set<Integer> tags = new LinkedHashSet<Integer>();
    long feedsReadAt;
    long likeReadAt;
    long replyReadAt;
    long systemReadAt;
    Long flowLastFlag;
    Long flowPreLastFlag;
  }

  static final class CommentRow {
    int id;
    /** True for a topic comment, false for a video comment. */
    boolean topic;
    /** The topic or video id. */
    int targetId;
    int userId;
    Integer toCommentId;
    Integer toUserId;
    String content;
    int likeCount;
    long createdAt;
    boolean star;
    /** Second of the video the comment refers to. */
    int second;
    Integer rawVideoId;
    final Set<Integer> reporters = new HashSet<Integer>();
  }

  static final class MessageRow {
    int id;
    /** like, reply or system. */
    String kind;
    /** The receiver; null for a system message to everyone. */
    Integer toUserId;
    Integer fromUserId;
    long time;
    String title;
    String desc;
    String image;
    String fromContent;
    String toContent;
    /** What a tap on a system message opens: "type:id" or "url:address"; null for nothing. */
    String target;
    /** video or topic, with the video's or topic's id. */
    String commentType;
    Integer typeId;
  }

  static final class ImageRow {
    int id;
    String name;
    String contentType;
    byte[] bytes;
  }

  // ---- data --------------------------------------------------------------------------------

  final long start = System.currentTimeMillis();
  final Map<Integer, CategoryRow> categories = new LinkedHashMap<Integer, CategoryRow>();
  final Map<Integer, SubCategoryRow> subCategories = new LinkedHashMap<Integer, SubCategoryRow>();
  final Map<Integer, ShowRow> shows = new LinkedHashMap<Integer, ShowRow>();
  final Map<Integer, VideoRow> videos = new LinkedHashMap<Integer, VideoRow>();
  final Map<Integer, AlbumRow> albums = new LinkedHashMap<Integer, AlbumRow>();
  final Map<Integer, ShowboxRow> showboxes = new LinkedHashMap<Integer, ShowboxRow>();
  /** Banner id to its number of ads. */
  final Map<Integer, Integer> banners = new LinkedHashMap<Integer, Integer>();
  /** Banner id to what its ads open, in order ("type:id" or "url:address"). */
  final Map<Integer, List<String>> bannerTargets = new HashMap<Integer, List<String>>();
  final List<IndexSegRow> indexPage = new ArrayList<IndexSegRow>();
  final Map<Integer, TagRow> tags = new LinkedHashMap<Integer, TagRow>();
  final Map<Integer, String> topicLists = new LinkedHashMap<Integer, String>();
  final Map<Integer, TopicRow> topics = new LinkedHashMap<Integer, TopicRow>();
  /** The recommend flow, newest first. */
  final List<FlowRow> flow = new ArrayList<FlowRow>();
  final Map<Integer, UserRow> users = new LinkedHashMap<Integer, UserRow>();
  final Map<Integer, CommentRow> topicComments = new LinkedHashMap<Integer, CommentRow>();
  final Map<Integer, CommentRow> videoComments = new LinkedHashMap<Integer, CommentRow>();
  final List<MessageRow> messages = new ArrayList<MessageRow>();
  final Map<String, Integer> tokens = new HashMap<String, Integer>();
  /** purpose:phone to the code last sent. */
  final Map<String, String> smsCodes = new HashMap<String, String>();
  final Set<String> uploadTokens = new HashSet<String>();
  final Map<String, ImageRow> imagesByName = new HashMap<String, ImageRow>();
  final Map<Integer, ImageRow> imagesById = new HashMap<Integer, ImageRow>();

  private final Consumer<String> log;
  private final SecureRandom random = new SecureRandom();
  private long lastNow;
  private int nextUserId = 1;
  private int nextCommentId = 1;
  private int nextMessageId = 1;
  private int nextImageId = 1001;
  private int nextSmsId = 1;
  private int nextReportId = 1;

  Store(Consumer<String> log) {
    this.log = log;
  }

  /** The time now, always later than the last one handed out, so newest-first orders are strict. */
  long now() {
    long time = Math.max(System.currentTimeMillis(), lastNow + 1);
    lastNow = time;
    return time;
  }

  long ago(double hours) {
    return start - (long) (hours * HOUR);
  }

  // ---- lookups -----------------------------------------------------------------------------

  static <T> T found(T row, String what) {
    if (row == null) {
      throw StandInServer.ApiError.notFound(what + "不存在");
    }
    return row;
  }

  VideoRow video(int id) {
    return found(videos.get(id), "视频");
  }

  ShowRow show(int id) {
    return found(shows.get(id), "节目");
  }

  UserRow userByPhone(String phone) {
    for (UserRow user : users.values()) {
      if (phone != null && phone.equals(user.phone)) {
        return user;
      }
    }
    return null;
  }

  UserRow userBySns(String type, String openid) {
    for (UserRow user : users.values()) {
      if (openid.equals("wechat".equals(type) ? user.wechat : user.weibo)) {
        return user;
      }
    }
    return null;
  }

  /** The categories the show is filed under, through its sub-categories. */
  Set<Integer> categoriesOf(ShowRow show) {
    Set<Integer> ids = new LinkedHashSet<Integer>();
    for (int sub : show.subs) {
      ids.add(subCategories.get(sub).categoryId);
    }
    return ids;
  }

  List<ShowRow> showsOfCategory(int categoryId) {
    List<ShowRow> list = new ArrayList<ShowRow>();
    for (ShowRow show : shows.values()) {
      if (categoriesOf(show).contains(categoryId)) {
        list.add(show);
      }
    }
    return list;
  }

  List<ShowRow> showsOfSubCategory(int subCategoryId) {
    List<ShowRow> list = new ArrayList<ShowRow>();
    for (ShowRow show : shows.values()) {
      if (show.subs.contains(subCategoryId)) {
        list.add(show);
      }
    }
    return list;
  }

  VideoRow latestVideo(ShowRow show) {
    return show.videos.isEmpty() ? null : videos.get(show.videos.get(show.videos.size() - 1));
  }

  /** The show's videos by publish time, oldest first when ascending. */
  List<VideoRow> videosOfShow(ShowRow show, boolean ascending) {
    List<VideoRow> list = new ArrayList<VideoRow>();
    for (int id : show.videos) {
      list.add(videos.get(id));
    }
    if (!ascending) {
      Collections.reverse(list);
    }
    return list;
  }

  static final Comparator<VideoRow> NEWEST_FIRST = (a, b) -> a.flag != b.flag ? Long.compare(b.flag, a.flag) : b.id - a.id;

  List<VideoRow> newestVideos(Iterable<ShowRow> fromShows) {
    List<VideoRow> list = new ArrayList<VideoRow>();
    for (ShowRow show : fromShows) {
      list.addAll(videosOfShow(show, true));
    }
    list.sort(NEWEST_FIRST);
    return list;
  }

  /** The ids of a per-user map, the newest entry first. */
  static List<Integer> newestFirst(Map<Integer, Long> times) {
    List<Integer> ids = new ArrayList<Integer>(times.keySet());
    ids.sort((a, b) -> times.get(a).equals(times.get(b)) ? b - a : Long.compare(times.get(b), times.get(a)));
    return ids;
  }

  // ---- search ------------------------------------------------------------------------------

  /** The words of a query: the whole text when exact, else its space-separated words, lower case. */
  static List<String> words(String query, boolean exact) {
    List<String> words = new ArrayList<String>();
    if (query != null) {
      for (String word : exact ? new String[] {query.trim()} : query.trim().split("\\s+")) {
        if (!word.isEmpty()) {
          words.add(word.toLowerCase(Locale.ROOT));
        }
      }
    }
    return words;
  }

  static int matches(List<String> words, String... names) {
    int count = 0;
    for (String word : words) {
      for (String name : names) {
        if (name != null && name.toLowerCase(Locale.ROOT).contains(word)) {
          count++;
          break;
        }
      }
    }
    return count;
  }

  /** Videos whose name or show name holds any word, most words matched first, then newest. */
  List<VideoRow> searchVideos(String query, boolean exact, Integer categoryId, Integer showId) {
    List<String> words = words(query, exact);
    Map<VideoRow, Integer> score = new HashMap<VideoRow, Integer>();
    for (VideoRow video : videos.values()) {
      ShowRow show = shows.get(video.showId);
      if ((showId != null && video.showId != showId) || (categoryId != null && !categoriesOf(show).contains(categoryId))) {
        continue;
      }
      int hits = matches(words, video.name, show.name);
      if (hits > 0) {
        score.put(video, hits);
      }
    }
    List<VideoRow> list = new ArrayList<VideoRow>(score.keySet());
    list.sort((a, b) -> !score.get(a).equals(score.get(b)) ? score.get(b) - score.get(a) : NEWEST_FIRST.compare(a, b));
    return list;
  }

  List<ShowRow> searchShows(String query, boolean exact) {
    List<String> words = words(query, exact);
    List<ShowRow> list = new ArrayList<ShowRow>();
    for (ShowRow show : shows.values()) {
      if (matches(words, show.name) > 0) {
        list.add(show);
      }
    }
    list.sort((a, b) -> matches(words, b.name) - matches(words, a.name));
    return list;
  }

  // ---- accounts ----------------------------------------------------------------------------

  UserRow userOfToken(String token) {
    Integer id = tokens.get(token);
    return id == null ? null : users.get(id);
  }

  String issueToken(UserRow user) {
    String token = randomHex(16);
    tokens.put(token, user.id);
    return token;
  }

  UserRow newUser() {
    UserRow user = new UserRow();
    user.id = nextUserId++;
    user.createdAt = now();
    user.feedsReadAt = user.createdAt;
    users.put(user.id, user);
    return user;
  }

  /** Makes and "sends" a 6-digit code: the server log is the only place it shows up. */
  int sendSmsCode(String purpose, String phone) {
    String code = String.format("%06d", random.nextInt(1000000));
    smsCodes.put(purpose + ":" + phone, code);
    log.accept("SMS " + purpose + " code for " + phone + ": " + code);
    return nextSmsId++;
  }

  boolean smsCodeMatches(String purpose, String phone, String code) {
    return code != null && code.trim().equals(smsCodes.get(purpose + ":" + phone));
  }

  void useSmsCode(String purpose, String phone) {
    smsCodes.remove(purpose + ":" + phone);
  }

  String newUploadToken() {
    // The qiniu SDK only takes "accessKey:sign:policy" tokens whose policy has a scope and deadline.
    String policy = "{\"scope\":\"stand-in-images\",\"deadline\":" + (System.currentTimeMillis() / 1000 + 3600) + "}";
    // The middle part is random hex, not the URL-safe Base64 HMAC-SHA1 of the encoded policy that
    // a real qiniu upload token carries, so the token has only the shape the SDK parses, not a
    // signature qiniu could check.
    String token = "standin:" + randomHex(10) + ":"
        + java.util.Base64.getUrlEncoder().encodeToString(policy.getBytes(StandardCharsets.UTF_8));
    uploadTokens.add(token);
    return token;
  }

  ImageRow addImage(String key, byte[] data) {
    ImageRow image = new ImageRow();
    image.id = nextImageId++;
    String contentType = Images.contentType(data);
    String extension = contentType.startsWith("image/") ? "." + contentType.substring(6).replace("jpeg", "jpg") : "";
    String name = key == null ? null : key.replaceAll("[^A-Za-z0-9._-]", "_");
    if (name == null || name.isEmpty() || imagesByName.containsKey(name)) {
      name = "upload-" + image.id + extension;
    }
    image.name = name;
    image.contentType = contentType;
    image.bytes = data;
    imagesByName.put(name, image);
    imagesById.put(image.id, image);
    return image;
  }

  int nextReportId() {
    return nextReportId++;
  }

  private String randomHex(int bytes) {
    byte[] data = new byte[bytes];
    random.nextBytes(data);
    StringBuilder hex = new StringBuilder();
    for (byte b : data) {
      hex.append(String.format("%02x", b));
    }
    return hex.toString();
  }

  // ---- comments and messages ---------------------------------------------------------------

  Map<Integer, CommentRow> comments(boolean topic) {
    return topic ? topicComments : videoComments;
  }

  CommentRow addComment(boolean topic, int targetId, int userId, Integer toCommentId, Integer toUserId,
      String content, long time) {
    CommentRow comment = new CommentRow();
    comment.id = nextCommentId++;
    comment.topic = topic;
    comment.targetId = targetId;
    comment.userId = userId;
    comment.content = content;
    comment.createdAt = time;
    if (toCommentId != null) {
      CommentRow original = comments(topic).get(toCommentId);
      comment.toCommentId = toCommentId;
      comment.toUserId = toUserId != null ? toUserId : original.userId;
      if (comment.toUserId != userId) {
        MessageRow reply = message("reply", comment.toUserId, userId, time);
        reply.commentType = topic ? "topic" : "video";
        reply.typeId = targetId;
        reply.fromContent = content;
        reply.toContent = original.content;
      }
    } else {
      comment.toUserId = toUserId;
    }
    comments(topic).put(comment.id, comment);
    return comment;
  }

  /** Adds the user's like to the comment; false when it was liked already. */
  boolean likeComment(CommentRow comment, UserRow user, long time) {
    Set<Integer> liked = comment.topic ? user.likedTopicComments : user.likedVideoComments;
    if (!liked.add(comment.id)) {
      return false;
    }
    comment.likeCount++;
    if (comment.userId != user.id) {
      message("like", comment.userId, user.id, time).toContent = comment.content;
    }
    return true;
  }

  MessageRow message(String kind, Integer toUserId, Integer fromUserId, long time) {
    MessageRow message = new MessageRow();
    message.id = nextMessageId++;
    message.kind = kind;
    message.toUserId = toUserId;
    message.fromUserId = fromUserId;
    message.time = time;
    messages.add(message);
    return message;
  }

  /** The user's messages of one kind, newest first. */
  List<MessageRow> messagesOf(UserRow user, String kind) {
    List<MessageRow> list = new ArrayList<MessageRow>();
    for (MessageRow message : messages) {
      if (message.kind.equals(kind) && (message.toUserId == null || message.toUserId == user.id)) {
        list.add(message);
      }
    }
    list.sort((a, b) -> a.time != b.time ? Long.compare(b.time, a.time) : b.id - a.id);
    return list;
  }

  // ---- seed --------------------------------------------------------------------------------

  /** Fills the store from the seed file; see the "rules" entry at the top of seed.json. */
  void load(String file) {
    JsonObject seed;
    try (Reader reader = Files.newBufferedReader(Paths.get(file), StandardCharsets.UTF_8)) {
      seed = JsonParser.parseReader(reader).getAsJsonObject();
    } catch (IOException e) {
      throw new UncheckedIOException("cannot read seed file " + file, e);
    }
    for (JsonObject o : objects(seed, "categories")) {
      CategoryRow category = new CategoryRow();
      category.id = o.get("id").getAsInt();
      category.name = o.get("name").getAsString();
      int k = 1;
      for (JsonElement name : o.getAsJsonArray("subs")) {
        SubCategoryRow sub = new SubCategoryRow();
        sub.id = category.id * 10 + k++;
        sub.categoryId = category.id;
        sub.name = name.getAsString();
        subCategories.put(sub.id, sub);
        category.subs.add(sub.id);
      }
      categories.put(category.id, category);
    }
    int videoId = 1;
    for (JsonObject o : objects(seed, "shows")) {
      ShowRow show = new ShowRow();
      show.id = o.get("id").getAsInt();
      show.name = o.get("name").getAsString();
      show.desc = o.get("desc").getAsString();
      show.source = o.get("source").getAsString();
      for (int sub : ints(o, "subs")) {
        found(subCategories.get(sub), "子分类 " + sub);
        show.subs.add(sub);
      }
      JsonObject episodes = o.getAsJsonObject("episodes");
      List<String> names = strings(episodes, "names");
      int count = names.isEmpty() ? episodes.get("count").getAsInt() : names.size();
      double hoursAgo = episodes.get("hoursAgo").getAsDouble();
      double step = episodes.get("stepHours").getAsDouble();
      int seconds = episodes.get("seconds").getAsInt();
      for (int k = 1; k <= count; k++) {
        VideoRow video = new VideoRow();
        video.id = videoId++;
        video.showId = show.id;
        video.name = names.isEmpty() ? String.format(episodes.get("name").getAsString(), k) : names.get(k - 1);
        video.source = show.source;
        video.timeLength = seconds + (video.id * 37) % 90;
        video.likedCount = (video.id * 53 + 17) % 400;
        // the minute offset per show keeps publish times distinct across shows
        video.flag = ago(hoursAgo + (count - k) * step) - show.id * 60_000L;
        videos.put(video.id, video);
        show.videos.add(video.id);
      }
      shows.put(show.id, show);
    }
    for (JsonObject o : objects(seed, "showboxes")) {
      ShowboxRow box = new ShowboxRow();
      box.id = o.get("id").getAsInt();
      box.name = o.get("name").getAsString();
      box.recommended = o.has("recommended") && o.get("recommended").getAsBoolean();
      for (int id : ints(o, "shows")) {
        box.shows.add(show(id).id);
      }
      showboxes.put(box.id, box);
    }
    for (JsonObject o : objects(seed, "albums")) {
      AlbumRow album = new AlbumRow();
      album.id = o.get("id").getAsInt();
      album.name = o.get("name").getAsString();
      album.editor = o.get("editor").getAsString();
      album.desc = o.get("desc").getAsString();
      for (String ref : strings(o, "videos")) {
        album.videos.addAll(videoRefs(ref));
      }
      albums.put(album.id, album);
    }
    for (JsonObject o : objects(seed, "banners")) {
      banners.put(o.get("id").getAsInt(), o.get("ads").getAsInt());
      List<String> targets = new ArrayList<String>();
      if (o.has("targets")) {
        for (JsonElement target : o.getAsJsonArray("targets")) {
          targets.add(target.getAsString());
        }
      }
      bannerTargets.put(o.get("id").getAsInt(), targets);
    }
    for (JsonObject o : objects(seed, "indexPage")) {
      IndexSegRow seg = new IndexSegRow();
      seg.title = o.get("title").getAsString();
      seg.action = o.get("action").getAsString();
      seg.actionId = o.has("id") ? found(showboxes.get(o.get("id").getAsInt()), "节目单").id : null;
      seg.keywords = o.has("keywords") ? o.get("keywords").getAsString() : null;
      seg.size = o.get("size").getAsInt();
      indexPage.add(seg);
    }
    for (JsonObject o : objects(seed, "recommendTags")) {
      TagRow tag = new TagRow();
      tag.id = o.get("id").getAsInt();
      tag.name = o.get("name").getAsString();
      tag.categoryId = o.has("category") ? o.get("category").getAsInt() : null;
      tags.put(tag.id, tag);
    }
    for (JsonObject o : objects(seed, "topicLists")) {
      topicLists.put(o.get("id").getAsInt(), o.get("name").getAsString());
    }
    for (JsonObject o : objects(seed, "topics")) {
      TopicRow topic = new TopicRow();
      topic.id = o.get("id").getAsInt();
      topic.listId = o.get("list").getAsInt();
      topic.title = o.get("title").getAsString();
      topic.desc = o.get("desc").getAsString();
      topic.editorId = o.get("editor").getAsInt();
      topic.likedCount = o.get("likes").getAsInt();
      topic.updatedAt = ago(o.get("hoursAgo").getAsDouble());
      int k = 1;
      for (JsonObject itemSeed : objects(o, "items")) {
        TopicItem item = new TopicItem();
        if (itemSeed.has("image")) {
          JsonArray size = itemSeed.getAsJsonArray("image");
          item.setType(TopicItem.TypeEnum.image);
          item.setUrl("topic-" + topic.id + "-" + k++ + ".png");
          item.setWidth(size.get(0).getAsInt());
          item.setHeight(size.get(1).getAsInt());
        } else {
          item.setType(TopicItem.TypeEnum.text);
          item.setContent(itemSeed.get("text").getAsString());
        }
        topic.items.add(item);
      }
      topics.put(topic.id, topic);
    }
    loadUsers(seed);
    loadComments(seed);
    for (JsonObject o : objects(seed, "systemMessages")) {
      MessageRow message = message("system", o.has("to") ? o.get("to").getAsInt() : null,
          o.get("from").getAsInt(), ago(o.get("hoursAgo").getAsDouble()));
      message.title = o.get("title").getAsString();
      message.desc = o.get("desc").getAsString();
      message.image = o.has("image") && o.get("image").getAsBoolean() ? "system-" + message.id + ".png" : null;
      message.target = o.has("target") ? o.get("target").getAsString() : null;
    }
    JsonObject flowSeed = seed.getAsJsonObject("flow");
    double step = flowSeed.get("stepHours").getAsDouble();
    int k = 0;
    for (JsonObject o : objects(flowSeed, "items")) {
      FlowRow row = new FlowRow();
      row.id = k + 1;
      row.flag = ago(1 + k++ * step);
      row.reason = o.has("reason") ? o.get("reason").getAsString() : null;
      if (o.has("video")) {
        row.type = "video";
        row.refId = videoRefs(o.get("video").getAsString()).get(0);
      } else {
        row.type = o.has("show") ? "show" : o.has("showbox") ? "showbox" : "topic";
        row.refId = o.get(row.type).getAsInt();
        found(row.type.equals("show") ? shows.get(row.refId)
            : row.type.equals("showbox") ? showboxes.get(row.refId) : topics.get(row.refId), row.type + " " + row.refId);
      }
      flow.add(row);
    }
  }

  private void loadUsers(JsonObject seed) {
    for (JsonObject o : objects(seed, "users")) {
      UserRow user = new UserRow();
      user.id = o.get("id").getAsInt();
      nextUserId = Math.max(nextUserId, user.id + 1);
      user.nickname = o.get("nickname").getAsString();
      user.phone = o.has("phone") ? o.get("phone").getAsString() : null;
      user.password = o.has("password") ? o.get("password").getAsString() : null;
      user.gender = o.has("gender") ? o.get("gender").getAsInt() : 0;
      if (o.has("birthday")) {
        try {
          user.birthday = new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(o.get("birthday").getAsString()).getTime();
        } catch (ParseException e) {
          throw new IllegalArgumentException("bad birthday of user " + user.id, e);
        }
      }
      user.wechat = o.has("wechat") ? o.get("wechat").getAsString() : null;
      user.createdAt = ago(24 * 365);
      user.feedsReadAt = o.has("feedsReadHoursAgo") ? ago(o.get("feedsReadHoursAgo").getAsDouble()) : start;
      int i = 0;
      for (int show : ints(o, "follows")) {
        user.follows.put(show(show).id, ago(++i * 20));
      }
      i = 0;
      for (String ref : strings(o, "likes")) {
        for (int video : videoRefs(ref)) {
          user.likedVideos.put(video, ago(++i * 7));
          videos.get(video).likedCount++;
        }
      }
      for (int topic : ints(o, "likedTopics")) {
        found(topics.get(topic), "话题 " + topic).likedCount++;
        user.likedTopics.add(topic);
      }
      for (int category : ints(o, "interests")) {
        user.interests.add(found(categories.get(category), "分类 " + category).id);
      }
      for (int tag : ints(o, "tags")) {
        user.tags.add(found(tags.get(tag), "兴趣标签 " + tag).id);
      }
      i = 0;
      for (String ref : strings(o, "delays")) {
        user.delays.put(videoRefs(ref).get(0), ago(++i * 10 - 9));
      }
      i = 0;
      for (String ref : strings(o, "recents")) {
        user.recents.put(videoRefs(ref).get(0), ago(++i * 10 - 9));
      }
      users.put(user.id, user);
    }
  }

  private void loadComments(JsonObject seed) {
    for (JsonObject o : objects(seed, "comments")) {
      if (o.has("repeat")) {
        // many similar comments: content pattern with %d, authors taken in turn, stepHours apart
        List<Integer> authors = ints(o, "users");
        int target = videoRefs(o.get("video").getAsString()).get(0);
        for (int k = 1; k <= o.get("repeat").getAsInt(); k++) {
          double hours = o.get("hoursAgo").getAsDouble() + (o.get("repeat").getAsInt() - k) * o.get("stepHours").getAsDouble();
          CommentRow comment = addComment(false, target, found(users.get(authors.get(k % authors.size())), "用户").id,
              null, null, String.format(o.get("content").getAsString(), k), ago(hours));
          comment.second = o.get("second").getAsInt() + k;
        }
        continue;
      }
      boolean topic = o.has("topic");
      int target = topic ? o.get("topic").getAsInt() : videoRefs(o.get("video").getAsString()).get(0);
      found(topic ? topics.get(target) : videos.get(target), "评论对象");
      long time = ago(o.get("hoursAgo").getAsDouble());
      Integer replyTo = o.has("replyTo") ? o.get("replyTo").getAsInt() : null;
      int author = found(users.get(o.get("user").getAsInt()), "用户").id;
      if (replyTo != null) {
        found(comments(topic).get(replyTo), "评论 " + replyTo);
      }
      CommentRow comment = addComment(topic, target, author, replyTo, null, o.get("content").getAsString(), time);
      comment.likeCount = o.has("likes") ? o.get("likes").getAsInt() : 0;
      comment.star = o.has("star") && o.get("star").getAsBoolean();
      comment.second = o.has("second") ? o.get("second").getAsInt() : 0;
      comment.rawVideoId = o.has("rawVideo") ? videoRefs(o.get("rawVideo").getAsString()).get(0) : null;
      for (int liker : ints(o, "likedBy")) {
        likeComment(comment, found(users.get(liker), "用户"), time + HOUR / 2);
      }
    }
  }

  /** "S:E" is episode E of show S, "S:*" every episode of show S. */
  private List<Integer> videoRefs(String ref) {
    String[] parts = ref.split(":");
    ShowRow show = show(Integer.parseInt(parts[0]));
    if ("*".equals(parts[1])) {
      return new ArrayList<Integer>(show.videos);
    }
    int episode = Integer.parseInt(parts[1]);
    if (episode < 1 || episode > show.videos.size()) {
      throw new IllegalArgumentException("no episode " + ref);
    }
    return Collections.singletonList(show.videos.get(episode - 1));
  }

  private static List<JsonObject> objects(JsonObject o, String key) {
    List<JsonObject> list = new ArrayList<JsonObject>();
    if (o.has(key)) {
      for (JsonElement element : o.getAsJsonArray(key)) {
        list.add(element.getAsJsonObject());
      }
    }
    return list;
  }

  private static List<Integer> ints(JsonObject o, String key) {
    List<Integer> list = new ArrayList<Integer>();
    if (o.has(key)) {
      for (JsonElement element : o.getAsJsonArray(key)) {
        list.add(element.getAsInt());
      }
    }
    return list;
  }

  private static List<String> strings(JsonObject o, String key) {
    List<String> list = new ArrayList<String>();
    if (o.has(key)) {
      for (JsonElement element : o.getAsJsonArray(key)) {
        list.add(element.getAsString());
      }
    }
    return list;
  }
}
