/*
 * Static helpers for tags and install age. getTagColor resolves a tag's color from TagData lists
 * such as the one loadTags reads from the tags asset file. getInstallDays counts days from the
 * stored install time.
 */
package app.main.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;

import androidx.annotation.NonNull;

import app.assets.PathHelper;

import com.welvelix.photoeditor.main.model.AssetsDirDataType;
import com.welvelix.photoeditor.main.model.tag.TagData;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import app.log2.Logger;

import config.AdConfigManager;

public final class TagUtils {

    public static final Logger LOG = Logger.fromClass(TagUtils.class);

    public static long getInstallDays(@NonNull Context context) {
        long currentTimeMillis = System.currentTimeMillis();

        // Stays 0 when no install time is stored, so the count then runs from the epoch.
        long installTimeMillis = 0;
        SharedPreferences mainPreferences = context.getSharedPreferences("main", Context.MODE_PRIVATE);
        if (mainPreferences != null) {
            installTimeMillis = mainPreferences.getLong("install_time", 0L);
        }
        // 按安装天数计算，当天安装记为第1天
        return Math.max(1, (currentTimeMillis - installTimeMillis) / (1000 * 60 * 60 * 24) + 1);
    }

    @NonNull
    public static String buildUri(@NonNull String name, @NonNull String value) {
        // 将value作为路径追加到name后面
        return Uri.parse(name).buildUpon().appendPath(value).build().toString();
    }

    public static int getTagColor(@NonNull String source, @NonNull List<TagData> tagDatas, @NonNull List<String> tagIds) {
        if (tagDatas.isEmpty() || tagIds.isEmpty()
                || tagIds.get(0) == null || tagIds.get(0).isEmpty()) {
            // 若标签数据列表为空，或者标签ID列表为空，或者标签ID为空，则返回默认颜色
            return Color.WHITE;
        }

        // Only the first id counts, and the first TagData matching both id and source type
        // decides.
        String tagId = tagIds.get(0);
        for (TagData tagData : tagDatas) {
            if (tagData == null) {
                continue;
            }

            if (!tagId.equals(tagData.getTagId()) || !source.equals(tagData.getTagType())) {
                continue;
            }

            // A non-empty color goes to Color.parseColor, which accepts forms such as #RRGGBB and
            // throws IllegalArgumentException for others.
            String colorStr = tagData.getTagColor();
            if (colorStr.isEmpty()) {
                // 若标签数据中的颜色字符串为空，则返回默认颜色
                return Color.WHITE;
            }

            // 解析颜色字符串并返回对应的颜色值
            return Color.parseColor(colorStr);
        }

        return Color.WHITE;
    }
    @NonNull
    public static ArrayList<TagData> loadTags() {
        ArrayList<TagData> tagList = new ArrayList<>();

        StringBuilder builder = new StringBuilder();
        String line;
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                new FileInputStream(PathHelper.getTreeFile(AssetsDirDataType.TAGS))))) {
            while ((line = reader.readLine()) != null) {
                // readLine drops line breaks, so the lines are joined with no separator.
                builder.append(line);
            }
            tagList.addAll(AdConfigManager.parseTags(builder.toString()));
        } catch (IOException e) {
            // A missing or unreadable file is logged and an empty list returned, since addAll runs
            // only after the whole file is read.
            LOG.error("getFilterCategoryColor :" + e.getMessage(), null);
        }
        return tagList;
    }

}
