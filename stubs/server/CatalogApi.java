// Stand-in of the app's REST server, for running and testing the app on this machine.
// This file: categories, shows, videos, segments, albums, banners, showboxes, search, recommend
// tags and topics.
package server;

import io.swagger.client.model.Ads;
import io.swagger.client.model.Category;
import io.swagger.client.model.CountResponse;
import io.swagger.client.model.RecommendTag;
import io.swagger.client.model.Segment;
import io.swagger.client.model.SegmentList;
import io.swagger.client.model.SegmentMsg;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import server.StandInServer.ApiError;
import server.StandInServer.Auth;
import server.StandInServer.Page;
import server.StandInServer.Req;
import server.Store.ShowRow;
import server.Store.UserRow;
import server.Store.VideoRow;

/**
 * Paging: skip/limit lists take the offset in skip; page/pageSize lists take the offset of the
 * first item in page (the callers add the number of items received, starting from 0). isPublished,
 * fields and include are accepted and ignored: all seeded content is published and every field is
 * always filled.
 */
final class CatalogApi {
  private CatalogApi() {
  }

  static void register(StandInServer srv) {
    srv.route("GET", "/categories", Auth.OPEN, r -> {
      // "selected" only asks for the isSelected flag, which every category carries anyway.
      List<String> words = Store.words(r.q("keyword"), false);
      List<Category> list = new ArrayList<Category>();
      for (Store.CategoryRow row : r.s.categories.values()) {
        if (words.isEmpty() || Store.matches(words, row.name) > 0) {
          list.add(r.v.category(row, r.viewer));
        }
      }
      return list;
    });
    srv.route("GET", "/categories/{categoryId}/subCategories", Auth.OPEN, r -> {
      List<Store.SubCategoryRow> subs = new ArrayList<Store.SubCategoryRow>();
      for (int id : category(r).subs) {
        subs.add(r.s.subCategories.get(id));
      }
      return Page.of(subs, r.intQ("page", 0), r.limitQ("pageSize"), r.v::subCategory);
    });
    srv.route("GET", "/categories/{categoryId}/shows", Auth.OPEN, r ->
        Page.of(shows(r, r.s.showsOfCategory(category(r).id)), r.intQ("skip", 0), r.limitQ("limit"), show(r)));
    srv.route("GET", "/categories/{categoryId}/videos/lastest", Auth.OPEN, r ->
        Page.of(r.s.newestVideos(r.s.showsOfCategory(category(r).id)), r.intQ("page", 0), r.limitQ("pageSize"),
            video -> r.v.videoItem(video, r.viewer)));
    srv.route("GET", "/subCategories/{subCategoryId}/shows", Auth.OPEN, r -> {
      int id = r.pathInt("subCategoryId");
      Store.found(r.s.subCategories.get(id), "子分类");
      return Page.of(shows(r, r.s.showsOfSubCategory(id)), r.intQ("page", 0), r.limitQ("pageSize"), show(r));
    });
    srv.route("GET", "/shows/{showId}", Auth.OPEN, r -> r.v.show(r.s.show(r.pathInt("showId")), r.viewer));
    srv.route("GET", "/shows/{showId}/videos", Auth.OPEN, r -> {
      ShowRow show = r.s.show(r.pathInt("showId"));
      List<VideoRow> list = r.s.videosOfShow(show, r.boolQ("ascending", false));
      return Page.of(list, r.intQ("skip", 0), r.limitQ("limit"), video -> r.v.video(video, r.viewer));
    });
    srv.route("GET", "/shows/{showId}/videos2", Auth.OPEN, CatalogApi::showVideosByFlag);
    srv.route("GET", "/shows/{showId}/videos/count", Auth.OPEN, r ->
        count(r.s.show(r.pathInt("showId")).videos.size()));
    srv.route("GET", "/videos/lastest", Auth.OPEN, CatalogApi::latestVideos);
    srv.route("GET", "/videos/{videoId}", Auth.OPEN, r -> {
      VideoRow video = r.s.video(r.pathInt("videoId"));
      if (r.viewer != null) {
        r.viewer.recents.put(video.id, r.s.now());
      }
      return r.v.video(video, r.viewer);
    });
    srv.route("GET", "/videos/{videoId}/videosInShow", Auth.OPEN, CatalogApi::videosInShow);
    srv.route("GET", "/videos/{videoId}/recommendVideos", Auth.OPEN, r -> {
      VideoRow video = r.s.video(r.pathInt("videoId"));
      Set<Integer> categories = r.s.categoriesOf(r.s.show(video.showId));
      List<VideoRow> list = new ArrayList<VideoRow>();
      for (VideoRow other : r.s.videos.values()) {
        ShowRow show = r.s.shows.get(other.showId);
        if (other.showId != video.showId && !java.util.Collections.disjoint(categories, r.s.categoriesOf(show))) {
          list.add(other);
        }
      }
      list.sort((a, b) -> a.likedCount != b.likedCount ? b.likedCount - a.likedCount : Store.NEWEST_FIRST.compare(a, b));
      return Page.of(list, r.intQ("skip", 0), r.limitQ("limit"), v -> r.v.video(v, r.viewer));
    });
    srv.route("GET", "/videoSegments", Auth.OPEN, CatalogApi::segments);
    srv.route("GET", "/albums", Auth.OPEN, r ->
        Page.of(new ArrayList<Store.AlbumRow>(r.s.albums.values()), r.intQ("page", 0), r.limitQ("pageSize"), r.v::album));
    srv.route("GET", "/albums/{albumId}", Auth.OPEN, r -> r.v.album(album(r)));
    srv.route("GET", "/albums/{albumId}/videos", Auth.OPEN, r -> {
      List<VideoRow> list = new ArrayList<VideoRow>();
      for (int id : album(r).videos) {
        list.add(r.s.videos.get(id));
      }
      return Page.of(list, r.intQ("page", 0), r.limitQ("pageSize"), v -> r.v.video(v, r.viewer));
    });
    srv.route("GET", "/banners/{bannerId}/ads", Auth.OPEN, r -> {
      int id = r.pathInt("bannerId");
      Integer count = Store.found(r.s.banners.get(id), "广告位");
      List<String> targets = r.s.bannerTargets.get(id);
      List<Ads> list = new ArrayList<Ads>();
      for (int k = 1; k <= count; k++) {
        Ads ad = new Ads();
        ad.setImgFile(r.v.image("banner-" + id + "-" + k + ".png"));
        if (k <= targets.size()) {
          // what the ad opens: "type:id" or "url:address"
          String[] target = targets.get(k - 1).split(":", 2);
          ad.setActionType(Ads.ActionTypeEnum.valueOf(target[0]));
          if ("url".equals(target[0])) {
            ad.setActionUrl(target[1]);
          } else {
            ad.setActionTypeId(Integer.valueOf(target[1]));
          }
        }
        list.add(ad);
      }
      return list;
    });
    srv.route("GET", "/showboxes", Auth.OPEN, r -> {
      // refresh=true asks for the recommended showboxes only
      boolean refresh = r.boolQ("refresh", false);
      List<Store.ShowboxRow> list = new ArrayList<Store.ShowboxRow>();
      for (Store.ShowboxRow box : r.s.showboxes.values()) {
        if (!refresh || box.recommended) {
          list.add(box);
        }
      }
      return Page.of(list, r.intQ("skip", 0), r.limitQ("limit"), box -> r.v.showbox(box, r.viewer));
    });
    srv.route("GET", "/showboxes/{showboxId}", Auth.OPEN, r -> r.v.showbox(showbox(r), r.viewer));
    srv.route("GET", "/showboxes/{showboxId}/shows", Auth.OPEN, r -> {
      List<ShowRow> list = new ArrayList<ShowRow>();
      for (int id : showbox(r).shows) {
        list.add(r.s.shows.get(id));
      }
      return Page.of(list, r.intQ("skip", 0), r.limitQ("limit"), show(r));
    });
    srv.route("GET", "/showbox/{showboxId}/videos", Auth.OPEN, r -> {
      List<ShowRow> shows = new ArrayList<ShowRow>();
      for (int id : showbox(r).shows) {
        shows.add(r.s.shows.get(id));
      }
      List<VideoRow> list = r.s.newestVideos(shows);
      List<String> words = Store.words(r.q("keyword"), false);
      if (!words.isEmpty()) {
        list.removeIf(video -> Store.matches(words, video.name) == 0);
      }
      return Page.of(list, r.intQ("skip", 0), r.limitQ("limit"), v -> r.v.video(v, r.viewer));
    });
    srv.route("GET", "/search/videos", Auth.OPEN, r ->
        searchVideos(r, r.q("query"), r.boolQ("exact", false), r.intQ("categoryId"), r.intQ("showId")));
    srv.route("GET", "/searchQuery/videos", Auth.OPEN, r -> {
      String q = r.q("q");
      String keywords;
      try {
        keywords = q == null ? "" : new String(Base64.getUrlDecoder().decode(q.trim()), StandardCharsets.UTF_8);
      } catch (IllegalArgumentException e) {
        throw ApiError.bad("搜索关键字格式错误");
      }
      return searchVideos(r, keywords, false, null, null);
    });
    srv.route("GET", "/search/shows", Auth.OPEN, r -> {
      String query = r.q("query");
      if (query == null || query.trim().isEmpty()) {
        throw ApiError.bad("请输入搜索关键字");
      }
      return Page.of(r.s.searchShows(query, r.boolQ("exact", false)), r.intQ("skip", 0), r.limitQ("limit"), show(r));
    });
    srv.route("GET", "/recommendTags", Auth.OPEN, r -> {
      Integer userId = r.intQ("userId");
      UserRow user = userId == null ? r.viewer : r.s.users.get(userId);
      Set<Integer> ids = null;
      if (r.q("ids") != null) {
        ids = new HashSet<Integer>();
        for (String id : r.q("ids").split(",")) {
          try {
            ids.add(Integer.valueOf(id.trim()));
          } catch (NumberFormatException e) {
            throw ApiError.bad("参数格式错误: ids");
          }
        }
      }
      List<RecommendTag> list = new ArrayList<RecommendTag>();
      for (Store.TagRow tag : r.s.tags.values()) {
        if (ids == null || ids.contains(tag.id)) {
          list.add(r.v.tag(tag, user));
        }
      }
      return list;
    });
    srv.route("GET", "/topics", Auth.OPEN, r -> {
      Integer listId = r.intQ("topicListId");
      List<Store.TopicRow> list = new ArrayList<Store.TopicRow>();
      for (Store.TopicRow topic : r.s.topics.values()) {
        if (listId == null || topic.listId == listId) {
          list.add(topic);
        }
      }
      list.sort((a, b) -> Long.compare(b.updatedAt, a.updatedAt));
      return Page.of(list, r.intQ("skip", 0), r.limitQ("limit"), topic -> r.v.topic(topic, r.viewer));
    });
    srv.route("GET", "/topics/{topicId}", Auth.OPEN, r ->
        r.v.topic(Store.found(r.s.topics.get(r.pathInt("topicId")), "话题"), r.viewer));
  }

