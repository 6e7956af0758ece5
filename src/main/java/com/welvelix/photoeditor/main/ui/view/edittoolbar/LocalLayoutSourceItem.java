/*
 * A plain bean for one layout entry. It holds strings for thumb, nick, guid and subt, flags for
 * published, hot and locked, and two counters, pic_count and my_order. Its accessors keep the
 * snake-case field names, and @Keep stops code shrinking from removing or renaming the class.
 */
package com.welvelix.photoeditor.main.ui.view.edittoolbar;

import androidx.annotation.Keep;

@Keep
public class LocalLayoutSourceItem {

    /**
     * Every String field is null until it is set.
     */
    private String thumb;
    private String nick;
    /**
     * The flags default to false and the int fields to 0 when never set, so a missing value cannot
     * be told apart from an explicit false or 0.
     */
    private boolean is_publish;
    private boolean is_hot;
    private boolean is_lock;
    private int pic_count;
    private int my_order;
    private String guid;
    private String subt;

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public boolean isIs_publish() {
        return is_publish;
    }

    public void setIs_publish(boolean is_publish) {
        this.is_publish = is_publish;
    }

    public boolean isIs_hot() {
        return is_hot;
    }

    public void setIs_hot(boolean is_hot) {
        this.is_hot = is_hot;
    }

    public boolean isIs_lock() {
        return is_lock;
    }

    public void setIs_lock(boolean is_lock) {
        this.is_lock = is_lock;
    }

    public int getPic_count() {
        return pic_count;
    }

    public void setPic_count(int pic_count) {
        this.pic_count = pic_count;
    }

    public int getMy_order() {
        return my_order;
    }

    public void setMy_order(int my_order) {
        this.my_order = my_order;
    }

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public String getSubt() {
        return subt;
    }

    public void setSubt(String subt) {
        this.subt = subt;
    }
}
