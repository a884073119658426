// Stand-in of the app's REST server, for running and testing the app on this machine.
// This file: the endpoints under /users/{userId}/...: index page, recommend flow, feeds, follows,
// interests, likes, watch-later, history, messages and recommend tags.
package server;

import io.swagger.client.model.CreateResponse;
import io.swagger.client.model.DeleteResponse;
import io.swagger.client.model.FeedLastInfo;
import io.swagger.client.model.IndexPageSeg;
import io.swagger.client.model.MessageUnreadCountInfo;
import io.swagger.client.model.RecommendFlowLastInfo;
import io.swagger.client.model.RecommendTagUserInsert;
import io.swagger.client.model.UserRecommendTagStatus;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import server.StandInServer.ApiError;
import server.StandInServer.Auth;
import server.StandInServer.Page;
import server.StandInServer.Req;
import server.Store.FlowRow;
import server.Store.MessageRow;
import server.Store.ShowRow;
import server.Store.UserRow;
import server.Store.VideoRow;

final class UserApi {
  private UserApi() {
  }

  static void register(StandInServer srv) {
    srv.route("GET", "/users/{userId}/indexPage", Auth.SELF_OR_ANON, UserApi::indexPage);
    srv.route("GET", "/users/{userId}/flow/recommend", Auth.SELF_OR_ANON, r -> flow(r, false));
    srv.route("GET", "/users/{userId}/flow/recommend2", Auth.SELF_OR_ANON, r -> flow(r, r.boolQ("latest", false)));
    srv.route("GET", "/users/{userId}/flow/recommend2/lastInfo", Auth.SELF_OR_ANON, r -> {
      RecommendFlowLastInfo info = new RecommendFlowLastInfo();
      int unread = 0;
      if (r.viewer != null) {
        info.setLastFlag(r.viewer.flowLastFlag);
        info.setPreLastFlag(r.viewer.flowPreLastFlag);
        for (FlowRow row : r.s.flow) {
          if (r.viewer.flowLastFlag == null || row.flag > r.viewer.flowLastFlag) {
            unread++;
          }
        }
      }
      info.setUnreadVideoCount(unread);
      return info;
    });

    srv.route("GET", "/users/{userId}/feeds", Auth.SELF, UserApi::feeds);
    srv.route("GET", "/users/{userId}/feeds/lastInfo", Auth.SELF, r -> {
      int unread = 0;
      for (VideoRow video : feedVideos(r)) {
        if (video.flag > r.viewer.feedsReadAt) {
          unread++;
        }
      }
      FeedLastInfo info = new FeedLastInfo();
      info.setUnreadVideoCount(unread);
      return info;
    });

    srv.route("GET", "/users/{userId}/followShows", Auth.SELF, r -> {
      List<ShowRow> list = new ArrayList<ShowRow>();
      for (int id : Store.newestFirst(r.viewer.follows)) {
        list.add(r.s.shows.get(id));
      }
      return Page.of(list, r.intQ("skip", 0), r.limitQ("limit"), show -> r.v.show(show, r.viewer));
    });
    srv.route("POST", "/users/{userId}/followShows/{showId}", Auth.SELF, r -> {
      ShowRow show = r.s.show(r.pathInt("showId"));
      return add(r, r.viewer.follows, show.id, "已经订阅过这个节目了");
    });
    srv.route("DELETE", "/users/{userId}/followShows/{showId}", Auth.SELF, r -> {
      r.viewer.follows.remove(r.s.show(r.pathInt("showId")).id);
      return new DeleteResponse();
    });

    srv.route("POST", "/users/{userId}/interestCategories/{categoryId}", Auth.SELF, r -> {
      int id = category(r);
      if (!r.viewer.interests.add(id)) {
        throw ApiError.exists("已经添加过这个分类了");
      }
      return CommentApi.created(id);
    });
    srv.route("DELETE", "/users/{userId}/interestCategories/{categoryId}", Auth.SELF, r -> {
      r.viewer.interests.remove(category(r));
      return new DeleteResponse();
    });

    srv.route("GET", "/users/{userId}/likeVideos", Auth.SELF, r ->
        Page.of(videos(r, r.viewer.likedVideos), r.intQ("skip", 0), r.limitQ("limit"), v -> r.v.video(v, r.viewer)));
    srv.route("POST", "/users/{userId}/likeVideos/{videoId}", Auth.SELF, r -> {
      VideoRow video = r.s.video(r.pathInt("videoId"));
      CreateResponse response = add(r, r.viewer.likedVideos, video.id, "已经赞过这个视频了");
      video.likedCount++;
      return response;
    });
    srv.route("DELETE", "/users/{userId}/likeVideos/{videoId}", Auth.SELF, r -> {
      VideoRow video = r.s.video(r.pathInt("videoId"));
      if (r.viewer.likedVideos.remove(video.id) != null) {
        video.likedCount = Math.max(0, video.likedCount - 1);
      }
      return new DeleteResponse();
    });
    srv.route("POST", "/users/{userId}/likeTopics/{topicId}", Auth.SELF, r -> {
      Store.TopicRow topic = topic(r);
      if (!r.viewer.likedTopics.add(topic.id)) {
        throw ApiError.exists("已经赞过这个话题了");
      }
      topic.likedCount++;
      return CommentApi.created(topic.id);
    });
    srv.route("DELETE", "/users/{userId}/likeTopics/{topicId}", Auth.SELF, r -> {
      Store.TopicRow topic = topic(r);
      if (r.viewer.likedTopics.remove(topic.id)) {
        topic.likedCount = Math.max(0, topic.likedCount - 1);
      }
      return new DeleteResponse();
    });

    srv.route("GET", "/users/{userId}/delayVideos", Auth.SELF, r -> groupedByDay(r, r.viewer.delays));
    srv.route("DELETE", "/users/{userId}/delayVideos", Auth.SELF, r -> {
      r.viewer.delays.clear();
      return new DeleteResponse();
    });
    srv.route("POST", "/users/{userId}/delayVideos/{videoId}", Auth.SELF, r ->
        add(r, r.viewer.delays, r.s.video(r.pathInt("videoId")).id, "已经加入稍后观看了"));
    srv.route("DELETE", "/users/{userId}/delayVideos/{videoId}", Auth.SELF, r -> {
      r.viewer.delays.remove(r.s.video(r.pathInt("videoId")).id);
      return new DeleteResponse();
    });
    srv.route("GET", "/users/{userId}/recentVideos", Auth.SELF, r -> groupedByDay(r, r.viewer.recents));
    srv.route("DELETE", "/users/{userId}/recentVideos", Auth.SELF, r -> {
      r.viewer.recents.clear();
      return new DeleteResponse();
    });
    srv.route("DELETE", "/users/{userId}/recentVideos/{videoId}", Auth.SELF, r -> {
      r.viewer.recents.remove(r.s.video(r.pathInt("videoId")).id);
      return new DeleteResponse();
    });

    srv.route("GET", "/users/{userId}/messages/like", Auth.SELF, r -> {
      r.viewer.likeReadAt = r.s.now();
      return messages(r, "like");
    });
    srv.route("GET", "/users/{userId}/messages/reply", Auth.SELF, r -> {
      r.viewer.replyReadAt = r.s.now();
      return messages(r, "reply");
    });
    srv.route("GET", "/users/{userId}/messages/system", Auth.SELF, r -> {
      r.viewer.systemReadAt = r.s.now();
      return messages(r, "system");
    });
    srv.route("GET", "/users/{userId}/messages/unreadCount", Auth.SELF, r -> {
      MessageUnreadCountInfo info = new MessageUnreadCountInfo();
      info.setLikeMessageCount(unread(r, "like", r.viewer.likeReadAt));
      info.setReplyMessageCount(unread(r, "reply", r.viewer.replyReadAt));
      info.setSystemMessageCount(unread(r, "system", r.viewer.systemReadAt));
      return info;
    });

    srv.route("POST", "/users/{userId}/recommendTags", Auth.SELF, r -> {
      // adds the tags to the user's tags (the app also sends one tag at a time)
      RecommendTagUserInsert body = r.body(RecommendTagUserInsert.class);
      if (body.getRecommendTagIds() == null || body.getRecommendTagIds().isEmpty()) {
        throw ApiError.bad("请至少选择一个兴趣标签");
      }
      for (Integer id : body.getRecommendTagIds()) {
        Store.found(id == null ? null : r.s.tags.get(id), "兴趣标签");
      }
      r.viewer.tags.addAll(body.getRecommendTagIds());
      return CommentApi.created(body.getRecommendTagIds().get(0));
    });
    srv.route("GET", "/users/{userId}/recommendTags/status", Auth.SELF, r -> {
      UserRecommendTagStatus status = new UserRecommendTagStatus();
      status.setIsTags(!r.viewer.tags.isEmpty());
      return status;
    });
  }