  private static Store.CategoryRow category(Req r) {
    return Store.found(r.s.categories.get(r.pathInt("categoryId")), "分类");
  }

  private static Store.AlbumRow album(Req r) {
    return Store.found(r.s.albums.get(r.pathInt("albumId")), "专辑");
  }

  private static Store.ShowboxRow showbox(Req r) {
    return Store.found(r.s.showboxes.get(r.pathInt("showboxId")), "节目单");
  }

  private static java.util.function.Function<ShowRow, Object> show(Req r) {
    return show -> r.v.show(show, r.viewer);
  }

  static CountResponse count(int count) {
    CountResponse response = new CountResponse();
    response.setCount(count);
    return response;
  }

  /** A show list filtered by keyword and ordered by orderBy: name, or (default) newest episode first. */
  private static List<ShowRow> shows(Req r, List<ShowRow> shows) {
    List<String> words = Store.words(r.q("keyword"), false);
    if (!words.isEmpty()) {
      shows.removeIf(show -> Store.matches(words, show.name) == 0);
    }
    if ("name".equals(r.q("orderBy"))) {
      shows.sort((a, b) -> a.name.compareTo(b.name));
    } else {
      shows.sort((a, b) -> Long.compare(latestFlag(r, b), latestFlag(r, a)));
    }
    return shows;
  }

