/*
 * Supplies the pages of a ViewPager for one album. Page 0 is the album description, and each later
 * page shows one video from the list. The album and videos can be given to a constructor or set
 * later through the setters. The page count stays 0 while the album is null, so no page is built
 * until an album is set.
 */
package cn.dorvovo.mobile.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import cn.dorvovo.mobile.gui.fragment.AlbumDescFragment;
import cn.dorvovo.mobile.gui.fragment.VideoItemFragment;

import io.swagger.client.model.Album;
import io.swagger.client.model.Video;

import java.util.List;

public class AlbumPagerAdapter extends FragmentStatePagerAdapter {

    private Album album;
    private List<Video> videos;


    public AlbumPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public AlbumPagerAdapter(FragmentManager fm, Album album) {
        super(fm);
        this.album = album;
    }

    public AlbumPagerAdapter(FragmentManager fm, Album album, List<Video> videos) {
        super(fm);
        this.album = album;
        this.videos = videos;
    }

    /**
     * Only stores the album; the pager learns of the change when the caller calls
     * notifyDataSetChanged.
     */
    public void setAlbum(Album album) {
        this.album = album;
    }

    public void setVideos(List<Video> videos) {
        this.videos = videos;
    }

    @Override
    public Fragment getItem(int position) {
        if(album != null) {
            // The description takes page 0, so video pages shift by one: page 3 shows
            // videos.get(2).
            if (position <= 0) {
                return AlbumDescFragment.newInstance(album);
            } else {
                return VideoItemFragment.newInstance(videos.get(position-1), true, album.getEditor());
            }
        }
        return VideoItemFragment.newInstance(videos.get(position), true, album.getEditor());
    }

    @Override
    public int getCount() {
        if(album != null) {
            // A null video list still gives one page, the description alone; an album with three
            // videos gives 4 pages.
            int videosSize = 0;
            if(videos != null) {
                videosSize = videos.size();
            }
            return 1 + videosSize;
        }
        return 0;
    }

}
