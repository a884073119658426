/*
 * Supplies presenters for the app's views through one shared factory: each create method takes a
 * view, constructs a new presenter bound to it, and returns it typed as an interface from the
 * presenter.presenter package. Every create method carries @Override, so callers can work against
 * AbstractPresenterFactory and receive this object from getInstance. Which presenter is built
 * depends first on the declared type of the view argument, then on the numeric suffix of the
 * method name, because several view types have more than one presenter. The factory keeps no state
 * besides its single instance and caches no presenters.
 */
package com.dorvovo.presenter.factory;

import com.dorvovo.presenter.api.AdsPresenter;
import com.dorvovo.presenter.api.AlbumPresenter;
import com.dorvovo.presenter.api.AlbumVideosPresenter;
import com.dorvovo.presenter.api.AlbumsPresenter;
import com.dorvovo.presenter.api.BindPhonePresenter;
import com.dorvovo.presenter.api.CategoriesPresenter;
import com.dorvovo.presenter.api.CategoryShowsPresenter;
import com.dorvovo.presenter.api.CategoryVideosPresenter;
import com.dorvovo.presenter.api.CommentActionPresenter;
import com.dorvovo.presenter.api.CommentCountPresenter;
import com.dorvovo.presenter.api.CommentEditPresenter;
import com.dorvovo.presenter.api.CommentLikePresenter;
import com.dorvovo.presenter.api.CommentLikePresenter2;
import com.dorvovo.presenter.api.CommentReportPresenter;
import com.dorvovo.presenter.api.CommentReportPresenter2;
import com.dorvovo.presenter.api.CommonCommentPresenter;
import com.dorvovo.presenter.api.DelayVideosPresenter;
import com.dorvovo.presenter.api.FeedLastInfoPresenter;
import com.dorvovo.presenter.api.FeedsPresenter;
import com.dorvovo.presenter.api.FlowLastInfoPresenterImpl;
import com.dorvovo.presenter.api.FollowPresenter;
import com.dorvovo.presenter.api.FollowShowsPresenter;
import com.dorvovo.presenter.api.HotCommentPresenter;
import com.dorvovo.presenter.api.HotCommentsPresenter;
import com.dorvovo.presenter.api.IndexPagePresenter;
import com.dorvovo.presenter.api.InterestCategoryPresenter;
import com.dorvovo.presenter.api.LatestVideosPresenter;
import com.dorvovo.presenter.api.LikeMessagesListPresenter;
import com.dorvovo.presenter.api.LikedVideosPresenter;
import com.dorvovo.presenter.api.LimitedCommentPresenter;
import com.dorvovo.presenter.api.LimitedCommentPresenter2;
import com.dorvovo.presenter.api.LoginPresenter;
import com.dorvovo.presenter.api.LogoutPresenter;
import com.dorvovo.presenter.api.PagedCommentPresenter;
import com.dorvovo.presenter.api.RecentVideosPresenter;
import com.dorvovo.presenter.api.RecentVideosPresenter2;
import com.dorvovo.presenter.api.RecommendPresenterImpl;
import com.dorvovo.presenter.api.RecommendTagInsertPresenterImpl;
import com.dorvovo.presenter.api.RecommendTagPresenterImpl;
import com.dorvovo.presenter.api.RecommendVideosPresenter;
import com.dorvovo.presenter.api.ResetPasswordPresenter;
import com.dorvovo.presenter.api.SearchQueryPresenter;
import com.dorvovo.presenter.api.SearchShowsPresenter;
import com.dorvovo.presenter.api.SearchVideosPresenter;
import com.dorvovo.presenter.api.SegmentPresenter;
import com.dorvovo.presenter.api.ShowPresenter;
import com.dorvovo.presenter.api.ShowPresenter2;
import com.dorvovo.presenter.api.ShowVideoCountPresenter;
import com.dorvovo.presenter.api.ShowboxPresenter;
import com.dorvovo.presenter.api.ShowboxShowsPresenter;
import com.dorvovo.presenter.api.ShowboxVideosPresenter;
import com.dorvovo.presenter.api.ShowboxesPresenter;
import com.dorvovo.presenter.api.SmsBindingPresenter;
import com.dorvovo.presenter.api.SmsRegPresenter;
import com.dorvovo.presenter.api.SmsResetPresenter;
import com.dorvovo.presenter.api.SmsVerifyPresenter;
import com.dorvovo.presenter.api.SnsBindPresenter;
import com.dorvovo.presenter.api.SnsLoginPresenter;
import com.dorvovo.presenter.api.StarCommentPresenter;
import com.dorvovo.presenter.api.StarCommentsPresenter;
import com.dorvovo.presenter.api.SubCategoryPresenter;
import com.dorvovo.presenter.api.SystemMessagePresenterImpl;
import com.dorvovo.presenter.api.TagStatusPresenterImpl;
import com.dorvovo.presenter.api.TopicLikePresenter;
import com.dorvovo.presenter.api.TopicListPresenter;
import com.dorvovo.presenter.api.TopicPresenter;
import com.dorvovo.presenter.api.UnreadCountPresenter;
import com.dorvovo.presenter.api.UploadTokenPresenter;
import com.dorvovo.presenter.api.UserPresenter;
import com.dorvovo.presenter.api.UserRegistrationPresenterImpl;
import com.dorvovo.presenter.api.UserUpdatePresenter;
import com.dorvovo.presenter.api.VideoCountPresenter;
import com.dorvovo.presenter.api.VideoDelayPresenter;
import com.dorvovo.presenter.api.VideoLikePresenter;
import com.dorvovo.presenter.api.VideoListPresenter;
import com.dorvovo.presenter.api.VideoPresenter;
import com.dorvovo.presenter.impl.ReplyMessagesListPresenterImpl;
import com.dorvovo.presenter.presenter.AccountPresenter;
import com.dorvovo.presenter.presenter.AlbumListPresenter;
import com.dorvovo.presenter.presenter.AvatarView;
import com.dorvovo.presenter.presenter.BannerView;
import com.dorvovo.presenter.presenter.BufferingView;
import com.dorvovo.presenter.presenter.CollectView;
import com.dorvovo.presenter.presenter.CommentView;
import com.dorvovo.presenter.presenter.CreateCountPresenter;
import com.dorvovo.presenter.presenter.CropView;
import com.dorvovo.presenter.presenter.DetailView;
import com.dorvovo.presenter.presenter.EmptyView;
import com.dorvovo.presenter.presenter.ErrorView;
import com.dorvovo.presenter.presenter.FilterView;
import com.dorvovo.presenter.presenter.FlowInfoPresenter;
import com.dorvovo.presenter.presenter.FollowView;
import com.dorvovo.presenter.presenter.FullscreenView;
import com.dorvovo.presenter.presenter.HistoryView;
import com.dorvovo.presenter.presenter.IAdsPresenter;
import com.dorvovo.presenter.presenter.IFollowShowsPresenter;
import com.dorvovo.presenter.presenter.IShowListPresenter;
import com.dorvovo.presenter.presenter.LikeView;
import com.dorvovo.presenter.presenter.ListRefreshView;
import com.dorvovo.presenter.presenter.LoadingView;
import com.dorvovo.presenter.presenter.MenuView;
import com.dorvovo.presenter.presenter.MessageView;
import com.dorvovo.presenter.presenter.ModalView;
import com.dorvovo.presenter.presenter.NotifyView;
import com.dorvovo.presenter.presenter.PageView;
import com.dorvovo.presenter.presenter.PlayToggleView;
import com.dorvovo.presenter.presenter.PlaybackModeView;
import com.dorvovo.presenter.presenter.PlaybackView;
import com.dorvovo.presenter.presenter.PlayerControlView;
import com.dorvovo.presenter.presenter.ProgressView;
import com.dorvovo.presenter.presenter.PullView;
import com.dorvovo.presenter.presenter.RangeView;
import com.dorvovo.presenter.presenter.RecommendItemListPresenter;
import com.dorvovo.presenter.presenter.RecommendTagView;
import com.dorvovo.presenter.presenter.ReportView;
import com.dorvovo.presenter.presenter.ResultPresenter;
import com.dorvovo.presenter.presenter.ScrollView;
import com.dorvovo.presenter.presenter.SeekView;
import com.dorvovo.presenter.presenter.SelectionView;
import com.dorvovo.presenter.presenter.ShareView;
import com.dorvovo.presenter.presenter.ShowListPresenter;
import com.dorvovo.presenter.presenter.ShowVideoListPresenter;
import com.dorvovo.presenter.presenter.SnackbarView;
import com.dorvovo.presenter.presenter.SortView;
import com.dorvovo.presenter.presenter.StatsView;
import com.dorvovo.presenter.presenter.SyncView;
import com.dorvovo.presenter.presenter.TabView;
import com.dorvovo.presenter.presenter.TimelineView;
import com.dorvovo.presenter.presenter.ToggleView;
import com.dorvovo.presenter.presenter.TopicCommentEditPresenter;
import com.dorvovo.presenter.presenter.TopicListBasePresenter;
import com.dorvovo.presenter.presenter.UploadView;
import com.dorvovo.presenter.presenter.VideoIdListView;
import com.dorvovo.presenter.presenter.VideoRemoveView;
import com.dorvovo.presenter.view.ActionResultView;
import com.dorvovo.presenter.view.AdsView;
import com.dorvovo.presenter.view.AlbumListView;
import com.dorvovo.presenter.view.AlbumView;
import com.dorvovo.presenter.view.CategoryView;
import com.dorvovo.presenter.view.CountTypeView;
import com.dorvovo.presenter.view.CountView;
import com.dorvovo.presenter.view.CreateCountView;
import com.dorvovo.presenter.view.CreateDeleteView;
import com.dorvovo.presenter.view.CreateNameView;
import com.dorvovo.presenter.view.CreateTokenView;
import com.dorvovo.presenter.view.CreateUserView;
import com.dorvovo.presenter.view.DeleteCreateView;
import com.dorvovo.presenter.view.DeleteResponseView;
import com.dorvovo.presenter.view.DeleteResultView;
import com.dorvovo.presenter.view.DeleteView;
import com.dorvovo.presenter.view.FeedLastInfoView;
import com.dorvovo.presenter.view.IndexPageView;
import com.dorvovo.presenter.view.LikeMessageListView;
import com.dorvovo.presenter.view.ListItemView;
import com.dorvovo.presenter.view.LoginRespView;
import com.dorvovo.presenter.view.LoginView;
import com.dorvovo.presenter.view.MessageCountView;
import com.dorvovo.presenter.view.RecommendFlowView;
import com.dorvovo.presenter.view.RecommendItemListView;
import com.dorvovo.presenter.view.RecommendTagInsertView;
import com.dorvovo.presenter.view.RecommendTagListView;
import com.dorvovo.presenter.view.ReplyMessageListView;
import com.dorvovo.presenter.view.ResponseActionView;
import com.dorvovo.presenter.view.ResultView;
import com.dorvovo.presenter.view.SegmentMsgView;
import com.dorvovo.presenter.view.ShowFlowView;
import com.dorvovo.presenter.view.ShowListPageView;
import com.dorvovo.presenter.view.ShowListView;
import com.dorvovo.presenter.view.ShowListView2;
import com.dorvovo.presenter.view.ShowPageView;
import com.dorvovo.presenter.view.ShowView;
import com.dorvovo.presenter.view.ShowboxListView;
import com.dorvovo.presenter.view.ShowboxView;
import com.dorvovo.presenter.view.SubCategoryView;
import com.dorvovo.presenter.view.SystemMessageListView;
import com.dorvovo.presenter.view.TopicCommentEditView;
import com.dorvovo.presenter.view.TopicCommentView;
import com.dorvovo.presenter.view.TopicListView;
import com.dorvovo.presenter.view.TopicView;
import com.dorvovo.presenter.view.UpdateNameView;
import com.dorvovo.presenter.view.UpdateSnsView;
import com.dorvovo.presenter.view.UpdateView;
import com.dorvovo.presenter.view.UploadTokenView;
import com.dorvovo.presenter.view.UserTagStatusView;
import com.dorvovo.presenter.view.UserUpdateView;
import com.dorvovo.presenter.view.UserView;
import com.dorvovo.presenter.view.VideoCommentEditView;
import com.dorvovo.presenter.view.VideoCommentView;
import com.dorvovo.presenter.view.VideoFeedView;
import com.dorvovo.presenter.view.VideoFlowView;
import com.dorvovo.presenter.view.VideoListView;
import com.dorvovo.presenter.view.VideoPageView;
import com.dorvovo.presenter.view.VideoPageView2;
import com.dorvovo.presenter.view.VideoView2;

