package app.data.model;

import androidx.annotation.NonNull;

public final class CopyrightsData {
    /**
     * 名字
     */
    public String name;

    /**
     * Logo路径
     */
    public String logoPath;
    /**
     * URL
     */
    public String url;

    @NonNull
    @Override
    public String toString() {
        return "CopyrightsData{" +
                "name='" + name + '\'' +
                ", logoPath='" + logoPath + '\'' +
                ", url='" + url + '\'' +
                '}';
    }
}
