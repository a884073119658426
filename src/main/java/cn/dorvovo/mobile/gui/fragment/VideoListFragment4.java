/*
 * Fills a video list with ten sample videos built in memory. No presenter or network request is
 * involved, and the page sets no listeners.
 */
package cn.dorvovo.mobile.gui.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import cn.dorvovo.mobile.R;
import cn.dorvovo.mobile.adapter.VideoListAdapter;
import cn.dorvovo.mobile.base.BaseFragment;

import io.swagger.client.model.TakeFile;
import io.swagger.client.model.Video;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 分栏页-一键补更页
 */

public class VideoListFragment4 extends BaseFragment {

    private RecyclerView recyclerView;
    private VideoListAdapter adapter;

    public static VideoListFragment4 newInstance() {
        VideoListFragment4 fragment = new VideoListFragment4();
        Bundle bundle = new Bundle();
        // The bundle is empty; nothing reads arguments here.
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_video_list;
    }

    @Override
    protected void initViews() {
        recyclerView = (RecyclerView) findView(R.id.video_list);
    }

    @Override
    protected void initData() {
        adapter = new VideoListAdapter(getActivity(), recyclerView);
        recyclerView.setAdapter(adapter);
        // The ten samples are added to the freshly created adapter.
        adapter.appendData(createSampleVideos());
    }

    private List<Video> createSampleVideos() {
        List<Video> videos = new ArrayList<Video>();
        // Each sample gets the current time, the same fixed name and an image file with an empty
        // URL; other Video fields stay unset.
        for (int i=0; i<10; i++) {
            Video video = new Video();
            video.setCreatedAt(new Date());
            video.setName("测试视频");
            TakeFile uploadImgFile = new TakeFile();
            uploadImgFile.setUrl("");
            video.setUploadImgFile(uploadImgFile);
            videos.add(video);
        }

        return videos;
    }

    @Override
    protected void initListeners() {

    }


}