/**
 * Java picks among these overloads at compile time from the declared type of the argument. A view
 * object that implements more than one of these view interfaces must therefore be held in, or cast
 * to, the wanted interface type. Otherwise the call is ambiguous and will not compile, and the
 * same holds for a bare null argument.
 */
public class PresenterFactory extends AbstractPresenterFactory {
    /**
     * Created eagerly when the class is initialized, so getInstance needs no locking and hands
     * back the same object on every call.
     */
    private static PresenterFactory INSTANCE = new PresenterFactory();

    /**
     * Sharing this one instance costs nothing per caller, because each create call on it still
     * constructs a separate presenter object.
     */
    public static PresenterFactory getInstance()
    {
        return INSTANCE;
    }

    /**
     * The login response view gets a LoginPresenter, typed as ListRefreshView. The caller can
     * reach only that interface's methods unless it casts.
     */
    @Override
    public ListRefreshView createPresenter(LoginRespView v) { return new LoginPresenter(v); }

    @Override
    public PullView createPresenter(DeleteResponseView v) { return new LogoutPresenter(v); }

    /**
     * CreateTokenView has three builders: this one returns SmsRegPresenter, createPresenter2
     * returns SmsResetPresenter and createPresenter3 returns SmsBindingPresenter. All three are
     * typed as MessageView, so the flow is chosen solely by which method name is called.
     */
    @Override
    public MessageView createPresenter(CreateTokenView v) { return new SmsRegPresenter(v); }
    @Override
    public MessageView createPresenter2(CreateTokenView v) { return new SmsResetPresenter(v); }
    @Override
    public MessageView createPresenter3(CreateTokenView v) { return new SmsBindingPresenter(v); }

