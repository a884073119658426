package cn.dorvovo.mobile.gui.fragment;

import cn.dorvovo.mobile.base.BaseRecyclerAdapter;
import cn.dorvovo.mobile.push.PushNavigator;

import io.swagger.client.model.SystemMessage;

class SystemItemClickListener implements BaseRecyclerAdapter.OnItemClickListener<SystemMessage> {
    final SystemMessageListFragment fragment;

    SystemItemClickListener(SystemMessageListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(SystemMessage systemMessage, int pos) {
        PushNavigator.openSystemMessage(fragment.getContext(),
                systemMessage, false);
    }
}
