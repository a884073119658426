package cn.dorvovo.mobile.quickmenu;

import android.graphics.PathMeasure;
import android.widget.ImageView;

/**
 * One entry of the quick menu: its title (also the hint text), its icon for the normal and the
 * checked state, the image view QuickMenuView made for it, and the paths it flies along.
 */
public class MenuItem2 {

    private String title;
    private int iconRes;
    private int checkedIconRes;
    private boolean checked;
    private ImageView imageView;
    private PathMeasure openPath;
    private PathMeasure closePath;

    public MenuItem2(String title, int iconRes, int checkedIconRes) {
        this.title = title;
        this.iconRes = iconRes;
        this.checkedIconRes = checkedIconRes;
    }

    public String getTitle() {
        return title;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        updateIcon();
    }

    public ImageView getImageView() {
        return imageView;
    }

    public void setImageView(ImageView imageView) {
        this.imageView = imageView;
        // The icon sits in the middle of the round background.
        imageView.setScaleType(ImageView.ScaleType.CENTER);
        updateIcon();
    }

    /**
     * The point the menu opens from. The item waits there until its open animation moves it.
     */
    public void setCenter(int x, int y) {
        moveTo(x, y);
    }

    public PathMeasure getOpenPath() {
        return openPath;
    }

    public void setOpenPath(PathMeasure openPath) {
        this.openPath = openPath;
    }

    public PathMeasure getClosePath() {
        return closePath;
    }

    public void setClosePath(PathMeasure closePath) {
        this.closePath = closePath;
    }

    /**
     * Centres the item's image on (x, y) of the menu view.
     */
    void moveTo(float x, float y) {
        if (imageView != null) {
            imageView.setTranslationX(x - imageView.getWidth() / 2f);
            imageView.setTranslationY(y - imageView.getHeight() / 2f);
        }
    }

    private void updateIcon() {
        if (imageView != null) {
            imageView.setImageResource(checked ? checkedIconRes : iconRes);
        }
    }
}