  private static long latestFlag(Req r, ShowRow show) {
    VideoRow latest = r.s.latestVideo(show);
    return latest == null ? 0 : latest.flag;
  }

  private static Object searchVideos(Req r, String query, boolean exact, Integer categoryId, Integer showId) {
    if (query == null || query.trim().isEmpty()) {
      throw ApiError.bad("请输入搜索关键字");
    }
    List<VideoRow> list = r.s.searchVideos(query, exact, categoryId, showId);
    if ("likedCount".equals(r.q("orderBy"))) {
      list.sort((a, b) -> b.likedCount - a.likedCount);
    } else if ("flag".equals(r.q("orderBy"))) {
      list.sort(Store.NEWEST_FIRST);
    }
    return Page.of(list, r.intQ("skip", 0), r.limitQ("limit"), v -> r.v.video(v, r.viewer));
  }

  /**
   * A show's videos after a cursor: flag is a video's publish time (Video.flag) and is not
   * included; ascending gives the later videos oldest first, otherwise the earlier ones newest
   * first. Next-Flag is the flag of the page's last video.
   */
  private static Object showVideosByFlag(Req r) {
    ShowRow show = r.s.show(r.pathInt("showId"));
    boolean ascending = r.boolQ("ascending", false);
    Long flag = r.longQ("flag");
    int limit = r.limitQ("limit");
    List<String> words = Store.words(r.q("keyword"), false);
    List<VideoRow> list = new ArrayList<VideoRow>();
    for (VideoRow video : r.s.videosOfShow(show, ascending)) {
      boolean after = flag == null || flag <= 0 || (ascending ? video.flag > flag : video.flag < flag);
      if (after && (words.isEmpty() || Store.matches(words, video.name) > 0)) {
        list.add(video);
      }
    }
    List<Object> items = new ArrayList<Object>();
    for (int i = 0; i < Math.min(limit, list.size()); i++) {
      items.add(r.v.video(list.get(i), r.viewer));
    }
    boolean more = list.size() > limit;
    return new Page(items, show.videos.size(), more ? list.get(limit - 1).flag : null, more ? limit : null, limit);
  }