    @Override
    public UploadView createPresenter(CreateUserView v) { return new UserRegistrationPresenterImpl(v); }
    /**
     * The return type is written in full because the simple name UserUpdatePresenter is imported
     * from the api package for the concrete class. The same applies to the UploadTokenPresenter,
     * FollowPresenter, AlbumPresenter, VideoPresenter and TopicPresenter return types further
     * down.
     */
    @Override
    public com.dorvovo.presenter.presenter.UserUpdatePresenter createPresenter(UserUpdateView v) { return new UserUpdatePresenter(v); }

    @Override
    public com.dorvovo.presenter.presenter.UploadTokenPresenter createPresenter(UploadTokenView v) { return new UploadTokenPresenter(v); }
    /**
     * Builds ResetPasswordPresenter from an UpdateNameView. This is separate from
     * SmsResetPresenter, which comes from createPresenter2 with a CreateTokenView.
     */
    @Override
    public SnackbarView createPresenter(UpdateNameView v) { return new ResetPasswordPresenter(v); }

    @Override
    public EmptyView createPresenter(CategoryView v) { return new CategoriesPresenter(v); }
    @Override
    public ShareView createPresenter(ShowPageView v) { return new CategoryShowsPresenter(v); }
    @Override
    public FilterView createPresenter(DeleteCreateView v) { return new InterestCategoryPresenter(v); }
    @Override
    public com.dorvovo.presenter.presenter.FollowPresenter createPresenter(ActionResultView v) { return new FollowPresenter(v); }
    @Override
    public BannerView createPresenter(UserView v) { return new UserPresenter(v); }

