package cn.dorvovo.mobile.model;

import java.io.Serializable;
import java.util.List;

import io.swagger.client.model.Show;

/**
 * Carries a list of shows in an intent extra.
 */
public class ShowListBean implements Serializable {

    /**
     * The list is serialized with the bean, so every Show must be Serializable too, or writing the
     * extra fails.
     */
    private List<Show> showList;

    public ShowListBean(List<Show> showList) {
        this.showList = showList;
    }

    public List<Show> getShowList() {
        return showList;
    }
}
