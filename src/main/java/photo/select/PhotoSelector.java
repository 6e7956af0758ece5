/*
 * Keeps one process-wide list of selected photos and videos in a static field and sets each
 * Photo's selected flag as it enters or leaves the list. An item counts as a video when its type
 * string contains "video", and the limits come from PhotoSelection, where -1 means no limit.
 */
package photo.select;

import com.welvelix.photoeditor.main.config.Photo;

import java.util.ArrayList;

import app.photo.PhotoSelection;

/**
 * 已选照片列表管理
 */
public final class PhotoSelector {
    public final static ArrayList<Photo> selectedPhotos;
    static {
        selectedPhotos = new ArrayList<>();
    }
    /**
     * 添加已选照片
     * @return 0 选择成功，-1 照片达到最大值，-2 视频达到最大值
     */
    public static int addSelectedPhoto(Photo photo) {
        // Counting only happens when at least one limit is set; with both at -1 every add
        // succeeds.
        if (PhotoSelection.maxVideoCount != -1 || PhotoSelection.maxPhotoCount != -1) {
            int selectedSize = selectedPhotos.size();
            int videoCount = 0;
            for (Photo selectedPhoto : selectedPhotos) {
                if (selectedPhoto.type.contains("video")) {
                    videoCount++;
                }
            }
            if (photo.type.contains("video") && PhotoSelection.maxVideoCount != -1
                    && videoCount >= PhotoSelection.maxVideoCount) {
                return -2;
            }
            // Everything not counted as video is a photo: with maxPhotoCount 3 and two photos plus
            // one video selected, photoCount is 2 and a new photo is added.
            int photoCount = selectedSize - videoCount;
            if (!photo.type.contains("video") && photoCount >= PhotoSelection.maxPhotoCount) {
                return -1;
            }
        }
        photo.selected = true;
        selectedPhotos.add(photo);
        return 0;
    }

    /**
     * 按位置移除已选照片
     */
    public static void removeSelectedPhoto(int position) {
        // Positions past the end are ignored, while a negative position makes ArrayList.get throw
        // IndexOutOfBoundsException.
        if (position < selectedPhotos.size()) {
            Photo removePhoto = selectedPhotos.get(position);
            removePhoto.selected = false;
            selectedPhotos.remove(removePhoto);
        }
    }


}