    /**
     * VideoFlowView has four builders: FeedsPresenter here, LikedVideosPresenter from
     * createPresenter2, RecommendVideosPresenter from createPresenter3 and ShowboxVideosPresenter
     * from createPresenter4. The first two return PlaybackView, the others TimelineView and
     * PlayerControlView, so the variable holding the result must use the matching interface.
     */
    @Override
    public PlaybackView createPresenter(VideoFlowView v) { return new FeedsPresenter(v); }
    @Override
    public AlbumListPresenter createPresenter(AlbumListView v) { return new AlbumsPresenter(v); }
    /**
     * ListItemView has three builders: LatestVideosPresenter here as ErrorView,
     * DelayVideosPresenter from createPresenter2 as PlaybackModeView, and RecentVideosPresenter
     * from createPresenter3 as BufferingView.
     */
    @Override
    public ErrorView createPresenter(ListItemView v) { return new LatestVideosPresenter(v); }
    /**
     * The concrete class here is AlbumVideosPresenter. The api class named AlbumPresenter is built
     * for AlbumView further down, so the return type's name does not identify the class behind it.
     */
    @Override
    public com.dorvovo.presenter.presenter.AlbumPresenter createPresenter(VideoPageView2 v) { return new AlbumVideosPresenter(v); }

    @Override
    public SeekView createPresenter(SubCategoryView v) { return new SubCategoryPresenter(v); }
    /**
     * ShowListPageView gets ShowPresenter2, while ShowView gets ShowPresenter below. The suffix on
     * the class does not correspond to a createPresenter2 method.
     */
    @Override
    public IShowListPresenter createPresenter(ShowListPageView v) { return new ShowPresenter2(v);  }
    @Override
    public DetailView createPresenter(VideoFeedView v) { return new CategoryVideosPresenter(v); }

