package cn.dorvovo.mobile.bean;

import java.io.Serializable;

/**
 * One welcome page: title and picture drawables, and the description text.
 */
public class WelcomeBean implements Serializable {

    /**
     * Both ints are drawable resource ids and stay 0 until set.
     */
    private int titleResId;
    private int imageResId;
    /**
     * The description itself (an entry of R.array.welcome_desc), not a resource id.
     */
    private String desResId;

    public int getTitleResId() {
        return titleResId;
    }

    public void setTitleResId(int titleResId) {
        this.titleResId = titleResId;
    }

    public int getImageResId() {
        return imageResId;
    }

    public void setImageResId(int imageResId) {
        this.imageResId = imageResId;
    }

    /**
     * Returns the description text itself, despite the name.
     */
    public String getDesResId() {
        return desResId;
    }

    public void setDesResId(String desResId) {
        this.desResId = desResId;
    }
}
