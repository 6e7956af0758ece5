package com.welvelix.photoeditor.main.ui.presenter;

import app.presenter2.BasePresenter;
import app.view.BaseFileView;

/**
 * Presenter bound to the poster maker (MakerPosterActivity). The maker does its work itself; the
 * presenter only follows its attach and detach.
 */
public class MakerPosterPresenter extends BasePresenter<MakerPosterPresenter.IMakerPosterView> {

    /** The poster maker's view, as the presenter sees it. */
    public interface IMakerPosterView extends BaseFileView {
    }
}