  private static int category(Req r) {
    return Store.found(r.s.categories.get(r.pathInt("categoryId")), "分类").id;
  }

  private static Store.TopicRow topic(Req r) {
    return Store.found(r.s.topics.get(r.pathInt("topicId")), "话题");
  }

  /** Adds id with the time now; the target id is the created id. Code 242 when it is there already. */
  private static CreateResponse add(Req r, Map<Integer, Long> map, int id, String exists) {
    if (map.containsKey(id)) {
      throw ApiError.exists(exists);
    }
    map.put(id, r.s.now());
    return CommentApi.created(id);
  }

  private static List<VideoRow> videos(Req r, Map<Integer, Long> map) {
    List<VideoRow> list = new ArrayList<VideoRow>();
    for (int id : Store.newestFirst(map)) {
      list.add(r.s.videos.get(id));
    }
    return list;
  }

  /**
   * Watch-later and history: ListItem rows newest first, paged by skip/limit over the videos; a
   * title row (今天, 昨天, 更早) goes before the first video of each group.
   */
  private static Object groupedByDay(Req r, Map<Integer, Long> map) {
    List<Integer> ids = Store.newestFirst(map);
    int from = Math.max(0, r.intQ("skip", 0));
    int limit = r.limitQ("limit");
    int to = Math.min(ids.size(), from + limit);
    long today = CatalogApi.startOfDay(System.currentTimeMillis());
    List<Object> items = new ArrayList<Object>();
    String lastGroup = from > 0 && from <= ids.size() ? group(map.get(ids.get(from - 1)), today) : null;
    for (int i = from; i < to; i++) {
      String group = group(map.get(ids.get(i)), today);
      if (!group.equals(lastGroup)) {
        items.add(r.v.titleItem(group));
        lastGroup = group;
      }
      items.add(r.v.videoItem(r.s.videos.get(ids.get(i)), r.viewer));
    }
    boolean more = to < ids.size();
    return new Page(items, ids.size(), more ? Long.valueOf(to) : null, more ? to : null, limit);
  }