    @Override
    public ShowVideoListPresenter createPresenter(VideoListView v) { return new VideoListPresenter(v); }
    /**
     * ShowVideoCountPresenter serves CountView, a different view type from the CountTypeView that
     * gets the comment and video count presenters.
     */
    @Override
    public ReportView createPresenter(CountView v) { return new ShowVideoCountPresenter(v); }

    @Override
    public CollectView createPresenter(ShowView v) { return new ShowPresenter(v); }
    @Override
    public SelectionView createPresenter(CreateDeleteView v) { return new VideoLikePresenter(v); }
    @Override
    public NotifyView createPresenter(CreateNameView v) { return new SmsVerifyPresenter(v); }
    @Override
    public HistoryView createPresenter(LoginView v) { return new SnsLoginPresenter(v); }
    @Override
    public AccountPresenter createPresenter(UpdateSnsView v) { return new SnsBindPresenter(v); }
    @Override
    public IAdsPresenter createPresenter(AdsView v) { return new AdsPresenter(v); }
    @Override
    public CommentView createPresenter(ShowboxListView v) { return new ShowboxesPresenter(v); }
    @Override
    public LikeView createPresenter(ShowFlowView v) { return new ShowboxShowsPresenter(v); }
    @Override
    public ScrollView createPresenter(VideoView2 v) { return new VideoPresenter(v); }
    @Override
    public FollowView createPresenter(ShowboxView v) { return new ShowboxPresenter(v); }

    /**
     * Returns the presenter.presenter VideoPresenter interface but builds the api AlbumPresenter.
     * The full name is required because the simple name VideoPresenter already refers to the
     * imported api class built for VideoView2.
     */
    @Override
    public com.dorvovo.presenter.presenter.VideoPresenter createPresenter(AlbumView v) { return new AlbumPresenter(v); }

    @Override
    public ModalView createPresenter(UpdateView v) { return new BindPhonePresenter(v); }
    @Override
    public SortView createPresenter(SegmentMsgView v) { return new SegmentPresenter(v); }
    @Override
    public ShowListPresenter createPresenter(ShowListView v) { return new SearchShowsPresenter(v); }

    @Override
    public AvatarView createPresenter(VideoPageView v) { return new SearchVideosPresenter(v); }
    @Override
    public ProgressView createPresenter(MessageCountView v) { return new UnreadCountPresenter(v); }
    @Override
    public MenuView createPresenter(SystemMessageListView v) { return new SystemMessagePresenterImpl(v); }
    /**
     * ReplyMessagesListPresenterImpl is the only presenter here imported from presenter.impl
     * rather than presenter.api.
     */
    @Override
    public PageView createPresenter(ReplyMessageListView v) { return new ReplyMessagesListPresenterImpl(v); }

