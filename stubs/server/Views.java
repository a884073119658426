// Stand-in of the app's REST server, for running and testing the app on this machine.
// This file: turns store rows into the app's model classes, with the caller's per-user flags.
package server;

import io.swagger.client.model.Album;
import io.swagger.client.model.Category;
import io.swagger.client.model.IndexPageSeg;
import io.swagger.client.model.LikeMessage;
import io.swagger.client.model.ListItem;
import io.swagger.client.model.RecommendItem;
import io.swagger.client.model.RecommendTag;
import io.swagger.client.model.ReplyMessage;
import io.swagger.client.model.Show;
import io.swagger.client.model.ShowWithVideo;
import io.swagger.client.model.Showbox;
import io.swagger.client.model.SubCategory;
import io.swagger.client.model.SystemMessage;
import io.swagger.client.model.TakeFile;
import io.swagger.client.model.Topic;
import io.swagger.client.model.TopicComment;
import io.swagger.client.model.TopicItem;
import io.swagger.client.model.User;
import io.swagger.client.model.Video;
import io.swagger.client.model.VideoComment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import server.Store.CommentRow;
import server.Store.MessageRow;
import server.Store.ShowRow;
import server.Store.UserRow;
import server.Store.VideoRow;

/** Every viewer argument may be null (anonymous): the per-user flags are then false. */
final class Views {
  private static final String[] ZODIAC = {"摩羯座", "水瓶座", "双鱼座", "白羊座", "金牛座", "双子座",
      "巨蟹座", "狮子座", "处女座", "天秤座", "天蝎座", "射手座"};
  /** The first day of the next sign, per month (Jan 20 starts 水瓶座, ...). */
  private static final int[] ZODIAC_START = {20, 19, 21, 20, 21, 22, 23, 23, 23, 24, 23, 22};

  private final Store s;
  private final String base;

  Views(Store store, String baseUrl) {
    this.s = store;
    this.base = baseUrl;
  }

  String imageUrl(String name) {
    return base + "/files/images/" + name;
  }

  TakeFile image(String name) {
    TakeFile file = new TakeFile();
    file.setUrl(imageUrl(name));
    return file;
  }

  static String zodiac(long birthday) {
    Calendar calendar = Calendar.getInstance();
    calendar.setTimeInMillis(birthday);
    int month = calendar.get(Calendar.MONTH);
    int sign = calendar.get(Calendar.DAY_OF_MONTH) >= ZODIAC_START[month] ? month + 1 : month;
    return ZODIAC[sign % 12];
  }

  /** The user as others see them; with full, also phone, birthday and bindings (the user's own view). */
  User user(UserRow row, boolean full) {
    if (row == null) {
      return null;
    }
    User user = new User();
    user.setId(row.id);
    user.setNickname(row.nickname);
    user.setGender(row.gender);
    Store.ImageRow avatar = row.avatarImageId == null ? null : s.imagesById.get(row.avatarImageId);
    user.setAvatarFile(image(avatar != null ? avatar.name : "avatar-" + row.id + ".png"));
    if (full) {
      user.setMobilePhoneNumber(row.phone);
      user.setBirthday(row.birthday == null ? null : new Date(row.birthday));
      user.setZodiac(row.birthday == null ? null : zodiac(row.birthday));
      user.setIsWechat(row.wechat != null);
      user.setIsWeibo(row.weibo != null);
    }
    return user;
  }

  User user(Integer id) {
    return id == null ? null : user(s.users.get(id), false);
  }

  Category category(Store.CategoryRow row, UserRow viewer) {
    Category category = new Category();
    category.setId(row.id);
    category.setName(row.name);
    category.setIsSelected(viewer != null && viewer.interests.contains(row.id));
    category.setBackgroundImgFile(image("category-" + row.id + "-background.png"));
    category.setLogoImgFile(image("category-" + row.id + "-logo.png"));
    category.setLogoSelectedImgFile(image("category-" + row.id + "-logo-selected.png"));
    category.setNewLogoImgFile(image("category-" + row.id + "-new-logo.png"));
    return category;
  }

  SubCategory subCategory(Store.SubCategoryRow row) {
    SubCategory sub = new SubCategory();
    sub.setId(row.id);
    sub.setName(row.name);
    return sub;
  }

  ShowWithVideo show(ShowRow row, UserRow viewer) {
    ShowWithVideo show = new ShowWithVideo();
    fillShow(show, row, viewer);
    return show;
  }