  private static String group(long time, long today) {
    return time >= today ? "今天" : time >= today - 24 * Store.HOUR ? "昨天" : "更早";
  }

  /** Videos of the followed shows, newest first. */
  private static List<VideoRow> feedVideos(Req r) {
    List<ShowRow> shows = new ArrayList<ShowRow>();
    for (int id : r.viewer.follows.keySet()) {
      shows.add(r.s.shows.get(id));
    }
    return r.s.newestVideos(shows);
  }

  /** Cursor: the next video's index. Fetching the first page marks the feed as read. */
  private static Object feeds(Req r) {
    List<VideoRow> all = feedVideos(r);
    Long flag = r.longQ("flag");
    if (flag == null || flag <= 0) {
      r.viewer.feedsReadAt = r.s.now();
    }
    int from = flag == null || flag <= 0 ? 0 : (int) Math.min(flag, all.size());
    return Page.of(all, from, r.limitQ("limit"), v -> r.v.videoItem(v, r.viewer));
  }

  /**
   * The recommend flow, newest first. Each row has a publish time; the cursor is such a time.
   * A page (latest=false) holds the rows at or before flag (all rows when flag is missing), and its
   * Next-Flag is one less than its last row's time. latest=true gives the newest rows after flag,
   * or without a flag after the user's lastFlag (no next page). A logged-in user's lastFlag becomes
   * the newest time fetched (preLastFlag the one before), and the row at their previous lastFlag is
   * marked isLastPosition.
   */
  private static Object flow(Req r, boolean latest) {
    Long flag = r.longQ("flag");
    if (latest && (flag == null || flag <= 0) && r.viewer != null) {
      flag = r.viewer.flowLastFlag;
    }
    int limit = r.limitQ("limit");
    List<FlowRow> rows = new ArrayList<FlowRow>();
    for (FlowRow row : r.s.flow) {
      if (flag == null || flag <= 0 || (latest ? row.flag > flag : row.flag <= flag)) {
        rows.add(row);
      }
    }
    List<FlowRow> page = rows.subList(0, Math.min(limit, rows.size()));
    UserRow user = r.viewer;
    Long previous = user == null ? null : user.flowLastFlag;
    List<Object> items = new ArrayList<Object>();
    for (FlowRow row : page) {
      items.add(r.v.flowItem(row, user, previous != null && row.flag == previous && row != r.s.flow.get(0)));
    }
    if (user != null && !page.isEmpty() && (latest || flag == null || flag <= 0)
        && (previous == null || page.get(0).flag > previous)) {
      user.flowPreLastFlag = previous;
      user.flowLastFlag = page.get(0).flag;
    }
    boolean more = !latest && rows.size() > limit;
    return new Page(items, rows.size(), more ? page.get(page.size() - 1).flag - 1 : null, more ? limit : null, limit);
  }