    /**
     * For CountTypeView, createPresenter builds CommentCountPresenter and createPresenter2 builds
     * VideoCountPresenter, both typed CropView. Swapping the two calls still compiles and silently
     * yields the other presenter.
     */
    @Override
    public CropView createPresenter(CountTypeView v) { return new CommentCountPresenter(v); }
    @Override
    public CropView createPresenter2(CountTypeView v) { return new VideoCountPresenter(v); }

    /**
     * TopicCommentView and VideoCommentView each map four methods to parallel presenters. The
     * unsuffixed one returns FullscreenView, which is PagedCommentPresenter here and
     * CommonCommentPresenter for videos. Suffixes 2 to 4 return PlayToggleView.
     */
    @Override
    public FullscreenView createPresenter(TopicCommentView v) { return new PagedCommentPresenter(v);  }
    /**
     * Suffix 2 gives HotCommentPresenter for topics and HotCommentsPresenter for videos. The
     * singular and plural differ between the two sides, so match on the view type rather than the
     * class name.
     */
    @Override
    public PlayToggleView createPresenter2(TopicCommentView v) { return new HotCommentPresenter(v);  }
    /**
     * Suffix 3 gives LimitedCommentPresenter for topics and LimitedCommentPresenter2 for videos.
     */
    @Override
    public PlayToggleView createPresenter3(TopicCommentView v) { return new LimitedCommentPresenter(v);  }
    /**
     * Suffix 4 pairs StarCommentsPresenter for topics with StarCommentPresenter for videos. This
     * is the reverse of the plural pattern at suffix 2.
     */
    @Override
    public PlayToggleView createPresenter4(TopicCommentView v) { return new StarCommentsPresenter(v);  }

    @Override
    public FullscreenView createPresenter(VideoCommentView v) { return new CommonCommentPresenter(v);  }
    @Override
    public PlayToggleView createPresenter2(VideoCommentView v) { return new HotCommentsPresenter(v);  }
    @Override
    public PlayToggleView createPresenter3(VideoCommentView v) { return new LimitedCommentPresenter2(v);  }
    @Override
    public PlayToggleView createPresenter4(VideoCommentView v) { return new StarCommentPresenter(v);  }

    /**
     * TopicView, TopicListView and ResultView each have a single builder, so no suffix choice is
     * involved.
     */
    @Override
    public com.dorvovo.presenter.presenter.TopicPresenter createPresenter(TopicView v) { return new TopicPresenter(v);  }
    @Override
    public TopicListBasePresenter createPresenter(TopicListView v) { return new TopicListPresenter(v);  }
    @Override
    public ResultPresenter createPresenter(ResultView v) { return new TopicLikePresenter(v);  }
    /**
     * For ResponseActionView the unsuffixed method builds CommentLikePresenter2 and
     * createPresenter2 builds CommentLikePresenter. The number in the method name does not follow
     * the number in the class name, and both are typed ToggleView.
     */
    @Override
    public ToggleView createPresenter(ResponseActionView v) { return new CommentLikePresenter2(v);  }
    @Override
    public ToggleView createPresenter2(ResponseActionView v) { return new CommentLikePresenter(v);  }

    /**
     * Both comment-edit views yield a TopicCommentEditPresenter. The video view gets
     * CommentEditPresenter and the topic view gets CommentActionPresenter, selected purely by the
     * argument's declared type.
     */
    @Override
    public TopicCommentEditPresenter createPresenter(VideoCommentEditView v) { return new CommentEditPresenter(v);  }
    @Override
    public TopicCommentEditPresenter createPresenter(TopicCommentEditView v) { return new CommentActionPresenter(v);  }

    /**
     * For CreateCountView, createPresenter builds CommentReportPresenter and createPresenter2
     * builds CommentReportPresenter2, both typed CreateCountPresenter. Here the suffixes line up.
     */
    @Override
    public CreateCountPresenter createPresenter(CreateCountView v) { return new CommentReportPresenter(v);  }
    @Override
    public CreateCountPresenter createPresenter2(CreateCountView v) { return new CommentReportPresenter2(v);  }