  /** The show with its three newest videos as preview. */
  ShowWithVideo showWithPreview(ShowRow row, UserRow viewer) {
    ShowWithVideo show = show(row, viewer);
    List<Video> preview = new ArrayList<Video>();
    for (VideoRow video : s.videosOfShow(row, false)) {
      if (preview.size() < 3) {
        preview.add(video(video, viewer, false));
      }
    }
    show.setPreviewVideos(preview);
    return show;
  }

  private void fillShow(Show show, ShowRow row, UserRow viewer) {
    show.setId(row.id);
    show.setName(row.name);
    show.setDesc(row.desc);
    show.setIsSubscribe(viewer != null && viewer.follows.containsKey(row.id));
    VideoRow latest = s.latestVideo(row);
    show.setLastestVideoName(latest == null ? null : latest.name);
    show.setUpdatedAt(latest == null ? null : new Date(latest.flag));
    List<SubCategory> subs = new ArrayList<SubCategory>();
    for (int sub : row.subs) {
      subs.add(subCategory(s.subCategories.get(sub)));
    }
    show.setSubCategory(subs);
    show.setUploadImgFile(image("show-" + row.id + ".png"));
    show.setBackgroundImgFile(image("show-" + row.id + "-background.png"));
  }

  Video video(VideoRow row, UserRow viewer) {
    return video(row, viewer, true);
  }

  private Video video(VideoRow row, UserRow viewer, boolean withShow) {
    Video video = new Video();
    video.setId(row.id);
    video.setName(row.name);
    video.setSource(row.source);
    video.setTimeLength(row.timeLength);
    video.setFlag(row.flag);
    video.setLikedCount(row.likedCount);
    video.setCreatedAt(new Date(row.flag + 10 * 60_000L));
    video.setUploadImgFile(image("video-" + row.id + ".png"));
    video.setIsLiked(viewer != null && viewer.likedVideos.containsKey(row.id));
    video.setIsDelayed(viewer != null && viewer.delays.containsKey(row.id));
    if (withShow) {
      video.setShow(show(s.shows.get(row.showId), viewer));
    }
    return video;
  }

  ListItem videoItem(VideoRow row, UserRow viewer) {
    ListItem item = new ListItem();
    item.setItemType(ListItem.ItemTypeEnum.video);
    item.setVideo(video(row, viewer));
    return item;
  }

  ListItem titleItem(String title) {
    ListItem item = new ListItem();
    item.setItemType(ListItem.ItemTypeEnum.title);
    item.setTitle(title);
    return item;
  }

  ListItem timedropItem(long time) {
    ListItem item = new ListItem();
    item.setItemType(ListItem.ItemTypeEnum.timedrop);
    item.setTimedrop(new Date(time));
    return item;
  }

  Album album(Store.AlbumRow row) {
    Album album = new Album();
    album.setId(row.id);
    album.setName(row.name);
    album.setDesc(row.desc);
    album.setEditor(row.editor);
    album.setVideoCount(row.videos.size());
    album.setUploadImgFile(image("album-" + row.id + ".png"));
    album.setShareImgFile(image("album-" + row.id + "-share.png"));
    return album;
  }

  /** The showbox with its first four shows as preview. */
  Showbox showbox(Store.ShowboxRow row, UserRow viewer) {
    Showbox box = new Showbox();
    box.setId(row.id);
    box.setName(row.name);
    List<Show> preview = new ArrayList<Show>();
    for (int id : row.shows) {
      if (preview.size() < 4) {
        preview.add(show(s.shows.get(id), viewer));
      }
    }
    box.setPreviewShows(preview);
    box.setUploadImgFile(image("showbox-" + row.id + ".png"));
    box.setShareImgFile(image("showbox-" + row.id + "-share.png"));
    return box;
  }

  Topic topic(Store.TopicRow row, UserRow viewer) {
    Topic topic = new Topic();
    topic.setId(row.id);
    topic.setTitle(row.title);
    topic.setDesc(row.desc);
    topic.setUser(user(row.editorId));
    List<TopicItem> items = new ArrayList<TopicItem>();
    for (TopicItem seed : row.items) {
      TopicItem item = new TopicItem();
      item.setType(seed.getType());
      item.setContent(seed.getContent());
      item.setUrl(seed.getUrl() == null ? null : imageUrl(seed.getUrl()));
      item.setWidth(seed.getWidth());
      item.setHeight(seed.getHeight());
      items.add(item);
    }
    topic.setItemList(items);
    topic.setIsLiked(viewer != null && viewer.likedTopics.contains(row.id));
    topic.setLikedCount(row.likedCount);
    topic.setUploadImgFile(image("topic-" + row.id + ".png"));
    topic.setShareImgFile(image("topic-" + row.id + "-share.png"));
    topic.setUpdatedAt(new Date(row.updatedAt));
    return topic;
  }

