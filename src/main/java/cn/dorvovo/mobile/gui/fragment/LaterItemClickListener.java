package cn.dorvovo.mobile.gui.fragment;

import cn.dorvovo.mobile.base.BaseRecyclerAdapter;
import cn.dorvovo.mobile.navigation.AccountNavigator;

import io.swagger.client.model.ListItem;

class LaterItemClickListener implements BaseRecyclerAdapter.OnItemClickListener<ListItem> {
    final PersonalFragment fragment;

    LaterItemClickListener(PersonalFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(ListItem item, int pos) {
        if (item != null && item.getVideo() != null) {
            AccountNavigator.openVideo(fragment.getContext(), item.getVideo(), item.getVideo().getId());
        }
    }
}