    @Override
    public LoadingView createPresenter(FeedLastInfoView v) { return new FeedLastInfoPresenter(v);  }

    /**
     * RecommendItemListView has one builder, returning the presenter as its
     * RecommendItemListPresenter interface.
     */
    @Override
    public RecommendItemListPresenter createPresenter(RecommendItemListView v) { return new RecommendPresenterImpl(v);  }

    /**
     * This is the second of the ListItemView builders; the third, RecentVideosPresenter, follows
     * after two methods for other view types.
     */
    @Override
    public PlaybackModeView createPresenter2(ListItemView v) { return new DelayVideosPresenter(v);  }
    /**
     * VideoDelayPresenter is chosen by a DeleteView argument and returned as SyncView.
     */
    @Override
    public SyncView createPresenter(DeleteView v) { return new VideoDelayPresenter(v);  }
    /**
     * RecentVideosPresenter2 comes from a DeleteResultView. The similarly named
     * RecentVideosPresenter needs createPresenter3 with a ListItemView.
     */
    @Override
    public RangeView createPresenter(DeleteResultView v) { return new RecentVideosPresenter2(v);  }
    @Override
    public BufferingView createPresenter3(ListItemView v) { return new RecentVideosPresenter(v);  }
    /**
     * Second VideoFlowView builder; it shares the PlaybackView return type with FeedsPresenter, so
     * a caller cannot tell the two apart by type.
     */
    @Override
    public PlaybackView createPresenter2(VideoFlowView v) { return new LikedVideosPresenter(v);  }

    /**
     * UserTagStatusView yields TagStatusPresenterImpl, typed as VideoRemoveView.
     */
    @Override
    public VideoRemoveView createPresenter(UserTagStatusView v) { return new TagStatusPresenterImpl(v);  }

    /**
     * The tag list and tag insert views get separate presenters, RecommendTagPresenterImpl and
     * RecommendTagInsertPresenterImpl. Each needs its own view argument type to select it.
     */
    @Override
    public VideoIdListView createPresenter(RecommendTagListView v) { return new RecommendTagPresenterImpl(v);  }
    @Override
    public RecommendTagView createPresenter(RecommendTagInsertView v) { return new RecommendTagInsertPresenterImpl(v);  }

    /**
     * RecommendFlowView gets FlowLastInfoPresenterImpl typed FlowInfoPresenter. This is distinct
     * from FeedLastInfoPresenter, which is built for FeedLastInfoView as LoadingView.
     */
    @Override
    public FlowInfoPresenter createPresenter(RecommendFlowView v) { return new FlowLastInfoPresenterImpl(v);  }

    /**
     * Third VideoFlowView builder, and the only one returning TimelineView.
     */
    @Override
    public TimelineView createPresenter3(VideoFlowView v) { return new RecommendVideosPresenter(v);  }

    /**
     * Second VideoPageView builder. Both SearchQueryPresenter here and SearchVideosPresenter from
     * the unsuffixed method are typed AvatarView, so only the method name tells which one was
     * built.
     */
    @Override
    public AvatarView createPresenter2(VideoPageView v) { return new SearchQueryPresenter(v);  }

    /**
     * Fourth VideoFlowView builder, returning PlayerControlView.
     */
    @Override
    public PlayerControlView createPresenter4(VideoFlowView v) { return new ShowboxVideosPresenter(v);  }

    /**
     * IndexPageView and LikeMessageListView each have a single builder, returned as StatsView and
     * TabView respectively.
     */
    @Override
    public StatsView createPresenter(IndexPageView v) { return new IndexPagePresenter(v);  }

    @Override
    public TabView createPresenter(LikeMessageListView v) { return new LikeMessagesListPresenter(v);  }

    /**
     * ShowListView2 yields FollowShowsPresenter as IFollowShowsPresenter, whereas ShowListView
     * yields SearchShowsPresenter. The two similarly named view types select unrelated presenters.
     */
    @Override
    public IFollowShowsPresenter createPresenter(ShowListView2 v) { return new FollowShowsPresenter(v);  }

}