  /**
   * Up to ten videos of the video's show around it, oldest first (four before it, it, five after
   * where there are). The app takes the ends' flags as cursors for /shows/{id}/videos2.
   */
  private static Object videosInShow(Req r) {
    VideoRow video = r.s.video(r.pathInt("videoId"));
    ShowRow show = r.s.show(video.showId);
    List<VideoRow> all = r.s.videosOfShow(show, true);
    int at = all.indexOf(video);
    int from = Math.max(0, Math.min(at - 4, all.size() - 10));
    int to = Math.min(all.size(), from + 10);
    List<Object> items = new ArrayList<Object>();
    for (int i = from; i < to; i++) {
      items.add(r.v.video(all.get(i), r.viewer));
    }
    boolean more = to < all.size();
    return new Page(items, all.size(), more ? all.get(to - 1).flag : null, more ? to : null, 10);
  }

  /**
   * All videos newest first, paged by a cursor that is the next video's index. A timedrop row
   * (midnight of the day) goes before the first video of each day.
   */
  private static Object latestVideos(Req r) {
    List<VideoRow> all = r.s.newestVideos(r.s.shows.values());
    Long flag = r.longQ("flag");
    int from = flag == null || flag <= 0 ? 0 : (int) Math.min(flag, all.size());
    int limit = r.limitQ("limit");
    int to = Math.min(all.size(), from + limit);
    List<Object> items = new ArrayList<Object>();
    for (int i = from; i < to; i++) {
      long day = startOfDay(all.get(i).flag);
      if (i == 0 || startOfDay(all.get(i - 1).flag) != day) {
        items.add(r.v.timedropItem(day));
      }
      items.add(r.v.videoItem(all.get(i), r.viewer));
    }
    boolean more = to < all.size();
    return new Page(items, all.size(), more ? Long.valueOf(to) : null, more ? to : null, limit);
  }

  static long startOfDay(long time) {
    Calendar calendar = Calendar.getInstance();
    calendar.setTimeInMillis(time);
    calendar.set(Calendar.HOUR_OF_DAY, 0);
    calendar.set(Calendar.MINUTE, 0);
    calendar.set(Calendar.SECOND, 0);
    calendar.set(Calendar.MILLISECOND, 0);
    return calendar.getTimeInMillis();
  }

  /**
   * Standard (SD) and high (HD) quality, each cut into five-minute segments with URLs on this
   * server. The server has no video bytes: those URLs answer 404.
   */
  private static Object segments(Req r) {
    Integer videoId = r.intQ("videoId");
    if (videoId == null) {
      throw ApiError.bad("缺少参数 videoId");
    }
    VideoRow video = r.s.video(videoId);
    String base = r.server.baseUrl();
    SegmentList segs = new SegmentList();
    segs.setSD(segmentList(base, video, "SD"));
    segs.setHD(segmentList(base, video, "HD"));
    SegmentMsg msg = new SegmentMsg();
    msg.setSegs(segs);
    msg.setHost(base);
    msg.setSite(video.source);
    msg.setTitle(video.name);
    msg.setLogo(r.v.imageUrl("video-" + video.id + ".png"));
    msg.setTime_length(video.timeLength);
    msg.setTotal_size(video.timeLength * 60_000);
    msg.setParse_time(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()));
    return msg;
  }

  private static List<Segment> segmentList(String base, VideoRow video, String quality) {
    List<Segment> list = new ArrayList<Segment>();
    int parts = Math.max(1, (video.timeLength + 299) / 300);
    for (int k = 1; k <= parts; k++) {
      Segment segment = new Segment();
      segment.setUrl(base + "/files/videos/" + video.id + "-" + quality + (parts > 1 ? "-" + k : "") + ".mp4");
      segment.setSeconds((double) Math.min(300, video.timeLength - (k - 1) * 300));
      list.add(segment);
    }
    return list;
  }
}