  /**
   * The seeded segments; a showbox segment lists the newest videos of the showbox's shows, a
   * search segment the best hits of its keywords, actionSearchSize of them.
   */
  private static Object indexPage(Req r) {
    List<IndexPageSeg> list = new ArrayList<IndexPageSeg>();
    int index = 1;
    for (Store.IndexSegRow seg : r.s.indexPage) {
      List<VideoRow> videos;
      if ("showbox".equals(seg.action)) {
        List<ShowRow> shows = new ArrayList<ShowRow>();
        for (int id : r.s.showboxes.get(seg.actionId).shows) {
          shows.add(r.s.shows.get(id));
        }
        videos = r.s.newestVideos(shows);
      } else {
        videos = r.s.searchVideos(seg.keywords, false, null, null);
      }
      list.add(r.v.indexSeg(seg, index++, videos.subList(0, Math.min(seg.size, videos.size())), r.viewer));
    }
    return list;
  }

  private static Object messages(Req r, String kind) {
    List<MessageRow> all = r.s.messagesOf(r.viewer, kind);
    Long flag = r.longQ("flag");
    int from = flag == null || flag <= 0 ? 0 : (int) Math.min(flag, all.size());
    return Page.of(all, from, r.limitQ("limit"), m ->
        "like".equals(kind) ? r.v.likeMessage(m) : "reply".equals(kind) ? r.v.replyMessage(m) : r.v.systemMessage(m));
  }

  private static int unread(Req r, String kind, long readAt) {
    int count = 0;
    for (MessageRow message : r.s.messagesOf(r.viewer, kind)) {
      if (message.time > readAt) {
        count++;
      }
    }
    return count;
  }
}