  TopicComment topicComment(CommentRow row, UserRow viewer) {
    TopicComment comment = new TopicComment();
    comment.setId(row.id);
    comment.setContent(row.content);
    comment.setUser(user(row.userId));
    comment.setToUser(user(row.toUserId));
    comment.setIsLiked(viewer != null && viewer.likedTopicComments.contains(row.id));
    comment.setLikeCount(row.likeCount);
    comment.setUpdatedAt(new Date(row.createdAt));
    return comment;
  }

  VideoComment videoComment(CommentRow row, UserRow viewer) {
    VideoComment comment = new VideoComment();
    comment.setId(row.id);
    comment.setContent(row.content);
    comment.setUser(user(row.userId));
    comment.setToUser(user(row.toUserId));
    comment.setIsLiked(viewer != null && viewer.likedVideoComments.contains(row.id));
    comment.setLikeCount(row.likeCount);
    comment.setUpdatedAt(new Date(row.createdAt));
    return comment;
  }

  Object comment(CommentRow row, UserRow viewer) {
    return row.topic ? topicComment(row, viewer) : videoComment(row, viewer);
  }

  RecommendTag tag(Store.TagRow row, UserRow user) {
    RecommendTag tag = new RecommendTag();
    tag.setId(row.id);
    tag.setName(row.name);
    tag.setIsSelected(user != null && user.tags.contains(row.id));
    return tag;
  }

  LikeMessage likeMessage(MessageRow row) {
    LikeMessage message = new LikeMessage();
    message.setFromUser(user(row.fromUserId));
    message.setToContent(row.toContent);
    message.setUpdatedAt(new Date(row.time));
    return message;
  }

  ReplyMessage replyMessage(MessageRow row) {
    ReplyMessage message = new ReplyMessage();
    message.setCommentType(ReplyMessage.CommentTypeEnum.valueOf(row.commentType));
    message.setTypeId(row.typeId);
    message.setFromUser(user(row.fromUserId));
    message.setFromContent(row.fromContent);
    message.setToContent(row.toContent);
    message.setUpdatedAt(new Date(row.time));
    return message;
  }

  SystemMessage systemMessage(MessageRow row) {
    SystemMessage message = new SystemMessage();
    message.setTitle(row.title);
    message.setDesc(row.desc);
    message.setImgFile(row.image == null ? null : image(row.image));
    message.setUser(user(row.fromUserId));
    message.setFlag(row.time);
    if (row.target != null) {
      String[] target = row.target.split(":", 2);
      message.setActionType(SystemMessage.ActionTypeEnum.valueOf(target[0]));
      if ("url".equals(target[0])) {
        message.setActionUrl(target[1]);
      } else {
        message.setActionTypeId(Integer.valueOf(target[1]));
      }
    }
    return message;
  }

  IndexPageSeg indexSeg(Store.IndexSegRow row, int index, List<VideoRow> videos, UserRow viewer) {
    IndexPageSeg seg = new IndexPageSeg();
    seg.setTitle(row.title);
    seg.setBackgroundImgFile(image("index-" + index + ".png"));
    seg.setActionType(IndexPageSeg.ActionTypeEnum.valueOf(row.action));
    seg.setActionTypeId(row.actionId);
    seg.setActionSearchKeywords(row.keywords);
    seg.setActionSearchSize(row.size);
    List<Video> list = new ArrayList<Video>();
    for (VideoRow video : videos) {
      list.add(video(video, viewer));
    }
    seg.setVideoList(list);
    return seg;
  }

  RecommendItem flowItem(Store.FlowRow row, UserRow viewer, boolean lastPosition) {
    RecommendItem item = new RecommendItem();
    item.setId(row.id);
    item.setUuid("flow-" + row.id);
    item.setItemType(RecommendItem.ItemTypeEnum.valueOf(row.type));
    item.setReason(row.reason);
    item.setIsLastPosition(lastPosition);
    if ("video".equals(row.type)) {
      item.setVideo(video(s.videos.get(row.refId), viewer));
      item.setImgFile(image("video-" + row.refId + ".png"));
    } else if ("show".equals(row.type)) {
      item.setShow(showWithPreview(s.shows.get(row.refId), viewer));
      item.setImgFile(image("show-" + row.refId + ".png"));
    } else if ("showbox".equals(row.type)) {
      item.setShowbox(showbox(s.showboxes.get(row.refId), viewer));
      item.setImgFile(image("showbox-" + row.refId + ".png"));
    } else {
      item.setTopic(topic(s.topics.get(row.refId), viewer));
      item.setImgFile(image("topic-" + row.refId + ".png"));
    }
    return item;
  }
}
