/*
 * Stores which collage layout a draft used: its id, the largest number of photos it holds, an int
 * theme with its theme type, a pro flag, and the dividing lines as DraftLine entries.
 */
package com.welvelix.photoeditor.draft.bean.draft;

import androidx.annotation.Keep;

import com.welvelix.photoeditor.main.ui.view.edittoolbar.layout.LayoutThemeType;

import java.util.ArrayList;
import java.util.List;

@Keep
public class DraftLayoutInfo {

    private String layoutId;

    /**
     * 拼图中最大的图片数量
     */
    private int count;

    /**
     * 拼图模板的主题图
     */
    private int theme;

    private LayoutThemeType themeType;

    private boolean isPro;

    private List<DraftLine> lines;

    /**
     * Lines are not passed in. They start empty and are filled through getLines() or replaced with
     * setLines.
     */
    public DraftLayoutInfo(String layoutId, int count, int theme, LayoutThemeType themeType,boolean isPro) {
        this.layoutId = layoutId;
        this.count = count;
        this.theme = theme;
        this.themeType = themeType;
        this.isPro = isPro;
        // The constructor always installs an empty mutable list, so getLines returns null only
        // after setLines(null).
        this.lines = new ArrayList<>();
    }

    public int getCount() {
        return count;
    }

    public String getLayoutId() {
        return layoutId;
    }

    public List<DraftLine> getLines() {
        return lines;
    }

    public int getTheme() {
        return theme;
    }

    public LayoutThemeType getThemeType() {
        return themeType;
    }

    public boolean isPro() {
        return isPro;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setLayoutId(String layoutId) {
        this.layoutId = layoutId;
    }

    /**
     * Replaces the list reference itself. The caller's list is then shared, not copied.
     */
    public void setLines(List<DraftLine> lines) {
        this.lines = lines;
    }

    public void setPro(boolean pro) {
        isPro = pro;
    }

    public void setTheme(int theme) {
        this.theme = theme;
    }

    public void setThemeType(LayoutThemeType themeType) {
        this.themeType = themeType;
    }
}
