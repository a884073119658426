// Stand-in of the app's REST server, for running and testing the app on this machine.
// This file: topic and video comments (list, post, delete, hot, star, limited, count) and the
// user's likes and reports of comments.
package server;

import io.swagger.client.model.CreateResponse;
import io.swagger.client.model.DeleteResponse;
import io.swagger.client.model.TopicCommentInsert;
import io.swagger.client.model.VideoCommentInsert;

import java.util.ArrayList;
import java.util.List;

import server.StandInServer.ApiError;
import server.StandInServer.Auth;
import server.StandInServer.Page;
import server.StandInServer.Req;
import server.Store.CommentRow;

/**
 * Topic and video comments work alike; "topic" picks the kind. Lists are newest first unless
 * ascending=true. The list cursor (flag) is the time (epoch ms) of the page's last comment: the next
 * page holds the comments after it in the list's order, so comments posted meanwhile do not shift
 * the pages. Comment times are distinct (the store hands out strictly increasing times).
 */
final class CommentApi {
  /** How many comments /hot and /limited give. */
  private static final int SHORT_LIST = 3;

  private CommentApi() {
  }

  static void register(StandInServer srv) {
    for (boolean topic : new boolean[] {true, false}) {
      String path = topic ? "/topicComments" : "/videoComments";
      String target = topic ? "topicId" : "videoId";
      srv.route("GET", path, Auth.OPEN, r -> list(r, topic));
      srv.route("POST", path, Auth.LOGIN, r -> post(r, topic));
      srv.route("GET", path + "/count", Auth.OPEN, r -> CatalogApi.count(filtered(r, topic).size()));
      srv.route("GET", path + "/hot", Auth.OPEN, r -> {
        // the most liked comments that have any like
        List<CommentRow> list = ofTarget(r, topic, r.intQ(target));
        list.removeIf(comment -> comment.likeCount == 0);
        list.sort((a, b) -> a.likeCount != b.likeCount ? b.likeCount - a.likeCount : Long.compare(b.createdAt, a.createdAt));
        return views(r, list.subList(0, Math.min(SHORT_LIST, list.size())));
      });
      srv.route("GET", path + "/limited", Auth.OPEN, r -> {
        // a short preview: the newest comments that are not replies
        List<CommentRow> list = ofTarget(r, topic, r.intQ(target));
        list.removeIf(comment -> comment.toCommentId != null);
        return views(r, list.subList(0, Math.min(SHORT_LIST, list.size())));
      });
      srv.route("GET", path + "/star", Auth.OPEN, r -> {
        // the comments the editors starred
        List<CommentRow> list = ofTarget(r, topic, r.intQ(target));
        list.removeIf(comment -> !comment.star);
        if (r.boolQ("ascending", false)) {
          java.util.Collections.reverse(list);
        }
        return views(r, list);
      });
      String one = path + (topic ? "/{topicCommentId}" : "/{videoCommentId}");
      String idName = topic ? "topicCommentId" : "videoCommentId";
      srv.route("GET", one, Auth.OPEN, r -> r.v.comment(comment(r, topic, r.pathInt(idName)), r.viewer));
      srv.route("DELETE", one, Auth.LOGIN, r -> {
        CommentRow comment = comment(r, topic, r.pathInt(idName));
        if (comment.userId != r.viewer.id) {
          throw ApiError.forbidden("只能删除自己的评论");
        }
        r.s.comments(topic).remove(comment.id);
        return new DeleteResponse();
      });
      String kind = topic ? "TopicComments" : "VideoComments";
      srv.route("POST", "/users/{userId}/like" + kind + "/{" + idName + "}", Auth.SELF, r -> {
        CommentRow comment = comment(r, topic, r.pathInt(idName));
        if (!r.s.likeComment(comment, r.viewer, r.s.now())) {
          throw ApiError.exists("已经赞过这条评论了");
        }
        return created(comment.id);
      });
      srv.route("DELETE", "/users/{userId}/like" + kind + "/{" + idName + "}", Auth.SELF, r -> {
        CommentRow comment = comment(r, topic, r.pathInt(idName));
        if ((topic ? r.viewer.likedTopicComments : r.viewer.likedVideoComments).remove(comment.id)) {
          comment.likeCount--;
        }
        return new DeleteResponse();
      });
      srv.route("POST", "/users/{userId}/report" + kind + "/{" + idName + "}", Auth.SELF, r -> {
        CommentRow comment = comment(r, topic, r.pathInt(idName));
        if (!comment.reporters.add(r.viewer.id)) {
          throw ApiError.exists("已经举报过这条评论了");
        }
        r.server.log("Comment " + comment.id + " reported by user " + r.viewer.id);
        return created(r.s.nextReportId());
      });
    }
  }

