package app.album;

import android.app.Application;
import android.content.Context;

import com.welvelix.photoeditor.photopicker.models.album.AlbumModel;

import java.util.Comparator;
import java.util.Objects;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import app.photo.source.AlbumItem;

// Orders the default album first, then camera, pictures, screenshots and download,
// then featured albums, and the rest by the first letter of their name.
public final class AlbumOrderComparator implements Comparator<AlbumItem> {
	public final AlbumModel albumModel;
	public final Context context;

	public AlbumOrderComparator(AlbumModel albumModel, Application context) {
		this.albumModel = albumModel;
		this.context = context;
	}

	@Override
	public int compare(AlbumItem album1, AlbumItem album2) {
		// Each named album is checked on both sides before the next name, so a name earlier in the
		// chain always sorts ahead of any later one. Two albums with the same special name return
		// -1 both ways, so the order between them is not stable.
		if (Objects.equals(album1.name, AlbumModel.getAllAlbumName(context))) {
			return -1;
		} else if (Objects.equals(album2.name, AlbumModel.getAllAlbumName(context))) {
			return 1;
		} else if (Objects.equals(album1.name, context.getString(R.string.camera))) {
			return -1;
		} else if (Objects.equals(album2.name, context.getString(R.string.camera))) {
			return 1;
		} else if (Objects.equals(album1.name, context.getString(R.string.pictures))) {
			return -1;
		} else if (Objects.equals(album2.name, context.getString(R.string.pictures))) {
			return 1;
		} else if (Objects.equals(album1.name, context.getString(R.string.screenshots))) {
			return -1;
		} else if (Objects.equals(album2.name, context.getString(R.string.screenshots))) {
			return 1;
		} else if (Objects.equals(album1.name, context.getString(com.elvalia.croppylib.R.string.download))) {
			return -1;
		} else if (Objects.equals(album2.name, context.getString(com.elvalia.croppylib.R.string.download))) {
			return 1;
		} else {
			// Only reached when neither name matches a special album. A featured album sorts
			// before any non-featured one, and two featured albums compare as equal.
			if (!album1.hidden && !album2.hidden) {
				// Only the first character is compared, so "Apple" and "Avocado" compare equal. An
				// empty name throws StringIndexOutOfBoundsException here.
				return Character.compare(album1.name.toLowerCase().charAt(0), album2.name.toLowerCase().charAt(0));
			} else if (album1.hidden && album2.hidden) {
				return 0;
			} else if (album1.hidden) {
				return -1;
			} else {
				return 1;
			}
		}
	}
}