  private static CommentRow comment(Req r, boolean topic, int id) {
    return Store.found(r.s.comments(topic).get(id), "评论");
  }

  /** The comments on one topic or video (all when target is null), newest first. */
  private static List<CommentRow> ofTarget(Req r, boolean topic, Integer target) {
    List<CommentRow> list = new ArrayList<CommentRow>();
    for (CommentRow comment : r.s.comments(topic).values()) {
      if (target == null || comment.targetId == target) {
        list.add(comment);
      }
    }
    list.sort((a, b) -> a.createdAt != b.createdAt ? Long.compare(b.createdAt, a.createdAt) : b.id - a.id);
    return list;
  }

  /**
   * The comments that pass the query's filters, newest first: topicId / videoId, userId (the
   * author), toCommentId (replies to that comment), rawVideoId (topic comments), startSecond and
   * endSecond (the video second a comment refers to, inclusive), and type on video counts
   * (missing or 0: all, 1: only top-level comments, 2: only replies).
   */
  private static List<CommentRow> filtered(Req r, boolean topic) {
    List<CommentRow> list = ofTarget(r, topic, r.intQ(topic ? "topicId" : "videoId"));
    Integer userId = r.intQ("userId");
    Integer toCommentId = r.intQ("toCommentId");
    Integer rawVideoId = r.intQ("rawVideoId");
    Integer startSecond = r.intQ("startSecond");
    Integer endSecond = r.intQ("endSecond");
    int type = r.intQ("type", 0);
    list.removeIf(c -> (userId != null && c.userId != userId)
        || (toCommentId != null && !toCommentId.equals(c.toCommentId))
        || (rawVideoId != null && !rawVideoId.equals(c.rawVideoId))
        || (startSecond != null && c.second < startSecond)
        || (endSecond != null && c.second > endSecond)
        || (type == 1 && c.toCommentId != null)
        || (type == 2 && c.toCommentId == null));
    return list;
  }

  private static Object list(Req r, boolean topic) {
    List<CommentRow> list = filtered(r, topic);
    if (r.boolQ("ascending", false)) {
      java.util.Collections.reverse(list);
    }
    int limit = r.limitQ("limit");
    Long flag = r.longQ("flag");
    int from = Math.max(0, r.intQ("skip", 0));
    if (flag != null && flag > 0) {
      // the first comment after the cursor's time in this order
      boolean ascending = r.boolQ("ascending", false);
      from = list.size();
      for (int i = 0; i < list.size(); i++) {
        if (ascending ? list.get(i).createdAt > flag : list.get(i).createdAt < flag) {
          from = i;
          break;
        }
      }
    }
    int to = Math.min(list.size(), from + limit);
    List<Object> items = views(r, list.subList(Math.min(from, to), to));
    boolean more = to < list.size();
    return new Page(items, list.size(), more ? Long.valueOf(list.get(to - 1).createdAt) : null, more ? to : null, limit);
  }

  private static List<Object> views(Req r, List<CommentRow> comments) {
    List<Object> items = new ArrayList<Object>();
    for (CommentRow comment : comments) {
      items.add(r.v.comment(comment, r.viewer));
    }
    return items;
  }

  private static Object post(Req r, boolean topic) {
    Integer target;
    String content;
    Integer toCommentId;
    Integer toUserId;
    if (topic) {
      TopicCommentInsert body = r.body(TopicCommentInsert.class);
      target = body.getTopicId();
      content = body.getContent();
      toCommentId = body.getToCommentId();
      toUserId = body.getToUserId();
      Store.found(target == null ? null : r.s.topics.get(target), "话题");
    } else {
      VideoCommentInsert body = r.body(VideoCommentInsert.class);
      target = body.getVideoId();
      content = body.getContent();
      toCommentId = body.getToCommentId();
      toUserId = body.getToUserId();
      Store.found(target == null ? null : r.s.videos.get(target), "视频");
    }
    if (content == null || content.trim().isEmpty()) {
      throw ApiError.bad("评论内容不能为空");
    }
    if (content.trim().length() > 500) {
      throw ApiError.bad("评论内容不能超过500字");
    }
    if (toCommentId != null && toCommentId <= 0) {
      toCommentId = null;
    }
    if (toCommentId != null && comment(r, topic, toCommentId).targetId != target) {
      throw ApiError.bad("回复的评论不在这里");
    }
    if (toUserId != null && !r.s.users.containsKey(toUserId)) {
      toUserId = null;
    }
    CommentRow comment = r.s.addComment(topic, target, r.viewer.id, toCommentId, toUserId, content.trim(), r.s.now());
    return created(comment.id);
  }

  static CreateResponse created(int id) {
    CreateResponse response = new CreateResponse();
    response.setId(id);
    return response;
  }
}
